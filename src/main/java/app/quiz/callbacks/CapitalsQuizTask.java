/*
 * Runnable for the capitals quiz: mode 0 starts the activity's moveAnimator, and any other mode
 * shows the next question.
 */
package app.quiz.callbacks;

import com.fendalin.flagquiz.CapitalsQuizActivity;

public final class CapitalsQuizTask implements Runnable {
    public final int mode;
    public final CapitalsQuizActivity activity;

    public CapitalsQuizTask(CapitalsQuizActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0 -> activity.moveAnimator.start();
            default -> activity.showNextQuestion();
        }
    }
}
