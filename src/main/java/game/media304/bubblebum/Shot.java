package game.media304.bubblebum;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Shot
{
	float tipX;                   //X coordinate of top of shot
	float tipY;                   //Y coordinate of top of shot
	
	int originX;                  //X coordinate of origin of shot
	int originY;                  //Y coordinate of origin of shot
	
	int screenWidth;
	int screenHeight;
	
	float speed; 				  //Speed of shot
	
	int shotsFired;               //Number of shots fired
	float visible;                //Flag to present in on-screen y/n
	
	float unitWidth;
	
	private Paint paint;          //Paint for shot
	
	private Context context;	
	
	public Shot(final int color, final Context context)
	{
		this.shotsFired = 0;
		this.visible = 0.0f;
		
		this.paint = new Paint();
		
		this.paint.setColor(color);
		
		this.context = context;
	}
	
	public void update()
	{
		// Exact float equality: the flag turns on only while tipY is at the reset position, e.g.
		// screenHeight 1000 gives 980.
		if(this.tipY == this.screenHeight - this.screenHeight / 50)                //When the shot tip is at its start position set its "visible" flag to true so it is drawn
			this.visible = 1;
		
		
		this.shotsFired++;
	}
	
	public void setTip(float x, float y)            //Set shot tip coordinates
	{
		this.tipX = x;
		this.tipY = y;
	}
	
	public void setBounds(int ox, int oy, int wx, int wy)           //Define bounds for shot object
	{
		this.originX = ox;
		this.originY = oy;
		
		this.screenWidth = wx;
		this.screenHeight = wy;
		
		// Integer division happens before the float store: screenHeight 1000 gives speed 16, not
		// 16.67.
		this.unitWidth = this.screenWidth / 100;
		
		this.speed = this.screenHeight / 60;
	
	}
	
	public void draw(Canvas canvas)                //Draw a shot as vertical rectangle
	{
		// The rectangle runs from the tip to the screen bottom and is 2 * screenWidth/300 wide.
		canvas.drawRect(this.tipX - this.screenWidth / 300, this.tipY  , this.tipX + this.screenWidth / 300, this.screenHeight, paint);
	}
	
	public void moveUp()                          //Move shot upward
	{
		this.tipY -= this.speed;
		// Once the tip passes the top, the shot stays hidden until reset().
		if(this.tipY <= 0)
			this.visible = 0;
	}
	
	public void reset()
	{
		this.tipY = this.screenHeight - this.screenHeight / 50;
		this.visible = 0;
	}
}
