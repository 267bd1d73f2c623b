package game.media304.bubblebum;

class RightRepeater implements Runnable 
{
	
	final HoldRightListener listener;                                              //Repeats drawViews moveShooterRight function until finger's hold on right button is disrupted

	RightRepeater(final HoldRightListener listener) 
	{
			
		this.listener = listener;
		
	}                 		

	public void run() 
	{
		
		this.listener.activity.drawView.moveShooterRight();                           //Shifts shooter right
		// Re-posts itself with zero delay, so moveShooterRight repeats on each message-loop turn until
		// the listener calls removeCallbacks.
		this.listener.handler.postDelayed(this,  0);                             //Do it again immediately
	
	}                                                          
}
