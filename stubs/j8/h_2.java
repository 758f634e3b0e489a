package j8;

import p8.p_2;

/**
 * Stand-in for Kotlin's CoroutineContext.Element (minified name): a context of itself alone.
 */
public interface h_2 extends j_2 {
    i_2 getKey();

    @Override
    default h_2 c(i_2 key) {
        return getKey() == key ? this : null;
    }

    @Override
    default j_2 h(i_2 key) {
        return getKey() == key ? k_2.t : this;
    }

    @Override
    default Object k(Object initial, p_2 operation) {
        return operation.h(initial, this);
    }
}
