// Stand-in for an obfuscated date-time value (Yandex Div DateTime): b is epoch milliseconds, f the time zone of all values.
package f2;

import java.util.TimeZone;

public class b {
    public static final TimeZone f = TimeZone.getTimeZone("UTC");

    public final long b;

    public b(long b) {
        this.b = b;
    }
}
