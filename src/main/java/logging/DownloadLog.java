/*
 * Passes a warning, its owner and its format arguments straight to Util.warn.
 */
package logging;

import app.util.Util;

public final class DownloadLog {

    public static void warn(Object owner, String msg, Object... args) {
        Util.warn(owner, msg, args);
    }
}
