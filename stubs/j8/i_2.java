package j8;

/**
 * Stand-in for Kotlin's CoroutineContext.Key (minified name).
 */
public interface i_2 {
}
