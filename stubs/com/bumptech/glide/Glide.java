package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for Glide's image loading: c(Context).c(Activity) gives a request manager whose l(resId)
 * request shows that drawable in an ImageView, and whose k(target) clears the target's image.
 */
public final class Glide {
    public static Retriever c(Context context) {
        return new Retriever();
    }

    public static final class Retriever {
        public Manager c(Activity activity) {
            return new Manager();
        }
    }

    public static final class Manager {
        public Request l(int resId) {
            return new Request(resId);
        }

        public void k(h_2 target) {
            target.view.setImageDrawable(null);
        }
    }

    public static final class Request {
        public final int resId;

        Request(int resId) {
            this.resId = resId;
        }

        public void r(ImageView view) {
            view.setImageResource(resId);
        }
    }
}
