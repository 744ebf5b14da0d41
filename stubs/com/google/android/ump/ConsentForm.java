// Stand-in for Google's User Messaging Platform consent form (com.google.android.ump).
package com.google.android.ump;

public final class ConsentForm {

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
