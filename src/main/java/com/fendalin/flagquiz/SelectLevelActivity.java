/*
 * At startup the screen builds one button per level and enables those up to one past the highest
 * completed level stored in preferences. A click checks that level again against the stored value,
 * saves it and starts the quiz named by the starting intent, then closes this screen. The list's
 * entrance animation runs once the buttons are in place.
 */
package com.fendalin.flagquiz;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.AppPreferences;

import app.quiz.callbacks.AnswerAnimationListener;

/**
 * Level list: levels 0 to 2 of the question file, shown as "Level 1" to "Level 3". A level is open
 * up to one past MAX_COMPLETED_LEVEL; picking an open one stores it as LAST_PLAYED_LEVEL and starts
 * the quiz whose simple class name is in "ACTIVITY_TO_START".
 */
public class SelectLevelActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int LEVEL_COUNT = 3;
    public AppPreferences preferences;
    public Animator nextAnimator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, otherwise the
        // platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_select_level);
        preferences = new AppPreferences(this);
        // With nothing stored the value is -1, so only level 0 is open; a stored 1 opens levels 0
        // to 2.
        int maxCompletedLevel = preferences.getInt("MAX_COMPLETED_LEVEL", -1);
        LinearLayout levelList = findViewById(R.id.levelList);
        for (int level = 0; level < LEVEL_COUNT; level++) {
            boolean open = level <= maxCompletedLevel + 1;
            Button button = new Button(this);
            // The level number counted from one is the format argument, so level 0 shows as 1.
            button.setText(getString(open ? R.string.level : R.string.level_locked, level + 1));
            button.setEnabled(open);
            // The tag carries the level as an Integer, which onClick reads back to know which
            // button was pressed.
            button.setTag(level);
            button.setOnClickListener(this);
            levelList.addView(button);
        }
        // The list slides in, then the title bounces.
        Animator entrance = AnimatorInflater.loadAnimator(this, R.animator.move);
        entrance.setTarget(levelList);
        entrance.addListener(new AnswerAnimationListener(this, 3));
        // Both animators are loaded and targeted before the entrance starts.
        nextAnimator = AnimatorInflater.loadAnimator(this, R.animator.bounce);
        nextAnimator.setTarget(findViewById(R.id.tv_selectLevel));
        entrance.start();
    }

    @Override
    public void onClick(View v) {
        int level = (Integer) v.getTag();
        // The stored maximum is read again rather than trusting the button state, so a level more
        // than one past it never starts.
        if (level > preferences.getInt("MAX_COMPLETED_LEVEL", -1) + 1) {
            return;
        }
        preferences.putInt("LAST_PLAYED_LEVEL", level);
        String quiz = getIntent().getStringExtra("ACTIVITY_TO_START");
        // The class name is this activity's package plus the simple name from the extra; for
        // example "CapitalsQuizActivity" starts that activity in the same package.
        startActivity(new Intent().setClassName(this, SelectLevelActivity.class.getPackage().getName() + "." + quiz));
        // Finishing takes the level list off the back stack, so Back from the quiz does not return
        // to it.
        finish();
    }
}
