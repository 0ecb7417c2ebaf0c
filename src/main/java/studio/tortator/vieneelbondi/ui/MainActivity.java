/*
 * Hosts the app's main layout. onCreate installs the splash screen, makes the status bar
 * transparent over a window background drawable, and then inflates the view binding and sets its
 * root as the content view.
 */
package studio.tortator.vieneelbondi.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import databinding.ActivityMainBinding;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.splashscreen.SplashScreen;

import kotlin.jvm.internal.Intrinsics;

import studio.tortator.vieneelbondi.R;

public final class MainActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate and not read again in this class; it gives typed access to the inflated
     * layout's views.
     */
    private ActivityMainBinding binding;

    public MainActivity() {
        super();
    }

    // Lets the window draw the system bar backgrounds with a transparent status bar
    // and sets the window background drawable
    private void setTransparentSystemBars(Activity activity) {
        Window window = activity.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.window_background);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, android.R.color.transparent));
        window.setBackgroundDrawable(drawable);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // API 31 and newer use their own implementation
        SplashScreen.installSplashScreen(this);

        // The splash screen library has to be installed before this call, which is why
        // installSplashScreen comes first.
        super.onCreate(savedInstanceState);

        // Styles the window before setContentView, so the transparent bar and the background apply
        // from the first frame of content.
        setTransparentSystemBars(this);

        this.binding = ActivityMainBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(this.binding, "inflate(...)");

        setContentView(this.binding.getRoot());
    }
}
