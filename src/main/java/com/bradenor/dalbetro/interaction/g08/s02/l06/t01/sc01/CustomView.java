/*
 * Runs a narrated build-up of images and captions. The view inflates its layout, loads bitmaps as
 * image backgrounds, starts the first clip and fades the fire image in. Progress runs as a chain
 * keyed by integer steps: when a fade with a positive step ends, its listener starts the next pair
 * of fades. The end of the first clip starts the second clip and the step-3 fades. Fades given
 * negative steps run alongside without advancing anything, and step 6 ends with the top caption
 * panel rising into view.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc01;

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
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public ImageView fireimgview, groupimgview,airimgview,waterimgview,constfireimgview,earthimgview;
	public TextView constearthtxtview,constairtxtview,constwatertxtview,constfiretxtview;
	public RelativeLayout toptxtlayout;
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public CustomView(Context context) {
		super(context);
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l06_t01_sc01, null);
		addView(rootContainer);
		loadContainer();
		// Narration and the first fade start together. The fire fade's end (step 1) and the clip's
		// end each drive their own branch of the sequence.
		playMyAudio(1,"cbse_g08_s02_l06_01_sc01_1a");
		fadeInAnim(1, fireimgview, 0, 1, 1000, 100);
		
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll(); // All images should be disposed explicitly
				ResourceUtil.releaseMediaPlayer(); 
			}
		});
	}
	
	/**
	 * Builds an alpha animation and a translation with the same duration and start offset, then
	 * starts them as one set. Clearing first stops any earlier animation on the view.
	 */
	private void animSet(final int step, View view, final int aV1, final int aV2,
			int duration, int startoffset, float trV1, float trV2,
			float tryV1, float tryV2) {
		
		view.clearAnimation();
		
		TranslateAnimation translateAnim;
		AlphaAnimation alpAnim = new AlphaAnimation(aV1, aV2);
		alpAnim.setDuration(duration);
		alpAnim.setStartOffset(startoffset);
		alpAnim.setFillAfter(true);

		translateAnim = new TranslateAnimation(trV1, trV2, tryV1, tryV2);
		translateAnim.setDuration(duration);

		AnimationSet animSet = ViewHelper.translateOffsetAnimationSet(translateAnim,
				startoffset, true, true);

		ViewHelper.fillAndAddTwo(animSet, true, alpAnim, translateAnim);

		view.startAnimation(animSet);

		animSet.setAnimationListener(new Animation.AnimationListener() {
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

	/**
	 * Fills the view's background with a rectangle of the given hex color and 8 px corners.
	 * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
	 */
	private void drawRoundcornerRect(View v, String color) {
		GradientDrawable draw = new GradientDrawable();
		draw.setColor(Color.parseColor(color));
		draw.setShape(GradientDrawable.RECTANGLE);
		draw.setCornerRadius((float) 8);
		ResourceUtil.setBackgroundCompat(v, draw);
	}

	/**
	 * Fades a view from fromAlpha to toAlpha and keeps the final alpha once the fade ends, so a
	 * view faded out stays hidden.
	 */
	private void fadeInAnim(final int step, View v,int fromAlpha, final int toAlpha,
			int duration, final int startoffset) {
		v.clearAnimation();
		AlphaAnimation anim = new AlphaAnimation(fromAlpha, toAlpha);
		anim.setDuration(duration);
		anim.setStartOffset(startoffset);
		anim.setFillAfter(true);
		v.startAnimation(anim);
		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				// Only steps 1 and 3 to 6 start further fades. In each pair the image gets a
				// negative step, so only the caption's end moves the chain on. For example, when
				// step 3 ends, earth fades in as -4 and its caption as 4, and the end of step 4
				// then shows air.
				if (step == 1) {
					// The 2000 ms offsets hold the fire image for two seconds before it crossfades
					// into the group image.
					fadeInAnim(-2, fireimgview, 1, 0, 1000, 2000);
					fadeInAnim(2, groupimgview, 0, 1, 1000, 2000);
				} else if (step == 2) {
				
				}else if (step == 3) {
					fadeInAnim(-4, earthimgview, 0, 1, 500, 500);
					fadeInAnim(4, constearthtxtview, 0, 1, 500, 500);
				}
				else if (step == 4) {
					fadeInAnim(-5, airimgview, 0, 1, 500, 500);
					fadeInAnim(5, constairtxtview, 0, 1, 500, 500);
				}
				else if (step == 5) {
					fadeInAnim(-6, constfireimgview, 0, 1, 500, 500);
					fadeInAnim(6, constfiretxtview, 0, 1, 500, 500);
				}
				else if (step == 6) {
					// x stays at 1 px, so the panel only rises from 100 dp below while it fades in
					// over 1000 ms after a 500 ms offset.
					animSet(101, toptxtlayout, 0, 1, 1000, 500, 1, 1, ResourceUtil.getPixelsForDpX(100), 0);
				}
			}
		});

	}

	/**
	 * findViewById on this view searches the inflated root, so the root must be added before this
	 * runs. Each bitmap is set as a background drawable, not as the image content.
	 */
	private void loadContainer() {
		toptxtlayout = (RelativeLayout)findViewById(R.id.toptxtlayout);
		drawRoundcornerRect(toptxtlayout, "#5f3485");
		fireimgview = (ImageView) findViewById(R.id.fireimgview);
		ResourceUtil.setBackgroundCompat(fireimgview, new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("t1_01_06")));

		groupimgview = (ImageView) findViewById(R.id.groupimgview);
		ResourceUtil.setBackgroundCompat(groupimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_01")));
		
		airimgview = (ImageView) findViewById(R.id.constairimgview);
		ResourceUtil.setBackgroundCompat(airimgview, new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("t1_01_02")));
		
		
		waterimgview = (ImageView) findViewById(R.id.constwaterimgview);
		ResourceUtil.setBackgroundCompat(waterimgview, new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("t1_01_03")));
		
		constfireimgview = (ImageView) findViewById(R.id.constfireimgview);
		ResourceUtil.setBackgroundCompat(constfireimgview, new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("t1_01_05")));
		
		
		earthimgview = (ImageView) findViewById(R.id.constearthimgview);
		ResourceUtil.setBackgroundCompat(earthimgview, new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("t1_01_04")));
		
		constairtxtview = (TextView) findViewById(R.id.constairtxtview);
		constwatertxtview = (TextView) findViewById(R.id.constwatertxtview);
		constfiretxtview = (TextView) findViewById(R.id.constfiretxtview);
		constearthtxtview = (TextView) findViewById(R.id.constearthtxtview);
		
	}

	/**
	 * Releases the shared player before starting the named clip, and the completion callback
	 * releases the finished player. Only step 1 goes on: it starts clip 1b as step 2, crossfades
	 * the group image into the water image and fades in the water caption as step 3, which resumes
	 * the fade chain.
	 */
	private void playMyAudio(final int step, String audioname) {
		ResourceUtil.releaseMediaPlayer();
		ResourceUtil.playAudio(audioname,
				new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						
						mp.release();
						if(step==1){
						playMyAudio(2,"cbse_g08_s02_l06_01_sc01_1b");
						fadeInAnim(-3, groupimgview, 1, 0, 1000, 100);
						fadeInAnim(-3, waterimgview, 0, 1, 1000, 100);
						fadeInAnim(3, constwatertxtview, 0, 1, 1000, 100);
						
						}
					}
				});
	}
}
