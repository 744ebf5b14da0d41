/*
 * Mutable holder for one full-screen ad, null until something assigns it.
 */
package adholder;

import adformat.FullscreenAd;

public class AdHolder {
    public FullscreenAd ad;
}
