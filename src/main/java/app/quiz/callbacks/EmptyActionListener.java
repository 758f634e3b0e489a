package app.quiz.callbacks;

/**
 * Declares no members; any behaviour comes from what c4.b_2 supplies.
 */
public final class EmptyActionListener implements c4.b_2 {
}
