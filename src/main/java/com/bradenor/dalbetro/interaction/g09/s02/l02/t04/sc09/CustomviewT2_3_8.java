/*
 * Plays a timed, self-running walkthrough of six crystallisation steps, then unlocks two buttons
 * that toggle a pair of info panels. The constructor inflates the layout, binds the views, starts
 * an audio clip and queues runnables at fixed delays through postThreadDelayed. Each step's
 * runnable fades out the previous step's pictures and labels, fades in the next ones, writes its
 * caption and recolours it. After the steps, the flag field records which panel is open (0 none, 1
 * applications, 2 principles), and the three click listeners read and update it to choose which
 * scale animations run.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t04.sc09;


import app.quiz.assessment.ListTagHandler;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * postThreadDelayed and disposeAll are not declared here, so they come from
 * DisposableRelativeLayout or its supertypes.
 */
public class CustomviewT2_3_8 extends DisposableRelativeLayout {

	public LayoutInflater inflator;
	public RelativeLayout rootContainer;

	// text is an instance variable
	public TextView t1, t2, t3, t4, t5, t6;
	// image is an instance variable
	public ImageView img_crystal, stand, bowl_1, bowl_2, bowl_3, bowl_paper,
			water_jar, stand_2;
	// horizontal lines are instance variable
	public RelativeLayout crystals_line, china_dish_line, water_line,
			heat_line, filter_paper_line, impure_line;
	public TextView crystals_txt, china_dish_txt, impure_txt, water_txt,
			heat_txt, filter_paper_txt;
	// applications, principles buttons are instance variable
	public TextView app_btn, princ_btn;
	// applications, principles texts are instance variable
	public TextView app_txt, princ_txt;
	public View shadow_all;
	/**
	 * Only the three click listeners write this; each one sets it to the panel it leaves open, and
	 * 0 means no panel is shown.
	 */
	public int flag = 0;

	public CustomviewT2_3_8(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent, so the XML root's own layout parameters are not applied;
		// addView below attaches it with default parameters.
		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l02_t2_3_8, null);

		addView(rootContainer);

		/** find the caption's texts **/
		t1 = (TextView) findViewById(R.id.l_1);
		// t1 to t6 are the six step captions; each is filled in by its own timed runnable.
		t2 = (TextView) findViewById(R.id.l_2);
		t3 = (TextView) findViewById(R.id.l_3);
		t4 = (TextView) findViewById(R.id.l_4);
		t5 = (TextView) findViewById(R.id.l_5);
		t6 = (TextView) findViewById(R.id.l_6);

		/** to change the background color **/
		t1.setBackgroundColor(Color.parseColor("#135041"));
		// The starting caption colour; each step's runnable switches its caption to a different
		// colour when that step is reached.
		t2.setBackgroundColor(Color.parseColor("#135041"));
		t3.setBackgroundColor(Color.parseColor("#135041"));
		t4.setBackgroundColor(Color.parseColor("#135041"));
		t5.setBackgroundColor(Color.parseColor("#135041"));
		t6.setBackgroundColor(Color.parseColor("#135041"));

		/** associate the instance variable for the image **/
		img_crystal = (ImageView) findViewById(R.id.img_crystal);
		stand = (ImageView) findViewById(R.id.stand);
		bowl_1 = (ImageView) findViewById(R.id.bowl_1);
		bowl_2 = (ImageView) findViewById(R.id.bowl_2);
		bowl_3 = (ImageView) findViewById(R.id.bowl_3);
		bowl_paper = (ImageView) findViewById(R.id.bowl_paper);
		water_jar = (ImageView) findViewById(R.id.water_jar);
		stand_2 = (ImageView) findViewById(R.id.stand_2);

		/** associate the instance variable for the lines **/
		crystals_line = (RelativeLayout) findViewById(R.id.crystals_line);
		crystals_txt = (TextView) findViewById(R.id.crystals_txt);
		china_dish_line = (RelativeLayout) findViewById(R.id.china_dish_line);
		china_dish_txt = (TextView) findViewById(R.id.china_dish_txt);
		impure_line = (RelativeLayout) findViewById(R.id.impure_line);
		impure_txt = (TextView) findViewById(R.id.impure_txt);
		water_line = (RelativeLayout) findViewById(R.id.water_line);
		water_txt = (TextView) findViewById(R.id.water_txt);
		heat_line = (RelativeLayout) findViewById(R.id.heat_line);
		heat_txt = (TextView) findViewById(R.id.heat_txt);
		filter_paper_line = (RelativeLayout) findViewById(R.id.filter_paper_line);
		filter_paper_txt = (TextView) findViewById(R.id.filter_paper_txt);

		shadow_all = findViewById(R.id.shadow_all);
		app_btn = (TextView) findViewById(R.id.application);
		princ_btn = (TextView) findViewById(R.id.principle);
		// Both buttons start disabled and dimmed; the 35 s runnable restores their look and the 41
		// s runnable enables them.
		app_btn.setEnabled(false);
		princ_btn.setEnabled(false);

		app_txt = (TextView) findViewById(R.id.app_txt);
		princ_txt = (TextView) findViewById(R.id.princ_txt);

		/** to show the text in a list form **/
		String s = new String(
				"<ul>" + "<li>Salt powder crystal formation</li>"
						+ "<li>Separation of crystals of alum (phitkari) from impure sample</li>"
						+ "<li>Production of sucrose from sugar\nbeet</li>"
						+ "</ul>");

		// Html.fromHtml passes tags it does not render itself, here the list markup, to the given
		// tag handler; the \n inside the HTML collapses to a space.
		app_txt.setText(Html.fromHtml(s, null, new ListTagHandler()));

		/** dim the applications and principles buttons **/
		app_btn.setAlpha(0.1f);

		princ_btn.setAlpha(0.1f);

		// The reference text slides from 100 dp below its place (fromY = y1, converted to pixels)
		// up to toY = 0; with duration 500 and offset 1000 it moves from 1 s to 1.5 s after
		// construction.
		float x1 = 0, x2 = 0, y1 = ResourceUtil.getDpAsPixelX(100), y2 = 0.0f;
		final TextView reference = (TextView) findViewById(R.id.bottom_txt);
		String id = "cbse_g09_s02_l02_t01_sc23a";
		// All delays below are counted from construction, so they run alongside this first clip.
		ResourceUtil.playAudio(id);
		alphaTrans(reference, x1, x2, y1, y2, 500, 1000);

		// Step 1 at 7000 ms: the crystal image and its label fade out, and the dish, sample label
		// and stand fade in.
		postThreadDelayed(new Runnable() {
			public void run() {
				runAnimationFade(img_crystal, 1.0f, 0.0f, 400, 0);
				runAnimationFade(crystals_line, 1.0f, 0.0f, 400, 0);
				runAnimationFade(crystals_txt, 1.0f, 0.0f, 400, 0);
				// Visibility is set before each fade-in because runAnimationFade only changes
				// alpha and would not show a hidden view.
				china_dish_line.setVisibility(View.VISIBLE);
				runAnimationFade(china_dish_line, 0.0f, 1.0f, 400, 0);
				china_dish_txt.setVisibility(View.VISIBLE);
				runAnimationFade(china_dish_txt, 0.0f, 1.0f, 400, 0);
				impure_line.setVisibility(View.VISIBLE);
				runAnimationFade(impure_line, 0.0f, 1.0f, 400, 0);
				impure_txt.setVisibility(View.VISIBLE);
				runAnimationFade(impure_txt, 0.0f, 1.0f, 400, 0);
				bowl_1.setVisibility(View.VISIBLE);
				runAnimationFade(bowl_1, 0.0f, 1.0f, 400, 0);
				stand.setVisibility(View.VISIBLE);
				runAnimationFade(stand, 0.0f, 1.0f, 400, 0);
				t1.setText("1. Take some impure sample of copper \n \u00a0 \u00a0 sulphate in a china dish.");
				// change the color of background of the label text
				t1.setBackgroundColor(Color.parseColor("#3cb878"));
			}
		}, 7000L);

		/**********************************************************************************/
		postThreadDelayed(new Runnable() {
			public void run() {
				// Step 2 at 11 s. Fade-outs leave the views visible at alpha 0, so they keep their
				// layout space.
				runAnimationFade(china_dish_line, 1.0f, 0.0f, 400, 0);
				runAnimationFade(china_dish_txt, 1.0f, 0.0f, 400, 0);
				runAnimationFade(impure_line, 1.0f, 0.0f, 400, 0);
				runAnimationFade(impure_txt, 1.0f, 0.0f, 400, 0);
				runAnimationFade(bowl_1, 1.0f, 0.0f, 400, 0);
				bowl_2.setVisibility(View.VISIBLE);
				runAnimationFade(bowl_2, 0.0f, 1.0f, 400, 0);
				water_jar.setVisibility(View.VISIBLE);
				runAnimationFade(water_jar, 0.0f, 1.0f, 400, 0);
				water_line.setVisibility(View.VISIBLE);
				runAnimationFade(water_line, 0.0f, 1.0f, 400, 0);
				water_txt.setVisibility(View.VISIBLE);
				runAnimationFade(water_txt, 0.0f, 1.0f, 400, 0);
				t2.setText("2. Dissolve it in minimum amount of water.");
				// change the color of background of the label text
				t2.setBackgroundColor(Color.parseColor("#3cb878"));
			}
		}, 11000L);

		/**********************************************************************************/
		postThreadDelayed(new Runnable() {
			public void run() {
				// Step 3 at 15 s swaps the first stand and water pictures for the second stand and
				// the heat label.
				runAnimationFade(stand, 1.0f, 0.0f, 400, 0);
				runAnimationFade(water_txt, 1.0f, 0.0f, 400, 0);
				runAnimationFade(water_line, 1.0f, 0.0f, 400, 0);
				runAnimationFade(water_jar, 1.0f, 0.0f, 400, 0);
				stand_2.setVisibility(View.VISIBLE);
				runAnimationFade(stand_2, 0.0f, 1.0f, 400, 0);
				heat_line.setVisibility(View.VISIBLE);
				runAnimationFade(heat_line, 0.0f, 1.0f, 400, 0);
				heat_txt.setVisibility(View.VISIBLE);
				runAnimationFade(heat_txt, 0.0f, 1.0f, 400, 0);
				t3.setText("3. Filter the impurities out.");
				// change the color of background of the label text
				t3.setBackgroundColor(Color.parseColor("#3cb878"));
			}
		}, 15000L);

		/**********************************************************************************/
		postThreadDelayed(new Runnable() {
			public void run() {
				// Step 4 at 19 s replaces the second bowl with the third.
				runAnimationFade(heat_txt, 1.0f, 0.0f, 400, 0);
				runAnimationFade(heat_line, 1.0f, 0.0f, 400, 0);
				runAnimationFade(bowl_2, 1.0f, 0.0f, 400, 0);
				bowl_3.setVisibility(View.VISIBLE);
				runAnimationFade(bowl_3, 0.0f, 1.0f, 400, 0);
				t4.setText("4. Evaporate water from the copper \n \u00a0 \u00a0 sulphate solution so as to get a \n \u00a0 \u00a0 saturated solution.");
				// change the color of background of the label text
				t4.setBackgroundColor(Color.parseColor("#3cb878"));
			}
		}, 19000L);

		/**********************************************************************************/
		postThreadDelayed(new Runnable() {
			public void run() {
				// Step 5 at 25 s, six seconds after step 4, shows the covered bowl and the filter
				// paper label.
				runAnimationFade(bowl_3, 1.0f, 0.0f, 400, 0);
				runAnimationFade(stand_2, 1.0f, 0.0f, 400, 0);
				bowl_paper.setVisibility(View.VISIBLE);
				runAnimationFade(bowl_paper, 0.0f, 1.0f, 400, 0);
				filter_paper_line.setVisibility(View.VISIBLE);
				runAnimationFade(filter_paper_line, 0.0f, 1.0f, 400, 0);
				filter_paper_txt.setVisibility(View.VISIBLE);
				runAnimationFade(filter_paper_txt, 0.0f, 1.0f, 400, 0);
				t5.setText("5. Cover the solution with a filter paper and \n \u00a0 \u00a0 leave it for a day to cool down.");
				// change the color of background of the label text
				t5.setBackgroundColor(Color.parseColor("#3cb878"));
			}
		}, 25000L);

		/**********************************************************************************/
		postThreadDelayed(new Runnable() {
			public void run() {
				// Step 6 at 31 s. The crystal views get no setVisibility call; they are only faded
				// back from alpha 0, relying on the 7 s fade-out having left them visible.
				runAnimationFade(bowl_paper, 1.0f, 0.0f, 400, 0);
				runAnimationFade(filter_paper_line, 1.0f, 0.0f, 400, 0);
				runAnimationFade(filter_paper_txt, 1.0f, 0.0f, 400, 0);
				runAnimationFade(crystals_line, 0.0f, 1.0f, 400, 0);
				runAnimationFade(crystals_txt, 0.0f, 1.0f, 400, 0);
				runAnimationFade(img_crystal, 0.0f, 1.0f, 400, 0);
				t6.setText("6. You will obtain the crystals of copper \n \u00a0 \u00a0 sulphate in the china dish.");
				// change the color of background of the label text
				t6.setBackgroundColor(Color.parseColor("#3cb878"));
			}
		}, 31000L);

		/**********************************************************************************/
		postThreadDelayed(new Runnable() {
			public void run() {
				// At 35 s the second clip starts and both buttons regain full opacity and a
				// pressed-state background, but they stay disabled until 41 s.
				String id = "cbse_g09_s02_l02_t01_sc23b";
				ResourceUtil.playAudio(id);
				app_btn.setAlpha(1.0f);
				princ_btn.setAlpha(1.0f);
				ResourceUtil.setBackgroundCompat(
						app_btn,
						ResourceUtil.createColorStateDrawable("#3766fc", "#9933cc",
								0.0f));
				ResourceUtil.setBackgroundCompat(
						princ_btn,
						ResourceUtil.createColorStateDrawable("#3766fc", "#9933cc",
								0.0f));
			}
		}, 35000L);

		/**********************************************************************************/
		postThreadDelayed(new Runnable() {
			@SuppressLint("NewApi")
			public void run() {
				// Taps on either button are ignored until this runs, six seconds after the buttons
				// are shown.
				app_btn.setEnabled(true);
				princ_btn.setEnabled(true);

			}
		}, 41000L);

		/** listener for the applications button **/
		app_btn.setOnClickListener(new View.OnClickListener() {

			// View.setBackground needs API 16. The timed step above uses
			// ResourceUtil.setBackgroundCompat instead.
			@TargetApi(16)
			@Override
			public void onClick(View v) {
				// The overlay is shown, this button takes the darker pressed colour and disables
				// itself, and the other button stays enabled so the user can switch panels.
				shadow_all.setVisibility(View.VISIBLE);
				app_btn.setBackground(ResourceUtil.createColorStateDrawable("#3766fc",
						"#4f186b", 0.0f));
				princ_btn.setBackground(ResourceUtil.createColorStateDrawable(
						"#3766fc", "#9933cc", 0.0f));
				princ_btn.setEnabled(true);
				app_btn.setEnabled(false);
				app_txt.setVisibility(View.VISIBLE);
				// While this button is enabled the flag is 0 or 2. From 2, the principles panel
				// shrinks from scale 1 to 0 about the pixel pivot (300, 0) as the applications
				// panel grows; from 0, only the grow runs.
				if (2 == flag) {
					alfaScaleAnimation(princ_txt, 0, 600, 1, 0, 1, 0, 300, 0);
				}
				if (0 == flag || 2 == flag) {
					// Grows from scale 0 to 1 over 600 ms about the pixel point (0, 0), the
					// panel's top-left corner.
					alfaScaleAnimation(app_txt, 0, 600, 0, 1, 0, 1, 0, 0);
				}
				flag = 1;
			}
		});

		/** listener for the principles button **/
		princ_btn.setOnClickListener(new View.OnClickListener() {

			@TargetApi(16)
			@Override
			public void onClick(View v) {
				// Mirror of the applications listener: this button takes the pressed colour and
				// disables itself.
				shadow_all.setVisibility(View.VISIBLE);
				app_btn.setBackground(ResourceUtil.createColorStateDrawable("#3766fc",
						"#9933cc", 0.0f));
				princ_btn.setBackground(ResourceUtil.createColorStateDrawable(
						"#3766fc", "#4f186b", 0.0f));
				princ_btn.setEnabled(false);
				app_btn.setEnabled(true);
				princ_txt.setVisibility(View.VISIBLE);
				// From flag 1 the applications panel shrinks about (0, 0); the principles panel
				// then grows about (300, 0) for flag 0 or 1.
				if (1 == flag) {
					alfaScaleAnimation(app_txt, 0, 600, 1, 0, 1, 0, 0, 0);
				}
				if (0 == flag || 1 == flag) {
					alfaScaleAnimation(princ_txt, 0, 600, 0, 1, 0, 1, 300, 0);
				}
				flag = 2;
			}
		});

		shadow_all.setOnClickListener(new View.OnClickListener() {

			@TargetApi(16)
			@Override
			public void onClick(View v) {
				// Tapping the overlay closes whichever panel is open: it hides the overlay, resets
				// both buttons' colours and enables both.
				shadow_all.setVisibility(View.INVISIBLE);
				app_btn.setBackground(ResourceUtil.createColorStateDrawable("#3766fc",
						"#9933cc", 0.0f));
				princ_btn.setBackground(ResourceUtil.createColorStateDrawable(
						"#3766fc", "#9933cc", 0.0f));
				princ_btn.setEnabled(true);
				app_btn.setEnabled(true);

				// Only the panel recorded in flag is shrunk; with flag 0 nothing animates.
				if (2 == flag) {
					alfaScaleAnimation(princ_txt, 0, 600, 1, 0, 1, 0, 300, 0);
				}
				if (1 == flag) {
					alfaScaleAnimation(app_txt, 0, 600, 1, 0, 1, 0, 0, 0);
				}
				flag = 0;
			}
		});

		// When the screen is destroyed, disposeAll runs and the media player used by the two clips
		// is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/** alpha and scale animation for the applications and principles texts **/
	private void alfaScaleAnimation(View view, int startOffset, int duration,
			float fromXscale, float toXscale, float fromYscale, float toYscale,
			float pivotX, float pivotY) {
		// The view is made visible first so a grow from scale 0 can be seen; only a ScaleAnimation
		// is built, and ViewHelper wraps it with the start offset and starts it on the view.
		view.setVisibility(View.VISIBLE);
		// With this six-argument constructor the pivot values are absolute pixels from the view's
		// left and top edges.
		ScaleAnimation animation = new ScaleAnimation(fromXscale, toXscale,
				fromYscale, toYscale, pivotX, pivotY);
		animation.setDuration(duration);
		AnimationSet set = ViewHelper.scaleOffsetAnimationSet(animation,
				startOffset, true, false);

		ViewHelper.addFillAndStart(set, animation, true, view, set);
	}

	/** Translate animations for the reference text **/
	public void alphaTrans(View view, float fromX, float toX, float fromY,
			float toY, int duration, int offset) {
		// This is a view animation, so it moves only what is drawn, not the view's layout position
		// or touch area.
		TranslateAnimation anim = new TranslateAnimation(fromX, toX, fromY, toY);
		anim.setDuration(duration);
		anim.setStartOffset(offset);
		// Fill-after keeps the view drawn at toX, toY once the animation ends instead of snapping
		// back to fromX, fromY.
		anim.setFillAfter(true);
		view.setVisibility(View.VISIBLE);

		view.startAnimation(anim);
	}

	/**
	 * Animates the view's alpha property from start to end over duration ms after startofset ms;
	 * every call in this file uses 400 ms with no delay.
	 */
	public void runAnimationFade(View v, float start, float end, int duration,
			int startofset) {
		ObjectAnimator valueAnimator;
		AnimatorSet set = new AnimatorSet();
		// The property animator writes alpha on each frame and leaves the end value in place, so a
		// faded-out view stays at alpha 0 and still visible.
		valueAnimator = ObjectAnimator.ofFloat(v, "alpha", new float[] { start,
				end });
		set.play(valueAnimator);
		set.setDuration(duration);
		set.setStartDelay(startofset);
		set.start();
	}

}
