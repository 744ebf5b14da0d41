// Stand-in for an obfuscated polymorphic serializer (kotlinx.serialization-like): a_5 is its serializers module collector.
package m4;

public class e {
    public final Object a_5;

    public e(Object a_5) {
        this.a_5 = a_5;
    }
}
