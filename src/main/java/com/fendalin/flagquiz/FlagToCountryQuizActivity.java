/*
 * Runs a flag quiz round in which each question shows a flag image and four country names on
 * buttons, one of them right. onCreate loads the entries for the level saved under
 * LAST_PLAYED_LEVEL, shuffles their keys and calls nextQuestion, which fills the screen and then
 * advances questionIndex. onAnswerSelected checks the tapped button against the entry at
 * questionIndex - 1. A right answer queues delayed tasks on the shared handler, and a wrong one
 * costs one of three lives and shows a game-over dialog at zero. When the keys or the 25-question
 * cap run out, nextQuestion records the level and shows the completion dialog, whose buttons
 * onClick handles.
 */
package com.fendalin.flagquiz;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Point;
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

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.AppPreferences;
import app.quiz.CountryEntry;
import app.quiz.QuestionLoader;
import app.quiz.QuestionLookup;
import app.quiz.SoundLoader;
import app.quiz.SoundPlayer;

import app.quiz.callbacks.AnswerAnimationListener;
import app.quiz.callbacks.EmptyActionListener;
import app.quiz.callbacks.FlagToCountryTask;
import app.quiz.callbacks.GameOverDialogFragment;
import app.quiz.callbacks.GameTimer;
import app.quiz.callbacks.QuizAdLoadListener;
import app.quiz.callbacks.RateAppDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * The activity registers itself as the click listener for the completion dialog's buttons, so
 * onClick serves only those IDs.
 */
public class FlagToCountryQuizActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int NO_LEVEL = 0;
    /**
     * Caps the questions per round and sets the progress bar's maximum, so a round ends at 25 even
     * when more keys were loaded.
     */
    public final int maxQuestionsInit = 25;
    public final QuestionLoader questionLoader = new QuestionLoader();
    /**
     * Entries keyed by the strings in questionKeys, and each value is read as a CountryEntry.
     */
    public HashMap questionMap;
    /**
     * Keys of questionMap in shuffled order, and a key also names its flag drawable as flag_of_
     * plus the key.
     */
    public ArrayList questionKeys;
    /**
     * Index of the next question to show, not the one on screen: nextQuestion increments it after
     * filling the buttons, so the current key sits at questionIndex - 1.
     */
    public int questionIndex = 0;
    public ImageView cityImageView;
    public ViewGroup mainLayout;
    public FrameLayout viewsFrame;
    public TextView feedbackText, questionText, progressText, timerText;
    public Button answerButtonA, answerButtonB, answerButtonC, answerButtonD;
    /**
     * One life per life view and per star in the completion dialog, and setupCompleteDialog relies
     * on it staying between 0 and 3.
     */
    public int livesLeft = 3;
    public ImageView life1View, life2View, life3View;
    public ProgressBar progressBar;
    public int correctColor, wrongColor, purpleColor;
    public int timerSeconds = 0, timerMinutes = 0;
    public ColorStateList defaultTextColors;
    public ObjectAnimator moveAnimator;
    public AnimatorSet shakeAnimator;
    public Point screenSize;
    public AdView adView;
    public InterstitialAd interstitialAd;
    public AppPreferences preferences;
    /**
     * Runs the delayed tasks posted after a right answer, and onDestroy clears it.
     */
    public final Handler handler = new Handler();
    /**
     * Built once by onCreateDialog and reused, so later rounds only refresh its stars and
     * listeners.
     */
    public Dialog completeDialog = null;
    public SoundPlayer soundPlayer;

    /**
     * Makes the completion dialog closable only through its buttons and shows one gold star per
     * life left, with gray stars for the rest. With livesLeft 2 the for loop paints stars 0 and 1
     * gold and the while loop paints star 2 gray, and with 3 the while loop does nothing. A
     * livesLeft outside 0..3 would index past the three-element array.
     */
    public final void setupCompleteDialog(Dialog dialog) {
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        ImageView[] numStars = new ImageView[]{dialog.findViewById(R.id.ratingview1), dialog.findViewById(R.id.ratingview2), dialog.findViewById(R.id.ratingview3)};
        int i;
        for (i = 0; i < livesLeft; i++)
            numStars[i].setImageResource(R.drawable.star_gold_96dp);
        i = livesLeft;
        while (i < 3)
            numStars[i++].setImageResource(R.drawable.star_gray_96dp);
        ((TextView) dialog.findViewById(R.id.text3)).setText(R.string.You_have_completed_the_quiz_Would_you_like_to_continue_with_a_new_one);
        (dialog.findViewById(R.id.bdialogMenu)).setOnClickListener(this);
        (dialog.findViewById(R.id.bdialogReplay)).setOnClickListener(this);
        (dialog.findViewById(R.id.bdialogNext)).setOnClickListener(this);
        (dialog.findViewById(R.id.bshare)).setOnClickListener(this);
    }

    /**
     * Compares the button text with the current entry's country name, ignoring case. A right answer
     * ends the question. A wrong one costs a life but leaves the other buttons usable.
     */
    public void onAnswerSelected(View v) {
        Button button = (Button) v;
        final String selectedAnswer = button.getText().toString();
        // questionIndex has already moved past the question on screen, hence the - 1: for the
        // first question the key is at index 0 while questionIndex is 1.
        if (selectedAnswer.compareToIgnoreCase(((CountryEntry) questionMap.get(questionKeys.get(questionIndex - 1))).countryName) == 0) {
            // Disabling all buttons stops a second tap from scoring again, while backgrounds are
            // kept, so the green highlight stays until nextQuestion re-enables them.
            setButtonsEnabled(false);
            button.setBackgroundResource(R.color.mGreen);
            button.setTextColor(getResources().getColor(R.color.white));
            feedbackText.setText(R.string.Correct_answer);
            feedbackText.setTextColor(correctColor);
            questionText.setText(R.string.Congratulations);
            questionText.setTextColor(correctColor);
            soundPlayer.playSound(SoundLoader.soundPool, SoundLoader.coinSoundId);
            // The move animator is only configured here, with the layout width as its end value,
            // and is not started in this method.
            moveAnimator.setFloatValues(mainLayout.getWidth());
            moveAnimator.setTarget(mainLayout);
            // The two tasks run 1000 ms and 1200 ms later on the shared handler, so they run in
            // that order after the feedback has been on screen.
            handler.postDelayed(new FlagToCountryTask(this, 0), 1000);
            handler.postDelayed(new FlagToCountryTask(this, 1), 1200);
        } else {
            soundPlayer.playSound(SoundLoader.soundPool, SoundLoader.turnLightOnSoundId);
            shakeAnimator.setTarget(cityImageView);
            shakeAnimator.start();
            questionText.setTextColor(wrongColor);
            feedbackText.setText(R.string.False_answer_Try_again);
            feedbackText.setTextColor(wrongColor);
            livesLeft--;
            // Only the tapped button is disabled, so the same wrong choice can't cost a second
            // life while the other three stay usable.
            button.setEnabled(false);
            // Lives are dimmed from the right: the first loss dims life3, the second life2 and the
            // third life1, each made partly transparent rather than hidden.
            if (livesLeft == 2) {
                life3View.setImageAlpha(0x88);
            } else if (livesLeft == 1) {
                life2View.setImageAlpha(0x88);
            } else if (livesLeft == 0) {
                life1View.setImageAlpha(0x88);
            }
            // At zero lives a non-cancelable game-over dialog is shown, followed by the
            // interstitial if one is present, and a null interstitialAd only logs.
            if (livesLeft < 1) {
                DialogFragment gameOverDialog = new GameOverDialogFragment(0);
                gameOverDialog.setCancelable(false);
                gameOverDialog.show(getFragmentManager(), "gameOverDialog");
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                } else {
                    Log.d("FlagToCountryQuizActivity", "The interstitial ad wasn't ready yet.");
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The interstitial, when present, is shown before the default back handling finishes the
        // activity.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("FlagToCountryQuizActivity", "The interstitial ad wasn't ready yet.");
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bdialogMenu:
                dismissDialog(1);
                finish();
                break;
            case R.id.bdialogReplay:
                dismissDialog(1);
                // recreate runs onCreate again with the same LAST_PLAYED_LEVEL, so the level is
                // replayed with a new shuffle and full lives.
                recreate();
                break;
            case R.id.bdialogNext:
                // Advancing the saved level before recreate makes the new onCreate load the next
                // level, and from the default NO_LEVEL (0) the first step stores 1.
                int nextLevel = preferences.getInt("LAST_PLAYED_LEVEL", NO_LEVEL) + 1;
                preferences.putInt("LAST_PLAYED_LEVEL", nextLevel);
                dismissDialog(1);
                recreate();
                break;
            case R.id.bshare:
                // Sharing sends plain text through the system chooser and leaves the dialog open.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_content));
                startActivity(Intent.createChooser(share, getString(R.string.share_via)));
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        setContentView(R.layout.activity_flag_to_country_quiz);
        correctColor = getResources().getColor(R.color.gOrange);
        wrongColor = getResources().getColor(R.color.gRed);
        purpleColor = getResources().getColor(R.color.purple);
        cityImageView = findViewById(R.id.imageViewCity);
        mainLayout = findViewById(R.id.mainLayout);
        viewsFrame = findViewById(R.id.frameLayoutViews);
        feedbackText = findViewById(R.id.tv_feedback);
        questionText = findViewById(R.id.tv_question);
        progressText = findViewById(R.id.tv_progress);
        timerText = findViewById(R.id.tv_timer);
        answerButtonA = findViewById(R.id.buttonA);
        answerButtonB = findViewById(R.id.buttonB);
        answerButtonC = findViewById(R.id.buttonC);
        answerButtonD = findViewById(R.id.buttonD);
        // Captured before any answer recolors the buttons, so setButtonsEnabled can restore the
        // theme's text colors later.
        defaultTextColors = answerButtonA.getTextColors();
        life1View = findViewById(R.id.life1);
        life2View = findViewById(R.id.life2);
        life3View = findViewById(R.id.life3);
        progressBar = findViewById(R.id.progressBar);
        adView = findViewById(R.id.adView);
        progressBar.setMax(maxQuestionsInit);
        questionIndex = 0;
        screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Caps the flag image at 40% of screen height, so on a 1920-pixel-tall screen the limit is
        // 768 pixels.
        cityImageView.setMaxHeight((screenSize.y * 40) / 100);
        // Volume keys then act on the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        preferences = new AppPreferences(this);
        soundPlayer = new SoundPlayer(this);
        new SoundLoader(this, 0);
        new GameTimer(this, 2).start();
        // The saved level selects which entries loadQuestions reads from the data file named by
        // the string resource.
        int lastPlayedLevel = preferences.getInt("LAST_PLAYED_LEVEL", NO_LEVEL);
        String dataFileName = getString(R.string.citiesfile);
        questionLoader.loadQuestions(lastPlayedLevel, this, dataFileName);
        questionMap = questionLoader.questions;
        // The keys are copied into a list so they can be shuffled and reached by index.
        questionKeys = new ArrayList<>(questionMap.keySet());
        shakeAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.shake);
        // CycleInterpolator(1) plays the shake out and back once; the target set here is later
        // replaced by the flag image in onAnswerSelected.
        shakeAnimator.setInterpolator(new CycleInterpolator(1));
        shakeAnimator.setTarget(feedbackText);
        shakeAnimator.addListener(new AnswerAnimationListener(this, 2));
        moveAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.move);
        MobileAds.initialize(this, new EmptyActionListener());
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.admob_interstitial_id), interstitialAdRequest, new QuizAdLoadListener(this, 2));
        // Shuffling after loading and resetting questionIndex just before the first nextQuestion
        // gives every launch or recreate a new order starting at the top.
        Collections.shuffle(questionKeys);
        questionIndex = 0;
        nextQuestion();
    }

    @Override
    public final Dialog onCreateDialog(int id) {
        // Only id 1 is served, and a cached dialog is refreshed so its stars match the current
        // livesLeft; any other id returns the cached dialog, which may be null.
        if (id == 1 && completeDialog != null) {
            setupCompleteDialog(completeDialog);
            return completeDialog;
        }
        if (id == 1) {
            completeDialog = new Dialog(this);
            completeDialog.setContentView(R.layout.completedialog);
            completeDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            setupCompleteDialog(completeDialog);
        }
        return completeDialog;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dropping pending callbacks keeps the delayed answer tasks from running after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    public final void nextQuestion() {
        // The round ends when the shuffled keys run out or the 25-question cap is reached,
        // whichever comes first: with 30 keys it ends after 25 questions, and with 20 keys after
        // 20.
        if (questionIndex >= questionKeys.size() || questionIndex >= maxQuestionsInit) {
            progressBar.setProgress(maxQuestionsInit);
            questionText.setText("");
            Glide.with(this).clear(cityImageView);
            RateAppDialogFragment rateAppDialogFragment = new RateAppDialogFragment();
            // keep the rate dialog from being cancelled
            rateAppDialogFragment.mCancelable = false;
            Dialog rateDialog = rateAppDialogFragment.mDialog;
            if (rateDialog != null) {
                rateDialog.setCancelable(false);
            }
            Bundle args = new Bundle();
            String rateMsg = getString(R.string.would_you_like_to_rate_5_stars_for_this_app);
            args.putString("content", rateMsg);
            rateAppDialogFragment.setArguments(args);
            rateAppDialogFragment.mCancelable = false;
            rateDialog = rateAppDialogFragment.mDialog;
            if (rateDialog != null) {
                rateDialog.setCancelable(false);
            }
            // When shouldPromptRate returns true the method returns here, skipping the
            // interstitial, the level record and the completion dialog.
            if (rateAppDialogFragment.shouldPromptRate(this)) {
                return;
            }
            if (interstitialAd != null) {
                interstitialAd.show(this);
            } else {
                Log.d("FlagToCountryQuizActivity", "The interstitial ad wasn't ready yet.");
            }
            // MAX_COMPLETED_LEVEL defaults to -1 so that finishing level 0 is still recorded, and
            // the stored value only ever rises.
            int currentLevel = preferences.getInt("LAST_PLAYED_LEVEL", NO_LEVEL);
            if (currentLevel > preferences.getInt("MAX_COMPLETED_LEVEL", -1)) {
                preferences.putInt("MAX_COMPLETED_LEVEL", currentLevel);
            }
            try {
                Thread.sleep(500);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // showDialog reuses an already-created dialog without calling onCreateDialog again, so
            // the stars are refreshed here for later rounds in the same instance.
            if (completeDialog != null) {
                setupCompleteDialog(completeDialog);
            }
            showDialog(1);
        } else {
            // Re-enabling restores the backgrounds and text colors changed by the last answer.
            setButtonsEnabled(true);
            questionText.setText("");
            // Progress is shown one-based, so the first question reads 1 / 25.
            progressText.setText((questionIndex + 1) + " / " + maxQuestionsInit);
            progressBar.setProgress(questionIndex + 1);
            feedbackText.setText("");
            cityImageView.setEnabled(true);
            // The drawable is looked up by name at run time, and getIdentifier returns 0 when no
            // drawable of that name exists.
            String flagResString = "flag_of_" + questionKeys.get(questionIndex);
            Glide.with(this).load(
                    getResources().getIdentifier(flagResString, "drawable", getPackageName()))
                    .into(cityImageView);
            // Wrong choices come from every other index, shuffled, taking the first three. At
            // least four keys are needed, or otherIndices.get throws IndexOutOfBoundsException.
            ArrayList<Integer> otherIndices = new ArrayList<>();
            int cnt;
            for (cnt = 0; cnt < questionKeys.size(); cnt++) {
                if (cnt != questionIndex)
                    otherIndices.add(cnt);
            }
            Collections.shuffle(otherIndices);
            ArrayList<Integer> answerIndices = new ArrayList<>();
            // The right index and three others are shuffled together so the right answer lands on
            // a random button. With questionIndex 4 and otherIndices starting 9, 2, 7, the buttons
            // get entries 4, 9, 2 and 7 in shuffled order.
            answerIndices.add(questionIndex);
            for (cnt = 0; cnt < 3; cnt++)
                answerIndices.add(otherIndices.get(cnt));
            Collections.shuffle(answerIndices);
            answerButtonA.setText(QuestionLookup.entryAt(answerIndices.get(0), questionKeys, questionMap).countryName);
            answerButtonB.setText(QuestionLookup.entryAt(answerIndices.get(1), questionKeys, questionMap).countryName);
            answerButtonC.setText(QuestionLookup.entryAt(answerIndices.get(2), questionKeys, questionMap).countryName);
            answerButtonD.setText(QuestionLookup.entryAt(answerIndices.get(3), questionKeys, questionMap).countryName);
            // Incremented only after the buttons are filled, which is why onAnswerSelected looks
            // up questionIndex - 1.
            questionIndex++;
            // Animates mainLayout back to 0 on the move animator's property, after a right answer
            // had set the layout width as its end value.
            moveAnimator.setFloatValues(0.0f);
            moveAnimator.setTarget(mainLayout);
            moveAnimator.start();
        }
    }

    /**
     * Disabling leaves backgrounds and colors untouched, and only enabling resets all four buttons
     * to the btnbg background and the captured default text colors.
     */
    public final void setButtonsEnabled(boolean enable) {
        answerButtonA.setEnabled(enable);
        answerButtonB.setEnabled(enable);
        answerButtonC.setEnabled(enable);
        answerButtonD.setEnabled(enable);
        if (enable) {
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
