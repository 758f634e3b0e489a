/*
 * Holds the context a flow is collected in; FlowInvariantChecker is built from one and folds other
 * contexts against it.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext;

/**
 * A collector whose emissions are checked against the context it collects in.
 */
public final class CheckedCollector {
    public final CoroutineContext collectContext;

    public CheckedCollector(CoroutineContext collectContext) {
        this.collectContext = collectContext;
    }
}
