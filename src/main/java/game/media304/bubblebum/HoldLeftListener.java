package game.media304.bubblebum;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * A press starts a loop that shifts left repeatedly, and a release stops it; a non-null handler
 * means the loop is running.
 */
class HoldLeftListener implements View.OnTouchListener
{
	
	Handler handler; 								//A handler which repeatedly moves shooter left
    
	final MainActivity activity;
    Runnable repeater;
   
    HoldLeftListener(final MainActivity activity) 
    {
    	
        this.activity = activity;
        repeater = new LeftRepeater(this);
    }

    public boolean onTouch(View v, MotionEvent event) 
    {
        switch (event.getAction()) 
        {
           case MotionEvent.ACTION_DOWN:
        	   
              // A second down while the loop is running is consumed without starting another loop.
              if (handler != null)													//Handler is null-ified when there is no touch
                  return true;

              handler = new Handler();
              handler.postDelayed(repeater, 0);										//repeat shooter move while touchintg the screen
              break;
              
           case MotionEvent.ACTION_UP:
           case MotionEvent.ACTION_CANCEL:										//a cancelled touch ends the hold as a release does
              
        	  if (handler == null)													//if not already moving left then leave
                  return true;
        	  
        	  handler.removeCallbacks(repeater);									//else remove repeater form current handler and set null
              handler = null;
              break;
        }
        // Returns false after handling down and up, so the button's own click handling still runs.
        return false;
    }
}
