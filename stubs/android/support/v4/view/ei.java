package android.support.v4.view;

import android.view.View;

/**
 * Stand-in for the support library's view animation update listener: told on each frame of the
 * animated view.
 */
public interface ei {

   void a(View view);
}
