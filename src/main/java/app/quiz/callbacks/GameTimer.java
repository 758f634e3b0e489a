package app.quiz.callbacks;

import android.os.CountDownTimer;

import com.fendalin.flagquiz.CapitalsQuizActivity;
import com.fendalin.flagquiz.CountryToFlagQuizActivity;
import com.fendalin.flagquiz.FlagToCountryQuizActivity;

public final class GameTimer extends CountDownTimer {
    public final f.m_2 host;
    public final int kind;

    public GameTimer(f.m_2 host, int kind) {
        // Counts down 600000 ms (ten minutes) in 1000 ms steps. onFinish restarts it, so it keeps
        // ticking until cancelled.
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
                // The value is shown before it is incremented, so the first tick reads 00:00.
                // Seconds wrap at 60 and carry into minutes: 00:59 is followed by 01:00.
                capitalsQuizActivity.timerText.setText(String.format("%02d:%02d", capitalsQuizActivity.lastCount, capitalsQuizActivity.pendingCount));
                if (++capitalsQuizActivity.pendingCount == 60) {
                    capitalsQuizActivity.pendingCount = 0;
                    capitalsQuizActivity.lastCount++;
                }
            }
            case 1 -> {
                CountryToFlagQuizActivity countryToFlagQuizActivity = (CountryToFlagQuizActivity) host;
                // Same mm:ss scheme, with wrongCount as minutes and correctCount as seconds.
                countryToFlagQuizActivity.timerText.setText(String.format("%02d:%02d", countryToFlagQuizActivity.wrongCount, countryToFlagQuizActivity.correctCount));
                if (++countryToFlagQuizActivity.correctCount == 60) {
                    countryToFlagQuizActivity.correctCount = 0;
                    countryToFlagQuizActivity.wrongCount++;
                }
            }
            default -> {
                FlagToCountryQuizActivity flagToCountryQuizActivity = (FlagToCountryQuizActivity) host;
                // Same scheme, with spareCountB as minutes and spareCountA as seconds.
                flagToCountryQuizActivity.timerText.setText(String.format("%02d:%02d", flagToCountryQuizActivity.spareCountB, flagToCountryQuizActivity.spareCountA));
                if (++flagToCountryQuizActivity.spareCountA == 60) {
                    flagToCountryQuizActivity.spareCountA = 0;
                    flagToCountryQuizActivity.spareCountB++;
                }
            }
        }
    }

    @Override
    public void onFinish() {
        switch (kind) {
            // A restart leaves the host counters as they are, so the shown time keeps rising past
            // ten minutes.
            case 0 -> start();
            case 1 -> start();
            default -> start();
        }
    }
}
