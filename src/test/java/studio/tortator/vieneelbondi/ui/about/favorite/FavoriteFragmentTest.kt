/*
 * Tests the favourite lines screen reached from Help. It covers adding a line from the filtered
 * list of all lines, keeping that line across a simulated app restart, deleting a line only after
 * confirmation, and opening a line's route map from its bottom sheet. Favourites live in the
 * LineStore obtained from Koin. openSheet writes to that store directly and then waits for the
 * list to show the row. restart tears down Koin, the Timber trees and the Firebase instances and
 * then reruns Application.onCreate, so the check after the restart reads whatever the rebuilt
 * store loads.
 */
package studio.tortator.vieneelbondi.ui.about.favorite

import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.favorites.FavoriteLine
import app.remoteconfig.LineStore
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import databinding.FragmentFavoriteBinding
import databinding.FragmentHelpBinding
import databinding.FragmentRouteMapBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import studio.tortator.vieneelbondi.R
import studio.tortator.vieneelbondi.RunningApp
import studio.tortator.vieneelbondi.databinding.FavoriteLineBinding
import timber.log.Timber

class FavoriteFragmentTest : RunningApp() {
    /** Starts the app, waits for the buses, and opens the favourites from Help's button. */
    private fun openFavourites(): FragmentFavoriteBinding {
        launch()
        // Navigates away only after home has drawn its buses.
        await("the buses") { markers().takeIf { it.isNotEmpty() } }
        // Reaches Help through the nav action directly, then opens the favourites with Help's own
        // button.
        navHost.navController.navigate(R.id.action_homeFragment_to_helpFragment)
        await("help") { screen.view }.let { FragmentHelpBinding.bind(it) }.favoriteButton.performClick()
        // The safe cast keeps the wait polling until the current screen is a FavoriteFragment that
        // has a view.
        return FragmentFavoriteBinding.bind(await("the favourites") { (screen as? FavoriteFragment)?.view })
    }

    /**
     * Collects the text of every TextView in the favourites list, row by row. One saved line
     * yields two texts, for example ["306", "CERRO"].
     */
    private fun saved(favourites: FragmentFavoriteBinding) =
        views<TextView>(favourites.favoritesRecyclerView).map { it.text.toString() }

    /** Saves 185 POCITOS as the bus overlay does, opens the favourites and its sheet. */
    private fun openSheet(): FavoriteLineBinding {
        val favourites = openFavourites()
        // The store is written to while the favourites screen is open, so the list must refresh to
        // exactly one row.
        GlobalContext.get().get<LineStore>().addLine(FavoriteLine("185", "POCITOS", 6401))
        await("the saved line") { favourites.favoritesRecyclerView.takeIf { it.childCount == 1 } }
            .findViewById<View>(R.id.search_icon).performClick()
        return FavoriteLineBinding.bind(await("the sheet") { screen.childFragmentManager.findFragmentByTag("bottom_sheet")?.view })
    }

    @Test
    fun aLineAddedFromTheFilteredListIsListedAndKeptAfterARestart() {
        var favourites = openFavourites()
        assertEquals(listOf<String>(), saved(favourites))
        assertTrue(favourites.textNoFavorites.isShown)
        // An ACTION_UP on the search field brings up the list of all lines, six in the stub data.
        favourites.searchFavorite.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))
        await("every line") { favourites.linesRecyclerView.takeIf { it.childCount == 6 } }
        favourites.searchFavorite.setText("cerro")
        // Typing "cerro" filters the six lines down to one.
        val rows = await("the filtered lines") { favourites.linesRecyclerView.takeIf { it.childCount == 1 } }
        assertEquals(listOf("306 CERRO"), views<TextView>(rows).map { it.text.toString() })
        rows.getChildAt(0).performClick()
        // Clicking the row saves the line, and the saved list then shows its number and
        // destination as two texts.
        assertEquals(listOf("306", "CERRO"), await("the saved line") { saved(favourites).takeIf { it.isNotEmpty() } })

        restart()
        favourites = openFavourites()
        assertEquals(listOf("306", "CERRO"), await("the saved line after the restart") { saved(favourites).takeIf { it.isNotEmpty() } })
    }

    @Test
    fun deleteRemovesTheLineOnlyWhenConfirmed() {
        val sheet = openSheet()
        val favourites = FragmentFavoriteBinding.bind(screen.requireView())
        assertEquals("185 POCITOS", sheet.lineaTextView.text.toString())
        sheet.deleteButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Idling the main looper runs the work queued by the cancel before the list is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelling with the negative button keeps the line.
        assertEquals(listOf("185", "POCITOS"), saved(favourites))
        sheet.deleteButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming with the positive button removes the line, so the empty-list text shows
        // again.
        await("the empty list") { favourites.textNoFavorites.takeIf { it.isShown } }
        assertEquals(listOf<String>(), saved(favourites))
        assertFalse(GlobalContext.get().get<LineStore>().containsLine(FavoriteLine("185", "POCITOS", null)))
    }

    @Test
    fun openShowsTheLinesRouteMap() {
        openSheet().openButton.performClick()
        val routeMap = await("the route map") { navHost.navController.currentBackStackEntry?.takeIf { it.destination.id == R.id.routeMapFragment } }
        // The route map receives the saved variant 6401, and its header shows the line and
        // destination together.
        assertEquals(6401, routeMap.arguments!!.getInt("variante"))
        assertEquals("185 POCITOS", FragmentRouteMapBinding.bind(await("its view") { screen.view }).header.title.text.toString())
    }

    /** Starts the app anew (Firebase, Koin and its LineStore) on the same preferences. */
    private fun restart() {
        // The teardown runs before onCreate is called again. Koin must be stopped before it can be
        // started again. Trees are uprooted so that onCreate does not plant a second copy. The
        // Firebase caches are cleared so that their instances are created anew.
        stopKoin()
        Timber.uprootAll()
        ConfigCacheClient.clearInstancesForTest()
        FirebaseApp.clearInstancesForTest()
        RuntimeEnvironment.getApplication().onCreate()
    }
}
