package android.support.v7.internal.a;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import java.lang.ref.WeakReference;

public class j extends android.support.v7.c.a implements android.support.v7.internal.view.menu.j {

   final f a;
   private final Context b;
   private final android.support.v7.internal.view.menu.i c;
   private android.support.v7.c.b d;
   private WeakReference e;


   public j(f owner, Context context, android.support.v7.c.b callback) {
      this.a = owner;
      this.b = context;
      this.d = callback;
      // The menu is built with a(1), and this object is registered as its callback before any use.
      this.c = (new android.support.v7.internal.view.menu.i(context)).a(1);
      this.c.a(this);
   }

   public MenuInflater a() {
      return new android.support.v7.internal.view.f(this.b);
   }

   public void a(int resId) {
      this.b(this.a.j.getResources().getString(resId));
   }

   /**
    * Menu change callback: refreshes through d() and then q, but only while a callback is still
    * held.
    */
   public void a(android.support.v7.internal.view.menu.i menu) {
      if(this.d != null) {
         this.d();
         this.a.q.a();
      }

   }

   public void a(View view) {
      this.a.q.setCustomView(view);
      this.e = new WeakReference(view);
   }

   public void a(CharSequence subtitle) {
      this.a.q.setSubtitle(subtitle);
   }

   public void a(boolean optional) {
      super.a(optional);
      this.a.q.setTitleOptional(optional);
   }

   public boolean a(android.support.v7.internal.view.menu.i menu, MenuItem item) {
      return this.d != null?this.d.a(this, item):false;
   }

   public Menu b() {
      return this.c;
   }

   public void b(int resId) {
      this.a(this.a.j.getResources().getString(resId));
   }

   public void b(CharSequence title) {
      this.a.q.setTitle(title);
   }

   public void c() {
      // Acts only while this is the current a_3, so a second call does nothing once a_3 is
      // cleared.
      if(this.a.a_3 == this) {
         // When f.b(D, E, false) is false, the callback is handed to the owner as b_2 and c
         // instead of being called now.
         if(!f.b(this.a.D, this.a.E, false)) {
            this.a.b_2 = this;
            this.a.c = this.d;
         } else {
            this.d.a(this);
         }

         // Clearing d makes later menu item clicks return false.
         this.d = null;
         this.a.j(false);
         this.a.q.b();
         this.a.p.a().sendAccessibilityEvent(32);
         this.a.n.setHideOnContentScrollEnabled(this.a.d);
         this.a.a_3 = null;
      }
   }

   public void d() {
      if(this.a.a_3 == this) {
         // g() and h() bracket the callback; finally makes h() run even if the callback throws.
         this.c.g();

         try {
            this.d.b(this, this.c);
         } finally {
            this.c.h();
         }

      }
   }

   public boolean e() {
      this.c.g();

      boolean handled;
      try {
         handled = this.d.a(this, this.c);
      } finally {
         this.c.h();
      }

      return handled;
   }

   public CharSequence f() {
      return this.a.q.getTitle();
   }

   public CharSequence g() {
      return this.a.q.getSubtitle();
   }

   public boolean h() {
      return this.a.q.d();
   }

   public View i() {
      // Returns null if no custom view was set or once the weak reference has been cleared.
      return this.e != null?(View)this.e.get():null;
   }
}
