package studio.tortator.vieneelbondi

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.Manifest.permission.INTERNET
import android.app.Application
import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication
import stubs.StubBusServer
import studio.tortator.vieneelbondi.ui.MainActivity
import timber.log.Timber
import java.time.Duration

/**
 * The app as its users start it, under Robolectric: VoyEnBondiApp (Firebase initialised before its onCreate, as
 * FirebaseInitProvider does on a device), the bus settings pointing at the stub bus server, and [launch] for
 * MainActivity with location granted. Tests of the running app extend it; so does StartApp (the start command).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RunningApp.FirebaseInit::class], qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class RunningApp {
    lateinit var server: StubBusServer
    lateinit var activity: MainActivity

    /** Application.onCreate, which VoyEnBondiApp.onCreate calls first: FirebaseInitProvider's work. */
    @Implements(Application::class)
    class FirebaseInit : ShadowApplication() {
        @field:RealObject lateinit var app: Application

        @Implementation
        protected fun onCreate() {
            // The manifest's normal permissions, granted on a device when the app is installed (Analytics drops
            // events without them).
            grantPermissions(INTERNET, ACCESS_NETWORK_STATE)
            // Robolectric would bind the Sessions SDK's service with no binder, which its client cannot send to.
            declareComponentUnbindable(ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"))
            FirebaseApp.initializeApp(app)
        }
    }

    @Before
    fun startServer() {
        server = StubBusServer.start()
        busServers("http://127.0.0.1:${server.port()}/")
    }

    @After
    fun stopApp() {
        stopKoin()
        Timber.uprootAll()
        server.stop()
        System.clearProperty("stm.base.url")
        System.clearProperty("backend.base.url")
        ConfigCacheClient.clearInstancesForTest()
        FirebaseApp.clearInstancesForTest()
    }

    /** Both bus settings (STM and the backend) at [url]; before [launch], as the app reads them once. */
    fun busServers(url: String) {
        System.setProperty("stm.base.url", url)
        System.setProperty("backend.base.url", url)
    }

    /** Starts MainActivity as the launcher does, location granted and the user last seen at [position] (null: unknown). */
    fun launch(position: LatLng? = LatLng(-34.9011, -56.1645)): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        position?.let {
            shadowOf(app.getSystemService(LocationManager::class.java))
                .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = it.latitude; longitude = it.longitude })
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return activity
    }

    /**
     * Runs the main looper until [value] is not null (network, Room and Storage answer on their own threads). Each
     * poll moves the looper's clock on by the 50 ms it waits, as a device's clock runs on by itself, so timed work
     * (the home's refresh, a snackbar's showing and timeout) comes due whether or not the app draws frames.
     */
    fun <T : Any> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("after 60 s still no $what")
    }

    val navHost get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** The current screen's fragment. */
    val screen get() = navHost.childFragmentManager.primaryNavigationFragment!!

    /** Every view of the window of type [T], in drawing order. */
    inline fun <reified T : View> views(root: View = activity.window.decorView): List<T> = tree(root).filterIsInstance<T>()

    fun tree(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { tree(group.getChildAt(it)) } } ?: emptyList())

    /** The markers on the map (the maps stand-in shows each as a view, tagged with it; a tap on the view clicks it). */
    fun markers(): Map<View, Marker> = views<View>().filter { it.tag is Marker }.associateWith { it.tag as Marker }

    /** The text of the newest snackbar, if any. */
    fun snackbar(): String? =
        views<TextView>().lastOrNull { it.id == R.id.snackbar_text }?.text?.toString()

    /** The window (or [view]) as it is drawn. */
    fun screenshot(view: View = activity.window.decorView): Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    /** Whether the window (or [view]) shows a pixel of exactly [color] (e.g. a route line's). */
    fun shows(color: Int, view: View = activity.window.decorView): Boolean =
        screenshot(view).run { IntArray(width * height).also { getPixels(it, 0, width, 0, 0, width, height) } }.contains(color)
}
