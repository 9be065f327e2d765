/*
 * Builds and drives a six-step graphing exercise. The learner fills a less-than cumulative
 * frequency table, picks axis scales and kinks, plots the ogive points and joins them, marks the
 * point at half the total on the Y axis, and types the median read from the graph. curStepNo
 * decides which generateStepN sets up the screen, which evaluate or showAns method answers the
 * check and show-answer buttons, and what closeRespAction does when the feedback button is
 * pressed. Each evaluation paints the right and wrong parts, sets isCorrectStep and slides in the
 * feedback panel; closeRespAction then either advances to the next step or reopens the inputs of
 * the current one. Plotted points and lines live as views in vertexLayout, keyed by integer ids in
 * SparseArrays and a map that the canvas listener, evaluators and reset code all share.
 */
package com.bradenor.dalbetro.interaction.g10.s01.l14.t04.sc05;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.CircleView;
import app.quiz.drawing.LabeledLine;
import app.core.ResourceUtil;
import app.ui.draw.LayoutViewFactory;
import app.ui.draw.DrawUtils;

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
 * All state lives in public mutable fields shared by the step methods and the inner listeners. The
 * view is fully set up in the constructor and from then on moves forward only through button and
 * touch callbacks, which Android delivers on the main thread.
 */
public class CustomView extends DisposableRelativeLayout {
	public ArrayAdapter<String> adptrKinkX;
	public ArrayAdapter<String> adptrKinkY;
	public ArrayAdapter<String> adptrScaleX;
	public ArrayAdapter<String> adptrScaleY;
	public RelativeLayout bargraphLayout;
	public RelativeLayout bottomFeedbacklayout;
	public RelativeLayout canvasAxesLayout;
	public RelativeLayout canvasLayout;
	public LayoutViewFactory canvasObj;
	public MyCommonMethods commObj;
	public int correctColor;
	public ArrayList<Integer> correctLineList;
	/**
	 * Current step from 1 to 6. Only the generateStepN methods set it, and every dispatcher and
	 * the canvas listener read it.
	 */
	public int curStepNo;
	public TextView digitText;
	public TextView digittextView0;
	public TextView digittextView1;
	public TextView digittextView2;
	public TextView digittextView3;
	public TextView digittextView4;
	public TextView digittextView5;
	public TextView digittextView6;
	public TextView digittextView7;
	public TextView digittextView8;
	public TextView digittextView9;
	public TextView digittextViewbackSpace;
	public TextView digittextViewd;
	public RelativeLayout editTextAreaLayout;
	/**
	 * Last snapped grid position. returnOverlapVertex, returnOverlapStep5Vertex and the drag
	 * handler write it as a side effect, and the create methods read it right after those calls.
	 */
	public int endX;
	public int endY;
	public Button feedBackBtn;
	public BitmapDrawable feedbackBtnDown;
	public BitmapDrawable feedbackBtnUp;
	public TextView feedbackTextView;
	public ImageView fifthStepImgView;
	public ImageView fourthStepImgView;
	public RelativeLayout graphLayout;
	public RelativeLayout graphPanel;
	public int inCorrectColor;
	public ArrayList<Integer> incorrectLineList;
	/**
	 * Result of the latest evaluation or show-answer. closeRespAction reads it to choose between
	 * advancing and reopening the wrong inputs.
	 */
	public boolean isCorrectStep;
	public boolean isKinkX;
	public boolean isKinkY;
	public RelativeLayout keyboardLayout;
	public boolean[] kinkRespArr;
	/**
	 * Id for the next line view. While dragging, the preview line uses this same id, and the id
	 * only advances once a line is kept.
	 */
	public int lineId;
	/**
	 * Maps a line view id to its two endpoints, stored as snapped grid positions in the order the
	 * line was drawn; evaluateLine accepts either order.
	 */
	public SparseArray<int[][]> linePosArr;
	/**
	 * Maps a line view id to the pair of vertex ids it joins. checkLinePresent reads it to refuse
	 * a second line between the same two points.
	 */
	public Map<Integer, int[]> linrVerIds;
	public DrawUtils mathUtilObj;
	/**
	 * Cap on plotted points in step 3. generateStep3Graph sets it to 5, one point per row of the
	 * table.
	 */
	public int maxVertex;
	public EditText medianeditText;
	public EditText preValueTextView;
	public LinearLayout restartLayout;
	public ImageView secondStepImgView;
	public RelativeLayout secondStepLayout;
	/**
	 * Vertex id under the finger when a drag began in step 4, or -1. The value -1 makes the move
	 * and up handlers do nothing.
	 */
	public int selVwId;
	public EditText selectedTextView;
	public int showAnsColor;
	public LinearLayout showAnsLayout;
	public LinearLayout showMyAnsLayout;
	public Spinner[] spinnerArr;
	public Spinner spinnerKinkY;
	public Spinner spnrKinkX;
	/**
	 * Option lists for scale X, kink X, scale Y and kink Y, each led by a "Select Answer"
	 * placeholder. They are kept so resetStep2 can rebuild the adapters.
	 */
	public String[][] spnrOptionsArr;
	public Spinner spnrScaleX;
	public Spinner spnrScaleY;
	public RelativeLayout step1TableImglayout;
	public Spinner step1row1Spinner;
	public Spinner step1row2Spinner;
	public Spinner step1row3Spinner;
	public Spinner step1row4Spinner;
	public Spinner step1row5Spinner;
	public LinearLayout step3TxtLayout;
	public LinearLayout step4TxtLayout;
	public RelativeLayout step5TxtLayout;
	public int step5VertexCtr;
	/**
	 * Step-5 point id mapped to its snapped grid position. At most one entry exists.
	 */
	public SparseArray<int[]> step5VertexPosArr;
	public LinearLayout step6TxtLayout;
	public VerticalScrollView stepsScrollView;
	public RelativeLayout thirdLayout;
	public ImageView thirdStepImgView;
	public int txtColor;
	public TextView txtVwHint;
	public TextView txtVwUnitX;
	public TextView txtVwUnitY;
	/**
	 * Id for the next plotted point: from 3000 upward in step 3, and 5000 for the single step-5
	 * point.
	 */
	public int vertId;
	public int vertexColor;
	public int vertexCtr;
	public RelativeLayout vertexLayout;
	/**
	 * Maps a point view id to the snapped top-left grid position of that point in pixels. The ring
	 * view is drawn about VERTEX_RADIUS further in.
	 */
	public SparseArray<int[]> vertexPosArr;
	public LabeledLine xaxisLine;
	public LabeledLine yaxisLine;
	public Context myCtx = null;
	/**
	 * Size of one grid cell in pixels. The drawing grid is 8 cells wide and 8 tall, and every
	 * snapped coordinate is a multiple of this size. With the step-3 labels in place, one cell
	 * stands for 50 on the X axis and 5 on the Y axis.
	 */
	public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(50);
	public final int STROKESIZE = ResourceUtil.getDpAsPixelX(2);
	public final int VERTEX_RADIUS = ResourceUtil.getDpAsPixelX(6);
	public final int TEXT_SIZE = ResourceUtil.getDpAsPixelX(18);
	public final int correctAns;
	public final int tollerentVal;
	public final String[][] initGraphVals;
	/**
	 * Feedback lines that evaluateStep2 picks by index. Entry 12 is shown when any of the four
	 * axis spinners still holds its placeholder.
	 */
	public String[] kinkerrorMsgList;
	/**
	 * Grid point three cells right and four cells down, where the horizontal through the step-5
	 * point meets the ogive. With 50 per cell on X and Y values of 40 − 5 × row, it stands for
	 * (150, 20), the median.
	 */
	public final int[] step5LineCutPoint;
	public int step5LineColor;
	public String finalAnsString;
	public RelativeLayout rootContainer;

	/**
	 * Sets the fixed exercise data, then inflates the layout into rootContainer and attaches it
	 * before calling loadContainer. The order matters because loadContainer finds every child with
	 * findViewById on this view, which would find nothing earlier. loadContainer ends by starting
	 * step 1, and the constructor then plays the audio.
	 */
	public CustomView(Context myCtx) {
		super(myCtx);
		correctAns = 150;
		tollerentVal = 0;
		initGraphVals = new String[][]{{"1", "2", "3", "4", "5", "6", "7", "8"},
				{"1", "2", "3", "4", "5", "6", "7", "8"}};
		kinkerrorMsgList = new String[]{"The X-axis scale is too small. Points will lie outside the graph sheet.",
				"The Y-axis scale is too small. Points will lie outside the graph sheet",
				"The X-axis scale is too large. Points will be too close to plot comfortably.",
				"The Y-axis scale is too large. Points will be too close to plot comfortably.",
				"The X-axis kink is too large. You will not be able to plot all points.",
				"A Kink is needed for the X-axis.",
				"The Y-axis kink is too large. You will not be able to plot all points.",
				"A Kink is needed for the Y-axis.",
				"The X-axis kink is too small. Points will lie outside the graph sheet.",
				"The Y-axis kink is too small. Points will lie outside the graph sheet.",
				"Kink is not needed for the X-axis.", "Kink is not needed for the Y-axis.",
				"Set values for all parameters."};
		// Both coordinates are whole cells, so they line up with snapped points and with the
		// answer point used in evaluateStep5.
		step5LineCutPoint = new int[]{BLOCK_SIZE * 3, BLOCK_SIZE * 4};
		step5LineColor = Color.parseColor("#f3a420");
		finalAnsString = "Therefore, median number of times people used the mobile application is 150.";
		this.myCtx = myCtx;
		rootContainer = (RelativeLayout) ((LayoutInflater) myCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.cbse_g10_s01_l14_t04_sc02, null);
		addView(rootContainer);
		loadContainer();
		ResourceUtil.playAudio("cbse_g10_s01_l14_4_02");
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Enables all twelve keys. A disabled view does not pass touches to its OnTouchListener, so
	 * the keys only type while enabled.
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
	 * Scans every stored line and returns true when one already joins the same two vertex ids in
	 * either direction. So after A to B is drawn, a drag from B to A is refused. The cost grows
	 * linearly with the number of lines.
	 */
	private boolean checkLinePresent(int firstVertexId, int secondVertexId) {
		for (Integer lineKey : linrVerIds.keySet()) {
			int[] vertexIds = linrVerIds.get(lineKey);
			if (vertexIds[0] == firstVertexId && vertexIds[1] == secondVertexId
					|| vertexIds[1] == firstVertexId && vertexIds[0] == secondVertexId) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Runs when the feedback button is pressed after an evaluation or a show-answer. For a correct
	 * step it calls the next generateStep; otherwise it reopens the inputs of the current step.
	 * Branches that end in break leave spinner and drawable set, so the setBackground call after
	 * the switch paints that last spinner; branches that return skip it.
	 */
	private void closeRespAction() {
		Spinner spinner;
		BitmapDrawable drawable;
		switch (curStepNo) {
			case 1:
				// Only rows whose choice differs from the answer are reopened, with the neutral
				// background; correct rows stay locked. The expected positions 0 to 4 pick 5, 15,
				// 20, 30 and 40 from the shared list, which are the running totals of 5, 10, 5, 10
				// and 10.
				if (!isCorrectStep) {
					if (step1row1Spinner.getSelectedItemPosition() != 0) {
						step1row1Spinner.setEnabled(true);
						step1row1Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
					}
					if (step1row2Spinner.getSelectedItemPosition() != 1) {
						step1row2Spinner.setEnabled(true);
						step1row2Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
					}
					if (step1row3Spinner.getSelectedItemPosition() != 2) {
						step1row3Spinner.setEnabled(true);
						step1row3Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
					}
					if (step1row4Spinner.getSelectedItemPosition() != 3) {
						step1row4Spinner.setEnabled(true);
						step1row4Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
					}
					// Row 5 leaves the switch with break instead of setting its own background, so
					// the statement after the switch sets it.
					if (step1row5Spinner.getSelectedItemPosition() != 4) {
						step1row5Spinner.setEnabled(true);
						spinner = step1row5Spinner;
						drawable = new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08"));
						break;
					}
					return;
				}
				generateStep2();
				return;
			case 2:
				// Advances only when the step was judged correct and every adapter has lost its
				// placeholder (a count of 4 means the placeholder is still there). In every other
				// case all four spinners are reopened below, whether each was right or not.
				if (isCorrectStep && adptrScaleX.getCount() != 4 && adptrKinkX.getCount() != 4
						&& adptrScaleY.getCount() != 4 && adptrKinkY.getCount() != 4) {
					if (!isCorrectStep) {
						if (spnrScaleX.getSelectedItemPosition() != 1) {
							spnrScaleX.setEnabled(true);
							spnrScaleX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
						}
						if (spnrKinkX.getSelectedItemPosition() != 0) {
							spnrKinkX.setEnabled(true);
							spnrKinkX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
						}
						if (spnrScaleY.getSelectedItemPosition() != 0) {
							spnrScaleY.setEnabled(true);
							spnrScaleY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
						}
						if (spinnerKinkY.getSelectedItemPosition() != 0) {
							spinnerKinkY.setEnabled(true);
							spinner = spinnerKinkY;
							drawable = new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02"));
							break;
						}
						return;
					}
					generateStep3();
					return;
				}
				spnrScaleX.setEnabled(true);
				spnrScaleX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
				spnrKinkX.setEnabled(true);
				spnrKinkX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
				spnrScaleY.setEnabled(true);
				spnrScaleY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
				spinnerKinkY.setEnabled(true);
				spinner = spinnerKinkY;
				drawable = new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02"));
				break;
			// On a wrong answer in steps 3 and 5, the points stay as they are and the canvas is
			// simply re-enabled, so points can be tapped away or added.
			case 3:
				canvasLayout.setEnabled(true);
				if (isCorrectStep) {
					generateStep4(true);
				}
				return;
			case 4:
				// On a wrong join the canvas is re-enabled so new lines can be dragged. Lines
				// already judged correct are kept and stay green.
				if (!isCorrectStep) {
					canvasLayout.setEnabled(true);
					if (incorrectLineList != null && incorrectLineList.size() > 0) {
						// remove every wrongly drawn line from the layout and from the stored lines
						for (int index = 0; index < incorrectLineList.size(); index++) {
							ViewHelper.removeLineView(incorrectLineList.get(index), this, vertexLayout);
							// intValue() picks SparseArray.remove(int); the map removal below uses
							// the boxed Integer as its key.
							linePosArr.remove(incorrectLineList.get(index).intValue());
							linrVerIds.remove(incorrectLineList.get(index));
						}
					}
					return;
				}
				generateStep5();
				return;
			case 5:
				canvasLayout.setEnabled(true);
				if (isCorrectStep) {
					generateStep6();
				}
				return;
			case 6: {
				// A wrong median reopens the field with its default border. The keypad comes back
				// when the field is tapped.
				if (!isCorrectStep) {
					medianeditText.setEnabled(true);
					drawRect(medianeditText, Color.parseColor("#FFFFFF"), Color.parseColor("#408ae0"), STROKESIZE);
					return;
				}
				// Reached straight from evaluateStep6 or showAnsStep6 once the median is right.
				// The three action buttons are greyed out and disabled, the closing sentence is
				// shown, and the steps list scrolls 130 dp toward it.
				restartLayout.setEnabled(false);
				restartLayout.setAlpha(0.2F);
				showAnsLayout.setEnabled(false);
				showAnsLayout.setAlpha(0.2F);
				showMyAnsLayout.setEnabled(false);
				showMyAnsLayout.setAlpha(0.2F);
				TextView finalAnsView = (TextView) findViewById(R.id.finalAnstextView);
				finalAnsView.setText(finalAnsString);
				finalAnsView.getParent().requestChildFocus(finalAnsView, finalAnsView);
				scrollMySteps(ResourceUtil.getDpAsPixelX(130));
				return;
			}
			default:
				return;
		}
		// Shared ending for the break cases above: it paints whichever spinner was left in
		// spinner.
		spinner.setBackground(drawable);
	}

	/**
	 * Returns true when point is within tolerance of target, as judged by isNear with the same
	 * tolerance for x and y.
	 */
	private boolean compareArr(int[] point, int[] target, int tolerance) {
		if (mathUtilObj.isNear(point, target[0], target[1], tolerance, tolerance)) {
			return true;
		}
		return false;
	}

	/**
	 * Step-5 tap handler: toggles the single allowed point at the snapped touch position.
	 * returnOverlapStep5Vertex must run first, because it stores the snapped position in endX and
	 * endY, which the add branch then reads.
	 */
	private void createDeleteBigVertex(int touchX, int touchY) {
		if (txtVwHint.getVisibility() == View.VISIBLE) {
			AppUtils.fadeAnimation(txtVwHint, 1.0F, 0.0F, 300, 0);
		}
		int overlapId = returnOverlapStep5Vertex(touchX, touchY, 0);
		int offset = ResourceUtil.getDpAsPixelX(2);
		if (overlapId == -1) {
			if (step5VertexCtr < 1) {
				int[] center = new int[2];
				center[0] = endX + VERTEX_RADIUS;
				center[1] = ViewHelper.divideAddSum(VERTEX_RADIUS, 2, endY, offset);
				canvasObj.addRingView(myCtx, vertexLayout, vertId, vertexColor, center, VERTEX_RADIUS);
				step5VertexPosArr.put(vertId++, new int[]{endX, endY});
				step5VertexCtr++;
			} else {
				// A second point is refused with a toast; it does not replace the first.
				AppUtils.showToast(myCtx, "You cannot plot more than 1 point.", Toast.LENGTH_LONG, true);
			}
		} else {
			// Removing the point resets vertId to 5000. So the one step-5 point always gets id
			// 5000, which resetScreen and showAnsStep5 look up by that number.
			step5VertexCtr--;
			vertexLayout.removeView(findViewById(overlapId));
			step5VertexPosArr.remove(overlapId);
			vertId = 5000;
		}
	}

	/**
	 * Step-3 tap handler: a tap on an empty grid point adds a ring there, and a tap on an existing
	 * point removes it. The tolerance of 0 means only a point at exactly the snapped position
	 * counts as a hit, so no two points ever share a position.
	 */
	private void createDeleteVertex(int touchX, int touchY) {
		if (txtVwHint.getVisibility() == View.VISIBLE) {
			AppUtils.fadeAnimation(txtVwHint, 1.0F, 0.0F, 300, 0);
		}
		int overlapId = returnOverlapVertex(touchX, touchY, 0);
		int offset = ResourceUtil.getDpAsPixelX(2);
		// Points in the top row, where endY is below one cell, get a 4 dp offset instead of 2 dp
		// when the centre is computed.
		if (endY < BLOCK_SIZE) {
			offset = ResourceUtil.getDpAsPixelX(4);
		}
		if (overlapId == -1) {
			// At most maxVertex points can be placed. With maxVertex at 5, a sixth tap on an empty
			// spot only shows the toast.
			if (vertexCtr < maxVertex) {
				int[] center = new int[2];
				center[0] = endX + VERTEX_RADIUS;
				center[1] = ViewHelper.divideAddSum(VERTEX_RADIUS, 2, endY, offset);
				canvasObj.addRingView(myCtx, vertexLayout, vertId, vertexColor, center, VERTEX_RADIUS);
				vertexPosArr.put(vertId++, new int[]{endX, endY});
				vertexCtr++;
			} else {
				AppUtils.showToast(myCtx, ViewHelper.appendIntAndString(ViewHelper.newBuilderWithString("You cannot plot more than "),
						maxVertex, " points."), Toast.LENGTH_LONG, true);
			}
		} else {
			// Deleting a point frees one slot but leaves vertId unchanged, so new points keep
			// getting fresh ids.
			vertexCtr--;
			vertexLayout.removeView(findViewById(overlapId));
			vertexPosArr.remove(overlapId);
		}
	}

	/**
	 * Disables all twelve keys. It runs at start-up and whenever the keypad slides away, so no key
	 * can write into a field while selectedTextView may still be null.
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
	 * Replaces the view's background with a flat rectangle filled with fillColor and a border
	 * strokeWidth pixels wide in strokeColor. It is used for the median field's neutral, right and
	 * wrong looks and for a pressed key.
	 */
	private void drawRect(View view, int fillColor, int strokeColor, int strokeWidth) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setShape(GradientDrawable.RECTANGLE);
		drawable.setColor(fillColor);
		drawable.setStroke(strokeWidth, strokeColor);
		ResourceUtil.setBackgroundCompat(view, drawable);
	}

	/** Counts drawn lines that join two consecutive answer points; sorts line ids into correct/incorrect lists. */
	private int evaluateLine(int[][] answerPoints) {
		// Allows 5 dp of slack on each endpoint comparison.
		int tolerance = ResourceUtil.getDpAsPixelX(5);
		int correctCount = 0;
		for (int index = 0; index < linePosArr.size(); index++) {
			int lineKey = linePosArr.keyAt(index);
			int[][] endPoints = linePosArr.get(lineKey);
			int segment = 0;
			// Walks the four segments between the five answer points. A line counts when it
			// matches segment i in drawn order (start at point i, end at point i + 1) or in
			// reverse. The first match adds the line to correctLineList and breaks, which leaves
			// segment below answerPoints.length − 1.
			while (segment < answerPoints.length - 1) {
				// The reversed check runs only after the forward one fails. If both fail, the walk
				// moves on to the next segment.
				if (!compareArr(endPoints[0], answerPoints[segment], tolerance)
						|| !compareArr(endPoints[1], answerPoints[segment + 1], tolerance)) {
					int nextSegment = segment + 1;
					if (!compareArr(endPoints[0], answerPoints[nextSegment], tolerance)
							|| !compareArr(endPoints[1], answerPoints[segment], tolerance)) {
						segment = nextSegment;
						continue;
					}
				}
				correctCount++;
				correctLineList.add(lineKey);
				break;
			}
			// Only a walk that passed every segment without a break reaches length − 1. With five
			// answer points, a line from point 0 to point 2 fails all four segments and is
			// recorded here as incorrect.
			if (segment == answerPoints.length - 1) {
				incorrectLineList.add(lineKey);
			}
		}
		return correctCount;
	}

	/**
	 * Compares each row's spinner with its fixed position: row n expects position n − 1, that is
	 * 5, 15, 20, 30 and 40. Every row is locked and given the t2_08_10 background if right or
	 * t2_08_09 if wrong, then the feedback panel is shown. A single wrong row makes the whole step
	 * wrong.
	 */
	private void evaluateStep1() {
		isCorrectStep = true;
		boolean row1Correct = step1row1Spinner.getSelectedItemPosition() == 0;
		if (!row1Correct) {
			isCorrectStep = false;
		}
		step1row1Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(row1Correct ? "t2_08_10" : "t2_08_09")));
		step1row1Spinner.setEnabled(false);
		boolean row2Correct = step1row2Spinner.getSelectedItemPosition() == 1;
		if (!row2Correct) {
			isCorrectStep = false;
		}
		step1row2Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(row2Correct ? "t2_08_10" : "t2_08_09")));
		step1row2Spinner.setEnabled(false);
		boolean row3Correct = step1row3Spinner.getSelectedItemPosition() == 2;
		if (!row3Correct) {
			isCorrectStep = false;
		}
		step1row3Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(row3Correct ? "t2_08_10" : "t2_08_09")));
		step1row3Spinner.setEnabled(false);
		boolean row4Correct = step1row4Spinner.getSelectedItemPosition() == 3;
		if (!row4Correct) {
			isCorrectStep = false;
		}
		step1row4Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(row4Correct ? "t2_08_10" : "t2_08_09")));
		step1row4Spinner.setEnabled(false);
		boolean row5Correct = step1row5Spinner.getSelectedItemPosition() == 4;
		if (!row5Correct) {
			isCorrectStep = false;
		}
		step1row5Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(row5Correct ? "t2_08_10" : "t2_08_09")));
		step1row5Spinner.setEnabled(false);
		// Fixed panel height of 90 dp. evaluateStep2 is the only evaluator that can make it
		// taller.
		bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);
		feedBackBtn.setText(isCorrectStep ? "NEXT STEP" : "RETRY");
		feedbackTextView.setTextColor(Color.WHITE);
		feedbackTextView.setText(isCorrectStep ? "Well done! Proceed to the next step."
				: "One or more values are incorrect.");
		bottomFeedbacklayout.setBackgroundColor(!isCorrectStep ? inCorrectColor : correctColor);
		// Slides the feedback panel in. Every evaluate and showAns method ends with this same call
		// and these arguments.
		AppUtils.fadeTranslateAnimation(bottomFeedbacklayout, 0.0F, 1.0F, 0, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Judges the four axis spinners and builds one message line for each wrong choice. Counted
	 * after the placeholder is gone, the correct positions are 1, 0, 0 and 0: X scale 50, no X
	 * kink, Y scale 5, no Y kink.
	 */
	private void evaluateStep2() {
		isCorrectStep = true;
		int errorCount = 0;
		String message;
		// an adapter still holding 4 items means "Select Answer" was never removed, i.e. nothing was chosen
		if (adptrScaleX.getCount() != 4 && adptrKinkX.getCount() != 4 && adptrScaleY.getCount() != 4
				&& adptrKinkY.getCount() != 4) {
			// Positions here refer to the three real options, because the placeholder was removed
			// when the spinner was first opened.
			boolean scaleXCorrect = spnrScaleX.getSelectedItemPosition() == 1;
			if (!scaleXCorrect) {
				isCorrectStep = false;
			}
			spnrScaleX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(scaleXCorrect ? "t2_08_04" : "t2_08_03")));
			spnrScaleX.setEnabled(false);
			if (!scaleXCorrect) {
				String scaleXMessage;
				// Position 0 (10) gives the too-small message and position 2 (100) the too-large
				// one. Each message line ends in a newline so the next one starts on its own line.
				if (spnrScaleX.getSelectedItemPosition() == 0) {
					scaleXMessage = ViewHelper.newBuilderWithString("").append(kinkerrorMsgList[0]).toString();
				} else if (spnrScaleX.getSelectedItemPosition() != 2) {
					scaleXMessage = "";
				} else {
					scaleXMessage = ViewHelper.newBuilderWithString("").append(kinkerrorMsgList[2]).toString();
				}
				message = ViewHelper.concatStrings(scaleXMessage, "\n");
				errorCount = 1;
			} else {
				// The count and message start here, because this first check is the one that
				// initialises them.
				errorCount = 0;
				message = "";
			}
			boolean kinkXCorrect = spnrKinkX.getSelectedItemPosition() == 0;
			if (!kinkXCorrect) {
				isCorrectStep = false;
			}
			spnrKinkX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(kinkXCorrect ? "t2_08_04" : "t2_08_03")));
			spnrKinkX.setEnabled(false);
			if (!kinkXCorrect) {
				// Kink X: position 1 (50) adds entry 10 and position 2 (100) adds entry 4.
				if (spnrKinkX.getSelectedItemPosition() == 1) {
					message = ViewHelper.newBuilderWithString(message).append(kinkerrorMsgList[10]).toString();
				} else if (spnrKinkX.getSelectedItemPosition() == 2) {
					message = ViewHelper.newBuilderWithString(message).append(kinkerrorMsgList[4]).toString();
				}
				message = ViewHelper.concatStrings(message, "\n");
				errorCount++;
			}
			boolean scaleYCorrect = spnrScaleY.getSelectedItemPosition() == 0;
			if (!scaleYCorrect) {
				isCorrectStep = false;
			}
			spnrScaleY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(scaleYCorrect ? "t2_08_04" : "t2_08_03")));
			spnrScaleY.setEnabled(false);
			if (!scaleYCorrect) {
				if (spnrScaleY.getSelectedItemPosition() == 1) {
					message = ViewHelper.newBuilderWithString(message).append(kinkerrorMsgList[3]).toString();
				} else if (spnrScaleY.getSelectedItemPosition() == 2) {
					message = ViewHelper.newBuilderWithString(message).append(kinkerrorMsgList[3]).toString();
				}
				message = ViewHelper.concatStrings(message, "\n");
				errorCount++;
			}
			boolean kinkYCorrect = spinnerKinkY.getSelectedItemPosition() == 0;
			if (!kinkYCorrect) {
				isCorrectStep = false;
			}
			spinnerKinkY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(kinkYCorrect ? "t2_08_04" : "t2_08_03")));
			spinnerKinkY.setEnabled(false);
			if (!kinkYCorrect) {
				// Kink Y: position 1 (5) adds entry 11 and position 2 (15) adds entry 6. No
				// newline follows this last check.
				if (spinnerKinkY.getSelectedItemPosition() == 1) {
					message = ViewHelper.newBuilderWithString(message).append(kinkerrorMsgList[11]).toString();
				} else if (spinnerKinkY.getSelectedItemPosition() == 2) {
					message = ViewHelper.newBuilderWithString(message).append(kinkerrorMsgList[6]).toString();
				}
				errorCount++;
			}
		} else {
			// If any spinner still holds its placeholder, no spinner is judged or locked, only
			// entry 12 is shown, and errorCount stays 0.
			isCorrectStep = false;
			message = kinkerrorMsgList[12];
		}
		ViewHelper.buildStringInt("", errorCount);
		ViewGroup.LayoutParams layoutParams = bottomFeedbacklayout.getLayoutParams();
		// With all four choices wrong (errorCount 4), the panel grows from 90 dp to 114 dp to fit
		// four lines.
		layoutParams.height = ResourceUtil.getDpAsPixelX(errorCount > 3 ? 114 : 90);
		feedBackBtn.setText(isCorrectStep ? "NEXT STEP" : "RETRY");
		feedbackTextView.setTextColor(Color.WHITE);
		feedbackTextView.setText(isCorrectStep
				? "Well done! You have successfully set the scales and kinks. Proceed to the next step." : message);
		bottomFeedbacklayout.setBackgroundColor(!isCorrectStep ? inCorrectColor : correctColor);
		AppUtils.fadeTranslateAnimation(bottomFeedbacklayout, 0.0F, 1.0F, 0, 150, 0, 0, 300, 0, false);
	}

	/**
	 * The step-3 check, identical to evaluateVertex(true).
	 */
	private void evaluateStep3() {
		evaluateVertex(true);
	}

	/**
	 * Judges the joined lines. The step is correct only when exactly four lines each match an
	 * ogive segment and no line is wrong. Fresh correct and incorrect lists are built on every
	 * check, then each line view is recoloured green or red.
	 */
	private void evaluateStep4(boolean fromCheckButton) {
		isCorrectStep = false;
		canvasLayout.setEnabled(false);
		int[][] answerPoints = retAnsVertexPos(true);
		incorrectLineList = new ArrayList<>();
		correctLineList = new ArrayList<>();
		String message;
		int correctCount;
		// With no lines at all, a separate message is used and evaluateLine is skipped.
		if (linePosArr.size() == 0) {
			message = "You have not joined any points.";
			correctCount = 0;
		} else {
			correctCount = evaluateLine(answerPoints);
			message = "You have not joined the points correctly. Join them in the right order.";
		}
		// Five answer points need four correct lines. One extra wrong line fails the step even
		// when all four segments are present.
		isCorrectStep = correctCount == answerPoints.length - 1 && incorrectLineList.size() == 0;
		for (int index = 0; index < incorrectLineList.size(); index++) {
			((LabeledLine) findViewById(incorrectLineList.get(index))).setColors(inCorrectColor);
		}
		for (int index = 0; index < correctLineList.size(); index++) {
			((LabeledLine) findViewById(correctLineList.get(index))).setColors(correctColor);
		}
		bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);
		feedBackBtn.setText(isCorrectStep ? "NEXT STEP" : "RETRY");
		feedbackTextView.setTextColor(Color.WHITE);
		feedbackTextView.setText(isCorrectStep ? "Well done! Proceed to the next step. " : message);
		bottomFeedbacklayout.setBackgroundColor(isCorrectStep ? correctColor : inCorrectColor);
		AppUtils.fadeTranslateAnimation(bottomFeedbacklayout, 0.0F, 1.0F, 0, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Judges the step-5 point by exact equality with (0, 4 cells), the Y-axis grid point that
	 * stands for 20, half of n = 40. On success it draws, in step5LineColor, the horizontal to the
	 * ogive (id 5500) and the vertical down to the X axis (id 5501). Both are offset by
	 * VERTEX_RADIUS so they pass through ring centres.
	 */
	private void evaluateStep5() {
		isCorrectStep = false;
		canvasLayout.setEnabled(false);
		int[] answerPoint = {0, BLOCK_SIZE * 4};
		String message;
		// An exact comparison works because stored points are snapped to multiples of BLOCK_SIZE.
		if (step5VertexPosArr.size() == 0) {
			message = "You have not plotted the point.";
		} else if (step5VertexPosArr.size() == 1) {
			int[] plotted = step5VertexPosArr.get(step5VertexPosArr.keyAt(0));
			if (plotted[0] == answerPoint[0] && plotted[1] == answerPoint[1]) {
				((CircleView) findViewById(step5VertexPosArr.keyAt(0))).setColors(correctColor);
				// horizontal line from the Y-axis point to the ogive
				int[][] horizontalLine = new int[2][];
				horizontalLine[0] = new int[]{answerPoint[0] + VERTEX_RADIUS, answerPoint[1] + VERTEX_RADIUS};
				horizontalLine[1] = new int[]{step5LineCutPoint[0] + VERTEX_RADIUS, step5LineCutPoint[1] + VERTEX_RADIUS};
				canvasObj.addLineWithId(myCtx, vertexLayout, 5500, horizontalLine, step5LineColor, STROKESIZE);
				// vertical line from the ogive down to the X-axis
				int[][] verticalLine = new int[2][];
				verticalLine[0] = new int[]{step5LineCutPoint[0] + VERTEX_RADIUS, step5LineCutPoint[1] + VERTEX_RADIUS};
				// The vertical ends at row 8, plus VERTEX_RADIUS and one stroke width.
				verticalLine[1] = new int[]{step5LineCutPoint[0] + VERTEX_RADIUS, BLOCK_SIZE * 8 + VERTEX_RADIUS + STROKESIZE};
				canvasObj.addLineWithId(myCtx, vertexLayout, 5501, verticalLine, step5LineColor, STROKESIZE);
				isCorrectStep = true;
			} else {
				((CircleView) findViewById(step5VertexPosArr.keyAt(0))).setColors(inCorrectColor);
			}
			// This text appears only when the point was wrong; a correct result shows the success
			// text instead.
			message = "The point location is incorrect.";
		} else {
			message = "You have not tapped the correct point on the Y axis.";
		}
		feedBackBtn.setText(isCorrectStep ? "NEXT STEP" : "RETRY");
		feedbackTextView.setTextColor(Color.WHITE);
		feedbackTextView.setText(isCorrectStep ? "Well done! Proceed to the next step." : message);
		bottomFeedbacklayout.setBackgroundColor(isCorrectStep ? correctColor : inCorrectColor);
		AppUtils.fadeTranslateAnimation(bottomFeedbacklayout, 0.0F, 1.0F, 0, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Judges the typed median: the text is parsed, rounded to two decimals, and must equal 150
	 * exactly.
	 */
	private void evaluateStep6() {
		medianeditText.setEnabled(false);
		String value = medianeditText.getText().toString();
		isCorrectStep = false;
		canvasLayout.setEnabled(false);
		String message = "You have not entered any value.";
		// An empty field or a lone "." counts as no answer, since Float.valueOf would throw
		// NumberFormatException on either.
		if (value.length() != 0 && !value.equalsIgnoreCase(".")) {
			float enteredValue = Float.valueOf(value);
			// Formatting with US symbols keeps '.' as the decimal separator whatever the device
			// locale, so the formatted text parses back. For example, 150.004 becomes "150" and
			// passes, while 150.01 stays 150.01 and fails.
			float roundedValue = Float.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(enteredValue));
			// The ±0.0 bounds leave a window of exactly 150. On a match the field is rewritten as
			// "150", dropping any trailing decimals.
			if (roundedValue - 0.0F <= 150.0F && roundedValue + 0.0F >= 150.0F) {
				isCorrectStep = true;
				medianeditText.setText("150");
			}
			message = "That is not correct.";
		}
		// A correct answer hides the feedback button and calls closeRespAction directly, which
		// shows the final sentence.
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
		feedbackTextView.setText(isCorrectStep ? "Great work! You successfully solved this problem." : message);
		bottomFeedbacklayout.setBackgroundColor(isCorrectStep ? correctColor : inCorrectColor);
		AppUtils.fadeTranslateAnimation(bottomFeedbacklayout, 0.0F, 1.0F, 0, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Judges the plotted points. With exactly five points, each one turns green if it lies within
	 * 5 dp of any answer point and red otherwise, and the step passes when all five match. Tapping
	 * an occupied grid point deletes it, so no two plotted points share a spot, and five matches
	 * therefore cover all five answers. Fewer or more points skip the colouring and get their own
	 * message.
	 */
	private void evaluateVertex(boolean fromCheckButton) {
		isCorrectStep = false;
		canvasLayout.setEnabled(false);
		int[][] answerPoints = retAnsVertexPos(true);
		int tolerance = ResourceUtil.getDpAsPixelX(5);
		String message;
		if (vertexPosArr.size() == 0) {
			message = "You have not plotted any point.";
		} else if (vertexPosArr.size() == answerPoints.length) {
			int matchCount = 0;
			for (int index = 0; index < vertexPosArr.size(); index++) {
				int[] plotted = vertexPosArr.get(vertexPosArr.keyAt(index));
				boolean matched = false;
				for (int answer = 0; answer < answerPoints.length; answer++) {
					if (mathUtilObj.isNear(answerPoints[answer], plotted[0], plotted[1], tolerance, tolerance)) {
						matchCount++;
						matched = true;
						break;
					}
				}
				CircleView vertexView = (CircleView) findViewById(vertexPosArr.keyAt(index));
				vertexView.setColors(matched ? correctColor : inCorrectColor);
			}
			isCorrectStep = matchCount == answerPoints.length;
			message = "One or more of the point locations are incorrect.";
		} else {
			message = "You have not plotted all the points correctly.";
		}
		bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);
		feedBackBtn.setText(isCorrectStep ? "NEXT STEP" : "RETRY");
		feedbackTextView.setTextColor(Color.WHITE);
		feedbackTextView.setText(isCorrectStep ? "Well done! Proceed to the next step." : message);
		bottomFeedbacklayout.setBackgroundColor(isCorrectStep ? correctColor : inCorrectColor);
		AppUtils.fadeTranslateAnimation(bottomFeedbacklayout, 0.0F, 1.0F, 0, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Puts text into the shared hint view with size 18 and style flag 'I'. It then sizes the view
	 * to size[0] × size[1] pixels and centres it horizontally, topMargin dp below the top of its
	 * parent.
	 */
	private void generateHint(int[] size, int topMargin, String text) {
		mathUtilObj.applyFontToView(myCtx, txtVwHint, text, 18, 'I', false);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size[0], size[1]);
		params.setMargins(0, ResourceUtil.getDpAsPixelX(topMargin), 0, 0);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		txtVwHint.setLayoutParams(params);
	}

	/**
	 * Starts the exercise at step 1 with the table spinners.
	 */
	private void generateStep1() {
		curStepNo = 1;
		initSpinnersStep1();
	}

	/**
	 * Swaps the question text for the table title and shows the table image. It then makes the
	 * step layouts taller to fit the graph panel, builds the axes and spinners, and scrolls the
	 * steps list to the step-2 text.
	 */
	private void generateStep2() {
		curStepNo = 2;
		ViewHelper.setChildVisibility(this, R.id.questiontxtview, View.INVISIBLE, R.id.tableTitletxtview, View.VISIBLE);
		step1TableImglayout.setVisibility(View.VISIBLE);
		secondStepLayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(114);
		thirdLayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(554);
		generateStep2Graph();
		LinearLayout stepTextLayout = (LinearLayout) findViewById(R.id.step2TxtLayout);
		scrollMySteps(ViewHelper.requestFocusAndGetDp(stepTextLayout, stepTextLayout, stepTextLayout, 300));
	}

	/**
	 * Shows the graph panel, sets the axis captions, draws both axis lines and fills the four
	 * spinners. Both axes show the placeholder labels 1 to 8 until step 3 replaces them.
	 */
	private void generateStep2Graph() {
		findViewById(R.id.graphPanel).setVisibility(View.VISIBLE);
		spnrOptionsArr = null;
		isKinkX = false;
		isKinkY = false;
		spnrOptionsArr = new String[][]{{"Select Answer", "10", "50", "100"},
				{"Select Answer", "Not Applicable", "50", "100"}, {"Select Answer", "5", "10", "15"},
				{"Select Answer", "Not Applicable", "5", "15"}};
		txtVwUnitY.setX(ResourceUtil.getDpAsPixelX(-100));
		mathUtilObj.applyFontToView(myCtx, txtVwUnitX, "Upper class limits", 16, 'B', false);
		mathUtilObj.applyFontToView(myCtx, txtVwUnitY, "Less than cumulative frequencies", 16, 'B', false);
		mathUtilObj.applyFontToView(myCtx, (TextView) findViewById(R.id.textViewXAxisHdr), "X-axis (Upper class limits)", 20, 'R',
				false);
		mathUtilObj.applyFontToView(myCtx, (TextView) findViewById(R.id.textViewYAxisHdr),
				ViewHelper.concatThreeStrings("Y-axis (", "Less than cumulative frequencies", ")"), 20, 'R', false);
		canvasAxesLayout = (RelativeLayout) findViewById(R.id.canvasAxesLayout);
		// The axis lines run from design point (76, 8) down to (76, 429) and across to (508, 429);
		// scalePoints turns these into pixels.
		yaxisLine = canvasObj.addLine(myCtx, canvasAxesLayout, mathUtilObj.scalePoints(new int[][]{{76, 8}, {76, 429}}),
				Color.parseColor("#42A5F5"), STROKESIZE);
		ViewHelper.setChildVisibility(this, R.id.imageViewKinkX, View.INVISIBLE, R.id.imageViewKinkY, View.INVISIBLE);
		xaxisLine = canvasObj.addLine(myCtx, canvasAxesLayout, mathUtilObj.scalePoints(new int[][]{{76, 429}, {508, 429}}),
				Color.parseColor("#42A5F5"), STROKESIZE);
		initSpinnersValues(spnrOptionsArr);
		insertAxesText(graphLayout, initGraphVals, true);
	}

	/**
	 * Copies the graph panel into secondStepImgView to keep step 2 visible, resizes the layouts
	 * for step 3 and opens the graph for plotting. Steps 3 to 6 reuse the same live graph, and
	 * each later step first saves its own snapshot the same way.
	 */
	private void generateStep3() {
		curStepNo = 3;
		mathUtilObj.copyViewToImage(findViewById(R.id.graphPanel), secondStepImgView);
		secondStepLayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(614);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				ResourceUtil.getDpAsPixelX(114));
		step3TxtLayout.setLayoutParams(params);
		((RelativeLayout) findViewById(R.id.thirdStepLayout)).getLayoutParams().height = ResourceUtil.getDpAsPixelX(654);
		generateStep3Graph(true);
		LinearLayout stepTextLayout = (LinearLayout) findViewById(R.id.step3TxtLayout);
		scrollMySteps(ViewHelper.requestFocusAndGetDp(stepTextLayout, stepTextLayout, stepTextLayout, 300));
	}

	/**
	 * Prepares the graph for plotting: real axis labels (X 50 to 400, Y 5 to 40), a fresh point
	 * map, a cap of five points and a canvas touch listener. A first pass also fades the graph to
	 * full opacity, fades the step-2 content out and applies any kinks.
	 */
	private void generateStep3Graph(boolean isFirstPass) {
		// Point ids start at 3000 on the first pass.
		vertId = isFirstPass ? 3000 : 3500;
		vertexCtr = 0;
		insertAxesText(graphLayout, returnGraphAxisTxt(), false);
		if (isFirstPass) {
			graphLayout.setAlpha(1.0F);
			AppUtils.fadeAnimation(graphLayout, 0.3F, 1.0F, 300, 0);
			AppUtils.fadeAnimation(findViewById(R.id.contentLayout1), 1.0F, 0.0F, 300, 0);
			if (isKinkX) {
				findViewById(R.id.imageViewKinkX).setVisibility(View.VISIBLE);
				// A kinked X axis is redrawn from x = 102 instead of 76. A kinked Y axis below
				// ends at y = 403 instead of 429.
				canvasAxesLayout.removeView(xaxisLine);
				xaxisLine = canvasObj.addLine(myCtx, canvasAxesLayout, mathUtilObj.scalePoints(new int[][]{{102, 429}, {508, 429}}),
						Color.parseColor("#42A5F5"), STROKESIZE);
			}
			if (isKinkY) {
				findViewById(R.id.imageViewKinkY).setVisibility(View.VISIBLE);
				canvasAxesLayout.removeView(yaxisLine);
				yaxisLine = canvasObj.addLine(myCtx, canvasAxesLayout, mathUtilObj.scalePoints(new int[][]{{76, 8}, {76, 403}}),
						Color.parseColor("#42A5F5"), STROKESIZE);
			}
		}
		maxVertex = 5;
		canvasLayout.setEnabled(true);
		// Installing a new listener replaces the old one. Its behaviour depends on curStepNo, not
		// on which step installed it.
		canvasLayout.setOnTouchListener(new CanvasTouchListener());
		// With a new map, earlier entries are no longer tracked.
		vertexPosArr = new SparseArray<>();
		vertexColor = Color.parseColor("#27333b");
		generateHint(mathUtilObj.scaleAll(new int[]{240, 52}), 192, "To delete a plotted point, tap it.");
		// The hint fades in only on a first pass, and only when it is currently invisible.
		if (txtVwHint.getVisibility() == View.INVISIBLE && isFirstPass) {
			AppUtils.fadeAnimation(txtVwHint, 0.0F, 1.0F, 300, 300);
		}
	}

	/**
	 * Saves the graph with its points into thirdStepImgView and places the step-4 text under that
	 * image. The third-step layout grows by 654 dp on top of its current height, so 654 dp after
	 * step 3 becomes 1308 dp. Line drawing then starts.
	 */
	private void generateStep4(Boolean isFirstPass) {
		curStepNo = 4;
		mathUtilObj.copyViewToImage(findViewById(R.id.graphLayout), thirdStepImgView);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				ResourceUtil.getDpAsPixelX(114));
		params.addRule(RelativeLayout.BELOW, thirdStepImgView.getId());
		step4TxtLayout.setLayoutParams(params);
		RelativeLayout stepLayout = (RelativeLayout) findViewById(R.id.thirdStepLayout);
		ViewGroup.LayoutParams layoutParams = stepLayout.getLayoutParams();
		int height = stepLayout.getLayoutParams().height;
		layoutParams.height = ResourceUtil.getDpAsPixelX(654) + height;
		generateStep4Graph(true);
		LinearLayout stepTextLayout = (LinearLayout) findViewById(R.id.step4TxtLayout);
		scrollMySteps(ViewHelper.requestFocusAndGetDp(stepTextLayout, stepTextLayout, stepTextLayout, 300));
	}

	/**
	 * Starts a fresh set of lines: ids from 4000 (or 4500), empty endpoint and vertex-pair maps, a
	 * new canvas listener and the drag hint. Points keep their step-3 positions but lose the green
	 * or red marking from that check.
	 */
	private void generateStep4Graph(boolean isFirstPass) {
		lineId = isFirstPass ? 4000 : 4500;
		linePosArr = new SparseArray<>();
		linrVerIds = new HashMap<>();
		canvasLayout.setEnabled(true);
		canvasLayout.setOnTouchListener(new CanvasTouchListener());
		generateHint(mathUtilObj.scaleAll(new int[]{264, 64}), 192,
				"To join two points, tap a point\nand drag till the another point.");
		if (txtVwHint.getVisibility() == View.INVISIBLE && isFirstPass) {
			AppUtils.fadeAnimation(txtVwHint, 0.0F, 1.0F, 300, 300);
		}
		// vertexPosArr still holds the step-3 points, so lines in this step can only join those
		// points.
		for (int index = 0; index < vertexPosArr.size(); index++) {
			((CircleView) findViewById(vertexPosArr.keyAt(index))).setColors(vertexColor);
		}
	}

	/**
	 * Saves the graph with the ogive into fourthStepImgView and adds 754 dp to the third-step
	 * layout for the taller step-5 text (214 dp). It then resets the step-5 point and scrolls 200
	 * dp.
	 */
	private void generateStep5() {
		curStepNo = 5;
		mathUtilObj.copyViewToImage(findViewById(R.id.graphLayout), fourthStepImgView);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				ResourceUtil.getDpAsPixelX(214));
		params.addRule(RelativeLayout.BELOW, fourthStepImgView.getId());
		step5TxtLayout.setLayoutParams(params);
		RelativeLayout stepLayout = (RelativeLayout) findViewById(R.id.thirdStepLayout);
		ViewGroup.LayoutParams layoutParams = stepLayout.getLayoutParams();
		int height = stepLayout.getLayoutParams().height;
		layoutParams.height = ResourceUtil.getDpAsPixelX(754) + height;
		// The canvas listener installed in step 4 stays in place; now that curStepNo is 5, it
		// sends taps to createDeleteBigVertex.
		canvasLayout.setEnabled(true);
		generateStep5Graph();
		RelativeLayout stepTextLayout = (RelativeLayout) findViewById(R.id.step5TxtLayout);
		stepTextLayout.getParent().requestChildFocus(stepTextLayout, stepTextLayout);
		scrollMySteps(ResourceUtil.getDpAsPixelX(200));
	}

	/**
	 * Clears the step-5 state: no point, vertId back to 5000, an empty map. The delete hint fades
	 * in whenever it is invisible.
	 */
	private void generateStep5Graph() {
		step5VertexCtr = 0;
		vertId = 5000;
		step5VertexPosArr = new SparseArray<>();
		generateHint(mathUtilObj.scaleAll(new int[]{240, 52}), 192, "To delete a plotted point, tap it.");
		if (txtVwHint.getVisibility() == View.INVISIBLE) {
			AppUtils.fadeAnimation(txtVwHint, 0.0F, 1.0F, 300, 300);
		}
	}

	/**
	 * Saves the graph with the guide lines into fifthStepImgView, adds 654 dp to the third-step
	 * layout and scrolls to the step-6 text.
	 */
	private void generateStep6() {
		curStepNo = 6;
		mathUtilObj.copyViewToImage(findViewById(R.id.graphLayout), fifthStepImgView);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				ResourceUtil.getDpAsPixelX(114));
		params.addRule(RelativeLayout.BELOW, fifthStepImgView.getId());
		step6TxtLayout.setLayoutParams(params);
		RelativeLayout stepLayout = (RelativeLayout) findViewById(R.id.thirdStepLayout);
		ViewGroup.LayoutParams layoutParams = stepLayout.getLayoutParams();
		int height = stepLayout.getLayoutParams().height;
		layoutParams.height = ResourceUtil.getDpAsPixelX(654) + height;
		generateStep6Graph();
		LinearLayout stepTextLayout = (LinearLayout) findViewById(R.id.step6TxtLayout);
		scrollMySteps(ViewHelper.requestFocusAndGetDp(stepTextLayout, stepTextLayout, stepTextLayout, 300));
	}

	/**
	 * Marks the ogive point found in step 5 with a ring (id 5502) and the label "A" (id 5503) at
	 * step5LineCutPoint, then fades in the answer area and focuses the median field. The ring
	 * centre uses the same 2 dp formula as createDeleteVertex uses for a point below the top row.
	 */
	private void generateStep6Graph() {
		int markerColor = Color.parseColor("#bd10e0");
		int offset = ResourceUtil.getDpAsPixelX(2);
		int[] center = new int[2];
		center[0] = step5LineCutPoint[0] + VERTEX_RADIUS;
		center[1] = ViewHelper.divideAddSum(VERTEX_RADIUS, 2, step5LineCutPoint[1], offset);
		canvasObj.addRingView(myCtx, vertexLayout, 5502, markerColor, center, VERTEX_RADIUS);
		Integer[][] labelPositions = new Integer[1][];
		Integer[] labelPosition = new Integer[2];
		labelPosition[0] = ViewHelper.divideAddInteger(VERTEX_RADIUS, 2, step5LineCutPoint[0]);
		labelPosition[1] = step5LineCutPoint[1] + VERTEX_RADIUS;
		labelPositions[0] = labelPosition;
		canvasObj.addTextShape(myCtx, vertexLayout, 5503, labelPositions, new String[]{"A"}, markerColor,
				ResourceUtil.getFontSize(26), 255);
		AppUtils.fadeAnimation(editTextAreaLayout, 0.0F, 1.0F, 200, 200);
		medianeditText.setEnabled(true);
		medianeditText.requestFocus();
	}

	/**
	 * Gives one spinner its adapter, dropdown row layout, background and a SpinnerTouchListener,
	 * then enables it.
	 */
	private void initSpinner(Spinner spinner, ArrayAdapter<String> adapter, String backgroundName) {
		adapter.setDropDownViewResource(R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout);
		spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(backgroundName)));
		spinner.setAdapter(adapter);
		spinner.setEnabled(true);
		spinner.setOnTouchListener(new SpinnerTouchListener());
	}

	/**
	 * Sizes the five table spinners to 64 × 36 dp and gives all five one shared adapter over 5,
	 * 15, 20, 30 and 40, so each starts at position 0, which is "5". This list has no placeholder,
	 * and for these ids the SpinnerTouchListener falls to its default case and removes nothing.
	 */
	private void initSpinnersStep1() {
		step1row1Spinner = (Spinner) findViewById(R.id.spinnerOptionr1);
		step1row2Spinner = (Spinner) findViewById(R.id.spinnerOptionr2);
		step1row3Spinner = (Spinner) findViewById(R.id.spinnerOptionr3);
		step1row4Spinner = (Spinner) findViewById(R.id.spinnerOptionr4);
		step1row5Spinner = (Spinner) findViewById(R.id.spinnerOptionr5);
		int width = ResourceUtil.getDpAsPixelX(64);
		int height = ResourceUtil.getDpAsPixelX(36);
		step1row1Spinner.setLayoutParams(retViewParams(width, height, 0, 0, 0, 0));
		step1row2Spinner.setLayoutParams(retViewParams(width, height, 0, 0, 0, 0));
		step1row3Spinner.setLayoutParams(retViewParams(width, height, 0, 0, 0, 0));
		step1row4Spinner.setLayoutParams(retViewParams(width, height, 0, 0, 0, 0));
		step1row5Spinner.setLayoutParams(retViewParams(width, height, 0, 0, 0, 0));
		ArrayAdapter<String> adapter = new ArrayAdapter<>(myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout,
				Arrays.asList(new String[]{"5", "15", "20", "30", "40"}));
		initSpinner(step1row1Spinner, adapter, "t2_08_08");
		initSpinner(step1row2Spinner, adapter, "t2_08_08");
		initSpinner(step1row3Spinner, adapter, "t2_08_08");
		initSpinner(step1row4Spinner, adapter, "t2_08_08");
		initSpinner(step1row5Spinner, adapter, "t2_08_08");
	}

	/**
	 * Builds new adapters and attaches them; options[0] to options[3] are scale X, kink X, scale Y
	 * and kink Y. The rows are copied into ArrayLists because ArrayAdapter.remove on a list from
	 * Arrays.asList alone would throw UnsupportedOperationException when the placeholder is
	 * removed.
	 */
	private void initSpinnersValues(String[][] options) {
		ArrayList<String> scaleXList = new ArrayList<>();
		ArrayList<String> kinkXList = new ArrayList<>();
		ArrayList<String> scaleYList = new ArrayList<>();
		ArrayList<String> kinkYList = new ArrayList<>();
		scaleXList.addAll(Arrays.asList(options[0]));
		kinkXList.addAll(Arrays.asList(options[1]));
		scaleYList.addAll(Arrays.asList(options[2]));
		kinkYList.addAll(Arrays.asList(options[3]));
		adptrScaleX = new ArrayAdapter<>(myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout, scaleXList);
		initSpinner(spnrScaleX, adptrScaleX, "t2_08_02");
		adptrScaleY = new ArrayAdapter<>(myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout, scaleYList);
		initSpinner(spnrScaleY, adptrScaleY, "t2_08_02");
		adptrKinkX = new ArrayAdapter<>(myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout, kinkXList);
		adptrKinkY = new ArrayAdapter<>(myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout, kinkYList);
		initSpinner(spnrKinkX, adptrKinkX, "t2_08_02");
		initSpinner(spinnerKinkY, adptrKinkY, "t2_08_02");
	}

	/** Writes the axis labels: Y values (view id 101) top to bottom ending with "0", X values (view id 102). */
	private void insertAxesText(RelativeLayout layout, String[][] axisValues, boolean isInitialValues) {
		// Holds nine Y labels (eight values plus "0" at the origin) and eight X labels, each
		// placed at a pixel position. axisValues[0] holds the X values and axisValues[1] the Y
		// values, eight of each.
		String[] yLabels = new String[9];
		String[] xLabels = new String[8];
		Integer[][] yPositions = new Integer[yLabels.length][2];
		Integer[][] xPositions = new Integer[xLabels.length][2];
		// Nudges by label length: a label of n characters is shifted by entry n − 1. So the X
		// table fits labels of up to 6 characters and the Y table up to 5; a longer label would
		// index past the end.
		int[] xCharOffsets = mathUtilObj.scaleAll(new int[]{16, 20, 24, 28, 32, 36});
		int[] yCharOffsets = mathUtilObj.scaleAll(new int[]{24, 18, 12, 6, 0});
		int index;
		for (index = 0; index < yLabels.length - 1; index++) {
			// Y values are taken in reverse, so row 0 at the top gets the largest. With the step-3
			// values, row 0 shows 40 and row 7 shows 5.
			yLabels[index] = axisValues[1][axisValues[0].length - 1 - index];
			int yOffset = yLabels[index].length() > 0 ? yCharOffsets[yLabels[index].length() - 1] : yCharOffsets[0];
			yPositions[index][0] = yOffset + BLOCK_SIZE / 2;
			yPositions[index][1] = ViewHelper.scaledOffset(36, BLOCK_SIZE * index);
			xLabels[index] = axisValues[0][index];
			int xOffset = xLabels[index].length() > 0 ? xCharOffsets[xLabels[index].length() - 1] : xCharOffsets[0];
			// X label i sits at (i + 2) cells, moved right by 42 dp and left by its length nudge.
			// All X labels share the 456 dp baseline.
			int xPosition = (index + 2) * BLOCK_SIZE;
			xPositions[index][0] = ResourceUtil.getDpAsPixelX(42) + xPosition - xOffset;
			xPositions[index][1] = ResourceUtil.getDpAsPixelX(456);
		}
		// After the loop, index is 8, so the last slot gets "0", placed 64 dp in and below the
		// row-7 label.
		yLabels[index] = "0";
		yPositions[index][0] = ResourceUtil.getDpAsPixelX(64);
		int previousY = yPositions[index - 1][1];
		yPositions[index][1] = ViewHelper.divideAddInteger(BLOCK_SIZE, 4, previousY + BLOCK_SIZE);
		// The old label groups with ids 101 and 102 are removed first, so calling this again
		// replaces the labels instead of stacking them.
		layout.removeView(findViewById(101));
		layout.removeView(findViewById(102));
		canvasObj.addTextShapeFont(myCtx, layout, 101, yPositions, yLabels, txtColor, TEXT_SIZE, 255,
				mathUtilObj.loadFont(myCtx, true, 'R'));
		canvasObj.addTextShapeFont(myCtx, layout, 102, xPositions, xLabels, txtColor, TEXT_SIZE, 255,
				mathUtilObj.loadFont(myCtx, true, 'R'));
	}

	/**
	 * Looks up every view used later and wires the listeners for the buttons, the median field and
	 * the keypad. It also sets the colours, grid sizes and static texts, and ends by starting step
	 * 1. It must run after the layout is attached, and every later method relies on the fields it
	 * fills.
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
		((TextView) findViewById(R.id.step5Hinttxtview4))
				.setText("Mark point A on the ogive such that its ordinate is 20. \nTap the correct value on the Y-axis to locate the point A.");
		graphPanel = (RelativeLayout) findViewById(R.id.graphPanel);
		editTextAreaLayout = (RelativeLayout) findViewById(R.id.editTextAreaLayout);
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
		spinnerArr = new Spinner[4];
		spinnerArr[0] = spnrScaleX = (Spinner) findViewById(R.id.spinnerScaleX);
		spinnerArr[1] = spnrScaleY = (Spinner) findViewById(R.id.spinnerScaleY);
		spinnerArr[2] = spnrKinkX = (Spinner) findViewById(R.id.spinnerKinkX);
		spinnerArr[3] = spinnerKinkY = (Spinner) findViewById(R.id.spinnerKinkY);
		graphLayout = (RelativeLayout) findViewById(R.id.graphLayout);
		canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
		vertexLayout = (RelativeLayout) findViewById(R.id.vertexLayout);
		bargraphLayout = (RelativeLayout) findViewById(R.id.barGraphLayout);
		graphLayout.setAlpha(0.3F);
		txtVwUnitX = (TextView) findViewById(R.id.textViewUnitX);
		txtVwUnitY = (TextView) findViewById(R.id.textViewUnitY);
		canvasObj.addSizedCircle(myCtx, canvasLayout, 180, BLOCK_SIZE, new int[]{8, 9});
		int padding = ResourceUtil.getDpAsPixelX(12);
		// The white background and the bar layer cover 8 × 8 cells. The canvas is one row taller
		// (9 cells), and the vertex layer is 12 dp larger each way and starts 6 design units
		// further up and left.
		int gridSize = BLOCK_SIZE * 8;
		setRelativeLParams(findViewById(R.id.canvasWhiteBg), new int[]{gridSize, gridSize}, new int[]{78, 30, 0, 0});
		setRelativeLParams(canvasLayout, new int[]{gridSize, BLOCK_SIZE * 9}, new int[]{77, 29, 0, 0});
		setRelativeLParams(bargraphLayout, new int[]{gridSize, gridSize}, new int[]{77, 29, 0, 0});
		setRelativeLParams(vertexLayout, new int[]{gridSize + padding, gridSize + padding}, new int[]{71, 23, 0, 0});
		vertexPosArr = new SparseArray<>();
		linePosArr = new SparseArray<>();
		linrVerIds = new HashMap<>();
		step5VertexPosArr = new SparseArray<>();
		txtVwHint = (TextView) findViewById(R.id.textViewHint);
		mathUtilObj.setRoundedBackground(txtVwHint, Color.parseColor("#90A4AE"), 4.0F);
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
		// The keys start disabled; the median field's touch listener enables them.
		deActivateKeyboard();
		((TextView) findViewById(R.id.headertxtview))
				.setText("Convert this distribution to a less than type cumulative frequency distribution and draw its ogive.\nAlso, find the median from the graph.");
		((TextView) findViewById(R.id.questiontxtview))
				.setText("The following distribution shows the\nnumber of times a group of people\nordered groceries using a mobile\napplication during a year.");
		((TextView) findViewById(R.id.qtheadtxtview1)).setText("Number of times\napplication used");
		((TextView) findViewById(R.id.qtheadtxtview2)).setText("Number of\npeople");
		((TextView) findViewById(R.id.qrowtxtview1)).setText("0 - 50");
		((TextView) findViewById(R.id.qrowtxtview12)).setText("5");
		((TextView) findViewById(R.id.qrowtxtview2)).setText("50 - 100");
		((TextView) findViewById(R.id.qrowtxtview22)).setText("10");
		((TextView) findViewById(R.id.qrowtxtview3)).setText("100 - 150 ");
		((TextView) findViewById(R.id.qrowtxtview32)).setText("5");
		((TextView) findViewById(R.id.qrowtxtview4)).setText("150 - 200");
		((TextView) findViewById(R.id.qrowtxtview42)).setText("10");
		((TextView) findViewById(R.id.qrowtxtview5)).setText("200 - 250");
		((TextView) findViewById(R.id.qrowtxtview52)).setText("10");
		((TextView) findViewById(R.id.stepr1c1txtview)).setText("0 - 50");
		((TextView) findViewById(R.id.stepr1c2txtview)).setText("5");
		((TextView) findViewById(R.id.stepr1c3txtview)).setText("Less than 50");
		((TextView) findViewById(R.id.stepr2c1txtview)).setText("50 - 100");
		((TextView) findViewById(R.id.stepr2c2txtview)).setText("10");
		((TextView) findViewById(R.id.stepr2c3txtview)).setText("Less than 100");
		((TextView) findViewById(R.id.stepr3c1txtview)).setText("100 - 150");
		((TextView) findViewById(R.id.stepr3c2txtview)).setText("5");
		((TextView) findViewById(R.id.stepr3c3txtview)).setText("Less than 150");
		((TextView) findViewById(R.id.stepr4c1txtview)).setText("150 - 200");
		((TextView) findViewById(R.id.stepr4c2txtview)).setText("10");
		((TextView) findViewById(R.id.stepr4c3txtview)).setText("Less than 200");
		((TextView) findViewById(R.id.stepr5c1txtview)).setText("200 - 250");
		((TextView) findViewById(R.id.stepr5c2txtview)).setText("10");
		((TextView) findViewById(R.id.stepr5c3txtview)).setText("Less than 250");
		ImageView tableImageView = (ImageView) findViewById(R.id.step1TableImgview);
		ResourceUtil.setBackgroundCompat(tableImageView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("Frame3_SmallTable")));
		RelativeLayout.LayoutParams tableParams = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(306),
				ResourceUtil.getDpAsPixelX(180));
		tableParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		tableImageView.setLayoutParams(tableParams);
		((TextView) findViewById(R.id.step5Hinttxtview)).setText("Here n = 40,Therefore, ");
		((TextView) findViewById(R.id.step5Hinttxtview3)).setText("= 20");
		TextView medianLabelView = (TextView) findViewById(R.id.mediantextView1);
		RelativeLayout.LayoutParams medianParams = ViewHelper.createRelativeLayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_BOTTOM);
		medianParams.setMargins(ResourceUtil.getDpAsPixelX(260), 0, 0, ResourceUtil.getDpAsPixelX(300));
		medianLabelView.setLayoutParams(medianParams);
		medianLabelView.setTextSize(ResourceUtil.getTextSizeForResolution(34));
		((TextView) findViewById(R.id.mediantextView2)).setText(",  20 )");
		restartLayout.requestFocus();
		generateStep1();
	}

	/**
	 * Restart button: clears only the current step's input and leaves earlier steps as they are.
	 */
	private void resetScreen() {
		isCorrectStep = false;
		if (curStepNo == 1) {
			resetStep1();
		} else if (curStepNo == 2) {
			resetStep2();
		} else if (curStepNo == 3) {
			// In step 3, vertexLayout holds only the plotted points, so emptying it removes just
			// those.
			vertexCtr = 0;
			vertexPosArr.clear();
			vertexLayout.removeAllViews();
		} else if (curStepNo == 4) {
			// each call removes one drawn line view and returns the next index
			for (int index = 0; index < linePosArr.size();
					index = ViewHelper.removeViewByKey(linePosArr, index, this, vertexLayout, index, 1)) {
			}
			linePosArr.clear();
			linrVerIds.clear();
		} else if (curStepNo == 5) {
			step5VertexCtr = 0;
			vertId = 5000;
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
			// Step 6 clears the typed median and re-enables the field.
			medianeditText.setEnabled(true);
			medianeditText.setText("");
		}
	}

	/**
	 * Sets every row back to position 0 with the neutral background and unlocks it.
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
	 * New adapters from spnrOptionsArr bring back the placeholder and the one-shot touch listener.
	 * Each spinner must then be opened again before evaluateStep2 will judge it.
	 */
	private void resetStep2() {
		initSpinnersValues(spnrOptionsArr);
		spnrScaleX.setEnabled(true);
		spnrKinkX.setEnabled(true);
		spnrScaleY.setEnabled(true);
		spinnerKinkY.setEnabled(true);
	}

	/** Grid positions of the ogive points, in plotting order. */
	private int[][] retAnsVertexPos(boolean isFirstFlow) {
		int block = BLOCK_SIZE;
		// First-flow points in grid pixels, as cells right and cells down: (1,7), (2,5), (3,4),
		// (4,2) and (5,0). With 50 per X cell and Y = 40 − 5 × row, these read as upper limits 50
		// to 250 against totals 5, 15, 20, 30 and 40.
		if (isFirstFlow) {
			return new int[][]{{block, block * 7}, {block * 2, block * 5}, {block * 3, block * 4},
					{block * 4, block * 2}, {block * 5, 0}};
		}
		return new int[][]{{block, block * 8}, {block * 3, block * 6}, {block * 4, block * 2},
				{block * 5, block * 4}, {block * 6, block * 8}};
	}

	/**
	 * Returns LinearLayout params of the given pixel size and margins, centred by gravity.
	 */
	private LinearLayout.LayoutParams retViewParams(int width, int height, int left, int top, int right, int bottom) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
		params.setMargins(left, top, right, bottom);
		params.gravity = Gravity.CENTER;
		return params;
	}

	/**
	 * Step-3 axis values: row 0 holds the X labels 50 to 400 in steps of 50, and row 1 the Y
	 * labels 5 to 40 in steps of 5.
	 */
	private String[][] returnGraphAxisTxt() {
		return new String[][]{{"50", "100", "150", "200", "250", "300", "350", "400"},
				{"5", "10", "15", "20", "25", "30", "35", "40"}};
	}

	/** Snaps the touch to the nearest grid point (stored in endX/endY) and returns the id of a step-5 point there, or -1. */
	private int returnOverlapStep5Vertex(int touchX, int touchY, int tolerance) {
		if (txtVwHint.getVisibility() == View.VISIBLE) {
			AppUtils.fadeAnimation(txtVwHint, 1.0F, 0.0F, 300, 0);
		}
		// Rounds to the nearest cell: a remainder above half a cell rounds up, otherwise down.
		// With a 100 px cell, 260 becomes 300, 240 becomes 200, and exactly 250 goes down to 200.
		int remainderX = touchX % BLOCK_SIZE;
		endX = touchX + (remainderX > BLOCK_SIZE / 2 ? BLOCK_SIZE - remainderX : -remainderX);
		int remainderY = touchY % BLOCK_SIZE;
		endY = touchY + (remainderY > BLOCK_SIZE / 2 ? BLOCK_SIZE - remainderY : -remainderY);
		for (int index = 0; index < step5VertexPosArr.size(); index++) {
			int[] position = step5VertexPosArr.get(step5VertexPosArr.keyAt(index));
			// The only caller passes tolerance 0, so only an existing point at exactly this
			// position counts as a hit.
			if (mathUtilObj.isNear(position, endX, endY, tolerance, tolerance)) {
				return step5VertexPosArr.keyAt(index);
			}
		}
		return -1;
	}

	/** Snaps the touch to the nearest grid point (stored in endX/endY) and returns the id of a plotted point there, or -1. */
	private int returnOverlapVertex(int touchX, int touchY, int tolerance) {
		if (txtVwHint.getVisibility() == View.VISIBLE) {
			AppUtils.fadeAnimation(txtVwHint, 1.0F, 0.0F, 300, 0);
		}
		// Uses the same rounding as returnOverlapStep5Vertex. A negative coordinate such as -80
		// gives a remainder of -80 and snaps to 0.
		int remainderX = touchX % BLOCK_SIZE;
		endX = touchX + (remainderX > BLOCK_SIZE / 2 ? BLOCK_SIZE - remainderX : -remainderX);
		int remainderY = touchY % BLOCK_SIZE;
		endY = touchY + (remainderY > BLOCK_SIZE / 2 ? BLOCK_SIZE - remainderY : -remainderY);
		for (int index = 0; index < vertexPosArr.size(); index++) {
			int[] position = vertexPosArr.get(vertexPosArr.keyAt(index));
			// The canvas passes 0 for step-3 taps, and just over half a cell when picking a line
			// end in step 4.
			if (mathUtilObj.isNear(position, endX, endY, tolerance, tolerance)) {
				return vertexPosArr.keyAt(index);
			}
		}
		return -1;
	}

	/**
	 * Posts the scroll to the scroll view's queue instead of scrolling at once, so it runs after
	 * the current callback returns.
	 */
	private void scrollMySteps(final int scrollByY) {
		stepsScrollView.post(new Runnable() {
			@Override
			public void run() {
				stepsScrollView.smoothScrollBy(0, scrollByY);
			}
		});
	}

	/**
	 * Size is in pixels and margins are in design units scaled by scaleAll. The new params replace
	 * any earlier layout params and rules.
	 */
	private void setRelativeLParams(View view, int[] size, int[] margins) {
		int[] scaledMargins = mathUtilObj.scaleAll(margins);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size[0], size[1]);
		params.setMargins(scaledMargins[0], scaledMargins[1], scaledMargins[2], scaledMargins[3]);
		view.setLayoutParams(params);
	}

	/**
	 * Selects positions 0 to 4 in rows 1 to 5 (5, 15, 20, 30, 40), marks every row as right and
	 * locks it. The panel uses showAnsColor with black text.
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
		step1row4Spinner.setSelection(3);
		step1row4Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_10")));
		step1row4Spinner.setEnabled(false);
		step1row5Spinner.setSelection(4);
		step1row5Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_10")));
		step1row5Spinner.setEnabled(false);
		bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);
		feedbackTextView.setTextColor(Color.BLACK);
		feedbackTextView.setText("Here is the correct answer.");
		feedBackBtn.setText("NEXT STEP");
		bottomFeedbacklayout.setBackgroundColor(showAnsColor);
		AppUtils.fadeTranslateAnimation(bottomFeedbacklayout, 0.0F, 1.0F, 0, 150, 0, 0, 300, 0, false);
	}

	private void showAnsStep2() {
		// drop the "Select Answer" item only where it is still in the adapter
		if (adptrScaleX.getCount() == 4) {
			adptrScaleX.remove(adptrScaleX.getItem(0));
			// The one-shot listener is detached as well; otherwise a later tap would remove a real
			// option.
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
		// These positions assume the placeholder is gone, which the block above ensures: X scale
		// 50, no X kink, Y scale 5, no Y kink.
		spnrScaleX.setSelection(1);
		spnrScaleX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_04")));
		spnrScaleX.setEnabled(false);
		spnrKinkX.setSelection(0);
		spnrKinkX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_04")));
		spnrKinkX.setEnabled(false);
		spnrScaleY.setSelection(0);
		spnrScaleY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_04")));
		spnrScaleY.setEnabled(false);
		spinnerKinkY.setSelection(0);
		spinnerKinkY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_04")));
		spinnerKinkY.setEnabled(false);
		isCorrectStep = true;
		bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);
		feedbackTextView.setTextColor(Color.BLACK);
		feedbackTextView.setText("Here is the correct answer.");
		feedBackBtn.setText("NEXT STEP");
		bottomFeedbacklayout.setBackgroundColor(showAnsColor);
		AppUtils.fadeTranslateAnimation(bottomFeedbacklayout, 0.0F, 1.0F, 0, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Replaces whatever was plotted with the five answer points in green, ids 3000 to 3004. They
	 * are tracked in vertexPosArr so step 4 can join them.
	 */
	private void showAnsStep3() {
		if (txtVwHint.getVisibility() == View.VISIBLE) {
			AppUtils.fadeAnimation(txtVwHint, 1.0F, 0.0F, 300, 0);
		}
		int[][] answerPoints = retAnsVertexPos(true);
		// Ids restart at 3000.
		vertId = 3000;
		vertexCtr = 0;
		vertexPosArr.clear();
		vertexLayout.removeAllViews();
		int offset = ResourceUtil.getDpAsPixelX(2);
		for (int index = 0; index < answerPoints.length; index++) {
			// Once a top-row point appears, the offset stays 4 dp for the rest of the loop. Only
			// the last point, (5, 0), is in the top row, so only it uses 4 dp.
			if (answerPoints[index][1] < BLOCK_SIZE) {
				offset = ResourceUtil.getDpAsPixelX(4);
			}
			int[] center = new int[2];
			center[0] = answerPoints[index][0] + VERTEX_RADIUS;
			center[1] = ViewHelper.divideAddSum(VERTEX_RADIUS, 2, answerPoints[index][1], offset);
			canvasObj.addRingView(myCtx, vertexLayout, vertId, correctColor, center, VERTEX_RADIUS);
			vertexPosArr.put(vertId++, new int[]{answerPoints[index][0], answerPoints[index][1]});
		}
		isCorrectStep = true;
		bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);
		feedbackTextView.setTextColor(Color.BLACK);
		feedbackTextView.setText("Here is the correct answer.");
		feedBackBtn.setText("NEXT STEP");
		bottomFeedbacklayout.setBackgroundColor(showAnsColor);
		AppUtils.fadeTranslateAnimation(bottomFeedbacklayout, 0.0F, 1.0F, 0, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Removes the drawn lines and draws the four answer segments in green with ids 4000 to 4003.
	 * Each line's endpoints go into linePosArr in the form evaluateLine expects.
	 */
	private void showAnsStep4() {
		lineId = 4000;
		if (txtVwHint.getVisibility() == View.VISIBLE) {
			AppUtils.fadeAnimation(txtVwHint, 1.0F, 0.0F, 300, 0);
		}
		// each call removes one drawn line view and returns the next index
		for (int index = 0; index < linePosArr.size();
				index = ViewHelper.removeViewByKey(linePosArr, index, this, vertexLayout, index, 1)) {
		}
		linePosArr.clear();
		int[][] answerPoints = retAnsVertexPos(true);
		int index = 0;
		// Joins the answer points in turn, in answer order. This gives the four segments of the
		// ogive.
		while (index < answerPoints.length - 1) {
			int[] start = answerPoints[index];
			int[] end = answerPoints[index + 1];
			int[][] points = new int[2][];
			// Endpoints are shifted by VERTEX_RADIUS so the line passes through ring centres,
			// while linePosArr keeps the unshifted grid positions.
			points[0] = new int[]{start[0] + VERTEX_RADIUS, start[1] + VERTEX_RADIUS};
			points[1] = new int[]{end[0] + VERTEX_RADIUS, end[1] + VERTEX_RADIUS};
			canvasObj.addLineWithId(myCtx, vertexLayout, lineId, points, correctColor, STROKESIZE);
			int lineKey = lineId++;
			int[][] endPoints = new int[2][];
			endPoints[0] = start;
			index++;
			endPoints[1] = end;
			linePosArr.put(lineKey, endPoints);
		}
		for (int lineIndex = 0; lineIndex < linePosArr.size(); lineIndex++) {
			((LabeledLine) findViewById(linePosArr.keyAt(lineIndex))).setColors(correctColor);
		}
		isCorrectStep = true;
		feedbackTextView.setTextColor(Color.BLACK);
		feedbackTextView.setText("Here is the correct answer.");
		feedBackBtn.setText("NEXT STEP");
		bottomFeedbacklayout.setBackgroundColor(showAnsColor);
		AppUtils.fadeTranslateAnimation(bottomFeedbacklayout, 0.0F, 1.0F, 0, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Puts the step-5 point at its answer position, (0, 4 cells), under id 5000, replacing any
	 * plotted point. It then draws the two guide lines with the ids evaluateStep5 uses.
	 */
	private void showAnsStep5() {
		if (txtVwHint.getVisibility() == View.VISIBLE) {
			AppUtils.fadeAnimation(txtVwHint, 1.0F, 0.0F, 300, 0);
		}
		// A new map holding only the answer point, keyed 5000 to match its view id.
		step5VertexPosArr = new SparseArray<>();
		step5VertexPosArr.put(5000, new int[]{0, BLOCK_SIZE * 4});
		int[] answerPoint = step5VertexPosArr.get(5000);
		if (findViewById(5000) != null) {
			vertexLayout.removeView(findViewById(5000));
		}
		int[] center = new int[2];
		center[0] = answerPoint[0] + VERTEX_RADIUS;
		// The centre y is the point's y plus half the radius plus 2 dp.
		center[1] = ResourceUtil.getDpAsPixelX(2) + VERTEX_RADIUS / 2 + answerPoint[1];
		canvasObj.addRingView(myCtx, vertexLayout, 5000, correctColor, center, VERTEX_RADIUS);
		int[][] horizontalLine = new int[2][];
		horizontalLine[0] = new int[]{answerPoint[0] + VERTEX_RADIUS, answerPoint[1] + VERTEX_RADIUS};
		horizontalLine[1] = new int[]{step5LineCutPoint[0] + VERTEX_RADIUS, step5LineCutPoint[1] + VERTEX_RADIUS};
		canvasObj.addLineWithId(myCtx, vertexLayout, 5500, horizontalLine, step5LineColor, STROKESIZE);
		int[][] verticalLine = new int[2][];
		verticalLine[0] = new int[]{step5LineCutPoint[0] + VERTEX_RADIUS, step5LineCutPoint[1] + VERTEX_RADIUS};
		verticalLine[1] = new int[]{step5LineCutPoint[0] + VERTEX_RADIUS, BLOCK_SIZE * 8 + VERTEX_RADIUS + STROKESIZE};
		canvasObj.addLineWithId(myCtx, vertexLayout, 5501, verticalLine, step5LineColor, STROKESIZE);
		isCorrectStep = true;
		feedbackTextView.setTextColor(Color.BLACK);
		feedbackTextView.setText("Here is the correct answer.");
		feedBackBtn.setText("NEXT STEP");
		bottomFeedbacklayout.setBackgroundColor(showAnsColor);
		AppUtils.fadeTranslateAnimation(bottomFeedbacklayout, 0.0F, 1.0F, 0, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Fills in 150, locks the field, hides the feedback button and goes straight to
	 * closeRespAction. Because isCorrectStep is true, that shows the final answer.
	 */
	private void showAnsStep6() {
		medianeditText.setText("150");
		medianeditText.setEnabled(false);
		drawRect(medianeditText, Color.WHITE, correctColor, STROKESIZE);
		isCorrectStep = true;
		feedbackTextView.setTextColor(Color.BLACK);
		feedbackTextView.setText("Here is the correct answer.");
		feedBackBtn.setEnabled(false);
		feedBackBtn.setVisibility(View.INVISIBLE);
		bottomFeedbacklayout.setBackgroundColor(showAnsColor);
		AppUtils.fadeTranslateAnimation(bottomFeedbacklayout, 0.0F, 1.0F, 0, 150, 0, 0, 300, 0, false);
		closeRespAction();
	}

	/**
	 * Touch handler for the median field. Returning true consumes every event, so the EditText's
	 * own touch handling does not run.
	 */
	private class CustomValueTextTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			int action = event.getAction();
			// Events other than down and up are swallowed.
			if (action != MotionEvent.ACTION_DOWN) {
				if (action != MotionEvent.ACTION_UP) {
					return true;
				}
				// On up, the keypad opens and the keys unlock if the keypad was hidden. If it is
				// showing and the same field is tapped again, it slides out and the keys lock.
				if (keyboardLayout.getVisibility() == View.INVISIBLE) {
					AppUtils.fadeTranslateAnimation(keyboardLayout, 0.0F, 1.0F, 0, ResourceUtil.getDpAsPixelX(300), 0, 0, 200, 0, true);
					activateKeyboard();
				} else if (preValueTextView == view) {
					AppUtils.fadeTranslateAnimation(keyboardLayout, 1.0F, 0.0F, 0, 0, 0, ResourceUtil.getDpAsPixelX(300), 200, 0, true);
					deActivateKeyboard();
				}
				EditText editText = (EditText) view;
				// The tapped field becomes the keypad's target and the reference for the next
				// repeat-tap check.
				preValueTextView = editText;
				selectedTextView = editText;
				return true;
			}
			// On down, the default border comes back, clearing any green or red result border.
			drawRect(medianeditText, Color.parseColor("#FFFFFF"), Color.parseColor("#408ae0"), STROKESIZE);
			return true;
		}
	}

	/**
	 * Keypad handler. On down it draws the pressed look on any key except backspace; on up it
	 * clears that look and edits the selected field. It needs selectedTextView to be set, which
	 * holds because the keys stay disabled until the median field has been tapped.
	 */
	private class CustomDiditTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			int action = event.getAction();
			if (action != MotionEvent.ACTION_DOWN) {
				if (action != MotionEvent.ACTION_UP) {
					return true;
				}
				if (view != digittextViewbackSpace) {
					view.setBackgroundColor(Color.TRANSPARENT);
				}
				digitText = (TextView) view;
				String currentText = selectedTextView.getText().toString();
				int length = currentText.length();
				float currentValue = 0.0F;
				// Empty text and a lone "." count as 0, since Float.valueOf would throw on either.
				if (length > 0 && !currentText.equalsIgnoreCase(".")) {
					currentValue = Float.valueOf(currentText);
				}
				if (view == digittextViewbackSpace) {
					if (length > 0) {
						selectedTextView.setText(currentText.substring(0, currentText.length() - 1));
						selectedTextView.setSelection(selectedTextView.getText().toString().length());
						// Deleting the only '.' re-enables and brightens the decimal key.
						if (!selectedTextView.getText().toString().contains(".")) {
							digittextViewd.setEnabled(true);
							digittextViewd.setAlpha(1.0F);
						}
					}
				} else {
					if (view == digittextViewd) {
						// A second '.' is refused: the key is disabled and dimmed instead of
						// appending.
						if (currentText.contains(".")) {
							digittextViewd.setEnabled(false);
							digittextViewd.setAlpha(0.2F);
						} else {
							selectedTextView.setText(ViewHelper.newBuilderWithSuffix(currentText, ".").toString());
						}
					} else {
						// Digits are added only while the current value is below 999. For example,
						// "150" plus "1" gives "1501", after which further digits are ignored, and
						// "999" accepts no more.
						if (!(currentValue < 999.0F)) {
							return true;
						}
						StringBuilder builder = ViewHelper.newBuilderWithString(currentText);
						builder.append(digitText.getText().toString());
						selectedTextView.setText(builder.toString());
					}
					// Keeps the cursor at the end of the text.
					selectedTextView.setSelection(selectedTextView.getText().toString().length());
				}
				return true;
			}
			if (view != digittextViewbackSpace) {
				drawRect(view, Color.parseColor("#3f525c"), Color.parseColor("#7c7b7b"), ResourceUtil.getDpAsPixelX(2));
			}
			return true;
		}
	}

	/**
	 * One-shot handler for the four axis spinners. On the first finger-up it removes the adapter's
	 * first item, the "Select Answer" placeholder, and detaches itself, so it removes at most one
	 * item from each adapter. It returns false so the spinner still handles the touch and opens
	 * its list.
	 */
	class SpinnerTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				Spinner touchedSpinner;
				// the first touch removes the "Select Answer" placeholder
				switch (view.getId()) {
					case R.id.spinnerKinkX:
						adptrKinkX.remove(adptrKinkX.getItem(0));
						touchedSpinner = spnrKinkX;
						break;
					case R.id.spinnerKinkY:
						adptrKinkY.remove(adptrKinkY.getItem(0));
						touchedSpinner = spinnerKinkY;
						break;
					case R.id.spinnerScaleX:
						adptrScaleX.remove(adptrScaleX.getItem(0));
						touchedSpinner = spnrScaleX;
						break;
					case R.id.spinnerScaleY:
						adptrScaleY.remove(adptrScaleY.getItem(0));
						touchedSpinner = spnrScaleY;
						break;
					// Other ids, such as the step-1 spinners, fall through here without removing
					// anything.
					default:
						return false;
				}
				touchedSpinner.setOnTouchListener(null);
			}
			return false;
		}
	}

	/**
	 * Click handler for the feedback, restart, show-answer and check buttons. It hides the keypad
	 * if it is showing, always shows and enables the feedback button, and then acts on the clicked
	 * view's id.
	 */
	class MyButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			if (keyboardLayout.getVisibility() == View.VISIBLE) {
				AppUtils.fadeTranslateAnimation(keyboardLayout, 1.0F, 0.0F, 0, 0, 0, ResourceUtil.getDpAsPixelX(300), 200, 0, true);
				deActivateKeyboard();
			}
			feedBackBtn.setVisibility(View.VISIBLE);
			feedBackBtn.setEnabled(true);
			switch (view.getId()) {
				// Feedback button: restores the three action buttons, slides the panel out and
				// lets closeRespAction either advance or reopen the step.
				case R.id.feedBackBtn:
					canvasLayout.setEnabled(true);
					feedBackBtn.setEnabled(false);
					showMyAnsLayout.setEnabled(true);
					showMyAnsLayout.setAlpha(1.0F);
					restartLayout.setEnabled(true);
					restartLayout.setAlpha(1.0F);
					showAnsLayout.setEnabled(true);
					showAnsLayout.setAlpha(1.0F);
					AppUtils.fadeTranslateAnimation(bottomFeedbacklayout, 1.0F, 0.0F, 0, 0, 0, 150, 300, 0, false);
					closeRespAction();
					break;
				// Restart: re-enables the check and show-answer buttons, hides the panel if it is
				// showing, and clears the current step's input.
				case R.id.restartLayout:
					canvasLayout.setEnabled(true);
					showMyAnsLayout.setEnabled(true);
					showMyAnsLayout.setAlpha(1.0F);
					showAnsLayout.setEnabled(true);
					showAnsLayout.setAlpha(1.0F);
					if (bottomFeedbacklayout.getVisibility() == View.VISIBLE) {
						AppUtils.fadeTranslateAnimation(bottomFeedbacklayout, 1.0F, 0.0F, 0, 0, 0, 150, 300, 0, false);
					}
					resetScreen();
					break;
				// Show answer: locks the canvas and greys out the three action buttons until the
				// feedback button is pressed.
				case R.id.showAnsLayout:
					canvasLayout.setEnabled(false);
					feedBackBtn.setEnabled(true);
					showMyAnsLayout.setEnabled(false);
					showMyAnsLayout.setAlpha(0.2F);
					showAnsLayout.setEnabled(false);
					showAnsLayout.setAlpha(0.2F);
					restartLayout.setEnabled(false);
					restartLayout.setAlpha(0.2F);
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
						default:
							break;
					}
					break;
				// Check: greys out the action buttons and runs the current step's evaluation,
				// which slides the feedback panel in.
				case R.id.showMyAnsLayout:
					canvasLayout.setEnabled(false);
					feedBackBtn.setEnabled(true);
					showMyAnsLayout.setEnabled(false);
					showMyAnsLayout.setAlpha(0.2F);
					restartLayout.setEnabled(false);
					restartLayout.setAlpha(0.2F);
					showAnsLayout.setEnabled(false);
					showAnsLayout.setAlpha(0.2F);
					switch (curStepNo) {
						case 1:
							evaluateStep1();
							break;
						case 2:
							evaluateStep2();
							break;
						case 3:
							evaluateVertex(true);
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
				default:
					break;
			}
		}
	}

	/**
	 * Swaps the feedback button's background between the down and up bitmaps. It returns false so
	 * the click listener still fires.
	 */
	private class MyButtonTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			int action = event.getAction();
			BitmapDrawable drawable;
			if (action != MotionEvent.ACTION_DOWN) {
				if (action != MotionEvent.ACTION_UP) {
					return false;
				}
				drawable = feedbackBtnUp;
			} else {
				drawable = feedbackBtnDown;
			}
			ResourceUtil.setBackgroundCompat(feedBackBtn, drawable);
			return false;
		}
	}

	/**
	 * Routes canvas touches by curStepNo, with 8 and 9 handled like 3 and 4. A down in step 3 adds
	 * or removes a point, in step 5 toggles the step-5 point, and in step 4 picks the point where
	 * a line starts; move and up then drag and finish that line. Returning true for every event
	 * keeps the move and up events coming to this listener.
	 */
	class CanvasTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (curStepNo != 3 && curStepNo != 8) {
					if (curStepNo != 4 && curStepNo != 9) {
						if (curStepNo == 5) {
							createDeleteBigVertex((int) event.getX(), (int) event.getY());
						}
					} else {
						// A down away from any point sets selVwId to -1, which turns the following
						// move and up into no-ops.
						selVwId = returnOverlapVertex((int) event.getX(), (int) event.getY(), BLOCK_SIZE / 2 + 1);
					}
				} else {
					createDeleteVertex((int) event.getX(), (int) event.getY());
				}
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				if (selVwId != -1) {
					if (curStepNo == 4 || curStepNo == 9) {
						// redraw the line being dragged from the selected point
						endX = (int) event.getX() - (int) event.getX() % BLOCK_SIZE;
						endY = (int) event.getY() - (int) event.getY() % BLOCK_SIZE;
						vertexLayout.removeView(findViewById(lineId));
						int[] start = vertexPosArr.get(selVwId);
						int[][] points = new int[2][];
						points[0] = new int[]{start[0] + VERTEX_RADIUS, start[1] + VERTEX_RADIUS};
						points[1] = new int[]{endX + VERTEX_RADIUS, endY + VERTEX_RADIUS};
						canvasObj.addLineWithId(myCtx, vertexLayout, lineId, points, vertexColor, STROKESIZE);
					}
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (curStepNo == 4 || curStepNo == 9) {
					if (selVwId != -1) {
						// The preview line is always removed. A real line is added only when the
						// finger ends on a different point that is not already joined to the
						// start.
						vertexLayout.removeView(findViewById(lineId));
						int targetId = returnOverlapVertex((int) event.getX(), (int) event.getY(), BLOCK_SIZE / 2 + 1);
						if (targetId != -1) {
							if (selVwId != targetId && !checkLinePresent(selVwId, targetId)) {
								int[] start = vertexPosArr.get(selVwId);
								int[] end = vertexPosArr.get(targetId);
								int[][] points = new int[2][];
								points[0] = new int[]{start[0] + VERTEX_RADIUS, start[1] + VERTEX_RADIUS};
								points[1] = new int[]{end[0] + VERTEX_RADIUS, end[1] + VERTEX_RADIUS};
								canvasObj.addLineWithId(myCtx, vertexLayout, lineId, points, vertexColor, STROKESIZE);
								// Both maps use the same key, lineId, which then advances so the
								// next line gets a new id. linePosArr stores the two grid
								// positions in drag order.
								linrVerIds.put(lineId, new int[]{selVwId, targetId});
								linePosArr.put(lineId++, new int[][]{vertexPosArr.get(selVwId), vertexPosArr.get(targetId)});
							}
						}
					}
				}
			}
			return true;
		}
	}
}
