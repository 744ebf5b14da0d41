package cache;

// Null until a value is built and stored here.
public class CachedValue {
    public Object value;
}
