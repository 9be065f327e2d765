/*
 * Runs a three-round quiz screen where each round shows two fill-in-the-blank questions, and each
 * question has four options taken from that round's eight-entry option set. The constructor
 * inflates the layout, loads round one and plays narration, and the navigation and option
 * listeners are attached only when the audio finishes. onTouch records one pick for each question
 * half and reveals submit once both halves have a pick. onClick then changes questionRound or
 * marks a submit, reloads the round through setQuestions and, on submit, grades it with
 * verifyAnswer. The graded backgrounds are saved per round in colors1 to colors3, so setQuestions
 * can show the result again, locked, when the learner returns to that round.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t02.sc05;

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

public class Magnetic_T2_01_02_b extends DisposableRelativeLayout implements View.OnClickListener, View.OnTouchListener
{
	public RelativeLayout rootcontainer;
	public LayoutInflater inflator;
	public TextView nextBtn;
	public TextView prevBtn;
	public TextView[] options;
	/**
	 * Indices 0 to 3 are the options for the first question and 4 to 7 are for the second, and
	 * onTouch and verifyAnswer both rely on this split.
	 */
	public int optionsIds[]={R.id.option1a,R.id.option1b,R.id.option1c,R.id.option1d,R.id.option2a,R.id.option2b,R.id.option2c,R.id.option2d};
	public String questionsRound1[] = {"Each segment of the circular loop acts as a ___________.","The field lines at any point in the circular loop are ___________."};
	public String questionsRound2[] = {"Magnetic field at the centre of the coil is ___________.", "At the centre of the coil, the magnetic field lines are___________."};
	public String questionsRound3[] = {"At any point in the coil, magnetic field ___________ the plane of the coil.","Strength of the magnetic field___________ as we move towards the centre of the coil."};
	public String optionsSet1[] = {"bar magnet","straight conductor","horse shoe magnet","circular conductor","parallel lines","intersecting lines","concentric ovals","concentric circles"};
	public String optionsSet2[] = {"zero","maximum","non-uniform","uniform","curved","oval","straight and parallel","concentric and circular"};
	public String optionsSet3[] = {"is perpendicular to","is parallel to","intersects","does not intersect","remains constant","decreases","increases","fluctuates"};
	/**
	 * Expected answers are taken from the option set itself, so the text comparison in
	 * verifyAnswer matches as long as the two stay paired. The indices also match the a and b that
	 * onClick passes for each round, for example 1 and 7 here.
	 */
	public String answerSet1[] = {optionsSet1[1],optionsSet1[7]};
	public String answerSet2[] = {optionsSet2[3],optionsSet2[6]};
	public String answerSet3[] = {optionsSet3[0],optionsSet3[6]};
	public TextView submitBtn;
	public TextView question1Txt;
	public TextView question2Txt;
	/**
	 * Text of the last option released in each half. It is set in onTouch on ACTION_UP and
	 * compared in verifyAnswer.
	 */
	public String answer1;
	public String answer2;
	/**
	 * True once an option in the first or second half has been touched in the current round, and
	 * setQuestions clears both.
	 */
	public boolean answerFlag1=false;
	public boolean answerFlag2=false;
	public boolean submitClicked=false;
	public boolean previousBtnClicked=false;
	/**
	 * Set when a round has been graded, after which setQuestions restores the saved backgrounds
	 * and locks that round.
	 */
	public boolean attempt1=false;
	public boolean attempt2=false;
	public boolean attempt3=false;
	/**
	 * Backgrounds of all eight options, captured right after grading round one, two or three, with
	 * one array per round.
	 */
	public Drawable colors1[], colors2[],colors3[];
	/**
	 * Current round, 1 to 3 for the rounds that are shown. Any other value falls through the
	 * switch in onClick without reloading anything.
	 */
	public int questionRound = 1;
	public Context mContext;

	public Magnetic_T2_01_02_b(Context context)
	{
		super(context);
		this.mContext=context;
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g10_s02_l13_t1_01_b, null);
		addView(rootcontainer);
		TextView head=(TextView) this.findViewById(R.id.headerTxt);
		head.setText("Circular Loop");
		this.options = new TextView[optionsIds.length];
		colors1 = new Drawable[options.length];
		colors2 = new Drawable[options.length];
		colors3 = new Drawable[options.length];
		for (int i = 0; i < optionsIds.length; i++) {
			this.options[i] = (TextView) this.findViewById(optionsIds[i]);
		}
		nextBtn = (TextView) this.findViewById(R.id.nextBtn);
		prevBtn = (TextView) this.findViewById(R.id.prevBtn);
		submitBtn = (TextView) this.findViewById(R.id.submitBtn);
		question1Txt = (TextView) this.findViewById(R.id.question1Txt);
		question2Txt = (TextView) this.findViewById(R.id.question2Txt);
		setQuestions(questionsRound1, optionsSet1);
		// Touches and navigation are ignored while the narration plays, because the listeners are
		// attached only on completion. The submit listener is added later, in onTouch.
		ResourceUtil.playAudio("cbse_g10_s02_l13_2_01_02_b", new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion(MediaPlayer arg0)
			{
				nextBtn.setOnClickListener(Magnetic_T2_01_02_b.this);
				prevBtn.setOnClickListener(Magnetic_T2_01_02_b.this);
				for (int i = 0; i < optionsIds.length; i++)
				{
					options[i].setOnTouchListener(Magnetic_T2_01_02_b.this);
				}

			}
		});
		// When the screen is destroyed, the views are disposed and the shared media player is
		// released.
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
	}

	private void setQuestions(String[] round, String[] set)
	{

		// Every load starts from the default look, enabled and with the unselected background,
		// before any saved result is laid over it.
		for (int i = 0; i < optionsIds.length; i++) {
			options[i].setEnabled(true);
			options[i].setTextColor(Color.parseColor("#37474f"));
			options[i].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_bd")));
		}
		if (questionRound > 1) {
			prevBtn.setVisibility(View.VISIBLE);
		} else {
			prevBtn.setVisibility(View.GONE);
		}

		// Next shows only after a submit in rounds one and two, since round three has no next
		// round.
		if (questionRound < 3&&submitClicked) {
			nextBtn.setVisibility(View.VISIBLE);
		} else {
			nextBtn.setVisibility(View.GONE);
		}
		answerFlag1=false;
		answerFlag2=false;
		question1Txt.setText(round[0]);
		question2Txt.setText(round[1]);
		for (int i = 0; i < optionsIds.length; i++) {
			options[i].setText(set[i]);
		}

		// Comparing against the round arrays by reference identifies which round is being loaded.
		// A graded round gets its saved backgrounds back, with all options disabled and submit
		// hidden.
		if (attempt1&&round==questionsRound1) {
			for (int i = 0; i < optionsIds.length; i++) {
				options[i].setBackground(colors1[i]);
				options[i].setEnabled(false);
			}
			submitBtn.setVisibility(View.GONE);
			nextBtn.setVisibility(View.VISIBLE);
		}
		if (attempt2&&round==questionsRound2) {
			for (int i = 0; i < optionsIds.length; i++) {
				options[i].setBackground(colors2[i]);
				options[i].setEnabled(false);
			}
			submitBtn.setVisibility(View.GONE);
			nextBtn.setVisibility(View.VISIBLE);
			prevBtn.setVisibility(View.VISIBLE);
		}
		if (attempt3&&round==questionsRound3) {
			for (int i = 0; i < optionsIds.length; i++) {
				options[i].setBackground(colors3[i]);
				options[i].setEnabled(false);
			}
			prevBtn.setVisibility(View.VISIBLE);
		}
	}

	// Marks wrong picks red in each half of the options and the correct ones (indices a and b) green.
	private void verifyAnswer(String[] dragDropAnwser2, int a, int b) {
		// A wrong pick is found by its text, so two options with the same text in one half would
		// both be marked.
		submitBtn.setVisibility(View.GONE);


		// Only a wrong pick is marked red, searched among the first four options, while option a
		// is turned green either way.
		if (!answer1.equalsIgnoreCase(dragDropAnwser2[0]))

		{
			for (int i = 0; i < 4; i++) {
				if (options[i].getText().equals(answer1)) {
					options[i].setTextColor(Color.WHITE);
					options[i].setBackgroundColor(Color.parseColor("#e53935"));
				}
			}
		}
		options[a].setBackgroundColor(Color.parseColor("#00c853"));

		if (!answer2.equalsIgnoreCase(dragDropAnwser2[1])) {
			for (int i = 4; i < optionsIds.length; i++) {
				if (options[i].getText().equals(answer2)) {
					options[i].setTextColor(Color.WHITE);
					options[i].setBackgroundColor(Color.parseColor("#e53935"));
				}
			}

		}
		options[b].setBackgroundColor(Color.parseColor("#00c853"));
	}

	@Override
	public void onClick(View view) {

		// The first switch updates the round or the submit flag, and the second switch then
		// reloads the round and grades it if a submit is pending.
		switch (view.getId()) {
			case R.id.nextBtn:
				if (questionRound < 4) {
					questionRound++;
					if(!(answerFlag1&&answerFlag2))
						submitClicked=false;
				}
				break;
			case R.id.prevBtn:
				if (questionRound > 0) {
					questionRound--;
					previousBtnClicked = true;
				}
				break;
			case R.id.submitBtn:
				submitClicked = true;
				break;
			default:
				break;
		}

		switch (questionRound) {
			case 1:
				setQuestions(questionsRound1,optionsSet1);
				// Grading runs after setQuestions has reset the backgrounds, so only the red and
				// green marks remain. The result is then copied into colors1 for later visits.
				if (submitClicked) {
					submitClicked = false;
					attempt1 = true;
					verifyAnswer(answerSet1,1,7);
					for (int i = 0; i < optionsIds.length; i++) {
						options[i].setEnabled(false);
						colors1[i] = options[i].getBackground();
					}
				}
				break;
			case 2:
				setQuestions(questionsRound2,optionsSet2);
				for(int i=0;i<options.length;i++)
					ViewHelper.newBuilderWithString("res before===").append(options[i].getBackground()).toString();
				if (submitClicked) {
					submitClicked = false;
					attempt2 = true;
					verifyAnswer(answerSet2,3,6);
					for (int i = 0; i < optionsIds.length; i++) {
						options[i].setEnabled(false);
						colors2[i] = options[i].getBackground();
					}
				}
				break;
			case 3:
				setQuestions(questionsRound3,optionsSet3);
				if (submitClicked) {
					submitClicked = false;
					attempt3 = true;
					verifyAnswer(answerSet3,0,6);
					// The last round also disables and dims submit.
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

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		boolean menu = false;
		// A touch in the first half clears that half's highlight and sets menu, so the release
		// stores its text in answer1. A touch in the second half does the same for answer2.
		for (int i = 0; i < 4; i++) {
			if (view == options[i]) {
				menu = true;
				for (int j = 0; j < 4; j++) {
					options[j].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_bd")));
				}
				answerFlag1=true;
			}
		}
		for (int i = 4; i < optionsIds.length; i++) {
			if (view == options[i]) {
				menu = false;
				for (int j = 4; j < optionsIds.length; j++) {
					options[j].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_bd")));
				}
				answerFlag2=true;
			}
		}
		// Submit appears, and gets its listener, only once both halves have been touched.
		if(answerFlag1&&answerFlag2)
		{
			submitBtn.setVisibility(View.VISIBLE);
			submitBtn.setOnClickListener(this);
		}
		// A press shows one background and a release shows another, and the released option's text
		// becomes the answer for its half.
		switch (motionEvent.getAction()) {
			case MotionEvent.ACTION_DOWN:
				view.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_be")));
				break;
			case MotionEvent.ACTION_UP:
				view.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_bf")));
				if (menu)
					answer1 = ((TextView) view).getText().toString();
				else
					answer2 = ((TextView) view).getText().toString();
		}
		// Returning true consumes the event, so the option keeps receiving the rest of the
		// gesture, including ACTION_UP.
		return true;
	}
}
