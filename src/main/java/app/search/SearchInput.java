/*
 * Immutable value for a search as typed or picked: a query plus an optional subtitle, label and
 * maximum count. toString shows label and subtitle when either is set, else the query. equals and
 * hashCode cover all four fields, including maxCount, which has no getter.
 */
package app.search;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchInput {
    private final String label;
    private final Integer maxCount;
    private final String query;
    private final String subtitle;

    public SearchInput(String query, String subtitle, String label, Integer maxCount) {
        this.query = query;
        this.subtitle = subtitle;
        this.label = label;
        this.maxCount = maxCount;
    }

    /**
     * Query-only form; with label and subtitle null, SearchQuery.fromSearchInput always hands the
     * query to parse.
     */
    public SearchInput(String query) {
        this(query, null, null, null);
    }

    // each set bit in mask leaves the matching argument null
    public SearchInput(String query, String subtitle, String label, Integer maxCount, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : query, (mask & 2) != 0 ? null : subtitle, (mask & 4) != 0 ? null : label, (mask & 8) != 0 ? null : maxCount);
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getQuery() {
        return this.query;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    /**
     * A missing label or subtitle prints as null when the other is set; for example, label "M1"
     * alone gives "M1 null".
     */
    public String toString() {
        String shown;
        if (this.label == null && this.subtitle == null) {
            String rawQuery = this.query;
            shown = rawQuery != null ? rawQuery : "";
        } else {
            shown = this.label + " " + this.subtitle;
        }
        return shown;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchInput)) {
            return false;
        }
        SearchInput searchInput = (SearchInput) other;
        return Intrinsics.areEqual(this.query, searchInput.query) && Intrinsics.areEqual(this.subtitle, searchInput.subtitle) && Intrinsics.areEqual(this.label, searchInput.label) && Intrinsics.areEqual(this.maxCount, searchInput.maxCount);
    }

    /**
     * Same multiply-by-31 chaining over the fields that equals compares, with null counting as 0.
     */
    public int hashCode() {
        String query = this.query;
        int hash = (query == null ? 0 : query.hashCode()) * 31;
        String subtitle = this.subtitle;
        int hash2 = (hash + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        String label = this.label;
        int hash3 = (hash2 + (label == null ? 0 : label.hashCode())) * 31;
        Integer maxCount = this.maxCount;
        return hash3 + (maxCount != null ? maxCount.hashCode() : 0);
    }
}
