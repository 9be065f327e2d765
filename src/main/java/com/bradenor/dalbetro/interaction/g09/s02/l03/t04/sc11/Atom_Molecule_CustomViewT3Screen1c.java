/*
 * Builds a three-row molar-mass quiz screen that uses its own on-screen keypad in place of the
 * system keyboard. The constructor inflates the layout, sends the taps of every box, key and
 * button to the single onClick handler, and draws four dots. onClick routes each tap: keys edit
 * the active box through appendText and delText, enter moves focus along the boxes, submit grades
 * through verifiedAnswer, and continue either reveals the answers with displayAnswer or resets the
 * screen for a second round. The shared fields modEditTxt, modStr and cursorPos track which box
 * the keypad writes into, so a box has to be tapped before the keys do anything. The answer set is
 * chosen by comparing the first chemical label with chemicalName[0].
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t04.sc11;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class Atom_Molecule_CustomViewT3Screen1c extends DisposableRelativeLayout implements View.OnClickListener{

	public Context ctx;
	/**
	 * The three answer boxes, filled from editTxtId in the same order, so index i of editTxt,
	 * chemicalTxt and both answer arrays all refers to the same row.
	 */
	public EditText[] editTxt;
	/**
	 * Box that the keys, back and enter act on; it is set when a box is tapped and when enter
	 * moves focus.
	 */
	public EditText modEditTxt;
	public TextView[] chemicalTxt,keyboardTxtArray;
	public ImageView popupIcon,popupClose;
	public RelativeLayout rootContainer,backRL,enterRL,keypadLayout;
	public TextView submitBtn, continueBtn;
	public int[] editTxtId = new int[]{R.id.editTxt1,R.id.editTxt2,R.id.editTxt3};
	public int[] chemicaTxtId = new int[]{R.id.chemicalTxt1,R.id.chemicalTxt2,R.id.chemicalTxt3};
	public String[] chemicalName = new String[]{"Calcium chloride (CaCl<sub>2</sub>)","Calcium carbonate (CaCO<sub>3</sub>)","Potassium sulphide (K<sub>2</sub>S)"};
	/**
	 * Key labels indexed to match keyboardTxtArray: entries 0 to 9 are digits, 10 is the letter g
	 * and 11 the decimal point, so a tap on key j inserts keyboardStrArray[j].
	 */
	public String[] keyboardStrArray = new String[]{"0","1","2","3","4","5","6","7","8","9","g","."};
	/**
	 * Expected entries per row, compared exactly and case-sensitively, so the unit letter must be
	 * typed: "74.5" or "74.50g" fail where "74.5g" passes.
	 */
	public String[] correctAnswer1 = new String[]{"74.5g","34g","95g"}, correctAnswer2 = new String[]{"111g","100g","110g"};
	/**
	 * Copy of modEditTxt's text, refreshed after each edit; its length caps typing at five
	 * characters.
	 */
	public String modStr;
	/**
	 * Insertion point inside modEditTxt, read from the box's selection when the box becomes the
	 * target, then moved forward or back by appendText and delText.
	 */
	public int cursorPos;
	/**
	 * typedAnswer1 holds the text of the three boxes, captured at the end of every click;
	 * verifiedAnswer grades it and its length sets displayAnswer's loop count.
	 */
	public String[] typedAnswer1, typedAnswer2;
	public Atom_Molecule_CustomViewT3Screen1c(Context context) {
		super(context);
		ctx = context;

		rootContainer = (RelativeLayout) ((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g09_s02_l03_t03_sc01c, null);
		addView(rootContainer);

		// The helper receives the hint text, dummyTxt and the popupIcon id, and its result is cast
		// to the icon that opens the periodic table in onClick.
		popupIcon = (ImageView) ViewHelper.setHtmlTextAndFindView("The molar mass of H<sub><small>2</small></sub>O is 18g", (TextView) findViewById(R.id.dummyTxt), this, R.id.popupIcon);
		popupClose = (ImageView) findViewById(R.id.popupClose);
		popupIcon	.setOnClickListener(this);
		popupClose	.setOnClickListener(this);

		//adding EditText to array
		editTxt = new EditText[3];
		for (int i = 0; i < editTxtId.length; i++) {
			editTxt[i] = (EditText) findViewById(editTxtId[i]);
			editTxt[i].setOnClickListener(this);
			editTxt[i].setBackground(ResourceUtil.createColorStateDrawable("#00b8d4", "#ffffff", 0));
		}

		submitBtn = (TextView) findViewById(R.id.submitBtn);
		submitBtn	.setOnClickListener(this);
		// Submit starts disabled; onClick enables it only once all three boxes hold text.
		submitBtn	.setClickable(false);

		continueBtn = (TextView) findViewById(R.id.continueBtn);
		continueBtn	.setOnClickListener(this);
		continueBtn	.setBackground(ResourceUtil.createColorStateDrawable("#00b8d4", "#e53935", 0));

		keyboardTxtArray = new TextView[12];	//adding keyboard text to array of text views
		keyboardTxtArray[0] = (TextView) findViewById(R.id.textView0);
		keyboardTxtArray[1] = (TextView) findViewById(R.id.textView1);
		keyboardTxtArray[2] = (TextView) findViewById(R.id.textView2);
		keyboardTxtArray[3] = (TextView) findViewById(R.id.textView3);
		keyboardTxtArray[4] = (TextView) findViewById(R.id.textView4);
		keyboardTxtArray[5] = (TextView) findViewById(R.id.textView5);
		keyboardTxtArray[6] = (TextView) findViewById(R.id.textView6);
		keyboardTxtArray[7] = (TextView) findViewById(R.id.textView7);
		keyboardTxtArray[8] = (TextView) findViewById(R.id.textView8);
		keyboardTxtArray[9] = (TextView) findViewById(R.id.textView9);
		keyboardTxtArray[10] = (TextView) findViewById(R.id.textView_g);
		keyboardTxtArray[11] = (TextView) findViewById(R.id.textView_dot);
		backRL		= (RelativeLayout) findViewById(R.id.backRL);
		enterRL		= (RelativeLayout) findViewById(R.id.enterRL);

		// Every key, plus back and enter, gets the same pressed and normal colour drawable with
		// radius 6.
		keyboardTxtArray[0].setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF", "#EAEFF2", 6));
		keyboardTxtArray[1].setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF", "#EAEFF2", 6));
		keyboardTxtArray[2].setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF", "#EAEFF2", 6));
		keyboardTxtArray[3].setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF", "#EAEFF2", 6));
		keyboardTxtArray[4].setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF", "#EAEFF2", 6));
		keyboardTxtArray[5].setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF", "#EAEFF2", 6));
		keyboardTxtArray[6].setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF", "#EAEFF2", 6));
		keyboardTxtArray[7].setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF", "#EAEFF2", 6));
		keyboardTxtArray[8].setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF", "#EAEFF2", 6));
		keyboardTxtArray[9].setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF", "#EAEFF2", 6));
		keyboardTxtArray[10].setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF", "#EAEFF2", 6));
		keyboardTxtArray[11].setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF", "#EAEFF2", 6));
		backRL.setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF", "#EAEFF2", 6));
		enterRL.setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF", "#EAEFF2", 6));

		//									keypad layout link to xml
		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		for (int i = 0; i < keyboardTxtArray.length; i++) {
			keyboardTxtArray[i].setOnClickListener(this);
		}
		backRL.setOnClickListener(this);
		enterRL.setOnClickListener(this);

		// adding chemical formula in textview
		chemicalTxt = new TextView[3];
		for (int i = 0; i < chemicaTxtId.length; i++) {
			chemicalTxt[i] = (TextView) findViewById(chemicaTxtId[i]);
		}

		// Only rows 1 and 2 are set here; row 0 keeps its layout text, which the submit and
		// continue branches compare with chemicalName[0] to pick the answer set.
		chemicalTxt[1].setText(Html.fromHtml("Fluoromethane (CH<sub>3</sub>F)"));
		chemicalTxt[2].setText(Html.fromHtml("Magnesium Chloride (MgCl<sub>2</sub>)"));

		
		for (int i = 0; i < editTxtId.length; i++) {
			editTxt[i].setOnTouchListener(new MyTouchListenerEditText());
			editTxt[i].setOnClickListener(this);
		}

		InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Asks the input method to hide its keyboard for each box, so that only the custom keypad
		// is used.
		for (int i = 0; i < editTxtId.length; i++) {
			imm.hideSoftInputFromWindow(editTxt[i].getWindowToken(), 0);
		}

		
		// Four filled dots, radius 10 and full alpha, sit in a row at x = 430, 470, 510 and 550
		// dp, 40 dp apart, at a y converted from 520; the third uses #006064 and the rest are
		// grey.
		createCircle(ctx, (RelativeLayout) findViewById(R.id.mainLay), Color.parseColor("#828282"),new int[] { ResourceUtil.getDpAsPixelX(430), ResourceUtil.getPixelsForDpX(520) }, 10, 255, 2, true);
		createCircle(ctx, (RelativeLayout) findViewById(R.id.mainLay), Color.parseColor("#828282"),new int[] { ResourceUtil.getDpAsPixelX(470), ResourceUtil.getPixelsForDpX(520) }, 10, 255, 2, true);
		createCircle(ctx, (RelativeLayout) findViewById(R.id.mainLay), Color.parseColor("#006064"),new int[] { ResourceUtil.getDpAsPixelX(510), ResourceUtil.getPixelsForDpX(520) }, 10, 255, 2, true);
		createCircle(ctx, (RelativeLayout) findViewById(R.id.mainLay), Color.parseColor("#828282"),new int[] { ResourceUtil.getDpAsPixelX(550), ResourceUtil.getPixelsForDpX(520) }, 10, 255, 2, true);

		ResourceUtil.playAudio("cbse_g09_s02_l03_sct3_1_1_a2");
		ResourceUtil.forceGcAndNotify();
	}

	//   keypad editText input features			
	public static int appendText(EditText et, String str, int cursorPos) {
		// Inserts str at cursorPos and returns the advanced cursor: text "74" with cursorPos 1 and
		// str "." gives "7.4" with the caret at 2. The cursor moves by exactly one, which matches
		// the single-character key labels.
		String s = et.getText().toString();
		String tempStr2 = "";
		if (cursorPos<s.length()) {
			tempStr2 = (s.substring(0,cursorPos) + str + s.substring(cursorPos,s.length()));
		} else {
			tempStr2 = (s.substring(0,cursorPos) + str);
		}

		tempStr2.length();
		cursorPos++;
		et.setText(tempStr2);

		// setText resets the selection, so the caret is placed back explicitly.
		et.setSelection(cursorPos);
		return cursorPos;
	}

	/**
	 * Removes the character before cursorPos, like backspace, and returns the new cursor: "7.4"
	 * with cursor 2 becomes "74" at 1, and with cursor 3 becomes "7." at 2. At cursor 0 the text
	 * is written back unchanged.
	 */
	public static int delText(EditText et, int cursorPos) {
		String s = et.getText().toString();
		if (cursorPos == 0) {
			s = s.substring(0,s.length());
		} else if (cursorPos<s.length()) {
			s = s.substring(0,cursorPos-1) + s.substring(cursorPos,s.length());
		} else {
			s = s.substring(0,cursorPos-1);
		}

		cursorPos = (cursorPos > 0) ? cursorPos-1 : cursorPos;
		et.setText(s.toString());
		et.setSelection(cursorPos);
		return cursorPos;
	}

	//			check answer function
	private void displayAnswer(String[] correctAnswer){
		for (int i = 0; i < typedAnswer1.length; i++) {
			editTxt	[i].setTextColor(Color.parseColor("#000000"));
			editTxt	[i].setText(correctAnswer[i]);
		}
	}

	/**
	 * Grades typedAnswer1 row by row: a wrong row turns red and relabels continue "Show Answer", a
	 * right row turns green and shows the expected text. The captured text comes from the end of
	 * the previous click and is already final, because every key press goes through onClick.
	 */
	private void verifiedAnswer(String[] correctAnswer){
		boolean allCorrect = true;
		for (int i = 0; i < typedAnswer1.length; i++) {
			editTxt	[i].setTextColor(Color.parseColor("#ffffff"));
			if(!typedAnswer1[i].equals(correctAnswer[i])){
				allCorrect = false;
				editTxt	[i].setBackgroundColor(Color.parseColor("#f50057"));
				continueBtn.setText("Show Answer");
			} else {
				editTxt	[i].setBackgroundColor(Color.parseColor("#00744c"));
				editTxt	[i].setText(correctAnswer[i]);
			}
		}
		// Reference comparison: only a fully correct round graded against correctAnswer2 hides
		// continue; submit is already gone, so no button is left visible.
		if (allCorrect && correctAnswer == correctAnswer2) {
			continueBtn.setVisibility(GONE);
		}
	}

	/**
	 * Wraps the parameters in a DrawComponents view of type "circle", adds it to rl and returns
	 * it.
	 */
	public DrawComponents createCircle(Context c, RelativeLayout rl, int color, int[] position, int radius, int alpha, int strokeWidth,boolean isFill) {
		DrawComponents comp = new DrawComponents(c, color, position, radius, alpha, strokeWidth, isFill, "circle");
		rl.addView(comp);
		return comp;
	}

	/**
	 * Minimal view that draws one shape; only "circle" is drawn, centred on arcStartPt with a
	 * radius of radius pixels.
	 */
	public class DrawComponents extends View {
		public int[] arcStartPt;
		public Paint circlePaint = new Paint();

		public int radius;

		public String type;

		public DrawComponents(Context context, int color, int[] arcStartPt, int radius, int alpha, int strokeWidth, boolean isFill, String type) {
			super(context);
			circlePaint.setColor(color);
			circlePaint.setAntiAlias(true);
			this.type = type;
			this.arcStartPt = arcStartPt;
			this.radius = radius;
			// Alpha is applied only to filled shapes, and stroke width only to outlines.
			if (isFill) {
				circlePaint.setStyle(Paint.Style.FILL);
				circlePaint.setAlpha(alpha);
			} else {
				circlePaint.setStyle(Paint.Style.STROKE);
				circlePaint.setStrokeWidth(strokeWidth);
			}
			this.arcStartPt = arcStartPt;
			this.radius = radius;
		}

		@Override
		public void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			if (type.equals("circle"))
				canvas.drawCircle(arcStartPt[0], arcStartPt[1], radius, circlePaint);
		}
	};

	@Override
	public void onClick(View v) {
		// The popup icon scales the periodic-table panel in and shows it with its close button;
		// close reverses the animation and passes 4 instead of 0, Android's INVISIBLE and VISIBLE
		// values.
		if(v.getId() == R.id.popupIcon){
			Animations.scaleFade(findViewById(R.id.periodicTable), 0, 1, 0, 1, 1, 1, 0, 1, 200, 0);
			ViewHelper.setChildVisibility(this, R.id.periodicTable, 0, R.id.popupClose, 0);
		}else if(v.getId() == R.id.popupClose){
			Animations.scaleFade(findViewById(R.id.periodicTable), 1, 0, 1, 0, 1, 1, 1, 0, 200, 0);
			ViewHelper.setChildVisibility(this, R.id.periodicTable, 4, R.id.popupClose, 4);
		}
		// Back deletes, keys insert and enter moves on. EditText, submit and continue are
		// TextViews too, but they match no key, so the loop leaves them alone.
		if (v!=backRL) {
			if (v instanceof TextView) {
				for (int j = 0; j < keyboardTxtArray.length; j++) {
					if (v ==keyboardTxtArray[j]) {
						// Caps each entry at five characters, enough for "74.5g"; further taps are
						// ignored. This relies on modStr and modEditTxt being set by an earlier
						// tap on a box.
						if (modStr.length()<5) {
							cursorPos = appendText(modEditTxt, keyboardStrArray[j],cursorPos);
							modStr = modEditTxt.getText().toString();
						}
						break;
					}
				}
			} else if (v == enterRL) {
				// Moves focus to the box after the focused one; from the last box, j becomes 3, so
				// focus wraps to the first box and the keypad fades out. If no box has focus,
				// modEditTxt stays as it was.
				for (int j = 0; j < editTxt.length; j++) {
					if (editTxt[j].hasFocus()) {
						j++;
						if(j < editTxt.length){
							modEditTxt = editTxt[j];
						}else{
							modEditTxt = editTxt[0];
							Animations.fadeView(keypadLayout, 1,0,200,300);
							keypadLayout.setVisibility(GONE);
							keypadLayout.clearAnimation();
						}
						break;
					}
				}
				modEditTxt.requestFocus();
				cursorPos = modEditTxt.getSelectionStart();
				modStr = modEditTxt.getText().toString();
			}
		} else{
			cursorPos = delText(modEditTxt, cursorPos);
			modStr = modEditTxt.getText().toString();
		}

		// Paints the focused box blue and the others white; this runs before the submit branch,
		// whose white backgrounds and grading colours then replace it.
		for (int i = 0; i < editTxt.length; i++) {
			editTxt[i].setBackgroundColor(editTxt[i].hasFocus() ? Color.parseColor("#3BB9FF") : Color.parseColor("#ffffff"));
		}

		//	check   feature
		if(v.getId() == R.id.submitBtn){
			findViewById(R.id.header).setVisibility(View.INVISIBLE);
			submitBtn.setVisibility(View.GONE);
			continueBtn.setVisibility(View.VISIBLE);
			for (int i = 0; i < editTxt.length; i++) {
				editTxt[i].setEnabled(false);
				editTxt[i].setBackground(ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 0));
			}
			keypadLayout.setVisibility(GONE);
			keypadLayout.clearAnimation();
			// When the first label reads chemicalName[0] as plain text, which holds after Next,
			// the boxes are graded against correctAnswer2.
			if(chemicalTxt[0].getText().toString().equals(Html.fromHtml(chemicalName[0]).toString())){
				verifiedAnswer(correctAnswer2);
			}else {
				verifiedAnswer(correctAnswer1);
			}
		} else {
			findViewById(R.id.header).setVisibility(View.VISIBLE);
		}

		if(v.getId() == R.id.continueBtn){
			// Continue's label picks its role: as "Show Answer" it reveals the expected entries
			// and then becomes "Next"; otherwise it clears the boxes and loads chemicalName into
			// the labels for the next round.
			if(ViewHelper.equalsTextViewIgnoreCase((TextView) v,"Show Answer")){
				for (int i = 0; i < editTxt.length; i++) {
					editTxt[i].setBackground(ResourceUtil.createColorStateDrawable("#00b8d4", "#ffffff", 0));
				}
				// In the second round the reveal also hides the header and continue, so nothing is
				// left to press.
				if(chemicalTxt[0].getText().toString().equals(Html.fromHtml(chemicalName[0]).toString())){
					displayAnswer(correctAnswer2);
					findViewById(R.id.header).setVisibility(View.INVISIBLE);
					continueBtn.setVisibility(View.GONE);
				}else {
					displayAnswer(correctAnswer1);
				}
				continueBtn.setText("Next");
			} else {
				continueBtn.setVisibility(View.GONE);
				submitBtn.setVisibility(View.VISIBLE);
				for (int i = 0; i < editTxt.length; i++) {
					editTxt[i].getText().clear();
					editTxt[i].setEnabled(true);
					editTxt[i].setBackground(ResourceUtil.createColorStateDrawable("#00b8d4", "#ffffff", 0));
				}
				keypadLayout.setVisibility(GONE);
				keypadLayout.clearAnimation();
				// Submit goes back to disabled and grey until the new boxes are all filled.
				submitBtn.setClickable(false);
				submitBtn.setBackgroundColor(Color.parseColor("#b0bec5"));

				for (int i = 0; i < chemicaTxtId.length; i++) {
					chemicalTxt[i].setText(Html.fromHtml(chemicalName[i]));
				}
			}
		}

		typedAnswer1 = new String[editTxt.length];
		for (int i = 0; i < editTxt.length; i++) {
			typedAnswer1[i] = editTxt[i].getText().toString();

			//check buttn makes"ON" 
			if(ViewHelper.editTextLength(editTxt[0]) > 0 && ViewHelper.editTextLength(editTxt[1]) > 0 && ViewHelper.editTextLength(editTxt[2]) > 0){
				submitBtn.setClickable(true);
				submitBtn.setBackground(ResourceUtil.createColorStateDrawable("#00b8d4", "#e53935", 0));
			}
			// A tap on a box makes it the keypad target, reads the caret from its selection and
			// fades the keypad in if it was hidden, while keeping the system keyboard closed.
			if (v == editTxt[i]) {
				InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

				modEditTxt = (EditText) v;
				cursorPos = modEditTxt.getSelectionStart();
				if (keypadLayout.getVisibility() == View.GONE) {

					Animations.fadeView(keypadLayout, 0, 1,200,0);
				}

				modStr = modEditTxt.getText().toString();
			}
		}
	}

	class MyTouchListenerEditText implements OnTouchListener {
		public MyTouchListenerEditText() {
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Taking focus on press means the box is already focused when the tap ends, so the
			// same tap also reaches onClick. Returning false leaves the event to the view's own
			// handling, which fires the click.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				v.requestFocus();
				InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
			return false;
		}
	}
}
