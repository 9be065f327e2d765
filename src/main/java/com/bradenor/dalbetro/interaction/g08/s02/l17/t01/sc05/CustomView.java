/*
 * Builds an animated screen: inflates a layout, paints image views from PNG resources and runs a
 * fixed timeline from the constructor. Every start time is in milliseconds from construction,
 * either as an animation's start offset or as a delayed runnable that starts more animations.
 * Three narration clips play back to back through playAudio's completion chain, apart from the
 * visual timeline. A screen-destroy listener tears down views, media and animations.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc05;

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

public class CustomView extends DisposableRelativeLayout
{
	public ImageView[] image = new ImageView[10];
	public RelativeLayout rootContainer;
	public ViewAnimation viewAnimation;
	public RelativeLayout firstView, secView,thirdView,starView;
	public Context context;
	/**
	 * Narration step: 1 while the first clip plays, then 2 and 3; at 3 the chain stops.
	 */
	public int first;
	public TextView textLine,text,venus;
	public CustomView(final Context context)
	{
		super(context);
		viewAnimation = new ViewAnimation();
		first = 1;
		this.context = context;
		rootContainer = (RelativeLayout) (LayoutInflater.from(context).inflate(
				R.layout.cbse_g08_s02_l17_t01_sc05, null));
		addView(rootContainer);
		playAudio("cbse_g08_s02_l17_t01_f05a");
		firstView = (RelativeLayout)findViewById(R.id.firstView);
		starView = (RelativeLayout)findViewById(R.id.starView);
		secView = (RelativeLayout)findViewById(R.id.secondView);
		thirdView = (RelativeLayout)findViewById(R.id.thirdView);
		textLine = (TextView)findViewById(R.id.textLine);
		text = (TextView)findViewById(R.id.text);
		venus = (TextView)findViewById(R.id.textVenus);

		// drawable and imageId, declared below, are already filled here because field initializers
		// run before the constructor body; imageId[i] pairs by index with drawable[i].
		for(int i=0; i<image.length;i++){
			image[i] = (ImageView) findViewById(imageId[i]);

		}
		ResourceUtil.setBackgroundCompat(image[0], 
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(drawable[0])));
		ResourceUtil.setBackgroundCompat(image[1], 
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(drawable[1])));
		for(int i=1; i<9;i++){
			ResourceUtil.setBackgroundCompat(image[i], 
					new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(drawable[i])));

		}
		ResourceUtil.setBackgroundCompat(secView, 
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_05c_01")));

		viewAnimation.alphaanimation( venus, 500, 0f, 1f, 1, 14000);
		// Shrinks firstView from 2.3x to normal over 10 s from 0.4 s; pivot (0, 1) is in pixels,
		// so it anchors near the top-left corner.
		viewAnimation.scaleObject( firstView, 2.3f, 1.0f, 2.3f, 1.0f, 0.0f, 1f,  10000, 400);
		viewAnimation.alphaanimation( secView, 1000, 0f, 1f, 1, 20500);
		// At 20.5 s, as secView starts fading in, firstView fades out and is left invisible (mode
		// 2): a crossfade.
		postThreadDelayed(new Runnable() {
			public void run() {

				viewAnimation.alphaanimation( firstView, 1000, 1f, 0f, 2, 0);

			}
		}, 20500);


		// From 25.4 s, over 1.5 s, shrinks image[3] to 8% about its centre while moving it 380 dp
		// left and 180 dp up.
		viewAnimation.scaleTrans(image[3],1f, 0.08f, 1f, 0.08f,0.5f,0.5f, 0, ResourceUtil.getDpAsPixelX(-380),
				0,ResourceUtil.getDpAsPixelX(-180),1500,25400,1500,25400);


		viewAnimation.transanimation(image[4], 0f, 0f, ResourceUtil.getDpAsPixelX(500), 0f,1500,25400);
		viewAnimation.scaleObject( textLine, 0f, 1f, 1f, 1f, 1f, 0f,  1000,28000);
		viewAnimation.alphaTrans( text,  0f,1f, 0f, 0f, ResourceUtil.getPixelsForDpX(10), 0f,500,33000,500,33000);

		image[5].setAlpha(0.7f);

		// At 37.5 s thirdView replaces secView; image[7] fades in from 38.5 s to 42.5 s, image[9]
		// from 41.5 s to 43.5 s.
		postThreadDelayed(new Runnable() {
			public void run() {
				viewAnimation.alphaanimation(thirdView, 1000, 0f, 1f, 1, 0);
				viewAnimation.alphaanimation(secView, 1000, 1f, 0f, 2, 0);
				viewAnimation.alphaanimation(image[7], 4000,0f,1f,1,1000);
				viewAnimation.alphaanimation(image[9], 2000,0f,1f,1,4000);//day
			}
		}, 37500);
		//day & night rev


		postThreadDelayed(new Runnable() {
			public void run() {
				viewAnimation.alphaanimation(image[7], 4000,1f,0f,2,0);
				viewAnimation.alphaanimation(image[9], 2000,1f,0f,2,0);//day
			}
		}, 43500);

		// starView's two-leg arc starts at 38.5 s and ends at 46.5 s.
		viewAnimation.transanimation(starView, 38500);

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				clearAnimation();

			}
		});
		ResourceUtil.forceGcAndNotify();

	}
	public String drawable[]={"t1_05b_03","t1_05b_01","t1_05b_01","t1_05_03","t1_10a_01","t1_05d_02","t1_05c_02","t1_05b_02","t1_05b_03"
	};
	public int imageId[]={
			R.id.sky,
			R.id.sky2,
			R.id.land,
			R.id.star,
			R.id.earth,
			R.id.bigStar,
			R.id.smallStar,
			R.id.land2,
			R.id.sky3,
			R.id.day

	};


	public void playAudio(String path){
		ResourceUtil.playAudio(path, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				if(first==1){
					first = 2;
					playAudio("cbse_g08_s02_l17_t01_f05b");
				}else if(first==2){
					first = 3;
					playAudio("cbse_g08_s02_l17_t01_f05c");
				}

			}
		});
	}
}
