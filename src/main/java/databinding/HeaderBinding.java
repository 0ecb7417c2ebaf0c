package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import studio.tortator.vieneelbondi.R;

// The view binding of res/layout/header.xml as the view-binding compiler writes it (nothing generates
// bindings here), with the views the code uses.
public final class HeaderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button backButton;
    public final TextView title;

    private HeaderBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.backButton);
        this.title = rootView.findViewById(R.id.title);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HeaderBinding bind(View rootView) {
        return new HeaderBinding((LinearLayout) rootView);
    }
}
