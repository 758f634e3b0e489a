package p8;

/**
 * Stand-in for Kotlin's Function3 (minified name), as the emit reference calls it.
 */
public interface q_2 {
    Object f(b9.c_2 collector, Object value, Object continuation);
}
