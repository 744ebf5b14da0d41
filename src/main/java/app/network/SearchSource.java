/*
 * Declares a source that lists items, or loads one item into a callback, both through a supplied
 * RequestService.
 */
package app.network;

import callback.ResultCallback;

import request.PendingRequest;

import java.util.List;

public interface SearchSource {
    List listItems(RequestService requestService);
    PendingRequest loadItem(RequestService requestService, ResultCallback callback);
}
