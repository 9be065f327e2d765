/*
 * Builds an animated screen: it inflates a layout, gives its image views PNG backgrounds and a
 * stroked circle, plays one audio clip and runs a chain of animations. The constructor calls
 * loadContainer before any animation starts, because fadeInAnim and its listeners read the view
 * fields that loadContainer sets. Five ray images fade in together. When the one numbered 5 ends,
 * the light image fades in, and when that one ends, the moon group slides. The no argument picks
 * the next step in the chain, and any other number ends it.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t02.sc02;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout
{
	public LayoutInflater mInflater;
	public RelativeLayout totallayout, moonrefrellayout;
	/**
	 * Holds the view whose id is lightimgview; it is the image faded in as step 6.
	 */
	public ImageView reflightimgview;
	public ImageView sunimgview;
	public ImageView earthimgview;
	public ImageView circleimgview;
	public ImageView moonimgview;
	public ImageView lightimgview;
	public ImageView rayimgview1;
	public ImageView rayimgview2;
	public ImageView rayimgview3;
	public ImageView rayimgview4;
	public ImageView rayimgview5;
	public RelativeLayout rootContainer;

	public CustomView(Context context)
	{
		super(context);

		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent means the layout root's own XML layout parameters are not
		// applied, so addView gives it default ones.
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l17_t02_sc02,null);
		addView(rootContainer);
		loadContainer();
		playMyAudio(1, "cbse_g08_s02_l17_02_sc02_2");
		// Each ray fades from 0 to 1 over 1500 ms with no offset, so all five finish about 1500 ms
		// after construction.
		fadeInAnim(1, rayimgview1, 0, 1, 1500, 0);
		fadeInAnim(2, rayimgview2, 0, 1, 1500, 0);
		fadeInAnim(3, rayimgview3, 0, 1, 1500, 0);
		fadeInAnim(4, rayimgview4, 0, 1, 1500, 0);
		fadeInAnim(5, rayimgview5, 0, 1, 1500, 0);
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Runs an alpha fade and a translation as one set on the view, with the same duration for
	 * both; the listener reacts to nothing.
	 */
	private void animSet(int no, View view, int fadeframeno, int to, int duration, int startframe, float fromxvalue,
			float toxvalue, float fromyvalue, float toyvalue)
	{
		AlphaAnimation anim = new AlphaAnimation(fadeframeno, to);
		anim.setDuration(duration);
		anim.setStartOffset(startframe);
		// Fill-after keeps the final alpha once the fade ends instead of snapping back.
		anim.setFillAfter(true);

		TranslateAnimation panimation = new TranslateAnimation(fromxvalue, toxvalue, fromyvalue, toyvalue);
		panimation.setDuration(duration);
		AnimationSet animSet = ViewHelper.alphaOffsetAnimationSet(panimation, startframe, true, true);
		ViewHelper.fillAndAddTwo(animSet, true, anim, panimation);

		view.startAnimation(animSet);

		animSet.setAnimationListener(new Animation.AnimationListener()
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

	/***** creating circle ****/
	private void drawCircle(View view)
	{
		// Gives the circle a 2 dp stroke in a fixed blue and a size of 506 on both axes, set as
		// the view's background.
		GradientDrawable backgroundCircle = ViewHelper.createGradientDrawable(0, 1);
		backgroundCircle.setStroke(ResourceUtil.getDpAsPixelX(2), Color.parseColor("#9ab5e4"));
		backgroundCircle.setSize(ResourceUtil.getDpAsPixelX(506), ResourceUtil.getPixelsForDpX(506));
		ResourceUtil.setBackgroundCompat(view, backgroundCircle);
	}

	private void fadeInAnim(final int no, final View in, int fadeframeno, int to, int duration, int startframe)
	{
		// The int bounds make this a fade between whole values, such as 0 to 1 for a full fade-in.
		final AlphaAnimation anim = new AlphaAnimation(fadeframeno, to);
		anim.setDuration(duration);
		anim.setStartOffset(startframe);
		// Without fill-after, each faded-in view would go back to its starting alpha when its fade
		// ends.
		anim.setFillAfter(true);
		in.startAnimation(anim);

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
				switch (no)
				{
					case 5:
						// The light image fades over 1000 ms after a 3000 ms offset, so it starts
						// about 4500 ms in and ends about 5500 ms in.
						fadeInAnim(6, reflightimgview, 0, 1, 1000, 3000);
						break;
					case 6:
						// The moon group moves from the pixel value ResourceUtil gives for 100 down
						// the y axis up to 2 px, keeping full opacity.
						animSet(103, moonrefrellayout, 1, 1, 1000, 10, 0, 0, ResourceUtil.getDpAsPixelX(100), 2);
						break;
					default:
						break;
				}
			}
		});
	}

	private void loadContainer()
	{
		totallayout = (RelativeLayout) findViewById(R.id.totallayout);
		ResourceUtil.setBackgroundCompat(
				totallayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_03_08"))
		);

		// The field named reflightimgview is bound to the view with id lightimgview.
		reflightimgview = (ImageView) findViewById(R.id.lightimgview);
		ResourceUtil.setBackgroundCompat(
				reflightimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_05"))
		);
		moonrefrellayout = (RelativeLayout) findViewById(R.id.moonrefrellayout);

		sunimgview = (ImageView) findViewById(R.id.sunimgview);
		ResourceUtil.setBackgroundCompat(
				sunimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_02"))
		);

		earthimgview = (ImageView) findViewById(R.id.earthimgview);
		ResourceUtil.setBackgroundCompat(
				earthimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_06"))
		);

		circleimgview = (ImageView) findViewById(R.id.circleimgview);
		drawCircle(circleimgview);

		moonimgview = (ImageView) findViewById(R.id.moonimgview);
		ResourceUtil.setBackgroundCompat(
				moonimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_04"))
		);

		// One drawable instance serves as the background of all five ray views, so the bitmap is
		// loaded only once.
		BitmapDrawable _bitmapDrawable = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_01"));
		rayimgview1 = (ImageView) findViewById(R.id.rayimgview1);
		ResourceUtil.setBackgroundCompat(rayimgview1, _bitmapDrawable);
		rayimgview2 = (ImageView) findViewById(R.id.rayimgview2);
		ResourceUtil.setBackgroundCompat(rayimgview2, _bitmapDrawable);
		rayimgview3 = (ImageView) findViewById(R.id.rayimgview3);
		ResourceUtil.setBackgroundCompat(rayimgview3, _bitmapDrawable);
		rayimgview4 = (ImageView) findViewById(R.id.rayimgview4);
		ResourceUtil.setBackgroundCompat(rayimgview4, _bitmapDrawable);
		rayimgview5 = (ImageView) findViewById(R.id.rayimgview5);
		ResourceUtil.setBackgroundCompat(rayimgview5, _bitmapDrawable);
	}

	private void playMyAudio(int no, String audioName)
	{
		// release any previous media player before playing
		ResourceUtil.releaseMediaPlayer();
		// Only the audio name is used here; the completion listener releases the player that just
		// finished, so it is freed before the screen is destroyed.
		ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion(MediaPlayer player)
			{
				// after completing the playing , we destroy the media
				player.release();
			}
		});
	}
}
