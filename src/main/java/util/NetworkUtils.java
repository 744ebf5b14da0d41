/*
 * Classifies the active network as none, Wi-Fi or mobile from ConnectivityManager's active network
 * info.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import network.NetworkState;

public final class NetworkUtils {

    public static NetworkState getNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A missing or unconnected network means none; any connected type other than Wi-Fi,
        // Ethernet included, is reported as mobile.
        if (info == null || !info.isConnected()) {
            return NetworkState.NETWORK_NO;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkState.NETWORK_WIFI : NetworkState.NETWORK_MOBILE;
    }
}
