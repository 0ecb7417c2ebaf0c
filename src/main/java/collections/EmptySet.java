package collections;

import java.util.Set;

import kotlin.collections.SetsKt;

// Forwards to kotlin.collections.EmptySet (kotlin-stdlib, internal): INSTANCE is emptySet().
public class EmptySet {
    public static final Set INSTANCE = SetsKt.emptySet();
}
