/*
 * Inflates a layout into this view, gives its two heading text views the same orange rounded
 * background, and plays a narration clip. When the clip finishes, the scrolling container moves up
 * and, 1500 ms later, moves back to rest. A screen-destroy listener disposes this view's work and
 * releases the shared media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t04.sc02;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public RelativeLayout rootContainer;
	public RelativeLayout relativeLayoutKEvsVelocity;
	public RelativeLayout relativeLayoutKEvsMass;
	public RelativeLayout relativeLayoutExplanation;

	public CustomView(final Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g09_s02_l10_t02_sc_t4b_1, null);
		this.addView(rootContainer);

		// These lookups come after addView so that findViewById can reach ids inside the inflated
		// layout.
		final LinearLayout linear=(LinearLayout)findViewById(R.id.verticalscroll);
		final TextView headingLeft=(TextView)findViewById(R.id.headingLeft);
		final TextView headingRight=(TextView)findViewById(R.id.headingRight);
		ResourceUtil.setBackgroundCompat(headingLeft,ResourceUtil.createColorStateDrawable("#ff8e2b", "#ff8e2b", 6f));
		ResourceUtil.setBackgroundCompat(headingRight,ResourceUtil.createColorStateDrawable("#ff8e2b", "#ff8e2b", 6f));

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		
		ResourceUtil.playAudio("cbse_g09_s02_l10_t04_sc2", new OnCompletionListener() {

			public void onCompletion(MediaPlayer mp) {
				// This call moves translationY from 0 to getPixelsForDpX(-400) over 1500 ms,
				// keeping alpha at 1 and translationX at 0. The delayed call below reverses the
				// move.
				animSet(linear,0,0,0,ResourceUtil.getPixelsForDpX(-400), 1, 1, 1500, 0);

				// The 1500 ms delay equals the first animation's duration, so the return starts
				// just as the upward move ends.
				postThreadDelayed(new Runnable() {
					public void run() {
					animSet(linear,0,0,ResourceUtil.getPixelsForDpX(-400),0,	1, 1, 1500, 0);

				}

				}, 1500);
			}
		});		

		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Makes the view visible and attaches a 500 ms fade-in. The fade begins after a 1000 ms offset
	 * and keeps its final opacity.
	 */
	public void alpha(View iv_left,int left) {
		AlphaAnimation anim=new AlphaAnimation(0.0f,1.0f);
		anim.setDuration(500);
		anim.setFillAfter(true);
		anim.setStartOffset(1000);

		iv_left.setVisibility(View.VISIBLE);
		iv_left.setAnimation(anim);
	}

	/**
	 * Runs alpha through ObjectAnimator and hands both translations to ViewHelper.playFloatReturn
	 * with the same duration and delay. Despite their names, fromxDel and toxDel drive
	 * translationY, while the margin pair drives translationX.
	 */
	public void animSet(View semWeeklyHeader,int fromLeftMargin,int toLeftMargin,int fromxDel,int toxDel,float frmAlpha,float toAlpha,int duration,int delay){
		ObjectAnimator anim = ObjectAnimator.ofFloat(semWeeklyHeader, "alpha", frmAlpha, toAlpha);
		anim.setDuration(duration);
		anim.setStartDelay(delay);
		anim.start();

		ViewHelper.playFloatReturn(semWeeklyHeader, "translationY", new float []{fromxDel,toxDel},duration,delay);
		ViewHelper.playFloatReturn(semWeeklyHeader, "translationX", new float []{fromLeftMargin,toLeftMargin},duration,delay);

	}

}
