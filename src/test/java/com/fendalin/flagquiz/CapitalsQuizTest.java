/*
 * Runs the shared quiz screen cases against the capitals quiz, where the question text is a
 * capital city and the four answer buttons show country names. Answers are read from button text,
 * and the asked entry is found through questionOrder and questionMap; the one extra test checks
 * the capital-to-country pairing.
 */
package com.fendalin.flagquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import app.quiz.CountryEntry;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CapitalsQuizTest extends QuizScreenCases<CapitalsQuizActivity> {
    @Override
    protected Class<CapitalsQuizActivity> quiz() {
        return CapitalsQuizActivity.class;
    }

    @Override
    protected View[] answers(CapitalsQuizActivity quiz) {
        return new View[] {quiz.answerButtonA, quiz.answerButtonB, quiz.answerButtonC, quiz.answerButtonD};
    }

    @Override
    protected String answerText(View answer) {
        return ((Button) answer).getText().toString();
    }

    @Override
    protected CountryEntry current(CapitalsQuizActivity quiz) {
        // questionIndex counts the questions shown so far, so the one on screen sits at
        // questionIndex - 1; right after launch that is questionOrder.get(0).
        return (CountryEntry) quiz.questionMap.get(quiz.questionOrder.get(quiz.questionIndex - 1));
    }

    @Test
    public void asksForTheCountryOfACapitalCity() {
        CapitalsQuizActivity quiz = launch();
        CountryEntry asked = current(quiz);
        assertEquals(asked.capitalCity, quiz.questionText.getText().toString());
        Set<String> names = new HashSet<>();
        for (Object entry : quiz.questionMap.values()) {
            names.add(((CountryEntry) entry).countryName);
        }
        for (View answer : answers(quiz)) {
            assertTrue(names.contains(answerText(answer)));
        }
        assertEquals(asked.countryName, answerText(right(quiz)));
    }
}
