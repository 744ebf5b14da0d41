package app.misc;

/** Marker interface. */
public interface Marker {
}
