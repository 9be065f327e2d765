/*
 * Runs a two-stage choice screen. Intro audio plays first, and its buttons become clickable only
 * when it finishes. Picking one of the three left buttons highlights it, swaps in its image,
 * shrinks the left buttons away, slides in the right button bar and the video area, plays the
 * chosen video and marks the matching right button as current. After that, the right buttons
 * switch between the same three videos. The pressed button stays disabled and highlighted while
 * the other two are re-enabled and reset. A screen-destroy listener disposes the views and
 * releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t01.sc01;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_l11_t01a extends DisposableRelativeLayout implements
		android.view.View.OnClickListener {

	public LayoutInflater inflator;
	public Context mycontext;
	public RelativeLayout rootContainer;

	/**
	 * Buttons 1a–1c are the first-stage choices and 2a–2c are their counterparts. In onClick each
	 * pair shares the same image key and video name, so a change to one side must be mirrored on
	 * the other.
	 */
	public RelativeLayout after_btn_bg, video_con, btn_1a, btn_1b, btn_1c,
			btn_2a, btn_2b, btn_2c;

	public VideoView video_view;
	public LinearLayout right_btn_bar;
	public ImageView img_1a, img_1b, img_1c;
	public ImageView img_2a, img_2b, img_2c;

	public CustomView_l11_t01a(Context context) {
		super(context);
		mycontext = context;
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l11_t1a, null);
		addView(rootContainer);
		// The completion callback of this audio is what enables btn_1a–1c; they are disabled
		// further down so no choice can be made while it plays.
		playAudio("cbse_g09_s02_l11_1a");
		// view all the container
		after_btn_bg = (RelativeLayout) findViewById(R.id.after_btn_bg);
		video_con = (RelativeLayout) findViewById(R.id.video_con);
		video_view = (VideoView) findViewById(R.id.video_view);
		right_btn_bar = (LinearLayout) findViewById(R.id.right_btn_bar);
		// view all the button
		btn_1a = (RelativeLayout) findViewById(R.id.btn_1a);
		btn_1b = (RelativeLayout) findViewById(R.id.btn_1b);
		btn_1c = (RelativeLayout) findViewById(R.id.btn_1c);
		btn_2a = (RelativeLayout) findViewById(R.id.btn_2a);
		btn_2b = (RelativeLayout) findViewById(R.id.btn_2b);
		btn_2c = (RelativeLayout) findViewById(R.id.btn_2c);
		// The right bar starts transparent and its buttons start disabled; on_btn_pressed fades
		// the bar in and enables them.
		right_btn_bar.setAlpha(0);
		btn_2a.setEnabled(false);
		btn_2b.setEnabled(false);
		btn_2c.setEnabled(false);
		// img all the button
		img_1a = (ImageView) findViewById(R.id.img_1a);
		img_1b = (ImageView) findViewById(R.id.img_1b);
		img_1c = (ImageView) findViewById(R.id.img_1c);
		img_2a = (ImageView) findViewById(R.id.img_2a);
		img_2b = (ImageView) findViewById(R.id.img_2b);
		img_2c = (ImageView) findViewById(R.id.img_2c);

		// listener to all button
		btn_1a.setOnClickListener(this);
		btn_1b.setOnClickListener(this);
		btn_1c.setOnClickListener(this);
		btn_2a.setOnClickListener(this);
		btn_2b.setOnClickListener(this);
		btn_2c.setOnClickListener(this);

		btn_1a.setEnabled(false);
		btn_1b.setEnabled(false);
		btn_1c.setEnabled(false);

		// The left buttons get a state-based background built from the two colours; the right
		// buttons get the same background through reset_right_btn_color.
		ResourceUtil.setBackgroundCompat(btn_1a, ResourceUtil
				.createColorStateDrawable("#ffff8c6d", "#ffffff", 0));
		ResourceUtil.setBackgroundCompat(btn_1b, ResourceUtil
				.createColorStateDrawable("#ffff8c6d", "#ffffff", 0));
		ResourceUtil.setBackgroundCompat(btn_1c, ResourceUtil
				.createColorStateDrawable("#ffff8c6d", "#ffffff", 0));

		reset_right_btn_color();

		// When the host screen is destroyed, the views are disposed and the shared media player is
		// released, so playback does not continue past this screen.
		ResourceUtil
				.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

					@Override
					public void onScreenDestroy() {
						disposeAll();
						ResourceUtil.releaseMediaPlayer();
					}
				});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * The left-button cases run on_btn_pressed before they disable and highlight the paired right
	 * button. This order matters because on_btn_pressed ends by enabling all three right buttons,
	 * and reversing it would leave the paired button clickable. The right-button cases call
	 * on_right_btn_pressed first because it resets every right image to its default; only after
	 * that do they set the pressed button's image.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_1a:
			v.setBackgroundColor(Color.parseColor("#ff3d00"));
			ResourceUtil.setBackgroundCompat(img_1a, new BitmapDrawable(
					getResources(), ResourceUtil
							.getPngBitmap("t1_p")));
			on_btn_pressed();
			playVideo("cbse_g09_s02_l11_t1_i");
			btn_2a.setEnabled(false);
			btn_2a.setBackgroundColor(Color.parseColor("#ff3d00"));

			ResourceUtil.setBackgroundCompat(img_2a, new BitmapDrawable(
					getResources(), ResourceUtil
							.getPngBitmap("t1_p")));
			break;
		case R.id.btn_1b:
			v.setBackgroundColor(Color.parseColor("#ff3d00"));
			ResourceUtil.setBackgroundCompat(img_1b, new BitmapDrawable(
					getResources(), ResourceUtil
							.getPngBitmap("t1_o")));
			on_btn_pressed();
			playVideo("cbse_g09_s02_l11_t1_h");
			btn_2b.setEnabled(false);
			btn_2b.setBackgroundColor(Color.parseColor("#ff3d00"));
			ResourceUtil
					.setBackgroundCompat(
							img_2b,
							new BitmapDrawable(getResources(), ResourceUtil
									.getPngBitmap("t1_o")));
			break;
		case R.id.btn_1c:
			v.setBackgroundColor(Color.parseColor("#ff3d00"));
			ResourceUtil
					.setBackgroundCompat(
							img_1c,
							new BitmapDrawable(getResources(), ResourceUtil
									.getPngBitmap("t1_n")));
			on_btn_pressed();
			playVideo("cbse_g09_s02_l11_t1_j");
			btn_2c.setEnabled(false);
			btn_2c.setBackgroundColor(Color.parseColor("#ff3d00"));
			ResourceUtil
					.setBackgroundCompat(
							img_2c,
							new BitmapDrawable(getResources(), ResourceUtil
									.getPngBitmap("t1_n")));
			break;
		case R.id.btn_2a:
			on_right_btn_pressed(v);
			ResourceUtil
					.setBackgroundCompat(
							img_2a,
							new BitmapDrawable(getResources(), ResourceUtil
									.getPngBitmap("t1_p")));
			playVideo("cbse_g09_s02_l11_t1_i");
			break;
		case R.id.btn_2b:
			on_right_btn_pressed(v);
			ResourceUtil
					.setBackgroundCompat(
							img_2b,
							new BitmapDrawable(getResources(), ResourceUtil
									.getPngBitmap("t1_o")));
			playVideo("cbse_g09_s02_l11_t1_h");
			break;
		case R.id.btn_2c:
			on_right_btn_pressed(v);
			ResourceUtil
					.setBackgroundCompat(
							img_2c,
							new BitmapDrawable(getResources(), ResourceUtil
									.getPngBitmap("t1_n")));
			playVideo("cbse_g09_s02_l11_t1_j");
			break;
		default:
			break;
		}
	}

	/**
	 * Moves from the first stage to the second. The background fades in over 600 ms after a 600 ms
	 * delay. The right bar slides its x from 960 dp to 840 dp while fading in over 600 ms. Each
	 * left button scales from 1 to 0 about its centre while fading to 0 over 600 ms.
	 */
	private void on_btn_pressed() {
		after_btn_bg.setAlpha(0);
		after_btn_bg.setBackgroundColor(Color.parseColor("#455A64"));
		runAnimationFade(after_btn_bg, 0, 1f, 600, 600);
		right_btn_bar.setVisibility(View.VISIBLE);
		int cornerTime = 600;
		final int alphaTime = 600;
		runAnimationTrans(right_btn_bar, "x", cornerTime, 0, 960, 840);
		runAnimationFade(right_btn_bar, 0, 1, alphaTime, 0);
		int leftbtntime = 600;
		alfaScaleAnimation(btn_1a, 0, 1, 0, 1, 0, 0.5f, 0.5f, leftbtntime);
		runAnimationFade(btn_1a, 1, 0, leftbtntime, 0);

		alfaScaleAnimation(btn_1b, 0, 1, 0, 1, 0, 0.5f, 0.5f, leftbtntime);
		runAnimationFade(btn_1b, 1, 0, leftbtntime, 0);

		alfaScaleAnimation(btn_1c, 0, 1, 0, 1, 0, 0.5f, 0.5f, leftbtntime);
		runAnimationFade(btn_1c, 1, 0, leftbtntime, 0);

		video_con.setVisibility(View.VISIBLE);

		// Both calls start at once on the video area. The first takes alpha and scale from 1 to 0
		// over 600 ms, and the second takes them from 0 to 1 over 1200 ms.
		animSet(video_con, 111, 0, 0, 0, 0, 1, 0, 1, 0, 1, 0, 600, 0);
		animSet(video_con, 112, 0, 0, 0, 0, 0, 1, 0, 1, 0, 1, 1200, 0);

		// The left buttons stay disabled from here on; within this class, only the intro audio
		// callback ever enables them.
		btn_1a.setEnabled(false);
		btn_1b.setEnabled(false);
		btn_1c.setEnabled(false);
		enable_right_bar_btn();
	}

	/**
	 * All right buttons are re-enabled and recoloured first, then the pressed one is disabled and
	 * highlighted, so only the current button is inactive.
	 */
	private void on_right_btn_pressed(View v) {
		set_enable_all();
		v.setEnabled(false);
		reset_right_btn_color();
		v.setBackgroundColor(Color.parseColor("#ff3d00"));
		reset_btn_img();
	}

	/**
	 * Restores the default image of every right button; the caller then overwrites the pressed
	 * button's image.
	 */
	private void reset_btn_img() {
		ResourceUtil.setBackgroundCompat(img_2a, new BitmapDrawable(
				getResources(), ResourceUtil
						.getPngBitmap("t1_b")));
		ResourceUtil.setBackgroundCompat(img_2b, new BitmapDrawable(
				getResources(), ResourceUtil
						.getPngBitmap("t1_c")));
		ResourceUtil.setBackgroundCompat(img_2c, new BitmapDrawable(
				getResources(), ResourceUtil
						.getPngBitmap("t1_a")));
	}

	/**
	 * uiTime goes to ViewHelper.createAnimationSet along with the scale. px and py are pivot
	 * fractions of the view's own size, so 0.5 and 0.5 scale about the centre.
	 */
	private void alfaScaleAnimation(View view, int uiTime, float x1, float x2,
			float y1, float y2, float px, float py, int duration1) {
		view.setVisibility(View.VISIBLE);
		ScaleAnimation scalePartThird = new ScaleAnimation(x1, x2, y1, y2,
				Animation.RELATIVE_TO_SELF, px, Animation.RELATIVE_TO_SELF, py);
		scalePartThird.setDuration(duration1);
		AnimationSet as1 = ViewHelper.createAnimationSet(scalePartThird,
				uiTime, true, false);
		ViewHelper.addFillAndStart(as1, scalePartThird, true, view, as1);
	}

	private void reset_right_btn_color() {
		ResourceUtil.setBackgroundCompat(btn_2a, ResourceUtil
				.createColorStateDrawable("#ffff8c6d", "#ffffff", 0));
		ResourceUtil.setBackgroundCompat(btn_2b, ResourceUtil
				.createColorStateDrawable("#ffff8c6d", "#ffffff", 0));
		ResourceUtil.setBackgroundCompat(btn_2c, ResourceUtil
				.createColorStateDrawable("#ffff8c6d", "#ffffff", 0));
	}

	private void set_enable_all() {
		btn_2a.setEnabled(true);
		btn_2b.setEnabled(true);
		btn_2c.setEnabled(true);
	}

	private void enable_right_bar_btn() {
		btn_2a.setEnabled(true);
		btn_2b.setEnabled(true);
		btn_2c.setEnabled(true);
	}

	/**
	 * The completion of this audio is the only place in the class where btn_1a–1c are enabled.
	 */
	public void playAudio(String xmlName) {
		ResourceUtil.playAudio(xmlName, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				btn_1a.setEnabled(true);
				btn_1b.setEnabled(true);
				btn_1c.setEnabled(true);
			}
		});

	}

	public void playVideo(String xmlName) {

		ResourceUtil.playVideo(video_view, xmlName);

	}

	/**
	 * a and p are the start and end alpha. The set's duration and delay apply to its single fade
	 * animator.
	 */
	public void runAnimationFade(View v, float a, float p, int time, int delay) {
		AnimatorSet set = new AnimatorSet();
		ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(v, "alpha", a, p);
		set.setDuration(time);
		set.setStartDelay(delay);
		set.play(fadeAnim);
		set.start();

	}

	/**
	 * p1 and p2 are dp values converted to pixels for the start and end of property ax. For
	 * example, 960 to 840 moves the bar left by 120 dp, with easing at both ends.
	 */
	public void runAnimationTrans(View v, String ax, int time, int delay,
			int p1, int p2) {
		int trans = ResourceUtil.getDpAsPixelX(p2);
		int from = ResourceUtil.getDpAsPixelX(p1);
		AnimatorSet set = new AnimatorSet();
		ObjectAnimator transAnim = ObjectAnimator.ofFloat(v, ax, from, trans);
		set.setDuration(time);
		set.setStartDelay(delay);
		set.setInterpolator(new AccelerateDecelerateInterpolator());
		set.play(transAnim);
		set.start();
	}

	/**
	 * Arguments are view, tag, x from/to, y from/to, alpha from/to, scaleX from/to, scaleY
	 * from/to, duration and delay. The tag is read only by the scaleY end listener. All five
	 * property animators share the same duration and delay and are handed together to
	 * ViewHelper.playTogetherAndShow.
	 */
	public void animSet(View view, int tran, int tx1, int tx2, int ty1,
			int ty2, float al1, float al2, float sx1, float sx2, float sy1,
			float sy2, int dur, int delay) {

		ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", al1, al2);
		alpha.setDuration(dur);
		alpha.setStartDelay(delay);
		alpha.start();

		ObjectAnimator transy, transx, scaleX, scaleY;
		transy = ViewHelper.playFloatReturn(view, "translationY",
				new float[] { ty1, ty2 }, dur, delay);
		transx = ViewHelper.playFloatReturn(view, "translationX",
				new float[] { tx1, tx2 }, dur, delay);

		scaleX = ViewHelper.playFloatReturn(view, "scaleX",
				new float[] { sx1, sx2 }, dur, delay);
		scaleY = ViewHelper.playFloatReturn(view, "scaleY",
				new float[] { sy1, sy2 }, dur, delay);

		AnimatorSet animSet = new AnimatorSet();

		scaleY.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				switch (tran) {
				case 111:

					break;
				case 112:

					break;

				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});

		ViewHelper.playTogetherAndShow(animSet, new Animator[] { alpha, transy,
																transx,
																scaleX,
																scaleY }, view, 0);

	}

}
