package android.support.v4.view;

import android.view.View;

/**
 * Stand-in for the support library's view helpers that the action bar pieces call; each hands on
 * to the framework's View.
 */
public class bv {

   /** Sets the view's vertical translation. */
   public static void b(View view, float translationY) {
      view.setTranslationY(translationY);
   }

   /** Asks the view to have its window insets applied again. */
   public static void l(View view) {
      view.requestApplyInsets();
   }
}
