/*
 * Gathers the favourite lines into one suggestion whose query holds each line's single filter, in
 * list order.
 */
package app.favorites;

import app.search.SearchQuery;

data class MyFavorites(val favoriteLines: List<FavoriteLine>) : Suggestion {
    override val label: String
        get() = "Mis favoritos"

    override fun toResult(): SearchQuery {
        return SearchQuery("Mis favoritos", favoriteLines.map { it.toResult().filters.single() })
    }
}
