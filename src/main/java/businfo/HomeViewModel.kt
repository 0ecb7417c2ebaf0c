package businfo

import retrofit2.HttpException
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.favorites.BusSuggestion
import app.favorites.FavoriteLine
import app.favorites.MyFavorites
import logging.Logger
import app.remoteconfig.BondisRepository
import app.remoteconfig.LineStore
import app.remoteconfig.RemoteConfigHelper
import app.search.SearchInput
import app.search.SearchQuery
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.FirebaseAnalytics
import geo.GeoUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import studio.tortator.vieneelbondi.data.LineInfo
import java.io.InterruptedIOException
import java.net.UnknownHostException

/**
 * Holds the home screen's state: the bus list for the current search, the favorite lines, the
 * fetched route and the last error. Searches, location changes and refreshes all go through
 * runSearch, which starts one job that runs loadBondis and then publishes a HomeState through
 * setState. Because onStateRendered calls scheduleUpdate after each draw, the current search
 * reloads in a loop (load, render, wait, load) until cancelUpdate or a new search.
 */
class HomeViewModel(
    private val bondisRepository: BondisRepository,
    private val favoriteRepository: LineStore,
    private val firebaseAnalytics: FirebaseAnalytics
) : ViewModel() {

    /**
     * Only errorHandler sets this, so it reflects failed search and update jobs; failures in
     * fetchRoute never reach it.
     */
    private val errorState = MutableLiveData<ErrorType>()
    val errors: LiveData<ErrorType>
        get() = errorState
    private val _favoriteLines = MutableLiveData<Set<FavoriteLine>>()

    val favoriteLines: LiveData<Set<FavoriteLine>>
        get() = _favoriteLines

    private val _bondis = MutableLiveData<HomeState>()
    /**
     * Wraps the favorite lines as a list, or is null when there are none.
     */
    private val _status = MutableLiveData<MyFavorites?>()
    private val _routeInfo = MutableLiveData<LineInfo?>()
    /**
     * This is the last published HomeState. scheduleUpdate, refresh and showAllBondis read its
     * search, so every change goes through setState to keep this copy and _bondis in step.
     */
    private var state = HomeState()
    /**
     * This is the last known location. When it is null, loadBondis trims the list in repository
     * order instead of by distance.
     */
    private var userLatLng: LatLng? = null
    /**
     * showAllBondis sets this and nothing here clears it, so every later load skips the page
     * limit.
     */
    private var showAllOnly = false
    /**
     * Only one search or update job is tracked. Each new one cancels the previous job before it
     * starts.
     */
    private var updateJob: Job? = null
    val bondis: LiveData<HomeState>
        get() = _bondis
    val status: LiveData<MyFavorites?>
        get() = _status
    val routeInfo: LiveData<LineInfo?>
        get() = _routeInfo
    /**
     * Read from remote config on first use and fixed for the life of this ViewModel.
     */
    private val pageSize by lazy { RemoteConfigHelper.INSTANCE.bondisToShow.toInt() }
    private val _lineDestinations = MutableLiveData<Set<BusSuggestion>>()

    val lineDestinations: LiveData<Set<BusSuggestion>>
        get() = _lineDestinations

    /**
     * Writes .value directly, so it must run on the main thread; viewModelScope coroutines run on
     * the main dispatcher.
     */
    private fun setState(newState: HomeState) {
        state = newState
        _bondis.value = state
    }

    init {
        observeFavoriteLines()
    }

    /**
     * The collection runs for the life of viewModelScope, and each emission replaces both the
     * favorites set and the status.
     */
    private fun observeFavoriteLines() {
        viewModelScope.launch {
            favoriteRepository.linesFlow.collect { lines ->
                val lineList = lines.toList()

                _favoriteLines.value = lines
                // With no favorite, status is null and no favorites entry is offered.
                _status.value = if (lineList.isNotEmpty()) MyFavorites(lineList) else null
            }
        }
    }

    /**
     * Example with a page size of 8 and 20 buses: with a location, the nearest 8 by distance are
     * kept; without one, the first 8 are kept. In both cases total stays 20, so the state shows
     * how many were left out. With 8 or fewer buses, or once showAllOnly is set, the whole list is
     * kept.
     */
    private suspend fun loadBondis(search: SearchQuery, latLng: LatLng?, reload: Boolean) {
        bondisRepository.getBondis(search, reload)
            .let { bondis ->
                var list = bondis

                // Limit the number of bondis to show
                val count = list.size
                // count is taken before trimming, which is why total can exceed bondis.size.
                if (!showAllOnly && count > pageSize) {
                    list = when {
                        list.size > pageSize && latLng != null -> list.sortedBy {
                            GeoUtils.distanceBetween(it.geometry.latLng, latLng)
                        }
                            .take(pageSize)

                        else -> list.take(pageSize)
                    }
                }
                setState(state.copy(bondis = list, total = count, search = search, loading = false))
            }
    }

    /**
     * Logs an analytics event named by type, in which each filter field joins its non-null values
     * with commas. Then it replaces the running job with a new load whose exceptions go to
     * errorHandler.
     */
    private fun runSearch(search: SearchQuery, latLng: LatLng?, type: String, reload: Boolean) {
        Bundle().apply {
            putString("busqueda", search.filters.mapNotNull { it.text }.joinToString(","))
            putString("destino", search.filters.mapNotNull { it.detail }.joinToString(","))
            putString("linea", search.filters.mapNotNull { it.category }.joinToString(","))
            putString("coche", search.filters.mapNotNull { it.maxCount }.joinToString(","))
            firebaseAnalytics.logEvent(type, this)
        }

        cancelUpdate() // stop any update job in progress
        // Stored so that later scheduleUpdate reloads reuse this location for the distance sort.
        userLatLng = latLng // save the user location
        updateJob = viewModelScope.launch(errorHandler) { // start a new job
            loadBondis(search, userLatLng, reload) // load the bondis
            // Load line destinations if not already loaded
            if (lineDestinations.value.isNullOrEmpty()) {
                buildLineDestinations()
            }
        }
    }

    // Build line destinations from cached bondis
    private fun buildLineDestinations() {
        val bondis = bondisRepository.getCachedBondis()
        // Each cached bus gives one line and destination pair, and the pairs are collected into a
        // set.
        _lineDestinations.value = bondis.map {
            BusSuggestion(it.properties.linea, it.properties.destinoDesc)
        }.toSet()
    }

    /**
     * Cancels the current job and starts one that waits, then reloads the current search with
     * reload set to true.
     */
    fun scheduleUpdate() {
        cancelUpdate() // stop any update job in progress
        updateJob = viewModelScope.launch(errorHandler) { // start a new job
            delay(1000) // the same pause as RouteMapViewModel's refresh loop
            // The search is read after the pause, so a search that changed during the wait is the
            // one reloaded.
            val search = state.search // get the current search

            // Let other pending work run before updating
            yield()

            Logger.info("Start - Fetching reload ${search}")
            loadBondis(search, userLatLng, true) // load the bondis
            Logger.info("End - Fetching bondis for search")
            if (lineDestinations.value.isNullOrEmpty()) {
                buildLineDestinations()
            }
        }
    }

    /**
     * Called after each state is drawn: the current search is refreshed again after the pause, until
     * cancelUpdate() or another search.
     */
    fun onStateRendered() {
        scheduleUpdate()
    }

    fun search(searchInput: SearchInput, latLng: LatLng?) {
        // The distinct line values of the cached buses are passed with the input to build the
        // query.
        val availableLines = bondisRepository.getCachedBondis().map { it.properties.linea }.toSet()
        runSearch(
            search = SearchQuery.fromSearchInput(searchInput, availableLines),
            latLng = latLng,
            type = "busqueda",
            reload = true
        )
    }

    fun showAllBondis() {
        showAllOnly = true
        // Reruns the current search from the existing data, without reload, now that the page
        // limit is off.
        runSearch(state.search, userLatLng, "showAllBondis", false)
    }

    fun cancelUpdate() {
        // Cancelling a finished or null job has no effect. The reference is kept until the next
        // job replaces it.
        updateJob?.cancel()
    }

    fun onLocationUpdated(userLatLng: LatLng) {
        this.userLatLng = userLatLng
        // Reruns the current search without reload, so the distance order reflects the new
        // position.
        runSearch(state.search, this.userLatLng, "onLocationUpdated", false)
    }

    override fun onCleared() {
        super.onCleared()
        cancelUpdate()
    }

    fun fetchRoute(routeId: String) {
        // Cleared first so observers don't keep showing a previous route. A null result from the
        // repository leaves it null.
        _routeInfo.value = null
        // This job is not stored in updateJob, so searches and cancelUpdate don't cancel it.
        viewModelScope.launch(routeErrorHandler) {
            Logger.info("Fetching route $routeId")
            val lineInfo = bondisRepository.getLineInfo(routeId)
            if (lineInfo != null) _routeInfo.value = lineInfo
            Logger.info("Route fetched")
        }
    }

    fun onSearchSelected(search: SearchQuery, latLng: LatLng?) {
        this.userLatLng = latLng

        // Log the selected search
        Bundle().apply {
            putString("busqueda", search.filters.mapNotNull { it.text }.joinToString(","))
            putString("destino", search.filters.mapNotNull { it.detail }.joinToString(","))
            putString("linea", search.filters.mapNotNull { it.category }.joinToString(","))
            firebaseAnalytics.logEvent("onSearchSelected", this)
        }

        runSearch(search, userLatLng, "onSearchSelected", true)
    }

    fun refresh() {
        runSearch(state.search, userLatLng, "refresh", true)
    }

    /**
     * UnknownHostException maps to NETWORK_ERROR. HttpException and InterruptedIOException,
     * including its timeout subclasses, map to SERVER_ERROR, and anything else maps to
     * UNKNOWN_ERROR. Coroutine cancellation is not delivered to the handler.
     */
    private val errorHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                when (exception) {
                    is UnknownHostException -> {
                        Logger.error(exception, "Network error - No internet connection")
                        errorState.value = ErrorType.NETWORK_ERROR
                    }

                    is HttpException -> {
                        Logger.error(exception, "HTTP error")
                        errorState.value = ErrorType.SERVER_ERROR
                    }

                    is InterruptedIOException -> {
                        Logger.error(exception, "Server timeout error")
                        errorState.value = ErrorType.SERVER_ERROR
                    }

                    else -> {
                        Logger.error(exception, "Unknown error")
                        errorState.value = ErrorType.UNKNOWN_ERROR
                    }
                }
            }
        }

    private val routeErrorHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // postValue is used here, so the reset is applied on the main thread later rather
                // than at once.
                _routeInfo.postValue(null)
                Logger.warning("Failed to fetch the route", exception)
            }
        }

    companion object {
        const val PAGE_SIZE = 8
    }
}
