/*
 * A coroutine that acts as a scope around one caller continuation and passes its final state back
 * to that caller. isScopedCoroutine reports true. getCallerFrame exposes the continuation only
 * when it can also act as a frame. n and o both convert the completion state into a Result with
 * recoverResult before resuming the caller.
 */
package kotlinx.coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CompletionStateKt;

/**
 * Coroutine whose continuation y is resumed in two ways: n through x5.l_2.l, o directly.
 */
public class ScopeCoroutine extends AbstractCoroutine implements O4.d_2 {
    public final Continuation y;

    public ScopeCoroutine(CoroutineContext parentContext, ContinuationImpl continuation) {
        super(parentContext, true);
        this.y = continuation;
    }

    @Override public final boolean isScopedCoroutine() { return true; }

    @Override
    public final O4.d_2 getCallerFrame() {
        // Null unless the continuation is also an O4.d_2.
        Object obj = this.y;
        if (obj instanceof O4.d_2) {
            return (O4.d_2) obj;
        }
        return null;
    }

    @Override public void n(Object obj) {
        // Unlike o, this resumes through resumeCancellableWith, with null as its last argument.
        DispatchedContinuationKt.resumeCancellableWith(x5.l_2.l(this.y), CompletionStateKt.recoverResult(obj), null);
    }

    @Override public void o(Object obj) {
        // Calls resumeWith on the caller continuation directly, with no dispatch step in between.
        this.y.resumeWith(CompletionStateKt.recoverResult(obj));
    }
}
