package app.entry;

/** An entry found by ui name. */
public interface Entry {
}
