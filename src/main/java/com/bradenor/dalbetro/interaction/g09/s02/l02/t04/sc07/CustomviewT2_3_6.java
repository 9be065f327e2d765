/*
 * Runs a self-playing lesson screen that walks through seven numbered steps for setting up a
 * distillation, then opens two buttons that toggle an application panel and a principle panel. The
 * constructor inflates the layout, looks up every view, plays the first audio clip and hands a
 * series of runnables to postThreadDelayed with rising delays from 13000 to 51000 ms. Each step
 * runnable fades out the previous illustration and callout, fades in the next pair and relights
 * one step label. After the timeline, the two buttons and a full-screen shadow share the int flag
 * to decide which panel scales out and which scales in.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t04.sc07;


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
 * All behaviour is wired in the constructor, so building the view starts the whole timeline and no
 * further calls are needed.
 */
public class CustomviewT2_3_6 extends DisposableRelativeLayout {

	/**
	 * Step labels; all start in the dark colour and each turns #3cb878 when its timed step runs.
	 */
	public TextView t1, t2, t3, t4, t5, t6, t7;
	public LayoutInflater inflator;
	public RelativeLayout rootContainer;
	public TextView app_btn, princ_btn;
	public TextView app_txt, princ_txt;
	/**
	 * img1 is only ever faded out, while img2 to img7 are made visible by the step that introduces
	 * them.
	 */
	public ImageView img1, img2, img3, img4, img5, img6, img7;
	public View shadow_all;
	/**
	 * Which panel is open: 0 none, 1 application (app_txt), 2 principle (princ_txt); written last
	 * in each click listener and read by all three.
	 */
	public int flag = 0;

	/**
	 * Each illustration has a callout text and a leader line, shown and hidden together by the
	 * same step.
	 */
	public TextView mixture_txt;
	public RelativeLayout mixture_line;
	public TextView conden_txt;
	public RelativeLayout conden_line;
	public TextView vaccum_txt;
	public RelativeLayout vaccum_line;
	public TextView water_outlet_txt;
	public RelativeLayout water_outlet_line;
	public TextView water_inlet_txt;
	public RelativeLayout water_inlet_line;
	public TextView heat_txt;
	public RelativeLayout heat_line;
	public TextView acetone_txt;
	public RelativeLayout acetone_line;

	public CustomviewT2_3_6(Context context) {
		super(context);

		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null root means the root's own layout_ attributes from the XML are not
		// applied as layout params.
		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l02_t2_3_6, null);
		this.addView(rootContainer);

		// findViewById searches this view's children, so these lookups work only after
		// rootContainer has been added above.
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

		shadow_all = findViewById(R.id.shadow_all);
		app_btn = (TextView) findViewById(R.id.application);
		princ_btn = (TextView) findViewById(R.id.principle);
		// Disabled and, below, dimmed to 0.1 alpha until the timeline ends: full alpha comes at
		// 47000 ms but clicks only at 51000 ms.
		app_btn.setEnabled(false);
		princ_btn.setEnabled(false);

		app_txt = (TextView) findViewById(R.id.app_txt);
		princ_txt = (TextView) findViewById(R.id.princ_txt);

		// Application bullets are rendered through ListTagHandler, which receives the
		// ul/li tags.
		String innerListApp = new String(
				"<ul><li>Separation of acetone and water</li><li>Distillation of alcohol</li></ul>");

		img1 = (ImageView) findViewById(R.id.img1);
		img2 = (ImageView) findViewById(R.id.img2);
		img3 = (ImageView) findViewById(R.id.img3);
		img4 = (ImageView) findViewById(R.id.img4);
		img5 = (ImageView) findViewById(R.id.img5);
		img6 = (ImageView) findViewById(R.id.img6);
		img7 = (ImageView) findViewById(R.id.img7);

		mixture_txt = (TextView) findViewById(R.id.mixture_txt);
		mixture_line = (RelativeLayout) findViewById(R.id.mixture_line);

		conden_txt = (TextView) findViewById(R.id.conden_txt);
		conden_line = (RelativeLayout) findViewById(R.id.conden_line);

		vaccum_txt = (TextView) findViewById(R.id.vaccum_txt);
		vaccum_line = (RelativeLayout) findViewById(R.id.vaccum_line);

		water_outlet_txt = (TextView) findViewById(R.id.water_outlet_txt);
		water_outlet_line = (RelativeLayout) findViewById(R.id.water_outlet_line);

		water_inlet_txt = (TextView) findViewById(R.id.water_inlet_txt);
		water_inlet_line = (RelativeLayout) findViewById(R.id.water_inlet_line);

		heat_txt = (TextView) findViewById(R.id.heat_txt);
		heat_line = (RelativeLayout) findViewById(R.id.heat_line);

		acetone_txt = (TextView) findViewById(R.id.acetone_txt);
		acetone_line = (RelativeLayout) findViewById(R.id.acetone_line);

		/**
		 * Animation
		 */

		app_btn.setAlpha(0.1f);
		princ_btn.setAlpha(0.1f);

		final TextView bottom_txt = (TextView) findViewById(R.id.bottom_txt);
		// First clip plays at once; the second clip plays at 47000 ms.
		ResourceUtil.playAudio("cbse_g09_s02_l02_t01_sc21a");

		// Slides bottom_txt up from 160 dp below its place to its place over 500 ms, starting
		// after 1600 ms (1.6 * 1000).
		alphaTrans(bottom_txt,0f,0f,ResourceUtil.getPixelsForDpX(160),0f,500,(int)(1.6*1000));
		
		// Step 1 at 13000 ms; each incoming view is set VISIBLE first because an alpha animation
		// alone does not change visibility, while outgoing views stay VISIBLE at alpha 0.
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				runAnimationFade(img1, 1f, 0f, 400, 0);

				img2.setVisibility(View.VISIBLE);
				runAnimationFade(img2, 0f, 1f, 400, 0);

				mixture_line.setVisibility(View.VISIBLE);
				runAnimationFade(mixture_line, 0f, 1f, 400, 0);
				mixture_txt.setVisibility(View.VISIBLE);
				runAnimationFade(mixture_txt, 0f, 1f, 400, 0);
				t1.setText("1. Take a mixture of water and acetone in a distillation \n \u00a0 \u00a0 flask and fit thermometer in it");
				t1.setBackgroundColor(Color.parseColor("#3cb878"));
			}
		}, 13000L);
		// Step 2 at 18000 ms; each step fades out what the step before it showed, so the delays
		// must stay in this ascending order.
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				runAnimationFade(img2, 1f, 0f, 400, 0);
				runAnimationFade(mixture_txt, 1f, 0f, 400, 0);
				runAnimationFade(mixture_line, 1f, 0f, 400, 0);

				img3.setVisibility(View.VISIBLE);
				runAnimationFade(img3, 0f, 1f, 400, 0);

				conden_line.setVisibility(View.VISIBLE);
				runAnimationFade(conden_line, 0f, 1f, 400, 0);
				conden_txt.setVisibility(View.VISIBLE);
				runAnimationFade(conden_txt, 0f, 1f, 400, 0);
				t2.setText("2. Connect a water condenser to the outlet of the \n \u00a0 \u00a0 distillation flask.");
				t2.setBackgroundColor(Color.parseColor("#3cb878"));
			}
		}, 18000L);
		// Step 3 at 22000 ms keeps img3 on screen and swaps only the condenser callout for the
		// vacuum callout.
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {

				runAnimationFade(conden_txt, 1f, 0f, 400, 0);
				runAnimationFade(conden_line, 1f, 0f, 400, 0);

				vaccum_line.setVisibility(View.VISIBLE);
				runAnimationFade(vaccum_line, 0f, 1f, 400, 0);
				vaccum_txt.setVisibility(View.VISIBLE);
				runAnimationFade(vaccum_txt, 0f, 1f, 400, 0);
				t3.setText("3. Connect a vacuum adapter to the water condenser\n \u00a0 \u00a0 to allow the condensed vapour to reach the \n \u00a0 \u00a0 receiver flask.");
				t3.setBackgroundColor(Color.parseColor("#3cb878"));
			}
		}, 22000L);
		// Step 4 follows only 2000 ms after step 3.
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {

				runAnimationFade(img3, 1f, 0f, 400, 0);
				runAnimationFade(vaccum_txt, 1f, 0f, 400, 0);
				runAnimationFade(vaccum_line, 1f, 0f, 400, 0);

				img4.setVisibility(View.VISIBLE);
				runAnimationFade(img4, 0f, 1f, 400, 0);

				water_outlet_line.setVisibility(View.VISIBLE);
				runAnimationFade(water_outlet_line, 0f, 1f, 400, 0);
				water_outlet_txt.setVisibility(View.VISIBLE);
				runAnimationFade(water_outlet_txt, 0f, 1f, 400, 0);
				t4.setText("4. Connect a rubber tube between the inlet of the \n \u00a0 \u00a0 condenser and the tap to allow the cold water to \n \u00a0 \u00a0 enter.");
				t4.setBackgroundColor(Color.parseColor("#3cb878"));
			}
		}, 24000L);
		// Step 5 at 31000 ms.
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {

				runAnimationFade(img4, 1f, 0f, 400, 0);
				runAnimationFade(water_outlet_line, 1f, 0f, 400, 0);
				runAnimationFade(water_outlet_txt, 1f, 0f, 400, 0);

				img5.setVisibility(View.VISIBLE);
				runAnimationFade(img5, 0f, 1f, 400, 0);

				water_inlet_line.setVisibility(View.VISIBLE);
				runAnimationFade(water_inlet_line, 0f, 1f, 400, 0);
				water_inlet_txt.setVisibility(View.VISIBLE);
				runAnimationFade(water_inlet_txt, 0f, 1f, 400, 0);
				t5.setText("5. Connect another rubber tube to the outlet of the \n \u00a0 \u00a0 condenser to empty the hot water from the \n \u00a0 \u00a0 condenser into the sink.");
				t5.setBackgroundColor(Color.parseColor("#3cb878"));
			}
		}, 31000L);
		// Step 6 at 38000 ms.
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {

				runAnimationFade(img5, 1f, 0f, 400, 0);
				runAnimationFade(water_inlet_line, 1f, 0f, 400, 0);
				runAnimationFade(water_inlet_txt, 1f, 0f, 400, 0);

				img6.setVisibility(View.VISIBLE);
				runAnimationFade(img6, 0f, 1f, 400, 0);

				heat_line.setVisibility(View.VISIBLE);
				runAnimationFade(heat_line, 0f, 1f, 400, 0);
				heat_txt.setVisibility(View.VISIBLE);
				runAnimationFade(heat_txt, 0f, 1f, 400, 0);
				t6.setText("6. Heat the mixture until it boils.");
				t6.setBackgroundColor(Color.parseColor("#3cb878"));
			}
		}, 38000L);
		// Step 7 at 42000 ms; img7 and the acetone callout stay on screen.
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {

				runAnimationFade(img6, 1f, 0f, 400, 0);
				runAnimationFade(heat_txt, 1f, 0f, 400, 0);
				runAnimationFade(heat_line, 1f, 0f, 400, 0);

				img7.setVisibility(View.VISIBLE);
				runAnimationFade(img7, 0f, 1f, 400, 0);

				acetone_line.setVisibility(View.VISIBLE);
				runAnimationFade(acetone_line, 0f, 1f, 400, 0);
				acetone_txt.setVisibility(View.VISIBLE);
				runAnimationFade(acetone_txt, 0f, 1f, 400, 0);
				t7.setText("7. The acetone vapourises, condenses in the \n \u00a0 \u00a0 condenser and can be collected from \n     the outlet.");
				t7.setBackgroundColor(Color.parseColor("#3cb878"));
			}
		}, 42000L);

		// princ_txt gets no text here, so it shows what the layout gives it.
		app_txt.setText(Html.fromHtml(innerListApp, null,
				new ListTagHandler()));
		// timer

		postThreadDelayed(new Runnable() {

			@Override
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			public void run() {

				// Buttons get full opacity and state drawables with the unselected colour pair,
				// but stay disabled until the next runnable.
				ResourceUtil.playAudio("cbse_g09_s02_l02_t01_sc21b");

				app_btn.setAlpha(1f);
				princ_btn.setAlpha(1f);

				app_btn.setBackground(ResourceUtil.createColorStateDrawable("#3766fc", "#9933cc", 0.0f));
				princ_btn.setBackground(ResourceUtil.createColorStateDrawable("#3766fc", "#9933cc", 0.0f));

			}
		}, 47000L);
		postThreadDelayed(new Runnable() {

			@Override
			@SuppressLint("NewApi")
			public void run() {
				// Clicks open 4000 ms after the buttons become fully opaque.
				app_btn.setEnabled(true);
				princ_btn.setEnabled(true);
			}
		}, 51000L);
		app_btn.setOnClickListener(new OnClickListener() {
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			@Override
			public void onClick(View v) {
				// Marks this button selected with the darker colour, resets the other and disables
				// itself so it cannot reopen its own open panel.
				shadow_all.setVisibility(View.VISIBLE);
				app_btn.setBackground(ResourceUtil.createColorStateDrawable("#3766fc", "#4f186b", 0.0f));
				princ_btn.setBackground(ResourceUtil.createColorStateDrawable("#3766fc", "#9933cc", 0.0f));
				princ_btn.setEnabled(true);
				app_btn.setEnabled(false);
				app_txt.setVisibility(View.VISIBLE);
				// Flag 2 means the principle panel is open, so it scales from 1 to 0 about the
				// pixel pivot (300, 0) before the application panel appears.
				if (2 == flag) {
					alfaScaleAnimation(princ_txt, 0, 600, 1.0f, 0.0f, 1.0f,
							0.0f, 300f, 0f);
				}
				// Scales app_txt from 0 to 1 about its top-left corner, so it grows right and
				// down; skipped when flag is 1 so an open panel is not replayed.
				if (0 == flag || 2 == flag) {
					alfaScaleAnimation(app_txt, 0, 600, 0.0f, 1.0f, 0.0f, 1.0f,
							0f, 0f);
				}
				flag = 1;
			}
		});
		princ_btn.setOnClickListener(new OnClickListener() {
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			@Override
			public void onClick(View v) {

				// Mirror of the application button: flag 1 closes app_txt, and princ_txt grows
				// from the pivot (300, 0).
				shadow_all.setVisibility(View.VISIBLE);
				princ_btn.setBackground(ResourceUtil.createColorStateDrawable("#3766fc", "#4f186b", 0.0f));
				app_btn.setBackground(ResourceUtil.createColorStateDrawable("#3766fc", "#9933cc", 0.0f));
				princ_btn.setEnabled(false);
				app_btn.setEnabled(true);
				princ_txt.setVisibility(View.VISIBLE);
				if (1 == flag) {
					alfaScaleAnimation(app_txt, 0, 600, 1.0f, 0.0f, 1.0f,
							0.0f, 0f, 0f);
				}
				if (0 == flag || 1 == flag) {
					alfaScaleAnimation(princ_txt, 0, 600, 0.0f, 1.0f, 0.0f,
							1.0f, 300f, 0f);
				}
				flag = 2;
			}
		});
		// Tapping the shadow closes whichever panel flag names and re-enables both buttons; e.g.
		// with flag 2, princ_txt scales from 1 to 0 about (300, 0), then flag becomes 0.
		shadow_all.setOnClickListener(new OnClickListener() {
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			@Override
			public void onClick(View v) {
				shadow_all.setVisibility(View.INVISIBLE);
				princ_btn.setBackground(ResourceUtil.createColorStateDrawable("#3766fc", "#9933cc", 0.0f));
				app_btn.setBackground(ResourceUtil.createColorStateDrawable("#3766fc", "#9933cc", 0.0f));
				princ_btn.setEnabled(true);
				app_btn.setEnabled(true);
				if (2 == flag) {
					alfaScaleAnimation(princ_txt, 0, 600, 1.0f, 0.0f, 1.0f,
							0.0f, 300f, 0f);
				}
				if (1 == flag) {
					alfaScaleAnimation(app_txt, 0, 600, 1.0f, 0.0f, 1.0f,
							0.0f, 0f, 0f);
				}
				flag = 0;
			}
		});
		
		// On screen destroy, disposeAll runs first, then the media player used by playAudio is
		// released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();

	}// end of constructor

	/**
	 * Makes the view visible, builds a scale animation with absolute pixel pivots, wraps it with
	 * ViewHelper.alphaOffsetAnimationSet and starts it through ViewHelper.addFillAndStart; every
	 * caller passes offset 0 and 600 ms.
	 */
	private void alfaScaleAnimation(final View view, final int startOffset,
			final int duration, float fromXA, float toXA, float fromYA,
			float toYA, float pivotXA, float pivotYA) {
		view.setVisibility(View.VISIBLE);
		ScaleAnimation animEditContainer2 = new ScaleAnimation(fromXA, toXA,
				fromYA, toYA, pivotXA, pivotYA);
		animEditContainer2.setDuration(duration);
		final AnimationSet animSetE2 = ViewHelper.alphaOffsetAnimationSet(
				animEditContainer2, startOffset, true, false);
		ViewHelper.addFillAndStart(animSetE2, animEditContainer2, true, view,
				animSetE2);
	}
	
	
	/**
	 * Only translates, with offsets in pixels; setFillAfter keeps the view at the end position
	 * once the animation finishes.
	 */
	public void alphaTrans(View view,float fromXA, float toXA, float fromYA, float toYA, int duration, int startOffset )
	{
		final TranslateAnimation animationLink = new TranslateAnimation(fromXA, toXA, fromYA, toYA);
		animationLink.setDuration(duration);
		animationLink.setStartOffset(startOffset);
		animationLink.setFillAfter(true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animationLink);
	}
	
	/**
	 * ObjectAnimator changes the view's real alpha property, so the end value stays after the
	 * animation; every caller passes 400 ms and no delay, and nothing cancels an earlier fade on
	 * the same view.
	 */
	public void runAnimationFade(View view, float fromValue, float toValue, int duration, int startDelay) {
		AnimatorSet mAnimationFadeSet = new AnimatorSet();
		mAnimationFadeSet.play(ObjectAnimator.ofFloat(view, "alpha", fromValue, toValue));
		mAnimationFadeSet.setDuration(duration);
		mAnimationFadeSet.setStartDelay(startDelay);
		mAnimationFadeSet.start();
	}

}// end of class
