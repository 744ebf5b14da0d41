// Stand-in for an obfuscated error reporter (Yandex Div): b(error) reports an error.
package A2;

public interface d {
    void b(Throwable error);
}
