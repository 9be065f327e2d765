/*
 * Runs an interactive circuit screen. A flip button swaps which battery image is shown, and a
 * two-state switch swings a needle image out and back. Nothing responds to touch until the intro
 * audio ends, and its completion listener arms the first switch and the pink flip button. Each
 * flip or switch handler hides its own view, shows its partner and arms the partner's listener, so
 * control alternates between the two views of each pair. The shared flags pinkflip and blueflip
 * are set by the flip buttons and decide which way the switch handlers swing the needle.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc04;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewMagt2_03_d extends DisposableRelativeLayout {
	public LayoutInflater inflator;
	public RelativeLayout rootContainer;
	public RelativeLayout playRel, stopRel;
	public TextView circuitATxtVw, circuitBTxtVw;
	public TextView v1TxtVw;
	public ImageView btnFlipPinkImgVw, btnFlipBlueImgVw;
	public ImageView switch1ImgVw, switch2ImgVw;
	public ImageView battery1ImgVw, battery2ImgVw;
	public ImageView circuitImgVw;
	public ImageView needleImgVw;
	/**
	 * Exactly one of these is true at any time: blueflip starts true and pinkflip false by
	 * default, and each flip release swaps them.
	 */
	public boolean pinkflip, blueflip;
	/**
	 * Needle swing targets in degrees, set once in the constructor to -90 and 90.
	 */
	public int angleminus, angleplus;

	public CustomViewMagt2_03_d(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g10_s02_l13_t2_03_d, null);
		this.addView(rootContainer);

		circuitATxtVw = ((TextView) rootContainer
				.findViewById(R.id.tvcircuitAT2_03_d));
		circuitBTxtVw = ((TextView) rootContainer
				.findViewById(R.id.tvcircuitBT2_03_d));
		btnFlipPinkImgVw = ((ImageView) rootContainer
				.findViewById(R.id.ivbtnFlipPinkT2_03_d));
		btnFlipBlueImgVw = ((ImageView) rootContainer
				.findViewById(R.id.ivbtnFlipBlueT2_03_d));
		switch1ImgVw = ((ImageView) rootContainer
				.findViewById(R.id.ivswitch1T2_03_d));
		switch2ImgVw = ((ImageView) rootContainer
				.findViewById(R.id.ivswitch2T2_03_d));
		battery1ImgVw = ((ImageView) rootContainer
				.findViewById(R.id.ivbattery1T2_03_d));
		battery2ImgVw = ((ImageView) rootContainer
				.findViewById(R.id.ivbattery2T2_03_d));
		circuitImgVw = ((ImageView) rootContainer
				.findViewById(R.id.ivcircuitT2_03_d));
		needleImgVw = ((ImageView) rootContainer
				.findViewById(R.id.ivneedleT2_03_d));

		circuitATxtVw.setText(Html
				.fromHtml("Circuit <Big><Big>A</Big></Big>"));
		circuitBTxtVw.setText(Html
				.fromHtml("Circuit <Big><Big>B</Big></Big>"));
		angleminus = -90;
		angleplus = 90;
		blueflip = true;
		// Both flip buttons start with the released bitmap, and the touch handlers swap in the
		// pressed one while a finger is down.
		btnFlipPinkImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_d03"));
		btnFlipBlueImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_d03"));
		// Interaction waits for the audio: the first switch and the pink button get their
		// listeners only when playback completes, so earlier taps on them do nothing.
		ResourceUtil.playAudio("cbse_g10_s02_l13_2_03_d",
				new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {

						switch1Active();
						btnflipPinkActive();

					}
				});
		ResourceUtil.forceGcAndNotify();

	}

	private void btnflipBlueActive() {
		btnFlipBlueImgVw.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					btnFlipBlueImgVw.setImageBitmap(ResourceUtil
							.getPngBitmap("t2_03_d04"));

					break;
				case MotionEvent.ACTION_UP:

					btnFlipBlueImgVw.setImageBitmap(ResourceUtil
							.getPngBitmap("t2_03_d03"));

					// Hides this button, brings back the pink one with battery 1 showing, and
					// re-arms pink so the pair keeps alternating.
					btnFlipBlueImgVw.setVisibility(View.GONE);
					btnFlipPinkImgVw.setVisibility(View.VISIBLE);
					battery1ImgVw.setVisibility(ImageView.VISIBLE);
					battery2ImgVw.setVisibility(ImageView.GONE);
					btnflipPinkActive();
					// Blue state again, so later switch1 presses swing the needle toward -90
					// first.
					pinkflip = false;
					blueflip = true;
					break;
				}

				// Returning true for ACTION_DOWN is what lets the ACTION_UP of the same gesture
				// reach this listener.
				return true;
			}
		});
	}

	private void btnflipPinkActive() {
		btnFlipPinkImgVw.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					btnFlipPinkImgVw.setImageBitmap(ResourceUtil
							.getPngBitmap("t2_03_d04"));

					break;
				case MotionEvent.ACTION_UP:
					btnFlipPinkImgVw.setImageBitmap(ResourceUtil
							.getPngBitmap("t2_03_d03"));
					// Mirror of the blue release: pink hides, blue returns with battery 2 showing,
					// and blue is re-armed.
					btnFlipPinkImgVw.setVisibility(View.GONE);
					btnFlipBlueImgVw.setVisibility(View.VISIBLE);
					battery2ImgVw.setVisibility(ImageView.VISIBLE);
					battery1ImgVw.setVisibility(ImageView.GONE);
					btnflipBlueActive();
					// Pink state: switch1 now swings toward +90 and switch2 toward -90.
					pinkflip = true;
					blueflip = false;
					break;
				}

				return true;
			}
		});
	}

	private void switch1Active() {
		switch1ImgVw.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				switch1ImgVw.setVisibility(ImageView.GONE);
				switch2ImgVw.setVisibility(ImageView.VISIBLE);
				// Only one branch runs because exactly one flag is true. With blueflip, for
				// example, the needle goes from 0 to -90 in mode 11, and the end handler then
				// swings it from -90 back to 0.
				if(pinkflip)
					Rotate(needleImgVw, 100, 100, 11, 38, 0.0f, angleplus, 12);
				if(blueflip)
					Rotate(needleImgVw, 100, 100, 11, 38, 0.0f, angleminus, 11);
				// Arming switch2 makes the next tap land on the now-visible switch2 image, which
				// swings the needle the opposite way.
				switch2Active();

			}
		});
	}

	private void switch2Active() {
		switch2ImgVw.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				switch2ImgVw.setVisibility(ImageView.GONE);
				switch1ImgVw.setVisibility(ImageView.VISIBLE);
				// Mirror of switch1: pink swings to -90 and blue to +90, each followed by a swing
				// back to zero.
				if(pinkflip)
					Rotate(needleImgVw, 100, 100, 11, 38, 0.0f, angleminus, 11);
				if(blueflip)
					Rotate(needleImgVw, 100, 100, 11, 38, 0.0f, angleplus, 12);
				switch1Active();

			}
		});
	}
	
	// mode 1 shows the view first; modes 11 and 12 swing the needle back to zero when done
	public void Rotate(View v, int offset, int duration, int pivotX,
			int pivotY, float deg1, float deg2, final int mode) {
		if(mode==1)
			v.setVisibility(View.VISIBLE);
		// The pivot is given in absolute pixels, so the view turns about point (11, 38) of its own
		// image.
		RotateAnimation rotateAnimation = new RotateAnimation(deg1, deg2,
				pivotX, pivotY);
		rotateAnimation.setDuration(duration);
		// The switch handlers pass offset 100 and duration 100, so the swing starts 100 ms after
		// the call and lasts 100 ms.
		rotateAnimation.setStartOffset(offset);
		// Keeps the end angle once the swing finishes, so the needle holds its position until the
		// return swing starts.
		rotateAnimation.setFillAfter(true);
		v.startAnimation(rotateAnimation);
			rotateAnimation.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// The return swing always targets needleImgVw with no offset and mode 0, so
					// the chain stops after one return.
					if (mode == 11)
						Rotate(needleImgVw, 0, 100, 11, 38, angleminus, 0.0f, 0);
					if (mode == 12)
						Rotate(needleImgVw, 0, 100, 11, 38, angleplus, 0.0f, 0);

				}
			});
	}
	
	
}
