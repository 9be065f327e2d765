/*
 * Builds a narrated, timed walkthrough screen from an inflated layout. The constructor schedules
 * delayed runnables, each timed from construction. Each step runnable fades out the previous
 * picture and its callout, fades in the next ones, and rewrites and recolors one step box. After
 * the last step, the two buttons become opaque and later clickable. The click handlers use the
 * shared flag field to know which text panel is open, so they can grow the chosen panel and shrink
 * the other. A screen-destroy listener disposes the view and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t04.sc08;


import app.quiz.assessment.ListTagHandler;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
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
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Every view reference is looked up once in the constructor, and all timing, listeners and
 * animation wiring are set up there; nothing else in the class starts the sequence.
 */
@SuppressWarnings("deprecation")
public class CustomviewT2_3_7 extends DisposableRelativeLayout {

	public LayoutInflater inflator;
	public RelativeLayout rootContainer;
	/**
	 * Step boxes all start in one background color; each timed step sets its own text and switches
	 * its box to a second color, so the highlighted boxes show the steps reached so far.
	 */
	public TextView t1, t2, t3, t4, t5, t6, t7;
	/**
	 * img0 is only ever faded out here; img1 to img7 are each made visible and faded in by one
	 * step, then faded out by the next (img7 is never faded out).
	 */
	public ImageView img0, img1, img2, img3, img4, img5, img6, img7;
	public View shadow_all;
	/**
	 * app_txt and princ_txt are the panels toggled by the two buttons; each remaining text and
	 * line pair forms a callout shown with one picture.
	 */
	public TextView app_btn, princ_btn, app_txt, princ_txt, mixture_txt,
			fraction_txt, thermo_txt, heat_txt, vapor_txt, ethanol_txt;
	public RelativeLayout mixture_line, fraction_line, thermo_line, heat_line,
			vapor_line, ethanol_line;
	// 0: no text shown, 1: application text shown, 2: principle text shown
	public int flag = 0;

	public CustomviewT2_3_7(Context context) {
		super(context);

		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent means the root element's layout attributes are not applied,
		// so addView attaches it with default layout parameters.
		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l02_t2_3_7, null);
		addView(rootContainer);

		// box ids

		t1 = (TextView) findViewById(R.id.l_1);
		t2 = (TextView) findViewById(R.id.l_2);
		t3 = (TextView) findViewById(R.id.l_3);
		t4 = (TextView) findViewById(R.id.l_4);
		t5 = (TextView) findViewById(R.id.l_5);
		t6 = (TextView) findViewById(R.id.l_6);
		t7 = (TextView) findViewById(R.id.l_7);

		t1.setBackgroundColor(Color.parseColor("#135041"));
		t2.setBackgroundColor(Color.parseColor("#135041"));
		t3.setBackgroundColor(Color.parseColor("#135041"));
		t4.setBackgroundColor(Color.parseColor("#135041"));
		t5.setBackgroundColor(Color.parseColor("#135041"));
		t6.setBackgroundColor(Color.parseColor("#135041"));
		t7.setBackgroundColor(Color.parseColor("#135041"));

		// image ids

		img0 = (ImageView) findViewById(R.id.img0);
		img1 = (ImageView) findViewById(R.id.img1);
		img2 = (ImageView) findViewById(R.id.img2);
		img3 = (ImageView) findViewById(R.id.img3);
		img4 = (ImageView) findViewById(R.id.img4);
		img5 = (ImageView) findViewById(R.id.img5);
		img6 = (ImageView) findViewById(R.id.img6);
		img7 = (ImageView) findViewById(R.id.img7);

		// button ids

		shadow_all = findViewById(R.id.shadow_all);

		app_btn = (TextView) findViewById(R.id.application);
		princ_btn = (TextView) findViewById(R.id.principle);

		// The buttons start disabled and at 10% alpha; the runnables at 44000 ms and 49000 ms make
		// them opaque and then enabled.
		app_btn.setEnabled(false);
		princ_btn.setEnabled(false);
		
		app_txt = (TextView) findViewById(R.id.app_txt);
		princ_txt = (TextView) findViewById(R.id.princ_txt);

		// Html.fromHtml hands tags it does not recognize to the supplied tag handler, which is why
		// a ListTagHandler is passed for this list markup.
		String strHTML = new String("<ul><li>Separation of different fractions from petroleum products</li><li>Separation of a mixture of methanol and ethanol</li></ul>");
		app_txt.setText(Html.fromHtml(strHTML, null, new ListTagHandler()));

		mixture_txt = (TextView) findViewById(R.id.mixture_txt);
		mixture_line = (RelativeLayout) findViewById(R.id.mixture_line);

		fraction_txt = (TextView) findViewById(R.id.fraction_txt);
		fraction_line = (RelativeLayout) findViewById(R.id.fraction_line);

		thermo_txt = (TextView) findViewById(R.id.thermo_txt);
		thermo_line = (RelativeLayout) findViewById(R.id.thermo_line);

		heat_txt = (TextView) findViewById(R.id.heat_txt);
		heat_line = (RelativeLayout) findViewById(R.id.heat_line);

		vapor_txt = (TextView) findViewById(R.id.vapor_txt);
		vapor_line = (RelativeLayout) findViewById(R.id.vapor_line);

		ethanol_txt = (TextView) findViewById(R.id.ethanol_txt);
		ethanol_line = (RelativeLayout) findViewById(R.id.ethanol_line);

		app_btn.setAlpha((float) 0.10);
		princ_btn.setAlpha((float) 0.10);

		// Functionality

		final TextView bottom_txt = (TextView) findViewById(R.id.bottom_txt);

		// Narration for the walkthrough starts immediately; the step timings below are fixed
		// delays and do not wait on this audio.
		ResourceUtil.playAudio("cbse_g09_s02_l02_t01_sc22a");

		// Slides bottom_txt up from 100 dp below its place to its place over 500 ms, starting
		// after 1000 ms, and keeps the final position.
		alphaTrans(bottom_txt, 0.0f, 0.0f, ResourceUtil.getPixelsForDpX(100),
				0.0f, 500, 1000);

		// Every delay counts from construction, not from the previous step, so the steps land at
		// 12, 16, 20, 25, 29, 35 and 40 seconds; moving one step does not shift the others, and
		// each 400 ms fade ends well before the next step.
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {

				// runAnimationFade only changes alpha, so a faded-out view stays VISIBLE at alpha
				// 0, and a view hidden in the layout must be made VISIBLE before it can fade in.
				runAnimationFade(img0, 1.0f, 0.0f, 400, 0);

				img1.setVisibility(View.VISIBLE);
				runAnimationFade(img1, 0.0f, 1.0f, 400, 0);

				mixture_line.setVisibility(View.VISIBLE);
				runAnimationFade(mixture_line, 0.0f, 1.0f, 400, 0);

				mixture_txt.setVisibility(View.VISIBLE);
				runAnimationFade(mixture_txt, 0.0f, 1.0f, 400, 0);

				t1.setText("1. Take a mixture of water and ethanol in a \n     distillation flask.");
				t1.setBackgroundColor(Color.parseColor("#3cb878"));

			}

		}, 12000);

		postThreadDelayed(new Runnable() {

			@Override
			public void run() {

				// Same pattern as step 1: the previous picture and its callout fade out while the
				// new picture and callout fade in at the same moment, so they cross-fade over 400
				// ms.
				runAnimationFade(img1, 1.0f, 0.0f, 400, 0);

				runAnimationFade(mixture_txt, 1.0f, 0.0f, 400, 0);
				runAnimationFade(mixture_line, 1.0f, 0.0f, 400, 0);

				img2.setVisibility(View.VISIBLE);
				runAnimationFade(img2, 0.0f, 1.0f, 400, 0);

				fraction_line.setVisibility(View.VISIBLE);
				runAnimationFade(fraction_line, 0.0f, 1.0f, 400, 0);

				fraction_txt.setVisibility(View.VISIBLE);
				runAnimationFade(fraction_txt, 0.0f, 1.0f, 400, 0);

				t2.setText("2. Connect the fractional distillation column \n    to the flask.");
				t2.setBackgroundColor(Color.parseColor("#3cb878"));
			}

		}, 16000);

		postThreadDelayed(new Runnable() {

			@Override
			public void run() {

				runAnimationFade(img2, 1.0f, 0.0f, 400, 0);

				runAnimationFade(fraction_txt, 1.0f, 0.0f, 400, 0);
				runAnimationFade(fraction_line, 1.0f, 0.0f, 400, 0);

				img3.setVisibility(View.VISIBLE);
				runAnimationFade(img3, 0.0f, 1.0f, 400, 0);

				thermo_line.setVisibility(View.VISIBLE);
				runAnimationFade(thermo_line, 0.0f, 1.0f, 400, 0);

				thermo_txt.setVisibility(View.VISIBLE);
				runAnimationFade(thermo_txt, 0.0f, 1.0f, 400, 0);

				t3.setText("3. Insert a thermometer and connect a water \n    condenser to the outlet of the distillation \n    flask.");
				t3.setBackgroundColor(Color.parseColor("#3cb878"));

			}

		}, 20000);

		postThreadDelayed(new Runnable() {

			@Override
			public void run() {

				runAnimationFade(img3, 1.0f, 0.0f, 400, 0);

				runAnimationFade(thermo_txt, 1.0f, 0.0f, 400, 0);
				runAnimationFade(thermo_line, 1.0f, 0.0f, 400, 0);

				img4.setVisibility(View.VISIBLE);
				runAnimationFade(img4, 0.0f, 1.0f, 400, 0);

				heat_line.setVisibility(View.VISIBLE);
				runAnimationFade(heat_line, 0.0f, 1.0f, 400, 0);

				heat_txt.setVisibility(View.VISIBLE);
				runAnimationFade(heat_txt, 0.0f, 1.0f, 400, 0);

				t4.setText("4. Heat the mixture until it boils.");
				t4.setBackgroundColor(Color.parseColor("#3cb878"));

			}

		}, 25000);

		postThreadDelayed(new Runnable() {

			@Override
			public void run() {

				runAnimationFade(img4, 1.0f, 0.0f, 400, 0);

				runAnimationFade(heat_txt, 1.0f, 0.0f, 400, 0);
				runAnimationFade(heat_line, 1.0f, 0.0f, 400, 0);

				img5.setVisibility(View.VISIBLE);
				runAnimationFade(img5, 0.0f, 1.0f, 400, 0);

				vapor_line.setVisibility(View.VISIBLE);
				runAnimationFade(vapor_line, 0.0f, 1.0f, 400, 0);

				vapor_txt.setVisibility(View.VISIBLE);
				runAnimationFade(vapor_txt, 0.0f, 1.0f, 400, 0);

				t5.setText("5. Vapour starts emerging and goes through \n     the fractional distillation column.");
				t5.setBackgroundColor(Color.parseColor("#3cb878"));

			}

		}, 29000);

		postThreadDelayed(new Runnable() {

			@Override
			public void run() {

				// Step 6 fades out the vapor callout but shows no callout of its own, so the step
				// at 40000 ms only has img6 to fade out.
				runAnimationFade(img5, 1.0f, 0.0f, 400, 0);

				runAnimationFade(vapor_txt, 1.0f, 0.0f, 400, 0);
				runAnimationFade(vapor_line, 1.0f, 0.0f, 400, 0);

				img6.setVisibility(View.VISIBLE);
				runAnimationFade(img6, 0.0f, 1.0f, 400, 0);

				t6.setText("6. The ethanol vapourises, condenses in the \n     condenser.");
				t6.setBackgroundColor(Color.parseColor("#3cb878"));

			}

		}, 35000);

		postThreadDelayed(new Runnable() {

			@Override
			public void run() {

				runAnimationFade(img6, 1.0f, 0.0f, 400, 0);

				img7.setVisibility(View.VISIBLE);
				runAnimationFade(img7, 0.0f, 1.0f, 400, 0);

				ethanol_line.setVisibility(View.VISIBLE);
				runAnimationFade(ethanol_line, 0.0f, 1.0f, 400, 0);

				ethanol_txt.setVisibility(View.VISIBLE);
				runAnimationFade(ethanol_txt, 0.0f, 1.0f, 400, 0);

				t7.setText("7. Ethanol is then collected in a \n    container.");
				t7.setBackgroundColor(Color.parseColor("#3cb878"));

			}

		}, 40000);

		// At 44 seconds the second narration plays and the buttons become opaque with their state
		// drawable, but they stay disabled until the runnable at 49000 ms.
		postThreadDelayed(new Runnable() {

			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			@Override
			public void run() {

				ResourceUtil.playAudio("cbse_g09_s02_l02_t01_sc22b");

				app_btn.setAlpha(1);
				princ_btn.setAlpha(1);

				app_btn.setBackground(ResourceUtil.createColorStateDrawable(
						"#3766fc", "#9933cc", 0));
				princ_btn.setBackground(ResourceUtil.createColorStateDrawable(
						"#3766fc", "#9933cc", 0));

			}

		}, 44000);

		postThreadDelayed(new Runnable() {

			@SuppressLint("NewApi")
			@Override
			public void run() {

				app_btn.setEnabled(true);
				princ_btn.setEnabled(true);


			}

		}, 49000);

		app_btn.setOnClickListener(new View.OnClickListener() {

			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			@Override
			public void onClick(View v) {

				// The full-screen shadow is shown while a panel is open; tapping it runs the
				// listener below, which closes the panel.
				shadow_all.setVisibility(View.VISIBLE);

				app_btn.setBackground(ResourceUtil.createColorStateDrawable(
						"#3766fc", "#4f186b", 0));
				princ_btn.setBackground(ResourceUtil.createColorStateDrawable(
						"#3766fc", "#9933cc", 0));

				// Disabling the clicked button blocks a repeat tap while its panel is open; the
				// other button stays enabled so the user can switch panels directly.
				princ_btn.setEnabled(true);
				app_btn.setEnabled(false);

				app_txt.setVisibility(View.VISIBLE);

				// Switching from the principle panel: shrink it toward the same 300 px pivot it
				// grew from before showing this one.
				if (2 == flag) {

					alfaScaleAnimation(princ_txt, 0, 600, 1f, 0f, 1f, 0f,
							300.0f, 0.0f);

				}

				// Growing is skipped when flag is already 1, so the open panel is not replayed
				// from scale 0.
				if (flag == 0 || 2 == flag) {

					alfaScaleAnimation(app_txt, 0, 600, 0f, 1f, 0f, 1f, 0.0f,
							0.0f);

				}

				flag = 1;

			}

		});

		princ_btn.setOnClickListener(new View.OnClickListener() {

			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			@Override
			public void onClick(View v) {

				shadow_all.setVisibility(View.VISIBLE);

				app_btn.setBackground(ResourceUtil.createColorStateDrawable(
						"#3766fc", "#9933cc", 0));
				princ_btn.setBackground(ResourceUtil.createColorStateDrawable(
						"#3766fc", "#4f186b", 0));

				princ_btn.setEnabled(false);
				app_btn.setEnabled(true);

				princ_txt.setVisibility(View.VISIBLE);

				// Mirror of the application handler: shrink the application panel if it was open,
				// then grow the principle panel unless it already is.
				if (1 == flag) {
					alfaScaleAnimation(app_txt, 0, 600, 1f, 0f, 1f, 0f, 0.0f,
							0.0f);
				}

				if (flag == 0 || 1 == flag) {

					alfaScaleAnimation(princ_txt, 0, 600, 0f, 1f, 0f, 1f,
							300.0f, 0.0f);

				}

				flag = 2;

			}

		});

		// Closes whichever panel is open, enables both buttons, restores both default drawables
		// and resets flag to 0; with flag 0 nothing is animated.
		shadow_all.setOnClickListener(new View.OnClickListener() {

			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			@Override
			public void onClick(View v) {

				shadow_all.setVisibility(View.INVISIBLE);

				app_btn.setBackground(ResourceUtil.createColorStateDrawable(
						"#3766fc", "#9933cc", 0));
				princ_btn.setBackground(ResourceUtil.createColorStateDrawable(
						"#3766fc", "#9933cc", 0));

				princ_btn.setEnabled(true);
				app_btn.setEnabled(true);

				if (2 == flag) {

					alfaScaleAnimation(princ_txt, 0, 600, 1f, 0f, 1f, 0f,
							300.0f, 0.0f);

				}

				if (1 == flag) {
					alfaScaleAnimation(app_txt, 0, 600, 1f, 0f, 1f, 0f, 0.0f,
							0.0f);
				}

				flag = 0;

			}

		});

		// Teardown is tied to the screen-destroy callback, so pending delayed runnables and audio
		// are cleaned up there rather than in this view.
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
	 * Makes the view visible, then scales it from (i1, i3) to (i2, i4) around the pivot (j1, j2)
	 * in pixels over time ms; for example 0f, 1f, 0f, 1f with pivot 300, 0 grows the principle
	 * panel out from 300 px right of its left edge.
	 */
	private void alfaScaleAnimation(View view2, int offset, int time, float i1,
			float i2, float i3, float i4, float j1, float j2) {

		view2.setVisibility(View.VISIBLE);
		ScaleAnimation scale_anim = new ScaleAnimation(i1, i2, i3, i4, j1, j2);
		scale_anim.setDuration(time);

		AnimationSet scale_anim_set = ViewHelper.createAnimationSet(
				scale_anim, offset, true, false);

		ViewHelper.addFillAndStart(scale_anim_set, scale_anim, true,
				view2, scale_anim_set);

	}

	/**
	 * Only translates, with no alpha change: moves the view from (i1, j1) to (i2, j2) pixels,
	 * relative to its laid-out position, after offset ms, and fill-after keeps it at the end
	 * point.
	 */
	public void alphaTrans(View view, float i1, float i2, float j1, float j2,
			int time, int offset) {
		TranslateAnimation translateAnimation = new TranslateAnimation(i1, i2,
				j1, j2);
		translateAnimation.setDuration(time);
		translateAnimation.setStartOffset(offset);
		translateAnimation.setFillAfter(true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(translateAnimation);
	}

	/**
	 * Uses a property animator, so the view's real alpha ends at i2 and stays there; visibility
	 * and clickability are not changed, even when the alpha reaches 0.
	 */
	public void runAnimationFade(View view, float i1, float i2, int time,
			int start_offset) {

		AnimatorSet set = new AnimatorSet();

		set.play(ObjectAnimator.ofFloat(view, "alpha", i1, i2));
		set.setDuration(time);
		set.setStartDelay(start_offset);
		set.start();

	}

}
