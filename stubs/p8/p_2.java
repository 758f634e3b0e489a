package p8;

/**
 * Stand-in for Kotlin's Function2 (minified name).
 */
public interface p_2 {
    Object h(Object first, Object second);
}
