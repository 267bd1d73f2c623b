package game.media304.bubblebum;

import android.content.Intent;

class SplashLauncher implements Runnable
{

	final splashActivity activity;
    
	//Starts the launcher activity and closes the splash activity
	SplashLauncher(final splashActivity activity)
    {
    	
    	this.activity = activity;
    
    }
    
    /**
     * Finishes the splash after starting launcherActivity, so back does not return to it.
     */
    public void run() 
    {
    	Intent i = new Intent(activity, launcherActivity.class);
    	activity.startActivity(i);
    	activity.finish();
    	
    }         
}
