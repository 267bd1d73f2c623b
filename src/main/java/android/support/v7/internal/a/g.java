package android.support.v7.internal.a;

import android.support.v4.view.bv;
import android.support.v4.view.eh;
import android.view.View;

/**
 * Callback run with the finished view; it clears H and calls e() every time, and o is expected to
 * be non-null.
 */
class g extends eh {
   final f a;

   g(f owner) {
      this.a = owner;
   }

   public void b(View view) {
      // Translations are reset to zero only when C is set and s exists.
      if(this.a.C && this.a.s != null) {
         bv.b(this.a.s, 0.0F);
         bv.b(this.a.o, 0.0F);
      }

      if(this.a.r != null && this.a.z == 1) {
         this.a.r.setVisibility(8);
      }

      this.a.o.setVisibility(8);
      this.a.o.setTransitioning(false);
      this.a.H = null;
      this.a.e();
      if(this.a.n != null) {
         bv.l(this.a.n);
      }

   }
}
