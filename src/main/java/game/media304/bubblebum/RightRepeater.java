package game.media304.bubblebum;

class RightRepeater implements Runnable 
{
	
	final HoldRightListener listener;                                              //Repeats drawViews resumeFloor function until finger's hold on right button is disrupted

	RightRepeater(final HoldRightListener listener) 
	{
			
		this.listener = listener;
		
	}                 		

	public void run() 
	{
		
		this.listener.activity.drawView.resumeFloor();                           //Shifts shooter right
		// Re-posts itself with zero delay, so resumeFloor repeats on each message-loop turn until
		// the listener calls removeCallbacks.
		this.listener.handler.postDelayed(this,  0);                             //Do it again immediately
	
	}                                                          
}
