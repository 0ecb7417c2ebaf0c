package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

// Forwards to androidx.fragment.app.Fragment (fragment) under the minified name RouteMapFragment extends:
// onCreateView, onViewCreated and onDestroyView hand on to the overrides w0, R0 and z0, whose super calls reach the
// real ones; the getters under the names the code calls.
public class o_2 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return w0(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        R0(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        z0();
    }

    public View w0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void R0(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void z0() {
        super.onDestroyView();
    }

    public Bundle t1() {
        return requireArguments();
    }

    public FragmentManager t() {
        return getChildFragmentManager();
    }

    public Context u1() {
        return requireContext();
    }

    public LifecycleOwner Z() {
        return getViewLifecycleOwner();
    }

    public Context u() {
        return getContext();
    }

    public Resources P() {
        return getResources();
    }
}
