package markers;

/** Marks a mutable list. */
public interface ListMarker {
}
