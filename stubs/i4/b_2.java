package i4;

/**
 * Stand-in for the Google Mobile Ads interstitial load callback (minified name): i reports a
 * failed load, j the loaded ad.
 */
public abstract class b_2 {
    public void i(x3.k_2 loadAdError) {
    }

    public void j(Object ad) {
    }
}
