// Stand-in for an obfuscated path item (Yandex Div): a the path, b the query (may be empty), c the fragment.
package J1;

public class l {
    public final String a;
    public final String b;
    public final String c;

    public l(String a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
