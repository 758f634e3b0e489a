/*
 * Holds the tests that every quiz screen shares, run once for each subclass, which names its
 * activity and says how to read its four answers and the question on screen. launch() keeps the
 * controller so that recreated() can return the new instance after a replay or next button.
 * right() combines answers(), answerText() and current() to find the correct view. The tests cover
 * a right answer, three wrong answers ending the game, finishing a level with one miss, and the
 * replay and next buttons, with progress read from the default shared preferences.
 */
package com.fendalin.flagquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.CountryEntry;
import app.quiz.QuestionLoader;
import app.quiz.SoundLoader;

import com.google.android.gms.ads.AdView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * What every quiz screen does, played as a player would; each quiz's test names its screen and how
 * its answers are read.
 */
public abstract class QuizScreenCases<A extends AppCompatActivity> {
    protected final Context context = RuntimeEnvironment.getApplication();
    protected final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    /**
     * Set by launch() and read by recreated(), so launch() must run first in each test.
     */
    protected ActivityController<A> controller;

    protected abstract Class<A> quiz();

    protected abstract View[] answers(A quiz);

    /** The text an answer view stands for: a button's text or a flag button's tag. */
    protected abstract String answerText(View answer);

    /** The entry whose question is on screen. */
    protected abstract CountryEntry current(A quiz);

    /** The screen after a button recreated it. */
    protected A recreated() {
        // Idling the main looper lets the pending recreation run; the controller then yields the
        // new activity, not the one the test held.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    protected A launch() {
        controller = Robolectric.buildActivity(quiz()).setup();
        return controller.get();
    }

    protected static Object field(Object owner, String name) {
        try {
            // getField finds only public fields, inherited ones included. A missing or non-public
            // name becomes an AssertionError, so the test fails.
            return owner.getClass().getField(name).get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected View right(A quiz) {
        for (View answer : answers(quiz)) {
            // Matches by country name, so answerText must give the name for every view; if no view
            // matches, the test fails here.
            if (answerText(answer).equals(current(quiz).countryName)) {
                return answer;
            }
        }
        throw new AssertionError("no right answer on screen");
    }

    protected String text(A quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    /** Answers every question right, as the screen shows them, until the quiz ends. */
    protected A answerAll(A quiz) {
        // A level has 25 questions, matching the "1 / 25" progress text. After each right click,
        // 1200 ms of idle time lets the screen reach the next question, as
        // rightAnswerMovesToTheNextQuestion checks.
        for (int i = 0; i < 25; i++) {
            right(quiz).performClick();
            ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        }
        return quiz;
    }

    @Test
    public void rightAnswerMovesToTheNextQuestion() {
        A quiz = launch();
        assertEquals("1 / 25", text(quiz, R.id.tv_progress));
        right(quiz).performClick();
        assertEquals(context.getString(R.string.Correct_answer), text(quiz, R.id.tv_feedback));
        assertTrue(shadowOf(SoundLoader.soundPool).wasResourcePlayed(R.raw.coin));
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        assertEquals("2 / 25", text(quiz, R.id.tv_progress));
        // One second of the 1200 ms idle shows on the timer as 00:01.
        assertEquals("00:01", text(quiz, R.id.tv_timer));
        for (View answer : answers(quiz)) {
            assertTrue(answer.isEnabled());
        }
    }

    @Test
    public void threeWrongAnswersEndTheGame() {
        A quiz = launch();
        View right = right(quiz);
        for (View answer : answers(quiz)) {
            if (answer != right) {
                answer.performClick();
                assertFalse(answer.isEnabled());
            }
        }
        // After three misses the first life image is dimmed to alpha 136; the recreated screen
        // shows it again at 255.
        assertEquals(136, ((ImageView) quiz.findViewById(R.id.life1)).getImageAlpha());
        assertTrue(shadowOf(SoundLoader.soundPool).wasResourcePlayed(R.raw.turnlighton));
        ShadowLooper.idleMainLooper();
        DialogFragment gameOver = (DialogFragment) quiz.getFragmentManager().findFragmentByTag("gameOverDialog");
        assertTrue(gameOver.getDialog().isShowing());
        // Read by reflection because the base class cannot name the subclass's interstitialAd
        // field.
        assertNull(field(quiz, "interstitialAd"));
        gameOver.getDialog().findViewById(R.id.button_dialog_2).performClick();
        A replay = recreated();
        assertNotSame(quiz, replay);
        assertEquals(255, ((ImageView) replay.findViewById(R.id.life1)).getImageAlpha());
        for (View answer : answers(replay)) {
            if (answer != right(replay)) {
                answer.performClick();
            }
        }
        ShadowLooper.idleMainLooper();
        ((DialogFragment) replay.getFragmentManager().findFragmentByTag("gameOverDialog")).getDialog()
                .findViewById(R.id.button_dialog_1).performClick();
        assertTrue(replay.isFinishing());
    }

    @Test
    public void answeringAllCompletesTheLevel() {
        A quiz = launch();
        View right = right(quiz);
        for (View answer : answers(quiz)) {
            if (answer != right) {
                // One wrong click before answerAll leaves two of the three stars gold, as the
                // rating check below expects.
                answer.performClick();
                break;
            }
        }
        answerAll(quiz);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        // Level 0 is stored as the highest completed level.
        assertEquals(0, prefs.getInt("MAX_COMPLETED_LEVEL", -1));
        assertNull(field(quiz, "interstitialAd"));
        int[] stars = {R.drawable.star_gold_96dp, R.drawable.star_gold_96dp, R.drawable.star_gray_96dp};
        int[] views = {R.id.ratingview1, R.id.ratingview2, R.id.ratingview3};
        for (int i = 0; i < 3; i++) {
            ImageView star = done.findViewById(views[i]);
            assertEquals(stars[i], shadowOf(star.getDrawable()).getCreatedFromResId());
        }
        done.findViewById(R.id.bshare).performClick();
        Intent chooser = shadowOf(quiz).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(context.getString(R.string.share_content), share.getStringExtra(Intent.EXTRA_TEXT));
        done.findViewById(R.id.bdialogMenu).performClick();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void replayAndNextStartTheLevelAnew() {
        A quiz = answerAll(launch());
        ShadowDialog.getLatestDialog().findViewById(R.id.bdialogReplay).performClick();
        A replay = recreated();
        assertNotSame(quiz, replay);
        // Replay keeps LAST_PLAYED_LEVEL at 0, while Next raises it to 1 and the new screen loads
        // questions that include the key nl.
        assertEquals(0, prefs.getInt("LAST_PLAYED_LEVEL", 0));
        assertEquals("1 / 25", text(replay, R.id.tv_progress));
        answerAll(replay);
        ShadowDialog.getLatestDialog().findViewById(R.id.bdialogNext).performClick();
        assertEquals(1, prefs.getInt("LAST_PLAYED_LEVEL", 0));
        A next = recreated();
        assertNotSame(replay, next);
        assertTrue(((QuestionLoader) field(next, "questionLoader")).questions.containsKey("nl"));
    }
}
