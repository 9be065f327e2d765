/*
 * Runs a two-question multiple-choice quiz on four option texts, with two header texts that swap
 * the whole screen for other views. A stored slide state decides setup. On the first visit the
 * state is saved and the intro audio plays, and the options and headers get listeners only when
 * that audio finishes; on later visits they are wired at once. onClick serves both the options and
 * submit: tapping an option marks it and arms submit, then counter steps submit through showing
 * answer one, loading question two and showing answer two.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l05.t01.sc01;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

public class CustomViewT1a extends DisposableRelativeLayout implements View.OnClickListener {

	
	public RelativeLayout rootcontainer;
	public TextView[] optionTxts;
	
	
	public TextView sbmtTxt, questionTxt, headerTxt2, headerTxt3,tappedOption;
	public LayoutInflater inflator;
	/**
	 * Texts for the second question, copied into the option views in order; the last entry is the
	 * one treated as correct.
	 */
	public String[] optionStings = { "hydrogen and nitrogen", "carbon and oxygen", "nitrogen and carbon", "oxygen and hydrogen" };
	public int[] optionsId = { R.id.optionTxt1, R.id.optionTxt2, R.id.optionTxt3, R.id.optionTxt4 };
	/**
	 * Counts accepted submit presses: 1 reveals answer one, 2 loads question two, and 3 reveals
	 * answer two and disables submit.
	 */
	public int counter=0;

		
	@SuppressWarnings("deprecation")
	public CustomViewT1a(Context mContext) {
		super(mContext);
		inflator = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g10_s02_l05_t01a, null);
		addView(rootcontainer);
		questionTxt = (TextView) findViewById(R.id.questionTxt);
		Prefs prefs = Prefs.getInstance(mContext);

		sbmtTxt = (TextView) findViewById(R.id.submitTxt);
		headerTxt2 = (TextView) findViewById(R.id.headerTxt2);
		headerTxt3 = (TextView) findViewById(R.id.headerTxt3);
		
		// The array is only sized here; its entries stay null until the options are wired, and no
		// listener can reach onClick before then.
		optionTxts = new TextView[optionsId.length];
		
		
		
		// options become active at once if this screen was seen before, else after the intro audio
		if(prefs.isSlideState("100")){
			for (int i = 0; i < optionsId.length; i++) {
				optionTxts[i] = (TextView) findViewById(optionsId[i]);
				optionTxts[i].setOnClickListener(this);
				optionTxts[i].setBackground(ResourceUtil.createColorStateDrawable("#a9b6ff", "#536dfe", 3));
				
			}
			
			headerTxt2.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Replaces every child of this view, including the quiz layout, with the view
					// that ViewGenerator1 builds.
					ViewGenerator1 view1 = new ViewGenerator1();
					View myView = view1.getView((ScreenBrowseActivity) getContext());
					removeAllViews();
					addView(myView);
				}
			});

			headerTxt3.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					ViewGenerator2 view1 = new ViewGenerator2();
					View myView = view1.getView((ScreenBrowseActivity) getContext());
					removeAllViews();
					addView(myView);

				}
			});
		}else{
			// The state is saved before the audio plays, so a later visit skips the audio even if
			// this one is left before the clip ends.
			prefs.setSlideState("100", true);
			ResourceUtil.playAudio("cbse_g10_s02_l05_t1", new MediaPlayer.OnCompletionListener() {

				public void onCompletion(MediaPlayer mp) {
					for (int i = 0; i < optionsId.length; i++) {
						optionTxts[i] = (TextView) findViewById(optionsId[i]);
						optionTxts[i].setOnClickListener(CustomViewT1a.this);
						optionTxts[i].setBackground(ResourceUtil.createColorStateDrawable("#a9b6ff", "#536dfe", 3));
					}
					headerTxt2.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							ViewGenerator1 view1 = new ViewGenerator1();
							View myView = view1.getView((ScreenBrowseActivity) getContext());
							removeAllViews();
							addView(myView);

						}
					});
					headerTxt3.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							ViewGenerator2 view1 = new ViewGenerator2();
							View myView = view1.getView((ScreenBrowseActivity) getContext());
							removeAllViews();
							addView(myView);

						}
					});

				}
			});
		}

																				


		// Headers and submit are styled whichever branch ran, so they look ready even while the
		// options wait for the audio.
		headerTxt2.setBackground(ResourceUtil.createColorStateDrawable("#d0c4bf", "#a1887f", 0));
		headerTxt3.setBackground(ResourceUtil.createColorStateDrawable("#d0c4bf", "#a1887f", 0));
		drawRectWithStroke(sbmtTxt, Color.parseColor("#efebe9"), Color.parseColor("#ec407a"), 3, 3);
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				disposeAll();
			}
		});
		ResourceUtil.forceGcAndNotify();

	}

	@Override
	public void onClick(View v) {

		
		// Every call, a submit tap included, first resets all option backgrounds. On an option
		// tap, that option is then marked dark purple and remembered, and submit gets its
		// listener, so submit does nothing until some option has been chosen.
		for (int i = 0; i < optionsId.length; i++) {
			optionTxts[i].setBackground(ResourceUtil.createColorStateDrawable("#a9b6ff", "#536dfe", 3));
			if (v == optionTxts[i]) {
			v.setBackground(ResourceUtil.createColorStateDrawable("#5e35b1", "#5e35b1", 3));
			sbmtTxt.setOnClickListener(this);
			tappedOption = (TextView) v;

			}
		}

		// With no chosen option, submit presses are ignored. For example, right after question two
		// loads tappedOption is null, so counter stays at 2 until a new option is tapped.
		if (tappedOption != null) {
			if (v == sbmtTxt) {
				// first submit shows the answer, the second loads the next question, the third shows its answer
				counter++;
				sbmtTxt.setTextColor(Color.parseColor("#efebe9"));
				drawRectWithStroke(sbmtTxt, Color.parseColor("#ec407a"), Color.parseColor("#ec407a"), 3, 3);
				// Options are locked after each accepted submit; loading question two unlocks them
				// again.
				for (int i = 0; i < optionsId.length; i++) {
					optionTxts[i].setClickable(false);
				}
				if(counter==1){
					sbmtTxt.setText("Next");
					// For question one the second option is shown green as the right answer. If
					// the tapped text equals "atomic mass" the method returns before any red mark;
					// otherwise the tapped option turns red.
					optionTxts[1].setBackgroundColor(Color.parseColor("#43a047"));
					
					if(tappedOption.getText().equals("atomic mass"))
					return;
					tappedOption.setBackgroundColor(Color.parseColor("#ef5350"));
				}
				else if(counter==2){
					drawRectWithStroke(sbmtTxt, Color.parseColor("#efebe9"), Color.parseColor("#ec407a"), 3, 3);
					sbmtTxt.setText("Submit");
					sbmtTxt.setTextColor(Color.parseColor("#37474f"));
					questionTxt.setText("During classification of elements," + "\n"
							+ "Mendeleev also considered the" + "\n"
							+ "chemical properties of elements"+"\n"
							+ "such as reactions with _____ .");
					// The fourth option is made visible here so question two offers all four
					// choices.
					optionTxts[3].setVisibility(View.VISIBLE);
					
					for (int i = 0; i < optionsId.length; i++) {
						optionTxts[i].setText(optionStings[i]);
						optionTxts[i].setClickable(true);
					}
					// Clearing the choice means the next submit needs a fresh option tap.
					tappedOption = null;
					return;
				}
				else if(counter==3){
					drawRectWithStroke(sbmtTxt, Color.parseColor("#efebe9"), Color.parseColor("#ec407a"), 3, 3);
					sbmtTxt.setTextColor(Color.parseColor("#37474f"));
					// The third press ends the quiz: submit is disabled and dimmed, the fourth
					// option turns green, and a wrong pick turns red.
					sbmtTxt.setEnabled(false);
					sbmtTxt.setAlpha(.5f);
					optionTxts[3].setBackgroundColor(Color.parseColor("#43a047"));
					if(tappedOption.getText().equals("oxygen and hydrogen"))
					return;
					tappedOption.setBackgroundColor(Color.parseColor("#ef5350"));
				}
			}
		}

	}

	/**
	 * Gives the view a rectangle background with the given fill, stroke width and stroke colour;
	 * corners are rounded only when cornerWidth is positive, and every call here passes 3.
	 */
	private void drawRectWithStroke(View view, int colorFill, int colorStroke, int strokeWidth, int cornerWidth) {

		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(colorFill);
		drawable.setShape(GradientDrawable.RECTANGLE);
		drawable.setStroke(strokeWidth, colorStroke);
		ResourceUtil.setBackgroundCompat(view, drawable);
		if (cornerWidth > 0) {
			drawable.setCornerRadius(cornerWidth);
		}
	}

}
