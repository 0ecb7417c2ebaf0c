/*
 * Immutable value holding one search filter: free text, an optional category and detail, and
 * optional minimum and maximum counts. Every constructor funnels into the five-argument one, and
 * the shorter and mask forms fill absent values with null. toString shows category and detail when
 * either is set and falls back to the text otherwise. equals and hashCode compare all five fields,
 * so two entries that print the same can still differ.
 */
package app.search;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FilterEntry {
    private final String text;
    private final String category;
    private final String detail;
    private final Integer maxCount;
    private final Integer minCount;

    /**
     * Argument order is text, detail, category, while the fields are declared text, category,
     * detail, so positional callers must pass detail before category.
     */
    public FilterEntry(String text, String detail, String category, Integer minCount, Integer maxCount) {
        this.text = text;
        this.category = category;
        this.detail = detail;
        this.minCount = minCount;
        this.maxCount = maxCount;
    }

    public FilterEntry(String text, String detail, String category) {
        this(text, detail, category, null, null);
    }

    public FilterEntry(String text, String detail, String category, Integer minCount) {
        this(text, detail, category, minCount, null);
    }

    // each set bit in mask leaves the matching argument null
    public FilterEntry(String text, String detail, String category, Integer minCount, Integer maxCount, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : text, (mask & 2) != 0 ? null : detail, (mask & 4) != 0 ? null : category, (mask & 8) != 0 ? null : minCount, (mask & 16) != 0 ? null : maxCount);
    }

    public final String getCategory() {
        return this.category;
    }

    public final Integer getMaxCount() {
        return this.maxCount;
    }

    public final Integer getMinCount() {
        return this.minCount;
    }

    public final String getDetail() {
        return this.detail;
    }

    public final String getText() {
        return this.text;
    }

    /**
     * If only one of category and detail is set, the other prints as the word null; for example,
     * category "M1" with no detail gives "M1 null". With neither set, a null text gives an empty
     * string.
     */
    public String toString() {
        String shown;
        if (this.category == null && this.detail == null) {
            String rawText = this.text;
            shown = rawText != null ? rawText : "";
        } else {
            shown = this.category + " " + this.detail;
        }
        return shown;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilterEntry)) {
            return false;
        }
        FilterEntry filterEntry = (FilterEntry) other;
        return Intrinsics.areEqual(this.text, filterEntry.text) && Intrinsics.areEqual(this.detail, filterEntry.detail) && Intrinsics.areEqual(this.category, filterEntry.category) && Intrinsics.areEqual(this.minCount, filterEntry.minCount) && Intrinsics.areEqual(this.maxCount, filterEntry.maxCount);
    }

    /**
     * Chains the five fields by multiplying by 31, with null counting as 0, so an entry with every
     * field null hashes to 0. It covers the same fields as equals, so equal entries always hash
     * alike.
     */
    public int hashCode() {
        String text = this.text;
        int hash = (text == null ? 0 : text.hashCode()) * 31;
        String category = this.category;
        int hash2 = (hash + (category == null ? 0 : category.hashCode())) * 31;
        String detail = this.detail;
        int hash3 = (hash2 + (detail == null ? 0 : detail.hashCode())) * 31;
        Integer minCount = this.minCount;
        int hash4 = (hash3 + (minCount == null ? 0 : minCount.hashCode())) * 31;
        Integer maxCount = this.maxCount;
        return hash4 + (maxCount != null ? maxCount.hashCode() : 0);
    }
}
