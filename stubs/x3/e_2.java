package x3;

/**
 * Stand-in for the Google Mobile Ads request builder (minified name).
 */
public final class e_2 {
    public e_2(int kind) {
    }
}
