package app.viewid;

/** Gives the value stored for a key. */
public interface ParamSource {
    Object getValue(String key);
}
