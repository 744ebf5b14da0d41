/*
 * Keeps loaded ads in a concurrent map whose keys may be any object.
 */
package adcache;

import java.util.concurrent.ConcurrentHashMap;

import admodel.LoadedAd;

public class AdCache {
    public final ConcurrentHashMap<Object, LoadedAd> loadedAds = new ConcurrentHashMap<>();
}
