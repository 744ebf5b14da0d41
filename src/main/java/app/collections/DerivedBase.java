/*
 * Abstract subclass of BaseCollection that adds no members.
 */
package app.collections;

public abstract class DerivedBase extends BaseCollection {
}
