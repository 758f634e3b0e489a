package app.quiz.callbacks;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Declares no members; any behaviour comes from what OnInitializationCompleteListener supplies.
 */
public final class EmptyActionListener implements OnInitializationCompleteListener {
}
