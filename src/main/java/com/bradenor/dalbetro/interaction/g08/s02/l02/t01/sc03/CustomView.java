/*
 * Builds the screen: inflates the main layout, sets a background bitmap, and computes a central
 * band of ±40% of half the screen width. It hands that band to the CustomScrollView, which sets up
 * the items and dots, then prepares a voice-over that starts from its prepared callback. The
 * player is released when playback completes, when setup throws, and in onDetachedFromWindow if
 * the field is still set.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t01.sc03;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends RelativeLayout{
	
	public final RelativeLayout rootContainer;
	public LinearLayout lnrlayout;
	public MediaPlayer mp;

	public float screenCenterX1;
	public float screenCenterX2;
	public ImageView image;
	public TextView txt_detail;
	
	public GestureDetector gestureDetector;

	public CustomScrollView scrollView;

	public Context context;
	public int currItem = 99;
	
	
	public String[] picsDetail = {"t01_sc03_img_01a", "t01_sc03_img_02a",
			"t01_sc03_img_03a", "t01_sc03_img_04a", "t01_sc03_img_05a",
			"t01_sc03_img_06a", "t01_sc03_img_07a"};


	public CustomView(Context context ) {
		super(context);
		this.context=context;
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The inflated layout has no parent, so addView makes it this view's only child.
		rootContainer 			=  (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s02_l2_t01_sc03_main,null);
		addView(rootContainer);
		
		int szWidth 	 = context.getResources().getDisplayMetrics().widthPixels;
		// Uses the same expression that CustomScrollView compares with exact equality, so the 0.8
		// dim applies. For example, width 1080 gives 540 - 216 = 324 and 540 + 216 = 756.
		screenCenterX1	 = (szWidth / 2) - ((szWidth / 2) * 0.4f);
		screenCenterX2	 = (szWidth / 2) +  ((szWidth / 2) * 0.4f);

		ResourceUtil.setBackgroundCompat(rootContainer,
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t01_bg"))); 
		
		lnrlayout = (LinearLayout) rootContainer.findViewById(R.id.second_linearLayout);
		
		scrollView = (CustomScrollView) rootContainer.findViewById(R.id.ScrollView01);
		// Must run after the lookups above, because the scroll view finds its images and dots
		// through rootContainer.
		scrollView.setScreenCenterArea(screenCenterX1, screenCenterX2,context,rootContainer);
		ResourceUtil.forceGcAndNotify();
		
		mp=null ;
		try
		{
			mp=new MediaPlayer();
			ResourceUtil.setAudioSource(mp,"cbse_g08_s02_l02_t01_sc03_vo3");
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
						// Releases the player passed to the callback, which is the player created
						// below.
						mp.release();
				}
			});
			
			mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener(){

				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.start();
				}
			});

			// Any exception during setup or prepare falls to the catch below.
			mp.prepare();
		}catch (Exception e) 
		{
			e.printStackTrace();
			// Releasing and nulling the field means onDetachedFromWindow skips a player that
			// failed.
			if(mp!=null)
			{
				mp.release();
				mp=null;
				System.gc();
			}
		}
		
	}
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if(mp!=null)
		{
			mp.release();
			mp=null;
			System.gc();
		}
	}
}
