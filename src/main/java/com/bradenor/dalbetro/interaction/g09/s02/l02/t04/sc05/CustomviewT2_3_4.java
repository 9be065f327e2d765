/*
 * Runs a timed, narrated six-step demonstration, then lets the user open one of two text panels.
 * The constructor inflates the layout and binds its views. It then schedules delayed steps that
 * crossfade pictures and pointer labels and fill in the numbered step rows one by one. At the end
 * the two buttons are revealed and enabled. The button and shadow click listeners share the flag
 * field to decide which panel to shrink and which to grow. Tapping the shadow closes whatever is
 * open, and a screen-destroy listener disposes the views and releases audio.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t04.sc05;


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
 * All binding, scheduling and listener wiring happens in the constructor, so the timeline starts
 * as soon as an instance is created.
 */
public class CustomviewT2_3_4 extends DisposableRelativeLayout {
	public LayoutInflater inflator;
	public TextView t1, t2, t3, t4, t5, t6, app_btn, princ_btn, ammonium_txt,
			app_txt, princ_txt, dish_txt, funnel_txt, cotton_txt, heat_txt,
			solidified_amo_txt, t7;
	public ImageView ammonium_jar, img3, img4, img5, img6, img7, dish_img;
	public RelativeLayout rootContainer, ammonium_line, dish_line, funnel_line,
			cotton_line, heat_line, solidified_amo_line;
	/**
	 * Holds 0 when no panel is open, 1 after the application button is tapped and 2 after the
	 * principle button; the three click listeners read it before changing it.
	 */
	public int flag = 0;
	public View shadow_all;

	public CustomviewT2_3_4(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l02_t2_3_4, null);
		addView(rootContainer);
		t1 = (TextView) findViewById(R.id.l_1);
		t2 = (TextView) findViewById(R.id.l_2);
		t3 = (TextView) findViewById(R.id.l_3);
		t4 = (TextView) findViewById(R.id.l_4);
		t5 = (TextView) findViewById(R.id.l_5);
		t6 = (TextView) findViewById(R.id.l_6);
		// Every step row starts with the same dark background; each scheduled step switches its
		// own row to the lighter green to mark it as reached.
		t1.setBackgroundColor(Color.parseColor("#135041"));
		t2.setBackgroundColor(Color.parseColor("#135041"));
		t3.setBackgroundColor(Color.parseColor("#135041"));
		t4.setBackgroundColor(Color.parseColor("#135041"));
		t5.setBackgroundColor(Color.parseColor("#135041"));
		t6.setBackgroundColor(Color.parseColor("#135041"));
		app_btn = (TextView) findViewById(R.id.application);
		princ_btn = (TextView) findViewById(R.id.principle);

		// The buttons start disabled and at alpha 0.1 (set a few lines below), so they cannot be
		// used during the narration; the 33000 ms step restores full alpha and the 42000 ms step
		// enables them.
		app_btn.setEnabled(false);
		princ_btn.setEnabled(false);
		ammonium_line = (RelativeLayout) findViewById(R.id.ammonium_line);
		ammonium_txt = (TextView) findViewById(R.id.ammonium_txt);
		app_txt = (TextView) findViewById(R.id.app_txt);
		princ_txt = (TextView) findViewById(R.id.princ_txt);
		String text3 = new String(
				"<ul><li>To separate solids like ammonium\nchloride, camphor, naphthalene,\nanthracene, iodine, etc.</li></ul>");
		// The list markup goes through Html.fromHtml with a ListTagHandler, so the ul and li tags
		// are processed by that handler.
		app_txt.setText(Html.fromHtml(text3, null, new ListTagHandler()));
		dish_img = (ImageView) findViewById(R.id.dish_img);
		ammonium_jar = (ImageView) findViewById(R.id.ammonium_jar);
		img3 = (ImageView) findViewById(R.id.img3);
		img4 = (ImageView) findViewById(R.id.img4);
		img5 = (ImageView) findViewById(R.id.img5);
		img6 = (ImageView) findViewById(R.id.img6);
		img7 = (ImageView) findViewById(R.id.img7);
		dish_txt = (TextView) findViewById(R.id.dish_txt);
		dish_line = (RelativeLayout) findViewById(R.id.dish_line);
		funnel_txt = (TextView) findViewById(R.id.funnel_txt);
		funnel_line = (RelativeLayout) findViewById(R.id.funnel_line);
		cotton_txt = (TextView) findViewById(R.id.cotton_txt);
		cotton_line = (RelativeLayout) findViewById(R.id.cotton_line);
		heat_txt = (TextView) findViewById(R.id.heat_txt);
		heat_line = (RelativeLayout) findViewById(R.id.heat_line);
		solidified_amo_txt = (TextView) findViewById(R.id.solidified_amo_txt);
		solidified_amo_line = (RelativeLayout) findViewById(R.id.solidified_amo_line);
		shadow_all = findViewById(R.id.shadow_all);
		app_btn.setAlpha(0.1f);
		princ_btn.setAlpha(0.1f);
		final TextView t7 = (TextView) findViewById(R.id.bottom_txt);
		ResourceUtil.playAudio("cbse_g09_s02_l02_t01_sc19a");
		// Slides the bottom text up from 100 dp below its place to its layout position in 500 ms,
		// starting after 1000 ms; fill-after keeps it at the end position.
		alphaTrans(t7, 0f, 0f, ResourceUtil.getPixelsForDpX(100), 0f, 500, 1000);
		// Each step below is posted with its own delay counted from construction rather than
		// chained, so the order depends only on the delays increasing: 10000, 15000, 19000, 23000,
		// 25000, 30000, 33000, 42000. Moving one step means editing its delay number. This first
		// step shows the jar with its line and label and fills row 1.
		postThreadDelayed(new Runnable() {

		@Override
		public void run() {
		ammonium_jar.setVisibility(View.VISIBLE);
		
		runAnimationFade(ammonium_jar, 0f, 1f, 400, 0);
		ammonium_line.setVisibility(View.VISIBLE);
		runAnimationFade(ammonium_line, 0f, 1f, 400, 0);
		ammonium_txt.setVisibility(View.VISIBLE);
		runAnimationFade(ammonium_txt, 0f, 1f, 400, 0);
		t1.setText("1. Pour the mixture of ammonium chloride \n \u00a0 \u00a0 and salt in the china dish.");
		t1.setBackgroundColor(Color.parseColor("#3cb878"));

		}
		}, 10000);
		// At 15000 ms the jar and dish groups fade out over the same 400 ms in which the funnel
		// image, its line and its label fade in, giving a crossfade; row 2 is filled.
		postThreadDelayed(new Runnable() {

		@Override
		public void run() {
		runAnimationFade(ammonium_jar, 1f, 0f, 400, 0);
		runAnimationFade(ammonium_line, 1f, 0f, 400, 0);
		runAnimationFade(ammonium_txt, 1f, 0f, 400, 0);
		runAnimationFade(dish_img, 1f, 0f, 400, 0);
		runAnimationFade(dish_txt, 1f, 0f, 400, 0);
		runAnimationFade(dish_line, 1f, 0f, 400, 0);
		img3.setVisibility(View.VISIBLE);
		runAnimationFade(img3, 0f, 1f, 400, 0);
		funnel_line.setVisibility(View.VISIBLE);
		runAnimationFade(funnel_line, 0f, 1f, 400, 0);
		funnel_txt.setVisibility(View.VISIBLE);
		runAnimationFade(funnel_txt, 0f, 1f, 400, 0);
		t2.setText("2. Place an inverted funnel on the mixture.");
		t2.setBackgroundColor(Color.parseColor("#3cb878"));
		
		}
		}, 15000);
		// At 19000 ms the funnel picture and label are swapped for the cotton plug picture and
		// label, and row 3 is filled.
		postThreadDelayed(new Runnable() {

		@Override
		public void run() {
		runAnimationFade(img3, 1f, 0f, 400, 0);
		runAnimationFade(funnel_txt, 1f, 0f, 400, 0);
		runAnimationFade(funnel_line, 1f, 0f, 400, 0);
		img4.setVisibility(View.VISIBLE);
		runAnimationFade(img4, 0f, 1f, 400, 0);
		cotton_line.setVisibility(View.VISIBLE);
		runAnimationFade(cotton_line, 0f, 1f, 400, 0);
		cotton_txt.setVisibility(View.VISIBLE);
		runAnimationFade(cotton_txt, 0f, 1f, 400, 0);
		t3.setText("3. Put a cotton plug at the top of the funnel.");
		t3.setBackgroundColor(Color.parseColor("#3cb878"));
		
		}
		}, 19000);
		// At 23000 ms the cotton plug views are swapped for the heating picture and label, and row
		// 4 is filled.
		postThreadDelayed(new Runnable() {

		@Override
		public void run() {
		runAnimationFade(img4, 1f, 0f, 400, 0);
		runAnimationFade(cotton_txt, 1f, 0f, 400, 0);
		runAnimationFade(cotton_line, 1f, 0f, 400, 0);
		img5.setVisibility(View.VISIBLE);
		runAnimationFade(img5, 0f, 1f, 400, 0);
		heat_line.setVisibility(View.VISIBLE);
		runAnimationFade(heat_line, 0f, 1f, 400, 0);
		heat_txt.setVisibility(View.VISIBLE);
		runAnimationFade(heat_txt, 0f, 1f, 400, 0);
		t4.setText("4. Heat the mixture");
		t4.setBackgroundColor(Color.parseColor("#3cb878"));
		
		}
		}, 23000);
		// At 25000 ms only the picture changes; no pointer line or label is shown for this step,
		// and row 5 is filled.
		postThreadDelayed(new Runnable() {

		@Override
		public void run() {
		runAnimationFade(img5, 1f, 0f, 400, 0);
		runAnimationFade(heat_txt, 1f, 0f, 400, 0);
		runAnimationFade(heat_line, 1f, 0f, 400, 0);
		img6.setVisibility(View.VISIBLE);
		runAnimationFade(img6, 0f, 1f, 400, 0);
		t5.setText("5. Vapours of ammonium chloride will \n    start emerging from the mixture.");
		t5.setBackgroundColor(Color.parseColor("#3cb878"));
		
		}
		}, 25000);
		// At 30000 ms the last picture appears with the solidified label and line, and row 6 is
		// filled.
		postThreadDelayed(new Runnable() {

		@Override
		public void run() {
		runAnimationFade(img6, 1f, 0f, 400, 0);
		img7.setVisibility(View.VISIBLE);
		runAnimationFade(img7, 0f, 1f, 400, 0);
		solidified_amo_line.setVisibility(View.VISIBLE);
		runAnimationFade(solidified_amo_line, 0f, 1f, 400, 0);
		solidified_amo_txt.setVisibility(View.VISIBLE);
		runAnimationFade(solidified_amo_txt, 0f, 1f, 400, 0);
		t6.setText("6. The solidified ammonium chloride will \n \u00a0 \u00a0 stick to the funnel sides and can \n \u00a0 \u00a0 be collected.");
		t6.setBackgroundColor(Color.parseColor("#3cb878"));

		}
		}, 30000);
		// At 33000 ms the second audio starts and the buttons become fully opaque with their
		// normal colour drawable, but they stay disabled until the 42000 ms step.
		postThreadDelayed(new Runnable() {

		@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
		@Override
		public void run() {
		ResourceUtil.playAudio("cbse_g09_s02_l02_t01_sc19b");
		app_btn.setAlpha(1);
		princ_btn.setAlpha(1);
			app_btn.setBackground(ResourceUtil.createColorStateDrawable(
					"#3766fc", "#9933cc", 0F));
			princ_btn.setBackground(ResourceUtil.createColorStateDrawable(
					"#3766fc", "#9933cc", 0F));
		}
		}, 33000);
		
		postThreadDelayed(new Runnable() {

		@SuppressLint("NewApi")
		@Override
		public void run() {
		
		app_btn.setEnabled(true);
		princ_btn.setEnabled(true);

		}
		}, 42000);
		// Opens the application panel. It shows the shadow, gives this button the darker colour
		// and disables it so repeat taps do nothing, and re-enables the other button. If flag is
		// 2, the principle text is first scaled from 1 to 0. For flag 0 or 2 the application text
		// grows from 0 to 1 about pivot (0,0). If flag is already 1 there is nothing to animate,
		// since this button is disabled then anyway.
		app_btn.setOnClickListener(new OnClickListener() {

		@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
		@Override
		public void onClick(View v) {
		shadow_all.setVisibility(View.VISIBLE);
			app_btn.setBackground(ResourceUtil.createColorStateDrawable(
					"#3766fc", "#4f186b", 0F));
			princ_btn.setBackground(ResourceUtil.createColorStateDrawable(
					"#3766fc", "#9933cc", 0F));
		princ_btn.setEnabled(true);
		app_btn.setEnabled(false);
		
		app_txt.setVisibility(View.VISIBLE);
		if (2 == flag) // if principle is selected
			alfaScaleAnimation(princ_txt, 0, 600, 1, 0, 1, 0, 300f, 0f);
		if (flag == 0 || 2 == flag) // if nothing or principle is selected
			alfaScaleAnimation(app_txt, 0, 600, 0, 1, 0, 1, 0f, 0f);
		flag = 1;
		}
		});
		// Mirror of the application listener. Here the flag 1 case shrinks the application text
		// about (0,0), and the principle text grows about pivot (300,0), which matches the pivot
		// used when it is shrunk elsewhere.
		princ_btn.setOnClickListener(new OnClickListener() {

		@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
		@Override
		public void onClick(View v) {
		shadow_all.setVisibility(View.VISIBLE);
			app_btn.setBackground(ResourceUtil.createColorStateDrawable(
					"#3766fc", "#9933cc", 0F));
			princ_btn.setBackground(ResourceUtil.createColorStateDrawable(
					"#3766fc", "#4f186b", 0F));
		princ_btn.setEnabled(false);
		app_btn.setEnabled(true);

		princ_txt.setVisibility(View.VISIBLE);
		if (1 == flag) // if application is selected
			alfaScaleAnimation(app_txt, 0, 600, 1, 0, 1, 0, 0, 0);
		if (flag == 0 || 1 == flag){ // if nothing or application is selected
		alfaScaleAnimation(princ_txt, 0, 600, 0, 1, 0, 1, 300f, 0f);
		}
		flag = 2;
		}
		});

		// Tapping the shadow hides it, restores both button colours and enables both buttons. It
		// then shrinks whichever text flag says is open and resets flag to 0; with flag 0 nothing
		// is animated.
		shadow_all.setOnClickListener(new OnClickListener() {

		@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
		@Override
		public void onClick(View v) {
		shadow_all.setVisibility(View.INVISIBLE);
			app_btn.setBackground(ResourceUtil.createColorStateDrawable(
					"#3766fc", "#9933cc", 0F));
			princ_btn.setBackground(ResourceUtil.createColorStateDrawable(
					"#3766fc", "#9933cc", 0F));
		princ_btn.setEnabled(true);
		app_btn.setEnabled(true);
		if (2 == flag) // if principle is selected
			alfaScaleAnimation(princ_txt, 0, 600, 1, 0, 1, 0, 300f, 0f);
		if (1 == flag) // if application is selected
			alfaScaleAnimation(app_txt, 0, 600, 1, 0, 1, 0, 0, 0);
		flag = 0;
		}
		});
		// Teardown hook for when the screen goes away: disposes the views and releases the media
		// player used by the two audio clips.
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
	 * Builds only a ScaleAnimation; the f0 to f3 values are from-X, to-X, from-Y and to-Y. Because
	 * this constructor takes pivots in pixels, (300f, 0f) shrinks the view toward a point 300 px
	 * from its left edge on its top line. The view is made visible first so a growing animation
	 * can be seen.
	 */
	private void alfaScaleAnimation(View v, int start_time, int duration,
			float f0, float f1, float f2, float f3, float pivot_x, float pivot_y) {
		v.setVisibility(View.VISIBLE);
		ScaleAnimation scale = new ScaleAnimation(f0, f1, f2, f3, pivot_x,
				pivot_y);
		scale.setDuration(duration);
		AnimationSet set2 = ViewHelper
				.createAnimationSet(scale, start_time, true, false);
		ViewHelper.addFillAndStart(set2, scale, true, v, set2);
	}

	/**
	 * Moves the view by a TranslateAnimation. a and b are the from and to x offsets, c and d the
	 * from and to y offsets. dura sets the length and delay the start offset. Fill-after keeps the
	 * view drawn at its end offset.
	 */
	public void alphaTrans(View view, float a, float b, float c, float d,
			int dura, int delay) {
		TranslateAnimation transform = new TranslateAnimation(a, b, c, d);
		transform.setDuration(dura);
		transform.setStartOffset(delay);
		transform.setFillAfter(true);
		view.setVisibility(View.VISIBLE);

		view.startAnimation(transform);
	}
	/**
	 * Animates the view's alpha property with an ObjectAnimator, so the end alpha stays on the
	 * view afterwards. The parameter named delay is used as the duration and setStartDelay as the
	 * start delay. Visibility is not changed here, which is why callers set VISIBLE before fading
	 * in.
	 */
	public void runAnimationFade(View v, float from, float to, int delay, int setStartDelay){
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(ObjectAnimator.ofFloat(v,"alpha",from,to));
		animatorSet.setDuration(delay);
		animatorSet.setStartDelay(setStartDelay);
		animatorSet.start();
	}
}
