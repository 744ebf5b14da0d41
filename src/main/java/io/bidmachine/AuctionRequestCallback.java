/*
 * Routes auction results back to the owning AdRequest. It keeps the URL the auction was sent to
 * and the builder that made the request, so each outcome can be reported with its context.
 */
package io.bidmachine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.utils.BMError;

final class AuctionRequestCallback implements AuctionResponseListener {

    final AdRequest adRequest;
    final String url;
    final ApiRequest.Builder requestBuilder;

    AuctionRequestCallback(AdRequest adRequest, String url, ApiRequest.Builder requestBuilder) {
        this.adRequest = adRequest;
        this.url = url;
        this.requestBuilder = requestBuilder;
    }

    @Override
    public void onSuccess(@NonNull AdResponse adResponse) {
        // The auction URL is recorded before the success is processed, so the request already
        // holds it while it handles the response.
        adRequest.setAuctionUrl(url);
        adRequest.processApiRequestSuccess(adResponse);
    }

    @Override
    public void onFail(@Nullable BMError bmError) {
        // The failure is passed on with the request builder and may be null.
        adRequest.processApiRequestLoadedFail(requestBuilder, bmError);
    }

    @Override
    public void onCancel() {
        adRequest.processApiRequestCancel();
    }
}
