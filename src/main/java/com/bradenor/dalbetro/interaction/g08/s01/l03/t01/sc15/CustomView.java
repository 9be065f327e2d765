/*
 * Runs one interactive drawing page in which the learner drags a single enabled corner of a
 * grid-snapped polygon to reshape it, across four shape pages chosen by screen number 115 or
 * another value. The constructor fills views, colours and listeners, then loads the screen's
 * coordinate tables, draws page one and plays its audio. Touch events on canvasLayout move the
 * enabled corner and redraw the outline, while flings on the snapshot image or taps on page
 * numbers change screenCtr and rebuild the page. Submit runs the crossing, overlap and turning
 * tests in evaluateAns and shows a tick or cross image. screenCtr, shapeCoords and enabledVertex
 * are shared by every handler and are always rebuilt together.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t01.sc15;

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

import java.util.Objects;

@SuppressWarnings("deprecation")
public class CustomView extends DisposableRelativeLayout {

	// class res objects declaration
	public Context ctx = null;
	public MathsResourceUtil mathUtilObj;
	public CanvasResourceUtil canvasObj;
	/**
	 * Grid step in pixels; touch positions are rounded down to multiples of it, and corner hits
	 * are tested within one step either side.
	 */
	public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(24);
	public final int vertexRadius = ResourceUtil.getDpAsPixelX(6);

	// class controls declaration
	public RelativeLayout canvasLayout, vertexLayout, rootContainer, hintLayout, defShapeLayout, toastLayout;
	public LinearLayout toastPopup;
	public ImageView imgVwSubmit, imgVwResp, imgVwSnapShot, imgVwDefShape, infoIcon;
	public TextView txtVwCloseToast; 
	public TextView txtVwPage1,txtVwPage2,txtVwPage3,txtVwPage4,txtVwReset;
	
	/**
	 * These initialisers run while the view fields are still null, so both arrays start as nulls
	 * until declareParams stores each found view in its slot.
	 */
	public View[] clickListenerArray = new View[]{imgVwSubmit, txtVwReset, infoIcon, txtVwCloseToast};
	public TextView[] pageNoArray = new TextView[]{txtVwPage1,txtVwPage2,txtVwPage3,txtVwPage4};
	
	// module level variables declaration
	public int screenNo, hlColor;
	public GestureDetector gestureDetector;
	/**
	 * enabledVertex is the index in shapeCoords of the only corner the learner may drag on the
	 * current page.
	 */
	public int vertexColor, disVertexColor, enabledVertex;
	public int lineColor, btnDefColor, btnPressColor;
	/**
	 * modCornerVal holds the corner being dragged, or -1 when the last touch-down missed the
	 * enabled corner.
	 */
	public int startX, startY, endX, endY, modCornerVal;
	/**
	 * Current page, 1 to 4; it picks the coordinate table, the enabled corner and the page label.
	 */
	public int screenCtr = 1;
	/**
	 * True from declareParams until the first tap on the hint; while true, corners are also drawn
	 * into defShapeLayout and the hint tap snapshots the canvas.
	 */
	public boolean isScreenLaunch;
	
	public Integer coordsShape1[][], coordsShape2[][], coordsShape3[][], coordsShape4[][];
	/**
	 * Working copy of the current page's corners; the drag handler edits it, and checkShapePoints
	 * compares it with the page's table to tell if anything moved.
	 */
	public Integer[][] shapeCoords;
	public String mPlayerVoice1;
	
	// constructor for the class
	public CustomView(Context context, int screenNo) {
		super(context);
		this.ctx = context;
		
		// inflating xml layout
		LayoutInflater inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s01_l03_t01_sc15, null);
		this.addView(rootContainer);
		ResourceUtil.forceGcAndNotify();
		
		this.screenNo = screenNo;
		// declareParams must run first: initScreen calls mathUtilObj, and resetShapePoints needs
		// the colours, vertexLayout and isScreenLaunch it sets.
		declareParams();
		initScreen();
		canvasObj.createGrid(ctx, (RelativeLayout) findViewById(R.id.gridLayout));
		canvasObj.createGrid(ctx, (RelativeLayout) findViewById(R.id.defGridLayout));
		// Page one starts with the same enabled corner that resetShape uses for screenCtr 1, faded
		// in after 800 ms.
		resetShapePoints(coordsShape1, (screenNo == 115) ? 0 : 1, 800);
		canvasObj.createAndReturnStrokeShape(ctx, canvasLayout, shapeCoords, lineColor, 2);
		
		ResourceUtil.playAudio(mPlayerVoice1);
		// Only registers a destroy callback; playback continues until the screen-destroy event
		// fires.
		disposeMediaPlayer();
		
	}
	/**
	 * On screen destroy, the callback disposes this layout's resources and then releases the
	 * shared media player.
	 */
	private void disposeMediaPlayer() {
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				CustomView.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
	}

	/**
	 * Looks up every view and colour, attaches the listeners, styles the reset and close buttons,
	 * and marks page one as current.
	 */
	private void declareParams() {
		canvasObj = CanvasResourceUtil.getInstance(ctx);
		mathUtilObj = MathsResourceUtil.getInstance();
		
		canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
		hintLayout = (RelativeLayout) findViewById(R.id.hintLayout);
		defShapeLayout = (RelativeLayout) findViewById(R.id.defShapeLayout);
		vertexLayout = (RelativeLayout) findViewById(R.id.vertexLayout);
		toastLayout = (RelativeLayout) findViewById(R.id.toastLayout);
		toastPopup = (LinearLayout) findViewById(R.id.toastPopup);
		
		imgVwResp = (ImageView) findViewById(R.id.imageViewResp);
		imgVwSnapShot = (ImageView) findViewById(R.id.imageViewSnapShot);
		imgVwDefShape = (ImageView) findViewById(R.id.imageViewDefShape);
		
		clickListenerArray[0] = imgVwSubmit = (ImageView) findViewById(R.id.imageViewSubmit);
		clickListenerArray[1] = txtVwReset = (TextView) findViewById(R.id.textViewReset);
		clickListenerArray[2] = infoIcon = (ImageView) findViewById(R.id.imageViewInfoIcon);
		clickListenerArray[3] = txtVwCloseToast = (TextView) findViewById(R.id.textViewCloseToast);
		pageNoArray[0] = txtVwPage1 = (TextView) findViewById(R.id.textViewPage1);
		pageNoArray[1] = txtVwPage2 = (TextView) findViewById(R.id.textViewPage2);
		pageNoArray[2] = txtVwPage3 = (TextView) findViewById(R.id.textViewPage3);
		pageNoArray[3] = txtVwPage4 = (TextView) findViewById(R.id.textViewPage4);
		
		// The same handler serves both views and tells them apart by the view passed in: canvas
		// touches drag the corner, snapshot touches feed the fling detector.
		canvasLayout.setOnTouchListener(new MyTouchListenerCanvas());
		imgVwSnapShot.setOnTouchListener(new MyTouchListenerCanvas());
		
		hintLayout.setOnClickListener(new MyclickListener());
		toastLayout.setOnClickListener(new MyclickListener());
		
		lineColor = getResources().getColor(R.color.l03_line_color);
		btnDefColor = getResources().getColor(R.color.l03_btndef_color);
		btnPressColor = getResources().getColor(R.color.l03_btnpress_color);
		vertexColor = getResources().getColor(R.color.l03_vertex_color);
		disVertexColor = getResources().getColor(R.color.l03_disvertex_color);
		
		// Both arrays have four entries here; the guard keeps the loop from running past
		// clickListenerArray if the lengths ever differ.
		for(int i=0;i<pageNoArray.length;i++){
			if(i<clickListenerArray.length)clickListenerArray[i].setOnClickListener(new MyclickListener());
			pageNoArray[i].setOnClickListener(new MyclickListener());
			pageNoArray[i].setOnTouchListener(new MyTouchListenerClass(ctx, 7, "t1_09_18"));
		}
		
		hlColor = ctx.getResources().getColor(R.color.l03_highlight_color);
		mathUtilObj.fillRoundRectStroked(txtVwReset, 0, hlColor, 
				ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));
		mathUtilObj.fillRoundRectStroked(txtVwCloseToast, 0, hlColor, 
				ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));
		
		imgVwSubmit.setOnTouchListener(new MyTouchListenerClass(ctx, 8,
				"t2_09_07", "t2_09_06"));
		infoIcon.setOnTouchListener(new MyTouchListenerClass(ctx, 8, "t1_11_17", "t1_11_16"));
		// These two buttons only change their stroke width on press and release, so their click
		// listeners still fire.
		txtVwReset.setOnTouchListener(new ToolsTouchListener());
		txtVwCloseToast.setOnTouchListener(new ToolsTouchListener());
		
		// highlighting first page number
		txtVwPage1.setEnabled(false);
		// Page one is disabled and shown highlighted because it is the page on screen at launch.
		txtVwPage1.setTextColor(hlColor);
		txtVwPage1.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_09_18")));
		imgVwResp.setY(ResourceUtil.getDpAsPixelX(432));
		
		isScreenLaunch = true;
		gestureDetector = new GestureDetector(ctx, new MyGestureDetector());
	}
	
	/**
	 * Any screenCtr other than 1, 2 or 3 maps to page four's label.
	 */
	private TextView findCurrentTxtVw() {
		TextView currTxtVw = null;
		
		if (screenCtr == 1)
			currTxtVw = txtVwPage1;
		else if (screenCtr == 2)
			currTxtVw = txtVwPage2;
		else if (screenCtr == 3)
			currTxtVw = txtVwPage3;
		else
			currTxtVw = txtVwPage4;
		
		return currTxtVw;
	}
	
	/**
	 * Screen 115 gets one set of four corner tables; any other screen number gets another set, a
	 * different question text and the hint moved 48 dp right and up.
	 */
	private void initScreen() {
		if (screenNo == 115) {
			coordsShape1 = new Integer[][] { { 480, 144 }, { 624, 192 }, { 624, 336 }, { 480, 384 }, { 336, 336 }, { 336, 192 } };
			coordsShape2 = new Integer[][] { { 408, 192 }, { 576, 192 }, { 672, 336 }, { 312, 336 } };
			coordsShape3 = new Integer[][] { { 384, 120 }, { 576, 120 }, { 672, 216 }, { 672, 312 }, { 576, 408 },
					{ 384, 408 }, { 288, 312 }, { 288, 216 } };
			coordsShape4 = new Integer[][] { { 336, 192 }, { 672, 192 }, { 576, 384 }, { 240, 384 } };
			mPlayerVoice1 = "cbse_g08_s01_l03_t01_sc15";
		} else {
			coordsShape1 = new Integer[][] { { 384, 144 }, { 480, 240 }, { 576, 144 }, { 672, 240 }, { 672, 384 },
					{ 288, 384 }, { 288, 240 } };
			coordsShape2 = new Integer[][] { { 240, 240 }, { 720, 96 }, { 528, 240 }, { 720, 384 } };
			coordsShape3 = new Integer[][] { { 288, 144 }, { 720, 144 }, { 528, 240 }, { 720, 336 }, { 288, 336 } };
			coordsShape4 = new Integer[][] { { 192, 240 }, { 336, 144 }, { 768, 144 },{ 624, 240 },{ 768, 336 },{ 336, 336 } };
			
			((TextView) findViewById(R.id.textViewQuadQues)).setText(ctx
					.getResources().getString(R.string.t1Screen16_ques));
			mPlayerVoice1 = "cbse_g08_s01_l03_t01_sc16";
			RelativeLayout hl = (RelativeLayout) findViewById(R.id.hintLayout1);
			hl.setX(hl.getX() + ResourceUtil.getDpAsPixelX(48));
			hl.setY(hl.getY() - ResourceUtil.getDpAsPixelX(48));
			ImageView iv = (ImageView) findViewById(R.id.imageViewHandHint1);
			iv.setX(iv.getX() + ResourceUtil.getDpAsPixelX(48));
			iv.setY(iv.getY() - ResourceUtil.getDpAsPixelX(48));
		}
		
		// Every table passes through returnIntegerArr before use, so later code sees only its
		// results.
		coordsShape1 = mathUtilObj.returnIntegerArr(coordsShape1);
		coordsShape2 = mathUtilObj.returnIntegerArr(coordsShape2);
		coordsShape3 = mathUtilObj.returnIntegerArr(coordsShape3);
		coordsShape4 = mathUtilObj.returnIntegerArr(coordsShape4);
	}

	/**
	 * Enabled corner per page is index 0,1,1,1 on screen 115 and 1,2,2,3 otherwise; a screenCtr
	 * outside 1 to 4 leaves the shape unchanged.
	 */
	private void resetShape(int delay_ms) {
		if (screenCtr == 1)
			resetShapePoints(coordsShape1, (screenNo == 115) ? 0 : 1, delay_ms);
		else if (screenCtr == 2)
			resetShapePoints(coordsShape2, (screenNo == 115) ? 1 : 2, delay_ms);
		else if (screenCtr == 3)
			resetShapePoints(coordsShape3, (screenNo == 115) ? 1 : 2, delay_ms);
		else if (screenCtr == 4)
			resetShapePoints(coordsShape4, (screenNo == 115) ? 1 : 3, delay_ms);
	}
	
	/**
	 * Rebuilds the corner views from a fresh copy of the table, so edits in shapeCoords never
	 * reach the stored tables.
	 */
	private void resetShapePoints(Integer coordsShape[][], int enabled_index,
			int delay_ms) {
		this.enabledVertex = enabled_index;
		vertexLayout.removeAllViews();
		// A new array is made each time, so a page with a different corner count gets a matching
		// size.
		shapeCoords = new Integer[coordsShape.length][2];

		for (int i = 0; i < coordsShape.length; i++) {
			shapeCoords[i][0] = coordsShape[i][0];
			shapeCoords[i][1] = coordsShape[i][1];

			// Only the enabled corner gets the active colour; view ids 1001 + index let the drag
			// handler find and replace one corner.
			int color = (i != enabledVertex) ? disVertexColor : vertexColor;
			canvasObj.createVertex(ctx, vertexLayout, 1001 + i, color,
					new int[] { shapeCoords[i][0], shapeCoords[i][1] },
					vertexRadius);

			// creating corner points in default shape
			if (isScreenLaunch)
				canvasObj.createVertex(ctx, defShapeLayout, -1, color,
						new int[] { shapeCoords[i][0], shapeCoords[i][1] },
						vertexRadius);
		}

		// New corners fade in over 200 ms after the given delay.
		AnimResourceUtil.fadeView(vertexLayout, 0.0f, 1.0f, 200, delay_ms);
	}

	/**
	 * Returns -1 on crossing sides or repeated corners, with a toast explaining which; 0 if any
	 * corner turns the opposite way; 1 if all corners turn one way.
	 */
	private int evaluateAns() {
		int count = 0;		
		
		for (int j = 0; j < shapeCoords.length; j++) {
			// Edge j runs from corner j to the next one, wrapping the last corner back to corner 0
			// to close the polygon.
			int j1 = (j < shapeCoords.length - 1) ? j + 1 : 0;

			for (int i = j + 1; i < shapeCoords.length; i++) {
				int i1 = (i < shapeCoords.length - 1) ? i + 1 : 0;

				int[][] a = new int[][] {
						{ shapeCoords[j][0], shapeCoords[j][1] },
						{ shapeCoords[j1][0], shapeCoords[j1][1] } };
				int[][] b = new int[][] {
						{ shapeCoords[i][0], shapeCoords[i][1] },
						{ shapeCoords[i1][0], shapeCoords[i1][1] } };

				if (checkLineLineIntersection(a, b)) {
					count++;
				}
			}
		}
		
		// Neighbouring edges touch at their shared corner and are also paired by the loop, so the
		// limit is the corner count rather than zero.
		if (count > shapeCoords.length || checkVertexOverlap(shapeCoords)) {		
			AnimResourceUtil.fadeView(toastLayout, 0.0f, 1.0f, 300, 0);
			AnimResourceUtil.transFadeView(toastPopup, 0.0f, 1.0f, 0, 60, 0, 0,
					300, 0, false);
			
			String msg = "";
			
			if (count > shapeCoords.length)
				msg = ctx.getResources().getString(R.string.error_sidesoverlap);
			else
				msg = ctx.getResources().getString(R.string.error_vertexoverlap);
			
			((TextView) findViewById(R.id.textViewToast)).setText(msg);
			return -1;
		}
		
		// returning 0 as soon as one corner turns the other way
		for (int k = 0; k < shapeCoords.length; k++) {
			// l and n are the corners before and after k, wrapping at both ends of the array.
			int l = k - 1 < 0 ? shapeCoords.length - 1: k - 1;
			int n = k + 1 > shapeCoords.length - 1 ? 0: k + 1;

			double n1 = shapeCoords[n][0] - shapeCoords[l][0];
			double n2 = shapeCoords[n][1] - shapeCoords[l][1];
			double o1 = shapeCoords[n][0] - shapeCoords[k][0];
			double o2 = shapeCoords[n][1] - shapeCoords[k][1];

			// Cross product of the vectors from l to n and from k to n; its sign gives the turn
			// direction at k. With screen 115's first table at k = 1: n1 = 144, n2 = 192, o1 = 0,
			// o2 = 144, so 144*144 - 192*0 = 20736, which is positive.
			double lcm = (n1 * o2) - (n2 * o1);
			if (lcm < 0) {
				return 0;
			}
		}
		
		return 1;
	}

	/**
	 * Compares every pair of corners by value, since Integer objects must not be compared with ==.
	 */
	private boolean checkVertexOverlap(Integer[][] coordsShape){
		for(int i=0;i<coordsShape.length;i++){
			for(int j=i+1;j<coordsShape.length;j++){
				if(coordsShape[i][0].intValue() == coordsShape[j][0].intValue() && coordsShape[i][1].intValue() == coordsShape[j][1].intValue()) return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns false for a screenCtr outside 1 to 4.
	 */
	private boolean checkShape() {
		if (screenCtr == 1) {
			return checkShapePoints(coordsShape1);
		} else if (screenCtr == 2) {
			return checkShapePoints(coordsShape2);
		} else if (screenCtr == 3) {
			return checkShapePoints(coordsShape3);
		} else if (screenCtr == 4) {
			return checkShapePoints(coordsShape4);
		}
		return false;
	}
	
	/**
	 * Relies on shapeCoords having been copied from this same table, so both have the same length.
	 */
	private boolean checkShapePoints(Integer[][] coordsShape) {
		for (int i = 0; i < coordsShape.length; i++) {
			if (!Objects.equals(shapeCoords[i][0], coordsShape[i][0])
					|| !Objects.equals(shapeCoords[i][1], coordsShape[i][1]))
				return false;
		}
		return true;
	}
	
	/**
	 * Example: a from (0,0) to (4,4) and b from (0,4) to (4,0) give div = -32, ptX = -64 / -32 = 2
	 * and ptY = 2, so the lines meet at (2,2); integer division truncates any fractional point.
	 */
	private boolean checkLineLineIntersection(int[][] a, int[][] b) {
		int x1 = a[0][0], y1 = a[0][1], x2 = a[1][0], y2 = a[1][1];
		int x3 = b[0][0], y3 = b[0][1], x4 = b[1][0], y4 = b[1][1];

		// parallel lines have no single intersection point
		int div = (x1 - x2) * (y3 - y4) - (y1 - y2) * (x3 - x4);
		if (div == 0)
			return false;

		// intersection point of the two lines, in integer maths
		int ptX = ((x3 - x4) * (x1 * y2 - y1 * x2) - (x1 - x2) * (x3 * y4 - y3 * x4)) / div;
		int ptY = ((y3 - y4) * (x1 * y2 - y1 * x2) - (y1 - y2) * (x3 * y4 - y3 * x4)) / div;

		// the point has to lie on both segments
		if (mathUtilObj.isInsideBlock(a, ptX, ptY)
				&& mathUtilObj.isInsideBlock(b, ptX, ptY)) {
			return true;
		}

		return false;
	} 
	
	/**
	 * Clamps the snapped drag point to BLOCK_SIZE..864 dp horizontally and BLOCK_SIZE..456 dp
	 * vertically, both converted with getDpAsPixelX.
	 */
	private void restrictMovement() {
		if (endX < BLOCK_SIZE)
			endX = BLOCK_SIZE;
		else if (endX > ResourceUtil.getDpAsPixelX(864))
			endX = ResourceUtil.getDpAsPixelX(864);

		if (endY < BLOCK_SIZE)
			endY = BLOCK_SIZE;
		else if (endY > ResourceUtil.getDpAsPixelX(456))
			endY = ResourceUtil.getDpAsPixelX(456);
	}
	
	/**
	 * Asks before resetting; confirming discards the drawing and restores the current page's
	 * starting shape, while cancelling only closes the dialog.
	 */
	public void dispDialogBox() {
		AlertDialog.Builder adb = new AlertDialog.Builder(ctx);

		// set alert dialog icon
		adb.setIcon(new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("t1_15_23")));

		// set alert dialog title and message
		ViewHelper.setDialogTitle(ctx, R.string.alert_title, adb);
		ViewHelper.setDialogMessage(ctx, R.string.alert_message, adb);

		// alert dialog on positive button click
		adb.setPositiveButton(
				ctx.getResources().getString(R.string.alert_txtpositive),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Clears the whole canvas, so the outline drawn just after is the only
						// shape left on it.
						canvasLayout.removeAllViews();

						// restoring the view
						imgVwSnapShot.setVisibility(View.INVISIBLE);
						imgVwResp.setVisibility(View.INVISIBLE);
						canvasLayout.setVisibility(View.VISIBLE);

						resetShape(300);
						canvasObj.createAndReturnStrokeShape(ctx, canvasLayout,
								shapeCoords, lineColor, 2);

						imgVwSubmit.setEnabled(true);
						imgVwSubmit.setImageBitmap(ResourceUtil
								.getPngBitmap("t2_09_06"));
					}
				});

		// alert dialog on negative button click
		adb.setNegativeButton(
				ctx.getResources().getString(R.string.alert_txtnegative),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});

		// create alert dialog
		AlertDialog alertDialog = adb.create();

		// show alert dialog
		alertDialog.show();
	}
	
	/**
	 * Only the snapshot view passes events to this detector, so paging by swipe works only while
	 * the snapshot shown after a correct answer is visible.
	 */
	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			boolean changeScreen = false;
			TextView currTxtVw = findCurrentTxtVw();

			// A leftward swipe longer than 150 dp goes to the next page, and a rightward one to
			// the previous page, within pages 1 to 4.
			if (e1.getX() > (e2.getX() + ResourceUtil.getDpAsPixelX(150))
					&& screenCtr < 4) {
				screenCtr++;
				TextView nextTxtVw = findCurrentTxtVw();
				AnimResourceUtil.switchScreens(ctx, imgVwSnapShot, canvasLayout, -960, 960,
						currTxtVw, nextTxtVw);
				changeScreen = true;
			} else if ((e1.getX() + ResourceUtil.getDpAsPixelX(150)) < e2.getX()
					&& screenCtr > 1) {
				screenCtr--;
				TextView nextTxtVw = findCurrentTxtVw();
				AnimResourceUtil.switchScreens(ctx, imgVwSnapShot, canvasLayout, 960, -960,
						currTxtVw, nextTxtVw);
				changeScreen = true;
			}

			if (changeScreen) {
				// Drops canvasLayout's last child before the outline is drawn again, so one
				// outline stays on the canvas.
				canvasLayout.removeViewAt(canvasLayout.getChildCount() - 1);

				imgVwSnapShot.setVisibility(View.INVISIBLE);
				imgVwResp.setVisibility(View.INVISIBLE);
				canvasLayout.setVisibility(View.VISIBLE);

				resetShape(500);
				canvasObj.createAndReturnStrokeShape(ctx, canvasLayout,
						shapeCoords, lineColor, 2);

				imgVwSubmit.setEnabled(true);
				imgVwSnapShot.setEnabled(false);
				imgVwSubmit.setImageBitmap(ResourceUtil
						.getPngBitmap("t2_09_06"));
			}
			return true;
		}
	}

	/**
	 * One listener serves every clickable view and dispatches on its id.
	 */
	class MyclickListener implements OnClickListener {

		@Override
		public void onClick(View v) {

			switch(v.getId()){
			case R.id.hintLayout:
				// The first hint tap copies the canvas into the default-shape image; later taps
				// fade the default shape out together with the hint.
				if(isScreenLaunch)mathUtilObj.createSnapShot(canvasLayout, imgVwDefShape);
				else AnimResourceUtil.scaleFadeView(defShapeLayout, 41, hintLayout.getHeight()-41, 1, 0, 200);
				AnimResourceUtil.scaleFadeView(hintLayout, 41, hintLayout.getHeight()-41, 1, 0, 200);	
				hintLayout.setEnabled(false);
				isScreenLaunch = false;
				break;
			case R.id.imageViewInfoIcon:
				AnimResourceUtil.scaleFadeView(hintLayout, 41, hintLayout.getHeight()-41, 0, 1, 200);
				AnimResourceUtil.scaleFadeView(defShapeLayout, 41, hintLayout.getHeight()-41, 0, 1, 200);
				hintLayout.setEnabled(true);
				break;
			case R.id.imageViewSubmit:
				// The result icon sits beside the current page label, for example 352 + 110 = 462
				// dp on page 2.
				imgVwResp.setX(ResourceUtil.getDpAsPixelX(352) + ResourceUtil.getDpAsPixelX(55 * screenCtr));
				// Screen 115 expects a shape with an inward corner (0), other screens a shape
				// whose corners all turn one way (1); -1 from an overlap never matches.
				boolean ansCorrect = (evaluateAns() == ((screenNo == 115) ? 0 : 1));
				String path = (ansCorrect) ? "t2_09_02" : "t2_09_01";
				imgVwResp.setImageBitmap(ResourceUtil.getPngBitmap(path));
				imgVwResp.setVisibility(View.VISIBLE);
				
				if (ansCorrect) {
					// creating snapshot of user response
					mathUtilObj.createSnapShot(canvasLayout, imgVwSnapShot);

					imgVwSubmit.setEnabled(false);
					imgVwSubmit.setImageBitmap(ResourceUtil.getPngBitmap("t2_09_05"));
					imgVwSnapShot.setEnabled(true);
					imgVwSnapShot.setVisibility(View.VISIBLE);
					canvasLayout.setVisibility(View.INVISIBLE);
				}
				break;
			case R.id.textViewCloseToast:
				AnimResourceUtil.fadeView(toastLayout, 1.0f, 0.0f, 300, 0);
				AnimResourceUtil.transFadeView(toastPopup, 1.0f, 0.0f, 0, 0, 0, 60, 200, 0, false);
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
				// Reset asks for confirmation only when the shape differs from its start or a
				// result icon is showing; otherwise the tap does nothing.
				if (checkShape() == false || imgVwResp.getVisibility() == View.VISIBLE) {
					dispDialogBox();
				}
				else
					return;
			}
			
		}
	}
	
	/**
	 * Moves straight to the tapped page, animating left or right depending on whether it is before
	 * or after the current one.
	 */
	private void switchScreenOnClick(int pageNo){
		
		// The canvas is copied into the snapshot first so switchScreens has an image of the old
		// page to animate.
		mathUtilObj.createSnapShot(canvasLayout, imgVwSnapShot);
		TextView currTxtVw = findCurrentTxtVw();
	
		int old_screenCtr = screenCtr;
		screenCtr = pageNo;
		
		TextView nextTxtVw = findCurrentTxtVw();
		
		if (old_screenCtr > screenCtr)
			AnimResourceUtil.switchScreens(ctx, imgVwSnapShot, canvasLayout, 960, -960, currTxtVw, nextTxtVw);
		else
			AnimResourceUtil.switchScreens(ctx, imgVwSnapShot, canvasLayout, -960, 960, currTxtVw, nextTxtVw);
	
		// Removes the old outline before resetShape and the redraw build the new page.
		canvasLayout.removeViewAt(canvasLayout.getChildCount()-1);

		imgVwSnapShot.setVisibility(View.INVISIBLE);
		imgVwResp.setVisibility(View.INVISIBLE);
		canvasLayout.setVisibility(View.VISIBLE);

		// drawing shape
		resetShape(500);
		canvasObj.createAndReturnStrokeShape(ctx, canvasLayout, shapeCoords, lineColor, 2);

		imgVwSubmit.setEnabled(true);
		imgVwSnapShot.setEnabled(false);
		imgVwSubmit.setImageBitmap(ResourceUtil.getPngBitmap("t2_09_06"));
	}

	/**
	 * Thickens the button border to 2 dp while pressed and restores 1 dp on release.
	 */
	class ToolsTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				mathUtilObj.fillRoundRectStroked(v, 0, hlColor, ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(16));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				mathUtilObj.fillRoundRectStroked(v, 0, hlColor, ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));
			} else {
				return false;
			}
			// Returning false leaves the view's own handling in place, so the click listener still
			// runs.
			return false;
		}

	}

	/**
	 * Always returns true, so the canvas keeps receiving the move events that follow a touch-down.
	 */
	class MyTouchListenerCanvas implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if(v == canvasLayout){
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					startX = (int) event.getX();
					startY = (int) event.getY();
					// Rounds the touch down to the grid, for example 130 becomes 120 when
					// BLOCK_SIZE is 24.
					startX -= startX % BLOCK_SIZE;
					startY -= startY % BLOCK_SIZE;

					// removing cross icon
					imgVwResp.setVisibility(View.INVISIBLE);

					// A drag starts only when the snapped touch lies within one grid step of the
					// enabled corner, and it then starts exactly on that corner.
					modCornerVal = -1;
					if (startX >= shapeCoords[enabledVertex][0] - BLOCK_SIZE
							&& startX < shapeCoords[enabledVertex][0]
									+ BLOCK_SIZE
							&& startY >= shapeCoords[enabledVertex][1]
									- BLOCK_SIZE
							&& startY < shapeCoords[enabledVertex][1]
									+ BLOCK_SIZE) {
						startX = shapeCoords[enabledVertex][0];
						startY = shapeCoords[enabledVertex][1];
						modCornerVal = enabledVertex;
					}

					break;

				case MotionEvent.ACTION_MOVE:
					endX = (int) event.getX();
					endY = (int) event.getY();
					endX -= endX % BLOCK_SIZE;
					endY -= endY % BLOCK_SIZE;
					restrictMovement();

					// Touches that missed the enabled corner leave the shape unchanged during the
					// move.
					if (modCornerVal != -1) {
						shapeCoords[modCornerVal][0] = endX;
						shapeCoords[modCornerVal][1] = endY;

						// The dragged corner's view is replaced with one in the active colour at
						// the new position, under the same 1001-based id.
						ViewHelper.removeViewByIdSum(modCornerVal, 1001,
								CustomView.this, vertexLayout);
						canvasObj.createVertex(ctx, vertexLayout, 1001 + modCornerVal, vertexColor, 
								new int[] { shapeCoords[modCornerVal][0],shapeCoords[modCornerVal][1] }, vertexRadius);

						// The outline is removed and drawn again from shapeCoords on every move,
						// so it follows the corner while dragging.
						canvasLayout.removeViewAt(canvasLayout.getChildCount()-1);
						canvasObj.createAndReturnStrokeShape(ctx, canvasLayout,
								shapeCoords, lineColor, 2);
					}

					break;
				}
			}
			else if (v == imgVwSnapShot) {
				gestureDetector.onTouchEvent(event);
			}
			
			return true;
		}
	}
	
}
