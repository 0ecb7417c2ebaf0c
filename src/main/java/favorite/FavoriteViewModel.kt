/*
 * Mirrors the stored favorite lines into LiveData by collecting the store's flow for the life of
 * the view model. It also offers a destination list read once at creation. Adding and removing
 * only change the store; the favorites list updates when the flow emits again.
 */
package favorite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.favorites.FavoriteLine
import app.remoteconfig.BondisRepository
import app.remoteconfig.LineStore
import kotlinx.coroutines.launch

class FavoriteViewModel(private val favoriteRepository: LineStore, private val bondisRepository: BondisRepository) :
    ViewModel() {
    private val mutableFavoriteLines = MutableLiveData<List<FavoriteLine>>()
    private val mutableBondis = MutableLiveData<List<FavoriteLine>>()

    val favoriteLinesLiveData: LiveData<List<FavoriteLine>> get() = mutableFavoriteLines
    val bondisLiveData: LiveData<List<FavoriteLine>> get() = mutableBondis

    init {
        startObservingFavoriteLines()
        // Read synchronously once in init and never refreshed afterwards.
        mutableBondis.value = bondisRepository.getLineDestinations()
    }

    fun addFavoriteLine(favoriteLine: FavoriteLine) {
        viewModelScope.launch {
            favoriteRepository.addLine(favoriteLine)
        }
    }

    fun removeFavoriteLine(favoriteLine: FavoriteLine) {
        viewModelScope.launch {
            favoriteRepository.removeLine(favoriteLine)
        }
    }

    private fun startObservingFavoriteLines() {
        viewModelScope.launch {
            // Each emission is copied with toList before being set, and collection stops when
            // viewModelScope is cancelled.
            favoriteRepository.getLinesFlow().collect { lines ->
                mutableFavoriteLines.value = lines.toList()
            }
        }
    }
}
