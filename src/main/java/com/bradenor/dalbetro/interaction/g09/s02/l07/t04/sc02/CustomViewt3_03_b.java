/*
 * Builds a screen whose horizontal strip scrolls itself right and back while touches are blocked.
 * Seven arrow images get PNG bitmaps, and one audio clip starts. A main-thread Handler posts two
 * runnables: at 1500 ms one animates scrollX out to 1724dp, and at 3500 ms the other animates it
 * back and restores touch. The destroy listener removes both pending runnables before disposing
 * the view and releasing the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc02;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewt3_03_b extends DisposableRelativeLayout{

	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public RelativeLayout PlantaeRel;
	public ImageView arrHardImgVw;
	public HorizontalScrollView scroll1;
	public Handler scrollHandler;
	public ImageView arrTissueImgVw;
	public ImageView arrBilateralImgVw;
	public ImageView arrPseudImgVw;
	public ImageView arrTrueImgVw;
	public ImageView arrJointedImgVw;
	public ImageView arrLegsImgVw;
	public ImageView arrPresenceImgVw;
	/**
	 * Runs the return scroll and re-enables touch; it is kept as a field so the destroy listener
	 * can cancel it.
	 */
	public Runnable scrollRunnable1;
	/**
	 * Runs the outward scroll; it is kept as a field so the destroy listener can cancel it.
	 */
	public Runnable scrollRunnable;

	
	public CustomViewt3_03_b(Context context) {
		super(context);
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l07_t3_03_b_b, null);
		addView(rootcontainer);
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading), "translationY", new float[]{0f, ResourceUtil.getDpAsPixelX(-100)},0, 500, 4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow), "translationY", new float[]{0f, ResourceUtil.getDpAsPixelX(-100)}, 0, 500, 4000);
		
		// find your image view
		scroll1 = (HorizontalScrollView) rootcontainer.	findViewById(R.id.scrollt3_03_b);	
		arrTissueImgVw = (ImageView) rootcontainer.findViewById(R.id.ivarrTissue);
		arrBilateralImgVw =  (ImageView) rootcontainer.findViewById(R.id.ivarrBilaterally);
		arrPseudImgVw =  (ImageView) rootcontainer.findViewById(R.id.ivarrPseudocoelom);
		arrTrueImgVw = (ImageView) rootcontainer.findViewById(R.id.ivarrTrue);
		arrJointedImgVw = (ImageView) rootcontainer.findViewById(R.id.ivarrJointed);
		arrLegsImgVw = (ImageView) rootcontainer.findViewById(R.id.ivarrLegs);
		arrPresenceImgVw = (ImageView) rootcontainer.findViewById(R.id.ivarrPresenceof);
		
		ResourceUtil.playAudio("cbse_g09_s02_l07_t3_03_b_67");
		
		
		// A Handler built with no Looper binds to the constructing thread, so both runnables run
		// on the UI thread that owns scroll1.
		scrollHandler  = new Handler();
		// block user scrolling while the automatic scroll runs
		scroll1.setOnTouchListener(	new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true consumes every event before the HorizontalScrollView's own touch
				// handling sees it, so the user cannot drag the strip.
				return true;
			}
		});
		scrollRunnable = new Runnable() {
			@Override
			public void run() {
				// The animator calls setScrollX on each frame, moving from the pixel value of 0dp
				// to that of 1724dp.
				final ObjectAnimator scrollAnim = ObjectAnimator.ofInt(scroll1, "scrollX", ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(1724));
				scrollAnim.setDuration(1000);
				scrollAnim.start();
			}
		};
		// With the 1000 ms duration, the outward scroll runs from about 1500 to 2500 ms after
		// construction.
		scrollHandler.postDelayed(scrollRunnable, 1500);

		
		scrollRunnable1 = new Runnable() {
			@Override
			public void run() {
				// The range is reversed, from 1724dp back to 0, so the strip returns to its start.
				final ObjectAnimator scrollAnim = ObjectAnimator.ofInt(scroll1, "scrollX", ResourceUtil.getDpAsPixelX(1724), ResourceUtil.getDpAsPixelX(0));
				scrollAnim.setDuration(1000);
				scrollAnim.start();
				// Replacing the consuming listener with one returning false lets touches through
				// again. This happens as the return scroll starts, so the user can touch during
				// that animation.
				scroll1.setOnTouchListener(	new OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						return false;
					}
				});
			}
		};
		// 3500 ms = 1500 ms delay + 1000 ms outward run + a 1000 ms pause at the far end, and the
		// return scroll ends near 4500 ms.
		scrollHandler.postDelayed(scrollRunnable1, 3500);

	
		arrTissueImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_b_05"));
		arrBilateralImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_b_02"));
		// The same "t3_03_b_02" bitmap fills three arrows, and "t3_03_b_03" fills two.
		arrPseudImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_b_02"));
		arrTrueImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_b_02"));
		arrJointedImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_b_03"));
		arrLegsImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_b_03"));
		arrPresenceImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_b_04"));
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				// removeCallbacks drops only runnables still waiting in the queue; an animator
				// that has already started is not stopped here.
				scrollHandler.removeCallbacks(scrollRunnable);
				scrollHandler.removeCallbacks(scrollRunnable1);
				CustomViewt3_03_b.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
	}

}
