/*
 * Checks that a SoundLoader keeps the application context even when it is given a wrapper. It must
 * also pass that context to the loaders it creates and get its service component from the
 * per-context host.
 */
package app.quiz;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.ContextWrapper;

import loading.ContextLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import service.ServiceComponent;

@RunWith(RobolectricTestRunner.class)
public class SoundLoaderTest {
    @Test
    public void keepsTheApplicationContextAndHandsItOn() {
        Context application = RuntimeEnvironment.getApplication();
        SoundLoader loader = new SoundLoader(new ContextWrapper(application));
        // The wrapper's application context is kept, not the wrapper itself.
        assertSame(application, loader.appContext);
        assertSame(application, ((ContextLoader) loader.create(null)).context);
        ServiceComponent component = loader.getServiceComponent();
        assertSame(application, component.context);
        // A second loader on the same application gets the identical component, because
        // ServiceHost keeps one per context.
        assertSame(component, new SoundLoader(application).getServiceComponent());
        // Both constructors reject a null context with NullPointerException.
        assertThrows(NullPointerException.class, () -> new SoundLoader(null));
        assertThrows(NullPointerException.class, () -> new SoundLoader(null, 2));
    }
}
