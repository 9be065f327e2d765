/*
 * Builds the element-versus-compound screen. It inflates the layout, fills the text and relative
 * arrays by looking up ids in array order, and gives each button its state background. It then
 * hands the arrays to a ClickListener. Narration plays first, and enableButton runs only when it
 * completes, so the buttons do nothing during the audio.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t02.sc01;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public RelativeLayout rootContainer;
	public RelativeLayout[] relative = new RelativeLayout[4];
	/**
	 * Order is a contract: ClickListener reaches these views by index, so reordering ids changes
	 * which view each branch touches.
	 */
	public int[] textid = { R.id.element, R.id.compound, R.id.elementTextclick,
			R.id.compoundTextClick, R.id.bottom, R.id.bottomExElem,
			R.id.bottomExComp };
	public TextView[] text = new TextView[7];
	public int[] relativeid = { R.id.elementView, R.id.compoundView, R.id.firstLay,
			R.id.clickLay };
	public ViewAnimation viewAnimation = new ViewAnimation();
	public ClickListener click;

	public CustomView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g09_s02_l02_t01_sc04, null);
		addView(rootContainer);
		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textid[i]);
		}
		for (int i = 0; i < relative.length; i++) {
			relative[i] = (RelativeLayout) findViewById(relativeid[i]);
		}
		ResourceUtil.setBackgroundCompat(
				text[0],
				ResourceUtil.createColorStateDrawable("#49cef6", "#f78e57",
						180.0f));
		ResourceUtil.setBackgroundCompat(
				text[1],
				ResourceUtil.createColorStateDrawable("#49cef6", "#0077a2",
						180.0f));
		ResourceUtil.setBackgroundCompat(
				text[2],
				ResourceUtil.createColorStateDrawable("#68defc", "#eeeced",
						0.0f));
		ResourceUtil.setBackgroundCompat(
				text[3],
				ResourceUtil.createColorStateDrawable("#68defc", "#eeeced",
						0.0f));

		click = new ClickListener(this, relative, text);
		playAudio("cbse_g09_s02_l02_t01_sc04");
		// On screen teardown, disposes this view and releases the shared media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();

			}
		});
		ResourceUtil.forceGcAndNotify();

	}

	public void playAudio(String resName) {
		ResourceUtil.playAudio(resName, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer m) {
				enableButton();
			}
		});
	}

	/**
	 * Only the two large buttons get the listener here. The tabs get it later from
	 * ClickListener.hideText.
	 */
	public void enableButton() {
		text[0].setOnClickListener(click);
		text[1].setOnClickListener(click);
	}
}
