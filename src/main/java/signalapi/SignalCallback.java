/*
 * Receives the collected signals as a string, or an error message.
 */
package signalapi;

public interface SignalCallback {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String error);
}
