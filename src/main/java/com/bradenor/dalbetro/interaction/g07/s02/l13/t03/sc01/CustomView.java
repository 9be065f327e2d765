/*
 * Builds an animated lesson screen about bar graphs. The constructor inflates a layout and looks
 * up its views. It then draws side labels, a grid, five coloured bars and axis lines into canvas
 * layouts through LayoutViewFactory. A timed chain of slide and fade animations reveals the
 * headers, an example, a table, the graph and finally the rising bars. Narration starts at
 * construction, and a destroy listener disposes the views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t03.sc01;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public Context ctx = null;
	public RelativeLayout rootContainer;

	public RelativeLayout tableLayout;
	public TranslateAnimation translate;
	public AlphaAnimation alphaAnim;

	public RelativeLayout canvasLayout, rightSideTextCanvasLayout,
			rightSideArrow,exampleLayout;

	public TextView middleHeader, bottomHeader;
	public LinearLayout middleHeaderLayout;

	public DrawUtils mathUtilObj;
	public LayoutViewFactory canvasObj;

	public String[] graphText;
	/**
	 * Indexed in the same order as xPosition, yPosition and barsLineCustomViewsIds, so index i
	 * colours bar i.
	 */
	public int[] PersonBarColor = {
			Color.parseColor("#f9ce1d"), // ira
			Color.parseColor("#9ccc65"), // ryan
			Color.parseColor("#25c69f"), // lina
			Color.parseColor("#64b5f6"), // dhruv
			Color.parseColor("#b388ff"), // chander
	};
	public int gridLineColor, canvasSideTextColor, arrowLineColor,
			cordinateLineColor;

	public View[] barsLineCustomViews, barGraphViews;

	/**
	 * Pixel sizes are computed once per instance. LAYOUT_HEIGHT is the baseline where every bar
	 * starts, and BLOCK_SIZE is both passed to drawGrid and used as the bar stroke width.
	 */
	public final int LAYOUT_WIDTH = ResourceUtil.getDpAsPixelX(275),
			LAYOUT_HEIGHT = ResourceUtil.getDpAsPixelX(250),

			BLOCK_SIZE = ResourceUtil.getDpAsPixelX(25),
			SIDETEXT_SIZE = (int) ResourceUtil.getScaledTextSize(16),
			GRID_ROWS = 10,
			GRID_COLOWN = 11;

	public int[] xPosition, yPosition, barsLineCustomViewsIds;

	public CustomView(Context context) {
		super(context);
		this.ctx = context;
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g07_s02_l13_t03_sc01, null);
		addView(rootContainer);

		// declareParams must run first, because the drawing calls below use canvasObj, mathUtilObj
		// and the layouts it finds; if they ran earlier, they would throw NullPointerException.
		declareParams();
		setTextOnMiddleHeader();
		drawGraphSideText(); // draw graphside text on Graph
		drawGrid();

		drawBarLine();
		drawCordinateLine();
		
		// These views are looked up only after drawBarLine has passed these same ids to
		// addLineWithId. screenAnimations indexes this array 0 to 4, so its order must stay the
		// same.
		barsLineCustomViews = new View[] { findViewById(R.id.ira_lineId),
				findViewById(R.id.ryan_lineId), findViewById(R.id.lina_lineId),
				findViewById(R.id.dhruv_lineId),
				findViewById(R.id.chander_lineId) };
		screenAnimations();

		ResourceUtil.playAudio("cbse_g07_s02_l13_sc_t3_01_a");
		// When the screen is destroyed, this disposes the views and stops the narration started
		// just above.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Sets the final visibility immediately rather than when the fade ends: VISIBLE only when
	 * toAlphaValue is exactly 1F, otherwise INVISIBLE. alphaAnim keeps only the latest animation.
	 */
	private void alphaAnimation(int delayedStart, int duration,
			float fromAlphaValue, float toAlphaValue, View v) {

		alphaAnim = new AlphaAnimation(fromAlphaValue, toAlphaValue);
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(delayedStart);
		v.startAnimation(alphaAnim);
		v.setVisibility(toAlphaValue == 1F ? VISIBLE : INVISIBLE);

	}

	private void declareParams() {
		canvasObj = LayoutViewFactory.getInstance(ctx);
		mathUtilObj = DrawUtils.getInstance();
		middleHeaderLayout = (LinearLayout) findViewById(R.id.middleHeaderLayout_a);
		middleHeader = (TextView) findViewById(R.id.tv_middleHeader_a);
		bottomHeader = (TextView) findViewById(R.id.tv_bottomHeader_a);
		canvasLayout = (RelativeLayout) findViewById(R.id.graph_layout_a);
		rightSideTextCanvasLayout = (RelativeLayout) findViewById(R.id.textCanvas_a);
		rightSideArrow = (RelativeLayout) findViewById(R.id.right_canvas_a);

		exampleLayout = (RelativeLayout) findViewById(R.id.exampleLayout_a);
		tableLayout = (RelativeLayout) findViewById(R.id.tableLayout_a);

		barGraphViews = new View[] { findViewById(R.id.Distance_TV_a),
				findViewById(R.id.studentName_TV_a),
				findViewById(R.id.textCanvas_a),
				findViewById(R.id.graph_layout_a),
				findViewById(R.id.img_arraow_a),
				findViewById(R.id.right_canvas_a), findViewById(R.id.ira),
				findViewById(R.id.ryan), findViewById(R.id.lina),
				findViewById(R.id.dhruv), findViewById(R.id.chander),
				findViewById(R.id.y_tv), findViewById(R.id.x_tv),
				findViewById(R.id.zero) };

		canvasSideTextColor = Color.parseColor("#78909c");
		cordinateLineColor = Color.parseColor("#b3fcff");
		arrowLineColor = Color.parseColor("#96a4ab");
		gridLineColor = Color.parseColor("#455a64");
	}

	private void drawBarLine() {
		xPosition = new int[] { 25, 75, 124, 174, 224 }; // x- pointer position
		yPosition = new int[] { 200, 150, 125, 100, 150 };// y- pointer position
		// Subtracted from each bar's top y, which shifts the top end by 2dp in pixels.
		int halfLineWidth = ResourceUtil.getDpAsPixelX(2);

		barsLineCustomViewsIds = new int[] { R.id.ira_lineId, R.id.ryan_lineId,
				R.id.lina_lineId, R.id.dhruv_lineId, R.id.chander_lineId };

		// Example for bar 0: x = getDpAsPixelX(25) + BLOCK_SIZE/2. The line runs from (x,
		// LAYOUT_HEIGHT) up to (x, getDpAsPixelX(200) - halfLineWidth), with a stroke BLOCK_SIZE
		// wide in PersonBarColor[0].
		for (int i = 0; i < xPosition.length; i++) {

			canvasObj.addLineWithId(
					ctx,
					canvasLayout,
					barsLineCustomViewsIds[i],
					new int[][] {
							{ ResourceUtil.getDpAsPixelX(xPosition[i])
									+ BLOCK_SIZE / 2, LAYOUT_HEIGHT },
							{
									ResourceUtil.getDpAsPixelX(xPosition[i])
											+ BLOCK_SIZE / 2,
									ResourceUtil.getDpAsPixelX(yPosition[i])
											- halfLineWidth } },
					PersonBarColor[i], BLOCK_SIZE);
		}

	}

	/**
	 * Runs after drawBarLine, so these lines are added to canvasLayout after the bars.
	 */
	private void drawCordinateLine() {
		// vertical left line for canvasLayout
		canvasObj.addLine(
				ctx,
				canvasLayout,
				new int[][] { { ResourceUtil.getDpAsPixelX(1), 0 },
						{ ResourceUtil.getDpAsPixelX(1), LAYOUT_HEIGHT } },
				cordinateLineColor, ResourceUtil.getDpAsPixelX(2));

		// horizontal bottom line for canvasLayout
		canvasObj.addLine(ctx, canvasLayout,
				new int[][] { { 0, LAYOUT_HEIGHT },
						{ LAYOUT_WIDTH, LAYOUT_HEIGHT } }, cordinateLineColor,
				ResourceUtil.getDpAsPixelX(2));

		// vertical line in rightSideArrow layout
		canvasObj.addLine(ctx, rightSideArrow, new int[][] {
				{ ResourceUtil.getDpAsPixelX(47), ResourceUtil.getDpAsPixelX(30) },
				{ ResourceUtil.getDpAsPixelX(47), ResourceUtil.getDpAsPixelX(285) }, }, arrowLineColor,
				ResourceUtil.getDpAsPixelX(3));
	}

	/**
	 * Ten labels run from "10" down to "1". The first label, "10", is the only two-character one
	 * and gets x 6 instead of 15. Each y comes from ViewHelper.multiplyAddInteger(i, 25, 22), and
	 * the positions pass through scalePointsBoxed before addTextShape.
	 */
	private void drawGraphSideText() {
		graphText = new String[] { "10", "9", "8", "7", "6", "5", "4", "3", "2",
				"1", };
		Integer[][] pos = new Integer[graphText.length][2];
		for (int i = 0; i < graphText.length; i++) {
			if ((i == 0))
				pos[i][0] = 6;
			else
				pos[i][0] = 15;

			pos[i][1] = ViewHelper.multiplyAddInteger(i, 25, 22);

		}
		canvasObj.addTextShape(ctx, rightSideTextCanvasLayout, -1,
				mathUtilObj.scalePointsBoxed(pos), graphText,
				canvasSideTextColor, SIDETEXT_SIZE, 255);
	}

	/**
	 * Passes GRID_ROWS (10), GRID_COLOWN (11), BLOCK_SIZE and gridLineColor with id -1. This runs
	 * before the bars and axes are added to canvasLayout.
	 */
	private void drawGrid() {
		canvasObj.addColoredCircle(ctx, canvasLayout, -1, 255, BLOCK_SIZE,
				new int[] { GRID_ROWS, GRID_COLOWN }, gridLineColor);
	}

	/**
	 * Timeline in milliseconds: the header slides at 500 and the bottom header at 1000, the
	 * example fades in at 3500, and the table slides in from -369dp at 4000. The graph parts fade
	 * in at 5000. Each bar then rises from 251dp below, starting at 6000 and staggered by 100 so
	 * they appear left to right.
	 */
	private void screenAnimations() {
		translateAnimation(500, 500, middleHeaderLayout, View.VISIBLE, 0, 0,
				ResourceUtil.getDpAsPixelX(-70), 0F);
		translateAnimation(1000, 1000, bottomHeader, View.VISIBLE, 0, 0,
				ResourceUtil.getDpAsPixelX(-120), 0F);
		alphaAnimation(3500, 1000, 0F, 1F, exampleLayout);
		translateAnimation(4000, 1000, tableLayout, View.VISIBLE,
				ResourceUtil.getDpAsPixelX(-369), 0,
				0F, 0);

		// fade in the bar graph views at 5000
		for (int i = 0; i < barGraphViews.length; i++) {
			alphaAnimation(5000, 1000, 0F, 1F, barGraphViews[i]);
		}

		translateAnimation(6000, 1000, barsLineCustomViews[0], View.VISIBLE, 0,
				0, ResourceUtil.getDpAsPixelX(251), 0F);
		translateAnimation(6100, 1000, barsLineCustomViews[1], View.VISIBLE, 0,
				0, ResourceUtil.getDpAsPixelX(251), 0F);
		translateAnimation(6200, 1000, barsLineCustomViews[2], View.VISIBLE, 0,
				0, ResourceUtil.getDpAsPixelX(251), 0F);
		translateAnimation(6300, 1000, barsLineCustomViews[3], View.VISIBLE, 0,
				0, ResourceUtil.getDpAsPixelX(251), 0F);
		translateAnimation(6400, 1000, barsLineCustomViews[4], View.VISIBLE, 0,
				0, ResourceUtil.getDpAsPixelX(251), 0F);		
	}

	private void setTextOnMiddleHeader() {
		// Html.fromHtml turns the b and br tags into bold runs and a line break in middleHeader.
		String s = "A graph in which <b> data </b> is <b> represented in the form of rectangular bars </b> is called a <b> BAR GRAPH </b>. <br/> A bar graph is created "
				+ "<b> to compare quantities in different categories/ groups </b>.";
		middleHeader.setText(Html.fromHtml(s));
	}

	/**
	 * Applies makeVisible at once, not when the slide finishes. translate keeps only the most
	 * recent animation.
	 */
	private void translateAnimation(int delay, int duration, View v,
			int makeVisible, float xCurrent, float xUntil, float yCurrent,
			float yUntil) {

		translate = new TranslateAnimation(xCurrent, xUntil, yCurrent, yUntil);
		translate.setDuration(duration);
		translate.setStartOffset(delay);
		v.startAnimation(translate);
		v.setVisibility(makeVisible);
	}

}
