package app.coroutine;

import d9.s_2;

import p8.p_2;

import y8.c1_2;
import y8.u0_2;
import y8.v_2;

public final class FlowInvariantChecker extends q8.h_2 implements p_2 {
    public final CheckedCollector collector;

    public FlowInvariantChecker(CheckedCollector checkedCollector) {
        super(2);
        this.collector = checkedCollector;
    }

    /**
     * Fold step over the emission context. The count grows once for each element that equals the
     * collecting context's element under the same key. Any other mismatch sets Integer.MIN_VALUE,
     * and later steps only add to it or reset it, so the count stays negative.
     */
    @Override // p8.p_2
    public final Object h(Object count, Object item) {
        int intValue = ((Number) count).intValue();
        j8.h_2 element = (j8.h_2) item;
        j8.i_2 key = element.getKey();
        j8.h_2 collectElement = this.collector.collectContext.c(key);
        if (key == v_2.u) {
            u0_2 collectJob = (u0_2) collectElement;
            u0_2 emissionJob = (u0_2) element;
            // Walk up through scope jobs until the collecting job or a non-scope job is reached
            while (true) {
                if (emissionJob == null) {
                    emissionJob = null;
                    break;
                }
                // Only s_2 jobs are climbed. The walk stops at the collecting job itself or at the
                // first job of another type.
                if (emissionJob == collectJob || !(emissionJob instanceof s_2)) {
                    break;
                }
                c1_2 scopeJob = (c1_2) emissionJob;
                y8.j_2 parentHandle = (y8.j_2) c1_2.u.get(scopeJob);
                // With no parent handle the chain ends and counts as having no job.
                if (parentHandle != null) {
                    emissionJob = parentHandle.getParent();
                    continue;
                }
                emissionJob = null;
            }
            // Null on both sides passes. Any other difference throws, whether it comes from a
            // foreign job or from a missing one.
            if (emissionJob != collectJob) {
                throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                        + emissionJob + ", expected child of " + collectJob
                        + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                        .toString());
            }
            // When there is no collecting job, this key adds nothing to the count.
            return collectJob != null ? Integer.valueOf(intValue + 1) : Integer.valueOf(intValue);
        }
        if (element != collectElement) {
            intValue = Integer.MIN_VALUE;
        } else {
            intValue++;
        }
        return Integer.valueOf(intValue);
    }
}
