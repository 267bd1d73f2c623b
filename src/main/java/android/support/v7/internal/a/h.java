package android.support.v7.internal.a;

import android.support.v4.view.eh;
import android.view.View;

class h extends eh {
   final f a;

   h(f owner) {
      this.a = owner;
   }

   public void b(View view) {
      // Drops the H reference, then asks o to lay out again.
      this.a.H = null;
      this.a.o.requestLayout();
   }
}
