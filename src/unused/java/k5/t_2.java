package k5;

import coroutines.j0_2;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class t_2 extends d_2 implements j0_2 {
    public static final AtomicIntegerFieldUpdater<t_2> y = AtomicIntegerFieldUpdater.newUpdater(t_2.class, "cleanedAndPointers");
    // The pointer count is kept above bit 16, the cleaned slot count below it.
    private volatile int cleanedAndPointers;
    public final long x;

    public t_2(long index, t_2 refCountedSegment, int initialRefCount) {
        super(refCountedSegment);
        this.x = index;
        // Pointers start above bit 16; two initial pointers give 2 << 16 = 131072.
        this.cleanedAndPointers = initialRefCount << 16;
    }

    public abstract void g(int n, M4.i coroutineContext);

    public abstract int f();

    public final void h() {
        // The whole word equals f() only when no pointer is held and all f() slots are cleaned, so
        // d() runs once at that point.
        if (y.incrementAndGet(this) == f()) {
            d();
        }
    }

    public final boolean i() {
        int i;
        do {
            i = y.get(this);
            // No new pointer once the word equals f() while b() is set.
            if (i == f() && b() != null) {
                return false;
            }
        } while (!y.compareAndSet(this, i, i + 65536));
        return true;
    }

    public final boolean e() {
        // 65536 is one pointer; true when this release leaves none and every slot is cleaned.
        return y.addAndGet(this, -65536) == f() && b() != null;
    }

    @Override
    public final boolean c() {
        return y.get(this) == f() && b() != null;
    }
}
