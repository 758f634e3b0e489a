/*
 * Runs the shared quiz screen cases against the flag-to-country quiz, which shows one flag image
 * and four country-name buttons. The asked entry is found through questionKeys, whose items are
 * flag codes keyed into questionMap. The extra test checks the image and that the four names are
 * all different.
 */
package com.fendalin.flagquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;

import app.quiz.CountryEntry;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlagToCountryQuizTest extends QuizScreenCases<FlagToCountryQuizActivity> {
    @Override
    protected Class<FlagToCountryQuizActivity> quiz() {
        return FlagToCountryQuizActivity.class;
    }

    @Override
    protected View[] answers(FlagToCountryQuizActivity quiz) {
        return new View[] {quiz.answerButtonA, quiz.answerButtonB, quiz.answerButtonC, quiz.answerButtonD};
    }

    @Override
    protected String answerText(View answer) {
        return ((Button) answer).getText().toString();
    }

    @Override
    protected CountryEntry current(FlagToCountryQuizActivity quiz) {
        return (CountryEntry) quiz.questionMap.get(quiz.questionKeys.get(quiz.questionIndex - 1));
    }

    @Test
    public void showsAFlagAndFourCountryNames() {
        FlagToCountryQuizActivity quiz = launch();
        // Right after launch questionIndex is 1, so the shown question is questionKeys.get(0).
        // That key serves both as the flag code for the drawable name and as the questionMap key.
        String code = (String) quiz.questionKeys.get(0);
        int flag = context.getResources().getIdentifier("flag_of_" + code, "drawable", context.getPackageName());
        assertEquals(flag, shadowOf(quiz.cityImageView.getDrawable()).getCreatedFromResId());
        Set<String> names = new HashSet<>();
        for (Object entry : quiz.questionMap.values()) {
            names.add(((CountryEntry) entry).countryName);
        }
        Set<String> shown = new HashSet<>();
        for (View answer : answers(quiz)) {
            shown.add(answerText(answer));
        }
        // A set of size 4 proves the four buttons show different names.
        assertEquals(4, shown.size());
        assertTrue(names.containsAll(shown));
        assertTrue(shown.contains(((CountryEntry) quiz.questionMap.get(code)).countryName));
    }
}
