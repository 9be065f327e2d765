/*
 * Sets up a static screen: it inflates a layout, hides one text box, fades in another after a long
 * delay, fills three image views with bitmaps and starts the voice-over. The layout must be added
 * before getComponentIds looks views up in it. The destroy listener registered in the constructor
 * disposes the views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc18;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen18 extends DisposableRelativeLayout {
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public RelativeLayout ostLay;
	public ImageView matchBoxImg,candleBurnedImg,burnedSticksImg;
	public TextView ostTxt1;

	public CustomViewScreen18(Context context) {
		super(context);
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l06_t01_sc15, null);
		addView(rootContainer);
		((ScreenBrowseActivity)context).appPrefs.setMySwar(true);
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.setPendingStateX(3);
		
		getComponentIds();
        
        ResourceUtil.playAudio("cbse_g08_s02_l06_t01_sc18_vo");

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				CustomViewScreen18.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Makes the view visible and drops any running animation before animating alpha from start to
	 * end; fill-after holds the end alpha once the animation is done.
	 */
	private void fade(View view, float start, float end, int duration, int offset) {
		
		view.setVisibility(View.VISIBLE);
		view.clearAnimation();
		
		AlphaAnimation fadeIn = new AlphaAnimation(start, end);
		fadeIn.setDuration(duration);
		fadeIn.setStartOffset(offset);
		fadeIn.setFillAfter(true);
		view.startAnimation(fadeIn);
	}
	private void getComponentIds() {
		RelativeLayout box = (RelativeLayout) rootContainer
				.findViewById(R.id.OstLay15);
		box.setVisibility(View.GONE);
		ostLay = (RelativeLayout) rootContainer.findViewById(R.id.OstLay18);
		ostLay.setBackground(ResourceUtil.createColorStateDrawable("#5f3485", "#5f3485", 12.0F));
		// The fade waits 17000 ms and then lasts 500 ms, so the box reaches full opacity 17.5 s
		// after the screen is built.
		fade(ostLay, 0,1, 500, 17000);
		
		matchBoxImg = (ImageView) rootContainer.findViewById(R.id.matchBoxImg);
		matchBoxImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_14_01"));

		burnedSticksImg = (ImageView) rootContainer.findViewById(R.id.burnedSticksImg);
		burnedSticksImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_14_07"));
		
		candleBurnedImg = (ImageView) rootContainer.findViewById(R.id.candleBurnedImg);
		candleBurnedImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_14_05"));
		
		// Relies on the OstLay18 layout holding the text view as child 0 and a second view at
		// child 1.
		ostTxt1 = (TextView) ostLay.getChildAt(0);
		ostTxt1.setText("Autoignition temperature of a substance:");
		ostLay.getChildAt(1).setVisibility(View.VISIBLE);
	}	
}
