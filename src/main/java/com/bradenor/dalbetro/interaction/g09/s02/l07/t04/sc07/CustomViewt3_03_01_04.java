/*
 * Shows one screen: the layout is inflated under this view, the heading and its shadow get the
 * same translationY animation, one image view receives a PNG bitmap loaded by name, and an audio
 * clip starts. A screen-destroy listener set at the end disposes the view and releases the media
 * player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc07;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewt3_03_01_04 extends DisposableRelativeLayout {

	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public ImageView refbuttont3_03_01_04;
	public ImageView AscarisImgVw;

	public CustomViewt3_03_01_04(Context context) {
		super(context);
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l07_t3_03_01_04, null);
		addView(rootcontainer);
		// findViewById searches this view, so it finds the heading only after addView has attached
		// the inflated layout; the values run from 0 to -100 dp in pixels.
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading), "translationY", new float[]{0,
				ResourceUtil.getDpAsPixelX(-100)}, 0, 500, 4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow), "translationY", new float[]{0,
				ResourceUtil.getDpAsPixelX(-100)}, 0, 500, 4000);

		refbuttont3_03_01_04 = (ImageView) rootcontainer
				.findViewById(R.id.ivrefbuttont3_03_01_04);
		AscarisImgVw = (ImageView) rootcontainer.findViewById(R.id.ivAscaris);
		AscarisImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_02_04"));
		ResourceUtil.playAudio("cbse_g09_s02_l07_3_03_02_04");
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();

			}
		});
	}

}
