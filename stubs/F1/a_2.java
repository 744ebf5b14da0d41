// Stand-in for an obfuscated holder class: the static a(holder) reads the value it holds.
package F1;

public class a_2 {
    public final Object a;

    public a_2(Object a) {
        this.a = a;
    }

    public static Object a(a_2 holder) {
        return holder.a;
    }
}
