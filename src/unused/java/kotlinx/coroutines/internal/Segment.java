/*
 * A segment with an id and a link to the previous segment, sharing one atomic int that holds the
 * pointer count above bit 16 and the cleaned slot count below it. It counts as removed when that
 * int equals f() and b() is non-null.
 */
package kotlinx.coroutines.internal;

import kotlinx.coroutines.NotCompleted;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;

public abstract class Segment extends d_2 implements NotCompleted {
    public static final AtomicIntegerFieldUpdater<Segment> cleanedAndPointers$FU = AtomicIntegerFieldUpdater.newUpdater(Segment.class, "cleanedAndPointers");
    // The pointer count is kept above bit 16, the cleaned slot count below it.
    private volatile int cleanedAndPointers;
    public final long id;

    public Segment(long id, Segment prev, int pointers) {
        super(prev);
        this.id = id;
        // For example, 2 pointers start the int at 131072 with zero slots cleaned.
        this.cleanedAndPointers = pointers << 16;
    }

    public abstract void onCancellation(int index, CoroutineContext context);

    public abstract int f();

    public final void onSlotCleaned() {
        // The increment adds to the low bits only, and d() runs just once, when the int reaches
        // exactly f().
        if (cleanedAndPointers$FU.incrementAndGet(this) == f()) {
            d();
        }
    }

    public final boolean tryIncPointers() {
        int i;
        do {
            i = cleanedAndPointers$FU.get(this);
            if (i == f() && b() != null) {
                return false;
            }
        } while (!cleanedAndPointers$FU.compareAndSet(this, i, i + 65536));
        return true;
    }

    public final boolean decPointers() {
        return cleanedAndPointers$FU.addAndGet(this, -65536) == f() && b() != null;
    }

    @Override
    public final boolean isRemoved() {
        return cleanedAndPointers$FU.get(this) == f() && b() != null;
    }
}
