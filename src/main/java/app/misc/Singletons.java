/*
 * Holds two distinct shared instances, created once when the class loads.
 */
package app.misc;

public final class Singletons {

    public static final Singletons primary = new Singletons(),
                                   secondary = new Singletons();
}
