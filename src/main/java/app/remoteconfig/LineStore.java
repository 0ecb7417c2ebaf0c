package app.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;

import app.favorites.FavoriteLine;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.flow.ValueFlows;

import collections.CollectionUtils;
import collections.EmptySet;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;

import gsontypes.LineTypes;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Set;

import logging.Logger;

import runtime.ConstructorMarker;
import runtime.NullChecks;

import kotlinx.coroutines.flow.FlowKt;

/**
 * Favorite lines kept as one JSON string under "savedLines" in the "linesPref" preferences. lines
 * is filled lazily on first use, and linesFlow publishes each change.
 */
public final class LineStore {
    private final Context context;
    private final MutableStateFlow<Set<FavoriteLine>> linesFlow;
    private Set<FavoriteLine> lines;
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;

    public static final class Companion {
        private Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    public LineStore(Context context) {
        this.context = context;
        // The constructor reads preferences synchronously to seed the flow.
        this.linesFlow = ValueFlows.create(loadLines());
    }

    private final Set<FavoriteLine> loadLines() {
        String savedLines;
        Set set = EmptySet.INSTANCE;
        SharedPreferences preferences = getPreferences();
        // Missing preferences or a missing key give "", which skips parsing and yields an empty
        // set.
        String json = (preferences == null || (savedLines = preferences.getString("savedLines", "")) == null) ? "" : savedLines;
        try {
            if (json.length() != 0) {
                Object parsed = new Gson().fromJson(json, LineTypes.lineSetType());
                set = (Set) parsed;
            }
            return set;
        } catch (Exception e) {
            Logger.INSTANCE.logException(e);
            return set;
        }
    }

    private final void saveLines(Set<FavoriteLine> newLines) {
        this.lines = CollectionUtils.toMutableSet((Iterable) newLines);
        Gson gson = new Gson();
        String json;
        // A null set takes this branch and never reaches getClass.
        if (newLines == null) {
            StringWriter writer = new StringWriter();
            try {
                gson.toJson(JsonNull.INSTANCE, gson.newJsonWriter(writer));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            json = writer.toString();
        } else {
            // Serialized with the runtime class of the set.
            Class type = newLines.getClass();
            StringWriter writer = new StringWriter();
            try {
                gson.toJson(newLines, type, gson.newJsonWriter(writer));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            json = writer.toString();
        }
        SharedPreferences preferences = getPreferences();
        NullChecks.checkNotNull(preferences);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("savedLines", json);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        edit.apply();
        this.linesFlow.setValue(newLines);
    }

    /**
     * Adding a line already present leaves the set unchanged but still saves and republishes it.
     */
    public final void addLine(FavoriteLine line) {
        if (this.lines == null) {
            this.lines = CollectionUtils.toMutableSet((Iterable) loadLines());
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
            this.lines = CollectionUtils.toMutableSet((Iterable) loadLines());
        }
        Set<FavoriteLine> current = this.lines;
        return current != null && current.contains(line);
    }

    public final StateFlow<Set<FavoriteLine>> getLinesFlow() {
        return FlowKt.asStateFlow(this.linesFlow);
    }

    private final SharedPreferences getPreferences() {
        return this.context.getSharedPreferences("linesPref", 0);
    }

    /**
     * Removing a line that is absent still saves and republishes the set.
     */
    public final void removeLine(FavoriteLine line) {
        if (this.lines == null) {
            this.lines = CollectionUtils.toMutableSet((Iterable) loadLines());
        }
        Set<FavoriteLine> current = this.lines;
        if (current != null) {
            current.remove(line);
            this.linesFlow.setValue(current);
            saveLines(current);
        }
    }
}
