package runtime;

import kotlin.jvm.internal.Intrinsics;

// Forwards to kotlin.jvm.internal.Intrinsics (kotlin-stdlib) under the name the code calls.
public class NullChecks {
    public static void checkNotNull(Object object) {
        Intrinsics.checkNotNull(object);
    }
}
