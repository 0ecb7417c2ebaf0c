package studio.tortator.vieneelbondi.ui.about

import android.content.Intent
import android.view.View
import databinding.FragmentHomeBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import studio.tortator.vieneelbondi.R
import studio.tortator.vieneelbondi.RunningApp

class HelpScreensTest : RunningApp() {
    private fun click(id: Int) = screen.requireView().findViewById<View>(id).performClick()

    private fun at(destination: Int) = await(activity.resources.getResourceEntryName(destination)) {
        screen.takeIf { navHost.navController.currentDestination?.id == destination && it.isResumed }
    }

    /** From home through its about button to Help. */
    private fun help() {
        at(R.id.homeFragment)
        FragmentHomeBinding.bind(screen.requireView()).searchBar.aboutButton.performClick()
        at(R.id.helpFragment)
    }

    @Test
    fun eachHelpButtonReachesItsScreen() {
        launch()
        help()
        click(R.id.howToUseButton)
        at(R.id.howToUseFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        at(R.id.helpFragment)
        click(R.id.contactButton)
        at(R.id.contactFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        at(R.id.helpFragment)
        click(R.id.homeButton)
        help()
        click(R.id.favoriteButton)
        at(R.id.favoriteFragment)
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
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, mail.action)
        assertEquals("mailto:contact@acme-apps.example?subject=Voy en Bondi&body=Hola Acme Apps, \n\n", mail.dataString)
        click(R.id.homeButton)
        at(R.id.homeFragment)
    }
}
