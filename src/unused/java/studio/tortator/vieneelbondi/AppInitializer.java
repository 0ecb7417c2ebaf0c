/*
 * Hands the Mobile Ads SDK initialization status to AdsInitializer through one static entry point,
 * keeping no state.
 */
package studio.tortator.vieneelbondi;

import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * Final, so it cannot be subclassed; its one method is static and needs no instance.
 */
public final class AppInitializer {

    /**
     * Only forwards the status to AdsInitializer.onInitialized.
     */
    public static void initialize(InitializationStatus status) {
        AdsInitializer.onInitialized(status);
    }
}
