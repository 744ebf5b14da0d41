// Stand-in for an obfuscated component (Div DI): a is the value it provides.
package F2;

public class l {
    public final Object a;

    public l(Object a) {
        this.a = a;
    }
}
