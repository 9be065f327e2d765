/*
 * Plays a narrated galaxy screen using Android view animations. It inflates its layout, starts
 * narration audio, gives two image views bitmap backgrounds and looks up ten caption views by id.
 * It then schedules two groups of animations. The first group starts at once with start offsets up
 * to 12800 ms. The second group is posted to run 14000 ms later: it crossfades universe1 out and
 * universe2 in and animates more captions. A screen-destroy listener disposes the views and
 * releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc02;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.core.ResourceUtil.ScreenDestroyListener;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public  class CustomView extends   DisposableRelativeLayout
{	
	public RelativeLayout rootContainer;
	public RelativeLayout  universe1,universe2;
	public TextView[] text=new TextView[10];
	public ImageView universeImage1,universeImage2;

	public boolean first;


	public ViewAnimation viewAnimation=new ViewAnimation();
	public Context context;

	/**
	 * Indexed in step with text, so both must hold 10 entries; indices 4, 5 and 6 all use
	 * R.id.core and so resolve to the same view.
	 */
	public int[] textId={
			R.id.andromeda,R.id.andromedaLine,
			R.id.milkyway,R.id.milkywayLine,
			R.id.core,R.id.core,R.id.core,R.id.coreLine,
			R.id.disk,R.id.diskLine
	};

	public CustomView(Context context)
	{
		super(context);
		this.context=context;
		LayoutInflater inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer =(RelativeLayout) inflater.inflate(R.layout.cbse_g08_s02_l17_t01_sc02, null);
		addView(rootContainer);

		playAudio("cbse_g08_s02_l17_t01_f02");
			
		universe1=(RelativeLayout) findViewById(R.id.universe1);
		universe2=(RelativeLayout) findViewById(R.id.universe2);
		universeImage1=(ImageView) findViewById(R.id.universeImage1);
		universeImage2=(ImageView) findViewById(R.id.universeImage2);
		
		ResourceUtil.setBackgroundCompat(universeImage1,new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02a_01")));
		ResourceUtil.setBackgroundCompat(universeImage2,new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_02b_01")));
		for(int i=0;i<text.length;i++){
			text[i]=(TextView) findViewById(textId[i]);	
		}
		
		// Shrinks universe1 from 1.5x to normal size over 7000 ms after a 400 ms delay.
		viewAnimation.scaleObject(universe1, 1.5f,1f,1.5f,1f,0.0f, .5f, 7000, 400);	
		// Fades text[0] in over 800 ms from 11300 ms and slides it from y -60 to 0 over 1000 ms,
		// with 11700 passed as the slide start.
		viewAnimation.alphaTrans(text[0], 0f, 1f, 0f, 0f, -60, 0, 800, 11300, 1000, 11700);
		// Grows the line vertically from zero to full height over 500 ms, starting at 12800 ms,
		// after its caption has faded in.
		viewAnimation.scaleObject(text[1],1f,1f, 0f,1f, 1f, 0f, 500, 12800);
		viewAnimation.alphaTrans(text[2], 0f, 1f, 0f, 0f, -60, 0, 800,9000, 1000, 9400);
  		viewAnimation.scaleObject(text[3],1f,1f, 0f,1f, 1f, 0f, 500, 10500);

		// Offsets inside are counted from when this runs, so text[6] starts fading at about
		// 14000+2600 ms.
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
		  		 // Code 2 makes universe1 INVISIBLE before its fade-out, so it stays hidden after
		  		 // the fade; code 1 makes universe2 VISIBLE before it fades in.
		  		 viewAnimation.alphaanimation(universe1,2000 , 1f, 0f, 2, 0);
		  		 viewAnimation.alphaanimation(universe2, 2000, 0f, 1f, 1, 0);
		  		 viewAnimation.alphaTrans(text[6],0f , 1f, 0f, 0f, -60, 0, 800, 2600, 1000, 2600);
		  		 viewAnimation.scaleObject(text[7],1f, 1f, 0f,1f, 0f,0.1f, 500, 3300);
		  		viewAnimation.alphaTrans(text[8], 0f, 1f, 0f, 0f, -60, 0, 800, 11000, 1000, 11400);
		  		viewAnimation.scaleObject(text[9],1f, 1f, 0f,1f, 0f,0.1f, 500, 12200);
		  		
				

			}
		}, 14000);
		
		
		
		ResourceUtil.setScreenDestroyListener(new ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}


	/**
	 * The completion listener does nothing, so the end of the narration triggers no action.
	 */
	public void playAudio(String id)
	{
		ResourceUtil.playAudio(id, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
										}
		});

	}


}
