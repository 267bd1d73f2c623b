package android.support.v7.internal.a;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.c.b;
import android.support.v7.internal.widget.ActionBarContextView;
import android.support.v7.internal.widget.DecorToolbar;
import android.view.View;

import com.android.internal.widget.ActionBarContainer;
import com.android.internal.widget.ActionBarOverlayLayout;

/**
 * Stand-in for the support library's action bar, the owner of g, h, i and j: it builds the bar's
 * views on the framework's and holds the state that those pieces read and write.
 */
public class f {
   Context j;                          // the bar's context
   ActionBarOverlayLayout n;           // holds the bar over the content
   ActionBarContainer o;               // the bar's container, in n
   DecorToolbar p;                     // the bar's toolbar, in o
   ActionBarContextView q;             // the action mode's view, in o
   View r;                             // the split bar, if any
   View s;                             // the content, moved with the bar while C is set
   int z;                              // 1 when the mode shows in the split bar r
   boolean C;                          // the content moves with the bar
   boolean D;                          // the app hides the bar
   boolean E;                          // the system hides the bar
   boolean d;                          // the bar hides on content scroll
   Animator H;                         // the bar's running show or hide animation
   j a_3;                              // the current action mode
   j b_2;                              // a finished mode whose callback waits for the bar's hide
   b c;                                // that callback

   public f(Context context) {
      this.j = context;
      this.n = new ActionBarOverlayLayout(context);
      this.o = new ActionBarContainer(context);
      this.p = new DecorToolbar(context);
      this.q = new ActionBarContextView(context);
      this.o.addView(this.p);
      this.o.addView(this.q);
      this.n.addView(this.o);
   }

   /** True when the bar shows: for a mode, or while neither the app nor the system hides it. */
   static boolean b(boolean hiddenByApp, boolean hiddenBySystem, boolean showingForMode) {
      return showingForMode || !hiddenByApp && !hiddenBySystem;
   }

   /** Tells the waiting callback that its mode has finished. */
   void e() {
      if(this.c != null) {
         this.c.a(this.b_2);
         this.b_2 = null;
         this.c = null;
      }
   }

   /** Shows or hides the mode's view; this stand-in does it at once, without animation. */
   void j(boolean toActionMode) {
      // Unlike the library's bar, this stub neither hides the toolbar p nor forces the bar to show
      // for the mode.
      this.q.setVisibility(toActionMode ? View.VISIBLE : View.GONE);
   }
}
