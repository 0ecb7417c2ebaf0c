/*
 * Suspension frame that, when resumed, stores the result in z, sets the top bit of A and calls
 * o_2.c with null arguments and this frame; y is not set here.
 */
package kotlinx.coroutines.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class e_2 extends ContinuationImpl {
    public Ref.ObjectRef y;
    public int A;
    public Object z;

    public e_2(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.z = obj;
        // flag the state machine as resumed
        this.A |= Integer.MIN_VALUE;
        return o_2.c(null, null, this);
    }
}
