/*
 * Passes a value through unchanged, throwing NullPointerException with "null reference" when it is
 * null.
 */
package checks;

public final class Checks {
    public static Object notNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
