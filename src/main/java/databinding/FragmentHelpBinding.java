/*
 * Binds the help screen's four buttons: inflate creates the tree from fragment_help and bind finds
 * each button once by id. The fragment then attaches a click listener to each through the fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import studio.tortator.vieneelbondi.R;

// The view binding of res/layout/fragment_help.xml as the view-binding compiler writes it (nothing generates
// bindings here), with the views the code uses.
public final class FragmentHelpBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button contactButton;
    public final Button favoriteButton;
    public final Button homeButton;
    public final Button howToUseButton;

    private FragmentHelpBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.contactButton = rootView.findViewById(R.id.contactButton);
        this.favoriteButton = rootView.findViewById(R.id.favoriteButton);
        this.homeButton = rootView.findViewById(R.id.homeButton);
        this.howToUseButton = rootView.findViewById(R.id.howToUseButton);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentHelpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params during inflation. The view is attached by the
        // explicit addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHelpBinding bind(View rootView) {
        // Throws ClassCastException unless the given view is the LinearLayout root of this layout.
        return new FragmentHelpBinding((LinearLayout) rootView);
    }
}
