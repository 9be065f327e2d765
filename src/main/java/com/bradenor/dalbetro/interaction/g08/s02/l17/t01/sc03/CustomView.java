/*
 * Builds one animated screen. The constructor inflates a layout, starts a narration clip and loads
 * four PNG backgrounds into image views. It then queues timed fades, zooms, slides and line
 * reveals through ViewAnimation. Every animation's start offset counts from construction, so the
 * numbers passed here fix the timeline rather than callbacks. A screen-destroy listener registered
 * with ResourceUtil disposes the views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc03;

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
	public int[] imageId = {R.id.Image1,R.id.Image2,R.id.Image3,R.id.Image4};
	public int[] textId = {R.id.solarSystem,R.id.earth,R.id.earthLine,R.id.sun,R.id.sunLine,R.id.Orbit,R.id.orbitLine};
	
	public ViewAnimation viewAnimation = new ViewAnimation();
	public ImageView[] image = new ImageView[4];
	public TextView[] text = new TextView[7];
	public String[] drawable={"t1_03a_01","t1_15_03"
			,"t1_03c_01","t1_03d_01"};
	public RelativeLayout rootContainer;
	public RelativeLayout universe2;
	public ImageView universeImage2;
	public ImageView universeImage1;
	public RelativeLayout univers1;
	public Context context;
	public CustomView(Context c) {
		super(c);
		this.context=c;
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s02_l17_t01_sc03, null);
		addView(rootContainer);
		playAudio("cbse_g08_s02_l17_t01_f03");
			// imageId, drawable and image must each hold at least four entries, since the bound is
			// the literal 4; index i pairs a view id with the bitmap name set as its background.
			for(int i=0;i<4;i++){
				image[i] = (ImageView) findViewById(imageId[i]);
				Bitmap setBitmap=ResourceUtil.getPngBitmap(drawable[i]);
				Drawable yourDrawable= new BitmapDrawable(getResources(),setBitmap);
				ResourceUtil.setBackgroundCompat(image[i],yourDrawable);
			}
			// Bounded by text.length, so textId needs at least seven ids.
			for(int i =0;i<text.length;i++){
				text[i] = (TextView) findViewById(textId[i]);
			}
			
			viewAnimation.alphaanimation(image[0], 1000, 0, 1, 1,600);
			postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					// The pivot is in pixels, so width and height are read only when this runs,
					// 6000 ms in, after layout has given the view a size; the 1.6x zoom stays
					// after it ends because scaleObject sets fill-after.
					viewAnimation.scaleObject(image[0], 1, 1.6f, 1, 1.6f, image[0].getWidth() * 0.5f, image[0].getHeight() * 0.2f, 2000, 0);
					
				}
			}, 6000);

			viewAnimation.alphaanimation(image[1], 1000, 0, 1, 1,8000);
			viewAnimation.transanimation(text[0], 0, 0, 300, 0, 800,11000);

			// Each label fades in while sliding down 60 px into place, then its line grows from
			// the top; e.g. this move starts at 12700 and lasts 1000 ms, ending at 13700 just as
			// text[2] begins.
			viewAnimation.alphaTrans(text[1], 0, 1, 0, 0, -60, 0, 800,12300,1000,12700);
			viewAnimation.scaleObject(text[2], 1, 1, 0, 1, 1, 0, 500,13700);
			
			viewAnimation.alphaTrans(text[3], 0, 1, 0, 0, -60, 0, 800,22300,1000,22700);
			viewAnimation.scaleObject(text[4], 1, 1, 0, 1, 1, 0, 500,23800);
			
			viewAnimation.alphaTrans(text[5], 0, 1, 0, 0, -60, 0, 800,28400,1000,28800);
			viewAnimation.scaleObject(text[6], 1, 1, 0, 1, 1, 0, 500,29900);
		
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

			}		});
	}


}
