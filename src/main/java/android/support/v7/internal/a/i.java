/*
 * An ei callback whose a invalidates the parent of the shared f's o, so that parent view is
 * redrawn.
 */
package android.support.v7.internal.a;

import android.support.v4.view.ei;
import android.view.View;

class i implements ei {
   final f owner;

   i(f owner) {
      this.owner = owner;
   }

   public void a(View view) {
      ((View)this.owner.o.getParent()).invalidate();
   }
}
