/*
 * Receives the outcome of a consent information update and forwards it to GameActivity's static
 * handlers. On failure the error goes straight to onConsentInfoFailed. On success the consent form
 * is loaded and shown only if the consent library decides it is required, and its dismissal, with
 * or without an error, is reported to onConsentFormDismissed.
 */
package prirenor.fdt.base;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final GameActivity activity;

    public ConsentListener(GameActivity gameActivity) {
        this.activity = gameActivity;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        GameActivity.onConsentInfoFailed(activity, formError);
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentForm.OnConsentFormDismissedListener() {
            @Override
            public final void onConsentFormDismissed(FormError formError) {
                GameActivity.onConsentFormDismissed(activity, formError);
            }
        });
    }
}
