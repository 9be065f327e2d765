/*
 * Builds the screen: inflates the layout, slides the heading and its shadow, looks up sixteen text
 * views and eight layouts, fills the formula labels, and wires one shared ClickListener. It opens
 * with the temperature-regulation topic already shown. Lookup runs over parallel id arrays, so
 * text[i] is the view with textid[i] and relative[i] is the one with relativeid[i]. A
 * screen-destroy hook disposes this view and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t02.sc02;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public RelativeLayout rootContainer;
	public LayoutInflater inflator;
	public RelativeLayout[] relative=new RelativeLayout[8];
	/**
	 * Index 7 is the extra tap target, not a topic panel, which makes this array one longer than
	 * the seven topics.
	 */
	public int[] relativeid={R.id.transportationLay,R.id.salivaLay,R.id.jointsLay,R.id.shockLay,
								R.id.foodLay,R.id.fishLay,R.id.regulationLay,R.id.plantClick};
	/**
	 * Must stay the same length as textid, because the lookup loop runs to text.length and reads
	 * textid with the same index. Indexes 0 to 6 are topic buttons, 7 is the caption, and 8 onward
	 * are labels.
	 */
	public TextView[] text=new TextView[16];
	public int[] textid={R.id.transportationClick,R.id.slivaClick,R.id.jointClick,R.id.shockClick,
							R.id.foodClick,R.id.aquaticClick,R.id.regulationClick,
							R.id.midText,R.id.regText5,R.id.regText6,R.id.textO21 , R.id.textO22 , R.id.textCO21 , R.id.textCO22, R.id.blueBloodText , R.id.redBloodText};
	public ClickListener click;
	/**
	 * The single-argument Html.fromHtml is deprecated on newer Android versions; the markup only
	 * adds superscripts and small subscripts.
	 */
	@SuppressWarnings("deprecation")
	public CustomView(final Context context) {
		super(context);
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l14_t01_sc06a, null);			
		this.addView(rootContainer);
		ViewHelper.animateFloatAndShow(this.findViewById(R.id.heading), "translationY", new float[] {0.0f, ResourceUtil.getDpAsPixelX(-100)}, 0, 500, 4000);
		ViewHelper.animateFloatAndShow(this.findViewById(R.id.headingshadow), "translationY", new float[] {0.0f, ResourceUtil.getDpAsPixelX(-100)}, 0, 500, 4000);
		for(int i=0;i<text.length;i++)
		{
			text[i]=(TextView) this.findViewById(textid[i]);
		}
		for(int i=0;i<relative.length;i++)
		{
			relative[i]=(RelativeLayout) this.findViewById(relativeid[i]);
		}
		text[8].setText(Html.fromHtml("<sup>0</sup>"));
		text[9].setText(Html.fromHtml("<sup>0</sup>"));
		text[10].setText(Html.fromHtml("O<sub><small><small>2</small></small></sub>"));
		text[12].setText(Html.fromHtml("CO<sub><small><small>2</small></small></sub>"));
		text[13].setText(Html.fromHtml("CO<sub><small><small>2</small></small></sub>"));
		text[14].setText(Html.fromHtml("Blood with CO<sub><small><small>2</small></small></sub>"));
		text[15].setText(Html.fromHtml("Blood with O<sub><small><small>2</small></small></sub>"));
		click=new ClickListener(this,text,relative);
		// Only the seven topic buttons get the listener; the caption and labels get none.
		for(int i=0;i<7;i++){
			ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable("#7e42be", "#a162e4", 0f));
			text[i].setOnClickListener(click);
		}
		relative[7].setOnClickListener(click);
		ResourceUtil.setBackgroundCompat(relative[7], ResourceUtil.createColorStateDrawable("#7be9ff", "#e3e7e8", 0f));
		// Repeats the regulationClick branch without the dispose and sound, so the screen opens on
		// topic 6 with its button disabled and its caption and panel fading in.
		click.defaultVal();
		text[6].setEnabled(false);
		text[7].setText("Regulation of body temperature through perspiration");
		click.showLayout(6);
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				CustomView.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

}}
