/*
 * Suspension frame for a call into Iv.f. On resume, invokeSuspend saves the result in y, sets the
 * top bit of z as the resumed flag and calls A.f with this frame. C and B are not set here.
 */
package kotlinx.coroutines.flow;

import com.google.android.gms.internal.ads.Iv;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class d_2 extends ContinuationImpl {
    public FlowCollector C;
    public final Iv A;
    public Object y;
    public int z;
    public Iv B;

    public d_2(Iv source, Continuation completion) {
        super(completion);
        this.A = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.y = obj;
        // flag the state machine as resumed
        this.z |= Integer.MIN_VALUE;
        return this.A.f(null, this);
    }
}
