package game.media304.bubblebum;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Game screen: wires the on-screen buttons to DrawView and sends pause and back to pausedActivity.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
	
	DrawView drawView;																	//A view where the game objects and activity is defined

	/**
	 * Never assigned, so it stays 0; onActivityResult compares against the same field.
	 */
	int pauseRequestCode;																//Code for pause activity
	int soundEnabled;

	Context context;																	

	ImageButton leftButton;																//Button to move shooter left
	ImageButton rightButton;															//Button to move shooter right
	Button shootButton;																	//Button to shoot
	ImageButton pauseButton;															//Button to call pause

	TextView scoreView;																	//Field showing current score

	protected AlphaAnimation blinkAnimation = new AlphaAnimation(1.0f, 0.0f);			//Animations for the buttons
	protected AlphaAnimation leftAnimation = new AlphaAnimation(1.0f, 0.0f);
	protected AlphaAnimation rightAnimation = new AlphaAnimation(1.0f, 0.0f);
	protected AlphaAnimation shootAnimation = new AlphaAnimation(1.0f, 0.0f);
	
	/**
	 * Each stays 0 until the first tap on its button, then becomes 1, so each fade-out runs only
	 * once.
	 */
	int rightStarted = 0;
	int leftStarted = 0;
	int shootStarted = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {							//Initiallization
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		context = this;

		drawView = findViewById(R.id.drawview);

		Intent i = getIntent();
		// Defaults to 1 when the launching intent has no "sound" extra; passed on unchanged to the
		// pause screen.
		soundEnabled = i.getIntExtra("sound", 1);

		leftButton = findViewById(R.id.left);
		leftButton.setSoundEffectsEnabled(false);
		leftButton.setBackgroundColor(Color.TRANSPARENT);
		leftButton.setOnClickListener(this);																		//Click listener attached for normal clicks
		// A tap moves once through onClick, while a hold repeats through the listener's handler;
		// both fire for the same button.
		leftButton.setOnTouchListener(new HoldLeftListener(this));													//Holding listener attached for continuous action
		
		// One shared animation is started on all three buttons; duration and repeat count are set
		// after the start call, with the same values each time.
		leftButton.startAnimation(blinkAnimation);																	//Start blinking bounded directly to a left button
		blinkAnimation.setDuration(1500);
		blinkAnimation.setRepeatCount(1000);

		rightButton= findViewById(R.id.right);
		rightButton.setSoundEffectsEnabled(false);
		rightButton.setBackgroundColor(Color.TRANSPARENT);
		rightButton.setOnClickListener(this);
		rightButton.setOnTouchListener(new HoldRightListener(this));
		rightButton.startAnimation(blinkAnimation);																	//Start blinking bounded directly to a right button
		blinkAnimation.setDuration(1500);
		blinkAnimation.setRepeatCount(1000);


		shootButton = findViewById(R.id.shoot);															//Initiallize shoot button
		shootButton.setSoundEffectsEnabled(false);
		shootButton.setBackgroundColor(Color.TRANSPARENT);
		shootButton.setOnClickListener(this);

		shootButton.startAnimation(blinkAnimation);																	//Start blinking bounded directly to shoot button
		blinkAnimation.setDuration(1500);
		blinkAnimation.setRepeatCount(1000);
		
		pauseButton = findViewById(R.id.pause);
		pauseButton.setOnClickListener(this);


		scoreView = findViewById(R.id.score);															//Get the label field for score

		Typeface fontTypeface =																						//Set font typeface 
				Typeface.createFromAsset(getAssets(), "fonts/score_font.otf");
		Typeface buttonTypeface = 
				Typeface.createFromAsset(getAssets(), "fonts/pop_font.ttf");
		
		scoreView.setTypeface(fontTypeface);
		shootButton.setTypeface(buttonTypeface);
		
	}

	

	@Override
	public void onClick(View v) {					//Button click handling
		
		Intent i;
		switch (v.getId()) {
		case R.id.pause:
			// Score and sound flag go to the pause screen as the "scr" and "sound" extras.
			i = new Intent(this, pausedActivity.class);								//If pause, put current score and sound mode and start paused activity
			i.putExtra("scr", drawView.score);
			i.putExtra("sound", soundEnabled);
			startActivityForResult(i, pauseRequestCode);

			break;

		case R.id.left:  														//If left button, start its one-time fading alpha animation
			if(this.leftStarted == 0)
			{
				this.leftButton.startAnimation(leftAnimation);
				this.leftAnimation.setDuration(1200);
				// setFillAfter leaves the button at alpha 0 after the 1200 ms fade.
				this.leftAnimation.setFillAfter(true);
				this.leftStarted = 1;
			}
			// The left button calls moveShooterLeft and the right calls moveShooterRight, matching the hold
			// repeaters.
			this.drawView.moveShooterLeft();
			break;
			
		case R.id.right:														//If right button, start its one-time fading alpha animation

			if(this.rightStarted == 0)
			{
				this.rightButton.startAnimation(rightAnimation);
				this.rightAnimation.setDuration(1200);
				this.rightAnimation.setFillAfter(true);
				this.rightStarted = 1;
			}
			this.drawView.moveShooterRight();											
			break;
		case R.id.shoot:
			if(this.shootStarted == 0)
			{
				this.shootButton.startAnimation(shootAnimation);					//If shoot button, start its one-time fading alpha animation
				this.shootAnimation.setDuration(1200);
				this.shootAnimation.setFillAfter(true);
				this.shootStarted = 1;
			}
			this.drawView.prepareShot();
			break;
		}
	}
	
	/**
	 * Back does not leave the game directly; it opens the same pause screen as the pause button.
	 */
	@Override																		//On back just start pause activity
	public void onBackPressed() {
		Intent i = new Intent(this, pausedActivity.class);
		i.putExtra("scr", drawView.score);
		i.putExtra("sound", soundEnabled);
		startActivityForResult(i, pauseRequestCode);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {			//If the pause activity returns OK, close the game
		// Only RESULT_OK from the pause request ends the game; any other result returns to play.
		if(requestCode == pauseRequestCode && resultCode == RESULT_OK)				
		{
			finish();
		}
	}
}
