package app.quiz.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.i0_2;

import com.fendalin.flagquiz.R;
import com.google.android.gms.internal.ads.ep0;

public class RateAppDialogFragment extends androidx.fragment.app.m_2 {
    public String title;
    public String content;

    @Override
    public final Dialog M() {
        title = q(R.string.rateapp_title);

        ep0 dialog = new ep0(g());
        LayoutInflater inflater = g().getLayoutInflater();
        // The message is read from y under the key "content", which the caller must supply.
        content = y.getString("content");

        View view = inflater.inflate(R.layout.dialog_rate_app, null);
        f.f_2 params = (f.f_2) dialog.v;
        params.p = view;
        params.f = content;
        params.d = title;

        // Each label is paired with the RateAppClickListener mode that handles it.
        params.g = q(R.string.rateapp_yes);
        params.h = new RateAppClickListener(this, 2);
        params.k = q(R.string.rateapp_remind_me_later);
        params.l = new RateAppClickListener(this, 1);
        params.i = q(R.string.rateapp_no);
        params.j = new RateAppClickListener(this, 0);

        Dialog appRateDialog = dialog.l();
        appRateDialog.setOnShowListener(new DialogShowListener(1, this));

        return appRateDialog;
    }

    // Shows the dialog after more than five launches once a day has passed since the last prompt.
    public final boolean shouldPromptRate(f.m_2 activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("APP_RATER.txt", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        long currentTime = System.currentTimeMillis();
        long lastPromptTime = sharedPreferences.getLong("LAST_PROMPT", 0L);

        // On the first call, now is stored as the last prompt time, so the one-day wait counts
        // from that call.
        if (lastPromptTime == 0L) {
            editor.putLong("LAST_PROMPT", currentTime);
            lastPromptTime = currentTime;
        }

        // Launches are counted only while the prompt is not disabled.
        if (!sharedPreferences.getBoolean("DO_NOT_SHOW_AGAIN", false)) {
            int launchCount = sharedPreferences.getInt("LAUNCHES", 0) + 1;
            // Example: on the 6th counted launch, with the last prompt more than 86400000 ms (one
            // day) ago, the dialog is shown.
            boolean promptConditionsMet = launchCount > 5 && currentTime > lastPromptTime + DateUtils.DAY_IN_MILLIS;

            editor.putInt("LAUNCHES", launchCount);

            if (promptConditionsMet) {
                // Both values are reset, so another six launches and a day must pass. This apply
                // also saves any first-call LAST_PROMPT, because it shares the editor.
                editor.putInt("LAUNCHES", 0)
                        .putLong("LAST_PROMPT", System.currentTimeMillis())
                        .apply();

                i0_2 fragmentManager = activity.I.c();

                androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);
                // Added under the tag "tag"; commit happens through this transaction.
                fragmentTransaction.e(0, this, "tag", 1);
                fragmentTransaction.d(true);

                return true;
            }
        }

        // Saves the new launch count and any first-call timestamp when no prompt is shown.
        editor.apply();
        return false;
    }
}
