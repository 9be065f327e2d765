/*
 * Builds a one-shot animated screen: it inflates a layout into itself, shows one screen group and
 * hides another header, then runs slide-and-fade animations on a header, a table layout and seven
 * labels before it starts a narration clip. There is no touch handling. The only later step is
 * cleanup when the screen-destroy listener fires.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l05.t02.sc04;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.store.AppUtils;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT2_02c extends DisposableRelativeLayout {
	public Context mContext;
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	
	public CustomViewT2_02c(Context c) {
		super(c);
		mContext = c;
		inflator = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent, so the XML root's layout params are dropped and addView
		// gives it default ones.
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g10_s02_l05_t02_02_c_f, null);
	    this.addView(rootcontainer);

		// Both visibility changes must come after addView, since findViewById only finds views
		// already attached under this layout.
		findViewById(R.id.forScreen_t2_02c).setVisibility(View.VISIBLE);
		findViewById(R.id.groupHeader_forScreenF).setVisibility(View.INVISIBLE);
	
		
		//Slide and fade in
		AppUtils.slideFadeView(findViewById(R.id.groupHeader_forScreenC), 0.0f, 1.0f, 
				ResourceUtil.getDpAsPixelX(-20), 0, 0,0, 200, 500, true);
		//Slide and fade out
		AppUtils.slideFadeView(findViewById(R.id.periodicTableLay), 1.0f, 0.7f, 
				0, 0, ResourceUtil.getDpAsPixelX(30), 0, 200, 500, true);
		// The label calls differ only in their view and the second-to-last number, which rises by
		// 200 from 700 for label1 to 1900 for label7.
		AppUtils.slideFadeView(findViewById(R.id.label1), 0.0f, 1.0f, 
				ResourceUtil.getDpAsPixelX(-10), 0, 0,0, 200, 700, true);
		AppUtils.slideFadeView(findViewById(R.id.label2), 0.0f, 1.0f, 
				ResourceUtil.getDpAsPixelX(-10), 0, 0,0, 200, 900, true);
		AppUtils.slideFadeView(findViewById(R.id.label3), 0.0f, 1.0f, 
				ResourceUtil.getDpAsPixelX(-10), 0, 0,0, 200, 1100, true);
		AppUtils.slideFadeView(findViewById(R.id.label4), 0.0f, 1.0f, 
				ResourceUtil.getDpAsPixelX(-10), 0, 0,0, 200, 1300, true);
		AppUtils.slideFadeView(findViewById(R.id.label5), 0.0f, 1.0f, 
				ResourceUtil.getDpAsPixelX(-10), 0, 0,0, 200, 1500, true);
		AppUtils.slideFadeView(findViewById(R.id.label6), 0.0f, 1.0f, 
				ResourceUtil.getDpAsPixelX(-10), 0, 0,0, 200, 1700, true);
		AppUtils.slideFadeView(findViewById(R.id.label7), 0.0f, 1.0f, 
				ResourceUtil.getDpAsPixelX(-10), 0, 0,0, 200, 1900, true);
		
		ResourceUtil.playAudio("cbse_g10_s02_l05_t2_02_01_b");

		// On screen destroy it releases the media player that playAudio started, then calls
		// disposeAll.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				disposeAll();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
	}

}
