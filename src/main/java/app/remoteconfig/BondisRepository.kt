/*
 * Fetches the current list of buses from one of two remote services, keeps the latest list in
 * memory and filters it against a search query's filters. getBondis picks the source on each
 * fetch, replaces the in-memory list with the result and then applies the filters. Once the
 * primary service fails, usingStmFallback stays true for the life of this instance, so every later
 * fetch goes straight to the STM service. getLineDestinations and getCachedBondis only read the
 * in-memory list, so they return empty results until a fetch has succeeded.
 */
package app.remoteconfig

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import logging.Logger
import routes.InterService
import routes.RoutesStorage
import routes.StmService
import app.favorites.FavoriteLine
import app.search.SearchQuery
import studio.tortator.vieneelbondi.data.Bondi
import studio.tortator.vieneelbondi.data.BondisFilter
import studio.tortator.vieneelbondi.data.BondisResponse
import studio.tortator.vieneelbondi.data.LineInfo

class BondisRepository(private val voyEnBondiService: InterService, private val stmService: StmService, private val routesStorage: RoutesStorage, private val firebaseAnalytics: FirebaseAnalytics) {

    /**
     * In-memory cache of the last successful fetch; getCachedBondis hands out this same mutable
     * list.
     */
    private val bondis: MutableList<Bondi> = ArrayList()
    private var usingStmFallback = false
    /**
     * Remote config is read once, on first use, so later config changes do not affect this
     * instance.
     */
    private val voyEnBondiEnabled = lazy { RemoteConfigHelper.INSTANCE.isBackendEnabled() }
    suspend fun getBondis(query: SearchQuery, refresh: Boolean = true): List<Bondi> {
        val fetchedBondis: List<Bondi>
        // A fetch also happens when refresh is false but nothing is cached yet.
        if (refresh || bondis.isEmpty()) {
            val bondiResponse = if (!isVoyEnBondiEnabled() || usingStmFallback) {
                getBondisFromStm()
            } else  {
                getBondisFromVoyEnBondi()
            }
            fetchedBondis = bondiResponse.bondis
            // The cache is cleared only after a fetch succeeds, so a thrown error leaves the
            // previous list in place.
            bondis.clear()
            bondis.addAll(fetchedBondis)
        } else {
            fetchedBondis =bondis
        }
        return if (query.filters.isNotEmpty()) {
            // A bus is kept only if the first filter that applies returns true; if no filter
            // applies it is dropped. For example, with filters [line "104" + destination "Centro",
            // text "Pocitos"], a 104 bus to Pocitos skips the first filter via the null branch,
            // matches the text filter and is kept if the code check passes.
            fetchedBondis.filter { bondi ->
                // The first filter that applies decides; filters that don't apply are skipped
                query.filters.firstNotNullOfOrNull { filter ->
                    val lineFilter = filter.category
                    val destinationFilter = filter.detail
                    val textFilter = filter.text
                    val codeFilter = filter.maxCount
                    val bondiLine = bondi.properties.linea
                    val destination = bondi.properties.destinoDesc
                    val code = bondi.properties.codigoBus


                    when {
                        lineFilter != null && !lineFilter.isBlank() && bondiLine == lineFilter && destinationFilter != null && !destinationFilter.isBlank() && destination.contains(
                            destinationFilter,
                            ignoreCase = true
                        ) -> {
                            if (codeFilter != null && codeFilter != code) false else true
                        }

                        lineFilter != null && !lineFilter.isBlank() && bondiLine == lineFilter && (destinationFilter == null || destinationFilter.isBlank()) -> {
                            if (codeFilter != null && codeFilter != code) false else true
                        }

                        // Also catches a matching line whose destination filter didn't match, so
                        // this filter does not apply and the next one is tried.
                        lineFilter != null && !lineFilter.isBlank() && bondiLine == lineFilter -> {
                            null
                        }

                        textFilter != null && !textFilter.isBlank() && destination.contains(
                            textFilter,
                            ignoreCase = true
                        ) -> {
                            if (codeFilter != null && codeFilter != code) false else true
                        }

                        // A filter that only sets maxCount applies to every bus and keeps just
                        // those whose codigoBus equals it.
                        codeFilter != null -> {
                            codeFilter == code
                        }

                        else -> {
                            null
                        }

                    }
                } ?: false
            }
        } else {
            fetchedBondis
        }
    }

    fun getLineDestinations(): List<FavoriteLine> {
        // Gives one entry per line and destination pair, as judged by FavoriteLine equality, with
        // null for the third field.
        return bondis.map{FavoriteLine(it.properties.linea, it.properties.destinoDesc,null) }.distinct()
    }

    fun getCachedBondis(): List<Bondi> {
        return bondis
    }

    private suspend fun getBondisFromStm() : BondisResponse   {
        return try {
            firebaseAnalytics.logEvent("getBondis_STM", Bundle())
            stmService.getBondis(BondisFilter("-1", "", emptyList()))
        } catch (e: Exception) {
            Logger.error(e, "Failed to get bondis from STM")
            throw e
        }
    }

    private suspend fun getBondisFromVoyEnBondi() : BondisResponse   {
        return try {
            firebaseAnalytics.logEvent("getBondis_VoyEnBondi", Bundle())
            val bondiResponse = voyEnBondiService.getBondis()

            bondiResponse
        } catch (e: Exception) {
            Logger.error(e, "Failed to get bondis from VoyEnBondi")
            // Fall back to the STM service from now on
            usingStmFallback = true
            stmService.getBondis(BondisFilter("-1", "", emptyList()))
        }
    }

    private fun isVoyEnBondiEnabled(): Boolean  = voyEnBondiEnabled.value

    suspend fun getLineInfo(lineId: String): LineInfo? {
        // Reads from route storage and does not use or change the bus cache.
        return routesStorage.downloadJSON(lineId)
    }

}
