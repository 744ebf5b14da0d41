// Stand-in for an obfuscated connection class (OkHttp-like RealConnection): e is its TLS handshake.
package D4;

public class m {
    public l e;
}
