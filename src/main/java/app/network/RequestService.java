/*
 * Declares the network request contract. execute runs a call against a URL and method with
 * optional callbacks, dispatch delivers a response event, and create builds a PendingRequest.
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

public interface RequestService {
    Object execute(@NonNull String url, @NonNull String method, @NonNull RequestParams parameters, @Nullable ResultCallback resultCallback, @Nullable ResponseHandler responseHandler, @Nullable ErrorHandler errorHandler, @Nullable RequestListener listener);
    void dispatch(ResponseEvent response);
    PendingRequest create(@NonNull String url, @Nullable List parameters, @Nullable RequestBody body);
    /**
     * Interface fields are implicitly static and final, so every user shares this one factory
     * instance.
     */
    DefaultRequestFactory DEFAULT = new DefaultRequestFactory();
}
