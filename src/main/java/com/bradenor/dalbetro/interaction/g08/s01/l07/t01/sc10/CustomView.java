/*
 * Runs one prime-factorisation exercise screen. The constructor inflates the layout, declareParams
 * looks up views and attaches touch listeners, and initScreen fills in the starting number and the
 * answer panel for screenNo. Digits typed on an on-screen keypad go into whichever input modEdtTxt
 * points at, and Enter hands the active row's value to divisionMethod. divisionMethod either shows
 * a toast explaining the rejection or divides number and opens the next row. Once number reaches 1
 * or all six rows are used, the option row appears and the check button compares the chosen option
 * with evaluateResp's expected answer, while resetScreen restores the starting state.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l07.t01.sc10;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

public class CustomView extends DisposableRelativeLayout{
	/**
	 * number is the quotient still to be factorised. counter is both the index of the active input
	 * row and the count of accepted divisors. rowSelVal is -1 until an option is pressed, then 0
	 * or 1. cursorPos is the insertion point the keypad helpers read and return.
	 */
	public int screenNo, counter, rowSelVal, number, cursorPos, hlColor;
	public String modStr;
	
	public RelativeLayout feedbackLayout, ansLayout, toastLayout, rootContainer;
	public LinearLayout toastPopup, layoutRow2, bottomPanel, layoutOption1, layoutOption2;
	public ImageView imgVwKeypad, imgVwCheck, imgVwBkSp, imgVwEnter, imgVwCloseAns, imgVwOption1, imgVwOption2;
	public ImageView[] imgVwDspLine;
	public TextView[] txtVwRow1, txtVwDispArr, txtVwMSignArr;
	public TextView txtVwReset, txtVwShow, txtVwCloseToast, txtVwToastTxt, txtVwOutput;
	public TextView[] keypadTxtVw;
	public RelativeLayout keypadLayout;
	public EditText[] edtTxtInputArr;
	/**
	 * Input the keypad writes into; set when an input is touched, and moved to the next row by
	 * divisionMethod.
	 */
	public EditText modEdtTxt;
	public MathsResourceUtil mathUtilObj;
	public AnimResourceUtil animUtilObj;
	public Context ctx = null;

	public CustomView(Context context, int scnNo) {
		super(context);

		ctx = context;
		LayoutInflater inflater = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout)inflater.inflate(R.layout.cbse_g08_s01_l07_t01_sc10, null);
		// Added before declareParams runs, because findViewById on this view only searches its
		// children.
		addView(rootContainer);

		ResourceUtil.forceGcAndNotify();
		screenNo = scnNo;
		declareParams();		
		// declareParams must run first, since initScreen uses mathUtilObj, which declareParams
		// sets.
		initScreen();

		// On screen destroy, disposes the views and releases the shared media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.OnScreenDestroyListener() {			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	private void declareParams() {
		mathUtilObj = MathsResourceUtil.getInstance();

		// All tables but txtMs have six ids; the loop below indexes them all by the first table's
		// length, so they must stay the same size.
		int[] textRow1ViewId = {R.id.textRow1View1, R.id.textRow1View2, R.id.textRow1View3, R.id.textRow1View4, R.id.textRow1View5, R.id.textRow1View6};
		int[] txtVwDisp = {R.id.txtvwdsp2, R.id.txtvwdsp3, R.id.txtvwdsp4, R.id.txtvwdsp5, R.id.txtvwdsp6, R.id.txtvwdsp7};
		int[] edtTxtArr = {R.id.edtTxtInput1, R.id.edtTxtInput2, R.id.edtTxtInput3, R.id.edtTxtInput4, R.id.edtTxtInput5, R.id.edtTxtInput6};
		int[] txtMs = {R.id.textViewMulti1, R.id.textViewMulti2, R.id.textViewMulti3, R.id.textViewMulti4, R.id.textViewMulti5};
		int[] imgVwDI = {R.id.txtvwdspLine1, R.id.txtvwdspLine2, R.id.txtvwdspLine3, R.id.txtvwdspLine4, R.id.txtvwdspLine5, R.id.txtvwdspLine6};

		keypadLayout = (RelativeLayout)findViewById(R.id.keypadLayout);
		ansLayout = (RelativeLayout)findViewById(R.id.ansLayout);
		toastLayout = (RelativeLayout)findViewById(R.id.toastLayout);
		feedbackLayout = (RelativeLayout)findViewById(R.id.feedbackLayout);
		layoutRow2 = (LinearLayout)findViewById(R.id.layoutRow2);
		bottomPanel = (LinearLayout)findViewById(R.id.bottomPanel);
		layoutOption1 = (LinearLayout)findViewById(R.id.layoutOption1);
		layoutOption2 = (LinearLayout)findViewById(R.id.layoutOption2);
		toastPopup = (LinearLayout)findViewById(R.id.toastPopup);
		txtVwReset = (TextView)findViewById(R.id.resetbutton);
		txtVwShow = (TextView)findViewById(R.id.showbutton);
		txtVwOutput = (TextView)findViewById(R.id.textViewOutput);

		txtVwCloseToast = (TextView)findViewById(R.id.textViewCloseToast);
		txtVwToastTxt = (TextView)findViewById(R.id.textViewToastTxt);

		imgVwCheck = (ImageView)findViewById(R.id.imgVwCheck);
		imgVwKeypad = (ImageView)findViewById(R.id.imgVwKeypad);
		imgVwBkSp = (ImageView)findViewById(R.id.imageViewBckSp);
		imgVwEnter = (ImageView)findViewById(R.id.imageViewEnter);
		imgVwCloseAns = (ImageView)findViewById(R.id.imageViewCloseAns);
		imgVwOption1 = (ImageView)findViewById(R.id.imageViewOption1);
		imgVwOption2 = (ImageView)findViewById(R.id.imageViewOption2);
		
		// Each view gets its own listener instance; the listener picks its action by the view's
		// id.
		imgVwCheck.setOnTouchListener(new ToolsTouchListener());
		imgVwKeypad.setOnTouchListener(new ToolsTouchListener());
		txtVwReset.setOnTouchListener(new ToolsTouchListener());
		txtVwShow.setOnTouchListener(new ToolsTouchListener());
		imgVwCloseAns.setOnTouchListener(new ToolsTouchListener());
		layoutOption1.setOnTouchListener(new ToolsTouchListener());
		layoutOption2.setOnTouchListener(new ToolsTouchListener());
		txtVwCloseToast.setOnTouchListener(new ToolsTouchListener());
		toastLayout.setOnTouchListener(new ToolsTouchListener());
		feedbackLayout.setOnTouchListener(new ToolsTouchListener());

		txtVwRow1 = new TextView[textRow1ViewId.length];
		txtVwDispArr = new TextView[txtVwDisp.length];
		edtTxtInputArr = new EditText[edtTxtArr.length];
		txtVwMSignArr = new TextView[txtMs.length];
		imgVwDspLine = new ImageView[imgVwDI.length];

		counter = 0;
		rowSelVal = -1;

		hlColor = ctx.getResources().getColor(R.color.l07_hlcolor);
		for(int i=0; i<textRow1ViewId.length; i++){
			txtVwRow1[i] = (TextView)findViewById(textRow1ViewId[i]);			
			txtVwDispArr[i] = (TextView)findViewById(txtVwDisp[i]);
			edtTxtInputArr[i] = (EditText)findViewById(edtTxtArr[i]);
			imgVwDspLine[i] = (ImageView)findViewById(imgVwDI[i]);

			edtTxtInputArr[i].setOnTouchListener(new EditTextTouchListener());
			edtTxtInputArr[i].setLongClickable(false);

			mathUtilObj.fillRoundRectStroked(txtVwRow1[i], Color.WHITE, Color.parseColor("#E0E0E0"), 1, 0);
			mathUtilObj.fillRoundRectStroked(edtTxtInputArr[i], Color.parseColor("#FF9800"), Color.parseColor("#EEEEEE"), 1, 0);

			// Only the first row starts usable; divisionMethod reveals later rows one at a time as
			// divisions succeed.
			if(i > 0){
				edtTxtInputArr[i].setVisibility(View.GONE);
				txtVwRow1[i].setVisibility(View.INVISIBLE);
				imgVwDspLine[i].setVisibility(View.GONE);
				txtVwDispArr[i].setVisibility(View.GONE);
			}
			// txtMs has five entries, one fewer than the rows, so the last pass skips it.
			if(i < txtMs.length){
				txtVwMSignArr[i] = (TextView)findViewById(txtMs[i]);
				txtVwMSignArr[i].setVisibility(View.INVISIBLE);
			}
		}
		modEdtTxt = edtTxtInputArr[0];

		int[] keyTxtId = {R.id.textViewKey0, R.id.textViewKey1, R.id.textViewKey2, R.id.textViewKey3, R.id.textViewKey4, R.id.textViewKey5, 
				R.id.textViewKey6, R.id.textViewKey7, R.id.textViewKey8, R.id.textViewKey9};

		keypadTxtVw = new TextView[keyTxtId.length];
		for(int i=0; i<keyTxtId.length; i++){
			keypadTxtVw[i] = (TextView)findViewById(keyTxtId[i]);
			// Digit keys share this listener with Backspace and Enter, which tells them apart by
			// view id and appends the key's own text.
			keypadTxtVw[i].setOnTouchListener(new KeypadTouchListener());
		}

		imgVwBkSp.setOnTouchListener(new KeypadTouchListener());
		imgVwEnter.setOnTouchListener(new KeypadTouchListener());

		mathUtilObj.fillRoundRectStroked(findViewById(R.id.layoutRow2), Color.WHITE, Color.parseColor("#E0E0E0"), 1, 4);
		mathUtilObj.fillRoundRectStroked(txtVwReset, Color.parseColor("#0D47A1"), Color.parseColor("#42A5F5"), 1, 16);
		mathUtilObj.fillRoundRectStroked(txtVwShow, Color.parseColor("#0D47A1"), Color.parseColor("#42A5F5"), 1, 16);
		mathUtilObj.fillRoundRectStroked(txtVwCloseToast, Color.TRANSPARENT, hlColor, 1, 16);

		ResourceUtil.playAudio("cbse_g08_s01_l07_t01_sc10");
	}

	private void initScreen(){
		number = retInitNo();
		((TextView)findViewById(R.id.txtvwdsp1)).setText(String.valueOf(number));

		TextView textView = (TextView)findViewById(R.id.textViewHeader1);
		// Appends to the text already in the layout, so this runs once per view; resetScreen
		// leaves the header alone.
		textView.setText(textView.getText() + String.valueOf(number) + ":");

		String ansText = "";
		if(screenNo == 110 || screenNo == 111){
			ansText = "This number is a perfect cube.";
		}else{
			ansText = "This number is not a perfect cube.";
		}
		((TextView)findViewById(R.id.textViewAnsVal)).setText(ansText);

		TextView ansHd = (TextView)findViewById(R.id.textViewAnsHeader);
		ansHd.setText(ansHd.getText() + String.valueOf(number) + ":");

		int[] txtAnsVal = {R.id.textViewAnsVal1, R.id.textViewAnsVal2, R.id.textViewAnsVal3, R.id.textViewAnsVal4, R.id.textViewAnsVal5, R.id.textViewAnsVal6};
		int[] imgAnsSign = {R.id.textViewAnsMSign1, R.id.textViewAnsMSign2, R.id.textViewAnsMSign3, R.id.textViewAnsMSign4, R.id.textViewAnsMSign5};
		int[] ansArr = retAnsArr();

		// For screen 110, ansArr is {5,5,5}: slots 0 to 2 get values, and passes i = 3, 4 and 5
		// hide signs 2, 3 and 4, leaving signs 0 and 1 visible. Screen 111 has six factors, so
		// nothing is hidden.
		for(int i=0; i<txtAnsVal.length; i++){
			if(i < ansArr.length){
				TextView tv = (TextView)findViewById(txtAnsVal[i]);
				mathUtilObj.fillRoundRectStroked(tv, Color.WHITE, Color.parseColor("#E0E0E0"), 1, 0);
				tv.setText(String.valueOf(ansArr[i]));
			}else{
				findViewById(imgAnsSign[i - 1]).setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Starting number per screen; -1 for any other screen number.
	 */
	private int retInitNo() {
		switch(screenNo){
		case 110:
			return 125;				
		case 111:
			return 64;			
		case 112:
			return 200;		
		case 113:
			return 105;			
		default:
			return -1;
		}
	}

	/**
	 * Prime factors in ascending order whose product is retInitNo's value for the same screen,
	 * e.g. 2×2×2×5×5 = 200 for 112; null for any other screen.
	 */
	private int[] retAnsArr() {
		switch(screenNo){
		case 110:
			return new int[]{5,5,5};				
		case 111:
			return new int[]{2,2,2,2,2,2};				
		case 112:
			return new int[]{2,2,2,5,5};				
		case 113:			
			return new int[]{3,5,7};				
		default:
			return null;
		}
	}

	class EditTextTouchListener implements OnTouchListener{

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			switch(action){
			case MotionEvent.ACTION_DOWN:
				v.requestFocus();
				InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
				// Keeps the system keyboard closed so that only the on-screen keypad enters
				// digits.
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0); 
				break;
			case MotionEvent.ACTION_UP:				
				// The keypad helpers insert and delete at this remembered position.
				cursorPos = ((EditText)v).getSelectionStart();
				if(keypadLayout.getVisibility() == View.INVISIBLE){
					AnimResourceUtil.scaleFadeView(keypadLayout, 192, 312, 0, 1, 200);
				}

				modEdtTxt = (EditText)v;
				modStr = modEdtTxt.getText().toString();
				break;
			}
			// Returning true consumes every event, so the EditText's own touch handling does not
			// run.
			return true;
		}
	}

	//all keypad touches
	class KeypadTouchListener implements OnTouchListener{

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			// On press, only the key's background changes; the action runs on release.
			if(action == MotionEvent.ACTION_DOWN){
				String imgPath = "t1_03_39";
				if(v == imgVwEnter){
					imgPath = "t1_03_41";
				}else if(v == imgVwBkSp){
					imgPath = "t1_03_35";
				}
				v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap(imgPath)));
			}else if(action == MotionEvent.ACTION_UP){
				switch(v.getId()){
				case R.id.imageViewEnter:
					v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_40")));
					int divisor;
					// Reads the active row, edtTxtInputArr[counter], and ignores an empty field.
					if(!edtTxtInputArr[counter].getText().toString().equals("")){
						// The two-digit limit below keeps the parsed value between 0 and 99.
						divisor = Integer.parseInt(edtTxtInputArr[counter].getText().toString());						
						divisionMethod(divisor);
					}
					// Returns early, so modStr is not refreshed after Enter.
					return true;

				case R.id.imageViewBckSp:
					v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_34")));

					// delText gets the field and cursor and returns the new cursor position.
					cursorPos = mathUtilObj.delText(modEdtTxt, cursorPos);
					break;

				default:
					v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_38")));

					// at most two digits per input
					if(modEdtTxt.getText().toString().length() >= 2){
						return true;
					}
					// appendText inserts the key text at cursorPos and returns the advanced
					// position.
					cursorPos = mathUtilObj.appendText(modEdtTxt, ((TextView)v).getText().toString(), cursorPos);
					break;
				}
				modStr = modEdtTxt.getText().toString();
			}
			return true;
		}
	}

	private void divisionMethod(int divisor){
		// Tests run left to right: 0 is caught before number % divisor could throw
		// ArithmeticException, and 1 is caught here because isPrime(1) is true. With number 200,
		// divisor 3 fails the modulo test, while 4 passes it but fails isPrime.
		if(divisor == 0 || divisor == 1 || number % divisor != 0 || !isPrime(divisor)){
			modEdtTxt.setText("");
			cursorPos = 0;
			displayToast(returnTxtString(divisor, number));
		}else{
			// E.g. 200 with divisor 2 becomes 100.
			number /= divisor;

			edtTxtInputArr[counter].setEnabled(false);
			txtVwRow1[counter].setText(String.valueOf(divisor));
			// Post-increment: the quotient goes into the current row, then counter moves to the
			// next row.
			txtVwDispArr[counter++].setText(String.valueOf(number));
			
			// Factorising continues while a row is free and the quotient is above 1. 64 = 2^6 uses
			// all six rows and ends with counter 6 and number 1; 200 ends after five rows.
			if(counter < edtTxtInputArr.length && number != 1 && modEdtTxt != null){
				cursorPos = 0;
				modEdtTxt = edtTxtInputArr[counter];
				modEdtTxt.setVisibility(View.VISIBLE);
				modEdtTxt.setEnabled(true);

				modEdtTxt.requestFocus();

				txtVwRow1[counter].setVisibility(View.VISIBLE);
				imgVwDspLine[counter].setVisibility(View.VISIBLE);
				txtVwDispArr[counter].setVisibility(View.VISIBLE);
				// counter here runs from 1 to 5, so counter - 1 stays inside the five-entry sign
				// array.
				txtVwMSignArr[counter - 1].setVisibility(View.VISIBLE);
			}else{				
				// Factorising is done: the keypad is hidden, its button is dimmed and disabled,
				// the option row slides in, and check stays disabled until an option is pressed.
				AnimResourceUtil.scaleFadeView(keypadLayout, 192, 312, 1, 0, 200);
				imgVwKeypad.setEnabled(false);
				imgVwKeypad.setAlpha(0.4f);

				AnimResourceUtil.transFadeView(layoutRow2, 0, 1, 0, 110, 0, 0, 300, 300, false);

				imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_19"));
				imgVwCheck.setEnabled(false);
			}
		}		
	}

	/**
	 * Trial division from 2 up to numVal/2. For 0 and 1 the loop never runs and the result is
	 * true, which is why divisionMethod rejects them itself. For 9, i runs 2 to 4 and 9 % 3 == 0
	 * gives false.
	 */
	private boolean isPrime(int numVal){
		for(int i=2; i<=numVal/2; i++){
			if(numVal % i == 0){
				return false;
			}
		}
		return true;
	}

	/**
	 * Shows the message in the toast; the close button is enabled here and disabled again when the
	 * toast is closed.
	 */
	private void displayToast(String txt){
		txtVwCloseToast.setEnabled(true);
		txtVwToastTxt.setText(txt);

		AnimResourceUtil.transFadeView(toastPopup, 0, 1, 0, 60, 0, 200, 200, 0, false);
		AnimResourceUtil.fadeView(toastLayout, 0, 1, 0, 200);
	}

	/**
	 * Follows the same order as divisionMethod: 0 first, then non-prime (1 included, since
	 * checkIfPrime rejects it), otherwise a prime that does not divide num, e.g. "The prime number
	 * 3 is not a factor of 200."
	 */
	private String returnTxtString(int divisor, int num){
		if(divisor == 0){
			return "Division by 0 is not defined.";
		}else if(!checkIfPrime(divisor)){
			return "This is not a prime number. The factors must be prime numbers.";
		}else{
			return "The prime number " + divisor + " is not a factor of " + num + ".";
		}
	}

	/**
	 * Same trial division as isPrime, except that 1 is reported as not prime.
	 */
	private boolean checkIfPrime(int numVal){
		if(numVal == 1){
			return false;
		}
		for(int i=2; i<=numVal/2; i++){
			if(numVal % i == 0){
				return false;
			}
		}
		return true;
	}

	//On Touch Listener for Image Buttons
	class ToolsTouchListener implements OnTouchListener{

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			switch(action){
			// Press gives visual feedback; for the option rows, the press itself records the
			// choice.
			case MotionEvent.ACTION_DOWN:
				switch(v.getId()){
				case R.id.imgVwCheck:
					imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_02"));
					break;
				case R.id.imgVwKeypad:					
					imgVwKeypad.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_04"));
					break;
				case R.id.imageViewCloseAns:
					imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_21"));
					break;
				case R.id.textViewCloseToast:
					mathUtilObj.fillRoundRectStroked(txtVwCloseToast, Color.TRANSPARENT, hlColor, 2, 16);
					break;
				case R.id.resetbutton:
					mathUtilObj.fillRoundRectStroked(txtVwReset, Color.parseColor("#0D47A1"), Color.parseColor("#42A5F5"), 2, 16);
					break;
				case R.id.showbutton:
					mathUtilObj.fillRoundRectStroked(txtVwShow, Color.parseColor("#0D47A1"), Color.parseColor("#42A5F5"), 2, 16);
					break;				
				case R.id.layoutOption1:
					imgVwOption1.setImageBitmap(ResourceUtil.getPngBitmap("t1_10_02"));
					imgVwOption2.setImageBitmap(ResourceUtil.getPngBitmap("t1_10_01"));
					imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_01"));
					// Check becomes usable only once an option has been chosen.
					imgVwCheck.setEnabled(true);
					rowSelVal = 0;
					break;
				case R.id.layoutOption2:
					imgVwOption1.setImageBitmap(ResourceUtil.getPngBitmap("t1_10_01"));
					imgVwOption2.setImageBitmap(ResourceUtil.getPngBitmap("t1_10_02"));
					imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_01"));
					imgVwCheck.setEnabled(true);
					rowSelVal = 1;
					break;
				} 
				break;
			case MotionEvent.ACTION_UP:
				switch(v.getId()){
				// Closes the feedback for a wrong answer and lets the learner check again.
				case R.id.feedbackLayout:
					AnimResourceUtil.fadeView(feedbackLayout, 1, 0, 300, 300);
					AnimResourceUtil.transFadeView(bottomPanel, 1, 0, 0, 0, 0, 60, 300, 0, false);
					imgVwCheck.setEnabled(true);
					feedbackLayout.setEnabled(false);
					break;
				case R.id.imageViewCloseAns:
					imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_20"));
					AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 1, 0, 300);
					txtVwShow.setEnabled(true);
					imgVwCloseAns.setEnabled(false);
					break;
				case R.id.imgVwCheck:
					imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_01"));
					AnimResourceUtil.fadeView(feedbackLayout, 0, 1, 300, 0);
					AnimResourceUtil.transFadeView(bottomPanel, 0, 1, 0, 50, 0, 0, 300, 0, false);

					// layoutRow2 only appears through divisionMethod once factorising ends, so its
					// visibility tells whether the number has been factorised.
					if(layoutRow2.getVisibility() == View.VISIBLE){
						// rowSelVal of -1, meaning no option chosen, counts as wrong.
						boolean ansFlag = evaluateResp();
						int bkColor = ansFlag? ctx.getResources().getColor(R.color.l07_correct):ctx.getResources().getColor(R.color.l07_incorrect);
						String ansTxt = "";
						
						if(screenNo == 110 || screenNo == 111){
							ansTxt += "This number is a perfect cube.";
						}else{
							ansTxt += "This number is not a perfect cube.";
						}
						txtVwOutput.setText(ansFlag? "Well Done! " + ansTxt: "That is incorrect! " + ansTxt);

						if(ansFlag){
							findViewById(R.id.textViewFeedbackInst).setVisibility(View.INVISIBLE);
							layoutOption1.setEnabled(false);
							layoutOption2.setEnabled(false);
						}
						txtVwOutput.setBackgroundColor(bkColor);
						// Only a wrong answer leaves feedbackLayout enabled for the dismiss path
						// above. A right answer leaves check and both options disabled until
						// reset.
						feedbackLayout.setEnabled(!ansFlag);
						imgVwCheck.setEnabled(false);
					}else{		
						txtVwOutput.setText("You have not factorised the number.");
						txtVwOutput.setBackgroundColor(ctx.getResources().getColor(R.color.l07_incorrect));
						// Enabled so that tapping the feedback closes it through the
						// feedbackLayout case.
						feedbackLayout.setEnabled(true);

						findViewById(R.id.textViewFeedbackInst).setVisibility(View.VISIBLE);
					}					
					break;
				case R.id.imgVwKeypad:
					imgVwKeypad.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_03"));
					// Toggles the keypad; the same scale-fade is played in the other direction.
					if(keypadLayout.getVisibility() == View.VISIBLE){
						AnimResourceUtil.scaleFadeView(keypadLayout, 192, 312, 1, 0, 200);
					}else{
						AnimResourceUtil.scaleFadeView(keypadLayout, 192, 312, 0, 1, 200);
					}
					break;			
				case R.id.textViewCloseToast:
					mathUtilObj.fillRoundRectStroked(txtVwCloseToast, Color.TRANSPARENT, hlColor, 1, 16);
					AnimResourceUtil.transFadeView(toastPopup, 1, 0, 0, 0, 0, 60, 200, 0, false);
					AnimResourceUtil.fadeView(toastLayout, 1, 0, 200, 200);
					txtVwCloseToast.setEnabled(false);
					break;
				case R.id.showbutton:
					mathUtilObj.fillRoundRectStroked(txtVwShow, Color.parseColor("#0D47A1"), Color.parseColor("#42A5F5"), 1, 16);
					AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 0, 1, 300);
					txtVwShow.setEnabled(false);
					imgVwCloseAns.setEnabled(true);
					break;
				case R.id.resetbutton:
					mathUtilObj.fillRoundRectStroked(txtVwReset, Color.parseColor("#0D47A1"), Color.parseColor("#42A5F5"), 1, 16);

					resetScreen();
					break;		
				// Options act on press, so release needs no action.
				case R.id.layoutOption1:
					break;

				case R.id.layoutOption2:
					break;
				}
			}
			return true;
		}
	}

	// screens 110 and 111 show perfect cubes (first option), 112 and 113 do not (second option)
	private boolean evaluateResp(){
		// Screens 110 and 111 expect option 0, screens 112 and 113 expect option 1; any other
		// screen number or rowSelVal gives false.
		if((screenNo == 110 || screenNo == 111) && rowSelVal == 0){
			return true;
		}else if((screenNo == 112 || screenNo == 113) && rowSelVal == 1){
			return true;
		}
		return false;
	}

	private void resetScreen(){
		imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_01"));
		imgVwCheck.setEnabled(true);
		rowSelVal = -1;
		layoutOption1.setEnabled(true);
		layoutOption2.setEnabled(true);

		// Mirrors the starting state set up in declareParams: empty texts, only row 0 shown, all
		// signs hidden.
		for(int i=0; i<txtVwRow1.length; i++){
			edtTxtInputArr[i].setText("");
			txtVwRow1[i].setText("");
			txtVwDispArr[i].setText("");

			if(i > 0){
				edtTxtInputArr[i].setVisibility(View.GONE);
				txtVwRow1[i].setVisibility(View.INVISIBLE);
				imgVwDspLine[i].setVisibility(View.GONE);
				txtVwDispArr[i].setVisibility(View.GONE);
			}
			if(i < txtVwMSignArr.length){
				txtVwMSignArr[i].setVisibility(View.INVISIBLE);
			}
		}

		edtTxtInputArr[0].setEnabled(true);
		edtTxtInputArr[0].requestFocus();
		modEdtTxt = edtTxtInputArr[0];
		
		imgVwKeypad.setAlpha(1f);
		imgVwKeypad.setEnabled(true);
		// Hidden at once without animation, so the next touch on an input fades it back in.
		keypadLayout.setVisibility(View.INVISIBLE);
		
		counter = 0;
		cursorPos = 0;
		// Restores the starting quotient so that divisions begin again from row 0.
		number = retInitNo();
		
		imgVwOption1.setImageBitmap(ResourceUtil.getPngBitmap("t1_10_01"));
		// Both options get the same image, matching rowSelVal of -1.
		imgVwOption2.setImageBitmap(ResourceUtil.getPngBitmap("t1_10_01"));
		
		// The option row is faded out only if factorising had been finished.
		if(layoutRow2.getVisibility() == View.VISIBLE){
			AnimResourceUtil.transFadeView(layoutRow2, 1, 0, 0, 0, 0, 110, 300, 0, false);
		}
		if(feedbackLayout.getVisibility() == View.VISIBLE){
			AnimResourceUtil.fadeView(feedbackLayout, 1, 0, 300, 300);
			AnimResourceUtil.transFadeView(bottomPanel, 1, 0, 0, 0, 0, 60, 300, 0, false);
		}
		// Enabled whether or not feedback was showing, so a later wrong answer can be dismissed.
		feedbackLayout.setEnabled(true);
	}
}
