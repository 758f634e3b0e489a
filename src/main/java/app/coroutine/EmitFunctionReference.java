package app.coroutine;

import p8.q_2;

public final class EmitFunctionReference extends q8.g_2 implements q_2 {
    /**
     * Arity 3 covers the collector, the value and the continuation, which are the three arguments
     * f takes.
     */
    public static final EmitFunctionReference EMIT = new EmitFunctionReference(3, b9.c_2.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    @Override // p8.q_2
    public final Object f(b9.c_2 collector, Object value, Object continuation) {
        // The continuation argument is cast, so an argument of another type throws
        // ClassCastException.
        return collector.a(value, (j8.e_2) continuation);
    }

    public EmitFunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
