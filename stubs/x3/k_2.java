package x3;

/**
 * Stand-in for the Google Mobile Ads load error (minified name).
 */
public final class k_2 {
    public final String message;

    public k_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError: " + message;
    }
}
