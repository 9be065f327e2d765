/*
 * Runs a ten-step soil water-absorption walkthrough on an inflated layout. During construction it
 * looks up the views, slides in the right-hand step panel and plays an intro audio clip; when the
 * clip completes, the overlay is hidden and step 1 is lit. On each tap, the step buttons' touch
 * listener marks the previously running button as visited, switches between the video and a static
 * image, shows that step's caption and unlocks the following button. animSet is the animation
 * helper used throughout: its stepId argument picks a follow-up action when the X translation
 * ends. The fields runningButton and nextActiveButton carry progress from one tap to the next.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l09.t02.sc05;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	/**
	 * Root of the inflated layout; it is added to this view, so every findViewById in
	 * loadContainer resolves inside it.
	 */
	public RelativeLayout rootContainer;

	/**
	 * Overlay shown while the intro audio plays; the completion callback makes it invisible and
	 * unclickable, so it stops taking touches.
	 */
	public RelativeLayout totalupperlayout;

	// video view
	public VideoView videoView;

	public RelativeLayout rightlayout;

	public Button step1Btn, step2Btn, step3Btn, step4Btn, step5Btn, step6Btn,
			step7Btn, step8Btn, step9Btn, step10Btn;

	/**
	 * Progress shared across taps. runningButton is the step tapped last. preButton is the step
	 * before it, repainted as visited on the next tap. nextActiveButton is the step to unlock and
	 * is null after step 10.
	 */
	public Button runningButton, nextActiveButton, preButton;

	public TextView stepOsttxtview;

	public TextView step10popuptxtview;

	public Context myCtx;

	/**
	 * Caption text for each step, shown in stepOsttxtview on a tap; ost10Popup is the formula
	 * text, set into step10popuptxtview once in loadContainer.
	 */
	public String ost1, ost2, ost3, ost4, ost5, ost6, ost7, ost8, ost9, ost10,
			ost10Popup;

	/**
	 * Backgrounds for the button states: dull, running (also shown while pressed), previously
	 * visited and next active.
	 */
	public BitmapDrawable buttonDullImg, buttonRunningImg, buttonPreVisitedImg,
			buttonNextActiveImg;

	public int activeTextColor;

	public ImageView step9and10StaticImg;

	/**
	 * The layout must be inflated and added before loadContainer runs, because loadContainer looks
	 * up every child by id on this view and would otherwise get null.
	 */
	public CustomView(Context ctx) {
		super(ctx);
		this.myCtx = ctx;
		LayoutInflater layoutInflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.rootContainer = (RelativeLayout) layoutInflater.inflate(
				R.layout.cbse_g07_s02_l09_t02_sc04, null);

		this.addView(rootContainer);

		loadContainer();
		
		// Step 1 becomes the next active button only when the intro clip finishes; until then the
		// overlay stays visible and clickable.
		ResourceUtil.playAudio("cbse_g07_s02_l09_t2_4", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				totalupperlayout.setVisibility(INVISIBLE);
				totalupperlayout.setClickable(false);

				nextActiveButton = step1Btn;
				ResourceUtil.setBackgroundCompat(nextActiveButton,
						buttonNextActiveImg);
				nextActiveButton.setEnabled(true);
				
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	@SuppressLint("ClickableViewAccessibility")
	private void loadContainer() {

		View headshwimg = findViewById(R.id.headshwimgview);

		gradientStartToEndColorForShadow(headshwimg,
				GradientDrawable.Orientation.TOP_BOTTOM);
		// for buttons
		buttonDullImg = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("step_deactive"));
		buttonRunningImg = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("step_tap"));
		buttonPreVisitedImg = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("step_silected"));
		buttonNextActiveImg = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("step_active"));

		// White text color applied to each step button that the touch listener unlocks.
		activeTextColor = Color.parseColor("#FFFFFF");

		ost1 = "Take a plastic funnel and place it in a beaker.";
		ost2 = "Take a filter paper, fold it and place in the funnel.";
		ost3 = "Take 50g of dry powdered soil and pour it in the funnel.";
		ost4 = "Take another beaker with some water in it and measure the water.";
		ost5 = "Take a dropper and fill it with water from the beaker.";
		ost6 = "Start adding water to the soil, drop by drop.";
		ost7 = "Ensure the water does not fall at one spot only. It should be all over the soil.";
		ost8 = "Keep pouring water till the point that it starts dripping.";
		ost9 = "Now subtract the amount of water left in the beaker from the original amount of water.";
		ost10 = "This is the amount of water retained or absorbed by the soil.";
		// The popup formula in numbers: with U = 100 g, V = 70 g and 50 g of soil, ((100 - 70) ÷
		// 50) × 100 gives 60 percent.
		ost10Popup = "The percentage of water absorbed is calculated\nby using the following formula:\n\n= ((U-V) ÷ weight of the soil) × 100 Where,\nU = Initial weight of water\nV = Final weight of water";

		// initializing buttons
		rightlayout = (RelativeLayout) findViewById(R.id.rightlayout);

		step1Btn = (Button) findViewById(R.id.step1Btn);
		step2Btn = (Button) findViewById(R.id.step2Btn);
		step3Btn = (Button) findViewById(R.id.step3Btn);
		step4Btn = (Button) findViewById(R.id.step4Btn);
		step5Btn = (Button) findViewById(R.id.step5Btn);
		step6Btn = (Button) findViewById(R.id.step6Btn);
		step7Btn = (Button) findViewById(R.id.step7Btn);
		step8Btn = (Button) findViewById(R.id.step8Btn);
		step9Btn = (Button) findViewById(R.id.step9Btn);
		step10Btn = (Button) findViewById(R.id.step10Btn);

		// setting on touch listener for buttons
		step1Btn.setOnTouchListener(new StepButtonTouchListener());
		step2Btn.setOnTouchListener(new StepButtonTouchListener());
		step3Btn.setOnTouchListener(new StepButtonTouchListener());
		step4Btn.setOnTouchListener(new StepButtonTouchListener());
		step5Btn.setOnTouchListener(new StepButtonTouchListener());
		step6Btn.setOnTouchListener(new StepButtonTouchListener());
		step7Btn.setOnTouchListener(new StepButtonTouchListener());
		step8Btn.setOnTouchListener(new StepButtonTouchListener());
		step9Btn.setOnTouchListener(new StepButtonTouchListener());
		step10Btn.setOnTouchListener(new StepButtonTouchListener());

		totalupperlayout = (RelativeLayout) findViewById(R.id.totalupperlayout);
		videoView = (VideoView) findViewById(R.id.videoView);
		step10popuptxtview = (TextView) findViewById(R.id.step10popuptxtview);
		step10popuptxtview.setText(ost10Popup);
		step9and10StaticImg = (ImageView) findViewById(R.id.step9and10StaticImg);

		stepOsttxtview = (TextView) findViewById(R.id.stepOsttxtview);

		// Slides the right panel in from an X offset of getDpAsPixelX(120) to 0 while fading it
		// from 0 to 1 over 1000 ms. Because stepId is 1, its end fades in step9and10StaticImg, so
		// the static image is already showing when step 1 is first tapped.
		animSet(rightlayout, 1, ResourceUtil.getDpAsPixelX(120), 0, 0, 0,
				0, 1, 1000, 0);
	}

	/**
	 * Fades view from a_from to a_to and moves it between the given X and Y values, with one
	 * duration and delay for all three. A listener on the X animation hides the view if it faded
	 * to 0, then uses stepId to choose what runs next.
	 */
	public void animSet(final View view, final int stepId, int tx_from, int tx_to,
			int ty_from, int ty_to, float a_from, final float a_to,
			int duration, int delay) {

		ObjectAnimator p1 = ObjectAnimator.ofFloat(view, "alpha", a_from, a_to);
		p1.setDuration(duration);
		p1.setStartDelay(delay);
		p1.start();

		ObjectAnimator p2 = ViewHelper.playFloatReturn(view,
				"translationY", new float[] { ty_from, ty_to }, duration, delay);
		ObjectAnimator p3 = ViewHelper.playFloatReturn(view,
				"translationX", new float[] { tx_from, tx_to }, duration, delay);

		p3.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator arg0) {

			}

			@Override
			public void onAnimationRepeat(Animator arg0) {

			}

			@Override
			public void onAnimationEnd(Animator arg0) {

				// Setting INVISIBLE at alpha 0 keeps the getVisibility checks in the touch
				// listener accurate, since those checks decide whether views fade in or out.
				if (a_to == 0) {
					view.setVisibility(View.INVISIBLE);
				}

				// stepId 1 fades in the static image, and 2 starts the step 1 video. stepId 4
				// holds the caption at alpha 1 for 1000 ms; the end of that hold (stepId 5) fades
				// in the formula popup if it is hidden. Any other id, including every negative
				// one, stops the chain here.
				if (stepId == 1) {
					animSet(step9and10StaticImg, -1, 0, 0, 0, 0, 0, 1, 500, 0);
				} else if (stepId == 2) {
					ResourceUtil.playVideo(videoView,
							"cbse_g07_s02_l09_t02_sc04_step1");
				} else if (stepId == 4) {
					animSet(stepOsttxtview, 5, 0, 0, 0, 0, 1, 1, 1000, 0);
				} else if (stepId == 5) {
					if (step10popuptxtview.getVisibility() == View.INVISIBLE) {
						animSet(step10popuptxtview, -6, 0, 0, 0, 0, 0, 1, 500,
								0);
					}
				}

			}

			@Override
			public void onAnimationCancel(Animator arg0) {

			}
		});

		AnimatorSet set1 = new AnimatorSet();

		ViewHelper.playTogetherAndShow(set1, new Animator[] { p1, p2, p3 },
				view, 0);

	}

	/**
	 * Paints a gradient along orient from opaque grey #4c4c4c to black at alpha 0x1a, so the view
	 * shades off like a shadow.
	 */
	public void gradientStartToEndColorForShadow(View view, GradientDrawable.Orientation orient) {
		int items[] = { Color.parseColor("#4c4c4c"),
				Color.parseColor("#1a000000") };

		GradientDrawable gd = new GradientDrawable(orient, items);
		ResourceUtil.setBackgroundCompat(view, gd);

	}

	/**
	 * One instance per step button; all instances share the outer state and tell buttons apart by
	 * view id on ACTION_UP.
	 */
	private class StepButtonTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Stays empty if the id matches no case, which clears the caption.
			String ost = "";
			switch (event.getAction()) {

			// A press only shows the running image; all state changes wait for the release.
			case MotionEvent.ACTION_DOWN:
				
				ResourceUtil.setBackgroundCompat(v,
						buttonRunningImg);
				break;

			case MotionEvent.ACTION_UP:
				// The button that was running before this tap becomes preButton and is painted as
				// visited; on the first tap runningButton is null and nothing is repainted.
				// Tapping the running button again paints it visited and then running, so it ends
				// as running.
				preButton = runningButton;
				
				if(preButton != null){
					ResourceUtil.setBackgroundCompat(preButton,buttonPreVisitedImg);
				}

				ResourceUtil.setBackgroundCompat(v,
						buttonRunningImg);

				switch (v.getId()) {
				case R.id.step1Btn:
					// Steps 1 to 9 share one pattern. If the static image is showing, it and any
					// open popup fade out and the video fades back in, then the step's clip plays.
					// Step 1 uses 500 ms fades; the others use 100 ms.
					if (step9and10StaticImg.getVisibility() == View.VISIBLE) {
						if (step10popuptxtview.getVisibility() == View.VISIBLE)
							animSet(step10popuptxtview, -5, 0, 0, 0, 0, 1, 0, 500, 0);
						animSet(step9and10StaticImg, -1, 0, 0, 0, 0, 1, 0, 500, 0);
						animSet(videoView, -2, 0, 0, 0, 0, 0, 1, 500, 0);
					}
					ResourceUtil.playVideo(videoView,
							"cbse_g07_s02_l09_t02_sc04_step1");
					ost = ost1;
					runningButton = step1Btn;
					nextActiveButton = step2Btn;
					break;

				case R.id.step2Btn:
					if (step9and10StaticImg.getVisibility() == View.VISIBLE) {
						if (step10popuptxtview.getVisibility() == View.VISIBLE)
							animSet(step10popuptxtview, -5, 0, 0, 0, 0, 1, 0, 500, 0);
						animSet(step9and10StaticImg, -1, 0, 0, 0, 0, 1, 0, 100, 0);
						animSet(videoView, -2, 0, 0, 0, 0, 0, 1, 100, 0);
					}
					ResourceUtil.playVideo(videoView,
							"cbse_g07_s02_l09_t02_sc04_step2");
					ost = ost2;
					runningButton = step2Btn;
					nextActiveButton = step3Btn;
					break;

				case R.id.step3Btn:
					if (step9and10StaticImg.getVisibility() == View.VISIBLE) {
						if (step10popuptxtview.getVisibility() == View.VISIBLE)
							animSet(step10popuptxtview, -5, 0, 0, 0, 0, 1, 0, 500, 0);
						animSet(step9and10StaticImg, -1, 0, 0, 0, 0, 1, 0, 100, 0);
						animSet(videoView, -2, 0, 0, 0, 0, 0, 1, 100, 0);
					}
					ResourceUtil.playVideo(videoView,
							"cbse_g07_s02_l09_t02_sc04_step3");
					ost = ost3;
					runningButton = step3Btn;
					nextActiveButton = step4Btn;
					break;

				case R.id.step4Btn:
					if (step9and10StaticImg.getVisibility() == View.VISIBLE) {
						if (step10popuptxtview.getVisibility() == View.VISIBLE)
							animSet(step10popuptxtview, -5, 0, 0, 0, 0, 1, 0, 500, 0);
						animSet(step9and10StaticImg, -1, 0, 0, 0, 0, 1, 0, 100, 0);
						animSet(videoView, -2, 0, 0, 0, 0, 0, 1, 100, 0);
					}
					ResourceUtil.playVideo(videoView,
							"cbse_g07_s02_l09_t02_sc04_step4");
					ost = ost4;
					runningButton = step4Btn;
					nextActiveButton = step5Btn;
					break;

				case R.id.step5Btn:
					if (step9and10StaticImg.getVisibility() == View.VISIBLE) {
						if (step10popuptxtview.getVisibility() == View.VISIBLE)
							animSet(step10popuptxtview, -5, 0, 0, 0, 0, 1, 0, 500, 0);
						animSet(step9and10StaticImg, -1, 0, 0, 0, 0, 1, 0, 100, 0);
						animSet(videoView, -2, 0, 0, 0, 0, 0, 1, 100, 0);
					}
					ResourceUtil.playVideo(videoView,
							"cbse_g07_s02_l09_t02_sc04_step5");
					ost = ost5;
					runningButton = step5Btn;
					nextActiveButton = step6Btn;
					break;

				case R.id.step6Btn:
					if (step9and10StaticImg.getVisibility() == View.VISIBLE) {
						if (step10popuptxtview.getVisibility() == View.VISIBLE)
							animSet(step10popuptxtview, -5, 0, 0, 0, 0, 1, 0, 500, 0);
						animSet(step9and10StaticImg, -1, 0, 0, 0, 0, 1, 0, 100, 0);
						animSet(videoView, -2, 0, 0, 0, 0, 0, 1, 100, 0);
					}
					ResourceUtil.playVideo(videoView,
							"cbse_g07_s02_l09_t02_sc04_step6");
					ost = ost6;
					runningButton = step6Btn;
					nextActiveButton = step7Btn;
					break;

				case R.id.step7Btn:
					if (step9and10StaticImg.getVisibility() == View.VISIBLE) {
						if (step10popuptxtview.getVisibility() == View.VISIBLE)
							animSet(step10popuptxtview, -5, 0, 0, 0, 0, 1, 0, 500, 0);
						animSet(step9and10StaticImg, -1, 0, 0, 0, 0, 1, 0, 100, 0);
						animSet(videoView, -2, 0, 0, 0, 0, 0, 1, 100, 0);
					}
					ResourceUtil.playVideo(videoView,
							"cbse_g07_s02_l09_t02_sc04_step6");
					ost = ost7;
					runningButton = step7Btn;
					nextActiveButton = step8Btn;
					break;

				case R.id.step8Btn:
					if (step9and10StaticImg.getVisibility() == View.VISIBLE) {
						if (step10popuptxtview.getVisibility() == View.VISIBLE)
							animSet(step10popuptxtview, -5, 0, 0, 0, 0, 1, 0, 500, 0);
						animSet(step9and10StaticImg, -1, 0, 0, 0, 0, 1, 0, 100, 0);
						animSet(videoView, -2, 0, 0, 0, 0, 0, 1, 100, 0);
					}
					ResourceUtil.playVideo(videoView,
							"cbse_g07_s02_l09_t02_sc04_step7");
					ost = ost8;
					runningButton = step8Btn;
					nextActiveButton = step9Btn;
					break;

				case R.id.step9Btn:
					if (step9and10StaticImg.getVisibility() == View.VISIBLE) {
						if (step10popuptxtview.getVisibility() == View.VISIBLE)
							animSet(step10popuptxtview, -5, 0, 0, 0, 0, 1, 0, 500, 0);
						animSet(step9and10StaticImg, -1, 0, 0, 0, 0, 1, 0, 100, 0);
						animSet(videoView, -2, 0, 0, 0, 0, 0, 1, 100, 0);
					}
					ResourceUtil.playVideo(videoView,
							"cbse_g07_s02_l09_t02_sc04_step8");
					ost = ost9;
					runningButton = step9Btn;
					nextActiveButton = step10Btn;
					break;

				// Step 10 replaces the video with a still. It loads the step 9 image into
				// step9and10StaticImg. If that image is hidden, it fades the image in and fades
				// the video out with stepId 4, and the end of that chain brings up the formula
				// popup.
				case R.id.step10Btn:
					ResourceUtil.setBackgroundCompat(
									step9and10StaticImg,
									new BitmapDrawable(
											getResources(),
											ResourceUtil
													.getPngBitmap("cbse_g07_s02_l09_t02_sc04_step9")));
					if (step9and10StaticImg.getVisibility() == View.INVISIBLE) {
						animSet(step9and10StaticImg, -1, 0, 0, 0, 0, 0, 1, 100, 0);
						animSet(videoView, 4, 0, 0, 0, 0, 1, 0, 100, 0);
					}
					runningButton = step10Btn;
					ost = ost10;
					// null marks the end of the sequence, so the unlock block below is skipped.
					nextActiveButton = null;
					break;
				}
				stepOsttxtview.setText(ost);
				// The caption slides up from getDpAsPixelY(100) and fades in only while it is
				// invisible; nothing here hides it again, so later taps only change its text.
				if (stepOsttxtview.getVisibility() == View.INVISIBLE) {
					animSet(stepOsttxtview, -4, 0, 0, ResourceUtil.getDpAsPixelY(100), 0, 0, 1, 500, 0);
				}

				// Each button is unlocked once: a button that is already enabled keeps its current
				// background, such as the visited image, when an earlier step is replayed.
				if (nextActiveButton != null) {
					if (nextActiveButton.isEnabled() == false) {
						nextActiveButton.setEnabled(true);
						ResourceUtil.setBackgroundCompat(
								nextActiveButton, buttonNextActiveImg);
						nextActiveButton.setTextColor(activeTextColor);
					}
				}

				break;
			}

			// Returning true consumes the event, which Android requires after ACTION_DOWN for this
			// listener to receive the matching ACTION_UP.
			return true;
		}
	}
}
