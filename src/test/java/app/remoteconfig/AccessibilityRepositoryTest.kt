/*
 * Checks AccessibilityRepository against per-bus rows keyed by company and bus number: a bus
 * counts as accessible only when its row says "si", and a bus with no row counts as not
 * accessible.
 */
package app.remoteconfig

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import studio.tortator.vieneelbondi.data.Bondi
import studio.tortator.vieneelbondi.data.Geometry
import studio.tortator.vieneelbondi.data.Properties

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccessibilityRepositoryTest {
    /**
     * Only empresa and coche vary, and the id is formatted from them as "empresa-coche"; every
     * other property is fixed.
     */
    private fun bus(empresa: Int, coche: Int) = Bondi("Feature",
        Properties("$empresa-$coche", empresa, 600, coche, 6401, "185", "", 1, "COMUN", 41, "POCITOS", 1, "URBANO", 1, 0),
        Geometry("Point", listOf(-56.16, -34.90)))

    // 50/1101 says "si", 50/1102 says "no", 50/1103 has no row.
    @Test
    fun accessibleOnlyWhenItsRowSaysSo() = runBlocking {
        val repository = AccessibilityRepository(RuntimeEnvironment.getApplication())
        assertTrue(repository.isAccessible(bus(50, 1101)))
        assertFalse(repository.isAccessible(bus(50, 1102)))
        assertFalse(repository.isAccessible(bus(50, 1103)))
    }
}
