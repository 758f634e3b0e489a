package q8;

/**
 * Stand-in for Kotlin's FunctionReferenceImpl (minified name): a function of the given arity that
 * refers to a named member of owner.
 */
public abstract class g_2 extends h_2 {
    public g_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity);
    }
}
