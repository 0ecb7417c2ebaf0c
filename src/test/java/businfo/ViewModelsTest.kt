/*
 * Drives the app's view models on the full Koin graph against StubBusServer. It covers the home
 * screen's nearest-bus trimming, error kinds and route loading, the bus-info screen's trips,
 * accessibility and favourite toggle, the route map's stops, buses and partial failure, and the
 * favourites screen. Each test builds its graph through app, which first closes any graph built
 * before. Results come through await, because network and Room answer on other threads while
 * LiveData posts to the main looper.
 */
package businfo

import android.app.Application
import android.database.sqlite.SQLiteException
import android.os.Looper
import app.di.DatabaseModules
import app.di.DomainModules
import app.di.FirebaseModules
import app.di.NetworkModules
import app.favorites.FavoriteLine
import app.favorites.MyFavorites
import app.remoteconfig.BondisRepository
import app.remoteconfig.LineStore
import app.remoteconfig.RemoteConfigHelper
import app.routemap.RouteMapViewModel
import app.search.SearchQuery
import app.transit.TripIdQuery
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import favorite.FavoriteViewModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubBusServer
import studio.tortator.vieneelbondi.data.extension.BondiKt
import studio.tortator.vieneelbondi.db.BondisDataBase

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewModelsTest {
    private lateinit var stm: StubBusServer
    /**
     * Nullable, so tearDown skips closing when a test built no graph.
     */
    private var koin: Koin? = null

    @Before
    fun setUp() {
        stm = StubBusServer.start()
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        koin?.close()
        stm.stop()
        System.clearProperty("stm.base.url")
        ConfigCacheClient.clearInstancesForTest()
        FirebaseApp.clearInstancesForTest()
    }

    /** The app's modules, with STM at the given base URL. */
    private fun app(stmUrl: String = "http://127.0.0.1:${stm.port()}/"): Koin {
        koin?.close()
        // Set before the modules are built, so each new graph uses the URL given here.
        System.setProperty("stm.base.url", stmUrl)
        return koinApplication {
            androidContext(RuntimeEnvironment.getApplication())
            modules(FirebaseModules.getModule(), NetworkModules.getModule(), DatabaseModules.getModule(), DomainModules.getModule())
        }.koin.also { koin = it }
    }

    /** Runs the main looper until the value is there (network and Room answer on their own threads). */
    private fun <T : Any> await(value: () -> T?): T {
        // 300 polls of 100 ms give the 30 s named in the failure message.
        for (i in 0 until 300) {
            // Idling first runs any posted LiveData updates, so the value read next is current.
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("no value after 30 s")
    }

    /**
     * HomeViewModel's three dependencies are resolved by type from the graph.
     */
    private fun home(koin: Koin) = HomeViewModel(koin.get(), koin.get(), koin.get())

    @Test
    fun homeKeepsTheNearestBusesShowsAllOnRequestAndLoadsTheRoute() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("bondis_to_show" to 5))
        // Waits until the remote-config value of 5 applies, so the home keeps five buses rather
        // than the bundled default.
        await { RemoteConfigHelper.INSTANCE.bondisToShow.takeIf { it == 5L } }
        val viewModel = home(app())
        // The empty query matches all 20 buses, and this position decides which five are kept, in
        // the order asserted below.
        viewModel.onSearchSelected(SearchQuery.parse("", emptySet()), LatLng(-34.9011, -56.1645))
        val state = await { viewModel.bondis.value }
        assertEquals(listOf(1101, 2201, 3301, 4401, 1104), state.bondis.map { it.properties.codigoBus })
        // totalCount still reports all 20 while only five are in the list.
        assertEquals(20, state.totalCount())
        viewModel.showAllBondis()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(20, viewModel.bondis.value!!.shownCount())
        viewModel.fetchRoute("6401")
        assertEquals("185 CASABO - POCITOS", await { viewModel.routeInfo.value }.name)
    }

    @Test
    fun homeTellsNetworkServerAndOtherFailuresApart() {
        // Starting and at once stopping a server gives a port with nothing listening, so
        // connections are refused.
        val closedPort = StubBusServer.start().apply { stop() }.port()
        // An unresolvable host is checked to give a network error, a path the server lacks a
        // server error, and a refused connection an unknown error.
        for ((url, error) in listOf(
            "http://stm.invalid/" to ErrorType.NETWORK_ERROR,
            "http://127.0.0.1:${stm.port()}/missing/" to ErrorType.SERVER_ERROR,
            "http://127.0.0.1:$closedPort/" to ErrorType.UNKNOWN_ERROR
        )) {
            val viewModel = home(app(url))
            viewModel.refresh()
            // The URL is the assertion message, so a failure names its case.
            assertEquals(url, error, await { viewModel.errors.value })
        }
    }

    @Test
    fun busInfoReportsTripsAndAccessibilityAndTogglesTheFavourite() {
        val koin = app()
        // Bus 1101 is picked by its bus-number filter; single throws if the query matched any
        // other count.
        val bus = runBlocking { koin.get<BondisRepository>().getBondis(SearchQuery.parse("*1101*", emptySet())) }.single()
        val store = koin.get<LineStore>()
        val viewModel = BusInfoViewModel(store, koin.get(), koin.get(), koin.get())
        viewModel.loadBusInfo(bus)
        assertTrue(await { viewModel.hasTripsLiveData.value })
        assertTrue(await { viewModel.accessibleLiveData.value })
        val line = BondiKt.toFavoriteLine(bus)
        // Toggling twice adds and then removes the line, checked directly on the LineStore the
        // view model was given.
        viewModel.toggleFavorite(line)
        assertTrue(store.containsLine(line))
        viewModel.toggleFavorite(line)
        assertFalse(store.containsLine(line))
        // Closes the Room database opened through the graph before tearDown closes Koin.
        koin.get<BondisDataBase>().close()
    }

    @Test
    fun routeMapPostsTheStopsOfAVarianteAndTheBusesOfItsLine() {
        val koin = app()
        val repository = koin.get<BondisRepository>()
        // The home screen's load fills the cache whose lines the route map's query is parsed with.
        runBlocking { repository.getBondis(SearchQuery.parse("", emptySet())) }
        val viewModel = RouteMapViewModel(repository, koin.get(), koin.get(), koin.get())
        viewModel.loadRouteAndStops(6401)
        viewModel.fetchBondis("185")
        assertEquals(6, await { viewModel.getStopsLiveData().value }.size)
        assertEquals((1101..1105).toList(), await { viewModel.getBondisLiveData().value }.map { it.properties.codigoBus })
        // Stops that fail to load after the route came leave the route shown.
        val trips = CompletableDeferred<List<Int>?>()
        // Trip ids come from a deferred the test completes itself, so the route can be posted
        // before the stop lookup fails.
        val failing = RouteMapViewModel(repository, object : TripIdQuery {
            override suspend fun loadTripIds(routeId: Int) = trips.await()
        }, koin.get(), koin.get())
        failing.loadRouteAndStops(6401)
        await { failing.getRouteLiveData().value }
        // Fails the trip lookup only after the route is already shown.
        trips.completeExceptionally(SQLiteException("disk I/O error"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("185 CASABO - POCITOS", failing.getRouteLiveData().value?.name)
        koin.get<BondisDataBase>().close()
    }

    @Test
    fun favoritesAddAndRemoveALine() {
        val koin = app()
        val viewModel = FavoriteViewModel(koin.get(), koin.get())
        val home = home(koin)
        val line = FavoriteLine("306", "CERRO", null)
        // The home view model, built on the same graph, sees this addition as well.
        viewModel.addFavoriteLine(line)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(line), viewModel.favoriteLinesLiveData.value)
        // Home offers a single favourite too, and none once it is removed.
        assertEquals(MyFavorites(listOf(line)), home.status.value)
        viewModel.removeFavoriteLine(line)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<FavoriteLine>(), viewModel.favoriteLinesLiveData.value)
        // With no favourites left, home's status goes back to null.
        assertNull(home.status.value)
    }
}
