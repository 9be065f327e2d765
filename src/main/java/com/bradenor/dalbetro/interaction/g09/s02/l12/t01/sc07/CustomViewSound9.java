/*
 * Builds a narration screen: it inflates a fixed layout, gives its three bullet images the same
 * bitmap, starts one audio clip and registers cleanup for when the screen is destroyed. All the
 * work happens in the constructor, so each new instance plays the clip again.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l12.t01.sc07;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewSound9 extends DisposableRelativeLayout {
	public LayoutInflater inflator;
	public RelativeLayout rootContainer;
	public ImageView bullet1t1_3_1bImgVw, bullet2t1_3_1bImgVw, bullet3t1_3_1bImgVw;
	public TextView v1TxtVw;
	public RelativeLayout playRel, stopRel;

	public CustomViewSound9(Context context) {
		super(context);
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent and then added as this view's only child, so the layout
		// attributes on the XML root are not applied.
		rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l12_t1_03_1b, null);
		addView(rootContainer);

		bullet1t1_3_1bImgVw = (ImageView) rootContainer.findViewById(R.id.tvbullet1t1_3_1);
		bullet2t1_3_1bImgVw = (ImageView) rootContainer.findViewById(R.id.tvbullet2t1_3_1);
		bullet3t1_3_1bImgVw = (ImageView) rootContainer.findViewById(R.id.tvbullet3t1_3_1);

		bullet1t1_3_1bImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_3_1_g"));
		bullet2t1_3_1bImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_3_1_g"));
		bullet3t1_3_1bImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_3_1_g"));


		// No completion listener is given, so nothing here waits for the clip to finish.
		ResourceUtil.playAudio("cbse_g09_s02_l12_t1_3_1b");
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
