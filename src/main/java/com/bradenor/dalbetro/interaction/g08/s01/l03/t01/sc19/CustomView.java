/*
 * Runs one interactive geometry screen with four pages, each starting from a fixed polygon (six,
 * four, three and five vertices) drawn on a snapped grid. Only vertex 0 can be dragged. Each move
 * redraws the outline and recomputes the equality ticks and angle arcs, using per-page target
 * lengths and angles. Submit checks that no sides cross, no vertices coincide, and every side and
 * angle matches side 0→1 and the angle at vertex 0 within a tolerance. A correct answer freezes
 * the canvas into a snapshot image, which then accepts horizontal flings to change page. Page
 * tabs, a reset dialog and a hint overlay all rebuild the same shared state (screenCtr,
 * shapeCoords, roundOff) in a fixed order.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t01.sc19;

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

public class CustomView extends DisposableRelativeLayout {
	public RelativeLayout canvasLayout, hintLayout,lineEqLayout,multiEqLayout, defShapeLayout,vertexLayout,toastLayout;
	public LinearLayout toastPopup;
	public Context ctx=null;
	public ImageView imgVwSubmit,imgVwResp,imgVwSnapShot,imgVwDefShape,infoIcon;
	public TextView txtVwReset,txtVwPage1,txtVwPage2,txtVwPage3,txtVwPage4,txtVwCloseToast;
	public GestureDetector gestureDetector;
	public CanvasResourceUtil canvasObj;
	public MathsResourceUtil mathUtilObj;
	/**
	 * Starting vertex lists for pages 1 to 4, in drawing order; they serve as reset templates and
	 * are never edited by dragging.
	 */
	public Integer[][] coordsShape1;
	public Integer[][] coordsShape2;
	public Integer[][] coordsShape3;
	public Integer[][] coordsShape4;
	/**
	 * shapeCoords is the live working copy of the current page's vertices, and only its row 0
	 * changes while dragging; ansArr holds one snap target per page for that vertex.
	 */
	public Integer[][] shapeCoords,ansArr;

	/**
	 * Per-page targets indexed by screenCtr-1: lenArr is the expected side length for the tick
	 * marks, and angleArr is the expected arc sweep compared in createDynamicArcs.
	 */
	public int[] lenArr,angleArr;
	/**
	 * One row each for vertices 0, 1 and the last vertex, holding start angle, end angle and sweep
	 * as filled by createDynamicArcs.
	 */
	public int[][] anglesArr  = new int[3][3];
	public int endX,endY,startX,startY;
	public int btnDefColor,btnPressColor,vertexColor,arcColor2;
	public int disVertexColor,lineColor,diagColor;
	/**
	 * Index of the vertex being dragged: 0 when the touch landed on vertex 0, -1 when no vertex is
	 * held.
	 */
	public int modCornerVal;
	public String mPlayerVoice1;
	/**
	 * Current page, 1 to 4; it selects the template, the targets and the tolerances.
	 */
	public int screenCtr = 1;
	/**
	 * True until the hint overlay is first dismissed; while true, resetShapePoints also draws
	 * vertices into the default-shape overlay.
	 */
	public boolean isScreenLaunch;
	public RelativeLayout rootContainer;
	/**
	 * Holds dp until declareParams converts it in place to pixels, so that conversion must run
	 * exactly once.
	 */
	public int BLOCK_SIZE = 24;
	/**
	 * Field initialisers run before the constructor body, so this uses the dp value 24, not the
	 * later pixel BLOCK_SIZE.
	 */
	public final int EQ_LENGTH = ResourceUtil.getDpAsPixelX(BLOCK_SIZE);
	public final int vertexRadius = ResourceUtil.getDpAsPixelX(6);
	public int hlColor;
	/**
	 * Side-length tolerance for pages 1 to 3; resetShape overwrites it with 3dp, or 1dp on page 2.
	 */
	public int roundOff = ResourceUtil.getDpAsPixelX(4);
	
	/**
	 * Field initialisers run before any view is looked up, so both arrays start as nulls;
	 * declareParams fills every slot before they are used.
	 */
	public View[] clickListenerArray = {imgVwSubmit,txtVwReset,infoIcon,txtVwCloseToast};
	public TextView[] pageNoArray = {txtVwPage1,txtVwPage2,txtVwPage3,txtVwPage4};
	
	
	
	
	/**
	 * Order matters: declareParams must run before any drawing, because it looks up the layouts,
	 * converts the coordinates and BLOCK_SIZE, and sets isScreenLaunch and the audio name.
	 */
	public CustomView(Context context) {
		super(context);
		coordsShape1 = new Integer[][]  {
			{432,96},
			{600,192},
			{600,330},
			{480,402},
			{360,330},
			{360,192},
		};
		coordsShape2 = new Integer[][]  {
			{336,120},
			{624,144},
			{624,384},
			{384,384},
		};
		coordsShape3 = new Integer[][]  {
			{408,144},
			{618,384},
			{342,384},
		};
		
		coordsShape4 = new Integer[][]  {
			{480,120},
			{624,240},
			{576,384},
			{432,384},
			{384,240},
		};

		ansArr = new Integer[][]  {
			{432,120},
			{336,144},
			{432,144},
			{459,152},
		};
		lenArr = new int[] {138, 240, 276, 151};
		angleArr = new int[] {-120, -90, -60, -108};

		this.ctx= context;
		LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s01_l03_t01_sc19, null);
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();
		declareParams();
		canvasObj.createGrid(ctx, (RelativeLayout)findViewById(R.id.gridLayout));
		canvasObj.createGrid(ctx, (RelativeLayout)findViewById(R.id.defGridLayout));

		// Runs while isScreenLaunch is still true, so page 1's vertices are also drawn into the
		// hint's default-shape layout.
		resetShapePoints(coordsShape1);
		canvasObj.createAndReturnStrokeShape(ctx,canvasLayout, shapeCoords, lineColor, 2);
		createInitEqualityAndAngle();
		createLineEquality(this.screenCtr, true, 800);
		ResourceUtil.playAudio(mPlayerVoice1);
		// Registers the destroy callback only after the audio has started, so a later screen
		// teardown disposes views and releases the player.
		disposeMediaPlayer();
	}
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
	 * Looks up views, loads colours, wires listeners and converts every coordinate array in place;
	 * it must be called only once, or BLOCK_SIZE and the coordinates would be converted twice.
	 */
	private void declareParams() {
		canvasObj = CanvasResourceUtil.getInstance(ctx);
		mathUtilObj = MathsResourceUtil.getInstance();
		canvasLayout = (RelativeLayout)findViewById(R.id.canvasLayout);
		hintLayout = (RelativeLayout)findViewById(R.id.hintLayout);
		lineEqLayout = (RelativeLayout)findViewById(R.id.lineEqualityLayout);
		multiEqLayout = (RelativeLayout)findViewById(R.id.multiEqualityLayout);
		defShapeLayout = (RelativeLayout)findViewById(R.id.defShapeLayout);
		vertexLayout = (RelativeLayout)findViewById(R.id.vertexLayout);
		toastLayout = (RelativeLayout)findViewById(R.id.toastLayout);
		toastPopup = (LinearLayout)findViewById(R.id.toastPopup);
		
		imgVwResp  = (ImageView)findViewById(R.id.imageViewResp);
		imgVwSnapShot = (ImageView)findViewById(R.id.imageViewSnapShot);
		imgVwDefShape = (ImageView)findViewById(R.id.imageViewDefShape);
		imgVwSubmit = (ImageView)findViewById(R.id.imageViewSubmit);
		clickListenerArray[0] = imgVwSubmit;
		txtVwReset = (TextView)findViewById(R.id.textViewReset);
		clickListenerArray[1] = txtVwReset;
		infoIcon = (ImageView)findViewById(R.id.imageViewInfoIcon);
		clickListenerArray[2] = infoIcon;
		txtVwCloseToast = (TextView)findViewById(R.id.textViewCloseToast);
		clickListenerArray[3] = txtVwCloseToast;
		txtVwPage1 = (TextView)findViewById(R.id.textViewPage1);
		pageNoArray[0] = txtVwPage1;
		txtVwPage2 = (TextView)findViewById(R.id.textViewPage2);
		pageNoArray[1] = txtVwPage2;
		txtVwPage3 = (TextView)findViewById(R.id.textViewPage3);
		pageNoArray[2] = txtVwPage3;
		txtVwPage4 = (TextView)findViewById(R.id.textViewPage4);
		pageNoArray[3] = txtVwPage4;

		diagColor = getResources().getColor(R.color.l03_diagonal_line);
		lineColor = getResources().getColor(R.color.l03_line_color);
		btnDefColor = getResources().getColor(R.color.l03_btndef_color);
		btnPressColor = getResources().getColor(R.color.l03_btnpress_color);
		vertexColor = getResources().getColor(R.color.l03_vertex_color);
		disVertexColor = getResources().getColor(R.color.l03_disvertex_color);
		arcColor2 = getResources().getColor(R.color.l03_hl_color);

		canvasLayout.setOnTouchListener(new MyTouchListenerCanvas());
		imgVwSnapShot.setOnTouchListener(new MyTouchListenerCanvas());
		hintLayout.setOnClickListener(new MyclickListener());
		toastLayout.setOnClickListener(new MyclickListener());
		// Both arrays hold four entries, so the guard lets every clickable view and every page tab
		// get a listener in the same pass.
		for (int i = 0; i <pageNoArray.length ; i++) {
			if(i<clickListenerArray.length)
				clickListenerArray[i].setOnClickListener(new MyclickListener());
			pageNoArray[i].setOnClickListener(new MyclickListener());
			pageNoArray[i].setOnTouchListener(new MyTouchListenerClass(ctx,7,"t1_09_18"));
		}
		// Converted after the listeners are set but before any touch can arrive, so all snapping
		// and clamping works in pixels.
		BLOCK_SIZE = ResourceUtil.getDpAsPixelX(BLOCK_SIZE);

		// Templates and targets pass through the helper here so they share units with the
		// converted BLOCK_SIZE used for snapping; angleArr is left as is because it holds degrees.
		coordsShape1 = mathUtilObj.returnIntegerArr(coordsShape1);
		coordsShape2 = mathUtilObj.returnIntegerArr(coordsShape2);
		coordsShape3 = mathUtilObj.returnIntegerArr(coordsShape3);
		coordsShape4 = mathUtilObj.returnIntegerArr(coordsShape4);
		ansArr = mathUtilObj.returnIntegerArr(ansArr);
		lenArr = mathUtilObj.returnIntArr(lenArr);
	
		
		hlColor = ctx.getResources().getColor(R.color.l03_highlight_color);
		mathUtilObj.fillRoundRectStroked(txtVwReset, 0, hlColor, ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));
		mathUtilObj.fillRoundRectStroked(txtVwCloseToast, 0, hlColor, ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));
		imgVwSubmit.setOnTouchListener(new MyTouchListenerClass(ctx, 8, "t2_09_07","t2_09_06"));
		infoIcon.setOnTouchListener(new MyTouchListenerClass(ctx, 8, "t1_11_17","t1_11_16"));
		txtVwReset.setOnTouchListener(new ToolsTouchListener());
		txtVwCloseToast.setOnTouchListener(new ToolsTouchListener());
		// Page 1 starts as the current page: its tab is disabled and highlighted so clicking it
		// does nothing.
		txtVwPage1.setEnabled(false);
		txtVwPage1.setTextColor(hlColor);
		txtVwPage1.setBackground(new BitmapDrawable(ctx.getResources(),ResourceUtil.getPngBitmap("t1_09_18")));
		imgVwResp.setY(ResourceUtil.getDpAsPixelX(432));

		isScreenLaunch = true;
		
		gestureDetector= new GestureDetector(ctx, new MyGestureDetector());
		mPlayerVoice1 = "cbse_g08_s01_l03_t01_sc19";


	}
	/**
	 * Handles one shared click listener for every button, tab and overlay, dispatching on view id.
	 */
	class MyclickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.hintLayout:
				// On the first dismissal the live canvas is captured into the default-shape image;
				// on later ones the overlay fades out instead.
				if(isScreenLaunch)
					mathUtilObj.createSnapShot(canvasLayout,imgVwDefShape);
				else
					AnimResourceUtil.scaleFadeView(defShapeLayout, 41, hintLayout.getHeight()- 41 , 1, 0, 200);

				AnimResourceUtil.scaleFadeView(hintLayout, 41, hintLayout.getHeight()- 41, 1, 0 , 200);
				hintLayout.setEnabled(false);
				isScreenLaunch = false;
				break;
			case R.id.imageViewInfoIcon:
				AnimResourceUtil.scaleFadeView(hintLayout, 41, hintLayout.getHeight()- 41, 0, 1 , 200);
				AnimResourceUtil.scaleFadeView(defShapeLayout,41, hintLayout.getHeight()- 41, 0, 1 , 200);
				hintLayout.setEnabled(true);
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
				// Opens the confirmation only when vertex 0 has moved from the template or a
				// response image is showing; otherwise a reset would change nothing.
				if(!checkShape() || imgVwResp.getVisibility() == View.VISIBLE)
				dispDialogBox();
				break;
			case R.id.imageViewSubmit:
				// Slides the response icon right with the page number, e.g. page 2 gives 352dp +
				// 110dp = 462dp.
				imgVwResp.setX(ResourceUtil.getDpAsPixelX(352) + ResourceUtil.getDpAsPixelX(55*screenCtr));
				boolean isRight = calculateAns();
				String respImgName = isRight ? "t2_09_02":"t2_09_01";
				imgVwResp.setImageBitmap(ResourceUtil.getPngBitmap(respImgName));
				imgVwResp.setVisibility(View.VISIBLE);
				// A correct answer swaps the canvas for a frozen snapshot and disables submit; the
				// snapshot is what receives flings afterwards.
				if(isRight){
					mathUtilObj.createSnapShot(canvasLayout,imgVwSnapShot);
					imgVwSubmit.setEnabled(false);
					imgVwSubmit.setImageBitmap(ResourceUtil.getPngBitmap("t2_09_05"));
					imgVwSnapShot.setEnabled(true);
					imgVwSnapShot.setVisibility(View.VISIBLE);
					canvasLayout.setVisibility(View.INVISIBLE);
				}
				break;

			case R.id.textViewCloseToast:
				AnimResourceUtil.fadeView(toastLayout, 1, 0, 300, 0);
				AnimResourceUtil.transFadeView(toastPopup, 1, 0, 0, 0, 0, 60, 200, 0, false);
				break;
			default:
				break;
			}

		}
	}
	/**
	 * Returns true only if the polygon is simple and regular within tolerance; on any failure it
	 * shows the toast with the matching message and returns false.
	 */
	private boolean calculateAns() {

		int mLineCount = 0;
		// Each edge runs from vertex i to the next, with the last edge wrapping to vertex 0; every
		// unordered pair of edges is tested once because k starts at i+1.
		for (int i = 0; i < shapeCoords.length; i++) {
			int j = (i < shapeCoords.length - 1) ? i+1: 0;	

			for (int k = i+1; k < shapeCoords.length; k++) {
				int l = (k < shapeCoords.length - 1) ? k+1: 0;
				int[][] firstLine = 	{{shapeCoords[i][0],shapeCoords[i][1]},{shapeCoords[j][0],shapeCoords[j][1]}}; 
				int[][] secondLine = 	{{shapeCoords[k][0],shapeCoords[k][1]},{shapeCoords[l][0],shapeCoords[l][1]}};
				if(checkLineLineIntersection(firstLine,secondLine)) {
					mLineCount++;
				}

			}
		}
		
		// Fails only when the crossing count exceeds the vertex count, or when two vertices
		// coincide; the sides-overlap message takes priority when both hold.
		if(mLineCount > shapeCoords.length || (checkVertexOverlap(shapeCoords))) {	
			AnimResourceUtil.fadeView(toastLayout, 0, 1, 300, 0);
			AnimResourceUtil.transFadeView(toastPopup, 0, 1, 0, 60, 0, 0, 300, 0, false);
			final String message = (mLineCount > shapeCoords.length) ? ctx.getResources().getString(R.string.error_sidesoverlap): ctx.getResources().getString(R.string.error_vertexoverlap);
			((TextView)findViewById(R.id.textViewToast)).setText(message);	
			return false;
		}
		// The reference values are side 0→1 and the angle at vertex 0 between its neighbours;
		// every other side and angle is compared against them.
		final int lenOfFirstSide = retLength(shapeCoords[0],shapeCoords[1]);
		// Page 4 gets wider limits, 9 degrees and 10dp, than the other pages, which use 3 degrees
		// and roundOff.
		int roundOff = screenCtr == 4 ? 9 : 3;
		int diff = screenCtr == 4 ? ResourceUtil.getDpAsPixelX(10) : this.roundOff;
		final double angle = calculateAngle(shapeCoords[shapeCoords.length-1],shapeCoords[1],shapeCoords[0]);
		for (int i = 0; i < shapeCoords.length; i++) {

			int j = (i == 0) ? shapeCoords.length-1 : i-1;
			int k = (i < shapeCoords.length-1) ? i+1 : 0;
			final int lenOfCut = retLength(shapeCoords[i], shapeCoords[k]);
			final double angCut = calculateAngle(shapeCoords[j],shapeCoords[k],shapeCoords[i]);
			// Both checks use half-open windows, so a side of exactly reference+diff fails while
			// reference-diff passes.
			if(lenOfCut >= (lenOfFirstSide-diff) && lenOfCut < (lenOfFirstSide+diff) && (angCut >= (angle - roundOff) &&  angCut < (angle+roundOff))) 
				continue;
			
			AnimResourceUtil.fadeView(toastLayout, 0, 1, 300, 0);
			AnimResourceUtil.transFadeView(toastPopup, 0, 1, 0, 60, 0, 0, 300, 0, false);

			((TextView)findViewById(R.id.textViewToast)).setText("That is incorrect. You have not made all the sides and angles equal.");
			return false;
		}
		return true;	



	}





	/**
	 * Returns the angle at p3 between the rays toward p2 and p1, in degrees in [0, 180]; each ray
	 * direction is truncated to whole degrees first.
	 */
	private double calculateAngle(Integer[] p1, Integer[] p2, Integer[] p3) {
		final double angle1 = (int) Math.toDegrees( Math.atan2(p2[1] - p3[1], p2[0] - p3[0]));
		final double angle2 = (int) Math.toDegrees( Math.atan2(p1[1] - p3[1], p1[0] - p3[0]));

		double finalAngle = 0;
		if(angle1 < 0)
			finalAngle = angle1 + 360;
		else
			finalAngle= angle1;

		if(angle2 < 0)
			finalAngle= finalAngle - (angle2 + 360);
		else 
			finalAngle = finalAngle - angle2;
		// Folding keeps the smaller angle; e.g. rays at 350 and 10 degrees give |340|, then
		// 360-340 = 20.
		finalAngle = Math.abs(finalAngle);
		if (finalAngle > 180){
			finalAngle = 360 - finalAngle;
		}
		return finalAngle;

	}

	// Intersection point of the two lines; it counts only if it lies on both segments
	private boolean checkLineLineIntersection(int[][] l1,int[][] l2) {
		// t2 is the cross-product denominator; zero means the lines are parallel or collinear, and
		// such pairs never count as crossing.
		int t2 = (l1[0][0] - l1[1][0]) * (l2[0][1] - l2[1][1]) - (l1[0][1] - l1[1][1]) * (l2[0][0] - l2[1][0]);
		if (t2 != 0){
			// Integer line-intersection formula, truncated by integer division; e.g. (0,0)-(10,10)
			// with (0,10)-(10,0) gives t2 = -200 and numerators -1000, so the point is (5,5).
			int tx = ((l1[0][0]* l1[1][1]- l1[0][1]*l1[1][0]) * (l2[0][0] - l2[1][0]) - (l1[0][0] - l1[1][0]) * (l2[0][0]*l2[1][1]- l2[0][1]*l2[1][0])) / t2;
			int ty = ((l1[0][0]* l1[1][1]- l1[0][1]*l1[1][0]) * (l2[0][1] - l2[1][1]) - (l1[0][1] - l1[1][1]) * (l2[0][0]*l2[1][1]- l2[0][1]*l2[1][0])) / t2;
			return mathUtilObj.isInsideBlock(l1,tx,ty) && mathUtilObj.isInsideBlock(l2,tx,ty) ? true : false;
		}
		return false;

	}
	/**
	 * Reports whether the live shape still equals the current page's template; any page outside 1
	 * to 4 returns false.
	 */
	private boolean checkShape() {
		if(screenCtr == 1) {
			return checkShapePoints(coordsShape1);
		}
		else if(screenCtr == 2){
			return checkShapePoints(coordsShape2);
		}
		else if(screenCtr == 3){
			return checkShapePoints(coordsShape3);
		}
		else if(screenCtr == 4){
			return checkShapePoints(coordsShape4);
		}
		return false;

	}
	/**
	 * Walks the template's length, which matches shapeCoords because both come from the same
	 * template in resetShapePoints.
	 */
	private boolean checkShapePoints(Integer[][] coords) {
		for (int i = 0; i < coords.length; i++) {
			if(shapeCoords[i][0].intValue() != coords[i][0].intValue() || shapeCoords[i][1].intValue() != coords[i][1].intValue())
				return false;
		}
		return true;
	}

	/**
	 * Returns true as soon as any two vertices share exactly the same coordinates.
	 */
	private boolean checkVertexOverlap(Integer[][] points) {
		for (int i = 0; i < points.length; i++) {
			for (int j = i+1; j < points.length; j++) {
				if(points[i][0].intValue() == points[j][0].intValue() && points[i][1].intValue() == points[j][1].intValue())
					return true;
			}

		}
		return false;
	}

	private void resetShape() {
		// Sets the length tolerance before reloading the vertices, so later equality checks on
		// this page use the new value.
		roundOff = screenCtr != 2 ? ResourceUtil.getDpAsPixelX(3) : ResourceUtil.getDpAsPixelX(1);
		if(screenCtr == 1)
			resetShapePoints(coordsShape1);
		else if(screenCtr == 2)
			resetShapePoints(coordsShape2);
		else if(screenCtr == 3)
			resetShapePoints(coordsShape3);
		else if(screenCtr == 4)
			resetShapePoints(coordsShape4);
	}
	private void resetShapePoints(Integer[][] points) {
		vertexLayout.removeAllViews();
		int color;
		// A fresh array means dragging edits only this copy and leaves the template untouched for
		// later resets and comparisons.
		shapeCoords = new Integer[points.length][2];
		for (int i = 0; i < points.length; i++) {
			shapeCoords[i][0] = points[i][0];
			shapeCoords[i][1] = points[i][1];
			// Only vertex 0 gets the active colour, matching the touch handler, which can grab
			// only that vertex.
			color = i > 0 ? disVertexColor : vertexColor;
			// Vertex views get ids 1001 upward; the drag handler relies on id 1001 to find and
			// replace vertex 0.
			canvasObj.createVertex(ctx, vertexLayout, 1001+i,color, new int[] {shapeCoords[i][0],shapeCoords[i][1]},vertexRadius);
			if(isScreenLaunch)
				canvasObj.createVertex(ctx, defShapeLayout, -1,color,new int[] {shapeCoords[i][0],shapeCoords[i][1]},vertexRadius);
		}
	}
	/**
	 * Clamps the snapped drag point to the area from BLOCK_SIZE up to 864dp across and 456dp down.
	 */
	private void restrictMovement(){
		if(endX < BLOCK_SIZE)
			endX = BLOCK_SIZE;
		else if(endX > ResourceUtil.getDpAsPixelX(864) )
			endX = ResourceUtil.getDpAsPixelX(864);

		if(endY < BLOCK_SIZE)
			endY = BLOCK_SIZE;
		else if(endY > ResourceUtil.getDpAsPixelX(456))
			endY = ResourceUtil.getDpAsPixelX(456);
	}
	/**
	 * Integer midpoint, truncated; e.g. (0,0) and (5,3) give (2,1).
	 */
	private int[] retMidPt(Integer[] point1, Integer[] point2) {	
		int mX =(point2[0] + point1[0])/2;
		int mY = (point2[1] + point1[1])/2;
		return new int[]{mX,mY};
	}

	/**
	 * Handles the drawing canvas itself and, after a correct answer, the snapshot image that
	 * stands in its place.
	 */
	class MyTouchListenerCanvas implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if(v == canvasLayout) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
					break;
				case MotionEvent.ACTION_DOWN:
					startX = (int)event.getX();
					startY = (int)event.getY();

					// Rounds down to the grid; e.g. with BLOCK_SIZE 48 pixels, x = 130 becomes 130
					// - 34 = 96.
					startX -= startX%BLOCK_SIZE;
					startY -= startY%BLOCK_SIZE;

					modCornerVal = -1;

					imgVwResp.setVisibility(View.INVISIBLE);
					// The grab window is one block on each side of vertex 0, half-open; a touch
					// anywhere else leaves modCornerVal at -1 and moves nothing.
					if(startX >= (shapeCoords[0][0]-BLOCK_SIZE) && startX < (shapeCoords[0][0]+BLOCK_SIZE) && (startY >= (shapeCoords[0][1]-BLOCK_SIZE) && startY < (shapeCoords[0][1]+BLOCK_SIZE))) {
						startX = shapeCoords[0][0];
						startY = shapeCoords[0][1];
						modCornerVal = 0;
					}	


					break;
				case MotionEvent.ACTION_MOVE:

					endX = (int)event.getX();
					endY = (int)event.getY();

					endX -= endX%BLOCK_SIZE;
					endY -= endY%BLOCK_SIZE;

					restrictMovement();



					if(modCornerVal != -1)
					{
						// Within BLOCK_SIZE+1 of the page's answer point, the vertex jumps onto
						// that point exactly.
						if(ifIsinsideRange(endX, ansArr[screenCtr-1][0], BLOCK_SIZE+1) && ifIsinsideRange(endY, ansArr[screenCtr-1][1], BLOCK_SIZE+1)){
							endX = ansArr[screenCtr-1][0];
							endY = ansArr[screenCtr-1][1];
						}
						shapeCoords[modCornerVal][0] = endX;
						shapeCoords[modCornerVal][1] = endY;
						// The stroke outline is assumed to be the canvas's last child, so it is
						// removed and redrawn for each move, along with the vertex view with id
						// 1001.
						vertexLayout.removeView(findViewById(1001));
						canvasObj.createVertex(ctx, vertexLayout, 1001, vertexColor, new int[]{shapeCoords[modCornerVal][0],shapeCoords[modCornerVal][1]}, vertexRadius);
						canvasLayout.removeViewAt(canvasLayout.getChildCount()-1);
						canvasObj.createAndReturnStrokeShape(ctx,canvasLayout, shapeCoords, lineColor, 2);


						createLineEquality(screenCtr,false,-1);
						break;
					}


				// Reached only by a move with no grabbed vertex, since the grabbed case breaks
				// inside the if.
				default:
					break;
				}
			}
			else if(v == imgVwSnapShot)
				gestureDetector.onTouchEvent(event);

			// Consuming the down event is what keeps move events coming to this listener.
			return true;
		}
	}
	/**
	 * Draws ticks on sides 1→2 through (n-2)→(n-1) and arcs at vertices 2 to n-2, none of which
	 * touch vertex 0, so they stay fixed while dragging; a triangle gets one tick and no arcs.
	 */
	private void createInitEqualityAndAngle() {
		lineEqLayout.removeAllViews();
		multiEqLayout.removeAllViews();
		for (int i = 1; i < shapeCoords.length-1; i++) {
			int j = i+1;
			canvasObj.createLineEquality(ctx, lineEqLayout,retMidPt(shapeCoords[i], shapeCoords[j]), diagColor, EQ_LENGTH,retAngle(shapeCoords[i],shapeCoords[j]));
			if(i > 1)
				createArc(i,i-1,j,-1);
		}
	}
	/**
	 * Tests target within the half-open range [i-round, i+round); callers test both argument
	 * orders so the upper edge also matches.
	 */
	private boolean ifIsinsideRange(int target, int i, int round) {
		return target == i || ((target >= (i - round)) &&  target < (i+round));

	}
	/**
	 * Removes only the marks that depend on vertex 0 (side ticks with ids 2001 and 2002, arcs with
	 * ids 3001 to 3003), then rebuilds them from the current shapeCoords.
	 */
	private void createLineEquality(int cse, boolean animVisible, int delay) {
		lineEqLayout.removeView(findViewById(2001));
		lineEqLayout.removeView(findViewById(2002));
		lineEqLayout.removeView(findViewById(3001));
		lineEqLayout.removeView(findViewById(3002));
		lineEqLayout.removeView(findViewById(3003));
		multiEqLayout.removeAllViews();
		createDynamicArcs();
		int fsI=0,lsI=shapeCoords.length -1;
		final int lenOfFirstSide = retLength(shapeCoords[fsI],shapeCoords[fsI+1]);
		final int lenOfLastsSide = retLength(shapeCoords[lsI],shapeCoords[fsI]);
		int diff = screenCtr == 4 ? ResourceUtil.getDpAsPixelX(10) : this.roundOff;
		// Sides 0→1 and (n-1)→0 each get the standard tick when their length matches the page
		// target within diff; page 4 uses 10dp.
		if(ifIsinsideRange(lenOfFirstSide, lenArr[screenCtr-1], diff) || ifIsinsideRange(lenArr[screenCtr-1], lenOfFirstSide, diff))
			canvasObj.createLineEquality(ctx,lineEqLayout,retMidPt(shapeCoords[fsI], shapeCoords[fsI+1]), diagColor, EQ_LENGTH,retAngle(shapeCoords[fsI],shapeCoords[fsI+1])).setId(2001);
		if(ifIsinsideRange(lenOfLastsSide, lenArr[screenCtr-1], diff) || ifIsinsideRange(lenArr[screenCtr-1], lenOfLastsSide, diff))
			canvasObj.createLineEquality(ctx, lineEqLayout,retMidPt(shapeCoords[lsI], shapeCoords[fsI]), diagColor, EQ_LENGTH,retAngle(shapeCoords[lsI],shapeCoords[fsI])).setId(2002);
		// When the two moving sides match each other but not the target, both get a distinct
		// multiple-equality mark instead.
		if(ifIsinsideRange(lenOfFirstSide, lenOfLastsSide, diff) && !ifIsinsideRange(lenOfFirstSide, lenArr[screenCtr-1], diff)) {
			canvasObj.createMultipleEquality(ctx, multiEqLayout, retMidPt(shapeCoords[fsI], shapeCoords[fsI+1]), diagColor, EQ_LENGTH,retAngle(shapeCoords[fsI],shapeCoords[fsI+1]),false);
			canvasObj.createMultipleEquality(ctx, multiEqLayout, retMidPt(shapeCoords[lsI], shapeCoords[fsI]), diagColor, EQ_LENGTH,retAngle(shapeCoords[lsI],shapeCoords[fsI]),false);
		}
		 // The tick layer fades in after 500 ms, and the vertex layer after the caller's delay.
		 if(animVisible) {
			AnimResourceUtil.fadeView(lineEqLayout, 0, 1, 200, 500);
			AnimResourceUtil.fadeView(vertexLayout, 0, 1, 200, delay);
		}
	}
	/**
	 * Direction from point2 to point1 in whole degrees, using 3.14 for pi, turned a quarter; e.g.
	 * a rightward segment gives 90, and a straight-down one gives 180, which is mapped to 0.
	 */
	private int retAngle(Integer[] point1, Integer[] point2) {
		int angle = (int) (Math.atan2(point1[1]- point2[1], point1[0] - point2[0]) * 180 / 3.14) +90;
		if(angle == 180 || angle == 360)
			angle = 0;
		return angle;
	}
	/**
	 * Euclidean distance truncated to an int; e.g. (0,0) to (3,4) gives 5.
	 */
	private Integer retLength(Integer[] p1, Integer[] p2)
	{
		return (int) Math.sqrt(((p1[0]-p2[0])*(p1[0]-p2[0]))+ ((p1[1]-p2[1])*(p1[1]-p2[1])));
	}
	private void createArc(int j,int mLS,int mFS,int id) {
		final int startAngle = mathUtilObj.returnAngle(shapeCoords[j][0],shapeCoords[j][1],shapeCoords[mLS][0],shapeCoords[mLS][1]);
		final int endAngle = mathUtilObj.returnAngle(shapeCoords[j][0],shapeCoords[j][1],shapeCoords[mFS][0],shapeCoords[mFS][1]);
		// For vertices past the middle index, the end angle is shifted by -360 so the sweep runs
		// the other way; e.g. in a hexagon, vertex 4 > 3 takes the shift.
		int sweepAngle = ((j > (shapeCoords.length/2)) ? endAngle-360 : endAngle) - startAngle;
		// The arc's box starts one block up and left of the vertex, centring the BLOCK_SIZE arc on
		// it.
		canvasObj.createStrokeArc(ctx,lineEqLayout ,new int[] {shapeCoords[j][0] - BLOCK_SIZE,shapeCoords[j][1] - BLOCK_SIZE}, diagColor, BLOCK_SIZE, startAngle, sweepAngle).setId(id);
	}
	private void createDynamicArcs() {
		int byPs = 3;
		if(screenCtr==4)
			byPs = 5;
		// Checks only vertices 0, 1 and the last one, the three angles that change when vertex 0
		// moves.
		int[] indexArr = {0,1,shapeCoords.length-1};
		for (int j = 0; j < indexArr.length; j++) {
			int mLS = indexArr[j] == 0 ? shapeCoords.length : indexArr[j];
			// Uses the loop counter j, which equals indexArr[j] for the first two entries; the
			// last vertex wraps its next neighbour to 0.
			int mFS=indexArr[j]==shapeCoords.length-1 ? 0 : j+1;
			anglesArr[j][0] = mathUtilObj.returnAngle(shapeCoords[indexArr[j]][0],shapeCoords[indexArr[j]][1],shapeCoords[mLS-1][0],shapeCoords[mLS-1][1]);
			anglesArr[j][1] = mathUtilObj.returnAngle(shapeCoords[indexArr[j]][0],shapeCoords[indexArr[j]][1],shapeCoords[mFS][0],shapeCoords[mFS][1]);
			anglesArr[j][2] = indexArr[j]==shapeCoords.length-1 ? (anglesArr[j][1] - 360) - anglesArr[j][0] : anglesArr[j][1] - anglesArr[j][0];
			// The remainder keeps the sweep between -359 and 359 degrees.
			anglesArr[j][2] %=360;
			// Draws the arc with id 3001+j when the sweep matches the page's target within byPs (3
			// degrees, 5 on page 4).
			if(ifIsinsideRange(anglesArr[j][2],angleArr[screenCtr-1], byPs) || ifIsinsideRange( angleArr[screenCtr-1],anglesArr[j][2],byPs))
				canvasObj.createStrokeArc(ctx,lineEqLayout ,new int[] {shapeCoords[indexArr[j]][0] - BLOCK_SIZE,shapeCoords[indexArr[j]][1] - BLOCK_SIZE}, diagColor, BLOCK_SIZE, anglesArr[j][0], anglesArr[j][2]).setId(3001+j);
		}
		// Otherwise, when the arcs at vertex 1 and the last vertex match each other but not the
		// target, both are redrawn in the second colour as ids 3002 and 3003.
		if(!ifIsinsideRange(anglesArr[1][2], anglesArr[2][2], byPs) || ifIsinsideRange(anglesArr[1][2],angleArr[screenCtr -1], byPs))
			return;
		canvasObj.createStrokeArc(ctx,lineEqLayout ,new int[] {shapeCoords[indexArr[1]][0] - BLOCK_SIZE,shapeCoords[indexArr[1]][1] - BLOCK_SIZE}, arcColor2, BLOCK_SIZE, anglesArr[1][0], anglesArr[1][2]).setId(3002);
		canvasObj.createStrokeArc(ctx,lineEqLayout ,new int[] {shapeCoords[indexArr[indexArr.length-1]][0] - BLOCK_SIZE,shapeCoords[indexArr[indexArr.length-1]][1] - BLOCK_SIZE}, arcColor2, BLOCK_SIZE, anglesArr[indexArr.length-1][0], anglesArr[indexArr.length-1][2]).setId(3003);
	}
	/**
	 * Thickens the pill border from 1dp to 2dp while pressed; returning false lets the click
	 * listener still fire.
	 */
	class ToolsTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if(event.getAction() == MotionEvent.ACTION_DOWN)
				mathUtilObj.fillRoundRectStroked(v, 0,hlColor, ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(16));
			else if(event.getAction() == MotionEvent.ACTION_UP)
				mathUtilObj.fillRoundRectStroked(v, 0,hlColor, ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));
			return false;
		}
	}
	/**
	 * Asks before resetting; the negative button does nothing, and either choice closes the
	 * dialog.
	 */
	public void dispDialogBox() {
		AlertDialog.Builder builder =new AlertDialog.Builder(ctx);
		builder.setIcon(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_15_23")));
		ViewHelper.setDialogTitle(ctx,R.string.alert_title, builder);
		ViewHelper.setDialogMessage(ctx,R.string.alert_message, builder);

		builder.setPositiveButton(
				ctx.getResources().getString(R.string.alert_txtpositive),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						// Clearing the canvas first means the outline is drawn again from scratch
						// below, after the shape and fixed marks are rebuilt.
						canvasLayout.removeAllViews();
						imgVwSnapShot.setVisibility(View.INVISIBLE);
						imgVwResp.setVisibility(View.INVISIBLE);
						canvasLayout.setVisibility(View.VISIBLE);
						resetShape();
						createInitEqualityAndAngle();
						canvasObj.createAndReturnStrokeShape(ctx,canvasLayout, shapeCoords,lineColor, 2);

						imgVwSubmit.setEnabled(true); 
						createLineEquality(screenCtr,false, -1);
						imgVwSubmit.setImageBitmap(ResourceUtil.getPngBitmap("t2_09_06"));
					}
				});
		builder.setNegativeButton(
				ctx.getResources().getString(R.string.alert_txtnegative),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		AlertDialog alert = builder.create();
		alert.show();

	}
	/**
	 * A snapshot of the current canvas is taken first so the old page slides out as an image while
	 * the rebuilt canvas slides in.
	 */
	private void switchScreenOnClick(int switchToScreen){
		mathUtilObj.createSnapShot(canvasLayout,imgVwSnapShot);
		TextView textVwPre = findCurrentTxtVw();
		int screenPrev = this.screenCtr;
		this.screenCtr = switchToScreen;
		TextView textVwNext = findCurrentTxtVw();
		// Moving to a lower page slides in the opposite direction to moving up.
		if(screenPrev > screenCtr)
			AnimResourceUtil.switchScreens(ctx, imgVwSnapShot, canvasLayout, 960, -960, textVwPre, textVwNext);
		else
			AnimResourceUtil.switchScreens(ctx, imgVwSnapShot, canvasLayout, -960, 960, textVwPre, textVwNext);
		// Drops the old outline and vertices before resetShape redraws the new page's template.
		canvasLayout.removeViewAt(canvasLayout.getChildCount()-1);
		vertexLayout.removeAllViews();
		imgVwSnapShot.setVisibility(View.INVISIBLE);
		imgVwResp.setVisibility(View.INVISIBLE);
		canvasLayout.setVisibility(View.VISIBLE);
		resetShape();
		canvasObj.createAndReturnStrokeShape(ctx,canvasLayout, shapeCoords, lineColor, 2);



		createInitEqualityAndAngle();
		createLineEquality(this.screenCtr,true, 500);
		imgVwSubmit.setEnabled(true);
		imgVwSnapShot.setEnabled(false);
		imgVwSubmit.setImageBitmap(ResourceUtil.getPngBitmap("t2_09_06"));
	}
	/**
	 * Maps screenCtr to its tab; any value other than 1 to 3 gives page 4.
	 */
	private TextView findCurrentTxtVw() {
		TextView textVwNext;
		if(screenCtr == 1)
			textVwNext = txtVwPage1;

		else if(screenCtr == 2)
			textVwNext =  txtVwPage2;
		else if(screenCtr == 3)
			textVwNext = txtVwPage3;
		else 
			textVwNext= txtVwPage4;
		return textVwNext;
	}
	/**
	 * Fires only while the snapshot is visible and enabled after a correct answer, so the image
	 * captured at submit is what slides away.
	 */
	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener
	{
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			TextView textVwPre = findCurrentTxtVw();
			boolean swipeCheck = false;
			// A swipe must cover more than 150dp horizontally; a leftward swipe advances and a
			// rightward one goes back, both bounded to pages 1 to 4.
			if ((e1.getX() >  e2.getX()+ResourceUtil.getDpAsPixelX(150)) && screenCtr < 4) {
				screenCtr++;
				TextView textVwNext = findCurrentTxtVw();
				AnimResourceUtil.switchScreens(ctx, imgVwSnapShot, canvasLayout, -960, 960, textVwPre, textVwNext);
				swipeCheck = true;
			}else if (e1.getX()+ResourceUtil.getDpAsPixelX(150) < e2.getX() && (screenCtr > 1 )) {
				screenCtr--;
				TextView textVwNext = findCurrentTxtVw();
				AnimResourceUtil.switchScreens(ctx, imgVwSnapShot, canvasLayout, 960, -960, textVwPre, textVwNext);
				swipeCheck = true;
			}
			// Rebuilds the new page as a page-tab click does; resetShapePoints clears the old
			// vertices itself.
			if(swipeCheck) { 
				canvasLayout.removeViewAt(canvasLayout.getChildCount()-1);
				imgVwSnapShot.setVisibility(View.INVISIBLE);
				imgVwResp.setVisibility(View.INVISIBLE);
				canvasLayout.setVisibility(View.VISIBLE);
				resetShape();
				createInitEqualityAndAngle();
				canvasObj.createAndReturnStrokeShape(ctx, canvasLayout, shapeCoords, lineColor, 2);
				createLineEquality(screenCtr,true, 500);
				imgVwSubmit.setEnabled(true);
				imgVwSnapShot.setEnabled(false);
				imgVwSubmit.setImageBitmap(ResourceUtil.getPngBitmap("t2_09_06"));
			}

			return true;
		}
	}
}
