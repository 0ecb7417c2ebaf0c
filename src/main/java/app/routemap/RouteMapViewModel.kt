/*
 * Loads and publishes map data for one transit line through three LiveData streams: line info from
 * the repository, stop coordinates resolved from trip ids through stop times, and the live vehicle
 * list. Each load runs in viewModelScope with its own exception handler, which resets the matching
 * stream when that load throws. fetchBondis runs one vehicle query, and scheduleUpdate repeats the
 * same query every second in a single cancellable job. loadRouteAndStops starts the route and
 * stops loads together, and observers read the results through the getters.
 */
package app.routemap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.Logger
import app.remoteconfig.BondisRepository
import app.search.SearchQuery
import app.transit.StopCoordinates
import app.transit.StopCoordinatesQuery
import app.transit.StopTimeQuery
import app.transit.TripIdQuery
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import studio.tortator.vieneelbondi.data.Bondi
import studio.tortator.vieneelbondi.data.LineInfo

class RouteMapViewModel(
    private val bondisRepository: BondisRepository,
    private val tripDao: TripIdQuery,
    private val stopTimeDao: StopTimeQuery,
    private val stopDao: StopCoordinatesQuery
) : ViewModel() {
    /**
     * Holds only the latest polling job; scheduleUpdate cancels the previous one before replacing
     * it, so a second call does not leave two loops running.
     */
    private var updateJob: Job? = null

    private val routeLiveData = MutableLiveData<LineInfo?>()
    private val stopsLiveData = MutableLiveData<List<StopCoordinates>?>()
    private val bondisLiveData = MutableLiveData<List<Bondi>?>()

    /**
     * Each handler keeps a reference to this view model so it can reset its own stream when its
     * coroutine fails.
     */
    private val stopsErrorHandler = StopsErrorHandler(this)
    private val routeErrorHandler = RouteErrorHandler(this)
    private val bondisErrorHandler = BondisErrorHandler(this)

    init {
        Logger.debug("ViewModel created")
        routeLiveData.value = null
    }

    private fun getRoute(idBondi: String) {
        // Clears the previous route at once, so observers don't keep showing the old line while
        // the new one loads.
        routeLiveData.value = null

        viewModelScope.launch(routeErrorHandler) {
            Logger.debug("Fetching route $idBondi")
            // A null result posts nothing, so the route stays null as cleared above.
            bondisRepository.getLineInfo(idBondi)?.let {
                routeLiveData.postValue(it)
            }

            Logger.debug("Route fetched")
        }
    }

    private fun getStops(idBondi: Int) {
        viewModelScope.launch(stopsErrorHandler) {
            Logger.debug("Fetching route and stops for $idBondi")

            val tripIds = tripDao.loadTripIds(idBondi)

            // A line with no trips publishes null stops and skips the two remaining queries.
            if (tripIds == null) {
                stopsLiveData.postValue(null)
                Logger.debug("Route and stops fetched")
                return@launch
            }

            val stopTimes = stopTimeDao.loadStopTimes(tripIds)
            // Several trips pass the same stops, so ids are de-duplicated before the coordinate
            // lookup; for example, stop times at stops 5, 7, 5 give ids [5, 7].
            val stopIds = stopTimes.map { it.stopId }.distinct()
            val stops = stopDao.loadStopCoordinates(stopIds)

            Logger.debug("stops: $stops")

            stopsLiveData.postValue(stops)

            Logger.debug("Route and stops fetched")
        }
    }

    fun fetchBondis(idBondi: String) {
        viewModelScope.launch(bondisErrorHandler) {
            Logger.debug("Fetching bondis for $idBondi")

            // The known line names come from the cached vehicles and are handed to
            // SearchQuery.parse together with the raw id.
            val lineas = bondisRepository.getCachedBondis().map { bondi -> bondi.properties.linea }.toSet()
            val searchQuery =  SearchQuery.parse(idBondi, lineas)

            val bondis =  bondisRepository.getBondis(searchQuery)
            bondisLiveData.postValue(bondis)

            Logger.debug("Bondis fetched")
        }
    }

    fun loadRouteAndStops(idBondi: Int) {
        // The two loads are independent coroutines, so the route and the stops can arrive in
        // either order.
        getRoute(idBondi.toString())
        getStops(idBondi)
    }

    fun getBondisLiveData(): MutableLiveData<List<Bondi>?> {
        return bondisLiveData
    }

    fun getRouteLiveData() : LiveData<LineInfo?> {
        return routeLiveData
    }

    fun getStopsLiveData() : MutableLiveData<List<StopCoordinates>?> {
        return stopsLiveData
    }

    // Keeps refreshing the bondis of the line until cancelUpdate() is called
    fun scheduleUpdate(idBondi: String) {
        cancelUpdate()
        updateJob = viewModelScope.launch(bondisErrorHandler) {
            // The first refresh waits one second, and each pass waits again after posting, so the
            // period is one second plus the request time.
            delay(1000)
            // The loop stops only through cancellation or an exception; an exception is passed to
            // the bondis handler, which posts an empty list, and polling does not restart.
            while (true) {
                Logger.info("Inicio - Actualizando bondis")

                val lineas = bondisRepository.getCachedBondis().map { bondi -> bondi.properties.linea }.toSet()
                val searchQuery =  SearchQuery.parse(idBondi, lineas)

                val bondis =  bondisRepository.getBondis(searchQuery)
                bondisLiveData.postValue(bondis)
                Logger.info("Fin - Actualizando bondis")
                delay(1000)
            }
        }
    }

    fun cancelUpdate() {
        // Does nothing when no update has been scheduled.
        updateJob?.cancel()
    }

    private class StopsErrorHandler(val viewModel: RouteMapViewModel)
        : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // A failure leaves the stops null, the same state as a line with no trips.
            viewModel.stopsLiveData.value = null

            Logger.error(exception, "Failed to fetch the stops")
        }
    }

    private class RouteErrorHandler(val viewModel: RouteMapViewModel)
        : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.routeLiveData.value = null

            Logger.error(exception, "Failed to fetch the route")
        }
    }

    private class BondisErrorHandler(val viewModel: RouteMapViewModel)
        : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // A failure publishes an empty list rather than null, unlike the route and stops
            // handlers.
            viewModel.bondisLiveData.value = emptyList()

            Logger.error(exception, "Failed to fetch the bondis")
        }
    }

    companion object {
        const val MAX_STOPS = 8
    }
}
