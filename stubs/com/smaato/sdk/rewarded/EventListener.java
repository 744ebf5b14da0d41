// Stand-in for the Smaato SDK's rewarded ad event listener.
package com.smaato.sdk.rewarded;

public interface EventListener {
    void onAdError(Throwable error);
}
