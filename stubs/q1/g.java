// Stand-in for an obfuscated Div context (Yandex Div): its Div2 component.
package q1;

public class g {
    public final c a;

    public g(c a) {
        this.a = a;
    }

    public c getDiv2Component$div_release() {
        return a;
    }
}
