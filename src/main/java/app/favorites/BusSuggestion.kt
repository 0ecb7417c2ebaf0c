/*
 * Offers a bus line with its destination as a suggestion, run as a query holding one filter with
 * both.
 */
package app.favorites;

import app.search.FilterEntry;
import app.search.SearchQuery;

data class BusSuggestion(val linea: String, val destino: String) : Suggestion {
    override val label: String
        get() = "$linea $destino"

    override fun toResult(): SearchQuery {
        return SearchQuery.fromFilter(FilterEntry("$linea $destino", destino, linea))
    }
}
