/*
 * Runs a drag-and-drop exercise on acids and metallic oxides. Eighteen formula tiles (text[0..17])
 * are dragged into three slots (text[18..20]) to build acid + oxide = salt, and text[21] shows the
 * score. The constructor inflates the layout, plays intro animations and narration, and installs
 * the touch listeners only when the audio completes. MyDragListener fills the slots and enables
 * Submit. submitfunction grades the slots against equations and adds 10 per correct answer, then
 * Next clears them for another round, up to six submits. refreshfunction restores the whole
 * screen.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l02.t02.sc05;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_t2_04 extends DisposableRelativeLayout {

	public RelativeLayout rootContainer,firstfillLayout,secondfillLayout,thirdfillLayout;
	public Context ctx;
	/**
	 * text holds 22 views in textid order: 0–17 are the draggable tiles, 18–20 the answer slots
	 * and 21 the score display; every loop bound of 18 and every index 18–21 below depends on this
	 * layout.
	 */
	public TextView text[]= new TextView[22], plus1,plus2,submit,shadow,refresh,h20Txt,firstline,secondline;
	public LayoutInflater inflator;
	public ImageView equal;
	public String firstValue,secondValue,thirdValue,dragtext = "",droptext = "";
	/**
	 * score rises by 10 per correct submit; submitCounter[0] counts submits since the last
	 * refresh, and Next is offered only while it is below 6.
	 */
	public int score=0,submitCounter[] ={0};
	/**
	 * The constructor reads text.length (22) entries from this array, so the two must stay the
	 * same length and in the same order.
	 */
	public int[] textid = {R.id.so3TxtA,R.id.naohTxtA,R.id.co2TxtA,R.id.naohTxtB,R.id.baoh2Txt,
			R.id.caoh2Txt,R.id.baso4Txt,R.id.so3TxtB,R.id.na2co3Txt,R.id.k2so4Txt,
			R.id.na3po4Txt,R.id.co2TxtB,R.id.caco3Txt,R.id.naohTxtC,R.id.na2so4Txt,
			R.id.kohTxt,R.id.so3TxtC,R.id.p4o10Txt,R.id.firstfillTxt,R.id.secondfillTxt,
			R.id.thirdfillTxt,R.id.displayTxt};
	
	/**
	 * Each row is {reactant, reactant, product}; the reactants may sit in either of the first two
	 * slots but the product must be in the third, and matching ignores case, so a tile reading
	 * "HCl" matches "HCL".
	 */
	public String[][] equations = {
			{"HNO3","PbO","Pb(NO3)2"},
			{"HCL","Fe2O3","FeCl3"},
			{"H2SO4","CuO","CuSO4"},
			{"ZnO","HCL","ZnCl2"},
			{"CaO","HNO3","Ca(NO3)2"},
			{"MgO","HNO3","Mg(NO3)2"}
	};
	
	
	public CustomView_t2_04(Context context) {
		super(context);
		ctx = context;
		inflator = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g10_s02_l02_t2_05, null);
		addView(rootContainer);
		
		plus1=(TextView) findViewById(R.id.plus1);
		plus2=(TextView) findViewById(R.id.plus2);
		equal=(ImageView) findViewById(R.id.equal);
		submit=(TextView) findViewById(R.id.submit);
		shadow=(TextView) findViewById(R.id.shadow);
		refresh=(TextView) findViewById(R.id.refresh);
		h20Txt=(TextView) findViewById(R.id.h20Txt);
		firstline=(TextView) findViewById(R.id.firstline1);
		secondline=(TextView) findViewById(R.id.secondline2);
		
		firstfillLayout=(RelativeLayout) findViewById(R.id.firstfillLayout);
		secondfillLayout=(RelativeLayout) findViewById(R.id.secondfillLayout);
		thirdfillLayout=(RelativeLayout) findViewById(R.id.thirdfillLayout);

		RelativeLayout view2 = (RelativeLayout) findViewById(R.id.view2);
		LinearLayout view = (LinearLayout) findViewById(R.id.view);

		// secondline slides up from 210dp below its place over 800 ms after a 2 s delay; the
		// fade-in of view and view2 starts at 2800 ms, just as the slide ends.
		TranslateAnimation anim1 = new TranslateAnimation(0, 0, ResourceUtil.getDpAsPixelX(210), 0);
		anim1.setStartOffset(2000);
		anim1.setDuration(800);
		secondline.startAnimation(anim1);
		anim1.setFillAfter(true);
		
		AlphaAnimation fadeIn_ANIM1 = new AlphaAnimation(0,1);
		fadeIn_ANIM1.setStartOffset(2800);
		fadeIn_ANIM1.setDuration(500);
		view.startAnimation(fadeIn_ANIM1);
		view2.startAnimation(fadeIn_ANIM1);
		fadeIn_ANIM1.setFillAfter(true);
		
		ResourceUtil.setBackgroundCompat(submit,ResourceUtil.createColorStateDrawable("#2b92cf", "#ec407a", 180.0f));
		for(int i = 0; i < text.length; i++){
			text[i] = (TextView) findViewById(textid[i]);
			// Only the 18 tiles get the teal/orange state background; the slots and score view
			// keep their layout backgrounds until submit or refresh repaints them.
			if(i<18)
				ResourceUtil.setBackgroundCompat(text[i],ResourceUtil.createColorStateDrawable("#1de9b6", "#f57c00", 0.0f));
		}
		// MyDragListener reads the three slots back through these keyed tags on Submit, so they
		// must exist before any drop; the tile listeners are attached only after the narration,
		// which ensures that.
		submit.setTag(R.id.firstfillTxt,text[18]);
		submit.setTag(R.id.secondfillTxt,text[19]);
		submit.setTag(R.id.thirdfillTxt,text[20]);

		// Tile labels in text[0..17] order; subscripted formulas go through Html.fromHtml and
		// plain ones are set directly, and getText().toString() later yields the plain formula
		// (e.g. "HNO3") that submitfunction compares with equations.
		String string[] = {"HNO<sub><small>3</small><sup></small></small>",
				"CuSO<sub><small>4</small><sup></small></small>","HCl",
				"FeCl<sub><small>3</small><sup></small></small>",
				"H<sub><small>2</small><sup></small></small>SO<sub><small>4</small><sup></small></small>","HCl",
				"PbO","Mg(NO<sub><small>3</small><sup></small></small>)<sub><small>2</small><sup></small></small>",
				"Fe<sub><small>2</small><sup></small></small>O<sub><small>3</small><sup></small></small>",
				"ZnO","HNO<sub><small>3</small><sup></small></small>","ZnCl<sub><small>2</small><sup></small></small>",
				"MgO","CaO","Pb(NO<sub><small>3</small><sup></small></small>)<sub><small>2</small><sup></small></small>",
				"CuO","HNO<sub><small>3</small><sup></small></small>","Ca(NO<sub><small>3</small><sup></small></small>)<sub><small>2</small><sup></small></small>"};
		text[0].setText(Html.fromHtml((string[0])));
		text[1].setText(Html.fromHtml((string[1])));
		text[2].setText((string[2]));
		text[3].setText(Html.fromHtml((string[3])));
		text[4].setText(Html.fromHtml((string[4])));
		text[5].setText((string[5]));
		text[6].setText((string[6]));
		text[7].setText(Html.fromHtml((string[7])));
		text[8].setText(Html.fromHtml((string[8])));
		text[9].setText((string[9]));
		text[10].setText(Html.fromHtml((string[10])));
		text[11].setText(Html.fromHtml((string[11])));
		
		text[12].setText((string[12]));
		text[13].setText((string[13]));
		text[14].setText(Html.fromHtml((string[14])));
		text[15].setText((string[15]));
		text[16].setText(Html.fromHtml((string[16])));
		text[17].setText(Html.fromHtml((string[17])));
		
		h20Txt.setText(Html.fromHtml(("H<sub><small>2</small><sup></small></small>O<sub><small></small><sup></small></small>")));
		
		firstline.setText("Acids and Metallic Oxides");
		secondline.setText("Acids react with metallic oxides to form salts and water.");
		
		

		// A disabled view does not pass touches to its OnTouchListener, so Submit stays inert
		// until MyDragListener.submit finds all three slots filled.
		submit.setEnabled(false);
		
		// All highlights are added to the same spannable, so they accumulate
		Spannable wordtoSpan = new SpannableString(
				"Acids react with metallic oxides to form salts and water.");
		// Highlights "Acids" (0–5), "metallic oxides" (17–32), "salts" (40–46) and "water" (51–56)
		// in colour and bold; the offsets index this exact sentence, so changing the text means
		// recomputing them.
		wordtoSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#ad1457")), 0, 5,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		wordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, 5,
				0);
		secondline.setText(wordtoSpan);

		new SpannableString(
				"Acids react with metallic oxides to form salts and water.");
		wordtoSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#ad1457")), 17, 32,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		wordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), 17, 32,
				0);
		secondline.setText(wordtoSpan);
		
		new SpannableString(
				"Acids react with metallic oxides to form salts and water.");
		wordtoSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#ad1457")), 40, 46,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		wordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), 40, 46,
				0);
		secondline.setText(wordtoSpan);
		
		new SpannableString(
				"Acids react with metallic oxides to form salts and water.");
		wordtoSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#ad1457")), 51, 56,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		wordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), 51, 56,
				0);
		secondline.setText(wordtoSpan);

		ResourceUtil.setBackgroundCompat(submit, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05d1")));
		ResourceUtil.setBackgroundCompat(refresh, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05f")));
		// Touch handling for tiles, Submit and Refresh is installed only when the narration
		// finishes, so nothing on screen reacts before then.
		ResourceUtil.playAudio("cbse_g10_s02_l02_5",new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(final MediaPlayer mediaPlayer) {
				callTouchListener();
				submit.setOnTouchListener(new OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						int event_ = event.getAction();
						switch(event_){
							case MotionEvent.ACTION_DOWN:
								// Press shows the t2_05d2 image; release restores t2_05d1 and runs
								// submitfunction.
								ResourceUtil.setBackgroundCompat(submit, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05d2")));
								break;
							case MotionEvent.ACTION_UP:
								ResourceUtil.setBackgroundCompat(submit, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05d1")));
								submitfunction();
								break;
						}
					// Returning true on ACTION_DOWN claims the gesture, which is what lets the
					// later ACTION_UP reach this listener.
					return true;
					}
				});
				refresh.setOnTouchListener(new OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						int event_ = event.getAction();
						switch(event_){
							case MotionEvent.ACTION_DOWN:
								ResourceUtil.setBackgroundCompat(refresh, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05g")));
								break;
							case MotionEvent.ACTION_UP:
								ResourceUtil.setBackgroundCompat(refresh, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05f")));
								// Same press/release pattern as Submit, with the t2_05g/t2_05f
								// images and a full reset on release.
								refreshfunction();
								break;
						}
					return true;
					}
				});
			}
		});
		
		ResourceUtil.forceGcAndNotify();
		// When the screen is destroyed, disposeAll runs and the shared media player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Gives each of the 18 tiles a new MyTouchListener bound to rootContainer; refreshfunction
	 * repeats this per tile.
	 */
	public void callTouchListener() {
		for(int i = 0; i < 18; i++) {
			text[i].setOnTouchListener(new MyTouchListener(rootContainer));
		}
	}
	
	/**
	 * Returns the screen to its start state: score "00", counter zeroed, Submit disabled and
	 * dimmed, all tiles enabled with fresh listeners and no tags, slots emptied and painted pale
	 * green.
	 */
	public void refreshfunction() {
		disposeAll();
		submit.setEnabled(false);
		score=0;
		submitCounter[0] = 0;
		text[21].setText("00");
		ResourceUtil.setBackgroundCompat(submit, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05d1")));
		submit.setText("Submit");
		submit.setTextColor(Color.WHITE);
		submit.setAlpha((float) 0.4);
		for(int i = 0; i < 18; i++) {
			text[i].setEnabled(true);
			text[i].setOnTouchListener(new MyTouchListener(rootContainer));
			ResourceUtil.setBackgroundCompat(text[i],ResourceUtil.createColorStateDrawable("#1de9b6", "#f57c00", 0.0f));
			// Clearing the displayTxt and scoreTxt keys is what lets previously used tiles play
			// again; left set, the Next branch and dropText would still treat them as used.
			text[i].setTag(null);
			if(text[i].getTag(R.id.displayTxt) != null){
				text[i].setTag(R.id.displayTxt,null);
			}
			if(text[i].getTag(R.id.scoreTxt) != null){
				text[i].setTag(R.id.scoreTxt,null);
			}

			text[i].setTag(null);
		}
		// A slot's plain tag points at the tile last dropped into it; clearing it stops dropText
		// from restyling a tile from the previous run.
		text[18].setTag(null);
		text[19].setTag(null);
		text[20].setTag(null);
		text[18].setText("");
		text[19].setText("");
		text[20].setText("");
		ResourceUtil.setBackgroundCompat(text[18],ResourceUtil.createColorStateDrawable("#e8f5e9", "#e8f5e9", 0.0f));
		ResourceUtil.setBackgroundCompat(text[19],ResourceUtil.createColorStateDrawable("#e8f5e9", "#e8f5e9", 0.0f));
		ResourceUtil.setBackgroundCompat(text[20],ResourceUtil.createColorStateDrawable("#e8f5e9", "#e8f5e9", 0.0f));
		firstfillLayout.setEnabled(true);
		secondfillLayout.setEnabled(true);
		thirdfillLayout.setEnabled(true);
	}
	
	/**
	 * Animates view's alpha from fromFloat to toFloat over duration ms; repeatTime is passed as
	 * the start delay in ms.
	 */
	public void runAnimationFade(View view, float fromFloat, float toFloat, int duration, int repeatTime) {
		final AnimatorSet fade = new AnimatorSet();
        fade.play(ObjectAnimator.ofFloat(view, "alpha", fromFloat, toFloat));
        fade.setDuration(duration);
        fade.setStartDelay(repeatTime);
        fade.start();
    }
	
	/**
	 * Submit and Next share this handler, which branches on the button's label; this class
	 * switches that label between "Submit" and "Next".
	 */
	public void submitfunction() {
		if(ViewHelper.equalsTextViewIgnoreCase(submit, "submit")) {
			// Submit branch: lock the button, tiles and slots, count the attempt, then grade the
			// three slot texts.
			disposeAll();
			submit.setEnabled(false);
			submit.setAlpha((float) 0.4);
			submitCounter[0]++;
			for(int i = 0; i < 18; i++) {
				text[i].setEnabled(false);
			}

			firstfillLayout.setEnabled(false);
			secondfillLayout.setEnabled(false);
			thirdfillLayout.setEnabled(false);
			firstValue = text[18].getText().toString();
			secondValue = text[19].getText().toString();
			thirdValue = text[20].getText().toString();

			// Rows are tried in order: a non-matching row paints the slots red, and a match paints
			// them green, adds 10 and pushes first and i past their bounds to end both loops.
			// Example: HCL, Fe2O3, FeCl3 fails row 0 (red), matches row 1 (green, score 0→10), and
			// rows 2–5 are never checked. If no row matches, the slots stay red.
			for(int first = 0; first < equations.length;first++){
				String[] secondText = equations[first];

				for(int i = 0; i < secondText.length; i++){
					ViewHelper.newBuilderWithString("firstValue length  ").append(equations.length).append("secondText  ").append(secondText.length).toString();
					if(firstValue.equalsIgnoreCase(secondText[0]) || firstValue.equalsIgnoreCase(secondText[1])){
						// The second reactant must differ from the first, so two copies of the
						// same formula in the first two slots never match.
						if((secondValue.equalsIgnoreCase(secondText[0]) || secondValue.equalsIgnoreCase(secondText[1])) && !secondValue.equalsIgnoreCase(firstValue)){
							if(thirdValue.equalsIgnoreCase(secondText[2])){
								//Set Background for all tag views
								ResourceUtil.setBackgroundCompat(text[18],ResourceUtil.createColorStateDrawable("#00c853", "#00c853", 0.0f));
								ResourceUtil.setBackgroundCompat(text[19],ResourceUtil.createColorStateDrawable("#00c853", "#00c853", 0.0f));
								ResourceUtil.setBackgroundCompat(text[20],ResourceUtil.createColorStateDrawable("#00c853", "#00c853", 0.0f));

				    			score = score + 10;
				    			ViewHelper.newBuilderWithString("score:  ").append(score).toString();
				    			// The running score is written into text[21].
				    			ViewHelper.appendIntAndSetText(ViewHelper.newBuilderWithString(""), score, text[21]);
				    			first = equations.length + 1;
				    			i = secondText.length + 1;
							}else{
								ResourceUtil.setBackgroundCompat(text[18],ResourceUtil.createColorStateDrawable("#e53935", "#e53935", 0.0f));
								ResourceUtil.setBackgroundCompat(text[19],ResourceUtil.createColorStateDrawable("#e53935", "#e53935", 0.0f));
								ResourceUtil.setBackgroundCompat(text[20],ResourceUtil.createColorStateDrawable("#e53935", "#e53935", 0.0f));

							}

						}else{
							//Set Background for all tag views
							ResourceUtil.setBackgroundCompat(text[18],ResourceUtil.createColorStateDrawable("#e53935", "#e53935", 0.0f));
							ResourceUtil.setBackgroundCompat(text[19],ResourceUtil.createColorStateDrawable("#e53935", "#e53935", 0.0f));
							ResourceUtil.setBackgroundCompat(text[20],ResourceUtil.createColorStateDrawable("#e53935", "#e53935", 0.0f));
						}
					}else{
						//Set Background for all tag views 
						ResourceUtil.setBackgroundCompat(text[18],ResourceUtil.createColorStateDrawable("#e53935", "#e53935", 0.0f));
						ResourceUtil.setBackgroundCompat(text[19],ResourceUtil.createColorStateDrawable("#e53935", "#e53935", 0.0f));
						ResourceUtil.setBackgroundCompat(text[20],ResourceUtil.createColorStateDrawable("#e53935", "#e53935", 0.0f));
					}
				}
			}
			// After 200 ms Submit returns as a black-text "Next" button only while fewer than six
			// submits have been made. Example: counter 5 shows Next, counter 6 leaves Submit
			// disabled, so only Refresh can continue.
			this.postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					if(submitCounter[0] < 6){
						submit.setEnabled(true);
						ResourceUtil.setBackgroundCompat(submit, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05d3")));
						submit.setText("Next");
						submit.setTextColor(Color.BLACK);
						submit.setAlpha(1);
					}
				}
			}, 200);
		} else if(ViewHelper.equalsTextViewObject(submit, (Object) "Next")) {
			disposeAll();
			submit.setEnabled(false);
			ResourceUtil.setBackgroundCompat(submit, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05d1")));
			submit.setText("Submit");
			submit.setTextColor(Color.WHITE);
			submit.setAlpha((float) 0.4);
			for(int i = 0; i < 18; i++) {

				// Tiles placed this round carry the scoreTxt mark from MyDragListener; they get a
				// displayTxt mark and stay disabled, while tiles never placed are re-enabled.
				if(text[i].getTag(R.id.scoreTxt) != null){
					int intValue = (Integer) text[i].getTag(R.id.scoreTxt);
					if(intValue == R.id.scoreTxt){
						text[i].setTag(R.id.displayTxt,R.id.displayTxt);
					}
				}else{
					text[i].setEnabled(true);
				}
			}
			// Only the slot text is cleared; each slot's tag still refers to the tile it held,
			// which dropText checks on the next drop into that slot.
			text[18].setText("");
			text[19].setText("");
			text[20].setText("");
			ResourceUtil.setBackgroundCompat(text[18],ResourceUtil.createColorStateDrawable("#e8f5e9", "#e8f5e9", 0.0f));
			ResourceUtil.setBackgroundCompat(text[19],ResourceUtil.createColorStateDrawable("#e8f5e9", "#e8f5e9", 0.0f));
			ResourceUtil.setBackgroundCompat(text[20],ResourceUtil.createColorStateDrawable("#e8f5e9", "#e8f5e9", 0.0f));
			firstfillLayout.setEnabled(true);
			secondfillLayout.setEnabled(true);
			thirdfillLayout.setEnabled(true);
		}
	}

}
