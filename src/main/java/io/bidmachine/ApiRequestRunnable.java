/*
 * Fetches a response synchronously through ApiRequestFactory using the request's parameters. A
 * null result is treated as a timeout.
 */
package io.bidmachine;

import io.bidmachine.utils.BMError;

final class ApiRequestRunnable implements Runnable {

    final AdRequest adRequest;

    ApiRequestRunnable(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    @Override
    public void run() {
        AdResponse adResponse = ApiRequestFactory.get().receive(adRequest.adRequestParameters);
        if (adResponse != null) {
            adRequest.processApiRequestSuccess(adResponse);
        } else {
            // The failure is reported with false first, and only then is the request cancelled.
            adRequest.processApiRequestFail(BMError.TimeoutError, false);
            adRequest.cancel();
        }
    }
}
