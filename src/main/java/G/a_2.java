package G;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

// Forwards to androidx.core.content.ContextCompat (androidx.core) under the minified name the code calls.
public class a_2 {
    public static Drawable b(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
