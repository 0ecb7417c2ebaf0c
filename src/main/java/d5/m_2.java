package d5;

import kotlin.text.StringsKt;

// Forwards to kotlin.text.StringsKt (kotlin-stdlib) under the minified name the code calls.
public class m_2 {
    public static boolean U(String text) {
        return StringsKt.isBlank(text);
    }

    public static String W(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
