/*
 * A logger whose kind argument is accepted but never stored.
 */
package logging;

public class Logger {
    public Logger(int kind) {
    }
}
