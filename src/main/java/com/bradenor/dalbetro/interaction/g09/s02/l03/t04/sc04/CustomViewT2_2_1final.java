/*
 * Inflates a layout and gives its CustomScrollView a central horizontal band. It then runs a timed
 * scroll demo: one second in, the view scrolls right, and at 2.6 seconds it scrolls back and gets
 * a touch listener. One Handler holds both pending runnables, and onDetachedFromWindow cancels
 * them and calls ResourceUtil.releaseMediaPlayer. A screen-destroy listener makes the same release
 * call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t04.sc04;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT2_2_1final extends DisposableRelativeLayout {

	
	public final RelativeLayout rootContainer;
	public MediaPlayer mp;
	public Context context;
	public CustomScrollView scrollView;
	/**
	 * Pixel bounds of the band passed to the scroll view. The band spans 40% of half the screen
	 * width on each side of the centre.
	 */
	public float screenCenterX1;
	public float screenCenterX2;
	public Handler scrollHandler;
	public Runnable scrollRunnable;
	public Runnable scrollRunnable1;
	public CustomViewT2_2_1final(Context context) {
		super(context);
		this.context = context;
		
		LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l03_t2_2_1final, null);	
		addView(rootContainer);
		
		int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		int centerX = screenWidth / 2;

		// Example for a 1080-pixel-wide screen: centerX and changeDp are 540, zoneDp is 216, so
		// the band runs from 324 to 756. The division is integer, so an odd width such as 1081
		// still gives 540.
		float changeDp = screenWidth / 2;
		float zoneDp = changeDp * 0.4f;

		// Pixel values
		screenCenterX1 = centerX - zoneDp ;
		screenCenterX2 = centerX + zoneDp ;
		
		scrollView = (CustomScrollView) rootContainer.findViewById(R.id.ScrollView01);
		scrollView.setScreenCenterArea(screenCenterX1, screenCenterX2, context,rootContainer);
		
		scrollHandler = new Handler();
		scrollRunnable = new Runnable() {
			
			@Override
			public void run() {
				int[] myValues = { ResourceUtil.getDpAsPixelX(0),ResourceUtil.getDpAsPixelX(2300)};
				ObjectAnimator animationX = ObjectAnimator.ofInt(scrollView, "scrollX", myValues);
				animationX.setDuration(1500).start();
				
				
			}
		};
		// The forward scroll runs from 1000 ms to 2500 ms, so the return scroll posted at 2600 ms
		// starts 100 ms after it ends.
		scrollHandler.postDelayed(scrollRunnable, 1000);
		
		// Scroll back to the start and let touches reach the scroll view
		scrollRunnable1 = new Runnable() {
			
			@Override
			public void run() {
				int[] myValues = { ResourceUtil.getDpAsPixelX(2300),ResourceUtil.getDpAsPixelX(0)};
				ObjectAnimator animationX = ObjectAnimator.ofInt(scrollView, "scrollX", myValues);
				animationX.setDuration(1500).start();	
				// Returning false leaves each touch unconsumed, so the scroll view still handles
				// it in its usual way.
				scrollView.setOnTouchListener(new OnTouchListener() 
				{
					@Override
					public boolean onTouch(View v, MotionEvent event) 
					{
						return false;
					}
				});	
			}
		};
		scrollHandler.postDelayed(scrollRunnable1, 2600);

		ResourceUtil.forceGcAndNotify();

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.playAudio("cbse_g09_s02_l03_2_2_1_48");

	}
		
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		ResourceUtil.releaseMediaPlayer();
		// Removing both runnables stops a pending scroll from starting on a view that is no longer
		// attached.
		scrollHandler.removeCallbacks(scrollRunnable);
		scrollHandler.removeCallbacks(scrollRunnable1);

	}

}
