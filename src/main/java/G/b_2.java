package G;

import android.content.Context;

import androidx.core.content.ContextCompat;

// Forwards to androidx.core.content.ContextCompat (androidx.core) under the minified name the code calls.
public class b_2 {
    public static int a(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
