package android.support.v7.internal.view.menu;

import android.view.MenuItem;

/**
 * Stand-in for the support library's menu callback, told by the menu i.
 */
public interface j {

   /** An item of the menu was clicked; true when it was handled. */
   boolean a(i menu, MenuItem item);

   /** The menu changed its mode. */
   void a(i menu);
}
