/*
 * Checks the level list between the menu and a quiz: which levels open, which activity they start
 * and the preference they write, plus how its entrance animation hands off to nextAnimator.
 * build() only creates the controller, with the quiz's class name as ACTIVITY_TO_START, so each
 * test decides how far to drive the lifecycle.
 */
package com.fendalin.flagquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SelectLevelActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private ActivityController<SelectLevelActivity> build(String quiz) {
        return Robolectric.buildActivity(SelectLevelActivity.class, new Intent().putExtra("ACTIVITY_TO_START", quiz));
    }

    private Button level(SelectLevelActivity list, int index) {
        return (Button) ((LinearLayout) list.findViewById(R.id.levelList)).getChildAt(index);
    }

    @Test
    public void onlyOpenLevelsStartTheirQuiz() {
        SelectLevelActivity list = build("CapitalsQuizActivity").setup().get();
        // With nothing completed, three levels are listed and only the first is open; clicking a
        // locked one starts nothing.
        assertEquals(3, ((LinearLayout) list.findViewById(R.id.levelList)).getChildCount());
        assertEquals("Level 1", level(list, 0).getText().toString());
        assertEquals("Level 2 (locked)", level(list, 1).getText().toString());
        level(list, 1).performClick();
        assertNull(shadowOf(list).getNextStartedActivity());
        level(list, 0).performClick();
        assertEquals(CapitalsQuizActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());

        // Storing 0 as MAX_COMPLETED_LEVEL opens level 2 (index 1) and leaves level 3 locked;
        // picking level 2 stores 1 as LAST_PLAYED_LEVEL.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("MAX_COMPLETED_LEVEL", 0).commit();
        list = build("FlagToCountryQuizActivity").setup().get();
        assertEquals("Level 3 (locked)", level(list, 2).getText().toString());
        level(list, 1).performClick();
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(context).getInt("LAST_PLAYED_LEVEL", 0));
        assertEquals(FlagToCountryQuizActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void entranceAnimationChainsIntoTheNextAnimator() {
        // Only create() runs here, so the listener is added before the screen becomes visible. The
        // one-element array lets the anonymous listener write the flag.
        ActivityController<SelectLevelActivity> controller = build("CountryToFlagQuizActivity").create();
        boolean[] started = {false};
        controller.get().nextAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                started[0] = true;
            }
        });
        assertFalse(started[0]);
        controller.start().resume().visible();
        // One second after the screen becomes visible, the entrance animation must have started
        // nextAnimator.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(started[0]);
    }
}
