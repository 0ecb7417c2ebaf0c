/*
 * Follows bus 1101 from the home map to its line's route map and checks what that screen draws and
 * refreshes. The route screen must show six stop markers, whose tag is null, plus the three
 * POCITOS buses. It must also show the route colour, with every marker inside the map view's
 * bounds. After one second of looper time the bus service is asked again and the bus markers are
 * replaced by new ones. The back button returns to home.
 */
package studio.tortator.vieneelbondi.ui.route

import android.os.Looper
import android.view.View
import databinding.FragmentRouteMapBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.StubBusServer.STM_PATH
import studio.tortator.vieneelbondi.R
import studio.tortator.vieneelbondi.RunningApp
import studio.tortator.vieneelbondi.data.Bondi
import java.time.Duration

class RouteMapTest : RunningApp() {
    /**
     * The buses expected on the route map for 185 POCITOS.
     */
    private val pocitos = listOf(1101, 1102, 1105)

    /**
     * Stop markers carry a null tag, so they are dropped here and only bus codes are kept.
     */
    private fun buses() = markers().values.mapNotNull { (it.tag as Bondi?)?.properties?.codigoBus }.sorted()

    /**
     * Compares window positions. For example, a view 40 wide at x 100 fits in a map at x 0 that is
     * 1080 wide, because 100 + 40 ≤ 1080. A view of width zero counts as outside, so markers that
     * are not laid out yet keep the wait polling.
     */
    private fun inside(view: View, map: View): Boolean {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val box = IntArray(2).also { map.getLocationInWindow(it) }
        return view.width > 0 && at[0] >= box[0] && at[1] >= box[1] &&
            at[0] + view.width <= box[0] + map.width && at[1] + view.height <= box[1] + map.height
    }

    @Test
    fun theRouteIconOpensTheRouteWithItsStopsAndBusesRefreshedUntilBack() {
        launch()
        // find is used instead of single so that the wait simply repeats until marker 1101
        // appears, and stop markers with null tags are tolerated.
        await("bus 1101") { markers().entries.find { (it.value.tag as Bondi?)?.properties?.codigoBus == 1101 } }.key.performClick()
        await("the route icon") { views<View>().find { it.id == R.id.routeImageView && it.isShown } }.performClick()
        val screen = FragmentRouteMapBinding.bind(await("the route map") { (screen as? RouteMapFragment)?.view })
        assertEquals("185 POCITOS", screen.header.title.text.toString())
        await("the route, its 6 stops and the line's buses") {
            (markers().values.count { it.tag == null } == 6 && buses() == pocitos).takeIf { it }
        }
        // All of them lie in the map view, and the route is drawn in it.
        val map = screen.root.findViewById<View>(R.id.map)
        await("the route and every marker in the map view") {
            (shows(activity.getColor(R.color.route_line), map) && markers().keys.all { inside(it, map) }).takeIf { it }
        }

        // A second later the screen asks the bus service again and redraws the buses.
        val asked = server.requests[STM_PATH]!!
        // Snapshot of the current markers. After the refresh no Bondi marker may be one of these,
        // which shows that the buses were redrawn.
        val drawn = markers().values.toSet()
        // Advances the main looper's clock by one second so that the timed refresh runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The request count for the bus path must grow past the count recorded before the wait.
        await("the buses asked again") { (server.requests[STM_PATH]!! > asked && buses() == pocitos && markers().values.none { it.tag is Bondi && it in drawn }).takeIf { it } }

        screen.header.backButton.performClick()
        await("home") { navHost.navController.currentDestination?.takeIf { it.id == R.id.homeFragment } }
    }
}
