package listeners;

import request.PendingRequest;

/** Told of each request that is made. */
public interface RequestListener {
    void onRequest(PendingRequest request);
}
