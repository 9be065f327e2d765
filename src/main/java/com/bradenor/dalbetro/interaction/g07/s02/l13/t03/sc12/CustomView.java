/*
 * Builds a four-step graph-reading quiz screen from one inflated layout: a bar graph, a two-series
 * line graph, a pie chart and a line graph, plus a header, a question line and four reusable
 * option slots. The constructor draws all four graphs once through LayoutViewFactory; after that,
 * switching steps only changes which graph root is visible. Two shared fields drive the screen:
 * pagecounter (step 0–3) and quescount (question within the step). Tab touches and the
 * Previous/Next buttons move them, and quesChange_steps then reloads the header, question, options
 * and button states. Each answer is kept as a reference to the touched option slot, and
 * nextButtonData or previousButtonData grade it again when that question is shown later.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t03.sc12;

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
 * Almost every field is public and is filled in declareParams by findViewById after rootContainer
 * has been added. A new view id therefore has to exist in the inflated layout, or its field stays
 * null and the first call on it throws.
 */
public class CustomView extends DisposableRelativeLayout{
	public Context ctx = null;
	public RelativeLayout rootContainer;
	//pagination_tvIdsArr tab no 
	public TextView[] pagination_tvIdsArr;
	//Questiontab no 
	public TextView[] initialAllStepsTVidsArr;
	// ques signpost
	public TextView headerQuesText;
	/**
	 * Counts option touches on step 4's first question, which needs two picks: 1 means the first
	 * pick is held and marked, above 1 means both picks are graded. It is only incremented, never
	 * reset. After the second pick, every later touch on that question goes straight to grading,
	 * with the new slot as the second pick.
	 */
	public int step4ques1touchcount = 0;
	/**
	 * Question line shared by all steps. quesAndOptionAlignment changes its top margin, which only
	 * works while its parent is a LinearLayout.
	 */
	public  TextView stepsQuesChange_TV;
	/**
	 * pagecounter selects the graph step (0 bar graph, 1 double line graph, 2 pie chart, 3 line
	 * graph) and quescount the question within it. touchOptionValue starts at -1 and is compared
	 * against -1 before the Next handler calls nextButtonData.
	 */
	public int pagecounter, quescount, touchOptionValue;
	// bottom screen part 
	public LayoutViewFactory canvasObj;
	/**
	 * The four option slots are reused by every question. stepQuestions rewrites their text, so a
	 * stored slot records a position, not an answer string.
	 */
	public TextView[] optionsTvIdsArr;
	/**
	 * fourStepsData hides tintBgLayout, shows bottomScreenLayout and makes exactly one of the four
	 * graph root layouts visible.
	 */
	public RelativeLayout  tintBgLayout, barGraphRootLayout,doubleLineGraphRootLayout,pieChartRootLayout,lineGraphRootLayout, bottomScreenLayout;
	// bar graph view
	public RelativeLayout bargraphLayout, bargraphtextLayout, barGrapharrowLineLayout;	
	// double Line Graph
	public RelativeLayout doubleLineGraphLayout, doubleLineGraphTextLayout,doubleLineGrapharrowLineLayout,doubleLineGraphPointLayout,
	rohanLineIndicatorLayout,balaLineIndicatorLayout;
	// Pie Chart 
	public RelativeLayout pieChartLayout;
	// Line Graph 
	public RelativeLayout lineGraphLayout, lineGraphTextLayout,lineGraphTextBelowGraphLayout,lineGraphPointLayout,
	arrowLineGraphLayout,arrowleftLineGraphArrowLayout,arrowrightLineGraphArrowLayout;
	/**
	 * Hold the option slot touched for each question, with 3, 4, 2 and 8 entries for the four
	 * steps. Step 4 uses entries 0 and 1 for the two picks of its first question and entries 2–7
	 * for questions 2–7. Because an entry is a view, grading again reads that slot's current text.
	 * That text matches the original choice only while the same question's options are loaded.
	 */
	public TextView[] storeTouchOption_step1,storeTouchOption_step2,storeTouchOption_step3,storeTouchOption_step4;
	/**
	 * Parent of the option slots. quesAndOptionAlignment casts its params to
	 * LinearLayout.LayoutParams to change its top margin.
	 */
	public LinearLayout optionRootLyout;
	// page visit
	public int pagination1Visit,pagination2Visit,pagination3Visit,pagination4Visit;
	/**
	 * Index 0 is the Previous button and index 1 is Next, in the order of prevAndNextBtnID. Every
	 * state change in this class uses these two indexes.
	 */
	public Button[] prevAndNextBtnIdsArr;
	/**
	 * One flag per step, set when that step's tab or label is pressed. setIsvisitedStep gives
	 * every flagged tab the l13_t3_04_7 bitmap and dark text.
	 */
	public boolean[] isvisitedStepArr;
	public RelativeLayout[] step3CircleIndicatoridsArr;
	/**
	 * Used only through scalePointsBoxed, which converts the raw label coordinates built by the
	 * setGraph…Text methods before they are drawn.
	 */
	public DrawUtils mathUtilObj;
	/**
	 * Each option array must hold at least four strings, because stepQuestions reads one per
	 * option slot by index.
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
	 * Answers are compared with equals against the option slot's text, so each must match an
	 * option string exactly, including case and spaces.
	 */
	public String[] ansStep1;
	public String[] ansStep2;
	public String[] ansStep3;
	public String[] ansStep4;
	// textview Color and stroke Color and bg layout Color 
	public int enableBottomButtonBgColor,disableBottomButtonBgColor,gridLineColor,cordinateLineColor,rabbitTextColor,parrotTextColor,catTextColor,
	dogTextColor,fishTextColor,barGraphSideTextColor,arrowLineColor,line1GraphColor,line2GraphColor,pieChartColor,
	yellowHeaderBgColor,pinkHeaderBgColor,purpleHeaderBgColor,blueHeaderBgColor,headerTextColor,headerstep1TextColor,
	defaultoptionBgColor,step4Ques1firstTouchEventColor,defaultoptionTextColor,selectOptionBgColor,validOptionBgColor,invalidOptionBgColor;
	
	//bar graph pet details define here 
	// bar graph Rect points
	public final int BARGRAPH_WIDTH = ResourceUtil.getDpAsPixelX(440),BARGRAPH_HEIGHT = ResourceUtil.getDpAsPixelX(160);
	/**
	 * In dp, 4 rows × 40 = 160 and 11 columns × 40 = 440, so the grid blocks fill BARGRAPH_HEIGHT
	 * and BARGRAPH_WIDTH exactly.
	 */
	public final int BARGRAPH_ROWS = 4, BARGRAPH_COLOMN = 11, BARGRAPH_BLOCK_SIZE=ResourceUtil.getDpAsPixelX(40);
	/**
	 * Axis labels from the top row down; setGraphSideTextStep1 places them.
	 */
	public String[] graphTextstep1;
	/**
	 * Left edges of the five bars, filled in by drawBarsStep1.
	 */
	public int [] xInitialValuesstep1;
	// double line graph dimension define here 
	public final int DOUBLELINEGRAPH_WIDTH = ResourceUtil.getDpAsPixelX(420), DOUBLELINEGRAPH_HEIGHT = ResourceUtil.getDpAsPixelX(150);
	/**
	 * 5 rows × 30 dp = 150 and 14 columns × 30 dp = 420, matching the double line graph's height
	 * and width. DOUBLELINEGRAPH_RADIUS sizes the rings at each data point.
	 */
	public final int DOUBLELINEGRAPH_ROWS = 5, DOUBLELINEGRAPH_COLOWN = 14, DOUBLELINEGRAPH_BLOCK_SIZE=ResourceUtil.getDpAsPixelX(30),DOUBLELINEGRAPH_RADIUS = ResourceUtil.getDpAsPixelX(4);
	public String[] graphTextstep2;
	/**
	 * The first array holds the x positions shared by both series. The others hold line y
	 * positions and ring y positions per series. All are filled in drawDoubleLine and must be the
	 * same length.
	 */
	public int[] xinitvaluestep2line1, yinitvaluestep2line1,yinitvaluestep2line2,
			yinitvaluestep2point1,yinitvaluestep2point2;
	// pieChartLayout details here 
	public int[] step3Textcolors;
	/**
	 * graphText2step4 holds the x-axis labels that setGraphBelowTextStep4 places under the line
	 * graph.
	 */
	public String[] graphText2step4, graphStepText2step4;
	// pie chart circle
	public final int RADIUS = ResourceUtil.getDpAsPixelX(130),CENTER_X = ResourceUtil.getDpAsPixelX(131),CENTER_Y = ResourceUtil.getDpAsPixelX(131);
	/**
	 * Top-left corner passed with every pie slice: CENTER_X − RADIUS − 1 is 131 − 130 − 1 = 0 in
	 * dp, so each slice's bounds start at the layout origin.
	 */
	public int[] arcPoints;
	public String[] graphTextstep4;
	// line graph 
	public final int LINEGRAPH_WIDTH = ResourceUtil.getDpAsPixelX(496), LINEGRAPH_HEIGTH = ResourceUtil.getDpAsPixelX(160);
	/**
	 * 10 rows × 16 dp = 160 and 31 columns × 16 dp = 496, the line graph's height and width.
	 */
	public final int LINEGRAPH_ROWS = 10, LINEGRAPH_COLOWN = 31, LINEGRAPH_BLOCK_SIZE=ResourceUtil.getDpAsPixelX(16);
	/**
	 * Point positions of the line graph, filled in by drawLineGraph. The two arrays must be the
	 * same length.
	 */
	public int[] xinitvaluestep4point,yinitvaluestep4point;
	
	/*		CONSTRUCTOR MAKE HERE		*/
	public CustomView(Context ctx) {
		// The inflated layout is added into this container so that findViewById in declareParams
		// can reach the ids inside it.
		super(ctx);
		this.ctx = ctx;
		// Inflated with a null parent, so the root tag's layout attributes are not turned into
		// params. addView then attaches it with default params.
		rootContainer =  (RelativeLayout) ((LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.cbse_g07_s02_l13_t03_sc10, null);
		this.addView(rootContainer);
		// Must run before any drawing call, because it creates canvasObj, sets the colours and
		// looks up every layout the drawings target.
		declareParams();
		// BAR GRAPH DRAWING REGION
		drawGridLinesStep1();
		cordinateLinesStep1();// GRAPH 1
		setGraphSideTextStep1();  // set graph description
		drawBarsStep1();
		// DOUBLE LINE GRAPH DRAWING REGION FROM HERE 
		drawGridstep2();
		cordinateLinesStep2();// GRAPH 2
		setGraphSideTextStep2();
		drawDoubleLine();
		// PIE Chart DRAWING REGION FROM HERE  
		drawCircle();
		// Slices go onto the pie in the order bus, van, car, cycle, walking. Their angle pairs
		// chain: 270+180 wraps to 90, 90+116=206, 206+32=238, 238+25=263 and 263+7=270. The second
		// values add up to 360, so the slices close the circle. The first slice is 180 of 360
		// (half) and the last is 7 (the smallest), which matches ansStep3.
		createArc();
		// LINE GRAPH DRAWING REGION FROM HERE 
		drawGridstep4();
		cordinateLinesStep4(); // graph 3
		setGraphSideTextStep4();
		setGraphBelowTextStep4();
		drawLineGraph();
		// Listeners are attached only inside this completion callback, so no tab, step label or
		// option reacts to touches before the intro audio ends.
		ResourceUtil.playAudio("cbse_g07_s02_l13_sc_t3_04_a",
				new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						// One index serves three arrays of four entries each (step labels, tabs,
						// option slots). Each view gets its own listener instance.
						for(int i =0; i < initialAllStepsTVidsArr.length; i ++){
							initialAllStepsTVidsArr[i].setOnTouchListener(new SelectOneStepFromFourClass());
							// Pagination one step from four
							pagination_tvIdsArr[i].setOnTouchListener(new SelectOneStepFromFourClass());
							// option touch listener 
							optionsTvIdsArr[i].setOnTouchListener(new McqOptionSelectClass());
						}
					}
				});
		// On screen destroy the child views are disposed and the shared media player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();		
		// click and set selected tab here
		// 1. highlight selected pagination
		ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[2], new BitmapDrawable(this.getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
        // 1. selected pagination
        pagecounter = 2;
        quescount = 0;
        // The flag must be set before setIsvisitedStep, which at once replaces this tab's bitmap
        // with the visited one.
        isvisitedStepArr[pagecounter] = true;
		// set isvisited stepfor pagination
		setIsvisitedStep();
		// first of all disable the other paginations
		pagination_tvIdsArr[0].setEnabled(false);
		pagination_tvIdsArr[1].setEnabled(false);
		pagination_tvIdsArr[3].setEnabled(false);
		// for alpha
		pagination_tvIdsArr[0].setAlpha(0.3f);
		pagination_tvIdsArr[1].setAlpha(0.3f);
		pagination_tvIdsArr[3].setAlpha(0.3f);
		// layout change on view
		pagination3Visit++;
		ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[2], new BitmapDrawable(this.getResources(), ResourceUtil.getPngBitmap("l13_t3_04_3")));
		// The text turns white again after setIsvisitedStep darkened it. The current step's tab
		// shows white text while other visited tabs stay dark.
		pagination_tvIdsArr[pagecounter].setTextColor(Color.WHITE);
		String descriptionStr = "The graph below shows the mode of transport used by all the students when commuting to school.";
		fourStepsData(descriptionStr,pinkHeaderBgColor, Color.WHITE, 3);
        // click on mode of transport 
		quesChange_steps();
		// same as next and preview button state
		previousButtonData();
		
		// set true all pagination
		pagination_tvIdsArr[0].setEnabled(true);
		pagination_tvIdsArr[1].setEnabled(true);
		pagination_tvIdsArr[3].setEnabled(true);
		// attach click listeners and disable both buttons
		for(Button temptvObj:prevAndNextBtnIdsArr){
			temptvObj.setOnClickListener(new NextAndPreviousActionClickClass());
			prevAndNextBtnState(temptvObj,1);
		}
		
	}

	
	/*INITALIZATION AND INFLATION OF XML FILE HERE */
	private void declareParams() {
		canvasObj = LayoutViewFactory.getInstance(ctx);
		mathUtilObj = DrawUtils.getInstance();
		/********variable defined here ***************/
		quescount = 0;touchOptionValue = -1;
		// count visit about thepagination
		pagination1Visit=0;pagination2Visit=0;pagination3Visit=0;pagination4Visit=0;
		isvisitedStepArr =new boolean[]{false,false, false,false};
		/********for step1 array define here *******/
		storeTouchOption_step1 = new TextView[3];
		storeTouchOption_step2 = new TextView[4];
		storeTouchOption_step3 = new TextView[2];
		storeTouchOption_step4 = new TextView[8];
		/*** String array for model  graph  available in initialization method  ****************/
		graphTextstep1= new String[]{"20","15","10","5"};
		graphTextstep2= new String[]{"10","8","6","4","2"};
		graphTextstep4=new String[]{"20","18","16","14","12","10","8","6","4","2"};
		graphText2step4 = new String[]{"2","4","6","8","10","12","14","16","18","20","22","24","26","28","30"};
		graphStepText2step4 = new String[]{"A","B","C","D"};
		// initialzation arcpoints
		arcPoints = new int[]{CENTER_X-RADIUS-1,CENTER_Y-RADIUS-1};	
		/* option string array value for each steps */
		// step1
		 step1_q1And3optionArr =new String[]{"Parrot", "Cat", "Fish", "Dog"};
		 step1_q2optionArr = new String[]{"Rabbit and Parrot", "Fish and Rabbit", "Dog and Cat", "Parrot and Fish"};
		// step2
		 step2_q1Arr = new String[]{"Rohan",  "Bala", "Both performed equally well", "cannot be calculated"};
		 step2_q2Arr = new String[]{ "Rohan test 1 to test 2","Bala test 5 to test 6", "Rohan test 3 to test 4","Bala test 1 to test 3"};
		 step2_q3Arr = new String[]{ "Bala test 1 to test 2","Rohan test 3 to test 4", "Bala test 3 to test 4","Rohan test 4 to test 5"};
		 // The second option has a leading space and is shown as written. It is not equal to any
		 // entry of ansStep2.
		 step2_q4Arr = new String[]{"Rohan test 5 to test 6", " Bala test 4 to test 5","Rohan test 2 to test 3", "Bala test 6 to test 7"};
		// step3
		 step3_q1Arr = new String[]{"Car","Bus","Van", "Cycle"};
		 step3_q2Arr = new String[]{ "Cycle","Car", "Walking", "Van"};
		
		// step4
		 step4_q1Toq5Arr = new String[]{"A","B","C","D"};
		 step4_q6Arr = new String[]{"Distance travelled","Time in minutes","Time in seconds", "Speed of the bus"};
		 step4_q7Arr = new String[]{"4 m/s","1 m/s","6 m/s", "10 m/s"};
		// ans String Array 
		ansStep1 = new String[]{"Dog","Fish and Rabbit","Parrot"};
		ansStep2 = new String[]{"Bala", "Bala test 1 to test 3", "Rohan test 3 to test 4", "Rohan test 2 to test 3"};
		ansStep3 = new String[]{"Bus","Walking"};
		// Six answers cover seven questions. touchOptionStoreIntoArray maps them as follows:
		// question 1 uses entries 0 and 2, question 2 entry 3, question 3 entry 2, question 4
		// entry 1, question 5 entry 3, and questions 6 and 7 entries 4 and 5.
		ansStep4 = new String[]{"A","B", "C", "D", "Speed of the bus","1 m/s"};
		/*********************COLOR CODE SETTING ********************/		
		gridLineColor=Color.parseColor("#455a64");
		cordinateLineColor = Color.parseColor("#b3fcff");
		barGraphSideTextColor = Color.parseColor("#78909c");
		arrowLineColor = Color.parseColor("#96a4ab");
		line1GraphColor = Color.parseColor("#ff80ab");
		line2GraphColor = Color.parseColor("#8c9eff");
		rabbitTextColor = Color.parseColor("#f9ce1d");
		parrotTextColor = Color.parseColor("#9ccc65");
		catTextColor = Color.parseColor("#25c69f");
		dogTextColor = Color.parseColor("#64b5f6");
		fishTextColor = Color.parseColor("#b388ff");
		pieChartColor = Color.parseColor("#455a64");
		headerTextColor = Color.WHITE;
		// Five slice colours in the order bus, van, car, cycle, walking. createArc and drawCircle
		// both index this array, so slice i and legend dot i share a colour.
		step3Textcolors = new int[]{Color.parseColor("#f48fb1"),Color.parseColor("#26a69a"),Color.parseColor("#7cb342"),Color.parseColor("#ffab40"),Color.parseColor("#ff5722")};
		// header color defined HERE
		yellowHeaderBgColor  = Color.parseColor("#f4fe81");
		purpleHeaderBgColor = Color.parseColor("#7e57c2");
		pinkHeaderBgColor   = Color.parseColor("#f48fb1");
		blueHeaderBgColor = Color.parseColor("#558dea");
		headerstep1TextColor = Color.parseColor("#333333");
		// option default color defined HERE 
		defaultoptionBgColor = Color.parseColor("#cfd8dc");
		defaultoptionTextColor = Color.parseColor("#333333");
		selectOptionBgColor = Color.parseColor("#15b0f9");
		step4Ques1firstTouchEventColor = Color.parseColor("#f9ce1d");
		// valide And InvalideOptionColor 
		validOptionBgColor = Color.parseColor("#47aa1b");
		invalidOptionBgColor = Color.parseColor("#d93a3a");
		// enable disable bottom button color 
		enableBottomButtonBgColor = Color.parseColor("#7c4dff");
		disableBottomButtonBgColor = Color.parseColor("#cbb8ff");
		// initialAllStepsTVidsArr
		int[] arrTextViewID = {
				// step textview 
				  R.id.step1_tv,R.id.step2_tv,R.id.step3_tv,R.id.step4_tv
			  };
		// The id arrays fix the index order used everywhere: step label i, tab i and option slot i
		// all refer to step or option i+1.
		initialAllStepsTVidsArr = new TextView[arrTextViewID.length];
		for(int i = 0; i <arrTextViewID.length; i++){
			initialAllStepsTVidsArr[i] = (TextView) findViewById(arrTextViewID[i]);
		}
		// pagination_tvIdsArr 
		int[] arrTextViewpaginationID = {
				// pagination textview 
				R.id.pagination1_tv,R.id.pagination2_tv,R.id.pagination3_tv,R.id.pagination4_tv 
			  };
		/****************pagination array**************/
		 pagination_tvIdsArr = new TextView[arrTextViewpaginationID.length];
		 for(int i = 0; i <arrTextViewpaginationID.length; i++){
			pagination_tvIdsArr[i] = (TextView) findViewById(arrTextViewpaginationID[i]);
		}
			/****************Step 3 relativelayout initialzation**************/
		 int[] arrRelativeLayout = {
			  	  R.id.busCircle,R.id.vanCircle,R.id.carCircle,R.id.cycleCircle,R.id.walkingCircle
		  			};
		 // Legend dots in the order bus, van, car, cycle, walking, matching the indexes of
		 // step3Textcolors.
		 step3CircleIndicatoridsArr = new RelativeLayout[arrRelativeLayout.length];
		 for(int i = 0; i <arrRelativeLayout.length; i++){
			 step3CircleIndicatoridsArr[i] = (RelativeLayout) findViewById(arrRelativeLayout[i]);
		 }
		 /****************role definition with Id**************/
		 tintBgLayout = (RelativeLayout) findViewById(R.id.tintFourQuestionsLayout);
		 bottomScreenLayout  =  (RelativeLayout) findViewById(R.id.bottomScreenLayout);
		 optionRootLyout = (LinearLayout) findViewById(R.id.optionLayout);
		 barGraphRootLayout = (RelativeLayout) findViewById(R.id.BarGraphRootLayout);
		 bargraphLayout = (RelativeLayout) findViewById(R.id.barGraph);
		 bargraphtextLayout = (RelativeLayout) findViewById(R.id.barGraphTextLayout);
		 barGrapharrowLineLayout = (RelativeLayout) findViewById(R.id.arrowlineBarGraph);
		 // double linegraph here 
		 doubleLineGraphRootLayout = (RelativeLayout) findViewById(R.id.DoubleLineGraphRootLayout);
		 doubleLineGraphTextLayout  =(RelativeLayout) findViewById(R.id.doubleLineGraphTextLayout);
		 doubleLineGraphLayout = (RelativeLayout) findViewById(R.id.doubleLineGraph);
		 doubleLineGrapharrowLineLayout = (RelativeLayout) findViewById(R.id.arrowlinedoubleLineGraph );
		 doubleLineGraphPointLayout = (RelativeLayout) findViewById(R.id.doubleLineGraphPointLayout );
		 rohanLineIndicatorLayout = (RelativeLayout) findViewById(R.id.rohanLineIndicatorStep2);
		 balaLineIndicatorLayout = (RelativeLayout) findViewById(R.id.balaLineIndicatorStep2);
		// pie chart layout here 
		 pieChartRootLayout = (RelativeLayout) findViewById(R.id.PieChartRootLayout);
		 pieChartLayout = (RelativeLayout) findViewById(R.id.pieChartstep3);
		 // linegraph 
		 lineGraphRootLayout = (RelativeLayout) findViewById(R.id.lineGraphRootLayout);
		 lineGraphLayout = (RelativeLayout) findViewById(R.id.lineGraphLayoutstep4);
		 lineGraphPointLayout = (RelativeLayout) findViewById(R.id.lineGraphPointLayoutstep4);
		 lineGraphTextLayout = (RelativeLayout) findViewById(R.id.step4TextLayout);
		 lineGraphTextBelowGraphLayout = (RelativeLayout) findViewById(R.id.lineGraphTextBelowGraph);
		 arrowLineGraphLayout = (RelativeLayout) findViewById(R.id.arrowLineGraph);
		 arrowleftLineGraphArrowLayout = (RelativeLayout) findViewById(R.id.timeleftsidearrowstep4Layout);
		 arrowrightLineGraphArrowLayout = (RelativeLayout) findViewById(R.id.timerightsidearrowstep4Layout);
		 /****************BOTTOM LAYOUT **************************/
		 // TEXTVIEW LEGEND OPTION DEFINITION HERE 
		 headerQuesText = (TextView) findViewById(R.id.quesHeaderText);
		 stepsQuesChange_TV = (TextView) findViewById(R.id.stepsQuesChange_tv);
		/****************previous and next button with Id**************/
		 int[] prevAndNextBtnID = {
				 R.id.previous_btn,R.id.next_btn
		  			};
		 prevAndNextBtnIdsArr = new Button[prevAndNextBtnID.length];
		 for(int i = 0; i <prevAndNextBtnID.length; i++){
	           prevAndNextBtnIdsArr[i] = (Button) findViewById(prevAndNextBtnID[i]);
		 }
		
		  // array textview option on bottom
		 {
			  int[] optionsPagesArr = {
				  										R.id.option1_tv,R.id.option2_tv,
				  										R.id.option3_tv,R.id.option4_tv 
				  										};
			  optionsTvIdsArr = new TextView[optionsPagesArr.length];
			  for(int i = 0; i < optionsPagesArr.length; i++)
			  {
				  optionsTvIdsArr[i] =	(TextView) findViewById(optionsPagesArr[i]);
			  }
		 }
	}

	
	// steps for the pagination
	private void fourStepsData(String quesHeaderStr, int arrRevs, int textColorInt , int arrayValueinInt){
		// Hides the tint layout and shows the bottom panel. arrayValueinInt 1–4 then shows exactly
		// one graph root (bar, double line, pie, line); any other value leaves all four hidden.
		tintBgLayout.setVisibility(View.INVISIBLE);
		bottomScreenLayout.setVisibility(View.VISIBLE);
		headerQuesText.setText(quesHeaderStr);
		headerQuesText.setBackgroundColor(arrRevs);
		headerQuesText.setTextColor(textColorInt);
		// bar graph show 
		barGraphRootLayout.setVisibility((arrayValueinInt == 1)? View.VISIBLE:View.INVISIBLE);
		// double line graph show 
		doubleLineGraphRootLayout.setVisibility((arrayValueinInt == 2)? View.VISIBLE:View.INVISIBLE);
		// pie chart here 
		pieChartRootLayout.setVisibility((arrayValueinInt == 3)? View.VISIBLE:View.INVISIBLE);
		// line graph 
		lineGraphRootLayout.setVisibility((arrayValueinInt == 4)? View.VISIBLE:View.INVISIBLE);
		
	}
	/**********************question and ansWER DEFINITION COMMON FUNCTION here*****************/
	private void stepQuestions(String quesStr, String[] optionArr)
	{
		// Resets all four slots to enabled with default colours and the new texts, which clears
		// any grading left from the previous question. optionArr needs at least four entries, or
		// the loop throws ArrayIndexOutOfBoundsException.
		stepsQuesChange_TV.setText(quesStr);
		for(int i =0; i < optionsTvIdsArr.length; i ++){
			// Re-enabling is needed because grading disables every slot, and a disabled view does
			// not pass touches to its OnTouchListener.
			optionsTvIdsArr[i].setEnabled(true);
			optionsTvIdsArr[i].setText(optionArr[i]);
			optionsTvIdsArr[i].setBackgroundColor(defaultoptionBgColor);
			optionsTvIdsArr[i].setTextColor(defaultoptionTextColor);
		}
	}
	// valid and invalid option here 
	private void validOrInvalidOption(TextView tabTV, String validAns)
	{
		// A null slot (question not yet answered) and a slot with empty text are both ignored, so
		// callers can pass stored entries without checking them first.
		if(tabTV !=null){
			if(tabTV.getText().toString().length() > 0){
				// The touched slot turns valid or invalid, and every slot whose text equals
				// validAns is then marked valid. Example: answer "Dog" with the touched slot
				// reading "Cat" leaves "Cat" invalid and "Dog" valid.
				tabTV.setBackgroundColor((tabTV.getText().equals(validAns))?validOptionBgColor:invalidOptionBgColor);
				tabTV.setTextColor(Color.WHITE);
				// valid answer set here 
				for(int i =0 ; i < optionsTvIdsArr.length; i ++){
					if(optionsTvIdsArr[i].getText().equals(validAns)){
						optionsTvIdsArr[i].setBackgroundColor(validOptionBgColor);
						optionsTvIdsArr[i].setTextColor(Color.WHITE);
					}
				}
				// option tab disabled
				for(int i =0 ; i < optionsTvIdsArr.length; i ++){
					optionsTvIdsArr[i].setEnabled(false);
				}
			}
		}
	}
	/*****************BAR GRAPH DEFINITION HERE ************/
	private void drawGridLinesStep1(){
		// Passes the 40 dp block size and the {4 rows, 11 columns} counts to the factory on
		// bargraphLayout, with gridLineColor as the final colour argument.
		canvasObj.addColoredCircle(ctx, bargraphLayout,
				Color.WHITE, 255, BARGRAPH_BLOCK_SIZE, new int[]{BARGRAPH_ROWS, BARGRAPH_COLOMN}, gridLineColor);
	}
	// cordinate line drawing here step1
	private void cordinateLinesStep1(){
		// Y CORDINATE LINE NEED TO DRAWING HERE 
		canvasObj.addLine(ctx,bargraphLayout,new int[][]{{ResourceUtil.getDpAsPixelX(1), 0},{ResourceUtil.getDpAsPixelX(1),BARGRAPH_HEIGHT}},cordinateLineColor,ResourceUtil.getDpAsPixelX(2));
		// X CORDINATE DRAWING HERE 
		canvasObj.addLine(ctx,bargraphLayout,new int[][]{{0, BARGRAPH_HEIGHT},{BARGRAPH_WIDTH, BARGRAPH_HEIGHT}},cordinateLineColor,ResourceUtil.getDpAsPixelX(2));
		// ARROW LINE DRAWING DEFINITION 
		canvasObj.addLine(ctx,barGrapharrowLineLayout,new int[][]{{ResourceUtil.getDpAsPixelX(3),0},{ResourceUtil.getDpAsPixelX(3),ResourceUtil.getDpAsPixelX(170)}},arrowLineColor,ResourceUtil.getDpAsPixelX(3));
	}
	// drawing graph bars here 
	private void drawBarsStep1(){
		// Bars start at 1, 3, 5, 7 and 9 blocks (40–360 dp), leaving one block between bars. Each
		// bar is one line, one block wide, drawn at the block centre from the x axis upward, so it
		// fills one grid column. The heights are 80, 72, 104, 144 and 80 dp. At 8 dp per unit
		// (5-unit rows of 40 dp) these read 10, 9, 13, 18 and 10, which matches ansStep1: dog
		// highest, fish and rabbit equal, parrot lowest.
		xInitialValuesstep1 = new int[]{BARGRAPH_BLOCK_SIZE, BARGRAPH_BLOCK_SIZE*3, BARGRAPH_BLOCK_SIZE*5, BARGRAPH_BLOCK_SIZE*7, BARGRAPH_BLOCK_SIZE*9};
		// add graph multiple line here 
		// #1 draw rabbit
		canvasObj.addLine(ctx,bargraphLayout,new int[][]{{xInitialValuesstep1[0]+BARGRAPH_BLOCK_SIZE/2, BARGRAPH_HEIGHT},{xInitialValuesstep1[0]+BARGRAPH_BLOCK_SIZE/2, BARGRAPH_HEIGHT-BARGRAPH_BLOCK_SIZE*2}},rabbitTextColor,BARGRAPH_BLOCK_SIZE);
		// #2 draw parrot
		canvasObj.addLine(ctx,bargraphLayout,new int[][]{{xInitialValuesstep1[1]+BARGRAPH_BLOCK_SIZE/2, BARGRAPH_HEIGHT},{xInitialValuesstep1[1]+BARGRAPH_BLOCK_SIZE/2, BARGRAPH_HEIGHT-(BARGRAPH_BLOCK_SIZE+ResourceUtil.getDpAsPixelX(32))}},parrotTextColor,BARGRAPH_BLOCK_SIZE);
		// #3 draw cat
		canvasObj.addLine(ctx,bargraphLayout,new int[][]{{xInitialValuesstep1[2]+BARGRAPH_BLOCK_SIZE/2, BARGRAPH_HEIGHT},{xInitialValuesstep1[2]+BARGRAPH_BLOCK_SIZE/2, BARGRAPH_HEIGHT-(BARGRAPH_BLOCK_SIZE*2+ResourceUtil.getDpAsPixelX(24))}},catTextColor,BARGRAPH_BLOCK_SIZE);
		// #4 draw dog
		canvasObj.addLine(ctx,bargraphLayout,new int[][]{{xInitialValuesstep1[3]+BARGRAPH_BLOCK_SIZE/2, BARGRAPH_HEIGHT},{xInitialValuesstep1[3]+BARGRAPH_BLOCK_SIZE/2, BARGRAPH_HEIGHT-(BARGRAPH_BLOCK_SIZE*3+ResourceUtil.getDpAsPixelX(24))}},dogTextColor,BARGRAPH_BLOCK_SIZE);
		// #5 draw fish
		canvasObj.addLine(ctx,bargraphLayout,new int[][]{{xInitialValuesstep1[4]+BARGRAPH_BLOCK_SIZE/2, BARGRAPH_HEIGHT},{xInitialValuesstep1[4]+BARGRAPH_BLOCK_SIZE/2, BARGRAPH_HEIGHT-BARGRAPH_BLOCK_SIZE*2}},fishTextColor,BARGRAPH_BLOCK_SIZE);
	}
	// set graph side text 
	private void setGraphSideTextStep1(){
		// Labels 20, 15, 10 and 5 run down the axis, one per row. Index 3, the single-digit "5",
		// gets x 13 instead of 5, 8 units right of the two-digit labels. y comes from i with the
		// 40 row pitch and 12 offset, and scalePointsBoxed converts the raw values before drawing.
		Integer[][] textPoints = new Integer[graphTextstep1.length][2];
		for(int i =0; i < graphTextstep1.length; i++){
			if(i==3){
				textPoints[i][0] = 13;
			}else{
			textPoints[i][0] = 5;
			}
			textPoints[i][1] = ViewHelper.multiplyAddInteger(i, 40, 12);
		}
		canvasObj.addTextShape(
				ctx,bargraphtextLayout,Color.WHITE,
				mathUtilObj.scalePointsBoxed(textPoints) , graphTextstep1, barGraphSideTextColor,(int)ResourceUtil.getScaledTextSize(16), 255);
	}
	/*****************double GRAPH DEFINITION HERE ************/
	private void drawGridstep2(){
		// The same grid call as the bar graph, with 30 dp blocks, 5 rows and 14 columns on
		// doubleLineGraphLayout.
		canvasObj.addColoredCircle(ctx, doubleLineGraphLayout,
				Color.WHITE, 255, DOUBLELINEGRAPH_BLOCK_SIZE, new int[]{DOUBLELINEGRAPH_ROWS, DOUBLELINEGRAPH_COLOWN}, gridLineColor);
	}
	// cordinate lines for the step2 steps 
	private void cordinateLinesStep2(){
		// Y CORDINATE LINE NEED TO DRAWING HERE 
		canvasObj.addLine(ctx,doubleLineGraphLayout,new int[][]{{ResourceUtil.getDpAsPixelX(1), 0},{ResourceUtil.getDpAsPixelX(1),DOUBLELINEGRAPH_HEIGHT}},cordinateLineColor,ResourceUtil.getDpAsPixelX(2));
		// X CORDINATE DRAWING HERE 
		canvasObj.addLine(ctx,doubleLineGraphLayout,new int[][]{{0, DOUBLELINEGRAPH_HEIGHT},{DOUBLELINEGRAPH_WIDTH, DOUBLELINEGRAPH_HEIGHT}},cordinateLineColor,ResourceUtil.getDpAsPixelX(2));
		// ARROW LINE DRAWING DEFINITION 
		canvasObj.addLine(ctx,doubleLineGrapharrowLineLayout,new int[][]{{ResourceUtil.getDpAsPixelX(3),ResourceUtil.getDpAsPixelX(2)},{ResourceUtil.getDpAsPixelX(3),ResourceUtil.getDpAsPixelX(165)}},arrowLineColor,ResourceUtil.getDpAsPixelX(3));
		// rohan line indicator 
		canvasObj.addLine(ctx,rohanLineIndicatorLayout,new int[][]{{ResourceUtil.getDpAsPixelX(4),ResourceUtil.getDpAsPixelX(10)},{DOUBLELINEGRAPH_BLOCK_SIZE,ResourceUtil.getDpAsPixelX(10)}},line1GraphColor,ResourceUtil.getDpAsPixelX(4));
		// bala line indicator
		canvasObj.addLine(ctx,balaLineIndicatorLayout,new int[][]{{ResourceUtil.getDpAsPixelX(4),ResourceUtil.getDpAsPixelX(10)},{DOUBLELINEGRAPH_BLOCK_SIZE,ResourceUtil.getDpAsPixelX(10)}},line2GraphColor,ResourceUtil.getDpAsPixelX(4));
		
	}
	// set graph side text 
	private void setGraphSideTextStep2(){
		// Here only index 0 ("10") has two digits, so it alone uses x 5 and the single-digit
		// labels use 13. Rows come from i with the 30 pitch and 15 offset.
		Integer[][] textPoints = new Integer[graphTextstep2.length][2];
		for(int i =0; i < graphTextstep2.length; i++){
			if(i==0){
				textPoints[i][0] = 5;
			}else{
			textPoints[i][0] = 13;
			}
			textPoints[i][1] = ViewHelper.multiplyAddInteger(i, 30, 15);
		}
		canvasObj.addTextShape(
				ctx,doubleLineGraphTextLayout,Color.WHITE,
				mathUtilObj.scalePointsBoxed(textPoints) , graphTextstep2, barGraphSideTextColor,(int)ResourceUtil.getScaledTextSize(16), 255);
	}
	// draw double line graph here
	private void drawDoubleLine(){
		// point value define here 
		
			xinitvaluestep2line1 = new int[]{DOUBLELINEGRAPH_BLOCK_SIZE,DOUBLELINEGRAPH_BLOCK_SIZE*3,DOUBLELINEGRAPH_BLOCK_SIZE*5,DOUBLELINEGRAPH_BLOCK_SIZE*7,DOUBLELINEGRAPH_BLOCK_SIZE*9, DOUBLELINEGRAPH_BLOCK_SIZE*11,DOUBLELINEGRAPH_BLOCK_SIZE*13};
			// x positions are odd multiples of 30 dp (30 to 390), one per test, and y is measured
			// down from the top of the 150 dp plot. Reading that as 10 points at 15 dp per point,
			// the first series scores 6, 8, 3, 9, 10, 7, 7 and the second 5, 6, 7, 10, 8, 10, 9.
			// This matches ansStep2: second series higher overall, steady 5→6→7, first series
			// rising 3→9 and falling 8→3.
			yinitvaluestep2line1 = new int[]{DOUBLELINEGRAPH_BLOCK_SIZE*2,DOUBLELINEGRAPH_BLOCK_SIZE,DOUBLELINEGRAPH_BLOCK_SIZE*3+DOUBLELINEGRAPH_BLOCK_SIZE/2,DOUBLELINEGRAPH_BLOCK_SIZE/2, 0,DOUBLELINEGRAPH_BLOCK_SIZE+DOUBLELINEGRAPH_BLOCK_SIZE/2,DOUBLELINEGRAPH_BLOCK_SIZE+DOUBLELINEGRAPH_BLOCK_SIZE/2};
			// Second series, drawn in line2GraphColor. It must have one entry per x position.
			yinitvaluestep2line2 = new int[]{DOUBLELINEGRAPH_BLOCK_SIZE*2+DOUBLELINEGRAPH_BLOCK_SIZE/2,DOUBLELINEGRAPH_BLOCK_SIZE*2,DOUBLELINEGRAPH_BLOCK_SIZE+DOUBLELINEGRAPH_BLOCK_SIZE/2,0, DOUBLELINEGRAPH_BLOCK_SIZE,0,DOUBLELINEGRAPH_BLOCK_SIZE/2};
		// Arrays of unequal length would throw ArrayIndexOutOfBoundsException, a subclass of the
		// caught type. Drawing would stop there and the error is logged instead of aborting
		// construction.
		try {
			// The loop stops one short of the end because each pass draws from point j to point
			// j+1: 7 points give 6 segments per series.
			for(int j = 0; j < xinitvaluestep2line1.length-1; j++){
				// line1
				canvasObj.addLine(ctx,doubleLineGraphPointLayout,new int[][]{{xinitvaluestep2line1[j], yinitvaluestep2line1[j]},{xinitvaluestep2line1[j+1], yinitvaluestep2line1[j+1]}},line1GraphColor,ResourceUtil.getDpAsPixelX(2));
				// line2
				canvasObj.addLine(ctx,doubleLineGraphPointLayout,new int[][]{{xinitvaluestep2line1[j], yinitvaluestep2line2[j]},{xinitvaluestep2line1[j+1], yinitvaluestep2line2[j+1]}},line2GraphColor,ResourceUtil.getDpAsPixelX(2));
			}
			// point just call here yinitvaluestep2point1,yinitvaluestep2point2
			yinitvaluestep2point1 = new int[]{DOUBLELINEGRAPH_BLOCK_SIZE*2,DOUBLELINEGRAPH_BLOCK_SIZE,DOUBLELINEGRAPH_BLOCK_SIZE*3+DOUBLELINEGRAPH_BLOCK_SIZE/2,DOUBLELINEGRAPH_BLOCK_SIZE/2, 3,DOUBLELINEGRAPH_BLOCK_SIZE+DOUBLELINEGRAPH_BLOCK_SIZE/2,DOUBLELINEGRAPH_BLOCK_SIZE+DOUBLELINEGRAPH_BLOCK_SIZE/2};
			// Ring positions copy the line positions, except that each top-edge 0 becomes 3
			// unconverted pixels. This places those rings just below the top edge instead of on
			// it.
			yinitvaluestep2point2 = new int[]{DOUBLELINEGRAPH_BLOCK_SIZE*2+DOUBLELINEGRAPH_BLOCK_SIZE/2,DOUBLELINEGRAPH_BLOCK_SIZE*2,DOUBLELINEGRAPH_BLOCK_SIZE+DOUBLELINEGRAPH_BLOCK_SIZE/2,3, DOUBLELINEGRAPH_BLOCK_SIZE, 3,DOUBLELINEGRAPH_BLOCK_SIZE/2};
			// RING VIEW add for the graphs
			for(int j = 0; j < xinitvaluestep2line1.length; j++){
				// Each test gets two white rings of radius DOUBLELINEGRAPH_RADIUS, one per series,
				// added after all segments.
				canvasObj.addRingView(ctx,doubleLineGraphPointLayout,Color.WHITE,-1,new int[]{xinitvaluestep2line1[j],yinitvaluestep2point1[j]}, DOUBLELINEGRAPH_RADIUS);				
				canvasObj.addRingView(ctx,doubleLineGraphPointLayout,Color.WHITE,-1,new int[]{xinitvaluestep2line1[j],yinitvaluestep2point2[j]}, DOUBLELINEGRAPH_RADIUS);				
			}
		} catch (IndexOutOfBoundsException e) {
			ViewHelper.logError("IndexOutOfBoundsException ", e);
		}
			
		
	}
	/*****************PIE- CHART GRAPH DEFINITION HERE ************/
	private void createArc(){
		// bus
		canvasObj.addPathWidth(ctx,pieChartLayout,arcPoints,step3Textcolors[0],RADIUS+ResourceUtil.getDpAsPixelX(1),270,180,255);
		// van
		canvasObj.addPathWidth(ctx,pieChartLayout,arcPoints,step3Textcolors[1],RADIUS+ResourceUtil.getDpAsPixelX(1),90,116,255);
		// car
		canvasObj.addPathWidth(ctx,pieChartLayout,arcPoints,step3Textcolors[2],RADIUS+ResourceUtil.getDpAsPixelX(1),206,32,255);
		// cycle
		canvasObj.addPathWidth(ctx,pieChartLayout,arcPoints,step3Textcolors[3],RADIUS+ResourceUtil.getDpAsPixelX(1),238,25,255);
		// walking
		canvasObj.addPathWidth(ctx,pieChartLayout,arcPoints,step3Textcolors[4],RADIUS+ResourceUtil.getDpAsPixelX(1),263,7,255);
	}
	/**
	 * Adds a legend dot for each transport mode, then the pie's base ring centred at (RADIUS,
	 * RADIUS) with radius RADIUS, so the ring touches the layout's top and left edges.
	 */
	private void drawCircle(){
		// The loop runs over the five legend layouts and indexes step3Textcolors, so that array
		// needs at least five colours.
		for(int i = 0; i <step3CircleIndicatoridsArr.length; i  ++){
			canvasObj.addRing(ctx, step3CircleIndicatoridsArr[i], step3Textcolors[i], new int[]{ResourceUtil.getDpAsPixelX(10),ResourceUtil.getDpAsPixelX(10)}, ResourceUtil.getDpAsPixelX(10), 255, ResourceUtil.getDpAsPixelX(2),true);		
		}
		// draw pie chart 
		canvasObj.addRing(ctx, pieChartLayout,pieChartColor , new int[]{RADIUS,RADIUS}, RADIUS, 255, ResourceUtil.getDpAsPixelX(2),true);
	}
	
	/*****************LINE GRAPH DEFINITION HERE ************/
	private void drawGridstep4(){
		// 10 rows and 31 columns of 16 dp blocks fill the 160 × 496 dp line graph.
		canvasObj.addColoredCircle(ctx, lineGraphLayout,
				Color.WHITE, 255, LINEGRAPH_BLOCK_SIZE, new int[]{LINEGRAPH_ROWS, LINEGRAPH_COLOWN}, gridLineColor);
	}
	// cordinate lines step4
	private void cordinateLinesStep4(){
		// Y CORDINATE LINE NEED TO DRAWING HERE 
		canvasObj.addLine(ctx,lineGraphLayout,new int[][]{{ResourceUtil.getDpAsPixelX(1), 0},{ResourceUtil.getDpAsPixelX(1),LINEGRAPH_HEIGTH}},cordinateLineColor,ResourceUtil.getDpAsPixelX(2));
		// X CORDINATE DRAWING HERE 
		canvasObj.addLine(ctx,lineGraphLayout,new int[][]{{0, LINEGRAPH_HEIGTH},{LINEGRAPH_WIDTH, LINEGRAPH_HEIGTH}},cordinateLineColor,ResourceUtil.getDpAsPixelX(2));
		// guide lines 
		canvasObj.addLine(ctx,lineGraphLayout,new int[][]{{LINEGRAPH_BLOCK_SIZE*6,LINEGRAPH_BLOCK_SIZE*7},{LINEGRAPH_BLOCK_SIZE*6,LINEGRAPH_HEIGTH}},line2GraphColor,ResourceUtil.getDpAsPixelX(2));
		// Together with the vertical segment at x 6 blocks (from y 7 blocks down to the axis),
		// four horizontal segments step up one block each: y 5 over x 0–6, y 4 over 6–10, y 3 over
		// 10–18 and y 2 over 18–31 blocks.
		canvasObj.addLine(ctx,lineGraphLayout,new int[][]{{0,LINEGRAPH_BLOCK_SIZE*5},{LINEGRAPH_BLOCK_SIZE*6,LINEGRAPH_BLOCK_SIZE*5}},line2GraphColor,ResourceUtil.getDpAsPixelX(2));
		canvasObj.addLine(ctx,lineGraphLayout,new int[][]{{LINEGRAPH_BLOCK_SIZE*6,LINEGRAPH_BLOCK_SIZE*4},{LINEGRAPH_BLOCK_SIZE*10,LINEGRAPH_BLOCK_SIZE*4}},line2GraphColor,ResourceUtil.getDpAsPixelX(2));
		canvasObj.addLine(ctx,lineGraphLayout,new int[][]{{LINEGRAPH_BLOCK_SIZE*10,LINEGRAPH_BLOCK_SIZE*3},{LINEGRAPH_BLOCK_SIZE*18,LINEGRAPH_BLOCK_SIZE*3}},line2GraphColor,ResourceUtil.getDpAsPixelX(2));
		canvasObj.addLine(ctx,lineGraphLayout,new int[][]{{LINEGRAPH_BLOCK_SIZE*18,LINEGRAPH_BLOCK_SIZE*2},{LINEGRAPH_BLOCK_SIZE*31,LINEGRAPH_BLOCK_SIZE*2}},line2GraphColor,ResourceUtil.getDpAsPixelX(2));

		// ARROW LINE DRAWING DEFINITION 
		canvasObj.addLine(ctx,arrowLineGraphLayout,new int[][]{{ResourceUtil.getDpAsPixelX(3),ResourceUtil.getDpAsPixelX(2)},{ResourceUtil.getDpAsPixelX(3),ResourceUtil.getDpAsPixelX(165)}},arrowLineColor,ResourceUtil.getDpAsPixelX(3));
		// left side horizontal line 
		canvasObj.addLine(ctx,arrowleftLineGraphArrowLayout,new int[][]{{ResourceUtil.getDpAsPixelX(5),ResourceUtil.getDpAsPixelX(9)},{ResourceUtil.getDpAsPixelX(170),ResourceUtil.getDpAsPixelX(9)}},arrowLineColor,ResourceUtil.getDpAsPixelX(3));
		// right side horizontal line 
		canvasObj.addLine(ctx,arrowrightLineGraphArrowLayout,new int[][]{{ResourceUtil.getDpAsPixelX(5),ResourceUtil.getDpAsPixelX(5)},{ResourceUtil.getDpAsPixelX(200),ResourceUtil.getDpAsPixelX(5)}},arrowLineColor,ResourceUtil.getDpAsPixelX(3));
		// part labels A to D
		int textOffsetY = ResourceUtil.getPixelsForDpX(5);
		// X is nudged with getDpAsPixelX and Y with getPixelsForDpX; both offsets are added to the
		// block positions below.
		int textOffsetX = ResourceUtil.getDpAsPixelX(4);
		Integer[][] textPoints = new Integer[4][2];
		textPoints[0][0] = ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE, 3, textOffsetX);
		textPoints[0][1] = ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE, 5, textOffsetY);
		textPoints[1][0] = ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE, 8, textOffsetX);
		textPoints[1][1] = ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE, 4, textOffsetY);
		textPoints[2][0] = ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE, 14, textOffsetX);
		textPoints[2][1] = ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE, 3, textOffsetY);
		textPoints[3][0] = ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE, 25, textOffsetX);
		textPoints[3][1] = ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE, 2, textOffsetY);
		Typeface boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
		// Each part label sits at a block near its segment's middle (x 3, 8, 14 and 25 for spans
		// 0–6, 6–10, 10–18 and 18–31) and on that segment's row (y 5, 4, 3 and 2 blocks), using
		// the same arguments as textPoints.
		canvasObj.addTextLabel(ctx,lineGraphLayout,Color.WHITE,new Integer[]{ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE, 3, textOffsetX),ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE, 5, textOffsetY)}, "A", headerTextColor, (int)ResourceUtil.getScaledTextSize(16), 255, boldTypeface);// A 
		canvasObj.addTextLabel(ctx,lineGraphLayout,Color.WHITE,new Integer[]{ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE, 8, textOffsetX),ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE, 4, textOffsetY)}, "B", headerTextColor, (int)ResourceUtil.getScaledTextSize(16), 255, boldTypeface);// B 
		canvasObj.addTextLabel(ctx,lineGraphLayout,Color.WHITE,new Integer[]{ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE,14, textOffsetX),ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE, 3, textOffsetY)}, "C", headerTextColor, (int)ResourceUtil.getScaledTextSize(16), 255, boldTypeface);// C 
		canvasObj.addTextLabel(ctx,lineGraphLayout,Color.WHITE,new Integer[]{ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE, 25, textOffsetX),ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE, 2, textOffsetY)}, "D", headerTextColor, (int)ResourceUtil.getScaledTextSize(16), 255, boldTypeface);// D 
	}
	// set bottom side text for step 4
	private void setGraphBelowTextStep4(){
		Integer[][] textPoints = new Integer[graphText2step4.length][2];
		for(int i =0; i < graphText2step4.length; i++){
			// Labels 2 to 30 sit two 16-unit blocks apart (i*32) plus 21. The single-digit ones,
			// indexes 0–3, get 5 more. Example: i=0 gives 26 and i=4 gives 128+21=149. Every label
			// sits at y 8. The i >= 0 test always holds inside this loop.
			if(i >= 0 && i<=3){
			textPoints[i][0] = i*2*16+5+21;
			}else{
				textPoints[i][0] = i*2*16+0+21;
			}
			textPoints[i][1] = 8;
		}
		canvasObj.addTextShape(
				ctx,lineGraphTextBelowGraphLayout,Color.WHITE,
				mathUtilObj.scalePointsBoxed(textPoints) , graphText2step4, barGraphSideTextColor,(int)ResourceUtil.getScaledTextSize(12), 255);
	}
		// set graph side text 
		private void setGraphSideTextStep4(){
			Integer[][] textPoints = new Integer[graphTextstep4.length][2];
			for(int i =0; i < graphTextstep4.length; i++){
				// Indexes 0–5 hold the two-digit labels 20 to 10 at x 1, and indexes 6–9 the
				// single-digit 8 to 2 at x 7. Rows come from i with the 16 pitch and 35 offset.
				if(i >= 0 && i<=5){
				textPoints[i][0] = 1;
				}else{
				textPoints[i][0] = 7;
				}
				textPoints[i][1] = ViewHelper.multiplyAddInteger(i, 16, 35);
			}
			canvasObj.addTextShape(
					ctx,lineGraphTextLayout,Color.WHITE,
					mathUtilObj.scalePointsBoxed(textPoints) , graphTextstep4, barGraphSideTextColor,(int)ResourceUtil.getScaledTextSize(12), 255);
		}
		// draw line graph here 
		private void drawLineGraph(){
			// 16 points, one every two blocks, matching the x labels that step by 2 per two
			// blocks. Each point is offset 3 unconverted pixels to the right.
			xinitvaluestep4point = new int[]{3,LINEGRAPH_BLOCK_SIZE*2+3,LINEGRAPH_BLOCK_SIZE*4+3,LINEGRAPH_BLOCK_SIZE*6+3,LINEGRAPH_BLOCK_SIZE*8+3, LINEGRAPH_BLOCK_SIZE*10+3,
					LINEGRAPH_BLOCK_SIZE*12+3,LINEGRAPH_BLOCK_SIZE*14+3,LINEGRAPH_BLOCK_SIZE*16+3,LINEGRAPH_BLOCK_SIZE*18+3,LINEGRAPH_BLOCK_SIZE*20+3,LINEGRAPH_BLOCK_SIZE*22+3,LINEGRAPH_BLOCK_SIZE*24+3,LINEGRAPH_BLOCK_SIZE*26+3,LINEGRAPH_BLOCK_SIZE*28+3,LINEGRAPH_BLOCK_SIZE*30+3};
			// y is measured down from the top: 10 blocks + 2 is the x axis and 3 is the top edge.
			// Most entries add 2 px, a few add 14, and two come from ViewHelper.divideAddSum.
			yinitvaluestep4point = new int[]{LINEGRAPH_BLOCK_SIZE*10+2,LINEGRAPH_BLOCK_SIZE*9+2,LINEGRAPH_BLOCK_SIZE*8+2,LINEGRAPH_BLOCK_SIZE*7+2,LINEGRAPH_BLOCK_SIZE*7+2,LINEGRAPH_BLOCK_SIZE*7+2,
					ViewHelper.divideAddSum(LINEGRAPH_BLOCK_SIZE, 2, LINEGRAPH_BLOCK_SIZE*7, 2),LINEGRAPH_BLOCK_SIZE*8+2,ViewHelper.divideAddSum(LINEGRAPH_BLOCK_SIZE, 2, LINEGRAPH_BLOCK_SIZE*8, 2),LINEGRAPH_BLOCK_SIZE*9+2,LINEGRAPH_BLOCK_SIZE*8+14,LINEGRAPH_BLOCK_SIZE*8+2,LINEGRAPH_BLOCK_SIZE*6+14,LINEGRAPH_BLOCK_SIZE*5+2,LINEGRAPH_BLOCK_SIZE*2+14,3};
			try {
				// Each pass draws the segment from point j to point j+1, so 16 points give 15
				// segments.
				for(int j = 0; j < xinitvaluestep4point.length-1; j++){
					canvasObj.addLine(ctx,lineGraphPointLayout,new int[][]{{xinitvaluestep4point[j], yinitvaluestep4point[j]},{xinitvaluestep4point[j+1], yinitvaluestep4point[j+1]}},line1GraphColor,ResourceUtil.getDpAsPixelX(2));
				}
				// RING VIEW add for the graphs
				for(int j = 0; j < xinitvaluestep4point.length; j++){
					// Rings are added after all segments, one per point, with radius 3 dp and a 2
					// dp stroke.
					canvasObj.addRing(ctx, lineGraphPointLayout, Color.WHITE, new int[]{xinitvaluestep4point[j],yinitvaluestep4point[j]},ResourceUtil.getDpAsPixelX(3), 255, ResourceUtil.getDpAsPixelX(2),true);				
				}
			} catch (IndexOutOfBoundsException e) {
				ViewHelper.logError("IndexOutOfBoundsException ", e);
			}
		}
	
		/**
		 * Uses tighter margins (question 22, options 17) for the only two three-line questions,
		 * step index 2 question 0 and step index 3 question 6, and 32 and 22 for all others. The
		 * values go straight into LayoutParams, so they are pixels, not dp. Both casts need
		 * LinearLayout parents.
		 */
		private void quesAndOptionAlignment(int step, int quesValue)
		{
			// option linear layout sign post change here  
			if((step == 2 && quesValue == 0) || (step == 3 && quesValue == 6))
			{
				LinearLayout.LayoutParams quesParams = (LinearLayout.LayoutParams)stepsQuesChange_TV.getLayoutParams();
				quesParams.topMargin = 22;
				// The edited params are set back so the new margin is applied on the next layout
				// pass.
				stepsQuesChange_TV.setLayoutParams(quesParams);
				LinearLayout.LayoutParams optionParams = (LinearLayout.LayoutParams)optionRootLyout.getLayoutParams();
				optionParams.topMargin = 17;
				optionRootLyout.setLayoutParams(optionParams);
			}
			else
			{
				LinearLayout.LayoutParams quesParams = (LinearLayout.LayoutParams)stepsQuesChange_TV.getLayoutParams();
				quesParams.topMargin = 32;
				stepsQuesChange_TV.setLayoutParams(quesParams);
				LinearLayout.LayoutParams optionParams = (LinearLayout.LayoutParams)optionRootLyout.getLayoutParams();
				optionParams.topMargin = 22;
				optionRootLyout.setLayoutParams(optionParams);
			}
		}
	// question loading for the current step and question
	private void quesChange_steps() {
		// preview and next disable first 
		switch(pagecounter){
			case 0: // pet step 1 start 
				// The header and graph are set here as well, so Next and Previous presses, which
				// reach this method without any tab touch, keep them matched to the step.
				fourStepsData("Here is a graph of favourite pet for a group of children.", yellowHeaderBgColor,headerstep1TextColor, 1);
				// ques loading with options 
				switch(quescount){
					case 0: // ques no 0 starting here 
						stepQuestions("1. Which of these is the group's\nmost loved pet?", step1_q1And3optionArr);
						quesAndOptionAlignment(pagecounter, quescount);
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						prevAndNextBtnState(prevAndNextBtnIdsArr[0], 1);
					break;
					case 1: // ques no 1 starting  here 
						stepQuestions("2. Which two pets are liked\nequally by the group?", step1_q2optionArr);
						quesAndOptionAlignment(pagecounter, quescount);
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						prevAndNextBtnState(prevAndNextBtnIdsArr[0], 0);
					break;
					case 2: // ques no 2 starting here
						stepQuestions("3. Which pet is the least liked\nby the group?", step1_q1And3optionArr);
						quesAndOptionAlignment(pagecounter, quescount);
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						prevAndNextBtnState(prevAndNextBtnIdsArr[0], 0);
						pagination_tvIdsArr[1].setEnabled(true);
						pagination_tvIdsArr[2].setEnabled(true);
						pagination_tvIdsArr[3].setEnabled(true);
						pagination_tvIdsArr[1].setAlpha(1.0f);
						pagination_tvIdsArr[2].setAlpha(1.0f);
						pagination_tvIdsArr[3].setAlpha(1.0f);
					break;
					} // step1 end 
				break;
				case 1:  // score data here 
					// This sentence contains no markup, so Html.fromHtml(...).toString() yields
					// the same text as a String.
					fourStepsData(Html.fromHtml("Given here are the scores of Rohan and Bala in seven tests of Science in class 7.").toString(),purpleHeaderBgColor, Color.WHITE, 2);
				// ques loading with options 
				switch(quescount){
					//step2 start
					case 0: // ques no 0 
						stepQuestions("1. Who shows better overall\nperformance?", step2_q1Arr);
						quesAndOptionAlignment(pagecounter, quescount);
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						prevAndNextBtnState(prevAndNextBtnIdsArr[0], 1);
					break;
					case 1: // ques no 1 start 
						stepQuestions("2. Which part shows a uniform\nimprovement in scores?", step2_q2Arr);
						quesAndOptionAlignment(pagecounter, quescount);
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						prevAndNextBtnState(prevAndNextBtnIdsArr[0], 0);
					break;
					case 2: // ques no 2 start 
						stepQuestions("3. Which part shows sharpest\nimprovement in scores?", step2_q3Arr);
						quesAndOptionAlignment(pagecounter, quescount);
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						prevAndNextBtnState(prevAndNextBtnIdsArr[0], 0);
					break;
					case 3: // ques no 3 start here  
						stepQuestions("4. Which part shows sharpest\ndecline in scores?", step2_q4Arr);
						quesAndOptionAlignment(pagecounter, quescount);
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						prevAndNextBtnState(prevAndNextBtnIdsArr[0], 0);
						pagination_tvIdsArr[0].setEnabled(true);
						pagination_tvIdsArr[2].setEnabled(true);
						pagination_tvIdsArr[3].setEnabled(true);
						pagination_tvIdsArr[0].setAlpha(1.0f);
						pagination_tvIdsArr[2].setAlpha(1.0f);
						pagination_tvIdsArr[3].setAlpha(1.0f);
					break;
					
			 }// step2 score data ends 
			break;
			case 2: // step 3 start here 
				fourStepsData("The graph below shows the mode of transport used by all the students when commuting to school.", pinkHeaderBgColor,Color.WHITE, 3);
					// ques loading with options
					switch(quescount){
					// -0 is the int 0, so this is the case for the step's first question.
					case -0: // ques no 0
						stepQuestions("1. Which mode of transport is\npreferred by half of the students\nin the school?", step3_q1Arr);
						quesAndOptionAlignment(pagecounter, quescount);
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						prevAndNextBtnState(prevAndNextBtnIdsArr[0], 1);
					break;
					case 1: // ques no 1 start 
						stepQuestions("2. Which is the least preferred\nmode of transport?", step3_q2Arr);
						quesAndOptionAlignment(pagecounter, quescount);
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						prevAndNextBtnState(prevAndNextBtnIdsArr[0], 0);
						pagination_tvIdsArr[0].setEnabled(true);
						pagination_tvIdsArr[1].setEnabled(true);
						pagination_tvIdsArr[3].setEnabled(true);
						pagination_tvIdsArr[0].setAlpha(1.0f);
						pagination_tvIdsArr[1].setAlpha(1.0f);
						pagination_tvIdsArr[3].setAlpha(1.0f);
					break;
					}
					// step3
				break;
			case 3: // step 4 start here
				fourStepsData("Given here is a graph of Mohan's journey from his house to the school.", blueHeaderBgColor,Color.WHITE, 4);	
				// ques loading with options 
				switch(quescount){
					// question changing for this region
					case 0: // ques no 0 start 
						stepQuestions("1. Which parts of journeys indicate\nuniform motion?", step4_q1Toq5Arr);
						quesAndOptionAlignment(pagecounter, quescount);
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						prevAndNextBtnState(prevAndNextBtnIdsArr[0], 1);
					break;
					case 1: // ques no 1 
						stepQuestions("2. Which part of the journey\nindicates non-uniform motion?", step4_q1Toq5Arr);
						quesAndOptionAlignment(pagecounter, quescount);
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						prevAndNextBtnState(prevAndNextBtnIdsArr[0], 0);
					break;
					case 2: // ques no 2 
						stepQuestions("3. In which part is Mohan returning\nto his house?", step4_q1Toq5Arr);
						quesAndOptionAlignment(pagecounter, quescount);
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						prevAndNextBtnState(prevAndNextBtnIdsArr[0], 0);
					break;
					case 3: // ques no 3
						stepQuestions("4. In which part does Mohan not\nmove at all (stationary)?", step4_q1Toq5Arr);
						quesAndOptionAlignment(pagecounter, quescount);
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						prevAndNextBtnState(prevAndNextBtnIdsArr[0], 0);
					break;
					case 4: // ques no 4 
						stepQuestions("5. In which part does Mohan\ntravel fastest?", step4_q1Toq5Arr);
						quesAndOptionAlignment(pagecounter, quescount);
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						prevAndNextBtnState(prevAndNextBtnIdsArr[0], 0);
					break;
					case 5: // ques no 5 
						stepQuestions("6. What does the slope of OP in the\ntriangle OPQ reprsent?", step4_q6Arr);
						quesAndOptionAlignment(pagecounter, quescount);
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						prevAndNextBtnState(prevAndNextBtnIdsArr[0], 0);
					break;
					case 6: // ques no 6 
						// The only three-line question of step 4, which quesAndOptionAlignment
						// gives the tighter margins.
						stepQuestions("7. Considering the value at point R,\nthe speed at which Mohan is\n going to school is:", step4_q7Arr);
						quesAndOptionAlignment(pagecounter, quescount);
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						prevAndNextBtnState(prevAndNextBtnIdsArr[0], 0);
						// enable condition on 
						pagination_tvIdsArr[0].setEnabled(true);
						pagination_tvIdsArr[1].setEnabled(true);
						pagination_tvIdsArr[2].setEnabled(true);
						pagination_tvIdsArr[0].setAlpha(1.0f);
						pagination_tvIdsArr[1].setAlpha(1.0f);
						pagination_tvIdsArr[2].setAlpha(1.0f);
					break;
				} // STEP4 ends 
				break;
		} //  switch end here for question loading
	}
	// enable (0) or disable (1) a bottom button
	private void prevAndNextBtnState(Button obj, int argsVal)
	{
		// 0 enables the button with enableBottomButtonBgColor and 1 disables it with
		// disableBottomButtonBgColor; any other value changes nothing. A disabled Button delivers
		// no clicks, and that is what keeps quescount inside each step's questions.
		switch(argsVal){
		case 0:
			obj.setEnabled(true);
			obj.setBackgroundColor(enableBottomButtonBgColor);
			break;
		case 1:
			obj.setEnabled(false);
			obj.setBackgroundColor(disableBottomButtonBgColor);
			break;
		}
	}
	// separate class for  each pages and its ques
	class SelectOneStepFromFourClass implements OnTouchListener{
		@Override
		public boolean onTouch(View argsObj, MotionEvent argsME) {
			// Handles both the pagination tabs and the step labels. ACTION_DOWN selects the step
			// and locks the other tabs; ACTION_UP shows the step and loads its question.
			switch(argsME.getAction()){
				case MotionEvent.ACTION_DOWN:
					switch(argsObj.getId())
					{
						case R.id.pagination1_tv:
							   // The bitmap set here is replaced at once by setIsvisitedStep,
							   // which gives every visited tab, this one included, the visited
							   // bitmap until ACTION_UP sets the step's own.
							   ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[0], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
							   pagecounter  = 0;
							   // Resetting quescount to 0 makes a tab always open its step at the
							   // first question.
							   quescount = 0;
				               isvisitedStepArr[pagecounter] = true;
					           setIsvisitedStep();
				            // first of all disable the other paginations
								pagination_tvIdsArr[1].setEnabled(false);
								pagination_tvIdsArr[2].setEnabled(false);
								pagination_tvIdsArr[3].setEnabled(false);
								// for alpha
								pagination_tvIdsArr[1].setAlpha(0.3f);
								pagination_tvIdsArr[2].setAlpha(0.3f);
								pagination_tvIdsArr[3].setAlpha(0.3f);
				            break;
				      case R.id.pagination2_tv:// set is visited and url image 
							   ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[1], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
							   pagecounter  = 1;
							   quescount = 0;
				               isvisitedStepArr[pagecounter] = true;
				               setIsvisitedStep();
				            // first of all disable the other paginations
											pagination_tvIdsArr[0].setEnabled(false);
											pagination_tvIdsArr[2].setEnabled(false);
											pagination_tvIdsArr[3].setEnabled(false);
											// for alpha
											pagination_tvIdsArr[0].setAlpha(0.3f);
											pagination_tvIdsArr[2].setAlpha(0.3f);
											pagination_tvIdsArr[3].setAlpha(0.3f);
				            break;  
				      case R.id.pagination3_tv:// set is visited and url image 
								   ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[2], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
								   pagecounter  = 2;
								   quescount = 0;
					               isvisitedStepArr[pagecounter] = true;
					               setIsvisitedStep();
					            // first of all disable the other paginations
												pagination_tvIdsArr[0].setEnabled(false);
												pagination_tvIdsArr[1].setEnabled(false);
												pagination_tvIdsArr[3].setEnabled(false);
												// for alpha
												pagination_tvIdsArr[0].setAlpha(0.3f);
												pagination_tvIdsArr[1].setAlpha(0.3f);
												pagination_tvIdsArr[3].setAlpha(0.3f);
				            	break;
				      case R.id.pagination4_tv:// set is visited and url image 
						               ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[3], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
						               pagecounter = 3;
						               quescount = 0;
					                  isvisitedStepArr[pagecounter] = true;
					                  setIsvisitedStep();
						            // first of all disable the other paginations
									pagination_tvIdsArr[0].setEnabled(false);
									pagination_tvIdsArr[1].setEnabled(false);
									pagination_tvIdsArr[2].setEnabled(false);
									// for alpha
									pagination_tvIdsArr[0].setAlpha(0.3f);
									pagination_tvIdsArr[1].setAlpha(0.3f);
									pagination_tvIdsArr[2].setAlpha(0.3f);
						break;
						// The step-label cases follow the tab cases but set the background on the
						// label, leave quescount as it is and do not call setIsvisitedStep.
						case R.id.step1_tv:
							 ResourceUtil.setBackgroundCompat(initialAllStepsTVidsArr[0], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
								 // 1. selected pagination
					              pagecounter = 0;
					               isvisitedStepArr[pagecounter] = true;
					              // first of all disable the other paginations
									pagination_tvIdsArr[1].setEnabled(false);
									pagination_tvIdsArr[2].setEnabled(false);
									pagination_tvIdsArr[3].setEnabled(false);
									// for alpha
									pagination_tvIdsArr[1].setAlpha(0.3f);
									pagination_tvIdsArr[2].setAlpha(0.3f);
									pagination_tvIdsArr[3].setAlpha(0.3f);
							break;
					      case R.id.step2_tv:
					    		 ResourceUtil.setBackgroundCompat(initialAllStepsTVidsArr[1], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
								  // 1. selected pagination
					               pagecounter = 1;  
									  isvisitedStepArr[pagecounter] = true;
									pagination_tvIdsArr[0].setEnabled(false);
									pagination_tvIdsArr[2].setEnabled(false);
									pagination_tvIdsArr[3].setEnabled(false);
									// for alpha
									pagination_tvIdsArr[0].setAlpha(0.3f);
									pagination_tvIdsArr[2].setAlpha(0.3f);
									pagination_tvIdsArr[3].setAlpha(0.3f);

					            break;  
					      case R.id.step3_tv:
					      				 ResourceUtil.setBackgroundCompat(initialAllStepsTVidsArr[2], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
					    		 
					      				 // 1. selected pagination
								          pagecounter = 2;
							              isvisitedStepArr[pagecounter] = true;
								              
								            // first of all disable the other paginations
									          pagination_tvIdsArr[0].setEnabled(false);
											  pagination_tvIdsArr[1].setEnabled(false);
											  pagination_tvIdsArr[3].setEnabled(false);
											// for alpha
												pagination_tvIdsArr[0].setAlpha(0.3f);
												pagination_tvIdsArr[1].setAlpha(0.3f);
												pagination_tvIdsArr[3].setAlpha(0.3f);
					            	break;
					      // Unlike the other cases, the fourth label only dims the other tabs and
					      // does not disable them.
					      case R.id.step4_tv:
									 ResourceUtil.setBackgroundCompat(initialAllStepsTVidsArr[3], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_02")));
							    		// 1. selected pagination
										pagecounter = 3;
										isvisitedStepArr[pagecounter] = true;
										// for alpha
									    pagination_tvIdsArr[0].setAlpha(0.3f);
										pagination_tvIdsArr[1].setAlpha(0.3f);
										pagination_tvIdsArr[2].setAlpha(0.3f);
							break;
					}
					break;
				case MotionEvent.ACTION_UP:
					switch(argsObj.getId())
					{
						case R.id.pagination1_tv:
							// The counter goes up on each completed tap. From the second tap on,
							// the stored answer to question 1 is graded again and the other tabs
							// are re-enabled, though they stay at alpha 0.3.
							pagination1Visit++;
							ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[0], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l13_t3_04_1")));
							// No text colour is set for the first tab, so it keeps
							// headerstep1TextColor from setIsvisitedStep.
							fourStepsData("Here is a graph of favourite pet for a group of children.", yellowHeaderBgColor, headerstep1TextColor, 1);
							quesChange_steps();
							// restore stored answers when the step is visited again
							if(pagination1Visit > 1){
								previousButtonData();
								pagination_tvIdsArr[1].setEnabled(true);
								pagination_tvIdsArr[2].setEnabled(true);
								pagination_tvIdsArr[3].setEnabled(true);
							}
							break;
						case R.id.pagination2_tv:
							pagination2Visit++;
							ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[1], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l13_t3_04_2")));
							pagination_tvIdsArr[1].setTextColor(Color.WHITE);
							fourStepsData(Html.fromHtml("Given here are the scores of Rohan and Bala in seven tests of Science in class 7.").toString(), purpleHeaderBgColor, Color.WHITE, 2);
							quesChange_steps();
							if(pagination2Visit > 1){
								previousButtonData();
								pagination_tvIdsArr[0].setEnabled(true);
								pagination_tvIdsArr[2].setEnabled(true);
								pagination_tvIdsArr[3].setEnabled(true);
							}
							break;
						case R.id.pagination3_tv:
							pagination3Visit++;
							ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[2], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l13_t3_04_3")));
							pagination_tvIdsArr[2].setTextColor(Color.WHITE);
							fourStepsData("The graph below shows the mode of transport used by all the students when commuting to school.", pinkHeaderBgColor, Color.WHITE, 3);
							quesChange_steps();
							if(pagination3Visit > 1){
								previousButtonData();
								pagination_tvIdsArr[0].setEnabled(true);
								pagination_tvIdsArr[1].setEnabled(true);
								pagination_tvIdsArr[3].setEnabled(true);
							}
							break;
						case R.id.pagination4_tv:
							pagination4Visit++;
							ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[3], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l13_t3_04_4")));
							pagination_tvIdsArr[3].setTextColor(Color.WHITE);
							fourStepsData("Given here is a graph of Mohan's journey from his house to the school.", blueHeaderBgColor, Color.WHITE, 4);
							quesChange_steps();
							if(pagination4Visit > 1){
								previousButtonData();
								pagination_tvIdsArr[0].setEnabled(true);
								pagination_tvIdsArr[1].setEnabled(true);
								pagination_tvIdsArr[2].setEnabled(true);
							}
							break;
						// Step labels add to the same visit counters as the tabs but do not
						// restore stored answers themselves; a later tab tap will.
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
							fourStepsData(Html.fromHtml("Given here are the scores of Rohan and Bala in seven tests of Science in class 7.").toString(), purpleHeaderBgColor, Color.WHITE, 2);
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
					}
					
					break;
			}
			// Returning true consumes ACTION_DOWN, which is what lets ACTION_UP reach this
			// listener.
			return true;
		}
	}

	// open step 1 with its first question
	private void initQuestion1() {
		// Does in one call what a DOWN then UP on the first step label does: selects step 1, marks
		// it visited, locks and dims the other tabs, counts the visit and loads the question at
		// the current quescount.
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

	// set is visited pagination
	private void setIsvisitedStep() {
		// The loop runs over the step labels' count but indexes the visited flags and the tabs,
		// which are all four long.
		for (int i = 0; i < initialAllStepsTVidsArr.length; i++) {
			if (isvisitedStepArr[i]) {
				ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[i], new BitmapDrawable(this.getResources(), ResourceUtil.getPngBitmap("l13_t3_04_7")));
				pagination_tvIdsArr[i].setTextColor(headerstep1TextColor);
			}
		}
	}
	
	// ques no 1 option valid and invalid option 
	private void step4Ques1OptionTab1(TextView tabTV){
		// Only the first of the two picks is marked, with step4Ques1firstTouchEventColor and dark
		// text. The slot stays enabled so the second pick can follow. For any other count nothing
		// happens, which lets previousButtonData call this without checking.
		if(step4ques1touchcount == 1){
			tabTV.setBackgroundColor(step4Ques1firstTouchEventColor);
			tabTV.setTextColor(headerstep1TextColor);
		}
	}
	
	private void step4Ques1OptionTab2(TextView tabTV1,TextView tabTV2,String validAns1, String validAns2) 
	{
		
		// A count above 1 means both stored entries have been set, so neither is null. Each pick
		// is valid if it equals either answer, otherwise invalid; every slot reading an answer is
		// marked valid and all are locked. Example with answers A and C: picks B then C give B
		// invalid and C and A valid. Both picks may be the same slot.
		if(step4ques1touchcount > 1){
			// set text on both value 
			tabTV1.setBackgroundColor((!tabTV1.getText().equals(validAns1) && !tabTV1.getText().equals(validAns2))?invalidOptionBgColor:validOptionBgColor);
			tabTV1.setTextColor(Color.WHITE);
			tabTV2.setBackgroundColor((!tabTV2.getText().equals(validAns1) && !tabTV2.getText().equals(validAns2))?invalidOptionBgColor:validOptionBgColor);
			tabTV2.setTextColor(Color.WHITE);
			// valid answer set here 
			for(int i =0 ; i < optionsTvIdsArr.length; i ++){
				if(optionsTvIdsArr[i].getText().equals(validAns1)){
					optionsTvIdsArr[i].setBackgroundColor(validOptionBgColor);
					optionsTvIdsArr[i].setTextColor(Color.WHITE);
					
				}
				if(optionsTvIdsArr[i].getText().equals(validAns2)){
					optionsTvIdsArr[i].setBackgroundColor(validOptionBgColor);
					optionsTvIdsArr[i].setTextColor(Color.WHITE);
				}

			}
			// option tab disabled
			for(int i =0 ; i < optionsTvIdsArr.length; i ++){
				optionsTvIdsArr[i].setEnabled(false);

			}
			
		}

	}
	
	// store the touched option for the current step and question
	private void touchOptionStoreIntoArray(TextView currentTabId){
		// Records the touched slot for the current question and grades it at once. On each step's
		// last question it also disables Next again (McqOptionSelectClass had just enabled it)
		// because no further question follows, and it re-enables the other tabs.
		switch(pagecounter){
			case 0:
				switch(quescount){
					case 0: // ques 1 store into the array 
						storeTouchOption_step1[0] = currentTabId;
						validOrInvalidOption(storeTouchOption_step1[0],ansStep1[0]);
					break;
					case 1: //ques 2 store into array
						storeTouchOption_step1[1] = currentTabId;
						validOrInvalidOption(storeTouchOption_step1[1],ansStep1[1]);
					break;
					case 2: //ques 3 store into array
						storeTouchOption_step1[2] = currentTabId;
						validOrInvalidOption(storeTouchOption_step1[2],ansStep1[2]);
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						pagination_tvIdsArr[1].setEnabled(true);
						pagination_tvIdsArr[2].setEnabled(true);
						pagination_tvIdsArr[3].setEnabled(true);

					break;
				}
			break;
			case 1:
				switch(quescount){
					case 0: // ques 1 store into the array 
						// Steps 2 and 3 set touchOptionValue to quescount on each answer; the Next
						// and Previous handlers then move it along with quescount.
						touchOptionValue = quescount;
						storeTouchOption_step2[0] = currentTabId;
						validOrInvalidOption(currentTabId,ansStep2[0]);
					break;
					case 1: //ques 2 store into array
						touchOptionValue = quescount;
						storeTouchOption_step2[1] = currentTabId;
						validOrInvalidOption(currentTabId,ansStep2[1]);
					break;
					case 2: //ques 3 store into array	
						touchOptionValue = quescount;
						storeTouchOption_step2[2] = currentTabId;
						validOrInvalidOption(currentTabId,ansStep2[2]);
					break;
					case 3: //ques 4 store into array
						touchOptionValue = quescount;
						storeTouchOption_step2[3] = currentTabId;
						validOrInvalidOption(currentTabId,ansStep2[3]);
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);		
						// enable condition on 
						pagination_tvIdsArr[0].setEnabled(true);
						pagination_tvIdsArr[2].setEnabled(true);
						pagination_tvIdsArr[3].setEnabled(true);
					break;
				}
			break;
			case 2:
				switch(quescount){
				case 0: // ques 1 store into the array 
					touchOptionValue = quescount;
					storeTouchOption_step3[0] = currentTabId;
					validOrInvalidOption(currentTabId,ansStep3[0]);
				break;
				case 1: //ques 2 store into array
					touchOptionValue = quescount;
					storeTouchOption_step3[1] = currentTabId;
					validOrInvalidOption(currentTabId,ansStep3[1]);
					prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
					// enable condition on 
					pagination_tvIdsArr[0].setEnabled(true);
					pagination_tvIdsArr[1].setEnabled(true);
					pagination_tvIdsArr[3].setEnabled(true);
					
				break;
				}
			break;
			case 3:
				switch(quescount){
				case 0: // ques 1 takes two touches
						// Example: the first touch makes the count 1, stores entry 0, marks it and
						// disables Next so a second pick is needed. The second touch stores entry
						// 1 and grades both against ansStep4[0] and ansStep4[2].
						++step4ques1touchcount;
						if(step4ques1touchcount == 1){
							storeTouchOption_step4[0] = currentTabId;
							step4Ques1OptionTab1(currentTabId);
							prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						}else if(step4ques1touchcount > 1){
							storeTouchOption_step4[1] = currentTabId;
							step4Ques1OptionTab2(storeTouchOption_step4[0],currentTabId, ansStep4[0],ansStep4[2]);
						}
				break;
				case 1: //ques 2 store into array
					storeTouchOption_step4[2] = currentTabId;
					// Questions 2 and 5 are both graded against ansStep4[3].
					validOrInvalidOption(currentTabId,ansStep4[3]);
				break;
				case 2: //ques 3 store into array	
					storeTouchOption_step4[3] = currentTabId;
					validOrInvalidOption(currentTabId,ansStep4[2]);
				break;
				case 3: //ques 4 store into array
					storeTouchOption_step4[4] = currentTabId;
					validOrInvalidOption(currentTabId,ansStep4[1]);
				break;
				case 4: //ques 5 store into array
					storeTouchOption_step4[5] = currentTabId;
					validOrInvalidOption(currentTabId,ansStep4[3]);
					break;
				case 5: //ques 6 store into array
					storeTouchOption_step4[6] = currentTabId;
					validOrInvalidOption(currentTabId,ansStep4[4]);
					break;
				case 6: //ques 7 store into array
					storeTouchOption_step4[7] = currentTabId;
					validOrInvalidOption(currentTabId,ansStep4[5]);
					prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);	
					// enable condition on 
					pagination_tvIdsArr[0].setEnabled(true);
					pagination_tvIdsArr[1].setEnabled(true);
					pagination_tvIdsArr[2].setEnabled(true);

				break;
				}
			break;
		}

	}
	
	// restore the stored answer after the next button
	private void nextButtonData()
	{
		// Runs after Next has already advanced quescount and reloaded the question. It grades the
		// stored slot of the question now shown and enables Next, except on a step's last
		// question, where Next stays disabled. With nothing stored, the question stays plain and
		// Next stays disabled. No question-0 case exists because Next always leaves quescount at 1
		// or more.
		switch(pagecounter)
		{
			case 0:
				switch(quescount){
				case 1: 
							if(storeTouchOption_step1[1] !=null){
								validOrInvalidOption(storeTouchOption_step1[1],ansStep1[1]);
								prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
							} // null check
					break;
					case 2: 
							if(storeTouchOption_step1[2] !=null){
								validOrInvalidOption(storeTouchOption_step1[2],ansStep1[2]);
								prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
							} // null check
					break;
					}
				break;
				case 1:
					switch(quescount){
					// step2 step
						case 1: 
									if(storeTouchOption_step2[1] !=null){
										validOrInvalidOption(storeTouchOption_step2[1],ansStep2[1]);
										prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
									}
							break;
							case 2: 
									if(storeTouchOption_step2[2] !=null){
										validOrInvalidOption(storeTouchOption_step2[2],ansStep2[2]);
										prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
									}
									
							break;
							case 3: 
									if(storeTouchOption_step2[3] !=null){
										validOrInvalidOption(storeTouchOption_step2[3],ansStep2[3]);
										prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
									}
							break;
						}
					break;
				case 2:
					switch(quescount)
					{
					/*case STEP3 start here */
							case 1:
									if(storeTouchOption_step3[1] !=null){
										validOrInvalidOption(storeTouchOption_step3[1],ansStep3[1]);
										prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
									}
							break;
					}
					break;
					case 3:
						switch(quescount)
						{
						/*case STEP4 start here */
								case 1: 
										if(storeTouchOption_step4[2] !=null){
											validOrInvalidOption(storeTouchOption_step4[2],ansStep4[3]);
											prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
										}
								break;
								case 2: 
										if(storeTouchOption_step4[3] !=null){
											validOrInvalidOption(storeTouchOption_step4[3],ansStep4[2]);
											prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
										}
								break;
								case 3: 
										if(storeTouchOption_step4[4] !=null){
											validOrInvalidOption(storeTouchOption_step4[4],ansStep4[1]);
											prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
										}
								break;
								case 4: 
										if(storeTouchOption_step4[5] !=null){
											validOrInvalidOption(storeTouchOption_step4[5],ansStep4[3]);
											prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
										}
										
								break;
								case 5: 
									if(storeTouchOption_step4[6] !=null){
										validOrInvalidOption(storeTouchOption_step4[6],ansStep4[4]);
										prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
									}
								break;
								case 6: 
									if(storeTouchOption_step4[7] !=null){
										validOrInvalidOption(storeTouchOption_step4[7],ansStep4[5]);
										prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
									}
								break;
						}
					break;
		}
	}
	
	// previous button data here 
	private void previousButtonData()
	{
		// Runs after Previous has moved quescount back and reloaded. It grades the stored slot of
		// the question now shown; a null slot is ignored, yet Next is enabled in every case. The
		// cases cover each index Previous can land on: 0–1 in step 1, 0–2 in step 2, 0 in step 3
		// and 0–5 in step 4. On question 0, Previous is disabled again.
		switch(pagecounter)
		{
			case 0:
				switch(quescount){
				case 1: 
							validOrInvalidOption(storeTouchOption_step1[1],ansStep1[1]);
							prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);

					break;
					case 0: 
							validOrInvalidOption(storeTouchOption_step1[0],ansStep1[0]);
							prevAndNextBtnState(prevAndNextBtnIdsArr[0], 1);
							prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
					break;
					}
				break;
				case 1:
					switch(quescount){
					// step2 step
						case 1: 
									validOrInvalidOption(storeTouchOption_step2[1],ansStep2[1]);
									prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
							break;
							case 2: 
									validOrInvalidOption(storeTouchOption_step2[2],ansStep2[2]);
									prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
									
							break;
							case 0: 
									validOrInvalidOption(storeTouchOption_step2[0],ansStep2[0]);
									prevAndNextBtnState(prevAndNextBtnIdsArr[0], 1);
									prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
							break;
						}
					break;
				case 2:
					switch(quescount)
					{
					/*case STEP3 start here */
							case 0: 
									validOrInvalidOption(storeTouchOption_step3[0],ansStep3[0]);
									prevAndNextBtnState(prevAndNextBtnIdsArr[0], 1);
									prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
							break;
					}
				break;
				case 3:
					switch(quescount)
					{
					/*case STEP4 start here */
							case 5: 
									validOrInvalidOption(storeTouchOption_step4[6],ansStep4[4]);
									prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);

							break;
							case 4: 
									validOrInvalidOption(storeTouchOption_step4[5],ansStep4[3]);
									prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);

							break;
							case 3: 
									validOrInvalidOption(storeTouchOption_step4[4],ansStep4[1]);
									prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);

							break;
							case 2: 
									validOrInvalidOption(storeTouchOption_step4[3],ansStep4[2]);
									prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);

							break;
							case 1: 
									validOrInvalidOption(storeTouchOption_step4[2],ansStep4[3]);
									prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);

							break;
							case 0: 
									// Both helpers check step4ques1touchcount themselves. A count
									// of 0 triggers neither, 1 marks the first pick, and above 1
									// grades both.
									step4Ques1OptionTab1(storeTouchOption_step4[0]);
									step4Ques1OptionTab2(storeTouchOption_step4[0],storeTouchOption_step4[1], ansStep4[0],ansStep4[2]);
									prevAndNextBtnState(prevAndNextBtnIdsArr[0], 1);
									prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
							break;
					}
				break;
		}
	}
	
	// change ques and process according to question no and stepNo
	class NextAndPreviousActionClickClass implements OnClickListener{
		@Override
		public void onClick(View argsObj) {
			// Next and Previous each move quescount and touchOptionValue by one, reload through
			// quesChange_steps and then restore the stored answer. Bounds are not checked here;
			// the disabled states set elsewhere keep quescount within the step's cases.
			switch (argsObj.getId())
			{
			case R.id.next_btn:
				  quescount++; touchOptionValue++;
				  quesChange_steps();
				  // nextButtonData is skipped only when touchOptionValue is -1 after the
				  // increment, that is, when it was -2 before this press.
				  if(touchOptionValue !=-1){
					nextButtonData();
				  }
				  break;
			case R.id.previous_btn:
				  --quescount; --touchOptionValue;
				  quesChange_steps();
				  previousButtonData();
				  break;
			}
		}
	}
	
	/******************************** FOR MCQ TYPE OPTION SELECT MCQ OPTION CLASS HERE **************************/
		class McqOptionSelectClass implements OnTouchListener{
		@Override
		public boolean onTouch(View argsObj, MotionEvent argsME) {
			// ACTION_DOWN paints the pressed slot with selectOptionBgColor. ACTION_UP enables
			// Next, then stores and grades the answer, which may disable Next again on a step's
			// last question or on the first of step 4's two picks. Graded slots are disabled and
			// pass no touches here until stepQuestions re-enables them.
			switch(argsME.getAction()){
				case MotionEvent.ACTION_DOWN:
					// highlight the pressed option
					switch(argsObj.getId())
					{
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
					switch(argsObj.getId())
					{
						case R.id.option1_tv:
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
			// Returning true consumes the gesture, so the ACTION_UP that stores the answer reaches
			// this listener.
			return true;
		}
	}
}
