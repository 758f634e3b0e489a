/*
 * Decides when to ask for an app rating and builds the dialog that asks. shouldPromptRate counts
 * launches in the APP_RATER.txt preferences and, when a prompt is due, adds this fragment through
 * a transaction, which leads to onCreateDialog building an AlertDialog. The dialog has yes,
 * remind-later and no buttons, each with a RateAppClickListener whose mode (2, 1, 0) picks its
 * action. The show listener gets mode 1, which DialogShowListener ignores.
 */
package app.quiz.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fendalin.flagquiz.R;

public class RateAppDialogFragment extends DialogFragment {
    public String title;
    public String content;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        title = getString(R.string.rateapp_title);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The message is read from mArguments under the key "content", which the caller must
        // supply.
        content = mArguments.getString("content");

        View view = inflater.inflate(R.layout.dialog_rate_app, null);
        // The builder's params hold the view, message, title, button labels and listeners that
        // create() puts into the dialog.
        AlertController.AlertParams params = builder.P;
        params.mView = view;
        params.mMessage = content;
        params.mTitle = title;

        params.mPositiveButtonText = getString(R.string.rateapp_yes);
        params.mPositiveButtonListener = new RateAppClickListener(this, 2);
        params.mNeutralButtonText = getString(R.string.rateapp_remind_me_later);
        params.mNeutralButtonListener = new RateAppClickListener(this, 1);
        params.mNegativeButtonText = getString(R.string.rateapp_no);
        params.mNegativeButtonListener = new RateAppClickListener(this, 0);

        Dialog appRateDialog = builder.create();
        appRateDialog.setOnShowListener(new DialogShowListener(1, this));

        return appRateDialog;
    }

    // Shows the dialog after more than five launches once a day has passed since the last prompt.
    public final boolean shouldPromptRate(AppCompatActivity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("APP_RATER.txt", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        long currentTime = System.currentTimeMillis();
        long lastPromptTime = sharedPreferences.getLong("LAST_PROMPT", 0L);

        // On the first call LAST_PROMPT is stored as now, so the one-day wait counts from that
        // call.
        if (lastPromptTime == 0L) {
            editor.putLong("LAST_PROMPT", currentTime);
            lastPromptTime = currentTime;
        }

        if (!sharedPreferences.getBoolean("DO_NOT_SHOW_AGAIN", false)) {
            // The count includes this call. A stored 5 becomes 6, which passes the > 5 test if
            // more than DAY_IN_MILLIS (86400000 ms) has passed since lastPromptTime.
            int launchCount = sharedPreferences.getInt("LAUNCHES", 0) + 1;
            boolean promptConditionsMet = launchCount > 5 && currentTime > lastPromptTime + DateUtils.DAY_IN_MILLIS;

            editor.putInt("LAUNCHES", launchCount);

            if (promptConditionsMet) {
                // Resets the counter and the prompt time before showing, and applies here because
                // this path returns before the later apply(). The 0 written here replaces the
                // incremented LAUNCHES put into the same editor.
                editor.putInt("LAUNCHES", 0)
                        .putLong("LAST_PROMPT", System.currentTimeMillis())
                        .apply();

                FragmentManager fragmentManager = activity.getSupportFragmentManager();

                BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
                // Adds this fragment with container 0, meaning no container view, under the tag
                // "tag" as an add operation (1). It then commits with state loss allowed (true).
                fragmentTransaction.doAddOp(0, this, "tag", 1);
                fragmentTransaction.commitInternal(true);

                return true;
            }
        }

        // Saves the incremented count, plus the first-run LAST_PROMPT if one was set. When
        // DO_NOT_SHOW_AGAIN is set, that first-run value is the only possible write.
        editor.apply();
        return false;
    }
}
