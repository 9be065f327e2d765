/*
 * Shows a static lesson screen. It inflates its layout, loads two named PNG images and gives five
 * labels identically built backgrounds. Only then does it attach the layout, slide the heading and
 * its shadow up together and play one narration clip. A screen-destroy listener disposes the view
 * and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t02.sc02;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewt2_01_01  extends DisposableRelativeLayout {
	public RelativeLayout rootcontainer,PlantaeRel;
    
	public ImageView MethanococcusImgVw,leftImgVw;
		
	public TextView hotTxtVw, extremeTxtVw,saltyTxtVw,acidicTxtVw,marshyTxtVw;
	public LayoutInflater inflator;	

	public CustomViewt2_01_01(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer =  (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l07_t2_01_01, null);
		
		// These lookups go through rootcontainer, so they work even though the layout is not yet
		// attached to this view.
		MethanococcusImgVw  =  (ImageView) rootcontainer.findViewById(R.id.ivMethan);
		leftImgVw  =  (ImageView) rootcontainer.findViewById(R.id.ivLeft);

		
		hotTxtVw  =  (TextView) rootcontainer.findViewById(R.id.tvyellow3Hot);
		extremeTxtVw  =  (TextView) rootcontainer.findViewById(R.id.tvyellow4Extreme);
		saltyTxtVw  =  (TextView) rootcontainer.findViewById(R.id.tvyellow4Salty);
		acidicTxtVw  =  (TextView) rootcontainer.findViewById(R.id.tvyellow4Acidic);
		marshyTxtVw  =  (TextView) rootcontainer.findViewById(R.id.tvyellow4Marshy);

		MethanococcusImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_07"));
		leftImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_09"));
		
		// All five labels get backgrounds built from the same colour and radius arguments, so
		// changing the look means editing each of these five calls.
		hotTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#fede00","#fede00", 5f));
		extremeTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#fede00","#fede00", 5f));
		saltyTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#fede00","#fede00", 5f));
		acidicTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#fede00","#fede00", 5f));
		marshyTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#fede00","#fede00", 5f));
		// This must come before the heading lookups below, which call this view's findViewById and
		// so only find children already added.
		addView(rootcontainer);
		
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading),
				"translationY", new float[] {
						0f,
						ResourceUtil.getDpAsPixelX(-100)},
				0, 500, (long) 4000);

		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow),
				"translationY", new float[] {
						0f,
						ResourceUtil.getDpAsPixelX(-100)},
				0, 500, (long) 4000);
		
		

		//**Audio play**//
        ResourceUtil.playAudio("cbse_g09_s02_l07_2_01_01");
		
		
		// Teardown disposes the view first and then releases the media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
	}
	
}
