/*
 * Builds an interactive screen of five topics, each with a left and a right text button that
 * reveal a matching panel and description. The constructor inflates the layout, binds every view
 * to a field and disables all ten buttons until the intro audio ends, when the playAudio callback
 * for id 1 enables them again. onTouch picks the topic by view id: left buttons first shrink away
 * and slide in the side bar, then both kinds highlight the pair, show the panel and fade in its
 * description. After each handled touch, disable_it leaves only the chosen right button disabled.
 * Green (#00a651) marks idle buttons and dark grey (#383838) the active pair.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t02.sc02;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomviewScience3 extends DisposableRelativeLayout
		implements View.OnTouchListener {

	public LayoutInflater inflator;
	public RelativeLayout rootContainer;
	/**
	 * The _btn_r fields bind to ids ending in _btn_r, while the _btn_l fields bind to the ids
	 * without a suffix (virus_btn and so on).
	 */
	public TextView virus_desc, bacteria_desc, protozoa_desc, fungi_desc,
			worm_desc, virus_btn_r, bacteria_btn_r, protozoa_btn_r,
			fungi_btn_r, worm_btn_r, virus_btn_l, bacteria_btn_l,
			protozoa_btn_l, fungi_btn_l, worm_btn_l;
	public RelativeLayout virus_matter, bacteria_matter, protozoa_matter,
			fungi_matter, worm_matter, matter_con;
	/**
	 * side_bar is bound to R.id.sidebar_r and slides in together with shadow_con, and mid_bar is
	 * removed once matter_con appears.
	 */
	public LinearLayout side_bar, mid_bar, shadow_con;

	public CustomviewScience3(Context baseContext) {
		super(baseContext);

		inflator = (LayoutInflater) baseContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent, the layout params on the XML root are ignored, so addView attaches
		// rootContainer with this layout's default params.
		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l13_activity_t1_03, null);
		addView(rootContainer);

		/*------------- INITIALIZATION ------------------------*/
		matter_con = (RelativeLayout) rootContainer
				.findViewById(R.id.matter_con);
		shadow_con = (LinearLayout) rootContainer.findViewById(R.id.shadow_con);

		virus_desc = (TextView) rootContainer.findViewById(R.id.virus_desc);
		bacteria_desc = (TextView) rootContainer
				.findViewById(R.id.bacteria_desc);
		protozoa_desc = (TextView) rootContainer
				.findViewById(R.id.protozoa_desc);
		fungi_desc = (TextView) rootContainer.findViewById(R.id.fungi_desc);
		worm_desc = (TextView) rootContainer.findViewById(R.id.worm_desc);

		virus_matter = (RelativeLayout) rootContainer
				.findViewById(R.id.virus_matter);
		bacteria_matter = (RelativeLayout) rootContainer
				.findViewById(R.id.bacteria_matter);
		protozoa_matter = (RelativeLayout) rootContainer
				.findViewById(R.id.protozoa_matter);
		fungi_matter = (RelativeLayout) rootContainer
				.findViewById(R.id.fungi_matter);
		worm_matter = (RelativeLayout) rootContainer
				.findViewById(R.id.worm_matter);

		virus_btn_r = (TextView) rootContainer.findViewById(R.id.virus_btn_r);
		bacteria_btn_r = (TextView) rootContainer
				.findViewById(R.id.bacteria_btn_r);
		protozoa_btn_r = (TextView) rootContainer
				.findViewById(R.id.protozoa_btn_r);
		fungi_btn_r = (TextView) rootContainer.findViewById(R.id.fungi_btn_r);
		worm_btn_r = (TextView) rootContainer.findViewById(R.id.worm_btn_r);

		virus_btn_r.setOnTouchListener(this);
		bacteria_btn_r.setOnTouchListener(this);
		protozoa_btn_r.setOnTouchListener(this);
		fungi_btn_r.setOnTouchListener(this);
		worm_btn_r.setOnTouchListener(this);

		virus_btn_l = (TextView) rootContainer.findViewById(R.id.virus_btn);
		bacteria_btn_l = (TextView) rootContainer
				.findViewById(R.id.bacteria_btn);
		protozoa_btn_l = (TextView) rootContainer
				.findViewById(R.id.protozoa_btn);
		fungi_btn_l = (TextView) rootContainer.findViewById(R.id.fungi_btn);
		worm_btn_l = (TextView) rootContainer.findViewById(R.id.worm_btn);

		mid_bar = (LinearLayout) rootContainer.findViewById(R.id.mid_bar);
		side_bar = (LinearLayout) rootContainer.findViewById(R.id.sidebar_r);

		// Left buttons start green, the same idle color that inactive_all later restores on the
		// right buttons only.
		virus_btn_l.setBackgroundColor(Color.parseColor("#00a651"));
		bacteria_btn_l.setBackgroundColor(Color.parseColor("#00a651"));
		protozoa_btn_l.setBackgroundColor(Color.parseColor("#00a651"));
		fungi_btn_l.setBackgroundColor(Color.parseColor("#00a651"));
		worm_btn_l.setBackgroundColor(Color.parseColor("#00a651"));

		virus_btn_l.setOnTouchListener(this);
		bacteria_btn_l.setOnTouchListener(this);
		protozoa_btn_l.setOnTouchListener(this);
		fungi_btn_l.setOnTouchListener(this);
		worm_btn_l.setOnTouchListener(this);

		/*------------- SETTINGS ALL -----------------*/
		swapButtonState(false);

		// Panels and descriptions are hidden through alpha 0 instead of visibility, so they keep
		// their place in the layout and can be faded back in.
		hide_all_matters();
		inactive_all();

		// swapButtonState(false) only covered the right buttons; these lines also disable the left
		// ones, so nothing responds until the audio finishes.
		virus_btn_l.setEnabled(false);
		bacteria_btn_l.setEnabled(false);
		protozoa_btn_l.setEnabled(false);
		fungi_btn_l.setEnabled(false);
		worm_btn_l.setEnabled(false);

		virus_btn_r.setEnabled(false);
		bacteria_btn_r.setEnabled(false);
		protozoa_btn_r.setEnabled(false);
		fungi_btn_r.setEnabled(false);
		worm_btn_r.setEnabled(false);

		// Buttons are enabled again once the intro audio has finished
		playAudio(1, "cbse_g09_s02_l13_T1_03_01_03");

		postThreadDelayed(new Runnable() {

			@Override
			public void run() {

			}
		}, 500);

		// When the screen is destroyed, this view's resources are disposed and the shared media
		// player is released.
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
	 * Makes target visible, then scales it over durationMillis around the absolute pixel pivot
	 * (px, py), because the six-argument ScaleAnimation constructor uses absolute pivot
	 * coordinates. ViewHelper then combines the scale with an alpha step delayed by itemOffset and
	 * starts the result.
	 */
	private void alfaScaleAnimation(View target, int itemOffset,
			int durationMillis, float fromX, float toX, float fromY, float toY,
			float px, float py) {
		target.setVisibility(View.VISIBLE);

		ScaleAnimation animation = new ScaleAnimation(fromX, toX, fromY, toY,
				px, py);
		animation.setDuration(durationMillis);

		AnimationSet animationSet = ViewHelper.alphaOffsetAnimationSet(
				animation, itemOffset, true, false);

		ViewHelper.addFillAndStart(
				animationSet,
				animation,
				true,
				target,
				animationSet);
	}

	/**
	 * inactive_all resets only the right column to green. A left button painted dark by an earlier
	 * call keeps that color, but the left buttons are hidden by then anyway.
	 */
	public void active_it(TextView l_btn_id, TextView r_btn_id) {

		inactive_all();
		l_btn_id.setBackgroundColor(Color.parseColor("#383838"));
		l_btn_id.setTextColor(Color.parseColor("#ffffff"));
		r_btn_id.setBackgroundColor(Color.parseColor("#383838"));
		r_btn_id.setTextColor(Color.parseColor("#ffffff"));
	}

	/**
	 * Clears every panel and every description before showing e, so callers must fade in their
	 * description after this call. The panel grows from 0.7 to 1.0 scale over 400 ms around the
	 * point (480, 270).
	 */
	public void active_matter(View e) {
		hide_all_matters();
		e.setAlpha(1.0f);

		alfaScaleAnimation(e, 0, 400, 0.7f, 1.0f, 0.7f, 1.0f, 480.0f, 270.0f);
	}

	/**
	 * Shrinks each left button to scale 0 over 600 ms around the point (65, 51.5) and disables it,
	 * so the left column can be used only once before the side bar takes over.
	 */
	public void animate_horizontal_bar() {
		alfaScaleAnimation(virus_btn_l, 0, 600, 1.0f, 0.0f, 1.0f, 0.0f, 65.0f,
				51.5f);
		alfaScaleAnimation(bacteria_btn_l, 0, 600, 1.0f, 0.0f, 1.0f, 0.0f,
				65.0f, 51.5f);
		alfaScaleAnimation(protozoa_btn_l, 0, 600, 1.0f, 0.0f, 1.0f, 0.0f,
				65.0f, 51.5f);
		alfaScaleAnimation(fungi_btn_l, 0, 600, 1.0f, 0.0f, 1.0f, 0.0f, 65.0f,
				51.5f);
		alfaScaleAnimation(worm_btn_l, 0, 600, 1.0f, 0.0f, 1.0f, 0.0f, 65.0f,
				51.5f);

		virus_btn_l.setEnabled(false);
		bacteria_btn_l.setEnabled(false);
		protozoa_btn_l.setEnabled(false);
		fungi_btn_l.setEnabled(false);
		worm_btn_l.setEnabled(false);

		show_side_bar();
	}

	/**
	 * Enables all five right buttons, then disables b, so exactly one right button (the current
	 * topic) is inert. For example, after tapping bacteria_btn_r the other four stay tappable.
	 */
	public void disable_it(TextView b) {

		swapButtonState(true);

		b.setEnabled(false);
	}

	public void hide_all_matters() {
		virus_matter.setAlpha(0.0f);
		bacteria_matter.setAlpha(0.0f);
		protozoa_matter.setAlpha(0.0f);
		fungi_matter.setAlpha(0.0f);
		worm_matter.setAlpha(0.0f);

		virus_desc.setAlpha(0.0f);
		bacteria_desc.setAlpha(0.0f);
		protozoa_desc.setAlpha(0.0f);
		fungi_desc.setAlpha(0.0f);
		worm_desc.setAlpha(0.0f);
	}

	public void inactive_all() {
		virus_btn_r.setBackgroundColor(Color.parseColor("#00a651"));
		bacteria_btn_r.setBackgroundColor(Color.parseColor("#00a651"));
		protozoa_btn_r.setBackgroundColor(Color.parseColor("#00a651"));
		fungi_btn_r.setBackgroundColor(Color.parseColor("#00a651"));
		worm_btn_r.setBackgroundColor(Color.parseColor("#00a651"));
	}

	/**
	 * Acts on any MotionEvent action, not only a tap release, and always returns true so the touch
	 * is consumed.
	 */
	@Override
	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {

		// The initial value is overwritten in every handled case, and the default case returns
		// before it is used.
		TextView disable_cell = virus_btn_r;

		switch (paramView.getId()) {
		case R.id.virus_btn_r:
			active_it(virus_btn_l, virus_btn_r);
			active_matter(virus_matter);
			runAnimationFade(virus_desc, 0.0f, 1.0f, 600, 300);
			disable_cell = virus_btn_r;
			break;

		// Left-button cases wait 1200 ms before fading in the description, against 300 ms for
		// right buttons, so the text appears after the 600 ms shrink of the left column.
		case R.id.bacteria_btn:
			animate_horizontal_bar();
			active_it(bacteria_btn_l, bacteria_btn_r);
			active_matter(bacteria_matter);
			runAnimationFade(bacteria_desc, 0.0f, 1.0f, 600, 1200);
			disable_cell = bacteria_btn_r;
			break;

		case R.id.bacteria_btn_r:
			active_it(bacteria_btn_l, bacteria_btn_r);
			active_matter(bacteria_matter);
			runAnimationFade(bacteria_desc, 0.0f, 1.0f, 600, 300);
			disable_cell = bacteria_btn_r;
			break;

		case R.id.fungi_btn:
			animate_horizontal_bar();
			active_it(fungi_btn_l, fungi_btn_r);
			active_matter(fungi_matter);
			runAnimationFade(fungi_desc, 0.0f, 1.0f, 600, 1200);
			disable_cell = fungi_btn_r;
			break;

		case R.id.protozoa_btn:
			animate_horizontal_bar();
			active_it(protozoa_btn_l, protozoa_btn_r);
			active_matter(protozoa_matter);
			runAnimationFade(protozoa_desc, 0.0f, 1.0f, 600, 1200);

			disable_cell = protozoa_btn_r;
			break;

		case R.id.protozoa_btn_r:
			active_it(protozoa_btn_l, protozoa_btn_r);
			active_matter(protozoa_matter);
			runAnimationFade(protozoa_desc, 0.0f, 1.0f, 600, 300);
			disable_cell = protozoa_btn_r;
			break;

		case R.id.fungi_btn_r:
			active_it(fungi_btn_l, fungi_btn_r);
			active_matter(fungi_matter);
			runAnimationFade(fungi_desc, 0.0f, 1.0f, 600, 300);
			disable_cell = fungi_btn_r;
			break;

		case R.id.virus_btn:
			animate_horizontal_bar();
			active_it(virus_btn_l, virus_btn_r);
			active_matter(virus_matter);
			runAnimationFade(virus_desc, 0.0f, 1.0f, 600, 1200);

			disable_cell = virus_btn_r;
			break;

		case R.id.worm_btn:
			animate_horizontal_bar();
			active_it(worm_btn_l, worm_btn_r);
			active_matter(worm_matter);
			runAnimationFade(worm_desc, 0.0f, 1.0f, 600, 1200);
			disable_cell = worm_btn_r;
			break;

		case R.id.worm_btn_r:
			active_it(worm_btn_l, worm_btn_r);
			active_matter(worm_matter);
			runAnimationFade(worm_desc, 0.0f, 1.0f, 600, 300);
			disable_cell = worm_btn_r;

			break;

		// Unknown ids consume the touch without changing any state or button.
		default:
			return true;
		}
		// Runs last so it overrides the enabled states set above. animate_horizontal_bar touches
		// only the left buttons.
		disable_it(disable_cell);
		return true;
	}

	/*--------------------- AUDIO CONTROLS -------------------*/
	public void playAudio(final int audioId, String audio_name) {

		// The player is released inside the completion callback. Only audioId 1 unlocks the ten
		// buttons, and any other id just ends playback.
		ResourceUtil.playAudio(audio_name, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();

				if (audioId == 1) {
					virus_btn_r.setEnabled(true);
					bacteria_btn_r.setEnabled(true);
					protozoa_btn_r.setEnabled(true);
					fungi_btn_r.setEnabled(true);
					worm_btn_r.setEnabled(true);
					virus_btn_l.setEnabled(true);
					bacteria_btn_l.setEnabled(true);
					protozoa_btn_l.setEnabled(true);
					fungi_btn_l.setEnabled(true);
					worm_btn_l.setEnabled(true);
				}

			}
		});
	}

	/**
	 * Animates the view's alpha property from `from` to `to`, despite the local name scaleY, and
	 * starts after offsetInMilliseconds.
	 */
	public void runAnimationFade(View target, float from, float to,
			int durationInMilliseconds, int offsetInMilliseconds) {
		AnimatorSet animatorSet = new AnimatorSet();
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "alpha", from,
				to);
		animatorSet.play(scaleY);
		animatorSet.setDuration(durationInMilliseconds);
		animatorSet.setStartDelay(offsetInMilliseconds);
		animatorSet.start();
	}

	/**
	 * fromDP and toDP are converted to pixels along the X scale by ResourceUtil before animating
	 * prop. The start delay and interpolator are left to ViewHelper.
	 */
	public void runAnimationTrans(View target, String prop,
			int durationInMilliseconds, int offsetInMilliseconds, int fromDP,
			int toDP) {

		int toX = ResourceUtil.getDpAsPixelX(toDP);

		int fromX = ResourceUtil.getDpAsPixelX(fromDP);

		AnimatorSet animatorSet = new AnimatorSet();

		ObjectAnimator ani2 = ObjectAnimator.ofFloat(target, prop, fromX, toX);
		animatorSet.play(ani2);

		animatorSet.setDuration(durationInMilliseconds);

		ViewHelper.startDelayedWithInterpolator(animatorSet, offsetInMilliseconds);
	}

	/**
	 * After 700 ms matter_con appears and mid_bar is removed, while the side bar and shadow slide
	 * their x from 130 dp to 0 between 600 ms and 1300 ms.
	 */
	public void show_side_bar() {
		matter_con.postDelayed(new Runnable() {

			@Override
			public void run() {
				matter_con.setVisibility(View.VISIBLE);
				mid_bar.setVisibility(View.GONE);
			}
		}, 700);

		runAnimationTrans(side_bar, "x", 700, 600,
				130, 0);
		runAnimationTrans(shadow_con, "x", 700, 600,
				130, 0);
	}

	/**
	 * Affects only the five right buttons. The left ones are switched separately by
	 * animate_horizontal_bar and the audio callback.
	 */
	public void swapButtonState(boolean state) {
		virus_btn_r.setEnabled(state);
		bacteria_btn_r.setEnabled(state);
		protozoa_btn_r.setEnabled(state);
		fungi_btn_r.setEnabled(state);
		worm_btn_r.setEnabled(state);
	}

}
