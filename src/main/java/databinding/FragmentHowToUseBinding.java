/*
 * Binds the how-to-use screen, whose only wired view is its home button: inflate creates the tree
 * from fragment_how_to_use and bind finds the button once by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import studio.tortator.vieneelbondi.R;

// The view binding of res/layout/fragment_how_to_use.xml as the view-binding compiler writes it (nothing generates
// bindings here), with the views the code uses.
public final class FragmentHowToUseBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button homeButton;

    private FragmentHowToUseBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.homeButton = rootView.findViewById(R.id.homeButton);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentHowToUseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false during inflation, so parent only sets layout params. The manual addView
        // below then requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_how_to_use, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHowToUseBinding bind(View rootView) {
        return new FragmentHowToUseBinding((LinearLayout) rootView);
    }
}
