/*
 * execute builds a PendingRequest from the url and parameter values, sets its method and three
 * optional handlers, shows it to the listener and returns it. dispatch later reads those handlers
 * back from the request carried by each ResponseEvent.
 */
package app.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ResultCallback;

import handlers.ErrorHandler;
import handlers.ResponseHandler;

import listeners.RequestListener;
import listeners.ResponseEvent;

import params.RequestParams;

import request.PendingRequest;

import java.util.List;
import java.util.Objects;

/**
 * Makes pending requests and hands each response that is dispatched to the handlers of its request.
 */
public class DefaultRequestFactory implements RequestService {

    @Override
    public Object execute(@NonNull String url, @NonNull String method, @NonNull RequestParams parameters, @Nullable ResultCallback resultCallback, @Nullable ResponseHandler responseHandler, @Nullable ErrorHandler errorHandler, @Nullable RequestListener listener) {
        // Only the parameters' values list is passed on; the request body stays null.
        PendingRequest request = create(url, parameters.values, null);
        // A null method throws NullPointerException after the request is built but before any
        // handler is attached or the listener is told.
        request.method = Objects.requireNonNull(method);
        request.resultCallback = resultCallback;
        request.responseHandler = responseHandler;
        request.errorHandler = errorHandler;
        // The listener sees the request with every handler already in place, before the caller
        // gets it back.
        if (listener != null) {
            listener.onRequest(request);
        }
        return request;
    }

    /** An error goes to the error handler only; a result goes to the response handler, then the callback. */
    @Override
    public void dispatch(ResponseEvent response) {
        PendingRequest request = response.request;
        // When an error is present and there is no error handler, nothing else happens.
        if (response.error != null) {
            if (request.errorHandler != null) {
                request.errorHandler.onError(response.error);
            }
            return;
        }
        // Each handler is checked on its own, so a null response handler does not stop the
        // callback from getting the result.
        if (request.responseHandler != null) {
            request.responseHandler.onResponse(response);
        }
        if (request.resultCallback != null) {
            request.resultCallback.onResult(response.result);
        }
    }

    @Override
    public PendingRequest create(@NonNull String url, @Nullable List parameters, @Nullable RequestBody body) {
        // A null url throws NullPointerException here; parameters and body may be null.
        return new PendingRequest(Objects.requireNonNull(url), parameters, body);
    }
}
