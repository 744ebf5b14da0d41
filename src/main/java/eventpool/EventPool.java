package eventpool;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Listeners by event id. An event goes to each listener of its id in turn until one consumes it.
 */
public class EventPool {

    public interface Listener {
        /** Returns true when the event is consumed. */
        boolean callback(Object event);
    }

    public final Map<String, LinkedList<Listener>> listeners = new HashMap<>();

    public static void publish(LinkedList<Listener> list, Object event) {
        for (Object listener : list.toArray()) {
            if (((Listener) listener).callback(event)) {
                return;
            }
        }
    }
}
