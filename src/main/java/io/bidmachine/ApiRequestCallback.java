/*
 * Routes the outcome of an API response to the owning AdRequest, sending success and failure to
 * the matching process methods.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

import io.bidmachine.utils.BMError;

final class ApiRequestCallback implements ApiResponseCallback<AdResponse> {

    final AdRequest adRequest;

    ApiRequestCallback(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    @Override
    public void onSuccess(@NonNull AdResponse adResponse) {
        adRequest.processApiRequestSuccess(adResponse);
    }

    @Override
    public void onFail(@NonNull BMError bmError) {
        adRequest.processApiRequestFail(bmError);
    }
}
