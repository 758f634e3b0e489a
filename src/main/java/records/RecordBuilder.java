/*
 * Set first to third one by one, then a build call names them either arch, libraryName and buildId
 * or name, importance and frames. Any value still null throws, and the message lists the missing
 * names in that order.
 */
package records;

import report.Report;

/**
 * Collects the values of a library record or of a thread with its frames.
 */
public final class RecordBuilder {
    public Object first;
    public Object second;
    public Object third;

    public final Report buildLibraryInfo() {
        return Report.of("arch", first, "libraryName", second, "buildId", third);
    }

    public final Report buildFrameGroup() {
        return Report.of("name", first, "importance", second, "frames", third);
    }
}
