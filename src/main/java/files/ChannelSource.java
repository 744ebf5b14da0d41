/*
 * Opens a FileChannel on demand; opening may throw IOException.
 */
package files;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface ChannelSource {
    FileChannel openChannel() throws IOException;
}
