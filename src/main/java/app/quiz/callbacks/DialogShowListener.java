/*
 * Finishes setting up a dialog at the moment it is shown. Mode 0 gives the game-over dialog's
 * window a rounded background and connects its two buttons to DialogButtonListener. Other modes,
 * such as 1 from the rate-app dialog, do nothing.
 */
package app.quiz.callbacks;

import android.content.DialogInterface;
import android.view.View;

import com.fendalin.flagquiz.R;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int mode;
    /**
     * Held as Object so different dialog fragments can pass themselves in; mode decides which type
     * it is cast to.
     */
    public final Object owner;

    public DialogShowListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        switch (mode) {
            case 0 -> {
                GameOverDialogFragment fragment = (GameOverDialogFragment) this.owner;
                fragment.getDialog().getWindow().setBackgroundDrawableResource(R.drawable.rounded_rectangle);
                final View button1 = fragment.getDialog().findViewById(R.id.button_dialog_1);
                // DialogButtonListener reaches the fragment back through this listener's owner
                // field. Button 1 gets mode 0, which closes the activity, and button 2 gets mode
                // 1, which restarts it.
                button1.setOnClickListener(new DialogButtonListener(this, 0));

                final View button2 = fragment.getDialog().findViewById(R.id.button_dialog_2);
                button2.setOnClickListener(new DialogButtonListener(this, 1));
            }
        }
    }
}
