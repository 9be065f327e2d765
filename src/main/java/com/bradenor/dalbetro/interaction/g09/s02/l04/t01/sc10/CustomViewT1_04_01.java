/*
 * Builds an intro screen. It inflates a layout, grows a central image and a circle into place,
 * fades four option panels in one after another, and plays narration. The fourth panel becomes
 * tappable only once that narration finishes. Tapping it reveals an overlay with a white shade,
 * and tapping the overlay hides them again, so the two click listeners pass control back and
 * forth. A screen-destroy hook disposes the views and releases the shared media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t01.sc10;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT1_04_01 extends DisposableRelativeLayout {

	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public CustomViewT1_04_01(Context ctx) {
		super(ctx);
		inflator=(LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A null parent means the root layout's own layout params are dropped, and addView then
		// gives it default params.
		rootcontainer=(RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l04_t1_04_1, null);
		addView(rootcontainer);
		ontaprel=(RelativeLayout) rootcontainer.findViewById(R.id.relontapT1_04_01);
		q1rel=(RelativeLayout) rootcontainer.findViewById(R.id.relq1T1_04_1);
		q2rel=(RelativeLayout) rootcontainer.findViewById(R.id.relq2T1_04_1);
		q3rel=(RelativeLayout) rootcontainer.findViewById(R.id.relq3T1_04_1);
		q4rel=(RelativeLayout) rootcontainer.findViewById(R.id.relq4T1_04_1);
		circleTxtVw=(TextView) rootcontainer.findViewById(R.id.tvCircleT1_04_1);
		// The cast requires the layout to give this view a shape drawable background; any other
		// drawable type throws ClassCastException.
		GradientDrawable shape = (GradientDrawable) circleTxtVw.getBackground();
		shape.setColor(Color.parseColor("#d6d6d6"));		
		infoTxtVwT1_04_01=(TextView) rootcontainer.findViewById(R.id.tvinfoT1_04_01);
		shaderedTapImgVw=(ImageView) rootcontainer.findViewById(R.id.ivShade1T1_04_01);
		shadewhiteImgVW=(ImageView) rootcontainer.findViewById(R.id.ivShadeontapT1_04_01);
		centerImgVw=(ImageView) rootcontainer.findViewById(R.id.ivcenterT1_04_1);
		shaderedTapImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t_01_06"));
		shadewhiteImgVW.setImageBitmap(ResourceUtil.getPngBitmap("t_01_06"));
		centerImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_01a"));
		// Both views grow from zero to full size over one second. The pivots are pixel offsets
		// from each view's top-left corner.
		Scale(centerImgVw, 1000, 102, 102);
		Scale(circleTxtVw, 1000, 122, 122);
		// The starts are staggered 100 ms apart: q3 at 1500 ms, q1 at 1600, q2 at 1700, and q4
		// with the red shade at 1800. Each fade takes 500 ms, so the last ends at 2300 ms.
		runAnimationFade(q3rel,0f,1f,500,1500,1);
		runAnimationFade(q1rel,0f,1f,500,1600,1);
		runAnimationFade(q2rel,0f,1f,500,1700,1);
		runAnimationFade(q4rel,0f,1f,500,1800,1);
		runAnimationFade(shaderedTapImgVw,0f,1f,500,1800,1);
		
		// Id 1 is the only value the completion callback acts on, and it enables the q4 tap.
		playAudio(1, "cbse_g09_s02_l04_t1_04_01");
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
		
		
	}
	public RelativeLayout ontaprel;
	public ImageView centerImgVw,shaderedTapImgVw,shadewhiteImgVW;
	public TextView infoTxtVwT1_04_01, circleTxtVw;
	public RelativeLayout q1rel,q2rel,q3rel,q4rel;
	public boolean matterbool,atoms1bool,atoms2bool;
	/**
	 * The float-pivot ScaleAnimation constructor treats pivotX and pivotY as absolute pixels,
	 * scaling both axes from 0 to 1.
	 */
	public void Scale(View v,int duration,int pivotX,int pivotY){
		
		ScaleAnimation fade=new ScaleAnimation(0.0f, 1f,0.0f, 1f,pivotX,pivotY);
		ViewHelper.configureAnimation(fade, (long) duration, true);
		v.startAnimation(fade);
		
		
		}
	public void playAudio(final int audioId, String path) {

		ResourceUtil.playAudio(path, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				// The player is released here, before the next interaction is enabled.
				mp.release();
				// enable the tap on the fourth option once the intro audio ends
				if (audioId == 1) {
					q4rel.setOnClickListener(q4Click);
				}

			}
		});
	}

	public OnClickListener q4Click = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Shows the overlay, then swaps listeners so that only the overlay responds until it
			// is tapped.
			runAnimationFade(ontaprel, 0f, 1f, 500, 100, 1);
			runAnimationFade(shadewhiteImgVW, 0f, 1f, 500, 100, 1);
			q4rel.setOnClickListener(null);
			q4rel.setBackgroundColor(Color.parseColor("#8f0035"));
			ontaprel.setOnClickListener(ontaprelClick);
			q4rel.setOnClickListener(null);
			
		}
	};
	/**
	 * With visVal 1, the view is made visible at alpha 0 before the animation starts, so it fades
	 * in from hidden. Any other value leaves visibility alone. For example, a 1f to 0f fade with
	 * visVal 0 leaves the view VISIBLE at alpha 0.
	 */
	public void runAnimationFade(View v, float val1, float val2, int duration, int startDelay, final int visVal) {
		if (visVal == 1) {
			v.setVisibility(View.VISIBLE);
			v.setAlpha(0f);
		}
		AnimatorSet as = new AnimatorSet();
		as.play(ObjectAnimator.ofFloat(v, "alpha", val1, val2));
		as.setDuration(duration);
		as.setStartDelay(startDelay);
		as.start();
	}
	/**
	 * ObjectAnimator finds the property by name through its setter, so str must name a float
	 * property such as "translationX".
	 */
	public void runAnimationTrans(View view, String str, int duration, int delay, float val1, float val2, final int visVal) {
		AnimatorSet as = new AnimatorSet();
		as.play(ObjectAnimator.ofFloat(view, str, val1, val2));
		as.setDuration(duration);
		as.setStartDelay(delay);
		as.start();
		as.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				if (visVal == 0) {
				} else if (visVal == 1) {
				}
				
			}
			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});
	}
	public OnClickListener ontaprelClick = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Reverses q4Click: it fades the overlay and shade out, restores the original colour,
			// and hands the tap back to q4.
			runAnimationFade(ontaprel, 1f, 0f, 500, 100, 0);
			runAnimationFade(shadewhiteImgVW, 1f, 0f, 500, 100, 0);
			q4rel.setOnClickListener(q4Click);
			q4rel.setBackgroundColor(Color.parseColor("#e63834"));
			ontaprel.setOnClickListener(null);
			q4rel.setOnClickListener(q4Click);
		}
	};
	
}
