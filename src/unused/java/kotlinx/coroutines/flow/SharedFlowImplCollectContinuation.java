/*
 * Holds the suspended state of a collect call: its fields keep the call's locals across
 * suspension. invokeSuspend stores the resume result, marks the label and re-enters n_2.i with
 * this continuation.
 */
package kotlinx.coroutines.flow;

import kotlinx.coroutines.Job;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SharedFlowImplCollectContinuation extends ContinuationImpl {
    /**
     * Keeps the flow so that resumption can call back into it.
     */
    public SharedFlowImplCollectContinuation(n_2 flow, Continuation completion) {
        super(completion);
        this.D = flow;
    }

    public n_2 y;
    public final n_2 D;
    public SharedFlowSlot A;
    public FlowCollector z;
    public Job B;
    public Object C;
    public int E;

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value is stored before re-entry so that the resumed call can read it from C.
        this.C = obj;
        // flag the state machine as resumed
        this.E |= Integer.MIN_VALUE;
        // Always reports suspension, whatever n_2.i returns.
        n_2.i(this.D, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
