/*
 * Builds the screen from an inflated layout. Eleven views are looked up into one array, the tissue
 * and tab cells are colored, parts of the table fade in, and one ClickListener is attached to the
 * clickable cells. The array order is shared with ClickListener, which reaches the panel and tabs
 * by index. A destroy hook disposes the views and releases the media player when the screen ends.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t02.sc10;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public RelativeLayout rootContainer;
	public TextView[] text = new TextView[11];
	/**
	 * Parallel to text, since textId[i] is looked up into text[i]. Reordering either array shifts
	 * the indices ClickListener relies on, such as 0 for the panel and 6 to 8 for the tabs.
	 */
	public int[] textId = new int[]{R.id.text1,R.id.squamusClick,R.id.cuboidalClick,R.id.columnarClick,R.id.stratifiedClick,
			R.id.glandularClick,R.id.StructureClick,R.id.FunctionClick,R.id.locationClick,R.id.tableShadow,R.id.tableShadowVer};

	public CustomView(Context context) {
		super(context);


		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) li.inflate(R.layout.cbse_g09_s02_l06_t01_sc07, null);

		this.addView(rootContainer);

		for(int i=0;i<text.length;i++){
			text[i]=(TextView) findViewById(textId[i]);
		}

		LinearLayout table = (LinearLayout) findViewById(R.id.table);
		RelativeLayout glandularLay = (RelativeLayout) findViewById(R.id.glandularLay);

		// The glandular cell gets one color in both slots, like a selected tab, while the other
		// four tissue cells and the three tabs get two colors each.
		text[5].setBackground(ResourceUtil.createColorStateDrawable("#146cf1", "#146cf1", 0));
		text[2].setBackground(ResourceUtil.createColorStateDrawable("#3399ff", "#78909c", 0));
		text[3].setBackground(ResourceUtil.createColorStateDrawable("#3399ff", "#78909c", 0));
		text[4].setBackground(ResourceUtil.createColorStateDrawable("#3399ff", "#78909c", 0));
		text[1].setBackground(ResourceUtil.createColorStateDrawable("#3399ff", "#78909c", 0));
		text[6].setBackground(ResourceUtil.createColorStateDrawable("#3399ff", "#aa00ff", 0));
		text[7].setBackground(ResourceUtil.createColorStateDrawable("#3399ff", "#aa00ff", 0));
		text[8].setBackground(ResourceUtil.createColorStateDrawable("#3399ff", "#aa00ff", 0));


		// The glandular block and the table fade in over 800 ms after a 600 ms offset, and the
		// table also slides from an x offset of 200 to 0. The two shadows wait 1200 ms.
		alphaTrans(glandularLay,0,1,0,0,0,0,800,600,800,600);
		alphaTrans(table,0,1,200,0,0,0,800,600,800,600);
		alphaTrans(text[9],0,1,0,0,0,0,800,1200,800,1200);
		alphaTrans(text[10],0,1,0,0,0,0,800,1200,800,1200);	

		ClickListener cl = new ClickListener(this, text,context);

		// every clickable cell, from squamusClick to locationClick, except the preselected Structure tab
		for(int i=1;i<9;i++){
			if(i==6) continue;
			text[i].setOnClickListener(cl);
		}

		// Disabled so the glandular cell ignores taps even though the loop gave it the listener;
		// onClick has no case for its id in any event.
		text[5].setEnabled(false);

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {

				CustomView.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();

			}
		});

		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * The alpha step uses aniDuration and aniOffset, and the translation uses trnsDuration.
	 * ViewHelper then combines both with trnsOffset. The view is made visible just before it
	 * starts, so a view that begins hidden shows while animating.
	 */
	public void alphaTrans(View mView,float startAlpha,float endAlpha,float startXVal,float endXVal,float startYVal,float endYVal,
			int aniDuration,int aniOffset,int trnsDuration,int trnsOffset){

		AlphaAnimation aAnim = new AlphaAnimation(startAlpha, endAlpha);
		aAnim.setDuration(aniDuration);
		aAnim.setStartOffset(aniOffset);
		aAnim.setFillAfter(true);

		TranslateAnimation tAnim = new TranslateAnimation(
				startXVal, endXVal, startYVal, endYVal);

		tAnim.setDuration(trnsDuration);

		AnimationSet aSet = ViewHelper.createAnimationSet(tAnim, trnsOffset, true, true);
		ViewHelper.addTwoAndFill(aSet, aAnim, tAnim, true);

		mView.setVisibility(View.VISIBLE);
		mView.startAnimation(aSet);
	}

	/**
	 * Nothing runs when playback ends.
	 */
	public void playAudio(String audioFile){
		ResourceUtil.playAudio(audioFile, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer poMp) {

			}
		});
	}

}
