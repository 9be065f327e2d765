/*
 * Click handler shared by the personal-hygiene tab and the five circle layouts, which it tells
 * apart by view id. A tab click shows the hygiene layout, resets the circles and detail images,
 * plays an intro clip and animates the circles in. Circle clicks are ignored until a clip played
 * here has finished and set active. After that, each circle click highlights that circle, shows
 * its matching detail image and plays its own clip, and only one circle and one detail image are
 * highlighted at a time.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t02.sc06;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class HygieneClass implements View.OnClickListener
{

	public int first = 1;
	public ViewAnimation viewAnimation;
	public int val = 1;

	public boolean active = false;

	public DisposableRelativeLayout msView;

	public NutritiousClass nutriClass;
	public ExerciseClass exerciseClass;
	
	public RelativeLayout relative[];
	public ImageView image[], image2[];
	public TextView text[] ;

	public HygieneClass(DisposableRelativeLayout rel, RelativeLayout rel1[], TextView text1[], ImageView image1[], ImageView image3[])
	{
		this.msView = rel;
		viewAnimation = new ViewAnimation();
		this.relative = rel1;
		this.image = image1;
		this.text = text1;
		this.image2 = image3;
	}

	/**
	 * Performs the same reset as the other handlers over text[0]–text[4], all 12 layouts, 21
	 * images and 11 circle images, so each array must hold at least that many views.
	 */
	private void clearAnimation()
	{
		for (int i = 0; i < 5; i++)
		{
			text[i].clearAnimation();
		}

		for (int i = 0; i < 12; i++)
		{
			relative[i].clearAnimation();
		}

		for (int i = 0; i < 21; i++)
		{
			image[i].clearAnimation();
		}

		for(int i=0;i < 11 ; i++)
		{
			image2[i].clearAnimation();
			
		}
	}

	public Thread thread = null;


	/**
	 * disposeAll runs before the animations are cleared. Both hygiene circle images are then
	 * animated with the same arguments, and the five circle layouts are scaled with last arguments
	 * from 1300 to 2500, 300 apart.
	 */
	private void starAnimation()
	{
		msView.disposeAll();
		clearAnimation();			

			viewAnimation.alphaanimation(image2[2], 800, 0, 1, 1, 800);
			viewAnimation.alphaanimation(image2[5], 800, 0, 1, 1, 800);
			viewAnimation.scaleObject(relative[6], 1300);
			viewAnimation.scaleObject(relative[7], 1600);
			viewAnimation.scaleObject(relative[8], 1900);
			viewAnimation.scaleObject(relative[9], 2200);
			viewAnimation.scaleObject(relative[10], 2500);
			
	}



	@Override
	public void onClick(View v)
	{
		// Going by CustomView's id arrays, text[1] carries R.id.personal and
		// relative[6]–relative[10] carry the five circle ids. Any other id matches no case and
		// does nothing.
		switch (v.getId())
		{
		case R.id.personal:
			ResourceUtil.playSfxSound();
			// Hides any detail image left over from an earlier circle tap before the section is
			// shown again.
			for(int i=16;i<21;i++)
				image[i].setVisibility(View.INVISIBLE);
			color();
			// relative[5] is the hygiene layout, and the tab colours below move the highlight onto
			// text[1].
			viewAnimation.alphaanimation(relative[5], 800, 0, 1, 1, 7);
			text[0].setBackgroundColor(Color.parseColor("#698c00"));
			text[1].setBackgroundColor(Color.parseColor("#007fff"));
			text[2].setBackgroundColor(Color.parseColor("#85b200"));
			relative[2].setVisibility(View.INVISIBLE);
			relative[1].setVisibility(View.INVISIBLE);
			relative[11].setVisibility(View.INVISIBLE);
			playAudio("cbse_g08_s02_l10_t02_f06_personal");
			starAnimation();
			break;
		case R.id.bathingCircleLayout:
			// active starts false and is first set when one of this class's clips completes, so
			// taps during the intro narration are dropped. Nothing in this class sets it back to
			// false.
			if(active)
			{
				ResourceUtil.playSfxSound();
				setColor(1);
			}
			break;
		case R.id.bodyCircleLayout:
			if(active)
			{
				ResourceUtil.playSfxSound();
				setColor(2);
			}
			break;
		case R.id.hairCircleLayout:
			if(active)
			{
				ResourceUtil.playSfxSound();
				setColor(3);
			}
			break;
		case R.id.oralCircleLayout:
			if(active)
			{
				ResourceUtil.playSfxSound();
				setColor(4);
			}
			break;
		case R.id.mensCircleLayout:
			if(active)
			{
				ResourceUtil.playSfxSound();
				setColor(5);
			}
			break;

		}
	}

	/**
	 * Sets all five small circles, image2[6]–image2[10], back to white.
	 */
	public void color()
	{
		for(int i=6; i< 11 ; i++)
			((GradientDrawable) image2[i].getBackground()).setColor(Color.parseColor("#ffffff"));
	}

	/**
	 * Maps circle number n (1 to 5) to circle image image2[5+n] and detail image image[15+n]. For
	 * example, setColor(3) highlights image2[8], shows image[18] and plays the hair clip. Any
	 * other value returns early without playing audio. The parameter hides the val field.
	 */
	public void setColor(int val)
	{
		String audioFile = "";
		if(val == 1)
		{
			// Resetting all circles before highlighting one leaves exactly one coloured, and
			// hide() likewise clears the previous detail image before the new one is animated.
			color();
			((GradientDrawable) image2[6].getBackground()).setColor(Color.parseColor("#007fff"));
			hide();
			viewAnimation.alphaanimation(image[16], 400, 0, 1, 1, 4);
			audioFile = "cbse_g08_s02_l10_t02_f06_personalBath";
		}
		else if(val == 2)
		{
			color();
			((GradientDrawable) image2[7].getBackground()).setColor(Color.parseColor("#007fff"));
			hide();
			viewAnimation.alphaanimation(image[17], 400, 0, 1, 1, 4);
			audioFile = "cbse_g08_s02_l10_t02_f06_personalBody";
			
		}else if(val == 3)
		{
			color();
			((GradientDrawable) image2[8].getBackground()).setColor(Color.parseColor("#007fff"));
			hide();
			viewAnimation.alphaanimation(image[18], 400, 0, 1, 1, 4);
			audioFile = "cbse_g08_s02_l10_t02_f06_personalHair";
		}
		else if(val == 4)
		{
			color();
			((GradientDrawable) image2[9].getBackground()).setColor(Color.parseColor("#007fff"));
			hide();
			viewAnimation.alphaanimation(image[19], 400, 0, 1, 1, 4);
			audioFile = "cbse_g08_s02_l10_t02_f06_personalOral";
		}
		else if(val == 5)
		{
			color();
			((GradientDrawable) image2[10].getBackground()).setColor(Color.parseColor("#007fff"));
			hide();
			viewAnimation.alphaanimation(image[20], 400, 0, 1, 1, 4);
			audioFile = "cbse_g08_s02_l10_t02_f06_personalMens";
		}
		else
		{
			return;
		}
		
		playAudio(audioFile);
	}

	/**
	 * Hides all five detail images, image[16]–image[20].
	 */
	public void hide()
	{
		for(int i=16;i<21;i++)
			image[i].setVisibility(View.INVISIBLE);
	}
	/**
	 * Every completion, whether of the intro or of a circle clip, re-enables the other two tabs,
	 * text[0] and text[2], and sets active.
	 */
	public void playAudio(String fileName)
	{
		ResourceUtil.playAudio(fileName, new MediaPlayer.OnCompletionListener()
		{
			
			@Override
			public void onCompletion(MediaPlayer arg0)
			{
				text[0].setClickable(true);
				text[2].setClickable(true);
				text[2].setAlpha(1);
				text[0].setAlpha(1);
				active = true;
			}

		});
	}
}
