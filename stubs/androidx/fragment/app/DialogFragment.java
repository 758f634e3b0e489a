package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for AndroidX's DialogFragment, on top of the platform one: mCancelable is passed on
 * when the fragment is created, mDialog is the dialog once it shows, mArguments the arguments and
 * mHost the host while attached.
 */
public class DialogFragment extends android.app.DialogFragment {
    public boolean mCancelable = true;
    public Dialog mDialog;
    public Bundle mArguments;
    public FragmentHostCallback mHost;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(mCancelable);
    }

    @Override
    public void onStart() {
        super.onStart();
        // mDialog is set only here, in onStart; AndroidX sets it when it creates the dialog,
        // before onStart.
        mDialog = getDialog();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mHost = new FragmentHostCallback(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mHost = null;
    }

    @Override
    public void setArguments(Bundle args) {
        mArguments = args;
        super.setArguments(args);
    }

    public final void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
