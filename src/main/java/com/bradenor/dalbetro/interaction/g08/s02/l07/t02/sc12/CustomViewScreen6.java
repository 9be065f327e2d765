/*
 * Shows a narrated screen in which a background picture slowly zooms out and a text panel later
 * fades in. getComponentIds must run before declareAnimation, which animates the views it finds. A
 * destroy listener disposes the views, clears animations and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t02.sc12;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen6 extends DisposableRelativeLayout{

	public LayoutInflater mInflater;
	public RelativeLayout rootContainer,ost;
	public ImageView bg;
	
	public CustomViewScreen6(Context context) {
		super(context);
		mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout)mInflater.inflate(R.layout.cbse_g08_s02_l07_t02_sc06, null);
		addView(rootContainer);
		
		getComponentIds();
		declareAnimation();
		
		ResourceUtil.forceGcAndNotify();
		
		ResourceUtil.playAudio("cbse_g08_s02_l07_t02_sc06_vo",new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
			}
		});
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				clearAnimation();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
	}

	private void declareAnimation() {
		// The panel rises 50 raw pixels, not dp-scaled, while fading in over 700 ms from 8000 ms.
		transFade(ost, 0, 1, 0, 0,50, 0, 700, 8000);	
		// The background shrinks from 1.5 to 1.0 about its centre over 13000 ms, starting at 700
		// ms. In scale, dur comes before start.
		scale(bg, 1.5f, 1.0f, 1.5f, 1.0f, 0.5f, 0.5f, 13000, 700);
	}

	private void getComponentIds() {
		ost = (RelativeLayout)rootContainer.findViewById(R.id.screen6Ost);
		bg = (ImageView)rootContainer.findViewById(R.id.bg);
		bg.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_15"));
	}

	private void scale(View v, float p, float q, float r, float s, float t,
			float u, int dur, int start) {
		// The pivot is self-relative: t and u are fractions of width and height, so 0.5, 0.5 is
		// the centre. Fill-after keeps the final scale.
		v.setVisibility(View.VISIBLE);
		ScaleAnimation sca = new ScaleAnimation(p, q, r, s,
				Animation.RELATIVE_TO_SELF, t, Animation.RELATIVE_TO_SELF, u);
		sca.setDuration(dur);
		sca.setStartOffset(start);
		sca.setFillAfter(true);
		v.startAnimation(sca);
	}

	
	public void transFade(View view, float alpha_fromx, float alpha_tox,
			int trans_fromx, int trans_tox,int trans_fromy,int trans_toy,int duration, int offset) {
		TranslateAnimation t_anim = new TranslateAnimation(trans_fromx,
				trans_tox, trans_fromy, trans_toy);
		AnimationSet set = ViewHelper.createAnimationSet(true,
				new AlphaAnimation(alpha_fromx, alpha_tox), t_anim);
		set.setStartOffset(offset);
		set.setDuration(duration);
		set.setFillAfter(true);
		view.startAnimation(set);
	}

}
