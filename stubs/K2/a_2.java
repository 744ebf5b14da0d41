// Stand-in for an obfuscated templates storage (Yandex Div): c is its error reporter.
package K2;

public class a_2 {
    public final Object c;

    public a_2(Object c) {
        this.c = c;
    }
}
