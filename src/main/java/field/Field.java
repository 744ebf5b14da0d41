package field;

// A template field: a value, a reference, or null; overridable says whether a card may replace it.
public interface Field {
}
