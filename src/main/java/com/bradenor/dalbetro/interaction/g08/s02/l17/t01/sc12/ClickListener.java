/*
 * Handles touches on the season picker: four season tiles (relative[3..6]) and four season buttons
 * (relative[7..10]). A press shows the pressed colour and plays a sound. A release restores the
 * selected colour and highlights the matching button; on the first release only, it also
 * cross-fades from panel relative[1] to relative[2]. Buttons also bring up that season's image
 * (image[16..19]) and date panel (relative[13..16]). The arrays are the ones CustomView fills,
 * shared by reference.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc12;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnTouchListener{
	public RelativeLayout relative[];
	public ImageView image[];
	public TextView text[];
	/**
	 * first is 1 until showThirdView runs its cross-fade, then 2 for good.
	 */
	public int first = 1,changeViewValue = 0;
	public ViewAnimation viewAnimation = new ViewAnimation();
		public ClickListener(RelativeLayout[] relative,TextView text[],ImageView image[]) {
			this.relative = relative;
			this.image = image;
			this.text = text;
		}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		// Tiles pass codes 3-6 and the winter, spring and autumn buttons pass 8, 10 and 9 to
		// eventAction; summerButton does the same work inline.
		switch(v.getId())
		{
		
		case R.id.summerLayout:
			eventAction(v,event,3);
			
		break;
		case R.id.winterLayout:
			eventAction(v,event,4);
			break;
		case R.id.autmnLayout:
			eventAction(v, event,5);
			break;	
		case R.id.springLayout:
			eventAction(v, event,6);
			break;
		
		case R.id.summerButton:
			if(event.getAction()== MotionEvent.ACTION_DOWN){
				ResourceUtil.playSfxSound();
				v.setBackgroundColor(Color.parseColor("#00d2e9"));
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				v.setBackgroundColor(Color.parseColor("#22371e"));
				showThirdView(null,null);
				changeButtonColour(relative[7]);
				fadeInFadeOutView(image[16]);
				
			}
			// Runs on every event this button receives, not only on release, so the date-panel
			// fade restarts each time.
			hideAndShowText(1);
			break;
		case R.id.winterButton:
			eventAction(v, event, 8);
			hideAndShowText(2);
			break;
		case R.id.springButton:
			eventAction(v, event, 10);
			hideAndShowText(4);
			break;
		case R.id.autmnButton:
			eventAction(v, event, 9);
			hideAndShowText(3);
			break;
		}
		// Returning true consumes ACTION_DOWN, which Android requires before it delivers the
		// matching ACTION_UP to this listener.
		return true;
	}
	/**
	 * Clears and hides all four date panels first, so an unfinished fade cannot keep an old panel
	 * drawn. It then fades in one: 1 → relative[13], 2 → [14], 3 → [15], 4 → [16]. Any other value
	 * leaves all four hidden.
	 */
	private void hideAndShowText(int a){
		for(int i = 13;i<17;i++)
		{
			relative[i].clearAnimation();
			relative[i].setVisibility(View.INVISIBLE);
		}
		switch(a){
		case 1:
			viewAnimation.alphaanimation(relative[13], 500, 0, 1, 1, 0);
			break;
		case 2:
			viewAnimation.alphaanimation(relative[14], 500, 0, 1, 1, 0);
			break;
		case 3:
			viewAnimation.alphaanimation(relative[15], 500, 0, 1, 1, 0);
			break;	
		case 4:
			viewAnimation.alphaanimation(relative[16], 500, 0, 1, 1, 0);
			break;
		
		}
	}
	/**
	 * Codes map each control to its season's image, date panel and button. For example, 4 (winter
	 * tile) shows image[18] and relative[14] on the first release and highlights relative[8].
	 * Codes 8-10 are buttons and switch the visible season image.
	 */
	private void eventAction(View v, MotionEvent event,int i){
		if(event.getAction()== MotionEvent.ACTION_DOWN){
			ResourceUtil.playSfxSound();
			v.setBackgroundColor(Color.parseColor("#00d2e9"));
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			v.setBackgroundColor(Color.parseColor("#22371e"));
			if(i==3){showThirdView(image[16],relative[13]);changeButtonColour(relative[7]);}
			else if(i==4){showThirdView(image[18],relative[14]);changeButtonColour(relative[8]);}
			else if(i==5){showThirdView(image[17],relative[15]);changeButtonColour(relative[9]);}
			else if(i==6){showThirdView(image[19],relative[16]);changeButtonColour(relative[10]);}
			else if(i==7){showThirdView(null,null);changeButtonColour(relative[7]);fadeInFadeOutView(image[16]);}
			else if(i==8){showThirdView(null,null);changeButtonColour(relative[8]);fadeInFadeOutView(image[18]);}
			else if(i==9){showThirdView(null,null);changeButtonColour(relative[9]);fadeInFadeOutView(image[17]);}
			else if(i==10){showThirdView(null,null);changeButtonColour(relative[10]);fadeInFadeOutView(image[19]);}
		}
	}
	/**
	 * Resets all eight controls, relative[3..10], to the unselected colour before painting r, so
	 * only r keeps the selected colour.
	 */
	private void changeButtonColour(RelativeLayout r){
		relative[3].setBackgroundColor(Color.parseColor("#0a1e23"));
		relative[4].setBackgroundColor(Color.parseColor("#0a1e23"));
		relative[5].setBackgroundColor(Color.parseColor("#0a1e23"));
		relative[6].setBackgroundColor(Color.parseColor("#0a1e23"));
		for(int i=7;i<11;i++)
			relative[i].setBackgroundColor(Color.parseColor("#0a1e23"));
		r.setBackgroundColor(Color.parseColor("#22371e"));
	}
	/**
	 * Does nothing after the first call. On the first call, relative[1] fades out and is hidden,
	 * relative[2] fades in, and the given image and date panel fade in 1.2 s later.
	 */
	private void showThirdView(ImageView i,RelativeLayout x) {
		if(first == 1)
		{
			viewAnimation.alphaanimation(relative[1], 800, 1, 0, 2, 10);
			viewAnimation.alphaanimation(relative[2], 800, 0, 1, 1, 10);
			viewAnimation.alphaanimation(i, 400, 0, 1, 1, 1200);
			viewAnimation.alphaanimation(x, 400, 0, 1, 1, 1200);
			first = 2;
		}
		
	}
	/**
	 * startAnimation replaces a view's current animation, so of the calls on j only the last one
	 * counts. After image[16..19] are hidden, j fades from 0 to 1 over 0.4 s.
	 */
	private void fadeInFadeOutView(ImageView j) {
		for(int i = 16;i<20;i++)
		{
			image[i].setVisibility(View.INVISIBLE);
			image[i].clearAnimation();
			viewAnimation.alphaanimation(j,100, 1, 0, 2, 10);
		}
		viewAnimation.alphaanimation(j, 400, 0, 1, 1, 10);
	}
	
}
