package startup;

import ads.AdManager;

/**
 * Run on every resume, before the screen reads the ad controllers: makes sure the ad manager and
 * its controllers exist.
 */
public final class AdInitializer {

    public static void refresh() {
        AdManager.getInstance();
    }
}
