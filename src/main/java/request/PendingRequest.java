/*
 * The url, parameter list and body are fixed at construction, while the method and the three
 * handlers are public fields that callers set afterwards.
 */
package request;

import app.network.RequestBody;

import callback.ResultCallback;

import handlers.ErrorHandler;
import handlers.ResponseHandler;

import java.util.List;

/** A request that was made and waits for its response. */
public class PendingRequest {

    public final String url;
    public final List parameters;
    public final RequestBody body;
    /**
     * Left null by the constructor until a caller assigns it.
     */
    public String method;
    public ResultCallback resultCallback;
    public ResponseHandler responseHandler;
    public ErrorHandler errorHandler;

    public PendingRequest(String url, List parameters, RequestBody body) {
        this.url = url;
        this.parameters = parameters;
        this.body = body;
    }
}
