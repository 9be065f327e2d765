/*
 * Plays a three-frame narrated sequence. The constructor inflates the layout, looks up each
 * frame's two boxes and two arrows, and schedules every reveal as an animation with a fixed start
 * offset from construction. Frames two and three slide up while fading in, just before their boxes
 * appear. Four narration clips play in order because each completion callback advances the shared
 * index i. Destroying the screen releases the media player, disposes the view and clears its
 * animation.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc05;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen5 extends DisposableRelativeLayout {

	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public RelativeLayout frame1box1, frame1box2, frame2box1, frame2box2, frame3box1, frame3box2, frame2Lay, frame3Lay;
	public ImageView frame1arrow1, frame1arrow2, frame2arrow1, frame2arrow2, frame3arrow1, frame3arrow2;
	
	/**
	 * Holds the index of the clip now playing; it ends at 4 after the last completion.
	 */
	public int i = 0;
	public String audioName[] = {"cbse_g08_s02_l15_t02_sc05_vo1","cbse_g08_s02_l15_t02_sc05_vo2","cbse_g08_s02_l15_t02_sc05_vo3","cbse_g08_s02_l15_t02_sc05_vo4"};

	public CustomViewScreen5(Context context) {
		super(context);

		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l15_t02_sc05, null);
		addView(rootContainer);
		
		frame2Lay = (RelativeLayout) rootContainer.findViewById(R.id.frame2);
		frame3Lay = (RelativeLayout) rootContainer.findViewById(R.id.frame3);
		
		frame1box1 = (RelativeLayout) rootContainer.findViewById(R.id.frame1box1);
		frame1box2 = (RelativeLayout) rootContainer.findViewById(R.id.frame1box2);
		frame2box1 = (RelativeLayout) rootContainer.findViewById(R.id.frame2box1);
		frame2box2 = (RelativeLayout) rootContainer.findViewById(R.id.frame2box2);
		frame3box1 = (RelativeLayout) rootContainer.findViewById(R.id.frame3box1);
		frame3box2 = (RelativeLayout) rootContainer.findViewById(R.id.frame3box2);
		
		frame1arrow1 = (ImageView) rootContainer.findViewById(R.id.frame1arrow1);
		frame1arrow2 = (ImageView) rootContainer.findViewById(R.id.frame1arrow2);
		frame2arrow1 = (ImageView) rootContainer.findViewById(R.id.frame2arrow1);
		frame2arrow2 = (ImageView) rootContainer.findViewById(R.id.frame2arrow2);
		frame3arrow1 = (ImageView) rootContainer.findViewById(R.id.frame3arrow1);
		frame3arrow2 = (ImageView) rootContainer.findViewById(R.id.frame3arrow2);
		
		// Each box fades in together with its arrow over 200 ms; frame one's second pair appears
		// at 10 s and its first pair at 17 s.
		fade(frame1arrow2, 0, 1, 200, 10000);
		fade(frame1box2, 0, 1, 200, 10000);
		
		fade(frame1arrow1, 0, 1, 200, 17000);
		fade(frame1box1, 0, 1, 200, 17000);
		
		// Frame two rises from 540 dp below while fading in over 500 ms at 20 s, one second before
		// its first pair shows at 21 s.
		transFade(frame2Lay, 0, 1, 0, 0, ResourceUtil.getPixelsForDpX(540), 0, 500, 20000);
		
		fade(frame2arrow2, 0, 1, 200, 21000);
		fade(frame2box2, 0, 1, 200, 21000);
		
		fade(frame2arrow1, 0, 1, 200, 22000);
		fade(frame2box1, 0, 1, 200, 22000);
		
		transFade(frame3Lay, 0, 1, 0, 0, ResourceUtil.getPixelsForDpX(540), 0, 500, 25000);

		// Frame three's second pair appears at 28.5 s and its first pair at 37 s; these calls are
		// written out of time order, but each offset works on its own.
		fade(frame3arrow1, 0, 1, 200,37000);
		fade(frame3box1,  0, 1, 200, 37000);
		
		fade(frame3arrow2, 0, 1, 200,28500);
		fade(frame3box2,  0, 1, 200, 28500);
		
		ResourceUtil.forceGcAndNotify();
		playAudio(audioName[i]);

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				disposeAll();
                clearAnimation();
			}
		});
	}
	private void playAudio(final String name) {
		ResourceUtil.playAudio(name, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				i++;
				// With four names, the fourth completion makes i equal 4, so nothing more is
				// played.
				if(i < audioName.length)
					playAudio(audioName[i]);
			}
		});
	}
	/**
	 * clearAnimation drops any animation already on the view so that this fade replaces it.
	 * fillAfter holds the final alpha, so with to = 1 the view stays fully shown.
	 */
	public void fade(final View view, final int from, final float to,
            final int duration, final int offset) {
        view.clearAnimation();

        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setStartOffset(offset);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }
	/**
	 * The alpha and translate animations run as one set, so the duration, offset and fill-after
	 * set on the set apply to both together. The translate deltas are X from/to, then Y from/to,
	 * in pixels.
	 */
	public void transFade(final View view, final float fromAlpha, final float toAlpha, final int fromXDelta,
            final int toXDelta,final int fromYDelta,final int toYDelta, final int duration, final int offset) {
        AlphaAnimation alpha = new AlphaAnimation(fromAlpha, toAlpha);
        TranslateAnimation translate = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta,
        		toYDelta);
        AnimationSet animationSet = ViewHelper.createAnimationSet(true, alpha,
                translate);
        animationSet.setStartOffset(offset);
        animationSet.setDuration(duration);
        animationSet.setFillAfter(true);
        view.startAnimation(animationSet);
    }
}
