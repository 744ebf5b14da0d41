// Stand-in for an obfuscated spacer type.
package w1;

public class d {
}
