/*
 * Runs the two-button comparison of rays with and without an atmosphere. The constructor keeps
 * references to view arrays that CustomView fills and owns, and onClick handles the two buttons
 * and ignores any other view id. Each click goes through the same order: dispose msView, play a
 * sound, reset the whole scene with hideText, mark the pressed button as chosen, then start one of
 * two timed animation sequences through ViewAnimation.alphaTrans. A sequence places each view by
 * its array index, so these indices must match the order of the id arrays in CustomView.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t03.sc01;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener {
	public DisposableRelativeLayout msView;
	public ImageView[] image;
	public RelativeLayout[] relative, dropRelative;
	public TextView[] text;
	public LinearLayout[] linear;
	/**
	 * Holds no state of its own, so all animations started by this listener can share this one
	 * instance.
	 */
	public ViewAnimation viewAnimation = new ViewAnimation();

	/**
	 * The arrays are stored as given, not copied. The methods below read text up to index 16,
	 * image up to 19, linear up to 21 and relative at 7, so shorter arrays throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public ClickListener(DisposableRelativeLayout msView,
			RelativeLayout[] relative,ImageView[] image,TextView[] text,LinearLayout[] linear) {
		this.msView = msView;
		this.relative = relative;
		this.image = image;
		this.linear = linear;
		this.text = text;
	}


	/**
	 * Returns the scene to its starting state before either sequence runs, so one button's views
	 * are hidden when the other button is pressed.
	 */
	public void hideText(){
		linear[0].setVisibility(View.INVISIBLE);
		linear[1].setVisibility(View.INVISIBLE);
		// clearAnimation drops any running or filled animation. Without it, a view whose
		// alphaTrans kept its end state could keep showing, or keep moving, after a new click.
		linear[0].clearAnimation();
		linear[1].clearAnimation();
		
		
		image[1].clearAnimation();
		image[1].setVisibility(View.INVISIBLE);
		
		/**clicks*/
		for(int i = 0; i < 8; i++){														
			ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#72e4ff", "#f9f9f9", 0));
			ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#72e4ff", "#f9f9f9", 0));
			text[0].setEnabled(true);
			text[1].setEnabled(true);
		}													
		// Indices 2 to 10 are the views withoutAtmosphere slides in. Indices 11 to 21 used by
		// withAtmosphere are not reset here.
		for(int i = 2; i < 11; i++){
			linear[i].clearAnimation();
			linear[i].setVisibility(View.INVISIBLE);	
		}
		// Covers the labels of both sequences: 2 to 5 for withoutAtmosphere, and 6 to 16 for
		// withAtmosphere.
		for(int i = 2; i < 17; i++){
			text[i].clearAnimation();
			text[i].setVisibility(View.INVISIBLE);				
		}
	
	}

	@Override
	public void onClick(View view) {
		// Only the two button ids act. A click from any other view matches no case and does
		// nothing.
		switch (view.getId()) {
		case R.id.withoutAtm:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			// hideText runs before the chosen button is restyled. It enables both buttons and
			// resets their backgrounds, so the reverse order would undo the selection at once.
			hideText();
			ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#01b0ff", "#01b0ff", 0));
			// A disabled button cannot start its own sequence again until the other button
			// re-enables it through hideText.
			text[0].setEnabled(false);
			image[0].setVisibility(View.INVISIBLE);
			withoutAtmosphere();
			break;
			
		case R.id.withAtm:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideText();
			ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#01b0ff", "#01b0ff", 0));
			text[1].setEnabled(false);
			// image[0] is hidden for the first button's sequence and shown for this one.
			image[0].setVisibility(View.VISIBLE);
			withAtmosphere();

			break;
		}
	}

	
	/**
	 * Starts the longer sequence, which runs until about 8000 ms after the click. relative[7] and
	 * linear[1] appear at once, and every other view fades and slides on its own start offset.
	 */
	public void withAtmosphere(){							
		relative[7].setVisibility(View.VISIBLE);
		linear[1].setVisibility(View.VISIBLE);
		// Each view starts off to the left and slides to its place while fading in. For example,
		// this one starts at -800 converted by getDpAsPixelX, waits 300 ms, then moves for 2000 ms
		// and so finishes at 2300 ms.
		viewAnimation.alphaTrans(linear[11],0.0f,1.0f,ResourceUtil.getDpAsPixelX(-800),0.0f,0.0f, 0.0f,2000,300);		
		viewAnimation.alphaTrans(linear[12],0.0f,1.0f,ResourceUtil.getDpAsPixelX(-700),0.0f,0.0f, 0.0f,2000,300);		
		viewAnimation.alphaTrans(linear[13],0.0f,1.0f,ResourceUtil.getDpAsPixelX(-600),0.0f,0.0f, 0.0f,2500,300);		
		viewAnimation.alphaTrans(linear[14],0.0f,1.0f,ResourceUtil.getDpAsPixelX(-660),0.0f,0.0f, 0.0f,2000,300);		
		viewAnimation.alphaTrans(linear[15],0.0f,1.0f,ResourceUtil.getDpAsPixelX(-600),0.0f,0.0f, 0.0f,2000,300);		
		viewAnimation.alphaTrans(linear[16],0.0f,1.0f,ResourceUtil.getDpAsPixelX(-660),0.0f,0.0f, 0.0f,2500,300);
		viewAnimation.alphaTrans(linear[17],0.0f,1.0f,ResourceUtil.getDpAsPixelX(-700),0.0f,0.0f, 0.0f,2000,300);		
		viewAnimation.alphaTrans(linear[18],0.0f,1.0f,ResourceUtil.getDpAsPixelX(-700),0.0f,0.0f, 0.0f,2000,300);		
		viewAnimation.alphaTrans(linear[19],0.0f,1.0f,ResourceUtil.getDpAsPixelX(-800),0.0f,0.0f, 0.0f,2500,300);
		viewAnimation.alphaTrans(linear[20],0.0f,1.0f,ResourceUtil.getDpAsPixelX(-700),0.0f,0.0f, 0.0f,2000,300);		
		viewAnimation.alphaTrans(linear[21],0.0f,1.0f,ResourceUtil.getDpAsPixelX(-700),0.0f,0.0f, 0.0f,2000,300);
		
		// Each of image[9..19] fades out in 200 ms just as linear[11..19+2] finishes. For example,
		// linear[13] runs 300 + 2500 = 2800 ms, and image[11] starts fading at 2800.
		viewAnimation.alphaTrans(image[9],1.0f,0.0f,0.0f,0.0f,0.0f,0.0f,200,2300);		
		viewAnimation.alphaTrans(image[10],1.0f,0.0f,0.0f,0.0f,0.0f,0.0f,200,2300);
		viewAnimation.alphaTrans(image[11],1.0f,0.0f,0.0f,0.0f,0.0f,0.0f,200,2800);		
		viewAnimation.alphaTrans(image[12],1.0f,0.0f,0.0f,0.0f,0.0f,0.0f,200,2300);		
		viewAnimation.alphaTrans(image[13],1.0f,0.0f,0.0f,0.0f,0.0f,0.0f,200,2300);
		viewAnimation.alphaTrans(image[14],1.0f,0.0f,0.0f,0.0f,0.0f,0.0f,200,2800);		
		viewAnimation.alphaTrans(image[15],1.0f,0.0f,0.0f,0.0f,0.0f,0.0f,200,2300);		
		viewAnimation.alphaTrans(image[16],1.0f,0.0f,0.0f,0.0f,0.0f,0.0f,200,2300);		
		viewAnimation.alphaTrans(image[17],1.0f,0.0f,0.0f,0.0f,0.0f,0.0f,200,2800);		
		viewAnimation.alphaTrans(image[18],1.0f,0.0f,0.0f,0.0f,0.0f,0.0f,200,2300);		
		viewAnimation.alphaTrans(image[19],1.0f,0.0f,0.0f,0.0f,0.0f,0.0f,200,2300);                   
		
		// These labels and the images below come in from +80 to their place over 1000 ms after
		// 2500 ms, so they settle at 3500 ms.
		viewAnimation.alphaTrans(text[16],0.0f,1.0f,ResourceUtil.getDpAsPixelX(80),0.0f,0.0f,0.0f,1000,2500);						
		viewAnimation.alphaTrans(text[10],0.0f,1.0f,ResourceUtil.getDpAsPixelX(80),0.0f,0.0f,0.0f,1000,2500);						
		viewAnimation.alphaTrans(text[11],0.0f,1.0f,ResourceUtil.getDpAsPixelX(80),0.0f,0.0f,0.0f,1000,2500);						
		viewAnimation.alphaTrans(text[12],0.0f,1.0f,ResourceUtil.getDpAsPixelX(80),0.0f,0.0f,0.0f,1000,2500);										
		viewAnimation.alphaTrans(text[13],0.0f,1.0f,ResourceUtil.getDpAsPixelX(80),0.0f,0.0f,0.0f,1000,2500);						
		viewAnimation.alphaTrans(text[14],0.0f,1.0f,ResourceUtil.getDpAsPixelX(80),0.0f,0.0f,0.0f,1000,2500);						
		viewAnimation.alphaTrans(text[15],0.0f,1.0f,ResourceUtil.getDpAsPixelX(80),0.0f,0.0f,0.0f,1000,2500);
		
		viewAnimation.alphaTrans(image[2],0.0f,1.0f,ResourceUtil.getDpAsPixelX(80),0.0f,0.0f,0.0f,1000,2500);
		viewAnimation.alphaTrans(image[3],0.0f,1.0f,ResourceUtil.getDpAsPixelX(80),0.0f,0.0f,0.0f,1000,2500);
		viewAnimation.alphaTrans(image[4],0.0f,1.0f,ResourceUtil.getDpAsPixelX(80),0.0f,0.0f,0.0f,1000,2500);
		viewAnimation.alphaTrans(image[5],0.0f,1.0f,ResourceUtil.getDpAsPixelX(80),0.0f,0.0f,0.0f,1000,2500);
		viewAnimation.alphaTrans(image[6],0.0f,1.0f,ResourceUtil.getDpAsPixelX(80),0.0f,0.0f,0.0f,1000,2500);
		viewAnimation.alphaTrans(image[7],0.0f,1.0f,ResourceUtil.getDpAsPixelX(80),0.0f,0.0f,0.0f,1000,2500);
		viewAnimation.alphaTrans(image[8],0.0f,1.0f,ResourceUtil.getDpAsPixelX(80),0.0f,0.0f,0.0f,1000,2500);
		
		
		// Fades in between 3000 and 3600 ms, with no movement.
		viewAnimation.alphaTrans(image[1],0.0f,1.0f,0.0f,0.0f,0.0f,0.0f,600,3000);
		
		// Four labels come in one after another at 5500, 6000, 7000 and 7500 ms, each over 500 ms.
		// text[6] and text[8] shift vertically, and text[7] and text[9] shift horizontally.
		viewAnimation.alphaTrans(text[6],0.0f,1.0f,0.0f,0.0f,ResourceUtil.getDpAsPixelX(-20),0.0f,500,5500);		
		viewAnimation.alphaTrans(text[7],0.0f,1.0f,ResourceUtil.getDpAsPixelX(-10),0.0f,0.0f,0.0f,500,6000);
		viewAnimation.alphaTrans(text[8],0.0f,1.0f,0.0f,0.0f,ResourceUtil.getDpAsPixelX(-20),0.0f,500,7000);		
		viewAnimation.alphaTrans(text[9],0.0f,1.0f,ResourceUtil.getDpAsPixelX(-10),0.0f,0.0f,0.0f,500,7500);			
	}
	
	/**
	 * Starts the shorter sequence. It shows linear[0] and hides relative[7], which withAtmosphere
	 * shows.
	 */
	public void withoutAtmosphere(){
		linear[0].setVisibility(View.VISIBLE);
		relative[7].setVisibility(View.INVISIBLE);
		// All nine rays wait 300 ms, but their durations range from 1800 to 2800 ms, so they
		// arrive at different times. The last, linear[9], lands at 3100 ms.
		viewAnimation.alphaTrans(linear[2],0.0f,1.0f,ResourceUtil.getDpAsPixelX(-800),0.0f,0.0f, 0.0f,2000,300);		
		viewAnimation.alphaTrans(linear[3],0.0f,1.0f,ResourceUtil.getDpAsPixelX(-700),0.0f,0.0f, 0.0f,1800,300);		
		viewAnimation.alphaTrans(linear[4],0.0f,1.0f,ResourceUtil.getDpAsPixelX(-600),0.0f,0.0f, 0.0f,1900,300);		
		viewAnimation.alphaTrans(linear[5],0.0f,1.0f,ResourceUtil.getDpAsPixelX(-660),0.0f,0.0f, 0.0f,2500,300);		
		viewAnimation.alphaTrans(linear[6],0.0f,1.0f,ResourceUtil.getDpAsPixelX(-600),0.0f,0.0f, 0.0f,1800,300);		
		viewAnimation.alphaTrans(linear[7],0.0f,1.0f,ResourceUtil.getDpAsPixelX(-660),0.0f,0.0f, 0.0f,2500,300);
		viewAnimation.alphaTrans(linear[8],0.0f,1.0f,ResourceUtil.getDpAsPixelX(-700),0.0f,0.0f, 0.0f,2400,300);
		viewAnimation.alphaTrans(linear[9],0.0f,1.0f,ResourceUtil.getDpAsPixelX(-700),0.0f,0.0f, 0.0f,2800,300);
		viewAnimation.alphaTrans(linear[10],0.0f,1.0f,ResourceUtil.getDpAsPixelX(-800),0.0f,0.0f, 0.0f,2700,300);
		
		// Labels fade in 500 ms at a time from 3500 to 5500 ms, after the rays, each shifting a
		// little vertically.
		viewAnimation.alphaTrans(text[2],0.0f,1.0f,0.0f,0.0f,ResourceUtil.getDpAsPixelX(-20),0.0f,500,3500);		
		viewAnimation.alphaTrans(text[3],0.0f,1.0f,0.0f,0.0f,ResourceUtil.getDpAsPixelX(10),0.0f,500,4000);		
		viewAnimation.alphaTrans(text[4],0.0f,1.0f,0.0f,0.0f,ResourceUtil.getDpAsPixelX(-20),0.0f,500,5000);		
		viewAnimation.alphaTrans(text[5],0.0f,1.0f,0.0f,0.0f,ResourceUtil.getDpAsPixelX(10),0.0f,500,5500);
	}
	
	

}
