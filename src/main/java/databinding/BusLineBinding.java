package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

// The view binding of res/layout/bus_line.xml as the view-binding compiler writes it (nothing generates
// bindings here), with the views the code uses.
public final class BusLineBinding implements ViewBinding {
    private final TextView rootView;

    public final TextView busLine;

    private BusLineBinding(TextView rootView) {
        this.rootView = rootView;
        this.busLine = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static BusLineBinding bind(View rootView) {
        return new BusLineBinding((TextView) rootView);
    }
}
