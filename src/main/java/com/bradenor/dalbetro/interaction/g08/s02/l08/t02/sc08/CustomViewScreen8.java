/*
 * Builds an interactive screen about four nucleus parts as a RelativeLayout. The constructor
 * inflates a layout, binds its views, runs staggered intro animations and starts an intro audio
 * clip while every tap area is disabled. When a clip finishes, the shared completion listener
 * re-enables the tap areas whose first bullet is still hidden. A tap goes to MyTouchListener,
 * which disables all tap areas, plays that part's clip, darkens its button and slides its bullets
 * in, so each part can be opened once and the cycle repeats until all four are shown.
 * ScreenDestroyHandler holds this view so it can stop the audio and animations.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t02.sc08;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen8 extends RelativeLayout {
	public Context context;
	public final RelativeLayout rootContainer;

	public RelativeLayout nucMembLayout, chromosomeLayout, chromatineLayout,
			nucleolusLayout;
	public RelativeLayout nucMembClickLayout, chromosomeClickLayout,
			chromatineClickLayout, nucleolusClickLayout;
	public RelativeLayout nucMembLayoutBullet1, nucMembLayoutBullet2,
			chromosomeLayoutBullet1, chromosomeLayoutBullet2, nucleolusLayoutBullet1, chromatineLayoutBullet1;

	public ImageView line1, line2, line3, line4;
	public ImageView nucleusImgVw;
	public ImageView nucMembImgVw1, nucMembImgVw2, chromosomeImgVw1,
			chromosomeImgVw2, chromatineImgVw1, chromatineImgVw2,
			nucleolusImgVw1, nucleolusImgVw2;

	/**
	 * These are clip names handed to ResourceUtil.playAudio, not players; mPlayer1 is the intro
	 * clip and each of the others belongs to the tap area of the same part.
	 */
	public String mPlayer1, mPlayerNucMemb, mPlayerChromosome,
			mPlayerChromatine, mPlayerNucleolus;

	/**
	 * One listener is shared by the intro clip and every part clip, so the end of any clip
	 * releases the player and reopens the tap areas not yet used.
	 */
	public MediaPlayer.OnCompletionListener audioFinish;
	/**
	 * Each helper call overwrites these with its newest animation, so they hold only the last one
	 * created; ScreenDestroyHandler cancels whatever they point to.
	 */
	public Animation transAnim, fadeAnim, scaleAnim;
	public AnimationSet transFadeSet, scaleFadeSet;

	/**
	 * Holds the background of the view most recently colored by fillRoundRectBgColor.
	 */
	public GradientDrawable roundRect;

	public CustomViewScreen8(Context context) {
		super(context);
		this.context = context;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with a null parent and then added as a child, so findViewById on
		// this screen reaches the layout's views; declareParams depends on this having run first.
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s02_l08_t02_sc08, null);
		addView(rootContainer);

		declareParams();
		// This needs the fields set by declareParams; the tap areas stay disabled until the intro
		// clip's completion listener calls enableClicks.
		disableClicks();

		// The nucleus shrinks from 1.5x to normal size around the point (162, 165) dp while fading
		// from 0.1 to full opacity, over 1000 ms after a 1000 ms delay.
		scaleFadeView(nucleusImgVw, 1.5f, 1, 1.5f, 1, 162, 165, 0.1f, 1.0f,
				1000, 1000);

		// The four lines grow from zero size around their own pivots starting at 2000 ms, after
		// the nucleus has settled, and finish at 2500 ms when the labels begin.
		scaleView(line1, 0, 1, 0, 1, 140, 30, 2000, 500);
		scaleView(line2, 0, 1, 0, 1, 5, 40, 2000, 500);
		scaleView(line3, 0, 1, 0, 1, 217, -35, 2000, 500);
		scaleView(line4, 0, 1, 0, 1, 17, -55, 2000, 500);

		// The labels fade in while sliding 20 dp horizontally into place: the first two come from
		// the right (20 to 0), the last two from the left (-20 to 0).
		transFadeView(nucMembLayout, 20, 0, 0, 0, 2500, 500);
		transFadeView(chromosomeLayout, 20, 0, 0, 0, 2500, 500);
		transFadeView(chromatineLayout, -20, 0, 0, 0, 2500, 500);
		transFadeView(nucleolusLayout, -20, 0, 0, 0, 2500, 500);

		ResourceUtil.forceGcAndNotify();
		ResourceUtil.setScreenDestroyListener(new ScreenDestroyHandler(this));

		playAudio();
	}

	private void declareParams() {
		nucMembLayout = (RelativeLayout) findViewById(R.id.nucMembLayout);
		chromosomeLayout = (RelativeLayout) findViewById(R.id.chromosomeLayout);
		chromatineLayout = (RelativeLayout) findViewById(R.id.chromatineLayout);
		nucleolusLayout = (RelativeLayout) findViewById(R.id.nucleolusLayout);

		nucMembClickLayout = (RelativeLayout) findViewById(R.id.nucMembClickLayout);
		chromosomeClickLayout = (RelativeLayout) findViewById(R.id.chromosomeClickLayout);
		chromatineClickLayout = (RelativeLayout) findViewById(R.id.chromatineClickLayout);
		nucleolusClickLayout = (RelativeLayout) findViewById(R.id.nucleolusClickLayout);

		nucMembLayoutBullet1 = (RelativeLayout) findViewById(R.id.nucMembBullet1Layout);
		nucMembLayoutBullet2 = (RelativeLayout) findViewById(R.id.nucMembBullet2Layout);
		chromosomeLayoutBullet1 = (RelativeLayout) findViewById(R.id.chromosomeBullet1Layout);
		chromosomeLayoutBullet2 = (RelativeLayout) findViewById(R.id.chromosomeBullet2Layout);
		nucleolusLayoutBullet1 = (RelativeLayout) findViewById(R.id.nucleolusBullet1Layout);
		chromatineLayoutBullet1 = (RelativeLayout) findViewById(R.id.chromatineBullet1Layout);

		line1 = (ImageView) findViewById(R.id.imageViewLine1);
		line2 = (ImageView) findViewById(R.id.imageViewLine2);
		line3 = (ImageView) findViewById(R.id.imageViewLine3);
		line4 = (ImageView) findViewById(R.id.imageViewLine4);
		nucleusImgVw = (ImageView) findViewById(R.id.imageViewNucleus);

		nucleusImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_01"));

		line1.setImageBitmap(ResourceUtil.getPngBitmap("t2_10_02"));
		line2.setImageBitmap(ResourceUtil.getPngBitmap("t2_10_02"));
		line3.setImageBitmap(ResourceUtil.getPngBitmap("t2_10_02"));

		// The helper is given line4 with the same image name as the other lines, and its return
		// value is taken as the first membrane button image.
		nucMembImgVw1 = (ImageView) ViewHelper.setImageAndFindView(
				"t2_10_02", line4, this, R.id.imageViewNucMemb1);
		nucMembImgVw2 = (ImageView) findViewById(R.id.imageViewNucMemb2);
		chromosomeImgVw1 = (ImageView) findViewById(R.id.imageViewChromosome1);
		chromosomeImgVw2 = (ImageView) findViewById(R.id.imageViewChromosome2);
		chromatineImgVw1 = (ImageView) findViewById(R.id.imageViewChromatine1);
		chromatineImgVw2 = (ImageView) findViewById(R.id.imageViewChromatine2);
		nucleolusImgVw1 = (ImageView) findViewById(R.id.imageViewNucleolus1);
		nucleolusImgVw2 = (ImageView) findViewById(R.id.imageViewNucleolus2);

		mPlayer1 = "cbse_g08_s02_l08_t02_f8a";
		mPlayerChromosome = "cbse_g08_s02_l08_t02_f8d";
		mPlayerNucleolus = "cbse_g08_s02_l08_t02_f8c";
		mPlayerNucMemb = "cbse_g08_s02_l08_t02_f8b";
		mPlayerChromatine = "cbse_g08_s02_l08_t02_f8e";

		// Each part has two rounded images; the first starts light green and turns to the darker
		// green of the second once its part is tapped.
		fillRoundRectBgColor(nucMembImgVw1, "#99CC00");
		fillRoundRectBgColor(nucMembImgVw2, "#669900");
		fillRoundRectBgColor(chromosomeImgVw1, "#99CC00");
		fillRoundRectBgColor(chromosomeImgVw2, "#669900");
		fillRoundRectBgColor(chromatineImgVw1, "#99CC00");
		fillRoundRectBgColor(chromatineImgVw2, "#669900");
		fillRoundRectBgColor(nucleolusImgVw1, "#99CC00");
		fillRoundRectBgColor(nucleolusImgVw2, "#669900");

		// A disabled view does not pass touches to its OnTouchListener, so setEnabled on these
		// layouts controls whether taps reach MyTouchListener.
		nucMembClickLayout.setOnTouchListener(new MyTouchListener());
		chromosomeClickLayout.setOnTouchListener(new MyTouchListener());
		chromatineClickLayout.setOnTouchListener(new MyTouchListener());
		nucleolusClickLayout.setOnTouchListener(new MyTouchListener());
	}

	/**
	 * Assigns the cell_round_rect drawable, then mutate() gives this view its own drawable state,
	 * so setting the color and radius does not change other views that use the same resource.
	 */
	private void fillRoundRectBgColor(View roundRect, String colorCodeStr) {
		roundRect.setBackgroundResource(R.drawable.cell_round_rect);
		this.roundRect = (GradientDrawable) roundRect.getBackground().mutate();
		this.roundRect.setColor(Color.parseColor(colorCodeStr));
		this.roundRect.setCornerRadius(10.f);
	}

	/**
	 * Combines a ScaleAnimation from (fromX, fromY) to (toX, toY), around a pivot given in dp,
	 * with a fade between the two alpha values, both lasting duration ms. The scale gets the start
	 * offset directly, and the fade is passed with the same offset to
	 * ViewHelper.offsetAndCreateSet, whose returned set holds both.
	 */
	private void scaleFadeView(final View view, float fromX, int toX,
			float fromY, int toY, int pivotX, int pivotY, float fromAlpha,
			float toAlpha, int startOffSet, int duration) {
		scaleAnim = new ScaleAnimation(fromX, toX, fromY, toY,
				ResourceUtil.getDpAsPixelX(pivotX),
				ResourceUtil.getDpAsPixelX(pivotY));
		scaleAnim.setDuration(duration);
		scaleAnim.setStartOffset(startOffSet);

		fadeAnim = new AlphaAnimation(fromAlpha, toAlpha);
		fadeAnim.setDuration(duration);

		scaleFadeSet = ViewHelper.offsetAndCreateSet(fadeAnim, startOffSet,
				false);
		scaleFadeSet.addAnimation(scaleAnim);
		scaleFadeSet.addAnimation(fadeAnim);

		view.startAnimation(scaleFadeSet);
	}

	/**
	 * This is the same scale as in scaleFadeView but without a fade; setFillAfter keeps the view
	 * at its end scale once the animation stops.
	 */
	private void scaleView(View view, int fromX, int toX, int fromY, int toY,
			int pivotX, int pivotY, int startOffset, int duration) {
		scaleAnim = new ScaleAnimation(fromX, toX, fromY, toY,
				ResourceUtil.getDpAsPixelX(pivotX),
				ResourceUtil.getDpAsPixelX(pivotY));
		scaleAnim.setDuration(duration);
		scaleAnim.setStartOffset(startOffset);
		scaleAnim.setFillAfter(true);
		view.startAnimation(scaleAnim);
	}

	/**
	 * Offsets are given in dp and converted to pixels, and the view slides from (fromX, fromY) to
	 * (toX, toY) relative to its laid-out position while fading from transparent to opaque. For
	 * example (20, 0, 0, 0) starts the view 20 dp right of its place and ends it in place, and
	 * setFillAfter keeps that final state.
	 */
	private void transFadeView(View view, int fromX, int toX, int fromY,
			int toY, int startOff, int duration) {
		transAnim = new TranslateAnimation(ResourceUtil.getDpAsPixelX(fromX),
				ResourceUtil.getDpAsPixelX(toX), ResourceUtil.getDpAsPixelX(fromY),
				ResourceUtil.getDpAsPixelX(toY));

		transAnim.setDuration(duration);
		transAnim.setStartOffset(startOff);

		fadeAnim = new AlphaAnimation(0.0f, 1.0f);
		fadeAnim.setDuration(duration);

		transFadeSet = ViewHelper.offsetAndCreateSet(fadeAnim, startOff, false);
		transFadeSet.addAnimation(transAnim);
		transFadeSet.addAnimation(fadeAnim);
		transFadeSet.setFillAfter(true);

		view.startAnimation(transFadeSet);
	}

	/**
	 * After each clip, the completion listener releases the player and then reopens the tap areas
	 * of parts not yet opened.
	 */
	private void playAudio() {
		audioFinish = new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				ResourceUtil.releaseMediaPlayer();
				enableClicks();
			}
		};

		ResourceUtil.playAudio(mPlayer1, audioFinish);
	}

	private void disableClicks() {
		nucMembClickLayout.setEnabled(false);
		chromosomeClickLayout.setEnabled(false);
		chromatineClickLayout.setEnabled(false);
		nucleolusClickLayout.setEnabled(false);
	}

	// Re-enables only the buttons whose bullets have not been revealed yet.
	private void enableClicks() {
		// The first bullet of each part is set VISIBLE when that part is tapped, so its visibility
		// marks the part as already opened; after all four are opened, no tap area is enabled
		// again.
		if (nucMembLayoutBullet1.getVisibility() != View.VISIBLE) {
			nucMembClickLayout.setEnabled(true);
		}

		if (chromosomeLayoutBullet1.getVisibility() != View.VISIBLE) {
			chromosomeClickLayout.setEnabled(true);
		}

		if (chromatineLayoutBullet1.getVisibility() != View.VISIBLE) {
			chromatineClickLayout.setEnabled(true);
		}

		if (nucleolusLayoutBullet1.getVisibility() != View.VISIBLE) {
			nucleolusClickLayout.setEnabled(true);
		}
	}

	/**
	 * A separate instance is set on each tap area, and it tells them apart by comparing the view
	 * with the click layout fields. Returning true consumes the whole gesture, which keeps
	 * ACTION_UP arriving after ACTION_DOWN.
	 */
	class MyTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				// Shifts the tapped part's button image to y = 4 px while the finger is down.
				animateButtonTouchEffect(v, 4);
				break;
			}
			case MotionEvent.ACTION_UP: {
				// All tap areas are disabled before the clip starts, and they reopen only when
				// that clip ends through audioFinish.
				disableClicks();
				ResourceUtil.playSfxSound();
				if (v == nucMembClickLayout) {
					ResourceUtil.playAudio(mPlayerNucMemb, audioFinish);
					fillRoundRectBgColor(nucMembImgVw1, "#669900");
					nucMembLayoutBullet1.setVisibility(View.VISIBLE);
					// Both bullets fade in over 500 ms, sliding down into place from 80 dp and 150
					// dp above; chromatine and nucleolus have one bullet each.
					transFadeView(nucMembLayoutBullet1, 0, 0, -80, 0, 0, 500);
					transFadeView(nucMembLayoutBullet2, 0, 0, -150, 0, 0, 500);
				} else if (v == chromosomeClickLayout) {
					ResourceUtil.playAudio(mPlayerChromosome, audioFinish);
					fillRoundRectBgColor(chromosomeImgVw1, "#669900");
					chromosomeLayoutBullet1.setVisibility(View.VISIBLE);
					transFadeView(chromosomeLayoutBullet1, 0, 0, -80, 0, 0, 500);
					transFadeView(chromosomeLayoutBullet2, 0, 0, -150, 0, 0,
							500);
				} else if (v == chromatineClickLayout) {
					ResourceUtil.playAudio(mPlayerChromatine, audioFinish);
					fillRoundRectBgColor(chromatineImgVw1, "#669900");
					chromatineLayoutBullet1.setVisibility(View.VISIBLE);
					transFadeView(chromatineLayoutBullet1, 0, 0, -80, 0, 0, 500);
				} else if (v == nucleolusClickLayout) {
					ResourceUtil.playAudio(mPlayerNucleolus, audioFinish);
					fillRoundRectBgColor(nucleolusImgVw1, "#669900");
					nucleolusLayoutBullet1.setVisibility(View.VISIBLE);
					transFadeView(nucleolusLayoutBullet1, 0, 0, -80, 0, 0, 500);
				}
				;
				break;
			}
			}
			return true;
		}
	}

	// Moves the pressed button's image to the given y position.
	private void animateButtonTouchEffect(View view, int val) {
		// Any view that is none of the first three click layouts falls through to the nucleolus
		// image.
		if (view == nucMembClickLayout) {
			nucMembImgVw1.setY(val);
		} else if (view == chromosomeClickLayout) {
			chromosomeImgVw1.setY(val);
		} else if (view == chromatineClickLayout) {
			chromatineImgVw1.setY(val);
		} else {
			nucleolusImgVw1.setY(val);
		}
	}

	private void clearScreen() {
	}

}
