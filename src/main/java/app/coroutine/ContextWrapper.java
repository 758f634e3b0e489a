/*
 * Wraps a CoroutineContext together with a Throwable. Every lookup, removal, combination and fold
 * is answered by the delegate. The cause is only stored as a public field.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextWrapper implements CoroutineContext {
    public final Throwable cause;
    public final CoroutineContext delegate;

    public ContextWrapper(CoroutineContext delegate, Throwable cause) {
        this.cause = cause;
        this.delegate = delegate;
    }

    @Override // CoroutineContext
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return this.delegate.get(key);
    }

    @Override // CoroutineContext
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        // This returns the delegate's own result, so the new context no longer carries this
        // wrapper or its cause.
        return this.delegate.minusKey(key);
    }

    @Override // CoroutineContext
    public final CoroutineContext plus(CoroutineContext context) {
        // As with minusKey, the combined context is built from the delegate alone and drops the
        // cause.
        return this.delegate.plus(context);
    }

    @Override // CoroutineContext
    public final Object fold(Object initial, Function2 operation) {
        return this.delegate.fold(initial, operation);
    }
}
