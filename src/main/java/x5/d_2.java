package x5;

import android.content.Context;

import androidx.core.content.ContextCompat;

// Forwards to androidx.core.content.ContextCompat (androidx.core) under the minified name the code calls.
public class d_2 {
    public static int j(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
