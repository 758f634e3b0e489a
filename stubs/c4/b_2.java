package c4;

/**
 * Stand-in for the Google Mobile Ads initialization listener (minified name).
 */
public interface b_2 {
}
