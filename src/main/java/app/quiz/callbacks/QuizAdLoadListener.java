package app.quiz.callbacks;

import android.util.Log;

import com.fendalin.flagquiz.CapitalsQuizActivity;
import com.fendalin.flagquiz.CountryToFlagQuizActivity;
import com.fendalin.flagquiz.FlagToCountryQuizActivity;
import com.fendalin.flagquiz.MainMenuActivity;

/**
 * Load callback for interstitial ads. kind picks the host type: 0 capitals, 1 country-to-flag, 2
 * flag-to-country, any other value main menu. kind must match the real class of host, or the casts
 * throw ClassCastException.
 */
public final class QuizAdLoadListener extends i4.b_2 {
    public final f.m_2 host;
    public final int kind;

    public QuizAdLoadListener(f.m_2 host, int kind) {
        super();
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void i(x3.k_2 loadAdError) {
        // A failed load leaves the host with a null ad.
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
    public void j(Object object) {
        // Every kind takes the same path. The loaded object must be an i4.a_2.
        switch (kind) {
            case 0 -> storeLoadedAd((i4.a_2) object);
            case 1 -> storeLoadedAd((i4.a_2) object);
            case 2 -> storeLoadedAd((i4.a_2) object);
            default -> storeLoadedAd((i4.a_2) object);
        }
    }

    public final void storeLoadedAd(i4.a_2 loadedAd) {
        // The ad is stored first, because the event listener is then attached through that same
        // field.
        switch (kind) {
            case 0 -> {
                ((CapitalsQuizActivity) this.host).interstitialAd = loadedAd;
                Log.i("CapitalsQuizActivity", "onAdLoaded");
                ((CapitalsQuizActivity) this.host).interstitialAd.b(new QuizAdEventListener(this, 0));
            }
            case 1 -> {
                ((CountryToFlagQuizActivity) this.host).interstitialAd = loadedAd;
                Log.i("CountryToFlagQuizActivity", "onAdLoaded");
                ((CountryToFlagQuizActivity) this.host).interstitialAd.b(new QuizAdEventListener(this, 1));
            }
            case 2 -> {
                ((FlagToCountryQuizActivity) this.host).interstitialAd = loadedAd;
                Log.i("FlagToCountryQuizActivity", "onAdLoaded");
                ((FlagToCountryQuizActivity) this.host).interstitialAd.b(new QuizAdEventListener(this, 2));
            }
            default -> {
                ((MainMenuActivity) this.host).interstitialAd = loadedAd;
                Log.i("MainMenuActivity", "onAdLoaded");
                ((MainMenuActivity) this.host).interstitialAd.b(new QuizAdEventListener(this, 3));
            }
        }
    }
}
