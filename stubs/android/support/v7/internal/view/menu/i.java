package android.support.v7.internal.view.menu;

import android.content.Context;
import android.view.MenuItem;

import com.android.internal.view.menu.MenuBuilder;

/**
 * Stand-in for the support library's menu: the framework's MenuBuilder does the work, and its
 * callback is handed on to a j.
 */
public class i extends MenuBuilder {

   public i(Context context) {
      super(context);
   }

   /** Sets how the items added from now on show as actions. */
   public i a(int showAsAction) {
      setDefaultShowAsAction(showAsAction);
      return this;
   }

   public void a(final j callback) {
      setCallback(new MenuBuilder.Callback() {
         public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
            return callback.a(i.this, item);
         }

         public void onMenuModeChange(MenuBuilder menu) {
            callback.a(i.this);
         }
      });
   }

   /** Holds back item changes until h(). */
   public void g() {
      stopDispatchingItemsChanged();
   }

   /** Dispatches the changes held back since g(). */
   public void h() {
      startDispatchingItemsChanged();
   }
}
