/*
 * Keeps the context it was created with in a public final field.
 */
package service;

import android.content.Context;

/**
 * The app's service component, bound to the application context.
 */
public final class ServiceComponent {
    public final Context context;

    public ServiceComponent(Context context) {
        this.context = context;
    }
}
