/*
 * Builds a screen that fades in a header and three text lines one after another while a box fades
 * in and grows from its centre. The constructor inflates the layout, then getComponentIds looks up
 * each view and starts every animation at once; start offsets alone set the order. Voice-over
 * audio then starts, and a destroy listener disposes the views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t02.sc04;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen4 extends DisposableRelativeLayout {

	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;
	public TextView[] txtGrp = new TextView[4];
	/**
	 * These are the ids in fade order. Index i fades in at 3000 + 1000*i ms, so the header appears
	 * at 3000 and the last line at 6000; the array must stay as long as txtGrp.
	 */
	public int[] txtGrpId = { R.id.hearderTxt, R.id.point1Txt,R.id.point2Txt, R.id.point3 };
	public LinearLayout blueBox;

	public CustomViewScreen4(Context context) {
		super(context);
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l14_t02_sc04, null);
		addView(rootContainer);
		// This has to run after addView, because it reads views out of rootContainer.
		getComponentIds();
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio("cbse_g08_s02_l14_t02_sc04_vo");
		// On screen destroy, the views are disposed and the player that was started for the
		// voice-over above is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				
			}
		});

	}

	private void declareAnimation() {

	}

	private void fade(View target, float i, float j, int duration, int startoffset) {
		target.setVisibility(VISIBLE);
		// Any running animation is cleared first, so a second call starts cleanly instead of
		// stacking animations.
		target.clearAnimation();
		Animation fade = new AlphaAnimation(i, j);
		fade.setDuration(duration);
		fade.setStartOffset(startoffset);
		// fillAfter keeps the end alpha; without it the view would jump back to its start opacity
		// once the fade ends.
		fade.setFillAfter(true);
		target.startAnimation(fade);

	}
	
	/**
	 * The pivots are fractions of the view's own size, so 0.5, 0.5 scales about its centre.
	 * Duration and offset are set on the whole set, so alpha and scale run together.
	 */
	private void fadeScale(View target, float i, float j, float scaleFx,
			float scaleTx, float scaleFY, float scaleTY, float pivotX, float pivotY, int duration,
			int startoffset) {
		target.setVisibility(VISIBLE);
		Animation scale = new ScaleAnimation(scaleFx, scaleTx, scaleFY, scaleTY, Animation.RELATIVE_TO_SELF, pivotX,
        		Animation.RELATIVE_TO_SELF, pivotY);
		AnimationSet scalefad = ViewHelper.createAnimationSet(true, new AlphaAnimation(i, j), scale);

		scalefad.setStartOffset(startoffset);
		scalefad.setDuration(duration);
		scalefad.setFillAfter(true);
		target.startAnimation(scalefad);

	}

	private void getComponentIds() {
		for (int i = 0; i < txtGrp.length; i++) {
			txtGrp[i] = (TextView) rootContainer.findViewById(txtGrpId[i]);
			fade(txtGrp[i], 0, 1, 400, 3000+ (i *1000));
		}
		
		blueBox=(LinearLayout) rootContainer.findViewById(R.id.blueBox);
		// The box starts at 2000 ms, before the first text at 3000 ms, and grows from zero to full
		// size over 500 ms.
		fadeScale(blueBox, 0, 1, 0, 1, 0, 1,0.5f,0.5f,500,2000);
	}

}
