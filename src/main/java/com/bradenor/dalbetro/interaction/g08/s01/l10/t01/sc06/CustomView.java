/*
 * Runs a quiz screen with three shapes. For each shape the learner picks one of two tiles for each
 * of three views, checks the picks and can open an answer image. The constructor inflates the
 * layout, wires views, colours and listeners in declareParams, starts the screen audio and
 * registers a destroy callback that disposes the view and releases the media player. Tapping a
 * shape tile sets pageNo, and loadShapeLayout fills the shape panel from page-indexed arrays. The
 * two touch listeners then drive the shared state in viewSelArr, respArr and isRespVisib, and
 * evaluateResp compares viewSelArr with row pageNo of ansArrView.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l10.t01.sc06;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

public class CustomView extends DisposableRelativeLayout {
	public Context ctx = null;

	public RelativeLayout rootContainer;

	public RelativeLayout contentLayout;
	/**
	 * Six answer tiles forming three pairs: tiles 2j and 2j+1 are the two choices for view j, and
	 * tapping them sets viewSelArr[j] to 0 or 1.
	 */
	public RelativeLayout[] layoutBoxArr;
	public RelativeLayout showAnsLayout;
	public RelativeLayout shapeLayout;
	public RelativeLayout[] shapeVwArr;
	public int gridTileColor, gridTileTapColor;

	public TextView txtVwReset, txtVwShowAns;
	public ImageView[] imgVwResp, imgVwArrowArr;
	public ImageView[] imgVwBoxArr;

	public ImageView imgVwShape, imgVwCheck, imgVwCloseShape, imgVwCloseAns;
	/**
	 * Choice per view, indices 0..2: -1 means no tile chosen, 0 the first tile of the pair, 1 the
	 * second; -1 never equals an answer, so an unanswered view is marked wrong.
	 */
	public int[] viewSelArr;
	public int[][] ansArrView;
	public int[][] respArrView;
	public TextView[] txtVwHeaderArr;

	public int pageNo;

	public MathsResourceUtil mathUtilObj;

	public int vwNameColor;
	public int tileDownColor, tileUpColor, tileDefColor;
	/**
	 * Shape image names indexed by pageNo; imgResDimen holds each image's width and height and is
	 * passed through returnIntArr once in declareParams before any use.
	 */
	public String[] imgRes = { "t1_06_01", "t1_06_02", "t1_06_03" };
	public int[][] imgResDimen = { { 148, 247 }, { 204, 186 }, { 249, 144 } };
	public String[] ansImgRes = { "t1_06_27", "t1_06_29", "t1_06_28" };

	/**
	 * Per view, 1 if the last check found it correct and 0 otherwise; gridItemTouchDown keeps the
	 * marks of views holding 1 visible.
	 */
	public int[] respArr;
	public ImageView imgVwAns;
	/**
	 * True from a check until the next tile press, so only the first press after evaluateResp
	 * clears the wrong marks.
	 */
	public boolean isRespVisib;

	/**
	 * Six option image names per page, one per tile in layoutBoxArr order.
	 */
	public String[][] optionsImgArr = { { "t1_06_04", "t1_06_07", "t1_06_08", "t1_06_05", "t1_06_06", "t1_06_09" },
			{ "t1_06_21", "t1_06_18", "t1_06_20", "t1_06_17", "t1_06_16", "t1_06_19" },
			{ "t1_06_13", "t1_06_10", "t1_06_11", "t1_06_14", "t1_06_15", "t1_06_12" } };

	public int rightPageColor, wrongPageColor, btnColor;

	public CustomView(Context ctx) {
		super(ctx);
		this.ctx = ctx;
		LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s01_l10_t01_sc06, null);
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();
		// Runs after addView because declareParams looks up every child with this view's
		// findViewById.
		declareParams();
		disposeMediaPlayer();
	}

	private void declareParams() {
		mathUtilObj = MathsResourceUtil.getInstance();

		contentLayout = findViewById(R.id.contentLayout);
		int[] layoutBoxId = { R.id.layoutBox1, R.id.layoutBox2, R.id.layoutBox3, R.id.layoutBox4, R.id.layoutBox5,
				R.id.layoutBox6 };
		layoutBoxArr = new RelativeLayout[layoutBoxId.length];

		for (int i = 0; i < layoutBoxId.length; i++) {
			layoutBoxArr[i] = findViewById(layoutBoxId[i]);
			// All tiles share ToolsTouchListener, which tells them apart by view id.
			layoutBoxArr[i].setOnTouchListener(new ToolsTouchListener());
		}

		shapeLayout = findViewById(R.id.shapeLayout);

		showAnsLayout = findViewById(R.id.showAnsLayout);
		txtVwReset = findViewById(R.id.textViewReset);
		txtVwShowAns = findViewById(R.id.textViewShowAns);
		imgVwAns = findViewById(R.id.imageViewAns);

		imgVwShape = findViewById(R.id.imageViewShape);
		imgVwCheck = findViewById(R.id.imageViewCheck);
		imgVwCloseShape = findViewById(R.id.imageViewCloseShape);
		imgVwCloseAns = findViewById(R.id.imageViewCloseAns);

		int[] imgRespId = { R.id.imageViewResp1, R.id.imageViewResp2, R.id.imageViewResp3 };
		int[] txtVwViewId = { R.id.textViewView1, R.id.textViewView2, R.id.textViewView3 };
		int[] imgVwArrowId = { R.id.imageViewArrow1, R.id.imageViewArrow2, R.id.imageViewArrow3 };
		imgVwResp = new ImageView[imgRespId.length];
		viewSelArr = new int[imgRespId.length];
		txtVwHeaderArr = new TextView[txtVwViewId.length];
		imgVwArrowArr = new ImageView[imgVwArrowId.length];
		for (int i = 0; i < imgVwResp.length; i++) {
			imgVwResp[i] = findViewById(imgRespId[i]);
			txtVwHeaderArr[i] = findViewById(txtVwViewId[i]);
			viewSelArr[i] = -1;
			imgVwArrowArr[i] = findViewById(imgVwArrowId[i]);
		}

		int[] shapeVId = { R.id.layoutShape1, R.id.layoutShape2, R.id.layoutShape3 };
		shapeVwArr = new RelativeLayout[shapeVId.length];
		for (int i = 0; i < shapeVId.length; i++) {
			shapeVwArr[i] = findViewById(shapeVId[i]);
			// Shape tiles use their own listener: touch-down tints them and touch-up opens the
			// shape panel.
			shapeVwArr[i].setOnTouchListener(new gridItemTouchListener());
			mathUtilObj.fillRoundRectStroked(shapeVwArr[i], Color.WHITE, Color.parseColor("#E0E0E0"), 1, 1f);
		}

		int[] imgVwBoxId = { R.id.imageViewBox1, R.id.imageViewBox2, R.id.imageViewBox3, R.id.imageViewBox4,
				R.id.imageViewBox5, R.id.imageViewBox6 };
		imgVwBoxArr = new ImageView[imgVwBoxId.length];
		for (int i = 0; i < imgVwBoxId.length; i++) {
			imgVwBoxArr[i] = findViewById(imgVwBoxId[i]);
		}

		rightPageColor = ctx.getResources().getColor(R.color.l10_pageno_right);
		wrongPageColor = ctx.getResources().getColor(R.color.l10_pageno_wrong);
		btnColor = ctx.getResources().getColor(R.color.l10_btn_color);
		gridTileColor = ctx.getResources().getColor(R.color.l10_gridtile_color);
		gridTileTapColor = Color.parseColor("#BBDEFB");
		vwNameColor = Color.parseColor("#536DFE");
		tileDownColor = Color.parseColor("#42A5F5");
		tileUpColor = Color.parseColor("#DBDBDB");
		tileDefColor = Color.parseColor("#EEEEEE");
		for (int i = 0; i < txtVwHeaderArr.length; i++) {
			mathUtilObj.fillRoundRectBgColor(txtVwHeaderArr[i], vwNameColor, 16f);
		}

		mathUtilObj.fillRoundRectStroked(txtVwReset, Color.WHITE, btnColor, 1, 16f);
		mathUtilObj.fillRoundRectStroked(txtVwShowAns, Color.WHITE, btnColor, 1, 16f);

		txtVwReset.setOnTouchListener(new ToolsTouchListener());
		txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
		imgVwCheck.setOnTouchListener(new ToolsTouchListener());
		imgVwCloseShape.setOnTouchListener(new ToolsTouchListener());
		imgVwCloseAns.setOnTouchListener(new ToolsTouchListener());

		// The panels' ids are in neither switch of ToolsTouchListener, but it returns true, so
		// touches on an open panel are consumed instead of reaching the views beneath.
		shapeLayout.setOnTouchListener(new ToolsTouchListener());
		showAnsLayout.setOnTouchListener(new ToolsTouchListener());

		pageNo = 0;
		respArr = new int[3];
		isRespVisib = false;
		// Expected choice per view, one row per page; for page 0 the first and third views expect
		// their first tile and the second view its second tile.
		ansArrView = new int[][] { { 0, 1, 0 }, { 1, 1, 0 }, { 1, 0, 1 } };
		respArrView = new int[][] { { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 } };

		// Processed once here; loadShapeLayout reads the result on every page change, so passing
		// it again would process it twice.
		imgResDimen = mathUtilObj.returnIntArr(imgResDimen);

		ResourceUtil.playAudio("cbse_g08_s01_l10_t01_sc06");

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
	 * A disabled view does not deliver touches to its OnTouchListener, so false locks every tile
	 * and true unlocks them.
	 */
	private void enableDisableGrid(boolean state) {
		for (int j = 0; j < layoutBoxArr.length; j++) {
			layoutBoxArr[j].setEnabled(state);
		}
	}

	/**
	 * Example on page 0 (answers 0,1,0) with picks 0,1,-1: views 0 and 1 match and view 2 does
	 * not, so respArr becomes 1,1,0, headers 0 and 1 turn rightPageColor, header 2 turns
	 * wrongPageColor, and tiles 0 to 3 are disabled.
	 */
	private void evaluateResp() {
		for (int j = 0; j < ansArrView[pageNo].length; j++) {
			int imgId, colorId;
			// imgId is 0 for a correct selection, 1 otherwise
			if (viewSelArr[j] == ansArrView[pageNo][j]) {
				imgId = 0;
			} else {
				imgId = 1;
			}
			// Flips imgId so that respArr[j] is 1 for a correct view.
			respArr[j] = imgId ^ 1;
			String imgStr = "t1_05_10";
			if (imgId == 1) {
				imgStr = "t1_05_11";
			}
			imgVwResp[j].setImageBitmap(ResourceUtil.getPngBitmap(imgStr));
			imgVwResp[j].setVisibility(View.VISIBLE);
			colorId = (imgId == 1 ? wrongPageColor : rightPageColor);
			mathUtilObj.fillRoundRectBgColor(txtVwHeaderArr[j], colorId, 16f);
			// A correct view's two tiles are disabled so its choice can't change, while wrong
			// views stay open for another try.
			if (imgId == 0) {
				int k = j * 2;
				layoutBoxArr[k].setEnabled(false);
				layoutBoxArr[k + 1].setEnabled(false);
			}
		}
		isRespVisib = true;
	}

	class gridItemTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				// Tints the pressed tile; loadShapeLayout restores it on touch-up.
				mathUtilObj.fillRoundRectStroked(view, gridTileTapColor, Color.parseColor("#E0E0E0"), 1, 1f);

			} else if (event.getAction() == MotionEvent.ACTION_UP) {

				switch (view.getId()) {
				case R.id.layoutShape1:
					pageNo = 0;
					break;
				case R.id.layoutShape2:
					pageNo = 1;
					break;
				case R.id.layoutShape3:
					pageNo = 2;
					break;
				}
				loadShapeLayout();
			}
			return true;
		}
	}

	private void loadShapeLayout() {
		// shapeVwArr[pageNo] is the tile tinted on touch-down, because its id set pageNo.
		mathUtilObj.fillRoundRectStroked(shapeVwArr[pageNo], Color.WHITE, Color.parseColor("#E0E0E0"), 1, 1f);

		RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(imgResDimen[pageNo][0],
				imgResDimen[pageNo][1]);
		rllp.addRule(RelativeLayout.CENTER_IN_PARENT);
		imgVwShape.setImageBitmap(ResourceUtil.getPngBitmap(imgRes[pageNo]));
		imgVwShape.setLayoutParams(rllp);

		AnimResourceUtil.transFadeView(shapeLayout, 0f, 1f, 0, 540, 0, 0, 300, 0, false);

		imgVwCloseShape.setEnabled(true);

		// Clears the previous page's choices and marks and re-enables every tile before the new
		// page's images load.
		resetGrid();

		// Positions for page 0; pages 1 and 2 replace them before returnIntArr processes the
		// chosen set.
		int[][] imgVwArrowPos = new int[][] { { 200, 60 }, { 100, 410 }, { 280, 400 } };
		if (pageNo == 1) {
			imgVwArrowPos = new int[][] { { 220, 70 }, { 80, 360 }, { 300, 360 } };
		} else if (pageNo == 2) {
			imgVwArrowPos = new int[][] { { 200, 120 }, { 100, 340 }, { 320, 340 } };
		}
		imgVwArrowPos = mathUtilObj.returnIntArr(imgVwArrowPos);
		for (int j = 0; j < txtVwHeaderArr.length; j++) {
			mathUtilObj.fillRoundRectBgColor(txtVwHeaderArr[j], vwNameColor, 16f);
			imgVwArrowArr[j].setX(imgVwArrowPos[j][0]);
			imgVwArrowArr[j].setY(imgVwArrowPos[j][1]);
		}

		int[][] optionImgResDim = returnOptionsImgDimes();

		for (int i = 0; i < imgVwBoxArr.length; i++) {
			imgVwBoxArr[i].setImageBitmap(ResourceUtil.getPngBitmap(optionsImgArr[pageNo][i]));

			rllp = new RelativeLayout.LayoutParams(optionImgResDim[i][0], optionImgResDim[i][1]);
			rllp.addRule(RelativeLayout.CENTER_IN_PARENT);
			imgVwBoxArr[i].setLayoutParams(rllp);
		}

		// Tiles 4 and 5 are mirrored only on page 1; setting 1 on the other pages undoes a mirror
		// left from an earlier visit to page 1.
		int i2 = (pageNo == 1 ? -1 : 1);
		imgVwBoxArr[4].setScaleX(i2);

		i2 = (pageNo == 1 ? -1 : 1);
		imgVwBoxArr[5].setScaleX(i2);

		imgVwAns.setImageBitmap(ResourceUtil.getPngBitmap(ansImgRes[pageNo]));
	}

	/**
	 * Width and height of each of the six option images for pageNo, in tile order; a pageNo
	 * outside 0..2 leaves arr null.
	 */
	private int[][] returnOptionsImgDimes() {
		int[][] arr = null;
		switch (pageNo) {
		case 0:
			arr = new int[][] { { 40, 80 }, { 42, 85 }, { 60, 67 }, { 60, 60 }, { 42, 86 }, { 40, 82 } };
			break;
		case 1:
			arr = new int[][] { { 69, 69 }, { 67, 69 }, { 113, 75 }, { 111, 75 }, { 103, 69 }, { 100, 71 } };
			break;
		case 2:
			arr = new int[][] { { 106, 48 }, { 106, 48 }, { 95, 52 }, { 95, 59 }, { 77, 50 }, { 77, 50 } };
			break;
		}
		arr = mathUtilObj.returnIntArr(arr);
		return arr;
	}

	/**
	 * Tile indices 0..2 double as view indices for the marks, headers and choices, so only the
	 * first imgVwResp.length passes touch them.
	 */
	private void resetGrid() {
		for (int j = 0; j < layoutBoxArr.length; j++) {
			layoutBoxArr[j].setBackgroundColor(tileDefColor);
			if (j < imgVwResp.length) {
				imgVwResp[j].setVisibility(View.INVISIBLE);
				mathUtilObj.fillRoundRectBgColor(txtVwHeaderArr[j], vwNameColor, 16f);
				viewSelArr[j] = -1;
			}
		}
		enableDisableGrid(true);
	}

	/**
	 * Highlights tile box and returns its partner lastViewInd to the default colour, since each
	 * view holds one choice; for example, box 2 (layoutBox3) clears box 3.
	 */
	private void gridItemTouchDown(int box, int lastViewInd) {

		layoutBoxArr[box].setBackgroundColor(tileDownColor);
		layoutBoxArr[lastViewInd].setBackgroundColor(tileDefColor);

		// Only the first press after a check hides the marks and restores the headers of wrong
		// views; correct views keep theirs.
		if (isRespVisib) {
			for (int i = 0; i < respArr.length; i++) {
				if (respArr[i] != 1) {
					imgVwResp[i].setVisibility(View.INVISIBLE);
					mathUtilObj.fillRoundRectBgColor(txtVwHeaderArr[i], vwNameColor, 16f);
				}
			}
			isRespVisib = false;
		}
	}

	class ToolsTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				switch (view.getId()) {
				case R.id.layoutBox1:
					gridItemTouchDown(0, 1);
					break;
				case R.id.layoutBox2:
					gridItemTouchDown(1, 0);
					break;
				case R.id.layoutBox3:
					gridItemTouchDown(2, 3);
					break;
				case R.id.layoutBox4:
					gridItemTouchDown(3, 2);
					break;
				case R.id.layoutBox5:
					gridItemTouchDown(4, 5);
					break;
				case R.id.layoutBox6:
					gridItemTouchDown(5, 4);
					break;
				case R.id.textViewReset:
					// Touch-down only changes appearance (stroke 2 or a pressed image); the action
					// runs on ACTION_UP, which restores stroke 1.
					mathUtilObj.fillRoundRectStroked(txtVwReset, Color.WHITE, btnColor, 2, 16f);
					break;
				case R.id.textViewShowAns:
					mathUtilObj.fillRoundRectStroked(txtVwShowAns, Color.WHITE, btnColor, 2, 16f);
					break;
				case R.id.imageViewCheck:
					imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_03"));
					break;
				case R.id.imageViewCloseShape:
					imgVwCloseShape.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_16"));
					break;
				case R.id.imageViewCloseAns:
					imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_16"));
					break;

				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				// Touch-up records the choice: tile 2j sets viewSelArr[j] to 0 and tile 2j+1 sets
				// it to 1, and the tile keeps tileUpColor.
				switch (view.getId()) {
				case R.id.layoutBox1:
					layoutBoxArr[0].setBackgroundColor(tileUpColor);
					viewSelArr[0] = 0;
					break;
				case R.id.layoutBox2:
					layoutBoxArr[1].setBackgroundColor(tileUpColor);
					viewSelArr[0] = 1;
					break;
				case R.id.layoutBox3:
					layoutBoxArr[2].setBackgroundColor(tileUpColor);
					viewSelArr[1] = 0;
					break;
				case R.id.layoutBox4:
					layoutBoxArr[3].setBackgroundColor(tileUpColor);
					viewSelArr[1] = 1;
					break;
				case R.id.layoutBox5:
					layoutBoxArr[4].setBackgroundColor(tileUpColor);
					viewSelArr[2] = 0;
					break;
				case R.id.layoutBox6:
					layoutBoxArr[5].setBackgroundColor(tileUpColor);
					viewSelArr[2] = 1;
					break;
				case R.id.textViewReset:
					mathUtilObj.fillRoundRectStroked(txtVwReset, Color.WHITE, btnColor, 1, 16f);
					resetGrid();
					break;
				case R.id.textViewShowAns:
					mathUtilObj.fillRoundRectStroked(txtVwShowAns, Color.WHITE, btnColor, 1, 16f);
					// While the answer panel is open, Show Answer, Check and Reset stay disabled
					// until one of the close buttons re-enables them.
					showAnsLayout.setVisibility(View.VISIBLE);
					View ansLayout = findViewById(R.id.ansImgLayout);
					AnimResourceUtil.transFadeView(ansLayout, 0f, 1f, -420, 0, 0, 0, 300, 0, false);
					View ansLayoutBg = findViewById(R.id.imageViewAnsBg);
					AnimResourceUtil.fadeView(ansLayoutBg, 0f, 1f, 300, 0);

					imgVwCloseAns.setEnabled(true);
					txtVwShowAns.setEnabled(false);
					imgVwCheck.setEnabled(false);
					txtVwReset.setEnabled(false);
					break;
				case R.id.imageViewCheck:
					imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_02"));
					// Check may run with views still at -1; those views are marked wrong.
					evaluateResp();
					break;
				case R.id.imageViewCloseShape:
					imgVwCloseShape.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_15"));
					imgVwCloseShape.setEnabled(false);
					// The argument order here reverses the one loadShapeLayout uses to open the
					// panel.
					AnimResourceUtil.transFadeView(shapeLayout, 1f, 0f, 0, 0, 0, 540, 300, 0, false);
					if (showAnsLayout.getVisibility() == View.VISIBLE) {
						AnimResourceUtil.transFadeView(showAnsLayout, 1f, 0f, 0, 0, 0, 220, 300, 0, false);
					}
					// Show Answer, Check and Reset are re-enabled even if the answer panel was open
					// when the shape panel closed.
					txtVwShowAns.setEnabled(true);
					imgVwCheck.setEnabled(true);
					txtVwReset.setEnabled(true);
					break;
				case R.id.imageViewCloseAns:
					imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_15"));
					AnimResourceUtil.transFadeView(findViewById(R.id.ansImgLayout), 1f, 0f, 0, 0, -420, 0, 300, 0,
							false);
					AnimResourceUtil.fadeView(findViewById(R.id.imageViewAnsBg), 1f, 0f, 300, 0);
					AnimResourceUtil.fadeView(showAnsLayout, 1f, 0f, 1, 300);

					// Disables only its own close button; the shape panel and its close button
					// stay as they were.
					imgVwCloseAns.setEnabled(false);
					txtVwShowAns.setEnabled(true);
					imgVwCheck.setEnabled(true);
					txtVwReset.setEnabled(true);
					break;
				}
			}
			// Returns true for every event so the same view receives the gesture through
			// ACTION_UP.
			return true;
		}
	}
}
