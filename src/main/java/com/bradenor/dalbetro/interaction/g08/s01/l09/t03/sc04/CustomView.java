/*
 * An algebra identity screen. The learner picks one of four identity options, types small integers
 * for a and b (and x for the fourth option) on an on-screen keypad, and presses go to see the
 * identity expanded with those numbers. The keypad, edit-text and option listeners all share one
 * piece of state: the target field modEdtTxt, its cursorPos, and the chosen optionClicked.
 * enableDisableGo re-checks that state after every edit. Tapping the feedback view resets
 * everything to the dimmed start state. Media cleanup runs through a screen-destroy listener that
 * is registered when the view is built.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l09.t03.sc04;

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

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CustomTypefaceSpan;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

public class CustomView extends DisposableRelativeLayout
{
	public MathsResourceUtil mathUtilObj;
	public Context ctx;
	public RelativeLayout rootContainer;
	public Typeface font;
	public Spannable spanChar;

	/**
	 * Insertion point inside modEdtTxt; the keypad edit helpers return its new value after each
	 * key.
	 */
	public int cursorPos;
	public EditText[] edtTxtExpArr;
	public LinearLayout[] optionsLayout;
	public ImageView[] imgVwOptions;
	public TextView txtVwFeedback, txtVwOutput3, txtVwOutput4;

	/**
	 * Index 0..3 of the selected option, or -1 when no option is chosen (at start and after a
	 * reset).
	 */
	public int optionClicked;

	/**
	 * The field that keypad input goes to; it is always one of edtTxtExpArr and starts as the
	 * first one.
	 */
	public EditText modEdtTxt;
	/**
	 * Copy of modEdtTxt's text, refreshed after every keypad edit, tap or field switch.
	 */
	public String modStr;
	public ImageView imgVwBkSp, imgVwGo;
	public RelativeLayout keypadLayout;
	public LinearLayout expLayout, bottomPanel, solutionLayout, layoutExpX;
	public TextView[] keypadTxtVw;

	public CustomView(Context pContext)
	{
		super(pContext);
		rootContainer = (RelativeLayout) ((LayoutInflater) pContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g08_s01_l09_t04_sc04, null);
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();
		// ctx must be set before declareParams, which loads the font through ctx.getAssets().
		ctx = pContext;
		declareParams();
		disposeMediaPlayer();
	}

	/**
	 * Looks up and styles every view, attaches the listeners, and sets the start state: no option
	 * chosen, keypad and expressions dimmed to 0.3 alpha, and input disabled until an option is
	 * tapped.
	 */
	private void declareParams()
	{
		mathUtilObj = MathsResourceUtil.getInstance();
		font = Typeface.createFromAsset(ctx.getAssets(),
				"fonts/Dustismo_Roman_Italic.ttf");

		int expTxtID[] = { R.id.textViewQuesExp1, R.id.textViewQuesExp2,
				R.id.textViewExpA, R.id.textViewExpB, R.id.textViewExpX,
				R.id.textViewKeyX, R.id.textViewKeyY, R.id.textViewKeyZ,
				R.id.textViewOutput1, R.id.textViewOutput2 };
		for (int i = 0; i < expTxtID.length; i++)
		{
			TextView expressionTxt = (TextView) findViewById(expTxtID[i]);
			ResourceUtil.setScaledTextSize(expressionTxt, 22);
			formatExpression(expressionTxt);
		}

		int optionLayoutID[] = { R.id.layoutOption1, R.id.layoutOption2,
				R.id.layoutOption3, R.id.layoutOption4 };

		int optionTxtID[] = { R.id.textViewOption1, R.id.textViewOption2,
				R.id.textViewOption3, R.id.textViewOption4 };

		int optionImgID[] = { R.id.imageViewOption1, R.id.imageViewOption2,
				R.id.imageViewOption3, R.id.imageViewOption4 };

		optionsLayout = new LinearLayout[optionLayoutID.length];
		imgVwOptions = new ImageView[optionImgID.length];
		TextView[] optionTxtVw = new TextView[optionTxtID.length];
		for (int i = 0; i < optionLayoutID.length; i++)
		{
			optionsLayout[i] = (LinearLayout) findViewById(optionLayoutID[i]);
			imgVwOptions[i] = (ImageView) findViewById(optionImgID[i]);
			optionTxtVw[i] = (TextView) findViewById(optionTxtID[i]);

			optionsLayout[i].setOnTouchListener(new ToolsTouchListener());
			ResourceUtil.setScaledTextSize(optionTxtVw[i], 22);
			formatExpression(optionTxtVw[i]);
		}

		int edtTxtExpID[] = { R.id.editTextExpA, R.id.editTextExpB,
				R.id.editTextExpX, };
		edtTxtExpArr = new EditText[edtTxtExpID.length];
		for (int i = 0; i < edtTxtExpID.length; i++)
		{
			edtTxtExpArr[i] = (EditText) findViewById(edtTxtExpID[i]);
			edtTxtExpArr[i].setOnTouchListener(new EditTextTouchListener());
			edtTxtExpArr[i].setLongClickable(false);
			mathUtilObj.fillRoundRectStroked(edtTxtExpArr[i], Color.WHITE,
					Color.parseColor("#CECEBF"), 1, 4);
		}
		// The x field stays disabled until the fourth option is chosen.
		edtTxtExpArr[2].setEnabled(false);

		imgVwBkSp = (ImageView) findViewById(R.id.imageViewBckSp);
		imgVwGo = (ImageView) findViewById(R.id.imageViewGo);
		// Go is enabled later only by enableDisableGo, once the required fields hold numbers.
		imgVwGo.setEnabled(false);

		txtVwFeedback = (TextView) findViewById(R.id.textViewFeedback);
		txtVwOutput3 = (TextView) findViewById(R.id.textViewOutput3);
		txtVwOutput4 = (TextView) findViewById(R.id.textViewOutput4);

		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		expLayout = (LinearLayout) findViewById(R.id.expLayout);
		bottomPanel = (LinearLayout) findViewById(R.id.bottomPanel);
		solutionLayout = (LinearLayout) findViewById(R.id.solutionLayout);
		layoutExpX = (LinearLayout) findViewById(R.id.layoutExpX);

		int keypadID[] = { R.id.textViewKey0, R.id.textViewKey1,
				R.id.textViewKey2, R.id.textViewKey3, R.id.textViewKey4,
				R.id.textViewKey5, R.id.textViewKey6, R.id.textViewKey7,
				R.id.textViewKey8, R.id.textViewKey9, R.id.textViewKeyMinus, };
		keypadTxtVw = new TextView[keypadID.length];
		for (int i = 0; i < keypadID.length; i++)
		{
			keypadTxtVw[i] = (TextView) findViewById(keypadID[i]);
			keypadTxtVw[i].setOnTouchListener(new KeypadTouchListener());
		}

		imgVwBkSp.setOnTouchListener(new KeypadTouchListener());
		imgVwGo.setOnTouchListener(new ToolsTouchListener());
		txtVwFeedback.setOnTouchListener(new ToolsTouchListener());

		cursorPos = 0;
		optionClicked = -1;
		modEdtTxt = edtTxtExpArr[0];

		keypadLayout.setAlpha(.3f);
		expLayout.setAlpha(.3f);
		enableDisableKeypad(false, false);

		ResourceUtil.playAudio("cbse_g08_s01_l09_t03_sc04");
	}

	/**
	 * Handles digit and minus keys and backspace. The pressed bitmap is shown on down, and the
	 * normal one is restored on up, where the edit happens.
	 */
	class KeypadTouchListener implements OnTouchListener
	{
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				v.setBackground(new BitmapDrawable(ctx.getResources(),
						ResourceUtil.getPngBitmap("t4_02_11")));
			}
			else if (event.getAction() == MotionEvent.ACTION_UP)
			{
				v.setBackground(new BitmapDrawable(ctx.getResources(),
						ResourceUtil.getPngBitmap("t4_02_10")));
				if (v.getId() == R.id.imageViewBckSp)
				{
					cursorPos = mathUtilObj.delText(modEdtTxt, cursorPos);
					modStr = modEdtTxt.getText().toString();
				}
				else
				{
					// Appending stops at two characters, so a field holds at most values like "99"
					// or "-9". This keeps every square and product in displayOutput small (99 * 99
					// = 9801).
					if (ViewHelper.editTextLength(modEdtTxt) < 2)
					{
						cursorPos = mathUtilObj
								.appendText(modEdtTxt, (((TextView) v)
										.getText()).toString(), cursorPos);
						modStr = modEdtTxt.getText().toString();
					}
				}
				// Runs after every key, including backspace, so go switches off as soon as a field
				// becomes blank or ends in "-".
				enableDisableGo();
			}
			return true;
		}
	}

	/**
	 * Shared by the four option layouts, the go button and the feedback view. It tells them apart
	 * by view identity, and any other view is treated as an option.
	 */
	class ToolsTouchListener implements OnTouchListener
	{
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				if (v == imgVwGo)
				{
					imgVwGo.setImageBitmap(ResourceUtil
							.getPngBitmap("t4_02_07"));
				}
				else if (v == txtVwFeedback)
				{
					txtVwFeedback.setBackgroundColor(Color.parseColor("#0B70C1"));
				}
				else
				{
					// reset every option image; the helper yields the next index
					for (int i = 0; i < imgVwOptions.length;)
					{
						i = ViewHelper.setImageFromAssetSum("t4_04_05",
								imgVwOptions[i], i, 1);
					}
					// Each option tap clears and disables x first; only the fourth option turns it
					// back on.
					edtTxtExpArr[2].setEnabled(false);
					edtTxtExpArr[2].setText("");

					switch (v.getId())
					{
						case R.id.layoutOption1:
							optionClicked = 0;
							break;
						case R.id.layoutOption2:
							optionClicked = 1;
							break;
						case R.id.layoutOption3:
							optionClicked = 2;
							break;
						case R.id.layoutOption4:
							optionClicked = 3;
							edtTxtExpArr[2].setEnabled(true);
							break;
					}
					// If the learner was typing in x and switches to another option, input moves
					// back to the first field with the cursor at the end of its text.
					if (optionClicked != 3 && modEdtTxt == edtTxtExpArr[2])
					{
						modEdtTxt = edtTxtExpArr[0];
						edtTxtExpArr[0].requestFocus();
						cursorPos = edtTxtExpArr[0].getText().length();
						modStr = modEdtTxt.getText().toString();
					}
					enableDisableGo();
					// optionClicked is now 0..3 because only the four option layouts reach this
					// branch.
					ImageView img = imgVwOptions[optionClicked];
					img.setImageBitmap(ResourceUtil
							.getPngBitmap("t4_04_06"));

					layoutExpX.setAlpha(optionClicked == 3 ? 1 : .3f);
					// Only the first option tap after the start or a reset finds the 0.3 alpha.
					// fadeView leaves alpha at 1, so later taps skip this fade and do not enable
					// the keypad again.
					if (expLayout.getAlpha() == .3f)
					{
						fadeView(expLayout, .3f, 1f, 300, 0);
						fadeView(keypadLayout, .3f, 1f, 300, 0);
						enableDisableKeypad(true, true);
					}
				}
			}
			else if (event.getAction() == MotionEvent.ACTION_UP)
			{
				// Go press: locks input, then parses and shows the result. Parsing only happens
				// when a and b are non-empty, which enableDisableGo already demands before go is
				// enabled.
				if (v == imgVwGo)
				{
					imgVwGo.setImageBitmap(ResourceUtil
							.getPngBitmap("t4_02_19"));
					imgVwGo.setEnabled(false);
					enableDisableKeypad(false, true);
					edtTxtExpArr[2].setEnabled(false);

					// valX keeps -1 unless the fourth option is selected, in which case it is
					// parsed from x.
					int valA, valB, valX = -1;
					if ((!ViewHelper.equalsEditTextString(edtTxtExpArr[0], ""))
							&& (!ViewHelper.equalsEditTextString(
									edtTxtExpArr[1], "")))
					{
						valA = validateEditTextInt(edtTxtExpArr[0]);
						valB = validateEditTextInt(edtTxtExpArr[1]);
						if (optionClicked == 3)
						{
							valX = validateEditTextInt(edtTxtExpArr[2]);
						}
						displayOutput(valA, valB, valX);
					}
				}
				else if (v == txtVwFeedback)
				{
					// Feedback press resets the screen to its start state and hides the worked
					// solution again.
					txtVwFeedback
							.setBackgroundColor((ctx.getResources()
									.getColor(R.color.l09_hlcolor)));
					enableDisableKeypad(true, true);

					edtTxtExpArr[0].setText("");
					edtTxtExpArr[1].setText("");
					edtTxtExpArr[2].setText("");
					edtTxtExpArr[0].requestFocus();
					modEdtTxt = edtTxtExpArr[0];
					cursorPos = 0;
					optionClicked = -1;

					keypadLayout.setAlpha(.3f);
					expLayout.setAlpha(.3f);

					for (int i = 0; i < imgVwOptions.length; i++)
					{
						imgVwOptions[i].setImageBitmap(ResourceUtil
								.getPngBitmap("t4_04_05"));
						optionsLayout[i].setEnabled(true);
					}
					// The keypad ends up disabled and dimmed. Input opens again only when an
					// option is tapped.
					enableDisableKeypad(false, true);

					AnimResourceUtil.transFadeView(solutionLayout, 1f, 0f, 0,
							0, 0, 100, 300, 0, false);
					AnimResourceUtil.transFadeView(bottomPanel, 1f, 0f, 0, 0,
							0, 64, 300, 0, false);
				}
			}
			return true;
		}
	}

	/**
	 * Swaps each a, b, x, y or z in the text for a one-character span set in the loaded font. Each
	 * swap keeps the length the same, so index i stays aligned with expStr.
	 */
	private void formatExpression(TextView txtView)
	{
		String expStr = txtView.getText().toString();
		SpannableStringBuilder builder = new SpannableStringBuilder(expStr);
		for (int i = 0; i < expStr.length(); i++)
		{
			String replaceStr;
			switch (builder.charAt(i))
			{
				case 'a':
					replaceStr = "a";
					break;
				case 'b':
					replaceStr = "b";
					break;
				case 'x':
					replaceStr = "x";
					break;
				case 'y':
					replaceStr = "y";
					break;
				case 'z':
					replaceStr = "z";
					break;
				default:
					continue;
			}
			setSpannable(replaceStr);
			// spanChar is the shared field that setSpannable filled on the line just above.
			builder.replace(i, i + 1, spanChar);
		}
		txtView.setText(builder);
	}

	private void setSpannable(String pChar)
	{
		spanChar = new SpannableString(pChar);
		spanChar.setSpan(new CustomTypefaceSpan("sans-serif", font), 0, 1,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	/**
	 * Go is enabled when a and b are valid numbers. For the fourth option, x must be valid too.
	 */
	private void enableDisableGo()
	{
		if ((optionClicked == 3 && isValidNo(edtTxtExpArr[0])
				&& isValidNo(edtTxtExpArr[1]) && isValidNo(edtTxtExpArr[2]))
				|| (optionClicked != 3 && isValidNo(edtTxtExpArr[0]) && isValidNo(edtTxtExpArr[1])))
		{
			imgVwGo.setImageBitmap(ResourceUtil
					.getPngBitmap("t4_02_06"));
			imgVwGo.setEnabled(true);
		}
		else
		{
			imgVwGo.setImageBitmap(ResourceUtil
					.getPngBitmap("t4_02_19"));
			imgVwGo.setEnabled(false);
		}
	}

	/**
	 * A field is valid when it is not blank and does not end in "-". For example, "-" gives false,
	 * while "-3" and "12" give true.
	 */
	private boolean isValidNo(EditText edTxt)
	{
		String ttt = edTxt.getText().toString();
		if (ttt.trim().equals(""))
		{
			return false;
		}
		if (ttt.endsWith("-"))
		{
			return false;
		}
		return true;
	}

	/**
	 * Returns INVALID_INPUT for a trailing minus. Otherwise Integer.parseInt gives the value, and
	 * a leading zero needs no special case: "05" parses to 5.
	 */
	private int validateEditTextInt(EditText edTxt)
	{
		String ttt = edTxt.getText().toString();
		if (ttt.endsWith("-"))
		{
			return INVALID_INPUT;
		}
		if (ttt.startsWith("0") && ttt.length() > 1)
		{
			ttt.replaceAll("0", "");
		}
		return Integer.parseInt(ttt);
	}

	public final int INVALID_INPUT = -111;

	/**
	 * Turns the digit keys, backspace and the a and b fields on or off. The x field is handled by
	 * the option listener instead. The keypad is either faded or set straight to 1 or 0.3 alpha.
	 */
	private void enableDisableKeypad(boolean pCond, boolean pAnimate)
	{
		for (int i = 0; i < keypadTxtVw.length; i++)
		{
			keypadTxtVw[i].setEnabled(pCond);
		}
		imgVwBkSp.setEnabled(pCond);
		edtTxtExpArr[0].setEnabled(pCond);
		edtTxtExpArr[1].setEnabled(pCond);
		if (pAnimate)
		{
			if (pCond)
			{
				fadeView(keypadLayout, .3f, 1f, 300, 0);
			}
			else
			{
				fadeView(keypadLayout, 1f, .3f, 300, 0);
			}
		}
		else
		{
			float animTo = (pCond) ? 1.0f : 0.3f;
			keypadLayout.setAlpha(animTo);
		}
	}

	/**
	 * Runs an alpha animation that is held at its end.
	 */
	private void fadeView(View v, float pFrom, float pTo, int pDuration,
			int pDelay)
	{
		AlphaAnimation fadeInAnimation = new AlphaAnimation(pFrom, pTo);
		fadeInAnimation.setDuration(pDuration);
		fadeInAnimation.setStartOffset(pDelay);
		fadeInAnimation.setFillAfter(true);
		v.startAnimation(fadeInAnimation);
		// Sets the real alpha to the end value as well, so checks such as expLayout.getAlpha() ==
		// .3f see the faded state.
		v.setAlpha(pTo);
	}

	/**
	 * Lets the learner pick the target field and cursor position while keeping the soft keyboard
	 * hidden, so all input comes from the custom keypad.
	 */
	class EditTextTouchListener implements OnTouchListener
	{
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			int inType = event.getAction();
			switch (inType)
			{
				case MotionEvent.ACTION_DOWN:
					v.requestFocus();
					((InputMethodManager)ctx.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);

					break;
				case MotionEvent.ACTION_UP:
					// The tapped field becomes the keypad target. Input resumes at its current
					// selection start.
					cursorPos = ((EditText) v).getSelectionStart();
					modEdtTxt = ((EditText) v);
					modStr = modEdtTxt.getText().toString();
					break;
			}
			// Returning true consumes every event for the field.
			return true;
		}
	}

	/**
	 * Writes the parsed values back into the fields, which normalises input such as "05" to "5".
	 * It then locks the options and fills the two output lines with the chosen identity worked out
	 * in numbers.
	 */
	private void displayOutput(int pValA, int pValB, int pValX)
	{
		edtTxtExpArr[0].setText(String.valueOf(pValA));
		edtTxtExpArr[1].setText(String.valueOf(pValB));
		if (optionClicked == 3)
		{
			edtTxtExpArr[2].setText(String.valueOf(pValX));
		}

		for (int i = 0; i < optionsLayout.length; i++)
		{
			optionsLayout[i].setEnabled(false);
		}
		String strA, strB, strX;
		// Negative values are shown in brackets, so -2 becomes "(-2)", while 3 stays "3".
		strA = (pValA < 0) ? ViewHelper.newBuilderWithString("(")
				.append(String.valueOf(pValA)).append(")").toString()
				: String.valueOf(pValA);
		strB = (pValB < 0) ? ViewHelper.newBuilderWithString("(")
				.append(String.valueOf(pValB)).append(")").toString()
				: String.valueOf(pValB);
		strX = (pValX < 0) ? ViewHelper.newBuilderWithString("(")
				.append(String.valueOf(pValX)).append(")").toString()
				: String.valueOf(pValX);

		switch (optionClicked)
		{
			// (a + b)². For a = 2 and b = 3 the lines read " = (2 + 3)² = (5)² = 25" and " = 2² +
			// 3² + 2 (2) (3) = (4) + (9) + (12) = 25".
			case 0:
			{
				this.txtVwOutput3.setText(ViewHelper.concatFiveStrings(" = (",
						strA, " + ", strB, ")² = (").append(pValA + pValB).append(")² = ")
						.append((pValA + pValB) * (pValA + pValB)).toString());
				this.txtVwOutput4
						.setText(ViewHelper.concatFiveStrings(" = ", strA,
								"² + ", strB, "² + 2 (").append(pValA)
								.append(") (").append(pValB).append(") = (")
								.append(pValA * pValA).append(") + (")
								.append(pValB * pValB).append(") + (")
								.append((pValA * 2 * pValB)).append(") = ")
								.append((pValA + pValB) * (pValA + pValB))
								.toString());
				break;
			}
			// (a + b)(a - b) = a² - b². For a = 5 and b = -2 the lines read " = (5 + (-2)) (5 -
			// (-2)) = (3) ( 7) = 21" and " = 5² - (-2)² = 25 - 4 = 21".
			case 1:
			{
				this.txtVwOutput3.setText(ViewHelper.concatFiveStrings(" = (",
						strA, " + ", strB, ") (").append(strA).append(" - ")
						.append(strB).append(") = (").append((pValA + pValB))
						.append(") ( ").append((pValA - pValB)).append(") = ")
						.append(((pValA + pValB) * (pValA - pValB))).toString());
				this.txtVwOutput4
						.setText(ViewHelper.concatFiveStrings(" = ", strA,
								"² - ", strB, "² = ").append((pValA * pValA))
								.append(" - ").append((pValB * pValB))
								.append(" = ")
								.append(((pValA + pValB) * (pValA - pValB)))
								.toString());
				break;
			}
			// (a - b)². The middle step shows the absolute difference, so a = 2 and b = 5 gives
			// "(3)² = 9" rather than "(-3)²".
			case 2:
			{
				this.txtVwOutput3
						.setText(ViewHelper.concatFiveStrings(" = (", strA,
								" - ", strB, ")² = (")
								.append(Math.abs(pValA - pValB))
								.append(")² = ")
								.append((pValA - pValB) * (pValA - pValB))
								.toString());
				this.txtVwOutput4
						.setText(ViewHelper.concatFiveStrings(" = ", strA,
								"² + ", strB, "² - 2 (").append(pValA)
								.append(") (").append(pValB).append(")  = (")
								.append(pValA * pValA).append(") + (")
								.append(pValB * pValB).append(") - (")
								.append((pValA * 2 * pValB)).append(") = ")
								.append((pValA - pValB) * (pValA - pValB))
								.toString());
				break;
			}
			// (x + a)(x + b) = x² + (a + b)x + ab. For x = 1, a = 2 and b = 3 both lines end in
			// 12.
			case 3:
			{
				this.txtVwOutput3
						.setText(ViewHelper.concatFiveStrings(" = (", strX,
								" + ", strA, ") (").append(strX).append(" + ")
								.append(strB).append(") = (")
								.append((pValX + pValA)).append(") ( ")
								.append((pValX + pValB)).append(") = ")
								.append(((pValX + pValA) * (pValX + pValB)))
								.toString());
				this.txtVwOutput4
						.setText(ViewHelper.concatFiveStrings(" = ", strX,
								"² +  (", strA, " + ").append(strB).append(") (")
								.append(pValX).append(") + (").append(pValA)
								.append(") (").append(pValB).append(") = (")
								.append((pValX * pValX)).append(") + (")
								.append(((pValA + pValB) * pValX)).append(") + (")
								.append((pValA * pValB)).append(") = ")
								.append(((pValX + pValA) * (pValX + pValB)))
								.toString());
				break;
			}
			default:
				break;

		}
		// Shows the solution and bottom panel by reversing the transFadeView calls made in the
		// feedback reset.
		AnimResourceUtil.transFadeView(solutionLayout, 0f, 1f, 0, 100, 0, 0,
				300, 500, false);
		AnimResourceUtil.transFadeView(bottomPanel, 0f, 1f, 0, 64, 0, 0, 300,
				1000, false);

	}

	/*
	 * Multimedia Cleanup
	 */

	private void disposeMediaPlayer()
	{
		// Registers a screen-destroy listener. When the screen is destroyed, it calls disposeAll
		// and then releases the media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener()
		{
			@Override
			public void onScreenDestroy()
			{
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

}
