/*
 * Builds the screen: it inflates the layout, fills the relative, linear, shadow and text arrays
 * from parallel id arrays, and hands them to one ClickListener. The first-tier buttons get that
 * listener only when the intro narration finishes. Screen destruction disposes the views and
 * releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t01.sc04;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public RelativeLayout rootContainer;
	public ViewAnimation viewAnimation = new ViewAnimation();
	/**
	 * Each view array is filled from the id array beside it, index for index, so both must keep
	 * the same length and order.
	 */
	public RelativeLayout relative[] = new RelativeLayout[13];
	public int[] relativeid = { R.id.leftLay, R.id.rightLay, R.id.diseasesLay,
			R.id.insectsLay, R.id.nematodesLay, R.id.hotLay, R.id.droughtLay,
			R.id.salinityLay, R.id.durationLay, R.id.soilLay,
			R.id.geographicalLay, R.id.higherLay, R.id.shorterLay };
	public LinearLayout linear[] = new LinearLayout[4];
	public int[] linearid = { R.id.abiobiotic, R.id.bioticExpand, R.id.abioticExpand,
			R.id.widerExpand };
	public ImageView shadow[] = new ImageView[4];
	public int[] shadowid = { R.id.shadow1, R.id.shadow2, R.id.shadow3,
			R.id.rightLayShadow };

	public TextView text[] = new TextView[16];
	public int[] textid = { R.id.improvement, R.id.improved, R.id.higher,
			R.id.shorter, R.id.wider, R.id.diseases, R.id.insects,
			R.id.nematodes, R.id.hot, R.id.drought, R.id.salinity,
			R.id.duration, R.id.soil, R.id.geographical, R.id.biotic,
			R.id.abiotic };
	public boolean firstClick;
	public ClickListener click;

	public CustomView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g09_s02_l15_t01_sc04, null);
		addView(rootContainer);

		viewAnimation.alphaAnimation(findViewById(R.id.heading), 1f, 0f, 500,
				1500);
		viewAnimation.alphaAnimation(findViewById(R.id.headingshadow), 1f, 0f,
				500, 1500);
		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textid[i]);
			// Indices 1–13 share one background; 0, 14 and 15 are styled separately below.
			if (i > 0 && i < 14) {
				ResourceUtil.setBackgroundCompat(text[i],
						ResourceUtil.createColorStateDrawable("#4ec4f1",
								"#9ccc65", 0));
			}
		}
		
		ResourceUtil.setBackgroundCompat(text[14], ResourceUtil.createColorStateDrawable("#4ec4f1", "#80c783", 0));
		ResourceUtil.setBackgroundCompat(text[15], ResourceUtil.createColorStateDrawable("#4ec4f1", "#80c783", 0));
		for (int i = 0; i < relative.length; i++) {
			relative[i] = (RelativeLayout) findViewById(relativeid[i]);
		}
		for (int i = 0; i < shadow.length; i++) {
			shadow[i] = (ImageView) findViewById(shadowid[i]);
		}
		for (int i = 0; i < linear.length; i++) {
			linear[i] = (LinearLayout) findViewById(linearid[i]);
		}
		// Shifts the left container to 50dp along X over 20 ms, ahead of the slide-in run by
		// ClickListener.firstClickCheck.
		viewAnimation.transObject(relative[0], 0,
				ResourceUtil.getDpAsPixelX(50), 20);

		ResourceUtil.setBackgroundCompat(text[0],
				ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff",
						180));

		// firstClick is still the default false here, so the listener starts in its first-tap
		// state.
		click = new ClickListener(this, relative, linear, shadow, text,
				firstClick);

		ResourceUtil
				.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

					@Override
					public void onScreenDestroy() {
						disposeAll();
						ResourceUtil.releaseMediaPlayer();
					}
				});
		playAudio("cbse_g09_s02_l15_1_03_01_02_27");
        ResourceUtil.forceGcAndNotify();
	}

	public void playAudio(final String animation) {
		ResourceUtil.playAudio(animation, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer player) {
				// Attaching listeners only on completion means taps on 1–4 do nothing while the
				// narration plays.
				text[1].setOnClickListener(click);
				text[2].setOnClickListener(click);
				text[3].setOnClickListener(click);
				text[4].setOnClickListener(click);
			}

		});
	}
}
