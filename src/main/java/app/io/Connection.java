package app.io;

/**
 * A pooled connection: how many sources read it, and whether a close was asked while they did.
 */
public final class Connection {
    public int referenceCount;
    public boolean closeRequested;
}
