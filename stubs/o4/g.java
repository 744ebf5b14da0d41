// Stand-in for an obfuscated serial descriptor (kotlinx.serialization-like): name, kind and type parameters.
package o4;

public class g {
    public final String a;
    public final c_2 b;
    public final g[] c;

    public g(String a, c_2 b, g[] c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
