/*
 * Drives a quiz screen in which the learner picks one of five homologous families, keyed 1 to 5 in
 * indexValue[0]. The learner then sets carbon and hydrogen counts for four members with eight
 * spinners and gets each row marked. onClick routes every tap: family buttons reset the board
 * through defaultValue and label it through homologousButtonTap, compound images open a structure
 * popup through showPropImage that cross closes, and the action button text[5] steps through
 * submit, showAnswer and myAnswer according to its own label. spinnerText carries the eight counts
 * between submit, myAnswer and the per-family check methods, clickEnable[6] to clickEnable[10]
 * record submitted families, and per-family lists keep each submitted attempt. indexValue[0] must
 * be written before defaultValue or any check runs, since they branch on it.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t03.sc11;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

/**
 * Handles clicks for the family buttons, compound images, popup close and action button, and
 * attaches itself to image[0] to image[3] and relative[0] as those become active.
 */
public class ClickListener implements View.OnClickListener {

	/**
	 * TextView table addressed by fixed slots: 0 to 4 are the family buttons, 5 is the action
	 * button whose label picks the next step, 18 to 21 hold the four compound names, 22 is
	 * animated with the popup, 23 to 26 are the formula rows, and 17, 27 and 28 are the
	 * difference, general formula and hint lines.
	 */
	public TextView[] text;
	public int[] indexCheck;
	/**
	 * Slots 0 to 3 are the tappable compound images, 4 to 23 are five groups of four structure
	 * images shown one at a time in the popup, and 24 to 27 are the per-row result marks.
	 */
	public ImageView image[];
	/**
	 * relative[0] gets this listener and is enabled only while the popup is open, relative[1] is
	 * the popup scaled in and out, and relative[2] fades in on the first family tap.
	 */
	public RelativeLayout relative[];
	/**
	 * Eight chosen values: 0 to 3 are the carbon counts of rows one to four and 4 to 7 the
	 * matching hydrogen counts, so row k pairs spinnerText[k] with spinnerText[k + 4].
	 */
	public String spinnerText[];
	/**
	 * The eight count pickers, read by submit in spinnerText order; submit and hide disable them,
	 * defaultValue and cross enable them.
	 */
	public Spinner spinner[];
	/**
	 * Only indexValue[0] is used, naming the current family: 1 Methane series, 2 Ethene, 3 Ethyne,
	 * 4 Methanol, 5 Ethanoic acid; any other value falls through every family branch.
	 */
	public int indexValue[];
	/**
	 * Items for every spinner; defaultValue builds a fresh adapter over this array for each
	 * spinner.
	 */
	public String select[];
	public Context context;
	public AnimationHelper viewAnimation = new AnimationHelper();
	/**
	 * Per-family history of submitted counts: each submit appends four carbon values to the
	 * current family's Carbons list and four hydrogen values to its Hydrogens list, so after n
	 * submits a list holds 4n entries while myAnswer reads only positions 0 to 3.
	 */
	public ArrayList<String> methaneCarbons = new ArrayList<String>();
	public ArrayList<String> methaneHydrogens = new ArrayList<String>();
	public ArrayList<String> metheneCarbons = new ArrayList<String>();
	public ArrayList<String> metheneHydrogens = new ArrayList<String>();
	public ArrayList<String> methyneCarbons = new ArrayList<String>();
	public ArrayList<String> methyneHydrogens = new ArrayList<String>();
	public ArrayList<String> methanolCarbons = new ArrayList<String>();
	public ArrayList<String> methanolHydrogens = new ArrayList<String>();
	public ArrayList<String> methanoicCarbons = new ArrayList<String>();
	public ArrayList<String> methanoicHydrogens = new ArrayList<String>();
	public String methaneCarbon[];
	public String methaneHydrogen[];

	/**
	 * Overlays written on top of the spinners with either the answer key or the restored attempt;
	 * loops index spinnerText and the eight-entry keys by this length, so it can hold at most
	 * eight views.
	 */
	public TextView textInSpinner[];
	/**
	 * drawable[0] is the mark for a matching row and drawable[1] the mark for a mismatch;
	 * showAnswer puts drawable[0] on all four rows.
	 */
	public Drawable drawable[];
	public DisposableRelativeLayout msView;
	/**
	 * Flags shared with the caller: [0] turns true after the first family tap, and [6] to [10]
	 * record that families 1 to 5 were submitted, which sends their buttons to the restore branch.
	 */
	public boolean clickEnable[];

	/**
	 * Keeps the caller's arrays by reference, so index values, flags and spinner text written here
	 * are seen by whoever passed them in, then starts the intro clip.
	 */
	public ClickListener(DisposableRelativeLayout msView, TextView[] text,
			ImageView[] image, RelativeLayout[] relative, Spinner[] spinner,
			boolean[] click, int[] indexValue, String select[],
			String spinnerText[], Drawable drawable[],
			TextView textInSpinner[], Context context) {
		this.msView = msView;
		this.image = image;
		this.relative = relative;
		clickEnable = click;
		this.text = text;
		this.indexValue = indexValue;
		this.spinner = spinner;
		this.select = select;
		this.context = context;
		this.spinnerText = spinnerText;
		this.drawable = drawable;
		this.textInSpinner = textInSpinner;
		this.methaneCarbon = methaneCarbon;
		this.methaneHydrogen = methaneHydrogen;

		// The completion listener releases the MediaPlayer as soon as playback ends, so the player
		// is not kept after the clip.
		ResourceUtil.playAudio("cbse_g10_s02_l04_t3_04_a",
				new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
					}
				});

	}

	@Override
	public void onClick(View v) {
		// Each family case writes indexValue[0] first, because defaultValue chooses placeholder
		// text from it and the popup, submit and check methods all branch on it.
		switch (v.getId()) {
		case R.id.alkane:
			// A submitted family (flag 6 here, 7 to 10 for the next four) restores its stored
			// attempt and result lines; an unsubmitted family gets a fresh board with the action
			// button labelled Submit.
			if (clickEnable[6]) {
				indexValue[0] = 1;
				// defaultValue must run before homologousButtonTap: it paints text[0] to text[4]
				// in the neutral colors, which homologousButtonTap then overrides for the chosen
				// family.
				defaultValue();
				homologousButtonTap("Methane", "Ethane", "Propane", "Butane", 0);
				// Set after homologousButtonTap so relative[2] fades in only on the first family
				// tap of the screen.
				clickEnable[0] = true;
				// myAnswer itself sets the label to Show answer, so this case does not set it.
				myAnswer();
				// These run after myAnswer: defaultValue and homologousButtonTap faded text[16] in
				// and myAnswer faded text[28] in, so clearing and hiding here cancels those fades,
				// while text[5] and text[6], hidden by defaultValue, come back for the result
				// view.
				text[16].clearAnimation();
				text[16].setVisibility(View.INVISIBLE);
				text[5].clearAnimation();
				text[6].clearAnimation();
				text[5].setVisibility(View.VISIBLE);
				text[6].setVisibility(View.VISIBLE);
				text[5].setEnabled(true);
				text[28].clearAnimation();
				text[28].setVisibility(View.INVISIBLE);

			} else {
				// defaultValue hides text[5] but keeps this label, so the next tap on the action
				// button goes to submit.
				text[5].setText("Submit");

				indexValue[0] = 1;
				defaultValue();
				homologousButtonTap("Methane", "Ethane", "Propane", "Butane", 0);
				clickEnable[0] = true;
			}
			break;
		case R.id.alkene:
			// Same flow as the first family, using flag 7 and button index 1.
			if (clickEnable[7]) {
				indexValue[0] = 2;
				defaultValue();
				homologousButtonTap("Ethene", "Propene", "Butene", "Pentene", 1);
				clickEnable[0] = true;

				myAnswer();
				text[16].clearAnimation();
				text[5].clearAnimation();
				text[6].clearAnimation();
				text[5].setVisibility(View.VISIBLE);
				text[6].setVisibility(View.VISIBLE);

				text[16].setVisibility(View.INVISIBLE);

				text[5].setText("Show answer");
				text[5].setEnabled(true);
				text[28].clearAnimation();
				text[28].setVisibility(View.INVISIBLE);

			} else {
				text[5].setText("Submit");
				indexValue[0] = 2;
				defaultValue();
				homologousButtonTap("Ethene", "Propene", "Butene", "Pentene", 1);
				clickEnable[0] = true;
				indexValue[0] = 2;
			}
			break;
		case R.id.alkyne:
			if (clickEnable[8]) {
				indexValue[0] = 3;
				defaultValue();
				homologousButtonTap("Ethyne", "Propyne", "Butyne", "Pentyne", 2);
				clickEnable[0] = true;
				myAnswer();
				text[5].clearAnimation();
				text[6].clearAnimation();
				text[5].setVisibility(View.VISIBLE);
				text[6].setVisibility(View.VISIBLE);
				text[16].clearAnimation();
				text[16].setVisibility(View.INVISIBLE);
				text[5].setText("Show answer");

				text[5].setEnabled(true);
				text[28].clearAnimation();
				text[28].setVisibility(View.INVISIBLE);

			} else {
				text[5].setText("Submit");
				indexValue[0] = 3;
				defaultValue();
				homologousButtonTap("Ethyne", "Propyne", "Butyne", "Pentyne", 2);
				clickEnable[0] = true;
				indexValue[0] = 3;
			}
			break;
		case R.id.alkanol:
			// The hint is written and shown before myAnswer, which fades text[28] in and rewrites
			// it with its own OH hint; unlike the first three families, this line is not hidden
			// afterwards.
			if (clickEnable[9]) {
				indexValue[0] = 4;
				defaultValue();
				text[28].setText("Ignore the hydrogen atoms in OH");
				text[28].clearAnimation();
				text[28].setVisibility(View.VISIBLE);
				homologousButtonTap("Methanol", "Ethanol", "Propanol",
						"Butanol", 3);
				clickEnable[0] = true;
				myAnswer();
				text[16].clearAnimation();
				text[5].clearAnimation();
				text[6].clearAnimation();
				text[5].setVisibility(View.VISIBLE);
				text[6].setVisibility(View.VISIBLE);
				text[16].setVisibility(View.INVISIBLE);
				text[5].setText("Show answer");

				text[5].setEnabled(true);

			} else {
				indexValue[0] = 4;
				text[5].setText("Submit");
				defaultValue();
				text[28].setText("Ignore the hydrogen atoms in OH");
				text[28].clearAnimation();
				text[28].setVisibility(View.VISIBLE);
				homologousButtonTap("Methanol", "Ethanol", "Propanol",
						"Butanol", 3);
				clickEnable[0] = true;
				indexValue[0] = 4;
			}
			break;
		case R.id.carboxylic:
			// Same flow as the alcohol family, using flag 10, button index 4 and the COOH hint.
			if (clickEnable[10]) {
				indexValue[0] = 5;
				defaultValue();
				text[28]
						.setText("Ignore the carbon and hydrogen atoms in COOH");
				text[28].clearAnimation();
				text[28].setVisibility(View.VISIBLE);
				homologousButtonTap("Ethanoic\nacid", "Propanoic\nacid",
						"Butanoic\nacid", "Pentanoic\nacid", 4);
				clickEnable[0] = true;
				myAnswer();
				text[16].clearAnimation();
				text[16].setVisibility(View.INVISIBLE);
				text[5].clearAnimation();
				text[6].clearAnimation();
				text[5].setVisibility(View.VISIBLE);
				text[6].setVisibility(View.VISIBLE);

				text[5].setText("Show answer");
				text[5].setEnabled(true);

			} else {

				indexValue[0] = 5;
				text[5].setText("Submit");
				defaultValue();
				text[28]
						.setText("Ignore the carbon and hydrogen atoms in COOH");
				text[28].clearAnimation();
				text[28].setVisibility(View.VISIBLE);
				homologousButtonTap("Ethanoic\nacid", "Propanoic\nacid",
						"Butanoic\nacid", "Pentanoic\nacid", 4);
				clickEnable[0] = true;
				indexValue[0] = 5;

			}
			break;
		// The four compound images map to positions 1 to 4 within the current family's structure
		// group.
		case R.id.methImage:
			showPropImage(1);
			break;
		case R.id.ethImage:
			showPropImage(2);
			break;
		case R.id.propImage:
			showPropImage(3);
			break;
		case R.id.butImage:
			showPropImage(4);
			break;
		case R.id.cross:
			cross();
			break;
		// The action button has a single id, and its current label decides the step: Submit calls
		// submit, Show answer calls showAnswer, My answer calls myAnswer, and any other label does
		// nothing.
		case R.id.submit:
			if (ViewHelper.equalsTextViewString(text[5], "Submit")) {
				submit();
			} else if (ViewHelper.equalsTextViewString(text[5], "Show answer")) {
				showAnswer();
			} else if (ViewHelper.equalsTextViewString(text[5], "My answer")) {
				myAnswer();
			}
			break;
		}
	}

	/**
	 * Replays the intro clip and, once it ends, releases the player and relabels the board with
	 * the second family's names and button index 1; indexValue[0] and the board reset are left
	 * untouched.
	 */
	public void voStr() {
		ResourceUtil.playAudio("cbse_g10_s02_l04_t3_04_a",
				new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
						homologousButtonTap("Ethene", "Propene", "Butene",
								"Pentene", 1);
					}
				});
	}

	/**
	 * Writes the member names r, s, t and u into text[18] to text[21] and paints the family
	 * buttons. Example: index 2 gives text[2] the solid #ed008c state and setEnabled(false), so
	 * the current family cannot be tapped again, while the rest of text[0] to text[3] get the
	 * two-color state and stay enabled.
	 */
	private void homologousButtonTap(String r, String s, String t, String u,
			int index) {

		// clickEnable[0] is false only before the first family tap, so relative[2] fades in and
		// text[15] is hidden just once.
		if (!clickEnable[0]) {
			viewAnimation.animateAlphaTranslateDelayed(relative[2], 0, 1, 0, 0,
					0, 0, 500, 500, 500, 500);
			text[15].setVisibility(View.INVISIBLE);
		}
		viewAnimation.animateAlphaTranslateDelayed(text[16], 0, 1, 0, 0, 0, 0,
				500, 500, 500, 500);
		text[18].setText(r);
		text[19].setText(s);
		text[20].setText(t);
		text[21].setText(u);
		for (int j = 0; j < 4; j++) {
			ResourceUtil.setBackgroundCompat(text[j], ResourceUtil
					.createColorStateDrawable("#ed008c", "#ffffff", 0));
			text[j].setEnabled(true);
		}
		// Applied after the loop so the chosen button keeps the solid state instead of being
		// repainted.
		ResourceUtil.setBackgroundCompat(text[index], ResourceUtil
				.createColorStateDrawable("#ed008c", "#ed008c", 0));
		text[index].setEnabled(false);
		// Attaches this listener to image[0] to image[3] on every family tap; setting the same
		// listener again replaces it with itself.
		for (int j2 = 0; j2 < 4; j2++) {
			image[j2].setOnClickListener(this);

		}
	}

	/**
	 * Captures the eight spinner choices, writes them as formulas into the four rows, locks the
	 * spinners, stores the attempt in the current family's lists, marks it with that family's
	 * check method, flags the family as submitted and switches the button to Show answer.
	 */
	private void submit() {
		// getSelectedItem is null on a spinner without items, so every spinner needs an adapter
		// with entries, which defaultValue supplies from select.
		spinnerText[0] = spinner[0].getSelectedItem().toString();
		spinnerText[1] = spinner[1].getSelectedItem().toString();
		spinnerText[2] = spinner[2].getSelectedItem().toString();
		spinnerText[3] = spinner[3].getSelectedItem().toString();
		spinnerText[4] = spinner[4].getSelectedItem().toString();
		spinnerText[5] = spinner[5].getSelectedItem().toString();
		spinnerText[6] = spinner[6].getSelectedItem().toString();
		spinnerText[7] = spinner[7].getSelectedItem().toString();
		// Row k joins carbon spinnerText[k] and hydrogen spinnerText[k + 4] with a family suffix:
		// OH for family 4, COOH for family 5, none otherwise. Example: family 1 with
		// spinnerText[0] = 2 and spinnerText[4] = 6 gives pieces that join to
		// C<sub><small>2</small></sub>H<sub><small>6</small></sub> for text[23].
		if (indexValue[0] == 4) {
			ViewHelper.appendAndSetHtml(
					ViewHelper.newBuilderWithString("C<sub><small>")
							.append(spinnerText[0])
							.append("</small></sub>H<sub><small>"),
					spinnerText[4], "</small></sub>OH", text[23]);
			ViewHelper.appendAndSetHtml(
					ViewHelper.newBuilderWithString("C<sub><small>")
							.append(spinnerText[1])
							.append("</small></sub>H<sub><small>"),
					spinnerText[5], "</small></sub>OH", text[24]);
			ViewHelper.appendAndSetHtml(
					ViewHelper.newBuilderWithString("C<sub><small>")
							.append(spinnerText[2])
							.append("</small></sub>H<sub><small>"),
					spinnerText[6], "</small></sub>OH", text[25]);
			ViewHelper.appendAndSetHtml(
					ViewHelper.newBuilderWithString("C<sub><small>")
							.append(spinnerText[3])
							.append("</small></sub>H<sub><small>"),
					spinnerText[7], "</small></sub>OH", text[26]);
		} else if (indexValue[0] == 5) {
			ViewHelper.appendAndSetHtml(
					ViewHelper.newBuilderWithString("C<sub><small>")
							.append(spinnerText[0])
							.append("</small></sub>H<sub><small>"),
					spinnerText[4], "</small></sub>COOH", text[23]);
			ViewHelper.appendAndSetHtml(
					ViewHelper.newBuilderWithString("C<sub><small>")
							.append(spinnerText[1])
							.append("</small></sub>H<sub><small>"),
					spinnerText[5], "</small></sub>COOH", text[24]);
			ViewHelper.appendAndSetHtml(
					ViewHelper.newBuilderWithString("C<sub><small>")
							.append(spinnerText[2])
							.append("</small></sub>H<sub><small>"),
					spinnerText[6], "</small></sub>COOH", text[25]);
			ViewHelper.appendAndSetHtml(
					ViewHelper.newBuilderWithString("C<sub><small>")
							.append(spinnerText[3])
							.append("</small></sub>H<sub><small>"),
					spinnerText[7], "</small></sub>COOH", text[26]);
		} else {
			ViewHelper.appendAndSetHtml(
					ViewHelper.newBuilderWithString("C<sub><small>")
							.append(spinnerText[0])
							.append("</small></sub>H<sub><small>"),
					spinnerText[4], "</small></sub>", text[23]);
			ViewHelper.appendAndSetHtml(
					ViewHelper.newBuilderWithString("C<sub><small>")
							.append(spinnerText[1])
							.append("</small></sub>H<sub><small>"),
					spinnerText[5], "</small></sub>", text[24]);
			ViewHelper.appendAndSetHtml(
					ViewHelper.newBuilderWithString("C<sub><small>")
							.append(spinnerText[2])
							.append("</small></sub>H<sub><small>"),
					spinnerText[6], "</small></sub>", text[25]);
			ViewHelper.appendAndSetHtml(
					ViewHelper.newBuilderWithString("C<sub><small>")
							.append(spinnerText[3])
							.append("</small></sub>H<sub><small>"),
					spinnerText[7], "</small></sub>", text[26]);
		}
		// The same difference line is used for every family, since each member adds CH2 to the one
		// before it.
		text[17]
				.setText(Html
						.fromHtml("Difference between two successive compounds\t= CH<sub><small>2</small></sub>"));
		// Spinners stay locked until cross or defaultValue unlocks them.
		for (int i = 0; i < spinner.length; i++) {
			spinner[i].setEnabled(false);
		}
		text[17].clearAnimation();
		viewAnimation.animateAlphaTranslateDelayed(text[17], 0, 1, 0, 0, 0, 0,
				500, 0, 500, 0);
		text[27].clearAnimation();
		viewAnimation.animateAlphaTranslateDelayed(text[27], 0, 1, 0, 0, 0, 0,
				500, 0, 500, 0);
		// Each submit appends four more entries per list, and myAnswer reads only positions 0 to
		// 3, so later submissions for the same family are stored but never restored.
		if (indexValue[0] == 1) {
			methaneCarbons.add(spinnerText[0]);
			methaneCarbons.add(spinnerText[1]);
			methaneCarbons.add(spinnerText[2]);
			methaneCarbons.add(spinnerText[3]);
			methaneHydrogens.add(spinnerText[4]);
			methaneHydrogens.add(spinnerText[5]);
			methaneHydrogens.add(spinnerText[6]);
			methaneHydrogens.add(spinnerText[7]);
			text[27]
					.setText(Html
							.fromHtml("General formula for the family\t=  C<sub><small>n</small></sub>H<sub><small>2n+2</small></sub> where n=1,2,3,4..."));
			methaneGroup();
			// With clickEnable[6] set, the next tap on this family's button takes the restore
			// branch in onClick.
			clickEnable[6] = true;
		} else if (indexValue[0] == 2) {
			metheneCarbons.add(spinnerText[0]);
			metheneCarbons.add(spinnerText[1]);
			metheneCarbons.add(spinnerText[2]);
			metheneCarbons.add(spinnerText[3]);
			metheneHydrogens.add(spinnerText[4]);
			metheneHydrogens.add(spinnerText[5]);
			metheneHydrogens.add(spinnerText[6]);
			metheneHydrogens.add(spinnerText[7]);
			text[27]
					.setText(Html
							.fromHtml("General formula for the family\t=  C<sub><small>n</small></sub>H<sub><small>2n</small></sub> where n=1,2,3,4..."));
			metheneGroup();
			clickEnable[7] = true;
		} else if (indexValue[0] == 3) {
			methyneCarbons.add(spinnerText[0]);
			methyneCarbons.add(spinnerText[1]);
			methyneCarbons.add(spinnerText[2]);
			methyneCarbons.add(spinnerText[3]);
			methyneHydrogens.add(spinnerText[4]);
			methyneHydrogens.add(spinnerText[5]);
			methyneHydrogens.add(spinnerText[6]);
			methyneHydrogens.add(spinnerText[7]);
			text[27]
					.setText(Html
							.fromHtml("General formula for the family\t=  C<sub><small>n</small></sub>H<sub><small>2n-2</small></sub> where n=1,2,3,4..."));
			methyneGroup();
			clickEnable[8] = true;
		} else if (indexValue[0] == 4) {
			methanolCarbons.add(spinnerText[0]);
			methanolCarbons.add(spinnerText[1]);
			methanolCarbons.add(spinnerText[2]);
			methanolCarbons.add(spinnerText[3]);
			methanolHydrogens.add(spinnerText[4]);
			methanolHydrogens.add(spinnerText[5]);
			methanolHydrogens.add(spinnerText[6]);
			methanolHydrogens.add(spinnerText[7]);
			text[27]
					.setText(Html
							.fromHtml("General formula for the family\t=  C<sub><small>n</small></sub>H<sub><small>2n+1</small></sub>OH where n=1,2,3,4..."));
			methanolGroup();
			clickEnable[9] = true;
		} else if (indexValue[0] == 5) {
			methanoicCarbons.add(spinnerText[0]);
			methanoicCarbons.add(spinnerText[1]);
			methanoicCarbons.add(spinnerText[2]);
			methanoicCarbons.add(spinnerText[3]);
			methanoicHydrogens.add(spinnerText[4]);
			methanoicHydrogens.add(spinnerText[5]);
			methanoicHydrogens.add(spinnerText[6]);
			methanoicHydrogens.add(spinnerText[7]);
			text[27]
					.setText(Html
							.fromHtml("General formula for the family\t=  C<sub><small>n</small></sub>H<sub><small>2n+1</small></sub>COOH where n=1,2,3,4..."));
			methanoicGroup();
			clickEnable[10] = true;
		}
		// The next tap on the action button calls showAnswer.
		text[5].setText("Show answer");
	}

	/**
	 * Shows the answer key for the current family: probable lists four carbon counts and then four
	 * hydrogen counts in spinnerText order for the overlays, the rows get fixed formulas, and
	 * every mark gets drawable[0]. spinnerText and the stored lists are left untouched, so
	 * myAnswer can bring the attempt back.
	 */
	private void showAnswer() {
		if (indexValue[0] == 1) {
			// Example: probable[0] = 1 and probable[4] = 4 form row one, matching the C1H4 written
			// to text[23].
			String probable[] = { "1", "2", "3", "4", "4", "6", "8", "10" };
			for (int i = 0; i < textInSpinner.length; i++) {
				textInSpinner[i].setVisibility(View.VISIBLE);
				textInSpinner[i].setText(probable[i]);
			}
			text[23].setText(Html
					.fromHtml("C<sub><small>1</small></sub>H<sub><small>4</small></sub>"));
			text[24].setText(Html
					.fromHtml("C<sub><small>2</small></sub>H<sub><small>6</small></sub>"));
			text[25].setText(Html
					.fromHtml("C<sub><small>3</small></sub>H<sub><small>8</small></sub>"));
			text[26].setText(Html
					.fromHtml("C<sub><small>4</small></sub>H<sub><small>10</small></sub>"));
			text[27]
					.setText(Html
							.fromHtml("General formula for the family\t=  C<sub><small>n</small></sub>H<sub><small>2n+2</small></sub> where n=1,2,3,4..."));
		} else if (indexValue[0] == 2) {
			String probable[] = { "2", "3", "4", "5", "4", "6", "8", "10" };
			for (int i = 0; i < textInSpinner.length; i++) {
				textInSpinner[i].setVisibility(View.VISIBLE);
				textInSpinner[i].setText(probable[i]);

			}
			text[23].setText(Html
					.fromHtml("C<sub><small>2</small></sub>H<sub><small>4</small></sub>"));
			text[24].setText(Html
					.fromHtml("C<sub><small>3</small></sub>H<sub><small>6</small></sub>"));
			text[25].setText(Html
					.fromHtml("C<sub><small>4</small></sub>H<sub><small>8</small></sub>"));
			text[26].setText(Html
					.fromHtml("C<sub><small>5</small></sub>H<sub><small>10</small></sub>"));
			text[27]
					.setText(Html
							.fromHtml("General formula for the family\t=  C<sub><small>n</small></sub>H<sub><small>2n</small></sub> where n=1,2,3,4..."));

		} else if (indexValue[0] == 3) {
			String probable[] = { "2", "3", "4", "5", "2", "4", "6", "8" };
			for (int i = 0; i < textInSpinner.length; i++) {
				textInSpinner[i].setVisibility(View.VISIBLE);
				textInSpinner[i].setText(probable[i]);
			}
			text[23].setText(Html
					.fromHtml("C<sub><small>2</small></sub>H<sub><small>2</small></sub>"));
			text[24].setText(Html
					.fromHtml("C<sub><small>3</small></sub>H<sub><small>4</small></sub>"));
			text[25].setText(Html
					.fromHtml("C<sub><small>4</small></sub>H<sub><small>6</small></sub>"));
			text[26].setText(Html
					.fromHtml("C<sub><small>5</small></sub>H<sub><small>8</small></sub>"));
			text[27]
					.setText(Html
							.fromHtml("General formula for the family\t=  C<sub><small>n</small></sub>H<sub><small>2n-2</small></sub> where n=1,2,3,4..."));

		} else if (indexValue[0] == 4) {
			// Families 4 and 5 share one key because their hints leave the OH and COOH groups out
			// of the counts: row one has 1 carbon and 3 hydrogens in both.
			String probable[] = { "1", "2", "3", "4", "3", "5", "7", "9" };
			for (int i = 0; i < textInSpinner.length; i++) {
				textInSpinner[i].setVisibility(View.VISIBLE);
				textInSpinner[i].setText(probable[i]);
			}
			text[28].setText("Ignore the hydrogen atom in OH");
			text[23].setText(Html
					.fromHtml("CH<sub><small>3</small></sub>OH"));
			text[24].setText(Html
					.fromHtml("C<sub><small>2</small></sub>H<sub><small>5</small></sub>OH"));
			text[25].setText(Html
					.fromHtml("C<sub><small>3</small></sub>H<sub><small>7</small></sub>OH"));
			text[26].setText(Html
					.fromHtml("C<sub><small>4</small></sub>H<sub><small>9</small></sub>OH"));
			text[27]
					.setText(Html
							.fromHtml("General formula for the family\t=  C<sub><small>n</small></sub>H<sub><small>2n+1</small></sub>OH where n=1,2,3,4..."));
		} else if (indexValue[0] == 5) {
			String probable[] = { "1", "2", "3", "4", "3", "5", "7", "9" };
			for (int i = 0; i < textInSpinner.length; i++) {
				textInSpinner[i].setVisibility(View.VISIBLE);
				textInSpinner[i].setText(probable[i]);
			}
			text[28].setText("Ignore the carbon and hydrogen atoms in COOH");
			text[23].setText(Html
					.fromHtml("CH<sub><small>3</small></sub>COOH"));
			text[24].setText(Html
					.fromHtml("C<sub><small>2</small></sub>H<sub><small>5</small></sub>COOH"));
			text[25].setText(Html
					.fromHtml("C<sub><small>3</small></sub>H<sub><small>7</small></sub>COOH"));
			text[26].setText(Html
					.fromHtml("C<sub><small>4</small></sub>H<sub><small>9</small></sub>COOH"));
			text[27]
					.setText(Html
							.fromHtml("General formula for the family\t=  C<sub><small>n</small></sub>H<sub><small>2n+1</small></sub>COOH where n=1,2,3,4..."));
		}
		// Written again here because defaultValue may have hidden or changed the result lines
		// since the last submit.
		text[17]
				.setText(Html
						.fromHtml("Difference between two successive compounds\t= CH<sub><small>2</small></sub>"));
		// Every row gets drawable[0] whatever the attempt was, because the rows now show the key.
		ResourceUtil.setBackgroundCompat(image[24], drawable[0]);
		image[24].setVisibility(View.VISIBLE);
		ResourceUtil.setBackgroundCompat(image[25], drawable[0]);
		image[25].setVisibility(View.VISIBLE);
		ResourceUtil.setBackgroundCompat(image[26], drawable[0]);
		image[26].setVisibility(View.VISIBLE);
		ResourceUtil.setBackgroundCompat(image[27], drawable[0]);
		image[27].setVisibility(View.VISIBLE);

		// The next tap on the action button calls myAnswer.
		text[5].setText("My answer");

		viewAnimation.animateAlphaTranslateDelayed(text[27], 0, 1, 0, 0, 0, 0,
				500, 0, 500, 0);
		viewAnimation.animateAlphaTranslateDelayed(text[17], 0, 1, 0, 0, 0, 0,
				500, 0, 500, 0);

	}

	/**
	 * Handles only mSizeModel 1, writing the first four stored methane-list entries into the rows;
	 * any other value does nothing. If either list holds fewer than four entries, ArrayList.get
	 * throws IndexOutOfBoundsException.
	 */
	public void attemptedAnswer(int mSizeModel) {

		if (mSizeModel == 1) {
			ViewHelper.appendAndSetHtml(
					ViewHelper.newBuilderWithString("C<sub><small>")
							.append(methaneCarbons.get(0))
							.append("</small></sub>H<sub><small>"),
					methaneHydrogens.get(0), "</small></sub>", text[23]);
			ViewHelper.appendAndSetHtml(
					ViewHelper.newBuilderWithString("C<sub><small>")
							.append(methaneCarbons.get(1))
							.append("</small></sub>H<sub><small>"),
					methaneHydrogens.get(1), "</small></sub>", text[24]);
			ViewHelper.appendAndSetHtml(
					ViewHelper.newBuilderWithString("C<sub><small>")
							.append(methaneCarbons.get(2))
							.append("</small></sub>H<sub><small>"),
					methaneHydrogens.get(2), "</small></sub>", text[25]);
			ViewHelper.appendAndSetHtml(
					ViewHelper.newBuilderWithString("C<sub><small>")
							.append(methaneCarbons.get(3))
							.append("</small></sub>H<sub><small>"),
					methaneHydrogens.get(3), "</small></sub>", text[26]);

		}

	}

	/**
	 * Restores the first stored attempt for the current family into the formula rows and
	 * spinnerText, then re-scores it through the group method. textInSpinner is filled again from
	 * spinnerText once the stored values are copied in.
	 */
	private void myAnswer() {
		// A tap on the action button from here calls showAnswer again, so the key and the attempt
		// alternate.
		text[5].setText("Show answer");

		// This loop shows spinnerText as it stood before it is reloaded from the lists; the loop
		// at the end then overwrites the overlays with the restored values.
		for (int i = 0; i < textInSpinner.length; i++) {
			textInSpinner[i].setVisibility(View.VISIBLE);
			textInSpinner[i].setText(spinnerText[i]);
		}
		text[27].clearAnimation();
		text[17].clearAnimation();
		text[28].clearAnimation();
		viewAnimation.animateAlphaTranslateDelayed(text[27], 0, 1, 0, 0, 0, 0,
				500, 0, 500, 0);
		viewAnimation.animateAlphaTranslateDelayed(text[17], 0, 1, 0, 0, 0, 0,
				500, 0, 500, 0);
		viewAnimation.animateAlphaTranslateDelayed(text[28], 0, 1, 0, 0, 0, 0,
				500, 0, 500, 0);
		// Each branch reads positions 0 to 3 of its family's lists, so it needs an earlier submit
		// for that family (flag 6 to 10 true); without one, ArrayList.get throws
		// IndexOutOfBoundsException.
		if (indexValue[0] == 1) {
			ViewHelper.appendAndSetHtml(
					ViewHelper.newBuilderWithString("C<sub><small>")
							.append(methaneCarbons.get(0))
							.append("</small></sub>H<sub><small>"),
					methaneHydrogens.get(0), "</small></sub>", text[23]);
			ViewHelper.appendAndSetHtml(
					ViewHelper.newBuilderWithString("C<sub><small>")
							.append(methaneCarbons.get(1))
							.append("</small></sub>H<sub><small>"),
					methaneHydrogens.get(1), "</small></sub>", text[24]);
			ViewHelper.appendAndSetHtml(
					ViewHelper.newBuilderWithString("C<sub><small>")
							.append(methaneCarbons.get(2))
							.append("</small></sub>H<sub><small>"),
					methaneHydrogens.get(2), "</small></sub>", text[25]);
			ViewHelper.appendAndSetHtml(
					ViewHelper.newBuilderWithString("C<sub><small>")
							.append(methaneCarbons.get(3))
							.append("</small></sub>H<sub><small>"),
					methaneHydrogens.get(3), "</small></sub>", text[26]);
			// Copied into spinnerText before methaneGroup runs, because the check methods read
			// only spinnerText.
			spinnerText[0] = methaneCarbons.get(0);
			spinnerText[1] = methaneCarbons.get(1);
			spinnerText[2] = methaneCarbons.get(2);
			spinnerText[3] = methaneCarbons.get(3);
			spinnerText[4] = methaneHydrogens.get(0);
			spinnerText[5] = methaneHydrogens.get(1);
			spinnerText[6] = methaneHydrogens.get(2);
			spinnerText[7] = methaneHydrogens.get(3);
			methaneGroup();
			// A blank hint line is used for the three families whose counts leave no group out.
			text[28].setText(" ");
			text[27]
					.setText(Html
							.fromHtml("General formula for the family\t=  C<sub><small>n</small></sub>H<sub><small>2n+2</small></sub> where n=1,2,3,4..."));

		} else if (indexValue[0] == 2) {
			ViewHelper.appendAndSetHtml(
					ViewHelper.newBuilderWithString("C<sub><small>")
							.append(metheneCarbons.get(0))
							.append("</small></sub>H<sub><small>"),
					metheneHydrogens.get(0), "</small></sub>", text[23]);
			ViewHelper.appendAndSetHtml(
					ViewHelper.newBuilderWithString("C<sub><small>")
							.append(metheneCarbons.get(1))
							.append("</small></sub>H<sub><small>"),
					metheneHydrogens.get(1), "</small></sub>", text[24]);
			ViewHelper.appendAndSetHtml(
					ViewHelper.newBuilderWithString("C<sub><small>")
							.append(metheneCarbons.get(2))
							.append("</small></sub>H<sub><small>"),
					metheneHydrogens.get(2), "</small></sub>", text[25]);
			ViewHelper.appendAndSetHtml(
					ViewHelper.newBuilderWithString("C<sub><small>")
							.append(metheneCarbons.get(3))
							.append("</small></sub>H<sub><small>"),
					metheneHydrogens.get(3), "</small></sub>", text[26]);
			spinnerText[0] = metheneCarbons.get(0);
			spinnerText[1] = metheneCarbons.get(1);
			spinnerText[2] = metheneCarbons.get(2);
			spinnerText[3] = metheneCarbons.get(3);
			spinnerText[4] = metheneHydrogens.get(0);
			spinnerText[5] = metheneHydrogens.get(1);
			spinnerText[6] = metheneHydrogens.get(2);
			spinnerText[7] = metheneHydrogens.get(3);
			metheneGroup();
			text[28].setText(" ");
			text[27]
					.setText(Html
							.fromHtml("General formula for the family\t=  C<sub><small>n</small></sub>H<sub><small>2n</small></sub> where n=1,2,3,4..."));

		} else if (indexValue[0] == 3) {
			ViewHelper.appendAndSetHtml(
					ViewHelper.newBuilderWithString("C<sub><small>")
							.append(methyneCarbons.get(0))
							.append("</small></sub>H<sub><small>"),
					methyneHydrogens.get(0), "</small></sub>", text[23]);
			ViewHelper.appendAndSetHtml(
					ViewHelper.newBuilderWithString("C<sub><small>")
							.append(methyneCarbons.get(1))
							.append("</small></sub>H<sub><small>"),
					methyneHydrogens.get(1), "</small></sub>", text[24]);
			ViewHelper.appendAndSetHtml(
					ViewHelper.newBuilderWithString("C<sub><small>")
							.append(methyneCarbons.get(2))
							.append("</small></sub>H<sub><small>"),
					methyneHydrogens.get(2), "</small></sub>", text[25]);
			ViewHelper.appendAndSetHtml(
					ViewHelper.newBuilderWithString("C<sub><small>")
							.append(methyneCarbons.get(3))
							.append("</small></sub>H<sub><small>"),
					methyneHydrogens.get(3), "</small></sub>", text[26]);
			spinnerText[0] = methyneCarbons.get(0);
			spinnerText[1] = methyneCarbons.get(1);
			spinnerText[2] = methyneCarbons.get(2);
			spinnerText[3] = methyneCarbons.get(3);
			spinnerText[4] = methyneHydrogens.get(0);
			spinnerText[5] = methyneHydrogens.get(1);
			spinnerText[6] = methyneHydrogens.get(2);
			spinnerText[7] = methyneHydrogens.get(3);
			methyneGroup();
			text[28].setText(" ");
			text[27]
					.setText(Html
							.fromHtml("General formula for the family\t=  C<sub><small>n</small></sub>H<sub><small>2n-2</small></sub> where n=1,2,3,4..."));

		} else if (indexValue[0] == 4) {
			ViewHelper.appendAndSetHtml(
					ViewHelper.newBuilderWithString("C<sub><small>")
							.append(methanolCarbons.get(0))
							.append("</small></sub>H<sub><small>"),
					methanolHydrogens.get(0), "</small></sub>OH", text[23]);
			ViewHelper.appendAndSetHtml(
					ViewHelper.newBuilderWithString("C<sub><small>")
							.append(methanolCarbons.get(1))
							.append("</small></sub>H<sub><small>"),
					methanolHydrogens.get(1), "</small></sub>OH", text[24]);
			ViewHelper.appendAndSetHtml(
					ViewHelper.newBuilderWithString("C<sub><small>")
							.append(methanolCarbons.get(2))
							.append("</small></sub>H<sub><small>"),
					methanolHydrogens.get(2), "</small></sub>OH", text[25]);
			ViewHelper.appendAndSetHtml(
					ViewHelper.newBuilderWithString("C<sub><small>")
							.append(methanolCarbons.get(3))
							.append("</small></sub>H<sub><small>"),
					methanolHydrogens.get(3), "</small></sub>OH", text[26]);
			spinnerText[0] = methanolCarbons.get(0);
			spinnerText[1] = methanolCarbons.get(1);
			spinnerText[2] = methanolCarbons.get(2);
			spinnerText[3] = methanolCarbons.get(3);
			spinnerText[4] = methanolHydrogens.get(0);
			spinnerText[5] = methanolHydrogens.get(1);
			spinnerText[6] = methanolHydrogens.get(2);
			spinnerText[7] = methanolHydrogens.get(3);
			methanolGroup();
			text[28].setText("Ignore the hydrogen atom in OH");
			text[27]
					.setText(Html
							.fromHtml("General formula for the family\t=  C<sub><small>n</small></sub>H<sub><small>2n+1</small></sub>OH where n=1,2,3,4..."));

		} else if (indexValue[0] == 5) {
			ViewHelper.appendAndSetHtml(
					ViewHelper.newBuilderWithString("C<sub><small>")
							.append(methanoicCarbons.get(0))
							.append("</small></sub>H<sub><small>"),
					methanoicHydrogens.get(0), "</small></sub>COOH", text[23]);
			ViewHelper.appendAndSetHtml(
					ViewHelper.newBuilderWithString("C<sub><small>")
							.append(methanoicCarbons.get(1))
							.append("</small></sub>H<sub><small>"),
					methanoicHydrogens.get(1), "</small></sub>COOH", text[24]);
			ViewHelper.appendAndSetHtml(
					ViewHelper.newBuilderWithString("C<sub><small>")
							.append(methanoicCarbons.get(2))
							.append("</small></sub>H<sub><small>"),
					methanoicHydrogens.get(2), "</small></sub>COOH", text[25]);
			ViewHelper.appendAndSetHtml(
					ViewHelper.newBuilderWithString("C<sub><small>")
							.append(methanoicCarbons.get(3))
							.append("</small></sub>H<sub><small>"),
					methanoicHydrogens.get(3), "</small></sub>COOH", text[26]);
			spinnerText[0] = methanoicCarbons.get(0);
			spinnerText[1] = methanoicCarbons.get(1);
			spinnerText[2] = methanoicCarbons.get(2);
			spinnerText[3] = methanoicCarbons.get(3);
			spinnerText[4] = methanoicHydrogens.get(0);
			spinnerText[5] = methanoicHydrogens.get(1);
			spinnerText[6] = methanoicHydrogens.get(2);
			spinnerText[7] = methanoicHydrogens.get(3);
			// Family 5 is marked here with methanolGroup, whose key pairs are the same as
			// methanoicGroup's.
			methanolGroup();
			text[28].setText("Ignore the carbon and hydrogen atoms in COOH");
			text[27]
					.setText(Html
							.fromHtml("General formula for the family\t=  C<sub><small>n</small></sub>H<sub><small>2n+1</small></sub>COOH where n=1,2,3,4..."));

		}
		for (int i = 0; i < textInSpinner.length; i++) {
			textInSpinner[i].setText(spinnerText[i]);
		}
		text[17]
				.setText(Html
						.fromHtml("Difference between two successive compounds\t= CH<sub><small>2</small></sub>"));
	}

	/**
	 * Marks family 1 by comparing row k's carbon and hydrogen values with the key 1/4, 2/6, 3/8,
	 * 4/10 using equals. A row gets drawable[0] only when both values match, otherwise
	 * drawable[1], and every mark is made visible. Example: spinnerText[1] = 2 with spinnerText[5]
	 * = 5 gives image[25] drawable[1]. A null spinnerText entry would throw on equals.
	 */
	private void methaneGroup() {
		// debug strings of the selected values; the results are not used
		ViewHelper.newBuilderWithString("spinner values  ")
				.append(spinnerText[0]).append(" ").append(spinnerText[1])
				.append(" ").append(spinnerText[2]).append(" ")
				.append(spinnerText[3]).append(" ").toString();
		ViewHelper.appendTwoStrings(
				new StringBuilder().append("spinner valuesss  ")
						.append(spinnerText[4]).append(" ")
						.append(spinnerText[5]).append(" ")
						.append(spinnerText[6]).append(" "), spinnerText[7],
				" ");
		if ((spinnerText[0].equals("1")) && (spinnerText[4].equals("4"))) {
			ResourceUtil.setBackgroundCompat(image[24], drawable[0]);
			image[24].setVisibility(View.VISIBLE);
		} else {
			ResourceUtil.setBackgroundCompat(image[24], drawable[1]);
			image[24].setVisibility(View.VISIBLE);
		}
		if ((spinnerText[1].equals("2")) && (spinnerText[5].equals("6"))) {
			ResourceUtil.setBackgroundCompat(image[25], drawable[0]);
			image[25].setVisibility(View.VISIBLE);
		} else {
			ResourceUtil.setBackgroundCompat(image[25], drawable[1]);
			image[25].setVisibility(View.VISIBLE);
		}
		if ((spinnerText[2].equals("3")) && (spinnerText[6].equals("8"))) {
			ResourceUtil.setBackgroundCompat(image[26], drawable[0]);
			image[26].setVisibility(View.VISIBLE);
		} else {
			ResourceUtil.setBackgroundCompat(image[26], drawable[1]);
			image[26].setVisibility(View.VISIBLE);
		}
		if ((spinnerText[3].equals("4")) && (spinnerText[7].equals("10"))) {
			ResourceUtil.setBackgroundCompat(image[27], drawable[0]);
			image[27].setVisibility(View.VISIBLE);
		} else {
			ResourceUtil.setBackgroundCompat(image[27], drawable[1]);
			image[27].setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Same marking for family 2 with the key 2/4, 3/6, 4/8, 5/10. Example: 5 carbons and 10
	 * hydrogens in row four give image[27] drawable[0].
	 */
	private void metheneGroup() {
		if ((spinnerText[0].equals("2")) && (spinnerText[4].equals("4"))) {
			ResourceUtil.setBackgroundCompat(image[24], drawable[0]);
			image[24].setVisibility(View.VISIBLE);
		} else {
			ResourceUtil.setBackgroundCompat(image[24], drawable[1]);
			image[24].setVisibility(View.VISIBLE);
		}
		if ((spinnerText[1].equals("3")) && (spinnerText[5].equals("6"))) {
			ResourceUtil.setBackgroundCompat(image[25], drawable[0]);
			image[25].setVisibility(View.VISIBLE);
		} else {
			ResourceUtil.setBackgroundCompat(image[25], drawable[1]);
			image[25].setVisibility(View.VISIBLE);
		}
		if ((spinnerText[2].equals("4")) && (spinnerText[6].equals("8"))) {
			ResourceUtil.setBackgroundCompat(image[26], drawable[0]);
			image[26].setVisibility(View.VISIBLE);
		} else {
			ResourceUtil.setBackgroundCompat(image[26], drawable[1]);
			image[26].setVisibility(View.VISIBLE);
		}
		if ((spinnerText[3].equals("5")) && (spinnerText[7].equals("10"))) {
			ResourceUtil.setBackgroundCompat(image[27], drawable[0]);
			image[27].setVisibility(View.VISIBLE);
		} else {
			ResourceUtil.setBackgroundCompat(image[27], drawable[1]);
			image[27].setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Marks family 3 against the key pairs 2/2, 3/4, 4/6, 5/8, the same pairs showAnswer lists;
	 * each of image[24] to image[27] gets drawable[0] or drawable[1] and is made visible.
	 */
	private void methyneGroup() {
		if ((spinnerText[0] == "2") && (spinnerText[4] == "2")) {
			ResourceUtil.setBackgroundCompat(image[24], drawable[0]);
			image[24].setVisibility(View.VISIBLE);
		} else {
			ResourceUtil.setBackgroundCompat(image[24], drawable[1]);
			image[24].setVisibility(View.VISIBLE);
		}
		if ((spinnerText[1] == "3") && (spinnerText[5] == "4")) {
			ResourceUtil.setBackgroundCompat(image[25], drawable[0]);
			image[25].setVisibility(View.VISIBLE);
		} else {
			ResourceUtil.setBackgroundCompat(image[25], drawable[1]);
			image[25].setVisibility(View.VISIBLE);
		}
		if ((spinnerText[2] == "4") && (spinnerText[6] == "6")) {
			ResourceUtil.setBackgroundCompat(image[26], drawable[0]);
			image[26].setVisibility(View.VISIBLE);
		} else {
			ResourceUtil.setBackgroundCompat(image[26], drawable[1]);
			image[26].setVisibility(View.VISIBLE);
		}
		if ((spinnerText[3] == "5") && (spinnerText[7] == "8")) {
			ResourceUtil.setBackgroundCompat(image[27], drawable[0]);
			image[27].setVisibility(View.VISIBLE);
		} else {
			ResourceUtil.setBackgroundCompat(image[27], drawable[1]);
			image[27].setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Marks family 4 against the key pairs 1/3, 2/5, 3/7, 4/9 and sets each mark visible; myAnswer
	 * also calls it for family 5.
	 */
	private void methanolGroup() {
		if ((spinnerText[0] == "1") && (spinnerText[4] == "3")) {
			ResourceUtil.setBackgroundCompat(image[24], drawable[0]);
			image[24].setVisibility(View.VISIBLE);
		} else {
			ResourceUtil.setBackgroundCompat(image[24], drawable[1]);
			image[24].setVisibility(View.VISIBLE);
		}
		if ((spinnerText[1] == "2") && (spinnerText[5] == "5")) {
			ResourceUtil.setBackgroundCompat(image[25], drawable[0]);
			image[25].setVisibility(View.VISIBLE);
		} else {
			ResourceUtil.setBackgroundCompat(image[25], drawable[1]);
			image[25].setVisibility(View.VISIBLE);
		}
		if ((spinnerText[2] == "3") && (spinnerText[6] == "7")) {
			ResourceUtil.setBackgroundCompat(image[26], drawable[0]);
			image[26].setVisibility(View.VISIBLE);
		} else {
			ResourceUtil.setBackgroundCompat(image[26], drawable[1]);
			image[26].setVisibility(View.VISIBLE);
		}
		if ((spinnerText[3] == "4") && (spinnerText[7] == "9")) {
			ResourceUtil.setBackgroundCompat(image[27], drawable[0]);
			image[27].setVisibility(View.VISIBLE);
		} else {
			ResourceUtil.setBackgroundCompat(image[27], drawable[1]);
			image[27].setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Marks family 5 with the same key pairs as methanolGroup; submit calls it for family 5.
	 */
	private void methanoicGroup() {
		if ((spinnerText[0] == "1") && (spinnerText[4] == "3")) {
			ResourceUtil.setBackgroundCompat(image[24], drawable[0]);
			image[24].setVisibility(View.VISIBLE);
		} else {
			ResourceUtil.setBackgroundCompat(image[24], drawable[1]);
			image[24].setVisibility(View.VISIBLE);
		}
		if ((spinnerText[1] == "2") && (spinnerText[5] == "5")) {
			ResourceUtil.setBackgroundCompat(image[25], drawable[0]);
			image[25].setVisibility(View.VISIBLE);
		} else {
			ResourceUtil.setBackgroundCompat(image[25], drawable[1]);
			image[25].setVisibility(View.VISIBLE);
		}
		if ((spinnerText[2] == "3") && (spinnerText[6] == "7")) {
			ResourceUtil.setBackgroundCompat(image[26], drawable[0]);
			image[26].setVisibility(View.VISIBLE);
		} else {
			ResourceUtil.setBackgroundCompat(image[26], drawable[1]);
			image[26].setVisibility(View.VISIBLE);
		}
		if ((spinnerText[3] == "4") && (spinnerText[7] == "9")) {
			ResourceUtil.setBackgroundCompat(image[27], drawable[0]);
			image[27].setVisibility(View.VISIBLE);
		} else {
			ResourceUtil.setBackgroundCompat(image[27], drawable[1]);
			image[27].setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Opens the popup on one structure image: for families 2 to 5 this is image[4 * family + i -
	 * 1], so family 3 with i = 2 shows image[13]. Family 1 uses image[4] and image[5] for i 1 and
	 * 2, but image[7] for 3 and image[6] for 4. With no family set, no image is shown but the
	 * popup still opens.
	 */
	private void showPropImage(int i) {
		// hide runs first so only one structure is visible and the board beneath the popup is
		// disabled.
		hide();
		if (indexValue[0] == 1) {
			if (i == 1) {
				image[4].setVisibility(View.VISIBLE);
			} else if (i == 2) {
				image[5].setVisibility(View.VISIBLE);
			} else if (i == 3) {
				image[7].setVisibility(View.VISIBLE);
			} else if (i == 4) {
				image[6].setVisibility(View.VISIBLE);
			}
		} else if (indexValue[0] == 2) {
			if (i == 1) {
				image[8].setVisibility(View.VISIBLE);
			} else if (i == 2) {
				image[9].setVisibility(View.VISIBLE);
			} else if (i == 3) {
				image[10].setVisibility(View.VISIBLE);
			} else if (i == 4) {
				image[11].setVisibility(View.VISIBLE);
			}
		} else if (indexValue[0] == 3) {
			if (i == 1) {
				image[12].setVisibility(View.VISIBLE);
			} else if (i == 2) {
				image[13].setVisibility(View.VISIBLE);
			} else if (i == 3) {
				image[14].setVisibility(View.VISIBLE);
			} else if (i == 4) {
				image[15].setVisibility(View.VISIBLE);
			}
		} else if (indexValue[0] == 4) {
			if (i == 1) {
				image[16].setVisibility(View.VISIBLE);
			} else if (i == 2) {
				image[17].setVisibility(View.VISIBLE);
			} else if (i == 3) {
				image[18].setVisibility(View.VISIBLE);
			} else if (i == 4) {
				image[19].setVisibility(View.VISIBLE);
			}
		} else if (indexValue[0] == 5) {
			if (i == 1) {
				image[20].setVisibility(View.VISIBLE);
			} else if (i == 2) {
				image[21].setVisibility(View.VISIBLE);
			} else if (i == 3) {
				image[22].setVisibility(View.VISIBLE);
			} else if (i == 4) {
				image[23].setVisibility(View.VISIBLE);
			}
		}

		// text[22] fades in and relative[1] scales from 0 to full size; cross runs the reverse.
		viewAnimation.animateAlphaTranslateDelayed(text[22], 0, 1, 0, 0, 0, 0,
				500, 0, 500, 0);
		viewAnimation.animateScale(relative[1], 0.0f, 1.0f);
		// relative[0] is wired and enabled only while the popup is open; cross disables it again.
		relative[0].setOnClickListener(this);
		relative[1].setVisibility(View.VISIBLE);
		relative[0].setEnabled(true);
	}

	/**
	 * Hides all twenty structure images and disables the family buttons and spinners while the
	 * popup is open.
	 */
	private void hide() {
		for (int i = 4; i < 24; i++) {
			image[i].setVisibility(View.INVISIBLE);
		}
		for (int i = 0; i < 5; i++) {
			text[i].setEnabled(false);
		}
		for (int i = 0; i < spinner.length; i++) {
			spinner[i].setEnabled(false);
		}
	}

	/**
	 * Closes the popup by fading text[22] out and scaling relative[1] away, then re-enables the
	 * board.
	 */
	private void cross() {
		viewAnimation.animateAlphaTranslateDelayed(text[22], 1.0f, 0, 0f, 0f,
				0, 0, 500, 0, 500, 0);
		enableAll();
		// Every spinner is enabled again, including any that submit had locked.
		for (int i = 0; i < spinner.length; i++) {
			spinner[i].setEnabled(true);
		}

		// Net effect of these loops and the next line: text[0] to text[5] end up enabled and
		// text[6] to text[9] disabled.
		for (int i = 0; i < 10; i++) {
			text[i].setEnabled(false);

		}
		for (int i = 0; i < 5; i++) {
			text[i].setEnabled(true);
		}
		text[5].setEnabled(true);
		relative[0].setEnabled(false);
		viewAnimation.animateScale(relative[1], 1.0f, 0.0f);
		relative[1].setVisibility(View.INVISIBLE);
	}

	/**
	 * Resets the board for the current family. It hides the result lines, action button, text[6],
	 * marks and overlays, restores the neutral colors and enabled state of text[0] to text[4],
	 * gives each spinner a new adapter over select, and writes placeholder rows chosen by
	 * indexValue[0].
	 */
	public void defaultValue() {
		text[5].clearAnimation();
		text[6].clearAnimation();
		text[17].clearAnimation();
		text[27].clearAnimation();
		text[16].clearAnimation();
		text[17].setVisibility(View.INVISIBLE);
		text[27].setVisibility(View.INVISIBLE);
		text[28].clearAnimation();
		text[28].setVisibility(View.INVISIBLE);
		for (int i = 0; i < 5; i++) {
			ResourceUtil.setBackgroundCompat(text[i], ResourceUtil
					.createColorStateDrawable("#7fd4ff", "#ffffff", 0));
			text[i].setEnabled(true);
		}
		for (int i = 0; i < spinner.length; i++) {
			// Each spinner gets its own adapter over the shared select array.
			ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(
					context, R.layout.cbse_g10_s02_l04_t01_sc08_spinner, select);
			spinner[i].setAdapter(spinnerAdapter);
			spinner[i].setEnabled(true);
		}
		// text[5] and text[6] stay hidden after a reset; the restore branch in onClick shows them
		// again.
		text[5].setVisibility(View.INVISIBLE);
		text[6].setVisibility(View.INVISIBLE);
		image[24].setVisibility(View.INVISIBLE);
		image[25].setVisibility(View.INVISIBLE);
		image[26].setVisibility(View.INVISIBLE);
		image[27].setVisibility(View.INVISIBLE);
		viewAnimation.animateAlphaTranslateDelayed(text[16], 0, 1, 0, 0, 0, 0,
				500, 0, 500, 0);
		// The placeholder suffix follows the family: OH for 4, COOH for 5, and bare C H otherwise,
		// including when no family is set.
		if (indexValue[0] == 4) {
			text[23].setText("C H OH");
			text[24].setText("C H OH");
			text[25].setText("C H OH");
			text[26].setText("C H OH");
		} else if (indexValue[0] == 5) {
			text[23].setText("C H COOH");
			text[24].setText("C H COOH");
			text[25].setText("C H COOH");
			text[26].setText("C H COOH");
		} else {
			text[23].setText("C H");
			text[24].setText("C H");
			text[25].setText("C H");
			text[26].setText("C H");
		}
		// Hiding the overlays leaves the spinners themselves visible for a new attempt.
		for (int i = 0; i < textInSpinner.length; i++) {
			textInSpinner[i].setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Hides the structure images, disables the family buttons and compound images, and gives each
	 * spinner a new adapter over select without disabling it.
	 */
	private void disAbleAll() {
		for (int i = 4; i < 24; i++) {
			image[i].setVisibility(View.INVISIBLE);
		}
		for (int i = 0; i < 5; i++) {
			text[i].setEnabled(false);
		}
		for (int i = 0; i < spinner.length; i++) {
			ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(
					context, R.layout.cbse_g10_s02_l04_t01_sc08_spinner, select);
			spinner[i].setAdapter(spinnerAdapter);
		}

		for (int i = 0; i < 4; i++) {
			image[i].setEnabled(false);
		}
	}

	/**
	 * Re-enables text[0] to text[4] and the four compound images; cross calls it when the popup
	 * closes.
	 */
	private void enableAll() {
		for (int i = 0; i < 5; i++) {
			text[i].setEnabled(true);
		}

		for (int i = 0; i < 4; i++) {
			image[i].setEnabled(true);
		}
	}
}
