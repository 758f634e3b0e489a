package j8;

/**
 * Stand-in for Kotlin's Continuation (minified name): g resumes it with a result.
 */
public interface e_2 {
    void g(Object result);

    j_2 getContext();
}
