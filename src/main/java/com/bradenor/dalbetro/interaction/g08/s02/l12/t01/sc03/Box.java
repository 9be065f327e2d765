/*
 * Moves a box by device tilt, with speed and dead zone set by FrictionGame.level, and keeps it
 * inside fixed limits. x stops being clamped only inside the entry gap near the left edge or the
 * exit gap near the right edge, where y lies within 20 units of limitY or exitY.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc03;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.Random;

public class Box extends DynamicGameObject{


	public static final float BOX_WIDTH = 90;
	public static final float BOX_HEIGHT = 80;
	public float BOX_VELOCITY_X = 2;
	public float BOX_VELOCITY_Y = 3;
	public float limitY;
	public float exitY;
	public static final int DROP_SCORE = 10;
	public Random rand = new Random();
	public static Boolean isOutsideRange = false;

	public Box(float startX, float startY, float limitY)
	{
		super(startX, startY, BOX_WIDTH, BOX_HEIGHT);
		velocity.x = BOX_VELOCITY_X;
		velocity.y = BOX_VELOCITY_Y;
		// Here limitY is the field, set 10 units above startY. On the next line the parameter
		// limitY shadows the field, so exitY gets the argument, not startY - 10.
		this.limitY = startY - 10.0f;
		this.exitY = limitY;
	}

	public void resetBox(float lowerY, float exitY)
	{
		this.limitY = lowerY;
		this.exitY = exitY;
	}

	public void update(float deltaTime, float accelX, float accelY)
	{
		if (Gdx.app.getType().equals(Application.ApplicationType.Android)) {
			// On Android the passed values are ignored and the sensor axes are swapped: accelX
			// takes the accelerometer's Y reading.
			accelX = Gdx.input.getAccelerometerY();
			accelY = Gdx.input.getAccelerometerX();

			Gdx.app.log("arv", "X acc "+accelX+" Y acc :"+accelY);
		}
		
		//Setting the speed and the sensitivity level of the device according to the level of difficulty

		switch(FrictionGame.level){

		case EASY :
			BOX_VELOCITY_X = 1.0f;
			BOX_VELOCITY_Y = 1.0f;
			if(-3.0f<accelX && accelX<3.0f){
					accelX = 0.0f;
				}
			if(-3.0f<accelY && accelY<3.0f){
					accelY = 0.0f;
				}
			break;


		case MEDIUM :
			BOX_VELOCITY_X = 2.0f;
			BOX_VELOCITY_Y = 2.0f;
			if(-1.5f<accelX && accelX<1.5f){
				accelX = 0.0f;
			}
			if(-1.5f<accelY && accelY<1.5f){
				accelY = 0.0f;
			}
			break;

		case HARD :
			BOX_VELOCITY_X = 3.0f;
			BOX_VELOCITY_Y = 3.0f;
			if(-1.0f<accelX && accelX<1.0f){
				accelX = 0.0f;
			}
			if(-1.0f<accelY && accelY<1.0f){
				accelY = 0.0f;
			}
			break;

		case VERYHARD :
			BOX_VELOCITY_X = 5.0f;
			BOX_VELOCITY_Y = 5.0f;
			if(-0.7f<accelX && accelX<0.7f){
				accelX = 0.0f;
			}
			if(-0.7f<accelY && accelY<0.7f){
				accelY = 0.0f;
			}
			break;
		}
		
		//Updating the X and Y velocities and the position of the square_box

		velocity.x = accelX * BOX_VELOCITY_X/3;
		// For example, at HARD a reading of 4.5 gives 4.5 * 3 / 3 = 4.5 units per second. At EASY,
		// any reading inside (-3, 3) is first zeroed.
		velocity.y = accelY * BOX_VELOCITY_Y/3;
		// y is subtracted, so a positive accelY moves the box downward.
		position.add(velocity.x * deltaTime, -velocity.y * deltaTime);

		//Boundary Condition for X axis
		if((position.x>=(0.0f - 40.0f) && position.x<=120-40.0f) && (position.y >= limitY && position.y <= limitY + 20.0f) ||
				(position.x>=840 - 40.0f) && (position.y >= exitY && position.y <= exitY + 20.0f)){
		}
		else{if(position.x < 20.0f)
			position.x = 20.0f;
		else if(position.x > 850.0f)
			position.x = 850.0f;
		}

		//Boundary Condition for Y axis
		if(position.y < 0 + 20.0f)
			position.y = 0 + 20.0f; 
		else if(position.y > 460.0f - 20.0f){
			// y is always held between 20 and 440, even inside the gaps.
			position.y = 460 - 20.0f;
		}
		
		//Updating positions of the bounds of the square_box
		bounds.y = position.y;
		// Keeps the bounds in step with position.
		bounds.x = position.x;
	}
}
