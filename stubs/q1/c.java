// Stand-in for an obfuscated Div2 component (Yandex Div): x() reaches one of its parts.
package q1;

public interface c {
    Object x();
}
