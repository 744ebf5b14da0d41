package common;

import kotlin.jvm.functions.Function2;

public class Utils {
    // Starts a plain suspend-style block with its receiver and completion.
    public static Object invokeWrapped(Function2<Object, Object, Object> block, Object receiver, Object completion) {
        return block.invoke(receiver, completion);
    }

    // #RRGGBB (opaque) or #AARRGGBB.
    public static Color parseColor(String text) {
        if (text.length() != 7 && text.length() != 9 || text.charAt(0) != '#') {
            throw new IllegalArgumentException("Unknown color: " + text);
        }
        long argb = Long.parseLong(text.substring(1), 16);
        return new Color((int) (text.length() == 7 ? argb | 0xFF000000L : argb));
    }
}
