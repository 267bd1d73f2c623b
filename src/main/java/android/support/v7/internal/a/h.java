/*
 * An eh callback whose b nulls H on the shared f and makes o request a new layout.
 */
package android.support.v7.internal.a;

import android.support.v4.view.eh;
import android.view.View;

class h extends eh {
   final f owner;

   h(f owner) {
      this.owner = owner;
   }

   public void b(View view) {
      this.owner.H = null;
      this.owner.o.requestLayout();
   }
}
