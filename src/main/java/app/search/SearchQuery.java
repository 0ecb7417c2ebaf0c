/*
 * Turns a search input into a list of FilterEntry values, kept together with the raw text they
 * came from. parse splits comma-separated text and drops blank segments. It then pulls an optional
 * "*N*" count out of each segment and splits off a leading word found in knownLines as the
 * category. fromSearchInput either hands the query to parse or wraps label and subtitle in a
 * single entry, and fromFilter wraps one existing entry. The static methods only forward to the
 * Companion instance.
 */
package app.search;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SearchQuery {
    public static final Companion Companion = new Companion(null);
    public static final int MAX_RESULTS = 8;
    private final List<FilterEntry> filters;
    private final String rawInput;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // reads the number of the first "*N*" marker, if any
        private final Integer parseCount(String input) {
            // Only the first match counts, so "bus *12* *3*" yields 12; the pattern is compiled
            // again on each call.
            Matcher matcher = Pattern.compile("\\*(\\d+)\\*").matcher(input);
            Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
            String value;
            if (!matcher.find(0)) {
                value = null;
            } else {
                value = matcher.group(1);
            }
            if (value != null) {
                // Digits too large for an int give null here rather than an exception.
                return StringsKt.toIntOrNull(value);
            }
            return null;
        }

        public final SearchQuery fromFilter(FilterEntry filter) {
            Intrinsics.checkNotNullParameter(filter, "filter");
            String text = filter.getText();
            return new SearchQuery(text == null ? "" : text, CollectionsKt.listOf(filter));
        }

        public final SearchQuery fromSearchInput(SearchInput searchInput, Set<String> knownLines) {
            Intrinsics.checkNotNullParameter(searchInput, "searchInput");
            Intrinsics.checkNotNullParameter(knownLines, "knownLines");
            // Parsing wins when there is only a query, or when the query holds an asterisk, so a
            // count marker is read even if label and subtitle are set.
            if ((searchInput.getLabel() == null && searchInput.getSubtitle() == null) || (searchInput.getQuery() != null && StringsKt.contains(searchInput.getQuery(), "*", true))) {
                String rawQuery = searchInput.getQuery();
                return parse(StringsKt.trim(rawQuery != null ? rawQuery : "").toString(), knownLines);
            }
            String query = searchInput.getQuery();
            String queryText = query == null ? "" : query;
            String labelString = searchInput.getLabel();
            String labelSubtitle = searchInput.getSubtitle();
            // Mask 25 drops text and both counts; subtitle becomes detail and label becomes
            // category, and the input's maxCount is not carried over.
            return new SearchQuery(queryText, CollectionsKt.listOf(new FilterEntry(null, labelSubtitle, labelString, null, null, 25, null)));
        }

        public final SearchQuery parse(String rawInput, Set<String> knownLines) {
            Intrinsics.checkNotNullParameter(rawInput, "rawInput");
            Intrinsics.checkNotNullParameter(knownLines, "knownLines");
            // Splits on every comma with no limit; blank segments such as the middle one in "a,
            // ,b" are dropped, so an empty input gives an empty filter list.
            List<String> parts = StringsKt.split(rawInput, new String[]{","}, false, 0);
            ArrayList<String> segments = new ArrayList<>();
            for (String part : parts) {
                if (!StringsKt.isBlank(part)) {
                    segments.add(part);
                }
            }
            ArrayList<FilterEntry> filters = new ArrayList<>(segments.size());
            for (String segment : segments) {
                Integer count = parseCount(segment);
                // With no count found, the marker is the literal "*null*". replace removes every
                // copy of the marker, and an overflowing count such as "*99999999999*" stays in
                // the text.
                String marker = "*" + count + "*";
                String text = StringsKt.trim(segment.replace(marker, "")).toString();
                // The first word is whatever precedes the first single space; a text with no space
                // counts as one word in full.
                String firstWord = CollectionsKt.getOrNull(StringsKt.split(text, new String[]{" "}, false, 0), 0);
                if (firstWord == null) {
                    firstWord = "";
                }
                // toUpperCase uses the default locale; an entry in knownLines matches only if it
                // equals this upper-cased word.
                String line = firstWord.toUpperCase();
                Intrinsics.checkNotNullExpressionValue(line, "toUpperCase(...)");
                // a leading known line name is split off from the rest of the text
                boolean known = knownLines.contains(line);
                String rest;
                if (known) {
                    // Cuts the first word off by the length of its upper-cased form, then trims
                    // the space that followed it.
                    String tail = text.substring(line.length());
                    Intrinsics.checkNotNullExpressionValue(tail, "substring(...)");
                    rest = StringsKt.trim(tail).toString();
                } else {
                    rest = text;
                }
                // Mask 8 nulls minCount, so the parsed count always lands in maxCount; for
                // example, with "M1" known, a text starting "m1 " gets category "M1" and the
                // remainder as detail.
                filters.add(new FilterEntry(text, known ? rest : null, known ? line : null, null, count, 8, null));
            }
            // rawInput is kept as given, untrimmed, and takes part in equals and hashCode.
            return new SearchQuery(rawInput, filters);
        }
    }

    public static SearchQuery fromFilter(FilterEntry filter) {
        return Companion.fromFilter(filter);
    }

    public static SearchQuery fromSearchInput(SearchInput searchInput, Set<String> knownLines) {
        return Companion.fromSearchInput(searchInput, knownLines);
    }

    public static SearchQuery parse(String rawInput, Set<String> knownLines) {
        return Companion.parse(rawInput, knownLines);
    }

    public SearchQuery(String rawInput, List<FilterEntry> filters) {
        Intrinsics.checkNotNullParameter(rawInput, "rawInput");
        Intrinsics.checkNotNullParameter(filters, "filters");
        this.rawInput = rawInput;
        this.filters = filters;
    }

    public final List<FilterEntry> getFilters() {
        return this.filters;
    }

    /**
     * Joins each filter's own toString with ", " and no limit, so entries "M1 north" and "bus"
     * give "M1 north, bus"; rawInput is not shown.
     */
    public String toString() {
        return CollectionsKt.joinToString(this.filters, ", ", "", "", -1, "...", null);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchQuery)) {
            return false;
        }
        SearchQuery searchQuery = (SearchQuery) other;
        return Intrinsics.areEqual(this.rawInput, searchQuery.rawInput) && Intrinsics.areEqual(this.filters, searchQuery.filters);
    }

    public int hashCode() {
        return this.filters.hashCode() + (this.rawInput.hashCode() * 31);
    }
}
