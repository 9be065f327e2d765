/*
 * Runs an interactive two-tab screen with virus and bacteria panels. The constructor inflates the
 * layout, looks up its panels, disables all four controls and plays a narration clip whose
 * completion callback enables them. Touching a mid-bar button collapses the mid bar, highlights
 * the matching tab, shows its scroll view and slides its list in after 700 ms. Touching a tab does
 * the same without the mid-bar animation. Selection state is held only in background colours: blue
 * for idle, pink for active.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t02.sc04;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomviewScience3_2 extends DisposableRelativeLayout implements
View.OnTouchListener {

public LayoutInflater inflator;
/**
 * The two mid-bar buttons and two tabs are the four touch targets; their ids select the case in
 * onTouch.
 */
public RelativeLayout mid_bar_virus_btn, mid_bar_bacteria_btn, virus_tab,
bacteria_tab, body_con, body_mid_bar;
public RelativeLayout rootContainer, virus_l_1, virus_l_2, virus_l_3,
virus_arrow_1, virus_arrow_2, virus_arrow_3, bacteria_l_1,
bacteria_l_2, bacteria_l_3, bacteria_arrow_1, bacteria_arrow_2,
bacteria_arrow_3;
public LinearLayout btn_bar_r, tab_shadow_con;
public ScrollView scrollable_con_virus, scrollable_con_bacteria;
public LinearLayout inner_scroll_virus, inner_scroll_bacteria;


public CustomviewScience3_2(Context context) {


super(context);
inflator = (LayoutInflater) context
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

rootContainer = (RelativeLayout) inflator.inflate(
		R.layout.cbse_g09_s02_l13_activity_t1_03_01_02, null);

// The tree was inflated with a null parent, so it is shown only once it is added here.
this.addView(rootContainer);

mid_bar_virus_btn = (RelativeLayout) rootContainer
		.findViewById(R.id.mid_bar_virus_btn);
mid_bar_bacteria_btn = (RelativeLayout) rootContainer
		.findViewById(R.id.mid_bar_bacteria_btn);
mid_bar_virus_btn.setOnTouchListener(this);
mid_bar_bacteria_btn.setOnTouchListener(this);

virus_tab = (RelativeLayout) rootContainer.findViewById(R.id.virus_tab);
bacteria_tab = (RelativeLayout) rootContainer
		.findViewById(R.id.bacteria_tab);
virus_tab.setOnTouchListener(this);
bacteria_tab.setOnTouchListener(this);
// A disabled view does not pass touches to its OnTouchListener, so nothing responds until
// playAudio's completion callback enables these four.
virus_tab.setEnabled(false);
bacteria_tab.setEnabled(false);
mid_bar_virus_btn.setEnabled(false);
mid_bar_bacteria_btn.setEnabled(false);

body_con = (RelativeLayout) rootContainer.findViewById(R.id.body_con);
body_mid_bar = (RelativeLayout) rootContainer
		.findViewById(R.id.body_mid_bar);
btn_bar_r = (LinearLayout) rootContainer.findViewById(R.id.btn_bar_r);
tab_shadow_con = (LinearLayout) rootContainer
		.findViewById(R.id.tab_shadow_con);

// Both mid-bar buttons start in the idle blue, and active_it turns the selected pair pink.
mid_bar_virus_btn.setBackgroundColor(Color.parseColor("#42a5f5"));
mid_bar_bacteria_btn.setBackgroundColor(Color.parseColor("#42a5f5"));

scrollable_con_virus = (ScrollView) rootContainer
		.findViewById(R.id.scrollable_con_virus);
scrollable_con_bacteria = (ScrollView) rootContainer
		.findViewById(R.id.scrollable_con_bacteria);

virus_l_1 = (RelativeLayout) rootContainer.findViewById(R.id.virus_l_1);
virus_l_2 = (RelativeLayout) rootContainer.findViewById(R.id.virus_l_2);
virus_l_3 = (RelativeLayout) rootContainer.findViewById(R.id.virus_l_3);

virus_arrow_1 = (RelativeLayout) rootContainer
		.findViewById(R.id.virus_arrow_1);
virus_arrow_2 = (RelativeLayout) rootContainer
		.findViewById(R.id.virus_arrow_2);
virus_arrow_3 = (RelativeLayout) rootContainer
		.findViewById(R.id.virus_arrow_3);

bacteria_l_1 = (RelativeLayout) rootContainer
		.findViewById(R.id.bacteria_l_1);
bacteria_l_2 = (RelativeLayout) rootContainer
		.findViewById(R.id.bacteria_l_2);
bacteria_l_3 = (RelativeLayout) rootContainer
		.findViewById(R.id.bacteria_l_3);

bacteria_arrow_1 = (RelativeLayout) rootContainer
		.findViewById(R.id.bacteria_arrow_1);
bacteria_arrow_2 = (RelativeLayout) rootContainer
		.findViewById(R.id.bacteria_arrow_2);
bacteria_arrow_3 = (RelativeLayout) rootContainer
		.findViewById(R.id.bacteria_arrow_3);

inner_scroll_virus = (LinearLayout) rootContainer
		.findViewById(R.id.inner_scroll_virus);
inner_scroll_bacteria = (LinearLayout) rootContainer
		.findViewById(R.id.inner_scroll_bacteria);

// A first argument of 1 makes the completion callback enable the controls; any other value leaves
// them disabled.
playAudio(1, "cbse_g09_s02_l13_t1_03_01_02");

// On screen destroy this listener disposes the views and releases the shared media player.
ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

	@Override
	public void onScreenDestroy() {

		disposeAll();

		ResourceUtil.releaseMediaPlayer();

	}
});
ResourceUtil.forceGcAndNotify();

// Registered after forceGcAndNotify, this listener calls disposeAll without releasing the media
// player.
ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

	@Override
	public void onScreenDestroy() {

		disposeAll();
	}
});
}

/**
*
* Animate side-bar on ClickEvent
*
*/

public void animate_mid_bar() {
// Scales both mid-bar buttons from full size to zero over 600 ms around a pivot 75,75 pixels from
// their top-left corners.
alfaScaleAnimation(mid_bar_virus_btn, 0, 600, 1, 0, 1, 0, 75, 75);
alfaScaleAnimation(mid_bar_bacteria_btn, 0, 600, 1, 0, 1, 0, 75, 75);

// Disabling both buttons stops a second touch from rerunning the collapse.
mid_bar_virus_btn.setEnabled(false);
mid_bar_bacteria_btn.setEnabled(false);

// The swap to body_con happens 700 ms later, after the 600 ms collapse has ended.
show_side_bar();

}

/**
 * Makes view visible first, then runs the scale through a ViewHelper animation set with delayMsec
 * as the start offset; the pivot values are absolute pixels.
 */
private void alfaScaleAnimation(final View view, int delayMsec, int duration,
		float fromXvalue, float toXvalue, float fromYvalue, float toYvalue,
		float fromXpoint, float fromYpoint) {
view.setVisibility(View.VISIBLE);

ScaleAnimation scaleAnimation = new ScaleAnimation(fromXvalue, toXvalue,
		fromYvalue, toYvalue, fromXpoint, fromYpoint);
scaleAnimation.setDuration(duration);

AnimationSet scaleAlphaAnimationSet = ViewHelper
		.createAnimationSet(scaleAnimation, delayMsec, true,
				false);

ViewHelper.addFillAndStart(scaleAlphaAnimationSet, scaleAnimation,
		true, view, scaleAlphaAnimationSet);
}

/**
*
* Tab activation script on ClickEvent.
*
*/

public void active_it(View mid_bar_btn, View tab) {
// All four controls are reset to blue first, so only the pair passed in ends up pink.
inactive_all();

mid_bar_btn.setBackgroundColor(Color.parseColor("#ff4081"));
tab.setBackgroundColor(Color.parseColor("#ff4081"));
}

public void active_matter(View selectedView) {
// Both scroll views are hidden and their running animations stopped before the selected one is
// shown, so only one panel is visible at a time.
scrollable_con_virus.clearAnimation();

scrollable_con_virus.setVisibility(View.INVISIBLE);
scrollable_con_bacteria.setVisibility(View.INVISIBLE);

scrollable_con_bacteria.clearAnimation();

selectedView.setVisibility(View.VISIBLE);
}

/**
 * Chains two 700 ms vertical slides. The first runs from to to from, and the second from from back
 * to 0. With onTouch's pixel values for 540 dp and -540 dp, the list starts 540 dp below its
 * place, rises to 540 dp above it, then settles at its layout position.
 */
public void animate_scroll_list(final View scroll_con, int to, int from) {

final TranslateAnimation trans_top_to_bottom = new TranslateAnimation(
		0, 0, to, from);
final TranslateAnimation trans_bottom_to_top = new TranslateAnimation(
		0, 0, from, 0);

trans_top_to_bottom.setDuration(700);
trans_bottom_to_top.setDuration(700);

scroll_con.startAnimation(trans_top_to_bottom);
// The listener is set after startAnimation, but the end callback fires on a later frame, so it is
// still received.
trans_top_to_bottom.setAnimationListener(new Animation.AnimationListener() {
	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {

	}

	public void onAnimationEnd(Animation animation) {
		scroll_con.startAnimation(trans_bottom_to_top);
	}
});

}

/**
 * Both tabs are enabled and only the passed view is disabled. Because onTouch passes a tab here,
 * the touched tab ignores touches until the other tab is chosen.
 */
public void disable_it(View mid_bar_btn) {
virus_tab.setEnabled(true);
bacteria_tab.setEnabled(true);
mid_bar_btn.setEnabled(false);
}

public void inactive_all() {
virus_tab.setBackgroundColor(Color.parseColor("#42a5f5"));
bacteria_tab.setBackgroundColor(Color.parseColor("#42a5f5"));

mid_bar_virus_btn.setBackgroundColor(Color.parseColor("#42a5f5"));
mid_bar_bacteria_btn.setBackgroundColor(Color.parseColor("#42a5f5"));

}

@Override
public boolean onTouch(View v, MotionEvent event) {

// Each case fires only on ACTION_DOWN, because it disables the touched view and a disabled view
// stops calling this listener.
switch (v.getId()) {
case R.id.virus_tab:

	active_it(mid_bar_virus_btn, virus_tab);
	active_matter(scrollable_con_virus);
	disable_it(virus_tab);
	// A tab touch slides the list in at once; mid-bar touches wait 700 ms for the side bar to
	// appear.
	animate_scroll_list(inner_scroll_virus,
			ResourceUtil.getDpAsPixelX(540),
			ResourceUtil.getDpAsPixelX(-540));
	break;
case R.id.bacteria_tab:

	active_it(mid_bar_bacteria_btn, bacteria_tab);
	active_matter(scrollable_con_bacteria);
	disable_it(bacteria_tab);

	animate_scroll_list(inner_scroll_bacteria,
			ResourceUtil.getDpAsPixelX(540),
			ResourceUtil.getDpAsPixelX(-540));
	break;
case R.id.mid_bar_virus_btn:
	animate_mid_bar();
	active_it(mid_bar_virus_btn, virus_tab);
	active_matter(scrollable_con_virus);
	disable_it(virus_tab);
	// The 700 ms delay matches show_side_bar, so the slide starts as body_con becomes visible.
	postThreadDelayed(new Runnable() {

		@Override
		public void run() {

			animate_scroll_list(inner_scroll_virus,
					ResourceUtil.getDpAsPixelX(540),
					ResourceUtil.getDpAsPixelX(-540));
		}
	}, 700);

	break;
case R.id.mid_bar_bacteria_btn:

	animate_mid_bar();
	active_it(mid_bar_bacteria_btn, bacteria_tab);
	active_matter(scrollable_con_bacteria);
	disable_it(bacteria_tab);

	postThreadDelayed(new Runnable() {

		@Override
		public void run() {

			animate_scroll_list(inner_scroll_bacteria,
					ResourceUtil.getDpAsPixelX(540),
					ResourceUtil.getDpAsPixelX(-540));
		}
	}, 700);
	break;

}
// Returning true consumes every touch on the four controls.
return true;
}

/**
 * delay_seconds is only tested against 1 in the completion callback; no delay is applied.
 */
public void playAudio(int delay_seconds, final String or_file_name) {

ResourceUtil.playAudio(or_file_name, new MediaPlayer.OnCompletionListener() {

	@Override
	public void onCompletion(MediaPlayer mp) {

		// The finished player is released before the controls are enabled.
		mp.release();

		if (delay_seconds == 1) {

			virus_tab.setEnabled(true);
			bacteria_tab.setEnabled(true);
			mid_bar_virus_btn.setEnabled(true);
			mid_bar_bacteria_btn.setEnabled(true);
		}

	}
});
}


/**
*
* Sets the properties of the animation.
*
* @param trg
* : Targeted View.
* @param prop
* : Translate property.
* @param dur
* : Duration of translation.
* @param delay
* : Delay of the animation.
* @param fromDp
* : Start value in dp.
* @param toDp
* : End value in dp.
*/

public void runAnimationTrans(View trg, String prop, int dur, int delay,
		int fromDp, int toDp) {

// Both dp endpoints become pixels before the animator is built: fromDp 0 and toDp 100 animate prop
// from 0 to the pixel value of 100 dp.
int d_end = ResourceUtil.getDpAsPixelX(toDp); // end
int d_start = ResourceUtil.getDpAsPixelX(fromDp); // start

AnimatorSet s = new AnimatorSet();
// ObjectAnimator resolves prop, for example translationX, to a float setter on trg.
ObjectAnimator oas = ObjectAnimator.ofFloat(trg, prop, new float[] {
		d_start, d_end });
s.play(oas);
// The duration set on the AnimatorSet applies to its child animator, and the delayed start goes
// through ViewHelper.
s.setDuration(dur);

ViewHelper.startDelayedWithInterpolator(s, delay);

}

/**
*
* Enables body_con(Text Layout on activation of the mid_bar_btn. )
*
*/

public void show_side_bar() {
// After 700 ms body_con is shown, and body_mid_bar is set to GONE so it no longer takes layout
// space.
body_con.postDelayed(new Runnable() {

@Override
public void run() {
	body_con.setVisibility(View.VISIBLE);
	body_mid_bar.setVisibility(View.GONE);
}
}, 700);
}


}
