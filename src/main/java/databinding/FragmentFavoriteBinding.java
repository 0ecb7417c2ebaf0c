/*
 * Binds the favourites screen: a search field, a container for its suggestions, two lists and an
 * empty-list text. inflate creates the tree from fragment_favorite and bind looks each view up
 * once by id, so the fragment reaches them through final fields for the life of this binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import studio.tortator.vieneelbondi.R;

// The view binding of res/layout/fragment_favorite.xml as the view-binding compiler writes it (nothing generates
// bindings here), with the views the code uses.
public final class FragmentFavoriteBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button backButton;
    public final RecyclerView favoritesRecyclerView;
    public final RecyclerView linesRecyclerView;
    public final EditText searchFavorite;
    public final FrameLayout searchSuggestionsContainer;
    public final TextView textNoFavorites;

    private FragmentFavoriteBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.backButton);
        this.favoritesRecyclerView = rootView.findViewById(R.id.favoritesRecyclerView);
        this.linesRecyclerView = rootView.findViewById(R.id.linesRecyclerView);
        this.searchFavorite = rootView.findViewById(R.id.searchFavorite);
        this.searchSuggestionsContainer = rootView.findViewById(R.id.searchSuggestionsContainer);
        this.textNoFavorites = rootView.findViewById(R.id.textNoFavorites);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentFavoriteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets parent supply layout params without adding the view
        // yet. addView follows only on request, so a true attachToParent with a null parent fails
        // there.
        View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFavoriteBinding bind(View rootView) {
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new FragmentFavoriteBinding((LinearLayout) rootView);
    }
}
