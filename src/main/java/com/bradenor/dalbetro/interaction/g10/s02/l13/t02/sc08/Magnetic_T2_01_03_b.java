/*
 * Runs a four-round fill-in-the-blank quiz about solenoids in one view. Each round shows two
 * questions: the first is answered from options 0–3 and the second from options 4–7, except round
 * 4, which hides the second question. onTouch records the chosen text for each group and reveals
 * Submit. onClick moves between rounds or submits, then redraws the current round through
 * setQuestions, and verifyAnswer colours the wrong and correct choices. State shared across calls
 * includes questionRound, the answer strings and flags, and per-round attempt flags with saved
 * backgrounds, so a submitted round shows locked and coloured when revisited.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t02.sc08;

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

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class Magnetic_T2_01_03_b extends DisposableRelativeLayout implements View.OnClickListener, View.OnTouchListener {

	public LayoutInflater inflator;
	
	public TextView question1Txt,question2Txt;
	public TextView prevBtn,nextBtn,submitBtn;
	public TextView question3Txt;
	public RelativeLayout rootcontainer;
	public RelativeLayout quesLay2;
	public Context mContext;
	
	/**
	 * Option views by position: indices 0–3 answer the first question and 4–7 the second, and
	 * onTouch, verifyAnswer and the answer sets all rely on this split.
	 */
	public int[] optionsIds = new int[] {R.id.option1a,R.id.option1b,R.id.option1c,R.id.option1d,
													 R.id.option2a,R.id.option2b,R.id.option2c,R.id.option2d};
	/**
	 * Current round; onClick's second switch draws only rounds 1 to 4.
	 */
	public int questionRound = 1;	
	/**
	 * Backgrounds captured after a round is submitted, one array per round, which setQuestions
	 * restores when that round is shown again; round 4 fills only colors4[0].
	 */
	public Drawable colors1[],colors2[],colors3[],colors4[];
	
	public TextView[] options;
	public String[] questionsRound1,questionsRound2,questionsRound3,questionsRound4;
	public String[] optionsSet1,optionsSet2,optionsSet3,optionsSet4;
	/**
	 * Text of the option last released in each group; verifyAnswer reads both, so onTouch must
	 * have set them before any check, including the round 4 replay.
	 */
	public String answer1, answer2;
	public String[] answerSet1,answerSet2,answerSet3,answerSet4;
	/**
	 * Whether each group has a selection in the current round; setQuestions clears them and a
	 * release in onTouch sets them.
	 */
	public boolean answerFlag1 = false,answerFlag2 = false;	
	public boolean submitClicked = false;
	public boolean previousBtnClicked = false;
	/**
	 * Set when a round is submitted, so setQuestions replays its result instead of taking a new
	 * answer.
	 */
	public boolean attempt1 = false, attempt2 = false,attempt3 = false,attempt4 = false;
	
	public Magnetic_T2_01_03_b(Context context) {
		super(context);
		this.mContext = context;

		inflator = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g10_s02_l13_t1_01_b, null);
		addView(rootcontainer);
		
		quesLay2 = (RelativeLayout) findViewById(R.id.quesLay2);
		((TextView) findViewById(R.id.headerTxt)).setText("Solenoid");

		questionsRound1 = new String[]{
				"Magnetic field of  a long solenoid looks similar to that of a ___________.",
				"In comparison to field lines outside "
				+ " a long solenoid, field lines are _______ at the last loops of the solenoid,\nindicating that the magnetic field is ________ there."};
		
		questionsRound2 =new String[]{
				"Magnetic field lines outside  a long solenoid are___________.",
				"The field lines inside  a long  solenoid are ___________ lines."};
		
		questionsRound3 = new String[]{
				"Magnetic field inside  a long solenoid is ___________.",
				"If the number of loops of the solenoid is increased, its magnetic field will _______."};
		
		questionsRound4 = new String[]{"If placed inside a solenoid a__________ material like iron, cobalt and nickel can be _________.",""};
		
		// The lookups work because the inflated layout was added to this container first.
		options = new TextView[optionsIds.length];
		for (int i = 0; i < optionsIds.length; i++) {
			options[i] = (TextView) findViewById(optionsIds[i]);
		}
		colors1 = new Drawable[options.length];
		colors2 = new Drawable[options.length];
		colors3 = new Drawable[options.length];
		colors4 = new Drawable[options.length-1];
		
		optionsSet1 = new String[]{"bar magnet", "straight conductors",	"horse shoe magnet", "circular conductor",
									 "closer, weaker", "farther, weaker","closer, stronger",
									 "farther, stronger"};
		
		optionsSet2 = new String[]{"straight lines",
				 "curved lines","closed curves","zig-zag lines",
				 "perpendicular", "parallel","curved",
				 "zig-zag"};
		
		optionsSet3 = new String[]{"constant","fluctuating",
                "increasing toward\nthe centre","decreasing toward\nthe centre","remain constant","decrease",
				 "increase", "fluctuate"};
		
		optionsSet4 = new String[]{"non-magnetic, magnetised",
				 "magnetic,\nmagnetised","magnetic,\ndemagnetised","non-magnetic,\ndemagnetised","","",
				 "", ""};
		
		nextBtn = (TextView)findViewById(R.id.nextBtn);
		prevBtn = (TextView)findViewById(R.id.prevBtn);
		submitBtn = (TextView)findViewById(R.id.submitBtn);

		question1Txt = (TextView) findViewById(R.id.question1Txt);
		question2Txt = (TextView) findViewById(R.id.question2Txt);
		
		// Expected answers are taken from the option arrays so they match the option texts
		// exactly; the positions (0 and 6 here) are the same indices passed to verifyAnswer for
		// that round.
		answerSet1 = new String[]{optionsSet1[0],optionsSet1[6]};
		answerSet2 = new String[]{optionsSet2[1],optionsSet2[5]};
		answerSet3 = new String[]{optionsSet3[0],optionsSet3[6]};
		// Round 4 has a single blank, so the second expected answer is an empty string.
		answerSet4 = new String[]{optionsSet4[1],""};
		
		setQuestions(questionsRound1, optionsSet1);
		// Navigation and option listeners are attached only when the narration completes, so the
		// quiz ignores input until then; Submit gets its listener later, in onTouch.
		ResourceUtil.playAudio("cbse_g10_s02_l13_2_01_02_b",
				new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						nextBtn.setOnClickListener(Magnetic_T2_01_03_b.this);
						prevBtn.setOnClickListener(Magnetic_T2_01_03_b.this);
						for (int i = 0; i < optionsIds.length; i++)
							options[i].setOnTouchListener(Magnetic_T2_01_03_b.this);
					}
				});

		// Releases this view's resources and the shared media player when the screen is torn down.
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
	 * Resets all eight options to enabled, with the default text colour and background, sets
	 * button visibility from questionRound and submitClicked, clears both answer flags and fills
	 * in the texts. If the round passed in, matched by array reference, was already submitted, it
	 * then restores the saved backgrounds, disables the options and shows navigation instead of
	 * Submit.
	 */
	private void setQuestions(String[] questions,String[] options){
		// Round 4 has no second question, so its block is hidden.
		if(questionRound==4)
			quesLay2.setVisibility(View.GONE);
		else
			quesLay2.setVisibility(View.VISIBLE);
		for (int i = 0; i < optionsIds.length; i++) {
			this.options[i].setEnabled(true);
			this.options[i].setTextColor(Color.parseColor("#37474f"));
			this.options[i].setBackground(new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap("t1_01_bd")));
		}
		if(questionRound>1)
			prevBtn.setVisibility(View.VISIBLE);
		else
			prevBtn.setVisibility(View.GONE);
		if(questionRound<4 && submitClicked )
			nextBtn.setVisibility(View.VISIBLE);
		else	
			nextBtn.setVisibility(View.GONE);
		
		answerFlag1 = false;
		answerFlag2 = false;

		question1Txt.setText(questions[0]);
		question2Txt.setText(questions[1]);
		for (int i = 0; i < optionsIds.length; i++) {
			this.options[i].setText(options[i]);
		}
		if(attempt1 && questions == questionsRound1){
			for (int i = 0; i < optionsIds.length; i++) {
				this.options[i].setBackground(colors1[i]);
				this.options[i].setEnabled(false);
			}
			submitBtn.setVisibility(View.GONE);
			nextBtn.setVisibility(View.VISIBLE);
		}
		if(attempt2 && questions == questionsRound2){
			for (int i = 0; i < optionsIds.length; i++) {
				this.options[i].setBackground(colors2[i]);
				this.options[i].setEnabled(false);
			}
			submitBtn.setVisibility(View.GONE);
			nextBtn.setVisibility(View.VISIBLE);
			prevBtn.setVisibility(View.VISIBLE);
		}
		if(attempt3 && questions == questionsRound3){
			for (int i = 0; i < optionsIds.length; i++) {
				this.options[i].setBackground(colors3[i]);
				this.options[i].setEnabled(false);
			}
			submitBtn.setVisibility(View.GONE);
			nextBtn.setVisibility(View.VISIBLE);
			prevBtn.setVisibility(View.VISIBLE);
		}
		
		// Only the first option's background is saved for round 4, so the rest of the result is
		// redrawn by running verifyAnswer again with the stored answer1; only options 0–3 are
		// locked, since 4–7 are empty here.
		if(attempt4 && questions == questionsRound4){
			this.options[0].setBackground(colors4[0]);
			this.options[0].setEnabled(false);
			this.options[1].setEnabled(false);
			this.options[2].setEnabled(false);
			this.options[3].setEnabled(false);
			prevBtn.setVisibility(View.VISIBLE);
			verifyAnswer(answerSet4,1,5);
		}

	}

	/**
	 * Hides Submit and colours the result. A wrong choice in a group is found by matching option
	 * text against the recorded answer and gets white text on the error colour, then the option at
	 * group1 or group2 always gets the correct colour. For example, in round 1 with answer1
	 * "straight conductors", option 1 is marked wrong and option 0 correct. Comparison with the
	 * answer set ignores case, but matching option text does not.
	 */
	private void verifyAnswer(String[] answerSet, int group1, int group2) {
		submitBtn.setVisibility(View.GONE);
		if(!answer1.equalsIgnoreCase(answerSet[0])){
			for (int i = 0; i < 4; i++) {
				if(options[i].getText().equals(answer1)){
					options[i].setTextColor(Color.WHITE);
					options[i].setBackgroundColor(Color.parseColor("#e53935"));
				}
			}
		}
		options[group1].setBackgroundColor(Color.parseColor("#00c853"));
		if(!answer2.equalsIgnoreCase(answerSet[1])){
			for (int i = 4; i < optionsIds.length; i++) {
				if(options[i].getText().equals(answer2)){
					options[i].setTextColor(Color.WHITE);
					options[i].setBackgroundColor(Color.parseColor("#e53935"));
				}
			}
		}
		options[group2].setBackgroundColor(Color.parseColor("#00c853"));
	}

	/**
	 * Works in two steps: the first switch applies the button's effect (forward, back or pending
	 * submission), and the second redraws the resulting round. If a submission is pending, it
	 * verifies, records the attempt, locks the options and saves their backgrounds for replay.
	 * Saving follows verifyAnswer so the stored drawables hold the result colours.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.nextBtn:
			if(questionRound < 5){
				questionRound++;
				// Moving on without both blanks answered drops any pending submission.
				if(!answerFlag1 || !answerFlag2){
					submitClicked = false;
				}

			}
			break;
		case R.id.prevBtn:
			if(questionRound > 0){
				questionRound--;
				previousBtnClicked = true;
			}
			break;
		case R.id.submitBtn:
			submitClicked = true;
			break;
		}
		switch (questionRound) {
		case 1:
			setQuestions(questionsRound1, optionsSet1);
			if(submitClicked){
				submitClicked = false;
				attempt1 = true;
				verifyAnswer(answerSet1,0,6);
				for (int i = 0; i < optionsIds.length; i++) {
					this.options[i].setEnabled(false);
					colors1[i] = this.options[i].getBackground();
				}
			}
			
			break;
		case 2:

			setQuestions(questionsRound2, optionsSet2);
			for (int i = 0; i < options.length; i++) {
				String state = "res before===" + options[i].getBackground();
			}
			if(submitClicked){
				submitClicked = false;
				attempt2 = true;
				verifyAnswer(answerSet2,1,5);
				for (int i = 0; i < optionsIds.length; i++) {
					this.options[i].setEnabled(false);
					colors2[i] = this.options[i].getBackground();
				}
			}
			break;
		case 3:
			setQuestions(questionsRound3, optionsSet3);
			for (int i = 0; i < options.length; i++) {
				String state = "res before===" + options[i].getBackground();
			}
			if(submitClicked){
				submitClicked = false;
				attempt3 = true;
				verifyAnswer(answerSet3,0,6);
				for (int i = 0; i < optionsIds.length; i++) {
					this.options[i].setEnabled(false);
					colors3[i] = this.options[i].getBackground();
				}
			}
			break;			
		case 4:
			setQuestions(questionsRound4, optionsSet4);
			if(submitClicked){
				submitClicked = false;
				attempt4 = true;
				verifyAnswer(answerSet4,1,5);
				// Unlike other rounds, Submit is also disabled and dimmed once round 4 is checked;
				// Next stays hidden in this round.
				submitBtn.setEnabled(false);
				submitBtn.setAlpha(0.5f);
				for (int i = 0; i < 4; i++)
					options[i].setEnabled(false);
				colors4[0] = this.options[0].getBackground();
			}
			
			break;			
		default:
			break;
		}
	}

	/**
	 * Finds the group by whether v is one of options 0–3 and resets every background in that
	 * group, so only one choice looks selected. It shows a pressed image on down and a selected
	 * image on release, when the option's text becomes that group's answer. Returning true
	 * consumes the event so the release arrives after the down. Android calls this listener only
	 * for enabled views, so options disabled after submission can't change an answer.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		boolean group1Touched = false;
		int i;

		for (i = 0; i < 4; i++) {
			if (v == options[i]) {
				group1Touched = true;
			}

		}
		if (group1Touched) {
			for (i = 0; i < 4; i++) {
				options[i].setBackground(new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t1_01_bd")));
			}
		} else {
			for (i = 4; i < optionsIds.length; i++) {
				options[i].setBackground(new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t1_01_bd")));
			}
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			v.setBackground(new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap("t1_01_be")));
			break;
		case MotionEvent.ACTION_UP:
			v.setBackground(new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap("t1_01_bf")));
			if(group1Touched){
				answer1 = ((TextView)v).getText().toString();
				answerFlag1 = true;
			}
			else{
				answer2 = ((TextView)v).getText().toString();
				answerFlag2 = true;
			}
			
			break;
		}
		// Submit appears once both blanks are answered, or in round 4 once only the first is.
		if (answerFlag1 == true
				&& (answerFlag2 == true || questionRound == 4)) {
			submitBtn.setVisibility(View.VISIBLE);
			submitBtn.setOnClickListener(this);
		} 
		return true;
	}

}
