// Stand-in for obfuscated descriptor builder functions (kotlinx.serialization-like buildSerialDescriptor).
package P4;

public final class b {
    private b() {
    }

    public static o4.g j(String name, o4.c_2 kind, o4.g[] typeParameters, B4.j builder) {
        return new o4.g(name, kind, typeParameters);
    }
}
