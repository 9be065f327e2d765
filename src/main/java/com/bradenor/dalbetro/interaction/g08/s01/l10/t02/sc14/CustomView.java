/*
 * Builds an interactive grid of 30 dots. The user drags a closed path across the dots, then pulls
 * that outline into a solid. The constructor inflates the layout, binds views and state in
 * declareParams, places the dots, starts the fade-ins and audio, and registers cleanup. Two touch
 * listeners share the public fields. CanvasTouchListener moves from drawing mode (enableShape) to
 * a closed polygon, then to a one-finger pyramid or a two-finger prism. The reset label's listener
 * returns everything to drawing mode through resetCanvas.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l10.t02.sc14;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawPrism;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawPyramid;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

import java.util.ArrayList;

public class CustomView extends DisposableRelativeLayout {

	// Dimensions
	public final int ROWS = 5, COLUMNS = 6, VERTEX_RADIUS = ResourceUtil
			.getDpAsPixelX(6), FILL_ALPHA = 26;

	// Arrays & Variables
	public SparseArray<int[]> VertexPosArr;    // List of [vertexId, [x,y]]
	/**
	 * vertexVals holds the ids a touch can still hit and shrinks as the path visits dots;
	 * selVertexVals holds the visited ids in order, ending with the start dot once the path is
	 * closed.
	 */
	public ArrayList<Integer> vertexVals, selVertexVals;
	/**
	 * Polygon left after checkStraightLines drops collinear points; it is non-null only once an
	 * outline is closed, and the solids are built from it.
	 */
	public Integer[][] shapeCoords = null;
	/**
	 * startVert is the dot a path began on and lastVert the dot its latest fixed segment ends on;
	 * lineId is the view id of the live rubber-band line, 1000 until the first segment is fixed;
	 * ptrCount is -1 until a solid drag records its finger count.
	 */
	public int diffX, diffY, btnColor, startX, startY, endX, endY, startVert,
			lastVert, lineColor, fillColor, lineId, ptrCount;
	/**
	 * Pixel positions of every selected dot in visiting order, used for the bounding-box hit test.
	 */
	public int[][] intShapeCoords = null;

	// View Objects
	public RelativeLayout rootContainer, canvasLayout, lineLayout;
	public ImageView imgVwInst;
	public TextView txtVwReset;
	public MathsResourceUtil mathUtilObj;
	public CanvasResourceUtil canvasObj;
	public DrawPyramid pyramidShape;
	public DrawPrism prismShape;
	public Context ctx;

	// Other
	public boolean isCheck, enableShape, createShape, isShapeCreated;
	public String mPlayer1;


	public CustomView(Context context) {
		super(context);

		ctx = context;
		// Inflating Root Container
		rootContainer = (RelativeLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g08_s01_l10_t02_sc14, null);
		// The inflated layout is attached first so the findViewById calls in declareParams can
		// reach its children.
		this.addView(rootContainer);
		ResourceUtil.forceGcAndNotify();

		// declareParams must run before createVerticesGrid, which uses the lists, canvas helper
		// and canvasLayout that it sets up.
		declareParams();
		createVerticesGrid();

		// Animations
		AnimResourceUtil.fadeView(canvasLayout, 0f, 1f, 500, 1000);
		AnimResourceUtil.fadeView(this.findViewById(R.id.imageViewBg), 0f, 1f,
				500, 1000);
		AnimResourceUtil.transFadeView(txtVwReset, 0f, 1f, 0, -80, 0, 0, 400,
				1500, false);
		AnimResourceUtil.fadeView(imgVwInst, 0f, 1f, 500, 2000);

		// Playing Audio on Screen Start
		ResourceUtil.playAudio(mPlayer1);

		// Disposing MediaPlayer on Screen Exit
		disposeMediaPlayer();
	}

	/**
	 * Keeps only the outline points where the direction changes and writes them to shapeCoords.
	 * For each point, the slopes to its previous and next neighbours (wrapping around the ends)
	 * are compared after truncation to one decimal, and a zero x-difference counts as slope 0.
	 * Example: (10,0) between (0,0) and (20,5) gives 0 and 0.5, so it stays; (10,5) between (0,0)
	 * and (20,10) gives 0.5 and 0.5, so it is dropped.
	 */
	private void checkStraightLines() {
		ArrayList<int[]> vertexList = new ArrayList<int[]>();
		float m0, m1;
		int next, prev;

		for (int i = 0; i < intShapeCoords.length; i++) {
			prev = i == 0 ? intShapeCoords.length - 1 : i - 1;
			next = i < intShapeCoords.length - 1 ? i + 1 : 0;
			m0 = intShapeCoords[i][0] - intShapeCoords[prev][0] == 0 ? 0
					: ((float) intShapeCoords[i][1] - intShapeCoords[prev][1])
					/ ((float) intShapeCoords[i][0] - intShapeCoords[prev][0]);
			m1 = intShapeCoords[next][0] - intShapeCoords[i][0] == 0 ? 0
					: ((float) intShapeCoords[next][1] - intShapeCoords[i][1])
					/ ((float) intShapeCoords[next][0] - intShapeCoords[i][0]);

			// Truncation goes toward zero: 1.26 becomes 1.2 and -0.35 becomes -0.3, so nearly
			// equal slopes compare equal.
			m0 = (float) (((int) (m0 * 10)) / 10.0);
			m1 = (float) (((int) (m1 * 10)) / 10.0);

			if (m0 != m1) {
				vertexList.add(new int[]{intShapeCoords[i][0],
						intShapeCoords[i][1]});
			}
		}

		shapeCoords = new Integer[vertexList.size()][2];
		for (int i = 0; i < vertexList.size(); i++) {
			shapeCoords[i][0] = vertexList.get(i)[0];
			shapeCoords[i][1] = vertexList.get(i)[1];
		}
	}

	// Lays out a ROWS x COLUMNS grid of vertices; each row has its own x offset and spacing
	private void createVerticesGrid() {
		// Row 0, column 0 lands at x = 130 + 100 = 230 dp and y = 150 + 60 = 210 dp; ids run row
		// by row from 0 to 29, and every id is stored in vertexVals and, in pixels, in
		// VertexPosArr.
		int vertexColor = getResources().getColor(R.color.l10_vertex_color), vertexId, xPos;
		int[] rowAttrX = {100, 104, 108, 112, 116}, rowAttrY = {130, 115, 100, 85, 70};
		int[] vertexParams;

		for (int i = 0; i < ROWS; i++) {
			for (int j = 0; j < COLUMNS; j++) {
				xPos = rowAttrY[i] + rowAttrX[i] * (j + 1);
				vertexId = i * COLUMNS + j;
				vertexVals.add(vertexId);
				vertexParams = new int[]{ResourceUtil.getDpAsPixelX(xPos),
						ResourceUtil.getDpAsPixelX(150 + 60 * (i + 1))};
				VertexPosArr.put(vertexId, vertexParams);
				// Creating Vertices
				canvasObj
						.createVertex(ctx, canvasLayout, 1000 + i + j, vertexColor,
								vertexParams, VERTEX_RADIUS);
			}
		}
	}

	/**
	 * Binds child views, fetches the helper singletons and colours, attaches the touch listeners
	 * and sets the initial drawing-mode state.
	 */
	private void declareParams() {
		// Objects Declaration
		canvasObj = CanvasResourceUtil.getInstance(ctx);
		mathUtilObj = MathsResourceUtil.getInstance();

		// Layouts & ImageView Declaration
		canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
		lineLayout = (RelativeLayout) findViewById(R.id.lineLayout);
		imgVwInst = (ImageView) findViewById(R.id.imageViewInstruction);

		txtVwReset = (TextView) findViewById(R.id.textViewReset);

		// Interactive Parameters
		VertexPosArr = new SparseArray<int[]>();
		vertexVals = new ArrayList<Integer>();
		selVertexVals = new ArrayList<Integer>();

		canvasLayout.setOnTouchListener(new CanvasTouchListener());
		lineColor = ctx.getResources().getColor(R.color.l10_stroke_color);
		fillColor = ctx.getResources().getColor(R.color.l10_fill_color);
		btnColor = ctx.getResources().getColor(R.color.l10_btn_color);
		mathUtilObj.fillRoundRectStroked(txtVwReset, -1, btnColor, 1, 16);
		txtVwReset.setOnTouchListener(new ToolsTouchListener());
		imgVwInst.setOnTouchListener(new ToolsTouchListener());

		isCheck = false;
		enableShape = true;
		createShape = false;
		isShapeCreated = false;
		lineId = 1000;
		ptrCount = -1;
		mPlayer1 = "cbse_g08_s01_l10_t02_sc12_01";
	}

	/**
	 * Registers a callback that disposes the layout and releases the shared media player when the
	 * screen is destroyed.
	 */
	private void disposeMediaPlayer() {
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				//Cleaning up Media
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	// Check if Point is Inside given Rectangle - [x,y]
	private boolean isInside(int[] rect, int x, int y, int rectWidth,
	                         int rectHeight) {
		// rectWidth and rectHeight are half-sizes around the centre; the box excludes its left and
		// top edges and includes its right and bottom ones, so with a 24 px half-size a dot at x
		// 300 accepts x from 277 to 324.
		if (x > (rect[0] - rectWidth) && x <= (rect[0] + rectWidth) &&
				y > (rect[1] - rectHeight) && y <= (rect[1] + rectHeight)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Tests whether the touch-down point lies in the bounding box of all selected dots, not only
	 * the reduced polygon, with min edges excluded and max edges included; returns false for an
	 * empty outline.
	 */
	private boolean isInsideBlock() {

		if (intShapeCoords.length == 0) {
			return false;
		}

		int initX, initY, maxX, maxY;
		initX = maxX = intShapeCoords[0][0];
		initY = maxY = intShapeCoords[0][1];
		for (int i = 0; i < intShapeCoords.length; i++) {
			if (initX > intShapeCoords[i][0]) {
				initX = intShapeCoords[i][0];
			}
			if (maxX < intShapeCoords[i][0]) {
				maxX = intShapeCoords[i][0];
			}
			if (initY > intShapeCoords[i][1]) {
				initY = intShapeCoords[i][1];
			}
			if (maxY < intShapeCoords[i][1]) {
				maxY = intShapeCoords[i][1];
			}
		}

		if (startX > initX && startX <= maxX) {
			if (startY > initY && startY <= maxY) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns to drawing mode: removes every line and solid from lineLayout, makes all 30 ids
	 * hittable again and clears the outline; restoring lineId to 1000 is what lets the next
	 * touch-down start a new path, and ptrCount -1 lets the next solid record a fresh finger
	 * count.
	 */
	private void resetCanvas() {
		lineLayout.removeAllViews();
		isShapeCreated = false;
		enableShape = true;
		createShape = false;
		isShapeCreated = false;
		selVertexVals.clear();
		vertexVals.clear();
		for (int i = 0; i < ROWS * COLUMNS; i++) {
			vertexVals.add(i);
		}
		shapeCoords = null;
		intShapeCoords = null;
		ptrCount = -1;
		lineId = 1000;
	}

	// Returns id of the touched vertex, or -1 if none
	private int retVertexTouchPos(int x, int y) {
		// Scans only the ids still in vertexVals, so visited dots cannot be hit again; the 24 px
		// half-size is in raw pixels, and the first match in list order wins.
		for (int i = 0; i < vertexVals.size(); i++) {
			if (isInside(VertexPosArr.get(vertexVals.get(i)), x, y, 24, 24)) {
				return vertexVals.get(i);
			}
		}
		return -1;
	}

	/**
	 * Handles the reset label and the instruction image; returning true consumes the down event so
	 * the matching up event is delivered.
	 */
	class ToolsTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				switch (view.getId()) {
					// The label is redrawn with 2 as the fourth argument while pressed and back to
					// 1 on release, just before the canvas is reset.
					case R.id.textViewReset:
						mathUtilObj.fillRoundRectStroked(txtVwReset, -1, btnColor, 2,
								16);
						break;

					case R.id.imageViewInstruction:
						AnimResourceUtil.scaleFadeView(imgVwInst, 480, 270, 1, 0, 300);
						break;

					default:
						break;
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				switch (view.getId()) {

					case R.id.textViewReset:
						mathUtilObj.fillRoundRectStroked(txtVwReset, -1, btnColor, 1,
								16);
						resetCanvas();
						break;

					default:
						break;
				}
			}
			return true;
		}

	}

	/**
	 * Drives the interaction from touches on canvasLayout: while enableShape is set it builds the
	 * path, otherwise it shapes the solid.
	 */
	class CanvasTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			int vertexPos;

			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					startX = (int) event.getX();
					startY = (int) event.getY();

					if (enableShape) {
						startVert = retVertexTouchPos(startX, startY);
						// A path can start only on a dot, and only while lineId is still 1000,
						// meaning no segment has been fixed since the last reset.
						if (startVert != -1 && lineId == 1000) {
							lastVert = startVert;
							isCheck = true;
						}
					} else if (shapeCoords != null && isInsideBlock()) {
						if (!isShapeCreated) {
							createShape = true;
						}
					}

					break;

				case MotionEvent.ACTION_UP:
					if (enableShape) {
						// A path is kept only if it ends on its start dot with at least two
						// visited ids. For example, start 0, then 1, 7 and back to 0 gives [1, 7,
						// 0] and a triangle. Any other release in drawing mode, including a tap
						// off the dots, resets the canvas.
						if (startVert != lastVert || selVertexVals.size() <= 1) {
							resetCanvas();
						} else {
							// Collecting coordinates of the selected vertices
							enableShape = false;
							intShapeCoords = new int[selVertexVals.size()][2];
							for (int i = 0; i < selVertexVals.size(); i++) {
								intShapeCoords[i][0] = VertexPosArr.get(selVertexVals
										.get(i))[0];
								intShapeCoords[i][1] = VertexPosArr.get(selVertexVals
										.get(i))[1];
							}

							// Removes vertices lying on a straight line between
							// their neighbours
							checkStraightLines();
						}
						// Removes only the live rubber-band line; fixed segments keep lower ids.
						lineLayout.removeView(findViewById(lineId));
						isCheck = false;
					} else if (createShape) {
						// isShapeCreated stops later touches from arming another solid until
						// reset; ptrCount stays as recorded.
						createShape = false;
						isShapeCreated = true;
					}
					break;

				case MotionEvent.ACTION_MOVE:
					endX = (int) event.getX();
					endY = (int) event.getY();

					// The rubber band is redrawn from lastVert to the finger on every move.
					if (isCheck) {
						lineLayout.removeView(findViewById(lineId));
						canvasObj.createLine(ctx, lineLayout, lineId, new int[][]{
								VertexPosArr.get(lastVert), {endX, endY}}, lineColor,
								2);

						vertexPos = retVertexTouchPos(endX, endY);
						// Trace text of the touch state, not used further
						new StringBuilder("isCheck : ").append(isCheck)
								.append(" -- touchVert : ").append(vertexPos).toString();
						// Touching a new dot fixes the segment under the current lineId, then
						// bumps lineId so the next rubber band gets a fresh view.
						if (vertexPos != -1 && vertexPos != lastVert) {
							selVertexVals.add(vertexPos);

							lineLayout.removeView(findViewById(lineId));
							canvasObj.createLine(ctx, lineLayout, lineId, new int[][]{
									VertexPosArr.get(lastVert), VertexPosArr.get(vertexPos)},
									lineColor, 2);

							// The start dot stays hittable so the path can return to it and close;
							// any other dot is removed and can be visited once. indexOf cannot be
							// -1 here because the dot was just found in vertexVals.
							if (vertexPos != startVert) {
								vertexVals.remove(vertexVals.indexOf(vertexPos));
							}
							lastVert = vertexPos;
							lineId++;
						}
					}

					if (createShape) {
						// Getting number of fingers used at touch position
						if (ptrCount == -1) {
							// The finger count is taken from the first move of the drag and reused
							// until resetCanvas.
							ptrCount = event.getPointerCount();
						}

						// Setting end Position to start if in threshold for proper
						// square maths
						if ((endX > startX - 35) && (endX < startX + 35)) {
							endX = startX;
						}

						// Offsets are start minus end, so dragging up or left gives positive
						// values.
						diffX = startX - endX;
						diffY = startY - endY;

						// Possible Movements on Screen
						if (ptrCount == 2) {
							lineLayout.removeView(prismShape);
							prismShape = canvasObj.createAndReturnPrism(ctx,
									lineLayout, shapeCoords, diffY, diffX, fillColor,
									lineColor, FILL_ALPHA, 2, false);
						} else if (ptrCount == 1) {
							lineLayout.removeView(pyramidShape);
							pyramidShape = canvasObj.createAndReturnPyramid(ctx,
									lineLayout, shapeCoords, new Integer[]{endX, endY},
									fillColor, lineColor, FILL_ALPHA, 2);
						}
					}
					break;
			}

			// Always consumes the event so move and up events keep arriving.
			return true;
		}

	}
}
