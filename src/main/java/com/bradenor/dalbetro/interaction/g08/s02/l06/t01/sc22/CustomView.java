/*
 * Shows a fuel image with three labels, fades them in together, then brings up a purple rounded
 * text box. The constructor inflates the layout and lets loadContainer look up and style the
 * views. It then starts the voice-over and launches four 1000 ms fades. Only the fade tagged 1, on
 * heattxtview, triggers animSet on ost1layout when it ends. The destroy listener disposes the
 * views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc22;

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
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer, ost1layout;
	public ImageView fuelimgview;
	public TextView fueltxtview,oxytxtview,heattxtview;
	public CustomView(Context context) {
		super(context);
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l06_t01_sc22, null);
		addView(rootContainer);
		// Must run before the fades below, which use the view fields it assigns; it finds views
		// through this, which works because rootContainer was added just above.
		loadContainer();
		playMyAudio(1, "cbse_g08_s02_l06_01_sc22_22");
		
		fadeInAnim(-1, fuelimgview, 0, 1, 1000, 0);
		fadeInAnim(-1, fueltxtview, 0, 1, 1000, 0);
		fadeInAnim(-1, oxytxtview, 0, 1, 1000, 0);
		fadeInAnim(1, heattxtview, 0, 1, 1000, 0);
		
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            public void onScreenDestroy() {
                CustomView.this.disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
	}
	/**
	 * Releases any current player before starting the clip, and the completion listener releases
	 * the player that finished.
	 */
	private void playMyAudio(final int a, final String audio) {

		ResourceUtil.releaseMediaPlayer();
		ResourceUtil.playAudio(audio, new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
	}
	private void loadContainer() {
		ost1layout = (RelativeLayout) this.findViewById(R.id.ost1layout);
		drawRoundcornerRect(ost1layout, "#5f3485");
		fuelimgview = (ImageView) this.findViewById(R.id.fuelimgview);
		ResourceUtil.setBackgroundCompat(fuelimgview, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_22_01")));
		fueltxtview = (TextView) this.findViewById(R.id.fueltxtview);
		oxytxtview= (TextView) this.findViewById(R.id.oxytxtview);
		// Rotations are in degrees, with positive values turning clockwise: the oxygen label tilts
		// 60° counter-clockwise and the heat label 60° clockwise.
		oxytxtview.setRotation(-60);
		heattxtview= (TextView) this.findViewById(R.id.heattxtview);
		heattxtview.setRotation(60);
	}
	/**
	 * Fills the view's background with a solid rectangle in the given colour with 8 px corners.
	 */
	private void drawRoundcornerRect(View view, String color) {
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setColor(Color.parseColor(color));
		gradientDrawable.setShape(GradientDrawable.RECTANGLE);
		gradientDrawable.setCornerRadius(8f);
		ResourceUtil.setBackgroundCompat(view, gradientDrawable);
	}
	/**
	 * Fades alpha from 'from' to 'to' and keeps the end value. The listener can be set after
	 * starting because the animation only runs from a later frame. When the fade ends, tag 1
	 * starts the text-box entrance and any other tag does nothing.
	 */
	private void fadeInAnim(final int tag, final View view, int from, int to, int dur, int offset) {
		view.clearAnimation();
		AlphaAnimation fadeIn = new AlphaAnimation(from, to);
		fadeIn.setDuration(dur);
		fadeIn.setStartOffset(offset);
		fadeIn.setFillAfter(true);
		view.startAnimation(fadeIn);
		fadeIn.setAnimationListener(new AlphaAnimation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
			}
			@Override
			public void onAnimationRepeat(Animation arg0) {
			}
			@Override
			public void onAnimationEnd(Animation arg0) {
				// the last fade-in brings up the purple text box
				if (tag == 1)
					animSet(101, ost1layout, 0, 1, 1000,500, 0, 0, ResourceUtil.getPixelsForDpX(100), 0);
				
			}
		});
	}
	/**
	 * Runs a fade and a slide together: alpha goes from alphaFrom to alphaTo after
	 * alphaStartOffset, and the translation uses the same duration. With the call in fadeInAnim,
	 * the box fades in over 1000 ms after 500 ms while rising from 100 dp below its place.
	 */
	private void animSet(final int tag, final View view, int alphaFrom,
			int alphaTo, int alphaDuration,int alphaStartOffset, float xFrom, float xTo,
			float yFrom, float yTo) {
		view.clearAnimation();
		AlphaAnimation alphaAnimation = new AlphaAnimation(alphaFrom,
				alphaTo);
		alphaAnimation.setDuration(alphaDuration);
		alphaAnimation.setStartOffset(alphaStartOffset);
		alphaAnimation.setFillAfter(true);

		TranslateAnimation translateAnimation = new TranslateAnimation(
				xFrom, xTo, yFrom, yTo);
		translateAnimation.setDuration(alphaDuration);
		// ViewHelper makes the set from the translation and the alpha start offset, and
		// fillAndAddTwo then adds both animations to it.
		AnimationSet animationSet = ViewHelper
				.alphaOffsetAnimationSet(translateAnimation,
						(long) alphaStartOffset, true, true);
		ViewHelper.fillAndAddTwo(animationSet, true, alphaAnimation,
				translateAnimation);
		view.startAnimation(animationSet);
		animationSet
				.setAnimationListener(new AnimationSet.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						if (tag == 101) {
						}
					}
				});
	}
	private void zoomInOut(int tag,final View view, float fromX, float toX, float fromY,
			float toY, float pivotX, float pivotY, long duration,
			long startOffset) {
		
		// This ScaleAnimation constructor takes pivotX and pivotY as absolute pixel positions
		// within the view, not fractions of its size.
		ScaleAnimation scaleIn = new ScaleAnimation(fromX, toX, fromY, toY,
				pivotX, pivotY);
		scaleIn.setDuration(duration);
		scaleIn.setStartOffset(startOffset);
		scaleIn.setFillAfter(true);
		view.startAnimation(scaleIn);
		scaleIn.setAnimationListener(new ScaleAnimation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
			
				
			}
		});
	}
}
