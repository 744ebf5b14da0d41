package markers;

/** Marks a mutable set. */
public interface SetMarker {
}
