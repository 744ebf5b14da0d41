/*
 * Holds the type string and a flat array of its parameters, and supplies regular expressions for a
 * type/subtype pair and for each parameter.
 */
package mediatype;

import java.util.regex.Pattern;

// A MIME type such as "text/plain; charset=utf-8"; parameters are kept as name, value, name, value.
public class MediaType {
    private static final String TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)";
    private static final String QUOTED = "\"([^\"]*)\"";
    public static final Pattern TYPE_SUBTYPE = Pattern.compile(TOKEN + "/" + TOKEN);
    /**
     * Matches a semicolon, optional whitespace and, optionally, name=value, with the value as a
     * token in group 2 or quoted text in group 3.
     */
    public static final Pattern PARAMETER = Pattern.compile(";\\s*(?:" + TOKEN + "=(?:" + TOKEN + "|" + QUOTED + "))?");

    private final String mediaType;
    private final String[] namesAndValues;

    public MediaType(String mediaType, String[] namesAndValues) {
        this.mediaType = mediaType;
        this.namesAndValues = namesAndValues;
    }

    /**
     * Checks only even indexes, ignoring case, and returns the value after the first match, or
     * null when none matches.
     */
    public String parameter(String name) {
        for (int i = 0; i < namesAndValues.length; i += 2) {
            if (namesAndValues[i].equalsIgnoreCase(name)) {
                return namesAndValues[i + 1];
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return mediaType;
    }
}
