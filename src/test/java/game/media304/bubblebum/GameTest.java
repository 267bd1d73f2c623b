/*
 * Runs the real game screen under Robolectric. start() builds MainActivity with a sound extra and
 * draws on an off-screen bitmap the size of the laid-out view, so each frame() is one step of the
 * game driven by the test, not by a timer. Taps go through performClick, and holds send raw
 * touches while the main looper runs task by task. A sound counts as played once its shadow player
 * has left PREPARED. Tests read the view's fields (shot, bubbles, score, level) directly and often
 * end by checking the intent sent to the start screen.
 */
package game.media304.bubblebum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** What the game screen does, run through MainActivity and its DrawView as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private MainActivity game;
    private DrawView view;
    private Canvas canvas;

    @Before
    public void knowTheSounds() {
        // Gives every sound source a 100 ms length and no preparation delay, so the game's players
        // can be prepared under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** Opens the game as play on the start screen does, and draws its first frame. */
    private void start(int sound) {
        game = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("sound", sound))
                .setup().get();
        view = game.drawView;
        canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        frame();
    }

    private void frame() {
        view.drawFrame(canvas);
    }

    private void tap(int id) {
        game.findViewById(id).performClick();
    }

    private void shootInto(Bubble bubble) {
        tap(R.id.shoot);
        aimAt(bubble);
    }

    /** Once the shot is half way up, puts the bubble in its path: that frame hits it. */
    private void aimAt(Bubble bubble) {
        // Frames run until the shot's tip is above half the game height; the bubble is then put at
        // the tip's x and at half height, so the next frame hits it.
        while (view.shot.tipY > view.gameHeight / 2) {
            frame();
        }
        bubble.x = view.shot.tipX;
        bubble.y = view.gameHeight / 2;
        frame();
    }

    private Bubble bubble(int index) {
        // Popped slots hold null, so this returns null for them.
        return (Bubble) view.bubbles.get(index);
    }

    private static boolean played(MediaPlayer sound) {
        // Any state after PREPARED counts, so a sound that started and then stopped still counts
        // as played.
        return shadowOf(sound).getState() != ShadowMediaPlayer.State.PREPARED;
    }

    private static void touch(View button, int action) {
        // The touch lands at (1, 1), inside the button.
        button.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1, 1, 0));
    }

    @Test
    public void leftAndRightMoveTheShooterByTapAndWhileHeldAndStopAtTheEdges() {
        start(1);
        float centre = view.shooter.x;
        float step = view.shooter.speed;
        tap(R.id.left);
        assertEquals(centre - step, view.shooter.x, 0);
        // After one step left, two taps right end one step right of centre.
        tap(R.id.right);
        tap(R.id.right);
        assertEquals(centre + step, view.shooter.x, 0);

        // The edge checks allow a stop less than one margin (width / 30) inside the edge, but
        // never past it.
        int margin = view.shooter.width / 30;
        hold(R.id.left, MotionEvent.ACTION_UP);
        assertTrue(view.shooter.x >= 0 && view.shooter.x - margin < 0);
        hold(R.id.right, MotionEvent.ACTION_UP);
        assertTrue(view.shooter.x <= view.shooter.width && view.shooter.x + margin > view.shooter.width);
        // A cancelled touch (the parent takes it, or the screen goes) stops the loop as a release does.
        hold(R.id.left, MotionEvent.ACTION_CANCEL);
        assertTrue(view.shooter.x >= 0 && view.shooter.x - margin < 0);
        hold(R.id.right, MotionEvent.ACTION_CANCEL);
    }

    /** Holds the button down while the main looper runs 200 tasks, then ends the touch with the given action. */
    private void hold(int id, int release) {
        View button = game.findViewById(id);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        touch(button, MotionEvent.ACTION_DOWN);
        // While the button is down, each looper task may move the shooter again; 200 tasks are
        // enough to reach the edge.
        for (int i = 0; i < 200; i++) {
            looper.runOneTask();
        }
        float held = view.shooter.x;
        touch(button, release);
        for (int i = 0; i < 10 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        // The loop must drain within 10 tasks after the release, and x must not change: the repeat
        // has stopped.
        assertTrue(looper.isIdle());
        assertEquals(held, view.shooter.x, 0);
    }

    @Test
    public void shootFiresFromRestAndAHitScoresPopsAndSplitsTheBubbleOneHalfEachWay() {
        start(1);
        float rest = view.shot.tipY;
        tap(R.id.shoot);
        assertTrue(played(view.soundPlayer.shootSound));
        // The tap shows the shot at once; the next frame moves its tip up from rest.
        assertEquals(1, view.shot.visible, 0);
        frame();
        assertTrue(view.shot.tipY < rest);

        Bubble hit = bubble(0);
        aimAt(hit);

        // The score shows padded to four digits.
        assertEquals(1, view.score);
        assertEquals("0001", game.scoreView.getText().toString());
        assertTrue(played(view.soundPlayer.hitSound));
        // The hit slot is set to null rather than removed, and the two halves are added after it,
        // hence size 3.
        assertNull(view.bubbles.get(0));
        assertEquals(3, view.bubbles.size());
        Bubble first = bubble(1);
        Bubble second = bubble(2);
        assertEquals(hit.radius - view.spacing, first.radius, 0);
        assertEquals(hit.radius - view.spacing, second.radius, 0);
        float firstX = first.x;
        float secondX = second.x;
        frame();
        assertTrue(first.x > firstX);
        assertTrue(second.x < secondX);
        // The halves move apart, one each way, and the shot is hidden after the hit.
        assertEquals(0, view.shot.visible, 0);
    }

    @Test
    public void halvesAtOrBelowTheSplitThresholdOnlyPop() {
        start(1);
        shootInto(bubble(0));
        assertTrue(view.radius > view.splitThreshold);
        assertEquals(3, view.bubbles.size());
        frame();
        shootInto(bubble(1));
        // A half at or below the threshold only pops: its slot goes null and no new bubbles are
        // added, so the size stays 3.
        assertTrue(view.radius <= view.splitThreshold);
        assertEquals(2, view.score);
        assertEquals(3, view.bubbles.size());
        assertNull(view.bubbles.get(1));
        assertNotNull(view.bubbles.get(2));
    }

    @Test
    public void clearingEveryBubbleAdvancesToTheNextLevelInItsColourForAll22LevelsThenStartsOverAtLevel1() {
        start(1);
        int previousColour = 0;
        for (int level = 1; level <= 22; level++) {
            assertEquals(level, view.level);
            assertFalse(view.bubbles.isEmpty());
            assertNotEquals(previousColour, view.bubbleColor);
            for (int i = 0; i < view.bubbles.size(); i++) {
                assertEquals(view.bubbleColor, bubble(i).paint.getColor());
                // Nulling every slot clears the level without shooting.
                view.bubbles.set(i, null);
            }
            previousColour = view.bubbleColor;
            // Two frames are drawn before the next level is checked.
            frame();
            frame();
        }
        assertEquals(1, view.level);
        assertFalse(view.bubbles.isEmpty());
    }

    @Test
    @Config(qualifiers = "w720dp-h1280dp")
    public void aBubbleReachingTheShooterEndsTheGameAndOpensTheStartScreen() {
        start(1);
        shootInto(bubble(0));
        tap(R.id.shoot);
        // The second shot misses on purpose; frames then run until a bubble reaches the shooter,
        // bounded at 5000 so a test that fails still ends.
        for (int i = 0; i < 5000 && !game.isFinishing(); i++) {
            frame();
        }
        assertTrue(game.isFinishing());
        assertTrue(played(view.soundPlayer.breakSound));
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(launcherActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("scr", -1));
        // Two shots were fired, one hit, so score 1 and shot count 2.
        assertEquals(2, next.getIntExtra("bltsNo", -1));
        assertEquals(1, next.getIntExtra("sound", -1));
        assertEquals(1, next.getIntExtra("btnname", -1));
    }

    @Test
    public void withSoundOffNoSoundPlays() {
        start(0);
        shootInto(bubble(0));
        for (int i = 0; i < 5000 && !game.isFinishing(); i++) {
            frame();
        }
        assertEquals(1, view.score);
        assertTrue(game.isFinishing());
        // The sound setting 0 travels on to the start screen.
        assertEquals(0, shadowOf(game).getNextStartedActivity().getIntExtra("sound", -1));
        assertFalse(played(view.soundPlayer.shootSound));
        assertFalse(played(view.soundPlayer.hitSound));
        assertFalse(played(view.soundPlayer.breakSound));
    }
}
