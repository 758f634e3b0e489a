package com.bumptech.glide;

import android.widget.ImageView;

/**
 * Stand-in for Glide's image view target (minified name).
 */
public final class h_2 {
    public final ImageView view;

    public h_2(ImageView view) {
        this.view = view;
    }
}
