package app.ads;

/**
 * Ad events reported by the ad helper for a banner, splash or full-screen ad.
 */
public interface AdListener {
    void onAdShow();

    void onAdLoaded();

    void onAdError();

    void onAdClose();

    void onAdClick();
}
