/*
 * Holds only the Kotlin base class given at construction.
 */
package serialization;

import kotlin.reflect.KClass;

public class PolymorphicSerializer<T> {
    public final KClass<T> baseClass;

    public PolymorphicSerializer(KClass<T> baseClass) {
        this.baseClass = baseClass;
    }
}
