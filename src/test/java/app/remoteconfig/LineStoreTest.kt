/*
 * Checks that LineStore saves and emits its lines: each add and remove emits the new set, and the
 * set is written to SharedPreferences as text that includes the variante. A new LineStore on the
 * same app then reads the lines back.
 */
package app.remoteconfig

import android.app.Application
import app.favorites.FavoriteLine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LineStoreTest {
    @Test
    fun savesReloadsAndEmitsOnAddAndRemove() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val store = LineStore(app)
        val kept = FavoriteLine("185", "POCITOS", 6401)
        val dropped = FavoriteLine("306", "CERRO", 6422)
        // Unconfined starts collecting at once, so the initial empty set is seen before the first
        // add; take(4) ends collection after the three changes.
        val emitted = async(Dispatchers.Unconfined) { store.linesFlow.take(4).toList() }
        store.addLine(kept)
        store.addLine(dropped)
        store.removeLine(dropped)
        assertEquals(listOf(emptySet(), setOf(kept), setOf(kept, dropped), setOf(kept)), emitted.await())
        assertTrue(app.getSharedPreferences("linesPref", 0).getString("savedLines", "")!!.contains("\"variante\":6401"))
        val reloaded = LineStore(app)
        assertTrue(reloaded.containsLine(kept))
        // The variante 6401 survives the reload along with line and destination.
        assertEquals(6401, reloaded.linesFlow.value.single().variante)
    }
}
