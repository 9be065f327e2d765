/*
 * Runs a drag screen in which the Board view slides horizontally with the finger, clamped between
 * minX and maxX. Board stays disabled until the intro audio completes. As the Board's computed X
 * crosses fixed dp bands, displayBottle fades Bottle_imgOnBoard in by steps, and beyond 210dp it
 * swaps that image for Bottle_imgOnBoardBottom. The first release on Board fades in Ost and
 * shadow_Ost after a delay. Both calls pass index 225, so each end listener plays the follow-up
 * audio.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l15.t04.sc03;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public static Context ctx;
	public RelativeLayout rootContainer;
	public TextView shadow_Ost,Ost, Bottle_imgOnBoard, Bottle_imgOnBoardBottom;
	public RelativeLayout TopLayerBlack;
	public RelativeLayout Board;
	public RelativeLayout view11;
	/**
	 * Raw screen X captured on ACTION_DOWN; displayBottle measures drag distance from it.
	 */
	public float touchDown;

	/**
	 * Both limits are converted from dp to pixels once, when the view is constructed.
	 */
	public float minX = ResourceUtil.getDpAsPixelX(2);
	public float maxX = ResourceUtil.getDpAsPixelX(224);
	/**
	 * Set to 1 after the first release on Board, so the Ost fade-in runs only once.
	 */
	public int a1 = 0;
	public int a2 = 0;
	/**
	 * Filled by getLocationOnScreen on each ACTION_DOWN and read by displayBottle as the drag
	 * origin.
	 */
	public int[] location = new int[2];

	public CustomView(Context context) {
		super(context);
		LayoutInflater layoutInflater1 = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) layoutInflater1.inflate(R.layout.cbse_g07_s02_l15_t4_3a, null);
		addView(rootContainer);
        
        loadContainer();
        
        
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				CustomView.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();

	}

	private void loadContainer() {
		shadow_Ost = (TextView) findViewById(R.id.shadow_Ost);
		Ost = (TextView) findViewById(R.id.Ost);
		Bottle_imgOnBoard = (TextView)findViewById(R.id.Bottle_imgOnBoard);
		Bottle_imgOnBoardBottom = (TextView) findViewById(R.id.Bottle_imgOnBoardBottom);
		TopLayerBlack = (RelativeLayout) findViewById(R.id.TopLayerBlack);
		view11 = (RelativeLayout) findViewById(R.id.view11);
		Board = (RelativeLayout) findViewById(R.id.Board);
		Board.setOnTouchListener(new CustomTouchListener());
		// A disabled view does not dispatch to its touch listener, so dragging is blocked until
		// the audio callback re-enables Board.
		Board.setEnabled(false);
	
		ResourceUtil.playAudio("cbse_g07_s02_l15_t4_3a_1", new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				Board.setEnabled(true);

				// audio to set board enable
			}
		});
	}
	
	
	
	
	
	
	/**
	 * f→g animates alpha, xfrom→xtoPos and yfrom→ytoPos animate translation, h→i and j→k animate
	 * scaleX and scaleY, all with the same duration and start delay. Index only matters in the
	 * scaleY end listener, where 225 triggers audio.
	 */
	public void animSet(View v, int index, int xfrom, int xtoPos,
			int yfrom, int ytoPos, float f, float g, float h, float i,
			float j, float k, int duration, int start) {
		
	
		ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(v, "alpha",
				new float[] {f, g});
		alphaAnim.setDuration(duration);
		alphaAnim.setStartDelay(start);
		// The alpha animator is started here directly and is also passed in the array to
		// playTogetherAndShow below.
		alphaAnim.start();

		ObjectAnimator buttonbackupTranslateY = ViewHelper
				.playFloatReturn(v, "translationY", new float[] {
						yfrom, ytoPos}, duration, start);

		ObjectAnimator buttonbackupTranslateX = ViewHelper
				.playFloatReturn(v, "translationX", new float[] {
						xfrom, xtoPos}, duration, start);

		ObjectAnimator buttonbackupScaleX = ViewHelper
				.playFloatReturn(v, "scaleX", new float[] {
						h, i}, duration, start);

		ObjectAnimator buttonbackupScaleY = ViewHelper
				.playFloatReturn(v, "scaleY", new float[] {
						j, k}, duration, start);

		buttonbackupScaleY.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				
				if(index == 225){

					ResourceUtil.playAudio("cbse_g07_s02_l15_t4_3a");
					
					}

			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});

		AnimatorSet set_anim = new AnimatorSet();
		Animator[] animArray = { alphaAnim, buttonbackupTranslateY,
				buttonbackupTranslateX, buttonbackupScaleX,
				buttonbackupScaleY,};
		ViewHelper.playTogetherAndShow(set_anim, animArray, v,
				0);
	}
	
	
	
	
	private class CustomTouchListener implements View.OnTouchListener {
        public boolean onTouch(View view, MotionEvent motionEvent) {
 
		    final float x = motionEvent.getRawX();

		    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

		    	// The location is captured at touch-down so later moves are measured from where
		    	// the Board sat when the drag began.
		    	view.getLocationOnScreen(location);		//Get the touched view's location

		        //Store the X position where users touched the screen
		        if (view == Board) {
					touchDown = x;
				}
		        
		        return true;
		    }
		    else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

		    	if (view == view11) {
					if (a2 == 0) {
						a2 = 1;
					}
				}
		    	
		    	if (view == Board) {
					if (a1 == 0) {
						// Alpha goes 0→1 over 1000 ms after a 2500 ms delay, with translation and
						// scale held at their current values.
						animSet(Ost, 225, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1,
								1000, 2500);
						animSet(shadow_Ost, 225, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1,
								1000, 2500);
						a1 = 1;
					}
				}
		    	
		        return true;
		    }
		    else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
		        
		    	if (view == Board) {
			    
			// Every move event recomputes the position and may restart the fade animations in
			// displayBottle.
			displayBottle(Board, x);

		    	}
		    	
		        return true;
		    }
		    else {
		    	
		        return true;
		    }
        }
    }
	
	
	
	private void displayBottle(View view, float x) {

		// Example: Board at screen x 100 px, touch-down at raw 300, move to raw 350 gives dX = 350
		// − 300 + 100 = 150 px.
		float dX = x - touchDown + location[0];	//Calculate move for absolute x coordinate of touch plus location on screen

				// Dragging past the left limit also hides both bottle images.
				if (dX < minX) {
					dX = minX;		//must be with minX
					ViewHelper.newStringBuilder("oldX1").append(minX).append("dX").append(dX).toString();
					Bottle_imgOnBoard.setAlpha(0);
					Bottle_imgOnBoard.setVisibility(View.INVISIBLE);
					Bottle_imgOnBoardBottom.setAlpha(0);
					Bottle_imgOnBoardBottom.setVisibility(View.INVISIBLE);
				}
		
				if (dX > maxX) {
					dX = maxX;		//must be with maxX
				}
		
		
				// Left of 150dp the top image is hidden, which lets the 150–160 band below fade it
				// in again.
				if(dX < ResourceUtil.getDpAsPixelX(150)){
					Bottle_imgOnBoard.setAlpha(0);
					Bottle_imgOnBoard.setVisibility(View.INVISIBLE);
				}
				
				
				// The bands are open at both ends, so an exact 150, 160, ... dp value matches none
				// of them. Between 200 and 210dp no band applies, so the images keep their last
				// state.
				if (dX > ResourceUtil.getDpAsPixelX(150) && dX < ResourceUtil.getDpAsPixelX(160)) {
					
					// The 0→0.5 fade starts only when the image is hidden, so repeated moves
					// inside this band do not restart it.
					if(Bottle_imgOnBoard.getVisibility() == View.INVISIBLE){
					String checkMessage = "Check" + dX;
					animSet(Bottle_imgOnBoard, 33, 0, 0, 0, 0, 0, 0.5F, 1, 1, 1, 1,
							10, 10);
					}
					
					Bottle_imgOnBoardBottom.setAlpha(0);
					Bottle_imgOnBoardBottom.setVisibility(View.INVISIBLE);
				}
				
				
				if (dX > ResourceUtil.getDpAsPixelX(160) && dX < ResourceUtil.getDpAsPixelX(170)) {
					String checkMessage = "Check" + dX;
					
					// Each later band fades alpha up by one step (0.5→0.6, then 0.6→0.7, and so on
					// up to 1) over 10 ms after a 10 ms delay.
					animSet(Bottle_imgOnBoard, 33, 0, 0, 0, 0, 0.5F,0.6F, 1, 1, 1, 1,
							10, 10);
					
					Bottle_imgOnBoardBottom.setAlpha(0);
					Bottle_imgOnBoardBottom.setVisibility(View.INVISIBLE);
				}
		
				if (dX > ResourceUtil.getDpAsPixelX(170) && dX < ResourceUtil.getDpAsPixelX(180)) {
					String checkMessage = "Check" + dX;
					
					animSet(Bottle_imgOnBoard, 33, 0, 0, 0, 0, 0.6F,0.7F, 1, 1, 1, 1,
							10, 10);
					
					Bottle_imgOnBoardBottom.setAlpha(0);
					Bottle_imgOnBoardBottom.setVisibility(View.INVISIBLE);
				}
		
				if (dX > ResourceUtil.getDpAsPixelX(180) && dX < ResourceUtil.getDpAsPixelX(190)) {
					String checkMessage = "Check" + dX;
					
					animSet(Bottle_imgOnBoard, 33, 0, 0, 0, 0, 0.7F,0.8F, 1, 1, 1, 1,
							10, 10);
					
					Bottle_imgOnBoardBottom.setAlpha(0);
					Bottle_imgOnBoardBottom.setVisibility(View.INVISIBLE);
				}
		
				if (dX > ResourceUtil.getDpAsPixelX(190) && dX < ResourceUtil.getDpAsPixelX(200)) {
					String checkMessage = "Check" + dX;
					
					animSet(Bottle_imgOnBoard, 33, 0, 0, 0, 0, 0.8F,1, 1, 1, 1, 1,
       				10, 10); 
					
					Bottle_imgOnBoardBottom.setAlpha(0);
					Bottle_imgOnBoardBottom.setVisibility(View.INVISIBLE);
				}
		
				
				
				// maxX is 224dp, so this band is reachable. The top image fades to 0 and the
				// bottom one to 1 with zero duration and delay.
				if (dX > ResourceUtil.getDpAsPixelX(210)) {
					String checkMessage = "Check" + dX;
					
					animSet(Bottle_imgOnBoard, 33, 0, 0, 0, 0, 1, 0, 1, 1, 1, 1,
       				0, 0); 
					
					animSet(Bottle_imgOnBoardBottom, 33, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1,
       				0, 0); 
				
				}
		
				
				view.setX(dX);			//Move the board to the new x position
	}


}
