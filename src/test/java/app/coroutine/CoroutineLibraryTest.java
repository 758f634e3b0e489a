/*
 * Checks the coroutine helpers against real kotlinx types. The context wrapper must forward each
 * call to its delegate, and the emit reference must pass the value and continuation to the
 * collector. FlowInvariantChecker must accept the collecting job, or scope jobs under it, and fail
 * for any other job.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

import org.junit.Test;

public class CoroutineLibraryTest {
    /** A scope job whose parent is the job in context, or none. */
    private static ScopeCoroutine scopeJob(CoroutineContext context) {
        return new ScopeCoroutine(context, EmptyContinuation.INSTANCE);
    }

    @Test
    public void contextWrapperHandsEveryCallToItsDelegateAndKeepsTheCause() {
        CoroutineName name = new CoroutineName("quiz");
        JobSupport job = new JobSupport(true);
        CoroutineContext context = name.plus(job);
        Throwable cause = new IllegalStateException("cancelled");
        ContextWrapper wrapper = new ContextWrapper(context, cause);
        assertSame(cause, wrapper.cause);
        // The context is a name plus a job, so removing the job key leaves just the name, and
        // folding over both elements from 0 ends at 2.
        assertSame(job, wrapper.get(Job.Key));
        assertSame(name, wrapper.minusKey(Job.Key));
        assertSame(context, wrapper.plus(EmptyCoroutineContext.INSTANCE));
        assertEquals(2, wrapper.fold(0, IntAdder.INSTANCE));
        // The empty continuation's context has no elements, so the fold returns the start value 0.
        assertEquals(0, (int) EmptyContinuation.INSTANCE.getContext().fold(0, IntAdder.INSTANCE));
    }

    @Test
    public void emitReferenceEmitsToTheCollectorWithTheContinuation() {
        Object[] emitted = new Object[2];
        FlowCollector collector = (value, continuation) -> {
            emitted[0] = value;
            emitted[1] = continuation;
            return "done";
        };
        assertEquals("done", EmitHolder.EMIT_REFERENCE.invoke(collector, "flag", EmptyContinuation.INSTANCE));
        assertEquals("flag", emitted[0]);
        assertSame(EmptyContinuation.INSTANCE, emitted[1]);
        // A third argument that is not a continuation fails its cast with ClassCastException.
        assertThrows(ClassCastException.class, () -> EmitHolder.EMIT_REFERENCE.invoke(collector, "flag", "not a continuation"));
        assertEquals("NULL", NullSentinel.NULL.symbol);
    }

    @Test
    public void flowInvariantCheckerCountsTheCollectingJobAndScopeJobsUnderIt() {
        CoroutineName name = new CoroutineName("quiz");
        JobSupport collecting = new JobSupport(true);
        FlowInvariantChecker checker = new FlowInvariantChecker(new CheckedCollector(name.plus(collecting)));
        // Folding the collector's own context and one whose job is a scope job two levels under
        // the collecting job both reach 2, so the nested scope jobs count as that job.
        assertEquals(2, (int) name.plus(collecting).fold(0, checker));
        assertEquals(2, (int) name.plus(scopeJob(scopeJob(collecting))).fold(0, checker));
        // A differing CoroutineName makes the result negative without throwing.
        assertTrue((Integer) new CoroutineName("other").plus(collecting).fold(0, checker) < 0);
    }

    @Test
    public void flowInvariantCheckerRejectsAnEmissionFromAnotherJob() {
        FlowInvariantChecker checker = new FlowInvariantChecker(new CheckedCollector(new JobSupport(true)));
        IllegalStateException foreign = assertThrows(IllegalStateException.class, () -> new JobSupport(true).fold(0, checker));
        assertTrue(foreign.getMessage().startsWith("Flow invariant is violated"));
        // A scope job with no parent also fails, since it does not lead back to the collecting
        // job.
        assertThrows(IllegalStateException.class, () -> scopeJob(EmptyCoroutineContext.INSTANCE).fold(0, checker));
    }
}
