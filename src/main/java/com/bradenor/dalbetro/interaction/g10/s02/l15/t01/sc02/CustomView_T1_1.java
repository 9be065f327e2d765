/*
 * Builds a timed animation screen. It inflates a layout into itself and collects its text, image
 * and container views into arrays by id. It then gives four images dashed purple borders, starts a
 * chain of two audio clips and queues alpha, translate and scale animations through
 * AnimationHelper with staggered timing values. Last, it registers a screen-destroy listener that
 * disposes the views and releases the media player, then calls ResourceUtil.forceGcAndNotify.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l15.t01.sc02;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_T1_1 extends DisposableRelativeLayout{

	/**
	 * Filled from textid in the constructor; all seven indexes, 0 to 6, are used by the timeline
	 * below.
	 */
	public TextView[] text = new TextView[7];
	/**
	 * Must keep the same order and length as text, because the loops below pair them by index.
	 */
	public int[] textid = {R.id.oxygenText,R.id.ozoneText,R.id.ozoneLayerText,R.id.ultraText,R.id.bottomText,R.id.text1,R.id.text2};
	public RelativeLayout rootContainer;
	public ImageView periodic;
	/**
	 * Its 14 slots pair with the 14 ids in imageid; indexes 7, 9, 12 and 13 later get the dashed
	 * border.
	 */
	public ImageView[] image = new ImageView[14];
	public int[] imageid = {R.id.oxygen,R.id.ozone,R.id.earth,R.id.ozoneLayer,R.id.ozoneLine,R.id.ultraLine,R.id.arrow1,R.id.rayReflected1,R.id.arrow2,R.id.rayReflected2,R.id.arrow01,R.id.arrow02,R.id.ray1,R.id.ray2};
	/**
	 * Filled from relativeid; index 0 and index 1 get mirrored animations with the same timing, so
	 * one container gives way to the other.
	 */
	public RelativeLayout[] relative = new RelativeLayout[3];
	public int[] relativeid = {R.id.oxygenLayer,R.id.earthLayer,R.id.ray};
	
	public AnimationHelper viewAnimation = new AnimationHelper();
	public CustomView_T1_1(final Context context) {
		super(context);
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g10_s02_l15_t01_sct1_1,null);
		// The inflated layout must be attached before the lookups below, because findViewById only
		// searches this view's children and would return null otherwise.
		this.addView(rootContainer);
		
		for(int i = 0;i<text.length;i++)
			text[i] = (TextView)findViewById(textid[i]);	
		for(int i=0;i<relative.length;i++)
			relative[i] = (RelativeLayout)findViewById(relativeid[i]);
		for(int i=0;i<image.length;i++)
			image[i] = (ImageView)findViewById(imageid[i]);
		// These two arrows stay local because they are only used for their animation with the
		// 18000 group.
		ImageView arrowUp = (ImageView)findViewById(R.id.arrowUp);
		ImageView arrowBottom = (ImageView)findViewById(R.id.arrowBottom);
		
		// The cast needs a GradientDrawable background on image[12] from the layout, or it throws
		// ClassCastException; the last two arguments make a dashed stroke of 24 px dashes with 8
		// px gaps.
		GradientDrawable gradientDrawable = (GradientDrawable) image[12].getBackground();
    	int strokeWidth = 6; // px, not dp
    	int strokeColor = Color.parseColor("#8e24aa");
    	gradientDrawable.setStroke(strokeWidth, strokeColor, 24,8);
    	
    	// The same width, color and dash pattern are reused for image[13], image[7] and image[9],
    	// so all four share one style.
    	gradientDrawable = (GradientDrawable)image[13].getBackground();
    	gradientDrawable.setStroke(strokeWidth, strokeColor, 24,8);
    	
    	gradientDrawable = (GradientDrawable)image[7].getBackground();
    	gradientDrawable.setStroke(strokeWidth, strokeColor, 24,8);
    	
    	gradientDrawable = (GradientDrawable)image[9].getBackground();
    	gradientDrawable.setStroke(strokeWidth, strokeColor, 24,8);
    	
    	
    	// The second clip is started only from the first clip's completion callback, so the two
    	// play one after the other instead of overlapping.
    	ResourceUtil.playAudio("cbse_g10_s02_l15_sc1_1a", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				// No listener is passed here, so the chain ends after this clip.
				ResourceUtil.playAudio("cbse_g10_s02_l15_sc1_1b");
			}
		});
    	
    	// image[0] and image[1] take identical arguments and animate together; text[0] and text[1]
    	// follow with 700 instead of 200 and a 20 dp offset.
    	viewAnimation.animateAlphaTranslate(image[0], 0, 1, 0, 0, 0 , 0, 500, 200);
		viewAnimation.animateAlphaTranslate(image[1], 0, 1, 0, 0, 0 , 0, 500, 200);
		viewAnimation.animateAlphaTranslate(text[0], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(20) , 0, 500, 700);
		viewAnimation.animateAlphaTranslate(text[1], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(20) , 0, 500, 700);
		
		// relative[0] takes 1, 0 where relative[1] takes 0, 1, with the same 1000 and 12000, so
		// the two swap in step.
		viewAnimation.animateAlphaTranslate(relative[0], 1, 0, 0, 0, 0 , 0, 1000, 12000);
		viewAnimation.animateAlphaTranslate(relative[1], 0, 1, 0, 0, 0 , 0, 1000, 12000);
		viewAnimation.animateAlphaTranslate(image[2], 0, 1, ResourceUtil.getDpAsPixelX(10), 0, 0 , 0, 500, 13000);
		viewAnimation.animateAlphaTranslate(image[3], 0, 1, ResourceUtil.getDpAsPixelX(10), 0, 0 , 0, 500, 13000);
		
		viewAnimation.animateAlphaTranslate(text[2], 0, 1, 0, 0, 0 , 0, 500, 14000);
		viewAnimation.animateScaleVisible(image[4], 0, 1, 1, 1, 0 , 0, 500, 13500);
		
		viewAnimation.animateAlphaTranslate(arrowBottom, 0, 1, 0, 0, 0 , 0, 500, 18000);
		viewAnimation.animateAlphaTranslate(arrowUp, 0, 1, 0, 0, 0 , 0, 500, 18000);
		viewAnimation.animateAlphaTranslate(text[5], 0, 1, 0, 0, 0 , 0, 500, 18000);
		viewAnimation.animateAlphaTranslate(text[6], 0, 1, 0, 0, 0 , 0, 500, 18000);
		// relative[2] is the only view with a negative offset, -650 dp converted by ResourceUtil,
		// and a longer 1000 first timing value.
		viewAnimation.animateAlphaTranslate(relative[2], 0, 1, ResourceUtil.getDpAsPixelX(-650), 0, 0 , 0, 1000, 21000);
		// image[10] and image[11] take 1, 0 with 22500, the same last value as image[6] to
		// image[9], so the old arrows give way as the new ones come in.
		viewAnimation.animateAlphaTranslate(image[10], 1, 0, 0, 0, 0 , 0, 200, 22500);
		viewAnimation.animateAlphaTranslate(image[11], 1, 0, 0, 0, 0 , 0, 200, 22500);
		viewAnimation.animateAlphaTranslate(image[6], 0, 1, 0, 0, 0 , 0, 1000, 22500);
		viewAnimation.animateAlphaTranslate(image[7], 0, 1, 0, 0, 0 , 0, 1000, 22500);
		viewAnimation.animateAlphaTranslate(image[8], 0, 1, 0, 0, 0 , 0, 1000, 22500);
		viewAnimation.animateAlphaTranslate(image[9], 0, 1, 0, 0, 0 , 0, 1000, 22500);
		viewAnimation.animateAlphaTranslate(image[5], 0, 1, 0, 0, 0 , 0, 500, 23500);
		viewAnimation.animateAlphaTranslate(text[3], 0, 1, 0, 0, 0 , 0, 500, 23000);
		
		// The same color is passed twice, so the background looks the same in every state; the
		// text is set in code and replaces whatever the layout holds.
		ResourceUtil.setBackgroundCompat(text[4], ResourceUtil.createColorStateDrawable("#e68995", "#e68995", 6));
		text[4].setText("A layer of ozone covers the Earth and protects \nus from harmful ultraviolet radiation.");
		viewAnimation.animateAlphaTranslate(text[4], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(40) , 0, 500, 25000);
		
		/* do not remove.. */
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			// Calls disposeAll from DisposableRelativeLayout and then releases ResourceUtil's
			// media player when the screen is destroyed.
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});				
		ResourceUtil.forceGcAndNotify();
			
	}

	
	
	
}
