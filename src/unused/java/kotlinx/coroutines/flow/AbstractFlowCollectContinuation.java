/*
 * A continuation whose invokeSuspend stores the resumed result in z, sets the sign bit of B and
 * calls f on the held object again, passing itself.
 */
package kotlinx.coroutines.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.internal.SafeCollector;

public final class AbstractFlowCollectContinuation extends ContinuationImpl {
    public final V0.p A;
    public int B;
    public SafeCollector y;
    public Object z;

    public AbstractFlowCollectContinuation(V0.p flow, Continuation completion) {
        super(completion);
        this.A = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.z = obj;
        // flag the state machine as resumed
        this.B |= Integer.MIN_VALUE;
        // The first argument is null, so only this continuation carries the stored result and flag
        // into the call.
        return this.A.f(null, this);
    }
}
