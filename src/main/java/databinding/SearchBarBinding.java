/*
 * Binds the search bar that fragment_home includes. It has no inflate, so FragmentHomeBinding
 * finds the include and calls bind, which looks up the text field and the three buttons once by id
 * under the bar's LinearLayout.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import studio.tortator.vieneelbondi.R;

// The view binding of res/layout/search_bar.xml as the view-binding compiler writes it (nothing generates
// bindings here), with the views the code uses.
public final class SearchBarBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button aboutButton;
    public final EditText busLineController;
    public final Button clearButton;
    public final Button searchButton;

    private SearchBarBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.aboutButton = rootView.findViewById(R.id.aboutButton);
        this.busLineController = rootView.findViewById(R.id.busLineController);
        this.clearButton = rootView.findViewById(R.id.clearButton);
        this.searchButton = rootView.findViewById(R.id.searchButton);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SearchBarBinding bind(View rootView) {
        // Throws ClassCastException if the view passed is not a LinearLayout, which is why the
        // included layout's root type matters.
        return new SearchBarBinding((LinearLayout) rootView);
    }
}
