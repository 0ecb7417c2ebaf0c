package routes

import retrofit2.http.GET
import studio.tortator.vieneelbondi.data.BondisResponse

/**
 * The app's own bus backend: every bus, as GeoJSON.
 */
interface InterService {
    @GET("bondis")
    suspend fun getBondis(): BondisResponse
}
