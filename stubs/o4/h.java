// Stand-in for an obfuscated plugin-generated descriptor (kotlinx.serialization-like): k_3 are its element names.
package o4;

public class h {
    public final String[] k_3;

    public h(String[] k_3) {
        this.k_3 = k_3;
    }
}
