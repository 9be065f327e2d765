/*
 * Builds an animated nine-step lesson screen that walks through drawing a distance-time line
 * graph. It starts with a four-quadrant grid and its lettered axes, then moves to a one-quadrant
 * grid that gains axis titles, value and time labels, six plotted rings and five joining segments.
 * The constructor first inflates the layout and calls declareParams to find views and set colors,
 * then draws every shape through LayoutViewFactory and plays an intro clip. Touching a step row
 * calls visibleInvisibleViews to jump straight to that step's state. The stepNAnimation methods
 * play a timed version of the same sequence and chain through the shared alphaAnim field.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t03.sc05;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Root view of the screen. Every looked-up view, animation and color is kept in a public field so
 * the helper methods and the anonymous listeners can share it. disposeAll is inherited from
 * DisposableRelativeLayout and is called from the screen-destroy hook that the constructor
 * registers.
 */
public class CustomView extends DisposableRelativeLayout {

	// VIEWS
	public TextView time1_TV, distanceFromCar_TV, time_TV;
	/**
	 * Containers found in declareParams. The LayoutViewFactory calls attach lines, rings and text
	 * into several of them, so every one must be found before any draw method runs.
	 */
	public RelativeLayout lineGraphCanvasLayout1, lineGraphCanvasLayout2,
			bottom_ScreenArea, timeLeftSideArrowLineLayout2,
			table_Layout, timeRightSideArrowLineLayout2,
			lineGraphPointLayout2, graphSideTextLayout2, lineArrowLayout2,
			parentRootLayout, rootContainer;
	/**
	 * Step list container; only steps9LayoutVisble animates it.
	 */
	public LinearLayout steps9_Layout;
	/**
	 * Per-step arrays filled in declareParams. stepsTVArr and txtVwBtnArr each hold nine entries,
	 * indexed by step number minus one. timeArr holds five time marks, and cordinateTvView holds
	 * the X, Y and zero labels in that order.
	 */
	public TextView[] stepsTVArr, timeArr, cordinateTvView, txtVwBtnArr;
	public TextView textHeader_TV;
	/**
	 * animStepsidsArr holds the nine views that the timed steps blink. touchLayoutidsArr holds the
	 * nine touch targets; they start disabled and are enabled when the intro clip ends or when
	 * step 9's final fade-in ends.
	 */
	public RelativeLayout[] animStepsidsArr, touchLayoutidsArr;
	
	/**
	 * Filled in the constructor after the draw calls, and other code reaches entries by index. For
	 * example, customViewsLAyout1[3] and [4] are the X and Y letter sets, and
	 * customViewsLAyout2[4] is the lone "20" label from drawTextForStep5. Reordering an array
	 * changes what visibleInvisibleViews and the step methods show.
	 */
	public View[] customViewsLAyout1, customViewsLAyout2, customViewsPoints, customViewsLines;
	// ANIMATION
	public TranslateAnimation translate, transAnim1, transAnim2, transAnim3, transAnim4, transAnim5,
			transAnim6, transAnim7, transAnim8, transAnim9;
	/**
	 * Every alphaAnimation call overwrites alphaAnim, and every translateAnimation call overwrites
	 * translate. A listener set on alphaAnim right after a call therefore lands on that call's
	 * animation only. Each numbered field holds one header animation built inside a step.
	 */
	public AlphaAnimation alphaAnim, alphaAnim1, alphaAnim2, alphaAnim3, alphaAnim4,
						   alphaAnim5, alphaAnim6, alphaAnim7, alphaAnim8;
	
	// DIMENSIONS
	final public int BLOCK_SIZE_3to9 = ResourceUtil.getDpAsPixelX(30);
	/**
	 * In dp the second grid area is 360 wide by 210 high, which is 12 columns by 7 rows of 30 dp
	 * blocks (12 × 30 = 360, 7 × 30 = 210). The point and segment coordinates are built from these
	 * values.
	 */
	final public int ROOTLAYOUT_2_WIDTH = (ResourceUtil.getDpAsPixelX(360));
	final public int ROOTLAYOUT_2_HEIGHT = (ResourceUtil.getDpAsPixelX(210));
	final public int NO_OF_ROWS_Layout2 = 7;
	final public int NO_OF_COLUMN_Layout2 = 12;

	/**
	 * The first grid has 14 rows by 24 columns of 15 dp blocks (14 × 15 = 210, 24 × 15 = 360). In
	 * dp it covers the same area as the second grid, with blocks half the size.
	 */
	final public int NO_OF_ROWS_Layout1 = 14;
	final public int NO_OF_COLUMN_Layout1 = 24;

	final public int BLOCK_SIZE_1_2 = ResourceUtil.getDpAsPixelX(15);
	/**
	 * Radius of each of the six rings drawn by pointOnGraphLayout2.
	 */
	final public int RADIUS = ResourceUtil.getDpAsPixelX(4);
	final public int TEXT_SIZE = (int) ResourceUtil.getScaledTextSize(16);

	// CLASSES AND OTHER
	public Typeface typeFace;
	public DrawUtils mathUtilObj;
	public LayoutViewFactory canvasObj;
	public ImageView distanceArrow_ImV, timeArrow_ImV;
	public Context ctx = null;
	/**
	 * Label sets made in declareParams. graphText holds the seven values in the order
	 * drawGraphSideTextLayout2 places them. The other two hold the X'/X and Y/O/Y' letters for the
	 * first grid.
	 */
	public String[] graphText, getGraphTextRootLayout1_x,
			getGraphTextRootLayout1_y;
	/**
	 * All of these are parsed in declareParams. The last three style the step labels: pressed
	 * while a finger is down, current for the active step, and visited for every other step.
	 */
	public int roundRecColor, gridLineColor, canvasSideTextColor,
			cordinateLineColor, arrowLineColor, lineGraphColor, pressedStepColor,
			currentStepColor, visitedStepColor;
	public RelativeLayout rlInstruction;

	/**
	 * The order here matters. Views are found, then shapes are drawn, then views the draws created
	 * are looked up, and only then are listeners and audio wired.
	 */
	public CustomView(Context context) {
		super(context);
		// Must be set before declareParams, because LayoutViewFactory.getInstance and every draw
		// call pass ctx.
		ctx = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with a null parent, so the inflater does not apply the XML root's
		// layout attributes. addView then attaches the tree with this layout's default parameters.
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g07_s02_l13_t03_sc05, null);
		addView(rootContainer);

		// Must come first. The draw methods read canvasObj, mathUtilObj, the colors, the label
		// arrays and the container fields that declareParams sets, and calling any of them earlier
		// would throw NullPointerException.
		declareParams();

		// Draws the rounded step boxes, then the first grid with its axes and letters. It then
		// draws the second grid, its value labels, its axes and arrow lines, then the segments and
		// rings into lineGraphPointLayout2, and last the step-5 "20" label.
		drawStepsRoundRec();
		drawGridLayout1();
		drawCordinateLineLayout1();
		drawGraphSideTextLayout1ForX();
		drawGraphSideTextLayout1ForY();
		drawGridLayout2();
		drawGraphSideTextLayout2();
		drawCordinateLineLayout2();
		lineOfGraphLayout2();
		pointOnGraphLayout2();
		
		drawTextForStep5();
		
		rlInstruction = (RelativeLayout) findViewById(R.id.rl_instruction);

		// Several of these ids are the ones the draw calls above passed to canvasObj, so these
		// lookups must stay after those calls.
		customViewsLAyout1 =  new View[]{findViewById(R.id.Sc02_gridLayout1_ID),findViewById(R.id.Sc02_cordinate_LineLayout1_Y_Id),
				findViewById(R.id.Sc02_cordinate_LineLayout1_X_Id),findViewById(R.id.Sc02_graph_SideText_X_Layout1_ID),findViewById(R.id.Sc02_graph_SideText_Y_Layout1_ID)};
		
		customViewsLAyout2 =  new View[]{findViewById(R.id.Sc02_grid2_ID),findViewById(R.id.Sc02_graph_SideText_Id),findViewById(R.id.Sc02_cordinate_Line_X_ID),
				findViewById(R.id.Sc02_cordinate_Line_Y_ID),findViewById(R.id.Sc02_02graph_SideText_Step5_Id),findViewById(R.id.arrowLine_ID),
				findViewById(R.id.timeLeftLine_ID),findViewById(R.id.timeRightLine_ID)};
		
		customViewsPoints =  new View[]{findViewById(R.id.point1_ID),findViewById(R.id.point2_ID),findViewById(R.id.point3_ID),findViewById(R.id.point4_ID),
				findViewById(R.id.point5_ID),findViewById(R.id.point6_ID)};
		
		customViewsLines =  new View[]{findViewById(R.id.line1_ID),findViewById(R.id.line2_ID),findViewById(R.id.line3_ID),findViewById(R.id.line4_ID),
				findViewById(R.id.line5_ID)};
		
		// Each touch target gets its own listener instance. Android calls an OnTouchListener only
		// while its view is enabled, so these stay inert until they are enabled later.
		for (int i = 0; i < touchLayoutidsArr.length; i++) {
			touchLayoutidsArr[i].setOnTouchListener(new StepSelectTouchListnerClass());
		}
		bottom_ScreenArea.setVisibility(View.VISIBLE);
		
		// Puts the screen in step 1's state: first grid and bare axes shown, second grid hidden.
		// The header text is set here, but the header stays invisible because declareParams hid
		// it, and it only appears when the overlay is clicked.
		visibleInvisibleViews("On a graph sheet, draw a straight horizontal and a vertical line perpendicular to each other.", 1);		

		ResourceUtil.playAudio("cbse_g07_s02_l13_sc_t3_02_b",
				new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						// After the intro clip, the overlay is shown and waits for a click.
						rlInstruction.setVisibility(View.VISIBLE);
						rlInstruction.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								// Shows the header and styles step 1 as pressed. toggleColor(0)
								// runs after that, so step 1 ends with the t3_01_b_01 background,
								// white text and currentStepColor.
								textHeader_TV.setVisibility(View.VISIBLE);
								ResourceUtil.setBackgroundCompat(txtVwBtnArr[0], new BitmapDrawable(getResources(),
										ResourceUtil.getPngBitmap("t3_01_b_02")));
								stepsTVArr[0].setTextColor(pressedStepColor);
								toggleColor(0);
								rlInstruction.setVisibility(View.GONE);
							}
						});

						// Manual stepping becomes possible only once the clip has finished.
						for (RelativeLayout layout : touchLayoutidsArr) {
							layout.setEnabled(true);
						}
					}
				});
		// When the screen is destroyed, views are disposed and the shared media player is
		// released.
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
	 * Sets the whole screen to the cumulative state of step n (1 to 9) with no animation, so any
	 * step can be reached in any order. It first resets every step button to the t3_01_b_03
	 * background with roundRecColor text, and every label to visitedStepColor; callers then
	 * restyle the chosen row. With n = 4, for example, the second grid, axes, X/Y/O labels, arrows
	 * and titles show, while time1_TV, the value labels, points and segments stay hidden.
	 */
	private void visibleInvisibleViews(String txtHeader, int n){
		textHeader_TV.setText(txtHeader);
		for (int i = 0; i < txtVwBtnArr.length; i++) {
			ResourceUtil.setBackgroundCompat(txtVwBtnArr[i], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_03")));
			txtVwBtnArr[i].setTextColor(roundRecColor);
			stepsTVArr[i].setTextColor(visitedStepColor);
		}
		//Layout 1
		lineGraphCanvasLayout1.setVisibility(n < 3 ? View.VISIBLE:View.INVISIBLE);
		if (n < 3) {
			customViewsLAyout1[0].setVisibility(View.VISIBLE);
			customViewsLAyout1[1].setVisibility(View.VISIBLE);
			customViewsLAyout1[2].setVisibility(View.VISIBLE);
			// The X and Y letter sets show only at exactly step 2, so step 1 shows bare axes.
			customViewsLAyout1[3].setVisibility(n == 2 ? View.VISIBLE:View.INVISIBLE);
			customViewsLAyout1[4].setVisibility(n == 2 ? View.VISIBLE:View.INVISIBLE);
		}
		//Layout 2
		parentRootLayout.setVisibility(n >= 3 ? View.VISIBLE:View.INVISIBLE);
		lineGraphCanvasLayout2.setVisibility(n >= 3 ? View.VISIBLE:View.INVISIBLE);
		customViewsLAyout2[0].setVisibility(n >= 3 ? View.VISIBLE:View.INVISIBLE);
		customViewsLAyout2[2].setVisibility(n >= 3 ? View.VISIBLE:View.INVISIBLE);
		customViewsLAyout2[3].setVisibility(n >= 3 ? View.VISIBLE:View.INVISIBLE);
		for (int i = 0; i < cordinateTvView.length; i++) {
			cordinateTvView[i].setVisibility(n >= 3 ? View.VISIBLE:View.INVISIBLE);
		}		
		customViewsLAyout2[5].setVisibility(n >= 4 ? View.VISIBLE:View.INVISIBLE);
		customViewsLAyout2[6].setVisibility(n >= 4 ? View.VISIBLE:View.INVISIBLE);
		customViewsLAyout2[7].setVisibility(n >= 4 ? View.VISIBLE:View.INVISIBLE);
		distanceArrow_ImV.setVisibility(n >= 4 ? View.VISIBLE:View.INVISIBLE);
		timeArrow_ImV.setVisibility(n >= 4 ? View.VISIBLE:View.INVISIBLE);
		distanceFromCar_TV.setVisibility(n >= 4 ? View.VISIBLE:View.INVISIBLE);
		time_TV.setVisibility(n >= 4 ? View.VISIBLE:View.INVISIBLE);
		
		// The "20" label appears only at exactly step 5, whereas time1_TV stays visible from step
		// 5 onward.
		customViewsLAyout2[4].setVisibility(n == 5 ? View.VISIBLE:View.INVISIBLE);
		time1_TV.setVisibility(n >= 5 ? View.VISIBLE:View.INVISIBLE);
		
		customViewsLAyout2[1].setVisibility(n >= 6 ? View.VISIBLE:View.INVISIBLE);
		for (int i = 0; i < timeArr.length; i++) {
			timeArr[i].setVisibility(n >= 6 ? View.VISIBLE:View.INVISIBLE);
		}
		// Points need both their container and themselves visible from 7 on. Segments share that
		// container and appear from 8. Step 9 shows the same views as step 8 and changes only the
		// header text.
		lineGraphPointLayout2.setVisibility(n >= 7 ? View.VISIBLE:View.INVISIBLE);
		for (int i = 0; i < customViewsPoints.length; i++) {
			customViewsPoints[i].setVisibility(n >= 7 ? View.VISIBLE:View.INVISIBLE);
		}
		for (int i = 0; i < customViewsLines.length; i++) {
			customViewsLines[i].setVisibility(n >= 8 ? View.VISIBLE:View.INVISIBLE);
		}
	}
	
	/**
	 * Timed step 1, with offsets counted from when this method runs. At 2 s the blink view fades
	 * out over 1 s. At 5 s the table slides in from 350 dp to the left while the first grid fades
	 * in. At 6 s the Y axis rises from 215 dp below and the X axis slides in from 361 dp to the
	 * left.
	 */
	private void step1Animation(){
		alphaAnimation(2000, 1000, 1.0f, 0.0f, animStepsidsArr[0]);
		// Must directly follow the alphaAnimation call above. The later alphaAnimation calls in
		// this method reassign alphaAnim, so setting the listener after them would attach it to a
		// grid animation instead.
		alphaAnim.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {				
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				// When the blink ends, the view fades back in over 500 ms after a 500 ms delay,
				// and step 1 gets current styling. The header is made visible at once and slides
				// down from 80 dp above after a 1 s delay.
				alphaAnimation(500, 500, 0.0f, 1.0f, animStepsidsArr[0]);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[0], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_01")));
				txtVwBtnArr[0].setTextColor(Color.WHITE);
				stepsTVArr[0].setTextColor(currentStepColor);
				
				transAnim1 = new TranslateAnimation(0, 0, ResourceUtil.getDpAsPixelX(-80), 0);
				textTranslateAnimation(transAnim1, 1000, View.VISIBLE, 1000, textHeader_TV);
				textHeader_TV.setText("On a graph sheet, draw a straight horizontal and a vertical line perpendicular to each other.");
			}
		});
		
		translateAnimation(5000, 1000, table_Layout, View.VISIBLE, ResourceUtil.getDpAsPixelX(-350), 0, 0, 0);
		alphaAnimation(5000, 1000, 0.0f, 1.0f, lineGraphCanvasLayout1);
		alphaAnimation(5000, 1000, 0.0f, 1.0f, customViewsLAyout1[0]);
		translateAnimation(6000, 1000, customViewsLAyout1[1], View.VISIBLE, 0, 0, ResourceUtil.getDpAsPixelX(215), 0);
		translateAnimation(6000, 1000, customViewsLAyout1[2], View.VISIBLE, ResourceUtil.getDpAsPixelX(-361), 0, 0, 0);
	}
	
	/**
	 * Timed step 2: the blink starts at 7 s. When it ends, step 2 becomes current and step 1
	 * returns to visited styling. The header then fades out over 1 s after a 1 s delay, and once
	 * faded it slides in with the new text. The X'/X letters fade in at 9 s and the Y/O/Y' letters
	 * at 10 s.
	 */
	private void step2Animation(){
		alphaAnimation(7000, 1000, 1.0f, 0.0f, animStepsidsArr[1]);
		alphaAnim.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {				
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				alphaAnimation(500, 500, 0.0f, 1.0f, animStepsidsArr[1]);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[1], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_01")));
				txtVwBtnArr[1].setTextColor(Color.WHITE);
				stepsTVArr[1].setTextColor(currentStepColor);
				
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[0], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_03")));
                     txtVwBtnArr[0].setTextColor(roundRecColor);
                     stepsTVArr[0].setTextColor(visitedStepColor);
                     
				alphaAnim1 = new AlphaAnimation(1.0f, 0.0f);
				// Clears the header's previous animation, including the end state held by
				// fillAfter, before the fade-out starts.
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
						transAnim2 = new TranslateAnimation(0, 0, ResourceUtil.getDpAsPixelX(-80), 0);
						// The text is swapped only after the fade-out ends, so the old text is
						// what fades and the new text arrives with the slide.
						textHeader_TV.clearAnimation();
						textTranslateAnimation(transAnim2, 0, View.VISIBLE, 1000, textHeader_TV);
						textHeader_TV.setText("Label XOX’ and YOY’ as shown in the figure. O being the intersection of the lines.");
					}
				});
				
			} // animListener
		}); // alphaAnim
		
		alphaAnimation(9000, 1000, 0.0f, 1.0f, customViewsLAyout1[3]);
		alphaAnimation(10000, 1000, 0.0f, 1.0f, customViewsLAyout1[4]);
		
	} // step 2 anim 	
	
	/**
	 * Timed step 3: the blink starts at 11 s. At 13 s the first grid fades out while the second
	 * fades in. At 14 s the Y axis slides in from 180 dp to the right and the X axis drops from
	 * 105 dp above. The zero, X and Y labels then fade in at 15, 16 and 17 s, so index 2 comes
	 * first.
	 */
	private void step3Animation(){
		alphaAnimation(11000, 1000, 1.0f, 0.0f, animStepsidsArr[2]);
		alphaAnim.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {				
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				alphaAnimation(500, 500, 0.0f, 1.0f, animStepsidsArr[2]);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[2], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_01")));
				txtVwBtnArr[2].setTextColor(Color.WHITE);
				stepsTVArr[2].setTextColor(currentStepColor);
				
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[1], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_03")));
                     txtVwBtnArr[1].setTextColor(roundRecColor);
                     stepsTVArr[1].setTextColor(visitedStepColor);
                     
				alphaAnim2 = new AlphaAnimation(1.0f, 0.0f);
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
						transAnim3 = new TranslateAnimation(0, 0, ResourceUtil.getDpAsPixelX(-80), 0);
						textHeader_TV.clearAnimation();
						textTranslateAnimation(transAnim3, 0, View.VISIBLE, 1000, textHeader_TV);
						textHeader_TV.setText("Since we are talking about positive quantities only, let’s focus on the area XOY, in which positive values are plotted.");
						
					}
				});
			} // animListener
		}); // alphaAnim
		
		alphaAnimation(13000, 1000, 1.0f, 0.0f, lineGraphCanvasLayout1);
		alphaAnimation(13000, 1000, 0.0f, 1.0f, lineGraphCanvasLayout2);
		
		translateAnimation(14000, 1000, customViewsLAyout2[3], View.VISIBLE, ResourceUtil.getDpAsPixelX(180), 0, 0, 0);
		translateAnimation(14000, 1000, customViewsLAyout2[2], View.VISIBLE, 0, 0, ResourceUtil.getDpAsPixelX(-105), 0);
		alphaAnimation(15000, 1000, 0.0f, 1.0f, cordinateTvView[2]);
		alphaAnimation(16000, 1000, 0.0f, 1.0f, cordinateTvView[0]);
		alphaAnimation(17000, 1000, 0.0f, 1.0f, cordinateTvView[1]);
	}
	
	/**
	 * Timed step 4: the blink starts at 18 s. The distance title fades in at 20 s, the vertical
	 * arrow line and its head at 21 s, and the time title at 22 s. The left time arrow line
	 * follows at 23 s, and the right line with its head at 24 s. This method fades the arrow
	 * containers, whereas visibleInvisibleViews toggles the line views inside them.
	 */
	private void step4Animation(){
		alphaAnimation(18000, 1000, 1.0f, 0.0f, animStepsidsArr[3]);
		alphaAnim.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {				
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				alphaAnimation(500, 500, 0.0f, 1.0f, animStepsidsArr[3]);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[3], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_01")));
				txtVwBtnArr[3].setTextColor(Color.WHITE);
				stepsTVArr[3].setTextColor(currentStepColor);
				
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[2], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_03")));
				txtVwBtnArr[2].setTextColor(roundRecColor);
				stepsTVArr[2].setTextColor(visitedStepColor);
				
				alphaAnim3 = new AlphaAnimation(1.0f, 0.0f);
				textHeader_TV.clearAnimation();
				textAlphaAnimation(alphaAnim3, 1000, 1000, textHeader_TV);
				
				alphaAnim3.setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation arg0) {
					}
					
					@Override
					public void onAnimationRepeat(Animation arg0) {
					}
					
					@Override
					public void onAnimationEnd(Animation arg0) {
						transAnim4 = new TranslateAnimation(0, 0, ResourceUtil.getDpAsPixelX(-80), 0);
						textHeader_TV.clearAnimation();
						textTranslateAnimation(transAnim4, 0, View.VISIBLE, 1000, textHeader_TV);
						textHeader_TV.setText("Decide which quantity to be shown on X-scale and which one on Y-scale. Since we are comparing distance travelled, it is plotted on the Y-axis, while time is plotted on the X-axis.");
					}
				});
			} // animListener
		}); // alphaAnim
		
		alphaAnimation(20000, 1000, 0.0f, 1.0f, distanceFromCar_TV);
		alphaAnimation(21000, 1000, 0.0f, 1.0f, lineArrowLayout2);
		alphaAnimation(21000, 1000, 0.0f, 1.0f, distanceArrow_ImV);
		
		alphaAnimation(22000, 1000, 0.0f, 1.0f, time_TV);
		alphaAnimation(23000, 1000, 0.0f, 1.0f, timeLeftSideArrowLineLayout2);
		alphaAnimation(24000, 1000, 0.0f, 1.0f, timeRightSideArrowLineLayout2);
		alphaAnimation(24000, 1000, 0.0f, 1.0f, timeArrow_ImV);
		
	}
	
	/**
	 * Timed step 5: the blink starts at 26 s, time1_TV fades in at 28 s and the lone "20" label at
	 * 29 s.
	 */
	private void step5Animation(){
		alphaAnimation(26000, 1000, 1.0f, 0.0f, animStepsidsArr[4]);
		alphaAnim.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {				
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				alphaAnimation(500, 500, 0.0f, 1.0f, animStepsidsArr[4]);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[4], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_01")));
				txtVwBtnArr[4].setTextColor(Color.WHITE);
				stepsTVArr[4].setTextColor(currentStepColor);
				
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[3], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_03")));
				txtVwBtnArr[3].setTextColor(roundRecColor);
				stepsTVArr[3].setTextColor(visitedStepColor);
				
				alphaAnim4 = new AlphaAnimation(1.0f, 0.0f);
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
						transAnim5 = new TranslateAnimation(0, 0, ResourceUtil.getDpAsPixelX(-80), 0);
						textHeader_TV.clearAnimation();
						textTranslateAnimation(transAnim5, 0, View.VISIBLE, 1000, textHeader_TV);

						textHeader_TV.setText("Depending on the maximum and minimum values, decide the scale for the X-axis and Y-axis. The plotting should be neither too small nor go out of the sheet. In this case, the X-axis can be 30 mins = 1 cm and Y-axis , 20 km = 1 cm.");

					}
				});
			} // animListener
		}); // alphaAnim
		
		alphaAnimation(28000, 1000, 0.0f, 1.0f, time1_TV);
		alphaAnimation(29000, 1000, 0.0f, 1.0f, customViewsLAyout2[4]);
	}
	
	/**
	 * Timed step 6: the blink starts at 31 s, the five time marks fade in at 32 s and the value
	 * labels at 33 s.
	 */
	private void step6Animation(){
		alphaAnimation(31000, 1000, 1.0f, 0.0f, animStepsidsArr[5]);
		alphaAnim.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {				
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				alphaAnimation(500, 500, 0.0f, 1.0f, animStepsidsArr[5]);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[5], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_01")));
				txtVwBtnArr[5].setTextColor(Color.WHITE);
				stepsTVArr[5].setTextColor(currentStepColor);
				
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[4], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_03")));
				txtVwBtnArr[4].setTextColor(roundRecColor);
				stepsTVArr[4].setTextColor(visitedStepColor);
				
				alphaAnim5 = new AlphaAnimation(1.0f, 0.0f);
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
						transAnim6 = new TranslateAnimation(0, 0, ResourceUtil.getDpAsPixelX(-80), 0);
						textHeader_TV.clearAnimation();
						textTranslateAnimation(transAnim6, 0, View.VISIBLE, 1000, textHeader_TV);
						textHeader_TV.setText("Label the marks on the X-axis and Y-axis on the basis of the scale decided. (X-axis 0:30 hr = 1 cm and Y-axis, 20 km = 1 cm).");
					}
				});
			} // animListener
		}); // alphaAnim 
		
		// Every mark gets the same 32 s offset, so all five appear together rather than one after
		// another.
		for (int i = 0; i < timeArr.length; i++) {
			alphaAnimation(32000, 1000, 0.0f, 1.0f, timeArr[i]);
		}
		alphaAnimation(33000, 1000, 0.0f, 1.0f, customViewsLAyout2[1]);
	}

	/**
	 * Timed step 7: the blink starts at 35 s, then one ring fades in per second from 37 s to 42 s,
	 * left to right in drawing order.
	 */
	private void step7Animation(){
		alphaAnimation(35000, 1000, 1.0f, 0.0f, animStepsidsArr[6]);
		alphaAnim.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {				
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				alphaAnimation(500, 500, 0.0f, 1.0f, animStepsidsArr[6]);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[6], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_01")));
				txtVwBtnArr[6].setTextColor(Color.WHITE);
				stepsTVArr[6].setTextColor(currentStepColor);
				
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[5], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_03")));
				txtVwBtnArr[5].setTextColor(roundRecColor);
				stepsTVArr[5].setTextColor(visitedStepColor);
				
				alphaAnim6 = new AlphaAnimation(1.0f, 0.0f);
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
						transAnim7 = new TranslateAnimation(0, 0, ResourceUtil.getDpAsPixelX(-80), 0);
						textHeader_TV.clearAnimation();
						textTranslateAnimation(transAnim7, 0, View.VISIBLE, 1000, textHeader_TV);
						textHeader_TV.setText("For every value on the X-axis, mark a dot in the XOY area for the corresponding Y-axis value.");
					}
				});
			} // animListener
		}); // alphaAnim 
		
		alphaAnimation(37000, 1000, 0.0f, 1.0f, customViewsPoints[0]);
		alphaAnimation(38000, 1000, 0.0f, 1.0f, customViewsPoints[1]);
		alphaAnimation(39000, 1000, 0.0f, 1.0f, customViewsPoints[2]);
		alphaAnimation(40000, 1000, 0.0f, 1.0f, customViewsPoints[3]);
		alphaAnimation(41000, 1000, 0.0f, 1.0f, customViewsPoints[4]);
		alphaAnimation(42000, 1000, 0.0f, 1.0f, customViewsPoints[5]);
	}
	
	/**
	 * Timed step 8: the blink starts at 44 s, then one segment fades in per second from 46 s to 50
	 * s. By then all six rings are already showing.
	 */
	private void step8Animation(){
		alphaAnimation(44000, 1000, 1.0f, 0.0f, animStepsidsArr[7]);
		alphaAnim.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {				
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				alphaAnimation(500, 500, 0.0f, 1.0f, animStepsidsArr[7]);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[7], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_01")));
				txtVwBtnArr[7].setTextColor(Color.WHITE);
				stepsTVArr[7].setTextColor(currentStepColor);
				
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[6], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_03")));
				txtVwBtnArr[6].setTextColor(roundRecColor);
				stepsTVArr[6].setTextColor(visitedStepColor);
				
				alphaAnim7 = new AlphaAnimation(1.0f, 0.0f);
				textHeader_TV.clearAnimation();
				textAlphaAnimation(alphaAnim7, 1000, 1000, textHeader_TV);
				
				alphaAnim7.setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation arg0) {
					}
					
					@Override
					public void onAnimationRepeat(Animation arg0) {
					}
					
					@Override
					public void onAnimationEnd(Animation arg0) {
						transAnim8 = new TranslateAnimation(0, 0, ResourceUtil.getDpAsPixelX(-80), 0);
						textHeader_TV.clearAnimation();
						textTranslateAnimation(transAnim8, 0, View.VISIBLE, 1000, textHeader_TV);
						textHeader_TV.setText("Join all the dots in sequence to complete the line graph.");
					}
				});
			} // animListener
		}); // alphaAnim 
		
		alphaAnimation(46000, 1000, 0.0f, 1.0f, customViewsLines[0]);
		alphaAnimation(47000, 1000, 0.0f, 1.0f, customViewsLines[1]);
		alphaAnimation(48000, 1000, 0.0f, 1.0f, customViewsLines[2]);
		alphaAnimation(49000, 1000, 0.0f, 1.0f, customViewsLines[3]);
		alphaAnimation(50000, 1000, 0.0f, 1.0f, customViewsLines[4]);
	}
	
	/**
	 * Timed step 9: the blink starts at 52 s. When it ends, the header is swapped as in the other
	 * steps, the overlay's behavior is replaced, and an end listener is added that reopens manual
	 * stepping.
	 */
	private void step9Animation(){
		alphaAnimation(52000, 1000, 1.0f, 0.0f, animStepsidsArr[8]);
		alphaAnim.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {				
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				alphaAnimation(500, 500, 0.0f, 1.0f, animStepsidsArr[8]);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[8], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_01")));
				txtVwBtnArr[8].setTextColor(Color.WHITE);
				stepsTVArr[8].setTextColor(currentStepColor);
				
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[7], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_03")));
				txtVwBtnArr[7].setTextColor(roundRecColor);
				stepsTVArr[7].setTextColor(visitedStepColor);
				
				alphaAnim8 = new AlphaAnimation(1.0f, 0.0f);
				textHeader_TV.clearAnimation();
				textAlphaAnimation(alphaAnim8, 1000, 1000, textHeader_TV);
				
				alphaAnim8.setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation arg0) {
					}
					
					@Override
					public void onAnimationRepeat(Animation arg0) {
					}
					
					@Override
					public void onAnimationEnd(Animation arg0) {
						transAnim9 = new TranslateAnimation(0, 0, ResourceUtil.getDpAsPixelX(-80), 0);
						textHeader_TV.clearAnimation();
						textTranslateAnimation(transAnim9, 0, View.VISIBLE, 1000, textHeader_TV);
						textHeader_TV.setText("Since we are plotting distance vs. time, this graph is called a distance-time graph.");				
						// From here on, clicking the overlay only hides it. It no longer restyles
						// step 1.
						rlInstruction.setOnClickListener(new OnClickListener() {
									
									@Override
									public void onClick(View v) {
										rlInstruction.setVisibility(View.GONE);						
									}
								});
								// new Handler() binds to the thread running this callback, which
								// is the UI thread for animation callbacks. The overlay therefore
								// reappears 1.7 s after the last header starts sliding in.
								new Handler().postDelayed(new Runnable() {
									
									@Override
									public void run() {
										rlInstruction.setVisibility(View.VISIBLE);						
									}
								}, 1700);
					}
				});
				
				// alphaAnim now holds the fade-in animation started above
				alphaAnim.setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation arg0) {				
					}
					
					@Override
					public void onAnimationRepeat(Animation arg0) {
						
					}
					
					@Override
					public void onAnimationEnd(Animation arg0) {
						// Step 9 is returned to visited styling and all nine touch targets are
						// enabled, so manual stepping opens once the timed sequence's last fade-in
						// ends.
						ResourceUtil.setBackgroundCompat(txtVwBtnArr[8], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_03")));
						txtVwBtnArr[8].setTextColor(roundRecColor);
						stepsTVArr[8].setTextColor(visitedStepColor);						
						
						for (int i = 0; i < touchLayoutidsArr.length; i++) {
							touchLayoutidsArr[i].setEnabled(true);				
						}
					}
				});
			} // animation listener
		}); // alphaAnimation 
	}//step 9 Animation

	/**
	 * AlphaAnimation on View with startOffset, duration and menuItem which
	 * should be of type View.
	 */
	private void alphaAnimation(int startoffset, int duration, float from,
			float to, View menuItem) {

		// Replaces the shared field on every call. The step methods depend on this to set a
		// listener on the animation that was just started.
		alphaAnim = new AlphaAnimation(from, to);
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(startoffset);
		menuItem.startAnimation(alphaAnim);
		// Visibility is set at once, not when the fade ends, and only a target of exactly 1.0f
		// gives VISIBLE; 0.0f or 0.5f both give INVISIBLE. fillAfter is not set, so once the
		// animation ends the view's look comes from this visibility, not from the animation's end
		// alpha.
		menuItem.setVisibility(to == 1.0f ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * Deltas are in pixels relative to the view's laid-out position, and every caller here ends at
	 * 0, 0, so views slide into place. Visibility is applied right away, and the translate field
	 * is overwritten on each call.
	 */
	private void translateAnimation(int offset, int duration,
			View menuItem, int visibilityTo, float fromXDelta, float toXDelta,
			float fromYDelta, float toYDelta) {
		translate = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta,
				toYDelta);
		translate.setDuration(duration);
		translate.setStartOffset(offset);
		menuItem.startAnimation(translate);
		menuItem.setVisibility(visibilityTo);
	}

	/**
	 * Unlike the other helpers, this one sets visibility before starting, and it takes a
	 * caller-built animation. fillAfter keeps the end transform; since every caller ends at a
	 * delta of 0, the header stays in place.
	 */
	private void textTranslateAnimation(
			TranslateAnimation transAnim, int offset,
			int visibilityTo, int duration, View menuItem) {
		menuItem.setVisibility(visibilityTo);
		transAnim.setDuration(duration);
		transAnim.setStartOffset(offset);
		transAnim.setFillAfter(true);
		menuItem.startAnimation(transAnim);
	}

	/**
	 * Slides the step list in from 124 dp to the right, over 1 s after a 500 ms delay.
	 */
	private void steps9LayoutVisble(){
		translateAnimation(500, 1000, steps9_Layout, View.VISIBLE, ResourceUtil.getDpAsPixelX(124), 0, 0, 0);		
	}
	
	/**
	 * Draws five 2 dp segments joining consecutive plotted points, with coordinates matching
	 * pointOnGraphLayout2 one for one, so each segment starts where the previous one ends. In
	 * blocks (b = BLOCK_SIZE_3to9), x is 1, 3, 5, 7, 9, 11 and y is 7, 6, 4.5, 3, 1, 0.5 measured
	 * down from the top, so the first point sits on the bottom edge. Halves use integer division:
	 * with b = 45 px, b/2 = 22 and 4b + b/2 = 202.
	 */
	private void lineOfGraphLayout2() {
		canvasObj.addLineWithId(ctx, lineGraphPointLayout2,
				R.id.line1_ID, new int[][] {
						{BLOCK_SIZE_3to9, ROOTLAYOUT_2_HEIGHT},
						{BLOCK_SIZE_3to9*3, BLOCK_SIZE_3to9 *6} }, lineGraphColor,
				ResourceUtil.getDpAsPixelX(2));
		
		canvasObj.addLineWithId(ctx, lineGraphPointLayout2,
				R.id.line2_ID, new int[][] {
						{BLOCK_SIZE_3to9*3, BLOCK_SIZE_3to9 *6},
						{BLOCK_SIZE_3to9*5, (BLOCK_SIZE_3to9*4) +(BLOCK_SIZE_3to9/2)} }, lineGraphColor,
				ResourceUtil.getDpAsPixelX(2));
		
		canvasObj.addLineWithId(ctx, lineGraphPointLayout2,
				R.id.line3_ID, new int[][] {
						{BLOCK_SIZE_3to9*5, (BLOCK_SIZE_3to9*4) +(BLOCK_SIZE_3to9/2)},
						{BLOCK_SIZE_3to9*7, BLOCK_SIZE_3to9 *3} }, lineGraphColor,
				ResourceUtil.getDpAsPixelX(2));
		
		canvasObj.addLineWithId(ctx, lineGraphPointLayout2,
				R.id.line4_ID, new int[][] {
						{BLOCK_SIZE_3to9*7, BLOCK_SIZE_3to9 *3},
						{BLOCK_SIZE_3to9*9, BLOCK_SIZE_3to9 } }, lineGraphColor,
				ResourceUtil.getDpAsPixelX(2));
		
		// The last segment rises only half a block over two columns, a flatter slope than the 1 to
		// 2 block rises before it.
		canvasObj.addLineWithId(ctx, lineGraphPointLayout2,
				R.id.line5_ID, new int[][] {
						{BLOCK_SIZE_3to9*9, BLOCK_SIZE_3to9 },
						{BLOCK_SIZE_3to9*11, BLOCK_SIZE_3to9 /2} }, lineGraphColor,
				ResourceUtil.getDpAsPixelX(2));
		
	} 

	/**
	 * Draws six white rings of RADIUS at the segment end points. Their ids point1 to point6 are
	 * looked up into customViewsPoints in that order, which sets the fade order in step 7.
	 */
	private void pointOnGraphLayout2()  {
		canvasObj.addRingView(ctx, lineGraphPointLayout2,
				R.id.point1_ID, Color.WHITE, new int[] {BLOCK_SIZE_3to9, ROOTLAYOUT_2_HEIGHT}, RADIUS);
		
		canvasObj.addRingView(ctx, lineGraphPointLayout2,
				R.id.point2_ID, Color.WHITE, new int[] {BLOCK_SIZE_3to9*3, BLOCK_SIZE_3to9 *6}, RADIUS);
		
		canvasObj.addRingView(ctx, lineGraphPointLayout2,
				R.id.point3_ID, Color.WHITE, new int[] {BLOCK_SIZE_3to9*5, (BLOCK_SIZE_3to9*4) +(BLOCK_SIZE_3to9/2)}, RADIUS);
		
		canvasObj.addRingView(ctx, lineGraphPointLayout2,
				R.id.point4_ID, Color.WHITE, new int[] {BLOCK_SIZE_3to9*7, BLOCK_SIZE_3to9 *3}, RADIUS);
		
		canvasObj.addRingView(ctx, lineGraphPointLayout2,
				R.id.point5_ID, Color.WHITE, new int[] {BLOCK_SIZE_3to9*9, BLOCK_SIZE_3to9 }, RADIUS);
		
		canvasObj.addRingView(ctx, lineGraphPointLayout2,
				R.id.point6_ID, Color.WHITE, new int[] {BLOCK_SIZE_3to9*11, BLOCK_SIZE_3to9 /2}, RADIUS);
	} 

	private void drawCordinateLineLayout2()  {
		canvasObj.addLineWithId(ctx, lineGraphCanvasLayout2,
				R.id.Sc02_cordinate_Line_Y_ID, new int[][] {
						{ResourceUtil.getDpAsPixelX(1), 0},
						{ResourceUtil.getDpAsPixelX(1),  ROOTLAYOUT_2_HEIGHT} }, cordinateLineColor,
				ResourceUtil.getDpAsPixelX(2));

		canvasObj.addLineWithId(ctx, lineGraphCanvasLayout2,
				R.id.Sc02_cordinate_Line_X_ID, new int[][] {
						{0, ROOTLAYOUT_2_HEIGHT},
						{ROOTLAYOUT_2_WIDTH,  ROOTLAYOUT_2_HEIGHT} }, cordinateLineColor,
				ResourceUtil.getDpAsPixelX(2));
		
		canvasObj.addLineWithId(ctx, lineArrowLayout2,
				R.id.arrowLine_ID, new int[][] {
						{ResourceUtil.getDpAsPixelX(9), 0},
						{ResourceUtil.getDpAsPixelX(9), ResourceUtil.getDpAsPixelX(225)} }, arrowLineColor,
				ResourceUtil.getDpAsPixelX(3));
		
		canvasObj.addLineWithId(ctx, timeLeftSideArrowLineLayout2,
				R.id.timeLeftLine_ID, new int[][] {
						{ResourceUtil.getDpAsPixelX(8), ResourceUtil.getDpAsPixelX(9)},
						{ResourceUtil.getDpAsPixelX(170), ResourceUtil.getDpAsPixelX(9)} }, arrowLineColor,
				ResourceUtil.getDpAsPixelX(3));
		
		canvasObj.addLineWithId(ctx, timeRightSideArrowLineLayout2,
				R.id.timeRightLine_ID, new int[][] {
						{ResourceUtil.getDpAsPixelX(10), ResourceUtil.getDpAsPixelX(5)},
						{ResourceUtil.getDpAsPixelX(180), ResourceUtil.getDpAsPixelX(5)} }, arrowLineColor,
				ResourceUtil.getDpAsPixelX(3));

	} 

	/**
	 * Draws the first grid into lineGraphCanvasLayout1 with [rows, columns] = [14, 24] of
	 * BLOCK_SIZE_1_2 blocks.
	 */
	private void drawGridLayout1()  {
		canvasObj.addColoredCircle(ctx, lineGraphCanvasLayout1,
				R.id.Sc02_gridLayout1_ID, 255, BLOCK_SIZE_1_2, new int[] {
						NO_OF_ROWS_Layout1, NO_OF_COLUMN_Layout1 }, gridLineColor);

	}

	/**
	 * Draws the second grid with [rows, columns] = [7, 12] of BLOCK_SIZE_3to9 blocks, matching the
	 * ROOTLAYOUT_2 size in dp.
	 */
	private void drawGridLayout2()  {
		canvasObj.addColoredCircle(ctx, lineGraphCanvasLayout2,
				R.id.Sc02_grid2_ID, 255, BLOCK_SIZE_3to9, new int[] {
						NO_OF_ROWS_Layout2, NO_OF_COLUMN_Layout2 }, gridLineColor);

	}
	
	/**
	 * The Y axis sits at column 13 (195 dp) and spans all 14 rows. The X axis sits at row 7 (105
	 * dp), halfway down, and runs from 0 to 25 blocks (375 dp). The axes cross at block (13, 7).
	 */
	private void drawCordinateLineLayout1()  {
		canvasObj.addLineWithId(ctx, lineGraphCanvasLayout1,
				R.id.Sc02_cordinate_LineLayout1_Y_Id, new int[][] {
						{BLOCK_SIZE_1_2* 13, 0},
						{BLOCK_SIZE_1_2* 13,  BLOCK_SIZE_1_2* 14} }, cordinateLineColor,
				ResourceUtil.getDpAsPixelX(2));
		canvasObj.addLineWithId(ctx, lineGraphCanvasLayout1,
				R.id.Sc02_cordinate_LineLayout1_X_Id, new int[][] {
						{0, BLOCK_SIZE_1_2* 7},
						{BLOCK_SIZE_1_2* 25,  BLOCK_SIZE_1_2* 7} }, cordinateLineColor,
				ResourceUtil.getDpAsPixelX(2));
	}
	
	/**
	 * Builds raw positions and passes them through mathUtilObj.scalePointsBoxed, which takes boxed
	 * Integers, hence Integer rather than int. X' goes at (3, 125); X and any later entry share
	 * (350, 125).
	 */
	private void drawGraphSideTextLayout1ForX(){
         Integer position[][] = new Integer[getGraphTextRootLayout1_x.length][2];
         
		
		for (int i = 0; i < getGraphTextRootLayout1_x.length; i++) {
			
             if (i == 0) {
            	 position[i][0] = 3;
             }else{
            	 position[i][0] = 350;
             }
             position[i][1] = 125;
		}
		 canvasObj.addTextShape(ctx, lineGraphCanvasLayout1,
					R.id.Sc02_graph_SideText_X_Layout1_ID, mathUtilObj
							.scalePointsBoxed(position),
					getGraphTextRootLayout1_x, canvasSideTextColor, TEXT_SIZE,
					255);
         
	}
	
	/**
	 * Y goes at (165, 15), O at (165, 121), and Y' plus any later entry at (165, 210). All share x
	 * = 165, so the three letters stack in one column.
	 */
	private void drawGraphSideTextLayout1ForY(){
        Integer position[][] = new Integer[getGraphTextRootLayout1_y.length][2];
        
		
		for (int i = 0; i < getGraphTextRootLayout1_y.length; i++) {
			
            if (i == 0) {
            	 position[i][1] = 15;
            	 position[i][0] = 165;
            }else if(i == 1){
            	position[i][0] = 165;
            	position[i][1] = 121;
            }else{
            	position[i][1] = 210;
            	position[i][0] = 165;
            }
		}
		 canvasObj.addTextShape(ctx, lineGraphCanvasLayout1,
					R.id.Sc02_graph_SideText_Y_Layout1_ID, mathUtilObj
							.scalePointsBoxed(position),
					getGraphTextRootLayout1_y, canvasSideTextColor, TEXT_SIZE,
					255);
        
	} 

	/**
	 * The first three labels get x = 2 and the rest x = 10, which matches the three-character
	 * "140", "120" and "100" coming before the two-character values. y comes from
	 * ViewHelper.multiplyAddInteger(i, 30, 30). The length follows graphText, so reordering that
	 * array moves values between the two x positions.
	 */
	private void drawGraphSideTextLayout2()  {
		Integer positon[][] = new Integer[graphText.length][2];

		for (int i = 0; i < graphText.length; i++) {
			if (i < 3) {
				positon[i][0] = 2;
			} else {
				positon[i][0] = 10;
			}
			positon[i][1] = ViewHelper.multiplyAddInteger(i, 30, 30);
		}
		canvasObj.addTextShape(ctx, graphSideTextLayout2,
				R.id.Sc02_graph_SideText_Id, mathUtilObj
						.scalePointsBoxed(positon),
				graphText, canvasSideTextColor, TEXT_SIZE,
				255);

	} 
	
	/**
	 * A single "20" label at (10, 210), the same x as the two-character values. It gets its own id
	 * so visibleInvisibleViews can show it only at step 5.
	 */
	private void drawTextForStep5(){
		Integer positon[][] = new Integer[1][2];
		
		String[] step5_String = {"20"};
        
        positon[0][0] = 10;
        positon[0][1] = 210;
        
		
		canvasObj.addTextShape(ctx, graphSideTextLayout2,
				R.id.Sc02_02graph_SideText_Step5_Id, mathUtilObj
						.scalePointsBoxed(positon),
				step5_String, canvasSideTextColor, TEXT_SIZE,
				255);
		
	}

	/**
	 * Gives each of the nine step boxes a rounded background with corner 14f in roundRecColor. It
	 * needs declareParams to have set roundRecColor and mathUtilObj first.
	 */
	private void drawStepsRoundRec()  {
		
		int[] viewsArr = {R.id.step1_Boundedlayout,R.id.step2_Boundedlayout, R.id.step3_Boundedlayout, R.id.step4_Boundedlayout,
				 R.id.step5_Boundedlayout, R.id.step6_Boundedlayout, R.id.step7_Boundedlayout, R.id.step8_Boundedlayout,
				 R.id.step9_Boundedlayout};		
		for (int i = 0; i < viewsArr.length; i++) {
			View views = findViewById(viewsArr[i]);
			mathUtilObj.setRoundedBackground(views, roundRecColor, 14f);
		}
	} // draw step round rect

	/**
	 * Looks up views inside the inflated tree, builds the label arrays and parses the colors. It
	 * also hides the header and disables every touch target, so nothing responds until the intro
	 * clip ends.
	 */
	private void declareParams() {
		canvasObj = LayoutViewFactory.getInstance(ctx);
		mathUtilObj = DrawUtils.getInstance();
		typeFace = mathUtilObj.loadFont(ctx, true, 'R');

		// The value order here fixes each value's position in drawGraphSideTextLayout2. The
		// letters go to the first grid, with X' on the left and Y above O above Y'.
		graphText = new String[] { "140", "120", "100", "80", "60", "40", "20" };
		getGraphTextRootLayout1_x = new String[] {"X'", "X"};
		getGraphTextRootLayout1_y = new String[] {"Y", "O", "Y'"};
		
		textHeader_TV = (TextView)findViewById(R.id.tv_textHeaderChange_02_b);
		textHeader_TV.setVisibility(View.INVISIBLE);
		
		bottom_ScreenArea = (RelativeLayout) findViewById(R.id.bottomLayout_Sc02);
		parentRootLayout = (RelativeLayout) findViewById(R.id.childLayout02);
		steps9_Layout = (LinearLayout) findViewById(R.id.steps9Layout);
		table_Layout = (RelativeLayout)findViewById(R.id.table);
		lineGraphCanvasLayout2 = (RelativeLayout)findViewById(R.id.canvasRootLayout2_b);
		graphSideTextLayout2 = (RelativeLayout)findViewById(R.id.sidetextLayout2);
		lineArrowLayout2 = (RelativeLayout)findViewById(R.id.arrowLineLayout2);
		timeLeftSideArrowLineLayout2 = (RelativeLayout)findViewById(R.id.timeleftsidearrowLayout2);
		timeRightSideArrowLineLayout2 = (RelativeLayout)findViewById(R.id.timerightsidearrowLayout2);
		lineGraphPointLayout2 = (RelativeLayout)findViewById(R.id.pointGraphLayout);
		
		lineGraphCanvasLayout1 = (RelativeLayout)findViewById(R.id.canvasRootLayout1_b);
		distanceArrow_ImV = (ImageView) findViewById(R.id.distanceArrowHead);
		timeArrow_ImV = (ImageView) findViewById(R.id.timeArrowHead);
		
		distanceFromCar_TV = (TextView)findViewById(R.id.distance_TV_02);
		time_TV = (TextView)findViewById(R.id.time_tv_02);
		time1_TV = (TextView)findViewById(R.id.time1_tv);

		roundRecColor = Color.parseColor("#263238");
		gridLineColor = Color.parseColor("#455a64");
		
		canvasSideTextColor = Color.parseColor("#78909c");
		cordinateLineColor = Color.parseColor("#b3fcff");
		arrowLineColor = Color.parseColor("#96a4ab");
		lineGraphColor = Color.parseColor("#ff80ab");
		
		pressedStepColor = Color.parseColor("#42a5f5");
		currentStepColor = Color.parseColor("#8e24aa");
		visitedStepColor = Color.parseColor("#ffffff");		
		
		// This id order decides which step each button index stands for. It must line up with
		// animStepsidsArr, touchLayoutidsArr and stepsTVArr.
		int[] viewsArrayTV = {R.id.btn_1001,R.id.btn_1002, R.id.btn_1003, R.id.btn_1004,
				 R.id.btn_1005, R.id.btn_1006, R.id.btn_1007, R.id.btn_1008,
				 R.id.btn_1009};
		
		txtVwBtnArr = new TextView[viewsArrayTV.length];
		for (int i = 0; i < viewsArrayTV.length; i++) {
			txtVwBtnArr[i] = (TextView) findViewById(viewsArrayTV[i]);
		}
		
		int[] viewsArr2 = {R.id.animstep1,R.id.animstep2, R.id.animstep3, R.id.animstep4,
				 R.id.animstep5, R.id.animstep6, R.id.animstep7, R.id.animstep8,
				 R.id.animstep9};		
		animStepsidsArr = new RelativeLayout[viewsArr2.length];
		for (int i = 0; i < viewsArr2.length; i++) {		
			 animStepsidsArr[i] = (RelativeLayout) findViewById(viewsArr2[i]);
		}
		
		int[] viewsArr3 = {R.id.touchLayout2001, R.id.touchLayout2002, R.id.touchLayout2003, R.id.touchLayout2004,
				  R.id.touchLayout2005, R.id.touchLayout2006,
				 R.id.touchLayout2007, R.id.touchLayout2008,
				 R.id.touchLayout2009 };		
		touchLayoutidsArr = new RelativeLayout[viewsArr3.length];
		for (int i = 0; i < viewsArr3.length; i++) {		
			 touchLayoutidsArr[i] = (RelativeLayout) findViewById(viewsArr3[i]);
			 // These stay disabled until the intro clip's completion callback or step 9's final
			 // listener enables them.
			 touchLayoutidsArr[i].setEnabled(false);
		}
		
		// Order is X, Y, zero; step 3 fades index 2 first, then 0, then 1.
		int[] viewsArr4 = {R.id.x_tv_02, R.id.y_tv_02, R.id.zero_tv_02};					
		cordinateTvView = new TextView[viewsArr4.length];
		for (int j = 0; j < cordinateTvView.length; j++) {		
			 cordinateTvView[j] = (TextView)findViewById(viewsArr4[j]);
		}
		
		int[] viewsArr5 = {R.id.time2, R.id.time3, R.id.time4, R.id.time5,
				R.id.time6};					
		timeArr = new TextView[viewsArr5.length];
		for (int m = 0; m < timeArr.length; m++) {		
			 timeArr[m] = (TextView)findViewById(viewsArr5[m]);
		}
		
		int[] viewsArr6 = {R.id.tv1_step, R.id.tv2_step, R.id.tv3_step, R.id.tv4_step, R.id.tv5_step, R.id.tv6_step,
				R.id.tv7_step, R.id.tv8_step, R.id.tv9_step};					
		stepsTVArr = new TextView[viewsArr6.length];
		for (int m = 0; m < viewsArr6.length; m++) {		
			 stepsTVArr[m] = (TextView)findViewById(viewsArr6[m]);
		}

	} // declareParams()

	
	/**
	 * Applies the current-step look to row i: the t3_01_b_01 background, white text, and
	 * currentStepColor on the label. It is the same styling the timed steps give on blink end.
	 */
	private void toggleColor(int i){
		 ResourceUtil.setBackgroundCompat(txtVwBtnArr[i], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_01_b_01")));
         txtVwBtnArr[i].setTextColor(Color.WHITE);
         stepsTVArr[i].setTextColor(currentStepColor);
	}

	/**
	 * The parameter shadows the field, so this leaves the shared alphaAnim untouched. fillAfter
	 * holds the header at its end alpha of 0 after a fade-out, which keeps it hidden until the
	 * follow-up listener calls clearAnimation.
	 */
	private void textAlphaAnimation(AlphaAnimation alphaAnim,
			int offset, int duration, View menuItem) {

		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(offset);
		alphaAnim.setFillAfter(true);
		menuItem.startAnimation(alphaAnim);

	}

	/**
	 * Maps each touch target to its step. On press it jumps the screen to that step and styles the
	 * row as pressed; on release it restyles the row as current. Actions other than down and up,
	 * such as ACTION_CANCEL, change nothing, so the pressed styling stays.
	 */
	class StepSelectTouchListnerClass implements OnTouchListener {

		public StepSelectTouchListnerClass() {
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				switch (v.getId()) {

				case R.id.touchLayout2001:
					// Each case passes its step number to visibleInvisibleViews and styles array
					// index step minus one as pressed, after the reset inside that call.
					visibleInvisibleViews("On a graph sheet, draw a straight horizontal and a vertical line perpendicular to each other.", 1);
					ResourceUtil.setBackgroundCompat(txtVwBtnArr[0], new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t3_01_b_02")));
					stepsTVArr[0].setTextColor(pressedStepColor);
					break;

				case R.id.touchLayout2002:
					visibleInvisibleViews("Label XOX’ and YOY’ as shown in the figure. O being the intersection of the lines.", 2);
					ResourceUtil.setBackgroundCompat(txtVwBtnArr[1], new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t3_01_b_02")));
					stepsTVArr[1].setTextColor(pressedStepColor);
					break;

				case R.id.touchLayout2003:
					visibleInvisibleViews("Since we are talking about positive quantities only, let’s focus on the area XOY, in which positive values are plotted.", 3);
					ResourceUtil.setBackgroundCompat(txtVwBtnArr[2], new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t3_01_b_02")));
					stepsTVArr[2].setTextColor(pressedStepColor);
					break;

				case R.id.touchLayout2004:
					visibleInvisibleViews("Decide which quantity to be shown on X-scale and which one on Y-scale. Since we are comparing distance travelled, it is plotted on the Y-axis, while time is plotted on the X-axis.", 4);
					ResourceUtil.setBackgroundCompat(txtVwBtnArr[3], new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t3_01_b_02")));
					stepsTVArr[3].setTextColor(pressedStepColor);
					break;

				case R.id.touchLayout2005:
					visibleInvisibleViews("Depending on the maximum and minimum values, decide the scale for the X-axis and Y-axis. " +
							"The plotting should be neither too small nor go out of the sheet. " +
							"In this case, the X-axis can be 30 mins = 1 cm and Y-axis , 20 km = 1 cm.", 5);
					ResourceUtil.setBackgroundCompat(txtVwBtnArr[4], new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t3_01_b_02")));
					stepsTVArr[4].setTextColor(pressedStepColor);
					break;

				case R.id.touchLayout2006:
					visibleInvisibleViews("Label the marks on the X-axis and Y-axis on the basis of the scale decided. (X-axis 0:30 hr = 1 cm and Y-axis, 20 km = 1 cm).", 6);
					ResourceUtil.setBackgroundCompat(txtVwBtnArr[5], new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t3_01_b_02")));
					stepsTVArr[5].setTextColor(pressedStepColor);
					break;

				case R.id.touchLayout2007:
					visibleInvisibleViews("For every value on the X-axis, mark a dot in the XOY area for the corresponding Y-axis value.", 7);
					ResourceUtil.setBackgroundCompat(txtVwBtnArr[6], new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t3_01_b_02")));
					stepsTVArr[6].setTextColor(pressedStepColor);
					break;

				case R.id.touchLayout2008:
					visibleInvisibleViews("Join all the dots in sequence to complete the line graph.", 8);
					ResourceUtil.setBackgroundCompat(txtVwBtnArr[7], new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t3_01_b_02")));
					stepsTVArr[7].setTextColor(pressedStepColor);
					break;

				case R.id.touchLayout2009:
					visibleInvisibleViews("Since we are plotting distance vs. time, this graph is called a distance-time graph.", 9);
					ResourceUtil.setBackgroundCompat(txtVwBtnArr[8], new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t3_01_b_02")));
					stepsTVArr[8].setTextColor(pressedStepColor);
					break;
				}
				break;

			case MotionEvent.ACTION_UP:
				switch (v.getId()) {

				// Release only restyles; the visible graph state was already set on press.
				case R.id.touchLayout2001:
					toggleColor(0);
					break;

				case R.id.touchLayout2002:
					toggleColor(1);
					break;

				case R.id.touchLayout2003:
					toggleColor(2);
					break;

				case R.id.touchLayout2004:
					toggleColor(3);
					break;

				case R.id.touchLayout2005:
					toggleColor(4);
					break;

				case R.id.touchLayout2006:
					toggleColor(5);
					break;

				case R.id.touchLayout2007:
					toggleColor(6);
					break;

				case R.id.touchLayout2008:
					toggleColor(7);
					break;

				case R.id.touchLayout2009:
					toggleColor(8);
					break;
				}
				break;

			}
			// Consuming every event keeps the gesture on this view, which is what lets the
			// matching ACTION_UP arrive.
			return true;
		} // OnTouch

	}

	/**
	 * Click handler that disables the tintBgChangeId view, fades it out over 500 ms and shows the
	 * bottom area. alphaAnimation hides that view at once and overwrites the shared alphaAnim
	 * field.
	 */
	class TintBgChangeClass implements OnClickListener {

		public TintBgChangeClass() {
		}

		@Override
		public void onClick(View v) {
			// The view is disabled before the fade, so it stops responding as soon as the click is
			// handled.
			findViewById(R.id.tintBgChangeId).setEnabled(false);
			alphaAnimation(0, 500, 1.0f, 0.0f, findViewById(R.id.tintBgChangeId));
			bottom_ScreenArea.setVisibility(View.VISIBLE);
		}
	}

}
