package y8;

/**
 * Stand-in for kotlinx.coroutines' Job (minified name): a context element under the job key.
 */
public interface u0_2 extends j8.h_2 {
    @Override
    default j8.i_2 getKey() {
        return v_2.u;
    }
}
