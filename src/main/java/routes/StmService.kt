package routes

import retrofit2.http.Body
import retrofit2.http.POST
import studio.tortator.vieneelbondi.data.BondisFilter
import studio.tortator.vieneelbondi.data.BondisResponse

/**
 * The City of Montevideo's STM online bus positions: the buses matching the filter, as GeoJSON.
 */
interface StmService {
    @POST("buses/rest/stm-online")
    suspend fun getBondis(@Body filter: BondisFilter): BondisResponse
}
