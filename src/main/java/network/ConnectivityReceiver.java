package network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import util.NetworkUtils;

/**
 * Works out the network state on each connectivity change and tells every listener.
 * status is 1 while connected, 0 while not, and -1 before the first change.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    public static int status = -1;
    public ArrayList<NetworkChangeListener> listeners = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkState state = NetworkUtils.getNetworkState(context);
        status = state == NetworkState.NETWORK_NO ? 0 : 1;
        for (NetworkChangeListener listener : new ArrayList<>(listeners)) {
            if (state == NetworkState.NETWORK_NO) {
                listener.onNetDisconnected();
            } else {
                listener.onNetConnected(state);
            }
        }
    }
}
