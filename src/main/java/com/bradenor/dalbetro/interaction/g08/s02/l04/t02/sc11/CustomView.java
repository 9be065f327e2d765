/*
 * Builds one lesson screen. It inflates a layout holding four panels, puts bitmaps into four image
 * views and text into nine text views, then queues a timed series of slide and fade animations
 * through ViewAnimation. It also starts the narration audio. The id and drawable arrays line up
 * with the view arrays, so index i in each refers to the same slot. A destroy listener registered
 * with ResourceUtil runs disposeAll and releases the media player, and the active flag turns true
 * only when the narration finishes.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t02.sc11;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	/**
	 * Each view array is filled from the id array of the same length at the same index. In text,
	 * index 0 is the header, 1 to 4 are headings and 5 to 8 are body texts, so heading n pairs
	 * with body text n+4 and image n-1.
	 */
	public RelativeLayout relative[] = new RelativeLayout[4];
	public TextView text[] = new TextView[9];
	public ImageView image[] = new ImageView[4];
	public int relativeId[] = {R.id.firstSquare, R.id.secondSquare, R.id.thirdSquare, R.id.fourthSquare};
	public int imageId[] = {R.id.image1, R.id.image2, R.id.image3,R.id.image4};
	public int textId[] = {R.id.headerMetal,R.id.heading1,R.id.heading2,R.id.heading3,R.id.heading4,R.id.text1,R.id.text2,R.id.text3,R.id.text4};
	/**
	 * Bitmap names passed to ResourceUtil.getPngBitmap, one per image slot, in slot order.
	 */
	public String drawableString[] = {"t2_11_01","t2_11_02","t2_11_03","t2_11_04"};
	
	public ViewAnimation viewAnimation = new ViewAnimation();
	/**
	 * Set only by the completion callback in playAudio.
	 */
	public boolean active;

	public CustomView(Context context) {
		super(context);
		LayoutInflater inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout view = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g08_s02_l04_t02_sc11, null);
		// The findViewById lookups below search this view's children, so they can only find the
		// ids after the inflated layout has been added.
		this.addView(view);
		
/*=================initializing relative layouts==================*/		
		for(int i=0;i<relative.length;i++){
			relative[i] = (RelativeLayout)findViewById(relativeId[i]);
		}
		
/*=================initializing ImageViews==================*/	
		for(int j=0;j<image.length;j++){
			image[j] = (ImageView)findViewById(imageId[j]);
		}
		
/*=================initializing TextViews==================*/	
		for(int n=0;n<text.length;n++){
			text[n] = (TextView)findViewById(textId[n]);
		}
/*=================setting drawables to ImageViews==================*/	
		for(int k =0; k<4;k++){
			// The loop bound is fixed at 4, which matches the lengths of both image and
			// drawableString.
			ResourceUtil.setBackgroundCompat(image[k],new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap(drawableString[k])));
		}
/*=================setting Text to all TextViews==================*/	
		text[0].setText(R.string.headerMetal);
		text[1].setText("CHROMIUM");
		text[2].setText("IRON");
		text[3].setText("MAGNESIUM");
		text[4].setText("CALCIUM");
		text[5].setText(R.string.chromium);
		text[6].setText(R.string.iron);
		text[7].setText(R.string.magnesium);
		text[8].setText(R.string.calcium);

		
/*===== ================Animations============================================*/
		viewAnimation.transanimation(text[0],0,0,-200f,0,800,600);
		// The panels fade from transparent to opaque over 500 ms each, with offsets stepping by
		// 300 ms: 1200, 1500, 1800, 2100.
		viewAnimation.alphaanimation(relative[0],500, 0.0f, 1.0f, 1,1200);
		viewAnimation.alphaanimation(relative[1],500, 0.0f, 1.0f, 1,1500);
		viewAnimation.alphaanimation(relative[2],500, 0.0f, 1.0f, 1,1800);
		viewAnimation.alphaanimation(relative[3],500, 0.0f, 1.0f, 1,2100);
		
		// Each image slides in horizontally from 800 px away, alternating left and right, and its
		// heading and body fade in shortly after: 2600 then 2800, 3400 then 3700, 4300 then 4500,
		// 5100 then 5300.
		viewAnimation.transanimation(image[0],-800f,0,0,0,500,2600);
		viewAnimation.alphaanimation(text[1],500, 0.0f, 1.0f, 1,2800);
		viewAnimation.alphaanimation(text[5],500, 0.0f, 1.0f, 1,2800);
		
		viewAnimation.transanimation(image[1],800f,0,0,0,500,3400);
		viewAnimation.alphaanimation(text[2],500, 0.0f, 1.0f, 1,3700);
		viewAnimation.alphaanimation(text[6],500, 0.0f, 1.0f, 1,3700);
		
		viewAnimation.transanimation(image[2],-800f,0,0,0,500,4300);
		viewAnimation.alphaanimation(text[3],500, 0.0f, 1.0f, 1,4500);
		viewAnimation.alphaanimation(text[7],500, 0.0f, 1.0f, 1,4500);
		
		viewAnimation.transanimation(image[3],800f,0,0,0,500,5100);
		viewAnimation.alphaanimation(text[4],500, 0.0f, 1.0f, 1,5300);
		viewAnimation.alphaanimation(text[8],500, 0.0f, 1.0f, 1,5300);
		
		
		playAudio("cbse_g08_s02_l04_t02_sc11");
		
	// When the screen is destroyed, disposeAll from the DisposableRelativeLayout parent runs
	// first, then ResourceUtil releases the media player.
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
	  * Hands two callbacks to ResourceUtil.playAudio: the player starts once it is prepared, and
	  * on completion it is released and active becomes true.
	  */
	 public void playAudio(String audio){
		  ResourceUtil.playAudio(audio, new MediaPlayer.OnPreparedListener() {
		   
		   @Override
		   public void onPrepared(MediaPlayer mp) {
		    mp.start();
		   }
		  }, new MediaPlayer.OnCompletionListener() {
		   
		   @Override
		   public void onCompletion(MediaPlayer mp) {
		    mp.release();
		    active=true;
		   }
		  });
		 }
}
