/*
 * Builds the start screen from intents that carry the extras the game and pause screens send (scr,
 * bltsNo, sound, btnname), then checks its texts, its stored settings and the intents its buttons
 * start. The stored settings outlive each screen within a test, so tests seed or clear them first,
 * and a second open sees what the first one saved. The rate test turns on activity checks, so a
 * start with no matching app fails, and installViewerFor adds apps that make each link resolve.
 */
package game.media304.bubblebum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** What the start screen does, and the padding, high-score and running-total rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    /**
     * The store's web page for this package; both the share text and the web fallback of rate are
     * expected to equal it.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=game.media304.bubblebum";

    private final Context context = RuntimeEnvironment.getApplication();

    /** The start screen's own stored settings. */
    private SharedPreferences prefs() {
        // Reads the same preference file the start screen saves to, so the tests can seed and
        // inspect it.
        return context.getSharedPreferences("launcherActivity", Context.MODE_PRIVATE);
    }

    private static launcherActivity open(Intent intent) {
        return Robolectric.buildActivity(launcherActivity.class, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int background(Activity screen, int id) {
        // Tells the button images apart by the drawable resource they were made from.
        return shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void showsTheLastScoreTheStoredHighScoreAndTheShotsFiredSoFar() {
        // A stored high of 5 and 95 shots: the score of 7 beats it, so the label turns red and
        // says so, and the total becomes 95 + 7 = 102.
        prefs().edit().putInt("keyhscr", 5).putInt("keybltsNo", 95).commit();
        launcherActivity screen = open(new Intent().putExtra("scr", 7).putExtra("bltsNo", 7));

        // Every figure is zero-padded to six digits and followed by a space.
        assertEquals("000007 ", text(screen, R.id.scr));
        assertEquals("NEW HIGH SCORE ", text(screen, R.id.highscore));
        assertEquals(0xffff0000, ((TextView) screen.findViewById(R.id.highscore)).getCurrentTextColor());
        assertEquals("000007 ", text(screen, R.id.highscr));
        assertEquals("000102 ", text(screen, R.id.bltsNo));
        assertEquals(7, prefs().getInt("keyhscr", 0));
        assertEquals(102, prefs().getInt("keybltsNo", 0));
    }

    @Test
    public void theSoundButtonSwitchesItsImageAndSavesTheChoiceAndALaunchFromPauseSavesItsSound() {
        launcherActivity screen = open(new Intent());
        assertEquals(R.drawable.sound_button, background(screen, R.id.snd));
        screen.findViewById(R.id.snd).performClick();
        // Each click flips the image and saves 1 for on or 0 for off.
        assertEquals(R.drawable.soundoff_button, background(screen, R.id.snd));
        assertEquals(0, prefs().getInt("sound", 1));
        screen.findViewById(R.id.snd).performClick();
        assertEquals(R.drawable.sound_button, background(screen, R.id.snd));
        assertEquals(1, prefs().getInt("sound", 0));

        // A launch from pause (btnname 1) stores the sound it carries and shows the matching
        // image.
        launcherActivity fromPause = open(new Intent().putExtra("btnname", 1).putExtra("sound", 0));
        assertEquals(0, prefs().getInt("sound", 1));
        assertEquals(R.drawable.soundoff_button, background(fromPause, R.id.snd));
    }

    /** Makes an app on the device take VIEW intents with that scheme. */
    private void installViewerFor(String scheme) throws Exception {
        // The package is named after the scheme, so each call adds a separate viewer.
        ComponentName viewer = new ComponentName("viewer." + scheme, "viewer." + scheme + ".View");
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        packages.addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        packages.addIntentFilterForActivity(viewer, filter);
    }

    private static Intent rate(launcherActivity screen) {
        screen.findViewById(R.id.rate).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void rateOpensTheStoreAppElseTheWebPageElseSaysSo() throws Exception {
        // With checks on, a start that nothing can take fails, and the screen is expected to show
        // a toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        launcherActivity screen = open(new Intent());
        assertNull(rate(screen));
        assertEquals("Could not open Android market, please install the market app.", ShadowToast.getTextOfLatestToast());

        installViewerFor("https");
        assertEquals(STORE_PAGE, rate(screen).getDataString());

        // Once both apps exist, the market link is preferred over the web page.
        installViewerFor("market");
        Intent store = rate(screen);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=game.media304.bubblebum", store.getDataString());
        // Only the first, unresolved rate showed a toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void shareOpensAChooserWithTheStoreLink() {
        launcherActivity screen = open(new Intent());
        screen.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(STORE_PAGE, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void playStartsTheGameWithTheSoundSettingAndClosesTheStartScreen() {
        // Play is expected to take the sound from the stored setting, since the intent carries
        // none.
        prefs().edit().putInt("sound", 0).commit();
        launcherActivity screen = open(new Intent());
        screen.findViewById(R.id.play).performClick();
        Intent game = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(0, game.getIntExtra("sound", -1));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void everyFigureIsZeroPaddedToSixDigitsBelow100000() {
        int[] figures = {7, 42, 123, 1234, 12345, 123456};
        String[] shown = {"000007 ", "000042 ", "000123 ", "001234 ", "012345 ", "123456 "};
        for (int i = 0; i < figures.length; i++) {
            // Cleared each time, so the high score and the total both equal the figure; 7 shows as
            // "000007 " and 123456 as "123456 ".
            prefs().edit().clear().commit();
            launcherActivity screen = open(new Intent().putExtra("scr", figures[i]).putExtra("bltsNo", figures[i]));
            assertEquals(shown[i], text(screen, R.id.scr));
            assertEquals(shown[i], text(screen, R.id.highscr));
            assertEquals(shown[i], text(screen, R.id.bltsNo));
        }
    }

    @Test
    public void aScoreThatDoesNotBeatTheHighScoreLeavesItAndShotsAddUpOverGames() {
        prefs().edit().putInt("keyhscr", 40).commit();
        // The first game adds 3 shots; the second scores 40, which only ties the stored 40, so the
        // label stays plain and the total becomes 3 + 4 = 7.
        open(new Intent().putExtra("scr", 12).putExtra("bltsNo", 3));
        launcherActivity screen = open(new Intent().putExtra("scr", 40).putExtra("bltsNo", 4));

        assertEquals("000040 ", text(screen, R.id.scr));
        assertEquals("000040 ", text(screen, R.id.highscr));
        assertEquals(context.getString(R.string.high_score), text(screen, R.id.highscore));
        assertNotEquals(0xffff0000, ((TextView) screen.findViewById(R.id.highscore)).getCurrentTextColor());
        assertEquals(40, prefs().getInt("keyhscr", 0));
        assertEquals("000007 ", text(screen, R.id.bltsNo));
        assertEquals(7, prefs().getInt("keybltsNo", 0));
    }
}
