/*
 * Builds a narrated, timed animation screen. The constructor inflates a layout into itself, binds
 * views and bitmaps, then starts every animation at once with staggered start offsets, from 1 s
 * for the scientist image up to 13.5 s for the cell caption, and plays one voice clip. Each helper
 * call overwrites the animation fields, so they hold the most recently built instances, and
 * onAnimationEnd and ScreenDestroyHandler rely on that. It also turns on the activity's MySwar
 * preference, which CustomViewScreen6 reads.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t01.sc05;

import android.content.Context;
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

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen5 extends RelativeLayout implements
		Animation.AnimationListener {

	public RelativeLayout baseLayout;

	public ImageView scientistImgVw;
	public ImageView cellImageView;
	public ImageView microscopeImgVw;
	public ImageView corkImgVw;

	public TextView nameTxtVw;
	public TextView spanTxtVw;
	public TextView cellTxtVw;

	/**
	 * Shared by scaleFadeView and animateCell. Because animateCell runs last, this ends up as the
	 * cell's growth animation, the one onAnimationEnd tests for.
	 */
	public Animation scaleAnim;
	public Animation fadeInAnim;
	public Animation fadeOutAnim;
	public Animation translateAnim;

	public AnimationSet fadeSet;
	public AnimationSet scaleFadeAnimSet;
	public AnimationSet transFadeAnimSet;

	// blink effect params
	public ScaleAnimation zoomInBlinkAnim;
	public ScaleAnimation zoomOutBlinkAnim;
	public AnimationSet blinkSet;

	public final RelativeLayout rootContainer;
	public Context context;
	public String mPlayer;

	public CustomViewScreen5(Context context) {
		super(context);
		this.context = context;

		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) layoutInflater.inflate(
				R.layout.cbse_g08_s02_l08_t01_sc05, null);
		// The inflated tree must be attached before declareParams, because findViewById searches
		// this layout's children and would return null otherwise.
		addView(rootContainer);


		declareParams();

		((ScreenBrowseActivity) context).appPrefs.setMySwar(true);

		// Raw pixel deltas: the scientist starts 350 px to the left and slides in over 500 ms
		// after 1 s, and both captions start 70 px lower at 2.5 s.
		transFadeView(scientistImgVw, -350, 0, 0, 1000, false);
		transFadeView(nameTxtVw, 0, 0, 70, 2500, false);
		transFadeView(spanTxtVw, 0, 0, 70, 2500, false);

		scaleFadeView(microscopeImgVw, 3500);

		blinkImgVw(corkImgVw, 5500, 8, 7);

		animateCell();

		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio(mPlayer);
	}

	private void declareParams() {
		baseLayout = (RelativeLayout) findViewById(R.id.baseLayout);

		scientistImgVw = (ImageView) findViewById(R.id.scientistImgVw);
		cellImageView = (ImageView) findViewById(R.id.imageViewCell);
		microscopeImgVw = (ImageView) findViewById(R.id.imageViewMicroscope);
		corkImgVw = (ImageView) findViewById(R.id.imageViewCork);

		// bitmap loading
		scientistImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_01"));
		cellImageView.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_02"));
		microscopeImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_05_03"));

		nameTxtVw = (TextView) ViewHelper.setImageAndFindView("t1_05_04",
				corkImgVw, this, R.id.scientistNameTxtVw);
		spanTxtVw = (TextView) findViewById(R.id.scientistSpanTxtVw);
		cellTxtVw = (TextView) findViewById(R.id.textViewCellTxt);

		mPlayer = "cbse_g08_s02_l08_t01_f5_vo1";
	}

	/**
	 * Slides a view from (xfrom, yfrom) px to (xto, 0) over 500 ms after offset, paired with a 500
	 * ms fade-in, or with a 700 ms drop to half opacity when fillVisibility is true; fill-after
	 * keeps the end position and alpha.
	 */
	private void transFadeView(View object, int xfrom, int xto, int yfrom,
			int offset, boolean fillVisibility) {
        translateAnim = new TranslateAnimation(xfrom, xto, yfrom, 0);
        translateAnim.setDuration(500);
        translateAnim.setStartOffset(offset);
        fadeInAnim = new AlphaAnimation(0, 1f);
        fadeInAnim.setDuration(500);
        fadeInAnim.setStartOffset(offset);
        fadeOutAnim = new AlphaAnimation(1f, 0.5f);
        fadeOutAnim.setDuration(700);

        transFadeAnimSet = ViewHelper.offsetAndCreateSet(fadeOutAnim, offset,
                false);
        transFadeAnimSet.addAnimation(translateAnim);
        if (fillVisibility) {
            transFadeAnimSet.addAnimation(fadeOutAnim);
        } else {
            transFadeAnimSet.addAnimation(fadeInAnim);
        }
        transFadeAnimSet.setFillAfter(true);
        object.startAnimation(transFadeAnimSet);
	}

	private void scaleFadeView(View object, int offset) {
		// Shrinks from 1.5x to normal size around the pixel pivot (148, 163) over 800 ms, paired
		// with an 800 ms fade-in.
		scaleAnim = new ScaleAnimation(1.5f, 1f, 1.5f, 1f, 148, 163);
		scaleAnim.setDuration(800);
		scaleAnim.setStartOffset(offset);

		fadeInAnim = new AlphaAnimation(0, 1f);
		fadeInAnim.setDuration(800);

		scaleFadeAnimSet = ViewHelper
				.offsetAndCreateSet(fadeInAnim, offset, false);
		scaleFadeAnimSet.addAnimation(scaleAnim);
		scaleFadeAnimSet.addAnimation(fadeInAnim);
		object.startAnimation(scaleFadeAnimSet);
	}

	/**
	 * Blink: grows from nothing to 1.5x for 500 ms, then a second scale from 1x to 0 starts as the
	 * first ends; for the cork at 5500 ms it spans 5500 to 6500 ms around pivot (8, 7). The
	 * zoom-out reports to this listener, but onAnimationEnd ignores it.
	 */
	private void blinkImgVw(View object, int offset, int xPivot, int yPivot) {
		zoomInBlinkAnim = new ScaleAnimation(0.0f, 1.5f, 0.0f, 1.5f, xPivot,
				yPivot);
		zoomInBlinkAnim.setDuration(500);
		zoomInBlinkAnim.setStartOffset(offset);

		zoomOutBlinkAnim = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, xPivot,
				yPivot);
		zoomOutBlinkAnim.setDuration(500);
		zoomOutBlinkAnim.setStartOffset(offset + 500);
		zoomOutBlinkAnim.setAnimationListener(this);

		blinkSet = new AnimationSet(false);
		blinkSet.addAnimation(zoomInBlinkAnim);
		blinkSet.addAnimation(zoomOutBlinkAnim);

		object.startAnimation(blinkSet);
	}

	/**
	 * At 10 s the cell grows from 0 to full size around (350, 430) px, and its end triggers
	 * onAnimationEnd; its caption drops in from 100 px above at 13.5 s.
	 */
	private void animateCell() {
		scaleAnim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 350, 430);
		scaleAnim.setDuration(500);
		scaleAnim.setStartOffset(10000);
		scaleAnim.setAnimationListener(this);

		cellImageView.startAnimation(scaleAnim);
		transFadeView(cellTxtVw, 0, 0, -100, 13500, false);
	}

	private void clearScreen() {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {

		// Only the cell's growth animation matters here: the microscope then slides 80 px right
		// and dims to half opacity, keeping that state, and the cork is hidden.
		if (animation == scaleAnim) {
			transFadeView(microscopeImgVw, 0, 80, 0, 0, true);
			corkImgVw.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

}
