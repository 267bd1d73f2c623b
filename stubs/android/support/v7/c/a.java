package android.support.v7.c;

/**
 * Stand-in for the support library's action mode base: it keeps the hint that the title may be
 * left out, which h() reports unless a mode knows better.
 */
public abstract class a {

   private boolean titleOptionalHint;

   public void a(boolean optional) {
      this.titleOptionalHint = optional;
   }

   public boolean h() {
      return this.titleOptionalHint;
   }
}
