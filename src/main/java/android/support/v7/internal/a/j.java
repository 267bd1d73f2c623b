/*
 * Binds one menu and one callback to a shared f. Title, subtitle and custom view are written to
 * and read from owner.q, and menu item selections are forwarded to callback.a. c detaches this
 * instance from owner.a_3 and stops the callback.
 */
package android.support.v7.internal.a;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import java.lang.ref.WeakReference;

public class j extends android.support.v7.c.a implements android.support.v7.internal.view.menu.j {

   final f owner;
   private final Context context;
   private final android.support.v7.internal.view.menu.i menu;
   private android.support.v7.c.b callback;
   private WeakReference customView;


   public j(f owner, Context context, android.support.v7.c.b callback) {
      this.owner = owner;
      this.context = context;
      this.callback = callback;
      this.menu = (new android.support.v7.internal.view.menu.i(context)).a(1);
      this.menu.a(this);
   }

   public MenuInflater a() {
      return new android.support.v7.internal.view.f(this.context);
   }

   /**
    * The id is resolved through owner.j and passed to b(CharSequence), so a(int) sets the title
    * while b(int) below sets the subtitle.
    */
   public void a(int resId) {
      this.b(this.owner.j.getResources().getString(resId));
   }

   public void a(android.support.v7.internal.view.menu.i menu) {
      if(this.callback != null) {
         this.d();
         this.owner.q.a();
      }

   }

   public void a(View view) {
      this.owner.q.setCustomView(view);
      // The view is held weakly, so i returns null if no view was set or the view has been
      // collected.
      this.customView = new WeakReference(view);
   }

   public void a(CharSequence subtitle) {
      this.owner.q.setSubtitle(subtitle);
   }

   public void a(boolean optional) {
      super.a(optional);
      this.owner.q.setTitleOptional(optional);
   }

   public boolean a(android.support.v7.internal.view.menu.i menu, MenuItem item) {
      return this.callback != null?this.callback.a(this, item):false;
   }

   public Menu b() {
      return this.menu;
   }

   public void b(int resId) {
      this.a(this.owner.j.getResources().getString(resId));
   }

   public void b(CharSequence title) {
      this.owner.q.setTitle(title);
   }

   public void c() {
      // Only the instance stored in owner.a_3 finishes; a repeat call after a_3 is nulled below
      // does nothing.
      if(this.owner.a_3 == this) {
         // When f.b(D, E, false) is false, callback.a is not called now; this instance and its
         // callback are stored in owner.b_2 and owner.c instead.
         if(!f.b(this.owner.D, this.owner.E, false)) {
            this.owner.b_2 = this;
            this.owner.c = this.callback;
         } else {
            this.callback.a(this);
         }

         // Clearing callback makes later menu item clicks return false.
         this.callback = null;
         this.owner.j(false);
         this.owner.q.b();
         this.owner.p.a().sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
         this.owner.n.setHideOnContentScrollEnabled(this.owner.d);
         this.owner.a_3 = null;
      }
   }

   public void d() {
      if(this.owner.a_3 == this) {
         // The finally block makes menu.h run even when callback.b throws, so every g is matched
         // by an h.
         this.menu.g();

         try {
            this.callback.b(this, this.menu);
         } finally {
            this.menu.h();
         }

      }
   }

   /**
    * Unlike d, e has no a_3 check and returns the result of callback.a for the menu.
    */
   public boolean e() {
      this.menu.g();

      boolean handled;
      try {
         handled = this.callback.a(this, this.menu);
      } finally {
         this.menu.h();
      }

      return handled;
   }

   public CharSequence f() {
      return this.owner.q.getTitle();
   }

   public CharSequence g() {
      return this.owner.q.getSubtitle();
   }

   public boolean h() {
      return this.owner.q.d();
   }

   public View i() {
      return this.customView != null?(View)this.customView.get():null;
   }
}
