/*
 * Runs the shared quiz screen cases against the country-to-flag quiz, where the question is a
 * country name and the four answers are image buttons that carry their country name in a view tag.
 * The first test checks that each button shows its country's flag drawable, with a hidden label
 * that appears after a wrong pick. The second checks that on a qualifying sixth launch the rating
 * prompt replaces the level completion dialog, and that each of its buttons closes the quiz.
 */
package com.fendalin.flagquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.quiz.CountryEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CountryToFlagQuizTest extends QuizScreenCases<CountryToFlagQuizActivity> {
    @Override
    protected Class<CountryToFlagQuizActivity> quiz() {
        return CountryToFlagQuizActivity.class;
    }

    @Override
    protected View[] answers(CountryToFlagQuizActivity quiz) {
        return new View[] {quiz.buttonA, quiz.buttonB, quiz.buttonC, quiz.buttonD};
    }

    @Override
    protected String answerText(View answer) {
        // The flag buttons have no text, so the country name is read from the tag stored under
        // R.id.tag_index_1.
        return (String) answer.getTag(R.id.tag_index_1);
    }

    @Override
    protected CountryEntry current(CountryToFlagQuizActivity quiz) {
        return (CountryEntry) quiz.countryMap.get(quiz.questionOrder.get(quiz.questionIndex - 1));
    }

    @Test
    public void showsACountryNameAndFourFlagsNamedAfterAWrongPick() {
        CountryToFlagQuizActivity quiz = launch();
        assertEquals(current(quiz).countryName, quiz.questionText.getText().toString());
        View[] flags = answers(quiz);
        TextView[] labels = {quiz.labelA, quiz.labelB, quiz.labelC, quiz.labelD};
        View right = right(quiz);
        for (int i = 0; i < 4; i++) {
            String code = null;
            // Finds the flag code by matching the tag's name against every entry. If nothing
            // matches, code stays null, the lookup searches for "flag_of_null", and getIdentifier
            // gives 0.
            for (Object entry : quiz.countryMap.values()) {
                if (((CountryEntry) entry).countryName.equals(answerText(flags[i]))) {
                    code = ((CountryEntry) entry).flagCode;
                }
            }
            int flag = context.getResources().getIdentifier("flag_of_" + code, "drawable", context.getPackageName());
            assertEquals(flag, shadowOf(((ImageButton) flags[i]).getDrawable()).getCreatedFromResId());
            assertEquals(View.GONE, labels[i].getVisibility());
            // Only wrong picks are clicked, because clicking the right one starts the move to the
            // next question.
            if (flags[i] != right) {
                flags[i].performClick();
                assertEquals(View.VISIBLE, labels[i].getVisibility());
                assertEquals(answerText(flags[i]), labels[i].getText().toString());
            }
        }
    }

    @Test
    public void ratePromptOnTheSixthLaunchADayLaterTakesThePlaceOfTheCompletionDialog() {
        SharedPreferences rater = context.getSharedPreferences("APP_RATER.txt", 0);
        int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE};
        for (int button : buttons) {
            // Each round resets the rater file to 5 launches and a last prompt two days back (2 ×
            // 86400000 ms), so the launch inside answerAll counts as the sixth one, a day or more
            // later.
            rater.edit().clear().putInt("LAUNCHES", 5).putLong("LAST_PROMPT", System.currentTimeMillis() - 2 * 86400000L).commit();
            CountryToFlagQuizActivity quiz = answerAll(launch());
            ShadowLooper.idleMainLooper();
            AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertTrue(prompt.isShowing());
            assertFalse(shadowOf(prompt).isCancelable());
            assertEquals(context.getString(R.string.rateapp_title), shadowOf(prompt).getTitle().toString());
            assertEquals(context.getString(R.string.would_you_like_to_rate_5_stars_for_this_app), shadowOf(prompt).getMessage().toString());
            // MAX_COMPLETED_LEVEL staying unset (-1) shows that the prompt took the place of the
            // completion dialog, which in the shared cases stores 0.
            assertEquals(-1, prefs.getInt("MAX_COMPLETED_LEVEL", -1));
            prompt.getButton(button).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(quiz.isFinishing());
            // Positive and negative both set DO_NOT_SHOW_AGAIN, while neutral leaves it false.
            assertEquals(button != DialogInterface.BUTTON_NEUTRAL, rater.getBoolean("DO_NOT_SHOW_AGAIN", false));
            Intent market = shadowOf(quiz).getNextStartedActivity();
            // Only the positive button starts a view intent for this app's store page; the other
            // two start nothing.
            if (button == DialogInterface.BUTTON_POSITIVE) {
                assertEquals(Intent.ACTION_VIEW, market.getAction());
                assertEquals(Uri.parse("market://details?id=com.fendalin.flagquiz"), market.getData());
            } else {
                assertNull(market);
            }
        }
    }
}
