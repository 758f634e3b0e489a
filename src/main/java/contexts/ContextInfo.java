package contexts;

import androidx.activity.result.c_2;

import priority.PriorityMapping;

/**
 * A transport context: the backend events go to, their priority and the backend's extras.
 */
public final class ContextInfo {
    public final String backendName;
    public final PriorityMapping.Priority priority;
    public final byte[] extras;

    public ContextInfo(String backendName, PriorityMapping.Priority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static c_2 builder() {
        return new c_2();
    }
}
