/*
 * Builds a two-step exercise screen in which the learner taps one of four law tiles to simplify
 * the highlighted terms of an equation, then presses check or show answer. The constructor
 * inflates the layout, wires views and listeners, sizes the equation images for the given screenNo
 * and starts the entry animations. A tile tap records the choice in curStepClicked, and
 * evaluateResponse compares it with retCurStepAns for the current stepNo. A correct answer slides
 * the buttons panel down to reveal the next step's layout. After the second correct answer the
 * tiles are disabled and the buttons panel fades out and is removed.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l01.t05.sc02;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import app.ui.draw.TouchFeedbackListener;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	/**
	 * Holds the four tiles in the order layoutLaw1 to layoutLaw4, so the tile at index i stands
	 * for answer number i + 1 in curStepClicked.
	 */
	public RelativeLayout[] lawsLayout;
	public ImageView imgVwCloseResp;

	public TextView txtVwShowAns, txtVwCheck;
	public LinearLayout bottomPanel, respLayout, layoutStep2, layoutStep3;
	public ScrollView scrolVwContent;

	public Context ctx;
	public TextView txtVwInst1, txtVwInst2;
	public LayoutViewFactory canvasObj;
	public DrawUtils mathUtilObj;
	public RelativeLayout feedbackLayout;
	/**
	 * curStepClicked is 0 when no tile is selected and 1 to 4 otherwise. stepNo starts at 1 and
	 * goes up by one on each correct answer.
	 */
	public int curStepClicked, screenNo, stepNo;
	public RelativeLayout rootContainer;

	public CustomView(Context context, int screenNo) {
		super(context);
		ctx = context;

		// The layout is inflated with no parent and then attached with addView, so the root
		// layout_* attributes of the XML are not applied at inflate time.
		rootContainer = (RelativeLayout) ((LayoutInflater) ctx
		        .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
		        R.layout.cbse_g09_s01_l01_t05_sc02, null);

		addView(rootContainer);
		this.screenNo = screenNo;

		// declareParams must run before initValues, because initValues uses mathUtilObj,
		// txtVwInst1 and txtVwInst2, which are assigned there.
		declareParams();
		initValues();
		animateScreen();

		ResourceUtil.playAudio("cbse_g09_s01_l01_t05_sc02");
		ResourceUtil.forceGcAndNotify();
	}

	private void animateScreen() {
		AppUtils.slideFadeViewDp(findViewById(R.id.topPanel), 0f, 1f, 0, -90,
		        0, 0, 450, 500, false);
		AppUtils.slideFadeViewDp(findViewById(R.id.sidePanel), 0f, 1f, 206, 0,
		        0, 0, 300, 1000, false);
		AppUtils.fadeView(findViewById(R.id.contentLayout), 0f, 1f, 500, 1500);
	}

	private void animateViewDown(final View animVwBefore,
	        final View animVwAfter, int height, int width, int offset,
	        final boolean isFadeOut) {
		// fromYDelta is the step height, which is negative (for example -278dp in pixels on screen
		// 502, step 1). The panel therefore starts that far above its place and moves down to rest
		// over 500 ms, after the given start offset.
		TranslateAnimation slide = new TranslateAnimation(0f, 0f, height, 0f);
		slide.setDuration(500);
		slide.setStartOffset(offset);
		slide.setFillAfter(true);

		// The new step stays hidden while the panel moves and is faded in only when the slide
		// ends.
		animVwAfter.setVisibility(View.INVISIBLE);
		slide.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				AppUtils.fadeView(animVwAfter, 0f, 1f, 500, 0);
				scrolVwContent.smoothScrollTo(0, scrolVwContent.getHeight());
				// Clearing the fill-after slide leaves the panel at its plain layout position,
				// since the slide already ended at a zero offset.
				animVwBefore.clearAnimation();

				// isFadeOut is passed as true only after the second step, which retires the
				// buttons panel 300 ms later.
				if (isFadeOut)
					animateViewFade(300);
			}
		});
		animVwBefore.startAnimation(slide);
	}

	/**
	 * Fades the buttons panel from opaque to clear over 500 ms after the given offset. When the
	 * fade ends it sets the panel to GONE so it no longer takes space, and scrolls to the bottom.
	 */
	private void animateViewFade(int offset) {
		AlphaAnimation fade = ViewHelper
		        .createAlphaAnimation(1f, 0f, 500L);
		fade.setStartOffset(offset);

		int height2 = findViewById(R.id.layoutStep2).getHeight();
		int height3 = findViewById(R.id.layoutStep3).getHeight();

		String heightInfo = "animateViewFade > height2 : " + height2 + " -- height3 : "
		        + height3;
		fade.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				scrolVwContent.smoothScrollTo(0, scrolVwContent.getHeight());
				findViewById(R.id.buttonsPanel).setVisibility(View.GONE);
			}
		});
		findViewById(R.id.buttonsPanel).startAnimation(fade);
	}

	/**
	 * Loads a PNG by its resource name into the image view, then sizes and positions it.
	 * isLinearLayout must match the type of the view's parent, because it picks between
	 * LinearLayout and RelativeLayout params.
	 */
	private void declareEqImg(int viewId, String resId, int[] dim,
	        int leftMargin, int topMargin, boolean isLinearLayout) {
		ImageView imgVw = (ImageView) findViewById(viewId);
		imgVw.setImageBitmap(ResourceUtil.getPngBitmap(resId));

		if (isLinearLayout)
			setLinearParams(imgVw, dim, leftMargin, topMargin);
		else
			setRelativeParams(imgVw, dim, leftMargin, topMargin);
	}

	private void declareParams() {
		canvasObj = LayoutViewFactory.getInstance(ctx);
		mathUtilObj = DrawUtils.getInstance();

		txtVwInst1 = (TextView) findViewById(R.id.textViewInst1);
		txtVwInst2 = (TextView) findViewById(R.id.textViewInst2);

		bottomPanel = (LinearLayout) findViewById(R.id.bottomPanel);
		respLayout = (LinearLayout) findViewById(R.id.instLayout);

		layoutStep2 = (LinearLayout) findViewById(R.id.layoutStep2);
		layoutStep3 = (LinearLayout) findViewById(R.id.layoutStep3);

		feedbackLayout = (RelativeLayout) findViewById(R.id.feedbackLayout);

		imgVwCloseResp = defineAndSetIVListener(R.id.imageViewCloseResp, 3);

		int[] layoutResIds = { R.id.layoutLaw1, R.id.layoutLaw2,
		        R.id.layoutLaw3, R.id.layoutLaw4 };
		lawsLayout = new RelativeLayout[layoutResIds.length];

		// Every tile gets its own ToolsClickListener, and onClick tells them apart by view id.
		for (int cnt = 0; cnt < layoutResIds.length; cnt++) {
			lawsLayout[cnt] = (RelativeLayout) findViewById(layoutResIds[cnt]);
			lawsLayout[cnt].setOnClickListener(new ToolsClickListener());
		}

		int roundedRectColor = ContextCompat.getColor(ctx,
		        R.color.screeninst_color);
		mathUtilObj.setRoundedBackground(txtVwInst1, roundedRectColor, 4.0f);
		mathUtilObj.setRoundedBackground(txtVwInst2, roundedRectColor, 4.0f);
		// The border width and corner radius are converted from dp to pixels once and reused for
		// both buttons.
		int borderWidth = ResourceUtil.getDpAsPixelX(1), cornerRadius = ResourceUtil
		        .getDpAsPixelX(16);

		txtVwShowAns = defineAndSetTVListener(R.id.textViewShowAns, 1);
		mathUtilObj.setStrokedBackground(txtVwShowAns, -1,
		        Color.parseColor("#D4D4D4"), borderWidth, (float) cornerRadius);

		txtVwCheck = defineAndSetTVListener(R.id.textViewCheck, 7);
		mathUtilObj.setRoundedBackground(txtVwCheck,
		        Color.parseColor("#FF5722"), (float) cornerRadius);

		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStep21),
		        "Using the law ", 24, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStep22),
		        " we get,", 24, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStep31),
		        "Using the law ", 24, 'R', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStep32),
		        " we get,", 24, 'R', false);

		scrolVwContent = (ScrollView) findViewById(R.id.contentScrollVw);
		// On Android, setting even a null click listener makes the view clickable, so the feedback
		// overlay takes taps instead of letting them reach the views beneath it.
		feedbackLayout.setOnClickListener(null);

		stepNo = 1;
	}

	private ImageView defineAndSetIVListener(int viewId, int rippleType) {
		ImageView imgVw = (ImageView) findViewById(viewId);
		imgVw.setOnTouchListener(new TouchFeedbackListener(rippleType));
		imgVw.setOnClickListener(new ToolsClickListener());

		return imgVw;
	}

	private TextView defineAndSetTVListener(int viewId, int rippleType) {
		TextView txtVw = (TextView) findViewById(viewId);
		txtVw.setOnTouchListener(new TouchFeedbackListener(rippleType));
		txtVw.setOnClickListener(new ToolsClickListener());

		return txtVw;
	}

	private void evaluateResponse() {
		// Example: on screen 504, step 1 expects 3, so only layoutLaw3 (index 2) passes. With no
		// tile selected, curStepClicked is 0, and that never equals an expected value.
		boolean correctAns = retCurStepAns() == curStepClicked;

		if (!correctAns) {
			findViewById(R.id.respLayout).setBackgroundColor(
			        ContextCompat.getColor(ctx, R.color.incorrect_color));
			((TextView) findViewById(R.id.textViewResp))
			        .setText("Tap the correct identity.");

			AppUtils.fadeView(feedbackLayout, 0f, 1f, 300, 0);
			AppUtils.slideFadeViewDp(bottomPanel, 0f, 1f, 0, 50, 0, 0, 300, 0,
			        false);
		} else {
			// A correct answer clears every tile's highlight and sets curStepClicked back to 0, so
			// the next step needs a fresh selection.
			resetLawsBtns(-1);

			// Step 1 fades txtVwInst1 and every later step fades txtVwInst2.
			AppUtils.fadeView(stepNo == 1 ? txtVwInst1
			        : txtVwInst2, 1f, 0f, 300, 0);

			int width = ResourceUtil.getDpAsPixelX(680);

			switch (stepNo) {
				case 1:
					// retYOffset reads stepNo before the increment below, so it returns the offset
					// for the step just answered.
					int stepHeight = retYOffset();
					layoutStep2
					        .setLayoutParams(new LinearLayout.LayoutParams(width, stepHeight));
					animateViewDown(findViewById(R.id.buttonsPanel),
					        layoutStep2, stepHeight, 0, 200, false);
					break;

				case 2:
					stepHeight = retYOffset();

					layoutStep3
					        .setLayoutParams(new LinearLayout.LayoutParams(width, stepHeight));
					animateViewDown(findViewById(R.id.buttonsPanel),
					        layoutStep3, stepHeight, 0, 200, true);

					// After the second step no further choice is possible, so all four tiles stop
					// responding.
					for (RelativeLayout lawLayout : lawsLayout) {
						lawLayout.setEnabled(false);
					}
					break;
			}

			// The increment comes after the switch because retYOffset and retCurStepAns must both
			// see the step that was just answered.
			stepNo++;
		}
	}

	private void initValues() {
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewQuesA),
		        "Find the value of this expression.", 22, 'R', false);
		mathUtilObj
		        .applyFontToView(
		                ctx,
		                (TextView) findViewById(R.id.textViewQuesB),
		                "Note that a and b are positive real numbers, and p and q are rational numbers.",
		                20, 'R', false);

		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewLawsHdr),
		        "Laws of Exponents", 24, 'R', false);

		mathUtilObj
		        .applyFontToView(ctx, txtVwInst1,
		                "Select an appropriate law to simplify the highlighted terms.",
		                18, 'I', false);
		mathUtilObj
		        .applyFontToView(ctx, txtVwInst2,
		                "Select an appropriate law to simplify the highlighted terms.",
		                18, 'I', false);

		int leftMargin = 0, topMargin = 0;
		// Each case sets the image resources, sizes in dp and margins for one screen. Views a case
		// does not touch keep their XML layout; for example, 503 never sets imageViewEquation3 or
		// 8 to 10. Screens other than 502 to 505 get no equation images at all.
		switch (screenNo) {
			case 502:
				leftMargin = ResourceUtil.getDpAsPixelX(246);
				topMargin = ResourceUtil.getDpAsPixelX(16);

				declareEqImg(R.id.imageViewEquation1, "t5_02_05", new int[] {
				        153, 66 }, 0, 0, false);
				setLinearParams(findViewById(R.id.layoutEquation1), new int[] {
				        153, 72 },
				        ResourceUtil.getDpAsPixelX(256), 0);
				declareEqImg(R.id.imageViewEqBg1, "", new int[] { 83, 72 },
				        ResourceUtil.getDpAsPixelX(10),
				        0, false);

				declareEqImg(R.id.imageViewEquation2, "t5_02_01", new int[] {
				        121, 19 }, 0, 0, true);
				declareEqImg(R.id.imageViewEquation3, "t5_02_06", new int[] {
				        143, 67 }, leftMargin, topMargin, true);

				declareEqImg(R.id.imageViewEquation4, "t5_02_07", new int[] {
				        106, 36 }, 0, 0, false);
				setLinearParams(findViewById(R.id.layoutEquation4), new int[] {
				        106, 56 }, leftMargin, topMargin);
				declareEqImg(R.id.imageViewEqBg4, "", new int[] { 90, 56 },
				        topMargin, 0, false);

				// leftMargin is reassigned here, so the images below are indented differently from
				// the ones above.
				leftMargin = ResourceUtil.getDpAsPixelX(210);

				declareEqImg(R.id.imageViewEquation5, "t5_02_02", new int[] {
				        84, 51 }, 0, 0, true);
				declareEqImg(R.id.imageViewEquation6, "t5_02_07", new int[] {
				        106, 36 }, leftMargin, topMargin, true);
				declareEqImg(R.id.imageViewEquation7, "t5_02_08", new int[] { 70,
				        36 }, leftMargin, topMargin, true);
				declareEqImg(R.id.imageViewEquation8, "t5_02_09", new int[] { 54,
				        36 }, leftMargin, topMargin, true);
				declareEqImg(R.id.imageViewEquation9, "t5_02_10", new int[] { 46,
				        20 }, leftMargin, topMargin, true);
				declareEqImg(R.id.imageViewEquation10, "t5_02_11", new int[] {
				        48, 15 }, leftMargin, topMargin, true);
				break;

			case 503:
				leftMargin = ResourceUtil.getDpAsPixelX(232);
				topMargin = ResourceUtil.getDpAsPixelX(16);

				declareEqImg(R.id.imageViewEquation1, "t5_03_05", new int[] {
				        104, 69 }, 0, 0, false);
				setLinearParams(findViewById(R.id.layoutEquation1), new int[] {
				        104, 72 },
				        ResourceUtil.getDpAsPixelX(256), 0);
				declareEqImg(R.id.imageViewEqBg1, "", new int[] { 60, 72 }, 0, 0,
				        false);

				declareEqImg(R.id.imageViewEquation2, "t5_02_03", new int[] {
				        96, 22 }, 0, 0, true);

				declareEqImg(R.id.imageViewEquation4, "t5_03_06", new int[] {
				        73, 36 }, 0, 0, false);
				setLinearParams(findViewById(R.id.layoutEquation4), new int[] {
				        73, 42 }, leftMargin, topMargin);
				declareEqImg(R.id.imageViewEqBg4, "", new int[] { 78, 42 }, ResourceUtil.getDpAsPixelX(12), 0, false);

				leftMargin = ResourceUtil.getDpAsPixelX(248);

				declareEqImg(R.id.imageViewEquation5, "t5_02_04", new int[] {
				        131, 23 }, 0, 0, true);
				declareEqImg(R.id.imageViewEquation6, "t5_03_07", new int[] { 83,
				        39 }, leftMargin, topMargin, true);
				declareEqImg(R.id.imageViewEquation7, "t5_03_08", new int[] { 48,
				        36 }, leftMargin, topMargin, true);
				break;

			case 504:
				leftMargin = ResourceUtil.getDpAsPixelX(232);
				topMargin = ResourceUtil.getDpAsPixelX(16);

				declareEqImg(R.id.imageViewEquation1, "t5_04_05", new int[] {
				        110, 69 }, 0, 0, false);
				setLinearParams(findViewById(R.id.layoutEquation1), new int[] {
				        110, 72 },
				        ResourceUtil.getDpAsPixelX(256), 0);
				declareEqImg(R.id.imageViewEqBg1, "", new int[] { 58, 72 }, 0, 0,
				        false);

				declareEqImg(R.id.imageViewEquation2, "t5_02_03", new int[] {
				        96, 22 }, 0, 0, true);
				declareEqImg(R.id.imageViewEquation4, "t5_04_06", new int[] {
				        82, 36 }, 0, 0, false);
				setLinearParams(findViewById(R.id.layoutEquation4), new int[] {
				        82, 46 }, leftMargin, topMargin);
				declareEqImg(R.id.imageViewEqBg4, "", new int[] { 72, 46 },
				        topMargin, 0, false);

				leftMargin = ResourceUtil.getDpAsPixelX(210);

				declareEqImg(R.id.imageViewEquation5, "t5_02_02", new int[] {
				        84, 51 }, 0, 0, true);
				declareEqImg(R.id.imageViewEquation6, "t5_04_07", new int[] { 75,
				        42 }, leftMargin, topMargin, true);
				declareEqImg(R.id.imageViewEquation7, "t5_04_08", new int[] { 56,
				        36 }, leftMargin, topMargin, true);
				declareEqImg(R.id.imageViewEquation8, "t5_04_09", new int[] { 35,
				        36 }, leftMargin, topMargin, true);
				break;

			case 505:
				leftMargin = ResourceUtil.getDpAsPixelX(246);
				topMargin = ResourceUtil.getDpAsPixelX(16);

				declareEqImg(R.id.imageViewEquation1, "t5_05_05", new int[] {
				        128, 66 }, 0, 0, false);
				setLinearParams(findViewById(R.id.layoutEquation1), new int[] {
				        128, 72 },
				        ResourceUtil.getDpAsPixelX(256), 0);
				declareEqImg(R.id.imageViewEqBg1, "", new int[] { 90, 72 }, 0, 0,
				        false);

				declareEqImg(R.id.imageViewEquation2, "t5_02_04", new int[] {
				        131, 23 }, 0, 0, true);
				declareEqImg(R.id.imageViewEquation3, "t5_05_09", new int[] {
				        131, 66 }, leftMargin, topMargin, true);

				// leftMargin changes three times in this case, to 246, 240 and then 210 dp, which
				// moves the equation 4 row and the rows after it separately.
				leftMargin = ResourceUtil.getDpAsPixelX(240);

				declareEqImg(R.id.imageViewEquation4, "t5_05_06", new int[] {
				        89, 36 }, 0, 0, false);
				setLinearParams(findViewById(R.id.layoutEquation4), new int[] {
				        89, 56 }, leftMargin, topMargin);
				declareEqImg(R.id.imageViewEqBg4, "", new int[] { 68, 56 },
				        ResourceUtil.getDpAsPixelX(20), 0, false);

				leftMargin = ResourceUtil.getDpAsPixelX(210);

				declareEqImg(R.id.imageViewEquation5, "t5_02_02", new int[] {
				        84, 51 }, 0, 0, true);
				declareEqImg(R.id.imageViewEquation6, "t5_05_07", new int[] { 56,
				        36 }, leftMargin, topMargin, true);
				declareEqImg(R.id.imageViewEquation7, "t5_05_08", new int[] { 37,
				        36 }, leftMargin, topMargin, true);
				break;
		}
	}

	/**
	 * Pass -1 to clear every highlight, or 0 to 3 to highlight one tile. curStepClicked becomes
	 * index + 1, so 0 to 3 map to 1 to 4 and -1 maps to 0.
	 */
	private void resetLawsBtns(int index) {
		// The loop variable hides the field of the same name, so inside the loop lawsLayout is one
		// tile, and after the loop it is the array again.
		for (RelativeLayout lawsLayout : lawsLayout) {
			lawsLayout.setBackgroundColor(Color.parseColor("#FAFAFA"));
		}

		if (index != -1) {
			// The chosen tile gets color 0, which is fully transparent, while the others get the
			// light fill.
			lawsLayout[index].setBackgroundColor(0);
		}

		curStepClicked = index + 1;
	}

	/**
	 * Returns the correct tile number (1 to 4) for this screen and step. Any stepNo other than 1
	 * gets the second step's answer, and unknown screens get -1.
	 */
	private int retCurStepAns() {
		switch (screenNo) {
			case 502:
				return stepNo == 1 ? 1 : 2;
			case 503:
				return stepNo == 1 ? 3 : 4;
			case 504:
				return stepNo == 1 ? 3 : 2;
			case 505:
				return stepNo == 1 ? 4 : 2;

			default:
				return -1;
		}
	}

	/**
	 * Offsets are in dp and negative, and are converted to pixels before they are returned. An
	 * unknown screen leaves the value at -1 dp.
	 */
	private int retYOffset() {
		int retVal = -1;

		switch (screenNo) {
			case 502:
				retVal = stepNo == 1 ? -278 : -324;
				break;

			case 503:
				retVal = stepNo == 1 ? -180 : -184;
				break;

			case 504:
				retVal = stepNo == 1 ? -184 : -262;
				break;

			case 505:
				retVal = stepNo == 1 ? -278 : -204;
				break;
		}

		return ResourceUtil.getDpAsPixelX(retVal);
	}

	/**
	 * Sets the linear params
	 */
	private void setLinearParams(View targetView, int[] dim, int leftMargin,
	        int topMargin) {
		// dim holds width then height and goes through scaleAll, while the margins arrive already
		// converted to pixels and are not scaled again.
		dim = mathUtilObj.scaleAll(dim);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
		        dim[0], dim[1]);
		layoutParams.setMargins(leftMargin, topMargin, 0, 0);
		// The view is centered vertically within its row of the LinearLayout parent.
		layoutParams.gravity = Gravity.CENTER_VERTICAL;

		targetView.setLayoutParams(layoutParams);
	}

	/**
	 * 
	 * sets the relative params
	 */
	private void setRelativeParams(View targetView, int[] dim, int leftMargin,
	        int topMargin) {
		dim = mathUtilObj.scaleAll(dim);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dim[0],
		        dim[1]);
		layoutParams.setMargins(leftMargin, topMargin, 0, 0);
		// CENTER_VERTICAL centers the view vertically inside its RelativeLayout parent, and the
		// margins only shift it from there.
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		targetView.setLayoutParams(layoutParams);
	}

	class ToolsClickListener implements View.OnClickListener {
		@Override
		public void onClick(View clickedView) {
			switch (clickedView.getId()) {
				// Check enables the close button and then falls through into the show-answer case
				// with no break, so both buttons end in evaluateResponse.
				case R.id.textViewCheck:
					imgVwCloseResp.setEnabled(true);
				case R.id.textViewShowAns:
					// Show answer copies the expected value into curStepClicked, so
					// evaluateResponse always takes the correct branch. This holds even on an
					// unknown screen, where -1 matches -1.
					if (clickedView.getId() == R.id.textViewShowAns)
						curStepClicked = (retCurStepAns());

					evaluateResponse();
					break;

				case R.id.layoutLaw1:
					resetLawsBtns(0);
					break;

				case R.id.layoutLaw2:
					resetLawsBtns(1);
					break;

				case R.id.layoutLaw3:
					resetLawsBtns(2);
					break;

				case R.id.layoutLaw4:
					resetLawsBtns(3);
					break;

				// Slides the bottom panel and fades the feedback overlay out, then disables the
				// close button until the next check enables it again.
				case R.id.imageViewCloseResp:
					AppUtils.slideFadeViewDp(bottomPanel, 1f, 0f, 0, 0, 0, 50,
					        300, 0, false);
					AppUtils.fadeView(feedbackLayout, 1f, 0f, 300, 0);
					imgVwCloseResp.setEnabled(false);
					break;
			}
		}
	}
}
