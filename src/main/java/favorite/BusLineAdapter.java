/*
 * A RecyclerView adapter shows favorite bus lines as single text rows and passes a tapped row's
 * item to the callback given at construction. It keeps two lists: allItems holds everything last
 * passed to setSuggestions, and filteredItems holds what is shown. setSuggestions refills allItems
 * and then calls filter, which rebuilds filteredItems and redraws. Each bound row gets a click
 * listener built from its holder and this adapter. handleClick maps the holder's current position
 * back into filteredItems.
 */
package favorite;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import studio.tortator.vieneelbondi.R;
import databinding.BusLineBinding;
import app.favorites.FavoriteLine;
import app.favorites.Suggestion;
import ui.BusLineClickListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class BusLineAdapter extends RecyclerView.Adapter {

    private final Function1<FavoriteLine, Unit> clickListener;

    /**
     * Rows are drawn from this list. getItemCount, binding and click handling all index into it,
     * not into allItems.
     */
    private final List<FavoriteLine> filteredItems = new ArrayList<>();

    /**
     * The source that filter reads from. Only setSuggestions changes it.
     */
    private final List<FavoriteLine> allItems = new ArrayList<>();

    public BusLineAdapter(Function1<FavoriteLine, Unit> onClick) {
        this.clickListener = onClick;
    }

    /**
     * Public static entry that just delegates to handleClick.
     */
    public static void onItemClick(BusLineViewHolder holder, BusLineAdapter adapter, View view) {
        handleClick(holder, adapter, view);
    }

    private static final void handleClick(BusLineViewHolder holder, BusLineAdapter adapter, View view) {
        // The position is read at click time rather than captured at bind, so it matches
        // filteredItems as it is now.
        int position = holder.getBindingAdapterPosition();
        // A holder with no position drops the click instead of indexing the list.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.clickListener.invoke(adapter.filteredItems.get(position));
    }

    public final void setSuggestions(List<FavoriteLine> suggestions) {
        // allItems is replaced and shown whole until the next filter call.
        this.allItems.clear();
        this.allItems.addAll(suggestions);
        // An empty filter copies every item into filteredItems and triggers the redraw.
        filter("");
    }

    public final void filter(String filter) {
        this.filteredItems.clear();
        // An empty filter shows every item; otherwise only items whose label contains filter,
        // ignoring case.
        if (filter.length() > 0) {
            // Example: with labels "152", "15" and "60", the filter "15" keeps the first two, in
            // that order.
            ArrayList matches = new ArrayList();
            for (FavoriteLine it : this.allItems) {
                if (StringsKt.contains(it.getLabel(), filter, true)) {
                    matches.add(it);
                }
            }
            // toMutableSet drops items that are equal to one another and keeps first-seen order.
            // The empty-filter branch copies allItems as it is, duplicates included.
            this.filteredItems.addAll(CollectionsKt.toMutableSet(matches));
        } else {
            this.filteredItems.addAll(this.allItems);
        }
        // The whole list is redrawn, since no per-item change events are computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.filteredItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BusLineViewHolder) holder, position);
    }

    public void bindViewHolder(BusLineViewHolder holder, int position) {
        FavoriteLine item = this.filteredItems.get(position);
        holder.bind(item);
        // A fresh listener is attached on every bind. It holds the holder so the position can be
        // looked up later.
        holder.itemView.setOnClickListener(new BusLineClickListener(holder, this));
    }

    @Override
    public BusLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row view itself.
        BusLineBinding busLineBinding = BusLineBinding.bind(inflater.inflate(R.layout.bus_line, parent, false));
        return new BusLineViewHolder(busLineBinding);
    }

    public static final class BusLineViewHolder extends RecyclerView.ViewHolder {

        private final TextView lineView;

        public BusLineViewHolder(BusLineBinding busBinding) {
            super(busBinding.getRoot());
            this.lineView = busBinding.busLine;
        }

        /**
         * FavoriteLine items are passed here, so any FavoriteLine is usable as a Suggestion. Only
         * the label is shown.
         */
        public final void bind(Suggestion item) {
            this.lineView.setText(item.getLabel());
        }
    }
}
