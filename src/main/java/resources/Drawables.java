package resources;

import studio.tortator.vieneelbondi.R;

// R-like holder for the drawables the code names.
public final class Drawables {
    public static final int windowBackground = R.drawable.window_background;
}
