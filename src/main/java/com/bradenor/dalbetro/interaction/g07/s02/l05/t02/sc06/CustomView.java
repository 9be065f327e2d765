/*
 * Runs a two-group choice exercise: one box from boxes 1–4 and one from boxes 5–8 is selected,
 * then ShowAnswer marks each pick right or wrong. The constructor inflates the layout, and
 * loadContainer wires the views, disables every control and plays a timed intro with narration.
 * The audio's end enables black_layout. Tapping it fades the overlay through animSet with type 2,
 * whose end listener enables the eight boxes. Box taps set the a1/a2 flags and record the pick,
 * defaultStr enables ShowAnswer once both flags are set, and ShowAnswer colours the result and
 * locks everything again.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l05.t02.sc06;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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

/**
 * Each clickable view routes its taps to this class's onClick, which dispatches on the view id.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {

	/**
	 * Selectable boxes: 1–4 form the upper group and 5–8 the lower group.
	 */
	public RelativeLayout box_1, box_2, box_3, box_4, box_5, box_6, box_7,
			box_8;
	/**
	 * Companion outline views; each is repainted together with the box of matching digit, for
	 * example box_33 with box_3.
	 */
	public RelativeLayout box_11, box_22, box_33, box_44, box_55, box_66,
			box_77, box_88;

	/**
	 * Set to 1 once a box in the upper (a1) or lower (a2) group is tapped; the shown code never
	 * sets them back to 0.
	 */
	public int a1 = 0, a2 = 0;

	/**
	 * Stay null until a box in that group is tapped, then hold the most recent pick that
	 * ShowAnswer compares against.
	 */
	public RelativeLayout touchUpperBox = null;
	public RelativeLayout touchBelowBox = null;
	public TextView mainText, ShowAnswer;
	public ImageView beaker_img;
	public RelativeLayout black_layout;
	public Context ctx;
	public RelativeLayout rootContainer;
	public RelativeLayout view;
	public RelativeLayout WhiteBottomLayout;

	/**
	 * Builds the whole screen immediately, so the intro animations and audio start as soon as the
	 * view is constructed.
	 */
	public CustomView(Context context) {
		super(context);
		ctx = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g07_s02_l05_t2_06, null);
		// Must come before loadContainer, because findViewById on this layout only finds the
		// inflated views once rootContainer is a child.
		this.addView(rootContainer);
		loadContainer();
		// When ResourceUtil reports that the screen is being destroyed, this view's resources are
		// disposed and the shared media player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {

				disposeAll();
				ResourceUtil.releaseMediaPlayer();

			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Looks up and styles the views, then keeps every control disabled until the intro and
	 * narration have run, so nothing can be tapped early.
	 */
	private void loadContainer() {

		beaker_img = (ImageView) findViewById(R.id.beaker_img);

		// Rect 1,2,3,4,5,6,7,8
		box_1 = (RelativeLayout) findViewById(R.id.box_1);
		box_2 = (RelativeLayout) findViewById(R.id.box_2);
		box_3 = (RelativeLayout) findViewById(R.id.box_3);
		box_4 = (RelativeLayout) findViewById(R.id.box_4);
		box_5 = (RelativeLayout) findViewById(R.id.box_5);
		box_6 = (RelativeLayout) findViewById(R.id.box_6);
		box_7 = (RelativeLayout) findViewById(R.id.box_7);
		box_8 = (RelativeLayout) findViewById(R.id.box_8);
		view = (RelativeLayout) findViewById(R.id.view);

		box_11 = (RelativeLayout) findViewById(R.id.box_11);
		box_22 = (RelativeLayout) findViewById(R.id.box_22);
		box_33 = (RelativeLayout) findViewById(R.id.box_33);
		box_44 = (RelativeLayout) findViewById(R.id.box_44);
		box_55 = (RelativeLayout) findViewById(R.id.box_55);
		box_66 = (RelativeLayout) findViewById(R.id.box_66);
		box_77 = (RelativeLayout) findViewById(R.id.box_77);
		box_88 = (RelativeLayout) findViewById(R.id.box_88);

		// Every box starts with the same translucent grey fill and stroke, which onClick reuses as
		// the "unselected" look.
		drawRectangle(box_1, "#70d3d3d3", 2, 2, "#70d3d3d3");
		drawRectangle(box_2, "#70d3d3d3", 2, 2, "#70d3d3d3");
		drawRectangle(box_3, "#70d3d3d3", 2, 2, "#70d3d3d3");
		drawRectangle(box_4, "#70d3d3d3", 2, 2, "#70d3d3d3");
		drawRectangle(box_5, "#70d3d3d3", 2, 2, "#70d3d3d3");
		drawRectangle(box_6, "#70d3d3d3", 2, 2, "#70d3d3d3");
		drawRectangle(box_7, "#70d3d3d3", 2, 2, "#70d3d3d3");
		drawRectangle(box_8, "#70d3d3d3", 2, 2, "#70d3d3d3");

		mainText = (TextView) findViewById(R.id.mainText);
		ShowAnswer = (TextView) findViewById(R.id.ShowAnswer);
		WhiteBottomLayout = (RelativeLayout) findViewById(R.id.WhiteBottomLayout);
		black_layout = (RelativeLayout) findViewById(R.id.black_layout);
		// All taps are handled by onClick; the box_NN outlines get no listener and are only
		// repainted.
		black_layout.setOnClickListener(this);
		box_1.setOnClickListener(this);
		box_2.setOnClickListener(this);
		box_3.setOnClickListener(this);
		box_4.setOnClickListener(this);
		box_5.setOnClickListener(this);
		box_6.setOnClickListener(this);
		box_7.setOnClickListener(this);
		box_8.setOnClickListener(this);
		ShowAnswer.setOnClickListener(this);

		// Starting every control disabled means the flow can only move forward through the audio
		// callback and then the overlay tap.
		black_layout.setEnabled(false);
		box_1.setEnabled(false);
		box_2.setEnabled(false);
		box_3.setEnabled(false);
		box_4.setEnabled(false);
		box_5.setEnabled(false);
		box_6.setEnabled(false);
		box_7.setEnabled(false);
		box_8.setEnabled(false);
		ShowAnswer.setEnabled(false);

		// Intro timeline (delays and durations in ms, translations in px): beaker fades in from
		// 1000 to 2500, mainText from 2500 to 4000, and at 5000 both rise 140 px over 800.
		animSet(beaker_img, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 1500, 1000);
		animSet(mainText, 1, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 1500, 2500);
		animSet(beaker_img, 1, 0, 0, 0, -140, 1f, 1f, 1f, 1f, 1f, 1f, 800,
				5000);
		animSet(mainText, 1, 0, 0, 0, -140, 1f, 1, 1f, 1f, 1f, 1f, 800, 5000);
		// In the same 800 ms window, the bottom panel slides up from 300 px below to its place
		// while fading in.
		animSet(WhiteBottomLayout, 1, 0, 0, 300, 0, 0f, 1f, 1f, 1f, 1f, 1f,
				800, 5000);
		// The overlay fades in last, at 6000 to 6500 ms; type 65 triggers nothing in the end
		// listener.
		animSet(black_layout, 65, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 500, 6000);

		ResourceUtil.playAudio("cbse_g07_s02_l05_18",
				new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer arg0) {

						// The overlay becomes tappable only after the narration ends. Tapping it
						// is the only path here that enables the boxes.
						black_layout.setEnabled(true);

					}
				});

	}

	/**
	 * Animates opacity, X/Y translation and X/Y scale of one view with a shared duration and start
	 * delay. Passing equal from/to values leaves that property unchanged. Only type 2 has an
	 * effect, through the scaleX end listener; other values just animate.
	 */
	public void animSet(View currentObject, final int type, int fromX,
			int toX, int fromY, int toY, float fromAlpha, float toAlpha,
			float fromscaleX, float toscaleX, float fromscaleY, float toscaleY,
			int duration, int delay) {

		// The alpha animator is created and started directly. The other four come from
		// ViewHelper.playFloatReturn.
		ObjectAnimator alpha = ObjectAnimator.ofFloat(currentObject, "alpha",
				fromAlpha, toAlpha);
		alpha.setDuration(duration);
		alpha.setStartDelay(delay);
		alpha.start();

		// Translations are offsets from the laid-out position, so a toY of -140 moves the view 140
		// px up and 0 returns it home.
		ObjectAnimator translate_Y = ViewHelper.playFloatReturn(
				currentObject, "translationY", new float[] { fromY, toY },
				duration, delay);

		ObjectAnimator translate_X = ViewHelper.playFloatReturn(
				currentObject, "translationX", new float[] { fromX, toX },
				duration, delay);

		ObjectAnimator scale_X = ViewHelper.playFloatReturn(
				currentObject, "scaleX", new float[] { fromscaleX, toscaleX },
				duration, delay);
		// Hooked to scaleX only, so the type-2 unlock fires when that animator ends, after delay
		// plus duration.
		scale_X.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator arg0) {

			}

			@Override
			public void onAnimationRepeat(Animator arg0) {

			}

			@Override
			public void onAnimationEnd(Animator arg0) {
				// type 2 is the intro overlay fading out: the boxes become selectable
				if (type == 2) {
					box_1.setEnabled(true);
					box_2.setEnabled(true);
					box_3.setEnabled(true);
					box_4.setEnabled(true);
					box_5.setEnabled(true);
					box_6.setEnabled(true);
					box_7.setEnabled(true);
					box_8.setEnabled(true);
					// Disables the container view once the boxes take over input.
					view.setEnabled(false);
				}

			}

			@Override
			public void onAnimationCancel(Animator arg0) {

			}
		});
		ObjectAnimator scale_Y = ViewHelper.playFloatReturn(
				currentObject, "scaleY", new float[] { fromscaleY, toscaleY },
				duration, delay);

		// Groups the five animators in a fresh AnimatorSet and hands them to ViewHelper with the
		// target view and a 0 argument.
		ViewHelper.playTogetherAndShow(new AnimatorSet(), new Animator[] {
				alpha, translate_Y, translate_X, scale_X, scale_Y },
				currentObject, 0);
	}

	/**
	 * Enables ShowAnswer only when both groups have a pick. For example, tapping box_3 gives a1=1,
	 * a2=0, so nothing happens; tapping box_6 next makes both 1 and enables it.
	 */
	public void defaultStr() {
		if (a1 == 1 && a2 == 1) {
			// Each later box tap repeats this, which is harmless because it only re-applies the
			// same state.
			ShowAnswer.setEnabled(true);
			ResourceUtil.setBackgroundCompat(ShowAnswer,
					ResourceUtil.createColorStateDrawable("#f4511e", "#C2185b", 0));
		}
	}

	/**
	 * Paints a view with a new rectangular GradientDrawable. Color.parseColor throws
	 * IllegalArgumentException for a malformed colour string.
	 */
	public void drawRectangle(View rect, String reqColor, int green,
			int stroke, String strokeColor) {
		GradientDrawable border = new GradientDrawable();
		border.setShape(GradientDrawable.RECTANGLE);
		border.setColor(Color.parseColor(reqColor));
		// The green argument is used as the corner radius in pixels; boxes pass 2 and the box_NN
		// outlines pass 0 for square corners.
		border.setCornerRadius(green);
		border.setStroke(stroke, Color.parseColor(strokeColor));

		rect.setBackgroundDrawable(border);

	}

	@Override
	public void onClick(View v) {

		// Ids are compared as switch constants, which requires R.id values to be compile-time
		// constants in this module.
		switch (v.getId()) {
		case R.id.black_layout:
			
			// Type 2 makes the scaleX end listener enable boxes 1–8 about 600 ms later (100 delay
			// plus 500 duration).
			animSet(black_layout, 2, 0, 0, 0, 0, 1f, 0f, 1f, 1f, 1f, 1f, 500, 100);
			// Disabled and hidden right away, so a second tap cannot start the unlock animation
			// again.
			black_layout.setEnabled(false);
			black_layout.setVisibility(View.GONE);
			break;

		// Each upper-box case gives the tapped box and its outline a blue stroke and restores the
		// other three pairs to their default look. This keeps exactly one upper pick highlighted.
		case R.id.box_1:
			a1 = 1;
			drawRectangle(box_1, "#70d3d3d3", 2, 2, "#38a2fa");
			drawRectangle(box_11, "#ffffff", 0, 2, "#38a2fa");

			drawRectangle(box_2, "#70d3d3d3", 2, 2, "#70d3d3d3");
			drawRectangle(box_22, "#e88ee2", 0, 2, "#e88ee2");

			drawRectangle(box_3, "#70d3d3d3", 2, 2, "#70d3d3d3");
			drawRectangle(box_33, "#da4d85", 0, 2, "#da4d85");

			drawRectangle(box_4, "#70d3d3d3", 2, 2, "#70d3d3d3");
			drawRectangle(box_44, "#689f38", 0, 2, "#689f38");
			// The last tap wins, so ShowAnswer judges only the most recent upper selection.
			touchUpperBox = box_1;
			defaultStr();
			break;

		case R.id.box_2:
			a1 = 1;
			drawRectangle(box_2, "#70d3d3d3", 2, 2, "#38a2fa");
			drawRectangle(box_22, "#e88ee2", 0, 2, "#38a2fa");

			drawRectangle(box_1, "#70d3d3d3", 2, 2, "#70d3d3d3");
			drawRectangle(box_11, "#ffffff", 0, 2, "#ffffff");

			drawRectangle(box_3, "#70d3d3d3", 2, 2, "#70d3d3d3");
			drawRectangle(box_33, "#da4d85", 0, 2, "#da4d85");

			drawRectangle(box_4, "#70d3d3d3", 2, 2, "#70d3d3d3");
			drawRectangle(box_44, "#689f38", 0, 2, "#689f38");
			touchUpperBox = box_2;
			defaultStr();
			break;

		case R.id.box_3:
			a1 = 1;
			drawRectangle(box_3, "#70d3d3d3", 2, 2, "#38a2fa");
			drawRectangle(box_33, "#da4d85", 0, 2, "#38a2fa");

			drawRectangle(box_2, "#70d3d3d3", 2, 2, "#70d3d3d3");
			drawRectangle(box_22, "#e88ee2", 0, 2, "#e88ee2");

			drawRectangle(box_1, "#70d3d3d3", 2, 2, "#70d3d3d3");
			drawRectangle(box_11, "#ffffff", 0, 2, "#ffffff");

			drawRectangle(box_4, "#70d3d3d3", 2, 2, "#70d3d3d3");
			drawRectangle(box_44, "#689f38", 0, 2, "#689f38");
			touchUpperBox = box_3;
			defaultStr();
			break;

		case R.id.box_4:
			a1 = 1;
			drawRectangle(box_4, "#70d3d3d3", 2, 2, "#38a2fa");
			drawRectangle(box_44, "#689f38", 0, 2, "#38a2fa");

			drawRectangle(box_2, "#70d3d3d3", 2, 2, "#70d3d3d3");
			drawRectangle(box_22, "#e88ee2", 0, 2, "#e88ee2");

			drawRectangle(box_3, "#70d3d3d3", 2, 2, "#70d3d3d3");
			drawRectangle(box_33, "#da4d85", 0, 2, "#da4d85");

			drawRectangle(box_1, "#70d3d3d3", 2, 2, "#70d3d3d3");
			drawRectangle(box_11, "#ffffff", 0, 2, "#ffffff");
			touchUpperBox = box_4;
			defaultStr();
			break;

		// The lower group mirrors the upper one: it sets a2, highlights the tapped pair in blue
		// and resets boxes 6–8 and their outlines.
		case R.id.box_5:
			a2 = 1;
			drawRectangle(box_5, "#70d3d3d3", 2, 2, "#38a2fa");
			drawRectangle(box_55, "#ffffff", 0, 2, "#38a2fa");

			drawRectangle(box_6, "#70d3d3d3", 2, 2, "#70d3d3d3");
			drawRectangle(box_66, "#e88ee2", 0, 2, "#e88ee2");

			drawRectangle(box_7, "#70d3d3d3", 2, 2, "#70d3d3d3");
			drawRectangle(box_77, "#da4d85", 0, 2, "#da4d85");

			drawRectangle(box_8, "#70d3d3d3", 2, 2, "#70d3d3d3");
			drawRectangle(box_88, "#689f38", 0, 2, "#689f38");

			// Read by ShowAnswer together with touchUpperBox, and reachable only after both flags
			// have enabled that button.
			touchBelowBox = box_5;
			defaultStr();
			break;

		case R.id.box_6:
			a2 = 1;
			drawRectangle(box_6, "#70d3d3d3", 2, 2, "#38a2fa");
			drawRectangle(box_66, "#e88ee2", 0, 2, "#38a2fa");

			drawRectangle(box_5, "#70d3d3d3", 2, 2, "#70d3d3d3");
			drawRectangle(box_55, "#ffffff", 0, 2, "#ffffff");

			drawRectangle(box_7, "#70d3d3d3", 2, 2, "#70d3d3d3");
			drawRectangle(box_77, "#da4d85", 0, 2, "#da4d85");

			drawRectangle(box_8, "#70d3d3d3", 2, 2, "#70d3d3d3");
			drawRectangle(box_88, "#689f38", 0, 2, "#689f38");
			touchBelowBox = box_6;
			defaultStr();

			break;

		case R.id.box_7:
			a2 = 1;
			drawRectangle(box_7, "#70d3d3d3", 2, 2, "#38a2fa");
			drawRectangle(box_77, "#da4d85", 0, 2, "#38a2fa");

			drawRectangle(box_6, "#70d3d3d3", 2, 2, "#70d3d3d3");
			drawRectangle(box_66, "#e88ee2", 0, 2, "#e88ee2");

			drawRectangle(box_5, "#70d3d3d3", 2, 2, "#70d3d3d3");
			drawRectangle(box_55, "#ffffff", 0, 2, "#ffffff");

			drawRectangle(box_8, "#70d3d3d3", 2, 2, "#70d3d3d3");
			drawRectangle(box_88, "#689f38", 0, 2, "#689f38");
			touchBelowBox = box_7;
			defaultStr();

			break;

		case R.id.box_8:
			a2 = 1;
			drawRectangle(box_8, "#70d3d3d3", 2, 2, "#38a2fa");
			drawRectangle(box_88, "#689f38", 0, 2, "#38a2fa");

			drawRectangle(box_6, "#70d3d3d3", 2, 2, "#70d3d3d3");
			drawRectangle(box_66, "#e88ee2", 0, 2, "#e88ee2");

			drawRectangle(box_7, "#70d3d3d3", 2, 2, "#70d3d3d3");
			drawRectangle(box_77, "#da4d85", 0, 2, "#da4d85");

			drawRectangle(box_5, "#70d3d3d3", 2, 2, "#70d3d3d3");
			drawRectangle(box_55, "#ffffff", 0, 2, "#ffffff");
			touchBelowBox = box_8;
			defaultStr();

			break;

		// Colours follow the code's key: box_1 is the correct upper choice and box_6 the correct
		// lower one. Both are always painted green, and a different pick is additionally painted
		// red.
		case R.id.ShowAnswer:
			 ResourceUtil.setBackgroundCompat(ShowAnswer,
						ResourceUtil.createColorStateDrawable("#f4511e", "#C2185b", 0));

			// Identity comparison against the stored reference. For example, touchUpperBox ==
			// box_2 paints box_1 green and box_2 red.
			if (touchUpperBox == box_1) {
				drawRectangle(box_1, "#368800", 2, 2, "#368800");
				drawRectangle(box_11, "#ffffff", 0, 2, "#368800");

			} else if (touchUpperBox == box_2) {
				drawRectangle(box_1, "#368800", 2, 2, "#368800");
				drawRectangle(box_11, "#ffffff", 0, 2, "#368800");

				drawRectangle(box_2, "#d9140e", 2, 2, "#d9140e");
				drawRectangle(box_22, "#e88ee2", 0, 2, "#d9140e");
			}

			else if (touchUpperBox == box_3) {
				drawRectangle(box_1, "#368800", 2, 2, "#368800");
				drawRectangle(box_11, "#ffffff", 0, 2, "#368800");

				drawRectangle(box_3, "#d9140e", 2, 2, "#d9140e");
				drawRectangle(box_33, "#da4d85", 0, 2, "#d9140e");
			} else if (touchUpperBox == box_4) {
				drawRectangle(box_1, "#368800", 2, 2, "#368800");
				drawRectangle(box_11, "#ffffff", 0, 2, "#368800");

				drawRectangle(box_4, "#d9140e", 2, 2, "#d9140e");
				drawRectangle(box_44, "#689f38", 0, 2, "#d9140e");
			}

			// The lower group is judged on its own. Picking box_6 gives only green, while picking
			// box_5 paints box_6 green and box_5 red.
			if (touchBelowBox == box_6) {
				drawRectangle(box_6, "#368800", 2, 2, "#368800");
				drawRectangle(box_66, "#e88ee2", 0, 2, "#368800");

			} else if (touchBelowBox == box_7) {
				drawRectangle(box_6, "#368800", 2, 2, "#368800");
				drawRectangle(box_66, "#e88ee2", 0, 2, "#368800");

				drawRectangle(box_7, "#d9140e", 2, 2, "#d9140e");
				drawRectangle(box_77, "#da4d85", 0, 2, "#d9140e");
			}

			else if (touchBelowBox == box_8) {
				drawRectangle(box_6, "#368800", 2, 2, "#368800");
				drawRectangle(box_66, "#e88ee2", 0, 2, "#368800");

				drawRectangle(box_8, "#d9140e", 2, 2, "#d9140e");
				drawRectangle(box_88, "#689f38", 0, 2, "#d9140e");
			} else if (touchBelowBox == box_5) {
				drawRectangle(box_6, "#368800", 2, 2, "#368800");
				drawRectangle(box_66, "#e88ee2", 0, 2, "#368800");

				drawRectangle(box_5, "#d9140e", 2, 2, "#d9140e");
				drawRectangle(box_55, "#ffffff", 0, 2, "#d9140e");
			}
			// Locks every box and the button after the reveal, so the result cannot be changed.
			box_1.setEnabled(false);
			box_2.setEnabled(false);
			box_3.setEnabled(false);
			box_4.setEnabled(false);
			box_5.setEnabled(false);
			box_6.setEnabled(false);
			box_7.setEnabled(false);
			box_8.setEnabled(false);
			ShowAnswer.setEnabled(false);
			// Fades ShowAnswer out over 500 ms after a 100 ms delay; type 12 has no end-listener
			// action.
			animSet(ShowAnswer, 12, 0, 0, 0, 0, 1f, 0f, 1f, 1f, 1f, 1f, 500, 100);
			break;

		default:
			break;
		}

	}

}
