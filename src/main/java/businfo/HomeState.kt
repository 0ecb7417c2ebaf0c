package businfo

import app.search.SearchQuery
import studio.tortator.vieneelbondi.data.Bondi

/**
 * What the home screen draws: the buses shown, how many the search found before trimming to the page
 * size, and the search they answer.
 */
data class HomeState(
    val bondis: List<Bondi> = emptyList(),
    val total: Int = 0,
    val search: SearchQuery = SearchQuery("", emptyList()),
    val loading: Boolean = false
) {
    fun totalCount(): Int = total

    fun shownCount(): Int = bondis.size
}
