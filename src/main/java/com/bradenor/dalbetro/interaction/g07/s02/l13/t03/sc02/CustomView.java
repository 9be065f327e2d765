/*
 * Builds a seven-step lesson screen that teaches how to draw a bar graph: it inflates a layout,
 * draws two grids, their axes, axis labels and five bars through LayoutViewFactory, and then
 * switches which of those views are visible as the user picks a step. The constructor must call
 * declareParams before any draw method, and look up the drawn views by id only after drawing. Each
 * step has a touch layout, a button view and a step TextView that share one index (0 to 6 for
 * steps 1 to 7). visibleInvisibleViews and toggleColor set the visible views and the button look
 * for a step. The stepNAnimation methods run a timed sequence using absolute start offsets and the
 * shared alpha and translate fields.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t03.sc02;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * The parent class supplies disposeAll, which the screen-destroy listener registered in the
 * constructor calls.
 */
public class CustomView extends DisposableRelativeLayout{
	
	/**
	 * Pixel size of each graph area: 330 dp wide by 300 dp high. Line drawing uses these as end
	 * points, so axes and bars reach exactly to the edges.
	 */
	public final int ROOTLAYOUT_WIDTH = ResourceUtil.getDpAsPixelX(330);
	public final int ROOTLAYOUT_HEIGHT = ResourceUtil.getDpAsPixelX(300);
	/**
	 * The first grid has 20 rows and 22 columns of 15 dp blocks: 20 × 15 = 300 and 22 × 15 = 330,
	 * which matches the root height and width above.
	 */
	public final int NO_OF_ROWS_LAYOUT1 =20;
	public final int NO_OF_coluwns_LAYOUT1 =22;
	public final int BLOCK_SIZE_STEP_1_2 = ResourceUtil.getDpAsPixelX(15);
	/**
	 * The second grid has 10 rows and 11 columns of 30 dp blocks, which again covers 300 × 330 dp.
	 * Bars are one block wide.
	 */
	public final int NO_OF_ROWS_LAYOUT2 = 10;
	public final int NO_OF_COLOWN_LAYOUT2 = 11;
	public final int BLOCK_SIZE_STEP_3TO7 = ResourceUtil.getDpAsPixelX(30);
	public final int TEXT_SIZE = (int)ResourceUtil.getScaledTextSize(16);
	public DrawUtils mathUtilObj;
	public LayoutViewFactory canvasObj;
	public RelativeLayout rootContainer,rlInstruction,table_Layout, bottom_ScreenArea,arowlineLayout2,
	root_Graph_Layout1,root_Graph_Layout2,parentRootLayout,TextCanvasLayout2; 
 	/**
 	 * Both arrays hold seven entries in step order. Index i belongs to step i + 1, as do
 	 * txtVwBtnArr[i] and stepsTVArr[i].
 	 */
 	public RelativeLayout[] animStepsidsArr,touchLayoutidsArr;
	/**
	 * txtVwBtnArr and stepsTVArr must stay the same length, because visibleInvisibleViews loops
	 * over the first and indexes the second with the same counter.
	 */
	public TextView[] students_NameArr,txtVwBtnArr,cordinateTvView,stepsTVArr;
	public String[] graphText,getGraphTextRootLayout1_x,getGraphTextRootLayout1_y;
	public Context ctx = null;
	public ImageView arrowheadLine_image;
	/**
	 * Left edges of the five bars in dp, 60 apart, which is two 30 dp blocks, so each bar is
	 * followed by one empty block.
	 */
	public int [] xPosition;
	/**
	 * A step's state is shown by a background bitmap plus a text colour. The "_02" bitmap goes
	 * with pressedStepColor, "_01" with currentStepColor, and "_03" with roundRecColor button text
	 * and visitedStepColor step text.
	 */
	public int gridLineColor,cordinateLineColor,canvasSideTextColor,roundRecColor,arrowLineColor,
	iraBarColor,ryanBarColor,linaBarColor,dhruvBarColor,chanderBarColor,pressedStepColor,currentStepColor,
	visitedStepColor;
	/**
	 * alpha and translate always refer to the animation built most recently by alphaAnimation or
	 * translateAnimation. A listener must be set on them right after the call that built the
	 * animation it is meant for.
	 */
	public AlphaAnimation alpha,alphaAnim1,alphaAnim2,alphaAnim3,alphaAnim4,alphaAnim5,alphaAnim6;
	public TranslateAnimation translate,transAnim1,transAnim2,transAnim3,transAnim4,transAnim5,transAnim6,transAnim7;
	public TextView textHeader_TV,ira_TV,distance_TV,studentName_TV;
	public LinearLayout steps7_Layout;
	/**
	 * Filled in the constructor from the ids passed to the draw methods. Layout1 holds grid, X
	 * axis, Y axis, X labels and Y labels. Layout2 holds grid, side numbers, X axis, Y axis, the
	 * step-5 "1" text and the arrow line. Bars are in drawing order.
	 */
	public View[] customViewsLayout1,customViewsLayout2,customViewsBars;

	public CustomView(Context ctx) {
		super(ctx);
		this.ctx = ctx;
		// The layout is inflated without a parent and then added as this view's only child, so
		// each later findViewById searches inside it.
		rootContainer = (RelativeLayout)((LayoutInflater)ctx.getSystemService(ctx.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g07_s02_l13_t03_sc02, null);
		addView(rootContainer);
		// declareParams has to run first, because every draw method reads the factory objects, the
		// container layouts, colours and xPosition that it sets.
		declareParams();
		drawGridLayout1();
		drawCordinateLineLayout1();
		drawGraphSideTextLayout1ForX();
		drawGraphSideTextLayout1ForY();
		drawGridLayout2();
		drawGraphSideText();
		drawCordinateLine();
		drawBars();
		drawStepsRoundRec();
		drawTextForStep5();
		// These lookups come after all draw calls, which receive these same ids. Reordering them
		// above the draw calls could leave entries null.
		customViewsLayout1=new View[]{findViewById(R.id.gridLayout1_ID), findViewById(R.id.cordinate_LineLayout1_X_Id),
				findViewById(R.id.cordinate_LineLayout1_Y_Id),findViewById(R.id.graph_SideText_X_Layout1_ID),
				findViewById(R.id.graph_SideText_Y_Layout1_ID)};
		customViewsLayout2=new View[]{findViewById(R.id.grid_ID), findViewById(R.id.graph_SideText_Id),
				findViewById(R.id.cordinate_Line_X_ID),findViewById(R.id.cordinate_Line_Y_ID),
				findViewById(R.id.graph_SideText_Step5_Id),findViewById(R.id.Sc_01arrowLine_Id)};
		customViewsBars=new View[]{findViewById(R.id.ira_lineId), findViewById(R.id.ryan_lineId),
				findViewById(R.id.lina_lineId),findViewById(R.id.dhruv_lineId),
				findViewById(R.id.chander_lineId)};
		
		// The listeners are attached now, but declareParams disabled every touch layout. A
		// disabled view does not pass touches to its OnTouchListener, so steps cannot be picked
		// until the audio finishes.
		for(RelativeLayout stepobj : touchLayoutidsArr)
			stepobj.setOnTouchListener(new StepSelectTouchListnerClass());
		bottom_ScreenArea.setVisibility(View.VISIBLE);
		// Opens on step 1 (index 0): the first graph is visible with both axes and the grid, but
		// no labels yet.
		visibleInvisibleViews("On a graph sheet, draw a straight horizontal and a vertical line perpendicular to each other as shown here.", 0);
		
		// When the intro audio completes, the instruction overlay is shown and all seven step
		// layouts are enabled.
		ResourceUtil.playAudio("cbse_g07_s02_l13_sc_t3_01_b", new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				rlInstruction.setVisibility(View.VISIBLE);
				// Tapping the overlay reveals the header, marks step 1 and hides the overlay.
				// Because the overlay is set to GONE, it takes no more taps until something makes
				// it visible again.
				rlInstruction.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						textHeader_TV.setVisibility(View.VISIBLE);
						// The pressed look set here is replaced at once by toggleColor(0), so step
						// 1 ends in the current-step look.
						ResourceUtil.setBackgroundCompat(txtVwBtnArr[0], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
						stepsTVArr[0].setTextColor(pressedStepColor);
						toggleColor(0);
						rlInstruction.setVisibility(View.GONE);
					}
				});
				for(RelativeLayout stepobj : touchLayoutidsArr)
					stepobj.setEnabled(true);
			}		
		});

		// On screen destroy, the view's resources and the media player are released.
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
	 * Looks up every container and TextView, fills the per-step view arrays and sets the colours
	 * and label texts the draw methods need. It also disables all touch layouts.
	 */
	private void declareParams(){
		
		canvasObj = LayoutViewFactory.getInstance(ctx);
		mathUtilObj =  DrawUtils.getInstance();
		rlInstruction=(RelativeLayout)findViewById(R.id.rl_instruction);
		parentRootLayout = (RelativeLayout)findViewById(R.id.parent_Root_Layout);
		root_Graph_Layout1=(RelativeLayout)findViewById(R.id.rootGraphLayout1);
		root_Graph_Layout2=(RelativeLayout)findViewById(R.id.rootGraphLayout2);
		TextCanvasLayout2=(RelativeLayout)findViewById(R.id.textLayout2);
		bottom_ScreenArea = (RelativeLayout)findViewById(R.id.bottomLayout);
		table_Layout = (RelativeLayout)findViewById(R.id.table);
		arowlineLayout2 = (RelativeLayout)findViewById(R.id.arrowlineLayout2);
		arrowheadLine_image = (ImageView)findViewById(R.id.arrowheadLine_img);
		steps7_Layout = (LinearLayout)findViewById(R.id.steps7Layout);
		textHeader_TV = (TextView)findViewById(R.id.tv_textHeaderChange);
		// The header stays invisible until the instruction overlay is tapped.
		textHeader_TV.setVisibility(View.INVISIBLE);
		ira_TV = (TextView)findViewById(R.id.ira);
		distance_TV = (TextView)findViewById(R.id.tv_distance);
		studentName_TV = (TextView)findViewById(R.id.tv_studentName);
		xPosition = new int[]{30,90,150,210,270};
		getGraphTextRootLayout1_x= new String[]{"X'","X"};
		getGraphTextRootLayout1_y= new String[]{"Y","O","Y'"};
		// Side labels listed top to bottom, from 10 down to 1. drawGraphSideText assigns this same
		// list again before using it.
		graphText=new String[]{"10", "9", "8", "7", "6", "5", "4", "3", "2", "1"};
		gridLineColor=Color.parseColor("#455a64");
		cordinateLineColor = Color.parseColor("#b3fcff");
		canvasSideTextColor = Color.parseColor("#78909c");
		roundRecColor = Color.parseColor("#263238");
		arrowLineColor=Color.parseColor("#96a4ab");
		iraBarColor=Color.parseColor("#f9ce1d");
		ryanBarColor=Color.parseColor("#9ccc65");
		linaBarColor=Color.parseColor("#25c69f");
		dhruvBarColor=Color.parseColor("#64b5f6");
		chanderBarColor=Color.parseColor("#b388ff");
		pressedStepColor=Color.parseColor("#42a5f5");
		currentStepColor=Color.parseColor("#8e24aa");
		visitedStepColor=Color.parseColor("#ffffff");
		// Button ids in step order. Position i in this list becomes txtVwBtnArr[i].
		int[] txtVwBtnidsArr={R.id.btn_1001, R.id.btn_1002, R.id.btn_1003, R.id.btn_1004, R.id.btn_1005,
				R.id.btn_1006, R.id.btn_1007 };
		txtVwBtnArr=new TextView[txtVwBtnidsArr.length];
		for(int i=0;i<txtVwBtnidsArr.length;i++){
			txtVwBtnArr[i]=(TextView)findViewById(txtVwBtnidsArr[i]);
		}
		int[] animstepsidsArr={R.id.animstep1, R.id.animstep2, R.id.animstep3, R.id.animstep4, R.id.animstep5,
				R.id.animstep6, R.id.animstep7 };
		animStepsidsArr=new RelativeLayout[animstepsidsArr.length];
		for(int i=0;i<animstepsidsArr.length;i++){
			animStepsidsArr[i]=(RelativeLayout)findViewById(animstepsidsArr[i]);
		}
		int[] boundedlayoutidsArr={R.id.touchLayout3001,R.id.touchLayout3002,R.id.touchLayout3003,
				R.id.touchLayout3004,R.id.touchLayout3005,R.id.touchLayout3006,R.id.touchLayout3007};
		touchLayoutidsArr=new RelativeLayout[boundedlayoutidsArr.length];
		for(int i=0;i<boundedlayoutidsArr.length;i++){
			touchLayoutidsArr[i]=(RelativeLayout)findViewById(boundedlayoutidsArr[i]);
			touchLayoutidsArr[i].setEnabled(false);
		}
		// Order is X label, Y label, origin label. step3Animation fades index 2, then 0, then 1.
		int[]cordinateTvViewArr= {R.id.x_tv,R.id.y_tv,R.id.tv_zero};
		cordinateTvView = new TextView[cordinateTvViewArr.length];
		for(int i=0;i<cordinateTvView.length;i++)
			cordinateTvView[i]= (TextView)findViewById(cordinateTvViewArr[i]);	
		// Four name labels only. The first bar's name is a separate view that
		// visibleInvisibleViews shows from step 5.
		int [] students_NameidsArr={R.id.ryan,R.id.lina,R.id.dhruv,R.id.chander};
		students_NameArr = new TextView[students_NameidsArr.length];
		for(int i=0;i<students_NameidsArr.length;i++){
			students_NameArr[i] = (TextView)findViewById(students_NameidsArr[i]);
		}
		
		int [] stepTvidsArr={R.id.tv1_step,R.id.tv2_step,R.id.tv3_step,R.id.tv4_step,
				R.id.tv5_step,R.id.tv6_step,R.id.tv7_step};
		stepsTVArr = new TextView[stepTvidsArr.length];
		for(int i=0;i<stepTvidsArr.length;i++){
			stepsTVArr[i] = (TextView)findViewById(stepTvidsArr[i]);
		}
	}
	/**
	 * Fills root_Graph_Layout1 with the 20 × 22 grid of 15 dp blocks, at full alpha (255), under
	 * id gridLayout1_ID.
	 */
	private void drawGridLayout1() {
		canvasObj.addColoredCircle(ctx, root_Graph_Layout1, R.id.gridLayout1_ID, 255, BLOCK_SIZE_STEP_1_2, new int[] { NO_OF_ROWS_LAYOUT1,
				NO_OF_coluwns_LAYOUT1 }, gridLineColor);
	}
	/**
	 * Fills root_Graph_Layout2 with the 10 × 11 grid of 30 dp blocks under id grid_ID.
	 */
	private void drawGridLayout2(){
		canvasObj.addColoredCircle(ctx, root_Graph_Layout2, R.id.grid_ID, 255, BLOCK_SIZE_STEP_3TO7, new int[] { NO_OF_ROWS_LAYOUT2,
				NO_OF_COLOWN_LAYOUT2 }, gridLineColor);
	}
	
	/**
	 * The axes cross at the centre of the first graph: the vertical line is at x = 165 dp (330 /
	 * 2) and the horizontal line at y = 150 dp (300 / 2), each 2 dp thick.
	 */
	private void drawCordinateLineLayout1() {
		canvasObj.addLineWithId(ctx, root_Graph_Layout1, R.id.cordinate_LineLayout1_Y_Id,
				new int[][] { { ResourceUtil.getDpAsPixelX(165),0 },
						{ ResourceUtil.getDpAsPixelX(165), ROOTLAYOUT_HEIGHT } }, cordinateLineColor,ResourceUtil.getDpAsPixelX(2));
		canvasObj.addLineWithId(ctx, root_Graph_Layout1, R.id.cordinate_LineLayout1_X_Id,
				new int[][] { { 0, ResourceUtil.getDpAsPixelX(150) },
						{ ROOTLAYOUT_WIDTH, ResourceUtil.getDpAsPixelX(150) } }, cordinateLineColor,ResourceUtil.getDpAsPixelX(2));		
		
	}
	/**
	 * In the second graph, the Y axis runs down the left edge at x = 1 dp, so its 2 dp stroke is
	 * not cut off. The X axis runs along the bottom at y = ROOTLAYOUT_HEIGHT, making the corner
	 * the origin.
	 */
	private void drawCordinateLine() {
		canvasObj.addLineWithId(ctx, root_Graph_Layout2, R.id.cordinate_Line_Y_ID,
				new int[][] { {ResourceUtil.getDpAsPixelX(1),0 },
						{ ResourceUtil.getDpAsPixelX(1), ROOTLAYOUT_HEIGHT } }, cordinateLineColor,ResourceUtil.getDpAsPixelX(2));
		canvasObj.addLineWithId(ctx, root_Graph_Layout2, R.id.cordinate_Line_X_ID,
				new int[][] { { 0,ROOTLAYOUT_HEIGHT} ,new int[]
						{ ROOTLAYOUT_WIDTH, ROOTLAYOUT_HEIGHT } }, cordinateLineColor,ResourceUtil.getDpAsPixelX(2));
		// A separate 3 dp line in arowlineLayout2, 6 dp from its left edge and 315 dp long.
		canvasObj.addLineWithId(ctx, arowlineLayout2, R.id.Sc_01arrowLine_Id,
				new int[][] { { ResourceUtil.getDpAsPixelX(6),0 }, { ResourceUtil.getDpAsPixelX(6), ResourceUtil.getDpAsPixelX(315) } }, arrowLineColor,ResourceUtil.getDpAsPixelX(3));		
		
	}
	
	private void drawGraphSideTextLayout1ForX() {
		// Each row is an (x, y) pair in unscaled units that is passed to scalePointsBoxed before
		// drawing.
		Integer[][] arr=new Integer[getGraphTextRootLayout1_x.length][2];
		for (int i=0;i<getGraphTextRootLayout1_x.length;i++) {
			// "X'" goes near the left edge at x = 3 and "X" near the right edge at x = 320. Both
			// sit at y = 170, just below the horizontal axis.
			arr[i][0] = i==0 ? 3 : 320;
			arr[i][1] =170;
		}
		canvasObj.addTextShape(ctx, root_Graph_Layout1, R.id.graph_SideText_X_Layout1_ID, mathUtilObj.scalePointsBoxed(arr),
				getGraphTextRootLayout1_x, canvasSideTextColor, TEXT_SIZE, 255);

	}
	private void drawGraphSideTextLayout1ForY() {
		Integer[][] arr=new Integer[getGraphTextRootLayout1_y.length][2];
		for (int i=0;i<getGraphTextRootLayout1_y.length;i++) {
			// "Y" sits at the top (y = 15), "O" at the crossing (y = 166) and "Y'" at the bottom
			// (y = 300). All three share x = 150.
			if(i==0){
				arr[i][1] = 15;
				arr[i][0] = 150;
			}
			else if(i==1){
				arr[i][0] =150;
				arr[i][1] =166;
			}
			else{
				arr[i][1] = 300;
				arr[i][0] =150;
			}
		}
		canvasObj.addTextShape(ctx, root_Graph_Layout1, R.id.graph_SideText_Y_Layout1_ID, mathUtilObj.scalePointsBoxed(arr),
				getGraphTextRootLayout1_y, canvasSideTextColor, TEXT_SIZE, 255);

	}
	
	/**
	 * Places the ten side numbers in TextCanvasLayout2. Each y comes from the row index, 30 and 47
	 * via ViewHelper.multiplyAddInteger, and matches the order of graphText.
	 */
	private void drawGraphSideText() {
		graphText = new String[]{"10", "9", "8", "7", "6", "5", "4", "3", "2", "1"};
		Integer[][] arr=new Integer[graphText.length][2];
		
		for (int i=0;i<graphText.length;i++) {
			// Row 0 holds the two-digit "10", so it starts at x = 8 instead of 15 to stay aligned
			// with the one-digit rows.
			arr[i][0] = i==0 ? 8 : 15;
			arr[i][1] = ViewHelper.multiplyAddInteger(i, 30, 47);
		}
		canvasObj.addTextShape(ctx, TextCanvasLayout2, R.id.graph_SideText_Id ,mathUtilObj.scalePointsBoxed(arr), graphText , canvasSideTextColor, TEXT_SIZE, 255);
	}
	/**
	 * Each bar is a vertical line as thick as one 30 dp block, centred half a block right of its
	 * xPosition. It rises from the bottom edge at 300 dp. For example, the first bar's top at 240
	 * dp gives 300 − 240 = 60 dp, which is 2 blocks. The other tops at 180, 150, 120 and 180 give
	 * 4, 5, 6 and 4 blocks.
	 */
	private void drawBars() {
		
		canvasObj.addLineWithId(ctx, root_Graph_Layout2, R.id.ira_lineId,
				new int[][] { {(ResourceUtil.getDpAsPixelX(xPosition[0]))+(BLOCK_SIZE_STEP_3TO7/2),ROOTLAYOUT_HEIGHT },
						{ (ResourceUtil.getDpAsPixelX(xPosition[0]))+(BLOCK_SIZE_STEP_3TO7/2), ResourceUtil.getDpAsPixelX(240) } }, iraBarColor,BLOCK_SIZE_STEP_3TO7);
		canvasObj.addLineWithId(ctx, root_Graph_Layout2, R.id.ryan_lineId,
				new int[][] { {(ResourceUtil.getDpAsPixelX(xPosition[1]))+(BLOCK_SIZE_STEP_3TO7/2),ROOTLAYOUT_HEIGHT },
						{ (ResourceUtil.getDpAsPixelX(xPosition[1]))+(BLOCK_SIZE_STEP_3TO7/2), ResourceUtil.getDpAsPixelX(180) } }, ryanBarColor,BLOCK_SIZE_STEP_3TO7);
		canvasObj.addLineWithId(ctx, root_Graph_Layout2, R.id.lina_lineId,
				new int[][] { {(ResourceUtil.getDpAsPixelX(xPosition[2]))+(BLOCK_SIZE_STEP_3TO7/2),ROOTLAYOUT_HEIGHT },
						{ (ResourceUtil.getDpAsPixelX(xPosition[2]))+(BLOCK_SIZE_STEP_3TO7/2), ResourceUtil.getDpAsPixelX(150) } }, linaBarColor,BLOCK_SIZE_STEP_3TO7);
		canvasObj.addLineWithId(ctx, root_Graph_Layout2, R.id.dhruv_lineId,
				new int[][] { {(ResourceUtil.getDpAsPixelX(xPosition[3]))+(BLOCK_SIZE_STEP_3TO7/2),ROOTLAYOUT_HEIGHT },
						{ (ResourceUtil.getDpAsPixelX(xPosition[3]))+(BLOCK_SIZE_STEP_3TO7/2), ResourceUtil.getDpAsPixelX(120) } }, dhruvBarColor,BLOCK_SIZE_STEP_3TO7);
		canvasObj.addLineWithId(ctx, root_Graph_Layout2, R.id.chander_lineId,
				new int[][] {{ (ResourceUtil.getDpAsPixelX(xPosition[4]))+(BLOCK_SIZE_STEP_3TO7/2),ROOTLAYOUT_HEIGHT },
						{ (ResourceUtil.getDpAsPixelX(xPosition[4]))+(BLOCK_SIZE_STEP_3TO7/2), ResourceUtil.getDpAsPixelX(180) } }, chanderBarColor,BLOCK_SIZE_STEP_3TO7);
	}
	
	/**
	 * Gives each of the seven step boxes a rounded background of roundRecColor with a corner
	 * radius of 14.
	 */
	private void drawStepsRoundRec() {
		//Steps LayoutsIds for RoundRect Strat..................
		int [] stepsIdsArr = {R.id.step1_Boundedlayout,R.id.step2_Boundedlayout,R.id.step3_Boundedlayout,
				R.id.step4_Boundedlayout,R.id.step5_Boundedlayout,R.id.step6_Boundedlayout,R.id.step7_Boundedlayout};
		
		for(int i=0;i<stepsIdsArr.length;i++)
			mathUtilObj.setRoundedBackground(findViewById(stepsIdsArr[i]), roundRecColor, 14f);
		//Steps LayoutsIds for RoundRect End..................
	}
	/**
	 * Draws a single "1" at (15, 317), below the lowest side number. visibleInvisibleViews shows
	 * it only on step 5.
	 */
	private void drawTextForStep5() {
		String [] getGraphTextRootLayout4_y={"1"};
		Integer[][] arr=new Integer[getGraphTextRootLayout4_y.length][2];
		for (int i=0;i<getGraphTextRootLayout4_y.length;i++) {
				arr[i][0] =15;
				arr[i][1] =317;
		}
		canvasObj.addTextShape(ctx, TextCanvasLayout2, R.id.graph_SideText_Step5_Id, mathUtilObj.scalePointsBoxed(arr),
				getGraphTextRootLayout4_y, canvasSideTextColor, TEXT_SIZE, 255);

	}
	
	/**
	 * Fades step 1's box out over 1000 ms after a 2000 ms offset, then restores it when that fade
	 * ends. Offsets count from the moment of the call. If all seven step methods start together,
	 * they play one after another on one timeline, from 2000 ms up to 38400 ms.
	 */
	private void step1Animation() {
		alphaAnimation(2000,1000,1.0f,0f,animStepsidsArr[0]);
		// alpha still holds the fade just started for animStepsidsArr[0], because no other
		// animation has been built yet. Moving a later alphaAnimation call above this line would
		// attach the listener to the wrong animation.
		alpha.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
				
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				alphaAnimation(500,500,0.0f,1.0f,animStepsidsArr[0]);				
				
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[0], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_01")));
				txtVwBtnArr[0].setTextColor(Color.WHITE);
				stepsTVArr[0].setTextColor(currentStepColor);
				// The header slides down from 80 dp above its place over 1000 ms, after a 1000 ms
				// delay. fillAfter in textTranslateAnimation keeps it at the end position.
				transAnim1 = new TranslateAnimation(0f,0f,ResourceUtil.getDpAsPixelX(-80),0f);
				textTranslateAnimation(transAnim1, 1000, View.VISIBLE, 1000, textHeader_TV);
				textHeader_TV.setText("On a graph sheet, draw a straight horizontal and a vertical line perpendicular to each other as shown here.");

			}
		});
		// The table slides in from 342 dp to the left at 4000 ms. The X and Y axes then slide in
		// from the left and from below at 5000 ms.
		translateAnimation(4000,1000,table_Layout,View.VISIBLE,ResourceUtil.getDpAsPixelX(-342),0,0,0);
		alphaAnimation(4000,1000,0.0f,1.0f,root_Graph_Layout1);
		alphaAnimation(4000,1000,0.0f,1.0f,customViewsLayout1[0]);
		translateAnimation(5000,1000,customViewsLayout1[1],View.VISIBLE,ResourceUtil.getDpAsPixelX(-330),0,0,0);
		translateAnimation(5000,1000,customViewsLayout1[2],View.VISIBLE,0,0,ResourceUtil.getDpAsPixelX(330),0);
	}
	/**
	 * Follows step 1's pattern, and in the end handler also sets step 1's button to the visited
	 * look. The old header fades out, and only when that fade ends does the new text slide in, so
	 * the text never changes while still visible.
	 */
	private void step2Animation(){
		alphaAnimation(7000,1000,1.0f,0f,animStepsidsArr[1]);
		alpha.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {

			}
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
				
			}
			@Override
			public void onAnimationEnd(Animation arg0) {
				alphaAnimation(500,500,0.0f,1.0f,animStepsidsArr[1]);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[1], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_01")));
				txtVwBtnArr[1].setTextColor(Color.WHITE);
				stepsTVArr[1].setTextColor(currentStepColor);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[0], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_03")));
				txtVwBtnArr[0].setTextColor(roundRecColor);
				stepsTVArr[0].setTextColor(visitedStepColor);
				alphaAnim1 = new AlphaAnimation(1.0f,0f);
				// clearAnimation drops the earlier animation, whose fillAfter would otherwise keep
				// holding the header at its end state.
				textHeader_TV.clearAnimation();
				textAlphaAnimation(alphaAnim1, 1000, 1000, textHeader_TV);
				alphaAnim1.setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation arg0) {
						
					}
					
					@Override
					public void onAnimationRepeat(Animation arg0) {
						
						
					}
					
					@Override
					public void onAnimationEnd(Animation arg0) {
						transAnim2 = new TranslateAnimation(0f,0f,ResourceUtil.getDpAsPixelX(-80),0f);
						textHeader_TV.clearAnimation();
						textTranslateAnimation(transAnim2, 0, View.VISIBLE, 1000, textHeader_TV);
						textHeader_TV.setText("Label XOX’ and YOY’ as shown in the figure, O being the intersection of the lines.");
					}
				});
				
			}
		});
		// X labels appear at 9000 ms and Y labels at 10000 ms, after step 2's box has restored.
		alphaAnimation(9000,1000,0f,1.0f,customViewsLayout1[3]);
		alphaAnimation(10000,1000,0f,1.0f,customViewsLayout1[4]);
	}
	/**
	 * At 14000 ms the first graph fades out while the parent layout and second graph fade in
	 * together. The second graph's axes then slide in at 15000 ms.
	 */
	private void step3Animation(){
		alphaAnimation(12000,1000,1.0f,0f,animStepsidsArr[2]);
		alpha.setAnimationListener(new Animation.AnimationListener() {	
			@Override
			public void onAnimationStart(Animation arg0) {
				
			}
		
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
				
			}
			@Override
			public void onAnimationEnd(Animation arg0) {
				alphaAnimation(500,500,0.0f,1.0f,animStepsidsArr[2]);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[2], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_01")));
				txtVwBtnArr[2].setTextColor(Color.WHITE);
				stepsTVArr[2].setTextColor(currentStepColor);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[1], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_03")));
				txtVwBtnArr[1].setTextColor(roundRecColor);
				stepsTVArr[1].setTextColor(visitedStepColor);
				alphaAnim2 = new AlphaAnimation(1.0f,0f);
				textHeader_TV.clearAnimation();
				textAlphaAnimation(alphaAnim2, 1000, 1000, textHeader_TV);
				alphaAnim2.setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation arg0) {
						
					}
					
					@Override
					public void onAnimationRepeat(Animation arg0) {
						
						
					}
					
					@Override
					public void onAnimationEnd(Animation arg0) {
						transAnim3 = new TranslateAnimation(0f,0f,ResourceUtil.getDpAsPixelX(-80),0f);
						textHeader_TV.clearAnimation();
						textTranslateAnimation(transAnim3, 0, View.VISIBLE, 1000, textHeader_TV);
						textHeader_TV.setText("Since we are talking about positive quantities only, let’s focus on the area XOY, in which positive values are plotted.");
					}
				});
				
			}
		});
		alphaAnimation(14000,1000,1.0f,0f,root_Graph_Layout1);
		alphaAnimation(14000,1000,0.0f,1.0f,parentRootLayout);
		alphaAnimation(14000,1000,0.0f,1.0f,root_Graph_Layout2);
		translateAnimation(15000,1000,customViewsLayout2[3],View.VISIBLE,ResourceUtil.getDpAsPixelX(150),0,0,0);
		translateAnimation(15000,1000,customViewsLayout2[2],View.VISIBLE,0,0,ResourceUtil.getDpAsPixelX(-165),0);
		// The origin label appears first at 16000 ms, then X at 17000 ms, then Y at 18000 ms, one
		// second apart.
		alphaAnimation(16000,1000,0f,1.0f,cordinateTvView[2]);
		alphaAnimation(17000,1000,0f,1.0f,cordinateTvView[0]);
		alphaAnimation(18000,1000,0f,1.0f,cordinateTvView[1]);
	}
	/**
	 * Fades in the distance label, arrow line with arrowhead, and the name-axis label from 22000
	 * to 24000 ms.
	 */
	private void step4Animation(){
		alphaAnimation(20000,1000,1.0f,0f,animStepsidsArr[3]);
		alpha.setAnimationListener(new Animation.AnimationListener() {
		
			@Override
			public void onAnimationStart(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
				
			}
			@Override
			public void onAnimationEnd(Animation arg0) {
				alphaAnimation(500,500,0.0f,1.0f,animStepsidsArr[3]);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[3], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_01")));
				txtVwBtnArr[3].setTextColor(Color.WHITE);
				stepsTVArr[3].setTextColor(currentStepColor);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[2], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_03")));
				txtVwBtnArr[2].setTextColor(roundRecColor);
				stepsTVArr[2].setTextColor(visitedStepColor);
				alphaAnim3 = new AlphaAnimation(1.0f,0f);
				textHeader_TV.clearAnimation();
				// This header fade-out waits 800 ms, not the 1000 ms used by the other steps.
				textAlphaAnimation(alphaAnim3, 800, 1000, textHeader_TV);
				alphaAnim3.setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation arg0) {
						
					}
					
					@Override
					public void onAnimationRepeat(Animation arg0) {
						
						
					}
					
					@Override
					public void onAnimationEnd(Animation arg0) {
						transAnim4 = new TranslateAnimation(0f,0f,ResourceUtil.getDpAsPixelX(-80),0f);
						textHeader_TV.clearAnimation();
						textTranslateAnimation(transAnim4, 0, View.VISIBLE, 1000, textHeader_TV);
						textHeader_TV.setText("Decide which quantity to show on the X-scale and which one on the Y-scale. Since we are comparing distance travelled, it is plotted on the Y-axis, while the name of the students is plotted on the X-axis.");
					}
				});
				
			}
		});
		alphaAnimation(22000,1000,0f,1.0f,distance_TV);
		alphaAnimation(23000,1000,0f,1.0f,customViewsLayout2[5]);
		alphaAnimation(23000,1000,0f,1.0f,arrowheadLine_image);
		alphaAnimation(24000,1000,0f,1.0f,studentName_TV);
	}
	/**
	 * Shows the first bar's name label at 28000 ms and the step-5 "1" text at 29000 ms.
	 */
	private void step5Animation(){
		alphaAnimation(26000,1000,1.0f,0f,animStepsidsArr[4]);
		alpha.setAnimationListener(new Animation.AnimationListener() {
	
		@Override
		public void onAnimationStart(Animation arg0) {
				
		}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
				
			}
			@Override
			public void onAnimationEnd(Animation arg0) {
				alphaAnimation(500,500,0.0f,1.0f,animStepsidsArr[4]);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[4], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_01")));
				txtVwBtnArr[4].setTextColor(Color.WHITE);
				stepsTVArr[4].setTextColor(currentStepColor);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[3], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_03")));
				txtVwBtnArr[3].setTextColor(roundRecColor);
				stepsTVArr[3].setTextColor(visitedStepColor);
				alphaAnim4 = new AlphaAnimation(1.0f,0f);
				textHeader_TV.clearAnimation();
				textAlphaAnimation(alphaAnim4, 1000, 1000, textHeader_TV);
				alphaAnim4.setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation arg0) {
						
					}
					
					@Override
					public void onAnimationRepeat(Animation arg0) {
						
						
					}
					
					@Override
					public void onAnimationEnd(Animation arg0) {
						transAnim5 = new TranslateAnimation(0f,0f,ResourceUtil.getDpAsPixelX(-80),0f);
						textHeader_TV.clearAnimation();
						textTranslateAnimation(transAnim5, 0, View.VISIBLE, 1000, textHeader_TV);
						textHeader_TV.setText("Depending on the maximum and minimum values, decide the scale"+
								" for each axis.\n Here the Y-axis can be 1 km = 1 cm. On the X-axis,"+ 
								" the name of each student takes one block.");
					}
				});
				
			}
		});
		alphaAnimation(28000,1000,0f,1.0f,ira_TV);
		alphaAnimation(29000,1000,0f,1.0f,customViewsLayout2[4]);
	}
	/**
	 * All four remaining name labels fade in together at 33000 ms, followed by the side numbers at
	 * 34000 ms.
	 */
	private void step6Animation(){
		alphaAnimation(31000,1000,1.0f,0f,animStepsidsArr[5]);
		alpha.setAnimationListener(new Animation.AnimationListener() {
		
			@Override
			public void onAnimationStart(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
				
			}
			@Override
			public void onAnimationEnd(Animation arg0) {
				alphaAnimation(500,500,0.0f,1.0f,animStepsidsArr[5]);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[5], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_01")));
				txtVwBtnArr[5].setTextColor(Color.WHITE);
				stepsTVArr[5].setTextColor(currentStepColor);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[4], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_03")));
				txtVwBtnArr[4].setTextColor(roundRecColor);
				stepsTVArr[4].setTextColor(visitedStepColor);
				alphaAnim5 = new AlphaAnimation(1.0f,0f);
				textHeader_TV.clearAnimation();
				textAlphaAnimation(alphaAnim5, 1000, 1000, textHeader_TV);
				alphaAnim5.setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation arg0) {
						
					}
					
					@Override
					public void onAnimationRepeat(Animation arg0) {
						
						
					}
					
					@Override
					public void onAnimationEnd(Animation arg0) {
						transAnim6 = new TranslateAnimation(0f,0f,ResourceUtil.getDpAsPixelX(-80),0f);
						textHeader_TV.clearAnimation();
						textTranslateAnimation(transAnim6, 0, View.VISIBLE, 1000, textHeader_TV);
						textHeader_TV.setText("Label the marks on the X-axis and Y-axis on the basis of the scale decided. \n(Here 1 km = 1 cm).");
					}
				});
				
			}
		});
		for(int i=0;i<students_NameArr.length;i++)
			alphaAnimation(33000,1000,0f,1.0f,students_NameArr[i]);
		alphaAnimation(34000,1000,0f,1.0f,customViewsLayout2[1]);
	}
	/**
	 * Step 7 finishes the sequence. Once its header text is in, the instruction overlay comes back
	 * 1500 ms later.
	 */
	private void step7Animation(){
		alphaAnimation(36000,1000,1.0f,0f,animStepsidsArr[6]);
		alpha.setAnimationListener(new Animation.AnimationListener() {
		
			@Override
			public void onAnimationStart(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
				
			}
			@Override
			public void onAnimationEnd(Animation arg0) {
				alphaAnimation(500,500,0.0f,1.0f,animStepsidsArr[6]);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[6], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_01")));
				txtVwBtnArr[6].setTextColor(Color.WHITE);
				stepsTVArr[6].setTextColor(currentStepColor);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[5], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_03")));
				txtVwBtnArr[5].setTextColor(roundRecColor);
				stepsTVArr[5].setTextColor(visitedStepColor);
				alphaAnim6 = new AlphaAnimation(1.0f,0f);
				textHeader_TV.clearAnimation();
				textAlphaAnimation(alphaAnim6, 1000, 1000, textHeader_TV);
				alphaAnim6.setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation arg0) {
						
					}
					
					@Override
					public void onAnimationRepeat(Animation arg0) {
						
						
					}
					
					@Override
					public void onAnimationEnd(Animation arg0) {
						transAnim7 = new TranslateAnimation(0f,0f,ResourceUtil.getDpAsPixelX(-80),0f);
						textHeader_TV.clearAnimation();
						textTranslateAnimation(transAnim7, 0, View.VISIBLE, 1000, textHeader_TV);
						textHeader_TV.setText("Keeping the scale in mind, draw rectangular bars corresponding to each value.");
						
						new Handler().postDelayed(new Runnable() {
							@Override

							public void run() {
								rlInstruction.setVisibility(View.VISIBLE);
							}
						}, 1500);
					}
				});
			}
		});
		// Each bar slides up from 301 dp below its place. Starts are staggered by 100 ms, so the
		// five bars rise left to right.
		translateAnimation(38000,1000,customViewsBars[0],View.VISIBLE,0,0,ResourceUtil.getDpAsPixelX(301),0);
		translateAnimation(38100,1000,customViewsBars[1],View.VISIBLE,0,0,ResourceUtil.getDpAsPixelX(301),0);
		translateAnimation(38200,1000,customViewsBars[2],View.VISIBLE,0,0,ResourceUtil.getDpAsPixelX(301),0);
		translateAnimation(38300,1000,customViewsBars[3],View.VISIBLE,0,0,ResourceUtil.getDpAsPixelX(301),0);
		translateAnimation(38400,1000,customViewsBars[4],View.VISIBLE,0,0,ResourceUtil.getDpAsPixelX(301),0);
		// translate now holds the last bar's animation (offset 38400 ms), so this handler runs
		// once the final bar has arrived.
		translate.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
				
			}
			@Override
			public void onAnimationEnd(Animation arg0) {					
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[6], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_03")));
				txtVwBtnArr[6].setTextColor(roundRecColor);
				stepsTVArr[6].setTextColor(visitedStepColor);
				// Step selection is enabled only after the whole sequence has played.
				for(int i=0;i<touchLayoutidsArr.length;i++)
				touchLayoutidsArr[i].setEnabled(true);
			}
		});
	}
	/**
	 * Slides steps7_Layout in from 124 dp to the right over 1000 ms, after 500 ms.
	 */
	private void steps7LayoutVisble(){
		translateAnimation(500, 1000, steps7_Layout, View.VISIBLE, ResourceUtil.getDpAsPixelX(124), 0, 0, 0);
	}
	/**
	 * Click handler that fades out the tint view and resets the screen to step 1. The touch
	 * layouts are enabled one second later, together with the instruction overlay.
	 */
	class TintBgChangeClass implements View.OnClickListener{
		public TintBgChangeClass() {}

		@Override
		public void onClick(View v) {
			// Disabling the tint view first stops a second click from starting the reset again
			// while it fades.
			findViewById(R.id.tintBgChangeId).setEnabled(false);
			alphaAnimation(0, 500, 1.0f, 0.0f, findViewById(R.id.tintBgChangeId));
			
			bottom_ScreenArea.setVisibility(View.VISIBLE);
			visibleInvisibleViews("On a graph sheet, draw a straight horizontal and a vertical line perpendicular to each other as shown here.", 0);
			ResourceUtil.setBackgroundCompat(txtVwBtnArr[0], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
			stepsTVArr[0].setTextColor(pressedStepColor);
			toggleColor(0);
			new Handler().postDelayed(new Runnable() {
				@Override
				
				public void run() {
					rlInstruction.setVisibility(View.VISIBLE);
					for(RelativeLayout stepobj : touchLayoutidsArr)
						stepobj.setEnabled(true);
				}
			}, 1000);
		}
	}
	// Pressing a step shows its state; releasing marks it as the current step.
	class StepSelectTouchListnerClass implements View.OnTouchListener{
		public StepSelectTouchListnerClass() {}

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			// Only press and release are handled. Other actions, such as a cancelled gesture,
			// change nothing, so a pressed look set on press stays until the next touch.
			switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:
				// Each touch layout id maps to a step index: touchLayout3001 to 0, up to
				// touchLayout3007 to 6. On press, visibleInvisibleViews shows that step's views
				// and header text, and the step gets the pressed look.
				switch(view.getId()){
				case R.id.touchLayout3001:
					visibleInvisibleViews("On a graph sheet, draw a "+
							"straight horizontal and a vertical line perpendicular "+
							"to each other as shown here.", 0);
					ResourceUtil.setBackgroundCompat(txtVwBtnArr[0], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
					stepsTVArr[0].setTextColor(pressedStepColor);
					break;
				case R.id.touchLayout3002:
					visibleInvisibleViews("Label XOX’ and YOY’ as"+
							" shown in the figure, O being the"+
							" intersection of the lines.", 1);
					ResourceUtil.setBackgroundCompat(txtVwBtnArr[1], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
					stepsTVArr[1].setTextColor(pressedStepColor);
					break;
				case R.id.touchLayout3003:
					visibleInvisibleViews("Since we are talking"+
							" about positive quantities only, let’s"+
							" focus on the area XOY, in which "+
							"positive values are plotted.", 2);
					ResourceUtil.setBackgroundCompat(txtVwBtnArr[2], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
					stepsTVArr[2].setTextColor(pressedStepColor);
					break;
				case R.id.touchLayout3004:
					visibleInvisibleViews("Decide which quantity to show on the X-scale "+
							"and which one on the Y-scale. Since we are comparing"+
							" distance travelled, it is plotted on the Y-axis, while"+
							" the name of the students is plotted on the X-axis.", 3);
					ResourceUtil.setBackgroundCompat(txtVwBtnArr[3], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
					stepsTVArr[3].setTextColor(pressedStepColor);
					break;
				case R.id.touchLayout3005:
					visibleInvisibleViews("Depending on the maximum and"+
							" minimum values, decide the scale for each axis.\n"+
							" Here the Y-axis can be 1 km = 1 cm. On the X-axis,"+ 
							" the name of each student takes one block.", 4);
					ResourceUtil.setBackgroundCompat(txtVwBtnArr[4], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
					stepsTVArr[4].setTextColor(pressedStepColor);
					break;
				case R.id.touchLayout3006:
					visibleInvisibleViews("Label the marks on the X-axis and"+
							" Y-axis on the basis of the scale decided."+ 
							" \n(Here 1 km = 1 cm).", 5);
					ResourceUtil.setBackgroundCompat(txtVwBtnArr[5], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
					stepsTVArr[5].setTextColor(pressedStepColor);
					break;
				case R.id.touchLayout3007:
					visibleInvisibleViews("Keeping the scale in mind, draw rectangular bars corresponding to each value.", 6);
					ResourceUtil.setBackgroundCompat(txtVwBtnArr[6], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
					stepsTVArr[6].setTextColor(pressedStepColor);
					break;
				}
				break;
			// On release, the same index is given the current-step look, replacing the pressed
			// look set on press.
			case MotionEvent.ACTION_UP:
				switch(view.getId()){
				case R.id.touchLayout3001:
					toggleColor(0);
					break;
				case R.id.touchLayout3002:
					toggleColor(1);
					break;
				case R.id.touchLayout3003:
					toggleColor(2);
					break;
				case R.id.touchLayout3004:
					toggleColor(3);
					break;
				case R.id.touchLayout3005:
					toggleColor(4);
					break;
				case R.id.touchLayout3006:
					toggleColor(5);
					break;
				case R.id.touchLayout3007:
					toggleColor(6);
					break;
				}
				break;
			}
			// Returning true consumes the press, which is needed for the release event to reach
			// this listener.
			return true;
		}	
	}

	/**
	 * Marks step i as current: the "_01" bitmap, white button text and currentStepColor on the
	 * step label. i must be in the range 0 to 6.
	 */
	private void toggleColor(int i){
		ResourceUtil.setBackgroundCompat(txtVwBtnArr[i], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_01")));
		txtVwBtnArr[i].setTextColor(Color.WHITE);
		stepsTVArr[i].setTextColor(currentStepColor);
	}
	/**
	 * Builds a new fade into the shared alpha field and starts it on view, delayed by startOffset
	 * ms.
	 */
	private void alphaAnimation(int startOffset,int durations,float fromAlpha,float toAlphas,View view){
		alpha = new AlphaAnimation(fromAlpha, toAlphas);
		alpha.setDuration(durations);
		alpha.setStartOffset(startOffset);
		view.startAnimation(alpha);
		// Visibility is set at once to the end state: VISIBLE only if toAlphas is exactly 1f,
		// otherwise INVISIBLE. Since no fillAfter is set, the view then rests in this state once
		// the fade ends.
		view.setVisibility(toAlphas == 1f ? View.VISIBLE : View.INVISIBLE);			
	}
	private void translateAnimation(int startOffset,int durations,View view,int visibility,float fromXDelta,float toXDelta,float fromYDelta,float toYDelta){

		// Deltas are in pixels relative to the view's laid-out position. For example, fromXDelta =
		// −342 dp with the others 0 slides the view in from the left to its place.
		translate = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		translate.setDuration(durations);
		translate.setStartOffset(startOffset);
		view.startAnimation(translate);
		view.setVisibility(visibility);			
	}
	
	// Shows the views belonging to step i and resets all step buttons to the visited look.
	private void visibleInvisibleViews(String str,int i ) {
		// Every button is reset to the visited look first, so only one step looks selected once
		// the caller has styled index i.
		textHeader_TV.setText(str);
		for(int j=0;j<txtVwBtnArr.length;j++){
			ResourceUtil.setBackgroundCompat(txtVwBtnArr[j], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_03")));
			txtVwBtnArr[j].setTextColor(roundRecColor);
			stepsTVArr[j].setTextColor(visitedStepColor);
		}
		// Steps 1 and 2 (i < 2) use the first graph; steps 3 to 7 switch to the parent layout and
		// second graph. Labels on the first graph appear only for i == 1.
		root_Graph_Layout1.setVisibility(i<2?View.VISIBLE:View.INVISIBLE);//Step1 && Step2
		if(i<2){
			customViewsLayout1[0].setVisibility(View.VISIBLE);
			customViewsLayout1[1].setVisibility(View.VISIBLE);
			customViewsLayout1[2].setVisibility(View.VISIBLE);
			customViewsLayout1[3].setVisibility(i==1?View.VISIBLE:View.INVISIBLE);
			customViewsLayout1[4].setVisibility(i==1?View.VISIBLE:View.INVISIBLE);
		}
		parentRootLayout.setVisibility(i<2?View.INVISIBLE:View.VISIBLE);
		root_Graph_Layout2.setVisibility(i<2?View.INVISIBLE:View.VISIBLE);
		// Bars show only on step 7 (i == 6).
		for(int j=0;j<customViewsBars.length;j++)
			customViewsBars[j].setVisibility(i==6?View.VISIBLE:View.INVISIBLE);
		// Grid and axes show from step 3, side numbers from step 6, and the "1" text only on step
		// 5. For example, i = 4 shows the grid, axes and "1" but hides the side numbers and bars.
		customViewsLayout2[0].setVisibility(i<2?View.INVISIBLE:View.VISIBLE);
		customViewsLayout2[1].setVisibility(i<5?View.INVISIBLE:View.VISIBLE);
		customViewsLayout2[2].setVisibility(i<2?View.INVISIBLE:View.VISIBLE);
		customViewsLayout2[3].setVisibility(i<2?View.INVISIBLE:View.VISIBLE);
		customViewsLayout2[4].setVisibility(i==4?View.VISIBLE:View.INVISIBLE);
		// Origin and axis labels show from step 3, and the name labels from step 6. The first
		// bar's name shows from step 5; the distance label, name-axis label and arrow show from
		// step 4.
		for(int j=0;j<cordinateTvView.length;j++)
			cordinateTvView[j].setVisibility(i<2?View.INVISIBLE:View.VISIBLE);
		for(int j=0;j<students_NameArr.length;j++)
			students_NameArr[j].setVisibility(i<5?View.INVISIBLE:View.VISIBLE);
		ira_TV.setVisibility(i<4?View.INVISIBLE:View.VISIBLE);
		distance_TV.setVisibility(i<3?View.INVISIBLE:View.VISIBLE);
		studentName_TV.setVisibility(i<3?View.INVISIBLE:View.VISIBLE);
		customViewsLayout2[5].setVisibility(i<3?View.INVISIBLE:View.VISIBLE);
		arrowheadLine_image.setVisibility(i<3?View.INVISIBLE:View.VISIBLE);
	}
	/**
	 * Visibility is set before the animation starts, so the slide-in is drawn. fillAfter keeps the
	 * view at the animation's end position until the next clearAnimation.
	 */
	private void textTranslateAnimation(TranslateAnimation transAnim,int startOffset,int visibility,int durations,View view) {
		view.setVisibility(visibility);			
		transAnim.setDuration(durations);
		transAnim.setStartOffset(startOffset);
		transAnim.setFillAfter(true);
		view.startAnimation(transAnim);
	}
	/**
	 * With fillAfter, a fade to 0 leaves the text hidden after it ends. This is why callers clear
	 * the animation before starting the next header slide.
	 */
	private void textAlphaAnimation(AlphaAnimation alphaAnim,int startOffset,int durations,View tv) {
		alphaAnim.setDuration(durations);
		alphaAnim.setStartOffset(startOffset);
		alphaAnim.setFillAfter(true); 
		tv.startAnimation(alphaAnim);
	}
}
