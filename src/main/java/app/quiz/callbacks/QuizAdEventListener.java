/*
 * Reacts to full-screen events of an interstitial ad loaded through QuizAdLoadListener. On
 * dismissal it sets the interstitialAd field of the screen that loaded the ad to null, so that
 * screen no longer holds the shown ad. On showing it only logs. kind picks the activity: 0
 * capitals, 1 country-to-flag, 2 flag-to-country, any other value the main menu. owner must be a
 * QuizAdLoadListener whose host is that activity.
 */
package app.quiz.callbacks;

import android.util.Log;

import com.fendalin.flagquiz.CapitalsQuizActivity;
import com.fendalin.flagquiz.CountryToFlagQuizActivity;
import com.fendalin.flagquiz.FlagToCountryQuizActivity;
import com.fendalin.flagquiz.MainMenuActivity;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class QuizAdEventListener extends FullScreenContentCallback {
    public final int kind;
    /**
     * Declared as the base load callback, but cast to QuizAdLoadListener to reach its host.
     */
    public final InterstitialAdLoadCallback owner;

    public QuizAdEventListener(InterstitialAdLoadCallback owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0 -> {
                ((CapitalsQuizActivity) ((QuizAdLoadListener) this.owner).host).interstitialAd = null;
                Log.d("CapitalsQuizActivity", "The ad was dismissed.");
            }
            case 1 -> {
                ((CountryToFlagQuizActivity) ((QuizAdLoadListener) this.owner).host).interstitialAd = null;
                Log.d("CountryToFlagQuizActivity", "The ad was dismissed.");
            }
            case 2 -> {
                ((FlagToCountryQuizActivity) ((QuizAdLoadListener) this.owner).host).interstitialAd = null;
                Log.d("FlagToCountryQuizActivity", "The ad was dismissed.");
            }
            default -> {
                ((MainMenuActivity) ((QuizAdLoadListener) this.owner).host).interstitialAd = null;
                Log.d("MainMenuActivity", "The ad was dismissed.");
            }
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0 -> Log.d("CapitalsQuizActivity", "The ad was shown.");
            case 1 -> Log.d("CountryToFlagQuizActivity", "The ad was shown.");
            case 2 -> Log.d("FlagToCountryQuizActivity", "The ad was shown.");
            default -> Log.d("MainMenuActivity", "The ad was shown.");
        }
    }
}
