package d3;

import java.util.List;

import kotlin.collections.CollectionsKt;

// Forwards to kotlin.collections.CollectionsKt (kotlin-stdlib) under the minified name the code calls.
public class b_2 {
    public static <T> List<T> u(T element) {
        return CollectionsKt.listOf(element);
    }
}
