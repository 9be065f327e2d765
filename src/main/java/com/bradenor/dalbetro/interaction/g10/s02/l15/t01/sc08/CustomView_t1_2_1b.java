/*
 * Inflates a layout into this view, looks up a container and eighteen text views, then fades each
 * one from transparent to opaque on a fixed timeline. Every fade lasts 100 ms. The container
 * starts at 1000 ms and the text views follow 500 ms apart, from 2000 to 10500 ms, in the order
 * the calls are written. A screen-destroy listener registered with ResourceUtil calls disposeAll
 * and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l15.t01.sc08;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_t1_2_1b extends DisposableRelativeLayout{
	
	public LayoutInflater inflator;
	public RelativeLayout rootContainer;
	public TextView txtbanana, txtwood, txtpaperbag, txtegg, txttree, txtcotton, txtwaste, txtapple, txtbottle, txtalcan, txtcell, txtpolybag, txtmetal, txttire, txttincan, txtfoil, line2, line1;

	
	@SuppressWarnings("deprecation")
	public CustomView_t1_2_1b(Context context) {
		super(context);
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with no parent, so its root's own layout_ attributes are dropped
		// and addView attaches it with default parameters.
		rootContainer = (RelativeLayout)inflator.inflate(R.layout.cbse_g10_s10_t1_4_1b, null);
		this.addView(rootContainer);
		
		// These lookups must run after addView, because findViewById searches only views already
		// attached beneath this one; before that they would return null.
		RelativeLayout view= (RelativeLayout) findViewById(R.id.view);
		txtbanana = (TextView) findViewById(R.id.txtbanana);
		txtwood = (TextView) findViewById(R.id.txtwood);
		txtpaperbag = (TextView) findViewById(R.id.txtpaperbag);
		txtegg = (TextView) findViewById(R.id.txtegg);
		txttree = (TextView) findViewById(R.id.txttree);
		txtcotton = (TextView) findViewById(R.id.txtcotton);
		txtwaste = (TextView) findViewById(R.id.txtwaste);
		txtapple = (TextView) findViewById(R.id.txtapple);
		txtbottle = (TextView) findViewById(R.id.txtbottle);
		txtalcan = (TextView) findViewById(R.id.txtalcan);
		txtcell = (TextView) findViewById(R.id.txtcell);
		txtpolybag = (TextView) findViewById(R.id.txtpolybag);
		txtmetal = (TextView) findViewById(R.id.txtmetal);
		txttire = (TextView) findViewById(R.id.txttire);
		txttincan = (TextView) findViewById(R.id.txttincan);
		txtfoil = (TextView) findViewById(R.id.txtfoil);
		line2= (TextView) findViewById(R.id.line2);
		line1= (TextView) findViewById(R.id.line1);
		
		txtbanana.setAlpha(0);
		// Delays count from construction and are not chained: line1 starts at 6000 ms and ends at
		// 6100 ms, before txtbottle begins at 6500 ms.
		runAnimationFade(view, 0, 1, 100, 1000);
		runAnimationFade(txtbanana, 0, 1, 100, 2000);
		runAnimationFade(txtwood, 0, 1, 100, 2500);
		runAnimationFade(txtpaperbag, 0, 1, 100, 3000);
		runAnimationFade(txtegg, 0, 1, 100, 3500);
		runAnimationFade(txttree, 0, 1, 100, 4000);
		runAnimationFade(txtcotton, 0, 1, 100, 4500);
		runAnimationFade(txtwaste, 0, 1, 100, 5000);
		runAnimationFade(txtapple, 0, 1, 100, 5500);
		runAnimationFade(line1, 0, 1, 100, 6000);
		runAnimationFade(txtbottle, 0, 1, 100, 6500);
		runAnimationFade(txtalcan, 0, 1, 100, 7000);
		runAnimationFade(txtcell, 0, 1, 100, 7500);
		runAnimationFade(txtpolybag, 0, 1, 100, 8000);
		runAnimationFade(txtmetal, 0, 1, 100, 8500);
		runAnimationFade(txttire, 0, 1, 100, 9000);
		runAnimationFade(txttincan, 0, 1, 100, 9500);
		runAnimationFade(txtfoil, 0, 1, 100, 10000);
		runAnimationFade(line2, 0, 1, 100, 10500);
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				 
				disposeAll();
				
				//Releasing audio
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		
		// This runs last, after the listener is set and all nineteen animators have been started.
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Starts an alpha ObjectAnimator on the view at once; it waits wait ms, then moves alpha from
	 * from to to over duration ms.
	 */
	public void runAnimationFade(final View tv, 
			float from, float to, 
			final int duration, final int wait){
		
		ObjectAnimator av = ObjectAnimator.ofFloat(tv, "alpha", from, to);
		av.setDuration(duration);
		av.setStartDelay(wait);
		av.start();
	}
}
