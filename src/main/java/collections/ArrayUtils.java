package collections;

import java.util.List;

import kotlin.collections.ArraysKt;

// Forwards to kotlin.collections.ArraysKt (kotlin-stdlib).
public class ArrayUtils {
    public static <T> List<T> toList(T[] array) {
        return ArraysKt.toList(array);
    }
}
