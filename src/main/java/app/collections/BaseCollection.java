package app.collections;

import java.util.AbstractCollection;

/**
 * Base of the app's collections; subclasses give iterator() and size().
 */
public abstract class BaseCollection extends AbstractCollection {
}
