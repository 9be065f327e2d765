/*
 * Builds an interactive screen that compares a 25 kg mass on Earth, the Moon and Jupiter. An intro
 * audio plays first. After it finishes, tapping one of the three planet tiles in container_1 swaps
 * to container_2 and starts that planet's sequence, while the three planet buttons start a
 * sequence directly. Each on_*_pressed method sets the label texts, gravity text and images, then
 * schedules timed fades and moves through runAnimationFade and runAnimationTrans. All buttons are
 * disabled while a sequence runs; the final fade's end listener re-enables them except the one
 * just chosen.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t02.sc01;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_l10_t02_01 extends DisposableRelativeLayout {
	public RelativeLayout rootContainer;
	public RelativeLayout container_1, container_2;
	public TextView tapTitle;
	public RelativeLayout earth, moon, jupiter;
	public RelativeLayout earth_btn, moon_btn, jupiter_btn;
	public LayoutInflater inflator;
	/**
	 * man_stone and man_stone_2 are cross-faded against each other, and man_stone also gets its
	 * image swapped partway through each sequence.
	 */
	public ImageView bg_img, ground_img, man_stone, man_stone_2, red_label_img,
			green_label_img, arrow;
	public TextView green_label_txt, red_label_txt, gravityText;
	// number of times the intro audio has completed
	public int k = 0;

	public CustomView_l10_t02_01(Context context) {
		super(context);

		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The layout is inflated with no parent and then added, so it becomes a child of this
		// view.
		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l10_t02_sc01, null);
		addView(rootContainer);

		// These lookups search this view's children, so they only find the inflated views because
		// addView ran first.
		container_1 = (RelativeLayout) findViewById(R.id.container_1);
		container_2 = (RelativeLayout) findViewById(R.id.container_2);

		tapTitle = (TextView) findViewById(R.id.tap_title);
		earth = (RelativeLayout) findViewById(R.id.earth);
		moon = (RelativeLayout) findViewById(R.id.moon);
		jupiter = (RelativeLayout) findViewById(R.id.jupiter);

		earth_btn = (RelativeLayout) findViewById(R.id.earth_btn);
		moon_btn = (RelativeLayout) findViewById(R.id.moon_btn);
		jupiter_btn = (RelativeLayout) findViewById(R.id.jupiter_btn);

		bg_img = (ImageView) findViewById(R.id.bg_img);
		ground_img = (ImageView) findViewById(R.id.ground_img);
		man_stone = (ImageView) findViewById(R.id.man_stone);
		man_stone_2 = (ImageView) findViewById(R.id.man_stone_2);
		red_label_img = (ImageView) findViewById(R.id.red_label_img);
		green_label_img = (ImageView) findViewById(R.id.green_label_img);
		green_label_txt = (TextView) findViewById(R.id.green_label_txt);
		red_label_txt = (TextView) findViewById(R.id.red_label_txt);
		arrow = (ImageView) findViewById(R.id.arrow);
		gravityText = (TextView) findViewById(R.id.gravityText);
		// Starts the stones, labels and arrow at alpha 0, since every fade-in below animates alpha
		// up from 0.
		hide_contents();

		// Completion of this audio is what wires the planet tiles; until then tapping a tile does
		// nothing.
		playAudio("cbse_g09_s02_l10_sc05");

		// The buttons are wired at once, unlike the tiles, and run a sequence without switching
		// containers or releasing the media player.
		earth_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				on_earth_pressed();
			}
		});

		moon_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				on_moon_pressed();
			}
		});

		jupiter_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				on_jupiter_pressed();
			}
		});

		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Called at the start of every sequence so another tap cannot launch a second, overlapping set
	 * of animations.
	 */
	private void disable_all_btn() {
		earth_btn.setEnabled(false);
		moon_btn.setEnabled(false);
		jupiter_btn.setEnabled(false);
	}

	/**
	 * Only reached from the end of the last fade in a sequence, which then disables the selected
	 * button again.
	 */
	private void enable_all() {
		earth_btn.setEnabled(true);
		moon_btn.setEnabled(true);
		jupiter_btn.setEnabled(true);
	}

	private void hide_contents() {
		man_stone.setAlpha(0);
		man_stone_2.setAlpha(0);
		red_label_img.setAlpha(0);
		green_label_img.setAlpha(0);
		red_label_txt.setAlpha(0);
		green_label_txt.setAlpha(0);
		arrow.setAlpha(0);
	}

	/**
	 * The Earth, Moon and Jupiter handlers run the same steps and timeline and differ only in
	 * texts, gravity value, images and span ends.
	 */
	private void on_earth_pressed() {
		ResourceUtil.playAudio("cbse_g09_s02_l10_sc05_earth");
		disable_all_btn();
		tapTitle.setVisibility(View.INVISIBLE);
		hide_contents();
		reset_bg_color();
		set_bg_color(earth_btn);
		// Characters 5 to 7 of "Mass 25 kg" are "25", which is drawn 1.6 times larger.
		SpannableString content = new SpannableString("Mass 25 kg");
		ViewHelper.setRelativeSizeSpan(1.6f, content, 5, 7,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		SpannableString content1 = ViewHelper.setTextAndMakeSpannable(
				green_label_txt, content, "Force 245 N");
		// Characters 6 to 9 of "Force 245 N" are "245", the enlarged figure.
		ViewHelper.setRelativeSizeSpan(1.6f, content1, 6, 9,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		red_label_txt.setText(content1);
		// fromHtml renders the exponent 2 as a small superscript.
		gravityText.setText(Html.fromHtml("g = 9.8 m/s<sup><small>2</small></sup>"));
		// Duration 0 and delay 1 ms from 0 to 0 dp just snap the gravity text to x = 0.
		runAnimationTrans(gravityText, "x", 0, 1, 0, 0);
		// The images are set fresh on every press, which also undoes the man_stone swap left by a
		// previous sequence.
		ResourceUtil.setBackgroundCompat(bg_img, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2a_29")));
		ResourceUtil.setBackgroundCompat(ground_img, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2a_5")));
		ResourceUtil.setBackgroundCompat(man_stone, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2a_8")));
		ResourceUtil.setBackgroundCompat(man_stone_2, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2a_9")));

		// Durations are 0 with delays of 1 or 10 ms, so the labels jump to these dp positions
		// before they fade in.
		runAnimationTrans(green_label_img, "x", 0, 10, 0, 430);
		runAnimationTrans(green_label_txt, "x", 0, 10, 150, 455);
		runAnimationTrans(red_label_img, "x", 0, 10, 150, 405);
		runAnimationTrans(red_label_txt, "x", 0, 10, 150, 425);
		runAnimationTrans(green_label_img, "y", 0, 1, 0, 340);
		runAnimationTrans(green_label_txt, "y", 0, 1, 150, 338);
		runAnimationTrans(red_label_img, "y", 0, 10, 150, 305);
		runAnimationTrans(red_label_txt, "y", 0, 10, 150, 303);

		// Timeline: 0 ms green label and man_stone fade in; 1800 ms man_stone out and man_stone_2
		// in; 3600 ms back again while the green label rises; 4200 ms arrow; 4800 ms red label.
		runAnimationFade(green_label_txt, 0f, 1f, 600, 0, "no", earth_btn, 2);
		runAnimationFade(green_label_img, 0f, 1f, 600, 0, "no", earth_btn, 2);

		runAnimationFade(man_stone, 0f, 1f, 600, 00, "no", earth_btn, 2);

		// When this fade-out ends, man_stone's image is replaced with t2a_10, so its fade-in at
		// 3600 ms shows the new picture.
		runAnimationFade(man_stone, 1f, 0f, 600, 1800, "t2a_10", earth_btn, 2);
		runAnimationFade(man_stone_2, 0f, 1f, 600, 1800, "no", earth_btn, 2);

		runAnimationFade(man_stone_2, 1f, 0f, 600, 3600, "no", earth_btn, 2);
		runAnimationFade(man_stone, 0f, 1f, 600, 3600, "no", earth_btn, 2);

		// Duration 600 ms after a 3600 ms delay, moving from 340 to 220 dp, so the rise runs
		// alongside man_stone's return.
		runAnimationTrans(green_label_img, "y", 600, 3600, 340, 220);
		runAnimationTrans(green_label_txt, "y", 600, 3600, 338, 218);

		runAnimationFade(arrow, 0f, 1f, 600, 4200, "no", earth_btn, 2);

		runAnimationFade(red_label_txt, 0f, 1f, 600, 4800, "no", earth_btn, 2);

		// is_to of 1 marks this as the fade whose end, at 4800 + 600 = 5400 ms, re-enables the
		// buttons.
		runAnimationFade(red_label_img, 0f, 1f, 600, 4800, "no", earth_btn, 1);

	}

	private void on_jupiter_pressed() {
		disable_all_btn();
		hide_contents();
		reset_bg_color();
		tapTitle.setVisibility(View.INVISIBLE);
		set_bg_color(jupiter_btn);
		ResourceUtil.playAudio("cbse_g09_s02_l10_sc05_jupiter");
		SpannableString content = new SpannableString("Mass 25 kg");
		ViewHelper.setRelativeSizeSpan(1.6f, content, 5, 7,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		SpannableString content1 = ViewHelper.setTextAndMakeSpannable(
				green_label_txt, content, "Force 650N");
		// In "Force 650N" characters 6 to 9 are "650"; there is no space before N here.
		ViewHelper.setRelativeSizeSpan(1.6f, content1, 6, 9,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		red_label_txt.setText(content1);
		gravityText.setText(Html.fromHtml("g = 26 m/s<sup><small>2</small></sup>"));
		runAnimationTrans(gravityText, "x", 0, 1, 0, 0);

		ResourceUtil.setBackgroundCompat(bg_img, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2a_28")));
		ResourceUtil.setBackgroundCompat(ground_img, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2a_16")));
		ResourceUtil.setBackgroundCompat(man_stone, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2a_17")));
		ResourceUtil.setBackgroundCompat(man_stone_2, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2a_18")));

		runAnimationTrans(green_label_img, "x", 0, 1, 0, 430);
		runAnimationTrans(green_label_txt, "x", 0, 1, 150, 455);
		runAnimationTrans(red_label_img, "x", 0, 1, 150, 405);
		runAnimationTrans(red_label_txt, "x", 0, 1, 150, 425);
		runAnimationTrans(green_label_img, "y", 0, 1, 0, 340);
		runAnimationTrans(green_label_txt, "y", 0, 1, 150, 338);
		runAnimationTrans(red_label_img, "y", 0, 10, 150, 305);
		runAnimationTrans(red_label_txt, "y", 0, 10, 150, 303);

		runAnimationFade(green_label_txt, 0f, 1f, 600, 0, "no", jupiter_btn, 2);
		runAnimationFade(green_label_img, 0f, 1f, 600, 0, "no", jupiter_btn, 2);

		runAnimationFade(man_stone, 0f, 1f, 600, 00, "no", jupiter_btn, 2);

		// Same image swap as on Earth, here to t2a_19.
		runAnimationFade(man_stone, 1f, 0f, 600, 1800, "t2a_19", jupiter_btn,
				2);
		runAnimationFade(man_stone_2, 0f, 1f, 600, 1800, "no", jupiter_btn, 2);

		runAnimationFade(man_stone_2, 1f, 0f, 600, 3600, "no", jupiter_btn, 2);
		runAnimationFade(man_stone, 0f, 1f, 600, 3600, "no", jupiter_btn, 2);

		runAnimationTrans(green_label_img, "y", 600, 3600, 340, 220);
		runAnimationTrans(green_label_txt, "y", 600, 3600, 338, 218);

		runAnimationFade(arrow, 0f, 1f, 600, 4200, "no", jupiter_btn, 2);

		runAnimationFade(red_label_txt, 0f, 1f, 600, 4800, "no", jupiter_btn, 2);

		// Last fade of the Jupiter sequence; its end re-enables the other two buttons.
		runAnimationFade(red_label_img, 0f, 1f, 600, 4800, "no", jupiter_btn, 1);
	}

	private void on_moon_pressed() {
		disable_all_btn();
		tapTitle.setVisibility(View.INVISIBLE);
		hide_contents();
		reset_bg_color();
		set_bg_color(moon_btn);
		ResourceUtil.playAudio("cbse_g09_s02_l10_sc05_moon");
		SpannableString content = new SpannableString("Mass 25 kg");
		ViewHelper.setRelativeSizeSpan(1.6f, content, 5, 7,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		SpannableString content1 = ViewHelper.setTextAndMakeSpannable(
				green_label_txt, content, "Force 40 N");
		// The end index is 8 rather than 9 because "40" has two digits; 6 to 8 covers "40" in
		// "Force 40 N".
		ViewHelper.setRelativeSizeSpan(1.6f, content1, 6, 8,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		red_label_txt.setText(content1);
		gravityText.setText(Html.fromHtml("g = 1.6 m/s<sup><small>2</small></sup>"));
		runAnimationTrans(gravityText, "x", 0, 1, 0, 0);
		ResourceUtil.setBackgroundCompat(bg_img, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2a_28")));
		ResourceUtil.setBackgroundCompat(ground_img, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2a_12")));
		ResourceUtil.setBackgroundCompat(man_stone, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2a_13")));
		ResourceUtil.setBackgroundCompat(man_stone_2, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2a_14")));

		runAnimationTrans(green_label_img, "x", 0, 1, 0, 430);
		runAnimationTrans(green_label_txt, "x", 0, 1, 150, 455);
		runAnimationTrans(red_label_img, "x", 0, 1, 150, 405);
		runAnimationTrans(red_label_txt, "x", 0, 1, 150, 425);
		runAnimationTrans(green_label_img, "y", 0, 1, 0, 340);
		runAnimationTrans(green_label_txt, "y", 0, 1, 150, 338);
		runAnimationTrans(red_label_img, "y", 0, 10, 150, 305);
		runAnimationTrans(red_label_txt, "y", 0, 10, 150, 303);

		runAnimationFade(green_label_txt, 0f, 1f, 600, 0, "no", moon_btn, 2);
		runAnimationFade(green_label_img, 0f, 1f, 600, 0, "no", moon_btn, 2);

		runAnimationFade(man_stone, 0f, 1f, 600, 00, "no", moon_btn, 2);

		// Swaps man_stone to t2a_15 once it has faded out.
		runAnimationFade(man_stone, 1f, 0f, 600, 1800, "t2a_15", moon_btn, 2);
		runAnimationFade(man_stone_2, 0f, 1f, 600, 1800, "no", moon_btn, 2);

		runAnimationFade(man_stone_2, 1f, 0f, 600, 3600, "no", moon_btn, 2);
		runAnimationFade(man_stone, 0f, 1f, 600, 3600, "no", moon_btn, 2);

		runAnimationTrans(green_label_img, "y", 600, 3600, 340, 220);
		runAnimationTrans(green_label_txt, "y", 600, 3600, 338, 218);

		runAnimationFade(arrow, 0f, 1f, 600, 4200, "no", moon_btn, 2);

		runAnimationFade(red_label_txt, 0f, 1f, 600, 4800, "no", moon_btn, 2);

		runAnimationFade(red_label_img, 0f, 1f, 600, 4800, "no", moon_btn, 1);
	}

	/**
	 * Gives all three buttons the same idle colour, so only the button set afterwards stands out.
	 */
	private void reset_bg_color() {
		earth_btn.setBackgroundColor(Color.parseColor("#465A65"));
		moon_btn.setBackgroundColor(Color.parseColor("#465A65"));
		jupiter_btn.setBackgroundColor(Color.parseColor("#465A65"));
	}

	/**
	 * Highlights the chosen button; each handler calls this right after reset_bg_color.
	 */
	private void set_bg_color(View btn) {
		btn.setBackgroundColor(Color.parseColor("#DE2B02"));
	}

	/**
	 * Each completion increments k, and the tiles are wired only when k first reaches 1, so
	 * listeners are attached once.
	 */
	public void playAudio(String s) {
		ResourceUtil.playAudio(s, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				k++;
				// the planet tiles become tappable once the intro audio has finished
				if (k == 1) {
					earth.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// Hides the tile screen and shows the sequence screen before starting
							// the chosen sequence.
							container_1.setVisibility(View.GONE);
							container_2.setVisibility(View.VISIBLE);
							disposeAll();
							
							ResourceUtil.releaseMediaPlayer();
							on_earth_pressed();
						}
					});
					moon.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							container_1.setVisibility(View.GONE);
							container_2.setVisibility(View.VISIBLE);
							disposeAll();
							
							ResourceUtil.releaseMediaPlayer();
							on_moon_pressed();
						}
					});
					jupiter.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							container_1.setVisibility(View.GONE);
							container_2.setVisibility(View.VISIBLE);
							disposeAll();
							
							ResourceUtil.releaseMediaPlayer();
							on_jupiter_pressed();
						}
					});
				}
			}
		});
	}

	/**
	 * from and to are alpha values, duration and time are in ms, change_man names a replacement
	 * bitmap or is "no", and is_to of 1 re-enables buttons at the end while 2 does nothing.
	 */
	public void runAnimationFade(View txt1, float from, float to, int duration,
			int time, final String change_man, final View btn_not_to_enable,
			final int is_to) {
		AnimatorSet animSetXY = new AnimatorSet();
		// The alpha animator's duration comes from the set's setDuration, which AnimatorSet passes
		// to its children.
		ObjectAnimator y = ObjectAnimator.ofFloat(txt1, "alpha", from, to);
		animSetXY.play(y);
		animSetXY.setDuration(duration);
		animSetXY.setStartDelay(time);
		animSetXY.start();
		// The listener is on the child animator, so it fires when this single fade ends.
		y.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// swap the view's image when a replacement bitmap is given
				if (!change_man.equals("no")) {
					// The background of the faded view itself is replaced, so the swap happens
					// while it is fully transparent.
					ResourceUtil.setBackgroundCompat(txt1, new BitmapDrawable(
							getResources(), ResourceUtil
									.getPngBitmap(change_man)));
				}
				// the last animation of a sequence re-enables the other buttons
				if (is_to == 1) {
					enable_all();
					// The button just played stays disabled, so the same planet cannot be replayed
					// until another is chosen.
					btn_not_to_enable.setEnabled(false);
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});
	}

/**
 * from and to are dp values converted with the X scale, and x_y names the view's absolute "x" or
 * "y" property within its parent.
 */
public void runAnimationTrans(View txt1,String x_y,int duration,int time,int from,int to){
	int toPx=ResourceUtil.getDpAsPixelX(to);
	int fromPx=ResourceUtil.getDpAsPixelX(from);
		AnimatorSet set = new AnimatorSet();
		ObjectAnimator anim = ObjectAnimator.ofFloat(txt1, x_y, fromPx, toPx);
		set.play(anim);
		set.setDuration(duration);
		// The delay in ms is passed to ViewHelper.startDelayedWithInterpolator, which is what
		// starts the set.
		ViewHelper.startDelayedWithInterpolator(set, time);
	}

}
