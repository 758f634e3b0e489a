package app.quiz;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.fendalin.flagquiz.R;

/**
 * Plays sound effects at the current media volume, but only while the sound setting is on.
 */
public final class SoundPlayer {
    public final AudioManager audioManager;
    public final AppPreferences preferences;
    public float volume;

    public SoundPlayer(Context context) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // playSound reads the volume again each time, so this is only a starting value.
        this.volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        this.preferences = new AppPreferences(context);
    }

    // Plays at the current media volume, only when sound is enabled in the settings
    public final void playSound(SoundPool soundPool, int soundId) {
        this.volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // SoundPool wants a 0..1 volume. For example, level 6 of a maximum 15 gives 0.4.
        float volumeRatio = volume / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // If the setting has never been stored, sound counts as on.
        if (preferences.sharedPreferences.getBoolean(preferences.context.getString(R.string.is_sound_on), true)) {
            soundPool.play(soundId, volumeRatio, volumeRatio, 10, 0, 1.0f);
        }
    }
}
