/*
 * Maps layout ids and root-view tags to the bindings this module provides. The static block fills
 * layoutIds with activity_main→1 when the class loads, before any lookup. getDataBinder translates
 * a layout id through that table and checks the view's tag before it builds the binding.
 * getLayoutId runs the reverse, from tag to layout id.
 */
package studio.tortator.vieneelbondi;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.ActivityMainBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the generated binding for R.layout.activity_main and defers every other layout to the
 * mappers returned by collectDependencies().
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are local indexes starting at 1. SparseIntArray.get
     * returns 0 for an absent key, which is why lookups test for a value above 0.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Index 1 is activity_main, and its root tag must be exactly "layout/activity_main_0".
            // Any other non-null tag throws rather than building a binding on the wrong view.
            if (localizedLayoutId == 1) {
                if (!"layout/activity_main_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                return new ActivityMainBindingImpl(component, view);
            }
        }
        // A layout id with no entry in layoutIds gets null here, and so does a mapped index other
        // than 1.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here binds several root views, so this returns null in every case. It only
        // throws when a mapped layout's first view has no tag.
        if (views != null && views.length != 0) {
            if (layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
            return null;
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Any other tag, including null, gives 0 because equals on a literal is false for null.
        return "layout/activity_main_0".equals(tag) ? R.layout.activity_main : 0;
    }

    // The binding ids (BR) of this module: only _all, as no layout declares variables.
    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }

    static {
        layoutIds.put(R.layout.activity_main, 1);
    }
}
