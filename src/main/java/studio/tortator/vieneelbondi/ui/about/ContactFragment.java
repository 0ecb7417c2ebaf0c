/*
 * Shows the contact screen with two buttons. One navigates to the home destination through the
 * generated directions, and the other opens a prefilled mailto link with a VIEW intent. Both click
 * handlers are wired in onCreateView, which has to run before getBinding can be used.
 */
package studio.tortator.vieneelbondi.ui.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import databinding.FragmentContactBinding;

import kotlin.jvm.internal.Intrinsics;

import navigation.ContactFragmentDirections;

public final class ContactFragment extends Fragment {
    /**
     * Null until onCreateView inflates the layout; getBinding throws through checkNotNull if it is
     * read earlier.
     */
    private FragmentContactBinding binding;

    private FragmentContactBinding getBinding() {
        FragmentContactBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private final void onHomeClick(View v) {
        NavDirections directions = ContactFragmentDirections.actionContactFragmentToHomeFragment();
        Intrinsics.checkNotNullExpressionValue(directions, "actionContactFragmentToHomeFragment(...)");
        NavHostFragment.findNavController(this).navigate(directions);
    }

    /**
     * A VIEW intent with a mailto URI lets a mail app open a draft with the recipient, subject and
     * body taken from the URI and its query.
     */
    private final void onEmailClick(View v) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("mailto:contact@acme-apps.example?subject=Voy en Bondi&body=Hola Acme Apps, \n\n"));
        this.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToParent false because the fragment manager adds the returned root
        // to container itself.
        this.binding = FragmentContactBinding.inflate(inflater, container, false);
        this.getBinding().homeButton.setOnClickListener(view1 -> {
            ContactFragment.this.onHomeClick(view1); });

        this.getBinding().emailButton.setOnClickListener(view1 -> {
            ContactFragment.this.onEmailClick(view1); });
        // Returns the inflated root so the framework can place it in the container.
        return this.getBinding().getRoot();
    }
}
