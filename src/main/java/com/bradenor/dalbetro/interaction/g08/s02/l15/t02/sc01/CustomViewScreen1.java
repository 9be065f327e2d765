/*
 * Runs a tap-driven screen: once the opening narration ends, the machine image becomes tappable. A
 * tap plays a sound and a second clip while sliding the machine and its caption off to the left.
 * When a slide ends, the lightning grows in and flickers in a loop, and the thunder layout scales
 * and fades in. A screen-destroy listener releases the media player and disposes the views.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc01;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen1 extends DisposableRelativeLayout implements
		View.OnTouchListener {

	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;
	public ImageView lightening;
	public ImageView machine;
	public TextView OST;
	public RelativeLayout thunderLay;

	public CustomViewScreen1(Context context) {
		super(context);

		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l15_t02_sc01, null);
		addView(rootContainer);
		lightening = (ImageView) rootContainer.findViewById(R.id.lightening1);
		machine = (ImageView) rootContainer.findViewById(R.id.machine);
		OST = (TextView) rootContainer.findViewById(R.id.OST);
		thunderLay = (RelativeLayout) rootContainer.findViewById(R.id.thunderLay);

		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio("cbse_g08_s02_l15_t02_sc01_vo",
				new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						// Attaching the listener only here keeps the machine untappable until the
						// first clip completes.
						machine.setOnTouchListener(CustomViewScreen1.this);
					}
				});

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				disposeAll();
			}
		});

	}

	/**
	 * Sets a looping background of three bitmap frames at 150 ms each, so one cycle lasts 450 ms
	 * and repeats without end.
	 */
	private void doBlinking(View anim1Lay) {
		anim1Lay.setVisibility(View.VISIBLE);

		AnimationDrawable aniDrawable = new AnimationDrawable();
		aniDrawable.addFrame(new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t2_17_04")), 150);
		aniDrawable.addFrame(new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t2_17_05")), 150);
		aniDrawable.addFrame(new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t2_17_06")), 150);
		aniDrawable.setOneShot(false);
		anim1Lay.setBackground(aniDrawable);

		aniDrawable.start();

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ResourceUtil.playSfxSound();
		ResourceUtil.playAudio("cbse_g08_s02_l15_t02_sc01_vo2");
		// Both views move 250 dp left over 300 ms after a 200 ms wait and stay there.
		trans(machine, 0, ResourceUtil.getDpAsPixelX(-250), 0, 0, 300, 200);
		trans(OST, 0, ResourceUtil.getDpAsPixelX(-250), 0, 0, 300, 200);
		// A disabled view no longer gets its touch listener's calls, so the response runs once.
		v.setEnabled(false);
		return false;
	}

	/**
	 * Despite their names, the first pair is the horizontal scale range and the second the
	 * vertical. Pivots are fractions of the target's own size. With no fillAfter, the target
	 * reverts once the set ends.
	 */
	public void scaleFade(View target, int from_scale_x, int to_scale_y,
			int from_scale_x1, int to_scale_y1, float pivotx, int pivoty,
			int from_alpha, int to_alpha, int duration, int startoffset) {

		ScaleAnimation scale = new ScaleAnimation(from_scale_x, to_scale_y,
				from_scale_x1, to_scale_y1,ScaleAnimation.RELATIVE_TO_SELF,pivotx,ScaleAnimation.RELATIVE_TO_SELF,pivoty);
		AlphaAnimation alpha = new AlphaAnimation(from_alpha, to_alpha);

		AnimationSet mainSet = new AnimationSet(true);
		mainSet.setDuration(duration);

		ViewHelper.addAnimationWithOffset(mainSet, startoffset, true, alpha);
		mainSet.addAnimation(scale);
		target.startAnimation(mainSet);

	}

	/**
	 * Both the machine and the caption slide through here, so the lightning and thunder effects
	 * start once per finished slide.
	 */
	public void trans(View target, int startx, int endx, int starty, int endy,
			int duration, int startoffset) {
		TranslateAnimation anim = new TranslateAnimation(startx, endx, starty,
				endy);
		anim.setStartOffset(startoffset);
		anim.setDuration(duration);
		anim.setFillAfter(true);
		target.startAnimation(anim);
		anim.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// The lightning widens from zero about its right edge at full height, over 150 ms.
				scaleFade(lightening, 0, 1, 1, 1, 1.0f, 0, 0, 1, 150, 200);
				doBlinking(lightening);
				// The thunder layout grows in both axes from a point 70% across its top edge over
				// 300 ms.
				scaleFade(thunderLay, 0, 1, 0, 1, 0.7f, 0, 0, 1 , 300, 200);
			}
		});

	}

}
