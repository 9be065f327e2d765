/*
 * A sorting quiz: the user places eleven statement cards, one at a time, into four scientist
 * columns, then submits to have each column checked against its group of three entries in
 * correctOrder. cardNo tracks the next statement, and the cards it creates are tagged 1 to 12.
 * counter is the position in correctOrder used when the answer is shown. No control responds until
 * the intro audio finishes. After submitting, the user can switch between the correct answer and
 * their own, or replay from an empty board.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t01.sc15;

import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements
		View.OnClickListener {

	public Context ctx;

	/**
	 * The four column layouts. In each one, child index 3 is the container that holds its cards.
	 */
	public int scientistIds[] = new int[] { R.id.scientist1, R.id.scientist2,
			R.id.scientist3, R.id.scientist4 };
	public LinearLayout scientists[];
	public TextView statementTxt, submitTxt, showAnswerTxt, myAnswerTxt, replayTxt;
	/**
	 * Twelve entries, with an empty last entry. Only the first eleven are dealt as cards, and the
	 * empty one fills the leftover slot.
	 */
	public String statements[] = { 
			"Almost all the mass of an atom is concentrated in the tiny nucleus which occupies a small volume compared to the atom.",
			"Atoms cannot be created or destroyed in a chemical reaction.",
			"Atoms have positively and negatively charged sub-atomic particles.",
			"Each of the discrete orbits  in which electrons revolve is associated with a definite amount of energy, so, while revolving in an orbit, the electrons do not radiate energy.",
			"Most of the atom is an empty space. The size of the nucleus is very tiny compared to the size of an atom.",
			"Only certain orbits of electrons are allowed in an atom.",
			"The positive and the negative charges are equal in magnitude, so the atom as a whole is electrically neutral.",
			"Atoms combine in the ratio of small whole numbers to form compounds.",
			"Atoms have a tiny, dense nucleus where all the positive charge is concentrated.",
			"The orbits or shells in which electrons move are called energy levels as they are associated with a definite amount of energy.",
			"The relative number and kind of atoms are constant in a given compound.",
			""
	};
	
	/**
	 * Twelve entries in three-entry groups, one group per column in order: column k is checked
	 * against indices 3k to 3k+2.
	 */
	public String[] correctOrder = {
			statements[1],
			statements[7],
			statements[10],
			statements[2],
			statements[6],
			statements[11],
			statements[0],
			statements[4],
			statements[8],
			statements[3],
			statements[5],
			statements[9]
	};

	/**
	 * Index of the next statement to deal. It also serves as the tag of the card created from the
	 * current statement, because it is one ahead of that statement's index.
	 */
	public int cardNo = 0;

	public LayoutInflater mInflater;

	public RelativeLayout rootContainer;

	public String[] recordedTxt;
	/**
	 * Inflates the layout, shows the first statement, after 4 s slides the header and shadow up
	 * 100 dp over 500 ms, and hooks the clicks to the end of the intro audio.
	 */
	public CustomView(Context context) {
		super(context);
		this.ctx = context;

		mInflater = (LayoutInflater) ctx
				.getSystemService(ctx.LAYOUT_INFLATER_SERVICE);
		
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g09_s02_l04_t01, null);
		
		addView(rootContainer);

		scientists = new LinearLayout[scientistIds.length];
		for (int i = 0; i < scientistIds.length; i++) {
			scientists[i] = (LinearLayout) findViewById(scientistIds[i]);
		}

		statementTxt = (TextView) findViewById(R.id.statementTxt);
		// Shows statements[0] and leaves cardNo at 1.
		statementTxt.setText(statements[cardNo++]);
		submitTxt = (TextView) findViewById(R.id.submitTxt);
		showAnswerTxt = (TextView) findViewById(R.id.showAnswerTxt);
		myAnswerTxt = (TextView) findViewById(R.id.myAnswerTxt);
		replayTxt = (TextView) findViewById(R.id.replayTxt);

		int translationInDP = -100;

		ViewHelper.animateFloatAndShow( 
				findViewById(R.id.Header), "translationY", new float[] { 0,
						ResourceUtil.getDpAsPixelX(translationInDP) }, View.VISIBLE, 500,
						4000);

		View shadow = findViewById(R.id.shadow);
		ObjectAnimator anim = ObjectAnimator.ofFloat(shadow, "translationY",
				new float[] { 0, ResourceUtil.getDpAsPixelX(translationInDP) });
		shadow.setVisibility(View.VISIBLE);

		anim.setDuration(500);
		anim.setStartDelay(4000);
		anim.start();

		// Listeners are attached only when the audio completes, so taps during the narration do
		// nothing.
		ResourceUtil.playAudio("cbse_g09_s02_l04_1_47",
				new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						for (int i = 0; i < scientistIds.length; i++) {
							scientists[i].setOnClickListener(CustomView.this);
						}

						submitTxt.setOnClickListener(CustomView.this);
						showAnswerTxt.setOnClickListener(CustomView.this);
						myAnswerTxt.setOnClickListener(CustomView.this);
						replayTxt.setOnClickListener(CustomView.this);

					}
				});
		
		// On screen teardown, releases the views and the shared media player.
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
	 * On touch-down, dims the card to 0.2 and starts a drag that carries the card itself as the
	 * local state. Every touch first restores full alpha.
	 */
	private final class ChoiceTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			view.setAlpha(1f);
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

				view.setAlpha(0.2f);

				ClipData data = ClipData.newPlainText("", "");
				ViewHelper.startDragWithShadow(view, data, view, 0);

				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * A drop onto another card swaps the two cards' texts and resets both to the neutral purple.
	 * Tags are not swapped, so each card keeps the identity of the statement it was created from.
	 * Returning true for every event keeps the card receiving drag events.
	 */
	private class ChoiceDragListener implements OnDragListener {

		@Override
		public boolean onDrag(View v, DragEvent event) {
			String tempStr;
			if (event.getAction() == DragEvent.ACTION_DROP) {
				Object localState = event.getLocalState();
				TextView target = (TextView) v, dragged = (TextView) localState;

				tempStr = target.getText().toString();
				target.setText(dragged.getText().toString());
				dragged.setText(tempStr);

				dragged.setBackgroundColor(Color.parseColor("#ce93d8"));
				target.setBackgroundColor(Color.parseColor("#ce93d8"));
			}
			return true;
		}
	}

	/**
	 * For each card in the column, compares its text, ignoring case, with correctOrder from
	 * counter up to counter + child count and disables the card. A match turns it green and stops
	 * the scan; otherwise ViewHelper gets the red colour and j, and returns the next j.
	 */
	private void checkValidity(LinearLayout scientists2, int counter) {

		for (int i = 0; i < ((ViewGroup) scientists2.getChildAt(3))
				.getChildCount(); i++) {
			LinearLayout temp2 = (LinearLayout) scientists2.getChildAt(3);
			recordedTxt = new String[((ViewGroup) scientists2.getChildAt(3))
					.getChildCount()];
			recordedTxt[i] = ((TextView) temp2.getChildAt(i)).getText()
					.toString();
			int j = counter;
			while (j < (recordedTxt.length + counter)) {

				((TextView) temp2.getChildAt(i)).setEnabled(false);
				
				if (recordedTxt[i].equalsIgnoreCase(correctOrder[j])) {

					((TextView) temp2.getChildAt(i)).setBackgroundColor(Color
							.parseColor("#66bb6a"));
					break;
				} 
				
				j = ViewHelper.setTextBackgroundColorSum(
						"#ef5350", ((TextView) temp2.getChildAt(i)), j,1);
			}
		}
	}

	/**
	 * Read and advanced only by showAnswer. It is reset to 0 by replay and by myAnwerAction so
	 * that the next showing starts from the first entry.
	 */
	public int counter = 0;

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.submitTxt) {

			// do the submit action here
			submitAction();

		} else if (v.getId() == R.id.showAnswerTxt) {

			// show the correct answer here
			showAnwerAction();

		} else if (v.getId() == R.id.myAnswerTxt) {
			// show my answer here
			myAnwerAction();
		} else if (v.getId() == R.id.replayTxt) {
			replayAction();
		} else {

			// Any other click comes from a scientist column, the only other views given this
			// listener.
			String tempStr = statementTxt.getText().toString();
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(225), ResourceUtil.getPixelsForDpX(140));
			layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
			layoutParams.setMargins(0, ResourceUtil.getPixelsForDpX(2), 0, 0);

			TextView choiceTxt = new TextView(ctx);
			choiceTxt.setText(tempStr);
			choiceTxt.setBackgroundColor(Color.parseColor("#ce93d8"));
			choiceTxt.setGravity(Gravity.CENTER);
			choiceTxt.setTextColor(Color.parseColor("#ffffff"));
			choiceTxt.setTextSize(ResourceUtil.scaledTextSize(16));
			choiceTxt.setLayoutParams(layoutParams);
			choiceTxt.setTag(cardNo);
			choiceTxt.setPadding(ResourceUtil.getDpAsPixelX(10), 0, ResourceUtil.getDpAsPixelX(10), 0);
			choiceTxt.setOnTouchListener(new ChoiceTouchListener());
			choiceTxt.setOnDragListener(new ChoiceDragListener());
			// A column takes at most three cards, and only the first eleven statements are dealt.
			// Tapping a full column does nothing, and the statement stays.
			if (((ViewGroup) (((ViewGroup) v).getChildAt(3))).getChildCount() < 3
					&& cardNo < 12) {
				((ViewGroup) (((ViewGroup) v).getChildAt(3)))
						.addView(choiceTxt);
				// After the card with statements[10] is placed, cardNo is 11 here, so the prompt
				// hides and submit appears instead.
				if (cardNo < statements.length - 1) {
					statementTxt.setText(statements[cardNo]);
				} else {
					statementTxt.setVisibility(View.INVISIBLE);
					submitTxt.setVisibility(View.VISIBLE);
				}
				cardNo++;
			}

			// After eleven cards, with at most three per column, exactly one column holds two. It
			// gets an empty card tagged 12 so that every column has three slots and tags 1 to 12
			// all exist.
			if (cardNo == 12) {
				for (LinearLayout scientistView : scientists) {
					if (((ViewGroup) scientistView.getChildAt(3))
							.getChildCount() == 2) {

						LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
								ResourceUtil.getDpAsPixelX(225), ResourceUtil.getPixelsForDpX(140));
						layoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
						layoutParams2.setMargins(0, ResourceUtil.getPixelsForDpX(2), 0, 0);

						TextView choiceTxt1 = new TextView(ctx);
						choiceTxt1.setText("");
						choiceTxt1.setGravity(Gravity.CENTER);
						choiceTxt1.setTextColor(Color.parseColor("#ffffff"));
						choiceTxt1.setTextSize(ResourceUtil.scaledTextSize(16));
						choiceTxt1.setLayoutParams(layoutParams2);
						choiceTxt1.setTag(cardNo);
						choiceTxt1.setPadding(ResourceUtil.getDpAsPixelX(10), 0,
								ResourceUtil.getDpAsPixelX(10), 0);
						choiceTxt1.setOnTouchListener(new ChoiceTouchListener());
						choiceTxt1.setOnDragListener(new ChoiceDragListener());
						// Copies the column's background so the empty card looks like the column
						// instead of a card.
						choiceTxt1.setBackground(scientistView.getBackground() == null ? null
								: scientistView.getBackground().getConstantState().newDrawable());

						((ViewGroup) scientistView.getChildAt(3))
								.addView(choiceTxt1);
					}
				}
			}

		}
	}

	/**
	 * Disables further dealing and grades the columns against their offsets 0, 3, 6 and 9.
	 */
	private void submitAction() {
		for (int i = 0; i < scientistIds.length; i++) {
			scientists[i].setClickable(false);
		}

		checkValidity(scientists[0], 0);
		checkValidity(scientists[1], 3);
		checkValidity(scientists[2], 6);
		checkValidity(scientists[3], 9);

		submitTxt.setVisibility(View.INVISIBLE);
		showAnswerTxt.setVisibility(View.VISIBLE);
		replayTxt.setVisibility(View.VISIBLE);
	}

	/**
	 * Clears every card, restores the columns' alternating backgrounds and deals statements[0]
	 * again, leaving cardNo at 1 as the constructor does.
	 */
	private void replayAction() {

		for (int i = 0; i < scientistIds.length; i++) {
			((LinearLayout) scientists[i].getChildAt(3)).removeAllViews();
			scientists[i].setClickable(true);
			String str1 = "cv==="
					+ ((LinearLayout) scientists[i].getChildAt(3))
							.getChildCount();
		}

		scientists[0].setBackgroundColor(Color.parseColor("#cfd8dc"));
		scientists[1].setBackgroundColor(Color.parseColor("#b0bec5"));
		scientists[2].setBackgroundColor(Color.parseColor("#cfd8dc"));
		scientists[3].setBackgroundColor(Color.parseColor("#b0bec5"));

		cardNo = 0;

		counter = 0;

		statementTxt.setText(statements[cardNo++]);
		statementTxt.setVisibility(View.VISIBLE);

		replayTxt.setVisibility(View.INVISIBLE);
		myAnswerTxt.setVisibility(View.INVISIBLE);
		showAnswerTxt.setVisibility(View.INVISIBLE);
	}

	/**
	 * Each card's text goes back to the statement it was created from, through its tag: tag 1 gets
	 * statements[0] and tag 12 the empty string. This undoes both drag swaps and the shown answer
	 * before grading again.
	 */
	private void myAnwerAction() {
		counter = 0;

		// to reset the text set to each and every tag guy
		for (int i = 1; i < 13; i++) {
			((TextView) findViewWithTag(i)).setText(statements[i - 1]);
		}

		checkValidity(scientists[0], 0);
		checkValidity(scientists[1], 3);
		checkValidity(scientists[2], 6);
		checkValidity(scientists[3], 9);

		myAnswerTxt.setVisibility(View.INVISIBLE);
		showAnswerTxt.setVisibility(View.VISIBLE);
	}

	private void showAnwerAction() {
		showAnswer(scientists[0]);
		showAnswer(scientists[1]);
		showAnswer(scientists[2]);
		showAnswer(scientists[3]);

	}

	/**
	 * Writes the next three correctOrder entries into the column's three cards. Called for the
	 * columns in order from counter 0, it fills entries 0 to 11.
	 */
	private void showAnswer(LinearLayout scientist) {
		LinearLayout temp2 = (LinearLayout) scientist.getChildAt(3);
		for (int i = 0; i < 3; i++) {
			((TextView) temp2.getChildAt(i)).setText(correctOrder[counter]);
			((TextView) temp2.getChildAt(i)).setBackgroundColor(Color
					.parseColor("#66bb6a"));
			// Stops counter at 12, past the last index of correctOrder.
			if (counter < 12)
				counter++;
		}

		showAnswerTxt.setVisibility(View.INVISIBLE);
		myAnswerTxt.setVisibility(View.VISIBLE);
	}
}
