package com.bradenor.dalbetro.interaction.g08.s02.l01.t02.sc08;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * Lets the tween engine animate a Box2D body's position and angle through setTransform.
 */
public class BodyAccessor implements TweenAccessor<Body>
{

// Enumeration defining which members of the class
// will be available for animation
public final static int Y = 0;
public final static int X = 1;
public final static int XY = 2;
public final static int RGB = 3;
public final static int ALPHA = 4;
public final static int Angle = 5;

// This method gets the members values that are tweened
@Override
public int getValues(Body target, int tweenType, float[] returnValues)
{
// Getting the values and placing them in the array
switch (tweenType)
{
case Y:
returnValues[0] = target.getPosition().y;
return 1;
case X:
returnValues[0] = target.getPosition().x;
return 1;
case XY:
returnValues[0] = target.getPosition().x;
returnValues[1] = target.getPosition().y;
return 2;
case Angle:
returnValues[0] = target.getAngle();
return 1;	
// RGB, ALPHA and any other type write nothing, and -1 signals that no values were read.
default: 
return -1;
}
}

// This method sets the members values that are tweened
@Override
public void setValues(Body target, int tweenType, float[] newValues)
{
// Setting the values
switch (tweenType)
{
// Each case replaces only the tweened component and passes the body's current values for the rest.
// Unhandled types leave the body unchanged.
case Y:
target.setTransform(target.getPosition().x,newValues[0],target.getAngle()) ;
break;
case X:
target.setTransform(newValues[0],target.getPosition().y,target.getAngle()) ;
break;
case XY:
target.setTransform(newValues[0],newValues[1],target.getAngle()) ;
break;
case Angle:
target.setTransform(target.getPosition().x,target.getPosition().y,newValues[0]) ;
break;
default: break;
}
}

}
