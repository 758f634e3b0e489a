package androidx.fragment.app;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for AndroidX's DialogFragment (minified name), on top of the platform one: r0 is
 * cancelable, w0 the dialog that M() builds, y the arguments and L the host while attached.
 */
public class m_2 extends DialogFragment {
    public boolean r0 = true;
    public Dialog w0;
    public Bundle y;
    public s_2 L;

    public Dialog M() {
        return super.onCreateDialog(y);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(r0);
        w0 = M();
        return w0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        L = new s_2(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        L = null;
    }

    public final String q(int resId) {
        return getString(resId);
    }

    public final Activity g() {
        return getActivity();
    }

    public final Context j() {
        return getContext();
    }

    public final void K(Bundle args) {
        y = args;
        setArguments(args);
    }

    public final void L(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
