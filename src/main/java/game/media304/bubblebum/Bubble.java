package game.media304.bubblebum;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A bubble that moves horizontally in state 0 and falls and bounces under gravity scaled by its
 * radius.
 */
public class Bubble
{
	int color;
	public Paint paint;
	float areaTop;
	float areaLeft;                                //Left border of the game area
	float areaRight;                               //Right border of the game area
	float areaBottom;                              //Bottom border of the game area
	float step;
	
	float velocityY;							   //Falling velocity
	float gravity;                                 //Gravity added to the falling velocity, scaled by the radius
	float y;
	float x;
	float radius;
	
	float previousX;
	
	float maxSpeed;                                //Upward speed given to a bubble when it hits the bottom side of game area                                                   
	
	int state;                                     //Horizontal movement only happens in state 0
	
	private Context context;

	public Bubble(final int color, final Context context)
	{
		this.state = 0;
		this.velocityY = 0.0f;
		this.previousX = 1.0f;                                    //start point is leftmost
		// x and y of -1 mean unplaced; the first setBounds moves the bubble just past the
		// left edge at the bottom.
		this.x = -1.0f;
		this.y = -1;
		this.maxSpeed = 5.0f;

		this.color = color;
		this.paint = new Paint();
		this.paint.setColor(color);
		
		this.context = context;

	}

	public void stepSideways() 
	{
		if(state == 0)                                                                                          //Horizontal movement only in state 0
		{
			// previousX < x means moving right, and each frame advances x by step.
			if(this.x + this.radius <= this.areaRight && this.previousX < this.x)                              //Moving right and still inside the right border: step further right
			{
				this.previousX = this.x;
				this.x += step;
			}
			else
			{
				if(this.x - this.radius >= 0 && this.previousX > x)                              //Moving left and still inside the left border: step further left
				{
					this.previousX = this.x;
					this.x -= step;
				}
				else
				{
					//Border reached: reverse the direction
					if(this.previousX < this.x)
						this.previousX = this.x + 1.0f;
					else
						if(this.previousX > this.x)
							this.previousX = this.x - 1.0f;
				}
			}
		}
	}
   
	public void launch(float x, float y, int bubble, int state, float gravity, float maxSpeed)
	{
		// Even indexes start previousX at 1 and odd ones at areaRight - 1, which sets the first
		// direction relative to x.
		if(bubble % 2 == 0)
			this.previousX = 1;
		else
			this.previousX = this.areaRight - 1;
		this.state = state;
		this.x = x;
		this.y = y;
		this.gravity = gravity;
		this.maxSpeed = maxSpeed;
		// For example, areaRight 700 gives a step of 2 per frame.
		this.step = areaRight / 350;
		
		// The upward kick is inversely proportional to radius: gravity 3 and radius 30 give
		// velocityY -2.
		this.velocityY = - 20 * this.gravity  / this.radius;
		
	}

	public void setBounds(int px, int py, int wx, int wy, float radius)
	{
	
		this.areaLeft = px;
		this.areaTop  = py;
		this.areaRight = wx;
		this.areaBottom = wy;
		this.radius = radius;
		
		// Runs only when the bubble is unplaced, so later resizes keep its position.
		if(this.x < 0 && this.y < 0)
		{
			this.x = - this.radius;
			this.y = this.areaBottom;
		}
	}
	
	public void draw(Canvas canvas)
	{
		
		canvas.drawText("", 100, 100, paint);
		canvas.drawCircle(x, y, radius, paint);
	}
	
	public boolean hits(float shootX, float shootY)																							//Tests whether a shot at (shootX, shootY) hits the bubble while it is above the bottom strip
	{
		// Both tests ignore bubbles whose bottom is within the lowest 1/40 of the area; areaBottom
		// 800 gives a cutoff of 780.
		return (  (((shootX - this.x) * (shootX - this.x) + (shootY - this.y) * (shootY - this.y)) <= radius * radius && this.y + radius < this.areaBottom - this.areaBottom / 40   //shot point lies inside the bubble
				|| shootY < this.y + radius && (Math.abs(shootX - this.x) < radius && this.y + radius < this.areaBottom - this.areaBottom / 40)));                        //shot line reaches the bubble from below within its width
	}

	public void fall()
	{
		
		// Falling speeds up by gravity/radius per frame; at the floor velocity is reset to
		// -maxSpeed, so every bounce is the same height.
		if( this.y + this.radius < this.areaBottom)																		//If bubble is not reached bottom shall continue falling with gravity acceleration
		{
			this.y += this.velocityY;
			this.velocityY += this.gravity / this.radius;
		}
		else                                                                                                            //If bubble is reached bottom it shall start bouncing with max speed as define
		{
			if( this.y + this.radius >= this.areaBottom)
			{
				this.velocityY = - this.maxSpeed;
				this.y += this.velocityY;
			}
		}
	}
}
