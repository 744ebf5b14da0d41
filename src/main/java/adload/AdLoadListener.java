/*
 * Single no-argument callback for signalling that an ad has loaded.
 */
package adload;

public interface AdLoadListener {
    void onAdLoaded();
}
