package game.media304.bubblebum;

class LeftRepeater implements Runnable 
{
	
	final HoldLeftListener listener;                                              //Repeats drawViews moveShooterLeft function until finger's hold on left button is disrupted

	LeftRepeater(final HoldLeftListener listener) 
	{ 
		
		this.listener = listener; 
	
	}                 		

	public void run() 
	{
		
		this.listener.activity.drawView.moveShooterLeft();                             //Shifts shooter left
		// Re-posts itself with zero delay, so moveShooterLeft runs on every message-loop turn until the
		// listener removes it.
		this.listener.handler.postDelayed(this,  0);                              //Do it again immediately
	}                                                          
}
