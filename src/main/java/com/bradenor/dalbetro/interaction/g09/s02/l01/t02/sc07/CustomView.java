/*
 * Plays a timed sequence on one inflated layout. The heading and its shadow slide up, narration
 * starts, and the first stage layout fades in while labels, arrows and dotted lines stay visible
 * until 15 s. At 15 s the labels fade out and the first stage grows and fades. Four more stage
 * layouts then take turns: each fades in as the one before fades out, at 15 s, 23 s, 29 s and 36
 * s, and a caption slides in soon after each. All timings are milliseconds from construction;
 * ViewAnimation builds the animations and postThreadDelayed runs the later steps.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l01.t02.sc07;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public RelativeLayout rootContainer;
	public ViewAnimation viewAnimation = new ViewAnimation();

	public CustomView(Context context) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the root's layout_ attributes in the XML are ignored and
		// addView gives it RelativeLayout's default wrap-content params.
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g09_s02_l01_t01_sc08, null);
		addView(rootContainer);

		// Heading and shadow get identical arguments, so both move up by the pixel size of 100 dp
		// together and stay aligned.
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading), "translationY",
				new float[] { 0f, ResourceUtil.getDpAsPixelX(-100) }, 0, 500L, 4000L);
		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow), "translationY",
				new float[] { 0f, ResourceUtil.getDpAsPixelX(-100) }, 0, 500L, 4000L);
		// These five stage layouts are shown one at a time, in this order, by the timeline below.
		final RelativeLayout dropPumpView = (RelativeLayout) findViewById(R.id.layout1);
		final RelativeLayout dropArrowView = (RelativeLayout) findViewById(R.id.layout2);
		final RelativeLayout dropReservoirView = (RelativeLayout) findViewById(R.id.layout3);
		final RelativeLayout dropSkyView = (RelativeLayout) findViewById(R.id.layout4);
		final RelativeLayout dropStreamView = (RelativeLayout) findViewById(R.id.layout5);

		TextView distributor = (TextView) findViewById(R.id.distributor);
		TextView reservoir = (TextView) findViewById(R.id.reservoir);
		TextView cool = (TextView) findViewById(R.id.cool);
		TextView tempraturehigh = (TextView) findViewById(R.id.line1);
		TextView tempraturelow = (TextView) findViewById(R.id.line4);
		TextView less = (TextView) findViewById(R.id.dryair);
		TextView dense = (TextView) findViewById(R.id.line7);
		TextView fan = (TextView) findViewById(R.id.fan);
		TextView airflows = (TextView) findViewById(R.id.airflows);
		TextView gainenergy = (TextView) findViewById(R.id.gainenergy);
		TextView evaporates = (TextView) findViewById(R.id.evaporates);
		TextView losesenergy = (TextView) findViewById(R.id.losesenergy);

		ImageView dots1 = (ImageView) findViewById(R.id.line2);
		ImageView dots2 = (ImageView) findViewById(R.id.line3);
		ImageView dots4 = (ImageView) findViewById(R.id.line5);
		ImageView dots5 = (ImageView) findViewById(R.id.line6);
		ImageView arrow1 = (ImageView) findViewById(R.id.arrow1);
		ImageView arrow2 = (ImageView) findViewById(R.id.arrow2);

		String audioName = "cbse_g09_s02_l01_t01_sc08";
		ResourceUtil.playAudio(audioName);
		// The first stage fades in over 500 ms after a 200 ms wait. Each label below holds full
		// opacity until 15000 ms, then fades to 0, and fill-after keeps it transparent.
		viewAnimation.alphaAnimation(dropPumpView, 0, 1, 500, 200);
		viewAnimation.alphaAnimation(distributor, 1, 0, 20, 15000);
		viewAnimation.alphaAnimation(reservoir, 1, 0, 200, 15000);
		viewAnimation.alphaAnimation(cool, 1, 0, 200, 15000);
		viewAnimation.alphaAnimation(tempraturehigh, 1, 0, 200, 15000);
		viewAnimation.alphaAnimation(tempraturelow, 1, 0, 200, 15000);
		viewAnimation.alphaAnimation(less, 1, 0, 200, 15000);
		viewAnimation.alphaAnimation(dense, 1, 0, 200, 15000);
		viewAnimation.alphaAnimation(fan, 1, 0, 200, 15000);
		viewAnimation.alphaAnimation(dots1, 1, 0, 200, 15000);
		viewAnimation.alphaAnimation(dots2, 1, 0, 200, 15000);
		viewAnimation.alphaAnimation(dots4, 1, 0, 200, 15000);
		viewAnimation.alphaAnimation(dots5, 1, 0, 200, 15000);

		viewAnimation.alphaAnimation(arrow1, 1, 0, 200, 15000);
		viewAnimation.alphaAnimation(arrow2, 1, 0, 200, 15000);
		// At 15000 ms the first stage scales from 1x to 3x about a pivot 30% across and halfway
		// down its own size, while fading out over 2000 ms.
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				viewAnimation.scaleObject(dropPumpView, 1.0f, 3.0f, 1.0f,
						3.0f, 0.3f, 0.5f, 2000, 0);
				dropPumpView.setVisibility(View.INVISIBLE);
			}
		}, 15000);
		// The second stage fades in from 15000 ms over 1000 ms, as the first stage grows.
		viewAnimation.alphaAnimation(dropArrowView, 0, 1, 1000, 15000);
		// The caption starts 100 px below its place and slides up over 500 ms. 17500 (2500 ms
		// after its stage appears) is passed both as the fade offset and to the set helper; with
		// both alpha bounds at 1, opacity is unchanged.
		viewAnimation.alphaTrans(airflows, 1, 1, 0, 0, 100, 0, 500, 17500, 500,
				17500);
		// Posted rather than started now with an offset, because startAnimation replaces a view's
		// current animation and would cancel the fade-in started above.
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				viewAnimation.alphaAnimation(dropArrowView, 1, 0, 1000, 0);
			}
		}, 23000);
		// The hand-off repeats: each stage fades in at 23000, 29000 and 36000 ms, as its
		// predecessor's posted fade-out starts, and its caption follows 2000, 1500 and 1500 ms
		// later.
		viewAnimation.alphaAnimation(dropReservoirView, 0, 1, 1500, 23000);
		viewAnimation.alphaTrans(gainenergy, 1, 1, 0, 0, 100, 0, 500, 25000, 500,
				25000);
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				viewAnimation.alphaAnimation(dropReservoirView, 1, 0, 1000, 0);
			}
		}, 29000);
		viewAnimation.alphaAnimation(dropSkyView, 0, 1, 1500, 29000);
		viewAnimation.alphaTrans(evaporates, 1, 1, 0, 0, 100, 0, 500, 30500, 500,
				30500);
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				viewAnimation.alphaAnimation(dropSkyView, 1, 0, 1000, 0);
			}
		}, 36000);
		// The last stage and its caption are never faded out, so fill-after leaves them on screen.
		viewAnimation.alphaAnimation(dropStreamView, 0, 1, 1500, 36000);
		viewAnimation.alphaTrans(losesenergy, 1, 1, 0, 0, 100, 0, 500, 37500, 500,
				37500);

		// When the screen is destroyed, disposes this layout and releases the shared media player
		// that plays the narration.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	public void playAudio(String path) {
		ResourceUtil.playAudio(path, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {

			}
		});
	}
}
