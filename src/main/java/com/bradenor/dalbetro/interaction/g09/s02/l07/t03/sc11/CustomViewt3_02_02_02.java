/*
 * Builds a silent screen of two images. It inflates its layout, loads one shared and one
 * screen-specific PNG, and registers a destroy listener that disposes the view and releases the
 * media player. It then calls ResourceUtil.forceGcAndNotify.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t03.sc11;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewt3_02_02_02 extends DisposableRelativeLayout{

	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public RelativeLayout PlantaeRel;
	public ImageView PlantaeImgVw;
	public ImageView LarchImgVw;
	
	public CustomViewt3_02_02_02(Context context) {
		super(context);
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The inflated tree is added as this layout's only child, so every later lookup searches
		// rootcontainer.
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l07_t3_02_02_02, null);
		addView(rootcontainer);
		
		// find your image view
		PlantaeImgVw = (ImageView) rootcontainer.findViewById(R.id.ivOne); 
		LarchImgVw = (ImageView) rootcontainer.findViewById(R.id.ivLarch);
		// "t3_02_01_01_04" is the same bitmap the sibling CustomViewt3_02_02_01_02 screen shows.
		PlantaeImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_01_01_04"));
		LarchImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_02_02"));
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				// This screen starts no audio itself. The release call still clears any player
				// ResourceUtil holds.
				CustomViewt3_02_02_02.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
		
	}

}
