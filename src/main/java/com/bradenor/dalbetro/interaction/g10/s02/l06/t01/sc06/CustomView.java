/*
 * Runs an interactive screen of six tappable parts of a figure, each with its own explanation
 * text. Everything fades in while two narration clips play in turn, and the parts are enabled when
 * the second clip ends. The first tap shifts the figure and the column of parts left and reveals
 * that part's explanation; later taps slide the previous part back and bring the new one out.
 * animSet drives every animation, and its choice code decides, when a run ends, which part becomes
 * Click and which parts are re-enabled. notclick and Click are the only state carried between
 * taps.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l06.t01.sc06;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Acts as the click listener for the six part layouts; the screen-destroy hook registered in the
 * constructor disposes its content and releases the shared media player.
 */
public class CustomView extends DisposableRelativeLayout implements
		View.OnClickListener {
	/**
	 * Inflated layout holding every child view looked up in loadContainer.
	 */
	public RelativeLayout rootContainer;

	/**
	 * The figure and its connector image; both slide left together on the first tap.
	 */
	public ImageView imageViewMan, imageViewLine;

	/**
	 * The six tappable parts; each starts invisible and disabled and carries a colour-state
	 * background that is swapped for a highlighted version while it is the chosen part.
	 */
	public RelativeLayout relativeLayoutMouth, relativeLayoutEsophagus,
			relativeLayoutStomach, relativeLayoutSmallIntestine,
			relativeLayoutLargeIntestine, relativeLayoutAnus;
	/**
	 * Explanation containers, paired by position with the text views below; faded in alongside the
	 * text on a tap and hidden again by afterTap.
	 */
	public RelativeLayout relTapMouth, relTapEso, relTapStomach,
			relTapSmallInts, relTapLargeInts, relTapAnus;
	/**
	 * Explanation text views, filled from the matching string fields in loadContainer.
	 */
	public TextView textViewTapMouthExplanation, textViewTapEsoExplanation,
			textViewTapStoExplanation, textViewTapSmallIntsExplanation,
			textViewTapLargeIntsExplanation, textViewTapAnusExplanation;
	/**
	 * 0 until the first part is tapped, then 1 for the rest of the screen's life; nothing in this
	 * class sets it back, so the full layout shift in defaultStr happens only once.
	 */
	public int notclick = 0;
	/**
	 * Click holds the part whose explanation last finished appearing, set by animSet's end
	 * handler; it stays null until the first explanation animation ends, which is why afterTap
	 * checks it before sliding it back.
	 */
	public RelativeLayout PreClick, Click = null;
	/**
	 * Explanation texts passed through Html.fromHtml before display, so any HTML markup added to
	 * them is rendered rather than shown literally.
	 */
	public String Eso, Stom, Mouth, SmallInstestine, LargeIntestine, Anus;

	public CustomView(Context context) {
		super(context);
		rootContainer = (RelativeLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g10_s02_l06_t2_2_2, null);
		addView(rootContainer);
		// Must follow addView: loadContainer finds its views through this layout's own
		// findViewById, which only searches attached children.
		loadContainer();

		ResourceUtil.forceGcAndNotify();

		// Cleanup for when the screen is destroyed: disposeAll from the base layout first, then
		// the shared media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {

				disposeAll();

				ResourceUtil.releaseMediaPlayer();
			}
		});

	}

	/**
	 * Binds views, fills the texts, hides and disables every part, then starts the intro fade-ins
	 * and the narration; the parts stay disabled until playAudio's second clip completes.
	 */
	private void loadContainer() {

		imageViewMan = (ImageView) findViewById(R.id.imageViewMan);
		imageViewLine = (ImageView) findViewById(R.id.imageViewLine);
		relativeLayoutMouth = (RelativeLayout) findViewById(R.id.relativeLayoutMouth);

		relativeLayoutEsophagus = (RelativeLayout) findViewById(R.id.relativeLayoutEsophagus);
		relativeLayoutStomach = (RelativeLayout) findViewById(R.id.relativeLayoutStomach);
		relativeLayoutSmallIntestine = (RelativeLayout) findViewById(R.id.relativeLayoutSmallIntestine);
		relativeLayoutLargeIntestine = (RelativeLayout) findViewById(R.id.relativeLayoutLargeIntestine);
		relativeLayoutAnus = (RelativeLayout) findViewById(R.id.relativeLayoutAnus);
		relTapMouth = (RelativeLayout) findViewById(R.id.relTapMouth);
		relTapEso = (RelativeLayout) findViewById(R.id.relTapEso);
		relTapStomach = (RelativeLayout) findViewById(R.id.relTapStomach);
		relTapSmallInts = (RelativeLayout) findViewById(R.id.relTapSmallInts);
		relTapLargeInts = (RelativeLayout) findViewById(R.id.relTapLargeInts);
		relTapAnus = (RelativeLayout) findViewById(R.id.relTapAnus);

		textViewTapMouthExplanation = (TextView) findViewById(R.id.textViewTapMouthExplanation);
		textViewTapEsoExplanation = (TextView) findViewById(R.id.textViewTapEsoExplanation);
		textViewTapStoExplanation = (TextView) findViewById(R.id.textViewTapStoExplanation);
		textViewTapSmallIntsExplanation = (TextView) findViewById(R.id.textViewTapSmallIntsExplanation);
		textViewTapLargeIntsExplanation = (TextView) findViewById(R.id.textViewTapLargeIntsExplanation);
		textViewTapAnusExplanation = (TextView) findViewById(R.id.textViewTapAnusExplanation);
		// Set once here and never changed afterwards.
		Mouth = "When food is in the mouth, it is crushed using the teeth. The mouth has salivary glands which produce salivary enzymes called salivary amylase for the breakdown of complex food particles (starch) into smaller molecules (sugar).";
		Eso = "After food is chewed in the mouth and swallowed it goes into the Esophagus, which is a long tube from the mouth to the stomach. It consists of muscle tissues and fibres which push the food into the stomach.";
		Stom = "Stomach muscles  churn and mix the food with the digestive juices. The stomach consist of gastric glands which release hydrochloric acid, a protein- digestive enzyme called pepsin and mucus which together convert  the churned food  into a semi-fluid mixture called chyme. This chyme is then passed to the small intestine through a sphincter muscle .";
		SmallInstestine = " It adds juices to the food which neutralizes the acids coming from the stomach and help in digesting the proteins, carbohydrates and fats. Small intestine receives secretion from liver in the form of bile juice and from pancreas in the form of  pancreatic juice. Bile juice convert the acidic food from the stomach into alkaline.The pancreatic juice contains enzymes called trypsin and lipase which digest proteins and break down fats. The intestinal juice convert the proteins into amino acids, carbohydrates into glucose and fats into fatty acids and glycerol.";
		LargeIntestine = "Extra water and electrolytes are removed from the food by the large intestine. Microbes present in the intestine help in further digestion of the food. ";
		Anus = "The waste food  is stored in the rectum and excreted from the anus.";

		textViewTapMouthExplanation.setText(Html.fromHtml(Mouth));
		textViewTapEsoExplanation.setText(Html.fromHtml(Eso));
		textViewTapStoExplanation.setText(Html.fromHtml(Stom));
		textViewTapSmallIntsExplanation
				.setText(Html.fromHtml(SmallInstestine));
		textViewTapLargeIntsExplanation.setText(Html.fromHtml(LargeIntestine));
		textViewTapAnusExplanation.setText(Html.fromHtml(Anus));

		// All six share this listener; onClick tells them apart by view id.
		relativeLayoutMouth.setOnClickListener(this);
		relativeLayoutEsophagus.setOnClickListener(this);
		relativeLayoutStomach.setOnClickListener(this);
		relativeLayoutSmallIntestine.setOnClickListener(this);
		relativeLayoutLargeIntestine.setOnClickListener(this);
		relativeLayoutAnus.setOnClickListener(this);

		// Start fully transparent so the animSet calls below can fade them from 0 to 1.
		imageViewMan.setAlpha(0);
		imageViewLine.setAlpha(0);
		relativeLayoutMouth.setAlpha(0);
		relativeLayoutEsophagus.setAlpha(0);
		relativeLayoutStomach.setAlpha(0);
		relativeLayoutSmallIntestine.setAlpha(0);
		relativeLayoutLargeIntestine.setAlpha(0);
		relativeLayoutAnus.setAlpha(0);
		// Disabled here and first re-enabled in playAudio's step-2 completion, so taps during the
		// narration are ignored.
		relativeLayoutMouth.setEnabled(false);
		relativeLayoutEsophagus.setEnabled(false);
		relativeLayoutStomach.setEnabled(false);
		relativeLayoutSmallIntestine.setEnabled(false);
		relativeLayoutLargeIntestine.setEnabled(false);
		relativeLayoutAnus.setEnabled(false);

		// A pure fade-in with no movement or scaling: alpha 0 to 1 over 400 ms after an 800 ms
		// delay; code 10 does nothing when the animation ends.
		animSet(imageViewMan, 10, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 400, 800);
		animSet(imageViewLine, 10, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 400, 800);
		animSet(relativeLayoutMouth, 10, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 400, 800);
		animSet(relativeLayoutEsophagus, 10, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 400,
				800);
		animSet(relativeLayoutStomach, 10, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 400,
				800);
		animSet(relativeLayoutSmallIntestine, 10, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1,
				400, 800);
		animSet(relativeLayoutLargeIntestine, 10, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1,
				400, 800);
		// Code 12 is also a no-op in animSet's end handler, so this behaves the same as code 10.
		animSet(relativeLayoutAnus, 12, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 400, 800);
		// Step 1 of the narration chain; its completion starts step 2, whose completion enables
		// the parts.
		playAudio(1,"cbse_g10_s02_l06_t01_2_2a");

		// colour states---
		ResourceUtil.setBackgroundCompat(
				relativeLayoutMouth,
				ResourceUtil.createColorStateDrawable("#10F6FE", "#757575",
						0.0f));
		// Every part gets the same default pair; onClick swaps the chosen part to a pair whose
		// second colour is "#e91e63", and afterTap and defaultStr put this pair back.
		ResourceUtil.setBackgroundCompat(
				relativeLayoutEsophagus,
				ResourceUtil.createColorStateDrawable("#10F6FE", "#757575",
						0.0f));
		ResourceUtil.setBackgroundCompat(
				relativeLayoutStomach,
				ResourceUtil.createColorStateDrawable("#10F6FE", "#757575",
						0.0f));
		ResourceUtil.setBackgroundCompat(
				relativeLayoutSmallIntestine,
				ResourceUtil.createColorStateDrawable("#10F6FE", "#757575",
						0.0f));
		ResourceUtil.setBackgroundCompat(
				relativeLayoutLargeIntestine,
				ResourceUtil.createColorStateDrawable("#10F6FE", "#757575",
						0.0f));
		ResourceUtil.setBackgroundCompat(
				relativeLayoutAnus,
				ResourceUtil.createColorStateDrawable("#10F6FE", "#757575",
						0.0f));

	}

	/**
	 * Clears the current selection before a new part is shown: disables all parts, restores the
	 * default backgrounds, hides every explanation and slides the previously chosen part back. The
	 * caller then highlights and animates the new part.
	 */
	public void afterTap() {
		relativeLayoutMouth.setEnabled(false);
		relativeLayoutEsophagus.setEnabled(false);
		relativeLayoutStomach.setEnabled(false);
		relativeLayoutSmallIntestine.setEnabled(false);
		relativeLayoutLargeIntestine.setEnabled(false);
		relativeLayoutAnus.setEnabled(false);
		// colour states---
		ResourceUtil.setBackgroundCompat(
				relativeLayoutMouth,
				ResourceUtil.createColorStateDrawable("#10F6FE", "#757575",
						0.0f));
		ResourceUtil.setBackgroundCompat(
				relativeLayoutEsophagus,
				ResourceUtil.createColorStateDrawable("#10F6FE", "#757575",
						0.0f));
		ResourceUtil.setBackgroundCompat(
				relativeLayoutStomach,
				ResourceUtil.createColorStateDrawable("#10F6FE", "#757575",
						0.0f));
		ResourceUtil.setBackgroundCompat(
				relativeLayoutSmallIntestine,
				ResourceUtil.createColorStateDrawable("#10F6FE", "#757575",
						0.0f));
		ResourceUtil.setBackgroundCompat(
				relativeLayoutLargeIntestine,
				ResourceUtil.createColorStateDrawable("#10F6FE", "#757575",
						0.0f));
		ResourceUtil.setBackgroundCompat(
				relativeLayoutAnus,
				ResourceUtil.createColorStateDrawable("#10F6FE", "#757575",
						0.0f));

		// Every explanation is hidden, not only the last one, because apart from Click nothing
		// records which one was shown.
		relTapMouth.setAlpha(0);
		textViewTapMouthExplanation.setAlpha(0);
		relTapEso.setAlpha(0);
		textViewTapEsoExplanation.setAlpha(0);
		relTapStomach.setAlpha(0);
		textViewTapStoExplanation.setAlpha(0);
		relTapSmallInts.setAlpha(0);
		textViewTapSmallIntsExplanation.setAlpha(0);
		relTapLargeInts.setAlpha(0);
		textViewTapLargeIntsExplanation.setAlpha(0);
		relTapAnus.setAlpha(0);
		textViewTapAnusExplanation.setAlpha(0);

		// Click is null if no explanation animation has ended yet; otherwise that part moves from
		// x -357 to -378 (both passed through getDpAsPixelX), 21 units back into line with the
		// column that defaultStr moved to -378.
		if (Click != null) {
			animSet(Click, 20, ResourceUtil.getDpAsPixelX(-357),
					ResourceUtil.getDpAsPixelX(-378), 0, 0, 1, 1, 1, 1, 1, 1,
					500, 500);

		}

	}

	/**
	 * Animates alpha, translationY, translationX, scaleX and scaleY of one view from the first
	 * value of each pair to the second. delay is the alpha animator's duration and delay1 its
	 * start delay, and the same pair is handed to ViewHelper.playFloatReturn for the other four.
	 * choice is read only when the scaleX animator ends: 10, 12, 20 and any unmatched code such as
	 * 201 do nothing, while the 31 to 82 codes choose which part becomes the selected one.
	 */
	public void animSet(final View pressedButton, final int choice,
			int trans_x1, int trans_x2, int trans_y1, int trans_y2,
			float alpha1, float alpha2, float scalex1, float scalex2,
			float scaley1, float scaley2, int delay, int delay1) {

		// Alpha values run from 0 to 1: loadContainer's calls fade from 0 to 1, while the slide
		// calls keep 1 to 1 so the view stays opaque.
		ObjectAnimator objectanim_alpha = ObjectAnimator.ofFloat(pressedButton,
				"alpha", new float[] { alpha1, alpha2 });
		objectanim_alpha.setDuration(delay);
		objectanim_alpha.setStartDelay(delay1);
		objectanim_alpha.start();

		ObjectAnimator objectanimtrans_y = ViewHelper.playFloatReturn(
				pressedButton, "translationY", new float[] { trans_y1, trans_y2 },
				delay, delay1);
		ObjectAnimator objectanimtrans_x = ViewHelper.playFloatReturn(
				pressedButton, "translationX", new float[] { trans_x1, trans_x2 },
				delay, delay1);

		ObjectAnimator objectanim_scaleX = ViewHelper.playFloatReturn(
				pressedButton, "scaleX", new float[] { scalex1, scalex2 },
				delay, delay1);
		// The end listener sits on scaleX only, so the enable/disable logic runs once per animSet
		// call rather than once per animated property.
		objectanim_scaleX.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {

				// after an explanation appears, every part but the chosen one becomes tappable
				switch (choice) {
				// Codes 10, 12 and 20 are used for fade-ins and slides that must not change which
				// parts are enabled.
				case 10:
					break;
				case 12:
					break;
				case 20:
					break;
				// The tens digit names the part (3 for the mouth layout through 8 for the anus
				// layout); the ones digit is 1 for the first tap and 2 for later taps, and both
				// run the same branch. Example: tapping the stomach first passes 51, so when its
				// explanation finishes appearing the other five parts are enabled, the stomach
				// stays disabled and becomes Click.
				case 31:
				case 32:
					relativeLayoutEsophagus.setEnabled(true);
					relativeLayoutStomach.setEnabled(true);
					relativeLayoutSmallIntestine.setEnabled(true);
					relativeLayoutLargeIntestine.setEnabled(true);
					relativeLayoutAnus.setEnabled(true);
					// Keeping the chosen part disabled stops it from being tapped again while its
					// explanation is on screen.
					relativeLayoutMouth.setEnabled(false);
					// afterTap reads this on the next tap to slide the part back into the column.
					Click = relativeLayoutMouth;
					break;
				case 41:
				case 42:
					relativeLayoutMouth.setEnabled(true);
					relativeLayoutStomach.setEnabled(true);
					relativeLayoutSmallIntestine.setEnabled(true);
					relativeLayoutLargeIntestine.setEnabled(true);
					relativeLayoutAnus.setEnabled(true);
					relativeLayoutEsophagus.setEnabled(false);
					Click = relativeLayoutEsophagus;
					break;
				case 51:
				case 52:
					relativeLayoutMouth.setEnabled(true);
					relativeLayoutEsophagus.setEnabled(true);
					relativeLayoutSmallIntestine.setEnabled(true);
					relativeLayoutLargeIntestine.setEnabled(true);
					relativeLayoutAnus.setEnabled(true);
					relativeLayoutStomach.setEnabled(false);
					Click = relativeLayoutStomach;

					break;
				case 61:
				case 62:
					relativeLayoutMouth.setEnabled(true);
					relativeLayoutEsophagus.setEnabled(true);
					relativeLayoutStomach.setEnabled(true);
					relativeLayoutLargeIntestine.setEnabled(true);
					relativeLayoutAnus.setEnabled(true);
					relativeLayoutSmallIntestine.setEnabled(false);
					Click = relativeLayoutSmallIntestine;
					break;
				case 71:
				case 72:
					relativeLayoutMouth.setEnabled(true);
					relativeLayoutEsophagus.setEnabled(true);
					relativeLayoutStomach.setEnabled(true);
					relativeLayoutSmallIntestine.setEnabled(true);
					relativeLayoutAnus.setEnabled(true);
					relativeLayoutLargeIntestine.setEnabled(false);
					Click = relativeLayoutLargeIntestine;
					break;
				case 81:
				case 82:
					relativeLayoutMouth.setEnabled(true);
					relativeLayoutEsophagus.setEnabled(true);
					relativeLayoutStomach.setEnabled(true);
					relativeLayoutSmallIntestine.setEnabled(true);
					relativeLayoutLargeIntestine.setEnabled(true);
					relativeLayoutAnus.setEnabled(false);
					Click = relativeLayoutAnus;

					break;

				}

			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});

		ObjectAnimator objectanim_scaleY = ViewHelper.playFloatReturn(
				pressedButton, "scaleY", new float[] { scaley1, scaley2 },
				delay, delay1);

		ViewHelper.playTogetherAndShow(new AnimatorSet(), new Animator[] {
				objectanim_alpha, objectanimtrans_y, objectanimtrans_x,
				objectanim_scaleX, objectanim_scaleY }, pressedButton, View.VISIBLE);

	}

	/**
	 * Called only on the first tap: disables every part, slides all six from x 0 to -378 (via
	 * getDpAsPixelX) over 500 ms after 500 ms, and resets their backgrounds. onClick then starts a
	 * second slide on the tapped part that ends at -357.
	 */
	public void defaultStr() {

		relativeLayoutMouth.setEnabled(false);
		relativeLayoutEsophagus.setEnabled(false);
		relativeLayoutStomach.setEnabled(false);
		relativeLayoutSmallIntestine.setEnabled(false);
		relativeLayoutLargeIntestine.setEnabled(false);
		relativeLayoutAnus.setEnabled(false);

		animSet(relativeLayoutMouth, 20, 0, ResourceUtil.getDpAsPixelX(-378),
				0, 0, 1, 1, 1, 1, 1, 1, 500, 500);
		animSet(relativeLayoutEsophagus, 20, 0,
				ResourceUtil.getDpAsPixelX(-378), 0, 0, 1, 1, 1, 1, 1, 1, 500,
				500);
		animSet(relativeLayoutStomach, 20, 0, ResourceUtil.getDpAsPixelX(-378),
				0, 0, 1, 1, 1, 1, 1, 1, 500, 500);
		animSet(relativeLayoutSmallIntestine, 20, 0,
				ResourceUtil.getDpAsPixelX(-378), 0, 0, 1, 1, 1, 1, 1, 1, 500,
				500);
		animSet(relativeLayoutLargeIntestine, 20, 0,
				ResourceUtil.getDpAsPixelX(-378), 0, 0, 1, 1, 1, 1, 1, 1, 500,
				500);
		animSet(relativeLayoutAnus, 20, 0, ResourceUtil.getDpAsPixelX(-378), 0,
				0, 1, 1, 1, 1, 1, 1, 500, 500);

		// colour states---
		ResourceUtil.setBackgroundCompat(
				relativeLayoutMouth,
				ResourceUtil.createColorStateDrawable("#10F6FE", "#757575",
						0.0f));
		ResourceUtil.setBackgroundCompat(
				relativeLayoutEsophagus,
				ResourceUtil.createColorStateDrawable("#10F6FE", "#757575",
						0.0f));
		ResourceUtil.setBackgroundCompat(
				relativeLayoutStomach,
				ResourceUtil.createColorStateDrawable("#10F6FE", "#757575",
						0.0f));
		ResourceUtil.setBackgroundCompat(
				relativeLayoutSmallIntestine,
				ResourceUtil.createColorStateDrawable("#10F6FE", "#757575",
						0.0f));
		ResourceUtil.setBackgroundCompat(
				relativeLayoutLargeIntestine,
				ResourceUtil.createColorStateDrawable("#10F6FE", "#757575",
						0.0f));
		ResourceUtil.setBackgroundCompat(
				relativeLayoutAnus,
				ResourceUtil.createColorStateDrawable("#10F6FE", "#757575",
						0.0f));

	}

	/**
	 * Every case repeats one pattern for its part. The first tap (notclick 0) shifts the whole
	 * layout left and brings in the explanation with code x1; any later tap clears the previous
	 * selection with afterTap and brings in the new one with code x2. From here until the
	 * explanation's scaleX animation ends, all parts stay disabled.
	 */
	@Override
	public void onClick(View v) {
		// The tap sound plays for every click, before the id is checked.
		ResourceUtil.playSfxSound();
		switch (v.getId()) {
		case R.id.relativeLayoutMouth:
			PreClick = relativeLayoutMouth;
			// First tap of the screen; the else branch handles every later tap.
			if (notclick == 0) {
				// Shifts all six parts left and disables them before this one is highlighted.
				defaultStr();
				// The "#e91e63" second colour marks the chosen part; afterTap and defaultStr
				// restore the "#757575" pair.
				ResourceUtil.setBackgroundCompat(
						relativeLayoutMouth,
						ResourceUtil.createColorStateDrawable("#10F6FE",
								"#e91e63", 0.0f));
				// The figure and its line slide to x -260 in the same 500 ms window as the parts.
				animSet(imageViewMan, 20, 0, ResourceUtil.getDpAsPixelX(-260),
						0, 0, 1, 1, 1, 1, 1, 1, 500, 500);
				animSet(imageViewLine, 20, 0, ResourceUtil.getDpAsPixelX(-260),
						0, 0, 1, 1, 1, 1, 1, 1, 500, 500);
				// Ends 21 units right of the others (-357 against -378), so the chosen part stands
				// out from the column.
				animSet(relativeLayoutMouth, 20, 0,
						ResourceUtil.getDpAsPixelX(-357), 0, 0, 1, 1, 1, 1, 1,
						1, 500, 500);
				// Reset to transparent so the fade below starts from zero even if this explanation
				// was shown before.
				relTapMouth.setAlpha(0);
				textViewTapMouthExplanation.setAlpha(0);
				// The container slides in from x +100 to 0 while fading from 0 to 1, with 600 and
				// 1000 as its timing pair; code 201 matches no case, so it changes no enabled
				// state.
				animSet(relTapMouth, 201, ResourceUtil.getDpAsPixelX(100), 0, 0,
						0, 0, 1, 1, 1, 1, 1, 600, 1000);
				// The text rises from y +80 to 0 with timing pair 300 and 2000; code 31 makes the
				// end of this animation the point at which the other parts become tappable again.
				animSet(textViewTapMouthExplanation, 31, 0, 0,
						ResourceUtil.getDpAsPixelX(80), 0, 0, 1, 1, 1, 1, 1,
						300, 2000);
				// From now on every tap takes the else branch.
				notclick = 1;
			} else {
				// Clears all highlights and explanations and slides the previous part back to
				// -378.
				afterTap();
				ResourceUtil.setBackgroundCompat(
						relativeLayoutMouth,
						ResourceUtil.createColorStateDrawable("#10F6FE",
								"#e91e63", 0.0f));
				// This part already sits at -378 from the first tap's defaultStr, so it only moves
				// out by 21 units to -357.
				animSet(relativeLayoutMouth, 20,
						ResourceUtil.getDpAsPixelX(-378),
						ResourceUtil.getDpAsPixelX(-357), 0, 0, 1, 1, 1, 1, 1,
						1, 500, 500);
				relTapMouth.setAlpha(0);
				textViewTapMouthExplanation.setAlpha(0);
				// No slide this time, only the fade-in.
				animSet(relTapMouth, 201, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 600,
						1000);
				// Code 32 runs the same end branch as 31.
				animSet(textViewTapMouthExplanation, 32, 0, 0,
						ResourceUtil.getDpAsPixelX(80), 0, 0, 1, 1, 1, 1, 1,
						300, 2000);

			}
			break;
		// Same pattern as the mouth case, with end codes 41 and 42.
		case R.id.relativeLayoutEsophagus:
			PreClick = relativeLayoutEsophagus;
			if (notclick == 0) {
				defaultStr();
				ResourceUtil.setBackgroundCompat(
						relativeLayoutEsophagus,
						ResourceUtil.createColorStateDrawable("#10F6FE",
								"#e91e63", 0.0f));
				animSet(imageViewMan, 20, 0, ResourceUtil.getDpAsPixelX(-260),
						0, 0, 1, 1, 1, 1, 1, 1, 500, 500);
				animSet(imageViewLine, 20, 0, ResourceUtil.getDpAsPixelX(-260),
						0, 0, 1, 1, 1, 1, 1, 1, 500, 500);
				animSet(relativeLayoutEsophagus, 20, 0,
						ResourceUtil.getDpAsPixelX(-357), 0, 0, 1, 1, 1, 1, 1,
						1, 500, 500);
				relTapEso.setAlpha(0);
				textViewTapEsoExplanation.setAlpha(0);
				animSet(relTapEso, 201, ResourceUtil.getDpAsPixelX(100), 0, 0,
						0, 0, 1, 1, 1, 1, 1, 600, 1000);
				animSet(textViewTapEsoExplanation, 41, 0, 0,
						ResourceUtil.getDpAsPixelX(80), 0, 0, 1, 1, 1, 1, 1,
						300, 2000);
				notclick = 1;
			} else {
				afterTap();
				ResourceUtil.setBackgroundCompat(
						relativeLayoutEsophagus,
						ResourceUtil.createColorStateDrawable("#10F6FE",
								"#e91e63", 0.0f));
				animSet(relativeLayoutEsophagus, 20,
						ResourceUtil.getDpAsPixelX(-378),
						ResourceUtil.getDpAsPixelX(-357), 0, 0, 1, 1, 1, 1, 1,
						1, 500, 500);
				relTapEso.setAlpha(0);
				textViewTapEsoExplanation.setAlpha(0);
				animSet(relTapEso, 201, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 600, 1000);
				animSet(textViewTapEsoExplanation, 42, 0, 0,
						ResourceUtil.getDpAsPixelX(80), 0, 0, 1, 1, 1, 1, 1,
						300, 2000);

			}

			break;
		// Same pattern as the mouth case, with end codes 51 and 52.
		case R.id.relativeLayoutStomach:
			PreClick = relativeLayoutStomach;
			if (notclick == 0) {
				defaultStr();
				ResourceUtil.setBackgroundCompat(
						relativeLayoutStomach,
						ResourceUtil.createColorStateDrawable("#10F6FE",
								"#e91e63", 0.0f));
				animSet(imageViewMan, 20, 0, ResourceUtil.getDpAsPixelX(-260),
						0, 0, 1, 1, 1, 1, 1, 1, 500, 500);
				animSet(imageViewLine, 20, 0, ResourceUtil.getDpAsPixelX(-260),
						0, 0, 1, 1, 1, 1, 1, 1, 500, 500);
				animSet(relativeLayoutStomach, 20, 0,
						ResourceUtil.getDpAsPixelX(-357), 0, 0, 1, 1, 1, 1, 1,
						1, 500, 500);
				relTapStomach.setAlpha(0);
				textViewTapStoExplanation.setAlpha(0);
				animSet(relTapStomach, 201, ResourceUtil.getDpAsPixelX(100), 0,
						0, 0, 0, 1, 1, 1, 1, 1, 600, 1000);
				animSet(textViewTapStoExplanation, 51, 0, 0,
						ResourceUtil.getDpAsPixelX(80), 0, 0, 1, 1, 1, 1, 1,
						300, 2000);
				notclick = 1;
			} else {
				afterTap();
				ResourceUtil.setBackgroundCompat(
						relativeLayoutStomach,
						ResourceUtil.createColorStateDrawable("#10F6FE",
								"#e91e63", 0.0f));
				animSet(relativeLayoutStomach, 20,
						ResourceUtil.getDpAsPixelX(-378),
						ResourceUtil.getDpAsPixelX(-357), 0, 0, 1, 1, 1, 1, 1,
						1, 500, 500);
				relTapStomach.setAlpha(0);
				textViewTapStoExplanation.setAlpha(0);
				animSet(relTapStomach, 201, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 600,
						1000);
				animSet(textViewTapStoExplanation, 52, 0, 0,
						ResourceUtil.getDpAsPixelX(80), 0, 0, 1, 1, 1, 1, 1,
						300, 2000);

			}

			break;

		// Same pattern as the mouth case, with end codes 61 and 62.
		case R.id.relativeLayoutSmallIntestine:
			PreClick = relativeLayoutSmallIntestine;
			if (notclick == 0) {
				defaultStr();
				ResourceUtil.setBackgroundCompat(
						relativeLayoutSmallIntestine,
						ResourceUtil.createColorStateDrawable("#10F6FE",
								"#e91e63", 0.0f));
				animSet(imageViewMan, 20, 0, ResourceUtil.getDpAsPixelX(-260),
						0, 0, 1, 1, 1, 1, 1, 1, 500, 500);
				animSet(imageViewLine, 20, 0, ResourceUtil.getDpAsPixelX(-260),
						0, 0, 1, 1, 1, 1, 1, 1, 500, 500);
				animSet(relativeLayoutSmallIntestine, 20, 0,
						ResourceUtil.getDpAsPixelX(-357), 0, 0, 1, 1, 1, 1, 1,
						1, 500, 500);
				relTapSmallInts.setAlpha(0);
				textViewTapSmallIntsExplanation.setAlpha(0);
				animSet(relTapSmallInts, 201,
						ResourceUtil.getDpAsPixelX(100), 0, 0, 0, 0, 1, 1, 1,
						1, 1, 600, 1000);
				animSet(textViewTapSmallIntsExplanation, 61, 0, 0,
						ResourceUtil.getDpAsPixelX(80), 0, 0, 1, 1, 1, 1, 1,
						300, 2000);
				notclick = 1;
			} else {
				afterTap();
				ResourceUtil.setBackgroundCompat(
						relativeLayoutSmallIntestine,
						ResourceUtil.createColorStateDrawable("#10F6FE",
								"#e91e63", 0.0f));
				animSet(relativeLayoutSmallIntestine, 20,
						ResourceUtil.getDpAsPixelX(-378),
						ResourceUtil.getDpAsPixelX(-357), 0, 0, 1, 1, 1, 1, 1,
						1, 500, 500);
				relTapSmallInts.setAlpha(0);
				textViewTapSmallIntsExplanation.setAlpha(0);
				animSet(relTapSmallInts, 201, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1,
						600, 1000);
				animSet(textViewTapSmallIntsExplanation, 62, 0, 0,
						ResourceUtil.getDpAsPixelX(80), 0, 0, 1, 1, 1, 1, 1,
						300, 2000);

			}

			break;

		// Same pattern as the mouth case, with end codes 71 and 72.
		case R.id.relativeLayoutLargeIntestine:
			PreClick = relativeLayoutLargeIntestine;
			if (notclick == 0) {
				defaultStr();
				ResourceUtil.setBackgroundCompat(
						relativeLayoutLargeIntestine,
						ResourceUtil.createColorStateDrawable("#10F6FE",
								"#e91e63", 0.0f));
				animSet(imageViewMan, 20, 0, ResourceUtil.getDpAsPixelX(-260),
						0, 0, 1, 1, 1, 1, 1, 1, 500, 500);
				animSet(imageViewLine, 20, 0, ResourceUtil.getDpAsPixelX(-260),
						0, 0, 1, 1, 1, 1, 1, 1, 500, 500);
				animSet(relativeLayoutLargeIntestine, 20, 0,
						ResourceUtil.getDpAsPixelX(-357), 0, 0, 1, 1, 1, 1, 1,
						1, 500, 500);
				relTapLargeInts.setAlpha(0);
				textViewTapLargeIntsExplanation.setAlpha(0);
				animSet(relTapLargeInts, 201,
						ResourceUtil.getDpAsPixelX(100), 0, 0, 0, 0, 1, 1, 1,
						1, 1, 600, 1000);
				animSet(textViewTapLargeIntsExplanation, 71, 0, 0,
						ResourceUtil.getDpAsPixelX(80), 0, 0, 1, 1, 1, 1, 1,
						300, 2000);
				notclick = 1;

			} else {
				afterTap();
				ResourceUtil.setBackgroundCompat(
						relativeLayoutLargeIntestine,
						ResourceUtil.createColorStateDrawable("#10F6FE",
								"#e91e63", 0.0f));
				animSet(relativeLayoutLargeIntestine, 20,
						ResourceUtil.getDpAsPixelX(-378),
						ResourceUtil.getDpAsPixelX(-357), 0, 0, 1, 1, 1, 1, 1,
						1, 500, 500);
				relTapLargeInts.setAlpha(0);
				textViewTapLargeIntsExplanation.setAlpha(0);
				animSet(relTapLargeInts, 201, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1,
						600, 1000);
				animSet(textViewTapLargeIntsExplanation, 72, 0, 0,
						ResourceUtil.getDpAsPixelX(80), 0, 0, 1, 1, 1, 1, 1,
						300, 2000);

			}

			break;

		// Same pattern as the mouth case, with end codes 81 and 82.
		case R.id.relativeLayoutAnus:
			PreClick = relativeLayoutAnus;
			if (notclick == 0) {
				defaultStr();
				ResourceUtil.setBackgroundCompat(
						relativeLayoutAnus,
						ResourceUtil.createColorStateDrawable("#10F6FE",
								"#e91e63", 0.0f));
				animSet(imageViewMan, 20, 0, ResourceUtil.getDpAsPixelX(-260),
						0, 0, 1, 1, 1, 1, 1, 1, 500, 500);
				animSet(imageViewLine, 20, 0, ResourceUtil.getDpAsPixelX(-260),
						0, 0, 1, 1, 1, 1, 1, 1, 500, 500);
				animSet(relativeLayoutAnus, 20, 0,
						ResourceUtil.getDpAsPixelX(-357), 0, 0, 1, 1, 1, 1, 1,
						1, 500, 500);
				relTapAnus.setAlpha(0);
				textViewTapAnusExplanation.setAlpha(0);
				animSet(relTapAnus, 201, ResourceUtil.getDpAsPixelX(100), 0, 0,
						0, 0, 1, 1, 1, 1, 1, 600, 1000);
				animSet(textViewTapAnusExplanation, 81, 0, 0,
						ResourceUtil.getDpAsPixelX(80), 0, 0, 1, 1, 1, 1, 1,
						300, 2000);
				ViewHelper.newBuilderWithString("anus")
						.append(Anus).toString();
				notclick = 1;
			} else {
				afterTap();
				ResourceUtil.setBackgroundCompat(
						relativeLayoutAnus,
						ResourceUtil.createColorStateDrawable("#10F6FE",
								"#e91e63", 0.0f));
				animSet(relativeLayoutAnus, 20,
						ResourceUtil.getDpAsPixelX(-378),
						ResourceUtil.getDpAsPixelX(-357), 0, 0, 1, 1, 1, 1, 1,
						1, 500, 500);
				relTapAnus.setAlpha(0);
				textViewTapAnusExplanation.setAlpha(0);
				animSet(relTapAnus, 201, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 600,
						1000);
				animSet(textViewTapAnusExplanation, 82, 0, 0,
						ResourceUtil.getDpAsPixelX(80), 0, 0, 1, 1, 1, 1, 1,
						300, 2000);

			}

			break;

		}
	}
	
	
	/**
	 * Plays the named clip through ResourceUtil and chains on completion: step 1 starts step 2
	 * with the second clip, and step 2 enables all six parts. Any other step value only releases
	 * the player.
	 */
	public void playAudio(final int audioStep,final String key) {
			
		ResourceUtil.playAudio(key, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				// The finished player is released before the next clip is started.
				mp.release();
				
				// Recursive call; the chain stops after step 2 because that call never passes 1
				// again.
				if(audioStep == 1){
					playAudio(2,"cbse_g10_s02_l06_t01_2_2b");
				}
				
				// The parts first become tappable only here, so nothing can be tapped while either
				// narration clip is still playing.
				if(audioStep == 2){
					relativeLayoutMouth.setEnabled(true);
					relativeLayoutEsophagus.setEnabled(true);
					relativeLayoutStomach.setEnabled(true);
					relativeLayoutSmallIntestine.setEnabled(true);
					relativeLayoutLargeIntestine.setEnabled(true);
					relativeLayoutAnus.setEnabled(true);
				}
				
			}
		});
		
	}

}
