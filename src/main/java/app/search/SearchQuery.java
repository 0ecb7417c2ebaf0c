package app.search;

import J4.j;
import J4.y_2;

import com.google.android.gms.internal.ads.YF;

import d5.e_2;
import d5.l_2;
import d5.m_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SearchQuery {
    public static final Companion Companion = new Companion(null);
    public static final int MAX_RESULTS = 8;
    private final List<FilterEntry> filters;
    private final String rawInput;

    public static final class Companion {
        private Companion() {
        }

        public Companion(W4.e_2 marker) {
            this();
        }

        // reads the number of the first "*N*" marker, if any
        private final Integer parseCount(String input) {
            // Only the first marker counts; for example, "a *3* b *5*" gives 3.
            Matcher matcher = Pattern.compile("\\*(\\d+)\\*").matcher(input);
            W4.i.e("matcher(...)", matcher);
            YF match;
            if (!matcher.find(0)) {
                match = null;
            } else {
                match = new YF();
                match.v = matcher;
            }
            String value;
            if (match != null) {
                if ((y_2) match.w == null) {
                    match.w = new y_2(match);
                }
                // Group 1 holds only the digits, without the asterisks.
                value = (String) ((y_2) match.w).get(1);
            } else {
                value = null;
            }
            if (value != null) {
                return l_2.R(value);
            }
            return null;
        }

        public final SearchQuery fromFilter(FilterEntry filter) {
            W4.i.f("filter", filter);
            String text = filter.getText();
            // A null text becomes an empty raw input.
            return new SearchQuery(text == null ? "" : text, d3.b_2.u(filter));
        }

        public final SearchQuery fromSearchInput(SearchInput searchInput, Set<String> knownLines) {
            W4.i.f("searchInput", searchInput);
            W4.i.f("knownLines", knownLines);
            // Free-text parsing applies when there is neither label nor subtitle, or when the
            // query passes the "*" check.
            if ((searchInput.getLabel() == null && searchInput.getSubtitle() == null) || (searchInput.getQuery() != null && e_2.Z(searchInput.getQuery(), "*", true))) {
                String rawQuery = searchInput.getQuery();
                return parse(e_2.t0(rawQuery != null ? rawQuery : "").toString(), knownLines);
            }
            String query = searchInput.getQuery();
            String str = query == null ? "" : query;
            String labelString = searchInput.getLabel();
            String labelSubtitle = searchInput.getSubtitle();
            // Mask 25 drops text and both counts; subtitle becomes detail and label becomes
            // category, and the input's maxCount is not carried over.
            return new SearchQuery(str, d3.b_2.u(new FilterEntry(null, labelSubtitle, labelString, null, null, 25, null)));
        }

        public final SearchQuery parse(String rawInput, Set<String> knownLines) {
            W4.i.f("rawInput", rawInput);
            W4.i.f("knownLines", knownLines);
            Iterable<?> parts = (Iterable<?>) e_2.p0(rawInput, new String[]{","});
            ArrayList<String> segments = new ArrayList<>();
            for (Object part : parts) {
                if (!m_2.U((String) part)) {
                    segments.add((String) part);
                }
            }
            ArrayList<FilterEntry> filters = new ArrayList<>(J4.l_2.K(segments));
            for (String segment : segments) {
                Integer count = parseCount(segment);
                // With no count, the marker is the literal "*null*".
                String marker = "*" + count + "*";
                String text = e_2.t0(m_2.W(segment, marker, "")).toString();
                String firstWord = (String) j.T(0, e_2.p0(text, new String[]{" "}));
                // Falls back to empty so that toUpperCase never sees null.
                if (firstWord == null) {
                    firstWord = "";
                }
                // Upper-casing uses the default locale, so knownLines must hold upper-case names
                // to match.
                String line = firstWord.toUpperCase();
                W4.i.e("toUpperCase(...)", line);
                // a leading known line name is split off from the rest of the text
                boolean known = knownLines.contains(line);
                String rest;
                if (known) {
                    // Cuts by the upper-cased word's length, which assumes upper-casing kept that
                    // length.
                    String tail = text.substring(line.length());
                    W4.i.e("substring(...)", tail);
                    rest = e_2.t0(tail).toString();
                } else {
                    rest = text;
                }
                // Mask 8 nulls minCount, so the parsed count always lands in maxCount; for
                // example, with "M1" known, a text starting "m1 " gets category "M1" and the
                // remainder as detail.
                filters.add(new FilterEntry(text, known ? rest : null, known ? line : null, null, count, 8, null));
            }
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
        W4.i.f("rawInput", rawInput);
        W4.i.f("filters", filters);
        this.rawInput = rawInput;
        this.filters = filters;
    }

    public final List<FilterEntry> getFilters() {
        return this.filters;
    }

    public String toString() {
        return j.W(this.filters, ", ", null, null, null, 62);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchQuery)) {
            return false;
        }
        SearchQuery searchQuery = (SearchQuery) other;
        return W4.i.a(this.rawInput, searchQuery.rawInput) && W4.i.a(this.filters, searchQuery.filters);
    }

    public int hashCode() {
        // Hashes rawInput and filters, the same fields that equals compares.
        return this.filters.hashCode() + (this.rawInput.hashCode() * 31);
    }
}
