/*
 * Builds a static screen with no touch handling. The constructor inflates and attaches the layout,
 * sets a background and prepares one audio clip that starts once prepared. It then fills the image
 * views of four layout sections with PNG bitmaps and gives the round and corner button views
 * drawable backgrounds. The two section-two images are enlarged by 1.17. The player is released
 * when the clip completes or when the view leaves the window.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t03.sc11;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.io.IOException;

@SuppressLint("NewApi")
public class CustomView extends RelativeLayout {
	public ImageView lay1_img1;
	public ImageView btn1corner;
	public ImageView btnRedRound;
	public ImageView btnLtGreenRound;
	
	public ImageView lay2_img1;
	public ImageView lay2_img2;
	public ImageView btn2GreenRound;
	public ImageView btn3PurpleRound;
	
	public ImageView lay3_img1;
	public ImageView lay3_img2;
	public ImageView lay3_img3;
	
	public ImageView lay4_img1;
	
	public MediaPlayer mp;
	
	public final RelativeLayout rootContainer;
	
	
	
	public CustomView(Context context) {
		super(context);
		
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and then attached with addView, so the view lookups below go
        // through rootContainer directly.
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l2_t03_sc011_main,null);
        addView(rootContainer);
        
        BitmapDrawable background = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t01_bg"));
		ResourceUtil.setBackgroundCompat(rootContainer, background);
		ResourceUtil.forceGcAndNotify();

		/* audio code */
		mp = new MediaPlayer();
		try {
			ResourceUtil.setAudioSource(mp, "cbse_g08_s02_l02_t03_sc12_scroll");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Releases the player right after its single play-through.
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {                       
            public void onCompletion(MediaPlayer mp) {

               	  mp.release();
               
            }

        });
		mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            
            @Override
            public void onPrepared(MediaPlayer play) {
                play.start();
            }
        });

		// If setting the source threw, the player is still idle and prepare throws
		// IllegalStateException, which is caught so the images still load.
		try {
			mp.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		
		
		lay1_img1 = (ImageView) rootContainer.findViewById(R.id.img1_layout1);
		lay1_img1.setImageBitmap(ResourceUtil.getPngBitmap("t3_11_img_01"));
		lay2_img1 = (ImageView) rootContainer.findViewById(R.id.img1_layout2);
		lay2_img1.setImageBitmap(ResourceUtil.getPngBitmap("t3_11_img_02"));
		lay2_img2 = (ImageView) rootContainer.findViewById(R.id.img2_layout2);
		lay2_img2.setImageBitmap(ResourceUtil.getPngBitmap("t3_11_img_03"));
		// Scaling is drawn about the view's pivot, which defaults to its centre, and does not
		// change the space the layout gives the view.
		lay2_img1.setScaleX(1.17f);
		lay2_img1.setScaleY(1.17f);
		lay2_img2.setScaleX(1.17f);
		lay2_img2.setScaleY(1.17f);
		btn1corner = (ImageView) rootContainer.findViewById(R.id.btn1_layout2);
		// Button shapes come from drawable resources, while pictures come from ResourceUtil
		// bitmaps.
		btn1corner.setBackgroundResource(R.drawable.roundcorners);
		btn2GreenRound = (ImageView) rootContainer.findViewById(R.id.btn2_layout2);
		btn2GreenRound.setBackgroundResource(R.drawable.greenround);
		
		btn3PurpleRound = (ImageView) rootContainer.findViewById(R.id.btn1_layout3);
		btn3PurpleRound.setBackgroundResource(R.drawable.purpleround);
		
		lay3_img1 = (ImageView) rootContainer.findViewById(R.id.img1_layout3);
		lay3_img1.setImageBitmap(ResourceUtil.getPngBitmap("t3_11_img_04"));
		btnRedRound = (ImageView) rootContainer.findViewById(R.id.btn2_layout3);
		btnRedRound.setBackgroundResource(R.drawable.redround);
		
		lay3_img2 = (ImageView) rootContainer.findViewById(R.id.img2_layout3);
		lay3_img2.setImageBitmap(ResourceUtil.getPngBitmap("t3_11_img_05"));
		btnLtGreenRound = (ImageView) rootContainer.findViewById(R.id.btn3_layout3);
		btnLtGreenRound.setBackgroundResource(R.drawable.lightgreenround);
		
		lay3_img3 = (ImageView) rootContainer.findViewById(R.id.img3_layout3);
		lay3_img3.setImageBitmap(ResourceUtil.getPngBitmap("t3_11_img_06"));
		
		lay4_img1 = (ImageView) rootContainer.findViewById(R.id.img1_layout4);
		lay4_img1.setImageBitmap(ResourceUtil.getPngBitmap("t3_11_img_07"));
		
	}
	
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Clearing the field after release makes a repeated detach skip the release.
		if (mp != null) {
			mp.release();
			mp = null;
			System.gc();
		}
	}

	
}
