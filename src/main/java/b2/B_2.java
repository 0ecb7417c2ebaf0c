package b2;

import com.google.android.gms.common.internal.Preconditions;

// Forwards to com.google.android.gms.common.internal.Preconditions (play-services-basement) under the minified
// names the code calls.
public class B_2 {
    public static <T> T j(Object errorMessage, T reference) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    public static void a(Object errorMessage, boolean expression) {
        Preconditions.checkArgument(expression, errorMessage);
    }

    public static <T> T i(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
