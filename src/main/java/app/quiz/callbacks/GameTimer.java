/*
 * Counts up play time on one of three quiz screens. Each countdown lasts 600000 ms, which is ten
 * minutes, and ticks every 1000 ms. Every tick writes the host activity's timerMinutes and
 * timerSeconds into timerText and then advances them. onFinish starts the countdown again, and the
 * counters live on the activity and are not reset, so the shown time keeps climbing past 10:00.
 * kind selects the cast: 0 capitals, 1 country-to-flag, anything else flag-to-country.
 */
package app.quiz.callbacks;

import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import com.fendalin.flagquiz.CapitalsQuizActivity;
import com.fendalin.flagquiz.CountryToFlagQuizActivity;
import com.fendalin.flagquiz.FlagToCountryQuizActivity;

public final class GameTimer extends CountDownTimer {
    public final AppCompatActivity host;
    public final int kind;

    public GameTimer(AppCompatActivity host, int kind) {
        super(600000, 1000);
        this.kind = kind;
        this.host = host;
    }

    // Shows the elapsed time as mm:ss and advances it by one second per tick.
    @Override
    public void onTick(long millisUntilFinished) {

        switch (kind) {
            case 0 -> {
                CapitalsQuizActivity capitalsQuizActivity = (CapitalsQuizActivity) host;
                capitalsQuizActivity.timerText.setText(String.format("%02d:%02d", capitalsQuizActivity.timerMinutes, capitalsQuizActivity.timerSeconds));
                // The value is shown first and then incremented. After 00:59 is shown, seconds
                // becomes 60, wraps to 0 and minutes becomes 1, so the next tick shows 01:00.
                if (++capitalsQuizActivity.timerSeconds == 60) {
                    capitalsQuizActivity.timerSeconds = 0;
                    capitalsQuizActivity.timerMinutes++;
                }
            }
            case 1 -> {
                CountryToFlagQuizActivity countryToFlagQuizActivity = (CountryToFlagQuizActivity) host;
                // Same mm:ss scheme.
                countryToFlagQuizActivity.timerText.setText(String.format("%02d:%02d", countryToFlagQuizActivity.timerMinutes, countryToFlagQuizActivity.timerSeconds));
                if (++countryToFlagQuizActivity.timerSeconds == 60) {
                    countryToFlagQuizActivity.timerSeconds = 0;
                    countryToFlagQuizActivity.timerMinutes++;
                }
            }
            default -> {
                FlagToCountryQuizActivity flagToCountryQuizActivity = (FlagToCountryQuizActivity) host;
                // Same scheme.
                flagToCountryQuizActivity.timerText.setText(String.format("%02d:%02d", flagToCountryQuizActivity.timerMinutes, flagToCountryQuizActivity.timerSeconds));
                if (++flagToCountryQuizActivity.timerSeconds == 60) {
                    flagToCountryQuizActivity.timerSeconds = 0;
                    flagToCountryQuizActivity.timerMinutes++;
                }
            }
        }
    }

    @Override
    public void onFinish() {
        switch (kind) {
            // All kinds restart this same timer, so it runs until something cancels it.
            case 0 -> start();
            case 1 -> start();
            default -> start();
        }
    }
}
