/*
 * Plays three narration clips in turn and, timed to them, reveals parts of the layout. Each step
 * starts from an audio completion or animation end callback, so the callbacks alone set the order.
 * The int type passed to each helper picks which step, if any, comes next. After the first clip
 * the mountain line and panel animate in, the end of that panel's animation brings in the crater,
 * and after the second clip the atmosphere panel slides in.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t02.sc07;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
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

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;

	public RelativeLayout totallayout, mountainRellayout, craterRellayout,
			moonAtmRellayout;
	public ImageView mountainline, craterline;

	public CustomView(Context context) {
		super(context);
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l17_t02_sc07, null);
		addView(rootContainer);

		// Must run before playMyAudio, because its completion callback animates the fields set
		// here.
		loadContainer();
		playMyAudio(1, "cbse_g08_s02_l17_02_sc06_6a");
		
		ResourceUtil.forceGcAndNotify();
		// On screen teardown, dispose this view's contents and release the shared media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Fades v from fromAplha to tOAlpha while moving it from (fromX, fromY) to (toX, toY), both
	 * over duration ms after offsetTime ms, and keeps the final state. When the set ends, type 101
	 * starts the crater step; 102 and 103 start nothing more.
	 */
	private void animSet(final int type, View v, int fromAplha, int tOAlpha,
			int duration, int offsetTime, float fromX, float toX, float fromY,
			float toY) {
		AlphaAnimation alpha = new AlphaAnimation(fromAplha, tOAlpha);
		alpha.setDuration(duration);
		alpha.setStartOffset(offsetTime);
		alpha.setFillAfter(true);

		TranslateAnimation translate = new TranslateAnimation(fromX, toX, fromY,
				toY);
		translate.setDuration(duration);
		AnimationSet animationSet = ViewHelper.translateOffsetAnimationSet(
				translate, offsetTime, true, true);
		ViewHelper.fillAndAddTwo(animationSet, true, alpha, translate);
		v.startAnimation(animationSet);

		animationSet.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Mountain reveal finished: show the crater next
				if (type == 101) {
					// The X scale stays 1 while the Y scale grows from 0 to 1 about the pixel
					// pivot (0, 283). The crater panel then fades in while dropping 20 dp into
					// place over 400 ms after 600 ms.
					zoomInOut(2, craterline, 1, 1, 0, 1, 0, 283, 1000, 100);
					animSet(102, craterRellayout, 0, 1, 400, 600, 0, 0,
							ResourceUtil.getPixelsForDpX(-20), 0);
				}

			}
		});

	}

	private void loadContainer() {
		totallayout = (RelativeLayout) findViewById(R.id.totallayout);
		ResourceUtil.setBackgroundCompat(totallayout, (new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_06_04"))));
		mountainRellayout = (RelativeLayout) findViewById(R.id.mountainrellayout);
		craterRellayout = (RelativeLayout) findViewById(R.id.craterrellayout);
		moonAtmRellayout = (RelativeLayout) findViewById(R.id.moonatmrellayout);
		craterline = (ImageView) findViewById(R.id.craterimgview);
		mountainline = (ImageView) findViewById(R.id.mountainimgview);

	}

	/**
	 * Releases the shared player, then plays file. On completion it frees the finished player and
	 * uses type to continue: 1 plays the second clip and the mountain reveal, 2 plays the third
	 * clip and the atmosphere panel, and 3 ends the chain.
	 */
	private void playMyAudio(final int type, String file) {
		ResourceUtil.releaseMediaPlayer();
		ResourceUtil.playAudio(file, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				if (type == 1) {
					playMyAudio(2, "cbse_g08_s02_l17_02_sc06_6b");
					// The mountain line and panel both wait 2100 ms into the second clip. The
					// panel's end (type 101) then starts the crater step.
					zoomInOut(1, mountainline, 1, 1, 0, 1, 0, 254, 1000, 2100);
					animSet(101, mountainRellayout, 0, 1, 900, 2100, 0, 0,
							ResourceUtil.getPixelsForDpX(-20), 0);
				} else if (type == 2) {
					playMyAudio(3, "cbse_g08_s02_l17_02_sc06_6c");
					// The atmosphere panel fades in while rising from 100 dp below its place, over
					// 1000 ms after 500 ms.
					animSet(103, moonAtmRellayout, 0, 1, 1000, 500, 0, 0,
							ResourceUtil.getPixelsForDpX(100), 0);
				}
			}
		});
	}

	/**
	 * Scales v from (fromX, fromY) to (toX, toY) about the absolute pixel pivot (pvotx, pvoty)
	 * over time ms after offset ms, and holds the end scale.
	 */
	private void zoomInOut(final int type, View v, float fromX, float toX,
			float fromY, float toY, float pvotx, float pvoty, long time,
			long offset) {
		ScaleAnimation zoom = new ScaleAnimation(fromX, toX, fromY, toY, pvotx,
				pvoty);
		zoom.setDuration(time);
		zoom.setStartOffset(offset);
		zoom.setFillAfter(true);
		v.startAnimation(zoom);
	}
}
