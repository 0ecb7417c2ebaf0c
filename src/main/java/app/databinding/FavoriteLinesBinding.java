package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

// The view binding of res/layout/favorite_lines.xml as the view-binding compiler writes it (nothing generates
// bindings here), with the views the code uses.
public final class FavoriteLinesBinding implements ViewBinding {
    private final TextView rootView;

    private FavoriteLinesBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static FavoriteLinesBinding bind(View rootView) {
        return new FavoriteLinesBinding((TextView) rootView);
    }
}
