/*
 * Runs an eight-step exercise on one screen. The learner fills in the cumulative-frequency table,
 * picks axis scales and kinks, plots and joins the less-than and more-than ogive points on a grid,
 * marks where the two ogives cross, and types the median. curStepNo decides what each canvas touch
 * and button does. The bottom actions check (evaluateStep methods), reveal (showAnsStep methods)
 * or clear (resetScreen) the current step, and the feedback button calls closeRespAction, which
 * either unlocks wrong inputs or starts the next generateStep method. Points and lines are views
 * added to vertexLayout under counter-issued ids, with their grid corners kept in the SparseArray
 * and map fields that evaluation compares with retAnsVertexPos.
 */
package com.bradenor.dalbetro.interaction.g10.s01.l14.t04.sc09;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.store.AppUtils;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.CircleView;
import app.quiz.drawing.LabeledLine;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g10.s01.l14.t04.MathCommon.MyCommonMethods;
import com.bradenor.dalbetro.interaction.g10.s01.l14.t04.MathCommon.VerticalScrollView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * All step state lives in public fields that the step methods and inner listeners read and write
 * directly. The inner listeners keep no state of their own and branch on curStepNo, so a listener
 * attached in one step behaves differently once curStepNo advances.
 */
public class CustomView extends DisposableRelativeLayout {

	public Context myCtx = null;
	public RelativeLayout rootContainer;
	/**
	 * Outcome of the most recent check or reveal. closeRespAction reads it to choose between
	 * unlocking wrong inputs and starting the next step, and resetScreen sets it back to false.
	 */
	public boolean isCorrectStep;
	
	public RelativeLayout secondStepLayout;
	public RelativeLayout graphLayout;
	public RelativeLayout canvasLayout;
	public RelativeLayout vertexLayout;
	public RelativeLayout bargraphLayout;
	public ImageView secondStepImgView;
	public ImageView thirdStepImgView;
	public ImageView fourthStepImgView;
	public ImageView thirdStepImgView2;
	public ImageView fourthStepImgView2;
	public ImageView fifthStepImgView;
	public Spinner spnrScaleX;
	public Spinner spnrScaleY;
	public Spinner spnrKinkX;
	public Spinner spinnerKinkY;
	public Spinner step1row1Spinner;
	public Spinner step1row1Spinner2;
	public Spinner step1row2Spinner;
	public Spinner step1row2Spinner2;
	public Spinner step1row3Spinner;
	public Spinner step1row3Spinner2;
	public Spinner step1row4Spinner;
	public Spinner step1row4Spinner2;
	public Spinner step1row5Spinner;
	public Spinner step1row5Spinner2;
	
	public TextView digittextView1;
	public TextView digittextView2;
	public TextView digittextView3;
	public TextView digittextView4;
	public TextView digittextView5;
	public TextView digittextView6;
	public TextView digittextView7;
	public TextView digittextView8;
	public TextView digittextView9;
	public TextView digittextView0;
	public TextView digittextViewd;
	public TextView digittextViewbackSpace;
	public TextView digitText ;
	public TextView txtVwHint;
	public TextView txtVwUnitX;
	public TextView txtVwUnitY;
	
	public EditText selectedTextView;
	public EditText preValueTextView;
	public EditText medianeditText;
	
	public ArrayAdapter<String> adptrScaleX;
	public ArrayAdapter<String> adptrScaleY;
	public ArrayAdapter<String> adptrKinkX;
	public ArrayAdapter<String> adptrKinkY;
	
	/**
	 * Option rows for the four step 2 spinners, kept so that resetStep2 can rebuild fresh adapters
	 * that again begin with the placeholder entry.
	 */
	public String [] [] spnrOptionsArr ;
	
	public RelativeLayout bottomFeedbacklayout;
	public RelativeLayout canvasAxesLayout;
	public RelativeLayout graphPanel;
	public RelativeLayout editTextAreaLayout;
	public RelativeLayout keyboardLayout;
	public Button feedBackBtn;
	public BitmapDrawable feedbackBtnUp;
	public BitmapDrawable feedbackBtnDown;
	public TextView feedbackTextView;
	
	/**
	 * Current step, from 1 to 8. Steps 3 and 5 plot the less-than and more-than points, steps 4
	 * and 6 join them, step 7 plots the crossing point and step 8 takes the median. The canvas
	 * listener, the button listener, closeRespAction and resetScreen all switch on this value.
	 */
	public int curStepNo;
	public LinearLayout step3TxtLayout;
	public LinearLayout step4TxtLayout;
	public LinearLayout step6TxtLayout;
	
	public LinearLayout showMyAnsLayout;
	public LinearLayout restartLayout;
	public LinearLayout showAnsLayout;
	public RelativeLayout thirdLayout;
	
	public VerticalScrollView stepsScrollView;
	
	public DrawUtils mathUtilObj;
	public MyCommonMethods commObj;
	public LabeledLine xaxisLine;
	public LabeledLine yaxisLine;
	
	public int vertexColor;
	
	/**
	 * Line ids sorted by evaluateLine. On a retry, closeRespAction removes only the ids in
	 * incorrectLineList, so lines that matched stay on the canvas.
	 */
	public ArrayList<Integer> incorrectLineList;
	public ArrayList<Integer> correctLineList;
	public LayoutViewFactory canvasObj;
	
	/**
	 * Side of one grid cell in pixels. All snapping, answer positions and canvas sizes are
	 * multiples or fractions of it, and loadContainer rounds it up to an even number.
	 */
	public int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(50);
	public final int STROKESIZE = ResourceUtil.getDpAsPixelX(2);
	public final int VERTEX_RADIUS = ResourceUtil.getDpAsPixelX(6);
	public final int TEXT_SIZE = ResourceUtil.getDpAsPixelX(18);
	/**
	 * Expected median. evaluateStep6 accepts any entry within tollerentVal of it, which with 13
	 * means 612 to 638 inclusive.
	 */
	public final int correctAns = 625;
	public final int tollerentVal = 13;
	/**
	 * Placeholder labels 1 to 8 for both axes in step 2. The real class limits and frequencies
	 * from returnGraphAxisTxt replace them in step 3.
	 */
	public final String  [] [] initGraphVals = {{"1","2","3","4","5","6","7","8"},
			{"1","2","3","4","5","6","7","8"}};
	
	/**
	 * Next id for a drawn line (counting up from 4000 or 4500) and for a plotted point (from 3000,
	 * 3500 or 5000). Each view is created under one of these ids so findViewById can find and
	 * remove it later.
	 */
	public int  lineId;
	public int  vertId;
	
	/**
	 * Maps a plotted point's id to its snapped grid corner {x, y}, without the offsets used to
	 * draw the ring. Evaluation and joining compare these stored corners.
	 */
	public SparseArray<int[]>  vertexPosArr;
	/**
	 * Maps a drawn line's id to its two end corners, taken from vertexPosArr when the line is
	 * made. evaluateLine matches these against consecutive answer points.
	 */
	public SparseArray<int[][]>  linePosArr;
	/**
	 * Maps a drawn line's id to the ids of the two points it joins. checkLinePresent scans it so
	 * the same pair cannot be joined twice, in either order.
	 */
	public Map<Integer, int[]> linrVerIds;
	/**
	 * The step 7 point, id to snapped corner. createDeleteBigVertex allows at most one entry.
	 */
	public SparseArray<int[]>  step5VertexPosArr;
	/**
	 * Id of the point under the finger at ACTION_DOWN in steps 4 and 6, or -1 if the press hit no
	 * point. MOVE and UP do nothing while it is -1.
	 */
	public int selVwId;
	
	/**
	 * Last snapped grid corner. returnOverlapVertex and returnOverlapStep5Vertex write it, and
	 * their callers read it right afterwards to place a new point or the end of the preview line.
	 */
	public int endX;
	public int endY;
	
	public int txtColor; 
	public int correctColor; 
	public int inCorrectColor;
	public int showAnsColor;
	public int step6VertexColor;
	
	/**
	 * Number of points plotted in the current plotting step. createDeleteVertex refuses new points
	 * beyond maxVertex, and each deletion lowers the count.
	 */
	public int vertexCtr;
	public int step5VertexCtr;
	/**
	 * Cap on points per plotting step. generateStep3Graph sets it to 5, matching the five answer
	 * points of each ogive.
	 */
	public int maxVertex;
	
	/**
	 * Feedback texts chosen by index in evaluateStep2. Index 12 is used when any step 2 spinner
	 * still shows its placeholder.
	 */
	public String [] kinkerrorMsgList ;
	/**
	 * Grid corner where the two ogives cross, used as the step 7 answer and for the step 8 marker.
	 * With x = (limit − 450)/50 cells and y = (150 − cumulative frequency)/15 cells, 3.5 cells
	 * gives 625 and 5 cells gives 75.
	 */
	public final int [] step5LineCutPoint = {BLOCK_SIZE *7/2, BLOCK_SIZE*5};
	public int step5LineColor = Color.parseColor("#f3a420");
	public boolean [] kinkRespArr;
	public String finalAnsString="Therefore, median weekly expenditure is Rs. 625.";
	/**
	 * Whether each axis needs a kink. generateStep2Graph sets both to true, and generateStep3Graph
	 * then shortens that axis line and shows its kink image.
	 */
	public boolean isKinkX;
	public boolean isKinkY;
	
	/**
	 * Inflates the screen layout into this view, wires every control through loadContainer (which
	 * ends by starting step 1), then plays the opening audio clip.
	 */
	public CustomView(Context context) {
		super(context);
		myCtx = context;
		LayoutInflater layoutInflater = (LayoutInflater) myCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		rootContainer = (RelativeLayout) layoutInflater.inflate(
				R.layout.cbse_g10_s01_l14_t04_sc06, null);
		addView(rootContainer);
		
		loadContainer();
		ResourceUtil.playAudio("cbse_g10_s01_l14_4_02");

		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Finds and styles every view, creates the point and line maps, writes the question and table
	 * texts, and ends by starting step 1. It must finish before any listener fires, because every
	 * listener uses fields set here.
	 */
	private void loadContainer(){
		
		// Rounds the cell size up to an even number so that halving it leaves no remainder. Both
		// the half-cell snap and the BLOCK_SIZE/2 + 1 catch distance halve it. For example, 75
		// becomes 76.
		if (BLOCK_SIZE%2 != 0)	BLOCK_SIZE += 1;
		commObj = MyCommonMethods.getInstance(myCtx);
		canvasObj = LayoutViewFactory.getInstance(myCtx);
		mathUtilObj = DrawUtils.getInstance();
		feedbackBtnUp = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t4_02_01"));
		feedbackBtnDown = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t4_02_02"));
		
		restartLayout = (LinearLayout) findViewById(R.id.restartLayout);
		restartLayout.setOnClickListener(new MyButtonClickListener());
		
		showAnsLayout = (LinearLayout) findViewById(R.id.showAnsLayout);
		showAnsLayout.setOnClickListener(new MyButtonClickListener());
		
		showMyAnsLayout = (LinearLayout) findViewById(R.id.showMyAnsLayout);
		showMyAnsLayout.setOnClickListener(new MyButtonClickListener());
		
		bottomFeedbacklayout=(RelativeLayout) findViewById(R.id.bottomFeedbacklayout);
		feedBackBtn = (Button) findViewById(R.id.feedBackBtn);
		feedBackBtn.setOnTouchListener(new MyButtonTouchListener());
		feedBackBtn.setOnClickListener(new MyButtonClickListener());
		
		feedbackTextView = (TextView) findViewById(R.id.feedbackTextView);
		stepsScrollView = (VerticalScrollView) findViewById(R.id.stepsScrollView);
		
		secondStepLayout = (RelativeLayout) findViewById(R.id.secondStepLayout);
		secondStepImgView = (ImageView) findViewById(R.id.secondStepImgView);
		thirdStepImgView = (ImageView) findViewById(R.id.thirdStepImgView);
		fourthStepImgView = (ImageView) findViewById(R.id.fourthStepImgView);
		
		thirdStepImgView2 = (ImageView) findViewById(R.id.thirdStepImgView2);
		fourthStepImgView2 = (ImageView) findViewById(R.id.fourthStepImgView2);
		fifthStepImgView = (ImageView) findViewById(R.id.fifthStepImgView);
		
		kinkRespArr = new boolean [3];
		
		thirdLayout = (RelativeLayout) findViewById(R.id.thirdStepLayout);
		step3TxtLayout = (LinearLayout) findViewById(R.id.step3TxtLayout);
		step4TxtLayout = (LinearLayout) findViewById(R.id.step4TxtLayout);
		step6TxtLayout = (LinearLayout) findViewById(R.id.step6TxtLayout);
		graphPanel = (RelativeLayout) findViewById(R.id.graphPanel);
		editTextAreaLayout = (RelativeLayout) findViewById(R.id.editTextAreaLayout);
		
		medianeditText = (EditText) findViewById(R.id.medianeditText);
		// The blue border on a white box marks the median field as editable. evaluateStep6 and
		// showAnsStep6 replace the border with red or green.
		this.drawRect(medianeditText, Color.parseColor("#FFFFFF"), Color.parseColor("#408ae0"), STROKESIZE);
		// Its own touch listener opens the on-screen digit keypad for this field.
		medianeditText.setOnTouchListener(new CustomValueTextTouchListener());
		
		String [] kinkErrorMsg = {
				"The X-axis scale is too small. Points will lie outside the graph sheet.", 
				"The Y-axis scale is too small. Points will lie outside the graph sheet",
				"The X-axis scale is too large. Points will be too close to plot comfortably.", 
				"The Y-axis scale is too large. Points will be too close to plot comfortably.", 
				"The X-axis kink is too large. You will not be able to plot all points.",
				"A Kink is needed for the X-axis.", 
				"The Y-axis kink is too large. You will not be able to plot all points.",
				"A Kink is needed for the Y-axis.",
				"The X-axis kink is too small. Points will lie outside the graph sheet.", 
				"The Y-axis kink is too small. Points will lie outside the graph sheet.",
				"Kink is not needed for the X-axis.", 
				"Kink is not needed for the Y-axis.", 
				"Set values for all parameters." };
		
		kinkerrorMsgList = kinkErrorMsg;

		txtColor = Color.parseColor("#000000");
		correctColor = Color.parseColor("#0f9d58");
		inCorrectColor = Color.parseColor("#f44336");
		showAnsColor = Color.parseColor("#ffc108");
		vertexColor = Color.parseColor("#263238");
		step6VertexColor = Color.parseColor("#bd10e0");
		
		commObj.gradientStartToEndColorForShadow("#4c4c4c","#1a000000",findViewById(R.id.headshwimgview),GradientDrawable.Orientation.TOP_BOTTOM);
		this.drawBackgroundCircle(findViewById(R.id.lessLegendsImgView), vertexColor, ResourceUtil.getDpAsPixelX(5));
		this.drawBackgroundCircle(findViewById(R.id.moreLegendsImgView), Color.parseColor("#1E88E5"), ResourceUtil.getDpAsPixelX(5));
		
		spnrScaleX = (Spinner) findViewById(R.id.spinnerScaleX);
		spnrScaleY = (Spinner) findViewById(R.id.spinnerScaleY);
		spnrKinkX = (Spinner) findViewById(R.id.spinnerKinkX);
		spinnerKinkY = (Spinner) findViewById(R.id.spinnerKinkY);
		
		graphLayout = (RelativeLayout) findViewById(R.id.graphLayout);
		canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
		vertexLayout = (RelativeLayout) findViewById(R.id.vertexLayout);
		bargraphLayout = (RelativeLayout) findViewById(R.id.barGraphLayout);
		
		// The graph stays dimmed through steps 1 and 2 and is faded to full opacity when step 3
		// starts plotting.
		graphLayout.setAlpha(0.3f);
		txtVwUnitX = (TextView)findViewById(R.id.textViewUnitX);
		txtVwUnitY = (TextView)findViewById(R.id.textViewUnitY);
		
		canvasObj.addSizedCircle(myCtx, canvasLayout, 180, BLOCK_SIZE, new int[] {8,9});
		int canvasWidth = BLOCK_SIZE;
		int padding = ResourceUtil.getDpAsPixelX(12);
		
		View whiteBg= findViewById(R.id.canvasWhiteBg);
		// The white background and the bar-graph layer are 8 by 8 cells, and the touch canvas is 8
		// by 9 cells, so all three scale with BLOCK_SIZE.
		this.setRelativeLParams(whiteBg, new int[]{BLOCK_SIZE*8, BLOCK_SIZE*8}, new int [] {78, 30,0,0});
		this.setRelativeLParams(canvasLayout, new int[]{BLOCK_SIZE*8, BLOCK_SIZE*9}, new int [] {77, 29,0,0});
		
		this.setRelativeLParams(bargraphLayout, new int[]{BLOCK_SIZE*8, BLOCK_SIZE*8}, new int [] {77, 29,0,0});
		// The point layer is 8 cells plus 12dp of padding, and its margins are 6 units smaller
		// than the canvas margins. That is the same count as the 6dp VERTEX_RADIUS added to every
		// drawn point and line end.
		this.setRelativeLParams(vertexLayout, new int[]{ 8*canvasWidth + padding, 8*canvasWidth + padding},new int [] {71, 23,0,0});
		
		// Created here so the reset and reveal paths can call size() and clear() on them even
		// before a plotting step has made fresh ones.
		vertexPosArr = new SparseArray<int[]>();
		linePosArr = new SparseArray<int[][]>();
		linrVerIds = new HashMap<Integer, int[]>();
		step5VertexPosArr = new SparseArray<int[]>();
		
		txtVwHint =  (TextView)findViewById(R.id.textViewHint);
		mathUtilObj.setRoundedBackground(txtVwHint, Color.parseColor("#90A4AE"), 4.0f);
		keyboardLayout =  (RelativeLayout)findViewById(R.id.keyboardLayout);
		
		digittextView1 = (TextView) findViewById(R.id.digittextView1);
		digittextView2 = (TextView) findViewById(R.id.digittextView2);
		digittextView3 = (TextView) findViewById(R.id.digittextView3);
		digittextView4 = (TextView) findViewById(R.id.digittextView4);
		digittextView5 = (TextView) findViewById(R.id.digittextView5);
		digittextView6 = (TextView) findViewById(R.id.digittextView6);
		digittextView7 = (TextView) findViewById(R.id.digittextView7);
		digittextView8 = (TextView) findViewById(R.id.digittextView8);
		digittextView9 = (TextView) findViewById(R.id.digittextView9);
		digittextView0 = (TextView) findViewById(R.id.digittextView0);
		digittextViewd = (TextView) findViewById(R.id.digittextViewd);
		digittextViewbackSpace = (TextView) findViewById(R.id.digittextViewbackSpace);
		
		
		// All twelve keys use the same listener class. It tells digits, the decimal point and
		// backspace apart by comparing the touched view with the key fields.
		digittextView1.setOnTouchListener(new CustomDiditTouchListener());
		digittextView2.setOnTouchListener(new CustomDiditTouchListener());
		digittextView3.setOnTouchListener(new CustomDiditTouchListener());
		digittextView4.setOnTouchListener(new CustomDiditTouchListener());
		digittextView5.setOnTouchListener(new CustomDiditTouchListener());
		digittextView6.setOnTouchListener(new CustomDiditTouchListener());
		digittextView7.setOnTouchListener(new CustomDiditTouchListener());
		digittextView8.setOnTouchListener(new CustomDiditTouchListener());
		digittextView9.setOnTouchListener(new CustomDiditTouchListener());
		digittextView0.setOnTouchListener(new CustomDiditTouchListener());
		digittextViewd.setOnTouchListener(new CustomDiditTouchListener());
		digittextViewbackSpace.setOnTouchListener(new CustomDiditTouchListener());
		
		// Keys stay disabled until the median field is tapped and CustomValueTextTouchListener
		// calls activateKeyboard.
		deActivateKeyboard();
		
		((TextView)findViewById(R.id.headertxtview)).setText(
				"Convert this distribution to less than type and more than type cumulative frequency distribution and\n"
				+"draw their ogives. Also, find the median weekly expenditure from the graph." );
		
		((TextView)findViewById(R.id.questiontxtview)).setText("The following distribution shows the weekly expenditure of 150 students on food.");
		((TextView)findViewById(R.id.qtheadtxtview1)).setText("Expenditure (Rs.)");
		((TextView)findViewById(R.id.qtheadtxtview2)).setText("Number of\nstudents");
		
		((TextView)findViewById(R.id.qrowtxtview1)).setText("500 - 550");
		((TextView)findViewById(R.id.qrowtxtview12)).setText("45");
		
		((TextView)findViewById(R.id.qrowtxtview2)).setText("550 - 600");
		((TextView)findViewById(R.id.qrowtxtview22)).setText("15");
		
		((TextView)findViewById(R.id.qrowtxtview3)).setText("600 - 650");
		((TextView)findViewById(R.id.qrowtxtview32)).setText("30");
		
		((TextView)findViewById(R.id.qrowtxtview4)).setText("650 - 700");
		((TextView)findViewById(R.id.qrowtxtview42)).setText("15");
		
		((TextView)findViewById(R.id.qrowtxtview5)).setText("700 - 750");
		((TextView)findViewById(R.id.qrowtxtview52)).setText("45");
		
		// The step 1 table image is given a fixed 460 by 272dp size and centred horizontally.
		ImageView tableImgView = (ImageView) findViewById(R.id.step1TableImgview);
		ResourceUtil.setBackgroundCompat(tableImgView, new BitmapDrawable(getResources( ), ResourceUtil.getPngBitmap("Frame7_SmallTable"	)));
		RelativeLayout.LayoutParams	lparams = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(460), ResourceUtil.getDpAsPixelX(272));
		lparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		tableImgView.setLayoutParams(lparams);
		
		((TextView)findViewById(R.id.stepr1c1txtview)).setText("500 - 550");
		((TextView)findViewById(R.id.stepr1c2txtview)).setText("45");
		((TextView)findViewById(R.id.stepr1c3txtview)).setText("Less than 550");
		((TextView)findViewById(R.id.stepr1c5txtview)).setText("More than or\nequal to 500");
		
		((TextView)findViewById(R.id.stepr2c1txtview)).setText("550 - 600");
		((TextView)findViewById(R.id.stepr2c2txtview)).setText("15");
		((TextView)findViewById(R.id.stepr2c3txtview)).setText("Less than 600");
		((TextView)findViewById(R.id.stepr2c5txtview)).setText("More than or\nequal to 550");
		
		((TextView)findViewById(R.id.stepr3c1txtview)).setText("600 - 650");
		((TextView)findViewById(R.id.stepr3c2txtview)).setText("30");
		((TextView)findViewById(R.id.stepr3c3txtview)).setText("Less than 650");
		((TextView)findViewById(R.id.stepr3c5txtview)).setText("More than or\nequal to 600");
		
		((TextView)findViewById(R.id.stepr4c1txtview)).setText("650 - 700");
		((TextView)findViewById(R.id.stepr4c2txtview)).setText("15");
		((TextView)findViewById(R.id.stepr4c3txtview)).setText("Less than 700");
		((TextView)findViewById(R.id.stepr4c5txtview)).setText("More than or\nequal to 650");
		
		((TextView)findViewById(R.id.stepr5c1txtview)).setText("700 - 750");
		((TextView)findViewById(R.id.stepr5c2txtview)).setText("45");
		((TextView)findViewById(R.id.stepr5c3txtview)).setText("Less than 750");
		((TextView)findViewById(R.id.stepr5c5txtview)).setText("More than or\nequal to 700");
		
		((TextView)findViewById(R.id.mediantextView2)).setText(", 75 )");
		
		restartLayout.requestFocus();
		// Starts at step 1. Later steps start only from closeRespAction, after a correct check or
		// a reveal.
		generateStep1();
	}
	
	/**
	 * Step 1: for each of the five table rows, the learner picks the less-than and more-than
	 * cumulative frequencies from spinners.
	 */
	private void generateStep1() {
		curStepNo = 1;
		initSpinnersStep1();
	}
	
	/**
	 * Step 2 shows the completed table, sizes the step panels and builds the scale and kink
	 * spinners. It then scrolls the steps down and sweeps the wide table right and back once.
	 */
	private void generateStep2() {
		curStepNo = 2;
		findViewById(R.id.questiontxtview).setVisibility(View.INVISIBLE);
		findViewById(R.id.tableTitletxtview).setVisibility(View.VISIBLE);
		
		findViewById(R.id.step1TableImgScrollView).setVisibility(View.VISIBLE);
		secondStepLayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(114);
		thirdLayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(554);
		generateStep2Graph();
		
		LinearLayout secondtLayout = (LinearLayout) findViewById(R.id.step2TxtLayout);
		secondtLayout.getParent().requestChildFocus(secondtLayout, secondtLayout);
		int scrlMyStepsHeight  = ResourceUtil.getPixelsForDpX(300);
		scrollMySteps(scrlMyStepsHeight);
		// After a 1500 ms delay, scrolls the table 250dp to the right; scrollMyTableView then
		// brings it back.
		scrollMyTableView(0, 0, ResourceUtil.getDpAsPixelX(250), 1500);
	}
	
	/**
	 * Draws full-length axes, sets the axis titles and spinner options, and labels both axes with
	 * the 1 to 8 placeholders.
	 */
	private void generateStep2Graph() {
		findViewById(R.id.graphPanel).setVisibility(View.VISIBLE);
		spnrOptionsArr = null;
		isKinkX = true;
		isKinkY = true;
		
		// Rows are scale X, kink X, scale Y and kink Y. Each starts with a placeholder that
		// SpinnerTouchListener drops on first open, after which index 1 holds the accepted value:
		// 50, 500, 15 and 45.
		spnrOptionsArr = new String[][] { { "Select Answer", "10", "50", "100" },
				{ "Select Answer", "Not Applicable", "500", "550" }, { "Select Answer", "10", "15", "30" }, 
				{ "Select Answer", "Not Applicable", "45", "60" } };

		txtVwUnitY.setX(ResourceUtil.getDpAsPixelX(-60));
		mathUtilObj.applyFontToView(myCtx, txtVwUnitX, "Class limits", 16, 'B', false);
		mathUtilObj.applyFontToView(myCtx, txtVwUnitY, "Cumulative frequencies", 16, 'B', false);
		
		mathUtilObj.applyFontToView(myCtx, (TextView)findViewById(R.id.textViewXAxisHdr), "X-axis (Class limits)", 20, 'R', false);
		mathUtilObj.applyFontToView(myCtx, (TextView)findViewById(R.id.textViewYAxisHdr), "Y-axis ("+"Cumulative frequencies" +")", 20, 'R', false);
		canvasAxesLayout = (RelativeLayout) findViewById(R.id.canvasAxesLayout);

		// The y axis first runs the full height, from 8 to 429 design units. generateStep3Graph
		// swaps it for a shorter line when isKinkY is set.
		int [] [] linePos =  mathUtilObj.scalePoints(new int [] [] { {76, 8}, {76, 429} } ); 
		yaxisLine =  canvasObj.addLine(myCtx, canvasAxesLayout, linePos, Color.parseColor("#42A5F5"), STROKESIZE);
		
		findViewById(R.id.imageViewKinkX).setVisibility(View.INVISIBLE);
		findViewById(R.id.imageViewKinkY).setVisibility(View.INVISIBLE);
		
		linePos =  mathUtilObj.scalePoints(new int [] [] { {76, 429}, {508, 429} } ); 
		xaxisLine =  canvasObj.addLine(myCtx, canvasAxesLayout, linePos, Color.parseColor("#42A5F5"), STROKESIZE);
		
		initSpinnersValues(spnrOptionsArr);
		// Draws the placeholder labels until step 3 supplies the real values.
		insertAxesText(graphLayout, initGraphVals,true);
	}
	
	/**
	 * Step 3 freezes the step 2 graph panel as an image, enlarges the panels and opens the canvas
	 * for plotting the less-than points.
	 */
	private void generateStep3() {
		curStepNo = 3;
		// The snapshot is taken before generateStep3Graph changes the axes and labels, so the
		// image keeps the learner's step 2 choices.
		mathUtilObj.copyViewToImage(findViewById(R.id.graphPanel), secondStepImgView);
		secondStepLayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(614);
		
		RelativeLayout.LayoutParams  tempParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtil.getDpAsPixelX(114));
		step3TxtLayout.setLayoutParams(tempParams);
		
		RelativeLayout thirdStepLayout =(RelativeLayout) findViewById(R.id.thirdStepLayout);
		thirdStepLayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(654);
		generateStep3Graph(true);
		
		LinearLayout step3Res = (LinearLayout) findViewById(R.id.step3TxtLayout);
		step3Res.getParent().requestChildFocus(step3Res, step3Res);
		int scrlMyStepsHeight= ResourceUtil.getPixelsForDpX(300);
		scrollMySteps(scrlMyStepsHeight);
	}
	
	/**
	 * Prepares the canvas for plotting one ogive: true for the less-than points (step 3), false
	 * for the more-than points (step 5). Both calls relabel the axes with real values, reset the
	 * counter, ids and point map, and show the delete hint. Only the less-than call fades the
	 * graph in and redraws the axes for the kinks.
	 */
	private void generateStep3Graph(boolean isLessTypeCF) {
		// Less-than points take ids from 3000 and more-than points from 3500, so both sets can sit
		// in vertexLayout without id clashes.
		vertId = (isLessTypeCF) ? 3000 : 3500;
		vertexCtr = 0;
		insertAxesText(graphLayout, returnGraphAxisTxt(),false);
		
		if (isLessTypeCF) {
			graphLayout.setAlpha(1f);
			AppUtils.animateAlpha(graphLayout, 0.3f, 1f, 300, 0);
			AppUtils.animateAlpha(findViewById(R.id.contentLayout1),1f, 0f, 300, 0);

			// With a kink, the x axis is redrawn from 102 instead of 76 design units, leaving room
			// for the kink image. The old line is removed first so only one x axis remains.
			if (isKinkX) {
				findViewById(R.id.imageViewKinkX).setVisibility(View.VISIBLE);
				canvasAxesLayout.removeView(xaxisLine);
				xaxisLine =  canvasObj.addLine(myCtx, canvasAxesLayout, mathUtilObj.scalePoints(new int [][] { {102, 429}, {508, 429} }), Color.parseColor("#42A5F5"), STROKESIZE);
			}

			// With a kink, the y axis now ends at 403 instead of 429, leaving room for the kink
			// image.
			if (isKinkY) {
				findViewById(R.id.imageViewKinkY).setVisibility(View.VISIBLE);
				canvasAxesLayout.removeView(yaxisLine);
				yaxisLine = canvasObj.addLine(myCtx, canvasAxesLayout, mathUtilObj.scalePoints(new int[][] { { 76, 8 }, { 76, 403 } }), Color.parseColor("#42A5F5"), STROKESIZE);
			}
		}

		maxVertex = 5;
		canvasLayout.setEnabled(true);
		canvasLayout.setOnTouchListener(new CanvasTouchListener());
		// A new map is made rather than clearing the old one. In step 5 the less-than point views
		// stay drawn but are no longer tracked, so only the new points can be hit, deleted or
		// evaluated.
		vertexPosArr = new SparseArray<int[]>();
		this.generateHint(mathUtilObj.scaleAll(new int [] { 240, 52 }), 192, "To delete a plotted point, tap it.");
	
		// The hint fades in only if it is hidden. Each canvas tap in a plotting or joining step
		// fades it out again.
		if(txtVwHint.getVisibility() == View.INVISIBLE) {
			AppUtils.animateAlpha(txtVwHint, 0f, 1f, 300, 300);
		}
	}
	
	/**
	 * Step 4 freezes the plotted points as an image, grows the panel and opens the canvas for
	 * joining the less-than points.
	 */
	private void generateStep4(Boolean isLessTypeCF) {
		curStepNo = 4;
		mathUtilObj.copyViewToImage(findViewById(R.id.graphLayout), thirdStepImgView);
		RelativeLayout.LayoutParams tempParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ResourceUtil.getDpAsPixelX(114));
		tempParams.addRule(RelativeLayout.BELOW, thirdStepImgView.getId());
		step4TxtLayout.setLayoutParams(tempParams);
		
		RelativeLayout thirdStepLayout =(RelativeLayout) findViewById(R.id.thirdStepLayout);
		// Heights accumulate: each later step adds another 654dp, so earlier snapshots stay in
		// place above the new graph.
		thirdStepLayout.getLayoutParams().height = thirdStepLayout.getLayoutParams().height + ResourceUtil.getDpAsPixelX(654);
		generateStep4Graph(true);
		
		LinearLayout secondtLayout = (LinearLayout) findViewById(R.id.step4TxtLayout);
		secondtLayout.getParent().requestChildFocus(secondtLayout, secondtLayout);
		int scrlStpScrllHeight= ResourceUtil.getPixelsForDpX(300);
		scrollMySteps(scrlStpScrllHeight);
	}
	
	/**
	 * Prepares joining for one ogive. Line ids start at 4000 or 4500, the line maps start empty,
	 * and every tracked point is recoloured to vertexColor, which clears the green or red left by
	 * evaluation.
	 */
	private void generateStep4Graph(boolean isLessTypeCF) {
		lineId = (isLessTypeCF) ? 4000 : 4500;
		// As with points, the less-than lines stay drawn during step 6 but are untracked, so
		// checking and reset only see the new lines.
		linePosArr = new SparseArray<int[][]>();
		linrVerIds = new HashMap<Integer, int[]>();
		canvasLayout.setEnabled(true);
		canvasLayout.setOnTouchListener(new CanvasTouchListener());
		
		this.generateHint(mathUtilObj.scaleAll(new int [] { 264, 64 }), 192, "To join two points, tap a point\nand drag till the another point.");
		
		if(txtVwHint.getVisibility() == View.INVISIBLE && isLessTypeCF){
			AppUtils.animateAlpha(txtVwHint, 0f, 1f, 300, 300);
		}
		
		// Only points in vertexPosArr are recoloured, so in step 6 this touches only the more-than
		// points.
		for (int i=0; i<vertexPosArr.size(); ++i) {
			((CircleView)findViewById(vertexPosArr.keyAt(i))).setColors(vertexColor);
		}
	}
	
	/**
	 * Step 5 freezes the joined less-than ogive, shows its legend, switches to the blue point
	 * colour and reuses the plotting setup for the more-than points.
	 */
	private void generateStep5() {
		curStepNo = 5;
		mathUtilObj.copyViewToImage(findViewById(R.id.graphLayout), fourthStepImgView);
		RelativeLayout.LayoutParams tempParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ResourceUtil.getDpAsPixelX(114));
		tempParams.addRule(RelativeLayout.BELOW, fourthStepImgView.getId());
		LinearLayout step3TxtLayout2 = (LinearLayout) findViewById(R.id.step3TxtLayout2);
		step3TxtLayout2.setLayoutParams(tempParams);
		
		RelativeLayout thirdStepLayout =(RelativeLayout) findViewById(R.id.thirdStepLayout);
		thirdStepLayout.getLayoutParams().height = thirdStepLayout.getLayoutParams().height + ResourceUtil.getDpAsPixelX(654);
		
		findViewById(R.id.lesslegendsLayout).setVisibility(View.VISIBLE);
		canvasLayout.setEnabled(true);
		// Set before generateStep3Graph, so the new points, and later their lines, are drawn in
		// the second ogive's colour.
		vertexColor = Color.parseColor("#1E88E5");
		generateStep3Graph(false);
		
		LinearLayout step3Res =  (LinearLayout) findViewById(R.id.step3TxtLayout2);
		step3Res.getParent().requestChildFocus(step3Res, step3Res);
		int scrlMyStepsHeight= ResourceUtil.getPixelsForDpX(300);
		scrollMySteps(scrlMyStepsHeight);
	}
	
	/**
	 * Prepares step 7, where a single point is plotted at the crossing. Ids start at 5000 and the
	 * step 7 map starts empty.
	 */
	private void generateStep5Graph() {
		step5VertexCtr = 0;
		vertId = 5000;
		step5VertexPosArr = new SparseArray<int[]>();
		this.generateHint(mathUtilObj.scaleAll(new int [] { 240, 52 }), 192, "To delete a plotted point, tap it.");
		
		if(txtVwHint.getVisibility() == View.INVISIBLE){
			AppUtils.animateAlpha(txtVwHint, 0f, 1f, 300, 300);
		}
	}
	
	/**
	 * Step 6 freezes the more-than points together with the legends and opens joining for them.
	 */
	private void generateStep6() {
		curStepNo = 6;		
		mathUtilObj.copyViewToImage(findViewById(R.id.graphWithLegendsLayout), thirdStepImgView2);
		RelativeLayout.LayoutParams tempParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ResourceUtil.getDpAsPixelX(114));
		tempParams.addRule(RelativeLayout.BELOW, thirdStepImgView2.getId());
		LinearLayout step3TxtLayout2 = (LinearLayout) findViewById(R.id.step4TxtLayout2);
		step3TxtLayout2.setLayoutParams(tempParams);
		
		RelativeLayout thirdStepLayout =(RelativeLayout) findViewById(R.id.thirdStepLayout);
		thirdStepLayout.getLayoutParams().height = thirdStepLayout.getLayoutParams().height + ResourceUtil.getDpAsPixelX(654);
		
		generateStep4Graph(false);
		
		LinearLayout step4Res =  (LinearLayout) findViewById(R.id.step4TxtLayout2);
		step4Res.getParent().requestChildFocus(step4Res, step4Res);
		int scrlMySteps= ResourceUtil.getPixelsForDpX(300);
		scrollMySteps(scrlMySteps);
	}
	
	/**
	 * Marks the crossing point with ring 5502 and the label "A" (id 5503) in the step 8 colour. It
	 * then fades in the median entry area, enables the field and focuses it.
	 */
	private void generateStep6Graph(){
		int vertexRadius = VERTEX_RADIUS;
		int catchRadius = ResourceUtil.getDpAsPixelX(2);
		// Uses the same offset as a plotted point below the top row: shifted right by the radius,
		// and down by half the radius plus a 2dp catch.
		int yPos = vertexRadius / 2 + step5LineCutPoint[1] + catchRadius;
		int [] vertexPos =  new int [] { step5LineCutPoint[0] + vertexRadius, yPos };
		canvasObj.addRingView(myCtx, vertexLayout, 5502, step6VertexColor, vertexPos, vertexRadius);
		canvasObj.addTextShape(myCtx, vertexLayout, 5503, new Integer [][] { { step5LineCutPoint[0], step5LineCutPoint[1] - ResourceUtil.getDpAsPixelX(30) } }, new String [] { "A" }, step6VertexColor, ResourceUtil.getDpAsPixelX(26), 255);
		AppUtils.animateAlpha(editTextAreaLayout, 0f, 1f, 200, 200);
		medianeditText.setEnabled(true);
		medianeditText.requestFocus();
	}
	
	/**
	 * Step 7 freezes the graph with both ogives, shows the second legend and opens single-point
	 * plotting in the step 8 colour.
	 */
	private void generateStep7() {
		curStepNo = 7;
		mathUtilObj.copyViewToImage(findViewById(R.id.graphWithLegendsLayout), fourthStepImgView2);
		RelativeLayout.LayoutParams tempParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ResourceUtil.getDpAsPixelX(114));
		tempParams.addRule(RelativeLayout.BELOW, fourthStepImgView2.getId());
		LinearLayout step3TxtLayout2 = (LinearLayout) findViewById(R.id.step5TxtLayout);
		step3TxtLayout2.setLayoutParams(tempParams);
		
		RelativeLayout thirdStepLayout =(RelativeLayout) findViewById(R.id.thirdStepLayout);
		thirdStepLayout.getLayoutParams().height = thirdStepLayout.getLayoutParams().height + ResourceUtil.getDpAsPixelX(654);
		
		findViewById(R.id.morelegendsLayout).setVisibility(View.VISIBLE);
		// The step 7 point takes the same colour as the step 8 marker.
		vertexColor = step6VertexColor;
		generateStep5Graph();
		
		LinearLayout step5Res =  (LinearLayout) findViewById(R.id.step5TxtLayout);
		step5Res.getParent().requestChildFocus(step5Res, step5Res);
		int scrlMyStepsHeight = ResourceUtil.getPixelsForDpX(300);
		scrollMySteps(scrlMyStepsHeight);
	}
	
	/**
	 * Step 8 freezes the graph with the crossing point, then shows marker A and the median entry
	 * box.
	 */
	private void generateStep8() {
		curStepNo = 8;
		mathUtilObj.copyViewToImage(findViewById(R.id.graphWithLegendsLayout), fifthStepImgView);
		RelativeLayout.LayoutParams tempParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ResourceUtil.getDpAsPixelX(114));
		tempParams.addRule(RelativeLayout.BELOW, fifthStepImgView.getId());
		step6TxtLayout.setLayoutParams(tempParams);
		
		RelativeLayout thirdStepLayout =(RelativeLayout) findViewById(R.id.thirdStepLayout);
		thirdStepLayout.getLayoutParams().height = thirdStepLayout.getLayoutParams().height + ResourceUtil.getDpAsPixelX(654);
		
		generateStep6Graph();
		
		LinearLayout step6Res =  (LinearLayout) findViewById(R.id.step6TxtLayout);
		step6Res.getParent().requestChildFocus(step6Res, step6Res);
		int scrlMyStpScnHeight= ResourceUtil.getPixelsForDpX(300);
		scrollMySteps(scrlMyStpScnHeight);
	}
	
	/**
	 * Turns canvas touches into actions for the current step: tap-to-toggle points in steps 3, 5
	 * and 7, and drag-to-join in steps 4 and 6.
	 */
	class CanvasTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View view, MotionEvent event) {

			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				if (curStepNo == 3 || curStepNo == 5) {
					createDeleteVertex((int) event.getX(), (int) event.getY());
				}
				else if (curStepNo == 4 || curStepNo == 6) {
					// The press is first rounded to the nearest corner, then matched with a catch
					// of half a cell plus one, e.g. 51 px for a 100 px cell.
					selVwId = returnOverlapVertex((int) event.getX(), (int) event.getY(), (BLOCK_SIZE / 2) + 1);
				}
				else if (curStepNo == 7) {
					createDeleteBigVertex((int) event.getX(), (int) event.getY());
				}
			}
			
			else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				
				if (selVwId != -1 && (curStepNo == 4 || curStepNo == 6)) {
					// The preview end snaps down to the corner at or before the finger, e.g. 260
					// becomes 200 for a 100 px cell. Press and release round to the nearest corner
					// instead.
					endX = (int) event.getX() - ((int) event.getX()) % BLOCK_SIZE;
					endY = (int) event.getY() - ((int) event.getY()) % BLOCK_SIZE;
					// The preview line uses lineId, the id the finished line will take, so
					// removing that id on every move leaves only one preview on screen.
					vertexLayout.removeView(findViewById(lineId));

					int [] posArr1 = vertexPosArr.get(selVwId);
					canvasObj.addLineWithId(myCtx, vertexLayout, lineId, new int [][]{{posArr1[0]+VERTEX_RADIUS, posArr1[1]+VERTEX_RADIUS}, {endX+VERTEX_RADIUS, endY+VERTEX_RADIUS}}, vertexColor, STROKESIZE);
				}
			}
			
			else if (event.getAction() == MotionEvent.ACTION_UP) {
				
				if (selVwId != -1 && (curStepNo == 4 || curStepNo == 6)) {

					// The preview is always removed. A finished line under the same id is added
					// only if the release lands on a different point that is not already joined to
					// the start.
					vertexLayout.removeView(findViewById(lineId));
					int vertId1 = selVwId;
					int vertId2 = returnOverlapVertex((int) event.getX(), (int) event.getY(), (BLOCK_SIZE / 2) + 1);

					if (vertId2 != -1 && vertId1 != vertId2) {

						if (!checkLinePresent(vertId1, vertId2)) {
							int [] startPos = vertexPosArr.get(selVwId);
							int [] endPos = vertexPosArr.get(vertId2);
							
							canvasObj.addLineWithId(myCtx, vertexLayout, lineId, new int [][]{{startPos[0]+VERTEX_RADIUS, startPos[1]+VERTEX_RADIUS}, {endPos[0]+VERTEX_RADIUS, endPos[1]+VERTEX_RADIUS}}, vertexColor, STROKESIZE);
							linrVerIds.put(lineId, new int [] {selVwId, vertId2});
							// lineId moves on only after a successful join, so the next preview
							// and line get a fresh id.
							linePosArr.put(lineId++, 
										new int [][] {vertexPosArr.get(selVwId), vertexPosArr.get(vertId2)});
						}
					}
				}
			}
			// Consuming ACTION_DOWN is what lets this listener receive the MOVE and UP events that
			// follow.
			return true;
		}
	}
	
	/**
	 * Handles the feedback button and the three bottom actions: check, show answer and restart.
	 * The bottom actions are dimmed while a feedback bar is waiting.
	 */
	class MyButtonClickListener implements OnClickListener {
		
		@Override
		public void onClick(View view) {
			
			// Any click first closes the digit keypad, so it never stays open under the feedback
			// bar.
			if (keyboardLayout.getVisibility() == View.VISIBLE) {
				AppUtils.animateAlphaTranslate(keyboardLayout, 1f, 0f, 0, 0, 0, ResourceUtil.getPixelsForDpX(300), 200, 0, true);
				deActivateKeyboard();
			}
			
			// Shown again here because evaluateStep6 and showAnsStep6 hide it after a correct
			// median.
			feedBackBtn.setVisibility(View.VISIBLE);
			feedBackBtn.setEnabled(true);
			
			switch (view.getId()) {
				case R.id.feedBackBtn:
					
					// Feedback button: re-enables the bottom actions, slides the bar away, then
					// lets closeRespAction retry or advance depending on isCorrectStep.
					canvasLayout.setEnabled(true);
					feedBackBtn.setEnabled(false);
					showMyAnsLayout.setEnabled(true);
					showMyAnsLayout.setAlpha(1.0f);
					restartLayout.setEnabled(true);
					restartLayout.setAlpha(1.0f);
					showAnsLayout.setEnabled(true);
					showAnsLayout.setAlpha(1.0f);
					AppUtils.animateAlphaTranslate(bottomFeedbacklayout, 1f, 0f, 0, 0, 0, 150, 300, 0, false);

					closeRespAction();
					break;

				case R.id.showMyAnsLayout:
					
					// Check: disables the canvas and dims the bottom actions to 0.2 alpha until
					// the feedback button is pressed.
					canvasLayout.setEnabled(false);
					feedBackBtn.setEnabled(true);
					showMyAnsLayout.setEnabled(false);
					showMyAnsLayout.setAlpha(0.2f);
					restartLayout.setEnabled(false);
					restartLayout.setAlpha(0.2f);
					showAnsLayout.setEnabled(false);
					showAnsLayout.setAlpha(0.2f);

					// Steps 3 and 5 share evaluateStep3, and steps 4 and 6 share evaluateStep4,
					// told apart by the less-than flag. Steps 7 and 8 use evaluateStep5 and
					// evaluateStep6.
					switch (curStepNo) {

						case 1:
							evaluateStep1();
							break;
							
						case 2:
							evaluateStep2();
							break;
							
						case 3:
							evaluateStep3(true);
							break;
							
						case 4:
							evaluateStep4(true);
							break;
							
						case 5:
							evaluateStep3(false);
							break;
							
						case 6:
							evaluateStep4(false);					
							break;
							
						case 7:
							evaluateStep5();
							break;
							
						case 8:
							evaluateStep6();
							break;
					}
					break;

				case R.id.showAnsLayout:
					
					canvasLayout.setEnabled(false);
					feedBackBtn.setEnabled(true);
					showMyAnsLayout.setEnabled(false);
					showMyAnsLayout.setAlpha(0.2f);
					showAnsLayout.setEnabled(false);
					showAnsLayout.setAlpha(0.2f);
					restartLayout.setEnabled(false);
					restartLayout.setAlpha(0.2f);
					
					// Set before the reveal so that the next feedback press always advances.
					isCorrectStep = true;
					switch (curStepNo) {
					
						case 1:
							showAnsStep1();
							break;
							
						case 2:
							showAnsStep2();
							break;
		
						case 3:
							showAnsStep3(true);
							break;
		
						case 4:
							showAnsStep4(true);
							break;
							
						case 5:
							showAnsStep3(false);
							break;
		
						case 6:
							showAnsStep4(false);
							break;
							
						case 7:
							showAnsStep5();
							break;
							
						case 8:
							showAnsStep6();
							break;
					}
					break;

				// Restart clears only the current step's inputs. The feedback bar is slid away
				// only if it is showing.
				case R.id.restartLayout:
					canvasLayout.setEnabled(true);
					showMyAnsLayout.setEnabled(true);
					showMyAnsLayout.setAlpha(1.0f);
					showAnsLayout.setEnabled(true);
					showAnsLayout.setAlpha(1.0f);

					if(bottomFeedbacklayout.getVisibility() == View.VISIBLE)
						AppUtils.animateAlphaTranslate(bottomFeedbacklayout, 1f, 0f, 0, 0, 0, 150, 300, 0, false);

					resetScreen();
					break;
			}
		}
	}
	
	/**
	 * Runs on a feedback press, and directly from the final-step paths. After a correct or
	 * revealed step it starts the next step. After a wrong one it unlocks only the inputs that
	 * need changing and, in joining steps, deletes the red lines.
	 */
	private void closeRespAction() {
		int i = 0;
		switch (curStepNo) {

			case 1:
				
				// Each spinner whose choice differs from its accepted index is re-enabled with the
				// initial background; correct spinners stay locked.
				if (!isCorrectStep) {
				
					if (step1row1Spinner.getSelectedItemPosition() != 0) {
						step1row1Spinner.setEnabled(true);
						step1row1Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
					
					}if (step1row2Spinner.getSelectedItemPosition() != 1) {
						step1row2Spinner.setEnabled(true);
						step1row2Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
					}
				
					if (step1row3Spinner.getSelectedItemPosition() != 2) {
						step1row3Spinner.setEnabled(true);
						step1row3Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
					}
					
					if (step1row4Spinner.getSelectedItemPosition() != 3) {
						step1row4Spinner.setEnabled(true);
						step1row4Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
					}
					
					if (step1row5Spinner.getSelectedItemPosition() != 4) {
						step1row5Spinner.setEnabled(true);
						step1row5Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
					}
					
					if (step1row1Spinner2.getSelectedItemPosition() != 4) {
						step1row1Spinner2.setEnabled(true);
						step1row1Spinner2.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
					}
					
					if (step1row2Spinner2.getSelectedItemPosition() != 3) {
						step1row2Spinner2.setEnabled(true);
						step1row2Spinner2.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
					}
					
					if (step1row3Spinner2.getSelectedItemPosition() != 2) {
						step1row3Spinner2.setEnabled(true);
						step1row3Spinner2.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
					}
					
					if (step1row4Spinner2.getSelectedItemPosition() != 1) {
						step1row4Spinner2.setEnabled(true);
						step1row4Spinner2.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
					}
					
					if (step1row5Spinner2.getSelectedItemPosition() != 0) {
						step1row5Spinner2.setEnabled(true);
						step1row5Spinner2.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
					}
				} else {
					generateStep2();
				}
				break;

			case 2:
				
				// An adapter still holding 4 items has kept its placeholder, so that spinner was
				// never opened. All four spinners are then unlocked and the per-spinner check is
				// skipped.
				if (!isCorrectStep || adptrScaleX.getCount() == 4 || adptrKinkX.getCount() == 4 || adptrScaleY.getCount() == 4 || adptrKinkY.getCount() == 4) {
					
					spnrScaleX.setEnabled(true);
					spnrScaleX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
					spnrKinkX.setEnabled(true);
					spnrKinkX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
					
					spnrScaleY.setEnabled(true);
					spnrScaleY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
					spinnerKinkY.setEnabled(true);
					spinnerKinkY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
					break;
				}
				
				// Once the placeholders are gone, index 1 is the accepted choice for all four
				// spinners.
				if (!isCorrectStep) {
					
					if (spnrScaleX.getSelectedItemPosition() != 1) {
						spnrScaleX.setEnabled(true);
						spnrScaleX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
					}
					if (spnrKinkX.getSelectedItemPosition() != 1) {
						spnrKinkX.setEnabled(true);
						spnrKinkX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
					}
				
					if (spnrScaleY.getSelectedItemPosition() != 1) {
						spnrScaleY.setEnabled(true);
						spnrScaleY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
					}
					
					if (spinnerKinkY.getSelectedItemPosition() != 1) {
						spinnerKinkY.setEnabled(true);
						spinnerKinkY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
					}
				} else {
					generateStep3();
				}
				break;

			// Plotting steps keep the learner's points on a retry, so only the canvas is
			// re-enabled.
			case 3:
				if (isCorrectStep) {
					generateStep4(true);
				}
				canvasLayout.setEnabled(true);
				break;

			case 4:
				
				if (isCorrectStep) {
					generateStep5();
				} else {
					canvasLayout.setEnabled(true);
					
					// Only red lines are removed and forgotten; green lines stay, so the learner
					// redraws just the wrong joins.
					if (incorrectLineList != null && incorrectLineList.size() > 0) {
						
						for (i=0; i<incorrectLineList.size(); ++i) {
							vertexLayout.removeView(findViewById(incorrectLineList.get(i)));
							linePosArr.remove(incorrectLineList.get(i));
							linrVerIds.remove(incorrectLineList.get(i));
						}
					}
				}
				break;

			case 5:
				if (isCorrectStep) {
					generateStep6();
				}
				canvasLayout.setEnabled(true);
				break;

			case 6:
				
				if (isCorrectStep) {
					generateStep7();
				} else {
					canvasLayout.setEnabled(true);
					if (incorrectLineList != null && incorrectLineList.size() > 0) {
						
						for (i=0; i<incorrectLineList.size(); ++i) {
							vertexLayout.removeView(findViewById(incorrectLineList.get(i)));
							linePosArr.remove(incorrectLineList.get(i));
							linrVerIds.remove(incorrectLineList.get(i));
						}
					}
				}
				break;

			case 7:
				if (isCorrectStep) {
					generateStep8();
				}
				canvasLayout.setEnabled(true);
				break;

			// Wrong median: the field is unlocked with its blue editing border. Correct median:
			// the bottom actions stay disabled, the summary sentence appears and the steps scroll
			// to it.
			case 8:
				if (!isCorrectStep) {
					medianeditText.setEnabled(true);
					this.drawRect(medianeditText, Color.parseColor("#FFFFFF"), Color.parseColor("#408ae0"), STROKESIZE);

				} else {
					restartLayout.setEnabled(false);
					restartLayout.setAlpha(0.2f);
					showAnsLayout.setEnabled(false);
					showAnsLayout.setAlpha(0.2f);
					showMyAnsLayout.setEnabled(false);
					showMyAnsLayout.setAlpha(0.2f);
					
					TextView finalAnstextView = (TextView)findViewById(R.id.finalAnstextView);
					finalAnstextView.setText(finalAnsString);
					finalAnstextView.getParent().requestChildFocus(finalAnstextView, finalAnstextView);
					
					scrollMySteps(ResourceUtil.getPixelsForDpX(130));
				}
				break;
		}
	}
	
	/**
	 * Swaps the feedback button between its pressed and released images.
	 */
	private class MyButtonTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					ResourceUtil.setBackgroundCompat(feedBackBtn, feedbackBtnDown);
					break;

				case MotionEvent.ACTION_UP:
					ResourceUtil.setBackgroundCompat(feedBackBtn, feedbackBtnUp);
					break;
			}
			// Returning false lets the click fire as usual, so MyButtonClickListener still runs.
			return false;
		}
	}
	
	/**
	 * Reveals step 1 by selecting the accepted index in each spinner, locking it with the correct
	 * background and showing the yellow feedback bar.
	 */
	private void showAnsStep1() {
		
		isCorrectStep = true;
		// The more-than column is the less-than column reversed: rows 1 to 5 take indexes 4, 3, 2,
		// 1 and 0, which are 150, 105, 90, 60 and 45 in the shared option list.
		step1row1Spinner2.setSelection(4);
		step1row1Spinner2.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_10")));
		step1row1Spinner2.setEnabled(false);
		
		step1row2Spinner2.setSelection(3);
		step1row2Spinner2.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_10")));
		step1row2Spinner2.setEnabled(false);
		
		step1row3Spinner2.setSelection(2);
		step1row3Spinner2.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_10")));
		step1row3Spinner2.setEnabled(false);
		
		step1row4Spinner2.setSelection(1);
		step1row4Spinner2.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_10")));
		step1row4Spinner2.setEnabled(false);
		
		step1row5Spinner2.setSelection(0);
		step1row5Spinner2.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_10")));
		step1row5Spinner2.setEnabled(false);
		
		// The less-than column takes indexes 0 to 4 in row order: 45, 60, 90, 105 and 150.
		step1row1Spinner.setSelection(0);
		step1row1Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_10")));
		step1row1Spinner.setEnabled(false);
		
		step1row2Spinner.setSelection(1);
		step1row2Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_10")));
		step1row2Spinner.setEnabled(false);
		
		step1row3Spinner.setSelection(2);
		step1row3Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_10")));
		step1row3Spinner.setEnabled(false);
		
		step1row4Spinner.setSelection(3);
		step1row4Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_10")));
		step1row4Spinner.setEnabled(false);
		
		step1row5Spinner.setSelection(4);
		step1row5Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_10")));
		step1row5Spinner.setEnabled(false);
		
		bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);
		feedBackBtn.setText("NEXT STEP");
		
		feedbackTextView.setTextColor(Color.BLACK);
		feedbackTextView.setText("Here is the correct answer.");
		bottomFeedbacklayout.setBackgroundColor(showAnsColor);
		AppUtils.animateAlphaTranslate(bottomFeedbacklayout, 0f, 1f, 0, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Reveals step 2. It drops any remaining placeholders so that index 1 points at the accepted
	 * value, then selects and locks each spinner.
	 */
	private void showAnsStep2() {
		// Drop the "Select Answer" placeholder only if it is still in the list
		if (adptrScaleX.getCount() == 4) {
			adptrScaleX.remove(adptrScaleX.getItem(0));
			// The touch listener is cleared together with the placeholder, so a later open cannot
			// drop a real option.
			spnrScaleX.setOnTouchListener(null);
		}
		if (adptrKinkX.getCount() == 4) {
			adptrKinkX.remove(adptrKinkX.getItem(0));
			spnrKinkX.setOnTouchListener(null);
		}
		if (adptrScaleY.getCount() == 4) {
			adptrScaleY.remove(adptrScaleY.getItem(0));
			spnrScaleY.setOnTouchListener(null);
		}
		if (adptrKinkY.getCount() == 4) {
			adptrKinkY.remove(adptrKinkY.getItem(0));
			spinnerKinkY.setOnTouchListener(null);
		}
		
		// With the placeholders gone, index 1 in the four lists is 50, 500, 15 and 45.
		spnrScaleX.setSelection(1);
		spnrScaleX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_04")));
		spnrScaleX.setEnabled(false);
		
		spnrKinkX.setSelection(1);
		spnrKinkX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_04")));
		spnrKinkX.setEnabled(false);
		spnrScaleY.setSelection(1);
		spnrScaleY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_04")));
		spnrScaleY.setEnabled(false);
		
		spinnerKinkY.setSelection(1);
		spinnerKinkY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_04")));
		spinnerKinkY.setEnabled(false);
		isCorrectStep = true;
		bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);
		feedBackBtn.setText("NEXT STEP");
		
		feedbackTextView.setTextColor(Color.BLACK);
		feedbackTextView.setText("Here is the correct answer.");
		bottomFeedbacklayout.setBackgroundColor(showAnsColor);
		AppUtils.animateAlphaTranslate(bottomFeedbacklayout, 0f, 1f, 0, 150, 0, 0, 300, 0, false);
	}
	
	/**
	 * Reveals one ogive's points. It redraws all five answer points in green and stores them as
	 * the tracked points, so the joining step that follows works on exact answer corners.
	 */
	private void showAnsStep3(Boolean isLessTypeCF) {
		if (txtVwHint.getVisibility() == View.VISIBLE) {
			AppUtils.animateAlpha(txtVwHint, 1f, 0f, 300, 0);
		}
		
		int [][] posArr = retAnsVertexPos(isLessTypeCF);
		vertId = isLessTypeCF ? 3000 : 3500;
		
		// In step 3 the layer holds only the learner's points, so it is emptied. In step 5 only
		// the tracked more-than points are removed, so the finished less-than ogive stays drawn.
		if (isLessTypeCF)	vertexLayout.removeAllViews();
		else {
			
			for (int i = 0; i<vertexPosArr.size(); ++i) {
				vertexLayout.removeView(findViewById(vertexPosArr.keyAt(i)));
			}
		}
		
		vertexCtr = 0;
		vertexPosArr.clear();
		int vertexRadius = VERTEX_RADIUS;
		int catchRadius = ResourceUtil.getDpAsPixelX(2);
		
		for (int i = 0; i<posArr.length; ++i) {
			
			// A top-row point (y below one cell) gets a 4dp offset instead of 2dp. Once switched,
			// the offset is not reset for the rest of the loop.
			if (posArr[i][1] < BLOCK_SIZE)	catchRadius = ResourceUtil.getDpAsPixelX(4);
			int yPos = vertexRadius / 2 + posArr[i][1] + catchRadius;
			int [] vertexPos = {posArr[i][0] + vertexRadius, yPos};
			canvasObj.addRingView(myCtx, vertexLayout, vertId, correctColor, vertexPos, vertexRadius);
			// The raw answer corner is stored, without drawing offsets, matching what
			// createDeleteVertex stores.
			vertexPosArr.put(vertId++, new int[]{posArr[i][0],posArr[i][1]});
		}
	
		isCorrectStep = true;
		bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);
		feedBackBtn.setText("NEXT STEP");
		
		feedbackTextView.setTextColor(Color.BLACK);
		feedbackTextView.setText("Here is the correct answer.");
		bottomFeedbacklayout.setBackgroundColor(showAnsColor);
		AppUtils.animateAlphaTranslate(bottomFeedbacklayout, 0f, 1f, 0, 150, 0, 0, 300, 0, false);
	}
	
	/**
	 * Reveals one ogive's joins. It removes the learner's tracked lines and draws green segments
	 * between consecutive answer points, with ids from 4000 or 4500.
	 */
	private void showAnsStep4(Boolean isLessTypeCF) {
		
		lineId = (isLessTypeCF) ? 4000 : 4500;
		if(txtVwHint.getVisibility() == View.VISIBLE){
			AppUtils.animateAlpha(txtVwHint, 1f, 0f, 300, 0);
		}
		
		// Views are removed before clear(), because afterwards their ids would no longer be known.
		for (int i = 0; i<linePosArr.size(); ++i) {
			vertexLayout.removeView(findViewById(linePosArr.keyAt(i)));
		}
		
		linePosArr.clear();
		linrVerIds.clear();
		
		// Joins each answer position to the next, giving four segments for five points.
		int[][] ansPos = retAnsVertexPos(isLessTypeCF);
		for (int i = 0; i<ansPos.length-1; ++i) {
			int[] startPos = ansPos[i];
			int[] endPos = ansPos[i+1];
			canvasObj.addLineWithId(myCtx, vertexLayout, lineId, new int [][]{{startPos[0]+VERTEX_RADIUS, startPos[1]+VERTEX_RADIUS}, {endPos[0]+VERTEX_RADIUS, endPos[1]+VERTEX_RADIUS}}, correctColor, STROKESIZE);
			linePosArr.put(lineId++, new int [][]{startPos, endPos});
		}

		for (int i=0; i<linePosArr.size(); ++i) {
			((LabeledLine)findViewById(linePosArr.keyAt(i))).setColors(correctColor);	
		}
		
		isCorrectStep = true;
		feedbackTextView.setTextColor(Color.BLACK);
		feedBackBtn.setText("NEXT STEP");
		feedbackTextView.setText("Here is the correct answer.");
		bottomFeedbacklayout.setBackgroundColor(showAnsColor);
		AppUtils.animateAlphaTranslate(bottomFeedbacklayout, 0f, 1f, 0, 150, 0, 0, 300, 0, false);
	}
	
	/**
	 * Reveals step 7. It removes any learner point, places the green crossing point under id 5000
	 * and draws the vertical line from it down to the x axis.
	 */
	private void showAnsStep5() {
		
		if(txtVwHint.getVisibility() == View.VISIBLE){
			AppUtils.animateAlpha(txtVwHint, 1f, 0f, 300, 0);
		}
		
		for (int i = 0; i<step5VertexPosArr.size(); ++i) {
			vertexLayout.removeView(findViewById(step5VertexPosArr.keyAt(i)));
		}
		step5VertexPosArr = new SparseArray<int[]>();
		// The map entry is the step5LineCutPoint array itself, so it holds the exact answer
		// corner.
		step5VertexPosArr.put(5000, step5LineCutPoint);
		int yPos = VERTEX_RADIUS / 2 + step5VertexPosArr.get(5000)[1] + ResourceUtil.getDpAsPixelX(2);
		int [] vertexPos = {step5VertexPosArr.get(5000)[0] + VERTEX_RADIUS, yPos};
		
		// A learner's point may already own id 5000, since step 7 ids also start there, so it is
		// removed before the id is reused.
		if (findViewById(5000) != null)	vertexLayout.removeView(findViewById(5000));
		canvasObj.addRingView(myCtx, vertexLayout, 5000, correctColor, vertexPos, VERTEX_RADIUS);
		canvasObj.addLineWithId(myCtx, vertexLayout, 5501, new int [][]{{step5LineCutPoint[0]+VERTEX_RADIUS, step5LineCutPoint[1]+VERTEX_RADIUS}, {step5LineCutPoint[0]+VERTEX_RADIUS, (8*BLOCK_SIZE)+VERTEX_RADIUS+STROKESIZE}}, step5LineColor, STROKESIZE);

		isCorrectStep = true;
		feedBackBtn.setText("NEXT STEP");
		feedbackTextView.setTextColor(Color.BLACK);
		feedbackTextView.setText("Here is the correct answer.");
		bottomFeedbacklayout.setBackgroundColor(showAnsColor);
		AppUtils.animateAlphaTranslate(bottomFeedbacklayout, 0f, 1f, 0, 150, 0, 0, 300, 0, false);
	}
	
	/**
	 * Reveals the median. It fills in 625, locks the field with a green border, hides the feedback
	 * button and calls closeRespAction at once for the closing summary, because no feedback press
	 * will follow.
	 */
	private void showAnsStep6() {
		
		medianeditText.setText(String.valueOf(correctAns));
		medianeditText.setEnabled(false);
		this.drawRect(medianeditText, Color.WHITE, correctColor, STROKESIZE);
		
		isCorrectStep = true;
		feedbackTextView.setTextColor(Color.BLACK);
		feedbackTextView.setText("Here is the correct answer.");
		feedBackBtn.setVisibility(View.INVISIBLE);
		feedBackBtn.setEnabled(false);
		bottomFeedbacklayout.setBackgroundColor(showAnsColor);
		
		AppUtils.animateAlphaTranslate(bottomFeedbacklayout, 0f, 1f, 0, 150, 0, 0, 300, 0, false);
		closeRespAction();
	}
	
	/**
	 * Checks the ten step 1 spinners against their accepted indexes. Each one gets the t2_08_10
	 * background if right or t2_08_09 if wrong and is then locked.
	 */
	private void evaluateStep1() {
		
		// Starts true and can only turn false, so a single wrong spinner fails the step.
		isCorrectStep = true;
		boolean isCorrectOption = (step1row1Spinner.getSelectedItemPosition() == 0);
		isCorrectStep = (isCorrectOption) ? isCorrectStep : false;
		step1row1Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(isCorrectOption ? "t2_08_10" : "t2_08_09")));
		step1row1Spinner.setEnabled(false);
		
		
		isCorrectOption = (step1row2Spinner.getSelectedItemPosition() == 1);
		isCorrectStep = (isCorrectOption) ? isCorrectStep : false;
		step1row2Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(isCorrectOption ? "t2_08_10" : "t2_08_09")));
		step1row2Spinner.setEnabled(false);
		
		isCorrectOption = (step1row3Spinner.getSelectedItemPosition() == 2);
		isCorrectStep = (isCorrectOption) ? isCorrectStep : false;
		step1row3Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(isCorrectOption ? "t2_08_10" : "t2_08_09")));
		step1row3Spinner.setEnabled(false);
		
		isCorrectOption = (step1row4Spinner.getSelectedItemPosition() == 3);
		isCorrectStep = (isCorrectOption) ? isCorrectStep : false;
		step1row4Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(isCorrectOption ? "t2_08_10" : "t2_08_09")));
		step1row4Spinner.setEnabled(false);
		
		isCorrectOption = (step1row5Spinner.getSelectedItemPosition() == 4);
		isCorrectStep = (isCorrectOption) ? isCorrectStep : false;
		step1row5Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(isCorrectOption ? "t2_08_10" : "t2_08_09")));
		step1row5Spinner.setEnabled(false);
		
		
		// The more-than column expects indexes 4 down to 0, the reverse of the less-than column.
		isCorrectOption = (step1row1Spinner2.getSelectedItemPosition() == 4);
		isCorrectStep = (isCorrectOption) ? isCorrectStep : false;
		step1row1Spinner2.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(isCorrectOption ? "t2_08_10" : "t2_08_09")));
		step1row1Spinner2.setEnabled(false);
		

		isCorrectOption = (step1row2Spinner2.getSelectedItemPosition() == 3);
		isCorrectStep = (isCorrectOption) ? isCorrectStep : false;
		step1row2Spinner2.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(isCorrectOption ? "t2_08_10" : "t2_08_09")));
		step1row2Spinner2.setEnabled(false);
		
		isCorrectOption = (step1row3Spinner2.getSelectedItemPosition() == 2);
		isCorrectStep = (isCorrectOption) ? isCorrectStep : false;
		step1row3Spinner2.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(isCorrectOption ? "t2_08_10" : "t2_08_09")));
		step1row3Spinner2.setEnabled(false);
		
		isCorrectOption = (step1row4Spinner2.getSelectedItemPosition() == 1);
		isCorrectStep = (isCorrectOption) ? isCorrectStep : false;
		step1row4Spinner2.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(isCorrectOption ? "t2_08_10" : "t2_08_09")));
		step1row4Spinner2.setEnabled(false);
		
		isCorrectOption = (step1row5Spinner2.getSelectedItemPosition() == 0);
		isCorrectStep = (isCorrectOption) ? isCorrectStep : false;
		step1row5Spinner2.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(isCorrectOption ? "t2_08_10" : "t2_08_09")));
		step1row5Spinner2.setEnabled(false);
		
		bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);
		feedBackBtn.setText((isCorrectStep) ? "NEXT STEP" : "RETRY");
		feedbackTextView.setTextColor(Color.WHITE);
		feedbackTextView.setText((isCorrectStep)? "Well done! Proceed to the next step." : "One or more values are incorrect.");
		bottomFeedbacklayout.setBackgroundColor(isCorrectStep ? correctColor : inCorrectColor);
		AppUtils.animateAlphaTranslate(bottomFeedbacklayout, 0f, 1f, 0, 150, 0, 0, 300, 0, false);
	}

	/**
	 * Checks the four step 2 spinners. If any placeholder remains, only the "set values for all
	 * parameters" text is shown and no spinner is marked. Otherwise each spinner is marked and
	 * locked, and one text is added for each wrong spinner.
	 */
	private void evaluateStep2() {
		
		isCorrectStep = true;
		boolean isCorrectOption;
		StringBuilder feedbakStrng = new StringBuilder();
		int wrongScaleCtr = 0;
		
		// A count of 4 means the placeholder is still first, which would shift that spinner's
		// positions by one.
		if (adptrScaleX.getCount() == 4 || adptrKinkX.getCount() == 4 || adptrScaleY.getCount() == 4 || adptrKinkY.getCount() == 4) {
			
			isCorrectStep = false;
			feedbakStrng.append(kinkerrorMsgList[12]);
		} else {
			
			isCorrectOption = (spnrScaleX.getSelectedItemPosition() == 1);
			isCorrectStep = (isCorrectOption) ? isCorrectStep : false;
			spnrScaleX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(isCorrectOption ? "t2_08_04" : "t2_08_03")));
			spnrScaleX.setEnabled(false);
			
			if (!isCorrectOption) {
			
				// Positions 0 and 2 are the wrong options on either side of the accepted one, and
				// each has its own message.
				if (spnrScaleX.getSelectedItemPosition() == 0) {
					feedbakStrng.append(kinkerrorMsgList[0]);
				} else if (spnrScaleX.getSelectedItemPosition() == 2) {
					feedbakStrng.append(kinkerrorMsgList[2]);
				}
				
				feedbakStrng.append("\n");
				wrongScaleCtr++;
			}
			
			
			isCorrectOption = (spnrKinkX.getSelectedItemPosition() == 1);
			isCorrectStep = (isCorrectOption) ? isCorrectStep : false;
			spnrKinkX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(isCorrectOption ? "t2_08_04" : "t2_08_03")));
			spnrKinkX.setEnabled(false);
		
			if (!isCorrectOption) {
				
				if (spnrKinkX.getSelectedItemPosition() == 0) {
					feedbakStrng.append(kinkerrorMsgList[1]);
				} else if (spnrKinkX.getSelectedItemPosition() == 2) {
					feedbakStrng.append(kinkerrorMsgList[3]);
				}
				
				feedbakStrng.append("\n");
				wrongScaleCtr++;
			}
			
			isCorrectOption = (spnrScaleY.getSelectedItemPosition() == 1);
			isCorrectStep = (isCorrectOption) ? isCorrectStep : false;
			spnrScaleY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(isCorrectOption ? "t2_08_04" : "t2_08_03")));
			spnrScaleY.setEnabled(false);
			
			if (!isCorrectOption) {
				
				if (spnrScaleY.getSelectedItemPosition() == 0) {
					feedbakStrng.append(kinkerrorMsgList[5]);
				} else if (spnrScaleY.getSelectedItemPosition() == 2) {
					feedbakStrng.append(kinkerrorMsgList[4]);
				}
				
				feedbakStrng.append("\n");
				wrongScaleCtr++;
			}
			
			isCorrectOption = (spinnerKinkY.getSelectedItemPosition() == 1);
			isCorrectStep = (isCorrectOption) ? isCorrectStep : false;
			spinnerKinkY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(isCorrectOption ? "t2_08_04" : "t2_08_03")));
			spinnerKinkY.setEnabled(false);
			
			if (!isCorrectOption) {
				
				if (spinnerKinkY.getSelectedItemPosition() == 0) {
					feedbakStrng.append(kinkerrorMsgList[7]);
				} else if (spinnerKinkY.getSelectedItemPosition() == 2) {
					feedbakStrng.append(kinkerrorMsgList[9]);
				}
				wrongScaleCtr++;
			}
		}
		
		// With all four wrong, the bar grows to 114dp to fit four lines of text; otherwise it is
		// 90dp.
		bottomFeedbacklayout.getLayoutParams().height = (wrongScaleCtr > 3) ? ResourceUtil.getDpAsPixelX(114) : ResourceUtil.getDpAsPixelX(90);
		feedbackTextView.setTextColor(Color.WHITE);
		feedBackBtn.setText((isCorrectStep) ? "NEXT STEP" : "RETRY");
		feedbackTextView.setText((isCorrectStep) ? "Well done! You have successfully set the scales and kinks. Proceed to the next step." : feedbakStrng.toString());
		bottomFeedbacklayout.setBackgroundColor(isCorrectStep ? correctColor : inCorrectColor);
		AppUtils.animateAlphaTranslate(bottomFeedbacklayout, 0f, 1f, 0, 150, 0, 0, 300, 0, false);
	}
	
	/**
	 * Both plotting steps, 3 and 5, are judged by evaluateVertex.
	 */
	private void evaluateStep3(Boolean isLessTypeCF) {
		
		evaluateVertex(isLessTypeCF);
	}
	
	/**
	 * Judges one ogive's joins: every tracked line is matched against the segments between
	 * consecutive answer points and coloured green or red.
	 */
	private void evaluateStep4(boolean isLessTypeCF) {
		
		isCorrectStep = false;
		canvasLayout.setEnabled(false);
		
		int [] [] ansPosArr = retAnsVertexPos(isLessTypeCF);
		int matchedLineCtr = 0;
		StringBuilder feedbakStrng = new StringBuilder();
		incorrectLineList = new ArrayList<Integer>();
		correctLineList = new ArrayList<Integer>();
		
		// With no lines, the match count stays 0 and the step fails.
		if (linePosArr.size() == 0) {
			feedbakStrng.append("You have not joined any points.");
		}
		else {
			matchedLineCtr = evaluateLine(ansPosArr);
			feedbakStrng.append("You have not joined the points correctly. Join them in the right order.");
		}
		
		// Correct only with exactly four matching lines (five points give four segments) and no
		// wrong lines. checkLinePresent already stops the same pair from being drawn twice.
		isCorrectStep = (matchedLineCtr == ansPosArr.length-1 && incorrectLineList.size() == 0);
		
		for (int i = 0; i<incorrectLineList.size(); ++i) {
			((LabeledLine)findViewById(incorrectLineList.get(i))).setColors(inCorrectColor);
		}
		
		for (int i = 0; i<correctLineList.size(); ++i) {
			((LabeledLine)findViewById(correctLineList.get(i))).setColors(correctColor);
		}
		
		bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);
		feedbackTextView.setTextColor(Color.WHITE);
		feedBackBtn.setText((isCorrectStep) ? "NEXT STEP" : "RETRY");
		feedbackTextView.setText((isCorrectStep) ? "Well done! Proceed to the next step. " : feedbakStrng.toString());
		bottomFeedbacklayout.setBackgroundColor(isCorrectStep ? correctColor : inCorrectColor);
		AppUtils.animateAlphaTranslate(bottomFeedbacklayout, 0f, 1f, 0, 150, 0, 0, 300, 0, false);
	}
	
	/**
	 * Judges step 7: exactly one point must lie within a fifth of a cell of the crossing point in
	 * both x and y.
	 */
	private void evaluateStep5() {
		
		isCorrectStep = false;
		canvasLayout.setEnabled(false);
		
		int [] ansPosArr = step5LineCutPoint;
		StringBuilder feedbakStrng = new StringBuilder();
		
		if (step5VertexPosArr.size() == 0) {
			feedbakStrng.append("You have not plotted the point.");
		} else {
			
			if ((step5VertexPosArr.size() == 1)) {
			
				int [] vertexPos = step5VertexPosArr.get(step5VertexPosArr.keyAt(0));
				// With a 100 px cell the catch is 20 px. Points snap to 50 px steps, so only the
				// exact corner (350, 500) passes; the nearest other corner is 50 px away.
				int catchIndex = BLOCK_SIZE / 5;
				// Debug text, built but not used
				new StringBuilder("").append(catchIndex).append(" ").append(vertexPos[0]).append(" ").append(vertexPos[1]).append(" ").append(ansPosArr[0]).append(" ").append(ansPosArr[1]).toString();
				int xDist = vertexPos[0] - ansPosArr[0];
				
				if(xDist<0) {
					xDist *= -1;
				}
				
				int yDist = vertexPos[1] - ansPosArr[1];
				if(yDist<0) {
					yDist *= -1;
				}
				
				if ((xDist < catchIndex) && (yDist < catchIndex)) {

					((CircleView)findViewById(step5VertexPosArr.keyAt(0))).setColors(correctColor);
					// On success, draws the same vertical line to the x axis that showAnsStep5
					// draws.
					canvasObj.addLineWithId(myCtx, vertexLayout, 5501, new int [][]{{vertexPos[0]+VERTEX_RADIUS, vertexPos[1]+VERTEX_RADIUS}, {vertexPos[0]+VERTEX_RADIUS, (8*BLOCK_SIZE)+VERTEX_RADIUS+STROKESIZE}}, step5LineColor, STROKESIZE);
					isCorrectStep = true;
				} else {
					((CircleView)findViewById(step5VertexPosArr.keyAt(0))).setColors(inCorrectColor);
				}
				
				// This text is added in every case but is only shown when the step is wrong.
				feedbakStrng.append("The point location is incorrect.");
			} else {
				feedbakStrng.append("You have not tapped the correct point on the Y axis.");
			}
		}
		
		feedbackTextView.setTextColor(Color.WHITE);
		feedBackBtn.setText((isCorrectStep) ? "NEXT STEP" : "RETRY");
		feedbackTextView.setText(isCorrectStep ? "Well done! Proceed to the next step." : feedbakStrng.toString());
		bottomFeedbacklayout.setBackgroundColor(isCorrectStep ? correctColor : inCorrectColor);
		AppUtils.animateAlphaTranslate(bottomFeedbacklayout, 0f, 1f, 0, 150, 0, 0, 300, 0, false);
	}
	
	/**
	 * Judges the median typed in step 8 against correctAns, allowing a difference of up to
	 * tollerentVal.
	 */
	private void evaluateStep6() {
		
		medianeditText.setEnabled(false);
		String value = medianeditText.getText().toString();
		
		isCorrectStep = false;
		canvasLayout.setEnabled(false);
		
		StringBuilder feedbakStrng = new StringBuilder();
		// A lone decimal point is treated as empty, because Float.valueOf would throw
		// NumberFormatException on it.
		if(value.length() == 0 || value.equalsIgnoreCase(".")) {
			feedbakStrng.append("You have not entered any value.");
		} else {
			
			float valueFlt = Float.valueOf(value);
			// Rounds to two decimals using US symbols, so the formatted text always uses "." and
			// Float.valueOf can parse it, e.g. 624.567 becomes 624.57.
			float valueFltIDigit = Float.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(valueFlt));
			
			// Accepts 612 to 638 inclusive. For 612: 612 − 13 = 599 ≤ 625 and 612 + 13 = 625 ≥
			// 625. For 611: 611 + 13 = 624, which is below 625, so it fails.
			if(valueFltIDigit - tollerentVal <= correctAns && valueFltIDigit + tollerentVal >= correctAns)	{
				
				isCorrectStep = true;
				// An answer inside the tolerance is replaced on screen by the exact 625.
				medianeditText.setText(String.valueOf(correctAns));
			}
			
			// This text is added in every case but is only shown when the value is wrong.
			feedbakStrng.append("That is not correct.");
		}
		
		// On success the feedback button is hidden, because closeRespAction is called at once to
		// show the final summary.
		if(isCorrectStep) {
			
			feedBackBtn.setVisibility(View.INVISIBLE);
			feedBackBtn.setEnabled(false);
			this.drawRect(medianeditText, Color.WHITE, correctColor, STROKESIZE);
			closeRespAction();
		}
		else {
			feedBackBtn.setText("RETRY");
			this.drawRect(medianeditText, Color.WHITE, inCorrectColor, STROKESIZE);
		}
		
		feedbackTextView.setTextColor(Color.WHITE);
		feedbackTextView.setText((isCorrectStep)? "Great work! You successfully solved this problem." : feedbakStrng.toString());
		bottomFeedbacklayout.setBackgroundColor(isCorrectStep ? correctColor : inCorrectColor);
		AppUtils.animateAlphaTranslate(bottomFeedbacklayout, 0f, 1f, 0, 150, 0, 0, 300, 0, false);
	}
	
	/**
	 * Judges a plotting step. The number of tracked points must equal the five answer points, and
	 * each point is tested against the answer points with DrawUtils.isNear using a 5dp catch.
	 */
	private void evaluateVertex(boolean isLessTypeCF) {
		
		isCorrectStep = false;
		canvasLayout.setEnabled(false);
		
		int [][] ansPosArr = null;
		
		if(isLessTypeCF){
			ansPosArr = retAnsVertexPos(true);
		}else{
			ansPosArr = retAnsVertexPos(false);
		}

		int catchIndex = ResourceUtil.getDpAsPixelX(5);
		int matchedPosCtr = 0;
		StringBuilder feedbackStrng = new StringBuilder();
		
		if (vertexPosArr.size() == 0) {
			feedbackStrng.append("You have not plotted any point.");
		}
		else if (vertexPosArr.size() != ansPosArr.length) {
			// A wrong count fails at once, without colouring any point.
			feedbackStrng.append("You have not plotted all the points correctly.");
		}
		else {
			boolean isMatched = false;
			
			// Each tracked point is tried against every answer point and turns green on its first
			// hit, red otherwise. The step passes only if all five hit.
			for (int i = 0; i<vertexPosArr.size(); ++i) {
				isMatched = false;
				int [] vertexPos = vertexPosArr.get(vertexPosArr.keyAt(i));
				
				for (int j=0; j<ansPosArr.length; ++j) {
					if (mathUtilObj.isNear(ansPosArr[j], vertexPos[0], vertexPos[1], catchIndex, catchIndex)) {
						matchedPosCtr++;
						isMatched = true;
						break;
					}
				}
				
				if (isMatched)	((CircleView)findViewById(vertexPosArr.keyAt(i))).setColors(correctColor);
				else	((CircleView)findViewById(vertexPosArr.keyAt(i))).setColors(inCorrectColor);
			}
			
			isCorrectStep = (matchedPosCtr == ansPosArr.length);
			feedbackStrng.append("One or more of the point locations are incorrect.");
		}
		
		bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);
		feedBackBtn.setText((isCorrectStep) ? "NEXT STEP" : "RETRY");
		feedbackTextView.setTextColor(Color.WHITE);
		feedbackTextView.setText((isCorrectStep) ? "Well done! Proceed to the next step." : feedbackStrng.toString());
		bottomFeedbacklayout.setBackgroundColor(isCorrectStep ? correctColor : inCorrectColor);
		AppUtils.animateAlphaTranslate(bottomFeedbacklayout, 0f, 1f, 0, 150, 0, 0, 300, 0, false);
	}
	
	/**
	 * Rounds a touch to the nearest grid corner and stores it in endX and endY. It returns the id
	 * of the first tracked point that DrawUtils.isNear matches to that corner, or -1, and also
	 * fades out the hint.
	 */
	private int returnOverlapVertex(int x1, int y1, int catchIndex) {

		if(txtVwHint.getVisibility() == View.VISIBLE)
			AppUtils.animateAlpha(txtVwHint, 1f, 0f, 300, 0);

		// A remainder above half a cell rounds up, otherwise down. With a 100 px cell, 160 becomes
		// 200, 150 becomes 100 and 40 becomes 0.
		endX = (x1 % BLOCK_SIZE > BLOCK_SIZE / 2) ? x1 + (BLOCK_SIZE - x1 % BLOCK_SIZE) : x1 - x1 % BLOCK_SIZE;
		endY = (y1 % BLOCK_SIZE > BLOCK_SIZE / 2) ? y1 + (BLOCK_SIZE - y1 % BLOCK_SIZE) : y1 - y1 % BLOCK_SIZE;

		for (int i=0; i<vertexPosArr.size(); ++i) {

			int [] posArr = vertexPosArr.get(vertexPosArr.keyAt(i));
			if (mathUtilObj.isNear(posArr, endX, endY, catchIndex, catchIndex)) {
				return vertexPosArr.keyAt(i);
			}
		}
		
		return -1;
	}

	/**
	 * Tap handler for steps 3 and 5. A tap on an existing point deletes it; otherwise a point is
	 * added at the snapped corner until maxVertex is reached.
	 */
	private void createDeleteVertex(int x1, int y1) {
		
		if(txtVwHint.getVisibility() == View.VISIBLE)
			AppUtils.animateAlpha(txtVwHint, 1f, 0f, 300, 0);

		// A zero catch distance leaves it to the grid snap to decide the hit. This call also sets
		// endX and endY, which the rest of the method reads, so it must come first.
		int selId = returnOverlapVertex(x1, y1, 0);
		int catchIndex = ResourceUtil.getDpAsPixelX(2);
		
		// Points in the top row are drawn 4dp lower instead of 2dp.
		if(endY < BLOCK_SIZE)	catchIndex = ResourceUtil.getDpAsPixelX(4);
		
		if (selId == -1) {
			
			if (vertexCtr < maxVertex) {
				// The ring is drawn right by the radius and down by half the radius plus the
				// offset, while the map keeps the bare corner.
				int yPos = VERTEX_RADIUS / 2 + endY + catchIndex;
				canvasObj.addRingView(myCtx, vertexLayout, vertId, vertexColor, new int [] {endX+VERTEX_RADIUS, yPos}, VERTEX_RADIUS);
				vertexPosArr.put(vertId++, new int[]{endX, endY});
				vertexCtr++;
			} else {
				AppUtils.showToast(myCtx, "You cannot plot more than " + maxVertex + " points.", Toast.LENGTH_LONG, true);
			}
		}
		else {
			
			// Deleting a point frees one place under maxVertex.
			vertexCtr--;
			vertexLayout.removeView(findViewById(selId));
			vertexPosArr.remove(selId);
		}
	}
	
	/**
	 * Tap handler for step 7. It toggles points like createDeleteVertex, but snaps to half cells
	 * and allows at most one point.
	 */
	private void createDeleteBigVertex(int x1, int y1){
		
		if(txtVwHint.getVisibility() == View.VISIBLE)
			AppUtils.animateAlpha(txtVwHint, 1f, 0f, 300, 0);

		// Sets endX and endY to the nearest half-cell corner before they are read below.
		int selId = returnOverlapStep5Vertex(x1, y1, 0);
		int catchIndex = ResourceUtil.getDpAsPixelX(2);
		
		if (selId == -1) {
			if(step5VertexCtr < 1){
				int yPos = VERTEX_RADIUS / 2 + endY + catchIndex;
				canvasObj.addRingView(myCtx, vertexLayout, vertId, vertexColor, new int [] {endX+VERTEX_RADIUS, yPos}, VERTEX_RADIUS);
				step5VertexPosArr.put(vertId++, new int[]{endX, endY});
				step5VertexCtr++;
			}else{
				AppUtils.showToast(myCtx, "You cannot plot more than 1 point.", Toast.LENGTH_LONG, true);
			}
		}
		else {
			step5VertexCtr--;
			vertexLayout.removeView(findViewById(selId));
			step5VertexPosArr.remove(selId);
		}
	}
	
	/**
	 * Works like returnOverlapVertex but on a half-cell grid, so that the crossing at 3.5 cells
	 * can be reached, and it searches only the step 7 map.
	 */
	private int returnOverlapStep5Vertex(int x1, int y1, int catchIndex) {

		if(txtVwHint.getVisibility() == View.VISIBLE)
			AppUtils.animateAlpha(txtVwHint, 1f, 0f, 300, 0);

		// With a 100 px cell the step is 50 px and the threshold 25: 370 becomes 350, 380 becomes
		// 400 and 325 becomes 300.
		endX = (x1 % (BLOCK_SIZE/2) > BLOCK_SIZE/2/2) ? x1 + ((BLOCK_SIZE/2) - x1 % (BLOCK_SIZE/2)) : x1 - x1 % (BLOCK_SIZE/2);
		endY = (y1 % (BLOCK_SIZE/2) > BLOCK_SIZE/2/2) ? y1 + ((BLOCK_SIZE/2) - y1 % (BLOCK_SIZE/2)) : y1 - y1 % (BLOCK_SIZE/2);

		for (int i=0; i<step5VertexPosArr.size(); ++i) {

			int [] posArr = step5VertexPosArr.get(step5VertexPosArr.keyAt(i));
			if (mathUtilObj.isNear(posArr, endX, endY, catchIndex, catchIndex)) {
				return step5VertexPosArr.keyAt(i);
			}
		}
		
		return -1;
	}
	
	/**
	 * Returns true when a tracked line already joins the two points in either order, so a second
	 * identical line is refused.
	 */
	private boolean checkLinePresent(int vertId1, int vertId2) {
		
		int[] actArr = null;
		
		for (int i : linrVerIds.keySet()) {
			
			actArr = linrVerIds.get(i);
			if ((actArr[0] == vertId1 && actArr[1] == vertId2) || (actArr[0] == vertId2 && actArr[1] == vertId1)) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Fills the view's background with a colour and corners rounded to the given radius; used for
	 * the two legend markers.
	 */
	private void drawBackgroundCircle(View view, int color, int radius) {
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setColor(color);
		gradientDrawable.setCornerRadius(radius);
		ResourceUtil.setBackgroundCompat(view, gradientDrawable);
	}
	
	/**
	 * Gives the view a filled rectangle background with a border of the given width and colour.
	 */
	private void drawRect(View view, int fill, int  strikeColor, int strikeSize) {
		GradientDrawable drbl = new GradientDrawable();
		drbl.setShape(GradientDrawable.RECTANGLE);
		drbl.setColor(fill);
		drbl.setStroke(strikeSize, strikeColor);
		ResourceUtil.setBackgroundCompat(view, drbl);
	}

	/**
	 * Digit keypad. A press darkens the key, and a release restores it and edits selectedTextView,
	 * which is set only once the median field has been tapped.
	 */
	private class CustomDiditTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Backspace keeps its own background and never gets the pressed look.
				if(v != digittextViewbackSpace){
					drawRect(v, Color.parseColor("#3f525c"), Color.parseColor("#7c7b7b"), ResourceUtil.getDpAsPixelX(2));
				}
				break;

			case MotionEvent.ACTION_UP:
				if(v != digittextViewbackSpace){
					v.setBackgroundColor(Color.TRANSPARENT);
				}
				
				digitText  = (TextView)v;
				String value = selectedTextView.getText().toString();
				int valueLen = value.length();
				float previousValueFlt = 0.0f;
				
				// The current text is parsed only if it holds a number; empty text or a lone "."
				// counts as 0.
				if(valueLen > 0 && !value.equalsIgnoreCase(".")){
					previousValueFlt = Float.valueOf(value);
				}
				
				// Backspace drops the last character and re-enables the point key once no "." is
				// left.
				if( v == digittextViewbackSpace){
					if(valueLen > 0){
						selectedTextView.setText(value.substring(0, value.length()-1));
						selectedTextView.setSelection(selectedTextView.getText().toString().length());
						if(!selectedTextView.getText().toString().contains(".")){
							digittextViewd.setEnabled(true);
							digittextViewd.setAlpha(1f);
						}
					}
				}else if( v == digittextViewd){
					// A second "." is refused and the point key is disabled instead, so the text
					// never holds two points and Float.valueOf can still parse it.
					if(value.contains(".")){
						digittextViewd.setEnabled(false);
						digittextViewd.setAlpha(0.2f);
					}else{
						selectedTextView.setText(value.concat("."));
					}
					selectedTextView.setSelection(selectedTextView.getText().toString().length());
				}else if(previousValueFlt < 999){
					selectedTextView.setText(value + digitText.getText().toString());
					selectedTextView.setSelection(selectedTextView.getText().toString().length());
				}
				
				break;
			}
			// Consuming every event keeps the key views' own handling from also running.
			return true;
		}
	}

	/**
	 * Opens the keypad when the median field is tapped while it is hidden, and closes it when the
	 * same field is tapped again. Either way it records the field as the keypad's target.
	 */
	private class CustomValueTextTouchListener implements OnTouchListener{

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
					// A press restores the blue editing border, replacing any red or green border
					// left by a check.
					drawRect(medianeditText, Color.parseColor("#FFFFFF"), Color.parseColor("#408ae0"), STROKESIZE);
				break;
			case MotionEvent.ACTION_UP:
				if(keyboardLayout.getVisibility() == View.INVISIBLE){
					AppUtils.animateAlphaTranslate(keyboardLayout, 0f, 1f, 0, ResourceUtil.getPixelsForDpX(300), 0, 0, 200, 0, true);
					activateKeyboard();
					
				}else if(preValueTextView == v){
					AppUtils.animateAlphaTranslate(keyboardLayout, 1f, 0f, 0, 0, 0, ResourceUtil.getPixelsForDpX(300), 200, 0, true);
					deActivateKeyboard();
				}
				// Recorded after the open/close choice, so the next tap can tell whether it hit
				// the same field.
				preValueTextView = (EditText)v;
				selectedTextView = preValueTextView ;
				break;
			}
			// Returning true keeps the EditText from handling the touch itself.
			return true;
		}
		
	}
	/**
	 * Scrolls the steps pane by the given pixels. The scroll is posted to the pane, so it runs
	 * later on the UI thread instead of during the current step setup.
	 */
	private void scrollMySteps(final int scrlHeight) {
		stepsScrollView.post(new Runnable() {
			@Override
			public void run() {
				stepsScrollView.smoothScrollBy(0, scrlHeight);
			}
		});
	}
	
	/**
	 * Animates the table's horizontal scroll from fromX to toX over 2 seconds after startDelay.
	 * scrollCtr 0 marks the first pass, which on finishing starts a return pass with scrollCtr 1.
	 */
	private void scrollMyTableView(final int scrollCtr, int fromX, int toX, int startDelay) {
		ObjectAnimator tableAnimator = ObjectAnimator.ofInt((HorizontalScrollView) findViewById(R.id.step1TableImgScrollView),
				"scrollX", fromX, toX).setDuration(2000L);
		tableAnimator.setStartDelay(startDelay);
		tableAnimator.start();
		tableAnimator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationCancel(Animator animator) {}

			@Override
			public void onAnimationEnd(Animator animator) {
				// Scroll the table back once after the first pass
				if (scrollCtr == 0) {
					scrollMyTableView(1, ResourceUtil.getDpAsPixelX(250), 0, 0);
				}
			}

			@Override
			public void onAnimationRepeat(Animator animator) {}

			@Override
			public void onAnimationStart(Animator animator) {}
		});
	}
	
	/**
	 * Draws the axis labels as two text shapes. Id 101 holds nine vertical-axis labels: axisTxt[1]
	 * in reverse order from the top, then "0". Id 102 holds the eight horizontal-axis labels from
	 * axisTxt[0]. The old shapes are removed first, so the step 3 call replaces the step 2
	 * placeholders.
	 */
	private void insertAxesText(RelativeLayout graphLayout, String  [] [] axisTxt, boolean isCFRPlotted) {
		
		int vertexTxtCtr = 9;
		int hortTxtCtr = 8;
		
		String [] valsArrX = new String [vertexTxtCtr];
		String [] valsArrY = new String [hortTxtCtr];
		
		Integer[][] posArr1 = new Integer [valsArrX.length][2];
		Integer[][] posArr2 = new Integer [valsArrY.length][2];
		
		// Shift tables indexed by label length minus one. On the x axis, "500" is shifted left by
		// 24 units. On the y axis, "150" starts 12 units in and "45" starts 18 units in, which
		// lines up their right edges.
		int [] xAxisPosArr =  mathUtilObj.scaleAll(new int [] {16, 20, 24, 28, 32, 36}); 
		int [] yAxisPosArr =  mathUtilObj.scaleAll(new int [] {24, 18, 12, 6, 0}); 
		
		// Runs 8 times and fills both eight-label axes; the ninth vertical slot is the origin, set
		// after the loop.
		for (int i=0; i<valsArrX.length-1; ++i) {
			
			// Reversed so the largest value is on top: with the real labels, row 0 shows 150 and
			// row 7 shows 45.
			valsArrX[i] = axisTxt[1][axisTxt[0].length-1-i];
			int sizeX = valsArrX[i].length()>0 ? yAxisPosArr[valsArrX[i].length()-1] : yAxisPosArr[0];
			posArr1[i][0] = sizeX + BLOCK_SIZE/2;
			posArr1[i][1] = ResourceUtil.getDpAsPixelX(36) + i*BLOCK_SIZE;
			
			valsArrY[i] = axisTxt[0][i];
			int sizeY = valsArrY[i].length()>0 ? xAxisPosArr[valsArrY[i].length()-1] : xAxisPosArr[0];
			// Horizontal label i sits at 42dp plus i+2 cells, minus its length shift; "500" lands
			// at 42dp + 2 cells − 24 units.
			posArr2[i][0] = ResourceUtil.getDpAsPixelX(42) + (BLOCK_SIZE*(i+2)) - sizeY;
			posArr2[i][1] = ResourceUtil.getDpAsPixelX(456);
		}
		
		// Origin label below the last Y-axis label
		valsArrX[8] = "0";
		posArr1[8][0] = ResourceUtil.getDpAsPixelX(64);
		// The origin goes at row 8 plus a quarter cell, i.e. one cell and B/4 below the last
		// vertical label.
		posArr1[8][1] = BLOCK_SIZE / 4 + (posArr1[8-1][1] + BLOCK_SIZE);
		
		graphLayout.removeView(findViewById(101));
		graphLayout.removeView(findViewById(102));
		canvasObj.addTextShapeFont(myCtx, graphLayout, 101,  posArr1, valsArrX, txtColor, TEXT_SIZE, 255, mathUtilObj.loadFont(myCtx, true, 'R'));
		canvasObj.addTextShapeFont(myCtx, graphLayout, 102, posArr2, valsArrY, txtColor, TEXT_SIZE, 255, mathUtilObj.loadFont(myCtx, true, 'R'));
	}
	
	/**
	 * Builds LinearLayout params with the given size and margins, centred both ways; used for the
	 * step 1 spinners.
	 */
	private LinearLayout.LayoutParams retViewParams(int width, int height, int margLeft, int margTop, int margRight, int margBottom) {
		
		LinearLayout.LayoutParams tempParam = new LinearLayout.LayoutParams(width, height);
		tempParam.setMargins(margLeft, margTop, margRight, margBottom);
		tempParam.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
		return tempParam;
	}
	
	/**
	 * Finds the ten step 1 spinners, sizes each to 64 by 36dp and fills them from two option
	 * lists, one per column.
	 */
	private void initSpinnersStep1() {
		step1row1Spinner = (Spinner) findViewById(R.id.spinnerOptionr1);
		step1row2Spinner = (Spinner) findViewById(R.id.spinnerOptionr2);
		step1row3Spinner = (Spinner) findViewById(R.id.spinnerOptionr3);
		step1row4Spinner = (Spinner) findViewById(R.id.spinnerOptionr4);
		step1row5Spinner = (Spinner) findViewById(R.id.spinnerOptionr5);
		
		step1row1Spinner2 = (Spinner) findViewById(R.id.spinnerOptionr12);
		step1row2Spinner2 = (Spinner) findViewById(R.id.spinnerOptionr22);
		step1row3Spinner2 = (Spinner) findViewById(R.id.spinnerOptionr32);
		step1row4Spinner2 = (Spinner) findViewById(R.id.spinnerOptionr42);
		step1row5Spinner2 = (Spinner) findViewById(R.id.spinnerOptionr52);
		
		final int spnrWidth = ResourceUtil.getDpAsPixelX(64);
		final int spnrHeight = ResourceUtil.getDpAsPixelX(36);
		
		step1row1Spinner.setLayoutParams(retViewParams(spnrWidth, spnrHeight, 0, 0, 0, 0));
		step1row2Spinner.setLayoutParams(retViewParams(spnrWidth, spnrHeight, 0, 0, 0, 0));
		step1row3Spinner.setLayoutParams(retViewParams(spnrWidth, spnrHeight, 0, 0, 0, 0));
		step1row4Spinner.setLayoutParams(retViewParams(spnrWidth, spnrHeight, 0, 0, 0, 0));
		step1row5Spinner.setLayoutParams(retViewParams(spnrWidth, spnrHeight, 0, 0, 0, 0));
		
		step1row1Spinner2.setLayoutParams(retViewParams(spnrWidth, spnrHeight, 0, 0, 0, 0));
		step1row2Spinner2.setLayoutParams(retViewParams(spnrWidth, spnrHeight, 0, 0, 0, 0));
		step1row3Spinner2.setLayoutParams(retViewParams(spnrWidth, spnrHeight, 0, 0, 0, 0));
		step1row4Spinner2.setLayoutParams(retViewParams(spnrWidth, spnrHeight, 0, 0, 0, 0));
		step1row5Spinner2.setLayoutParams(retViewParams(spnrWidth, spnrHeight, 0, 0, 0, 0));
		
		// All five spinners in a column share one adapter. The fixed-size lists from Arrays.asList
		// work here because these adapters are never changed.
		ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(
				myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout,
				Arrays.asList("45", "60", "90", "105","150"));
		
		ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(
				myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout,
				Arrays.asList("45", "60", "90", "105","150"));
		
		// The same initial background is restored on a retry and on a reset.
		initSpinner(step1row1Spinner, adapter1, "t2_08_08");
		initSpinner(step1row2Spinner, adapter1, "t2_08_08");
		initSpinner(step1row3Spinner, adapter1, "t2_08_08");
		initSpinner(step1row4Spinner, adapter1, "t2_08_08");
		initSpinner(step1row5Spinner, adapter1, "t2_08_08");
		
		initSpinner(step1row1Spinner2, adapter2, "t2_08_08");
		initSpinner(step1row2Spinner2, adapter2, "t2_08_08");
		initSpinner(step1row3Spinner2, adapter2, "t2_08_08");
		initSpinner(step1row4Spinner2, adapter2, "t2_08_08");
		initSpinner(step1row5Spinner2, adapter2, "t2_08_08");
	}
	
	private void initSpinnersValues(String [] []optionsArrSct ) {
		// The options are copied into ArrayLists because SpinnerTouchListener calls
		// ArrayAdapter.remove, which throws UnsupportedOperationException on a list from
		// Arrays.asList.
		List<String> spinnerList1 = new ArrayList<String>();
		List<String> spinnerList2 = new ArrayList<String>();
		List<String> spinnerList3 = new ArrayList<String>();
		List<String> spinnerList4 = new ArrayList<String>();
		spinnerList1.addAll(Arrays.asList(optionsArrSct[0]));
		spinnerList2.addAll(Arrays.asList(optionsArrSct[1]));
		spinnerList3.addAll(Arrays.asList(optionsArrSct[2]));
		spinnerList4.addAll(Arrays.asList(optionsArrSct[3]));

		// Scale X and kink X come from option rows 0 and 1, scale Y and kink Y from rows 2 and 3.
		adptrScaleX = new ArrayAdapter<String>(myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout, spinnerList1);
		initSpinner(spnrScaleX, adptrScaleX, "t2_08_02");

		adptrScaleY = new ArrayAdapter<String>(myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout, spinnerList3);
		initSpinner(spnrScaleY, adptrScaleY, "t2_08_02");

		adptrKinkX = new ArrayAdapter<String>(myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout, spinnerList2);
		adptrKinkY = new ArrayAdapter<String>(myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout, spinnerList4);
		initSpinner(spnrKinkX, adptrKinkX, "t2_08_02");
		initSpinner(spinnerKinkY, adptrKinkY, "t2_08_02");
	}
	

	/**
	 * Sets a spinner's dropdown layout, background image and adapter, enables it and attaches a
	 * new SpinnerTouchListener. resetStep2 relies on this to bring back the placeholder-dropping
	 * listener.
	 */
	private void initSpinner(Spinner spinnerName, ArrayAdapter<String> adapterArrName, String resPath) {
		
		adapterArrName.setDropDownViewResource(R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout);
		spinnerName.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(resPath)));
		spinnerName.setAdapter(adapterArrName);
		spinnerName.setEnabled(true);
		spinnerName.setOnTouchListener(new SpinnerTouchListener());
	}
	
	/**
	 * Sets RelativeLayout params with the size in pixels as given and the margins, in left, top,
	 * right, bottom order, passed through scaleAll.
	 */
	private void setRelativeLParams(View v, int [] dimenType, int[] margin) {
		int [] tempMargin = mathUtilObj.scaleAll(margin);
		
		RelativeLayout.LayoutParams tempParams = new RelativeLayout.LayoutParams(dimenType[0], dimenType[1]);
		tempParams.setMargins(tempMargin[0], tempMargin[1], tempMargin[2], tempMargin[3]);
		v.setLayoutParams(tempParams);
	}
	
	/**
	 * Sorts every tracked line into correctLineList or incorrectLineList and returns how many
	 * matched. A line matches segment j when DrawUtils.isNear, with a 5dp catch, pairs its two
	 * ends with answer points j and j+1 in either order.
	 */
	private int evaluateLine(int[][] ansPosArr) {
		
		int correctCtr = 0;
		int vertId1;
		int [] vertexPos2;
		int [] vertexPos;
		int catchIndex = ResourceUtil.getDpAsPixelX(5);
		
		for(int i=0; i<linePosArr.size(); i++){

			vertId1 = linePosArr.keyAt(i);
			vertexPos = linePosArr.get(vertId1)[0];
			vertexPos2 = linePosArr.get(vertId1)[1];
			
			int j;
			for(j=0; j<ansPosArr.length-1; j++){
				
				if( (compareArr(vertexPos, ansPosArr[j],catchIndex) && compareArr(vertexPos2, ansPosArr[j+1],catchIndex)) ||
						((compareArr(vertexPos, ansPosArr[j+1],catchIndex)) && (compareArr(vertexPos2, ansPosArr[j],catchIndex)))){
					correctCtr++;
					correctLineList.add(vertId1);
					break;
				}
			}

			// j reaches the last index only when no segment matched, since a match breaks out of
			// the loop earlier.
			if(j == ansPosArr.length -1){
				incorrectLineList.add(vertId1);
			}
		}
		
		return correctCtr;
	}
	
	/**
	 * Tests arr1 against the point arr2 with DrawUtils.isNear, using catchIndex for both axes.
	 */
	private boolean compareArr(int[] arr1, int[] arr2,int catchIndex) {
		
		if (mathUtilObj.isNear(arr1, arr2[0], arr2[1], catchIndex, catchIndex)) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Answer corners for each ogive, all following x = (limit − 450)/50 cells and y = (150 −
	 * cumulative frequency)/15 cells. Less-than runs from (550, 45) at cells (2, 7) to (750, 150)
	 * at (6, 0). More-than runs from (500, 150) at (1, 0) to (700, 45) at (5, 7).
	 */
	private int[][] retAnsVertexPos(boolean isLessTypeCF) {
		
		if (isLessTypeCF) {
			return new int [][] {{BLOCK_SIZE*2, BLOCK_SIZE*7}, 
				{BLOCK_SIZE*3, BLOCK_SIZE*6},
				{BLOCK_SIZE*4, BLOCK_SIZE*4},
				{BLOCK_SIZE*5, BLOCK_SIZE*3},
				{BLOCK_SIZE*6, 0}};
		}
		else {
			return new int [][] {{BLOCK_SIZE*1, 0}, 
					{BLOCK_SIZE*2, BLOCK_SIZE*3},
					{BLOCK_SIZE*3, BLOCK_SIZE*4},
					{BLOCK_SIZE*4, BLOCK_SIZE*6},
					{BLOCK_SIZE*5, BLOCK_SIZE*7}};
		}
	}
	
	/**
	 * Enables all twelve keys, including the point key even if the text already holds a "."; the
	 * point handler disables that key again on its next press.
	 */
	private void activateKeyboard() {
		
		digittextView1.setEnabled(true);
		digittextView2.setEnabled(true);
		digittextView3.setEnabled(true);
		digittextView4.setEnabled(true);
		digittextView5.setEnabled(true);
		digittextView6.setEnabled(true);
		digittextView7.setEnabled(true);
		digittextView8.setEnabled(true);
		digittextView9.setEnabled(true);
		digittextView0.setEnabled(true);
		digittextViewd.setEnabled(true);
		digittextViewbackSpace.setEnabled(true);
	}
	
	/**
	 * Disables all twelve keys while the keypad is hidden.
	 */
	private void deActivateKeyboard() {
		
		digittextView1.setEnabled(false);
		digittextView2.setEnabled(false);
		digittextView3.setEnabled(false);
		digittextView4.setEnabled(false);
		digittextView5.setEnabled(false);
		digittextView6.setEnabled(false);
		digittextView7.setEnabled(false);
		digittextView8.setEnabled(false);
		digittextView9.setEnabled(false);
		digittextView0.setEnabled(false);
		digittextViewd.setEnabled(false);
		digittextViewbackSpace.setEnabled(false);
	}
	
	/**
	 * Restyles the shared hint box with new text, a new size and a top margin in dp, centred
	 * horizontally.
	 */
	private void generateHint(int [] boxDimen, int marginTop, String hintMsg){
		mathUtilObj.applyFontToView(myCtx,txtVwHint, hintMsg, 18, 'I', false);
		RelativeLayout.LayoutParams hintLparam = new RelativeLayout.LayoutParams(boxDimen[0], boxDimen[1]);
		hintLparam.setMargins(0, ResourceUtil.getDpAsPixelX(marginTop), 0, 0);
		hintLparam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		txtVwHint.setLayoutParams(hintLparam);
	}
	
	/**
	 * Real axis labels from step 3 on: class limits 500 to 850 in steps of 50, and cumulative
	 * frequencies 45 to 150 in steps of 15, one per cell.
	 */
	private String [] [] returnGraphAxisTxt(){
		String [] xAxisTxt = {"500","550","600", "650", "700","750", "800","850"};
		String [] yAxisTxt = {"45","60","75", "90", "105","120", "135","150"};
		
		String [] [] graphTxtVal = {xAxisTxt, yAxisTxt};
		return graphTxtVal;
	}
	
	/**
	 * Clears the current step's inputs without leaving the step, after setting isCorrectStep to
	 * false.
	 */
	private void  resetScreen(){
		isCorrectStep = false;
		
		switch (curStepNo) {
		case 1:
			resetStep1();
			break;
		case 2:
			resetStep2();
			break;
		// In step 3 every view in the layer is the learner's, so all are removed.
		case 3:
			vertexCtr = 0;
			vertexPosArr.clear();
			vertexLayout.removeAllViews();
			break;
		// Tracked lines are removed before the maps that name them are cleared. In step 6 the
		// untracked less-than lines stay.
		case 4:
		case 6:
			for (int i = 0; i<linePosArr.size(); ++i) {
				vertexLayout.removeView(findViewById(linePosArr.keyAt(i)));
			}
			
			linrVerIds.clear();
			linePosArr.clear();
			break;
		// Only the tracked more-than points are removed, so the less-than ogive stays.
		case 5:
			vertexCtr = 0;
			for (int i = 0; i<vertexPosArr.size(); ++i) {
				vertexLayout.removeView(findViewById(vertexPosArr.keyAt(i)));
			}
			vertexPosArr.clear();
			break;
		case 7:
			step5VertexCtr = 0;
			vertId = 5000;
			for (int i = 0; i<step5VertexPosArr.size(); ++i) {
				vertexLayout.removeView(findViewById(step5VertexPosArr.keyAt(i)));
			}
			if (findViewById(5000) != null)	vertexLayout.removeView(findViewById(5000));
			if (findViewById(5501) != null)	vertexLayout.removeView(findViewById(5501));
			step5VertexPosArr.clear();
			break;
	
		// Unlocks and empties the median field.
		case 8:
			medianeditText.setEnabled(true);
			medianeditText.setText("");
			break;
		}
	}
	
	/**
	 * Returns all ten step 1 spinners to index 0 with the initial background, enabled.
	 */
	private void resetStep1() {
		step1row1Spinner.setSelection(0);
		step1row1Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
		step1row1Spinner.setEnabled(true);
		
		step1row2Spinner.setSelection(0);
		step1row2Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
		step1row2Spinner.setEnabled(true);
		
		step1row3Spinner.setSelection(0);
		step1row3Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
		step1row3Spinner.setEnabled(true);
		
		step1row4Spinner.setSelection(0);
		step1row4Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
		step1row4Spinner.setEnabled(true);
		
		step1row5Spinner.setSelection(0);
		step1row5Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
		step1row5Spinner.setEnabled(true);
		
		step1row1Spinner2.setSelection(0);
		step1row1Spinner2.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
		step1row1Spinner2.setEnabled(true);
		
		step1row2Spinner2.setSelection(0);
		step1row2Spinner2.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
		step1row2Spinner2.setEnabled(true);
		
		step1row3Spinner2.setSelection(0);
		step1row3Spinner2.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
		step1row3Spinner2.setEnabled(true);
		
		step1row4Spinner2.setSelection(0);
		step1row4Spinner2.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
		step1row4Spinner2.setEnabled(true);
		
		step1row5Spinner2.setSelection(0);
		step1row5Spinner2.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
		step1row5Spinner2.setEnabled(true);
		
	}
	

	/**
	 * Rebuilds the step 2 adapters, which brings back the placeholders and their touch listeners,
	 * then unlocks the spinners.
	 */
	private void resetStep2() {
		
		this.initSpinnersValues(spnrOptionsArr);
		
		spnrScaleX.setEnabled(true);
		spnrKinkX.setEnabled(true);
		spnrScaleY.setEnabled(true);
		spinnerKinkY.setEnabled(true);
	}
	
	/**
	 * On the first release over a step 2 spinner, drops its placeholder entry and detaches itself,
	 * so that list shrinks from 4 to 3 items exactly once. evaluateStep2 and closeRespAction use
	 * that count to tell whether a spinner was opened.
	 */
	class SpinnerTouchListener implements OnTouchListener
	{
		public SpinnerTouchListener(){
		
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				
				switch (v.getId()) {
				
				case R.id.spinnerScaleX:
					adptrScaleX.remove(adptrScaleX.getItem(0));
					spnrScaleX.setOnTouchListener(null);
					break;
				case R.id.spinnerKinkX:
					adptrKinkX.remove(adptrKinkX.getItem(0));
					spnrKinkX.setOnTouchListener(null);
					break;
				case R.id.spinnerScaleY:
					adptrScaleY.remove(adptrScaleY.getItem(0));
					spnrScaleY.setOnTouchListener(null);
					break;
				case R.id.spinnerKinkY:
					adptrKinkY.remove(adptrKinkY.getItem(0));
					spinnerKinkY.setOnTouchListener(null);
					break;
				// Step 1 spinners share this listener and land here, so nothing is removed from
				// their lists.
				default:
					return false;
				}

			}
			// Returning false lets the spinner open its dropdown as usual.
			return false;
		}
	}
}
