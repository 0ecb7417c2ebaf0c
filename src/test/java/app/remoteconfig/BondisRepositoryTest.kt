/*
 * Runs BondisRepository, built from the app's Koin modules, against StubBusServer over local HTTP.
 * It checks how search queries filter the fleet, when the cached fleet is reused, how a failed
 * backend leaves the repository on STM, and how RoutesStorage turns a route file into line info.
 * setUp points the STM base URL at the server before Koin builds the modules. tearDown closes
 * Koin, stops the server and clears the properties and Firebase state, so each test starts fresh.
 */
package app.remoteconfig

import android.app.Application
import app.di.DomainModules
import app.di.FirebaseModules
import app.di.NetworkModules
import app.search.SearchQuery
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import routes.RoutesStorage
import stubs.StubBusServer
import java.nio.file.Path

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BondisRepositoryTest {
    /**
     * The known line numbers SearchQuery.parse uses to tell a line number from free text.
     */
    private val lines = setOf("185", "306", "17", "538")
    private lateinit var stm: StubBusServer
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        stm = StubBusServer.start()
        // Set before the Koin graph is built, so the network module picks up this port.
        System.setProperty("stm.base.url", "http://127.0.0.1:${stm.port()}/")
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        koin = koinApplication {
            androidContext(RuntimeEnvironment.getApplication())
            modules(FirebaseModules.getModule(), NetworkModules.getModule(), DomainModules.getModule())
        }.koin
    }

    @After
    fun tearDown() {
        koin.close()
        stm.stop()
        System.clearProperty("stm.base.url")
        System.clearProperty("backend.base.url")
        // Firebase keeps config caches and app instances in static state; clearing them lets the
        // next test initialise again.
        ConfigCacheClient.clearInstancesForTest()
        FirebaseApp.clearInstancesForTest()
    }

    private fun buses(query: String, refresh: Boolean = true) = runBlocking {
        // Reduces the result to a set of bus numbers, so the asserts ignore order and duplicates.
        koin.get<BondisRepository>().getBondis(SearchQuery.parse(query, lines), refresh).map { it.properties.codigoBus }.toSet()
    }

    @Test
    fun filtersPickTheBusesFromStm() {
        assertEquals((2201..2205).toSet(), buses("306"))
        assertEquals(setOf(1103, 1104), buses("185 casabo"))
        assertEquals(setOf(1101, 1102, 1105), buses("pocitos"))
        assertEquals(setOf(2203), buses("*2203*"))
        assertEquals(setOf(1103), buses("185 *1103*"))
        assertEquals((3301..3305).toSet() + (4401..4405), buses("17, 538"))
        // An empty query keeps the whole fleet of 20 buses.
        assertEquals(20, buses("").size)
        // 1101 is a bus of 185, so the first filter decides against it before the second is tried.
        assertEquals(setOf(1102), buses("185 *1102*, *1101*"))
        // Each of the eight calls above refreshes, so each makes exactly one STM request.
        assertEquals(8, stm.requests[StubBusServer.STM_PATH])
    }

    @Test
    fun withoutRefreshTheCachedBusesAreFiltered() {
        buses("")
        assertEquals((3301..3305).toSet(), buses("17", refresh = false))
        assertEquals(1, stm.requests[StubBusServer.STM_PATH])
    }

    @Test
    fun afterABackendFailureStmServesForGood() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("voyenbondi_backend_enabled" to true))
        // Polls for up to 5 s, 50 tries of 100 ms, until the new default is visible.
        for (i in 0 until 50) if (!RemoteConfigHelper.INSTANCE.isBackendEnabled()) Thread.sleep(100)
        val backend = StubBusServer.start()
        System.setProperty("backend.base.url", "http://127.0.0.1:${backend.port()}/")
        assertEquals(20, buses("").size)
        backend.stop()
        // With the backend stopped, this load still returns 20 buses, now served by STM.
        assertEquals(20, buses("").size)
        // The backend is back, but the repository stays on STM.
        val revived = StubBusServer(Path.of("stubs/data/fleet.json"), backend.port())
        try {
            assertEquals(20, buses("").size)
        } finally {
            revived.stop()
        }
        // The backend answered only the first load. The second load and the one while it was back
        // both went to STM, which gives two STM requests.
        assertEquals(1, backend.requests[StubBusServer.BACKEND_PATH])
        assertTrue(revived.requests.isEmpty())
        assertEquals(2, stm.requests[StubBusServer.STM_PATH])
    }

    @Test
    fun routeFileBecomesLineInfoAndAMissingOneNull() = runBlocking {
        val storage = koin.get<RoutesStorage>()
        // Variante 6401 has a route file. 9999 has none, and that yields null rather than an
        // exception.
        val route = storage.downloadJSON("6401")!!
        assertEquals("185 CASABO - POCITOS", route.name)
        assertEquals(LatLng(-34.887, -56.278), route.path.first())
        assertNull(storage.downloadJSON("9999"))
    }
}
