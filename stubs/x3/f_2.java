package x3;

/**
 * Stand-in for the Google Mobile Ads request (minified name), built from an e_2.
 */
public final class f_2 {
    public f_2(e_2 builder) {
    }
}
