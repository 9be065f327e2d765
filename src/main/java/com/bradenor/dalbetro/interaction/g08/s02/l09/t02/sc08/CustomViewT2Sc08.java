/*
 * Builds an animated screen: it inflates a layout, gives five of its children bitmap backgrounds,
 * hides every child and then plays a fixed timeline of fades that starts when the view is
 * constructed. Children are reached by position in the layout's container, so reordering the XML
 * changes which view each animation drives. One voice-over track starts alongside the animations.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc08;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT2Sc08 extends RelativeLayout{
	
	
	public LayoutInflater mInflater;
	public RelativeLayout rootlayout;
	public RelativeLayout rootContainer;
	/**
	 * Shared helper whose fade method starts its own animator on each call, used below for the
	 * simple single fades.
	 */
	public MyAnimation animAccess;
	/**
	 * Voice-over ids indexed by setAudioHandler; with one entry, only position 0 is valid.
	 */
	public static String audioFileIds[] = {"cbse_g08_s02_l09_t02_f8_vo1"};

	/**
	 * Kept as fields so the running sets stay reachable after the constructor returns.
	 */
	public AnimatorSet animD,animB,animA,animC,animE,animEText;
	
	
	public CustomViewT2Sc08(Context context) {
		super(context);
		
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootlayout = (RelativeLayout)mInflater.inflate(R.layout.cbse_g08_s02_l09_t02_sc08_activity_main, null);
		addView(rootlayout);
		
		animAccess = new MyAnimation();
		rootContainer = (RelativeLayout) findViewById(R.id.rlrootSC08);
		
		// Every child starts transparent, so anything not animated below stays invisible.
		for(int i=0;i<rootContainer.getChildCount();i++)
			rootContainer.getChildAt(i).setAlpha(0);
		
		// Child 7 is the only view shown at start, and the first fade below removes it at 4000 ms.
		rootContainer.getChildAt(7).setAlpha(1);
		
		
		ResourceUtil.setBackgroundCompat(rootContainer.getChildAt(1),new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_01")));
		ResourceUtil.setBackgroundCompat(rootContainer.getChildAt(2),new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_06")));
		ResourceUtil.setBackgroundCompat(rootContainer.getChildAt(3),new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_05")));
		ResourceUtil.setBackgroundCompat(rootContainer.getChildAt(4),new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_03")));
		ResourceUtil.setBackgroundCompat(rootContainer.getChildAt(5),new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_04")));
		
		
		// Paired fades on one child must not overlap, or both animators would write alpha at once;
		// e.g. child 9 fades in over 4000–5000 ms and out over 11000–12000 ms.
		animAccess.runAnimationFade(rootContainer.getChildAt(7), 1f, 0f, 1000, 4000);
		animAccess.runAnimationFade(rootContainer.getChildAt(9), 0f, 1f, 1000, 4000);
		animAccess.runAnimationFade(rootContainer.getChildAt(9), 1f, 0f, 1000, 11000);
		animAccess.runAnimationFade(rootContainer.getChildAt(10),0f, 1f, 1000, 12000);
		animAccess.runAnimationFade(rootContainer.getChildAt(10), 1f, 0f, 1000, 20000);
		animAccess.runAnimationFade(rootContainer.getChildAt(11),0f, 1f, 1000, 21000);
		animAccess.runAnimationFade(rootContainer.getChildAt(11), 1f, 0f, 1000, 24000);
		
		
		
		animD = new AnimatorSet();
		
        ObjectAnimator animD1 = ObjectAnimator.ofFloat(rootContainer.getChildAt(1), "alpha", 0f,1f);
        ObjectAnimator animD2 = ObjectAnimator.ofFloat(rootContainer.getChildAt(1), "alpha", 1,0f);
        
		// Duration on an AnimatorSet applies to each child animation, so this fades in then out
		// over 4000 ms each: with the 500 ms delay, child 1 is fully shown at 4500 and hidden
		// again at 8500.
		animD.play(animD2).after(animD1);
		
		animD.setDuration(4000);
		animD.setStartDelay(500);
		animD.start();
		
		animB = new AnimatorSet();
        ObjectAnimator animB1 = ObjectAnimator.ofFloat(rootContainer.getChildAt(2), "alpha", 0f,1f);
        ObjectAnimator animB2 = ObjectAnimator.ofFloat(rootContainer.getChildAt(2), "alpha", 1,0f);
        
		// 2000 ms each after a 6000 ms delay: child 2 fades in from 6000 to 8000 and out by 10000.
		animB.play(animB2).after(animB1);
		
		animB.setDuration(2000);
		animB.setStartDelay(6000);
		animB.start();
		
		
		animC = new AnimatorSet();
        ObjectAnimator animC1 = ObjectAnimator.ofFloat(rootContainer.getChildAt(3), "alpha", 0f,1f);
        ObjectAnimator animC2 = ObjectAnimator.ofFloat(rootContainer.getChildAt(3), "alpha", 1,0f);
        
		// Child 3 fades in from 7500 to 10000 and out by 12500.
		animC.play(animC2).after(animC1);
		
		animC.setDuration(2500);
		animC.setStartDelay(7500);
		animC.start();
		
		
		
		animA = new AnimatorSet();
        ObjectAnimator animA1 = ObjectAnimator.ofFloat(rootContainer.getChildAt(4), "alpha", 0f,1f);
        ObjectAnimator animA2 = ObjectAnimator.ofFloat(rootContainer.getChildAt(4), "alpha", 1,0f);
        
		// before() gives the same ordering as after() above: child 4 fades in from 10500 to 12500
		// and out by 14500.
		animA.play(animA1).before(animA2);
		
		animA.setDuration(2000);
		animA.setStartDelay(10500);
		animA.start();
		
		animE = new AnimatorSet();
        ObjectAnimator animE1 = ObjectAnimator.ofFloat(rootContainer.getChildAt(5), "alpha", 0f,1f);
        
		// Fade-in only, so child 5 stays visible from 14000 ms onward.
		animE.play(animE1);
		
		animE.setDuration(2000);
		animE.setStartDelay(12000);
		animE.start();
		
		animEText = new AnimatorSet();
        ObjectAnimator animEText1 = ObjectAnimator.ofFloat(rootContainer.getChildAt(6), "alpha", 0f,1f);
         
		// Child 6 appears last, from 24000 to 26000 ms, after child 11 starts fading out.
		animEText.play(animEText1);
		
		animEText.setDuration(2000);
		animEText.setStartDelay(24000);
		animEText.start();
		
		playAssociatedComponents(0);
		
		ResourceUtil.forceGcAndNotify();

	}
	
	/**
	 * Throws ArrayIndexOutOfBoundsException for any position other than 0, since the array has one
	 * entry.
	 */
	public static void setAudioHandler(int position) {	
		ResourceUtil.playAudio(audioFileIds[position]);
		}
	
	/**
	 * Only index 0 plays audio; other indexes do nothing.
	 */
	public void playAssociatedComponents(int index) {
		switch (index) {
		case 0:
			setAudioHandler(0);
			break;
		}
		
	}



}
