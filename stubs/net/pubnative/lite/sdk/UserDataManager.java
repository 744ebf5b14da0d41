// Stand-in for the HyBid SDK's user data manager: keeps the advertising id result while the flag is on.
package net.pubnative.lite.sdk;

public class UserDataManager {

    public String advertisingId;
    public Boolean limitTracking;

    public static void a(UserDataManager manager, boolean enabled, String advertisingId, Boolean limitTracking) {
        if (enabled) {
            manager.advertisingId = advertisingId;
            manager.limitTracking = limitTracking;
        }
    }
}
