/*
 * The help menu screen, with four buttons that lead to the how-to, contact, favorites and home
 * destinations through the NavController. Each of the first three logs a named analytics event
 * before it navigates, and home navigates without logging. The analytics instance comes from
 * AnalyticsProvider through a lazy field, so it is created on the first logging click, not when
 * the fragment is built.
 */
package studio.tortator.vieneelbondi.ui.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import databinding.FragmentHelpBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import navigation.HelpFragmentDirections;

public final class HelpFragment extends Fragment {
    private FragmentHelpBinding binding;

    /**
     * Kotlin lazy runs AnalyticsProvider.invoke on the first getValue and returns the cached
     * instance on every later call.
     */
    private final Lazy analyticsLazy = LazyKt.lazy(AnalyticsProvider.INSTANCE);

    /**
     * Valid only after onCreateView has assigned binding; earlier calls throw through
     * checkNotNull.
     */
    private FragmentHelpBinding getBinding() {
        FragmentHelpBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }
    private FirebaseAnalytics getAnalytics() {
        return (FirebaseAnalytics)analyticsLazy.getValue();
    }

    private final void onHomeClick(View v) {
        NavDirections directions = HelpFragmentDirections.actionHelpFragmentToHomeFragment();
        Intrinsics.checkNotNullExpressionValue(directions, "actionHelpFragmentToHomeFragment(...)");
        NavHostFragment.findNavController(this).navigate(directions);
    }

    private final void onHowToUseClick(View view) {
        // The event carries an empty Bundle (initial capacity 0), so it records only the click
        // itself. Logging happens before navigate so the event is sent even though the screen is
        // about to change.
        this.getAnalytics().logEvent("how_to_clicked", new Bundle(0));
        NavDirections directions = HelpFragmentDirections.actionHelpFragmentToHowToUseFragment();
        Intrinsics.checkNotNullExpressionValue(directions, "actionHelpFragmentToHowToUseFragment(...)");
        NavHostFragment.findNavController(this).navigate(directions);
    }

    private final void onContactClick(View view) {
        // Same pattern as the how-to button, with its own event name and destination.
        this.getAnalytics().logEvent("contact_clicked", new Bundle(0));
        NavDirections directions = HelpFragmentDirections.actionHelpFragmentToContactFragment();
        Intrinsics.checkNotNullExpressionValue(directions, "actionHelpFragmentToContactFragment(...)");
        NavHostFragment.findNavController(this).navigate(directions);
    }

    private final void onFavoriteClick(View view) {
        // Same pattern again, leading to the favorites destination.
        this.getAnalytics().logEvent("favorite_clicked", new Bundle(0));
        NavDirections directions = HelpFragmentDirections.actionHelpFragmentToFavoriteFragment();
        Intrinsics.checkNotNullExpressionValue(directions, "actionHelpFragmentToFavoriteFragment(...)");
        NavHostFragment.findNavController(this).navigate(directions);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching, since the fragment framework adds the returned root to
        // container.
        this.binding = FragmentHelpBinding.inflate(inflater, container, false);
        this.getBinding().howToUseButton.setOnClickListener(view1 ->  {
            HelpFragment.this.onHowToUseClick(view1); });

        this.getBinding().contactButton.setOnClickListener(view1 -> {
            HelpFragment.this.onContactClick(view1); });

        // Home is the only button that skips analytics, so opening the help screen without
        // choosing an option leaves no event.
        this.getBinding().homeButton.setOnClickListener(view1 -> {
            HelpFragment.this.onHomeClick(view1); });

        this.getBinding().favoriteButton.setOnClickListener(view1 -> {
            HelpFragment.this.onFavoriteClick(view1); });
        return this.getBinding().getRoot();
    }
}
