/*
 * Runs a seven-step lesson screen: it styles a row of step tabs, plays intro line and label
 * animations with a narration, then lets the user open the steps one tab at a time. When the
 * narration ends the tap arrow appears and tab one is armed. Each tab's first tap shows its panel,
 * highlights the tab, fades in its caption and bottle picture, and arms the next tab. All step
 * methods share the tap flags and check. Once all seven flags are set, every tab except the one
 * shown stays tappable for review.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l07.t01.sc05;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT1_05 extends DisposableRelativeLayout
{

	public ImageView imgs[] = new ImageView[4];
	/**
	 * One flag per tab, index 0 for tab one through 6 for tab seven. A false flag at the next
	 * index is what lets a tap arm that next tab.
	 */
	public boolean tap[] = { false, false, false, false, false, false, false };
	/**
	 * Set once all seven flags are true and never reset. While it is true, each tab tap calls
	 * checkAllOnceClicked.
	 */
	public boolean check = false;
	public RelativeLayout rootContainer, instructionLayout;

	public CustomViewT1_05(Context context)
	{
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g07_s02_l07_t1_05, null);
		this.addView(rootContainer);

		// Looked up only after addView, since findViewById searches this view's children and the
		// inflated layout is not among them before that.
		instructionLayout = (RelativeLayout) findViewById(R.id.instructionLayout);

		// Each call styles one view and looks up the view with the next id
		View styled = ViewHelper.setBackgroundAndFindView("#000000", "#000000", 10.0F, findViewById(R.id.tvstepone), this, R.id.tvsteptwo);
		styled = ViewHelper.setBackgroundAndFindView("#000000", "#000000", 10.0F, styled, this, R.id.tvstepthree);
		styled = ViewHelper.setBackgroundAndFindView("#000000", "#000000", 10.0F, styled, this, R.id.tvstepfour);
		styled = ViewHelper.setBackgroundAndFindView("#000000", "#000000", 10.0F, styled, this, R.id.tvstepfive);
		styled = ViewHelper.setBackgroundAndFindView("#000000", "#000000", 10.0F, styled, this, R.id.tvstepsix);
		styled = ViewHelper.setBackgroundAndFindView("#000000", "#000000", 10.0F, styled, this, R.id.tvstepseven);
		styled = ViewHelper.setBackgroundAndFindView("#000000", "#000000", 10.0F, styled, this, R.id.relstepone);
		// From here on the chain styles the relstep tabs with #f5f5f5 and radius 180. The seven
		// tvstep views above got black with radius 10.
		styled = ViewHelper.setBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180.0F, styled, this, R.id.relsteptwo);
		styled = ViewHelper.setBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180.0F, styled, this, R.id.relstepthree);
		styled = ViewHelper.setBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180.0F, styled, this, R.id.relstepfour);
		styled = ViewHelper.setBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180.0F, styled, this, R.id.relstepfive);
		styled = ViewHelper.setBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180.0F, styled, this, R.id.relstepsix);
		styled = ViewHelper.setBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180.0F, styled, this, R.id.relstepseven);
		styled = ViewHelper.setBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180.0F, styled, this, R.id.tvline1);

		// The last lookup returned tvline1, which now grows from zero to full size over 500 ms
		// about the point 163 px right and 1 px down from its top-left corner.
		SCaleAnimLine(styled, 1000, 500, 163, 1, 0);
		
		// Start offsets of 1400, 2400, 3400 and 4400 ms bring in overflow, funnel, measuring tube
		// and mounting bracket in that order, one second apart.
		runAnimationFade(findViewById(R.id.tvoverflow), 0, 1, 300, 1400, 1);
		
		SCaleAnimLine(findViewById(R.id.tvline2), 3000, 500, 200, 1, 0);
		
		runAnimationFade(findViewById(R.id.tvfunnel), 0, 1, 300, 2400, 1);
		
		
		SCaleAnimLine(findViewById(R.id.tvline3), 2000, 500, 0, 1, 0);
		
		runAnimationFade(findViewById(R.id.tvmountingbracket), 0, 1, 300, 4400, 1);
		
		SCaleAnimLine(findViewById(R.id.tvline4), 4000, 400, 0, 1, 0);
		
		runAnimationFade(findViewById(R.id.tvmeasuringtube), 0, 1, 300, 3400, 1);
		
		

		instructionLayout.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Code -2 matches no case in runAnimationFade, so the overlay keeps its visibility
				// and only holds alpha 0 through fill-after. Clearing clickable stops later taps
				// from restarting the fade.
				runAnimationFade(instructionLayout, 1, 0, 300, 300, -2);
				instructionLayout.setClickable(false);
			}
		});

		/*-----------------Narration; the tap arrow appears when it ends----------------*/

		ResourceUtil.playAudio("cbse_g07_s02_l07_1_5", new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion(MediaPlayer mp)
			{
				runAnimationFade(findViewById(R.id.ivarrow1t1_05), 0, 1, 500, 500, 11);
				runAnimationFade(findViewById(R.id.tvtapt1_05), 0, 1, 500, 500, 11);
				
				findViewById(R.id.ivarrow1t1_05).setOnClickListener(new OnClickListener()
				{
					public void onClick(View arg0)
					{
						// Frame one fades out and is set GONE (code 2). Frame two fades in and
						// arms tab one again when it ends (code 11).
						findViewById(R.id.ivarrow1t1_05).setVisibility(View.GONE);
						findViewById(R.id.ivarrow2t1_05).setVisibility(View.VISIBLE);
						
						runAnimationFade(findViewById(R.id.relmainT1_05frame1), 1, 0, 500, 500, 2);
						runAnimationFade(findViewById(R.id.relmainT1_05frame2), 0, 1, 500, 500, 11);
						
						findViewById(R.id.ivarrow1t1_05).setEnabled(false);
					}
				});
			}
		});


	


		// On screen teardown, the children are disposed and the narration's media player is
		// released.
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

	/*-----------Utility Methods----------------*/

	public void SCaleAnimLine(final View v, int millisec, int duration,
			int pivotValue, int relativeToSelf, int fillBefore)
	{

		final ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, pivotValue,
				relativeToSelf);

		anim.setDuration(duration);

		ViewHelper.scaleAnimationOffsetFill(anim, millisec, true);

		v.startAnimation(anim);

		anim.setAnimationListener(new Animation.AnimationListener()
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
			}
		});
	}

	/**
	 * Fades v from fromVal to toVal over dur ms after offset ms, and keeps the end alpha. Codes 1
	 * and 11 make v VISIBLE first, 2 sets it GONE at the end, and 11 also calls stepOne at the
	 * end. Example: (v, 1, 0, 500, 500, 2) waits 500 ms, fades out over 500 ms, then removes v.
	 */
	public void runAnimationFade(final View v, float fromVal, float toVal,
			int dur, int offset, final int visVal)
	{
		if (visVal == 1 || visVal == 11)
			v.setVisibility(View.VISIBLE);
		AlphaAnimation a = new AlphaAnimation(fromVal, toVal);
		a.setDuration(dur);
		a.setStartOffset(offset);
		a.setFillAfter(true);
		v.startAnimation(a);
		a.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation arg0)
			{

			}

			@Override
			public void onAnimationRepeat(Animation arg0)
			{

			}

			@Override
			public void onAnimationEnd(Animation arg0)
			{
				if (visVal == 2)
					v.setVisibility(View.GONE);
				if (visVal == 11) {
					stepOne();
				}
			}
		});
	}

	/**
	 * Resets all seven tabs to the light background, then paints v #d500f8. The reset must come
	 * first, since v is one of those tabs.
	 */
	private void setbackgroundColorofTabs(View v)
	{
		// Each call styles one tab and looks up the next one
		View tab = ViewHelper.setBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180.0F, findViewById(R.id.relstepone), this, R.id.relsteptwo);
		tab = ViewHelper.setBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180.0F, tab, this, R.id.relstepthree);
		tab = ViewHelper.setBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180.0F, tab, this, R.id.relstepfour);
		tab = ViewHelper.setBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180.0F, tab, this, R.id.relstepfive);
		tab = ViewHelper.setBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180.0F, tab, this, R.id.relstepsix);
		tab = ViewHelper.setBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180.0F, tab, this, R.id.relstepseven);
		tab.setBackground(ResourceUtil.createColorStateDrawable("#f5f5f5", "#f5f5f5", 180.0F));
		v.setBackground(ResourceUtil.createColorStateDrawable("#d500f8", "#d500f8", 180.0F));
	}

	/**
	 * Shows only the given step panel. Clearing its children's animations drops alpha still held
	 * from an earlier visit before the step's new fades start.
	 */
	private void setLayoutDisplay(RelativeLayout relativeLayout)
	{	
		ViewHelper.setTwoChildVisibility(CustomViewT1_05.this, R.id.relstep1, View.GONE,R.id.relstep2, View.GONE);
		ViewHelper.setTwoChildVisibility(CustomViewT1_05.this, R.id.relstep3, View.GONE,R.id.relstep4, View.GONE);
		ViewHelper.setTwoChildVisibility(CustomViewT1_05.this, R.id.relstep5, View.GONE,R.id.relstep6, View.GONE);
		findViewById(R.id.relstep7).setVisibility(View.GONE);
		relativeLayout.setVisibility(View.VISIBLE);
		
		for(int i=0; i<relativeLayout.getChildCount(); i++)
			relativeLayout.getChildAt(i).clearAnimation();
	}

	/*-------------------------------------------------------------
	 * ------------------------ STEP ONE -------------------------
	 * ----------------------------------------------------------*/
	private void stepOne()
	{
		findViewById(R.id.relstepone).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				setLayoutDisplay((RelativeLayout) findViewById(R.id.relstep1));
				setbackgroundColorofTabs(findViewById(R.id.relstepone));
				
				runAnimationFade(findViewById(R.id.tvcut), 0, 1, 300, 300, 1);
				runAnimationFade(findViewById(R.id.ivbottle1), 1, 0, 100, 100, 2);
				// A view runs one animation at a time, so the next call replaces this fade-in.
				// ivbottle2 shows at once, fades out after 3000 ms and goes GONE as ivbottle3
				// fades in.
				runAnimationFade(findViewById(R.id.ivbottle2), 0, 1, 300, 300, 1);
				runAnimationFade(findViewById(R.id.ivbottle2), 1, 0, 300, 3000, 2);
				runAnimationFade(findViewById(R.id.ivbottle3), 0, 1, 300, 3000, 1);
				

				tap[0] = true;
				v.setOnClickListener(null);
				// In review mode every flag is true, so this is skipped and checkAllOnceClicked
				// re-arms the tabs.
				if (!tap[1])
					stepTwo();
				if (check)
					checkAllOnceClicked((RelativeLayout) findViewById(R.id.relstepone));
			}
		});
	}

	/*-------------------------------------------------------------
	 * ------------------------ STEP TWO -------------------------
	 * ----------------------------------------------------------*/
	private void stepTwo()
	{
		findViewById(R.id.relsteptwo).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				setLayoutDisplay((RelativeLayout) findViewById(R.id.relstep2));
				setbackgroundColorofTabs(findViewById(R.id.relsteptwo));
				
				runAnimationFade(findViewById(R.id.tvput), 0, 1, 300, 300, 1);
				runAnimationFade(findViewById(R.id.ivbottle1step2), 0, 1, 300, 300, 1);
				
				v.setOnClickListener(null);
				tap[1] = true;
				if (!tap[2])
					stepThree();
				if (check)
					checkAllOnceClicked((RelativeLayout) findViewById(R.id.relsteptwo));
			}
		});
	}

	/*-------------------------------------------------------------
	 * ------------------------ STEP THREE -----------------------
	 * ----------------------------------------------------------*/
	private void stepThree()
	{
		findViewById(R.id.relstepthree)
				.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						setLayoutDisplay((RelativeLayout) findViewById(R.id.relstep3));
						setbackgroundColorofTabs(findViewById(R.id.relstepthree));
						
						runAnimationFade(findViewById(R.id.tvplace), 0, 1, 300, 300, 1);
						runAnimationFade(findViewById(R.id.ivbottle1step3), 0, 1, 300, 300, 1);
						
						v.setOnClickListener(null);
						tap[2] = true;
						if (!tap[3])
							stepFour();
						if (check)
							checkAllOnceClicked((RelativeLayout) findViewById(R.id.relstepthree));
					}
				});
	}

	/*-------------------------------------------------------------
	 * ------------------------ STEP FOUR -------------------------
	 * ----------------------------------------------------------*/
	private void stepFour()
	{
		findViewById(R.id.relstepfour).setOnClickListener(
				new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						setLayoutDisplay((RelativeLayout) findViewById(R.id.relstep4));
						setbackgroundColorofTabs(findViewById(R.id.relstepfour));
						
						runAnimationFade(findViewById(R.id.tvtake), 0, 1, 300, 300, 1);
						runAnimationFade(findViewById(R.id.ivbottle1step4), 0, 1, 300, 300, 1);
						
						v.setOnClickListener(null);
						tap[3] = true;
						if (!tap[4])
							stepFive();
						if (check)
							checkAllOnceClicked((RelativeLayout) findViewById(R.id.relstepfour));
					}
				});
	}


	/*-------------------------------------------------------------
	 * ------------------------ STEP FIVE -------------------------
	 * ----------------------------------------------------------*/
	private void stepFive()
	{
		findViewById(R.id.relstepfive).setOnClickListener(
				new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						setLayoutDisplay((RelativeLayout) findViewById(R.id.relstep5));
						setbackgroundColorofTabs(findViewById(R.id.relstepfive));
						
						runAnimationFade(findViewById(R.id.tvpour), 0, 1, 300, 300, 1);
						runAnimationFade(findViewById(R.id.ivbottle1step5), 0, 1, 300, 300, 1);
						
						v.setOnClickListener(null);
						tap[4] = true;
						if (!tap[5])
							stepSix();
						if (check)
							checkAllOnceClicked((RelativeLayout) findViewById(R.id.relstepfive));
					}
				});
	}

	/*-------------------------------------------------------------
	 * ------------------------ STEP SIX -------------------------
	 * ----------------------------------------------------------*/
	private void stepSix()
	{
		findViewById(R.id.relstepsix).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				setLayoutDisplay((RelativeLayout) findViewById(R.id.relstep6));
				setbackgroundColorofTabs(findViewById(R.id.relstepsix));
				
				runAnimationFade(findViewById(R.id.tvkeep), 0, 1, 300, 300, 1);
				runAnimationFade(findViewById(R.id.ivbottle1step6), 0, 1, 300, 300, 1);
				
				v.setOnClickListener(null);
				tap[5] = true;
				if (!tap[6])
					stepSeven();
				if (check)
					checkAllOnceClicked((RelativeLayout) findViewById(R.id.relstepsix));
			}
		});
	}

	/*-------------------------------------------------------------
	 * ------------------------ STEP SEVEN -------------------------
	 * ----------------------------------------------------------*/
	private void stepSeven()
	{
		findViewById(R.id.relstepseven).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				setLayoutDisplay((RelativeLayout) findViewById(R.id.relstep7));
				setbackgroundColorofTabs(findViewById(R.id.relstepseven));
				
				runAnimationFade(findViewById(R.id.tvcheck), 0, 1, 300, 300, 1);
				runAnimationFade(findViewById(R.id.ivbottle1step7), 0, 1, 300, 300, 1);
				
				v.setOnClickListener(null);
				tap[6] = true;
				checkAllOnceClicked((RelativeLayout) findViewById(R.id.relstepseven));
			}
		});
	}

	/**
	 * Turns review mode on when all 7 flags are set, then re-arms every tab and disarms
	 * relativeLayout, the tab just tapped. Example: after tapping tab three in review, tabs one,
	 * two and four to seven are armed and tab three is not.
	 */
	private void checkAllOnceClicked(RelativeLayout relativeLayout)
	{
		int count = 0;
		for (int i = 0; i < tap.length; i++) {
			if (tap[i] == true) {
				count++;
			}
		}
		if (count == 7)
			check = true;
		if (check) {
			stepOne();
			stepTwo();
			stepThree();
			stepFour();
			stepFive();
			stepSix();
			stepSeven();

			relativeLayout.setOnClickListener(null);
		}
	}

}
