/*
 * Runs a three-step graph exercise on a snapped grid, in which the learner plots two points and
 * joins them, extends the line to both axes with dashed segments, then picks the axis crossing
 * coordinates from four spinners. Touches on the canvas go to CanvasTouchListener, which records
 * vertices in pointsArr, solid lines in lineArr and dashed lines in dashlineArr. The Done, Check,
 * Close and Reset controls go to ToolsTouchListener, which calls the matching evaluate method. The
 * flags isCorrectStep1 and isCorrectStep2 are shared by both listeners and decide which step the
 * canvas and the Check button serve. A step advances only when the learner closes the feedback
 * panel after a correct answer.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l15.t02.sc03;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawCircle;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawLine;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

import java.util.ArrayList;

public class CustomView extends DisposableRelativeLayout{
	public Context ctx;
	public RelativeLayout rootContainer, canvasLayout,lineLayout,vertexLayout,graphLayout,ansLayout,hintLayout,hintLayout2,lineLayoutAns;
	public LinearLayout coordsLayout,bottomPanel,respLayout;
	public ImageView imgvwInfo,imgvwSel, imgvwDel,imgVwDone,imgVwCheck,imgvwCloseAns,imgVwCloseResp;
	public Spinner spinnerX1,spinnerY1,spinnerX2,spinnerY2;
	public ArrayAdapter<String> adapterX1, adapterX2, adapterY1, adapterY2;
	public TextView txtVwReset, txtVwShowAns, txtVwResp;
	public CanvasResourceUtil canvasObj;
	public MathsResourceUtil mathUtilObj;
	
	/**
	 * Alpha used for the select and delete tools while they are disabled; 1f marks them active.
	 */
	public final float DULL_ALPHA = 0.3f;
	/**
	 * vertId is the key for the next vertex and starts at 1500, and lineId names the line being
	 * dragged and starts at 1000. selVertId is the key of the vertex under the last touch, or -1
	 * when none.
	 */
	public int startX, startY, endX, endY, vertId, selVertId, highltColor, lineColor, lineId;
	public Spinner[] spinnerArr;
	/**
	 * Maps each vertex view id to its snapped top-left pixel position {x, y}; the exercise accepts
	 * at most two entries.
	 */
	public SparseArray<int[]> pointsArr;
	/**
	 * Step-2 dashed lines keyed by start-vertex id plus 100, each holding {start, end} pixel
	 * points, so each vertex can own at most one extension.
	 */
	public SparseArray<int[][]> dashlineArr;
	/**
	 * Step-1 solid lines as {startVertexId, endVertexId} pairs; Step 1 passes only when this holds
	 * exactly one entry.
	 */
	public ArrayList<int[]>lineArr;
	/**
	 * isCreateLine is true between an ACTION_DOWN on a vertex and the ACTION_UP that ends the
	 * drag. isSelVertex is true while the select tool is armed.
	 */
	public boolean isCreateLine, isSelVertex, isCorrectStep1, isCorrectStep2;
	/**
	 * Grid cell size in pixels; every snapped coordinate and every expected answer is a multiple
	 * of this value.
	 */
	public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(40);
	public final int VERTEX_RADIUS = ResourceUtil.getDpAsPixelX(6);

	public CustomView(Context context) {
		// ctx must be assigned before declareParams, because that method reads colours and builds
		// the grid through it.
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.rootContainer = (RelativeLayout)inflater.inflate(R.layout.cbse_g08_s01_l15_t02_sc03,null);
		this.addView(this.rootContainer);
		ResourceUtil.forceGcAndNotify();
		ctx = context;
		declareParams();
		animateScreen();
		insertText();
		disposeMediaPlayer();
	}

	private void animateScreen()
	{
		// The graph fades in first, then the menu slides in from the left and the side panel from
		// the right, each on its own delay.
		AnimResourceUtil.fadeView(findViewById(R.id.graphPanel),0,1,500,500);
		AnimResourceUtil.transFadeView(findViewById(R.id.menuPanel), 0, 1, -100, 0, 0, 0, 300, 1000, false);
		AnimResourceUtil.transFadeView(findViewById(R.id.sidePanel), 0, 1, 320, 0, 0, 0, 300, 1500, false);
	}

	/**
	 * Compares only the first two elements, which is enough for the {x, y} pairs passed here.
	 */
	private boolean compareArr(int[] arr1, int[]arr2)
	{
		return (arr1[0] == arr2[0] && arr1[1] == arr2[1]) ? true : false;
	}

	@SuppressWarnings("deprecation")
	private void declareParams() {
		// Looks up every view once and keeps it in a field, so the listeners and evaluators never
		// search the tree again.
		canvasObj = CanvasResourceUtil.getInstance(ctx);
		mathUtilObj = MathsResourceUtil.getInstance();
		canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
		lineLayout = (RelativeLayout) findViewById(R.id.lineLayout);
		vertexLayout = (RelativeLayout) findViewById(R.id.vertexLayout);
		graphLayout = (RelativeLayout) findViewById(R.id.graphLayout);
		ansLayout = (RelativeLayout) findViewById(R.id.showAnsLayout);
		hintLayout = (RelativeLayout) findViewById(R.id.overlayLayout);
		hintLayout2 = (RelativeLayout) findViewById(R.id.overlayStep2);
		lineLayoutAns = (RelativeLayout) findViewById(R.id.lineLayoutShowAns);
		coordsLayout = (LinearLayout) findViewById(R.id.coordinatesLayout);
		bottomPanel=(LinearLayout)findViewById(R.id.bottomPanel);
		respLayout=(LinearLayout)findViewById(R.id.respLayout);
		txtVwReset = (TextView) findViewById(R.id.textViewReset);
		txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);
		txtVwResp = (TextView) findViewById(R.id.textViewResp);
		imgvwSel = (ImageView) findViewById(R.id.imageViewSel);
		imgvwDel = (ImageView) findViewById(R.id.imageViewDel);
		imgvwInfo= (ImageView)findViewById(R.id.imageViewHint);
		imgVwDone=(ImageView)findViewById(R.id.imageViewDone);
		imgVwCheck=(ImageView)findViewById(R.id.imageViewCheck);
		imgvwCloseAns=(ImageView)findViewById(R.id.imageViewCloseAns);
		imgVwCloseResp=(ImageView)findViewById(R.id.imageViewCloseResp);
		spinnerArr=new Spinner[4];
		spinnerArr[0]=spinnerX1 = (Spinner) findViewById(R.id.spinnerX1);
		spinnerArr[1]=spinnerY1 = (Spinner) findViewById(R.id.spinnerY1);
		spinnerArr[2]=spinnerX2 = (Spinner) findViewById(R.id.spinnerX2);
		spinnerArr[3]=spinnerY2 = (Spinner) findViewById(R.id.spinnerY2);
		pointsArr=new SparseArray<int[]>();
		lineArr=new ArrayList<int[]>();
		dashlineArr=new SparseArray<int[][]>();
		// A separate ToolsTouchListener is attached to each control; they keep no state of their
		// own and switch on the view id.
		canvasLayout.setOnTouchListener(new CanvasTouchListener());
		imgVwCheck.setOnTouchListener(new ToolsTouchListener());
		txtVwReset.setOnTouchListener(new ToolsTouchListener());
		txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
		imgvwCloseAns.setOnTouchListener(new ToolsTouchListener());
		imgVwDone.setOnTouchListener(new ToolsTouchListener());
		imgVwCloseResp.setOnTouchListener(new ToolsTouchListener());
		ansLayout.setOnTouchListener(new ToolsTouchListener());
		imgvwSel.setOnTouchListener(new ToolsTouchListener());
		imgvwDel.setOnTouchListener(new ToolsTouchListener());
		imgvwInfo.setOnTouchListener(new ToolsTouchListener());
		hintLayout.setOnTouchListener(new ToolsTouchListener());
		hintLayout2.setOnTouchListener(new ToolsTouchListener());
		highltColor=ctx.getResources().getColor(R.color.l15_hlcolor);
		lineColor=ctx.getResources().getColor(R.color.l15_linecolor);
		// Starting ids that keep lines (1000 and up) apart from vertices (1500 and up) in
		// findViewById lookups.
		lineId=1000;
		vertId=1500;
		isCreateLine=false;
		isSelVertex=false;
		isCorrectStep1=false;
		isCorrectStep2=false;
		// Check, select and delete start disabled; placing a vertex enables select, selecting a
		// vertex enables delete, and the Done button starts Step 1's evaluation.
		imgVwCheck.setEnabled(false);
		imgvwSel.setEnabled(false);
		imgvwDel.setEnabled(false);
		imgvwSel.setAlpha(DULL_ALPHA);
		imgvwDel.setAlpha(DULL_ALPHA);
		canvasObj.createGrid(ctx, canvasLayout, 100, BLOCK_SIZE, new int[] {11, 10});
		// This local shadows the lineColor field, so the two axis lines use the grid-line colour
		// while the field keeps the drawing colour.
		int lineColor = ctx.getResources().getColor(R.color.gridline_color);
		
		ImageView arrow1VwLeft = (ImageView) findViewById(R.id.imageViewArrow1);
		arrow1VwLeft.setX(ResourceUtil.getDpAsPixelX(27));
		arrow1VwLeft.setY(ResourceUtil.getDpAsPixelX(20));
		ImageView arrow1VwBottom = (ImageView) findViewById(R.id.imageViewArrow2);
		arrow1VwBottom.setX(ResourceUtil.getDpAsPixelX(448));
		arrow1VwBottom.setY(ResourceUtil.getDpAsPixelX(440));
		arrow1VwBottom.setRotation(90);
		// To draw X and Y axis
		View xAxisVwLeft = canvasObj.createLine(ctx, graphLayout, mathUtilObj.returnIntArr(new int[][] {
				{ 33, 46 }, { 33, 26 } }), lineColor, ResourceUtil.getDpAsPixelX(1));
		xAxisVwLeft.setAlpha(0.4f);
		
		View yAxisVwBottom = canvasObj.createLine(ctx, graphLayout, mathUtilObj.returnIntArr(new int[][] {
				{ 434, 446 }, { 454, 446 } }), lineColor, ResourceUtil.getDpAsPixelX(1));
		yAxisVwBottom.setAlpha(0.4f);
		
		mathUtilObj.fillRoundRectStroked(txtVwReset, 0, highltColor, 1, 16f);
		mathUtilObj.fillRoundRectStroked(txtVwShowAns, 0, highltColor, 1, 16f);
		ResourceUtil.playAudio("cbse_g08_s01_l15_t02_sc03_01");

	}
	
	private void disposeMediaPlayer() {
		// On screen destroy, views are disposed before the media player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	private void evaluateResponseStep1() {
		// Disables Check and the canvas during evaluation; only a wrong answer turns the canvas
		// back on.
		imgVwCheck.setEnabled(false);
		canvasLayout.setEnabled(false);
		int[][]answerArr=new int[2][];
		// Expected vertex positions in pixels: (3, 4) and (7, 8) in grid cells. Either point may
		// be plotted first.
		answerArr[0]=new int[]{BLOCK_SIZE*3,BLOCK_SIZE*4};
		answerArr[1]=new int[]{BLOCK_SIZE*7,BLOCK_SIZE*8};
		/**
		 * Response values
		 * 0 -> correct values
		 * 1 -> incorrect points
		 * 2 -> points correct but not exactly one line drawn
		 */
		int respVal=1;
		// With fewer or more than two points the result stays 1 and no vertex is recoloured.
		if(pointsArr.size()==2){
			int[]ptArr1=pointsArr.get(pointsArr.keyAt(0));
			int[]ptArr2=pointsArr.get(pointsArr.keyAt(1));
			boolean isCorrectP1,isCorrectP2;
			// Each point is judged on its own so that only the misplaced vertex turns red; for
			// example, a correct first point and a wrong second one recolours only the second.
			isCorrectP1=(compareArr(ptArr1,answerArr[0])||compareArr(ptArr1,answerArr[1]))?true:false;
			isCorrectP2=(compareArr(ptArr2,answerArr[0])||compareArr(ptArr2,answerArr[1]))?true:false;
			respVal=(compareArr(ptArr1,answerArr[0])&&compareArr(ptArr2,answerArr[1])||compareArr(ptArr1,answerArr[1])&&compareArr(ptArr2,answerArr[0]))?0:1;
			int errColor=ctx.getResources().getColor(R.color.l15_incorrectcolor);
			if(!isCorrectP1){
				DrawCircle vertexView=(DrawCircle)findViewById(pointsArr.keyAt(0));
				vertexView.setColors(errColor);
			}
			if(!isCorrectP2){
				DrawCircle vertexView=(DrawCircle)findViewById(pointsArr.keyAt(1));
				vertexView.setColors(errColor);
			}
		}
		if(respVal==0){
			// Right points with zero or several solid lines between them gives code 2 instead of
			// success.
			respVal=lineArr.size()==1?0:2;
		}
		isCorrectStep1=(respVal==0)?true:false;
		String respStr=(isCorrectStep1)?ctx.getResources().getString(R.string.t1sc20_ostcorrect):ctx.getResources().getString(R.string.t1sc20_ostincorrect3);
		// The switch sets the final message for each code 0, 1 and 2.
		switch (respVal) {
			case 0:
				respStr=ctx.getResources().getString(R.string.t1sc20_ostcorrect);			
				break;
			case 1:
				respStr=ctx.getResources().getString(R.string.t1sc20_ostincorrect2);
				break;
			case 2:
				respStr=ctx.getResources().getString(R.string.t1sc20_ostincorrect3);
				break;
	
			default:
				break;
		}
		int respColor=(isCorrectStep1)?ctx.getResources().getColor(R.color.l15_correctcolor):ctx.getResources().getColor(R.color.l15_incorrectcolor);
		txtVwResp.setText(respStr);
		respLayout.setBackgroundColor(respColor);
		AnimResourceUtil.transFadeView(bottomPanel, 0, 1, 0, 60,0, 0, 300, 0, false);
		// On success the Done button fades out and the canvas stays disabled until the learner
		// closes the feedback and Step 2 begins.
		if(isCorrectStep1){
			AnimResourceUtil.transFadeView(imgVwDone, 1, 0, 0, 0,60, 0, 300, 0, false);
		}
		else{
			canvasLayout.setEnabled(true);
		}
		imgVwCloseResp.setVisibility(View.VISIBLE);
	}
	private void evaluateResponseStep2() {
		imgVwCheck.setEnabled(false);
		canvasLayout.setEnabled(false);
		// Each extension must start on a plotted vertex and end on the axis crossing, in this
		// direction. The line from (3, 4) cells must end at (0, 1), and the line from (7, 8) cells
		// must end at (9, 10).
		int[][]answerArr=new int[4][];
		answerArr[0]=new int[]{BLOCK_SIZE*3,BLOCK_SIZE*4};// Start point of the line extended to the Y-axis
		answerArr[1]=new int[]{0,BLOCK_SIZE};// Y-axis intersection point
		answerArr[2]=new int[]{BLOCK_SIZE*7,BLOCK_SIZE*8};// Start point of the line extended to the X-axis
		answerArr[3]=new int[]{BLOCK_SIZE*9,BLOCK_SIZE*10};// X-axis intersection point
		/**
		 * Response values
		 * -1 -> not exactly two extended lines drawn
		 * 0 -> correct values
		 * 1 -> incorrect values
		 */
		int respValY=-1,respValX=-1;
		// Unless exactly two dashed lines exist, both results stay -1 and both axes are reported
		// wrong.
		if(dashlineArr.size()==2){
			int[][]ptsArr1=dashlineArr.get(dashlineArr.keyAt(0));
			int[][]ptsArr2=dashlineArr.get(dashlineArr.keyAt(1));
			// Either stored line may be the Y-axis one, because SparseArray key order follows
			// vertex ids and not drawing order.
			respValY=(compareArr(ptsArr1[0],answerArr[0])&&compareArr(ptsArr1[1],answerArr[1])||compareArr(ptsArr2[0],answerArr[0])&&compareArr(ptsArr2[1],answerArr[1]))?0:1;
			respValX=(compareArr(ptsArr2[0],answerArr[2])&&compareArr(ptsArr2[1],answerArr[3])||compareArr(ptsArr1[0],answerArr[2])&&compareArr(ptsArr1[1],answerArr[3]))?0:1;
		}
		isCorrectStep2=(respValX==0&&respValY==0)?true:false;
		int respColor=(isCorrectStep2)?ctx.getResources().getColor(R.color.l15_correctcolor):ctx.getResources().getColor(R.color.l15_incorrectcolor);
		String respStr="";
		if(isCorrectStep2){
			respStr="Well Done! That is correct.";
		}
		else{
			// One failing axis gives its own sentence. When both fail, the joined text is replaced
			// by a single message that names both axes.
			respStr=(respValY!=0)?"You have not correctly extrapolated the line to the Y-axis.\nYou can redraw the line.":"";
			respStr+=(respValX!=0)?"You have not correctly extrapolated the line to the X-axis.\nYou can redraw the line.":"";
			if(respValX!=0&&respValY!=0){
				respStr="You have not correctly extrapolated the line to the X-axis.\nYou have not correctly extrapolated the line to the Y-axis.\nYou can redraw the line(s).";
			}
		}
		
		txtVwResp.setText(respStr);
		respLayout.setBackgroundColor(respColor);
		AnimResourceUtil.transFadeView(bottomPanel, 0, 1, 0, 60,0, 0, 300, 0, false);
		// After a wrong answer, drawing and Check are enabled again for another try. After a right
		// one, both stay off until the feedback panel is closed.
		if(!isCorrectStep2){
			canvasLayout.setEnabled(true);
			imgVwCheck.setEnabled(true);
		}
	}

	/**
	 * Scans the vertices in order and returns the key of the first one stored at exactly this
	 * snapped position, or -1. Vertex keys start at 1500, so -1 never matches a real key.
	 */
	private int retOverlapVertex(int posX,int posY)
	{
		for(int idx=0;idx<pointsArr.size();idx++){
			int[] vertPoints=pointsArr.get(pointsArr.keyAt(idx));
			if(vertPoints[0]==posX&&vertPoints[1]==posY){
				return pointsArr.keyAt(idx);
			}
		}
		return -1;
	}

	/**
	 * Disables the spinner as a side effect. A count of 4 means the "Value" placeholder was never
	 * removed because the spinner was never touched, so -1 means no selection. Otherwise 0 means
	 * the expected position was chosen and 1 means it was not.
	 */
	private int retSpinnerResp(Spinner inpSpinner,int respVal)
	{
		inpSpinner.setEnabled(false);
		if(inpSpinner.getCount()==4){
			return -1;
		}
		else{
			return (inpSpinner.getSelectedItemPosition()==respVal)?0:1;
		}
	}

	/**
	 * On the first ACTION_UP it enables Check, removes the "Value" placeholder at index 0 and
	 * detaches itself, so the placeholder is removed only once. It returns false so the spinner
	 * still opens its drop-down.
	 */
	class SpinnerTouchListener implements OnTouchListener
	{
		@Override
		public boolean onTouch(View targetVw, MotionEvent motEvt) {
			if(motEvt.getAction()==MotionEvent.ACTION_UP)
			{
				if(!imgVwCheck.isEnabled()){
					imgVwCheck.setEnabled(true);
					imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_18_02"));
				}
				switch (targetVw.getId()) {
					case R.id.spinnerX2:
						adapterX2.remove(adapterX2.getItem(0));
						spinnerX2.setOnTouchListener(null);
						break;
					case R.id.spinnerY2:
						adapterY2.remove(adapterY2.getItem(0));
						spinnerY2.setOnTouchListener(null);
						break;
					case R.id.spinnerX1:
						adapterX1.remove(adapterX1.getItem(0)); 
						spinnerX1.setOnTouchListener(null);
						break;
					case R.id.spinnerY1:
						adapterY1.remove(adapterY1.getItem(0)); 
						spinnerY1.setOnTouchListener(null);
						break;
					default:
						break;
				}
			}	
			return false;
		}
	}

	class ToolsTouchListener implements OnTouchListener
	{
		@Override
		public boolean onTouch(View targetVw, MotionEvent motionEvent) {
			// ACTION_DOWN only gives pressed feedback, and the action happens on ACTION_UP.
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				switch (targetVw.getId()) {
					case R.id.textViewReset:
						mathUtilObj.fillRoundRectStroked(txtVwReset, 0, highltColor, 2, 16f);
						break;
					case R.id.textViewShowAns:
						mathUtilObj.fillRoundRectStroked(txtVwShowAns, 0, highltColor, 2, 16f);
						// The answer graphics are built only once, on the first press while
						// lineAnswer layout is empty.
						if (lineLayoutAns.getChildCount() == 0) {
							generateAns();
						}
						break;
					case R.id.imageViewCheck:
						imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_18_03"));
						break;
					case R.id.imageViewDone:
						imgVwDone.setImageBitmap(ResourceUtil.getPngBitmap("t1_20a_04"));
						break;
					case R.id.imageViewCloseAns:
						imgvwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_18_07"));
						break;
					// The overlays and the answer panel consume their touches so they do not reach
					// the canvas beneath.
					case R.id.overlayLayout:
						return true;
					case R.id.overlayStep2:
						return true;
					case R.id.imageViewCloseResp:
						imgVwCloseResp.setImageBitmap(ResourceUtil.getPngBitmap("t1_20_12"));
						return true;
					case R.id.showAnsLayout:
						return true;
					default:
						// The default branch handles views with no case of their own, such as
						// select, delete and hint, by giving them a pressed background colour.
						targetVw.setBackgroundColor(Color.parseColor("#29B6F6"));
						break;
				}

			}
			if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
				switch (targetVw.getId()) {
					case R.id.textViewReset:
						mathUtilObj.fillRoundRectStroked(txtVwReset, 0, highltColor, 1, 16f);
						// Reset clears the drawn views and all three collections together;
						// clearing only one would leave evaluation counting views that are no
						// longer drawn.
						lineLayout.removeAllViews();
						vertexLayout.removeAllViews();
						canvasLayout.setEnabled(true);
						hintLayout2.setEnabled(true);
						pointsArr.clear();
						lineArr.clear();
						dashlineArr.clear();
						imgVwDone.setVisibility(View.INVISIBLE);
						bottomPanel.setVisibility(View.INVISIBLE);
						imgVwCheck.setEnabled(false);
						if(imgVwCheck.getVisibility()==View.VISIBLE){
							AnimResourceUtil.fadeView(imgVwCheck, 1f, 0f, 500, 0);
						}
						imgvwSel.setEnabled(false);
						imgvwSel.setAlpha(DULL_ALPHA);

						// lineId goes back to 1000 but vertId is not reset, so vertices placed
						// after a reset get new, higher keys.
						lineId = 1000;
						selVertId = -1;
						isCorrectStep1=false;
						isCorrectStep2=false;
						// Rebuilding the adapters brings the "Value" placeholder back on every
						// spinner.
						initSpinners();
						coordsLayout.setVisibility(View.INVISIBLE);
						((TextView) findViewById(R.id.textViewHeader)).setText("Step 1: Plot the points");
						((TextView) findViewById(R.id.textViewStep)).setText("Step 1: Plot the points");
						((TextView) findViewById(R.id.textViewQues)).setText("Plot (3, 6) and (7, 2) by tapping on" + " the grid and draw the line graph.");
						break;
					case R.id.textViewShowAns:
						mathUtilObj.fillRoundRectStroked(txtVwShowAns, 0, highltColor, 1, 16f);
						AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 0, 1, 300);
						txtVwShowAns.setEnabled(false);
						imgvwCloseAns.setEnabled(true);
						txtVwReset.setEnabled(false);
						imgVwCheck.setEnabled(false);
						break;
					case R.id.imageViewCheck:
						imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_18_02"));
						imgvwSel.setEnabled(false);
						imgvwSel.setAlpha(DULL_ALPHA);
						// Check serves Step 2 until that step passes, then Step 3; Step 1 is
						// judged through the Done button.
						if(!isCorrectStep2){
							evaluateResponseStep2();
						}
						else{
							evaluateSpinners();
						}	
						break;
					case R.id.imageViewDone:
						imgVwDone.setImageBitmap(ResourceUtil.getPngBitmap("t1_20a_03"));
						evaluateResponseStep1();
						break;
					case R.id.imageViewCloseAns:
						imgvwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_18_06"));
						AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 1, 0, 300);
						imgvwCloseAns.setEnabled(false);
						txtVwShowAns.setEnabled(true);
						txtVwReset.setEnabled(true);
						break;
					case R.id.imageViewCloseResp:
						imgVwCloseResp.setImageBitmap(ResourceUtil.getPngBitmap("t1_20_11"));
						AnimResourceUtil.transFadeView(bottomPanel, 1, 0, 0, 0, 0, 60, 300, 0, false);
						// Step 2 opens only after Step 1 has passed and before any dashed line
						// exists, so closing the panel again later does not restart it.
						if(isCorrectStep1&&dashlineArr.size()==0){
							hintLayout2.setEnabled(true);
							AnimResourceUtil.fadeView(hintLayout2, 0, 1, 500, 0);	
							if(imgVwCheck.getVisibility()!=View.VISIBLE){
								AnimResourceUtil.fadeView(imgVwCheck, 0, 1, 500, 0);	
							}
							((TextView) findViewById(R.id.textViewHeader)).setText("Step 2: Extrapolate the line");
							((TextView) findViewById(R.id.textViewStep)).setText("Step 2: Extrapolate the line");
							((TextView) findViewById(R.id.textViewQues)).setText("Extrapolate the line so that it meets both the axes.");
							imgVwCheck.setEnabled(true);
							imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_18_02"));
							initSpinners();
						}
						// Once Step 2 has passed, closing the panel shows the coordinate row and
						// enables the spinners again, since evaluateSpinners disables them.
						if(isCorrectStep2){
							if(coordsLayout.getVisibility()!=View.VISIBLE){
								AnimResourceUtil.fadeView(coordsLayout, 0, 1, 500, 0);
							}
							((TextView) findViewById(R.id.textViewHeader)).setText("Step 3: Enter the coordinates");
							((TextView) findViewById(R.id.textViewStep)).setText("Step 3: Enter the coordinates");
							((TextView) findViewById(R.id.textViewQues)).setText("Enter the coordinates of the points where the line" +" meets the axes.");
							imgVwCheck.setEnabled(true);
							imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_18_02"));
							for (int i = 0; i < spinnerArr.length; i++) {
								spinnerArr[i].setEnabled(true);
								spinnerArr[i].setBackground(new BitmapDrawable(ctx.getResources(),ResourceUtil.getPngBitmap("t2_04_01")));
														
							}
						}
						break;
					case R.id.imageViewSel:
						isSelVertex = true;
						imgvwSel.setBackgroundColor(Color.parseColor("#8A8A8A"));
						break;
					case R.id.imageViewDel:
						isSelVertex = false;
						imgvwDel.setBackgroundColor(Color.parseColor("#4F4F4F"));
						// Delete acts only while a vertex is selected. In Step 2 it removes that
						// vertex's dashed line by its key plus 100. In Step 1 it removes the first
						// stored line pair and the view with the current lineId.
						if (selVertId != -1) {
							vertexLayout.removeView(findViewById(selVertId));
							pointsArr.remove(selVertId);
							if(isCorrectStep1){
								dashlineArr.remove(selVertId + 100);
								lineLayout.removeView(findViewById(selVertId + 100));
							}
							else if(lineArr.size()>0){
								lineArr.remove(0);
								lineLayout.removeView(findViewById(lineId));
							}
							imgvwSel.setBackgroundColor(Color.parseColor("#4F4F4F"));
							selVertId = -1;
							// The select tool is dulled only when no vertices remain.
							if (pointsArr.size() == 0) {
								imgvwSel.setEnabled(false);
								imgvwSel.setAlpha(DULL_ALPHA);
							}
							imgvwDel.setEnabled(false);
							imgvwDel.setAlpha(DULL_ALPHA);
						}
						break;
					case R.id.imageViewHint:
						imgvwInfo.setBackgroundColor(Color.parseColor("#4F4F4F"));
						// The hint overlay scales in from the hint icon's position, and the icon
						// stays disabled until the overlay is tapped to close it.
						AnimResourceUtil.scaleFadeView(hintLayout, 16, 524, 0, 1, 300);
						hintLayout.setEnabled(true);
						imgvwInfo.setEnabled(false);
						break;
					case R.id.overlayLayout:
						hintLayout.setEnabled(false);
						imgvwInfo.setEnabled(true);
						AnimResourceUtil.scaleFadeView(hintLayout, 16, 524, 1, 0, 300);
						break;
					case R.id.overlayStep2:
						hintLayout2.setEnabled(false);
						AnimResourceUtil.scaleFadeView(hintLayout2, 480, 270, 1, 0, 300);
						// Closing the Step-2 instructions is what turns drawing back on for the
						// extension step.
						canvasLayout.setEnabled(true);
						break;
					default:
						break;
				}
			}
			return true;
		}

	}
	/**
	 * Initializes and sets spinner with the options
	 * 
	 * @param spinner - Spinner to be initialized
	 * @param adapter - Adapter to be set
	 */
	public void initSpinner(Spinner spinner, ArrayAdapter<String> adapter) {
		adapter.setDropDownViewResource(R.layout.graph_spinner_layout);
		spinner.setAdapter(adapter);
		spinner.setEnabled(true);
		spinner.setOnTouchListener(new SpinnerTouchListener());
		
	}
	private void initSpinners()
	{
		// Adapters are built from new lists every time, so each reset or step change starts with
		// all four options. After the placeholder goes, X1 and Y2 offer 8, 9, 10 and Y1 and X2
		// offer 0, 1, 2.
		String[] xArr=new String[]{"Value","8","9","10"};
		String[] yArr=new String[]{"Value","0","1","2"};
		ArrayList<String>x1Arr=new ArrayList<String>();
		ArrayList<String>y1Arr=new ArrayList<String>();

		ArrayList<String>x2Arr=new ArrayList<String>();
		ArrayList<String>y2Arr=new ArrayList<String>();
		for (int i = 0; i < xArr.length; i++) {
			x1Arr.add(xArr[i]);
			x2Arr.add(yArr[i]);
			y1Arr.add(yArr[i]);
			y2Arr.add(xArr[i]);
		}
		adapterX1 = new ArrayAdapter<String>(ctx, R.layout.graph_spinner_layout,x1Arr);
		initSpinner(spinnerX1, adapterX1);

		adapterY1 = new ArrayAdapter<String>(ctx, R.layout.graph_spinner_layout,y1Arr);
		initSpinner(spinnerY1, adapterY1);
		
		adapterX2 = new ArrayAdapter<String>(ctx, R.layout.graph_spinner_layout,x2Arr);
		initSpinner(spinnerX2, adapterX2);

		adapterY2 = new ArrayAdapter<String>(ctx, R.layout.graph_spinner_layout,y2Arr);
		initSpinner(spinnerY2, adapterY2);

	}

	/**
	 * One drag across ACTION_DOWN, ACTION_MOVE and ACTION_UP either places a vertex, selects one,
	 * or draws a line out from one; the step flags decide whether that line is solid or dashed.
	 */
	class CanvasTouchListener implements OnTouchListener {
		@SuppressWarnings("deprecation")
		@Override
		public boolean onTouch(View targetVw, MotionEvent motionEvent) {
			
			switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					startX = (int) motionEvent.getX();
					startY = (int) motionEvent.getY();
					// Snap the touch point to the nearest grid intersection
					startX=(startX%BLOCK_SIZE<BLOCK_SIZE/2)?(startX-startX%BLOCK_SIZE):ViewHelper.roundUpToBlock(startX, BLOCK_SIZE, BLOCK_SIZE, startX);
					startY=(startY%BLOCK_SIZE<BLOCK_SIZE/2)?(startY-startY%BLOCK_SIZE):ViewHelper.roundUpToBlock(startY, BLOCK_SIZE, BLOCK_SIZE, startY);
					
					// Before a new hit test in select mode, the vertex selected earlier goes back
					// to the normal colour.
					if (isSelVertex) {
						if (selVertId != -1) {
							((DrawCircle) findViewById(selVertId)).setColors(lineColor);
						}
					}
					selVertId=retOverlapVertex(startX, startY);
					if (isSelVertex) {
						if (selVertId != -1) {
							((DrawCircle) findViewById(selVertId)).setColors(ctx.getResources().getColor(R.color.l15_vertselcolor));
							imgvwDel.setEnabled(true);
							imgvwDel.setAlpha(1f);
						}
						else {
							// In select mode, a tap that misses every vertex leaves select mode
							// and dulls the delete tool.
							isSelVertex = false;
							imgvwSel.setBackgroundColor(Color.parseColor("#4F4F4F"));
							selVertId = -1;
							imgvwDel.setEnabled(false);
							imgvwDel.setAlpha(DULL_ALPHA);
						}
					} 
					else {
						if (selVertId !=-1) {
							// In Step 1 each drag gets a new line id. In Step 2 the id is the
							// vertex key plus 100, so a vertex's extension replaces the one stored
							// for it before.
							lineId = !isCorrectStep1 ? lineId + 1 : (selVertId + 100);
							// End is set to start so that a tap with no movement ends on the same
							// vertex.
							endX = startX;
							endY = startY;
							isCreateLine = true;
						} else {
							// A third vertex is refused with a toast, and the touch is consumed.
							if (pointsArr.size() >= 2) {
								AppUtils.showToast(ctx,"Only 2 points have to be plotted.", Toast.LENGTH_LONG ,true  );
								return true;
							}
							if(imgVwDone.getVisibility()!=View.VISIBLE){
								AnimResourceUtil.transFadeView(imgVwDone, 0f, 1f, 60, 0, 0, 0, 300, 0, false);
							}
							// The vertex view is offset by its radius from the snapped corner,
							// while pointsArr keeps the corner itself.
							canvasObj.createVertex(ctx, vertexLayout, vertId, lineColor, new int[] {
									startX + VERTEX_RADIUS, startY + VERTEX_RADIUS }, VERTEX_RADIUS);
							pointsArr.put(vertId++, new int[]{startX,startY});
							imgvwSel.setEnabled(true);
							imgvwSel.setAlpha(1f);
						}
					}
					break;
				case MotionEvent.ACTION_UP:
					if (isCreateLine) {
						// Removes the preview line left by the last ACTION_MOVE before the final
						// line is kept or dropped.
						lineLayout.removeView(findViewById(lineId));
						int overlapVertexId=retOverlapVertex(endX,endY);
						if(!isCorrectStep1){
							// In Step 1 a solid line is kept only if it ends on a different
							// existing vertex. Otherwise the id increment from ACTION_DOWN is
							// undone.
							if(overlapVertexId!=-1&&overlapVertexId!=selVertId){
								canvasObj.createLine(ctx, lineLayout, lineId,  new int[][] {
										{ startX, startY }, { endX, endY } }, lineColor,
										ResourceUtil.getDpAsPixelX(2));
								DrawLine tmpLayout = (DrawLine) findViewById(lineId);
								lineLayout.removeView(tmpLayout);
								// Moving the line to child index 0 draws it beneath lines added
								// later in this layout.
								lineLayout.addView(tmpLayout, 0);
								lineArr.add(new int[]{selVertId,overlapVertexId});
							}
							else{
								lineId--;
							}
						}
						else{
							// In Step 2 the dashed line is always kept and stored, wherever it
							// ends. SparseArray.put replaces any earlier entry under the same key.
							canvasObj.createDashedLine(ctx, lineLayout, lineId,  new int[][] {
									{ startX, startY }, { endX, endY } }, lineColor,
									ResourceUtil.getDpAsPixelX(2));
							dashlineArr.put(lineId,new int[][] {
									{ startX, startY }, { endX, endY } });
						}
						
						isCreateLine = false;
					}
					break;
				case MotionEvent.ACTION_MOVE:
					// The end point is updated on every move but snapped, and the preview redrawn,
					// only while a line is being created.
					endX = (int) motionEvent.getX();
					endY = (int) motionEvent.getY();
					if (isCreateLine) {
						endX=(endX%BLOCK_SIZE<BLOCK_SIZE/2)?(endX-endX%BLOCK_SIZE):ViewHelper.roundUpToBlock(endX, BLOCK_SIZE, BLOCK_SIZE, endX);
						endY=(endY%BLOCK_SIZE<BLOCK_SIZE/2)?(endY-endY%BLOCK_SIZE):ViewHelper.roundUpToBlock(endY, BLOCK_SIZE, BLOCK_SIZE, endY);
						// The previous preview is removed by id before a new one is drawn, so only
						// one preview view exists during a drag.
						View lineView = findViewById(lineId);
						lineLayout.removeView(lineView);
						if(!isCorrectStep1){
							canvasObj.createLine(ctx, lineLayout, lineId, new int[][]{{startX, startY },{endX, endY}}, lineColor, ResourceUtil.getDpAsPixelX(2));
						}
						else{
							canvasObj.createDashedLine(ctx, lineLayout, lineId,  new int[][] {
									{ startX, startY }, { endX, endY } }, lineColor,
									ResourceUtil.getDpAsPixelX(2));
						}
						
					}
			}

			return true;
		}
	}


	private void evaluateSpinners()
	{
		// Expected positions after the placeholder is removed: X1 at 1 ("9") with Y1 at 0 ("0")
		// gives (9, 0), and X2 at 0 ("0") with Y2 at 1 ("9") gives (0, 9).
		int[] arrCount = new int[4];
		arrCount[0]=retSpinnerResp(spinnerX1,1);
		arrCount[1]=retSpinnerResp(spinnerY1,0);
		arrCount[2]=retSpinnerResp(spinnerX2,0);
		arrCount[3]=retSpinnerResp(spinnerY2,1);
		boolean isCorrect=true;
		for (int j = 0; j < spinnerArr.length; j++) {
			// Every spinner that is wrong or unselected gets the error background, whichever of
			// the two it is.
			if(arrCount[j]!=0){
				spinnerArr[j].setBackground(new BitmapDrawable(ctx.getResources(),ResourceUtil.getPngBitmap("t2_04_03")));
				isCorrect=false;
			}
		}
		String respStr="";
		if((arrCount[0]==0&&arrCount[1]==0&&arrCount[2]==0&&arrCount[3]==0)){
			respStr="Well Done! That is correct.";
			// After full success the close button is hidden, so the feedback panel stays as the
			// final state.
			imgVwCloseResp.setVisibility(View.GONE);
			isCorrect=true;
		}
		else{
			// A missing selection takes priority over a wrong one in the message.
			respStr=(arrCount[0]==-1||arrCount[1]==-1||arrCount[2]==-1||arrCount[3]==-1)?"No Selection from one or more drop down.":"That is incorrect! Please select the right value.";
			isCorrect=false;
		}
		txtVwResp.setText(respStr);
		respLayout.setBackgroundColor((isCorrect)?ctx.getResources().getColor(R.color.l15_correctcolor):ctx.getResources().getColor(R.color.l15_incorrectcolor));
		AnimResourceUtil.transFadeView(bottomPanel, 0, 1, 0, 60,0, 0, 300, 0, false);
	
	}

	private void generateAns() {
		// The learner's lines and vertices are hidden while graphLayout is snapshotted, so the
		// answer panel shows only the empty grid and axes.
		lineLayout.setVisibility(View.INVISIBLE);
		vertexLayout.setVisibility(View.INVISIBLE);
		mathUtilObj.createSnapShot(graphLayout, (ImageView) findViewById(R.id.ivGraphShowAns));
		vertexLayout.setVisibility(View.VISIBLE);
		lineLayout.setVisibility(View.VISIBLE);
		
		final int index = 0;
		Integer[][] xyPos = new Integer[4][2];
		String[] txtArr = { "(0, 9)", "(3, 6)", "(7, 2)", "(9, 0)" };
		final int GRID_UNIT = BLOCK_SIZE;
		// Answer vertex positions in pixels for the four labelled points, built from whole grid
		// cells with a vertex-radius offset.
		int[][] centerArr = new int[][] { { 1 * GRID_UNIT - VERTEX_RADIUS, 2 * GRID_UNIT + VERTEX_RADIUS },{ 4 * GRID_UNIT - VERTEX_RADIUS, 5 * GRID_UNIT + VERTEX_RADIUS },{ 8 * GRID_UNIT - VERTEX_RADIUS, 9 * GRID_UNIT + VERTEX_RADIUS },{ 10 * GRID_UNIT - VERTEX_RADIUS, 11 * GRID_UNIT + VERTEX_RADIUS },};
		findViewById(R.id.ivGraphShowAns).setAlpha(0.8f);
		// The two dashed segments run from each axis crossing to the nearer plotted point, and the
		// solid segment joins the two plotted points.
		canvasObj.createDashedLine(ctx, lineLayoutAns, -1,new int[][] { centerArr[0], centerArr[1] }, lineColor, ResourceUtil.getDpAsPixelX(2));
		// Second dotted line
		canvasObj.createDashedLine(ctx, lineLayoutAns, -1,new int[][] { centerArr[2], centerArr[3] }, lineColor, ResourceUtil.getDpAsPixelX(2));
		canvasObj.createLine(ctx, lineLayoutAns, new int[][] { centerArr[1], centerArr[2] },lineColor, ResourceUtil.getDpAsPixelX(2));
		for (int i = 0; i < centerArr.length; i++) {
			canvasObj.createVertex(ctx, lineLayoutAns, -1,lineColor, centerArr[i], VERTEX_RADIUS);
			xyPos[i][index] = ViewHelper.getDpPlusOffset(4,centerArr[i][0]);
			// Each label sits 16 dp above its vertex. Its x position goes through
			// ViewHelper.getDpPlusOffset with 4.
			xyPos[i][index + 1] = centerArr[i][index + 1] - ResourceUtil.getDpAsPixelX(16);
		}
		canvasObj.createText(ctx, lineLayoutAns, xyPos, txtArr, 255);
		
		TextView txtVwExp = (TextView) findViewById(R.id.textViewAnsExp);
		txtVwExp.setText("The line crosses the X- and\nY-axes at the points shown.\n\nX-axis intersection point: (9, 0)\n\nY-axis intersection point: (0, 9)");
		
	}

	private void insertText() {
		final int index = 0;
		Integer[][] xyPos = new Integer[11][2];
		Integer[][] xyPosX = new Integer[10][2];
		String[] txtVal = new String[11];
		String[] txtValX = new String[10];
		for (int i = 0; i < txtVal.length; i++) {
			// Y-axis labels run from 10 at the top down to 0, one per block row.
			txtVal[i] = String.valueOf(txtVal.length - 1 - i);
			// The two-digit "10" starts at 6 dp instead of 12 dp so that it lines up with the
			// one-digit labels.
			xyPos[i][index] = txtVal[i].length() > 1 ? ResourceUtil.getDpAsPixelX(6)
					: ResourceUtil.getDpAsPixelX(12);
			xyPos[i][index + 1] = ViewHelper.getDpPlusOffset(50, BLOCK_SIZE * i);
			if (i < txtValX.length) {
				txtValX[i] = String.valueOf(i + 1);
				// X-axis labels 1 to 10 sit one block column apart starting at column 2, all on
				// the row below 11 blocks.
				xyPosX[i][index + 0] = BLOCK_SIZE * (i + 2) - ResourceUtil.getDpAsPixelX(12);
				xyPosX[i][index + 1] = ViewHelper.getDpPlusOffset(26, BLOCK_SIZE * 11);
			}
		}
		// The last y label, "0" at index 10, is given an extra offset of its own through
		// ViewHelper.getDpPlusOffset.
		xyPos[10][0] = ViewHelper.getDpPlusOffset(8, xyPos[10][0]);
		xyPos[10][1] = ViewHelper.getDpPlusOffset(12, xyPos[10][1]);
		canvasObj.createText(ctx, graphLayout, xyPos, txtVal, 255);
		canvasObj.createText(ctx, graphLayout, xyPosX, txtValX, 255);
	}

}
