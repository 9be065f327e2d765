/*
 * Runs a number-line screen where the learner enters an integer p and a part count q on a custom
 * keypad, and the line is redrawn split into parts in a normal or zoomed view. The constructor
 * inflates the layout, adds a PrintStructureLine and starts the intro audio. When that audio ends,
 * the keypad is built and the keyboard button starts responding. Every touch, click and focus
 * listener writes the same three fields: modEditTxt (the field being edited), cursorPos and modStr
 * (its current text). The keypad's Enter key reads p and q, drives the line and reveals the bottom
 * view-choice rows, and the pink button resets everything for a new try.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l01.t01.sc06;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener{


	/**
	 * Kept because the keys, which are created in code, need it to build their TextViews.
	 */
	public Context context;
	public RelativeLayout rootContainer;
	public InputMethodManager imm;
	
	/**
	 * Shared helper that edits the focused field at cursorPos through appendText, appendInitText
	 * and delText.
	 */
	public MathsResourceUtil mathUtilObj;
	
	public RelativeLayout keypadLayout,bottomButlayout,numberlinelayout,totallayout, upperlayout,  normalViewLayout,zoomViewLayout;			
	public LinearLayout keypadCol1,keypadCol2,keypadCol3;
	/**
	 * The two radio images; exactly one of normalImgView and zoomImgView shows radioOn at a time.
	 */
	public Drawable radioOn, radioOff;
	/**
	 * modEditTxt always points at pedittext or qedittext, and every keypad edit goes to it.
	 */
	public EditText pedittext,qedittext,modEditTxt;
	public TextView errormsgtextView, ptxtview, qtxtview;	
	public Button tryAnotherNumberBtn,keyboardbtn;
	public ImageView normalImgView,zoomImgView;
	
	/**
	 * Static, so every CustomView instance shares one cursor position; each edit reassigns it from
	 * the helper's return value.
	 */
	public static int cursorPos;
	/**
	 * modStr mirrors modEditTxt's text and decides key limits and whether the minus key is
	 * enabled; pString and qString hold the last values read on Enter.
	 */
	public String modStr="",pString,qString;
	
	/**
	 * Held as a View but cast to PrintStructureLine wherever it is redrawn.
	 */
	public View linev;

	/**
	 * Set nowhere in this class.
	 */
	public boolean isCheckBtnShowing=false;
	
	public CustomView(Context context) {
		super(context);
		this.context=context;
		LayoutInflater mInflater = (LayoutInflater)context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s01_l01_t01_sc05, null);
		addView(rootContainer);
		imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Must run before the number line is added, since it assigns numberlinelayout.
		loadContainer();
		
		int arraysize=19;
		// Splits 960dp into 19 slots, so each slot is about 50dp wide in pixels.
		int linewidth=(ResourceUtil.getDpAsPixelX(960)/arraysize);

		linev=new PrintStructureLine(getContext(), ResourceUtil.getDpAsPixelX(-10), ResourceUtil.getDpAsPixelX(80-30), ResourceUtil.getDpAsPixelX(2), -10, 10, 1, linewidth,
				"#eeeeee"
				,"#383838"
				,"#fb3f83"
				, ResourceUtil.getDpAsPixelX(20), ResourceUtil.getTextSizeForResolution(16),ResourceUtil.getDpAsPixelX(7));
		numberlinelayout.addView(linev);
		
		// Mode 1 is the only mode handled on completion: once this clip finishes, the keypad is
		// built and the screen unlocks.
		playMyAudio(1, "cbse_g08_s01_l01_01_sc05_5",0);
		
		ResourceUtil.forceGcAndNotify();

		// On screen teardown, views are disposed first and then the shared media player is
		// released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				CustomView.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}
		
	private void loadContainer()
	{
		mathUtilObj=MathsResourceUtil.getInstance();
		errormsgtextView=(TextView) findViewById(R.id.errormsgtextView);
		
		totallayout=(RelativeLayout) findViewById(R.id.totallayout);
		// Tapping anywhere on the background dismisses the error message.
		totallayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				hideErrorMsg();
			}
		});
		
		ptxtview=(TextView) findViewById(R.id.ptxtview);
		// The helper is passed a label text, a view and an id, and the view it returns is stored
		// under the name of the id's view.
		qtxtview=(TextView) ViewHelper.setHtmlTextAndFindView("Integer value <i>(p)</i>", ptxtview, this, R.id.qtxtview);
		pedittext=(EditText) ViewHelper.setHtmlTextAndFindView("Number of parts <i>(q)</i>", qtxtview, this, R.id.pedittext);
		// The system soft keyboard is hidden throughout, because input comes only from the custom
		// keypad.
		imm.hideSoftInputFromWindow(pedittext.getWindowToken(), 0);
		qedittext=(EditText) findViewById(R.id.qedittext);
		imm.hideSoftInputFromWindow(qedittext.getWindowToken(), 0);
		
		pedittext.setOnTouchListener(new EditTextTouchListener());
		qedittext.setOnTouchListener(new EditTextTouchListener());

		pedittext.setOnClickListener(new EditTextClickListener());
		qedittext.setOnClickListener(new EditTextClickListener());
		
		// Turning off long-press stops the text-selection menu, which could change the text
		// without updating modStr.
		pedittext.setLongClickable(false);
		qedittext.setLongClickable(false);
		
		pedittext.setOnFocusChangeListener(new EdittextFocusChangeListener());
		qedittext.setOnFocusChangeListener(new EdittextFocusChangeListener());
		
		keyboardbtn=(Button) findViewById(R.id.keyboardbtn);
		ResourceUtil.setBackgroundCompat(keyboardbtn, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_01")));
		// Stays unclickable until the intro audio finishes; the completion handler enables it and
		// attaches its listener.
		keyboardbtn.setClickable(false);
		
		numberlinelayout=(RelativeLayout) findViewById(R.id.numberlinelayout);
		
		keypadLayout=(RelativeLayout) findViewById(R.id.keypadLayout);
		ResourceUtil.setBackgroundCompat(keypadLayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_07")));
		keypadCol1=(LinearLayout) findViewById(R.id.keypadCol1);
		keypadCol2=(LinearLayout) findViewById(R.id.keypadCol2);
		keypadCol3=(LinearLayout) findViewById(R.id.keypadCol3);
		
		upperlayout=(RelativeLayout) findViewById(R.id.upperlayout);
		
		// While clickable, this layout takes taps that land on it during the intro; it is made
		// unclickable when the audio ends.
		upperlayout.setClickable(true);
		
		tryAnotherNumberBtn=(Button) findViewById(R.id.tryAnotherNumberBtn);
		drawRoundRect(tryAnotherNumberBtn,"#f15f90");
		tryAnotherNumberBtn.setOnTouchListener(new ButtonTouchListener());
		
		bottomButlayout=(RelativeLayout) findViewById(R.id.bottomButlayout);
		normalViewLayout=(RelativeLayout) findViewById(R.id.normalViewLayout);
		zoomViewLayout=(RelativeLayout) findViewById(R.id.zoomViewLayout);
		
		radioOn=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_05_09"));
		radioOff=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_05_08"));
		
		normalImgView=(ImageView) findViewById(R.id.normalImgView);
		// Normal view starts selected, matching the state hideBottomlayout restores.
		ResourceUtil.setBackgroundCompat(normalImgView, radioOn);
		normalViewLayout.setOnClickListener(this);

		zoomImgView=(ImageView) findViewById(R.id.zoomImgView);
		ResourceUtil.setBackgroundCompat(zoomImgView, radioOff);
		zoomViewLayout.setOnClickListener(this);
		
		
	}
	
	/**
	 * Posts a job after delay ms that plays the clip; its completion callback releases the player
	 * and, for mode 1, unlocks the screen.
	 */
	private void playMyAudio(final int mode,final String path,final int delay)
	{
		Runnable run=new Runnable() {
			
			@Override
			public void run() {
				MediaPlayer.OnCompletionListener oncompletion=new MediaPlayer.OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer mp) {
						 mp.release();
						 if(mode==1)
						 {
							initKeyboard();
							// Fades upperlayout from alpha 1 to 0 in 100ms, and fillAfter keeps it
							// transparent.
							fadeInAnim(1, upperlayout, 1, 0, 100,0);
							upperlayout.setClickable(false);
							keyboardbtn.setClickable(true);
							keyboardbtn.setOnTouchListener(new mykeyButtonTouchListener());
						 }
					}
				};
				
				ResourceUtil.playAudio(path, oncompletion);
			}
		};
		
		postThreadDelayed(run, delay);
	}
	
	/**
	 * Builds the keypad the first time it is needed and leaves it hidden until a field or the
	 * keyboard button is tapped.
	 */
	private void initKeyboard()
	{
		// Digit keys get ids 1000-1009, the minus key gets 1010.
		for (int i = 0; i <10; i++) {
			// Digits go round the three columns: 0,3,6,9 in column 1, 1,4,7 in column 2, and 2,5,8
			// in column 3.
			LinearLayout keypadCol=keypadCol1;
			
			if(i==1 || i==4 || i==7)
			{
				keypadCol=this.keypadCol2;
				
			}
			else if(i==2 || i==5 || i==8)
			{
				keypadCol=this.keypadCol3;
			}
			
			createKey(keypadCol, 1000+i, ResourceUtil.getDpAsPixelX(49),Color.parseColor("#383838") , String.valueOf(i));
		}
		
		// Placed after 7 in column 2, so it sits on the bottom row next to 9.
		createKey(keypadCol2, 1010, ResourceUtil.getDpAsPixelX(49), Color.parseColor("#383838"), "-");
		View imageBack=findViewById(R.id.imageViewBckSp);
		// Removing the backspace view and adding it back moves it to the end of column 3, below 8.
		keypadCol3.removeView(imageBack);
		keypadCol3.addView(imageBack);
		
		ImageView imageViewBckSp=(ImageView) findViewById(R.id.imageViewBckSp);
		ResourceUtil.setBackgroundCompat(imageViewBckSp, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")));
		imageViewBckSp.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_08"));
		imageViewBckSp.setOnTouchListener(new KeypadTouchListener());

		ImageView imageViewEnter=(ImageView) findViewById(R.id.imageViewEnter);
		ResourceUtil.setBackgroundCompat(imageViewEnter, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_16")));
		imageViewEnter.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_09"));
		imageViewEnter.setOnTouchListener(new KeypadTouchListener());
		
		// p gets focus first, so keypad input starts there.
		pedittext.requestFocus();
		modEditTxt=pedittext;
		modStr="";
		
		keypadLayout.setVisibility(INVISIBLE);
		
	}
	
	/**
	 * Refreshes key states from the focus and modStr. It returns early before initKeyboard has
	 * run, because key 1000 does not yet exist.
	 */
	private  void  enableDisableKeys()
	{
		if(findViewById(1000)==null)
		{
			return;
		}
		
		boolean isQfocused=false;
		if(qedittext.hasFocus())
		{
			isQfocused=true;
		}
		
		// While q has focus, the 0 key is disabled and dimmed to 0.4 alpha.
		ViewHelper.setKeyEnabledAlpha(this, 1000, !isQfocused, 1000, isQfocused?0.4f:1);
		
		
		// Only one minus is allowed, and none in q: for example, modStr "-3" disables key 1010.
		if(qedittext.hasFocus() || modStr.contains("-"))
		{
			ViewHelper.setKeyEnabledAlpha(this, 1010, false, 1010, 0.4f);
		}
		else
		{
			ViewHelper.setKeyEnabledAlpha(this, 1010, true, 1010, 1);
		}

		
	}
	
	
	/**
	 * The id encodes the key: 1000 plus the digit, or 1010 for minus. KeypadTouchListener gets the
	 * digit back with id % 1000.
	 */
	private void createKey(LinearLayout keypadCol,int id,int size,int textColor, String text) {
		
		int top=ResourceUtil.getDpAsPixelX(9);

		// Ids 1000 to 1002 are the first key of each column, and they get a 10dp top margin
		// instead of 9dp.
		if(id<1003)
		top=ResourceUtil.getDpAsPixelX(10);
		
		
		LinearLayout.LayoutParams keyLayoutParams=new LinearLayout.LayoutParams(size, size);
		keyLayoutParams.setMargins(0, top, 0, 0);
		TextView key=new TextView(context);
		key.setGravity(Gravity.CENTER);
		key.setText(text);
		key.setTextColor(textColor);
		key.setId(id);
		ResourceUtil.setScaledTextSize(key, ResourceUtil.getTextSizeForResolution(22));
		ResourceUtil.setBackgroundCompat(key, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")));
		KeypadTouchListener l=new KeypadTouchListener();
		key.setOnTouchListener(l);
		
		keypadCol.addView(key, keyLayoutParams);
		
	}
	

	private void drawRoundRect(View buttonlayout, String strColor) {
		
		GradientDrawable gradient=new GradientDrawable();
		gradient.setColor(Color.parseColor(strColor));
		gradient.setShape(GradientDrawable.RECTANGLE);
		// GradientDrawable takes the radius in pixels, so this is 4px on every density.
		gradient.setCornerRadius(4f);	
		ResourceUtil.setBackgroundCompat(buttonlayout, gradient);
	}
	
	private void showErrorMsg()
	{
		// Checking visibility first avoids replaying the slide-in when the message is already
		// shown; animSet sets the final visibility.
		if(errormsgtextView.getVisibility()==INVISIBLE)
		animSet(errormsgtextView, 0,1, 200, 0, 0, 0, ResourceUtil.getDpAsPixelX(120), 0);
	}
	
	private void hideErrorMsg()
	{
		if(errormsgtextView.getVisibility()==VISIBLE)
		animSet(errormsgtextView, 1,0, 200, 0, 0, 0, 0, ResourceUtil.getDpAsPixelX(120));
	}
	
	/**
	 * Touch handler for the "try another number" button: blue while pressed, and on release it
	 * resets the whole exercise.
	 */
	class ButtonTouchListener implements OnTouchListener
	{

		public ButtonTouchListener() {}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			 switch(event.getAction())
		        {
		        case MotionEvent.ACTION_DOWN:
		        	drawRoundRect(tryAnotherNumberBtn, "#42A5F5");
		            break;

		        case MotionEvent.ACTION_MOVE:
		            break;

		        case MotionEvent.ACTION_CANCEL:
		            break;

		        case MotionEvent.ACTION_UP:
		        	drawRoundRect(tryAnotherNumberBtn, "#f15f90");
		        	
		        	// Clears both fields and enables them again, since a successful Enter disabled
		        	// them.
		        	pedittext.setText("");
		        	qedittext.setText("");
		        	
		        	pedittext.setEnabled(true);
		        	qedittext.setEnabled(true);
		        	
					pedittext.requestFocus();
					modEditTxt=pedittext;
					// The listeners' shared state is resynced to p, because the focus change above
					// may have pointed it at another field.
					cursorPos=pedittext.getSelectionStart();
					modStr=modEditTxt.getText().toString();
					enableDisableKeys();
					
					((PrintStructureLine)linev).reDrawOriginalLine();
				
					hideBottomlayout();
					
					if(keypadLayout.getVisibility()==INVISIBLE)
					{
						AnimResourceUtil.scaleFadeView(keypadLayout, ResourceUtil.getDpAsPixelX(192), ResourceUtil.getDpAsPixelX(312), 0, 1, 200);
					}
					
		        	
		            break;
		            
		        	}
			
			// Returning false lets the Button's own touch handling run as well; because a Button
			// takes the down event, the up event still reaches here.
			return false;
		}
		
	}
	
	
	/**
	 * Returns to the input state: the view-choice rows slide out, the radio goes back to normal,
	 * both rows are disabled and the keyboard button works again.
	 */
	private void hideBottomlayout()
	{
		if(bottomButlayout.getVisibility()==VISIBLE)
		{
			animSet(bottomButlayout, 1, 0, 500, 0, 0, 0,0, ResourceUtil.getDpAsPixelX(120));
			
			ResourceUtil.setBackgroundCompat(zoomImgView, radioOff);
			ResourceUtil.setBackgroundCompat(normalImgView, radioOn);
			
			normalViewLayout.setEnabled(false);
			zoomViewLayout.setEnabled(false);
			keyboardbtn.setEnabled(true);
			
		}
	}
	
	/**
	 * Shown after a successful Enter. Normal is the current view, so only zoom is enabled, and the
	 * keyboard button is locked until a reset.
	 */
	private void showBottomLayout()
	{
		if(bottomButlayout.getVisibility()==INVISIBLE)
		{
			animSet(bottomButlayout, 0,1, 500, 0, 0, 0, ResourceUtil.getDpAsPixelX(120), 0);
			
			zoomViewLayout.setEnabled(true);
			normalViewLayout.setEnabled(false);
			keyboardbtn.setEnabled(false);
		}
	}
	
	/**
	 * Moves the view with fillAfter and makes it invisible when the move ends.
	 */
	private void TransAnim(final View view,float fromx,float tox,float fromy,float toy,int duration,int delay)
	{
		TranslateAnimation transanim=new TranslateAnimation(fromx, tox, fromy, toy);
		transanim.setDuration(duration);
		transanim.setStartOffset(delay);
		transanim.setFillAfter(true);
		view.startAnimation(transanim);
		transanim.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				view.setVisibility(View.INVISIBLE);
			}
		});
	}
	
	/**
	 * Fades between the two alpha values, then acts by mode: mode 1 makes upperlayout unclickable,
	 * and mode 6 zooms the line using pString and qString.
	 */
	private void fadeInAnim(final int mode,final View view,final float fromval,final float toval,int duration,int delay)
	{
		AlphaAnimation fadein=new AlphaAnimation(fromval, toval);
		fadein.setDuration(duration);
		fadein.setStartOffset(delay);
		fadein.setFillAfter(true);
		view.startAnimation(fadein);
		fadein.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				if(mode==1)
					upperlayout.setClickable(false);
				else if (mode == 6) {
					((PrintStructureLine)linev).zoomDevideNumberIntoPart(Integer.parseInt(pString), Integer.parseInt(qString));
				}
					
			}
		});
	}
	
	/**
	 * duration1 and duration2 are the start and end alpha, not durations, and duration2 also sets
	 * the final visibility. For example, (1, 0) ends INVISIBLE.
	 */
	private void animSet(final View view, final int duration1, final int duration2, int durationTime,int delay ,float fromX , float toX ,float fromY,float toY ) {
		 // Clears any running animation first, so a new show or hide replaces it instead of
		 // stacking on it.
		 view.clearAnimation();
		AlphaAnimation animExample = new AlphaAnimation(duration1,duration2);
		animExample.setDuration(durationTime);
		animExample.setStartOffset(delay);
		animExample.setFillAfter(true);
		
		TranslateAnimation movex = new TranslateAnimation(fromX,toX,fromY,toY);		
		movex.setDuration(durationTime);
	    
	    final AnimationSet set = ViewHelper.createAnimationSet(movex, delay, true, true);
	   

		ViewHelper.fillAndAddTwo(set, true, animExample,movex);
	    
		view.startAnimation(set);
		// The listener is on the translate part, which has the same duration as the fade, so
		// visibility changes once both finish.
		movex.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) { 
					view.setVisibility(duration2==1?View.VISIBLE:View.INVISIBLE);
			}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationStart(Animation animation) {}
		}); 	
	}
	
	/**
	 * Handles every keypad key: the press swaps in a pressed image, and the release does the key's
	 * action. Returning true takes the whole gesture.
	 */
	class KeypadTouchListener implements OnTouchListener
	{

		public KeypadTouchListener() {}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				
				if(v.getId()==R.id.imageViewEnter)
				{
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_17")));
				}
				else
				{
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_15")));
				}
				
				// Any key press dismisses the error message.
				hideErrorMsg();
				
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				
				if(v.getId()==R.id.imageViewBckSp)
				{
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")));

				// delText returns the new cursor, and modStr is re-read so the length limits stay
				// correct.
				cursorPos=mathUtilObj.delText(modEditTxt, cursorPos);				
				modStr=modEditTxt.getText().toString();
				}
				else if(v.getId()==R.id.imageViewEnter)
				{
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_16")));
					
					// With p focused, an empty q sends focus to q. Otherwise p must be non-empty
					// and not just "-". For example, p="7", q="" moves to q; p="-", q="3" shows
					// the error.
					if (pedittext.hasFocus()) {
						pString = pedittext.getText().toString();
						qString = qedittext.getText().toString();
						if(qString.length() == 0){
							qedittext.requestFocus();
							modEditTxt=qedittext;
							cursorPos=qedittext.getSelectionStart();
						} else if(pString.length()>0 && !pString.equals("-")){
							((PrintStructureLine)linev).devideNumberIntoPart(Integer.parseInt(pString), Integer.parseInt(qString));
							showBottomLayout();
							pedittext.setEnabled(false);
							qedittext.setEnabled(false);
							if(keypadLayout.getVisibility()==VISIBLE)
							{
								AnimResourceUtil.scaleFadeView(keypadLayout, ResourceUtil.getDpAsPixelX(192), ResourceUtil.getDpAsPixelX(312), 1, 0, 200);
							}
						}
						else
						{
							showErrorMsg();
						}
					}
					else if (qedittext.hasFocus()){
						pString = pedittext.getText().toString();
						qString = qedittext.getText().toString();
						// With q focused, an empty or bare "-" p sends focus back to p without an
						// error, and an empty q shows the error.
						if(pString.length() == 0 || pString.equalsIgnoreCase("-")){
							pedittext.requestFocus();
							modEditTxt=pedittext;
							cursorPos=pedittext.getSelectionStart();
						} else if(qString.length() > 0 && !pString.equalsIgnoreCase("-")){
							
							((PrintStructureLine)linev).devideNumberIntoPart(Integer.parseInt(pString), Integer.parseInt(qString));
							showBottomLayout();
							pedittext.setEnabled(false);
							qedittext.setEnabled(false);
							if(keypadLayout.getVisibility()==VISIBLE)
							{
								
								AnimResourceUtil.scaleFadeView(keypadLayout, ResourceUtil.getDpAsPixelX(192), ResourceUtil.getDpAsPixelX(312), 1, 0, 200);
							}
						
						}
						else
						{
							showErrorMsg();
						}
						
					}
					
				}				
				else
				{
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")));

				// For example, id 1005 gives "5".
				String keyValue=String.valueOf((v.getId()%1000));
				
				int maxText=0;
				
				// A value holds at most one digit, or a minus plus one digit. For example, ""
				// takes "3", "3" then ignores "4", and "-" takes "4" to become "-4".
				if(modStr.contains("-") || v.getId()==1010)
					maxText=2;
				else
					maxText=1;
				
				if(modStr.length()<maxText)
				{
					if(v.getId()==1010)
					{
						keyValue="-";
						// The minus goes through appendInitText, while digits go through
						// appendText at the cursor.
						cursorPos=mathUtilObj.appendInitText(modEditTxt, keyValue, cursorPos);
					}
					else
						cursorPos=mathUtilObj.appendText(modEditTxt, keyValue, cursorPos);
					modStr=modEditTxt.getText().toString();
				}
				
				
				}
				
				// Key states are refreshed after every release, because the text or focus may have
				// changed.
				enableDisableKeys();
				modStr=modEditTxt.getText().toString();
				
				
			}
			
			return true;
		}
		
		
	}

/**
 * Handles field touches directly. It returns true, so the EditText's own touch handling, such as
 * moving the cursor, does not run.
 */
class EditTextTouchListener implements OnTouchListener
	{

		public EditTextTouchListener() {}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			if(event.getAction()== MotionEvent.ACTION_DOWN)
			{
				// Focus is requested on the down event, while the keyboard hide keeps the system
				// keyboard closed.
				v.requestFocus();
				InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
			else if(event.getAction()== MotionEvent.ACTION_UP)
			{
				if(v!=null)
				{
					hideErrorMsg();
					// Because the default handling is skipped, this reads the selection the field
					// already had.
					cursorPos=((EditText)v).getSelectionStart();
					
			
					if(keypadLayout.getVisibility()==INVISIBLE)
					{
						AnimResourceUtil.scaleFadeView(keypadLayout, ResourceUtil.getDpAsPixelX(192), ResourceUtil.getDpAsPixelX(312), 0, 1, 200);
					}
					
					// Editing again reopens the input state, which closes the view-choice rows.
					hideBottomlayout();
					
					 modEditTxt=(EditText) v;
					 modStr=modEditTxt.getText().toString();
					 enableDisableKeys();
				}
			}
			return true;
	}
	}

/**
 * Click path for a field: it does the same steps as the touch release, hiding the system keyboard,
 * showing the keypad and retargeting modEditTxt.
 */
class EditTextClickListener implements OnClickListener
	
{

	public EditTextClickListener() {}

	@Override
	public void onClick(View v) {
		InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		cursorPos=((EditText)v).getSelectionStart();

		if(keypadLayout.getVisibility()==INVISIBLE)
		{
			AnimResourceUtil.scaleFadeView(keypadLayout, ResourceUtil.getDpAsPixelX(192), ResourceUtil.getDpAsPixelX(312), 0, 1, 200);
		}
		
		hideBottomlayout();

		 modEditTxt=(EditText) v;
		 modStr=modEditTxt.getText().toString();
		 enableDisableKeys();

	}
	
}
	
class EdittextFocusChangeListener implements OnFocusChangeListener
	{

		public EdittextFocusChangeListener() {}

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// Runs on both gaining and losing focus, since hasFocus is not checked, so the shared
			// state follows whichever field fired last.
			hideBottomlayout();
			
			modEditTxt=(EditText) v;
			cursorPos=modEditTxt.getSelectionStart();
			modStr=modEditTxt.getText().toString();
			enableDisableKeys();
		}
		
		
}

/**
 * Handles the two radio rows, which showBottomLayout enables only after Enter has set pString and
 * qString. The chosen row is disabled, so only the other row can be tapped.
 */
@Override
public void onClick(View v) {
	int id=v.getId();
	
	switch (id) {
	case R.id.normalViewLayout :
		ResourceUtil.setBackgroundCompat(normalImgView, radioOn);
		ResourceUtil.setBackgroundCompat(zoomImgView, radioOff);
		zoomViewLayout.setEnabled(true);
		normalViewLayout.setEnabled(false);
		((PrintStructureLine)linev).devideNumberIntoPart(Integer.parseInt(pString), Integer.parseInt(qString));
		break;
	case R.id.zoomViewLayout :
		ResourceUtil.setBackgroundCompat(normalImgView, radioOff);
		ResourceUtil.setBackgroundCompat(zoomImgView, radioOn);
		normalViewLayout.setEnabled(true);
		zoomViewLayout.setEnabled(false);
		
		((PrintStructureLine)linev).zoomDevideNumberIntoPart(Integer.parseInt(pString), Integer.parseInt(qString));

	default:
		break;
	}
}

/**
 * The keyboard button toggles the keypad: it scales and fades in if hidden, and out otherwise.
 * hideBottomlayout and showBottomLayout enable and disable it.
 */
class mykeyButtonTouchListener implements OnTouchListener
{

	public mykeyButtonTouchListener() {}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		 switch(event.getAction())
	        {
	        case MotionEvent.ACTION_DOWN:
	        	ResourceUtil.setBackgroundCompat(keyboardbtn, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_13")));
	            break;

	        case MotionEvent.ACTION_MOVE:
	            break;

	        case MotionEvent.ACTION_CANCEL:
	            break;

	        case MotionEvent.ACTION_UP:
	        	ResourceUtil.setBackgroundCompat(keyboardbtn, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_01")));
				
				if(keypadLayout.getVisibility()==INVISIBLE)
				{
					AnimResourceUtil.scaleFadeView(keypadLayout, ResourceUtil.getDpAsPixelX(192), ResourceUtil.getDpAsPixelX(312), 0, 1, 200);
				}
				else
				{
					AnimResourceUtil.scaleFadeView(keypadLayout, ResourceUtil.getDpAsPixelX(192), ResourceUtil.getDpAsPixelX(312), 1, 0, 200);
				}
	        	
	            break;
	            
	        	}
		return true;
	}
	
}
}
