/*
 * Holds two parallel arrays of length i, both filled with nulls; the context argument is not
 * stored.
 */
package kotlinx.coroutines.internal;

import kotlinx.coroutines.n0_2;

import kotlin.coroutines.CoroutineContext;

public final class ThreadState {
    public final Object[] a;
    public final n0_2[] b;

    public ThreadState(int i, CoroutineContext coroutineContext) {
        this.a = new Object[i];
        this.b = new n0_2[i];
    }
}
