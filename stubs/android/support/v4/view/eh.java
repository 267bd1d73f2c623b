package android.support.v4.view;

import android.view.View;

/**
 * Stand-in for the support library's view animation listener: b is told with the animated view
 * when its animation ends. Subclasses override what they need.
 */
public abstract class eh {

   public void b(View view) {
   }
}
