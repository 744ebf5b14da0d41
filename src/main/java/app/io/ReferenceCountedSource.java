/*
 * Wraps a DataSource so that closing it also drops one reference on a pooled Connection. The
 * connection is handed back to the ConnectionPool once no references remain and a close was
 * requested.
 */
package app.io;

import stream.BaseCollection;
import stream.DataSource;

import java.io.IOException;

public final class ReferenceCountedSource extends BaseCollection {

    public final ConnectionPool pool;
    public final Connection connection;
    public boolean closed;

    public ReferenceCountedSource(DataSource source, ConnectionPool pool, Connection connection) {
        super(source);

        this.pool = pool;
        this.connection = connection;
    }

    @Override
    public final void close() throws IOException {
        super.close();

        // Repeated close calls still reach super.close, but the flag lets only the first one
        // decrement the reference count.
        if (closed) {
            return;
        }

        // The flag is set before the pool lock is taken, so a second close returns early even
        // while the first is still waiting on the lock.
        closed = true;
        // Release the connection once its last reference is gone and it was asked to close.
        synchronized (pool) {
            if (--connection.referenceCount == 0 && connection.closeRequested) {
                pool.release(connection);
            }
        }
    }
}
