/*
 * Runnable for the flag-to-country quiz: mode 0 starts the activity's moveAnimator, and any other
 * mode calls nextQuestion.
 */
package app.quiz.callbacks;

import com.fendalin.flagquiz.FlagToCountryQuizActivity;

public final class FlagToCountryTask implements Runnable {
    public final int mode;
    public final FlagToCountryQuizActivity activity;

    public FlagToCountryTask(FlagToCountryQuizActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0 -> activity.moveAnimator.start();
            default -> activity.nextQuestion();
        }
    }
}
