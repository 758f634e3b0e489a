/*
 * Holds a context for creating loaders and for looking up a service component. In one constructor
 * mode it also sets up a shared SoundPool with two game sound effects. The pool and both sound ids
 * are static, so every instance that loads them replaces the values other code reads.
 */
package app.quiz;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import checks.Checks;

import com.fendalin.flagquiz.R;

import loading.ContextLoader;
import loading.Loader;
import loading.LoaderFactory;
import loading.LoaderRegistry;

import service.ServiceComponent;
import service.ServiceHost;

public final class SoundLoader implements LoaderFactory {
    public static int coinSoundId;
    public static SoundPool soundPool;
    public static int turnLightOnSoundId;
    public final Context appContext;

    // Modes other than 1 and 2 also load the shared sound effects
    public SoundLoader(Context context, int mode) {
        // Mode 1 stores the context unchecked and mode 2 null-checks it first; any other mode also
        // creates a pool of up to three music-stream voices and loads the coin and light sounds.
        if (mode != 1) {
            if (mode != 2) {
                this.appContext = context;
                soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
                coinSoundId = soundPool.load(this.appContext, R.raw.coin, 1);
                turnLightOnSoundId = soundPool.load(this.appContext, R.raw.turnlighton, 1);
                return;
            }
            Checks.notNull(context);
            this.appContext = context;
            return;
        }
        this.appContext = context;
    }

    public final ServiceComponent getServiceComponent() {
        ServiceComponent component = ServiceHost.obtain(this.appContext, null, null).mainComponent;
        ServiceHost.checkReady(component);
        return component;
    }

    @Override
    public final Loader create(LoaderRegistry registry) {
        return new ContextLoader(this.appContext, 2);
    }

    /**
     * Keeps the application context rather than the one passed in, after null-checking both, and
     * leaves the static sound fields untouched.
     */
    public SoundLoader(Context context) {
        Checks.notNull(context);
        Context applicationContext = context.getApplicationContext();
        Checks.notNull(applicationContext);
        this.appContext = applicationContext;
    }
}
