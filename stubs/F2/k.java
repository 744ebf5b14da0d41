// Stand-in for an obfuscated storage owner (Yandex Div storage): b is its database access.
package F2;

public class k {
    public final Object b;

    public k(Object b) {
        this.b = b;
    }
}
