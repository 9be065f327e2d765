/*
 * Runs one step of an atom-structure exercise. The user fills eight number fields for the element
 * shown on a flip card, using an on-screen keypad, then picks one of three options and submits.
 * The constructor builds the views and calls setScreen to load the element data from
 * CustomView_main's shared arrays at index 6. onClick then drives the flow through a few shared
 * pieces of state: the active field (modEditTxt), its cursor and text snapshot (cursorPos,
 * modStr), the chosen option (optionClicked) and CustomView_main.screenCounter, which submit uses
 * to look up the expected answers.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc10;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Acts as the click listener for every interactive child view, so onClick tells the sources apart
 * by identity, by type and by view id.
 */
public class CustomViewS extends DisposableRelativeLayout implements View.OnClickListener
{
	/**
	 * Index 0 is the front card, index 1 the back card that setScreen fills with the element
	 * image, and index 2 the input panel; each takes its colour from CustomView_main.colors at the
	 * same index.
	 */
	public int[] relLayIds 					= {	R.id.card1, 				R.id.card2, 				R.id.editLay1};
	public RelativeLayout[] relLay;
	/**
	 * The order matters: indices 0–2 get the bitmap field background and are checked against the
	 * proton, neutron and electron answers, and indices 3–7 against the K, L, M, N and valency
	 * answers.
	 */
	public int[] edtTxtIds						= {	R.id.edtTxt_protons,		R.id.edtTxt_neutons,		R.id.edtTxt_electons,
													R.id.edtTxt_K,				R.id.edtTxt_L,				R.id.edtTxt_M,
													R.id.edtTxt_N,				R.id.edtTxt_valency	};
	public EditText[] edtTxts;
	
	/**
	 * The ten digit keys of the keypad; the keypad's other children, such as backRL and enterRL,
	 * are found by id in onClick.
	 */
	public int[] KeyboardTxtIds				= {	R.id.textView1,				R.id.textView2,				R.id.textView3,
													R.id.textView4,				R.id.textView5,				R.id.textView6,
													R.id.textView7,				R.id.textView8,				R.id.textView9,
													R.id.textView0};
	public TextView[] keyboardTxtArray;
	
	public LayoutInflater mInflater;
	/**
	 * The field that enterRL highlights; it is replaced by a detached View when the next field has
	 * index 3 or more, so the later background call has no visible effect.
	 */
	public View focussedVw;
	public RelativeLayout rootContainer;
	public LinearLayout keypadLayout;
	public TextView Ques2_txt, option1, option2, continueBtn;
	public RelativeLayout option3,submitLay,nextBtnLay;
	public LinearLayout quesLay2;
	/**
	 * Cursor position inside modEditTxt, passed to appendText and delText and replaced by what
	 * they return.
	 */
	public int cursorPos;
	/**
	 * The field the keypad currently types into; it stays null until a field is tapped or enterRL
	 * moves focus.
	 */
	public EditText modEditTxt;
	public View optionClicked;
	public String[] typedEditText;
	/**
	 * Snapshot of modEditTxt's text; keypad digits read its length, so it must be refreshed after
	 * every edit.
	 */
	public String modStr;
	public Context ctx;
	public ScreenBrowseActivity screenBrowseCtx;

	/**
	 * Builds the screen in one pass: inflate and attach the layout, style and look up children,
	 * wire listeners, then show element index 6 through setScreen.
	 */
	public CustomViewS(ScreenBrowseActivity context)
	{
		super(context);
		
		ctx				= context;
		this.mInflater	= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer	= (RelativeLayout) mInflater.inflate(R.layout.cbse_g09_s02_l04_t02_sc02b, null);
		addView(rootContainer);
		
		screenBrowseCtx = context;
		screenBrowseCtx.appPrefs.setMySwar(false);
		
		Ques2_txt		= (TextView) findViewById(R.id.Ques2_txt);
		
		// The background colour is picked by array position, so CustomView_main.colors must have
		// at least three entries.
		relLay			= new RelativeLayout[relLayIds.length];
		for(int i = 0; i < relLayIds.length; i++)
		{
			relLay[i]	= (RelativeLayout) findViewById(relLayIds[i]);
			relLay[i].setBackground(ResourceUtil.createColorStateDrawable(
					"#5e085c", CustomView_main.colors[i], 4));
		}
		
		// Loads the image into the first child of the back card and returns the second question
		// panel; setScreen later removes every child of that card and puts in its own image.
		quesLay2		= (LinearLayout) ViewHelper.setImageAndFindView(
				"t2_02_b0_beryllium", (ImageView) relLay[1].getChildAt(0), this, R.id.questionLay2);
		quesLay2.setBackground(ResourceUtil.createColorStateDrawable(
				"#5e085c", "#006064", 4));
		
		option1			= (TextView) findViewById(R.id.option1);
		option2			= (TextView) findViewById(R.id.option2);
		option3			= (RelativeLayout) findViewById(R.id.option3);
		continueBtn		= (TextView) findViewById(R.id.continueBtn);
		submitLay		= (RelativeLayout) findViewById(R.id.submitLay);
		nextBtnLay		= (RelativeLayout) findViewById(R.id.nextBtnLay);
		
		nextBtnLay.setBackground(ResourceUtil.createColorStateDrawable(
				"#e0e599", "#c0ca33", 0));
		
		option1.setBackground(ResourceUtil.createColorStateDrawable(
				"#d6d6d6", "#ffffff", 4));
		option2.setBackground(ResourceUtil.createColorStateDrawable(
				"#d6d6d6", "#ffffff", 4));
		option3.setBackground(ResourceUtil.createColorStateDrawable(
				"#d6d6d6", "#ffffff", 4));
		
		// These tags identify the chosen option at submit time, where they are compared with
		// correctOptionsTag and used with findViewWithTag to find the correct option.
		option1.setTag(1);
		option2.setTag(2);
		option3.setTag(3);
		
		continueBtn.setBackground(ResourceUtil.createColorStateDrawable(
				"#338083", "#006064", 4));
		
		keypadLayout	= (LinearLayout) findViewById(R.id.keypadLayout);
		keypadLayout.setBackground(ResourceUtil.createColorStateDrawable(
				"#50707b", "#50707b", 4));
		// This pass skips the last keypad child, but the loop below restyles every child anyway,
		// including the last one.
		for(int i = 0; i < keypadLayout.getChildCount() - 1; i++)
		{
			keypadLayout.getChildAt(i).setBackground(ResourceUtil.createColorStateDrawable(
					"#1abc9c", "#cfd8dc", 4));
		}
		keypadLayout	= (LinearLayout) findViewById(R.id.keypadLayout);
		keypadLayout.setBackground(ResourceUtil.createColorStateDrawable(
				"#50707b", "#50707b", 4));
		keyboardTxtArray = new TextView[KeyboardTxtIds.length];
		
		// The keypad may have more children than digit ids; only the first ten indices fill
		// keyboardTxtArray, while every child gets this class as its listener.
		for(int i = 0; i < keypadLayout.getChildCount(); i++)
		{
			if (i < KeyboardTxtIds.length) 
				keyboardTxtArray[i] = (TextView) findViewById(KeyboardTxtIds[i]);
			keypadLayout.getChildAt(i).setBackground(ResourceUtil.createColorStateDrawable(
					"#1abc9c", "#cfd8dc", 4));
			keypadLayout.getChildAt(i).setOnClickListener(this);
		}
		edtTxts			= new EditText[edtTxtIds.length];
		// The fields start non-focusable, so they can't be edited until the branch below makes
		// them focusable in touch mode.
		for(int i = 0; i < edtTxts.length; i++)
		{
			edtTxts[i]	= (EditText) findViewById(edtTxtIds[i]);
			edtTxts[i].setFocusable(false);
		}
		// When counter is 1, the fields and cards become interactive only after the narration
		// audio finishes, and the counter is then raised so later screens skip the wait. When
		// counter is above 1, they are enabled at once. When it is below 1, neither branch runs
		// and they get no listeners here.
		if(CustomView_main.counter == 1)
		{
			ResourceUtil.playAudio("cbse_g09_s02_l04_2_02_b_74", new MediaPlayer.OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer mp) {
					for(int i = 0; i<edtTxtIds.length; i++)
					{
						edtTxts[i].setOnClickListener(CustomViewS.this);
						edtTxts[i].setOnTouchListener(new MyTouchListenerEditText());
						edtTxts[i].setFocusableInTouchMode(true);
					}
					relLay[0].setOnClickListener(CustomViewS.this);
					relLay[1].setOnClickListener(CustomViewS.this);
					CustomView_main.counter++;
				}
			});
		}
		else if(CustomView_main.counter > 1)
		{
			for(int i = 0; i<edtTxtIds.length; i++)
			{
				edtTxts[i].setOnClickListener(this);
				edtTxts[i].setOnTouchListener(new MyTouchListenerEditText());
				edtTxts[i].setFocusableInTouchMode(true);
			}
			relLay[0].setOnClickListener(this);
			relLay[1].setOnClickListener(this);
		}
		continueBtn.setOnClickListener(this);
		option1.setOnClickListener(this);
		option2.setOnClickListener(this);
		option3.setOnClickListener(this);
		submitLay.setOnClickListener(this);
		submitLay.setClickable(false);
		nextBtnLay.setOnClickListener(this);
		
		// setScreen shows index 6, and the counter is then raised to 7; submit uses that value
		// both for the answer lookups and for its screenCounter < 9 check.
		CustomView_main.screenCounter = 6;
		setScreen(CustomView_main.screenCounter);
		CustomView_main.screenCounter++;
		
		// Frees views and the media player when the screen is torn down, so the audio completion
		// callback above can't act on a disposed view later.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}
	/**
	 * The animation runs on the shared parent, and FlipAnimation swaps the two views' visibility
	 * halfway through.
	 */
	private void flipCard(View fromView,View toView, View parentView) 
	{
		Animation animation = new FlipAnimation(fromView,toView);        
		animation.setDuration(700);
		parentView.startAnimation(animation);
	}
	/**
	 * Resets every piece of per-element state (keypad, card side, submit/next buttons, fields,
	 * options) before filling in the texts and image for the given index.
	 */
	private void setScreen(int index) 
	{
		if(keypadLayout.getVisibility() == View.VISIBLE) Animations.fadeView(keypadLayout, 1, 0, 200, 300);
		keypadLayout.setVisibility(INVISIBLE);
		keypadLayout.clearAnimation();
		
		// If the back card is showing (front invisible), flip back so each element starts on its
		// front.
		if(relLay[0].getVisibility() == View.INVISIBLE) flipCard(relLay[1], relLay[0], findViewById(R.id.flipCard));
		
		submitLay.setVisibility(View.VISIBLE);
		submitLay.setClickable(false);
		// Submit stays dimmed and unclickable until an option is picked in onClick.
		submitLay.getChildAt(0).setAlpha((float)0.5);
		nextBtnLay.setVisibility(View.GONE);
		
		findViewById(R.id.blankSpace).setVisibility(View.VISIBLE);
		quesLay2.setVisibility(View.GONE);
		
		// Clearing and re-enabling the fields undoes both the enabled(false) set by continueBtn
		// and the green/red colours set by submit.
		for(int i = 0; i < edtTxts.length; i++)
		{
			edtTxts[i].getText().clear();
			edtTxts[i].setEnabled(true);
			if(i<3)
			{
				BitmapDrawable drawAble1 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04"));
				edtTxts[i].setBackground(drawAble1);
			}
			else
				edtTxts[i].setBackgroundColor(Color.parseColor("#ffffff"));
		}
		
		option1.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
		option2.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
		option3.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
		option1.setClickable(true);
		option2.setClickable(true);
		option3.setClickable(true);
		
		((TextView) findViewById(R.id.atomicNo)).setText(CustomView_main.atomicNoStr[index]);
		((TextView) findViewById(R.id.symbolicTxt)).setText(CustomView_main.symbolicTxtStr[index]);
		((TextView) findViewById(R.id.elementName)).setText(CustomView_main.elementNameStr[index]);
		((TextView) findViewById(R.id.massNo)).setText(CustomView_main.massNoStr[index]);
		
		// The width goes through getDpAsPixelX and the height through getPixelsForDpX, using
		// elementDimens[index][0] and [1]; the view is centred in the back card.
		ImageView elementDrawableVw = new ImageView(ctx);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(CustomView_main.elementDimens[index][0]), 
				ResourceUtil.getPixelsForDpX(CustomView_main.elementDimens[index][1]));
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		elementDrawableVw.setLayoutParams(lp);
		elementDrawableVw.setImageBitmap(ResourceUtil.getPngBitmap(CustomView_main.elementStructureStr[index]));
		// Removing the old children first keeps only one element image on the card when setScreen
		// runs again.
		if(relLay[1]!=null) relLay[1].removeAllViews();	
		relLay[1].addView(elementDrawableVw);
		
		Ques2_txt.setText(CustomView_main.Ques2_txtStr[index]);
		option1.setText(CustomView_main.option1Str[index]);
		option2.setText(CustomView_main.option2Str[index]);
		((TextView) option3.getChildAt(0)).setText(CustomView_main.option3Str[index]);
		
	}
	/**
	 * Deletes the character before the cursor and returns the new cursor. For "45" with the cursor
	 * at 1 the result is "5" and the cursor moves to 0. With the cursor at 2 (the end) the result
	 * is "4" and the cursor moves to 1. With the cursor at 0 the text stays the same and the
	 * cursor stays at 0.
	 */
	public int delText(EditText etObj,  int cursorPos)
	{
		String str = etObj.getText().toString();
		if (cursorPos == 0)
		{
			str = str.substring(0, str.length());
		}
		else if(cursorPos<str.length())
		{
			str = str.substring(0, (cursorPos-1)) + str.substring(cursorPos, str.length());
		}
		else 
		{
			str = str.substring(0, (cursorPos-1));
		}
		// The cursor only moves back when something before it could be removed, so it never goes
		// below 0.
		cursorPos = (cursorPos>0) ? cursorPos-1 : cursorPos;
		etObj.setText(str.toString());
		etObj.setSelection(cursorPos);
		return cursorPos;
	}
	/**
	 * Inserts str at the cursor and returns the cursor one position further on. For "4" with the
	 * cursor at 1 and str "7" the result is "47" with the cursor at 2.
	 */
	public int appendText(EditText etObj, String str, int cursorPos)
	{
		String obj_text = etObj.getText().toString();
		
		if(cursorPos<obj_text.length())
			obj_text = obj_text.substring(0, cursorPos) + str + obj_text.substring(cursorPos, obj_text.length());
		else obj_text = obj_text.substring(0, cursorPos) + str;
		
		@SuppressWarnings("unused")
		int length = obj_text.length();
		// The cursor moves by exactly one, so it lines up with the inserted text only when str is
		// one character long.
		int updateCursorPos = cursorPos + 1;
		etObj.setText(obj_text);
		etObj.setSelection(updateCursorPos);
		
		return updateCursorPos;
	}
	/**
	 * Moves focus to the touched field and keeps the system soft keyboard hidden, so input comes
	 * only from the on-screen keypad.
	 */
	class MyTouchListenerEditText
	implements OnTouchListener
	{
		public MyTouchListenerEditText() {}

		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN) 
			{
				v.requestFocus();
				InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
			// Returning false lets the touch continue to the field's normal handling, so the click
			// still reaches onClick.
			return false;
		}
	}
	/**
	 * Hides the soft keyboard on every click, then handles field taps, keypad digits and option
	 * picks, and finally dispatches on view id for the cards, delete, enter, continue, submit and
	 * next.
	 */
	@Override
	public void onClick(View v) 
	{
		InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		// EditText is a subclass of TextView, so it has to be tested first; otherwise field taps
		// would fall into the keypad branch.
		if(v instanceof EditText)
		{
			for(int i = 0; i<edtTxtIds.length; i++)
			{
				if(v == edtTxts[i])
				{
					BitmapDrawable drawAble1 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04"));
					edtTxts[0].setBackground(drawAble1);
					
					BitmapDrawable drawAble2 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04"));
					edtTxts[1].setBackground(drawAble2);
					
					BitmapDrawable drawAble3 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04"));
					edtTxts[2].setBackground(drawAble3);
					
					findViewById(R.id.blankSpace).setVisibility(View.VISIBLE);
					
					if(relLay[0].getVisibility() == View.INVISIBLE) flipCard(relLay[1], relLay[0], findViewById(R.id.flipCard));
					
					EditText etObj = (EditText) v;
					cursorPos = etObj.getSelectionStart();
					if(keypadLayout.getVisibility() == View.INVISIBLE) Animations.fadeView(keypadLayout, 0, 1, 200, 0);
					modEditTxt = etObj;
					modStr = modEditTxt.getText().toString();
				}
			}
		}
		else if(v instanceof TextView)
		{
			for(int i = 0; i<keyboardTxtArray.length; i++)
			{
				if(v == keyboardTxtArray[i])
				{
					// Each field holds at most two characters: a digit is added only while the
					// snapshot is shorter than 2. This needs modStr to be set, which happens when
					// a field is tapped.
					if(modStr.length()<2)
					{
						cursorPos = appendText(modEditTxt, keyboardTxtArray[i].getText().toString(), cursorPos);
						modStr = modEditTxt.getText().toString();
					}
					break;
				}
			}
		}
		// Picking an option clears the other highlights, marks this one amber and turns submit on;
		// optionClicked is what submit grades.
		if(v == option1 || v == option2 || v == option3)
		{
			option1.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
			option2.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
			option3.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
			v.setBackgroundColor(Color.parseColor("#f9a825"));
			submitLay.setBackground(ResourceUtil.createColorStateDrawable("#e0e599", "#c0ca33", 0));
			submitLay.setClickable(true);
			submitLay.getChildAt(0).setAlpha(1);
			
			optionClicked = new View(ctx);
			optionClicked = v;
			optionClicked.setTag(v.getTag());
		}
		// Field taps on the first three ids fall through here again; the cases below restore the
		// other two backgrounds and highlight the tapped field.
		switch(v.getId())
		{
		// Tapping either card flips to the other one.
		case R.id.card2:
			flipCard(relLay[1], relLay[0], findViewById(R.id.flipCard));
			break;
		case R.id.card1:
			flipCard(relLay[0], relLay[1], findViewById(R.id.flipCard));
			break;  
		case R.id.backRL:
			cursorPos = delText(modEditTxt, cursorPos);
			modStr = modEditTxt.getText().toString();
			break;
		case R.id.enterRL:
			// Move input to the next field; after the last one hide the keypad
			focussedVw = new View(ctx);
			for(int i = 0; i < edtTxts.length; i++)
			{
				if(edtTxts[i].hasFocus())
				{
					// i is moved to the next field before the bound check, and the break below
					// stops the loop from visiting it. For example, enter on index 2 selects and
					// highlights index 3; enter on index 7 wraps to 0 and closes the keypad.
					i++;
					if(i<edtTxts.length)
					{
						if(i<3) focussedVw = edtTxts[i];
						modEditTxt = edtTxts[i];
					}
					else
					{
						modEditTxt = edtTxts[0];
						Animations.fadeView(keypadLayout, 1, 0, 200, 300);
						keypadLayout.setVisibility(INVISIBLE);
						keypadLayout.clearAnimation();
						// The continue button appears only when all eight fields are non-empty at
						// the moment the last field is confirmed.
						int editCount = 0;
						for(EditText tempEdt:edtTxts)
						{
							int tempStrLen = ViewHelper.editTextLength(tempEdt);
							if (tempStrLen > 0) editCount++;
						}
						if (editCount == edtTxts.length) continueBtn.setVisibility(View.VISIBLE);
					}
					break;
				}
			}
			// Resets the three bitmap-backed fields so that only focussedVw keeps the highlight
			// colour.
			BitmapDrawable drawAble1 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04"));
			edtTxts[0].setBackground(drawAble1);
			
			BitmapDrawable drawAble2 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04"));
			edtTxts[1].setBackground(drawAble2);
			
			BitmapDrawable drawAble3 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04"));
			edtTxts[2].setBackground(drawAble3);
			
			focussedVw.setBackgroundColor(Color.parseColor("#1abc9c"));
						
			modEditTxt.requestFocus();
			cursorPos = modEditTxt.getSelectionStart();
			modStr = modEditTxt.getText().toString();
			break;
		// The three cases below are reached only by the proton, neutron and electron fields, which
		// gain listeners when counter is at least 1. The other five fields keep their white
		// background.
		case R.id.edtTxt_protons:
			BitmapDrawable drawAble11 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04"));
			edtTxts[1].setBackground(drawAble11);
			
			BitmapDrawable drawAble111 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04"));
			edtTxts[2].setBackground(drawAble111);
			
			v.setBackgroundColor(Color.parseColor("#1abc9c"));
			break;
		case R.id.edtTxt_neutons:
			BitmapDrawable drawAble12 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04"));
			edtTxts[0].setBackground(drawAble12);
			
			BitmapDrawable drawAble112 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04"));
			edtTxts[2].setBackground(drawAble112);
			
			v.setBackgroundColor(Color.parseColor("#1abc9c"));
			break;
		case R.id.edtTxt_electons:
			BitmapDrawable drawAble13 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04"));
			edtTxts[0].setBackground(drawAble13);
			
			BitmapDrawable drawAble113 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04"));
			edtTxts[1].setBackground(drawAble113);
			
			v.setBackgroundColor(Color.parseColor("#1abc9c"));
			break;
		// Locks the numeric answers and reveals the second question in place of the blank spacer.
		case R.id.continueBtn:
			continueBtn.setVisibility(View.INVISIBLE);
			findViewById(R.id.blankSpace).setVisibility(View.GONE);
			quesLay2.setVisibility(View.VISIBLE);
			for(int i = 0; i < edtTxtIds.length; i++) edtTxts[i].setEnabled(false);
			Animations.fadeView(keypadLayout, 1, 0, 200, 300);
			keypadLayout.setVisibility(INVISIBLE);
			keypadLayout.clearAnimation();
			break;
		// Grading: locks the options and hides the keypad, then turns the fields and the chosen
		// option green or red. This needs optionClicked, which only an option click sets, and that
		// click is also what makes submit clickable.
		case R.id.submitLay:
			option1.setClickable(false);
			option2.setClickable(false);
			option3.setClickable(false);
			if(keypadLayout.getVisibility() == View.VISIBLE) Animations.fadeView(keypadLayout, 1, 0, 200, 300);
			keypadLayout.setVisibility(INVISIBLE);
			keypadLayout.clearAnimation();
			
			submitLay.getChildAt(0).setAlpha(1);
			
			// Below 9 the next button replaces submit; from 9 on, submit stays visible but dimmed
			// and disabled, and next is made unclickable.
			if (CustomView_main.screenCounter < 9)
			{
				submitLay.setVisibility(View.GONE);
				nextBtnLay.setVisibility(View.VISIBLE);
			}
			else
			{
				submitLay.setEnabled(false);
				submitLay.getChildAt(0).setAlpha((float)0.5);
				submitLay.setAlpha(0.5f);
				nextBtnLay.setClickable(false);
			}
			
			typedEditText = new String[edtTxtIds.length];
			for(int i = 0; i < edtTxtIds.length; i++) typedEditText[i] = edtTxts[i].getText().toString();
			
			// The field check is skipped when screenCounter is outside protonNo. The option check
			// below always indexes correctOptionsTag.
			if(CustomView_main.screenCounter < CustomView_main.protonNo.length)
			{
				// Protons are compared exactly with equals; the other seven fields use
				// equalsIgnoreCase.
				if(typedEditText[0].equals(CustomView_main.protonNo[CustomView_main.screenCounter]))
					edtTxts[0].setBackgroundColor(Color.parseColor("#72d447"));
				else
					edtTxts[0].setBackgroundColor(Color.parseColor("#f76f6c"));
				
				if(typedEditText[1].equalsIgnoreCase(CustomView_main.neutronNo[CustomView_main.screenCounter]))
					edtTxts[1].setBackgroundColor(Color.parseColor("#72d447"));
				else
					edtTxts[1].setBackgroundColor(Color.parseColor("#f76f6c"));
				
				if(typedEditText[2].equalsIgnoreCase(CustomView_main.electronNo[CustomView_main.screenCounter]))
					edtTxts[2].setBackgroundColor(Color.parseColor("#72d447"));
				else
					edtTxts[2].setBackgroundColor(Color.parseColor("#f76f6c"));
				
				if(typedEditText[3].equalsIgnoreCase(CustomView_main.K_No[CustomView_main.screenCounter]))
					edtTxts[3].setBackgroundColor(Color.parseColor("#72d447"));
				else
					edtTxts[3].setBackgroundColor(Color.parseColor("#f76f6c"));
								
				if(typedEditText[4].equalsIgnoreCase(CustomView_main.L_No[CustomView_main.screenCounter]))
					edtTxts[4].setBackgroundColor(Color.parseColor("#72d447"));
				else
					edtTxts[4].setBackgroundColor(Color.parseColor("#f76f6c"));
				
				if(typedEditText[5].equalsIgnoreCase(CustomView_main.M_No[CustomView_main.screenCounter]))
					edtTxts[5].setBackgroundColor(Color.parseColor("#72d447"));
				else
					edtTxts[5].setBackgroundColor(Color.parseColor("#f76f6c"));
				
				if(typedEditText[6].equalsIgnoreCase(CustomView_main.N_No[CustomView_main.screenCounter]))
					edtTxts[6].setBackgroundColor(Color.parseColor("#72d447"));
				else
					edtTxts[6].setBackgroundColor(Color.parseColor("#f76f6c"));
				
				if(typedEditText[7].equalsIgnoreCase(CustomView_main.valency_No[CustomView_main.screenCounter]))
					edtTxts[7].setBackgroundColor(Color.parseColor("#72d447"));
				else
					edtTxts[7].setBackgroundColor(Color.parseColor("#f76f6c"));
			}
			if(optionClicked.getTag().equals(CustomView_main.correctOptionsTag[CustomView_main.screenCounter]))
				optionClicked.setBackground(ResourceUtil.createColorStateDrawable("#72d447", "#72d447", 4));
			else
			{
				optionClicked.setBackground(ResourceUtil.createColorStateDrawable("#f76f6c", "#f76f6c", 4));
				// For a wrong pick, the correct option is found by its tag and marked green as
				// well.
				View optionRight = findViewWithTag(CustomView_main.correctOptionsTag[CustomView_main.screenCounter]);
				optionRight.setBackgroundColor(Color.parseColor("#72d447"));
			}
			break;
		// Swaps this whole view's content for the view returned by ViewGenerator.
		case R.id.nextBtnLay:
			ViewGenerator viewGen = new ViewGenerator();
			View genView = viewGen.getView(screenBrowseCtx);
			removeAllViews();
			addView(genView);
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * Rotates a view about its vertical centre line over 180°, hiding fromView and showing toView
	 * halfway through.
	 */
	public class FlipAnimation extends Animation 
	{
		public View fromView;
		public View toView;
		public float centerX;
		public float centerY;
		public Camera camera;
		public boolean forward = true;

		public FlipAnimation(View fromView, View toView) 
		{
			this.fromView = fromView;
			this.toView = toView;
			ViewHelper.configureAnimation(this, 700, false);
		}

		/**
		 * The pivot is half the animated view's size, using integer division, so a width of 301
		 * gives 150.
		 */
		@Override
		public void initialize(int w, int h, int parentw, int parenth) {
			super.initialize(w, h, parentw, parenth);
			this.centerX = w/2;
			this.centerY = h/2;
			this.camera = new Camera();
		}

		@Override
		public void applyTransformation(float interpolatedTime, Transformation t) 
		{
			// Angle around the y-axis of the rotation at the given time. It is calculated both in radians and in the equivalent degrees.
			final double radians = Math.PI * interpolatedTime;
			// degrees runs linearly from 0 to 180; at an interpolated time of 0.25 it is 45.
			float degrees = (float) (180.0 * radians / Math.PI);

			// Once we reach the midpoint in the animation, we need to hide the source view and show the destination view. We also need to change the angle by 180 degrees 
			// so that the destination does not come in flipped around.
			if (interpolatedTime >= 0.5f) 
			{
				degrees -= 180.f;
				fromView.setVisibility(View.INVISIBLE);
				toView.setVisibility(View.VISIBLE);
			}

			// At a time of 0.75, degrees is 135 − 180 = −45, and negating it gives 45, so the
			// second half unwinds back to flat.
			if (forward) degrees = -degrees;
			
			final Matrix matrix = t.getMatrix();
			camera.save();
			camera.rotateY(degrees);
			camera.getMatrix(matrix);
			camera.restore();
			// Moving the origin to the centre before the rotation and back after it makes the turn
			// pivot on the view's middle instead of its left edge.
			matrix.preTranslate(-centerX, -centerY);
			matrix.postTranslate(centerX, centerY);
		}
	}
}
