/*
 * Used as a fold operation, this counts elements: it returns the incoming count plus one, whatever
 * the element is.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class IntAdder extends Lambda implements Function2 {
    /**
     * Arity 2 matches the two arguments invoke takes.
     */
    public static final IntAdder INSTANCE = new IntAdder(2);

    @Override // Function2
    public final Object invoke(Object count, Object item) {
        int intValue = ((Number) count).intValue();
        // The cast only enforces the element type. An argument of any other type throws
        // ClassCastException.
        CoroutineContext.Element element = (CoroutineContext.Element) item;
        return Integer.valueOf(intValue + 1);
    }

    public IntAdder(int arity) {
        super(arity);
    }
}
