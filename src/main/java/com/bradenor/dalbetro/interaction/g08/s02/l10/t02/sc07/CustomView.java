/*
 * Builds a timed, narrated screen. The constructor inflates the layout, loads bitmaps as
 * backgrounds, starts two chained audio tracks and schedules every fade and slide, then swaps
 * three icons' backgrounds near the end. The offsets passed to ViewAnimation and the delays passed
 * to postThreadDelayed both count from construction, so when one timeline changes the other must
 * change with it.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t02.sc07;

import android.content.Context;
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
	public Context context;
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public ViewAnimation viewAnimation = new ViewAnimation();
	/**
	 * Set to true on every audio completion; nothing in this class reads it.
	 */
	public boolean active;
	/**
	 * One-shot flag: it stays 1 until the first track ends and then becomes 2, so only one
	 * follow-up track plays.
	 */
	public int first = 1;
	public ImageView alcohol;
	public ImageView outerRing;
	public ImageView drugs;
	public ImageView smoke;
	public ImageView firstView;
	/**
	 * Replacement backgrounds for the three icons, loaded up front and applied by the task that
	 * runs at 14300 ms.
	 */
	public Drawable alcol;
	public Drawable drug;
	public Drawable smokes;
	public TextView heading;

	public CustomView(Context context){
		super(context);
		this.context = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l10_t02_sc07, null);
		addView(rootContainer);
		firstView = (ImageView) findViewById(R.id.firstView);
		playAudio("cbse_g08_s02_l10_t02_f07a");
		alcohol = (ImageView) findViewById(R.id.alcohol); 
		outerRing = (ImageView) findViewById(R.id.outerRing); 
		drugs = (ImageView) findViewById(R.id.drugs); 
		smoke = (ImageView) findViewById(R.id.smoke); 
		heading = (TextView) findViewById(R.id.heading); 
		
		
		alcol = new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_07_03"));
		drug = new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_07_05"));
		smokes = new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_07_07"));
		ResourceUtil.setBackgroundCompat(outerRing, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_07_01")));
		ResourceUtil.setBackgroundCompat(alcohol, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_07_02")));
		ResourceUtil.setBackgroundCompat(smoke, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_07_04")));
		ResourceUtil.setBackgroundCompat(drugs, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_07_06")));
		ResourceUtil.setBackgroundCompat(firstView, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_07_08")));
		
		// The intro image fades in over 2400 ms starting at 800 ms, so it is fully shown by 3200
		// ms and stays until its fade-out at 6000 ms.
		viewAnimation.alphaanimation(firstView, 2400, 0, 1, 1, 800);
		
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				viewAnimation.alphaanimation(firstView, 500, 1, 0, 2, 0);	
			}
		}, 6000);
		
		// The heading slides down 100 px into place from 6600 to 7100 ms, after the intro fade-out
		// (6000 to 6500 ms) has ended. The ring fades in from 6200 ms.
		viewAnimation.transanimation(heading, 0,0, -100, 0, 500,6600);
		viewAnimation.alphaanimation(outerRing, 800, 0, 1, 1, 6200);
		// The icons appear one by one, alcohol at 8000, drugs at 9800 and smoke at 10600 ms, each
		// over 800 ms. The last is done by 11400 ms, well before the background swap.
		viewAnimation.alphaanimation(alcohol, 800, 0, 1, 1, 8000);
		viewAnimation.alphaanimation(drugs, 800, 0, 1, 1, 9800);
		viewAnimation.alphaanimation(smoke, 800, 0, 1, 1, 10600);
		
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				ResourceUtil.setBackgroundCompat(alcohol, alcol);
				ResourceUtil.setBackgroundCompat(drugs,drug);
				ResourceUtil.setBackgroundCompat(smoke,smokes);
			}
		}, 14300);

		// When the screen is torn down, this view's resources and the shared media player are
		// released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
	}

	public void playAudio(String audioName) {
		ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				active = true;
				// The second track's completion sees first == 2 and ends the chain.
				if(first == 1)
				{
				first = 2;

				playAudio("cbse_g08_s02_l10_t02_f07b");

				}
			}
		});
	}
}
