/*
 * Drives the home screen end to end on top of RunningApp: each test launches the app, then polls
 * the map markers and the snackbar until they match what the stub server should produce. The tests
 * cover the nearest eight buses and the snackbar action that shows all twenty, a search by line
 * number and one by a name suggestion, and a tapped bus with its details, favourite toggle and
 * route map. The last test covers the error dialog and its retry when the bus server cannot be
 * reached. Bus codes are read from each marker's tag as a Bondi.
 */
package studio.tortator.vieneelbondi.ui

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.favorites.FavoriteLine
import app.remoteconfig.LineStore
import databinding.FragmentHomeBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import studio.tortator.vieneelbondi.R
import studio.tortator.vieneelbondi.RunningApp
import studio.tortator.vieneelbondi.data.Bondi
import studio.tortator.vieneelbondi.databinding.BusInfoBinding
import studio.tortator.vieneelbondi.ui.home.ErrorDialogFragment

class MainActivityTest : RunningApp() {
    /**
     * These are the eight codes expected first on the home map. awaitScreen sorts both sides
     * before comparing, so the order here does not matter.
     */
    private val nearest = listOf(1101, 2201, 3301, 4401, 1104, 3303, 2203, 4403)

    private fun home() = FragmentHomeBinding.bind(screen.requireView())

    /**
     * The codes are sorted so that comparisons ignore the order in which markers were added.
     */
    private fun buses() = markers().values.map { (it.tag as Bondi).properties.codigoBus }.sorted()

    /** Waits for the home map to show exactly the buses [codes] and the snackbar [text] (seen meanwhile: it times out). */
    private fun awaitScreen(codes: List<Int>, text: String) {
        // Pairs the sorted codes with the text, for example ([1101, 1104, 2201, 2203, 3301, 3303,
        // 4401, 4403], "Mostrando 8 de 20 bondis encontrados"), so that one equality checks both.
        val expected = codes.sorted() to text
        // Keeps the last snackbar text seen, so a poll that finds no snackbar still compares
        // against the previous text instead of null.
        var seen: String? = null
        try {
            await("$expected") { snackbar()?.let { seen = it }; (buses() to seen).takeIf { it == expected } }
        } catch (e: AssertionError) {
            assertEquals(expected, buses() to seen)
        }
    }

    @Test
    fun homeShowsTheNearestBusesAndAllOnVerMas() {
        launch()
        awaitScreen(nearest, "Mostrando 8 de 20 bondis encontrados")
        views<Button>().last { it.id == R.id.snackbar_action }.performClick()
        // The ranges 1101..1105 through 4401..4405 make 4 × 5 = 20 codes, which matches the count
        // in the snackbar.
        awaitScreen((1101..1105) + (2201..2205) + (3301..3305) + (4401..4405), "20 bondis encontrados")
    }

    @Test
    fun searchByLineAndBySuggestion() {
        launch()
        awaitScreen(nearest, "Mostrando 8 de 20 bondis encontrados")
        home().searchBar.busLineController.setText("17")
        home().searchBar.searchButton.performClick()
        // Line "17" is expected to match only the five 33xx buses.
        awaitScreen((3301..3305).toList(), "5 bondis encontrados")

        val field = home().searchBar.busLineController
        // A bare ACTION_UP at (1, 1) is sent to the field before typing. The suggestion rows are
        // then awaited in the hidden RecyclerView.
        field.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))
        field.setText("cerro")
        // single fails unless exactly one RecyclerView has that id. Polling continues until that
        // view holds at least one row.
        val rows = await("suggestion rows") { views<RecyclerView>().single { it.id == R.id.hiddenRecyclerView }.takeIf { it.childCount > 0 } }
        assertEquals(listOf("306 CERRO"), views<TextView>(rows).map { it.text.toString() })
        rows.getChildAt(0).performClick()
        awaitScreen(listOf(2202, 2204), "2 bondis encontrados")
    }

    @Test
    fun aTappedBusShowsItsDetailsAndRouteAndTogglesItsFavourite() {
        launch()
        awaitScreen(nearest, "Mostrando 8 de 20 bondis encontrados")
        // Picks the marker whose Bondi has code 1101. single fails if no marker or more than one
        // marker matches.
        markers().entries.single { (it.value.tag as Bondi).properties.codigoBus == 1101 }.key.performClick()
        // The details fragment is looked up by its tag among the home screen's child fragments and
        // is bound once its view exists.
        val details = await("bus details") { screen.childFragmentManager.findFragmentByTag("BusInfoFragment")?.view }
            .let { BusInfoBinding.bind(it) }
        assertEquals("185 - POCITOS", details.lineaTextView.text.toString())
        assertEquals("Coche 1101", details.codigoBusTextView.text.toString())
        // Returning null while shows is false keeps await polling until the purple_500 colour
        // appears.
        await("the route drawn") { shows(activity.getColor(R.color.purple_500)).takeIf { it } }

        val line = FavoriteLine("185", "POCITOS", 6401)
        val store = GlobalContext.get().get<LineStore>()
        // Each click flips membership in the store: the first click adds the line and the second
        // removes it.
        details.favoriteImageView.performClick()
        assertTrue(store.containsLine(line))
        details.favoriteImageView.performClick()
        assertFalse(store.containsLine(line))

        await("the route icon") { details.routeImageView.takeIf { it.isShown } }.performClick()
        await("the route map") { navHost.navController.currentBackStackEntry?.takeIf { it.destination.id == R.id.routeMapFragment } }
            .arguments!!.let {
                assertEquals(6401, it.getInt("variante"))
                assertEquals("185 POCITOS", it.getString("bus"))
            }
    }

    @Test
    fun anUnreachableServerOpensTheErrorDialogAndRetryLoadsAgain() {
        // A host under .invalid never resolves, so every bus request fails.
        busServers("http://stm.invalid/")
        launch(position = null)
        val dialog = await("the error dialog") { screen.childFragmentManager.findFragmentByTag("ERROR_DIALOG") as ErrorDialogFragment? }
        val texts = views<TextView>(dialog.requireView())
        // Only the first two texts are checked, the title and then the message.
        assertEquals(listOf("Sin conexión", "Revisá tu conexión a internet y probá de nuevo."), texts.take(2).map { it.text.toString() })
        texts.single { it.id == R.id.retryButton }.performClick()
        // The retry must produce a different, resumed fragment under the same tag, which shows
        // that loading ran again and failed again.
        assertNotSame(dialog, await("a second error dialog") {
            screen.childFragmentManager.findFragmentByTag("ERROR_DIALOG")?.takeIf { it !== dialog && it.isResumed }
        })
        // The first dialog must be gone from its fragment manager once the retry has happened.
        assertFalse(dialog.isAdded)
    }
}
