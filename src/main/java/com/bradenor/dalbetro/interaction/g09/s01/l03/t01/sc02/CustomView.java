/*
 * Builds an interactive Cartesian plane where the learner places one point. The plane is 16 by 16
 * blocks, with axes through the centre and labels from –7 to 7. A touch on the grid, or a tap on
 * one of four step buttons, moves the pixel position xPos/yPos. Each path clamps that position to
 * one block inside the edge, keeps it on a block boundary, redraws the single ring and its
 * coordinate label, and updates the two readouts. The step buttons start disabled and dimmed, and
 * only the first touch enables them, so they always act on a point already on the grid.
 * graphHalfValue is set while the labels are drawn and is the origin index that every coordinate
 * conversion depends on.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l03.t01.sc02;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public Context ctx = null;
	/**
	 * Sizes are converted from dp to pixels once, when the view is built. BLOCK_SIZE is one grid
	 * unit, and the plane spans 16 of them.
	 */
	public final int STROKE_WIDTH = ResourceUtil.getDpAsPixelX(2);
	public final int VERTEX_RADIUS = ResourceUtil.getDpAsPixelX(6);
	public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(28);
	public int lineColor;
	public int vertexColor;
	public int textColor;

	/**
	 * Alpha given to the step buttons and the right-hand panel while they cannot be used.
	 */
	public final float DULL_ALPHA = 0.4f;
	public LayoutViewFactory canvasObj;
	public Typeface typeFace;
	public DrawUtils mathUtilObj;
	public RelativeLayout rootContainer, graph_Layout, textLayout, xminus_layout, xplus_layout, yminus_layout,
			yplus_layout;
	public LinearLayout rightside_layout;
	public TextView x_textview, y_textview;
	/**
	 * xPos and yPos are pixel offsets of the point inside graph_Layout, kept between BLOCK_SIZE
	 * and 15 * BLOCK_SIZE. graphHalfValue is the block index of the origin, 8, and stays 0 until
	 * insertGraphText runs.
	 */
	public int _cutMark, graphHalfValue, xPos, yPos;


	public CustomView(Context context) {
		super(context);
		this.ctx = context;
		LayoutInflater inflat = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflat.inflate(R.layout.cbse_g09_s01_l03_t01_sc02, null);
		addView(rootContainer);
		// declareParams needs the inflated layout attached first, because it finds every child
		// view through findViewById on this view.
		declareParams();
		ResourceUtil.playAudio("cbse_g09_s01_l03_t01_sc02");
		ResourceUtil.forceGcAndNotify();
	}

	private void createVertex() {

		// Removing the previous ring and label by their fixed ids keeps exactly one point on the
		// plane.
		graph_Layout.removeView(findViewById(R.id.VERTEX_ID));
		// The ring is drawn one pixel right of and below the block corner.
		canvasObj.addRingView(ctx, graph_Layout, R.id.VERTEX_ID, vertexColor, new int[] { this.xPos + 1, this.yPos + 1 },
				VERTEX_RADIUS);

		textLayout.removeView(findViewById(R.id.VERTEX_TEXT_ID));
		vertextDrawText(this.xPos, this.yPos);



		// Runs after every move, so a button whose step would leave the grid is dimmed and
		// disabled; this also overrides the blanket enable done on touch.
		enableDisableIncDecImages();

	}

	private void vertextDrawText(int xpos, int ypos) {

		String vertexName;

		int offsetDist = ResourceUtil.getDpAsPixelX(20);

		int xCoordTXT;

		int yCoordTXT;

		// The label goes to the right of points on or right of the vertical axis, and to the left
		// of points left of it. With BLOCK_SIZE 56, xpos 448 (the axis) exceeds 392, so the label
		// x is 448 + 56 + offsetDist.
		if ((xpos > ((BLOCK_SIZE * 16) / 2) - BLOCK_SIZE) && (xpos <= (BLOCK_SIZE * 16) - BLOCK_SIZE))
			xCoordTXT = xpos + BLOCK_SIZE + offsetDist;
		else if ((xpos >= BLOCK_SIZE) && (xpos <= ((BLOCK_SIZE * 16) / 2) - BLOCK_SIZE))
			xCoordTXT = xpos - offsetDist;
		else
			xCoordTXT = xpos;

		// On the horizontal-axis row the label sits a quarter block above the point; on every
		// other row it sits one block below.
		if (ypos == ((BLOCK_SIZE * 16) / 2))
			yCoordTXT = ypos - BLOCK_SIZE / 4;
		else
			yCoordTXT = ypos + BLOCK_SIZE;

		// Gives text such as (-3, 6), built from the same conversions that feed the two readouts.
		vertexName = "(" + xCoordValue(xpos) + ", " + yCoordValue(ypos) + ")";

		int txtSize = ResourceUtil.getDpAsPixelX(18);

		canvasObj.addTextLabel(ctx, textLayout, R.id.VERTEX_TEXT_ID, new Integer[] { xCoordTXT, yCoordTXT }, vertexName,
				textColor, txtSize, 255, typeFace);

	}

	private void declareParams() {
		canvasObj = LayoutViewFactory.getInstance(ctx);
		mathUtilObj = DrawUtils.getInstance();

		// insertDashMarks casts this value to a char and uses it as the tick glyph.
		_cutMark = 108;

		typeFace = mathUtilObj.loadFont(ctx, true, 'R');

		textLayout = (RelativeLayout) findViewById(R.id.outergraph);
		graph_Layout = (RelativeLayout) findViewById(R.id.graphcanvasLayout);
		rightside_layout = (LinearLayout) findViewById(R.id.rightsideLayout);
		x_textview = (TextView) findViewById(R.id.x_tv);
		y_textview = (TextView) findViewById(R.id.Y_tv);
		xplus_layout = (RelativeLayout) findViewById(R.id.layoutXPlus);
		xminus_layout = (RelativeLayout) findViewById(R.id.layoutXMinus);
		yplus_layout = (RelativeLayout) findViewById(R.id.layoutYPlus);
		yminus_layout = (RelativeLayout) findViewById(R.id.layoutYMinus);

		lineColor = Color.parseColor("#0085B0");
		vertexColor = Color.parseColor("#0D47A1");
		textColor = ContextCompat.getColor(ctx, R.color.text_color);

		int dist = ResourceUtil.getDpAsPixelX(1);

		// The drawing area is 16 blocks plus 1 dp and centred, so lines drawn at 16 * BLOCK_SIZE
		// still fall inside it.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((BLOCK_SIZE * 16) + dist,
		        (BLOCK_SIZE * 16) + dist);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		graph_Layout.setLayoutParams(params);

		canvasObj.addSizedCircle(ctx, graph_Layout, 150, BLOCK_SIZE, new int[] { 18, 18 });

		// Vertical axis at the centre column, 8 blocks in; the next call draws the horizontal axis
		// along the centre row.
		canvasObj.addLine(
				ctx, graph_Layout, new int[][] { new int[] { (BLOCK_SIZE * 8), 0 },
						new int[] { (BLOCK_SIZE * 8), (BLOCK_SIZE * 16) } },
				lineColor, STROKE_WIDTH);

		canvasObj.addLine(
				ctx, graph_Layout,
				new int[][] { new int[] { 0, (BLOCK_SIZE * 8) }, new int[] { (BLOCK_SIZE * 16), (BLOCK_SIZE * 8) } },
				lineColor, STROKE_WIDTH);

		// Must run before insertDashMarks and before any touch, because it sets graphHalfValue.
		// Left at 0, the centre tick would not be skipped and every coordinate would be shifted by
		// 8.
		insertGraphText();

		insertDashMarks();

		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.toptext_id),
		        "Tap any point on the Cartesian plane to see its coordinates. Or, enter coordinates to see the location of the point.",
		        22, 'R', false);

		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.corx_tv), "x coordinate =", 24, 'B', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.cory_tv), "y coordinate =", 24, 'B', false);

		mathUtilObj.setRoundedBackground(findViewById(R.id.outerroundrec_x), Color.parseColor("#CFD8DC"), 4.0f);
		mathUtilObj.setRoundedBackground(findViewById(R.id.outerroundrec_y), Color.parseColor("#CFD8DC"), 4.0f);

		graph_Layout.setOnTouchListener(new GraphCordinatePoint());

		xplus_layout.setOnClickListener(new ImageCLickListener());
		xminus_layout.setOnClickListener(new ImageCLickListener());
		yplus_layout.setOnClickListener(new ImageCLickListener());
		yminus_layout.setOnClickListener(new ImageCLickListener());

		// No point is placed yet, so the step buttons start disabled and the panel dimmed until
		// the first touch.
		rightside_layout.setAlpha(DULL_ALPHA);
		xplus_layout.setEnabled(false);
		xminus_layout.setEnabled(false);
		yplus_layout.setEnabled(false);
		yminus_layout.setEnabled(false);

	}

	private void enableDisableIncDecImages() {

		// The bounds match the clamp limits in graphCanvasBoundryCheck, so x stops at coordinates
		// –7 and 7.
		xminus_layout.setAlpha((xPos == BLOCK_SIZE) ? DULL_ALPHA : 1.0f);
		xminus_layout.setEnabled(xPos != BLOCK_SIZE);

		xplus_layout.setAlpha((xPos == (BLOCK_SIZE * 15)) ? DULL_ALPHA : 1.0f);
		xplus_layout.setEnabled(xPos != (BLOCK_SIZE * 15));

		// yPlus moves the point up, which lowers yPos. It is therefore blocked at the top row,
		// BLOCK_SIZE (coordinate 7), and yMinus is blocked at the bottom row.
		yplus_layout.setAlpha((yPos == BLOCK_SIZE) ? DULL_ALPHA : 1.0f);
		yplus_layout.setEnabled(yPos != BLOCK_SIZE);

		yminus_layout.setAlpha((yPos != (BLOCK_SIZE * 15)) ? 1.0f : DULL_ALPHA);
		yminus_layout.setEnabled(yPos != (BLOCK_SIZE * 15));

	}

	// //////////////////////////////////////////////////////////////////////////////
	// GRAPH SECTION
	// //////////////////////////////////////////////////////////////////////////////

	private void exactVertexLocation() {

		// Rounds down to the block corner: with BLOCK_SIZE 56, x 300 gives 300 - 20 = 280, which
		// is block 5.
		xPos = xPos - (xPos % BLOCK_SIZE);
		yPos = yPos - (yPos % BLOCK_SIZE);

	}

	private int xCoordValue(int value) {

		// Block index minus the origin index: 280 / 56 = 5, minus 8, gives –3. Integer division
		// drops any remainder.
		int xcoord = (value / BLOCK_SIZE) - graphHalfValue;

		return xcoord;

	}

	private int yCoordValue(int value) {

		// Screen y grows downward, so the sign is reversed: 112 / 56 = 2 gives 8 - 2 = 6.
		int ycoord = graphHalfValue - (value / BLOCK_SIZE);

		return ycoord;

	}

	// *** Check, you should not go beyond the Graph boundry
	private void graphCanvasBoundryCheck() {

		// The limits are the first and last inner grid lines, at 1 and 15 blocks, which are
		// coordinates –7 and 7. The edges at 0 and 16 blocks are never used.
		if (xPos < BLOCK_SIZE)
			xPos = BLOCK_SIZE;
		else if (xPos > (BLOCK_SIZE * 15))
			xPos = BLOCK_SIZE * 15;

		if (yPos < BLOCK_SIZE)
			yPos = BLOCK_SIZE;
		else if (yPos > (BLOCK_SIZE * 15))
			yPos = BLOCK_SIZE * 15;

	}

	class GraphCordinatePoint implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			// Only the press is handled; moves and releases are consumed but ignored, so dragging
			// does not move the point.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				// Enabled before createVertex, which then disables any button sitting at an edge.
				xplus_layout.setEnabled(true);
				xminus_layout.setEnabled(true);
				yplus_layout.setEnabled(true);
				yminus_layout.setEnabled(true);

				rightside_layout.setAlpha(1.0f);

				xPos = (int) event.getX();
				yPos = (int) event.getY();

				// Clamp, then snap. Both bounds are multiples of BLOCK_SIZE, so the snapped result
				// stays inside them.
				graphCanvasBoundryCheck();

				exactVertexLocation();

				createVertex();

				x_textview.setText(String.valueOf(xCoordValue(xPos)));
				y_textview.setText(String.valueOf(yCoordValue(yPos)));

			}

			// Returning true for every event keeps the whole gesture on this listener.
			return true;

		}

	}// END OF GraphCordinatePoint CLASS

	class ImageCLickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// xPos and yPos are already on block boundaries here, so a one-block step keeps them
			// there, and the clamp still bounds any step past the edge.
			switch (v.getId()) {
			case R.id.layoutXPlus:
				xPos = xPos + BLOCK_SIZE;
				graphCanvasBoundryCheck();
				x_textview.setText(String.valueOf(xCoordValue(xPos)));
				createVertex();
				break;

			case R.id.layoutXMinus:
				xPos = xPos - BLOCK_SIZE;
				graphCanvasBoundryCheck();
				x_textview.setText(String.valueOf(xCoordValue(xPos)));
				createVertex();
				break;

			// Up on the plane means a smaller screen y, so yPlus subtracts.
			case R.id.layoutYPlus:
				yPos = yPos - BLOCK_SIZE;
				graphCanvasBoundryCheck();
				y_textview.setText(String.valueOf(yCoordValue(yPos)));
				createVertex();
				break;

			case R.id.layoutYMinus:
				yPos = yPos + BLOCK_SIZE;
				graphCanvasBoundryCheck();
				y_textview.setText(String.valueOf(yCoordValue(yPos)));
				createVertex();
				break;

			default:
				break;
			}

		}
	}// End of ImageCLickListener class.

	private void insertDashMarks() {

		String tempCharacterVal;
		char spl_cutMark = (char) _cutMark;

		int txtSize, ydist, COORDDIST;

		COORDDIST = ResourceUtil.getDpAsPixelX(2);
		ydist = ResourceUtil.getDpAsPixelX(228);
		txtSize = ResourceUtil.getDpAsPixelX(14);

		// Every entry is overwritten in the loop below.
		String[] arrMarks = new String[] { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };

		Integer[][] arrCoord = new Integer[17][2];

		for (int i = 0; i < 17; i++) {

			// No tick is drawn at the origin (index graphHalfValue, 8) or at the two outer edges,
			// indices 0 and 16.
			if ((i == graphHalfValue) || (i == 0) || (i == 16))
				tempCharacterVal = "";
			else
				tempCharacterVal = Character.toString(spl_cutMark);

			arrMarks[i] = tempCharacterVal;
			// Each tick's position steps with i at BLOCK_SIZE spacing, while the other coordinate
			// is the fixed ydist.
			arrCoord[i] = new Integer[] { ViewHelper.scaledInset(BLOCK_SIZE, i, COORDDIST), ydist };

		}

		canvasObj.addTextShape(ctx, graph_Layout, -1, arrCoord, arrMarks, lineColor, txtSize, 255);
		// The same 17 marks are drawn a second time and that copy is rotated 90 degrees, so one
		// set of positions serves both axes.
		canvasObj.addTextShape(ctx, graph_Layout, -1, arrCoord, arrMarks, lineColor, txtSize, 255).setRotation(90.0f);

	}

	private void insertGraphText() {

		// Indices 1 to 15 hold 7 down to –7, with blanks at 0, 8 and 16. The first coordinate
		// below is fixed at the centre column and the second steps with i, so these labels run
		// down the vertical axis, agreeing with yCoordValue (index 1 gives 7).
		String[] arr_X = new String[] { "", "7", "6", "5", "4", "3", "2", "1", "", "–1", "–2", "–3", "–4", "–5", "–6",
		        "–7", "" };

		// These labels step with i in the first coordinate along one fixed row. They therefore
		// mark the horizontal axis from -7 on the left to 7, with O at the origin, matching
		// xCoordValue.
		String[] arr_Y = new String[] { "", "-7", "-6", "-5", "-4", "-3", "-2", "-1", "O", "1", "2", "3", "4", "5", "6",
		        "7", "" };

		Integer[][] arrCoord_X = new Integer[arr_X.length][2];
		Integer[][] arrCoord_Y = new Integer[arr_Y.length][2];

		// 17 labels give 8, the origin index used by xCoordValue, yCoordValue and insertDashMarks.
		graphHalfValue = arr_X.length / 2;

		int _COOR_DIST_ONE, _COOR_DIST_TWO, _COOR_DIST_THREE, _COOR_DIST_FOUR, _COOR_DIST_FIVE;

		_COOR_DIST_ONE = ResourceUtil.getDpAsPixelX(2);
		_COOR_DIST_TWO = ResourceUtil.getDpAsPixelX(8);
		_COOR_DIST_THREE = ResourceUtil.getDpAsPixelX(20);
		_COOR_DIST_FOUR = ResourceUtil.getDpAsPixelX(24);
		_COOR_DIST_FIVE = ResourceUtil.getDpAsPixelX(36);

		for (int i = 0; i < arr_X.length; i++) {

			int dist = _COOR_DIST_ONE;

			// Labels before the origin index get a 10 dp offset instead of 2 dp.
			if (i < graphHalfValue)
				dist = _COOR_DIST_ONE + _COOR_DIST_TWO;

			arrCoord_X[i][0] = ViewHelper.multiplySubtractInteger(BLOCK_SIZE, 8, dist);
			arrCoord_X[i][1] = ViewHelper.multiplySubtractInteger(BLOCK_SIZE, i, _COOR_DIST_THREE);

			// Offsets for the horizontal-axis labels: 24 dp for negative values, 36 dp for the
			// origin O, and 28 dp for positive values.
			if (i < graphHalfValue)
				dist = _COOR_DIST_FOUR;
			else if (i == 8)
				dist = _COOR_DIST_FIVE;
			else
				dist = _COOR_DIST_THREE + _COOR_DIST_TWO;

			arrCoord_Y[i][0] = ViewHelper.multiplySubtractInteger(BLOCK_SIZE, i, dist);

			// All horizontal-axis labels share one row, one block plus 6 dp past the centre row of
			// the grid.
			arrCoord_Y[i][1] = (BLOCK_SIZE * 9) + _COOR_DIST_TWO - _COOR_DIST_ONE;

		}

		int txtSize = ResourceUtil.getDpAsPixelX(18);

		canvasObj.addTextShapeFont(ctx, textLayout, -1, arrCoord_X, arr_X, textColor, txtSize, 255, typeFace);
		canvasObj.addTextShapeFont(ctx, textLayout, -1, arrCoord_Y, arr_Y, textColor, txtSize, 255, typeFace);

	}

}
