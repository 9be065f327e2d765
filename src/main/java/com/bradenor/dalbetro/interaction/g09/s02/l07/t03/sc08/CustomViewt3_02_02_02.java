/*
 * Shows a screen that inflates one layout, slides the heading and its shadow up, and fills two
 * image views with bitmaps loaded by name. It also plays an audio clip. A destroy callback
 * disposes the view and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t03.sc08;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewt3_02_02_02 extends DisposableRelativeLayout {

	public RelativeLayout rootcontainer;
	public LayoutInflater inflator;
	public RelativeLayout PlantaeRel;
	public ImageView PlantaeImgVw, LarchImgVw;

	public CustomViewt3_02_02_02(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, then attached, so the findViewById calls below can reach its
		// children.
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l07_t3_02_02_02, null);
		this.addView(rootcontainer);

		
		// The heading and its shadow get the same call, so they move together by 100 dp converted
		// to pixels.
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading),
				"translationY", new float[] { 0, ResourceUtil.getDpAsPixelX(-100)},
				0, 500, 4000);

		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow),
				"translationY", new float[] { 0,ResourceUtil.getDpAsPixelX(-100)  },
				0,  500, 4000);

		
		// If either id is missing from the layout, the field stays null and setImageBitmap below
		// throws.
		PlantaeImgVw = (ImageView) rootcontainer.findViewById(R.id.ivOne);
		LarchImgVw = (ImageView) rootcontainer.findViewById(R.id.ivLarch);
		
		PlantaeImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_01_01_04"));
		LarchImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_02_02"));

		ResourceUtil.playAudio("cbse_g09_s02_l07_3_02_02_02");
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
