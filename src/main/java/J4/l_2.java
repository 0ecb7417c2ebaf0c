package J4;

import kotlin.collections.CollectionsKt;

// Forwards to kotlin.collections.CollectionsKt (kotlin-stdlib) under the minified name the code calls.
public class l_2 {
    public static int K(Iterable<?> items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
