package d5;

import java.util.List;

import kotlin.text.StringsKt;

// Forwards to kotlin.text.StringsKt (kotlin-stdlib) under the minified name the code calls.
public class e_2 {
    public static boolean Z(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static CharSequence t0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static List<String> p0(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
