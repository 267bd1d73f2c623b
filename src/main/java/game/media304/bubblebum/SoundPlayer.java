package game.media304.bubblebum;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Each sound has its own MediaPlayer, so different sounds can overlap.
 */
public class SoundPlayer
{
	MediaPlayer hitSound;
	MediaPlayer breakSound;
	MediaPlayer shootSound;
	
	//Set media players for each sound associated with a transition
	public SoundPlayer(final Context context)
	{
		// context must be set first, because the create calls below read the field.
		this.context = context;
		shootSound = MediaPlayer.create(this.context, R.raw.shoot);
		hitSound = MediaPlayer.create(this.context, R.raw.hit);
		breakSound = MediaPlayer.create(this.context, R.raw.brk);
	}
	
	//Plays sound for "shoot" transition
	public void playShoot() 
	{
		shootSound.start();
	}
	
	//Plays sound for "bubble is hit" transition
	public void playHit() 
	{
		hitSound.start();
	}
	
	//Plays sound for "bubble is broken" transition
	public void playBreak() 
	{
		breakSound.start();
	}
	
	Context context;
}
