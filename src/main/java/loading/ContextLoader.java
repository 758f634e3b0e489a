/*
 * Keeps the given context in a public final field for loading work.
 */
package loading;

import android.content.Context;

/**
 * A loader that works from a context.
 */
public final class ContextLoader implements Loader {
    public final Context context;

    public ContextLoader(Context context, int kind) {
        this.context = context;
    }
}
