// Stand-in for an obfuscated class that wraps the value read from an F1.a_2.
package F1;

public class b {
    public final Object a;

    public b(Object a) {
        this.a = a;
    }
}
