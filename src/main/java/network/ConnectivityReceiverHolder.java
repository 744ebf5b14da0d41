/*
 * One ConnectivityReceiver instance, created when the class loads and shared by the app.
 */
package network;

public final class ConnectivityReceiverHolder {
    public static final ConnectivityReceiver INSTANCE = new ConnectivityReceiver();
}
