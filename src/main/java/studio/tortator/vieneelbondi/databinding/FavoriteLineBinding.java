/*
 * Wraps the inflated favourite-line row, a LinearLayout, and looks up its delete button, line text
 * and open button once, so callers reach them as fields. inflate always inflates without
 * attaching, adds the root to the parent itself only when asked, then hands the view to bind.
 */
package studio.tortator.vieneelbondi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import studio.tortator.vieneelbondi.R;

// The view binding of res/layout/fragment_favorite_line.xml as the view-binding compiler writes it (nothing generates
// bindings here), with the views the code uses.
public final class FavoriteLineBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button deleteButton;
    public final TextView lineaTextView;
    public final Button openButton;

    private FavoriteLineBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.deleteButton = rootView.findViewById(R.id.deleteButton);
        this.lineaTextView = rootView.findViewById(R.id.lineaTextView);
        this.openButton = rootView.findViewById(R.id.openButton);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FavoriteLineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_favorite_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FavoriteLineBinding bind(View rootView) {
        // A root that is not a LinearLayout makes this cast throw ClassCastException.
        return new FavoriteLineBinding((LinearLayout) rootView);
    }
}
