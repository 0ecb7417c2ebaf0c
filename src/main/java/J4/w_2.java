package J4;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

// Forwards to kotlin.collections.MapsKt (kotlin-stdlib) under the minified name the code calls.
public class w_2 {
    @SafeVarargs
    public static <K, V> Map<K, V> P(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
