package j8;

import p8.p_2;

/**
 * Stand-in for Kotlin's EmptyCoroutineContext (minified name); t is the one instance.
 */
public final class k_2 implements j_2 {
    public static final k_2 t = new k_2();

    @Override
    public h_2 c(i_2 key) {
        return null;
    }

    @Override
    public j_2 h(i_2 key) {
        return this;
    }

    @Override
    public j_2 i(j_2 context) {
        return context;
    }

    @Override
    public Object k(Object initial, p_2 operation) {
        return initial;
    }
}
