package app.coroutine;

import p8.q_2;

public abstract class EmitHolder {
    public static final q_2 EMIT_REFERENCE;

    static {
        EmitFunctionReference emit = EmitFunctionReference.EMIT;
        // Passes arity 3, the same value EMIT was built with.
        m7.b_2.c(3, emit);
        EMIT_REFERENCE = emit;
    }
}
