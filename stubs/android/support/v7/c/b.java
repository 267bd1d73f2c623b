package android.support.v7.c;

import android.view.Menu;
import android.view.MenuItem;

/**
 * Stand-in for the support library's action mode callback, which the library's caller hands in.
 */
public interface b {

   /** The mode is created: fill its menu; false cancels the mode. */
   boolean a(a mode, Menu menu);

   /** The mode's menu is to be prepared again. */
   boolean b(a mode, Menu menu);

   /** An item of the mode's menu was clicked. */
   boolean a(a mode, MenuItem item);

   /** The mode has finished. */
   void a(a mode);
}
