package androidx.activity.result;

import contexts.ContextInfo;

import priority.PriorityMapping;

/**
 * Stand-in for the transport context builder (the minifier filed it under this name): J sets the
 * backend name, K the priority, v the extras; j() builds the ContextInfo.
 */
public final class c_2 {
    public String backendName;
    public PriorityMapping.Priority priority;
    public byte[] v;

    public final void J(String backendName) {
        this.backendName = backendName;
    }

    public final void K(PriorityMapping.Priority priority) {
        this.priority = priority;
    }

    public final ContextInfo j() {
        return new ContextInfo(backendName, priority, v);
    }
}
