/*
 * Always throws IllegalArgumentException, naming the unregistered subclass and the simple name of
 * the polymorphic base class it was looked up in.
 */
package polymorphic;

import kotlin.reflect.KClass;

public class PolymorphicErrors {
    public static void throwSubtypeNotRegistered(String className, KClass<?> baseClass) {
        throw new IllegalArgumentException("Serializer for subclass '" + className
                + "' is not registered in the polymorphic scope of '" + baseClass.getSimpleName() + "'");
    }
}
