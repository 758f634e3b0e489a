package app.quiz.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.fendalin.flagquiz.MainMenuActivity;
import com.fendalin.flagquiz.R;
import com.google.android.gms.internal.measurement.o4_2;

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
            // through the Context in preferences.u. preferences.v must be SharedPreferences.
            // apply() writes asynchronously.
            o4_2 preferences = this.activity.preferences;
            ((SharedPreferences) preferences.v).edit()
                    .putBoolean(((Context) preferences.u).getString(R.string.is_sound_on), true).apply();
        } else {
            o4_2 preferences = this.activity.preferences;
            ((SharedPreferences) preferences.v).edit()
                    .putBoolean(((Context) preferences.u).getString(R.string.is_sound_on), false).apply();
        }
    }
}
