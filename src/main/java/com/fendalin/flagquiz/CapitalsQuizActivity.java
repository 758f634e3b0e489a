/*
 * Runs a capitals quiz. onCreate loads the questions for the stored level, shuffles their keys and
 * calls showNextQuestion, which shows a capital and four country names. questionIndex then points
 * one past the shown question, and onAnswerSelected reads it back to check the pick. A wrong pick
 * costs one of three lives, and losing all of them shows a game over dialog. After 25 questions,
 * or when the list runs out, dialog 1 shows stars for the remaining lives; its buttons leave,
 * replay, advance LAST_PLAYED_LEVEL and recreate, or share.
 */
package com.fendalin.flagquiz;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.CycleInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import app.quiz.AppPreferences;
import app.quiz.CountryEntry;
import app.quiz.QuestionLoader;
import app.quiz.QuestionLookup;
import app.quiz.SoundLoader;
import app.quiz.SoundPlayer;

import app.quiz.callbacks.AnswerAnimationListener;
import app.quiz.callbacks.CapitalsQuizTask;
import app.quiz.callbacks.EmptyActionListener;
import app.quiz.callbacks.GameOverDialogFragment;
import app.quiz.callbacks.GameTimer;
import app.quiz.callbacks.QuizAdLoadListener;
import app.quiz.callbacks.RateAppDialogFragment;

public class CapitalsQuizActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * This level is used when LAST_PLAYED_LEVEL is unset. initialLevel + 1 also serves as the
     * completion dialog id 1.
     */
    public static final int initialLevel = 0;
    public final QuestionLoader questionLoader = new QuestionLoader();

    public TextView questionText;
    public TextView feedbackText;
    public Button answerButtonA;
    public Button answerButtonB;
    public Button answerButtonC;
    public Button answerButtonD;

    public HashMap questionMap;
    /**
     * This is a copy of questionMap's keys, shuffled in onCreate, and it sets the play order. Its
     * entries map to CountryEntry values.
     */
    public ArrayList questionOrder;

    /**
     * This indexes questionOrder. Once a question is shown, it is one past that question.
     */
    public int questionIndex = 0;
    public ImageView life1View;
    public ImageView life2View;
    public ImageView life3View;
    public TextView progressText;
    /**
     * This caps the questions per round and is also the progress bar's maximum.
     */
    public final int maxQuestions = 25;
    public ProgressBar progressBar;
    public TextView timerText;
    public FrameLayout frameLayout;
    /**
     * The number of lives left is also the number of gold stars in the completion dialog, which
     * has exactly three star views.
     */
    public int livesLeft = 3;
    public AnimatorSet shakeAnimator;
    public ObjectAnimator moveAnimator;
    public ColorStateList defaultTextColors;
    public ViewGroup mainLayout;
    public int timerSeconds = 0;
    public int timerMinutes = 0;
    public int grayColor;
    public int redColor;
    public int greenColor;
    /**
     * Delayed tasks from onAnswerSelected are posted on this handler, and all of them are removed
     * in onDestroy.
     */
    public final Handler handler = new Handler();
    public AppPreferences prefs;

    public SoundPlayer soundPlayer;
    public AdView adView;
    public InterstitialAd interstitialAd;
    /**
     * The completion dialog is built once by onCreateDialog and restyled whenever it is reused.
     */
    public Dialog completeDialog = null;

    public void onAnswerSelected(View view) {
        Button selectedButton = (Button) view;
        String selectedAnswer = selectedButton.getText().toString();
        // showNextQuestion increments questionIndex after filling the buttons, so questionIndex -
        // 1 is the question on screen. The answer is that entry's countryName, while the question
        // shows its capitalCity.
        String correctAnswer = ((CountryEntry) questionMap.get(questionOrder.get(questionIndex - 1))).countryName;

        // The match ignores case, so "france" equals "France".
        if (selectedAnswer.compareToIgnoreCase(correctAnswer) == 0) {
            //Player has found the correct answer
            setAnswersEnabled(false);
            // setAnswersEnabled(false) just above disables all four buttons without resetting
            // their colors, so this green highlight stays until showNextQuestion re-enables them.
            selectedButton.setBackgroundResource(R.color.mGreen);
            selectedButton.setTextColor(getResources().getColor(R.color.white));
            feedbackText.setText(R.string.Correct_answer);
            feedbackText.setTextColor(greenColor);
            questionText.setTextColor(greenColor);
            soundPlayer.playSound(SoundLoader.soundPool, SoundLoader.coinSoundId);
            // This prepares the animator to move the main layout by its own width. It is not
            // started here.
            moveAnimator.setFloatValues(mainLayout.getWidth());
            moveAnimator.setTarget(mainLayout);
            // Two tasks are queued, at 1000 ms and at 1200 ms. onDestroy drops them if the
            // activity goes away first.
            handler.postDelayed(new CapitalsQuizTask(this, 0), 1000);
            handler.postDelayed(new CapitalsQuizTask(this, 1), 1200);
        } else {
            //Player has found the wrong answer
            soundPlayer.playSound(SoundLoader.soundPool, SoundLoader.turnLightOnSoundId);
            shakeAnimator.setTarget(frameLayout);
            shakeAnimator.start();
            questionText.setTextColor(redColor);
            feedbackText.setText(R.string.False_answer_Try_again);
            feedbackText.setTextColor(redColor);
            // One life is lost, and the life icons dim from the last one: 3→2 dims life3, 2→1 dims
            // life2, 1→0 dims life1, each to alpha 136 of 255.
            livesLeft--;
            // Only the tapped button is disabled, so the player can still try the other options.
            selectedButton.setEnabled(false);
            //update remaining lives indicator imageViews

            if (livesLeft == 2)
                life3View.setImageAlpha(136);

            else if (livesLeft == 1)
                life2View.setImageAlpha(136);
            else if (livesLeft == 0)
                life1View.setImageAlpha(136);

            //if lives less than 1 player has lost
            if (livesLeft < 1) {
                // The dialog is made non-cancelable so that it cannot be dismissed by back or by
                // an outside tap.
                DialogFragment gameOverDialog = new GameOverDialogFragment(0);
                gameOverDialog.setCancelable(false);
                gameOverDialog.show(getFragmentManager(), "gameOverDialog");
                if (interstitialAd != null) {
                    // The interstitial shows only when interstitialAd is non-null; otherwise a
                    // debug line is logged.
                    interstitialAd.show(this);
                } else {
                    Log.d("CapitalsQuizActivity", "The interstitial ad wasn't ready yet.");
                }
            }

        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so the tasks posted in
        // onAnswerSelected never run on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.bshare) {
            switch (id) {
                case R.id.bdialogMenu:
                    // Dialog id initialLevel + 1 = 1 matches the id that onCreateDialog builds.
                    dismissDialog(CapitalsQuizActivity.initialLevel + 1);
                    finish();
                    return;
                case R.id.bdialogNext:
                    // For example, a stored level 4 becomes 5. recreate then runs onCreate, which
                    // loads level 5's questions.
                    int nextLevel = prefs.getInt("LAST_PLAYED_LEVEL", initialLevel) + 1;
                    prefs.putInt("LAST_PLAYED_LEVEL", nextLevel);

                    dismissDialog(CapitalsQuizActivity.initialLevel + 1);
                    recreate();
                    return;
                case R.id.bdialogReplay:
                    dismissDialog(CapitalsQuizActivity.initialLevel + 1);
                    // Replay recreates without changing the saved level, so the same level is
                    // reloaded and reshuffled.
                    recreate();
                    return;
                default:
                    return;
            }
        } else {
            // The share button sends plain text through a chooser rather than straight to one app.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_content));
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, getString(R.string.share_via)));
        }
    }

    @Override
    public final Dialog onCreateDialog(int id) {
        // Only id 1 builds a dialog. Any other id returns completeDialog as it stands, which may
        // be null.
        if (id == 1) {
            // A reused dialog is restyled so that its stars reflect the current livesLeft.
            if (completeDialog != null) {
                styleCompleteDialog(completeDialog);
                return this.completeDialog;
            }

            completeDialog = new Dialog(this);
            completeDialog.setContentView(R.layout.completedialog);
            // The layout is set after setContentView: full width, with the height wrapping the
            // content.
            completeDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            styleCompleteDialog(completeDialog);

        }
        return completeDialog;
    }

    public final void styleCompleteDialog(Dialog completeDialog) {
        completeDialog.setCanceledOnTouchOutside(false);

        completeDialog.setCancelable(false);

        completeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        // The first livesLeft views get gold stars and the rest get gray. With livesLeft 2, views
        // 0 and 1 are gold and view 2 is gray.
        ImageView[] ratingview = {completeDialog.findViewById(R.id.ratingview1), completeDialog.findViewById(R.id.ratingview2), completeDialog.findViewById(R.id.ratingview3)};
        int i = 0;
        while (i < livesLeft) {
            ratingview[i].setImageResource(R.drawable.star_gold_96dp);
            i++;
        }

        int i2 = livesLeft;
        while (i2 < 3) {
            ratingview[i2].setImageResource(R.drawable.star_gray_96dp);
            i2++;
        }
        TextView text3 = completeDialog.findViewById(R.id.text3);
        text3.setText(R.string.You_have_completed_the_quiz_Would_you_like_to_continue_with_a_new_one);
        // All four dialog buttons are routed to onClick, which tells them apart by view id.
        completeDialog.findViewById(R.id.bdialogMenu).setOnClickListener(this);
        completeDialog.findViewById(R.id.bdialogReplay).setOnClickListener(this);
        completeDialog.findViewById(R.id.bdialogNext).setOnClickListener(this);
        completeDialog.findViewById(R.id.bshare).setOnClickListener(this);

    }

    @Override
    public final void onBackPressed() {
        // The interstitial shows when available, and then the normal back handling runs.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("CapitalsQuizActivity", "The interstitial ad wasn't ready yet.");
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FEATURE_NO_TITLE has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The fullscreen flag is set and the force-not-fullscreen flag cleared, so the window
        // covers the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        setContentView(R.layout.activity_capitals_quiz);

        greenColor = getResources().getColor(R.color.mGreen);
        redColor = getResources().getColor(R.color.gRed);
        grayColor = getResources().getColor(R.color.gray);
        mainLayout = findViewById(R.id.mainLayout);
        frameLayout = findViewById(R.id.frameLayoutViews);
        feedbackText = findViewById(R.id.tv_feedback);
        questionText = findViewById(R.id.tv_question);
        progressText = findViewById(R.id.tv_progress);
        timerText = findViewById(R.id.tv_timer);
        answerButtonA = findViewById(R.id.buttonA);
        answerButtonB = findViewById(R.id.buttonB);
        answerButtonC = findViewById(R.id.buttonC);
        answerButtonD = findViewById(R.id.buttonD);
        // Button A's text colors are captured before any change; setAnswersEnabled uses them to
        // reset all four buttons.
        defaultTextColors = answerButtonA.getTextColors();
        life1View = findViewById(R.id.life1);
        life2View = findViewById(R.id.life2);
        life3View = findViewById(R.id.life3);
        progressBar = findViewById(R.id.progressBar);
        adView = findViewById(R.id.adView);
        progressBar.setMax(maxQuestions);
        questionIndex = 0;

        // The volume keys control the sound effects.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        prefs = new AppPreferences(this);
        soundPlayer = new SoundPlayer(this);
        new SoundLoader(this, 0);
        // Initialize and start a new GameTimer
        new GameTimer(this, 0).start();

        // This level is the one written by the completion dialog's Next button before it
        // recreates.
        int startingLevel = prefs.getInt("LAST_PLAYED_LEVEL", initialLevel);

        String filename = getString(R.string.citiesfile);
        questionLoader.loadQuestions(startingLevel, this, filename);
        questionMap = questionLoader.questions;
        // The key list is copied so it can be shuffled independently of questionMap.
        questionOrder = new ArrayList(questionMap.keySet());

        shakeAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.shake);
        shakeAnimator.setInterpolator(new CycleInterpolator(1));
        shakeAnimator.setTarget(feedbackText);
        shakeAnimator.addListener(new AnswerAnimationListener(this, 0));

        moveAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.move);

        MobileAds.initialize(this, new EmptyActionListener());

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        AdRequest request = new AdRequest.Builder().build();

        // A separate request is built for the interstitial. The result is handled by
        // QuizAdLoadListener.
        InterstitialAd.load(this, getString(R.string.admob_interstitial_id), request, new QuizAdLoadListener(this, 0));

        // The shuffle has to come before showNextQuestion, which reads questionOrder at
        // questionIndex.
        Collections.shuffle(questionOrder);
        questionIndex = 0;
        showNextQuestion();

    }

    public final void showNextQuestion() {
        // The round ends at 25 questions or at the end of the list: with 40 questions it stops
        // after 25, with 10 after 10.
        if ((questionIndex >= questionOrder.size()) || (questionIndex >= maxQuestions)) {
            //finished questions
            progressBar.setProgress(maxQuestions);
            questionText.setText("");
            RateAppDialogFragment fragment = new RateAppDialogFragment();
            // make the rating dialog non-cancelable
            fragment.mCancelable = false;
            // Non-cancelable is set both on the fragment's field and, if the fragment already
            // holds a dialog, on that dialog.
            Dialog fragmentDialog = fragment.mDialog;
            if (fragmentDialog != null) {
                fragmentDialog.setCancelable(false);
            }
            Bundle args = new Bundle();
            args.putString("content", getString(R.string.would_you_like_to_rate_5_stars_for_this_app));
            fragment.setArguments(args);
            // When shouldPromptRate returns true, the method stops here: no ad is shown, no level
            // is saved and the completion dialog does not appear.
            boolean fragmentDisplayed = fragment.shouldPromptRate(this);
            if (fragmentDisplayed) {
                return;
            }
            if (interstitialAd != null) {
                interstitialAd.show(this);
            } else {
                Log.d("CapitalsQuizActivity", "The interstitial ad wasn't ready yet.");
            }
            int playedLevel = prefs.getInt("LAST_PLAYED_LEVEL", CapitalsQuizActivity.initialLevel);
            // The default is -1, so the first completion of level 0 is stored, since 0 > -1. With
            // a played level of 3 and a stored 2, 3 is saved.
            int maxCompletedLevel = prefs.getInt("MAX_COMPLETED_LEVEL", CapitalsQuizActivity.initialLevel - 1);
            if (playedLevel > maxCompletedLevel)
                prefs.putInt("MAX_COMPLETED_LEVEL", playedLevel);

            // Activity.showDialog calls onCreateDialog only the first time for an id, so an
            // existing dialog is restyled here to update its stars.
            if (completeDialog != null) {
                styleCompleteDialog(completeDialog);
            }
            showDialog(CapitalsQuizActivity.initialLevel + 1);

        } else {

            setAnswersEnabled(true);
            CountryEntry correctAnswer = (CountryEntry) questionMap.get(questionOrder.get(questionIndex));
            questionText.setText(correctAnswer.capitalCity);
            questionText.setTextColor(grayColor);
            progressText.setText((questionIndex + 1) + " / " + maxQuestions);
            progressBar.setProgress(questionIndex + 1);
            feedbackText.setText("");

            // These are the indexes of every other question. Three are taken below, so
            // questionOrder needs at least four entries.
            ArrayList indexes = new ArrayList();
            int i = 0;
            while (i < questionOrder.size()) {
                if (i != questionIndex)
                    indexes.add(i);
                i++;
            }
            Collections.shuffle(indexes);
            ArrayList options = new ArrayList();
            // For example, with size 5 and questionIndex 2, indexes {0,1,3,4} might shuffle to
            // [4,0,3,1]. Options [2,4,0,3] are then shuffled, so the correct answer lands on a
            // random button.
            options.add(questionIndex);
            for (i = 0; i < 3; i++) {
                options.add(indexes.get(i));
            }
            Collections.shuffle(options);

            answerButtonA.setText(QuestionLookup.entryAt((Integer) options.get(0), questionOrder, questionMap).countryName);
            answerButtonB.setText(QuestionLookup.entryAt((Integer) options.get(1), questionOrder, questionMap).countryName);
            answerButtonC.setText(QuestionLookup.entryAt((Integer) options.get(2), questionOrder, questionMap).countryName);
            answerButtonD.setText(QuestionLookup.entryAt((Integer) options.get(3), questionOrder, questionMap).countryName);

            // The increment comes after the buttons are filled, which is why onAnswerSelected
            // reads questionIndex - 1.
            questionIndex++;
            // The animator runs back to 0, which brings the layout into place after the slide set
            // up in onAnswerSelected.
            moveAnimator.setFloatValues(0);
            moveAnimator.setTarget(mainLayout);
            moveAnimator.start();
        }

    }

    /**
     * Enabling also resets the backgrounds and text colors. Disabling leaves them as they are, so
     * an answer highlight survives.
     */
    public final void setAnswersEnabled(boolean enabled) {
        answerButtonA.setEnabled(enabled);
        answerButtonB.setEnabled(enabled);
        answerButtonC.setEnabled(enabled);
        answerButtonD.setEnabled(enabled);
        if (enabled) {
            answerButtonA.setBackgroundResource(R.drawable.btnbg);
            answerButtonB.setBackgroundResource(R.drawable.btnbg);
            answerButtonC.setBackgroundResource(R.drawable.btnbg);
            answerButtonD.setBackgroundResource(R.drawable.btnbg);
            answerButtonA.setTextColor(defaultTextColors);
            answerButtonB.setTextColor(defaultTextColors);
            answerButtonC.setTextColor(defaultTextColors);
            answerButtonD.setTextColor(defaultTextColors);
        }
    }

}
