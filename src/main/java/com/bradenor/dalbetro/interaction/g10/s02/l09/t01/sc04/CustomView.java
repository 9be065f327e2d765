/*
 * Runs a screen with three law buttons. The layout is inflated, a title image and text fade in and
 * then slide left, and the buttons rise in one after another while a narration clip plays; the
 * buttons stay disabled until the clip ends. Each tap goes to onClick, which picks a branch from
 * the notClick flags and from which explanation panels are visible, disables all buttons through
 * defaultStructure, and animates buttons and panels through animSet and scaleView. One animSet
 * call in each branch carries a type code whose end handler re-enables the two other buttons. A
 * destroy listener disposes the views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l09.t01.sc04;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil.ScreenDestroyListener;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Listens for clicks on its own three law buttons. Every view field is looked up once in
 * loadContainer, so none is usable before the constructor returns.
 */
public class CustomView extends DisposableRelativeLayout implements
		View.OnClickListener {

	public RelativeLayout rootContainer;
	/**
	 * DominLaw, SegrLaw and AssortLaw are the tappable buttons. The 11 and 111 variants show the
	 * same law text in other panels, so whichever panel a branch opens already holds the right
	 * text.
	 */
	public TextView TextMendel, DominLaw, SegrLaw, AssortLaw,
			TextExplnAssortlaw, TextExplnDominlaw,
			TextExplnDominlaw11, TextExplnAssortlaw11,TextExplnAssortlaw111,
			TextExplnSegrlaw,TextExplnSegrlaw11;
	/**
	 * clickAssort records which assortment panel the last AssortLaw branch opened.
	 */
	public RelativeLayout relExplnDominlaw, relExplnDominlaw11,
			relExplnAssortlaw, relMendelImg,relExplnAssortlaw111,
			relExplnSegrlaw, relExplnAssortlaw11,relExplnSegrlaw11,clickAssort;

	/**
	 * Each flag is 0 until its button is first handled, then set to 1, 2 or 3 respectively;
	 * nothing resets it, so a button works only once. The SegrLaw and AssortLaw branches test
	 * these exact values, so changing one means changing those checks.
	 */
	public int notClick1 = 0, notClick2 = 0, notClick3 = 0;
	/**
	 * Passed through Html.fromHtml, so the <br /> in assort becomes a line break.
	 */
	public String domin, segr, assort;

	public CustomView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A null parent means the root's XML layout parameters are not applied; the inflated tree
		// is then added to this view.
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.activity_cbse_g10_s02_l09_t1_1_1_2, null);

		this.addView(rootContainer);

		// Must follow addView, because findViewById searches only this view's children.
		loadContainer();

		ResourceUtil.forceGcAndNotify();
		//screen destroy listener
        ResourceUtil.setScreenDestroyListener(new ScreenDestroyListener() {

            @Override
            public void onScreenDestroy() {

                // Disposes this layout first, then releases the shared media player.
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });

	}

	private void loadContainer() {
		relMendelImg = (RelativeLayout) findViewById(R.id.relMendelImg);
		relExplnDominlaw = (RelativeLayout) findViewById(R.id.relExplnDominlaw);
		relExplnDominlaw11 = (RelativeLayout) findViewById(R.id.relExplnDominlaw11);
		relExplnSegrlaw = (RelativeLayout) findViewById(R.id.relExplnSegrlaw);
		relExplnSegrlaw11 = (RelativeLayout) findViewById(R.id.relExplnSegrlaw11);
		relExplnAssortlaw = (RelativeLayout) findViewById(R.id.relExplnAssortlaw);
		relExplnAssortlaw11 = (RelativeLayout) findViewById(R.id.relExplnAssortlaw11);
		relExplnAssortlaw111 = (RelativeLayout) findViewById(R.id.relExplnAssortlaw111);

		TextMendel = (TextView) findViewById(R.id.TextMendel);
		DominLaw = (TextView) findViewById(R.id.DominLaw);
		SegrLaw = (TextView) findViewById(R.id.SegrLaw);
		AssortLaw = (TextView) findViewById(R.id.AssortLaw);
		TextExplnAssortlaw11 = (TextView) findViewById(R.id.TextExplnAssortlaw11);
		TextExplnAssortlaw111 = (TextView) findViewById(R.id.TextExplnAssortlaw111);
		TextExplnDominlaw = (TextView) findViewById(R.id.TextExplnDominlaw);
		TextExplnDominlaw11 = (TextView) findViewById(R.id.TextExplnDominlaw11);
		TextExplnSegrlaw = (TextView) findViewById(R.id.TextExplnSegrlaw);
		TextExplnSegrlaw11 = (TextView) findViewById(R.id.TextExplnSegrlaw11);
		TextExplnAssortlaw = (TextView) findViewById(R.id.TextExplnAssortlaw);

		// Starting at alpha 0 lets the entry animations below fade these views in.
		relMendelImg.setAlpha(0f);
		TextMendel.setAlpha(0f);
		DominLaw.setAlpha(0f);
		SegrLaw.setAlpha(0f);
		AssortLaw.setAlpha(0f);

		DominLaw.setOnClickListener(this);
		SegrLaw.setOnClickListener(this);
		AssortLaw.setOnClickListener(this);
		// Kept disabled until the narration ends, when playAudio's completion handler enables
		// them.
		DominLaw.setEnabled(false);
		SegrLaw.setEnabled(false);
		AssortLaw.setEnabled(false);

		domin = "Some alleles are dominant while others are recessive; an organism with at least one dominant allele will display the effect of the dominant allele.";
		segr = "During gamete formation, the alleles for each gene segregate from each other so that each gamete carries only one allele for each gene.";
		assort = "Alleles for different traits can segregate independently<br />during the formation of gametes.";

		// The same law text goes into every panel variant for that law.
		TextExplnDominlaw.setText(Html.fromHtml(domin));
		TextExplnDominlaw11.setText(Html.fromHtml(domin));
		TextExplnSegrlaw.setText(Html.fromHtml(segr));
		TextExplnSegrlaw11.setText(Html.fromHtml(segr));
		TextExplnAssortlaw.setText(Html.fromHtml(assort));
		TextExplnAssortlaw11.setText(Html.fromHtml(assort));
		TextExplnAssortlaw111.setText(Html.fromHtml(assort));

		// L1-s1
		animSet(relMendelImg, 1, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1300, 1000);
		// Fades from alpha 0 to 1 over 1300 ms after a 1000 ms delay, ending at 2300 ms.
		animSet(TextMendel, 1, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1300, 1000);

		// L1-s2
		animSet(relMendelImg, 1, 0, ResourceUtil.getDpAsPixelX(-290), 0, 0, 1,
				1, 1, 1, 1, 1, 600, 2800);
		// Starts at 2800 ms, after the fade ends, and slides 290 dp left with alpha held at 1.
		animSet(TextMendel, 1, 0, ResourceUtil.getDpAsPixelX(-290), 0, 0, 1, 1,
				1, 1, 1, 1, 600, 2800);

		// L1-s3
		animSet(DominLaw, 1, 0, 0, ResourceUtil.getDpAsPixelX(400), 0, 0, 1, 1,
				1, 1, 1, 600, 3400);
		// Each button rises 400 dp from below while fading in, over 600 ms. The delays of 3400,
		// 4000 and 4600 ms stagger them, so AssortLaw settles at 5200 ms. Types 1 and 2 match no
		// case in the end handler, so these calls re-enable nothing.
		animSet(SegrLaw, 1, 0, 0, ResourceUtil.getDpAsPixelX(400), 0, 0, 1, 1,
				1, 1, 1, 600, 4000);
		animSet(AssortLaw, 2, 0, 0, ResourceUtil.getDpAsPixelX(400), 0, 0, 1,
				1, 1, 1, 1, 600, 4600);
		// mat color
		ResourceUtil.setBackgroundCompat(DominLaw, ResourceUtil
				.createColorStateDrawable("#13F9F4", "#00838f", 0));
		ResourceUtil.setBackgroundCompat(SegrLaw, ResourceUtil.createColorStateDrawable(
				"#13F9F4", "#00838f", 0));
		ResourceUtil.setBackgroundCompat(AssortLaw, ResourceUtil.createColorStateDrawable(
				"#13F9F4", "#00838f", 0));

		// enableAfter is 1, so all three buttons become clickable once this clip completes.
		playAudio(1, "cbse_g10_s02_l09_t1_1_1_2");
	}

	/**
	 * Animates alpha, translationX, translationY, scaleX and scaleY of one view, each from start
	 * to end value with the same duration and delay in ms. The pixel ints come from getDpAsPixelX
	 * and are widened to float. The type code only selects what the end handler does.
	 */
	public void animSet(View viewID, final int type, int xStart, int xEnd,
			int yStart, int yEnd, float alphaStart, float alphaEnd,
			float scaleXStart, float scaleXEnd, float scaleYStart,
			float scaleYEnd, int duration, int offs) {

		ObjectAnimator showcauseListener = ObjectAnimator.ofFloat(viewID,
				"alpha", alphaStart, alphaEnd);
		showcauseListener.setDuration(duration);
		showcauseListener.setStartDelay(offs);
		showcauseListener.start();

		ObjectAnimator fadeupAnimator = ViewHelper.playFloatReturn(
				viewID, "translationY", new float[] { yStart, yEnd }, duration,
				offs);
		ObjectAnimator translatorAnimator = ViewHelper.playFloatReturn(
				viewID, "translationX", new float[] { xStart, xEnd }, duration,
				offs);
		ObjectAnimator scalerXAnimator = ViewHelper.playFloatReturn(
				viewID, "scaleX", new float[] { scaleXStart, scaleXEnd },
				duration, offs);
		ObjectAnimator scalerYAnimator = ViewHelper.playFloatReturn(
				viewID, "scaleY", new float[] { scaleYStart, scaleYEnd },
				duration, offs);

		// Only the scaleY animator gets the listener, so the type switch runs once per animSet
		// call, when that animator ends.
		scalerYAnimator.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator arg0) {

			}

			@Override
			public void onAnimationRepeat(Animator arg0) {

			}

			@Override
			public void onAnimationEnd(Animator arg0) {

				// re-enable the law buttons depending on which step finished
				switch (type) {
				// 51 to 53 follow a DominLaw branch, 61 to 65 a SegrLaw branch and 71 to 74 an
				// AssortLaw branch. Each group enables the two other buttons and leaves the tapped
				// one disabled; any other code does nothing. For example, a first DominLaw tap
				// ends with AssortLaw at type 53, so after 500 ms delay plus 500 ms run, SegrLaw
				// and AssortLaw re-enable.
				case 51:

				case 52:

				case 53:
					DominLaw.setEnabled(false);
					SegrLaw.setEnabled(true);
					AssortLaw.setEnabled(true);
					break;

				case 61:

				case 62:

				case 63:

				case 64:

				case 65:
					DominLaw.setEnabled(true);
					SegrLaw.setEnabled(false);
					AssortLaw.setEnabled(true);
					break;

				case 71:

				case 72:

				case 73:

				case 74:
					DominLaw.setEnabled(true);
					SegrLaw.setEnabled(true);
					AssortLaw.setEnabled(false);

					break;

				default:

					break;

				}
			}

			@Override
			public void onAnimationCancel(Animator arg0) {

			}
		});

		// All five animators and the view go to the helper together with VISIBLE.
		AnimatorSet aSet = new AnimatorSet();
		ViewHelper.playTogetherAndShow(aSet, new Animator[] { showcauseListener,
				fadeupAnimator, translatorAnimator, scalerXAnimator,
				scalerYAnimator }, viewID, View.VISIBLE);

	}

	/**
	 * Called at the start of every active branch, so no tap can start while that branch's
	 * animations run. Only the branch's group 5x, 6x or 7x type code enables buttons again.
	 */
	public void defaultStructure() {

		DominLaw.setEnabled(false);
		SegrLaw.setEnabled(false);
		AssortLaw.setEnabled(false);

	}

	@Override
	public void onClick(View v) {
		// The click sound plays on every tap, including taps on a button whose flag already blocks
		// it.
		int ID = v.getId();
		ResourceUtil.playSfxSound();
		switch (ID) {
		case R.id.DominLaw:
			
			// The branch depends on which panel is open. If the segregation panel is open, only
			// DominLaw moves. If the relExplnAssortlaw11 panel is open, SegrLaw, AssortLaw and
			// that panel also move up 37 dp. Otherwise DominLaw moves up 112 dp and the two other
			// buttons move up 37 dp.
			if (notClick1 == 0) {
				
				ResourceUtil.setBackgroundCompat(DominLaw, ResourceUtil
						.createColorStateDrawable("#13F9F4", "#00838f", 0));
				if (relExplnSegrlaw.getVisibility() == View.VISIBLE) {

					defaultStructure();
					DominLaw.setBackgroundColor(Color.parseColor("#fff3e0"));
					DominLaw.setTextColor(Color.parseColor("#00838f"));

					// Starts at -37 dp, where the default SegrLaw branch left DominLaw, and ends
					// at -112 dp.
					animSet(DominLaw, 101, 0, 0,
							ResourceUtil.getDpAsPixelX(-37),
							ResourceUtil.getDpAsPixelX(-112), 1, 1, 1, 1, 1, 1,
							500, 500);
					// Grows the panel from zero to full size around its top-left corner, since
					// both pivot ratios are 0.
					scaleView(relExplnDominlaw, 102, 0.0f, 1, 0, 1, 0, 1, 500,
							500);
					animSet(TextExplnDominlaw, 51, 0, 0, 0, 0, 0, 1, 1, 1, 1,
							1, 300, 1000);

				} else if (relExplnAssortlaw11.getVisibility() == View.VISIBLE) {

					defaultStructure();
					DominLaw.setBackgroundColor(Color.parseColor("#fff3e0"));
					DominLaw.setTextColor(Color.parseColor("#00838f"));

					animSet(DominLaw, 101, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(-112), 1, 1, 1, 1, 1, 1,
							500, 500);
					scaleView(relExplnDominlaw, 102, 0.0f, 1, 0, 1, 0, 1, 500,
							500);
					animSet(TextExplnDominlaw, 101, 0, 0, 0, 0, 0, 1, 1, 1, 1,
							1, 300, 1000);
					
					animSet(SegrLaw, 1101, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(-37), 1, 1, 1, 1, 1, 1,
							500, 500);
					
					animSet(AssortLaw, 1103, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(-37), 1, 1, 1, 1, 1, 1,
							500, 500);

					animSet(relExplnAssortlaw11, 52, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(-37), 1, 1, 1, 1, 1, 1,
							500, 500);
					
				
				} else

				{

					defaultStructure();
					animSet(DominLaw, 101, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(-112), 1, 1, 1, 1, 1, 1,
							500, 500);
					scaleView(relExplnDominlaw, 102, 0.0f, 1, 0, 1, 0, 1, 500,
							500);
					animSet(TextExplnDominlaw, 101, 0, 0, 0, 0, 0, 1, 1, 1, 1,
							1, 300, 1000);
					animSet(SegrLaw, 101, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(-37), 1, 1, 1, 1, 1, 1,
							500, 500);
					animSet(AssortLaw, 53, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(-37), 1, 1, 1, 1, 1, 1,
							500, 500);
					DominLaw.setBackgroundColor(Color.parseColor("#fff3e0"));
					DominLaw.setTextColor(Color.parseColor("#00838f"));

					notClick1 = 1;

				}

				notClick1 = 1;

			}
			break;

		case R.id.SegrLaw:
			
			if (notClick2 == 0) {
				
				ResourceUtil.setBackgroundCompat(SegrLaw, ResourceUtil
						.createColorStateDrawable("#13F9F4", "#00838f", 0));

				// The first two branches need DominLaw and AssortLaw both handled; they differ by
				// which assortment panel is open, and each moves that panel and AssortLaw down.
				if (notClick1 == 1 && notClick3 == 3
						&& relExplnAssortlaw111.getVisibility() == View.VISIBLE) {
					defaultStructure();
					SegrLaw.setBackgroundColor(Color.parseColor("#fff3e0"));
					SegrLaw.setTextColor(Color.parseColor("#00838f"));

					scaleView(relExplnSegrlaw, 102, 0.0f, 1, 0, 1, 0, 0, 500,
							500);
					animSet(TextExplnSegrlaw, 201, 0, 0, 0, 0, 0, 1, 1, 1, 1,
							1, 300, 1000);
					// AssortLaw goes from -37 dp to +37 dp, a 74 dp drop.
					animSet(AssortLaw, 203, 0, 0, ResourceUtil.getDpAsPixelX(-37),
							ResourceUtil.getDpAsPixelX(37), 1, 1, 1, 1, 1, 1, 500, 500);
					animSet(relExplnAssortlaw111, 61, 0, 0, 0, ResourceUtil.getDpAsPixelX(75), 1, 1, 1, 1, 1, 1, 500, 500);
					
					notClick2 = 2;

				} else if (notClick1 == 1 && notClick3 == 3
						&& relExplnAssortlaw11.getVisibility() == View.VISIBLE) {
					SegrLaw.setBackgroundColor(Color.parseColor("#fff3e0"));
					defaultStructure();

					SegrLaw.setTextColor(Color.parseColor("#00838f"));

					scaleView(relExplnSegrlaw, 202, 0.0f, 1, 0, 1, 0, 0, 500,
							500);
					animSet(TextExplnSegrlaw, 201, 0, 0, 0, 0, 0, 1, 1, 1, 1,
							1, 300, 1000);
					animSet(AssortLaw, 203, 0, 0, 0, ResourceUtil.getDpAsPixelX(37),
							1, 1, 1, 1, 1, 1, 500, 500);
					animSet(relExplnAssortlaw11, 62, 0, 0, 0, ResourceUtil.getDpAsPixelX(38),
							1, 1, 1, 1, 1, 1, 500, 500);
				} else if (relExplnDominlaw.getVisibility() == View.VISIBLE) {

					defaultStructure();
					SegrLaw.setBackgroundColor(Color.parseColor("#fff3e0"));
					SegrLaw.setTextColor(Color.parseColor("#00838f"));
					// With the dominance panel open, SegrLaw keeps its -37 dp offset while
					// AssortLaw drops 39 dp.
					animSet(AssortLaw, 203, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(39), 1, 1, 1, 1, 1, 1,
							500, 500);
					animSet(SegrLaw, 203, 0, 0,
							ResourceUtil.getDpAsPixelX(-37),
							ResourceUtil.getDpAsPixelX(-37), 1, 1, 1, 1, 1, 1,
							500, 500);
					scaleView(relExplnSegrlaw, 202, 0.0f, 1, 0, 1, 0, 0, 500,
							500);
					animSet(TextExplnSegrlaw, 63, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1,
							300, 1000);
				} else if (relExplnAssortlaw11.getVisibility() == View.VISIBLE) {

					defaultStructure();
					SegrLaw.setBackgroundColor(Color.parseColor("#fff3e0"));
					SegrLaw.setTextColor(Color.parseColor("#00838f"));
					animSet(SegrLaw, 203, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(-37), 1, 1, 1, 1, 1, 1,
							500, 500);
					scaleView(relExplnSegrlaw, 202, 0.0f, 1, 0, 1, 0, 0, 500,
							500);

					animSet(DominLaw, 201, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(-37), 1, 1, 1, 1, 1, 1,
							500, 500);
					animSet(TextExplnSegrlaw, 201, 0, 0, 0, 0, 0, 1, 1, 1, 1,
							1, 300, 1000);
					animSet(relExplnAssortlaw11, 201, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(38), 1, 1, 1, 1, 1, 1,
							500, 500);

					animSet(AssortLaw, 64, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(38), 1, 1, 1, 1, 1, 1,
							500, 500);

				} else {

					// If no panel is open, DominLaw and SegrLaw move up 37 dp and AssortLaw moves
					// down 38 dp.
					defaultStructure();
					animSet(SegrLaw, 201, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(-37), 1, 1, 1, 1, 1, 1,
							500, 500);
					scaleView(relExplnSegrlaw, 202, 0.0f, 1, 0, 1, 0, 0, 500,
							500);
					animSet(TextExplnSegrlaw, 201, 0, 0, 0, 0, 0, 1, 1, 1, 1,
							1, 300, 1000);
					animSet(DominLaw, 201, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(-37), 1, 1, 1, 1, 1, 1,
							500, 500);
					animSet(AssortLaw, 65, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(38), 1, 1, 1, 1, 1, 1,
							500, 500);
					SegrLaw.setBackgroundColor(Color.parseColor("#fff3e0"));
					SegrLaw.setTextColor(Color.parseColor("#00838f"));

				}
				notClick2 = 2;
			}

			break;

		case R.id.AssortLaw:
			
			if (notClick3 == 0) {
				ResourceUtil.setBackgroundCompat(AssortLaw, ResourceUtil
						.createColorStateDrawable("#13F9F4", "#00838f", 0));

				// If both other buttons were handled, the main assortment panel opens. Otherwise
				// the panel depends on what is open: relExplnAssortlaw111 beside dominance,
				// relExplnAssortlaw beside segregation, or relExplnAssortlaw11 when nothing is
				// open.
				if (notClick1 == 1 && notClick2 == 2) {
					defaultStructure();
					AssortLaw.setBackgroundColor(Color.parseColor("#fff3e0"));
					AssortLaw.setTextColor(Color.parseColor("#00838f"));

					scaleView(relExplnAssortlaw, 302, 0.0f, 1, 0, 1, 0, 0, 500,
							500);
					animSet(TextExplnAssortlaw, 71, 0, 0, 0, 0, 0, 1, 1, 1, 1,
							1, 300, 1000);
					notClick3 = 3;
					
				} else if (relExplnDominlaw.getVisibility() == View.VISIBLE) {

					defaultStructure();
					AssortLaw.setBackgroundColor(Color.parseColor("#fff3e0"));
					AssortLaw.setTextColor(Color.parseColor("#00838f"));

					scaleView(relExplnAssortlaw111, 302, 0.0f, 1, 0, 1, 0, 0, 500, 500);
					animSet(TextExplnAssortlaw111, 72, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 300, 1000);
					notClick3 = 3;
					clickAssort=relExplnAssortlaw111;
				} else if (relExplnSegrlaw.getVisibility() == View.VISIBLE) {

					defaultStructure();
					AssortLaw.setBackgroundColor(Color.parseColor("#fff3e0"));
					AssortLaw.setTextColor(Color.parseColor("#00838f"));

					scaleView(relExplnAssortlaw, 302, 0.0f, 1, 0, 1, 0, 0, 500,
							500);
					animSet(TextExplnAssortlaw, 73, 0, 0, 0, 0, 0, 1, 1, 1, 1,
							1, 300, 1000);
					notClick3 = 3;
			
					clickAssort=relExplnAssortlaw;
				} else {

					defaultStructure();

					animSet(AssortLaw, 301, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 500,
							500);
					scaleView(relExplnAssortlaw11, 302, 0.0f, 1, 0, 1, 0, 0,
							500, 500);
					animSet(TextExplnAssortlaw11, 74, 0, 0, 0, 0, 0, 1, 1, 1, 1,
							1, 300, 1000);
					AssortLaw.setBackgroundColor(Color.parseColor("#fff3e0"));
					AssortLaw.setTextColor(Color.parseColor("#00838f"));
					notClick3 = 3;
					clickAssort=relExplnAssortlaw11;
				}
				

			}

			break;

		default:
			break;
		}
	}

	/**
	 * The completion handler releases the player it receives. It enables all three buttons only
	 * when enableAfter is 1.
	 */
	public void playAudio(final int enableAfter, String _fileName) {

		ResourceUtil.playAudio(_fileName, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				if (enableAfter == 1) {
					DominLaw.setEnabled(true);
					SegrLaw.setEnabled(true);
					AssortLaw.setEnabled(true);
				}
			}
		});
	}

	/**
	 * Uses a view Animation, not a property animator: the view's scale properties stay unchanged
	 * and only its drawing is scaled. setFillAfter keeps the end scale drawn after the animation
	 * ends. Pivot ratios are fractions of the view's own size, so 0 means the left or top edge.
	 */
	public void scaleView(View v, final int type, float startScale,
			float endScale, float startScaleY, float endScaleY,
			float pivotRatio, float pivotRatioY, int duration, int offset) {

		Animation anim = new ScaleAnimation(startScale, endScale, startScaleY,
				endScaleY, Animation.RELATIVE_TO_SELF, pivotRatio,
				Animation.RELATIVE_TO_SELF, pivotRatioY);

		anim.setStartOffset(offset);
		anim.setDuration(duration);
		anim.setFillAfter(true);
		// Made visible and opaque before starting. The branches of onClick test this visibility
		// later to decide which layout is on screen.
		v.setVisibility(View.VISIBLE);
		v.setAlpha(1);
		v.startAnimation(anim);

		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

			}

		});
	}

}
