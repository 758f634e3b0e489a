package q8;

/**
 * Stand-in for Kotlin's Lambda base class (minified name): a function of the given arity.
 */
public abstract class h_2 {
    public final int arity;

    public h_2(int arity) {
        this.arity = arity;
    }
}
