/*
 * Maps a stored number to a Priority by enum position: 0 is DEFAULT, 1 VERY_LOW and 2 HIGHEST, so
 * reordering the enum changes what stored numbers mean.
 */
package priority;

/**
 * The priorities of transport contexts, stored in the database under their numbers.
 */
public final class PriorityMapping {
    public enum Priority { DEFAULT, VERY_LOW, HIGHEST }

    public static Priority fromValue(int value) {
        Priority[] priorities = Priority.values();
        // Any number below 0 or above 2, such as 7, throws.
        if (value < 0 || value >= priorities.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priorities[value];
    }
}
