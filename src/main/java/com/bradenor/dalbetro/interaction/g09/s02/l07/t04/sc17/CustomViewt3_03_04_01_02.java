/*
 * Builds a fixed lesson screen entirely in its constructor. It inflates one layout, slides the
 * heading and its shadow upward, loads four PNG bitmaps into image views, and gives two text views
 * the same color-state background. It then starts a narration clip and registers cleanup for when
 * the screen is destroyed. The class declares no other methods, so every field is set once here.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc17;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewt3_03_04_01_02 extends DisposableRelativeLayout {

	public LayoutInflater inflator;
	public RelativeLayout  PlantaeRel, rootcontainer ;

	public ImageView  refbuttont3_03_04_01_02, Balanoglossus, Amphioxus, Herdmania, Seasquirt ;

	public TextView yellow6TxtVw, yellow7TxtVw ;


	public CustomViewt3_03_04_01_02(Context context) {
		super(context);

		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent, the inflater does not apply the layout's root layout attributes; the
		// tree is attached only by the addView call that follows.
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l07_t3_03_04_01_02, null);
		

		addView(rootcontainer);
		
		// This must come after addView, because findViewById searches this view's children and the
		// heading lives in the inflated tree. Heading and shadow both animate translationY from 0
		// to -100 dp in pixels with identical timing, so they move as one.
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading), "translationY", new float[]{ 0, ResourceUtil.getDpAsPixelX(-100) }, 0, 500, 4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow), "translationY", new float[]{ 0, ResourceUtil.getDpAsPixelX(-100) }, 0, 500, 4000);

		refbuttont3_03_04_01_02 = (ImageView) rootcontainer
				.findViewById(R.id.ivrefbuttont3_03_04_01_02);
		
		yellow6TxtVw = (TextView) rootcontainer.findViewById(R.id.tvyellow6Runs);
		yellow7TxtVw = (TextView) rootcontainer.findViewById(R.id.tvyellow7Separates);
		
		Balanoglossus = (ImageView) rootcontainer
				.findViewById(R.id.ivBalanoglossus);

		Amphioxus = (ImageView) rootcontainer
				.findViewById(R.id.ivAmphioxus);

		Herdmania = (ImageView) rootcontainer
				.findViewById(R.id.ivHerdmania);

		Seasquirt = (ImageView) rootcontainer
				.findViewById(R.id.ivSeasquirt);
		
		
		
		// The bitmap keys are not in view order (Balanoglossus gets _02, Amphioxus _01), so each
		// pairing here decides which picture shows where.
		Balanoglossus.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_04_01_02_02"));
		Amphioxus.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_04_01_02_01"));
		Herdmania.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_04_01_02_03"));
		Seasquirt.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_04_01_02_04"));
		
		
		yellow6TxtVw.setBackground(ResourceUtil.createColorStateDrawable("#fede00", "#fede00", 5));
		yellow7TxtVw.setBackground(ResourceUtil.createColorStateDrawable("#fede00", "#fede00", 5));
		
		
		ResourceUtil.playAudio("cbse_g09_s02_l07_3_03_04_01_02");

		ResourceUtil.forceGcAndNotify();
		
		// On teardown, disposeAll runs before the media player behind playAudio is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});


	}

	

}
