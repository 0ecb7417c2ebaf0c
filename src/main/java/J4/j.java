package J4;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

// Forwards to kotlin.collections.CollectionsKt (kotlin-stdlib) under the minified name the code calls.
public class j {
    public static <E> E T(int index, List<? extends E> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    // joinToString with default arguments: each set bit in mask takes that argument's default
    public static <E> String W(Iterable<? extends E> items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1<? super E, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    public static <E> Set<E> k0(Iterable<? extends E> items) {
        return CollectionsKt.toMutableSet(items);
    }
}
