/*
 * Drives an eight-step pie-chart lesson screen: it inflates a layout, draws a ring, radius lines
 * and five coloured sectors into the pie chart layout, and shows the state of whichever step the
 * user touches. The constructor must call declareParams before the draw methods, because those
 * methods use the factory, layouts, colours and arcPoints that declareParams sets. Views are
 * looked up by id only after drawing, because the draw calls assign those ids. The eight touch
 * targets start disabled and are enabled when the opening audio completes. The step*Animation
 * methods play the steps on a fixed timeline of start offsets, chaining header-text changes
 * through animation listeners. Step buttons switch among three bitmaps, t3_01_b_01 with white
 * text, t3_01_b_02 and t3_01_b_03, the last used to reset every button.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t03.sc08;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * disposeAll, called from the screen-destroy listener in the constructor, is not defined here and
 * so comes from DisposableRelativeLayout.
 */
public class CustomView extends DisposableRelativeLayout{

	/**
	 * animCustomViewa holds, by index, the ring (0), the top radius line (1), the apple outline
	 * arc (2) and radius_ID1 to radius_ID4 (3 to 6). visibleInvisibleViews and the step animations
	 * index into it by these positions. fruitsFullArcViews runs apple, mango, grapes, banana,
	 * orange.
	 */
	public View[] animCustomViewa,fruitStrokeArcViews, fruitsFullArcViews;

	/**
	 * translate is overwritten by every translateAnimation call. transAnim1 to transAnim8 each
	 * hold the header slide of one step.
	 */
	public TranslateAnimation translate,transAnim1,transAnim2,transAnim3,transAnim4,transAnim5,transAnim6,transAnim7,transAnim8;

	/**
	 * alphaAnim always holds the animation from the latest alphaAnimation call, so a listener
	 * meant for a call must be attached straight after it. alphaAnim1 to alphaAnim7 hold the
	 * header fades of steps 2 to 8.
	 */
	public AlphaAnimation alphaAnim,alphaAnim1,alphaAnim2,alphaAnim3,alphaAnim4,alphaAnim5,alphaAnim6,alphaAnim7;

	/**
	 * All are found by id in declareParams. visibleInvisibleViews shows rootLayout1_1to3Step only
	 * for steps 1 to 3 and rootLayout2_4to8Step only for steps 4 to 8.
	 */
	public RelativeLayout rootContainer,bottomWorkingScreenLayout,tableLayoutStep1,tableLayoutStep2,tableLayoutStep3,tableLayoutStep4,
	pieChartLayout, appleCircleLayout,mangoCircleLayout,grapesCircleLayout, bananaCircleLayout,orangeCircleLayout, twoFruitLayoutStep8,
	threeFruitLayoutStep8,rlInstruction, rootLayout1_1to3Step,rootLayout2_4to8Step,table1RootLayout, table2RootLayout,table3RootLayout;

	/**
	 * Parallel arrays of eight, where index i is step i+1: the button whose background and text
	 * colour change, and the step label coloured along with it.
	 */
	public TextView [] txtVwBtnArr, stepsTVArr;

	public TextView textHeader_TV,ninetyDegree_TV;

	public LayoutViewFactory canvasObj;

	public DrawUtils mathUtilObj;

	/**
	 * animStepsidsArr holds the boxes each step animation fades out and back in. touchLayoutidsArr
	 * holds the eight touch targets in step order, each given a StepSelectTouchListnerClass.
	 */
	public RelativeLayout [] animStepsidsArr, touchLayoutidsArr;

	/**
	 * Offset passed to every arc call, set once in declareParams.
	 */
	public int [] arcPoints;
	
	/**
	 * All are parsed from hex strings in declareParams. roundRecColor fills the step boxes and
	 * colours idle button text; the last three colour the step labels.
	 */
	public int roundRecColor,pieChartStrokeColor,appleCircleColor,mangoCircleColor,grapesCircleColor,bananaCircleColor,
	orangeCircleColor,pressedStepColor,currentStepColor,visitedStepColor;

	/**
	 * Radius in pixels. The radius lines also use it as the centre coordinate, all meeting at
	 * (RADIUS, RADIUS).
	 */
	public final int RADIUS 	= 	ResourceUtil.getDpAsPixelX(100);

	/**
	 * CENTER_X and CENTER_Y both convert with the X helper and are read only when arcPoints is
	 * built.
	 */
	public final int CENTER_X 	= 	ResourceUtil.getDpAsPixelX(101);
	
	public final int CENTER_Y 	= 	ResourceUtil.getDpAsPixelX(101);
	
	/**
	 * Kept because every factory draw call takes the context as its first argument.
	 */
	public Context ctx = null;

	public LinearLayout Steps8WorkingLayout;

	/**
	 * The order inside matters: inflate, declareParams, draw, look up the drawn ids, then wire
	 * touches. Each stage needs fields or ids that the one before it creates.
	 */
	public CustomView(final Context ctx){

		super(ctx);	

		this.ctx=ctx;

		// Inflating with a null root ignores the XML root's layout parameters; addView then gives
		// it this layout's default parameters.
		rootContainer =(RelativeLayout) ((LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
		inflate(R.layout.cbse_g07_s02_l13_t03_sc08, null);

		addView(rootContainer);

		// Must come before the draw calls, which read canvasObj, pieChartLayout, arcPoints and the
		// colours set there.
		declareParams();		

		drawStepsRoundRec();
		drawPieChartCircle();	
		drawRadius();
		drawStrokeArc();

		drawFillArc();  

		// These lookups work only after the draw methods, because the ids are assigned by setId on
		// the views they add. Called earlier, findViewById would return null for them.
		animCustomViewa=new View[]{findViewById(R.id.pieChartCircle_ID), findViewById(R.id.radius_ID), findViewById(R.id.appleStrokeArc_id), 
				findViewById(R.id.radius_ID1), findViewById(R.id.radius_ID2), findViewById(R.id.radius_ID3), findViewById(R.id.radius_ID4)};

		fruitStrokeArcViews=new View[]{findViewById(R.id.mangoStrokeArc_id), findViewById(R.id.grapesStrokeArc_id),
		findViewById(R.id.bananaStrokeArc_id), findViewById(R.id.orangeStrokeArc_id)};

		fruitsFullArcViews= new View[]{findViewById(R.id.appleFullArc_id),findViewById(R.id.mangoFullArc_id),
		findViewById(R.id.grapesFullArc_id), findViewById(R.id.bananaFullArc_id), findViewById(R.id.orangeFullArc_id)};



		// The listeners attach now, but declareParams disabled every target. A disabled view does
		// not pass touches to its OnTouchListener, so nothing reacts until the audio completes.
		for(RelativeLayout touchLayoutidsObj:touchLayoutidsArr)
			touchLayoutidsObj.setOnTouchListener(new StepSelectTouchListnerClass());

		// Opens on step 1: only table 1 is shown and every button is reset to t3_01_b_03.
		visibleInvisibleViews("Calculate the sum of all the numerical values.", 1);
		
		bottomWorkingScreenLayout.setVisibility(View.VISIBLE);
		// When the narration ends, the instruction overlay appears and every step target is
		// enabled. The targets are enabled whether or not the overlay is ever tapped.
		ResourceUtil.playAudio("cbse_g07_s02_l13_sc_t3_03_b",new MediaPlayer.OnCompletionListener(){
			@Override
			public void onCompletion(MediaPlayer mp) {
				rlInstruction.setVisibility(View.VISIBLE);
				rlInstruction.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Tapping the overlay reveals the header hidden in declareParams and marks
						// step 1 as current before hiding the overlay.
						textHeader_TV.setVisibility(View.VISIBLE);
						ResourceUtil.setBackgroundCompat(txtVwBtnArr[0],new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_01_b_02")));;
						stepsTVArr[0].setTextColor(pressedStepColor);
						// Button 1 ends with the t3_01_b_01 background, white text and its label
						// in currentStepColor.
						currentStepColor(0);
						rlInstruction.setVisibility(View.GONE);
					}
				});
				for(RelativeLayout touchLayoutidsObj:touchLayoutidsArr)
					touchLayoutidsObj.setEnabled(true);
			}
		});
		// On screen destruction, disposeAll releases the views and the shared media player is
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

	private void steps8LayoutVisible(){
		// Slides Steps8WorkingLayout in from 124 dp to the right over 1000 ms after a 500 ms wait.
		// It is made visible at once, and during the offset it sits at the start position, because
		// an Animation applies its first frame before it starts by default.
		translateAnimation(500,1000,Steps8WorkingLayout,View.VISIBLE, ResourceUtil.getDpAsPixelX(124), 0, 0, 0);
	}

	private void drawFillArc(){ 
		// Adds one filled sector per fruit to pieChartLayout, and the constructor later gathers
		// their ids into fruitsFullArcViews. The angle pairs for grapes, banana and orange match
		// the outline arcs in drawStrokeArc; apple and mango use different pairs here.
		canvasObj.addPathWidth(ctx, pieChartLayout,arcPoints, appleCircleColor, RADIUS, 0, -90, 255).setId(R.id.appleFullArc_id);
		canvasObj.addPathWidth(ctx, pieChartLayout,arcPoints, mangoCircleColor, RADIUS, 360, 108, 255).setId(R.id.mangoFullArc_id);
		canvasObj.addPathWidth(ctx, pieChartLayout,arcPoints, grapesCircleColor, RADIUS, 108, 72, 255).setId(R.id.grapesFullArc_id);
		canvasObj.addPathWidth(ctx, pieChartLayout,arcPoints, bananaCircleColor, RADIUS, -126, -54, 255).setId(R.id.bananaFullArc_id);
		canvasObj.addPathWidth(ctx, pieChartLayout,arcPoints, orangeCircleColor, RADIUS, -90, -36, 255).setId(R.id.orangeFullArc_id);
	}	

	private void drawPieChartCircle(){
		// The outline ring gets {RADIUS, RADIUS}, the point where the radius lines meet, with a 2
		// dp stroke. Each fruit's circle layout then gets a small 10 dp white ring in that fruit's
		// colour.
		canvasObj.addRing(ctx, pieChartLayout, pieChartStrokeColor,new int[]{RADIUS,RADIUS} , ResourceUtil.getDpAsPixelX(99), 255, ResourceUtil.getDpAsPixelX(2), false).setId(R.id.pieChartCircle_ID);
		canvasObj.addRingView(ctx, appleCircleLayout, Color.WHITE, appleCircleColor, new int[]{ResourceUtil.getDpAsPixelX(10),ResourceUtil.getDpAsPixelX(10)}, ResourceUtil.getDpAsPixelX(10));
		canvasObj.addRingView(ctx, grapesCircleLayout, Color.WHITE, grapesCircleColor, new int[]{ResourceUtil.getDpAsPixelX(10),ResourceUtil.getDpAsPixelX(10)}, ResourceUtil.getDpAsPixelX(10));
		canvasObj.addRingView(ctx, mangoCircleLayout, Color.WHITE, mangoCircleColor, new int[]{ResourceUtil.getDpAsPixelX(10),ResourceUtil.getDpAsPixelX(10)}, ResourceUtil.getDpAsPixelX(10));
		canvasObj.addRingView(ctx, bananaCircleLayout, Color.WHITE, bananaCircleColor, new int[]{ResourceUtil.getDpAsPixelX(10),ResourceUtil.getDpAsPixelX(10)}, ResourceUtil.getDpAsPixelX(10));
		canvasObj.addRingView(ctx, orangeCircleLayout, Color.WHITE, orangeCircleColor, new int[]{ResourceUtil.getDpAsPixelX(10),ResourceUtil.getDpAsPixelX(10)}, ResourceUtil.getDpAsPixelX(10));

	}

	// Draw Radius of a circle
	private void drawRadius(){
		// Coordinates are pieChartLayout pixels with the meeting point at (RADIUS, RADIUS). This
		// line runs from (RADIUS, 0) down to it. radius_ID1 runs to (2·RADIUS, RADIUS), radius_ID3
		// to (0, RADIUS), and radius_ID2 and radius_ID4 to fixed dp points.
		canvasObj.addLine(ctx,pieChartLayout, new int[][] { new int[] { RADIUS, 0}, new int[] {  RADIUS,RADIUS }  }, pieChartStrokeColor, ResourceUtil.getDpAsPixelX(2)).setId(R.id.radius_ID);
		canvasObj.addLine(ctx,pieChartLayout, new int[][] { new int[] { RADIUS, RADIUS}, new int[] {   RADIUS * 2, RADIUS  }  }, pieChartStrokeColor, ResourceUtil.getDpAsPixelX(2)).setId(R.id.radius_ID1);
		canvasObj.addLine(ctx,pieChartLayout, new int[][] { new int[] { RADIUS, RADIUS}, new int[] {   ResourceUtil.getDpAsPixelX(69),  ResourceUtil.getDpAsPixelX(95) + RADIUS }  }, pieChartStrokeColor, ResourceUtil.getDpAsPixelX(2)).setId(R.id.radius_ID2);
		canvasObj.addLine(ctx,pieChartLayout, new int[][] { new int[] { RADIUS, RADIUS}, new int[] { 0, RADIUS }  }, pieChartStrokeColor, ResourceUtil.getDpAsPixelX(2)).setId(R.id.radius_ID3);
		canvasObj.addLine(ctx,pieChartLayout, new int[][] { new int[] { RADIUS, RADIUS}, new int[] {ResourceUtil.getDpAsPixelX(42), ResourceUtil.getDpAsPixelX(19)}  }, pieChartStrokeColor, ResourceUtil.getDpAsPixelX(2)).setId(R.id.radius_ID4);

	}	
	private void drawStepsRoundRec(){
		// The eight step boxes, in step order, get a rounded background in roundRecColor with a
		// corner value of 14.
		int [] stepsRoundRecidsArr={R.id.step1_Boundedlayout, R.id.step2_Boundedlayout, R.id.step3_Boundedlayout, R.id.step4_Boundedlayout,
				R.id.step5_Boundedlayout, R.id.step6_Boundedlayout,R.id.step7_Boundedlayout, R.id.step8_Boundedlayout};
		for(int i=0;i<stepsRoundRecidsArr.length;i++)
			mathUtilObj.setRoundedBackground(findViewById(stepsRoundRecidsArr[i]), roundRecColor, 14.0F);
	}

	private void drawStrokeArc(){
		// Adds the outline arc of each sector, all in the stroke colour. Only the apple arc goes
		// into animCustomViewa; the other four make up fruitStrokeArcViews.
		canvasObj.addPathFilled(ctx, pieChartLayout, arcPoints, pieChartStrokeColor, RADIUS, 0, 270, true).setId(R.id.appleStrokeArc_id);
		canvasObj.addPathFilled(ctx, pieChartLayout, arcPoints, pieChartStrokeColor, RADIUS, 0, 108, true).setId(R.id.mangoStrokeArc_id);
		canvasObj.addPathFilled(ctx, pieChartLayout, arcPoints, pieChartStrokeColor, RADIUS, 108, 72, true).setId(R.id.grapesStrokeArc_id);
		canvasObj.addPathFilled(ctx, pieChartLayout, arcPoints, pieChartStrokeColor, RADIUS, -126, -54, true).setId(R.id.bananaStrokeArc_id);
		canvasObj.addPathFilled(ctx, pieChartLayout, arcPoints, pieChartStrokeColor, RADIUS, -90, -36, true).setId(R.id.orangeStrokeArc_id);
	}

	private void declareParams() {
		// The shared factory and drawing helper both come from getInstance, not from new objects.
		canvasObj = LayoutViewFactory.getInstance(ctx);
		mathUtilObj = DrawUtils.getInstance();
		// If getDpAsPixelX returned 2n, CENTER_X would be 202 and RADIUS 200, so arcPoints would
		// be {202 - 200 - 1, 202 - 200 - 1} = {1, 1}.
		arcPoints = new int[]{CENTER_X - RADIUS -1, CENTER_Y - RADIUS -1};
		bottomWorkingScreenLayout=(RelativeLayout) findViewById(R.id.bottomScreen_PieChart);
		Steps8WorkingLayout=(LinearLayout) findViewById(R.id.steps8Layout);

		textHeader_TV=(TextView) findViewById(R.id.headerTextPieChart_tv);
		// Stays hidden until the instruction overlay is tapped in the constructor.
		textHeader_TV.setVisibility(View.INVISIBLE);
		ninetyDegree_TV=(TextView) findViewById(R.id.ninetyDegree_tv);
		rlInstruction=(RelativeLayout) findViewById(R.id.rl_instruction);

		appleCircleLayout=(RelativeLayout) findViewById(R.id.appleCircle_03);
		mangoCircleLayout=(RelativeLayout) findViewById(R.id.mangoCircle_03);
		grapesCircleLayout=(RelativeLayout) findViewById(R.id.grapesCircle_03);
		bananaCircleLayout=(RelativeLayout) findViewById(R.id.bananaCircle_03);
		orangeCircleLayout=(RelativeLayout) findViewById(R.id.orangeCircle_03);
		twoFruitLayoutStep8=(RelativeLayout) findViewById(R.id.twoFruitLayout);
		threeFruitLayoutStep8=(RelativeLayout) findViewById(R.id.ThreeFruitLayout);
		rootLayout1_1to3Step=(RelativeLayout) findViewById(R.id.rootLayout1to3);
		table1RootLayout=(RelativeLayout) findViewById(R.id.rootTable1Layout);
		tableLayoutStep1=(RelativeLayout) findViewById(R.id.tableStep1_03);
		table2RootLayout=(RelativeLayout) findViewById(R.id.rootTable2Layout);
		tableLayoutStep2=(RelativeLayout) findViewById(R.id.tableStep2_03);
		table3RootLayout=(RelativeLayout) findViewById(R.id.rootTable3Layout);
		tableLayoutStep3=(RelativeLayout) findViewById(R.id.tableStep3_03);
		rootLayout2_4to8Step=(RelativeLayout) findViewById(R.id.rootLayout4to8);
		tableLayoutStep4=(RelativeLayout) findViewById(R.id.tableStep4_03);
		pieChartLayout = (RelativeLayout) findViewById(R.id.pieChart_Layout03);

		roundRecColor=Color.parseColor("#263238");
		pieChartStrokeColor=Color.parseColor("#455a64");
		appleCircleColor=Color.parseColor("#f48fb1");
		mangoCircleColor=Color.parseColor("#26a69a");
		grapesCircleColor=Color.parseColor("#7cb342");
		bananaCircleColor=Color.parseColor("#ffab40");
		orangeCircleColor=Color.parseColor("#ff5722");

		pressedStepColor=Color.parseColor("#42a5f5");
		currentStepColor=Color.parseColor("#8e24aa");
		visitedStepColor=Color.parseColor("#ffffff");

		// The id arrays below each hold eight ids in step order. Index i in every resulting array
		// therefore refers to step i+1, which the touch listener and step methods assume.
		int[] txtVwBtnidsArr=new int[]{R.id.btn_1001, R.id.btn_1002, R.id.btn_1003, R.id.btn_1004, R.id.btn_1005, R.id.btn_1006, R.id.btn_1007, R.id.btn_1008};
		txtVwBtnArr=new TextView[txtVwBtnidsArr.length];
		for(int i=0;i<txtVwBtnidsArr.length;i++)
			txtVwBtnArr[i]=(TextView) findViewById(txtVwBtnidsArr[i]);

		int [] touchLayoutids=	new int[]{R.id.touchLayout1001, R.id.touchLayout1002, R.id.touchLayout1003, R.id.touchLayout1004,
				R.id.touchLayout1005, R.id.touchLayout1006, R.id.touchLayout1007, R.id.touchLayout1008};

		touchLayoutidsArr=new RelativeLayout [touchLayoutids.length];		
		for(int i=0;i<touchLayoutids.length;i++){
			touchLayoutidsArr[i]=(RelativeLayout) findViewById(touchLayoutids[i]);
			// Disabled until the opening narration completes, so touches cannot change steps while
			// it plays.
			touchLayoutidsArr[i].setEnabled(false);
		}


		int [] animStepsids=new int[]{R.id.animstep1, R.id.animstep2, R.id.animstep3, R.id.animstep4,
				R.id.animstep5, R.id.animstep6,R.id.animstep7, R.id.animstep8};
		animStepsidsArr=new RelativeLayout[animStepsids.length];
		for(int i=0;i<animStepsids.length;i++)
			animStepsidsArr[i]=(RelativeLayout)findViewById(animStepsids[i]);

		int [] stepsTVids=new int[]{R.id.tv1_step, R.id.tv2_step, R.id.tv3_step, R.id.tv4_step, R.id.tv5_step, R.id.tv6_step, R.id.tv7_step, R.id.tv8_step};
		stepsTVArr=new TextView[stepsTVids.length];
		for(int i=0;i<stepsTVids.length;i++)
			stepsTVArr[i]=(TextView)findViewById(stepsTVids[i]);	

	}	



	//To set alpha animation to views
	private void alphaAnimation(int startTime, int during, float fromAlpha, float ToAlpha, View view){
		// Replaces the shared alphaAnim field, which callers read right after this returns to
		// attach a listener. The view still draws while fading out, because a parent draws a child
		// that has an animation attached even when it is invisible.
		alphaAnim = new AlphaAnimation(fromAlpha, ToAlpha);
		alphaAnim.setDuration(during);
		// The offset counts from this call. Two calls with 32000 therefore start together,
		// whenever earlier animations end.
		alphaAnim.setStartOffset(startTime);
		view.startAnimation(alphaAnim);
		// Visibility is set at once: VISIBLE only when ToAlpha is exactly 1, INVISIBLE for any
		// other value, for example a fade to 0.5.
		view.setVisibility(ToAlpha==1?View.VISIBLE:View.INVISIBLE);
	}

	//To set translate animation to views
	private void translateAnimation(int startTime, int during, View view, int viewVisibility, float Xinitial, float Xfinal, float Yinitial, float Yfinal){
		// Deltas are pixels relative to the laid-out position. No fill-after is set, so the view
		// returns to that position at the end, which changes nothing for a slide ending at 0.
		translate = new TranslateAnimation(Xinitial,Xfinal, Yinitial, Yfinal);
		translate.setDuration(during);
		translate.setStartOffset(startTime);                                                                        
		view.startAnimation(translate);
		view.setVisibility(viewVisibility);

	}

	// To set alpha animation to the text 
	private void textAlphaAnimation(AlphaAnimation alpAnim, int startTime, int during, View view){
		// Unlike alphaAnimation, the caller builds and keeps the animation. Fill-after holds the
		// last frame, so a header faded to 0 stays hidden until clearAnimation and the next
		// animation.
		alpAnim.setDuration(during);
		alpAnim.setStartOffset(startTime);
		alpAnim.setFillAfter(true);
		view.startAnimation(alpAnim);
	}

	// To set translate animation to the text 
	private void textTranslateAnimation(TranslateAnimation translateName, int startTime, int viewVisibility, int during, View view){
		// Visibility is set before the animation starts, so the slide is drawn from its first
		// frame.
		view.setVisibility(viewVisibility);
		translateName.setDuration(during);
		translateName.setStartOffset(startTime);
		translateName.setFillAfter(true);
		view.startAnimation(translateName);

		
	}
	private void visibleInvisibleViews(String headerText, int step){

		// Shows the still state of one step, 1 to 8, with no animation. It sets the header text,
		// resets every button and label, then picks which tables and chart parts show.
		textHeader_TV.setText(headerText);

		// Runs over txtVwBtnArr's length and indexes stepsTVArr as well, which relies on both
		// arrays holding eight entries.
		for(int i=0;i<txtVwBtnArr.length;i++){
			ResourceUtil.setBackgroundCompat(txtVwBtnArr[i],new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_01_b_03")));;
			txtVwBtnArr[i].setTextColor(roundRecColor);
			stepsTVArr[i].setTextColor(visitedStepColor);
		}

		// For steps 1 to 3 the first root layout shows only that step's table. The chart views are
		// left as they are, since their root layout is hidden.
		rootLayout1_1to3Step.setVisibility(step<=3?View.VISIBLE:View.INVISIBLE);
		if(step<=3){
			table1RootLayout.setVisibility(step==1?View.VISIBLE:View.INVISIBLE);
			table2RootLayout.setVisibility(step==2?View.VISIBLE:View.INVISIBLE);
			table3RootLayout.setVisibility(step==3?View.VISIBLE:View.INVISIBLE);
		}

		rootLayout2_4to8Step.setVisibility(step>=4?View.VISIBLE:View.INVISIBLE);
		// From step 4 on, table 4, the chart and the ring always show and the radius lines build
		// up. For example, step 5 first hides indices 1 and 3 to 6, then shows 1 and 3 again, and
		// also shows ninetyDegree_TV. Steps 7 and 8 show no radius line at all.
		if(step>=4){
			tableLayoutStep4.setVisibility(step>=4?View.VISIBLE:View.INVISIBLE);
			pieChartLayout.setVisibility(step>=4?View.VISIBLE:View.INVISIBLE);
			animCustomViewa[0].setVisibility(View.VISIBLE);
			animCustomViewa[1].setVisibility(View.INVISIBLE);
			animCustomViewa[3].setVisibility(View.INVISIBLE);
			animCustomViewa[3].setVisibility(View.INVISIBLE);
			animCustomViewa[4].setVisibility(View.INVISIBLE);
			animCustomViewa[5].setVisibility(View.INVISIBLE);
			animCustomViewa[6].setVisibility(View.INVISIBLE);
			if(step==4)
				animCustomViewa[1].setVisibility(View.VISIBLE);
			if(step==5){
				animCustomViewa[1].setVisibility(View.VISIBLE);
				animCustomViewa[3].setVisibility(View.VISIBLE);
			}
			if(step==6){
				animCustomViewa[1].setVisibility(View.VISIBLE);
				animCustomViewa[3].setVisibility(View.VISIBLE);
				animCustomViewa[3].setVisibility(View.VISIBLE);
				animCustomViewa[4].setVisibility(View.VISIBLE);
				animCustomViewa[5].setVisibility(View.VISIBLE);
				animCustomViewa[6].setVisibility(View.VISIBLE);
			}
			ninetyDegree_TV.setVisibility(step==5?View.VISIBLE:View.INVISIBLE);
			// Outline arcs are hidden for every step from 4 to 8, while filled sectors show only
			// for 7 and 8.
			animCustomViewa[2].setVisibility(View.INVISIBLE);
			for(int i=0;i<fruitStrokeArcViews.length;i++)
				fruitStrokeArcViews[i].setVisibility(View.INVISIBLE); 
			for(int i=0;i<fruitsFullArcViews.length;i++)
				fruitsFullArcViews[i].setVisibility((step==7||step==8)?View.VISIBLE:View.INVISIBLE);
			twoFruitLayoutStep8.setVisibility(step==8?View.VISIBLE:View.INVISIBLE);
			threeFruitLayoutStep8.setVisibility(step==8?View.VISIBLE:View.INVISIBLE);
		}
	}
	private void step1Animation(){
		// Fades box 1 out from 2000 to 3000 ms. Its listener then fades the box back in, gives
		// button 1 the current look, and slides the header down from 80 dp above after 1000 ms.
		alphaAnimation(2000, 1000, 1, 0, animStepsidsArr[0]);
		alphaAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}				
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				alphaAnimation(500, 500, 0, 1, animStepsidsArr[0]);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[0],new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_01_b_01")));;
				txtVwBtnArr[0].setTextColor(Color.WHITE);
				stepsTVArr[0].setTextColor(currentStepColor);
				transAnim1 = new TranslateAnimation(0, 0, ResourceUtil.getDpAsPixelX(-80), 0);
				textTranslateAnimation(transAnim1,1000, View.VISIBLE, 1000, textHeader_TV);
				textHeader_TV.setText("Calculate the sum of all the numerical values.");
			}
		});
		// The steps 1–3 layout is shown first so that table 1 can be seen sliding in from 431 dp
		// left at 5000 ms, independent of the fade listener.
		rootLayout1_1to3Step.setVisibility(View.VISIBLE);
		translateAnimation(5000, 1000, tableLayoutStep1, View.VISIBLE, ResourceUtil.getDpAsPixelX(-431), 0, 0, 0);

	}
	private void step2Animation(){
		// Follows the step1Animation pattern at 8000 ms. Its listener also resets button 1 and
		// fades the header out over 1000 ms before sliding it back in with new text.
		alphaAnimation(8000, 1000, 1, 0, animStepsidsArr[1]);
		alphaAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}				
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				alphaAnimation(500, 500, 0, 1, animStepsidsArr[1]);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[1],new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_01_b_01")));;
				txtVwBtnArr[1].setTextColor(Color.WHITE);
				stepsTVArr[1].setTextColor(currentStepColor);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[0],new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_01_b_03")));;
				txtVwBtnArr[0].setTextColor(roundRecColor);
				stepsTVArr[0].setTextColor(visitedStepColor);
				alphaAnim1=new AlphaAnimation(1, 0);
				// Drops the fill-after frame of the previous header animation before the fade
				// starts.
				textHeader_TV.clearAnimation();
				textAlphaAnimation(alphaAnim1,  1000, 1000, textHeader_TV);
				alphaAnim1.setAnimationListener(new Animation.AnimationListener() {					
					@Override
					public void onAnimationStart(Animation animation) {}				
					@Override
					public void onAnimationRepeat(Animation animation) {}					
					@Override
					public void onAnimationEnd(Animation animation) {
						transAnim2 = new TranslateAnimation(0, 0, ResourceUtil.getDpAsPixelX(-80), 0);
						textHeader_TV.clearAnimation();
						// Offset 0 because this runs only after the fade-out has ended. The text
						// set on the next line is what slides in.
						textTranslateAnimation(transAnim2,0,  View.VISIBLE, 1000, textHeader_TV);
						textHeader_TV.setText("Divide each number by their sum.");
					}
				});
			}
		});
		// Table 2's root shows now, while at 11000 ms table 1 fades out and table 2 slides in from
		// 583 dp left.
		table2RootLayout.setVisibility(View.VISIBLE);
		alphaAnimation(11000, 1000, 1, 0, table1RootLayout);
		translateAnimation(11000, 1000, tableLayoutStep2, View.VISIBLE, ResourceUtil.getDpAsPixelX(-583), 0, 0, 0);

	}
	private void step3Animation(){
		// Third step at 14000 ms with the same chaining. Button 2 is reset and the header ends on
		// the multiply instruction.
		alphaAnimation(14000, 1000, 1, 0, animStepsidsArr[2]);
		alphaAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}				
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				alphaAnimation(500, 500, 0, 1, animStepsidsArr[2]);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[2],new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_01_b_01")));;
				txtVwBtnArr[2].setTextColor(Color.WHITE);
				stepsTVArr[2].setTextColor(currentStepColor);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[1],new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_01_b_03")));;
				txtVwBtnArr[1].setTextColor(roundRecColor);
				stepsTVArr[1].setTextColor(visitedStepColor);
				alphaAnim2=new AlphaAnimation(1, 0);
				textHeader_TV.clearAnimation();
				textAlphaAnimation(alphaAnim2,  1000, 1000, textHeader_TV);
				alphaAnim2.setAnimationListener(new Animation.AnimationListener() {					
					@Override
					public void onAnimationStart(Animation animation) {}				
					@Override
					public void onAnimationRepeat(Animation animation) {}					
					@Override
					public void onAnimationEnd(Animation animation) {
						transAnim3 = new TranslateAnimation(0, 0, ResourceUtil.getDpAsPixelX(-80), 0);
						textHeader_TV.clearAnimation();
						textTranslateAnimation(transAnim3,0,  View.VISIBLE, 1000, textHeader_TV);
						textHeader_TV.setText("Multiply the values obtained by 360°.");
					}
				});
			}
		});
		table3RootLayout.setVisibility(View.VISIBLE);
		// At 16000 ms table 2 fades out as table 3 slides in from 735 dp left.
		alphaAnimation(16000, 1000, 1, 0, table2RootLayout);
		translateAnimation(16000, 1000, tableLayoutStep3, View.VISIBLE, ResourceUtil.getDpAsPixelX(-735), 0, 0, 0);
	}
	private void step4Animation(){
		// Fourth step at 20000 ms, which moves the screen from the tables to the pie chart.
		alphaAnimation(20000, 1000, 1, 0, animStepsidsArr[3]);
		alphaAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}				
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				alphaAnimation(500, 500, 0, 1, animStepsidsArr[3]);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[3],new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_01_b_01")));;
				txtVwBtnArr[3].setTextColor(Color.WHITE);
				stepsTVArr[3].setTextColor(currentStepColor);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[2],new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_01_b_03")));;
				txtVwBtnArr[2].setTextColor(roundRecColor);
				stepsTVArr[2].setTextColor(visitedStepColor);
				alphaAnim3=new AlphaAnimation(1, 0);
				textHeader_TV.clearAnimation();
				textAlphaAnimation(alphaAnim3,  1000, 1000, textHeader_TV);
				alphaAnim3.setAnimationListener(new Animation.AnimationListener() {					
					@Override
					public void onAnimationStart(Animation animation) {}				
					@Override
					public void onAnimationRepeat(Animation animation) {}					
					@Override
					public void onAnimationEnd(Animation animation) {
						transAnim4 = new TranslateAnimation(0, 0, ResourceUtil.getDpAsPixelX(-80), 0);
						textHeader_TV.clearAnimation();
						textTranslateAnimation(transAnim4,0,  View.VISIBLE, 1000, textHeader_TV);
						textHeader_TV.setText("Draw a circle and one of its radii.");
					}
				});
			}
		});
		rootLayout2_4to8Step.setVisibility(View.VISIBLE);
		// The whole steps 1–3 layout fades out at 22000 ms while table 4 slides in from 494 dp
		// left.
		alphaAnimation(22000, 1000, 1, 0, rootLayout1_1to3Step);
		translateAnimation(22000, 1000, tableLayoutStep4, View.VISIBLE, ResourceUtil.getDpAsPixelX(-494), 0, 0, 0);		
		pieChartLayout.setVisibility(View.VISIBLE);
		// piechartAnimLayout is found by id here and is not kept in a field.
		findViewById(R.id.piechartAnimLayout).setVisibility(View.VISIBLE);
		animCustomViewa[2].setVisibility(View.INVISIBLE);

		// All arcs are hidden so the chart starts bare. The ring fades in at 24000 ms and the top
		// radius at 26000 ms.
		for(int i=0;i<fruitStrokeArcViews.length;i++)
			fruitStrokeArcViews[i].setVisibility(View.INVISIBLE); 
		for(int i=0;i<fruitsFullArcViews.length;i++)
			fruitsFullArcViews[i].setVisibility(View.INVISIBLE);

		alphaAnimation(24000, 1000, 0, 1, animCustomViewa[0]);
		alphaAnimation(26000, 1000, 0, 1, animCustomViewa[1]);
	}
	private void step5Animation(){
		// Fifth step at 30000 ms. At 32000 ms the right radius (index 3) and ninetyDegree_TV fade
		// in together.
		alphaAnimation(30000, 1000, 1, 0, animStepsidsArr[4]);
		alphaAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}				
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				alphaAnimation(500, 500, 0, 1, animStepsidsArr[4]);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[4],new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_01_b_01")));;
				txtVwBtnArr[4].setTextColor(Color.WHITE);
				stepsTVArr[4].setTextColor(currentStepColor);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[3],new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_01_b_03")));;
				txtVwBtnArr[3].setTextColor(roundRecColor);
				stepsTVArr[3].setTextColor(visitedStepColor);
				alphaAnim4=new AlphaAnimation(1, 0);
				textHeader_TV.clearAnimation();
				textAlphaAnimation(alphaAnim4,  1000, 1000, textHeader_TV);
				alphaAnim4.setAnimationListener(new Animation.AnimationListener() {					
					@Override
					public void onAnimationStart(Animation animation) {}				
					@Override
					public void onAnimationRepeat(Animation animation) {}					
					@Override
					public void onAnimationEnd(Animation animation) {
						transAnim5 = new TranslateAnimation(0, 0, ResourceUtil.getDpAsPixelX(-80), 0);
						textHeader_TV.clearAnimation();
						textTranslateAnimation(transAnim5,0,  View.VISIBLE, 1000, textHeader_TV);
						textHeader_TV.setText("Taking that radius as the base, draw the first sector with the angle calculated.");
					}
				});
			}
		});
		alphaAnimation(32000, 1000, 0, 1, animCustomViewa[3]);
		alphaAnimation(32000, 1000, 0, 1, ninetyDegree_TV);
	}
	private void step6Animation(){
		// Sixth step at 36000 ms. Its listener also fades ninetyDegree_TV out, and at 39000 ms the
		// radius lines at indices 4 to 6 fade in together.
		alphaAnimation(36000, 1000, 1, 0, animStepsidsArr[5]);
		alphaAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}				
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				alphaAnimation(500, 500, 0, 1, animStepsidsArr[5]);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[5],new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_01_b_01")));;
				txtVwBtnArr[5].setTextColor(Color.WHITE);
				stepsTVArr[5].setTextColor(currentStepColor);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[4],new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_01_b_03")));;
				txtVwBtnArr[4].setTextColor(roundRecColor);
				stepsTVArr[4].setTextColor(visitedStepColor);
				// Replacing alphaAnim here does not detach this listener, because it is already
				// attached to its own animation object.
				alphaAnimation(500, 500, 1, 0,ninetyDegree_TV);
				alphaAnim5=new AlphaAnimation(1, 0);
				textHeader_TV.clearAnimation();
				textAlphaAnimation(alphaAnim5,  1000, 1000, textHeader_TV);
				alphaAnim5.setAnimationListener(new Animation.AnimationListener() {					
					@Override
					public void onAnimationStart(Animation animation) {}				
					@Override
					public void onAnimationRepeat(Animation animation) {}					
					@Override
					public void onAnimationEnd(Animation animation) {
						transAnim6 = new TranslateAnimation(0, 0, ResourceUtil.getDpAsPixelX(-80), 0);
						textHeader_TV.clearAnimation();
						textTranslateAnimation(transAnim6,0,  View.VISIBLE, 1000, textHeader_TV);
						textHeader_TV.setText("Similarly, draw the other sectors in the remaining area of the circle with the angles given.");
					}
				});
			}
		});
		alphaAnimation(39000, 1000, 0, 1, animCustomViewa[4]);
		alphaAnimation(39000, 1000, 0, 1, animCustomViewa[5]);
		alphaAnimation(39000, 1000, 0, 1, animCustomViewa[6]);
	}
	private void step7Animation(){
		// Seventh step at 43000 ms. The five filled sectors then fade in one per second from 45000
		// ms, apple first and orange last.
		alphaAnimation(43000, 1000, 1, 0, animStepsidsArr[6]);
		alphaAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}				
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				alphaAnimation(500, 500, 0, 1, animStepsidsArr[6]);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[6],new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_01_b_01")));;
				txtVwBtnArr[6].setTextColor(Color.WHITE);
				stepsTVArr[6].setTextColor(currentStepColor);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[5],new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_01_b_03")));;
				txtVwBtnArr[5].setTextColor(roundRecColor);
				stepsTVArr[5].setTextColor(visitedStepColor);
				alphaAnim6=new AlphaAnimation(1, 0);
				textHeader_TV.clearAnimation();
				textAlphaAnimation(alphaAnim6,  1000, 1000, textHeader_TV);
				alphaAnim6.setAnimationListener(new Animation.AnimationListener() {					
					@Override
					public void onAnimationStart(Animation animation) {}				
					@Override
					public void onAnimationRepeat(Animation animation) {}					
					@Override
					public void onAnimationEnd(Animation animation) {
						transAnim7 = new TranslateAnimation(0, 0, ResourceUtil.getDpAsPixelX(-80), 0);
						textHeader_TV.clearAnimation();
						textTranslateAnimation(transAnim7,0,  View.VISIBLE, 1000, textHeader_TV);
						textHeader_TV.setText("Colour each sector with a different colour for distinction.");
					}
				});
			}
		});
		alphaAnimation(45000, 1000, 0, 1, fruitsFullArcViews[0]);
		alphaAnimation(46000, 1000, 0, 1, fruitsFullArcViews[1]);
		alphaAnimation(47000, 1000, 0, 1, fruitsFullArcViews[2]);
		alphaAnimation(48000, 1000, 0, 1, fruitsFullArcViews[3]);
		alphaAnimation(49000, 1000, 0, 1, fruitsFullArcViews[4]);
	}
	private void step8Animation(){
		// Last step at 53000 ms. After the header slides in with the labelling instruction, the
		// instruction overlay appears 1500 ms later and hides again when tapped.
		alphaAnimation(53000, 1000, 1, 0, animStepsidsArr[7]);
		alphaAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}				
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				alphaAnimation(500, 500, 0, 1, animStepsidsArr[7]);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[7],new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_01_b_01")));;
				txtVwBtnArr[7].setTextColor(Color.WHITE);
				stepsTVArr[7].setTextColor(currentStepColor);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[6],new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_01_b_03")));;
				txtVwBtnArr[6].setTextColor(roundRecColor);
				stepsTVArr[6].setTextColor(visitedStepColor);
				alphaAnim7=new AlphaAnimation(1, 0);
				textHeader_TV.clearAnimation();
				textAlphaAnimation(alphaAnim7,  1000, 1000, textHeader_TV);
				alphaAnim7.setAnimationListener(new Animation.AnimationListener() {					
					@Override
					public void onAnimationStart(Animation animation) {}				
					@Override
					public void onAnimationRepeat(Animation animation) {}					
					@Override
					public void onAnimationEnd(Animation animation) {
						transAnim8 = new TranslateAnimation(0, 0, ResourceUtil.getDpAsPixelX(-80), 0);
						textHeader_TV.clearAnimation();
						textTranslateAnimation(transAnim8, 0, View.VISIBLE, 1000, textHeader_TV);
						textHeader_TV.setText("Add labels in terms of value or percentage.");	
						// new Handler() binds to the calling thread's looper. Animation callbacks
						// run on the UI thread, so the overlay is changed there.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								rlInstruction.setVisibility(View.VISIBLE);
								rlInstruction.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										rlInstruction.setVisibility(View.GONE);
									}
								});							
							}
						}, 1500);
						
					}
				});
			}
		});
		// Both fruit label layouts fade in together at 56000 ms.
		alphaAnimation(56000, 1000, 0, 1, twoFruitLayoutStep8);
		alphaAnimation(56000, 1000, 0, 1, threeFruitLayoutStep8);
		// alphaAnim now holds the animation from the second call above. This listener therefore
		// fires when threeFruitLayoutStep8 finishes fading in, about 57000 ms. It then enables
		// every step target and resets button 8.
		alphaAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}				
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				for(int i=0;i<touchLayoutidsArr.length;i++)
					touchLayoutidsArr[i].setEnabled(true);
				ResourceUtil.setBackgroundCompat(txtVwBtnArr[7],new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_01_b_03")));;
				txtVwBtnArr[7].setTextColor(roundRecColor);
				stepsTVArr[7].setTextColor(visitedStepColor);
			}
		});
	}
	class TintBgChangePieChartClass implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			// The tint view is disabled first so later clicks do not fire, then fades out over 500
			// ms and becomes invisible while the bottom screen shows.
			findViewById(R.id.tintTV_pieChart).setEnabled(false);
			alphaAnimation(0, 500, 1, 0, findViewById(R.id.tintTV_pieChart));
			bottomWorkingScreenLayout.setVisibility(View.VISIBLE);
		}	
	}

	/**
	 * Handles the eight step targets by view id: ACTION_DOWN shows the touched step's still state
	 * and ACTION_UP marks that step current.
	 */
	class StepSelectTouchListnerClass implements View.OnTouchListener{

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Other actions, such as ACTION_MOVE or ACTION_CANCEL, match no case and only reach
			// the return.
			switch(event.getAction()){

			case MotionEvent.ACTION_DOWN: 
				// Each case passes the header text and the 1-based step while indexing arrays
				// 0-based. For example, touchLayout1005 uses index 4 and step 5.
				switch(v.getId()){
				case R.id.touchLayout1001:
					ResourceUtil.setBackgroundCompat(txtVwBtnArr[0],new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_01_b_02")));;
					stepsTVArr[0].setTextColor(pressedStepColor);
					visibleInvisibleViews("Calculate the sum of all the numerical values.", 1);
					break;
				case R.id.touchLayout1002:
					ResourceUtil.setBackgroundCompat(txtVwBtnArr[1],new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_01_b_02")));;
					stepsTVArr[1].setTextColor(pressedStepColor);
					visibleInvisibleViews("Divide each number by their sum.", 2);
					break;
				case R.id.touchLayout1003:
					ResourceUtil.setBackgroundCompat(txtVwBtnArr[2],new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_01_b_02")));;
					stepsTVArr[2].setTextColor(pressedStepColor);
					visibleInvisibleViews("Multiply the values obtained by 360°.", 3);
					break;
				case R.id.touchLayout1004:
					ResourceUtil.setBackgroundCompat(txtVwBtnArr[3],new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_01_b_02")));;
					stepsTVArr[3].setTextColor(pressedStepColor);
					visibleInvisibleViews("Draw a circle and one of its radii.", 4);
					break;
				case R.id.touchLayout1005:
					ResourceUtil.setBackgroundCompat(txtVwBtnArr[4],new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_01_b_02")));;
					stepsTVArr[4].setTextColor(pressedStepColor);
					visibleInvisibleViews("Taking that radius as the base, draw the first sector with the angle calculated.", 5);
					break;		
				case R.id.touchLayout1006:
					ResourceUtil.setBackgroundCompat(txtVwBtnArr[5],new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_01_b_02")));;
					stepsTVArr[5].setTextColor(pressedStepColor);
					visibleInvisibleViews("Similarly, draw the other sectors in the remaining area of the circle with the angles given.", 6);
					break;
				case R.id.touchLayout1007:
					ResourceUtil.setBackgroundCompat(txtVwBtnArr[6],new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_01_b_02")));;
					stepsTVArr[6].setTextColor(pressedStepColor);
					visibleInvisibleViews("Colour each sector with a different colour for distinction.", 7);
					break;
				case R.id.touchLayout1008:
					ResourceUtil.setBackgroundCompat(txtVwBtnArr[7],new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_01_b_02")));;
					stepsTVArr[7].setTextColor(pressedStepColor);
					visibleInvisibleViews("Add labels in terms of value or percentage.", 8);
					break;
				// An id outside the eight targets changes nothing.
				default:
					break;
				}
				break;
			case MotionEvent.ACTION_UP:
				// The index for each id matches the one used on ACTION_DOWN for the same target.
				switch(v.getId()){
				case R.id.touchLayout1001:
					currentStepColor(0);
					break;
				case R.id.touchLayout1002:
					currentStepColor(1);
					break;
				case R.id.touchLayout1003:
					currentStepColor(2);
					break;
				case R.id.touchLayout1004:
					currentStepColor(3);
					break;
				case R.id.touchLayout1005:
					currentStepColor(4);
					break;
				case R.id.touchLayout1006:
					currentStepColor(5);
					break;
				case R.id.touchLayout1007:
					currentStepColor(6);
					break;
				case R.id.touchLayout1008:
					currentStepColor(7);
					break;
				default:
					break;
				}	
				break;
			}
			// Returning true consumes every action. Without it this view would not receive the
			// ACTION_UP that follows ACTION_DOWN.
			return true;			
		}
	}
	/**
	 * Gives button step, 0 to 7, the t3_01_b_01 background and white text, and colours its label.
	 * The method shares its name with the int field currentStepColor read on the last line; Java
	 * keeps methods and fields apart, so the call form picks the method. A step outside 0 to 7
	 * throws ArrayIndexOutOfBoundsException.
	 */
	private void currentStepColor(int step){

		ResourceUtil.setBackgroundCompat(txtVwBtnArr[step],new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_01_b_01")));;
		txtVwBtnArr[step].setTextColor(Color.WHITE);
		stepsTVArr[step].setTextColor(currentStepColor);
	}
}
