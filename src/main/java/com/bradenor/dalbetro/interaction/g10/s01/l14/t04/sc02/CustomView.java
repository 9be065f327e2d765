/*
 * Runs a six-step graphing exercise on one screen, with a feedback panel after each step. The
 * steps are: pick table values from spinners, pick axis scales and kinks, plot five points on a
 * snapped grid, join them in order, tap one point on the Y axis, and type the median using an
 * on-screen keypad. curStepNo selects which generateStepN has set up the screen, and which
 * evaluate, show-answer and reset routine the three action layouts call; the canvas touch listener
 * also branches on it. Each evaluate or show-answer routine sets isCorrectStep and slides in the
 * feedback panel. The feedback button then calls closeRespAction, which either builds the next
 * step or re-enables the wrong inputs. The position maps, id counters and snapped endX/endY are
 * shared by the touch handlers and the evaluators, so the steps must run in order from 1 to 6.
 */
package com.bradenor.dalbetro.interaction.g10.s01.l14.t04.sc02;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.CircleView;
import app.quiz.drawing.LabeledLine;
import app.store.AppUtils;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g10.s01.l14.t04.MathCommon.MyCommonMethods;
import com.bradenor.dalbetro.interaction.g10.s01.l14.t04.MathCommon.VerticalScrollView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The layout inflated in the constructor is the only child of this view, and every findViewById
 * call below searches inside it. Listener inner classes read and write the public fields directly,
 * so most state lives in fields rather than being passed between methods.
 */
public class CustomView extends DisposableRelativeLayout {

	// All Views Declaration
	public ArrayAdapter<String> adptrScaleX,adptrKinkX,adptrKinkY,adptrScaleY;
	public Button feedBackBtn;
	public BitmapDrawable  feedbackBtnUp, feedbackBtnDown;
	public DrawUtils mathUtilObj;
	/**
	 * medianeditText takes the step-6 answer. selectedTextView is the field the keypad writes
	 * into, and preValueTextView is the last field tapped; both are set only by
	 * CustomValueTextTouchListener.
	 */
	public EditText medianeditText,preValueTextView,selectedTextView;
	public ImageView secondStepImgView,thirdStepImgView,fourthStepImgView,fifthStepImgView;
	public LabeledLine xaxisLine,yaxisLine;
	/**
	 * restartLayout, showAnsLayout and showMyAnsLayout are the three action controls handled by
	 * MyButtonClickListener. They are disabled together with alpha 0.2 while feedback is showing,
	 * and re-enabled with alpha 1.0 when it closes.
	 */
	public LinearLayout restartLayout,showAnsLayout,showMyAnsLayout,step3TxtLayout,step4TxtLayout,step6TxtLayout;
	public LayoutViewFactory canvasObj;
	public MyCommonMethods commObj;
	public RelativeLayout step1TableImglayout,secondStepLayout,thirdLayout,step5TxtLayout,rootContainer,
							graphPanel,canvasAxesLayout,editTextAreaLayout,bargraphLayout,keyboardLayout,
							bottomFeedbacklayout,canvasLayout,vertexLayout,graphLayout;
	public Spinner step1row1Spinner,step1row2Spinner,step1row3Spinner,step1row4Spinner,step1row5Spinner,
					spnrScaleX,spnrScaleY,spnrKinkX,spinnerKinkY; 	
	public TextView digittextView1,digittextView2,digittextView3,digittextView4,digittextView5,digittextView6,
						digittextView7,digittextView8,digittextView9,digittextView0,digittextViewbackSpace,
						digittextViewd,digitText,feedbackTextView;
	public TextView txtVwUnitX,txtVwUnitY;
	public VerticalScrollView stepsScrollView;
	
	// generic Variables Declaration
	public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(50);
	public final int STROKESIZE = ResourceUtil.getDpAsPixelX(2);
	public final int VERTEX_RADIUS = ResourceUtil.getDpAsPixelX(6);
	public final int TEXT_SIZE = ResourceUtil.getDpAsPixelX(18);
	/**
	 * selVwId is the vertex id chosen on touch-down in step 4, or -1 if the touch hit none. vertId
	 * and lineId are the next view ids to hand out. vertexCtr and step5VertexCtr count the plotted
	 * points. endX and endY hold the last snapped grid corner, written by the overlap helpers and
	 * the move handler.
	 */
	public int correctColor,txtColor ,showAnsColor ,inCorrectColor,
				step5LineColor = Color.parseColor("#f3a420"),vertexColor,
				selVwId,vertId,vertexCtr,lineId,step5VertexCtr,curStepNo,maxVertex,endX,endY;
	/**
	 * Text shown by closeRespAction once step 6 is answered correctly or the answer is shown.
	 */
	public String finalAnsString = "Therefore, median age of the patients who are diagnosed with high "
									+ "blood pressure is 66.7 years.";
	public Context myCtx = null;
	public TextView txtVwHint;
	/**
	 * Step 6 accepts any rounded input v where v - 1.25 <= 66.7 <= v + 1.25, which is roughly
	 * 65.45 to 67.95. For example 66 passes, while 68 fails because 68 - 1.25 = 66.75 is above
	 * 66.7.
	 */
	public final float correctAns = (float) 66.7,tollerentVal = (float) 1.25;
	public boolean [] kinkRespArr;
	public boolean isKinkX,isKinkY,isCorrectStep;
	/**
	 * Grid position of point A, where the step-5 horizontal guide line ends and the vertical one
	 * starts. It is 1.34 blocks across and 6 blocks down; with a 100-pixel block that is (134,
	 * 600). BLOCK_SIZE is declared earlier, so it is already set when this initializer runs.
	 */
	public final int[] step5LineCutPoint = new int[] { (int) (BLOCK_SIZE*1.34), BLOCK_SIZE*6};	
	public String[][] spnrOptionsArr;
	/**
	 * Placeholder labels 1 to 8 for both axes, drawn in step 2 before any scale is chosen. Row 0
	 * is the X axis and row 1 is the Y axis; insertAxesText reads the Y row in reverse.
	 */
	public final String[][] initGraphVals = new String[][] {{"1","2","3","4","5","6","7","8"},
															 {"1","2","3","4","5","6","7","8"}};
	/**
	 * All three collections are keyed by view id. vertexPosArr maps a step-3 vertex id to its
	 * snapped grid corner, and step5VertexPosArr does the same for the single step-5 point.
	 * linePosArr maps a line id to its two end corners, and linrVerIds maps the same line id to
	 * the two vertex ids it joins.
	 */
	public SparseArray<int[]> step5VertexPosArr,vertexPosArr;
	public SparseArray<int[][]> linePosArr;	
	public Map<Integer, int[]> linrVerIds;
	public ArrayList<Integer> incorrectLineList,correctLineList;
	/**
	 * Feedback lines for step 2, picked by index in evaluateStep2. Index 12 is used when any
	 * spinner still holds its placeholder.
	 */
	public String[] kinkerrorMsgList = new String[] {
				/*0*/	"The X-axis scale is too small. Points will lie outside the graph sheet.", 
				/*1*/	"The Y-axis scale is too small. Points will lie outside the graph sheet",
				/*2*/	"The X-axis scale is too large. Points will be too close to plot comfortably.",
				/*3*/	"The Y-axis scale is too large. Points will be too close to plot comfortably.", 
				/*4*/	"The X-axis kink is too large. You will not be able to plot all points.",
				/*5*/	"A Kink is needed for the X-axis.",
				/*6*/	"The Y-axis kink is too large. You will not be able to plot all points.",
				/*7*/	"A Kink is needed for the Y-axis.",
				/*8*/	"The X-axis kink is too small. Points will lie outside the graph sheet.",
				/*9*/	"The Y-axis kink is too small. Points will lie outside the graph sheet.",			
				/*10*/	"Kink is not needed for the X-axis.",
				/*11*/	"Kink is not needed for the Y-axis.",								
				/*12*/	"Set values for all parameters.",};
	
	/**
	 * Inflates and attaches the layout first, because loadContainer looks up every child view by
	 * id and would find nothing before addView.
	 */
	public CustomView(Context context) {
		super(context);
		myCtx = context;
		rootContainer = (RelativeLayout) ((LayoutInflater) myCtx.getSystemService(myCtx.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.cbse_g10_s01_l14_t04_sc02, null);
		addView(rootContainer);
		
		loadContainer();
		ResourceUtil.playAudio("cbse_g10_s01_l14_4_02");
		ResourceUtil.forceGcAndNotify();		
	}

	/**
	 * Enables every keypad key. A disabled view does not pass touches to its OnTouchListener, so
	 * the digit handler cannot run until this is called. That happens only after the median field
	 * is tapped, which is also when selectedTextView is set.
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
	 * Returns true if any stored line already joins the two vertex ids in either order, so
	 * dragging from A to B is rejected when B to A already exists. Walks every entry of
	 * linrVerIds; an empty map gives false.
	 */
	private boolean checkLinePresent(int selVwId2, int vId) {
		for (int key : linrVerIds.keySet()) {
			int[] tempLine = linrVerIds.get(key);
			if ((tempLine[0] == selVwId2 && tempLine[1] == vId)
				|| (tempLine[1] == selVwId2 && tempLine[0] == vId)) {
				return true;
			}
		}		
		return false;
	}

	/**
	 * Runs when the feedback button is pressed, or directly after a correct step 6. On a correct
	 * step it calls the next generateStep. Otherwise it reopens only what the student has to redo
	 * in the current step.
	 */
	private void closeRespAction() {
		switch (curStepNo) {
		case 1:
			if (!isCorrectStep) {
						
			// Only spinners off their expected position are re-enabled with the plain background.
			// Correct ones keep the disabled, marked state set by evaluateStep1. The expected
			// positions are 0, 1, 2, 2 and 3, which are "20", "35", "45", "45" and "50".
			if (step1row1Spinner.getSelectedItemPosition() != 0) {
				step1row1Spinner.setEnabled(true);
				step1row1Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
			}
			if (step1row2Spinner.getSelectedItemPosition() != 1){
				step1row2Spinner.setEnabled(true);
				step1row2Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
			}
			if (step1row3Spinner.getSelectedItemPosition() != 2){
				step1row3Spinner.setEnabled(true);
				step1row3Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
			}
			if (step1row4Spinner.getSelectedItemPosition() != 2) {
				step1row4Spinner.setEnabled(true);
				step1row4Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
			}
			if (step1row5Spinner.getSelectedItemPosition() != 3) {
				step1row5Spinner.setEnabled(true);
				step1row5Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
			}
			} else
				generateStep2();
			break;

		case 2:
			// On a wrong answer, or while any spinner still has its placeholder (adapter count 4),
			// all four spinners are reopened with the plain background. This is because
			// evaluateStep2 disables all four on every check.
			if (!isCorrectStep || (adptrScaleX.getCount()==4 || adptrKinkX.getCount()==4 || 
					adptrScaleY.getCount()==4 || adptrKinkY.getCount()==4)) {
				
				spnrScaleX.setEnabled(true);
				spnrScaleX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
				
				spnrKinkX.setEnabled(true);
				spnrKinkX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
				
				spnrScaleY.setEnabled(true);
				spnrScaleY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
					
				spinnerKinkY.setEnabled(true);
				spinnerKinkY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
				
			} else if(!isCorrectStep){
				
				if (spnrScaleX.getSelectedItemPosition() != 1){
					spnrScaleX.setEnabled(true);
					spnrScaleX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
				}
				if (spnrKinkX.getSelectedItemPosition() != 1) {
					spnrKinkX.setEnabled(true);
					spnrKinkX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
				}
				if (spnrScaleY.getSelectedItemPosition() != 0) {
					spnrScaleY.setEnabled(true);
					spnrScaleY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
				}
				if (spinnerKinkY.getSelectedItemPosition() != 1){
					spinnerKinkY.setEnabled(true);
					spinnerKinkY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
				}
			}else{
				generateStep3();
			}
			break;

		case 3:
			// The canvas is re-enabled whatever the result, because evaluateVertex disabled it. A
			// wrong step 3 keeps the plotted points so the student can tap to fix them.
			canvasLayout.setEnabled(true);
			if (isCorrectStep) {
				generateStep4(true);
			}
			break;

		case 4:
			if (!isCorrectStep) {
				canvasLayout.setEnabled(true);
				// Only lines coloured red by evaluateStep4 are removed, from the view tree and
				// from both line maps under the same id. Green lines stay in place, so the student
				// redraws only the wrong segments.
				if (incorrectLineList != null && incorrectLineList.size() > 0) {
					for (int i = 0; i < incorrectLineList.size(); i++) {
						ViewHelper.removeLineView(incorrectLineList.get(i),this,vertexLayout);
						linePosArr.remove((int) incorrectLineList.get(i));
						linrVerIds.remove(incorrectLineList.get(i));
					}
				}
			} else{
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
				// Reopens the median field with its neutral blue border so a new value can be
				// entered.
				medianeditText.setEnabled(true);
				drawRect(medianeditText, Color.parseColor("#FFFFFF"),
						Color.parseColor("#408ae0"), STROKESIZE);
			} else {
				// On the final correct answer, all three action controls are greyed and disabled,
				// the conclusion text is shown and focused, and the steps scroll down by 160dp to
				// reveal it.
				restartLayout.setEnabled(false);
				restartLayout.setAlpha(0.2f);
				showAnsLayout.setEnabled(false);
				showAnsLayout.setAlpha(0.2f);
				showMyAnsLayout.setEnabled(false);
				showMyAnsLayout.setAlpha(0.2f);

				TextView finalAnstextView = (TextView) findViewById(R.id.finalAnstextView);
				finalAnstextView.setText(finalAnsString);
				finalAnstextView.getParent().requestChildFocus(finalAnstextView,
						finalAnstextView);

				scrollMySteps(ResourceUtil.getPixelsForDpX(160));
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Wraps isNear so evaluateLine can test a line end against one answer corner with the same
	 * tolerance on both axes.
	 */
	private boolean compareArr(int[] vertexPos, int[] answer, int tolerance) {
		if (mathUtilObj.isNear(vertexPos, answer[0], answer[1], tolerance,
				tolerance)) {
			return true;
		}
		return false;
	}

	/**
	 * Step-5 tap handler. It snaps the touch to a grid corner, then either removes the point
	 * already at that corner or adds a new one. Only one point is allowed at a time.
	 */
	private void createDeleteBigVertex(int x, int y) {
		if (txtVwHint.getVisibility() == View.VISIBLE) {
			AppUtils.fadeView(txtVwHint, 1.0f, 0.0f, 300, 0);
		}

		// With tolerance 0, only a point at exactly the snapped corner counts as tapped. This call
		// also leaves that corner in endX and endY for the code below.
		int overlappingVertexId = returnOverlapStep5Vertex(x, y, 0);
		int strokeSize = ResourceUtil.getDpAsPixelX(2);
		if (overlappingVertexId == -1) {
			// The counter caps step 5 at one point. A second tap elsewhere shows a toast instead
			// of adding.
			if (step5VertexCtr < 1) {
				canvasObj.addRingView(myCtx, vertexLayout, vertId++, vertexColor,
						new int[] { endX + VERTEX_RADIUS,
								ViewHelper.divideAddSum(VERTEX_RADIUS, 2,
										endY, strokeSize) }, VERTEX_RADIUS);

				// Stores the snapped corner, not the drawn ring centre, because evaluateStep5
				// compares these values exactly with (0, 6 blocks). vertId has already been
				// incremented, so vertId - 1 is the id just given to the ring.
				step5VertexPosArr.put((vertId - 1), new int[] { endX, endY });
				step5VertexCtr++;
			} else {
				AppUtils.showToast(myCtx, "You cannot plot more than 1 point.",
						Toast.LENGTH_LONG, true);
			}
		} else {
			// Tapping the existing point deletes it and frees the single slot.
			step5VertexCtr--;
			vertexLayout.removeView(findViewById(overlappingVertexId));
			step5VertexPosArr.remove(overlappingVertexId);
		}

	}

	/**
	 * Step-3 tap handler, the same toggle as createDeleteBigVertex but capped at maxVertex points
	 * (5). Points are added at the snapped corner and removed when their corner is tapped again.
	 */
	private void createDeleteVertex(int x, int y) {
		if (txtVwHint.getVisibility() == View.VISIBLE) {
			AppUtils.fadeView(txtVwHint, 1.0f, 0.0f, 300, 0);
		}

		int overlappingVertexId = returnOverlapVertex(x, y, 0);
		int strokeSize = ResourceUtil.getDpAsPixelX(2);
		// Corners in the top row (endY below one block) are drawn with a larger stroke value
		// passed to the ring's vertical offset.
		if (endY < BLOCK_SIZE) {
			strokeSize = ResourceUtil.getDpAsPixelX(4);
		}
		if (overlappingVertexId == -1) {
			// When five points are already plotted, a toast built from maxVertex ("You cannot plot
			// more than 5 points.") is shown instead.
			if (vertexCtr < maxVertex) {
				canvasObj.addRingView(myCtx, vertexLayout, vertId++, vertexColor,
						new int[] { endX + VERTEX_RADIUS,
								ViewHelper.divideAddSum(VERTEX_RADIUS, 2,
										endY, strokeSize) }, VERTEX_RADIUS);

				vertexPosArr.put((vertId - 1), new int[] { endX, endY });
				vertexCtr++;
			} else {
				AppUtils.showToast(myCtx, ViewHelper.appendIntAndString(ViewHelper.newBuilderWithString(
						"You cannot plot more than "), maxVertex, " points."), Toast.LENGTH_LONG,
						true);
			}
		} else {
			// Removing frees a slot. The removed id is not reused, because vertId only increases.
			vertexCtr--;
			vertexLayout.removeView(findViewById(overlappingVertexId));
			vertexPosArr.remove(overlappingVertexId);
		}
	}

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
	 * Gives a view a rectangular background with a solid fill and an outline. It is used for the
	 * median field borders (blue, green or red) and for the pressed look of keypad keys.
	 */
	private void drawRect(View v, int solidColor, int strokeColor, int strokeWidth) {
		final GradientDrawable innerDrawable = new GradientDrawable();
		innerDrawable.setShape(GradientDrawable.RECTANGLE);
		innerDrawable.setColor(solidColor);
		innerDrawable.setStroke(strokeWidth, strokeColor);
		ResourceUtil.setBackgroundCompat(v, innerDrawable);
	}

	/**
	 * Sorts every stored line into correctLineList or incorrectLineList and returns how many are
	 * correct. A line is correct when its two ends match consecutive answer corners within 5dp.
	 * With answer corners P0..P4, a line P1-P2 or P2-P1 is correct, while P0-P2 is not.
	 */
	private int evaluateLine(int[][] answerPositions) {
		int countLine = 0;
		incorrectLineList.clear();
		correctLineList.clear();
		int tollernce = ResourceUtil.getDpAsPixelX(5);
		for (int i = 0; i < linePosArr.size(); i++) {
			int lineId = linePosArr.keyAt(i);
			int[][] pos = linePosArr.get(lineId);

			int j;
			// a line is correct if it joins two consecutive answer points, in either direction
			for (j = 0; j < answerPositions.length - 1; j++) {
				if (compareArr(pos[0], answerPositions[j], tollernce)
						&& compareArr(pos[1], answerPositions[j + 1], tollernce)
						|| (compareArr(pos[0], answerPositions[j + 1], tollernce)
						&& compareArr(pos[1], answerPositions[j], tollernce))) {
					countLine++;
					correctLineList.add(lineId);
					break;

				}

			}
			// j only reaches length - 1 when no pair matched and the loop ran out without a break.
			// That is how an unmatched line is detected.
			if (j == answerPositions.length - 1) {
				incorrectLineList.add(lineId);

				String lId = "" + lineId;
			}
		}
		String str = ViewHelper.newBuilderWithString("").append(linePosArr).toString();
		return countLine;
	}

	/**
	 * Checks each table spinner against its fixed expected position, marks it with the correct or
	 * incorrect image and disables it. isCorrectStep starts true and any miss clears it;
	 * closeRespAction later reopens only the misses.
	 */
	private void evaluateStep1() {
		int evalResult;
		isCorrectStep = true;

		// With options {"20","35","45","50"}, the expected positions 0, 1, 2, 2 and 3 mean rows
		// one to five must show 20, 35, 45, 45 and 50.
		evalResult = (this.step1row1Spinner.getSelectedItemPosition() == 0) ? 1 : 0;
		isCorrectStep = (evalResult == 0) ? false : isCorrectStep;
		step1row1Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap((evalResult != 0)? "t2_08_10":"t2_08_09")));
		step1row1Spinner.setEnabled(false);
		
		evalResult = (this.step1row2Spinner.getSelectedItemPosition() == 1) ? 1 : 0;
		isCorrectStep = (evalResult == 0) ? false : isCorrectStep;
		step1row2Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap((evalResult != 0)? "t2_08_10":"t2_08_09")));
		step1row2Spinner.setEnabled(false);
		
		evalResult = (this.step1row3Spinner.getSelectedItemPosition() == 2) ? 1 : 0;
		isCorrectStep = (evalResult == 0) ? false : isCorrectStep;
		step1row3Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap((evalResult != 0)? "t2_08_10":"t2_08_09")));
		step1row3Spinner.setEnabled(false);
		
		evalResult = (this.step1row4Spinner.getSelectedItemPosition() == 2) ? 1 : 0;
		isCorrectStep = (evalResult == 0) ? false : isCorrectStep;
		step1row4Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap((evalResult != 0)? "t2_08_10":"t2_08_09")));
		step1row4Spinner.setEnabled(false);
		
		evalResult = (this.step1row5Spinner.getSelectedItemPosition() == 3) ? 1 : 0;
		isCorrectStep = (evalResult == 0) ? false : isCorrectStep;
		step1row5Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap((evalResult != 0)? "t2_08_10":"t2_08_09")));
		step1row5Spinner.setEnabled(false);

		// The feedback panel is set back to its normal height, because step 2 may have made it
		// taller.
		bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);
		this.feedBackBtn.setText(isCorrectStep ? "NEXT STEP" : "RETRY");
		this.feedbackTextView.setTextColor(Color.WHITE);
		this.feedbackTextView.setText(isCorrectStep ? "Well done! Proceed to the next step."
				: "One or more values are incorrect.");
		this.bottomFeedbacklayout.setBackgroundColor((!isCorrectStep) ? this.inCorrectColor : this.correctColor);
		
		AppUtils.slideFadeViewDp(bottomFeedbacklayout, 0.0f, 1.0f, 0, 150, 0, 0, 300, 0, false);		
	}

	/**
	 * Checks the step-2 scale and kink spinners and builds a multi-line explanation of every wrong
	 * choice. Checking stops early if any spinner still holds its placeholder, because positions
	 * only mean the intended options after that first entry is removed.
	 */
	private void evaluateStep2() {
		this.isCorrectStep = true;
		int evalResult = 0;
		int kinkCnt = 0;
		String error_str = "";
		
		// a spinner still holding its "Select Answer" entry has not been answered yet
		if(adptrScaleX.getCount()==4 || adptrKinkX.getCount()==4 || adptrScaleY.getCount()==4 || adptrKinkY.getCount()==4){
			this.isCorrectStep = false;
			error_str = kinkerrorMsgList[12];
		}else {

			// After the placeholder is removed the lists are {1,5,10}, {Not Applicable,65,70},
			// {5,10,15} and {Not Applicable,20,35}. The expected positions 1, 1, 0 and 1 therefore
			// mean an X scale of 5, an X kink of 65, a Y scale of 5 and a Y kink of 20.
			evalResult = (this.spnrScaleX.getSelectedItemPosition() == 1) ? 1 : 0;
			this.isCorrectStep = (evalResult == 0) ? false : this.isCorrectStep;
			this.spnrScaleX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap((evalResult != 0)? "t2_08_04" : "t2_08_03")));
			this.spnrScaleX.setEnabled(false);
			if (evalResult == 0) {
				if (this.spnrScaleX.getSelectedItemPosition() == 0) {
					error_str = ViewHelper.newBuilderWithString(error_str).append(kinkerrorMsgList[0]).toString();
				}else if(this.spnrScaleX.getSelectedItemPosition() == 2){
					error_str = ViewHelper.newBuilderWithString(error_str).append(kinkerrorMsgList[2]).toString();
				}
				// Each wrong choice adds its message followed by a newline. The last check (Y
				// kink) adds none, so the text does not end with a blank line.
				error_str = ViewHelper.concatStrings(error_str, "\n");
				kinkCnt++;
			}
			
			evalResult = (this.spnrKinkX.getSelectedItemPosition() == 1) ? 1 : 0;
			this.isCorrectStep = (evalResult == 0) ? false : this.isCorrectStep;
			spnrKinkX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap((evalResult != 0)? "t2_08_04" : "t2_08_03")));
			spnrKinkX.setEnabled(false);
			if (evalResult == 0) {
				if (this.spnrKinkX.getSelectedItemPosition() == 0) {
					error_str = ViewHelper.newBuilderWithString(error_str).append(kinkerrorMsgList[5]).toString();
				}else if(this.spnrKinkX.getSelectedItemPosition() == 2){
					error_str = ViewHelper.newBuilderWithString(error_str).append(kinkerrorMsgList[4]).toString();
				}
				error_str = ViewHelper.concatStrings(error_str, "\n");
				kinkCnt++;
			}

			evalResult = (this.spnrScaleY.getSelectedItemPosition() == 0) ? 1 : 0;
			this.isCorrectStep = (evalResult == 0) ? false : this.isCorrectStep;
			spnrScaleY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap((evalResult != 0)? "t2_08_04" : "t2_08_03")));
			spnrScaleY.setEnabled(false);
			if (evalResult == 0) {
				if (this.spnrScaleY.getSelectedItemPosition() == 1) {
					error_str = ViewHelper.newBuilderWithString(error_str).append(kinkerrorMsgList[3]).toString();
				}else if(this.spnrScaleY.getSelectedItemPosition() == 2){
					error_str = ViewHelper.newBuilderWithString(error_str).append(kinkerrorMsgList[3]).toString();
				}
				error_str = ViewHelper.concatStrings(error_str, "\n");
				kinkCnt++;
			}

			evalResult = (this.spinnerKinkY.getSelectedItemPosition() == 1) ? 1 : 0;
			this.isCorrectStep = (evalResult == 0) ? false : this.isCorrectStep;
			spinnerKinkY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap((evalResult != 0)? "t2_08_04" : "t2_08_03")));
			spinnerKinkY.setEnabled(false);
			if (evalResult == 0) {
				if (this.spinnerKinkY.getSelectedItemPosition() == 0) {
					error_str = ViewHelper.newBuilderWithString(error_str).append(kinkerrorMsgList[7]).toString();
				}else if (this.spinnerKinkY.getSelectedItemPosition() == 2) {
					error_str = ViewHelper.newBuilderWithString(error_str).append(kinkerrorMsgList[6]).toString();
				}
				kinkCnt++;
			}
			
		}
		// When all four choices are wrong the text runs to four lines, so the panel grows from
		// 90dp to 114dp.
		if (kinkCnt > 3) {
			this.bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(114);
		} else {
			this.bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);
		}
		this.feedBackBtn.setText(isCorrectStep ? "NEXT STEP" : "RETRY");
		this.feedbackTextView.setTextColor(Color.WHITE);
		this.feedbackTextView
				.setText(isCorrectStep ? "Well done! You have successfully set the scales and kinks. Proceed to the next step."
						: error_str);
		this.bottomFeedbacklayout.setBackgroundColor((!isCorrectStep) ? this.inCorrectColor : this.correctColor);
		
		AppUtils.slideFadeViewDp(bottomFeedbacklayout, 0.0f, 1.0f, 0, 150, 0, 0, 300, 0, false);
	}

	private void evaluateStep3() {
		evaluateVertex(true);
		
	}

	/**
	 * Step-4 check. It creates fresh correct and incorrect lists, classifies every drawn line with
	 * evaluateLine, colours each line green or red, and shows feedback. It disables the canvas so
	 * no line can be drawn while feedback is up.
	 */
	private void evaluateStep4(boolean feedback) {
		isCorrectStep = false;
		int evalResult = 0;
		canvasLayout.setEnabled(false);
		int[][] answerPositions = retAnsVertexPos(true);
		incorrectLineList = new ArrayList<Integer>();
		correctLineList = new ArrayList<Integer>();
		String maintxt = "";

		// With no lines, evalResult stays 0 and the "not joined" message is used. Otherwise the
		// message asks for the right order.
		if (linePosArr.size() == 0) {
			maintxt = "You have not joined any points.";
		} else {
			evalResult = evaluateLine(answerPositions);
			maintxt = "You have not joined the points correctly. Join them in the right order.";
		}
		// The step passes only when all 4 consecutive segments of the 5 answer points are present
		// and no line is wrong. checkLinePresent stops the same pair being stored twice, so 4
		// correct lines means the full polyline.
		if (evalResult == (answerPositions.length - 1)
				&& incorrectLineList.size() == 0) {
			isCorrectStep = true;
		}

		String respStr = ViewHelper.newBuilderWithString("").append(this.isCorrectStep).append(" ")
				.append(answerPositions.length - 1).append(" ").append(evalResult)
				.append(" ").append(linePosArr.size()).append(" ")
				.append(incorrectLineList.size()).toString();
		String strmaintxt = "" + linrVerIds;
		// Lines are looked up by their ids in the two lists and recoloured. closeRespAction later
		// deletes the red ones if the student retries.
		for (int i = 0; i < incorrectLineList.size(); i++) {
			LabeledLine line = (LabeledLine) findViewById(incorrectLineList.get(i));
			line.setColors(inCorrectColor);
		}
		for (int i = 0; i < correctLineList.size(); i++) {
			LabeledLine line = (LabeledLine) findViewById(correctLineList.get(i));
			line.setColors(correctColor);

		}

		this.feedBackBtn.setText((isCorrectStep)? "NEXT STEP" : "RETRY");
		this.feedbackTextView.setTextColor(Color.WHITE);
		this.feedbackTextView.setText((isCorrectStep)? "Well done! Proceed to the next step. " : maintxt);
		this.bottomFeedbacklayout.setBackgroundColor((isCorrectStep)? this.correctColor : this.inCorrectColor);
		
		AppUtils.slideFadeViewDp(bottomFeedbacklayout, 0.0f, 1.0f, 0, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Step-5 check. The single plotted point must sit exactly on the grid corner (0, 6 blocks) on
	 * the Y axis. When it does, the point turns green and two guide lines are drawn to point A and
	 * down to the X axis.
	 */
	private void evaluateStep5() {

		isCorrectStep = false;
		canvasLayout.setEnabled(false);
		// Row 6 from the top takes Y label index 6, which insertAxesText fills with the Y values
		// reversed. For the values 20..55 that label is "25", the ordinate named in the step-5
		// hint.
		int[] ansVertexPos = new int[] { 0, BLOCK_SIZE * 6 };
		String maintxt = "";
		if (step5VertexPosArr.size() == 0) {
			maintxt = "You have not plotted the point.";
		} else if (step5VertexPosArr.size() == 1) {
			// Exact equality works here because both values are snapped multiples of BLOCK_SIZE.
			// Any other corner turns the point red.
			if (step5VertexPosArr.get(step5VertexPosArr.keyAt(0))[0] == ansVertexPos[0]
					&& step5VertexPosArr.get(step5VertexPosArr.keyAt(0))[1] == ansVertexPos[1]) {
				((CircleView) findViewById(step5VertexPosArr.keyAt(0)))
						.setColors(correctColor);
				canvasObj.addLineWithId(myCtx, vertexLayout, 5500, new int[][] {
					new int[] { ansVertexPos[0] + VERTEX_RADIUS, ansVertexPos[1] + VERTEX_RADIUS },
					new int[] { step5LineCutPoint[0] + VERTEX_RADIUS, step5LineCutPoint[1] + VERTEX_RADIUS } }, step5LineColor, STROKESIZE);
				canvasObj.addLineWithId(myCtx, vertexLayout, 5501, new int[][] {
					new int[] { step5LineCutPoint[0] + VERTEX_RADIUS, step5LineCutPoint[1] + VERTEX_RADIUS },
					new int[] { step5LineCutPoint[0] + VERTEX_RADIUS, BLOCK_SIZE*8+ VERTEX_RADIUS +STROKESIZE} }, step5LineColor, STROKESIZE);
				isCorrectStep = true;
			} else {
				((CircleView) findViewById(step5VertexPosArr.keyAt(0)))
						.setColors(inCorrectColor);
			}
			maintxt = "The point location is incorrect.";
		} else {
			maintxt = "You have not tapped the correct point on the Y axis.";
		}

		this.feedBackBtn.setText((isCorrectStep) ? "NEXT STEP" : "RETRY");
		this.feedbackTextView.setTextColor(Color.WHITE);
		this.feedbackTextView.setText((isCorrectStep) ? "Well done! Proceed to the next step."
				: maintxt);
		this.bottomFeedbacklayout.setBackgroundColor((isCorrectStep) ? this.correctColor : this.inCorrectColor);
		AppUtils.slideFadeViewDp(bottomFeedbacklayout, 0.0f, 1.0f, 0, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Step-6 check. It reads the typed median, rounds it to two decimals and accepts it within
	 * tollerentVal of correctAns. On success it finishes the exercise through closeRespAction at
	 * once, instead of waiting for the feedback button.
	 */
	private void evaluateStep6() {
		
		medianeditText.setEnabled(false);
		String inputString = medianeditText.getText().toString();
		String maintxt = "";
		isCorrectStep = false;
		canvasLayout.setEnabled(false);
		// An empty field or a lone "." would fail to parse, so both are treated as no input.
		if (inputString.length() == 0 || inputString.equalsIgnoreCase(".")) {
			maintxt = "You have not entered any value.";
		} else {
			float value = Float.valueOf(inputString);
			// The value is reformatted with US symbols so the decimal separator is always "."
			// before being parsed again. For example 66.456 becomes "66.46" and then 66.46.
			DecimalFormat twoDForm = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
			float numberVal = Float.valueOf(twoDForm.format(value));
			if ((numberVal - tollerentVal) <= correctAns
					&& (numberVal + tollerentVal) >= correctAns) {
				isCorrectStep = true;
				// A value accepted within tolerance is replaced by the exact answer, so the field
				// always shows 66.7 on success.
				medianeditText.setText("66.7");
			}
			maintxt = "That is not correct.";

		}
		// The feedback button is hidden on success because there is no next step.
		// closeRespAction's case 6 then shows the conclusion.
		if (isCorrectStep) {
			feedBackBtn.setEnabled(false);
			feedBackBtn.setVisibility(View.INVISIBLE);
			drawRect(medianeditText, Color.parseColor("#FFFFFF"), correctColor,
					STROKESIZE);
			closeRespAction();
		} else {
			feedBackBtn.setText("RETRY");
			drawRect(medianeditText, Color.parseColor("#FFFFFF"),
					inCorrectColor, STROKESIZE);
		}
		this.feedbackTextView.setTextColor(Color.WHITE);
		feedbackTextView
				.setText((isCorrectStep) ? "Great work! You successfully solved this problem."
						: maintxt);
		bottomFeedbacklayout.setBackgroundColor((isCorrectStep) ? correctColor
				: inCorrectColor);
		AppUtils.slideFadeViewDp(bottomFeedbacklayout, 0.0f, 1.0f, 0, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Step-3 check. Exactly five points must be plotted, and each one is coloured green if it lies
	 * within 5dp of any answer corner, red otherwise. The step passes when all five matched.
	 */
	private void evaluateVertex(boolean feedback) {
		int evalResult = 0;
		isCorrectStep = false;
		canvasLayout.setEnabled(false);
		int[][] answerPositions = retAnsVertexPos(true);
		int tollernce = ResourceUtil.getDpAsPixelX(5);
		String maintxt = "";
		if (vertexPosArr.size() == 0) {
			maintxt = "You have not plotted any point.";
		} else {
			// When the count differs from 5, nothing is coloured and only the "not plotted all"
			// message is shown.
			if (vertexPosArr.size() == answerPositions.length) {
				for (int i = 0; i < vertexPosArr.size(); i++) {

					int vertexId = vertexPosArr.keyAt(i);
					int[] vertexPos = vertexPosArr.get(vertexId);
					int j;
					// Each point is compared with every answer corner and stops at the first
					// match. A j below the length afterwards means a match was found.
					for (j = 0; j < answerPositions.length; j++) {
						if (mathUtilObj.isNear(answerPositions[j], vertexPos[0], vertexPos[1], tollernce, tollernce)) {
							evalResult++;
							break;
						}

					}
					if (j < answerPositions.length) {
						((CircleView) findViewById(vertexPosArr.keyAt(i)))
								.setColors(correctColor);
					} else {
						((CircleView) findViewById(vertexPosArr.keyAt(i)))
								.setColors(inCorrectColor);
					}
				}
				if (evalResult == answerPositions.length) {
					this.isCorrectStep = true;
				}
				maintxt = "One or more of the point locations are incorrect.";
			} else {
				maintxt = "You have not plotted all the points correctly.";
			}
		}
		this.feedBackBtn.setText((isCorrectStep) ? "NEXT STEP" : "RETRY");
		this.bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);
		this.feedbackTextView.setTextColor(Color.WHITE);
		feedbackTextView.setText((isCorrectStep) ? "Well done! Proceed to the next step." : maintxt);
		bottomFeedbacklayout.setBackgroundColor((isCorrectStep) ? correctColor : inCorrectColor);
		AppUtils.slideFadeViewDp(bottomFeedbacklayout, 0.0f, 1.0f, 0, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Shows a hint text with the given text, size in pixels and top margin in dp, centred
	 * horizontally over the canvas. Callers fade it in; the tap handlers fade it out on the first
	 * touch.
	 */
	private void generateHint(int[] dimensions, int topMargin, String hinttxt) {
		RelativeLayout.LayoutParams params;
		mathUtilObj.applyFontToView(myCtx, txtVwHint, hinttxt, 18, 'I', false);
		params = new RelativeLayout.LayoutParams(dimensions[0], dimensions[1]);
		params.setMargins(0, ResourceUtil.getDpAsPixelX(topMargin), 0, 0);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		txtVwHint.setLayoutParams(params);
	}
	
	/**
	 * Entry point called at the end of loadContainer. It sets step 1 and builds the five table
	 * spinners.
	 */
	private void generateStep1() {
		
		curStepNo = 1;
		initSpinnersStep1();
		
	}

	/**
	 * Switches from the question to the table, sizes the step containers for step 2, builds the
	 * axis-setup graph, then scrolls so the step-2 text is in view.
	 */
	private void generateStep2() {
		curStepNo = 2;
		ViewHelper.setChildVisibility(this, R.id.questiontxtview, View.INVISIBLE, R.id.tableTitletxtview, View.VISIBLE);
		step1TableImglayout.setVisibility(View.VISIBLE);
		secondStepLayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(114);
		thirdLayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(554);
		generateStep2Graph();
		LinearLayout stepTxt3View = (LinearLayout) findViewById(R.id.step2TxtLayout);
		int resetMainSvHt = ViewHelper.requestFocusAndGetDp(stepTxt3View, stepTxt3View, stepTxt3View, 300);
		scrollMySteps(resetMainSvHt);
	}

	/**
	 * Sets up the step-2 panel: the four scale and kink spinners, the axis titles, the full-length
	 * axis lines and the placeholder labels 1 to 8. Both kink flags are set true, so step 3 always
	 * draws the kink marks and shortened axes.
	 */
	private void generateStep2Graph() {
		
		findViewById(R.id.graphPanel).setVisibility(View.VISIBLE);
		spnrOptionsArr = null;
		isKinkX = true;
		isKinkY = true;
		// Index 0 of each list is the placeholder. Every list has exactly four entries, which is
		// what the count == 4 checks in closeRespAction, evaluateStep2 and showAnsStep2 rely on.
		spnrOptionsArr = new String[][] { { "Select Answer", "1", "5", "10" },
				{ "Select Answer", "Not Applicable", "65", "70" },
				{ "Select Answer", "5", "10", "15" },
				{ "Select Answer", "Not Applicable", "20", "35" } };
		txtVwUnitY.setX(ResourceUtil.getDpAsPixelX(-100));
		mathUtilObj.applyFontToView(myCtx, txtVwUnitX, "Upper class limits", 16, 'B', false);
		mathUtilObj.applyFontToView(myCtx, txtVwUnitY, "Less than cumulative frequencies", 16, 'B', false);
		mathUtilObj.applyFontToView(myCtx,(TextView)findViewById(R.id.textViewXAxisHdr), "X-axis (Upper class limits)", 20, 'R', false);
		mathUtilObj.applyFontToView(myCtx,(TextView)findViewById(R.id.textViewYAxisHdr), ViewHelper.concatThreeStrings("Y-axis (", "Less than cumulative frequencies", ")"), 20, 'R', false);
		
		canvasAxesLayout = (RelativeLayout) findViewById(R.id.canvasAxesLayout);
		
		// Axis end points are in design units and go through scalePoints. The Y axis runs from
		// (76, 8) down to the origin (76, 429), and the X axis from the origin to (508, 429).
		yaxisLine = canvasObj.addLine(
				myCtx,
				canvasAxesLayout,
				mathUtilObj.scalePoints(new int[][] { new int[] { 76, 8 },
						new int[] { 76, 429 } }), Color.parseColor("#42A5F5"),
				STROKESIZE);
		ViewHelper.setChildVisibility(this, R.id.imageViewKinkX, View.INVISIBLE, R.id.imageViewKinkY, View.INVISIBLE);
		xaxisLine = canvasObj.addLine(
				myCtx,
				canvasAxesLayout,
				mathUtilObj.scalePoints(new int[][] { new int[] { 76, 429 },
						new int[] { 508, 429 } }), Color.parseColor("#42A5F5"),
				STROKESIZE);

		// The spinner options array is kept in spnrOptionsArr so resetStep2 can rebuild fresh
		// adapters with the placeholder restored.
		initSpinnersValues(spnrOptionsArr);		
		insertAxesText(graphLayout, initGraphVals, true);
	}

	/**
	 * Moves to plotting. The step-2 panel is copied into secondStepImgView as a static picture,
	 * the containers are resized, and the live graph is prepared for tapping points.
	 */
	private void generateStep3() {
		
		curStepNo = 3;
		mathUtilObj.copyViewToImage(findViewById(R.id.graphPanel),secondStepImgView);
		secondStepLayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(614);
		RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, ResourceUtil.getDpAsPixelX(114));
		step3TxtLayout.setLayoutParams(layoutparams);
		RelativeLayout rLView = (RelativeLayout) findViewById(R.id.thirdStepLayout);
		rLView.getLayoutParams().height = ResourceUtil.getDpAsPixelX(654);
		generateStep3Graph(true);
		LinearLayout stepTxtView = (LinearLayout) findViewById(R.id.step3TxtLayout);
		int resetMainSvHt = ViewHelper.requestFocusAndGetDp(stepTxtView,stepTxtView, stepTxtView, 300);
		scrollMySteps(resetMainSvHt);
	}

	/**
	 * Prepares the grid for plotting up to five points. The slide flag chooses the id base (3000
	 * or 3500) and whether to animate and draw kinks. The real axis labels replace the
	 * placeholders here.
	 */
	private void generateStep3Graph(boolean slide) {
		
		vertId = (slide) ? 3000 : 3500;
		vertexCtr = 0;
		insertAxesText(graphLayout, returnGraphAxisTxt(), false);

		if (slide) {
			graphLayout.setAlpha(1.0f);
			AppUtils.fadeView(graphLayout, 0.3f, 1.0f, 300, 0);
			AppUtils.fadeView(findViewById(R.id.contentLayout1), 1.0f, 0.0f, 300, 0);

			// With a kink, each axis line is redrawn shorter so it stops 26 units short of the
			// origin corner. The X axis now starts at 102 instead of 76, and the Y axis ends at
			// 403 instead of 429, leaving room for the kink image made visible beside it.
			if (isKinkX) {
				findViewById(R.id.imageViewKinkX).setVisibility(View.VISIBLE);
				canvasAxesLayout.removeView(xaxisLine);
				xaxisLine = canvasObj.addLine(
								myCtx,
								canvasAxesLayout,
								mathUtilObj.scalePoints(new int[][] {
										new int[] { 102, 429 },
										new int[] { 508, 429 } }),
								Color.parseColor("#42A5F5"), STROKESIZE);
			}

			if (isKinkY) {
				findViewById(R.id.imageViewKinkY).setVisibility(View.VISIBLE);
				canvasAxesLayout.removeView(yaxisLine);
				yaxisLine = canvasObj.addLine(
						myCtx,
						canvasAxesLayout,
						mathUtilObj.scalePoints(new int[][] {
								new int[] { 76, 8 }, new int[] { 76, 403 } }),
						Color.parseColor("#42A5F5"), STROKESIZE);

			}
		}
		maxVertex = 5;
		canvasLayout.setEnabled(true);
		// The same listener class serves steps 3 to 5 by branching on curStepNo, so installing a
		// new instance here and in generateStep4Graph does not change behaviour.
		canvasLayout.setOnTouchListener(new CanvasTouchListener());
		// A fresh map drops any earlier points, and vertexCtr was reset to 0 above, so the 5-point
		// cap starts over.
		vertexPosArr = new SparseArray<int[]>();
		vertexColor = Color.parseColor("#27333b");
		generateHint(mathUtilObj.scaleAll(new int[] { 240, 52 }), 192, "To delete a plotted point, tap it.");
		if (txtVwHint.getVisibility() == View.INVISIBLE && slide) {
			AppUtils.fadeView(txtVwHint, 0.0f, 1.0f, 300, 300);
		}
	}

	/**
	 * Moves to joining points. The graph with its plotted points is copied into thirdStepImgView,
	 * and thirdStepLayout grows by 654dp on top of its current height. The live canvas keeps the
	 * vertices, which step 4 joins.
	 */
	private void generateStep4(final Boolean slide) {
		
		curStepNo = 4;
		mathUtilObj.copyViewToImage(findViewById(R.id.graphLayout),thirdStepImgView);
		RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, ResourceUtil.getDpAsPixelX(114));
		layoutparams.addRule(RelativeLayout.BELOW, thirdStepImgView.getId());
		step4TxtLayout.setLayoutParams(layoutparams);
		RelativeLayout rLView = (RelativeLayout) findViewById(R.id.thirdStepLayout);
		rLView.getLayoutParams().height = (ResourceUtil.getDpAsPixelX(654) + rLView.getLayoutParams().height);
		generateStep4Graph(true);

		LinearLayout stepTxtView = (LinearLayout) findViewById(R.id.step4TxtLayout);
		int resetMainSvHt = ViewHelper.requestFocusAndGetDp(stepTxtView,stepTxtView, stepTxtView, 300);
		scrollMySteps(resetMainSvHt);
		
	}

	/**
	 * Starts line drawing with empty line maps and ids from 4000 (4500 when slide is false). All
	 * vertices are set back to the neutral colour, because evaluateVertex or showAnsStep3 left
	 * them green or red.
	 */
	private void generateStep4Graph(boolean slide) {
		
		lineId = (slide) ? 4000 : 4500;
		linePosArr = new SparseArray<int[][]>();
		linrVerIds = new HashMap<Integer, int[]>();
		canvasLayout.setEnabled(true);
		canvasLayout.setOnTouchListener(new CanvasTouchListener());
		generateHint(mathUtilObj.scaleAll(new int[] { 264, 64 }), 192, "To join two points, tap a point\nand drag till the another point.");
		if (txtVwHint.getVisibility() == View.INVISIBLE && slide) {
			AppUtils.fadeView(txtVwHint, 0.0f, 1.0f, 300, 300);
		}
		for (int i = 0; i < vertexPosArr.size(); i++) {
			((CircleView) findViewById(vertexPosArr.keyAt(i)))
					.setColors(vertexColor);
		}
	}

	/**
	 * Moves to locating a point on the Y axis. The joined graph is snapshotted, the container
	 * grows by 754dp, and the step-5 point state is reset. The scroll amount here is a fixed
	 * 200dp.
	 */
	private void generateStep5() {
		
		curStepNo = 5;
		mathUtilObj.copyViewToImage(findViewById(R.id.graphLayout),fourthStepImgView);
		RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, ResourceUtil.getDpAsPixelX(214));
		layoutparams.addRule(RelativeLayout.BELOW, fourthStepImgView.getId());
		step5TxtLayout.setLayoutParams(layoutparams);
		RelativeLayout rLView = (RelativeLayout) findViewById(R.id.thirdStepLayout);
		rLView.getLayoutParams().height = ResourceUtil.getDpAsPixelX(754)+ rLView.getLayoutParams().height;
		canvasLayout.setEnabled(true);
		generateStep5Graph();
		RelativeLayout stepTxtView = (RelativeLayout) findViewById(R.id.step5TxtLayout);
		stepTxtView.getParent().requestChildFocus(stepTxtView, stepTxtView);
		scrollMySteps(ResourceUtil.getPixelsForDpX(200));
		
	}

	/**
	 * Step-5 point ids start at 5000, which is also the fixed id showAnsStep5 uses and resetScreen
	 * removes. The counter is set back to 0 so one point may be plotted again.
	 */
	private void generateStep5Graph() {

		this.step5VertexCtr = 0;
		this.vertId = 5000;
		this.step5VertexPosArr = new SparseArray<int[]>();
		this.generateHint(this.mathUtilObj.scaleAll(new int[] { 240, 52 }), 192, "To delete a plotted point, tap it.");
		if (this.txtVwHint.getVisibility() == View.INVISIBLE) {
			AppUtils.fadeView(this.txtVwHint, 0.0f, 1.0f, 300, 300);
		}
	}

	/**
	 * Moves to reading the median. The graph with its guide lines is snapshotted into
	 * fifthStepImgView, the container grows by 654dp, and point A and the answer field are shown.
	 */
	private void generateStep6() {
		
		curStepNo = 6;
		mathUtilObj.copyViewToImage(findViewById(R.id.graphLayout),fifthStepImgView);
		RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, ResourceUtil.getDpAsPixelX(114));
		layoutparams.addRule(RelativeLayout.BELOW, fifthStepImgView.getId());
		step6TxtLayout.setLayoutParams(layoutparams);
		RelativeLayout rLView = (RelativeLayout) findViewById(R.id.thirdStepLayout);

		rLView.getLayoutParams().height = ResourceUtil.getDpAsPixelX(654)+ rLView.getLayoutParams().height;
		generateStep6Graph();
		LinearLayout stepTxtView = (LinearLayout) findViewById(R.id.step6TxtLayout);
		int resetMainSvHt = ViewHelper.requestFocusAndGetDp(stepTxtView,stepTxtView, stepTxtView, 300);
		scrollMySteps(resetMainSvHt);
		
	}

	/**
	 * Draws point A as a purple ring (id 5502) and the letter "A" (id 5503) at step5LineCutPoint,
	 * then fades in and focuses the median field.
	 */
	private void generateStep6Graph() {
		
		int circleColor = Color.parseColor("#bd10e0");
		int strokeSize = ResourceUtil.getDpAsPixelX(2);
		canvasObj.addRingView(myCtx, vertexLayout, 5502, circleColor, new int[] {
				step5LineCutPoint[0] + VERTEX_RADIUS,
				ViewHelper.divideAddSum(VERTEX_RADIUS, 2,
						step5LineCutPoint[1], strokeSize) }, VERTEX_RADIUS);
		canvasObj.addTextShape(myCtx, vertexLayout, 5503,
				new Integer[][] { new Integer[] {
						ViewHelper.divideAddInteger(VERTEX_RADIUS, 2, step5LineCutPoint[0]),
						step5LineCutPoint[1] + VERTEX_RADIUS } },
				new String[] { "A" }, circleColor, (int) ResourceUtil.getScaledTextSize(26), 255);		
		AppUtils.fadeView(editTextAreaLayout, 0.0f, 1.0f, 200, 200);
		medianeditText.setEnabled(true);
		medianeditText.requestFocus();
	}
	
	/**
	 * Gives a spinner its adapter, dropdown layout and background, enables it and attaches
	 * SpinnerTouchListener. The step-1 spinners get the listener too, but their ids match none of
	 * its cases, so it removes nothing there.
	 */
	private void initSpinner(Spinner spinner, ArrayAdapter<String> arrayAdapter,String bgImgName) {
		arrayAdapter.setDropDownViewResource(R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout);
		ResourceUtil.setBackgroundCompat(spinner, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap(bgImgName)));

		spinner.setAdapter(arrayAdapter);
		spinner.setEnabled(true);
		spinner.setOnTouchListener(new SpinnerTouchListener());
	}

	/**
	 * Builds the five step-1 spinners with the same four options. Each gets its own adapter so
	 * their selections are independent.
	 */
	private void initSpinnersStep1() {
		
		step1row1Spinner = (Spinner) findViewById(R.id.spinnerOptionr1);
		step1row2Spinner = (Spinner) findViewById(R.id.spinnerOptionr2);
		step1row3Spinner = (Spinner) findViewById(R.id.spinnerOptionr3);
		step1row4Spinner = (Spinner) findViewById(R.id.spinnerOptionr4);
		step1row5Spinner = (Spinner) findViewById(R.id.spinnerOptionr5);

		int spinnerWidth = ResourceUtil.getDpAsPixelX(64);
		int spinnerHeight = ResourceUtil.getDpAsPixelX(36);
		
		step1row1Spinner.setLayoutParams(retViewParams(spinnerWidth, spinnerHeight, 0, 0, 0, 0));
		step1row2Spinner.setLayoutParams(retViewParams(spinnerWidth, spinnerHeight, 0, 0, 0, 0));
		step1row3Spinner.setLayoutParams(retViewParams(spinnerWidth, spinnerHeight, 0, 0, 0, 0));
		step1row4Spinner.setLayoutParams(retViewParams(spinnerWidth, spinnerHeight, 0, 0, 0, 0));
		step1row5Spinner.setLayoutParams(retViewParams(spinnerWidth, spinnerHeight, 0, 0, 0, 0));
		
		ArrayAdapter<String> arrayAdapter1,arrayAdapter2,arrayAdapter3,arrayAdapter4,arrayAdapter5;
		String optionsStr[] = new String[] { "20", "35", "45", "50"};
		
		arrayAdapter1 = new ArrayAdapter<String>(myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout,Arrays.asList(optionsStr));		
		arrayAdapter2 = new ArrayAdapter<String>(myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout,Arrays.asList(optionsStr));
		arrayAdapter3 = new ArrayAdapter<String>(myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout,Arrays.asList(optionsStr));
		arrayAdapter4 = new ArrayAdapter<String>(myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout,Arrays.asList(optionsStr));
		arrayAdapter5 = new ArrayAdapter<String>(myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout,Arrays.asList(optionsStr));
		
		initSpinner(step1row1Spinner, arrayAdapter1, "t2_08_08");		
		initSpinner(step1row2Spinner, arrayAdapter2, "t2_08_08");
		initSpinner(step1row3Spinner, arrayAdapter3, "t2_08_08");
		initSpinner(step1row4Spinner, arrayAdapter4, "t2_08_08");
		initSpinner(step1row5Spinner, arrayAdapter5, "t2_08_08");
		
	}

	/**
	 * Copies each option array into an ArrayList before building the adapter. An ArrayAdapter over
	 * a fixed-size Arrays.asList list throws when remove is called, and SpinnerTouchListener and
	 * showAnsStep2 remove the placeholder.
	 */
	private void initSpinnersValues(String[][] spinnerOptionsArr) {
		ArrayList<String> opscalex = new ArrayList<String>();
		ArrayList<String> opkx = new ArrayList<String>();
		ArrayList<String> opScaley = new ArrayList<String>();
		ArrayList<String> opky = new ArrayList<String>();
		
		opscalex.addAll(Arrays.asList(spinnerOptionsArr[0]));
		opkx.addAll(Arrays.asList(spinnerOptionsArr[1]));
		opScaley.addAll(Arrays.asList(spinnerOptionsArr[2]));
		opky.addAll(Arrays.asList(spinnerOptionsArr[3]));

		adptrScaleX = new ArrayAdapter<String>(myCtx,R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout, opscalex);
		initSpinner(spnrScaleX, adptrScaleX, "t2_08_02");
		
		adptrScaleY = new ArrayAdapter<String>(myCtx,R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout, opScaley);
		initSpinner(spnrScaleY, adptrScaleY, "t2_08_02");

		adptrKinkX = new ArrayAdapter<String>(myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout, opkx);
		adptrKinkY = new ArrayAdapter<String>(myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout, opky);
		
		initSpinner(spnrKinkX, adptrKinkX, "t2_08_02");
		initSpinner(spinnerKinkY, adptrKinkY, "t2_08_02");
	}

	/**
	 * Lays out eight X labels and nine Y labels (the eight values plus "0"), then replaces the
	 * earlier label groups. axesText[0] holds the X values and axesText[1] the Y values, each with
	 * eight entries.
	 */
	private void insertAxesText(RelativeLayout rlLayout, String[][] axesText, boolean slide) {
		String[] axisYText = new String[9];
		Integer[][] axisYPos = new Integer[9][2];
		String[] axisXText = new String[8];
		Integer[][] axisXPos = new Integer[8][2];
		int[] textWidth = mathUtilObj.scaleAll(new int[] { 16, 20, 24, 28, 32, 36 });
		int[] textHeight = mathUtilObj.scaleAll(new int[] { 24, 18, 12, 6, 0 });
		int labelWidth;
		int i;
		// The Y labels are read in reverse so the top row shows the largest value. With Y values
		// 20..55, i = 0 takes "55" and i = 7 takes "20". X labels keep their order, with i = 0
		// placed two blocks in.
		for (i = 0; i < axisYText.length - 1; i++) {
			axisYText[i] = axesText[1][axesText[0].length - 1 - i];
			// Each label is shifted by an amount chosen by its digit count. For example, X label
			// "65" (2 characters) uses textWidth[1] and "100" uses textWidth[2]. An empty label
			// falls back to the first entry, so the index never goes below 0.
			labelWidth = (0 < axisYText[i].length()) ? textHeight[(axisYText[i].length() - 1)] : textHeight[0];
			axisYPos[i][0] = BLOCK_SIZE / 2 + labelWidth;
			axisYPos[i][1] = ViewHelper.scaledOffset(36, BLOCK_SIZE * i);
			axisXText[i] = axesText[0][i];
			labelWidth = (0 < axisXText[i].length()) ? textWidth[(axisXText[i].length() - 1)] : textWidth[0];
			axisXPos[i][0] = ResourceUtil.getDpAsPixelX(42) + (i + 2) * BLOCK_SIZE - labelWidth;
			axisXPos[i][1] = ResourceUtil.getDpAsPixelX(456);
		}
		// origin label below the last Y-axis value
		axisYText[i] = "0";
		axisYPos[i][0] = ResourceUtil.getDpAsPixelX(64);
		axisYPos[i][1] = ViewHelper.divideAddInteger(BLOCK_SIZE, 4, axisYPos[(i - 1)][1] + BLOCK_SIZE);

		// Label groups always use ids 101 and 102. Removing them first means a second call, such
		// as step 3 after step 2, replaces the labels instead of stacking new ones on top.
		rlLayout.removeView(findViewById(101));
		rlLayout.removeView(findViewById(102));

		canvasObj.addTextShapeFont(myCtx, rlLayout, 101, axisYPos, axisYText, txtColor, TEXT_SIZE, 255,
				mathUtilObj.loadFont(myCtx, true, 'R'));
		canvasObj.addTextShapeFont(myCtx, rlLayout, 102, axisXPos, axisXText, txtColor, TEXT_SIZE, 255,
				mathUtilObj.loadFont(myCtx, true, 'R'));
	}

	/**
	 * One-time setup run from the constructor. It fetches the helper singletons, finds and wires
	 * every view, sets colours and canvas sizes, creates empty state maps, disables the keypad and
	 * starts step 1.
	 */
	private void loadContainer() {
		
		commObj = MyCommonMethods.getInstance(myCtx);
		canvasObj = LayoutViewFactory.getInstance(myCtx);
		mathUtilObj = DrawUtils.getInstance();
		
        feedbackBtnUp = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t4_02_01"));
        feedbackBtnDown = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t4_02_02"));
     
		restartLayout = (LinearLayout) findViewById(R.id.restartLayout);
		restartLayout.setOnClickListener(new MyButtonClickListener());

		showAnsLayout = (LinearLayout) findViewById(R.id.showAnsLayout);
		showAnsLayout.setOnClickListener(new MyButtonClickListener());

		showMyAnsLayout = (LinearLayout) findViewById(R.id.showMyAnsLayout);
		showMyAnsLayout.setOnClickListener(new MyButtonClickListener());
		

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
		TextView step5HintTxtView4 = (TextView) findViewById(R.id.step5Hinttxtview4);
		step5HintTxtView4
				.setText("Mark point A on the ogive such that its ordinate is 25. \nTap the correct value on the Y-axis to locate the point A.");
		graphPanel = (RelativeLayout) findViewById(R.id.graphPanel);

		editTextAreaLayout = (RelativeLayout) findViewById(R.id.editTextAreaLayout);
		TextView textLabel = (TextView) findViewById(R.id.mediantextView1);
		RelativeLayout.LayoutParams layoutparams = ViewHelper.createRelativeLayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutparams.setMargins(ResourceUtil.getDpAsPixelX(180), 0,
				0, ResourceUtil.getDpAsPixelX(200));
		textLabel.setLayoutParams(layoutparams);
		textLabel.setTextSize(ResourceUtil.getTextSizeForResolution(34));
		medianeditText = (EditText) findViewById(R.id.medianeditText);
		
		drawRect(medianeditText, Color.parseColor("#FFFFFF"),
				Color.parseColor("#408ae0"), STROKESIZE);
		medianeditText.setOnTouchListener(new CustomValueTextTouchListener());

		// Color Assignment here
		this.txtColor = Color.parseColor("#000000");
		this.correctColor = Color.parseColor("#0f9d58");
		this.inCorrectColor = Color.parseColor("#f44336");
		this.showAnsColor = Color.parseColor("#ffc108");
		this.vertexColor = Color.parseColor("#263238");
		
		commObj.gradientStartToEndColorForShadow("#4c4c4c", "#1a000000",
				findViewById(R.id.headshwimgview),
				GradientDrawable.Orientation.TOP_BOTTOM);

		spnrScaleX = (Spinner) findViewById(R.id.spinnerScaleX);
		spnrScaleY = (Spinner) findViewById(R.id.spinnerScaleY);
		spnrKinkX = (Spinner) findViewById(R.id.spinnerKinkX);
		spinnerKinkY = (Spinner) findViewById(R.id.spinnerKinkY);
	
		graphLayout = (RelativeLayout) findViewById(R.id.graphLayout);
		canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
		vertexLayout = (RelativeLayout) findViewById(R.id.vertexLayout);
		bargraphLayout = (RelativeLayout) findViewById(R.id.barGraphLayout);
		// The graph starts dimmed at 0.3 alpha. generateStep3Graph fades it up to full when
		// plotting begins.
		graphLayout.setAlpha(0.3f);

		txtVwUnitX = (TextView) findViewById(R.id.textViewUnitX);
		txtVwUnitY = (TextView) findViewById(R.id.textViewUnitY);
		
		canvasObj.addSizedCircle(myCtx, canvasLayout, 180, BLOCK_SIZE, new int[] { 8, 9 });

		int BLOCK_SIZE = this.BLOCK_SIZE;
		int tempDim = ResourceUtil.getDpAsPixelX(12);
		View cawaWhiteBg = findViewById(R.id.canvasWhiteBg);

		// The white grid background and the bar-graph layer are 8 by 8 blocks. The touch canvas is
		// one block taller, and the vertex layer is 12dp larger and offset up and to the left.
		// Margins are in design units scaled by setRelativeLParams; sizes are already in pixels.
		setRelativeLParams(cawaWhiteBg, new int[] { BLOCK_SIZE * 8,
				BLOCK_SIZE * 8 }, new int[] { 78, 30, 0, 0 });

		setRelativeLParams(canvasLayout, new int[] { BLOCK_SIZE * 8,
				BLOCK_SIZE * 9 }, new int[] { 77, 29, 0, 0 });
		setRelativeLParams(bargraphLayout, new int[] { BLOCK_SIZE * 8,
				BLOCK_SIZE * 8 }, new int[] { 77, 29, 0, 0 });
		setRelativeLParams(vertexLayout, new int[] { BLOCK_SIZE * 8 + tempDim,
				BLOCK_SIZE * 8 + tempDim }, new int[] { 71, 23, 0, 0 });

		// The maps are created here so any early access finds empty collections. Each step's setup
		// later replaces the map it uses.
		vertexPosArr = new SparseArray<int[]>();
		linePosArr = new SparseArray<int[][]>();
		linrVerIds = new HashMap<Integer, int[]>();
		step5VertexPosArr = new SparseArray<int[]>();
		
		txtVwHint = (TextView) findViewById(R.id.textViewHint);
		mathUtilObj.setRoundedBackground(txtVwHint, Color.parseColor("#90A4AE"),4.0f);
	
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
		
		ImageView table_img_view = (ImageView) findViewById(R.id.step1TableImgview);
		ResourceUtil.setBackgroundCompat(table_img_view, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("Frame2_SmallTable")));
		
		RelativeLayout.LayoutParams tabParam = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(306), ResourceUtil.getDpAsPixelX(180));
		tabParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		table_img_view.setLayoutParams(tabParam);

		// The keypad starts disabled, so its touch listener ignores presses until the median field
		// is tapped. Step 1 is built last because it needs the views found above.
		deActivateKeyboard();
		restartLayout.requestFocus();
		generateStep1();
		
	}

	/**
	 * Restart for the current step only. It undoes what the student entered in that step and
	 * leaves earlier steps and their snapshots alone. isCorrectStep is cleared so a later feedback
	 * press does not advance.
	 */
	private void resetScreen() {
		isCorrectStep = false;		
		if (curStepNo == 1) {
			resetStep1();
		} else if (curStepNo == 2) {
			resetStep2();
		} else if (curStepNo == 3) {
			// In step 3 the vertex layer holds only the plotted points, so clearing all its views
			// and the map empties the grid.
			vertexCtr = 0;
			vertexPosArr.clear();
			vertexLayout.removeAllViews();
		} else if (curStepNo == 4) {
			// Lines are removed through a helper that returns the next index to visit, and the
			// loop runs until it passes the map size. The maps are then cleared so evaluateStep4
			// sees no lines.
			int cnt = 0;
			while (cnt < linePosArr.size()) {
				cnt = ViewHelper.removeViewByKey(linePosArr, cnt,this, vertexLayout, cnt, 1);
			}
			linePosArr.clear();
			linrVerIds.clear();
		} else if (curStepNo == 5) {
			step5VertexCtr = 0;
			vertId = 5000;
			for (int i = 0; i < step5VertexPosArr.size(); i++) {
				vertexLayout.removeView(findViewById(step5VertexPosArr.keyAt(i)));
			}
			step5VertexPosArr.clear();
			if (findViewById(5000) != null) {
				vertexLayout.removeView(findViewById(5000));
			}
			if (findViewById(5500) != null) {
				vertexLayout.removeView(findViewById(5500));
			}
			if (findViewById(5501) != null) {
				vertexLayout.removeView(findViewById(5501));
			}

		} else if (curStepNo == 6) {
			medianeditText.setEnabled(true);
			medianeditText.setText("");
		}

	}

	/**
	 * Puts every table spinner back to position 0 ("20") with the plain background and enables it.
	 */
	private void resetStep1() {
		
		step1row1Spinner.setSelection(0);
		step1row1Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
		step1row1Spinner.setEnabled(true);
		
		step1row2Spinner.setSelection(0);
		step1row2Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
		step1row2Spinner.setEnabled(true);
		
		step1row3Spinner.setSelection(0);
		step1row3Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
		step1row3Spinner.setEnabled(true);
		
		step1row4Spinner.setSelection(0);
		step1row4Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
		step1row4Spinner.setEnabled(true);
		
		step1row5Spinner.setSelection(0);
		step1row5Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
		step1row5Spinner.setEnabled(true);
	}
	
	/**
	 * Rebuilds all four adapters from the stored options, which restores the placeholders and
	 * reattaches SpinnerTouchListener. The spinners are then re-enabled.
	 */
	private void resetStep2() {
		initSpinnersValues(this.spnrOptionsArr);

		spnrScaleX.setEnabled(true);
		spnrKinkX.setEnabled(true);
		spnrScaleY.setEnabled(true);
		spinnerKinkY.setEnabled(true);
	}

	/**
	 * Answer corners for the five points, in plotting order from left to right. X grows by one
	 * block per point, and Y is measured down from the top, so a smaller y is higher on the graph.
	 * With a 100-pixel block the first two are (100, 700) and (200, 400).
	 */
	private int[][] retAnsVertexPos(boolean correct) {
		if (correct) {
			return (new int[][] { new int[] { BLOCK_SIZE, BLOCK_SIZE * 7 },
					new int[] { BLOCK_SIZE * 2, BLOCK_SIZE * 4 },
					new int[] { BLOCK_SIZE * 3, BLOCK_SIZE * 2 },
					new int[] { BLOCK_SIZE * 4, BLOCK_SIZE * 2 },
					new int[] { BLOCK_SIZE * 5, BLOCK_SIZE } });
		} else {
			return (new int[][] { new int[] { BLOCK_SIZE, BLOCK_SIZE * 8 },
					new int[] { BLOCK_SIZE * 3, BLOCK_SIZE * 6 },
					new int[] { BLOCK_SIZE * 4, BLOCK_SIZE * 2 },
					new int[] { BLOCK_SIZE * 5, BLOCK_SIZE * 4 },
					new int[] { BLOCK_SIZE * 6, BLOCK_SIZE * 8 } });
		}
	}

	/**
	 * Layout params for the step-1 spinners inside their linear rows, centred with the given pixel
	 * margins.
	 */
	private LinearLayout.LayoutParams retViewParams(int width, int height,
			int left, int top, int right, int bottom) {
		LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
				width, height);
		layoutparams.setMargins(left, top, right, bottom);
		layoutparams.gravity = Gravity.CENTER;
		return layoutparams;
	}

	/**
	 * Real axis values for steps 3 and later: X from 65 to 100 and Y from 20 to 55, both in steps
	 * of 5.
	 */
	private String[][] returnGraphAxisTxt() {
		return new String[][] { { "65", "70", "75", "80", "85", "90", "95", "100" },
								{ "20", "25", "30", "35", "40", "45", "50", "55" } };
	}

	/**
	 * Snaps the touch to the nearest grid corner, stores it in endX and endY, and returns the id
	 * of a step-5 point within tol of that corner, or -1. Callers depend on the endX/endY side
	 * effect.
	 */
	private int returnOverlapStep5Vertex(int x, int y, int tol) {

		if (txtVwHint.getVisibility() == View.VISIBLE) {
			AppUtils.fadeView(txtVwHint, 1.0f, 0.0f, 300, 0);
		}
		
		// snap the touch point to the nearest grid corner
		int tempDiff = x % BLOCK_SIZE;
		endX = x + (tempDiff > (BLOCK_SIZE / 2) ? (BLOCK_SIZE - tempDiff)
				: -tempDiff);
		tempDiff = y % BLOCK_SIZE;
		
		endY = y + (tempDiff > (BLOCK_SIZE / 2) ? (BLOCK_SIZE - tempDiff)
				: -tempDiff);
		
		for (int i = 0; i < step5VertexPosArr.size(); i++) {
			int vertexId = step5VertexPosArr.keyAt(i);
			int[] vertexPos = step5VertexPosArr.get(vertexId);
			if (mathUtilObj.isNear(vertexPos, endX, endY, tol, tol)) {
				return step5VertexPosArr.keyAt(i);
			}
		}

		return -1;
	}

	/**
	 * Same snapping as returnOverlapStep5Vertex, but it searches the step-3 vertices. Step 4
	 * passes a tolerance of half a block plus one, so a press near a vertex selects it. Steps 3
	 * and 5 pass 0 and need the exact corner.
	 */
	private int returnOverlapVertex(int x, int y, int tol) {
		
		if (txtVwHint.getVisibility() == View.VISIBLE) {
			AppUtils.fadeView(txtVwHint, 1.0f, 0.0f, 300, 0);
		}
		
		// snap the touch point to the nearest grid corner
		int tempDiff = x % BLOCK_SIZE;
		endX = x + (tempDiff > (BLOCK_SIZE / 2) ? (BLOCK_SIZE - tempDiff) : -tempDiff);
		tempDiff = y % BLOCK_SIZE;
		endY = y + (tempDiff > (BLOCK_SIZE / 2) ? (BLOCK_SIZE - tempDiff) : -tempDiff);
		
		for (int i = 0; i < vertexPosArr.size(); i++) {
			
			int vertexId = vertexPosArr.keyAt(i);
			int[] vertexPos = vertexPosArr.get(vertexId);
			if (mathUtilObj.isNear(vertexPos, endX, endY, tol, tol)) {
				return vertexPosArr.keyAt(i);
			}
		}

		return -1;
	}
   
	/**
	 * Scrolling is posted to the view's queue so it runs after the height changes made just before
	 * are applied. An immediate scroll could be limited by the old content height.
	 */
	private void scrollMySteps(final int scrollby) {

		stepsScrollView.post(new Runnable() {
			public void run() {
				stepsScrollView.smoothScrollBy(0, scrollby);
			}
		});
	}

	/**
	 * Only the margins are scaled from design units. The dimensions passed in are already pixel
	 * values built from BLOCK_SIZE.
	 */
	private void setRelativeLParams(View tempView, int[] dimensions,
			int[] margins) {
		margins = mathUtilObj.scaleAll(margins);
		RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(
				dimensions[0], dimensions[1]);
		layoutparams.setMargins(margins[0], margins[1], margins[2], margins[3]);
		tempView.setLayoutParams(layoutparams);
	}

	/**
	 * Sets each table spinner to its expected position (0, 1, 2, 2, 3), marks it correct and
	 * disables it. The panel then shows the answer colour with the "NEXT STEP" button.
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
		
		this.bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);
		this.feedBackBtn.setText("NEXT STEP");
		this.feedbackTextView.setTextColor(Color.BLACK);
		this.feedbackTextView.setText("Here is the correct answer.");
		this.bottomFeedbacklayout.setBackgroundColor(this.showAnsColor);
		
		AppUtils.slideFadeViewDp(bottomFeedbacklayout, 0.0f, 1.0f, 0, 150, 0, 0, 300, 0, false);
	}
	
	/**
	 * The placeholder is removed first wherever it is still present, and the touch listener is
	 * detached. That way positions 1, 1, 0 and 1 select 5, 65, 5 and 20, and a later touch cannot
	 * remove a real option.
	 */
	private void showAnsStep2() {

		if (adptrScaleX.getCount() == 4) {
			this.adptrScaleX.remove(this.adptrScaleX.getItem(0));
			this.spnrScaleX.setOnTouchListener(null);

		}
		if (adptrKinkX.getCount() == 4) {
			this.adptrKinkX.remove(this.adptrKinkX.getItem(0));
			this.spnrKinkX.setOnTouchListener(null);
		}
		if (adptrScaleY.getCount() == 4) {
			this.adptrScaleY.remove(this.adptrScaleY.getItem(0));
			this.spnrScaleY.setOnTouchListener(null);
		}
		if (adptrKinkY.getCount() == 4) {
			this.adptrKinkY.remove(this.adptrKinkY.getItem(0));
			this.spinnerKinkY.setOnTouchListener(null);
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

		this.feedBackBtn.setText((isCorrectStep) ? "NEXT STEP" : "RETRY");
		this.bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);
		this.feedbackTextView.setTextColor(Color.BLACK);
		this.feedbackTextView.setText("Here is the correct answer.");
		this.bottomFeedbacklayout.setBackgroundColor(this.showAnsColor);
		
		AppUtils.slideFadeViewDp(bottomFeedbacklayout, 0.0f, 1.0f, 0, 150, 0, 0, 300, 0, false);
		
	}
	
	/**
	 * Replaces whatever the student plotted with the five answer points, drawn green with ids from
	 * 3000. vertexPosArr is refilled so step 4 can join them.
	 */
	private void showAnsStep3() {

		if (txtVwHint.getVisibility() == View.VISIBLE) {
			AppUtils.fadeView(txtVwHint, 1.0f, 0.0f, 300, 0);
		}
		int[][] ansPosArr = this.retAnsVertexPos(true);
		this.vertId = 3000;
		this.vertexCtr = 0;
		this.vertexPosArr.clear();
		
		this.vertexLayout.removeAllViews();
		int strokeSize = ResourceUtil.getDpAsPixelX(2);
		for (int i = 0; i < ansPosArr.length; i++) {
			if (ansPosArr[i][1] < BLOCK_SIZE) {
				strokeSize = ResourceUtil.getDpAsPixelX(4);
			}
			canvasObj.addRingView(myCtx, vertexLayout, vertId++, correctColor, new int[] {
					ansPosArr[i][0] + VERTEX_RADIUS,
					ViewHelper.divideAddSum(VERTEX_RADIUS, 2, ansPosArr[i][1], strokeSize)}, VERTEX_RADIUS);
			vertexPosArr.put((vertId - 1), new int[] { ansPosArr[i][0],	ansPosArr[i][1] });
		}
		
		isCorrectStep = true;
		this.feedBackBtn.setText((isCorrectStep) ? "NEXT STEP" : "RETRY");
		this.bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);
		this.feedbackTextView.setTextColor(Color.BLACK);
		this.feedbackTextView.setText("Here is the correct answer.");
		this.bottomFeedbacklayout.setBackgroundColor(this.showAnsColor);
		
		AppUtils.slideFadeViewDp(bottomFeedbacklayout, 0.0f, 1.0f, 0, 150, 0, 0, 300, 0, false);
	}
	
	/**
	 * Removes every drawn line and draws the four answer segments in green, with ids from 4000.
	 * linePosArr gets the same end points, so the map matches what is on screen.
	 */
	private void showAnsStep4() {

		this.lineId = 4000;
		if (txtVwHint.getVisibility() == View.VISIBLE) {
			AppUtils.fadeView(txtVwHint, 1.0f, 0.0f, 300, 0);
		}

		for (int i = 0; i < linePosArr.size();) {

			i = ViewHelper.removeViewByKey(linePosArr, i,this, vertexLayout, i, 1);

		}

		linePosArr.clear();
		
		// join the answer points one after another
		int[][] ansPosArr = retAnsVertexPos(true);
		for (int i = 0; i < ansPosArr.length - 1; i++) {
			// Points are joined in the order of retAnsVertexPos, from left to right.
			int[] vertexPos = ansPosArr[i];
			int[] nextVertexPos = ansPosArr[i + 1];
			canvasObj.addLineWithId(myCtx, vertexLayout, lineId, new int[][] {
					new int[] { vertexPos[0] + VERTEX_RADIUS,
							vertexPos[1] + VERTEX_RADIUS },
					new int[] { nextVertexPos[0] + VERTEX_RADIUS,
							nextVertexPos[1] + VERTEX_RADIUS } }, correctColor,
					STROKESIZE);
			linePosArr.put(lineId++,
					new int[][] { vertexPos, nextVertexPos });

		}
		for (int i = 0; i < linePosArr.size(); i++) {
			((LabeledLine) findViewById(linePosArr.keyAt(i))).setColors(correctColor);
		}
		
		isCorrectStep = true;
		this.feedBackBtn.setText((isCorrectStep) ? "NEXT STEP" : "RETRY");
		this.feedbackTextView.setTextColor(Color.BLACK);
		this.feedbackTextView.setText("Here is the correct answer.");
		this.bottomFeedbacklayout.setBackgroundColor(this.showAnsColor);
		AppUtils.slideFadeViewDp(bottomFeedbacklayout, 0.0f, 1.0f, 0, 150, 0, 0, 300, 0, false);
	}
	
	/**
	 * Removes any plotted step-5 point and puts the answer corner (0, 6 blocks) under the fixed id
	 * 5000. It then draws the same two guide lines as a correct evaluateStep5.
	 */
	private void showAnsStep5() {

		if (txtVwHint.getVisibility() == View.VISIBLE) {
			AppUtils.fadeView(txtVwHint, 1.0f, 0.0f, 300, 0);
		}
		for (int i = 0; i < step5VertexPosArr.size(); i++) {
			vertexLayout.removeView(findViewById(step5VertexPosArr.keyAt(i)));
		}
		this.step5VertexPosArr = new SparseArray<int[]>();
		this.step5VertexPosArr.put(5000, new int[] { 0, BLOCK_SIZE * 6 });
		int[] ansPos = step5VertexPosArr.get(5000);
		
		if (findViewById(5000) != null) {
			vertexLayout.removeView(findViewById(5000));
		}
		
		canvasObj.addRingView(myCtx, vertexLayout, 5000, correctColor,
				new int[] { ansPos[0] + VERTEX_RADIUS,
						ansPos[1] + VERTEX_RADIUS / 2 + ResourceUtil.getDpAsPixelX(2) }, VERTEX_RADIUS);
		canvasObj.addLineWithId(myCtx, vertexLayout, 5500, new int[][] {
				new int[] { ansPos[0] + VERTEX_RADIUS,
						ansPos[1] + VERTEX_RADIUS },
				new int[] { step5LineCutPoint[0] + VERTEX_RADIUS,
						step5LineCutPoint[1] + VERTEX_RADIUS } },
				step5LineColor, STROKESIZE);
		
		canvasObj.addLineWithId(myCtx, vertexLayout, 5501, new int[][] {
				new int[] { step5LineCutPoint[0] + VERTEX_RADIUS,
						step5LineCutPoint[1] + VERTEX_RADIUS },
				new int[] { step5LineCutPoint[0] + VERTEX_RADIUS,
						BLOCK_SIZE * 8 + VERTEX_RADIUS + STROKESIZE } },
				step5LineColor, STROKESIZE);
		
		isCorrectStep = true;
		this.feedBackBtn.setText((isCorrectStep) ? "NEXT STEP" : "RETRY");
		this.feedbackTextView.setTextColor(Color.BLACK);
		this.feedbackTextView.setText("Here is the correct answer.");
		this.bottomFeedbacklayout.setBackgroundColor(this.showAnsColor);
		AppUtils.slideFadeViewDp(bottomFeedbacklayout, 0.0f, 1.0f, 0, 150, 0, 0, 300, 0, false);
	}
	
	/**
	 * Fills in 66.7, locks the field, hides the feedback button and calls closeRespAction with
	 * isCorrectStep true, which shows the conclusion and disables all three action controls.
	 */
	private void showAnsStep6() {
		
		medianeditText.setText("66.7");
		medianeditText.setEnabled(false);
		drawRect(medianeditText, Color.WHITE, correctColor, STROKESIZE);
		isCorrectStep = true;
		this.feedbackTextView.setTextColor(Color.BLACK);
		this.feedbackTextView.setText("Here is the correct answer.");
		feedBackBtn.setEnabled(false);
		feedBackBtn.setVisibility(View.INVISIBLE);
		bottomFeedbacklayout.setBackgroundColor(this.showAnsColor);
		AppUtils.slideFadeViewDp(bottomFeedbacklayout, 0.0f, 1.0f, 0, 150, 0, 0, 300, 0, false);
		closeRespAction();
		
	}

	/**
	 * Touch handler for the grid, split by curStepNo. Step 3 toggles points on press, step 5
	 * toggles the single point on press, and step 4 draws a line from the pressed vertex by press,
	 * drag and release. Returning true keeps the move and up events coming to this listener.
	 */
	class CanvasTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (curStepNo == 3) {
					createDeleteVertex((int) event.getX(), (int) event.getY());
				} else if (curStepNo == 4) {
					// Selects the vertex near the press, or -1. The snapped corner it leaves in
					// endX/endY is not used; the move handler recomputes the point.
					selVwId = returnOverlapVertex((int) event.getX(), (int) event.getY(), BLOCK_SIZE / 2 + 1);

				} else if (curStepNo == 5) {
					createDeleteBigVertex((int) event.getX(), (int) event.getY());
				}
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				// rubber-band line from the selected vertex to the finger
				if (selVwId != -1 && curStepNo == 4) {
					endX = (int) event.getX()
							- ((int) event.getX() % BLOCK_SIZE);
					endY = (int) event.getY()
							- ((int) event.getY() % BLOCK_SIZE);
					// The preview line reuses the next unassigned lineId, so each move removes the
					// previous preview by that id before drawing a new one.
					vertexLayout.removeView(findViewById(lineId));
					int[] selVertexPos = vertexPosArr.get(selVwId);
					canvasObj.addLineWithId(
							myCtx,
							vertexLayout,
							lineId,
							new int[][] {
									new int[] {
											selVertexPos[0] + VERTEX_RADIUS,
											selVertexPos[1] + VERTEX_RADIUS },
									new int[] { endX + VERTEX_RADIUS,
											endY + VERTEX_RADIUS } },
							vertexColor, STROKESIZE);
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {

				// On release the preview is removed, and a real line is added only when the finger
				// ends near a different vertex that is not already joined to the selected one. The
				// canvas is disabled around this so no other touch runs in between.
				if (curStepNo == 4 && selVwId != -1) {
					canvasLayout.setEnabled(false);
					vertexLayout.removeView(findViewById(lineId));
					int vVertexId = returnOverlapVertex((int) event.getX(),
							(int) event.getY(), BLOCK_SIZE / 2 + 1);
					
					if ((vVertexId != -1)&& selVwId != vVertexId&& !Boolean.valueOf(checkLinePresent(selVwId, vVertexId))) {
						int[] vertexPos = vertexPosArr.get(selVwId);
						int[] linkedVertexPos = vertexPosArr.get(vVertexId);
						canvasObj.addLineWithId(myCtx,vertexLayout,lineId,new int[][] {
										new int[] {vertexPos[0] + VERTEX_RADIUS,vertexPos[1]+ VERTEX_RADIUS },
										new int[] {linkedVertexPos[0] + VERTEX_RADIUS,
												linkedVertexPos[1] + VERTEX_RADIUS }}, vertexColor, STROKESIZE);

						linrVerIds.put(lineId, new int[] { selVwId, vVertexId });
						
						// Incrementing lineId after storing means the next drag's preview gets a
						// new id and cannot remove this line. A rejected drag leaves lineId
						// unchanged.
						linePosArr.put(
								lineId++,
								new int[][] { vertexPosArr.get(selVwId),
										vertexPosArr.get(vVertexId) });
					}
					canvasLayout.setEnabled(true);

				}

			}
			return true;
		}

	}

	/**
	 * Keypad handler. Pressing a key highlights it (backspace excepted). Releasing it edits
	 * selectedTextView: backspace drops the last character, the dot key adds a single decimal
	 * point, and a digit is appended while the current value is below 999.
	 */
	private class CustomDiditTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (v != digittextViewbackSpace) {
					drawRect(v, Color.parseColor("#3f525c"),Color.parseColor("#7c7b7b"), ResourceUtil.getDpAsPixelX(2));
				}
				return true;

			} else if (event.getAction() == MotionEvent.ACTION_UP) {

				if (v != digittextViewbackSpace) {
					v.setBackgroundColor(Color.TRANSPARENT);
				}
				digitText = (TextView) v;
				String prvText = selectedTextView.getText().toString();
				int prvTxtLen = prvText.length();
				float prvValue = 0;
				// The current text is parsed only when it is non-empty and not a lone ".", because
				// Float.valueOf would throw on both.
				if (prvTxtLen > 0 && !prvText.equalsIgnoreCase(".")) {
					prvValue = Float.valueOf(prvText);
				}
				if (v == digittextViewbackSpace) {
					if (prvValue > 0 || prvTxtLen > 0) {
						selectedTextView.setText(prvText.substring(0,prvText.length() - 1));
						selectedTextView.setSelection(selectedTextView.getText().toString().length());
						// The dot key is re-enabled only when neither the old nor the new text
						// contains a decimal point.
						if (!prvText.contains(".")
								&& !selectedTextView.getText().toString().contains(".")) {
							digittextViewd.setEnabled(true);
							digittextViewd.setAlpha(1.0f);
						}
					}
				} else {

					// A second "." is never added. Pressing the dot key when the text already has
					// one disables and dims that key instead.
					if (v == digittextViewd) {
						if (prvText.contains(".")) {
							digittextViewd.setEnabled(false);
							digittextViewd.setAlpha(0.2f);
						} else {
							selectedTextView.setText(ViewHelper.newBuilderWithSuffix(prvText,".").toString());
						}
						selectedTextView.setSelection(selectedTextView.getText().toString().length());

					} else if (prvValue < 999) {
						selectedTextView.setText(ViewHelper.newBuilderWithString(prvText).append(
										digitText.getText().toString()).toString());
						selectedTextView.setSelection(selectedTextView.getText().toString().length());
					}

				}
				return true;
			}
			return true;
		}
	}
	
	/**
	 * Touch handler for the median field. Pressing it restores the blue border, and releasing it
	 * shows or hides the keypad. It also makes this field the keypad's target, which the digit
	 * handler needs.
	 */
	private class CustomValueTextTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				
				drawRect(medianeditText, Color.parseColor("#FFFFFF"),Color.parseColor("#408ae0"), STROKESIZE);
				return true;

			} else if (event.getAction() == MotionEvent.ACTION_UP) {

				// The keypad slides in and is enabled if hidden. It is hidden and disabled only
				// when the same field is tapped a second time.
				if (keyboardLayout.getVisibility() == View.INVISIBLE) {
					
					AppUtils.slideFadeViewDp(keyboardLayout, 0.0f,1.0f,0, ResourceUtil.getPixelsForDpX(300), 0, 0, 200, 0, true);
					activateKeyboard();
					
				} else if (preValueTextView == v) {
					
					AppUtils.slideFadeViewDp(keyboardLayout, 1.0f,0.0f, 0, 0, 0,ResourceUtil.getPixelsForDpX(300), 200, 0, true);
					deActivateKeyboard();
					
				}
				preValueTextView = (EditText) v;
				selectedTextView = (EditText) v;
			}

			return true;
		}
	}
	
	/**
	 * Click handler shared by the restart, show-answer, check-answer and feedback buttons. Each
	 * click first hides the keypad and brings back the feedback button, which step 6 may have
	 * hidden, then acts on the current step.
	 */
	class MyButtonClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {

			if (keyboardLayout.getVisibility() == View.VISIBLE) {
				AppUtils.slideFadeViewDp(keyboardLayout, 1.0f, 0.0f, 0, 0, 0, ResourceUtil.getPixelsForDpX(300), 200, 0, true);
				deActivateKeyboard();
			}
			
			feedBackBtn.setVisibility(View.VISIBLE);
			feedBackBtn.setEnabled(true);

			switch (v.getId()) {
			// Restart re-enables the canvas and the two answer controls, slides the feedback panel
			// away if it is showing, and resets only the current step.
			case R.id.restartLayout:
				canvasLayout.setEnabled(true);
				showMyAnsLayout.setEnabled(true);
				showMyAnsLayout.setAlpha(1.0f);
				showAnsLayout.setEnabled(true);
				showAnsLayout.setAlpha(1.0f);
				if(bottomFeedbacklayout.getVisibility() == View.VISIBLE){
					AppUtils.slideFadeViewDp(bottomFeedbacklayout, 1.0f, 0.0f, 0, 0, 0, 150, 300, 0, false);
				}
				resetScreen();
				break;

			// Showing the answer disables all three controls until the feedback button is pressed.
			// isCorrectStep is set true so that press moves on to the next step.
			case R.id.showAnsLayout:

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

			// Checking disables all three controls and the canvas while feedback shows. The
			// evaluate routine decides whether the feedback press advances or retries.
			case R.id.showMyAnsLayout:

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
				}

				break;

			// The feedback button restores the action controls, hides the panel and calls
			// closeRespAction, which acts on the isCorrectStep left by the last check or shown
			// answer.
			case R.id.feedBackBtn:
				canvasLayout.setEnabled(true);
				feedBackBtn.setEnabled(false);

				showMyAnsLayout.setEnabled(true);
				showMyAnsLayout.setAlpha(1.0f);
				restartLayout.setEnabled(true);
				restartLayout.setAlpha(1.0f);
				showAnsLayout.setEnabled(true);
				showAnsLayout.setAlpha(1.0f);
				
				AppUtils.slideFadeViewDp(bottomFeedbacklayout, 1.0f, 0.0f, 0, 0, 0, 150, 300, 0, false);
				closeRespAction();
				break;
				
			}
		}
	}
	
	/**
	 * Swaps the feedback button between its pressed and normal images. Returning false lets the
	 * button handle the touch as a click, so MyButtonClickListener still runs.
	 */
	private class MyButtonTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				ResourceUtil.setBackgroundCompat(feedBackBtn, feedbackBtnDown);
				break;
			case MotionEvent.ACTION_UP:
				ResourceUtil.setBackgroundCompat(feedBackBtn, feedbackBtnUp);
				break;
			}
			return false;
		}
	}

	/**
	 * On the first touch of a step-2 spinner, the "Select Answer" entry is removed and the
	 * listener detached, so the placeholder can never be chosen. Returning false lets the spinner
	 * still open its dropdown.
	 */
	class SpinnerTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// the first touch drops the "Select Answer" placeholder entry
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

}
