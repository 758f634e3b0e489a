package y8;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Stand-in for kotlinx.coroutines' JobSupport (minified name): u updates its parent handle.
 */
public class c1_2 implements u0_2 {
    public static final AtomicReferenceFieldUpdater u = AtomicReferenceFieldUpdater.newUpdater(c1_2.class, Object.class, "parentHandle");

    private volatile Object parentHandle;
}
