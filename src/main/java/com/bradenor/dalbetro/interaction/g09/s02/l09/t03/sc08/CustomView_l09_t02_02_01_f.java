/*
 * Builds a two-question multiple-choice screen from an inflated layout. Each question's options
 * fade in one after another, and tapping an option highlights it and enables that question's
 * submit image. Submitting paints the picked option red, paints the fourth option green and fades
 * in a solution text. After the first question, a next button also appears, and it hides question
 * one and replays the same fade-in sequence for question two. One onClick dispatches every tap by
 * view id, and each question keeps its last pick in its own field for its submit branch to read.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t03.sc08;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Serves as the click listener for every option, submit and next image, so all tap handling goes
 * through the single onClick below.
 */
public class CustomView_l09_t02_02_01_f extends DisposableRelativeLayout implements View.OnClickListener {

	// inflater
	public LayoutInflater inflator;

	public RelativeLayout rootContainer;
	/**
	 * Pixel size converted from 33 dp, passed as the last createColorStateDrawable argument for
	 * the submit and next images, where option backgrounds pass 4.
	 */
	public int widthMKCircle;

	public CustomView_l09_t02_02_01_f(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and then added as a child, so the findViewById calls below
		// find views of this layout through this view.
		rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l09_t2_02_01_f,
				null);
		addView(rootContainer);

		widthMKCircle = ResourceUtil.getDpAsPixelX(33);

		question_1 = (RelativeLayout) findViewById(R.id.question_1);
		question_2 = (RelativeLayout) findViewById(R.id.question_2);
		// The second question stays GONE until the next image is tapped.
		question_2.setVisibility(View.GONE);
		question_head = (RelativeLayout) findViewById(R.id.question_head);
		question_txt = (TextView) findViewById(R.id.question_txt);

		option_1_txt = (TextView) findViewById(R.id.option_1_txt);
		option_2_txt = (TextView) findViewById(R.id.option_2_txt);
		option_3_txt = (TextView) findViewById(R.id.option_3_txt);
		option_4_txt = (TextView) findViewById(R.id.option_4_txt);
		option_1 = (RelativeLayout) findViewById(R.id.option_1);
		option_2 = (RelativeLayout) findViewById(R.id.option_2);
		option_3 = (RelativeLayout) findViewById(R.id.option_3);
		option_4 = (RelativeLayout) findViewById(R.id.option_4);
		submit = (RelativeLayout) findViewById(R.id.submit);
		submit_img = (ImageView) findViewById(R.id.submit_img);
		// Disabled until an option is tapped, so a submit click cannot reach onClick before
		// selected_option_1 has been set.
		submit_img.setEnabled(false);
		solution = (TextView) findViewById(R.id.solution);

		// Header and shadow move on translationY from 0 to -100 dp, converted to pixels;
		// ViewHelper handles the timing arguments.
		ViewHelper.animateFloatAndShow(findViewById(R.id.Header), "translationY",
				new float[] { 0,
						ResourceUtil.getDpAsPixelX(-100) }, 0, 500, 4000);
		
		ViewHelper.animateFloatAndShow(findViewById(R.id.shadow), "translationY",
				new float[] { 0,
						ResourceUtil.getDpAsPixelX(-100) }, 0, 500, 4000);

		next_btn = (RelativeLayout) findViewById(R.id.next_btn);
		next_btn_img = (ImageView) findViewById(R.id.next_btn_img);
		next_btn_img.setBackground(ResourceUtil
				.createColorStateDrawable("#AD1457", "#EC407A", widthMKCircle));
		next_btn.setEnabled(false);

		// Everything revealed later starts fully transparent so that runAnimationFade can bring it
		// from 0 to 1; the solution and next button stay hidden until submit.
		question_txt.setAlpha(0);
		option_1.setAlpha(0);
		option_2.setAlpha(0);
		option_3.setAlpha(0);
		option_4.setAlpha(0);
		submit.setAlpha(0);
		solution.setAlpha(0);
		next_btn.setAlpha(0);

		option_1_txt.setBackground(ResourceUtil.createColorStateDrawable(
				"#603126", "#603126", 4));
		option_2_txt.setBackground(ResourceUtil.createColorStateDrawable(
				"#603126", "#603126", 4));
		option_3_txt.setBackground(ResourceUtil.createColorStateDrawable(
				"#603126", "#603126", 4));
		option_4_txt.setBackground(ResourceUtil.createColorStateDrawable(
				"#603126", "#603126", 4));

		// Staggered reveal: the question fades over 1000 ms, options start at 1200, 1500, 1800 and
		// 2100 ms for 600 ms each, and submit starts at 2700 ms, exactly when option 4 finishes
		// (2100 + 600).
		runAnimationFade(question_txt, 0, 1, 1000, 0);

		runAnimationFade(option_1, 0, 1, 600, 1200);
		runAnimationFade(option_2, 0, 1, 600, 1500);
		runAnimationFade(option_3, 0, 1, 600, 1800);
		runAnimationFade(option_4, 0, 1, 600, 2100);
		runAnimationFade(submit, 0, 1, 600, 2700);

		option_1_txt.setOnClickListener(this);
		option_2_txt.setOnClickListener(this);
		option_3_txt.setOnClickListener(this);
		option_4_txt.setOnClickListener(this);

		submit_img.setOnClickListener(this);
		next_btn_img.setOnClickListener(this);

		// Options are made untappable while they are still transparent.
		disable_all();
		
		// Re-enables the first-question options after 2700 ms, the moment submit starts fading in.
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				option_1_txt.setEnabled(true);
				option_2_txt.setEnabled(true);
				option_3_txt.setEnabled(true);
				option_4_txt.setEnabled(true);
				
			}
		},2700);
		
		// Second Question
		
		question_head_2 = (RelativeLayout) findViewById(R.id.question_head_2);
		question_txt_2 = (TextView) findViewById(R.id.question_txt_2);

		option_2_1_txt = (TextView) findViewById(R.id.option_2_1_txt);
		option_2_2_txt = (TextView) findViewById(R.id.option_2_2_txt);
		option_2_3_txt = (TextView) findViewById(R.id.option_2_3_txt);
		option_2_4_txt = (TextView) findViewById(R.id.option_2_4_txt);
		option_2_1 = (RelativeLayout) findViewById(R.id.option_2_1);
		option_2_2 = (RelativeLayout) findViewById(R.id.option_2_2);
		option_2_3 = (RelativeLayout) findViewById(R.id.option_2_3);
		option_2_4 = (RelativeLayout) findViewById(R.id.option_2_4);
		submit_2 = (RelativeLayout) findViewById(R.id.submit_2);
		submit_img_2 = (ImageView) findViewById(R.id.submit_img_2);
		submit_img_2.setEnabled(false);
		solution_2 = (TextView) findViewById(R.id.solution_2);

		question_txt_2.setAlpha(0);
		option_2_1.setAlpha(0);
		option_2_2.setAlpha(0);
		option_2_3.setAlpha(0);
		option_2_4.setAlpha(0);
		submit_2.setAlpha(0);
		solution_2.setAlpha(0);

		option_2_1_txt.setBackground(ResourceUtil.createColorStateDrawable(
				"#603126", "#603126", 4));
		option_2_2_txt.setBackground(ResourceUtil.createColorStateDrawable(
				"#603126", "#603126", 4));
		option_2_3_txt.setBackground(ResourceUtil.createColorStateDrawable(
				"#603126", "#603126", 4));
		option_2_4_txt.setBackground(ResourceUtil.createColorStateDrawable(
				"#603126", "#603126", 4));

		// The second question's options stay disabled until the next image's delayed runnable
		// turns them on.
		disable_all_2();

		option_2_1_txt.setOnClickListener(this);
		option_2_2_txt.setOnClickListener(this);
		option_2_3_txt.setOnClickListener(this);
		option_2_4_txt.setOnClickListener(this);

		submit_img_2.setOnClickListener(this);
		
		// Repeats disable_all; the first-question options come back on from either the 2700 ms
		// runnable or the completion of the audio started below, whichever runs first.
		option_1_txt.setEnabled(false);
		option_2_txt.setEnabled(false);
		option_3_txt.setEnabled(false);
		option_4_txt.setEnabled(false);
		
		// Index 1 makes the completion callback in playAudio enable the first-question options.
		playAudio(1, "cbse_g09_s02_l09_t2_02_01_f");
		
		// When the screen is destroyed, disposeAll runs for this layout and the media player held
		// by ResourceUtil is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	public RelativeLayout question_1, question_2, question_head, option_1, option_2,
			option_3, option_4, submit;
	public ImageView submit_img, next_btn_img;
	public TextView solution;
	public TextView question_txt, option_1_txt, option_2_txt, option_3_txt,
			option_4_txt;
	
	public RelativeLayout next_btn;

	public RelativeLayout question_head_2, option_2_1, option_2_2, option_2_3,
			option_2_4, submit_2;
	public ImageView submit_img_2;
	public TextView solution_2;
	public TextView question_txt_2, option_2_1_txt, option_2_2_txt, option_2_3_txt,
			option_2_4_txt;

	/**
	 * Changes only whether the four first-question text views can be tapped; their alpha and
	 * backgrounds stay as they are.
	 */
	private void disable_all() {
		option_1_txt.setEnabled(false);
		option_2_txt.setEnabled(false);
		option_3_txt.setEnabled(false);
		option_4_txt.setEnabled(false);
	}

	private void disable_all_2() {
		option_2_1_txt.setEnabled(false);
		option_2_2_txt.setEnabled(false);
		option_2_3_txt.setEnabled(false);
		option_2_4_txt.setEnabled(false);
	}

	

	/**
	 * Resets all four first-question options to the unselected colour, so the branch that follows
	 * can highlight just the tapped one.
	 */
	private void set_default_bg_all() {
		option_1_txt.setBackground(ResourceUtil.createColorStateDrawable(
				"#603126", "#603126", 4));
		option_2_txt.setBackground(ResourceUtil.createColorStateDrawable(
				"#603126", "#603126", 4));
		option_3_txt.setBackground(ResourceUtil.createColorStateDrawable(
				"#603126", "#603126", 4));
		option_4_txt.setBackground(ResourceUtil.createColorStateDrawable(
				"#603126", "#603126", 4));
	}

	/**
	 * Same reset for the second question's four options.
	 */
	private void set_default_bg_all_2() {
		option_2_1_txt.setBackground(ResourceUtil.createColorStateDrawable(
				"#603126", "#603126", 4));
		option_2_2_txt.setBackground(ResourceUtil.createColorStateDrawable(
				"#603126", "#603126", 4));
		option_2_3_txt.setBackground(ResourceUtil.createColorStateDrawable(
				"#603126", "#603126", 4));
		option_2_4_txt.setBackground(ResourceUtil.createColorStateDrawable(
				"#603126", "#603126", 4));
	}

	/**
	 * Last tapped option view of each question, read by that question's submit branch to paint the
	 * pick red; each stays null until an option of its question is tapped.
	 */
	public View selected_option_1,selected_option_2;

	@Override
	public void onClick(View view) {
		// option_2_txt is question one's second option, while option_2_1_txt through
		// option_2_4_txt belong to question two; each case names its own id.
		switch (view.getId()) {
		// Each tap records the view, clears the highlights, highlights the tapped option and
		// enables submit with its pressed-state drawable; tapping another option before submitting
		// just moves the highlight.
		case R.id.option_1_txt:
			selected_option_1 = view;
			set_default_bg_all();
			option_1_txt.setBackground(ResourceUtil.createColorStateDrawable(
					"#7c4dff", "#7c4dff", 4));

			submit_img.setEnabled(true);
			option_1_txt.setBackground(ResourceUtil.createColorStateDrawable(
					"#7c4dff", "#7c4dff", 4));
			submit_img.setBackground(ResourceUtil.createColorStateDrawable(
					"#AD1457", "#EC407A", widthMKCircle));
			break;
		case R.id.option_2_txt:
			selected_option_1 = view;
			set_default_bg_all();
			option_2_txt.setBackground(ResourceUtil.createColorStateDrawable(
					"#7c4dff", "#7c4dff", 4));

			submit_img.setEnabled(true);
			option_2_txt.setBackground(ResourceUtil.createColorStateDrawable(
					"#7c4dff", "#7c4dff", 4));
			submit_img.setBackground(ResourceUtil.createColorStateDrawable(
					"#AD1457", "#EC407A", widthMKCircle));
			break;
		case R.id.option_3_txt:
			selected_option_1 = view;
			set_default_bg_all();
			option_3_txt.setBackground(ResourceUtil.createColorStateDrawable(
					"#7c4dff", "#7c4dff", 4));

			submit_img.setEnabled(true);
			option_3_txt.setBackground(ResourceUtil.createColorStateDrawable(
					"#7c4dff", "#7c4dff", 4));
			submit_img.setBackground(ResourceUtil.createColorStateDrawable(
					"#AD1457", "#EC407A", widthMKCircle));
			break;
		case R.id.option_4_txt:
			selected_option_1 = view;
			set_default_bg_all();
			option_4_txt.setBackground(ResourceUtil.createColorStateDrawable(
					"#7c4dff", "#7c4dff", 4));

			submit_img.setEnabled(true);
			option_4_txt.setBackground(ResourceUtil.createColorStateDrawable(
					"#7c4dff", "#7c4dff", 4));
			submit_img.setBackground(ResourceUtil.createColorStateDrawable(
					"#AD1457", "#EC407A", widthMKCircle));
			break;
		// Question-two taps follow the same steps but use selected_option_2, set_default_bg_all_2
		// and submit_img_2, leaving question one untouched.
		case R.id.option_2_1_txt:
			selected_option_2 = view;
			set_default_bg_all_2();
			option_2_1_txt.setBackground(ResourceUtil
					.createColorStateDrawable("#7c4dff", "#7c4dff", 4));

			submit_img_2.setEnabled(true);
			option_2_1_txt.setBackground(ResourceUtil
					.createColorStateDrawable("#7c4dff", "#7c4dff", 4));
			submit_img_2.setBackground(ResourceUtil.createColorStateDrawable(
					"#AD1457", "#EC407A", widthMKCircle));
			break;
		case R.id.option_2_2_txt:
			selected_option_2 = view;
			set_default_bg_all_2();
			option_2_2_txt.setBackground(ResourceUtil
					.createColorStateDrawable("#7c4dff", "#7c4dff", 4));

			submit_img_2.setEnabled(true);
			option_2_2_txt.setBackground(ResourceUtil
					.createColorStateDrawable("#7c4dff", "#7c4dff", 4));
			submit_img_2.setBackground(ResourceUtil.createColorStateDrawable(
					"#AD1457", "#EC407A", widthMKCircle));
			break;
		case R.id.option_2_3_txt:
			selected_option_2 = view;
			set_default_bg_all_2();
			option_2_3_txt.setBackground(ResourceUtil
					.createColorStateDrawable("#7c4dff", "#7c4dff", 4));

			submit_img_2.setEnabled(true);
			option_2_3_txt.setBackground(ResourceUtil
					.createColorStateDrawable("#7c4dff", "#7c4dff", 4));
			submit_img_2.setBackground(ResourceUtil.createColorStateDrawable(
					"#AD1457", "#EC407A", widthMKCircle));
			break;
		case R.id.option_2_4_txt:
			selected_option_2 = view;
			set_default_bg_all_2();
			option_2_4_txt.setBackground(ResourceUtil
					.createColorStateDrawable("#7c4dff", "#7c4dff", 4));

			submit_img_2.setEnabled(true);
			option_2_4_txt.setBackground(ResourceUtil
					.createColorStateDrawable("#7c4dff", "#7c4dff", 4));
			submit_img_2.setBackground(ResourceUtil.createColorStateDrawable(
					"#AD1457", "#EC407A", widthMKCircle));
			break;

		// The fourth option is the answer. The pick is painted red first and option 4 green after
		// it, so a correct pick ends up green. For example, picking option 2 leaves option 2 red
		// and option 4 green.
		case R.id.submit_img:
			disable_all();
			submit_img.setEnabled(false);
			// Submit is hidden by alpha only, and its image is disabled so the answer cannot be
			// submitted twice.
			submit.setAlpha(0);
			selected_option_1.setBackground(ResourceUtil
					.createColorStateDrawable("#E63935", "#E63935", 4));
			option_4_txt.setBackground(ResourceUtil.createColorStateDrawable(
					"#2F7D32", "#2F7D32", 4));
			solution.setVisibility(View.VISIBLE);
			solution.setBackground(ResourceUtil
					.createColorStateDrawable("#009688", "#009688", 4));
			runAnimationFade(solution, 0, 1, 600, 200);
			next_btn.setVisibility(View.VISIBLE);
			// Next starts fading at 1000 ms, after the solution has finished at 800 ms (a 200 ms
			// delay plus 600 ms).
			runAnimationFade(next_btn, 0, 1, 600, 1000);
			break;
		// Same check for question two, with option_2_4_txt as the answer; no next button follows.
		case R.id.submit_img_2:
			disable_all_2();
			submit_img_2.setEnabled(false);
			submit_2.setAlpha(0);
			selected_option_2.setBackground(ResourceUtil
					.createColorStateDrawable("#E63935", "#E63935", 4));
			option_2_4_txt.setBackground(ResourceUtil.createColorStateDrawable(
					"#2F7D32", "#2F7D32", 4));
			solution_2.setVisibility(View.VISIBLE);
			solution_2.setBackground(ResourceUtil
					.createColorStateDrawable("#009688", "#009688", 4));
			runAnimationFade(solution_2, 0, 1, 600, 200);
			break;
		
		// INVISIBLE hides question one while keeping its layout space, and question two is shown
		// in its place.
		case R.id.next_btn_img:
			question_1.setVisibility(View.INVISIBLE);
			question_2.setVisibility(View.VISIBLE);
			
			// Same 2700 ms gate as in the constructor, matching the start of submit_2's fade-in.
			postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					option_2_1_txt.setEnabled(true);
					option_2_2_txt.setEnabled(true);
					option_2_3_txt.setEnabled(true);
					option_2_4_txt.setEnabled(true);
					
				}
			},2700);

			// Same timing as question one: options at 1200 to 2100 ms and submit_2 at 2700 ms.
			runAnimationFade(question_txt_2, 0, 1, 1000, 0);

			runAnimationFade(option_2_1, 0, 1, 600, 1200);
			runAnimationFade(option_2_2, 0, 1, 600, 1500);
			runAnimationFade(option_2_3, 0, 1, 600, 1800);
			runAnimationFade(option_2_4, 0, 1, 600, 2100);
			runAnimationFade(submit_2, 0, 1, 600, 2700);
			
			break;
		
		}// end of switch
	}// end of function

	/**
	 * Plays the named file through ResourceUtil. On completion the callback releases the player it
	 * receives and, only when audioIndex is 1, enables the first-question options; any other index
	 * only releases the player.
	 */
	public void playAudio(final int audioIndex, String filename) {
		ResourceUtil.playAudio(filename, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				if (audioIndex == 1) {
					
					option_1_txt.setEnabled(true);
					option_2_txt.setEnabled(true);
					option_3_txt.setEnabled(true);
					option_4_txt.setEnabled(true);
					
				}
			}
		});
	}

	/**
	 * Animates alpha from start_alpha to end_alpha over duration ms after delay ms, starting right
	 * away. The set's duration applies to its one animator, and views set to alpha 0 beforehand
	 * stay invisible during the delay.
	 */
	public void runAnimationFade(View view, float start_alpha,
			float end_alpha, int duration, int delay) {
		AnimatorSet animatorSet = new AnimatorSet();
		ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(
				view, "alpha", new float[] { start_alpha, end_alpha });
		animatorSet.play(alphaAnimator);
		animatorSet.setDuration(duration);
		animatorSet.setStartDelay(delay);
		animatorSet.start();
	}

	/**
	 * Converts start_pos and end_pos from dp to pixels, then animates the property named by
	 * translation_type between them for duration ms; ViewHelper starts the set after delay ms.
	 */
	public void runAnimationTrans(View view, String translation_type,
			int duration, int delay, int start_pos, int end_pos) {
		int max = ResourceUtil.getDpAsPixelX(end_pos);
		int min = ResourceUtil.getDpAsPixelX(start_pos);

		AnimatorSet animatorSet = new AnimatorSet();
		ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(
				view, translation_type, new float[] { min, max });
		animatorSet.play(translationAnimator);
		animatorSet.setDuration(duration);
		ViewHelper.startDelayedWithInterpolator(animatorSet, delay);

	}
}// end of main class
