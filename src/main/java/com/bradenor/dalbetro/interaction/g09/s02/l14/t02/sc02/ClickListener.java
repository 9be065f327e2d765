/*
 * Handles taps on the seven topic buttons of this screen and on one extra target. A topic tap
 * disposes the host view's resources, plays the tap sound, resets every button and panel through
 * defaultVal, disables the tapped button, writes that topic's description into the caption view
 * text[7], and fades in the matching panel through showLayout. The arrays are shared with the view
 * that builds this listener, so text[i] and relative[i] must name the same topic for i from 0 to
 * 6. The extra target skips the reset and calls ResourceUtil.requestStateW(1).
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t02.sc02;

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
	/**
	 * Starts true and is set to false by each showLayout call.
	 */
	public boolean firstClick=true;
	@Override
	public void onClick(View v) {
		// Example: a tap on jointClick resets all seven buttons, disables text[2], sets the joints
		// caption and fades in relative[2]. Because the tapped button is now disabled, it fires no
		// further clicks until another topic's reset enables it again.
		switch(v.getId()){
		case R.id.transportationClick:msView.disposeAll();
									ResourceUtil.playSfxSound();
									this.defaultVal();
									text[0].setEnabled(false);
									text[7].setText("Transportation of food, water and oxygen throughout the body");
									showLayout(0);
									break;
		case R.id.slivaClick:msView.disposeAll();
							 ResourceUtil.playSfxSound();
							this.defaultVal();
							 text[1].setEnabled(false);
							 text[7].setText("Formation of saliva in the mouth for movement of food down the gullet");
							 showLayout(1);
							 break;
		case R.id.jointClick:msView.disposeAll();
							 ResourceUtil.playSfxSound();
							this.defaultVal();
								text[2].setEnabled(false);
								text[7].setText("Lubrication of joints for smooth movement");
								showLayout(2);
								break;
							
		case R.id.shockClick:msView.disposeAll();
							 ResourceUtil.playSfxSound();
							this.defaultVal();
								text[3].setEnabled(false);
								text[7].setText("Absorption of any kind of external shock to the brain and spinal cord");
								showLayout(3);
								break;					
		case R.id.foodClick:msView.disposeAll();
							ResourceUtil.playSfxSound();
							this.defaultVal();
							text[4].setEnabled(false);
							text[7].setText("Digestion of food");
							showLayout(4);
							break;					
		case R.id.aquaticClick:msView.disposeAll();
							   ResourceUtil.playSfxSound();
							this.defaultVal();
								text[5].setEnabled(false);
								text[7].setText("Survival of aquatic animals in fresh water as they cannot survive in the salty water of the ocean");
								showLayout(5);
								break;					
		case R.id.regulationClick:msView.disposeAll();
								  ResourceUtil.playSfxSound();
								this.defaultVal();
								text[6].setEnabled(false);
								text[7].setText("Regulation of body temperature through perspiration");
								showLayout(6);
								break;					
		// This target is relative[7]. No reset, caption or panel runs here; the call to
		// requestStateW(1) is the whole response.
		case R.id.plantClick:msView.disposeAll();
							 ResourceUtil.playSfxSound();
							 ResourceUtil.requestStateW(1);
							 break;							
			}
		}
	/**
	 * Stops before index 7, so the caption text[7] and the extra target relative[7] are never
	 * reset or hidden. clearAnimation comes before hiding because a view that still holds an
	 * animation keeps being drawn after it is made invisible.
	 */
	public void defaultVal()
	{
		for(int i=0;i<7;i++){
			ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable("#7e42be", "#a162e4", 0f));
			text[i].setEnabled(true);					
		}		
		for(int i=0;i<7;i++)
		{
		relative[i].clearAnimation();
		relative[i].setVisibility(View.INVISIBLE);
		}
		}
	/**
	 * id must be 0 to 6. The button gets the same colour in both drawable slots to mark it
	 * selected. The panel fades in over 500 ms after a 300 ms delay with no movement, and the
	 * caption fades in after 1300 ms while sliding horizontally from the getDpAsPixelX(40) offset
	 * to 0, so it follows the panel.
	 */
	public void showLayout(int id)
	{	
	
		ResourceUtil.setBackgroundCompat(text[id], ResourceUtil.createColorStateDrawable("#c41163", "#c41163", 0f));		
		viewAnimation.alphaTrans(relative[id], 0, 1, 0,  0, 0, 0, 500, 300, 500, 300);	
		viewAnimation.alphaTrans(text[7], 0, 1, ResourceUtil.getDpAsPixelX(40),  0, 0, 0, 500, 1300, 500, 1300);
		firstClick=false;
	}
	private void myAnswer() {
		
	}
}
