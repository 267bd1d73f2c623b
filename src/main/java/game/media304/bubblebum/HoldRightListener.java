/*
 * Repeats right moves while the button is held: ACTION_DOWN posts a RightRepeater on a new
 * Handler, and ACTION_UP or ACTION_CANCEL removes it and nulls handler.
 */
package game.media304.bubblebum;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

class HoldRightListener implements View.OnTouchListener
{

    Handler handler;
    final MainActivity activity;
    Runnable repeater;

    HoldRightListener(final MainActivity activity) 
    {
    	
        this.activity = activity;
        repeater = new RightRepeater(this);
	
    }

    public boolean onTouch(View v, MotionEvent event) 
    {
    	
        switch (event.getAction()) 
        {
           case MotionEvent.ACTION_DOWN:
              // A non-null handler means a hold is already repeating, so a second down is consumed
              // without posting another repeater.
              if (handler != null)
                 return true;
       		
              handler = new Handler();
              handler.postDelayed(repeater, 0);
              break;
              
           case MotionEvent.ACTION_UP:
           case MotionEvent.ACTION_CANCEL:
              if (handler == null)
                 return true;
              handler.removeCallbacks(repeater);
              handler = null;
              break;
        }
        
        // Returning false leaves the touch unconsumed, so the button can still handle it as a
        // click.
        return false;
        
    }
}
