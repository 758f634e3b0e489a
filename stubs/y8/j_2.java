package y8;

/**
 * Stand-in for kotlinx.coroutines' ChildHandle (minified name): the link to a parent job.
 */
public interface j_2 {
    u0_2 getParent();
}
