/*
 * Handles the three rate-app dialog buttons, chosen by mode. Mode 0 stores DO_NOT_SHOW_AGAIN in
 * the APP_RATER.txt preferences and finishes the activity. Mode 1 dismisses the dialog and
 * finishes. Any other mode opens the app's store page, stores the flag, dismisses the dialog and
 * finishes.
 */
package app.quiz.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentHostCallback;

public final class RateAppClickListener implements DialogInterface.OnClickListener {
    public final RateAppDialogFragment fragment;
    public final int mode;

    public RateAppClickListener(RateAppDialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0 -> {
                this.fragment.getContext().getSharedPreferences("APP_RATER.txt", Context.MODE_PRIVATE).edit().putBoolean("DO_NOT_SHOW_AGAIN", true).apply();
                this.fragment.getActivity().finish();
            }
            case 1 -> {
                this.fragment.dismissInternal(false, false);
                this.fragment.getActivity().finish();
            }
            default -> {
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.fragment.getActivity().getPackageName()));
                FragmentHostCallback host = this.fragment.mHost;
                // The host supplies the context that starts the store intent. A detached fragment
                // has none, so this throws IllegalStateException before the flag is saved.
                if (host == null) {
                    throw new IllegalStateException("Fragment " + this.fragment + " not attached to Activity");
                }
                ContextCompat.startActivity(host.mContext, marketIntent, null);

                // apply() writes asynchronously. Once the flag is set, shouldPromptRate skips
                // every later prompt.
                this.fragment.getContext().getSharedPreferences("APP_RATER.txt", Context.MODE_PRIVATE).edit().putBoolean("DO_NOT_SHOW_AGAIN", true).apply();
                this.fragment.dismissInternal(false, false);
                this.fragment.getActivity().finish();
            }
        }
    }
}
