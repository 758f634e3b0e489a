/*
 * Exposes EmitFunctionReference.EMIT as a Function3, checking once at class initialization that
 * its arity is 3.
 */
package app.coroutine;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.TypeIntrinsics;

public abstract class EmitHolder {
    public static final Function3 EMIT_REFERENCE;

    static {
        EmitFunctionReference emit = EmitFunctionReference.EMIT;
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(emit, 3);
        EMIT_REFERENCE = emit;
    }
}
