// Stands in for an obfuscated Cronet connection callback interface (org.chromium.net).
package org.chromium.net;

public interface c_2 {
    void onConnectionStarted(int connectionIndex, String connectionKey);

    void onRetry(int retryCount);

    void onFinished(int result);
}
