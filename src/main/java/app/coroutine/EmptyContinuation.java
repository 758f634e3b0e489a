package app.coroutine;

import j8.k_2;

public final class EmptyContinuation implements j8.e_2 {
    /**
     * Shared instance with no state; g ignores every result it receives.
     */
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    @Override // j8.e_2
    public final void g(Object result) {
    }

    @Override // j8.e_2
    public final j8.j_2 getContext() {
        return k_2.t;
    }
}
