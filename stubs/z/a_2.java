package z;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for AndroidX's ContextCompat (minified name): b starts an activity.
 */
public final class a_2 {
    public static void b(Context context, Intent intent, Bundle options) {
        context.startActivity(intent, options);
    }
}
