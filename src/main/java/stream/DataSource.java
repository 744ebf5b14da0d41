package stream;

import java.io.Closeable;

/** A source of data that is closed after use. */
public interface DataSource extends Closeable {
}
