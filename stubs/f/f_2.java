package f;

import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for AndroidX's alert dialog parameters (minified name), read by
 * com.google.android.gms.internal.ads.ep0 when it builds the dialog.
 */
public final class f_2 {
    public CharSequence d;
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public CharSequence i;
    public DialogInterface.OnClickListener j;
    public CharSequence k;
    public DialogInterface.OnClickListener l;
    public View p;
}
