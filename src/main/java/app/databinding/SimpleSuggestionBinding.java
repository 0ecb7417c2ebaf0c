package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

// The view binding of res/layout/simple_suggestion.xml as the view-binding compiler writes it (nothing generates
// bindings here), with the views the code uses.
public final class SimpleSuggestionBinding implements ViewBinding {
    private final TextView rootView;

    public final TextView busLine;

    private SimpleSuggestionBinding(TextView rootView) {
        this.rootView = rootView;
        this.busLine = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static SimpleSuggestionBinding bind(View rootView) {
        return new SimpleSuggestionBinding((TextView) rootView);
    }
}
