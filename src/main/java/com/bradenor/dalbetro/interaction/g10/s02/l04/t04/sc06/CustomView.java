/*
 * Builds a reaction-matching screen. It inflates a layout, looks up twenty-one text views, three
 * linear layouts and five relative layouts by id, and colours and labels them. It then hands them
 * all to one ClickListener, which handles taps on the first fifteen texts. The arrays indexCheck,
 * clickEnable and indexValue are passed to that listener by reference, so both objects see the
 * same state. A screen-destroy hook disposes the views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t04.sc06;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public RelativeLayout rootContainer, troofParent;
	public AnimationHelper viewAnimation = new AnimationHelper();
	/**
	 * Entries line up with textid by position: 0–4 and 5–9 are two rows of reaction labels, 10–14
	 * are the reaction names, 19 is the submit text and 20 is its shadow.
	 */
	public TextView[] text = new TextView[21];
	public int[] textid = { R.id.example1, R.id.example2, R.id.example3,
			R.id.example4, R.id.example5, R.id.example11, R.id.example22,
			R.id.example33, R.id.example44, R.id.example55, R.id.combustion,
			R.id.hydrogenation, R.id.substitution, R.id.saponification,
			R.id.oxidation, R.id.leftReactionText, R.id.rightReactionText,
			R.id.upText, R.id.lowText, R.id.submit, R.id.submitShadow };
	public int[] indexCheck = { 0, 0, 0, 0 }, indexValue = new int[] { 0, 0, 0, 0, 0 };
	public LinearLayout[] linear = new LinearLayout[3];
	public int[] linearid = { R.id.tapLay, R.id.bottomTapLay, R.id.tapShadow };
	public RelativeLayout[] relative = new RelativeLayout[5];
	public int[] relativeid = { R.id.firstLay, R.id.secondLay, R.id.lowerLay,
			R.id.upperLayOut, R.id.upperLay };
	public int index[] = { 0, 0, 0 };
	public ClickListener click;
	public TextView submit;
	public boolean clickEnable[]={false,false,false,false,false,false};
	/**
	 * Counts finished clips in playAudio; nothing here resets it, so the two-clip chain can run
	 * only once per instance.
	 */
	public int k=0;
	@SuppressWarnings("deprecation")
	public CustomView(Context mContext) {
		super(mContext);

		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g10_s02_l04_t01_sc05, null);

		addView(rootContainer);

		for (int i = 0; i < linear.length; i++) {
			linear[i] = (LinearLayout) findViewById(linearid[i]);
		}

		for (int i = 0; i < relative.length; i++) {
			relative[i] = (RelativeLayout) findViewById(relativeid[i]);
		}

		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textid[i]);
			// Labels 0–9 get a light-blue/white state background, while the names in 10–14 get
			// light blue/purple instead.
			if (i < 10) {

				ResourceUtil.setBackgroundCompat(text[i], ResourceUtil
						.createColorStateDrawable("#7fd4ff", "#ffffff", 0));

			}
			if (i > 9 && i < 15) {

				ResourceUtil.setBackgroundCompat(text[i], ResourceUtil
						.createColorStateDrawable("#7fd4ff", "#ba68c8", 0));
			}
		}

		// The helper styles text[20] and returns the view with id shadowRight, which is later
		// handed to the listener.
		ImageView shadow = (ImageView) ViewHelper.setBackgroundAndFindView("#000000",
				"#000000", 180, text[20], this, R.id.shadowRight);
		// The submit text starts dimmed to 40% opacity.
		text[19].setAlpha(.4f);
		ResourceUtil.setBackgroundCompat(text[19], ResourceUtil.createColorStateDrawable(
				"#7fd4ff", "#3e42eb", 180));

		SpannableString s = new SpannableString("Reaction 1");
		SpannableString s1 = new SpannableString("Reaction 2");
		SpannableString s2 = new SpannableString("Reaction 3");
		SpannableString s3 = new SpannableString("Reaction 4");
		SpannableString s4 = new SpannableString("Reaction 5");

		// The span from 9 to 10 covers the one character after the nine characters of "Reaction ",
		// so the "1" in "Reaction 1" is drawn at 1.5 times size.
		ViewHelper.setRelativeSizeSpan(1.5f, s, 9, 10,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		text[0].setText(s);

		s1.setSpan(new RelativeSizeSpan(1.5f), 9, 10,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		text[1].setText(s1);

		s2.setSpan(new RelativeSizeSpan(1.5f), 9, 10,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		text[2].setText(s2);

		s3.setSpan(new RelativeSizeSpan(1.5f), 9, 10,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		text[3].setText(s3);

		s4.setSpan(new RelativeSizeSpan(1.5f), 9, 10,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		text[4].setText(s4);

		// The second row reuses the same spannable objects, so both rows show the same enlarged
		// digits.
		text[5].setText(s);
		text[6].setText(s1);
		text[7].setText(s2);
		text[8].setText(s3);
		text[9].setText(s4);
		
		click = new ClickListener(this,text, linear, relative, indexCheck,clickEnable,indexValue,shadow);

		// Only indices 0–14 get the listener; 15–20, including submit and its shadow, are not
		// wired here.
		for (int i = 0; i < 15; i++) {
			text[i].setOnClickListener(click);
		}
		// The second row of labels starts disabled, so at first only the first row reacts to taps.
		text[5].setEnabled(false);
		text[6].setEnabled(false);
		text[7].setEnabled(false);
		text[8].setEnabled(false);
		text[9].setEnabled(false);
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
	 * Each completion bumps k, so the chain relies on k starting at 0; a third completion would
	 * match neither branch and end the chain.
	 */
	public void playAudio( String name){
		
		ResourceUtil.playAudio(name,
				new MediaPlayer.OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer mp) {
						// the first clip is followed by a second one, after which callClick runs
						k++;
						if(k==1)
							playAudio("cbse_g09_s02_l10_sc02b");
						else if(k==2){
							callClick();
						}
					}
				});
	}

}
