/*
 * Binds the contact screen: inflate creates the LinearLayout tree from fragment_contact, and bind
 * looks up the email and home buttons in it once. The fragment then wires their clicks through the
 * fields and returns getRoot() as its view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import studio.tortator.vieneelbondi.R;

// The view binding of res/layout/fragment_contact.xml as the view-binding compiler writes it (nothing generates
// bindings here), with the views the code uses.
public final class FragmentContactBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button emailButton;
    public final Button homeButton;

    private FragmentContactBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.emailButton = rootView.findViewById(R.id.emailButton);
        this.homeButton = rootView.findViewById(R.id.homeButton);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent, if given, only shapes the layout params here. Attaching happens below, so
        // calling with attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentContactBinding bind(View rootView) {
        return new FragmentContactBinding((LinearLayout) rootView);
    }
}
