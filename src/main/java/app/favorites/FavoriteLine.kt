/*
 * Wraps a saved favourite line as a serializable suggestion; unlike the bus suggestion, it passes
 * its variant into the search filter.
 */
package app.favorites;

import app.search.FilterEntry;
import app.search.SearchQuery;

import java.io.Serializable;

data class FavoriteLine(val linea: String, val destino: String, val variante: Int?) : Suggestion, Serializable {
    val line: String get() = linea
    val destination: String get() = destino

    override val label: String
        get() = "$linea $destino"

    override fun toResult(): SearchQuery {
        return SearchQuery.fromFilter(FilterEntry("$linea $destino", destino, linea, variante))
    }

    // Identity is line and destination only; the variant is ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavoriteLine) return false
        return linea == other.linea && destino == other.destino
    }

    override fun hashCode(): Int {
        // Hashes only the two fields that equals compares, so favourites differing only in variant
        // get the same hash and count as equal keys.
        return destino.hashCode() + linea.hashCode() * 31
    }
}
