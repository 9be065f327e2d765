/*
 * Plays a five-slide animated explanation of the split-ring commutator in a DC generator. The
 * constructor inflates the layout, binds three view arrays by index, styles the buttons and starts
 * animation1. Each animationN resets the screen through disposeAll and showHide, then sets its
 * labels and images and fades in a new caption. While buttonNotClicked is true, each slide posts
 * the next one six seconds later. animation5 ends the chain by saving preference "10" and wiring
 * the slide buttons, so later clicks jump straight to a slide through onClick.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc14;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

public class CustomView_T2_03_02_d extends DisposableRelativeLayout implements View.OnClickListener
{
	public Context context;
	
	public RelativeLayout rootContainer;
	/**
	 * Filled from id3 in order: 0-5 are the first six arrows that fade in, 12 the centre circuit,
	 * 13 its reversed form, 14-16 rod, indicator and bottom circuit, and 17 the second rod.
	 */
	public ImageView[] animationImage = new ImageView[18];
	
	public Prefs pref = null;
	public AnimationHelper viewAnimation = new AnimationHelper();
	/**
	 * Filled from id in order: 0-1 step buttons, 2-3 their shadows, 4-5 AC and DC tabs, 6-7 tab
	 * shadows, 8 the caption, 9-12 the A-D labels, 13-14 plus and minus.
	 */
	public TextView[] text = new TextView[15];
	/**
	 * Filled from id2: 0-5 are slide images that showHide shows one at a time, and 6-11 are the
	 * buttons that jump to a slide.
	 */
	public ImageView[] image = new ImageView[12];
	
	public boolean notclicked = true;
	public boolean anim4 = true;
	public boolean notFirst = true;
	/**
	 * Stays true while the slides advance by themselves; animation5 clears it, after which a slide
	 * no longer schedules the next one.
	 */
	public boolean buttonNotClicked = true;
	
	
	public CustomView_T2_03_02_d(Context context)
	{
		super(context);
		
		this.context = context;
		
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated without a parent and then added, so the findViewById calls below
		// search it as this view's child.
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g10_s02_l13_sc_t2_03_02_4, null);
		addView(rootContainer);
		
		pref = Prefs.getInstance(context);
		
		// The order of these ids fixes what every text index means in the rest of the class.
		int id[] = {
			R.id.step1, R.id.step2, R.id.step1Shadow, R.id.step2Shadow, R.id.acTap, R.id.dcTap,
			R.id.acTapShadow, R.id.dcTapShadow, R.id.bottomText, R.id.aText, R.id.bText,
			R.id.cText, R.id.dText, R.id.plusText, R.id.minusText
		};
		
		int id2[] = {
			R.id.animation1, R.id.animation2, R.id.animation3, R.id.animation4, R.id.animation5, R.id.animation5,
			R.id.animation11, R.id.animation22, R.id.animation33, R.id.animation44, R.id.animation55, R.id.animation55
		};
		
		int id3[] = {
			R.id.redArrowR11, R.id.redArrowR22, R.id.redArrowUp1, R.id.redArrowUp2, R.id.redArrowBottom1, R.id.redArrowBottom2,
			R.id.redArrow22, R.id.redArrow11, R.id.redArrowUpR1, R.id.redArrowUpR2, R.id.redArrowBottomR1, R.id.redArrowBottomR2,
			R.id.centerCircuit, R.id.centerCircuitReverse, R.id.centerRod, R.id.indicatorH, R.id.bottomCircuitImage, R.id.centerRod2
		};
		
		// Each loop runs to its own array's length, so id3 needs at least 18 ids, id 15 and id2
		// 12, or the loop throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < animationImage.length; i++)
			animationImage[i] = (ImageView) findViewById(id3[i]);
		
		for (int i = 0; i < text.length; i++)
			text[i] = (TextView) findViewById(id[i]);
		
		for (int i = 0; i < image.length; i++)
			image[i] = (ImageView) findViewById(id2[i]);
		
		// The last argument is 180 for the step buttons and their shadows and 6 for the tabs and
		// tab shadows.
		ResourceUtil.setBackgroundCompat(text[2], ResourceUtil.createColorStateDrawable("#000000", "#000000", 180f));
		ResourceUtil.setBackgroundCompat(text[3], ResourceUtil.createColorStateDrawable("#000000", "#000000", 180f));
		ResourceUtil.setBackgroundCompat(text[4], ResourceUtil.createColorStateDrawable("#7fd4ff", "#f40cf6", 6f));
		ResourceUtil.setBackgroundCompat(text[5], ResourceUtil.createColorStateDrawable("#7fd4ff", "#3bb9ff", 6f));
		ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 180f));
		ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 180f));
		ResourceUtil.setBackgroundCompat(text[6], ResourceUtil.createColorStateDrawable("#000000", "#000000", 6f));
		ResourceUtil.setBackgroundCompat(text[7], ResourceUtil.createColorStateDrawable("#000000", "#000000", 6f));
		
		pref.putBoolean("111", true);
		// Starts the slide chain; the later slides follow through delayed posts.
		animation1();
		// Flag "10" is only set at the end of animation5, so on a later visit the slide buttons
		// work at once instead of after the whole sequence.
		if (pref.getBoolean("10"))
		{
			for (int i = 6; i < image.length; i++)
				image[i].setOnClickListener(this);
			// image[11] stays disabled, because enableClick only re-enables 6 to 10.
			image[11].setEnabled(false);
		}
		// With flag "99" the AC tab's second colour becomes the same green as the step buttons.
		if (pref.getBoolean("99"))
			ResourceUtil.setBackgroundCompat(text[4], ResourceUtil.createColorStateDrawable("#7fd4ff", "#007236", 6f));
		text[4].setOnClickListener(this);
		// Only the AC tab gets a listener; the DC tab is disabled.
		text[5].setEnabled(false);
		
		text[0].setOnClickListener(this);
		text[1].setOnClickListener(this);
		
		// When the screen is destroyed, this view's pending work is disposed and the shared media
		// player is released.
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
	 * Fades the caption out over 200 ms, then after one second sets the new text and fades it back
	 * in with a 40 dp offset over 500 ms.
	 */
	public void animation(final String textString, final String soundId, final int callScript)
	{
		// Fade out the caption, then swap its text and slide it back in
		viewAnimation.animateAlphaTranslate(text[8], 1f, 0f, 0f, 0f, 0f, 0f, 200, 0);
		postThreadDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				text[8].setText(textString);
				viewAnimation.animateAlphaTranslate(text[8], 0f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(40), 0f, 500, 0);
			}
		}, 1000);
	}
	
	public void animation1()
	{
		// Each slide begins with disposeAll and showHide, so it draws on a reset screen.
		disposeAll();
		
		setText(1);
		showHide(0);
		animation("In case of a DC generator, each arm of the armature coil is attached to one half of a split-ring commutator", "t2_03_02_a27", 1);
		animationImage[12].setVisibility(View.VISIBLE);
		text[13].setVisibility(View.INVISIBLE);
		text[14].setVisibility(View.INVISIBLE);
		notclicked = true;
		anim4 = true;
		notFirst = false;
		// The next slide is scheduled only while buttonNotClicked is true, so a slide picked with
		// a button after the sequence ends stays put.
		if (buttonNotClicked)
			postThreadDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					animation2();
				}
			}, 6000);
	}
	
	public void animation2()
	{
		disposeAll();
		
		setText(1);
		showHide(1);
		notclicked = true;
		anim4 = true;
		text[13].setVisibility(View.INVISIBLE);
		text[14].setVisibility(View.INVISIBLE);
		animationImage[12].setVisibility(View.VISIBLE);
		animation("The two halves of the commutator are insulated from each-other", "t2_03_02_a27",
			1);
		if (buttonNotClicked)
			postThreadDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					animation3();
				}
			}, 6000);
	}
	
	/**
	 * Shows the full circuit: centre circuit, both rods, indicator and bottom circuit, with the
	 * six arrows fading in.
	 */
	public void animation3()
	{
		disposeAll();
		
		setText(1);
		showHide(2);
		notclicked = true;
		anim4 = true;
		animationImage[12].setVisibility(View.VISIBLE);
		animationImage[17].setVisibility(View.VISIBLE);
		animationImage[15].setVisibility(View.VISIBLE);
		animationImage[16].setVisibility(View.VISIBLE);
		for (int i = 0; i < 6; i++)
			viewAnimation.animateAlphaTranslate(animationImage[i], 0f, 1f, 0f, 0f, 0f, 0f, 500, 500);
		animation("Split-ring commutator is connected to an external circuit through carbon brushes and an axle ", "t2_03_02_a28", 2);
		if (buttonNotClicked)
			postThreadDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					animation4();
				}
			}, 6000);
	}
	
	/**
	 * Switches the labels to order 2 and shows the reversed circuit (13) instead of 12, picturing
	 * the coil after half a turn.
	 */
	public void animation4()
	{
		disposeAll();
		
		showHide(3);
		setText(2);
		anim4 = true;
		animationImage[13].setVisibility(View.VISIBLE);
		animationImage[14].setVisibility(View.VISIBLE);
		animationImage[15].setVisibility(View.VISIBLE);
		animationImage[16].setVisibility(View.VISIBLE);
		for (int i = 0; i < 6; i++)
			viewAnimation.animateAlphaTranslate(animationImage[i], 0f, 1f, 0f, 0f, 0f, 0f, 500, 500);
		animation("After half a rotation, the direction of current induced in the coil gets reversed", "t2_03_02_a29", 2);
		if (buttonNotClicked)
			postThreadDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					animation5();
				}
			}, 6000);
	}
	
	/**
	 * Uses the same layout as animation4, but the arrows appear at once without fading.
	 */
	public void animation5()
	{
		disposeAll();
		
		setText(2);
		showHide(4);
		animationImage[13].setVisibility(View.VISIBLE);
		animationImage[14].setVisibility(View.VISIBLE);
		animationImage[15].setVisibility(View.VISIBLE);
		animationImage[16].setVisibility(View.VISIBLE);
		for (int i = 0; i < 6; i++)
			animationImage[i].setVisibility(View.VISIBLE);
		animation("But, thanks to the commutator, the direction of the current remains constant", "t2_03_02_a29", 2);
		// This post is not guarded by buttonNotClicked, so it runs each time animation5 is shown.
		postThreadDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				// Sequence finished: remember it and unlock the slide buttons
				pref.putBoolean("10", true);
				buttonNotClicked = false;
				if (!buttonNotClicked)
				{
					// Wires all six slide buttons to onClick, then disables image[11].
					for (int i = 6; i < 12; i++)
						image[i].setOnClickListener(CustomView_T2_03_02_d.this);
					image[11].setEnabled(false);
				}
			}
			
		}, 3000);
	}
	
	
	public void callClass(int slideCount)
	{
	}
	
	
	/**
	 * Re-enables buttons 6 to 10 and disables the pressed one; for example, enableClick(8) leaves
	 * 6, 7, 9 and 10 enabled and 8 disabled.
	 */
	public void enableClick(int id)
	{
		for (int i = 6; i < 11; i++)
			image[i].setEnabled(true);
		image[id].setEnabled(false);
	}
	
	@Override
	public void onClick(View view)
	{
		// step1, step2 and acTap request states 3, 2 and 1; each slide button passes its own image
		// index to enableClick and then jumps to its slide.
		switch (view.getId())
		{
			case R.id.step1:
				ResourceUtil.requestStateX(3);
			break;
			
			case R.id.step2:
				ResourceUtil.requestStateX(2);
			break;
			
			case R.id.acTap:
				ResourceUtil.requestStateX(1);
			break;
			
			case R.id.animation11:
				enableClick(6);
				animation1();
			break;
			case R.id.animation22:
				enableClick(7);
				animation2();
			break;
			case R.id.animation33:
				enableClick(8);
				animation3();
			break;
			case R.id.animation44:
				enableClick(9);
				animation4();
			break;
			case R.id.animation55:
				enableClick(10);
				animation5();
			break;
		}
	}
	
	/**
	 * With 1, labels 9-12 read A, B, C, D; with 2 they read C, D, A, B, showing the halves
	 * swapped; any other value leaves the labels as they are but still shows plus and minus.
	 */
	public void setText(int a)
	{
		if (a == 1)
		{
			text[9].setText("A");
			text[10].setText("B");
			text[11].setText("C");
			text[12].setText("D");
		}
		else if (a == 2)
		{
			text[11].setText("A");
			text[12].setText("B");
			text[9].setText("C");
			text[10].setText("D");
		}
		text[13].setVisibility(View.VISIBLE);
		text[14].setVisibility(View.VISIBLE);
	}
	
	/**
	 * Expects slide to be in 0-5, since it picks among the six slide images; callers pass 0 to 4.
	 */
	public void showHide(int slide)
	{
		text[8].clearAnimation();
		text[8].setVisibility(View.INVISIBLE);
		for (int i = 0; i < 6; i++)
			image[i].setVisibility(View.INVISIBLE);
		image[slide].setVisibility(View.VISIBLE);
		for (int i = 0; i < 18; i++)
		{
			animationImage[i].clearAnimation();
			animationImage[i].setVisibility(View.INVISIBLE);
		}
	}
}
