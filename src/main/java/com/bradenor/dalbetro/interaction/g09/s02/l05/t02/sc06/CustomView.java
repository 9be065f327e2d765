/*
 * Builds a three-tile selection screen. The constructor inflates the layout, looks up views
 * through parallel id arrays, colours the tiles and dots, then schedules staggered entrance
 * animations. The tiles get their ClickListener only when the narration audio finishes, so taps do
 * nothing until then. The listener shares the relative array and drives all later changes.
 * Destroying the screen disposes this view and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l05.t02.sc06;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public RelativeLayout rootContainer;
	/**
	 * Filled in relativeId order: slots 0 to 2 are the tappable tiles and 3 to 5 their panels.
	 * ClickListener relies on this arrangement.
	 */
	public RelativeLayout[] relative = new RelativeLayout[6];
	public TextView[] text = new TextView[11];
	/**
	 * Entry i of each id array fills slot i of the matching view array, so the lengths must match:
	 * 11 text ids, 6 layout ids and 4 shadow ids.
	 */
	public int[] textId = {R.id.chromoplastText,R.id.leucoplastText,R.id.chloroplastText,R.id.dot1,R.id.dot2,R.id.dot3,R.id.dot4,R.id.dot5,R.id.dot6,R.id.dot7,R.id.dot8};
	public int[] relativeId = {R.id.chromoplastClick,R.id.leucoplastClick,R.id.chloroplastClick,R.id.chromoplastOpen,R.id.leucoplastopen,R.id.chloroplastOpen};
	public ImageView[] shadow = new ImageView[4];
	public int[] shadowId = { R.id.headerShadow,R.id.shadow1,  R.id.shadow2, R.id.shadow3};
	public ViewAnimation viewAnimation = new ViewAnimation();
	public String[] color = {"#3997d4","#f39e1f","#e63f2f"};
	public ClickListener click;
	
	public CustomView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout)inflater.inflate(R.layout.cbse_g09_s02_l05_t01_sc11, null); // reference by using findViewById()
		addView(rootContainer);

		for(int val = 0;val<shadow.length;val++){
			shadow[val] = (ImageView) findViewById(shadowId[val]);
			shadow[val].setScaleType(ImageView.ScaleType.FIT_XY);
		}

		for(int val = 0;val<text.length;val++){
			text[val] = (TextView) findViewById(textId[val]);
		}

		for(int arl = 0;arl<relative.length;arl++){
			relative[arl] = (RelativeLayout) findViewById(relativeId[arl]);
			// Only the three tiles get a colour-state background, each using its own entry of
			// color.
			if(arl<3){
				relative[arl].setBackground(ResourceUtil.createColorStateDrawable("#28b6f6", color[arl], 6));
			}
		}
		// Dots take the palette in reverse order: text[3..5] get color[2], text[6..8] get color[1]
		// and text[9..10] get color[0]. Their backgrounds must be GradientDrawables; text 0 to 2
		// are left untouched.
		for(int c = 3;c<11;c++){
			if(c>=3 && c<6){
				GradientDrawable gd = (GradientDrawable)text[c].getBackground();
				gd.setColor(Color.parseColor(color[2]));
			}else if(c>=6 && c<9){
				GradientDrawable gd = (GradientDrawable)text[c].getBackground();
				gd.setColor(Color.parseColor(color[1]));
			}else if(c>=9 && c<11){
				GradientDrawable gd = (GradientDrawable)text[c].getBackground();
				gd.setColor(Color.parseColor(color[0]));
			}
		}

		// Tiles grow from nothing about their centers, 300 ms apart, starting at 400 ms.
		viewAnimation.scaleObject(relative[0], 0, 1, 0, 1, 0.5f, 0.5f, 500, 400);
		viewAnimation.scaleObject(relative[1], 0, 1, 0, 1, 0.5f, 0.5f, 500, 700);
		viewAnimation.scaleObject(relative[2], 0, 1, 0, 1, 0.5f, 0.5f, 500, 1000);


		// visibles 1 makes each shadow visible, and the fades trail the tiles by 300 ms; shadow[0]
		// is not animated.
		viewAnimation.alphaanimation(shadow[1],500, 0, 1, 1, 700);
		viewAnimation.alphaanimation(shadow[2],500, 0, 1, 1, 1000);
		viewAnimation.alphaanimation(shadow[3],500, 0, 1, 1, 1300);

		// Labels fade in while rising from getDpAsPixelX(50) below, with x moving from 0 to 1
		// pixel, timed to match the shadows.
		viewAnimation.alphaTrans(text[0], 0 , 1, 0, 1, ResourceUtil.getDpAsPixelX(50), 0, 500, 700, 500, 700);
		viewAnimation.alphaTrans(text[1], 0 , 1, 0, 1, ResourceUtil.getDpAsPixelX(50), 0, 500, 1000, 500, 1000);
		viewAnimation.alphaTrans(text[2], 0 , 1, 0, 1, ResourceUtil.getDpAsPixelX(50), 0, 500, 1300, 500, 1300);

		// Created here but not attached; playAudio attaches it to the tiles later.
		click = new ClickListener(this, relative, text, context);

		playAudio("cbse_g09_s02_l05_t01_sc11");
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Plays the narration and, when it completes, attaches click to the three tiles, which is what
	 * first makes them respond to taps.
	 */
	public void playAudio(String file) {
		ResourceUtil.playAudio(file, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {

				relative[0].setOnClickListener(click);
				relative[1].setOnClickListener(click);
				relative[2].setOnClickListener(click);
				
			}
		});
	}
}
