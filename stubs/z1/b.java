// Stand-in for an obfuscated Div class made with no arguments.
package z1;

public class b {
}
