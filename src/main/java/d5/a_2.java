package d5;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

// Forwards to kotlin.text.Charsets (kotlin-stdlib) under the minified name the code reads: a is UTF_8.
public class a_2 {
    public static final Charset a = Charsets.UTF_8;
}
