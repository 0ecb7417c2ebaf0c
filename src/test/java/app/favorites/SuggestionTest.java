/*
 * Unit tests of the favourites model: FavoriteLine equality, MyFavorites turning favourites into
 * search filters, and the ordering of suggestions.
 */
package app.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.search.FilterEntry;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SuggestionTest {
    @Test
    public void favoriteLineEqualityAndHashIgnoreVariante() {
        FavoriteLine line = new FavoriteLine("181", "Pocitos", 1);
        // Only the variante differs (1 against 2), yet the lines are equal with equal hashes; a
        // different destination does break equality.
        assertEquals(line, new FavoriteLine("181", "Pocitos", 2));
        assertEquals(line.hashCode(), new FavoriteLine("181", "Pocitos", 2).hashCode());
        assertNotEquals(line, new FavoriteLine("181", "Centro", 1));
    }

    @Test
    public void myFavoritesGivesOneFilterPerFavorite() {
        List<FilterEntry> filters = new MyFavorites(Arrays.asList(new FavoriteLine("181", "Pocitos", 1), new FavoriteLine("D10", "Centro", null))).toResult().getFilters();
        assertEquals(2, filters.size());
        // Index 1 shows filters keep the favourites' order, and a null variante still yields a
        // filter.
        assertEquals("D10", filters.get(1).getCategory());
        assertEquals("Centro", filters.get(1).getDetail());
    }

    @Test
    public void suggestionComparatorOrdersByLabel() {
        List<Suggestion> suggestions = Arrays.asList(new BusSuggestion("D10", "Centro"), new FavoriteLine("181", "Pocitos", null));
        suggestions.sort(new SuggestionComparator<Object>());
        // The favourite, labelled "181 Pocitos", sorts ahead of the D10 suggestion.
        assertEquals("181 Pocitos", suggestions.get(0).getLabel());
    }
}
