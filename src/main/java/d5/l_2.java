package d5;

import kotlin.text.StringsKt;

// Forwards to kotlin.text.StringsKt (kotlin-stdlib) under the minified name the code calls.
public class l_2 {
    public static Integer R(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
