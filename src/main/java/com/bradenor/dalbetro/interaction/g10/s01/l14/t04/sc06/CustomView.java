/*
 * Runs a six-step guided exercise. The learner fills a "more than" cumulative frequency table,
 * chooses graph scales and kinks, plots and joins the ogive points, marks the point for half the
 * total, and types the median read off the graph. The constructor inflates one layout and calls
 * loadContainer, which wires every listener and then starts step 1. From there curStepNo routes
 * canvas touches and the check, show-answer and restart controls to per-step methods. Each check
 * sets isCorrectStep and slides in a feedback bar. The feedback button then calls closeRespAction,
 * which either reopens the wrong inputs or builds the next step. Plotted points and lines are
 * child views of vertexLayout, tracked by integer view ids in SparseArray and map fields, with
 * positions stored as canvas pixels snapped to multiples of BLOCK_SIZE.
 */
package com.bradenor.dalbetro.interaction.g10.s01.l14.t04.sc06;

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

import app.store.AppUtils;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.CircleView;
import app.quiz.drawing.LabeledLine;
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
 * All state sits in fields that the step methods read and overwrite in place. The generateStepN
 * methods therefore have to run in order: for example, generateStep4Graph recolours the vertices
 * that step 3 left in vertexPosArr, and generateStep5 relies on the canvas touch listener that
 * step 4 installed.
 */
public class CustomView extends DisposableRelativeLayout {
    public Context myCtx = null;
    
    /**
     * Accepted median value for step 6. evaluateStep6 takes anything within tollerentVal of it, so
     * 45 to 55 inclusive passes. showAnsStep6 writes this value into the field.
     */
    public final int correctAns = 50;
    /**
     * Side of one grid cell in pixels; the canvas is 8 cells square. From the answer points and
     * axis labels, one cell is 20 km across (lower limits 0, 20, ..., 80 sit at x = 0 .. 4 cells)
     * and 3 signals down (rows read 24, 21, 18, ...).
     */
    public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(50);
    public final int STROKESIZE = ResourceUtil.getDpAsPixelX(2);
    public final int tollerentVal = 5;
    /**
     * Added to every x and y that is drawn into vertexLayout. That layout is placed 6 units above
     * and to the left of canvasLayout, so the shift and this offset work together.
     */
    public final int VERTEX_RADIUS = ResourceUtil.getDpAsPixelX(6);
    public final int TEXT_SIZE = ResourceUtil.getDpAsPixelX(18);
    /**
     * Where the horizontal line at half the total meets the ogive. The answer segment from (2B,
     * 3B) to (3B, 5B) reaches y = 4B halfway along, at x = 2.5B. At 20 km per cell, 2.5 cells
     * gives 50 km, which is correctAns. Step 5 uses this point to end its horizontal line and
     * start its vertical drop, and step 6 puts ring A here.
     */
    public final int[] step5LineCutPoint = { BLOCK_SIZE * 5 / 2, BLOCK_SIZE * 4 };
    public int step5LineColor = Color.parseColor("#f3a420");
    public String finalAnsString = "Therefore, median distance is 50 km.";
    
    public RelativeLayout rootContainer;
    public MyCommonMethods commObj;
    public DrawUtils mathUtilObj;

    /**
     * Current step, 1 to 6, set only by generateStep1 through generateStep6. CanvasTouchListener,
     * resetScreen and the show-answer and check branches all switch on it.
     */
    public int curStepNo;
    public Spinner[] spinnerArr;
    public Spinner step1row1Spinner, step1row2Spinner, step1row3Spinner,
            step1row4Spinner, step1row5Spinner, spnrScaleX, spnrScaleY,
            spnrKinkX, spinnerKinkY;
    /**
     * Rows are scale X, kink X, scale Y and kink Y, in that order. Entry 0 of each row is a
     * "Select Answer" placeholder that SpinnerTouchListener removes on the first touch. An adapter
     * count of 4 therefore means that spinner has not been set yet.
     */
    public String[][] spnrOptionsArr;

    /**
     * Ids of drawn step-4 lines. Both lists are rebuilt by every evaluateStep4 and filled by
     * evaluateLine. closeRespAction deletes the views listed in incorrectLineList when the learner
     * retries.
     */
    public ArrayList<Integer> incorrectLineList, correctLineList;
    /**
     * isKinkX and isKinkY are read by generateStep3Graph to show kink images and draw shorter
     * axes; generateStep2Graph clears both. kinkRespArr gets three slots in loadContainer.
     */
    public boolean isKinkX, isKinkY, kinkRespArr[];

    /**
     * Result of the last check or show-answer. closeRespAction reads it to decide between moving
     * to the next step and reopening inputs.
     */
    public boolean isCorrectStep;

    // UI elements
    public RelativeLayout graphLayout, canvasLayout, vertexLayout, canvasAxesLayout,
            graphPanel, secondStepLayout, thirdLayout, bottomFeedbacklayout,
            step1TableImglayout;
    public ImageView secondStepImgView, thirdStepImgView,
            fourthStepImgView, fifthStepImgView;
    public LinearLayout restartLayout, showAnsLayout, showMyAnsLayout, step3TxtLayout,
            step4TxtLayout, step6TxtLayout;
    public RelativeLayout step5TxtLayout, bargraphLayout,editTextAreaLayout;
    public VerticalScrollView stepsScrollView;
    public Button feedBackBtn;
    public TextView feedbackTextView;
    public BitmapDrawable feedbackBtnDown, feedbackBtnUp;
    public ArrayAdapter<String> adptrScaleX, adptrKinkX, adptrScaleY, adptrKinkY;
    public LabeledLine xaxisLine, yaxisLine;
    public TextView txtVwHint, digitText, digittextView1, digittextView2, digittextView3, digittextView4,
    				digittextView5, digittextView6, digittextView7, digittextView8, digittextView9, digittextView0, digittextViewbackSpace, digittextViewd;
    public RelativeLayout keyboardLayout;
    public LayoutViewFactory canvasObj;
    public TextView txtVwUnitX, txtVwUnitY;
    public int inCorrectColor, correctColor, txtColor, showAnsColor, vertexColor;
	/**
	 * maxVertex caps step-3 points and vertexCtr counts them. vertId and lineId are the next view
	 * ids to hand out; lineId is also the id of the drag-preview line. endX and endY hold the last
	 * snapped grid position written by the returnOverlap methods. selVwId is the vertex a drag
	 * started on, or -1 for none.
	 */
	public int maxVertex, vertexCtr, vertId, lineId, endX, endY, selVwId;
	public EditText medianeditText;
	/**
	 * Remembers the last field tapped, so a second tap on the same field hides the keypad instead
	 * of reopening it.
	 */
	public EditText preValueTextView;
	/**
	 * Field the keypad writes into. It is set only when the median field is tapped, before the
	 * keypad is enabled.
	 */
	public EditText selectedTextView;
	/**
	 * Number of step-5 points, held to 0 or 1 by createDeleteBigVertex.
	 */
	public int step5VertexCtr;
	
	/**
	 * Maps a point's view id to its snapped top-left {x, y} on the canvas. vertexPosArr holds
	 * step-3 points (ids from 3000); step5VertexPosArr holds the step-5 point (ids from 5000).
	 */
	public SparseArray<int[]> vertexPosArr, step5VertexPosArr;
	/**
	 * linePosArr maps a line view id to its two endpoint arrays. linrVerIds maps the same id to
	 * the two vertex ids it joins, which lets checkLinePresent refuse a second line between the
	 * same pair.
	 */
	public SparseArray<int[][]> linePosArr;
	public Map<Integer, int[]> linrVerIds;
	/**
	 * Placeholder labels 1 to 8 on both axes, shown in step 2. Step 3 replaces them with the
	 * values from returnGraphAxisTxt.
	 */
	public final String [][] initGraphVals = { { "1", "2", "3", "4", "5", "6", "7", "8"}, {"1","2", "3", "4", "5", "6", "7", "8" } };
	
	
	/**
	 * Inflates the screen layout into this view before calling loadContainer, because every
	 * findViewById in loadContainer searches the inflated tree.
	 */
	public CustomView(Context context){
		super(context);
		myCtx = context;
		LayoutInflater inflater = (LayoutInflater) myCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) inflater
                .inflate(R.layout.cbse_g10_s01_l14_t04_sc02, null);
        addView(rootContainer); 
        loadContainer();
        ResourceUtil.playAudio("cbse_g10_s01_l14_4_02");
        ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Messages for step 2, picked by index in evaluateStep2. Index 12 is used alone when any
	 * spinner still shows its placeholder.
	 */
	public String[] kinkerrorMsgList = {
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
			"Set values for all parameters."
    };
	
	 /**
	  * A disabled view does not pass touches to its OnTouchListener. Enabling and disabling the
	  * keys is therefore what switches the keypad on and off. Each call is paired with
	  * deActivateKeyboard around the keypad sliding in and out.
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
	     * Linear scan over linrVerIds that ignores direction. For example, a stored line {3001,
	     * 3002} also blocks a new drag from 3002 to 3001.
	     */
	    private boolean checkLinePresent(int lineIdVal, int lineIdVal2) {
    		boolean retStatus=false;
                for (Integer lineId : linrVerIds.keySet()) {
                        
                        int result[]=linrVerIds.get(lineId);
                        if((result[0]==lineIdVal && result[1]==lineIdVal2) || (result[1]==lineIdVal && result[0]==lineIdVal2)){
                                retStatus=true;
                                break;
                        }
                }
                return retStatus;
        }
	    
	    
	    /**
	     * Runs after the feedback button is pressed, and directly from evaluateStep6 and
	     * showAnsStep6. On success it builds the next step. On failure it hands control back to
	     * the learner for the same step. It relies on isCorrectStep and on the spinner, line and
	     * field state left by the last check.
	     */
	    private void closeRespAction(){
	    	switch (curStepNo) {
			case 1:
				if(isCorrectStep){
					generateStep2();
				}else{
					// Correct step-1 positions are 4, 3, 2, 1 and 0, which pick "24", "21", "15",
					// "9" and "6" from the shared option list. Only wrong rows are reopened with
					// the neutral background; correct rows stay locked and green.
					if(step1row1Spinner.getSelectedItemPosition()!=4){
						step1row1Spinner.setEnabled(true);
						step1row1Spinner.setBackground(new BitmapDrawable(myCtx.getResources(),ResourceUtil.getPngBitmap("t2_08_08")));
					}
					if(step1row2Spinner.getSelectedItemPosition()!=3){
						step1row2Spinner.setEnabled(true);
						step1row2Spinner.setBackground(new BitmapDrawable(myCtx.getResources(),ResourceUtil.getPngBitmap("t2_08_08")));
					}
					if(step1row3Spinner.getSelectedItemPosition()!=2){
						step1row3Spinner.setEnabled(true);
						step1row3Spinner.setBackground(new BitmapDrawable(myCtx.getResources(),ResourceUtil.getPngBitmap("t2_08_08")));
					}
					if(step1row4Spinner.getSelectedItemPosition()!=1){
						step1row4Spinner.setEnabled(true);
						step1row4Spinner.setBackground(new BitmapDrawable(myCtx.getResources(),ResourceUtil.getPngBitmap("t2_08_08")));
					}
					if(step1row5Spinner.getSelectedItemPosition()!=0){
						step1row5Spinner.setEnabled(true);
						step1row5Spinner.setBackground(new BitmapDrawable(myCtx.getResources(),ResourceUtil.getPngBitmap("t2_08_08")));
					}
				}
				break;
			case 2:
				
				// A count other than 4 on all four adapters means every placeholder is gone. Only
				// a correct check with all four set moves on to step 3.
				if(isCorrectStep && adptrScaleX.getCount()!=4 && adptrKinkX.getCount()!=4 &&  adptrScaleY.getCount()!=4 && adptrKinkY.getCount()!=4){
    				if(isCorrectStep){
						generateStep3();
					}else{
						if(spnrScaleX.getSelectedItemPosition()!=2){
		    				spnrScaleX.setEnabled(true);
		    				spnrScaleX.setBackground(new BitmapDrawable(
		    						myCtx.getResources(), ResourceUtil
		    								.getPngBitmap("t2_08_02")));
		    			}
		    			if(spnrKinkX.getSelectedItemPosition()!=0){
		    				spnrKinkX.setEnabled(true);
		    				spnrKinkX.setBackground(new BitmapDrawable(
		    						myCtx.getResources(), ResourceUtil
		    								.getPngBitmap("t2_08_02")));
		    			}
		    			if(spnrScaleY.getSelectedItemPosition()!=1){
		    				spnrScaleY.setEnabled(true);
		    				spnrScaleY.setBackground(new BitmapDrawable(
		    						myCtx.getResources(), ResourceUtil
		    								.getPngBitmap("t2_08_02")));
		    			}
		    			if(spinnerKinkY.getSelectedItemPosition()!=0){
		    				spinnerKinkY.setEnabled(true);
		    				spinnerKinkY.setBackground(new BitmapDrawable(
		    						myCtx.getResources(), ResourceUtil
		    								.getPngBitmap("t2_08_02")));
		    			}
					}
    			}else{
    				// Any failed step-2 check reopens all four spinners, including ones that were
    				// right.
    				spnrScaleX.setEnabled(true);
    				spnrScaleX.setBackground(new BitmapDrawable(
    						myCtx.getResources(), ResourceUtil
    								.getPngBitmap("t2_08_02")));
    				spnrKinkX.setEnabled(true);
    				spnrKinkX.setBackground(new BitmapDrawable(
    						myCtx.getResources(), ResourceUtil
    								.getPngBitmap("t2_08_02")));
    				spnrScaleY.setEnabled(true);
    				spnrScaleY.setBackground(new BitmapDrawable(
    						myCtx.getResources(), ResourceUtil
    								.getPngBitmap("t2_08_02")));
    				spinnerKinkY.setEnabled(true);
    				spinnerKinkY.setBackground(new BitmapDrawable(
    						myCtx.getResources(), ResourceUtil
    								.getPngBitmap("t2_08_02")));
    			}
				
				break;
			case 3:
				// The canvas is reopened either way. On failure the coloured points remain, so the
				// learner can tap a wrong one to delete it and plot again.
				canvasLayout.setEnabled(true);
				if (isCorrectStep) {
					generateStep4(true);
				}
				break;
			case 4:
				if(!isCorrectStep){
					canvasLayout.setEnabled(true);
					
					// Only wrong lines are removed, from vertexLayout and from both maps. Correct
					// lines stay for the retry, and the next check judges the full remaining set
					// again.
					if(incorrectLineList!=null && incorrectLineList.size()>0){
            			for(int i=0;i<incorrectLineList.size();i++){
            				ViewHelper.removeLineView(incorrectLineList.get(i),this,vertexLayout);
            				linePosArr.remove(incorrectLineList.get(i));
            				linrVerIds.remove(incorrectLineList.get(i));
						}
            		}
				}else{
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
				if(!isCorrectStep){
					// Reopens the field and restores its default border after a wrong median.
					medianeditText.setEnabled(true);
    				drawRect(medianeditText, Color.parseColor("#FFFFFF"), Color.parseColor("#408ae0"), STROKESIZE);
				}else{
					// Final success: restart, show-answer and check are dimmed and disabled, the
					// closing sentence is shown, and the steps scroll down by 130 dp so it is in
					// view.
					restartLayout.setEnabled(false);
    				restartLayout.setAlpha(0.2f);
    				showAnsLayout.setEnabled(false);
    				showAnsLayout.setAlpha(0.2f);
    				showMyAnsLayout.setEnabled(false);
    				showMyAnsLayout.setAlpha(0.2f);
    				
    		    	final TextView finalAnstextView = (TextView) findViewById(R.id.finalAnstextView);
    		    	finalAnstextView.setText(finalAnsString);
    		    	finalAnstextView.getParent().requestChildFocus(finalAnstextView, finalAnstextView);
    				scrollMySteps(ResourceUtil.getPixelsForDpX(130));
				}
				
				break;
			default:
				break;
			}
	    }
	    
	    /**
	     * Wraps DrawUtils.isNear with the same tolerance for x and y, comparing point xyPos
	     * against mainXYpos.
	     */
	    private boolean compareArr(int mainXYpos[], int xyPos[], int tollerantVal) {
	        int[] finalArr = xyPos;
	        int finalXPos = finalArr[0];
	        int finalYPos = finalArr[1];

	        if (mathUtilObj.isNear(mainXYpos, finalXPos, finalYPos,
	                tollerantVal, tollerantVal)) {
	            return true;
	        }
	        return false;
	    }
	    
	    /**
	     * Step-5 tap handler. With tolerance 0, returnOverlapStep5Vertex snaps the tap into endX
	     * and endY and returns the id of a point already at that grid corner. A tap on an empty
	     * corner plots a point; a tap on the plotted point removes it.
	     */
	    private void createDeleteBigVertex(int endXVal, int endYVal) {
	    	if (txtVwHint.getVisibility() == View.VISIBLE) {
				AppUtils.fadeView(txtVwHint, 1.0f, 0.0f, 300, 0);
			}

			int removevertInd = -200;
			int halfPoint = 0;
			removevertInd = returnOverlapStep5Vertex(endXVal, endYVal, 0);
			halfPoint = ResourceUtil.getDpAsPixelX(2);
			if(removevertInd == -1){
				 
				// Only one point may exist in step 5; a second tap on an empty corner shows a
				// toast and adds nothing.
				if (step5VertexCtr < 1) {
					canvasObj.addRingView(myCtx, vertexLayout, vertId,
							vertexColor, new int[] {
									endX + VERTEX_RADIUS,
									ViewHelper.divideAddSum(
											VERTEX_RADIUS, 2,
											endY, halfPoint) },VERTEX_RADIUS);
					step5VertexPosArr.put(vertId++, new int[] { endX, endY });
					step5VertexCtr++;
					
				} else {
					AppUtils.showToast(myCtx,
							"You cannot plot more than 1 point.", Toast.LENGTH_LONG, true);
				}

			}else{
				step5VertexCtr--;
				vertexLayout.removeView(findViewById(removevertInd));
				step5VertexPosArr.remove(removevertInd);
			}
		}
	
	    
	    /**
	     * Step-3 tap handler. It works like createDeleteBigVertex but uses vertexPosArr and the
	     * maxVertex cap. For example, with five points already plotted, a sixth tap on an empty
	     * corner shows "You cannot plot more than 5 points."
	     */
	    private void createDeleteVertex(int endXVal, int endYVal) {
    		if (txtVwHint.getVisibility() == View.VISIBLE) {
				AppUtils.fadeView(txtVwHint, 1.0f, 0.0f, 300, 0);
			}

			int removevertInd = -200;
			int halfPoint = 0;
			removevertInd = returnOverlapVertex(endXVal, endYVal, 0);
			halfPoint = ResourceUtil.getDpAsPixelX(2);
			// Points on the top row (endY 0) pass 4 dp instead of 2 dp as the last divideAddSum
			// argument for the ring's y. showAnsStep3 applies the same rule, so its rings match
			// hand-plotted ones.
			if(endY<BLOCK_SIZE){
				halfPoint = ResourceUtil.getDpAsPixelX(4);
			}
			if(removevertInd == -1){
				 
				if (vertexCtr < maxVertex) {
					canvasObj.addRingView(myCtx, vertexLayout, vertId,
							vertexColor, new int[] {
									endX + VERTEX_RADIUS,
									ViewHelper.divideAddSum(
											VERTEX_RADIUS, 2,
											endY, halfPoint) },VERTEX_RADIUS);
					vertexPosArr.put(vertId++, new int[] { endX, endY });
					vertexCtr++;
					
				} else {
					AppUtils.showToast(myCtx,
							ViewHelper.appendIntAndString(
									ViewHelper.newBuilderWithString(
											"You cannot plot more than "),
									maxVertex, " points."), Toast.LENGTH_LONG, true);
				}

			}else{
				// Removing a point undoes all three records: counter, view and map entry. vertId
				// is not stepped back, so the next point gets a new id.
				vertexCtr--;
				vertexLayout.removeView(findViewById(removevertInd));
				vertexPosArr.remove(removevertInd);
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
		 * Builds a new GradientDrawable on every call, so each view gets its own background. Used
		 * for the median field's default, correct and incorrect borders, and for the pressed look
		 * of keypad keys.
		 */
		private void drawRect(View view, int bgColor, int strokeColor, int strokSize)
        {
                       GradientDrawable gd = new GradientDrawable();
                gd.setShape(GradientDrawable.RECTANGLE);
                gd.setColor(bgColor);
                gd.setStroke(strokSize, strokeColor);
                ResourceUtil.setBackgroundCompat(view, gd);

        }
        
        /**
         * Counts drawn lines that match a segment between consecutive answer points. Each line's
         * id goes into correctLineList or incorrectLineList, so both lists must exist before the
         * call; evaluateStep4 creates them.
         */
        private int evaluateLine(int[][] ansPos) {
                int noOfCorrectLines = 0;
        		// Stored endpoints are snapped grid corners; they count as equal to an answer
        		// point within 5 dp.
        		int tolleransVal = ResourceUtil.getDpAsPixelX(5);
                for(int i = 0; i < linePosArr.size(); i++){
                        int currentLineid = linePosArr.keyAt(i);
                        // This local shadows the field and holds only the current line's two
                        // endpoints.
                        int[][] linePosArr = this.linePosArr.get(currentLineid);
                        int k;
                        for(k = 0; k < ansPos.length-1; k++){
                                // A line matches segment k when its ends hit answer points k and
                                // k+1 in either order. For example, a line from (B, B) to (0, 0)
                                // matches k = 0. A line from (0, 0) to (2B, 3B) skips a point and
                                // matches no k.
                                if((compareArr(linePosArr[0], ansPos[k], tolleransVal) && compareArr(linePosArr[1], ansPos[k+1], tolleransVal)) ||
                                                (compareArr(linePosArr[0], ansPos[k+1], tolleransVal) && compareArr(linePosArr[1], ansPos[k], tolleransVal))){
                                        noOfCorrectLines++;
                                        correctLineList.add(currentLineid);
                                        break;
                                }else{
                                        continue;
                                }
                        }
                        
                        // No segment of the answer matched this line
                        if(k == ansPos.length-1){
                                incorrectLineList.add(currentLineid);
                        }

                }
                return noOfCorrectLines;
        }
	
	    /**
	     * Locks every row after the check, showing a correct or incorrect background.
	     * isCorrectStep survives only if all five rows hold their expected positions.
	     */
	    private void evaluateStep1() {
			isCorrectStep = true;
			boolean rowCorrect;

			rowCorrect = step1row1Spinner.getSelectedItemPosition() == 4;
			if (!rowCorrect) isCorrectStep = false;
			step1row1Spinner.setBackground(new BitmapDrawable(myCtx.getResources(),ResourceUtil.getPngBitmap(rowCorrect ? "t2_08_10": "t2_08_09")));
			step1row1Spinner.setEnabled(false);

			rowCorrect = step1row2Spinner.getSelectedItemPosition() == 3;
			if (!rowCorrect) isCorrectStep = false;
			step1row2Spinner.setBackground(new BitmapDrawable(myCtx.getResources(),ResourceUtil.getPngBitmap(rowCorrect ? "t2_08_10": "t2_08_09")));
			step1row2Spinner.setEnabled(false);

			rowCorrect = step1row3Spinner.getSelectedItemPosition() == 2;
			if (!rowCorrect) isCorrectStep = false;
			step1row3Spinner.setBackground(new BitmapDrawable(myCtx.getResources(),ResourceUtil.getPngBitmap(rowCorrect ? "t2_08_10": "t2_08_09")));
			step1row3Spinner.setEnabled(false);

			rowCorrect = step1row4Spinner.getSelectedItemPosition() == 1;
			if (!rowCorrect) isCorrectStep = false;
			step1row4Spinner.setBackground(new BitmapDrawable(myCtx.getResources(),ResourceUtil.getPngBitmap(rowCorrect ? "t2_08_10": "t2_08_09")));
			step1row4Spinner.setEnabled(false);

			rowCorrect = step1row5Spinner.getSelectedItemPosition() == 0;
			if (!rowCorrect) isCorrectStep = false;
			step1row5Spinner.setBackground(new BitmapDrawable(myCtx.getResources(),ResourceUtil.getPngBitmap(rowCorrect ? "t2_08_10": "t2_08_09")));
			step1row5Spinner.setEnabled(false);
			
			// The step-1 feedback bar uses a fixed height of 90 dp.
			ViewGroup.LayoutParams layoutParams = bottomFeedbacklayout.getLayoutParams();
			layoutParams.height = ResourceUtil.getDpAsPixelX(90);
			feedBackBtn.setText(isCorrectStep ? "NEXT STEP": "RETRY");
			feedbackTextView.setTextColor(Color.WHITE);
			feedbackTextView.setText(isCorrectStep ? "Well done! Proceed to the next step." : "One or more values are incorrect.");
			bottomFeedbacklayout.setBackgroundColor(isCorrectStep ? correctColor: inCorrectColor);
			AppUtils.slideFadeViewDp(bottomFeedbacklayout, 0f, 1f, 0, 150, 0,0, 300, 0, false);
		}

	 /**
	  * Checks the four scale and kink spinners. It builds one message with a line per wrong choice
	  * and sizes the feedback bar to the number of errors.
	  */
	 private void evaluateStep2() {
			isCorrectStep = true;
			String errorMsg = "";
			int errorCnt = 0;
			
			// If any adapter still has 4 entries, a placeholder is unremoved. Only message 12 is
			// shown, and the spinners are not locked or recoloured.
			if(adptrScaleX.getCount()==4 || adptrKinkX.getCount()==4 ||  adptrScaleY.getCount()==4 || adptrKinkY.getCount()==4){
				errorMsg = kinkerrorMsgList[12];
				isCorrectStep = false;
			}else{
				boolean valueCorrect;

				// Positions index the trimmed lists: scale X {"5","10","20"} wants 2 ("20"); kink
				// X {"Not Applicable","10","40"} wants 0; scale Y {"1","3","6"} wants 1 ("3");
				// kink Y wants 0.
				valueCorrect = spnrScaleX.getSelectedItemPosition()==2;
				if (!valueCorrect) isCorrectStep = false;
				spnrScaleX.setBackground(new BitmapDrawable(myCtx.getResources(),ResourceUtil.getPngBitmap(valueCorrect ? "t2_08_04": "t2_08_03")));
				spnrScaleX.setEnabled(false);
				
				if(!valueCorrect){
					if(spnrScaleX.getSelectedItemPosition()==0){
						errorMsg = ViewHelper.newBuilderWithString(errorMsg).append(kinkerrorMsgList[0]).toString();
					}else if(spnrScaleX.getSelectedItemPosition()==1){
						errorMsg = ViewHelper.newBuilderWithString(errorMsg).append(kinkerrorMsgList[0]).toString();
					}
					// Each wrong scale-X, kink-X and scale-Y message gets a trailing newline so
					// the messages stack. The kink-Y message is added last and gets none.
					errorMsg = ViewHelper.concatStrings(errorMsg, "\n");
					errorCnt++;
				}

				valueCorrect = spnrKinkX.getSelectedItemPosition()==0;
				if (!valueCorrect) isCorrectStep = false;
				spnrKinkX.setBackground(new BitmapDrawable(myCtx.getResources(),ResourceUtil.getPngBitmap(valueCorrect ? "t2_08_04": "t2_08_03")));
				spnrKinkX.setEnabled(false);
				
				if(!valueCorrect){
					if(spnrKinkX.getSelectedItemPosition()==1){
						errorMsg = ViewHelper.newBuilderWithString(errorMsg).append(kinkerrorMsgList[10]).toString();
					}else if(spnrKinkX.getSelectedItemPosition()==2){
						errorMsg = ViewHelper.newBuilderWithString(errorMsg).append(kinkerrorMsgList[4]).toString();
					}
					errorMsg = ViewHelper.concatStrings(errorMsg, "\n");
					errorCnt++;
				}
				
				valueCorrect = spnrScaleY.getSelectedItemPosition()==1;
				if (!valueCorrect) isCorrectStep = false;
				spnrScaleY.setBackground(new BitmapDrawable(myCtx.getResources(),ResourceUtil.getPngBitmap(valueCorrect ? "t2_08_04": "t2_08_03")));
				spnrScaleY.setEnabled(false);

				if(!valueCorrect){
					if(spnrScaleY.getSelectedItemPosition()==0){
						errorMsg = ViewHelper.newBuilderWithString(errorMsg).append(kinkerrorMsgList[1]).toString();
					}else if(spnrScaleY.getSelectedItemPosition()==2){
						errorMsg = ViewHelper.newBuilderWithString(errorMsg).append(kinkerrorMsgList[3]).toString();
					}
					errorMsg = ViewHelper.concatStrings(errorMsg, "\n");
					errorCnt++;
				}
				
				valueCorrect = spinnerKinkY.getSelectedItemPosition()==0;
				if (!valueCorrect) isCorrectStep = false;
				spinnerKinkY.setBackground(new BitmapDrawable(myCtx.getResources(),ResourceUtil.getPngBitmap(valueCorrect ? "t2_08_04": "t2_08_03")));
				spinnerKinkY.setEnabled(false);

				if(!valueCorrect){
					if(spinnerKinkY.getSelectedItemPosition()==1){
						errorMsg = ViewHelper.newBuilderWithString(errorMsg).append(kinkerrorMsgList[6]).toString();
					}else if(spinnerKinkY.getSelectedItemPosition()==2){
						errorMsg = ViewHelper.newBuilderWithString(errorMsg).append(kinkerrorMsgList[6]).toString();
					}
					errorCnt++;
				}
			}   
				// At most four errors are possible, so the taller 114 dp bar appears only when all
				// four choices are wrong.
				if(errorCnt>3){
					ViewGroup.LayoutParams layoutParams = bottomFeedbacklayout.getLayoutParams();
					layoutParams.height = ResourceUtil.getDpAsPixelX(114);
				}else{
					ViewGroup.LayoutParams layoutParams = bottomFeedbacklayout.getLayoutParams();
					layoutParams.height = ResourceUtil.getDpAsPixelX(90);
				}
				
				feedBackBtn.setText(isCorrectStep ? "NEXT STEP": "RETRY");
				feedbackTextView.setTextColor(Color.WHITE);
				feedbackTextView.setText(isCorrectStep ? "Well done! You have successfully set the scales and kinks. Proceed to the next step." : errorMsg);
				bottomFeedbacklayout.setBackgroundColor(isCorrectStep ? correctColor: inCorrectColor);
				AppUtils.slideFadeViewDp(bottomFeedbacklayout, 0f, 1f, 0, 150, 0, 0, 300, 0, false);
				
				
		}
	 
	 /**
	  * Step 3 is judged only on the plotted points; evaluateVertex does the work.
	  */
	 private void evaluateStep3() {
	        evaluateVertex(true);
	    }
	 
	 /**
	  * The line lists are rebuilt on each check, so the colours reflect only the lines present
	  * now. The canvas stays disabled until closeRespAction or a control click reopens it.
	  */
	 private void evaluateStep4(boolean checkLine) {
	        isCorrectStep = false;
	        incorrectLineList = new ArrayList<Integer>();
	        correctLineList = new ArrayList<Integer>();
					
	        canvasLayout.setEnabled(false);
	        String errMsg = "";
	        // The five answer points give four segments. Passing needs exactly four matched lines
	        // and no unmatched line, so an extra or skipped connection fails.
	        int[][] retArr = retAnsVertexPos(true);
			if (linePosArr.size()==0) {
				errMsg = "You have not joined any points.";
			}else if (evaluateLine(retArr) == retArr.length-1 && incorrectLineList.size() == 0) {
				isCorrectStep = true;
			}else{
				errMsg = "You have not joined the points correctly. Join them in the right order.";
			}
	        
	        // The views found by these ids are cast to LabeledLine to recolour them, so line ids
	        // must belong to views created as LabeledLine.
	        for (int i = 0; i < incorrectLineList.size(); i++) {
	                ((LabeledLine) findViewById(incorrectLineList.get(i)))
	                        .setColors(inCorrectColor);
	        }
			for (int i = 0; i < correctLineList.size(); i++) {
				((LabeledLine) findViewById(correctLineList.get(i)))
						.setColors(correctColor);
			}
	        ViewGroup.LayoutParams layoutParams = bottomFeedbacklayout.getLayoutParams();
	        layoutParams.height = ResourceUtil.getDpAsPixelX(90);

	        feedbackTextView.setTextColor(Color.WHITE);
	        feedBackBtn.setText(isCorrectStep ? "NEXT STEP" : "RETRY");
	        feedbackTextView.setText(isCorrectStep ? "Well done! Proceed to the next step. " : errMsg);
	        bottomFeedbacklayout.setBackgroundColor(isCorrectStep ? correctColor: inCorrectColor);
	        AppUtils.slideFadeViewDp(bottomFeedbacklayout, 0f, 1f, 0, 150, 0, 0, 300, 0, false);
	    }
	
	 
	 /**
	  * Accepts exactly one plotted point at pos5000. On success it draws the guide lines that lead
	  * to the median.
	  */
	 private void evaluateStep5() {
	        isCorrectStep = false;
	        String errMsg = "";
	        canvasLayout.setEnabled(false);
	        // x = 0 is the Y axis. Row 4 is labelled 12, counting 24, 21, 18, 15, 12 down from the
	        // top, which is half of n = 24.
	        int pos5000[] = {0 , BLOCK_SIZE * 4};
	        
	        if (step5VertexPosArr.size() == 0) {
	                errMsg = "You have not plotted the point.";
	        } else if (step5VertexPosArr.size() == 1) {
	                int[] tempVs = step5VertexPosArr.get(step5VertexPosArr.keyAt(0));
	                
	                // Both positions are snapped to grid corners, so an exact comparison is enough
	                // here.
	                if(tempVs[0] != pos5000[0] || tempVs[1] != pos5000[1]){
	                	errMsg = "The point location is incorrect.";
	                	((CircleView) findViewById(step5VertexPosArr.keyAt(0))).setColors(inCorrectColor);
	                }else{
	                
		                ((CircleView) findViewById(step5VertexPosArr.keyAt(0))).setColors(correctColor);
		                canvasObj.addLineWithId(myCtx, vertexLayout ,5500,
		                                new int[][] {
		                                		new int[] { pos5000[0] + VERTEX_RADIUS,
		                                			pos5000[1] + VERTEX_RADIUS },
		                                		new int[] { step5LineCutPoint[0] + VERTEX_RADIUS,
		                                			step5LineCutPoint[1] + VERTEX_RADIUS } },
		                                step5LineColor, STROKESIZE);
		                canvasObj.addLineWithId(myCtx, vertexLayout, 5501,
		                                new int[][] {
		                                		new int[] { step5LineCutPoint[0] + VERTEX_RADIUS,
		                                			step5LineCutPoint[1] + VERTEX_RADIUS },
		                                		new int[] { step5LineCutPoint[0] + VERTEX_RADIUS,
		                                			VERTEX_RADIUS + BLOCK_SIZE * 8 + STROKESIZE } }, 
		                                		step5LineColor, STROKESIZE);
		                
		                isCorrectStep = true;
	                }

	        } else {
	        	errMsg = ("You have not tapped the correct point on the Y axis.");
	        }
			
			
			feedbackTextView.setTextColor(Color.WHITE);
			feedBackBtn.setText(isCorrectStep ? "NEXT STEP" : "RETRY");
			feedbackTextView.setText(isCorrectStep ? "Well done! Proceed to the next step." : errMsg);
			bottomFeedbacklayout.setBackgroundColor(isCorrectStep ? correctColor: inCorrectColor);
			AppUtils.slideFadeViewDp(bottomFeedbacklayout, 0f, 1f, 0, 150, 0, 0, 300, 0, false);
	    }
	 
	    /**
	     * Reads the typed median, rounds it to two decimals and accepts values within tollerentVal
	     * of correctAns. On success it finishes the exercise directly.
	     */
	    private void evaluateStep6() {
	    	medianeditText.setEnabled(false);
	    	float differenceVal=tollerentVal;
	    	String predictText=medianeditText.getText().toString();
	        isCorrectStep = false;
			canvasLayout.setEnabled(false);
		
			int lineTxtPredLength=predictText.length();
			String info = "You have not entered any value.";
			// An empty field, or one holding only ".", keeps the "not entered" message and counts
			// as wrong.
			if (lineTxtPredLength != 0 && !predictText.equalsIgnoreCase(".")) {
				
				// Formatting with US symbols keeps '.' as the decimal separator whatever the
				// device locale, so the parse back succeeds. For example, "47.126" becomes 47.13
				// and passes, "55.004" becomes 55 and passes, and "55.01" fails.
				float inputYval=Float.valueOf(predictText);
				String inputSamllYval = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(inputYval);
				float newConvertion=Float.valueOf(inputSamllYval);
				
				float inputYcon=newConvertion;
				
				// Both bounds are inclusive: the value passes when it lies between correctAns
				// minus differenceVal and correctAns plus differenceVal.
				if(((inputYcon-differenceVal)<=correctAns) && ((inputYcon+differenceVal)>=(correctAns))){
					isCorrectStep = true;
					medianeditText.setText("50");
				}else{
					info = "That is not correct.";
				}	
			}
			
			// On success the feedback button is hidden and closeRespAction runs at once, so step 6
			// ends without a NEXT STEP press.
			if (isCorrectStep) {
				feedBackBtn.setEnabled(false);
				feedBackBtn.setVisibility(View.INVISIBLE);
				drawRect(medianeditText, Color.parseColor("#FFFFFF"), correctColor, STROKESIZE);
                closeRespAction();
			}else{
				feedBackBtn.setText("RETRY");
				drawRect(medianeditText, Color.parseColor("#FFFFFF"), inCorrectColor, STROKESIZE);
			}
			
			feedbackTextView.setTextColor(Color.WHITE);
			feedbackTextView.setText(isCorrectStep ? "Great work! You successfully solved this problem." : info);
			bottomFeedbacklayout.setBackgroundColor(isCorrectStep ? correctColor: inCorrectColor);
			AppUtils.slideFadeViewDp(bottomFeedbacklayout, 0f, 1f, 0, 150, 0, 0, 300, 0, false);
	    }
	    
	    
	  
	    /**
	     * Requires exactly as many plotted points as answer points. Each point is coloured by
	     * whether it lies within 5 dp of any answer point, and the step passes only when every one
	     * does. For example, plotting (4B, 5B) instead of (4B, 6B) gives four matches, one red
	     * point and the "incorrect" message.
	     */
	    private void evaluateVertex(boolean checkPlotting) {
	        isCorrectStep = false;
	        canvasLayout.setEnabled(false);

	        int[][] ansPos = retAnsVertexPos(true);
			int correctTollerance = ResourceUtil.getDpAsPixelX(5);

			String infoMsg = "";
			if (vertexPosArr.size() == 0) {
				infoMsg = "You have not plotted any point.";
			} else if (vertexPosArr.size() == ansPos.length) {
				int noOfMatches = 0;
				for (int j = 0; j < vertexPosArr.size(); j++) {
					int[] chekVert = vertexPosArr.get(vertexPosArr.keyAt(j));
					boolean found = false;
					for (int i = 0; i < ansPos.length; i++) {
	                if (mathUtilObj.isNear(ansPos[i], chekVert[0],
	                        chekVert[1], correctTollerance,
	                        correctTollerance)) {
	                    noOfMatches++;
	                    found = true;
	                    break;
	                }
	            }
	            if (found) {
	                ((CircleView) findViewById(vertexPosArr.keyAt(j)))
	                        .setColors(correctColor);
	            } else {
	                ((CircleView) findViewById(vertexPosArr.keyAt(j)))
	                        .setColors(inCorrectColor);
	            }
	        }

	        if (noOfMatches == ansPos.length) {
	            isCorrectStep = true;
				} else {
					infoMsg = "One or more of the point locations are incorrect.";
				}
			} else {
				infoMsg = "You have not plotted all the points correctly.";
	        }
	        ViewGroup.LayoutParams layoutParams = bottomFeedbacklayout.getLayoutParams();
	        layoutParams.height = ResourceUtil.getDpAsPixelX(90);

	        feedBackBtn.setText(isCorrectStep ? "NEXT STEP" : "RETRY");
	        feedbackTextView.setTextColor(Color.WHITE);
	        feedbackTextView.setText(isCorrectStep ? "Well done! Proceed to the next step." : infoMsg);
	        bottomFeedbacklayout.setBackgroundColor(isCorrectStep ? correctColor : inCorrectColor);
	        AppUtils.slideFadeViewDp(bottomFeedbacklayout, 0f, 1f, 0, 150, 0, 0,300, 0, false);
	    }

	    /**
	     * Sets the hint text and font, then sizes the hint from txtWdtHi (width, height) and
	     * centres it horizontally, topVal dp from the top.
	     */
	    private void generateHint(int txtWdtHi[], int topVal, String stepHint) {

	        mathUtilObj.applyFontToView(myCtx, txtVwHint, stepHint, 18, 'I', false);
	        RelativeLayout.LayoutParams hintlayoutParams = new RelativeLayout.LayoutParams(
	                txtWdtHi[0], txtWdtHi[1]);
	        hintlayoutParams.setMargins(// LEFT,TOP,RIGHT,BOTTOM
	                0, ResourceUtil.getDpAsPixelX(topVal), 0, 0);
	        hintlayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
	        txtVwHint.setLayoutParams(hintlayoutParams);
	    }

	    private void generateStep1() {
	        curStepNo = 1;
	        initSpinnersStep1();
	    }

	    /**
	     * Shows the table image, enlarges the step containers, builds the graph panel and scrolls
	     * it into view.
	     */
	    private void generateStep2() {
	        curStepNo = 2;
	        ViewHelper.setChildVisibility(this, R.id.questiontxtview, View.INVISIBLE, R.id.tableTitletxtview, View.VISIBLE);
	        step1TableImglayout.setVisibility(View.VISIBLE);
	        ViewGroup.LayoutParams secondSteplayoutParams = secondStepLayout.getLayoutParams();
	        secondSteplayoutParams.height = ResourceUtil.getDpAsPixelX(114);
	        ViewGroup.LayoutParams layoutParams = thirdLayout.getLayoutParams();
	        layoutParams.height = ResourceUtil.getDpAsPixelX(554);
	        generateStep2Graph();
	        LinearLayout step2TxtLayout = (LinearLayout) findViewById(R.id.step2TxtLayout);
	        // The scroll distance comes from ViewHelper.requestFocusAndGetDp on the step-2 text
	        // block.
	        scrollMySteps(ViewHelper.requestFocusAndGetDp(step2TxtLayout, step2TxtLayout, step2TxtLayout, 300));
	    }
	
	    /**
	     * Resets the kink flags and spinner options. It then draws the starting axes, which meet
	     * at scaled (76, 429), and shows placeholder labels until step 3.
	     */
	    private void generateStep2Graph() {
			findViewById(R.id.graphPanel).setVisibility(View.VISIBLE);
			spnrOptionsArr = null;
			isKinkX = false;
			isKinkY = false;
			spnrOptionsArr = new String[][] {
					{ "Select Answer", "5", "10", "20" },
					{ "Select Answer",  "Not Applicable", "10", "40" },
					{ "Select Answer", "1", "3", "6" },
					{ "Select Answer", "Not Applicable", "6", "8" },
			};
			
	    	// Moves the Y-unit caption 100 dp to the left.
	    	txtVwUnitY.setX(ResourceUtil.getDpAsPixelX(-100));
			
	    	mathUtilObj.applyFontToView(myCtx, txtVwUnitX, "Lower class limits", 16, 'B', false);
	    	mathUtilObj.applyFontToView(myCtx,txtVwUnitY, "More than cumulative frequencies", 16,'B', false);
			
	    	mathUtilObj.applyFontToView(myCtx, (TextView) findViewById(R.id.textViewXAxisHdr), "X-axis (Lower class limits)", 20,'R', false);
	    	mathUtilObj.applyFontToView(myCtx, (TextView) findViewById(R.id.textViewYAxisHdr), ViewHelper.concatThreeStrings("Y-axis (", "More than cumulative frequencies", ")"), 20,
	    			'R', false);
			canvasAxesLayout = (RelativeLayout) findViewById(R.id.canvasAxesLayout);
			yaxisLine = canvasObj.addLine(myCtx, canvasAxesLayout,
					mathUtilObj.scalePoints(new int[][] { { 76, 8 }, { 76, 429 } }),
					Color.parseColor("#42A5F5"), STROKESIZE);
			ViewHelper.setChildVisibility(this, R.id.imageViewKinkX, View.INVISIBLE, R.id.imageViewKinkY, View.INVISIBLE);
			xaxisLine = canvasObj
					.addLine(myCtx, canvasAxesLayout, mathUtilObj
							.scalePoints(new int[][] { { 76, 429 }, { 508, 429 } }),
									Color.parseColor("#42A5F5"), STROKESIZE);
			
			// New adapters are built here, so calling this again restores every placeholder and
			// touch listener.
			initSpinnersValues(spnrOptionsArr);
			insertAxesText(graphLayout, initGraphVals,true);
		}

	    /**
	     * Freezes the step-2 panel as an image, grows the step containers and opens the canvas for
	     * plotting.
	     */
	    private void generateStep3() {
	        curStepNo = 3;
	        // The snapshot is taken before the panel changes, so the image shows the step-2 state.
	        mathUtilObj.copyViewToImage(findViewById(R.id.graphPanel),
	                this.secondStepImgView);

	        ViewGroup.LayoutParams secondSteplayoutParams = secondStepLayout.getLayoutParams();
	        secondSteplayoutParams.height = ResourceUtil.getDpAsPixelX(614);

	        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
	                RelativeLayout.LayoutParams.MATCH_PARENT, ResourceUtil.getDpAsPixelX(114));
	        step3TxtLayout.setLayoutParams(layoutParams);
	        RelativeLayout stepTxtLayout = (RelativeLayout) findViewById(R.id.thirdStepLayout);
	        ViewGroup.LayoutParams stepTxtlayoutParams = stepTxtLayout.getLayoutParams();
	        stepTxtlayoutParams.height = ResourceUtil.getDpAsPixelX(654);
	        generateStep3Graph(true);
	        LinearLayout step3TxtLayout = (LinearLayout) findViewById(R.id.step3TxtLayout);
	        scrollMySteps(ViewHelper.requestFocusAndGetDp(step3TxtLayout, step3TxtLayout, step3TxtLayout, 300));
	    }
	    
	    /**
	     * flag picks the id range (3000 or 3500) and whether to fade in the graph and draw kink
	     * marks. Either way it resets the point counter and map, and installs the canvas listener.
	     */
	    private void generateStep3Graph(boolean flag) {
			vertId = flag ? 3000 : 3500;
			vertexCtr = 0;
	    	insertAxesText(graphLayout, returnGraphAxisTxt(), false);
			if (flag) {
				graphLayout.setAlpha(1f);
				AppUtils.fadeView(graphLayout, 0.3f, 1.0f, 300, 0);
				AppUtils.fadeView(findViewById(R.id.contentLayout1), 1.0f, 0f, 300, 0);
				// With a kink, the X axis starts at 102 instead of 76 and the Y axis ends at 403
				// instead of 429, leaving room for the kink images next to the origin.
				if (isKinkX) {
					findViewById(R.id.imageViewKinkX).setVisibility(
							View.VISIBLE);
					canvasAxesLayout.removeView(xaxisLine);
					xaxisLine = canvasObj.addLine(myCtx,
							canvasAxesLayout,
							mathUtilObj.scalePoints(
									new int[][] { { 102, 429 }, { 508, 429 } }),
							Color.parseColor("#42A5F5"), STROKESIZE);
					
				}
				if (isKinkY) {
					findViewById(R.id.imageViewKinkY).setVisibility(
							View.VISIBLE);
					canvasAxesLayout.removeView(yaxisLine);
					yaxisLine = canvasObj.addLine(myCtx,
							canvasAxesLayout,
							mathUtilObj.scalePoints(
									new int[][] { { 76, 8 }, { 76, 403 } }),
							Color.parseColor("#42A5F5"), STROKESIZE);
				}
				
				
			}
			// Five matches the number of answer points in retAnsVertexPos.
			maxVertex = 5;
	        canvasLayout.setEnabled(true);
	        // A new listener replaces any earlier one. From here on, taps on the canvas go through
	        // CanvasTouchListener.
	        canvasLayout.setOnTouchListener(new CanvasTouchListener());
	        // A new map is created here, but views already in vertexLayout are not removed.
	        vertexPosArr = new SparseArray<int[]>();
	        vertexColor = Color.parseColor("#27333b");
	        generateHint(mathUtilObj.scaleAll(new int[] { 240, 52 }), 192,
	                "To delete a plotted point, tap it.");

	        if (txtVwHint.getVisibility() == View.INVISIBLE) {
	            if (flag)
	                AppUtils.fadeView(txtVwHint, 0f, 1.0f, 300, 300);
	        }
	    }
	 
	 /**
	  * Freezes the step-3 graph as an image, adds room below it and switches the canvas to line
	  * joining.
	  */
	 private void generateStep4(Boolean flag) {
	        curStepNo = 4;
		  	mathUtilObj.copyViewToImage(findViewById(R.id.graphLayout),this.thirdStepImgView);
		  	
		  	RelativeLayout.LayoutParams thirdSteplayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ResourceUtil.getDpAsPixelX(114));
	       	thirdSteplayoutParams.addRule(RelativeLayout.BELOW, thirdStepImgView.getId());
	        step4TxtLayout.setLayoutParams(thirdSteplayoutParams);
	        RelativeLayout stepTxtLayout = (RelativeLayout) findViewById(R.id.thirdStepLayout);
	        ViewGroup.LayoutParams stepTxtlayoutParams = stepTxtLayout.getLayoutParams();
	        // Heights add up step by step: thirdStepLayout is set to 654 dp in step 3, reaches
	        // 1308 dp here, 2062 dp in step 5 (+754) and 2716 dp in step 6 (+654).
	        stepTxtlayoutParams.height = stepTxtLayout.getLayoutParams().height+ResourceUtil.getDpAsPixelX(654);
	        generateStep4Graph(true);
	        
	        LinearLayout step4TxtLayout = (LinearLayout) findViewById(R.id.step4TxtLayout);
	        scrollMySteps(ViewHelper.requestFocusAndGetDp(step4TxtLayout, step4TxtLayout, step4TxtLayout, 300));
	    }

	    /**
	     * Starts line ids at 4000 (or 4500) with empty line maps. It puts every step-3 point back
	     * to the plain vertex colour, since the step-3 check left them green or red.
	     */
	    private void generateStep4Graph(boolean flag) {

	        lineId = flag ? 4000 : 4500;
	        linePosArr = new SparseArray<int[][]>();
	        linrVerIds = new HashMap<Integer, int[]>();
	        
	        canvasLayout.setEnabled(true);
	        canvasLayout.setOnTouchListener(new CanvasTouchListener());

	        generateHint(mathUtilObj.scaleAll(new int[] { 264, 64 }), 192,
	                "To join two points, tap a point\nand drag till the another point.");
	        if (txtVwHint.getVisibility() == View.INVISIBLE) {
	            if (flag)
	                AppUtils.fadeView(txtVwHint, 0f, 1.0f, 300, 300);
	        }
	        // Reset the color of all plotted vertices
	        for (int i = 0; i < vertexPosArr.size(); i++) {
	            ((CircleView) findViewById(vertexPosArr.keyAt(i))).setColors(vertexColor);
	        }
	    }
	    
	    /**
	     * Installs no new touch listener: the one from step 4 switches on curStepNo, so taps now
	     * reach createDeleteBigVertex.
	     */
	    private void generateStep5() {
	        curStepNo = 5;
			mathUtilObj.copyViewToImage(findViewById(R.id.graphLayout),
					this.fourthStepImgView);

			 
	        RelativeLayout.LayoutParams fourthSteplayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ResourceUtil.getDpAsPixelX(214));
	        fourthSteplayoutParams.addRule(RelativeLayout.BELOW,fourthStepImgView.getId());
	        step5TxtLayout.setLayoutParams(fourthSteplayoutParams);
	        RelativeLayout thirdLayout = (RelativeLayout) findViewById(R.id.thirdStepLayout);
	       	ViewGroup.LayoutParams layoutParams = thirdLayout.getLayoutParams();
	       	layoutParams.height = thirdLayout.getLayoutParams().height+ResourceUtil.getDpAsPixelX(754);
	
	        canvasLayout.setEnabled(true);
	        generateStep5Graph();
	        RelativeLayout step5TxtLayout = (RelativeLayout) findViewById(R.id.step5TxtLayout);
			step5TxtLayout.getParent().requestChildFocus(step5TxtLayout, step5TxtLayout);
			scrollMySteps(ResourceUtil.getPixelsForDpX(200));
	    }
	    
	    
	    /**
	     * Step-5 point ids start at 5000 with an empty map and zero count; resetScreen repeats the
	     * same reset.
	     */
	    private void generateStep5Graph() {
			step5VertexCtr = 0;
			vertId = 5000;
			step5VertexPosArr = new SparseArray<int[]>();

			generateHint(mathUtilObj.scaleAll(new int[] { 240, 52 }), 192,
					"To delete a plotted point, tap it.");

			if (txtVwHint.getVisibility() == View.INVISIBLE) {
				AppUtils.fadeView(txtVwHint, 0f, 1.0f, 300, 300);
			}
		}
	    
	 
	    /**
	     * Freezes the step-5 graph, adds room, marks point A and opens the median field.
	     */
	    private void generateStep6() {
	        curStepNo = 6;
	        mathUtilObj.copyViewToImage(findViewById(R.id.graphLayout),
	                this.fifthStepImgView);

	        RelativeLayout.LayoutParams secondSteplayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ResourceUtil.getDpAsPixelX(114));
	        secondSteplayoutParams.addRule(RelativeLayout.BELOW,fifthStepImgView.getId());
	        step6TxtLayout.setLayoutParams(secondSteplayoutParams);
	        RelativeLayout stepTxtLayout = (RelativeLayout) findViewById(R.id.thirdStepLayout);
	        ViewGroup.LayoutParams stepTxtlayoutParams = stepTxtLayout.getLayoutParams();
	        stepTxtlayoutParams.height = stepTxtLayout.getLayoutParams().height + ResourceUtil.getDpAsPixelX(654);
	        generateStep6Graph();
	        LinearLayout step6TxtLayout = (LinearLayout) findViewById(R.id.step6TxtLayout);
	        scrollMySteps(ViewHelper.requestFocusAndGetDp(step6TxtLayout, step6TxtLayout, step6TxtLayout, 300));
	    }
	    
	    
	    /**
	     * Ring 5502 and label "A" (id 5503) are placed from step5LineCutPoint, the same point step
	     * 5's lines meet at.
	     */
	    private void generateStep6Graph() {
	    	
	    	int color=Color.parseColor("#bd10e0");
	    	int halfPoint =  ResourceUtil.getDpAsPixelX(2);
	    	canvasObj.addRingView(myCtx, vertexLayout, 5502, color, new int[] {step5LineCutPoint[0] + VERTEX_RADIUS, ViewHelper.divideAddSum(VERTEX_RADIUS, 2, step5LineCutPoint[1], halfPoint)},VERTEX_RADIUS);
		
	    	canvasObj.addTextShape(myCtx, vertexLayout, 5503, new Integer[][]{{ViewHelper.divideAddInteger(VERTEX_RADIUS, 2, step5LineCutPoint[0]), step5LineCutPoint[1] + VERTEX_RADIUS}}, new String[]{"A"}, color, (int) ResourceUtil.getScaledTextSize(26), 255);
		
	        AppUtils.fadeView(editTextAreaLayout, 0, 1f, 200, 200);
	        medianeditText.setEnabled(true);
			medianeditText.requestFocus();
			
	    }
	    
	    /**
	     * One listener covers steps 3 to 5. A press in step 3 plots or deletes a point, and a
	     * press in step 5 does the same for the single half-total point. In step 4, a press, move
	     * and release drag a line from one vertex to another. Step numbers 8 and 9 take the same
	     * paths as 3 and 4.
	     */
	    class CanvasTouchListener implements View.OnTouchListener {
	        @Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					switch (curStepNo) {
					case 3:
					case 8:
						createDeleteVertex((int) event.getX(),(int) event.getY());
						break;

					case 4:
					case 9:
						// The tolerance of half a cell plus one means a press anywhere that rounds
						// to a vertex's corner picks that vertex; otherwise selVwId becomes -1.
						selVwId = returnOverlapVertex((int) event.getX(),
								(int) event.getY(), BLOCK_SIZE / 2 + 1);
						break;
					case 5:
						createDeleteBigVertex((int) event.getX(),(int) event.getY());
						break;
					default:
						break;
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (selVwId != -1) {
						if (curStepNo == 4 || curStepNo == 9) {
							// The preview end is floored, not rounded, to the grid. With
							// BLOCK_SIZE 100, x = 260 gives 200 here, while returnOverlapVertex
							// would give 300. The old preview, which has the id lineId, is removed
							// before each redraw.
							endX = (int) event.getX()-((int) event.getX() % BLOCK_SIZE);
							endY = (int) event.getY()-((int) event.getY() % BLOCK_SIZE);
							vertexLayout.removeView(findViewById(lineId));
							int[] startPos = vertexPosArr.get(selVwId);
							
							canvasObj.addLineWithId(myCtx, vertexLayout, lineId,
									new int[][] {
											new int[] { startPos[0] + VERTEX_RADIUS,
													startPos[1] + VERTEX_RADIUS },
											new int[] { endX + VERTEX_RADIUS,
													endY + VERTEX_RADIUS } },
									vertexColor, STROKESIZE);

						}
					}

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (curStepNo == 4 || curStepNo == 9) {
						// On release, the preview is removed and the target vertex is found with
						// the same tolerance. A line is kept only between two different vertices
						// not already joined. It is stored under lineId before lineId advances, so
						// the next preview never deletes it.
						if (selVwId != -1) {
							vertexLayout.removeView(findViewById(lineId));
							int overlapVert = returnOverlapVertex((int) event.getX(), (int) event.getY(),BLOCK_SIZE / 2 + 1);
							
							if (overlapVert != -1) {
							    if(selVwId != overlapVert && !checkLinePresent(selVwId, overlapVert)){
							            
							        int[] startPos = vertexPosArr.get(selVwId);
							        int[] overlapVertArr = vertexPosArr.get(overlapVert);
							        canvasObj.addLineWithId(myCtx, vertexLayout, lineId,
							                new int[][] {
							                        new int[] { startPos[0] + VERTEX_RADIUS,
							                                startPos[1] + VERTEX_RADIUS },
							                        new int[] {
							                                overlapVertArr[0] + VERTEX_RADIUS,
							                                overlapVertArr[1] + VERTEX_RADIUS } },
							                vertexColor, STROKESIZE);
							    
							        linrVerIds.put(lineId, new int[] { selVwId, overlapVert });
							        linePosArr.put(lineId++,
							                new int[][] {
							                        vertexPosArr.get(selVwId),
							                        vertexPosArr.get(overlapVert) });
							    }
							}
						}
					}
				}
				// Returning true consumes ACTION_DOWN, which is what makes the later MOVE and UP
				// events of the gesture reach this listener.
				return true;
			}
		}
	    
	    /**
	     * Each row is copied into an ArrayList because ArrayAdapter.remove needs a list that can
	     * shrink. A list from Arrays.asList is fixed-size and would throw
	     * UnsupportedOperationException on remove.
	     */
	    private void initSpinnersValues(String[][] data) {
	    	ArrayList<String> answerList = new ArrayList<String>();
	    	ArrayList<String> quesion2List = new ArrayList<String>();
	    	ArrayList<String> answerList3 = new ArrayList<String>();
	    	ArrayList<String> quesion4List = new ArrayList<String>();
	    	answerList.addAll(Arrays.asList(data[0]));//spinner scale x;
	    	quesion2List.addAll(Arrays.asList(data[1]));//spinner kink x
	    	answerList3.addAll(Arrays.asList(data[2]));//spinner scale y
	    	quesion4List.addAll(Arrays.asList(data[3]));//spinner kink y
	    	
	    	
	    	adptrScaleX = new ArrayAdapter<String>(myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout, answerList);
	    	initSpinner(spnrScaleX, adptrScaleX, "t2_08_02"); 
	    	adptrScaleY = new ArrayAdapter<String>(myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout, answerList3);
	    	initSpinner(spnrScaleY, adptrScaleY, "t2_08_02");
	    	adptrKinkX = new ArrayAdapter<String>(myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout, quesion2List);
	    	adptrKinkY = new ArrayAdapter<String>(myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout, quesion4List);
	    	initSpinner(spnrKinkX, adptrKinkX, "t2_08_02");
	    	initSpinner(spinnerKinkY, adptrKinkY, "t2_08_02");
	    }
	    
	    /**
	     * Sets the drop-down layout and background, then attaches SpinnerTouchListener so the
	     * first touch drops the placeholder.
	     */
	    private void initSpinner(Spinner spinner, ArrayAdapter<String> adptr, String fileLocation) {
	    	
	    	adptr.setDropDownViewResource(R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout);
	    	spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(fileLocation)));
	    	spinner.setAdapter(adptr);
	    	spinner.setEnabled(true);
	    	spinner.setOnTouchListener(new SpinnerTouchListener());
	    }

		/**
		 * All five rows share one adapter over a fixed-size list. SpinnerTouchListener only
		 * removes items for the four step-2 spinner ids, so this adapter keeps all five options,
		 * and position 0 means "6".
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
	    	
	    	ArrayAdapter<String> adptr = new ArrayAdapter<String>(myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout, Arrays.asList(new String[] { "6", "9", "15", "21","24" }));
	    	
	    	initSpinner(step1row1Spinner, adptr, "t2_08_08");
	    	initSpinner(step1row2Spinner, adptr, "t2_08_08");
	    	initSpinner(step1row3Spinner, adptr, "t2_08_08");
	    	initSpinner(step1row4Spinner, adptr, "t2_08_08");
	    	initSpinner(step1row5Spinner, adptr, "t2_08_08");
	    }
	        
	    /**
	     * Places the labels for both axes. values[0] goes along the bottom and values[1] up the
	     * side. Each group is one text shape with a fixed id, so it can be swapped out.
	     */
	    private void insertAxesText(RelativeLayout parentRelLayout,
	            String[][] values, boolean flag) {
	        String txtArr[] = new String[9];
	        Integer pointArr[][] = new Integer[txtArr.length][2];
	        String yAxisTxtArray[] = new String[8];
			Integer pointYAxisArr[][] = new Integer[yAxisTxtArray.length][2];
			int text[] = mathUtilObj.scaleAll(new int[] { 16, 20, 24, 28, 32, 36 });
			int yAxisloc[] = mathUtilObj.scaleAll(new int[] {  24, 18, 12, 6, 0 });

			for (int i = 0; i < txtArr.length - 1; i++) {
				// Side labels are reversed so the largest is on top. With returnGraphAxisTxt, row
				// 0 reads "24", row 4 "12" and row 7 "3".
				txtArr[i] = values[1][values[0].length - 1 - i];
				int xpixopStart = 0;
				// The x offset shrinks as the label grows: 24, 18 or 12 scaled units for 1, 2 or 3
				// characters. This places the right edges of side labels of different lengths
				// closer together.
				if (txtArr[i].length() > 0) {
					xpixopStart = yAxisloc[txtArr[i].length() - 1];
				} else {
					xpixopStart = yAxisloc[0];
				}

	            pointArr[i][0] = xpixopStart + BLOCK_SIZE / 2;
				pointArr[i][1] = ViewHelper.scaledOffset(
						36, BLOCK_SIZE * i);

				// Bottom label i sits i+2 cells across plus 42 dp, minus 16, 20 or 24 scaled units
				// for 1 to 3 characters, and 456 dp down.
				yAxisTxtArray[i] = values[0][i];
				if (yAxisTxtArray[i].length() > 0) {
					xpixopStart = text[yAxisTxtArray[i].length() - 1];
				} else {
					xpixopStart = text[0];
				}
				
				pointYAxisArr[i][0] = ((i + 2) * BLOCK_SIZE) + ResourceUtil.getDpAsPixelX(42) - xpixopStart;
				pointYAxisArr[i][1] = ResourceUtil.getDpAsPixelX(456);

	        }

			// The ninth side-label slot holds "0" near the origin, 64 dp across.
			txtArr[txtArr.length - 1] = "0";
			pointArr[pointArr.length - 1][0] = ResourceUtil
					.getDpAsPixelX(64);
			pointArr[pointArr.length - 1][1] = ViewHelper.multiplySubtractInteger(
					BLOCK_SIZE, 4,
					pointArr[pointArr.length - 2][1] + BLOCK_SIZE);
			
	        
	        // Axis labels
	        parentRelLayout.removeView(findViewById(101));
	        parentRelLayout.removeView(findViewById(102));
	        canvasObj.addTextShapeFont(myCtx, parentRelLayout, 101, pointArr,
					txtArr, txtColor, TEXT_SIZE, 255, mathUtilObj.loadFont(
							myCtx, true, 'R'));
			canvasObj.addTextShapeFont(myCtx, parentRelLayout, 102,
					pointYAxisArr, yAxisTxtArray, txtColor, TEXT_SIZE, 255,
					mathUtilObj.loadFont(myCtx, true, 'R'));

		}

		/**
		 * Looks up every view, sets colours, sizes and listeners, and fills all static text. It
		 * finishes with generateStep1, so every view it needs is already found.
		 */
		private void loadContainer() {
	        commObj = MyCommonMethods.getInstance(myCtx);
	        canvasObj = LayoutViewFactory.getInstance(myCtx);
	        mathUtilObj = DrawUtils.getInstance();
	        
	        
	        feedbackBtnUp=new BitmapDrawable(this.getResources(),ResourceUtil.getPngBitmap("t4_02_01"));
	        feedbackBtnDown=new BitmapDrawable(this.getResources(),ResourceUtil.getPngBitmap("t4_02_02"));
	        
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
	        step1TableImglayout = (RelativeLayout)findViewById(R.id.step1TableImglayout);
	        secondStepLayout = (RelativeLayout) findViewById(R.id.secondStepLayout);
	        secondStepImgView = (ImageView) findViewById(R.id.secondStepImgView);
	        thirdStepImgView = (ImageView) findViewById(R.id.thirdStepImgView);
	        fourthStepImgView = (ImageView) findViewById(R.id.fourthStepImgView);
	        fifthStepImgView = (ImageView) findViewById(R.id.fifthStepImgView);
	        
	        // Allocated with three slots.
	        kinkRespArr = new boolean[3];
	      
	        thirdLayout = (RelativeLayout) findViewById(R.id.thirdStepLayout);
	      	step3TxtLayout = (LinearLayout) findViewById(R.id.step3TxtLayout);
	      	step4TxtLayout = (LinearLayout) findViewById(R.id.step4TxtLayout);
	      	step6TxtLayout = (LinearLayout) findViewById(R.id.step6TxtLayout);
	        step5TxtLayout = (RelativeLayout) findViewById(R.id.step5TxtLayout);
			((TextView) findViewById(R.id.step5Hinttxtview4))
					.setText("Mark point A on the ogive such that its ordinate is 12. \nTap the correct value on the "
							+ "Y-axis to " + "locate the point A.");

	    
	        
	        graphPanel = (RelativeLayout) findViewById(R.id.graphPanel);
	        editTextAreaLayout=(RelativeLayout) findViewById(R.id.editTextAreaLayout);
	        medianeditText = (EditText) findViewById(R.id.medianeditText);
	        drawRect(medianeditText, Color.parseColor("#FFFFFF"), Color.parseColor("#408ae0"), STROKESIZE);
	        medianeditText.setOnTouchListener(new CustomValueTextTouchListener());
	       
	        txtColor = Color.parseColor("#000000");
	        correctColor = Color.parseColor("#0f9d58");
	        inCorrectColor = Color.parseColor("#f44336");
	        showAnsColor = Color.parseColor("#ffc108");
	        vertexColor=Color.parseColor("#263238");
	        
	        commObj.gradientStartToEndColorForShadow("#4c4c4c", "#1a000000", findViewById(R.id.headshwimgview), GradientDrawable.Orientation.TOP_BOTTOM);
	        
	        spinnerArr = new Spinner[4];
	        spinnerArr[0] = spnrScaleX = (Spinner) findViewById(R.id.spinnerScaleX);
	        spinnerArr[1] = spnrScaleY = (Spinner) findViewById(R.id.spinnerScaleY);
	        spinnerArr[2] = spnrKinkX = (Spinner) findViewById(R.id.spinnerKinkX);
	        spinnerArr[3] = spinnerKinkY = (Spinner) findViewById(R.id.spinnerKinkY);
	        
	        graphLayout = (RelativeLayout) findViewById(R.id.graphLayout);
	        canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
	        vertexLayout = (RelativeLayout) findViewById(R.id.vertexLayout);
	        bargraphLayout = (RelativeLayout) findViewById(R.id.barGraphLayout);
	        graphLayout.setAlpha(0.3f);
	        
	        txtVwUnitX = (TextView) findViewById(R.id.textViewUnitX);
	        txtVwUnitY = (TextView) findViewById(R.id.textViewUnitY);
	        canvasObj.addSizedCircle(myCtx, canvasLayout, 180, BLOCK_SIZE,
	                new int[] { 8, 9 });
	        // The canvas is 8 cells square. canvasLayout gets one extra cell of height, and
	        // vertexLayout is 12 dp larger and starts 6 scaled units up and to the left.
	        final int canvasSize = BLOCK_SIZE * 8;
	        final int whiteSpace = ResourceUtil.getDpAsPixelX(12);
	        setRelativeLParams(findViewById(R.id.canvasWhiteBg), new int[] {
	                canvasSize, canvasSize }, new int[] { 78 , 30, 0, 0  });
	        setRelativeLParams(canvasLayout, new int[] {
	                canvasSize, canvasSize + BLOCK_SIZE },new int[] { 77 , 29, 0, 0 });
	        setRelativeLParams(bargraphLayout, new int[] {
	                canvasSize, canvasSize  },new int[] { 77 , 29, 0, 0 });
	        setRelativeLParams(vertexLayout, new int[] {
	                canvasSize + whiteSpace, canvasSize + whiteSpace },
	                new int[] { 77 - 6, 29 - 6, 0, 0 });

	        // These maps start empty, so a check or reset before anything is drawn sees size 0.
	        vertexPosArr = new SparseArray<int[]>();
	        // Line array setup for Line plotting simulation
	        linePosArr = new SparseArray<int[][]>();
	        linrVerIds = new HashMap<Integer, int[]>();

	        step5VertexPosArr = new SparseArray<int[]>();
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
	    	
	    	// The keypad starts disabled; only a tap on the median field turns it on.
	    	deActivateKeyboard();
	    	
	        // Header
	        ((TextView) findViewById(R.id.headertxtview))
			.setText("Convert this distribution to a more than type cumulative"
					+ " frequency distribution and draw its ogive.\nAlso, "
					+ "find the median distance from the graph.");
			// Question part
	        ((TextView) findViewById(R.id.questiontxtview)).setText("The following distribution shows the\n" +
	        		"number of cameras installed on a 100\n" +
	        		"km stretch of a highway.");

	        // Table
	        ((TextView) findViewById(R.id.qtheadtxtview1)).setText("Distance (km)");
			((TextView) findViewById(R.id.qtheadtxtview2))
					.setText("Number of\nsignals");

			((TextView) findViewById(R.id.qrowtxtview1)).setText("0 - 20");
			((TextView) findViewById(R.id.qrowtxtview12)).setText("3");

	        ((TextView) findViewById(R.id.qrowtxtview2)).setText("20 - 40");
			((TextView) findViewById(R.id.qrowtxtview22)).setText("6");
			
			((TextView) findViewById(R.id.qrowtxtview3)).setText("40 - 60 ");
			((TextView) findViewById(R.id.qrowtxtview32)).setText("6");

			((TextView) findViewById(R.id.qrowtxtview4)).setText("60 - 80");
			((TextView) findViewById(R.id.qrowtxtview42)).setText("3");

			((TextView) findViewById(R.id.qrowtxtview5)).setText("80 - 100");
			((TextView) findViewById(R.id.qrowtxtview52)).setText("6");
			
			final ImageView step1TableImgview = (ImageView)findViewById(R.id.step1TableImgview);
			ResourceUtil.setBackgroundCompat(step1TableImgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("Frame4_SmallTable")));
			RelativeLayout.LayoutParams step1TableImgLayoutParams = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(306),  ResourceUtil.getDpAsPixelX(180));
			
			step1TableImgLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			step1TableImgview.setLayoutParams(step1TableImgLayoutParams);
			
			((TextView) findViewById(R.id.step1Hinttxtview))
					.setText("Complete the more than type frequency distribution table by finding the cumulative frequencies.");
			((TextView) findViewById(R.id.stepheadtxtview3))
					.setText("Lower class limits");
			((TextView) findViewById(R.id.stepheadtxtview4))
					.setText("More than\ncumulative\nfrequencies");

			((TextView) findViewById(R.id.stepr1c1txtview)).setText("0 - 20");
			((TextView) findViewById(R.id.stepr1c2txtview)).setText("3");
			((TextView) findViewById(R.id.stepr1c3txtview))
					.setText("More than or\nequal to 0");

			((TextView) findViewById(R.id.stepr2c1txtview)).setText("20 - 40");
			((TextView) findViewById(R.id.stepr2c2txtview)).setText("6");
			((TextView) findViewById(R.id.stepr2c3txtview))
					.setText("More than or\nequal to 20");

			((TextView) findViewById(R.id.stepr3c1txtview)).setText("40 - 60");
			((TextView) findViewById(R.id.stepr3c2txtview)).setText("6");
			((TextView) findViewById(R.id.stepr3c3txtview))
					.setText("More than or\nequal to 40");

			((TextView) findViewById(R.id.stepr4c1txtview)).setText("60 - 80");
			((TextView) findViewById(R.id.stepr4c2txtview)).setText("3");
			((TextView) findViewById(R.id.stepr4c3txtview))
					.setText("More than or\nequal to 60");

			((TextView) findViewById(R.id.stepr5c1txtview)).setText("80 - 100");
			((TextView) findViewById(R.id.stepr5c2txtview)).setText("6");
			((TextView) findViewById(R.id.stepr5c3txtview))
					.setText("More than or\nequal to 80");

	        TextView editlayoutTxtView=((TextView) findViewById(R.id.step5Hinttxtview));
	        // These texts give n = 24 and its half, 12, the ordinate the learner finds in step 5.
	        editlayoutTxtView.setText("Here n = 24,Therefore, ");
	        TextView txtView=((TextView) findViewById(R.id.step5Hinttxtview3));
	        txtView.setText("= 12");
	        
	        TextView mediantextView1=((TextView) findViewById(R.id.mediantextView1));
	        RelativeLayout.LayoutParams layoutParamsValues = ViewHelper.createRelativeLayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_BOTTOM);
	        layoutParamsValues.setMargins(ResourceUtil.getDpAsPixelX(250), 0, 0, ResourceUtil.getDpAsPixelX(290));
	        mediantextView1.setLayoutParams(layoutParamsValues);
	        mediantextView1.setTextSize(ResourceUtil.getTextSizeForResolution(34));
	        TextView mediantextView2=((TextView) findViewById(R.id.mediantextView2));
	        mediantextView2.setText(",  12 )");
	        
	        restartLayout.requestFocus();
	        generateStep1();
	    }

		/**
		 * Restart clears only the current step's work and leaves earlier steps untouched.
		 */
		private void resetScreen() {
	    	isCorrectStep = false;
	    	if(curStepNo == 1){
	    		resetStep1();
	    	}else if(curStepNo == 2){
	    		resetStep2();
	    	}else if(curStepNo == 3){
	    		vertexCtr = 0;
				vertexPosArr.clear();
				vertexLayout.removeAllViews();
	    	}else if(curStepNo == 4){
	    	
	    		// The loop's advance comes from ViewHelper.removeViewByKey, which is handed the
	    		// line map, the index and vertexLayout. The maps are cleared afterwards, and
	    		// lineId keeps counting, so new lines get new ids.
	    		for(int i=0; i<linePosArr.size();i=ViewHelper.removeViewByKey(linePosArr, i,this,vertexLayout,i, 1));
	    		linePosArr.clear();
	    		linrVerIds.clear();
	    	}else if(curStepNo == 5){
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
	    	}else if(curStepNo == 6){
	    		// The field is cleared and reopened; its border stays until the next touch redraws
	    		// it.
	    		medianeditText.setEnabled(true);
	    		medianeditText.setText("");
	    	}
	    }
	    
	    /**
	     * Puts every row back on position 0 ("6") with the neutral background, unlocked.
	     */
	    private void resetStep1(){    	
	    	step1row1Spinner.setSelection(0);
	    	step1row1Spinner.setBackground(new BitmapDrawable(myCtx.getResources(),ResourceUtil.getPngBitmap("t2_08_08")));
			step1row1Spinner.setEnabled(true);
			step1row2Spinner.setSelection(0);
			step1row2Spinner.setBackground(new BitmapDrawable(myCtx.getResources(),ResourceUtil.getPngBitmap("t2_08_08")));
			step1row2Spinner.setEnabled(true);
			step1row3Spinner.setSelection(0);
			step1row3Spinner.setBackground(new BitmapDrawable(myCtx.getResources(),ResourceUtil.getPngBitmap("t2_08_08")));
			step1row3Spinner.setEnabled(true);
			step1row4Spinner.setSelection(0);
			step1row4Spinner.setBackground(new BitmapDrawable(myCtx.getResources(),ResourceUtil.getPngBitmap("t2_08_08")));
			step1row4Spinner.setEnabled(true);
			step1row5Spinner.setSelection(0);
			step1row5Spinner.setBackground(new BitmapDrawable(myCtx.getResources(),ResourceUtil.getPngBitmap("t2_08_08")));
			step1row5Spinner.setEnabled(true);

	    }
	    
	    /**
	     * New adapters bring back the placeholders and touch listeners, so all four spinners read
	     * as unset again.
	     */
	    private void resetStep2(){
			initSpinnersValues(spnrOptionsArr);
			spnrScaleX.setEnabled(true);
			spnrKinkX.setEnabled(true);
			spnrScaleY.setEnabled(true);
			spinnerKinkY.setEnabled(true);
			
	    }

	 /**
	  * Answer points as top-left canvas pixels. The true set is (0,0), (B,B), (2B,3B), (3B,5B),
	  * (4B,6B): lower limits 0 to 80 against the step-1 totals 24, 21, 15, 9 and 6. The false set
	  * is a different five points.
	  */
	 private int[][] retAnsVertexPos(boolean flag) {
		    int[][] retArr = null;

	        if (flag) {
	        	int lineposStartVal =BLOCK_SIZE;
	        	
		        retArr = new int[][] { new int[] {0+0, 0+0 },
							new int[] { lineposStartVal+ 0, lineposStartVal+ 0 },
							new int[] { lineposStartVal*2+ 0, lineposStartVal*3+ 0 },
							new int[] { lineposStartVal*3+ 0, lineposStartVal*5+ 0 },
							new int[] { lineposStartVal*4+ 0, lineposStartVal*6+ 0 } };
				
	        } else {
	        	
	        	int lineposStartVal =BLOCK_SIZE;
		        retArr = new int[][] { new int[] { lineposStartVal+ 0, lineposStartVal*8+ 0 },
		        						new int[] { lineposStartVal*3+ 0, lineposStartVal*6+ 0 },
		        						new int[] { lineposStartVal*4+ 0, lineposStartVal*2+ 0 },
		        						new int[] { lineposStartVal*5+ 0, lineposStartVal*4+ 0 },
		        						new int[] { lineposStartVal*6+ 0, lineposStartVal*8+ 0 } };
	        	}

            return retArr;
	    }

	    /**
	     * LinearLayout params of the given size and margins, centred; used for the step-1
	     * spinners.
	     */
	    private LinearLayout.LayoutParams retViewParams(int width, int height, int left, int top, int right, int bottom) {    	
	    	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
	    	params.setMargins(left, top, right, bottom);
	    	params.gravity = Gravity.CENTER;
	    	return params;
	    }

	    /**
	     * Real axis values: 20 to 160 in steps of 20 across, matching the scale-X answer of 20,
	     * and 3 to 24 in steps of 3 up, matching the scale-Y answer of 3.
	     */
	    private String[][] returnGraphAxisTxt() {
			String values[][] = { { "20", "40", "60", "80", "100", "120",
					"140", "160" }, { "3", "6", "9", "12", "15", "18", "21", "24"  } };
        return values;
	    }

	    /**
	     * Snaps (x, y) to the nearest grid corner, stores it in endX and endY, and returns the id
	     * of a step-5 point within disError of it, or -1. It also fades out the hint.
	     */
	    private int returnOverlapStep5Vertex(int x, int y, int disError) {
			if (txtVwHint.getVisibility() == View.VISIBLE) {
				AppUtils.fadeView(txtVwHint, 1.0f, 0.0f, 300, 0);
	        }

	        // Snap to the nearest grid point
	        int remX = x % BLOCK_SIZE;
	        // A remainder above half a cell rounds up and an exact half rounds down. With
	        // BLOCK_SIZE 100: 260 goes to 300, 250 to 200 and 49 to 0.
	        endX = x + (remX > BLOCK_SIZE / 2 ? BLOCK_SIZE - remX : -remX);
	        int remY = y % BLOCK_SIZE;
			endY = y + (remY > BLOCK_SIZE / 2 ? BLOCK_SIZE - remY : -remY);
	        
	        int vertexId = -1;

			for (int i = 0; i < step5VertexPosArr.size(); i++) {

				int[] vertValArr = step5VertexPosArr.get(step5VertexPosArr
						.keyAt(i));

				if (mathUtilObj.isNear(vertValArr, endX, endY, disError,
						disError)) {
					vertexId = step5VertexPosArr.keyAt(i);
					break;
				}
	        }
	        return vertexId;
	    }
	    
	    /**
	     * Same snapping as returnOverlapStep5Vertex but over step-3 points. Callers in step 4 pass
	     * half a cell plus one to pick a vertex, and createDeleteVertex passes 0.
	     */
	    private int returnOverlapVertex(int x, int y, int disError) {
			if (txtVwHint.getVisibility() == View.VISIBLE) {
				AppUtils.fadeView(txtVwHint, 1.0f, 0.0f, 300, 0);
	        }

	        // Snap to the nearest grid point
	        int remX = x % BLOCK_SIZE;
	        endX = x + (remX > BLOCK_SIZE / 2 ? BLOCK_SIZE - remX : -remX);
	        int remY = y % BLOCK_SIZE;
	        endY = y + (remY > BLOCK_SIZE / 2 ? BLOCK_SIZE - remY : -remY);
	        
	        int vertexId = -1;

			for (int i = 0; i < vertexPosArr.size(); i++) {

				int[] vertValArr = vertexPosArr
						.get(vertexPosArr.keyAt(i));

				if (mathUtilObj.isNear(vertValArr, endX, endY, disError,
						disError)) {
					vertexId = vertexPosArr.keyAt(i);
					break;
				}
	        }
	        return vertexId;
		}
		/**
		 * post puts the scroll on the UI thread's queue, so it runs after the current handler
		 * returns rather than immediately.
		 */
		private void scrollMySteps(final int top) {
			stepsScrollView.post(new Runnable() {

				@Override
				public void run() {
					stepsScrollView.smoothScrollBy(0, top);
				}
			});
		}

		/**
		 * Only the margins go through DrawUtils.scaleAll; the width and height are used as given.
		 */
		private void setRelativeLParams(View view, int wdthHi[], 
				int ltPdng[]) {

			ltPdng = mathUtilObj.scaleAll(ltPdng);

			RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(
					wdthHi[0], wdthHi[1]);

			relParams.setMargins(// LEFT,TOP,RIGHT,BOTTOM
					ltPdng[0], ltPdng[1], ltPdng[2], ltPdng[3]);

			view.setLayoutParams(relParams);
		}

	    /**
	     * Selects and locks the correct row values (positions 4 to 0) and shows the answer bar;
	     * the next NEXT STEP press moves on through closeRespAction.
	     */
	    private void showAnsStep1() {
	        isCorrectStep = true;

	        step1row1Spinner.setSelection(4);
	        step1row1Spinner.setBackground(new BitmapDrawable(myCtx.getResources(),ResourceUtil.getPngBitmap("t2_08_10")));
			step1row1Spinner.setEnabled(false);
			step1row2Spinner.setSelection(3);
			step1row2Spinner.setBackground(new BitmapDrawable(myCtx.getResources(),ResourceUtil.getPngBitmap("t2_08_10")));
			step1row2Spinner.setEnabled(false);
			step1row3Spinner.setSelection(2);
			step1row3Spinner.setBackground(new BitmapDrawable(myCtx.getResources(),ResourceUtil.getPngBitmap("t2_08_10")));
			step1row3Spinner.setEnabled(false);
			step1row4Spinner.setSelection(1);
			step1row4Spinner.setBackground(new BitmapDrawable(myCtx.getResources(),ResourceUtil.getPngBitmap("t2_08_10")));
			step1row4Spinner.setEnabled(false);
			step1row5Spinner.setSelection(0);
			step1row5Spinner.setBackground(new BitmapDrawable(myCtx.getResources(),ResourceUtil.getPngBitmap("t2_08_10")));
			step1row5Spinner.setEnabled(false);
	        
			ViewGroup.LayoutParams layoutParams = bottomFeedbacklayout.getLayoutParams();
	        layoutParams.height = ResourceUtil.getDpAsPixelX(90);
	        feedbackTextView.setTextColor(Color.BLACK);
			feedbackTextView.setText("Here is the correct answer.");
			feedBackBtn.setText("NEXT STEP");
			bottomFeedbacklayout.setBackgroundColor(showAnsColor);
			AppUtils.slideFadeViewDp(bottomFeedbacklayout, 0f, 1f, 0, 150,0, 0, 300, 0, false);
			
	    }

	    /**
	     * The placeholders are removed first, so positions 2, 0, 1 and 0 index the trimmed lists
	     * just as evaluateStep2 expects. Each listener is then detached so a later touch cannot
	     * remove a real option.
	     */
	    private void showAnsStep2() {
	    	//Remove HINT of spinners
	    	if(adptrScaleX.getCount()==4){
				adptrScaleX.remove(adptrScaleX.getItem(0));
				spnrScaleX.setOnTouchListener(null);
			}
			if(adptrKinkX.getCount()==4){
				adptrKinkX.remove(adptrKinkX.getItem(0));
				spnrKinkX.setOnTouchListener(null);
			}
			if(adptrScaleY.getCount()==4){
				adptrScaleY.remove(adptrScaleY.getItem(0));
				spnrScaleY.setOnTouchListener(null);
			}
			if(adptrKinkY.getCount()==4){
				adptrKinkY.remove(adptrKinkY.getItem(0));
				spinnerKinkY.setOnTouchListener(null);
			}
		
			//SCALE AND KINKS SELECTION
			spnrScaleX.setSelection(2);
			spnrScaleX.setBackground(new BitmapDrawable(myCtx.getResources(),ResourceUtil.getPngBitmap("t2_08_04")));
			spnrScaleX.setEnabled(false);
			spnrKinkX.setSelection(0);
			spnrKinkX.setBackground(new BitmapDrawable(myCtx.getResources(),ResourceUtil.getPngBitmap("t2_08_04")));
			spnrKinkX.setEnabled(false);
			spnrScaleY.setSelection(1);
			spnrScaleY.setBackground(new BitmapDrawable(myCtx.getResources(),ResourceUtil.getPngBitmap("t2_08_04")));
			spnrScaleY.setEnabled(false);
			spinnerKinkY.setSelection(0);
			spinnerKinkY.setBackground(new BitmapDrawable(myCtx.getResources(),ResourceUtil.getPngBitmap("t2_08_04")));
			spinnerKinkY.setEnabled(false);
			
			isCorrectStep = true;
			ViewGroup.LayoutParams layoutParams = bottomFeedbacklayout.getLayoutParams();
	        layoutParams.height = ResourceUtil.getDpAsPixelX(90);
			feedbackTextView.setTextColor(Color.BLACK);
			feedbackTextView.setText("Here is the correct answer.");
			feedBackBtn.setText("NEXT STEP");
			bottomFeedbacklayout.setBackgroundColor(showAnsColor);
			AppUtils.slideFadeViewDp(bottomFeedbacklayout, 0f, 1f, 0, 150,0, 0, 300, 0, false);
			
	    }

	    /**
	     * Wipes vertexLayout and plots the five answer points in the correct colour, restarting
	     * ids at 3000 so the map matches the new views.
	     */
	    private void showAnsStep3() {
	        if (txtVwHint.getVisibility() == View.VISIBLE) {
	            AppUtils.fadeView(txtVwHint, 1.0f, 0.0f, 300, 0);
			}

	        int[][] retArr = retAnsVertexPos(true);
	        vertId = 3000;
	        vertexCtr = 0;

	        vertexPosArr.clear();
	        vertexLayout.removeAllViews();
	        int halfPoint =  ResourceUtil.getDpAsPixelX(2);
	        
			for (int i = 0; i < retArr.length; i++) {		
				
				if(retArr[i][1]<BLOCK_SIZE){
					halfPoint =  ResourceUtil.getDpAsPixelX(4);
				}else{
					halfPoint =  ResourceUtil.getDpAsPixelX(2);
				}
							         
				canvasObj.addRingView(myCtx, vertexLayout,
						vertId, correctColor,
						new int[] { retArr[i][0] + VERTEX_RADIUS,
								ViewHelper.divideAddSum(
										VERTEX_RADIUS,2,
										retArr[i][1], halfPoint) },VERTEX_RADIUS);
				vertexPosArr.put(vertId++, new int[] { retArr[i][0],
						retArr[i][1] });
			}

			isCorrectStep = true;
			ViewGroup.LayoutParams layoutParams = bottomFeedbacklayout.getLayoutParams();
	        layoutParams.height = ResourceUtil.getDpAsPixelX(90);
			feedbackTextView.setTextColor(Color.BLACK);
			feedbackTextView.setText("Here is the correct answer.");
			feedBackBtn.setText("NEXT STEP");
			bottomFeedbacklayout.setBackgroundColor(showAnsColor);
			AppUtils.slideFadeViewDp(bottomFeedbacklayout, 0f, 1f, 0, 150,0, 0, 300, 0, false);
	    }
	 
		/**
		 * Restarts line ids at 4000, removes all drawn lines and draws the four answer segments,
		 * recording each in linePosArr.
		 */
		private void showAnsStep4() {
			lineId = 4000;

			if (txtVwHint.getVisibility() == View.VISIBLE) {
				AppUtils.fadeView(txtVwHint, 1.0f, 0.0f, 300, 0);
			}
			for(int i=0; i<linePosArr.size(); i=ViewHelper.removeViewByKey(linePosArr, i, this, vertexLayout, i, 1));
			
			linePosArr.clear(); 
			
	        int[][] ansArr = retAnsVertexPos(true);
	        for(int i = 0; i < ansArr.length-1; i++){
	        	// Lines join the answer points in answer order. After step 3 passes, the plotted
	        	// vertices sit on these same grid corners.
	        	int[] startPos = ansArr[i];
	        	int[] endPos = ansArr[i+1];
				canvasObj.addLineWithId(
						myCtx,
						vertexLayout,
						lineId,
						new int[][] {
								new int[] {
										startPos[0] + VERTEX_RADIUS,
										startPos[1] + VERTEX_RADIUS },
								new int[] {
										endPos[0] + VERTEX_RADIUS,
										endPos[1] + VERTEX_RADIUS } },
						correctColor, STROKESIZE);
	        	
	        	
	        	linePosArr.put(lineId++, new int[][] {startPos, endPos});
	        }
	        
	        for (int i = 0; i < linePosArr.size(); i++) {
	        	((LabeledLine) findViewById(linePosArr.keyAt(i))).setColors(correctColor);
			}

	        isCorrectStep = true;
			feedbackTextView.setTextColor(Color.BLACK);
			feedbackTextView.setText("Here is the correct answer.");
			feedBackBtn.setText("NEXT STEP");
			bottomFeedbacklayout.setBackgroundColor(showAnsColor);
			AppUtils.slideFadeViewDp(bottomFeedbacklayout, 0f, 1f, 0, 150, 0, 0,300, 0, false);
	    }
	    
	 	/**
	 	 * Leaves exactly one step-5 point, id 5000 at (0, 4B), and draws both guide lines as a
	 	 * passed check would.
	 	 */
	 	private void showAnsStep5() {
	        if (txtVwHint.getVisibility() == View.VISIBLE) {
	            AppUtils.fadeView(txtVwHint, 1.0f, 0.0f, 300, 0);
			}

	        
	        
	        for (int i = 0; i < step5VertexPosArr.size(); i++) {
	        	vertexLayout.removeView(findViewById(step5VertexPosArr.keyAt(i)));
	        }
	        // A new map holding only point 5000 replaces whatever the learner plotted, so a
	        // restart later removes this point.
	        step5VertexPosArr = new SparseArray<int[]>();
	        step5VertexPosArr.put(5000, new int[] {0, BLOCK_SIZE * 4 });
			int[] retArr = step5VertexPosArr.get(5000);
	        
	        //Remove the 5000 vertex
	        if (findViewById(5000) != null) {
	        	vertexLayout.removeView(findViewById(5000));
	        }
	        
	        canvasObj.addRingView(myCtx, vertexLayout, 5000, correctColor, new int[] {retArr[0]  + VERTEX_RADIUS, retArr[1] +  VERTEX_RADIUS / 2 + ResourceUtil.getDpAsPixelX(2) } ,VERTEX_RADIUS);
	        
	        canvasObj.addLineWithId(myCtx, vertexLayout ,5500,
                    new int[][] {
                    		new int[] { retArr[0] + VERTEX_RADIUS,
                    			retArr[1] + VERTEX_RADIUS },
                    		new int[] { step5LineCutPoint[0] + VERTEX_RADIUS,
                    			step5LineCutPoint[1] + VERTEX_RADIUS } },
                    step5LineColor, STROKESIZE);
	        
	        canvasObj.addLineWithId(myCtx, vertexLayout, 5501,
	                    new int[][] {
	                            new int[] { step5LineCutPoint[0] + VERTEX_RADIUS,
	                                    step5LineCutPoint[1] + VERTEX_RADIUS },
	                            new int[] { step5LineCutPoint[0] + VERTEX_RADIUS,
	                                    VERTEX_RADIUS + BLOCK_SIZE * 8 + STROKESIZE } }, 
	                                    step5LineColor, STROKESIZE);
	        
	        isCorrectStep = true;
			feedbackTextView.setTextColor(Color.BLACK);
			feedbackTextView.setText("Here is the correct answer.");
			feedBackBtn.setText("NEXT STEP");
			bottomFeedbacklayout.setBackgroundColor(showAnsColor);
			AppUtils.slideFadeViewDp(bottomFeedbacklayout, 0f, 1f, 0, 150, 0, 0,300, 0, false);
	    }
	    
	    /**
	     * Fills in 50, locks the field and ends the exercise through closeRespAction, as a correct
	     * entry does.
	     */
	    private void showAnsStep6() {
	    	medianeditText.setText(""+correctAns);
	    	medianeditText.setEnabled(false);
			drawRect(medianeditText, Color.parseColor("#FFFFFF"), correctColor, STROKESIZE);
			isCorrectStep = true;
			feedbackTextView.setTextColor(Color.BLACK);
			feedbackTextView.setText("Here is the correct answer.");
			feedBackBtn.setEnabled(false);
			feedBackBtn.setVisibility(View.INVISIBLE);
			bottomFeedbacklayout.setBackgroundColor(showAnsColor);
			AppUtils.slideFadeViewDp(bottomFeedbacklayout, 0f, 1f, 0, 150, 0, 0,300, 0, false);
			closeRespAction();
	    }
	    

	    /**
	     * Keypad for the median field. Press gives visual feedback; release edits
	     * selectedTextView. The digit, "." and backspace keys each follow their own rules.
	     */
	    private class CustomDiditTouchListener implements View.OnTouchListener {

	    	@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if(v!=digittextViewbackSpace){
					int radius = ResourceUtil.getDpAsPixelX(2);
					drawRect(v, Color.parseColor("#3f525c"), Color.parseColor("#7c7b7b"), radius);
					}
					// Consuming ACTION_DOWN is needed for the ACTION_UP of the same touch to
					// arrive here.
					return true;
				case MotionEvent.ACTION_UP:
		        	if(v!=digittextViewbackSpace){
						v.setBackgroundColor(Color.TRANSPARENT);
					}
		        	digitText = (TextView) v;
			        String currentStr = selectedTextView.getText().toString();
			        int currentLength = currentStr.length();
			        float currentVal = 0.0f;
			      //finding the current selected digitText value--
					if(currentLength>0 && !currentStr.equalsIgnoreCase(".")){
						currentVal =  Float.valueOf(currentStr);
					}
					
					if (v == digittextViewbackSpace) {
						if(currentLength>0){
							selectedTextView.setText(currentStr.substring(0,currentStr.length() - 1));
							selectedTextView.setSelection(selectedTextView.getText().toString().length());
							// The "." key is re-enabled only when the text after the deletion
							// holds no ".".
							if(!selectedTextView.getText().toString().contains(".")){
								digittextViewd.setEnabled(true);
								digittextViewd.setAlpha(1.0f);
							}
							
						}
						
					} else if (v == digittextViewd) {
						// Only one "." is allowed. A second press disables and dims the key until
						// backspace removes the dot.
						if (!currentStr.contains(".")) {
							selectedTextView.setText(ViewHelper.newBuilderWithSuffix(
									currentStr, ".").toString());
							selectedTextView.setSelection(selectedTextView.getText().toString().length());
		        		}else{
		        			digittextViewd.setEnabled(false);
							digittextViewd.setAlpha(0.2f);
							selectedTextView.setSelection(selectedTextView.getText().toString().length());
		        		}
					} else {
						// Digits are added only while the current value is below 999. For example,
						// "99" accepts another digit, "998" becomes "9981" and "999" takes no
						// more.
						if(currentVal <999){
		        		currentStr = selectedTextView.getText().toString();
						selectedTextView.setText(ViewHelper.newBuilderWithString(
								currentStr).append(digitText.getText().toString())
								.toString());
						selectedTextView.setSelection(selectedTextView.getText().toString().length());
						}
					}
		        	return true;
				}

				return true;
			}

		}
	    
	    /**
	     * On the first release over a step-2 spinner, it drops that adapter's placeholder and
	     * detaches itself, so the removal happens once. This cuts the count from 4 to 3, the sign
	     * that the spinner is set.
	     */
	    class SpinnerTouchListener implements View.OnTouchListener{
	    	public boolean onTouch(View v, MotionEvent event){
	    		if (event.getAction() == MotionEvent.ACTION_UP){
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
	    			default:
	    				break;
	    			}
	    		}
				// Returning false lets the spinner's own handling run, so the drop-down still
				// opens on the same touch.
				return false;
	    	}
	    	
	    }
	    
	    /**
	     * Gives the median field its keypad instead of the field's own touch handling, which does
	     * not run because every event is consumed here.
	     */
	    private class CustomValueTextTouchListener implements View.OnTouchListener {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:					
		        	// A press restores the default border, clearing the correct or incorrect
		        	// colour from the last check.
		        	drawRect(medianeditText, Color.parseColor("#FFFFFF"), Color.parseColor("#408ae0"), STROKESIZE);
					return true;
				case MotionEvent.ACTION_UP:
						if (keyboardLayout.getVisibility() == View.INVISIBLE) {
							AppUtils.slideFadeViewDp(keyboardLayout, 0f, 1f, 0, ResourceUtil.getPixelsForDpX(300), 0,0, 200, 0, true);
							activateKeyboard();
						}else{
							// A second tap on the same field while the keypad is up slides it away
							// and disables it.
							if (preValueTextView == (EditText) v) {
								AppUtils.slideFadeViewDp(keyboardLayout, 1f, 0f, 0, 0, 0,ResourceUtil.getPixelsForDpX(300), 200, 0, true);
								deActivateKeyboard();
							}
						}
						preValueTextView = (EditText) v;
						selectedTextView = preValueTextView;
					return true;
				}

				return true;
			}
		}
	
	    /**
	     * Shared handler for the check, show-answer, restart and feedback buttons. Every click
	     * first hides the keypad if it is up, then makes the feedback button visible and enabled
	     * before the per-button work.
	     */
	    class MyButtonClickListener implements View.OnClickListener {
			@Override
			public void onClick(View v) {
				if(keyboardLayout.getVisibility()==View.VISIBLE){
					AppUtils.slideFadeViewDp(keyboardLayout, 1f, 0f, 0, 0, 0, ResourceUtil.getPixelsForDpX(300), 200, 0, true);
					deActivateKeyboard();
				}
				
				feedBackBtn.setVisibility(View.VISIBLE);				
				feedBackBtn.setEnabled(true);
				
				switch (v.getId()) {
				// The feedback button reads NEXT STEP or RETRY, but both go through
				// closeRespAction, which decides from isCorrectStep.
				case R.id.feedBackBtn:
					canvasLayout.setEnabled(true);

					feedBackBtn.setEnabled(false);
					showMyAnsLayout.setEnabled(true);
					showMyAnsLayout.setAlpha(1.0f);
					restartLayout.setEnabled(true);
					restartLayout.setAlpha(1.0f);
					showAnsLayout.setEnabled(true);
					showAnsLayout.setAlpha(1.0f);
					AppUtils.slideFadeViewDp(bottomFeedbacklayout, 1f, 0f, 0, 0,0, 150, 300, 0, false);
					closeRespAction();
					break;

				// Restart reopens check and show-answer, hides the feedback bar if shown, and
				// clears only the current step.
				case R.id.restartLayout:
					canvasLayout.setEnabled(true);

					showMyAnsLayout.setEnabled(true);
					showMyAnsLayout.setAlpha(1.0f);
					showAnsLayout.setEnabled(true);
					showAnsLayout.setAlpha(1.0f);
					if (bottomFeedbacklayout.getVisibility() == View.VISIBLE) {
						AppUtils.slideFadeViewDp(bottomFeedbacklayout, 1f, 0f, 0,0, 0, 150, 300, 0, false);
					}
					
					resetScreen();
					break;
				// Show-answer dims all three controls and fills in the current step's answer;
				// moving on is left to the feedback button.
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
					default:
						break;
					}
					break;

				// Check dims all three controls until the feedback button is pressed, then runs
				// the current step's evaluation.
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
		 * Swaps the pressed and released images on the feedback button. Returning false lets the
		 * click listener still fire.
		 */
		private class MyButtonTouchListener implements View.OnTouchListener {
			@Override
			public boolean onTouch(View view, MotionEvent motionevent) {
				switch (motionevent.getAction()) {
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
	    
}
