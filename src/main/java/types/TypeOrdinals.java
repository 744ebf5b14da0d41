package types;

public class TypeOrdinals {
    // Stored value type ids 1..8 are ordinals 0..7; any other id gives an ordinal outside them.
    public static int ordinal(int typeId) {
        return typeId - 1;
    }
}
