// Stand-in for an obfuscated serial kind (kotlinx.serialization-like): d is the open polymorphic kind.
package o4;

public final class c_2 {
    public static final c_2 d = new c_2("OPEN");

    public final String a;

    private c_2(String a) {
        this.a = a;
    }
}
