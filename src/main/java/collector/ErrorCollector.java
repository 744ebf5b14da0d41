/*
 * Keeps each logged error in arrival order and runs every observer after each addition. Observers
 * get no arguments and must read the errors list themselves.
 */
package collector;

import java.util.ArrayList;
import java.util.List;

public class ErrorCollector {
    public final List<Throwable> errors = new ArrayList<>();
    public final List<Runnable> observers = new ArrayList<>();

    public void logError(Throwable error) {
        errors.add(error);
        notifyObservers();
    }

    public void notifyObservers() {
        for (Runnable observer : observers) {
            observer.run();
        }
    }
}
