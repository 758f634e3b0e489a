package com.bumptech.glide;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

/**
 * Stand-in for Glide's image loading: with(Activity) gives a request manager whose load(resId)
 * request shows that drawable in an ImageView, and whose clear(view) clears the view's image.
 */
public final class Glide {
    public static RequestManager with(Activity activity) {
        return new RequestManager();
    }

    public static final class RequestManager {
        public RequestBuilder load(Integer resourceId) {
            return new RequestBuilder(resourceId);
        }

        public void clear(View view) {
            ((ImageView) view).setImageDrawable(null);
        }
    }

    public static final class RequestBuilder {
        public final int resourceId;

        RequestBuilder(int resourceId) {
            this.resourceId = resourceId;
        }

        public void into(ImageView view) {
            // Sets the image at once on the calling thread; Glide loads asynchronously and sets it
            // later.
            view.setImageResource(resourceId);
        }
    }
}
