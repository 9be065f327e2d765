package com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.core.ResourceUtil;

/**
 * This type of OnTouchListener used to Touch all type of view eg: on Button, ImageView, TextView
 */
public class MyTouchListenerClass implements View.OnTouchListener
{
	/** The context. */
	public  Context ctx;
	 /** The effect type*/
	 public int effectType;
	 /** The effect value*/
	 public int effectValue;
	 /** The select res id*/
	 public int selectResId;
	 /** The default res id*/
	 public int defaultResId;
	 /** The select view image path*/
	 public String effectVw;
	 /** The default view image path*/
	 public String defaultVw;
	 /** specify that view can animate or not*/
	 public boolean animateVw;
	 /** view i.e used to Animate or scale or Fade*/
	 public View animVw;
	 /** The pivotX*/
	 public int pivotX;
	 /** The pivotY*/
	 public int pivotY;
	 // created object of MathsResourceUtil to call it's method
	 public MathsResourceUtil mathUtilObj = MathsResourceUtil.getInstance();
	 /** The default drawable.*/
	 public Drawable defaultDrawable;
	 
	    
	 /**
 	  * Constructor for MyTouchListener with animation - set Value(float) by it's parameter
 	  *
 	  * @param effectType the effect type
 	  * @param effectValue the effect Value
 	  * @param animVw the animation view
 	  * @param pivotX the pivotX
 	  * @param pivotY the pivotY
 	  */
 	 public MyTouchListenerClass(int effectType, int effectValue, View animVw, int pivotX, int pivotY) 
 	 {
 		// Always animates on touch-down, so animVw must not be null.
 		this.effectType 	= effectType;
		this.effectValue 	= effectValue;
		this.animVw 		= animVw;
		this.pivotX 		= pivotX;
		this.pivotY 		= pivotY;
		this.animateVw 		= true;
 	 }
	 
	 /**
 	  * Constructor for MyTouchListner with animation- set Colour value(int) by it's param
 	  *
 	  * @param effectType the effect type
 	  * @param selectResId the select res id
 	  * @param defaultResId the default res id
 	  * @param animVw the animation view
 	  * @param dpX the dpX
 	  * @param dpY the dpY
 	  */
 	 public MyTouchListenerClass(int effectType, int selectResId, int defaultResId, View animVw, int dpX, int dpY) 
 	 {
 		this.effectType 	= effectType;
		this.selectResId	= selectResId;
		this.defaultResId	= defaultResId;
		this.animVw 		= animVw;
		this.pivotX 		= ResourceUtil.getDpAsPixelX(dpX);
		this.pivotY 		= ResourceUtil.getDpAsPixelX(dpY);
		// Passing -1 for both dp values turns the animation off; any other value turns it on.
		this.animateVw 		= (dpX!=-1|| dpY!=-1);
 	 }
	 
 	 /**
 	  * Constructor for MyTouchListner - set image on ImageView
 	  *
 	  * @param ctx the ctx
 	  * @param effectType the effect type
 	  * @param selectVw the select vw
 	  * @param defaultVw the default vw
 	  */
 	 public MyTouchListenerClass(Context ctx, int effectType, String selectVw, String defaultVw) 
 	 {
 		this.effectType 	= effectType;
		this.effectVw	 	= selectVw;
		this.defaultVw	 	= defaultVw;
		this.ctx 			= ctx;
		this.animateVw 		= false;
 	 }
 	 
 	/**
 	  * Constructor for MyTouchListner - set image on ImageView
 	  *
 	  * @param ctx the ctx
 	  * @param effectType the effect type
 	  * @param selectVw the select vw
 	  */
 	 public MyTouchListenerClass(Context ctx, int effectType, String selectVw) 
 	 {
 		this.effectType 	= effectType;
		this.effectVw	 	= selectVw;
		this.ctx 			= ctx;
		this.animateVw 		= false;
 	 }
	
	/**
	 * Constructor for MyTouchListner 
	 *
	 * @param effectType the effect type
	 * @param animVw the animation view
	 */
	public MyTouchListenerClass(int effectType, View animVw) 
	{
		this.effectType 	= effectType;
		this.animVw 		= animVw;
		this.animateVw 		= false;
	}
	
	/**
	 * Constructor for MyTouchListner - set Colour value(int) by it's param
	 *
	 * @param effectType the effect type
	 * @param selectResId the select res id
	 * @param defaultResId the default res id
	 */
	public MyTouchListenerClass(int effectType, int selectResId, int defaultResId) 
	{
		this.effectType 	= effectType;
		this.selectResId	= selectResId;
		this.defaultResId	= defaultResId;
		this.animateVw 		= false;
	}
	
	/**
	 * Constructor for MyTouchListener -set Value(float) by it's parameter
	 *
	 * @param effectType the effect type
	 * @param effectValue the effect Value
	 */
	public MyTouchListenerClass(int effectType, int effectValue) 
	{
		this.effectType 	= effectType;
		this.effectValue 	= effectValue;
		this.animateVw 		= false;
	}

	/**
	 * Only touch-down, touch-up and cancel are handled. Each effectType changes the view on down and
	 * reverts it on up or cancel.
	 */
	@Override
	public boolean onTouch(View vw, MotionEvent event) 
	{
		switch (event.getAction()) 
		{
		    case MotionEvent.ACTION_DOWN:
		    {
		    	// animateVw can only be true in constructors that take animVw. A hidden animVw is
		    	// not animated.
		    	if(animateVw == true && animVw.getVisibility()==View.VISIBLE)
		    	{
		    		// To Animate onTouch
		    		AnimResourceUtil.scaleFadeView(animVw, pivotX, pivotY, 1, 0, 200);
		    	}
		    	
		    	// Types 1 and 8 cast vw to ImageView, type 5 needs animVw and type 7 needs ctx.
		    	// Types 2 and 4 read effectValue as a colour, and type 3 reads selectResId as a
		    	// colour.
		    	if(effectType == 0)
		    	{
		    		// shift the view vertically
		    		float oldY = vw.getY(); 
		    		// effectValue is a pixel offset that touch-up subtracts again. With
		    		// effectValue 5, y goes from 100 to 105 and back to 100.
		    		vw.setY(oldY + effectValue);
		    	}
		    	else if(effectType == 1)
		    	{
		    		// for imageView
		    		((ImageView)vw).setImageResource(selectResId);
		    	}
		    	else if(effectType == 2)
		    	{
		    		(vw).setBackgroundColor(effectValue); 
		    	}
		    	else if(effectType == 3)
		    	{
		    		(vw).setBackgroundColor(selectResId); 
		    	}
		    	else if(effectType == 4)
		    	{
		    		mathUtilObj.fillRoundRectBgColor(vw, effectValue, 4); 
		    	}
		    	else if(effectType == 5)
		    	{
		    		animVw.setVisibility(View.VISIBLE);
		    	}
		    	else if(effectType == 6)
		    	{
		    		mathUtilObj.fillRoundRectBgColor(vw, selectResId, 4); 
		    	}
		    	else if(effectType == 7)
		    	{
		    		// keep the current background to restore it on release
		    		defaultDrawable = vw.getBackground();
		    		// The bitmap is loaded from effectVw on every touch-down.
		    		vw.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap(effectVw)));
		    	}
		    	else if(effectType == 8)
		    	{
		    		((ImageView)vw).setImageBitmap(ResourceUtil.getPngBitmap(effectVw));
		    	}
			    	
		    	break;
		    }
		    case MotionEvent.ACTION_CANCEL:
		    case MotionEvent.ACTION_UP:
		    {
		      	if(effectType == 0)
		    	{
		    		// shift the view back
		    		float oldY = vw.getY();
		    		vw.setY(oldY - effectValue); 
		    	}
		    	else if(effectType == 1)
		    	{
		    		// for imageView
		    		((ImageView)vw).setImageResource(defaultResId);
		    	}
		    	else if(effectType == 2)
		    	{
		    		(vw).setBackgroundColor(Color.TRANSPARENT); 
		    	}
		    	else if(effectType == 3)
		    	{
		    		(vw).setBackgroundColor(defaultResId); 
		    	}
		    	else if(effectType == 4)
		    	{
		    		(vw).setBackgroundResource(0); 
		    	}
		    	else if(effectType == 5)
		    	{
		    		animVw.setVisibility(View.INVISIBLE);
		    	}
		    	else if(effectType == 6)
		    	{
		    		mathUtilObj.fillRoundRectBgColor(vw, defaultResId, 4); 
		    	}
		    	else if(effectType == 7)
		    	{
		    		// Restores the background saved on touch-down. It is null if the view had no
		    		// background then.
		    		vw.setBackground(defaultDrawable);
		    	}
		    	else if(effectType == 8)
		    	{
		    		((ImageView)vw).setImageBitmap(ResourceUtil.getPngBitmap(defaultVw));
		    	}
		    
		      break;
		    }
		}
		// Returning false leaves the event to the view itself. Touch-up only arrives here if the
		// view takes the gesture, for example because it is clickable.
		return false;
	}
}
