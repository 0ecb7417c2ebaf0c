package h;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

// Forwards to androidx.appcompat.app.AppCompatDialogFragment (appcompat) under the minified name ErrorDialogFragment
// extends: onStart and onDestroyView hand on to the overrides P0 and z0, whose super calls reach the real ones; the
// getters and setArguments under the names the code calls.
public class A_2 extends AppCompatDialogFragment {
    @Override
    public void onStart() {
        P0();
    }

    @Override
    public void onDestroyView() {
        z0();
    }

    public void P0() {
        super.onStart();
    }

    public void z0() {
        super.onDestroyView();
    }

    public Dialog N1() {
        return getDialog();
    }

    public Fragment I() {
        return getParentFragment();
    }

    // Named only in the message for a parent that is no listener; which getter R8 renamed to D is not known.
    public FragmentActivity D() {
        return getActivity();
    }

    public Bundle r() {
        return getArguments();
    }

    public String V(int resId) {
        return getString(resId);
    }

    public void z1(Bundle args) {
        setArguments(args);
    }
}
