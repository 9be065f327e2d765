/*
 * Runs a five-question, two-choice quiz screen whose state lives entirely in this view's fields.
 * The layout is inflated first, but touch input is attached only once the intro audio clip
 * finishes. The current question is recognised by comparing the question text with the S_qus
 * strings. Each answer tap colours the buttons green or red, shows the explanation and records the
 * tapped button in HMbtnclick. Next and Prev then rebuild a neighbouring question, either fresh or
 * restored from that record, and the qus flags decide which.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc02;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * All quiz state is held in public fields that the helper methods and the inner touch listener
 * read and write; there is no separate model object.
 */
public class CustomView extends DisposableRelativeLayout {

	public RelativeLayout rootContainer;
	/**
	 * The same two answer buttons are reused for every question; only their texts, backgrounds,
	 * text colours and enabled state change between questions.
	 */
	public TextView txtVw_btnAns1;
	public TextView txtVw_btnAns2;
	public TextView txtVw_PopUpMsg;
	/**
	 * Next and Prev are RelativeLayouts acting as buttons; buttonColor sets their images, and
	 * enabling them decides whether their listener fires.
	 */
	public RelativeLayout re_layoutNextBtn;
	public RelativeLayout re_layoutPrvBtn;

	/**
	 * Each flag stays 0 until a later question is answered: answering question 2 sets qus1,
	 * question 3 sets qus2, question 4 sets qus3, and question 5 sets both qus4 and qus5. While
	 * qusK is 0, Next from question K builds question K+1 fresh; once it is 1, Next restores that
	 * question from HMbtnclick.
	 */
	public int qus1, qus2, qus3, qus4, qus5;

	public TextView txtVw_Question;

	// chosen answer button per question number
	public HashMap<Integer, TextView> HMbtnclick = new HashMap<Integer, TextView>();
	public ArrayList<String> S_qus;

	/**
	 * These texts double as the quiz's position: onTouch compares txtVw_Question's text to each of
	 * them with equals, so they must stay distinct and must be the exact strings put on the view.
	 */
	public String S_qus1 = "The bulb in the circuit glowed when the magnet was _______.";
	public String S_qus2 = "The glow of the bulb was brighter when the magnet moved _______.";
	public String S_qus3 = "The direction of the current induced ________ when the magnet is moving inside and outside the coil.";
	public String S_qus4 = "The deflection of the galvanometer _______ when the pole of the magnet entering the coil first is changed.";
	public String S_qus5 = "When the number of turns of the coil increases, the glow of the bulb ______. ";

	/**
	 * Explanation N goes into the popup when question N is shown, but the popup only becomes
	 * visible once an answer for that question is styled.
	 */
	public String Expl_Ans1 = "The galvanometer showed a deflection when the magnet was moved. This means that an electric current was induced when the magnet was moved to and fro. The deflection lasted only while the magnet was moving.";
	public String Expl_Ans2 = "The faster the magnet moved, the higher was the deflection of the galvanometer.Thus, the rate \n at which current Is induced is higher when the magnet is moved faster.";
	public String Expl_Ans3 = "Galvanometer gives the direction in which the current flows in the circuit.\nWhen the magnet is moved towards the coil, the galvanometer deflects in one direction and \nwhen the magnet is moved away, it deflects in the other direction.";
	public String Expl_Ans4 = "When the direction of the magnetic field is reversed, the direction of current induced also reverses.";
	public String Expl_Ans5 = "The greater the number of turns of the coil, the higher will be the current induced as indicated \n by the glow of the bulb and the deflection of the galvanometer.";

	/**
	 * Used only to get Resources for the BitmapDrawables built from named PNGs.
	 */
	public Context ctx;

	public CustomView(Context context) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.activity_magnetic_effect1, null, false);

		// The inflated tree must be attached before loadContainer, because its findViewById calls
		// search this view's children and would return null otherwise.
		addView(rootContainer);
		this.ctx = context;
		loadContainer();

		ResourceUtil.forceGcAndNotify();
		// When the screen is destroyed, the shared media player is released first and then
		// disposeAll runs on this layout.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {

				ResourceUtil.releaseMediaPlayer();
				disposeAll();

			}
		});

	}

	/**
	 * Binds the widgets and disables Next, then plays the intro clip; no touch listener exists
	 * until the clip completes, so every tap before then is ignored.
	 */
	private void loadContainer() {

		txtVw_btnAns1 = (TextView) findViewById(R.id.txtVw_btnAns1);
		txtVw_btnAns2 = (TextView) findViewById(R.id.txtVw_btnAns2);
		txtVw_PopUpMsg = (TextView) findViewById(R.id.txtVw_PopUpMsg);
		re_layoutNextBtn = (RelativeLayout) findViewById(R.id.re_layoutNextBtn);
		re_layoutPrvBtn = (RelativeLayout) findViewById(R.id.re_layoutPrvBtn);
		txtVw_Question = (TextView) findViewById(R.id.txtVw_Question);

		// Android does not deliver touch-listener events to a disabled view, so Next stays inert
		// until an answer or a restore enables it.
		re_layoutNextBtn.setEnabled(false);

		ResourceUtil.playAudio("cbse_g10_s02_l13_2_01_02_b",
				new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {

						// The listener instances hold no state of their own; every read and write
						// goes to the outer fields, so it does not matter which instance handles a
						// touch.
						txtVw_btnAns1.setOnTouchListener(new OnTouchListner());
						txtVw_btnAns2.setOnTouchListener(new OnTouchListner());
						re_layoutNextBtn
								.setOnTouchListener(new OnTouchListner());
						re_layoutPrvBtn
								.setOnTouchListener(new OnTouchListner());
					}
				});

	}

	/**
	 * Despite its name, this sets an image rather than a colour: the named PNG is wrapped in a
	 * BitmapDrawable with the app's resources and replaces the whole background.
	 */
	public void buttonColor(RelativeLayout REbtn, String defaultF) {
		@SuppressWarnings("deprecation")
		BitmapDrawable initialBMDrawable = new BitmapDrawable(
				ctx.getResources(), ResourceUtil.getPngBitmap(defaultF));
		REbtn.setBackground(initialBMDrawable);
	}

	/*
	 * Sets answer texts, question and popup message, and shows the navigation buttons
	 */
	@SuppressWarnings("deprecation")
	public void pvsBtn(TextView TXNextbtn, TextView TXprvbtn,
			TextView TXpopUpMsg, TextView TXqus, String Ansbtn1, String Ansbtn2,
			String Sqst, String popUpMsg) {

		// Only texts and the Next/Prev visibility change here. Answer-button backgrounds, colours
		// and enabled state are left as the caller set them, which is why the restore paths style
		// the buttons first and then call this.
		TXNextbtn.setText(Ansbtn1);
		TXprvbtn.setText(Ansbtn2);
		TXqus.setText(Sqst);

		TXpopUpMsg.setText(popUpMsg);
		re_layoutNextBtn.setVisibility(View.VISIBLE);
		// Next gets the "next" image and is enabled, so a restored question can move forward at
		// once without being answered again.
		buttonColor(re_layoutNextBtn, "next");
		re_layoutNextBtn.setEnabled(true);
		re_layoutPrvBtn.setVisibility(View.VISIBLE);

	}

	/*
	 * Shows the second answer as correct in green and enables the given button
	 */

	@SuppressWarnings("deprecation")
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void question1CorrectAns(RelativeLayout REbtn, TextView btnAns1,
			TextView btnAns2, TextView popUpMsg) {
		// The caller picks the order: btnAns2 is always the right answer and btnAns1 the other
		// one. For example, question 2 passes (txtVw_btnAns2, txtVw_btnAns1), so the first
		// on-screen button turns green. The other button is reset to the neutral image.
		btnAns1.setBackgroundColor(0);
		@SuppressWarnings("deprecation")
		BitmapDrawable initialBMDrawable = new BitmapDrawable(
				ctx.getResources(), ResourceUtil.getPngBitmap("btnselectans"));
		btnAns1.setBackground(initialBMDrawable);

		ResourceUtil.setBackgroundCompat(btnAns2,
				ResourceUtil.createColorStateDrawable("#3bb9ff", "#00c853", 4.0f));
		popUpMsg.setVisibility(View.VISIBLE);
		// Disabling both answer buttons stops their listener from receiving further touches, which
		// locks the choice in; REbtn becomes the way onward.
		btnAns1.setEnabled(false);
		btnAns2.setEnabled(false);
		REbtn.setEnabled(true);
		buttonColor(REbtn, "next");

		// Only the green button gets white text; the other keeps whatever colour it had, so
		// callers reset it to dark where needed.
		btnAns2.setTextColor(Color.parseColor("#ffffff"));

	}

	/*
	 * Shows the first answer as wrong in red and the second as correct in green
	 */

	public void question1InCorrectAns(RelativeLayout REbtn, TextView btnAns1,
			TextView btnAns2, TextView popUpMsg) {
		// btnAns1 is the tapped wrong answer (red) and btnAns2 the right one (green); both get
		// white text and both are disabled.
		ResourceUtil.setBackgroundCompat(btnAns1,
				ResourceUtil.createColorStateDrawable("#3bb9ff", "#e53935", 4.0f));
		ResourceUtil.setBackgroundCompat(btnAns2,
				ResourceUtil.createColorStateDrawable("#3bb9ff", "#00c853", 4.0f));

		popUpMsg.setVisibility(View.VISIBLE);
		btnAns1.setEnabled(false);
		btnAns2.setEnabled(false);
		REbtn.setEnabled(true);
		buttonColor(REbtn, "next");

		btnAns1.setTextColor(Color.parseColor("#ffffff"));
		btnAns2.setTextColor(Color.parseColor("#ffffff"));

	}

	/*
	 * Loads the next question with fresh, enabled answer buttons
	 */
	@SuppressWarnings("deprecation")
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void question2Nxtbtn(TextView Ansbtn1, TextView Ansbtn2,
			TextView popUpmsg, TextView Sqs, String strBtn2, String strBtn1,
			String qS, String Promsg) {

		// Parameter names are crossed: strBtn2 goes on the first button. From question 1, the call
		// with "faster","slower" puts "faster" on the first button.
		Ansbtn1.setText(strBtn2);
		Ansbtn2.setText(strBtn1);

		// Clearing the colour and then setting the neutral image undoes the red or green left over
		// from the previous question.
		Ansbtn1.setBackgroundColor(0);
		Ansbtn2.setBackgroundColor(0);

		Ansbtn1.setBackground(new BitmapDrawable(
				ctx.getResources(), ResourceUtil.getPngBitmap("btnselectans")));

		Ansbtn2.setBackground(new BitmapDrawable(
				ctx.getResources(), ResourceUtil.getPngBitmap("btnselectans")));

		// The new explanation is loaded into a hidden popup and is revealed only when an answer
		// for this question is styled.
		popUpmsg.setVisibility(View.INVISIBLE);
		Ansbtn1.setEnabled(true);
		Ansbtn2.setEnabled(true);
		Sqs.setText(qS);

		popUpmsg.setText(Promsg);

		re_layoutPrvBtn.setVisibility(View.VISIBLE);
		// Next gets a different image and is disabled below, so a fresh question must be answered
		// before moving on; Prev gets the "next" image and stays usable.
		buttonColor(re_layoutNextBtn, "Next(3)");

		buttonColor(re_layoutPrvBtn, "next");

		re_layoutNextBtn.setEnabled(false);

		// Answering set white text on one or both buttons, so both are returned to the dark colour
		// for the new question.
		Ansbtn1.setTextColor(Color.parseColor("#37474f"));
		Ansbtn2.setTextColor(Color.parseColor("#37474f"));

	}

	private class OnTouchListner implements View.OnTouchListener {

		@SuppressWarnings("deprecation")
		@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
		@Override
		public boolean onTouch(View v, MotionEvent event) {

			// Returning true on ACTION_DOWN keeps the rest of the gesture coming to this listener,
			// so the ACTION_UP branch below actually runs.
			int action = event.getAction();

			// <-------------------Pointer down--------------------->
			if (action == MotionEvent.ACTION_DOWN) {
				if (v == txtVw_btnAns1 || v == txtVw_btnAns2) {
					// Answered buttons are disabled, so this pressed look only ever appears on a
					// question that is still open; Next and Prev get no press feedback.
					ResourceUtil.setBackgroundCompat(v,
							ResourceUtil.createColorStateDrawable("#ffffff", "#3bb9ff", 2.0f));
				}

				if (v == re_layoutNextBtn) {

				}

				else if (v == re_layoutPrvBtn) {

				} else if (v == txtVw_btnAns1) {
					txtVw_btnAns1.setTextColor(Color.parseColor("#ffffff"));
				} else if (v == txtVw_btnAns2) {
					txtVw_btnAns2.setTextColor(Color.parseColor("#ffffff"));
				}
			}

			// <-------------------Pointer up--------------------->

			else if (event.getAction() == MotionEvent.ACTION_UP) {

				// <--------------- q1 ------------>

				if (v == txtVw_btnAns1
						&& txtVw_Question.getText().toString()
								.equals(S_qus1)) {

					// On question 1 the second button is right: a first-button tap paints itself
					// red and the second green. Key 1 records the tap for Prev from question 2. No
					// qus flag is set, because no earlier question restores question 1 through
					// Next.
					question1InCorrectAns(re_layoutNextBtn, txtVw_btnAns1,
							txtVw_btnAns2, txtVw_PopUpMsg);

					HMbtnclick.put(1, txtVw_btnAns1);
					String hm = "HMbtnclick" + HMbtnclick;

				} else if (v == txtVw_btnAns2
						&& txtVw_Question.getText().toString()
								.equals(S_qus1)) {

					question1CorrectAns(re_layoutNextBtn, txtVw_btnAns1,
							txtVw_btnAns2, txtVw_PopUpMsg);

					HMbtnclick.put(1, (TextView) v);

				} else if (v == txtVw_btnAns1
						&& txtVw_Question.getText().toString()
								.equals(S_qus2)) {

					// From question 2 to question 4 the first button is right, so the arguments
					// are swapped and question1CorrectAns turns txtVw_btnAns1 green.
					question1CorrectAns(re_layoutNextBtn, txtVw_btnAns2,
							txtVw_btnAns1, txtVw_PopUpMsg);
					HMbtnclick.put(2, (TextView) v);
					// Marks question 2 as answered, so Next from question 1 restores it from key 2
					// instead of resetting it.
					qus1 = 1;
				} else if (v == txtVw_btnAns2
						&& txtVw_Question.getText().toString()
								.equals(S_qus2)) {

					question1InCorrectAns(re_layoutNextBtn, txtVw_btnAns2,
							txtVw_btnAns1, txtVw_PopUpMsg);
					HMbtnclick.put(2, (TextView) v);
					qus1 = 1;
				} else if (v == txtVw_btnAns1
						&& txtVw_Question.getText().toString()
								.equals(S_qus3)) {

					question1CorrectAns(re_layoutNextBtn, txtVw_btnAns2,
							txtVw_btnAns1, txtVw_PopUpMsg);
					HMbtnclick.put(3, (TextView) v);
					// Marks question 3 as answered, for Next from question 2.
					qus2 = 1;
				} else if (v == txtVw_btnAns2
						&& txtVw_Question.getText().toString()
								.equals(S_qus3)) {

					question1InCorrectAns(re_layoutNextBtn, txtVw_btnAns2,
							txtVw_btnAns1, txtVw_PopUpMsg);
					HMbtnclick.put(3, (TextView) v);
					qus2 = 1;
				} else if (v == txtVw_btnAns1
						&& txtVw_Question.getText().toString()
								.equals(S_qus4)) {

					question1CorrectAns(re_layoutNextBtn, txtVw_btnAns2,
							txtVw_btnAns1, txtVw_PopUpMsg);
					HMbtnclick.put(4, (TextView) v);
					// Marks question 4 as answered, for Next from question 3.
					qus3 = 1;
				} else if (v == txtVw_btnAns2
						&& txtVw_Question.getText().toString()
								.equals(S_qus4)) {

					question1InCorrectAns(re_layoutNextBtn, txtVw_btnAns2,
							txtVw_btnAns1, txtVw_PopUpMsg);
					HMbtnclick.put(4, (TextView) v);
					qus3 = 1;
				}

				else if (v == txtVw_btnAns1
						&& txtVw_Question.getText().toString()
								.equals(S_qus5)) {

					// Question 5 is last: Prev is passed as REbtn, so it is enabled and given the
					// "next" image, while Next is hidden.
					question1InCorrectAns(re_layoutPrvBtn, txtVw_btnAns1,
							txtVw_btnAns2, txtVw_PopUpMsg);
					HMbtnclick.put(5, (TextView) v);

					re_layoutNextBtn.setVisibility(View.INVISIBLE);

					// Both flags are set: qus4 stops Next from question 4 building a fresh
					// question 5, and qus5 is what the question-5 restore branches test.
					qus5 = 1;
					qus4 = 1;
				} else if (v == txtVw_btnAns2
						&& txtVw_Question.getText().toString()
								.equals(S_qus5)) {

					question1CorrectAns(re_layoutPrvBtn, txtVw_btnAns1,
							txtVw_btnAns2, txtVw_PopUpMsg);
					HMbtnclick.put(5, (TextView) v);

					re_layoutNextBtn.setVisibility(View.INVISIBLE);

					qus5 = 1;
					qus4 = 1;
				}

				// <-------------------Pointer up for next btn--------------------->

				else if (v == re_layoutNextBtn) {

					// <---------------- Q1 promp ---------------->
					if (txtVw_Question.getText().toString().equals(S_qus1)
							&& qus1 == 0) {
						// The fresh-question branches come first, so the restore branches below
						// are reached only once the matching flag is 1. Example: on question 1
						// with qus1 = 0, question 2 appears with "faster"/"slower" and Next
						// disabled.
						question2Nxtbtn(txtVw_btnAns1, txtVw_btnAns2,
								txtVw_PopUpMsg, txtVw_Question, "faster",
								"slower", S_qus2, Expl_Ans2);

					} else if (txtVw_Question.getText().toString()
							.equals(S_qus2)
							&& qus2 == 0) {
						question2Nxtbtn(txtVw_btnAns1, txtVw_btnAns2,
								txtVw_PopUpMsg, txtVw_Question, "reverses",
								"does not change", S_qus3, Expl_Ans3);

					} else if (txtVw_Question.getText().toString()
							.equals(S_qus3)
							&& qus3 == 0) {
						question2Nxtbtn(txtVw_btnAns1, txtVw_btnAns2,
								txtVw_PopUpMsg, txtVw_Question, "reverses",
								"does not change", S_qus4, Expl_Ans4);

					} else if (txtVw_Question.getText().toString()
							.equals(S_qus4)
							&& qus4 == 0) {
						question2Nxtbtn(txtVw_btnAns1, txtVw_btnAns2,
								txtVw_PopUpMsg, txtVw_Question, "decreases",
								"increases", S_qus5, Expl_Ans5);

					} 

					else if (txtVw_Question.getText().toString()
							.equals(S_qus1)
							&& qus1 == 1
							&& HMbtnclick.get(2).equals(txtVw_btnAns1)) {

						// Key 2 is non-null here, because qus1 becomes 1 only in the same step
						// that stores it. The buttons are styled first and pvsBtn then swaps in
						// question 2's texts; the second button is reset to dark because it may
						// still be white from earlier.
						question1CorrectAns(re_layoutNextBtn, txtVw_btnAns2,
								txtVw_btnAns1, txtVw_PopUpMsg);

						pvsBtn(txtVw_btnAns1, txtVw_btnAns2, txtVw_PopUpMsg,
								txtVw_Question, "faster", "slower",
								S_qus2, Expl_Ans2);
						txtVw_btnAns2.setTextColor(Color.parseColor("#37474f"));

					} else if (txtVw_Question.getText().toString()
							.equals(S_qus1)
							&& qus1 == 1
							&& HMbtnclick.get(2).equals(txtVw_btnAns2)) {

						// Passing Prev as REbtn gives it the "next" image; pvsBtn then re-enables
						// Next, so both directions stay available.
						question1InCorrectAns(re_layoutPrvBtn, txtVw_btnAns2,
								txtVw_btnAns1, txtVw_PopUpMsg);

						pvsBtn(txtVw_btnAns1, txtVw_btnAns2, txtVw_PopUpMsg,
								txtVw_Question, "faster", "slower",
								S_qus2, Expl_Ans2);
					}

					else if (txtVw_Question.getText().toString()
							.equals(S_qus2)
							&& qus2 == 1
							&& HMbtnclick.get(3).equals(txtVw_btnAns1)) {

						// Restores question 3 with the first button green when key 3 holds the
						// first button.
						question1CorrectAns(re_layoutPrvBtn, txtVw_btnAns2,
								txtVw_btnAns1, txtVw_PopUpMsg);

						pvsBtn(txtVw_btnAns1, txtVw_btnAns2, txtVw_PopUpMsg,
								txtVw_Question, "reverses", "does not change",
								S_qus3, Expl_Ans3);

						txtVw_btnAns2.setTextColor(Color.parseColor("#37474f"));

					}

					else if (txtVw_Question.getText().toString()
							.equals(S_qus2)
							&& qus2 == 1
							&& HMbtnclick.get(3).equals(txtVw_btnAns2)) {

						question1InCorrectAns(re_layoutPrvBtn, txtVw_btnAns2,
								txtVw_btnAns1, txtVw_PopUpMsg);

						pvsBtn(txtVw_btnAns1, txtVw_btnAns2, txtVw_PopUpMsg,
								txtVw_Question, "reverses", "does not change",
								S_qus3, Expl_Ans3);

					} else if (txtVw_Question.getText().toString()
							.equals(S_qus3)
							&& qus3 == 1
							&& HMbtnclick.get(4).equals(txtVw_btnAns1)) {

						// Restores question 4 with the first button green when key 4 holds the
						// first button.
						question1CorrectAns(re_layoutNextBtn, txtVw_btnAns2,
								txtVw_btnAns1, txtVw_PopUpMsg);

						pvsBtn(txtVw_btnAns1, txtVw_btnAns2, txtVw_PopUpMsg,
								txtVw_Question, "reverses", "does not change",
								S_qus4, Expl_Ans4);
						txtVw_btnAns2.setTextColor(Color.parseColor("#37474f"));

					} else if (txtVw_Question.getText().toString()
							.equals(S_qus3)
							&& qus3 == 1
							&& HMbtnclick.get(4).equals(txtVw_btnAns2)) {

						question1InCorrectAns(re_layoutPrvBtn, txtVw_btnAns2,
								txtVw_btnAns1, txtVw_PopUpMsg);

						pvsBtn(txtVw_btnAns1, txtVw_btnAns2, txtVw_PopUpMsg,
								txtVw_Question, "reverses", "does not change",
								S_qus4, Expl_Ans4);

					} else if (txtVw_Question.getText().toString()
							.equals(S_qus4)
							&& qus5 == 1
							&& HMbtnclick.get(5).equals(txtVw_btnAns1)) {

						// The question-5 restore tests qus5 and key 5. Next, which pvsBtn just
						// made visible, is hidden again because question 5 has nothing after it.
						question1InCorrectAns(re_layoutPrvBtn, txtVw_btnAns1,
								txtVw_btnAns2, txtVw_PopUpMsg);

						pvsBtn(txtVw_btnAns1, txtVw_btnAns2, txtVw_PopUpMsg,
								txtVw_Question, "decreases", "increases",
								S_qus5, Expl_Ans5);
						re_layoutNextBtn.setVisibility(View.INVISIBLE);

					} else if (txtVw_Question.getText().toString()
							.equals(S_qus4)
							&& qus5 == 1
							&& HMbtnclick.get(5).equals(txtVw_btnAns2)) {

						question1CorrectAns(re_layoutPrvBtn, txtVw_btnAns1,
								txtVw_btnAns2, txtVw_PopUpMsg);

						pvsBtn(txtVw_btnAns1, txtVw_btnAns2, txtVw_PopUpMsg,
								txtVw_Question, "decreases", "increases",
								S_qus5, Expl_Ans5);
						re_layoutNextBtn.setVisibility(View.INVISIBLE);

						// Only the second button was whitened for a correct question-5 answer, so
						// the first is set back to dark.
						txtVw_btnAns1.setTextColor(Color.parseColor("#37474f"));
					}
				}

				// <--------------- Prvbtn handling------------->

				else if (v == re_layoutPrvBtn) {
					// Each Prev branch pairs the answer stored for the previous question with the
					// current text. For example, on question 2 with key 1 holding the first
					// button, question 1 is rebuilt with the first button red and the second
					// green.
					if (HMbtnclick.get(1).equals(txtVw_btnAns1)
							&& txtVw_Question.getText().toString()
									.equals(S_qus2)) {

						question1InCorrectAns(re_layoutPrvBtn, txtVw_btnAns1,
								txtVw_btnAns2, txtVw_PopUpMsg);
						pvsBtn(txtVw_btnAns1, txtVw_btnAns2, txtVw_PopUpMsg,
								txtVw_Question, "stationary", "moving", S_qus1,
								Expl_Ans1);
						// Prev is hidden on question 1 since no question comes before it.
						re_layoutPrvBtn.setVisibility(View.INVISIBLE);

					} else if (HMbtnclick.get(1).equals(txtVw_btnAns2)
							&& txtVw_Question.getText().toString()
									.equals(S_qus2)) {

						question1CorrectAns(re_layoutNextBtn, txtVw_btnAns1,
								txtVw_btnAns2, txtVw_PopUpMsg);
						pvsBtn(txtVw_btnAns1, txtVw_btnAns2, txtVw_PopUpMsg,
								txtVw_Question, "stationary", "moving", S_qus1,
								Expl_Ans1);

						re_layoutPrvBtn.setVisibility(View.INVISIBLE);
						// The styling call leaves the first button's text as it was, so it is set
						// back to dark here.
						txtVw_btnAns1.setTextColor(Color.parseColor("#37474f"));

					} else if (HMbtnclick.get(2).equals(txtVw_btnAns1)
							&& txtVw_Question.getText().toString()
									.equals(S_qus3)) {

						// Back to question 2 with its stored first-button answer shown green.
						question1CorrectAns(re_layoutNextBtn, txtVw_btnAns2,
								txtVw_btnAns1, txtVw_PopUpMsg);
						pvsBtn(txtVw_btnAns1, txtVw_btnAns2, txtVw_PopUpMsg,
								txtVw_Question, "faster", "slower", S_qus2,
								Expl_Ans2);
						txtVw_btnAns2.setTextColor(Color.parseColor("#37474f"));

					} else if (HMbtnclick.get(2).equals(txtVw_btnAns2)
							&& txtVw_Question.getText().toString()
									.equals(S_qus3)) {

						question1InCorrectAns(re_layoutPrvBtn, txtVw_btnAns2,
								txtVw_btnAns1, txtVw_PopUpMsg);
						pvsBtn(txtVw_btnAns1, txtVw_btnAns2, txtVw_PopUpMsg,
								txtVw_Question, "faster", "slower", S_qus2,
								Expl_Ans2);

					} else if (HMbtnclick.get(3).equals(txtVw_btnAns1)
							&& txtVw_Question.getText().toString()
									.equals(S_qus4)) {

						// Back to question 3 with its stored first-button answer shown green.
						question1CorrectAns(re_layoutPrvBtn, txtVw_btnAns2,
								txtVw_btnAns1, txtVw_PopUpMsg);
						pvsBtn(txtVw_btnAns1, txtVw_btnAns2, txtVw_PopUpMsg,
								txtVw_Question, "reverses", "does not change",
								S_qus3, Expl_Ans3);
						txtVw_btnAns2.setTextColor(Color.parseColor("#37474f"));

					} else if (HMbtnclick.get(3).equals(txtVw_btnAns2)
							&& txtVw_Question.getText().toString()
									.equals(S_qus4)) {

						question1InCorrectAns(re_layoutPrvBtn, txtVw_btnAns2,
								txtVw_btnAns1, txtVw_PopUpMsg);
						pvsBtn(txtVw_btnAns1, txtVw_btnAns2, txtVw_PopUpMsg,
								txtVw_Question, "reverses", "does not change",
								S_qus3, Expl_Ans3);

					} else if (HMbtnclick.get(4).equals(txtVw_btnAns1)
							&& txtVw_Question.getText().toString()
									.equals(S_qus5)) {
						// Back from question 5 to question 4, restoring the stored choice in key
						// 4.
						question1CorrectAns(re_layoutNextBtn, txtVw_btnAns2,
								txtVw_btnAns1, txtVw_PopUpMsg);
						pvsBtn(txtVw_btnAns1, txtVw_btnAns2, txtVw_PopUpMsg,
								txtVw_Question, "reverses", "does not change",
								S_qus4, Expl_Ans4);
						txtVw_btnAns2.setTextColor(Color.parseColor("#37474f"));
					} else if (HMbtnclick.get(4).equals(txtVw_btnAns2)
							&& txtVw_Question.getText().toString()
									.equals(S_qus5)) {

						question1InCorrectAns(re_layoutPrvBtn, txtVw_btnAns2,
								txtVw_btnAns1, txtVw_PopUpMsg);
						pvsBtn(txtVw_btnAns1, txtVw_btnAns2, txtVw_PopUpMsg,
								txtVw_Question, "reverses", "does not change",
								S_qus4, Expl_Ans4);
					}
				}
			}

			// Every event is consumed, so the views' own click handling never runs and this
			// listener is the only input path.
			return true;
		}
	}
}
