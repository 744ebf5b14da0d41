// Stand-in for an obfuscated class built from a w1.d and a count.
package v1;

public class d {
    public final w1.d a;
    public final int b;

    public d(w1.d a, int b) {
        this.a = a;
        this.b = b;
    }
}
