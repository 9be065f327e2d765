/*
 * Drives a buoyancy demo in which wood, brick and ice are each dropped into water, reacting to six
 * selector views: three "Mid" buttons in a first panel and three "Right" buttons in a second.
 * Every click plays a sound, writes the density caption into text[18], recolours the buttons and
 * then starts staged fades and sequenced animations, many posted with delays through msView. The
 * first-panel path goes through callFirstAnimation, which swaps the panels and schedules
 * massAnimation and then calculateGravitation. The second-panel path first resets the scene with
 * killAnim and then runs the same two steps directly. clickVal holds which object is on screen,
 * and killAnim reads it to choose its reset. prepare* and rotation each replace viewAnimation, so
 * they must run before the prepareSeqAnimation calls that use it.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t03.sc04;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class ClickListener implements View.OnClickListener {
	public Context context;
	public DisposableRelativeLayout msView;
	public TextView[] text;
	public ImageView[] image;
	
	/**
	 * Indices 0..2 are the normal icons for image[13..15], 3..5 the highlighted icons, and 6 and 7
	 * the backgrounds for image[12] on brick and ice.
	 */
	public Drawable[] drawable;
	/**
	 * Shared flags, one per object: 0 wood, 1 brick, 2 ice. killAnim keeps exactly one set when it
	 * switches objects.
	 */
	public boolean[] clickVal;
	public ViewAnimation viewAnimation;
	/**
	 * Animation groups looked up by fixed index (0..8) in the prepare methods and rotation; the
	 * list must hold at least nine entries.
	 */
	public ArrayList<ArrayList<AnimationProperty[]>> aims = null;
	/**
	 * relative[0..2] are the first-panel buttons, [3..5] the second-panel buttons, [6] and [7] the
	 * two object views, [8] and [9] are faded out and [10] and [11] faded in by
	 * callFirstAnimation.
	 */
	public RelativeLayout[] relative;
	public RelativeLayout goLayout, waterLayout, parentLayout;

	public ClickListener(Context context, DisposableRelativeLayout msView, TextView[] text, ImageView[] image, RelativeLayout glassMidLayout, RelativeLayout waterLayout, boolean[] clickVal,ArrayList<ArrayList<AnimationProperty[]>> aims, RelativeLayout parentLayout,Drawable[] drawable,RelativeLayout[] relative) {
		this.drawable=drawable;
		this.msView = msView;
		this.context = context;
		this.text = text;
		this.image = image;
		this.clickVal=clickVal;
		goLayout=glassMidLayout;
		this.waterLayout=waterLayout;
		this.aims=aims;
		this.parentLayout = parentLayout;
		viewAnimation=new ViewAnimation();
		this.relative=relative;
	}
	
	/**
	 * val1 picks the panel. With 1, relative[val2] is highlighted and all three first-panel
	 * buttons are disabled; val3 and val4 are ignored. With 2, the second panel is reset before
	 * relative[val2] is highlighted. Any other val1 does nothing.
	 */
	private void defaultColor(int val1, int val2, int val3, int val4)
	{
		if(val1==1)
		{
			ResourceUtil.setBackgroundCompat(relative[val2], ResourceUtil.createColorStateDrawable("#fd0059", "#fd0059", 180));
			for(int i=0;i<3;i++)
			{
				relative[i].setEnabled(false);
			}
		}
		else if(val1==2)
		{
			// Reset the right-hand buttons and their icons, then highlight the selected one
			for(int i=3;i<6;i++)
			{
				ResourceUtil.setBackgroundCompat(relative[i], ResourceUtil.createColorStateDrawable("#67defc", "#ffffff", 180));
				relative[i].setEnabled(true);
				// For i = 3..5 this maps image[13..15] to drawable[0..2]. The selected icon is
				// then overwritten with image[val3] = drawable[val4], e.g. brick gives image[14] =
				// drawable[4].
				ResourceUtil.setBackgroundCompat(image[i+10], drawable[i-3]);
			}
			ResourceUtil.setBackgroundCompat(relative[val2], ResourceUtil.createColorStateDrawable("#fd0059", "#fd0059", 180));
			// Disabling only the chosen button stops a second click on the object already shown,
			// while the other two stay clickable.
			relative[val2].setEnabled(false);
			ResourceUtil.setBackgroundCompat(image[val3], drawable[val4]);
		}
	}
	/**
	 * massVal 1 shows relative[6] and text[16]; 2 and 3 show relative[7] and text[17], giving
	 * image[12] drawable[6] or drawable[7]. Any other value does nothing.
	 */
	private void massAnimation(int massVal)
	{
		if(massVal==1)
		{
			relative[7].clearAnimation();
			relative[7].setVisibility(View.INVISIBLE);
			viewAnimation.alpha(relative[7], 1.0f, 0.0f, 0, 0);
			relative[6].clearAnimation();
			relative[6].setVisibility(View.VISIBLE);
			viewAnimation.alpha(relative[6], 0.0f, 1.0f, 0, 0);
			text[17].setVisibility(View.INVISIBLE);
			text[16].setVisibility(View.VISIBLE);
			// rotation() must come first: it swaps in a ViewAnimation built from aims[6], and
			// prepareSeqAnimation on the next line runs on that new instance.
			rotation();
			viewAnimation.prepareSeqAnimation(relative[6], 0);
		}
		else if(massVal==2)
		{
			relative[6].clearAnimation();
			relative[6].setVisibility(View.INVISIBLE);
			relative[7].clearAnimation();
			relative[7].setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(image[12], drawable[6]);
			viewAnimation.alpha(relative[7], 0.0f, 1.0f, 0, 0);
			text[16].setVisibility(View.INVISIBLE);
			text[17].setVisibility(View.VISIBLE);	
rotation();
viewAnimation.prepareSeqAnimation(relative[7], 0);
		}
		else if(massVal==3)
		{
			relative[6].clearAnimation();
			relative[6].setVisibility(View.INVISIBLE);
			relative[7].clearAnimation();
			relative[7].setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(image[12], drawable[7]);
			viewAnimation.alpha(relative[7], 0.0f, 1.0f, 0, 0);
			text[16].setVisibility(View.INVISIBLE);
			text[17].setVisibility(View.VISIBLE);	
			rotation();
			viewAnimation.prepareSeqAnimation(relative[7], 0);
		}
	}
	
	/**
	 * text[14] is hidden at once. After 600 ms the explanation, staged fades, object sequence
	 * (slot 0) and image[9] sequence (slot 1) start, and text[13] gets its label. Values other
	 * than 1..3 only hide text[14].
	 */
	public void calculateGravitation(final int value) {
		text[14].setVisibility(View.INVISIBLE);
		if (value == 1) {
			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					text[8].setText("If the density of the object is less than the density of the fluid, initially the object experiences greater buoyant force than its weight, due to which it rises. When the water is displaced, the buoyant force becomes equal to the weight of the object and the object starts floating.");
					// With dur 5000 the water layer fades in at 5000 ms after this runnable and
					// the last image (image[10]) at 7700 ms.
					showText(9, 2, 1, 11, 6, 5, 8, 10, 5000);
					// The fades above were issued on the previous viewAnimation; from here on the
					// field points to the instance built from aims[0] and aims[4].
					prepare2KgAnim();
					viewAnimation.prepareSeqAnimation(relative[6], 0);
					viewAnimation.prepareSeqAnimation(image[9], 1);
					text[13].setText("105 L");
					// Hides the wood label that massAnimation(1) made visible.
					text[16].setVisibility(View.INVISIBLE);
				}
			}, 600);

		} else if (value == 2) {
			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					text[8].setText("If the density of the object is greater than the density of the fluid, the object experiences less buoyant force than its weight, due to which the object sinks.");
					// The brick case uses a 2000 ms start, so its results appear 3000 ms sooner
					// than for wood or ice.
					showText(10, 4, 3, 12, 8, 7, 8, 10, 2000);
					text[17].setVisibility(View.INVISIBLE);
					// Built from aims[7] and aims[5], unlike the other two cases, which pair
					// aims[0] or aims[1] with aims[4].
					preparedensityAnim2Kg();
					viewAnimation.prepareSeqAnimation(relative[7], 0);
					viewAnimation.prepareSeqAnimation(image[9], 1);
					text[13].setText("101 L");
				}
			}, 600);
		} else if (value == 3) {
			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					text[8].setText("If the density of the object is equal to the density of the fluid, the object experiences the same amount of buoyant force as its weight. Due to this, the object gets completely immersed but does not sink.");
					showText(9, 2, 1, 11, 6, 5, 8, 10, 5000);
					prepare4KgAnim();
					text[17].setVisibility(View.INVISIBLE);
					viewAnimation.prepareSeqAnimation(relative[7], 0);
					viewAnimation.prepareSeqAnimation(image[9], 1);
					text[13].setText("102 L");
				}
			}, 600);
		}
	}
	
	/**
	 * et1 is the object value for calculateGravitation, val1 the second-panel button to highlight,
	 * massVal the value for massAnimation and val2 the clickVal index to set. Wood, for example,
	 * passes (1, 3, 1, 0).
	 */
	public void callFirstAnimation(final int et1 ,int val1, final int massVal, int val2)
	{
		text[18].setVisibility(View.VISIBLE);
		viewAnimation.alpha(text[18], 0, 1, 300, 100);
		viewAnimation.alpha(relative[8], 1, 0, 500, 100);
		viewAnimation.alpha(relative[9], 1, 0, 500, 100);
		for(int i=0;i<3;i++)
		{
			viewAnimation.alpha(relative[i], 1, 0, 300, 100);
			relative[i].setEnabled(false);
			relative[i].setVisibility(View.INVISIBLE);
		}
		for(int i=3;i<6;i++)
		{
			viewAnimation.alpha(relative[i], 0, 1, 500, 100);
			relative[i].setVisibility(View.VISIBLE);
			relative[i].setEnabled(true);
		}
		viewAnimation.alpha(relative[10], 0, 1, 500, 100);
		viewAnimation.alpha(relative[11], 0, 1, 500, 100);
		
		// massAnimation runs at 600 ms and calculateGravitation at 800 ms. calculateGravitation
		// waits another 600 ms, so the explanation text shows about 1400 ms after the click.
		msView.postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				massAnimation(massVal);
			}
		}, 600);
		
		// Marks the matching second-panel button as the current choice; the loop above has left it
		// enabled.
		ResourceUtil.setBackgroundCompat(relative[val1], ResourceUtil.createColorStateDrawable("#fd0059", "#fd0059", 180));
		msView.postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				calculateGravitation(et1);
			}
		}, 800);
		// Set straight away, before the delayed runnables, so a second-panel click handled in
		// between already sees the current object.
		clickVal[val2]=true;
	}
	
	/**
	 * Clears only the three object flags; callers then set the single new one.
	 */
	public void defaultFlag()
	{
		for(int i=0;i<3;i++)
		{
			clickVal[i]=false;
		}
	}
	/**
	 * Stops both sequence slots and clears the object views. It then uses the previous flags to
	 * decide which object view to slide back and re-show for val1, updates clickVal, and hides the
	 * result labels, images and water.
	 */
	public void killAnim(int val1)
	{
		viewAnimation.cancelSeqAnim(0);
		viewAnimation.cancelSeqAnim(1);
		relative[6].clearAnimation();
		relative[7].clearAnimation();
		image[9].clearAnimation();
		text[14].setVisibility(View.VISIBLE);
		if(val1==1)
		{
			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {
				viewAnimation.transObject(relative[7], ResourceUtil.getDpAsPixelX(-200), 0.0f, relative[7].getY(), 0.0f);
				}
			}, 0);
			
			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					viewAnimation.alpha(relative[7], 1, 0, 0, 0);
					viewAnimation.alpha(relative[6], 0, 1, 0, 0);
					relative[7].setVisibility(View.INVISIBLE);
					relative[6].setVisibility(View.VISIBLE);
				}
			}, 0);
			// Wood resets flags unconditionally, whatever was shown before.
			defaultFlag();
			clickVal[0]=true;
		}
		else if(val1==2)
		{
			// Coming from wood, relative[6] is reset and relative[7] faded in. Coming from ice,
			// only relative[7] is reset. If brick was already flagged, neither branch runs and
			// clickVal is left unchanged.
			if(clickVal[0]==true)
			{
				msView.postThreadDelayed(new Runnable() {
					@Override
					public void run() {
						viewAnimation.transObject(relative[6], ResourceUtil.getDpAsPixelX(-200), 0.0f, relative[6].getY(), 0.0f);	
					}
				}, 0);
				msView.postThreadDelayed(new Runnable() {
					@Override
					public void run() {
						viewAnimation.alpha(relative[6], 1, 0, 0, 0);
						viewAnimation.alpha(relative[7], 0, 1, 0, 0);
					}
				}, 0);
				defaultFlag();
				clickVal[1]=true;
			}
			else if(clickVal[2]==true)
			{
				msView.postThreadDelayed(new Runnable() {
					@Override
					public void run() {
						viewAnimation.transObject(relative[7], ResourceUtil.getDpAsPixelX(-200), 0.0f, relative[7].getY(), 0.0f);	
					}
				}, 0);
				msView.postThreadDelayed(new Runnable() {
					@Override
					public void run() {
						viewAnimation.alpha(relative[7], 0, 1, 0, 0);
					}
				}, 0);
				defaultFlag();
				clickVal[1]=true;
			}
			
		}
		else if(val1==3)
		{
			// Same selection as the brick case, but it marks index 2; if ice was already flagged,
			// nothing here runs.
			if(clickVal[0]==true)
			{
				msView.postThreadDelayed(new Runnable() {
					@Override
					public void run() {
						viewAnimation.transObject(relative[6], ResourceUtil.getDpAsPixelX(-200), 0.0f, relative[6].getY(), 0.0f);	
					}
				}, 0);
				msView.postThreadDelayed(new Runnable() {
					@Override
					public void run() {
							viewAnimation.alpha(relative[6], 1, 0, 0, 0);
							viewAnimation.alpha(relative[7], 0, 1, 0, 0);
					}
				}, 0);
				defaultFlag();
				clickVal[2]=true;
			}
			else if(clickVal[1]==true)
			{
				msView.postThreadDelayed(new Runnable() {
					@Override
					public void run() {
						viewAnimation.transObject(relative[7], ResourceUtil.getDpAsPixelX(-200), 0.0f, relative[7].getY(), 0.0f);	
					}
				}, 0);
				msView.postThreadDelayed(new Runnable() {
					@Override
					public void run() {
						viewAnimation.alpha(relative[7], 0, 1, 0, 0);
					}
				}, 0);
				defaultFlag();
				clickVal[2]=true;
			}
		}
		// Hides text[8..12] and image[1..8], the items showText fades in, so the next run starts
		// from invisible.
		for(int i=8;i<13;i++)
		{
			text[i].clearAnimation();
			text[i].setVisibility(View.INVISIBLE);
		}
		for(int i=1;i<9;i++)
		{
			image[i].clearAnimation();
			image[i].setVisibility(View.INVISIBLE);	
		}
		image[10].clearAnimation();
		image[10].setVisibility(View.INVISIBLE);
		waterLayout.clearAnimation();
		waterLayout.setVisibility(View.INVISIBLE);	
	}
	@Override
	public void onClick(View v) {

		// Each "Mid" id goes through defaultColor(1, …) and callFirstAnimation; each "Right" id
		// goes through defaultColor(2, …), killAnim, massAnimation and calculateGravitation.
		// Object values are wood 1, brick 2, ice 3.
		switch (v.getId()) {
		case R.id.woodMidLay:
			// Every branch calls disposeAll before posting any new delayed work for the new
			// selection.
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			text[18].setText("Density of object (wood) < Density of fluid (water)\nDensity of wood = 0.40kg/l\nDensity of water = 1kg/l");
			defaultColor(1,0,13,3);
			callFirstAnimation(1,3,1 ,0);
			break;
		case R.id.brickMidLay:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			text[18].setText("Density of object (brick) > Density of fluid (water)\nDensity of brick = 2 kg/l\nDensity of water = 1kg/l");
			defaultColor(1,1,14,4);
			callFirstAnimation(2,4,2 ,1);
			break;
		case R.id.iceMidLay:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			text[18].setText("Density of object (ice) = Density of fluid (water)\nDensity of ice= 0.92kg/l\nDensity of water = 1kg/l");
			defaultColor(1,2,15,5);
			callFirstAnimation(3,5,3 ,2);
			break;
		case R.id.woodRightLay:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			text[18].setText("Density of object (wood) < Density of fluid (water)\nDensity of wood = 0.40kg/l\nDensity of water = 1kg/l");
			defaultColor(2,3,13,3);
			killAnim(1);
			massAnimation(1);
			calculateGravitation(1);
			break;	
		case R.id.iceRightLay:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			text[18].setText("Density of object (ice) = Density of fluid (water)\nDensity of ice= 0.92kg/l\nDensity of water = 1kg/l");
			// Here defaultColor runs after killAnim and massAnimation, whereas the wood and brick
			// branches call it before them.
			killAnim(3);
			massAnimation(3);
			defaultColor(2,5,15,5);
			calculateGravitation(3);
			break;
		case R.id.brickRightLay:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			text[18].setText("Density of object (brick) > Density of fluid (water)\nDensity of brick = 2 kg/l\nDensity of water = 1kg/l");
			defaultColor(2,4,14,4);
			killAnim(2);
			massAnimation(2);
			calculateGravitation(2);
			break;
		}
	}
	/**
	 * Each prepare method builds a fresh ViewAnimation from two aims groups and replaces the
	 * field. Later cancelSeqAnim calls in killAnim therefore reach only the most recently built
	 * instance.
	 */
	public void prepare2KgAnim() {
		ArrayList<ArrayList<AnimationProperty[]>> arrPrepare = new ArrayList<ArrayList<AnimationProperty[]>>();
		arrPrepare.add(aims.get(0));
		arrPrepare.add(aims.get(4));
		viewAnimation = new ViewAnimation(arrPrepare);
		viewAnimation.loadNoOfAnimComp(2);
	}
	public void prepare4KgAnim() {
		ArrayList<ArrayList<AnimationProperty[]>> arrPrepare = new ArrayList<ArrayList<AnimationProperty[]>>();
		arrPrepare.add(aims.get(1));
		arrPrepare.add(aims.get(4));
		viewAnimation = new ViewAnimation(arrPrepare);
		viewAnimation.loadNoOfAnimComp(2);
	}
	public void prepare8KgAnim() {
		ArrayList<ArrayList<AnimationProperty[]>> arrPrepare = new ArrayList<ArrayList<AnimationProperty[]>>();
		arrPrepare.add(aims.get(2));
		arrPrepare.add(aims.get(4));
		viewAnimation = new ViewAnimation(arrPrepare);
		viewAnimation.loadNoOfAnimComp(2);
	}
	
	/**
	 * Pairs aims[7] with aims[5]; the two 8Kg variants below pair aims[3] or aims[8] with the same
	 * aims[5].
	 */
	public void preparedensityAnim2Kg() {
		ArrayList<ArrayList<AnimationProperty[]>> arrPrepare = new ArrayList<ArrayList<AnimationProperty[]>>();
		arrPrepare.add(aims.get(7));
		arrPrepare.add(aims.get(5));
		viewAnimation = new ViewAnimation(arrPrepare);
		viewAnimation.loadNoOfAnimComp(2);
	}
	public void preparedensityAnim8Kg1() {
		ArrayList<ArrayList<AnimationProperty[]>> arrPrepare = new ArrayList<ArrayList<AnimationProperty[]>>();
		arrPrepare.add(aims.get(3));
		arrPrepare.add(aims.get(5));
		viewAnimation = new ViewAnimation(arrPrepare);
		viewAnimation.loadNoOfAnimComp(2);
	}
	public void preparedensityAnim8Kg2() {
		ArrayList<ArrayList<AnimationProperty[]>> arrPrepare = new ArrayList<ArrayList<AnimationProperty[]>>();
		arrPrepare.add(aims.get(8));
		arrPrepare.add(aims.get(5));
		viewAnimation = new ViewAnimation(arrPrepare);
		viewAnimation.loadNoOfAnimComp(2);
	}
	/**
	 * Uses aims[6] alone; massAnimation starts it on the object view in slot 0.
	 */
	public void rotation()
	{
		ArrayList<ArrayList<AnimationProperty[]>> arrPrepare = new ArrayList<ArrayList<AnimationProperty[]>>();
		arrPrepare.add(aims.get(6));
		viewAnimation = new ViewAnimation(arrPrepare);
		viewAnimation.loadNoOfAnimComp(2);
	}
	// Fades in the water layer and then the result labels and images one after another, starting after dur ms
	public void showText(int text1, int image1, int image2, int text2, int image3, int image4, int text3, int image5, int dur)
	{
		// Each later call offsets from dur. With dur 2000: water at 2000 ms, text1 and image1 at
		// 2500, image2 at 2900, text2 and image3 at 3500, image4 at 3900, text3 at 4500 and image5
		// at 4700. The arguments are indices into the text and image arrays.
		viewAnimation.alphaTrans(waterLayout, 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(-10), 0, 500, dur);
			viewAnimation.alphaTrans(text[text1], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(-10), 0, 500, dur+500);
			viewAnimation.alphaTrans(image[image1], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(-10), 0, 500, dur+500);
			viewAnimation.alphaTrans(image[image2], 0, 1, 0, 0, 0 , 0, 200, dur+900);
			viewAnimation.alphaTrans(text[text2], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(10), 0, 500, dur+1500);
			viewAnimation.alphaTrans(image[image3], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(10), 0, 500, dur+1500);
			viewAnimation.alphaTrans(image[image4], 0, 1, 0, 0, 0 , 0, 200, dur+1900);
			viewAnimation.alphaTrans(text[text3], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(-30), 0, 500, dur+2500);
			viewAnimation.alphaTrans(image[image5], 0, 1, 0, 0, 0 , 0, 500, dur+2700);
	}
}
