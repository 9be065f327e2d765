/*
 * Builds one lesson screen in the same four-panel arrangement. It inflates the layout, puts
 * bitmaps into four images and text into nine text views, starts the narration and queues timed
 * slide and fade animations through ViewAnimation. The id and drawable arrays line up with the
 * view arrays by index. A destroy listener registered with ResourceUtil runs disposeAll and
 * releases the media player, and active turns true only when the narration completes.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t02.sc12;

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
	/**
	 * text[1] is bound to heading5, not heading1, so the inflated layout must contain that id.
	 */
	public int textId[] = {R.id.headerMetal,R.id.heading5,R.id.heading2,R.id.heading3,R.id.heading4,R.id.text1,R.id.text2,R.id.text3,R.id.text4};
	/**
	 * Listed in reverse, so image1 gets t2_12_04 and image4 gets t2_12_01.
	 */
	public String drawableString[] = {"t2_12_04","t2_12_03","t2_12_02","t2_12_01"};
	
	public ViewAnimation viewAnimation = new ViewAnimation();
	public boolean active;

	public CustomView(Context context) {
		super(context);
		LayoutInflater inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflates the layout resource named for sc11, so every id in the arrays above must exist
		// in that layout.
		RelativeLayout view = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g08_s02_l04_t02_sc11, null);
		this.addView(view);
		// Narration is requested before the views are looked up and the animations queued, so it
		// starts ahead of them.
		playAudio("cbse_g08_s02_l04_t02_sc12");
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
		text[0].setText(R.string.headerNonmetal);
		text[1].setText("PLASTIC AND GLASS");
		text[2].setText("IODINE");
		text[3].setText("CHLORINE");
		text[4].setText("SULPHUR AND PHOSPHORUS");
		text[5].setText(R.string.plasticGlass);
		text[6].setText(R.string.iodine);
		text[7].setText(R.string.chlorine);
		text[8].setText(R.string.sulphurPhosphorus);

		
/*===== ================Animations============================================*/		
		viewAnimation.transanimation(text[0],0,0,-200f,0,800,600);
		viewAnimation.alphaanimation(relative[0],500, 0.0f, 1.0f, 1,1200);
		viewAnimation.alphaanimation(relative[1],500, 0.0f, 1.0f, 1,1500);
		viewAnimation.alphaanimation(relative[2],500, 0.0f, 1.0f, 1,1800);
		viewAnimation.alphaanimation(relative[3],500, 0.0f, 1.0f, 1,2100);
		
		// Images slide in from 400 px away, alternating left and right, and each heading and body
		// fades in after its image: 2600 then 2800, 3400 then 3700, 4300 then 4500, 5100 then
		// 5300.
		viewAnimation.transanimation(image[0],-400f,0,0,0,500,2600);
		viewAnimation.alphaanimation(text[1],500, 0.0f, 1.0f, 1,2800);
		viewAnimation.alphaanimation(text[5],500, 0.0f, 1.0f, 1,2800);
		
		viewAnimation.transanimation(image[1],400f,0,0,0,500,3400);
		viewAnimation.alphaanimation(text[2],500, 0.0f, 1.0f, 1,3700);
		viewAnimation.alphaanimation(text[6],500, 0.0f, 1.0f, 1,3700);
		
		viewAnimation.transanimation(image[2],-400f,0,0,0,500,4300);
		viewAnimation.alphaanimation(text[3],500, 0.0f, 1.0f, 1,4500);
		viewAnimation.alphaanimation(text[7],500, 0.0f, 1.0f, 1,4500);
		
		viewAnimation.transanimation(image[3],400f,0,0,0,500,5100);
		viewAnimation.alphaanimation(text[4],500, 0.0f, 1.0f, 1,5300);
		viewAnimation.alphaanimation(text[8],500, 0.0f, 1.0f, 1,5300);
		
		
	// When the screen is destroyed, disposeAll from the parent class runs first, then ResourceUtil
	// releases the media player.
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
	  * Passes ResourceUtil.playAudio two callbacks: the player starts once it is prepared, and on
	  * completion it is released and active is set to true.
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
