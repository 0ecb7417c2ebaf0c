package com.google.android.gms.internal.ads;

import java.util.regex.Matcher;

// Stands for kotlin.text.MatcherMatchResult (kotlin-stdlib; package-private and final, so nothing to forward to;
// R8 moved it into this package, it is not AdMob): v is its matcher, w its lazily built groupValues list.
public class YF {
    public Matcher v;
    public Object w;
}
