/*
 * Builds a four-tab true/false activity screen. The constructor inflates one layout, caches the
 * marker images, plays an intro audio clip and, when the clip completes, attaches listeners to the
 * four tab labels. Tapping a tab recolours the tab strip, shows only that tab's panel and binds
 * that tab's first two option views to MyClickTab unless the question already has an answer.
 * MyClickTab is the one handler for every option and every previous/next arrow: it switches on the
 * clicked view's id, sets a bitmap on a marker, records the answer in that tab's boolean fields
 * and swaps question panels. Those boolean fields are the only state the tab handlers and
 * MyClickTab share, and they decide whether option views are bound again when a question comes
 * back into view.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l06.t03.sc02;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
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
 * The screen-destroy listener calls the inherited disposeAll. All child views are reached through
 * findViewById on this layout, so they live under rootContainer once it is added.
 */
public class CustomViewt3_02_a1 extends DisposableRelativeLayout {

	/**
	 * Fetched from the context's system service and used once, to inflate the layout in the
	 * constructor.
	 */
	public LayoutInflater inflator;
	/**
	 * The inflated layout, created with no parent and then attached to this view by addView.
	 */
	public RelativeLayout rootContainer;
	/**
	 * The four tab labels, plus three text views resolved through the chained ViewHelper calls in
	 * the constructor; setColorOfTabs recolours the four tab labels.
	 */
	public TextView CSTxtVw, BCTxtVw, RFTxtVw, VSTxtVw, txtTap1, txtTap2, txtTap2pop;

	/**
	 * Setup order matters: inflate and attach, look up views, start audio (which later enables the
	 * tabs), style the VS circles, register teardown and finally call forceGcAndNotify.
	 */
	public CustomViewt3_02_a1(Context context) {
		super(context);

		// The inflater comes from the context passed in, so the layout is inflated with that
		// context's resources and theme.
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g07_s02_l06_t3_02_a, null);
		// This must come before every findViewById below, because findViewById on this view only
		// searches views already attached under it; before this call each lookup would return
		// null.
		addView(rootContainer);

		// The tab label views; their click listeners are not attached here but only when the intro
		// audio finishes.
		CSTxtVw = (TextView) findViewById(R.id.tvCSt3_02a);
		BCTxtVw = (TextView) findViewById(R.id.tvBCrackert3_02a);
		RFTxtVw = (TextView) findViewById(R.id.tvRFt3_02a);
		VSTxtVw = (TextView) findViewById(R.id.tvVSt3_02a);

		// Marker images for the CS tab's four questions, "true" option; each answer case in
		// MyClickTab sets a bitmap on one of these.
		true1q1Img = (ImageView) findViewById(R.id.ivq1trueCSt3_02a);
		true2q1Img = (ImageView) findViewById(R.id.ivq2trueCSt3_02a);
		true3q1Img = (ImageView) findViewById(R.id.ivq3trueCSt3_02a);
		true4q1Img = (ImageView) findViewById(R.id.ivq4trueCSt3_02a);

		// The VS tab has three questions, so it has three true markers and, further down, three
		// false markers.
		true1qVSImg = (ImageView) findViewById(R.id.ivq1trueVSt3_02a);
		true2qVSImg = (ImageView) findViewById(R.id.ivq2trueVSt3_02a);
		true3qVSImg = (ImageView) findViewById(R.id.ivq3trueVSt3_02a);
		// txtTap1 is found directly and then handed to the next ViewHelper call together with the
		// first equation string.
		txtTap1 = (TextView) findViewById(R.id.tvCSeqnt3_02a);
		// Each setHtmlTextAndFindView call takes an HTML string, the view returned by the previous
		// step, this layout and a new id, and its result is cast and kept. The result of one call
		// feeds the next: txtTap1 goes into this call and txtTap2 into the following one.
		txtTap2 = (TextView) ViewHelper
				.setHtmlTextAndFindView("The equation for this reaction is:<br/><b>Copper sulphate solution (blue) + iron --> Iron sulphate (green) + copper</b>", txtTap1, this,
						R.id.tvVSeqnt3_02a);
		// txtTap2 is passed in here, and the view returned for the VS popup id becomes txtTap2pop,
		// which the next call takes in turn.
		txtTap2pop = (TextView) ViewHelper.setHtmlTextAndFindView(
				"The equation for this reaction is:<br/><b>Vinegar (Acetic acid) + Baking soda (Sodium hydrogencarbonate) --> Carbon dioxide + other substances</b>", txtTap2,
				this, R.id.tvVSeqnpopupt3_02a);

		// Last step of the chain: txtTap2pop and the carbon dioxide equation are passed in, and
		// the returned view for the RF first-question true-marker id is cast to ImageView and
		// stored as that marker.
		true1qRFImg = (ImageView) ViewHelper.setHtmlTextAndFindView(
				"The equation for this reaction is:<br/><b>Carbon dioxide (CO<sub><small><small>2</small></small></sub>) + Lime water [Ca(OH)<sub><small><small>2</small></small></sub>] --> Calcium carbonate (CaCO<sub><small><small>3</small></small></sub>)+ Water (H<sub><small><small>2</small></small></sub>O)</b>",
				txtTap2pop, this, R.id.ivq1trueRFt3_02a);
		// The remaining RF markers are plain lookups; the RF tab has three questions, like VS.
		true2qRFImg = (ImageView) findViewById(R.id.ivq2trueRFt3_02a);
		true3qRFImg = (ImageView) findViewById(R.id.ivq3trueRFt3_02a);

		// The BCracker tab has four questions, like CS, so it has four true markers and four false
		// markers.
		true1qBCrackerImg = (ImageView) findViewById(R.id.ivq1trueBCrackert3_02a);
		true2qBCrackerImg = (ImageView) findViewById(R.id.ivq2trueBCrackert3_02a);
		true3qBCrackerImg = (ImageView) findViewById(R.id.ivq3trueBCrackert3_02a);
		true4qBCrackerImg = (ImageView) findViewById(R.id.ivq4trueBCrackert3_02a);

		// False-option markers follow the same per-tab, per-question pattern as the true ones
		// above.
		false1q1Img = (ImageView) findViewById(R.id.ivq1falseCSt3_02a);
		false2q1Img = (ImageView) findViewById(R.id.ivq2falseCSt3_02a);
		false3q1Img = (ImageView) findViewById(R.id.ivq3falseCSt3_02a);
		false4q1Img = (ImageView) findViewById(R.id.ivq4falseCSt3_02a);

		false1qVSImg = (ImageView) findViewById(R.id.ivq1falseVSt3_02a);
		false2qVSImg = (ImageView) findViewById(R.id.ivq2falseVSt3_02a);
		false3qVSImg = (ImageView) findViewById(R.id.ivq3falseVSt3_02a);

		false1qRFImg = (ImageView) findViewById(R.id.ivq1falseRFt3_02a);
		false2qRFImg = (ImageView) findViewById(R.id.ivq2falseRFt3_02a);
		false3qRFImg = (ImageView) findViewById(R.id.ivq3falseRFt3_02a);

		false1qBCrackerImg = (ImageView) findViewById(R.id.ivq1falseBCrackert3_02a);
		false2qBCrackerImg = (ImageView) findViewById(R.id.ivq2falseBCrackert3_02a);
		false3qBCrackerImg = (ImageView) findViewById(R.id.ivq3falseBCrackert3_02a);
		false4qBCrackerImg = (ImageView) findViewById(R.id.ivq4falseBCrackert3_02a);

		// Tabs only become clickable once the intro audio has finished
		ResourceUtil.playAudio("cbse_g07_s02_l06_3_2_a", new MediaPlayer.OnCompletionListener() {

			// Runs once the audio completes; each of the four calls only attaches a click listener
			// to one tab label, so their order here does not matter.
			@Override
			public void onCompletion(MediaPlayer mp) {

				// Until these run, the tab labels have no listeners, so no panel can be opened and
				// no option can be answered.
				CopperSulphateClick();
				VinegerBakingSodaClick();
				BurstingCrackerClick();
				RottingFoodClick();

			}
		});

		// Chained styling of the VS circle views. The innermost lookup of relcirclebVSt3_02a is
		// passed to a call that applies the "#6ca6fa" state background and returns the view for
		// relcircleVSt3_02a. That view feeds a "#d81a60" call returning relcircleXVSt3_02a, whose
		// background is then replaced by a "#ee6090" colour-state drawable, each with the value
		// 180.
		ViewHelper.setStateBackgroundAndFindView("#d81a60", "#d81a60", 180, ViewHelper.setStateBackgroundAndFindView("#6ca6fa", "#6ca6fa", 180, findViewById(R.id.relcirclebVSt3_02a), this,
				R.id.relcircleVSt3_02a), this, R.id.relcircleXVSt3_02a).setBackground(ResourceUtil.createColorStateDrawable("#ee6090", "#ee6090", 180));

		// Registers the teardown hook with ResourceUtil; it captures this layout, so teardown here
		// depends on ResourceUtil calling it.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				// disposeAll runs before the media player is released, so the layout's own cleanup
				// happens first and audio release comes last.
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		// Called only after all views, listeners and drawables of the screen have been set up.
		ResourceUtil.forceGcAndNotify();

	}

	/**
	 * Highlights one tab label. All four are first reset to "#fecd40" with black text, then the
	 * given label gets "#f7600f" with white text. For example, tapping RF resets CS, VS, BC and RF
	 * and then paints only RF.
	 */
	private void setColorOfTabs(TextView txtVw) {

		CSTxtVw.setBackgroundColor(Color.parseColor("#fecd40"));
		VSTxtVw.setBackgroundColor(Color.parseColor("#fecd40"));
		BCTxtVw.setBackgroundColor(Color.parseColor("#fecd40"));
		RFTxtVw.setBackgroundColor(Color.parseColor("#fecd40"));

		CSTxtVw.setTextColor(Color.BLACK);
		VSTxtVw.setTextColor(Color.BLACK);
		BCTxtVw.setTextColor(Color.BLACK);
		RFTxtVw.setTextColor(Color.BLACK);

		// The highlight must come after the reset: txtVw is always one of the four labels, and
		// reversing the order would repaint it with the default colours.
		txtVw.setBackgroundColor(Color.parseColor("#f7600f"));
		txtVw.setTextColor(Color.WHITE);
	}

	/**
	 * Shows exactly one tab panel. The four panel ids are passed to ViewHelper with View.GONE, and
	 * the given panel is then made visible.
	 */
	private void setTabsViewVisible(RelativeLayout rel) {

		ViewHelper.setChildVisibility(this, R.id.relCSt3_02a, View.GONE, R.id.relVSt3_02a, View.GONE);
		ViewHelper.setChildVisibility(this, R.id.relBCrackert3_02a, View.GONE, R.id.relRFt3_02a, View.GONE);
		// This runs last because rel is one of the four panels just set to GONE; this line is what
		// leaves it visible.
		rel.setVisibility(View.VISIBLE);
	}

	/**
	 * Attaches the BCracker tab listener. Panels only change visibility, so a tab's question
	 * state, markers and arrows stay as they were when the user leaves and returns.
	 */
	public void BurstingCrackerClick() {
		BCTxtVw.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The id looked up here is the one BCTxtVw was found by in the constructor, so the
				// same label is highlighted.
				setColorOfTabs((TextView) findViewById(R.id.tvBCrackert3_02a));
				setTabsViewVisible((RelativeLayout) findViewById(R.id.relBCrackert3_02a));

				// Either flag being true means question 1 of this tab has been answered; in that
				// case its options stay unbound, so returning to the tab cannot change an answer.
				if (!q1afalseBCracker && !q1atrueBCracker) {
					// Each option gets its own new MyClickTab; all instances behave the same
					// because the handler works only from the clicked view's id.
					findViewById(R.id.relq1trueBCrackert3_02a).setOnClickListener(new MyClickTab());
					findViewById(R.id.relq1falseBCrackert3_02a).setOnClickListener(new MyClickTab());

				}
			}

		});

	}

	/**
	 * Attaches the CS tab listener; it follows the same recolour, show-panel and
	 * bind-if-unanswered steps as the other tabs.
	 */
	public void CopperSulphateClick() {
		CSTxtVw.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				setColorOfTabs((TextView) findViewById(R.id.tvCSt3_02a));
				setTabsViewVisible((RelativeLayout) findViewById(R.id.relCSt3_02a));

				// The CS tab uses the unsuffixed flag pair q1afalse/q1atrue.
				if (!q1afalse && !q1atrue) {
					findViewById(R.id.relq1trueCSt3_02a).setOnClickListener(new MyClickTab());
					findViewById(R.id.relq1falseCSt3_02a).setOnClickListener(new MyClickTab());

				}
			}
		});

	}

	/**
	 * Attaches the RF tab listener, with the same steps as the other tabs.
	 */
	public void RottingFoodClick() {
		RFTxtVw.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				setColorOfTabs((TextView) findViewById(R.id.tvRFt3_02a));
				setTabsViewVisible((RelativeLayout) findViewById(R.id.relRFt3_02a));

				// Uses the RF flag pair for question 1, so answering it once keeps its options
				// unbound when the tab is reopened.
				if (!q1afalseRF && !q1atrueRF) {
					findViewById(R.id.relq1trueRFt3_02a).setOnClickListener(new MyClickTab());
					findViewById(R.id.relq1falseRFt3_02a).setOnClickListener(new MyClickTab());

				}
			}
		});

	}

	/**
	 * Attaches the VS tab listener. Besides the usual steps, it also wires the circle that opens
	 * the VS equation popup.
	 */
	public void VinegerBakingSodaClick() {
		VSTxtVw.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Passes the cached field directly, where the other tabs look their label up by
				// id; both routes reach the label that gets highlighted.
				setColorOfTabs(VSTxtVw);
				setTabsViewVisible((RelativeLayout) findViewById(R.id.relVSt3_02a));

				if (!q1afalseVS && !q1atrueVS) {
					findViewById(R.id.relq1trueVSt3_02a).setOnClickListener(new MyClickTab());
					findViewById(R.id.relq1falseVSt3_02a).setOnClickListener(new MyClickTab());

				}
				// Re-attached on every tap of the VS tab. setOnClickListener replaces the previous
				// listener, so repeated tab taps still leave one popup handler.
				findViewById(R.id.relcircleVSt3_02a).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Opens the popup and disables the circle. A disabled view does not
						// deliver clicks, so the popup cannot be opened again while it is showing.
						findViewById(R.id.rel1VSPOPUPt3_02a).setVisibility(View.VISIBLE);
						findViewById(R.id.relcircleVSt3_02a).setEnabled(false);
						// The popup's own listener is attached only while it is open, so a tap on
						// it closes it.
						findViewById(R.id.rel1VSPOPUPt3_02a).setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								// Closing undoes the three opening steps: it hides the popup,
								// drops its listener and re-enables the circle for the next open.
								findViewById(R.id.rel1VSPOPUPt3_02a).setVisibility(View.GONE);
								findViewById(R.id.rel1VSPOPUPt3_02a).setOnClickListener(null);
								findViewById(R.id.relcircleVSt3_02a).setEnabled(true);
							}
						});
					}
				});

			}
		});

	}

	/**
	 * Answer flags for the CS tab, two per question. The tab handlers and NEXT cases treat "either
	 * flag true" as answered and then skip binding that question's options.
	 */
	public boolean q1afalse, q1atrue, q2afalse, q2atrue, q3afalse, q3atrue, q4afalse, q4atrue;

	/**
	 * Answer flags for the VS tab's three questions; same rule as the CS flags.
	 */
	public boolean q1afalseVS, q1atrueVS, q2afalseVS, q2atrueVS, q3afalseVS, q3atrueVS;

	/**
	 * Answer flags for the RF tab's three questions; same rule.
	 */
	public boolean q1afalseRF, q1atrueRF, q2afalseRF, q2atrueRF, q3afalseRF, q3atrueRF;

	/**
	 * Answer flags for the BCracker tab's four questions; same rule.
	 */
	public boolean q1afalseBCracker, q1atrueBCracker, q2afalseBCracker, q2atrueBCracker, q3afalseBCracker, q3atrueBCracker, q4afalseBCracker, q4atrueBCracker;

	/**
	 * Marker images, one per option per question per tab; the constructor assigns each, and
	 * MyClickTab sets a bitmap on one of them when that option is chosen.
	 */
	public ImageView true1q1Img, true2q1Img, true3q1Img, true4q1Img, true1qVSImg, true2qVSImg, true3qVSImg, true1qRFImg, true2qRFImg, true3qRFImg, true1qBCrackerImg,
			true2qBCrackerImg, true3qBCrackerImg, true4qBCrackerImg, false1q1Img, false2q1Img, false3q1Img, false4q1Img, false1qVSImg, false2qVSImg, false3qVSImg,
			false1qRFImg, false2qRFImg, false3qRFImg, false1qBCrackerImg, false2qBCrackerImg, false3qBCrackerImg, false4qBCrackerImg;

	// Handles the previous/next arrows and the true/false answers of all four tabs
	public class MyClickTab implements OnClickListener {

		/**
		 * Dispatches on the clicked view's id. The arrow cases swap question panels and rebind
		 * listeners; the option cases record an answer. Ids not listed fall through to default and
		 * do nothing.
		 */
		@Override
		public void onClick(View v) {
			switch (v.getId()) {

				// VS "back" from question 2 to question 1: it hides question 2's panel and
				// options, shows question 1's and shows NEXT again.
				case R.id.ivimgPREVVSt3_02a:
					findViewById(R.id.relq1VSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq2VSt3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq1falseVSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq1trueVSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq2falseVSt3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq2trueVSt3_02a).setVisibility(View.GONE);
					findViewById(R.id.ivimgNEXTVSt3_02a).setVisibility(View.VISIBLE);
					// Question 1's options stay unbound here. NEXT is only given a listener inside
					// an answer case, so question 2 is reachable only after question 1 has been
					// answered.
					findViewById(R.id.relq1trueVSt3_02a).setOnClickListener(null);
					findViewById(R.id.relq1falseVSt3_02a).setOnClickListener(null);
					// NEXT keeps the listener from the earlier answer case, so the user can move
					// forward again without re-answering.
					findViewById(R.id.ivimgPREVVSt3_02a).setVisibility(View.GONE);
					break;

				// VS "back" from question 3 to question 2. It is the mirror of NEXT2, and question
				// 2's options stay unbound because reaching question 3 needed an answer to it.
				case R.id.ivimgPREV2VSt3_02a:

					findViewById(R.id.relq2VSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq3VSt3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq2falseVSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq2trueVSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq3falseVSt3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq3trueVSt3_02a).setVisibility(View.GONE);
					findViewById(R.id.ivimgNEXT2VSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq2trueVSt3_02a).setOnClickListener(null);
					findViewById(R.id.relq2falseVSt3_02a).setOnClickListener(null);
					findViewById(R.id.ivimgPREV2VSt3_02a).setVisibility(View.GONE);
					// NEXT2 hid the first PREV arrow, so it is shown and given a listener again
					// here; otherwise question 2 would have no way back to question 1.
					findViewById(R.id.ivimgPREVVSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgPREVVSt3_02a).setOnClickListener(new MyClickTab());
					findViewById(R.id.relq2trueVSt3_02a).setOnClickListener(null);
					findViewById(R.id.relq2falseVSt3_02a).setOnClickListener(null);

					break;

				// VS forward from question 1 to question 2. The user sees question 2's panel and
				// options, with PREV shown and NEXT hidden until question 2 is answered.
				case R.id.ivimgNEXTVSt3_02a:

					findViewById(R.id.relq1VSt3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq2VSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq1falseVSt3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq1trueVSt3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq2falseVSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq2trueVSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgPREVVSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgNEXTVSt3_02a).setVisibility(View.GONE);
					// Question 2's options are bound only if it has no answer yet. Example: answer
					// q1, go NEXT (binds q2), answer q2, go PREV then NEXT again; now q2atrueVS or
					// q2afalseVS is true, so nothing is bound.
					if (!q2afalseVS && !q2atrueVS) {
						findViewById(R.id.relq2trueVSt3_02a).setOnClickListener(new MyClickTab());
						findViewById(R.id.relq2falseVSt3_02a).setOnClickListener(new MyClickTab());
					}
					// PREV gets its listener here, the first point at which going back makes
					// sense.
					findViewById(R.id.ivimgPREVVSt3_02a).setOnClickListener(new MyClickTab());
					findViewById(R.id.ivimgNEXTVSt3_02a).setVisibility(View.GONE);
					// Unbinding question 1's options again covers the case where they were never
					// answered through this path, so hidden options cannot fire.
					findViewById(R.id.relq1trueVSt3_02a).setOnClickListener(null);
					findViewById(R.id.relq1falseVSt3_02a).setOnClickListener(null);
					break;

				// VS forward to question 3, the last VS question. PREV2 replaces PREV as the back
				// arrow, and no NEXT3 exists for this tab.
				case R.id.ivimgNEXT2VSt3_02a:

					findViewById(R.id.relq2VSt3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq3VSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq3falseVSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq3trueVSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq2falseVSt3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq2trueVSt3_02a).setVisibility(View.GONE);
					findViewById(R.id.ivimgPREV2VSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgPREVVSt3_02a).setVisibility(View.GONE);
					findViewById(R.id.ivimgNEXT2VSt3_02a).setVisibility(View.GONE);
					// Question 3's options are bound only when neither VS question-3 flag is set.
					if (!q3afalseVS && !q3atrueVS) {
						findViewById(R.id.relq3trueVSt3_02a).setOnClickListener(new MyClickTab());
						findViewById(R.id.relq3falseVSt3_02a).setOnClickListener(new MyClickTab());
					}
					findViewById(R.id.relq2trueVSt3_02a).setOnClickListener(null);
					findViewById(R.id.relq2falseVSt3_02a).setOnClickListener(null);
					findViewById(R.id.ivimgPREV2VSt3_02a).setOnClickListener(new MyClickTab());
					findViewById(R.id.ivimgNEXT2VSt3_02a).setVisibility(View.GONE);

					break;

				// RF tab navigation mirrors the VS cases exactly, with the RF ids and flags; RF
				// also ends at question 3.
				case R.id.ivimgPREVRFt3_02a:

					findViewById(R.id.relq1RFt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq2RFt3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq1falseRFt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq1trueRFt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq2falseRFt3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq2trueRFt3_02a).setVisibility(View.GONE);
					findViewById(R.id.ivimgNEXTRFt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq1trueRFt3_02a).setOnClickListener(null);
					findViewById(R.id.relq1falseRFt3_02a).setOnClickListener(null);
					findViewById(R.id.ivimgPREVRFt3_02a).setVisibility(View.GONE);

					break;

				// RF back from question 3 to question 2; the first PREV arrow is restored because
				// NEXT2 hid it.
				case R.id.ivimgPREV2RFt3_02a:

					findViewById(R.id.relq2RFt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq3RFt3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq2falseRFt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq2trueRFt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq3falseRFt3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq3trueRFt3_02a).setVisibility(View.GONE);
					findViewById(R.id.ivimgNEXT2RFt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq2trueRFt3_02a).setOnClickListener(null);
					findViewById(R.id.relq2falseRFt3_02a).setOnClickListener(null);
					findViewById(R.id.ivimgPREV2RFt3_02a).setVisibility(View.GONE);
					findViewById(R.id.ivimgPREVRFt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgPREVRFt3_02a).setOnClickListener(new MyClickTab());
					findViewById(R.id.relq2trueRFt3_02a).setOnClickListener(null);
					findViewById(R.id.relq2falseRFt3_02a).setOnClickListener(null);

					break;

				// RF forward from question 1 to 2; question 2's options are bound only if both RF
				// question-2 flags are false.
				case R.id.ivimgNEXTRFt3_02a:

					findViewById(R.id.relq1RFt3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq2RFt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq1falseRFt3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq1trueRFt3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq2falseRFt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq2trueRFt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgPREVRFt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgNEXTRFt3_02a).setVisibility(View.GONE);
					if (!q2afalseRF && !q2atrueRF) {
						findViewById(R.id.relq2trueRFt3_02a).setOnClickListener(new MyClickTab());
						findViewById(R.id.relq2falseRFt3_02a).setOnClickListener(new MyClickTab());
					}
					findViewById(R.id.ivimgPREVRFt3_02a).setOnClickListener(new MyClickTab());
					findViewById(R.id.ivimgNEXTRFt3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq1trueRFt3_02a).setOnClickListener(null);
					findViewById(R.id.relq1falseRFt3_02a).setOnClickListener(null);

					break;

				// RF forward to its last question, 3; no further NEXT arrow exists for RF.
				case R.id.ivimgNEXT2RFt3_02a:

					findViewById(R.id.relq2RFt3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq3RFt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq3falseRFt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq3trueRFt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq2falseRFt3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq2trueRFt3_02a).setVisibility(View.GONE);
					findViewById(R.id.ivimgPREV2RFt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgPREVRFt3_02a).setVisibility(View.GONE);
					findViewById(R.id.ivimgNEXT2RFt3_02a).setVisibility(View.GONE);
					if (!q3afalseRF && !q3atrueRF) {
						findViewById(R.id.relq3trueRFt3_02a).setOnClickListener(new MyClickTab());
						findViewById(R.id.relq3falseRFt3_02a).setOnClickListener(new MyClickTab());
					}
					findViewById(R.id.relq2trueRFt3_02a).setOnClickListener(null);
					findViewById(R.id.relq2falseRFt3_02a).setOnClickListener(null);
					findViewById(R.id.ivimgPREV2RFt3_02a).setOnClickListener(new MyClickTab());
					findViewById(R.id.ivimgNEXT2RFt3_02a).setVisibility(View.GONE);

					break;

				// BCracker navigation follows the same pattern but runs to question 4, adding
				// NEXT3/PREV3.
				case R.id.ivimgPREVBCrackert3_02a:

					findViewById(R.id.relq1BCrackert3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq2BCrackert3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq1falseBCrackert3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq1trueBCrackert3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq2falseBCrackert3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq2trueBCrackert3_02a).setVisibility(View.GONE);
					findViewById(R.id.ivimgNEXTBCrackert3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq1trueBCrackert3_02a).setOnClickListener(null);
					findViewById(R.id.relq1falseBCrackert3_02a).setOnClickListener(null);
					findViewById(R.id.ivimgPREVBCrackert3_02a).setVisibility(View.GONE);
					break;

				// BCracker back from question 3 to 2; the first PREV arrow is shown and bound
				// again.
				case R.id.ivimgPREV2BCrackert3_02a:

					findViewById(R.id.relq2BCrackert3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq3BCrackert3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq2falseBCrackert3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq2trueBCrackert3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq3falseBCrackert3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq3trueBCrackert3_02a).setVisibility(View.GONE);
					findViewById(R.id.ivimgNEXT2BCrackert3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq2trueBCrackert3_02a).setOnClickListener(null);
					findViewById(R.id.relq2falseBCrackert3_02a).setOnClickListener(null);
					findViewById(R.id.ivimgPREV2BCrackert3_02a).setVisibility(View.GONE);
					findViewById(R.id.ivimgPREVBCrackert3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgPREVBCrackert3_02a).setOnClickListener(new MyClickTab());
					findViewById(R.id.relq2trueBCrackert3_02a).setOnClickListener(null);
					findViewById(R.id.relq2falseBCrackert3_02a).setOnClickListener(null);

					break;

				// BCracker forward from question 1 to 2, binding question 2's options only if it
				// is unanswered.
				case R.id.ivimgNEXTBCrackert3_02a:

					findViewById(R.id.relq1BCrackert3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq2BCrackert3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq1falseBCrackert3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq1trueBCrackert3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq2falseBCrackert3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq2trueBCrackert3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgPREVBCrackert3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgNEXTBCrackert3_02a).setVisibility(View.GONE);
					if (!q2afalseBCracker && !q2atrueBCracker) {
						findViewById(R.id.relq2trueBCrackert3_02a).setOnClickListener(new MyClickTab());
						findViewById(R.id.relq2falseBCrackert3_02a).setOnClickListener(new MyClickTab());
					}
					findViewById(R.id.ivimgPREVBCrackert3_02a).setOnClickListener(new MyClickTab());
					findViewById(R.id.ivimgNEXTBCrackert3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq1trueBCrackert3_02a).setOnClickListener(null);
					findViewById(R.id.relq1falseBCrackert3_02a).setOnClickListener(null);
					break;

				// BCracker forward from question 2 to 3; PREV2 becomes the active back arrow and
				// the first PREV is hidden.
				case R.id.ivimgNEXT2BCrackert3_02a:

					findViewById(R.id.relq2BCrackert3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq3BCrackert3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq3falseBCrackert3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq3trueBCrackert3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq2falseBCrackert3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq2trueBCrackert3_02a).setVisibility(View.GONE);
					findViewById(R.id.ivimgPREV2BCrackert3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgPREVBCrackert3_02a).setVisibility(View.GONE);
					findViewById(R.id.ivimgNEXT2BCrackert3_02a).setVisibility(View.GONE);
					if (!q3afalseBCracker && !q3atrueBCracker) {
						findViewById(R.id.relq3trueBCrackert3_02a).setOnClickListener(new MyClickTab());
						findViewById(R.id.relq3falseBCrackert3_02a).setOnClickListener(new MyClickTab());
					}
					findViewById(R.id.relq2trueBCrackert3_02a).setOnClickListener(null);
					findViewById(R.id.relq2falseBCrackert3_02a).setOnClickListener(null);
					findViewById(R.id.ivimgPREV2BCrackert3_02a).setOnClickListener(new MyClickTab());
					findViewById(R.id.ivimgNEXT2BCrackert3_02a).setVisibility(View.GONE);

					break;

				// BCracker forward to question 4, its last. PREV3 takes over as the back arrow and
				// PREV2 is hidden.
				case R.id.ivimgNEXT3BCrackert3_02a:

					findViewById(R.id.relq3BCrackert3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq4BCrackert3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq4falseBCrackert3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq4trueBCrackert3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq3falseBCrackert3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq3trueBCrackert3_02a).setVisibility(View.GONE);
					findViewById(R.id.ivimgPREV3BCrackert3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgPREV2BCrackert3_02a).setVisibility(View.GONE);
					findViewById(R.id.ivimgNEXT3BCrackert3_02a).setVisibility(View.GONE);
					if (!q4afalseBCracker && !q4atrueBCracker) {
						findViewById(R.id.relq4trueBCrackert3_02a).setOnClickListener(new MyClickTab());
						findViewById(R.id.relq4falseBCrackert3_02a).setOnClickListener(new MyClickTab());
					}
					findViewById(R.id.relq3trueBCrackert3_02a).setOnClickListener(null);
					findViewById(R.id.relq3falseBCrackert3_02a).setOnClickListener(null);
					findViewById(R.id.ivimgPREV3BCrackert3_02a).setOnClickListener(new MyClickTab());
					findViewById(R.id.ivimgNEXT3BCrackert3_02a).setVisibility(View.GONE);

					break;

				// BCracker back from question 4 to 3. PREV2 is shown and bound again because NEXT3
				// hid it, and question 4's options are unbound.
				case R.id.ivimgPREV3BCrackert3_02a:

					findViewById(R.id.relq3BCrackert3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq4BCrackert3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq3falseBCrackert3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq3trueBCrackert3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq4falseBCrackert3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq4trueBCrackert3_02a).setVisibility(View.GONE);
					findViewById(R.id.ivimgNEXT3BCrackert3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq3trueBCrackert3_02a).setOnClickListener(null);
					findViewById(R.id.relq3falseBCrackert3_02a).setOnClickListener(null);
					findViewById(R.id.ivimgPREV3BCrackert3_02a).setVisibility(View.GONE);
					findViewById(R.id.ivimgPREV2BCrackert3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgPREV2BCrackert3_02a).setOnClickListener(new MyClickTab());
					findViewById(R.id.relq4trueBCrackert3_02a).setOnClickListener(null);
					findViewById(R.id.relq4falseBCrackert3_02a).setOnClickListener(null);
					break;

				// CS forward from question 1 to 2. The CS arrows use ids without a tab tag
				// (ivimgNEXTt3_02a and so on), while the panels and options carry "CS".
				case R.id.ivimgNEXTt3_02a:

					findViewById(R.id.relq1CSt3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq2CSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq1falseCSt3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq1trueCSt3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq2falseCSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq2trueCSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgPREVt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgNEXTt3_02a).setVisibility(View.GONE);
					// Question 2 of CS is bound only if neither q2afalse nor q2atrue is set.
					if (!q2afalse && !q2atrue) {
						findViewById(R.id.relq2trueCSt3_02a).setOnClickListener(new MyClickTab());
						findViewById(R.id.relq2falseCSt3_02a).setOnClickListener(new MyClickTab());
					}
					findViewById(R.id.ivimgPREVt3_02a).setOnClickListener(new MyClickTab());
					findViewById(R.id.ivimgNEXTt3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq1trueCSt3_02a).setOnClickListener(null);
					findViewById(R.id.relq1falseCSt3_02a).setOnClickListener(null);
					break;

				// CS back from question 2 to 1; NEXT is shown again with the listener it got when
				// question 1 was answered.
				case R.id.ivimgPREVt3_02a:

					findViewById(R.id.relq1CSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq2CSt3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq1falseCSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq1trueCSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq2falseCSt3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq2trueCSt3_02a).setVisibility(View.GONE);
					findViewById(R.id.ivimgNEXTt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq1trueCSt3_02a).setOnClickListener(null);
					findViewById(R.id.relq1falseCSt3_02a).setOnClickListener(null);
					findViewById(R.id.ivimgPREVt3_02a).setVisibility(View.GONE);
					break;

				// CS back from question 3 to 2; the first PREV arrow is restored and bound because
				// NEXT2 hid it.
				case R.id.ivimgPREV2t3_02a:

					findViewById(R.id.relq2CSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq3CSt3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq2falseCSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq2trueCSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq3falseCSt3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq3trueCSt3_02a).setVisibility(View.GONE);
					findViewById(R.id.ivimgNEXT2t3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq2trueCSt3_02a).setOnClickListener(null);
					findViewById(R.id.relq2falseCSt3_02a).setOnClickListener(null);
					findViewById(R.id.ivimgPREV2t3_02a).setVisibility(View.GONE);
					findViewById(R.id.ivimgPREVt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgPREVt3_02a).setOnClickListener(new MyClickTab());
					findViewById(R.id.relq2trueCSt3_02a).setOnClickListener(null);
					findViewById(R.id.relq2falseCSt3_02a).setOnClickListener(null);

					break;

				// CS forward from question 2 to 3; PREV2 replaces PREV as the visible back arrow.
				case R.id.ivimgNEXT2t3_02a:

					findViewById(R.id.relq2CSt3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq3CSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq3falseCSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq3trueCSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq2falseCSt3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq2trueCSt3_02a).setVisibility(View.GONE);
					findViewById(R.id.ivimgPREV2t3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgPREVt3_02a).setVisibility(View.GONE);
					findViewById(R.id.ivimgNEXT2t3_02a).setVisibility(View.GONE);
					if (!q3afalse && !q3atrue) {
						findViewById(R.id.relq3trueCSt3_02a).setOnClickListener(new MyClickTab());
						findViewById(R.id.relq3falseCSt3_02a).setOnClickListener(new MyClickTab());
					}
					findViewById(R.id.relq2trueCSt3_02a).setOnClickListener(null);
					findViewById(R.id.relq2falseCSt3_02a).setOnClickListener(null);
					findViewById(R.id.ivimgPREV2t3_02a).setOnClickListener(new MyClickTab());
					findViewById(R.id.ivimgNEXT2t3_02a).setVisibility(View.GONE);

					break;

				// CS forward to question 4, its last; PREV3 becomes the back arrow and is bound
				// here.
				case R.id.ivimgNEXT3t3_02a:

					findViewById(R.id.relq3CSt3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq4CSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq4falseCSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq4trueCSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq3falseCSt3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq3trueCSt3_02a).setVisibility(View.GONE);
					findViewById(R.id.ivimgPREV3t3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgPREV2t3_02a).setVisibility(View.GONE);
					findViewById(R.id.ivimgNEXT3t3_02a).setVisibility(View.GONE);
					// Question 4's options are bound only while both CS question-4 flags are
					// false.
					if (!q4afalse && !q4atrue) {
						findViewById(R.id.relq4trueCSt3_02a).setOnClickListener(new MyClickTab());
						findViewById(R.id.relq4falseCSt3_02a).setOnClickListener(new MyClickTab());
					}
					findViewById(R.id.relq3falseCSt3_02a).setOnClickListener(null);
					findViewById(R.id.relq3trueCSt3_02a).setOnClickListener(null);
					findViewById(R.id.ivimgPREV3t3_02a).setOnClickListener(new MyClickTab());
					findViewById(R.id.ivimgNEXT3t3_02a).setVisibility(View.GONE);

					break;

				// CS back from question 4 to 3; PREV2 is shown and bound again, and question 4's
				// options are unbound.
				case R.id.ivimgPREV3t3_02a:

					findViewById(R.id.relq3CSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq4CSt3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq3falseCSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq3trueCSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq4falseCSt3_02a).setVisibility(View.GONE);
					findViewById(R.id.relq4trueCSt3_02a).setVisibility(View.GONE);
					findViewById(R.id.ivimgNEXT3t3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.relq3trueCSt3_02a).setOnClickListener(null);
					findViewById(R.id.relq3falseCSt3_02a).setOnClickListener(null);
					findViewById(R.id.ivimgPREV3t3_02a).setVisibility(View.GONE);
					findViewById(R.id.ivimgPREV2t3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgPREV2t3_02a).setOnClickListener(new MyClickTab());
					findViewById(R.id.relq4trueCSt3_02a).setOnClickListener(null);
					findViewById(R.id.relq4falseCSt3_02a).setOnClickListener(null);
					break;

				// Answer cases all follow one pattern. Each sets a bitmap on the chosen option's
				// marker and unbinds both options, so only one answer per question is taken.
				// Except on a tab's last question, it shows and binds that question's NEXT arrow,
				// then sets a flag that later guards stop from binding the options again.
				case R.id.relq1trueBCrackert3_02a:
					true1qBCrackerImg.setImageBitmap(ResourceUtil.getPngBitmap("l06_t2_02_17"));
					// Both options are unbound, not just the one tapped, so the other choice
					// cannot be taken afterwards.
					findViewById(R.id.relq1trueBCrackert3_02a).setOnClickListener(null);
					findViewById(R.id.relq1falseBCrackert3_02a).setOnClickListener(null);
					// This is the only place NEXT for BCracker question 1 gets a listener, which
					// is why moving forward needs an answer first.
					findViewById(R.id.ivimgNEXTBCrackert3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgNEXTBCrackert3_02a).setOnClickListener(new MyClickTab());
					q1atrueBCracker = true;
					break;

				case R.id.relq1falseBCrackert3_02a:
					false1qBCrackerImg.setImageBitmap(ResourceUtil.getPngBitmap("l06_t2_02_18"));
					findViewById(R.id.relq1falseBCrackert3_02a).setOnClickListener(null);
					findViewById(R.id.relq1trueBCrackert3_02a).setOnClickListener(null);
					findViewById(R.id.ivimgNEXTBCrackert3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgNEXTBCrackert3_02a).setOnClickListener(new MyClickTab());
					q1afalseBCracker = true;
					break;

				// CS question 1 answered "true"; it follows the same steps with the CS marker,
				// arrow and flag.
				case R.id.relq1trueCSt3_02a:
					true1q1Img.setImageBitmap(ResourceUtil.getPngBitmap("l06_t2_02_17"));
					findViewById(R.id.relq1trueCSt3_02a).setOnClickListener(null);
					findViewById(R.id.relq1falseCSt3_02a).setOnClickListener(null);
					findViewById(R.id.ivimgNEXTt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgNEXTt3_02a).setOnClickListener(new MyClickTab());
					q1atrue = true;
					break;

				// CS question 1 answered "false"; it mirrors the true case and sets q1afalse.
				case R.id.relq1falseCSt3_02a:
					false1q1Img.setImageBitmap(ResourceUtil.getPngBitmap("l06_t2_02_18"));
					findViewById(R.id.relq1falseCSt3_02a).setOnClickListener(null);
					findViewById(R.id.relq1trueCSt3_02a).setOnClickListener(null);
					findViewById(R.id.ivimgNEXTt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgNEXTt3_02a).setOnClickListener(new MyClickTab());
					q1afalse = true;
					break;

				// VS question 1 answered "true"; the VS tab handler's guard reads q1atrueVS on
				// later visits.
				case R.id.relq1trueVSt3_02a:
					true1qVSImg.setImageBitmap(ResourceUtil.getPngBitmap("l06_t2_02_17"));
					findViewById(R.id.relq1trueVSt3_02a).setOnClickListener(null);
					findViewById(R.id.relq1falseVSt3_02a).setOnClickListener(null);
					findViewById(R.id.ivimgNEXTVSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgNEXTVSt3_02a).setOnClickListener(new MyClickTab());
					q1atrueVS = true;
					break;

				// VS question 1 answered "false"; it mirrors the true case with the false marker.
				case R.id.relq1falseVSt3_02a:
					false1qVSImg.setImageBitmap(ResourceUtil.getPngBitmap("l06_t2_02_18"));
					findViewById(R.id.relq1falseVSt3_02a).setOnClickListener(null);
					findViewById(R.id.relq1trueVSt3_02a).setOnClickListener(null);
					findViewById(R.id.ivimgNEXTVSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgNEXTVSt3_02a).setOnClickListener(new MyClickTab());
					q1afalseVS = true;
					break;

				// RF question 1 answered "true". true1qRFImg is the view returned by the chained
				// ViewHelper call in the constructor.
				case R.id.relq1trueRFt3_02a:
					true1qRFImg.setImageBitmap(ResourceUtil.getPngBitmap("l06_t2_02_17"));
					findViewById(R.id.relq1trueRFt3_02a).setOnClickListener(null);
					findViewById(R.id.relq1falseRFt3_02a).setOnClickListener(null);
					findViewById(R.id.ivimgNEXTRFt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgNEXTRFt3_02a).setOnClickListener(new MyClickTab());
					q1atrueRF = true;
					break;

				// RF question 1 answered "false"; it mirrors the true case.
				case R.id.relq1falseRFt3_02a:
					false1qRFImg.setImageBitmap(ResourceUtil.getPngBitmap("l06_t2_02_18"));
					findViewById(R.id.relq1falseRFt3_02a).setOnClickListener(null);
					findViewById(R.id.relq1trueRFt3_02a).setOnClickListener(null);
					findViewById(R.id.ivimgNEXTRFt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgNEXTRFt3_02a).setOnClickListener(new MyClickTab());
					q1afalseRF = true;
					break;

				// BCracker question 2 answered "true". Here the true marker gets l06_t2_02_18 and
				// the false marker gets l06_t2_02_17, the reverse of question 1; the bitmap name
				// depends on the question as well as the option.
				case R.id.relq2trueBCrackert3_02a:
					true2qBCrackerImg.setImageBitmap(ResourceUtil.getPngBitmap("l06_t2_02_18"));
					findViewById(R.id.relq2trueBCrackert3_02a).setOnClickListener(null);
					findViewById(R.id.relq2falseBCrackert3_02a).setOnClickListener(null);
					findViewById(R.id.ivimgNEXT2BCrackert3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgNEXT2BCrackert3_02a).setOnClickListener(new MyClickTab());
					q2atrueBCracker = true;
					break;

				// BCracker question 2 answered "false"; it shows and binds NEXT2 just like the
				// true case.
				case R.id.relq2falseBCrackert3_02a:
					false2qBCrackerImg.setImageBitmap(ResourceUtil.getPngBitmap("l06_t2_02_17"));
					findViewById(R.id.relq2falseBCrackert3_02a).setOnClickListener(null);
					findViewById(R.id.relq2trueBCrackert3_02a).setOnClickListener(null);
					findViewById(R.id.ivimgNEXT2BCrackert3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgNEXT2BCrackert3_02a).setOnClickListener(new MyClickTab());
					q2afalseBCracker = true;
					break;

				// CS question 2 answered "true"; like BCracker question 2, the true marker loads
				// l06_t2_02_18.
				case R.id.relq2trueCSt3_02a:
					true2q1Img.setImageBitmap(ResourceUtil.getPngBitmap("l06_t2_02_18"));
					findViewById(R.id.relq2trueCSt3_02a).setOnClickListener(null);
					findViewById(R.id.relq2falseCSt3_02a).setOnClickListener(null);
					findViewById(R.id.ivimgNEXT2t3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgNEXT2t3_02a).setOnClickListener(new MyClickTab());
					q2atrue = true;
					break;

				// CS question 2 answered "false"; the false marker loads l06_t2_02_17.
				case R.id.relq2falseCSt3_02a:
					false2q1Img.setImageBitmap(ResourceUtil.getPngBitmap("l06_t2_02_17"));
					findViewById(R.id.relq2falseCSt3_02a).setOnClickListener(null);
					findViewById(R.id.relq2trueCSt3_02a).setOnClickListener(null);
					findViewById(R.id.ivimgNEXT2t3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgNEXT2t3_02a).setOnClickListener(new MyClickTab());
					q2afalse = true;
					break;

				// VS question 2 answered "true"; unlike CS and BCracker, VS question 2 keeps the
				// question-1 pairing, with l06_t2_02_17 on the true marker.
				case R.id.relq2trueVSt3_02a:
					true2qVSImg.setImageBitmap(ResourceUtil.getPngBitmap("l06_t2_02_17"));
					findViewById(R.id.relq2trueVSt3_02a).setOnClickListener(null);
					findViewById(R.id.relq2falseVSt3_02a).setOnClickListener(null);
					findViewById(R.id.ivimgNEXT2VSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgNEXT2VSt3_02a).setOnClickListener(new MyClickTab());
					q2atrueVS = true;
					break;

				// VS question 2 answered "false"; it shows and binds NEXT2 for VS.
				case R.id.relq2falseVSt3_02a:
					false2qVSImg.setImageBitmap(ResourceUtil.getPngBitmap("l06_t2_02_18"));
					findViewById(R.id.relq2falseVSt3_02a).setOnClickListener(null);
					findViewById(R.id.relq2trueVSt3_02a).setOnClickListener(null);
					findViewById(R.id.ivimgNEXT2VSt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgNEXT2VSt3_02a).setOnClickListener(new MyClickTab());
					q2afalseVS = true;
					break;

				// RF question 2 answered "true"; it follows the VS pairing of bitmaps.
				case R.id.relq2trueRFt3_02a:
					true2qRFImg.setImageBitmap(ResourceUtil.getPngBitmap("l06_t2_02_17"));
					findViewById(R.id.relq2trueRFt3_02a).setOnClickListener(null);
					findViewById(R.id.relq2falseRFt3_02a).setOnClickListener(null);
					findViewById(R.id.ivimgNEXT2RFt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgNEXT2RFt3_02a).setOnClickListener(new MyClickTab());
					q2atrueRF = true;
					break;

				// RF question 2 answered "false"; it shows and binds NEXT2 for RF.
				case R.id.relq2falseRFt3_02a:
					false2qRFImg.setImageBitmap(ResourceUtil.getPngBitmap("l06_t2_02_18"));
					findViewById(R.id.relq2falseRFt3_02a).setOnClickListener(null);
					findViewById(R.id.relq2trueRFt3_02a).setOnClickListener(null);
					findViewById(R.id.ivimgNEXT2RFt3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgNEXT2RFt3_02a).setOnClickListener(new MyClickTab());
					q2afalseRF = true;
					break;

				// BCracker question 3 answered "true"; it shows and binds NEXT3, because BCracker
				// still has a fourth question.
				case R.id.relq3trueBCrackert3_02a:
					true3qBCrackerImg.setImageBitmap(ResourceUtil.getPngBitmap("l06_t2_02_17"));
					findViewById(R.id.relq3trueBCrackert3_02a).setOnClickListener(null);
					findViewById(R.id.relq3falseBCrackert3_02a).setOnClickListener(null);
					findViewById(R.id.ivimgNEXT3BCrackert3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgNEXT3BCrackert3_02a).setOnClickListener(new MyClickTab());
					q3atrueBCracker = true;
					break;

				case R.id.relq3falseBCrackert3_02a:
					false3qBCrackerImg.setImageBitmap(ResourceUtil.getPngBitmap("l06_t2_02_18"));
					findViewById(R.id.relq3trueBCrackert3_02a).setOnClickListener(null);
					findViewById(R.id.relq3falseBCrackert3_02a).setOnClickListener(null);
					findViewById(R.id.ivimgNEXT3BCrackert3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgNEXT3BCrackert3_02a).setOnClickListener(new MyClickTab());
					q3atrueBCracker = true;
					break;

				// CS question 3 answered "true"; it shows and binds NEXT3 for the CS tab's fourth
				// question.
				case R.id.relq3trueCSt3_02a:
					true3q1Img.setImageBitmap(ResourceUtil.getPngBitmap("l06_t2_02_17"));
					findViewById(R.id.relq3trueCSt3_02a).setOnClickListener(null);
					findViewById(R.id.relq3falseCSt3_02a).setOnClickListener(null);
					findViewById(R.id.ivimgNEXT3t3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgNEXT3t3_02a).setOnClickListener(new MyClickTab());
					q3atrue = true;
					break;

				case R.id.relq3falseCSt3_02a:
					false3q1Img.setImageBitmap(ResourceUtil.getPngBitmap("l06_t2_02_18"));
					findViewById(R.id.relq3trueCSt3_02a).setOnClickListener(null);
					findViewById(R.id.relq3falseCSt3_02a).setOnClickListener(null);
					findViewById(R.id.ivimgNEXT3t3_02a).setVisibility(View.VISIBLE);
					findViewById(R.id.ivimgNEXT3t3_02a).setOnClickListener(new MyClickTab());
					q3atrue = true;
					break;

				// VS question 3 is the last VS question, so this case only marks, unbinds and sets
				// the flag; no NEXT arrow is shown.
				case R.id.relq3trueVSt3_02a:
					true3qVSImg.setImageBitmap(ResourceUtil.getPngBitmap("l06_t2_02_17"));
					findViewById(R.id.relq3trueVSt3_02a).setOnClickListener(null);
					findViewById(R.id.relq3falseVSt3_02a).setOnClickListener(null);
					q3atrueVS = true;
					break;

				// VS question 3 answered "false"; like the true case, there is no forward arrow.
				case R.id.relq3falseVSt3_02a:
					false3qVSImg.setImageBitmap(ResourceUtil.getPngBitmap("l06_t2_02_18"));
					findViewById(R.id.relq3trueVSt3_02a).setOnClickListener(null);
					findViewById(R.id.relq3falseVSt3_02a).setOnClickListener(null);
					q3afalseVS = true;
					break;

				// RF question 3 is RF's last question; the case marks, unbinds and flags without
				// any NEXT arrow.
				case R.id.relq3trueRFt3_02a:
					true3qRFImg.setImageBitmap(ResourceUtil.getPngBitmap("l06_t2_02_17"));
					findViewById(R.id.relq3trueRFt3_02a).setOnClickListener(null);
					findViewById(R.id.relq3falseRFt3_02a).setOnClickListener(null);
					q3atrueRF = true;
					break;

				// RF question 3 answered "false"; it mirrors the true case.
				case R.id.relq3falseRFt3_02a:
					false3qRFImg.setImageBitmap(ResourceUtil.getPngBitmap("l06_t2_02_18"));
					findViewById(R.id.relq3trueRFt3_02a).setOnClickListener(null);
					findViewById(R.id.relq3falseRFt3_02a).setOnClickListener(null);
					q3afalseRF = true;
					break;

				// BCracker question 4 is that tab's last question, so no NEXT arrow is involved;
				// the case marks the option and unbinds both.
				case R.id.relq4trueBCrackert3_02a:
					true4qBCrackerImg.setImageBitmap(ResourceUtil.getPngBitmap("l06_t2_02_17"));
					findViewById(R.id.relq4trueBCrackert3_02a).setOnClickListener(null);
					findViewById(R.id.relq4falseBCrackert3_02a).setOnClickListener(null);
					q4afalseBCracker = true;
					break;

				case R.id.relq4falseBCrackert3_02a:
					false4qBCrackerImg.setImageBitmap(ResourceUtil.getPngBitmap("l06_t2_02_18"));
					findViewById(R.id.relq4trueBCrackert3_02a).setOnClickListener(null);
					findViewById(R.id.relq4falseBCrackert3_02a).setOnClickListener(null);
					q4atrueBCracker = true;
					break;

				// CS question 4, the last CS question; the true marker loads l06_t2_02_18, as for
				// question 2.
				case R.id.relq4trueCSt3_02a:
					true4q1Img.setImageBitmap(ResourceUtil.getPngBitmap("l06_t2_02_18"));
					findViewById(R.id.relq4trueCSt3_02a).setOnClickListener(null);
					findViewById(R.id.relq4falseCSt3_02a).setOnClickListener(null);
					q4atrue = true;
					break;

				// CS question 4 answered "false"; both options are unbound and q4afalse is set.
				case R.id.relq4falseCSt3_02a:
					false4q1Img.setImageBitmap(ResourceUtil.getPngBitmap("l06_t2_02_17"));
					findViewById(R.id.relq4falseCSt3_02a).setOnClickListener(null);
					findViewById(R.id.relq4trueCSt3_02a).setOnClickListener(null);
					q4afalse = true;
					break;

				// Any other id, for example a tab label, is ignored; only the ids listed above are
				// routed to MyClickTab.
				default:

					break;

			}

		}

	}
}
