/*
 * Runs a timed screen. It inflates its layout, fetches nine labels and five images by id, and
 * fills seven labels with text whose parts are resized through RelativeSizeSpan. It then plays a
 * scripted sequence of fades, slides and pop-in scales through ViewAnimation. Touch on the scroll
 * view is swallowed until a delayed task lifts the lock at 15 s, after the long slide of the
 * scrolled content has finished. A screen-destroy listener disposes the view and releases the
 * media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t03.sc05;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {

	public RelativeLayout rootContainer;
	public ViewAnimation viewAnimation = new ViewAnimation();
	/**
	 * image[i] is looked up with imageId[i], so both arrays must keep the same length and order;
	 * the constructor gives each index its own pop-in timing.
	 */
	public ImageView image[] = new ImageView[5];
	public int imageId[] = { R.id.flood, R.id.melting, R.id.earth,
			R.id.temperatureBar, R.id.carbon };

	/**
	 * Same pairing as image: text[i] comes from textId[i], so reordering one array without the
	 * other swaps which label gets which span and timing.
	 */
	public TextView text[] = new TextView[9];
	public int textId[] = { R.id.text1, R.id.text2, R.id.text3, R.id.text4,
			R.id.text5, R.id.text6, R.id.text7, R.id.text8, R.id.text9 };

	public RelativeLayout temperature;
	public ScrollView verticalScrollview;
	public LinearLayout verticalOuterLayout;
	public int chemEvideceVal = 0;
	public int phyEvidVal = 0;

	public CustomView(Context context) {
		super(context);
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) layoutInflater.inflate(
				R.layout.cbse_g09_s02_l14_t01_sc03, null);
		addView(rootContainer);
		temperature = (RelativeLayout) findViewById(R.id.temperature);
		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textId[i]);
		}
		for (int i = 0; i < image.length; i++) {
			image[i] = (ImageView) findViewById(imageId[i]);
		}
		verticalScrollview = (ScrollView) rootContainer
				.findViewById(R.id.vertical_scrollview_id);
		verticalOuterLayout = (LinearLayout) rootContainer
				.findViewById(R.id.vertical_outer_layout_id);
		
		 float relSizeFrac = 0.8f;
		 int start, end;
		 
		 // Span ends are exclusive and count every space and newline, so editing the wording
		 // shifts every range after the edit; here 0–10 covers "Increased " and 15–17 covers "of",
		 // and a range past the string's end makes setSpan throw.
		 String tmStr = "Increased risk of flood\nin coastal area";
		 start = 0;
		 end = 10;
		 
		 SpannableString textSpan = new SpannableString(tmStr);
		 textSpan.setSpan(new RelativeSizeSpan(relSizeFrac), start, end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		 relSizeFrac = 0.67f;
		 start = 15;
		 end = 17;
		 textSpan.setSpan(new RelativeSizeSpan(relSizeFrac), start, end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		 start = 23;
		 end = 24;
		 textSpan.setSpan(new RelativeSizeSpan(relSizeFrac), start, end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		 relSizeFrac = 0.8f;
		 start = 34;
		 end = 38;
		 textSpan.setSpan(new RelativeSizeSpan(relSizeFrac), start, end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		 
		 // In this string 15–18 is "and", 36–39 is "sea" at 0.61 and 40–45 is the whole of "level"
		 // at 0.8, ending exactly at the string length of 45.
		 tmStr = "Melting of ice and \nincrease    \nin sea level";
		 relSizeFrac = 0.61f;
		 
		 start = 8;
		 end = 11;
		 SpannableString textSpan1 = new SpannableString(tmStr);
		 textSpan1.setSpan(new RelativeSizeSpan(relSizeFrac), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		 relSizeFrac =0.8f;
		 start = 12;
		 end = 14;
		 textSpan1.setSpan(new RelativeSizeSpan(relSizeFrac), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		 relSizeFrac =0.61f;
		 start = 15;
		 end = 18;
		 textSpan1.setSpan(new RelativeSizeSpan(relSizeFrac), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		 start = 36;
		 end = 39;
		 textSpan1.setSpan(new RelativeSizeSpan(relSizeFrac), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		 start = 40;
		 end = 45;
		 relSizeFrac = 0.8f;
		 textSpan1.setSpan(new RelativeSizeSpan(relSizeFrac), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		 	 
		 // The run of spaces after "to" counts toward the offsets: "due to" is 15–21 and "in",
		 // after the newline and a leading space, is 39–41.
		 tmStr = "Global warming due to       \n increase in temperature \non the planet           ";
		 relSizeFrac = 0.6f;
		 
		 start = 15;
		 end = 21;
		 SpannableString textSpan2 = new SpannableString(tmStr);
		 textSpan2.setSpan(new RelativeSizeSpan(relSizeFrac), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		 start = 39;
		 end = 41;
		 textSpan2.setSpan(new RelativeSizeSpan(relSizeFrac), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		 relSizeFrac = 0.84f;
		 start = 43;
		 end = 54;
		 textSpan2.setSpan(new RelativeSizeSpan(relSizeFrac), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		 relSizeFrac = 0.6f;
		 start = 55;
		 end = 61;
		 textSpan2.setSpan(new RelativeSizeSpan(relSizeFrac), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		 relSizeFrac = 0.84f;
		 
		 start = 63;
		 end = 70;
		 textSpan2.setSpan(new RelativeSizeSpan(relSizeFrac), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		 
		 // Three 0.6 spans cover "Carbon dioxide" (0–14), "more and more" (from 29) and "falling
		 // on" (54–64).
		 tmStr = "Carbon dioxide traps       \n more and more sunlight\n  falling on Earth";
		 start = 0;
		 end = 14;
		 relSizeFrac = 0.6f;
		 SpannableString textSpan3 = new SpannableString(tmStr);
		 textSpan3.setSpan(new RelativeSizeSpan(relSizeFrac), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		 start = 29;
		 end = 43;
		 relSizeFrac = 0.6f;
		 textSpan3.setSpan(new RelativeSizeSpan(relSizeFrac), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		 start = 54;
		 end = 64;
		 relSizeFrac = 0.6f;
		 textSpan3.setSpan(new RelativeSizeSpan(relSizeFrac), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		 
		 // A factor above 1 enlarges instead: 18–23 is "level", drawn at 1.4 times the label's
		 // text size.
		 tmStr = "in carbon dioxide level in ";
		 start = 18;
		 end = 23;
		 relSizeFrac = 1.4f;
		 SpannableString textSpan5 = new SpannableString(tmStr);
		 textSpan5.setSpan(new RelativeSizeSpan(relSizeFrac), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		 
		 tmStr = "the atmosphere";
		 start =  1;
		 end = 3;
		 relSizeFrac = 0.8f;
		 SpannableString textSpan6 = new SpannableString(tmStr);
		 textSpan6.setSpan(new RelativeSizeSpan(relSizeFrac), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		// 14–26 covers " released in" at 0.84; the ViewHelper call is given 0.6 for 27–34, which
		// is "the air".
		tmStr = "Carbon dioxide released in the air";
		 SpannableString textSpan7 = new SpannableString(tmStr);
		 start = 14;
		 end = 26;
		 relSizeFrac = 0.84f;
		 textSpan7.setSpan(new RelativeSizeSpan(relSizeFrac), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		 ViewHelper.setRelativeSizeSpan(0.6f, textSpan7, 27, 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		 
		 
		 
		// text[4] and text[8] are skipped, so they show whatever text the layout gives them.
		text[0].setText(textSpan);
		text[1].setText(textSpan1);
		text[2].setText(textSpan2);
		text[3].setText(textSpan3);
		text[5].setText(textSpan5);
		text[6].setText(textSpan6);
		text[7].setText(textSpan7);
		verticalScrollview.setOnTouchListener(new View.OnTouchListener() {

			// Consume every touch so the scroll view cannot be scrolled by
			// hand until this listener is removed
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		// The scroll content stays fully opaque (alpha 1 to 1) and slides from 2700 dp above into
		// place over 12 s, starting at 2 s, so it settles at 14 s, just before the touch lock is
		// lifted at 15 s.
		viewAnimation.alphaTrans(verticalOuterLayout, 1.0f, 1.0f, 0.0f, 0.0f,
				ResourceUtil.getDpAsPixelX(-2700), 0.0f, 12000, 2000, 12000, 2000);
		// text[8] rises from 20 dp below and text[7] drops from 20 dp above while fading in,
		// starting at 0.5 s and 1.5 s.
		viewAnimation.alphaTrans(text[8], 0.0f, 1.0f, 0.0f, 0.0f,
				ResourceUtil.getDpAsPixelX(20), 0.0f, 500, 500, 500, 500);
		viewAnimation.alphaTrans(text[7], 0.0f, 1.0f, 0.0f, 0.0f,
				ResourceUtil.getDpAsPixelX(-20), 0.0f, 500, 1500, 500, 1500);

		// From here the calls are ordered by start offset: three labels at 5.5 s, image[4] at 6 s,
		// text[3] at 7 s, image[2] at 7.5 s, text[2] and the temperature group at 8 s, image[3] at
		// 8.5 s, image[1] at 9.5 s, text[1] at 10 s, image[0] at 12.5 s and text[0] at 13 s.
		viewAnimation.alphaTrans(text[6], 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f,
				500, 5500, 500, 5500);
		viewAnimation.alphaTrans(text[5], 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f,
				500, 5500, 500, 5500);
		viewAnimation.alphaTrans(text[4], 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f,
				500, 5500, 500, 5500);
		// Pop-in: opacity goes from 0 to 1 and scale from 0 to 1.2 about the centre over 500 ms,
		// then ViewAnimation settles the image back to 1 in 200 ms.
		viewAnimation.alphaScaleanimation(image[4], 0, 1.2f, 0, 1.2f, 0.5f,
				0.5f, 0.0f, 1.0f, 500, 6000);
		viewAnimation.alphaTrans(text[3], 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f,
				500, 7000, 500, 7000);
		viewAnimation.alphaScaleanimation(image[2], 0, 1.2f, 0, 1.2f, 0.5f,
				0.5f, 0.0f, 1.0f, 500, 7500);
		viewAnimation.alphaTrans(text[2], 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f,
				500, 8000, 500, 8000);
		viewAnimation.alphaTrans(temperature, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f,
				0.0f, 500, 8000, 500, 8000);

		// X scale stays 1 while Y grows from 0 to 1 about pivot (1, 1), the bottom-right corner,
		// so the image grows upward; alpha stays 1 and the follow-up scale is 1 to 1, so there is
		// no overshoot.
		viewAnimation.alphaScaleanimation(image[3], 1f, 1f, 0, 1f, 1, 1f, 1, 1,
				500, 8500);
			
		viewAnimation.alphaScaleanimation(image[1], 0.f, 1.2f, 0, 1.2f, 0.5f,
				0.5f, 0.0f, 1.0f, 500, 9500);
		viewAnimation.alphaTrans(text[1], 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f,
				500, 10000, 500, 10000);

		viewAnimation.alphaScaleanimation(image[0], 0, 1.2f, 0, 1.2f, 0.5f,
				0.5f, 0.0f, 1.0f, 500, 12500);
		viewAnimation.alphaTrans(text[0], 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f,
				500, 13000, 500, 13000);

		// Lifts the touch lock set above at 15000 ms, one second after the content slide ends at
		// 14 s.
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				verticalScrollview.setOnTouchListener(null);
			}
		}, 15000);
	
		TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,
				ResourceUtil.getDpAsPixelX(-1300), 0);
		translateAnimation.setDuration(3000);

		// On screen teardown, disposes the view's resources and releases the media player through
		// ResourceUtil.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	private void clicktab() {
		
	}

	/**
	 * Plays the named clip through ResourceUtil and calls clicktab once playback completes.
	 */
	public void playAudio(String str) {
		ResourceUtil.playAudio(str, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				clicktab();
				
			}
		});
	}

	public void enable() {
		

	}

	public void disable(int id) {
		
	}
	public void evidencePhy(){
		
	}
	public void evidenceChem(){
		
	}
}
