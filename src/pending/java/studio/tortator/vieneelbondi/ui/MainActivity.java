package studio.tortator.vieneelbondi.ui;

import W4.i;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import databinding.ActivityMainBinding;

import h.g_2;
import h.h_2;

import i4.c_2;

import resources.Drawables;

public final class MainActivity extends h_2 {
    private ActivityMainBinding binding;

    public MainActivity() {
        super();
        // Registrations required by the appcompat base class
        this.d().c("androidx:appcompat", new K0.a_2(this));
        this.E(new g_2(this));
    }

    // Lets the window draw the system bar backgrounds with a transparent status bar
    // and sets the window background drawable
    private void setTransparentSystemBars(Activity activity) {
        Window window = activity.getWindow();
        i.e("getWindow(...)", window);
        Drawable drawable = G.a_2.b(activity, Drawables.windowBackground);

        // Without this flag the window does not draw the system bar backgrounds, and the
        // transparent status bar color set next would not take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(G.b_2.a(activity, android.R.color.transparent));
        window.setBackgroundDrawable(drawable);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // API 31 and newer use their own implementation
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            new P.b_2(this).w();
        } else {
            new c_2(this).w();
        }

        // The version-specific call above stays before super.onCreate, and window setup and
        // content inflation stay after it.
        super.onCreate(savedInstanceState);

        setTransparentSystemBars(this);

        // The binding is kept in a field and its root becomes the content view.
        this.binding = ActivityMainBinding.inflate(getLayoutInflater());
        i.e("inflate(...)", this.binding);

        setContentView(this.binding.getRoot());
    }
}
