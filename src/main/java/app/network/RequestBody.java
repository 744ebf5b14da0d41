package app.network;

/** The body sent with a request. */
public class RequestBody {
}
