// Stand-in for an obfuscated callback type whose c() is run by a lambda.
package H1;

public interface i_2 {
    void c();
}
