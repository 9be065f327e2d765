/*
 * Builds the breeze screen. The constructor inflates the layout, looks up views into three arrays
 * through the id tables, and hands those arrays to a ClickListener that handles all later taps. An
 * intro follows: the heading slides, a first clip plays, and timed fades show a set of facts. At
 * 12000 ms a posted task fades out and hides the intro, then starts a second clip whose completion
 * connects Day and Night. A screen-destroy hook disposes everything and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t03.sc02;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public ViewAnimation viewAnimation = new ViewAnimation();
	public RelativeLayout rootContainer;

	/**
	 * Each lookup loop runs over the view array's length and reads the id table at the same index,
	 * so each array and its table must stay equal in length: 13, 22 and 9.
	 */
	public RelativeLayout[] relative = new RelativeLayout[13];
	public ImageView[] image = new ImageView[22];
	public TextView[] text = new TextView[9];
	public int[] relativeId = { R.id.dayTap, R.id.nightTap, R.id.tempTap, R.id.windTap, R.id.secTap, R.id.arrowLay, R.id.curvearrowLay, R.id.tempLow,
			R.id.tempHigh, R.id.arrowLayWind, R.id.curvearrowLayWind, R.id.tapLay,R.id.background };
	/**
	 * arrowUp, arrowDown, shadow and shadow2 each appear twice, so image[4] and image[12],
	 * image[5] and image[13], image[0] and image[14], and image[1] and image[15] hold the same
	 * view.
	 */
	public int[] imageid = { R.id.shadow, R.id.shadow2, R.id.tickTemp, R.id.tickWind,R.id.arrowUp,R.id.arrowDown,R.id.textLinehighPressureLand,
			R.id.flagHighPressureNightLand,R.id.airPressureSeaNightFlag,R.id.textLinesea,R.id.airMoveflag,R.id.textLineairMove,
			R.id.arrowUp,R.id.arrowDown,R.id.shadow,R.id.shadow2,R.id.arrowUp1,R.id.arrowDown1,R.id.flagHighPressureDayLand,R.id.airPressureSeaDayFlag,R.id.tempIndicatorLeft,R.id.tempIndicatorRight};
	public int[] textid = { R.id.headingText, R.id.hotText,R.id.coolText,R.id.bottomText, R.id.airpressurelandText,R.id.airpressureseaText,R.id.airmovesText,R.id.airText,R.id.heatColdText};

	public TextView bottomtext;
	public Drawable yelloImage;
	public ClickListener click;


	/**
	 * The completion callback reads the click field when the clip ends, so click must be assigned
	 * before any call.
	 */
	public void playAudio(String fileName){
		ResourceUtil.playAudio(fileName, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Day and Night buttons become tappable once the audio has finished
				relative[0].setOnClickListener(click);
				relative[1].setOnClickListener(click);
			}
		});
	}
	public CustomView(Context context) {
		super(context);
		
		rootContainer = (RelativeLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g09_s02_l14_t01_sc02, null);
		addView(rootContainer);
		
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading), "translationY", new float[]{0f, ResourceUtil.getDpAsPixelX(-100)}, View.VISIBLE, 500, 4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow), "translationY", new float[]{0f, ResourceUtil.getDpAsPixelX(-100)}, View.VISIBLE, 500, 4000);
		
		for (int i = 0; i < relative.length; i++) {
			relative[i] = (RelativeLayout) findViewById(relativeId[i]);
		}
		for (int i = 0; i < image.length; i++) {
			image[i] = (ImageView) findViewById(imageid[i]);
		}
		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textid[i]);
		}	
		ResourceUtil.setBackgroundCompat(relative[0],
				ResourceUtil.createColorStateDrawable("#72e4ff", "#e3e7e8", 0));
		ResourceUtil.setBackgroundCompat(relative[1],
				ResourceUtil.createColorStateDrawable("#72e4ff", "#e3e7e8", 0));
		ResourceUtil.playAudio("cbse_g09_s02_l14_t01_2");
		// Created only after the arrays are filled, because the ClickListener constructor at once
		// sets listeners on relative[2] and relative[3].
		click=new ClickListener( this, relative, image, text);			
		
	
	
		text[0].setText("Facts You Know");
		// The intro items fade in one after another at 400, 1000, 1800, 3000, 3500 and 4000 ms,
		// reusing views that the Day, Night and wind overlays use later.
		viewAnimation.alphaTrans(text[0], 0f, 1f, 0, 0, ResourceUtil.getDpAsPixelX(-30), 0, 500, 400, 500, 400);
		viewAnimation.alphaTrans(relative[6], 0f, 1f, 0, 0, 0, 0, 500, 1000, 500, 1000);
		viewAnimation.alphaTrans(text[1], 0f, 1f, 0, 0, ResourceUtil.getDpAsPixelX(-10), 0, 500, 1800, 500, 1800);
		
		viewAnimation.alphaTrans(relative[5], 0f, 1f, 0, 0, 0, 0, 500, 3000, 500, 3000);
		viewAnimation.alphaTrans(text[2], 0f, 1f, 0, 0, ResourceUtil.getDpAsPixelX(-10), 0, 500, 3500, 500, 3500);
		viewAnimation.alphaTrans(text[3], 0f, 1f, 0, 0, ResourceUtil.getDpAsPixelX(60), 0, 500, 4000, 500, 4000);
		// After 12000 ms the intro views get a 500 ms fade-out and are set INVISIBLE, and the
		// second clip starts; its completion wires Day and Night.
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				viewAnimation.alphaTrans(text[0], 1f,0f, 0, 0, 0, 0, 500, 0, 500, 0);
				viewAnimation.alphaTrans(text[1], 1f, 0f, 0, 0, 0, 0, 500, 0, 500, 0);
				viewAnimation.alphaTrans(text[2], 1f,0f, 0, 0, 0, 0, 500, 0, 500, 0);
				viewAnimation.alphaTrans(text[3], 1f,0f, 0, 0, 0, 0, 500, 0, 500,0);
				viewAnimation.alphaTrans(relative[5], 1f,0f, 0, 0, 0, 0, 500, 0, 500, 0);
				viewAnimation.alphaTrans(relative[6], 1f,0f, 0, 0, 0, 0, 500, 0, 500, 0);
				text[0].setVisibility(View.INVISIBLE);
				text[1].setVisibility(View.INVISIBLE);
				text[2].setVisibility(View.INVISIBLE);
				text[3].setVisibility(View.INVISIBLE);
				relative[5].setVisibility(View.INVISIBLE);
				relative[6].setVisibility(View.INVISIBLE);
				playAudio("cbse_g09_s02_l14_t01_2_2");
				
			}
		}, 12000);		
		// The 12000 ms delay matches the posted task, so relative[11] (tapLay) and image[14] fade
		// in as the intro is removed.
		viewAnimation.alphaTrans(relative[11], 0f, 1f, 0, 0, 0, 0, 500, 12000, 500, 12000);
		viewAnimation.alphaTrans(image[14], 0f, 1f, 0, 0, 0, 0, 500,12000, 500, 12000);
	
		// On screen destroy, disposeAll runs and the media player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				
			}
			
		});		
		ResourceUtil.forceGcAndNotify();
		
	}

}
