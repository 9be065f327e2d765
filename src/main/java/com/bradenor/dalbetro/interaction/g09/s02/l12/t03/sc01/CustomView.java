/*
 * Builds one lesson screen: it inflates a layout, plays a fixed timeline of animations and starts
 * a narration clip. The constructor uses postDelayed on this view to schedule three stages, at
 * 2500, 4900 and 7300 ms. Each stage slides earlier content left and brings new panels in from the
 * right. Text and image fades within a stage are staggered by offsets of 500, 800 and 1100 ms. A
 * screen-destroy listener releases the view's resources through disposeAll.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l12.t03.sc01;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public Context ctx;
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer, orangeLay;
	
	public CustomView(Context context) {
		super(context);
		ctx = context;

		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent, so the layout params on the XML root are not applied before
		// the view is added.
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g09_s02_l12_t04_sc01,null);
		addView(rootContainer);
		
		orangeLay = (RelativeLayout) findViewById(R.id.orangeMainLay);
		// The first child of the orange layout pops in 700 ms after construction, and its settle
		// shrink ends at 1450 ms, well before the first stage.
		Animations.animatePopOutEffect(orangeLay.getChildAt(0), 700);
		
		postDelayed(new Runnable() {
			
			@Override
			public void run() {
				// Distances are given in dp and converted to pixels. contentLay starts 840 dp to
				// the right and slides to its layout position as it fades in.
				Animations.trans(orangeLay.getChildAt(0), 0, ResourceUtil.getDpAsPixelX(-420), 0, 0, 300, 0);
				Animations.transFadeView(findViewById(R.id.contentLay), 0, 1, ResourceUtil.getDpAsPixelX(840), 0, 0, 0, 300, 0, true);
				Animations.fadeView(findViewById(R.id.txt1), 0, 1, 300, 500);
				Animations.fadeView(findViewById(R.id.txt2), 0, 1, 300, 800);					
			}
		}, 2500);
		
		postDelayed(new Runnable() {
			
			@Override
			public void run() {
				// View animations leave layout positions unchanged, so each move starts at 0 from
				// the laid-out place. txt1 was only faded before this, so its shift begins where
				// it sits.
				Animations.trans(findViewById(R.id.txt1), 0, ResourceUtil.getDpAsPixelX(-345), 0, 0, 300, 0);
				Animations.transFadeView(findViewById(R.id.blueSubLay1), 0, 1, ResourceUtil.getDpAsPixelX(688), 0, 0, 0, 300, 0, true);
				Animations.fadeView(findViewById(R.id.txt3), 0, 1, 300, 500);
				Animations.fadeView(findViewById(R.id.txt4), 0, 1, 300, 800);					
			}
		}, 4900);
		
		postDelayed(new Runnable() {
			
			@Override
			public void run() {
				Animations.trans(findViewById(R.id.txt2), 0, ResourceUtil.getDpAsPixelX(-345), 0, 0, 300, 0);
				Animations.trans(findViewById(R.id.txt3), 0, ResourceUtil.getDpAsPixelX(-145), 0, 0, 300, 0);
				Animations.trans(findViewById(R.id.txt4), 0, ResourceUtil.getDpAsPixelX(-145), 0, 0, 300, 0);
				Animations.transFadeView(findViewById(R.id.blueSubLay2), 0, 1, ResourceUtil.getDpAsPixelX(388), 0, 0, 0, 300, 0, true);
				Animations.transFadeView(findViewById(R.id.greenSubLay1), 0, 1, ResourceUtil.getDpAsPixelX(388), 0, 0, 0, 300, 0, true);
				Animations.fadeView(findViewById(R.id.imgLay1), 0, 1, 300, 500);
				Animations.fadeView(findViewById(R.id.imgLay2), 0, 1, 300, 800);					
				Animations.fadeView(findViewById(R.id.imgLay3), 0, 1, 300, 1100);					
			}
		}, 7300);
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
			}
		});
		playAudio(1, "cbse_g09_s02_l12_t3_1");
		ResourceUtil.forceGcAndNotify();  
	}
	
	public void playAudio(final int varaudio, final String audioName) {
		ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer arg0) {
				// The player is released as soon as its clip finishes; varaudio tells which clip
				// it was.
				arg0.release();
				switch (varaudio) {
				case 1:
					break;
				}
			}
		});
	}
}
