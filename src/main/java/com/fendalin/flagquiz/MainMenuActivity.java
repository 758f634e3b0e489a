/*
 * Hosts the main menu, which opens the level picker for one of three quiz types, reflects and
 * changes the sound setting, shows a banner, loads an interstitial ad and bounces the logo. When
 * launched with a URL extra that passes both URL checks, it first opens that address in a viewer
 * app. The logo animation is started in onCreate and onResume and cancelled in onStop, so it runs
 * only while the menu is visible.
 */
package com.fendalin.flagquiz;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.AppPreferences;

import app.quiz.callbacks.EmptyActionListener;
import app.quiz.callbacks.QuizAdLoadListener;
import app.quiz.callbacks.RepeatingAnimatorListener;
import app.quiz.callbacks.SoundToggleListener;

public class MainMenuActivity extends AppCompatActivity {

    public static final int NO_SOUND_CONFIG = 0;
    public AdView adView;
    public InterstitialAd interstitialAd;
    public AppPreferences preferences;
    public ToggleButton soundToggle;
    public AnimatorSet logoAnimator;

    /**
     * Any failure to start the viewer, such as no app handling the link, is printed and otherwise
     * ignored.
     */
    public void btnDownloadGameClicked(View v) {
        try {
            Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
            startActivity(store);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every quiz button opens SelectLevelActivity, and the class name of the quiz to start travels
     * as the ACTIVITY_TO_START string extra; an unknown view ID does nothing.
     */
    public void btnStartClicked(View v) {
        if (v.getId() == R.id.btnStartMap) {
            Intent intent = new Intent(this, SelectLevelActivity.class);
            intent.putExtra("ACTIVITY_TO_START", "CountryToFlagQuizActivity");
            startActivity(intent);
        } else if (v.getId() == R.id.btnStartQuiz) {
            Intent intent = new Intent(this, SelectLevelActivity.class);
            intent.putExtra("ACTIVITY_TO_START", "FlagToCountryQuizActivity");
            startActivity(intent);
        } else if (v.getId() == R.id.btnStartCapitalsQuiz) {
            Intent intent = new Intent(this, SelectLevelActivity.class);
            intent.putExtra("ACTIVITY_TO_START", "CapitalsQuizActivity");
            startActivity(intent);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        setContentView(R.layout.activity_main_menu);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        Log.d("MainMenuActivity", "Checking intent...");
        if (extras != null) {
            Log.d("MainMenuActivity", "Intent extras are not null...");
            if (extras.containsKey("URL")) {
                Log.d("MainMenuActivity", "Intent extras contain the key: URL...");
                String url = extras.getString("URL");
                Log.d("MainMenuActivity", "Intent extras URL is: " + url);
                // The URL is opened only when it is non-null and both URLUtil.isValidUrl and the
                // WEB_URL pattern accept it; otherwise the menu loads as usual.
                if (null != url && URLUtil.isValidUrl(url)
                        && Patterns.WEB_URL.matcher(url).matches()) {
                    try {
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(webIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        adView = findViewById(R.id.adView);
        ImageView logoImage = findViewById(R.id.imageViewLogo);
        soundToggle = findViewById(R.id.btnSound);
        preferences = new AppPreferences(this);
        // Sound counts as on when the preference was never stored, and the key is the is_sound_on
        // string resource.
        boolean isSoundEnabled = preferences.sharedPreferences
                .getBoolean(preferences.context.getString(R.string.is_sound_on), true);
        soundToggle.setChecked(isSoundEnabled);
        // The listener is attached after setChecked, so restoring the saved state does not fire
        // it.
        soundToggle.setOnCheckedChangeListener(new SoundToggleListener(this));
        TextView appName1 = findViewById(R.id.tv_appName1);
        TextView appName2 = findViewById(R.id.tv_appName2);
        // The font file must exist in assets, or createFromAsset throws.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "titan_one_regular.ttf");
        appName1.setTypeface(typeFace);
        appName2.setTypeface(typeFace);
        MobileAds.initialize(this, new EmptyActionListener());
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.admob_interstitial_id), interstitialAdRequest, new QuizAdLoadListener(this, 3));
        logoAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.bounce);
        logoAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        logoAnimator.setTarget(logoImage);
        logoAnimator.addListener(new RepeatingAnimatorListener(this));
        logoAnimator.start();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restarts the bounce after onStop cancelled it, and on first launch this call follows the
        // start in onCreate.
        logoAnimator.start();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cancelling here stops the animation while the menu is hidden.
        logoAnimator.cancel();
    }
}
