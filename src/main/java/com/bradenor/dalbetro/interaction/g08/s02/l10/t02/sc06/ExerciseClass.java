/*
 * Click handler for the exercise tab. It stops the animations on the shared views, shows the
 * exercise layout, highlights its tab and hides the other section layouts, then plays narration
 * and animates the exercise images. When the clip ends, the other two tabs are made clickable and
 * fully opaque.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t02.sc06;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

public class ExerciseClass implements View.OnClickListener
{

	public int first = 1;
	public ViewAnimation viewAnimation;
	public int val = 1;

	public boolean active = false;

	public DisposableRelativeLayout msView;

	public NutritiousClass nutriClass;
	public HygieneClass hygieneClass;

	public RelativeLayout relative[] = new RelativeLayout[12];
	public TextView text[] = new TextView[12];
	public ImageView image[], image2[] = new ImageView[11];

	public ExerciseClass(DisposableRelativeLayout rel, RelativeLayout rel1[], TextView text1[], ImageView image1[], ImageView image3[])
	{
		this.msView = rel;

		viewAnimation = new ViewAnimation();
		this.relative = rel1;
		this.image = image1;
		this.text = text1;
		this.image2 = image3;
	}

	/**
	 * Stops animations on text[0]–text[4], all twelve layouts, every entry of image (21 as passed
	 * by CustomView) and all eleven circle images.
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

		for (int i = 0; i < image.length; i++)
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
	 * Animates image[8]–image[15] in the order 11, 12, 9, 10, 8, 13, 14, 15, with a last argument
	 * rising from 1300 to 3300. Before that it clears animations again and calls disposeAll on the
	 * shared layout.
	 */
	private void starAnimation()
	{

		clearAnimation();
		msView.disposeAll();
		val = 1;
		viewAnimation.alphaanimation(image[11], 800, 0, 1, 1, 1300);
		viewAnimation.alphaanimation(image[12], 800, 0, 1, 1, 1600);
		viewAnimation.alphaanimation(image[9], 800, 0, 1, 1, 1900);
		viewAnimation.alphaanimation(image[10], 800, 0, 1, 1, 2100);
		viewAnimation.alphaanimation(image[8], 800, 0, 1, 1, 2400);
		viewAnimation.alphaanimation(image[13], 800, 0, 1, 1, 2700);
		viewAnimation.alphaanimation(image[14], 800, 0, 1, 1, 3000);
		viewAnimation.alphaanimation(image[15], 800, 0, 1, 1, 3300);
		
	}

	@Override
	public void onClick(View v)
	{
		ResourceUtil.playSfxSound();
		clearAnimation();
		// relative[11] is the exercise layout. text[2] takes the highlight colour and the other
		// tabs their plain colours, which replaces the state-list backgrounds set by CustomView.
		viewAnimation.alphaanimation(relative[11], 800, 0, 1, 1, 4);
		text[0].setBackgroundColor(Color.parseColor("#336600"));
		text[1].setBackgroundColor(Color.parseColor("#698c00"));
		text[2].setBackgroundColor(Color.parseColor("#007fff"));
		// Hides the middle view and the nutrition and hygiene layouts so that only this section
		// shows.
		relative[2].setVisibility(View.INVISIBLE);
		relative[1].setVisibility(View.INVISIBLE);
		relative[5].setVisibility(View.INVISIBLE);
		playAudio("cbse_g08_s02_l10_t02_f06_exercise");
		starAnimation();
	}

	/**
	 * The completion listener re-enables text[0] and text[1], the tabs of the other two sections.
	 */
	public void playAudio(String fileName)
	{
		ResourceUtil.playAudio(fileName, new MediaPlayer.OnCompletionListener()
		{
			
			@Override
			public void onCompletion(MediaPlayer arg0)
			{
				text[0].setClickable(true);
				text[1].setClickable(true);
				text[0].setAlpha(1);
				text[1].setAlpha(1);
				active = true;
			}

		});
	}
}
