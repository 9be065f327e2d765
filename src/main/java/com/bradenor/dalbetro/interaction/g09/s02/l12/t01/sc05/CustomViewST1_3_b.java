/*
 * Builds a screen that shows four experiment frame images inside a scroll view and plays a timed
 * scroll on it. Touch scrolling is blocked from construction. At 1.5 s the view animates down to a
 * 1670 dp offset, and at 3.5 s it animates back to the top and touch scrolling is handed back to
 * the user. The handler that holds both runnables is shared with the screen-destroy listener,
 * which cancels whatever is still pending before disposing views and releasing media.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l12.t01.sc05;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewST1_3_b extends DisposableRelativeLayout {
  
public LayoutInflater inflator;
public RelativeLayout rootcontainer;
public ScrollView scroll1;
public TextView circleIndicatorgreyTxtvw,circleIndicatorblackTxtvw;
public ImageView experiment1_3_b,experiment1_3_bframe2,experiment1_3_bframe3,experiment1_3_bframe4;
/**
 * Created on the constructing thread's looper, so both scroll runnables run on that thread.
 */
public Handler scrollHandler;
public Runnable scrollRunnable,scrollRunnable1;


public ImageView OnBtnImgVwT1_3,OffBtnImgVwT1_3,bellsrcImgVwT1_3,startBtnImgVwT1_3,
					bellStickImgVwT1_3,watchdailerImgVwT1_3;
	
public TextView switchtextTxtVw,switchtextbackTxtVw,goBtnTxtVw,
				  textbotTxtVw,pinkLetsTxtVw,pinktextTxtVw;

public RelativeLayout switchtextRelt1_3;




  public int zoomCounter = 0;
  
  public CustomViewST1_3_b(Context context) {
    super(context);
    // get the layout inflator
    inflator = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    
    // Inflated without a parent, so layout params declared on the XML root are not applied when it
    // is added below.
    rootcontainer = (RelativeLayout) inflator.inflate(
        R.layout.cbse_g09_s02_l12_t01_t1_3_b, null);
    addView(rootcontainer);
    
    
   
    
    scroll1 = (ScrollView) rootcontainer.findViewById(R.id.scrollT1_3_b);
    circleIndicatorgreyTxtvw = (TextView) rootcontainer.findViewById(R.id.tvcirclegreyt1_3b);
    circleIndicatorblackTxtvw = (TextView) rootcontainer.findViewById(R.id.tvcircleblackt1_3b);
    experiment1_3_b = (ImageView) rootcontainer.findViewById(R.id.ivexperiment1_3_b);
    experiment1_3_b.setImageBitmap(ResourceUtil.getPngBitmap("t1_3_8"));
    
    experiment1_3_bframe2 = (ImageView) rootcontainer.findViewById(R.id.ivexperiment1_3_bframe2);
    experiment1_3_bframe2.setImageBitmap(ResourceUtil.getPngBitmap("t1_3_9"));
    
    experiment1_3_bframe3 = (ImageView) rootcontainer.findViewById(R.id.ivexperiment1_3_bframe3);
    experiment1_3_bframe3.setImageBitmap(ResourceUtil.getPngBitmap("t1_3_10"));
    
    experiment1_3_bframe4 = (ImageView) rootcontainer.findViewById(R.id.ivexperiment1_3_bframe4);
    experiment1_3_bframe4.setImageBitmap(ResourceUtil.getPngBitmap("t1_3_11"));
    
    
    scrollHandler = new Handler();
		// block touch scrolling until the automatic scroll has finished
		scroll1.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true marks every event as handled, so the ScrollView's own drag
				// handling never runs.
				return true;
			}
		});
		scrollRunnable = new Runnable() {
			
			@Override
			public void run() {
				int startval = 0;
				int val = ResourceUtil.getDpAsPixelX(startval);
				int v = ResourceUtil.getDpAsPixelX(1670);
				// Animates scrollY from 0 to the pixel value of 1670 dp over one second.
				// ScrollView clamps scrollY to its scroll range if the content is shorter.
				ObjectAnimator anim = ObjectAnimator.ofInt(scroll1, "scrollY", val,v);
			      anim.setDuration(1000);
			      anim.start();
			}
		};
		// Fires at 1.5 s, so the downward scroll runs from 1.5 s to 2.5 s after construction.
		scrollHandler.postDelayed(scrollRunnable, 1500);
		
		
		scrollRunnable1 = new Runnable(){
			@Override
			public void run(){
				int v = ResourceUtil.getDpAsPixelX(1670);
				int val = ResourceUtil.getDpAsPixelX(0);
				ObjectAnimator anim1 = ObjectAnimator.ofInt(scroll1, "scrollY", v ,val);
			      anim1.setDuration(1000);
			      anim1.start();
			      // Replacing the listener with one that returns false lets the ScrollView handle
			      // drags again, starting as the upward animation begins.
			      scroll1.setOnTouchListener(new OnTouchListener() {
						
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							return false;
						}
					});
			     
			}
		};
		// At 3.5 s the view has rested at the bottom for one second since the first animation
		// ended at 2.5 s. The return scroll ends at 4.5 s.
		scrollHandler.postDelayed(scrollRunnable1, 3500);
		
		
	
		
			ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
				@Override
				public void onScreenDestroy() {
					// Drops either runnable that has not fired yet, so no animation starts on a
					// disposed view.
					scrollHandler.removeCallbacksAndMessages(null);
					disposeAll();
					ResourceUtil.releaseMediaPlayer();
				}
			});
			ResourceUtil.forceGcAndNotify();
		
  }

  
}
