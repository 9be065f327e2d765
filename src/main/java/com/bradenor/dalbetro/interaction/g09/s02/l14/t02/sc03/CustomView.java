/*
 * Builds the second screen: inflates its layout, slides the heading and its shadow, looks up four
 * topic buttons and five layouts by parallel id arrays, and wires one shared ClickListener. It
 * opens with the fourth topic shown. relative[4] is the extra tap target rather than a panel. A
 * screen-destroy hook disposes this view and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t02.sc03;

import android.content.Context;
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
	/**
	 * Lengths must match relativeid and textid, because the lookup loops read the id arrays with
	 * the same counter.
	 */
	public RelativeLayout[] relative=new RelativeLayout[5];
	public int[] relativeid={R.id.transportationLay,R.id.growthLay,									
								R.id.transpirationLay,R.id.preparationLay,R.id.animalClick};
	public TextView[] text=new TextView[4];
	public int[] textid={R.id.transportationPlantsClick,R.id.growthClick,R.id.transpirationClick,R.id.preparationClick};
	public ClickListener click;
	public CustomView(final Context context) {
		super(context);
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l14_t01_sc06b, null);			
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
		click=new ClickListener(this,text,relative);
		for(int i=0;i<4;i++){
			ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable("#7e42be", "#a162e4", 0f));
			text[i].setOnClickListener(click);
		}
		// The extra target gets its own two-colour drawable and the same listener as the buttons.
		ResourceUtil. setBackgroundCompat(relative[4], ResourceUtil.createColorStateDrawable("#4ec4f1", "#e3e7e8", 0f));
		relative[4].setOnClickListener(click);
		// Same steps as the preparationClick branch minus the dispose and sound, so topic 3 starts
		// selected, disabled and fading in.
		click.defaultVal();
		text[3].setEnabled(false);
		click.showLayout(3);
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				CustomView.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
}}
