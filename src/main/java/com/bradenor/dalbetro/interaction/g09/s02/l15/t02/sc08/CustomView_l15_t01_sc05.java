/*
 * Lesson screen with two topic buttons and three option buttons. Each option button plays a
 * staggered fade, scale or slide animation of the content for the chosen topic. btn_flag records
 * the topic (1 or 2, 0 before any choice), and every option handler branches on it. Buttons stay
 * disabled while the intro audio plays, and its completion listener enables them. Each option
 * click disables all buttons and re-enables them, except the clicked one, after a delay timed to
 * the end of its animation. hide_all_content runs before every new sequence so earlier content
 * never stays on screen.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t02.sc08;


import app.quiz.assessment.ListTagHandler;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_l15_t01_sc05 extends DisposableRelativeLayout {

	public LayoutInflater inflator;
	public RelativeLayout rootContainer;
	public TextView weeds_btn, pests_btn,
			what_btn_inner, how_btn_inner, example_btn_inner;

	public LinearLayout  spacer_line1, spacer_line2;

	public TextView dandelian_txt,  dandelian_title;
	public TextView heading_1, heading_2;
	public RelativeLayout how_box_1_1, how_box_1_2, example_box_2_1, example_box_2_2, example_box_2_3, example_box_2_4,
			example_box_1_1, example_box_1_2, example_box_1_3, example_box_1_4;
	public RelativeLayout what_box_2_1, what_box_2_2, what_box_2_3;
	public TextView heading_how_box_1_1, heading_how_box_1_2;
	public LinearLayout how_btn, btn_bar_r, what_btn, example_btn;
	public ImageView  how_img_2,dandelion_img;

	/**
	 * Set to 1 by weeds_btn and 2 by pests_btn; stays 0 until a topic is chosen.
	 */
	public int btn_flag = 0;

	/**
	 * Cleared by the first show_options call, so the option bar slides in only once.
	 */
	public boolean firstClick = true;

	public CustomView_l15_t01_sc05(final Context context) {
		super(context);

		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated with no parent and then added to this layout, so the findViewById calls below
		// search the inflated tree through this view.
		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l15_t01_sc05_b, null);

		addView(rootContainer);

		weeds_btn = (TextView) findViewById(R.id.cow_btn);
		pests_btn = (TextView) findViewById(R.id.pests_btn);
		btn_bar_r = (LinearLayout) findViewById(R.id.btn_bar_r);

		what_btn = (LinearLayout) findViewById(R.id.what_btn);
		what_btn_inner = (TextView) findViewById(R.id.what_btn_inner);

		how_btn_inner = (TextView) findViewById(R.id.how_btn_inner);
		example_btn_inner = (TextView) findViewById(R.id.example_btn_inner);
		how_btn = (LinearLayout) findViewById(R.id.how_btn);
		example_btn = (LinearLayout) findViewById(R.id.example_btn);

		spacer_line1 = (LinearLayout) findViewById(R.id.spacer_line1);

		spacer_line2 = (LinearLayout) findViewById(R.id.spacer_line2);

		dandelian_txt = (TextView) findViewById(R.id.dandelian_txt);
		dandelion_img = (ImageView) findViewById(R.id.dandelion_img);

		dandelian_title = (TextView) findViewById(R.id.dandelian_title);

		heading_1 = (TextView) findViewById(R.id.heading_1);

		heading_2 = (TextView) findViewById(R.id.heading_2);

		how_box_1_1 = (RelativeLayout) findViewById(R.id.how_box_1_1);
		how_box_1_2 = (RelativeLayout) findViewById(R.id.how_box_1_2);

		heading_how_box_1_1 = (TextView) findViewById(R.id.heading_how_box_1_1);
		heading_how_box_1_2 = (TextView) findViewById(R.id.heading_how_box_1_2);

		example_box_1_1 = (RelativeLayout) findViewById(R.id.example_box_1_1);
		example_box_1_2 = (RelativeLayout) findViewById(R.id.example_box_1_2);
		example_box_1_3 = (RelativeLayout) findViewById(R.id.example_box_1_3);
		example_box_1_4 = (RelativeLayout) findViewById(R.id.example_box_1_4);

		what_box_2_1 = (RelativeLayout) findViewById(R.id.what_box_2_1);
		what_box_2_2 = (RelativeLayout) findViewById(R.id.what_box_2_2);
		what_box_2_3 = (RelativeLayout) findViewById(R.id.what_box_2_3);

		how_img_2 = (ImageView) findViewById(R.id.how_img_2);

		example_box_2_1 = (RelativeLayout) findViewById(R.id.example_box_2_1);
		example_box_2_2 = (RelativeLayout) findViewById(R.id.example_box_2_2);
		example_box_2_3 = (RelativeLayout) findViewById(R.id.example_box_2_3);
		example_box_2_4 = (RelativeLayout) findViewById(R.id.example_box_2_4);

		// Content starts at alpha 0; only the option animations later bring each view up to alpha
		// 1.
		hide_all_content();

		weeds_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				hide_all_content();
				// Clears any option highlight and reopens the option buttons, because a topic
				// switch discards the content shown for the old topic.
				reset_all_btn_bg();
				enable_all_btns();
				weeds_btn.setBackgroundColor(Color.parseColor("#f26522"));
				weeds_btn.setTextColor(Color.parseColor("#ffffff"));

				pests_btn.setBackgroundColor(Color.parseColor("#ffffff"));
				pests_btn.setTextColor(Color.parseColor("#3f3e3e"));

				// These explicit toggles are needed because enable_all_btns ran before btn_flag
				// was updated; on the first click btn_flag is 0, so its else branch would have
				// left pests_btn disabled.
				weeds_btn.setEnabled(false);
				pests_btn.setEnabled(true);

				btn_flag = 1;

				show_options();

			}
		});

		pests_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				hide_all_content();
				reset_all_btn_bg();
				enable_all_btns();

				pests_btn.setBackgroundColor(Color.parseColor("#f26522"));
				pests_btn.setTextColor(Color.parseColor("#ffffff"));

				weeds_btn.setBackgroundColor(Color.parseColor("#ffffff"));
				weeds_btn.setTextColor(Color.parseColor("#3f3e3e"));

				pests_btn.setEnabled(false);
				weeds_btn.setEnabled(true);

				btn_flag = 2;
				show_options();

			}
		});

		// The option handlers share one pattern: lock every button, wipe the content, highlight
		// the clicked button, animate, then schedule the re-enable.
		what_btn_inner.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				change_state_all_btns(false);
				hide_all_content();
				reset_all_btn_bg();
				set_btn_bg(v);
				// delay is assigned only in the btn_flag 1 branch; the btn_flag 2 branch passes
				// its own delay as a literal.
				int delay;

				// Timeline: dandelian_txt jumps to y = 180dp (duration 0) while hidden. Image,
				// title and heading fade in over 0–600 ms as the heading slides from y 540dp to
				// 460dp. The text fades and slides from x 650dp to 500dp over 800–1400 ms, so the
				// 1400 ms delay reopens the buttons as it stops.
				if (btn_flag == 1) {
					delay = 1400;
					String cow_what_html = new String(
							"<b>Harmful effects:</b><br/><br/>They affect the crop growth as  <br/>they compete with the crops for:<br/><br/>"
									+ "&#9679; Nutrient<br/>"
									+ "&#9679; Sunlight<br/>"
									+ "&#9679; Space for growth<br/><br/>"
									+ "They work as host for plant <br/> pathogens which harm <br/>the crop.");
					dandelian_txt.setText(Html.fromHtml(cow_what_html));
					heading_1.setText("Weeds are unwanted plants that grow with the crop.");
					runAnimationTrans(dandelian_txt, "y", 0, 0, 0,
											ResourceUtil.getDpAsPixelX(180));
					runAnimationFade(dandelion_img, 0f, 1f, 600, 0);
					runAnimationFade(dandelian_title, 0f, 1f, 600, 0);
					runAnimationFade(heading_1, 0f, 1f, 600, 0);
					runAnimationTrans(heading_1, "y", 600, 0,
											ResourceUtil.getDpAsPixelX(540),
											ResourceUtil.getDpAsPixelX(460));
					runAnimationFade(dandelian_txt, 0f, 1f, 600, 800);
					runAnimationTrans(dandelian_txt, "x", 600, 800,
											ResourceUtil.getDpAsPixelX(650),
											ResourceUtil.getDpAsPixelX(500));
					enable_all_not_this(what_btn_inner, delay);
				}else if (btn_flag == 2) {
					
					heading_1.setText("Pests are disease-causing organisms that destroy the crop.");
					runAnimationFade(heading_1, 0f, 1f, 600, 0);
					runAnimationTrans(heading_1, "y", 600, 0,
											ResourceUtil.getDpAsPixelX(100),
											ResourceUtil.getDpAsPixelX(130));
					runAnimationFade(what_box_2_1, 0f, 1f, 600, 600);

					// Pivot 0.5 relative to self makes each box grow from its centre, while the
					// matching runAnimationFade raises its alpha over the same 600 ms.
					alfaScaleAnimation(what_box_2_1, 600, 0f, 1f, 0f, 1f, .5f, .5f, 600);
					runAnimationFade(what_box_2_2, 0f, 1f, 600, 1600);

					alfaScaleAnimation(what_box_2_2, 1600, 0f, 1f, 0f, 1f, .5f, .5f, 600);
					runAnimationFade(what_box_2_3, 0f, 1f, 600, 2600);

					alfaScaleAnimation(what_box_2_3, 2600, 0f, 1f, 0f, 1f, .5f, .5f, 600);
					// The boxes start at 600, 1600 and 2600 ms and each lasts 600 ms, so the last
					// one ends at 3200 ms, the re-enable delay.
					enable_all_not_this(what_btn_inner, 3200);
				}
			
			}
		});

		how_btn_inner.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				change_state_all_btns(false);
				hide_all_content();
				reset_all_btn_bg();
				set_btn_bg(v);
				int delay;

				if (btn_flag == 1) {
					// Timeline: heading_2 0–600 ms, box 1 600–1200, its heading 1000–1600, box 2
					// 1800–2400, its heading 2400–3000. The 3400 ms delay adds 400 ms after the
					// last step.
					delay = 3400;
					
					runAnimationFade(heading_2, .0f, 1f, 600, 0);
					runAnimationFade(how_box_1_1, 0f, 1f, 600, 600);

					alfaScaleAnimation(how_box_1_1, 600, 0f, 1f, 0f, 1f, .5f, .5f, 600);
					runAnimationFade(heading_how_box_1_1, 0f, 1f, 600, 1000);
					runAnimationTrans(heading_how_box_1_1, "y", 600, 1000,
											ResourceUtil.getDpAsPixelX(540),
											ResourceUtil.getDpAsPixelX(440));

					runAnimationFade(how_box_1_2, 0f, 1f, 600, 1800);

					alfaScaleAnimation(how_box_1_2, 1800, 0f, 1f, 0f, 1f, .5f, .5f, 600);
					runAnimationFade(heading_how_box_1_2, 0f, 1f, 600, 2400);
					runAnimationTrans(heading_how_box_1_2, "y", 600, 2400,
											ResourceUtil.getDpAsPixelX(540),
											ResourceUtil.getDpAsPixelX(440));

					enable_all_not_this(v, delay);
				} else if (btn_flag == 2) {
					// Image fades over 0–600 ms and the text over 1000–1600 ms, so 1700 ms falls
					// just after the text stops.
					delay = 1700;
					runAnimationFade(how_img_2, 0f, 1f, 600, 0);

					String hy = new String(
							"</br></br>Spraying of: &nbsp;&nbsp;&nbsp;<br/><br/><ul><li>Fungicides </li><li>Insecticides </li></ul>");
					// ListTagHandler is passed as Html.fromHtml's tag handler, which receives the
					// tags that Html.fromHtml does not handle itself.
					dandelian_txt.setText(Html.fromHtml(hy, null,
							new ListTagHandler()));
					// Duration 0 places the text at y = 250dp before its fade starts at 1000 ms.
					runAnimationTrans(dandelian_txt, "y", 0, 0, 0,
											ResourceUtil.getDpAsPixelX(250));
					runAnimationFade(dandelian_txt, 0f, 1f, 600, 1000);
					runAnimationTrans(dandelian_txt, "x", 600, 1000,
											ResourceUtil.getDpAsPixelX(200),
											ResourceUtil.getDpAsPixelX(300));
					enable_all_not_this(v, delay);
				}
				
			}
		});

		example_btn_inner.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				change_state_all_btns(false);
				hide_all_content();
				reset_all_btn_bg();
				set_btn_bg(v);
				int delay;

				// Boxes start at 0, 600, 1200 and 1800 ms and each lasts 600 ms, so the last ends
				// at 2400 ms; the 3400 ms delay adds a 1000 ms pause.
				if (btn_flag == 1) {
					runAnimationFade(example_box_1_1, 0f, 1f, 600, 0);
					alfaScaleAnimation(example_box_1_1, 0, 0f, 1f, 0f, 1f, .5f, .5f, 600);
					runAnimationFade(example_box_1_2, 0f, 1f, 600, 600);

					alfaScaleAnimation(example_box_1_2, 600, 0f, 1f, 0f, 1f, .5f, .5f, 600);
					runAnimationFade(example_box_1_3, 0f, 1f, 600, 1200);

					alfaScaleAnimation(example_box_1_3, 1200, 0f, 1f, 0f, 1f, .5f, .5f, 600);
					runAnimationFade(example_box_1_4, 0f, 1f, 600, 1800);
					alfaScaleAnimation(example_box_1_4, 1800, 0f, 1f, 0f, 1f, .5f, .5f, 600);
					delay = 3400;

				}else if (btn_flag == 2) {

					runAnimationFade(example_box_2_1, 0f, 1f, 600, 0);

					alfaScaleAnimation(example_box_2_1, 0, 0f, 1f, 0f, 1f, .5f, .5f, 600);
					runAnimationFade(example_box_2_2, 0f, 1f, 600, 600);

					alfaScaleAnimation(example_box_2_2, 600, 0f, 1f, 0f, 1f, .5f, .5f, 600);
					runAnimationFade(example_box_2_3, 0f, 1f, 600, 1200);

					alfaScaleAnimation(example_box_2_3, 1200, 0f, 1f, 0f, 1f, .5f, .5f, 600);
					runAnimationFade(example_box_2_4, 0f, 1f, 600, 1800);

					alfaScaleAnimation(example_box_2_4, 1800, 0f, 1f, 0f, 1f, .5f, .5f, 600);
					delay = 3400;

				} else {
					return;
				}

				enable_all_not_this(v, delay);
			}
		});

		// All five buttons are disabled right after the audio starts; the completion listener in
		// playAudio enables them all when it finishes.
		playAudio("cbse_g09_s02_l15_1_05_77");

		change_state_all_btns(false);

		// When the screen is destroyed, disposeAll runs first and then the shared media player is
		// released.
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
	 * Makes the view visible and scales it from the given factors around a pivot given as a
	 * fraction of its own size (0.5 is the centre). ViewHelper then wraps the scale in an
	 * AnimationSet with animStartOffset and starts it on the view. Callers pair it with
	 * runAnimationFade at the same offset so that fade and growth run together.
	 */
	private void alfaScaleAnimation(final View view, int animStartOffset, float fromXScale,
							  float toXScale, float fromYScale, float toYScale, float XPivotScale, float YPivotScale,
							  int duration) {

		view.setVisibility(View.VISIBLE);

		ScaleAnimation scaleAnim = new ScaleAnimation(fromXScale, toXScale,
				fromYScale, toYScale, Animation.RELATIVE_TO_SELF,
				XPivotScale, Animation.RELATIVE_TO_SELF,
				YPivotScale);

		scaleAnim.setDuration(duration);

		final AnimationSet alphaOffsetAnimationSet = ViewHelper
				.alphaOffsetAnimationSet(scaleAnim, animStartOffset, true,
						false);

		ViewHelper.addFillAndStart(alphaOffsetAnimationSet, scaleAnim, true,
				view, alphaOffsetAnimationSet);

	}

	/**
	 * Sets all five buttons to the same state. It locks input during animations and unlocks it
	 * when the intro audio ends.
	 */
	private void change_state_all_btns(boolean bool) {
		weeds_btn.setEnabled(bool);
		pests_btn.setEnabled(bool);
		what_btn_inner.setEnabled(bool);
		how_btn_inner.setEnabled(bool);
		example_btn_inner.setEnabled(bool);
	}

	/**
	 * Reopens the three option buttons and disables the topic button that matches btn_flag, so the
	 * current topic cannot be picked again. With btn_flag 0 the else branch runs, enabling
	 * weeds_btn and disabling pests_btn.
	 */
	private void enable_all_btns() {

		what_btn_inner.setEnabled(true);
		how_btn_inner.setEnabled(true);
		example_btn_inner.setEnabled(true);

		if (btn_flag == 1) {

			weeds_btn.setEnabled(false);
			pests_btn.setEnabled(true);
		} else {
			weeds_btn.setEnabled(true);
			pests_btn.setEnabled(false);

		}
	}

	/**
	 * After delay ms, enable_all_btns restores the normal button state, and then the clicked
	 * option is disabled so it cannot replay until another option is chosen. The order matters:
	 * reversing the two calls would re-enable the clicked button.
	 */
	private void enable_all_not_this(final View not_this, int delay) {
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				enable_all_btns();
				not_this.setEnabled(false);
			}
		}, delay);
	}

	/**
	 * Uses alpha rather than visibility, so every view keeps its layout space and its position,
	 * and a later fade from 0 to 1 shows it again.
	 */
	private void hide_all_content() {

		dandelian_txt.setAlpha(0f);
		dandelion_img.setAlpha(0f);
		dandelian_title.setAlpha(0f);
		heading_1.setAlpha(0f);
		heading_2.setAlpha(0f);
		how_box_1_1.setAlpha(0f);
		how_box_1_2.setAlpha(0f);
		heading_how_box_1_1.setAlpha(0f);
		heading_how_box_1_2.setAlpha(0f);
		example_box_1_1.setAlpha(0f);
		example_box_1_2.setAlpha(0f);
		example_box_1_3.setAlpha(0f);
		example_box_1_4.setAlpha(0f);
		what_box_2_1.setAlpha(0f);
		what_box_2_2.setAlpha(0f);
		what_box_2_3.setAlpha(0);
		how_img_2.setAlpha(0f);
		example_box_2_1.setAlpha(0f);
		example_box_2_2.setAlpha(0f);
		example_box_2_3.setAlpha(0f);
		example_box_2_4.setAlpha(0f);

	}

	/**
	 * Unselected option colour; set_btn_bg marks the clicked one with a darker shade.
	 */
	private void reset_all_btn_bg() {
		what_btn_inner.setBackgroundColor(Color.parseColor("#7c4dff"));
		example_btn_inner.setBackgroundColor(Color.parseColor("#7c4dff"));
		how_btn_inner.setBackgroundColor(Color.parseColor("#7c4dff"));
	}

	private void set_btn_bg(View v) {
		v.setBackgroundColor(Color.parseColor("#6200ea"));
	}

	/**
	 * TranslateAnimation moves only the drawing, not the layout position. The bar starts drawn
	 * 130dp to the right of its place and ends at offset 0 after 400 ms.
	 */
	private void show_options() {
		btn_bar_r.setVisibility(View.VISIBLE);

		if (firstClick) {
			trans(btn_bar_r, "x", 400, 0, ResourceUtil.getDpAsPixelX(130), 0);
			firstClick = false;
	
		}
		
	}

	/**
	 * The completion callback enables both topic buttons and all three option buttons; it is this
	 * callback that first enables any input on the screen.
	 */
	public void playAudio(String m) {
		ResourceUtil.playAudio(m,
				new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						change_state_all_btns(true);
					}
				});
	}

	/**
	 * Animates the view's alpha property from from to to over dur ms, after delay ms. Each call
	 * starts its own independent AnimatorSet.
	 */
	public void runAnimationFade(View target, float from, float to,
							  int dur, int delay) {
		AnimatorSet animatorset = new AnimatorSet();
		ObjectAnimator anim0 = ObjectAnimator.ofFloat(target, "alpha", from, to);
		animatorset.play(anim0);
		animatorset.setDuration(dur);	
		animatorset.setStartDelay(delay);
		animatorset.start();
	}

	/**
	 * from and to are pixel values for the named property ("x" or "y") that is animated. A
	 * dur of 0 jumps straight to the end value.
	 */
	public void runAnimationTrans(View target, String x_y, int dur,
							   int delay, int from, int to) {
		int toInPixel = to;
		int fromInPixel = from;

		// The "x" and "y" properties are the view's positions within its parent, not offsets, so
		// from and to are absolute positions. ViewHelper starts the set after delay ms.
		AnimatorSet animatorSet = new AnimatorSet();

		ObjectAnimator bounceAnim = ObjectAnimator.ofFloat(target, x_y,
				fromInPixel, toInPixel);

		animatorSet.play(bounceAnim);

		animatorSet.setDuration(dur);

		ViewHelper.startDelayedWithInterpolator(animatorSet, (long) delay);

	}

	/**
	 * Slides the target horizontally by from to to pixels relative to its layout place, after
	 * delay ms; the vertical delta is always 0.
	 */
	public void trans(View target, String x_y, int dur, int delay, int from, int to) {
		target.setVisibility(View.VISIBLE);
		
		TranslateAnimation a = new TranslateAnimation(from, to, 0, 0);
		a.setDuration(dur);
		a.setStartOffset(delay);
		
		target.startAnimation(a);
	}

}
