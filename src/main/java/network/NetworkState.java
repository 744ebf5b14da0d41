/*
 * The connection kinds; NETWORK_NO stands for no connection at all.
 */
package network;

public enum NetworkState {
    NETWORK_WIFI,
    NETWORK_MOBILE,
    NETWORK_NO
}
