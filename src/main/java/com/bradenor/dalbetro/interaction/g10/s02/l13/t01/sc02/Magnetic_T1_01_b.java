/*
 * Runs a three-round fill-in quiz on magnetic field lines, with two questions per round and eight
 * option views: 0 to 3 answer the first question, 4 to 7 the second. onTouch records one choice
 * per group and shows the submit button once both groups are touched. onClick moves between rounds
 * or grades them, always re-rendering through setQuestions, and grading goes through verifyAnswer.
 * The graded backgrounds are saved per round so that going back with prev or next shows the marked
 * result again instead of a fresh question. Option and navigation listeners are attached only
 * after the intro audio finishes.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t01.sc02;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class Magnetic_T1_01_b extends DisposableRelativeLayout implements View.OnTouchListener,
		View.OnClickListener {

	public LayoutInflater inflator;
	public Context mContext;
	public RelativeLayout rootcontainer;

	public int optionsIds[] = { R.id.option1a, R.id.option1b, R.id.option1c,
			R.id.option1d, R.id.option2a, R.id.option2b, R.id.option2c,
			R.id.option2d };
	public TextView options[];
	public TextView nextBtn, prevBtn, submitBtn, question1Txt, question2Txt;
	/**
	 * Current round, 1 to 3; onClick re-renders only for these values.
	 */
	public int questionRound = 1;
	public String questionsRound1[] = { "Magnetic field has___________.",
			"The region close to a magnet has___________ magnetic field in comparison to the region farther away." };
	public String questionsRound2[] = { "Magnetic field lines are___________.",
			"Field lines emerge from________ and terminate at__________."};
	public String questionsRound3[] = {
			"Field lines are __________ at the poles indicating that the magnetic field is ___________ there.",
			"Two magnetic field lines __________________ as any point of the magnetic line can have only one direction." };

	public String optionsSet1[] = { "magnitude", "direction",
			"both magnitude\nand direction", "neither magnitude \nnor direction", "stronger",
			"weaker", "double", "half" };
	public String optionsSet2[] = { "straight lines", "closed curves",
			"parallel lines", "zig-zag lines", "east, west", "west, east",
			"north, south", "south, north" };

	public String optionsSet3[] = { "closer, weaker", "farther, weaker",
			"closer, stronger", "farther, stronger", "Intersect\neach other once", "Intersect\neach in the middle",
			"Intersect at the poles", "never intersect each other" };

	/**
	 * Each answer set holds the option texts at fixed indices, which must match the op1/op2
	 * indices passed to verifyAnswer: 2 and 4, 1 and 6, then 2 and 7.
	 */
	public String answerSet1[] = { optionsSet1[2], optionsSet1[4] };
	public String answer1,answer2;
	public String answerSet2[] = { optionsSet2[1], optionsSet2[6] };
	public String answerSet3[] = { optionsSet3[2], optionsSet3[7] };
	/**
	 * Per-round snapshots of each option's background taken right after grading; setQuestions puts
	 * them back when the round is shown again.
	 */
	public Drawable colors1[],colors2[],colors3[];
	/**
	 * Set once a round is graded; setQuestions then shows that round read-only.
	 */
	public boolean attempt1=false,attempt2=false,attempt3=false;
	/**
	 * Whether an option in the first (0 to 3) or second (4 to 7) group has been touched since the
	 * round was last rendered.
	 */
	public boolean answerFlag1 = false, answerFlag2 = false;
	public boolean submitClicked = false;
	public boolean previousBtnClicked=false;

	public Magnetic_T1_01_b(Context context) {
		super(context);

		mContext = context;
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g10_s02_l13_t1_01_b, null);
		addView(rootcontainer);

		options = new TextView[optionsIds.length];

		for (int i = 0; i < optionsIds.length; i++) {
			options[i] = (TextView) findViewById(optionsIds[i]);
		}

		colors1 = new Drawable[options.length]; 
		colors2 = new Drawable[options.length]; 
		colors3 = new Drawable[options.length]; 

		nextBtn = (TextView) findViewById(R.id.nextBtn);
		prevBtn = (TextView) findViewById(R.id.prevBtn);
		submitBtn = (TextView) findViewById(R.id.submitBtn);
		question1Txt = (TextView) findViewById(R.id.question1Txt);
		question2Txt = (TextView) findViewById(R.id.question2Txt);

		setQuestions(questionsRound1, optionsSet1);

		// Options and navigation get their listeners only when the narration ends, so nothing can
		// be chosen during it; the submit listener is attached later, in onTouch.
		ResourceUtil.playAudio("cbse_g10_s02_l13_1_01_b", new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				nextBtn.setOnClickListener(Magnetic_T1_01_b.this);
				prevBtn.setOnClickListener(Magnetic_T1_01_b.this);
				for (int i = 0; i < optionsIds.length; i++) {
					options[i].setOnTouchListener(Magnetic_T1_01_b.this);
				}
			}
		});

		ResourceUtil.forceGcAndNotify();
		// When the screen is destroyed, the media player is released and disposeAll is called.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.OnScreenDestroyListener() {
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				disposeAll();
			}
		});
	}

	/**
	 * Resets all eight options to enabled, dark text and the default background, then sets the
	 * prev/next visibility and texts. If the round was already graded, it replaces them with the
	 * saved graded state. Callers must pass the questionsRoundN arrays themselves, because the
	 * attempted checks compare by reference.
	 */
	private void setQuestions(String[] questions, String[] optionsVals) {
		for (int i = 0; i < optionsIds.length; i++) {
			options[i].setEnabled(true);
			options[i].setTextColor(Color.parseColor("#37474f"));
			options[i].setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_bd")));
		}

		if (questionRound > 1)
			prevBtn.setVisibility(VISIBLE);
		else
			prevBtn.setVisibility(GONE);

		// Next shows in rounds 1 and 2 only after a submit. Because onClick calls this method
		// before clearing submitClicked, the submit click itself reveals next.
		if (questionRound < 3) {
			if (submitClicked) {
				nextBtn.setVisibility(VISIBLE);
			} else {
				nextBtn.setVisibility(GONE);
			}
		} else
			nextBtn.setVisibility(GONE);

		

		// Clearing both flags means the submit button reappears only after both groups are touched
		// again in this round.
		answerFlag1 = false;
		answerFlag2 = false;
		question1Txt.setText(questions[0]);
		question2Txt.setText(questions[1]);

		for (int i = 0; i < optionsIds.length; i++) {
			options[i].setText(optionsVals[i]);
		}

		if (attempt1 && questions == questionsRound1) {
			for (int i = 0; i < optionsIds.length; i++) {
				options[i].setBackground(colors1[i]);
				options[i].setEnabled(false);
			}
			submitBtn.setVisibility(GONE);
			nextBtn.setVisibility(VISIBLE);
		}
		
		if (attempt2 && questions == questionsRound2) {
			for (int i = 0; i < optionsIds.length; i++) {
				options[i].setBackground(colors2[i]);
				options[i].setEnabled(false);
			}
			submitBtn.setVisibility(GONE);
			nextBtn.setVisibility(VISIBLE);
			prevBtn.setVisibility(VISIBLE);
		}
		
		

		if (attempt3 && questions == questionsRound3) {
			for (int i = 0; i < optionsIds.length; i++) {
				options[i].setBackground(colors3[i]);
				options[i].setEnabled(false);
			}
			prevBtn.setVisibility(VISIBLE);
		}

	}

	/**
	 * Requires answer1 and answer2 to be set, which onTouch does on ACTION_UP. A wrong choice in
	 * each group is painted red, and the correct option is always painted green. For example,
	 * picking "direction" in round 1 marks option 1 red and option 2 green.
	 */
	private void verifyAnswer(String[] answerSet, int op1, int op2) {
		submitBtn.setVisibility(GONE);
		if(!answer1.equalsIgnoreCase(answerSet[0])){
		for (int i = 0; i < 4; i++) {
			if (options[i].getText().equals(answer1)) {
				options[i].setTextColor(Color.WHITE);
				options[i].setBackgroundColor(Color.parseColor("#e53935"));
			}
		}
		}
		options[op1].setBackgroundColor(Color.parseColor("#00c853"));
		options[op1].setTextColor(Color.WHITE);
		if(!answer2.equalsIgnoreCase(answerSet[1])){
		for (int i = 4; i < optionsIds.length; i++) {
			if (options[i].getText().equals(answer2)) {
				options[i].setTextColor(Color.WHITE);
				options[i].setBackgroundColor(Color.parseColor("#e53935"));
			}
		}
		}
		options[op2].setBackgroundColor(Color.parseColor("#00c853"));
		options[op2].setTextColor(Color.WHITE);
	}

	/**
	 * Changes questionRound or submitClicked based on the button, then re-renders the current
	 * round. When submitClicked is set, it grades the round and saves its backgrounds, disabling
	 * the options again because setQuestions had re-enabled them.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.nextBtn) {
			if (questionRound < 4) {
				questionRound += 1;
				// Leaving a round without both groups answered clears a pending submit, so the
				// next round does not grade itself.
				if (!(answerFlag1 && answerFlag2))
					submitClicked = false;
			}
		} else if (id == R.id.prevBtn) {
			if (questionRound > 0) {
				questionRound -= 1;
				previousBtnClicked = true;
			}
		} else if (id == R.id.submitBtn) {
			submitClicked = true;
			for (int i = 0; i < optionsIds.length; i++) {
				options[i].setEnabled(false);
			}
		}

		switch (questionRound) {
		case 1:
			setQuestions(questionsRound1, optionsSet1);

			// Grading runs after setQuestions has reset the backgrounds, so only the red and green
			// marks remain, and those are saved in colors1.
			if (submitClicked) {
				submitClicked = false;
				attempt1 = true;
				verifyAnswer(answerSet1, 2, 4);
				for (int i = 0; i < optionsIds.length; i++) {
					options[i].setEnabled(false);
					colors1[i] = options[i].getBackground();
				}

			}
			break;
		case 2:
			setQuestions(questionsRound2, optionsSet2);
			for (int i = 0; i < options.length; i++) {
				String strX = "res before===";
				strX = ViewHelper.newBuilderWithString(strX).append(options[i].getBackground()).toString();
			}

			if (submitClicked) {
				submitClicked = false;
				attempt2 = true;
				verifyAnswer(answerSet2, 1, 6);
				for (int i = 0; i < optionsIds.length; i++) {
					options[i].setEnabled(false);
					colors2[i] = options[i].getBackground();
				}

			}

			break;
		case 3:

			setQuestions(questionsRound3, optionsSet3);

			if (submitClicked) {
				submitClicked = false;
				attempt3 = true;
				verifyAnswer(answerSet3, 2, 7);
				// Round 3 is the last one, so its submit button is also disabled and dimmed after
				// grading.
				submitBtn.setEnabled(false);
				submitBtn.setAlpha(0.5f);
				for (int i = 0; i < optionsIds.length; i++) {
					options[i].setEnabled(false);
					colors3[i] = options[i].getBackground();
				}

			}

			break;

		default:
			break;
		}

	}

	/**
	 * Uses the option's index to tell which group it is in and clears that group's highlights, so
	 * each group has at most one highlighted choice. This runs on every event, so a MOVE leaves
	 * the option on the default background until UP. DOWN shows the pressed image, and UP shows
	 * the selected image and stores the option text as answer1 or answer2.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean flagOption1 = false;
		for (int i = 0; i < 4; i++) {
			if (v == options[i]) {
				for (int j = 0; j < 4; j++) {
					options[j].setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_bd")));
				}
				flagOption1 = true;
				answerFlag1 = true;
			}
		}

		for (int i = 4; i < optionsIds.length; i++) {
			if (v == options[i]) {
				for (int j = 4; j < optionsIds.length; j++) {
					options[j].setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_bd")));
				}
				flagOption1 = false;
				answerFlag2 = true;
			}
		}
		// Both groups have now been touched this round, so submit is shown and given its listener
		// here.
		if (answerFlag1 && answerFlag2) {
			submitBtn.setVisibility(VISIBLE);
			submitBtn.setOnClickListener(Magnetic_T1_01_b.this);
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			v.setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_be")));
			break;

		case MotionEvent.ACTION_UP:
			v.setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_bf")));
			if (flagOption1) {
				answer1 =  ( (TextView)v ).getText().toString();
			} else {
				answer2 =  ( (TextView)v ).getText().toString();
			}
			break;
		}

		return true;

	}

}
