/*
 * Tests the bar's mode object under Robolectric, built on a real activity's bar f, with a caller
 * callback that logs each call it gets into told. startMode makes a mode, checks e() reports true
 * and stores it in bar.a_3, so the bar holds it before any test finishes it. The first test checks
 * what the mode is expected to do from creation to finish against the log. The second test sets
 * the bar's flags so finishing is expected to hold back the destroy call until g's end hook runs.
 * The third test calls the end hook of h and the per-frame hook of i directly.
 */
package android.support.v7.internal.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.support.v7.c.a;
import android.support.v7.c.b;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The action mode j on its owner bar, and the listeners g, h and i of the bar's animations. */
@RunWith(RobolectricTestRunner.class)
public class ActionModeTest {

    /**
     * Item id the callback adds; a click on it shows in told as "click 1".
     */
    private static final int DONE = 1;

    private Activity activity;
    private f bar;
    /**
     * Ordered log of callback calls; tests compare the whole list or its last entry, so order
     * matters.
     */
    private final List<String> told = new ArrayList<>();

    /** A caller's callback: it adds a Done item and notes what it is told. */
    private final b callback = new b() {
        // The four overloads differ only by parameter types: (mode, menu) twice, (mode, item) and
        // (mode), logged as create, prepare, click and destroy.
        public boolean a(a mode, Menu menu) {
            menu.add(0, DONE, 0, "Done");
            told.add("create");
            return true;
        }

        public boolean b(a mode, Menu menu) {
            told.add("prepare");
            return true;
        }

        public boolean a(a mode, MenuItem item) {
            told.add("click " + item.getItemId());
            return true;
        }

        public void a(a mode) {
            told.add("destroy");
        }
    };

    @Before
    public void openTheBar() {
        // setup() takes the activity through create, start and resume, so the bar is built on a
        // running activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        bar = new f(activity);
    }

    /** Starts a mode as the bar does: the callback fills its menu and the bar holds it. */
    private j startMode() {
        j mode = new j(bar, activity, callback);
        // The expected log starts with "create", so this call is where the callback fills the
        // menu.
        assertTrue(mode.e());
        // The first test expects c() to set this back to null on finish.
        bar.a_3 = mode;
        return mode;
    }

    @Test
    public void aModeFillsItsMenuShowsItsTextsAndViewOnTheBarHandsOnClicksAndFinishesOnce() {
        j mode = startMode();
        // One item: the Done the callback added.
        assertEquals(1, mode.b().size());

        mode.b("Title");
        mode.a("Subtitle");
        assertEquals("Title", mode.f());
        // The subtitle is read from bar.q, not from the mode, so this checks that the text reached
        // the bar.
        assertEquals("Subtitle", bar.q.getSubtitle());
        // The resource-id overloads swap roles with the string ones: a(int) sets the title and
        // b(int) the subtitle, as the next two checks show.
        mode.a(android.R.string.ok);
        mode.b(android.R.string.cancel);
        assertEquals(activity.getString(android.R.string.ok), mode.f());
        assertEquals(activity.getString(android.R.string.cancel), mode.g());
        View custom = new View(activity);
        mode.a(custom);
        assertSame(custom, mode.i());
        assertSame(bar.q, custom.getParent());
        mode.a(true);
        assertTrue(mode.h());

        // Routes to the callback's item overload and adds "click 1".
        assertTrue(mode.b().performIdentifierAction(DONE, 0));
        mode.d();
        ((android.support.v7.internal.view.menu.i) mode.b()).changeMenuMode();
        // Both d() and changeMenuMode() are expected to call the callback's prepare, hence two
        // "prepare" entries.
        assertEquals(List.of("create", "click 1", "prepare", "prepare"), told);

        bar.d = true;
        mode.c();
        assertEquals("destroy", told.get(told.size() - 1));
        assertNull(bar.a_3);
        assertEquals(View.GONE, bar.q.getVisibility());
        assertTrue(bar.n.isHideOnContentScrollEnabled());
        // Once finished, the Done action is no longer handled.
        assertFalse(mode.b().performIdentifierAction(DONE, 0));
        mode.c();
        mode.d();
        // Finishing or invalidating again adds nothing: the log stays at create, click, prepare,
        // prepare, destroy.
        assertEquals(5, told.size());
    }

    @Test
    public void whileTheBarIsHiddenTheFinishIsToldWhenTheBarsHideEnds() {
        j mode = startMode();
        // With D set, finishing is expected to clear a_3 but not yet tell the callback.
        bar.D = true;
        mode.c();
        assertFalse(told.contains("destroy"));
        assertNull(bar.a_3);

        // Sets every bar field g's end hook is expected to read or reset before it runs.
        bar.C = true;
        bar.s = new View(activity);
        bar.s.setTranslationY(40);
        bar.o.setTranslationY(40);
        bar.r = new View(activity);
        bar.z = 1;
        bar.H = new ValueAnimator();
        // b is the hook the eh stub describes as called when an animation ends; here it is called
        // by hand.
        new g(bar).b(bar.o);
        assertEquals("destroy", told.get(told.size() - 1));
        assertNull(bar.c);
        assertNull(bar.H);
        assertEquals(0, bar.s.getTranslationY(), 0);
        assertEquals(0, bar.o.getTranslationY(), 0);
        assertEquals(View.GONE, bar.r.getVisibility());
        assertEquals(View.GONE, bar.o.getVisibility());

        bar.C = false;
        bar.s.setTranslationY(40);
        // With C false, the translation of 40 is left alone, and the count below shows destroy is
        // not told twice.
        new g(bar).b(bar.o);
        assertEquals(40, bar.s.getTranslationY(), 0);
        assertEquals(1, told.stream().filter("destroy"::equals).count());
    }

    @Test
    public void theShowEndAsksTheContainerToLayOutAndEachFrameRedrawsItsParent() {
        bar.H = new ValueAnimator();
        new h(bar).b(bar.o);
        assertNull(bar.H);
        assertTrue(bar.o.isLayoutRequested());

        // Clears the flag first, so the check below can only pass if i's hook invalidated bar.n.
        shadowOf(bar.n).clearWasInvalidated();
        new i(bar).a(bar.o);
        assertTrue(shadowOf(bar.n).wasInvalidated());
    }
}
