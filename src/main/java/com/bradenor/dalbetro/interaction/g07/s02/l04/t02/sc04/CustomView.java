/*
 * Runs a five-question temperature entry screen with two input fields, filled only through an
 * on-screen keypad because the system soft keyboard is hidden whenever a field gets focus or a
 * touch. Playing the instruction audio arms the start button, which reveals the questions and
 * enables the fields. Touching a field sets onFocus, which routes keypad taps through setValue
 * into that field, and enableSubmit shows the submit button once both fields hold text. Submit
 * grades the entry in callCheckAnswer, and a second tap on the same button (now labelled Feedback)
 * shows the feedback panel and lets selectquestion unlock the next tab. Question tabs call
 * hideandReset and setEnableDisable. All of these share quesNo, quesnumber, onFocus and
 * showfeedbackCall.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l04.t02.sc04;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Registers itself as the click listener for keypad keys, hint, submit, feedback panel and
 * question tabs; onClick tells them apart only by view id.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener
{
	/**
	 * Ids of the twelve keypad keys; the constructor and keyPadEnable attach this listener to
	 * each, and onClick maps each id to the one-character string (or "back") passed to setValue.
	 */
	public int[] kepadId = { R.id.textView0, R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5,
	        R.id.textView6, R.id.textView7, R.id.textView8, R.id.textView9, R.id.textViewdot, R.id.backspace };
	public AnimationHelper viewAnimation = new AnimationHelper();
	/**
	 * Scratch copies of the celsius and fahrenheit field text; every method re-reads the field
	 * before using them, so the EditText stays the source of truth.
	 */
	public String editval1 = null;
	public String editval2 = null;
	/**
	 * 0 until a field is touched, then 101 for celciusValue or 102 for fahrenValue; setValue edits
	 * nothing while it is 0.
	 */
	public int onFocus = 0;
	public Context mcontext;
	/**
	 * One flag per question, set to 1 when its tab is opened (question 0 starts opened); no code
	 * here sets an entry back to 0, and hideandReset, setEnableDisable and selectquestion read it
	 * to style the tabs.
	 */
	public int[] quesnumber = { 1, 0, 0, 0, 0 };
	/**
	 * Index 0–4 of the question on screen, passed to callCheckAnswer and selectquestion when
	 * submit is tapped.
	 */
	public int quesNo = 0;
	public int count = 1;
	/**
	 * activeTapId, quesId, activeId and selectedId are parallel: index i in each refers to
	 * question i, so all four must keep five entries in the same order.
	 */
	public int[] activeTapId = { R.id.quesTaplay1, R.id.quesTaplay2, R.id.quesTaplay3, R.id.quesTaplay4,
	        R.id.quesTaplay5 };
	public int[] quesId = { R.id.ques1, R.id.ques2, R.id.ques3, R.id.ques4, R.id.ques5 };

	public int[] activeId = { R.id.quesTap1, R.id.quesTap2, R.id.quesTap3, R.id.quesTap4, R.id.quesTap5 };

	public int[] selectedId = { R.id.selectedTap1, R.id.selectedTap2, R.id.selectedTap3, R.id.selectedTap4,
	        R.id.selectedTap5 };

	public CustomView(Context context)
	{
		super(context);
		mcontext = context;
		LayoutInflater layoutinflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and then added, so the layout root becomes the only direct
		// child of this view.
		RelativeLayout layout = (RelativeLayout) layoutinflater.inflate(R.layout.cbse_g07_s02_l04_t02_sc_t2_s4, null);
		this.addView(layout);

		ResourceUtil.setBackgroundCompat(
		        ViewHelper.setBackgroundAndFindView("#ffde7f", "#ffde7f", 180, findViewById(R.id.hintTap), this,
		                R.id.hintShadow), ResourceUtil.createColorStateDrawable("#000000", "#000000", 180));
		// Keypad listeners are attached here as well as in keyPadEnable, so keys work even before
		// a field is touched (setValue then only moves selections).
		for (int i = 0; i < kepadId.length; i++)
		{
			findViewById(kepadId[i]).setOnClickListener(this);
		}

		findViewById(R.id.hintTap).setOnClickListener(this);

		// Input comes only from the on-screen keypad, so the soft keyboard is dismissed for both
		// fields now and again on every focus change and touch.
		final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

		imm.hideSoftInputFromWindow(findViewById(R.id.celciusValue).getWindowToken(), 0);
		imm.hideSoftInputFromWindow(findViewById(R.id.fahrenValue).getWindowToken(), 0);

		findViewById(R.id.celciusValue).setOnFocusChangeListener(new OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(View v, boolean hasFocus)
			{
				imm.hideSoftInputFromWindow(findViewById(R.id.celciusValue).getWindowToken(), 0);

			}
		});
		findViewById(R.id.fahrenValue).setOnFocusChangeListener(new OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(View v, boolean hasFocus)
			{
				imm.hideSoftInputFromWindow(findViewById(R.id.fahrenValue).getWindowToken(), 0);

			}
		});
		// Fields stay disabled until the start button, armed after the audio finishes, enables
		// them.
		findViewById(R.id.fahrenValue).setEnabled(false);
		findViewById(R.id.celciusValue).setEnabled(false);
		ResourceUtil.setBackgroundCompat(findViewById(R.id.thermometer),
		        new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_4_b")));

		// A touch picks celsius as the keypad target. If a feedback panel was dismissed since the
		// last reset, both old answers and their result colours are wiped first so a retry starts
		// blank.
		findViewById(R.id.celciusValue).setOnTouchListener(new OnTouchListener()
		{

			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				((InputMethodManager) mcontext.getSystemService(Context.INPUT_METHOD_SERVICE))
				        .hideSoftInputFromWindow(v.getWindowToken(), 0);
				if (showfeedbackCall)
				{
					((EditText) findViewById(R.id.fahrenValue)).setText(null);
					((EditText) findViewById(R.id.celciusValue)).setText(null);
					findViewById(R.id.fahrenValue).setBackgroundColor(Color.parseColor("#ffffff"));
					findViewById(R.id.celciusValue).setBackgroundColor(Color.parseColor("#ffffff"));
					findViewById(R.id.celciusValue).requestFocus();
					showfeedbackCall = false;
				}
				// From here on setValue writes keypad input into celciusValue.
				onFocus = 101;

				// Right after the wipe both fields are empty, so this call only shows submit when
				// a retry has already refilled both fields.
				enableSubmit();

				findViewById(R.id.celciusValue).requestFocus();
				findViewById(R.id.keypadLayout).setVisibility(View.VISIBLE);

				keyPadEnable();

				// Returning false lets the EditText still handle the touch itself.
				return false;
			}
		});

		// Same as the celsius handler, but targets fahrenValue; the wipe requests celsius focus,
		// and the later request moves focus back to this field.
		findViewById(R.id.fahrenValue).setOnTouchListener(new OnTouchListener()
		{

			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				((InputMethodManager) mcontext.getSystemService(Context.INPUT_METHOD_SERVICE))
				        .hideSoftInputFromWindow(v.getWindowToken(), 0);
				if (showfeedbackCall)
				{
					((EditText) findViewById(R.id.fahrenValue)).setText(null);
					((EditText) findViewById(R.id.celciusValue)).setText(null);
					findViewById(R.id.fahrenValue).setBackgroundColor(Color.parseColor("#ffffff"));
					findViewById(R.id.celciusValue).setBackgroundColor(Color.parseColor("#ffffff"));
					findViewById(R.id.celciusValue).requestFocus();
					showfeedbackCall = false;
				}
				onFocus = 102;

				enableSubmit();

				findViewById(R.id.fahrenValue).requestFocus();
				findViewById(R.id.keypadLayout).setVisibility(View.VISIBLE);

				keyPadEnable();

				return false;
			}
		});

		// With quesnumber at its initial value this styles label 0 as opened and the rest as not
		// yet reached, loads the t2_4_b thermometer image and hides submit.
		hideandReset(0, 1);

		((TextView) findViewById(R.id.showFeedback)).setText(setFeedBackText(0));
		// Overrides the styling hideandReset gave question 0 so it shows as the selected tab at
		// start.
		findViewById(selectedId[0]).setVisibility(View.VISIBLE);
		((TextView) findViewById(quesId[0])).setTextColor(Color.parseColor("#ffffff"));

		// The start button only becomes active once the instruction audio has finished
		ResourceUtil.playAudio("cbse_g07_s02_l04_2_4", new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion(MediaPlayer mp)
			{
				findViewById(R.id.tvstart1t2_04).setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// Swaps the instruction panel for the questions and enables the two fields
						// disabled in the constructor.
						findViewById(R.id.instuctionLay).setVisibility(View.GONE);
						findViewById(R.id.questionLay).setVisibility(View.VISIBLE);

						findViewById(R.id.fahrenValue).setEnabled(true);
						findViewById(R.id.celciusValue).setEnabled(true);
					}
				});
			}
		});
		// On screen teardown, views are disposed and the shared media player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener()
		{
			@Override
			public void onScreenDestroy()
			{
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();

		// Focus is moved to the thermometer so neither input starts focused.
		findViewById(R.id.fahrenValue).clearFocus();
		findViewById(R.id.celciusValue).clearFocus();
		findViewById(R.id.thermometer).requestFocus();

	}

	/**
	 * True once the feedback panel has been dismissed and the fields still show the graded
	 * answers; the next touch on either field clears them and resets it, and hideandReset also
	 * resets it.
	 */
	public boolean showfeedbackCall = false;

	/**
	 * Returns the description string for question 0–4, or an empty string for any other value; as
	 * a side effect it clears both fields every time it is called.
	 */
	private String setFeedBackText(int qNo)
	{
		String text = "";

		String logText = "setFeedBackText qNo" + qNo;

		((EditText) findViewById(R.id.celciusValue)).setText("");
		((EditText) findViewById(R.id.fahrenValue)).setText("");

		if (qNo == 0)
		{
			text = getResources().getString(R.string.temperatureDescription1);
		} else if (qNo == 1)
		{
			text = getResources().getString(R.string.temperatureDescription2);
		} else if (qNo == 2)
		{
			text = getResources().getString(R.string.temperatureDescription3);
		} else if (qNo == 3)
		{
			text = getResources().getString(R.string.temperatureDescription4);
		} else if (qNo == 4)
		{
			text = getResources().getString(R.string.temperatureDescription5);
		}

		return text;
	}

	@Override
	public void onClick(View v)
	{
		// Each key case overwrites this before setValue, so the default is never used by a case
		// that reaches setValue.
		String key = "0";

		switch (v.getId())
		{
		case R.id.textView0:
			key = "0";
			setValue(key);
			break;
		case R.id.textView1:
			key = "1";
			setValue(key);
			break;
		case R.id.textView2:
			key = "2";
			setValue(key);
			break;
		case R.id.textView3:
			key = "3";
			setValue(key);
			break;
		case R.id.textView4:
			key = "4";
			setValue(key);
			break;
		case R.id.textView5:
			key = "5";
			setValue(key);
			break;
		case R.id.textView6:
			key = "6";
			setValue(key);
			break;
		case R.id.textView7:
			key = "7";
			setValue(key);
			break;
		case R.id.textView8:
			key = "8";
			setValue(key);
			break;
		case R.id.textView9:
			key = "9";
			setValue(key);
			break;
		case R.id.textViewdot:
			key = ".";
			setValue(key);
			break;
		// "back" is the sentinel setValue checks for deleting the last character.
		case R.id.backspace:
			key = "back";
			setValue(key);
			break;
		// The button label acts as its state: "Submit" grades and locks input, "Feedback" shows
		// the result panel. Because the disabling below runs after callCheckAnswer, both fields
		// end disabled whatever the result was.
		case R.id.submitTap:
			if (ViewHelper.equalsTextViewIgnoreCase((TextView) findViewById(R.id.submitTap), "submit"))
			{
				((TextView) findViewById(R.id.submitTap)).setText("Feedback");
				callCheckAnswer(quesNo);
				((EditText) findViewById(R.id.celciusValue)).setEnabled(false);
				((EditText) findViewById(R.id.fahrenValue)).setEnabled(false);
				findViewById(R.id.keypadLayout).setVisibility(View.GONE);

			} else if (ViewHelper.equalsTextViewIgnoreCase((TextView) findViewById(R.id.submitTap), "Feedback"))
			{
				// selectquestion runs here whatever callCheckAnswer found, so the next tab is
				// unlocked by the feedback tap even after an answer marked wrong.
				findViewById(R.id.showFeedback).setVisibility(View.VISIBLE);

				findViewById(R.id.showFeedback).setOnClickListener(this);

				findViewById(R.id.submitTap).setEnabled(false);
				findViewById(R.id.showFeedback).setEnabled(true);
				selectquestion(quesNo);
			}
			break;
		// Dismissing feedback re-enables the fields and flags that the old answers must be cleared
		// on the next touch. Submit is relabelled and ends hidden and disabled (the later lines
		// override the enable) until enableSubmit sees two values again.
		case R.id.showFeedback:

			findViewById(R.id.showFeedback).setVisibility(View.INVISIBLE);
			findViewById(R.id.submitTap).setEnabled(true);
			findViewById(R.id.showFeedback).setEnabled(false);
			findViewById(R.id.celciusValue).setEnabled(true);
			findViewById(R.id.fahrenValue).setEnabled(true);
			showfeedbackCall = true;
			((TextView) findViewById(R.id.submitTap)).setText("Submit");

			findViewById(R.id.submitTap).setVisibility(View.INVISIBLE);
			findViewById(R.id.submitTap).setEnabled(false);

			break;
		// The hint panel's listener is attached only when it is shown, and tapping it hides it
		// again.
		case R.id.hintTap:
			findViewById(R.id.showHint).setVisibility(View.VISIBLE);
			findViewById(R.id.showHint).setEnabled(true);

			findViewById(R.id.showHint).setOnClickListener(this);
			break;
		case R.id.showHint:
			findViewById(R.id.showHint).setEnabled(false);
			findViewById(R.id.showHint).setVisibility(View.INVISIBLE);

			break;

		// Opening a tab marks it visited, resets fields and styles, disables its own tab, shows
		// its selected indicator and restarts the thermometer line animation with a value chosen
		// per question.
		case R.id.quesTaplay1:

			findViewById(R.id.showFeedback).setVisibility(View.VISIBLE);
			quesNo = 0;
			quesnumber[0] = 1;
			((TextView) findViewById(R.id.showFeedback)).setText(setFeedBackText(0));
			// hideandReset hides showFeedback again, so the text just set only appears after the
			// next Feedback tap.
			hideandReset(quesNo, 1);

			setEnableDisable(quesNo);
			findViewById(selectedId[quesNo]).setVisibility(View.VISIBLE);
			findViewById(activeId[quesNo]).setVisibility(View.INVISIBLE);
			((TextView) findViewById(quesId[quesNo])).setTextColor(Color.parseColor("#ffffff"));

			findViewById(R.id.thermometerLine).clearAnimation();
			viewAnimation.animateAlphaScale(findViewById(R.id.thermometerLine), 1f, 1f, 0f, 1f, 1f, 1f, 0f, 0f, 500,
			        100);
			break;

		// Questions 2 and 4 pass imageNo 2 (image t2_4_a); the others pass 1 (t2_4_b).
		case R.id.quesTaplay2:

			count = count++;
			findViewById(R.id.showFeedback).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.showFeedback)).setText(setFeedBackText(1));

			quesNo = 1;
			quesnumber[1] = 1;
			ViewHelper.newBuilderWithString("setFeedBackText quesTap2").append(quesNo).toString();
			hideandReset(quesNo, 2);
			setEnableDisable(quesNo);

			findViewById(selectedId[quesNo]).setVisibility(View.VISIBLE);
			findViewById(activeId[quesNo]).setVisibility(View.INVISIBLE);
			((TextView) findViewById(quesId[quesNo])).setTextColor(Color.parseColor("#ffffff"));

			findViewById(R.id.thermometerLine).clearAnimation();
			// The fourth float is the only argument that differs between tabs: 1, 1.24, 1.67, 0.9
			// and 1.23 for questions 1 to 5.
			viewAnimation.animateAlphaScale(findViewById(R.id.thermometerLine), 1f, 1f, 0f, 1.24f, 1f, 1f, 0f, 0f, 500,
			        100);
			break;

		case R.id.quesTaplay3:

			count = count++;
			findViewById(R.id.showFeedback).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.showFeedback)).setText(setFeedBackText(2));

			quesNo = 2;
			quesnumber[2] = 1;
			hideandReset(quesNo, 1);
			setEnableDisable(quesNo);
			findViewById(selectedId[quesNo]).setVisibility(View.VISIBLE);
			findViewById(activeId[quesNo]).setVisibility(View.INVISIBLE);
			((TextView) findViewById(quesId[quesNo])).setTextColor(Color.parseColor("#ffffff"));

			viewAnimation.animateAlphaScale(findViewById(R.id.thermometerLine), 1f, 1f, 0f, 1.67f, 1f, 1f, 0f, 0f, 500,
			        100);
			break;
		case R.id.quesTaplay4:

			count = count++;
			findViewById(R.id.showFeedback).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.showFeedback)).setText(setFeedBackText(3));

			quesNo = 3;
			quesnumber[3] = 1;
			hideandReset(quesNo, 2);
			setEnableDisable(quesNo);
			findViewById(selectedId[quesNo]).setVisibility(View.VISIBLE);
			findViewById(activeId[quesNo]).setVisibility(View.INVISIBLE);
			((TextView) findViewById(quesId[quesNo])).setTextColor(Color.parseColor("#ffffff"));

			findViewById(R.id.thermometerLine).clearAnimation();
			viewAnimation.animateAlphaScale(findViewById(R.id.thermometerLine), 1f, 1f, 0f, 0.9f, 1f, 1f, 0f, 0f, 500,
			        100);
			break;

		case R.id.quesTaplay5:

			count = count++;
			findViewById(R.id.showFeedback).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.showFeedback)).setText(setFeedBackText(4));
			quesNo = 4;
			quesnumber[4] = 1;
			hideandReset(quesNo, 1);
			setEnableDisable(quesNo);
			findViewById(selectedId[quesNo]).setVisibility(View.VISIBLE);
			findViewById(activeId[quesNo]).setVisibility(View.INVISIBLE);
			((TextView) findViewById(quesId[quesNo])).setTextColor(Color.parseColor("#ffffff"));

			findViewById(R.id.thermometerLine).clearAnimation();
			viewAnimation.animateAlphaScale(findViewById(R.id.thermometerLine), 1f, 1f, 0f, 1.23f, 1f, 1f, 0f, 0f, 500,
			        100);
			break;
		}

	}

	/**
	 * Shows, enables and listens on submit only when both fields are non-empty; it never hides
	 * submit, which is left to hideandReset and the feedback dismissal.
	 */
	public void enableSubmit()
	{
		editval1 = ((EditText) findViewById(R.id.celciusValue)).getText().toString();
		editval2 = ((EditText) findViewById(R.id.fahrenValue)).getText().toString();
		if (!editval1.isEmpty() && !editval2.isEmpty())
		{

			findViewById(R.id.submitTap).setEnabled(true);
			findViewById(R.id.submitTap).setVisibility(View.VISIBLE);
			findViewById(R.id.submitTap).setOnClickListener(this);
		}
	}

	/**
	 * Edits the field picked by onFocus. For example, celsius "37." plus key "5" gives "37.5",
	 * "back" on "37.5" gives "37.", and "back" on an empty field changes nothing. Dots are not
	 * limited, so "3..7" can be typed; it simply fails the exact match in callCheckAnswer.
	 */
	public void setValue(String key)
	{
		ViewHelper.logTextAndString("backspace 1", key);

		if (onFocus == 101)
		{
			String logText = "backspace 101" + key;
			editval1 = ((EditText) findViewById(R.id.celciusValue)).getText().toString();
			((EditText) findViewById(R.id.celciusValue)).setSelection(editval1.length());
			if (key.equals("back"))
			{
				if (editval1.length() > 0)
				{
					editval1 = new StringBuilder(editval1).deleteCharAt(editval1.length() - 1).toString();
					((EditText) findViewById(R.id.celciusValue)).setText(editval1);
				}
			} else
			{
				if (!editval1.equals(null))
				{
					// Input is limited to six characters
					if (editval1.length() < 6)
					{
						// With the six-character cap, "101.35" accepts no further key until a
						// backspace.
						editval1 = ViewHelper.appendTwoStrings(new StringBuilder(), editval1, key);
						((EditText) findViewById(R.id.celciusValue)).setText(editval1);
					}
				} else
				{
					((EditText) findViewById(R.id.celciusValue)).setText(key);
				}
			}
		} else if (onFocus == 102)
		{
			String logText = "backspace 102" + key;
			editval2 = ((EditText) findViewById(R.id.fahrenValue)).getText().toString();
			((EditText) findViewById(R.id.fahrenValue)).setSelection(editval2.length());

			if (key.equals("back"))
			{
				if (editval2.length() > 0)
				{
					editval2 = new StringBuilder(editval2).deleteCharAt(editval2.length() - 1).toString();
					((EditText) findViewById(R.id.fahrenValue)).setText(editval2);
				}
			} else
			{

				if (!editval2.equals(null))
				{
					if (editval2.length() < 6)
					{
						editval2 = ViewHelper.appendTwoStrings(new StringBuilder(), editval2, key);
						((EditText) findViewById(R.id.fahrenValue)).setText(editval2);
					}
				} else
				{
					((EditText) findViewById(R.id.fahrenValue)).setText(key);
				}
			}
		}
		((EditText) findViewById(R.id.fahrenValue)).setSelection(((EditText) findViewById(R.id.fahrenValue)).getText()
		        .toString().length());
		((EditText) findViewById(R.id.celciusValue)).setSelection(((EditText) findViewById(R.id.celciusValue)).getText()
		        .toString().length());
		// Runs after every key, so submit appears as soon as both fields have text; a backspace
		// that empties a field does not hide it.
		enableSubmit();
	}

	/**
	 * Re-enables every keypad key and re-attaches this listener; it is called on each field touch
	 * after hideandReset or grading may have changed the screen.
	 */
	public void keyPadEnable()
	{
		for (int i = 0; i < kepadId.length; i++)
		{
			findViewById(kepadId[i]).setEnabled(true);
			findViewById(kepadId[i]).setOnClickListener(this);
		}
	}

	/**
	 * Every tab not yet opened gets the deactive image, then the tab after quesno gets the active
	 * image, is enabled and is listened to. For example, after question 0 with {1,0,0,0,0}, tabs
	 * 1–4 turn deactive and then tab 1 turns active; after question 4 no tab is unlocked. Tab 0 is
	 * re-enabled every time.
	 */
	public void selectquestion(int quesno)
	{
		ViewHelper.logTextAndInt("quesno", quesno);
		for (int i = 0; i < selectedId.length; i++)
		{
			if (quesnumber[i] == 0)
			{

				ResourceUtil.setBackgroundCompat(findViewById(activeId[i]),
				        new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_4_deactive")));
			}
		}

		// Unlock the next question, if there is one
		if (quesno < 4)
		{
			ResourceUtil.setBackgroundCompat(findViewById(activeId[quesno + 1]),
			        new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_4_active")));

			findViewById(activeTapId[quesno + 1]).setEnabled(true);
			findViewById(activeTapId[quesno + 1]).setOnClickListener(this);
		}
		findViewById(activeTapId[0]).setOnClickListener(this);

		findViewById(activeTapId[0]).setEnabled(true);
	}

	/**
	 * Every opened tab is enabled, with its selected indicator hidden and its active indicator
	 * shown; then tab qNo is disabled, and the caller shows its selected indicator. For example,
	 * qNo 2 with {1,1,1,0,0} leaves tabs 0 and 1 tappable and tab 2 locked.
	 */
	public void setEnableDisable(int qNo)
	{
		for (int i = 0; i < quesnumber.length; i++)
		{
			if (quesnumber[i] == 1)
			{

				findViewById(activeTapId[i]).setEnabled(true);
				findViewById(selectedId[i]).setVisibility(View.INVISIBLE);
				findViewById(activeId[i]).setVisibility(View.VISIBLE);

			}
			// Sits inside the loop, so it repeats each pass with the same result.
			findViewById(activeTapId[qNo]).setEnabled(false);
		}

	}

	/**
	 * Colours each label by its quesnumber flag, swaps the thermometer image (imageNo 1 gives
	 * t2_4_b, 2 gives t2_4_a, any other value leaves it), then clears and re-enables both fields,
	 * hides submit and focuses celsius.
	 */
	public void hideandReset(int quesno, int imageNo)
	{
		findViewById(R.id.showFeedback).setVisibility(View.INVISIBLE);

		String imageN = "hideandReset hideandReset" + quesno;

		for (int i = 0; i < quesnumber.length; i++)
		{
			if (quesnumber[i] == 1)
			{
				ViewHelper.newBuilderWithString("quesnumber if").append(quesnumber).toString();

				// Opened questions get their label enabled; labels of unopened ones are only
				// recoloured.
				findViewById(quesId[i]).setEnabled(true);
				((TextView) findViewById(quesId[i])).setTextColor(Color.parseColor("#a4aeb2"));
			} else
			{
				ViewHelper.newBuilderWithString("quesnumber else").append(quesnumber).toString();
				((TextView) findViewById(quesId[i])).setTextColor(Color.parseColor("#50595e"));
			}

		}

		if (imageNo == 1)
		{
			imageN = "imageN" + imageNo;
			ResourceUtil.setBackgroundCompat(findViewById(R.id.thermometer),
			        new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_4_b")));
		} else if (imageNo == 2)
		{
			imageN = "imageN" + imageNo;
			ResourceUtil.setBackgroundCompat(findViewById(R.id.thermometer),
			        new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_4_a")));
		}

		ViewHelper.logTextAndInt("setFeedBackText quesno", quesno);

		// The fields are cleared below, so there is nothing left for the touch handlers to wipe.
		showfeedbackCall = false;

		((TextView) findViewById(R.id.submitTap)).setText("Submit");
		findViewById(R.id.submitTap).setVisibility(View.INVISIBLE);
		findViewById(R.id.submitTap).setEnabled(false);

		((EditText) findViewById(R.id.fahrenValue)).setText(null);
		((EditText) findViewById(R.id.celciusValue)).setText(null);
		findViewById(R.id.fahrenValue).setBackgroundColor(Color.parseColor("#ffffff"));
		findViewById(R.id.celciusValue).setBackgroundColor(Color.parseColor("#ffffff"));

		findViewById(R.id.fahrenValue).setEnabled(true);
		findViewById(R.id.celciusValue).setEnabled(true);

		findViewById(R.id.celciusValue).requestFocus();

	}

	/**
	 * Compares each field's text to a fixed string per question, and both must match. A match
	 * colours both fields one way and unlocks the next tab via selectquestion; a mismatch colours
	 * them another way. Text is compared, not numbers, so "37.0" fails where "37" passes. A qNo
	 * outside 0–4 does nothing.
	 */
	public void callCheckAnswer(int qNo)
	{
		switch (qNo)
		{
		case 0:
			if (((EditText) findViewById(R.id.celciusValue)).getText().toString().equalsIgnoreCase("37")
			        && ((EditText) findViewById(R.id.fahrenValue)).getText().toString().equalsIgnoreCase("98.6"))
			{
				((EditText) findViewById(R.id.celciusValue)).setBackgroundColor(Color.parseColor("#69ba6b"));
				((EditText) findViewById(R.id.fahrenValue)).setBackgroundColor(Color.parseColor("#69ba6b"));

				selectquestion(qNo);

			} else
			{
				((EditText) findViewById(R.id.celciusValue)).setEnabled(true);
				((EditText) findViewById(R.id.fahrenValue)).setEnabled(true);
				((EditText) findViewById(R.id.celciusValue)).setBackgroundColor(Color.parseColor("#fd0000"));
				((EditText) findViewById(R.id.fahrenValue)).setBackgroundColor(Color.parseColor("#fd0000"));

			}
			break;
		case 1:
			if (((EditText) findViewById(R.id.celciusValue)).getText().toString().equalsIgnoreCase("38.5")
			        && ((EditText) findViewById(R.id.fahrenValue)).getText().toString().equalsIgnoreCase("101.3"))
			{
				((EditText) findViewById(R.id.celciusValue)).setBackgroundColor(Color.parseColor("#69ba6b"));
				((EditText) findViewById(R.id.fahrenValue)).setBackgroundColor(Color.parseColor("#69ba6b"));

				selectquestion(qNo);

			} else
			{
				((EditText) findViewById(R.id.celciusValue)).setEnabled(true);
				((EditText) findViewById(R.id.fahrenValue)).setEnabled(true);
				((EditText) findViewById(R.id.celciusValue)).setBackgroundColor(Color.parseColor("#fd0000"));
				((EditText) findViewById(R.id.fahrenValue)).setBackgroundColor(Color.parseColor("#fd0000"));

			}
			break;
		// The expected fahrenheit text here is "106" with no decimal, so "106.0" is marked wrong.
		case 2:
			if (((EditText) findViewById(R.id.celciusValue)).getText().toString().equalsIgnoreCase("40.7")
			        && ((EditText) findViewById(R.id.fahrenValue)).getText().toString().equalsIgnoreCase("106"))
			{
				((EditText) findViewById(R.id.celciusValue)).setBackgroundColor(Color.parseColor("#69ba6b"));
				((EditText) findViewById(R.id.fahrenValue)).setBackgroundColor(Color.parseColor("#69ba6b"));

				selectquestion(qNo);

			} else
			{
				((EditText) findViewById(R.id.celciusValue)).setEnabled(true);
				((EditText) findViewById(R.id.fahrenValue)).setEnabled(true);
				((EditText) findViewById(R.id.celciusValue)).setBackgroundColor(Color.parseColor("#fd0000"));
				((EditText) findViewById(R.id.fahrenValue)).setBackgroundColor(Color.parseColor("#fd0000"));

			}

			break;
		case 3:
			if (((EditText) findViewById(R.id.celciusValue)).getText().toString().equalsIgnoreCase("36.5")
			        && ((EditText) findViewById(R.id.fahrenValue)).getText().toString().equalsIgnoreCase("97.7"))
			{
				((EditText) findViewById(R.id.celciusValue)).setBackgroundColor(Color.parseColor("#69ba6b"));
				((EditText) findViewById(R.id.fahrenValue)).setBackgroundColor(Color.parseColor("#69ba6b"));

				selectquestion(qNo);

			} else
			{
				((EditText) findViewById(R.id.celciusValue)).setEnabled(true);
				((EditText) findViewById(R.id.fahrenValue)).setEnabled(true);
				((EditText) findViewById(R.id.celciusValue)).setBackgroundColor(Color.parseColor("#fd0000"));
				((EditText) findViewById(R.id.fahrenValue)).setBackgroundColor(Color.parseColor("#fd0000"));

			}
			break;
		case 4:
			if (((EditText) findViewById(R.id.celciusValue)).getText().toString().equalsIgnoreCase("37.7")
			        && ((EditText) findViewById(R.id.fahrenValue)).getText().toString().equalsIgnoreCase("100.7"))
			{
				((EditText) findViewById(R.id.celciusValue)).setBackgroundColor(Color.parseColor("#69ba6b"));
				((EditText) findViewById(R.id.fahrenValue)).setBackgroundColor(Color.parseColor("#69ba6b"));

				selectquestion(qNo);

			} else
			{
				((EditText) findViewById(R.id.celciusValue)).setEnabled(true);
				((EditText) findViewById(R.id.fahrenValue)).setEnabled(true);
				((EditText) findViewById(R.id.celciusValue)).setBackgroundColor(Color.parseColor("#fd0000"));
				((EditText) findViewById(R.id.fahrenValue)).setBackgroundColor(Color.parseColor("#fd0000"));

			}
			break;
		}
	}

}
