/*
 * A job-attached node that also serves as a Throwable? callback; subclasses supply invoke, and job
 * must be set first, since reading the lateinit property earlier throws. dispose loops on the
 * job's state from D(). When that state is this node, it compare-and-sets the state to y_2.j_2.
 * When the state is an S_2 with a non-null f(), the node unlinks itself from its successor, and
 * any other state ends it.
 */
package kotlinx.coroutines

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.S_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.g0_2
import kotlinx.coroutines.NodeList
import kotlinx.coroutines.y_2
import kotlinx.coroutines.internal.k_2
import kotlinx.coroutines.internal.Removed

abstract class JobNode : k_2(), DisposableHandle, S_2, (Throwable?) -> Unit {
    override fun a(): Boolean = true
    override fun f(): NodeList? = null

    override fun dispose() {
        val parentJob = job
        while (true) {
            val state = parentJob.D()
            if (state !is JobNode) {
                if (state is S_2 && state.f() != null) {
                    // Unlink this node from the job's node list
                    while (true) {
                        val next = l()
                        // Nothing is left to unlink once the link is a Removed marker or leads
                        // back to this node.
                        if (next is Removed) return
                        if (next === this) return
                        next as k_2
                        // The Removed wrapper cached on next is reused, or created and published
                        // with lazySet, so retries install one marker.
                        var removed = k_2.x.get(next) as Removed?
                        if (removed == null) {
                            removed = Removed(next)
                            k_2.x.lazySet(next, removed)
                        }
                        do {
                            if (k_2.v.compareAndSet(this, next, removed)) {
                                next.i()
                                return
                            }
                        } while (k_2.v.get(this) === next)
                    }
                }
                return
            }
            if (state !== this) return
            // The job's state is this node itself: replace it atomically
            val emptyState = y_2.j_2
            do {
                if (g0_2.v.compareAndSet(parentJob, state, emptyState)) return
            } while (g0_2.v.get(parentJob) === state)
        }
    }

    open val parent: Job get() = job

    override fun toString(): String = "${javaClass.simpleName}@${y_2.h(this)}[job@${y_2.h(job)}]"
    lateinit var job: g0_2

    abstract fun invoke(cause: Throwable?)
}
