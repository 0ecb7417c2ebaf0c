/*
 * Feeds a RecyclerView with suggestion rows and hands the tapped row's search query to onClick. An
 * optional favourites group, bus suggestions and label-sorted general suggestions are merged into
 * visibleItems, which every position lookup reads. Each setter rebuilds that merged list in a
 * fixed order and redraws all rows, while filter narrows it to rows matching typed text.
 * getItemViewType and onCreateViewHolder share numeric codes that pick one of three row layouts.
 */
package app.favorites;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import studio.tortator.vieneelbondi.R;
import app.databinding.FavoriteLineBinding;
import app.databinding.FavoriteLinesBinding;
import app.databinding.SimpleSuggestionBinding;
import app.search.SearchQuery;

class SuggestionAdapter(private val onClick: (SearchQuery) -> Unit) : RecyclerView.Adapter<SuggestionAdapter.BaseViewHolder>() {
    private val busSuggestions: MutableList<Suggestion> = mutableListOf()
    private val suggestions: MutableList<Suggestion> = mutableListOf()
    /**
     * The only list that positions refer to; each change to it is followed by a full
     * notifyDataSetChanged.
     */
    private val visibleItems: MutableList<Suggestion> = mutableListOf()

    private var favorites: MyFavorites? = null

    /**
     * Builds the unfiltered order: the favourites group if set, then bus suggestions, then general
     * ones. Setters call this, so they discard any active filter.
     */
    private fun updateVisibleItems() {
        visibleItems.clear()
        favorites?.let { visibleItems.add(it) }
        visibleItems.addAll(busSuggestions)
        visibleItems.addAll(suggestions)
    }

    // Prefix matches on suggestions; substring matches are added when fewer than four are found.
    @SuppressLint("NotifyDataSetChanged")
    fun filter(filter: String) {
        visibleItems.clear()

        if (filter.isNotEmpty()) {
            // Bus suggestions match the text anywhere in the label, ignoring case; the favourites
            // group never appears in filtered results.
            val busMatches = busSuggestions.filter { s -> s.label.contains(filter, ignoreCase = true) }.toMutableSet()
            val suggestionMatches = suggestions.filter { it.label.startsWith(filter, ignoreCase = true) }.toMutableSet()
            // For example, with text "san" and suggestions "Plaza San Martín" and "San Juan", the
            // prefix pass finds only San Juan; since that is under four, the substring pass adds
            // Plaza San Martín, and the set keeps San Juan once and ahead of it.
            if (suggestionMatches.size < 4) {
                suggestionMatches.addAll(suggestions.filter { it.label.contains(filter, ignoreCase = true) })
            }
            // Bus matches come first; an item already in busMatches keeps its earlier place.
            busMatches.addAll(suggestionMatches)
            // Sets built by toMutableSet keep insertion order, so prefix matches stay ahead of
            // substring-only ones.
            visibleItems.addAll(busMatches)
        } else {
            visibleItems.addAll(busSuggestions)
            updateVisibleItems()
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setFavorites(favorites: MyFavorites?) {
        // Replaces any earlier favorites entry (null drops it); it is always shown as the first row.
        this.favorites = favorites
        updateVisibleItems()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setBusSuggestions(suggestions: Set<BusSuggestion>) {
        busSuggestions.clear()
        // Set order is kept as given.
        busSuggestions.addAll(suggestions)
        updateVisibleItems()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSuggestions(suggestions: Set<Suggestion>) {
        this.suggestions.clear()
        // Sorting by label fixes the display order whatever the incoming set's iteration order.
        this.suggestions.addAll(suggestions.sortedWith(SuggestionComparator<Suggestion>()))
        updateVisibleItems()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return visibleItems.size
    }

    /**
     * Codes must agree with onCreateViewHolder; any other Suggestion type gets -1, which
     * onCreateViewHolder rejects by throwing.
     */
    override fun getItemViewType(position: Int): Int {
        return when (visibleItems[position]) {
            is FavoriteLine -> 0
            is BusSuggestion -> 1
            is MyFavorites -> 2
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(visibleItems[position])
        // The position is read again at tap time because the list may be rebuilt after this row
        // was bound.
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            // NO_POSITION is returned once the holder no longer has a position.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            onClick(visibleItems[position].toResult())
        }
    }

    companion object {}

    abstract class BaseViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(item: Suggestion)
    }

    class FavoriteViewHolder(busBinding: FavoriteLineBinding) : BaseViewHolder(busBinding) {
        private val label = busBinding.busLine
        override fun bind(item: Suggestion) {
            label.text = item.label
        }
    }

    class SuggestionViewHolder(busBinding: SimpleSuggestionBinding) : BaseViewHolder(busBinding) {
        private val label = busBinding.busLine
        override fun bind(item: Suggestion) {
            label.text = item.label
        }
    }

    /**
     * Binds nothing, so this row shows only what the favorite_lines layout itself contains.
     */
    class FavoritesViewHolder(busBinding: FavoriteLinesBinding) : BaseViewHolder(busBinding) {
        override fun bind(item: Suggestion) {
        }
    }

    /**
     * Rows are inflated with attachToRoot false because RecyclerView attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            0 -> {
                FavoriteViewHolder(
                    FavoriteLineBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(
                                R.layout.favorite_line,
                                parent,
                                false
                            )
                    )
                )
            }

            1 -> {
                SuggestionViewHolder(
                    SimpleSuggestionBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(
                                R.layout.simple_suggestion,
                                parent,
                                false
                            )
                    )
                )
            }

            2 -> {
                FavoritesViewHolder(
                    FavoriteLinesBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(
                                R.layout.favorite_lines,
                                parent,
                                false
                            )
                    )
                )
            }

            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }
}
