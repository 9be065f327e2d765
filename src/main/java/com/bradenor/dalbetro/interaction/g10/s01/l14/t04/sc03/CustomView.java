/*
 * Runs a six-step exercise on a grouped frequency table. Step 1 fills in cumulative totals, step 2
 * picks axis scales and kinks, step 3 plots five ogive points and step 4 joins them. Step 5 marks
 * the Y-axis point for ordinate 20 and step 6 takes the typed median. curStepNo routes every
 * button press and canvas touch to the matching generate, evaluate, show-answer or reset method.
 * An evaluate method sets isCorrectStep and slides in the feedback bar, whose button calls
 * closeRespAction to reopen wrong inputs or build the next step. From step 3 on, one live graph
 * area is reused, and each finished graph step is copied into an image view above it.
 */
package com.bradenor.dalbetro.interaction.g10.s01.l14.t04.sc03;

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

import app.store.AppUtils;
import app.ui.draw.LayoutViewFactory;
import app.ui.draw.DrawUtils;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.LabeledLine;
import app.quiz.drawing.CircleView;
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
 * All state lives in public fields that the step methods and the inner listener classes share. The
 * view tree comes from one inflated layout, so every findViewById call assumes its id exists in
 * that tree.
 */
public class CustomView extends DisposableRelativeLayout {

	public Context				myCtx			= null;
	public RelativeLayout graphPanel,editTextAreaLayout;

	public RelativeLayout secondStepLayout;
	public ImageView secondStepImgView, thirdStepImgView,fourthStepImgView, fifthStepImgView;

	/**
	 * Holds the same four step-2 spinners as the named fields. loadContainer fills it in the order
	 * X scale, Y scale, X kink, Y kink.
	 */
	public Spinner[]			spinnerArr;
	public Spinner			spnrScaleX,	spnrScaleY,	spnrKinkX,	spinnerKinkY;
	public Spinner			step1row1Spinner,	step1row2Spinner,	step1row3Spinner,	step1row4Spinner,	step1row5Spinner;
	/**
	 * Option rows for step 2: row 0 feeds the X scale, row 1 the X kink, row 2 the Y scale and row
	 * 3 the Y kink. Each row starts with a "Select Answer" placeholder that the first tap on its
	 * spinner removes.
	 */
	public String[][]	spnrOptionsArr;
	/**
	 * An adapter count of 4 means its placeholder is still present. evaluateStep2, closeRespAction
	 * and showAnsStep2 all test for that count.
	 */
	public ArrayAdapter<String>	adptrScaleX, adptrScaleY, adptrKinkX, adptrKinkY;

	public TextView			txtVwHint,	txtVwUnitX,	txtVwUnitY;
	public TextView			feedbackTextView,	digittextView1, digittextView2, digittextView3;
	
	public TextView digittextViewd, digittextViewbackSpace, digittextView4, digittextView5, digittextView6, digittextView7;
	public TextView		digittextView8, digittextView9, digittextView0,	digitText;
	
	/**
	 * selectedTextView is the field the digit pad writes into, and preValueTextView is the field
	 * touched last. CustomValueTextTouchListener sets both on each ACTION_UP.
	 */
	public EditText		preValueTextView, selectedTextView, medianeditText;

	public Button			feedBackBtn;
	public LinearLayout	restartLayout, showAnsLayout, showMyAnsLayout;
	
	public BitmapDrawable	feedbackBtnUp,	feedbackBtnDown;
	
	public RelativeLayout	rootContainer, step1TableImglayout, thirdLayout, canvasAxesLayout, graphLayout, canvasLayout, vertexLayout, bottomFeedbacklayout, keyboardLayout;
	public LinearLayout	step3TxtLayout, step4TxtLayout, step6TxtLayout;
	public RelativeLayout step5TxtLayout, bargraphLayout;

	public VerticalScrollView stepsScrollView;

	public MyCommonMethods		commObj;
	public LayoutViewFactory	canvasObj;
	public DrawUtils			mathUtilObj;

	public LabeledLine		xaxisLine, yaxisLine;
	/**
	 * When set, generateStep3Graph shows the kink image for that axis and redraws the axis line
	 * shorter. generateStep2Graph clears both flags before step 2.
	 */
	public boolean					isKinkX, isKinkY;
	/**
	 * curStepNo, from 1 to 6, selects the behaviour in every dispatcher. selVwId is the point id
	 * under the finger at the start of a step-4 drag, or -1. vertId is the view id the next
	 * plotted point will get.
	 */
	public int				curStepNo, selVwId, vertId;

	/**
	 * Maps each step-3 point's view id to the snapped grid corner [x, y] it was placed on, in
	 * canvasLayout pixels. Steps 4 and 5 read these corners back when drawing lines.
	 */
	public SparseArray<int[]>	vertexPosArr;
	/**
	 * Counts the entries in vertexPosArr. createDeleteVertex keeps it at or below maxVertex and
	 * lowers it on each deletion.
	 */
	public int				vertexCtr;
	public int				vertexColor;
	/**
	 * Last snapped touch position. returnOverlapVertex and returnOverlapStep5Vertex write it, and
	 * the create methods and drag code read it afterwards, so the overlap call must come first.
	 */
	public int				endX, endY;
	public boolean[]			kinkRespArr;

	/**
	 * Holds the result of the latest evaluation or show-answer. closeRespAction reads it to choose
	 * between reopening inputs and advancing to the next step.
	 */
	public boolean					isCorrectStep;

	/**
	 * linePosArr maps each committed line's view id to its two end corners. linrVerIds maps the
	 * same id to the two point ids it joins, and checkLinePresent scans that map to refuse a
	 * second line between one pair.
	 */
	public SparseArray<int[][]>	linePosArr;
	public Map<Integer, int[]> 	linrVerIds;
	/**
	 * lineId is the id of the next committed line and also of the temporary rubber-band line
	 * during a drag. That works because it only advances when a line is kept. maxVertex caps the
	 * number of step-3 points.
	 */
	public int				lineId, maxVertex;
	
	/**
	 * evaluateLine fills these with line ids that do or do not match an answer segment. On a
	 * retry, closeRespAction removes the incorrect ones.
	 */
	public ArrayList<Integer>	correctLineList, incorrectLineList;


	/**
	 * Size of one grid cell. Snapping, answer positions and axis label spacing are all built from
	 * it, so grid column c, row r sits at (c*BLOCK_SIZE, r*BLOCK_SIZE) in canvas pixels.
	 */
	public final int			BLOCK_SIZE	= ResourceUtil.getDpAsPixelX(50);
	public final int			STROKESIZE	= ResourceUtil.getDpAsPixelX(2);
	/**
	 * Every point drawn into vertexLayout gets this radius added to its canvas coordinates.
	 * loadContainer places vertexLayout 6 margin units up and left of canvasLayout to match.
	 */
	public final int			VERTEX_RADIUS	= ResourceUtil.getDpAsPixelX(6);

	public final int			TEXT_SIZE	= ResourceUtil.getDpAsPixelX(18);

	public int 				txtColor, 	correctColor, inCorrectColor, showAnsColor;

	/**
	 * Step 6 accepts a typed value v when v - tollerentVal <= correctAns <= v + tollerentVal,
	 * after rounding v to two decimals. With a tolerance of 0, only 150 passes.
	 */
	public final int			correctAns				= 150;
	public final int			tollerentVal			= 0;

	/**
	 * Placeholder axis labels 1 to 8 for both axes, shown during step 2 before step 3 applies the
	 * real scale.
	 */
	public final String[][]		initGraphVals			= { { "1", "2", "3", "4", "5", "6", "7", "8" }, { "1", "2", "3", "4", "5", "6", "7", "8" } };

	/**
	 * Step-2 feedback strings, picked by index in evaluateStep2. Index 12 is used while any step-2
	 * spinner still shows its placeholder.
	 */
	public String[]					kinkerrorMsgList		= 
			{
				"The X-axis scale is too small. Points will lie outside the graph sheet.",
				"The Y-axis scale is too small. Points will lie outside the graph sheet",
				"The X-axis scale is too large. Points will be too close to plot comfortably.",
				"The Y-axis scale is too large. Points will be too close to plot comfortably.",
				"The X-axis kink is too large. You will not be able to plot all points.",				
				"A Kink is needed for the X-axis.",
				"The Y-axis kink is too large. You will not be able to plot all points.",
				"A Kink is needed for the Y-axis.",
				"The X-axis kink is too small. Points will lie outside the graph sheet.",
				"The Y-axis kink is too small. Points will lie outside the graph sheet.",
				"Kink is not needed for the X-axis.",
				"Kink is not needed for the Y-axis.",
				"Set values for all parameters."};

	/**
	 * Grid corner (3, 4) in blocks, which is the third answer point in retAnsVertexPos. The
	 * horizontal guide line from the Y axis at row 4 meets the ogive here, and the vertical guide
	 * line down to the grid bottom starts here.
	 */
	public final int[]			step5LineCutPoint		= { BLOCK_SIZE * 3, BLOCK_SIZE * 4 };
	public int					step5LineColor			= Color.parseColor("#f3a420");
	/**
	 * step5VertexPosArr holds the single step-5 point keyed by its view id, and step5VertexCtr
	 * counts it (0 or 1).
	 */
	public int 				step5VertexCtr;
	public SparseArray<int[]>	step5VertexPosArr;

	public String 						finalAnsString			= "Therefore, median number of times people used the mobile application is 150.";
	

	/**
	 * Inflates the exercise layout into this view before calling loadContainer, which finds every
	 * child by id in that tree and ends by starting step 1.
	 */
	public CustomView(Context context) {
		super(context);
		myCtx = context;

		LayoutInflater inflater = (LayoutInflater) myCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g10_s01_l14_t04_sc02, null);
		this.addView(rootContainer);
		loadContainer();

		ResourceUtil.playAudio("cbse_g10_s01_l14_4_02");

		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Enables all twelve pad keys when the pad slides in. Disabled views do not receive
	 * touch-listener callbacks, so this is what lets taps reach CustomDiditTouchListener.
	 */
	private void activateKeyboard(){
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
	 * Scans every recorded line for the pair in either order, so an existing A-B line also blocks
	 * B-A. The cost is linear in the number of lines.
	 */
	private boolean checkLinePresent(int vertAIndex, int vertBIndex) {
		
		for(int key : linrVerIds.keySet()) {

			int[] valArr = linrVerIds.get(key);

			if((valArr[0] == vertAIndex && valArr[1] == vertBIndex)
					|| (valArr[1] == vertAIndex && valArr[0] == vertBIndex)) {
				
				return true;
			}
		}
		return false;
	}

	/**
	 * Runs when the feedback button is pressed, and evaluateStep6 and showAnsStep6 also call it
	 * directly. On success it builds the next step; otherwise it reopens only what needs another
	 * try.
	 */
	private void closeRespAction(){
		switch(curStepNo){
		case 1:
			if(isCorrectStep){
				generateStep2();
			}else{	
				// Only rows whose choice differs from the expected index are reopened, and correct
				// rows keep their locked, marked background. Row r expects index r-1, which holds
				// the running totals 5, 15, 20, 30 and 40.
				if(step1row1Spinner.getSelectedItemPosition()!= 0){
					step1row1Spinner.setEnabled(true);
					step1row1Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
				}
				if(step1row2Spinner.getSelectedItemPosition()!= 1){
					step1row2Spinner.setEnabled(true);
					step1row2Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
				}
				if(step1row3Spinner.getSelectedItemPosition()!= 2){
					step1row3Spinner.setEnabled(true);
					step1row3Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
				}
				if(step1row4Spinner.getSelectedItemPosition()!= 3){
					step1row4Spinner.setEnabled(true);
					step1row4Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
				}
				if(step1row5Spinner.getSelectedItemPosition()!= 4){
					step1row5Spinner.setEnabled(true);
					step1row5Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
				}
			}
			
			break;
		case 2:
			// If any spinner was never touched (its adapter still has 4 items) or any choice was
			// wrong, all four spinners reopen together with the plain background.
			if(!isCorrectStep || 
					(adptrScaleX.getCount() == 4 || adptrKinkX.getCount() == 4 || adptrScaleY.getCount() == 4 || adptrKinkY.getCount() == 4)){
				spnrScaleX.setEnabled(true);
				spnrScaleX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
				spnrKinkX.setEnabled(true);
				spnrKinkX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
				spnrScaleY.setEnabled(true);
				spnrScaleY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
				spinnerKinkY.setEnabled(true);
				spinnerKinkY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
			}else if(!isCorrectStep){
				if(spnrScaleX.getSelectedItemPosition() != 1){
					spnrScaleX.setEnabled(true);
					spnrScaleX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
				}
				if(spnrKinkX.getSelectedItemPosition() != 0){
					spnrKinkX.setEnabled(true);
					spnrKinkX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
				}

				if(spnrScaleY.getSelectedItemPosition() != 0){
					spnrScaleY.setEnabled(true);
					spnrScaleY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
				}

				if(spinnerKinkY.getSelectedItemPosition() != 0){	
					spinnerKinkY.setEnabled(true);
					spinnerKinkY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
				}
			}else if(isCorrectStep){
				generateStep3();
			}
			break;
		case 3: 
			// Step 3 re-enables plotting whether or not the answer was right. Wrong points stay on
			// the canvas for the user to delete by tapping.
			canvasLayout.setEnabled(true);
			if(isCorrectStep){
				generateStep4(true);
			}
			break;
		case 4:
			if(!isCorrectStep){

				canvasLayout.setEnabled(true);

				// Only the lines marked incorrect are removed from vertexLayout and from both
				// maps, so correct segments survive the retry and keep their ids.
				if(incorrectLineList != null && incorrectLineList.size() > 0) {

					for(int i=0; i<incorrectLineList.size(); i++) {
						ViewHelper.removeLineView(incorrectLineList.get(i), this, vertexLayout);
						linePosArr.remove(incorrectLineList.get(i));
						linrVerIds.remove(incorrectLineList.get(i));
					}
				}
			}else if(isCorrectStep){
				generateStep5();
			}
			break;
		case 5:
			canvasLayout.setEnabled(true);
			if(isCorrectStep){
				generateStep6();
			}
			break;
		case 6:
			if(!isCorrectStep){
				// Reopens the median field and restores its normal blue border in place of the red
				// one.
				medianeditText.setEnabled(true);
				drawRect(medianeditText, Color.parseColor("#FFFFFF"), Color.parseColor("#408ae0"), STROKESIZE);
			}else if(isCorrectStep){
				// Finished: the three action buttons are dimmed and disabled, the concluding
				// sentence is written and focused, and the steps list scrolls down by 130dp to
				// show it.
				restartLayout.setEnabled(false);
				restartLayout.setAlpha(0.2f);
				showAnsLayout.setEnabled(false);
				showAnsLayout.setAlpha(0.2f);
				showMyAnsLayout.setEnabled(false);
				showMyAnsLayout.setAlpha(0.2f);
				TextView tv1 =(TextView)findViewById(R.id.finalAnstextView);
				tv1.setText(finalAnsString);
				tv1.getParent().requestChildFocus(tv1, tv1);			
				scrollMySteps(ResourceUtil.getPixelsForDpX(130));
			}
			
			break;
		default: break;
		}
	}

	/**
	 * Wraps mathUtilObj.isNear, passing the same pixel tolerance for both axes, to compare an
	 * expected point with a drawn one.
	 */
	private boolean compareArr(int[] ansCorNo, int[] ansNo, int tolPX) {
		if(mathUtilObj.isNear(ansCorNo, ansNo[0], ansNo[1], tolPX, tolPX)) 
			return true;
		
		return false;
	}

	/**
	 * Handles a step-5 tap. It places the single allowed point at the snapped corner, or removes
	 * the point already at that corner. returnOverlapStep5Vertex must run first because it sets
	 * endX and endY.
	 */
	private void createDeleteBigVertex(int rawX, int rawY){
		if(txtVwHint.getVisibility() == View.VISIBLE){
			AppUtils.fadeView(txtVwHint, 1f, 0f, 300, 0);
		}
		// An extra radius of 0 means only a tap that snaps to the very same corner counts as
		// hitting the existing point.
		int vMid = returnOverlapStep5Vertex(rawX, rawY, 0);
		int csrOffset = ResourceUtil.getDpAsPixelX(2);	
		if(vMid == -1){
			// At most one point is allowed. A second tap elsewhere only shows the toast, so the
			// user must delete the first point before placing another.
			if(step5VertexCtr < 1){
				canvasObj.addRingView(myCtx, vertexLayout, vertId, vertexColor, new int[]{endX+VERTEX_RADIUS, ViewHelper.divideAddSum(VERTEX_RADIUS, 2, endY, csrOffset)}, VERTEX_RADIUS);
				// The stored position is the grid corner itself rather than the ring centre, so
				// evaluateStep5 can compare it exactly with (0, 4*BLOCK_SIZE).
				step5VertexPosArr.put(vertId++, new int[]{endX,endY});
				step5VertexCtr++;
			}else{
				AppUtils.showToast(myCtx, "You cannot plot more than 1 point.", Toast.LENGTH_LONG, true);
			}
		}else{	// Tapping an existing vertex deletes it
			step5VertexCtr--;
			vertexLayout.removeView(findViewById(vMid));
			step5VertexPosArr.remove(vMid);
		}
	}

	/**
	 * Handles a step-3 tap. It toggles a point at the snapped grid corner, adding a ring while
	 * fewer than maxVertex exist, or deleting the point already there.
	 */
	private void createDeleteVertex(int rawX, int rawY){
		if(txtVwHint.getVisibility() == View.VISIBLE){
			AppUtils.fadeView(txtVwHint, 1f, 0f, 300, 0);
		}
		int vMid = returnOverlapVertex(rawX, rawY, 0);
		int csrOffset = ResourceUtil.getDpAsPixelX(2);	
		// Points in the top row get a 4dp vertical offset instead of 2dp, the same rule
		// showAnsStep3 uses when drawing the answer.
		if(endY < BLOCK_SIZE){
			csrOffset = ResourceUtil.getDpAsPixelX(4);
		}
		if(vMid == -1){
			// Example: with maxVertex 5 and five points already plotted, a tap on an empty corner
			// only shows the limit toast; tapping a plotted point still deletes it.
			if(vertexCtr < maxVertex){
				canvasObj.addRingView(myCtx, vertexLayout, vertId, vertexColor, new int[]{endX+VERTEX_RADIUS, ViewHelper.divideAddSum(VERTEX_RADIUS, 2, endY, csrOffset)}, VERTEX_RADIUS);
				vertexPosArr.put(vertId++, new int[]{endX,endY});
				vertexCtr++;
			}else{
				AppUtils.showToast(myCtx, ViewHelper.appendIntAndString(ViewHelper.newBuilderWithString("You cannot plot more than "),maxVertex," points."), Toast.LENGTH_LONG, true);
			}
		}else{	// Tapping an existing vertex deletes it
			vertexCtr--;
			vertexLayout.removeView(findViewById(vMid));
			vertexPosArr.remove(vMid);
		}
	}
	
	/**
	 * Disabled keys get no touch callbacks, so the pad stays inert while hidden. loadContainer
	 * calls this so the pad starts disabled.
	 */
	private void deActivateKeyboard(){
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
	 * Builds a new rectangle drawable on each call, so switching the border colour between blue,
	 * green and red simply replaces the whole background.
	 */
	private void drawRect(View v, int bgColor, int lineColor, int lineThickness){
		GradientDrawable gd = new GradientDrawable();
		gd.setShape(GradientDrawable.RECTANGLE);
		gd.setColor(bgColor);
		gd.setStroke(lineThickness, lineColor);
		ResourceUtil.setBackgroundCompat(v, gd);
	}


	/**
	 * Classifies each drawn line against the answer path altArr and returns how many are correct.
	 * It appends line ids to correctLineList or incorrectLineList, so the caller must create both
	 * lists first.
	 */
	private int evaluateLine(int[][] altArr) {
		int lineCorCtr = 0;
		int ansTollerence = ResourceUtil.getDpAsPixelX(5);

		for(int i=0; i<linePosArr.size(); i++) {

			int lineKey = linePosArr.keyAt(i);
			int[][] valArr = linePosArr.get(lineKey);

			boolean found = false;

			// A line is correct if it joins two consecutive answer vertices, in either direction
			for(int j=0; j<altArr.length-1; j++) {

				// Tolerance is 5dp on each axis. Example: a line from (BLOCK, 7*BLOCK) to
				// (2*BLOCK, 5*BLOCK) matches pair j = 0 in either direction, but a line from the
				// first point straight to the third matches no pair and counts as incorrect.
				if((compareArr(valArr[0], altArr[j], ansTollerence) && compareArr(valArr[1], altArr[j + 1], ansTollerence))
						|| (compareArr(valArr[0],altArr[j+1], ansTollerence) 
								&& compareArr(valArr[1],altArr[j],ansTollerence))) {
					found = true;
					break;
				}
			}

			if(found) {
				lineCorCtr++;
				correctLineList.add(lineKey);
			}else{
				incorrectLineList.add(lineKey);
			}
		}
		return lineCorCtr;
	}

	/**
	 * Locks each step-1 row and marks it right or wrong. isCorrectStep starts true and any
	 * mismatch turns it false, so all five rows are still marked after the first error.
	 */
	private void evaluateStep1(){
		isCorrectStep = true;
		int boolCheck = (step1row1Spinner.getSelectedItemPosition()==0)?1:0;
		isCorrectStep = (boolCheck==0)?false:isCorrectStep;
		step1row1Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap((boolCheck != 0)?"t2_08_10":"t2_08_09")));
		step1row1Spinner.setEnabled(false);

		boolCheck = (step1row2Spinner.getSelectedItemPosition()==1)?1:0;
		isCorrectStep = (boolCheck == 0)?false:isCorrectStep;
		
		step1row2Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap((boolCheck != 0)?"t2_08_10":"t2_08_09")));
		step1row2Spinner.setEnabled(false);
		
		boolCheck = (step1row3Spinner.getSelectedItemPosition()==2)?1:0;
		isCorrectStep = (boolCheck == 0)?false:isCorrectStep;
		
		step1row3Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap((boolCheck != 0)?"t2_08_10":"t2_08_09")));
		step1row3Spinner.setEnabled(false);
		
		boolCheck = (step1row4Spinner.getSelectedItemPosition()==3)?1:0;
		isCorrectStep = (boolCheck == 0)?false:isCorrectStep;
		
		step1row4Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap((boolCheck != 0)?"t2_08_10":"t2_08_09")));
		step1row4Spinner.setEnabled(false);
		
		boolCheck = (step1row5Spinner.getSelectedItemPosition()==4)?1:0;
		isCorrectStep = (boolCheck == 0)?false:isCorrectStep;
		
		step1row5Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap((boolCheck != 0)?"t2_08_10":"t2_08_09")));
		step1row5Spinner.setEnabled(false);
		
		bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);

		feedBackBtn.setText((isCorrectStep)?"NEXT STEP":"RETRY");
		feedbackTextView.setTextColor(0xFFFFFFFF);
		feedbackTextView.setText((isCorrectStep)?
				"Well done! Proceed to the next step.":"One or more values are incorrect.");
		bottomFeedbacklayout.setBackgroundColor((!isCorrectStep)?inCorrectColor:correctColor);
		AppUtils.slideFadeView(bottomFeedbacklayout,0.0f,1.0f,0,150,0,0,300,0,false);
	}
	
	/**
	 * Checks the scale and kink choices for both axes. With the placeholder gone, the expected
	 * positions are X scale 1 ("50"), X kink 0 ("Not Applicable"), Y scale 0 ("5") and Y kink 0
	 * ("Not Applicable").
	 */
	private void evaluateStep2(){
		int stepCount = 0;
		isCorrectStep = true;
		String incoArrMsg ="";
		// If any adapter still has 4 items, its placeholder was never removed. In that case no
		// choice is graded, no spinner is locked, and only the set-all-values message is shown.
		if(adptrScaleX.getCount() == 4 || adptrKinkX.getCount() == 4 || adptrScaleY.getCount() == 4 || adptrKinkY.getCount() == 4){
			isCorrectStep = false;
			incoArrMsg = kinkerrorMsgList[12];
		}else{
			int boolCheck = (spnrScaleX.getSelectedItemPosition()==1)?1:0;
			isCorrectStep = (boolCheck==0)?false:isCorrectStep;
			spnrScaleX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap((boolCheck != 0)?"t2_08_04":"t2_08_03")));
			spnrScaleX.setEnabled(false);
			// Each wrong choice adds its message followed by a line break, and stepCount counts
			// the wrong choices. For the X scale, "10" at position 0 gives message 0 and "100" at
			// position 2 gives message 2.
			if(boolCheck == 0){
				if(spnrScaleX.getSelectedItemPosition() == 0){
					incoArrMsg = ViewHelper.newBuilderWithString("").append(kinkerrorMsgList[0]).toString();
				}else if(spnrScaleX.getSelectedItemPosition() == 2){
					incoArrMsg = ViewHelper.newBuilderWithString("").append(kinkerrorMsgList[2]).toString();
				}
				incoArrMsg = ViewHelper.concatStrings(incoArrMsg, "\n");
				stepCount++;
			}
			
			boolCheck = (spnrKinkX.getSelectedItemPosition()==0)?1:0;
			isCorrectStep = (boolCheck == 0)?false:isCorrectStep;
			spnrKinkX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap((boolCheck != 0)?"t2_08_04":"t2_08_03")));
			spnrKinkX.setEnabled(false);
			if(boolCheck == 0){
				if(spnrKinkX.getSelectedItemPosition() == 1){
					incoArrMsg = ViewHelper.newBuilderWithString(incoArrMsg).append(kinkerrorMsgList[10]).toString();
				}else if(spnrKinkX.getSelectedItemPosition() == 2){
					incoArrMsg = ViewHelper.newBuilderWithString(incoArrMsg).append(kinkerrorMsgList[4]).toString();
					
				}
				incoArrMsg = ViewHelper.concatStrings(incoArrMsg, "\n");
				stepCount++;
			}

			int boolCheck2 = (spnrScaleY.getSelectedItemPosition()==0)?1:0;
			isCorrectStep = (boolCheck2 == 0)?false:isCorrectStep;
			spnrScaleY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap((boolCheck2 != 0)?"t2_08_04":"t2_08_03")));
			spnrScaleY.setEnabled(false);
			if(boolCheck2 == 0){
				if(spnrScaleY.getSelectedItemPosition() == 1){
					incoArrMsg = ViewHelper.newBuilderWithString(incoArrMsg).append(kinkerrorMsgList[3]).toString();
				}else if(spnrScaleY.getSelectedItemPosition() == 2){
					incoArrMsg = ViewHelper.newBuilderWithString(incoArrMsg).append(kinkerrorMsgList[3]).toString();
					
				}
				incoArrMsg = ViewHelper.concatStrings(incoArrMsg, "\n");
				stepCount++;
			}
			
			boolCheck = (spinnerKinkY.getSelectedItemPosition()==0)?1:0;
			isCorrectStep = (boolCheck==0)?false:isCorrectStep;
			spinnerKinkY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap((boolCheck != 0)?"t2_08_04":"t2_08_03")));
			spinnerKinkY.setEnabled(false);
			// The Y kink is checked last, so its message gets no trailing line break.
			if(boolCheck == 0){
				if(spinnerKinkY.getSelectedItemPosition() == 1){
					incoArrMsg = ViewHelper.newBuilderWithString(incoArrMsg).append(kinkerrorMsgList[11]).toString();
				}else if(spinnerKinkY.getSelectedItemPosition() == 2){
					incoArrMsg = ViewHelper.newBuilderWithString(incoArrMsg).append(kinkerrorMsgList[6]).toString();
					
				}
				stepCount++;
			}
		}
		
		ViewHelper.buildStringInt("", stepCount);

		// Example: four wrong choices give stepCount 4, so the feedback bar grows from 90dp to
		// 114dp to fit four message lines.
		bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(stepCount > 3 ? 114 : 90);

		feedBackBtn.setText((isCorrectStep)?"NEXT STEP":"RETRY");
		feedbackTextView.setTextColor(0xFFFFFFFF);
		feedbackTextView.setText((isCorrectStep)?"Well done! You have successfully set the scales and kinks. Proceed to the next step.":incoArrMsg);
		bottomFeedbacklayout.setBackgroundColor((!isCorrectStep)?inCorrectColor:correctColor);
		AppUtils.slideFadeView(bottomFeedbacklayout,0.0f,1.0f,0,150,0,0,300,0,false);
	}
	
	private void evaluateStep3(){
		evaluateVertex(true);
	}

	/**
	 * Grades the step-4 lines and recolours each one green or red. The step is correct only when
	 * exactly the four segments between consecutive answer points are drawn and nothing else.
	 */
	private void evaluateStep4(boolean isAction){
		isCorrectStep = false;
		canvasLayout.setEnabled(false);
		int ansCtr=0; 
		int[][] correctAnsArr = retAnsVertexPos(true);
		incorrectLineList = new ArrayList<Integer>();
		correctLineList = new ArrayList<Integer>();
		String incoArrMsg = "";

		// With no lines drawn, evaluateLine is skipped and the not-joined message is shown.
		if(linePosArr.size() == 0){
			ansCtr = 0;
			incoArrMsg = "You have not joined any points.";
		}else{
			ansCtr=evaluateLine(correctAnsArr);
			incoArrMsg = "You have not joined the points correctly. Join them in the right order.";
		}

		// With five answer points, ansCtr must be 4 and no extra line may exist. Four correct
		// lines plus one stray line still fails.
		isCorrectStep = (ansCtr == correctAnsArr.length - 1 && incorrectLineList.size() == 0);

		for(int i=0; i<incorrectLineList.size(); i++) {
			((LabeledLine) findViewById(incorrectLineList.get(i))).setColors(inCorrectColor);
		}

		for(int i=0; i<correctLineList.size(); i++) {
			((LabeledLine) findViewById(correctLineList.get(i))).setColors(correctColor);
		}
		bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);

		feedBackBtn.setText((isCorrectStep)?"NEXT STEP":"RETRY");
		feedbackTextView.setTextColor(0xFFFFFFFF);
		feedbackTextView.setText((isCorrectStep)?"Well done! Proceed to the next step. ":incoArrMsg);
		bottomFeedbacklayout.setBackgroundColor((isCorrectStep)?correctColor:inCorrectColor);
		AppUtils.slideFadeView(bottomFeedbacklayout,0.0f,1.0f,0,150,0,0,300,0,false);
	}
	
	/**
	 * Grades the single step-5 point against (0, 4*BLOCK_SIZE), the Y axis at the row labelled 20.
	 * An exact comparison works because every position is snapped to a grid corner.
	 */
	private void evaluateStep5(){
		isCorrectStep = false;
		canvasLayout.setEnabled(false);
		int[] correctAnsPos = new int[]{0, BLOCK_SIZE*4};
		String incoArrMsg = "";
		
		if(step5VertexPosArr.size() == 0){
			incoArrMsg = "You have not plotted the point.";
		}else if(step5VertexPosArr.size() == 1){
			incoArrMsg = "The point location is incorrect.";
			int[] tempArr = step5VertexPosArr.get(step5VertexPosArr.keyAt(0));
			if(tempArr[0] == correctAnsPos[0] && tempArr[1] == correctAnsPos[1]){
				isCorrectStep = true;
				
				(((CircleView) findViewById(step5VertexPosArr.keyAt(0)))).setColors(correctColor);
				canvasObj.addLineWithId(myCtx, vertexLayout, 5500, new int[][]{
					{correctAnsPos[0]+VERTEX_RADIUS, correctAnsPos[1]+VERTEX_RADIUS},
					{step5LineCutPoint[0]+VERTEX_RADIUS, step5LineCutPoint[1]+VERTEX_RADIUS}
				}, step5LineColor, STROKESIZE);
				canvasObj.addLineWithId(myCtx, vertexLayout, 5501, new int[][]{
					{step5LineCutPoint[0]+VERTEX_RADIUS, step5LineCutPoint[1]+VERTEX_RADIUS},
					{step5LineCutPoint[0]+VERTEX_RADIUS, BLOCK_SIZE*8+VERTEX_RADIUS+STROKESIZE}
				}, step5LineColor, STROKESIZE);
			}else{
				(((CircleView) findViewById(step5VertexPosArr.keyAt(0)))).setColors(inCorrectColor);
			}
		}else{
			incoArrMsg = "You have not tapped the correct point on the Y axis.";
		}

		feedBackBtn.setText((isCorrectStep)?"NEXT STEP":"RETRY");
		feedbackTextView.setTextColor(0xFFFFFFFF);
		feedbackTextView.setText((isCorrectStep)?"Well done! Proceed to the next step.":incoArrMsg);
		bottomFeedbacklayout.setBackgroundColor((isCorrectStep)?correctColor:inCorrectColor);
		AppUtils.slideFadeView(bottomFeedbacklayout,0.0f,1.0f,0,150,0,0,300,0,false);
	}
	
	/**
	 * Parses the typed median. If it is right, the method writes 150 into the field and calls
	 * closeRespAction itself, since the feedback button is hidden in that case.
	 */
	private void evaluateStep6(){
		medianeditText.setEnabled(false);
		String medVal = medianeditText.getText().toString();
		isCorrectStep = false;
		canvasLayout.setEnabled(false);
		String incoArrMsg = "";

		// An empty field or a lone "." counts as no input, which also keeps "." away from the
		// float parser.
		if(medVal.length() == 0 || medVal.equalsIgnoreCase(".")){
			incoArrMsg = "You have not entered any value.";
			isCorrectStep = false;
		}else{
			// The value is rounded to two decimals with US symbols, so the formatted text always
			// uses '.' and parses back. For example, "150.004" becomes 150 and passes, while
			// "150.01" fails.
			isCorrectStep = ((Float.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(Float.valueOf(medVal)))-tollerentVal <= correctAns) & (Float.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(Float.valueOf(medVal)))+tollerentVal >= correctAns));
			incoArrMsg = "That is not correct.";
		}
		
		if(isCorrectStep){
			feedBackBtn.setEnabled(false);
			feedBackBtn.setVisibility(View.INVISIBLE);
			drawRect(medianeditText, Color.parseColor("#FFFFFF"), correctColor, STROKESIZE);
			medianeditText.setText(""+correctAns);
			closeRespAction();
		}else{
			feedBackBtn.setText((isCorrectStep)?"NEXT STEP":"RETRY");
			drawRect(medianeditText, Color.parseColor("#FFFFFF"), inCorrectColor, STROKESIZE);
		}
		feedbackTextView.setTextColor(0xFFFFFFFF);
		feedbackTextView.setText((isCorrectStep)?"Great work! You successfully solved this problem.":incoArrMsg);
		bottomFeedbacklayout.setBackgroundColor((isCorrectStep)?correctColor:inCorrectColor);
		AppUtils.slideFadeView(bottomFeedbacklayout,0.0f,1.0f,0,150,0,0,300,0,false);
	}
	
	/**
	 * Grades the step-3 points. Their count must equal the five answer points; each plotted point
	 * near any answer point is counted and coloured green, and the others are coloured red.
	 */
	private void evaluateVertex(boolean isAction){
		isCorrectStep = false;
		canvasLayout.setEnabled(false);
		int ansCtr = 0;
		int[][] correctAnsArr = retAnsVertexPos(true);
		int ansTollerence = ResourceUtil.getDpAsPixelX(5);
		String incoArrMsg = "";

		if(vertexPosArr.size() == 0){
			incoArrMsg = "You have not plotted any point.";
		}else if(vertexPosArr.size() == correctAnsArr.length){
			incoArrMsg = "One or more of the point locations are incorrect.";
			for(int j=0;j<vertexPosArr.size();j++){
				int[] userAns = vertexPosArr.get(vertexPosArr.keyAt(j));
				boolean found = false;
				// Answer points are not marked as used once matched. This still grades correctly
				// because snapped points sit on distinct corners a whole block apart, far more
				// than the 5dp tolerance.
				for(int i=0;i < correctAnsArr.length;i++){
					if(mathUtilObj.isNear(correctAnsArr[i],userAns[0],userAns[1],ansTollerence,ansTollerence)){
						ansCtr++;
						found = true;
						break;
					}
				}
				if(found){
				   ((CircleView) findViewById(vertexPosArr.keyAt(j))).setColors(correctColor);
				}else{
				   ((CircleView) findViewById(vertexPosArr.keyAt(j))).setColors(inCorrectColor);
				}
			}
			isCorrectStep = (ansCtr == correctAnsArr.length)?true:isCorrectStep;
		}else{
			incoArrMsg = "You have not plotted all the points correctly.";
		}
		bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);

		feedBackBtn.setText((isCorrectStep)?"NEXT STEP":"RETRY");
		feedbackTextView.setTextColor(0xFFFFFFFF);
		feedbackTextView.setText((isCorrectStep)?"Well done! Proceed to the next step.":incoArrMsg);
		bottomFeedbacklayout.setBackgroundColor((isCorrectStep)?correctColor:inCorrectColor);
		AppUtils.slideFadeView(bottomFeedbacklayout,0.0f,1.0f,0,150,0,0,300,0,false);
	}

	/**
	 * Sets the hint text and font, then sizes the hint to dimArr, places it vertOffSet dp below
	 * the top and centres it horizontally.
	 */
	private void generateHint(int[] dimArr, int vertOffSet, String hintTxt) {
		mathUtilObj.applyFontToView(myCtx, txtVwHint, hintTxt, 18, 'I', false);
		txtVwHint.setLayoutParams(new RelativeLayout.LayoutParams(dimArr[0],dimArr[1]));
		((RelativeLayout.LayoutParams)txtVwHint.getLayoutParams()).setMargins(0, ResourceUtil.getDpAsPixelX(vertOffSet), 0, 0);
		((RelativeLayout.LayoutParams)txtVwHint.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL);
	}

	/**
	 * Entry point of the exercise, called at the end of loadContainer; it only sets the step
	 * number and prepares the five row spinners.
	 */
	private void generateStep1(){
		curStepNo = 1;
		
		initSpinnersStep1();
		
	}

	/**
	 * Hides the question text in favour of the table title, shows the table image and the scale
	 * panel, grows the step layouts, then scrolls to the new instructions.
	 */
	private void generateStep2(){
		curStepNo = 2;
		ViewHelper.setChildVisibility(this, R.id.questiontxtview, View.INVISIBLE, R.id.tableTitletxtview, View.VISIBLE);
		step1TableImglayout.setVisibility(View.VISIBLE);
		secondStepLayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(114);
		thirdLayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(554);

		generateStep2Graph();
		LinearLayout insertLy = ((LinearLayout) findViewById(R.id.step2TxtLayout));
		scrollMySteps(ViewHelper.requestFocusAndGetDp(insertLy, insertLy, insertLy, 300));
	}

	/**
	 * Builds the empty graph frame: both axis lines from scaled design coordinates, the four
	 * step-2 spinners with their placeholders, and the 1 to 8 placeholder labels.
	 */
	private void generateStep2Graph(){
		findViewById(R.id.graphPanel).setVisibility(View.VISIBLE);
		spnrOptionsArr = null;
		isKinkX = false;
		isKinkY = false;
		spnrOptionsArr = new String[][] {
				{"Select Answer", "10", "50", "100"},
				{"Select Answer", "Not Applicable","50", "100"},
				{"Select Answer", "5", "10", "15"},
				{"Select Answer", "Not Applicable","5", "15"},
		};
		txtVwUnitY.setX(ResourceUtil.getDpAsPixelX(-100));
		mathUtilObj.applyFontToView(myCtx, txtVwUnitX, "Upper class limits", 16, 'B', false);
		mathUtilObj.applyFontToView(myCtx, txtVwUnitY, "Less than cumulative frequencies", 16, 'B', false);
		mathUtilObj.applyFontToView(myCtx, (TextView)findViewById(R.id.textViewXAxisHdr), "X-axis (Upper class limits)", 20, 'R', false);
		mathUtilObj.applyFontToView(myCtx, (TextView)findViewById(R.id.textViewYAxisHdr), ViewHelper.concatThreeStrings("Y-axis (","Less than cumulative frequencies", ")") , 20, 'R', false);
		canvasAxesLayout = (RelativeLayout)findViewById(R.id.canvasAxesLayout);
		// The Y axis runs from design point (76, 8) down to (76, 429), where the X axis starts and
		// runs on to (508, 429).
		yaxisLine = canvasObj.addLine(myCtx, canvasAxesLayout, mathUtilObj.scalePoints(new int[][] {{ 76, 8 }, { 76, 429 }}), Color.parseColor("#42A5F5"), STROKESIZE);
		ViewHelper.setChildVisibility(this, R.id.imageViewKinkX, View.INVISIBLE, R.id.imageViewKinkY, View.INVISIBLE);
		xaxisLine = canvasObj.addLine(myCtx, canvasAxesLayout,mathUtilObj.scalePoints(new int[][] {{ 76, 429 }, { 508, 429 }}), Color.parseColor("#42A5F5"), STROKESIZE);
		initSpinnersValues(spnrOptionsArr);
		insertAxesText(graphLayout, initGraphVals, true);
	}

	/**
	 * Freezes the step-2 panel into secondStepImgView, sizes the layouts, and then turns the live
	 * graph into the plotting canvas.
	 */
	private void generateStep3(){
		curStepNo=3;
		mathUtilObj.copyViewToImage(findViewById(R.id.graphPanel), secondStepImgView);
		secondStepLayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(614);
		RelativeLayout.LayoutParams currentLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ResourceUtil.getDpAsPixelX(114));
		step3TxtLayout.setLayoutParams(currentLayoutParams);
		((RelativeLayout)findViewById(R.id.thirdStepLayout)).getLayoutParams().height = ResourceUtil.getDpAsPixelX(654);
		generateStep3Graph(true);
		LinearLayout insertLy = ((LinearLayout)findViewById(R.id.step3TxtLayout));
		scrollMySteps(ViewHelper.requestFocusAndGetDp(insertLy, insertLy, insertLy, 300));
	}
	
	/**
	 * Applies the real axis labels and resets plotting state. When a kink flag is set, that axis
	 * is redrawn 26 design units shorter: x starts at 102 instead of 76, or y ends at 403 instead
	 * of 429.
	 */
	private void generateStep3Graph(boolean isAction){
		vertId = (isAction)?3000:3500;
		vertexCtr = 0;
		insertAxesText(graphLayout, returnGraphAxisTxt(), false);
		if(isAction){
			graphLayout.setAlpha(1.0f);
			AppUtils.fadeView(graphLayout, 0.3f, 1.0f, 300, 0);
			AppUtils.fadeView(findViewById(R.id.contentLayout1), 1f, 0f, 300, 0);
			if(isKinkX){
				findViewById(R.id.imageViewKinkX).setVisibility(View.VISIBLE);
				canvasAxesLayout.removeView(xaxisLine);
				xaxisLine = canvasObj.addLine(myCtx, canvasAxesLayout,mathUtilObj.scalePoints(new int[][] {{ 102, 429 }, { 508, 429 }}), Color.parseColor("#42A5F5"), STROKESIZE);
			}
			if(isKinkY){
				findViewById(R.id.imageViewKinkY).setVisibility(View.VISIBLE);
				canvasAxesLayout.removeView(yaxisLine);
				yaxisLine = canvasObj.addLine(myCtx, canvasAxesLayout, mathUtilObj.scalePoints(new int[][] {{ 76, 8 }, { 76, 403 }}), Color.parseColor("#42A5F5"), STROKESIZE);
			}
		}
		maxVertex = 5;
		canvasLayout.setEnabled(true);
		// Each call attaches a new listener and a new vertexPosArr. With isAction true, step-3
		// point ids start at 3000.
		canvasLayout.setOnTouchListener(new CanvasTouchListener());
		vertexPosArr = new SparseArray<int[]>();
		vertexColor = Color.parseColor("#27333b");
		generateHint(mathUtilObj.scaleAll(new int[] {240,52}), 192, "To delete a plotted point, tap it.");
		if(txtVwHint.getVisibility() == View.INVISIBLE && isAction){
			AppUtils.fadeView(txtVwHint, 0f, 1f, 300, 300);
		}
	}
	
	/**
	 * Copies the plotted graph into thirdStepImgView and makes thirdStepLayout 654dp taller, so
	 * each later step adds its own height on top of the earlier ones.
	 */
	private void generateStep4(Boolean isAction){
		curStepNo = 4;
		mathUtilObj.copyViewToImage(findViewById(R.id.graphLayout), thirdStepImgView);
		RelativeLayout.LayoutParams currentLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ResourceUtil.getDpAsPixelX(114));
		currentLayoutParams.addRule(RelativeLayout.BELOW, thirdStepImgView.getId());
		step4TxtLayout.setLayoutParams(currentLayoutParams);
		((RelativeLayout)findViewById(R.id.thirdStepLayout)).getLayoutParams().height += ResourceUtil.getDpAsPixelX(654);
		generateStep4Graph(true);
		LinearLayout insertLy = ((LinearLayout)findViewById(R.id.step4TxtLayout));
		scrollMySteps(ViewHelper.requestFocusAndGetDp(insertLy, insertLy, insertLy, 300));
	}
	
	/**
	 * Starts with empty line maps and lineId 4000, and resets every point from its step-3 green or
	 * red back to vertexColor.
	 */
	private void generateStep4Graph(boolean isAction){
		lineId = (isAction)?4000:4500;
		linePosArr = new SparseArray<int[][]>();
		linrVerIds = new HashMap<Integer, int[]>();
		canvasLayout.setEnabled(true);
		canvasLayout.setOnTouchListener(new CanvasTouchListener());
		generateHint(mathUtilObj.scaleAll(new int[] {264,64}), 192, "To join two points, tap a point\nand drag till the another point.");
		if(txtVwHint.getVisibility() == View.INVISIBLE && isAction){
			AppUtils.fadeView(txtVwHint, 0f, 1f, 300, 300);
		}
		for(int i=0;i<vertexPosArr.size();i++){
			(((CircleView) findViewById(vertexPosArr.keyAt(i)))).setColors(vertexColor);
		}
	}

	/**
	 * Follows the same pattern as step 4, with a taller 214dp text area and 754dp added, then
	 * scrolls by a fixed 200dp.
	 */
	private void generateStep5(){
		curStepNo = 5;
		mathUtilObj.copyViewToImage(findViewById(R.id.graphLayout), fourthStepImgView);
		RelativeLayout.LayoutParams currentLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ResourceUtil.getDpAsPixelX(214));
		currentLayoutParams.addRule(RelativeLayout.BELOW, fourthStepImgView.getId());
		step5TxtLayout.setLayoutParams(currentLayoutParams);
		((RelativeLayout)findViewById(R.id.thirdStepLayout)).getLayoutParams().height += ResourceUtil.getDpAsPixelX(754);
		canvasLayout.setEnabled(true);
		
		generateStep5Graph();
		RelativeLayout insertLy = ((RelativeLayout)findViewById(R.id.step5TxtLayout));
		insertLy.getParent().requestChildFocus(insertLy, insertLy);
		scrollMySteps(ResourceUtil.getPixelsForDpX(200));
	}
	
	/**
	 * Step-5 points get ids from 5000 and live in their own map, leaving the step-3 points and
	 * step-4 lines untouched.
	 */
	private void generateStep5Graph(){
		step5VertexCtr = 0;
		vertId = 5000;
		step5VertexPosArr = new SparseArray<int[]>();
		generateHint(mathUtilObj.scaleAll(new int[] {240,52}), 192, "To delete a plotted point, tap it.");
		if(txtVwHint.getVisibility() == View.INVISIBLE){
			AppUtils.fadeView(txtVwHint, 0f, 1f, 300, 300);
		}
	}
	
	private void generateStep6(){
		curStepNo = 6;
		mathUtilObj.copyViewToImage(findViewById(R.id.graphLayout), fifthStepImgView);
		RelativeLayout.LayoutParams currentLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ResourceUtil.getDpAsPixelX(114));
		currentLayoutParams.addRule(RelativeLayout.BELOW, fifthStepImgView.getId());
		step6TxtLayout.setLayoutParams(currentLayoutParams);
		((RelativeLayout)findViewById(R.id.thirdStepLayout)).getLayoutParams().height += ResourceUtil.getDpAsPixelX(654);
		generateStep6Graph();
		LinearLayout insertLy = ((LinearLayout)findViewById(R.id.step6TxtLayout));
		scrollMySteps(ViewHelper.requestFocusAndGetDp(insertLy, insertLy, insertLy, 300));
	}
	
	/**
	 * Marks point A at the cut point with a ring (id 5502) and an "A" label (id 5503). It then
	 * fades in the median entry area and focuses its field.
	 */
	private void generateStep6Graph(){
		int cutPColor = Color.parseColor("#bd10e0");
		int curPCSize= ResourceUtil.getDpAsPixelX(2);
		canvasObj.addRingView(myCtx, vertexLayout, 5502, cutPColor, new int[]{
			step5LineCutPoint[0]+VERTEX_RADIUS,
			ViewHelper.divideAddSum(VERTEX_RADIUS, 2, step5LineCutPoint[1], curPCSize)
		}, VERTEX_RADIUS);
		canvasObj.addTextShape(myCtx, vertexLayout, 5503, new Integer[][]{
			{
			ViewHelper.divideAddInteger(VERTEX_RADIUS, 2, step5LineCutPoint[0]),
			step5LineCutPoint[1]+VERTEX_RADIUS
			}
		}, new String[]{"A"}, cutPColor, (int)ResourceUtil.getScaledTextSize(26), 255);
		
		AppUtils.fadeView(editTextAreaLayout, 0f, 1f, 200,200);
		medianeditText.setEnabled(true);
		medianeditText.requestFocus();
	}

	/**
	 * Shared spinner setup. The touch listener removes the placeholder on first use for step-2
	 * spinners and does nothing for the others, since its switch lists only step-2 ids.
	 */
	private void initSpinner(Spinner spIn, ArrayAdapter<String> adpIn, String bgSource){
		adpIn.setDropDownViewResource(R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout);		
		spIn.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(bgSource)));
		spIn.setAdapter(adpIn);
		spIn.setEnabled(true);
		spIn.setOnTouchListener(new SpinnerTouchListener());
	}
	
	/**
	 * All five rows share one adapter over the choices 5, 15, 20, 30 and 40. Row r is correct at
	 * index r-1, the running totals of the table frequencies 5, 10, 5, 10 and 10.
	 */
	private void initSpinnersStep1(){
		int width = ResourceUtil.getDpAsPixelX(64);
		int height = ResourceUtil.getDpAsPixelX(36);
		step1row1Spinner = ((Spinner)findViewById(R.id.spinnerOptionr1));
		step1row2Spinner = ((Spinner)findViewById(R.id.spinnerOptionr2));
		step1row3Spinner = ((Spinner)findViewById(R.id.spinnerOptionr3));
		step1row4Spinner = ((Spinner)findViewById(R.id.spinnerOptionr4));
		step1row5Spinner = ((Spinner)findViewById(R.id.spinnerOptionr5));
		step1row1Spinner.setLayoutParams(retViewParams(width,height,0, 0, 0, 0));		
		step1row2Spinner.setLayoutParams(retViewParams(width,height,0, 0, 0, 0));
		step1row3Spinner.setLayoutParams(retViewParams(width,height,0, 0, 0, 0));
		step1row4Spinner.setLayoutParams(retViewParams(width,height,0, 0, 0, 0));
		step1row5Spinner.setLayoutParams(retViewParams(width,height,0, 0, 0, 0));
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout, Arrays.asList(new String[]{"5", "15", "20", "30", "40"}));
		initSpinner(step1row1Spinner, adapter, "t2_08_08");
		initSpinner(step1row2Spinner, adapter, "t2_08_08");
		initSpinner(step1row3Spinner, adapter, "t2_08_08");
		initSpinner(step1row4Spinner, adapter, "t2_08_08");
		initSpinner(step1row5Spinner, adapter, "t2_08_08");
	}
	
	/**
	 * Rows are copied into ArrayLists because ArrayAdapter.remove changes the backing list, which
	 * a fixed-size Arrays.asList list would reject. Rebuilding the adapters here also restores the
	 * placeholders when resetStep2 calls it.
	 */
	private void initSpinnersValues(String[][] incoArr) {
		ArrayList<String> IncomoArr = new ArrayList<String>();
		ArrayList<String> IncokArr = new ArrayList<String>();
		ArrayList<String> IncomoArr1 = new ArrayList<String>();
		ArrayList<String> IncokArr1 = new ArrayList<String>();
		
		IncomoArr.addAll(Arrays.asList(incoArr[0]));
		IncokArr.addAll(Arrays.asList(incoArr[1]));
		IncomoArr1.addAll(Arrays.asList(incoArr[2]));
		IncokArr1.addAll(Arrays.asList(incoArr[3]));
		adptrScaleX = new ArrayAdapter<String>(myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout, IncomoArr);
		initSpinner(spnrScaleX, adptrScaleX, "t2_08_02");
		adptrScaleY = new ArrayAdapter<String>(myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout, IncomoArr1);
		initSpinner(spnrScaleY, adptrScaleY, "t2_08_02");
		adptrKinkX = new ArrayAdapter<String>(myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout, IncokArr);
		adptrKinkY = new ArrayAdapter<String>(myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout, IncokArr1);
		initSpinner(spnrKinkX, adptrKinkX, "t2_08_02");
		initSpinner(spinnerKinkY, adptrKinkY, "t2_08_02");
	}

	/**
	 * Writes 9 Y labels and 8 X labels as two text shapes with ids 101 and 102. Any earlier shapes
	 * with those ids are removed first, so repeated calls replace the labels.
	 */
	private void insertAxesText(RelativeLayout canvasLay,String[][] inPutArr, boolean flag){
		int i = -1;
		String[] yVal = new String[9];
		String[] xVal = new String[8];
		Integer[][] yArr = new Integer[yVal.length][2];
		Integer[][] xArr = new Integer[xVal.length][2];
		int[] xXtraWid = mathUtilObj.scaleAll(new int[]{16,20,24,28,32,36});
		int[] yXtraWid = mathUtilObj.scaleAll(new int[]{24,18,12,6,0});
		do{
			// Y labels are read in reverse, so row 0 at the top shows the largest value. With the
			// step-3 labels, row 4 shows "20" and row 7 shows "5".
			yVal[++i] = inPutArr[1][inPutArr[0].length-1-i];
			// Shorter Y labels move further right (24 for one character, 18 for two) so they line
			// up on the right. Labels longer than five characters fall outside yXtraWid.
			yArr[i][0] = BLOCK_SIZE/2+((yVal[i].length()>0)?yXtraWid[yVal[i].length()-1]:yXtraWid[0]);
			yArr[i][1] = ViewHelper.scaledOffset(36, BLOCK_SIZE*i);
			xVal[i] = inPutArr[0][i];
			// X label i sits one block further right per index. Longer labels are pulled left by a
			// growing offset (16, 20, 24 for one to three characters) so each stays centred on its
			// position.
			xArr[i][0] = (BLOCK_SIZE+(i+1)*BLOCK_SIZE)+(ResourceUtil.getDpAsPixelX(42)-((xVal[i].length()>0)?xXtraWid[xVal[i].length()-1]:xXtraWid[0]));
			xArr[i][1] = ResourceUtil.getDpAsPixelX(456);	

		}while(i < yVal.length-2);
		// The loop has run for i = 0 to 7, filling eight rows. The ninth Y label is the fixed "0",
		// placed below the last row.
		yVal[++i] = "0";
		yArr[i][0] = ResourceUtil.getDpAsPixelX(64);
		yArr[i][1] = ViewHelper.divideAddInteger(BLOCK_SIZE, 4, (yArr[i-1][1]+BLOCK_SIZE));
		canvasLay.removeView(findViewById(101));
		canvasLay.removeView(findViewById(102));
		canvasObj.addTextShapeFont(myCtx, canvasLay, 101, yArr, yVal, txtColor, TEXT_SIZE, 255, mathUtilObj.loadFont(myCtx, true, 'R'));
		canvasObj.addTextShapeFont(myCtx, canvasLay, 102, xArr, xVal, txtColor, TEXT_SIZE, 255, mathUtilObj.loadFont(myCtx, true, 'R'));
	}

	/**
	 * Wires every view once: finds children, sets listeners, colours and canvas sizes, and writes
	 * the question and table texts. It ends by starting step 1, so it must run after the layout is
	 * inflated.
	 */
	private void loadContainer() {
		commObj = MyCommonMethods.getInstance(myCtx);
		canvasObj = LayoutViewFactory.getInstance(myCtx);
		mathUtilObj = DrawUtils.getInstance();
		
		feedbackBtnUp = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t4_02_01"));
		feedbackBtnDown = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t4_02_02"));

		restartLayout = ((LinearLayout)findViewById(R.id.restartLayout));
		restartLayout.setOnClickListener(new MyButtonClickListener());
		showAnsLayout = ((LinearLayout)findViewById(R.id.showAnsLayout));
		showAnsLayout.setOnClickListener(new MyButtonClickListener());
		showMyAnsLayout = ((LinearLayout)findViewById(R.id.showMyAnsLayout));
		showMyAnsLayout.setOnClickListener(new MyButtonClickListener());

		bottomFeedbacklayout = ((RelativeLayout)findViewById(R.id.bottomFeedbacklayout));

		feedBackBtn = ((Button)findViewById(R.id.feedBackBtn));
		feedBackBtn.setOnTouchListener(new MyButtonTouchListener());
		feedBackBtn.setOnClickListener(new MyButtonClickListener());
		
		feedbackTextView = ((TextView)findViewById(R.id.feedbackTextView));

		stepsScrollView = (VerticalScrollView) findViewById(R.id.stepsScrollView);

		
		step1TableImglayout = (RelativeLayout)findViewById(R.id.step1TableImglayout);
		
		secondStepLayout = ((RelativeLayout)findViewById(R.id.secondStepLayout));
		secondStepImgView = ((ImageView)findViewById(R.id.secondStepImgView));
		thirdStepImgView = ((ImageView)findViewById(R.id.thirdStepImgView));
		fourthStepImgView = ((ImageView)findViewById(R.id.fourthStepImgView));
		fifthStepImgView = ((ImageView)findViewById(R.id.fifthStepImgView));
		
		kinkRespArr = new boolean[3];
		
		thirdLayout = (RelativeLayout)findViewById(R.id.thirdStepLayout);
		step3TxtLayout = (LinearLayout)findViewById(R.id.step3TxtLayout);
		step4TxtLayout = (LinearLayout)findViewById(R.id.step4TxtLayout);
		step6TxtLayout = (LinearLayout)findViewById(R.id.step6TxtLayout);
		step5TxtLayout = (RelativeLayout)findViewById(R.id.step5TxtLayout);
		((TextView)findViewById(R.id.step5Hinttxtview4)).setText("Mark point A on the ogive such that its ordinate is 20. \nTap the correct value on the Y-axis to locate the point A.");	

		graphPanel = (RelativeLayout)findViewById(R.id.graphPanel);
		editTextAreaLayout = (RelativeLayout)findViewById(R.id.editTextAreaLayout);

		medianeditText = ((EditText)findViewById(R.id.medianeditText));
		drawRect(medianeditText, Color.parseColor("#FFFFFF"), Color.parseColor("#408ae0"), STROKESIZE);
		medianeditText.setOnTouchListener(new CustomValueTextTouchListener());
		txtColor = Color.parseColor("#000000");
		correctColor = Color.parseColor("#0f9d58");
		inCorrectColor = Color.parseColor("#f44336");
		showAnsColor = Color.parseColor("#ffc108");
		vertexColor = Color.parseColor("#263238");

		commObj.gradientStartToEndColorForShadow("#4c4c4c","#1a000000", findViewById(R.id.headshwimgview), GradientDrawable.Orientation.TOP_BOTTOM);
		
		spinnerArr = new Spinner[4];
		spinnerArr[0] = spnrScaleX = ((Spinner)findViewById(R.id.spinnerScaleX));
		spinnerArr[1] = spnrScaleY = ((Spinner)findViewById(R.id.spinnerScaleY));
		spinnerArr[2] = spnrKinkX = ((Spinner)findViewById(R.id.spinnerKinkX));
		spinnerArr[3] = spinnerKinkY = ((Spinner)findViewById(R.id.spinnerKinkY));
		
		graphLayout = ((RelativeLayout)findViewById(R.id.graphLayout));
		canvasLayout = ((RelativeLayout)findViewById(R.id.canvasLayout));
		vertexLayout = ((RelativeLayout)findViewById(R.id.vertexLayout));

		bargraphLayout = ((RelativeLayout)findViewById(R.id.barGraphLayout));
		
		graphLayout.setAlpha(0.3f);
		txtVwUnitX = (TextView)findViewById(R.id.textViewUnitX);
		txtVwUnitY = (TextView)findViewById(R.id.textViewUnitY);
		canvasObj.addSizedCircle(myCtx, canvasLayout, 180, BLOCK_SIZE, new int[] { 8, 9 });
		int horOffSet = BLOCK_SIZE;
		int extraOffSet = ResourceUtil.getDpAsPixelX(12);
		// Sizes are in pixels, margins in dp
		setRelativeLParams(findViewById(R.id.canvasWhiteBg), new int[]{horOffSet*8,horOffSet*8}, new int[]{78,30,0,0});
		// canvasLayout is one row taller than the white grid, 8 by 9 blocks. vertexLayout is 12dp
		// larger and sits 6 units up and left, so a ring centred on an edge corner still fits
		// inside it.
		setRelativeLParams(canvasLayout,new int[]{horOffSet*8,horOffSet*9},new int[]{77,29,0,0});
		setRelativeLParams(bargraphLayout, new int[]{horOffSet*8,horOffSet*8},new int[]{77,29,0,0});
		setRelativeLParams(vertexLayout, new int[]{horOffSet*8+extraOffSet,horOffSet*8+extraOffSet},new int[]{71,23,0,0});
		vertexPosArr = new SparseArray<int[]>();
		linePosArr = new SparseArray<int[][]>();
		linrVerIds = new HashMap<Integer, int[]>();
		step5VertexPosArr = new SparseArray<int[]>();
		txtVwHint = (TextView) findViewById(R.id.textViewHint);
		mathUtilObj.setRoundedBackground(txtVwHint, Color.parseColor("#90A4AE"),4.0f);
		
		keyboardLayout = (RelativeLayout) findViewById(R.id.keyboardLayout);
		       
		digittextView1 = ((TextView)findViewById(R.id.digittextView1));
		digittextView2 = ((TextView)findViewById(R.id.digittextView2));
		digittextView3 = ((TextView)findViewById(R.id.digittextView3));
		digittextView4 = ((TextView)findViewById(R.id.digittextView4));
		digittextView5 = ((TextView)findViewById(R.id.digittextView5));
		digittextView6 = ((TextView)findViewById(R.id.digittextView6));
		digittextView7 = ((TextView)findViewById(R.id.digittextView7));
		digittextView8 = ((TextView)findViewById(R.id.digittextView8));
		digittextView9 = ((TextView)findViewById(R.id.digittextView9));
		digittextView0 = ((TextView)findViewById(R.id.digittextView0));
		digittextViewd = ((TextView)findViewById(R.id.digittextViewd));
		digittextViewbackSpace = ((TextView)findViewById(R.id.digittextViewbackSpace));
		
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
		
		// The digit pad stays disabled until the median field is tapped.
		deActivateKeyboard();
		
		((TextView)findViewById(R.id.headertxtview)).setText("Convert this distribution to a less than type cumulative frequency distribution and draw its ogive." +
				"\nAlso, find the median from the graph.");
		((TextView)findViewById(R.id.questiontxtview)).setText("The following distribution shows the\nnumber of times a group of people\nordered groceries using a mobile\napplication during a year.");
		((TextView)findViewById(R.id.qtheadtxtview1)).setText("Number of times\napplication used");
		((TextView)findViewById(R.id.qtheadtxtview2)).setText("Number of\npeople");
		((TextView)findViewById(R.id.qrowtxtview1)).setText("0 - 50");
		((TextView)findViewById(R.id.qrowtxtview12)).setText("5");
		((TextView)findViewById(R.id.qrowtxtview2)).setText("50 - 100");
		((TextView)findViewById(R.id.qrowtxtview22)).setText("10");
		((TextView)findViewById(R.id.qrowtxtview3)).setText("100 - 150 ");
		((TextView)findViewById(R.id.qrowtxtview32)).setText("5");
		((TextView)findViewById(R.id.qrowtxtview4)).setText("150 - 200");
		((TextView)findViewById(R.id.qrowtxtview42)).setText("10");
		((TextView)findViewById(R.id.qrowtxtview5)).setText("200 - 250");
		((TextView)findViewById(R.id.qrowtxtview52)).setText("10");
		((TextView)findViewById(R.id.stepr1c1txtview)).setText("0 - 50");
		((TextView)findViewById(R.id.stepr1c2txtview)).setText("5");
		((TextView)findViewById(R.id.stepr1c3txtview)).setText("Less than 50");
		((TextView)findViewById(R.id.stepr2c1txtview)).setText("50 - 100");
		((TextView)findViewById(R.id.stepr2c2txtview)).setText("10");
		((TextView)findViewById(R.id.stepr2c3txtview)).setText("Less than 100");
		((TextView)findViewById(R.id.stepr3c1txtview)).setText("100 - 150");
		((TextView)findViewById(R.id.stepr3c2txtview)).setText("5");
		((TextView)findViewById(R.id.stepr3c3txtview)).setText("Less than 150");
		((TextView)findViewById(R.id.stepr4c1txtview)).setText("150 - 200");
		((TextView)findViewById(R.id.stepr4c2txtview)).setText("10");
		((TextView)findViewById(R.id.stepr4c3txtview)).setText("Less than 200");
		((TextView)findViewById(R.id.stepr5c1txtview)).setText("200 - 250");
		((TextView)findViewById(R.id.stepr5c2txtview)).setText("10");
		((TextView)findViewById(R.id.stepr5c3txtview)).setText("Less than 250");
		
		ImageView tabimgview = ((ImageView)findViewById(R.id.step1TableImgview));
		ResourceUtil.setBackgroundCompat(tabimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("Frame3_SmallTable")));
		RelativeLayout.LayoutParams tableImgList= new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(306), ResourceUtil.getDpAsPixelX(180));
		tableImgList.addRule(RelativeLayout.CENTER_HORIZONTAL);
		tabimgview.setLayoutParams(tableImgList);
		
		((TextView)findViewById(R.id.step5Hinttxtview)).setText("Here n = 40,Therefore, ");
		((TextView)findViewById(R.id.step5Hinttxtview3)).setText("= 20");
		TextView medtextView1 = (TextView)findViewById(R.id.mediantextView1);
		RelativeLayout.LayoutParams medLayParam = ViewHelper.createRelativeLayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_BOTTOM);
		medLayParam.setMargins(ResourceUtil.getDpAsPixelX(260), 0, 0, ResourceUtil.getDpAsPixelX(300));
		medtextView1.setLayoutParams(medLayParam);
		medtextView1.setTextSize(ResourceUtil.getTextSizeForResolution(34));
		((TextView)findViewById(R.id.mediantextView2)).setText(",  20 )");
		restartLayout.requestFocus();		
		generateStep1();
	}

	/**
	 * Restart clears only the current step's input and views, leaving the earlier frozen steps
	 * unchanged.
	 */
	private void resetScreen(){
		isCorrectStep = false;
		if(curStepNo == 1){
			resetStep1();
		}
		else if(curStepNo == 2){
			resetStep2();
		}else if(curStepNo == 3){
			vertexCtr = 0;
			vertexPosArr.clear();
			vertexLayout.removeAllViews();
		}else if(curStepNo == 4){
			// Lines are removed by key through ViewHelper.removeViewByKey, and only its return
			// value advances i.
			for(int i=0; i<linePosArr.size(); ) {
				i = ViewHelper.removeViewByKey(linePosArr, i, this, vertexLayout, i, 1);
			}
			linePosArr.clear();
			linrVerIds.clear();
		}else if(curStepNo == 5){
			step5VertexCtr = 0;
			vertId = 5000;
			for(int i=0;i<step5VertexPosArr.size();i++){
				vertexLayout.removeView(findViewById(step5VertexPosArr.keyAt(i)));
			}
			step5VertexPosArr.clear();
			if(findViewById(5000) != null)
				vertexLayout.removeView(findViewById(5000));
			if(findViewById(5500) != null)
				vertexLayout.removeView(findViewById(5500));
			if(findViewById(5501) != null)
				vertexLayout.removeView(findViewById(5501));
		}else if(curStepNo==6){
			medianeditText.setEnabled(true);
			medianeditText.setText("");
		}
	}
	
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
	 * Recreating the adapters brings the placeholders back, so the spinners count as unset again
	 * until touched.
	 */
	private void resetStep2() {
		initSpinnersValues(spnrOptionsArr);
		spnrScaleX.setEnabled(true);
		spnrKinkX.setEnabled(true);
		spnrScaleY.setEnabled(true);
		spinnerKinkY.setEnabled(true);
	}

	// Expected vertex positions of the ogive on the canvas, in pixels
	private int[][] retAnsVertexPos(boolean isCor) {
		if(isCor) {
			// Rows 7, 5, 4, 2 and 0 carry the Y labels 5, 15, 20, 30 and 40, the cumulative
			// totals, at columns 1 to 5.
			return new int[][] {{ BLOCK_SIZE, BLOCK_SIZE*7 },
					{ 2 * BLOCK_SIZE, BLOCK_SIZE*5 },
					{ 3 * BLOCK_SIZE, BLOCK_SIZE*4 },
					{ BLOCK_SIZE*4, 2 * BLOCK_SIZE },
					{ BLOCK_SIZE*5, 0 * BLOCK_SIZE },
			};
		} else {
			return new int[][] {{ BLOCK_SIZE, BLOCK_SIZE*8 },
					{ 3 * BLOCK_SIZE, BLOCK_SIZE*6 },
					{ BLOCK_SIZE*4, 2 * BLOCK_SIZE },
					{ BLOCK_SIZE*5, BLOCK_SIZE*4 },
					{ BLOCK_SIZE*6, BLOCK_SIZE*8 },
			};
		}
	}
	
	/**
	 * Builds LinearLayout params with the given margins and centred gravity; the step-1 spinners
	 * use them.
	 */
	private LinearLayout.LayoutParams retViewParams(int w, int h, int leftM, int topM, int rightM, int bottomM) {
		LinearLayout.LayoutParams paramsReturn = new LinearLayout.LayoutParams(w, h);
		paramsReturn.setMargins(leftM, topM, rightM, bottomM);
		paramsReturn.gravity = Gravity.CENTER;
		return paramsReturn;
	}

	/**
	 * Step-3 axis labels, one per block: X counts up in 50s to 400 and Y in 5s to 40.
	 */
	private String[][] returnGraphAxisTxt() {
		return new String[][]{{"50","100","150","200","250","300","350","400"},{"5","10","15","20","25","30","35","40"}};
	}
	
	/**
	 * Snaps the touch to the nearest grid corner and stores it in endX and endY. It returns the id
	 * of a step-5 point within extraRadius of that corner, or -1 if there is none.
	 */
	private int returnOverlapStep5Vertex(int rawX, int rawY, int extraRadius){
		int returnID = -1;
		if(txtVwHint.getVisibility() == View.VISIBLE){
			AppUtils.fadeView(txtVwHint, 1f, 0f, 300, 0);
		}
		// Snap the touch point to the nearest grid corner
		endX = rawX;
		endY = rawY;
		// Rounds each coordinate to the nearest multiple of BLOCK_SIZE, with ties going down. If
		// BLOCK_SIZE were 100, 160 would become 200 and 150 would become 100.
		endX = (endX%BLOCK_SIZE>BLOCK_SIZE/2)? endX + (BLOCK_SIZE-(endX % BLOCK_SIZE)):endX - (endX%BLOCK_SIZE);
		endY = (endY%BLOCK_SIZE>BLOCK_SIZE/2)? endY + (BLOCK_SIZE-(endY % BLOCK_SIZE)):endY - (endY%BLOCK_SIZE);

		for(int i=0; i<step5VertexPosArr.size(); i++) {
			int[] crPixArr = step5VertexPosArr.get(step5VertexPosArr.keyAt(i));
			boolean is = mathUtilObj.isNear(crPixArr,endX, endY, extraRadius, extraRadius);
			if(is){
				returnID = step5VertexPosArr.keyAt(i);
				break;
			}
		}
		
		return returnID;
	}
	
	/**
	 * Uses the same snapping as returnOverlapStep5Vertex but searches the step-3 points. Step 4
	 * passes extraRadius BLOCK_SIZE/2+1 to find a line's end points.
	 */
	private int returnOverlapVertex(int rawX, int rawY, int extraRadius){
		int returnID = -1;
		if(txtVwHint.getVisibility() == View.VISIBLE){
			AppUtils.fadeView(txtVwHint, 1f, 0f, 300, 0);
		}
		// Snap the touch point to the nearest grid corner
		endX = rawX;
		endY = rawY;
		// Rounds each coordinate to the nearest multiple of BLOCK_SIZE, with ties going down.
		endX = (endX%BLOCK_SIZE>BLOCK_SIZE/2)? endX + (BLOCK_SIZE-(endX % BLOCK_SIZE)):endX - (endX%BLOCK_SIZE);
		endY = (endY%BLOCK_SIZE>BLOCK_SIZE/2)? endY + (BLOCK_SIZE-(endY % BLOCK_SIZE)):endY - (endY%BLOCK_SIZE);

		for(int i=0; i<vertexPosArr.size(); i++) {
			int[] crPixArr = vertexPosArr.get(vertexPosArr.keyAt(i));
			boolean is = mathUtilObj.isNear(crPixArr,endX, endY, extraRadius, extraRadius);
			if(is){
				returnID = vertexPosArr.keyAt(i);
				break;
			}
		}
		
		return returnID;
	}
	
	/**
	 * Posted to the scroll view's queue so the scroll runs after the height changes just made have
	 * been handled.
	 */
	private void scrollMySteps(final int scrollAmount) {
		stepsScrollView.post(new Runnable() {
			@Override
			public void run() {
				stepsScrollView.smoothScrollBy(0, scrollAmount);
			}
		});
	}

	/**
	 * The size values are used as given, in pixels; only the margins pass through scaleAll.
	 */
	private void setRelativeLParams(View viewIn,int[] pixArr, int[] dpArr){
		int scaler = 1;
		
		dpArr = mathUtilObj.scaleAll(dpArr);
		RelativeLayout.LayoutParams tempLayParam = new RelativeLayout.LayoutParams(pixArr[0],pixArr[1]);
		tempLayParam.setMargins(scaler*dpArr[0],scaler*dpArr[1],scaler*dpArr[2],scaler*dpArr[3]);
		viewIn.setLayoutParams(tempLayParam);
	}
	
	/**
	 * Selects indices 0 to 4 in rows 1 to 5, the running totals, and locks each row with the
	 * correct background.
	 */
	private void showAnsStep1(){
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
		feedbackTextView.setTextColor(0xFF000000);
		feedbackTextView.setText("Here is the correct answer.");
		feedBackBtn.setText("NEXT STEP");
		bottomFeedbacklayout.setBackgroundColor(showAnsColor);
		AppUtils.slideFadeView(bottomFeedbacklayout,0.0f,1.0f,0,150,0,0,300,0,false);
	}
	
	/**
	 * Strips any remaining placeholder first, so the positions set below mean the same choices
	 * evaluateStep2 expects. It also detaches the touch listener so a later tap cannot remove a
	 * real option.
	 */
	private void showAnsStep2(){
		if(adptrScaleX.getCount() == 4){
			adptrScaleX.remove(adptrScaleX.getItem(0));
			spnrScaleX.setOnTouchListener(null);
		}
		if(adptrKinkX.getCount() == 4){
			adptrKinkX.remove(adptrKinkX.getItem(0));
			spnrKinkX.setOnTouchListener(null);
		}
		if(adptrScaleY.getCount() == 4){
			adptrScaleY.remove(adptrScaleY.getItem(0));
			spnrScaleY.setOnTouchListener(null);
		}
		if(adptrKinkY.getCount() == 4){
			adptrKinkY.remove(adptrKinkY.getItem(0));
			spinnerKinkY.setOnTouchListener(null);
		}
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
		feedbackTextView.setTextColor(0xFF000000);
		feedbackTextView.setText("Here is the correct answer.");
		feedBackBtn.setText("NEXT STEP");
		bottomFeedbacklayout.setBackgroundColor(showAnsColor);
		AppUtils.slideFadeView(bottomFeedbacklayout,0.0f,1.0f,0,150,0,0,300,0,false);
	}
	
	/**
	 * Replaces the user's points with the five answer points in green, rebuilding vertexPosArr so
	 * step 4 can join them.
	 */
	private void showAnsStep3(){
		if(txtVwHint.getVisibility() == View.VISIBLE){
			AppUtils.fadeView(txtVwHint, 1f, 0f, 300, 0);
		}
		int[][] correctAnsArr = retAnsVertexPos(true);
		vertId = 3000;
		vertexCtr = 0;
		vertexPosArr.clear();
		vertexLayout.removeAllViews();
		int cutPColor = (correctColor);
		int curPCSize= ResourceUtil.getDpAsPixelX(2);
		for(int i=0;i<correctAnsArr.length;i++){
			// Only the top-row point gets the 4dp offset. It is last in the answer list, so
			// curPCSize staying at 4 from here on affects no other point.
			if(correctAnsArr[i][1] < BLOCK_SIZE){
				curPCSize = ResourceUtil.getDpAsPixelX(4);
			}
			canvasObj.addRingView(myCtx, vertexLayout, vertId, cutPColor, new int[]{
				correctAnsArr[i][0]+VERTEX_RADIUS,
				ViewHelper.divideAddSum(VERTEX_RADIUS, 2, correctAnsArr[i][1], curPCSize)
			}, VERTEX_RADIUS);
			vertexPosArr.put(vertId++, new int[]{correctAnsArr[i][0],correctAnsArr[i][1]});
		}
		isCorrectStep = true;
		bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);
		feedbackTextView.setTextColor(0xFF000000);
		feedbackTextView.setText("Here is the correct answer.");
		feedBackBtn.setText("NEXT STEP");
		bottomFeedbacklayout.setBackgroundColor(showAnsColor);
		AppUtils.slideFadeView(bottomFeedbacklayout,0.0f,1.0f,0,150,0,0,300,0,false);
	}
	
	/**
	 * Removes any user lines, then draws the four answer segments in green with ids starting at
	 * 4000.
	 */
	private void showAnsStep4(){
		lineId = 4000;
		if(txtVwHint.getVisibility() == View.VISIBLE){
			AppUtils.fadeView(txtVwHint, 1f, 0f, 300, 0);
		}
		for(int i=0; i<linePosArr.size(); ) { 
			i = ViewHelper.removeViewByKey(linePosArr, i, this, vertexLayout, i, 1);
		}
		linePosArr.clear();
		int[][] correctAnsArr = retAnsVertexPos(true);
		for(int i=0;i<correctAnsArr.length-1;i++){
			int[] pStartC = correctAnsArr[i];
			int[] pEndC = correctAnsArr[i+1];
			canvasObj.addLineWithId(myCtx, vertexLayout, lineId, 
					new int[][]{
				{pStartC[0]+VERTEX_RADIUS, pStartC[1]+VERTEX_RADIUS},
				{pEndC[0]+VERTEX_RADIUS, pEndC[1]+VERTEX_RADIUS}
			}, correctColor, STROKESIZE);
			linePosArr.put(lineId++, new int[][]{pStartC, pEndC});
		}
		for(int i=0;i<linePosArr.size();i++){
			((LabeledLine) findViewById(linePosArr.keyAt(i))).setColors(correctColor);
		}
		
		isCorrectStep = true;
		feedbackTextView.setTextColor(0xFF000000);
		feedbackTextView.setText("Here is the correct answer.");
		feedBackBtn.setText("NEXT STEP");
		bottomFeedbacklayout.setBackgroundColor(showAnsColor);
		AppUtils.slideFadeView(bottomFeedbacklayout,0.0f,1.0f,0,150,0,0,300,0,false);
	}
	
	/**
	 * Replaces any step-5 point with one at (0, 4*BLOCK_SIZE) with id 5000, and draws both guide
	 * lines as a correct answer would.
	 */
	private void showAnsStep5(){
		if(txtVwHint.getVisibility() == View.VISIBLE){
			AppUtils.fadeView(txtVwHint, 1f, 0f, 300, 0);
		}
		for(int i=0;i<step5VertexPosArr.size();i++){
			vertexLayout.removeView(findViewById(step5VertexPosArr.keyAt(i)));
		}
		step5VertexPosArr = new SparseArray<int[]>();
		step5VertexPosArr.put(5000, new int[]{0, BLOCK_SIZE*4});
		int[] tempArr = step5VertexPosArr.get(5000);
		if(findViewById(5000) != null)
			vertexLayout.removeView(findViewById(5000));
		canvasObj.addRingView(myCtx, vertexLayout, 5000, correctColor, new int[]{
			(tempArr[0]+VERTEX_RADIUS),
			((tempArr[1]+VERTEX_RADIUS/2)+ResourceUtil.getDpAsPixelX(2))
		}, VERTEX_RADIUS);
		canvasObj.addLineWithId(myCtx, vertexLayout, 5500, new int[][]{
			{tempArr[0]+VERTEX_RADIUS, tempArr[1]+VERTEX_RADIUS},
			{step5LineCutPoint[0]+VERTEX_RADIUS, step5LineCutPoint[1]+VERTEX_RADIUS}
		}, step5LineColor, STROKESIZE);
		canvasObj.addLineWithId(myCtx, vertexLayout, 5501, new int[][]{
			{step5LineCutPoint[0]+VERTEX_RADIUS, step5LineCutPoint[1]+VERTEX_RADIUS},
			{step5LineCutPoint[0]+VERTEX_RADIUS, BLOCK_SIZE*8+VERTEX_RADIUS+STROKESIZE}
		}, step5LineColor, STROKESIZE);
		isCorrectStep = true;
		feedbackTextView.setTextColor(0xFF000000);
		feedbackTextView.setText("Here is the correct answer.");
		feedBackBtn.setText("NEXT STEP");
		bottomFeedbacklayout.setBackgroundColor(showAnsColor);
		AppUtils.slideFadeView(bottomFeedbacklayout,0.0f,1.0f,0,150,0,0,300,0,false);
	}
	
	/**
	 * Writes 150 into the field, locks it and hides the feedback button, then finishes the
	 * exercise through closeRespAction.
	 */
	private void showAnsStep6(){
		medianeditText.setText(""+correctAns);
		medianeditText.setEnabled(false);
		drawRect(medianeditText, Color.parseColor("#FFFFFF"), correctColor, STROKESIZE);
		isCorrectStep = true;
		feedbackTextView.setTextColor(0xFF000000);
		feedbackTextView.setText("Here is the correct answer.");
		feedBackBtn.setEnabled(false);
		feedBackBtn.setVisibility(View.INVISIBLE);
		bottomFeedbacklayout.setBackgroundColor(showAnsColor);
		AppUtils.slideFadeView(bottomFeedbacklayout,0.0f,1.0f,0,150,0,0,300,0,false);
		closeRespAction();
	}
	
	/**
	 * Tapping the median field shows the digit pad if it is hidden, or hides it when the same
	 * field is tapped again. Returning true keeps the EditText's own touch handling from running.
	 */
	private class CustomValueTextTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:
				drawRect(medianeditText, Color.parseColor("#FFFFFF"), Color.parseColor("#408ae0"), STROKESIZE);
				break;
			case MotionEvent.ACTION_UP:
				if(keyboardLayout.getVisibility()==View.INVISIBLE){
					AppUtils.slideFadeView(keyboardLayout, 0f, 1f, 0, ResourceUtil.getPixelsForDpX(300), 0, 0, 200, 0,true);
					activateKeyboard();
				}
				else if(preValueTextView == v){
					AppUtils.slideFadeView(keyboardLayout, 1f, 0f, 0, 0, 0, ResourceUtil.getPixelsForDpX(300),200,0,true);
					deActivateKeyboard();
				}   						
				preValueTextView = (EditText)v;
				selectedTextView = (EditText)v;
				break;
			}
			return true;
		}
	}

	/**
	 * On press, a pad key other than backspace gets a highlight; on release the highlight clears
	 * and the key edits selectedTextView. The cursor moves to the end after each change.
	 */
	private class CustomDiditTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:
				if(v!=digittextViewbackSpace){
					drawRect(v, Color.parseColor("#3f525c"), Color.parseColor("#7c7b7b"), ResourceUtil.getDpAsPixelX(2));
				}
				break;
			case MotionEvent.ACTION_UP:
				if(v!=digittextViewbackSpace){
					v.setBackgroundColor(Color.TRANSPARENT);
				}
				digitText =(TextView)v;
				String selText = selectedTextView.getText().toString();
				int selTextCount = selText.length();
				float value = 0.0f;
				if(selTextCount>0 && !(selText.equalsIgnoreCase("."))){
					value = Float.valueOf(selText);
				}
				// Backspace drops the last character and re-enables the decimal key once no '.'
				// remains.
				if(v==digittextViewbackSpace){
					if(selTextCount>0){
						selectedTextView.setText(selText.substring(0,selText.length() - 1));
						selectedTextView.setSelection(selectedTextView.getText().toString().length());
						if(!(selectedTextView.getText().toString().contains("."))){
							digittextViewd.setEnabled(true);
							digittextViewd.setAlpha(1.0f);			
						}
					}
				}else if(v==digittextViewd){
					// The decimal key appends '.' once. Pressing it again while the text already
					// holds '.' disables and dims the key instead.
					if(selText.contains(".")){
						digittextViewd.setEnabled(false);
						digittextViewd.setAlpha(0.2f);
					}else{
						selectedTextView.setText(ViewHelper.newBuilderAppend(selText, ".").toString());
					}
					selectedTextView.setSelection(selectedTextView.getText().toString().length());
				}else{
					// Digits are appended only while the current value is below 999. For example,
					// "150" may become "1505", but "999" takes no more digits.
					if(value<999.0f){
						selectedTextView.setText(ViewHelper.newBuilderWithString(selText).append(digitText
								.getText()
								.toString()).toString());	
						selectedTextView.setSelection(selectedTextView.getText().toString().length());
					}else{
						return true;
					}
				}
				break;
			}
			return true;
		}
	}
	
	/**
	 * On the first finger lift on a step-2 spinner, removes item 0 (the placeholder) and detaches
	 * itself so this runs only once. Returning false lets the spinner open as usual.
	 */
	class SpinnerTouchListener implements View.OnTouchListener{

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// The placeholder entry is removed the first time a spinner is opened
			if(event.getAction()== MotionEvent.ACTION_UP){
				switch(v.getId()){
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
	 * Shared by restart, show answer, check answer and the feedback button. Each press first hides
	 * the digit pad and restores the feedback button.
	 */
	class MyButtonClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			if(keyboardLayout.getVisibility()==View.VISIBLE){
				AppUtils.slideFadeView(keyboardLayout, 1f, 0f, 0, 0, 0, ResourceUtil.getPixelsForDpX(300),200,0,true);
				deActivateKeyboard();
			}
			feedBackBtn.setVisibility(View.VISIBLE);
			feedBackBtn.setEnabled(true);
			switch(v.getId()){
				case R.id.restartLayout:
					canvasLayout.setEnabled(true);
					showMyAnsLayout.setEnabled(true);
					showMyAnsLayout.setAlpha(1.0f);
					showAnsLayout.setEnabled(true);
					showAnsLayout.setAlpha(1.0f);
					if(bottomFeedbacklayout.getVisibility() == View.VISIBLE){
						AppUtils.slideFadeView(bottomFeedbacklayout,1.0f,0.0f,0,0,0,150,300,0,false);
					}
					resetScreen();
					break;
				case R.id.showAnsLayout:
					// While an answer is shown, all three action buttons stay disabled until the
					// feedback button is pressed.
					canvasLayout.setEnabled(false);
					feedBackBtn.setEnabled(true);
					showMyAnsLayout.setEnabled(false);
					showMyAnsLayout.setAlpha(0.2f);
					showAnsLayout.setEnabled(false);
					showAnsLayout.setAlpha(0.2f);
					restartLayout.setEnabled(false);
					restartLayout.setAlpha(0.2f);
					isCorrectStep=true;
					switch(curStepNo){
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
					default: break;
					}

					break;
				case R.id.showMyAnsLayout:
					// Check answer: dims the action buttons and grades the current step.
					canvasLayout.setEnabled(false);
					feedBackBtn.setEnabled(true);
					showMyAnsLayout.setEnabled(false);
					showMyAnsLayout.setAlpha(0.2f);
					restartLayout.setEnabled(false);
					restartLayout.setAlpha(0.2f);
					showAnsLayout.setEnabled(false);
					showAnsLayout.setAlpha(0.2f);
					switch(curStepNo){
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
					default: break;
					}
					break;
				case R.id.feedBackBtn:
					// Feedback button: re-enables the action buttons, slides the bar away and lets
					// closeRespAction advance or reopen.
					canvasLayout.setEnabled(true);
					feedBackBtn.setEnabled(false);
					showMyAnsLayout.setEnabled(true);
					showMyAnsLayout.setAlpha(1.0f);
					restartLayout.setEnabled(true);
					restartLayout.setAlpha(1.0f);
					showAnsLayout.setEnabled(true);
					showAnsLayout.setAlpha(1.0f);
					AppUtils.slideFadeView(bottomFeedbacklayout,1.0f,0.0f,0,0,0,150,300,0,false);
					closeRespAction();
					break;
			}
		}

	}

	/**
	 * Swaps in the pressed or normal bitmap. Returning false lets the click listener still fire.
	 */
	private class MyButtonTouchListener implements View.OnTouchListener{

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				ResourceUtil.setBackgroundCompat(feedBackBtn, feedbackBtnDown);
				break;
			case MotionEvent.ACTION_UP:
				ResourceUtil.setBackgroundCompat(feedBackBtn,feedbackBtnUp);
				break;
			}
			return false;
		}
	}
	
	/**
	 * Canvas input for steps 3 to 5. Returning true on ACTION_DOWN keeps the later MOVE and UP
	 * events of the gesture coming.
	 */
	class CanvasTouchListener implements View.OnTouchListener{
        
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				switch(curStepNo){
				case 3:
				case 8:
					createDeleteVertex((int)event.getX(), (int)event.getY());
					break;
					
				case 4:
				case 9:
					// Step 4 starts a drag from the point nearest the touch, within half a block
					// plus one pixel; -1 means no drag follows.
					selVwId = returnOverlapVertex((int)event.getX(), (int)event.getY(), BLOCK_SIZE/2+1);	
					break;
					
				case 5:
					createDeleteBigVertex((int)event.getX(), (int)event.getY());
					break;
				}
			}else if(event.getAction() == MotionEvent.ACTION_MOVE){
				if(selVwId!=-1){
					switch(curStepNo){
					case 4:
					case 9:		
						// Rubber-band line from the selected vertex to the finger
						endX = (int)event.getX()-(int)event.getX()%BLOCK_SIZE;
						endY = (int)event.getY()-(int)event.getY()%BLOCK_SIZE;	
						vertexLayout.removeView(findViewById(lineId));
						int[] tempArr = vertexPosArr.get(selVwId);
						canvasObj.addLineWithId(myCtx, vertexLayout, lineId, new int[][]{
							{tempArr[0]+VERTEX_RADIUS, tempArr[1]+VERTEX_RADIUS},
								{endX+VERTEX_RADIUS,endY+VERTEX_RADIUS}
						}, vertexColor, STROKESIZE);
						break;
					}
				}	
			}else if(event.getAction() == MotionEvent.ACTION_UP){
				switch(curStepNo){
				case 4:
				case 9:
					if(selVwId!=-1){
						// The temporary line is always removed. A real line is added only if the
						// finger ends on a different point and that pair is not already joined.
						vertexLayout.removeView(findViewById(lineId));
						int tempId = (int)event.getX(), tempId2 = (int)event.getY();
						tempId = returnOverlapVertex(tempId, tempId2, BLOCK_SIZE/2+1);
						if(tempId!=-1 && tempId!=selVwId && !checkLinePresent(selVwId, tempId)){	
							int[] tempArr = vertexPosArr.get(selVwId);
							int[] tempArr2 = vertexPosArr.get(tempId);
							canvasObj.addLineWithId(myCtx, vertexLayout, lineId, new int[][]{
								{tempArr[0]+VERTEX_RADIUS, tempArr[1]+VERTEX_RADIUS},
								{tempArr2[0]+VERTEX_RADIUS,tempArr2[1]+VERTEX_RADIUS}
							}, vertexColor, STROKESIZE);
							
							linrVerIds.put(lineId, new int[]{selVwId, tempId});
							
							// lineId advances only here, so the next drag's temporary line gets a
							// fresh id.
							linePosArr.put(lineId++, new int[][]{vertexPosArr.get(selVwId),vertexPosArr.get(tempId)});
						}
					}
					break;
				}
			}
			return true;
		}
    }
}
