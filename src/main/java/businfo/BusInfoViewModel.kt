/*
 * Holds three boolean LiveData flags for one bus line: whether it has trips, whether it is
 * accessible and whether it is saved as a favorite. loadBusInfo sets the favorite flag at once
 * from the line store, then in a coroutine loads trip ids and after them accessibility.
 * toggleFavorite reads the current favorite flag to choose removal or addition. Each path logs an
 * analytics event with the line and destination before changing the store and the flag.
 */
package businfo

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.favorites.FavoriteLine
import logging.Logger
import app.remoteconfig.AccessibilityRepository
import app.remoteconfig.LineStore
import app.transit.TripIdQuery
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import studio.tortator.vieneelbondi.data.Bondi
import studio.tortator.vieneelbondi.data.extension.BondiKt

class BusInfoViewModel(private val favoriteRepository: LineStore,
                       private val accessibilityRepository: AccessibilityRepository,
                       private val tripDao: TripIdQuery,
                       private val firebaseAnalytics: FirebaseAnalytics
                       ) : ViewModel() {

    private val mutableHasTrips = MutableLiveData<Boolean>()
    val hasTripsLiveData: LiveData<Boolean> get() = mutableHasTrips
    private val mutableAccessible = MutableLiveData<Boolean>()
    val accessibleLiveData: LiveData<Boolean> get() = mutableAccessible
    private val mutableFavorite = MutableLiveData<Boolean>()
    val favoriteLiveData: LiveData<Boolean> get() = mutableFavorite

    /**
     * Any failure inside loadBusInfo's coroutine ends here, so the trip and accessibility flags
     * read false rather than staying unset; the favorite flag is left as it was.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Logger.error(throwable, "Failed to load bus info")
        mutableHasTrips.postValue(false)
        mutableAccessible.postValue(false)
    }

    private suspend fun applyAccessibility(bondi: Bondi) {
        val accessible = accessibilityRepository.isAccessible(bondi)

        mutableAccessible.postValue(accessible)
    }

    fun loadBusInfo(feature: Bondi) {
        mutableFavorite.postValue(favoriteRepository.containsLine(BondiKt.toFavoriteLine(feature)))
        viewModelScope.launch(exceptionHandler) {
            // Trips load before accessibility, so an exception here skips applyAccessibility and
            // the handler posts false for both.
            val tripIds = tripDao.loadTripIds(feature.properties.variante)
            mutableHasTrips.postValue(tripIds.isNotEmpty())
            applyAccessibility(feature)
        }
    }

    fun toggleFavorite(line: FavoriteLine) {
        // A null value counts as not favorite and leads to adding. It is null when loadBusInfo's
        // posted flag has not landed yet.
        if (mutableFavorite.value == true) {
            removeFavorite(line)
        } else {
            addFavorite(line)
        }
    }

    private fun removeFavorite(line: FavoriteLine) {
        val params = Bundle()
        params.putString("linea", line.line)
        params.putString("destino", line.destination)
        firebaseAnalytics.logEvent("line_unsaved", params)

        favoriteRepository.removeLine(line)
        mutableFavorite.value = false
    }

    private fun addFavorite(line: FavoriteLine) {
        val params = Bundle()
        params.putString("linea", line.line)
        params.putString("destino", line.destination)
        firebaseAnalytics.logEvent("line_saved", params)

        favoriteRepository.addLine(line)
        mutableFavorite.value = true
    }
}
