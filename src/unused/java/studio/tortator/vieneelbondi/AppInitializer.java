package studio.tortator.vieneelbondi;

import studio.tortator.vieneelbondi.VoyEnBondiApp.AdsInitializer;

public final class AppInitializer {

    /**
     * Only forwards the app to AdsInitializer.onInitialized.
     */
    public static void initialize(D1.a_2 app) {
        AdsInitializer.onInitialized(app);
    }
}
