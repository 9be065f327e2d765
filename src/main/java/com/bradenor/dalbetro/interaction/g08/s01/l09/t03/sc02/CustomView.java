/*
 * Runs an exercise where the learner enters two integers on an on-screen keypad and sees the
 * square of their sum worked out two ways. Touching an input field makes it the edit target and
 * records its caret, and the keypad then edits that field through the shared cursorPos and
 * modEdtTxt state. Each key release re-checks whether Go may be enabled. Go locks the keypad,
 * computes (in1 + in2)² both directly and as in1² + in2² + 2·in1·in2, and reveals the working.
 * Touching the feedback view clears both fields, unlocks the keypad and hides the working again.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l09.t03.sc02;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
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
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CustomTypefaceSpan;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

public class CustomView extends DisposableRelativeLayout{

	public RelativeLayout rootContainer;	
	public MathsResourceUtil mathUtilObj;
	/**
	 * modEdtTxt is the field that keypad presses currently edit, either edtTxtExp1 or edtTxtExp2.
	 */
	public EditText edtTxtExp1, edtTxtExp2, modEdtTxt;
	public TextView txtVwFeedback, txtVwOutput3, txtVwOutput4, keypadTxtVw[];
	/**
	 * Sentinel that validateEditText returns when a field ends in "-", so it can never be a parsed
	 * value.
	 */
	public  final int INVALID_INPUT = -111;
	/**
	 * Caret index in modEdtTxt where the next keypad character is inserted or deleted; it is kept
	 * in step by the keypad and edit-text listeners.
	 */
	public int cursorPos;
	public String modStr;
	public Context ctx;
	public Typeface font;
	public Spannable spanChar;
	public ImageView imgVwGo,imgVwBkSp;
	public RelativeLayout keypadLayout;
	public LinearLayout bottomPanel, solutionLayout;

	public CustomView(Context _context) {
		// The layout is added as a child before declareParams runs, because findViewById only
		// searches views already attached under this layout.
		super(_context);
		final LayoutInflater layoutInflater = (LayoutInflater) _context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) layoutInflater.inflate(
				R.layout.cbse_g08_s01_l09_t04_sc02, null);
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();
		ctx = _context;
		declareParams();
		disposeMediaPlayer();
	}

	private void declareParams() {
		
		// The font must be loaded before the loop below, since formatExpression builds its spans
		// with it.
		mathUtilObj = MathsResourceUtil.getInstance();
		
		font = Typeface.createFromAsset(ctx.getAssets(), "fonts/Dustismo_Roman_Italic.ttf");

		int quesTextId[] = { R.id.textViewQuesIdentity, R.id.textViewQuesExp1, R.id.textViewQuesExp2, R.id.textViewExpA,R.id.textViewExpB,
		                     R.id.textViewKeyX,R.id.textViewKeyY,R.id.textViewKeyZ, R.id.textViewOutput1, R.id.textViewOutput2 };
		
		// Each static question and output label gets scaled text, and its variable letters are
		// restyled.
		for (int i = 0; i < quesTextId.length; i++) {
			TextView quesTxtVw = (TextView) findViewById(quesTextId[i]);
			ResourceUtil.setScaledTextSize(quesTxtVw, 22);
			formatExpression(quesTxtVw);
		}
		
		imgVwBkSp = (ImageView) findViewById(R.id.imageViewBckSp);
		imgVwGo = (ImageView) findViewById(R.id.imageViewGo);
		// Go starts disabled because both fields are empty; enableDisableGo turns it on once both
		// hold a usable number.
		imgVwGo.setEnabled(false);
		txtVwFeedback = (TextView) findViewById(R.id.textViewFeedback);
		txtVwOutput3 = (TextView) findViewById(R.id.textViewOutput3);
		txtVwOutput4 = (TextView) findViewById(R.id.textViewOutput4);
		edtTxtExp1 = (EditText) findViewById(R.id.editTextExpA);
		edtTxtExp2 = (EditText) findViewById(R.id.editTextExpB);
		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		bottomPanel = (LinearLayout) findViewById(R.id.bottomPanel);
		solutionLayout = (LinearLayout) findViewById(R.id.solutionLayout);
		
		int txtVwId[] = { R.id.textViewKey0, R.id.textViewKey1, R.id.textViewKey2, R.id.textViewKey3, R.id.textViewKey4, R.id.textViewKey5, 
		                  R.id.textViewKey6, R.id.textViewKey7, R.id.textViewKey8, R.id.textViewKey9, R.id.textViewKeyMinus};
		
		// Keypad digits 0 to 9 and the minus key share one listener, which inserts each key's own
		// label text.
		keypadTxtVw = new TextView[txtVwId.length];
		for (int i = 0; i < txtVwId.length; i++) {
			keypadTxtVw[i] = (TextView) findViewById(txtVwId[i]);
			keypadTxtVw[i].setOnTouchListener(new KeypadTouchListener());
		}
		
		// Backspace goes through the same keypad listener, which tells it apart from the digit
		// keys by its id.
		imgVwBkSp.setOnTouchListener(new KeypadTouchListener());
		imgVwGo.setOnTouchListener(new ToolsTouchListener());
		txtVwFeedback.setOnTouchListener(new ToolsTouchListener());
		edtTxtExp1.setOnTouchListener(new EditTextTouchListener());
		edtTxtExp2.setOnTouchListener(new EditTextTouchListener());
		// Long-press is turned off on both fields, so input only comes through the keypad.
		edtTxtExp1.setLongClickable(false);
		edtTxtExp2.setLongClickable(false);
		
		mathUtilObj.fillRoundRectStroked(edtTxtExp1, Color.WHITE, Color.parseColor("#CECEBF"), 1, 4.0f);
		mathUtilObj.fillRoundRectStroked(edtTxtExp2, Color.WHITE, Color.parseColor("#CECEBF"), 1, 4.0f);
		
		// Editing starts in the first field with the caret at 0, matching the reset done by the
		// feedback touch.
		cursorPos = 0;
		modEdtTxt = edtTxtExp1;
		
		ResourceUtil.playAudio("cbse_g08_s01_l09_t03_sc02");
	}
	
	//Destroying resources
	private void disposeMediaPlayer() {
		// When the screen is destroyed, this layout's resources are disposed and the shared media
		// player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}	
	
	//Enable disable GO button
	private void enableDisableGo() {
		// Go is enabled only when both fields pass isValidNo, and the bitmap is swapped to match
		// the enabled state.
		if (isValidNo(edtTxtExp1) && isValidNo(edtTxtExp2)) {
			imgVwGo.setImageBitmap(ResourceUtil.getPngBitmap("t4_02_06"));
			imgVwGo.setEnabled(true);
		} else {
			imgVwGo.setImageBitmap(ResourceUtil.getPngBitmap("t4_02_19"));
			imgVwGo.setEnabled(false);
		}
	}

	//Enable and disable Keypad touch
	private void enableDisableKeypad(boolean flag) {
		// Locks or unlocks every keypad key, backspace and both fields together, then dims the
		// keypad to 0.3 alpha or restores it to full over 300 ms.
		for (int i = 0; i < keypadTxtVw.length; i++) {
			keypadTxtVw[i].setEnabled(flag);
		}
		imgVwBkSp.setEnabled(flag);
		edtTxtExp1.setEnabled(flag);
		edtTxtExp2.setEnabled(flag);
		
		if(flag)
			fadeView(keypadLayout, .3f, 1.0f, 300, 0);	
		else
			fadeView(keypadLayout, 1.0f, .3f, 300, 0);	
	}

	private void fadeView(View vw, float stAlpha, float endAlpha, int duration, int offset) {
		AlphaAnimation alphaAnimation = new AlphaAnimation(stAlpha, endAlpha);
		alphaAnimation.setDuration(duration);
		alphaAnimation.setStartOffset(offset);
		// Fill-after keeps the end alpha once the animation finishes; without it the keypad would
		// snap back to full opacity.
		alphaAnimation.setFillAfter(true);
		vw.startAnimation(alphaAnimation);
	}
	
	// Gives the variable letters their own typeface
	private void formatExpression(TextView textView){
		// Each a, b, x, y or z is swapped for a one-character span in the loaded font. Because the
		// replacement has the same length, the index i stays aligned with str.
		String str = textView.getText().toString();
		SpannableStringBuilder spnBuilder = new SpannableStringBuilder(str);
		for(int i = 0;i < str.length(); i++){
			String replStr ="";
			char c = spnBuilder.charAt(i);
			switch (c) {
			case 'a':
			case 'b':
			case 'x':
			case 'y':
			case 'z':	
				replStr = String.valueOf(c);
			break;
			default:
				continue;
			}
			
			setSpannable(replStr);
			// The replacement is one character long, so the builder length stays equal to
			// str.length(). For example, "x+y" keeps indices 0 and 2 for its two spans.
			spnBuilder.replace(i, i+1, spanChar);
		}
		textView.setText(spnBuilder);
	}
	
	/**
	 * A field counts as usable unless it is blank or ends in "-". For example, "", "  " and "-"
	 * fail, while "-5" and "12" pass.
	 */
	private boolean isValidNo(EditText editText){
		String tempStr = editText.getText().toString();
		if(tempStr.trim().equals("")){
			return false;
		}else{
			if(tempStr.endsWith("-")) return false;
			return true;
		}
	}
		
	/**
	 * Stores in spanChar a one-character string whose first character uses the loaded font, ready
	 * for formatExpression to insert.
	 */
	private void setSpannable(String str){
		spanChar =  new SpannableString(str);
		spanChar.setSpan(new  CustomTypefaceSpan("sans-serif", font), 0, 1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
	
	/**
	 * Returns INVALID_INPUT for a trailing "-"; otherwise the text is parsed as a base-10 integer,
	 * so "-5" gives -5 and "07" gives 7.
	 */
	private int validateEditText(EditText editText){
		String txtStr = editText.getText().toString();
		if(txtStr.endsWith("-")) return INVALID_INPUT;
		if(txtStr.startsWith("0") && txtStr.length() > 1){
			txtStr.replaceAll("0", "");
		}
		return Integer.parseInt(txtStr);
	}

	class KeypadTouchListener implements OnTouchListener {

		public KeypadTouchListener() {}

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			// Press shows the pressed key background and release restores it. The edit is applied
			// only on release, so each tap changes the field once.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				view.setBackground(new BitmapDrawable(ctx.getResources(),ResourceUtil.getPngBitmap("t4_02_11")));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				view.setBackground(new BitmapDrawable(ctx.getResources(),ResourceUtil.getPngBitmap("t4_02_10")));
				if(view.getId() == R.id.imageViewBckSp) {
					// delText removes text at the caret and returns the new caret position, which
					// is stored for the next key.
					cursorPos = mathUtilObj.delText(modEdtTxt, cursorPos);
					modStr = modEdtTxt.getText().toString();
				} else {
					// A field accepts at most two characters, so entries range from "-9" to "99".
					// Keys pressed on a full field change nothing.
					if(ViewHelper.editTextLength(modEdtTxt) < 2) {
						cursorPos = mathUtilObj.appendText(modEdtTxt, ((TextView) view).getText().toString(), cursorPos);
						modStr = modEdtTxt.getText().toString();
					}
				}
				// The Go state is re-checked after every release, including backspace, so clearing
				// a field disables Go again.
				enableDisableGo();
			}
			// Returning true consumes the whole gesture, so this listener receives the matching
			// release for each press.
			return true;
		}
	}
	
	class EditTextTouchListener implements OnTouchListener {

		public EditTextTouchListener() {}
		
		/**
		 * On press, focus moves to the field and the soft keyboard is hidden, so only the
		 * on-screen keypad enters text. On release, the field becomes the keypad's target at its
		 * current selection start. Returning true keeps the EditText's own touch handling from
		 * running.
		 */
		public boolean onTouch(View view, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				view.requestFocus();
				InputMethodManager inputMgr = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
				break;

			case MotionEvent.ACTION_UP:
				EditText editText = (EditText) view;
				cursorPos = editText.getSelectionStart();
				modEdtTxt = editText;
				modStr = modEdtTxt.getText().toString();
			break;
			}
			return true;
		}
	}
	
	class ToolsTouchListener implements OnTouchListener {

		public ToolsTouchListener() {}

		/**
		 * Go and the feedback view share this listener. On press each shows its pressed look, and
		 * on release Go solves while feedback resets.
		 */
		public boolean onTouch(View view, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (view == imgVwGo) {
					imgVwGo.setImageBitmap(ResourceUtil.getPngBitmap("t4_02_07"));
				} else if (view == txtVwFeedback) {
					txtVwFeedback.setBackgroundColor(Color.parseColor("#0B70C1"));
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (view == imgVwGo) {
					imgVwGo.setImageBitmap(ResourceUtil.getPngBitmap("t4_02_19"));
					imgVwGo.setEnabled(false);
					
					// Go and the keypad are locked first, so the numbers cannot change while the
					// working is shown.
					enableDisableKeypad(false);
					int in1 = validateEditText(edtTxtExp1);
					int in2 = validateEditText(edtTxtExp2);

					String in1Str = String.valueOf(in1);
					String in2Str = String.valueOf(in2);
					
					// Negative inputs are wrapped in parentheses so the working reads "3 + (-2)"
					// rather than "3 + -2".
					if(in1 < 0) in1Str = ViewHelper.newBuilderWithString("(").append(String.valueOf(in1)).append(")").toString(); 
					if(in2 < 0) in2Str =ViewHelper.newBuilderWithString("(").append(String.valueOf(in2)).append(")").toString();
					
				
					// With in1 = 3 and in2 = -2, this shows " = (3 + (-2))² = (1)² = 1".
					txtVwOutput3.setText(ViewHelper.concatFiveStrings(" = (", in1Str, " + ", in2Str, ")\u00B2 = (").
							append(in1 + in2).append(")\u00B2 = ").append((in1 + in2) * (in1 + in2)).toString());
					
					// With the same inputs, this shows " = 3² + (-2)² + 2(3)(-2) = (9) + (4) +
					// (-12) = 1". Both lines end in the same value, because (a + b)² = a² + b² +
					// 2ab.
					txtVwOutput4.setText(ViewHelper.concatFiveStrings(" = ", in1Str, "\u00B2 + ", in2Str, "\u00B2 + 2(").
							append(in1).append(")(").append(in2).append(") = (").append(in1 * in1).append(") + (").
							append(in2 * in2).append(") + (").append(in1 * 2  * in2).append(") = ").append((in1 + in2) * (in1 + in2)).toString());

					// The solution layout is animated in first and the bottom panel after it. The
					// feedback branch below reverses both animations.
					AnimResourceUtil.transFadeView(solutionLayout, 0.0f, 1.0f, 0, 100, 0, 0, 300, 500, false);
					AnimResourceUtil.transFadeView(bottomPanel, 0.0f, 1.0f, 0, 64, 0, 0, 300, 1000, false);
				
				} else if (view == txtVwFeedback) {
					// Feedback acts as "try again": it restores the keypad, empties both fields
					// and returns editing to the first field at caret 0.
					txtVwFeedback.setBackgroundColor(ctx.getResources().getColor(R.color.l09_hlcolor));
					enableDisableKeypad(true);
					edtTxtExp1.setText("");
					edtTxtExp2.setText("");
					edtTxtExp1.requestFocus();
					modEdtTxt = edtTxtExp1;
					cursorPos = 0;
					AnimResourceUtil.transFadeView(solutionLayout, 1.0f, 0.0f, 0, 0, 0, 100, 300, 0, false);
					AnimResourceUtil.transFadeView(bottomPanel, 1.0f, 0.0f, 0, 0, 0, 64, 300, 0, false);
				}
			}
			return true;
		}
	}
}
