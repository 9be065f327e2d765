/*
 * Runs an interactive inheritance exercise on one screen. The learner picks one of four
 * characteristics, then fills eight answer boxes (four per generation row) with one of two trait
 * labels, and each answer is graded a moment later. Every click lands in onClick, which sends
 * trait picks through choices(), box taps through BoxTouch() and then animSet(), and
 * characteristic picks through Char(). animSet doubles as the grading timer: when its scaleY
 * animator ends, a numeric code decides whether to colour a box, count it, reveal the second row
 * or show the explanation. The fields green, Char1234, C4, Choices12 and BoxTouch1234 carry the
 * state shared between these steps, and the answer and characteristic buttons stay disabled until
 * the three-part narration started in loadContainer() has finished.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l09.t01.sc06;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * The view is its own click listener, so one onClick serves all fifteen views registered in
 * loadContainer() and tells them apart by view id.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {

	public RelativeLayout rootContainer;
	/**
	 * One explanation text and one container per characteristic. Char() hides them all, and one of
	 * them slides in once all eight answers are correct.
	 */
	public TextView expChar1, expChar2, expChar3, expChar4;
	public RelativeLayout relExplanation1, relExplanation2, relExplanation3, relExplanation4;
	public String Explanation1, Explanation2, Explanation3, Explanation4, Char1F1, Char1F2, Char2F1, Char2F2, Char3F1,
			Char3F2, Char4F1, Char4F2;
	/**
	 * l1 is the characteristic list that opens when Char is tapped. F21 being INVISIBLE also acts
	 * as the flag that the second row has not been revealed yet for the current characteristic.
	 */
	public RelativeLayout l1, F1, F2, F21, GeneBoxF1, GeneBoxF2;
	/**
	 * I1..I4 are the first-row answer boxes. Text1 and Text2 are the two answer buttons, and their
	 * labels change with the chosen characteristic; grading compares a box's text against these
	 * labels.
	 */
	public TextView I1, I2, I3, I4, FatherT1, FatherT2, MotherT1, MotherT2, TraitF1, Text1, Text2, Phenotype, Gametes,
			FatherGenes, MotherGenes;
	/**
	 * I11..I41 are the second-row answer boxes. They start disabled and are enabled by the code-21
	 * follow-up in animSet or by choices().
	 */
	public TextView I11, I21, I31, I41, FatherT1F2, FatherT2F2, MotherT1F2, MotherT2F2, TraitF2, GametesF2,
			FatherGenesF2, MotherGenesF2;
	public TextView Char, Char1, Char2, Char3, Char4;
	public ImageView imgArrowF1, imgArrowF2;
	/**
	 * Styled captions "Characteristic 1".."Characteristic 4". Char shows one of them, and later
	 * code checks Char's caption against these plain strings to decide which explanation to show.
	 */
	public SpannableString b1, b2, b3, b4;
	/**
	 * Choices12 holds the last answer button picked and stays null until Text1 or Text2 is tapped.
	 * BoxTouch1234 holds the last box tapped and is what the grading follow-ups colour, count or
	 * clear.
	 */
	public TextView Choices12 = null, BoxTouch1234 = null;
	/**
	 * green counts correct answers for the current characteristic: 4 reveals the second row and 8
	 * shows the explanation. Char1234 is 0 before any pick, 1 after Characteristic 1–3 and 4 after
	 * Characteristic 4. C4 is 1 only after Characteristic 4.
	 */
	public int green = 0, Char1234 = 0, C4 = 0, F2Visible = 0;

	/**
	 * Builds the screen from its layout, wires and animates it in loadContainer(), and registers
	 * cleanup. On screen destroy, the views are disposed and the shared media player is released.
	 */
	public CustomView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent means the root's layout_ attributes are not applied;
		// addView then attaches it with the container's default layout params.
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.activity_cbse_g10_s02_l09_t1_1_1_3b11, null);
		addView(rootContainer);
		loadContainer();
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Looks up every view, sets the initial texts, styles and disabled states, plays the entrance
	 * animations and starts the narration. The narration's last step is what finally enables
	 * input.
	 */
	private void loadContainer() {
		expChar1 = (TextView) findViewById(R.id.expChar1);
		expChar2 = (TextView) findViewById(R.id.expChar2);
		expChar3 = (TextView) findViewById(R.id.expChar3);
		expChar4 = (TextView) findViewById(R.id.expChar4);
		relExplanation1 = (RelativeLayout) findViewById(R.id.relExplanation1);
		relExplanation2 = (RelativeLayout) findViewById(R.id.relExplanation2);
		relExplanation3 = (RelativeLayout) findViewById(R.id.relExplanation3);
		relExplanation4 = (RelativeLayout) findViewById(R.id.relExplanation4);
		l1 = (RelativeLayout) findViewById(R.id.l1);
		F1 = (RelativeLayout) findViewById(R.id.F1);
		F2 = (RelativeLayout) findViewById(R.id.F2);
		F21 = (RelativeLayout) findViewById(R.id.F21);

		GeneBoxF1 = (RelativeLayout) findViewById(R.id.GeneBoxF1);
		GeneBoxF2 = (RelativeLayout) findViewById(R.id.GeneBoxF2);
		I1 = (TextView) findViewById(R.id.I1);
		I2 = (TextView) findViewById(R.id.I2);
		I3 = (TextView) findViewById(R.id.I3);
		I4 = (TextView) findViewById(R.id.I4);
		FatherT1 = (TextView) findViewById(R.id.FatherT1);
		FatherT2 = (TextView) findViewById(R.id.FatherT2);
		MotherT1 = (TextView) findViewById(R.id.MotherT1);
		MotherT2 = (TextView) findViewById(R.id.MotherT2);
		TraitF1 = (TextView) findViewById(R.id.TraitF1);
		Text1 = (TextView) findViewById(R.id.Text1);
		Text2 = (TextView) findViewById(R.id.Text2);
		Phenotype = (TextView) findViewById(R.id.Phenotype);
		Gametes = (TextView) findViewById(R.id.Gametes);
		FatherGenes = (TextView) findViewById(R.id.FatherGenes);
		MotherGenes = (TextView) findViewById(R.id.MotherGenes);
		I11 = (TextView) findViewById(R.id.I11);
		I21 = (TextView) findViewById(R.id.I21);
		I31 = (TextView) findViewById(R.id.I31);
		I41 = (TextView) findViewById(R.id.I41);
		FatherT1F2 = (TextView) findViewById(R.id.FatherT1F2);
		FatherT2F2 = (TextView) findViewById(R.id.FatherT2F2);
		MotherT1F2 = (TextView) findViewById(R.id.MotherT1F2);
		MotherT2F2 = (TextView) findViewById(R.id.MotherT2F2);
		TraitF2 = (TextView) findViewById(R.id.TraitF2);
		GametesF2 = (TextView) findViewById(R.id.GametesF2);
		FatherGenesF2 = (TextView) findViewById(R.id.FatherGenesF2);
		MotherGenesF2 = (TextView) findViewById(R.id.MotherGenesF2);

		Char = (TextView) findViewById(R.id.Char);
		Char1 = (TextView) findViewById(R.id.Char1);
		Char2 = (TextView) findViewById(R.id.Char2);
		Char3 = (TextView) findViewById(R.id.Char3);
		Char4 = (TextView) findViewById(R.id.Char4);

		imgArrowF1 = (ImageView) findViewById(R.id.imgArrowF1);
		imgArrowF2 = (ImageView) findViewById(R.id.imgArrowF2);

		// All fifteen clickable views share this listener; onClick dispatches on the view id.
		I1.setOnClickListener(this);
		I2.setOnClickListener(this);
		I3.setOnClickListener(this);
		I4.setOnClickListener(this);

		I11.setOnClickListener(this);
		I21.setOnClickListener(this);
		I31.setOnClickListener(this);
		I41.setOnClickListener(this);

		Text1.setOnClickListener(this);
		Text2.setOnClickListener(this);

		Char.setOnClickListener(this);
		Char1.setOnClickListener(this);
		Char2.setOnClickListener(this);
		Char3.setOnClickListener(this);
		Char4.setOnClickListener(this);

		// Boxes and answer buttons start disabled. Text1/Text2 are enabled by the last narration
		// step, and boxes only by choices() or the code-21 follow-up.
		I1.setEnabled(false);
		I2.setEnabled(false);
		I3.setEnabled(false);
		I4.setEnabled(false);
		I11.setEnabled(false);
		I21.setEnabled(false);
		I31.setEnabled(false);
		I41.setEnabled(false);
		Text1.setEnabled(false);
		Text2.setEnabled(false);

		// HTML strings where each <br /> becomes a line break through Html.fromHtml. Each one
		// shows the parent cross, then the first offspring row, then the second offspring row for
		// one characteristic.
		Explanation1 = "Black(HH)"
				+ "  X  " + "Blonde(hh)<br /><br />"
				+ "Black(Hh) Black(Hh) Black(Hh) Black(Hh)     <br /><br />"
				+ "Black (HH) " + "Black (Hh)" + " " + "Black (hH)" + " " + "Blonde (hh)   ";

		Explanation2 = "Tall (TT)" + "  X  " + "Short (Tt)" 
				+ "<br /><br />" + "Tall (TT) Tall (TT) Tall (tT) Tall (tT)    " 
				+ "<br /><br />" + "Tall (TT) Tall (Tt)  Tall (tT)  Short (tt)"
				+ "  ";

		Explanation3 = "Dimple (DD)" + "  X  " + "No dimple (dd)" 
				+ "<br /><br />" + "Dimple (dD) Dimple (dD) Dimple (dD) Dimple (dD) <br /><br />"
				+ "Dimple (DD) Dimple (Dd) Dimple (dD) No dimple (dd) ";

		Explanation4 = "Free earlobe (EE)" + "  X  " + "Attached earlobe (ee)"
				+ "<br /><br />" + "Free earlobe (Ee) Free earlobe (Ee) Free earlobe (eE) Free earlobe (eE)"
				+ "<br /><br />"
				+ "Attached earlobe (ee) Free earlobe (eE) Free earlobe (Ee) Free earlobe (EE) ";

		expChar1.setText(Html.fromHtml(Explanation1));
		expChar2.setText(Html.fromHtml(Explanation2));
		expChar3.setText(Html.fromHtml(Explanation3));
		expChar4.setText(Html.fromHtml(Explanation4));

		// Parent descriptions for the first (F1) and second (F2) generation of each
		// characteristic. They are swapped into TraitF1/TraitF2 when a characteristic is chosen in
		// onClick.
		Char1F1 = "Father – Black hair (HH) Dominant trait<br />"
				+ "Mother – Blonde hair (hh) Recessive trait";
		Char1F2 = "Father – Black hair (Hh)<br />" + "Mother – Black hair (Hh)";
		Char2F1 = "Father – Tall height (TT) Dominant trait<br />"
				+ "Mother – Short height (Tt) Recessive trait";
		Char2F2 = "Father – Tall Height (Tt)<br />" + "Mother – Tall Height (Tt)";
		Char3F1 = "Father – Dimple (DD) Dominant trait<br />"
				+ "Mother – No Dimple (dd) Recessive trait";
		Char3F2 = "Father – Dimple (Dd)<br />" + "Mother – Dimple (Dd)";
		Char4F1 = "Father – Free earlobe (EE) Dominant trait<br />"
				+ "Mother – Attached earlobe (ee) Recessive trait";
		Char4F2 = "Father – Free earlobe (eE)<br />" + "Mother – Free earlobe (eE)";

		// The range 0..14 covers exactly the 14 letters of "Characteristic". The word is shrunk to
		// 0.53, coloured and bolded, while the trailing " 1" keeps the view's normal size and
		// style.
		b1 = new SpannableString("Characteristic 1");
		ViewHelper.setRelativeSizeSpan(0.53f, b1, 0, 14, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		b1.setSpan(new ForegroundColorSpan(Color.parseColor("#37474f")), 0, 14,
				SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		// One StyleSpan instance is attached to all four caption strings.
		StyleSpan bss = new StyleSpan(android.graphics.Typeface.BOLD);
		b1.setSpan(bss, 0, 14, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

		b2 = new SpannableString("Characteristic 2");
		ViewHelper.setRelativeSizeSpan(0.53f, b2, 0, 14, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		b2.setSpan(new ForegroundColorSpan(Color.parseColor("#37474f")), 0, 14,
				SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		b2.setSpan(bss, 0, 14, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

		b3 = new SpannableString("Characteristic 3");
		ViewHelper.setRelativeSizeSpan(0.53f, b3, 0, 14, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		b3.setSpan(new ForegroundColorSpan(Color.parseColor("#37474f")), 0, 14,
				SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		b3.setSpan(bss, 0, 14, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

		b4 = new SpannableString("Characteristic 4");
		ViewHelper.setRelativeSizeSpan(0.53f, b4, 0, 14, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		b4.setSpan(new ForegroundColorSpan(Color.parseColor("#37474f")), 0, 14,
				SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		b4.setSpan(bss, 0, 14, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

		// Char starts showing Characteristic 1. Until another characteristic is picked, grading
		// runs in the Char1234 == 0 branch, which uses the same answer key as Characteristic 1.
		Char.setText(b1);
		Char1.setText(b1);
		Char2.setText(b2);
		Char3.setText(b3);
		Char4.setText(b4);

		Text1.setText("Black Hair");
		Text2.setText("Blonde Hair");
		TraitF1.setText(Html.fromHtml(Char1F1));
		TraitF2.setText(Html.fromHtml(Char1F2));

		// The characteristic buttons stay disabled until narration step 3. TraitF2 stays
		// transparent until four correct answers reveal the second row.
		Char.setEnabled(false);
		Char1.setEnabled(false);
		Char2.setEnabled(false);
		Char3.setEnabled(false);
		Char4.setEnabled(false);
		TraitF2.setAlpha(0.0f);

		// Entrance sequence. Char fades in after 1 s. The F1 group slides in from 300 dp on the
		// left and the F2 container from 300 dp on the right at 1.6 s. Phenotype, Text1 and Text2
		// then fade in at 3.0, 3.3 and 3.5 s. Codes 1 and 2 have no follow-up branch, so these
		// animations trigger nothing when they end.
		animSet(Char, 1, 0, 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 600, 1000);
		animSet(F1, 1, ResourceUtil.getDpAsPixelX(-300), 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 800, 1600);
		animSet(TraitF1, 1, ResourceUtil.getDpAsPixelX(-300), 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 800, 1600);
		animSet(Gametes, 1, ResourceUtil.getDpAsPixelX(-300), 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 800, 1600);
		animSet(MotherGenes, 1, ResourceUtil.getDpAsPixelX(-300), 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 800, 1600);
		animSet(FatherGenes, 1, ResourceUtil.getDpAsPixelX(-300), 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 800, 1600);
		animSet(imgArrowF1, 1, ResourceUtil.getDpAsPixelX(-300), 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 800, 1600);
		animSet(GeneBoxF1, 1, ResourceUtil.getDpAsPixelX(-300), 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 800, 1600);
		animSet(F2, 1, ResourceUtil.getDpAsPixelX(300), 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 800, 1600);
		animSet(Phenotype, 1, 0, 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 600, 3000);
		animSet(Text1, 1, 0, 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 600, 3300);
		animSet(Text2, 2, 0, 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 600, 3500);

		// Each clickable view gets a two-colour state drawable. Elsewhere the code swaps the
		// second colour to mark state: #3bb9ff for the selected or active item and #ffffff for
		// plain.
		ResourceUtil.setBackgroundCompat(I1,
				ResourceUtil.createColorStateDrawable("#3bb9ff", "#ffffff", 0.0f));
		ResourceUtil.setBackgroundCompat(I2,
				ResourceUtil.createColorStateDrawable("#3bb9ff", "#ffffff", 0.0f));
		ResourceUtil.setBackgroundCompat(I3,
				ResourceUtil.createColorStateDrawable("#3bb9ff", "#ffffff", 0.0f));
		ResourceUtil.setBackgroundCompat(I4,
				ResourceUtil.createColorStateDrawable("#3bb9ff", "#ffffff", 0.0f));
		ResourceUtil.setBackgroundCompat(I11,
				ResourceUtil.createColorStateDrawable("#3bb9ff", "#ffffff", 0.0f));
		ResourceUtil.setBackgroundCompat(I21,
				ResourceUtil.createColorStateDrawable("#3bb9ff", "#ffffff", 0.0f));
		ResourceUtil.setBackgroundCompat(I31,
				ResourceUtil.createColorStateDrawable("#3bb9ff", "#ffffff", 0.0f));
		ResourceUtil.setBackgroundCompat(I41,
				ResourceUtil.createColorStateDrawable("#3bb9ff", "#ffffff", 0.0f));
		ResourceUtil.setBackgroundCompat(Text1,
				ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", 0.0f));
		ResourceUtil.setBackgroundCompat(Text2,
				ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", 0.0f));
		ResourceUtil.setBackgroundCompat(Text2,
				ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", 0.0f));
		ResourceUtil.setBackgroundCompat(Char1,
				ResourceUtil.createColorStateDrawable("#3bb9ff", "#ffffff", 0.0f));
		ResourceUtil.setBackgroundCompat(Char2,
				ResourceUtil.createColorStateDrawable("#3bb9ff", "#ffffff", 0.0f));
		ResourceUtil.setBackgroundCompat(Char3,
				ResourceUtil.createColorStateDrawable("#3bb9ff", "#ffffff", 0.0f));
		ResourceUtil.setBackgroundCompat(Char4,
				ResourceUtil.createColorStateDrawable("#3bb9ff", "#ffffff", 0.0f));

		// Starts the first of three chained narration clips; see playAudio for how the chain
		// continues and unlocks input.
		playAudio(1, "cbse_g10_s02_l09_t1_1_1_3b1");
	}

	/**
	 * Precondition: onClick has set BoxTouch1234 to the tapped box, and Choices12 is non-null,
	 * otherwise the setText line throws NullPointerException. Every input is locked so no second
	 * tap arrives while grading runs. Text1/Text2 come back in the code-12 follow-up, and boxes
	 * come back through choices().
	 */
	public void BoxTouch() {
		Text1.setEnabled(false);
		Text2.setEnabled(false);

		I1.setEnabled(false);
		I2.setEnabled(false);
		I3.setEnabled(false);
		I4.setEnabled(false);
		I11.setEnabled(false);
		I21.setEnabled(false);
		I31.setEnabled(false);
		I41.setEnabled(false);
		l1.setAlpha(0.0f);
		l1.setVisibility(View.INVISIBLE);
		// Copies the picked label into the box. Grading later compares the box text with
		// Text1/Text2, so a box whose text matches neither label is neither counted nor cleared.
		BoxTouch1234.setText(Choices12.getText().toString());
		// Runs after the box is filled. A tap on any of I1..I4 therefore always leaves that box
		// non-empty and keeps the characteristic buttons disabled.
		trueFalseStr();
		ResourceUtil.setBackgroundCompat(Text1,
				ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", 0.0f));
		ResourceUtil.setBackgroundCompat(Text2,
				ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", 0.0f));
	}

	/**
	 * Resets the round when a characteristic is chosen. It zeroes all three counters, so callers
	 * must set Char1234 and C4 after calling it. Char1 runs Char() then Char1234++, giving 1.
	 * Char4 runs Char() then sets Char1234 = 4 and C4++, giving C4 = 1.
	 */
	public void Char() {
		ResourceUtil.setBackgroundCompat(Char1,
				ResourceUtil.createColorStateDrawable("#3bb9ff", "#3bb9ff", 0.0f));

		green = 0;
		Char1234 = 0;
		C4 = 0;
		// Clearing all eight boxes matters because choices() only enables empty boxes and
		// trueFalseStr only unlocks switching when the first row is empty.
		I1.setText("");
		I2.setText("");
		I3.setText("");
		I4.setText("");
		I11.setText("");
		I21.setText("");
		I31.setText("");
		I41.setText("");
		// Explanations are hidden by alpha only; the code-123 animation fades them back in.
		relExplanation1.setAlpha(0.0f);
		relExplanation2.setAlpha(0.0f);
		relExplanation3.setAlpha(0.0f);
		relExplanation4.setAlpha(0.0f);

		// From and to alpha are both 0, so the second-row views become transparent 100 ms later
		// and stay so. Code 1 adds no follow-up.
		animSet(TraitF2, 1, 0, 0, 0, 0, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 300, 100);
		animSet(GametesF2, 1, 0, 0, 0, 0, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 300, 100);
		animSet(MotherGenesF2, 1, 0, 0, 0, 0, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 300, 100);
		animSet(FatherGenesF2, 1, 0, 0, 0, 0, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 300, 100);
		animSet(imgArrowF2, 1, 0, 0, 0, 0, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 300, 100);
		animSet(GeneBoxF2, 1, 0, 0, 0, 0, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 300, 100);
		animSet(F21, 1, 0, 0, 0, 0, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 300, 100);
		// Grading reveals the second row only while F21 is INVISIBLE. Resetting it here lets that
		// reveal happen again for the new characteristic.
		F21.setVisibility(View.INVISIBLE);
	}

	/**
	 * Characteristic switching is allowed only while I1..I4 are all empty; second-row contents are
	 * not checked. Example: I11 filled and I1..I4 empty leaves Char1..Char4 enabled, but any text
	 * in I2 leaves them disabled.
	 */
	public void trueFalseStr() {
		Char1.setEnabled(false);
		Char2.setEnabled(false);
		Char3.setEnabled(false);
		Char4.setEnabled(false);
		if (ViewHelper.equalsTextViewString(I1, "") && ViewHelper.equalsTextViewString(I2, "") && ViewHelper.equalsTextViewString(I3, "")
				&& ViewHelper.equalsTextViewString(I4, "")) {
			Char1.setEnabled(true);
			Char2.setEnabled(true);
			Char3.setEnabled(true);
			Char4.setEnabled(true);
		}
	}

	// BoxText selects the follow-up when the animation ends: 11 colours the filled box and chains 12,
	// 12 counts correct answers and reveals the next stage, 21 enables the F2 boxes.
	public void animSet(final View view, final int BoxText, final int fromX, final int toX, final int fromY,
			final int toY, final float fromAlpha, final float toAlpha, final float fromScaleX, final float toScaleX,
			final float fromScaleY, final float toScaleY, final int duration, int delay) {

		// The alpha animator is started directly. The translation and scale animators come from
		// ViewHelper with the same duration and delay.
		ObjectAnimator anim1 = ObjectAnimator.ofFloat(view, "alpha", fromAlpha, toAlpha);
		anim1.setDuration(duration);
		anim1.setStartDelay(delay);
		anim1.start();

		ObjectAnimator anim2 = ViewHelper.playFloatReturn(view, "translationY", new float[] { fromY, toY },
				duration, delay);
		ObjectAnimator anim3 = ViewHelper.playFloatReturn(view, "translationX", new float[] { fromX, toX },
				duration, delay);
		ObjectAnimator anim4 = ViewHelper.playFloatReturn(view, "scaleX",
				new float[] { fromScaleX, toScaleX }, duration, delay);
		ObjectAnimator anim5 = ViewHelper.playFloatReturn(view, "scaleY",
				new float[] { fromScaleY, toScaleY }, duration, delay);

		// The listener sits on the scaleY animator only. All five animators share one duration and
		// delay, so its end marks the end of the whole animation. Codes 1, 2, 10 and 123 have no
		// branch and only animate. Calls with identical from and to values, such as codes 11 and
		// 12, change nothing visible and serve purely as timers.
		anim5.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {

				// Answer key for Char1234 0 or 1, which covers the default and Characteristics
				// 1–3. Seven boxes expect Text1's label and I41 expects Text2's. A match gets
				// #1e6f24 as the second colour and a mismatch gets #f92727. Then code 12 follows
				// after a 200 ms delay.
				if (BoxText == 11) {
					if (Char1234 == 1 || Char1234 == 0) {
						if (view == I1 || view == I2 || view == I3 || view == I4 || view == I11 || view == I21 || view == I31) {
							if (ViewHelper.equalsTextViewString(Text1, BoxTouch1234.getText().toString())) {
								ResourceUtil.setBackgroundCompat(BoxTouch1234,
										ResourceUtil.createColorStateDrawable("#3bb9ff", "#1e6f24", 0.0f));
							}
							if (ViewHelper.equalsTextViewString(Text2, BoxTouch1234.getText().toString())) {
								ResourceUtil.setBackgroundCompat(BoxTouch1234,
										ResourceUtil.createColorStateDrawable("#3bb9ff", "#f92727", 0.0f));
							}
							animSet(BoxTouch1234, 12, 0, 0, 0, 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 200, 200);
						}
						if (view == I41) {
							if (ViewHelper.equalsTextViewString(Text2, BoxTouch1234.getText().toString())) {
								ResourceUtil.setBackgroundCompat(BoxTouch1234,
										ResourceUtil.createColorStateDrawable("#3bb9ff", "#1e6f24", 0.0f));
							}
							if (ViewHelper.equalsTextViewString(Text1, BoxTouch1234.getText().toString())) {
								ResourceUtil.setBackgroundCompat(BoxTouch1234,
										ResourceUtil.createColorStateDrawable("#3bb9ff", "#f92727", 0.0f));
							}
							animSet(BoxTouch1234, 12, 0, 0, 0, 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 200, 200);
						}
					}
					// C4 is 1 only after Characteristic 4, when Char1234 is 4 and the block above
					// is skipped. In this key I11 expects Text2's label and the other seven boxes
					// expect Text1's.
					if (C4 == 1) {
						if (view == I1 || view == I2 || view == I3 || view == I4 || view == I41 || view == I21 || view == I31) {
							if (ViewHelper.equalsTextViewString(Text1, BoxTouch1234.getText().toString())) {
								ResourceUtil.setBackgroundCompat(BoxTouch1234,
										ResourceUtil.createColorStateDrawable("#3bb9ff", "#1e6f24", 0.0f));
							}
							if (ViewHelper.equalsTextViewString(Text2, BoxTouch1234.getText().toString())) {
								ResourceUtil.setBackgroundCompat(BoxTouch1234,
										ResourceUtil.createColorStateDrawable("#3bb9ff", "#f92727", 0.0f));
							}
							animSet(BoxTouch1234, 12, 0, 0, 0, 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 200, 200);
						}
						if (view == I11) {
							if (ViewHelper.equalsTextViewString(Text2, BoxTouch1234.getText().toString())) {
								ResourceUtil.setBackgroundCompat(BoxTouch1234,
										ResourceUtil.createColorStateDrawable("#3bb9ff", "#1e6f24", 0.0f));
							}
							if (ViewHelper.equalsTextViewString(Text1, BoxTouch1234.getText().toString())) {
								ResourceUtil.setBackgroundCompat(BoxTouch1234,
										ResourceUtil.createColorStateDrawable("#3bb9ff", "#f92727", 0.0f));
							}
							animSet(BoxTouch1234, 12, 0, 0, 0, 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 200, 200);
						}
					}
				}
				// Code 12 settles the answer. A match resets the box to a plain white background
				// and increments green. A mismatch also resets it but clears the text, so the box
				// counts as empty again and choices() can re-enable it. Either way, both answer
				// buttons come back for the next pick.
				if (BoxText == 12) {
					if (Char1234 == 1 || Char1234 == 0) {
						if (view == I41) {
							if (ViewHelper.equalsTextViewString(Text2, BoxTouch1234.getText().toString())) {
								ResourceUtil.setBackgroundCompat(BoxTouch1234,
										ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 0.0f));
								green++;
							}
							if (ViewHelper.equalsTextViewString(Text1, BoxTouch1234.getText().toString())) {
								ResourceUtil.setBackgroundCompat(BoxTouch1234,
										ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 0.0f));
								BoxTouch1234.setText("");
							}
							Text1.setEnabled(true);
							Text2.setEnabled(true);
						}
						if (view == I1 || view == I2 || view == I3 || view == I4 || view == I11 || view == I21 || view == I31) {
							if (ViewHelper.equalsTextViewString(Text1, BoxTouch1234.getText().toString())) {
								ResourceUtil.setBackgroundCompat(BoxTouch1234,
										ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 0.0f));
								green++;
								ViewHelper.newBuilderWithString("ggggrrrr").append(green).toString();
							}
							if (ViewHelper.equalsTextViewString(Text2, BoxTouch1234.getText().toString())) {
								ResourceUtil.setBackgroundCompat(BoxTouch1234,
										ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 0.0f));
								BoxTouch1234.setText("");
							}
							Text1.setEnabled(true);
							Text2.setEnabled(true);
							// Once four answers are correct and F21 is still INVISIBLE, the second
							// row fades in. F21 carries code 21, whose end enables the second-row
							// boxes. Example: the fourth correct first-row answer makes green 4
							// and triggers this reveal.
							if (green == 4 && F21.getVisibility() == View.INVISIBLE) {
								TraitF2.setAlpha(0.0f);
								animSet(TraitF2, 1, 0, 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 800, 800);
								animSet(GametesF2, 1, 0, 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 800, 800);
								animSet(MotherGenesF2, 1, 0, 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 800, 800);
								animSet(FatherGenesF2, 1, 0, 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 800, 800);
								animSet(GeneBoxF2, 1, 0, 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 800, 800);
								animSet(F21, 21, 0, 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 800, 800);
								animSet(imgArrowF2, 1, 0, 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 800, 1000);
							}
						}
						ViewHelper.newBuilderWithString("alex").append(green).toString();
						// This check runs after every code-12 end in this block. At 8, all boxes
						// are correct. The characteristic buttons are re-enabled, and the
						// explanation matching Char's caption fades in while sliding up by 90 dp.
						// Only captions 1–3 are matched here, because Characteristic 4 grades in
						// the C4 block.
						if (green == 8) {
							ViewHelper.newBuilderWithString("green8").append(green).toString();
							Char1.setEnabled(true);
							Char2.setEnabled(true);
							Char3.setEnabled(true);
							Char4.setEnabled(true);
							if (ViewHelper.equalsTextViewString(Char, "Characteristic 1")) {
								animSet(relExplanation1, 123, 0, 0, ResourceUtil.getDpAsPixelX(90), 0, 0.0f, 1.0f, 1.0f,
										1.0f, 1.0f, 1.0f, 500, 600);
							}
							if (ViewHelper.equalsTextViewString(Char, "Characteristic 2")) {
								animSet(relExplanation2, 123, 0, 0, ResourceUtil.getDpAsPixelX(90), 0, 0.0f, 1.0f, 1.0f,
										1.0f, 1.0f, 1.0f, 500, 600);
							}
							if (ViewHelper.equalsTextViewString(Char, "Characteristic 3")) {
								animSet(relExplanation3, 123, 0, 0, ResourceUtil.getDpAsPixelX(90), 0, 0.0f, 1.0f, 1.0f,
										1.0f, 1.0f, 1.0f, 500, 600);
							}
						}
					}
					// Mirrors the block above with the Characteristic 4 key. When green reaches 8,
					// relExplanation4 is shown without checking Char's caption.
					if (C4 == 1) {
						if (view == I11) {
							if (ViewHelper.equalsTextViewString(Text2, BoxTouch1234.getText().toString())) {
								ResourceUtil.setBackgroundCompat(BoxTouch1234,
										ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 0.0f));
								green++;
							}
							if (ViewHelper.equalsTextViewString(Text1, BoxTouch1234.getText().toString())) {
								ResourceUtil.setBackgroundCompat(BoxTouch1234,
										ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 0.0f));
								BoxTouch1234.setText("");
							}
							Text1.setEnabled(true);
							Text2.setEnabled(true);
						}
						if (view == I1 || view == I2 || view == I3 || view == I4 || view == I41 || view == I21 || view == I31) {
							if (ViewHelper.equalsTextViewString(Text1, BoxTouch1234.getText().toString())) {
								ResourceUtil.setBackgroundCompat(BoxTouch1234,
										ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 0.0f));
								green++;
								ViewHelper.newBuilderWithString("ggggrrrr").append(green).toString();
							}
							if (ViewHelper.equalsTextViewString(Text2, BoxTouch1234.getText().toString())) {
								ResourceUtil.setBackgroundCompat(BoxTouch1234,
										ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 0.0f));
								BoxTouch1234.setText("");
							}
							Text1.setEnabled(true);
							Text2.setEnabled(true);
							if (green == 4 && F21.getVisibility() == View.INVISIBLE) {
								animSet(TraitF2, 1, 0, 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 800, 800);
								animSet(GametesF2, 1, 0, 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 800, 800);
								animSet(MotherGenesF2, 1, 0, 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 800, 800);
								animSet(FatherGenesF2, 1, 0, 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 800, 800);
								animSet(GeneBoxF2, 1, 0, 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 800, 800);
								animSet(F21, 21, 0, 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 800, 800);
								animSet(imgArrowF2, 1, 0, 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 800, 1000);
							}
						}
						ViewHelper.newBuilderWithString("alex").append(green).toString();
						if (green == 8) {
							animSet(relExplanation4, 123, 0, 0, ResourceUtil.getDpAsPixelX(90), 0, 0.0f, 1.0f, 1.0f, 1.0f,
									1.0f, 1.0f, 500, 600);

							Char1.setEnabled(true);
							Char2.setEnabled(true);
							Char3.setEnabled(true);
							Char4.setEnabled(true);
						}
					}
				}

				// Code 21 arrives only from the F21 reveal. It enables all four second-row boxes
				// regardless of their content.
				if (BoxText == 21) {
					I11.setEnabled(true);
					I21.setEnabled(true);
					I31.setEnabled(true);
					I41.setEnabled(true);
				}
			}
		});
		AnimatorSet animatorSet = new AnimatorSet();
		ViewHelper.playTogetherAndShow(animatorSet, new Animator[] { anim1, anim2, anim3, anim4, anim5 }, view, View.VISIBLE);
	}

	/**
	 * Hides the characteristic list. If an answer has been picked, it enables only the empty
	 * boxes, so filled or correct answers cannot be overwritten. Choices12 is replaced by later
	 * picks but never cleared by this class, so after the first pick this always reopens the empty
	 * boxes.
	 */
	public void choices() {
		l1.setAlpha(0.0f);
		l1.setVisibility(View.INVISIBLE);
		if (Choices12 != null) {
			if (ViewHelper.equalsTextViewString(I1, "")) {
				I1.setEnabled(true);
			}
			if (ViewHelper.equalsTextViewString(I2, "")) {
				I2.setEnabled(true);
			}
			if (ViewHelper.equalsTextViewString(I3, "")) {
				I3.setEnabled(true);
			}
			if (ViewHelper.equalsTextViewString(I4, "")) {
				I4.setEnabled(true);
			}
			if (ViewHelper.equalsTextViewString(I11, "")) {
				I11.setEnabled(true);
			}
			if (ViewHelper.equalsTextViewString(I21, "")) {
				I21.setEnabled(true);
			}
			if (ViewHelper.equalsTextViewString(I31, "")) {
				I31.setEnabled(true);
			}
			if (ViewHelper.equalsTextViewString(I41, "")) {
				I41.setEnabled(true);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// A click sound plays for every registered view before the id is dispatched.
		ResourceUtil.playSfxSound();
		switch (v.getId()) {
		// Opens the list l1 by scaling its height from 0 to 1 (code 10, no follow-up). All four
		// list entries are reset, then the entry whose caption Char currently shows is highlighted
		// with #3bb9ff as both colours.
		case R.id.Char:
			ResourceUtil.setBackgroundCompat(Char,
					ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", 0.0f));
			animSet(l1, 10, 0, 0, 0, 0, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f, 1.0f, 500, 500);
			ResourceUtil.setBackgroundCompat(Char1,
					ResourceUtil.createColorStateDrawable("#3bb9ff", "#ffffff", 0.0f));
			ResourceUtil.setBackgroundCompat(Char2,
					ResourceUtil.createColorStateDrawable("#3bb9ff", "#ffffff", 0.0f));
			ResourceUtil.setBackgroundCompat(Char3,
					ResourceUtil.createColorStateDrawable("#3bb9ff", "#ffffff", 0.0f));
			ResourceUtil.setBackgroundCompat(Char4,
					ResourceUtil.createColorStateDrawable("#3bb9ff", "#ffffff", 0.0f));

			if (ViewHelper.equalsTextViewString(Char, "Characteristic 1")) {
				ResourceUtil.setBackgroundCompat(Char1,
						ResourceUtil.createColorStateDrawable("#3bb9ff", "#3bb9ff", 0.0f));
			}
			if (ViewHelper.equalsTextViewString(Char, "Characteristic 2")) {
				ResourceUtil.setBackgroundCompat(Char2,
						ResourceUtil.createColorStateDrawable("#3bb9ff", "#3bb9ff", 0.0f));
			}
			if (ViewHelper.equalsTextViewString(Char, "Characteristic 3")) {
				ResourceUtil.setBackgroundCompat(Char3,
						ResourceUtil.createColorStateDrawable("#3bb9ff", "#3bb9ff", 0.0f));
			}
			if (ViewHelper.equalsTextViewString(Char, "Characteristic 4")) {
				ResourceUtil.setBackgroundCompat(Char4,
						ResourceUtil.createColorStateDrawable("#3bb9ff", "#3bb9ff", 0.0f));
			}
			break;
		// Marks Text1 as the current answer with #3bb9ff and resets Text2, stores the choice for
		// BoxTouch(), and opens the empty boxes. The Text2 case mirrors this.
		case R.id.Text1:
			ResourceUtil.setBackgroundCompat(Text1,
					ResourceUtil.createColorStateDrawable("#13F9F4", "#3bb9ff", 0.0f));
			ResourceUtil.setBackgroundCompat(Text2,
					ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", 0.0f));
			Choices12 = Text1;
			choices();
			break;
		case R.id.Text2:
			ResourceUtil.setBackgroundCompat(Text2,
					ResourceUtil.createColorStateDrawable("#13F9F4", "#3bb9ff", 0.0f));
			ResourceUtil.setBackgroundCompat(Text1,
					ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", 0.0f));
			Choices12 = Text2;
			choices();
			break;
		// Switches to Characteristic 1: closes the list, swaps the caption, parent texts and
		// answer labels, and sets the allele letters for the first-generation parents (H H and h
		// h) and the second-generation parents (H h and H h). Char() then resets the round, and
		// the increment afterwards leaves Char1234 at 1.
		case R.id.Char1:
			ResourceUtil.setBackgroundCompat(Text1,
					ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", 0.0f));
			l1.setAlpha(0.0f);
			l1.setVisibility(View.INVISIBLE);
			Char.setText(b1);
			TraitF1.setText(Html.fromHtml(Char1F1));
			TraitF2.setText(Html.fromHtml(Char1F2));
			Text1.setText("Black hair");
			Text2.setText("Blonde hair");
			FatherT1.setText("H");
			FatherT2.setText("H");
			MotherT1.setText("h");
			MotherT2.setText("h");
			FatherT1F2.setText("H");
			FatherT2F2.setText("h");
			MotherT1F2.setText("H");
			MotherT2F2.setText("h");
			Char();
			Char1234++;
			break;
		// Same switch for Characteristic 2. TraitF2 is set after the letters, which only affects
		// the order of updates, not the result.
		case R.id.Char2:
			ResourceUtil.setBackgroundCompat(Text1,
					ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", 0.0f));
			l1.setAlpha(0.0f);
			l1.setVisibility(View.INVISIBLE);
			Char.setText(b2);
			TraitF1.setText(Html.fromHtml(Char2F1));
			Text1.setText("Tall");
			Text2.setText("Short");
			FatherT1.setText("T");
			FatherT2.setText("T");
			MotherT1.setText("T");
			MotherT2.setText("t");
			FatherT1F2.setText("T");
			FatherT2F2.setText("t");
			MotherT1F2.setText("T");
			MotherT2F2.setText("t");
			TraitF2.setText(Html.fromHtml(Char2F2));
			Char();
			Char1234++;
			break;
		case R.id.Char3:
			ResourceUtil.setBackgroundCompat(Text1,
					ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", 0.0f));
			l1.setAlpha(0.0f);
			l1.setVisibility(View.INVISIBLE);
			Char.setText(b3);
			TraitF1.setText(Html.fromHtml(Char3F1));
			TraitF2.setText(Html.fromHtml(Char3F2));
			Text1.setText("Dimple");
			Text2.setText("No dimple");
			FatherT1.setText("D");
			FatherT2.setText("D");
			MotherT1.setText("d");
			MotherT2.setText("d");
			FatherT1F2.setText("D");
			FatherT2F2.setText("d");
			MotherT1F2.setText("D");
			MotherT2F2.setText("d");
			Char();
			Char1234++;
			break;
		// Switching to Characteristic 4 sets Char1234 to 4 and raises C4 to 1 after Char() zeroed
		// both. This routes grading to the C4 blocks, where I11 rather than I41 expects Text2's
		// label.
		case R.id.Char4:
			ResourceUtil.setBackgroundCompat(Text1,
					ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", 0.0f));
			l1.setAlpha(0.0f);
			l1.setVisibility(View.INVISIBLE);
			Char.setText(b4);
			TraitF1.setText(Html.fromHtml(Char4F1));
			TraitF2.setText(Html.fromHtml(Char4F2));
			Text1.setText("Free earlobe");
			Text2.setText("Attached earlobe");
			FatherT1.setText("E");
			FatherT2.setText("E");
			MotherT1.setText("e");
			MotherT2.setText("e");
			FatherT1F2.setText("e");
			FatherT2F2.setText("E");
			MotherT1F2.setText("e");
			MotherT2F2.setText("E");
			Char();
			Char1234 = 4;
			C4++;
			ViewHelper.newBuilderWithString("").append(Char1234).toString();
			break;
		// Each box case follows the same sequence. It remembers the box, marks it with #3bb9ff,
		// fills it and locks input through BoxTouch(), then runs a code-11 animation that changes
		// nothing visible. That animation acts as a timer: it waits 200 ms, runs for 300 ms, and
		// grading starts when it ends. The other seven box cases differ only in which box they
		// use.
		case R.id.I1:
			BoxTouch1234 = I1;
			ResourceUtil.setBackgroundCompat(BoxTouch1234,
					ResourceUtil.createColorStateDrawable("#3bb9ff", "#3bb9ff", 0.0f));
			BoxTouch();
			animSet(BoxTouch1234, 11, 0, 0, 0, 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 300, 200);
			break;
		case R.id.I2:
			BoxTouch1234 = I2;
			ResourceUtil.setBackgroundCompat(BoxTouch1234,
					ResourceUtil.createColorStateDrawable("#3bb9ff", "#3bb9ff", 0.0f));
			BoxTouch();
			animSet(BoxTouch1234, 11, 0, 0, 0, 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 300, 200);
			break;
		case R.id.I3:
			BoxTouch1234 = I3;
			ResourceUtil.setBackgroundCompat(BoxTouch1234,
					ResourceUtil.createColorStateDrawable("#3bb9ff", "#3bb9ff", 0.0f));
			BoxTouch();
			animSet(BoxTouch1234, 11, 0, 0, 0, 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 300, 200);
			break;
		case R.id.I4:
			BoxTouch1234 = I4;
			ResourceUtil.setBackgroundCompat(BoxTouch1234,
					ResourceUtil.createColorStateDrawable("#3bb9ff", "#3bb9ff", 0.0f));
			BoxTouch();
			animSet(BoxTouch1234, 11, 0, 0, 0, 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 300, 200);
			break;
		case R.id.I11:
			BoxTouch1234 = I11;
			ResourceUtil.setBackgroundCompat(BoxTouch1234,
					ResourceUtil.createColorStateDrawable("#3bb9ff", "#3bb9ff", 0.0f));
			BoxTouch();
			animSet(BoxTouch1234, 11, 0, 0, 0, 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 300, 200);
			break;
		case R.id.I21:
			BoxTouch1234 = I21;
			ResourceUtil.setBackgroundCompat(BoxTouch1234,
					ResourceUtil.createColorStateDrawable("#3bb9ff", "#3bb9ff", 0.0f));
			BoxTouch();
			animSet(BoxTouch1234, 11, 0, 0, 0, 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 300, 200);
			break;
		case R.id.I31:
			BoxTouch1234 = I31;
			ResourceUtil.setBackgroundCompat(BoxTouch1234,
					ResourceUtil.createColorStateDrawable("#3bb9ff", "#3bb9ff", 0.0f));
			BoxTouch();
			animSet(BoxTouch1234, 11, 0, 0, 0, 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 300, 200);
			break;
		case R.id.I41:
			BoxTouch1234 = I41;
			ResourceUtil.setBackgroundCompat(BoxTouch1234,
					ResourceUtil.createColorStateDrawable("#3bb9ff", "#3bb9ff", 0.0f));
			BoxTouch();
			animSet(BoxTouch1234, 11, 0, 0, 0, 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 300, 200);
			break;
		}
	}

	/**
	 * Plays one narration clip. On completion it releases that player and starts the next clip:
	 * step 1 leads to step 2 and step 2 to step 3. When step 3 ends, the characteristic and answer
	 * buttons are enabled; that is the first time the learner can interact. Any other step value
	 * does nothing after its clip.
	 */
	public void playAudio(final int step, String sound) {
		ResourceUtil.playAudio(sound, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				if (step == 1) {
					playAudio(2, "cbse_g10_s02_l09_t1_1_1_3b2");
				}
				if (step == 2) {
					playAudio(3, "cbse_g10_s02_l09_t1_1_1_3b3");
				}
				if (step == 3) {

					Char.setEnabled(true);
					Char1.setEnabled(true);
					Char2.setEnabled(true);
					Char3.setEnabled(true);
					Char4.setEnabled(true);
					Text1.setEnabled(true);
					Text2.setEnabled(true);
				}
			}
		});
	}
}
