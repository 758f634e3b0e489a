package app.coroutine;

/**
 * A collector whose emissions are checked against the context it collects in.
 */
public final class CheckedCollector {
    public final j8.j_2 collectContext;

    public CheckedCollector(j8.j_2 collectContext) {
        this.collectContext = collectContext;
    }
}
