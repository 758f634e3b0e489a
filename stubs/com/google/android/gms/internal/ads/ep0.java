package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for AndroidX's alert dialog builder (minified name, filed under an ads package): builds
 * a platform AlertDialog from the parameters in v.
 */
public final class ep0 {
    public final Context context;
    public final f.f_2 v = new f.f_2();

    public ep0(Context context) {
        this.context = context;
    }

    public final Dialog l() {
        return new AlertDialog.Builder(context).setTitle(v.d).setMessage(v.f).setView(v.p)
                .setPositiveButton(v.g, v.h).setNegativeButton(v.i, v.j).setNeutralButton(v.k, v.l).create();
    }
}
