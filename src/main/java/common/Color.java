package common;

// An ARGB color; toString gives the #AARRGGBB form that Utils.parseColor reads back.
public class Color {
    public final int argb;

    public Color(int argb) {
        this.argb = argb;
    }

    @Override
    public String toString() {
        return String.format("#%08X", argb);
    }
}
