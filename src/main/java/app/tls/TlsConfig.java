/*
 * Immutable bundle of the TLS objects a client uses together: an X509 trust manager, an SSLContext
 * and a TrustManagerFactory. It only stores the three references passed to its constructor.
 */
package app.tls;

import androidx.annotation.NonNull;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TlsConfig {
    @NonNull
    public final X509TrustManager trustManager;

    @NonNull
    public final SSLContext sslContext;

    @NonNull
    public final TrustManagerFactory trustManagerFactory;

    public TlsConfig(@NonNull X509TrustManager trustManager, @NonNull SSLContext sslContext, @NonNull TrustManagerFactory trustManagerFactory) {
        this.trustManager = trustManager;
        this.sslContext = sslContext;
        this.trustManagerFactory = trustManagerFactory;
    }
}
