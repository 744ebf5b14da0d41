package app.io;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the open connections. Callers lock on the pool while they change a connection's counts.
 */
public final class ConnectionPool {

    public final List<Connection> connections = new ArrayList<>();

    /** Drops the connection once it has no references and a close was asked. */
    public void release(Connection connection) {
        if (connection.referenceCount == 0 && connection.closeRequested) {
            connections.remove(connection);
        }
    }
}
