package com.fendalin.flagquiz;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import app.quiz.callbacks.AnswerAnimationListener;
import app.quiz.callbacks.CountryToFlagTask;
import app.quiz.callbacks.EmptyActionListener;
import app.quiz.callbacks.GameOverDialogFragment;
import app.quiz.callbacks.GameTimer;
import app.quiz.callbacks.QuizAdLoadListener;
import app.quiz.callbacks.RateAppDialogFragment;

import app.quiz.AppPreferences;
import app.quiz.CountryEntry;
import app.quiz.QuestionLoader;
import app.quiz.QuestionLookup;
import app.quiz.SoundLoader;
import app.quiz.SoundPlayer;

/**
 * Quiz screen that shows a country name and four flag buttons. The level comes from
 * LAST_PLAYED_LEVEL, the quiz has at most 25 questions, and the player has three lives.
 */
public class CountryToFlagQuizActivity extends AppCompatActivity implements View.OnClickListener {
   public ObjectAnimator moveAnimator;

   public SoundPlayer soundPlayer;

   public int greenColor;
   public int redColor;

   public int grayColor;

   public AnimatorSet shakeAnimator;

   public AppPreferences prefs;

   public InterstitialAd interstitialAd;

   /* The number of questions asked in the current quiz. */
   public int questionIndex = ZERO;
   /* All of the countries in the current quiz. */
   public final QuestionLoader questionLoader = new QuestionLoader();
   /* A map that maps the questions to their answers. */
   public HashMap countryMap;
   /* All of the questions in the current quiz. */
   public ArrayList questionOrder;

   /* View frame for answer and progress diplay elemets. */
   public FrameLayout viewsFrame;

   public ViewGroup mainLayout;

   /* Views and interactive elements. */
   public TextView feedbackText;
   public TextView questionText;
   public TextView progressText;
   public TextView timerText;
   public ImageButton buttonA;
   public ImageButton buttonB;
   public ImageButton buttonC;
   public ImageButton buttonD;
   public TextView labelA;
   public TextView labelB;
   public TextView labelC;
   public TextView labelD;
   public ImageView lifeIcon1;
   public ImageView lifeIcon2;
   public ImageView lifeIcon3;
   public ProgressBar progressBar;

   /* The first question index, and the level played when none is stored. */
   public static final int ZERO = 0;
   /**
    * Upper bound on questions per quiz, and also the maximum of the progress bar.
    */
   public final int questionLimit = 25;

   /* Keep track of the number of lives left and the time played. */
   public int livesLeft = 3;
   public int timerSeconds = 0;
   public int timerMinutes = 0;

   public AdView adView;

   /**
    * Created on the main thread when the activity is built, so posted tasks run on the UI thread.
    */
   public final Handler handler = new Handler();

   /* The completion dialog, created on first use. */
   public Dialog completeDialog = null;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // requestWindowFeature must run before setContentView, because the framework throws once
      // content has been set.
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

      setContentView(R.layout.activity_name_to_flag_quiz); // Make sure that this line is called after setting the flags above.

      greenColor = getResources().getColor(R.color.mGreen);
      redColor = getResources().getColor(R.color.gRed);
      grayColor = getResources().getColor(R.color.gray);


      /**
       *        -------------- Set the visual elements. --------------
       */
      /* Frame to hold the answer feedback text, question textview, progress text view and timer text view. */
      mainLayout = findViewById(R.id.mainLayout);
      viewsFrame = findViewById(R.id.frameLayoutViews);
      feedbackText = findViewById(R.id.tv_feedback); /* This TextView is initially empty and
      update it when the player picks an answer. */
      questionText = findViewById(R.id.tv_question); /* This TextView keeps track of the current
      question. */
      progressText = findViewById(R.id.tv_progress);
      timerText = findViewById(R.id.tv_timer);
      /* The ImageButtons which represent each of the possible answers to a question. */
      buttonA = findViewById(R.id.buttonA);
      buttonB = findViewById(R.id.buttonB);
      buttonC = findViewById(R.id.buttonC);
      buttonD = findViewById(R.id.buttonD);
      labelA = findViewById(R.id.tv_A);
      labelB = findViewById(R.id.tv_B);
      labelC = findViewById(R.id.tv_C);
      labelD = findViewById(R.id.tv_D);
      /* The ImageViews that keep track of the player's remaining lives. */
      lifeIcon1 = findViewById(R.id.life1);
      lifeIcon2 = findViewById(R.id.life2);
      lifeIcon3 = findViewById(R.id.life3);
      /* The ProgressBar which agrees with the question number on the screen. */
      progressBar = findViewById(R.id.progressBar);
      adView = findViewById(R.id.adView);
      /* Set the total number of questions in the current quiz. */
      progressBar.setMax(questionLimit);


      /**
       *               ------------- Set the static fields. --------------
       */
      questionIndex = ZERO;
      setVolumeControlStream(AudioManager.STREAM_MUSIC);


      /**
       *               ------------- Set the dynamic fields. --------------
       */
      prefs = new AppPreferences(this);
      /* Set an object to handle sound playback and another one to handle sound loading. */
      soundPlayer = new SoundPlayer(this);
      new SoundLoader(this, 0);
      /* Set an object to handle timekeeping. */
      GameTimer gameTimer = new GameTimer(this, 1);
      gameTimer.start();
      /* Set the Map which maps questions to answers. */
      int quizLevel = prefs.getInt("LAST_PLAYED_LEVEL", ZERO);
      String citiesFileName = getString(R.string.citiesfile);
      questionLoader.loadQuestions(quizLevel, this, citiesFileName);
      countryMap = questionLoader.questions;
      /* Transfer the keys of all countries in the current quiz to an ArrayList, so that we can use
      indexOf on it. */
      questionOrder = new ArrayList(countryMap.keySet());

      /* This animator shakes the answer views when an incorrect answer is selected. */
      shakeAnimator = (AnimatorSet)AnimatorInflater
           .loadAnimator(getApplicationContext(), R.animator.shake);
      shakeAnimator.setInterpolator(new CycleInterpolator(1));
      shakeAnimator.setTarget(feedbackText);
      shakeAnimator.addListener(new AnswerAnimationListener(this, 1));

      /* This animator moves the main layout between questions. */
      moveAnimator = (ObjectAnimator)AnimatorInflater.loadAnimator(
           getApplicationContext(), R.animator.move);

      MobileAds.initialize(this, new EmptyActionListener());

      AdRequest adRequest = new AdRequest.Builder().build();
      adView.loadAd(adRequest);

      AdRequest adRequestI = new AdRequest.Builder().build();
      InterstitialAd.load(this, getString(R.string.admob_interstitial_id),
           adRequestI, new QuizAdLoadListener(this, 1));

      /* Shuffle the questions so that a different order emerges. */
      Collections.shuffle(questionOrder);

      // showNextQuestion must start from 0 so the first shuffled entry is asked first.
      questionIndex = ZERO;
      showNextQuestion();
   }


   /**
    * @param buttonClicked the button that was clicked to select an answer.
    */
   public void onAnswerSelected(View buttonClicked) {
      ImageButton button = (ImageButton)buttonClicked;
      String selectedName = button.getTag(R.id.tag_index_1).toString();
      // questionIndex is already one ahead of the question on screen, because showNextQuestion
      // increments it after drawing, so the current entry is at questionIndex - 1. The button's
      // tag holds the name of the entry behind that flag, and a case-insensitive name match counts
      // as correct.
      String correctName = ((CountryEntry)countryMap.get(questionOrder.get(questionIndex - 1))).countryName;

      if (selectedName.compareToIgnoreCase(correctName) == 0) {
         /* The correct answer was selected. */

         /* Disable the answer buttons, so that the player can't select another answer. */
         setAnswerButtonsEnabled(false);

         // Every button except the chosen one is dimmed to alpha 51 of 255 (20%).
         // setAnswerButtonsEnabled(false) does not touch alpha, so the correct flag stays fully
         // visible.
         if (button.getId() != R.id.buttonA) {
            buttonA.setImageAlpha(51);
         }
         if (button.getId() != R.id.buttonB) {
            buttonB.setImageAlpha(51);
         }
         if (button.getId() != R.id.buttonC) {
            buttonC.setImageAlpha(51);
         }
         if (button.getId() != R.id.buttonD) {
            buttonD.setImageAlpha(51);
         }

         /* Correct answer message. */
         feedbackText.setText(R.string.Correct_answer);
         feedbackText.setTextColor(greenColor);
         questionText.setTextColor(greenColor);

         soundPlayer.playSound(SoundLoader.soundPool, SoundLoader.coinSoundId);

         /* Prepare the main layout to move out before the next question is shown. */
         moveAnimator.setFloatValues(mainLayout.getWidth());
         moveAnimator.setTarget(mainLayout);

         // These two tasks run in this order, 1 s and 1.2 s after a correct answer. onDestroy
         // clears them, so neither runs against a destroyed or recreated activity.
         handler.postDelayed(new CountryToFlagTask(this, 0), 1000);
         handler.postDelayed(new CountryToFlagTask(this, 1), 1200);
      } else {
         /* The wrong answer was selected. */

         soundPlayer.playSound(SoundLoader.soundPool, SoundLoader.turnLightOnSoundId);

         /* Shake the answer views whenever a wrong answer is selected. */
         shakeAnimator.setTarget(viewsFrame);
         shakeAnimator.start();
         questionText.setTextColor(redColor);
         /* Wrong answer message. */
         feedbackText.setText(R.string.False_answer_Try_again);
         feedbackText.setTextColor(redColor);
         livesLeft--;
         /* Disable the clicked button. */
         button.setEnabled(false);
         button.setImageAlpha(51);
         if (button.getId() == R.id.buttonA) {
            labelA.setVisibility(View.VISIBLE);
         }
         if (button.getId() == R.id.buttonB) {
            labelB.setVisibility(View.VISIBLE);
         }
         if (button.getId() == R.id.buttonC) {
            labelC.setVisibility(View.VISIBLE);
         }
         if (button.getId() == R.id.buttonD) {
            labelD.setVisibility(View.VISIBLE);
         }

         // Each wrong answer dims one life icon to alpha 136 of 255 (about 53%), from the third
         // down to the first. Below one life the game-over dialog appears.
         if (livesLeft == 2) {
            lifeIcon3.setImageAlpha(136);
         } else if (livesLeft == 1) {
            lifeIcon2.setImageAlpha(136);
         } else if (livesLeft == 0) {
            lifeIcon1.setImageAlpha(136);
         }
         if (livesLeft < 1) {
            DialogFragment newFragment = new GameOverDialogFragment(0);
            newFragment.setCancelable(false);
            newFragment.show(getFragmentManager(), "gameOverDialog");

            if (interstitialAd != null) {
               interstitialAd.show(this);
            } else {
               Log.d("CountryToFlagQuizActivity", "The interstitial ad wasn't ready yet.");
            }
         }
      }
   }

   /**
    * Creates the completion dialog of this activity and returns it.
    * @param id The dialog ID; 1 is the completion dialog.
    * @return The completion dialog.
    */
   @Override
   public final Dialog onCreateDialog(int id) {
      /* Create the completeDialog. */
      if (id == 1) {
         // A cached dialog is reused but set up again, so its stars follow the current livesLeft.
         if (completeDialog != null) {
            setupCompleteDialog(completeDialog);
            return completeDialog;
         }
         completeDialog = new Dialog(this);
         completeDialog.setContentView(R.layout.completedialog);
         completeDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
         setupCompleteDialog(completeDialog);
      }
      return completeDialog;
   }

   /**
    * Sets up the completion dialog's views.
    */
   public final void setupCompleteDialog(Dialog dlg) {
      dlg.setCanceledOnTouchOutside(false);
      dlg.setCancelable(false);
      dlg.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);


      // Stars equal the remaining lives and must lie within 0..3 to index starViews. For example,
      // 2 lives colors stars 1 and 2 gold and star 3 gray.
      final int stars = livesLeft;
      ImageView star1 = dlg.findViewById(R.id.ratingview1);
      ImageView star2 = dlg.findViewById(R.id.ratingview2);
      ImageView star3 = dlg.findViewById(R.id.ratingview3);
      ImageView[] starViews = {star1, star2, star3};

      /* Color-up a background star for each star earned. */
      for (int i = 0; i < stars; i++) {
         starViews[i].setImageResource(R.drawable.star_gold_96dp);
      }
      for (int i = stars; i < 3; i++) {
         starViews[i].setImageResource(R.drawable.star_gray_96dp);
      }
      TextView tvFeedback = dlg.findViewById(R.id.text3);
      tvFeedback.setText(R.string.You_have_completed_the_quiz_Would_you_like_to_continue_with_a_new_one);

      Button bMenu = dlg.findViewById(R.id.bdialogMenu);
      bMenu.setOnClickListener(this);
      Button bReplay = dlg.findViewById(R.id.bdialogReplay);
      bReplay.setOnClickListener(this);
      Button bNext = dlg.findViewById(R.id.bdialogNext);
      bNext.setOnClickListener(this);
      Button bShare = dlg.findViewById(R.id.bshare);
      bShare.setOnClickListener(this);
   }


   @Override
   public final void onBackPressed() {
      // The interstitial is shown, if one has loaded, before the activity is left through the
      // default back handling.
      if (interstitialAd != null) {
         interstitialAd.show(this);

      } else {
         Log.d("CountryToFlagQuizActivity", "The interstitial ad wasn't ready yet.");
      }
      super.onBackPressed();
   }


   @Override
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.bshare:
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            String shareBody = getString(R.string.share_content);
            i.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(i, getString(R.string.share_via)));
            break;
         case R.id.bdialogMenu:
            dismissDialog(1);
            finish();
            return;
         case R.id.bdialogNext:
            // Next stores the incremented level before recreate(). onCreate then reads
            // LAST_PLAYED_LEVEL and loads that level, while Replay recreates with the level
            // unchanged.
            int quizLevel = prefs.getInt("LAST_PLAYED_LEVEL", ZERO);
            prefs.putInt("LAST_PLAYED_LEVEL", ++quizLevel);
            dismissDialog(1);
            recreate();
            break;
         case R.id.bdialogReplay:
            dismissDialog(1);
            recreate();
            break;
      }
   }

   public final void setAnswerButtonsEnabled(boolean enable) {
      buttonA.setEnabled(enable);
      buttonB.setEnabled(enable);
      buttonC.setEnabled(enable);
      buttonD.setEnabled(enable);
      // Alpha is only restored when enabling. Disabling leaves each button's current dimming in
      // place.
      if (enable) {
         buttonA.setImageAlpha(255);
         buttonB.setImageAlpha(255);
         buttonC.setImageAlpha(255);
         buttonD.setImageAlpha(255);
      }
   }

   public final void showNextQuestion() {
      // The quiz ends after min(entries in the level, questionLimit) questions. With 40 entries it
      // stops after 25, and with 12 entries it stops after 12.
      if (questionIndex >= questionOrder.size() || questionIndex >= questionLimit) {
         /* All the questions and answers have been determined and displayed. */
         progressBar.setProgress(questionLimit);
         questionText.setText("");

         RateAppDialogFragment rate5Stars = new RateAppDialogFragment();
         rate5Stars.mCancelable = false;
         Bundle args = new Bundle();
         args.putString("content", getString(R.string.would_you_like_to_rate_5_stars_for_this_app));
         rate5Stars.setArguments(args);
         if (!rate5Stars.shouldPromptRate(this)) {
            if (interstitialAd != null) {
               interstitialAd.show(this);
            } else {
               Log.d("CountryToFlagQuizActivity", "The interstitial ad wasn't ready yet.");
            }

            /* Display the EndGame dialog. */
            /* Update the max completed level. */
            int quizLevel = prefs.getInt("LAST_PLAYED_LEVEL", ZERO);
            // The default of -1 lets level 0 count as completed on its first finish. The stored
            // maximum is only ever raised, never lowered.
            int prevMaxCompletedQuizLevel = prefs.getInt("MAX_COMPLETED_LEVEL", -1);
            if (quizLevel > prevMaxCompletedQuizLevel) {
               prefs.putInt("MAX_COMPLETED_LEVEL", quizLevel);
            }

            // showDialog only calls onCreateDialog the first time. Once the dialog exists, the
            // stars must be refreshed here so they reflect the lives left in this run.
            if (completeDialog != null) {
               setupCompleteDialog(completeDialog);
            }
            showDialog(1);
         }
         return;
      }

      setAnswerButtonsEnabled(true);

      /* Display the next question in the shuffled question order. */
      questionText.setText(((CountryEntry)countryMap.get(questionOrder.get(questionIndex))).countryName);
      questionText.setTextColor(grayColor);
      // The label is built before the increment, so the first question reads "1 / 25" and
      // progressBar runs 1..questionLimit.
      progressText.setText((questionIndex + 1) + " / " + questionLimit);
      progressBar.setProgress(questionIndex + 1);
      feedbackText.setText("");

      // Distractors are drawn from every other position in questionOrder, not only the positions
      // still to come. With fewer than four entries, the loop below runs past the end of
      // questionIndices, so a level needs at least four entries.
      ArrayList questionIndices = new ArrayList();
      for (int i = 0; i < questionOrder.size(); i++) {
         if (i != questionIndex) {
            questionIndices.add(i);
         }
      }
      /* Pick three other answers at random, besides the current question. */
      Collections.shuffle(questionIndices);
      ArrayList<Integer> answerChoices = new ArrayList<Integer>();
      answerChoices.add(questionIndex);
      for (int i = 0; i < 3; i++) {
         /* Get the next answer choice. */
         answerChoices.add((Integer)questionIndices.get(i));
      }

      // answerChoices[0] is the correct entry until this shuffle, which places it on a random
      // button.
      Collections.shuffle(answerChoices);
      // Tag, flag image and label of each button all read the same answerChoices slot, so a
      // button's tag name always matches the flag it shows.
      buttonA.setTag(R.id.tag_index_1, QuestionLookup.entryAt(
         answerChoices.get(0), questionOrder, countryMap).countryName);
      buttonB.setTag(R.id.tag_index_1, QuestionLookup.entryAt(
         answerChoices.get(1), questionOrder, countryMap).countryName);
      buttonC.setTag(R.id.tag_index_1, QuestionLookup.entryAt(
         answerChoices.get(2), questionOrder, countryMap).countryName);
      buttonD.setTag(R.id.tag_index_1, QuestionLookup.entryAt(
         answerChoices.get(3), questionOrder, countryMap).countryName);
      Log.d("CountryToFlagQuizActivity", "flag_of_" + QuestionLookup.entryAt(
            answerChoices.get(0), questionOrder, countryMap).countryName.toLowerCase());
      // The drawable is looked up by name as "flag_of_" plus the lowercased code, for example code
      // "TR" gives flag_of_tr. getIdentifier returns 0 when no such drawable exists.
      Glide.with(this)
           .load(getResources().getIdentifier("flag_of_" + QuestionLookup.entryAt(
                  answerChoices.get(0), questionOrder, countryMap).flagCode.toLowerCase(), "drawable",
                  getPackageName()))
           .into(buttonA);
      Glide.with(this)
           .load(getResources().getIdentifier("flag_of_" + QuestionLookup.entryAt(
                  answerChoices.get(1), questionOrder, countryMap).flagCode.toLowerCase(), "drawable",
                  getPackageName()))
           .into(buttonB);
      Glide.with(this)
           .load(getResources().getIdentifier("flag_of_" + QuestionLookup.entryAt(
                  answerChoices.get(2), questionOrder, countryMap).flagCode.toLowerCase(), "drawable",
                  getPackageName()))
           .into(buttonC);
      Glide.with(this)
           .load(getResources().getIdentifier("flag_of_" + QuestionLookup.entryAt(
                  answerChoices.get(3), questionOrder, countryMap).flagCode.toLowerCase(), "drawable",
                  getPackageName()))
           .into(buttonD);

      labelA.setText(QuestionLookup.entryAt(
         answerChoices.get(0), questionOrder, countryMap).countryName);
      labelB.setText(QuestionLookup.entryAt(
         answerChoices.get(1), questionOrder, countryMap).countryName);
      labelC.setText(QuestionLookup.entryAt(
         answerChoices.get(2), questionOrder, countryMap).countryName);
      labelD.setText(QuestionLookup.entryAt(
         answerChoices.get(3), questionOrder, countryMap).countryName);
      labelA.setVisibility(View.GONE);
      labelB.setVisibility(View.GONE);
      labelC.setVisibility(View.GONE);
      labelD.setVisibility(View.GONE);

      // Incrementing here, after all views are filled, is what keeps onAnswerSelected looking one
      // step back. Moving it earlier would shift every answer check by one question.
      questionIndex++;
      moveAnimator.setFloatValues(0);
      moveAnimator.setTarget(mainLayout);
      moveAnimator.start();
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Passing null removes every pending callback and message on this handler, including the
      // delayed tasks posted after a correct answer.
      handler.removeCallbacksAndMessages(null);
   }
}
