/*
 * Orders suggestions alphabetically by label using case-sensitive string comparison.
 */
package app.favorites;

import java.util.Comparator;

class SuggestionComparator<T> : Comparator<Suggestion> {
    override fun compare(a: Suggestion, b: Suggestion): Int = compareValues(a.label, b.label)
}
