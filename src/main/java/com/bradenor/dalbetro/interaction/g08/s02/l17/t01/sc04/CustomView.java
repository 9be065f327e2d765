/*
 * Builds one animated screen. The constructor inflates a layout, starts narration and sets PNG
 * backgrounds on two image views. It then zooms the background out and reveals four labels with
 * their lines at fixed offsets through ViewAnimation. The narration chains into a second clip
 * once, guarded by the first flag. A screen-destroy listener disposes the views and releases the
 * media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc04;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout{
	public int[] textId ={R.id.comet,R.id.cometLine,R.id.moon,R.id.moonLine,R.id.asteroid,R.id.asteroidLine,R.id.meteroidText,R.id.meteroidLine};
   
	
	public ViewAnimation viewAnimation = new ViewAnimation();
	public TextView[] text = new TextView[8];
	/**
	 * Set when the first clip finishes, so the follow-up clip plays only once.
	 */
	public boolean first;
	public RelativeLayout  solar;
	public ImageView solarSystem;
	public ImageView meteroid;
	public Context context;
public CustomView(Context c) {
	super(c);
	this.context=c;
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout rl = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s02_l17_t01_sc04, null);
		
		addView(rl);
		playAudio("cbse_g08_s02_l17_t01_f04");
		solar = (RelativeLayout) findViewById(R.id.background);
		meteroid = (ImageView) findViewById(R.id.meteroid);
		solarSystem = (ImageView) findViewById(R.id.solarSystem) ;
			for(int i =0;i<text.length;i++){
				text[i] = (TextView) findViewById(textId[i]);
			}
			
			Bitmap setBitmap=ResourceUtil.getPngBitmap("t2_09_12");
			Drawable yourDrawable= new BitmapDrawable(getResources(),setBitmap);
			ResourceUtil.setBackgroundCompat(meteroid, yourDrawable);
			
			Bitmap setBitmap1=ResourceUtil.getPngBitmap("t1_03b_01");
			Drawable yourDrawable1= new BitmapDrawable(getResources(),setBitmap1);
			ResourceUtil.setBackgroundCompat(solarSystem, yourDrawable1);
			
			
			// Zooms from 1.4x back to normal about the left edge at half height, over 4000 ms
			// starting at 400 ms.
			viewAnimation.scaleObject(solar, 1.4f, 1, 1.4f, 1, 0, 0.5f, 4000, 400);
			
			// Labels appear in index order 2, 4, 0, 6, not array order; each fades in while
			// sliding down 60 px, then its line grows from the top, e.g. this move ends at 10400 +
			// 1000 = 11400 when text[3] starts.
			viewAnimation.alphaTrans(text[2], 0, 1, 0, 0, -60, 0, 800,10000,1000,10400);
			viewAnimation.scaleObject(text[3], 1, 1, 0, 1, 0, 0, 500,11400);
			
			
			viewAnimation.alphaTrans(text[4], 0, 1, 0, 0, -60, 0, 800,21200,1000,21600);
			viewAnimation.scaleObject(text[5], 1, 1, 0, 1, 0, 0, 500,22700);
			
			
			viewAnimation.alphaTrans(text[0], 0, 1, 0, 0, -60, 0, 800,22300,1000,22600);
			viewAnimation.scaleObject(text[1], 1, 1, 0, 1, 0, 0, 500,23600);
			
			// This label slides up from 60 px below instead, and its line's pivot sits at its
			// bottom (pivotY 1), so that line grows upward.
			viewAnimation.alphaTrans(text[6], 0, 1, 0, 0, 60, 0, 800,23600,1000,23900);
			viewAnimation.scaleObject(text[7], 1, 1, 0, 1, 0, 1, 500,24900);
	
	ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
		
		@Override
		public void onScreenDestroy() {
			disposeAll();
			ResourceUtil.releaseMediaPlayer();

		}
	});
	ResourceUtil.forceGcAndNotify();
}


public void playAudio(String url){
	
	ResourceUtil.playAudio(url,new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mediaPlayer) {
			// after the first clip ends, play the follow-up clip once
			if(!first){
				// Clip f04 ends with first false, so first is set and f04a plays; when f04a ends
				// this listener runs again, finds first true and stops.
				first=true;
				playAudio("cbse_g08_s02_l17_t01_f04a");
			}
			}		});
}


}
