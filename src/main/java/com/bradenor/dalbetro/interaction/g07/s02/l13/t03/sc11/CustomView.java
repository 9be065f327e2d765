/*
 * Builds a four-step multiple-choice screen about reading graphs. The constructor inflates a
 * layout and draws four graphs once into their own container layouts: a bar graph, a two-line
 * graph, a pie chart and a stepped line graph. It then opens step 2. Two indexes drive
 * quesChange_steps: pagecounter (the step, 0-3) and quescount (the question within the step).
 * quesChange_steps sets the header, shows only that step's graph and loads the question into four
 * option views that every question shares. Touch handlers store the touched option view for each
 * step and question and colour it through validOrInvalidOption. Next, Previous and the tab
 * handlers call nextButtonData or previousButtonData to repaint a stored pick when its question
 * comes back; declareParams must run before any drawing, and no touch listener exists until the
 * intro audio finishes.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t03.sc11;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Root view of the screen; the inflated layout becomes its child, so every findViewById below
 * searches that tree. Cleanup goes through the inherited disposeAll, called from the
 * screen-destroy listener set in the constructor.
 */
public class CustomView extends DisposableRelativeLayout{
	
	/**
	 * Tree inflated from the layout resource with no parent, then attached to this view by
	 * addView.
	 */
	public RelativeLayout rootContainer;
	public Context ctx = null;
	/**
	 * Factory that every graph shape goes through; each call names the container layout the shape
	 * is added to.
	 */
	public LayoutViewFactory canvasObj;
	public DrawUtils mathUtilObj;
	
	/**
	 * Zero-based question index within the current step: 0-2 for step 1, 0-3 for step 2, 0-1 for
	 * step 3 and 0-6 for step 4. A value outside these makes quesChange_steps change only the
	 * header and the visible graph.
	 */
	public int quescount;
	/**
	 * Zero-based step index, 0-3. It picks the header, the visible graph, the option lists, the
	 * answer array and the store array used by every switch below.
	 */
	public int pagecounter;
	/**
	 * Per-tab counters, raised on every ACTION_UP on a step or pagination tab, and once for tab 2
	 * by the constructor. In the pagination branch a count of 1 means a first visit, which skips
	 * re-marking the stored pick and leaves the other tabs disabled.
	 */
	public int pagination2Visit;
	public int pagination1Visit;
	public int pagination3Visit;
	public int pagination4Visit;
	
	/**
	 * Filled in by declareParams. The graph colours double as legend colours, and the select,
	 * valid and invalid colours mark the states of an option.
	 */
	public int gridLineColor;
	public int cordinateLineColor;
	public int barGraphSideTextColor;
	public int arrowLineColor;
	public int line1GraphColor;
	public int line2GraphColor;
	public int rabbitTextColor;
	public int parrotTextColor;
	public int catTextColor;
	public int dogTextColor;
	public int fishTextColor;
	public int pieChartColor;
	public int headerTextColor;
	public int yellowHeaderBgColor;
	public int purpleHeaderBgColor;
	public int pinkHeaderBgColor;
	public int blueHeaderBgColor;
	public int headerstep1TextColor;
	public int defaultoptionBgColor;
	public int defaultoptionTextColor;
	public int selectOptionBgColor;
	public int step4Ques1firstTouchEventColor;
	public int validOptionBgColor;
	public int invalidOptionBgColor;
	public int enableBottomButtonBgColor;
	public int disableBottomButtonBgColor;
	
	/**
	 * Bar graph size before scaling matches its grid: 11 columns × 40 = 440 wide and 4 rows × 40 =
	 * 160 high, so the x axis drawn at BARGRAPH_HEIGHT lies on the grid's bottom edge.
	 */
	public final int BARGRAPH_WIDTH = ResourceUtil.getDpAsPixelX(440);
	public final int BARGRAPH_HEIGHT = ResourceUtil.getDpAsPixelX(160);

	public final int BARGRAPH_ROWS = 4;
	public final int BARGRAPH_COLOMN = 11;
	public final int BARGRAPH_BLOCK_SIZE = ResourceUtil
			.getDpAsPixelX(40);

	/**
	 * Two-line graph grid before scaling: 14 columns × 30 = 420 wide and 5 rows × 30 = 150 high.
	 * DOUBLELINEGRAPH_RADIUS sizes the rings at the data points.
	 */
	public final int DOUBLELINEGRAPH_WIDTH = ResourceUtil.getDpAsPixelX(420);
	public final int DOUBLELINEGRAPH_HEIGHT = ResourceUtil
			.getDpAsPixelX(150);

	public final int DOUBLELINEGRAPH_ROWS = 5;
	public final int DOUBLELINEGRAPH_COLOWN = 14;
	public final int DOUBLELINEGRAPH_BLOCK_SIZE = ResourceUtil.getDpAsPixelX(30);
	public final int DOUBLELINEGRAPH_RADIUS = ResourceUtil.getDpAsPixelX(4);

	
	/**
	 * CENTER_X and CENTER_Y are one unit beyond RADIUS before scaling and are used only to build
	 * arcPoints; the outline circle itself is placed at RADIUS, RADIUS.
	 */
	public final int RADIUS = ResourceUtil.getDpAsPixelX(130);
	public final int CENTER_X = ResourceUtil
			.getDpAsPixelX(131);
	public final int CENTER_Y = ResourceUtil
			.getDpAsPixelX(131);

	/**
	 * Stepped line graph grid before scaling: 31 columns × 16 = 496 wide and 10 rows × 16 = 160
	 * high.
	 */
	public final int LINEGRAPH_WIDTH = ResourceUtil.getDpAsPixelX(496);
	public final int LINEGRAPH_HEIGTH = ResourceUtil.getDpAsPixelX(160);

	public final int LINEGRAPH_ROWS = 10;
	public final int LINEGRAPH_COLOWN = 31;
	public final int LINEGRAPH_BLOCK_SIZE = ResourceUtil.getDpAsPixelX(16);
	
	/**
	 * Option texts for each question. stepQuestions reads indices 0-3, so every list needs at
	 * least four entries. Step 1 questions 1 and 3 share one list, and step 4 questions 1-5 share
	 * the A-D list.
	 */
	public String[] step1_q1And3optionArr;
	public String[] step1_q2optionArr;
	
	public String[] step2_q1Arr;
	public String[] step2_q2Arr;
	public String[] step2_q3Arr;
	public String[] step2_q4Arr;
	
	public String[] step3_q1Arr;
	public String[] step3_q2Arr;
	public String[] step4_q1Toq5Arr;
	public String[] step4_q6Arr;
	public String[] step4_q7Arr;
	
	/**
	 * Expected option texts, compared with the touched view's text. Steps 1-3 are indexed by
	 * question number; step 4 is not (see declareParams).
	 */
	public String[] ansStep1;
	public String[] ansStep2;
	public String[] ansStep3;
	public String[] ansStep4;
	
	/**
	 * Five small legend rings for step 3, in the id order bus, van, car, cycle, walking, which
	 * matches step3Textcolors and the arc order in createArc.
	 */
	public RelativeLayout[] step3CircleIndicatoridsArr;
	public TextView[] initialAllStepsTVidsArr;
	public TextView[] pagination_tvIdsArr;
	public RelativeLayout tintBgLayout;
	public RelativeLayout bottomScreenLayout;
	public RelativeLayout barGraphRootLayout;
	public RelativeLayout bargraphLayout;
	public RelativeLayout bargraphtextLayout;
	public RelativeLayout barGrapharrowLineLayout;
	public RelativeLayout doubleLineGraphRootLayout;
	public RelativeLayout doubleLineGraphTextLayout;
	public RelativeLayout doubleLineGraphLayout;
	public RelativeLayout doubleLineGrapharrowLineLayout;
	public RelativeLayout doubleLineGraphPointLayout;
	public RelativeLayout rohanLineIndicatorLayout;
	public RelativeLayout balaLineIndicatorLayout;
	public RelativeLayout pieChartLayout;
	public RelativeLayout pieChartRootLayout;
	public RelativeLayout lineGraphRootLayout;
	public RelativeLayout lineGraphLayout;
	public RelativeLayout lineGraphPointLayout;
	public RelativeLayout lineGraphTextLayout;
	public RelativeLayout lineGraphTextBelowGraphLayout;
	public RelativeLayout arrowLineGraphLayout;
	public RelativeLayout arrowleftLineGraphArrowLayout;
	public RelativeLayout arrowrightLineGraphArrowLayout;
	
	public LinearLayout optionRootLyout;
	
	public TextView headerQuesText;
	public TextView stepsQuesChange_TV;
	
	/**
	 * Axis label texts. Side labels run from the top of each graph downward; graphText2step4 runs
	 * left to right under the line graph.
	 */
	public String[] graphTextstep1;
	public String[] graphTextstep2;
	public String[] graphTextstep4;
	public String[] graphText2step4;
	public String[] graphStepText2step4;
	
	/**
	 * Starts at -1; Next adds one and Previous subtracts one. Picks on steps 2 and 3 overwrite it
	 * with the current quescount. Next calls nextButtonData only when the value after its
	 * increment is not -1.
	 */
	public int touchOptionValue;
	
	/**
	 * Index 0 is Previous and index 1 is Next, following the id order in declareParams.
	 */
	public Button[] prevAndNextBtnIdsArr;
	
	public TextView[] optionsTvIdsArr;
	/**
	 * Touched option views per step, indexed by question; step 4 has an extra slot (see
	 * touchOptionStoreIntoArray). They hold the shared view, not its text. A stored pick repaints
	 * correctly later only because stepQuestions reloads the same list, in the same order, for
	 * that question.
	 */
	public TextView[]  storeTouchOption_step1;
	public TextView[]  storeTouchOption_step2;
	public TextView[]  storeTouchOption_step3;
	public TextView[]  storeTouchOption_step4;
	/**
	 * Top-left offset passed to every pie arc; set in declareParams.
	 */
	public int[] arcPoints;
	public int[] xInitialValuesstep1;
	public int[] xinitvaluestep2line1;
	public int[] yinitvaluestep2line1;
	public int[] yinitvaluestep2line2;
	public int[] xinitvaluestep4point;
	public int[] yinitvaluestep4point;
	public int[] yinitvaluestep2point1;
	public int[] yinitvaluestep2point2;
	/**
	 * One flag per step, set when its tab is touched; setIsvisitedStep paints every flagged
	 * pagination tab.
	 */
	public boolean isvisitedStepArr[];
	/**
	 * Counts picks on step 4 question 1. The first pick is held in yellow, and any later pick
	 * marks both stored picks.
	 */
	public int step4ques1touchcount=0;
	/**
	 * Five pie colours in legend order, shared by the indicator rings and the arcs.
	 */
	public int[] step3Textcolors;
	
	/**
	 * Order matters: the layout is attached, the fields and view references are set, the four
	 * graphs are drawn, and only then is step 2 set up as the starting step.
	 */
	public CustomView(Context ctx) {
		super(ctx);
		this.ctx = ctx;
		LayoutInflater inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) 
				inflater.inflate(R.layout.cbse_g07_s02_l13_t03_sc10,
						null);
		// Attached before declareParams so that its findViewById calls can reach the inflated
		// views.
		addView(rootContainer);
		declareParams();
		// Each graph draws into its own container. All four stay built, and fourStepsData only
		// switches which root is visible.
		drawGridLinesStep1();
		cordinateLinesStep1();
		setGraphSideTextStep1();
		drawBarsStep1();

		drawGridstep2();
		cordinateLinesStep2();
		setGraphSideTextStep2 ();
		drawDoubleLine();
		
		drawCircle();
		createArc();
		
		drawGridstep4();
		cordinateLinesStep4();
		setGraphSideTextStep4();
		setGraphBelowTextStep4();
		drawLineGraph();
		
		// The tabs and options get their touch listeners only when this audio completes, so
		// touches before then do nothing.
		ResourceUtil.playAudio("cbse_g07_s02_l13_sc_t3_04_a",
				new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer arg0) {
						// One loop indexes three arrays by the step-tab count of four; the
						// pagination and option arrays also hold four views each.
						for (int i = 0; i < initialAllStepsTVidsArr.length; i++) {
							initialAllStepsTVidsArr[i].setOnTouchListener(new SelectOneStepFromFourClass());
							pagination_tvIdsArr[i].setOnTouchListener(new SelectOneStepFromFourClass());
							optionsTvIdsArr[i].setOnTouchListener(new McqOptionSelectClass());
							
						}
					}
				});

		// When the screen is destroyed, the inherited views are disposed first and then the shared
		// media player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();
		// This image does not last: setIsvisitedStep below repaints every visited tab, and the
		// current tab's own image is set afterwards so it stands apart from the other visited
		// tabs.
		ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[1], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
		// The screen opens on step 2, question 1.
		pagecounter = 1;
		quescount = 0;
		isvisitedStepArr[1] = true;
		setIsvisitedStep();
		// The other pagination tabs are disabled and dimmed while the start step is set up; the
		// platform does not call a touch listener on a disabled view.
		pagination_tvIdsArr[0].setEnabled(false);
		pagination_tvIdsArr[2].setEnabled(false);
		pagination_tvIdsArr[3].setEnabled(false);
		pagination_tvIdsArr[0].setAlpha(0.3f);
		pagination_tvIdsArr[2].setAlpha(0.3f);
		pagination_tvIdsArr[3].setAlpha(0.3f);
		// Counts this start as the first visit to tab 2, so a later touch on that tab re-marks its
		// stored pick.
		pagination2Visit++;
		ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[1], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l13_t3_04_2")));
		pagination_tvIdsArr[1].setTextColor(Color.WHITE);
		fourStepsData(Html
				.fromHtml(
						"Given here are the scores of Rohan and Bala in seven tests of Science in class 7.")
				.toString(), purpleHeaderBgColor, Color.WHITE, 2);		
		// quesChange_steps disables both buttons for a first question. previousButtonData then
		// finds no stored pick (validOrInvalidOption skips a null view) but still enables Next,
		// which the loop below undoes.
		quesChange_steps();
		previousButtonData();
		// The tabs become touchable again but keep the 0.3 alpha until this step's last question
		// restores it.
		pagination_tvIdsArr[0].setEnabled(true);
		pagination_tvIdsArr[2].setEnabled(true);
		pagination_tvIdsArr[3].setEnabled(true);
		// Both buttons share one click listener, and state 1 disables both, so Next stays off
		// until an option is touched.
		for (Button btn : prevAndNextBtnIdsArr) {
			btn.setOnClickListener(new NextAndPreviousActionClickClass());	
			prevAndNextBtnState(btn, 1);
		}
	}
// for setting all colors	
	private void declareParams() {
		// Both helpers come from getInstance and are kept for every draw call below.
		this.canvasObj = LayoutViewFactory.getInstance(ctx);
		this.mathUtilObj = DrawUtils.getInstance();
		quescount = 0;
		// Set to -1 so that the first Next press leaves it at 0 and nextButtonData runs.
		touchOptionValue = -1;
		pagination1Visit=0;
		pagination2Visit=0;
		pagination3Visit=0;
		pagination4Visit=0;
		// Every step starts unvisited; the constructor then flags step 2.
		isvisitedStepArr = new boolean[] { false, false, false, false };
		
		// Sizes follow the question counts 3, 4 and 2. Step 4 gets 8 slots for 7 questions because
		// question 1 stores two picks.
		storeTouchOption_step1 = new TextView[3];
		storeTouchOption_step2 = new TextView[4];
		storeTouchOption_step3 = new TextView[2];
		storeTouchOption_step4 = new TextView[8];
		
		// Side labels list from top to bottom in equal steps: 5 per bar-graph row, 2 per two-line
		// row and 2 per line-graph row. graphText2step4 labels every second line-graph column
		// along the bottom.
		graphTextstep1 = new String[] { "20", "15", "10", "5" };
		graphTextstep2 = new String[] { "10", "8", "6", "4", "2"};
		graphTextstep4 = new String[] { "20", "18", "16", "14", "12","10", "8", "6", "4", "2" };
		graphText2step4 = new String[] { "2", "4", "6", "8", "10", "12","14", "16", "18", "20", "22", "24", "26", "28", "30"};
		graphStepText2step4 = new String[] { "A", "B", "C", "D"};
		
		arcPoints = new int[2];
		// Arc params
		arcPoints[0] = CENTER_X - RADIUS - 1;
		arcPoints[1] = CENTER_Y - RADIUS - 1;
		
		step1_q1And3optionArr = new String[]{"Parrot", "Cat", "Fish", "Dog"};
		step1_q2optionArr = new String[]{"Rabbit and Parrot", "Fish and Rabbit", "Dog and Cat", "Parrot and Fish"};
		
		step2_q1Arr = new String[]{"Rohan", "Bala", "Both performed equally well", "cannot be calculated"};
		step2_q2Arr = new String[]{"Rohan test 1 to test 2", "Bala test 5 to test 6", "Rohan test 3 to test 4", "Bala test 1 to test 3"};
		step2_q3Arr = new String[]{"Bala test 1 to test 2", "Rohan test 3 to test 4", "Bala test 3 to test 4", "Rohan test 4 to test 5"};
		step2_q4Arr = new String[]{"Rohan test 5 to test 6", " Bala test 4 to test 5", "Rohan test 2 to test 3", "Bala test 6 to test 7"};
		
		step3_q1Arr = new String[] {"Car", "Bus", "Van", "Cycle"};
		step3_q2Arr = new String[] {"Cycle", "Car", "Walking", "Van"};
		
		step4_q1Toq5Arr = new String[] {"A", "B", "C", "D"};
		step4_q6Arr = new String[] {"Distance travelled", "Time in minutes", "Time in seconds", "Speed of the bus"};
		step4_q7Arr = new String[] {"4 m/s", "1 m/s", "6 m/s", "10 m/s"};
		
		// Answers for steps 1-3 follow question order; each can be checked against the drawn data
		// in drawBarsStep1, drawDoubleLine and createArc.
		ansStep1 = new String[] {"Dog", "Fish and Rabbit", "Parrot"};
		ansStep2 = new String[] {
				"Bala",
				"Bala test 1 to test 3",
				"Rohan test 3 to test 4",
				"Rohan test 2 to test 3"};
		ansStep3 = new String[] {"Bus", "Walking"};
		// ansStep4 is looked up by position, not by question. Question 1 accepts index 0 or 2,
		// question 2 uses 3, question 3 uses 2, question 4 uses 1, question 5 uses 3, question 6
		// uses 4 and question 7 uses 5.
		ansStep4 = new String[] {"A", "B", "C", "D", "Speed of the bus", "1 m/s"};
		
		gridLineColor=Color.parseColor("#455a64");
		cordinateLineColor=Color.parseColor("#b3fcff");
		barGraphSideTextColor=Color.parseColor("#78909c");
		arrowLineColor=Color.parseColor("#96a4ab");
		line1GraphColor = Color.parseColor("#ff80ab");
		line2GraphColor = Color.parseColor("#8c9eff");
		rabbitTextColor=Color.parseColor("#f9ce1d");
		parrotTextColor=Color.parseColor("#9ccc65");
		catTextColor=Color.parseColor("#25c69f");
		dogTextColor=Color.parseColor("#64b5f6");
		fishTextColor=Color.parseColor("#b388ff");
		
		pieChartColor = Color.parseColor("#455a64");
		headerTextColor=Color.parseColor("#ffffff");
		
		// Order is bus, van, car, cycle, walking, matching step3CircleId and the arc order in
		// createArc.
		step3Textcolors=new int[]{
				Color.parseColor("#f48fb1"),
				Color.parseColor("#26a69a"),
				Color.parseColor("#7cb342"),
				Color.parseColor("#ffab40"),
				Color.parseColor("#ff5722")
		};
		
		yellowHeaderBgColor=Color.parseColor("#f4fe81");
		purpleHeaderBgColor=Color.parseColor("#7e57c2");
		pinkHeaderBgColor=Color.parseColor("#f48fb1");
		blueHeaderBgColor=Color.parseColor("#558dea");
		headerstep1TextColor=Color.parseColor("#333333");
		
		defaultoptionBgColor=Color.parseColor("#cfd8dc");
		defaultoptionTextColor=Color.parseColor("#333333");
		selectOptionBgColor=Color.parseColor("#15b0f9");
		step4Ques1firstTouchEventColor=Color.parseColor("#f9ce1d");
		validOptionBgColor=Color.parseColor("#47aa1b");
		invalidOptionBgColor=Color.parseColor("#d93a3a");
		enableBottomButtonBgColor=Color.parseColor("#7c4dff");
		disableBottomButtonBgColor=Color.parseColor("#cbb8ff");

		// The order of each id array fixes what an index means in every loop and switch below.
		int stepId[] = { R.id.step1_tv, R.id.step2_tv, R.id.step3_tv, R.id.step4_tv };
		initialAllStepsTVidsArr = new TextView[stepId.length];
		for (int i = 0; i < stepId.length; i++) {
			initialAllStepsTVidsArr[i] = (TextView) findViewById(stepId[i]);
		}
		
		int paginationId[] = {R.id.pagination1_tv, R.id.pagination2_tv, R.id.pagination3_tv, R.id.pagination4_tv };
		pagination_tvIdsArr = new TextView[paginationId.length];
		for (int i = 0; i < paginationId.length; i++) {
			pagination_tvIdsArr[i] = (TextView) findViewById(paginationId[i]);
		}
		
		int step3CircleId [] = {R.id.busCircle, R.id.vanCircle, R.id.carCircle, R.id.cycleCircle, R.id.walkingCircle};
		step3CircleIndicatoridsArr = new RelativeLayout[step3CircleId.length];
		for (int i = 0; i < step3CircleId.length; i++) {
			step3CircleIndicatoridsArr[i] = (RelativeLayout) findViewById(step3CircleId[i]);
		}
		tintBgLayout = (RelativeLayout) findViewById(R.id.tintFourQuestionsLayout);
		bottomScreenLayout = (RelativeLayout) findViewById(R.id.bottomScreenLayout);
		optionRootLyout = (LinearLayout) findViewById(R.id.optionLayout);
		barGraphRootLayout = (RelativeLayout) findViewById(R.id.BarGraphRootLayout);
		bargraphLayout = (RelativeLayout) findViewById(R.id.barGraph);
		bargraphtextLayout = (RelativeLayout) findViewById(R.id.barGraphTextLayout);
		barGrapharrowLineLayout = (RelativeLayout) findViewById(R.id.arrowlineBarGraph);
		
		doubleLineGraphRootLayout = (RelativeLayout) findViewById(R.id.DoubleLineGraphRootLayout);
		doubleLineGraphTextLayout = (RelativeLayout) findViewById(R.id.doubleLineGraphTextLayout);
		doubleLineGraphLayout = (RelativeLayout) findViewById(R.id.doubleLineGraph);
		doubleLineGrapharrowLineLayout = (RelativeLayout) findViewById(R.id.arrowlinedoubleLineGraph);
		doubleLineGraphPointLayout = (RelativeLayout) findViewById(R.id.doubleLineGraphPointLayout);
		rohanLineIndicatorLayout = (RelativeLayout) findViewById(R.id.rohanLineIndicatorStep2);
		balaLineIndicatorLayout = (RelativeLayout) findViewById(R.id.balaLineIndicatorStep2);
		
		pieChartRootLayout = (RelativeLayout) findViewById(R.id.PieChartRootLayout);
		pieChartLayout = (RelativeLayout) findViewById(R.id.pieChartstep3);
		
		lineGraphRootLayout = (RelativeLayout) findViewById(R.id.lineGraphRootLayout);
		lineGraphLayout = (RelativeLayout) findViewById(R.id.lineGraphLayoutstep4);
		lineGraphPointLayout = (RelativeLayout) findViewById(R.id.lineGraphPointLayoutstep4);
		lineGraphTextLayout = (RelativeLayout) findViewById(R.id.step4TextLayout);
		lineGraphTextBelowGraphLayout = (RelativeLayout) findViewById(R.id.lineGraphTextBelowGraph);
		arrowLineGraphLayout = (RelativeLayout) findViewById(R.id.arrowLineGraph);
		arrowleftLineGraphArrowLayout = (RelativeLayout) findViewById(R.id.timeleftsidearrowstep4Layout);
		arrowrightLineGraphArrowLayout = (RelativeLayout) findViewById(R.id.timerightsidearrowstep4Layout);

		headerQuesText = (TextView) findViewById(R.id.quesHeaderText);
		stepsQuesChange_TV = (TextView) findViewById(R.id.stepsQuesChange_tv);
		
		// Previous first, then Next, so index 1 is always the Next button.
		int prevAndNextBtn[] = { R.id.previous_btn, R.id.next_btn };
		prevAndNextBtnIdsArr = new Button[prevAndNextBtn.length];
		for (int i = 0; i < prevAndNextBtn.length; i++) {
			prevAndNextBtnIdsArr[i] = (Button) findViewById(prevAndNextBtn[i]);
		}
		
		// These four option views are shared by every question of every step; stepQuestions
		// rewrites their text each time.
		int optionId[] = { R.id.option1_tv, R.id.option2_tv, R.id.option3_tv, R.id.option4_tv };
		optionsTvIdsArr = new TextView[optionId.length];
		for (int i = 0; i < optionId.length; i++) {
			optionsTvIdsArr[i] = (TextView) findViewById(optionId[i]);
		}
		
	}
	
//	for grid
	private void drawGridLinesStep1() {
		// Grid cells sized by the block constant, 4 rows by 11 columns. The two-line and line
		// grids below follow the same pattern with their own constants.
		canvasObj.addColoredCircle(ctx, bargraphLayout, Color.WHITE, 255,
				BARGRAPH_BLOCK_SIZE, new int[] { BARGRAPH_ROWS, BARGRAPH_COLOMN },
				gridLineColor);
	}
//	for grid
	private void drawGridstep2() {
		canvasObj.addColoredCircle(ctx, doubleLineGraphLayout, Color.WHITE, 255,
				DOUBLELINEGRAPH_BLOCK_SIZE, new int[] { DOUBLELINEGRAPH_ROWS, DOUBLELINEGRAPH_COLOWN },
				gridLineColor);
	}
//	for grid
	private void drawGridstep4() {
		canvasObj.addColoredCircle(ctx, lineGraphLayout, Color.WHITE, 255,
				LINEGRAPH_BLOCK_SIZE, new int[] { LINEGRAPH_ROWS, LINEGRAPH_COLOWN },
				gridLineColor);
	}
	
// cordinate line for step1	
	private void cordinateLinesStep1() {
		// Axes: a vertical line just inside the left edge and a horizontal line at
		// BARGRAPH_HEIGHT, the bottom of the grid.
		canvasObj.addLine(ctx, bargraphLayout,
				new int[][] {
					{ResourceUtil.getDpAsPixelX(1), 0},
					{ResourceUtil.getDpAsPixelX(1), BARGRAPH_HEIGHT }
				},
				cordinateLineColor, ResourceUtil.getDpAsPixelX(2));

		canvasObj.addLine(
				ctx,
				bargraphLayout,
				new int[][] {
						{ 0, BARGRAPH_HEIGHT },
						{ BARGRAPH_WIDTH, BARGRAPH_HEIGHT },
				},
				cordinateLineColor, ResourceUtil.getDpAsPixelX(2));

		// The arrowed y-axis line goes into a separate layout and runs longer than the graph.
		canvasObj.addLine(ctx, barGrapharrowLineLayout,
				new int[][] {
					{ResourceUtil.getDpAsPixelX(3), 0}, 
					{ResourceUtil.getDpAsPixelX(3), ResourceUtil.getDpAsPixelX(170) }
				}, 
				arrowLineColor, ResourceUtil.getDpAsPixelX(3));
	}
//cordinate line for step2	
	private void cordinateLinesStep2() {
		canvasObj.addLine(ctx, doubleLineGraphLayout,
				new int[][] {
					{ResourceUtil.getDpAsPixelX(1), 0},
					{ResourceUtil.getDpAsPixelX(1), DOUBLELINEGRAPH_HEIGHT }
				},
				cordinateLineColor, ResourceUtil.getDpAsPixelX(2));

		canvasObj.addLine(
				ctx,
				doubleLineGraphLayout,
				new int[][] {
						{ 0, DOUBLELINEGRAPH_HEIGHT },
						{ DOUBLELINEGRAPH_WIDTH, DOUBLELINEGRAPH_HEIGHT },
				},
				cordinateLineColor, ResourceUtil.getDpAsPixelX(2));

		canvasObj.addLine(ctx, doubleLineGrapharrowLineLayout,
				new int[][] {
					{ResourceUtil.getDpAsPixelX(3), ResourceUtil.getDpAsPixelX(2)}, 
					{ResourceUtil.getDpAsPixelX(3), ResourceUtil.getDpAsPixelX(165) }
				}, 
				arrowLineColor, ResourceUtil.getDpAsPixelX(3));
		
		// Legend swatches in the two line colours, so they match the lines drawn in
		// drawDoubleLine.
		canvasObj.addLine(ctx, rohanLineIndicatorLayout,
				new int[][] {
					{ResourceUtil.getDpAsPixelX(4), ResourceUtil.getDpAsPixelX(10)}, 
					{DOUBLELINEGRAPH_BLOCK_SIZE, ResourceUtil.getDpAsPixelX(10) }
				}, 
				line1GraphColor, ResourceUtil.getDpAsPixelX(4));
		
		canvasObj.addLine(ctx, balaLineIndicatorLayout,
				new int[][] {
					{ResourceUtil.getDpAsPixelX(4), ResourceUtil.getDpAsPixelX(10)}, 
					{DOUBLELINEGRAPH_BLOCK_SIZE, ResourceUtil.getDpAsPixelX(10) }
				}, 
				line2GraphColor, ResourceUtil.getDpAsPixelX(4));
	}
	
//cordinate line for step4	
	private void cordinateLinesStep4() {
		canvasObj.addLine(ctx, lineGraphLayout,
				new int[][] {
					{ResourceUtil.getDpAsPixelX(1), 0},
					{ResourceUtil.getDpAsPixelX(1), LINEGRAPH_HEIGTH }
				},
				cordinateLineColor, ResourceUtil.getDpAsPixelX(2));

		canvasObj.addLine(
				ctx,
				lineGraphLayout,
				new int[][] {
						{ 0, LINEGRAPH_HEIGTH },
						{ LINEGRAPH_WIDTH, LINEGRAPH_HEIGTH },
				},
				cordinateLineColor, ResourceUtil.getDpAsPixelX(2));
		
		// A vertical line at column 6, from row 7 down to the x axis.
		canvasObj.addLine(
				ctx,
				lineGraphLayout,
				new int[][] {
						{ LINEGRAPH_BLOCK_SIZE * 6, LINEGRAPH_BLOCK_SIZE * 7 },
						{ LINEGRAPH_BLOCK_SIZE * 6, LINEGRAPH_HEIGTH },
				},
				line2GraphColor, ResourceUtil.getDpAsPixelX(2));
		
		canvasObj.addLine(ctx, arrowLineGraphLayout,
				new int[][] {
					{ResourceUtil.getDpAsPixelX(3), ResourceUtil.getDpAsPixelX(2)}, 
					{ResourceUtil.getDpAsPixelX(3), ResourceUtil.getDpAsPixelX(165) }
				}, 
				arrowLineColor, ResourceUtil.getDpAsPixelX(3));
		
		canvasObj.addLine(ctx, arrowleftLineGraphArrowLayout,
				new int[][] {
					{ResourceUtil.getDpAsPixelX(5), ResourceUtil.getDpAsPixelX(9)}, 
					{ResourceUtil.getDpAsPixelX(170), ResourceUtil.getDpAsPixelX(9) }
				}, 
				arrowLineColor, ResourceUtil.getDpAsPixelX(3));

		canvasObj.addLine(ctx, arrowrightLineGraphArrowLayout,
				new int[][] {
					{ResourceUtil.getDpAsPixelX(5), ResourceUtil.getDpAsPixelX(5)}, 
					{ResourceUtil.getDpAsPixelX(200), ResourceUtil.getDpAsPixelX(5) }
				}, 
				arrowLineColor, ResourceUtil.getDpAsPixelX(3));
		
//		for line data
		canvasObj.addLine(
				ctx,
				lineGraphLayout,
				new int[][] {
						{ 0, LINEGRAPH_BLOCK_SIZE * 5 },
						{ LINEGRAPH_BLOCK_SIZE * 6, LINEGRAPH_BLOCK_SIZE * 5 },
				},
				line2GraphColor, ResourceUtil.getDpAsPixelX(2));
		// Together with the segment above, four horizontal segments form a staircase: rows 5, 4, 3
		// and 2 across columns 0-6, 6-10, 10-18 and 18-31. Each segment sits one row higher than
		// the last, and the final one reaches the graph's right edge.
		canvasObj.addLine(
				ctx,
				lineGraphLayout,
				new int[][] {
						{ LINEGRAPH_BLOCK_SIZE * 6, LINEGRAPH_BLOCK_SIZE * 4 },
						{ LINEGRAPH_BLOCK_SIZE * 10, LINEGRAPH_BLOCK_SIZE * 4 },
				},
				line2GraphColor, ResourceUtil.getDpAsPixelX(2));
		
		canvasObj.addLine(
				ctx,
				lineGraphLayout,
				new int[][] {
						{ LINEGRAPH_BLOCK_SIZE * 10, LINEGRAPH_BLOCK_SIZE * 3 },
						{ LINEGRAPH_BLOCK_SIZE * 18, LINEGRAPH_BLOCK_SIZE * 3 },
				},
				line2GraphColor, ResourceUtil.getDpAsPixelX(2));
		
		canvasObj.addLine(
				ctx,
				lineGraphLayout,
				new int[][] {
						{ LINEGRAPH_BLOCK_SIZE * 18, LINEGRAPH_BLOCK_SIZE * 2 },
						{ LINEGRAPH_BLOCK_SIZE * 31, LINEGRAPH_BLOCK_SIZE * 2 },
				},
				line2GraphColor, ResourceUtil.getDpAsPixelX(2));
		
//		for text
		int sideOffSet = ResourceUtil.getPixelsForDpX(5);
		
		int bottomOffSet = ResourceUtil.getDpAsPixelX(4);
		
		Integer coordinates[][] = new Integer[4][2];
		coordinates[0][0] = ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE, 3, bottomOffSet);
		coordinates[0][1] = ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE, 5, sideOffSet);
		
		coordinates[1][0] = ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE, 8, bottomOffSet);
		coordinates[1][1] = ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE, 4, sideOffSet);
		
		coordinates[2][0] = ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE, 14, bottomOffSet);
		coordinates[2][1] = ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE, 3, sideOffSet);
		
		coordinates[3][0] = ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE, 25, bottomOffSet);
		coordinates[3][1] = ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE, 2, sideOffSet);
		
		// Labels A-D sit on the staircase segments. The first coordinate is at columns 3, 8, 14
		// and 25 (the midpoints of 0-6, 6-10 and 10-18, and next to the midpoint of 18-31). The
		// second is at rows 5, 4, 3 and 2, each nudged by the offsets above.
		Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
		canvasObj.addTextLabel(ctx, lineGraphLayout, Color.WHITE, new Integer[]
				{ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE, 3, bottomOffSet), 
				ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE, 5, sideOffSet)}, "A", 
				headerTextColor, (int)ResourceUtil.getScaledTextSize(16), 0xff, typeface);
		canvasObj.addTextLabel(ctx, lineGraphLayout, Color.WHITE, new Integer[]
		{ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE, 8, bottomOffSet), 
		ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE, 4, sideOffSet)}, "B", 
		headerTextColor, (int)ResourceUtil.getScaledTextSize(16), 0xff, typeface);
		canvasObj.addTextLabel(ctx, lineGraphLayout, Color.WHITE, new Integer[]
		{ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE, 14, bottomOffSet), 
		ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE, 3, sideOffSet)}, "C", 
		headerTextColor, (int)ResourceUtil.getScaledTextSize(16), 0xff, typeface);
		canvasObj.addTextLabel(ctx, lineGraphLayout, Color.WHITE, new Integer[]
		{ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE, 25, bottomOffSet), 
		ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE, 2, sideOffSet)}, "D", 
		headerTextColor, (int)ResourceUtil.getScaledTextSize(16), 0xff, typeface);	
		
	}
// set text data for step1	
	private void setGraphSideTextStep1(){
		// Label positions are in unscaled units and are scaled together by scalePointsBoxed. Every
		// label sits at x 5 except the last, the single-digit "5", which moves 8 to the right. y
		// comes from multiplyAddInteger with the row index, 40 (the bar block size) and 12.
		Integer coordinates[][]=new Integer[graphTextstep1.length][2];
		for(int i=0;i<graphTextstep1.length;i++){
			if(i==graphTextstep1.length-1){
				coordinates[i][0]=5+8;
			}else{
				coordinates[i][0]=5;
			}coordinates[i][1]=ViewHelper.multiplyAddInteger(i, 40, 12);
		}
		canvasObj.addTextShape(ctx, bargraphtextLayout,
				Color.WHITE, mathUtilObj.scalePointsBoxed(coordinates),
				graphTextstep1, barGraphSideTextColor,
				(int) ResourceUtil.getScaledTextSize(16), 255);
	}
// draw bar chart for step1	
	private void drawBarsStep1() {
		// Bars sit in columns 1, 3, 5, 7 and 9, leaving one empty column between bars. Each bar is
		// a line as thick as a block, drawn upward from the x axis through the middle of its
		// column.
		xInitialValuesstep1 = new int[5];
		xInitialValuesstep1[0] = BARGRAPH_BLOCK_SIZE;
		xInitialValuesstep1[1] = BARGRAPH_BLOCK_SIZE * 3;
		xInitialValuesstep1[2] = BARGRAPH_BLOCK_SIZE * 5;
		xInitialValuesstep1[3] = BARGRAPH_BLOCK_SIZE * 7;
		xInitialValuesstep1[4] = BARGRAPH_BLOCK_SIZE * 9;

		// Heights before scaling are 40 per block, and each block is worth 5 on the axis. Rabbit
		// is 2 blocks and reads 10; parrot is 40+32 and reads 9; cat is 80+24 and reads 13; dog is
		// 120+24 and reads 18; fish is 2 blocks and reads 10. These match ansStep1: dog most
		// liked, fish and rabbit equal, parrot least.
		canvasObj.addLine(
				ctx,
				bargraphLayout,
				new int[][] {
						{ xInitialValuesstep1[0] + (BARGRAPH_BLOCK_SIZE / 2),
								BARGRAPH_HEIGHT },
						{ xInitialValuesstep1[0] + (BARGRAPH_BLOCK_SIZE / 2),
								BARGRAPH_HEIGHT - (BARGRAPH_BLOCK_SIZE * 2) } },
				rabbitTextColor, BARGRAPH_BLOCK_SIZE);

		canvasObj.addLine(
				ctx,
				bargraphLayout,
				new int[][] {
						{ xInitialValuesstep1[1] + (BARGRAPH_BLOCK_SIZE / 2),
								BARGRAPH_HEIGHT },
						{xInitialValuesstep1[1] + (BARGRAPH_BLOCK_SIZE / 2),
								BARGRAPH_HEIGHT
										- (BARGRAPH_BLOCK_SIZE + ResourceUtil
												.getDpAsPixelX(32)) } },
				parrotTextColor, BARGRAPH_BLOCK_SIZE);
		
		canvasObj.addLine(
				ctx,
				bargraphLayout,
				new int[][] {
						{ xInitialValuesstep1[2] + (BARGRAPH_BLOCK_SIZE / 2),
								BARGRAPH_HEIGHT },
						{xInitialValuesstep1[2] + (BARGRAPH_BLOCK_SIZE / 2),
								BARGRAPH_HEIGHT
										- (BARGRAPH_BLOCK_SIZE * 2 + ResourceUtil
												.getDpAsPixelX(24)) } },
				catTextColor, BARGRAPH_BLOCK_SIZE);
		
		canvasObj.addLine(
				ctx,
				bargraphLayout,
				new int[][] {
						{ xInitialValuesstep1[3] + (BARGRAPH_BLOCK_SIZE / 2),
								BARGRAPH_HEIGHT },
						{xInitialValuesstep1[3] + (BARGRAPH_BLOCK_SIZE / 2),
								BARGRAPH_HEIGHT
										- (BARGRAPH_BLOCK_SIZE * 3 + ResourceUtil
												.getDpAsPixelX(24)) } },
				dogTextColor, BARGRAPH_BLOCK_SIZE);
		
		canvasObj.addLine(
				ctx,
				bargraphLayout,
				new int[][] {
						{ xInitialValuesstep1[4] + (BARGRAPH_BLOCK_SIZE / 2),
								BARGRAPH_HEIGHT },
						{xInitialValuesstep1[4] + (BARGRAPH_BLOCK_SIZE / 2),
								BARGRAPH_HEIGHT
										- (BARGRAPH_BLOCK_SIZE * 2) } },
				fishTextColor, BARGRAPH_BLOCK_SIZE);
	}
//	set text left side step2
	private void setGraphSideTextStep2(){
		// Only the first label, the two-digit "10", sits at x 5; the single-digit labels move 8 to
		// the right. Rows use 30, the block size, with offset 15.
		Integer coordinates[][]=new Integer[graphTextstep2.length][2];
		for(int i=0;i<graphTextstep2.length;i++){
			if(i==0){
				coordinates[i][0]=5;
			}else{
				coordinates[i][0]=5+8;
			}
			coordinates[i][1]=ViewHelper.multiplyAddInteger(i, 30, 15);
		}
		canvasObj.addTextShape(ctx, doubleLineGraphTextLayout,
				Color.WHITE, mathUtilObj.scalePointsBoxed(coordinates),
				graphTextstep2, barGraphSideTextColor,
				(int) ResourceUtil.getScaledTextSize(16), 255);
	}
// draw points and line for step2	
	private void drawDoubleLine(){
		// Seven tests at the odd columns 1-13; both lines share these x values.
		xinitvaluestep2line1 = new int[7];
		xinitvaluestep2line1[0] = DOUBLELINEGRAPH_BLOCK_SIZE;
		xinitvaluestep2line1[1] = DOUBLELINEGRAPH_BLOCK_SIZE*3;
		xinitvaluestep2line1[2] = DOUBLELINEGRAPH_BLOCK_SIZE*5;
		xinitvaluestep2line1[3] = DOUBLELINEGRAPH_BLOCK_SIZE*7;
		xinitvaluestep2line1[4] = DOUBLELINEGRAPH_BLOCK_SIZE*9;
		xinitvaluestep2line1[5] = DOUBLELINEGRAPH_BLOCK_SIZE*11;
		xinitvaluestep2line1[6] = DOUBLELINEGRAPH_BLOCK_SIZE*13;
		
		// y counts down from the top at 2 points per 30-unit block, with 10 at the top. The
		// line1GraphColor scores read 6, 8, 3, 9, 10, 7, 7, a total of 50. Its drop from 8 to 3
		// and its rise from 3 to 9 match ansStep2 for questions 4 and 3.
		yinitvaluestep2line1 = new int[7];
		yinitvaluestep2line1[0] = DOUBLELINEGRAPH_BLOCK_SIZE*2;
		yinitvaluestep2line1[1] = DOUBLELINEGRAPH_BLOCK_SIZE;
		yinitvaluestep2line1[2] = DOUBLELINEGRAPH_BLOCK_SIZE*3+DOUBLELINEGRAPH_BLOCK_SIZE/2;
		yinitvaluestep2line1[3] = DOUBLELINEGRAPH_BLOCK_SIZE/2;
		yinitvaluestep2line1[4] = 0;
		yinitvaluestep2line1[5] = DOUBLELINEGRAPH_BLOCK_SIZE+DOUBLELINEGRAPH_BLOCK_SIZE/2;
		yinitvaluestep2line1[6] = DOUBLELINEGRAPH_BLOCK_SIZE+DOUBLELINEGRAPH_BLOCK_SIZE/2;
		
		// The line2GraphColor scores read 5, 6, 7, 10, 8, 10, 9, a total of 55, above the other
		// line's 50. Its 5, 6, 7 run is the rise of one point per test that ansStep2 gives for
		// question 2.
		yinitvaluestep2line2 = new int[7];
		yinitvaluestep2line2[0] = DOUBLELINEGRAPH_BLOCK_SIZE*2+DOUBLELINEGRAPH_BLOCK_SIZE/2;
		yinitvaluestep2line2[1] = DOUBLELINEGRAPH_BLOCK_SIZE*2;
		yinitvaluestep2line2[2] = DOUBLELINEGRAPH_BLOCK_SIZE+DOUBLELINEGRAPH_BLOCK_SIZE/2;
		yinitvaluestep2line2[3] = 0;
		yinitvaluestep2line2[4] = DOUBLELINEGRAPH_BLOCK_SIZE;
		yinitvaluestep2line2[5] = 0;
		yinitvaluestep2line2[6] = DOUBLELINEGRAPH_BLOCK_SIZE/2;
		
		// An IndexOutOfBoundsException here is logged and stops the remaining drawing instead of
		// failing construction.
		try{
			// Segment i joins test i to test i+1, so the loop stops one short of the last point.
			for(int i=0; i<xinitvaluestep2line1.length-1; i++){
				canvasObj.addLine(
						ctx,
						doubleLineGraphPointLayout,
						new int[][] {
								{ xinitvaluestep2line1[i], yinitvaluestep2line1[i] },
								{ xinitvaluestep2line1[i+1], yinitvaluestep2line1[i+1] }, },
						line1GraphColor, ResourceUtil.getDpAsPixelX(2));
				
				canvasObj.addLine(
						ctx,
						doubleLineGraphPointLayout,
						new int[][] {
								{ xinitvaluestep2line1[i], yinitvaluestep2line2[i] },
								{ xinitvaluestep2line1[i+1], yinitvaluestep2line2[i+1] }, },
						line2GraphColor, ResourceUtil.getDpAsPixelX(2));
			}
			
		
			// The ring positions copy the line values, except that every 0 becomes 3, so rings at
			// the top score sit 3 units lower than the line's end.
			yinitvaluestep2point1 = new int[7];
			yinitvaluestep2point1[0] = DOUBLELINEGRAPH_BLOCK_SIZE*2;
			yinitvaluestep2point1[1] = DOUBLELINEGRAPH_BLOCK_SIZE;
			yinitvaluestep2point1[2] = DOUBLELINEGRAPH_BLOCK_SIZE*3+DOUBLELINEGRAPH_BLOCK_SIZE/2;
			yinitvaluestep2point1[3] = DOUBLELINEGRAPH_BLOCK_SIZE/2;
			yinitvaluestep2point1[4] = 3;
			yinitvaluestep2point1[5] = DOUBLELINEGRAPH_BLOCK_SIZE+DOUBLELINEGRAPH_BLOCK_SIZE/2;
			yinitvaluestep2point1[6] = DOUBLELINEGRAPH_BLOCK_SIZE+DOUBLELINEGRAPH_BLOCK_SIZE/2;
			
			yinitvaluestep2point2 = new int[7];
			yinitvaluestep2point2[0] = DOUBLELINEGRAPH_BLOCK_SIZE*2+DOUBLELINEGRAPH_BLOCK_SIZE/2;
			yinitvaluestep2point2[1] = DOUBLELINEGRAPH_BLOCK_SIZE*2;
			yinitvaluestep2point2[2] = DOUBLELINEGRAPH_BLOCK_SIZE+DOUBLELINEGRAPH_BLOCK_SIZE/2;
			yinitvaluestep2point2[3] = 3;
			yinitvaluestep2point2[4] = DOUBLELINEGRAPH_BLOCK_SIZE;
			yinitvaluestep2point2[5] = 3;
			yinitvaluestep2point2[6] = DOUBLELINEGRAPH_BLOCK_SIZE/2;
			
			for(int i=0; i<xinitvaluestep2line1.length; i++){
				canvasObj.addRingView(ctx, doubleLineGraphPointLayout, Color.WHITE, Color.WHITE,
						new int[] { xinitvaluestep2line1[i], yinitvaluestep2point1[i] }, DOUBLELINEGRAPH_RADIUS);
				
				canvasObj.addRingView(ctx, doubleLineGraphPointLayout, Color.WHITE, Color.WHITE,
						new int[] { xinitvaluestep2line1[i], yinitvaluestep2point2[i] }, DOUBLELINEGRAPH_RADIUS);
			}
			
		}catch (IndexOutOfBoundsException e) {
			ViewHelper.logError("IndexOutOfBoundsException ", e);
		}
	}
// draw step3 five indicator circles and one large circle	
	private void drawCircle() {
		// One ring per legend circle, at 10,10 with radius 10, in the matching colour.
		for(int i=0;i<step3CircleIndicatoridsArr.length;i++){
			canvasObj.addRing(ctx, step3CircleIndicatoridsArr[i], step3Textcolors[i], new int[]
					{ResourceUtil.getDpAsPixelX(10), ResourceUtil.getDpAsPixelX(10)}, 
					ResourceUtil.getDpAsPixelX(10), 255, ResourceUtil.getDpAsPixelX(2), true);
		}
		
		// Outline circle centred at RADIUS, RADIUS in its layout; the arcs are drawn over it.
		canvasObj.addRing(ctx, pieChartLayout, pieChartColor, new int[] { RADIUS, RADIUS },
				RADIUS, 255, ResourceUtil.getDpAsPixelX(2), true);
	}
// arc for pie chart	
	private void createArc() {
		// The last two numbers of these calls chain end to end: 270+180 is 90 modulo 360, 90+116 =
		// 206, 206+32 = 238, 238+25 = 263, 263+7 = 270, and the second numbers add up to 360.
		// Taken as start and sweep in degrees, bus gets 180 (half the circle, step 3 question 1)
		// and walking gets 7 (the least, question 2).
		canvasObj.addPathWidth(ctx, pieChartLayout,
				arcPoints, 
				step3Textcolors[0], RADIUS + ResourceUtil.getDpAsPixelX(1), 270,
				180, 255);

		canvasObj.addPathWidth(ctx, pieChartLayout,
				arcPoints, 
				step3Textcolors[1], RADIUS + ResourceUtil.getDpAsPixelX(1), 90,
				116, 255);

		canvasObj.addPathWidth(ctx, pieChartLayout,
				arcPoints, 
				step3Textcolors[2], RADIUS + ResourceUtil.getDpAsPixelX(1), 206,
				32, 255);
		
		canvasObj.addPathWidth(ctx, pieChartLayout,
				arcPoints, 
				step3Textcolors[3], RADIUS + ResourceUtil.getDpAsPixelX(1), 238,
				25, 255);
		
		canvasObj.addPathWidth(ctx, pieChartLayout,
				arcPoints, 
				step3Textcolors[4], RADIUS + ResourceUtil.getDpAsPixelX(1), 263,
				7, 255);
	}
// draw line for graph step4	
	private void drawLineGraph(){
		// Sixteen points every two columns, from column 0 to column 30, each shifted 3 units to
		// the right.
		xinitvaluestep4point = new int[16];
		xinitvaluestep4point[0] = 3;
		xinitvaluestep4point[1] = LINEGRAPH_BLOCK_SIZE*2+3;
		xinitvaluestep4point[2] = LINEGRAPH_BLOCK_SIZE*4+3;
		xinitvaluestep4point[3] = LINEGRAPH_BLOCK_SIZE*6+3;
		xinitvaluestep4point[4] = LINEGRAPH_BLOCK_SIZE*8+3;
		xinitvaluestep4point[5] = LINEGRAPH_BLOCK_SIZE*10+3;
		xinitvaluestep4point[6] = LINEGRAPH_BLOCK_SIZE*12+3;
		xinitvaluestep4point[7] = LINEGRAPH_BLOCK_SIZE*14+3;
		xinitvaluestep4point[8] = LINEGRAPH_BLOCK_SIZE*16+3;
		xinitvaluestep4point[9] = LINEGRAPH_BLOCK_SIZE*18+3;
		xinitvaluestep4point[10] = LINEGRAPH_BLOCK_SIZE*20+3;
		xinitvaluestep4point[11] = LINEGRAPH_BLOCK_SIZE*22+3;
		xinitvaluestep4point[12] = LINEGRAPH_BLOCK_SIZE*24+3;
		xinitvaluestep4point[13] = LINEGRAPH_BLOCK_SIZE*26+3;
		xinitvaluestep4point[14] = LINEGRAPH_BLOCK_SIZE*28+3;
		xinitvaluestep4point[15] = LINEGRAPH_BLOCK_SIZE*30+3;
		
		// y values are rows counted from the top plus small offsets. The first point sits at row
		// 10, the x axis, and the last at 3, near the top.
		yinitvaluestep4point = new int[16];
		yinitvaluestep4point[0] = LINEGRAPH_BLOCK_SIZE*10+2;
		yinitvaluestep4point[1] = LINEGRAPH_BLOCK_SIZE*9+2;
		yinitvaluestep4point[2] = LINEGRAPH_BLOCK_SIZE*8+2;
		yinitvaluestep4point[3] = LINEGRAPH_BLOCK_SIZE*7+2;
		yinitvaluestep4point[4] = LINEGRAPH_BLOCK_SIZE*7+2;
		yinitvaluestep4point[5] = LINEGRAPH_BLOCK_SIZE*7+2;
		yinitvaluestep4point[6] = ViewHelper.divideAddSum(LINEGRAPH_BLOCK_SIZE, 2, LINEGRAPH_BLOCK_SIZE*7, 2);
		yinitvaluestep4point[7] = LINEGRAPH_BLOCK_SIZE*8+2;
		yinitvaluestep4point[8] = ViewHelper.divideAddSum(LINEGRAPH_BLOCK_SIZE, 2, LINEGRAPH_BLOCK_SIZE*8, 2);
		yinitvaluestep4point[9] = LINEGRAPH_BLOCK_SIZE*9+2;
		yinitvaluestep4point[10] = LINEGRAPH_BLOCK_SIZE*8+14;
		yinitvaluestep4point[11] = LINEGRAPH_BLOCK_SIZE*8+2;
		yinitvaluestep4point[12] = LINEGRAPH_BLOCK_SIZE*6+14;
		yinitvaluestep4point[13] = LINEGRAPH_BLOCK_SIZE*5+2;
		yinitvaluestep4point[14] = LINEGRAPH_BLOCK_SIZE*2+14;
		yinitvaluestep4point[15] = 3;
		
		
		try{
			// Segment i joins point i to point i+1, so the loop stops one short of the last point.
			for(int i=0; i<xinitvaluestep4point.length-1; i++){
				canvasObj.addLine(ctx, lineGraphPointLayout,
						new int[][] {
								{ xinitvaluestep4point[i], yinitvaluestep4point[i] },
								{ xinitvaluestep4point[i+1], yinitvaluestep4point[i+1] }, },
							line1GraphColor, ResourceUtil.getDpAsPixelX(2));
			}   
			
			// A white ring marks every point, including the two ends.
			for(int i=0; i<xinitvaluestep4point.length; i++){
				canvasObj.addRing(ctx, lineGraphPointLayout, Color.WHITE,
						new int[] { xinitvaluestep4point[i],yinitvaluestep4point[i]}, ResourceUtil.getDpAsPixelX(3), 255,
						ResourceUtil.getDpAsPixelX(2), true);
			}  
			
		}catch (IndexOutOfBoundsException e) {
			ViewHelper.logError("IndexOutOfBoundsException ", e);
		}
	
	}
// Graph description for step4 below text	
	private void setGraphBelowTextStep4(){
		// Bottom labels are spaced 32 units apart (two 16-unit columns), starting at x 21; the
		// four single-digit labels get 5 more. Example: "2" sits at 0+5+21 = 26 and "10" at 128+21
		// = 149.
		Integer coordinates[][] = new Integer[graphText2step4.length][2];
		int textOffset = 5;
		int newxzero = 21;
		int newyzero = 8;
		for (int i = 0; i < graphText2step4.length; i++) {
			if(i>=0&&i<=3){
				coordinates[i][0] = i * 2 * 16 + textOffset+ newxzero;
			}else{
				coordinates[i][0] = i * 2 * 16 + newxzero;
			} coordinates[i][1] = newyzero;
		}
		
		canvasObj.addTextShape(ctx, lineGraphTextBelowGraphLayout,
				Color.WHITE, mathUtilObj.scalePointsBoxed(coordinates),
				graphText2step4, barGraphSideTextColor,
				(int) ResourceUtil.getScaledTextSize(12), 255);
	}
	private void setGraphSideTextStep4(){
		// The six two-digit labels, 20 down to 10, sit at x 1 and the four single-digit ones at x
		// 7. Rows use 16, the block size, from offset 35.
		Integer coordinates[][]=new Integer[graphTextstep4.length][2];
		for(int i=0;i<graphTextstep4.length;i++){
			if(i>=0&&i<=5){
				coordinates[i][0]=1;
			}else{
				coordinates[i][0]=1+6;
			}coordinates[i][1]=ViewHelper.multiplyAddInteger(i, 16, 35);
		}
		canvasObj.addTextShape(ctx, lineGraphTextLayout,
				Color.WHITE, mathUtilObj.scalePointsBoxed(coordinates),
				graphTextstep4, barGraphSideTextColor,
				(int) ResourceUtil.getScaledTextSize(12), 255);
	}
	
// mark the visited pagination tabs	
	private void setIsvisitedStep() {
		// Every visited tab, the current one included, gets the same visited image and dark text;
		// callers set the current tab's own image afterwards.
		for (int i = 0; i < initialAllStepsTVidsArr.length; i++) {
			if (isvisitedStepArr[i] == true) {
				ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[i], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l13_t3_04_7")));
				pagination_tvIdsArr[i].setTextColor(headerstep1TextColor);
			}
		}
	}
	
// question and options for the current step and question
	private void quesChange_steps() {
		// The header and graph follow pagecounter even when quescount has no matching case. A
		// first question disables both buttons; later questions enable Previous and disable Next,
		// so Next waits for a new or stored pick. Each step's last question re-enables and undims
		// the other tabs.
		switch(pagecounter){
//	step1 pagination 1 data			
		case 0:
			fourStepsData("Here is a graph of favourite pet for a group of children.", yellowHeaderBgColor, headerstep1TextColor, 1);
			switch (quescount) {
			case 0:
				stepQuestions("1. Which of these is the group's\nmost loved pet?", step1_q1And3optionArr);
				
				quesAndOptionAlignment(0, 0);
				
				prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
				prevAndNextBtnState(prevAndNextBtnIdsArr[0], 1);
				break;
			case 1:
				stepQuestions("2. Which two pets are liked\nequally by the group?", step1_q2optionArr);
				
				quesAndOptionAlignment(0, 1);
				
				prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
				prevAndNextBtnState(prevAndNextBtnIdsArr[0], 0);
				break;
			case 2:
				stepQuestions("3. Which pet is the least liked\nby the group?", step1_q1And3optionArr);
				
				quesAndOptionAlignment(0, 2);
				
				prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
				prevAndNextBtnState(prevAndNextBtnIdsArr[0], 0);
				pagination_tvIdsArr[1].setEnabled(true);
				pagination_tvIdsArr[2].setEnabled(true);
				pagination_tvIdsArr[3].setEnabled(true);
				pagination_tvIdsArr[1].setAlpha(1);
				pagination_tvIdsArr[2].setAlpha(1);
				pagination_tvIdsArr[3].setAlpha(1);
				break;
			}
			break;
			
//	step2 pagination 2 data			
		case 1:
			fourStepsData(Html.fromHtml("Given here are the scores of Rohan and Bala in seven tests of Science in class 7.").toString(), purpleHeaderBgColor, Color.WHITE, 2);
			switch (quescount) {
			
			case 0:
				stepQuestions("1. Who shows better overall\nperformance?",step2_q1Arr);
				
				quesAndOptionAlignment(1, 0);
				
				prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
				prevAndNextBtnState(prevAndNextBtnIdsArr[0], 1);
				
				break;
			case 1:
				stepQuestions("2. Which part shows a uniform\nimprovement in scores?", step2_q2Arr);
				
				quesAndOptionAlignment(1, 1);
				
				prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
				prevAndNextBtnState(prevAndNextBtnIdsArr[0], 0);
				break;
			case 2:
				stepQuestions("3. Which part shows sharpest\nimprovement in scores?", step2_q3Arr);
				
				quesAndOptionAlignment(1, 2);
				
				prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
				prevAndNextBtnState(prevAndNextBtnIdsArr[0], 0);
				break;
			case 3:
				stepQuestions("4. Which part shows sharpest\ndecline in scores?", step2_q4Arr);
				
				quesAndOptionAlignment(1, 3);
				
				prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
				prevAndNextBtnState(prevAndNextBtnIdsArr[0], 0);
				pagination_tvIdsArr[0].setEnabled(true);
				pagination_tvIdsArr[2].setEnabled(true);
				pagination_tvIdsArr[3].setEnabled(true);
				pagination_tvIdsArr[0].setAlpha(1);
				pagination_tvIdsArr[2].setAlpha(1);
				pagination_tvIdsArr[3].setAlpha(1);
				break;
			}
			break;
//	step3 pagination 3 data			
		case 2:
			fourStepsData("The graph below shows the mode of transport used by all the students when commuting to school.", pinkHeaderBgColor, Color.WHITE, 3);
			switch (quescount) {
			case 0:
				stepQuestions("1. Which mode of transport is\npreferred by half of the students\nin the school?", step3_q1Arr);
				
				quesAndOptionAlignment(2, 0);
				
				prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
				prevAndNextBtnState(prevAndNextBtnIdsArr[0], 1);
				break;
			case 1:
				stepQuestions("2. Which is the least preferred\nmode of transport?", step3_q2Arr);
				
				quesAndOptionAlignment(2, 1);
				
				prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
				prevAndNextBtnState(prevAndNextBtnIdsArr[0], 0);
				pagination_tvIdsArr[0].setEnabled(true);
				pagination_tvIdsArr[1].setEnabled(true);
				pagination_tvIdsArr[3].setEnabled(true);
				pagination_tvIdsArr[0].setAlpha(1);
				pagination_tvIdsArr[1].setAlpha(1);
				pagination_tvIdsArr[3].setAlpha(1);
				break;
			}
			break;
//	step4 pagination 4 data			
		case 3:
			fourStepsData("Given here is a graph of Mohan's journey from his house to the school.", blueHeaderBgColor, Color.WHITE, 4);
			switch (quescount) {
			case 0:
				stepQuestions("1. Which parts of journeys indicate\nuniform motion?", step4_q1Toq5Arr);
				
				quesAndOptionAlignment(3, 0);
				
				prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
				prevAndNextBtnState(prevAndNextBtnIdsArr[0], 1);
				break;
			case 1:
				stepQuestions("2. Which part of the journey\nindicates non-uniform motion?", step4_q1Toq5Arr);
				
				quesAndOptionAlignment(3, 1);
				
				prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
				prevAndNextBtnState(prevAndNextBtnIdsArr[0], 0);
				break;
			case 2:
				stepQuestions("3. In which part is Mohan returning\nto his house?", step4_q1Toq5Arr);
				
				quesAndOptionAlignment(3, 2);
				
				prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
				prevAndNextBtnState(prevAndNextBtnIdsArr[0], 0);
				break;
			case 3:
				stepQuestions("4. In which part does Mohan not\nmove at all (stationary)?", step4_q1Toq5Arr);

				quesAndOptionAlignment(3, 3);
				
				prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
				prevAndNextBtnState(prevAndNextBtnIdsArr[0], 0);
				break;
			case 4:
				stepQuestions("5. In which part does Mohan\ntravel fastest?", step4_q1Toq5Arr);

				quesAndOptionAlignment(3, 4);

				prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
				prevAndNextBtnState(prevAndNextBtnIdsArr[0], 0);
				break;
			case 5:
				stepQuestions("6. What does the slope of OP in the\ntriangle OPQ reprsent?", step4_q6Arr);

				quesAndOptionAlignment(3, 5);
				
				prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
				prevAndNextBtnState(prevAndNextBtnIdsArr[0], 0);
				break;
			case 6:
				stepQuestions("7. Considering the value at point R,\nthe speed at which Mohan is\n going to school is:", step4_q7Arr);

				quesAndOptionAlignment(3, 6);
				
				prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
				prevAndNextBtnState(prevAndNextBtnIdsArr[0], 0);
				
				pagination_tvIdsArr[0].setEnabled(true);
				pagination_tvIdsArr[1].setEnabled(true);
				pagination_tvIdsArr[2].setEnabled(true);
				pagination_tvIdsArr[0].setAlpha(1);
				pagination_tvIdsArr[1].setAlpha(1);
				pagination_tvIdsArr[2].setAlpha(1);
				break;
			}
			break;
		}
	}
//	header text and graph visibility for a step
	private void fourStepsData(String quesTxt, int headBGcolor, int headtextcolor, int stepTextViewValue){
		// Each call hides the tint layout and shows the bottom layout. stepTextViewValue is
		// 1-based, so 1 shows the bar graph and 4 the line graph; any other value hides all four.
		// INVISIBLE keeps each hidden graph's space in the layout.
		tintBgLayout.setVisibility(View.INVISIBLE);
		bottomScreenLayout.setVisibility(View.VISIBLE);
		headerQuesText.setText(quesTxt);
		headerQuesText.setBackgroundColor(headBGcolor);
		headerQuesText.setTextColor(headtextcolor);
		
		barGraphRootLayout.setVisibility(stepTextViewValue==1 ? View.VISIBLE : View.INVISIBLE);
		doubleLineGraphRootLayout.setVisibility(stepTextViewValue==2 ? View.VISIBLE : View.INVISIBLE);
		pieChartRootLayout.setVisibility(stepTextViewValue==3 ? View.VISIBLE : View.INVISIBLE);
		lineGraphRootLayout.setVisibility(stepTextViewValue==4 ? View.VISIBLE : View.INVISIBLE);
	}
//	paNo1 tab data
	private void initQuestion1(){
		ResourceUtil.setBackgroundCompat(initialAllStepsTVidsArr[0], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
		pagecounter = 0;
		isvisitedStepArr[0] = true;
		pagination_tvIdsArr[1].setEnabled(false);
		pagination_tvIdsArr[2].setEnabled(false);
		pagination_tvIdsArr[3].setEnabled(false);
		pagination_tvIdsArr[1].setAlpha(0.3f);
		pagination_tvIdsArr[2].setAlpha(0.3f);
		pagination_tvIdsArr[3].setAlpha(0.3f);
		pagination1Visit++;
		ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[0], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l13_t3_04_1")));
		fourStepsData("Here is a graph of favourite pet for a group of children.", yellowHeaderBgColor, headerstep1TextColor, 1);
		quesChange_steps();
	}
//	ques aligment
	private void quesAndOptionAlignment(int pagenumber, int quesnumber){
		// Step 3 question 1 and step 4 question 7 are three lines long, so they get smaller top
		// margins: 22 and 17 instead of 32 and 22, set as raw pixels. Both parents must be
		// LinearLayouts for these casts to work.
		if((pagenumber==2&&quesnumber==0)||(pagenumber==3&&quesnumber==6)){
			LinearLayout.LayoutParams quesParams = (LinearLayout.LayoutParams) stepsQuesChange_TV.getLayoutParams();
			quesParams.topMargin = 22;
			stepsQuesChange_TV.setLayoutParams(quesParams);

			LinearLayout.LayoutParams optionParams = (LinearLayout.LayoutParams) optionRootLyout.getLayoutParams();
			optionParams.topMargin = 17;
			optionRootLyout.setLayoutParams(optionParams);
		}else{
			LinearLayout.LayoutParams quesParams = (LinearLayout.LayoutParams) stepsQuesChange_TV.getLayoutParams();
			quesParams.topMargin = 32;
			stepsQuesChange_TV.setLayoutParams(quesParams);

			LinearLayout.LayoutParams optionParams = (LinearLayout.LayoutParams) optionRootLyout.getLayoutParams();
			optionParams.topMargin = 22;
			optionRootLyout.setLayoutParams(optionParams);
		}
	}
//	next and previous button click handling
	class NextAndPreviousActionClickClass implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Next and Previous move quescount by one and redraw. Each button is disabled at its
			// end of a step, which keeps quescount in range.
			switch (v.getId()) {
			case R.id.next_btn:
				quescount++;
				touchOptionValue++;
				quesChange_steps();
				// When it runs, nextButtonData repaints the new question's stored pick, if there
				// is one; see touchOptionValue.
				if (touchOptionValue != -1) {
					nextButtonData();
				}
				break;
			case R.id.previous_btn:
				// Previous lowers touchOptionValue as well, undoing the increment that Next made.
				quescount--;
				touchOptionValue--;
				quesChange_steps();
				previousButtonData();
				break;
			}
		}
	}
	
	//	enable or disable button and change bg color
	private void prevAndNextBtnState(Button prevandnextbtn,int enableOrdisable){
		// State 0 enables the button and state 1 disables it; any other value changes nothing.
		switch (enableOrdisable) {
		case 0:
			prevandnextbtn.setEnabled(true);
			prevandnextbtn.setBackgroundColor(enableBottomButtonBgColor);
			break;
		case 1:
			prevandnextbtn.setEnabled(false);
			prevandnextbtn.setBackgroundColor(disableBottomButtonBgColor);
			break;
		}
	}
	
//	previous button actions data
	private void previousButtonData(){
		// Runs after quescount has been lowered and the question redrawn. It repaints the stored
		// pick of the now-current question and enables Next, and on a first question it also
		// disables Previous. A quescount with no case returns without touching Next. A null stored
		// pick leaves the options as reset, but Next is still enabled.
		switch (pagecounter) {
		case 0:
			switch (quescount) {
			case 0:
				validOrInvalidOption(storeTouchOption_step1[0], ansStep1[0]);
				prevAndNextBtnState(prevAndNextBtnIdsArr[0], 1);
				break;
			case 1:
				validOrInvalidOption(storeTouchOption_step1[1], ansStep1[1]);
				break;
			default:
				return;
			}
			prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
			break;

		case 1:
			switch (quescount) {
			case 0:
				validOrInvalidOption(storeTouchOption_step2[0], ansStep2[0]);
				prevAndNextBtnState(prevAndNextBtnIdsArr[0], 1);
				break;
			case 1:
				validOrInvalidOption(storeTouchOption_step2[1], ansStep2[1]);
				break;
			case 2:
				validOrInvalidOption(storeTouchOption_step2[2], ansStep2[2]);
				break;
			default:
				return;
			}
			prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
			break;

		case 2:
			switch (quescount) {
			case 0:
				validOrInvalidOption(storeTouchOption_step3[0], ansStep3[0]);
				prevAndNextBtnState(prevAndNextBtnIdsArr[0], 1);
				break;
			default:
				return;
			}
			prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
			break;

		case 3:
			switch (quescount) {
			case 0:
				// Question 1 of step 4 stored two picks, and both are repainted. Each counts as right
				// if it is either "A" or "C".
				step4Ques1OptionTab1(storeTouchOption_step4[0]);
				step4Ques1OptionTab2(storeTouchOption_step4[0], storeTouchOption_step4[1], ansStep4[0], ansStep4[2]);
				prevAndNextBtnState(prevAndNextBtnIdsArr[0], 1);
				break;
			case 1:
				validOrInvalidOption(storeTouchOption_step4[2], ansStep4[3]);
				break;
			case 2:
				validOrInvalidOption(storeTouchOption_step4[3], ansStep4[2]);
				break;
			case 3:
				validOrInvalidOption(storeTouchOption_step4[4], ansStep4[1]);
				break;
			case 4:
				validOrInvalidOption(storeTouchOption_step4[5], ansStep4[3]);
				break;
			case 5:
				validOrInvalidOption(storeTouchOption_step4[6], ansStep4[4]);
				break;
			default:
				return;
			}
			prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
			break;
		}
	}
	
//	next button action
	private void nextButtonData(){
		// Runs after quescount has been raised and the question redrawn. With no stored pick it
		// returns and Next stays disabled. Otherwise it repaints the pick and enables Next, except
		// on a step's last question, where Next stays disabled. Step 4 reads slot quescount+1
		// because question 1 takes two slots.
		switch (pagecounter) {
		case 0:
			switch (quescount) {
			case 1:
				if(storeTouchOption_step1[1]==null){
					return;
				}else{
				validOrInvalidOption(storeTouchOption_step1[1], ansStep1[1]);
				}
				prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
				break;
			case 2:
				if(storeTouchOption_step1[2]==null){
					return;
				}else{
				validOrInvalidOption(storeTouchOption_step1[2], ansStep1[2]);
				prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
				}
				break;
			}
			break;

		case 1:
			switch (quescount) {
			case 1:
				if(storeTouchOption_step2[1]==null){
					return;
				}else{
				validOrInvalidOption(storeTouchOption_step2[1], ansStep2[1]);
				}
				prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
				break;
			case 2:
				if(storeTouchOption_step2[2]==null){
					return;
				}else{
				validOrInvalidOption(storeTouchOption_step2[2], ansStep2[2]);
				}
				prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
				break;
			case 3:
				if(storeTouchOption_step2[3]==null){
					return;
				}else{
				validOrInvalidOption(storeTouchOption_step2[3], ansStep2[3]);
				prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
				}
				break;
			}
			break;

		case 2:
			switch (quescount) {
			case 1:
				if(storeTouchOption_step3[1]==null){
					return;
				}else{
				validOrInvalidOption(storeTouchOption_step3[1], ansStep3[1]);
				prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
				}
				break;
			}
			break;

		case 3:
			switch (quescount) {
			case 1:
				if(storeTouchOption_step4[2]==null){
					return;
				}else{
				validOrInvalidOption(storeTouchOption_step4[2], ansStep4[3]);
				prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
				}
				break;
			case 2:
				if(storeTouchOption_step4[3]==null){
					return;
				}else{
				validOrInvalidOption(storeTouchOption_step4[3], ansStep4[2]);
				prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
				}
				break;
			case 3:
				if(storeTouchOption_step4[4]==null){
					return;
				}else{
				validOrInvalidOption(storeTouchOption_step4[4], ansStep4[1]);
				prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
				}
				break;
			case 4:
				if(storeTouchOption_step4[5]==null){
					return;
				}else{
				validOrInvalidOption(storeTouchOption_step4[5], ansStep4[3]);
				prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
				}
				break;
			case 5:
				if(storeTouchOption_step4[6]==null){
					return;
				}else{
				validOrInvalidOption(storeTouchOption_step4[6], ansStep4[4]);
				prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
				}
				break;
			case 6:
				if(storeTouchOption_step4[7]==null){
					return;
				}else{
				validOrInvalidOption(storeTouchOption_step4[7], ansStep4[5]);
				prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
				}
				break;
			}
			break;
		}
	}
//	four Steps tab class
	class SelectOneStepFromFourClass implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// ACTION_DOWN switches the state: it sets pagecounter and the visited flag and dims
			// and disables the other pagination tabs. ACTION_UP then draws the chosen step. The
			// handler always returns true, so the view consumes the whole gesture.
			int action = event.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				switch (v.getId()) {
				// Step tabs keep quescount as it was and skip setIsvisitedStep.
				case R.id.step1_tv:
					ResourceUtil.setBackgroundCompat(initialAllStepsTVidsArr[0], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
					pagecounter = 0;
					isvisitedStepArr[0] = true;
					pagination_tvIdsArr[1].setEnabled(false);
					pagination_tvIdsArr[2].setEnabled(false);
					pagination_tvIdsArr[3].setEnabled(false);
					pagination_tvIdsArr[1].setAlpha(0.3f);
					pagination_tvIdsArr[2].setAlpha(0.3f);
					pagination_tvIdsArr[3].setAlpha(0.3f);
					break;
				case R.id.step2_tv:
					ResourceUtil.setBackgroundCompat(initialAllStepsTVidsArr[1], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
					pagecounter = 1;
					isvisitedStepArr[1] = true;
					pagination_tvIdsArr[0].setEnabled(false);
					pagination_tvIdsArr[2].setEnabled(false);
					pagination_tvIdsArr[3].setEnabled(false);
					pagination_tvIdsArr[0].setAlpha(0.3f);
					pagination_tvIdsArr[2].setAlpha(0.3f);
					pagination_tvIdsArr[3].setAlpha(0.3f);
					break;
				case R.id.step3_tv:
					ResourceUtil.setBackgroundCompat(initialAllStepsTVidsArr[2], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
					pagecounter = 2;
					isvisitedStepArr[2] = true;
					pagination_tvIdsArr[0].setEnabled(false);
					pagination_tvIdsArr[1].setEnabled(false);
					pagination_tvIdsArr[3].setEnabled(false);
					pagination_tvIdsArr[0].setAlpha(0.3f);
					pagination_tvIdsArr[1].setAlpha(0.3f);
					pagination_tvIdsArr[3].setAlpha(0.3f);
					break;
				case R.id.step4_tv:
					ResourceUtil.setBackgroundCompat(initialAllStepsTVidsArr[3], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
					pagecounter = 3;
					isvisitedStepArr[3] = true;
					pagination_tvIdsArr[0].setEnabled(false);
					pagination_tvIdsArr[1].setEnabled(false);
					pagination_tvIdsArr[2].setEnabled(false);
					pagination_tvIdsArr[0].setAlpha(0.3f);
					pagination_tvIdsArr[1].setAlpha(0.3f);
					pagination_tvIdsArr[2].setAlpha(0.3f);
					break;
				// Pagination tabs also reset quescount to 0 and repaint the visited tabs, so each
				// one opens its step at the first question.
				case R.id.pagination1_tv:
					ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[0], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
					pagecounter = 0;
					quescount = 0;
					isvisitedStepArr[0] = true;
					setIsvisitedStep();
					pagination_tvIdsArr[1].setEnabled(false);
					pagination_tvIdsArr[2].setEnabled(false);
					pagination_tvIdsArr[3].setEnabled(false);
					pagination_tvIdsArr[1].setAlpha(0.3f);
					pagination_tvIdsArr[2].setAlpha(0.3f);
					pagination_tvIdsArr[3].setAlpha(0.3f);
					break;
				case R.id.pagination2_tv:
					ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[1], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
					pagecounter = 1;
					quescount = 0;
					isvisitedStepArr[1] = true;
					setIsvisitedStep();
					pagination_tvIdsArr[0].setEnabled(false);
					pagination_tvIdsArr[2].setEnabled(false);
					pagination_tvIdsArr[3].setEnabled(false);
					pagination_tvIdsArr[0].setAlpha(0.3f);
					pagination_tvIdsArr[2].setAlpha(0.3f);
					pagination_tvIdsArr[3].setAlpha(0.3f);
					break;
				case R.id.pagination3_tv:
					ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[2], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
					pagecounter = 2;
					quescount = 0;
					isvisitedStepArr[2] = true;
					setIsvisitedStep();
					pagination_tvIdsArr[0].setEnabled(false);
					pagination_tvIdsArr[1].setEnabled(false);
					pagination_tvIdsArr[3].setEnabled(false);
					pagination_tvIdsArr[0].setAlpha(0.3f);
					pagination_tvIdsArr[1].setAlpha(0.3f);
					pagination_tvIdsArr[3].setAlpha(0.3f);
					break;
				case R.id.pagination4_tv:
					ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[3], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
					pagecounter = 3;
					quescount = 0;
					isvisitedStepArr[3] = true;
					setIsvisitedStep();
					pagination_tvIdsArr[0].setEnabled(false);
					pagination_tvIdsArr[1].setEnabled(false);
					pagination_tvIdsArr[2].setEnabled(false);
					pagination_tvIdsArr[0].setAlpha(0.3f);
					pagination_tvIdsArr[1].setAlpha(0.3f);
					pagination_tvIdsArr[2].setAlpha(0.3f);
					break;
				}
				break;
				
			// Each branch counts the visit, sets that tab's own image, shows the header and graph,
			// and loads the question.
			case MotionEvent.ACTION_UP:
				switch (v.getId()) {
				case R.id.step1_tv:
					pagination1Visit++;
					ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[0], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l13_t3_04_1")));
					fourStepsData("Here is a graph of favourite pet for a group of children.", yellowHeaderBgColor, headerstep1TextColor, 1);
					quesChange_steps();
					break;
				case R.id.step2_tv:
					pagination2Visit++;
					ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[1], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l13_t3_04_2")));
					pagination_tvIdsArr[1].setTextColor(Color.WHITE);
					fourStepsData(Html
									.fromHtml(
											"Given here are the scores of Rohan and Bala in seven tests of Science in class 7.")
									.toString(), purpleHeaderBgColor, Color.WHITE, 2);
					quesChange_steps();
					break;
				case R.id.step3_tv:
					pagination3Visit++;
					ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[2], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l13_t3_04_3")));
					pagination_tvIdsArr[2].setTextColor(Color.WHITE);
					fourStepsData("The graph below shows the mode of transport used by all the students when commuting to school.", pinkHeaderBgColor, Color.WHITE, 3);
					quesChange_steps();
					break;
				case R.id.step4_tv:
					pagination4Visit++;
					ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[3], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l13_t3_04_4")));
					pagination_tvIdsArr[3].setTextColor(Color.WHITE);
					fourStepsData("Given here is a graph of Mohan's journey from his house to the school.", blueHeaderBgColor, Color.WHITE, 4);
					quesChange_steps();
					break;
//				this is for pagination tab
				case R.id.pagination1_tv:
					pagination1Visit++;
					ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[0], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l13_t3_04_1")));
					fourStepsData("Here is a graph of favourite pet for a group of children.", yellowHeaderBgColor, headerstep1TextColor, 1);
					quesChange_steps();
					// Only on a repeat visit is question 1's stored pick repainted and the other
					// tabs re-enabled. On a first visit the handler returns early, and the tabs
					// stay disabled until this step's last question.
					if(pagination1Visit>1){
						previousButtonData();
					}else{
						return true;
					}
					pagination_tvIdsArr[1].setEnabled(true);
					pagination_tvIdsArr[2].setEnabled(true);
					pagination_tvIdsArr[3].setEnabled(true);
					break;
				case R.id.pagination2_tv:
					pagination2Visit++;
					ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[1], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l13_t3_04_2")));
					pagination_tvIdsArr[1].setTextColor(Color.WHITE);
					
					fourStepsData(Html
									.fromHtml(
											"Given here are the scores of Rohan and Bala in seven tests of Science in class 7.")
									.toString(), purpleHeaderBgColor, Color.WHITE, 2);
					quesChange_steps();
					if(pagination2Visit>1){
						previousButtonData();
					}else{
						return true;
					}
					pagination_tvIdsArr[0].setEnabled(true);
					pagination_tvIdsArr[2].setEnabled(true);
					pagination_tvIdsArr[3].setEnabled(true);
					break;
				case R.id.pagination3_tv:
					pagination3Visit++;
					ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[2], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l13_t3_04_3")));
					pagination_tvIdsArr[2].setTextColor(Color.WHITE);
					fourStepsData("The graph below shows the mode of transport used by all the students when commuting to school.", 
							pinkHeaderBgColor, Color.WHITE, 3);
					quesChange_steps();
					if(pagination3Visit>1){
						previousButtonData();
					}else{
						return true;
					}
					pagination_tvIdsArr[0].setEnabled(true);
					pagination_tvIdsArr[1].setEnabled(true);
					pagination_tvIdsArr[3].setEnabled(true);
					break;
				case R.id.pagination4_tv:
					pagination4Visit++;
					ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[3], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l13_t3_04_4")));
					pagination_tvIdsArr[3].setTextColor(Color.WHITE);
					fourStepsData("Given here is a graph of Mohan's journey from his house to the school.", blueHeaderBgColor, Color.WHITE, 4);
					quesChange_steps();
					if(pagination4Visit>1){
						previousButtonData();
					}else{
						return true;
					}
					pagination_tvIdsArr[0].setEnabled(true);
					pagination_tvIdsArr[1].setEnabled(true);
					pagination_tvIdsArr[2].setEnabled(true);
					break;
				}
				break;
			}
			return true;
		}
	}
//	touch step4 ques1 tab data
	private void step4Ques1OptionTab1(TextView tv){
			// First pick on step 4 question 1: it is painted yellow with dark text, and the
			// options stay enabled for the second pick.
			if(step4ques1touchcount==1){
			tv.setBackgroundColor(step4Ques1firstTouchEventColor);
			tv.setTextColor(headerstep1TextColor);
		}
	}
//	touch step4 ques1 tab 2 data
	private void step4Ques1OptionTab2(TextView t1, TextView t2, String correctString1, String correctString2){
			// Applies from the second pick on. Each of the two stored picks turns green if it
			// equals either correct text, and red otherwise. Every option showing a correct text
			// also turns green, and then all options are disabled. Example: picks B then C leave B
			// red, C green, and A green as well.
			if(step4ques1touchcount>1){
			t1.setBackgroundColor(t1.getText().equals(correctString1) ||t1.getText().equals(correctString2) ? validOptionBgColor : invalidOptionBgColor);
			t1.setTextColor(Color.WHITE);	
			t2.setBackgroundColor(t2.getText().equals(correctString1) || t2.getText().equals(correctString2) ? validOptionBgColor : invalidOptionBgColor);
			t2.setTextColor(Color.WHITE);
			for(int j=0; j<optionsTvIdsArr.length; j++){
				if(optionsTvIdsArr[j].getText().equals(correctString1)){
					optionsTvIdsArr[j].setBackgroundColor(validOptionBgColor);
					optionsTvIdsArr[j].setTextColor(Color.WHITE);
				}if(optionsTvIdsArr[j].getText().equals(correctString2)){
					optionsTvIdsArr[j].setBackgroundColor(validOptionBgColor);
					optionsTvIdsArr[j].setTextColor(Color.WHITE);
				}
			}
			for(int j=0; j<optionsTvIdsArr.length; j++){
				optionsTvIdsArr[j].setEnabled(false);
			}
		}
	}	
//	option action
	class McqOptionSelectClass implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// ACTION_DOWN only highlights the touched option; ACTION_UP enables Next and then
			// stores and marks the pick. Returning true consumes the gesture.
			int action = event.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				switch (v.getId()) {
				case R.id.option1_tv:
					optionsTvIdsArr[0].setBackgroundColor(selectOptionBgColor);
					optionsTvIdsArr[0].setTextColor(Color.WHITE);
					break;
				case R.id.option2_tv:
					optionsTvIdsArr[1].setBackgroundColor(selectOptionBgColor);
					optionsTvIdsArr[1].setTextColor(Color.WHITE);
					break;
				case R.id.option3_tv:
					optionsTvIdsArr[2].setBackgroundColor(selectOptionBgColor);
					optionsTvIdsArr[2].setTextColor(Color.WHITE);
					break;
				case R.id.option4_tv:
					optionsTvIdsArr[3].setBackgroundColor(selectOptionBgColor);
					optionsTvIdsArr[3].setTextColor(Color.WHITE);
					break;
				}
				break;

			case MotionEvent.ACTION_UP:
				switch (v.getId()) {
				case R.id.option1_tv:
					// Next is enabled before the pick is stored, so a last-question pick or a
					// first pick on step 4 question 1 can disable it again.
					prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
					touchOptionStoreIntoArray(optionsTvIdsArr[0]);
					break;
				case R.id.option2_tv:
					prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
					touchOptionStoreIntoArray(optionsTvIdsArr[1]);
					break;
				case R.id.option3_tv:
					prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
					touchOptionStoreIntoArray(optionsTvIdsArr[2]);
					break;
				case R.id.option4_tv:
					prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
					touchOptionStoreIntoArray(optionsTvIdsArr[3]);
					break;
				}
				break;
			}
			return true;
		}
	}
//	this function for on touch the option
	private void touchOptionStoreIntoArray(TextView tv) {
		// Saves the touched view into the slot for the current step and question, then marks it.
		// On each step's last question it disables Next and re-enables the other tabs. Steps 2 and
		// 3 also set touchOptionValue to the question index.
		switch (pagecounter) {
		case 0:
			switch (quescount) {
			case 0:
				storeTouchOption_step1[0] = tv;
				validOrInvalidOption(storeTouchOption_step1[0], ansStep1[0]);
				break;
			case 1:
				storeTouchOption_step1[1] = tv;
				validOrInvalidOption(storeTouchOption_step1[1], ansStep1[1]);
				break;
			case 2:
				storeTouchOption_step1[2] = tv;
				validOrInvalidOption(storeTouchOption_step1[2], ansStep1[2]);
				prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
				pagination_tvIdsArr[1].setEnabled(true);
				pagination_tvIdsArr[2].setEnabled(true);
				pagination_tvIdsArr[3].setEnabled(true);
				break;
			}
			break;

		case 1:
			switch (quescount) {
			case 0:
				touchOptionValue = 0;
				storeTouchOption_step2[0] = tv;
				validOrInvalidOption(tv, ansStep2[0]);
				break;
			case 1:
				touchOptionValue = 1;
				storeTouchOption_step2[1] = tv;
				validOrInvalidOption(tv, ansStep2[1]);
				break;
			case 2:
				touchOptionValue = 2;
				storeTouchOption_step2[2] = tv;
				validOrInvalidOption(tv, ansStep2[2]);
				break;
			case 3:
				touchOptionValue = 3;
				storeTouchOption_step2[3] = tv;
				validOrInvalidOption(tv, ansStep2[3]);
				prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
				pagination_tvIdsArr[0].setEnabled(true);
				pagination_tvIdsArr[2].setEnabled(true);
				pagination_tvIdsArr[3].setEnabled(true);
				break;
			}
			break;

		case 2:
			switch (quescount) {
			case 0:
				touchOptionValue = 0;
				storeTouchOption_step3[0] = tv;
				validOrInvalidOption(tv, ansStep3[0]);
				break;
			case 1:
				touchOptionValue = 1;
				storeTouchOption_step3[1] = tv;
				validOrInvalidOption(tv, ansStep3[1]);
				prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
				pagination_tvIdsArr[0].setEnabled(true);
				pagination_tvIdsArr[1].setEnabled(true);
				pagination_tvIdsArr[3].setEnabled(true);
				break;
			}
			break;

		case 3:
			switch (quescount) {
			case 0:
				// Question 1 of step 4 takes two picks. The first fills slot 0 and keeps Next
				// disabled; the second fills slot 1 and marks both against "A" and "C". Later
				// questions move up one slot, so question q uses slot q+1.
				step4ques1touchcount++;
				if(step4ques1touchcount==1){
					storeTouchOption_step4[0] = tv;
					step4Ques1OptionTab1(tv);
					prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
				}else if(step4ques1touchcount>1){
					storeTouchOption_step4[1] = tv;
					step4Ques1OptionTab2(storeTouchOption_step4[0], tv, ansStep4[0], ansStep4[2]);
				}
				break;
			case 1:
				storeTouchOption_step4[2] = tv;
				validOrInvalidOption(tv, ansStep4[3]);
				break;
			case 2:
				storeTouchOption_step4[3] = tv;
				validOrInvalidOption(tv, ansStep4[2]);
				break;
			case 3:
				storeTouchOption_step4[4] = tv;
				validOrInvalidOption(tv, ansStep4[1]);
				break;
			case 4:
				storeTouchOption_step4[5] = tv;
				validOrInvalidOption(tv, ansStep4[3]);
				break;
			case 5:
				storeTouchOption_step4[6] = tv;
				validOrInvalidOption(tv, ansStep4[4]);
				break;
			case 6:
				storeTouchOption_step4[7] = tv;
				validOrInvalidOption(tv, ansStep4[5]);
				prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
				pagination_tvIdsArr[0].setEnabled(true);
				pagination_tvIdsArr[1].setEnabled(true);
				pagination_tvIdsArr[2].setEnabled(true);
				break;
			}
			break;
		}
	}
	
//	valid and invalid of ques and next and show ans data 
	private void validOrInvalidOption(TextView tview, String correctOption) {
		// Does nothing for a null view or an empty one. Otherwise the touched view turns green if
		// its text equals the answer and red if not, any option showing the answer turns green,
		// and all four options are disabled. Example: on step 1 question 1, touching Cat turns Cat
		// red and Dog green.
		if(tview!=null && tview.getText().toString().length()>0){
			tview.setBackgroundColor(tview.getText().equals(correctOption) ? validOptionBgColor : invalidOptionBgColor);
			tview.setTextColor(Color.WHITE);
			for (int i = 0; i < optionsTvIdsArr.length; i++) {
				if (optionsTvIdsArr[i].getText().equals(correctOption)) {
					optionsTvIdsArr[i].setBackgroundColor(validOptionBgColor);
					optionsTvIdsArr[i].setTextColor(Color.WHITE);
				}
			}
			// Disabling the options ends picking for this question, because the platform does not
			// call a touch listener on a disabled view.
			for(int j=0; j<optionsTvIdsArr.length; j++){
				optionsTvIdsArr[j].setEnabled(false);
			}
		}
	}

    /**
     * Sets the question text and the four options from array[0] to array[3], re-enabling the
     * options and resetting their colours (as in sc13).
     */
    private void stepQuestions(String ques, String[] array) {
        stepsQuesChange_TV.setText(ques);
        // The options are re-enabled here because validOrInvalidOption or step4Ques1OptionTab2
        // disabled them after the last pick.
        for(int i=0;i<optionsTvIdsArr.length;i++){
            optionsTvIdsArr[i].setEnabled(true);
            optionsTvIdsArr[i].setText(array[i]);
            optionsTvIdsArr[i].setBackgroundColor(defaultoptionBgColor);
            optionsTvIdsArr[i].setTextColor(defaultoptionTextColor);
        }
    }
}
