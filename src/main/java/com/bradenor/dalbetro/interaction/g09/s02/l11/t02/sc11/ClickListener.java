/*
 * Handles taps on the screen's option panels and starts three looping property-animation
 * sequences. The constructor resets panels 2–6 with their labels and icons to the default look,
 * marks panel 6 as selected and disabled, and then, through seesaw(), starts a rotation loop on
 * image[3] and scaleY loops on text[0] and text[1]. Each sequence runs in its own one-slot
 * ViewAnimation, and each is collected in seqAnims so the screen's destroy callback can cancel it.
 * onClick clears the layout's disposable content, plays a click sound and requests the state for
 * the tapped panel from ResourceUtil.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc11;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class ClickListener implements View.OnClickListener
{
	public TextView[] text;
	public ImageView[] image;
	public RelativeLayout[] relative;
	public boolean[] clickVal;
	public Drawable[] drawable;
	public Context context;
	public DisposableRelativeLayout msView;
	public ViewAnimation viewAnimation;
	public ArrayList<ArrayList<AnimationProperty[]>> aims = null;
	/** Every sequence animator the prepare methods made, for the screen's destroy listener to cancel. */
	public ArrayList<ViewAnimation> seqAnims = new ArrayList<ViewAnimation>();
	
	public ClickListener(Context context, DisposableRelativeLayout msView, TextView[] text, ImageView[] image,
			RelativeLayout[] relative, Drawable[] drawable, boolean[] clickVal,
			ArrayList<ArrayList<AnimationProperty[]>> aims)
	{
		this.msView = msView;
		this.context = context;
		this.text = text;
		this.image = image;
		this.clickVal = clickVal;
		this.relative = relative;
		this.drawable = drawable;
		this.aims = aims;
		viewAnimation = new ViewAnimation();
		defaultColor();
		setCheckedState(6, 6, 8, 4);
		seesaw();
	}
	
	/**
	 * Icons are offset by one against drawables: image 4–8 get drawable 5–9, so image[8] takes
	 * drawable[9]. The panels get the default color-state background and are enabled again.
	 */
	private void defaultColor()
	{
		for (int i = 2; i < 7; i++)
		{
			ResourceUtil.setBackgroundCompat(relative[i], (ResourceUtil.createColorStateDrawable("#67defc", "#ffffff", 0f)));
			relative[i].setEnabled(true);
		}
		
		for (int i = 4, j = 5; i < 9; i++, j++)
		{
			ResourceUtil.setBackgroundCompat(image[i], drawable[j]);
		}
		
		for (int i = 2; i < 7; i++)
		{
			text[i].setTextColor(Color.BLACK);
		}
	}
	
	/**
	 * Loops a blink until the view's animation is cleared. fadeIn waits 1000 ms, then goes from
	 * fromAlpha to toAlpha in 100 ms, and its end starts fadeOut; fadeOut returns in 100 ms and
	 * restarts fadeIn, so each cycle lasts 1200 ms. setFillAfter keeps the reached alpha during
	 * the wait.
	 */
	public void alpha(final View view, final float fromAlpha, final float toAlpha, int draw, int noOfLayAll)
	{
		final AlphaAnimation fadeIn = new AlphaAnimation(fromAlpha, toAlpha);
		fadeIn.setDuration(100);
		fadeIn.setStartOffset(1000);
		fadeIn.setFillAfter(true);
		
		final AlphaAnimation fadeOut = new AlphaAnimation(toAlpha, fromAlpha);
		fadeOut.setDuration(100);
		fadeOut.setFillAfter(true);
		
		view.setVisibility(View.VISIBLE);
		view.startAnimation(fadeIn);
		fadeIn.setAnimationListener(new Animation.AnimationListener()
		{
			
			@Override
			public void onAnimationStart(Animation animation)
			{
			}
			
			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}
			
			@Override
			public void onAnimationEnd(Animation animation)
			{
				view.startAnimation(fadeOut);
			}
		});
		fadeOut.setAnimationListener(new Animation.AnimationListener()
		{
			
			@Override
			public void onAnimationStart(Animation animation)
			{
			}
			
			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}
			
			@Override
			public void onAnimationEnd(Animation animation)
			{
				view.startAnimation(fadeIn);
			}
		});
	}
	
	@Override
	public void onClick(View vid)
	{
		// index stays 0 for the slope panel, which goes through requestStateW with 1 instead;
		// seesawClick has no case, so a tap on it does nothing here.
		Integer index = 0;
		switch (vid.getId())
		{
			case R.id.slopeClick:
				msView.disposeAll();
				ResourceUtil.playSfxSound();
				ResourceUtil.requestStateW(1);
				break;
			
			case R.id.swingClick:
				msView.disposeAll();
				ResourceUtil.playSfxSound();
				index = 1;
				ResourceUtil.requestStateX(index);
				break;
			
			case R.id.parabolicClick:
				msView.disposeAll();
				ResourceUtil.playSfxSound();
				index = 2;
				ResourceUtil.requestStateX(index);
				break;
			
			case R.id.TrampolineClick:
				msView.disposeAll();
				ResourceUtil.playSfxSound();
				index = 3;
				// Disables relative[2], which CustomView fills from TrampolineClick, the tapped
				// panel itself.
				relative[2].setEnabled(false);
				ResourceUtil.requestStateX(index);
				break;
		}
	}
	
	/**
	 * Wraps aims entry 1 as slot 0 of a new one-slot ViewAnimation, makes it current and adds it
	 * to seqAnims; the other two prepare methods do the same with entries 2 and 0.
	 */
	public void prepareKineticAnim()
	{
		ArrayList<ArrayList<AnimationProperty[]>> temp = new ArrayList<ArrayList<AnimationProperty[]>>();
		temp.add(aims.get(1));
		viewAnimation = new ViewAnimation(temp);
		viewAnimation.loadNoOfAnimComp(1);
		seqAnims.add(viewAnimation);
	}
	
	public void preparePotentialAnim()
	{
		ArrayList<ArrayList<AnimationProperty[]>> temp = new ArrayList<ArrayList<AnimationProperty[]>>();
		temp.add(aims.get(2));
		viewAnimation = new ViewAnimation(temp);
		viewAnimation.loadNoOfAnimComp(1);
		seqAnims.add(viewAnimation);
	}
	
	public void prepareSeesawAnim()
	{
		ArrayList<ArrayList<AnimationProperty[]>> temp = new ArrayList<ArrayList<AnimationProperty[]>>();
		temp.add(aims.get(0));
		viewAnimation = new ViewAnimation(temp);
		viewAnimation.loadNoOfAnimComp(1);
		seqAnims.add(viewAnimation);
		
	}
	
	/**
	 * Each prepare call replaces viewAnimation, and the replaced instance keeps looping through its
	 * own end listeners until cancelled through seqAnims. Afterwards viewAnimation holds only the
	 * one driving text[1].
	 */
	public void seesaw()
	{
		// Order matters: each prepare call must come before its prepareSeqAnimation, since that
		// call uses whichever instance viewAnimation holds at that moment.
		relative[7].setVisibility(View.VISIBLE);
		prepareSeesawAnim();
		viewAnimation.prepareSeqAnimation(image[3], 0);
		prepareKineticAnim();
		viewAnimation.prepareSeqAnimation(text[0], 0);
		preparePotentialAnim();
		viewAnimation.prepareSeqAnimation(text[1], 0);
	}
	
	/**
	 * Marks a panel as chosen: panel i gets a fixed color background and is disabled, label j
	 * turns white and icon k shows drawable drawableIdx. The constructor's call (6, 6, 8, 4) does
	 * this for the seesaw panel, its label and its icon.
	 */
	public void setCheckedState(int i, int j, int k, int drawableIdx)
	{
		ResourceUtil.setBackgroundCompat(relative[i], ResourceUtil.createColorStateDrawable("#ff3d00", "#ff3d00", 0));
		text[j].setTextColor(Color.WHITE);
		ResourceUtil.setBackgroundCompat(image[k], drawable[drawableIdx]);
		relative[i].setEnabled(false);
	}
	
}
