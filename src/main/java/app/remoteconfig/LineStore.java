/*
 * Keeps the user's favorite lines as a set, saved as JSON under savedLines in the private
 * linesPref preferences, and publishes that set through a state flow. The flow is seeded from
 * storage when the object is built. The separate mutable set used by add, remove and contains is
 * loaded lazily on first use. Each add or remove changes that set, pushes it to the flow, then
 * rewrites the stored JSON.
 */
package app.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;

import app.favorites.FavoriteLine;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import com.google.gson.Gson;

import gsontypes.LineTypes;

import java.util.Set;

import logging.Logger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;

public final class LineStore {
    private final Context context;
    private final MutableStateFlow<Set<FavoriteLine>> linesFlow;
    private Set<FavoriteLine> lines;
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public LineStore(Context context) {
        this.context = context;
        this.linesFlow = StateFlowKt.MutableStateFlow(loadLines());
    }

    /**
     * A missing or empty stored value gives the empty set. A parse failure is logged and also
     * gives the empty set, so a corrupt value never throws from here.
     */
    private final Set<FavoriteLine> loadLines() {
        String savedLines;
        Set set = SetsKt.emptySet();
        SharedPreferences preferences = getPreferences();
        String json = (preferences == null || (savedLines = preferences.getString("savedLines", "")) == null) ? "" : savedLines;
        try {
            if (json.length() != 0) {
                set = new Gson().fromJson(json, LineTypes.lineSetType());
            }
            return set;
        } catch (Exception e) {
            Logger.INSTANCE.logException(e);
            return set;
        }
    }

    /**
     * Stores a fresh mutable copy as the working set, so later adds and removes change the copy
     * rather than the set just published to the flow; apply() writes the preferences
     * asynchronously.
     */
    private final void saveLines(Set<FavoriteLine> newLines) {
        this.lines = CollectionsKt.toMutableSet(newLines);
        Gson gson = new Gson();
        String json = gson.toJson(newLines);
        SharedPreferences preferences = getPreferences();
        Intrinsics.checkNotNull(preferences);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("savedLines", json);
        edit.apply();
        this.linesFlow.setValue(newLines);
    }

    /**
     * Adding a line that is already present leaves the set unchanged but still saves and publishes
     * it again; removeLine likewise saves even when the line was absent.
     */
    public final void addLine(FavoriteLine line) {
        if (this.lines == null) {
            this.lines = CollectionsKt.toMutableSet(loadLines());
        }
        Set<FavoriteLine> current = this.lines;
        if (current != null) {
            current.add(line);
            this.linesFlow.setValue(current);
            saveLines(current);
        }
    }

    public final boolean containsLine(FavoriteLine line) {
        if (this.lines == null) {
            this.lines = CollectionsKt.toMutableSet(loadLines());
        }
        Set<FavoriteLine> current = this.lines;
        return current != null && current.contains(line);
    }

    public final StateFlow<Set<FavoriteLine>> getLinesFlow() {
        return FlowKt.asStateFlow(this.linesFlow);
    }

    private final SharedPreferences getPreferences() {
        return this.context.getSharedPreferences("linesPref", Context.MODE_PRIVATE);
    }

    public final void removeLine(FavoriteLine line) {
        if (this.lines == null) {
            this.lines = CollectionsKt.toMutableSet(loadLines());
        }
        Set<FavoriteLine> current = this.lines;
        if (current != null) {
            current.remove(line);
            this.linesFlow.setValue(current);
            saveLines(current);
        }
    }
}
