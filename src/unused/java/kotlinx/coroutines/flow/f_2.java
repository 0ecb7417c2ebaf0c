/*
 * Suspension frame bound to the g_2 kept in A. Resuming stores the result in z, sets the top bit
 * of B and calls A.a with this frame; y is not set here.
 */
package kotlinx.coroutines.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class f_2 extends ContinuationImpl {
    public g_2 y;
    public final g_2 A;
    public int B;
    public Object z;

    public f_2(g_2 step, Continuation completion) {
        super(completion);
        this.A = step;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.z = obj;
        // flag the state machine as resumed
        this.B |= Integer.MIN_VALUE;
        return this.A.a(null, this);
    }
}
