package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation {
    /**
     * Shared instance with no state; resumeWith ignores every result it receives.
     */
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    @Override // Continuation
    public final void resumeWith(Object result) {
    }

    @Override // Continuation
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
