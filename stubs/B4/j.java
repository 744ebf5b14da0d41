// Stand-in for an obfuscated descriptor builder lambda (kotlinx.serialization-like), made for a serializer and a lambda id.
package B4;

public class j {
    public final m4.e a;
    public final int b;

    public j(m4.e a, int b) {
        this.a = a;
        this.b = b;
    }
}
