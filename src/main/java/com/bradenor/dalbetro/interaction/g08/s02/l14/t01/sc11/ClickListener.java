/*
 * Handles touches on four option rows: zero, low, medium and high. A press highlights the row.
 * Releasing it first clears every cover through hide(), then shows that option's drawable on
 * image[0], swings the needle image[1] to an angle and shows the option's cover. The listener
 * shares the relative, image and drawable arrays with the view that creates it, and indexes them
 * together: relative[i] pairs with cover image[2 + i] and drawable[i].
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc11;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnTouchListener
{
	public ViewAnimation viewAnimation = new ViewAnimation();
	public RelativeLayout[] relative;
	/**
	 * The screen view whose disposeAll() is called before each selection is applied.
	 */
	public DisposableRelativeLayout msView; 
	public ImageView[] image;
	public TextView[] text;
	public LinearLayout table;
	public int first=1;
	public Context mContext;
	public Drawable[] drawable;
	/**
	 * The arrays are kept by reference, not copied, so this listener and the creating view act on
	 * the same views.
	 */
	public ClickListener(DisposableRelativeLayout msView, RelativeLayout relative[], ImageView image[], Drawable[] drawable,Context mContext)
	{
		this.mContext=mContext;
		this.msView = msView;
		this.relative=relative;
		this.image=image;
		this.text=text;
		this.table=table;
		this.drawable=drawable;
	}
	
	 @Override
	public boolean onTouch(View v, MotionEvent event)
	{
		    // ACTION_MOVE and any other action match no case and leave the view unchanged.
		    int action = event.getAction();
		    switch (action)
		    {
		        case MotionEvent.ACTION_DOWN:
		        	v.setBackgroundColor(Color.parseColor("#67b9e8"));
		            break;
		        // The position i of v in relative picks cover image[2 + i]; for example,
		        // R.id.medium is relative[2], so it checks image[4].
		        case MotionEvent.ACTION_CANCEL:
		        	// back to its colour before the press: highlighted only while its cover shows
		        	v.setBackgroundColor(Color.parseColor(image[2 + Arrays.asList(relative).indexOf(v)].getVisibility() == View.VISIBLE ? "#67b9e8" : "#eceff1"));
		            break;

		        case MotionEvent.ACTION_UP:
		        	
		            // hide() re-enables every row. The low, medium and high branches call
		            // relative[0].setEnabled(false) before hide(), so hide() undoes it, and only
		            // the zero branch leaves relative[0] disabled. Android skips the
		            // OnTouchListener for disabled views, so after choosing zero that row ignores
		            // touches until another choice re-enables it.
		            switch (v.getId())
		            {
		            case R.id.zero :	
		            	msView.disposeAll();
		            	ResourceUtil.playSfxSound();
		            	hide();
		            	// The zero choice shows drawable[0], returns the needle to 0 degrees and
		            	// shows cover image[2].
		            	image[0].setBackground(drawable[0]);
		            
		    			arrowComapssDirection(1);
		            	  
		                relative[0].setEnabled(false);
		                image[2].setVisibility(View.VISIBLE);
		                
		            break;	         
		            	
		            case R.id.low :	
		            	  msView.disposeAll();
		                  relative[0].setEnabled(false);
		                  ResourceUtil.playSfxSound();
		                  image[0].setBackground(drawable[1]);
		                  hide();
		  			arrowComapssDirection(2);//rotate 30
		                   
		                  image[3].setVisibility(View.VISIBLE);
		            	
		                   break;
		                   
		            case R.id.medium :
		            	
		                  msView.disposeAll();
		                  relative[0].setEnabled(false);
		                  image[0].setBackground(drawable[2]);
		                  ResourceUtil.playSfxSound();
		                  hide();
		  			arrowComapssDirection(3);//rotate 50	            	
		                  image[4].setVisibility(View.VISIBLE);
				
		                   break;
		            
		            case R.id.high :
		            	
		                  msView.disposeAll();
		                  relative[0].setEnabled(false);
		                  arrowComapssDirection(4);
		                  image[0].setBackground(drawable[3]);
		                  ResourceUtil.playSfxSound();
		                  hide();
		                  image[5].setVisibility(View.VISIBLE);
	            	
		                   break;
		                   }    
		            // highlight the touched option again after hide() reset the backgrounds
		            v.setBackgroundColor(Color.parseColor("#67b9e8"));
		            break;
		    }
		    // Returning true consumes every event, including ACTION_DOWN, so the view keeps
		    // receiving the rest of the gesture.
		    return true;
	}
	 /**
	  * Maps choices 1 to 4 to needle angles of 0, 30, 50 and 70 degrees; any other value leaves
	  * the needle alone.
	  */
	 private void arrowComapssDirection(int choice)
	 {	                
			 switch (choice)
			 {
			 
			 case 1:
			 	arrowComapssRotation(0, 0, false);
				 break;
				 
			 case 2:
				 arrowComapssRotation(0, 30, true);

			 break;
			 case 3:
				 arrowComapssRotation(0, 50, true);
			 break;
			 case 4:
		    	 arrowComapssRotation(0, 70, true);
			 break;
			 }

	 }

	 /**
	  * Rotates image[1] from x to y degrees about its centre in 200 ms, and fillAfter holds the
	  * final angle. Every call passes x = 0, so the needle jumps back to 0 degrees before swinging
	  * to the new angle. A tension of 6.0 makes it pull back first and overshoot past y before it
	  * settles.
	  */
	 private void arrowComapssRotation(int x,int y,boolean set)
	 {
		 RotateAnimation rotate= new RotateAnimation(x, y, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
	
		 rotate.setDuration(200);
		 rotate.setFillAfter(true);
		 rotate.setInterpolator(new AnticipateOvershootInterpolator(6.0f));
		 image[1].startAnimation(rotate);
	 }
	 
	 /**
	  * Resets every option: all four covers hidden, all rows enabled, and every row given the
	  * #eceff1 background.
	  */
	 public void hide()
	 {  
		 image[3].setVisibility(View.INVISIBLE);
		 image[4].setVisibility(View.INVISIBLE);
		 image[5].setVisibility(View.INVISIBLE);
		 image[2].setVisibility(View.INVISIBLE);
         relative[0].setEnabled(true);
         relative[1].setEnabled(true);
         relative[2].setEnabled(true);
         relative[3].setEnabled(true);
         
         relative[0].setBackgroundColor(Color.parseColor("#eceff1"));
         relative[1].setBackgroundColor(Color.parseColor("#eceff1"));
         relative[2].setBackgroundColor(Color.parseColor("#eceff1"));
         relative[3].setBackgroundColor(Color.parseColor("#eceff1"));
	 }
	
}
