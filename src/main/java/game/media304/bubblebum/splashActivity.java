package game.media304.bubblebum;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * Splash shown at app launch; after a short delay SplashLauncher opens the start screen.
 */
public class splashActivity extends Activity {

    /**
     * The delay in milliseconds. LaunchTest idles the main looper by this constant, so both move
     * together.
     */
    static final int SPLASH_DELAY = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler().postDelayed(new SplashLauncher(this), SPLASH_DELAY);
    }
}
