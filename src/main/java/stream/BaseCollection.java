package stream;

import java.io.IOException;

/**
 * A source that forwards to a delegate source.
 */
public class BaseCollection implements DataSource {

    public final DataSource delegate;

    public BaseCollection(DataSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }
}
