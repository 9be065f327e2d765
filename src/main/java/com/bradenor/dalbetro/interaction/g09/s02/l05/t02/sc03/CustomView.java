/*
 * Builds an animated screen from an inflated layout and hands all animation to one ViewAnimation
 * instance. The side panels slide in from opposite edges and the header drops from above. The
 * shadows then fade in, the cytoplasm image settles from an enlarged scale at 2000 ms, and four
 * pointer and label pairs appear one second apart. The constructor plays one narration clip and
 * registers a destroy listener that disposes the children before releasing the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l05.t02.sc03;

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

public class CustomView extends DisposableRelativeLayout {

	public RelativeLayout rootContainer;
	public RelativeLayout[] relative = new RelativeLayout[3]; 
	/**
	 * Index 0 and index 1 are the side panels that slide in from opposite edges, and index 2 is
	 * the header dropped from above; the order must match relative.
	 */
	public int[] relativeId = {R.id.leftLayout, R.id.rightLayout, R.id.header};
	public ScrollView verticalScrollview;
	public TextView[] text = new TextView[10];
	/**
	 * Indices 0 to 3 are pointer labels with a black background, 4 to 7 are the texts revealed
	 * with them (text[i] with text[i + 4]), 8 is cytoText, and 9 is textLine1, which gets a red
	 * fill and a white stroke.
	 */
	public int[] textId = {R.id.textpointer1, R.id.textpointer2, R.id.textpointer3, R.id.textpointer4, R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.cytoText, R.id.textLine1};
	public int k=0;
	public String[] audio = {"cbse_g08_s02_l15_t02_f04a", "cbse_g08_s02_l15_t02_f04b", "cbse_g08_s02_l15_t02_f04c","cbse_g08_s02_l15_t02_f04d", "cbse_g08_s02_l15_t02_f04e","cbse_g08_s02_l15_t02_f04f"};
	public ViewAnimation viewAnimation= new ViewAnimation();
	
	public String[] color = {"#d43131", "#1766c0", "#558b2f", "#e64a19"};

	
	public CustomView(Context context) {
		super(context);

		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g09_s02_l05_t01_sc08, null);
		addView(rootContainer);
		ImageView headerShadow = (ImageView) findViewById(R.id.headerShadow);
		headerShadow.setScaleType(ImageView.ScaleType.FIT_XY);
		ImageView shadow = (ImageView)findViewById(R.id.shadow);

		ImageView cytoplasm = (ImageView)findViewById(R.id.cytoplasm);
		headerShadow.setScaleType(ImageView.ScaleType.FIT_XY);
		
		for(int i=0;i<text.length;i++) {
			text[i]=(TextView) findViewById(textId[i]);
			// Only the first four pointers get a black fill; their backgrounds, and that of
			// text[9], must be GradientDrawable for the casts to work.
			if(i<4) {
				((GradientDrawable)text[i].getBackground()).setColor(Color.BLACK);
			}
		}
			((GradientDrawable)text[9].getBackground()).setColor(Color.RED);
			 ((GradientDrawable) text[9].getBackground()).setStroke(1, Color.WHITE);
		
		for(int i=0;i<relative.length; i++) 
			relative[i]=(RelativeLayout) findViewById(relativeId[i]);
		
		
		// Alpha stays at 1, so only the slide shows: the left panel starts 600 dp-scaled pixels to
		// the left and the right panel as far to the right, and both move in over 500 ms after 400
		// ms.
		viewAnimation.alphaTrans(relative[0],1,1,ResourceUtil.getPixelsForDpX(-600),0,0,0,500,400,500,400);
		viewAnimation.alphaTrans(relative[1],1,1,ResourceUtil.getPixelsForDpX(600),0,0,0,500,400,500,400);
		viewAnimation.alphaTrans(relative[2],1,1,0,0,ResourceUtil.getPixelsForDpX(-70),0,500,1000,500,1000);
		
		
		viewAnimation.alphaanimation(headerShadow, 500, 0, 1, 1, 1500);
		viewAnimation.alphaanimation(shadow, 500, 0, 1, 1, 1500);
		
		// The cytoplasm image shrinks from 1.2 to 1 about its center over 700 ms; its timing comes
		// from the 2000 passed to postThreadDelayed, since the scale has no offset of its own.
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				viewAnimation.scaleObject(cytoplasm, (float)1.2, 1, (float)1.2, 1, (float)0.5,(float) 0.5, 700, 0);
				
			}
		}, 2000);
		
		viewAnimation.alphaanimation(text[8], 500, 0, 1, 1, 3000);
		viewAnimation.alphaanimation(text[9], 500, 0, 1, 1, 3000);
		
		
		// Pairs appear one second apart: text[0] and text[4] at 4500 ms, then pairs 1 to 3 at
		// 5500, 6500 and 7500 ms.
		viewAnimation.alphaanimation(text[0], 500, 0, 1, 1, 4500);
		viewAnimation.alphaanimation(text[4], 500, 0, 1, 1, 4500);
		
		viewAnimation.alphaanimation(text[1], 500, 0, 1, 1, 5500);
		viewAnimation.alphaanimation(text[5], 500, 0, 1, 1, 5500);
		
		viewAnimation.alphaanimation(text[2], 500, 0, 1, 1, 6500);
		viewAnimation.alphaanimation(text[6], 500, 0, 1, 1, 6500);
		
		viewAnimation.alphaanimation(text[3], 500, 0, 1, 1, 7500);
		viewAnimation.alphaanimation(text[7], 500, 0, 1, 1, 7500);

		
		// Only one clip plays here, with no completion chaining.
		ResourceUtil.playAudio("cbse_g09_s02_l05_t02_f3");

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
