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
        boolean showing = GameActivity.interstitialShowing;
        final GameActivity gameActivity2 = activity;
        gameActivity2.getClass();
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(gameActivity2, new ConsentForm.OnConsentFormDismissedListener() {
            @Override
            public final void onConsentFormDismissed(FormError formError) {
                GameActivity.onConsentFormDismissed(gameActivity2, formError);
            }
        });
    }
}
