package android.support.v7.internal.widget;

import android.content.Context;

/**
 * Stand-in for the support library's context view, the action mode's part of the bar: the
 * framework's view does the work.
 */
public class ActionBarContextView extends com.android.internal.widget.ActionBarContextView {

   public ActionBarContextView(Context context) {
      super(context);
   }

   public boolean a() {
      return showOverflowMenu();
   }

   public void b() {
      closeMode();
   }

   public boolean d() {
      return isTitleOptional();
   }
}
