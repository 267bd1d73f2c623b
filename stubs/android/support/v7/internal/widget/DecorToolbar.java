package android.support.v7.internal.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Toolbar;

/**
 * Stand-in for the support library's bar toolbar: a() is its view group.
 */
public class DecorToolbar extends Toolbar {

   public DecorToolbar(Context context) {
      super(context);
   }

   public ViewGroup a() {
      return this;
   }
}
