/*
 * The fields are filled one by one, then a build call turns them into a Report in which every
 * required value must be set.
 */
package builders;

import report.Report;

/**
 * Collects the values of a rollout assignment (kind 12) or a binary image (kind 11).
 */
public final class ReportBuilder {
    /**
     * For a rollout assignment first is parameterKey, second rolloutVariant, third parameterValue
     * and fourth templateVersion; for an image they are name, baseAddress, size and uuid.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public ReportBuilder(int kind) {
    }

    public final Report buildRolloutAssignment() {
        return Report.of("rolloutVariant", second, "parameterKey", first, "parameterValue", third, "templateVersion", fourth);
    }

    // The uuid is the one optional value.
    public final Report buildImage() {
        // A missing baseAddress, size or name throws, named in that order; uuid goes in
        // afterwards, so it comes last in the map.
        Report image = Report.of("baseAddress", second, "size", third, "name", first);
        if (fourth != null) {
            image.values.put("uuid", fourth);
        }
        return image;
    }
}
