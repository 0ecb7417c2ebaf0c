/*
 * Suspension frame that, when resumed, stores the result in A, sets the top bit of B and calls
 * o_2.d with a null argument and this frame; y and z are not set here.
 */
package kotlinx.coroutines.flow;

import d0.u_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class j extends ContinuationImpl {
    public Object A;
    public int B;
    public Ref.ObjectRef y;
    public u_2 z;

    public j(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.A = obj;
        // flag the state machine as resumed
        this.B |= Integer.MIN_VALUE;
        return o_2.d(null, this);
    }
}
