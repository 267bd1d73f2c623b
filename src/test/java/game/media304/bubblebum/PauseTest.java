/*
 * Opens the game with sound 0 and its score set to 12, then checks the pause request the game
 * starts for a result. pause() clicks pause and builds the pause screen from the very intent the
 * game sent. returnToGame passes the pause screen's result code and intent back through
 * receiveResult, because separately built activities here don't deliver results to each other by
 * themselves. Resume leaves the game running, and home makes it finish.
 */
package game.media304.bubblebum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowMediaPlayer;

/** What the pause screen does, opened from the game screen as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class PauseTest {

    private MainActivity game;

    @Before
    public void openAGameWithSoundOffAndAScore() {
        // The game sets up its sound players even with sound off, so the shadow needs media info
        // for every source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        game = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("sound", 0)).setup().get();
        // Set by hand, so the extras carry a figure the checks can recognise.
        game.drawView.score = 12;
    }

    private static void assertPauseRequest(IntentForResult request) {
        assertEquals(pausedActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(12, request.intent.getIntExtra("scr", -1));
        assertEquals(0, request.intent.getIntExtra("sound", -1));
    }

    /** Pauses the game and opens the pause screen that it asked for. */
    private pausedActivity pause() {
        game.findViewById(R.id.pause).performClick();
        Intent request = shadowOf(game).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(pausedActivity.class, request).setup().get();
    }

    /** Hands the pause screen's result back to the game, as the system does when it closes. */
    private void returnToGame(pausedActivity paused) {
        Intent request = paused.getIntent();
        shadowOf(game).receiveResult(request, shadowOf(paused).getResultCode(), shadowOf(paused).getResultIntent());
    }

    @Test
    public void thePauseButtonAndTheBackKeyOpenThePauseScreenWithTheScoreAndSound() {
        game.findViewById(R.id.pause).performClick();
        assertPauseRequest(shadowOf(game).getNextStartedActivityForResult());

        // A full Back press, down then up, is expected to make the same pause request and not
        // finish the game.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertPauseRequest(shadowOf(game).getNextStartedActivityForResult());
        assertFalse(game.isFinishing());
    }

    @Test
    public void resumeClosesThePauseScreenAndTheGameGoesOn() {
        pausedActivity paused = pause();
        paused.findViewById(R.id.resume).performClick();
        assertTrue(paused.isFinishing());
        returnToGame(paused);
        assertFalse(game.isFinishing());
    }

    @Test
    public void homeClosesThePauseScreenAndTheGameAndOpensTheStartScreen() {
        pausedActivity paused = pause();
        paused.findViewById(R.id.home).performClick();
        assertTrue(paused.isFinishing());
        // Home returns RESULT_OK and starts the start screen with the score, the sound setting and
        // btnname 1.
        assertEquals(Activity.RESULT_OK, shadowOf(paused).getResultCode());
        Intent start = shadowOf(paused).getNextStartedActivity();
        assertEquals(launcherActivity.class.getName(), start.getComponent().getClassName());
        assertEquals(12, start.getIntExtra("scr", -1));
        assertEquals(0, start.getIntExtra("sound", -1));
        assertEquals(1, start.getIntExtra("btnname", -1));

        returnToGame(paused);
        // With home's result passed back, the game finishes; with resume's, it does not.
        assertTrue(game.isFinishing());
    }
}
