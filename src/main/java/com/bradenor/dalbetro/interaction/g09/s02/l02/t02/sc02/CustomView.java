/*
 * Builds the metals, non-metals and metalloids screen. It inflates the layout and fills the text,
 * relative and linear arrays by looking up ids in array order. It finds the periodic image and
 * styles every button, then passes all of it to a ClickListener with three HTML property strings.
 * Narration plays first, and enableButton runs on its completion, so taps do nothing until then.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t02.sc02;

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
	public com.bradenor.dalbetro.interaction.g09.s02.l02.t01.sc01.ViewAnimation viewAnimation = new com.bradenor.dalbetro.interaction.g09.s02.l02.t01.sc01.ViewAnimation();
	public RelativeLayout[] relative = new RelativeLayout[6];
	public LinearLayout[] linear = new LinearLayout[3];
	/**
	 * Index order is the contract with ClickListener: 0–2 large buttons, 3–5 tabs, 6 periodic, 7
	 * properties, 8 the property text.
	 */
	public int[] textid = { R.id.metalText, R.id.nonmetalText, R.id.metalloids,
			R.id.metalTextclick, R.id.nonmetalTextClick, R.id.metalloidsClick,
			R.id.periodic, R.id.properties, R.id.propertiesText };
	/**
	 * relative[5] is the cross that closes the periodic overlay. ClickListener toggles it by
	 * index.
	 */
	public int[] relativeid = { R.id.clickLayout, R.id.firstLay, R.id.middleView,
			R.id.fullLay, R.id.bottomTab, R.id.cross };
	public TextView[] text = new TextView[9];
	/**
	 * These strings hold HTML entities and br tags, so they read correctly only after
	 * Html.fromHtml, which ClickListener applies.
	 */
	public String metalproperties = new String(
			"&#9679; Have lustre or shine<br/>&#9679; Conduct heat and electricity<br/>&#9679; Are ductile in nature<br/>&#9679; Are malleable<br/>&#9679; Are sonorous");
	public String nonmetalproperties = new String(
			"&#9679; Have dull appearance, no lustre<br/>&#9679; Poor conductors of heat and electricity<br/>&#9679; Are not ductile and malleable<br/>&#9679; Soft solids, liquids or gases and the solids are brittle in nature<br/>&#9679; Are not sonorous");
	public String metalloidsproperties = new String(
			"&#9679; Have some properties of metals and some properties of non-metals");
	public ClickListener click;
	public ImageView periodic;
	public int[] linearid = { R.id.metalElements, R.id.nonmetalElements,
			R.id.metalloidselements };

	public CustomView(Context context) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g09_s02_l02_t01_sc05, null);
		addView(rootContainer);
		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textid[i]);
		}
		for (int i = 0; i < relative.length; i++) {
			relative[i] = (RelativeLayout) findViewById(relativeid[i]);
		}
		for (int i = 0; i < linear.length; i++) {
			linear[i] = (LinearLayout) findViewById(linearid[i]);
		}
		// Shared with ClickListener, which fades the image in for the periodic button and hides it
		// on the cross.
		periodic = (ImageView) findViewById(R.id.periodicImage);
		ResourceUtil.setBackgroundCompat(
				text[0],
				ResourceUtil.createColorStateDrawable("#49cef6", "#e1c300",
						180.0f));
		ResourceUtil.setBackgroundCompat(
				text[1],
				ResourceUtil.createColorStateDrawable("#49cef6", "#f68f55",
						180.0f));
		ResourceUtil.setBackgroundCompat(
				text[2],
				ResourceUtil.createColorStateDrawable("#49cef6", "#0077a2",
						180.0f));
		ResourceUtil.setBackgroundCompat(
				text[3],
				ResourceUtil.createColorStateDrawable("#68defc", "#eeeced",
						0.0f));
		ResourceUtil.setBackgroundCompat(
				text[4],
				ResourceUtil.createColorStateDrawable("#68defc", "#eeeced",
						0.0f));
		ResourceUtil.setBackgroundCompat(
				text[5],
				ResourceUtil.createColorStateDrawable("#68defc", "#eeeced",
						0.0f));
		ResourceUtil.setBackgroundCompat(
				text[6],
				ResourceUtil.createColorStateDrawable("#68defc", "#605ca8",
						0.0f));
		ResourceUtil.setBackgroundCompat(
				text[7],
				ResourceUtil.createColorStateDrawable("#68defc", "#605ca8",
						0.0f));
		ResourceUtil.setBackgroundCompat(
				relative[5],
				ResourceUtil.createColorStateDrawable("#68defc", "#ffffff",
						0.0f));

		click = new ClickListener(this, relative, text, metalproperties,
				nonmetalproperties, metalloidsproperties, linear, periodic);
		playAudio("cbse_g09_s02_l02_t01_sc05");
		// On screen teardown, disposes this view and releases the shared media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();

			}
		});
		// The cross starts disabled. Only ClickListener's periodic branch enables it, even though
		// enableButton has already given it the listener.
		relative[5].setEnabled(false);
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
	 * Wires the three large buttons and the cross here. The tabs, periodic and properties buttons
	 * get the listener later in ClickListener.hideText.
	 */
	public void enableButton() {
		text[0].setOnClickListener(click);
		text[1].setOnClickListener(click);
		text[2].setOnClickListener(click);
		relative[5].setOnClickListener(click);
	}

}
