/*
 * Binds the bus detail card: three text views and three image views. inflate creates the
 * LinearLayout tree from bus_info and bind finds each view once by id, so callers fill and wire
 * the card through the fields.
 */
package studio.tortator.vieneelbondi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import studio.tortator.vieneelbondi.R;

// The view binding of res/layout/bus_info.xml as the view-binding compiler writes it (nothing generates
// bindings here), with the views the code uses.
public final class BusInfoBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView codigoBusTextView;
    public final ImageView favoriteImageView;
    public final TextView lineaTextView;
    public final ImageView routeImageView;
    public final TextView sublineaTextView;
    public final ImageView tripsImageView;

    private BusInfoBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.codigoBusTextView = rootView.findViewById(R.id.codigoBusTextView);
        this.favoriteImageView = rootView.findViewById(R.id.favoriteImageView);
        this.lineaTextView = rootView.findViewById(R.id.lineaTextView);
        this.routeImageView = rootView.findViewById(R.id.routeImageView);
        this.sublineaTextView = rootView.findViewById(R.id.sublineaTextView);
        this.tripsImageView = rootView.findViewById(R.id.tripsImageView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BusInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent only lends layout params during inflation. The root is attached by the addView
        // below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.bus_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BusInfoBinding bind(View rootView) {
        // The cast requires a LinearLayout root; a view of another type throws ClassCastException
        // before any lookup.
        return new BusInfoBinding((LinearLayout) rootView);
    }
}
