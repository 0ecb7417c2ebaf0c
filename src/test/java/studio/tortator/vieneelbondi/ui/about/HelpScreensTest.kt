/*
 * Walks the Help area from the home screen and checks navigation together with the click events
 * logged through Analytics. A listener on the Analytics SDK collects every app-origin event whose
 * name ends in "_clicked". logged waits for one name and then clears the list, so each step must
 * produce exactly that one click event. Navigation is confirmed by waiting until the nav
 * controller reaches a destination and its fragment is resumed. The second test also checks the
 * intent that the Contact screen's email button starts.
 */
package studio.tortator.vieneelbondi.ui.about

import android.content.Intent
import android.view.View
import com.google.android.gms.measurement.api.AppMeasurementSdk
import databinding.FragmentHomeBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import studio.tortator.vieneelbondi.R
import studio.tortator.vieneelbondi.RunningApp

class HelpScreensTest : RunningApp() {
    private fun click(id: Int) = screen.requireView().findViewById<View>(id).performClick()

    /**
     * The destination's resource entry name labels the wait. screen is returned only when the nav
     * controller is at that destination and the fragment is resumed.
     */
    private fun at(destination: Int) = await(activity.resources.getResourceEntryName(destination)) {
        screen.takeIf { navHost.navController.currentDestination?.id == destination && it.isResumed }
    }

    /** The click events (…_clicked) the app logs, as the Analytics SDK hands them to its event listeners. */
    private val clicks = mutableListOf<String>()

    /**
     * Called before launch so that the first about click is caught. clicks is guarded by
     * synchronized because both this listener and logged touch it.
     */
    private fun listen() = AppMeasurementSdk.getInstance(RuntimeEnvironment.getApplication())
        .registerOnMeasurementEventListener { origin, name, _, _ ->
            if (origin == "app" && name.endsWith("_clicked")) synchronized(clicks) { clicks += name }
        }

    /** Waits for the click event [name]; no other click event came since the last one checked. */
    private fun logged(name: String) {
        // Copies and clears the list in one synchronized block. For example, [about_clicked]
        // passes the assert below, while [home_clicked, about_clicked] fails it.
        val since = await(name) { synchronized(clicks) { clicks.toList().takeIf { name in it }?.also { clicks.clear() } } }
        assertEquals(listOf(name), since)
    }

    /** From home through its about button to Help. */
    private fun help() {
        at(R.id.homeFragment)
        FragmentHomeBinding.bind(screen.requireView()).searchBar.aboutButton.performClick()
        at(R.id.helpFragment)
    }

    @Test
    fun eachHelpButtonReachesItsScreenAndLogsItsEvent() {
        listen()
        launch()
        help()
        logged("about_clicked")
        click(R.id.howToUseButton)
        at(R.id.howToUseFragment)
        logged("how_to_clicked")
        // Going back from How to use must return to Help, not to home.
        activity.onBackPressedDispatcher.onBackPressed()
        at(R.id.helpFragment)
        click(R.id.contactButton)
        at(R.id.contactFragment)
        logged("contact_clicked")
        activity.onBackPressedDispatcher.onBackPressed()
        at(R.id.helpFragment)
        // Home leads back to the home screen; passing through about again logs a second
        // about_clicked.
        click(R.id.homeButton)
        help()
        logged("about_clicked") // and none for Home
        click(R.id.favoriteButton)
        at(R.id.favoriteFragment)
        logged("favorite_clicked")
    }

    @Test
    fun howToUseAndContactGoHomeAndContactWritesAnEmail() {
        launch()
        help()
        click(R.id.howToUseButton)
        at(R.id.howToUseFragment)
        click(R.id.homeButton)
        help()
        click(R.id.contactButton)
        at(R.id.contactFragment)
        click(R.id.emailButton)
        // Robolectric records the activities started by the app, and the intent from the email
        // button is taken from there.
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, mail.action)
        // The data string is compared as a whole, with the subject and body left unencoded.
        assertEquals("mailto:contact@acme-apps.example?subject=Voy en Bondi&body=Hola Acme Apps, \n\n", mail.dataString)
        click(R.id.homeButton)
        at(R.id.homeFragment)
    }
}
