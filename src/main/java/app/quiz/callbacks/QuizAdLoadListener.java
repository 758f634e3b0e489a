/*
 * Receives the result of an interstitial ad load and keeps the ad on the screen that asked for it.
 * kind selects the host: 0 capitals quiz, 1 country-to-flag, 2 flag-to-country, any other value
 * the main menu, and host must be the matching activity. On failure it logs the error and sets
 * that activity's interstitialAd to null. On success storeLoadedAd assigns the ad and attaches a
 * QuizAdEventListener with a matching kind, which clears the field again when the ad is dismissed.
 */
package app.quiz.callbacks;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.fendalin.flagquiz.CapitalsQuizActivity;
import com.fendalin.flagquiz.CountryToFlagQuizActivity;
import com.fendalin.flagquiz.FlagToCountryQuizActivity;
import com.fendalin.flagquiz.MainMenuActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class QuizAdLoadListener extends InterstitialAdLoadCallback {
    public final AppCompatActivity host;
    public final int kind;

    public QuizAdLoadListener(AppCompatActivity host, int kind) {
        super();
        this.kind = kind;
        this.host = host;
    }

    /**
     * After a failed load the activity's interstitialAd is null, so code that checks it finds no
     * ad to show.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (kind) {
            case 0 -> {
                Log.d("CapitalsQuizActivity", "The ad failed to load...");
                Log.d("CapitalsQuizActivity", loadAdError.toString());
                ((CapitalsQuizActivity) host).interstitialAd = null;
            }
            case 1 -> {
                Log.d("CountryToFlagQuizActivity", "The ad failed to load...");
                Log.d("CountryToFlagQuizActivity", loadAdError.toString());
                ((CountryToFlagQuizActivity) host).interstitialAd = null;
            }
            case 2 -> {
                Log.d("FlagToCountryQuizActivity", "The ad failed to load...");
                Log.d("FlagToCountryQuizActivity", loadAdError.toString());
                ((FlagToCountryQuizActivity) host).interstitialAd = null;
            }
            default -> {
                Log.d("MainMenuActivity", "The ad failed to load...");
                Log.d("MainMenuActivity", loadAdError.toString());
                ((MainMenuActivity) host).interstitialAd = null;
            }
        }
    }

    @Override
    public void onAdLoaded(Object object) {
        // Every kind takes the same path. The loaded object must be an InterstitialAd.
        switch (kind) {
            case 0 -> storeLoadedAd((InterstitialAd) object);
            case 1 -> storeLoadedAd((InterstitialAd) object);
            case 2 -> storeLoadedAd((InterstitialAd) object);
            default -> storeLoadedAd((InterstitialAd) object);
        }
    }

    /**
     * Stores the ad in the host first and then sets the callback through that field, so the
     * callback goes on the same object just stored.
     */
    public final void storeLoadedAd(InterstitialAd loadedAd) {
        switch (kind) {
            case 0 -> {
                ((CapitalsQuizActivity) this.host).interstitialAd = loadedAd;
                Log.i("CapitalsQuizActivity", "onAdLoaded");
                ((CapitalsQuizActivity) this.host).interstitialAd.setFullScreenContentCallback(new QuizAdEventListener(this, 0));
            }
            case 1 -> {
                ((CountryToFlagQuizActivity) this.host).interstitialAd = loadedAd;
                Log.i("CountryToFlagQuizActivity", "onAdLoaded");
                ((CountryToFlagQuizActivity) this.host).interstitialAd.setFullScreenContentCallback(new QuizAdEventListener(this, 1));
            }
            case 2 -> {
                ((FlagToCountryQuizActivity) this.host).interstitialAd = loadedAd;
                Log.i("FlagToCountryQuizActivity", "onAdLoaded");
                ((FlagToCountryQuizActivity) this.host).interstitialAd.setFullScreenContentCallback(new QuizAdEventListener(this, 2));
            }
            default -> {
                ((MainMenuActivity) this.host).interstitialAd = loadedAd;
                Log.i("MainMenuActivity", "onAdLoaded");
                ((MainMenuActivity) this.host).interstitialAd.setFullScreenContentCallback(new QuizAdEventListener(this, 3));
            }
        }
    }
}
