/*
 * Runs the three transit queries in turn on the Room database from the database module: trip ids
 * of variante 6401, then their stop times, then the coordinates of the distinct stops.
 */
package app.transit

import android.app.Application
import app.di.DatabaseModules
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import studio.tortator.vieneelbondi.db.BondisDataBase

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransitDatabaseTest {
    // Trips of a variante -> their stop times -> the stops' coordinates, read from the shipped asset
    // (an empty database, as Room would create it anew, has no trips).
    @Test
    fun routeStopsComeFromTheShippedDatabase() = runBlocking {
        val koin = koinApplication {
            androidContext(RuntimeEnvironment.getApplication())
            modules(DatabaseModules.getModule())
        }.koin
        val tripIds = koin.get<TripIdQuery>().loadTripIds(6401)
        assertEquals(listOf(64011, 64012), tripIds)
        val stopTimes = koin.get<StopTimeQuery>().loadStopTimes(tripIds)
        // The two trips give 12 stop times but only 6 distinct stops, so they pass through the
        // same stops.
        assertEquals(12, stopTimes.size)
        // distinct drops repeated stop ids before the coordinate lookup.
        val stops = koin.get<StopCoordinatesQuery>().loadStopCoordinates(stopTimes.map { it.stopId }.distinct())
        assertEquals(6, stops.size)
        assertTrue(StopCoordinates(-34.887, -56.278) in stops)
        // Closes the database the graph opened.
        koin.get<BondisDataBase>().close()
    }
}
