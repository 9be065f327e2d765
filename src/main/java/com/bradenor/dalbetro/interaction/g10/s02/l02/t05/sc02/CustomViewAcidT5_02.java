/*
 * Runs a salt-matching quiz screen: a salt formula is shown and the learner taps one acid and one
 * base that form it, over fourteen rounds. Taps in either column keep a single highlighted choice
 * per column through the checkAcid/checkBase flags and the two counters. Once both columns have a
 * pick, the current round's submit view gets the shared click listener. That listener calls
 * submitClick, which colours the picks green or red by substring match, locks the columns and
 * reveals a next view. The next view's listener calls nextClick, which shows the next salt,
 * reshuffles both lists and re-arms the columns for the following round.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l02.t05.sc02;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.Arrays;
import java.util.Collections;

public class CustomViewAcidT5_02 extends DisposableRelativeLayout {
	public LayoutInflater inflator;
	public RelativeLayout rootContainer;

	/**
	 * Number of selected options in the acid and base columns. With single selection each is 0 or
	 * 1, and a submit view is armed only when both are above zero.
	 */
	public int counterA, counterB;
	/**
	 * HTML labels for the two columns. Collections.shuffle on Arrays.asList reorders these arrays
	 * in place, so an index does not name the same acid or base after a shuffle, and answers are
	 * matched by text rather than by position.
	 */
	public String[] textsAcid = { "H<sub><small>2</small></sub>SO<sub><small>4</small></sub> (Sulphuric acid)",
			"HCl (Hydrochloric acid)", "HNO<sub><small>3</small></sub> (Nitric acid)",
			"H<sub><small>2</small></sub>CO<sub><small>3</small></sub> (Carbonic acid)",
			"H<sub><small>3</small></sub>PO<sub><small>4</small></sub> (Phosphoric acid)" }, textsBase = { "NaOH (Sodium Hydroxide)", "KOH (Potassium Hydroxide)",
					"Mg(OH)<sub><small>2</small></sub> (Magnesium Hydroxide)", "NH<sub><small>4</small></sub>OH (Ammonium Hydroxide)",
					"Ca(OH)<sub><small>2</small></sub> (Calcium Hydroxide)" };

	/**
	 * Parallel id tables: five views per column, fourteen submit views (one per round), and
	 * thirteen next views with their inner labels, because the last round has no next step.
	 */
	public int[] txtsAcidId = { R.id.tv1T5_02, R.id.tv3T5_02, R.id.tv5T5_02, R.id.tv7T5_02, R.id.tv9T5_02 }, txtsBaseId = { R.id.tv2T5_02, R.id.tv4T5_02, R.id.tv6T5_02, R.id.tv8T5_02, R.id.tv10T5_02 },
			submitId = { R.id.relsubmit1T5_02, R.id.relsubmit2T5_02, R.id.relsubmit3T5_02, R.id.relsubmit4T5_02, R.id.relsubmit5T5_02, R.id.relsubmit6T5_02, R.id.relsubmit7T5_02, R.id.relsubmit8T5_02,
					R.id.relsubmit9T5_02, R.id.relsubmit10T5_02, R.id.relsubmit11T5_02, R.id.relsubmit12T5_02, R.id.relsubmit13T5_02, R.id.relsubmit14T5_02 },
			nextId = { R.id.relnext1T5_02, R.id.relnext2T5_02, R.id.relnext3T5_02, R.id.relnext4T5_02, R.id.relnext5T5_02, R.id.relnext6T5_02, R.id.relnext7T5_02, R.id.relnext8T5_02, R.id.relnext9T5_02,
					R.id.relnext10T5_02, R.id.relnext11T5_02, R.id.relnext12T5_02, R.id.relnext13T5_02 },
			nextinnerTxtId = { R.id.tvnext1T5_02, R.id.tvnext2T5_02, R.id.tvnext3T5_02, R.id.tvnext4T5_02, R.id.tvnext5T5_02, R.id.tvnext6T5_02, R.id.tvnext7T5_02, R.id.tvnext8T5_02, R.id.tvnext9T5_02,
					R.id.tvnext10T5_02, R.id.tvnext11T5_02, R.id.tvnext12T5_02, R.id.tvnext13T5_02 };
	public TextView[] txts1TxtVw = new TextView[txtsAcidId.length], txts2TxtVw = new TextView[txtsBaseId.length], nextinnerTxtVw = new TextView[nextinnerTxtId.length];

	public RelativeLayout[] submitRelVw = new RelativeLayout[submitId.length], nextTxtVw = new RelativeLayout[nextId.length];
	public TextView saltTxtVwT5_02;

	/**
	 * Per-option selection flags, aligned by index with txts1TxtVw and txts2TxtVw; submitClick
	 * colours only the flagged options.
	 */
	public boolean[] checkAcid = new boolean[txtsAcidId.length], checkBase = new boolean[txtsBaseId.length];

	public CustomViewAcidT5_02(Context context) {
		super(context);
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g10_s02_l02_t05_02, null);
		addView(rootContainer);
		counterA = 0;
		counterB = 0;
		saltTxtVwT5_02 = (TextView) rootContainer.findViewById(R.id.tvsaltT5_02);

		saltTxtVwT5_02.setText(Html.fromHtml("CaCl<sub><small><small><small>2</small></small></small></sub>"));

		// Only the acid list is reordered for the first round; the base column keeps its declared
		// order until nextClick shuffles both.
		Collections.shuffle(Arrays.asList(textsAcid));

		// Options get no click handlers until the intro audio completes; the completion callback
		// releases the player and arms both columns for round 0.
		ResourceUtil.playAudio("cbse_g10_s02_l02_t5_02", new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer arg0) {
				arg0.release();
				setClickonBtns1(txts1TxtVw, 0);
				setClickonBtns2(txts2TxtVw, 0);

			}
		});

		// Html.fromHtml renders the sub and small tags, so getText later yields plain text such as
		// "H2SO4 (Sulphuric acid)", which submitClick searches.
		for (int i = 0; i < textsAcid.length; i++) {
			txts1TxtVw[i] = (TextView) findViewById(txtsAcidId[i]);
			txts1TxtVw[i].setText(Html.fromHtml(textsAcid[i]));
		}

		for (int i = 0; i < textsBase.length; i++) {

			txts2TxtVw[i] = (TextView) findViewById(txtsBaseId[i]);
			txts2TxtVw[i].setText(Html.fromHtml(textsBase[i]));
		}

		// Every submit view gets the same pressed-state background; nextClick makes submit views
		// after the first visible with a fade.
		for (int i = 0; i < submitId.length; i++) {
			submitRelVw[i] = (RelativeLayout) findViewById(submitId[i]);
			submitRelVw[i].setBackground(ResourceUtil.createColorStateDrawable("#f279a2", "#ec407a", 180));
		}
		for (int i = 0; i < nextId.length; i++) {

			nextTxtVw[i] = (RelativeLayout) findViewById(nextId[i]);
		}
		for (int i = 0; i < nextinnerTxtVw.length; i++) {

			nextinnerTxtVw[i] = (TextView) findViewById(nextinnerTxtId[i]);
			nextinnerTxtVw[i].setBackground(ResourceUtil.createColorStateDrawable("#d7aabe", "#cfd8dd", 180));
		}

		ResourceUtil.forceGcAndNotify();
	}

	// Color all the buttons of layout1 to yellow

	public void changeColorBtn1(TextView[] txtVw1) {
		// Clears the whole acid column before a new pick. Every view goes back to yellow, and
		// counterA drops by one for each set flag, so after the caller's increment counterA is 1.
		// Example: acid 2 is picked (counterA 1), then acid 4 is tapped; this loop lowers counterA
		// to 0 and the handler raises it to 1.
		for (int i = 0; i < txtVw1.length; i++) {

			txtVw1[i].setBackgroundColor(Color.parseColor("#ffd741"));

			if (checkAcid[i])
				counterA--;

			checkAcid[i] = false;

		}

	}

	/**
	 * Same reset for the base column, keeping counterB in step with checkBase.
	 */
	public void changeColorBtn2(TextView[] txtVw2) {
		for (int i = 0; i < txtVw2.length; i++) {
			txtVw2[i].setBackgroundColor(Color.parseColor("#ffd741"));

			if (checkBase[i])
				counterB--;

			checkBase[i] = false;

		}
	}

	/**
	 * Moves from round num to num+1. It hides next view num, reveals submit view num+1, shows the
	 * salt HTML for the coming round and rebuilds both columns.
	 */
	public void nextClick(int num, String Salt) {
		runAnimationFade(nextTxtVw[num], 1, 0, 500, 1000, 2);
		// The fade-out runs from 1000 to 1500 ms and the fade-in from 1500 to 2000 ms, so the
		// submit view appears as the next view finishes vanishing.
		runAnimationFade(submitRelVw[num + 1], 0, 1, 500, 1500, 1);

		saltTxtVwT5_02.setText(Html.fromHtml(Salt));

		// Both arrays are reshuffled in place and then re-read by index below, so positions carry
		// no meaning between rounds.
		Collections.shuffle(Arrays.asList(textsAcid));
		Collections.shuffle(Arrays.asList(textsBase));

		// Counters and flags are zeroed together, so the decrement-per-flag logic in
		// changeColorBtn1/2 cannot push a counter below zero.
		counterA = 0;
		counterB = 0;

		for (int i = 0; i < txtsAcidId.length; i++) {
			txts1TxtVw[i].setText(Html.fromHtml(textsAcid[i]));
			txts1TxtVw[i].setBackgroundColor(Color.parseColor("#ffd741"));
			checkAcid[i] = false;
		}

		// Re-arms taps with the new round index, which selects the submit view the handlers attach
		// the listener to; submitClick had removed the old listeners.
		setClickonBtns1(txts1TxtVw, num + 1);

		for (int i = 0; i < txtsBaseId.length; i++) {
			txts2TxtVw[i].setText(Html.fromHtml(textsBase[i]));
			txts2TxtVw[i].setBackgroundColor(Color.parseColor("#ffd741"));
			checkBase[i] = false;
		}

		setClickonBtns2(txts2TxtVw, num + 1);
	}

	// function to handle all the fade in fadeout
	public void runAnimationFade(final View View, float alpha1, float alpha2, int duration, int startOffset, final int visVal) {
		// visVal 1 means fade in: the view is made visible at alpha 0 first, so it is not shown at
		// full opacity during the start delay. visVal 2 means fade out, ending hidden and
		// disabled. Any other value only animates alpha.
		if (visVal == 1) {
			View.setVisibility(View.VISIBLE);
			View.setAlpha(0);
		}
		AnimatorSet animationSet = new AnimatorSet();
		animationSet.play(ObjectAnimator.ofFloat(View, "alpha", alpha1, alpha2));
		animationSet.setDuration(duration);
		animationSet.setStartDelay(startOffset);
		animationSet.start();
		animationSet.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationCancel(Animator arg0) {

			}

			@Override
			public void onAnimationEnd(Animator arg0) {
				// GONE plus disabled means a faded-out submit or next view no longer takes layout
				// space or taps.
				if (visVal == 2) {
					View.setVisibility(View.GONE);
					View.setEnabled(false);
				}

			}

			@Override
			public void onAnimationRepeat(Animator arg0) {

			}

			@Override
			public void onAnimationStart(Animator arg0) {

			}

		});

	}

	public void setCircleColor(View view) {
		// Assumes the background is a GradientDrawable; any other drawable type throws
		// ClassCastException at this cast.
		GradientDrawable Gd = (GradientDrawable) view.getBackground();
		Gd.setColor(Color.parseColor("#cfd8dd"));
	}

	/**
	 * Installs one handler per acid option. Num is the current round, captured so that the handler
	 * arms submitRelVw[Num] and not another round's submit view.
	 */
	public void setClickonBtns1(final TextView[] txtVw1, final int Num) {
		for (int i = 0; i < txtVw1.length; i++) {
			final int NUM = i;
			txtVw1[i].setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					changeColorBtn1(txtVw1);
					v.setBackgroundColor(Color.parseColor("#ffefb3"));
					checkAcid[NUM] = true;
					counterA++;
					// Submit is armed only once both columns hold a pick; later taps set an
					// equivalent listener again, replacing the earlier one.
					if (counterA > 0 && counterB > 0) {
						submitRelVw[Num].setOnClickListener(new MyClickListenerSubnNext());
					}

				}
			});
		}
	}

	/**
	 * Mirror of setClickonBtns1 for the base column, updating checkBase and counterB.
	 */
	public void setClickonBtns2(final TextView[] txtVw2, final int Num) {
		for (int i = 0; i < txtVw2.length; i++) {
			final int NUM2 = i;
			txtVw2[i].setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					changeColorBtn2(txtVw2);
					v.setBackgroundColor(Color.parseColor("#ffefb3"));
					checkBase[NUM2] = true;
					counterB++;
					if (counterA > 0 && counterB > 0) {

						submitRelVw[Num].setOnClickListener(new MyClickListenerSubnNext());

					}

				}
			});
		}
	}
	
	/**
	 * Grades round num, where sub1 and sub2 are substrings expected in the correct acid and base
	 * labels. Example for round 0: "Cl" is found in "HCl (Hydrochloric acid)", so a selected HCl
	 * turns green (#06a79d). A selected label lacking "Cl" turns red (#ff706c), and unselected
	 * labels keep their colour.
	 */
	public void submitClick(int num, String sub1, String sub2) {

		String Text = "text1= " + sub1 + " text2= " + sub2;
		for (int i = 0; i < txtsAcidId.length; i++) {
			if (txts1TxtVw[i].getText().toString().contains(sub1)) {
				if (checkAcid[i]) {
					txts1TxtVw[i].setBackgroundColor(Color.parseColor("#06a79d"));

				}

			} else {

				if (checkAcid[i]) {
					txts1TxtVw[i].setBackgroundColor(Color.parseColor("#ff706c"));
				}
			}

			// Listeners are cleared so the graded picks cannot change; nextClick installs them
			// again.
			txts1TxtVw[i].setOnClickListener(null);

		}
		for (int i = 0; i < txtsBaseId.length; i++) {

			if (txts2TxtVw[i].getText().toString().contains(sub2)) {
				if (checkBase[i]) {
					txts2TxtVw[i].setBackgroundColor(Color.parseColor("#06a79d"));

				}

			} else {

				if (checkBase[i]) {
					txts2TxtVw[i].setBackgroundColor(Color.parseColor("#ff706c"));
				}
			}

			txts2TxtVw[i].setOnClickListener(null);

		}

		// Submit view num fades out. For rounds 0 to 12, next view num then fades in and is hooked
		// to the shared listener. Round 13 is the last, since there are fourteen submit views and
		// thirteen next views.
		runAnimationFade(submitRelVw[num], 1, 0, 500, 1000, 2);
		if (num != 13) {
			runAnimationFade(nextTxtVw[num], 0, 1, 500, 1500, 1);

			nextTxtVw[num].setOnClickListener(new MyClickListenerSubnNext());

		}

	}

	/**
	 * Shared handler for submit and next views that routes by view id. Each case supplies the
	 * round index and either the expected substrings or the salt for the following round.
	 */
	public class MyClickListenerSubnNext implements OnClickListener {

		@Override
		public void onClick(View v) {
			int id = v.getId();

			switch (id) {

			// Submit cases pass the round index plus the acid and base substrings that submitClick
			// looks for in the displayed labels.
			case R.id.relsubmit1T5_02:
				
				submitClick(0, "Cl", "Ca");
				break;
			case R.id.relsubmit2T5_02:
				submitClick(1, "NO3", "Mg");
				break;
			case R.id.relsubmit3T5_02:
				submitClick(2, "SO4", "K");
				break;
			case R.id.relsubmit4T5_02:

				
				submitClick(3, "PO4", "Na");
				break;
			case R.id.relsubmit5T5_02:
				
				submitClick(4, "NO3", "NH4");
				break;

			case R.id.relsubmit6T5_02:

				submitClick(5, "Cl", "K");
				
				break;

			
			
			case R.id.relsubmit7T5_02:
				
				submitClick(6, "CO3", "Mg");
				break;
			case R.id.relsubmit8T5_02:
				submitClick(7, "SO4", "Na");
				break;

			case R.id.relsubmit9T5_02:

				submitClick(8, "Cl", "NH4");
				
				break;
			case R.id.relsubmit10T5_02:

				submitClick(9, "PO4", "Mg");

				
				break;
			case R.id.relsubmit11T5_02:

				submitClick(10, "CO3", "Na");

				break;
			case R.id.relsubmit12T5_02:


				submitClick(11, "SO4", "Ca");
				
				break;
			case R.id.relsubmit13T5_02:
				submitClick(12, "PO4", "Na");
				break;
			case R.id.relsubmit14T5_02:

				submitClick(13, "Cl", "Mg");

				
				break;

			// Next cases: relnext(k+1) calls nextClick(k, ...), and its salt HTML is shown for
			// round k+1, pairing with that round's submit substrings. For example, Mg(NO3)2 pairs
			// with round 1's "NO3" and "Mg".
			case R.id.relnext1T5_02:
				nextClick(0, "Mg(NO<sub><small><small>3</small></small></sub>)<sub><small><small>2</small></small></sub>");
				break;
			case R.id.relnext2T5_02:
				nextClick(1, "K<sub><small><small>2</small></small></sub>SO<sub><small><small>4</small></small></sub>");
				break;
			case R.id.relnext3T5_02:
				nextClick(2, "Na<sub><small><small>3</small></small></sub>PO<sub><small><small>4</small></small></sub>");
				break;
			case R.id.relnext4T5_02:
				nextClick(3, "NH<sub><small><small>4</small></small></sub>NO<sub><small><small>3</small></small></sub>");
				break;
			case R.id.relnext5T5_02:
				nextClick(4, "KCl");
				break;
			case R.id.relnext6T5_02:
				nextClick(5, "MgCO<sub><small><small>3</small></small></sub>");
				break;
			case R.id.relnext7T5_02:
				nextClick(6, "Na<sub><small><small>2</small></small></sub>(SO<sub><small><small>4</small></small></sub>)");
				break;
			case R.id.relnext8T5_02:
				nextClick(7, "NH<sub><small><small>4</small></small></sub>Cl");
				break;
			case R.id.relnext9T5_02:
				nextClick(8, "Mg<sub><small><small>3</small></small></sub>(PO<sub><small><small>4</small></small></sub>)<sub><small><small>2</small></small></sub>");
				break;
			case R.id.relnext10T5_02:
				nextClick(9, "Na<sub><small><small>2</small></small></sub>CO<sub><small><small>3</small></small></sub>");
				break;
			case R.id.relnext11T5_02:
				nextClick(10, "CaSO<sub><small><small>4</small></small></sub>");
				break;
			case R.id.relnext12T5_02:
				nextClick(11, "Na<sub><small><small>3</small></small></sub>PO<sub><small><small>4</small></small></sub>");
				break;
			case R.id.relnext13T5_02:
				nextClick(12, "MgCl<sub><small><small>2</small></small></sub>");
				break;
			}

		}

	}

}
