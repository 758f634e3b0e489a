/*
 * Restarts the main menu's logoAnimator each time an animation ends, for at most ten extra runs,
 * and tracks cancellation. repeatCount goes back to zero only on cancel. After ten normal repeats
 * no further restarts happen until a cancel resets it.
 */
package app.quiz.callbacks;

import android.animation.Animator;
import android.util.Log;

import com.fendalin.flagquiz.MainMenuActivity;

public final class RepeatingAnimatorListener implements Animator.AnimatorListener {
    public final MainMenuActivity activity;
    public int repeatCount;
    public boolean cancelled;

    public RepeatingAnimatorListener(MainMenuActivity activity) {
        this.activity = activity;
        this.repeatCount = 0;
        this.cancelled = false;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.cancelled = false;
    }

    // Restarts the animation up to ten times unless it was cancelled.
    @Override
    public void onAnimationEnd(Animator animator) {
        // Animator also calls onAnimationEnd after onAnimationCancel, so the cancelled check stops
        // a cancelled run from restarting.
        if (!this.cancelled && this.repeatCount < 10) {
            repeatCount++;
            this.activity.logoAnimator.start();
            Log.d("MainMenuActivity", "Repeat count: " + repeatCount);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.cancelled = true;
        this.repeatCount = 0;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
