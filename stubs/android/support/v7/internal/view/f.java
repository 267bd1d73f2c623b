package android.support.v7.internal.view;

import android.content.Context;
import android.view.MenuInflater;

/**
 * Stand-in for the support library's menu inflater: the framework's inflater does the work.
 */
public class f extends MenuInflater {

   public f(Context context) {
      super(context);
   }
}
