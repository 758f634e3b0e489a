package app.quiz.callbacks;

import android.widget.CompoundButton;

import app.quiz.AppPreferences;

import com.fendalin.flagquiz.MainMenuActivity;
import com.fendalin.flagquiz.R;

public final class SoundToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MainMenuActivity activity;

    public SoundToggleListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Stores the sound setting in the shared preferences.
        if (isChecked) {
            // The stored value mirrors isChecked. The key comes from R.string.is_sound_on, read
            // through preferences.context. apply() writes asynchronously.
            AppPreferences preferences = this.activity.preferences;
            preferences.sharedPreferences.edit()
                    .putBoolean(preferences.context.getString(R.string.is_sound_on), true).apply();
        } else {
            AppPreferences preferences = this.activity.preferences;
            preferences.sharedPreferences.edit()
                    .putBoolean(preferences.context.getString(R.string.is_sound_on), false).apply();
        }
    }
}
