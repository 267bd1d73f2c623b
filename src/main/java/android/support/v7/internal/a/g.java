/*
 * b works on the shared f in order: bv.b with 0 on s and o when C holds and s is non-null, r made
 * GONE only when z is 1, o made GONE with setTransitioning(false), H nulled, e called, then bv.l
 * on a non-null n.
 */
package android.support.v7.internal.a;

import android.support.v4.view.bv;
import android.support.v4.view.eh;
import android.view.View;

class g extends eh {
   final f owner;

   g(f owner) {
      this.owner = owner;
   }

   public void b(View view) {
      if(this.owner.C && this.owner.s != null) {
         bv.b(this.owner.s, 0.0F);
         bv.b(this.owner.o, 0.0F);
      }

      if(this.owner.r != null && this.owner.z == 1) {
         this.owner.r.setVisibility(View.GONE);
      }

      this.owner.o.setVisibility(View.GONE);
      this.owner.o.setTransitioning(false);
      this.owner.H = null;
      this.owner.e();
      if(this.owner.n != null) {
         bv.l(this.owner.n);
      }

   }
}
