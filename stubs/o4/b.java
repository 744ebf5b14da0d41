// Stand-in for an obfuscated context-aware descriptor (kotlinx.serialization-like): a descriptor with the module it resolves in.
package o4;

public class b {
    public final g a;
    public final Object b;

    public b(g a, Object b) {
        this.a = a;
        this.b = b;
    }
}
