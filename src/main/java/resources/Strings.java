package resources;

import studio.tortator.vieneelbondi.R;

// R-like holder for the strings the code names.
public final class Strings {
    public static final int errorTitle = R.string.error_title;
    public static final int errorMessage = R.string.error_message;
    public static final int networkErrorTitle = R.string.network_error_title;
    public static final int networkErrorMessage = R.string.network_error_message;
}
