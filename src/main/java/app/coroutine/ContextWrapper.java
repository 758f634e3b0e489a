package app.coroutine;

import p8.p_2;

/**
 * Every lookup, removal, merge and fold goes to delegate unchanged; cause is only stored for
 * callers and is never read here.
 */
public final class ContextWrapper implements j8.j_2 {
    public final Throwable cause;
    public final j8.j_2 delegate;

    public ContextWrapper(j8.j_2 delegate, Throwable cause) {
        this.cause = cause;
        this.delegate = delegate;
    }

    @Override // j8.j_2
    public final j8.h_2 c(j8.i_2 key) {
        return this.delegate.c(key);
    }

    @Override // j8.j_2
    public final j8.j_2 h(j8.i_2 key) {
        return this.delegate.h(key);
    }

    @Override // j8.j_2
    public final j8.j_2 i(j8.j_2 context) {
        return this.delegate.i(context);
    }

    @Override // j8.j_2
    public final Object k(Object initial, p_2 operation) {
        return this.delegate.k(initial, operation);
    }
}
