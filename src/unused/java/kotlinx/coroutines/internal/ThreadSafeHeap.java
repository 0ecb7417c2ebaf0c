/*
 * An array-backed binary min-heap of K_2 nodes, ordered by compareTo. Each node records its own
 * slot in w, which lets removeAtImpl take out a node at a known index. On add, the heap is passed
 * to the node's d; on removal, d gets null. The element count lives in the volatile _size and is
 * always read and written through the field updater. swap is the only place slots change after
 * insertion, so it keeps every node's w in step with the array.
 */
package kotlinx.coroutines.internal;

import kotlinx.coroutines.K_2;
import kotlinx.coroutines.L_2;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class ThreadSafeHeap {
    /**
     * The updater is bound by name to the volatile int field _size, so the two must stay in step.
     */
    public static final AtomicIntegerFieldUpdater _size$FU = AtomicIntegerFieldUpdater.newUpdater(ThreadSafeHeap.class, "_size");
    private volatile int _size;
    public K_2[] a;

    public final void addImpl(K_2 heapNode) {
        heapNode.d((L_2) this);
        K_2[] heapNodeArr = this.a;
        
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = ThreadSafeHeap._size$FU;
        if (heapNodeArr == null) {
            // The first add allocates 4 slots.
            heapNodeArr = new K_2[4];
            this.a = heapNodeArr;
        } else if (atomicIntegerFieldUpdater.get(this) >= heapNodeArr.length) {
            // A full array doubles: at size 4 with length 4, the copy has length 8.
            Object[] copyOf = Arrays.copyOf(heapNodeArr, atomicIntegerFieldUpdater.get(this) * 2);
            
            heapNodeArr = (K_2[]) copyOf;
            this.a = heapNodeArr;
        }
        // The node goes in at index size, then size grows by one, before sifting up.
        int i = atomicIntegerFieldUpdater.get(this);
        atomicIntegerFieldUpdater.set(this, i + 1);
        heapNodeArr[i] = heapNode;
        heapNode.w = i;
        siftUpFrom(i);
    }

    public final K_2 removeAtImpl(int i) {
        K_2[] heap = this.a;
        
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = ThreadSafeHeap._size$FU;
        // After the decrement, size is the index of the last node. The heap must be non-empty, and
        // i must be below the old size.
        atomicIntegerFieldUpdater.set(this, atomicIntegerFieldUpdater.get(this) - 1);
        // The last node takes the removed slot and is moved up or, failing that, down.
        rebalance:
        if (i < atomicIntegerFieldUpdater.get(this)) {
            swap(i, atomicIntegerFieldUpdater.get(this));
            // The parent index is (i - 1) / 2; for example, slot 5 or 6 has parent 2.
            int i2 = (i - 1) / 2;
            if (i > 0) {
                K_2 heapNode = heap[i];
                
                K_2 heapNode2 = heap[i2];
                
                // The moved node goes up only if it is strictly smaller than its parent. In that
                // case it cannot also need to go down.
                if (heapNode.compareTo(heapNode2) < 0) {
                    swap(i, i2);
                    siftUpFrom(i2);
                    break rebalance;
                }
            }
            while (true) {
                // The children of i are 2i+1 and 2i+2; for example, slot 1 has children 3 and 4.
                int i3 = (i * 2) + 1;
                if (i3 >= atomicIntegerFieldUpdater.get(this)) {
                    break;
                }
                K_2[] heapNodeArr = this.a;
                
                int i4 = i3 + 1;
                if (i4 < atomicIntegerFieldUpdater.get(this)) {
                    K_2 heapNode3 = heapNodeArr[i4];
                    
                    K_2 heapNode4 = heapNodeArr[i3];
                    
                    // The smaller child is chosen, so whichever child moves up stays no larger
                    // than its sibling.
                    if (heapNode3.compareTo(heapNode4) < 0) {
                        i3 = i4;
                    }
                }
                K_2 heapNode5 = heapNodeArr[i];
                
                K_2 heapNode6 = heapNodeArr[i3];
                
                // Sifting stops once the node is no larger than its smaller child.
                if (heapNode5.compareTo(heapNode6) <= 0) {
                    break;
                }
                swap(i, i3);
                i = i3;
            }
        }
        // The node being removed now sits at index size. heap and this.a are the same array, since
        // nothing here reallocates.
        K_2 heapNode7 = heap[atomicIntegerFieldUpdater.get(this)];
        
        heapNode7.d(null);
        // An index of -1 shows that the node no longer holds a slot.
        heapNode7.w = -1;
        // Clearing the slot stops the array from keeping a reference to the removed node.
        heap[atomicIntegerFieldUpdater.get(this)] = null;
        return heapNode7;
    }

    public final void siftUpFrom(int i) {
        K_2[] heapNodeArr;
        while (i > 0) {
            heapNodeArr = this.a;
            int i2 = (i - 1) / 2;
            Comparable comparable = heapNodeArr[i2];
            
            Comparable comparable2 = heapNodeArr[i];
            
            // Using <= means equal keys stay put, so sifting ends at the first parent that is not
            // larger.
            if (comparable.compareTo(comparable2) <= 0) {
                return;
            }
            swap(i, i2);
            i = i2;
        }
    }

    public final void swap(int i, int i2) {
        K_2[] heapNodeArr = this.a;
        
        K_2 heapNode = heapNodeArr[i2];
        
        K_2 comparable = heapNodeArr[i];
        
        heapNodeArr[i] = heapNode;
        heapNodeArr[i2] = comparable;
        // Both nodes get their new indices, which keeps w valid for later removeAtImpl calls.
        heapNode.w = i;
        comparable.w = i2;
    }
}
