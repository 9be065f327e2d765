/*
 * Handles taps on four topic buttons and one extra target of this screen. A topic tap disposes the
 * host view's resources, plays the tap sound, resets all four buttons and panels, disables the
 * tapped button and fades in its panel; this screen has no caption. text and relative come from
 * the view that builds this listener, and text[i] and relative[i] name the same topic for i from 0
 * to 3.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t02.sc03;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener{
	public DisposableRelativeLayout msView;
	public RelativeLayout[] relative;
	public ViewAnimation viewAnimation=new ViewAnimation();
	public TextView[] text;
	public ClickListener(DisposableRelativeLayout msView,TextView[] text,RelativeLayout[] relative)
	{
		this.msView=msView;
		this.relative=relative;
		this.text=text;
	}
	public boolean firstClick=true;
	@Override
public void onClick(View v) {
	switch(v.getId()){
	case R.id.transportationPlantsClick:msView.disposeAll();
								ResourceUtil.playSfxSound();
								this.defaultVal();
								text[0].setEnabled(false);
								showLayout(0);
								break;
	case R.id.growthClick:msView.disposeAll();
						 ResourceUtil.playSfxSound();
						this.defaultVal();
						 text[1].setEnabled(false);
						 showLayout(1);
						 break;
	case R.id.transpirationClick:msView.disposeAll();
						 ResourceUtil.playSfxSound();
						 this.defaultVal();
							text[2].setEnabled(false);
							showLayout(2);
							break;							
	case R.id.preparationClick:msView.disposeAll();
						 ResourceUtil.playSfxSound();
						this.defaultVal();
							text[3].setEnabled(false);
							showLayout(3);
							break;					
	// This target is relative[4]. It skips the reset and calls requestStateX(1) instead.
	case R.id.animalClick:msView.disposeAll();
						 ResourceUtil.playSfxSound();
						 ResourceUtil.requestStateX(1);
						 break;												
		}
	}
	/**
	 * Loops stop at 4, so relative[4], the extra target, is never hidden. The animation is cleared
	 * first because a view that still holds an animation keeps being drawn after it is made
	 * invisible.
	 */
	public void defaultVal()
	{
		for(int i=0;i<4;i++){
			ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable("#7e42be", "#a162e4", 0f));
			text[i].setEnabled(true);					
		}		
		for(int i=0;i<4;i++)
		{
		relative[i].clearAnimation();
		relative[i].setVisibility(View.INVISIBLE);
		}
		}
	/**
	 * id must be 0 to 3. The panel fades in over 500 ms after a 300 ms delay, with no movement
	 * because all translate values are 0.
	 */
	public void showLayout(int id)
	{	
	
		ResourceUtil.setBackgroundCompat(text[id], ResourceUtil.createColorStateDrawable("#c41163", "#c41163", 0f));		
		viewAnimation.alphaTrans(relative[id], 0, 1, 0,  0, 0, 0, 500, 300, 500, 300);	
	}
}
