package adrequest;

import adcache.AdCache;
import adload.AdPlacement;
import admodel.LoadedAd;

/**
 * One finished ad load: the cache it goes into, the placement it was loaded for and the ad.
 */
public class AdLoadRequest {
    public final AdCache cache;
    public final AdPlacement placement;
    public final LoadedAd ad;

    public AdLoadRequest(AdCache cache, AdPlacement placement, LoadedAd ad) {
        this.cache = cache;
        this.placement = placement;
        this.ad = ad;
    }
}
