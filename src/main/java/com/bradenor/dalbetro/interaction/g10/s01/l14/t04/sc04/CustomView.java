/*
 * Runs a six-step graphing exercise inside one inflated layout. The learner picks five table
 * values, sets axis scales and kinks, taps grid corners to plot five points, drags between points
 * to join them, marks one point on the Y axis, and types a value on an on-screen keypad. The
 * shared field curStepNo picks which generate, evaluate, show-answer, reset and close branch runs.
 * MyButtonClickListener routes the check, answer, restart and feedback buttons into those
 * branches. Canvas positions are snapped to a BLOCK_SIZE grid and kept in SparseArrays keyed by
 * the view ids of the drawn shapes.
 */
package com.bradenor.dalbetro.interaction.g10.s01.l14.t04.sc04;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.CircleView;
import app.quiz.drawing.LabeledLine;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g10.s01.l14.t04.MathCommon.MyCommonMethods;
import com.bradenor.dalbetro.interaction.g10.s01.l14.t04.MathCommon.VerticalScrollView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Views are looked up once in loadContainer and kept in public fields. The fields declared at the
 * bottom of the class hold per-step canvas state, and the generate methods reassign them as the
 * exercise moves from step to step.
 */
public class CustomView extends DisposableRelativeLayout {
	public Context myCtx = null;
	/**
	 * canvasLayout receives the plotting touches. vertexLayout is the layer that rings and lines
	 * are added to and removed from. graphLayout carries the axis labels and is dimmed until step
	 * 3.
	 */
	public RelativeLayout rootContainer, graphLayout, canvasLayout, canvasAxesLayout, keyboardLayout, bargraphLayout;
	public MyCommonMethods commObj;
	public DrawUtils mathUtilObj;
	public LayoutViewFactory canvasObj;
	public RelativeLayout graphPanel;
	public RelativeLayout vertexLayout;
	/**
	 * Built fresh by initSpinnersValues. A count of 4 means the "Select Answer" placeholder at
	 * index 0 has not yet been removed by SpinnerTouchListener. Both the step-2 evaluation and
	 * closeRespAction test for this.
	 */
	public ArrayAdapter<String> adptrScaleX, adptrKinkX, adptrScaleY, adptrKinkY;
	// Bottom feedback layout
	public RelativeLayout bottomFeedbacklayout, secondStepLayout, thirdLayout;

	// Key board digit elements
	public TextView digitText, digittextView0, digittextView1, digittextView2, digittextView3, digittextView4, digittextView5,
			digittextView6, digittextView7, digittextView8, digittextView9, digittextViewd, digittextViewbackSpace,
			txtVwUnitY, txtVwUnitX, txtVwHint;
	/**
	 * CustomValueTextTouchListener sets preValueTextView and selectedTextView when the edit field
	 * is released. The keypad writes into selectedTextView, so it stays null until the field has
	 * been tapped. The keypad keys are disabled until that same tap enables them.
	 */
	public EditText preValueTextView, selectedTextView, medianeditText;
	public RelativeLayout editTextAreaLayout;
	/**
	 * Side of one grid cell in pixels, taken from 50dp. Taps snap to multiples of it, the answer
	 * positions are whole multiples of it, and the canvas is sized in multiples of it. For
	 * example, the plotting area is 8 by 8 blocks.
	 */
	public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(50);

	public Spinner spnrScaleX, spnrScaleY, spnrKinkX, spinnerKinkY;
	public LabeledLine xaxisLine, yaxisLine;
	public final int STROKESIZE = ResourceUtil.getDpAsPixelX(2), VERTEX_RADIUS = ResourceUtil.getDpAsPixelX(6), TEXT_SIZE = ResourceUtil.getDpAsPixelX(18);
	public Button feedBackBtn;
	public BitmapDrawable feedbackBtnUp, feedbackBtnDown;
	public TextView feedbackTextView;
	public RelativeLayout step1TableImglayout;
	public VerticalScrollView stepsScrollView;
	/**
	 * isCorrectStep holds the result of the last evaluate or show-answer call, and closeRespAction
	 * reads it to decide whether to advance. generateStep2Graph sets isKinkX and isKinkY to true,
	 * which makes generateStep3Graph shorten the axes and show the kink images.
	 */
	public boolean isCorrectStep, isKinkX, isKinkY;
	public int txtColor, correctColor, inCorrectColor, showAnsColor;
	/**
	 * Kept after generateStep2Graph so that resetStep2 can rebuild the four step-2 adapters,
	 * including their placeholder entries.
	 */
	public String[][] spnrOptionsArr;
	public ImageView secondStepImgView, thirdStepImgView, fourthStepImgView, fifthStepImgView;
	public boolean[] kinkRespArr;
	public RelativeLayout step5TxtLayout;
	public LinearLayout step3TxtLayout, step4TxtLayout, step6TxtLayout;
	/**
	 * The fixed point, 1.34 blocks across and 6 blocks down, where the step-5 guide lines turn a
	 * corner. Step 6 puts ring 5502 and the label "A" at this same point.
	 */
	public final int[] step5LineCutPoint = { (int) (BLOCK_SIZE * 1.34), BLOCK_SIZE * 6 };
	public int step5LineColor = Color.parseColor("#f3a420");

	/**
	 * addView must come before loadContainer, because findViewById on this view only searches
	 * attached children. loadContainer then wires every control and starts step 1.
	 */
	public CustomView(Context mCntx) {
		super(mCntx);
		this.myCtx = mCntx;
		rootContainer = (RelativeLayout) ((LayoutInflater) myCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.cbse_g10_s01_l14_t04_sc02, null);
		addView(rootContainer);
		loadContainer();
		ResourceUtil.playAudio("cbse_g10_s01_l14_4_02");
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Enables the twelve keypad keys. Android only calls a view's OnTouchListener while that view
	 * is enabled, so this is what lets CustomDiditTouchListener react again.
	 */
	private void activateKeyboard() {
		digittextView1.setEnabled(true);
		digittextView2.setEnabled(true);
		digittextView3.setEnabled(true);
		digittextView4.setEnabled(true);
		digittextView5.setEnabled(true);
		digittextView6.setEnabled(true);
		digittextView7.setEnabled(true);
		digittextView8.setEnabled(true);
		digittextView9.setEnabled(true);
		digittextView0.setEnabled(true);
		digittextViewd.setEnabled(true);
		digittextViewbackSpace.setEnabled(true);
	}

	/**
	 * Reports whether linrVerIds already has a line between these two vertex ids, in either
	 * direction. For example, an existing entry {3001, 3002} blocks a new drag from 3002 to 3001
	 * as well.
	 */
	private boolean checkLinePresent(int vertId, int index2) {
		int[] tempArr;
		Iterator<Integer> iter = linrVerIds.keySet().iterator();

		while (iter.hasNext()) {
			int key = iter.next();
			tempArr = linrVerIds.get(key);
			if ((tempArr[0] == vertId && tempArr[1] == index2) || (tempArr[1] == vertId && tempArr[0] == index2)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Runs when the feedback button is pressed, and also directly from evaluateStep6 and
	 * showAnsStep6. It reads isCorrectStep for the current step: on a pass it builds the next
	 * step, and on a fail it reopens the inputs so the learner can try again.
	 */
	private void closeRespAction() {
		switch (curStepNo) {
		case 1:

			if (isCorrectStep) {
				generateStep2();
			} else {
				// Only spinners whose selection differs from the answer are unlocked and given
				// back their starting background. Rows that were right stay disabled and keep the
				// background that evaluateStep1 gave them.
				if (step1row1Spinner.getSelectedItemPosition() != 0) {
					step1row1Spinner.setEnabled(true);
					step1row1Spinner.setBackground(
							new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
				}

				if (step1row2Spinner.getSelectedItemPosition() != 1) {
					step1row2Spinner.setEnabled(true);
					step1row2Spinner.setBackground(
							new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
				}

				if (step1row3Spinner.getSelectedItemPosition() != 2) {
					step1row3Spinner.setEnabled(true);
					step1row3Spinner.setBackground(
							new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
				}

				if (step1row4Spinner.getSelectedItemPosition() != 2) {
					step1row4Spinner.setEnabled(true);
					step1row4Spinner.setBackground(
							new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
				}

				if (step1row5Spinner.getSelectedItemPosition() != 3) {
					step1row5Spinner.setEnabled(true);
					step1row5Spinner.setBackground(
							new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
				}
			}
			break;
		case 2:
			// Advancing needs a passed evaluation and also all four adapters without their
			// placeholder. In every other case all four spinners are unlocked and reset to their
			// starting background, including the ones that were right.
			if (isCorrectStep && adptrScaleX.getCount() != 4 && adptrKinkX.getCount() != 4
					&& adptrScaleY.getCount() != 4 && adptrKinkY.getCount() != 4) {
				if (isCorrectStep) {
					generateStep3();
				} else {
					if (spnrScaleX.getSelectedItemPosition() != 1) {
						spnrScaleX.setEnabled(true);
						spnrScaleX.setBackground(
								new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
					}
					if (spnrKinkX.getSelectedItemPosition() != 1) {
						spnrKinkX.setEnabled(true);
						spnrKinkX.setBackground(
								new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
					}
					if (spnrScaleY.getSelectedItemPosition() != 0) {
						spnrScaleY.setEnabled(true);
						spnrScaleY.setBackground(
								new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
					}
					if (spinnerKinkY.getSelectedItemPosition() != 1) {
						spinnerKinkY.setEnabled(true);
						spinnerKinkY.setBackground(
								new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
					}
				}
			} else {
				spnrScaleX.setEnabled(true);
				spnrScaleX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
				spnrKinkX.setEnabled(true);
				spnrKinkX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
				spnrScaleY.setEnabled(true);
				spnrScaleY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
				spinnerKinkY.setEnabled(true);
				spinnerKinkY.setBackground(
						new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
			}
			break;
		case 3:
			// The canvas is re-enabled whether or not the step passed. On a fail the plotted
			// points stay in place, so the learner can tap them to remove or add points.
			canvasLayout.setEnabled(true);
			if (isCorrectStep) {
				generateStep4(true);
			}
			break;
		case 4:
			if (!isCorrectStep) {
				canvasLayout.setEnabled(true);
				// Only the lines that evaluateLine put in incorrectLineList are taken out of the
				// view and out of both maps. The lines marked correct stay on the canvas.
				if (incorrectLineList != null && incorrectLineList.size() > 0) {
					for (int i = 0; i < incorrectLineList.size(); i++) {
						ViewHelper.removeLineView(incorrectLineList.get(i), this, vertexLayout);
						linePosArr.remove(incorrectLineList.get(i));
						linrVerIds.remove(incorrectLineList.get(i));
					}
				}
			} else {
				generateStep5();
			}
			break;
		case 5:
			canvasLayout.setEnabled(true);
			if (isCorrectStep) {
				generateStep6();
			}
			break;
		case 6:
			if (!isCorrectStep) {
				// The edit field is unlocked and given back its normal blue border, replacing the
				// red one that evaluateStep6 drew.
				medianeditText.setEnabled(true);
				drawRect(medianeditText, Color.parseColor("#FFFFFF"), Color.parseColor("#408ae0"), STROKESIZE);
			} else {
				// The exercise is finished. Restart, show-answer and check are dimmed and
				// disabled, the closing statement is shown, and the scroll view moves down 160dp.
				restartLayout.setEnabled(false);
				restartLayout.setAlpha(0.2f);
				showAnsLayout.setEnabled(false);
				showAnsLayout.setAlpha(0.2f);
				showMyAnsLayout.setEnabled(false);
				showMyAnsLayout.setAlpha(0.2f);
				TextView medianStatement = (TextView) findViewById(R.id.finalAnstextView);
				medianStatement.setText(finalAnsString);
				medianStatement.getParent().requestChildFocus(medianStatement, medianStatement);
				scrollMySteps(ResourceUtil.getPixelsForDpX(160));

			}
			break;
		}
	}

	/**
	 * Wraps isNear, passing the same tolerance for both axes. It tests the point inner against
	 * outer's x and y.
	 */
	private boolean compareArr(int[] inner, int[] outer, int radius) {
		if (mathUtilObj.isNear(inner, outer[0], outer[1], radius, radius)) {
			return true;
		}
		return false;
	}

	/**
	 * The step-5 version of createDeleteVertex. It allows one point at most, keeps its own counter
	 * and map, and does not apply the larger offset used for the top row.
	 */
	private void createDeleteBigVertex(int x, int y) {
		if (txtVwHint.getVisibility() == View.VISIBLE) {
			AppUtils.fadeView(txtVwHint, 1, 0, 300, 0);
		}

		// This call also stores the snapped tap position in endX and endY, which are read just
		// below. It has to run before those fields are used.
		int existingView = returnOverlapStep5Vertex(x, y, 0);
		int centerOffsetY = ResourceUtil.getDpAsPixelX(2);
		if (existingView == -1) {
			if (step5VertexCtr < 1) {
				canvasObj.addRingView(myCtx, vertexLayout, vertId, vertexColor,
						new int[] { endX + VERTEX_RADIUS, ViewHelper.divideAddSum(VERTEX_RADIUS, 2, endY, centerOffsetY) },
						VERTEX_RADIUS);
				step5VertexPosArr.put(vertId++, new int[] { endX, endY });
				step5VertexCtr++;
			} else {
				AppUtils.showToast(myCtx, "You cannot plot more than 1 point.", Toast.LENGTH_LONG, true);

			}

		} else {
			// A tap on an existing point removes its ring and its map entry and frees the single
			// slot, so the next tap can plot again.
			step5VertexCtr--;
			vertexLayout.removeView(findViewById(existingView));
			step5VertexPosArr.remove(existingView);
		}
	}

	/**
	 * Handles one step-3 tap. It snaps the tap to the nearest grid corner. If a point already sits
	 * on that corner, the point is removed. Otherwise a new ring is added, as long as fewer than
	 * maxVertex points exist. Because radius 0 is passed, only an exact snapped match counts as
	 * the same point.
	 */
	private void createDeleteVertex(int x, int y) {
		if (txtVwHint.getVisibility() == View.VISIBLE) {
			AppUtils.fadeView(txtVwHint, 1, 0, 300, 0);
		}

		int existingView = returnOverlapVertex(x, y, 0);
		int centerOffsetY = ResourceUtil.getDpAsPixelX(2);
		// On the top row, where endY is less than one block, the ring's vertical offset rises from
		// 2dp to 4dp.
		if (endY < BLOCK_SIZE) {
			centerOffsetY = ResourceUtil.getDpAsPixelX(4);
		}

		if (existingView == -1) {
			// maxVertex is set to 5 in generateStep3Graph, which matches the five answer vertices.
			// A sixth tap shows a toast instead of drawing.
			if (vertexCtr < maxVertex) {
				canvasObj.addRingView(myCtx, vertexLayout, vertId, vertexColor,
						new int[] { endX + VERTEX_RADIUS, ViewHelper.divideAddSum(VERTEX_RADIUS, 2, endY, centerOffsetY) },
						VERTEX_RADIUS);
				// vertId only goes up during the step, so every ring gets a new view id.
				// resetScreen clears the points but does not wind vertId back.
				vertexPosArr.put(vertId++, new int[] { endX, endY });
				vertexCtr++;
			} else {
				AppUtils.showToast(myCtx,
						new StringBuilder("You cannot plot more than ").append(maxVertex).append(" points.").toString(),
						Toast.LENGTH_LONG, true);

			}

		} else {
			vertexCtr--;
			vertexLayout.removeView(findViewById(existingView));
			vertexPosArr.remove(existingView);
		}
	}

	/**
	 * Disables all twelve keys. Since Android skips an OnTouchListener on a disabled view, touches
	 * on the hidden keypad do nothing. It is called at load time and each time the keypad slides
	 * away.
	 */
	private void deActivateKeyboard() {
		digittextView1.setEnabled(false);
		digittextView2.setEnabled(false);
		digittextView3.setEnabled(false);
		digittextView4.setEnabled(false);
		digittextView5.setEnabled(false);
		digittextView6.setEnabled(false);
		digittextView7.setEnabled(false);
		digittextView8.setEnabled(false);
		digittextView9.setEnabled(false);
		digittextView0.setEnabled(false);
		digittextViewd.setEnabled(false);
		digittextViewbackSpace.setEnabled(false);

	}

	/**
	 * Gives the view a new solid rectangle background with a border. It marks the edit field's
	 * state (blue normal, green or red after a check) and the pressed look of a key.
	 */
	private void drawRect(View mViw, int backColor, int borderColor, int strokeWidth) {
		GradientDrawable myRctangle;
		myRctangle = new GradientDrawable();
		myRctangle.setShape(GradientDrawable.RECTANGLE);
		myRctangle.setColor(backColor);
		myRctangle.setStroke(strokeWidth, borderColor);
		ResourceUtil.setBackgroundCompat(mViw, myRctangle);
	}

	/**
	 * Compares each drawn line with the answer polyline and returns how many lines match a
	 * segment. The matching keys go into correctLineList and the rest into incorrectLineList. Both
	 * lists are cleared first, so each call starts from zero.
	 */
	private int evaluateLine(int[][] vertexPos) {
		incorrectLineList.clear();
		correctLineList.clear();
		int countCorrect = 0;
		int radius = ResourceUtil.getDpAsPixelX(5);
		for (int j = 0; j < linePosArr.size(); j++) {
			int key = linePosArr.keyAt(j);
			int[][] ansPoints = linePosArr.get(key);
			int i;
			// For each answer segment (vertex i to vertex i+1), the line matches when its two ends
			// sit within 5dp of the segment's ends, in either direction. With five answer vertices
			// there are four segments to try.
			for (i = 0; i < vertexPos.length - 1; i++) {
				if (compareArr(ansPoints[0], vertexPos[i], radius) && compareArr(ansPoints[1], vertexPos[i + 1], radius)
						|| compareArr(ansPoints[0], vertexPos[i + 1], radius)
								&& compareArr(ansPoints[1], vertexPos[i], radius))

				{
					countCorrect++;
					correctLineList.add(key);
					break;
				}

			}
			// i only reaches length - 1 when the loop ran through all segments without a break,
			// which means no segment matched this line.
			if (i == vertexPos.length - 1) {
				incorrectLineList.add(key);
				String keyStr = "" + key;
			}

		}
		String outStr = "" + linePosArr;
		return countCorrect;

	}

	/**
	 * Checks the five table spinners. Each of them offers "20", "35", "45", "50", and the expected
	 * positions are 0, 1, 2, 2 and 3, which means the values 20, 35, 45, 45 and 50. Each spinner
	 * is locked and gets the pass or fail image. The feedback bar then slides in with NEXT STEP or
	 * RETRY.
	 */
	private void evaluateStep1() {
		isCorrectStep = true;
		boolean isActualCorrect = (step1row1Spinner.getSelectedItemPosition() == 0) ? true : false;
		// Each row can only clear isCorrectStep, never set it again. So one wrong row out of five
		// fails the whole step.
		isCorrectStep = !isActualCorrect ? false : isCorrectStep;

		step1row1Spinner.setBackground(new BitmapDrawable(myCtx.getResources(),
				ResourceUtil.getPngBitmap((isActualCorrect) ? "t2_08_10" : "t2_08_09")));
		step1row1Spinner.setEnabled(false);

		isActualCorrect = (step1row2Spinner.getSelectedItemPosition() == 1) ? true : false;
		isCorrectStep = !isActualCorrect ? false : isCorrectStep;

		step1row2Spinner.setBackground(new BitmapDrawable(myCtx.getResources(),
				ResourceUtil.getPngBitmap((isActualCorrect) ? "t2_08_10" : "t2_08_09")));
		step1row2Spinner.setEnabled(false);

		isActualCorrect = (step1row3Spinner.getSelectedItemPosition() == 2) ? true : false;
		isCorrectStep = !isActualCorrect ? false : isCorrectStep;

		step1row3Spinner.setBackground(new BitmapDrawable(myCtx.getResources(),
				ResourceUtil.getPngBitmap((isActualCorrect) ? "t2_08_10" : "t2_08_09")));
		step1row3Spinner.setEnabled(false);

		isActualCorrect = (step1row4Spinner.getSelectedItemPosition() == 2) ? true : false;
		isCorrectStep = !isActualCorrect ? false : isCorrectStep;

		step1row4Spinner.setBackground(new BitmapDrawable(myCtx.getResources(),
				ResourceUtil.getPngBitmap((isActualCorrect) ? "t2_08_10" : "t2_08_09")));
		step1row4Spinner.setEnabled(false);

		isActualCorrect = (step1row5Spinner.getSelectedItemPosition() == 3) ? true : false;
		isCorrectStep = !isActualCorrect ? false : isCorrectStep;

		step1row5Spinner.setBackground(new BitmapDrawable(myCtx.getResources(),
				ResourceUtil.getPngBitmap((isActualCorrect) ? "t2_08_10" : "t2_08_09")));
		step1row5Spinner.setEnabled(false);

		bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);
		feedBackBtn.setText(isCorrectStep ? "NEXT STEP" : "RETRY");
		feedbackTextView.setTextColor(Color.WHITE);
		feedbackTextView.setText(isCorrectStep ? "Well done! Proceed to the next step." : "One or more values are incorrect.");
		bottomFeedbacklayout.setBackgroundColor(((isCorrectStep) ? correctColor : inCorrectColor));
		AppUtils.animateView(bottomFeedbacklayout, 0.0f, 1.0f, View.VISIBLE, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Checks the four scale and kink spinners. For each wrong choice it adds the matching message
	 * from kinkerrorMsgList, followed by a line break, and counts one error. That text becomes the
	 * feedback when the step fails.
	 */
	private void evaluateStep2() {
		isCorrectStep = true;
		String respMsg = "";
		int errMsgCtr = 0;
		boolean isActualCorrect = false;
		// If any adapter still has 4 entries, the placeholder was never removed, so that spinner
		// was never opened. The step fails with "Set values for all parameters." and no spinner is
		// coloured or locked.
		if (adptrScaleX.getCount() == 4 || adptrKinkX.getCount() == 4 || adptrScaleY.getCount() == 4
				|| adptrKinkY.getCount() == 4) {
			isCorrectStep = false;
			respMsg = kinkerrorMsgList[12];
		} else {

			// These positions are counted after the placeholder is gone. Position 1 of
			// {"1","5","10"} is 5, kink X position 1 of {"Not Applicable","65","70"} is 65, scale
			// Y position 0 of {"5","10","15"} is 5, and kink Y position 1 of {"Not
			// Applicable","20","35"} is 20.
			isActualCorrect = (spnrScaleX.getSelectedItemPosition() == 1) ? true : false;
			isCorrectStep = !isActualCorrect ? false : isCorrectStep;

			spnrScaleX.setBackground(new BitmapDrawable(myCtx.getResources(),
					ResourceUtil.getPngBitmap((isActualCorrect) ? "t2_08_04" : "t2_08_03")));
			spnrScaleX.setEnabled(false);
			if (!isActualCorrect) {
				if (spnrScaleX.getSelectedItemPosition() == 0) {
					respMsg = respMsg + kinkerrorMsgList[0];
				} else if (spnrScaleX.getSelectedItemPosition() == 2) {
					respMsg = respMsg + kinkerrorMsgList[2];
				}

				respMsg = ViewHelper.concatStrings(respMsg, "\n");
				errMsgCtr++;
			}

			isActualCorrect = (spnrKinkX.getSelectedItemPosition() == 1) ? true : false;
			isCorrectStep = !isActualCorrect ? false : isCorrectStep;

			spnrKinkX.setBackground(new BitmapDrawable(myCtx.getResources(),
					ResourceUtil.getPngBitmap((isActualCorrect) ? "t2_08_04" : "t2_08_03")));
			spnrKinkX.setEnabled(false);
			if (!isActualCorrect) {
				if (spnrKinkX.getSelectedItemPosition() == 0) {
					respMsg = respMsg + kinkerrorMsgList[5];
				} else if (spnrKinkX.getSelectedItemPosition() == 2) {
					respMsg = respMsg + kinkerrorMsgList[4];
				}
				respMsg = ViewHelper.concatStrings(respMsg, "\n");
				errMsgCtr++;
			}

			isActualCorrect = (spnrScaleY.getSelectedItemPosition() == 0) ? true : false;
			isCorrectStep = !isActualCorrect ? false : isCorrectStep;

			spnrScaleY.setBackground(new BitmapDrawable(myCtx.getResources(),
					ResourceUtil.getPngBitmap((isActualCorrect) ? "t2_08_04" : "t2_08_03")));
			spnrScaleY.setEnabled(false);
			if (!isActualCorrect) {
				if (spnrScaleY.getSelectedItemPosition() == 1) {
					respMsg = respMsg + kinkerrorMsgList[3];
				} else if (spnrScaleY.getSelectedItemPosition() == 2) {
					respMsg = respMsg + kinkerrorMsgList[3];
				}
				respMsg = ViewHelper.concatStrings(respMsg, "\n");
				errMsgCtr++;
			}
			isActualCorrect = (spinnerKinkY.getSelectedItemPosition() == 1) ? true : false;
			isCorrectStep = !isActualCorrect ? false : isCorrectStep;

			spinnerKinkY.setBackground(new BitmapDrawable(myCtx.getResources(),
					ResourceUtil.getPngBitmap((isActualCorrect) ? "t2_08_04" : "t2_08_03")));
			spinnerKinkY.setEnabled(false);
			if (!isActualCorrect) {
				// Position 0 ("Not Applicable") adds the message that a Y kink is needed, and
				// position 2 adds the message that the kink is too large. Unlike the other three
				// checks, no line break is added here.
				respMsg = (spinnerKinkY.getSelectedItemPosition() == 0) ? (respMsg + kinkerrorMsgList[7]) : (spinnerKinkY.getSelectedItemPosition()==2)?(respMsg+kinkerrorMsgList[6]):respMsg;
				errMsgCtr++;
			}
		}
		// errMsgCtr counts the wrong spinners and can reach at most 4. Only when all four are
		// wrong does the bar grow from 90dp to 114dp to fit the extra line.
		bottomFeedbacklayout.getLayoutParams().height = (errMsgCtr > 3) ? ResourceUtil.getDpAsPixelX(114)
				: ResourceUtil.getDpAsPixelX(90);
		feedBackBtn.setText((isCorrectStep) ? "NEXT STEP" : "RETRY");
		feedbackTextView.setTextColor(Color.WHITE);
		feedbackTextView.setText(((isCorrectStep) ? "Well done! You have successfully set the scales and kinks. Proceed to the next step." : respMsg));
		bottomFeedbacklayout.setBackgroundColor(((isCorrectStep) ? correctColor : inCorrectColor));

		AppUtils.animateView(bottomFeedbacklayout, 0.0f, 1.0f, View.VISIBLE, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Step 3 is graded entirely by evaluateVertex.
	 */
	private void evaluateStep3() {
		evaluateVertex(true);
	}

	/**
	 * Grades the step-4 lines against the answer vertices. It colours each line by its result and
	 * shows feedback. The canvas is disabled at the start, so no new drags can start while the
	 * result is on screen.
	 */
	private void evaluateStep4(boolean isRealEval) {
		isCorrectStep = false;
		canvasLayout.setEnabled(false);

		int[][] vertexPos = retAnsVertexPos(true);

		incorrectLineList = new ArrayList<Integer>();
		correctLineList = new ArrayList<Integer>();

		int totalCorrect;
		String respMsg = "";
		// With no lines drawn there is nothing to compare, so the count stays 0 and a different
		// message is used.
		if (linePosArr.size() == 0) {
			totalCorrect = 0;
			respMsg = "You have not joined any points.";
		} else {
			totalCorrect = evaluateLine(vertexPos);
			respMsg = "You have not joined the points correctly. Join them in the right order.";
		}
		// Five answer vertices give four segments. The step passes only with exactly 4 matching
		// lines and no non-matching ones, so a single extra line fails it even when all four right
		// ones are present.
		isCorrectStep = (totalCorrect == vertexPos.length - 1 && incorrectLineList.size() == 0) ? true : false;
		String str = "" + isCorrectStep + " " + (vertexPos.length - 1) + " " + totalCorrect + " " + linePosArr.size()
				+ " " + incorrectLineList.size();
		String mapStr = "" + linrVerIds;

		// Line views are found by the ids that were used as keys in linePosArr. Each one is
		// recoloured red or green through LabeledLine.setColors.
		for (int j = 0; j < incorrectLineList.size(); j++) {
			((LabeledLine) findViewById(incorrectLineList.get(j))).setColors(inCorrectColor);
		}
		for (int j = 0; j < correctLineList.size(); j++) {
			((LabeledLine) findViewById(correctLineList.get(j))).setColors(correctColor);
		}
		feedBackBtn.setText((isCorrectStep) ? "NEXT STEP" : "RETRY");
		feedbackTextView.setTextColor(Color.WHITE);
		feedbackTextView.setText(((isCorrectStep) ? "Well done! Proceed to the next step. "
				: respMsg));
		bottomFeedbacklayout.setBackgroundColor(((isCorrectStep) ? correctColor : inCorrectColor));
		AppUtils.animateView(bottomFeedbacklayout, 0.0f, 1.0f, View.VISIBLE, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Grades the single step-5 point. On a pass it draws the two guide lines from that point
	 * through step5LineCutPoint and down to the bottom edge of the grid.
	 */
	private void evaluateStep5() {
		isCorrectStep = false;
		canvasLayout.setEnabled(false);
		String respMsg = "";

		// The expected point sits on the left edge (x = 0), six blocks down.
		int[] correctPointPos = { 0, BLOCK_SIZE * 6 };

		if (step5VertexPosArr.size() == 0) {
			respMsg = "You have not plotted the point.";

		} else if (step5VertexPosArr.size() == 1) {
			int[] rtnPointPos = step5VertexPosArr.get(step5VertexPosArr.keyAt(0));

			// An exact comparison works here because every tap is snapped to a grid corner. Only a
			// tap that snapped to (0, 6 × BLOCK_SIZE) passes.
			if ((rtnPointPos[0] == correctPointPos[0]) && rtnPointPos[1] == correctPointPos[1]) {
				((CircleView) findViewById(step5VertexPosArr.keyAt(0))).setColors(correctColor);
				// The guide lines get the fixed ids 5500 and 5501, so resetScreen and showAnsStep5
				// can find and remove them by id.
				canvasObj.addLineWithId(myCtx, vertexLayout, 5500,
						new int[][] {
								new int[] { correctPointPos[0] + VERTEX_RADIUS, correctPointPos[1] + VERTEX_RADIUS },
								new int[] { step5LineCutPoint[0] + VERTEX_RADIUS,
										step5LineCutPoint[1] + VERTEX_RADIUS } },
						step5LineColor, STROKESIZE);

				// The second segment drops straight down from the cut point to 8 blocks plus the
				// stroke width, which is the bottom of the 8-block grid.
				canvasObj.addLineWithId(myCtx, vertexLayout, 5501,
						new int[][] {
								new int[] { step5LineCutPoint[0] + VERTEX_RADIUS, step5LineCutPoint[1] + VERTEX_RADIUS },
								new int[] { step5LineCutPoint[0] + VERTEX_RADIUS,
										BLOCK_SIZE * 8 + VERTEX_RADIUS + STROKESIZE } },
						step5LineColor, STROKESIZE);
				isCorrectStep = true;
			} else {
				((CircleView) findViewById(step5VertexPosArr.keyAt(0))).setColors(inCorrectColor);

			}
			// This message is shown only when the point is wrong. On a pass the success text
			// replaces it.
			respMsg = "The point location is incorrect.";
		} else {
			respMsg = "You have not tapped the correct point on the Y axis.";
		}
		feedBackBtn.setText((isCorrectStep) ? "NEXT STEP" : "RETRY");
		feedbackTextView.setTextColor(Color.WHITE);
		feedbackTextView.setText(((isCorrectStep) ? "Well done! Proceed to the next step." : respMsg));
		bottomFeedbacklayout.setBackgroundColor(((isCorrectStep) ? correctColor : inCorrectColor));
		AppUtils.animateView(bottomFeedbacklayout, 0.0f, 1.0f, View.VISIBLE, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Reads the typed value and accepts it when it lies within tollerentVal of correctAns. A pass
	 * ends the exercise at once, because closeRespAction is called here instead of waiting for the
	 * feedback button.
	 */
	private void evaluateStep6() {
		medianeditText.setEnabled(false);
		String str = medianeditText.getText().toString();
		isCorrectStep = false;
		canvasLayout.setEnabled(false);
		String respMsg = "You have not entered any value.";
		// An empty string or a lone "." is caught here, before Float.valueOf, which would throw on
		// either of them.
		if (str.length() == 0 || str.equalsIgnoreCase(".")) {
			isCorrectStep = false;
			respMsg = "You have not entered any value.";
		} else {
			float inputVal = Float.valueOf(str);

			// Rounds to at most two decimals, using US symbols so the formatted text always has
			// "." as its separator and Float.valueOf can parse it again. For example, 66.456
			// becomes 66.46.
			inputVal = Float.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(inputVal));
			// The accepted range is 65.45 to 67.95. For example, 66 passes because 64.75 ≤ 66.7 ≤
			// 67.25. 68 fails because 68 − 1.25 = 66.75 is greater than 66.7.
			if (inputVal - tollerentVal <= correctAns && inputVal + tollerentVal >= correctAns) {
				isCorrectStep = true;
				// On a pass the field is overwritten with the exact answer text, whatever close
				// value was typed.
				medianeditText.setText("66.7");
			}
			respMsg = "That is not correct.";
		}

		// On a pass the feedback button is hidden, because there is no further step.
		// MyButtonClickListener makes it visible again on the next button press.
		if (isCorrectStep) {
			feedBackBtn.setEnabled(false);
			feedBackBtn.setVisibility(View.INVISIBLE);
			drawRect(medianeditText, Color.parseColor("#FFFFFF"), correctColor, STROKESIZE);
			closeRespAction();
		} else {

			feedBackBtn.setText("RETRY");
			drawRect(medianeditText, Color.parseColor("#FFFFFF"), inCorrectColor, STROKESIZE);

		}

		feedbackTextView.setTextColor(Color.WHITE);
		feedbackTextView.setText(((isCorrectStep) ? "Great work! You successfully solved this problem." : respMsg));
		bottomFeedbacklayout.setBackgroundColor(((isCorrectStep) ? correctColor : inCorrectColor));
		AppUtils.animateView(bottomFeedbacklayout, 0.0f, 1.0f, View.VISIBLE, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Grades the step-3 points. Grading only happens when exactly as many points are plotted as
	 * there are answer vertices (five). Each plotted point turns green if it lies within 5dp of
	 * any answer vertex and red otherwise. The step passes when all five are matched.
	 */
	private void evaluateVertex(boolean isRealEval) {
		isCorrectStep = false;
		canvasLayout.setEnabled(false);
		int[][] vertexPos = retAnsVertexPos(true);
		int radius = ResourceUtil.getDpAsPixelX(5);
		int totalCorrect = 0;
		String respMsg = "";
		if (vertexPosArr.size() == 0) {
			totalCorrect = 0;
			respMsg = "You have not plotted any point.";
		} else if (vertexPosArr.size() == vertexPos.length) {
			totalCorrect = 0;
			for (int i = 0; i < vertexPosArr.size(); i++) {
				int b[] = vertexPosArr.get(vertexPosArr.keyAt(i));
				boolean isCorrectV = false;
				for (int j = 0; j < vertexPos.length; j++) {
					if (mathUtilObj.isNear(vertexPos[j], b[0], b[1], radius, radius)) {
						isCorrectV = true;
						totalCorrect++;
						break;
					}
				}
				if (isCorrectV)
					((CircleView) findViewById(vertexPosArr.keyAt(i))).setColors(correctColor);
				else
					((CircleView) findViewById(vertexPosArr.keyAt(i))).setColors(inCorrectColor);
			}
			isCorrectStep = (totalCorrect == vertexPos.length) ? true : false;
			respMsg = "One or more of the point locations are incorrect.";
		} else {
			respMsg = "You have not plotted all the points correctly.";
		}

		feedBackBtn.setText((isCorrectStep) ? "NEXT STEP" : "RETRY");
		bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);
		feedbackTextView.setTextColor(Color.WHITE);
		feedbackTextView.setText(((isCorrectStep) ? "Well done! Proceed to the next step." : respMsg));
		bottomFeedbacklayout.setBackgroundColor(((isCorrectStep) ? correctColor : inCorrectColor));

		AppUtils.animateView(bottomFeedbacklayout, 0.0f, 1.0f, View.VISIBLE, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Sets the hint text in italic 18 and places the hint box at a given size and top margin,
	 * centred horizontally. Fading the hint in is left to the caller.
	 */
	private void generateHint(int[] dim, int top, String hintString) {
		mathUtilObj.applyFontToView(myCtx, txtVwHint, hintString, 18, 'I', false);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dim[0], dim[1]);
		params.setMargins(0, ResourceUtil.getDpAsPixelX(top), 0, 0);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		txtVwHint.setLayoutParams(params);

	}

	/**
	 * Step 1 only needs its spinners prepared. The table image and the question come from the
	 * inflated layout.
	 */
	private void generateStep1() {
		curStepNo = 1;
		initSpinnersStep1();
	}

	/**
	 * Moves to step 2. It swaps the question text for the table title, shows the table image,
	 * makes the step containers taller so the graph panel fits, and scrolls to the step-2 text.
	 */
	private void generateStep2() {
		curStepNo = 2;
		ViewHelper.setChildVisibility(this, R.id.questiontxtview, View.INVISIBLE,R.id.tableTitletxtview,View.VISIBLE);
		step1TableImglayout.setVisibility(View.VISIBLE);
		secondStepLayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(114);
		thirdLayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(554);
		generateStep2Graph();
		LinearLayout txtmylayout = (LinearLayout) findViewById(R.id.step2TxtLayout);
		int scrollToSet = ViewHelper.requestFocusAndGetDp(txtmylayout, txtmylayout, txtmylayout, 300);
		scrollMySteps(scrollToSet);

	}

	/**
	 * Shows the graph panel with plain axis lines and temporary labels 1 to 8. It then fills the
	 * four scale and kink spinners from fresh option arrays.
	 */
	private void generateStep2Graph() {
		findViewById(R.id.graphPanel).setVisibility(View.VISIBLE);
		spnrOptionsArr = null;
		isKinkX = true;
		isKinkY = true;

		// Index 0 of each row is the placeholder that SpinnerTouchListener removes the first time
		// the spinner is released. That removal is why the evaluated positions are shifted by one.
		spnrOptionsArr = new String[][] { { "Select Answer", "1", "5", "10" },
				{ "Select Answer", "Not Applicable", "65", "70" }, { "Select Answer", "5", "10", "15" },
				{ "Select Answer", "Not Applicable", "20", "35" } };


		// The Y-axis unit label is moved 100dp to the left.
		txtVwUnitY.setX(ResourceUtil.getDpAsPixelX(-100));
		mathUtilObj.applyFontToView(myCtx, txtVwUnitX, "Upper class limits", 16, 'B', false);
		mathUtilObj.applyFontToView(myCtx, txtVwUnitY, "Less than cumulative frequencies", 16, 'B', false);
		mathUtilObj.applyFontToView(myCtx, (TextView) findViewById(R.id.textViewXAxisHdr), "X-axis (Upper class limits)", 20, 'R', false);
		mathUtilObj.applyFontToView(myCtx, (TextView) findViewById(R.id.textViewYAxisHdr), ViewHelper.concatThreeStrings("Y-axis (", "Less than cumulative frequencies", ")"), 20, 'R', false);
		canvasAxesLayout = (RelativeLayout) findViewById(R.id.canvasAxesLayout);

		// The Y axis runs from scaled (76, 8) down to (76, 429), and the X axis runs along y = 429
		// to x = 508. Step 3 replaces both lines with shorter ones when kinks are used.
		yaxisLine = canvasObj.addLine(myCtx, canvasAxesLayout, mathUtilObj.scalePoints(new int[][] { { 76, 8 }, { 76, 429 } }),
				Color.parseColor("#42A5F5"), STROKESIZE);

		ViewHelper.setChildVisibility(this, R.id.imageViewKinkX, View.INVISIBLE,R.id.imageViewKinkY,View.INVISIBLE);

		xaxisLine = canvasObj.addLine(myCtx, canvasAxesLayout, mathUtilObj.scalePoints(new int[][] { { 76, 429 }, { 508, 429 } }),
				Color.parseColor("#42A5F5"), STROKESIZE);

		initSpinnersValues(spnrOptionsArr);
		insertAxesText(graphLayout, initGraphVals, true);
	}

	/**
	 * Moves to step 3. It passes the graph panel and secondStepImgView to copyViewToImage, sets
	 * the container heights, builds the plotting canvas, and scrolls to the step-3 text.
	 */
	private void generateStep3() {
		curStepNo = 3;
		mathUtilObj.copyViewToImage(findViewById(R.id.graphPanel), secondStepImgView);

		secondStepLayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(614);
		RelativeLayout.LayoutParams layp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				ResourceUtil.getDpAsPixelX(114));

		step3TxtLayout.setLayoutParams(layp);
		((RelativeLayout) findViewById(R.id.thirdStepLayout)).getLayoutParams().height = ResourceUtil.getDpAsPixelX(654);
		generateStep3Graph(true);
		LinearLayout txtmylayout = (LinearLayout) findViewById(R.id.step3TxtLayout);
		int top = ViewHelper.requestFocusAndGetDp(txtmylayout, txtmylayout, txtmylayout, 300);
		scrollMySteps(top);

	}

	private void generateStep3Graph(boolean isFirstTime) {
		// Ring ids start at 3000, or at 3500 when the method is called with false.
		vertId = (isFirstTime) ? 3000 : 3500;
		vertexCtr = 0;
		// Replaces the temporary axis labels with the real values from returnGraphAxisTxt.
		insertAxesText(graphLayout, returnGraphAxisTxt(), false);
		if (isFirstTime) {
			graphLayout.setAlpha(1.0f);
			AppUtils.fadeView(graphLayout, 0.3f, 1.0f, 300, 0);
			AppUtils.fadeView(findViewById(R.id.contentLayout1), 1.0f, 0.0f, 300, 0);
			// When a kink is used, the axis line is rebuilt 26 scaled units shorter at the corner
			// where the axes meet, and the kink image there is made visible. For X the start moves
			// from 76 to 102; for Y the end moves from 429 to 403.
			if (isKinkX) {
				findViewById(R.id.imageViewKinkX).setVisibility(View.VISIBLE);
				canvasAxesLayout.removeView(xaxisLine);
				xaxisLine = canvasObj.addLine(myCtx, canvasAxesLayout,
						mathUtilObj.scalePoints(new int[][] { { 102, 429 }, { 508, 429 } }), Color.parseColor("#42A5F5"),
						STROKESIZE);
			}

			if (isKinkY) {
				findViewById(R.id.imageViewKinkY).setVisibility(View.VISIBLE);
				canvasAxesLayout.removeView(yaxisLine);
				yaxisLine = canvasObj.addLine(myCtx, canvasAxesLayout,
							mathUtilObj.scalePoints(new int[][] { { 76, 8 }, { 76, 403 } }),
							Color.parseColor("#42A5F5"), STROKESIZE);
			}

		}
		maxVertex = 5;
		canvasLayout.setEnabled(true);
		// Each step that plots attaches a new CanvasTouchListener. That listener branches on
		// curStepNo, so one shared listener type serves steps 3, 4 and 5.
		canvasLayout.setOnTouchListener(new CanvasTouchListener());
		vertexPosArr = new SparseArray<int[]>();
		vertexColor = Color.parseColor("#27333b");
		generateHint(mathUtilObj.scaleAll(new int[] { 240, 52 }), 192, "To delete a plotted point, tap it.");
		if (txtVwHint.getVisibility() == View.INVISIBLE && isFirstTime)
			AppUtils.fadeView(txtVwHint, 0.0f, 1.0f, 300, 300);
	}

	/**
	 * Moves to step 4. It passes the graph layout and thirdStepImgView to copyViewToImage, places
	 * the step-4 text below that image, adds another 654dp to the third container, and sets up
	 * line drawing.
	 */
	private void generateStep4(Boolean isFirstTime) {
		curStepNo = 4;
		mathUtilObj.copyViewToImage(findViewById(R.id.graphLayout), thirdStepImgView);

		RelativeLayout.LayoutParams layp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				ResourceUtil.getDpAsPixelX(114));
		layp.addRule(RelativeLayout.BELOW, thirdStepImgView.getId());
		step4TxtLayout.setLayoutParams(layp);
		RelativeLayout thirdLayout = (RelativeLayout) findViewById(R.id.thirdStepLayout);
		// Unlike generateStep3, which sets a fixed height, steps 4 to 6 add to the current height
		// with +=. The third container therefore grows with each step.
		thirdLayout.getLayoutParams().height += ResourceUtil.getDpAsPixelX(654);
		generateStep4Graph(true);

		LinearLayout txtmylayout = (LinearLayout) findViewById(R.id.step4TxtLayout);
		int top = ViewHelper.requestFocusAndGetDp(txtmylayout, txtmylayout, txtmylayout, 300);
		scrollMySteps(top);
	}

	private void generateStep4Graph(boolean isFirstTime) {
		lineId = (isFirstTime) ? 4000 : 4500;
		// New maps here mean that no lines carry over into this step. Line ids start at 4000, and
		// each finished line uses one.
		linePosArr = new SparseArray<int[][]>();
		linrVerIds = new HashMap<Integer, int[]>();
		canvasLayout.setEnabled(true);
		canvasLayout.setOnTouchListener(new CanvasTouchListener());
		generateHint(mathUtilObj.scaleAll(new int[] { 264, 64 }), 192,
				"To join two points, tap a point\nand drag till the another point.");
		if (txtVwHint.getVisibility() == View.INVISIBLE)
			if(isFirstTime)
			{
				AppUtils.fadeView(txtVwHint, 0.0f, 1.0f, 300, 300);
			}

		// All plotted rings go back to vertexColor, which removes the green and red from the
		// step-3 check. The rings stay in place as the points to join.
		for (int i = 0; i < vertexPosArr.size(); i++) {
			((CircleView) findViewById(vertexPosArr.keyAt(i))).setColors(vertexColor);
		}
	}

	/**
	 * Moves to step 5. It passes the graph layout and fourthStepImgView to copyViewToImage, adds
	 * 754dp to the third container, and prepares the single-point plot.
	 */
	private void generateStep5() {
		curStepNo = 5;
		mathUtilObj.copyViewToImage(findViewById(R.id.graphLayout), fourthStepImgView);
		RelativeLayout.LayoutParams layp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				ResourceUtil.getDpAsPixelX(214));
		layp.addRule(RelativeLayout.BELOW, fourthStepImgView.getId());
		step5TxtLayout.setLayoutParams(layp);
		RelativeLayout thirdLayout = (RelativeLayout) findViewById(R.id.thirdStepLayout);
		thirdLayout.getLayoutParams().height += ResourceUtil.getDpAsPixelX(754);
		canvasLayout.setEnabled(true);
		generateStep5Graph();
		RelativeLayout mylayout = (RelativeLayout) findViewById(R.id.step5TxtLayout);
		mylayout.getParent().requestChildFocus(mylayout, mylayout);
		scrollMySteps(ResourceUtil.getPixelsForDpX(200));
	}

	private void generateStep5Graph() {
		step5VertexCtr = 0;
		// Resetting vertId to 5000 gives the one step-5 ring the id 5000. showAnsStep5 and
		// resetScreen look it up by that id.
		vertId = 5000;
		step5VertexPosArr = new SparseArray<int[]>();
		generateHint(mathUtilObj.scaleAll(new int[] { 240, 52 }), 192, "To delete a plotted point, tap it.");
		if (txtVwHint.getVisibility() == View.INVISIBLE)
			AppUtils.fadeView(txtVwHint, 0.0f, 1.0f, 300, 300);
	}

	/**
	 * Moves to step 6. It passes the graph layout and fifthStepImgView to copyViewToImage, places
	 * the step-6 text, adds another 654dp, and shows the answer field.
	 */
	private void generateStep6() {
		curStepNo = 6;
		mathUtilObj.copyViewToImage(findViewById(R.id.graphLayout), fifthStepImgView);
		RelativeLayout.LayoutParams layp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				ResourceUtil.getDpAsPixelX(114));
		layp.addRule(RelativeLayout.BELOW, fifthStepImgView.getId());
		step6TxtLayout.setLayoutParams(layp);
		RelativeLayout thirdLayout = (RelativeLayout) findViewById(R.id.thirdStepLayout);
		thirdLayout.getLayoutParams().height += ResourceUtil.getDpAsPixelX(654);
		generateStep6Graph();
		LinearLayout mylayout = (LinearLayout) findViewById(R.id.step6TxtLayout);
		int scrollY = ViewHelper.requestFocusAndGetDp(mylayout, mylayout, mylayout, 300);
		scrollMySteps(scrollY);
	}

	/**
	 * Puts a ring (id 5502) and the label "A" (id 5503) at step5LineCutPoint, fades in the edit
	 * area, and gives focus to the answer field.
	 */
	private void generateStep6Graph() {
		int pointColor = Color.parseColor("#bd10e0");
		int strokeSize = ResourceUtil.getDpAsPixelX(2);
		canvasObj.addRingView(myCtx, vertexLayout, 5502, pointColor,
				new int[] { step5LineCutPoint[0] + VERTEX_RADIUS,
						ViewHelper.divideAddSum(VERTEX_RADIUS, 2, step5LineCutPoint[1], strokeSize)
			},
			VERTEX_RADIUS );

		canvasObj.addTextShape(myCtx, vertexLayout, 5503,
				new Integer[][] { { ViewHelper.divideAddInteger(VERTEX_RADIUS, 2, step5LineCutPoint[0]),
						step5LineCutPoint[1] + VERTEX_RADIUS } },
				new String[] { "A" }, pointColor, ResourceUtil.getTextSizeForResolution(26), 255);
		AppUtils.fadeView(editTextAreaLayout, 0.0f, 1.0f, 200, 200);
		medianeditText.setEnabled(true);
		medianeditText.requestFocus();

	}

	/**
	 * Sets the drop-down layout and background image, attaches the adapter, and adds
	 * SpinnerTouchListener. For the step-2 spinners, that listener removes the placeholder entry
	 * on first use.
	 */
	private void initSpinner(Spinner mySpinner, ArrayAdapter<String> adapter, String optionBtnImgName) {
		adapter.setDropDownViewResource(R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout);
		ResourceUtil.setBackgroundCompat(mySpinner,
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(optionBtnImgName)));
		mySpinner.setAdapter(adapter);
		mySpinner.setEnabled(true);
		mySpinner.setOnTouchListener(new SpinnerTouchListener());
	}

	/**
	 * Gives each of the five table spinners a fixed 64×36dp size and its own adapter over the same
	 * four values.
	 */
	private void initSpinnersStep1() {
		step1row1Spinner = (Spinner) findViewById(R.id.spinnerOptionr1);
		step1row2Spinner = (Spinner) findViewById(R.id.spinnerOptionr2);
		step1row3Spinner = (Spinner) findViewById(R.id.spinnerOptionr3);
		step1row4Spinner = (Spinner) findViewById(R.id.spinnerOptionr4);
		step1row5Spinner = (Spinner) findViewById(R.id.spinnerOptionr5);


		int vwWidth = ResourceUtil.getDpAsPixelX(64);
		int vwHeight = ResourceUtil.getDpAsPixelX(36);

		step1row1Spinner.setLayoutParams(retViewParams(vwWidth, vwHeight, 0, 0, 0, 0));
		step1row2Spinner.setLayoutParams(retViewParams(vwWidth, vwHeight, 0, 0, 0, 0));
		step1row3Spinner.setLayoutParams(retViewParams(vwWidth, vwHeight, 0, 0, 0, 0));
		step1row4Spinner.setLayoutParams(retViewParams(vwWidth, vwHeight, 0, 0, 0, 0));
		step1row5Spinner.setLayoutParams(retViewParams(vwWidth, vwHeight, 0, 0, 0, 0));

		ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(myCtx,
				R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout,
				Arrays.asList("20", "35", "45", "50"));
		ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(myCtx,
				R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout,
				Arrays.asList("20", "35", "45", "50"));
		ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(myCtx,
				R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout,
				Arrays.asList("20", "35", "45", "50"));
		ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(myCtx,
				R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout,
				Arrays.asList("20", "35", "45", "50"));
		ArrayAdapter<String> adapter5 = new ArrayAdapter<String>(myCtx,
				R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout,
				Arrays.asList("20", "35", "45", "50"));

		initSpinner(step1row1Spinner, adapter1, "t2_08_08");
		initSpinner(step1row2Spinner, adapter2, "t2_08_08");
		initSpinner(step1row3Spinner, adapter3, "t2_08_08");
		initSpinner(step1row4Spinner, adapter4, "t2_08_08");
		initSpinner(step1row5Spinner, adapter5, "t2_08_08");

	}

	/**
	 * The options are copied into ArrayLists because SpinnerTouchListener later calls
	 * ArrayAdapter.remove. An adapter built over an Arrays.asList list would throw
	 * UnsupportedOperationException on that call. Each call makes new adapters, which is how
	 * resetStep2 brings the placeholders back.
	 */
	private void initSpinnersValues(String[][] choiceValues) {
		List<String> stringList1 = new ArrayList<String>();
		List<String> stringList2 = new ArrayList<String>();
		List<String> stringList3 = new ArrayList<String>();
		List<String> stringList4 = new ArrayList<String>();
		stringList1.addAll(Arrays.asList(choiceValues[0]));
		stringList2.addAll(Arrays.asList(choiceValues[1]));
		stringList3.addAll(Arrays.asList(choiceValues[2]));
		stringList4.addAll(Arrays.asList(choiceValues[3]));

		adptrScaleX = new ArrayAdapter<String>(myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout, stringList1);
		adptrKinkX = new ArrayAdapter<String>(myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout, stringList2);
		adptrScaleY = new ArrayAdapter<String>(myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout, stringList3);
		adptrKinkY = new ArrayAdapter<String>(myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout, stringList4);

		initSpinner(spnrScaleX, adptrScaleX, "t2_08_02");
		initSpinner(spnrScaleY, adptrScaleY, "t2_08_02");
		initSpinner(spnrKinkX, adptrKinkX, "t2_08_02");
		initSpinner(spinnerKinkY, adptrKinkY, "t2_08_02");
	}

	/**
	 * Draws two sets of labels. The first, built from txtAxisValue[1] in reverse order plus a "0"
	 * at the end, is stacked down the left side. The second, built from txtAxisValue[0], runs
	 * along y = 456dp. Labels are limited to 5 characters on the left and 6 along the bottom,
	 * because the offset tables are indexed by length − 1.
	 */
	private void insertAxesText(RelativeLayout myRL, String txtAxisValue[][], boolean isFontTrue) {
		String xAxisTxtArr[], yAxisTxtArr[];
		xAxisTxtArr = new String[9];
		yAxisTxtArr = new String[8];
		Integer posArr[][], posArr1[][];
		posArr = new Integer[xAxisTxtArr.length][2];
		posArr1 = new Integer[yAxisTxtArr.length][2];
		int colonArr[] = mathUtilObj.scaleAll(new int[] { 16, 20, 24, 28, 32, 36 });
		int startLvdArr[] = mathUtilObj.scaleAll(new int[] { 24, 18, 12, 6, 0 });
		int i = 0;
		// Eight labels go on each side. The loop stops one short of the left array's nine slots,
		// leaving room for "0".
		for (; i < xAxisTxtArr.length - 1; i++) {
			// Reversed order puts the largest value at the top. With returnGraphAxisTxt, the left
			// column reads 55, 50 … 20 from top to bottom.
			xAxisTxtArr[i] = txtAxisValue[1][txtAxisValue[0].length - 1 - i];
			// A longer label gets a smaller left offset. A 2-character label uses startLvdArr[1]
			// (18 scaled), and a 3-character label uses startLvdArr[2] (12 scaled), so the labels
			// line up on their right side.
			int xOffset = (xAxisTxtArr[i].length() > 0) ? startLvdArr[xAxisTxtArr[i].length() - 1] : startLvdArr[0];
			posArr[i][0] = BLOCK_SIZE / 2 + xOffset;
			posArr[i][1] = ViewHelper.scaledOffset(36, BLOCK_SIZE * i);

			yAxisTxtArr[i] = txtAxisValue[0][i];
			int yOff = (yAxisTxtArr[i].length() > 0) ? colonArr[yAxisTxtArr[i].length() - 1] : colonArr[0];
			// Bottom label i sits i + 2 blocks right of a 42dp base, pulled left by a length-based
			// amount. "100" is 3 characters, so colonArr[2] (24 scaled) is taken off.
			posArr1[i][0] = ResourceUtil.getDpAsPixelX(42) + BLOCK_SIZE * (i + 2) - yOff;
			posArr1[i][1] = ResourceUtil.getDpAsPixelX(456);

		}
		// The ninth left label is the "0" at the origin, placed one block below the last value,
		// with a further adjustment from divideAddInteger.
		xAxisTxtArr[i] = "0";
		posArr[i][0] = ResourceUtil.getDpAsPixelX(64);
		posArr[i][1] = ViewHelper.divideAddInteger(BLOCK_SIZE, 4, posArr[i - 1][1] + BLOCK_SIZE);
		// The old label shapes are removed by their fixed ids 101 and 102 before being added
		// again, so repeated calls replace the labels instead of stacking them.
		myRL.removeView(findViewById(101));
		myRL.removeView(findViewById(102));
		canvasObj.addTextShapeFont(myCtx, myRL, 101, posArr, xAxisTxtArr, txtColor, TEXT_SIZE, 255,
				mathUtilObj.loadFont(myCtx, true, 'R'));
		canvasObj.addTextShapeFont(myCtx, myRL, 102, posArr1, yAxisTxtArr, txtColor, TEXT_SIZE, 255,
				mathUtilObj.loadFont(myCtx, true, 'R'));

	}

	/**
	 * Looks up and wires every control, sets the colours and the canvas geometry, creates the
	 * position maps, and starts step 1. Everything here must exist before generateStep1 runs.
	 */
	private void loadContainer() {

		commObj = MyCommonMethods.getInstance(myCtx);
		canvasObj = LayoutViewFactory.getInstance(myCtx);
		mathUtilObj = DrawUtils.getInstance();
		feedbackBtnUp = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t4_02_01"));
		feedbackBtnDown = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t4_02_02"));

		// Restart Button
		restartLayout = (LinearLayout) findViewById(R.id.restartLayout);
		restartLayout.setOnClickListener(new MyButtonClickListener());
		// show answer button
		showAnsLayout = (LinearLayout) findViewById(R.id.showAnsLayout);
		showAnsLayout.setOnClickListener(new MyButtonClickListener());
		// show my answer button
		showMyAnsLayout = (LinearLayout) findViewById(R.id.showMyAnsLayout);
		showMyAnsLayout.setOnClickListener(new MyButtonClickListener());

		// feeback message and feedback button
		bottomFeedbacklayout = (RelativeLayout) findViewById(R.id.bottomFeedbacklayout);
		feedBackBtn = (Button) findViewById(R.id.feedBackBtn);
		feedBackBtn.setOnTouchListener(new MyButtonTouchListener());
		feedBackBtn.setOnClickListener(new MyButtonClickListener());
		feedbackTextView = (TextView) findViewById(R.id.feedbackTextView);

		stepsScrollView = (VerticalScrollView) findViewById(R.id.stepsScrollView);

		step1TableImglayout = (RelativeLayout) findViewById(R.id.step1TableImglayout);
		secondStepLayout = (RelativeLayout) findViewById(R.id.secondStepLayout);
		secondStepImgView = (ImageView) findViewById(R.id.secondStepImgView);
		thirdStepImgView = (ImageView) findViewById(R.id.thirdStepImgView);
		fourthStepImgView = (ImageView) findViewById(R.id.fourthStepImgView);
		fifthStepImgView = (ImageView) findViewById(R.id.fifthStepImgView);

		kinkRespArr = new boolean[3];
		thirdLayout = (RelativeLayout) findViewById(R.id.thirdStepLayout);
		step3TxtLayout = (LinearLayout) findViewById(R.id.step3TxtLayout);
		step4TxtLayout = (LinearLayout) findViewById(R.id.step4TxtLayout);
		step6TxtLayout = (LinearLayout) findViewById(R.id.step6TxtLayout);

		step5TxtLayout = (RelativeLayout) findViewById(R.id.step5TxtLayout);
		TextView step5Question = (TextView) findViewById(R.id.step5Hinttxtview4);
		step5Question.setText(
						"Mark point A on the ogive such that its ordinate is 25. \nTap the correct value on the Y-axis to locate the point A.");


		// initialization of graph layout
		graphPanel = (RelativeLayout) findViewById(R.id.graphPanel);

		// Edit Text in last Step
		editTextAreaLayout = (RelativeLayout) findViewById(R.id.editTextAreaLayout);
		TextView medianTextview = (TextView) findViewById(R.id.mediantextView1);
		final RelativeLayout.LayoutParams params = ViewHelper.createRelativeLayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.setMargins(ResourceUtil.getDpAsPixelX(180),0,0,ResourceUtil.getDpAsPixelX(200));
		medianTextview.setLayoutParams(params);
		medianTextview.setTextSize(ResourceUtil.getTextSizeForResolution(34));

		medianeditText = (EditText) findViewById(R.id.medianeditText);
		drawRect(medianeditText, Color.parseColor("#FFFFFF"), Color.parseColor("#408ae0"), STROKESIZE);
		medianeditText.setOnTouchListener(new CustomValueTextTouchListener());

		txtColor = Color.parseColor("#000000");
		correctColor = Color.parseColor("#0f9d58");
		inCorrectColor = Color.parseColor("#f44336");
		showAnsColor = Color.parseColor("#ffc108");
		vertexColor = Color.parseColor("#263238");

		commObj.gradientStartToEndColorForShadow("#4c4c4c", "#1a000000", findViewById(R.id.headshwimgview),
				GradientDrawable.Orientation.TOP_BOTTOM);
		spnrScaleX = (Spinner) findViewById(R.id.spinnerScaleX);
		spnrScaleY = (Spinner) findViewById(R.id.spinnerScaleY);
		spnrKinkX = (Spinner) findViewById(R.id.spinnerKinkX);
		spinnerKinkY = (Spinner) findViewById(R.id.spinnerKinkY);
		graphLayout = (RelativeLayout) findViewById(R.id.graphLayout);
		canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
		vertexLayout = (RelativeLayout) findViewById(R.id.vertexLayout);

		bargraphLayout = (RelativeLayout) findViewById(R.id.barGraphLayout);

		// The graph stays dimmed at 0.3 until generateStep3Graph fades it to full opacity.
		graphLayout.setAlpha(0.3f);

		txtVwUnitX = (TextView) findViewById(R.id.textViewUnitX);
		txtVwUnitY = (TextView) findViewById(R.id.textViewUnitY);

		canvasObj.addSizedCircle(myCtx, canvasLayout, 180, BLOCK_SIZE, new int[] {8,9});
		int blockSize = BLOCK_SIZE;
		int incVal = ResourceUtil.getDpAsPixelX(12);
		// The white background and the bar-graph layer are 8×8 blocks, and the touch canvas is 8
		// by 9 blocks. The vertex layer is 12dp larger and has its margins shifted 6 scaled units
		// up and to the left.
		setRelativeLParams(findViewById(R.id.canvasWhiteBg), new int[] { blockSize * 8, blockSize * 8 },
				new int[] { 78, 30, 0, 0 });
		setRelativeLParams(canvasLayout, new int[] { blockSize * 8, blockSize * 9 }, new int[] { 77, 29, 0, 0 });

		setRelativeLParams(bargraphLayout, new int[] { blockSize * 8, blockSize * 8 }, new int[] { 77, 29, 0, 0 });
		setRelativeLParams(vertexLayout, new int[] { blockSize * 8 + incVal, blockSize * 8 + incVal },
				new int[] { 71, 23, 0, 0 });

		vertexPosArr = new SparseArray<int[]>();
		linePosArr = new SparseArray<int[][]>();
		linrVerIds = new HashMap<Integer, int[]>();
		// vertex position holder

		step5VertexPosArr = new SparseArray<int[]>();

		// Position of hints
		txtVwHint = (TextView) findViewById(R.id.textViewHint);
		mathUtilObj.setRoundedBackground(txtVwHint, Color.parseColor("#90A4AE"), 4.0f);


		keyboardLayout = (RelativeLayout) findViewById(R.id.keyboardLayout);
		digittextView1 = (TextView) findViewById(R.id.digittextView1);
		digittextView2 = (TextView) findViewById(R.id.digittextView2);
		digittextView3 = (TextView) findViewById(R.id.digittextView3);
		digittextView4 = (TextView) findViewById(R.id.digittextView4);
		digittextView5 = (TextView) findViewById(R.id.digittextView5);
		digittextView6 = (TextView) findViewById(R.id.digittextView6);
		digittextView7 = (TextView) findViewById(R.id.digittextView7);
		digittextView8 = (TextView) findViewById(R.id.digittextView8);
		digittextView9 = (TextView) findViewById(R.id.digittextView9);
		digittextView0 = (TextView) findViewById(R.id.digittextView0);
		digittextViewd = (TextView) findViewById(R.id.digittextViewd);
		digittextViewbackSpace = (TextView) findViewById(R.id.digittextViewbackSpace);

		digittextView1.setOnTouchListener(new CustomDiditTouchListener());
		digittextView2.setOnTouchListener(new CustomDiditTouchListener());
		digittextView3.setOnTouchListener(new CustomDiditTouchListener());
		digittextView4.setOnTouchListener(new CustomDiditTouchListener());
		digittextView5.setOnTouchListener(new CustomDiditTouchListener());
		digittextView6.setOnTouchListener(new CustomDiditTouchListener());
		digittextView7.setOnTouchListener(new CustomDiditTouchListener());
		digittextView8.setOnTouchListener(new CustomDiditTouchListener());
		digittextView9.setOnTouchListener(new CustomDiditTouchListener());
		digittextView0.setOnTouchListener(new CustomDiditTouchListener());
		digittextViewd.setOnTouchListener(new CustomDiditTouchListener());
		digittextViewbackSpace.setOnTouchListener(new CustomDiditTouchListener());

		ImageView tableImg = (ImageView) findViewById(R.id.step1TableImgview);
		ResourceUtil.setBackgroundCompat(tableImg,
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("Frame2_SmallTable")));
		RelativeLayout.LayoutParams lparam = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(306), ResourceUtil.getDpAsPixelX(180));
		lparam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		tableImg.setLayoutParams(lparam);

		// The keypad starts disabled. Only a tap on the answer field turns it on.
		deActivateKeyboard();

		restartLayout.requestFocus();

		generateStep1();
	}

	/**
	 * Clears the learner's input for the current step only. Work from earlier steps, which is
	 * already copied into the step images, is left alone.
	 */
	private void resetScreen() {
		isCorrectStep = false;
		if (curStepNo == 1) {
			resetStep1();
		} else if (curStepNo == 2) {
			resetStep2();
		} else if (curStepNo == 3) {
			vertexCtr = 0;
			vertexPosArr.clear();
			vertexLayout.removeAllViews();
		} else if (curStepNo == 4) {
			// The index moves forward by the value that removeViewByKey returns, not by j++, while
			// each line view is removed.
			for (int j = 0; j < linePosArr.size();) {
				j = ViewHelper.removeViewByKey(linePosArr, j, this, vertexLayout, j, 1);
			}
			linePosArr.clear();
			linrVerIds.clear();
		} else if (curStepNo == 5) {
			// Step 5 holds at most one point, so only the plotted point and the two guide lines
			// need removing.
			step5VertexCtr = 0;
			// Step 5 holds at most one point, so only the plotted point and the two guide lines
			// need removing.
			for (int i = 0; i < step5VertexPosArr.size(); i++)
				vertexLayout.removeView(findViewById(step5VertexPosArr.keyAt(i)));
			// Rewinding to 5000 lets the next tap reuse the same ring id. Ring 5000 and the guide
			// lines are also removed by id, in case they remain.
			vertId = 5000;
			step5VertexPosArr.clear();
			if (findViewById(vertId) != null)
				vertexLayout.removeView(findViewById(vertId));
			if (findViewById(5500) != null)
				vertexLayout.removeView(findViewById(5500));
			if (findViewById(5501) != null)
				vertexLayout.removeView(findViewById(5501));
		}

		else if (curStepNo == 6) {
			medianeditText.setEnabled(true);
			// Clears the answer field and unlocks it. The border colour set by the last check is
			// left as it was.
			medianeditText.setText("");

		}

	}

	/**
	 * Puts every table spinner back on position 0 with its starting image and unlocks it.
	 */
	private void resetStep1() {
		step1row1Spinner.setSelection(0);
		step1row1Spinner.setBackground(
				new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
		step1row1Spinner.setEnabled(true);

		step1row2Spinner.setSelection(0);
		step1row2Spinner.setBackground(
				new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
		step1row2Spinner.setEnabled(true);

		step1row3Spinner.setSelection(0);
		step1row3Spinner.setBackground(
				new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
		step1row3Spinner.setEnabled(true);

		step1row4Spinner.setSelection(0);
		step1row4Spinner.setBackground(
				new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
		step1row4Spinner.setEnabled(true);

		step1row5Spinner.setSelection(0);
		step1row5Spinner.setBackground(
				new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
		step1row5Spinner.setEnabled(true);
	}

	/**
	 * Rebuilding the adapters brings back the "Select Answer" placeholders and attaches new
	 * SpinnerTouchListeners through initSpinner.
	 */
	private void resetStep2() {
		initSpinnersValues(spnrOptionsArr);
		spnrScaleX.setEnabled(true);
		spnrKinkX.setEnabled(true);

		spnrScaleY.setEnabled(true);
		spinnerKinkY.setEnabled(true);
	}

	/**
	 * Returns the answer polyline in pixels, in joining order. With true the points are (1,7),
	 * (2,4), (3,2), (4,2) and (5,1) blocks. With false the points are (1,8), (3,6), (4,2), (5,4)
	 * and (6,8).
	 */
	private int[][] retAnsVertexPos(boolean flag) {
		int xFactor = BLOCK_SIZE;
		int yFactor = BLOCK_SIZE;
		if (flag)
			return new int[][] { { xFactor * 1, yFactor * 7 }, { xFactor * 2, yFactor * 4 }, { xFactor * 3, yFactor * 2 }, { xFactor * 4, yFactor * 2 },
					{ xFactor * 5, yFactor * 1 } };
		else
			return new int[][] { { xFactor * 1, yFactor * 8 }, { xFactor * 3, yFactor * 6 }, { xFactor * 4, yFactor * 2 }, { xFactor * 5, yFactor * 4 },
					{ xFactor * 6, yFactor * 8 } };
	}

	/**
	 * Builds fixed-size linear-layout params, centred, with the given margins.
	 */
	private LinearLayout.LayoutParams retViewParams(int width, int height, int left, int top, int right, int bottom) {
		LinearLayout.LayoutParams hp = new LinearLayout.LayoutParams(width, height);
		hp.setMargins(left, top, right, bottom);
		hp.gravity = Gravity.CENTER;
		return hp;
	}

	/**
	 * Row 0 holds the bottom labels 65 to 100 and row 1 the left labels 20 to 55, each in steps of
	 * 5. insertAxesText reverses row 1.
	 */
	private String[][] returnGraphAxisTxt() {
		String strArr[][] = new String[][] { { "65", "70", "75","80","85","90","95","100" }, { "20", "25", "30", "35","40","45","50","55" } };
		return strArr;
	}

	/**
	 * Same snapping and lookup as returnOverlapVertex, but searching the single step-5 point
	 * instead. It also writes endX and endY as a side effect.
	 */
	private int returnOverlapStep5Vertex(int x, int y, int radius) {
		if (txtVwHint.getVisibility() == View.VISIBLE) {
			AppUtils.fadeView(txtVwHint, 1, 0, 300, 0);
		}
		// Snaps to the nearest multiple of BLOCK_SIZE. A remainder at or below half rounds down.
		// With a 100px block, x = 160 becomes 200, x = 140 becomes 100, and x = 150 becomes 100.
		int rem = x % BLOCK_SIZE;
		endX = x + ((rem > BLOCK_SIZE / 2) ? BLOCK_SIZE - rem : -rem);
		rem = y % BLOCK_SIZE;
		endY = y + ((rem > BLOCK_SIZE / 2) ? BLOCK_SIZE - rem : -rem);
		for (int i = 0; i < step5VertexPosArr.size(); i++) {
			int b[] = step5VertexPosArr.get(step5VertexPosArr.keyAt(i));
			if (mathUtilObj.isNear(b, endX, endY, radius, radius)) {
				return step5VertexPosArr.keyAt(i);
			}
		}
		return -1;
	}

	/**
	 * Snaps the tap to the nearest grid corner and stores it in endX and endY. It returns the id
	 * of a plotted point within radius of that corner, or −1. Step 3 passes 0, so only the exact
	 * corner counts. Step 4 passes half a block plus 1 pixel, so the snapped corner has to be the
	 * point's own corner.
	 */
	private int returnOverlapVertex(int x, int y, int radius) {
		if (txtVwHint.getVisibility() == View.VISIBLE) {
			AppUtils.fadeView(txtVwHint, 1, 0, 300, 0);
		}
		int rem = x % BLOCK_SIZE;
		endX = x + ((rem > BLOCK_SIZE / 2) ? BLOCK_SIZE - rem : -rem);
		rem = y % BLOCK_SIZE;
		endY = y + ((rem > BLOCK_SIZE / 2) ? BLOCK_SIZE - rem : -rem);
		for (int i = 0; i < vertexPosArr.size(); i++) {
			int b[] = vertexPosArr.get(vertexPosArr.keyAt(i));
			if (mathUtilObj.isNear(b, endX, endY, radius, radius)) {
				return vertexPosArr.keyAt(i);
			}
		}
		return -1;
	}

	/**
	 * The scroll is posted to the scroll view's queue, so it runs after the current handler ends.
	 * By then the container heights changed just before can be laid out.
	 */
	private void scrollMySteps(final int deltaY) {
		stepsScrollView.post(new Runnable() {
			@Override
			public void run() {
				stepsScrollView.smoothScrollBy(0, deltaY);
			}
		});
	}

	/**
	 * The size is taken in pixels as given, while the margins are first scaled through scaleAll.
	 */
	private void setRelativeLParams(View myView, int height_width[], int margins[]) {
		int[] myMargin = mathUtilObj.scaleAll(margins);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(height_width[0], height_width[1]);
		params.setMargins(myMargin[0], myMargin[1], myMargin[2], myMargin[3]);
		myView.setLayoutParams(params);

	}

	/**
	 * Sets the expected positions 0, 1, 2, 2 and 3, locks every spinner with the pass image, and
	 * shows the answer bar. The text is black on the answer colour.
	 */
	private void showAnsStep1() {
		isCorrectStep = true;

		step1row1Spinner.setSelection(0);
		step1row1Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_10")));
		step1row1Spinner.setEnabled(false);

		step1row2Spinner.setSelection(1);
		step1row2Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_10")));
		step1row2Spinner.setEnabled(false);

		step1row3Spinner.setSelection(2);
		step1row3Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_10")));
		step1row3Spinner.setEnabled(false);

		step1row4Spinner.setSelection(2);
		step1row4Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_10")));
		step1row4Spinner.setEnabled(false);

		step1row5Spinner.setSelection(3);
		step1row5Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_10")));
		step1row5Spinner.setEnabled(false);

		bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);
		feedBackBtn.setText("NEXT STEP");
		feedbackTextView.setTextColor(Color.BLACK);
		feedbackTextView.setText("Here is the correct answer.");
		bottomFeedbacklayout.setBackgroundColor(showAnsColor);

		AppUtils.animateView(bottomFeedbacklayout, 0.0f, 1.0f, View.VISIBLE, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Any spinner still showing its placeholder has it removed first, so the selection positions
	 * below refer to the same lists that evaluateStep2 checks.
	 */
	private void showAnsStep2() {
		if (adptrScaleX.getCount() == 4) {
			adptrScaleX.remove(adptrScaleX.getItem(0));
			spnrScaleX.setOnTouchListener(null);
		}
		if (adptrKinkX.getCount() == 4) {
			adptrKinkX.remove(adptrKinkX.getItem(0));
			spnrKinkX.setOnTouchListener(null);
		}
		if (adptrScaleY.getCount() == 4) {
			adptrScaleY.remove(adptrScaleY.getItem(0));
			spnrScaleY.setOnTouchListener(null);
		}
		if (adptrKinkY.getCount() == 4) {
			adptrKinkY.remove(adptrKinkY.getItem(0));
			spinnerKinkY.setOnTouchListener(null);
		}

		spnrScaleX.setSelection(1);
		spnrScaleX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_04")));
		spnrScaleX.setEnabled(false);

		spnrKinkX.setSelection(1);
		spnrKinkX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_04")));
		spnrKinkX.setEnabled(false);

		spnrScaleY.setSelection(0);
		spnrScaleY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_04")));
		spnrScaleY.setEnabled(false);

		spinnerKinkY.setSelection(1);
		spinnerKinkY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_04")));
		spinnerKinkY.setEnabled(false);

		isCorrectStep = true;

		feedBackBtn.setText("NEXT STEP");

		bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);
		feedbackTextView.setTextColor(Color.BLACK);

		feedbackTextView.setText("Here is the correct answer.");
		bottomFeedbacklayout.setBackgroundColor(showAnsColor);

		AppUtils.animateView(bottomFeedbacklayout, 0.0f, 1.0f, View.VISIBLE, 150, 0, 0, 300, 0, false);

	}

	/**
	 * Clears all plotted rings and draws the five answer vertices in green, with ids from 3000.
	 * The points are stored in vertexPosArr so step 4 can join them.
	 */
	private void showAnsStep3() {
		if (txtVwHint.getVisibility() == View.VISIBLE) {
			AppUtils.fadeView(txtVwHint, 1, 0, 300, 0);
		}
		int[][] vertexPos = retAnsVertexPos(true);
		vertId = 3000;
		vertexCtr = 0;
		vertexPosArr.clear();
		vertexLayout.removeAllViews();
		int placeEqually = ResourceUtil.getDpAsPixelX(2);
		for (int i = 0; i < vertexPos.length; i++) {
			if (vertexPos[i][1] < BLOCK_SIZE) {
				placeEqually = ResourceUtil.getDpAsPixelX(4);
			}
			canvasObj.addRingView(myCtx, vertexLayout, vertId, correctColor,
					new int[] { vertexPos[i][0] + VERTEX_RADIUS, ViewHelper.divideAddSum(VERTEX_RADIUS, 2, vertexPos[i][1], placeEqually) },
					VERTEX_RADIUS);
			vertexPosArr.put(vertId++, new int[] { vertexPos[i][0], vertexPos[i][1] });
		}

		isCorrectStep = true;

		feedBackBtn.setText("NEXT STEP");
		bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);
		feedbackTextView.setTextColor(Color.BLACK);

		feedbackTextView.setText("Here is the correct answer.");
		bottomFeedbacklayout.setBackgroundColor(showAnsColor);
		AppUtils.animateView(bottomFeedbacklayout, 0.0f, 1.0f, View.VISIBLE, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Removes all drawn lines and draws the four answer segments with ids from 4000. These join
	 * consecutive vertices of the answer polyline.
	 */
	private void showAnsStep4() {
		lineId = 4000;

		if (txtVwHint.getVisibility() == View.VISIBLE) {
			AppUtils.fadeView(txtVwHint, 1, 0, 300, 0);

		}

		for (int j = 0; j < linePosArr.size();) {
			j = ViewHelper.removeViewByKey(linePosArr, j, this, vertexLayout, j, 1);
		}
		linePosArr.clear();

		int[][] ansPos = retAnsVertexPos(true);
		for (int i = 0; i < ansPos.length - 1; i++) {
			// Lines join the answer vertices in answer order, which step 3 required the plotted
			// points to match.
			int[] start = ansPos[i];
			int[] end = ansPos[i + 1];
			canvasObj.addLineWithId(myCtx, vertexLayout, lineId,
					new int[][] { { start[0] + VERTEX_RADIUS, start[1] + VERTEX_RADIUS }, { end[0] + VERTEX_RADIUS, end[1] + VERTEX_RADIUS } },
					correctColor, STROKESIZE);
			linePosArr.put(lineId++, new int[][] { start, end });

		}
		for (int i = 0; i < linePosArr.size(); i++) {
			((LabeledLine) findViewById(linePosArr.keyAt(i))).setColors(correctColor);
		}
		isCorrectStep = true;

		feedBackBtn.setText("NEXT STEP");

		feedbackTextView.setTextColor(Color.BLACK);
		feedbackTextView.setText("Here is the correct answer.");
		bottomFeedbacklayout.setBackgroundColor(showAnsColor);

		AppUtils.animateView(bottomFeedbacklayout, 0.0f, 1.0f, View.VISIBLE, 150, 0, 0, 300, 0, false);

	}

	/**
	 * Removes any step-5 point and puts a green ring at (0, 6 blocks) with id 5000, together with
	 * both guide lines, matching what a passing evaluateStep5 draws.
	 */
	private void showAnsStep5() {
		if (txtVwHint.getVisibility() == View.VISIBLE) {
			AppUtils.fadeView(txtVwHint, 1, 0, 300, 0);

		}

		for (int i = 0; i < step5VertexPosArr.size(); i++)
			vertexLayout.removeView(findViewById(step5VertexPosArr.keyAt(i)));
		step5VertexPosArr = new SparseArray<int[]>();

		step5VertexPosArr.put(5000, new int[] { 0, BLOCK_SIZE * 6 });
		int[] retPos = step5VertexPosArr.get(5000);

		if (findViewById(5000) != null) {
			vertexLayout.removeView(findViewById(5000));
		}
		canvasObj.addRingView(myCtx, vertexLayout, 5000, correctColor, new int[] { retPos[0] + VERTEX_RADIUS, retPos[1] + VERTEX_RADIUS / 2 + ResourceUtil.getDpAsPixelX(2) },
				VERTEX_RADIUS);

		canvasObj.addLineWithId(myCtx, vertexLayout, 5500,
				new int[][] { { retPos[0] + VERTEX_RADIUS, retPos[1] + VERTEX_RADIUS },
						{ step5LineCutPoint[0] + VERTEX_RADIUS, step5LineCutPoint[1] + VERTEX_RADIUS } },
				step5LineColor, STROKESIZE);

		canvasObj.addLineWithId(myCtx, vertexLayout, 5501,
				new int[][] { { step5LineCutPoint[0] + VERTEX_RADIUS, step5LineCutPoint[1] + VERTEX_RADIUS },
						{ step5LineCutPoint[0] + VERTEX_RADIUS, BLOCK_SIZE * 8 + VERTEX_RADIUS + STROKESIZE } },
				step5LineColor, STROKESIZE);
		isCorrectStep = true;

		feedBackBtn.setText("NEXT STEP");
		feedbackTextView.setTextColor(Color.BLACK);
		feedbackTextView.setText("Here is the correct answer.");
		bottomFeedbacklayout.setBackgroundColor(showAnsColor);

		AppUtils.animateView(bottomFeedbacklayout, 0.0f, 1.0f, View.VISIBLE, 150, 0, 0, 300, 0, false);

	}

	/**
	 * The closing sentence put into finalAnsTextView when step 6 is passed.
	 */
	public String finalAnsString = "Therefore, median age of the patients who are diagnosed with high blood pressure is 66.7 years.";

	/**
	 * Fills in 66.7, locks the field with a green border, hides the feedback button and finishes
	 * at once through closeRespAction. isCorrectStep was set just before.
	 */
	private void showAnsStep6() {
		medianeditText.setText("66.7");
		medianeditText.setEnabled(false);
		drawRect(medianeditText, Color.WHITE, correctColor, STROKESIZE);
		isCorrectStep = true;
		feedbackTextView.setTextColor(Color.BLACK);
		feedbackTextView.setText("Here is the correct answer.");
		feedBackBtn.setEnabled(false);
		feedBackBtn.setVisibility(View.INVISIBLE);
		bottomFeedbacklayout.setBackgroundColor(showAnsColor);

		AppUtils.animateView(bottomFeedbacklayout, 0.0f, 1.0f, View.VISIBLE, 150, 0, 0, 300, 0, false);
		closeRespAction();
	}

	/**
	 * Edits selectedTextView from the on-screen keypad. On press it draws a highlight box; on
	 * release it clears the highlight and applies the key. It returns true, so the key takes the
	 * whole gesture.
	 */
	private class CustomDiditTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (v != digittextViewbackSpace)
					drawRect(v, Color.parseColor("#3f525c"), Color.parseColor("#7c7b7b"), ResourceUtil.getDpAsPixelX(2));
				break;
			case MotionEvent.ACTION_UP:
				if (v != digittextViewbackSpace)
					v.setBackgroundColor(Color.TRANSPARENT);
				digitText = (TextView) v;
				String str = selectedTextView.getText().toString();
				float digitValue = 0;
				// The current text is parsed only to test the size limit below. An empty string or
				// a lone "." counts as 0.
				if (str.length() > 0 && !str.equalsIgnoreCase(".")) {
					digitValue = Float.valueOf(str);
				}

				// Backspace drops the last character. Once no "." is left, the decimal key is
				// enabled and shown fully opaque again.
				if (v == digittextViewbackSpace) {
					if (str.length() > 0) {
						selectedTextView.setText(str.substring(0, str.length() - 1));
						selectedTextView.setSelection(selectedTextView.getText().toString().length());
						// Reactivate d btn
						if (!selectedTextView.getText().toString().contains("."))
						{digittextViewd.setEnabled(true);
						digittextViewd.setAlpha(1);}
					}

				} else if (v == digittextViewd) {
					// The first press adds "." to the text. A press while the text already has a
					// dot only disables and dims the decimal key.
					if (str.contains(".")) {
						digittextViewd.setEnabled(false);
                        digittextViewd.setAlpha(0.2f);
                    }
					else {
                        selectedTextView.setText(ViewHelper.newBuilderWithSuffix(str, "." ).toString());
                    }
					selectedTextView.setSelection(selectedTextView.getText().toString().length());

				} else {
					// A digit is appended only while the current value is under 999. For example,
					// "99" becomes "995", but "999" takes no more digits. A 3-digit value below
					// 999 can still grow to 4 digits.
					if (digitValue < 999) {
						selectedTextView.setText(new StringBuilder(str).append(digitText.getText().toString()).toString());
						selectedTextView.setSelection(selectedTextView.getText().toString().length());

					}
				}

				break;

			}
			return true;
		}

	}

	/**
	 * Shows or hides the keypad when the answer field is tapped. Returning true consumes the
	 * touch, so the EditText's own touch handling does not run.
	 */
	private class CustomValueTextTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				drawRect(medianeditText, Color.parseColor("#FFFFFF"), Color.parseColor("#408ae0"), STROKESIZE);
				break;
			case MotionEvent.ACTION_UP:
				if (keyboardLayout.getVisibility() == View.INVISIBLE) {
					AppUtils.animateView(keyboardLayout, 0.0f, 1.0f, View.VISIBLE, ResourceUtil.getPixelsForDpX(300), 0, 0, 200, 0, true);
					activateKeyboard();
				} else {
					// A second release on the same field that opened the keypad slides it away and
					// disables the keys again.
					if (preValueTextView == v) {
						AppUtils.animateView(keyboardLayout, 1.0f, 0.0f, View.VISIBLE, 0, 0, ResourceUtil.getPixelsForDpX(300), 200, 0, true);
						deActivateKeyboard();
					}
				}
				preValueTextView = (EditText) v;
				selectedTextView = preValueTextView;
				break;
			}
			return true;
		}

	}

	/**
	 * Handles the restart, show-answer, check and feedback buttons. Every click first closes the
	 * keypad and restores the feedback button, which step 6 may have hidden.
	 */
	class MyButtonClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {

			if (keyboardLayout.getVisibility() == View.VISIBLE) {
				AppUtils.animateView(keyboardLayout, 1.0f, 0.0f, View.VISIBLE, 0, 0, ResourceUtil.getPixelsForDpX(300), 200, 0, true);
				deActivateKeyboard();
			}

			feedBackBtn.setVisibility(View.VISIBLE);
			feedBackBtn.setEnabled(true);

			switch (v.getId()) {
			case R.id.restartLayout:
				// Restart unlocks the canvas and the two answer buttons, hides any feedback bar,
				// and clears only the current step's input.
				canvasLayout.setEnabled(true);

				showMyAnsLayout.setEnabled(true);
				showMyAnsLayout.setAlpha(1.0f);
				showAnsLayout.setEnabled(true);
				showAnsLayout.setAlpha(1.0f);
				if (bottomFeedbacklayout.getVisibility() == View.VISIBLE) {
					AppUtils.animateView(bottomFeedbacklayout, 1.0f, 0.0f, View.VISIBLE, 0, 0, 150, 300, 0, false);

				}
				resetScreen();
				break;

			case R.id.showAnsLayout:

				// Show-answer locks the canvas and all three buttons. The feedback button is the
				// only way forward.
				canvasLayout.setEnabled(false);

				feedBackBtn.setEnabled(true);
				showMyAnsLayout.setEnabled(false);
				showMyAnsLayout.setAlpha(0.2f);
				showAnsLayout.setEnabled(false);
				showAnsLayout.setAlpha(0.2f);
				restartLayout.setEnabled(false);
				restartLayout.setAlpha(0.2f);

				isCorrectStep = true;
				switch (curStepNo) {

				case 1:
					showAnsStep1();
					break;
				case 2:
					showAnsStep2();
					break;
				case 3:
					showAnsStep3();
					break;

				case 4:
					showAnsStep4();
					break;
				case 5:
					showAnsStep5();
					break;
				case 6:
					showAnsStep6();
					break;
				}

				break;

			case R.id.showMyAnsLayout:
				// Check locks the same controls and runs the grader for the current step. The
				// feedback button then retries or moves on.
				canvasLayout.setEnabled(false);
				feedBackBtn.setEnabled(true);
				showMyAnsLayout.setEnabled(false);
				showMyAnsLayout.setAlpha(0.2f);
				restartLayout.setEnabled(false);
				restartLayout.setAlpha(0.2f);
				showAnsLayout.setEnabled(false);
				showAnsLayout.setAlpha(0.2f);

				switch (curStepNo) {
				case 1:
					evaluateStep1();
					break;
				case 2:
					evaluateStep2();
					break;
				case 3:
					evaluateStep3();
					break;
				case 4:
					evaluateStep4(true);
					break;
				case 5:
					evaluateStep5();
					break;
				case 6:
					evaluateStep6();
					break;
				default:
					break;
				}

				break;

			case R.id.feedBackBtn:
				// The feedback button unlocks the controls, hides the bar, and lets
				// closeRespAction either build the next step or reopen the wrong inputs.
				canvasLayout.setEnabled(true);
				feedBackBtn.setEnabled(false);
				showMyAnsLayout.setEnabled(true);
				showMyAnsLayout.setAlpha(1.0f);
				restartLayout.setEnabled(true);
				restartLayout.setAlpha(1.0f);
				showAnsLayout.setEnabled(true);
				showAnsLayout.setAlpha(1.0f);

				AppUtils.animateView(bottomFeedbacklayout, 1.0f, 0.0f, View.VISIBLE, 0, 0, 150, 300, 0, false);
				closeRespAction();
				break;

			default:
				break;
			}

		}

	}

	/**
	 * Swaps the feedback button's background between pressed and released images. It returns false
	 * so that the click listener still receives the click.
	 */
	private class MyButtonTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				ResourceUtil.setBackgroundCompat((feedBackBtn), feedbackBtnDown);
				break;
			case MotionEvent.ACTION_UP:
				ResourceUtil.setBackgroundCompat((feedBackBtn), feedbackBtnUp);
				break;
			}
			return false;
		}
	}

	/**
	 * On the first release over a step-2 spinner it removes the "Select Answer" entry and then
	 * detaches itself, so the removal happens once per adapter. It returns false so the spinner
	 * still opens its list.
	 */
	class SpinnerTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				switch (v.getId()) {
				case R.id.spinnerScaleX:
					adptrScaleX.remove(adptrScaleX.getItem(0));
					spnrScaleX.setOnTouchListener(null);
					break;
				case R.id.spinnerKinkX:
					adptrKinkX.remove(adptrKinkX.getItem(0));
					spnrKinkX.setOnTouchListener(null);
					break;

				case R.id.spinnerScaleY:
					adptrScaleY.remove(adptrScaleY.getItem(0));
					spnrScaleY.setOnTouchListener(null);
					break;
				case R.id.spinnerKinkY:
					adptrKinkY.remove(adptrKinkY.getItem(0));
					spinnerKinkY.setOnTouchListener(null);
					break;
				}
			}
			return false;
		}
	}

	/**
	 * Handles all canvas touches for steps 3 to 5. Step 3 toggles points, step 5 toggles its
	 * single point, and step 4 draws lines by dragging from one point to another.
	 */
	class CanvasTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				if (curStepNo == 3) {
					// add and delete plot view
					createDeleteVertex((int) event.getX(), (int) event.getY());
				} else if ((curStepNo == 4)) {
					// get selected vertex tapped
					selVwId = returnOverlapVertex((int) event.getX(), (int) event.getY(), BLOCK_SIZE / 2 + 1);
				} else if (curStepNo == 5) {
					// add and delete plot view
					createDeleteBigVertex((int) event.getX(), (int) event.getY());
				}
			} else if ((event.getAction() == MotionEvent.ACTION_MOVE) && (selVwId != -1) && (curStepNo == 4)) {
				// line start from tapped vertex and end points moves with hand
				// position
				endX = (int) event.getX() - ((int) event.getX() % BLOCK_SIZE);
				endY = (int) event.getY() - ((int) event.getY() % BLOCK_SIZE);
				// While dragging, the preview line under the current lineId is redrawn from the
				// start point to the finger. The finger position is snapped down to a block
				// multiple, not rounded.
				vertexLayout.removeView(findViewById(lineId));
				int[] retVal = vertexPosArr.get(selVwId);
				canvasObj.addLineWithId(myCtx, vertexLayout, lineId,
						new int[][] { { retVal[0] + VERTEX_RADIUS, retVal[1] + VERTEX_RADIUS }, { endX + VERTEX_RADIUS, endY + VERTEX_RADIUS } },
						vertexColor, STROKESIZE);

			} else if ((event.getAction() == MotionEvent.ACTION_UP) && (selVwId != -1) && (curStepNo == 4)) {
				// on action up above process terminated and process of line joinery completed
				canvasLayout.setEnabled(false);
				// The preview is removed first. A line is kept only when the release lands on
				// another plotted point that is not yet joined to the start point.
				vertexLayout.removeView(findViewById(lineId));
				int index = (curStepNo == 4) ? returnOverlapVertex((int) event.getX(), (int) event.getY(), BLOCK_SIZE / 2 + 1) : -1;
				if ((index != -1) && (selVwId != index) && (!checkLinePresent(selVwId, index))) {
					int[] retVal = vertexPosArr.get(selVwId);
					int[] endPos = vertexPosArr.get(index);

					canvasObj.addLineWithId(myCtx, vertexLayout, lineId,
							new int[][] { { retVal[0] + VERTEX_RADIUS, retVal[1] + VERTEX_RADIUS }, { endPos[0] + VERTEX_RADIUS, endPos[1] + VERTEX_RADIUS } },
							vertexColor, STROKESIZE);
					// The finished line keeps the current id, recorded in both maps. Incrementing
					// lineId means the next drag previews under a new id, so this line is not
					// removed by the next preview redraw.
					linrVerIds.put(lineId, new int[] { selVwId, index });
					linePosArr.put(lineId++, new int[][] { vertexPosArr.get(selVwId), vertexPosArr.get(index) });
				}
				canvasLayout.setEnabled(true);
			}
			// The ACTION_DOWN has to be consumed for Android to send the ACTION_MOVE and ACTION_UP
			// events of the same gesture.
			return true;
		}
	}

	/**
	 * Current step, from 1 to 6. It is set by the generate methods and read by every per-step
	 * switch.
	 */
	public int curStepNo;
	/**
	 * endX and endY are shared scratch values. The snapping methods and the drag handler write
	 * them, and the vertex creators read them. selVwId is the step-4 start point, or −1.
	 */
	public int vertexCtr, vertId, lineId, selVwId, endX, endY, maxVertex;

	/**
	 * Maps each step-3 ring id to its snapped top-left position. Steps 3 and 4 read and write it.
	 */
	public SparseArray<int[]> vertexPosArr;
	public SparseArray<int[]> step5VertexPosArr;
	/**
	 * Filled by evaluateLine with the line ids of lines that match and do not match the answer,
	 * for colouring and for the step-4 retry cleanup.
	 */
	public ArrayList<Integer> incorrectLineList;
	public ArrayList<Integer> correctLineList;
	/**
	 * Maps each line id to its two end positions. evaluateLine grades these.
	 */
	public SparseArray<int[][]> linePosArr;
	/**
	 * Maps each line id to the ids of the two points it joins. checkLinePresent uses it to stop
	 * duplicate lines.
	 */
	public Map<Integer, int[]> linrVerIds;
	public int vertexColor;

	public Spinner step1row1Spinner;

	public Spinner step1row2Spinner;

	public Spinner step1row3Spinner;

	public Spinner step1row4Spinner;

	public Spinner step1row5Spinner;

	public LinearLayout showMyAnsLayout, showAnsLayout;

	public LinearLayout restartLayout;
	/**
	 * The step-6 answer and the allowed error on each side.
	 */
	public final float correctAns = 66.7f;
	public final float tollerentVal = 1.25f;

	/**
	 * Temporary labels 1 to 8 shown on both axes in step 2, before the real scale values replace
	 * them.
	 */
	public final String initGraphVals[][] =new String[][] { { "1", "2", "3", "4", "5", "6", "7", "8" }, { "1", "2", "3", "4", "5", "6", "7", "8" } };
	public int step5VertexCtr;


	/**
	 * Feedback texts for step 2, picked by index. evaluateStep2 uses indexes 0, 2 to 7, and 12.
	 */
	public String kinkerrorMsgList[]=new String[]{ "The X-axis scale is too small. Points will lie outside the graph sheet."
			,"The Y-axis scale is too small. Points will lie outside the graph sheet"
			, "The X-axis scale is too large. Points will be too close to plot comfortably."
			, "The Y-axis scale is too large. Points will be too close to plot comfortably."
			, "The X-axis kink is too large. You will not be able to plot all points."
			, "A Kink is needed for the X-axis."
			, "The Y-axis kink is too large. You will not be able to plot all points."
			, "A Kink is needed for the Y-axis."
			, "The X-axis kink is too small. Points will lie outside the graph sheet."
			, "The Y-axis kink is too small. Points will lie outside the graph sheet."
			, "Kink is not needed for the X-axis."
			, "Kink is not needed for the Y-axis."
			, "Set values for all parameters."
	};
}
