package f;

import android.app.Activity;

import androidx.fragment.app.s_2;

/**
 * Stand-in for AndroidX's activity base (minified name): a plain platform Activity whose host
 * field I hands out the fragment manager.
 */
public class m_2 extends Activity {
    public final s_2 I = new s_2(this);
}
