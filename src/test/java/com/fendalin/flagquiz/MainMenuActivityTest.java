/*
 * Drives the main menu as the launcher opens it and checks its start buttons, sound setting, store
 * button, launch URL handling and logo animation. Each call to launch() builds a fresh activity.
 * Preferences written in one launch, such as the sound flag, are read by the next launch within
 * the same test.
 */
package com.fendalin.flagquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.TextView;

import app.quiz.SoundLoader;
import app.quiz.SoundPlayer;
import app.quiz.callbacks.RepeatingAnimatorListener;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private MainMenuActivity launch(Intent intent) {
        // setup() runs create through resume and visible, so views can be clicked at once. Tests
        // pass null where no extras matter.
        return Robolectric.buildActivity(MainMenuActivity.class, intent).setup().get();
    }

    @Test
    public void opensFromTheLauncherIntentWithItsViews() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainMenuActivity.class.getName(), launch.getComponent().getClassName());
        MainMenuActivity menu = launch(launch);
        assertEquals("FLAG", ((TextView) menu.findViewById(R.id.tv_appName1)).getText().toString());
        assertEquals("QUIZ", ((TextView) menu.findViewById(R.id.tv_appName2)).getText().toString());
        assertTrue(menu.soundToggle.isChecked());
        assertNotNull(menu.adView.request);
        assertNotNull(menu.interstitialAd);
    }

    @Test
    public void startButtonsOpenTheLevelListForTheirQuiz() {
        MainMenuActivity menu = launch(null);
        // The two arrays pair by index: each button must open SelectLevelActivity with its quiz's
        // simple class name in ACTIVITY_TO_START.
        int[] buttons = {R.id.btnStartQuiz, R.id.btnStartMap, R.id.btnStartCapitalsQuiz};
        String[] quizzes = {"FlagToCountryQuizActivity", "CountryToFlagQuizActivity", "CapitalsQuizActivity"};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(SelectLevelActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(quizzes[i], started.getStringExtra("ACTIVITY_TO_START"));
        }
    }

    @Test
    public void soundToggleIsStoredShownAtTheNextStartAndSilencesThePlayer() {
        launch(null).soundToggle.performClick();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_sound_on", true));
        MainMenuActivity menu = launch(null);
        assertFalse(menu.soundToggle.isChecked());
        // Building a SoundLoader fills the static soundPool and coinSoundId used below.
        // SoundPlayer follows the stored toggle state: with sound off the coin must not play, and
        // after a second click turns it back on, it must.
        new SoundLoader(context, 0);
        new SoundPlayer(context).playSound(SoundLoader.soundPool, SoundLoader.coinSoundId);
        assertFalse(shadowOf(SoundLoader.soundPool).wasResourcePlayed(R.raw.coin));
        menu.soundToggle.performClick();
        new SoundPlayer(context).playSound(SoundLoader.soundPool, SoundLoader.coinSoundId);
        assertTrue(shadowOf(SoundLoader.soundPool).wasResourcePlayed(R.raw.coin));
    }

    @Test
    public void downloadButtonOpensTheStorePage() {
        MainMenuActivity menu = launch(null);
        menu.findViewById(R.id.btnDownloadGame).performClick();
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("play.google.com", store.getData().getHost());
    }

    @Test
    public void launchUrlIsOpenedOnlyWhenItPassesBothChecks() {
        // A well-formed https URL in the URL extra is opened with ACTION_VIEW at launch. Text that
        // fails the checks starts nothing and leaves the menu usable.
        MainMenuActivity menu = launch(new Intent().putExtra("URL", "https://example.com/news"));
        Intent web = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse("https://example.com/news"), web.getData());
        MainMenuActivity ignored = launch(new Intent().putExtra("URL", "not a url"));
        assertNull(shadowOf(ignored).getNextStartedActivity());
        assertNotNull(ignored.findViewById(R.id.btnStartQuiz));
    }

    @Test
    public void logoBounceRepeatsUntilTheMenuLeavesTheScreen() {
        // The controller is kept so that this same activity can be paused, stopped and then
        // restarted. The listener at index 0 is the repeater whose repeatCount the test reads.
        ActivityController<MainMenuActivity> controller = Robolectric.buildActivity(MainMenuActivity.class).create().start().resume();
        MainMenuActivity menu = controller.get();
        RepeatingAnimatorListener repeater = (RepeatingAnimatorListener) menu.logoAnimator.getListeners().get(0);
        assertTrue(menu.logoAnimator.isRunning());
        controller.pause().stop();
        // Ten seconds of idle time after stop must leave the animator stopped and the count at 0.
        // Once the menu is visible again, the same ten seconds must give 10 repeats.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertFalse(menu.logoAnimator.isRunning());
        assertEquals(0, repeater.repeatCount);
        controller.start().resume().visible();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(10, repeater.repeatCount);
    }
}
