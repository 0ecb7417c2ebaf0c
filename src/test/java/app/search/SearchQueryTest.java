/*
 * Tests SearchQuery parsing against a known-line set that holds only 181.
 */
package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class SearchQueryTest {
    private static final Set<String> LINES = Collections.singleton("181");

    @Test
    public void parseSplitsKnownLineOffAndKeepsOtherText() {
        // 181 is in LINES, so it becomes the category and the rest of the text the detail.
        FilterEntry known = SearchQuery.parse("181 Pocitos", LINES).getFilters().get(0);
        assertEquals("181", known.getCategory());
        assertEquals("Pocitos", known.getDetail());
        // 999 is not a known line, so neither category nor detail is set and the whole text stays
        // as the filter's text.
        FilterEntry unknown = SearchQuery.parse("999 Pocitos", LINES).getFilters().get(0);
        assertNull(unknown.getCategory());
        assertNull(unknown.getDetail());
        assertEquals("999 Pocitos", unknown.getText());
    }

    @Test
    public void parseGivesOneFilterPerTermAndReadsBusNumber() {
        // Terms are split on commas. The blank middle term gives no filter, and the number between
        // asterisks comes back as 123 from getMaxCount.
        List<FilterEntry> filters = SearchQuery.parse("181 Pocitos, ,*123*", LINES).getFilters();
        assertEquals(2, filters.size());
        assertEquals(Integer.valueOf(123), filters.get(1).getMaxCount());
    }

    @Test
    public void fromSearchInputParsesFreeTextAndKeepsLabelAndSubtitleOtherwise() {
        assertEquals("181", SearchQuery.fromSearchInput(new SearchInput("181 Pocitos"), LINES).getFilters().get(0).getCategory());
        // The given D10 and Pocitos become category and detail without parsing, even though D10 is
        // not in LINES.
        FilterEntry kept = SearchQuery.fromSearchInput(new SearchInput("D10 Pocitos", "Pocitos", "D10", null), LINES).getFilters().get(0);
        assertEquals("D10", kept.getCategory());
        assertEquals("Pocitos", kept.getDetail());
    }
}
