package com.google.android.gms.internal.ads;

// Stands for no library class: R8's outline of a Kotlin string template "$a$separator$b" (not AdMob).
public class vu {
    public static String p(Object a, String separator, Object b) {
        return a + separator + b;
    }
}
