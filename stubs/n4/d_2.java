package n4;

/**
 * Stand-in for kotlinx.coroutines' Symbol (minified name): a named marker object.
 */
public final class d_2 {
    public final String symbol;

    public d_2(String symbol) {
        this.symbol = symbol;
    }
}
