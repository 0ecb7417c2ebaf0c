/*
 * A RecyclerView adapter lists favorite lines as two-line rows with an icon. Tapping the icon
 * passes the row's item to the callback given at construction. Title and subtitle come from the
 * category and detail of the first filter in the item's result. setSuggestions replaces the whole
 * list and redraws. Row IDs are taken from each item's hashCode.
 */
package favorite;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import studio.tortator.vieneelbondi.R;
import app.favorites.FavoriteLine;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OptionsAdapter extends RecyclerView.Adapter {

    private final Function1<FavoriteLine, Unit> clickListener;

    private final List<FavoriteLine> items = new ArrayList<>();

    public OptionsAdapter(Function1<FavoriteLine, Unit> showOptions) {
        this.clickListener = showOptions;
        // This is set in the constructor, before any observer registers. RecyclerView rejects
        // changing this once observers are attached.
        setHasStableIds(true);
    }

    private static final void handleClick(OptionsAdapter adapter, int position, View view) {
        // position is the index captured when the row was bound.
        adapter.clickListener.invoke(adapter.items.get(position));
    }

    public final void setSuggestions(List<FavoriteLine> suggestions) {
        this.items.clear();
        this.items.addAll(suggestions);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // The int hash is widened to long. Equal items therefore get the same ID.
        return this.items.get(position).hashCode();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((OptionViewHolder) holder, position);
    }

    public void bindViewHolder(OptionViewHolder holder, int position) {
        FavoriteLine item = this.items.get(position);
        // get(0) needs at least one filter in the result; an empty list throws
        // IndexOutOfBoundsException. toResult is called once per text field.
        holder.getTitleView().setText(item.toResult().getFilters().get(0).getCategory());
        holder.getSubtitleView().setText(item.toResult().getFilters().get(0).getDetail());
        // The icon is made visible on every bind, whatever state a recycled view was left in.
        holder.getIconView().setVisibility(View.VISIBLE);
        // The lambda captures the bind-time position. Because setSuggestions redraws every row,
        // rebinding refreshes it.
        holder.getIconView().setOnClickListener(view -> handleClick(this, position, view));
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.bus_icon, parent, false);
        return new OptionViewHolder(view);
    }

    public static final class OptionViewHolder extends RecyclerView.ViewHolder {

        private final View rootView;

        private final TextView titleView;

        private final TextView subtitleView;

        private final ImageView iconView;

        public OptionViewHolder(View view) {
            super(view);
            this.rootView = view;
            // Each findViewById returns null if the inflated layout lacks that id.
            this.titleView = view.findViewById(R.id.title);
            this.subtitleView = view.findViewById(R.id.subtitle);
            this.iconView = view.findViewById(R.id.search_icon);
        }

        public final ImageView getIconView() {
            return this.iconView;
        }

        public final TextView getSubtitleView() {
            return this.subtitleView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }
    }
}
