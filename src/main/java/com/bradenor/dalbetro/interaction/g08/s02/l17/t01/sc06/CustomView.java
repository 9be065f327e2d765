/*
 * Shows a star image and a bottom panel sliding into place through the local ViewAnimation, with
 * raw pixel offsets, while two narration clips play in sequence. A screen-destroy listener
 * disposes views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc06;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout 
{
	public ImageView starImage;
	public RelativeLayout rootContainer;
	public ViewAnimation viewAnimation;
	public Animation rotateAnim;
	public int first;


	public CustomView( Context context) 
	{
		super(context);
		viewAnimation = new ViewAnimation();
		first = 1;
		rootContainer = (RelativeLayout) (LayoutInflater.from(context).inflate(
				R.layout.cbse_g08_s02_l17_t01_sc06, null));

		addView(rootContainer);
		playAudio("cbse_g08_s02_l17_t01_f06a");
		RelativeLayout bottom = (RelativeLayout)findViewById(R.id.bottom);
		starImage = (ImageView)findViewById(R.id.Image1);

		ResourceUtil.setBackgroundCompat(starImage, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_06_02")));

		rotateAnim = AnimationUtils.loadAnimation(context, R.anim.rotate);

		// starImage drifts 600 px left over 15 s from 1.6 s; bottom rises 100 px into place over
		// 0.6 s at 11 s. Both keep their end position.
		viewAnimation.transanimation(starImage,0f, -600f, 0f,  0f, 15000,1600);
		viewAnimation.transanimation(bottom,0f, 0f, 100f,  0f, 600, 11000);

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();


			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	public void playAudio(String path){
		ResourceUtil.playAudio(path, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				// Only the first completion chains: first becomes 2, so f06b plays once and its
				// own completion does nothing.
				if(first==1){
					first = 2;
					playAudio("cbse_g08_s02_l17_t01_f06b");
				}

			}
		});
	}
	public String drawable[]={"t1_06_01","", "t1_06_03","t1_06_04"};
}
