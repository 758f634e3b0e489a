/*
 * Resets a quiz screen's answer feedback once an answer animation ends, or starts the next
 * animation on the level-selection screen. The kind value passed at construction decides which
 * activity type the host is cast to, so kind and host must match or the cast throws
 * ClassCastException. Only onAnimationEnd does any work; the start, cancel and repeat callbacks
 * are empty.
 */
package app.quiz.callbacks;

import android.animation.Animator;

import androidx.appcompat.app.AppCompatActivity;

import com.fendalin.flagquiz.CapitalsQuizActivity;
import com.fendalin.flagquiz.CountryToFlagQuizActivity;
import com.fendalin.flagquiz.FlagToCountryQuizActivity;
import com.fendalin.flagquiz.SelectLevelActivity;

public final class AnswerAnimationListener implements Animator.AnimatorListener {
    /**
     * Picks the host branch: 0 is the capitals quiz, 1 country-to-flag, 2 flag-to-country, and any
     * other value the level-selection screen.
     */
    public final int kind;
    public final AppCompatActivity host;

    public AnswerAnimationListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Each quiz branch clears the rotation on the feedback text and its container, empties the
        // feedback text and resets the question colour. The flag-to-country branch sets purple
        // where the others set gray.
        switch (kind) {
            case 0 -> {
                ((CapitalsQuizActivity) host).feedbackText.setRotation(0);
                ((CapitalsQuizActivity) host).frameLayout.setRotation(0);
                ((CapitalsQuizActivity) host).feedbackText.setText("");
                ((CapitalsQuizActivity) host).questionText.setTextColor(((CapitalsQuizActivity) host).grayColor);
            }
            case 1 -> {
                ((CountryToFlagQuizActivity) this.host).feedbackText.setRotation(0);
                ((CountryToFlagQuizActivity) this.host).viewsFrame.setRotation(0);
                ((CountryToFlagQuizActivity) this.host).feedbackText.setText("");
                ((CountryToFlagQuizActivity) this.host).questionText.setTextColor(((CountryToFlagQuizActivity) this.host).grayColor);
            }
            case 2 -> {
                ((FlagToCountryQuizActivity) this.host).feedbackText.setRotation(0);
                ((FlagToCountryQuizActivity) this.host).mainLayout.setRotation(0);
                ((FlagToCountryQuizActivity) this.host).feedbackText.setText("");
                ((FlagToCountryQuizActivity) this.host).questionText.setTextColor(((FlagToCountryQuizActivity) this.host).purpleColor);
            }
            // Starting nextAnimator here makes it run directly after the animation this listener
            // watches.
            default -> {
                ((SelectLevelActivity) this.host).nextAnimator.start();
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
