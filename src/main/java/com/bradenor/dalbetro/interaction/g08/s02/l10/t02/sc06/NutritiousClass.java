/*
 * Click handler for the nutrition tab. It shows the nutrition layout, highlights its tab and hides
 * the other sections. It then plays two narration clips back to back while a timed sequence
 * animates the two halves, the circles, the pictures and the labels. The other two tabs are made
 * clickable only after the second clip ends.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t02.sc06;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

public class NutritiousClass implements View.OnClickListener
{

	/**
	 * Counts the clips finished in the current narration chain; each tab click resets it to 0.
	 */
	public int first = 0;
	public ViewAnimation viewAnimation;

	public DisposableRelativeLayout msView;
	public Context context;
	public HygieneClass hygieneClass;
	public ExerciseClass exerciseClass;

	public RelativeLayout relative[] = new RelativeLayout[12];
	public TextView text[] = new TextView[12];
	public ImageView image[] = new ImageView[21], image2[] = new ImageView[11];

	public NutritiousClass(DisposableRelativeLayout rel, RelativeLayout rel1[], TextView text1[], ImageView image1[], ImageView image3[])
	{
		msView = rel;
		viewAnimation = new ViewAnimation();
		relative = rel1;
		image = image1;
		text = text1;
		image2 = image3;
	}

	/**
	 * Stops running animations on text[0]–text[4], all 12 layouts, 21 images and 11 circle images
	 * before the new sequence starts.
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
		for (int i = 0; i < 11; i++)
		{
			image2[i].clearAnimation();
		}
	}

	@Override
	public void onClick(View v)
	{
		// Resetting the count restarts the chain: when nutri1 ends, first becomes 1 and nutri2
		// starts; when nutri2 ends, first becomes 2 and the tabs are enabled. A click while nutri2
		// is playing sets the count back to 0.
		first = 0;
		ResourceUtil.playSfxSound();
		// relative[2] is the nutrition layout, and the tab colours put the highlight on text[0].
		viewAnimation.alphaanimation(relative[2], 800, 0, 1, 1, 10);
		text[0].setBackgroundColor(Color.parseColor("#007fff"));
		text[1].setBackgroundColor(Color.parseColor("#698c00"));
		text[2].setBackgroundColor(Color.parseColor("#85b200"));
		relative[1].setVisibility(View.INVISIBLE);
		relative[5].setVisibility(View.INVISIBLE);
		relative[11].setVisibility(View.INVISIBLE);
		playAudio("cbse_g08_s02_l10_t02_f06_nutri1");
		starAnimation();
	}

	/**
	 * Moves relative[3] and relative[4] with opposite offsets of -1000 and 1000. It then animates
	 * the four circle images together, followed by the pictures and labels in turn, with last
	 * arguments rising from 2000 to 17000.
	 */
	private void starAnimation()
	{
		clearAnimation();
		viewAnimation.transanimation(relative[3], 0, 0, -1000, 0, 800, 800);
		viewAnimation.transanimation(relative[4], 0, 0, 1000, 0, 800, 800);

		viewAnimation.alphaanimation(image2[0], 500, 0, 1, 1, 2000);
		viewAnimation.alphaanimation(image2[3], 500, 0, 1, 1, 2000);
		viewAnimation.alphaanimation(image2[1], 500, 0, 1, 1, 2000);
		viewAnimation.alphaanimation(image2[4], 500, 0, 1, 1, 2000);

		viewAnimation.alphaanimation(image[4], 800, 0, 1, 1, 3500);
		viewAnimation.alphaanimation(image[3], 800, 0, 1, 1, 3500);
		viewAnimation.alphaanimation(image[5], 800, 0, 1, 1, 8500);
		viewAnimation.alphaanimation(text[4], 800, 0, 1, 1, 10000);
		
		viewAnimation.alphaanimation(image[6], 800, 0, 1, 1, 16000);
		viewAnimation.alphaanimation(text[5], 800, 0, 1, 1, 17000);
		
	}

	public void playAudio(String fileName)
	{
		ResourceUtil.playAudio(fileName, new MediaPlayer.OnCompletionListener()
		{

			@Override
			public void onCompletion(MediaPlayer arg0)
			{
				// Any completion after the second leaves first above 2, so it matches neither
				// branch.
				first++;
				if (first == 1)
				{
					playAudio("cbse_g08_s02_l10_t02_f06_nutri2");

				}
				else if (first == 2)
				{
					text[1].setClickable(true);
					text[2].setClickable(true);
					text[1].setAlpha(1);
					text[2].setAlpha(1);
				}
			}

		});
	}
}
