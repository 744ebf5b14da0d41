// Stands in for the Smaato SDK's network Call.
package com.smaato.sdk.core.network;

public interface Call {
}
