/*
 * Contract for suggestion rows: a shown label and the search query they produce.
 */
package app.favorites;

import app.search.SearchQuery;

interface Suggestion {
    val label: String
    fun toResult(): SearchQuery
}
