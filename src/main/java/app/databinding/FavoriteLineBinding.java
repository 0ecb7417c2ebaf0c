package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

// The view binding of res/layout/favorite_line.xml as the view-binding compiler writes it (nothing generates
// bindings here), with the views the code uses.
public final class FavoriteLineBinding implements ViewBinding {
    private final TextView rootView;

    public final TextView busLine;

    private FavoriteLineBinding(TextView rootView) {
        this.rootView = rootView;
        this.busLine = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static FavoriteLineBinding bind(View rootView) {
        return new FavoriteLineBinding((TextView) rootView);
    }
}
