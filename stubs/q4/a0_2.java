// Stand-in for obfuscated serialization internals (kotlinx.serialization-like): e gives a descriptor's element names as a set.
package q4;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class a0_2 {
    private a0_2() {
    }

    public static Set<String> e(o4.h descriptor, String[] names) {
        return new LinkedHashSet<>(Arrays.asList(names));
    }
}
