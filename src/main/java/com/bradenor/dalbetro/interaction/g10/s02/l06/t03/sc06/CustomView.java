/*
 * Builds the heart walkthrough screen. It inflates the layout and looks up views through four id
 * arrays, whose order fixes every index that ClickListener relies on. It then schedules staggered
 * fade-ins: the heart image first, then organ labels paired with their lines every 500 ms, then
 * step buttons and shadows every 300 ms. After 8 s step 1 is unlocked, and when the narration
 * finishes every text view gets the shared ClickListener; from then on ClickListener and the
 * shared status array control the steps. When the screen is destroyed, the views are disposed and
 * the media player is released.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l06.t03.sc06;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout{

	public RelativeLayout rootContainer;
	
	/**
	 * Parallel id tables: entry i of each becomes entry i of the matching view array, so
	 * reordering one table changes what every index means downstream.
	 */
	public int[] imageid,textid,organstextid,relativeid;
	public String[] drawableString;
	public RelativeLayout[] relative = new RelativeLayout[9];
	public TextView submit;
	public ClickListener click;
	public Drawable[] drawable;
	/**
	 * Passed by reference to ClickListener: 0–6 mark visited steps, and 7 marks that the heading
	 * panel was shown.
	 */
	public boolean[] status;
	public ViewAnimation viewAnimation = new ViewAnimation();
	public int k = 0;
	public ImageView[] image = new ImageView[8];
	public ImageView[] imagedrop = new ImageView[7];
	/**
	 * 0–6 are step buttons, 7–13 their shadows, and 14 the explanation text.
	 */
	public TextView[] text = new TextView[15];
	public TextView[] organText = new TextView[8];
	/**
	 * Set by the 8 s timer, so the narration's completion handler keeps step 1 enabled if it was
	 * already unlocked.
	 */
	private boolean stepOneEnabled = false;
	


	public CustomView(Context context) {
		super(context);
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g10_s02_l06_t01_sc03,null,false);
		this.addView(rootContainer);
		//IMAGE ID
		imageid = new int[]{
				R.id.pulVeinsImage,  R.id.leftArtiumImage,R.id.leftVentricleImage,R.id.aortaImage,
				R.id.rightArtiumImage,R.id.rightVentricleImage,R.id.arterelsImage,R.id.heartImage
		};
		
		//TEXT ID
		textid = new int[]{
				R.id.step1, R.id.step2,R.id.step3,R.id.step4,R.id.step5,R.id.step6, R.id.step7,
				R.id.step1Shadow, R.id.step2Shadow, R.id.step3Shadow, R.id.step4Shadow, R.id.step5Shadow,
				R.id.step6Shadow, R.id.step7Shadow, R.id.headingSecondText
		};
		//ORGANS TEXT ID
		organstextid = new int[]{
				R.id.pulmonaryV,R.id.leftArtium,R.id.leftVent,R.id.aorta,R.id.rightArtium,R.id.rightVentricle
				,R.id.pulmonaryA, R.id.septum
		};
		
		//RELATIVE ID
		relativeid = new int[]{
				R.id.line1,R.id.line2,R.id.line3,R.id.line4,R.id.line5,R.id.line6, R.id.line66,R.id.line44,
				R.id.headingSecond
		};


		//DRAWABLE STRING ARRAY
		drawableString = new String[]{
				"t1_ellipse_1","t1_ellipse_2","t1_ellipse_3","t1_ellipse_4","t1_ellipse_5","t1_ellipse_6"
				,"t1_ellipse_7","t1_ellipse_8","t1_ellipse_9","t1_ellipse_10","t1_ellipse_11","t1_arrow_2"
		};
		drawable=new Drawable[12];
		status = new boolean[]{
				false,false,false,false,false,false,false,false,false
		};
		
		for(int i=0;i<text.length;i++)
			text[i]=(TextView)findViewById(textid[i]);
		for(int i=0;i<image.length;i++)
			image[i]=(ImageView)findViewById(imageid[i]);


		for(int i=0;i<organText.length;i++)
			organText[i]=(TextView)findViewById(organstextid[i]);
		for(int i=0;i<relative.length;i++)
			relative[i]=(RelativeLayout)findViewById(relativeid[i]);

		
		// The loop advances only by what ViewHelper.setBackgroundStateSum returns, so it must
		// return a larger index or the loop never ends; steps get one background here and shadows
		// another in the next loop.
		for(int i=0;i<7;){
			i = ViewHelper.setBackgroundStateSum("#7fd4ff", "#cfd8dd", 180, text[i], i, 1);
		}
		for(int i=7;i<14;){
			i = ViewHelper.setBackgroundStateSum("#000000", "#000000", 180, text[i], i, 1);
		}

		// Each call fades from 0 to 1 over 500 ms, starting after the given offset; the organ
		// labels below also slide in from an x offset of 10.
		viewAnimation.alphaTrans(image[7], 0,1, 0,0,0,0, 500, 800, 500, 800);

		//FIRST BLOCK ANIMATION
		viewAnimation.alphaTrans(organText[3], 0,1,10,0,0,0, 500, 1300, 500, 1300);
		viewAnimation.alphaTrans(relative[0], 0,1, 0,0,0,0, 500, 1300, 500, 1300);
		viewAnimation.alphaTrans(organText[6], 0,1,10,0,0,0, 500, 1800, 500, 1800);
		viewAnimation.alphaTrans(relative[1], 0,1,0, 0,0,0, 500, 1800, 500, 1800);
		viewAnimation.alphaTrans(organText[0], 0,1,10,0,0,0, 500, 2300, 500, 2300);
		viewAnimation.alphaTrans(relative[2], 0,1,0, 0,0,0, 500, 2300, 500, 2300);
		viewAnimation.alphaTrans(organText[1], 0,1,10,0,0,0, 500, 2800, 500, 2800);
		viewAnimation.alphaTrans(relative[3], 0,1,0, 0,0,0, 500, 2800, 500, 2800);
		viewAnimation.alphaTrans(organText[2], 0,1,10,0,0,0, 500, 3300, 500, 3300);
		viewAnimation.alphaTrans(relative[4], 0,1,0, 0,0,0, 500, 3300, 500, 3300);
		viewAnimation.alphaTrans(organText[7], 0,1,10,0,0,0, 500, 3800, 500, 3800);
		viewAnimation.alphaTrans(relative[5], 0,1,0, 0,0,0, 500, 3800, 500, 3800);
		viewAnimation.alphaTrans(organText[4], 0,1,10,0,0,0, 500, 4300, 500, 4300);
		viewAnimation.alphaTrans(relative[7], 0,1,0, 0,0,0, 500, 4300, 500, 4300);
		viewAnimation.alphaTrans(organText[5], 0,1,10,0,0,0, 500, 4800, 500, 4800);
		viewAnimation.alphaTrans(relative[6], 0,1,0, 0,0,0, 500, 4800, 500, 4800);

		// Step i and its shadow i+7 share a start time, 300 ms apart from 5300 to 7100 ms, so the
		// last fade ends at 7600 ms.
		viewAnimation.alphaTrans(text[0], 0,1, 0,0,0,0, 500, 5300, 500, 5300);
		viewAnimation.alphaTrans(text[1], 0,1,0, 0,0,0, 500, 5600, 500, 5600);
		viewAnimation.alphaTrans(text[2], 0,1,0, 0,0,0, 500, 5900, 500, 5900);
		viewAnimation.alphaTrans(text[3], 0,1, 0,0,0,0, 500, 6200, 500, 6200);
		viewAnimation.alphaTrans(text[4], 0,1, 0,0,0,0, 500, 6500, 500, 6500);
		viewAnimation.alphaTrans(text[5], 0,1,0, 0,0,0, 500, 6800, 500, 6800);
		viewAnimation.alphaTrans(text[6], 0,1,0, 0,0,0, 500, 7100, 500, 7100);
		viewAnimation.alphaTrans(text[7], 0,1,0, 0,0,0, 500, 5300, 500, 5300);
		viewAnimation.alphaTrans(text[8], 0,1,0, 0,0,0, 500, 5600, 500, 5600);
		viewAnimation.alphaTrans(text[9], 0,1,0, 0,0,0, 500, 5900, 500, 5900);
		viewAnimation.alphaTrans(text[10], 0,1,0, 0,0,0, 500, 6200, 500, 6200);
		viewAnimation.alphaTrans(text[11], 0,1,0, 0,0,0, 500, 6500, 500, 6500);
		viewAnimation.alphaTrans(text[12], 0,1,0, 0,0,0, 500, 6800, 500, 6800);
		viewAnimation.alphaTrans(text[13], 0,1,0, 0,0,0, 500, 7100, 500, 7100);


		// Created here so playAudio's completion handler can attach it; it receives the same
		// status array, so both classes see every update.
		click = new ClickListener(this,image, organText, text, relative, status);
		// 8000 ms falls after the last intro fade ends at 7600 ms; step 1 is enabled here but only
		// responds once the narration has attached the listener.
		postThreadDelayed(new Runnable() {
			
			
			@Override
			public void run() {
				stepOneEnabled = true;
				text[0].setEnabled(true);
				ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#7fd4ff", "#fb015a", 180));
				
			}
		}, 8000L);
		
		
		playAudio("cbse_g10_s02_l06_sc_t3_2");
		
		// On leaving the screen, dispose this view and release the media player started by
		// playAudio.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
		
	}
	
	public void callClick(){
	}


	
	/**
	 * Plays the narration. On completion every text view except an already unlocked step 1 is
	 * disabled and given the click listener,
	 * so from then on ClickListener alone decides what is enabled.
	 */
	public void playAudio(String audioFileName){
		ResourceUtil.playAudio(audioFileName, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				// This also covers the shadows and text[14]; ClickListener's switch ignores any id
				// other than the seven steps, so clicks on them do nothing.
				for(int i=0;i<text.length;i++){
					text[i].setEnabled(i == 0 && stepOneEnabled);
					text[i].setOnClickListener(click);
				}
			}
		});
	}


	
}
