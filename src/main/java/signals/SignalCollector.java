package signals;

import java.util.HashMap;

/** Signals collected for an ad request by name, or the error that stopped the collection. */
public class SignalCollector {
    public final HashMap<String, Object> signals = new HashMap<>();
    public String error;
}
