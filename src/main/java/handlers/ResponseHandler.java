package handlers;

import listeners.ResponseEvent;

/** Handles a response. */
public interface ResponseHandler {
    void onResponse(ResponseEvent response);
}
