/*
 * Finds the launch activity through the package manager's launch intent rather than naming it, so
 * the manifest wiring is tested too, then builds it. Before the delay the splash shows the app
 * name and starts nothing. Idling the main looper by SPLASH_DELAY runs the posted launcher, which
 * is expected to open the start screen and finish the splash.
 */
package game.media304.bubblebum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The app's start: the manifest's launcher intent opens the splash, then the start screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherIntentShowsSplashThenOpensStartScreenAndFinishesSplash() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcherClass =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcherClass, launch).setup().get();

        assertEquals(splashActivity.class, launcherClass);
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertEquals(context.getString(R.string.app_name),
                ((TextView) content.getChildAt(0)).getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // Idling for exactly the delay runs the posted task; a shorter idle would leave it
        // pending.
        ShadowLooper.idleMainLooper(splashActivity.SPLASH_DELAY, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(launcherActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
