/*
 * Binds the home screen: an ad banner, a container for bus details, a progress bar, a hidden list
 * and the included search bar. bind looks each view up once by id under the CoordinatorLayout root
 * and builds a nested SearchBarBinding, so the search controls are reached as
 * searchBar.busLineController and the like.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

import studio.tortator.vieneelbondi.R;

// The view binding of res/layout/fragment_home.xml as the view-binding compiler writes it (nothing generates
// bindings here), with the views the code uses.
public final class FragmentHomeBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final AdView adView;
    public final FrameLayout busInfoContainer;
    public final CoordinatorLayout coordinator;
    public final RecyclerView hiddenRecyclerView;
    public final ProgressBar progressBar;
    public final SearchBarBinding searchBar;

    private FragmentHomeBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.adView = rootView.findViewById(R.id.adView);
        this.busInfoContainer = rootView.findViewById(R.id.bus_info_container);
        // The root itself fills the coordinator field, so coordinator and getRoot() return the
        // same view.
        this.coordinator = rootView;
        this.hiddenRecyclerView = rootView.findViewById(R.id.hiddenRecyclerView);
        this.progressBar = rootView.findViewById(R.id.progressBar);
        // The included layout is found by its include id and bound on its own.
        // SearchBarBinding.bind casts it, so the search bar's root must be a LinearLayout.
        this.searchBar = SearchBarBinding.bind(rootView.findViewById(R.id.searchBar));
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeBinding bind(View rootView) {
        return new FragmentHomeBinding((CoordinatorLayout) rootView);
    }
}
