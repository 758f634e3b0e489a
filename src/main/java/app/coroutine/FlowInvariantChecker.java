/*
 * Serves as a fold operation over the elements of an emission context. It counts the elements that
 * are the same instances as those in the collector's collectContext, and checks that the emitting
 * job descends from the collecting job. The job check climbs through scope jobs only. A mismatch
 * throws IllegalStateException, which rejects emission from another coroutine.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class FlowInvariantChecker extends Lambda implements Function2 {
    public final CheckedCollector collector;

    public FlowInvariantChecker(CheckedCollector checkedCollector) {
        super(2);
        this.collector = checkedCollector;
    }

    @Override // Function2
    public final Object invoke(Object count, Object item) {
        int intValue = ((Number) count).intValue();
        CoroutineContext.Element element = (CoroutineContext.Element) item;
        CoroutineContext.Key key = element.getKey();
        // This is the element stored under the same key in the collecting context, or null if that
        // context has none.
        CoroutineContext.Element collectElement = this.collector.collectContext.get(key);
        // The Job element is checked by ancestry rather than by identity, because the emission may
        // run inside nested scope coroutines.
        if (key == Job.Key) {
            Job collectJob = (Job) collectElement;
            Job emissionJob = (Job) element;
            // Walk up through scope jobs until the collecting job or a non-scope job is reached
            while (true) {
                if (emissionJob == null) {
                    emissionJob = null;
                    break;
                }
                // Only scope jobs are climbed. The walk stops at the collecting job itself or at the
                // first job of another type.
                if (emissionJob == collectJob || !(emissionJob instanceof ScopeCoroutine)) {
                    break;
                }
                JobSupport scopeJob = (JobSupport) emissionJob;
                // The walk moves to the parent through the child handle. With no handle it ends at
                // null, which then equals the collecting job only if that job is null too.
                ChildHandle parentHandle = scopeJob.getParentHandle$kotlinx_coroutines_core();
                if (parentHandle != null) {
                    emissionJob = parentHandle.getParent();
                    continue;
                }
                emissionJob = null;
            }
            // The exception message reports both jobs, so that the failing pair can be seen.
            if (emissionJob != collectJob) {
                throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                        + emissionJob + ", expected child of " + collectJob
                        + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                        .toString());
            }
            // The job counts as a match only when the collecting context has one. If both sides
            // have none, the count passes through unchanged.
            return collectJob != null ? Integer.valueOf(intValue + 1) : Integer.valueOf(intValue);
        }
        // The comparison is by identity. A mismatch drops the count to Integer.MIN_VALUE, and
        // later increments such as MIN_VALUE + 3 keep it negative, so a single mismatch can never
        // be hidden by later matches.
        if (element != collectElement) {
            intValue = Integer.MIN_VALUE;
        } else {
            intValue++;
        }
        return Integer.valueOf(intValue);
    }
}
