/*
 * Runs each ad-showing screen through Robolectric and checks its ad handling. The banner must get
 * a request, and the loaded interstitial must be stored with the event listener. A failed load
 * must clear the interstitial and log under the screen's tag, and Back on a quiz must show the ad
 * and finish the screen.
 */
package com.fendalin.flagquiz;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.callbacks.QuizAdEventListener;
import app.quiz.callbacks.QuizAdLoadListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    // In the order of QuizAdLoadListener's kinds.
    private static final Class[] SCREENS = {CapitalsQuizActivity.class, CountryToFlagQuizActivity.class,
            FlagToCountryQuizActivity.class, MainMenuActivity.class};

    /**
     * Searches the captured log lines whose tag is the screen's simple class name for a message
     * containing the text.
     */
    private static boolean logged(Class screen, String message) {
        return ShadowLog.getLogsForTag(screen.getSimpleName()).stream().anyMatch(log -> log.msg.contains(message));
    }

    @Test
    public void eachScreenStoresItsLoadedAdAndAFailedLoadLeavesNone() {
        for (int kind = 0; kind < SCREENS.length; kind++) {
            AppCompatActivity screen = (AppCompatActivity) Robolectric.buildActivity(SCREENS[kind]).setup().get();
            // setup() runs create, start and resume, so the banner's request and the interstitial
            // are already in place.
            assertNotNull(((AdView) screen.findViewById(R.id.adView)).request);
            InterstitialAd ad = (InterstitialAd) QuizScreenCases.field(screen, "interstitialAd");
            assertTrue(ad.callback instanceof QuizAdEventListener);
            // The listener gets the screen and its index in SCREENS, matching the listener's
            // kinds.
            InterstitialAd.load(screen, "", new AdRequest.Builder().build(), new QuizAdLoadListener(screen, kind));
            assertNull(QuizScreenCases.field(screen, "interstitialAd"));
            assertTrue(logged(SCREENS[kind], "no ad unit id"));
        }
    }

    @Test
    public void backOnAQuizShowsItsAdWhichIsClearedWhenDismissed() {
        // Only the three quizzes are checked; MainMenuActivity, last in SCREENS, is left out.
        for (int kind = 0; kind < 3; kind++) {
            AppCompatActivity quiz = (AppCompatActivity) Robolectric.buildActivity(SCREENS[kind]).setup().get();
            quiz.onBackPressed();
            assertTrue(logged(SCREENS[kind], "The ad was shown."));
            // Once the ad is dismissed the field is null again, and the screen is finishing.
            assertNull(QuizScreenCases.field(quiz, "interstitialAd"));
            assertTrue(quiz.isFinishing());
        }
    }
}
