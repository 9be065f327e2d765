/*
 * Builds a four-step graph quiz. The constructor inflates the screen layout, draws a bar graph, a
 * double line graph, a pie chart and a line graph into child layouts through the
 * LayoutViewFactory, and then shows the first question of the first step. After that, two shared
 * counters steer everything: pagecounter picks the step (0 to 3) and quescount picks the question
 * inside it, and quesChange_steps renders whatever pair they name. An option touch stores the
 * touched option view in a per-step slot array and colours it right or wrong; the next and
 * previous buttons move quescount, re-render, and then replay the stored verdict for the question
 * they land on.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t03.sc10;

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
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * All state lives in fields of this view, and the three inner listener classes change it directly
 * rather than through parameters. The values of pagecounter, quescount, touchOptionValue and the
 * slot arrays at the moment a listener fires decide what it does. Many methods below switch on
 * those two counters and silently do nothing for combinations they do not list.
 */
public class CustomView extends DisposableRelativeLayout {
	

	/**
	 * Obtained in declareParams through LayoutViewFactory.getInstance. Every line, ring, arc, text
	 * label and grid in the drawing methods is added through it, so it must be set before any of
	 * them run.
	 */
	public LayoutViewFactory canvasObj;
	/**
	 * Used in this class only to pass axis label coordinates through scalePointsBoxed before they
	 * reach addTextShape.
	 */
	public DrawUtils mathUtilObj;
    
	// Integer Variables Declaration
	public int pagecounter,quescount,touchOptionValue;
    /**
     * Count releases that open each step. Its step tile and its pagination tile both add to it,
     * and initQuestion1 adds one for step 1. In the pagination handlers a count above 1 means the
     * step was opened before, so its stored first answer is replayed; at exactly 1 the handler
     * returns early.
     */
    public int pagination1Visit,pagination2Visit,pagination3Visit,pagination4Visit;
    public int barGraphSideTextColor,gridLineColor,cordinateLineColor,arrowLineColor, pieChartColor ;
    /**
     * Fill colours for the five bars of the first graph, one per pet, applied in drawBarsStep1.
     */
    public int rabbitTextColor,parrotTextColor,catTextColor,dogTextColor,fishTextColor,headerTextColor,headerstep1TextColor;
    public int line1GraphColor, line2GraphColor;
    /**
     * Option colours for the default state set by stepQuestions, the pressed state set by the
     * option touch listener, and the right and wrong states set by the verdict painters.
     */
    public int defaultoptionBgColor, defaultoptionTextColor, selectOptionBgColor,validOptionBgColor,invalidOptionBgColor;
    /**
     * The two bottom button colours are chosen by prevAndNextBtnState.
     * step4Ques1firstTouchEventColor marks the first of the two picks on step 4's first question
     * until the second pick decides both.
     */
    public int enableBottomButtonBgColor,disableBottomButtonBgColor,step4Ques1firstTouchEventColor;
    public int yellowHeaderBgColor,purpleHeaderBgColor,pinkHeaderBgColor,blueHeaderBgColor;
    /**
     * Counts option touches on the first question of step 4. It is only ever incremented, so the
     * first touch fills slot 0 and every later touch on that question overwrites slot 1 and
     * re-judges both picks.
     */
    public int step4ques1touchcount = 0;
    /**
     * Pixel coordinates of the bars and plotted points, filled in by the drawing methods and read
     * back, in this class, only inside them.
     */
    public int[] xInitialValuesstep1,xinitvaluestep2line1,yinitvaluestep2line1,yinitvaluestep2line2;
    public int[] xinitvaluestep4point,yinitvaluestep4point;
    /**
     * step3Textcolors has five entries, and index i colours both pie slice i in createArc and
     * indicator ring i in drawCircle. The slice order and the ring id order in declareParams must
     * therefore stay aligned. arcPoints holds the top-left corner handed to every slice.
     */
    public int[] step3Textcolors,arcPoints, yinitvaluestep2point1, yinitvaluestep2point2;

    // Boolean Variables Declaration
  	public boolean[] isvisitedStepArr;

  	// Button Array Declaration
  	public Button[] prevAndNextBtnIdsArr;
  	
  	// Context Declaration
  	public Context ctx = null;

  	// RelativeLayout Declaration
  	public RelativeLayout rootContainer;
  	/**
  	 * Layouts that each hold a single decoration: the tint layout hidden once a step opens, the
  	 * arrow strips beside the axes of the last graph, and the two legend swatches of the double
  	 * line graph.
  	 */
  	public RelativeLayout tintBgLayout,arrowleftLineGraphArrowLayout,arrowrightLineGraphArrowLayout,rohanLineIndicatorLayout,balaLineIndicatorLayout;
  	/**
  	 * Five indicator rings for the pie chart legend, filled in the id order given in
  	 * declareParams.
  	 */
  	public RelativeLayout[] step3CircleIndicatoridsArr;
  	public RelativeLayout pieChartRootLayout,pieChartLayout;
  	public RelativeLayout bottomScreenLayout,arrowLineGraphLayout;
    public RelativeLayout bargraphLayout,bargraphtextLayout,barGrapharrowLineLayout,barGraphRootLayout,lineGraphLayout,lineGraphPointLayout, lineGraphTextLayout,lineGraphTextBelowGraphLayout,lineGraphRootLayout;
    public RelativeLayout doubleLineGraphTextLayout,doubleLineGraphLayout,doubleLineGrapharrowLineLayout,doubleLineGraphPointLayout,doubleLineGraphRootLayout;
    
  	// TextView Declaration
  	public TextView headerQuesText;
  	/**
  	 * Option texts, four per question to match the four option views. step1_q1And3optionArr and
  	 * step4_q1Toq5Arr are each reused by several questions.
  	 */
  	public String[] step1_q1And3optionArr,step1_q2optionArr,step2_q1Arr,step2_q2Arr,step2_q3Arr,step2_q4Arr,
  	step3_q1Arr, step3_q2Arr, step4_q1Toq5Arr,step4_q6Arr,step4_q7Arr;
  	/**
  	 * The store arrays hold the option view touched for each question, not its text. The same four
  	 * option views are reused for every question, so a stored view is judged by whatever text it
  	 * shows when validOrInvalidOption runs, and callers re-render the question first.
  	 */
  	public TextView[] optionsTvIdsArr,storeTouchOption_step2,storeTouchOption_step1,storeTouchOption_step3,storeTouchOption_step4, pagination_tvIdsArr, initialAllStepsTVidsArr;
  	public TextView stepsQuesChange_TV;
  	public LinearLayout optionRootLyout;
  	
  	// String Variables Declaration
  	public String[] graphTextstep1,graphTextstep2,graphTextstep4,graphText2step4,graphStepText2step4, ansStep1,ansStep2,ansStep3,ansStep4;

    // final integer
    public final int BARGRAPH_WIDTH = ResourceUtil.getDpAsPixelX(440);
    /**
     * Sizes come from ResourceUtil.getDpAsPixelX, so every dimension below is in device pixels;
     * the vertical sizes also use the X conversion.
     */
    public final int BARGRAPH_HEIGHT = ResourceUtil.getDpAsPixelX(160);

    /**
     * In dp terms, 4 rows and 11 columns of 40dp blocks give 160dp by 440dp, the same as
     * BARGRAPH_HEIGHT and BARGRAPH_WIDTH.
     */
    public final int BARGRAPH_ROWS = 4;
    public final int BARGRAPH_COLOMN = 11;
    public final int BARGRAPH_BLOCK_SIZE = ResourceUtil.getDpAsPixelX(40);

    public final int DOUBLELINEGRAPH_WIDTH = ResourceUtil.getDpAsPixelX(420);
    public final int DOUBLELINEGRAPH_HEIGHT = ResourceUtil.getDpAsPixelX(150);

    /**
     * 5 rows and 14 columns of 30dp blocks give 150dp by 420dp, matching the double line graph's
     * height and width. DOUBLELINEGRAPH_RADIUS sizes its point markers.
     */
    public final int DOUBLELINEGRAPH_ROWS = 5;
    public final int DOUBLELINEGRAPH_COLOWN = 14;
    public final int DOUBLELINEGRAPH_BLOCK_SIZE = ResourceUtil.getDpAsPixelX(30);
    public final int DOUBLELINEGRAPH_RADIUS = ResourceUtil.getDpAsPixelX(4);

    /**
     * The pie chart radius and centre. With the centre one dp beyond the radius, CENTER_X - RADIUS
     * - 1 in declareParams puts the slice box corner about one dp, less one pixel, from the layout
     * edge.
     */
    public final int RADIUS = ResourceUtil.getDpAsPixelX(130);
    public final int CENTER_X = ResourceUtil.getDpAsPixelX(131);
    public final int CENTER_Y = ResourceUtil.getDpAsPixelX(131);

    public final int LINEGRAPH_WIDTH = ResourceUtil.getDpAsPixelX(496);
    public final int LINEGRAPH_HEIGTH = ResourceUtil.getDpAsPixelX(160);

    /**
     * 10 rows and 31 columns of 16dp blocks give 160dp by 496dp, matching LINEGRAPH_HEIGTH and
     * LINEGRAPH_WIDTH.
     */
    public final int LINEGRAPH_ROWS = 10;
    public final int LINEGRAPH_COLOWN = 31;
    public final int LINEGRAPH_BLOCK_SIZE = ResourceUtil.getDpAsPixelX(16);

	/**
	 * Builds the whole screen synchronously. It needs the inflated layout to contain every id
	 * looked up in declareParams: findViewById returns null for a missing id, and the drawing and
	 * listener code dereferences those fields without checks.
	 */
	public CustomView(Context ctx) {
		
		//super super ka matlab hoga use karo usko and ctx ka reference rakh lo
		super(ctx);
		// Kept because the drawing factory calls and the listener setup below all take the context
		// explicitly.
		this.ctx = ctx;
				
        // Adding the XML File
		rootContainer = (RelativeLayout) ((LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g07_s02_l13_t03_sc10, null);
		// The inflated tree becomes this view's child before declareParams runs, because
		// findViewById on this view only searches its attached descendants.
		addView(rootContainer);

		// Must run first. It creates the factory, sets the counters and colours, and binds every
		// layout that the drawing calls below write into.
		declareParams();
		
		// Function for Drawing Grid,Axis And Bars Graph in Step1
		drawGridLinesStep1();
		// Each graph is drawn once here: grid first, then axes, then labels, then data. None is
		// removed in this class; fourStepsData later only switches which root layout is visible.
		cordinateLinesStep1();
		setGraphSideTextStep1();
		drawBarsStep1();
		
		// Function For Double Line Graph Step2
		drawGridstep2();
		cordinateLinesStep2();
		setGraphSideTextStep2();
		drawDoubleLine();
		
		// Function For Pie Char Step3
		drawCircle();
	    createArc();
		
	    // Function For Line Graph
		drawGridstep4();
		cordinateLinesStep4();
		setGraphSideTextStep4();
		setGraphBelowTextStep4();
		drawLineGraph();
		
		 // set touch and click listeners once the audio has finished
        ResourceUtil.playAudio("cbse_g07_s02_l13_sc_t3_04", new MediaPlayer.OnCompletionListener() {
            // Runs when the intro clip finishes. Until then the tiles, options and buttons have no
            // listeners, so the screen shows step 1 but ignores input.
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

                // One loop serves three arrays, because the step tiles, pagination tiles and
                // option views each have exactly four entries from declareParams.
                for(int i = 0; i < initialAllStepsTVidsArr.length; i++) {
                	initialAllStepsTVidsArr[i].setOnTouchListener(new SelectOneStepFromFourClass());
                	pagination_tvIdsArr[i].setOnTouchListener(new SelectOneStepFromFourClass());
                	optionsTvIdsArr[i].setOnTouchListener(new McqOptionSelectClass());
                }
                
                // Both buttons share one click listener that tells them apart by id. Both start
                // disabled here, overriding whatever quesChange_steps set during initQuestion1.
                for(Button btn : prevAndNextBtnIdsArr) {
        			btn.setOnClickListener(new NextAndPreviousActionClickClass());
        			prevAndNextBtnState(btn, 1);
        		}
            }
        });
		// on dispose
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			// On screen teardown, the layout's disposal runs before the shared media player is
			// released.
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();

		// Shows step 1 question 1 at once, before the audio ends, by repeating what a touch on the
		// first step tile would do.
		initQuestion1();

	}// constructlayout end
	
	/**
	 * Draws the y axis at 1dp from the left edge, the x axis along the bottom at BARGRAPH_HEIGHT,
	 * and a separate 170dp arrow stroke in its own layout, each with a fixed dp thickness.
	 */
	private void cordinateLinesStep1() {
		
		// setimg x axis and y axis
        canvasObj.addLine(ctx, bargraphLayout,new int[][]{{ResourceUtil.getDpAsPixelX(1),0}, {ResourceUtil.getDpAsPixelX(1),BARGRAPH_HEIGHT}},cordinateLineColor, ResourceUtil.getDpAsPixelX(2));
        canvasObj.addLine(ctx, bargraphLayout,new int[][]{{0,BARGRAPH_HEIGHT},{BARGRAPH_WIDTH,BARGRAPH_HEIGHT}},cordinateLineColor, ResourceUtil.getDpAsPixelX(2));
        canvasObj.addLine(ctx,barGrapharrowLineLayout,new int[][]{{ResourceUtil.getDpAsPixelX(3),0},{ResourceUtil.getDpAsPixelX(3),ResourceUtil.getDpAsPixelX(170)}},arrowLineColor,ResourceUtil.getDpAsPixelX(3));
	}
	
	 /**
	  * Same axis pattern for the double line graph, plus a short legend stroke in each indicator
	  * layout. Each stroke runs from 4dp to one block width at 10dp down, in the colour of the
	  * line it names.
	  */
	 private void cordinateLinesStep2() {
			
			// setimg x axis and y axis
	        canvasObj.addLine(ctx, doubleLineGraphLayout,new int[][]{{ResourceUtil.getDpAsPixelX(1),0}, {ResourceUtil.getDpAsPixelX(1),DOUBLELINEGRAPH_HEIGHT}},cordinateLineColor, ResourceUtil.getDpAsPixelX(2));
	        canvasObj.addLine(ctx, doubleLineGraphLayout,new int[][]{{0,DOUBLELINEGRAPH_HEIGHT},{DOUBLELINEGRAPH_WIDTH,DOUBLELINEGRAPH_HEIGHT}},cordinateLineColor, ResourceUtil.getDpAsPixelX(2));
	        canvasObj.addLine(ctx,doubleLineGrapharrowLineLayout,new int[][]{{ResourceUtil.getDpAsPixelX(3),ResourceUtil.getDpAsPixelX(2)},{ResourceUtil.getDpAsPixelX(3),ResourceUtil.getDpAsPixelX(165)}},arrowLineColor,ResourceUtil.getDpAsPixelX(3));
	        
	        // setimg lines graph indicator text
	        canvasObj.addLine(ctx, rohanLineIndicatorLayout, new int[][]{{ResourceUtil.getDpAsPixelX(4),ResourceUtil.getDpAsPixelX(10)},{DOUBLELINEGRAPH_BLOCK_SIZE,ResourceUtil.getDpAsPixelX(10)}}, line1GraphColor,ResourceUtil.getDpAsPixelX(4));
	        canvasObj.addLine(ctx, balaLineIndicatorLayout, new int[][]{{ResourceUtil.getDpAsPixelX(4),ResourceUtil.getDpAsPixelX(10)},{DOUBLELINEGRAPH_BLOCK_SIZE,ResourceUtil.getDpAsPixelX(10)}}, line2GraphColor,ResourceUtil.getDpAsPixelX(4));
		}
	/**
	 * Draws the journey graph's axes and then step-shaped guide lines in line2GraphColor, counted
	 * in 16dp blocks from the top-left. For example, the first horizontal marker runs at y = 5
	 * blocks (80dp) from x = 0 to 6 blocks (96dp). Each next one starts where the previous ended,
	 * one block higher: columns 6 to 10 at row 4, 10 to 18 at row 3, and 18 to 31 at row 2.
	 */
	private void cordinateLinesStep4() {
		
		// setimg x axis and y axis
        canvasObj.addLine(ctx, lineGraphLayout,new int[][]{{ResourceUtil.getDpAsPixelX(1),0}, {ResourceUtil.getDpAsPixelX(1),LINEGRAPH_HEIGTH}},cordinateLineColor, ResourceUtil.getDpAsPixelX(2));
        canvasObj.addLine(ctx, lineGraphLayout,new int[][]{{0,LINEGRAPH_HEIGTH},{LINEGRAPH_WIDTH,LINEGRAPH_HEIGTH}},cordinateLineColor, ResourceUtil.getDpAsPixelX(2));
        // vertical line in graph
        canvasObj.addLine(ctx, lineGraphLayout, new int[][]{{LINEGRAPH_BLOCK_SIZE*6,LINEGRAPH_BLOCK_SIZE*7},{LINEGRAPH_BLOCK_SIZE*6,LINEGRAPH_HEIGTH}}, line2GraphColor, ResourceUtil.getDpAsPixelX(2));
        
        // The three arrow strokes go into their own side layouts, so their coordinates are local
        // to those layouts rather than to the graph box.
        canvasObj.addLine(ctx,arrowLineGraphLayout,new int[][]{{ResourceUtil.getDpAsPixelX(3),ResourceUtil.getDpAsPixelX(2)},{ResourceUtil.getDpAsPixelX(3),ResourceUtil.getDpAsPixelX(165)}},arrowLineColor,ResourceUtil.getDpAsPixelX(3));
        canvasObj.addLine(ctx,arrowleftLineGraphArrowLayout,new int[][]{{ResourceUtil.getDpAsPixelX(5),ResourceUtil.getDpAsPixelX(9)},{ResourceUtil.getDpAsPixelX(170),ResourceUtil.getDpAsPixelX(9)}},arrowLineColor,ResourceUtil.getDpAsPixelX(3));
        canvasObj.addLine(ctx,arrowrightLineGraphArrowLayout,new int[][]{{ResourceUtil.getDpAsPixelX(5),ResourceUtil.getDpAsPixelX(5)},{ResourceUtil.getDpAsPixelX(200),ResourceUtil.getDpAsPixelX(5)}},arrowLineColor,ResourceUtil.getDpAsPixelX(3));
        // horizontal marker lines
        canvasObj.addLine(ctx, lineGraphLayout, new int[][]{{0,LINEGRAPH_BLOCK_SIZE*5},{LINEGRAPH_BLOCK_SIZE*6,LINEGRAPH_BLOCK_SIZE*5}}, line2GraphColor, ResourceUtil.getDpAsPixelX(2));
        canvasObj.addLine(ctx, lineGraphLayout, new int[][]{{LINEGRAPH_BLOCK_SIZE*6,LINEGRAPH_BLOCK_SIZE*4},{LINEGRAPH_BLOCK_SIZE*10,LINEGRAPH_BLOCK_SIZE*4}}, line2GraphColor, ResourceUtil.getDpAsPixelX(2));
        canvasObj.addLine(ctx, lineGraphLayout, new int[][]{{LINEGRAPH_BLOCK_SIZE*10,LINEGRAPH_BLOCK_SIZE*3},{LINEGRAPH_BLOCK_SIZE*18,LINEGRAPH_BLOCK_SIZE*3}}, line2GraphColor, ResourceUtil.getDpAsPixelX(2));
        canvasObj.addLine(ctx, lineGraphLayout, new int[][]{{LINEGRAPH_BLOCK_SIZE*18,LINEGRAPH_BLOCK_SIZE*2},{LINEGRAPH_BLOCK_SIZE*31,LINEGRAPH_BLOCK_SIZE*2}}, line2GraphColor, ResourceUtil.getDpAsPixelX(2));
		
		// label points
        Integer[][] pointArr = new Integer[4][2];
        pointArr[0][0] = ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE,3,ResourceUtil.getDpAsPixelX(4));
        pointArr[0][1] = ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE,5,ResourceUtil.getDpAsPixelY(5));
        
        pointArr[1][0] = ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE,8,ResourceUtil.getDpAsPixelX(4));
        pointArr[1][1] = ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE,4,ResourceUtil.getDpAsPixelY(5));
        
        pointArr[2][0] = ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE,14,ResourceUtil.getDpAsPixelX(4));
        pointArr[2][1] = ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE,3,ResourceUtil.getDpAsPixelY(5));
      
        pointArr[3][0] = ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE,25,ResourceUtil.getDpAsPixelX(4));
        pointArr[3][1] = ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE,2,ResourceUtil.getDpAsPixelY(5));
        
        // line graph text
        Typeface textFont = Typeface.defaultFromStyle(Typeface.BOLD);
        // The four letters sit at x block counts 3, 8, 14 and 25 and y block counts 5, 4, 3 and 2,
        // each passed with a small dp offset to multiplyAddInteger. Each letter therefore falls
        // within the span of one marker segment drawn above: A on columns 0 to 6, B on 6 to 10, C
        // on 10 to 18 and D on 18 to 31.
        canvasObj.addTextLabel(ctx,lineGraphLayout,-1, new Integer[]{ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE,3,ResourceUtil.getDpAsPixelX(4)),ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE,5,ResourceUtil.getDpAsPixelY(5))}, "A",headerTextColor, (int) ResourceUtil.getScaledTextSize(16), 255, textFont);
        canvasObj.addTextLabel(ctx,lineGraphLayout,-1, new Integer[]{ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE,8,ResourceUtil.getDpAsPixelX(4)),ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE,4,ResourceUtil.getDpAsPixelY(5))}, "B",headerTextColor, (int) ResourceUtil.getScaledTextSize(16), 255, textFont);
        canvasObj.addTextLabel(ctx,lineGraphLayout,-1, new Integer[]{ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE,14,ResourceUtil.getDpAsPixelX(4)),ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE,3,ResourceUtil.getDpAsPixelY(5))}, "C",headerTextColor, (int) ResourceUtil.getScaledTextSize(16), 255, textFont);
        canvasObj.addTextLabel(ctx,lineGraphLayout,-1, new Integer[]{ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE,25,ResourceUtil.getDpAsPixelX(4)),ViewHelper.multiplyAddInteger(LINEGRAPH_BLOCK_SIZE,2,ResourceUtil.getDpAsPixelY(5))}, "D",headerTextColor, (int) ResourceUtil.getScaledTextSize(16), 255, textFont);
        
    }
	 
	 /**
	  * Adds five arcs in the same box, each given a start angle and a sweep. Each start equals the
	  * previous start plus its sweep: 270 + 180 wraps to 90, 90 + 116 = 206, 206 + 32 = 238, 238 +
	  * 25 = 263, and 263 + 7 = 270 closes the circle, since the sweeps sum to 360. The 180 sweep,
	  * half the chart, uses colour 0, the same colour as the first indicator ring.
	  */
	 private void createArc() {
		  
		  // pie chart slices (start angle, sweep angle)
		  canvasObj.addPathWidth(ctx, pieChartLayout, arcPoints, step3Textcolors[0], RADIUS + ResourceUtil.getDpAsPixelX(1), 270, 180, 255);
		  canvasObj.addPathWidth(ctx, pieChartLayout, arcPoints, step3Textcolors[1], RADIUS + ResourceUtil.getDpAsPixelX(1), 90, 116, 255);
		  canvasObj.addPathWidth(ctx, pieChartLayout, arcPoints, step3Textcolors[2], RADIUS + ResourceUtil.getDpAsPixelX(1), 206, 32, 255);
		  canvasObj.addPathWidth(ctx, pieChartLayout, arcPoints, step3Textcolors[3], RADIUS + ResourceUtil.getDpAsPixelX(1), 238, 25, 255);
		  canvasObj.addPathWidth(ctx, pieChartLayout, arcPoints, step3Textcolors[4], RADIUS + ResourceUtil.getDpAsPixelX(1), 263, 7, 255);
	  }

	/**
	 * Sets up all shared state in one pass and must run before anything reads a field. The view
	 * lookups at its end rely on the layout already having been added in the constructor.
	 */
	private void declareParams() {

		canvasObj = LayoutViewFactory.getInstance(ctx);
		mathUtilObj = DrawUtils.getInstance();
		
		// Position of interger variable for checking nth questuion
		quescount = 0;
		// touchOptionValue starts at -1. The next button increments it and skips nextButtonData
		// only when the result is -1, for example after a previous press from the start had taken
		// it to -2.
		touchOptionValue = -1;
		pagination1Visit = 0;
		pagination2Visit = 0;
		pagination3Visit = 0;
		pagination4Visit = 0;
		
		// Initialize boolean array
		isvisitedStepArr = new boolean[]{false, false, false, false};
		
		// initialize array 
		storeTouchOption_step1 = new TextView[3];
		// Sizes follow the question counts: 3 questions in step 1, 4 in step 2 and 2 in step 3.
		// Step 4 has 8 slots for its 7 questions because its first question takes two picks in
		// slots 0 and 1, which shifts question n to slot n+1.
		storeTouchOption_step2 = new TextView[4];
		storeTouchOption_step3 = new TextView[2];
		storeTouchOption_step4 = new TextView[8];
		
		// Text shown on Graph Text Side
		graphTextstep1 = new String[]{"20","15","10","5"};
		// Side label arrays are listed from the largest value down, and each label's index is the
		// row index handed to the label placement methods. graphText2step4 holds the fifteen
		// labels under the last graph.
		graphTextstep2= new String[]{"10","8","6","4","2"};
		graphTextstep4= new String[]{"20","18","16","14","12","10","8","6","4","2"};
		graphText2step4= new String[]{"2","4","6","8","10","12","14","16","18","20","22","24","26","28","30"};
		graphStepText2step4= new String[]{"A","B","C","D"};
		
		
		
		// Top-left corner of the square that every pie slice is drawn in, shared by all five
		// addPathWidth calls.
		arcPoints = new int[2];
        arcPoints[0] = CENTER_X - RADIUS - 1;
        arcPoints[1] = CENTER_Y - RADIUS - 1;
        
        // step1Layout Declaration
        step1_q1And3optionArr = new String[]{"Parrot","Cat","Fish","Dog"};
		step1_q2optionArr = new String[]{"Rabbit and Parrot","Fish and Rabbit","Dog and Cat","Parrot and Fish"};
       
		// step2Layout Declaration
		step2_q1Arr = new String[]{"Rohan","Bala","Both performed equally well","cannot be calculated"};
		// Four option strings per question. The right answer must appear here with exactly the
		// same text as in the answer arrays, because validOrInvalidOption matches by text.
		step2_q2Arr = new String[]{"Rohan test 1 to test 2","Bala test 5 to test 6","Rohan test 3 to test 4","Bala test 1 to test 3"};
		step2_q3Arr = new String[]{"Bala test 1 to test 2","Rohan test 3 to test 4","Bala test 3 to test 4","Rohan test 4 to test 5"};
		step2_q4Arr = new String[]{"Rohan test 5 to test 6"," Bala test 4 to test 5","Rohan test 2 to test 3","Bala test 6 to test 7"};
		
		// step3Layout Declaration
		step3_q1Arr = new String[]{"Car","Bus","Van","Cycle"};
		step3_q2Arr = new String[]{"Cycle","Car","Walking","Van"};
		
		// step4Layout Declaration
		step4_q1Toq5Arr = new String[]{"A","B","C","D"};
		// Step 4 reuses the letters A to D for its first five questions, so the answers for those
		// questions are letters too.
		step4_q6Arr = new String[]{"Distance travelled","Time in minutes","Time in seconds","Speed of the bus"};
		step4_q7Arr = new String[]{"4 m/s","1 m/s","6 m/s","10 m/s"};
		
		// Declaration of Right Answer
		ansStep1 = new String[]{"Dog","Fish and Rabbit","Parrot"};
		// Answers are matched by text, not by position. Steps 1 to 3 use index = question number,
		// but step 4 does not: its first question accepts index 0 or 2, and questions 2 to 7 check
		// indexes 3, 2, 1, 3, 4 and 5. The same mapping appears in nextButtonData,
		// previousButtonData and touchOptionStoreIntoArray, so all three must change together.
		ansStep2 = new String[]{"Bala","Bala test 1 to test 3","Rohan test 3 to test 4","Rohan test 2 to test 3"};
		ansStep3 = new String[]{"Bus","Walking"};
		ansStep4 = new String[]{"A","B","C","D","Speed of the bus","1 m/s"};
		
		// Init Color Variables
		gridLineColor = Color.parseColor("#455a64");
		// Colours are parsed once into ARGB ints. Color.parseColor throws IllegalArgumentException
		// on a malformed string, which would abort construction.
		cordinateLineColor = Color.parseColor("#b3fcff");
		barGraphSideTextColor = Color.parseColor("#78909c");
		arrowLineColor = Color.parseColor("#96a4ab");
		line1GraphColor = Color.parseColor("#ff80ab");
        line2GraphColor = Color.parseColor("#8c9eff");
		
		// barGraph bar Color
		rabbitTextColor = Color.parseColor("#f9ce1d");
		parrotTextColor = Color.parseColor("#9ccc65");
		catTextColor = Color.parseColor("#25c69f");
		dogTextColor = Color.parseColor("#64b5f6");
		fishTextColor = Color.parseColor("#b388ff");
		pieChartColor = Color.parseColor("#455a64");
		headerTextColor = Color.parseColor("#ffffff");

		step3Textcolors = new int[]{Color.parseColor("#f48fb1"), Color.parseColor("#26a69a"), Color.parseColor("#7cb342"),
				Color.parseColor("#ffab40"), Color.parseColor("#ff5722")};
		
		//Header Bg Color
		yellowHeaderBgColor = Color.parseColor("#f4fe81");
		purpleHeaderBgColor = Color.parseColor("#7e57c2");
		pinkHeaderBgColor = Color.parseColor("#f48fb1");
		blueHeaderBgColor = Color.parseColor("#558dea");
		headerstep1TextColor = Color.parseColor("#333333");
		
		// options default background color
		defaultoptionBgColor = Color.parseColor("#cfd8dc");
		defaultoptionTextColor = Color.parseColor("#333333");
		selectOptionBgColor = Color.parseColor("#15b0f9");
		
		// step4Ques1firstTouchEventColor
		step4Ques1firstTouchEventColor = Color.parseColor("#f9ce1d");
		validOptionBgColor = Color.parseColor("#47aa1b");
		invalidOptionBgColor = Color.parseColor("#d93a3a");
		enableBottomButtonBgColor = Color.parseColor("#7c4dff");
		disableBottomButtonBgColor = Color.parseColor("#cbb8ff");
		
		// 4 questuion layouts id defined
		int[] idsarr = {R.id.step1_tv,R.id.step2_tv,R.id.step3_tv,R.id.step4_tv};
		// Step tiles, indexed 0 to 3 in the same order as the pagecounter values.
		initialAllStepsTVidsArr = new TextView[idsarr.length];
		for(int i= 0; i< idsarr.length; i++) {
			initialAllStepsTVidsArr[i] = (TextView) findViewById(idsarr[i]);
		}
		// Pagination text id init
		int[] paginationIdsarr = {R.id.pagination1_tv,R.id.pagination2_tv,R.id.pagination3_tv,R.id.pagination4_tv};
		// Pagination tiles use the same 0 to 3 index, and the touch handlers enable, dim and
		// repaint them by that index.
		pagination_tvIdsArr = new TextView[paginationIdsarr.length];
		for(int i= 0; i< paginationIdsarr.length; i++) {
			pagination_tvIdsArr[i] = (TextView) findViewById(paginationIdsarr[i]);
		}
		// Indicator of pieChart Ring id init
		int[] step3circleIds = {R.id.busCircle,R.id.vanCircle,R.id.carCircle,R.id.cycleCircle,R.id.walkingCircle};
		step3CircleIndicatoridsArr = new RelativeLayout[step3circleIds.length];
		for(int i= 0; i< step3circleIds.length; i++) {
			step3CircleIndicatoridsArr[i] = (RelativeLayout) findViewById(step3circleIds[i]);
		}
		
		// set mcq tint background
		tintBgLayout = (RelativeLayout) findViewById(R.id.tintFourQuestionsLayout);
		
		// bottomScreenLayout and optionLayout binding
		bottomScreenLayout= (RelativeLayout) findViewById(R.id.bottomScreenLayout);
		optionRootLyout = (LinearLayout) findViewById(R.id.optionLayout);
		
		// Graph Layout id innitialization
		barGraphRootLayout = (RelativeLayout) findViewById(R.id.BarGraphRootLayout);
		bargraphLayout = (RelativeLayout) findViewById(R.id.barGraph);
	    bargraphtextLayout = (RelativeLayout) findViewById(R.id.barGraphTextLayout);
	    barGrapharrowLineLayout = (RelativeLayout) findViewById(R.id.arrowlineBarGraph);
	   
	    doubleLineGraphRootLayout = (RelativeLayout) findViewById(R.id.DoubleLineGraphRootLayout);
	    doubleLineGraphTextLayout =(RelativeLayout) findViewById(R.id.doubleLineGraphTextLayout);
	    doubleLineGraphLayout =(RelativeLayout) findViewById(R.id.doubleLineGraph);
	    doubleLineGrapharrowLineLayout = (RelativeLayout) findViewById(R.id.arrowlinedoubleLineGraph);
	    doubleLineGraphPointLayout = (RelativeLayout) findViewById(R.id.doubleLineGraphPointLayout);
	    rohanLineIndicatorLayout = (RelativeLayout) findViewById(R.id.rohanLineIndicatorStep2);
	    balaLineIndicatorLayout = (RelativeLayout) findViewById(R.id.balaLineIndicatorStep2);
	    
	    // pie char layout
	    pieChartRootLayout = (RelativeLayout) findViewById(R.id.PieChartRootLayout);
	    pieChartLayout = (RelativeLayout) findViewById(R.id.pieChartstep3);
	    
		// line Graph Init
	    lineGraphRootLayout = (RelativeLayout) findViewById(R.id.lineGraphRootLayout);
	    lineGraphLayout = (RelativeLayout) findViewById(R.id.lineGraphLayoutstep4);
	    lineGraphPointLayout = (RelativeLayout) findViewById(R.id.lineGraphPointLayoutstep4);
	    lineGraphTextLayout = (RelativeLayout) findViewById(R.id.step4TextLayout);
	    lineGraphTextBelowGraphLayout = (RelativeLayout) findViewById(R.id.lineGraphTextBelowGraph);
	    arrowLineGraphLayout = (RelativeLayout) findViewById(R.id.arrowLineGraph);
	    arrowleftLineGraphArrowLayout = (RelativeLayout) findViewById(R.id.timeleftsidearrowstep4Layout);
	    arrowrightLineGraphArrowLayout = (RelativeLayout) findViewById(R.id.timerightsidearrowstep4Layout);
	    
	    // header, question text and bottom buttons
	    headerQuesText = (TextView) findViewById(R.id.quesHeaderText);
        stepsQuesChange_TV = (TextView) findViewById(R.id.stepsQuesChange_tv);
        // Index 0 is the previous button and index 1 the next button; every prevAndNextBtnState
        // call below relies on that order.
        int[] btnsIds = {R.id.previous_btn,R.id.next_btn};
		prevAndNextBtnIdsArr = new Button[btnsIds.length];
		
		for(int i = 0; i < btnsIds.length; i++) {	
			prevAndNextBtnIdsArr[i] = (Button) findViewById(btnsIds[i]);
		}
        
        // The four option views reused by every question of every step; stepQuestions rewrites
        // their text and colours each time.
        int[] optionIds = {R.id.option1_tv, R.id.option2_tv, R.id.option3_tv, R.id.option4_tv};
		optionsTvIdsArr = new TextView[optionIds.length];
		for(int i =0; i < optionIds.length; i++)
			optionsTvIdsArr[i]  = (TextView) findViewById(optionIds[i]);
		
        
	}

	
	/******* Listener classes ********/
	class NextAndPreviousActionClickClass implements OnClickListener {

		/**
		 * Both branches move quescount and touchOptionValue by one, re-render through
		 * quesChange_steps, and then replay the stored verdict of the question now shown.
		 * quescount is not bounded here. Instead, quesChange_steps disables previous on a step's
		 * first question, and the touch code disables next on a step's last one.
		 */
		@Override
		public void onClick(View view) {
			
			switch(view.getId()) {
				case R.id.next_btn:
					
					 // update counters for the next question
					quescount++;
					touchOptionValue++;
					quesChange_steps();
					// A forward move replays the verdict only while touchOptionValue is not -1
					// after the increment. nextButtonData then returns early if the new question
					// has no stored answer.
					if(touchOptionValue != -1) {
						nextButtonData();
					}
					break;
				// Order matters here. quesChange_steps resets the option texts and colours and
				// disables next, and previousButtonData then repaints the earlier answer on top
				// and re-enables next; run the other way round, the repaint would be wiped.
				case R.id.previous_btn:
					 // update counters for the previous question
					quescount--;
					touchOptionValue--;
					quesChange_steps();
					previousButtonData();
					break;
				}
		}
	}
	
	/**
	 * Handles both the four step tiles and the four pagination tiles. On touch down it sets
	 * pagecounter, marks the step visited, and disables and dims other pagination tiles. On
	 * release it shows that step's graph and header and renders quescount's question. Pagination
	 * tiles also reset quescount to 0 on touch down, while step tiles keep the current quescount.
	 */
	class SelectOneStepFromFourClass implements OnTouchListener {

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				switch(view.getId()) {
					// Android calls a touch listener only while its view is enabled, so pagination
					// tiles disabled here ignore touches until a step's last question enables them
					// again.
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
						pagination_tvIdsArr[0].setAlpha(0.3f);
						pagination_tvIdsArr[1].setAlpha(0.3f);
						pagination_tvIdsArr[2].setAlpha(0.3f);
		          		break;
					// quescount returns to 0 for a pagination jump. This step's visited flag is
					// set before setIsvisitedStep, so the loop gives this tile the visited image
					// straight away, and the release below replaces it with the step's own image.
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
						pagecounter= 1; 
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
				
		     // The release relies on touch down having set pagecounter: fourStepsData is given the
		     // step number directly, but quesChange_steps reads pagecounter.
		     case MotionEvent.ACTION_UP:
		  		
		  		switch(view.getId()) {
		  			case R.id.step1_tv:
		  				// Step tiles add to the same counter as pagination tiles, so opening a
		  				// step by its tile and later by its pagination tile counts as a revisit.
		  				pagination1Visit++;
		  				ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[0], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l13_t3_04_1")));
		  				fourStepsData("Here is a graph of favourite pet for a group of children.",yellowHeaderBgColor,headerstep1TextColor ,1);
	   					quesChange_steps();
		  				break;
		  			case R.id.step2_tv:
		  				pagination2Visit++;
		  				ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[1], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l13_t3_04_2")));
		  				pagination_tvIdsArr[1].setTextColor(0xFFffffff);
		  				fourStepsData(Html.fromHtml("Given here are the scores of Rohan and Bala in seven tests of Science in class 7.").toString(),purpleHeaderBgColor,headerTextColor ,2);
	   					quesChange_steps();
		  				break;
		  			case R.id.step3_tv:
		  				pagination3Visit++;
		  				ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[2], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l13_t3_04_3")));
		  				pagination_tvIdsArr[2].setTextColor(0xFFffffff);
		  				fourStepsData("The graph below shows the mode of transport used by all the students when commuting to school.",pinkHeaderBgColor,headerTextColor ,3);
	   					quesChange_steps();
		  				break;
		  			case R.id.step4_tv:
		  				pagination4Visit++;
		  				ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[3], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l13_t3_04_4")));
		  				pagination_tvIdsArr[3].setTextColor(0xFFffffff);
		  				fourStepsData("Given here is a graph of Mohan's journey from his house to the school.",blueHeaderBgColor,headerTextColor,4);
		  				quesChange_steps();
		  				break;
		  			
		  			case R.id.pagination1_tv:
		  				pagination1Visit++;
		  				ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[0], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l13_t3_04_1")));
		  				
		  				fourStepsData("Here is a graph of favourite pet for a group of children.",yellowHeaderBgColor,headerstep1TextColor,1);
		  				quesChange_steps();
		  				// Example: initQuestion1 already counted one visit to step 1, so the first
		  				// release on the first pagination tile makes the count 2 and replays
		  				// question 1's stored answer. A step reached for the first time through
		  				// its pagination tile leaves the count at 1 and returns before the other
		  				// tiles are enabled again.
		  				if(pagination1Visit > 1) {
		  					previousButtonData();
		  				}
		  				else {
		  					return true;
		  				}
		  				// Re-enables the other pagination tiles only; their dimmed alpha stays
		  				// until a step's last question is shown.
		  				pagination_tvIdsArr[1].setEnabled(true);
		  				pagination_tvIdsArr[2].setEnabled(true);
		  				pagination_tvIdsArr[3].setEnabled(true);
	   					break;
		  			case R.id.pagination2_tv:
		  				pagination2Visit++;
		  				ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[1], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l13_t3_04_2")));
		  				pagination_tvIdsArr[1].setTextColor(0xFFffffff);
		  				fourStepsData(Html.fromHtml("Given here are the scores of Rohan and Bala in seven tests of Science in class 7.").toString(),purpleHeaderBgColor,headerTextColor,2);
		  				quesChange_steps();
		  				if(pagination2Visit > 1) {
		  					previousButtonData();
		  				}
		  				else {
		  					return true;
		  				}
		  				pagination_tvIdsArr[0].setEnabled(true);
		  				pagination_tvIdsArr[2].setEnabled(true);
		  				pagination_tvIdsArr[3].setEnabled(true);
	   					break;
		  			case R.id.pagination3_tv:
		  				pagination3Visit++;
		  				ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[2], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l13_t3_04_3")));
		  				pagination_tvIdsArr[2].setTextColor(0xFFffffff);
		  				fourStepsData("The graph below shows the mode of transport used by all the students when commuting to school.",pinkHeaderBgColor,headerTextColor,3);
		  				quesChange_steps();
		  				if(pagination3Visit > 1) {
		  					previousButtonData();
		  				}
		  				else {
		  					return true;
		  				}
		  				pagination_tvIdsArr[0].setEnabled(true);
		  				pagination_tvIdsArr[1].setEnabled(true);
		  				pagination_tvIdsArr[3].setEnabled(true);
	   					break;
	   					
		  			case R.id.pagination4_tv:
		  				pagination4Visit++;
		  				ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[3], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l13_t3_04_4")));
		  				pagination_tvIdsArr[3].setTextColor(0xFFffffff);
		  				fourStepsData("Given here is a graph of Mohan's journey from his house to the school.",blueHeaderBgColor,headerTextColor,4);
		  				quesChange_steps();
		  				if(pagination4Visit > 1) {
		  					previousButtonData();
		  				}
		  				else {
		  					return true;
		  				}
		  				pagination_tvIdsArr[0].setEnabled(true);
		  				pagination_tvIdsArr[1].setEnabled(true);
		  				pagination_tvIdsArr[2].setEnabled(true);
	   					break;
		  		}
		  	break;
			}
			// Returning true consumes every event, which keeps the following release events coming
			// to this listener after a touch down.
			return true;
		}
	}

	/**
	 * On touch down it paints the pressed option in the selection colour; on release it enables
	 * next and hands the option view to touchOptionStoreIntoArray. Android calls a touch listener
	 * only while its view is enabled, so options disabled after a verdict stop reacting until
	 * stepQuestions enables them again.
	 */
	class McqOptionSelectClass implements OnTouchListener {

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:

				switch (view.getId()) {

				case R.id.option1_tv:
					// background set and textcolor
					optionsTvIdsArr[0].setBackgroundColor(selectOptionBgColor);
					optionsTvIdsArr[0].setTextColor(0xffffffff);
					break;

				case R.id.option2_tv:
					optionsTvIdsArr[1].setBackgroundColor(selectOptionBgColor);
					optionsTvIdsArr[1].setTextColor(0xffffffff);
					break;

				case R.id.option3_tv:
					optionsTvIdsArr[2].setBackgroundColor(selectOptionBgColor);
					optionsTvIdsArr[2].setTextColor(0xffffffff);
					break;

				case R.id.option4_tv:
					optionsTvIdsArr[3].setBackgroundColor(selectOptionBgColor);
					optionsTvIdsArr[3].setTextColor(0xffffffff);
					break;

				}
				break;

			case MotionEvent.ACTION_UP:
				switch (view.getId()) {
				case R.id.option1_tv:
					// enable next button
					prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
					touchOptionStoreIntoArray(optionsTvIdsArr[0]);
					break;
				case R.id.option2_tv:
					// enable next button
					prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
					touchOptionStoreIntoArray(optionsTvIdsArr[1]);
					break;
				case R.id.option3_tv:
					// enable next button
					prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
					touchOptionStoreIntoArray(optionsTvIdsArr[2]);
					break;
				case R.id.option4_tv:
					// enable next button
					prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
					touchOptionStoreIntoArray(optionsTvIdsArr[3]);
					break;

				}
				break;
			}
			return true;
		}
	}
	/**
	 * Each bar is a vertical line as thick as one 40dp block, drawn at the block's centre from the
	 * x axis upward. The heights in dp are 80, 72, 104, 144 and 80. Reading each 40dp row as 5
	 * units, per the labels 20, 15, 10 and 5, they come to 10, 9, 13, 18 and 10.
	 */
	private void drawBarsStep1() {
		
		xInitialValuesstep1 = new int[]{BARGRAPH_BLOCK_SIZE, BARGRAPH_BLOCK_SIZE*3, BARGRAPH_BLOCK_SIZE*5, BARGRAPH_BLOCK_SIZE*7, BARGRAPH_BLOCK_SIZE*9};
        
		// rabbit line graph init
		canvasObj.addLine(ctx,bargraphLayout, new int[][]{{xInitialValuesstep1[0]+BARGRAPH_BLOCK_SIZE/2,BARGRAPH_HEIGHT}, {xInitialValuesstep1[0]+BARGRAPH_BLOCK_SIZE/2,BARGRAPH_HEIGHT-BARGRAPH_BLOCK_SIZE*2}}, rabbitTextColor, BARGRAPH_BLOCK_SIZE);

		// parrot line graph init
		canvasObj.addLine(ctx,bargraphLayout, new int[][]{{xInitialValuesstep1[1]+BARGRAPH_BLOCK_SIZE/2,BARGRAPH_HEIGHT}, {xInitialValuesstep1[1]+BARGRAPH_BLOCK_SIZE/2,BARGRAPH_HEIGHT-(BARGRAPH_BLOCK_SIZE+ResourceUtil.getDpAsPixelX(32))}}, parrotTextColor, BARGRAPH_BLOCK_SIZE);
      
		// cat line graph init
		canvasObj.addLine(ctx,bargraphLayout, new int[][]{{xInitialValuesstep1[2]+BARGRAPH_BLOCK_SIZE/2,BARGRAPH_HEIGHT}, {xInitialValuesstep1[2]+BARGRAPH_BLOCK_SIZE/2,BARGRAPH_HEIGHT-(BARGRAPH_BLOCK_SIZE*2+ResourceUtil.getDpAsPixelX(24))}}, catTextColor, BARGRAPH_BLOCK_SIZE);

		// dog line graph init
		canvasObj.addLine(ctx,bargraphLayout, new int[][]{{xInitialValuesstep1[3]+BARGRAPH_BLOCK_SIZE/2,BARGRAPH_HEIGHT}, {xInitialValuesstep1[3]+BARGRAPH_BLOCK_SIZE/2,BARGRAPH_HEIGHT-(BARGRAPH_BLOCK_SIZE*3+ResourceUtil.getDpAsPixelX(24))}}, dogTextColor, BARGRAPH_BLOCK_SIZE);

		// fish line graph init
		canvasObj.addLine(ctx,bargraphLayout, new int[][]{{xInitialValuesstep1[4]+BARGRAPH_BLOCK_SIZE/2,BARGRAPH_HEIGHT}, {xInitialValuesstep1[4]+BARGRAPH_BLOCK_SIZE/2,BARGRAPH_HEIGHT-BARGRAPH_BLOCK_SIZE*2}}, fishTextColor, BARGRAPH_BLOCK_SIZE);
		
	}
	
	/**
	 * Draws one legend ring in each indicator layout, in the matching slice colour and with the
	 * same 10dp arguments each time. It then draws the pie outline ring in pieChartLayout at
	 * (RADIUS, RADIUS).
	 */
	private void drawCircle() {
		
		for(int i = 0; i< step3CircleIndicatoridsArr.length; i++) {
			canvasObj.addRing(ctx,step3CircleIndicatoridsArr[i], step3Textcolors[i], new int[]{ResourceUtil.getDpAsPixelX(10),ResourceUtil.getDpAsPixelX(10)}, ResourceUtil.getDpAsPixelX(10), 255, ResourceUtil.getDpAsPixelX(2),true);
		}
		canvasObj.addRing(ctx,pieChartLayout, pieChartColor, new int[]{RADIUS,RADIUS}, RADIUS, 255, ResourceUtil.getDpAsPixelX(2),true);
		
	}
	
	/**
	 * Plots two series over seven tests at x = 1, 3, 5 and so on up to 13 blocks, that is 30dp to
	 * 390dp. y counts down from the top edge. Taking the top grid line as 10 and each 30dp row as
	 * 2 units, the first series reads 6, 8, 3, 9, 10, 7, 7 and the second 5, 6, 7, 10, 8, 10, 9.
	 */
	private void drawDoubleLine() {
		xinitvaluestep2line1 = new int[]{DOUBLELINEGRAPH_BLOCK_SIZE, DOUBLELINEGRAPH_BLOCK_SIZE*3, DOUBLELINEGRAPH_BLOCK_SIZE*5,DOUBLELINEGRAPH_BLOCK_SIZE*7,DOUBLELINEGRAPH_BLOCK_SIZE*9,DOUBLELINEGRAPH_BLOCK_SIZE*11, DOUBLELINEGRAPH_BLOCK_SIZE*13};
		yinitvaluestep2line1 = new int[]{DOUBLELINEGRAPH_BLOCK_SIZE*2, DOUBLELINEGRAPH_BLOCK_SIZE,DOUBLELINEGRAPH_BLOCK_SIZE*3+ (DOUBLELINEGRAPH_BLOCK_SIZE/2),DOUBLELINEGRAPH_BLOCK_SIZE/2, 0,DOUBLELINEGRAPH_BLOCK_SIZE+(DOUBLELINEGRAPH_BLOCK_SIZE/2),DOUBLELINEGRAPH_BLOCK_SIZE+(DOUBLELINEGRAPH_BLOCK_SIZE/2)};
		yinitvaluestep2line2 = new int[]{DOUBLELINEGRAPH_BLOCK_SIZE*2+(DOUBLELINEGRAPH_BLOCK_SIZE/2),DOUBLELINEGRAPH_BLOCK_SIZE*2,DOUBLELINEGRAPH_BLOCK_SIZE+(DOUBLELINEGRAPH_BLOCK_SIZE/2), 0,DOUBLELINEGRAPH_BLOCK_SIZE,0,DOUBLELINEGRAPH_BLOCK_SIZE/2};
	try{
        // The segment loop stops one short of the length because segment i joins point i to point
        // i+1. Both series share the x array, so all the arrays must keep the same length;
        // otherwise the catch below logs the index error and drawing stops part-way.
        for(int i=0;i<xinitvaluestep2line1.length-1;i++) {
        	 String debug="xinitvaluestep2line1  "+xinitvaluestep2line1.length;
        	canvasObj.addLine(ctx, doubleLineGraphPointLayout, new int[][]{{xinitvaluestep2line1[i],yinitvaluestep2line1[i]}, {xinitvaluestep2line1[i+1],yinitvaluestep2line1[i+1]}}, line1GraphColor, ResourceUtil.getDpAsPixelX(2));
            canvasObj.addLine(ctx, doubleLineGraphPointLayout, new int[][]{{xinitvaluestep2line1[i],yinitvaluestep2line2[i]}, {xinitvaluestep2line1[i+1],yinitvaluestep2line2[i+1]}}, line2GraphColor, ResourceUtil.getDpAsPixelX(2));
        }

       // The ring arrays repeat the line values, except that a 0 becomes 3 pixels for points on
       // the top edge.
       yinitvaluestep2point1 = new int[]{DOUBLELINEGRAPH_BLOCK_SIZE*2, DOUBLELINEGRAPH_BLOCK_SIZE, DOUBLELINEGRAPH_BLOCK_SIZE*3+ (DOUBLELINEGRAPH_BLOCK_SIZE/2), DOUBLELINEGRAPH_BLOCK_SIZE/2, 3, DOUBLELINEGRAPH_BLOCK_SIZE+DOUBLELINEGRAPH_BLOCK_SIZE/2,DOUBLELINEGRAPH_BLOCK_SIZE+(DOUBLELINEGRAPH_BLOCK_SIZE/2)};
       yinitvaluestep2point2 = new int[]{DOUBLELINEGRAPH_BLOCK_SIZE*2+(DOUBLELINEGRAPH_BLOCK_SIZE/2),DOUBLELINEGRAPH_BLOCK_SIZE*2,DOUBLELINEGRAPH_BLOCK_SIZE+(DOUBLELINEGRAPH_BLOCK_SIZE/2), 3, DOUBLELINEGRAPH_BLOCK_SIZE,3,DOUBLELINEGRAPH_BLOCK_SIZE/2};
       for(int i=0;i<xinitvaluestep2line1.length;i++) {
        	canvasObj.addRingView(ctx, doubleLineGraphPointLayout, -1, -1, new int[]{xinitvaluestep2line1[i],yinitvaluestep2point1[i]}, DOUBLELINEGRAPH_RADIUS);
            canvasObj.addRingView(ctx, doubleLineGraphPointLayout, -1, -1, new int[]{xinitvaluestep2line1[i],yinitvaluestep2point2[i]}, DOUBLELINEGRAPH_RADIUS);
        }
	}
	catch(IndexOutOfBoundsException e){
		ViewHelper.logError("IndexOutOfBoundsException ", e);
	}
	
	}
	
	/**
	 * The bar graph background grid comes from addColoredCircle with the block size and a
	 * rows-by-columns pair. The step 2 and step 4 grids below use the same call with their own
	 * constants.
	 */
	private void drawGridLinesStep1() {

		canvasObj.addColoredCircle(ctx,bargraphLayout,-1,255, BARGRAPH_BLOCK_SIZE, new int[]{BARGRAPH_ROWS,BARGRAPH_COLOMN}, gridLineColor);
	}
	private void drawGridstep2() {
		canvasObj.addColoredCircle(ctx, doubleLineGraphLayout, -1, 255, DOUBLELINEGRAPH_BLOCK_SIZE, new int[]{DOUBLELINEGRAPH_ROWS, DOUBLELINEGRAPH_COLOWN}, gridLineColor);
	}
	private void drawGridstep4(){
        canvasObj.addColoredCircle(ctx, lineGraphLayout, -1, 255, LINEGRAPH_BLOCK_SIZE, new int[]{LINEGRAPH_ROWS, LINEGRAPH_COLOWN}, gridLineColor);
    }
	/**
	 * Plots sixteen points 2 blocks (32dp) apart, from x = 3 pixels to 30 blocks plus 3, joins
	 * them with fifteen segments and marks each point with a ring. y counts down from the top. The
	 * first point sits on the bottom edge at 10 blocks plus 2 and rises one block per point to row
	 * 7, where three points sit level; the last point is 3 pixels from the top.
	 */
	private void drawLineGraph(){
	    xinitvaluestep4point = new int[]{3,LINEGRAPH_BLOCK_SIZE*2+3,LINEGRAPH_BLOCK_SIZE*4+3,
                LINEGRAPH_BLOCK_SIZE*6+3,LINEGRAPH_BLOCK_SIZE*8+3, LINEGRAPH_BLOCK_SIZE*10+3,
                LINEGRAPH_BLOCK_SIZE*12+3, LINEGRAPH_BLOCK_SIZE*14+3, LINEGRAPH_BLOCK_SIZE*16+3, 
                (LINEGRAPH_BLOCK_SIZE*18)+3, LINEGRAPH_BLOCK_SIZE*20+3, LINEGRAPH_BLOCK_SIZE*22+3,
                LINEGRAPH_BLOCK_SIZE*24+3, LINEGRAPH_BLOCK_SIZE*26+3, LINEGRAPH_BLOCK_SIZE*28+3, LINEGRAPH_BLOCK_SIZE*30+3};
       yinitvaluestep4point = new int[]{(LINEGRAPH_BLOCK_SIZE*10)+2, (LINEGRAPH_BLOCK_SIZE*9)+2,(LINEGRAPH_BLOCK_SIZE*8)+2,(LINEGRAPH_BLOCK_SIZE*7)+2,
    		   (LINEGRAPH_BLOCK_SIZE*7)+2,(LINEGRAPH_BLOCK_SIZE*7)+2,ViewHelper.divideAddSum(LINEGRAPH_BLOCK_SIZE,2,LINEGRAPH_BLOCK_SIZE*7,2),
    		   (LINEGRAPH_BLOCK_SIZE*8)+2, ViewHelper.divideAddSum(LINEGRAPH_BLOCK_SIZE,2,LINEGRAPH_BLOCK_SIZE*8,2),
    		   (LINEGRAPH_BLOCK_SIZE*9)+2,(LINEGRAPH_BLOCK_SIZE*8)+14, (LINEGRAPH_BLOCK_SIZE*8)+2,(LINEGRAPH_BLOCK_SIZE*6)+14,
    		   (LINEGRAPH_BLOCK_SIZE*5)+2,(LINEGRAPH_BLOCK_SIZE*2)+14,3};

        try {
            // One short of the length for the same reason as the double line graph: each segment
            // needs a next point.
            for (int i = 0; i < xinitvaluestep4point.length - 1; i++) {
                canvasObj.addLine(ctx, lineGraphPointLayout, new int[][]{{xinitvaluestep4point[i], yinitvaluestep4point[i]}, {xinitvaluestep4point[i + 1], yinitvaluestep4point[i + 1]}}, line1GraphColor, ResourceUtil.getDpAsPixelX(2));
            }

            for (int i = 0; i < xinitvaluestep4point.length; i++) {
                canvasObj.addRing(ctx, lineGraphPointLayout, -1, new int[]{ xinitvaluestep4point[i], yinitvaluestep4point[i] }, ResourceUtil.getDpAsPixelX(3), 255, ResourceUtil.getDpAsPixelX(2), true);
            }

        }
        catch (IndexOutOfBoundsException e) {
            ViewHelper.logError("IndexOutOfBoundsException ", e);
        }

    }
    /**
     * Runs right after a forward move has re-rendered the new question, and replays the answer
     * already stored for it, so a revisited question shows its verdict again. An empty slot means
     * the question is new, and the method returns with next still disabled. There is no case for
     * quescount 0 because a forward move never lands there.
     */
    private void nextButtonData() {	
    	
    	switch(pagecounter) {
    		case 0:
    			switch(quescount) {
    				case 1:
    					// check mcq option not selected
    					if(storeTouchOption_step1[1] == null) return;
    					
    					//check valid option function is called
    					validOrInvalidOption(storeTouchOption_step1[1], ansStep1[1]);
    					
    					// enable next button
    					prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
    					break;
    				case 2:
    					// check mcq option not selected
    					if(storeTouchOption_step1[2] == null) return;
    					
    					//check valid option function is called
    					validOrInvalidOption(storeTouchOption_step1[2], ansStep1[2]);
    					
    					// disable next button
    					prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
    					break;
    			}
    			
    			break;
    		case 1:
    			switch(quescount) {
    				case 1:
    					// check mcq option not selected
    					if(storeTouchOption_step2[1] == null) return;
    					
    					//check valid option function is called
    					validOrInvalidOption(storeTouchOption_step2[1], ansStep2[1]);
    					
    					// enable next button
    					prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
    					break;
    				
    				case 2:
    					// check mcq option not selected
    					if(storeTouchOption_step2[2] == null) return;
    					
    					//check valid option function is called
    					validOrInvalidOption(storeTouchOption_step2[2], ansStep2[2]);
    					
    					// enable next button
    					prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
    					break;
    					
    				case 3:
    					// check mcq option not selected
    					if(storeTouchOption_step2[3] == null) return;
    					
    					//check valid option function is called
    					validOrInvalidOption(storeTouchOption_step2[3], ansStep2[3]);

    					// disable next button
    					prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
    					break;
    					
    	    	}
    			break;
    		case 2:

    			switch(quescount) {

    				case 1:
    					// check mcq option not selected
    					if(storeTouchOption_step3[1] == null) return;
    					
    					//check valid option function is called
    					validOrInvalidOption(storeTouchOption_step3[1], ansStep3[1]);

    					// disable next button
    					prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
    					break;
    	    	}

    			break;
    		case 3:

    			switch(quescount) {
					// Step 4 slots are one ahead of the question index, because slots 0 and 1
					// belong to the two-pick first question.
					case 1:
						
						// check mcq option not selected
    					if(storeTouchOption_step4[2] == null) return;
    					
						//check valid option function is called
    					validOrInvalidOption(storeTouchOption_step4[2], ansStep4[3]);
    					
    					// enable next button
    					prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
						break;
						
					case 2:
						// check mcq option not selected
    					if(storeTouchOption_step4[3] == null) return;
    					
						//check valid option function is called
    					validOrInvalidOption(storeTouchOption_step4[3], ansStep4[2]);
    					
    					// enable next button
    					prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
						break;
						
					case 3:
    					// check mcq option not selected
						if(storeTouchOption_step4[4] == null) return;
						
						//check valid option function is called
    					validOrInvalidOption(storeTouchOption_step4[4], ansStep4[1]);
    					
    					// enable next button
    					prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
    					break;
    					
					case 4:
						// check mcq option not selected
						if(storeTouchOption_step4[5] == null) return;
						
						//check valid option function is called
    					validOrInvalidOption(storeTouchOption_step4[5], ansStep4[3]);
    					
    					// enable next button
    					prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
    					break;
    					
					case 5:
						// check mcq option not selected
						if(storeTouchOption_step4[6] == null) return;
						
						//check valid option function is called
    					validOrInvalidOption(storeTouchOption_step4[6], ansStep4[4]);
    					
    					// enable next button
    					prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
    					break;
    					
					case 6:
						// check mcq option not selected
						if(storeTouchOption_step4[7] == null) return;
						
						//check valid option function is called
    					validOrInvalidOption(storeTouchOption_step4[7], ansStep4[5]);
    					
    					// disable next button
    					prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
    					break;
					
				}

    			break;
    	}

    }
    /**
     * Places the fifteen labels 32 units apart (two 16-unit blocks) on one row at y = 8, before
     * scalePointsBoxed scales them. The first four entries are the one-digit labels and get 5
     * extra units. For example, index 3 lands at 3*32+5+21 = 122 and index 4 at 4*32+21 = 149.
     */
    private void setGraphBelowTextStep4(){
        Integer[][] setXYForTextGraphArr = null;
        setXYForTextGraphArr = new Integer[graphText2step4.length][2];
        for(int i = 0; i < graphText2step4.length; i++) {

            if(i >= 0 && i <= 3 ) {
                setXYForTextGraphArr[i][0] = (i * 2 * 16) + 5 + 21; // Center X
            } else {
                setXYForTextGraphArr[i][0] = (i * 2 * 16) + 21; // Center X
            }
        	setXYForTextGraphArr[i][1] = 8;
        }
        canvasObj.addTextShape(ctx,lineGraphTextBelowGraphLayout,-1,mathUtilObj.scalePointsBoxed(setXYForTextGraphArr),graphText2step4,barGraphSideTextColor, (int) ResourceUtil.getScaledTextSize(12), 255);
    }
    /**
     * Label x is 5, except for the last, one-digit label 5, which moves to 13. y comes from
     * multiplyAddInteger with the row index, 40 and 12.
     */
    private void setGraphSideTextStep1(){
    	 Integer[][] setXYForTextGraphArr = null;
         setXYForTextGraphArr = new Integer[graphTextstep1.length][2];
         for(int i = 0; i < graphTextstep1.length; i++) {
         	if(i == 3) setXYForTextGraphArr[i][0] = 13;
         	else
         		setXYForTextGraphArr[i][0] = 5; // Center X
         	setXYForTextGraphArr[i][1] = ViewHelper.multiplyAddInteger(i, 40, 12);
         }

         canvasObj.addTextShape(ctx,bargraphtextLayout,-1,mathUtilObj.scalePointsBoxed(setXYForTextGraphArr),graphTextstep1,barGraphSideTextColor, (int) ResourceUtil.getScaledTextSize(16), 255);
    }
    /**
     * Only the top label, 10, has two digits, so it alone starts at x 5 and the rest at 13. y
     * comes from multiplyAddInteger with the row index, 30 and 15.
     */
    private void setGraphSideTextStep2(){
   	 Integer[][] setXYForTextGraphArr = null;
        setXYForTextGraphArr = new Integer[graphTextstep2.length][2];
        for(int i = 0; i < graphTextstep2.length; i++) {
        	if(i == 0){
        		 setXYForTextGraphArr[i][0] = 5; // Center X	
        	}
        	else
        		setXYForTextGraphArr[i][0] = 13; // Center X
        	setXYForTextGraphArr[i][1] = ViewHelper.multiplyAddInteger(i, 30, 15);
        }

        canvasObj.addTextShape(ctx,doubleLineGraphTextLayout,-1,mathUtilObj.scalePointsBoxed(setXYForTextGraphArr),graphTextstep2,barGraphSideTextColor, (int) ResourceUtil.getScaledTextSize(16), 255);
    }
    /**
     * Indexes 0 to 5 hold the two-digit labels 20 down to 10 and start at x 1. The one-digit
     * labels 8 down to 2 start at x 7.
     */
    private void setGraphSideTextStep4(){
   	 Integer[][] setXYForTextGraphArr = null;
        setXYForTextGraphArr = new Integer[graphTextstep4.length][2];
        for(int i = 0; i < graphTextstep4.length; i++) {
        	if(i >= 0 && i<= 5 ){
        		 setXYForTextGraphArr[i][0] = 1; // Center X	
        	}
        	else{
        		 setXYForTextGraphArr[i][0] = 7; // Center X
        	}
        	                
        	setXYForTextGraphArr[i][1] = ViewHelper.multiplyAddInteger(i, 16, 35);
        }

        canvasObj.addTextShape(ctx,lineGraphTextLayout,-1,mathUtilObj.scalePointsBoxed(setXYForTextGraphArr),graphTextstep4,barGraphSideTextColor, (int) ResourceUtil.getScaledTextSize(12), 255);
    }
	/**
	 * Shows a step: it hides the tint layout, shows the bottom panel, sets the header text and
	 * colours, and makes one of the four graph roots visible. The other roots become INVISIBLE,
	 * not GONE, so they keep their layout space. pageCnt is 1-based, unlike pagecounter, and any
	 * other value leaves graph visibility unchanged.
	 */
	private void fourStepsData(String str, int headerBgColor, int headerTextColor ,int pageCnt) {
		
		// Make Tint background layout Invisible and bottomScreen Layout visible
		tintBgLayout.setVisibility(View.INVISIBLE);
		bottomScreenLayout.setVisibility(View.VISIBLE);
		
		// Set Header Text, Background and Header text Color
		headerQuesText.setText(str);
		headerQuesText.setBackgroundColor(headerBgColor);
		headerQuesText.setTextColor(headerTextColor);
		
		// Switch case for set graph layout visiblity
		switch (pageCnt) {
			case 1:
				barGraphRootLayout.setVisibility(View.VISIBLE);
				doubleLineGraphRootLayout.setVisibility(View.INVISIBLE);
				pieChartRootLayout.setVisibility(View.INVISIBLE);
				lineGraphRootLayout.setVisibility(View.INVISIBLE);
				break;
			case 2:
				barGraphRootLayout.setVisibility(View.INVISIBLE);
				doubleLineGraphRootLayout.setVisibility(View.VISIBLE);
				pieChartRootLayout.setVisibility(View.INVISIBLE);
				lineGraphRootLayout.setVisibility(View.INVISIBLE);
				break;
			case 3:
				barGraphRootLayout.setVisibility(View.INVISIBLE);
				doubleLineGraphRootLayout.setVisibility(View.INVISIBLE);
				pieChartRootLayout.setVisibility(View.VISIBLE);
				lineGraphRootLayout.setVisibility(View.INVISIBLE);
				break;
			case 4:
				barGraphRootLayout.setVisibility(View.INVISIBLE);
				doubleLineGraphRootLayout.setVisibility(View.INVISIBLE);
				pieChartRootLayout.setVisibility(View.INVISIBLE);
				lineGraphRootLayout.setVisibility(View.VISIBLE);
				break;
		}
	}
	/**
	 * Repeats what touch down and release on the first step tile do, so pagination1Visit is
	 * already 1 and the first later release on the first pagination tile counts as a revisit.
	 */
	private void initQuestion1() {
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
		fourStepsData("Here is a graph of favourite pet for a group of children.",yellowHeaderBgColor,headerstep1TextColor,1);
		quesChange_steps();
	}
	
    /**
     * State 0 enables the button in the enabled colour, and state 1 disables it in the disabled
     * colour; any other value changes nothing.
     */
    private void prevAndNextBtnState(Button btn, int state) {
		
		switch(state) {
		
		case 0:

			// enable button
			btn.setEnabled(true);
			
			btn.setBackgroundColor(enableBottomButtonBgColor);
			break;
		case 1:
			
			// disable button
			btn.setEnabled(false);
			
			btn.setBackgroundColor(disableBottomButtonBgColor);
			break;
		
		}

	}
    
    /**
     * Runs after a backward move, or a revisiting pagination release, has re-rendered the current
     * question, and repaints that question's stored answer. validOrInvalidOption skips a null
     * slot, so an unanswered question stays blank, though next is still enabled in the listed
     * cases. Combinations not listed leave the fresh render untouched.
     */
    private void previousButtonData() {
    	
    	
    	
    	switch(pagecounter) {
    		case 0:
    			
    			switch(quescount) {
    				case 1:
    					validOrInvalidOption(storeTouchOption_step1[1], ansStep1[1]);
    					prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
    					break;
    					
    				case 0:
    					validOrInvalidOption(storeTouchOption_step1[0], ansStep1[0]);
    					prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
    					// disable previous button
						prevAndNextBtnState(prevAndNextBtnIdsArr[0], 1);
    					break;
    			}
    			
    			break;
    			
    		case 1:
    			switch(quescount) {
    				case 1:
    					validOrInvalidOption(storeTouchOption_step2[1], ansStep2[1]);
    					prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
    					break;
    					
    				case 2:
    					validOrInvalidOption(storeTouchOption_step2[2], ansStep2[2]);
    					prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
    					
    					break;
    					
    				case 0:
    					validOrInvalidOption(storeTouchOption_step2[0], ansStep2[0]);
    					prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
    					// disable previous button
						prevAndNextBtnState(prevAndNextBtnIdsArr[0], 1);
    					break;
    			}
    			break;
    			
    		case 2:
    			switch(quescount) {
    				
	    			case 0:
	    				validOrInvalidOption(storeTouchOption_step3[0], ansStep3[0]);
	    				prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
	    				 // disable previous button
	    				prevAndNextBtnState(prevAndNextBtnIdsArr[0], 1);
	    				break;
    			}
    			break;
    			
    		case 3:
    			switch(quescount) {
    				case 5:
    					validOrInvalidOption(storeTouchOption_step4[6], ansStep4[4]);
    					prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
    					break;
    					
    				case 4:
    					validOrInvalidOption(storeTouchOption_step4[5], ansStep4[3]);
    					prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
    					break;
    					
    				case 3:
    					validOrInvalidOption(storeTouchOption_step4[4], ansStep4[1]);
    					prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
    					break;
    					
    				case 2:
    					validOrInvalidOption(storeTouchOption_step4[3], ansStep4[2]);
    					prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
    					break;
    				
    				case 1:
    					validOrInvalidOption(storeTouchOption_step4[2], ansStep4[3]);
    					prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
    					break;
    					
    				// Step four question 0 has two picks, each accepted if it matches either "A" or
    				// "C".
    				case 0:
    					// Tab1 repaints only when exactly one pick was made and tab2 only after
    					// two or more, so at most one of the two calls changes anything.
    					step4Ques1OptionTab1(storeTouchOption_step4[0]);
    					step4Ques1OptionTab2(storeTouchOption_step4[0], storeTouchOption_step4[1], ansStep4[0], ansStep4[2]);
    					prevAndNextBtnState(prevAndNextBtnIdsArr[0], 1);
    					prevAndNextBtnState(prevAndNextBtnIdsArr[1], 0);
    					break;
    				
    			}
    			
    			break;
    	}
    	
    }
    

	/**
	 * Gives the visited image and dark text to the pagination tile of every opened step. It loops
	 * over the step tile count, which matches the four-entry flag array.
	 */
	private void setIsvisitedStep() {
		for(int i = 0; i < initialAllStepsTVidsArr.length; i++) {
			if(isvisitedStepArr[i] == true) {
				ResourceUtil.setBackgroundCompat(pagination_tvIdsArr[i], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l13_t3_04_7")));
				pagination_tvIdsArr[i].setTextColor(headerstep1TextColor);
			}
		}
	}

	/**
	 * Step 3 question 1 and step 4 question 7 have three-line question text, so they get smaller
	 * top margins: 22 and 17 instead of 32 and 22, for the question text and the option block. The
	 * values are raw pixels, not dp. Both views' params are cast to LinearLayout params, so both
	 * views must sit in a LinearLayout.
	 */
	private void quesAndOptionAlignment(int pagecnt, int queststn) {

		if ((pagecnt == 2 && queststn == 0) || (pagecnt == 3 && queststn == 6)) {
			LinearLayout.LayoutParams quesLayoutparams = (LinearLayout.LayoutParams) stepsQuesChange_TV
					.getLayoutParams();
			quesLayoutparams.topMargin = 22;
			stepsQuesChange_TV.setLayoutParams(quesLayoutparams);

			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) optionRootLyout
					.getLayoutParams();
			params.topMargin = 17;
			optionRootLyout.setLayoutParams(params);
		} else {
			LinearLayout.LayoutParams quesLayoutparams = (LinearLayout.LayoutParams) stepsQuesChange_TV
					.getLayoutParams();
			quesLayoutparams.topMargin = 32;
			stepsQuesChange_TV.setLayoutParams(quesLayoutparams);

			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) optionRootLyout
					.getLayoutParams();
			params.topMargin = 22;
			optionRootLyout.setLayoutParams(params);
		}
	}
	
	/**
	 * Renders the question named by pagecounter and quescount. It re-shows the step header and
	 * graph, fills the options, sets the margins and disables next until an option is touched;
	 * previous is disabled only on a step's first question. On each step's last question it also
	 * enables and undims the other pagination tiles. An unlisted quescount keeps the header but
	 * leaves the previous question's text and options on screen.
	 */
	private void quesChange_steps() {
		
		switch(pagecounter) {
			case 0:
				fourStepsData("Here is a graph of favourite pet for a group of children.",yellowHeaderBgColor,headerstep1TextColor,1);
				switch(quescount) {
					case 0: // first question
						stepQuestions("1. Which of these is the group's\nmost loved pet?", step1_q1And3optionArr);
						
						// question position on top of options
						quesAndOptionAlignment(0, 0);
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						prevAndNextBtnState(prevAndNextBtnIdsArr[0], 1);
						break;
					case 1: // second question
						stepQuestions("2. Which two pets are liked\nequally by the group?", step1_q2optionArr);
						
						// question position on top of options and next button
						quesAndOptionAlignment(0, 1);
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						prevAndNextBtnState(prevAndNextBtnIdsArr[0], 0);
					
						break;
					case 2: // third question
						stepQuestions("3. Which pet is the least liked\nby the group?", step1_q1And3optionArr);
						
						// question position on top of options and next button
						quesAndOptionAlignment(0, 2);
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						prevAndNextBtnState(prevAndNextBtnIdsArr[0], 0);
						pagination_tvIdsArr[1].setEnabled(true);
						pagination_tvIdsArr[2].setEnabled(true);
	    				pagination_tvIdsArr[3].setEnabled(true);
	    				pagination_tvIdsArr[1].setAlpha(1.0f);
	    				pagination_tvIdsArr[2].setAlpha(1.0f);
	    				pagination_tvIdsArr[3].setAlpha(1.0f);
						break;
				}
				
				break;
			case 1: 
				fourStepsData(Html.fromHtml("Given here are the scores of Rohan and Bala in seven tests of Science in class 7.").toString(), purpleHeaderBgColor, headerTextColor,2);
				switch(quescount) {
					case 0: // first question
						stepQuestions("1. Who shows better overall\nperformance?", step2_q1Arr);
						
						// question position on top of options and next button
						quesAndOptionAlignment(1, 0);
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						prevAndNextBtnState(prevAndNextBtnIdsArr[0], 1);
						break;
					case 1: // second question
						stepQuestions("2. Which part shows a uniform\nimprovement in scores?", step2_q2Arr);
						
						// question position on top of options and next button
						quesAndOptionAlignment(1, 1);
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						prevAndNextBtnState(prevAndNextBtnIdsArr[0], 0);
						
						break;
					case 2: // third question
						stepQuestions("3. Which part shows sharpest\nimprovement in scores?", step2_q3Arr);
						
						// question position on top of options and next button
						quesAndOptionAlignment(1, 2);
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						prevAndNextBtnState(prevAndNextBtnIdsArr[0], 0);
						
						break;
					case 3: // four question
						stepQuestions("4. Which part shows sharpest\ndecline in scores?", step2_q4Arr);
						
						// question position on top of options and next button
						quesAndOptionAlignment(1, 3);
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						prevAndNextBtnState(prevAndNextBtnIdsArr[0], 0);
						pagination_tvIdsArr[0].setEnabled(true);
	    				pagination_tvIdsArr[2].setEnabled(true);
	    				pagination_tvIdsArr[3].setEnabled(true);
	    				pagination_tvIdsArr[0].setAlpha(1.0f);
	    				pagination_tvIdsArr[2].setAlpha(1.0f);
	    				pagination_tvIdsArr[3].setAlpha(1.0f);
						break;
				}
				break;
			case 2:
				fourStepsData("The graph below shows the mode of transport used by all the students when commuting to school.",pinkHeaderBgColor,headerTextColor,3);
			    switch(quescount) {
				   	case 0: // first question
				   		stepQuestions("1. Which mode of transport is\npreferred by half of the students\nin the school?", step3_q1Arr);
				   		
				   		// question position on top of options and next button
						quesAndOptionAlignment(2, 0);
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						prevAndNextBtnState(prevAndNextBtnIdsArr[0], 1);
						break;
				   		
				   	case 1: // second question
				   		stepQuestions("2. Which is the least preferred\nmode of transport?", step3_q2Arr);
				   		
				   		// question position on top of options and next button
						quesAndOptionAlignment(2, 1);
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
				break;
			case 3:
				fourStepsData("Given here is a graph of Mohan's journey from his house to the school.",blueHeaderBgColor,headerTextColor,4);
				switch(quescount) {
					case 0: // first question
						stepQuestions("1. Which parts of journeys indicate\nuniform motion?", step4_q1Toq5Arr);
						
						// question position on top of options and next button
						quesAndOptionAlignment(3, 0);
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						prevAndNextBtnState(prevAndNextBtnIdsArr[0], 1);
						break;
						
					case 1: // second question
						stepQuestions("2. Which part of the journey\nindicates non-uniform motion?", step4_q1Toq5Arr);
						
						// question position on top of options and next button
						quesAndOptionAlignment(3, 1);
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						prevAndNextBtnState(prevAndNextBtnIdsArr[0], 0);
						break;
						
					case 2: // third question
						stepQuestions("3. In which part is Mohan returning\nto his house?", step4_q1Toq5Arr);
						
						// question position on top of options and next button
						quesAndOptionAlignment(3, 2);
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						prevAndNextBtnState(prevAndNextBtnIdsArr[0], 0);
						break;
						
					case 3: // fourth question
						stepQuestions("4. In which part does Mohan not\nmove at all (stationary)?", step4_q1Toq5Arr);
						
						// question position on top of options and next button
						quesAndOptionAlignment(3, 3);
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						prevAndNextBtnState(prevAndNextBtnIdsArr[0], 0);
						break;
						
					case 4: // fifth question
						stepQuestions("5. In which part does Mohan\ntravel fastest?", step4_q1Toq5Arr);
						
						// question position on top of options and next button
						quesAndOptionAlignment(3, 4);
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						prevAndNextBtnState(prevAndNextBtnIdsArr[0], 0);
						break;
						
					case 5: // sixth question
						stepQuestions("6. What does the slope of OP in the\ntriangle OPQ reprsent?", step4_q6Arr);
						
						// question position on top of options and next button
						quesAndOptionAlignment(3, 5);
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						prevAndNextBtnState(prevAndNextBtnIdsArr[0], 0);
						break;
						
					case 6: // Sevens question
						stepQuestions("7. Considering the value at point R,\nthe speed at which Mohan is\n going to school is:", step4_q7Arr);
						
						// question position on top of options and next button
						quesAndOptionAlignment(3, 6);
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						prevAndNextBtnState(prevAndNextBtnIdsArr[0], 0);
						pagination_tvIdsArr[0].setEnabled(true);
						pagination_tvIdsArr[1].setEnabled(true);
	    				pagination_tvIdsArr[2].setEnabled(true);
	    				pagination_tvIdsArr[0].setAlpha(1.0f);
	    				pagination_tvIdsArr[1].setAlpha(1.0f);
	    				pagination_tvIdsArr[2].setAlpha(1.0f);
						break;
				}
				break;
		}
	}
	
	/**
	 * Resets all four option views for a new question: each is enabled and gets new text and the
	 * default colours. The array passed in needs at least four entries. Because this erases any
	 * verdict colours, verdict replays must run after it.
	 */
	private void stepQuestions(String ques, String[] stepQuestionsArr) {
		
		stepsQuesChange_TV.setText(ques);
		
		for(int i = 0; i < optionsTvIdsArr.length; i++) {
			optionsTvIdsArr[i].setEnabled(true);
			optionsTvIdsArr[i].setText(stepQuestionsArr[i]);
			optionsTvIdsArr[i].setBackgroundColor(defaultoptionBgColor);
			optionsTvIdsArr[i].setTextColor(defaultoptionTextColor);
		}
	}
	
	/**
	 * Marks a lone first pick on step 4's first question in the highlight colour; once a second
	 * pick has been counted it does nothing.
	 */
	private void step4Ques1OptionTab1(TextView store1stOption) {
		if(step4ques1touchcount == 1){
			store1stOption.setBackgroundColor(step4Ques1firstTouchEventColor);
			store1stOption.setTextColor(headerstep1TextColor);
		}
	}
	
	/**
	 * After a second pick, paints each pick green if its text matches either accepted answer and
	 * red otherwise. It then paints every option holding an accepted answer green and disables all
	 * four. Example with accepted answers A and C: picks B then A leave B red, A green and C
	 * green.
	 */
	private void step4Ques1OptionTab2(TextView store1stOption, TextView store2ndOption, String firstval, String secondval) {
		if(step4ques1touchcount > 1) {
			// store1st option value is contains with ans1 or ans2
			store1stOption.setBackgroundColor(store1stOption.getText().equals(firstval) == true || store1stOption.getText().equals(secondval) == true ? validOptionBgColor : invalidOptionBgColor);
			store1stOption.setTextColor(0xffffffff);
			
			// store2nd option value is contains with ans1 or ans2
			store2ndOption.setBackgroundColor(store2ndOption.getText().equals(firstval) == true || store2ndOption.getText().equals(secondval) == true ? validOptionBgColor : invalidOptionBgColor);
			store2ndOption.setTextColor(0xffffffff);
			
			// direct options are checked valid and invalid
			for(int i = 0; i < optionsTvIdsArr.length; i++) {
				
				if(optionsTvIdsArr[i].getText().equals(firstval) == true) {
					optionsTvIdsArr[i].setBackgroundColor(validOptionBgColor);
	            	optionsTvIdsArr[i].setTextColor(0xffffffff);
				}
				if(optionsTvIdsArr[i].getText().equals(secondval) == true) {
					optionsTvIdsArr[i].setBackgroundColor(validOptionBgColor);
	            	optionsTvIdsArr[i].setTextColor(0xffffffff);
				}  	
            	
			}
			
			for(int i = 0; i < optionsTvIdsArr.length; i++) {
				optionsTvIdsArr[i].setEnabled(false);
			}
		}
	}
	
	/**
	 * Stores the released option view in the current question's slot and shows its verdict at
	 * once. The verdict disables the options, so only one answer per question is taken. On each
	 * step's last question it disables next and enables the other pagination tiles; their alpha
	 * was already restored when quesChange_steps rendered that question.
	 */
	private void touchOptionStoreIntoArray(TextView attempValue) {
		
		switch(pagecounter) {
			case 0:
				
				switch(quescount) {
					case 0:
						storeTouchOption_step1[0] = attempValue;
						validOrInvalidOption(storeTouchOption_step1[0], ansStep1[0]);
						break;
						
					case 1:
						storeTouchOption_step1[1] = attempValue;
						validOrInvalidOption(storeTouchOption_step1[1], ansStep1[1]);
						break;
						
					case 2:
						storeTouchOption_step1[2] = attempValue;
						validOrInvalidOption(storeTouchOption_step1[2], ansStep1[2]);
						
						// disable next button
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						
						// enable unvisited pagination text
						pagination_tvIdsArr[1].setEnabled(true);
		            	pagination_tvIdsArr[2].setEnabled(true);
		            	pagination_tvIdsArr[3].setEnabled(true);
						
						break;
				}
				break;
				
			// Steps 2 and 3 copy quescount into touchOptionValue, so the next button's increment
			// keeps the two counters in step.
			case 1:
				switch(quescount) {
					case 0:
						touchOptionValue = quescount;
						storeTouchOption_step2[0] = attempValue;
						validOrInvalidOption(storeTouchOption_step2[0], ansStep2[0]);
						break;
						
					case 1:
						touchOptionValue = quescount;
						storeTouchOption_step2[1] = attempValue;
						validOrInvalidOption(storeTouchOption_step2[1], ansStep2[1]);
						break;
						
					case 2:
						touchOptionValue = quescount;
						storeTouchOption_step2[2] = attempValue;
						validOrInvalidOption(storeTouchOption_step2[2], ansStep2[2]);
						break;
					case 3:
						touchOptionValue = quescount;
						storeTouchOption_step2[3] = attempValue;
						validOrInvalidOption(storeTouchOption_step2[3], ansStep2[3]);
						
						// disable next button
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						
						// enable unvisited pagination text
						pagination_tvIdsArr[0].setEnabled(true);
		            	pagination_tvIdsArr[2].setEnabled(true);
		            	pagination_tvIdsArr[3].setEnabled(true);
						break;
				}
				break;
				
			case 2:
				switch(quescount) {
					case 0:
						touchOptionValue = quescount;
						storeTouchOption_step3[0] = attempValue;
						validOrInvalidOption(storeTouchOption_step3[0], ansStep3[0]);
						break;
						
					case 1:
						touchOptionValue = quescount;
						storeTouchOption_step3[1] = attempValue;
						validOrInvalidOption(storeTouchOption_step3[1], ansStep3[1]);
						
						// disable next button
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						
						// enable unvisited pagination text
						pagination_tvIdsArr[0].setEnabled(true);
		            	pagination_tvIdsArr[1].setEnabled(true);
		            	pagination_tvIdsArr[3].setEnabled(true);
						break;
				}
				break;
				
			case 3:
				switch(quescount) {
					case 0:
						// The first touch fills slot 0, highlights it and disables next; later
						// touches fill slot 1 and judge both picks. validOrInvalidOption is not
						// used here, so the options stay enabled after the first pick and a second
						// pick can be made.
						++step4ques1touchcount;
						
						if(step4ques1touchcount == 1) {
							storeTouchOption_step4[0] = attempValue;
							step4Ques1OptionTab1(storeTouchOption_step4[0]);
							prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						}
						
						else if(step4ques1touchcount > 1) {
							storeTouchOption_step4[1] = attempValue;
							step4Ques1OptionTab2(storeTouchOption_step4[0], storeTouchOption_step4[1], ansStep4[0], ansStep4[2]);
						}
						
						break;
						
					// Questions 2 to 7 of step 4 behave like ordinary single-answer questions,
					// each using slot quescount + 1 and the answer index noted with ansStep4.
					case 1:
						storeTouchOption_step4[2] = attempValue;
						validOrInvalidOption(storeTouchOption_step4[2], ansStep4[3]);
						break;
					
					case 2:
						storeTouchOption_step4[3] = attempValue;
						validOrInvalidOption(storeTouchOption_step4[3], ansStep4[2]);
						break;
						
					case 3:
						storeTouchOption_step4[4] = attempValue;
						validOrInvalidOption(storeTouchOption_step4[4], ansStep4[1]);
						break;
						
					case 4:
						storeTouchOption_step4[5] = attempValue;
						validOrInvalidOption(storeTouchOption_step4[5], ansStep4[3]);
						break;
			
					case 5:
						storeTouchOption_step4[6] = attempValue;
						validOrInvalidOption(storeTouchOption_step4[6], ansStep4[4]);
						break;
						
					case 6:
						storeTouchOption_step4[7] = attempValue;
						validOrInvalidOption(storeTouchOption_step4[7], ansStep4[5]);
						
						// disable next button
						prevAndNextBtnState(prevAndNextBtnIdsArr[1], 1);
						
						// enable unvisited pagination text
						pagination_tvIdsArr[0].setEnabled(true);
		            	pagination_tvIdsArr[1].setEnabled(true);
		            	pagination_tvIdsArr[2].setEnabled(true);
						break;
				}
				
				break;
		}
		
	}
	
	/**
	 * Does nothing for a null slot or an option with empty text. Otherwise it paints the picked
	 * view green if its text equals the answer and red if not, paints every option whose text
	 * equals the answer green, and disables all four. Example: with answer Dog and Cat picked, Cat
	 * turns red and Dog green; picking Dog leaves only Dog green.
	 */
	private void validOrInvalidOption(TextView attempValue, String ansStr) {
		
		// check attempt range value not null
		
		if(attempValue != null && attempValue.getText().toString().length() > 0) {
			
			// mark the attempted option valid or invalid
			attempValue.setBackgroundColor(attempValue.getText().equals(ansStr) == true ? validOptionBgColor : invalidOptionBgColor);
			attempValue.setTextColor(0xffffffff);
			
			// direct options are checked valid and invalid
			for(int i = 0; i < optionsTvIdsArr.length; i++) {
				
				if(optionsTvIdsArr[i].getText().equals(ansStr) == true) {
					optionsTvIdsArr[i].setBackgroundColor(validOptionBgColor);
	            	optionsTvIdsArr[i].setTextColor(0xffffffff);
				}
			}
			
			for(int i = 0; i < optionsTvIdsArr.length; i++) {
				optionsTvIdsArr[i].setEnabled(false);
			}

		}
	}
}
