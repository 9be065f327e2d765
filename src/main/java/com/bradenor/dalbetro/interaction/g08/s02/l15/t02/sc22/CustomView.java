/*
 * Builds one animated screen: it inflates its layout, tints four card backgrounds, then schedules
 * a fixed timeline of fades and slides through ViewAnimation while a narration clip plays. Every
 * animation is started in the constructor with a start offset, so the whole timeline is set when
 * the view is created. The heading and an image appear first. Each card then fades in one second
 * before its text line, at 3, 10, 16 and 23 seconds. A screen-destroy listener disposes the views
 * and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc22;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout{
	
	public boolean first;
	public ScrollView verticalScrollview;
	public ViewAnimation viewAnimation = new ViewAnimation();
	/**
	 * Card layouts, filled by id in relativeId order; relative, relativeId and color must all have
	 * the same length because one loop indexes all three.
	 */
	public RelativeLayout[] relative = new RelativeLayout[4];
	public int[] relativeId = {R.id.image1Layout, R.id.image2Layout, R.id.image3Layout, R.id.image4Layout};
	public RelativeLayout rootContainer;
	
	
	/**
	 * text[0] is the heading, and text[1..4] are the lines paired with cards relative[0..3].
	 */
	public TextView[] text = new TextView[5];
	public int[] textId = {R.id.view1Heading, R.id.text1, 
			 R.id.text2, R.id.text3, R.id.text4};
	
	public String[] color = {"#d43131", "#1766c0", "#558b2f", "#e64a19"};
	
	
	public CustomView(Context context) {
		super(context);
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l15_t02_sc22, null);
		addView(rootContainer);
		
		
		for (int i = 0; i < relative.length; i++) {
			// Each card's background must be a GradientDrawable or the cast throws
			// ClassCastException; card i is filled with color[i], so card 0 gets #d43131.
			relative[i] = (RelativeLayout) findViewById(relativeId[i]);
			((GradientDrawable) relative[i].getBackground()).setColor(Color.parseColor(color[i]));
		}
		
		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textId[i]);
		}
		
		
		ImageView current = (ImageView) findViewById(R.id.current);
		
		viewAnimation.alphaanimation(current, 500, 0, 1, 1, 500);
		// Alpha stays at 1, so the heading only slides: it starts 200 dp above its place,
		// converted to pixels, and moves down over 1000 ms, beginning at 600 ms.
		viewAnimation.alphaTrans(text[0], 1, 1, 0 ,0, ResourceUtil.getDpAsPixelX(-200), 0, 1000, 500, 1000, 600);
		
		viewAnimation.alphaanimation(relative[0], 400, 0, 1, 1, 3000);
		// Each text line fades in and drops 20 dp into place over 400 ms, one second after its
		// card: card at 3000 ms, text at 4000 ms.
		viewAnimation.alphaTrans(text[1], 0, 1, 0 ,0, ResourceUtil.getDpAsPixelX(-20), 0, 400, 4000, 400, 4000);
		
		viewAnimation.alphaanimation(relative[1], 400, 0, 1, 1, 10000);
		viewAnimation.alphaTrans(text[2], 0, 1, 0 ,0, ResourceUtil.getDpAsPixelX(-20), 0, 400, 11000, 400, 11000);
		
		viewAnimation.alphaanimation(relative[2], 400, 0, 1, 1, 16000);
		viewAnimation.alphaTrans(text[3], 0, 1, 0 ,0, ResourceUtil.getDpAsPixelX(-20), 0, 400, 17000, 400, 17000);
		
		viewAnimation.alphaanimation(relative[3], 400, 0, 1, 1, 23000);
		viewAnimation.alphaTrans(text[4], 0, 1, 0 ,0, ResourceUtil.getDpAsPixelX(-20), 0, 400, 24000, 400, 24000);
		
		
		ResourceUtil.playAudio("cbse_g08_s02_l15_t02_f22");
		 // When the screen is torn down, the views are disposed and the media player is released,
		 // which ends the narration started above.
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
