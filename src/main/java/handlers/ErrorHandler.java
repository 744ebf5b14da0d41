package handlers;

/** Handles a failed request. */
public interface ErrorHandler {
    void onError(Throwable error);
}
