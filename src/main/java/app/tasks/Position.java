/*
 * Immutable holder for a single int index, which TaskRunner publishes as an event payload.
 */
package app.tasks;

public final class Position {

    public final int index;

    public Position(int index) {
        this.index = index;
    }
}
