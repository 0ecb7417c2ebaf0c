package collections;

import java.util.Set;

import kotlin.collections.CollectionsKt;

// Forwards to kotlin.collections.CollectionsKt (kotlin-stdlib).
public class CollectionUtils {
    public static <T> Set<T> toMutableSet(Iterable<? extends T> elements) {
        return CollectionsKt.toMutableSet(elements);
    }
}
