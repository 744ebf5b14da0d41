package markers;

/** Marks a type mapped onto a platform collection type. */
public interface MappedMarker {
}
