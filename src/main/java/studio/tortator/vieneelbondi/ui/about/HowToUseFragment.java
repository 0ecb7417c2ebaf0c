package studio.tortator.vieneelbondi.ui.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import databinding.FragmentHowToUseBinding;

import kotlin.jvm.internal.Intrinsics;

import navigation.HowToUseFragmentDirections;

/**
 * Shows the how-to-use screen, whose only action is a home button that navigates to the home
 * destination through the generated directions.
 */
public final class HowToUseFragment extends Fragment {
    /**
     * Assigned in onCreateView; getBinding throws through checkNotNull if it is read before then.
     */
    private FragmentHowToUseBinding binding;

    private FragmentHowToUseBinding getBinding() {
        FragmentHowToUseBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private final void onHomeClick(View v) {
        NavDirections directions = HowToUseFragmentDirections.actionHowToUseFragmentToHomeFragment();
        Intrinsics.checkNotNullExpressionValue(directions, "actionHowToUseFragmentToHomeFragment(...)");
        // findNavController looks up the NavController that hosts this fragment and runs the
        // action to the home destination.
        NavHostFragment.findNavController(this).navigate(directions);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned view to
        // container.
        this.binding = FragmentHowToUseBinding.inflate(inflater, container, false);
        this.getBinding().homeButton.setOnClickListener(view1 -> {
            HowToUseFragment.this.onHomeClick(view1); });
        return this.getBinding().getRoot();
    }
}
