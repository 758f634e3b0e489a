/*
 * Builds the game-over dialog from the dialog_game_over layout under a game-over title. It
 * attaches a DialogShowListener that styles the dialog and wires its buttons when it is shown.
 */
package app.quiz.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fendalin.flagquiz.R;

public final class GameOverDialogFragment extends DialogFragment {

    public GameOverDialogFragment() {
    }

    /**
     * The int argument is ignored, so this builds the same fragment as the no-argument
     * constructor.
     */
    public GameOverDialogFragment(int i) {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // With a null parent the layout is inflated without root layout params, and the
        // AlertDialog hosts it.
        builder.setView(inflater.inflate(R.layout.dialog_game_over, null))
                .setTitle(R.string.game_over);

        Dialog dialog = builder.create();

        dialog.setOnShowListener(new DialogShowListener(0, this));

        return dialog;
    }
}
