package W4;

import kotlin.jvm.internal.Intrinsics;

// Forwards to kotlin.jvm.internal.Intrinsics (kotlin-stdlib) under the minified name the code calls.
public class i {
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void e(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void f(String paramName, Object value) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
