/*
 * Runs a map-routing exercise drawn on a 960 by 540 design grid: the learner taps along roads to
 * move a cursor from a start place to a destination place, and the recorded route is checked
 * against a fixed list of waypoints. Construction builds the views and scale ratios, then the road
 * rectangles, the road adjacency table and the start position, in that order, because each step
 * reads what the one before created. A canvas tap is snapped to a grid block, accepted only when
 * it keeps to a straight line and lands on a road reachable from the current one, and then
 * animated. The animation's end handler draws the path, stores the new last position and detects
 * arrival. The tool buttons reset the board, show the answer, toggle the grid and help, and
 * trigger evaluation; screen numbers 5 and 6 select two routes, each with its own assets and
 * audio.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l10.t02.sc23;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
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

import java.util.ArrayList;

/**
 * Holds the inflated layout as its only child; the dispose call inherited from the parent layout
 * runs from the screen-destroy listener registered at the end of construction.
 */
public class CustomView extends DisposableRelativeLayout {

	// Context Reference
	public Context ctx;
	public RelativeLayout rootContainer;
	/**
	 * Name of this screen's audio resource, chosen in declareParams and passed to
	 * ResourceUtil.playAudio.
	 */
	public String mPlayer;

	// Helper Class
	public CanvasResourceUtil canvasObj;
	public MathsResourceUtil mathUtilObj;

	/**
	 * Place points and road rectangles, both already scaled from design pixels to screen pixels.
	 */
	public ArrayList<int[]> placesPos, roadPos;
	/**
	 * Adjacency table: entry i lists road i followed by the roads reachable from it.
	 */
	public ArrayList<int[]> roadMap;
	/**
	 * Every accepted point in order, starting with the start place; evaluateAns walks this list.
	 */
	public ArrayList<int[]> userPosMap;
	public int[][] ansMap;
	/**
	 * curRoadPos indexes roadPos and roadMap; mapLength is the summed pixel length of all accepted
	 * moves.
	 */
	public int curRoadPos, mapLength = 0;
	/**
	 * Replaced in declareParams by a value scaled with wRatio.
	 */
	public int blckSize = ResourceUtil.getDpAsPixelX(24);

	// Ratio Used in Changing the Values Dynamically According to the Screen Size
	public float wRatio, hRatio;
	public int xVal12, yVal12;

	public ImageView[] imgVwPlacesArr;
	public ImageView imgVwSrcPtr,imgVwDestPtr,imgVwCursor;
	public int cursorPivotX = ResourceUtil.getDpAsPixelX(34), cursorPivotY = ResourceUtil.getDpAsPixelX(15);
	public RelativeLayout pathLayout, vertexLayout, canvasLayout, ansLayout;
	public LinearLayout dispGridLayout,dispHelpLayout,directionLayout;
	public ImageView imgVwCheck,imgVwGrid,imgVwHelp,imgVwCloseAns;
	public TextView txtVwReset, txtVwShowAns, txtVwAns;

	public TranslateAnimation cursorTransAnim;
	/**
	 * startX and startY hold the latest snapped tap; lastPosX and lastPosY hold the last accepted
	 * point.
	 */
	public int startX, startY, lastPosX, lastPosY, ansLength, screenNo, btnColor, lineDefColor, lineVertColor;
	public int[] screenDimen;
	/**
	 * Alternates between -1 and 1 and is applied as the expand arrow's vertical scale.
	 */
	public int scaleExpImg;

	public TranslateAnimation dirTransAnim;
	/**
	 * isExpDir tracks whether the directions panel is expanded; isComplete becomes true once the
	 * destination is reached.
	 */
	public boolean isExpDir, isComplete;

	/**
	 * Order matters: declareParams creates the lists and ratios that initRoadPos fills and scales
	 * with, and initRoadPos ends by placing the cursor at the start; audio starts only after
	 * mPlayer has been chosen.
	 */
	public CustomView(Context context, int sNo) {
		super(context);
		ctx = context;
		// Inflated with no parent and then added to this layout, so the findViewById calls below
		// reach the inflated children.
		rootContainer = (RelativeLayout) ((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.cbse_g08_s01_l10_t03_sc05, null);
		this.addView(rootContainer);
		ResourceUtil.forceGcAndNotify();
		screenNo = sNo;
		declareParams();
		initRoadPos();
		ResourceUtil.playAudio(mPlayer);
		disposeMediaPlayer();
	}

	@SuppressLint("NewApi")
	private void declareParams() {
		// Helper Class
		canvasObj = CanvasResourceUtil.getInstance(ctx);
		mathUtilObj = MathsResourceUtil.getInstance();

		txtVwReset = (TextView) findViewById(R.id.textViewReset);
		txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);
		txtVwAns = (TextView) findViewById(R.id.textViewAns);

		pathLayout = (RelativeLayout) findViewById(R.id.pathLayout);
		vertexLayout = (RelativeLayout) findViewById(R.id.vertexLayout);
		canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
		ansLayout = (RelativeLayout) findViewById(R.id.ansLayout);
		dispGridLayout = (LinearLayout) findViewById(R.id.dispGridLayout);
		dispHelpLayout = (LinearLayout) findViewById(R.id.dispHelpLayout);
		directionLayout = (LinearLayout) findViewById(R.id.directionsLayout);

		imgVwCheck = (ImageView) findViewById(R.id.imageViewCheck);
		imgVwCursor = (ImageView) findViewById(R.id.imageViewCusor);
		
		imgVwSrcPtr = (ImageView) findViewById(R.id.imageViewSrcPtr);
		imgVwDestPtr = (ImageView) findViewById(R.id.imageViewDestPtr);

		imgVwGrid = (ImageView) findViewById(R.id.imageViewGrid);
		imgVwHelp = (ImageView) findViewById(R.id.imageViewHelp);
		imgVwCloseAns = (ImageView) findViewById(R.id.imageViewCloseAns);
		
		int[] intArr = {R.id.imageViewPlace1,R.id.imageViewPlace2,R.id.imageViewPlace3,
				R.id.imageViewPlace4,R.id.imageViewPlace5,R.id.imageViewPlace6};
		imgVwPlacesArr = new ImageView[intArr.length];

		for(int idx = 0; idx < intArr.length; idx++)
			imgVwPlacesArr[idx] = (ImageView) findViewById(intArr[idx]);

		canvasLayout.setOnTouchListener(new CanvasTouchListener());
		txtVwReset.setOnTouchListener(new ToolsTouchListener());
		txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
		imgVwCheck.setOnTouchListener(new ToolsTouchListener());
		dispGridLayout.setOnTouchListener(new ToolsTouchListener());
		dispHelpLayout.setOnTouchListener(new ToolsTouchListener());
		imgVwHelp.setOnTouchListener(new ToolsTouchListener());
		imgVwCloseAns.setOnTouchListener(new ToolsTouchListener());
		ansLayout.setOnTouchListener(new ToolsTouchListener());

		roadPos = new ArrayList<>();
		roadMap = new ArrayList<>();
		placesPos = new ArrayList<>();
		userPosMap = new ArrayList<>();

		isExpDir = false;
		isComplete = false;

		scaleExpImg = -1;
		mapLength = 0;
		
		// Design space is 960 by 540, and wRatio and hRatio scale every hard-coded coordinate; if
		// screenDimen[0] is 1920, wRatio is 2 and a grid block becomes 48 pixels.
		screenDimen = ResourceUtil.getXYByDp(960, 540);
		wRatio = (float) screenDimen[0] / 960;
		hRatio = (float) screenDimen[1] / 540;

		xVal12 = (int) (wRatio * 12.0f);
		yVal12 = (int) (12.0f * hRatio);
		blckSize = (int) (24.0f * wRatio);
		cursorPivotX = (int) (wRatio * 34.0f);
		cursorPivotY = (int) (hRatio * 15.0f);
		// Rotation of the cursor image turns about this pivot, which is also the point placed on
		// each path vertex.
		imgVwCursor.setPivotX(cursorPivotX);
		imgVwCursor.setPivotY(cursorPivotY);

		int[][] ansMapArr = retAnsMap(screenNo);
		ansMap = mathUtilObj.returnIntArr(ansMapArr, wRatio, hRatio);
		// The expected route length in blocks times the block size: screen 5 waypoints give 312 +
		// 144 + 240 + 48 = 744 design pixels, which is 31 blocks of 24, and screen 6 gives 72 + 48
		// + 288 + 192 + 48 = 648, which is 27 blocks.
		ansLength = (screenNo == 5) ? blckSize * 31 : blckSize * 27;
		btnColor = ctx.getResources().getColor(R.color.l10_btn_color);
		lineDefColor = ctx.getResources().getColor(R.color.l10_mapdefline_color);
		lineVertColor = ctx.getResources().getColor(R.color.l10_mapvertex_color);

		((ImageView) findViewById(R.id.imageViewShowAns)).setImageBitmap(
				ResourceUtil.getPngBitmap((screenNo == 5) ? "t3_04_16" : "t3_05_04"));

		imgVwHelp.setImageBitmap(
				ResourceUtil.getPngBitmap((screenNo == 5) ? "t3_04_17" : "t3_05_05"));

		mathUtilObj.fillRoundRectStroked(txtVwReset, Color.TRANSPARENT, btnColor, 1, 16.0f);
		mathUtilObj.fillRoundRectStroked(txtVwShowAns, Color.TRANSPARENT, btnColor, 1, 16.0f);

		mPlayer = (screenNo == 5) ? "cbse_g08_s01_l10_t03_sc05" : "cbse_g08_s01_l10_t03_sc06";
	}

	/**
	 * Acts on ACTION_DOWN only; the canvas is disabled while the cursor moves, and Android skips
	 * touch listeners on disabled views, so taps during a move are ignored.
	 */
	class CanvasTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View arg0, MotionEvent arg1) {
			if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
				startX = (int) arg1.getX();
				startY = (int) arg1.getY();
				
				// Snap the touch point to the centre of its grid block
				startX -= startX % blckSize;
				// With a 24-pixel block and a 12-pixel offset, a touch at x 53 drops to 48 and
				// then moves to 60, the middle of the block spanning 48 to 72.
				startX += ResourceUtil.getDpAsPixelX(12);
				
				startY -= startY % blckSize;
				startY += ResourceUtil.getDpAsPixelX(12);
								
				// A tap after evaluation swaps the feedback text back out for the directions
				// panel.
				if (txtVwAns.getVisibility() == View.VISIBLE) {
					AnimResourceUtil.transFadeView(directionLayout, 0.0f, 1.0f, 0, 100, 0, 0, 400, 0, false);
					AnimResourceUtil.transFadeView(txtVwAns, 1.0f, 0.0f, 0, 0, 0, 100, 400, 500, false);
				}

				// Move only along a straight line to a different point on an adjacent road
				if ((isInsideRange(startX, lastPosX) || isInsideRange(startY, lastPosY))
						&& (!isInsideRange(startX, lastPosX) || !isInsideRange(startY, lastPosY))
						&& (isInsideAdjRoad(startX, startY))) {
					// The first two tests form an exclusive or: one coordinate must stay within 5
					// pixels of the last point and the other must not, so diagonal taps and taps
					// on the current point are rejected. isInsideAdjRoad runs last and changes
					// curRoadPos, so the current road switches only when the straight-line test
					// has already passed.
					animateCursor();
				}
			}
			// Returning true on ACTION_DOWN keeps the canvas as the target for the rest of the
			// gesture.
			return true;
		}
	}

	private void dispPath() {
		
	}

	/**
	 * True when the two values differ by less than 6, so 100 and 105 match but 100 and 106 do not.
	 */
	private boolean isInsideRange(int coord1, int coord2) {
		return (coord1 == coord2 || (coord1 > coord2 - 6 && coord1 < coord2 + 6));
	}

	/**
	 * Applies the same 5-pixel tolerance to two pairs at once: coord1A against coord2A and coord1B
	 * against coord2B.
	 */
	private boolean isInsideRange(int coord1A, int coord1B, int coord2A, int coord2B) {
		return ((coord1A == coord2A || (coord1A > coord2A - 6 && coord1A < coord2A + 6))
				&& (coord1B == coord2B || (coord1B > coord2B - 6 && coord1B < coord2B + 6)));
	}

	/**
	 * True when the point lies strictly between waypoint index and waypoint index + 1 on each
	 * axis, or, on an axis where both waypoints share a value, exactly on that value with no
	 * tolerance. Endpoints themselves do not count, and index + 1 must be a valid waypoint.
	 * Example: the segment (492, 396) to (492, 252) contains (492, 300) but not (493, 300).
	 */
	private boolean ifInsidePoints(int[] userCoord, int index) {
		int minX = (ansMap[index][0] <= ansMap[index + 1][0]) ? ansMap[index][0] : ansMap[index + 1][0];
		int maxX = (ansMap[index][0] >= ansMap[index + 1][0]) ? ansMap[index][0] : ansMap[index + 1][0];
		int minY = (ansMap[index][1] <= ansMap[index + 1][1]) ? ansMap[index][1] : ansMap[index + 1][1];
		int maxY = (ansMap[index][1] >= ansMap[index + 1][1]) ? ansMap[index][1] : ansMap[index + 1][1];

		return (((maxX == minX && minX == userCoord[0]) || ((minX < userCoord[0]) && (userCoord[0] < maxX)))
				&& ((maxY == minY && minY == userCoord[1]) || ((minY < userCoord[1]) && (userCoord[1] < maxY))));

	}

	/**
	 * Places the cursor on the start place and restores per-attempt view state. It runs at
	 * construction and again from resetScreen, and each run appends the start point to userPosMap,
	 * so that list must be empty on entry.
	 */
	private void initPos() {
		// Place 0 at (804, 396) starts screen 5 and place 2 at (300, 372) starts screen 6,
		// matching the first waypoint of each answer route.
		int startPlace = (screenNo == 5) ? 0 : 2;
		lastPosX = placesPos.get(startPlace)[0];
		lastPosY = placesPos.get(startPlace)[1];

		userPosMap.add(new int[] {lastPosX,lastPosY});

		imgVwCursor.setX(lastPosX - cursorPivotX);
		imgVwCursor.setY(lastPosY - cursorPivotY);
		imgVwCursor.setRotation(0.0f);

		imgVwSrcPtr.setX(lastPosX - ((screenNo == 5) ? blckSize / 2 : 64 * wRatio));
		imgVwSrcPtr.setY(lastPosY - ((screenNo == 5) ? hRatio * 100 : hRatio * 20));

		// Start road: place 0 lies inside road 0, spanning x 360 to 960 and y 384 to 408; place 2
		// lies inside road 12, spanning x 0 to 384 and y 360 to 384.
		curRoadPos = (screenNo == 5) ? 0 : 12;
		// Screen 6 starts the cursor turned around, overriding the 0 set above.
		imgVwCursor.setRotation((screenNo == 5) ? 0.0f : 180.0f);

		// The three place images are hidden without animation, and the destination pointer stays
		// hidden until arrival.
		dispHidePlaces(View.INVISIBLE, false);
		imgVwDestPtr.setVisibility(View.INVISIBLE);

		String drawableName;
		
		drawableName = (screenNo == 5)? "t3_04_02" : "t3_05_03";

		int[] defIntArr = (screenNo == 5)? new int[] {476,290} : new int[] {476,316};
		defIntArr = mathUtilObj.returnIntArr(defIntArr, wRatio, hRatio);
		
		RelativeLayout.LayoutParams TTParam = new RelativeLayout.LayoutParams(defIntArr[0], defIntArr[1]);
		directionLayout.setLayoutParams(TTParam);
		directionLayout.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap(drawableName)));

		// Size and position are set on every call, so a reset also returns an expanded panel to
		// its collapsed spot at y 448 design pixels.
		directionLayout.setX(20 * wRatio);
		directionLayout.setY(448 * hRatio);

		directionLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// When collapsed, the panel slides up by 184 or 210 design pixels, and when
				// expanded it slides back down; isExpDir flips in the animation's end handler, not
				// here. The compound multiply truncates, so 184 at hRatio 1.5 gives 276.
				int moveDirY = (screenNo == 5)? 184 : 210;
				moveDirY *= hRatio;
				
				if (! isExpDir)
					moveDirY = -moveDirY;
				transDirLayout(0, moveDirY);
			}
		});

		// Draws the start marker in vertexLayout with a white fill, the vertex colour and a 5 dp
		// size.
		canvasObj.createVertex(ctx, vertexLayout, Color.WHITE, lineVertColor, new int[] {
				lastPosX,lastPosY}, ResourceUtil.getDpAsPixelX(5));
	}

	/**
	 * Every coordinate below is in design pixels and is scaled through wRatio and hRatio, so
	 * declareParams must have run first.
	 */
	private void initRoadPos() {
		// Places 0 and 1 are screen 5's start and destination; places 2 and 3 are screen 6's.
		placesPos.add(mathUtilObj.returnIntArr(new int[] {804, 396},wRatio,hRatio));
		placesPos.add(mathUtilObj.returnIntArr(new int[] {252, 204},wRatio,hRatio));
		placesPos.add(mathUtilObj.returnIntArr(new int[] {300, 372},wRatio,hRatio));
		placesPos.add(mathUtilObj.returnIntArr(new int[] {612, 132},wRatio,hRatio));

		// Each road is a rectangle given as left, top, right, bottom; its list index is the road
		// number used in roadMap and curRoadPos.
		roadPos.add(mathUtilObj.returnIntArr(new int[] {360,384,	960,408 	},wRatio,hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[] {648,0,		672,432 	},wRatio,hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[] {480,0,		504,432 	},wRatio,hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[] {0,312,		672,336 	},wRatio,hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[] {96,240,		672,264 	},wRatio,hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[] {0,144,		504,168 	},wRatio,hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[] {0,24,		672,48 		},wRatio,hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[] {360,0,		384,432 	},wRatio,hRatio)); 
		roadPos.add(mathUtilObj.returnIntArr(new int[] {240,144,	264,384 	},wRatio,hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[] {96,144,		120,432 	},wRatio,hRatio)); 
		roadPos.add(mathUtilObj.returnIntArr(new int[] {120,0,		144,168 	},wRatio,hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[] {288,0,		312,168 	},wRatio,hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[] {0,360,		384,384 	},wRatio,hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[] {0,408,		240,432 	},wRatio,hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[] {432,144,	456,336 	},wRatio,hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[] {720,144,	744,432 	},wRatio,hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[] {816,0,		840,168 	},wRatio,hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[] {864,120,	888,312 	},wRatio,hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[] {888,288,	912,432 	},wRatio,hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[] {648,72,		840,96		},wRatio,hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[] {816,120,	960,144 	},wRatio,hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[] {648,144,	840,168 	},wRatio,hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[] {600,120,	672,144 	},wRatio,hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[] {720,288,	960,312 	},wRatio,hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[] {480,168,	672,192 	},wRatio,hRatio));

		// Each entry: road index followed by the roads that can be reached from it
		roadMap.add(new int[] { 0, 1, 2, 7, 15, 18});
		roadMap.add(new int[] { 1, 0, 3, 4, 6, 24, 21, 19, 22});
		roadMap.add(new int[] { 2, 6, 19, 5, 24, 4, 3, 0});
		roadMap.add(new int[] { 3, 9, 8, 7, 14, 2, 1}); 
		roadMap.add(new int[] { 4, 9, 8, 7, 14, 2, 1});
		roadMap.add(new int[] { 5, 8, 9, 10, 11, 7, 14, 2});
		roadMap.add(new int[] { 6, 10, 11, 7, 2, 1});
		roadMap.add(new int[] { 7, 6, 5, 4, 3, 12, 0});
		roadMap.add(new int[] { 8, 5, 4, 3, 12});
		roadMap.add(new int[] { 9, 5, 4, 3, 12, 13});
		roadMap.add(new int[] { 10, 6, 5});
		roadMap.add(new int[] { 11, 6, 5});
		roadMap.add(new int[] { 12, 9, 8, 7});
		roadMap.add(new int[] { 13, 9});
		roadMap.add(new int[] { 14, 5, 4, 3});
		roadMap.add(new int[] { 15, 21, 23, 0});
		roadMap.add(new int[] { 16, 19, 20, 21});
		roadMap.add(new int[] { 17, 20, 23});
		roadMap.add(new int[] { 18, 23, 0});
		roadMap.add(new int[] { 19, 2, 1, 16});
		roadMap.add(new int[] { 20, 16, 17});
		roadMap.add(new int[] { 21, 1, 15, 16});
		roadMap.add(new int[] { 22, 1});
		roadMap.add(new int[] { 23, 15, 17, 18});
		roadMap.add(new int[] { 24, 1, 2});

		// Needs placesPos filled, since it reads the start place.
		initPos();
	}

	/**
	 * Tests the point against each road listed for curRoadPos using strict bounds, so a point
	 * exactly on a rectangle edge is outside, and the first road that contains it becomes current.
	 * Example: (492, 396) lies in both road 0 and road 2, but road 0 is listed first, so the
	 * cursor stays on road 0.
	 */
	private boolean isInsideAdjRoad(int coordX, int coordY) {
		int[] adjRoads = roadMap.get(curRoadPos);

		for (int idx = 0; idx < adjRoads.length; idx++) {
			int[] pos = roadPos.get(adjRoads[idx]);
			if (coordX > pos[0] && coordX < pos[2]) {
				if (coordY > pos[1] && coordY < pos[3]) {
					curRoadPos = adjRoads[idx];
					return true;
				}
			}
		}
		return false;
	}

	private void animateCursor() {
		userPosMap.add(new int[] {startX,startY});

		// Pixel distance from the last point; its running sum in mapLength is later compared with
		// ansLength.
		int tanDelta = mathUtilObj.retLength(new Integer[]{lastPosX,lastPosY}, new Integer[]{startX,startY});
		mapLength+=tanDelta;
		// Duration is 80 ms per whole block: 120 pixels with a 24-pixel block gives 5 blocks and
		// 400 ms, while a move shorter than one block gets 0 ms.
		tanDelta = tanDelta / blckSize;
		int tanDur = tanDelta * 80;

		float rot = mathUtilObj.returnAngle(lastPosX, lastPosY, startX, startY);
		rot+=180;
		
		// The translation is relative and only drawn; the view's real X and Y stay unchanged until
		// the end handler sets them.
		cursorTransAnim = new TranslateAnimation(0, startX - lastPosX, 0, startY - lastPosY);
		cursorTransAnim.setDuration(tanDur);
		cursorTransAnim.setFillAfter(true);
		cursorTransAnim.setAnimationListener(new AnimListener());
		imgVwCursor.startAnimation(cursorTransAnim);

		imgVwCursor.setRotation(rot);

		// Stays disabled until the end handler re-enables it, which blocks taps mid-move.
		canvasLayout.setEnabled(false);
	}

	/**
	 * One listener class serves both animations and tells them apart by identity with the latest
	 * instance stored in each field.
	 */
	class AnimListener implements Animation.AnimationListener {

		@Override
		public void onAnimationEnd(Animation a) {
			if (a == dirTransAnim) {
				// clearAnimation drops the filled-after translation, and setY then moves the view
				// for real by the same offset, so it does not jump back.
				directionLayout.clearAnimation();
				
				int moveDirY = (screenNo == 5)? 184 : 210;
				moveDirY *= hRatio;
				
				if (! isExpDir)
					moveDirY = -moveDirY;

				directionLayout.setY(directionLayout.getY() + moveDirY);

				ImageView expColImg = (ImageView) findViewById(R.id.imageViewExpCol);
				// scaleExpImg starts at -1, so the first expand flips the arrow image vertically
				// and the next collapse restores it.
				expColImg.setScaleY(scaleExpImg);

				isExpDir = !isExpDir;
				scaleExpImg *= -1;

			} else if (a == cursorTransAnim) {
				imgVwCursor.clearAnimation();

				// Commits the animated position to the real X and Y before the translation is
				// gone.
				imgVwCursor.setX(startX - cursorPivotX);
				imgVwCursor.setY(startY - cursorPivotY);
				
				canvasObj.createVertex(ctx, vertexLayout, Color.WHITE, lineVertColor, new int[] {startX,startY}, ResourceUtil.getDpAsPixelX(5));
				// The new segment joins the previous point to the new one, so lastPosX and
				// lastPosY are updated only afterwards.
				canvasObj.createLine(ctx, pathLayout, new int[][] {
					{startX, startY},{lastPosX, lastPosY}}, lineDefColor, 4);
				
				lastPosX = startX;
				lastPosY = startY;

				canvasLayout.setEnabled(true);
				
				// Arrival means being within 5 pixels on both axes of place 1 (252, 204) on screen
				// 5, or of place 3 (612, 132) otherwise.
				int[] destinationPos = (screenNo == 5) ? placesPos.get(1) : placesPos.get(3);
				if (isInsideRange(startX, destinationPos[0]) && isInsideRange(startY, destinationPos[1])) {
					animateCompletion();
					return;
				}
			}
		}

		@Override
		public void onAnimationRepeat(Animation a) {

		}

		@Override
		public void onAnimationStart(Animation a) {

		}

	}

	/**
	 * Down gives pressed feedback, such as a thicker button stroke or a pressed image, and toggles
	 * the grid; up restores the image and performs the action. ansLayout has no case but still
	 * consumes its touches, so taps on the open answer panel stop there.
	 */
	class ToolsTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent ev) {
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				switch (v.getId()) {
				case R.id.imageViewCheck:
					imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_03"));
					break;
				case R.id.textViewReset:
				case R.id.textViewShowAns:
					mathUtilObj.fillRoundRectStroked(v ,Color.TRANSPARENT, btnColor, 2, 16.0f);
					break;
				case R.id.dispGridLayout:
					// The grid toggles on press rather than release.
					int dispStat = (imgVwGrid.getVisibility() == View.INVISIBLE)? View.VISIBLE : View.INVISIBLE;
					imgVwGrid.setVisibility(dispStat);
					((ImageView)findViewById(R.id.imageViewShowGrid)).setImageBitmap(
							ResourceUtil.getPngBitmap((dispStat == View.VISIBLE)? "t3_04_20" : "t3_04_19"));
					break;
				case R.id.imageViewCloseAns:
					imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_16"));
					break;
				}
			} else if (ev.getAction() == MotionEvent.ACTION_UP) {
				switch (v.getId()) {
				case R.id.imageViewCheck:
					imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_02"));
					evaluateAns();
					break;
				case R.id.textViewReset:
					mathUtilObj.fillRoundRectStroked(v ,Color.TRANSPARENT, btnColor, 1, 16.0f);
					resetScreen();
					break;
				case R.id.textViewShowAns:
					mathUtilObj.fillRoundRectStroked(v ,Color.TRANSPARENT, btnColor, 1, 16.0f);
					AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 0, 1, 300);
					
					// Show and close enable each other, so only one of them is active at a time.
					txtVwShowAns.setEnabled(false);
					imgVwCloseAns.setEnabled(true);
					
					// After completion the places are already visible, so they are left alone.
					if (! isComplete)
						dispHidePlaces(View.VISIBLE, true);
					break;
				case R.id.imageViewCloseAns:
					AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 1, 0, 300);
					
					imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_15"));
					
					txtVwShowAns.setEnabled(true);
					imgVwCloseAns.setEnabled(false);
					
					if (! isComplete)
						dispHidePlaces(View.INVISIBLE, true);
					break;
				case R.id.dispHelpLayout:
					AnimResourceUtil.scaleFadeView(imgVwHelp, 480, 270, 0, 1, 300);

					dispHelpLayout.setEnabled(false);
					imgVwHelp.setEnabled(true);
					break;
				case R.id.imageViewHelp:
					AnimResourceUtil.scaleFadeView(imgVwHelp, 480, 270, 1, 0, 300);
					
					imgVwHelp.setEnabled(false);
					dispHelpLayout.setEnabled(true);
					break;

				}
			}
			return true;
		}

	}

	/**
	 * Offsets are relative to the panel's current Y, and the end handler commits the final
	 * position.
	 */
	private void transDirLayout(int fromYDelt, int toYDelt) {
		dirTransAnim = new TranslateAnimation(0, 0, fromYDelt, toYDelt);
		dirTransAnim.setDuration(300);
		dirTransAnim.setFillAfter(true);
		dirTransAnim.setAnimationListener(new AnimListener());
		directionLayout.startAnimation(dirTransAnim);
	}

	/**
	 * Waypoints in design pixels run from the start place to the destination, with one at every
	 * turn, and evaluateAns requires each to be hit in order. Screen 6 has its own route; every
	 * other screen number gets the screen 5 route.
	 */
	private int[][] retAnsMap(int screen) {
		int[][] map;
		switch (screen) {
		case 6:
			map = new int[][] {
				{300, 372},{372, 372},{372, 324},
				{660, 324},{660, 132},{612, 132}};
			break;
		case 5:
		default:
			map = new int[][] {{804, 396},
				{492, 396},{492, 252},{252, 252},{252, 204}};
			break;
		}
		
		return map;
	}
	
	/**
	 * userPosMap and vertexLayout are emptied before initPos, which adds the start point and draws
	 * the start vertex; emptying vertexLayout afterwards would erase that vertex.
	 */
	private void resetScreen() {
		isExpDir = false;
		scaleExpImg = -1;
		((ImageView) findViewById(R.id.imageViewExpCol)).setScaleY(1);
		isComplete = false;
		mapLength = 0;
		userPosMap.clear();
		
		vertexLayout.removeAllViews();
		
		initPos();
		
		pathLayout.removeAllViews();
		
		imgVwGrid.setVisibility(RelativeLayout.INVISIBLE);
		
		setViewEnableDisable(imgVwCheck, 1.0f, true);
		canvasLayout.setEnabled(true);
		
		// Hidden directions mean feedback is showing, so the two are swapped back.
		if (directionLayout.getVisibility() == View.INVISIBLE) {
			AnimResourceUtil.transFadeView(txtVwAns, 1.0f, 0.0f, 0, (0), 0, (100), 400, 0, false);
			AnimResourceUtil.transFadeView(directionLayout, 0.0f, 1.0f, 0, (100), 0, (0), 400, 500, false);
		}
	}
	
	private void setViewEnableDisable(View View, float alpVal, boolean state) {
		View.setAlpha(alpVal);
		View.setEnabled(state);
	}
	
	private void evaluateAns() {
		
		// idx walks the tapped points, and idx2 counts how many waypoints have matched so far.
		int idx = 0, idx2 = 0;
		for(idx = 0; idx < userPosMap.size(); idx++) {
			int[] temp = userPosMap.get(idx);
			// A point within 5 pixels of the next waypoint advances the match. Otherwise, once a
			// waypoint has matched, the point must lie on the segment to the next waypoint or the
			// walk stops, while points before the first match are skipped. Screen 5 example: (804,
			// 396) and (492, 396) match, and (492, 300) lies on the segment towards (492, 252).
			if(isInsideRange(ansMap[idx2][0], temp[0])
				&& isInsideRange(ansMap[idx2][1], temp[1]))
				idx2++;
			else if(idx2 > 0 && ! ifInsidePoints(temp, idx2-1))
				break;
		}

		// Success needs an unbroken walk over all points and a match for every waypoint.
		boolean succVal = (idx == userPosMap.size() && idx2 == ansMap.length);
		
		int txtReplyCol = (isComplete && succVal)?
				ctx.getResources().getColor(R.color.l10_pageno_right) :
					ctx.getResources().getColor(R.color.l10_pageno_wrong);
		
		txtVwAns.setTextColor(txtReplyCol);
		txtVwAns.setText(retAnsText(succVal));
		
		// Only a correct, completed route locks the canvas and dims the check button.
		if (succVal && isComplete) {
			canvasLayout.setEnabled(false);
			setViewEnableDisable(imgVwCheck, 0.3f, false);
		}
		
		AnimResourceUtil.transFadeView(directionLayout, 1.0f, 0.0f, 0, (0), 0, (100), 400, 0, false);
		AnimResourceUtil.transFadeView(txtVwAns, 0.0f, 1.0f, 0, (100), 0, (0), 400, 500, false);

	}
	
	/**
	 * Gives one of three outcomes: success, a completed but wrong route, or an unfinished route.
	 * The completed wrong route gets an extra sentence when mapLength differs from ansLength by 6
	 * or more pixels; with 24-pixel blocks on screen 5, a route totalling 792 against 744 gets it.
	 */
	private String retAnsText(boolean succVal) {

		ResourceUtil.setScaledTextSize(txtVwAns, 22);

		if(isComplete && succVal)
			return "Well Done!";

		else if (isComplete) {

			ResourceUtil.setScaledTextSize(txtVwAns, 20);
			return ViewHelper.concatThreeStrings("That is incorrect.",
			( ! isInsideRange(mapLength , ansLength))? " You took a longer route.\n" : "",
			" Please follow the directions given.");
		}

		return "That is incorrect";
	}
	
	/**
	 * Screen 5 uses place images 0, 2 and 4, and other screens use 1, 3 and 5. Animated calls fade
	 * from 0 to 1 when showing and from 1 to 0 when hiding; the others set visibility directly.
	 */
	private void dispHidePlaces(int disState, boolean useAnim) {
		int[] intArr;
		if(screenNo == 5)
			intArr= new int[] {0,2,4};
		else
			intArr= new int[] {1,3,5};
		
		for(int idx = 0; idx < intArr.length; idx++) {
			if (useAnim) {
				AnimResourceUtil.fadeView(imgVwPlacesArr[intArr[idx]],
						(disState == View.VISIBLE)? 0 : 1, (disState == View.VISIBLE)? 1 : 0, 300, 0);
			} else
				imgVwPlacesArr[intArr[idx]].setVisibility(disState);
		}
	}
	
	/**
	 * Called from the cursor end handler on arrival; the isComplete it sets is read by evaluateAns
	 * and by the answer panel buttons.
	 */
	private void animateCompletion() {
		isComplete = true;
		canvasLayout.setEnabled(false);
		
		imgVwDestPtr.setX(startX - ((screenNo == 5)? 64 * wRatio : 16 * wRatio));
		imgVwDestPtr.setY(startY - ((screenNo == 5)? 64 * hRatio : 72 * hRatio));
		
		// The screen's first place image pops out, and the other two fade in.
		ImageView imgVwPop = (screenNo == 5) ? imgVwPlacesArr[0] : imgVwPlacesArr[1];
		ImageView imgVwFade1 = (screenNo == 5) ? imgVwPlacesArr[2] : imgVwPlacesArr[3];
		ImageView imgVwFade2 = (screenNo == 5) ? imgVwPlacesArr[4] : imgVwPlacesArr[5];
		
		AnimResourceUtil.transFadeView(imgVwFade1, 0, 1, 0, 0, 0, 0, 500, 1000, false);
		AnimResourceUtil.transFadeView(imgVwFade2, 0, 1, 0, 0, 0, 0, 500, 1000, false);
		
		AnimResourceUtil.fadeView(imgVwDestPtr, 0, 1, 500, 500);
		popoutEffect(imgVwPop, 1000);
	}
	
	/**
	 * Grows from 0 to 1.2 over 300 ms starting after del, then scales from 1.2 to 0.85 over 200 ms
	 * starting at del + 400; with del 1000 these run from 1000 to 1300 ms and from 1400 to 1600
	 * ms, both about the scaled pivot point. AnimationSet(false) lets each child keep its own
	 * interpolator.
	 */
	private void popoutEffect(View view, int del) {
		// Made visible first, because the place image may still be invisible.
		view.setVisibility(View.VISIBLE);
		int[] defIntArr= (screenNo == 5)? new int[] {60,36} : new int[] {72,63};
		
		defIntArr = mathUtilObj.returnIntArr(defIntArr, wRatio, hRatio);
		ScaleAnimation scleAnim = new ScaleAnimation(0, 1.2f,
				0, 1.2f,
				defIntArr[0], defIntArr[1]);
		scleAnim.setDuration(300);
		scleAnim.setFillAfter(true);
		scleAnim.setStartOffset(del);
		
		ScaleAnimation scleAnim1 = new ScaleAnimation(1.2f, 0.85f,
				1.2f, 0.85f,
				defIntArr[0], defIntArr[1]);
		scleAnim1.setDuration(200);
		scleAnim1.setFillAfter(true);
		scleAnim1.setStartOffset(del + 400);
		
		AnimationSet animSet = new AnimationSet(false);
		animSet.addAnimation(scleAnim);
		animSet.addAnimation(scleAnim1);
		view.startAnimation(animSet);
	}
	
	/**
	 * Registers a listener instead of disposing at once: when the screen is destroyed, the
	 * layout's disposeAll runs, and then the media player is released.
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
