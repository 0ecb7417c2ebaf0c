/*
 * Gives typed access to the error dialog's title, message and two buttons. inflate builds the tree
 * and hands it to bind, which casts the root and looks each child up once by id, so callers set
 * texts and listeners through the fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import studio.tortator.vieneelbondi.R;

// The view binding of res/layout/dialog_error.xml as the view-binding compiler writes it (nothing generates
// bindings here), with the views the code uses.
public final class DialogErrorBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final Button dismissButton;
    public final TextView messageText;
    public final Button retryButton;
    public final TextView titleText;

    private DialogErrorBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        this.dismissButton = rootView.findViewById(R.id.dismissButton);
        this.messageText = rootView.findViewById(R.id.messageText);
        this.retryButton = rootView.findViewById(R.id.retryButton);
        this.titleText = rootView.findViewById(R.id.titleText);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets parent supply the layout params. The root is
        // added by hand afterwards, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogErrorBinding bind(View rootView) {
        return new DialogErrorBinding((RelativeLayout) rootView);
    }
}
