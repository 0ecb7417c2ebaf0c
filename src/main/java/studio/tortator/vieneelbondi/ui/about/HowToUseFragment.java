package studio.tortator.vieneelbondi.ui.about;

import W4.i;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDirections;

import databinding.FragmentHowToUseBinding;

import navigation.HowToUseFragmentDirections;

import x5.l_2;

public final class HowToUseFragment extends Fragment {
    private FragmentHowToUseBinding binding;

    /**
     * Reads the binding assigned in onCreateView; call only after the view has been created.
     */
    private FragmentHowToUseBinding getBinding() {
        FragmentHowToUseBinding binding = this.binding;
        i.c(binding);
        return binding;
    }

    private final void onHomeClick(View v) {
        NavDirections directions = HowToUseFragmentDirections.actionHowToUseFragmentToHomeFragment();
        i.e("actionHowToUseFragmentToHomeFragment(...)", directions);
        l_2.i(this).navigate(directions);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        i.f("inflater", inflater);
        this.binding = FragmentHowToUseBinding.inflate(inflater, container, false);
        // The home button is the only way this screen navigates elsewhere.
        this.getBinding().homeButton.setOnClickListener(view1 -> {
            HowToUseFragment.this.onHomeClick(view1); });
        return this.getBinding().getRoot();
    }
}
