/*
 * Runs a four-row tally exercise. Tapping a row's icon draws that row's next tally stroke, tapping
 * the row's content area erases the last one, and a check compares each row's stroke count with
 * ansArr. The constructor inflates the layout, then declareParams wires every view and listener,
 * and only after that does animateScreen fade them in. IconsTouchListener handles row taps and
 * ToolsTouchListener handles the check, close, reset, show-answer and hint controls; both share
 * sumArr, isRowCorrect and isShowAns with the row methods. Rows a check finds right stay locked
 * until a reset, and the show-answer strokes are drawn only on the panel's first opening.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l05.t01.sc14;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

public class CustomView extends DisposableRelativeLayout {

	public RelativeLayout rootContainer;

	public CanvasResourceUtil canvasObj;
	public MathsResourceUtil mathUtilObj;
	public Context ctx;

	/**
	 * Stroke count shown beside each row; insertLine and contentLayoutRemoval change it in step
	 * with the row's child views, and resetScreen zeroes both.
	 */
	public int[] sumArr;
	public int[] ansArr;
	/**
	 * Result of the last check for each row; closing the show-answer panel uses it to keep right
	 * rows locked, and resetScreen clears it.
	 */
	private boolean[] isRowCorrect;
	public int highltColor;
	public int correctColor;
	public int incorrectColor;
	public int lineColor;
	/**
	 * Set once the show-answer strokes are drawn so reopening the panel doesn't draw them twice;
	 * resetScreen leaves it set because it doesn't clear that panel.
	 */
	public boolean isShowAns;

	public ImageView imgVwIcon[];
	public TextView txtVwSum[];
	public RelativeLayout[] contentLayouts;
	public RelativeLayout showAnsLayout;
	public RelativeLayout hintLayout;
	public LinearLayout bottomPanel, instLayout;

	public TextView txtVwInst;
	public TextView txtVwReset, txtVwShowAns;
	public ImageView imgVwCheck, imgVwCloseInst, imgVwCloseAns, imgVwHintImg;

	public CustomView(Context context) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s01_l05_t01_sc14, null);
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();

		// ctx must be set before declareParams, which reads resources and gets the canvas helper
		// through it, and declareParams must run before animateScreen, which fades imgVwCheck and
		// hintLayout that declareParams assigns.
		this.ctx = context;
		declareParams();
		animateScreen();
		disposeMediaPlayer();
	}

	private void animateScreen() {
		AnimResourceUtil.transFadeView(findViewById(R.id.topPanel), 0.0f, 1.0f, 0, -90, 0, 0, 450, 500, false);
		AnimResourceUtil.fadeView(findViewById(R.id.graphLayout), 0.0f, 1.0f, 500, 1000);
		AnimResourceUtil.fadeView(imgVwCheck, 0.0f, 1.0f, 500, 1000);
		AnimResourceUtil.fadeView(hintLayout, 0.0f, 1.0f, 500, 1500);
	}

	/**
	 * Erases a row's newest stroke and lowers sumArr with it, so the next insertMarker call
	 * redraws the freed slot; e.g. at 5 strokes a removal leaves 4 and the next tap draws the
	 * fifth diagonal again. On an empty row nothing is removed, but the background is still reset
	 * to white, clearing any fill from a check.
	 */
	private void contentLayoutRemoval(int layoutIdx) {
		if (contentLayouts[layoutIdx].getChildCount() > 0) {
			contentLayouts[layoutIdx].removeViewAt(contentLayouts[layoutIdx].getChildCount()-1);
			sumArr[layoutIdx] -= 1;
			txtVwSum[layoutIdx].setText(String.valueOf(sumArr[layoutIdx]));
		}
		View vw = (View) contentLayouts[layoutIdx].getParent();
		vw.setBackgroundColor(Color.WHITE);
	}

	private void declareParams() {
		canvasObj = CanvasResourceUtil.getInstance(ctx);
		mathUtilObj = MathsResourceUtil.getInstance();

		// The three id arrays are parallel: index j names row j's sum text, icon and content
		// layout, and the loop relies on them having the same length.
		int[] vwSums = { R.id.textViewSum1, R.id.textViewSum2, R.id.textViewSum3, R.id.textViewSum4 };
		int[] vwIcons = { R.id.imageViewIcon1, R.id.imageViewIcon2, R.id.imageViewIcon3, R.id.imageViewIcon4 };
		int[] rlContent = { R.id.contentLayout1, R.id.contentLayout2, R.id.contentLayout3, R.id.contentLayout4 };

		bottomPanel = (LinearLayout) findViewById(R.id.bottomPanel);
		instLayout = (LinearLayout) findViewById(R.id.instLayout);
		showAnsLayout = (RelativeLayout) findViewById(R.id.showAnsLayout);
		hintLayout = (RelativeLayout) findViewById(R.id.hintLayout);

		sumArr = new int[4];
		isRowCorrect = new boolean[4];
		txtVwSum = new TextView[vwSums.length];
		imgVwIcon = new ImageView[vwIcons.length];
		contentLayouts = new RelativeLayout[rlContent.length];
		for (int j = 0; j < vwSums.length; j++) {
			txtVwSum[j] = (TextView) findViewById(vwSums[j]);
			imgVwIcon[j] = (ImageView) findViewById(vwIcons[j]);
			contentLayouts[j] = (RelativeLayout) findViewById(rlContent[j]);
			sumArr[j] = 0;
			// Icon and content area share IconsTouchListener, which tells them apart by view id.
			imgVwIcon[j].setOnTouchListener(new IconsTouchListener());
			contentLayouts[j].setOnTouchListener(new IconsTouchListener());
			txtVwSum[j].setText("0");
		}

		imgVwCheck = (ImageView) findViewById(R.id.imageViewCheck);
		imgVwCloseInst = (ImageView) findViewById(R.id.imageViewCloseInst);
		imgVwCloseAns = (ImageView) findViewById(R.id.imageViewCloseAns);
		imgVwHintImg = (ImageView) findViewById(R.id.imageViewHintImg);

		txtVwReset = (TextView) findViewById(R.id.textViewReset);
		txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);
		txtVwInst = (TextView) findViewById(R.id.textViewInst);

		TextView txtVwQuesTxt = (TextView) findViewById(R.id.textViewQuesTxt);
		// The values later put in ansArr, 6, 8, 7 and 9, are how often Alu paratha, Sandwich,
		// Samosa and Idli appear in this text.
		txtVwQuesTxt
				.setText("Alu paratha, Sandwich, Idli, Samosa, Alu paratha, Sandwich, Sandwich, Sandwich, Idli\n"
						+ "Samosa, Samosa, Idli, Idli, Alu paratha, Alu paratha, Sandwich, Idli, Samosa, Alu paratha\n"
						+ "Sandwich, Sandwich, Sandwich, Idli, Samosa, Samosa, Idli, Idli, Alu paratha, Idli, Samosa");

		lineColor = ctx.getResources().getColor(R.color.l05_textcolor);
		highltColor = ctx.getResources().getColor(R.color.l05_hlcolor);
		correctColor = ctx.getResources().getColor(R.color.l05_correct);
		incorrectColor = ctx.getResources().getColor(R.color.l05_incorrect);
		ansArr = new int[] { 6, 8, 7, 9 };
		isShowAns = false;

		hintLayout.setOnTouchListener(new ToolsTouchListener());
		imgVwCheck.setOnTouchListener(new ToolsTouchListener());
		txtVwReset.setOnTouchListener(new ToolsTouchListener());
		txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
		imgVwCloseInst.setOnTouchListener(new ToolsTouchListener());
		imgVwCloseAns.setOnTouchListener(new ToolsTouchListener());
		// Stroke width 1 is the resting outline; ToolsTouchListener thickens it to 2 while pressed
		// and restores 1 on release.
		mathUtilObj.fillRoundRectStroked(txtVwReset, Color.TRANSPARENT, highltColor, 1, 16f);
		mathUtilObj.fillRoundRectStroked(txtVwShowAns, Color.TRANSPARENT, highltColor, 1, 16f);

		ResourceUtil.playAudio("cbse_g08_s01_l05_t01_sc14");
	}

	/**
	 * Registers a destroy hook that calls disposeAll and then releases the shared media player
	 * when the screen is destroyed.
	 */
	private void disposeMediaPlayer() {
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Used by reset with true and by show-answer with false. A disabled view's OnTouchListener
	 * isn't called, so setEnabled is what blocks adding strokes. The content layouts get a fresh
	 * listener either way, which restores taps that enableDisableRowIcons removed.
	 */
	private void enableDisableIcons(boolean flag) {
		for (int y = 0; y < imgVwIcon.length; y++) {
			imgVwIcon[y].setEnabled(flag);
			contentLayouts[y].setOnTouchListener(new IconsTouchListener());
		}
	}

	/**
	 * Locks or unlocks one row: the icon through setEnabled and the content area by dropping its
	 * listener, so a locked row can neither gain nor lose strokes.
	 */
	private void enableDisableRowIcons(boolean flag, int a) {
		imgVwIcon[a].setEnabled(flag);
		contentLayouts[a].setOnTouchListener(flag ? new IconsTouchListener() : null);
	}

	private void evaluateResponse() {
		boolean answer = false;
		// Compares the row's child count, not sumArr, with ansArr. A right row is locked and given
		// the correct fill; a wrong one gets the incorrect fill and sets answer, which therefore
		// means that some row is wrong.
		for (int i = 0; i < contentLayouts.length; i++) {
			isRowCorrect[i] = contentLayouts[i].getChildCount() == ansArr[i];
			if (isRowCorrect[i]) {
				enableDisableRowIcons(false, i);
				View vw = (View) contentLayouts[i].getParent();
				ViewHelper.setViewBackgroundFromResource(ctx, R.color.l05_correctfill, vw);
			} else {
				answer = true;
				View vw = (View) contentLayouts[i].getParent();
				ViewHelper.setViewBackgroundFromResource(ctx, R.color.l05_incorrectfill, vw);
			}
		}
		// Example: counts 6, 8, 7, 8 leave row four wrong, so the panel turns incorrectColor and
		// shows the incorrect text.
		int fillColor = answer ? incorrectColor : correctColor;
		bottomPanel.setBackgroundColor(fillColor);

		String instStr = (answer) ? ctx.getString(R.string.l05_incorrect_text) : ctx.getString(R.string.l05_correct_text);
		txtVwInst.setText(instStr);
		// With every row right, the close button is hidden; resetScreen makes it visible again.
		imgVwCloseInst.setVisibility(answer ? View.VISIBLE : View.GONE);
		// Hiding the hint image makes later taps on hintLayout do nothing, since
		// ToolsTouchListener fades the hint only while this image is visible.
		imgVwHintImg.setVisibility(View.INVISIBLE);
		AnimResourceUtil.fadeView(hintLayout, 0f, 1f, 300, 0);
		AnimResourceUtil.transFadeView(instLayout, 0f, 1f, 0, 50, 0, 0, 300, 0, false);
	}

	/**
	 * Draws each row's expected tally in the matching show-answer layout, counting 1 to ansArr[k]
	 * so insertMarker places strokes as a user would; e.g. 9 gives four uprights, the fifth
	 * diagonal, then four more uprights. It relies on ansArr and showAnsIds both having four
	 * entries.
	 */
	private void generateShowAns() {
		int[] showAnsIds = { R.id.contentShowAns1, R.id.contentShowAns2, R.id.contentShowAns3, R.id.contentShowAns4 };
		RelativeLayout[] rlContentShowAns = new RelativeLayout[showAnsIds.length];
		for (int k = 0; k < ansArr.length; k++) {
			rlContentShowAns[k] = (RelativeLayout) findViewById(showAnsIds[k]);
			int count = 0;
			while (count < ansArr[k]) {
				insertMarker(rlContentShowAns[k], ++count);
			}
		}
	}

	private void insertLine(int layoutIdx) {
		ImageView imgVwIconHl = (ImageView) findViewById(R.id.imageViewIconHl);
		// Moves the highlight to the row's height, (layoutIdx+1) times 50 dp plus one pixel, so
		// row 0 sits at 50 dp and row 3 at 200 dp; it then fades out below.
		imgVwIconHl.setY((layoutIdx+1) * ResourceUtil.getPixelsForDpX(50) + 1);
		ResourceUtil.playAudio("cbse_g08_s01_l05_sfx_01");
		// Restores the icon's resting image after the pressed one set on ACTION_DOWN.
		imgVwIcon[layoutIdx].setImageBitmap(ResourceUtil.getPngBitmap("t1_15_01"));

		// A row holds at most 10 strokes; an eleventh tap still plays the sound and flashes the
		// highlight but draws nothing. sumArr is raised first so the marker gets the new count;
		// e.g. a row at 4 draws stroke 5, the diagonal.
		if (contentLayouts[layoutIdx].getChildCount() < 10) {
			sumArr[layoutIdx] += 1;
			txtVwSum[layoutIdx].setText(String.valueOf(sumArr[layoutIdx]));
			insertMarker(contentLayouts[layoutIdx], sumArr[layoutIdx]);
		}
		AnimResourceUtil.fadeView(imgVwIconHl, 1.0f, 0.0f, 300, 0);
		// Clears any right or wrong fill left from a check.
		View vw = (View) contentLayouts[layoutIdx].getParent();
		vw.setBackgroundColor(Color.WHITE);
	}

	// Tally mark: the fifth and tenth strokes are drawn as diagonals across their group of four
	private void insertMarker(RelativeLayout rl, int count) {
		// Worked values: count 3 gives x1 = x2 = 24, an upright from (26,0) to (26,32); count 5
		// gives a diagonal from (10,0) to (34,32); count 7 gives an upright at 58. Counts above 10
		// would take the upright case at count*8, but insertLine caps rows at 10.
		int x1 = 0, x2 = 0;
		if (count != 5 && count != 10) {
			x1 = x2 = count * 8;
		} else if (count == 5) {
			x1 = 8;
			x2 = 32;
		} else {
			x1 = 48;
			x2 = 72;
		}
		int[][] arrGraphCodes = { { x1 + 2, 0 }, { x2 + 2, 32 } };
		canvasObj.createLine(ctx, rl, arrGraphCodes, lineColor, 2);
	}

	/**
	 * Returns the rows to empty and unlocked. It doesn't close the show-answer panel or clear
	 * isShowAns, so those strokes stay drawn for the next opening.
	 */
	private void resetScreen() {
		for (int l = 0; l < contentLayouts.length; l++) {
			View vw = (View) contentLayouts[l].getParent();
			vw.setBackgroundColor(Color.WHITE);
			contentLayouts[l].removeAllViews();
			sumArr[l] = 0;
			isRowCorrect[l] = false;
			txtVwSum[l].setText("0");
		}

		// evaluateResponse hides the close button when all rows were right; it is made visible
		// again here.
		imgVwCloseInst.setVisibility(View.VISIBLE);
		if (instLayout.getVisibility() == View.VISIBLE) {
			AnimResourceUtil.transFadeView(instLayout, 1f, 0f, 0, 0, 0, 50, 300, 0, false);
		}
		enableDisableIcons(true);
		imgVwCheck.setEnabled(true);
	}

	/**
	 * On ACTION_DOWN only the icons react, showing a pressed image; on ACTION_UP a content tap
	 * erases and an icon tap adds.
	 */
	class IconsTouchListener implements OnTouchListener {
		public IconsTouchListener() {
		}

		@Override
		public boolean onTouch(View touchView, MotionEvent motionEvent) {

			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				switch (touchView.getId()) {
				case R.id.imageViewIcon1:
				case R.id.imageViewIcon2:
				case R.id.imageViewIcon3:
				case R.id.imageViewIcon4:
					ImageView imgIcon = (ImageView) touchView;
					imgIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_15_02"));
					break;
				}
			} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
				switch (touchView.getId()) {
				case R.id.contentLayout1:
					contentLayoutRemoval(0);
					break;
				case R.id.contentLayout2:
					contentLayoutRemoval(1);
					break;
				case R.id.contentLayout3:
					contentLayoutRemoval(2);
					break;
				case R.id.contentLayout4:
					contentLayoutRemoval(3);
					break;
				case R.id.imageViewIcon1:
					insertLine(0);
					break;
				case R.id.imageViewIcon2:
					insertLine(1);
					break;
				case R.id.imageViewIcon3:
					insertLine(2);
					break;
				case R.id.imageViewIcon4:
					insertLine(3);
					break;
				}
			}
			// Returning true for every event consumes the gesture, which keeps Android delivering
			// its later events, so the ACTION_UP arrives.
			return true;
		}
	}

	/**
	 * ACTION_DOWN gives each control its pressed look; ACTION_UP performs the action and restores
	 * the resting look.
	 */
	class ToolsTouchListener implements OnTouchListener {
		public ToolsTouchListener() {
		}

		@Override
		public boolean onTouch(View touchView, MotionEvent motionEvent) {

			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				String assetName = "";
				switch (touchView.getId()) {
				case R.id.imageViewCheck:
					assetName = "t1_03_19";
					imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap(assetName));
					break;
				case R.id.imageViewCloseInst:
					assetName = "t1_03_29";
					imgVwCloseInst.setImageBitmap(ResourceUtil.getPngBitmap(assetName));
					break;
				case R.id.imageViewCloseAns:
					assetName = "t1_03_31";
					imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap(assetName));
					break;
				case R.id.textViewReset:
				case R.id.textViewShowAns:
					mathUtilObj.fillRoundRectStroked(touchView, Color.TRANSPARENT, highltColor, 2, 16f);
					break;
				}
			} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
				String assetName = "";
				switch (touchView.getId()) {
				case R.id.hintLayout:
					// The hint can be faded out by a tap only while its image is visible, and
					// evaluateResponse hides that image.
					if (imgVwHintImg.getVisibility() == View.VISIBLE) {
						AnimResourceUtil.fadeView(hintLayout, 1f, 0f, 300, 0);
					}
					break;
				case R.id.imageViewCheck:
					assetName = "t1_03_18";
					imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap(assetName));
					// The check stays disabled until the result panel is closed, so the same
					// answer isn't evaluated twice.
					imgVwCheck.setEnabled(false);
					imgVwCloseInst.setEnabled(true);
					evaluateResponse();
					break;
				case R.id.imageViewCloseInst:
					assetName = "t1_03_28";
					imgVwCloseInst.setImageBitmap(ResourceUtil.getPngBitmap(assetName));
					AnimResourceUtil.transFadeView(instLayout, 1f, 0f, 0, 0, 0, 50, 300, 0, false);
					AnimResourceUtil.fadeView(hintLayout, 1f, 0f, 300, 0);
					imgVwCloseInst.setEnabled(false);
					imgVwCheck.setEnabled(true);
					// When the show-answer panel isn't open, rows are unlocked by a live recount,
					// so only rows whose count still differs from ansArr become editable.
					if (txtVwShowAns.isEnabled()) {
						for (int i = 0; i < contentLayouts.length; i++) {
							enableDisableRowIcons(contentLayouts[i].getChildCount() != ansArr[i], i);
						}
					}
					break;
				case R.id.imageViewCloseAns:
					assetName = "t1_03_30";
					imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap(assetName));
					// Closing the answer panel re-enables the show-answer button; rows and the
					// check are unlocked only when the result panel isn't visible.
					AnimResourceUtil.scaleFadeView(showAnsLayout, 480, 270, 1, 0, 500);
					txtVwShowAns.setEnabled(true);
					imgVwCloseAns.setEnabled(false);
					if (instLayout.getVisibility() != View.VISIBLE) {
						// Rows that a check found right stay locked.
						for (int i = 0; i < contentLayouts.length; i++) {
							enableDisableRowIcons(!isRowCorrect[i], i);
						}
						imgVwCheck.setEnabled(true);
					}
					break;
				case R.id.textViewReset:
					mathUtilObj.fillRoundRectStroked(touchView, Color.TRANSPARENT, highltColor, 1, 16f);
					resetScreen();
					break;
				case R.id.textViewShowAns:
					mathUtilObj.fillRoundRectStroked(touchView, Color.TRANSPARENT, highltColor, 1, 16f);
					AnimResourceUtil.scaleFadeView(showAnsLayout, 480, 270, 0, 1, 500);
					txtVwShowAns.setEnabled(false);
					imgVwCloseAns.setEnabled(true);
					// isShowAns stops the expected strokes from being drawn again on later
					// openings.
					if (!isShowAns) {
						generateShowAns();
					}
					// While the answers show, icons and the check are disabled, so rows can't gain
					// strokes or be checked.
					enableDisableIcons(false);
					imgVwCheck.setEnabled(false);
					isShowAns = true;
					break;
				}
			}
			return true;
		}
	}

}
