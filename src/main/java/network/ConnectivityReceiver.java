/*
 * Listeners are added directly to the public list, and each broadcast reads the network state once
 * and hands that same value to every listener.
 */
package network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import util.NetworkUtils;

/**
 * Works out the network state on each connectivity change and tells every listener.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    public ArrayList<NetworkChangeListener> listeners = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkState state = NetworkUtils.getNetworkState(context);
        // Iterates over a copy, so a listener may add or remove listeners while it is being told
        // without a ConcurrentModificationException.
        for (NetworkChangeListener listener : new ArrayList<>(listeners)) {
            if (state == NetworkState.NETWORK_NO) {
                listener.onNetDisconnected();
            } else {
                listener.onNetConnected(state);
            }
        }
    }
}
