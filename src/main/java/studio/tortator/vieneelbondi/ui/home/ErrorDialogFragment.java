package studio.tortator.vieneelbondi.ui.home;

import W4.i;
import W4.j;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import businfo.ErrorType;

import databinding.DialogErrorBinding;

import h.A_2;

import I4.e_2;

import java.io.Serializable;

import resources.Strings;

import x5.l_2;

public final class ErrorDialogFragment extends A_2 {
    private DialogErrorBinding binding;
    private final e_2 errorListenerLazy;
    public static final int DEFAULT_PADDING = 8;
    public static final Companion companion = new Companion(null);

    public ErrorDialogFragment() {
        super();
        // The listener is resolved from the parent on first use
        final class ErrorListenerProvider extends j implements V4.a_2 {
            ErrorListenerProvider() {
                super(0);
            }

            @Override
            public final ErrorDialogFragment.ErrorDialogListener b() {
                // getErrorListener is only called from the click handlers, so a parent that does
                // not implement ErrorDialogListener throws ClassCastException on the first click,
                // not when the dialog opens.
                Object parent = ErrorDialogFragment.this.I();
                if (!(parent instanceof ErrorDialogFragment.ErrorDialogListener)) {
                    parent = null;
                }
                ErrorDialogFragment.ErrorDialogListener listener = (ErrorDialogFragment.ErrorDialogListener)parent;
                if (listener == null) {
                    throw new ClassCastException(ErrorDialogFragment.this.D() + " must implement ErrorDialogListener");
                }
                return listener;
            }
        }
        errorListenerLazy = l_2.p(new ErrorListenerProvider());
    }

    private final void onRetryClick(View v) {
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
    public void P0() {
        super.P0();
        // Both the dialog and its window must be non-null here before the window background is
        // replaced.
        Dialog dialog = this.N1();
        i.c(dialog);
        Window window = dialog.getWindow();
        i.c(window);
        window.setBackgroundDrawableResource(17170445);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        i.f("inflater", inflater);
        this.binding = DialogErrorBinding.inflate(inflater, container, false);
        RelativeLayout view = this.getBinding().getRoot();
        i.e("getRoot(...)", view);
        this.getBinding().retryButton.setOnClickListener(v -> this.onRetryClick(v));
        this.getBinding().dismissButton.setOnClickListener(v -> this.onDismissClick(v));
        // A missing arguments Bundle, a missing key, or a value of another type all fall back to
        // the generic error texts.
        Bundle arguments = this.r();
        Serializable serializable = arguments != null ? arguments.getSerializable("error_type") : null;
        ErrorType errorType = serializable instanceof ErrorType ? (ErrorType) serializable : null;
        if (errorType == null) {
            this.getBinding().titleText.setText(this.V(Strings.errorTitle));
            this.getBinding().messageText.setText(this.V(Strings.errorMessage));
        } else {
            // Only NETWORK_ERROR gets its own title and message; SERVER_ERROR and every other
            // value show the same generic texts as a missing error type.
            switch (errorType) {
                case NETWORK_ERROR -> {
                    this.getBinding().titleText.setText(this.V(Strings.networkErrorTitle));
                    this.getBinding().messageText.setText(this.V(Strings.networkErrorMessage));
                }
                case SERVER_ERROR -> {
                    this.getBinding().titleText.setText(this.V(Strings.errorTitle));
                    this.getBinding().messageText.setText(this.V(Strings.errorMessage));
                }
                default -> {
                    this.getBinding().titleText.setText(this.V(Strings.errorTitle));
                    this.getBinding().messageText.setText(this.V(Strings.errorMessage));
                }
            }
        }

        return view;
    }

    @Override
    public void z0() {
        super.z0();
        // After this the binding is null, so getBinding must not be called until onCreateView
        // inflates again.
        this.binding = null;
    }

    /**
     * Valid only between onCreateView and z0, which clears the field.
     */
    private final DialogErrorBinding getBinding() {
        DialogErrorBinding binding = this.binding;
        i.c(binding);
        return binding;
    }

    private final ErrorDialogFragment.ErrorDialogListener getErrorListener() {
        return (ErrorDialogFragment.ErrorDialogListener)errorListenerLazy.getValue();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Stores the error type under "error_type", the same key onCreateView reads back to choose
         * the texts.
         */
        public final ErrorDialogFragment newInstance(ErrorType errorType) {
            i.f("errorType", errorType);
            Bundle args = new Bundle();
            args.putSerializable("error_type", (Serializable)errorType);
            ErrorDialogFragment fragment = new ErrorDialogFragment();
            fragment.z1(args);
            return fragment;
        }

        /**
         * Takes a parameter it never uses and only delegates to the private constructor.
         */
        public Companion(W4.e_2 marker) {
            this();
        }
    }

    /**
     * Implemented by the object the dialog resolves as its parent; onRetry and onDismiss answer
     * the retry and dismiss buttons.
     */
    public interface ErrorDialogListener {
        void onRetry();

        void onDismiss();
    }
}
