/*
 * Builds a screen with a heading and five colored tabs, runs a timed sequence of line and tab
 * animations, and chains two voice clips. Touch handling on the tabs is attached only after the
 * second clip finishes, tracked by voCounter in playAudio's completion callback. Pressing a tab
 * highlights it. On release, all tabs get their colors back and the tab's position, 1 to 5, is
 * passed to ResourceUtil.requestStateW. ViewAnimation supplies the animations, and the destroy
 * listener disposes the layout and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t02.sc05;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements View.OnTouchListener{

	public RelativeLayout rootContainer;
	public ViewAnimation viewAnimation = new ViewAnimation();
	public TextView text[] = new TextView[12];
	public RelativeLayout  scroll, header;
	
	/**
	 * The first five ids are the tabs (text[0] to text[4]) and the last seven are lines animated
	 * before them, so text and textId must both hold 12 entries.
	 */
	public int[] textId = { R.id.squamusClick, R.id.cuboidalClick, R.id.columnarClick, R.id.stratifiedClick, R.id.glandularClick,
			R.id.columnarLine, R.id.equatorLine, R.id.squamusLine, R.id.cuboidalLine,
			R.id.columnarLine2, R.id.stratifiedLine, R.id.glandularLine};
	/**
	 * Counts finished voice clips: reaching 1 starts the second clip and reaching 2 enables the
	 * tabs.
	 */
	public int voCounter = 0;
	
	@SuppressWarnings("deprecation")
	public CustomView(final Context context) {
		super(context);
		LayoutInflater layoutInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) layoutInflator.inflate(R.layout.cbse_g09_s02_l06_t01_sc06, null);
		this.addView(rootContainer);

		for (int i = 0; i < text.length; i++) 
		{
			text[i] = (TextView) findViewById(textId[i]);
		}
		RelativeLayout epithelialTissueLayout = (RelativeLayout) findViewById(R.id.epiTissueHeading);
						
		//Set tab background
		text[0].setBackground(ResourceUtil.createRoundedDrawable("#9b39e4", 6f));
		text[1].setBackground(ResourceUtil.createRoundedDrawable("#0996f0", 6f));
		text[2].setBackground(ResourceUtil.createRoundedDrawable("#7b2e00", 6f));
		text[3].setBackground(ResourceUtil.createRoundedDrawable("#f56f0c", 6f));
		text[4].setBackground(ResourceUtil.createRoundedDrawable("#3ab54a", 6f));
		
		epithelialTissueLayout.setBackground(ResourceUtil.createColorStateDrawable("#7b2e00", "#7b2e00",6.0f));

		//animate epithelial tissue heading
		viewAnimation.alphaTrans(epithelialTissueLayout, 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(-100), 0, 500, 1000, 500, 1000);
		
		// For example, text[5] keeps an X scale of 1 while its Y scale grows from 0 to 0.5 around
		// its top-left corner, over 500 ms after a 5000 ms delay. text[6] instead grows in X from
		// 0 to 1 at the same moment.
		viewAnimation.scaleObject(text[5], 1, 1, 0, 0.5f, 0, 0, 500, 5000);
		viewAnimation.scaleObject(text[6], 0, 1, 1, 1, 0, 0, 500, 5000);
		
		// Each pair below reveals a line and then, 500 ms later, fades in its tab as it slides up
		// from the offset given by getDpAsPixelX(100). The first line comes at 8000 ms and its tab
		// at 8500 ms, continuing up to 13000 ms and 13500 ms.
		viewAnimation.scaleObject(text[7], 1, 1, 0, 1, 0, 0, 500, 8000);
		viewAnimation.alphaTrans(text[0], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(100), 0, 500, 8500,500, 8500);
		
		viewAnimation.scaleObject(text[8], 1, 1, 0, 1, 0, 0, 500, 9000);
		viewAnimation.alphaTrans(text[1], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(100), 0, 500, 9500,500, 9500);
		
		viewAnimation.scaleObject(text[9], 1, 1, 0, 1, 0, 0, 500, 10000);
		viewAnimation.alphaTrans(text[2], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(100), 0, 500, 10500,500, 10500);
		
		viewAnimation.scaleObject(text[10], 1, 1, 0, 1, 0, 0, 500, 11000);
		viewAnimation.alphaTrans(text[3], 0, 1, 0, 0,ResourceUtil.getDpAsPixelX(100), 0,  500, 11500,500, 11500);
		
		viewAnimation.scaleObject(text[11], 1, 1, 0, 1, 0, 0, 500, 13000);
		viewAnimation.alphaTrans(text[4], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(100), 0, 500, 13500,500, 13500);

		
		// Starts the voice chain, and the second clip and tab input follow from the completion
		// callback.
		playAudio("cbse_g09_s02_l06_t01_sc06a");
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener()
		{

			@Override
			public void onScreenDestroy()
			{
				disposeAll();
				ResourceUtil.releaseMediaPlayer();

			}
		});
		ResourceUtil.forceGcAndNotify();
		
	
		
	}
	/**
	 * Attaches this view as the touch listener of the five tabs, and runs only once both voice
	 * clips are done.
	 */
	public void clickTab()
	{
		
		text[0].setOnTouchListener(this);
		text[1].setOnTouchListener(this);
		text[2].setOnTouchListener(this);
		text[3].setOnTouchListener(this);
		text[4].setOnTouchListener(this);
		
	}

	public void playAudio(String audioName)
	{
		ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				// After the first clip, voCounter is 1 and the second clip starts with this same
				// callback. After the second clip, voCounter is 2 and the tabs become touchable.
				// Any later completion changes nothing.
				voCounter++;
				if(voCounter== 1){
					playAudio("cbse_g09_s02_l06_t01_sc06b");
				}else if(voCounter==2){
					clickTab();
				}
			}
		});
		
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		int eventaction = event.getAction(); 
	    
	    // Returning true for every event, including ACTION_DOWN, keeps this view receiving the
	    // ACTION_UP of the same gesture. Other actions, such as ACTION_MOVE or ACTION_CANCEL,
	    // change nothing.
	    switch (eventaction )
	    { 
	    	case MotionEvent.ACTION_DOWN: 
	    		v.setBackground(
	    				ResourceUtil.createRoundedDrawable("#65b7e7", 6f));
	    		break; 
	    	case MotionEvent.ACTION_UP:
	    		 // Dims the released tab and resets all five tab colors, which also clears the
	    		 // press highlight set on ACTION_DOWN.
	    		 v.setAlpha(0.4f);
	    		 text[0].setBackground(ResourceUtil.createRoundedDrawable("#9b39e4", 6f));
	    		 text[1].setBackground(ResourceUtil.createRoundedDrawable("#0996f0", 6f));
	    		 text[2].setBackground(ResourceUtil.createRoundedDrawable("#7b2e00", 6f));
	    		 text[3].setBackground(ResourceUtil.createRoundedDrawable("#f56f0c", 6f));
	    		 text[4].setBackground(ResourceUtil.createRoundedDrawable("#3ab54a", 6f));
	    		 Integer testValue;
		    		
		    		// Maps the tab to its position, from 1 for the first tab to 5 for the last,
		    		// after disposeAll and a click sound. Any other id returns before a state is
		    		// requested.
		    		switch (v.getId())
		    		{
		    			case R.id.squamusClick:
		    				disposeAll();
							ResourceUtil.playSfxSound();
		    				testValue = 1;
		    				break;
		    				
		    			case R.id.cuboidalClick:
		    				disposeAll();
							ResourceUtil.playSfxSound();
		    				testValue = 2;
		    				break;
		    				
		    			case R.id.columnarClick:
		    				 disposeAll();
							ResourceUtil.playSfxSound();
		    				testValue = 3;
		    				break;
		    				
		    			case R.id.stratifiedClick: 
		    				disposeAll();
							ResourceUtil.playSfxSound();
		    				testValue = 4;
		    				break;
		    				
		    			case R.id.glandularClick:
		    				disposeAll();
							ResourceUtil.playSfxSound();
		    				testValue = 5;
		    				break;

		    			default:
		    				return true;
		    				
		    		}
		    		
		    		ResourceUtil.requestStateW(testValue);
	    		break; 
	    }
		
		return true;
	}

}
