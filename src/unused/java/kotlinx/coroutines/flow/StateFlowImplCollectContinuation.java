/*
 * Holds the suspended state of a collect call: its fields keep the call's locals across
 * suspension. invokeSuspend stores the resume result, marks the label and re-enters s_2.f with
 * this continuation.
 */
package kotlinx.coroutines.flow;

import kotlinx.coroutines.Job;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateFlowImplCollectContinuation extends ContinuationImpl {
    public StateFlowImplCollectContinuation(s_2 flow, Continuation completion) {
        super(completion);
        // Keeps the flow so that resumption can call back into it.
        this.E = flow;
    }

    public final s_2 E;
    public s_2 y;
    public Job B;
    public FlowCollector z;
    public StateFlowSlot A;
    public Object C;
    public Object D;
    public int F;

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value is stored before re-entry so that the resumed call can read it from D.
        this.D = obj;
        // flag the state machine as resumed
        this.F |= Integer.MIN_VALUE;
        // Always reports suspension, whatever s_2.f returns.
        this.E.f(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
