package J4;

import com.google.android.gms.internal.ads.YF;

import java.util.AbstractList;

// Stands for the groupValues list of kotlin.text.MatcherMatchResult (kotlin-stdlib; an anonymous class of a
// package-private class, so nothing to forward to): group i of the match, or "" for a group that did not take part.
public class y_2 extends AbstractList<String> {
    private final YF match;

    public y_2(YF match) {
        this.match = match;
    }

    public String get(int index) {
        String group = this.match.v.group(index);
        return group != null ? group : "";
    }

    public int size() {
        return this.match.v.groupCount() + 1;
    }
}
