/*
 * Runs a drag-and-drop exercise where four labels go onto four target slots. The constructor
 * attaches the layout, and loadContainer wires the views, fades them in with animSet and plays
 * narration whose end enables the overlay view11. Tapping view11 fades TopLayerBlack out and, 1300
 * ms later, enables the labels. MyTouchListener stores the dragged label's text in dragtext, which
 * MyDragListener compares with each slot's expected text on drop. A match fills the slot and sets
 * its flag, and a miss goes to elsestr. Once all four flags are 1, bottomLay_all hides and
 * Welldone shows.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l01.t02.sc04;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public RelativeLayout rootContainer;
	public Context ctx;
	public RelativeLayout view11;
	public RelativeLayout TopLayerBlack;
	public RelativeLayout bottomLay_all;
	public ImageView plant_img;

	public TextView water, sunlight, carbonDioxide, oxygen;

	public TextView leftSide1_img, leftSide2_img;
	public TextView rightSide1_img, rightSide2_img;

	public TextView water_gray, sunlight_gray, carbonDioxide_gray, oxygen_gray;

	public TextView leftSide1_Line, leftSide2_Line;
	public TextView rightSide1_Line, rightSide2_Line;

	public TextView Welldone;

	/**
	 * Text of the label whose drag began most recently. MyTouchListener writes it on ACTION_DOWN
	 * and MyDragListener reads it on drop, so only one drag at a time is tracked.
	 */
	public String dragtext = "";
	/**
	 * Each flag goes from 0 to 1 when its label is dropped on the matching slot. Nothing shown
	 * resets a flag, so the set of placed labels only grows.
	 */
	public int sunlightPlaced = 0;
	public int carbonDioxidePlaced = 0;
	public int oxygenPlaced = 0;
	public int waterPlaced = 0;

	public CustomView(Context ctx) {
		super(ctx);

		this.ctx = ctx;

		LayoutInflater inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g07_s02_l01_t2_3, null);
		// The inflated tree must be attached before loadContainer runs, because its findViewById
		// calls search this view's children.
		addView(rootContainer);

		loadContainer();
		// When the screen is destroyed, the inherited disposeAll runs first and the shared media
		// player is released after it.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	private void loadContainer() {

		plant_img = (ImageView) findViewById(R.id.plant_img);
		TopLayerBlack = (RelativeLayout) findViewById(R.id.TopLayerBlack);
		view11 = (RelativeLayout) findViewById(R.id.view11);
		bottomLay_all = (RelativeLayout) findViewById(R.id.bottomLay_all);

		leftSide1_img = (TextView) findViewById(R.id.leftSide1_img);
		leftSide2_img = (TextView) findViewById(R.id.leftSide2_img);
		rightSide1_img = (TextView) findViewById(R.id.rightSide1_img);
		rightSide2_img = (TextView) findViewById(R.id.rightSide2_img);
		Welldone = (TextView) findViewById(R.id.Welldone);

		leftSide1_Line = (TextView) findViewById(R.id.leftSide1_Line);
		leftSide2_Line = (TextView) findViewById(R.id.leftSide2_Line);
		rightSide1_Line = (TextView) findViewById(R.id.rightSide1_Line);
		rightSide2_Line = (TextView) findViewById(R.id.rightSide2_Line);

		water = (TextView) findViewById(R.id.water);
		sunlight = (TextView) findViewById(R.id.sunlight);
		carbonDioxide = (TextView) findViewById(R.id.carbonDioxide);
		oxygen = (TextView) findViewById(R.id.oxygen);

		water_gray = (TextView) findViewById(R.id.water_gray);
		sunlight_gray = (TextView) findViewById(R.id.sunlight_gray);
		carbonDioxide_gray = (TextView) findViewById(R.id.carbonDioxide_gray);
		oxygen_gray = (TextView) findViewById(R.id.oxygen_gray);

		
		// The four draggable labels get one background and their grey copies another, each built
		// with the same color for both color arguments.
		ResourceUtil.setBackgroundCompat(water, ResourceUtil.createColorStateDrawable("#9675ce", "#9675ce", 8));
		ResourceUtil.setBackgroundCompat(sunlight, ResourceUtil.createColorStateDrawable("#9675ce", "#9675ce", 8));
		ResourceUtil.setBackgroundCompat(carbonDioxide, ResourceUtil.createColorStateDrawable("#9675ce", "#9675ce", 8));
		ResourceUtil.setBackgroundCompat(oxygen, ResourceUtil.createColorStateDrawable("#9675ce", "#9675ce", 8));
		
		ResourceUtil.setBackgroundCompat(water_gray,ResourceUtil.createColorStateDrawable("#343434", "#343434", 8));
		ResourceUtil.setBackgroundCompat(sunlight_gray,ResourceUtil.createColorStateDrawable("#343434", "#343434", 8));
		ResourceUtil.setBackgroundCompat(carbonDioxide_gray,ResourceUtil.createColorStateDrawable("#343434", "#343434",8));
		ResourceUtil.setBackgroundCompat(oxygen_gray,ResourceUtil.createColorStateDrawable("#343434", "#343434", 8));
		
		// Only these four slots receive drop events. A separate listener per slot works because
		// MyDragListener holds no fields and reads only the outer view's state.
		leftSide1_img.setOnDragListener(new MyDragListener());
		leftSide2_img.setOnDragListener(new MyDragListener());
		rightSide1_img.setOnDragListener(new MyDragListener());
		rightSide2_img.setOnDragListener(new MyDragListener());

		// view11 shares this listener; onTouch picks it out by identity and treats every other
		// view as a draggable label.
		water.setOnTouchListener(new MyTouchListener());
		sunlight.setOnTouchListener(new MyTouchListener());
		carbonDioxide.setOnTouchListener(new MyTouchListener());
		oxygen.setOnTouchListener(new MyTouchListener());

		view11.setOnTouchListener(new MyTouchListener());

		// Android calls an OnTouchListener only for enabled views, so nothing can be tapped or
		// dragged until these are re-enabled later.
		water.setEnabled(false);
		sunlight.setEnabled(false);
		carbonDioxide.setEnabled(false);
		oxygen.setEnabled(false);
		view11.setEnabled(false);

		// Example: this call fades plant_img from alpha 0 to 1 over 1000 ms after a 1000 ms delay,
		// with translation held at 0 and scale at 1. The slots and lines below do the same in 500
		// ms after a 2000 ms delay.
		animSet(plant_img, 1, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1000, 1000);
		animSet(leftSide1_img, 1, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 500, 2000);
		animSet(leftSide2_img, 1, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 500, 2000);
		animSet(rightSide1_img, 1, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 500, 2000);
		animSet(rightSide2_img, 1, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 500, 2000);

		animSet(leftSide1_Line, 1, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 500, 2000);
		animSet(leftSide2_Line, 1, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 500, 2000);
		animSet(rightSide1_Line, 1, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 500, 2000);
		animSet(rightSide2_Line, 1, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 500, 2000);

		// slideUp 50 to slidesDown 0 moves the bottom row's translationY from 50 px to 0 while it
		// fades in, so it rises into place.
		animSet(bottomLay_all, 1, 0, 0, 50, 0, 0, 1, 1, 1, 1, 1, 500, 2000);
		// The dark layer fades in last, after a 3000 ms delay, once the slots and lines have
		// finished.
		animSet(TopLayerBlack, 11, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 500, 3000);
		
		// the intro overlay becomes tappable once the narration ends
		ResourceUtil.playAudio("cbse_g07_s02_l01_t2_3",new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				// Only the overlay is enabled here; the four labels stay disabled until view11 is
				// tapped.
				view11.setEnabled(true);
			}

		});
	}

	/**
	 * Animates a view from start to end values: alpha runs alphaFad1→alphafade, translationY
	 * slideUp→slidesDown, translationX sslidesRight→slidesLeft, scaleX scaleX→scaleX1, and scaleY
	 * scaleY→scaleY1. All of them share one duration and one start delay.
	 */
	public void animSet(View sview, final int snum, int sslidesRight,
			int slidesLeft, int slideUp, int slidesDown, float alphaFad1,
			float alphafade, float scaleX, float scaleX1, float scaleY,
			float scaleY1, int duration, int startDelay) {

		// The alpha animator is started here directly and is then also handed to the AnimatorSet
		// below, together with the other four.
		ObjectAnimator scale = ObjectAnimator.ofFloat(sview, "alpha",
				new float[] { alphaFad1, alphafade });
		long animDuration = duration;
		scale.setDuration(animDuration);
		long animDelay = startDelay;
		scale.setStartDelay(animDelay);
		scale.start();

		ObjectAnimator slideApart = ViewHelper.playFloatReturn(sview,
				"translationY", new float[] { slideUp, slidesDown }, animDuration, animDelay);

		ObjectAnimator slideApart1 = ViewHelper.playFloatReturn(sview,
				"translationX", new float[] { sslidesRight, slidesLeft }, animDuration, animDelay);

		ObjectAnimator scaleXAnim1 = ViewHelper.playFloatReturn(sview,
				"scaleX", new float[] { scaleX, scaleX1 }, animDuration, animDelay);

		ObjectAnimator scaleYAnim1 = ViewHelper.playFloatReturn(sview,
				"scaleY", new float[] { scaleY, scaleY1 }, animDuration, animDelay);

		scaleYAnim1.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator arg0) {
			}

			@Override
			public void onAnimationRepeat(Animator arg0) {
			}

			@Override
			public void onAnimationEnd(Animator arg0) {
				switch (snum) {
				case 0:
					break;
				case 1:
					break;
				case 2:
					break;
				case 3:
					break;
				case 4:
					break;

				case 5:
					break;
				case 6:
					break;
				case 7:
					break;
				case 8:
					break;
				case 511:
					break;
				}
			}

			@Override
			public void onAnimationCancel(Animator arg0) {
			}
		});

		// Groups the five animators into one AnimatorSet through ViewHelper, so they share the
		// same view and timing.
		AnimatorSet rotateandslidetorightside = new AnimatorSet();
		ViewHelper.playTogetherAndShow(rotateandslidetorightside, new Animator[] {
				scale, slideApart, slideApart1, scaleXAnim1, scaleYAnim1 }, sview, 0);

	}

	/**
	 * Reacts only to ACTION_DOWN and returns true there to claim the gesture; every other action
	 * returns false.
	 */
	private final class MyTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				// Fades TopLayerBlack from alpha 1 to 0 over 800 ms after a 500 ms delay. The
				// labels are enabled at 1300 ms, which is 500 + 800, just as the fade ends.
				if (view == view11) {
					animSet(TopLayerBlack, 505, 0, 0, 0, 0, 1, 0, 1, 1, 1, 1,
							800, 500);
					postThreadDelayed(new Runnable() {
						@Override
						public void run() {
							water.setEnabled(true);
							sunlight.setEnabled(true);
							carbonDioxide.setEnabled(true);
							oxygen.setEnabled(true);
						}
					}, 1300L);
					// Disabled at once so a second tap cannot restart the fade, since disabled
					// views no longer reach this listener.
					view11.setEnabled(false);
				} else {

					// Any other view reaching this branch is cast to TextView as a label, and its
					// text is saved for the drop check.
					dragtext = ((TextView) view).getText().toString();
					// The clip carries no data; the dragged view itself is passed as local state,
					// so the drop handler can hide it or restore it.
					ClipData data = ClipData.newPlainText("", "");

					ViewHelper.startDragWithShadowFlags(view, data, view, 0, 0);

				}
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Returns true for every event, including ACTION_DRAG_STARTED. Android needs that to keep
	 * delivering later drag events, and the drop, to each slot.
	 */
	class MyDragListener implements View.OnDragListener {
		@Override
		public boolean onDrag(View v, DragEvent event) {
			int action = event.getAction();
			switch (event.getAction()) {
			case DragEvent.ACTION_DRAG_STARTED:

				break;
			case DragEvent.ACTION_DRAG_ENTERED:

				break;
			case DragEvent.ACTION_DRAG_EXITED:

				break;
			case DragEvent.ACTION_DROP:
				// The local state is the label passed to the drag call in MyTouchListener. Its
				// parent is read here, before any removal, because removal would clear it.
				View view = (View) event.getLocalState();
				ViewGroup owner = (ViewGroup) view.getParent();
				// Each slot accepts exactly one text: leftSide1 takes "Sunlight", leftSide2
				// "Carbon dioxide", rightSide1 "Oxygen" and rightSide2 "Water". equals is exact
				// and case-sensitive, so the label texts in the layout must match these strings.
				if (v == leftSide1_img) {
					if (dragtext.equals("Sunlight")) {
						// On a match, the label leaves its parent, and the slot takes the t2_3_03
						// image as background and the label's text. The detached label is also
						// hidden and disabled.
						owner.removeView(view);
						ResourceUtil.setBackgroundCompat
						(leftSide1_img,new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_3_03")));

						leftSide1_img.setText("Sunlight");

						view.setVisibility(View.INVISIBLE);
						view.setEnabled(false);
						ResourceUtil.playAudio("cbse_g07_s02_l01_positive_sfx1");
						sunlightPlaced = 1;
					} else {

						// A wrong label goes back through elsestr, and no flag changes.
						elsestr(view);
					}
				} else if (v == leftSide2_img) {
					if (dragtext.equals("Carbon dioxide")) {
						owner.removeView(view);
						ResourceUtil.setBackgroundCompat(leftSide2_img,
						
								new BitmapDrawable(getResources(),ResourceUtil
										.getPngBitmap("t2_3_03")));

						leftSide2_img.setText("Carbon dioxide");

						view.setVisibility(View.INVISIBLE);
						view.setEnabled(false);
						ResourceUtil.playAudio("cbse_g07_s02_l01_positive_sfx1");
						carbonDioxidePlaced = 1;
					} else {
						elsestr(view);
					}
				} else if (v == rightSide1_img) {
					if (dragtext.equals("Oxygen")) {
						owner.removeView(view);
						ResourceUtil.setBackgroundCompat(rightSide1_img,new BitmapDrawable(getResources(), ResourceUtil
										.getPngBitmap("t2_3_03")));

						rightSide1_img.setText("Oxygen");

						view.setVisibility(View.INVISIBLE);
						view.setEnabled(false);
						ResourceUtil.playAudio("cbse_g07_s02_l01_positive_sfx1");
						oxygenPlaced = 1;
					} else {
						elsestr(view);
					}
				} else if (v == rightSide2_img) {
					if (dragtext.equals("Water")) {
						owner.removeView(view);
					
						ResourceUtil.setBackgroundCompat(rightSide2_img,new BitmapDrawable(getResources(), ResourceUtil
										.getPngBitmap("t2_3_03")));


						rightSide2_img.setText("Water");

						view.setVisibility(View.INVISIBLE);
						view.setEnabled(false);
						
						ResourceUtil.playAudio("cbse_g07_s02_l01_positive_sfx1");
						waterPlaced = 1;
					} else {
						elsestr(view);
					}
				}

				// Checked after every drop, right or wrong. The screen completes on whichever drop
				// sets the last flag: for example, placing Water after the other three hides
				// bottomLay_all, shows Welldone and plays the closing audio.
				if (sunlightPlaced == 1 && carbonDioxidePlaced == 1
						&& oxygenPlaced == 1 && waterPlaced == 1) {
					bottomLay_all.setVisibility(View.INVISIBLE);
					Welldone.setVisibility(View.VISIBLE);
					ResourceUtil.playAudio("cbse_g07_s02_l01_WellDone");
				}
				break;
			// Drag end needs no work; it falls through to the default case.
			case DragEvent.ACTION_DRAG_ENDED:
			default:
				break;
			}
			
			return true;
		}
	}

	/**
	 * Handles a wrong drop. It vibrates for 300 ms, then removes the label and adds it back to the
	 * same parent. The label is made visible and the negative sound plays. The label stays
	 * enabled, so it can be dragged again.
	 */
	public void elsestr(View view) {

		android.os.Vibrator v = (android.os.Vibrator) ctx
				.getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(300L);

		ViewGroup owner = (ViewGroup) view.getParent();
		owner.removeView(view);
		owner.addView(view);

		view.setVisibility(View.VISIBLE);
		ResourceUtil.playAudio("cbse_g07_s02_l01_negative_sfx");
	}

}
