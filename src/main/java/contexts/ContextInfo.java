/*
 * Carries one transport context as three final references. The builder gathers the backend name
 * and the priority first, and build() copies its current fields into a new ContextInfo.
 */
package contexts;

import priority.PriorityMapping;

/**
 * A transport context: the backend events go to, their priority and the backend's extras.
 */
public final class ContextInfo {
    public final String backendName;
    public final PriorityMapping.Priority priority;
    /**
     * The array is held as passed, so later changes by the caller show through.
     */
    public final byte[] extras;

    public ContextInfo(String backendName, PriorityMapping.Priority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Sets the backend name, the priority and the extras; build() makes the ContextInfo.
     */
    public static final class Builder {
        public String backendName;
        public PriorityMapping.Priority priority;
        public byte[] extras;

        public final void setBackendName(String backendName) {
            this.backendName = backendName;
        }

        public final void setPriority(PriorityMapping.Priority priority) {
            this.priority = priority;
        }

        /**
         * Each call makes a new ContextInfo; any field never set stays null.
         */
        public final ContextInfo build() {
            return new ContextInfo(backendName, priority, extras);
        }
    }
}
