package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import studio.tortator.vieneelbondi.R;

// The binding of the data-binding layout activity_main.xml as the data-binding compiler writes it (nothing generates
// bindings here), with the members the code calls; ActivityMainBindingImpl is the implementation the mapper makes.
public abstract class ActivityMainBinding extends ViewDataBinding {
    public final FragmentContainerView navHostFragment;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FragmentContainerView navHostFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navHostFragment = navHostFragment;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
