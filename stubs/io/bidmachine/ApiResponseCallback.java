// Stand-in for BidMachine's API response callback.
package io.bidmachine;

import io.bidmachine.utils.BMError;

interface ApiResponseCallback<T> {
    void onSuccess(T result);

    void onFail(BMError error);
}
