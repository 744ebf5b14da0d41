package listeners;

import request.PendingRequest;

/** The response to a request: a result, or an error. */
public class ResponseEvent {

    public final PendingRequest request;
    public final Object result;
    public final Throwable error;

    public ResponseEvent(PendingRequest request, Object result, Throwable error) {
        this.request = request;
        this.result = result;
        this.error = error;
    }
}
