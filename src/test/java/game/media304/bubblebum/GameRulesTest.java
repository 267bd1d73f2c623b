/*
 * Checks the rules behind the game by calling Bubble, Shooter and DrawView methods directly on
 * hand-set fields, outside the game screen. bubble() bounds a radius-10 bubble to a 350 x 700 area
 * and then launches it; the tests step it and compare coordinates with worked numbers. DrawView is
 * built with no attribute set, and its fields are set by hand before advanceLevel or
 * configureBySize runs.
 */
package game.media304.bubblebum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the game rests on: bubble moves, both hit tests, level advance, size bands. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** A bubble of radius 10 in a 350 x 700 area, where it steps 1 a frame. */
    private Bubble bubble(float x, float y, int index, int state) {
        Bubble bubble = new Bubble(0, context);
        bubble.setBounds(0, 0, 350, 700, 10);
        // Index 0 moves right and 1 moves left, as the first test shows; on a bottom bounce
        // velocityY becomes -5, which matches the last argument.
        bubble.launch(x, y, index, state, 2, 5);
        return bubble;
    }

    @Test
    public void aBubbleStepsTowardItsDirectionAndTurnsAtTheBordersOnlyInState0() {
        // Traced x: 339, 340, 341; the third step only turns, and the fourth goes back to 340.
        Bubble right = bubble(339, 100, 0, 0);
        right.stepSideways();
        right.stepSideways();
        assertEquals(341, right.x, 0);
        right.stepSideways();
        assertEquals(341, right.x, 0);
        right.stepSideways();
        assertEquals(340, right.x, 0);

        // Mirror of the right case: 11, 10, 9, then a turn that keeps 9, then 10.
        Bubble left = bubble(11, 100, 1, 0);
        left.stepSideways();
        left.stepSideways();
        assertEquals(9, left.x, 0);
        left.stepSideways();
        left.stepSideways();
        assertEquals(10, left.x, 0);

        Bubble still = bubble(100, 100, 0, 1);
        still.stepSideways();
        assertEquals(100, still.x, 0);
    }

    @Test
    public void aBubbleIsKickedUpFallsFasterEachFrameAndBouncesAtTheBottomWithItsMaxSpeed() {
        Bubble bubble = bubble(100, 100, 0, 0);
        // y goes 100, 96, 92.2: the first move is 4 up, the next 3.8, so the upward speed falls by
        // 0.2 a frame.
        bubble.fall();
        assertEquals(96, bubble.y, 1e-4);
        bubble.fall();
        assertEquals(92.2f, bubble.y, 1e-4);

        // 5 above the 700 bottom, so this fall bounces: the speed is set to -5 and y moves to 690.
        bubble.y = 695;
        bubble.fall();
        assertEquals(-5, bubble.velocityY, 0);
        assertEquals(690, bubble.y, 0);
    }

    @Test
    public void aShotHitsABubbleInsideItOrFromBelowWithinItsWidthButNotInTheBottomStrip() {
        Bubble bubble = new Bubble(0, context);
        bubble.setBounds(0, 0, 350, 800, 10);
        bubble.launch(100, 400, 0, 0, 2, 5);
        // The bubble sits at (100, 400): (103, 404) is inside it, (105, 200) is above it within 10
        // sideways, (111, 200) is 11 off and misses, and (105, 420) is below it and misses.
        assertTrue(bubble.hits(103, 404));
        assertTrue(bubble.hits(105, 200));
        assertFalse(bubble.hits(111, 200));
        assertFalse(bubble.hits(105, 420));

        bubble.y = 775;
        assertFalse(bubble.hits(100, 775));
    }

    @Test
    public void aBubbleHitsTheShooterOnlyWhenItTouchesTheShootersSides() {
        Shooter shooter = new Shooter(0, context);
        shooter.setBounds(0, 0, 500, 1000);
        // In a 500 x 1000 area, a radius-5 bubble at y 985 hits and one at y 984 misses, so the
        // test pins the contact line exactly.
        assertTrue(shooter.hitTest(250, 985, 5));
        assertTrue(shooter.hitTest(236, 1000, 5));
        assertFalse(shooter.hitTest(250, 984, 5));
        assertFalse(shooter.hitTest(100, 500, 20));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theLevelAdvancesOnlyWhenEveryBubbleIsGone() {
        DrawView view = new DrawView(context, null);
        view.unitSize = 12;
        // An empty list already counts as cleared, so this call advances to level 1.
        view.advanceLevel();
        assertEquals(1, view.level);

        // Null slots are popped bubbles; a single live bubble in either slot keeps the level.
        view.bubbles.add(null);
        view.bubbles.add(new Bubble(0, context));
        view.advanceLevel();
        view.bubbles.set(0, new Bubble(0, context));
        view.bubbles.set(1, null);
        view.advanceLevel();
        assertEquals(1, view.level);

        view.bubbles.set(0, null);
        view.advanceLevel();
        assertEquals(2, view.level);
        assertTrue(view.bubbles.isEmpty());
        // On a new level the radius is taken from unitSize, 12 here.
        assertEquals(12, view.radius, 0);
    }

    private static DrawView sizedTo(DrawView view, int width) {
        view.gameWidth = width;
        view.configureBySize();
        return view;
    }

    private static void assertBand(DrawView view, float unit, float spacing, float threshold, float speedX, float speedY) {
        assertEquals(unit, view.unitSize, 0);
        assertEquals(spacing, view.spacing, 0);
        assertEquals(threshold, view.splitThreshold, 0);
        assertEquals(speedX, view.speedX, 0);
        assertEquals(speedY, view.speedY, 0);
    }

    @Test
    public void eachWidthBandSizesTheGameOnceWhileNoBubbleIsOut() {
        // Widths below the lowest band (299) leave every value at zero; 320, 720 and 2400 each
        // give their own set.
        assertBand(sizedTo(new DrawView(context, null), 299), 0, 0, 0, 0, 0);
        assertBand(sizedTo(new DrawView(context, null), 320), 6, 2, 3, 1, 3);
        assertBand(sizedTo(new DrawView(context, null), 720), 12, 5, 6, 3, 5);
        assertBand(sizedTo(new DrawView(context, null), 2400), 40, 15, 20, 18, 14);

        DrawView sized = sizedTo(new DrawView(context, null), 320);
        // A second sizing at 720 keeps the 320 values: the game is sized once.
        assertBand(sizedTo(sized, 720), 6, 2, 3, 1, 3);

        DrawView playing = new DrawView(context, null);
        // Even a list holding only null blocks sizing.
        playing.bubbles.add(null);
        assertBand(sizedTo(playing, 720), 0, 0, 0, 0, 0);
    }
}
