/*
 * Wraps an insertion-ordered map of names to values; of() builds one and fails if any required
 * value is null, and CHARSET is the UTF-8 encoding for report bytes.
 */
package report;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A crash report, or one part of it: its values by name, in the order they were given.
 */
public final class Report {
    public static final Charset CHARSET = Charset.forName("UTF-8");
    /**
     * The map is held as passed, not copied, so a builder can still add optional values.
     */
    public final Map values;

    public Report(Map values) {
        this.values = values;
    }

    // Takes names and values in turn; every value left null is named in one message.
    public static Report of(Object... namesAndValues) {
        Map values = new LinkedHashMap();
        String missing = "";
        // Names sit at even positions with each value right after; an odd count throws
        // ArrayIndexOutOfBoundsException. For of("a", 1, "b", null, "c", null) the message is
        // "Missing required properties: b c".
        for (int i = 0; i < namesAndValues.length; i += 2) {
            if (namesAndValues[i + 1] == null) {
                missing = missing + " " + namesAndValues[i];
            } else {
                values.put(namesAndValues[i], namesAndValues[i + 1]);
            }
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new Report(values);
    }
}
