/*
 * Marker implementation with no members; it carries only the Marker type.
 */
package app.misc;

public final class NoOpMarker implements Marker {
}
