// Stand-in for the Smaato SDK's rewarded listener notifications: its lambda passes the error to the listener.
package com.smaato.sdk.rewarded.viewmodel;

import com.smaato.sdk.rewarded.EventListener;

public class RewardedAdEventListenerNotifications {

    public static void f(EventListener listener, RewardedAdEventListenerNotifications notifications, Throwable error) {
        listener.onAdError(error);
    }
}
