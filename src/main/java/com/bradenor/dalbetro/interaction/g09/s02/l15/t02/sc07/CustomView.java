/*
 * Builds the screen from an inflated layout, collects its texts, slots and images into arrays, and
 * gives them to a TouchListener that starts every drag. The four statement texts start dimmed and
 * untouchable, and the four image slots take touches only once the opening audio has finished. The
 * DragListener that a touch installs later unlocks the texts once the images are in order. Two
 * texts act as buttons that pass a number to ResourceUtil.requestStateX. A screen-destroy hook
 * disposes the views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t02.sc07;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {

	public RelativeLayout rootContainer;
	public LinearLayout bottomParent;
	/**
	 * Indexes 0 to 3 are the text drop slots and 4 to 7 the image slots, in relativeId order;
	 * DragListener relies on this split.
	 */
	public RelativeLayout[] relative = new RelativeLayout[8];
	public TextView[] text = new TextView[14];
	/**
	 * Positions in text follow this order: 0 to 3 are the draggable statements, 4 to 7 the
	 * drop-slot labels, 11 the text shown at the end, and 12 and 13 the clickable buttons.
	 */
	public int[] textId = { R.id.dragText1, R.id.dragText2, R.id.dragText3,
			R.id.dragText4, R.id.dropText1, R.id.dropText2, R.id.dropText3,
			R.id.dropText4, R.id.compost, R.id.vermicompost, R.id.greenmanure,
			R.id.wellText, R.id.compost, R.id.vermicompost, };

	public int[] relativeId = { R.id.dropTextLay1, R.id.dropTextLay2,
			R.id.dropTextLay3, R.id.dropTextLay4, R.id.imageLay1Outer,
			R.id.imageLay2Outer, R.id.imageLay3Outer, R.id.imageLay4Outer };
	public ImageView[] image = new ImageView[4];
	public int[] imageId = { R.id.imageLay1, R.id.imageLay2, R.id.imageLay3,
			R.id.imageLay4 };
	public boolean check = false;

	public TouchListener touch;

	public CustomView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g09_s02_l15_t01_sc08c, null);
		this.addView(rootContainer);

		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textId[i]);
		}

		for (int i = 0; i < relative.length; i++) {
			relative[i] = (RelativeLayout) findViewById(relativeId[i]);
		}

		for (int i = 0; i < image.length; i++) {
			image[i] = (ImageView) findViewById(imageId[i]);
		}

		ResourceUtil.setBackgroundCompat(
				text[12],
				ResourceUtil
						.createColorStateDrawable("#66daf9", "#ffffff", 0.0f));
		ResourceUtil.setBackgroundCompat(
				text[13],
				ResourceUtil
						.createColorStateDrawable("#66daf9", "#ffffff", 0.0f));

		text[12].setOnClickListener(this);
		text[13].setOnClickListener(this);
		bottomParent = (LinearLayout) findViewById(R.id.dragLay);

		// The texts stay dimmed and ignore touches until DragListener finds the images in the
		// required order and enables them.
		text[0].setAlpha(0.4f);
		text[1].setAlpha(0.4f);
		text[2].setAlpha(0.4f);
		text[3].setAlpha(0.4f);

		text[0].setOnTouchListener(null);
		text[1].setOnTouchListener(null);
		text[2].setOnTouchListener(null);
		text[3].setOnTouchListener(null);

		touch = new TouchListener(this, text, bottomParent, relative, image,
				context);

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		playAudio("cbse_g09_s02_l15_1_04_03_62");
		ResourceUtil.forceGcAndNotify();
	}

	@Override
	public void onClick(View v) {
		// The compost button yields 2 and the vermicompost button 1; any other id returns without
		// making a request.
		int value = 0;
		switch (v.getId()) {
		case R.id.compost:
			value = 2;
			break;
		case R.id.vermicompost:
			value = 1;
			break;
		default:
			return;
		}

		ResourceUtil.requestStateX(value);
	}

	public void playAudio(String fileName) {
		// The image slots become draggable once the audio has finished
		ResourceUtil.playAudio(fileName, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				relative[4].setOnTouchListener(touch);
				relative[5].setOnTouchListener(touch);
				relative[6].setOnTouchListener(touch);
				relative[7].setOnTouchListener(touch);
			}
		});
	}
}
