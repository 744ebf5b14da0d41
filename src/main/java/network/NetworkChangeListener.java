/*
 * Called either for a lost connection or with the new connected network state.
 */
package network;

public interface NetworkChangeListener {
    void onNetDisconnected();

    void onNetConnected(NetworkState networkState);
}
