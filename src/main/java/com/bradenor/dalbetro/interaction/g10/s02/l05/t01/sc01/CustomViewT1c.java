/*
 * Runs a three-question multiple-choice quiz in one layout. The learner taps one of four options
 * and presses submit; the right answer then shows green and a wrong pick red. Pressing Next loads
 * the next question's image and option texts. A single counter drives the flow: odd values reveal
 * answers and even values swap in the next question, while tappedOption holds the current pick
 * between clicks. On the first visit, options and header tabs stay inert until the narration
 * finishes, and a stored preference flag skips that wait later.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l05.t01.sc01;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

public class CustomViewT1c extends DisposableRelativeLayout implements View.OnClickListener{
	public RelativeLayout rootcontainer;
	public LayoutInflater inflator;
	public TextView headerTxt1,headerTxt2,sbmtTxt,tappedOption;
	/**
	 * Option view ids in display order; indices 0 to 3 match optionTxts and the answer indices
	 * used in onClick.
	 */
	public int[] optionsId = new int[]{R.id.optionTxt1,R.id.optionTxt2,R.id.optionTxt3,R.id.optionTxt4};
	public TextView[] optionTxts;
	public ImageView questionImg;
	/**
	 * Counts accepted submit presses: 1, 3 and 5 reveal answers, 2 and 4 load the next question.
	 */
	public int counter = 0;
	/**
	 * Option texts for the second and third questions, in the same order as optionTxts; their
	 * correct entries sit at index 2 and index 3.
	 */
	public String[] optionStings_1 =  new String[]{"same, same, different","different, same, different","same, different, same","different, same, same"};
	public String[] optionStings_2 =  new String[]{"a good, does not increase","not a good, increases","a good, decreases","not a good, \ndoes not increase"};
	
	public CustomViewT1c(Context context) {
		super(context);
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g10_s02_l05_t01c, null);
		this.addView(rootcontainer);
		headerTxt1 = (TextView) findViewById(R.id.headerTxt1);
		headerTxt2 = (TextView) findViewById(R.id.headerTxt2);
		
		headerTxt1.setBackground(ResourceUtil.createColorStateDrawable("#d0c4bf",
				"#a1887f", 0));
		headerTxt2.setBackground(ResourceUtil.createColorStateDrawable("#d0c4bf",
				"#a1887f", 0));
		
		questionImg = (ImageView) findViewById(R.id.questionImg);
		// The first question's image is 351 by 82 dp and centred; later questions set their own
		// sizes.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(351), ResourceUtil.getPixelsForDpX(82));
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		questionImg.setLayoutParams(lp);
		// The returned view serves as the submit button; onClick attaches its listener only after
		// an option is tapped.
		sbmtTxt = (TextView) ViewHelper.setImageAndFindView("t1s", questionImg, this, R.id.submitTxt);	
		drawRectWithStroke(sbmtTxt,  Color.parseColor("#efebe9"), Color.parseColor("#ec407a"), 3, 3);
		
		optionTxts = new TextView[optionsId.length]; 
		// Looks up each option and gives it the idle blue look that onClick restores.
		for (int i = 0; i < optionsId.length; i++) {
			optionTxts[i] = (TextView) findViewById(optionsId[i]);
			optionTxts[i].setBackground(ResourceUtil.createColorStateDrawable("#a9b6ff","#536dfe", 3));
		}
		
		// the narration plays only on the first visit; options become tappable once it ends
		Prefs prefs = Prefs.getInstance(context);
		if(!prefs.getBoolean("900"))
		ResourceUtil.playAudio("cbse_g10_s02_l05_t1_c", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				for (int i = 0; i < optionsId.length; i++) {
					optionTxts[i].setOnClickListener(CustomViewT1c.this);
				}
				headerTxt2.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						ViewGenerator viewGenerator=new ViewGenerator();
				        View view = viewGenerator.getView((ScreenBrowseActivity) getContext());
				        removeAllViews();
				        addView(view);
					}
				});
				
				headerTxt1.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						ViewGenerator viewGenerator=new ViewGenerator();
				        View view = viewGenerator.getView((ScreenBrowseActivity) getContext());
				        removeAllViews();
				        addView(view);
					}
				});
			}
		});
		else{
			// The same wiring as on narration completion, done at once on repeat visits; both
			// header tabs load the view from ViewGenerator.
			for (int i = 0; i < optionsId.length; i++) {
				optionTxts[i].setOnClickListener(CustomViewT1c.this);
			}
			headerTxt2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ViewGenerator viewGenerator=new ViewGenerator();
			        View view = viewGenerator.getView((ScreenBrowseActivity) getContext());
			        removeAllViews();
			        addView(view);
				}
			});
			
			headerTxt1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ViewGenerator viewGenerator=new ViewGenerator();
			        View view = viewGenerator.getView((ScreenBrowseActivity) getContext());
			        removeAllViews();
			        addView(view);
				}
			});
		}
		// The flag is written as soon as the constructor runs, so leaving before the narration
		// ends still skips it on the next visit.
		prefs.putBoolean("900", true);
		// On screen teardown, release the media player and call disposeAll from the base layout.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				disposeAll();
				
			}
		});
		ResourceUtil.forceGcAndNotify();
	}
	/**
	 * Builds a new rectangle background: fill colour, a stroke in pixels, and corners rounded only
	 * when cornerRadius is positive; submit uses 3 px corners.
	 */
	private void drawRectWithStroke(View v , int color , int strokeColor , int strokeSize , int cornerRadius){
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(color); //use hex color value directly
		gd.setShape(GradientDrawable.RECTANGLE);
		gd.setStroke(strokeSize, strokeColor); // set a stroke width
		ResourceUtil.setBackgroundCompat(v, gd);
		if(cornerRadius > 0) gd.setCornerRadius(cornerRadius);
		
	}
	@Override
	public void onClick(View touch) {
		// Every click first resets all options to the idle look. If the click was on an option,
		// that option gets the dark selected look, becomes tappedOption and enables submit. A
		// submit click matches no option, so the selection highlight is dropped before the answer
		// colours are painted.
		for (int i = 0; i < optionsId.length; i++) {
			optionTxts[i].setBackground(ResourceUtil.createColorStateDrawable("#a9b6ff","#536dfe", 3));
			if(touch ==  optionTxts[i]){
				touch.setBackground(ResourceUtil.createColorStateDrawable("#5e35b1","#5e35b1", 3));
				sbmtTxt.setOnClickListener(this);
				tappedOption = (TextView) touch;
			}
		}
		
		// Submit only counts once an option is picked; tappedOption is cleared after each question
		// loads, so submit does nothing until a new pick.
		if(tappedOption != null && touch == sbmtTxt){
			counter ++;
			sbmtTxt.setTextColor(Color.parseColor("#efebe9"));
			drawRectWithStroke(sbmtTxt, Color.parseColor("#ec407a"), Color.parseColor("#ec407a"), 3, 3);
			
			// Locks the options so the revealed answer stays fixed; the steps that load a question
			// unlock them.
			for (int i = 0; i < optionsId.length; i++) 
				optionTxts[i].setClickable(false);
			
		switch (counter) {
			case 1 :
				
				sbmtTxt.setText("Next");
				// Option 0 is marked correct; a pick whose text is not "alkali metals" turns red.
				if(!tappedOption.getText().equals("alkali metals")){
					tappedOption.setBackgroundColor(Color.parseColor("#ef5350"));
				}
				optionTxts[0].setBackgroundColor(Color.parseColor("#43a047"));
			break;
			case 2 :
				// Hides the first question, shows the second and resets submit to its idle look.
				ViewHelper.setChildVisibility(this, R.id.forQuesLay1, GONE, R.id.forQuesLay2, VISIBLE);
				drawRectWithStroke(sbmtTxt, Color.parseColor("#efebe9"), Color.parseColor("#ec407a"), 3, 3);
				sbmtTxt.setText("Submit");
				sbmtTxt.setTextColor(Color.parseColor("#37474f"));
				
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(345), ResourceUtil.getPixelsForDpX(100));
				lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
				questionImg.setLayoutParams(lp);
				questionImg.setImageBitmap(ResourceUtil.getPngBitmap("t1t"));
				
				// Loads the four new texts and unlocks the options; clearing tappedOption forces a
				// fresh pick before the next submit.
				for (int i = 0; i < optionStings_1.length; i++) {
					optionTxts[i].setText(optionStings_1[i]);
					optionTxts[i].setClickable(true);
				}
				tappedOption = null;
			break;
			case 3 :
				drawRectWithStroke(sbmtTxt, Color.parseColor("#efebe9"), Color.parseColor("#ec407a"), 3, 3);
				sbmtTxt.setText("Next");
				sbmtTxt.setTextColor(Color.parseColor("#efebe9"));
				drawRectWithStroke(sbmtTxt, Color.parseColor("#ec407a"), Color.parseColor("#ec407a"), 3, 3);
				// Question two: option 2 is correct, and a pick with any other text turns red.
				optionTxts[2].setBackgroundColor(Color.parseColor("#43a047"));
				if(!tappedOption.getText().equals("same, different, same"))
					tappedOption.setBackgroundColor(Color.parseColor("#ef5350"));
			break;
			case 4 :
				// Shows the third question with a 294 by 60 dp image.
				ViewHelper.setChildVisibility(this, R.id.forQuesLay1, GONE, R.id.forQuesLay2, GONE);
				findViewById(R.id.forQuesLay3).setVisibility(VISIBLE);
				drawRectWithStroke(sbmtTxt, Color.parseColor("#efebe9"), Color.parseColor("#ec407a"), 3, 3);
				sbmtTxt.setText("Submit");
				sbmtTxt.setTextColor(Color.parseColor("#37474f"));
				
				RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(294), ResourceUtil.getPixelsForDpX(60));
				lp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
				questionImg.setLayoutParams(lp1);
				questionImg.setImageBitmap(ResourceUtil.getPngBitmap("t1u"));
				
				for (int i = 0; i < optionStings_2.length; i++) {
					optionTxts[i].setText(optionStings_2[i]);
					optionTxts[i].setClickable(true);
				}
				tappedOption = null;
			break;
			case 5 :
				drawRectWithStroke(sbmtTxt, Color.parseColor("#efebe9"), Color.parseColor("#ec407a"), 3, 3);
				sbmtTxt.setTextColor(Color.parseColor("#37474f"));
				// The last reveal disables submit and dims it to half opacity, so the counter
				// cannot go past 5; option 3 is correct.
				sbmtTxt.setEnabled(false);
				sbmtTxt.setAlpha(0.5f);
				
				optionTxts[3].setBackgroundColor(Color.parseColor("#43a047"));
				if(!tappedOption.getText().equals("not a good, \ndoes not increase"))
					tappedOption.setBackgroundColor(Color.parseColor("#ef5350"));
			break;
		}
		}
		
	}
}
