package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CoroutineLibraryTest {
    /** A context element under a key of its own. */
    static final class Name implements j8.h_2 {
        static final j8.i_2 KEY = new j8.i_2() {
        };

        @Override
        public j8.i_2 getKey() {
            return KEY;
        }
    }

    /** A scope job whose parent handle leads to parent, or none. */
    static final class ScopeJob extends d9.s_2 {
        ScopeJob(y8.u0_2 parent) {
            if (parent != null) {
                y8.c1_2.u.set(this, (y8.j_2) () -> parent);
            }
        }
    }

    @Test
    public void contextWrapperHandsEveryCallToItsDelegateAndKeepsTheCause() {
        Name name = new Name();
        y8.c1_2 job = new y8.c1_2();
        j8.j_2 context = name.i(job);
        Throwable cause = new IllegalStateException("cancelled");
        ContextWrapper wrapper = new ContextWrapper(context, cause);
        assertSame(cause, wrapper.cause);
        assertSame(job, wrapper.c(y8.v_2.u));
        assertSame(name, wrapper.h(y8.v_2.u));
        assertSame(context, wrapper.i(j8.k_2.t));
        assertEquals(2, wrapper.k(0, IntAdder.INSTANCE));
        assertEquals(0, EmptyContinuation.INSTANCE.getContext().k(0, IntAdder.INSTANCE));
    }

    @Test
    public void emitReferenceEmitsToTheCollectorWithTheContinuation() {
        Object[] emitted = new Object[2];
        b9.c_2 collector = (value, continuation) -> {
            emitted[0] = value;
            emitted[1] = continuation;
            return "done";
        };
        assertEquals("done", EmitHolder.EMIT_REFERENCE.f(collector, "flag", EmptyContinuation.INSTANCE));
        assertEquals("flag", emitted[0]);
        assertSame(EmptyContinuation.INSTANCE, emitted[1]);
        assertThrows(ClassCastException.class, () -> EmitHolder.EMIT_REFERENCE.f(collector, "flag", "not a continuation"));
        assertEquals("NULL", NullSentinel.NULL.symbol);
    }

    @Test
    public void flowInvariantCheckerCountsTheCollectingJobAndScopeJobsUnderIt() {
        Name name = new Name();
        y8.c1_2 collecting = new y8.c1_2();
        FlowInvariantChecker checker = new FlowInvariantChecker(new CheckedCollector(name.i(collecting)));
        assertEquals(2, name.i(collecting).k(0, checker));
        assertEquals(2, name.i(new ScopeJob(new ScopeJob(collecting))).k(0, checker));
        assertTrue((Integer) new Name().i(collecting).k(0, checker) < 0);
    }

    @Test
    public void flowInvariantCheckerRejectsAnEmissionFromAnotherJob() {
        FlowInvariantChecker checker = new FlowInvariantChecker(new CheckedCollector(new y8.c1_2()));
        IllegalStateException foreign = assertThrows(IllegalStateException.class, () -> new y8.c1_2().k(0, checker));
        assertTrue(foreign.getMessage().startsWith("Flow invariant is violated"));
        assertThrows(IllegalStateException.class, () -> new ScopeJob(null).k(0, checker));
    }
}
