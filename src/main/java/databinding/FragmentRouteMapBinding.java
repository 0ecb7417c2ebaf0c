/*
 * Binds the route map screen: an ad banner and an included header. bind finds the banner by id and
 * wraps the header include in its own HeaderBinding, so its back button and title are reached as
 * header.backButton and header.title.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

import studio.tortator.vieneelbondi.R;

// The view binding of res/layout/fragment_route_map.xml as the view-binding compiler writes it (nothing generates
// bindings here), with the views the code uses.
public final class FragmentRouteMapBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AdView adViewRoute;
    public final HeaderBinding header;

    private FragmentRouteMapBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.adViewRoute = rootView.findViewById(R.id.adViewRoute);
        // HeaderBinding.bind casts the found view to LinearLayout, so the include with id header
        // must keep that root type.
        this.header = HeaderBinding.bind(rootView.findViewById(R.id.header));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentRouteMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_route_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRouteMapBinding bind(View rootView) {
        return new FragmentRouteMapBinding((LinearLayout) rootView);
    }
}
