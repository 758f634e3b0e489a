package m7;

/**
 * Stand-in for Kotlin's TypeIntrinsics (minified name): c checks that fn is a function of arity.
 */
public final class b_2 {
    public static void c(int arity, Object fn) {
        if (fn != null && !(fn instanceof q8.h_2 && ((q8.h_2) fn).arity == arity)) {
            throw new ClassCastException(fn.getClass().getName() + " cannot be cast to a function of arity " + arity);
        }
    }
}
