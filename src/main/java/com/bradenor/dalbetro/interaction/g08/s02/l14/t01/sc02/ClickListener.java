/*
 * Drives a panel with three choices. A click disables text[20] to text[22], plays a click sound
 * and queues that choice's narration 800 ms later. It then hides the chosen item's label and image
 * and fills the shared panel with that choice's views and timed animations. A touch on image[14]
 * closes the panel, restores all three choices and re-enables those texts. Every view arrives in
 * arrays from the caller, so the index positions are the contract with whoever builds them.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc02;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener
{
	public DisposableRelativeLayout msView;
	public ImageView[] arrow,image;
	public TextView[] text;
	public RelativeLayout[] relative;
	public ViewAnimation viewAnimation = new ViewAnimation();
	public Context mContext;
	public Drawable drawable;
	/**
	 * Stores the arrays without copying. The indexes used here need text to hold at least 23
	 * entries, image 21, arrow 12 and relative 6.
	 */
	public ClickListener(DisposableRelativeLayout msView, RelativeLayout[] relative, TextView[] text, ImageView[] image,ImageView[] arrow,Drawable drawable, Context context) {
		mContext=context;
		this.msView=msView;
		this.relative=relative;
		this.image=image;
		this.text=text;
		this.arrow=arrow;
		this.drawable = drawable;
		
	// Returning true consumes the touch, which is what lets the ACTION_UP after an ACTION_DOWN
	// reach this handler.
	image[14].setOnTouchListener(new View.OnTouchListener() 
		{

		@Override
		public boolean onTouch(View view, MotionEvent event)
		{
			 switch (event.getAction()) 
			    { 
				case MotionEvent.ACTION_DOWN:
					// On press, disposeAll runs and the media player is released; image[15] then
					// stays shown until the finger lifts.
					msView.disposeAll();
					ResourceUtil.releaseMediaPlayer();
					image[15].setVisibility(View.VISIBLE);
					break; 
				case MotionEvent.ACTION_UP: 
					msView.disposeAll();
					ResourceUtil.playSfxSound();
					// Mode 2 makes choice views 0 to 2 visible again, undoing the hide done on
					// click; the 0 is ignored in that mode.
					hideshaddowLight(2,0);
					relative[3].setVisibility(View.INVISIBLE);
					image[15].setVisibility(View.INVISIBLE);
					// Re-enables the three texts that onClick disables before its id check.
					text[20].setEnabled(true);
					text[21].setEnabled(true);
					text[22].setEnabled(true);
					break; 
			    }
				
			return true;
		}
		});
	}
	@Override
	public void onClick(View v) 
	{
		text[20].setEnabled(false);
		text[21].setEnabled(false);
		text[22].setEnabled(false);
		int id = v.getId();
		if (id == R.id.bulbLay)
		  {
			  	ResourceUtil.playSfxSound();
			  	// Narration is posted through msView 800 ms behind the click sound instead of
			  	// starting at once; each branch does the same with its own clip.
			  	msView.postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
					ResourceUtil.playAudio("cbse_g08_s02_l14_t01_f02a");	
					}
				}, 800);
				// Each branch ends with its own choice hidden: index 0 for the bulb, 1 for the
				// LED, 2 for the compass.
				bulbDescription();
				hideshaddowLight(1,0);
		  }
		else if (id == R.id.LEDLay)
		  {
		  		ResourceUtil.playSfxSound();
		  		msView.postThreadDelayed(new Runnable() {

					@Override
					public void run() {
					ResourceUtil.playAudio("cbse_g08_s02_l14_t01_f02b");		
					}
				}, 800);
				hideshaddowLight(1,1);
				ledDescription();
		  }
		else if (id == R.id.compassLay)
		  {
		  		ResourceUtil.playSfxSound();
		  		msView.postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
					ResourceUtil.playAudio("cbse_g08_s02_l14_t01_f02c");	
							
					}
				}, 800);
			  	compassDescription();
				hideshaddowLight(1,2);
		  }
	}

	/**
	 * Mode 1 hides the text and image at selectelement, mode 2 shows indexes 0 to 2, and other
	 * values do nothing. Example: (1, 1) from the LED branch hides text[1] and image[1].
	 */
	private void hideshaddowLight(int opacity, int selectelement) 
	   {
		if(opacity==1)
		{
			text[selectelement].setVisibility(View.INVISIBLE);
			image[selectelement].setVisibility(View.INVISIBLE);
		}
		else if(opacity == 2){
			for(int i=0; i<3; i++){
				text[i].setVisibility(View.VISIBLE);
				image[i].setVisibility(View.VISIBLE);
			}
		}
	   }
	
	private void bulbDescription() 
		 {
			// Runs first so animations left from a previously shown choice are cancelled before
			// this choice's views are set.
			clearAnimation();
		 image[4].setVisibility(View.INVISIBLE);
		 image[5].setVisibility(View.INVISIBLE);
		 text[15].setVisibility(View.INVISIBLE);
		 text[16].setVisibility(View.INVISIBLE);
		 text[13].setVisibility(View.INVISIBLE);
		 text[14].setVisibility(View.INVISIBLE);
		 text[18].setVisibility(View.INVISIBLE);
		 text[19].setVisibility(View.INVISIBLE);
		 
		 // All three choices show relative[3], and the close touch hides it. relative[4] is shown
		 // only for the bulb, relative[5] only for the LED and the compass.
		 relative[3].setVisibility(View.VISIBLE);
		 relative[4].setVisibility(View.VISIBLE);
		 
		 relative[5].setVisibility(View.INVISIBLE);
		 
		 image[3].setVisibility(View.VISIBLE);
		 
		 text[9].setVisibility(View.VISIBLE);
		 text[10].setVisibility(View.VISIBLE);
		 
		 text[8].setVisibility(View.VISIBLE);
		 text[7].setVisibility(View.VISIBLE);
		 image[6].setVisibility(View.VISIBLE);
		 image[8].setVisibility(View.VISIBLE);
		 viewAnimation.alphaanimation(image[16], 500, 0.0f, 1.0f, 1, 9000);
		 // Arrows 0 to 3 are staggered by their last argument (6600 to 7400), ahead of image[16]
		 // at 9000 and image[17] at 11000.
		 viewAnimation.alphaanimation(arrow[0], 500, 0.0f, 1.0f, 1, 6600);
		 viewAnimation.alphaanimation(arrow[1], 500, 0.0f, 1.0f, 1, 6800);
		 viewAnimation.alphaanimation(arrow[2], 500, 0.0f, 1.0f, 1, 7200);
		 viewAnimation.alphaanimation(arrow[3], 500, 0.0f, 1.0f, 1, 7400);
		 viewAnimation.alphaanimation(image[17], 500, 0.0f, 1.0f, 1, 11000);
		 
		 // Swaps image[16]'s background for the constructor's drawable 10000 ms after the click,
		 // later than the 9000 given for image[16] above.
		 msView.postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
			image[16].setBackground(drawable);	
			}
		}, 10000);
		 viewAnimation.alphaTrans(text[11], 0, 1, 0, 0, 60, 0, 500, 11000, 500, 11000);
		 
		 viewAnimation.scaleObject(image[19], 0, 1, 0, 0, 0, 1, 200, 12000);
		 viewAnimation.alphaanimation(image[7], 100, 0.0f, 1.0f, 1, 13200);
		 viewAnimation.alphaanimation(image[9], 100, 0.0f, 1.0f, 1, 13200);
		 viewAnimation.alphaanimation(arrow[4], 500, 0.0f, 1.0f, 1, 14200);
		 viewAnimation.alphaanimation(arrow[5], 500, 0.0f, 1.0f, 1, 14600);
		 viewAnimation.alphaanimation(arrow[6], 500, 0.0f, 1.0f, 1, 14800);
		 viewAnimation.alphaanimation(arrow[7], 500, 0.0f, 1.0f, 1, 15000);
		 viewAnimation.alphaTrans(text[12], 0, 1, 0, 0, 60, 0, 500, 18200, 500, 18200);
		 // text[6] holds the title shared by all three choices, so each branch overwrites it.
		 text[6].setText("Filament Bulb");
		 }
	
	 private void ledDescription() 
	 {
		 clearAnimation();
		 image[3].setVisibility(View.INVISIBLE);
		 image[5].setVisibility(View.INVISIBLE);
		 
		 image[12].setVisibility(View.INVISIBLE);
		 image[13].setVisibility(View.INVISIBLE);
		 
		 text[7].setVisibility(View.INVISIBLE);
		 text[8].setVisibility(View.INVISIBLE);
		 text[9].setVisibility(View.INVISIBLE);
		 text[10].setVisibility(View.INVISIBLE);
		 
		 text[18].setVisibility(View.INVISIBLE);
		 text[19].setVisibility(View.INVISIBLE);
		 
		 text[16].setVisibility(View.VISIBLE);
		 text[15].setVisibility(View.VISIBLE);
		 text[13].setVisibility(View.VISIBLE);
		 text[14].setVisibility(View.VISIBLE);
		 
		 relative[3].setVisibility(View.VISIBLE);
		 relative[4].setVisibility(View.INVISIBLE);
		 
		 relative[5].setVisibility(View.VISIBLE);
		 
		 image[4].setVisibility(View.VISIBLE);
		 
		 text[6].setText("LED");
		 
		 image[12].setVisibility(View.INVISIBLE);
		 image[13].setVisibility(View.INVISIBLE);
		 
		 // text[17] is shared with the compass choice, which sets a different string. Both then
		 // slide it in with a late final argument: 13500 here, 19500 there.
		 text[17].setText(R.string.ledTextChemical);
		 // image[10] and image[11] get a 10 ms fade with 0 as the last argument. The compass does
		 // the same with image[10] and image[12], using 300.
		 viewAnimation.alphaanimation(image[10], 10, 0.0f, 1.0f, 1, 0);
		 viewAnimation.alphaanimation(image[11], 10, 0.0f, 1.0f, 1, 0);
		 viewAnimation.alphaanimation(arrow[8], 500, 0.0f, 1.0f, 1, 5400);
		 viewAnimation.alphaanimation(arrow[9], 500, 0.0f, 1.0f, 1, 5600);
		 viewAnimation.alphaanimation(arrow[10], 500, 0.0f, 1.0f, 1, 5800);
		 viewAnimation.alphaanimation(arrow[11], 500, 0.0f, 1.0f, 1, 6000);
		 viewAnimation.alphaanimation(image[20], 500, 0.0f, 1.0f, 1, 6000);
		 viewAnimation.alphaTrans(text[17], 0, 1, 0, 0, 60, 0, 500, 13500, 500, 13500);
	}
	 
	 private void compassDescription() 
	 {
		 // image[20], image[11] and image[10] are used by the LED choice. Here image[20] and
		 // image[11] are hidden, and image[10] has its animation cleared directly because
		 // clearAnimation leaves it alone.
		 image[20].setVisibility(View.INVISIBLE);
		 
		 image[3].setVisibility(View.INVISIBLE);
		 image[4].setVisibility(View.INVISIBLE);
		 clearAnimation();
		 text[7].setVisibility(View.INVISIBLE);
		 text[8].setVisibility(View.INVISIBLE);
		 text[9].setVisibility(View.INVISIBLE);
		 text[10].setVisibility(View.INVISIBLE);
		 
		 text[15].setVisibility(View.INVISIBLE);
		 text[16].setVisibility(View.INVISIBLE);
		 
		 text[13].setVisibility(View.INVISIBLE);
		 text[14].setVisibility(View.INVISIBLE);
		 
		 image[11].setVisibility(View.INVISIBLE);
		 image[10].clearAnimation();
		 
		 relative[3].setVisibility(View.VISIBLE);
		 relative[4].setVisibility(View.INVISIBLE);
		 
		 relative[5].setVisibility(View.VISIBLE);
		 
		 image[5].setVisibility(View.VISIBLE);
		 
		 text[6].setText("Magnetic Compass");
		 
		 text[17].setText(R.string.compassTextChemical);
		 
		 viewAnimation.alphaanimation(image[10], 10, 0.0f, 1.0f, 1, 300);
		 viewAnimation.alphaanimation(image[12], 10, 0.0f, 1.0f, 1, 300);
		 
		 viewAnimation.alphaanimation(arrow[8], 500, 0.0f, 1.0f, 1, 14400);
		 viewAnimation.alphaanimation(arrow[9], 500, 0.0f, 1.0f, 1, 14600);
		 viewAnimation.alphaanimation(arrow[10], 500, 0.0f, 1.0f, 1, 14800);
		 viewAnimation.alphaanimation(arrow[11], 500, 0.0f, 1.0f, 1, 15000);
		 viewAnimation.alphaanimation(image[13], 500, 0.0f, 1.0f, 1, 18000);
		 
		 viewAnimation.alphaTrans(text[17], 0, 1, 0, 0, 60, 0, 500, 19500, 500, 19500);
		 }
	 
		/**
		 * Cancels animations on a fixed set of text and image views and hides text[19]. Each
		 * description method calls it before starting its own animations.
		 */
		private void clearAnimation() {
			text[7].clearAnimation();
			text[8].clearAnimation();
			text[9].clearAnimation();
			text[10].clearAnimation();
			
			text[15].clearAnimation();
			text[16].clearAnimation();
			
			text[13].clearAnimation();
			text[14].clearAnimation();
			
			text[18].clearAnimation();
			image[12].clearAnimation();
			image[13].clearAnimation();
			
			image[16].clearAnimation();
			image[17].clearAnimation();
			image[18].clearAnimation();
			image[19].clearAnimation();
			image[11].clearAnimation();
			text[19].setVisibility(View.INVISIBLE);
			
			image[20].clearAnimation();
		}
}
