/*
 * Runs a number-trick lesson. Narration plays while five instructions appear one per Next tap, and
 * the learner then types the result on an on-screen keypad. The constructor wires the views and
 * listeners, starts the intro audio and registers cleanup for when the screen is destroyed. Each
 * Next tap raises viewCtr, and animateText pushes earlier instructions down one slot while the
 * newest takes the top. Enter checks the number: a right answer plays the hide sequence, output
 * image, stick swings, sprinkle frames and closing narration, while a wrong one shows an overlay
 * that locks the keypad. Try resets the shared counters and the field so the trick can run again.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l16.t01.sc01;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

/**
 * Builds its UI by inflating a layout into itself. The inherited disposeAll runs from the
 * screen-destroy listener registered in the constructor.
 */
public class CustomView extends DisposableRelativeLayout {

	/**
	 * Used by the listeners and the frame builder for resources and system services.
	 */
	public Context ctx;
	public RelativeLayout rootContainer;
	
	public ImageView imgVwSprinkle,imgVwNext,imgVwCloseAns,imgVwTryBg,imgVwExpBg,
	imgVwBkSp,imgVwEnter,imgVwOutputNo,imgVwOutputTxt,imgVwStick;
	
	public EditText edtTxtInst1;
	
	public TextView txtVwTry,txtVwExp,txtVwCloseOverlay,txtVwOverlay;
	
	/**
	 * txtVwInstArr has five instruction slots, and slot 0 always shows the newest step.
	 * txtVwInstCopyArr has four, because only slots 0 to 3 ever slide while a copy shows their old
	 * text.
	 */
	public TextView[] txtVwInstArr,keypadTxtVw,txtVwInstCopyArr;
	
	public RelativeLayout bottomPanel,ansLayout,layoutInst1,keypadLayout,overlayLayout,layoutInstCopy1;
	
	public MathsResourceUtil mathUtilObj;
	
	public AnimationDrawable sprinkleAnim;
	
	/**
	 * Distance in dp that each instruction slot slides from; index i matches txtVwInstArr[i].
	 */
	public int[] yOffsetArr;
	/**
	 * Index 0 is the intro and 1 plays after it and on Try. Indexes 2 to 5 play for instructions 1
	 * to 4 (vwCtr + 1), 6 plays after a right answer and 7 after 6.
	 */
	public String[] mPlayerArr;

	/**
	 * Latest field text, refreshed after field and keypad touches.
	 */
	public String modStr;
	
	/**
	 * Steps in reveal order; animateText copies entry vwCtr into slot 0.
	 */
	public String[] instTxtArr = { "Think of a single digit number", "Double it", "Add 100 to the result",
	"Halve the number you get", "Enter the number you now have" };

	/**
	 * Twelve sprinkle frames, each shown for FLIP_DURATION.
	 */
	public String[] sprikleRes = { "t1_01_25", "t1_01_26", "t1_01_27", "t1_01_28", "t1_01_29", "t1_01_30",
		"t1_01_31", "t1_01_32", "t1_01_33",  "t1_01_35", "t1_01_36",
		"t1_01_37" };
	
	/**
	 * Milliseconds per sprinkle frame, so the 12 frames last 720 ms. It also sets slide offsets:
	 * (int)(60 * 1.1) is 66 and 60 + 20 is 80.
	 */
	public final int FLIP_DURATION = 60;
	
	/**
	 * Insertion index in edtTxtInst1, passed to and returned by the mathUtilObj text helpers so
	 * keypad edits land at the tapped spot.
	 */
	public int cursorPos;
	
	/**
	 * animCtr counts finished stick swing cycles; viewCtr is the index of the latest instruction
	 * shown.
	 */
	public int animCtr,viewCtr;
	
	public CustomView(Context context) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s01_l16_t01_sc01, null);
		addView(rootContainer);

		ResourceUtil.forceGcAndNotify();
		
		ctx = context;
		
		// Must run before playAudio, whose completion callback uses mPlayerArr, layoutInst1 and
		// imgVwNext.
		declareParams();
		playAudio();
		
		disposeMediaPlayer();
	}
	
	private void declareParams()
	{
		mathUtilObj = MathsResourceUtil.getInstance();
		
		imgVwStick = (ImageView) findViewById(R.id.imageViewStick);
		imgVwSprinkle = (ImageView) findViewById(R.id.imageViewSprinkle);
		imgVwNext = (ImageView) findViewById(R.id.imageViewNext);
		imgVwCloseAns = (ImageView) findViewById(R.id.imageViewCloseAns);
		imgVwTryBg = (ImageView) findViewById(R.id.imageViewTryBg);
		imgVwExpBg = (ImageView) findViewById(R.id.imageViewExpBg);
		imgVwBkSp = (ImageView) findViewById(R.id.imageViewBckSp);
		imgVwEnter = (ImageView) findViewById(R.id.imageViewEnter);
		imgVwOutputNo = (ImageView) findViewById(R.id.imageViewOutputNo);
		imgVwOutputTxt = (ImageView) findViewById(R.id.imageViewOutputTxt);
		
		bottomPanel = (RelativeLayout) findViewById(R.id.bottomPanel);
		ansLayout = (RelativeLayout) findViewById(R.id.ansLayout);
		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		overlayLayout = (RelativeLayout) findViewById(R.id.overlayLayout);

		txtVwExp = (TextView) findViewById(R.id.TextViewExp);
		txtVwTry = (TextView) findViewById(R.id.textViewTry);
		txtVwOverlay = (TextView) findViewById(R.id.textViewOverlay);
		txtVwCloseOverlay = (TextView) findViewById(R.id.textViewCloseOverlay);

		// Disabled views don't get touch-listener calls, so Next ignores taps until the intro
		// audio finishes and enables it.
		imgVwNext.setOnTouchListener(new ToolsTouchListener());
		imgVwCloseAns.setOnTouchListener(new ToolsTouchListener());
		txtVwTry.setOnTouchListener(new ToolsTouchListener());
		txtVwExp.setOnTouchListener(new ToolsTouchListener());
		txtVwCloseOverlay.setOnTouchListener(new ToolsTouchListener());
		imgVwNext.setEnabled(false);

		int[] txtVwInstRes = { R.id.textViewInst1, R.id.textViewInst2, R.id.textViewInst3,R.id.textViewInst4, R.id.textViewInst5 };
		
		int[] txtVwInstCopyRes = { R.id.textViewInstCopy1, R.id.textViewInstCopy2,R.id.textViewInstCopy3,R.id.textViewInstCopy4};
		txtVwInstArr = new TextView[txtVwInstRes.length];
		txtVwInstCopyArr = new TextView[txtVwInstCopyRes.length];
		
		// A single loop fills both arrays, filling copies only while i < 4.
		for(int i = 0; i < txtVwInstRes.length; i++) {
			txtVwInstArr[i] = (TextView) findViewById(txtVwInstRes[i]);
			if (i < txtVwInstCopyRes.length) txtVwInstCopyArr[i] = (TextView) findViewById(txtVwInstCopyRes[i]);
		}
		
		// Only the first step is set now; later steps are written in by animateText.
		txtVwInstArr[0].setText(instTxtArr[0]);
		
		yOffsetArr = new int[]{66, 42, 38, 34, 31};
		
		txtVwOverlay.setText("Hmmm... Looks like you entered\nthe wrong result. Please check\nyour steps again.");
		
		edtTxtInst1 = (EditText) findViewById(R.id.editTextInst1);
		
		layoutInst1 = (RelativeLayout) findViewById(R.id.layoutInst1);
		layoutInstCopy1 = (RelativeLayout) findViewById(R.id.layoutInstCopy1);
		
		int[] keypadTxtRes = {R.id.textViewKey0,R.id.textViewKey1,R.id.textViewKey2,R.id.textViewKey3,
		R.id.textViewKey4,R.id.textViewKey5,R.id.textViewKey6,R.id.textViewKey7,R.id.textViewKey8,
		R.id.textViewKey9};
		
		keypadTxtVw = new TextView[keypadTxtRes.length];
		
		for(int i = 0; i < keypadTxtRes.length; i++) {
			keypadTxtVw[i] = (TextView) findViewById(keypadTxtRes[i]);
			keypadTxtVw[i].setOnTouchListener(new KeypadTouchListener());
		}
		
		imgVwBkSp.setOnTouchListener(new KeypadTouchListener());
		imgVwEnter.setOnTouchListener(new KeypadTouchListener());
		
		edtTxtInst1.setOnTouchListener(new EditTextTouchListener());
		
		edtTxtInst1.setLongClickable(false);
		
		// Kept hidden until the intro narration ends and slides it in.
		layoutInst1.setVisibility(View.INVISIBLE);
		
		cursorPos = 0;
		animCtr = viewCtr = 0;

		mathUtilObj.fillRoundRectStroked(edtTxtInst1, Color.WHITE,Color.parseColor("#2196F3"), 2, 4);
		mathUtilObj.fillRoundRectBgColor(txtVwOverlay, Color.WHITE, 4);
		mathUtilObj.fillRoundRectBgColor(txtVwCloseOverlay,Color.TRANSPARENT, 4);
		
		mPlayerArr = new String[8];
		mPlayerArr[0] = "cbse_g08_s01_l16_t01_sc01_01";
		mPlayerArr[1] = "cbse_g08_s01_l16_t01_sc01_02";
		mPlayerArr[2] = "cbse_g08_s01_l16_t01_sc01_03";
		mPlayerArr[3] = "cbse_g08_s01_l16_t01_sc01_04";
		mPlayerArr[4] = "cbse_g08_s01_l16_t01_sc01_05";
		mPlayerArr[5] = "cbse_g08_s01_l16_t01_sc01_06";
		mPlayerArr[6] = "cbse_g08_s01_l16_t01_sc01_07";
		mPlayerArr[7] = "cbse_g08_s01_l16_t01_sc01_08";
	}

	
	private void playAudio()
	{
		// When the intro ends, the player is released before the next clip starts, the first
		// instruction slides in from 66 dp and Next becomes usable.
		MediaPlayer.OnCompletionListener audioFinish = new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion(MediaPlayer mp)
			{
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.playAudio(mPlayerArr[1]); 
				
				AnimResourceUtil.transFadeView(layoutInst1, 0, 1, 0, yOffsetArr[0], 0, 0, 300, 500, false);
				imgVwNext.setEnabled(true);
			}
		};
		
		ResourceUtil.playAudio(mPlayerArr[0], audioFinish); 
		
		AnimResourceUtil.fadeView(findViewById(R.id.workingLayout), 0, 1, 300, 500);
		AnimResourceUtil.fadeView(imgVwStick, 0, 1, 300, 800);
	}
	
	/**
	 * vwCtr runs from 1 to 4, so the clips played are indexes 2 to 5.
	 */
	private void animateText(int vwCtr)
	{
		ResourceUtil.releaseMediaPlayer();
		ResourceUtil.playAudio(mPlayerArr[vwCtr + 1]);
		
		// Acts only when the slot is still hidden. Slots 1 to 4 are hidden again by a right
		// answer, so Try can replay the sequence.
		if(txtVwInstArr[vwCtr].getVisibility() == View.INVISIBLE) {		
				
				// Shift every shown instruction one line down
				for(int i=vwCtr; i>0; i--)
				{
					// Example with vwCtr 2: slot 2 takes slot 1's text, then slot 1 takes slot 0's
					// text, copy 0 keeps that text, and slot 1 slides up from 42 dp over 350 ms.
					txtVwInstArr[i].setText(txtVwInstArr[i-1].getText());
					
					txtVwInstCopyArr[i-1].setText(txtVwInstArr[i-1].getText());
					
					// The slot at vwCtr is left out here, because it slides in separately below.
					if (i < vwCtr) transRootView(txtVwInstArr[i], txtVwInstCopyArr[i], yOffsetArr[i], 0, 200, 300+(vwCtr-i)*50);
				}
				
				txtVwInstArr[0].setText(instTxtArr[vwCtr]);
				
				// layoutInst1 slides from 66 dp while its copy layout covers the old position,
				// then the copy hides when the slide ends.
				transRootView(layoutInst1, layoutInstCopy1, yOffsetArr[0], 0, 200, 300);
				// The newly filled bottom slot appears. Its duration grows 50 ms per slot, so
				// lower slots land later.
				transView(txtVwInstArr[vwCtr], yOffsetArr[vwCtr], 0, 200, 350+(vwCtr*50), View.VISIBLE);
				
				// The fourth step asks for the result, so Next is removed, which keeps viewCtr at
				// most 4, and the field and keypad appear.
				if(vwCtr==4)
				{
					imgVwNext.setVisibility(View.GONE);
					edtTxtInst1.setVisibility(View.VISIBLE);
					edtTxtInst1.requestFocus();
					AnimResourceUtil.transFadeView(keypadLayout, 0, 1, 200, 0, 0, 0, 300, 800, false);
					txtVwTry.setEnabled(true);
				}
		}	
	}
	
	/**
	 * Vertical slide from `from` to `to` dp, started after sOffset ms.
	 */
	private void transView(final View vw, int from, int to, int sOffset, int dur, final int visibility)
	{
		TranslateAnimation animation;
		animation = new TranslateAnimation(0,0,ResourceUtil.getDpAsPixelX(from), ResourceUtil.getDpAsPixelX(to));
		animation.setStartOffset(sOffset);
		animation.setDuration(dur);
		
		vw.startAnimation(animation);
		// Visibility changes at once. The framework still draws a view while its animation runs,
		// so a hide plays out before the view vanishes.
		vw.setVisibility(visibility);
	}
	
	/**
	 * Slides vw while copyVw stays in place showing the old text. Callers pass 200 as sOffset and
	 * the longer value as dur.
	 */
	private void transRootView(final View vw, final View copyVw, int from, int to, int sOffset, int dur)
	{	
		copyVw.setVisibility(VISIBLE);	
		
		TranslateAnimation animation;
		animation = new TranslateAnimation(0,0,ResourceUtil.getDpAsPixelX(from), ResourceUtil.getDpAsPixelX(to));
		animation.setStartOffset(sOffset);
		animation.setDuration(dur);		
		
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation){
				// The copy is hidden only once the slide has finished, so no gap shows mid-move.
				copyVw.setVisibility(INVISIBLE);		
			}
		});
		
		vw.startAnimation(animation);
	}
	
	
	class EditTextTouchListener implements OnTouchListener
	{
		@Override
		public boolean onTouch(View view, MotionEvent event)
		{
			switch (event.getAction()) {
			
			case MotionEvent.ACTION_DOWN:
			{
				EditText edT = ((EditText) view);
				edT.requestFocus();

				InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
				// The soft keyboard is hidden so input comes only from the on-screen keypad.
				imm.hideSoftInputFromWindow(edT.getWindowToken(), 0);
				
				break;
			}
			
			case MotionEvent.ACTION_UP:
			{
				EditText edT = ((EditText) view);
				// Remembers where the caret is so later key presses insert or delete there.
				cursorPos = edT.getSelectionStart();

				if (keypadLayout.getVisibility() == INVISIBLE)
				{

					// The keypad reopens only if it was hidden, such as after a right answer hid
					// it.
					AnimResourceUtil.scaleFadeView(keypadLayout, 192, 312, 0, 1, 200);
				}
				
				modStr = edtTxtInst1.getText().toString();
				
				break;
			}
			
			}

			// Returning true consumes the event, so the EditText's own touch handling does not
			// run.
			return true;
		}
	}
	
	class KeypadTouchListener implements OnTouchListener
	{
		@Override
		public boolean onTouch(View view,MotionEvent event)
		{
			if(event.getAction() == MotionEvent.ACTION_DOWN) {
				
				String bDrawEnter = "t1_03_41";
				String bDrawBack = "t1_03_35";
				String bDrawPad = "t1_03_39";
				
				// Press feedback picks the bitmap by which view was touched; the up branch
				// restores the normal one.
				view.setBackground(new BitmapDrawable(ctx.getResources(),
						ResourceUtil.getPngBitmap(view == imgVwEnter ? bDrawEnter
								: view == imgVwBkSp ? bDrawBack : bDrawPad)));
			
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
			
				switch(view.getId()) {
					
					case R.id.imageViewBckSp:
					
						view.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_34")));
						// delText returns the updated caret index.
						cursorPos = mathUtilObj.delText(edtTxtInst1, cursorPos);
		
						break;
					case R.id.imageViewEnter:
						
						view.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_40")));
							
						String l_sTmpNumStr = edtTxtInst1.getText().toString();
						
						// An empty field returns before parsing, leaving modStr untouched.
						if (l_sTmpNumStr.trim().equals(""))
							return true;
						
						// Only digit keys feed the field and it is capped at two characters, so
						// the parse yields 0 to 99.
						int l_iTmpSum = Integer.parseInt(l_sTmpNumStr);
						
						// Any single digit d followed through the steps ends at 50 + d
						if(l_iTmpSum >= 50 && l_iTmpSum < 60) // Is correct ans?
						{									
							// Hide intructions texts except 1st one ...
							for(int i = txtVwInstArr.length-1, sOffset=100, dur=100, visibility = View.INVISIBLE; i>0; i--)
							{
								// Slots hide bottom-up. Slot 4 starts at 100 ms and lasts 300,
								// slot 3 starts at 400 and lasts 250, slot 2 starts at 650, and
								// slot 1 ends at 1000.
								transView(txtVwInstArr[i], 0, yOffsetArr[i], sOffset, (dur+(i*50)), visibility);
								sOffset+=(dur+(i*50));
							}
							
							// Starts at 1000 ms, just as slot 1 finishes.
							transView(layoutInst1, 0,(yOffsetArr[0]), 1000, 100, INVISIBLE); // 1st Inst Anim effect ...
							AnimResourceUtil.transFadeView(keypadLayout, 1, 0, 0, 0, 200, 0, 300, 100, false);
							
							String[] resources = { "t1_01_01", "t1_01_02", "t1_01_03", "t1_01_04", "t1_01_05", "t1_01_06", "t1_01_07",
							"t1_01_08", "t1_01_09", "t1_01_10" }; // Res of output...
							
							// For 57 the index is 7, picking "t1_01_08".
							imgVwOutputNo.setImageBitmap(ResourceUtil.getPngBitmap(resources[l_iTmpSum-50]));
							
							AnimResourceUtil.fadeView(imgVwOutputTxt, 0, 1, 300, 1200);
							AnimResourceUtil.popoutEffect(imgVwOutputNo, 100, 100, 400, 5000);
							
							imgVwOutputNo.setVisibility(View.VISIBLE);
							
							playAudio2();
							
							// Starts the stick swing 1500 ms later; the sprinkle follows once the
							// swings finish.
							rotateAnim(1500, 500);
							
						} else 
						{			
							// For a wrong answer, the overlay scales in from 480,270 dp and all
							// keys lock until the overlay is closed.
							scaleFadeView(overlayLayout, 480, 270, 0, 1, 300);
							enableDisableKeys(false);
						}
						
						// Returns early, so modStr is not refreshed after Enter.
						return true;
						
					default:
					{
						view.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_38")));
						
						int tmpInt = ViewHelper.editTextLength(edtTxtInst1);
						// No further digit is appended once the field holds 2 or more characters.
						if (tmpInt >= 2) return true;
						// The key's own label is the digit inserted; appendText returns the new
						// caret index.
						cursorPos = mathUtilObj.appendText(edtTxtInst1, ((TextView)view).getText().toString(), cursorPos);
						break;
					}
				}
				
				modStr = edtTxtInst1.getText().toString();
			}

			return true;
		}
	}
	
	class ToolsTouchListener implements OnTouchListener
	{
		@Override
		public boolean onTouch(View view,MotionEvent event)
		{
			// Press highlights; the matching up branch restores the look and performs the action.
			if(event.getAction()==MotionEvent.ACTION_DOWN) {
					switch(view.getId()) {
						case R.id.TextViewExp:
							imgVwExpBg.setBackgroundColor(Color.parseColor("#42A5F5"));
							break;
						case R.id.textViewTry:
							imgVwTryBg.setBackgroundColor(Color.parseColor("#42A5F5"));
							break;
						case R.id.imageViewNext:
							imgVwNext.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_21"));
							break;
						case R.id.imageViewCloseAns:
							imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_24"));
							break;
						case R.id.textViewCloseOverlay:
							txtVwCloseOverlay.setTextColor(Color.WHITE);
							mathUtilObj.fillRoundRectBgColor(txtVwCloseOverlay, Color.parseColor("#42A5F5"), 4);
							break;
					}
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
			
					switch(view.getId()) {
			
						case R.id.imageViewCloseAns:
						
							imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_23"));
							// Closing the answer panel re-enables Exp and Try, which opening it
							// disabled.
							AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 1, 0, 300);
							txtVwExp.setEnabled(true);
							txtVwTry.setEnabled(true);
							imgVwCloseAns.setEnabled(false);
							break;
			
						case R.id.textViewTry:
						
							imgVwTryBg.setBackgroundColor(Color.BLACK);
							
							// Try undoes the success screen: it hides the output, sprinkle and
							// bottom panel, then slides the first instruction back in.
							AnimResourceUtil.scaleFadeView(imgVwOutputNo, 100, 186, 1, 0, 300);
							AnimResourceUtil.fadeView(imgVwOutputTxt, 1, 0, 300, 0);
							
							AnimResourceUtil.fadeView(imgVwSprinkle, 1, 0, 300, 0);
							
							AnimResourceUtil.transFadeView(bottomPanel, 1, 0, 0, 0, 0, 80, 300, 0, false);
							
							// (int)(60 * 1.1) gives 66, the same offset as yOffsetArr[0].
							AnimResourceUtil.transFadeView(layoutInst1, 0, 1, 0, (int)(FLIP_DURATION*1.1), 0, 0, 300, 500, false);
							
							txtVwTry.setEnabled(false);
							
							edtTxtInst1.setText("");
							
							cursorPos = 0;
							
							// animCtr must return to 0 so the next right answer again swings the
							// stick three cycles.
							animCtr=viewCtr=0;
						
							edtTxtInst1.setVisibility(View.GONE);
							imgVwNext.setVisibility(View.VISIBLE);
						
							// Slot 0 still holds the last step's text, so it is reset to the first
							// step.
							txtVwInstArr[0].setText("Think of a single digit number");
						
							ResourceUtil.playAudio(mPlayerArr[1]);
						
							break;
			
						case R.id.TextViewExp:
							
							imgVwExpBg.setBackgroundColor(Color.BLACK);
							
							AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 0, 1, 300);
							txtVwExp.setEnabled(false);
							txtVwTry.setEnabled(false);
							imgVwCloseAns.setEnabled(true);
							
							break;
						
						case R.id.imageViewNext:
							
							imgVwNext.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_20"));
							
							viewCtr+=1;
							// Next is hidden once viewCtr reaches 4, so taps keep it within 1 to 4
							// until Try resets it.
							animateText(viewCtr);
							
							break;
							
						case R.id.textViewCloseOverlay:
						
							txtVwCloseOverlay.setTextColor(Color.parseColor("#42A5F5"));
							mathUtilObj.fillRoundRectBgColor(txtVwCloseOverlay, Color.WHITE, 4);
							
							// Closing the overlay unlocks the keypad and clears the wrong entry
							// along with the caret.
							scaleFadeView(overlayLayout, 480, 270, 1, 0, 300);
							enableDisableKeys(true);
							
							edtTxtInst1.setText("");
							cursorPos = 0;
							
							break;
					}
			}
			
			return true;
		}
	}
	
	/**
	 * Disabled keys stop their touch listeners from being called.
	 */
	private void enableDisableKeys(boolean b)
	{
		for(int i=0; i<keypadTxtVw.length; i++)
		{
			keypadTxtVw[i].setEnabled(b);
		}
		
		imgVwBkSp.setEnabled(b);
		imgVwEnter.setEnabled(b);
		
		edtTxtInst1.setEnabled(b);
	}
	
	/**
	 * from and to are used for both scale and alpha, so 0 to 1 grows and fades in and 1 to 0 does
	 * the reverse. The pivot is given in dp.
	 */
	public static void scaleFadeView(View vw, int pX, int pY, int from, int to, int dur)
	{

		ScaleAnimation scAnim = new ScaleAnimation(from, to, from, to, ResourceUtil.getDpAsPixelX(pX), ResourceUtil.getDpAsPixelX(pY));
		scAnim.setDuration(dur);

		AlphaAnimation alphaAnim = new AlphaAnimation(from, to);
		alphaAnim.setDuration(dur);

		AnimationSet animSet = new AnimationSet(false);
		animSet.addAnimation(scAnim);
		animSet.addAnimation(alphaAnim);

		vw.startAnimation(animSet);
		// Final visibility is set now and the animation plays over it; any to other than 1 hides
		// the view.
		if (to == 1) vw.setVisibility(VISIBLE); else vw.setVisibility(INVISIBLE);
	}
	
	/**
	 * One cycle swings the stick from -15 to 15 degrees about 164,6 dp, then back, the second half
	 * starting after the first.
	 */
	private void rotateAnim(int sOffset,int dur)
	{
		RotateAnimation rotateAnimR = new RotateAnimation(-15f, 15f, ResourceUtil.getDpAsPixelX(164),
		ResourceUtil.getDpAsPixelX(6));
		rotateAnimR.setStartOffset(sOffset);
		rotateAnimR.setDuration(dur);
		
		RotateAnimation rotateAnimL = new RotateAnimation(15f, -15f, ResourceUtil.getDpAsPixelX(164),
		ResourceUtil.getDpAsPixelX(6));
		rotateAnimL.setStartOffset(sOffset + dur);
		rotateAnimL.setDuration(dur);
		
		rotateAnimL.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// Trace: the first call ends with animCtr 0, so it repeats and animCtr becomes 1.
				// The next end repeats again (animCtr 2), and the third end starts the sprinkle.
				// That makes three cycles, with later ones using no start offset.
				if(animCtr<2)
					rotateAnim(0,dur);
				else
				{
					imgVwSprinkle.setVisibility(VISIBLE);
					sprinkleAnim = createLaunchAnimationDrawable();
					imgVwSprinkle.setImageDrawable(sprinkleAnim);
					sprinkleAnim.start();
				}
				
				animCtr+=1;
			}
		});
		
		AnimationSet animSet = new AnimationSet(false);
		animSet.addAnimation(rotateAnimL);
		animSet.addAnimation(rotateAnimR);
		
		imgVwStick.startAnimation(animSet);
	}
	
	/**
	 * The 12 frames of 60 ms each play once, for 720 ms.
	 */
	private AnimationDrawable createLaunchAnimationDrawable()
	{			
		AnimationDrawable ad = new AnimationDrawable();
		
		for (int i = 0; i < sprikleRes.length; i++)
			ad.addFrame(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap(sprikleRes[i])), FLIP_DURATION);

		ad.setOneShot(true);
		return ad;
	}
	
	/**
	 * Five seconds after the right answer, clip 6 plays. When it ends, clip 7 plays and the bottom
	 * panel slides in from 80 dp.
	 */
	private void playAudio2()
	{
		MediaPlayer.OnCompletionListener audioFinishFadeInBP = new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion(MediaPlayer mp)
			{
				// The finished player is released before the next clip starts.
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.playAudio(mPlayerArr[7]); 
				AnimResourceUtil.transFadeView(bottomPanel, 0, 1, 0, FLIP_DURATION+20, 0, 0, 300, 3000, false);
			}
		};
			
		postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				ResourceUtil.playAudio(mPlayerArr[6], audioFinishFadeInBP);	
			}
		}, 5000);
	}
	
	private void disposeMediaPlayer()
	{
		// On screen destroy, the inherited disposeAll runs and then the shared media player is
		// released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy()
			{
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}


}
