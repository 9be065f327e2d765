/*
 * Runs a tile-colouring exercise. The user picks one of six shapes from a grid, colours cells in
 * three 3x3 tile grids, and taps check to compare each grid with that shape's stored answer row.
 * Tile colour is held in boxState, keyed by tile id (100-108, 200-208, 300-308), which the touch
 * listeners toggle and evaluateForShape reads. pageNo is set by gridItemTouchListener and selects
 * the shape image and the answer and response arrays, so it must be set before loadShapeLayout,
 * generateAns or evaluateResp run. Per-grid results in respArr and isRespVisib decide what a later
 * tile tap clears.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l10.t01.sc05;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

public class CustomView extends DisposableRelativeLayout {

	/**
	 * Maps each interactive tile id to whether it is coloured. Only ids created by createBox with
	 * a null pattern are present, and the default case of ToolsTouchListener relies on finding
	 * them.
	 */
	@SuppressWarnings("deprecation")
	public SparseArray<Boolean> boxState;
	public Context ctx = null;
	public int tileColor, rightPageColor, wrongPageColor, gridTileColor, btnColor, gridTileTapColor, vwNameColor;
	public LinearLayout ansImgLayout;
	public TextView txtVwReset, txtVwShowAns;
	public RelativeLayout showAnsLayout, contentLayout, shapeLayout, layoutBox1, layoutBox2, layoutBox3;
	public RelativeLayout ansBox1, ansBox2, ansBox3, rootContainer, shapeVwArr[];
	public TextView txtVwHeaderArr[];
	public MathsResourceUtil mathUtilObj;
	public ImageView imgVwShape, imgVwCheck, imgVwCloseShape, imgVwCloseAns, imgVwResp[];
	/**
	 * Set by evaluateForShape. The next grid-tile tap uses it to clear the result marks once and
	 * then sets it back to false.
	 */
	public boolean isRespVisib;
	/**
	 * Result per grid: 1 correct, 0 wrong, -1 after resetGrid meaning not yet checked. When a tile
	 * is tapped after a check, only entries other than 1 are cleared.
	 */
	public int[] respArr;

	/**
	 * Tile edge in pixels. createBox places tiles 49dp apart, which leaves a 1dp gap between
	 * tiles.
	 */
	public final int BOX_SIZE = ResourceUtil.getDpAsPixelX(48);
	/**
	 * Shape image names indexed by pageNo, so their order must match the layoutShape1..6 to 0..5
	 * mapping in gridItemTouchListener.
	 */
	public String imgRes[] = { "t1_05_04", "t1_05_05", "t1_05_06", "t1_05_07", "t1_05_08", "t1_05_09" };
	/**
	 * Answer patterns per shape: three rows, one per grid, each holding nine 0/1 cells in
	 * row-major order that match tile offsets 0-8.
	 */
	public int ansArrView1[][], ansArrView2[][], ansArrView3[][], ansArrView4[][], ansArrView5[][], ansArrView6[][];
	/**
	 * Filled by evaluateForShape with the selection read at the last check, in the same shape as
	 * the answer arrays.
	 */
	public int respArrView1[][], respArrView2[][], respArrView3[][], respArrView4[][], respArrView5[][], respArrView6[][];

	public int pageNo;
	
	public CustomView(Context context) {
		super(context);
		this.ctx = context;
		rootContainer = (RelativeLayout) ((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g08_s01_l10_t01_sc05, null);
		this.addView(rootContainer);
		ResourceUtil.forceGcAndNotify();
		// Must follow addView, because declareParams looks up child views through this layout and
		// would get null before they are attached.
		declareParams();
		declareAns();
		disposeMediaPlayer();
	}

	private void declareAns() {
		ansArrView1 = new int[][] { 
			{ 0, 1, 0, 1, 1, 0, 0, 1, 1 }, 
			{ 0, 0, 1, 1, 1, 1, 0, 0, 0 }, 
			{ 0, 1, 0, 0, 1, 0, 0, 1, 1 } 
		};
		ansArrView2 = new int[][] { 
			{ 1, 1, 1, 0, 1, 0, 0, 1, 0 },
			{ 1, 1, 1, 0, 1, 0, 0, 0, 0 }, 
			{ 0, 0, 1, 0, 0, 1, 0, 1, 1 } 
		};
		ansArrView3 = new int[][] { 
			{ 0, 0, 1, 1, 1, 1, 0, 1, 1 }, 
			{ 1, 1, 1, 0, 1, 0, 0, 0, 0 }, 
			{ 0, 0, 1, 0, 0, 1, 0, 1, 1 } 
		};
		ansArrView4 = new int[][] { 
			{ 0, 0, 0, 1, 1, 0, 1, 1, 0 }, 
			{ 0, 1, 0, 1, 0, 0, 0, 0, 0 }, 
			{ 0, 0, 0, 0, 1, 1, 0, 1, 1 } 
		};
		ansArrView5 = new int[][] { 
			{ 1, 1, 1, 1, 0, 0, 1, 0, 0 }, 
			{ 1, 1, 1, 0, 0, 0, 0, 0, 0 }, 
			{ 0, 0, 1, 0, 0, 1, 0, 0, 1 } 
		};
		ansArrView6 = new int[][] { 
			{ 1, 0, 0, 1, 0, 0, 1, 0, 0 }, 
			{ 1, 0, 0, 1, 0, 0, 1, 0, 0 }, 
			{ 1, 0, 0, 1, 0, 0, 1, 1, 1 } 
		};
		respArrView1 = new int[][] { 
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0 }, 
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0 }, 
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0 } 
		};
		respArrView2 = new int[][] { 
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0 }, 
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0 }, 
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0 } 
		};
		respArrView3 = new int[][] { 
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0 }, 
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0 }, 
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0 } 
		};
		respArrView4 = new int[][] { 
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0 }, 
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0 }, 
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0 } 
		};
		respArrView5 = new int[][] { 
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0 }, 
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0 }, 
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0 } 
		};
		respArrView6 = new int[][] { 
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0 }, 
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0 }, 
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0 } 
		};
	}

	/**
	 * Looks up views, applies colours and listeners, builds the three interactive grids and starts
	 * this screen's audio. It is called once, from the constructor.
	 */
	private void declareParams() {
		mathUtilObj = MathsResourceUtil.getInstance();
		contentLayout = (RelativeLayout) findViewById(R.id.contentLayout);

		layoutBox1 = (RelativeLayout) findViewById(R.id.layoutBox1);
		layoutBox2 = (RelativeLayout) findViewById(R.id.layoutBox2);
		layoutBox3 = (RelativeLayout) findViewById(R.id.layoutBox3);
		ansBox1 = (RelativeLayout) findViewById(R.id.ansBox1);
		ansBox2 = (RelativeLayout) findViewById(R.id.ansBox2);
		ansBox3 = (RelativeLayout) findViewById(R.id.ansBox3);

		shapeLayout = (RelativeLayout) findViewById(R.id.shapeLayout);
		showAnsLayout = (RelativeLayout) findViewById(R.id.showAnsLayout);
		ansImgLayout = (LinearLayout) findViewById(R.id.ansImgLayout);

		// header text view
		txtVwHeaderArr = new TextView[3];
		txtVwHeaderArr[0] = (TextView) findViewById(R.id.textViewView1);
		txtVwHeaderArr[1] = (TextView) findViewById(R.id.textViewView2);
		txtVwHeaderArr[2] = (TextView) findViewById(R.id.textViewView3);

		// buttons
		txtVwReset = (TextView) findViewById(R.id.textViewReset);
		txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);

		// images
		imgVwShape = (ImageView) findViewById(R.id.imageViewShape);
		imgVwCheck = (ImageView) findViewById(R.id.imageViewCheck);
		imgVwCloseShape = (ImageView) findViewById(R.id.imageViewCloseShape);
		imgVwCloseAns = (ImageView) findViewById(R.id.imageViewCloseAns);
		imgVwResp = new ImageView[3];
		imgVwResp[0] = (ImageView) findViewById(R.id.imageViewResp1);
		imgVwResp[1] = (ImageView) findViewById(R.id.imageViewResp2);
		imgVwResp[2] = (ImageView) findViewById(R.id.imageViewResp3);

		// shape layout
		int tv[] = { R.id.layoutShape1, R.id.layoutShape2, R.id.layoutShape3,
				R.id.layoutShape4, R.id.layoutShape5, R.id.layoutShape6 };
		// Each of the six shape cells opens the shape panel; their order here matches the pageNo
		// values 0-5 assigned on release.
		shapeVwArr = new RelativeLayout[tv.length];
		for (int i = 0; i < tv.length; i++) {
			shapeVwArr[i] = (RelativeLayout) findViewById(tv[i]);
			shapeVwArr[i].setOnTouchListener(new gridItemTouchListener());
		}

		// Starts as all 0; evaluateForShape later fills it with results and resetGrid sets it to
		// -1.
		respArr = new int[3];

		rightPageColor = ctx.getResources().getColor(R.color.l10_pageno_right);
		wrongPageColor = ctx.getResources().getColor(R.color.l10_pageno_wrong);
		tileColor = ctx.getResources().getColor(R.color.l10_tile_color);
		btnColor = ctx.getResources().getColor(R.color.l10_btn_color);
		gridTileColor = ctx.getResources().getColor(R.color.l10_gridtile_color);

		gridTileTapColor = Color.parseColor("#BBDEFB");
		vwNameColor = Color.parseColor("#536DFE");

		for (int i = 0; i < txtVwHeaderArr.length; i++) {
			mathUtilObj.fillRoundRectBgColor(txtVwHeaderArr[i], vwNameColor, 16);
		}
		// Stroke width 1 is the idle look. The touch listener switches to 2 while pressed and back
		// to 1 on release.
		mathUtilObj.fillRoundRectStroked(txtVwReset, Color.WHITE, btnColor, 1, 16);
		mathUtilObj.fillRoundRectStroked(txtVwShowAns, Color.WHITE, btnColor, 1, 16);

		txtVwReset.setOnTouchListener(new ToolsTouchListener());
		txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
		imgVwCheck.setOnTouchListener(new ToolsTouchListener());

		imgVwCloseShape.setOnTouchListener(new ToolsTouchListener());
		imgVwCloseAns.setOnTouchListener(new ToolsTouchListener());
		showAnsLayout.setOnTouchListener(new ToolsTouchListener());

		boxState = new SparseArray<Boolean>(); // will store state of each tile
												// in grid

		createBox(layoutBox1, 100, null);
		createBox(layoutBox2, 200, null);
		createBox(layoutBox3, 300, null);

		pageNo = 0;
		isRespVisib = false;
		ResourceUtil.playAudio("cbse_g08_s01_l10_t01_sc05");
	}

	@SuppressWarnings("static-access")
	private void createBox(RelativeLayout boxLayout, int tileStartId,
			int[] isOnAr) {
		boxLayout.setLayoutParams(new LinearLayout.LayoutParams(
				(BOX_SIZE * 3) + 4, (BOX_SIZE * 3) + 4));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				BOX_SIZE, BOX_SIZE);
		params.setMargins(1, 1, 0, 0);
		int y = 0, x = 0;
		for (int i = 0; i < 9; i++) {
			ImageView tile = new ImageView(ctx);
			if (isOnAr == null) {
				tile.setBackgroundColor(Color.WHITE);
			} else {
				tile.setBackgroundColor((isOnAr[i] == 1) ? tileColor : Color.WHITE);
			}
			int id = tileStartId + i;
			tile.setId(id);

			// Starts a new row every third tile. Tile 3 resets x to 0 and sets y to 49dp, so tile
			// 4 lands at x = 49dp, y = 49dp.
			if (i > 0 && i % 3 == 0) {
				y = ResourceUtil.getDpAsPixelX(49) + y;
				x = 0;
			}

			tile.setX(x);
			tile.setY(y);

			x += ResourceUtil.getDpAsPixelX(49);

			// Answer tiles, where tileStartId -1 gives ids -1 to 7, skip this step, so they stay
			// out of boxState and ignore taps.
			if (isOnAr == null) {
				boxState.put(id, false); // default is not colored
				tile.setOnTouchListener(new ToolsTouchListener());
			}
			boxLayout.addView(tile, params);
		}
	}

	/**
	 * Handles buttons and interactive tiles. ACTION_DOWN shows the pressed look or toggles a tile,
	 * and ACTION_UP runs the button's action. Returning true consumes the gesture so that
	 * ACTION_UP is delivered.
	 */
	class ToolsTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				switch (v.getId()) {
				case R.id.imageViewCheck:
					imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_03"));
					break;
				case R.id.imageViewCloseAns:
					imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_16"));
					break;
				case R.id.imageViewCloseShape:
					imgVwCloseShape.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_16"));

					break;
				case R.id.textViewReset:
					mathUtilObj.fillRoundRectStroked(txtVwReset, Color.WHITE, btnColor, 2, 16);
					break;
				case R.id.textViewShowAns:
					mathUtilObj.fillRoundRectStroked(txtVwShowAns, Color.WHITE,btnColor, 2, 16);
					break;
				case R.id.showAnsLayout:
					// nothing to do
					break;
				// Any id not listed is treated as a grid tile, so the view must have a boxState
				// entry. Tiles toggle on press, not on release.
				default:
					// set bg color and boxState value after ontouch
					v.setBackgroundColor((boxState.get(v.getId())) ? Color.WHITE : tileColor);
					boxState.put(v.getId(), !boxState.get(v.getId()));

					if (isRespVisib) {
						// reset resp symbols and fill header bg color
						for (int i = 0; i < txtVwHeaderArr.length; i++) {
							// Grids marked correct keep their mark. Their tiles were disabled, so
							// touches on them do not reach this listener.
							if (respArr[i] != 1) {
								mathUtilObj.fillRoundRectBgColor(txtVwHeaderArr[i], vwNameColor, 16);
								imgVwResp[i].setVisibility(ImageView.INVISIBLE);
							}
						}
						isRespVisib = false;
					}
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				switch (v.getId()) {
				case R.id.imageViewCheck:
					imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_02"));
					// Evaluation runs on release, after the normal check image is restored.
					evaluateResp();
					break;
				case R.id.imageViewCloseAns:
					imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_15"));
					AnimResourceUtil.fadeView(showAnsLayout, 1, 0, 300, 0);
					AnimResourceUtil.transFadeView(ansImgLayout, 1f, 0f, 0, 0, 0, 220, 300, 0, false);
					
					// Restores the buttons that Show Answer disabled.
					imgVwCloseAns.setEnabled(false);
					txtVwShowAns.setEnabled(true);
					imgVwCheck.setEnabled(true);
					txtVwReset.setEnabled(true);
					
					break;
				case R.id.imageViewCloseShape:
					imgVwCloseShape.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_15"));
					imgVwCloseShape.setEnabled(false);
					// Reverses the animation in loadShapeLayout to return to the shape-selection
					// grid.
					AnimResourceUtil.transFadeView(shapeLayout, 1, 0, 0, 0, 0, 1080 / 2, 300, 0, false);
					AnimResourceUtil.fadeView(findViewById(R.id.shapeGridLayout), 0, 1, 300, 0);
					// Also closes the answer panel if it is open and restores the buttons that
					// Show Answer disabled.
					if (showAnsLayout.getVisibility() == RelativeLayout.VISIBLE) {
						AnimResourceUtil.fadeView(showAnsLayout, 1, 0, 300, 0);
						AnimResourceUtil.transFadeView(ansImgLayout, 1f, 0f, 0, 0, 0, 220, 300, 0, false);
						imgVwCloseAns.setEnabled(false);
						imgVwCheck.setEnabled(true);
						txtVwReset.setEnabled(true);
					}
					txtVwShowAns.setEnabled(true);
					break;
				case R.id.textViewReset:
					mathUtilObj.fillRoundRectStroked(txtVwReset, Color.WHITE, btnColor, 1, 16);
					// Clears all grid tiles and result marks but keeps the current shape.
					resetGrid();
					break;
				case R.id.textViewShowAns:
					mathUtilObj.fillRoundRectStroked(txtVwShowAns, Color.WHITE,btnColor, 1, 16);
					AnimResourceUtil.fadeView(showAnsLayout, 0, 1, 300, 0);
					AnimResourceUtil.transFadeView(ansImgLayout, 0f, 1f, 0, 220, 0, 0, 300, 0, false);
					imgVwCloseAns.setEnabled(true);
					// Check, reset and show-answer stay disabled while the answer panel is open,
					// until one of the close buttons re-enables them.
					txtVwShowAns.setEnabled(false);
					imgVwCheck.setEnabled(false);
					txtVwReset.setEnabled(false);
					break;
				}

			}
			return true;
		}
	}

	/**
	 * Highlights a shape cell while it is pressed. On release it maps the cell to pageNo 0-5 and
	 * opens that shape; an unlisted id keeps the previous pageNo.
	 */
	class gridItemTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				v.setBackgroundColor(gridTileTapColor);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				switch (v.getId()) {
				case R.id.layoutShape1:
					pageNo = 0;
					break;
				case R.id.layoutShape2:
					pageNo = 1;
					break;
				case R.id.layoutShape3:
					pageNo = 2;
					break;
				case R.id.layoutShape4:
					pageNo = 3;
					break;
				case R.id.layoutShape5:
					pageNo = 4;
					break;
				case R.id.layoutShape6:
					pageNo = 5;
					break;
				}
				loadShapeLayout();
			}

			return true;
		}
	}

	private void loadShapeLayout() {
		// Replaces the tap highlight set on ACTION_DOWN, since pageNo now names the cell just
		// released.
		shapeVwArr[pageNo].setBackgroundColor(gridTileColor);

		imgVwShape.setImageBitmap(ResourceUtil.getPngBitmap(imgRes[pageNo]));

		AnimResourceUtil.transFadeView(shapeLayout, 0, 1, 0, 1080/2, 0, 0, 300, 0, false);
		AnimResourceUtil.fadeView(findViewById(R.id.shapeGridLayout), 1, 0, 300, 0);

		imgVwCloseShape.setEnabled(true);
		// Clears any selection left from a previous shape before the new answers are shown.
		resetGrid();
		for (int i = 0; i < txtVwHeaderArr.length; i++) {
			mathUtilObj.fillRoundRectBgColor(txtVwHeaderArr[i], vwNameColor, 16);
		}
		// generate ans grids
		generateAns();
	}

	@SuppressWarnings("static-access")
	private void generateAns() {
		int arr[][] = ansArrView1;
		switch (pageNo) {
			case 0: arr = ansArrView1; break;
			case 1: arr = ansArrView2; break;
			case 2: arr = ansArrView3; break;
			case 3: arr = ansArrView4; break;
			case 4: arr = ansArrView5; break;
			case 5: arr = ansArrView6; break;
		};
		// Old answer tiles are removed first; otherwise each shape visit would add nine more tiles
		// to every box.
		ansBox1.removeAllViews();
		ansBox2.removeAllViews();
		ansBox3.removeAllViews();
		createBox(ansBox1, -1, arr[0]);
		createBox(ansBox2, -1, arr[1]);
		createBox(ansBox3, -1, arr[2]);
	}

	/**
	 * Returns all 27 tiles to white, enabled and uncoloured in boxState, hides the result icons,
	 * resets header colours and sets respArr to -1.
	 */
	private void resetGrid() {
		enableDisableGrid(true);
		for (int i = 0; i < txtVwHeaderArr.length; i++) {
			mathUtilObj.fillRoundRectBgColor(txtVwHeaderArr[i], vwNameColor, 16);
			imgVwResp[i].setVisibility(ImageView.INVISIBLE);
			respArr[i] = -1;
		}
	}

	/**
	 * Walks ids 100-108, 200-208 and 300-308; for example i = 2, j = 4 gives 204, the fifth tile
	 * of the second grid. Colour and state are reset only when enabling.
	 */
	private void enableDisableGrid(boolean flag) {
		for (int i = 1; i < 4; i++) {
			for (int j = 0; j < 9; j++) {
				int id = i * 100 + j;
				findViewById(id).setEnabled(flag);
				if (flag) {
					findViewById(id).setBackgroundColor(Color.WHITE);
					boxState.put(id, false);
				}
			}
		}
	}
	
	/**
	 * Picks the answer and response arrays for pageNo. Any other value evaluates nothing.
	 */
	private void evaluateResp() {
		switch (pageNo) {
		case 0:
			evaluateForShape(ansArrView1, respArrView1);
			break;
		case 1:
			evaluateForShape(ansArrView2, respArrView2);
			break;
		case 2:
			evaluateForShape(ansArrView3, respArrView3);
			break;
		case 3:
			evaluateForShape(ansArrView4, respArrView4);
			break;
		case 4:
			evaluateForShape(ansArrView5, respArrView5);
			break;
		case 5:
			evaluateForShape(ansArrView6, respArrView6);
			break;
		}
	}

	/**
	 * Compares grid i with answer row i cell by cell, reading tile (i+1)*100+j. A grid that
	 * matches exactly is disabled and marked right; any mismatch marks it wrong. For the first
	 * shape, grid 1 passes only if exactly tiles 101, 103, 104, 107 and 108 are coloured.
	 */
	private void evaluateForShape(int[][] ansArrView,
			int[][] respArrView) {
		for (int i = 0; i < ansArrView.length; i++) {
			boolean isWrong = false;
			for (int j = 0; j < ansArrView[0].length; j++) {
				int selected = boxState.get((i + 1) * 100 + j) ? 1 : 0;
				respArrView[i][j] = selected;
				if (ansArrView[i][j] != respArrView[i][j]) {
					isWrong = true;
				}
			}
			if (!isWrong) { // disable grid
				for (int j = 0; j < 9; j++) {
					findViewById((i + 1) * 100 + j).setEnabled(false);
				}
			}
			respArr[i] = (!isWrong) ? 1 : 0;
			imgVwResp[i].setVisibility(ImageView.VISIBLE);
			imgVwResp[i].setImageBitmap((isWrong) ? ResourceUtil.getPngBitmap("t1_05_11") : ResourceUtil.getPngBitmap("t1_05_10"));
			mathUtilObj.fillRoundRectBgColor(txtVwHeaderArr[i], (isWrong) ? wrongPageColor : rightPageColor, 16);
		}
		// Lets the next tile tap clear the wrong marks.
		isRespVisib = true;
	}
	
	private void disposeMediaPlayer() {
		// Registers a callback that disposes this layout's resources and releases the media player
		// when the screen is destroyed.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}
}
