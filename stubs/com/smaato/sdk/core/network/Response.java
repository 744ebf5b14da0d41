// Stands in for the Smaato SDK's network Response.
package com.smaato.sdk.core.network;

public abstract class Response {
    public abstract int responseCode();
}
