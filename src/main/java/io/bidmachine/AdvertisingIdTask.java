/*
 * Adapts one object to two callers: a LazyValue whose get resolves a value through
 * BidMachine.resolveValue, and a HyBid advertising-id listener that hands its result to
 * UserDataManager. Which constructor was used decides which source type is held.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

import net.pubnative.lite.sdk.UserDataManager;
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId;

final class AdvertisingIdTask implements LazyValue, HyBidAdvertisingId.Listener {

    private final boolean enabled;
    private final Object source;

    AdvertisingIdTask(boolean enabled, String source) {
        this.enabled = enabled;
        this.source = source;
    }

    AdvertisingIdTask(UserDataManager source, boolean enabled) {
        this.source = source;
        this.enabled = enabled;
    }

    @Override
    public Object get() {
        // The cast requires an instance built with the String constructor.
        return BidMachine.resolveValue((String) source, enabled);
    }

    @Override
    public void onHyBidAdvertisingIdFinish(String advertisingId, Boolean limitedAdTracking) {
        // Forwards the stored manager and flag together with the advertising id and
        // limited-tracking flag delivered by HyBid.
        UserDataManager.a((UserDataManager) source, enabled, advertisingId, limitedAdTracking);
    }
}
