/*
 * Marker type for a loaded ad; it declares no methods.
 */
package admodel;

public interface LoadedAd {
}
