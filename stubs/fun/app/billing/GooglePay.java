// Stand-in for the Google Play billing glue (fun.app.billing.GooglePay); this build sells nothing, so every refresh finds no purchase.
package fun.app.billing;

public final class GooglePay {
    public boolean paid;

    public static void refresh(GooglePay pay) {
        pay.paid = false;
    }
}
