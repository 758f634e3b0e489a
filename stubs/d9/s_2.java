package d9;

/**
 * Stand-in for kotlinx.coroutines' ScopeCoroutine (minified name): the job of a coroutine scope.
 */
public class s_2 extends y8.c1_2 {
}
