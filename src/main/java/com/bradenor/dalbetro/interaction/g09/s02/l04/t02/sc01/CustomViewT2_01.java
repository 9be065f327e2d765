/*
 * Runs a two-frame quiz screen: the constructor builds and styles the layout and keeps the three
 * first-question options disabled until the intro audio finishes. Tapping an option records it in
 * a boolean field, highlights it and wires the first check button; checking colours the answer,
 * locks the options and shows a next button. Next cross-fades the first frame out and the second
 * in, and only when the fade-out ends do the second frame's four questions become tappable. Their
 * check button gets a listener only once each of those questions has a pick. A single
 * MyClickListener class handles every tap, switching on the view id.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc01;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * The screen destroy hook registered in the constructor calls the inherited disposeAll before
 * releasing the shared media player.
 */
public class CustomViewT2_01 extends DisposableRelativeLayout {

	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public ImageView circleImgVw, right1ImgVw, right2ImgVw, next1ImgVw;	
	public RelativeLayout next1Rel, textq1Rel;
	public RelativeLayout atoms1ontapRel, atoms2ontapRel;
	public LinearLayout tablebackLin;
	public RelativeLayout checkRel, check2Rel;
	public TextView q1oneTxTVw, q1twoTxtVw, q1threeTxTVw;
	public TextView q2oneTxTVw, q2TwoTxTVw, q2threeTxTVw;
	public TextView q3oneTxtVw, q3twoTxtVw, q4oneTxtVw, q4twoTxtVw, q5oneTxtVw, q5twoTxtVw;
	public RelativeLayout frame1Rel, frame2Rel;

	/**
	 * Each qNxbool flag is true while that option is the current pick for question N; every
	 * selection case clears its siblings, so at most one flag per question is true.
	 */
	public boolean next11, q1onebool, q1twobool, q1threebool, q2onebool, q2twobool, q2threebool,
	q3onebool, q3twobool, q4onebool, q4twobool, q5onebool, q5twobool;
	public CustomViewT2_01(Context context) {
		super(context);
		// The layout is inflated with no parent and then added as this view's only child, so every
		// later findViewById runs on rootcontainer.
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l04_t02_01, null);
		addView(rootcontainer);


		checkRel = (RelativeLayout) rootcontainer.findViewById(R.id.relcheckT2_01);
		frame1Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relframe1T2_01);
		frame2Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relframe2T2_01);
		check2Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relcheck2T2_01);
		next1Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relnext1T2_01);
		tablebackLin = (LinearLayout) rootcontainer.findViewById(R.id.lintableT2_01);
		textq1Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relq1textT2_01);

		// The cast requires the check and next backgrounds in the layout to be GradientDrawables,
		// otherwise construction throws ClassCastException.
		GradientDrawable gd1 = (GradientDrawable) checkRel.getBackground();
		gd1.setColor(Color.parseColor("#bd1b59"));
		
		GradientDrawable gd = (GradientDrawable) next1Rel.getBackground();
		gd.setColor(Color.parseColor("#bd1b59"));

		GradientDrawable gd2 = (GradientDrawable) check2Rel.getBackground();
		gd2.setColor(Color.parseColor("#bd1b59"));
		
		tablebackLin.setBackground(ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 5f));

		textq1Rel.setBackground(ResourceUtil.createColorStateDrawable("#008390", "#008390", 5f));

		q1oneTxTVw = (TextView) rootcontainer.findViewById(R.id.tvq1xT2_01);
		q1twoTxtVw = (TextView) rootcontainer.findViewById(R.id.tvq12xT2_01);
		q1threeTxTVw = (TextView) rootcontainer.findViewById(R.id.tvq1nsquareT2_01);
		q2oneTxTVw = (TextView) rootcontainer.findViewById(R.id.tvq2twoT2_01);
		q2TwoTxTVw = (TextView) rootcontainer.findViewById(R.id.tvq2eightT2_01);
		q2threeTxTVw = (TextView) rootcontainer.findViewById(R.id.tvq2eighteenT2_01);
		// Html.fromHtml turns the sup and small tags into a raised, smaller exponent, so these two
		// options read as formulas rather than plain text.
		q1twoTxtVw.setText(Html.fromHtml("x = 2n<sup><small>2</small></sup>"));
		q1threeTxTVw.setText(Html.fromHtml("x = n<sup><small>2</small></sup>"));
		
		q3oneTxtVw = (TextView) rootcontainer.findViewById(R.id.tvq3InnermostT2_01);
		q3twoTxtVw = (TextView) rootcontainer.findViewById(R.id.tvq3OutermostT2_01);
		q4oneTxtVw = (TextView) rootcontainer.findViewById(R.id.tvq4InnermostT2_01);
		q4twoTxtVw = (TextView) rootcontainer.findViewById(R.id.tvq4OutermostT2_01);
		q5oneTxtVw = (TextView) rootcontainer.findViewById(R.id.tvq5IncreasesT2_01);
		q5twoTxtVw = (TextView) rootcontainer.findViewById(R.id.tvq5DecreasesT2_01);
		circleImgVw = (ImageView) rootcontainer.findViewById(R.id.ivcircleT2_01);
		right1ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivrightT2_01);
		right2ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivright2T2_01);
		right2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_01a02"));
		next1ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivnextT2_01);

		circleImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_01a01"));
		right1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_01a02"));
		next1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_01a03"));

		// Listeners are attached now but the views are disabled next, so taps are ignored until
		// the intro audio completion handler enables them.
		q1oneTxTVw.setOnClickListener(new MyClickListener());
		q1twoTxtVw.setOnClickListener(new MyClickListener());
		q1threeTxTVw.setOnClickListener(new MyClickListener());
		q1oneTxTVw.setEnabled(false);
		q1twoTxtVw.setEnabled(false);
		q1threeTxTVw.setEnabled(false);


		// Id 1 is the only id the completion handler reacts to; it is what unlocks the first
		// question.
		playAudio(1, "cbse_g09_s02_l04_t2_01");

		// The registered callback runs when the screen is destroyed, disposing the views and
		// releasing the shared player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener(){

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();

			}

		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Starts the clip through ResourceUtil and, on completion, releases the finished player;
	 * audioId selects the follow-up action, and only 1 has one here.
	 */
	public void playAudio(final int audioId,String path) {
		ResourceUtil.playAudio(path, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {

				mp.release();

				// the first question becomes answerable once the intro audio has played
				if (audioId == 1) {
					q1oneTxTVw.setEnabled(true);
					q1twoTxtVw.setEnabled(true);
					q1threeTxTVw.setEnabled(true);

				}

			}
		});

	}

	/**
	 * Animates target's alpha from fromAlpha to toAlpha over dur ms after delay ms; visibilityMode
	 * 1 prepares a fade-in, 2 hides the view and unlocks the second frame when done, and any other
	 * value only animates alpha.
	 */
	public void runAnimationFade(final View target, float fromAlpha, float toAlpha, int dur,
			int delay, final int visibilityMode) {
		// Making the view visible at alpha 0 before the delayed start keeps it from showing at
		// full opacity during the delay.
		if (visibilityMode == 1) {
			target.setVisibility(View.VISIBLE);
			target.setAlpha(0.0f);
		}

		AnimatorSet animSet = new AnimatorSet();

		animSet.play(ObjectAnimator.ofFloat(target, "alpha", fromAlpha,
				toAlpha));

		animSet.setDuration(dur);
		animSet.setStartDelay(delay);
		animSet.start();

		// The listener is added after start(), and the end callback still runs because every call
		// here passes a non-zero start delay.
		animSet.addListener(new Animator.AnimatorListener() {
			public void onAnimationCancel(Animator arg0) {
			}

			public void onAnimationEnd(Animator arg0) {
				// Hiding with GONE takes the faded frame out of layout and touch handling, and
				// only then are the second frame's options given listeners, so none can be picked
				// mid-transition.
				if (visibilityMode == 2) {
					target.setVisibility(View.GONE);
					setQuestionsClickble();
				}
			}

			public void onAnimationRepeat(Animator arg0) {
			}

			public void onAnimationStart(Animator arg0) {
			}
		});
	}


	/**
	 * Attaches the second check listener only when question 2 and questions 3, 4 and 5 each have a
	 * pick; for example, with picks on 2, 3 and 4 but none on 5 the condition is false and
	 * check2Rel stays without a listener.
	 */
	public void setCheckframe2Clickable(){
		if((q2onebool ||q2twobool || q2threebool) && (q3onebool || q3twobool) && (q4onebool || q4twobool) && (q5onebool || q5twobool)){
			check2Rel.setOnClickListener(new MyClickListener());
		}
	}
	
	/**
	 * Called from the end of the first frame's fade-out; a fresh MyClickListener per view is
	 * equivalent to a shared one because the listener keeps no state of its own.
	 */
	public void setQuestionsClickble(){
		q2oneTxTVw.setOnClickListener(new MyClickListener());
		q2TwoTxTVw.setOnClickListener(new MyClickListener());
		q2threeTxTVw.setOnClickListener(new MyClickListener());
		q3oneTxtVw.setOnClickListener(new MyClickListener());
		q3twoTxtVw.setOnClickListener(new MyClickListener());
		q4oneTxtVw.setOnClickListener(new MyClickListener());
		q4twoTxtVw.setOnClickListener(new MyClickListener());
		q5oneTxtVw.setOnClickListener(new MyClickListener());
		q5twoTxtVw.setOnClickListener(new MyClickListener());
	}
	/**
	 * Works only on this view's fields; the id switch decides whether a tap is a selection, a
	 * check or a next action.
	 */
	public class MyClickListener implements  OnClickListener{

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.relcheckT2_01:
				// Without a pick nothing happens, although the check listener is attached only by
				// a selection case anyway.
				if(q1onebool || q1twobool || q1threebool){
					// Option two always gets #00c751 whatever was picked, and a wrong pick gets
					// #ee524e; picking option three, for instance, leaves option one neutral,
					// option two #00c751 and option three #ee524e.
					if(q1onebool){
						q1oneTxTVw.setBackgroundColor(Color.parseColor("#ee524e"));
						q1twoTxtVw.setBackgroundColor(Color.parseColor("#00c751"));
						q1threeTxTVw.setBackgroundColor(Color.parseColor("#33485d"));
					}
					if(q1twobool){
						q1oneTxTVw.setBackgroundColor(Color.parseColor("#33485d"));
						q1twoTxtVw.setBackgroundColor(Color.parseColor("#00c751"));
						q1threeTxTVw.setBackgroundColor(Color.parseColor("#33485d"));

					}
					if(q1threebool){
						q1oneTxTVw.setBackgroundColor(Color.parseColor("#33485d"));
						q1twoTxtVw.setBackgroundColor(Color.parseColor("#00c751"));
						q1threeTxTVw.setBackgroundColor(Color.parseColor("#ee524e"));

					}

					// After checking, the first question is locked: its option listeners are
					// removed and the next button takes over from the hidden check button.
					checkRel.setVisibility(View.GONE);
					next1Rel.setVisibility(View.VISIBLE);
					next11 = true;
					q1oneTxTVw.setOnClickListener(null);
					q1twoTxtVw.setOnClickListener(null);
					q1threeTxTVw.setOnClickListener(null);
					next1Rel.setOnClickListener(new MyClickListener());

				}

				break;
			// Selection highlights the tapped option with #78919d, resets the others to #33485d
			// and keeps exactly one q1 flag true, so a later tap simply moves the pick.
			case R.id.tvq1xT2_01:
				q1oneTxTVw.setBackgroundColor(Color.parseColor("#78919d"));
				q1twoTxtVw.setBackgroundColor(Color.parseColor("#33485d"));
				q1threeTxTVw.setBackgroundColor(Color.parseColor("#33485d"));
				q1onebool = true;
				q1twobool = false;
				q1threebool = false;
				// Re-attaching on every pick is harmless since it only replaces the previous
				// listener.
				checkRel.setOnClickListener(new MyClickListener());
				break;
			case R.id.tvq12xT2_01:
				q1twoTxtVw.setBackgroundColor(Color.parseColor("#78919d"));
				q1oneTxTVw.setBackgroundColor(Color.parseColor("#33485d"));
				q1threeTxTVw.setBackgroundColor(Color.parseColor("#33485d"));
				q1twobool = true;
				q1onebool = false;
				q1threebool = false;
				checkRel.setOnClickListener(new MyClickListener());

				break;
			case R.id.tvq1nsquareT2_01:
				q1threeTxTVw.setBackgroundColor(Color.parseColor("#78919d"));
				q1oneTxTVw.setBackgroundColor(Color.parseColor("#33485d"));
				q1twoTxtVw.setBackgroundColor(Color.parseColor("#33485d"));
				q1threebool = true;
				q1twobool = false;
				q1onebool = false;
				checkRel.setOnClickListener(new MyClickListener());

				break;
			case R.id.relnext1T2_01:
				// Both fades start together after 500 ms and last 500 ms, so the second frame's
				// options become tappable about 1000 ms after the tap; removing the next listener
				// stops a second tap from restarting them.
				runAnimationFade(frame1Rel, 1.0f, 0.0f, 500, 500, 2);
				runAnimationFade(frame2Rel, 0.0f, 1.0f, 500, 500, 1);
				next1Rel.setOnClickListener(null);

				break;

				// question 2 handling
			case R.id.tvq2twoT2_01:
				// The flag is set before setCheckframe2Clickable so this pick counts, and the
				// siblings are cleared afterwards, which does not change the check because any one
				// true flag satisfies it.
				q2onebool = true;
				setCheckframe2Clickable();
				q2oneTxTVw.setBackgroundColor(Color.parseColor("#78919d"));
				q2threeTxTVw.setBackgroundColor(Color.parseColor("#33485d"));
				q2TwoTxTVw.setBackgroundColor(Color.parseColor("#33485d"));
				q2threebool = false;
				q2twobool = false;
				break;
			case R.id.tvq2eightT2_01:
				q2twobool = true;
				setCheckframe2Clickable();
				q2TwoTxTVw.setBackgroundColor(Color.parseColor("#78919d"));
				q2threeTxTVw.setBackgroundColor(Color.parseColor("#33485d"));
				q2oneTxTVw.setBackgroundColor(Color.parseColor("#33485d"));
				q2threebool = false;
				q2onebool = false;
				break;
			case R.id.tvq2eighteenT2_01:
				q2threebool = true;
				setCheckframe2Clickable();
				q2threeTxTVw.setBackgroundColor(Color.parseColor("#78919d"));
				q2TwoTxTVw.setBackgroundColor(Color.parseColor("#33485d"));
				q2oneTxTVw.setBackgroundColor(Color.parseColor("#33485d"));
				q2onebool = false;
				q2twobool = false;
				break;
			case R.id.relcheck2T2_01:
				

				// Checking locks all nine second-frame options before colouring, so the shown
				// feedback cannot be changed afterwards.
				check2Rel.setVisibility(View.GONE);
				q2oneTxTVw.setOnClickListener(null);
				q2TwoTxTVw.setOnClickListener(null);
				q2threeTxTVw.setOnClickListener(null);
				q3oneTxtVw.setOnClickListener(null);
				q3twoTxtVw.setOnClickListener(null);
				q4oneTxtVw.setOnClickListener(null);
				q4twoTxtVw.setOnClickListener(null);
				q5oneTxtVw.setOnClickListener(null);
				q5twoTxtVw.setOnClickListener(null);
				setCheckframe2Clickable();
				// For question 2 the middle option always gets #00c853 and a wrong pick gets
				// #ef534f, matching the scheme used for the first question.
				if(q2onebool){
					q2oneTxTVw.setBackgroundColor(Color.parseColor("#ef534f"));
					q2TwoTxTVw.setBackgroundColor(Color.parseColor("#00c853"));
					q2threeTxTVw.setBackgroundColor(Color.parseColor("#33485d"));
				}
				if(q2twobool){
					q2threeTxTVw.setBackgroundColor(Color.parseColor("#33485d"));	
					q2TwoTxTVw.setBackgroundColor(Color.parseColor("#00c853"));
					q2oneTxTVw.setBackgroundColor(Color.parseColor("#33485d"));
				}
				if(q2threebool){
					q2threeTxTVw.setBackgroundColor(Color.parseColor("#ef534f"));
					q2TwoTxTVw.setBackgroundColor(Color.parseColor("#00c853"));	
					q2oneTxTVw.setBackgroundColor(Color.parseColor("#33485d"));
				}
				// For questions 3, 4 and 5 the first option always gets #00c853, and picking the
				// second marks it #ef534f instead of leaving it neutral.
				if(q3onebool){
					q3oneTxtVw.setBackgroundColor(Color.parseColor("#00c853"));
					q3twoTxtVw.setBackgroundColor(Color.parseColor("#33485d"));
				}
				if(q3twobool){
					q3oneTxtVw.setBackgroundColor(Color.parseColor("#00c853"));
					q3twoTxtVw.setBackgroundColor(Color.parseColor("#ef534f"));
				}
				if(q4onebool){
					q4twoTxtVw.setBackgroundColor(Color.parseColor("#33485d"));
					q4oneTxtVw.setBackgroundColor(Color.parseColor("#00c853"));
				}
				if(q4twobool){
					q4oneTxtVw.setBackgroundColor(Color.parseColor("#00c853"));
					q4twoTxtVw.setBackgroundColor(Color.parseColor("#ef534f"));
				}
				if(q5onebool){
					q5oneTxtVw.setBackgroundColor(Color.parseColor("#00c853"));
					q5twoTxtVw.setBackgroundColor(Color.parseColor("#33485d"));
				}
				if(q5twobool){
					q5oneTxtVw.setBackgroundColor(Color.parseColor("#00c853"));
					q5twoTxtVw.setBackgroundColor(Color.parseColor("#ef534f"));
				}

				break;
			// Two-option questions follow the same pattern as question 2: set the pick, re-test
			// the check button, highlight, then clear the other flag.
			case R.id.tvq3InnermostT2_01:
				q3onebool = true;
				setCheckframe2Clickable();
				q3oneTxtVw.setBackgroundColor(Color.parseColor("#78919d"));
				q3twoTxtVw.setBackgroundColor(Color.parseColor("#33485d"));
				q3twobool = false;
				break;
			case R.id.tvq3OutermostT2_01:
				q3twobool = true;
				setCheckframe2Clickable();
				q3twoTxtVw.setBackgroundColor(Color.parseColor("#78919d"));
				q3oneTxtVw.setBackgroundColor(Color.parseColor("#33485d"));
				q3onebool = false;
				break;
			case R.id.tvq4InnermostT2_01:
				q4onebool = true;
				setCheckframe2Clickable();
				q4oneTxtVw.setBackgroundColor(Color.parseColor("#78919d"));
				q4twoTxtVw.setBackgroundColor(Color.parseColor("#33485d"));
				q4twobool = false;
				break;
			case R.id.tvq4OutermostT2_01:
				q4twobool = true;
				setCheckframe2Clickable();
				q4twoTxtVw.setBackgroundColor(Color.parseColor("#78919d"));
				q4oneTxtVw.setBackgroundColor(Color.parseColor("#33485d"));
				q4onebool = false;
				break;
			case R.id.tvq5IncreasesT2_01:
				q5onebool = true;
				setCheckframe2Clickable();
				q5oneTxtVw.setBackgroundColor(Color.parseColor("#78919d"));
				q5twoTxtVw.setBackgroundColor(Color.parseColor("#33485d"));
				q5twobool = false;
				break;
			case R.id.tvq5DecreasesT2_01:
				q5twobool = true;
				setCheckframe2Clickable();
				q5twoTxtVw.setBackgroundColor(Color.parseColor("#78919d"));
				q5oneTxtVw.setBackgroundColor(Color.parseColor("#33485d"));
				q5onebool = false;
				break;
			}

		}
	}

}
