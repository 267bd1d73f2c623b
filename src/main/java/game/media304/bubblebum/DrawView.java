/*
 * Runs a bubble-shooting game inside a custom Android view. Each onDraw call runs one frame
 * through drawFrame and then invalidates the view, so frames follow one another with no separate
 * thread. A frame moves and draws the shot and shooter, then calls a fixed sequence of methods
 * that score, size, spawn, split, pop, advance and check for game over. These methods share the
 * bubbles list, the loop counter index and, for several of them, the working radius. Popped
 * bubbles stay in the list as null slots, and a level ends when every slot is null; the list is
 * then cleared so the next frame spawns the following level. When a live bubble touches the
 * shooter, the game finishes the hosting MainActivity and starts launcherActivity with the score
 * and shot count.
 */
package game.media304.bubblebum;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * The context passed in is cast to MainActivity in several methods, so the view works only inside
 * that activity; any other host makes those casts throw ClassCastException.
 */
public class DrawView extends View {
    /**
     * Kept for building bubbles and for the MainActivity casts that update the score, read the
     * sound setting and end the game.
     */
    Context context;
    /**
     * Set together with screenHeight in onSizeChanged and handed to the shooter and shot as their
     * bounds; gameWidth holds the same value.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Moved by moveShooterLeft and moveShooterRight. Its x and y are where the shot sits while not
     * fired, and its hitTest decides game over.
     */
    Shooter shooter;
    /**
     * Raw list whose entries are Bubble objects or null. A popped bubble is replaced by null
     * rather than removed, so live indexes never shift during a loop and advanceLevel can
     * recognise a finished level as an all-null list. Split halves are appended at the end.
     */
    ArrayList bubbles;
    /**
     * One shot at a time. Its tipX and tipY are the point every hit test in this class uses.
     */
    Shot shot;
    /**
     * Loop counter shared by drawFrame, measureHitBubble, splitBubbles, checkGameOver,
     * popHitBubbles, advanceLevel and updateScore. Each of them resets it to 0 first. That works
     * only because none of them calls another while its loop runs; a nested call would move the
     * outer loop's position.
     */
    int index;
    /**
     * Working radius. onSizeChanged starts it at gameWidth/60, measureHitBubble overwrites it with
     * the size for split halves, and advanceLevel sets it back to unitSize so the next level
     * spawns from the base size rather than from the last hit.
     */
    float radius;
    /**
     * Runs from 1 to 22 and selects the matching block in spawnLevelBubbles.
     */
    int level = 1;
    /**
     * Only grows, by one per bubble hit in updateScore. It survives the wrap back to level 1 and
     * is sent to launcherActivity when the game ends.
     */
    int score = 0;
    /**
     * Takes 0 and then 1 for the two halves and is passed to launch as the direction flag, the
     * same values as moveLeft and moveRight.
     */
    int splitIndex;
    /**
     * 1 means sounds play. Copied from MainActivity.soundEnabled in onSizeChanged and forwarded as
     * the sound extra at game over.
     */
    int soundOn = 1;
    /**
     * moveRight and moveLeft are the direction flags handed to launch, with values 1 and 0.
     */
    int moveRight = 1;
    int moveLeft = 0;
    /**
     * wobble and easing are the motion-mode values 1 and 0 handed to launch. spawnLevelBubbles
     * picks one per bubble, and split halves always get easing.
     */
    int wobble = 1;
    int easing = 0;
    /**
     * Set from the view size in onSizeChanged. Every spawn and split passes them to setBounds, and
     * configureBySize derives sizes from gameWidth.
     */
    int gameWidth;
    int gameHeight;
    /**
     * Set by each level block in spawnLevelBubbles and reused by splitBubbles, so halves take the
     * color of the level that spawned them.
     */
    int bubbleColor;
    /**
     * Plays the shoot, hit and break sounds, each only while soundOn is 1.
     */
    SoundPlayer soundPlayer;
    /**
     * unitSize, spacing and splitThreshold are filled by configureBySize from gameWidth using
     * integer division, then stored as floats; all three stay 0 until it runs.
     */
    float unitSize;
    float spacing;
    float splitThreshold;
    /**
     * Besides the halves, it also stops a second bubble hit in the same pass from splitting.
     * popHitBubbles normally clears it later in the same frame.
     */
    float splitPending = 0;//1 while a hit bubble is split so its halves don't split again, back to 0 when a bubble is popped
    /**
     * Also stops prepareShot from playing the shoot sound after the game has ended.
     */
    float gameOver = 0;//0 == no, 1 == yes
    /**
     * Becomes 1 after the first configureBySize pass, even when no width range matched, and
     * nothing here resets it. Sizes and speeds are therefore computed once per view instance.
     */
    float settingsApplied = 0;
    /**
     * Base bubble speeds from configureBySize. spawnLevelBubbles scales them per bubble, for
     * example speedX/2 or speedY*3.
     */
    float speedX;
    float speedY;

    /**
     * Android uses the Context-and-AttributeSet constructor when it inflates the view from a
     * layout. Sizes are not known yet, so the shooter and shot get their bounds later, in
     * onSizeChanged.
     */
    public DrawView(Context icontext, AttributeSet attrs) {
        super(icontext, attrs);
        context = icontext;
        shooter = new Shooter(Color.parseColor("#FF2D2D2D"), context);
        bubbles = new ArrayList();
        shot = new Shot(Color.parseColor("#ff686868"), context);
        soundPlayer = new SoundPlayer(context);

    }


    /**
     * Sets radius to the size of the bubble the shot is touching, reduced by spacing.
     * splitBubbles uses this value as the size of the two halves. If several bubbles are hit, the
     * first one in list order decides, the same one that splitBubbles splits. If none is hit,
     * radius keeps its previous value. For example, with width 720, spacing is 5, so a hit bubble
     * of radius 12 gives halves of radius 7.
     */
    public void measureHitBubble() {
        if (bubbles.size() >= 1) {
            index = 0;
            // The size test never ends this loop once the list has entries. Only the break on a
            // hit, or the break on passing the end, stops it.
            while (bubbles.size() != 0) {
                if (index < bubbles.size()) {
                    // Null slots are popped bubbles; they are skipped and index still advances
                    // past them.
                    if (bubbles.get(index) != null) {
                        if (((Bubble) bubbles.get(index)).hits(shot.tipX, shot.tipY)) {
                            radius = ((Bubble) bubbles.get(index)).radius - spacing;
                            break;
                        }
                    }
                    index++;
                } else {
                    break;
                }
            }



        }
    }

    /**
     * Runs one frame. The shot is handled first and the game steps follow in a fixed order.
     * Bubbles are moved and drawn last, so bubbles spawned or split this frame get their first
     * step and draw in the same frame.
     */
    public void drawFrame(Canvas icanvas) {
        // Repaints the whole background, wiping the previous frame before anything else is drawn.
        icanvas.drawColor(Color.parseColor("#f2fbff"));
        // Only visible == 1 counts as in flight, and any other value takes the reset branch below.
        // A value of 0 also pins the tip to the shooter first.
        if (shot.visible == 0) {
            // While not fired, the shot follows the shooter's position every frame.
            shot.setTip(shooter.x, shooter.y);

        }
        // In flight, moveUp advances the shot every frame; otherwise reset runs every frame and
        // keeps the shot in its rest state.
        if (shot.visible == 1) {
            shot.moveUp();

            shot.draw(icanvas);
        } else {
            shot.reset();
            shot.draw(icanvas);
        }

        // Drawn after the shot, so the shooter covers the shot where the two overlap.
        shooter.draw(icanvas);

        // Scores hits first, while every bubble the shot touches is still in the list;
        // popHitBubbles nulls those bubbles later in this frame.
        updateScore();
        // Sets sizes and speeds before spawnLevelBubbles, so the first level is built from scaled
        // values rather than zeros.
        configureBySize();
        // Leaves radius unchanged when nothing is hit. splitBubbles uses radius only after
        // repeating the same hit test, so a stale value is not used for halves.
        measureHitBubble();
        // Acts only on an empty list. It fills the first level on the first frame, and each later
        // level on the frame after advanceLevel clears the list.
        spawnLevelBubbles();
        // Must run after measureHitBubble, which sets radius from the hit bubble, and before
        // popHitBubbles, which nulls that bubble. The two halves are launched from the hit
        // bubble's position, so it has to still be in the list here.
        splitBubbles();
        // Runs after updateScore and splitBubbles because it nulls the hit bubble and resets the
        // shot. Calls placed before it still see the hit; calls after it no longer do.
        popHitBubbles();
        // Runs after the pop, so a level ends in the same frame its last live bubble is popped.
        advanceLevel();
        // Tests the positions reached by the previous frame's movement, because the move loop
        // comes after it.
        checkGameOver(icanvas);


        // Moves and draws each live bubble once, including halves appended by splitBubbles this
        // frame.
        index = 0;
        while (bubbles.size() != 0) {
            if (index < bubbles.size()) {
                if (bubbles.get(index) != null) {

                    ((Bubble) bubbles.get(index)).stepSideways();
                    ((Bubble) bubbles.get(index)).fall();
                    ((Bubble) bubbles.get(index)).draw(icanvas);
                }

                index++;
            } else {
                break;
            }
        }
    }

    /**
     * For each hit bubble, appends two halves of size radius at that bubble's x and y. The
     * original stays in place until popHitBubbles nulls it later in the frame. radius must already
     * hold this frame's value from measureHitBubble.
     */
    public void splitBubbles() {
        index = 0;
        // The list grows inside this loop and size() is read on every pass, so the loop also
        // visits the two new halves.
        while (bubbles.size() != 0) {
            if (index < bubbles.size()) {
                if (bubbles.get(index) != null) {
                    if (((Bubble) bubbles.get(index)).hits(shot.tipX, shot.tipY)) {
                        // Example at width 1080: splitThreshold is 9 and spacing is 6. A hit
                        // bubble of radius 18 gives radius 12, which is above 9, so it splits. A
                        // hit half of radius 12 gives 6, so it is popped without splitting.
                        if (splitPending == 0 && radius > splitThreshold) {
                            splitIndex = 0;
                            // Two halves, launched with splitIndex 0 and 1 as the direction flag,
                            // always in easing mode at the base speeds.
                            while (splitIndex < 2) {
                                bubbles.add(new Bubble(bubbleColor, context));
                                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius);
                                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(((Bubble) bubbles.get(index)).x, ((Bubble) bubbles.get(index)).y, splitIndex, easing, speedX, speedY);
                                // Set inside the inner loop but tested only outside it, so the
                                // second half is still created after the flag turns 1.
                                splitPending = 1;
                                splitIndex++;
                            }
                        }
                    }
                }
                index++;
            } else {
                break;
            }
        }
    }

    /**
     * Ends the game the first time any live bubble touches the shooter. gameOver guards against a
     * second trigger, since the loop keeps running after the list is cleared.
     */
    public void checkGameOver(Canvas icanvas) {
        // After the clear below, index++ leaves index at 1 or more while size is 0, so the loop
        // ends.
        index = 0;
        while (index < bubbles.size()) {
            if (bubbles.get(index) != null) {
                // hitTest receives the bubble's x, y and radius.
                if (shooter.hitTest(((Bubble) bubbles.get(index)).x, ((Bubble) bubbles.get(index)).y, ((Bubble) bubbles.get(index)).radius)) {
                    // Needed because the next frame respawns the current level into the cleared
                    // list. Without this test, a later collision would end the game again.
                    if (gameOver == 0) {
                        if (soundOn == 1) {
                            soundPlayer.playBreak();
                        }
                        shooter.draw(icanvas);
                        // SystemClock.sleep blocks the calling thread for 1200 ms. Here that is
                        // the thread running onDraw, so no frames are drawn during the pause.
                        SystemClock.sleep(1200);
                        ((MainActivity) context).finish();
                        // finish() does not stop this method, so the intent is still built and
                        // started and the state below is still cleared.
                        Intent myIntent = new Intent(context,launcherActivity.class);

                        // Extras under these keys: scr holds score, btnname the value 1, sound the
                        // soundOn flag and bltsNo the shot's shotsFired count.
                        myIntent.putExtra("scr", score);
                        myIntent.putExtra("btnname", 1);
                        myIntent.putExtra("sound", soundOn);
                        myIntent.putExtra("bltsNo", shot.shotsFired);
                        context.startActivity(myIntent);
                            // Clearing the list also leaves nothing for the move-and-draw loop in
                            // drawFrame to process in this frame.
                            bubbles.clear();
                            shot.reset();
                            gameOver = 1;
                    }
                }
            }
            index++;
        }

    }

    /**
     * For each hit, plays the hit sound when soundOn is 1, resets the shot and clears splitPending
     * so a hit in the next frame can split again.
     */
    public void popHitBubbles() {
        index = 0;
        while (bubbles.size() != 0) {
            if (index < bubbles.size()) {
                if (bubbles.get(index) != null) {
                    // Halves appended by splitBubbles earlier in this frame are in the list too,
                    // so they are tested here as well.
                    if (((Bubble) bubbles.get(index)).hits(shot.tipX, shot.tipY)) {
                        if (soundOn == 1) {
                            soundPlayer.playHit();
                        }
                        shot.reset();
                        // set(index, null), unlike remove, keeps the size and every index
                        // unchanged, so this loop and advanceLevel both stay valid.
                        bubbles.set(index, null);
                        splitPending = 0;
                    }
                }
                index++;
            } else {
                break;
            }
        }
    }

    /**
     * Advances only when every slot in a non-empty list is null. The walk stops at the first live
     * bubble, and only reaching the last index through null slots counts. Example: [null, null,
     * null] reaches index 2 and advances, while [null, bubble, null] stops at index 1. An empty
     * list never enters the loop, so one cleared list cannot advance twice.
     */
    public void advanceLevel() {
        index = 0;
        while (index < bubbles.size()) {
            if (bubbles.get(index) == null) {
                if (index == bubbles.size() - 1) {
                    level++;
                    // After the last level the game starts over at level 1, keeping the score.
                    if (level > 22) {
                        level = 1;
                    }
                    // Clearing lets spawnLevelBubbles build the new level on the next frame.
                    bubbles.clear();
                    // Resets radius, which measureHitBubble may have shrunk, so the new level's
                    // sizes start from unitSize; at width 1080 that is 18.
                    radius = unitSize;
                    break;
                }
            } else {
                break;
            }
            index++;
        }
    }

    /**
     * Adds one point per bubble the shot is touching in this frame, then shows the score padded
     * to four digits. For example, 7 becomes "0007", 42 becomes "0042", and 1234 or more is shown
     * unpadded.
     */
    public void updateScore() {
        // Every non-null bubble is tested, so a shot tip touching two bubbles at once adds 2. A
        // hit bubble is nulled by popHitBubbles in the same frame, so it is counted only once.
        index = 0;
        while (index < bubbles.size()) {
            if (bubbles.get(index) != null) {
                if (((Bubble) bubbles.get(index)).hits(shot.tipX, shot.tipY)) {
                    score++;
                }

            }
            index++;
        }
        // score only grows from 0, so exactly one of these four ranges matches on each call.
        if (score < 10) {
            ((MainActivity) context).scoreView.setText("000" + score);
        }
        if (score >= 10 && score < 100) {
            ((MainActivity) context).scoreView.setText("00" + score);
        }
        if (score >= 100 && score < 1000) {
            ((MainActivity) context).scoreView.setText("0" + score);
        }
        if (score >= 1000) {
            ((MainActivity) context).scoreView.setText("" + score);
        }
    }

    /**
     * Moves only the shooter. While the shot is not fired, drawFrame moves the shot's tip to the
     * shooter on the next frame.
     */
    public void moveShooterLeft() {
        shooter.moveLeft();
    }

    /**
     * Mirror of moveShooterLeft, delegating to Shooter.moveRight.
     */
    public void moveShooterRight() {
        shooter.moveRight();
    }

    /**
     * The shot sound plays only when the shot sits at its rest height, gameHeight minus
     * gameHeight/50 in integer pixels. For a height of 1920 that is 1920 - 38 = 1882. update() is
     * still called when the sound is skipped.
     */
    public void prepareShot() {
        // gameOver must also be 0, so no shoot sound plays after the game has ended.
        if (shot.tipY == gameHeight - gameHeight / 50 && soundOn == 1 && gameOver == 0) {
            soundPlayer.playShoot();
        }
        shot.update();

    }


    /**
     * Fills an empty list with the bubbles for the current level. Each level adds a fixed set of
     * bubbles, each built with setBounds and then launch, so launch always targets the element
     * just appended. Levels run from 1 to 22; advanceLevel goes back to level 1 after the last.
     */
    public void spawnLevelBubbles() {
        // Level 1: one bubble sized by unitSize, launched at x = -radius and four fifths of
        // gameHeight, in easing mode at base speeds. At width 1080 that is radius 18 at x = -18.
        if (level == 1) {
            // Each block is guarded by an empty list. The adds make the list non-empty, so later
            // frames skip the block until advanceLevel clears the list again.
            if (bubbles.size() == 0) {
                bubbleColor = Color.parseColor("#277fd9");
                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, unitSize);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-radius, gameHeight *4/ 5, moveLeft, easing, speedX, speedY);
            }
        }
        // Level 2: four small bubbles of 1 + radius/2 (10 at radius 18) at half the base
        // horizontal speed. Two start past the right edge with moveRight and two past the left
        // edge with moveLeft, at full and two-thirds height.
        if (level == 2) {
            if (bubbles.size() == 0) {
                bubbleColor = Color.parseColor("#e37102");
                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth + radius, gameHeight, moveRight, easing, speedX / 2, speedY);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth + gameWidth / 6 + radius, gameHeight * 2 / 3, moveRight, easing, speedX / 2, speedY);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-gameWidth / 6 - radius, gameHeight * 2 / 3, moveLeft, easing, speedX / 2, speedY);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-radius, gameHeight, moveLeft, easing, speedX / 2, speedY);
            }
        }
        // Level 3: one bubble of radius*14/10 (25.2 at radius 18) from the left, at four fifths of
        // the height.
        if (level == 3) {
            if (bubbles.size() == 0) {
                bubbleColor = Color.parseColor("#23d23b");
                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 14 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-radius, gameHeight * 4 / 5, moveLeft, easing, speedX, speedY);
            }
        }
        // Level 4: one bubble of radius*18/10 (32.4 at radius 18) starting above the centre at y =
        // -2*radius, in wobble mode.
        if (level == 4) {
            if (bubbles.size() == 0) {
                bubbleColor = Color.parseColor("#ff0202");
                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 18 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth / 2, -2 * radius, moveLeft, wobble, speedX, speedY);
            }
        }
        // Level 5: four base-size bubbles. Two drop from above at one and three quarters of the
        // width in wobble mode; two enter from the left and right edges at two-thirds height in
        // easing mode.
        if (level == 5) {
            if (bubbles.size() == 0) {
                bubbleColor = Color.parseColor("#ebbc00");
                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth / 4, -radius, moveLeft, wobble, speedX, speedY);
                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth * 3 / 4, -radius, moveLeft, wobble, speedX, speedY);
                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-radius, gameHeight * 2 / 3, moveLeft, easing, speedX, speedY);
                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth + radius, gameHeight * 2 / 3, moveRight, easing, speedX, speedY);
            }
        }
        // Level 6: two bubbles of radius*18/10 entering from both sides at two-thirds height.
        if (level == 6) {
            if (bubbles.size() == 0) {
                bubbleColor = Color.parseColor("#0000ff");
                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 18 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-radius, gameHeight * 2 / 3, moveLeft, easing, speedX, speedY);
                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 18 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth + radius, gameHeight * 2 / 3, moveRight, easing, speedX, speedY);
            }
        }
        // Level 7: two bubbles of radius*18/10 from above at one and two thirds of the width in
        // wobble mode, plus two of radius*14/10 from the sides.
        if (level == 7) {
            if (bubbles.size() == 0) {
                bubbleColor = Color.parseColor("#f11616");
                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 18 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth / 3, -2 * radius, moveLeft, wobble, speedX, speedY);
                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 18 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth * 2 / 3, -2 * radius, moveRight, wobble, speedX, speedY);
                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 14 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-radius, gameHeight * 2 / 3, moveLeft, easing, speedX, speedY);
                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 14 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth + radius, gameHeight * 2 / 3, moveRight, easing, speedX, speedY);
            }
        }
        // Level 8: two bubbles of radius*22/10 (39.6 at radius 18) from the same point above the
        // centre; only their direction flags differ.
        if (level == 8) {
            if (bubbles.size() == 0) {
                bubbleColor = Color.parseColor("#11af7d");
                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 22 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth / 2, -2 * radius, moveLeft, easing, speedX, speedY);
                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 22 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth / 2, -2 * radius, moveRight, easing, speedX, speedY);
            }
        }
        // Level 9: four bubbles queued off the left edge at full height, growing from radius to
        // radius*22/10. The second x is -radius + (gameWidth/4)*-2, which with integer division at
        // width 1080 is -18 - 540 = -558.
        if (level == 9) {
            if (bubbles.size() == 0) {
                bubbleColor = Color.parseColor("#ff026d");
                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-radius - gameWidth * 3 / 4, gameHeight, moveLeft, easing, speedX, speedY);
                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 14 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-radius + gameWidth / 4 * -2, gameHeight, moveLeft, easing, speedX, speedY);
                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 18 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-radius - gameWidth / 4, gameHeight, moveLeft, easing, speedX, speedY);
                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 22 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-radius, gameHeight, moveLeft, easing, speedX, speedY);
            }
        }
        // Level 10: six base-size bubbles, three queued past each edge at full height and spaced
        // by gameWidth/6. At width 1080 the leftmost x is -18 + 1080*-2/6 = -378.
        if (level == 10) {
            if (bubbles.size() == 0) {
                bubbleColor = Color.parseColor("#fc4f27");
                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-radius + gameWidth * -2 / 6, gameHeight, moveLeft, easing, speedX, speedY);
                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-radius - gameWidth / 6, gameHeight, moveLeft, easing, speedX, speedY);
                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-radius, gameHeight, moveLeft, easing, speedX, speedY);
                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(radius + gameWidth + gameWidth * 2 / 6, gameHeight, moveRight, easing, speedX, speedY);
                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(radius + gameWidth + gameWidth / 6, gameHeight, moveRight, easing, speedX, speedY);
                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(radius + gameWidth, gameHeight, moveRight, easing, speedX, speedY);
            }
        }
        // Level 11: one bubble of radius*26/10 (46.8 at radius 18) from the right, at full height.
        if (level == 11) {
            if (bubbles.size() == 0) {
                bubbleColor = Color.parseColor("#008b03");
                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 26 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth + radius, gameHeight, moveRight, easing, speedX, speedY);
            }
        }
        // Level 12: four wobble bubbles from above at one and three quarters of the width, one of
        // radius*22/10 and one of base size at each x, all with moveRight.
        if (level == 12) {
            if (bubbles.size() == 0) {
                bubbleColor = Color.parseColor("#ef0000");
                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 22 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth / 4, -3 * radius, moveRight, wobble, speedX, speedY);
                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 22 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth * 3 / 4, -3 * radius, moveRight, wobble, speedX, speedY);
                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth / 4, -3 * radius, moveRight, wobble, speedX, speedY);
                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth * 3 / 4, -3 * radius, moveRight, wobble, speedX, speedY);
            }
        }
        // Level 13: two base-size bubbles from the sides at four fifths of the height, and two
        // small 1 + radius/2 bubbles at twice the horizontal and three times the vertical base
        // speed.
        if (level == 13) {
            if (bubbles.size() == 0) {
                bubbleColor = Color.parseColor("#1888a0");
                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-radius, gameHeight * 4 / 5, moveLeft, easing, speedX, speedY);
                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth + radius, gameHeight * 4 / 5, moveRight, easing, speedX, speedY);
                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-gameWidth / 8 - radius, gameHeight, moveLeft, easing, speedX * 2, speedY * 3);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth + gameWidth / 8 + radius, gameHeight, moveRight, easing, speedX * 2, speedY * 3);
            }
        }
        // Level 14: eight small bubbles, four queued past each edge at gameWidth/8 spacing, with
        // speedX*3/2 (13.5 when speedX is 9) and speedY*3.
        if (level == 14) {
            if (bubbles.size() == 0) {
                bubbleColor = Color.parseColor("#0dba00");
                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-gameWidth * 3 / 8 - radius, gameHeight, moveLeft, easing, speedX * 3 / 2, speedY * 3);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-gameWidth * 2 / 8 - radius, gameHeight, moveLeft, easing, speedX * 3 / 2, speedY * 3);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-gameWidth / 8 - radius, gameHeight, moveLeft, easing, speedX * 3 / 2, speedY * 3);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-radius, gameHeight, moveLeft, easing, speedX * 3 / 2, speedY * 3);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth + gameWidth * 3 / 8 + radius, gameHeight, moveRight, easing, speedX * 3 / 2, speedY * 3);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth + gameWidth * 2 / 8 + radius, gameHeight, moveRight, easing, speedX * 3 / 2, speedY * 3);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth + gameWidth / 8 + radius, gameHeight, moveRight, easing, speedX * 3 / 2, speedY * 3);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth + radius, gameHeight, moveRight, easing, speedX * 3 / 2, speedY * 3);
            }
        }
        // Level 15: two radius*22/10 bubbles from the two top corners at y = -3*radius, both with
        // moveRight, plus two base-size wobble bubbles at triple speed.
        if (level == 15) {
            if (bubbles.size() == 0) {
                bubbleColor = Color.parseColor("#e79e00");
                bubbles.add(new Bubble(bubbleColor, context));

                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 22 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth + radius, -3 * radius, moveRight, easing, speedX, speedY);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 22 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-radius, -3 * radius, moveRight, easing, speedX, speedY);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth / 4, -3 * radius, moveRight, wobble, speedX * 3, speedY * 3);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth * 3 / 4, -3 * radius, moveRight, wobble, speedX * 3, speedY * 3);

            }
        }
        // Level 16: a radius*26/10 wobble bubble above the centre at base speed, then five
        // base-size bubbles at triple speed. Four of them are spread past both edges in
        // gameWidth/5 steps and one more starts above the centre.
        if (level == 16) {
            if (bubbles.size() == 0) {
                bubbleColor = Color.parseColor("#d91d49");
                bubbles.add(new Bubble(bubbleColor, context));

                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 26 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth / 2, -3 * radius, moveRight, wobble, speedX, speedY);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth * -2 / 5, -3 * radius, moveLeft, easing, speedX * 3, speedY * 3);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-gameWidth / 5, -3 * radius, moveLeft, easing, speedX * 3, speedY * 3);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth + gameWidth / 5, -3 * radius, moveRight, easing, speedX * 3, speedY * 3);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth + gameWidth * 2 / 5, -3 * radius, moveRight, easing, speedX * 3, speedY * 3);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth / 2, -3 * radius, moveRight, wobble, speedX * 3, speedY * 3);

            }
        }
        // Level 17: a radius*26/10 bubble from the right at full height, two radius*22/10 wobble
        // bubbles from above with speedX*5 and speedY*2, and one base-size wobble bubble at triple
        // speed.
        if (level == 17) {
            if (bubbles.size() == 0) {
                bubbleColor = Color.parseColor("#2b8295");
                bubbles.add(new Bubble(bubbleColor, context));

                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 26 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth + radius, gameHeight, moveRight, easing, speedX, speedY);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 22 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth / 4, -3 * radius, moveRight, wobble, speedX * 5, speedY * 2);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 22 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth * 3 / 4, -3 * radius, moveRight, wobble, speedX * 5, speedY * 2);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth / 2, -3 * radius, moveLeft, wobble, speedX * 3, speedY * 3);

            }
        }
        // Level 18: nine bubbles. Four are the triple-speed base-size bubbles of level 16's outer
        // layout, one of radius*30/10 (54 at radius 18) comes from the left at full height, and
        // the last four match level 2.
        if (level == 18) {
            if (bubbles.size() == 0) {
                bubbleColor = Color.parseColor("#ff7200");
                bubbles.add(new Bubble(bubbleColor, context));

                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth * -2 / 5, -3 * radius, moveLeft, easing, speedX * 3, speedY * 3);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-gameWidth / 5, -3 * radius, moveLeft, easing, speedX * 3, speedY * 3);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth + gameWidth / 5, -3 * radius, moveRight, easing, speedX * 3, speedY * 3);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth + gameWidth * 2 / 5, -3 * radius, moveRight, easing, speedX * 3, speedY * 3);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 30 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-radius, gameHeight, moveLeft, easing, speedX, speedY);


                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth + radius, gameHeight, moveRight, easing, speedX / 2, speedY);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth + gameWidth / 6 + radius, gameHeight * 2 / 3, moveRight, easing, speedX / 2, speedY);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-gameWidth / 6 - radius, gameHeight * 2 / 3, moveLeft, easing, speedX / 2, speedY);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-radius, gameHeight, moveLeft, easing, speedX / 2, speedY);
            }
        }
        // Level 19: four small bubbles dropping at fifths of the width in wobble mode, with
        // speedX*12/10 and speedY*2.
        if (level == 19) {
            if (bubbles.size() == 0) {
                bubbleColor = Color.parseColor("#bb0000");
                bubbles.add(new Bubble(bubbleColor, context));

                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth / 5, -3 * radius, moveRight, wobble, speedX * 12 / 10, speedY * 2);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth * 2 / 5, -3 * radius, moveRight, wobble, speedX * 12 / 10, speedY * 2);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth * 3 / 5, -3 * radius, moveRight, wobble, speedX * 12 / 10, speedY * 2);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth * 4 / 5, -3 * radius, moveRight, wobble, speedX * 12 / 10, speedY * 2);

            }
        }
        // Level 20: eight bubbles. Four use level 9's left-side starts, sized from radius*18/10 up
        // to radius*30/10, with speedX*3/2 and speedX alternating. Four are small wobble bubbles
        // at fifths of the width with half the horizontal speed.
        if (level == 20) {
            if (bubbles.size() == 0) {
                bubbleColor = Color.parseColor("#00bb09");
                bubbles.add(new Bubble(bubbleColor, context));

                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 18 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-radius - gameWidth * 3 / 4, gameHeight, moveLeft, easing, speedX * 3 / 2, speedY);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 22 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-radius + gameWidth / 4 * -2, gameHeight, moveLeft, easing, speedX, speedY);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 26 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-radius - gameWidth / 4, gameHeight, moveLeft, easing, speedX * 3 / 2, speedY);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 30 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-radius, gameHeight, moveLeft, easing, speedX, speedY);


                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth / 5, -3 * radius, moveRight, wobble, speedX / 2, speedY);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth * 2 / 5, -3 * radius, moveRight, wobble, speedX / 2, speedY);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth * 3 / 5, -3 * radius, moveRight, wobble, speedX / 2, speedY);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth * 4 / 5, -3 * radius, moveRight, wobble, speedX / 2, speedY);

            }
        }
        // Level 21: eight bubbles from above at y = -3*radius, two past each edge gameWidth/5
        // apart. Four are radius*22/10 at base speed, and four are radius/2 + 2 (11 at radius 18)
        // with speedX*3/2 and speedY*3.
        if (level == 21) {
            if (bubbles.size() == 0) {
                bubbleColor = Color.parseColor("#d91d49");
                bubbles.add(new Bubble(bubbleColor, context));

                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 22 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth + radius, -3 * radius, moveRight, easing, speedX, speedY);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 22 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth + radius + gameWidth / 5, -3 * radius, moveRight, easing, speedX, speedY);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 22 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-radius, -3 * radius, moveLeft, easing, speedX, speedY);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 22 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-radius - gameWidth / 5, -3 * radius, moveLeft, easing, speedX, speedY);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius / 2 + 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth + radius, -3 * radius, moveRight, easing, speedX * 3 / 2, speedY * 3);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius / 2 + 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth + radius + gameWidth / 5, -3 * radius, moveRight, easing, speedX * 3 / 2, speedY * 3);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius / 2 + 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-radius, -3 * radius, moveLeft, easing, speedX * 3 / 2, speedY * 3);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius / 2 + 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-radius - gameWidth / 5, -3 * radius, moveLeft, easing, speedX * 3 / 2, speedY * 3);

            }
        }
        // Level 22, the last, spawns 24 bubbles. Twelve come from past both edges at full height:
        // six small ones at half horizontal speed and six of radius*18/10 at double speed. Twelve
        // drop from sevenths of the width in wobble mode at double and triple speed, six small and
        // six base size; in each set of six, the first three use moveRight and the rest moveLeft.
        if (level == 22) {
            if (bubbles.size() == 0) {
                bubbleColor = Color.parseColor("#3c6ce5");
                bubbles.add(new Bubble(bubbleColor, context));

                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth + radius, gameHeight, moveRight, easing, speedX / 2, speedY);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth + gameWidth / 5 + radius, gameHeight, moveRight, easing, speedX / 2, speedY);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth + gameWidth * 2 / 5 + radius, gameHeight, moveRight, easing, speedX / 2, speedY);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth * -2 / 5 - radius, gameHeight, moveLeft, easing, speedX / 2, speedY);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-gameWidth / 5 - radius, gameHeight, moveLeft, easing, speedX / 2, speedY);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-radius, gameHeight, moveLeft, easing, speedX / 2, speedY);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 18 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth + radius, gameHeight, moveRight, easing, speedX * 2, speedY);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 18 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth + radius + gameWidth / 5, gameHeight, moveRight, easing, speedX * 2, speedY);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 18 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(radius + gameWidth + gameWidth * 2 / 5, gameHeight, moveRight, easing, speedX * 2, speedY);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 18 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-radius + gameWidth * -2 / 5, gameHeight, moveLeft, easing, speedX * 2, speedY);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 18 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-radius - gameWidth / 5, gameHeight, moveLeft, easing, speedX * 2, speedY);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius * 18 / 10);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(-radius, gameHeight, moveLeft, easing, speedX * 2, speedY);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth / 7, -3 * radius, moveRight, wobble, speedX * 2, speedY * 3);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth * 2 / 7, -3 * radius, moveRight, wobble, speedX * 2, speedY * 3);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth * 3 / 7, -3 * radius, moveRight, wobble, speedX * 2, speedY * 3);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth * 4 / 7, -3 * radius, moveLeft, wobble, speedX * 2, speedY * 3);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth * 5 / 7, -3 * radius, moveLeft, wobble, speedX * 2, speedY * 3);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, 1 + radius / 2);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth * 6 / 7, -3 * radius, moveLeft, wobble, speedX * 2, speedY * 3);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth / 7, -3 * radius, moveRight, wobble, speedX * 2, speedY * 3);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth * 2 / 7, -3 * radius, moveRight, wobble, speedX * 2, speedY * 3);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth * 3 / 7, -3 * radius, moveRight, wobble, speedX * 2, speedY * 3);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth * 4 / 7, -3 * radius, moveLeft, wobble, speedX * 2, speedY * 3);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth * 5 / 7, -3 * radius, moveLeft, wobble, speedX * 2, speedY * 3);

                bubbles.add(new Bubble(bubbleColor, context));
                ((Bubble) bubbles.get(bubbles.size() - 1)).setBounds(0, 0, gameWidth, gameHeight, radius);
                ((Bubble) bubbles.get(bubbles.size() - 1)).launch(gameWidth * 6 / 7, radius * -3, moveLeft, wobble, speedX * 2, speedY * 3);


            }
        }
    }







    // Scales bubble sizes and speeds to the view width, once per game
    public void configureBySize() {
        // Only an empty list lets settings change, so sizes and speeds never change under live
        // bubbles.
        if (bubbles.size() == 0) {
            if (settingsApplied == 0) {
                // The ranges are half-open and do not overlap, so at most one branch runs. Below
                // 300 none runs, yet settingsApplied still becomes 1, which leaves sizes and
                // speeds at 0.
                if (gameWidth >= 300 && gameWidth < 400) {
                    // Integer division happens before the float store. At width 360, unitSize is
                    // 7, spacing 2 and splitThreshold 3.
                    unitSize = gameWidth / 50;
                    spacing = gameWidth / 150;
                    splitThreshold = gameWidth / 100;
                    speedX = 1;
                    speedY = 3;
                }
                if (gameWidth >= 400 && gameWidth < 500) {
                    unitSize = gameWidth / 60;
                    spacing = gameWidth / 160;
                    splitThreshold = gameWidth / 120;
                    speedX = 1;
                    speedY = 3;
                }
                if (gameWidth >= 500 && gameWidth < 600) {
                    unitSize = gameWidth / 60;
                    spacing = gameWidth / 160;
                    splitThreshold = gameWidth / 90;
                    speedX = 2;
                    speedY = 5;
                }
                if (gameWidth >= 600 && gameWidth < 700) {
                    unitSize = gameWidth / 60;
                    spacing = gameWidth / 140;
                    splitThreshold = gameWidth / 90;
                    speedX = 2;
                    speedY = 4;
                }
                // At width 720: unitSize 12, spacing 5, splitThreshold 6, speedX 3, speedY 5.
                if (gameWidth >= 700 && gameWidth < 800) {
                    unitSize = gameWidth / 60;
                    spacing = gameWidth / 140;
                    splitThreshold = gameWidth / 120;
                    speedX = 3;
                    speedY = 5;
                }
                if (gameWidth >= 800 && gameWidth < 900) {
                    unitSize = gameWidth / 60;
                    spacing = gameWidth / 160;
                    splitThreshold = gameWidth / 130;
                    speedX = 4;
                    speedY = 7;
                }
                if (gameWidth >= 900 && gameWidth < 1000) {
                    unitSize = gameWidth / 60;
                    spacing = gameWidth / 160;
                    splitThreshold = gameWidth / 100;
                    speedX = 6;
                    speedY = 8;
                }
                // At width 1080: unitSize 18, spacing 6 (1080/160 truncated), splitThreshold 9,
                // speedX 9, speedY 10.
                if (gameWidth >= 1000 && gameWidth < 1200) {
                    unitSize = gameWidth / 60;
                    spacing = gameWidth / 160;
                    splitThreshold = gameWidth / 120;
                    speedX = 9;
                    speedY = 10;
                }
                if (gameWidth >= 1200 && gameWidth < 1400) {
                    unitSize = gameWidth / 60;
                    spacing = gameWidth / 160;
                    splitThreshold = gameWidth / 120;
                    speedX = 10;
                    speedY = 9;
                }
                if (gameWidth >= 1400 && gameWidth < 1600) {
                    unitSize = gameWidth / 60;
                    spacing = gameWidth / 160;
                    splitThreshold = gameWidth / 120;
                    speedX = 11;
                    speedY = 9;
                }
                if (gameWidth >= 1600 && gameWidth < 1800) {
                    unitSize = gameWidth / 60;
                    spacing = gameWidth / 160;
                    splitThreshold = gameWidth / 120;
                    speedX = 11;
                    speedY = 10;
                }
                if (gameWidth >= 1800 && gameWidth < 2000) {
                    unitSize = gameWidth / 60;
                    spacing = gameWidth / 160;
                    splitThreshold = gameWidth / 120;
                    speedX = 12;
                    speedY = 10;
                }
                // No upper bound: every width from 2000 up uses speedX 18 and speedY 14, while
                // sizes keep scaling with the width.
                if (gameWidth >= 2000) {
                    unitSize = gameWidth / 60;
                    spacing = gameWidth / 160;
                    splitThreshold = gameWidth / 120;
                    speedX = 18;
                    speedY = 14;
                }
                settingsApplied = 1;
            }
        }

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Exactly one game frame per draw pass.
        drawFrame(canvas);
        try {
            // Pauses 1 ms. An interrupt is caught and ignored, so the frame still completes.
            Thread.sleep(1);
        } catch (InterruptedException e) {
        }
        // Requests the next draw, so onDraw keeps scheduling itself and the game runs for as long
        // as the view is drawn.
        this.invalidate();
    }


    @Override
    protected void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
        super.onSizeChanged(xNew, yNew, xOld, yOld);
        // Called on first layout and again on any later resize. configureBySize uses only the
        // width present on its first pass, so a later resize changes bounds but not sizes or
        // speeds.
        gameWidth = xNew;
        gameHeight = yNew;
        screenWidth = xNew;
        screenHeight = yNew;
        // gameWidth/60 is integer division, so width 1080 gives 18 and width 1000 gives 16.
        radius = gameWidth / 60;
        // Shooter and Shot get the same full-view bounds, which are also kept in screenWidth and
        // screenHeight.
        shooter.setBounds(0, 0, screenWidth, screenHeight);
        shot.setBounds(0, 0, screenWidth, screenHeight);
        // Read again on every size change. The cast requires the view to be hosted in
        // MainActivity.
        soundOn = ((MainActivity) context).soundEnabled;
    }


}
