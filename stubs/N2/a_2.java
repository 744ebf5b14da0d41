// Stand-in for an obfuscated provider (DI, javax.inject.Provider-like).
package N2;

public interface a_2 {
    Object get();
}
