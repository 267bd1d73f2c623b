package game.media304.bubblebum;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public class Shooter
{

	int width;							//Game area width
	int left;
	int top;
	int hit;							//1 if the last hit test found a hit
	
	int baseY;							//Y coordinate of the shooter's base, defined by game area size
	
	float x;							//shooter origin X coordinate
	float y;							//shooter origin Y coordinate
	
	float speed;						//shooter's moving speed

	float scanX;                          //Scan point for hit detection
	float scanY;                          //
	
	private Context context;
	private Paint paint;

	public Shooter(int color, final Context context)
	{
		this.x = -1;
		this.y = -1;

		this.context = context;
		paint = new Paint();
		paint.setColor(color);
	}
	
	public void moveLeft()
	{
		// The edge check uses a width/30 margin but moves by speed (width/80); width 800 gives
		// margin 26 and step 10.
		if((this.x - this.width / 30) >= 0)
			this.x -= this.speed;
	}
	
	public void moveRight()
	{
		if((this.x + this.width / 30) <= this.width)
			this.x += this.speed;
	}
	
	public void setBounds(int px, int py, int wx, int wy)
	{
		
		this.left  = px;
		this.top   = py;
		this.width = wx;
		this.baseY = wy;
		this.speed = this.width / 80;
		
		// x and y of -1 mean unplaced; the first setBounds centres the shooter at baseY, and later
		// calls keep its position.
		if(this.x < 0 && this.y < 0)
		{
			this.x = this.width / 2;
			this.y = this.baseY;
		}
	}

	public void draw(Canvas canvas)
	{
		Path tri = new Path();
		// The triangle's half-width and height are both width/40.
		tri.moveTo(this.x - this.width / 40, this.baseY);
		tri.lineTo(this.x, this.baseY - this.width / 40);
		tri.lineTo(this.x + this.width / 40,  this.baseY);
		canvas.drawPath(tri, this.paint);
	}
	
	/**
	 * Samples each side in one-pixel steps over width/50 points; width 800 gives 16 points per
	 * side, from x - 16 up to the apex and back down.
	 */
	public boolean hitTest(float dx, float dy, float rad)          //Scans both slanted edges of the shooter and checks whether any point lies inside the circle at (dx, dy) with radius rad
	{                                                              //If so return true
		this.hit = 0;
		this.scanX = this.x - this.width / 50;
		this.scanY = this.baseY;
		
		while(this.scanY > this.baseY - this.width / 50)
		{
			// Scanning continues after a hit, and hit stays set in the field after the method
			// returns.
			if((dx - this.scanX) * (dx - this.scanX) +
					( dy - this.scanY) * (dy - this.scanY) <= rad * rad)
			{
					this.hit = 1;
			}
			
			this.scanX += 1;
			this.scanY -= 1;
		}

		this.scanX = this.x;
		this.scanY = this.baseY - this.width / 50;
		
		while(this.scanY < this.baseY)
		{
			if((dx - this.scanX) * (dx - this.scanX) +
					( dy - this.scanY) * (dy - this.scanY) <= rad * rad)
			{
					this.hit = 1;
			}
			
			this.scanX += 1;
			this.scanY += 1;
		}

		if(this.hit == 1)
			return true;
		else
			return false;
		
	}

}
