// Stand-in for an obfuscated TLS handshake class (OkHttp-like Handshake): a() gives the peer certificates.
package D4;

import java.security.cert.Certificate;
import java.util.List;

public class l {
    public final List<Certificate> b;

    public l(List<Certificate> b) {
        this.b = b;
    }

    public List<Certificate> a() {
        return b;
    }
}
