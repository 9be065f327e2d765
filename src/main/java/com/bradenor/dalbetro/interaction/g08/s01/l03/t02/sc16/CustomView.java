/*
 * Runs a four-page exercise in which the learner drags the four vertices of a quadrilateral around
 * a grid and submits it for checking. A drag on the canvas snaps the finger position to the grid,
 * moves the nearest vertex in shapeCoords, and redraws that vertex, the outline and the equal-side
 * marks. Submitting checks for crossing edges, straight angles and coincident vertices. A passing
 * shape replaces the canvas with a snapshot image that can be flung to change page. Page tabs, the
 * reset dialog and page changes rebuild the shape from that page's start coordinates, chosen by
 * screenCtr. declareParams must run before anything else touches views, colours or mPlayerVoice1.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t02.sc16;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MyTouchListenerClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CustomView extends DisposableRelativeLayout{
	public boolean isScreenLaunch;
	public String mPlayerVoice1;
	public RelativeLayout rootContainer, canvasLayout, hintLayout, lineEqLayout, defShapeLayout, vertexLayout, toastLayout;
	public ImageView infoIcon, imgVwResp, imgVwSubmit, imgVwSnapShot, imgVwDefShape;
	public TextView txtVwPage1, txtVwPage2, txtVwPage3, txtVwPage4, txtVwReset, txtVwCloseToast;
	public LinearLayout toastPopup;
	public Context ctx = null;
	public int diagColor, lineColor, vertexColor, hlColor, modCornerVal;
	public CanvasResourceUtil canvasObj;
	public MathsResourceUtil mathUtilObj;
	/**
	 * BLOCK_SIZE is the grid step: it drives coordinate snapping, the vertex grab area of one
	 * block each side, and the lower clamp in restrictMovement.
	 */
	public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(24), vertexRadius = ResourceUtil.getDpAsPixelX(6), EQ_LENGTH = ResourceUtil.getDpAsPixelX(24);
	/**
	 * Start vertex lists for pages 1 to 4, in drawing order. shapeCoords is the live, editable
	 * copy of the current page's list.
	 */
	public Integer[] [] shapeCoords, coordsShape1 = {{384, 144}, {624, 240}, {384, 384}, {240, 240}}, 
			coordsShape2 = {{288, 144}, {624, 144}, {528, 384}, {192, 384}}, 
			coordsShape3 = {{528, 144}, {672, 240}, {480, 384}, {240, 240}}, 
			coordsShape4 = {{480, 144}, {672, 384}, {336, 384}, {192, 240}};
	/**
	 * At field initialisation the view fields are still null, so this array holds nulls until
	 * declareParams fills each slot; listeners are attached only after that.
	 */
	public View [] clickListenerArray = {txtVwReset, imgVwSubmit, infoIcon, txtVwCloseToast}; 
	public TextView [] pageNoArray = {txtVwPage1, txtVwPage2, txtVwPage3, txtVwPage4};
	/**
	 * screenCtr is the current page, kept between 1 and 4 by the tabs and the fling bounds.
	 */
	public int startX, startY, endX, endY, screenCtr = 1;
	public GestureDetector gestureDetector;
	
	public CustomView(Context ctx) {
		super(ctx);
		this.ctx = ctx;
		rootContainer = (RelativeLayout) ((LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g08_s01_l03_t02_sc16, null);
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();
		// Must run before the grid, vertex and audio calls below, because it sets canvasObj, the
		// layouts, the colours and mPlayerVoice1.
		declareParams();
		canvasObj.createGrid(ctx, (RelativeLayout)findViewById(R.id.gridLayout));
		canvasObj.createGrid(ctx, (RelativeLayout)findViewById(R.id.defGridLayout));
		resetShapePoints(coordsShape1, 800);
		// The outline is added after the vertices. Later redraws assume it is canvasLayout's last
		// child.
		canvasObj.createAndReturnStrokeShape(ctx, canvasLayout, shapeCoords, lineColor, 2);
		ResourceUtil.playAudio(mPlayerVoice1);
		disposeMediaPlayer();
	}

	/**
	 * Marks sides of equal length. Sides whose integer lengths fall within lineMargin of a length
	 * already seen share one map entry. Each group of two or more sides gets a mark style by its
	 * position in the map's iteration order: a single mark first, then the two multiple-mark
	 * variants.
	 */
	private void createLineEquality(int scrCtr, boolean status, int delay) {
		lineEqLayout.removeAllViews();
		int lineMargin = ResourceUtil.getDpAsPixelX(10), i, k, j = 0, newMargin, nextId, temp, intVal;
		Integer tempInt;
		boolean flgNtEq;
		HashMap<Integer, ArrayList<Integer> > hMap = new HashMap<Integer, ArrayList<Integer> >();
		ArrayList<Integer> tempArray;
		for (i=0; i<shapeCoords.length; i++){
			nextId = (i < shapeCoords.length - 1) ? i+1 : 0;
			intVal = retLength(shapeCoords[i], shapeCoords[nextId]);
			flgNtEq = true;
			for (Map.Entry mapEntry : hMap.entrySet()){
				tempInt = (Integer) mapEntry.getKey();
				newMargin = (int) tempInt;
				// A side joins an existing key k when its length lies in (k - lineMargin, k +
				// lineMargin]. With a margin of 10, a side of 250 joins key 244, since 250 <= 254
				// and 250 > 234, and is filed under 244.
				if ((intVal <= newMargin + lineMargin) && (intVal > newMargin - lineMargin)){
					flgNtEq = false;
					intVal = newMargin;
					tempArray = (ArrayList) mapEntry.getValue();
					tempArray.add(i);
					hMap.put(intVal, tempArray);
					break;
				}
			}
			if (flgNtEq){
				tempArray = new ArrayList<Integer>();
				tempArray.add(i);
				hMap.put(intVal, tempArray);
			}
		}
		j = 0;
		// j counts only groups with more than one side, so lone sides get no mark and do not use
		// up a style.
		for (Map.Entry mapEntry : hMap.entrySet()){
			tempArray = (ArrayList) mapEntry.getValue();
			if (tempArray.size() > 1){
				for (k=0; k<tempArray.size(); k++){
					temp = (int) tempArray.get(k);
					nextId = (temp < shapeCoords.length - 1) ? temp+1 : 0;
					if (j == 0){
						canvasObj.createLineEquality(ctx, lineEqLayout, retMidPt(shapeCoords[temp], shapeCoords[nextId]), diagColor, EQ_LENGTH, retAngle(shapeCoords[temp], shapeCoords[nextId]));
					}
					else if (j == 1){
						canvasObj.createMultipleEquality(ctx, lineEqLayout, retMidPt(shapeCoords[temp], shapeCoords[nextId]), 
								diagColor, EQ_LENGTH, retAngle(shapeCoords[temp], shapeCoords[nextId]), false);	
					}
					else {
						canvasObj.createMultipleEquality(ctx, lineEqLayout, retMidPt(shapeCoords[temp], shapeCoords[nextId]), 
								diagColor, EQ_LENGTH, retAngle(shapeCoords[temp], shapeCoords[nextId]), true);
					}
				}
				j++;
			}
		}
		// Page changes pass true so the marks and vertices fade in; drags and resets pass false
		// and redraw instantly.
		if (status){
			AnimResourceUtil.fadeView(lineEqLayout, 0, 1, 200, 500);
			AnimResourceUtil.fadeView(vertexLayout, 0, 1, 200, delay);
		}
	}

	/**
	 * Truncated Euclidean distance: (0,0) to (3,4) gives 5, and (0,0) to (1,1) gives 1.
	 */
	private int retLength(Integer[] pt1, Integer[] pt2){
		return (int)Math.sqrt((pt1[0] - pt2[0]) * (pt1[0] - pt2[0]) + ((pt1[1] - pt2[1]) * (pt1[1] - pt2[1])));
	}

	private int retAngle(Integer[] pt1, Integer[] pt2){
		// Converts the atan2 result to degrees with 3.14 and adds 90, which makes a vertical side
		// 0. Example: (0,0) to (0,10) gives atan2(-10,0), about -90.05, cast to -90, plus 90 gives
		// 0. From (0,10) to (0,0) the result is 180, which the next line also maps to 0.
		int angle = (int) (Math.atan2((pt1[1] - pt2[1]), (pt1[0] - pt2[0]) ) * 180 / 3.14) + 90;
		return (angle == 180 || angle == 360) ? 0 : angle;
	}  

	/**
	 * Looks up every view, reads the colours, styles the round buttons, converts the four start
	 * lists with returnIntegerArr and attaches all listeners. It also sets the first-launch state
	 * and the voice clip name.
	 */
	private void declareParams(){
		canvasObj = CanvasResourceUtil.getInstance(ctx);
		mathUtilObj = MathsResourceUtil.getInstance();
		canvasLayout = (RelativeLayout)findViewById(R.id.canvasLayout);
		hintLayout = (RelativeLayout)findViewById(R.id.hintLayout);
		lineEqLayout = (RelativeLayout)findViewById(R.id.lineEqualityLayout);
		defShapeLayout = (RelativeLayout)findViewById(R.id.defShapeLayout);
		vertexLayout = (RelativeLayout)findViewById(R.id.vertexLayout);
		toastLayout = (RelativeLayout)findViewById(R.id.toastLayout);
		toastPopup = (LinearLayout)findViewById(R.id.toastPopup);		
		imgVwResp = (ImageView)findViewById(R.id.imageViewResp);
		imgVwSnapShot = (ImageView)findViewById(R.id.imageViewSnapShot);
		imgVwDefShape = (ImageView)findViewById(R.id.imageViewDefShape);
		clickListenerArray[0] = txtVwReset = (TextView)findViewById(R.id.textViewReset);
		clickListenerArray[1] = imgVwSubmit = (ImageView)findViewById(R.id.imageViewSubmit);
		clickListenerArray[2] = infoIcon = (ImageView)findViewById(R.id.imageViewInfoIcon);
		clickListenerArray[3] = txtVwCloseToast = (TextView)findViewById(R.id.textViewCloseToast);
		pageNoArray[0] = txtVwPage1 = (TextView)findViewById(R.id.textViewPage1);
		pageNoArray[1] = txtVwPage2 = (TextView)findViewById(R.id.textViewPage2);
		pageNoArray[2] = txtVwPage3 = (TextView)findViewById(R.id.textViewPage3);
		pageNoArray[3] = txtVwPage4 = (TextView)findViewById(R.id.textViewPage4);
		diagColor = getResources().getColor(R.color.l03_diagonal_line);
		lineColor = getResources().getColor(R.color.l03_line_color);
		vertexColor = getResources().getColor(R.color.l03_vertex_color);
		hlColor = getResources().getColor(R.color.l03_highlight_color);
		mathUtilObj.fillRoundRectStroked(txtVwReset, 0, hlColor, ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));
		mathUtilObj.fillRoundRectStroked(txtVwCloseToast, 0, hlColor, ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));
		coordsShape1 = mathUtilObj.returnIntegerArr(coordsShape1);
		coordsShape2 = mathUtilObj.returnIntegerArr(coordsShape2);
		coordsShape3 = mathUtilObj.returnIntegerArr(coordsShape3);
		coordsShape4 = mathUtilObj.returnIntegerArr(coordsShape4);
		canvasLayout.setOnTouchListener(new MyTouchListenerCanvas());
		imgVwSnapShot.setOnTouchListener(new MyTouchListenerCanvas());
		hintLayout.setOnClickListener(new MyclickListener());
		toastLayout.setOnClickListener(new MyclickListener());
		// pageNoArray and clickListenerArray both hold four views, so every slot of each gets a
		// click listener in this loop.
		for (int i=0; i<pageNoArray.length; i++){
			if (i < clickListenerArray.length){
				clickListenerArray[i].setOnClickListener(new MyclickListener());
			}
			pageNoArray[i].setOnClickListener(new MyclickListener());
			pageNoArray[i].setOnTouchListener(new MyTouchListenerClass(ctx, 7, "t1_09_18"));
		}
		infoIcon.setOnTouchListener(new MyTouchListenerClass(ctx, 8, "t1_11_17", "t1_11_16"));
		imgVwSubmit.setOnTouchListener(new MyTouchListenerClass(ctx, 8, "t2_09_07", "t2_09_06"));
		txtVwReset.setOnTouchListener(new ToolsTouchListener());
		txtVwCloseToast.setOnTouchListener(new ToolsTouchListener());
		// Page 1 starts as the active tab, disabled and highlighted.
		txtVwPage1.setEnabled(false);
		txtVwPage1.setTextColor(hlColor);
		txtVwPage1.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_09_18")));
		imgVwResp.setY(ResourceUtil.getDpAsPixelX(432));
		isScreenLaunch = true;
		gestureDetector = new GestureDetector(ctx, new MyGestureDetector());
		mPlayerVoice1 = "cbse_g08_s01_l03_t02_sc14";
	}

	/**
	 * Returns true only for an acceptable shape. On a failure caused by crossing edges, straight
	 * angles or coincident vertices, it also shows the toast with a matching message before
	 * returning false.
	 */
	private boolean evaluateResponse(){
		int i=0, j, l, m, cntIntrPt = 0;
		boolean isMerged, isOverlap;
		for (i=0; i<shapeCoords.length; i++){
			j = (i < shapeCoords.length - 1) ? i+1 : 0;
			// Each unordered pair of sides is tested once. With four vertices that makes six
			// pairs, and four of them are neighbouring sides that meet at a shared vertex.
			for (l=i+1; l<shapeCoords.length; l++){
				m = (l < shapeCoords.length - 1) ? l+1 : 0;
				if (checkLineLineIntersection(new int[][]{{shapeCoords[i][0], shapeCoords[i][1]}, {shapeCoords[j][0], shapeCoords[j][1]}}, 
						new int[][]{{shapeCoords[l][0], shapeCoords[l][1]}, {shapeCoords[m][0], shapeCoords[m][1]}})){
					cntIntrPt++;
				}
			}
		}
		isMerged = isLinesMerged();
		isOverlap = checkVertexOverlap(shapeCoords);
		// The count of intersecting side pairs may not exceed the number of vertices.
		if ((cntIntrPt <= shapeCoords.length) && (!isMerged) && (!isOverlap)){
			// Needs more than three child views in lineEqLayout, the marks built by the latest
			// createLineEquality call; with fewer, the answer is wrong but no toast is shown.
			if (lineEqLayout.getChildCount() > 3){
				if ((shapeCoords[0][0].equals(shapeCoords[2][0])) && (shapeCoords[0][1].equals(shapeCoords[2][1]))){
					return false;
				}
				if ((shapeCoords[1][0].equals(shapeCoords[3][0])) && (shapeCoords[1][1].equals(shapeCoords[3][1]))){
					return false;
				}
				return true;
			}
			return false;
		}
		AnimResourceUtil.fadeView(toastLayout, 0f, 1f, 300, 0);
		AnimResourceUtil.transFadeView(toastPopup, 0f, 1f, 0, 60, 0, 0, 300, 0, false);
		// Message precedence: straight angle first, then coincident vertices, otherwise crossing
		// edges.
		if (isMerged){
			((TextView)findViewById(R.id.textViewToast)).setText("This is not a Kite!");	
		}
		else if (isOverlap){
			(((TextView)findViewById(R.id.textViewToast))).setText(ctx.getResources().getString(R.string.error_vertexoverlap));
		}
		else {
			(((TextView)findViewById(R.id.textViewToast))).setText("This is not a Polygon!");
		}
		return false;
	}

	/**
	 * Tells whether the live shape still matches the current page's start positions; a screenCtr
	 * outside 1 to 4 gives false.
	 */
	private boolean checkShape(){
		if (screenCtr == 1){
			return checkShapePoints(coordsShape1);
		}
		else if (screenCtr == 2){
			return checkShapePoints(coordsShape2);
		}
		else if (screenCtr == 3){
			return checkShapePoints(coordsShape3);
		}
		else if (screenCtr == 4){
			return checkShapePoints(coordsShape4);
		}
		return false;
	}

	private boolean checkShapePoints(Integer [][] coords){
		for (int i=0; i<coords.length; i++){
			// Compares with intValue because == on boxed Integer values can compare object
			// identity rather than value. Assumes shapeCoords has at least coords.length rows.
			if ((shapeCoords[i][0].intValue() != coords[i][0].intValue()) || (shapeCoords[i][1].intValue() != coords[i][1].intValue())){
				return false;
			}
		}
		return true;
	}

	private boolean checkVertexOverlap(Integer arrCoords[][]){
		for (int i=0; i<arrCoords.length; i++){
			for (int j=i+1; j<arrCoords.length; j++){
				if ((arrCoords[i][0].intValue() == arrCoords[j][0].intValue()) && (arrCoords[i][1].intValue() == arrCoords[j][1].intValue())){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Finds where the infinite lines through both segments meet, with int arithmetic and
	 * truncating division. The hit counts only if isInsideBlock accepts that point for both
	 * segments.
	 */
	private boolean checkLineLineIntersection(int[][] pts1, int[][] pts2){
		int denominator = (pts1[0][0]-pts1[1][0])*(pts2[0][1]-pts2[1][1]) - (pts1[0][1]-pts1[1][1])*(pts2[0][0]-pts2[1][0]);
		// A zero denominator means parallel lines, which are reported as not intersecting, even
		// when collinear.
		if(denominator!=0){
			int px = ((pts1[0][0]*pts1[1][1]-pts1[0][1]*pts1[1][0])*(pts2[0][0]-pts2[1][0]) - (pts1[0][0]-pts1[1][0])*(pts2[0][0]*pts2[1][1]-pts2[0][1]*pts2[1][0])) / (denominator);
			int py = ((pts1[0][0]*pts1[1][1]-pts1[0][1]*pts1[1][0])*(pts2[0][1]-pts2[1][1]) - (pts1[0][1]-pts1[1][1])*(pts2[0][0]*pts2[1][1]-pts2[0][1]*pts2[1][0])) / (denominator);				
			if (mathUtilObj.isInsideBlock(pts1, px, py) && mathUtilObj.isInsideBlock(pts2, px, py)){
				return true;
			}
		}
		return false;
	}
	
	private void resetShape(int delay){
		if (screenCtr == 1){
			resetShapePoints(coordsShape1, delay);
		}
		else if (screenCtr == 2){
			resetShapePoints(coordsShape2, delay);
		}
		else if (screenCtr == 3){
			resetShapePoints(coordsShape3, delay);
		}
		else if (screenCtr == 4){
			resetShapePoints(coordsShape4, delay);
		}
	}

	/**
	 * Rebuilds shapeCoords and the vertex views from a start list, then fades the vertices in
	 * after delay milliseconds.
	 */
	private void resetShapePoints(Integer [][] coords, int delay){
		vertexLayout.removeAllViews();
		// A fresh array, so dragging changes shapeCoords but never the rows of the start lists.
		shapeCoords = new Integer[coords.length][2];
		for (int i=0; i<coords.length; i++){
			shapeCoords[i][0] = coords[i][0];
			shapeCoords[i][1] = coords[i][1];
			// Vertex view ids are 1001 plus the index; the drag handler relies on this to remove a
			// single vertex with removeViewByIdSum.
			canvasObj.createVertex(ctx, vertexLayout, 1001+i, vertexColor, new int[]{shapeCoords[i][0], shapeCoords[i][1]}, vertexRadius);
			// Until the hint is first dismissed, the start vertices are also drawn into the
			// reference shape layout.
			if (isScreenLaunch){
				canvasObj.createVertex(ctx, defShapeLayout, -1, vertexColor, new int[]{shapeCoords[i][0], shapeCoords[i][1]}, vertexRadius);
			}
		}
		AnimResourceUtil.fadeView(vertexLayout, 0, 1, 200, delay);
	}
	
	/**
	 * Clamps the drag target to x in [BLOCK_SIZE, 864dp] and y in [BLOCK_SIZE, 456dp], so a vertex
	 * cannot leave the grid.
	 */
	private void restrictMovement(){
		if (endX < BLOCK_SIZE){
			endX = BLOCK_SIZE;
		}
		else if (endX > ResourceUtil.getDpAsPixelX(864)){
			endX = ResourceUtil.getDpAsPixelX(864);
		}
		if (endY < BLOCK_SIZE){
			endY = BLOCK_SIZE;
		}
		else if (endY > ResourceUtil.getDpAsPixelX(456)){
			endY = ResourceUtil.getDpAsPixelX(456);
		}
	}
	
	/**
	 * Law of cosines: len1 and len2 are the sides meeting at pt2, len3 is the side opposite it,
	 * and degree is the angle at pt2. Example: pt1 (0,0), pt2 (10,0), mid (20,0) gives
	 * (100+100-400)/200 = -1, so 180 degrees.
	 */
	private boolean isLineStraight(Integer []pt1, Integer []mid, Integer []pt2){
		double len1 = Math.sqrt(Math.pow(pt2[0] - pt1[0], 2) +  Math.pow(pt2[1] - pt1[1], 2));
		double len2 = Math.sqrt(Math.pow(pt2[0] - mid[0], 2) + Math.pow(pt2[1] - mid[1], 2));
		double len3 = Math.sqrt(Math.pow(mid[0] - pt1[0], 2) +  Math.pow(mid[1] - pt1[1], 2));
		double degree = Math.toDegrees(Math.acos((len1 * len1 + len2 * len2 - len3 * len3) / (2 * len1 * len2)));
		// Since acos never exceeds 180, this accepts angles above 178. A zero-length side makes
		// the ratio NaN, which fails both comparisons.
		return (degree > 178 && degree < 182);
	}
	
	/**
	 * Passes the vertex itself as pt2, so the angle tested is the one at vertex i between its two
	 * neighbours, wrapping around the ends.
	 */
	private boolean isLinesMerged(){
		for (int i=0; i<shapeCoords.length; i++){
			int prevId = (i > 0) ? i-1 : shapeCoords.length - 1;
			int nextId = (i < shapeCoords.length - 1) ? i+1 : 0;
			if (isLineStraight(shapeCoords[prevId], shapeCoords[nextId], shapeCoords[i])){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Integer midpoint with truncation: (0,0) and (5,3) give (2,1).
	 */
	private int [] retMidPt(Integer pt1 [], Integer pt2 []){
		int [] midpt = new int [2];
		midpt[0] = (pt1[0] + pt2[0]) / 2;
		midpt[1] = (pt1[1] + pt2[1]) / 2;
		return midpt;
	}

	/**
	 * Confirms a reset. The positive button restores the current page's start shape; the negative
	 * button does nothing beyond the dialog closing.
	 */
	public void dispDialogBox(){
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setIcon(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_15_23")));
		ViewHelper.setDialogTitle(ctx,
				R.string.alert_title, builder);
		ViewHelper.setDialogMessage(ctx,
				R.string.alert_message, builder);
		builder.setPositiveButton(ctx.getResources().getString(R.string.alert_txtpositive),
				new DialogInterface.OnClickListener() {
		
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Clears every canvas child before redrawing the outline, which becomes
						// the only and last child.
						canvasLayout.removeAllViews();
						imgVwSnapShot.setVisibility(INVISIBLE);
						imgVwResp.setVisibility(INVISIBLE);
						canvasLayout.setVisibility(VISIBLE);
						resetShape(100);
						canvasObj.createAndReturnStrokeShape(ctx, canvasLayout, shapeCoords, lineColor, 2);
						createLineEquality(screenCtr, false, -1);
						imgVwSubmit.setEnabled(true);
						imgVwSubmit.setImageBitmap(ResourceUtil.getPngBitmap("t2_09_06"));
					}
		});
		builder.setNegativeButton(ctx.getResources().getString(R.string.alert_txtnegative),
				new DialogInterface.OnClickListener() {
			
					@Override
					public void onClick(DialogInterface dialog, int which) {
					
					}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	/**
	 * Any screenCtr other than 1, 2 or 3 maps to the page 4 tab.
	 */
	private TextView findCurrentTxtVw(){
		if (screenCtr == 1){
			return txtVwPage1;
		}
		else if (screenCtr == 2){
			return txtVwPage2;
		}
		else if (screenCtr == 3){
			return txtVwPage3;
		}
		return txtVwPage4;
	}
	
	/**
	 * Moves to page ctr from a tab tap. Picking the current page again slides the same way as
	 * moving forward.
	 */
	private void switchScreenOnClick(int ctr){
		// The snapshot is taken before the canvas is rebuilt, so the animation can slide the old
		// drawing out while the new shape appears.
		mathUtilObj.createSnapShot(canvasLayout, imgVwSnapShot);
		TextView textFrm, textTo;
		textFrm = findCurrentTxtVw();
		// Going to an earlier page slides from +960 to -960; going later or to the same page uses
		// the opposite direction.
		if (screenCtr > ctr){
			screenCtr = ctr;
			textTo = findCurrentTxtVw(); 
			AnimResourceUtil.switchScreens(ctx, imgVwSnapShot, canvasLayout, 960, -960, textFrm, textTo);
		}
		else {
			screenCtr = ctr;
			textTo = findCurrentTxtVw(); 
			AnimResourceUtil.switchScreens(ctx, imgVwSnapShot, canvasLayout, -960, 960, textFrm, textTo);
		}
		// Drops the old outline, which is assumed to be the last child, before a new one is drawn.
		canvasLayout.removeViewAt(canvasLayout.getChildCount() - 1);
		imgVwSnapShot.setVisibility(INVISIBLE);
		imgVwResp.setVisibility(INVISIBLE);
		canvasLayout.setVisibility(VISIBLE);
		resetShape(500);
		canvasObj.createAndReturnStrokeShape(ctx, canvasLayout, shapeCoords, lineColor, 2);
		createLineEquality(screenCtr, true, 500);
		imgVwSnapShot.setEnabled(false);
		imgVwSubmit.setEnabled(true);
		imgVwSubmit.setImageBitmap(ResourceUtil.getPngBitmap("t2_09_06"));
	}
	
	class MyclickListener implements OnClickListener{
		@Override
		public void onClick(View v) {
			switch (v.getId()){
			case R.id.imageViewSubmit:
				// Places the tick or cross beside the current tab: 352dp plus 55dp per page, so
				// page 2 gives 110 + 352.
				imgVwResp.setX(ResourceUtil.getDpAsPixelX(screenCtr * 55) + ResourceUtil.getDpAsPixelX(352));
				boolean isCorrect = evaluateResponse();
				imgVwResp.setImageBitmap(ResourceUtil.getPngBitmap((isCorrect) ? "t2_09_02" : "t2_09_01"));
				imgVwResp.setVisibility(VISIBLE);
				// A correct answer freezes the drawing into the snapshot view, the only view that
				// takes flings, and hides the live canvas.
				if (isCorrect){
					mathUtilObj.createSnapShot(canvasLayout, imgVwSnapShot);
					imgVwSubmit.setEnabled(false);
					imgVwSubmit.setImageBitmap(ResourceUtil.getPngBitmap("t2_09_05"));
					imgVwSnapShot.setEnabled(true);
					imgVwSnapShot.setVisibility(VISIBLE);
					canvasLayout.setVisibility(INVISIBLE);
				}
				break;
			case R.id.textViewPage1:
				switchScreenOnClick(1);
				break;
			case R.id.textViewPage2:
				switchScreenOnClick(2);
				break;
			case R.id.textViewPage3:
				switchScreenOnClick(3);
				break;
			case R.id.textViewPage4:
				switchScreenOnClick(4);
				break;
			case R.id.textViewReset:
				// The reset dialog appears only when the shape was moved or a result icon is
				// showing.
				if ((!checkShape()) || (imgVwResp.getVisibility() == VISIBLE)){
					dispDialogBox();
				}
				break;
			case R.id.textViewCloseToast:
				AnimResourceUtil.fadeView(toastLayout, 1f, 0f, 300, 0);
				AnimResourceUtil.transFadeView(toastPopup, 1f, 0f, 0, 0, 0, 60, 200, 0, false);
				break;
			case R.id.imageViewInfoIcon:
				AnimResourceUtil.scaleFadeView(hintLayout, 41, hintLayout.getHeight() - 41, 0, 1, 200);
				AnimResourceUtil.scaleFadeView(defShapeLayout, 41, hintLayout.getHeight() - 41, 0, 1, 200);
				hintLayout.setEnabled(true);
				break;
			case R.id.hintLayout:
				// On the first hint dismissal the current canvas is captured as the reference
				// image. Later dismissals fade the reference layout out instead.
				if (isScreenLaunch){
					mathUtilObj.createSnapShot(canvasLayout, imgVwDefShape);
				}
				else {
					AnimResourceUtil.scaleFadeView(defShapeLayout, 41, hintLayout.getHeight() - 41, 1, 0, 200);
				}
				AnimResourceUtil.scaleFadeView(hintLayout, 41, hintLayout.getHeight() - 41, 1, 0, 200);
				hintLayout.setEnabled(false);
				isScreenLaunch = false;
				break;
			}	
		}
	}
	
	/**
	 * Canvas touches drag vertices; snapshot touches go to the fling detector.
	 */
	class MyTouchListenerCanvas implements OnTouchListener{
		public boolean onTouch(View view, MotionEvent e) {
			if (view == canvasLayout){
				if (e.getAction() == MotionEvent.ACTION_DOWN){
					startX = (int) e.getX();
					startY = (int) e.getY();
					// Snaps down to the grid: with a step of 24 px, x = 130 becomes 120.
					startX = startX - startX % BLOCK_SIZE;
					startY = startY - startY % BLOCK_SIZE;
					imgVwResp.setVisibility(INVISIBLE);
					modCornerVal = -1;
					// Grabs a vertex within one block of the snapped point on both axes. The loop
					// does not break, so when grab areas overlap, the highest index wins.
					for (int i=0; i<shapeCoords.length; i++){
						if ((startX >= shapeCoords[i][0] - BLOCK_SIZE) && (startX < shapeCoords[i][0] + BLOCK_SIZE)){
							if ((startY >= shapeCoords[i][1] - BLOCK_SIZE) && (startY < shapeCoords[i][1] + BLOCK_SIZE)){
								startX = shapeCoords[i][0];
								startY = shapeCoords[i][1];
								modCornerVal = i;
							}
						}
					}
				}
				else if (e.getAction() == MotionEvent.ACTION_MOVE){
					endX = (int) e.getX();
					endY = (int) e.getY();
					endX = endX - endX % BLOCK_SIZE;
					endY = endY - endY % BLOCK_SIZE;
					restrictMovement();
					// A press that grabbed no vertex leaves modCornerVal at -1, so moves are
					// ignored until the next press.
					if (modCornerVal != -1){
						shapeCoords[modCornerVal][0] = endX;
						shapeCoords[modCornerVal][1] = endY;
						ViewHelper.removeViewByIdSum(modCornerVal, 1001, CustomView.this, vertexLayout);
						canvasObj.createVertex(ctx, vertexLayout, 1001+modCornerVal, vertexColor, new int[]{shapeCoords[modCornerVal][0], shapeCoords[modCornerVal][1]}, vertexRadius);
						// Replaces the outline, assumed to be the last canvas child, and redraws
						// the equal-side marks without animation.
						canvasLayout.removeViewAt(canvasLayout.getChildCount() - 1);
						canvasObj.createAndReturnStrokeShape(ctx, canvasLayout, shapeCoords, lineColor, 2);
						createLineEquality(screenCtr, false, -1);
					}
				}
			}
			else if (view == imgVwSnapShot){
				gestureDetector.onTouchEvent(e);
			}
			// Returning true keeps the view receiving the rest of the gesture after ACTION_DOWN.
			return true;
		}
	}
	
	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener{
		boolean switchFlg = false;
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			TextView textFrm, textTo;
			textFrm = findCurrentTxtVw();
			// A fling counts only with more than 200 px of horizontal travel. Right-to-left goes
			// to the next page, up to 4; left-to-right goes back, down to 1.
			if ((e1.getX() > e2.getX() + 200) && (screenCtr < 4)){
				screenCtr++;
				textTo = findCurrentTxtVw();
				AnimResourceUtil.switchScreens(ctx, imgVwSnapShot, canvasLayout, -960, 960, textFrm, textTo);
				switchFlg = true;
			}
			else if ((e1.getX() + 200 < e2.getX()) && (screenCtr > 1)){
				screenCtr--;
				textTo = findCurrentTxtVw();
				AnimResourceUtil.switchScreens(ctx, imgVwSnapShot, canvasLayout, 960, -960, textFrm, textTo);
				switchFlg = true;
			}
			// Same rebuild as switchScreenOnClick, run only when the page actually changed.
			if (switchFlg){
				switchFlg = false;
				canvasLayout.removeViewAt(canvasLayout.getChildCount() - 1);
				imgVwSnapShot.setVisibility(INVISIBLE);
				imgVwResp.setVisibility(INVISIBLE);
				canvasLayout.setVisibility(VISIBLE);
				resetShape(500);
				canvasObj.createAndReturnStrokeShape(ctx, canvasLayout, shapeCoords, lineColor, 2);
				createLineEquality(screenCtr, true, 500);
				imgVwSubmit.setEnabled(true);
				imgVwSnapShot.setEnabled(false);
				imgVwSubmit.setImageBitmap(ResourceUtil.getPngBitmap("t2_09_06"));
			}
			return true;
		}
	}

	/**
	 * Thickens the round button border to 2dp while pressed and restores 1dp on release.
	 */
	class ToolsTouchListener implements OnTouchListener{	
		public boolean onTouch(View view, MotionEvent e) {
			if (e.getAction() == MotionEvent.ACTION_DOWN){
				mathUtilObj.fillRoundRectStroked(view, 0, hlColor, ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(16));
			}
			else if(e.getAction() == MotionEvent.ACTION_UP){
				mathUtilObj.fillRoundRectStroked(view, 0, hlColor, ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));
			}
			else{
				// Always returns false, so the view still handles the touch and its click listener
				// fires.
				return false;
			}
			return false;
		}	
	}
	
	/**
	 * Registers a callback that runs disposeAll and releases the media player when the screen is
	 * destroyed.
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
	
}
