/*
 * A dialog that shows an error title and message chosen from an ErrorType argument and reports
 * retry or dismiss clicks to its parent fragment. Companion.newInstance stores the ErrorType in
 * the arguments under "error_type", and onCreateView reads it back to pick the strings. The
 * listener is looked up lazily from getParentFragment on the first click, so the dialog must be
 * shown from a fragment that implements ErrorDialogListener. The binding exists only between
 * onCreateView and onDestroyView.
 */
package studio.tortator.vieneelbondi.ui.home;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatDialogFragment;

import businfo.ErrorType;

import databinding.DialogErrorBinding;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import studio.tortator.vieneelbondi.R;

public final class ErrorDialogFragment extends AppCompatDialogFragment {
    private DialogErrorBinding binding;
    /**
     * Resolved on the first getValue and cached afterwards, so each click after the first reuses
     * the same parent reference.
     */
    private final Lazy errorListenerLazy;
    public static final int DEFAULT_PADDING = 8;
    /**
     * Holds newInstance, the factory that sets the arguments onCreateView reads.
     */
    public static final Companion companion = new Companion(null);

    public ErrorDialogFragment() {
        super();
        // The listener is resolved from the parent on first use
        final class ErrorListenerProvider extends Lambda implements Function0 {
            ErrorListenerProvider() {
                super(0);
            }

            @Override
            public final ErrorDialogFragment.ErrorDialogListener invoke() {
                // Only the parent fragment is checked. If it is missing or does not implement the
                // listener, invoke throws ClassCastException, and the lazy value stays unset, so
                // the next access tries again.
                Object parent = ErrorDialogFragment.this.getParentFragment();
                if (!(parent instanceof ErrorDialogFragment.ErrorDialogListener)) {
                    parent = null;
                }
                ErrorDialogFragment.ErrorDialogListener listener = (ErrorDialogFragment.ErrorDialogListener)parent;
                if (listener == null) {
                    throw new ClassCastException(ErrorDialogFragment.this.getActivity() + " must implement ErrorDialogListener");
                }
                return listener;
            }
        }
        errorListenerLazy = LazyKt.lazy(new ErrorListenerProvider());
    }

    private final void onRetryClick(View v) {
        // Forwards the click only; the dialog does not dismiss itself here, so the listener
        // decides whether it closes.
        ErrorDialogFragment.ErrorDialogListener it = this.getErrorListener();
        if (it != null) {
            it.onRetry();
        }
    }

    private final void onDismissClick(View v) {
        ErrorDialogFragment.ErrorDialogListener it = this.getErrorListener();
        if (it != null) {
            it.onDismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The Dialog and its Window exist by onStart. The transparent background replaces the
        // default dialog window background, so only the inflated layout is drawn.
        Dialog dialog = this.getDialog();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = DialogErrorBinding.inflate(inflater, container, false);
        RelativeLayout view = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        this.getBinding().retryButton.setOnClickListener(v -> this.onRetryClick(v));
        this.getBinding().dismissButton.setOnClickListener(v -> this.onDismissClick(v));
        Bundle arguments = this.getArguments();
        // Missing arguments, a missing key or a value of another type all give null and fall
        // through to the generic texts.
        Serializable serializable = arguments != null ? arguments.getSerializable("error_type") : null;
        ErrorType errorType = serializable instanceof ErrorType ? (ErrorType) serializable : null;
        if (errorType == null) {
            this.getBinding().titleText.setText(this.getString(R.string.error_title));
            this.getBinding().messageText.setText(this.getString(R.string.error_message));
        } else {
            // NETWORK_ERROR gets its own strings. SERVER_ERROR and every other constant share the
            // generic error_title and error_message pair.
            switch (errorType) {
                case NETWORK_ERROR -> {
                    this.getBinding().titleText.setText(this.getString(R.string.network_error_title));
                    this.getBinding().messageText.setText(this.getString(R.string.network_error_message));
                }
                case SERVER_ERROR -> {
                    this.getBinding().titleText.setText(this.getString(R.string.error_title));
                    this.getBinding().messageText.setText(this.getString(R.string.error_message));
                }
                default -> {
                    this.getBinding().titleText.setText(this.getString(R.string.error_title));
                    this.getBinding().messageText.setText(this.getString(R.string.error_message));
                }
            }
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the view hierarchy be released while the fragment instance
        // is kept; getBinding throws after this.
        this.binding = null;
    }

    /**
     * Valid only between onCreateView and onDestroyView, which clears the field.
     */
    private final DialogErrorBinding getBinding() {
        DialogErrorBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    /**
     * The first call triggers the parent lookup in ErrorListenerProvider.
     */
    private final ErrorDialogFragment.ErrorDialogListener getErrorListener() {
        return (ErrorDialogFragment.ErrorDialogListener)errorListenerLazy.getValue();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * checkNotNullParameter throws for a null errorType, so every fragment built here carries
         * a type. Passing it through setArguments keeps it when the fragment is recreated.
         */
        public final ErrorDialogFragment newInstance(ErrorType errorType) {
            Intrinsics.checkNotNullParameter(errorType, "errorType");
            Bundle args = new Bundle();
            args.putSerializable("error_type", errorType);
            ErrorDialogFragment fragment = new ErrorDialogFragment();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Takes an ignored marker argument so the static companion field can be created through
         * the private constructor; the marker is passed as null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Implemented by the fragment that shows the dialog; each method is called by the button of
     * the same name.
     */
    public interface ErrorDialogListener {
        void onRetry();

        void onDismiss();
    }
}
