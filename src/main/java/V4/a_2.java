package V4;

import kotlin.jvm.functions.Function0;

// kotlin.jvm.functions.Function0 (kotlin-stdlib) under the minified name; b() is its invoke().
public interface a_2<R> extends Function0<R> {
    R b();

    @Override
    default R invoke() {
        return b();
    }
}
