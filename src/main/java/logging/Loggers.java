/*
 * Holds one shared default Logger, created with kind 0.
 */
package logging;

public class Loggers {
    public static final Logger DEFAULT = new Logger(0);
}
