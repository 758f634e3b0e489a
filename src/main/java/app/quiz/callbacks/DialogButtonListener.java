/*
 * Handles the two game-over dialog buttons. owner.owner must be a GameOverDialogFragment or the
 * casts fail.
 */
package app.quiz.callbacks;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final int mode;
    public final DialogShowListener owner;

    public DialogButtonListener(DialogShowListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 cancels the dialog and finishes the hosting activity. Any other mode dismisses
        // the dialog and recreates the activity, so the screen starts over.
        switch (mode) {
            case 0 -> {
                ((GameOverDialogFragment) owner.owner).getDialog().cancel();
                ((GameOverDialogFragment) owner.owner).getActivity().finish();
            }
            default -> {
                ((GameOverDialogFragment) owner.owner).dismiss();
                ((GameOverDialogFragment) owner.owner).getActivity().recreate();
            }
        }
    }
}
