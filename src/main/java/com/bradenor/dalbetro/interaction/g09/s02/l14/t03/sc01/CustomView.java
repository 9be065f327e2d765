/*
 * Builds the screen: it inflates the layout, looks up the views by id into fixed-size arrays, and
 * sets styled text on four labels. It creates the ClickListener that shares those arrays, but
 * attaches it to the two buttons only when the opening audio finishes. A screen-destroy callback
 * disposes the views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t03.sc01;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public ClickListener click;	
    
	public RelativeLayout[] relative = new RelativeLayout[8];	
	/**
	 * Parallel to relative: relative[i] is the view found for relativeid[i]. The same pairing
	 * holds for linearid, textid and imageid below.
	 */
	public int[] relativeid = { R.id.outRay1, R.id.outRay2, R.id.outRay3, R.id.outRay4, R.id.outRay5, R.id.outRay6,R.id.outRay7,R.id.withRayLay};
	
	public TextView[] text = new TextView[17];	
	public LinearLayout[] linear = new LinearLayout[22];

	public ViewAnimation viewAnimation = new ViewAnimation();

	public int[] linearid = { R.id.withoutRay,R.id.withRay, R.id.ray1, R.id.ray2, R.id.ray3, R.id.ray4, R.id.ray5,R.id.ray6,R.id.ray7,R.id.ray8,R.id.ray9,
			R.id.wray1,R.id.wray2,R.id.wray3,R.id.wray4,R.id.wray5,R.id.wray6,R.id.wray7,R.id.wray8,R.id.wray9,R.id.wray10
			,R.id.wray11};
	public int[] textid = { R.id.withoutAtm,R.id.withAtm,R.id.highTemp,R.id.highTemp2,R.id.lowTemp,R.id.lowTemp2,
					 R.id.heatTemp,R.id.heatTemp2,R.id.heatLow,R.id.heatLow2,R.id.outRay1Lay,
					 R.id.outRay2Lay,R.id.outRay3Lay,R.id.outRay4Lay,R.id.outRay5Lay,R.id.outRay6Lay,
					 R.id.outRay7Lay};
	
	
	
	public ImageView[] image = new ImageView[20];
	public int[] imageid = {R.id.earthCover,R.id.outRay,R.id.outRay1Arrow,R.id.outRay2Arrow,R.id.outRay3Arrow,R.id.outRay4Arrow,
			         R.id.outRay5Arrow,R.id.outRay6Arrow,R.id.outRay7Arrow,R.id.wrayArrow1,
			         R.id.wrayArrow2,R.id.wrayArrow3,R.id.wrayArrow4,R.id.wrayArrow5,
			         R.id.wrayArrow6,R.id.wrayArrow7,R.id.wrayArrow8,R.id.wrayArrow9,
			         R.id.wrayArrow10,R.id.wrayArrow11};
	
	public RelativeLayout rootContainer;

	public CustomView(Context context) {
		super(context);
		rootContainer = (RelativeLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g09_s02_l14_t01_sc01, null);
		addView(rootContainer);
		
		// The heading and its shadow stay visible for 5000 ms, then fade out over 500 ms.
		viewAnimation.alphaAnimation(findViewById(R.id.heading), 1, 0, 500, 5000);
		viewAnimation.alphaAnimation(findViewById(R.id.headingshadow), 1, 0, 500, 5000);
		
		
		// Each loop runs over the view array's length. An id array with fewer entries throws, and
		// any extra ids are ignored, so a new id needs a larger view array too.
		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textid[i]);
		}
		
		for (int i = 0; i < image.length; i++) {
			image[i] = (ImageView) findViewById(imageid[i]);
		}
		
		for (int i = 0; i < relative.length; i++) {
			relative[i] = (RelativeLayout) findViewById(relativeid[i]);
		}

		for (int j = 0; j < linear.length; j++) {
			linear[j] = (LinearLayout) findViewById(linearid[j]);
		}
		
		
		
		SpannableString dayText = new SpannableString("during the day");
		// Range 0 to 11 covers "during the " (11 characters), so that part is drawn at 80% size
		// and "day" stays full size.
		dayText.setSpan(new RelativeSizeSpan(0.80f),0,11,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		SpannableString nightText = new SpannableString("during the night");
		nightText.setSpan(new RelativeSizeSpan(0.80f),0,11,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		SpannableString resultDayText = new SpannableString("Result: Not very high temperature during \n                                                the day.");
		// Range 0 to 8 covers "Result: ", the first eight characters, which are drawn smaller.
		resultDayText.setSpan(new RelativeSizeSpan(0.80f),0,8,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		resultDayText.setSpan(new RelativeSizeSpan(0.80f),34,90,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		SpannableString resultNightText = new SpannableString("Result: Not very low temperature during\n                                               the night.");
		resultNightText.setSpan(new RelativeSizeSpan(0.80f),0,8,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ViewHelper.setRelativeSizeSpanOnString(0.80f, resultNightText, 33, 80, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#72e4ff", "#f9f9f9", 0));
		ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#72e4ff", "#f9f9f9", 0));
		text[5].setText(nightText);
		
		text[3].setText(dayText);
		text[7].setText(resultDayText);		
		text[9].setText(resultNightText);
		// Created only after the lookups, because the listener reads the filled arrays from its
		// first click.
		click = new ClickListener(this, relative,image, text, linear);

		// The buttons stay inert until this clip completes, because playAudio attaches the
		// listener in its completion callback.
		playAudio("cbse_g09_s02_l14_t03_1");

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				CustomView.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Plays the named clip through ResourceUtil. When it completes, it makes the shared click
	 * listener handle both buttons, text[0] and text[1].
	 */
	public void playAudio(String audioName) {
		ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				text[0].setOnClickListener(click);
				text[1].setOnClickListener(click);
			}
		});
	}

}
