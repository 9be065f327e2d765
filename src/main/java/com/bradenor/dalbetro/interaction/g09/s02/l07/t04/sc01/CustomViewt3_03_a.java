/*
 * Builds a narrated single-image screen. It inflates its layout, slides the heading and shadow up,
 * loads one PNG and starts one audio clip. Unlike its sibling screens, it calls
 * ResourceUtil.forceGcAndNotify before registering the destroy listener that disposes the view and
 * releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc01;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewt3_03_a extends DisposableRelativeLayout{

	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public RelativeLayout PlantaeRel;
	public ImageView refbuttont3_03_a;
	public ImageView PlantaeImgVw;
	public CustomViewt3_03_a(Context context) {
		super(context);
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and then added as the only child, so lookups through
		// rootcontainer and through this view search the same tree.
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l07_t3_03_a_a, null);
		addView(rootcontainer);
		// Both views move together, from translationY 0 to -100dp converted to pixels.
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading), "translationY", new float[]{0f, ResourceUtil.getDpAsPixelX(-100)},0, 500, 4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow), "translationY", new float[]{0f, ResourceUtil.getDpAsPixelX(-100)}, 0, 500, 4000);
		refbuttont3_03_a = (ImageView) rootcontainer.findViewById(R.id.ivrefbuttont3_03_a);
		
		// find your image view
		PlantaeImgVw = (ImageView) rootcontainer.findViewById(R.id.ivPlantaet3_03_a); 
		
	
		PlantaeImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_a"));
		
		// The clip plays until the destroy listener below releases the media player.
		ResourceUtil.playAudio("cbse_g09_s02_l07_3_03_0a");
		
		ResourceUtil.forceGcAndNotify();
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				// Disposal precedes the media player release, the same order the sibling screens
				// use.
				CustomViewt3_03_a.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		
		
	}

}
