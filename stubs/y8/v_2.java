package y8;

/**
 * Stand-in for kotlinx.coroutines' Job.Key (minified name); u is the key.
 */
public final class v_2 implements j8.i_2 {
    public static final v_2 u = new v_2();
}
