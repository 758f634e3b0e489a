package app.coroutine;

import p8.p_2;

public final class IntAdder extends q8.h_2 implements p_2 {
    /**
     * Arity 2 matches the two arguments h takes.
     */
    public static final IntAdder INSTANCE = new IntAdder(2);

    @Override // p8.p_2
    public final Object h(Object count, Object item) {
        int intValue = ((Number) count).intValue();
        j8.h_2 element = (j8.h_2) item;
        return Integer.valueOf(intValue + 1);
    }

    public IntAdder(int arity) {
        super(arity);
    }
}
