/*
 * Runs an eight-step exercise on one grouped frequency table, checking each answer the learner
 * gives. Step 1 fills less-than and more-than cumulative frequencies with spinners, step 2 picks
 * axis scales and kinks, and steps 3 and 5 plot the points of two curves on a shared grid. Steps 4
 * and 6 join those points by dragging, step 7 places one point, and step 8 takes a typed median
 * from an on-screen keypad. The single field curStepNo routes every touch and button press: the
 * check, show-answer and restart buttons call the evaluateStep, showAnsStep or reset method for
 * the current step. Each of these leaves isCorrectStep set, and closeRespAction reads it when the
 * feedback button is pressed, either calling the next generateStep or unlocking the wrong parts
 * for a retry. From step 3 on, each generateStep copies the finished graph into an ImageView
 * before the same canvas is reused.
 */
package com.bradenor.dalbetro.interaction.g10.s01.l14.t04.sc08;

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
import app.ui.draw.LayoutViewFactory;
import app.ui.draw.DrawUtils;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.LabeledLine;
import app.quiz.drawing.CircleView;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g10.s01.l14.t04.MathCommon.MyCommonMethods;
import com.bradenor.dalbetro.interaction.g10.s01.l14.t04.MathCommon.VerticalScrollView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A RelativeLayout that inflates the exercise layout and keeps all step state in public fields;
 * most view fields stay null until loadContainer has looked them up.
 */
public class CustomView extends DisposableRelativeLayout{
	
	/**
	 * Context kept from the constructor and passed to the inflater, the adapters and every drawing
	 * helper call.
	 */
	public Context myCtx = null;
	
	//general 
	public RelativeLayout rootContainer;
	/**
	 * The colours are parsed in loadContainer: black labels, green for correct, red for incorrect
	 * and amber for shown answers.
	 */
	public int txtColor, correctColor, inCorrectColor, showAnsColor;
	/**
	 * vertexColor paints new rings and drag lines and is reassigned as the steps go on: blue from
	 * step 5 and the step6VertexColor purple from step 7.
	 */
	public int vertexColor, step6VertexColor;
	public MyCommonMethods commObj;
	public LayoutViewFactory canvasObj;
	public DrawUtils mathUtilObj;
	/**
	 * isKinkX and isKinkY are set true in generateStep2Graph, and generateStep3Graph then shortens
	 * the axis lines and shows the kink images; isCorrectStep holds the result of the last check
	 * or shown answer and is what closeRespAction reads.
	 */
	public boolean isKinkX, isKinkY, isCorrectStep;
	/**
	 * The four option rows for the step-2 spinners, in the order scale X, kink X, scale Y, kink Y,
	 * as initSpinnersValues reads them; each row starts with a placeholder that is removed on
	 * first touch.
	 */
	public String[][] spnrOptionsArr;
	public boolean[] kinkRespArr;
	public BitmapDrawable feedbackBtnUp, feedbackBtnDown;
	/**
	 * curStepNo runs from 1 to 8; selVwId is the vertex a drag started on, or -1; vertexCtr counts
	 * points placed in steps 3 and 5 and is capped by maxVertex; vertId and lineId are the next
	 * view ids to hand out, and lineId also names the temporary drag line; step5VertexCtr counts
	 * the single point of step 7.
	 */
	public int curStepNo, selVwId, vertexCtr, vertId, lineId, step5VertexCtr;

	/**
	 * Holds the four step-2 spinners in the same order as the fields assigned with them.
	 */
	public Spinner [] spinnerArr;
	public EditText selectedTextView;
	public Spinner spnrScaleX,spnrScaleY,spnrKinkX,spinnerKinkY;
	
	/**
	 * One grid cell of 50dp converted to pixels; every plotted position is a whole multiple of it,
	 * and the grid is eight cells each way.
	 */
	public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(50), STROKESIZE=ResourceUtil.getDpAsPixelX(2); 
	public final int VERTEX_RADIUS=ResourceUtil.getDpAsPixelX(6), TEXT_SIZE=ResourceUtil.getDpAsPixelX(18);
	/**
	 * With a tolerance of 0, evaluateStep6 accepts the median only when the input, rounded to two
	 * decimals, is exactly 60.
	 */
	public final int correctAns=60,tollerentVal=0;
	
	//filed variable
	public final String[][] initGraphVals  = { {"1","2","3","4","5","6","7","8"},
			 							{"1","2","3","4","5","6","7","8"} };	
	
	/**
	 * endX and endY hold the last touch snapped to the grid by the overlap methods, and the create
	 * methods place a new ring there, so the snap must run before the ring is added.
	 */
	public int endX, endY, maxVertex; //used by editing pts
	/**
	 * Key is the ring's view id and value is its top-left grid position {x, y} in pixels, measured
	 * from the top-left of the grid.
	 */
	public SparseArray<int[]> vertexPosArr; //stroring vertex (final positions only)
	/**
	 * Same layout as vertexPosArr, but only for the single point placed in step 7 (ids from 5000).
	 */
	public SparseArray<int[]> step5VertexPosArr; //stroring vertex (final positions only)
	/**
	 * Key is the line's view id and value holds the two endpoint positions copied from
	 * vertexPosArr.
	 */
	public SparseArray<int[][]> linePosArr; //storing line pos
	/**
	 * Maps a line id to the two vertex ids it joins; checkLinePresent searches it to stop the same
	 * pair being joined twice.
	 */
	public Map<Integer, int[]> linrVerIds; //line id and points in line len==2
	/**
	 * Filled by evaluateLine; on a retry, closeRespAction removes only the lines in
	 * incorrectLineList and keeps the correct ones.
	 */
	public ArrayList<Integer> correctLineList, incorrectLineList;
	/**
	 * Grid point three cells across and five down: the answer for step 7, the top end of the
	 * vertical line drawn there, and the place of the "A" marker in step 8.
	 */
	public final int [] step5LineCutPoint = new int[] {BLOCK_SIZE*3, BLOCK_SIZE*5};
	public int step5LineColor = Color.parseColor("#f3a420");
	
	//resources for 1st step
	public Spinner step1row1Spinner,step1row1Spinner2;
	/**
	 * The first spinner of each row is graded against the first option list, the second against
	 * the other list (see initSpinnersStep1).
	 */
	public Spinner step1row2Spinner,step1row2Spinner2;
	public Spinner step1row3Spinner,step1row3Spinner2;
	public Spinner step1row4Spinner,step1row4Spinner2;
	public Spinner step1row5Spinner,step1row5Spinner2;
	
	//these resources are from .xml file
	public RelativeLayout thirdLayout, graphPanel, vertexLayout,bargraphLayout;
	public RelativeLayout graphLayout, canvasLayout, canvasAxesLayout,editTextAreaLayout;
	public LabeledLine xaxisLine, yaxisLine;
	public LinearLayout showAnsLayout, restartLayout, step6TxtLayout,step4TxtLayout, step3TxtLayout, showMyAnsLayout;
	public RelativeLayout bottomFeedbacklayout, secondStepLayout;
	public ImageView secondStepImgView, thirdStepImgView,fourthStepImgView, fifthStepImgView,thirdStepImgView2,fourthStepImgView2;
	
	
	public Button feedBackBtn;
	public TextView feedbackTextView, digitText, txtVwHint, txtVwUnitX, txtVwUnitY;
	public EditText medianeditText,preValueTextView;
	public TextView digittextView0,digittextView1,digittextView2,digittextView3,digittextView4,digittextView5;
	public TextView digittextView6,digittextView7,digittextView8,digittextView9,digittextViewd,digittextViewbackSpace;
	public RelativeLayout keyboardLayout;
	public VerticalScrollView stepsScrollView;
	
	
	public ArrayAdapter<String> adptrScaleX,adptrKinkX,adptrScaleY,adptrKinkY;
	/**
	 * evaluateStep2 picks entries from this list by index for each wrong spinner, and index 12
	 * when any spinner still shows its placeholder.
	 */
	public String[] kinkerrorMsgList = {	"The X-axis scale is too small. Points will lie outside the graph sheet.",//0
											"The Y-axis scale is too small. Points will lie outside the graph sheet",//1
											"The X-axis scale is too large. Points will be too close to plot comfortably.",//2
											"The Y-axis scale is too large. Points will be too close to plot comfortably.",//3
											"The X-axis kink is too large. You will not be able to plot all points.",//4
											"A Kink is needed for the X-axis.",//5
											"The Y-axis kink is too large. You will not be able to plot all points.",//6
											"A Kink is needed for the Y-axis.",//7
											"The X-axis kink is too small. Points will lie outside the graph sheet.",//8
											"The Y-axis kink is too small. Points will lie outside the graph sheet.",//9
											"Kink is not needed for the X-axis.",//10
											"Kink is not needed for the Y-axis.",//11
											"Set values for all parameters."//12
										};
	public String finalAnsString = "Therefore, median weight of the students is 60 kg.";
	/**
	 * Inflates the layout and adds it as the only child before loadContainer runs, because
	 * loadContainer finds every view through this layout.
	 */
	public CustomView(Context context) {
		super(context);
		
		// The context must be stored before inflating, since the inflater service is taken from
		// it.
		myCtx = context;
		rootContainer = (RelativeLayout) ((LayoutInflater) myCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.cbse_g10_s01_l14_t04_sc06, null);
		this.addView(rootContainer);
		loadContainer();
		ResourceUtil.playAudio("cbse_g10_s01_l14_4_02");
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Looks up and styles every view, places the grid layers, builds the empty point and line
	 * maps, fills the question table, and finally starts step 1.
	 */
	private void loadContainer() {
		commObj = MyCommonMethods.getInstance(myCtx);
		canvasObj = LayoutViewFactory.getInstance(myCtx);
		mathUtilObj = DrawUtils.getInstance();
		

		// The pressed and released images that MyButtonTouchListener swaps onto the feedback
		// button.
		feedbackBtnUp = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t4_02_01")); 
		feedbackBtnDown = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t4_02_02")); 
		
		restartLayout = (LinearLayout) findViewById(R.id.restartLayout);
		// The same listener class serves all four buttons; it tells them apart by view id.
		restartLayout.setOnClickListener(new MyButtonClickListener());
		showAnsLayout = (LinearLayout) findViewById(R.id.showAnsLayout);
		showAnsLayout.setOnClickListener(new MyButtonClickListener());
		showMyAnsLayout = (LinearLayout) findViewById(R.id.showMyAnsLayout);
		showMyAnsLayout.setOnClickListener(new MyButtonClickListener());
		
		
		bottomFeedbacklayout = (RelativeLayout) findViewById(R.id.bottomFeedbacklayout);
		
		feedBackBtn = (Button) findViewById(R.id.feedBackBtn);
		// The touch listener only swaps the image and returns false, so the click listener set
		// next still receives the click.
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
		kinkRespArr = new boolean[3];
		
		thirdLayout = (RelativeLayout) (findViewById(R.id.thirdStepLayout));
		step3TxtLayout = (LinearLayout) (findViewById(R.id.step3TxtLayout));
		step4TxtLayout = (LinearLayout) (findViewById(R.id.step4TxtLayout));
		step6TxtLayout = (LinearLayout) (findViewById(R.id.step6TxtLayout));
		graphPanel = (RelativeLayout) (findViewById(R.id.graphPanel));
		
		editTextAreaLayout = (RelativeLayout) (findViewById(R.id.editTextAreaLayout));
		medianeditText =  (EditText) (findViewById(R.id.medianeditText));
		// White box with a blue border; the border later turns green or red to show the result and
		// back to blue on retry or tap.
		drawRect(medianeditText, Color.parseColor("#FFFFFF"), Color.parseColor("#408ae0"), STROKESIZE);
		// Touches on the median field go to a custom listener that drives the on-screen keypad
		// instead of the usual input path.
		medianeditText.setOnTouchListener(new CustomValueTextTouchListener());
		
		
		
		txtColor = Color.parseColor("#000000");
		correctColor = Color.parseColor("#0f9d58");
		inCorrectColor = Color.parseColor("#f44336");
		showAnsColor = Color.parseColor("#ffc108");
		vertexColor = Color.parseColor("#263238");
		step6VertexColor = Color.parseColor("#bd10e0");
		commObj.gradientStartToEndColorForShadow("#4c4c4c", "#1a000000", findViewById(R.id.headshwimgview), GradientDrawable.Orientation.TOP_BOTTOM);
		
		// The two legend markers get round-cornered fills: dark for the first curve and the blue
		// that generateStep5 later uses for the second curve's points.
		drawBackgroundCircle(findViewById(R.id.lessLegendsImgView), vertexColor, ResourceUtil.getDpAsPixelX(5));
		drawBackgroundCircle(findViewById(R.id.moreLegendsImgView), Color.parseColor("#1E88E5"), ResourceUtil.getDpAsPixelX(5));
		
		//array filed all spinner reference
		spinnerArr = new Spinner [4];
		// spinnerArr, the named fields and the adapters built in initSpinnersValues must refer to
		// the same four spinners, since SpinnerTouchListener matches them by view id.
		spinnerArr[0] = spnrScaleX = (Spinner) findViewById(R.id.spinnerScaleX);
		spinnerArr[1] = spnrScaleY = (Spinner) findViewById(R.id.spinnerScaleY);
		spinnerArr[2] = spnrKinkX = (Spinner) findViewById(R.id.spinnerKinkX);
		spinnerArr[3] = spinnerKinkY = (Spinner) findViewById(R.id.spinnerKinkY);
		
		
		graphLayout = (RelativeLayout) findViewById(R.id.graphLayout);
		canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
		vertexLayout = (RelativeLayout) findViewById(R.id.vertexLayout);
		bargraphLayout = (RelativeLayout) findViewById(R.id.barGraphLayout);
		
		// The graph stays dimmed at 0.3 alpha through step 2; generateStep3Graph fades it to full
		// opacity.
		graphLayout.setAlpha(0.3f);
		
		txtVwUnitX = (TextView) findViewById(R.id.textViewUnitX);
		txtVwUnitY = (TextView) findViewById(R.id.textViewUnitY);
		
		//image view creation and placements
		canvasObj.addSizedCircle(myCtx, canvasLayout,	180,	BLOCK_SIZE, new int[] {8,9});
		
		int blockSize = BLOCK_SIZE;
		// vertexLayout is made g pixels larger each way than the canvas and its margins are 6
		// units smaller, so it starts slightly above and left of the canvas.
		int g = ResourceUtil.getDpAsPixelX(12);
		
		// Width and height are passed in pixels while the margins go through scaleAll inside
		// setRelativeLParams.
		setRelativeLParams(findViewById(R.id.canvasWhiteBg), new int[] {blockSize*8,blockSize*8}, new int[] {78, 30, 0,0});
		// The touch canvas is one cell taller than the eight-by-eight white background.
		setRelativeLParams(canvasLayout, new int[] {blockSize*8,blockSize*9}, new int[] {77, 29, 0,0});
		setRelativeLParams(bargraphLayout, new int[] {blockSize*8,blockSize*8}, new int[] {77, 29, 0,0});
		
		setRelativeLParams(vertexLayout, new int[] {blockSize*8 + g, blockSize*8+g}, new int[] {71, 23, 0,0});

		// Empty maps so the touch and reset code can run before any step fills them; later steps
		// replace them with new instances.
		vertexPosArr = new SparseArray<int[]>();
		linePosArr = new SparseArray<int[][]>();
		linrVerIds = new HashMap<Integer, int[]>();
		
		step5VertexPosArr = new SparseArray<int[]>();
		
		txtVwHint = (TextView) findViewById(R.id.textViewHint);
		mathUtilObj.setRoundedBackground(txtVwHint, Color.parseColor("#90A4AE"), 4f);
		keyboardLayout=(RelativeLayout)findViewById(R.id.keyboardLayout);
		digittextView1=(TextView)findViewById(R.id.digittextView1);
		digittextView2=(TextView)findViewById(R.id.digittextView2);
		digittextView3=(TextView)findViewById(R.id.digittextView3);
		digittextView4=(TextView)findViewById(R.id.digittextView4);
		digittextView5=(TextView)findViewById(R.id.digittextView5);
		digittextView6=(TextView)findViewById(R.id.digittextView6);
		digittextView7=(TextView)findViewById(R.id.digittextView7);
		digittextView8=(TextView)findViewById(R.id.digittextView8);
		digittextView9=(TextView)findViewById(R.id.digittextView9);
		digittextView0=(TextView)findViewById(R.id.digittextView0);
		digittextViewd=(TextView)findViewById(R.id.digittextViewd);
		// The keypad is a grid of TextViews; the "d" key types a decimal point and the backspace
		// key deletes.
		digittextViewbackSpace=(TextView)findViewById(R.id.digittextViewbackSpace);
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
		// The keypad starts disabled and is only enabled when the median field is tapped.
		deActivateKeyboard();
		
		 // resources load for 1st step 
		((TextView) findViewById(R.id.headertxtview)).setText("Convert this distribution to less than type and more than type cumulative frequency distribution and\n" +
																"draw their ogives. Also, find the median weight from the graph.");
		((TextView) findViewById(R.id.questiontxtview)).setText("The following distribution shows the weight of 30 students in a class.");
		((TextView) findViewById(R.id.qtheadtxtview1)).setText("Weight (kg)");
		((TextView) findViewById(R.id.qtheadtxtview2)).setText("Number of students");
		((TextView) findViewById(R.id.qrowtxtview1)).setText("50 - 55");((TextView) findViewById(R.id.qrowtxtview12)).setText("12");
		((TextView) findViewById(R.id.qrowtxtview2)).setText("55 - 60");((TextView) findViewById(R.id.qrowtxtview22)).setText("3");
		((TextView) findViewById(R.id.qrowtxtview3)).setText("60 - 65 ");((TextView) findViewById(R.id.qrowtxtview32)).setText("6");
		((TextView) findViewById(R.id.qrowtxtview4)).setText("65 - 70");((TextView) findViewById(R.id.qrowtxtview42)).setText("0");
		((TextView) findViewById(R.id.qrowtxtview5)).setText("70 - 75");((TextView) findViewById(R.id.qrowtxtview52)).setText("9");
		
		ImageView step1TableImgview = (ImageView) findViewById(R.id.step1TableImgview);
		ResourceUtil.setBackgroundCompat(step1TableImgview, new BitmapDrawable(getResources(), 
				ResourceUtil.getPngBitmap("Frame6_SmallTable")));
		
		// The table image is a fixed 460 by 272 dp and centred horizontally.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(460), ResourceUtil.getDpAsPixelX(272));
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		step1TableImgview.setLayoutParams(params);
		
		((TextView) findViewById(R.id.step1Hinttxtview)).setText("Complete less than type and more than type frequency distribution table by finding the cumulative frequencies.");
		
		
		final TextView leftQue = ((TextView) findViewById(R.id.stepr1c1txtview)); leftQue.setText("50 - 55");
		final TextView leftAns = ((TextView) findViewById(R.id.stepr1c2txtview)); leftAns.setText("12");
		final TextView rightQue = ((TextView) findViewById(R.id.stepr1c3txtview)); rightQue.setText("Less than 55");
		final TextView rightAns = ((TextView) findViewById(R.id.stepr1c5txtview)); rightAns.setText("More than or\nequal to 50");
		
		final TextView leftQue2 = ((TextView) findViewById(R.id.stepr2c1txtview)); leftQue2.setText("55 - 60");
		final TextView leftAns2 = ((TextView) findViewById(R.id.stepr2c2txtview)); leftAns2.setText("3");
		final TextView rightQue2 = ((TextView) findViewById(R.id.stepr2c3txtview)); rightQue2.setText("Less than 60");
		final TextView rightAns2 = ((TextView) findViewById(R.id.stepr2c5txtview)); rightAns2.setText("More than or\nequal to 55");
		
		final TextView leftQue3 = ((TextView) findViewById(R.id.stepr3c1txtview)); leftQue3.setText("60 - 65");
		final TextView leftAns3 = ((TextView) findViewById(R.id.stepr3c2txtview)); leftAns3.setText("6");
		final TextView rightQue3 = ((TextView) findViewById(R.id.stepr3c3txtview)); rightQue3.setText("Less than 65");
		final TextView rightAns3 = ((TextView) findViewById(R.id.stepr3c5txtview)); rightAns3.setText("More than or\nequal to 60");
		
		final TextView leftQue4 = ((TextView) findViewById(R.id.stepr4c1txtview)); leftQue4.setText("65 - 70");
		final TextView leftAns4 = ((TextView) findViewById(R.id.stepr4c2txtview)); leftAns4.setText("0");
		final TextView rightQue4 = ((TextView) findViewById(R.id.stepr4c3txtview)); rightQue4.setText("Less than 70");
		final TextView rightAns4 = ((TextView) findViewById(R.id.stepr4c5txtview)); rightAns4.setText("More than or\nequal to 65");
		
		final TextView leftQue5 = ((TextView) findViewById(R.id.stepr5c1txtview)); leftQue5.setText("70 - 75");
		final TextView leftAns5 = ((TextView) findViewById(R.id.stepr5c2txtview)); leftAns5.setText("9");
		final TextView rightQue5 = ((TextView) findViewById(R.id.stepr5c3txtview)); rightQue5.setText("Less than 75");
		final TextView rightAns5 = ((TextView) findViewById(R.id.stepr5c5txtview)); rightAns5.setText("More than or\nequal to 70");
		
		((TextView) findViewById(R.id.mediantextView2)).setText(", 15 )");
		
		restartLayout.requestFocus();
		// Called last, because step 1 needs the spinners and views found above.
		generateStep1();
		
	}
	
	/**
	 * Replaces the view's background with a filled rectangle and a stroke; used for the median
	 * field's state and the pressed keypad key.
	 */
	private void drawRect(View v, int bg, int strokecolor, int strokeWidth){
		GradientDrawable rectShape = new GradientDrawable();
		rectShape.setShape(GradientDrawable.RECTANGLE);
		rectShape.setColor(bg);
		rectShape.setStroke(strokeWidth, strokecolor);
		
		ResourceUtil.setBackgroundCompat(v, rectShape);
		
	}
		
	/**
	 * Gives the view a solid colour with rounded corners of the given radius; only the two legend
	 * markers use it.
	 */
	private void drawBackgroundCircle(View view, int color, int radius) {
		GradientDrawable shape = new GradientDrawable();
	    shape.setColor(color);
		shape.setCornerRadius(radius);
		ResourceUtil.setBackgroundCompat(view, shape);
	}

	/** 
	 * Shows the hint text, sized by dimensions (dp) and placed marginTop (dp) from the top, centred horizontally.
	 */
	private void generateHint(int[] dimensions, int marginTop, String strText) {
		// Callers pass dimensions already scaled through scaleAll, while marginTop is converted
		// from dp here.
		mathUtilObj.applyFontToView(myCtx, txtVwHint, strText, 18, 'I', false);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dimensions[0], dimensions[1]);
		params.setMargins(0, ResourceUtil.getDpAsPixelX(marginTop), 0, 0);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		txtVwHint.setLayoutParams(params);
	}

	/**
	 * Sets the step number first because every listener reads it, then wires the step-1 spinners.
	 */
	private void generateStep1(){
		curStepNo=1;		

		initSpinnersStep1();		
	}
	
	/**
	 * Shows the table beside the graph, sets the step-2 section heights, builds the axes and
	 * spinners, scrolls the steps list to the new section and then animates the table scroll
	 * forward and back.
	 */
	private void generateStep2() {
		curStepNo=2;
		int blockSize;
		ViewHelper.setChildVisibility(this, R.id.questiontxtview, View.INVISIBLE, R.id.tableTitletxtview, View.VISIBLE);
		findViewById(R.id.step1TableImgScrollView).setVisibility(View.VISIBLE);

		blockSize = ResourceUtil.getDpAsPixelX(114);
		// Step-2 section heights are set absolutely here; later steps add to the third section's
		// height instead.
		secondStepLayout.getLayoutParams().height = blockSize;
		blockSize = ResourceUtil.getDpAsPixelX(554);
		thirdLayout.getLayoutParams().height = blockSize;

		generateStep2Graph();
		LinearLayout step2TxtLayout = (LinearLayout) findViewById(R.id.step2TxtLayout);
		// scroll
		scrollMySteps(ViewHelper.requestFocusAndGetDp(step2TxtLayout,
				step2TxtLayout, step2TxtLayout, 300));

		// After a 1.5 s delay the table scrolls 250dp to the right over 2 s, and the end listener
		// in scrollMyTableView scrolls it back once.
		scrollMyTableView(0, 0, ResourceUtil.getDpAsPixelX(250), 1500);

	}

	/**
	 * Sets up the step-2 graph: both kinks are marked as needed, the axes are drawn full length,
	 * and the spinners get their options with a placeholder at position 0.
	 */
	private void generateStep2Graph() {
		findViewById(R.id.graphPanel).setVisibility(View.VISIBLE);
		spnrOptionsArr = null;
		isKinkX = true;
		isKinkY = true;
		// Once the placeholder is removed, position 1 holds the expected answers: scale 5 and kink
		// 50 for X, scale 3 and kink 9 for Y, which match the axis labels that returnGraphAxisTxt
		// supplies for step 3.
		spnrOptionsArr = new String[][] {
				{ "Select Answer", "1", "5", "10" },
				{ "Select Answer", "Not Applicable", "50", "55" },
				{ "Select Answer", "1", "3", "6" },
				{ "Select Answer", "Not Applicable", "9", "6" } };

		// Moves the Y unit label 60dp to the left.
		txtVwUnitY.setX(ResourceUtil.getDpAsPixelX(-60));
		mathUtilObj.applyFontToView(myCtx, txtVwUnitX, "Class limits", 16, 'B', false);
		mathUtilObj.applyFontToView(myCtx, txtVwUnitY, "Cumulative frequencies", 16, 'B', false);
		mathUtilObj.applyFontToView(myCtx, (TextView) findViewById(R.id.textViewXAxisHdr), "X-axis (Class limits)", 20, 'R', false);
		mathUtilObj.applyFontToView(myCtx, (TextView) findViewById(R.id.textViewYAxisHdr), 
				ViewHelper.concatThreeStrings("Y-axis (", "Cumulative frequencies", ")"), 20, 'R', false);
		
		canvasAxesLayout = (RelativeLayout) findViewById(R.id.canvasAxesLayout);
		// The Y axis runs down the grid's left edge at x 76 and the X axis along y 429, in the
		// units of scalePoints; generateStep3Graph swaps in shorter lines when kinks apply.
		yaxisLine = canvasObj.addLine(myCtx, canvasAxesLayout, mathUtilObj.scalePoints(
				new int[][] { { 76, 8 }, { 76, 429 } }), Color.parseColor(
				"#42A5F5"), STROKESIZE);
		
		ViewHelper.setChildVisibility(this, R.id.imageViewKinkX, View.INVISIBLE, R.id.imageViewKinkY, View.INVISIBLE);
		
		xaxisLine = canvasObj.addLine(myCtx, canvasAxesLayout, mathUtilObj.scalePoints(
				new int[][] { { 76, 429 }, { 508, 429 } }), Color.parseColor(
				"#42A5F5"), STROKESIZE);

		// Builds fresh adapters, so the placeholders are present again.
		initSpinnersValues(spnrOptionsArr);
		// The axes first show the placeholder labels 1 to 8; step 3 replaces them with real class
		// limits and frequencies.
		insertAxesText(graphLayout, initGraphVals, true);
	}
	
	/**
	 * Row 0 holds the eight class-limit labels (50 to 85 in fives) for the horizontal axis; row 1
	 * holds the cumulative frequencies (9 to 30 in threes), which insertAxesText lists top-down on
	 * the vertical axis.
	 */
	private String[][]  returnGraphAxisTxt(){
		return  new String[][] {
				{ "50", "55", "60", "65", "70", "75", "80", "85" },
				{ "9", "12", "15", "18", "21", "24", "27", "30" } };
	}
	
	/**
	 * Copies the finished step-2 panel into an image so the canvas can be reused, sizes the step-3
	 * section and starts the first plot.
	 */
	private void generateStep3(){
		curStepNo=3;		
		mathUtilObj.copyViewToImage(findViewById(R.id.graphPanel), secondStepImgView);
		int blockSize;
		blockSize = ResourceUtil.getDpAsPixelX(614); 
		// The second section grows to 614dp to hold the copied step-2 image.
		secondStepLayout.getLayoutParams().height = blockSize;
		
		
		blockSize = ResourceUtil.getDpAsPixelX(114);
		RelativeLayout.LayoutParams txtLPrms = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, blockSize);
		step3TxtLayout.setLayoutParams(txtLPrms);

		blockSize = ResourceUtil.getDpAsPixelX(654);
		((RelativeLayout) findViewById(R.id.thirdStepLayout)).getLayoutParams().height = blockSize;

		// true selects the first curve: ids from 3000, the graph fade-in and the kinked axes.
		generateStep3Graph(true);
		
		LinearLayout step3TxtLayout = (LinearLayout) findViewById(R.id.step3TxtLayout);
		//scroll
		scrollMySteps(ViewHelper.requestFocusAndGetDp(step3TxtLayout, step3TxtLayout, step3TxtLayout, 300));

	}
	
	/**
	 * Prepares the canvas for plotting up to five points; the first plot uses ids from 3000 and
	 * the second from 3500, so the first curve's rings, which remain on screen, keep ids that the
	 * second plot's new ids cannot collide with.
	 */
	private void generateStep3Graph(boolean isUserAnswer){
		if(isUserAnswer){
			vertId = 3000;
		}else{
			vertId = 3500;
		}
		vertexCtr = 0;
		
		// Swaps the placeholder labels for the real axis values.
		insertAxesText(graphLayout, returnGraphAxisTxt(), false);
		// Only the first plot fades the graph in, hides the step-2 content and shortens the axes;
		// the second plot reuses what is already shown.
		if(isUserAnswer){
			graphLayout.setAlpha(1f);
			AppUtils.fadeView(graphLayout, 0.3f, 1f, 300, 0);
			AppUtils.fadeView(findViewById(R.id.contentLayout1), 1f, 0f, 300, 0);
			if(isKinkX){
				findViewById(R.id.imageViewKinkX).setVisibility(VISIBLE);
				canvasAxesLayout.removeView(xaxisLine);
				// With a kink on X the axis starts at 102 instead of 76, leaving room for the kink
				// image.
				xaxisLine = canvasObj.addLine(myCtx, canvasAxesLayout, mathUtilObj.scalePoints(new int[][] { { 102, 429 }, { 508, 429 } }), 
						Color.parseColor("#42A5F5"), STROKESIZE);	
			}
			if(isKinkY){
				findViewById(R.id.imageViewKinkY).setVisibility(VISIBLE);
				canvasAxesLayout.removeView(yaxisLine);
				// With a kink on Y the axis ends at 403 instead of 429, leaving room for the kink
				// image.
				yaxisLine = canvasObj.addLine(myCtx, canvasAxesLayout, mathUtilObj.scalePoints(new int[][] { { 76, 8 }, { 76, 403 } }), 
						Color.parseColor("#42A5F5"), STROKESIZE);	
			}
		}
		// Five points, the same count retAnsVertexPos gives for each curve.
		maxVertex = 5;
		canvasLayout.setEnabled(true);
		canvasLayout.setOnTouchListener(new CanvasTouchListener());
		// A new map, so the first curve's rings stay drawn but are no longer tracked, and taps in
		// step 5 cannot delete them.
		vertexPosArr = new SparseArray<int[]>();
		// The delete hint is shown at 192dp from the top and fades in only if it was hidden.
		generateHint(mathUtilObj.scaleAll(new int[]{240, 52}), 192, "To delete a plotted point, tap it.");
		if(txtVwHint.getVisibility()==View.INVISIBLE){
			AppUtils.fadeView(txtVwHint, 0f, 1f, 300, 300);
		}
	}
	
	/**
	 * Copies the plotted graph into an image, places the step-4 text below it and starts line
	 * drawing over the points just checked.
	 */
	private void generateStep4(Boolean isUserAnswer){
		curStepNo=4;		
		mathUtilObj.copyViewToImage(findViewById(R.id.graphLayout), thirdStepImgView);
		RelativeLayout.LayoutParams txtLPrms = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, ResourceUtil.getDpAsPixelX(114));
		txtLPrms.addRule(RelativeLayout.BELOW, thirdStepImgView.getId());
		step4TxtLayout.setLayoutParams(txtLPrms);

		int blockSize;
		blockSize = ResourceUtil.getDpAsPixelX(654);
		((RelativeLayout) findViewById(R.id.thirdStepLayout)).getLayoutParams().height += blockSize;

		generateStep4Graph(true);
		
		LinearLayout step4TxtLayout = (LinearLayout) findViewById(R.id.step4TxtLayout);
		//scroll
		scrollMySteps(ViewHelper.requestFocusAndGetDp(step4TxtLayout, step4TxtLayout, step4TxtLayout, 300));
	}
	
	/**
	 * Prepares the canvas for joining points: line ids start at 4000 for the first curve and 4500
	 * for the second, and the line maps are replaced with empty ones.
	 */
	private void generateStep4Graph(boolean isUserAnswer){
		if(isUserAnswer){
			lineId = 4000;
		}else{
			lineId = 4500;
		}
		// New maps, so lines from the first curve are neither graded nor removed again when the
		// second curve is joined.
		linePosArr = new SparseArray<int[][]>();
		linrVerIds = new HashMap<Integer, int[]>();

		canvasLayout.setEnabled(true);
		canvasLayout.setOnTouchListener(new CanvasTouchListener());
		
		generateHint(mathUtilObj.scaleAll(new int[]{264, 64}), 192, 
				"To join two points, tap a point\nand drag till the another point.");
		
		// The hint fades in only for the first curve.
		if(txtVwHint.getVisibility()==View.INVISIBLE && isUserAnswer){
			AppUtils.fadeView(txtVwHint, 0f, 1f, 300, 300);
		}
		// Repaints the tracked rings in vertexColor, clearing the green and red of the last check.
		for(int i=0; i<vertexPosArr.size();i++){
			((CircleView) findViewById(vertexPosArr.keyAt(i))).setColors(vertexColor);
		}
		
	}
	
	/**
	 * Builds LinearLayout parameters with the given size and margins, centred in the row.
	 */
	private LinearLayout.LayoutParams retViewParams(int w, int h, int marL, int marT, int marR, int marB){
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
		params.setMargins(marL, marT, marR, marB);
		params.gravity = Gravity.CENTER;
		return params;
	}
	
	/**
	 * Places the axis labels in the layout under the ids 101 (values of strings[1], with "0" at the origin)
	 * and 102 (values of strings[0]), replacing earlier labels.
	 */
	private void insertAxesText(RelativeLayout layout, String[][] strings, boolean isUserAnswer) {
		// Nine vertical-axis labels (eight values plus "0" at the origin) and eight
		// horizontal-axis labels; each position row holds {x, y}.
		Integer[][] xAxisIntValues = new Integer[9][2];
		Integer[][] yAxisIntValues = new Integer[8][2];

		String[] xAxisTxtValues = new String[9];
		String[] yAxisTxtValues = new String[8];

		// Left shift for a horizontal label, indexed by its length minus one, so longer labels
		// move further left and stay centred under their grid line; a two-character label such as
		// "50" uses 20 units.
		int[] yAxisMaginConst = mathUtilObj.scaleAll(new int[] { 8 * 2,
				8 * 5 / 2, 8 * 3, 8 * 7 / 2, 8 * 4, 8 * 9 / 2 });
		// Right shift for a vertical label by length minus one: one character uses 24 units and
		// two use 18, so "9" sits 6 units further right than "12" and the column stays
		// right-aligned; a label longer than five characters would index past this table.
		int[] xAxisMarginConst = mathUtilObj.scaleAll(new int[] { 24, 18, 12, 6, 0 });

		for (int i = 0; i < xAxisTxtValues.length - 1; i++) {

			// The vertical labels are read from the end of strings[1], so the largest value goes
			// at the top; with the step-3 labels, index 0 is "30" and index 7 is "9".
			xAxisTxtValues[i] = strings[1][strings[0].length - 1 - i];

			int adjDirMargin = 0;
			if (xAxisTxtValues[i].length() > 0) {
				adjDirMargin = xAxisMarginConst[xAxisTxtValues[i].length() - 1];
			} else {
				// An empty label uses the one-character shift.
				adjDirMargin = xAxisMarginConst[0];
			}

			xAxisIntValues[i][0] = adjDirMargin + BLOCK_SIZE / 2;
			// Each vertical label's height comes from BLOCK_SIZE*i through
			// ViewHelper.scaledOffset, so consecutive labels follow consecutive grid rows.
			xAxisIntValues[i][1] = ViewHelper.scaledOffset(36, BLOCK_SIZE * i);
			yAxisTxtValues[i] = strings[0][i];
			adjDirMargin = 0;
			if (yAxisTxtValues[i].length() > 0) {
				adjDirMargin = yAxisMaginConst[yAxisTxtValues[i].length() - 1];
			} else {
				adjDirMargin = yAxisMaginConst[0];
			}

			// Horizontal label i sits (i + 2) cells across from a 42dp start, less its centring
			// shift, on a fixed baseline at 456dp.
			yAxisIntValues[i][0] = ResourceUtil.getDpAsPixelX(42)
					- adjDirMargin + (i + 2) * BLOCK_SIZE;
			yAxisIntValues[i][1] = ResourceUtil.getDpAsPixelX(456);
		}
		// The last vertical slot is the origin label "0", placed at 64dp across and just below the
		// row of the last value.
		xAxisTxtValues[xAxisTxtValues.length - 1] = "0";
		xAxisIntValues[xAxisTxtValues.length - 1][0] = ResourceUtil.getDpAsPixelX(64);
		xAxisIntValues[xAxisTxtValues.length - 1][1] = ViewHelper.divideAddInteger(BLOCK_SIZE, 4, xAxisIntValues[xAxisTxtValues.length - 2][1]+BLOCK_SIZE);
		
		// Labels from an earlier call are removed first, so step 3 replaces the step-2
		// placeholders instead of drawing over them.
		layout.removeView(findViewById(101));
		layout.removeView(findViewById(102));

		canvasObj.addTextShapeFont(myCtx, layout, 101, xAxisIntValues, xAxisTxtValues,
				txtColor, TEXT_SIZE, 255, mathUtilObj.loadFont(myCtx, true, 'R'));
		canvasObj.addTextShapeFont(myCtx, layout, 102, yAxisIntValues, yAxisTxtValues,
				txtColor, TEXT_SIZE, 255, mathUtilObj.loadFont(myCtx, true, 'R'));
	}
	
	/**
	 * Copies the joined first curve into an image, shows its legend and starts plotting the second
	 * curve in blue with ids from 3500.
	 */
	private void generateStep5(){
		curStepNo=5;		
		mathUtilObj.copyViewToImage(findViewById(R.id.graphLayout), fourthStepImgView);
		
		RelativeLayout.LayoutParams txtLPrms = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, ResourceUtil.getDpAsPixelX(114));
		txtLPrms.addRule(RelativeLayout.BELOW, fourthStepImgView.getId());
		((LinearLayout)findViewById(R.id.step3TxtLayout2)).setLayoutParams(txtLPrms);

		int blockSize;
		blockSize = ResourceUtil.getDpAsPixelX(654);
		((RelativeLayout) findViewById(R.id.thirdStepLayout)).getLayoutParams().height += blockSize;
		
		findViewById(R.id.lesslegendsLayout).setVisibility(View.VISIBLE);
		canvasLayout.setEnabled(true);
		// The colour must change before generateStep3Graph, since new rings take vertexColor when
		// they are added.
		vertexColor = Color.parseColor("#1E88E5");
		generateStep3Graph(false);
		LinearLayout step3TxtLayout2 = (LinearLayout) findViewById(R.id.step3TxtLayout2);
		//scroll
		scrollMySteps(ViewHelper.requestFocusAndGetDp(step3TxtLayout2, 
				step3TxtLayout2, step3TxtLayout2, 300));
	}
	
	 
	/**
	 * Copies the graph with legends into an image and starts joining the second curve's points
	 * with line ids from 4500.
	 */
	private void generateStep6() {
		curStepNo=6;		
		mathUtilObj.copyViewToImage(findViewById(R.id.graphWithLegendsLayout), thirdStepImgView2);
		RelativeLayout.LayoutParams txtLPrms = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, ResourceUtil.getDpAsPixelX(114));
		txtLPrms.addRule(RelativeLayout.BELOW, thirdStepImgView2.getId());
		((LinearLayout)findViewById(R.id.step4TxtLayout2)).setLayoutParams(txtLPrms);

		int blockSize;
		blockSize = ResourceUtil.getDpAsPixelX(654);
		((RelativeLayout) findViewById(R.id.thirdStepLayout)).getLayoutParams().height += blockSize;

		generateStep4Graph(false);
		LinearLayout step4TxtLayout = (LinearLayout) findViewById(R.id.step4TxtLayout2);
		//scroll
		scrollMySteps(ViewHelper.requestFocusAndGetDp(step4TxtLayout, step4TxtLayout, step4TxtLayout, 300));
	}

	/**
	 * Copies the graph, shows the second legend and starts step 7, where a single point is placed
	 * in purple.
	 */
	private void generateStep7(){
		curStepNo=7;		
		mathUtilObj.copyViewToImage(findViewById(R.id.graphWithLegendsLayout), fourthStepImgView2);
		RelativeLayout.LayoutParams txtLPrms = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, ResourceUtil.getDpAsPixelX(114));
		txtLPrms.addRule(RelativeLayout.BELOW, fourthStepImgView2.getId());
		((LinearLayout)findViewById(R.id.step5TxtLayout)).setLayoutParams(txtLPrms);

		int blockSize;
		blockSize = ResourceUtil.getDpAsPixelX(654);
		((RelativeLayout) findViewById(R.id.thirdStepLayout)).getLayoutParams().height += blockSize;
		
		findViewById(R.id.morelegendsLayout).setVisibility(View.VISIBLE);
		vertexColor = step6VertexColor;
		generateStep5Graph();
		LinearLayout step5TxtLayout = (LinearLayout) findViewById(R.id.step5TxtLayout);
		//scroll
		scrollMySteps(ViewHelper.requestFocusAndGetDp(step5TxtLayout, step5TxtLayout, step5TxtLayout, 300));
	}

	/**
	 * Copies the graph and starts the last step, which marks point A and opens the median field.
	 */
	private void generateStep8(){
		curStepNo=8;		
		mathUtilObj.copyViewToImage(findViewById(R.id.graphWithLegendsLayout), fifthStepImgView);
		
		RelativeLayout.LayoutParams txtLPrms = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, ResourceUtil.getDpAsPixelX(114));
		txtLPrms.addRule(RelativeLayout.BELOW, fifthStepImgView.getId());
		step6TxtLayout
				.setLayoutParams(txtLPrms);

		int blockSize;
		blockSize = ResourceUtil.getDpAsPixelX(654);
		((RelativeLayout) findViewById(R.id.thirdStepLayout)).getLayoutParams().height += blockSize;

		generateStep6Graph();
		LinearLayout step6TxtLayout = (LinearLayout) findViewById(R.id.step6TxtLayout);
		//scroll
		scrollMySteps(ViewHelper.requestFocusAndGetDp(step6TxtLayout, step6TxtLayout, step6TxtLayout, 300));
	}
	
	/**
	 * Draws a ring with id 5502 at the step-7 answer point and the label "A" 30dp above it, then
	 * fades in the median field, enables it and gives it focus.
	 */
	private void generateStep6Graph(){
		int vertexWid = ResourceUtil.getDpAsPixelX(2);
		canvasObj.addRingView(myCtx, vertexLayout, 5502, step6VertexColor, new int[]{step5LineCutPoint[0]+VERTEX_RADIUS, 
				ViewHelper.divideAddSum(VERTEX_RADIUS, 2, step5LineCutPoint[1], vertexWid)}, VERTEX_RADIUS);
		
		canvasObj.addTextShape(myCtx, vertexLayout, 5503, new Integer[][] {{step5LineCutPoint[0], step5LineCutPoint[1]-ResourceUtil.getDpAsPixelX(30)}}, 
				new String[] {"A"}, step6VertexColor, (int) ResourceUtil.getScaledTextSize(26), 255);

		AppUtils.fadeView(editTextAreaLayout, 0f, 1f, 200, 200);
		medianeditText.setEnabled(true);
		medianeditText.requestFocus();
	}
	
	/**
	 * Resets the single-point counter, starts ids at 5000 and uses a fresh map, so the point is
	 * tracked apart from both curves.
	 */
	private void generateStep5Graph() {
		step5VertexCtr = 0;
		vertId = 5000;
		step5VertexPosArr = new SparseArray<int[]>();
		generateHint(mathUtilObj.scaleAll(new int[]{240, 52}), 192, "To delete a plotted point, tap it.");
		if(txtVwHint.getVisibility()==View.INVISIBLE){
			AppUtils.fadeView(txtVwHint, 0f, 1f, 300, 300);
		}
	}
	
	/**
	 * Width and height are used as given in pixels; only the four margins are scaled.
	 */
	private void setRelativeLParams(View view, int[] widthHeight, int []margins){
		int [] marginArr = mathUtilObj.scaleAll(margins);
		RelativeLayout.LayoutParams canvasWhiteBgLP = new RelativeLayout.LayoutParams(
				widthHeight[0], widthHeight[1]);
		canvasWhiteBgLP.setMargins(marginArr[0],marginArr[1], marginArr[2], marginArr[3]);
		view.setLayoutParams(canvasWhiteBgLP);
		
	}
	
	/**
	 * Handles the grid by step: steps 3 and 5 toggle points, step 7 toggles the single point, and
	 * steps 4 and 6 draw a preview line while dragging and keep it only if it ends on another
	 * point.
	 */
	class CanvasTouchListener implements View.OnTouchListener{

		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			if(motionEvent.getAction()==MotionEvent.ACTION_DOWN){
				if(curStepNo==3 || curStepNo==5){
					// A tap on an existing ring deletes it; anywhere else adds a ring at the
					// nearest grid point.
					createDeleteVertex((int) motionEvent.getX(), (int) (motionEvent.getY()));
				}else if(curStepNo==4 || curStepNo==6){
					// A drag must start within half a cell plus one pixel of a ring; with a 100px
					// cell that is 51px. No ring in range leaves selVwId at -1.
					selVwId = returnOverlapVertex((int) motionEvent.getX(), 
							(int) (motionEvent.getY()), BLOCK_SIZE/2+1);
				}else if(curStepNo==7){
					createDeleteBigVertex((int) motionEvent.getX(), (int) (motionEvent.getY()));
				}
			}else if (motionEvent.getAction()==MotionEvent.ACTION_MOVE){
				if(selVwId!=-1){
					if(curStepNo==4 || curStepNo==6){
						// The preview end is cut down to the cell's top-left rather than rounded;
						// with a 100px cell, x 180 gives 100.
						endX = (int)motionEvent.getX() - (int)motionEvent.getX()%BLOCK_SIZE;
						endY = (int)motionEvent.getY() - (int)motionEvent.getY()%BLOCK_SIZE;
						// The preview uses the next unused line id, so removing that id each move
						// leaves only one preview on screen.
						vertexLayout.removeView(findViewById(lineId));
						
						int [] punch = vertexPosArr.get(selVwId);
						// Adding VERTEX_RADIUS moves from a ring's stored top-left corner to its
						// centre.
						canvasObj.addLineWithId(myCtx, vertexLayout, lineId, new int[][] {new int[]{punch[0]+VERTEX_RADIUS, punch[1]+VERTEX_RADIUS}, 
								new int[]{endX+VERTEX_RADIUS, endY+VERTEX_RADIUS}}, vertexColor, STROKESIZE);
					
					}
				}
			}else if(motionEvent.getAction()==MotionEvent.ACTION_UP){
				
				if(curStepNo==4 || curStepNo==6){
					if(selVwId!=-1){
						// The preview is removed on release in every case; a permanent line is
						// added below only when the release is valid.
						vertexLayout.removeView(findViewById(lineId));
						int id = returnOverlapVertex((int) motionEvent.getX(), (int) (motionEvent.getY()), BLOCK_SIZE/2+1);
						
						// Accepted only when the release is near another ring, not the starting
						// one, and that pair is not already joined in either direction.
						if(id!= -1 && selVwId!=id &&
								!checkLinePresent(selVwId, id)){
							
							int [] punch = vertexPosArr.get(selVwId);
							int [] punch2 = vertexPosArr.get(id);
							
							canvasObj.addLineWithId(myCtx, vertexLayout, lineId, new int[][] {new int[]{punch[0]+VERTEX_RADIUS, punch[1]+VERTEX_RADIUS}, 
									new int[]{punch2[0]+VERTEX_RADIUS, punch2[1]+VERTEX_RADIUS}}, vertexColor, STROKESIZE);
							
							// Stores the joined vertex ids for duplicate checks, and the positions
							// for grading.
							linrVerIds.put(lineId, new int[]{selVwId, id});
							// lineId is advanced after storing, so the next preview and line get a
							// fresh id.
							linePosArr.put(lineId++, new int[][]{vertexPosArr.get(selVwId), vertexPosArr.get(id)});
						}
					}
				}
			}
			
			return true;
		}
		
	}
	
	/**
	 * Opens and closes the keypad for the median field and records it as the target of key
	 * presses.
	 */
	private class CustomValueTextTouchListener implements View.OnTouchListener{

		@Override
		public boolean onTouch(View v, MotionEvent event) {
					if(event.getAction()==MotionEvent.ACTION_DOWN){
						// Pressing the field resets its border to blue, clearing the green or red
						// of the last check.
						drawRect(medianeditText, Color.parseColor("#FFFFFF"), Color.parseColor("#408ae0"), STROKESIZE);
					} else if(event.getAction()==MotionEvent.ACTION_UP){
											
						// A hidden keypad slides in from 300dp below and is enabled; tapping the
						// same field again slides it out and disables it.
						if(keyboardLayout.getVisibility() == View.INVISIBLE){
							AppUtils.slideFadeViewDp(keyboardLayout, 0f, 1f, 0, ResourceUtil.getPixelsForDpX(300), 0, 0, 200,
									0, true);
							activateKeyboard();
							
						}else if(preValueTextView==v){
							AppUtils.slideFadeViewDp(keyboardLayout, 1f, 0f, 0, 0, 0, ResourceUtil.getPixelsForDpX(300), 200,
								0, true);
							deActivateKeyboard();
						}
						preValueTextView = (EditText) v;
						selectedTextView = (EditText) v;
						
					}
						
					// Returning true consumes the touch, so the EditText's own touch handling does
					// not run.
					return true;
				}
	}
	
	/**
	 * Applies key presses to selectedTextView: digits are appended, the "d" key adds one decimal
	 * point and backspace removes the last character.
	 */
	private class CustomDiditTouchListener implements View.OnTouchListener{

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				// Backspace keeps its own background; every other key gets a pressed rectangle on
				// touch-down and a transparent background on release.
				if(v !=digittextViewbackSpace)
					drawRect(v, Color.parseColor("#3f525c"), Color.parseColor("#7c7b7b"), ResourceUtil.getDpAsPixelX(2));
				return true;
			}
			case MotionEvent.ACTION_UP: {
				if(v !=digittextViewbackSpace)
					v.setBackgroundColor(Color.TRANSPARENT);
				digitText = (TextView) v;
				// f is the field's current value, left at 0 when the field is empty or holds only
				// ".", because Float.valueOf cannot parse those.
				float f = 0;
				String str = selectedTextView.getText().toString();
				int lenth = str.length();
				if (lenth > 0 && !str.equalsIgnoreCase(".")) f = Float.valueOf(str);
				if (v == digittextViewbackSpace) {
					if (lenth > 0) {
						selectedTextView.setText(str.substring(0, str.length() - 1));
						selectedTextView.setSelection(selectedTextView.getText().toString().length());
						
						// Once no "." remains after a deletion, the point key is enabled again.
						if (!selectedTextView.getText().toString().contains(".")) {
							digittextViewd.setEnabled(true);
							digittextViewd.setAlpha(1f);
						}
						
					}
					return true;
				} else if (v == digittextViewd) {
					// A second press of the point key disables it instead of adding another "."; a
					// first press appends "." and leaves the key enabled.
					if (str.contains(".")) {
						digittextViewd.setEnabled(false);
						digittextViewd.setAlpha(0.2f);
					} else {
						selectedTextView.setText(
							ViewHelper.newBuilderWithSuffix(str, ".").toString());
					}
					selectedTextView.setSelection(selectedTextView.getText().toString().length());
					return true;
				} else if (f < 999) {
					selectedTextView.setText(
						ViewHelper.newBuilderWithString(str)
									.append(digitText.getText().toString())
									.toString());
					selectedTextView.setSelection(selectedTextView.getText().toString().length());
				}else {
					return true;
				}
			}
			// Other actions land here, and a digit release falls through to it; both end by
			// returning true.
			default:
				break;
			}
			return true;
		}

	}
	
	
	
	/**
	 * Enables every keypad key; called when the keypad slides in.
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
	 * Disables every keypad key so a hidden keypad cannot change the field.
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
	 * Dispatches the four buttons. An open keypad is closed first, and the feedback button is made
	 * visible again before the switch.
	 */
	class MyButtonClickListener implements View.OnClickListener{

		@Override
		public void onClick(View view) {
			if(keyboardLayout.getVisibility()==View.VISIBLE){
				AppUtils.slideFadeViewDp(keyboardLayout, 1f, 0f, 0, 0, 0, ResourceUtil.getPixelsForDpX(300), 200, 0, 
						true);
				
				deActivateKeyboard();
			}
			
			feedBackBtn.setVisibility(View.VISIBLE);
			feedBackBtn.setEnabled(true);
			
			switch(view.getId()){
			// Restart unlocks the buttons, hides any feedback bar and clears only the current
			// step's work.
			case R.id.restartLayout:
				canvasLayout.setEnabled(true);
				showMyAnsLayout.setEnabled(true);
				showMyAnsLayout.setAlpha(1f);
				
				showAnsLayout.setEnabled(true);
				showAnsLayout.setAlpha(1f);
				if(bottomFeedbacklayout.getVisibility()==View.VISIBLE)AppUtils.slideFadeViewDp(bottomFeedbacklayout, 1f, 0f, 0, 0, 0,
						150, 300, 0, false);
				resetScreen();
				break;
			// Show-answer locks all three buttons and fills in the answer for the current step;
			// steps 3 and 5 share showAnsStep3 and steps 4 and 6 share showAnsStep4, with the flag
			// choosing the curve.
			case R.id.showAnsLayout:
				canvasLayout.setEnabled(false);
				feedBackBtn.setEnabled(true);
				
				showMyAnsLayout.setEnabled(false);
				showMyAnsLayout.setAlpha(0.2f);
				
				showAnsLayout.setEnabled(false);
				showAnsLayout.setAlpha(0.2f);
				
				restartLayout.setEnabled(false);
				restartLayout.setAlpha(0.2f);
				// Set before the step method runs so that the later feedback button press
				// advances.
				isCorrectStep = true;
				switch(curStepNo){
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
			// Check locks the buttons and grades the current step with the matching evaluate
			// method, which sets isCorrectStep.
			case R.id.showMyAnsLayout:
				canvasLayout.setEnabled(false);
				feedBackBtn.setEnabled(true);
				
				showMyAnsLayout.setEnabled(false);
				showMyAnsLayout.setAlpha(0.2f);
				
				restartLayout.setEnabled(false);
				restartLayout.setAlpha(0.2f);
				
				showAnsLayout.setEnabled(false);
				showAnsLayout.setAlpha(0.2f);
				
				switch(curStepNo){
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
			// The feedback button unlocks the three buttons, hides the bar and lets
			// closeRespAction either advance or prepare a retry.
			case R.id.feedBackBtn:
				canvasLayout.setEnabled(true);
				feedBackBtn.setEnabled(false);
				
				showMyAnsLayout.setEnabled(true);
				showMyAnsLayout.setAlpha(1f);
				
				restartLayout.setEnabled(true);
				restartLayout.setAlpha(1f);
				
				showAnsLayout.setEnabled(true);
				showAnsLayout.setAlpha(1f);
				AppUtils.slideFadeViewDp(bottomFeedbacklayout, 1f, 0f, 0, 0, 0, 150, 300, 0, false);
				closeRespAction();
			break;
			}
		}

		

		
	}
	
	/**
	 * Swaps the feedback button's image on press and release; returning false lets the click still
	 * reach MyButtonClickListener.
	 */
	private class MyButtonTouchListener implements View.OnTouchListener{

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				ResourceUtil.setBackgroundCompat(feedBackBtn, feedbackBtnDown);
			}else if(event.getAction()==MotionEvent.ACTION_UP){
				ResourceUtil.setBackgroundCompat(feedBackBtn, feedbackBtnUp);
			}
			return false;
		}
	}
	
	/**
	 * Runs when the feedback bar is closed, and also directly from showAnsStep6 and a correct
	 * evaluateStep6: a correct step starts the next one, a wrong one unlocks what needs changing.
	 */
	private void closeRespAction(){
		switch(curStepNo){
		case 1:
			if(isCorrectStep){
				generateStep2();
			}else{
			// Only spinners not on their expected position are unlocked and reset to the neutral
			// image; correct ones stay locked with their marked background. Expected positions are
			// 0,1,2,2,3 in the first column and 3,2,1,0,0 in the second.
			if(step1row1Spinner.getSelectedItemPosition()!=0){
			step1row1Spinner.setEnabled(true);
					step1row1Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), 
							ResourceUtil.getPngBitmap("t2_08_08")));
		}
			
		if(step1row2Spinner.getSelectedItemPosition()!=1){
					step1row2Spinner.setEnabled(true);
					step1row2Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), 
							ResourceUtil.getPngBitmap("t2_08_08")));
			}
			if(step1row3Spinner.getSelectedItemPosition()!=2){
				step1row3Spinner.setEnabled(true);
				step1row3Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), 
						ResourceUtil.getPngBitmap("t2_08_08")));
			}
			
			if(step1row4Spinner.getSelectedItemPosition()!=2){
				step1row4Spinner.setEnabled(true);
				step1row4Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), 
						ResourceUtil.getPngBitmap("t2_08_08")));
			}

			if(step1row5Spinner.getSelectedItemPosition()!=3){
				step1row5Spinner.setEnabled(true);
				step1row5Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), 
						ResourceUtil.getPngBitmap("t2_08_08")));
			}
			
			if(step1row1Spinner2.getSelectedItemPosition()!=3){
				step1row1Spinner2.setEnabled(true);
				step1row1Spinner2.setBackground(new BitmapDrawable(myCtx.getResources(), 
						ResourceUtil.getPngBitmap("t2_08_08")));
			}
			
			if(step1row2Spinner2.getSelectedItemPosition()!=2){
				step1row2Spinner2.setEnabled(true);
				step1row2Spinner2.setBackground(new BitmapDrawable(myCtx.getResources(), 
						ResourceUtil.getPngBitmap("t2_08_08")));
			}
			
			if(step1row3Spinner2.getSelectedItemPosition()!=1){
				step1row3Spinner2.setEnabled(true);
				step1row3Spinner2.setBackground(new BitmapDrawable(myCtx.getResources(), 
						ResourceUtil.getPngBitmap("t2_08_08")));
			}
			
			if(step1row4Spinner2.getSelectedItemPosition()!=0){
				step1row4Spinner2.setEnabled(true);
				step1row4Spinner2.setBackground(new BitmapDrawable(myCtx.getResources(), 
						ResourceUtil.getPngBitmap("t2_08_08")));
			}

			if(step1row5Spinner2.getSelectedItemPosition()!=0){
				step1row5Spinner2.setEnabled(true);
				step1row5Spinner2.setBackground(new BitmapDrawable(myCtx.getResources(), 
						ResourceUtil.getPngBitmap("t2_08_08")));
			}
			
			}
			
			break;
		case 2:
			// Advancing needs a correct result and every placeholder removed (a count of 4 means
			// the placeholder is still there); in every other case all four spinners, correct ones
			// included, are unlocked with the neutral image.
			if(isCorrectStep && adptrScaleX.getCount()!=4 && adptrKinkX.getCount()!=4 && adptrScaleY.getCount()!=4 && adptrKinkY.getCount()!=4){
			if(isCorrectStep){
				generateStep3();
			}else{
				if (spnrScaleX.getSelectedItemPosition() != 1) {
					spnrScaleX.setEnabled(true);
					spnrScaleX.setBackground(new BitmapDrawable(
							myCtx.getResources(), ResourceUtil
									.getPngBitmap("t2_08_02")));
				}
				if (spnrKinkX.getSelectedItemPosition() != 1) {
					spnrKinkX.setEnabled(true);
					spnrKinkX.setBackground(new BitmapDrawable(
							myCtx.getResources(), ResourceUtil
									.getPngBitmap("t2_08_02")));
				}
				if (spnrScaleY.getSelectedItemPosition() != 1) {
					spnrScaleY.setEnabled(true);
					spnrScaleY.setBackground(new BitmapDrawable(
							myCtx.getResources(), ResourceUtil
									.getPngBitmap("t2_08_02")));
				}
				if (spinnerKinkY.getSelectedItemPosition() != 1) {
					spinnerKinkY.setEnabled(true);
					spinnerKinkY.setBackground(new BitmapDrawable(
							myCtx.getResources(), ResourceUtil
									.getPngBitmap("t2_08_02")));
				}
			}
			}else{
				
				spnrScaleX.setEnabled(true);
				spnrScaleX.setBackground(new BitmapDrawable(
						myCtx.getResources(), ResourceUtil
								.getPngBitmap("t2_08_02")));
				spnrKinkX.setEnabled(true);
				spnrKinkX.setBackground(new BitmapDrawable(
						myCtx.getResources(), ResourceUtil
								.getPngBitmap("t2_08_02")));
				spnrScaleY.setEnabled(true);
				spnrScaleY.setBackground(new BitmapDrawable(
						myCtx.getResources(), ResourceUtil
								.getPngBitmap("t2_08_02")));
				spinnerKinkY.setEnabled(true);
				spinnerKinkY.setBackground(new BitmapDrawable(
						myCtx.getResources(), ResourceUtil
								.getPngBitmap("t2_08_02")));
			}
			
			break;
		case 3:
			canvasLayout.setEnabled(true);
			// A wrong plot leaves its rings in place so the learner can tap to fix them; only the
			// canvas is re-enabled.
			if(isCorrectStep){
				generateStep4(true);
			}
			break;
		case 4:
			if(isCorrectStep){
				generateStep5();
			}else{
				// re-set 2nd third step
				canvasLayout.setEnabled(true);
				// Only lines graded wrong are removed from the screen and from both maps; correct
				// lines stay.
				if(incorrectLineList!=null && incorrectLineList.size()>0){
					for(int i =0; i<incorrectLineList.size();i++){
						ViewHelper.removeLineView(incorrectLineList.get(i), this, vertexLayout);
						linePosArr.remove(incorrectLineList.get(i));
						linrVerIds.remove(incorrectLineList.get(i));
					}
				}
			}
			break;
		case 5:
			canvasLayout.setEnabled(true);
				// On a wrong second plot the canvas is re-enabled and the points stay for
				// correction.
				if(isCorrectStep){
					generateStep6();
				}
		break;
		case 6:
			if(isCorrectStep){
				generateStep7();
			}else{
				// re-set 2nd third step
				canvasLayout.setEnabled(true);
				if(incorrectLineList!=null && incorrectLineList.size()>0){
					for(int i =0; i<incorrectLineList.size();i++){
						ViewHelper.removeLineView(incorrectLineList.get(i), this, vertexLayout);
						linePosArr.remove(incorrectLineList.get(i));
						linrVerIds.remove(incorrectLineList.get(i));
					}
				}
			}
		break;
	case 7:
		canvasLayout.setEnabled(true);
		// A wrong point stays for the learner to tap away and place again.
		if(isCorrectStep){
			generateStep8();
		}
	break;
	case 8:
		// A wrong median re-enables the field with a blue border; a right one locks all three
		// buttons, shows the closing sentence and scrolls the steps list by 130dp to it.
		if(!isCorrectStep){
			medianeditText.setEnabled(true);
			drawRect(medianeditText, Color.parseColor("#FFFFFF"), Color.parseColor("#408ae0"), STROKESIZE);
			
		}else{
			restartLayout.setEnabled(false);
			restartLayout.setAlpha(.2f);
			showAnsLayout.setEnabled(false);
			showAnsLayout.setAlpha(.2f);
			showMyAnsLayout.setEnabled(false);
			showMyAnsLayout.setAlpha(.2f);
			TextView txtVw = (TextView) findViewById(R.id.finalAnstextView);
			txtVw.setText(finalAnsString);
			txtVw.getParent().requestChildFocus(txtVw, txtVw);
			scrollMySteps(ResourceUtil.getPixelsForDpX(130));
		
		}
	break;
		}
	}
	
	/**
	 * Sets every step-1 spinner to its expected position, marks it with the correct-answer
	 * background and locks it. With the option lists, the first column reads 12, 15, 21, 21, 30
	 * and the second 30, 18, 15, 9, 9.
	 */
	private void showAnsStep1() {
		isCorrectStep = true;
		
		
		step1row1Spinner2.setSelection(3);
		step1row1Spinner2.setBackground(new BitmapDrawable(myCtx.getResources(), 
					ResourceUtil.getPngBitmap("t2_08_10")));
		step1row1Spinner2.setEnabled(false);
		
		step1row2Spinner2.setSelection(2);
		step1row2Spinner2.setBackground(new BitmapDrawable(myCtx.getResources(), 
				ResourceUtil.getPngBitmap("t2_08_10")));
		step1row2Spinner2.setEnabled(false);
		
		step1row3Spinner2.setSelection(1);
		step1row3Spinner2.setBackground(new BitmapDrawable(myCtx.getResources(), 
				ResourceUtil.getPngBitmap("t2_08_10")));
		step1row3Spinner2.setEnabled(false);
		
		step1row4Spinner2.setSelection(0);
		step1row4Spinner2.setBackground(new BitmapDrawable(myCtx.getResources(), 
				ResourceUtil.getPngBitmap("t2_08_10")));
		step1row4Spinner2.setEnabled(false);
		
		step1row5Spinner2.setSelection(0);
		step1row5Spinner2.setBackground(new BitmapDrawable(myCtx.getResources(), 
				ResourceUtil.getPngBitmap("t2_08_10")));
		step1row5Spinner2.setEnabled(false);
		
		step1row1Spinner.setSelection(0);
		step1row1Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), 
					ResourceUtil.getPngBitmap("t2_08_10")));
		step1row1Spinner.setEnabled(false);
		
		step1row2Spinner.setSelection(1);
		step1row2Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), 
				ResourceUtil.getPngBitmap("t2_08_10")));
		step1row2Spinner.setEnabled(false);
		
		step1row3Spinner.setSelection(2);
		step1row3Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), 
				ResourceUtil.getPngBitmap("t2_08_10")));
		step1row3Spinner.setEnabled(false);
		
		step1row4Spinner.setSelection(2);
		step1row4Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), 
				ResourceUtil.getPngBitmap("t2_08_10")));
		step1row4Spinner.setEnabled(false);
		
		step1row5Spinner.setSelection(3);
		step1row5Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), 
				ResourceUtil.getPngBitmap("t2_08_10")));
		step1row5Spinner.setEnabled(false);
		
		 
		// A shown answer uses a 90dp bar with black text on amber, unlike the white text of a
		// graded result.
		bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);
		feedBackBtn.setText("NEXT STEP");
		feedbackTextView.setTextColor(Color.BLACK);
		feedbackTextView.setText("Here is the correct answer.");
		bottomFeedbacklayout.setBackgroundColor(showAnsColor);

		AppUtils.slideFadeViewDp(bottomFeedbacklayout, 0f, 1f, 0, 150, 0, 0, 300, 0, false);		
		
	}

	
	/**
	 * Finds the ten step-1 spinners, sizes each to 64 by 36 dp, and gives each column its own
	 * shared adapter.
	 */
	private void initSpinnersStep1() {
		step1row1Spinner = ((Spinner) (findViewById(R.id.spinnerOptionr1)));
		step1row2Spinner = ((Spinner) (findViewById(R.id.spinnerOptionr2)));
		step1row3Spinner = ((Spinner) (findViewById(R.id.spinnerOptionr3)));
		step1row4Spinner = ((Spinner) (findViewById(R.id.spinnerOptionr4)));
		step1row5Spinner = ((Spinner) (findViewById(R.id.spinnerOptionr5)));
		step1row1Spinner2 = ((Spinner) (findViewById(R.id.spinnerOptionr12)));
		step1row2Spinner2 = ((Spinner) (findViewById(R.id.spinnerOptionr22)));
		step1row3Spinner2 = ((Spinner) (findViewById(R.id.spinnerOptionr32)));
		step1row4Spinner2 = ((Spinner) (findViewById(R.id.spinnerOptionr42)));
		step1row5Spinner2 = ((Spinner) (findViewById(R.id.spinnerOptionr52)));

		int spinnerWidth = ResourceUtil.getDpAsPixelX(64);
		int spinnerHeight = ResourceUtil.getDpAsPixelX(36);
		
		step1row1Spinner.setLayoutParams(retViewParams(spinnerWidth, spinnerHeight, 0, 0, 0, 0));
		step1row2Spinner.setLayoutParams(retViewParams(spinnerWidth, spinnerHeight, 0, 0, 0, 0));
		step1row3Spinner.setLayoutParams(retViewParams(spinnerWidth, spinnerHeight, 0, 0, 0, 0));
		step1row4Spinner.setLayoutParams(retViewParams(spinnerWidth, spinnerHeight, 0, 0, 0, 0));
		step1row5Spinner.setLayoutParams(retViewParams(spinnerWidth, spinnerHeight, 0, 0, 0, 0));
		
		step1row1Spinner2.setLayoutParams(retViewParams(spinnerWidth, spinnerHeight, 0, 0, 0, 0));
		step1row2Spinner2.setLayoutParams(retViewParams(spinnerWidth, spinnerHeight, 0, 0, 0, 0));
		step1row3Spinner2.setLayoutParams(retViewParams(spinnerWidth, spinnerHeight, 0, 0, 0, 0));
		step1row4Spinner2.setLayoutParams(retViewParams(spinnerWidth, spinnerHeight, 0, 0, 0, 0));
		step1row5Spinner2.setLayoutParams(retViewParams(spinnerWidth, spinnerHeight, 0, 0, 0, 0));
		
		// Options for the less-than column; the correct totals are 12, 15, 21, 21 and 30, found at
		// positions 0, 1, 2, 2 and 3.
		String[] option1Arr = { "12", "15", "21", "30" };
		ArrayAdapter<String> spinnerAdapter1 = new ArrayAdapter<String>(
				myCtx,
				R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout,
				Arrays.asList(option1Arr));
		
		// Options for the more-than column; the correct totals are 30, 18, 15, 9 and 9, at
		// positions 3, 2, 1, 0 and 0.
		String[] option2Arr = { "9", "15", "18", "30" };
		ArrayAdapter<String> spinnerAdapter2 = new ArrayAdapter<String>(
				myCtx,
				R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout,
				Arrays.asList(option2Arr));

		// These adapters have no placeholder, so each spinner starts on its first option, and
		// SpinnerTouchListener finds none of their ids in its switch.
		String imgFileName = "t2_08_08";
		initSpinner(step1row1Spinner, spinnerAdapter1, imgFileName);
		initSpinner(step1row2Spinner, spinnerAdapter1, imgFileName);
		initSpinner(step1row3Spinner, spinnerAdapter1, imgFileName);
		initSpinner(step1row4Spinner, spinnerAdapter1, imgFileName);
		initSpinner(step1row5Spinner, spinnerAdapter1, imgFileName);
		
		initSpinner(step1row1Spinner2, spinnerAdapter2, imgFileName);
		initSpinner(step1row2Spinner2, spinnerAdapter2, imgFileName);
		initSpinner(step1row3Spinner2, spinnerAdapter2, imgFileName);
		initSpinner(step1row4Spinner2, spinnerAdapter2, imgFileName);
		initSpinner(step1row5Spinner2, spinnerAdapter2, imgFileName);
	}
	
	
	/**
	 * Grades every spinner against a fixed position, marks and locks each one, and clears
	 * isCorrectStep on any mismatch without stopping, so all ten are marked.
	 */
	private void evaluateStep1() {
		String bgImage = null;
		isCorrectStep = true;
		// s1row1
		if(step1row1Spinner.getSelectedItemPosition()==0){ //correct pos
			
			bgImage = "t2_08_10";
		}else{
			bgImage = "t2_08_09";
			isCorrectStep = false;
		}
		step1row1Spinner.setBackground(new BitmapDrawable(
				myCtx.getResources(), ResourceUtil.getPngBitmap(bgImage)));
		step1row1Spinner.setEnabled(false);
		

		if(step1row2Spinner.getSelectedItemPosition()==1){ //correct pos
			
			bgImage = "t2_08_10";
		}else{
			bgImage = "t2_08_09";
			isCorrectStep = false;
		}
		step1row2Spinner.setBackground(new BitmapDrawable(
				myCtx.getResources(), ResourceUtil.getPngBitmap(bgImage)));
		step1row2Spinner.setEnabled(false);
		
		if(step1row3Spinner.getSelectedItemPosition()==2){ //correct pos
			
			bgImage = "t2_08_10";
		}else{
			bgImage = "t2_08_09";
			isCorrectStep = false;
		}
		step1row3Spinner.setBackground(new BitmapDrawable(
				myCtx.getResources(), ResourceUtil.getPngBitmap(bgImage)));
		step1row3Spinner.setEnabled(false);
		
		if(step1row4Spinner.getSelectedItemPosition()==2){ //correct pos
			
			bgImage = "t2_08_10";
		}else{
			bgImage = "t2_08_09";
			isCorrectStep = false;
		}
		step1row4Spinner.setBackground(new BitmapDrawable(
				myCtx.getResources(), ResourceUtil.getPngBitmap(bgImage)));
		step1row4Spinner.setEnabled(false);
		
		if(step1row5Spinner.getSelectedItemPosition()==3){ //correct pos
			
			bgImage = "t2_08_10";
		}else{
			bgImage = "t2_08_09";
			isCorrectStep = false;
		}
		step1row5Spinner.setBackground(new BitmapDrawable(
				myCtx.getResources(), ResourceUtil.getPngBitmap(bgImage)));
		step1row5Spinner.setEnabled(false);
		
		
		if(step1row1Spinner2.getSelectedItemPosition()==3){ //correct pos
			
			bgImage = "t2_08_10";
		}else{
			bgImage = "t2_08_09";
			isCorrectStep = false;
		}
		step1row1Spinner2.setBackground(new BitmapDrawable(
				myCtx.getResources(), ResourceUtil.getPngBitmap(bgImage)));
		step1row1Spinner2.setEnabled(false);
		
		if(step1row2Spinner2.getSelectedItemPosition()==2){ //correct pos
			
			bgImage = "t2_08_10";
		}else{
			bgImage = "t2_08_09";
			isCorrectStep = false;
		}
		step1row2Spinner2.setBackground(new BitmapDrawable(
				myCtx.getResources(), ResourceUtil.getPngBitmap(bgImage)));
		step1row2Spinner2.setEnabled(false);
		
		if(step1row3Spinner2.getSelectedItemPosition()==1){ //correct pos
			
			bgImage = "t2_08_10";
		}else{
			bgImage = "t2_08_09";
			isCorrectStep = false;
		}
		step1row3Spinner2.setBackground(new BitmapDrawable(
				myCtx.getResources(), ResourceUtil.getPngBitmap(bgImage)));
		step1row3Spinner2.setEnabled(false);
		
		if(step1row4Spinner2.getSelectedItemPosition()==0){ //correct pos
			
			bgImage = "t2_08_10";
		}else{
			bgImage = "t2_08_09";
			isCorrectStep = false;
		}
		step1row4Spinner2.setBackground(new BitmapDrawable(
				myCtx.getResources(), ResourceUtil.getPngBitmap(bgImage)));
		step1row4Spinner2.setEnabled(false);
		
		if(step1row5Spinner2.getSelectedItemPosition()==0){ //correct pos
			
			bgImage = "t2_08_10";
		}else{
			bgImage = "t2_08_09";
			isCorrectStep = false;
		}
		step1row5Spinner2.setBackground(new BitmapDrawable(
				myCtx.getResources(), ResourceUtil.getPngBitmap(bgImage)));
		step1row5Spinner2.setEnabled(false);
		 
		bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);
		// The button text, message and bar colour all follow the single isCorrectStep result.
		feedBackBtn.setText(isCorrectStep? "NEXT STEP" : "RETRY");
		feedbackTextView.setTextColor(Color.WHITE);
		feedbackTextView.setText(isCorrectStep? "Well done! Proceed to the next step." : 
			"One or more values are incorrect.");
		bottomFeedbacklayout.setBackgroundColor(isCorrectStep? correctColor : inCorrectColor);

		AppUtils.slideFadeViewDp(bottomFeedbacklayout, 0f, 1f, 0, 150, 0, 0, 300, 0, false);		
		
	}

	/**
	 * Removes any placeholder still present along with its touch listener, so the listener cannot
	 * later remove a real option; position 1 then holds each expected answer.
	 */
	private void showAnsStep2(){
		if(adptrScaleX.getCount()==4){
			adptrScaleX.remove(adptrScaleX.getItem(0));
			spnrScaleX.setOnTouchListener(null);
		}
		if(adptrKinkX.getCount()==4){
			adptrKinkX.remove(adptrKinkX.getItem(0));
			spnrKinkX.setOnTouchListener(null);
		}
		if(adptrScaleY.getCount()==4){
			adptrScaleY.remove(adptrScaleY.getItem(0));
			spnrScaleY.setOnTouchListener(null);
		}
		if(adptrKinkY.getCount()==4){
			adptrKinkY.remove(adptrKinkY.getItem(0));
			spinnerKinkY.setOnTouchListener(null);
		}
		spnrScaleX.setSelection(1);
		spnrScaleX.setBackground(new BitmapDrawable(
				myCtx.getResources(), ResourceUtil
						.getPngBitmap("t2_08_04")));
		spnrScaleX.setEnabled(false);

		spnrKinkX.setSelection(1);
		spnrKinkX.setBackground(new BitmapDrawable(
						myCtx.getResources(), ResourceUtil
								.getPngBitmap("t2_08_04")));
		spnrKinkX.setEnabled(false);
		
		spnrScaleY.setSelection(1);
		spnrScaleY.setBackground(new BitmapDrawable(
						myCtx.getResources(), ResourceUtil
								.getPngBitmap("t2_08_04")));
		spnrScaleY.setEnabled(false);
		
		spinnerKinkY.setSelection(1);
		
		spinnerKinkY.setBackground(new BitmapDrawable(
						myCtx.getResources(), ResourceUtil
								.getPngBitmap("t2_08_04")));
		spinnerKinkY.setEnabled(false);
		isCorrectStep = true;

		 
		bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);
		feedBackBtn.setText("NEXT STEP");
		feedbackTextView.setTextColor(Color.BLACK);
		feedbackTextView.setText("Here is the correct answer.");
		bottomFeedbacklayout.setBackgroundColor(showAnsColor);
		AppUtils.slideFadeViewDp(bottomFeedbacklayout, 0f, 1f, 0, 150, 0, 0, 300, 0, false);
		
	}
	
	/**
	 * true replaces the first curve's points and clears the whole vertexLayout; false removes only
	 * the second curve's tracked rings, so the first curve stays on screen.
	 */
	private void showAnsStep3(Boolean isUserAnswer){
		if(txtVwHint.getVisibility()==View.VISIBLE){
			AppUtils.fadeView(txtVwHint, 1f, 0f, 300, 0);
		}
		// The answer vertices get consecutive ids from vertId.
		int [][] correctAnswerForm = retAnsVertexPos(isUserAnswer);
		vertId = isUserAnswer ? 3000 : 3500;
		if(isUserAnswer){
			vertexLayout.removeAllViews();
		}else{
			// The loop body is empty; each removal happens in the update call to
			// ViewHelper.removeViewByKey, whose return value becomes the next index.
			for(int i = 0; i<vertexPosArr.size(); i = ViewHelper.removeViewByKey(vertexPosArr, i, this, vertexLayout, i, 1)){
			}
		}
		vertexCtr = 0;
		vertexPosArr.clear();
		int dpTmp = ResourceUtil.getDpAsPixelX(2);
		// Once a point in the top row (y below one cell) is met, dpTmp becomes 4dp for it and the
		// points after it.
		for(int i = 0; i<correctAnswerForm.length; i++){
			if(correctAnswerForm[i][1] < BLOCK_SIZE){
				dpTmp = ResourceUtil.getDpAsPixelX(4);
			}
			canvasObj.addRingView(myCtx, vertexLayout, vertId, correctColor, 
					new int[]{correctAnswerForm[i][0]+VERTEX_RADIUS, ViewHelper.divideAddSum(VERTEX_RADIUS, 2, correctAnswerForm[i][1], dpTmp)}, VERTEX_RADIUS);
			// Stored with the same top-left layout and consecutive ids as hand-plotted points, so
			// steps 4 and 6 can join them.
			vertexPosArr.put(vertId++, new int[] {correctAnswerForm[i][0], correctAnswerForm[i][1]});
		}
		isCorrectStep = true;
		
		bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);
		feedBackBtn.setText("NEXT STEP");
		feedbackTextView.setTextColor(Color.BLACK);
		feedbackTextView.setText("Here is the correct answer.");
		bottomFeedbacklayout.setBackgroundColor(showAnsColor);
		AppUtils.slideFadeViewDp(bottomFeedbacklayout, 0f, 1f, 0, 150, 0, 0, 300, 0, false);
	}
	
	/**
	 * Removes the lines drawn so far and draws each consecutive pair of answer points in green
	 * with ids from 4000 or 4500; with five tracked points that gives four lines.
	 */
	private void showAnsStep4(Boolean isUserAnswer){
		lineId = isUserAnswer ? 4000 : 4500;
		if(txtVwHint.getVisibility()==View.VISIBLE){
			AppUtils.fadeView(txtVwHint, 1f, 0f, 300, 0);
		}
		for(int i = 0; i<linePosArr.size(); i = ViewHelper.removeViewByKey(linePosArr, i, this, vertexLayout, i, 1)){
		}
		linePosArr.clear();
		linrVerIds.clear();
		int idx = 0;
		int [][] ansPos = retAnsVertexPos(isUserAnswer);
		// The count follows vertexPosArr, so the line count equals the number of tracked points
		// less one.
		while(idx < vertexPosArr.size()-1){
			int [] punch = ansPos[idx];
			int [] punch2 = ansPos[idx + 1];
			canvasObj.addLineWithId(myCtx, vertexLayout, lineId, new int[][] {new int[]{punch[0]+VERTEX_RADIUS, punch[1]+VERTEX_RADIUS}, 
					new int[]{punch2[0]+VERTEX_RADIUS, punch2[1]+VERTEX_RADIUS}}, correctColor, STROKESIZE);
			int curLineId = lineId++;
			int [][] linePts = new int[2][];
			linePts[0] = punch;
			idx++;
			linePts[1] = punch2;
			linePosArr.put(curLineId, linePts);
		}
		for(int i = 0; i<linePosArr.size(); i++){
			((LabeledLine) findViewById(linePosArr.keyAt(i))).setColors(correctColor);
		}
		isCorrectStep = true;
		feedbackTextView.setTextColor(Color.BLACK);
		feedbackTextView.setText("Here is the correct answer.");
		feedBackBtn.setText("NEXT STEP");
		bottomFeedbacklayout.setBackgroundColor(showAnsColor);
		AppUtils.slideFadeViewDp(bottomFeedbacklayout, 0f, 1f, 0, 150, 0, 0, 300, 0, false);
	}
	
	/**
	 * Removes any point placed in step 7, draws the answer ring with id 5000 at three cells across
	 * and five down, and a vertical line with id 5501 from there to the bottom of the eight-cell
	 * grid.
	 */
	private void showAnsStep5(){
		if(txtVwHint.getVisibility()==View.VISIBLE){
			AppUtils.fadeView(txtVwHint, 1f, 0f, 300, 0);
		}
		for(int i = 0; i<step5VertexPosArr.size(); i++){
			vertexLayout.removeView(findViewById(step5VertexPosArr.keyAt(i)));
		}
		step5VertexPosArr = new SparseArray<int[]>();
		int blockSize = BLOCK_SIZE;
		step5VertexPosArr.put(5000, new int[] {blockSize*3, blockSize*5});
		int [] punch = step5VertexPosArr.get(5000);
		if(findViewById(5000)!=null){
			vertexLayout.removeView(findViewById(5000));
		}
		canvasObj.addRingView(myCtx, vertexLayout, 5000, correctColor, 
				new int[]{punch[0]+VERTEX_RADIUS, VERTEX_RADIUS/2 + punch[1] + ResourceUtil.getDpAsPixelX(2)}, VERTEX_RADIUS);
		canvasObj.addLineWithId(myCtx, vertexLayout, 5501, new int[][] {
				{ step5LineCutPoint[0]+VERTEX_RADIUS, step5LineCutPoint[1]+VERTEX_RADIUS},
				{ step5LineCutPoint[0]+VERTEX_RADIUS, 
						BLOCK_SIZE*8+VERTEX_RADIUS+STROKESIZE}
								}, step5LineColor, STROKESIZE);
		isCorrectStep = true;
		feedbackTextView.setTextColor(Color.BLACK);
		feedBackBtn.setText("NEXT STEP");
		feedbackTextView.setText("Here is the correct answer.");
		bottomFeedbacklayout.setBackgroundColor(showAnsColor);
		AppUtils.slideFadeViewDp(bottomFeedbacklayout, 0f, 1f, 0, 150, 0, 0, 300, 0, false);
	}
	
	/**
	 * Fills in 60, locks the field and hides the feedback button, then calls closeRespAction
	 * directly; with isCorrectStep true that shows the closing sentence.
	 */
	private void showAnsStep6(){
		medianeditText.setText("60");
		medianeditText.setEnabled(false);
		drawRect(medianeditText, Color.WHITE, correctColor, STROKESIZE);
		isCorrectStep = true;
		feedbackTextView.setTextColor(Color.BLACK);
		feedbackTextView.setText("Here is the correct answer.");
		feedBackBtn.setVisibility(View.INVISIBLE);
		feedBackBtn.setEnabled(false);
		bottomFeedbacklayout.setBackgroundColor(showAnsColor);
		AppUtils.slideFadeViewDp(bottomFeedbacklayout, 0f, 1f, 0, 150, 0, 0, 300, 0, false);
		closeRespAction();
	}
	
	/**
	 * Stops with message 12 when any adapter still has four entries (placeholder untouched);
	 * otherwise grades each spinner at position 1 and appends one message per wrong spinner.
	 */
	private void evaluateStep2() {
		String bgImage = null, feedBackTxt = "";
		int errorCount =0;
		isCorrectStep = true;
		if(adptrScaleX.getCount()==4 || adptrKinkX.getCount()==4 || adptrScaleY.getCount()==4 || adptrKinkY.getCount()==4 ){
			feedBackTxt = kinkerrorMsgList[12];
			isCorrectStep = false;
		}else{
		
		if(spnrScaleX.getSelectedItemPosition()==1){ //correct pos
			bgImage = "t2_08_04";
		}else{
			bgImage = "t2_08_03";
			isCorrectStep = false;
			errorCount++;
			// Position 0 is scale 1, reported as too small; position 2 is scale 10, reported as
			// too large.
			if(spnrScaleX.getSelectedItemPosition()==0){
				feedBackTxt = ViewHelper.newBuilderWithString(feedBackTxt).append(kinkerrorMsgList[0]).toString();
			}else if(spnrScaleX.getSelectedItemPosition()==2){
				feedBackTxt = ViewHelper.newBuilderWithString(feedBackTxt).append(kinkerrorMsgList[2]).toString();
			}
			feedBackTxt = ViewHelper.concatStrings(feedBackTxt, "\n");
		}
		spnrScaleX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(bgImage)));
		spnrScaleX.setEnabled(false);
		
		if(spnrKinkX.getSelectedItemPosition()==1){ //correct pos
			bgImage = "t2_08_04";
		}else{
			bgImage = "t2_08_03";
			isCorrectStep = false;
			// Position 0 is "Not Applicable", answered with "A Kink is needed"; position 2 is 55,
			// reported as too large.
			if(spnrKinkX.getSelectedItemPosition()==0){
				feedBackTxt = ViewHelper.newBuilderWithString(feedBackTxt).append(kinkerrorMsgList[5]).toString();
			}else if(spnrKinkX.getSelectedItemPosition()==2){
				feedBackTxt = ViewHelper.newBuilderWithString(feedBackTxt).append(kinkerrorMsgList[4]).toString();
			}
			feedBackTxt = ViewHelper.concatStrings(feedBackTxt, "\n");
			errorCount++;
		}
		spnrKinkX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(bgImage)));
		spnrKinkX.setEnabled(false);
		
		if(spnrScaleY.getSelectedItemPosition()==1){ //correct pos
			bgImage = "t2_08_04";
		}else{
			bgImage = "t2_08_03";
			isCorrectStep = false;
			// Position 0 is scale 1 (too small) and position 2 is scale 6 (too large).
			if(spnrScaleY.getSelectedItemPosition()==0){ //incorrect
				feedBackTxt = ViewHelper.newBuilderWithString(feedBackTxt).append(kinkerrorMsgList[1]).toString();
			}else if(spnrScaleY.getSelectedItemPosition()==2){ //incorrect
				feedBackTxt = ViewHelper.newBuilderWithString(feedBackTxt).append(kinkerrorMsgList[3]).toString();
			}
			feedBackTxt = ViewHelper.concatStrings(feedBackTxt, "\n");
			errorCount++;
		}
		spnrScaleY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(bgImage)));
		spnrScaleY.setEnabled(false);
		
		if(spinnerKinkY.getSelectedItemPosition()==1){ //correct pos
			bgImage = "t2_08_04";
		}else{
			bgImage = "t2_08_03";
			isCorrectStep = false;
			// Position 0 is "Not Applicable" (kink needed) and position 2 is 6 (too small); unlike
			// the three checks above, no newline follows.
			if(spinnerKinkY.getSelectedItemPosition()==0){
				feedBackTxt = ViewHelper.newBuilderWithString(feedBackTxt).append(kinkerrorMsgList[7]).toString();
			}else if(spinnerKinkY.getSelectedItemPosition()==2){
				feedBackTxt = ViewHelper.newBuilderWithString(feedBackTxt).append(kinkerrorMsgList[9]).toString();
			}
			errorCount++;
		}
		spinnerKinkY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(bgImage)));
		spinnerKinkY.setEnabled(false);
		}
		// The bar grows to 114dp only when all four spinners are wrong; an untouched placeholder
		// leaves errorCount at 0 and the bar at 90dp.
		bottomFeedbacklayout.getLayoutParams().height
									= ResourceUtil.getDpAsPixelX(errorCount>3?114:90);
		feedbackTextView.setTextColor(Color.WHITE);
		feedBackBtn.setText(isCorrectStep? "NEXT STEP" : "RETRY");
		feedbackTextView.setText(isCorrectStep?"Well done! You have successfully set the scales and kinks. Proceed to the next step." : feedBackTxt);
		bottomFeedbacklayout.setBackgroundColor(isCorrectStep? correctColor : inCorrectColor);
		AppUtils.slideFadeViewDp(bottomFeedbacklayout, 0f, 1f, 0, 150, 0, 0, 300, 0, false);		
	}
	
	/**
	 * Snaps the tap to the nearest grid point; an existing ring exactly there is deleted,
	 * otherwise a ring is added if fewer than maxVertex are placed, else a toast is shown.
	 */
	private void createDeleteVertex(int x, int y){
		if(txtVwHint.getVisibility()==View.VISIBLE){
			AppUtils.fadeView(txtVwHint, 1f, 0f, 300, 0);
		}
		// A tolerance of 0 means only a ring on the same snapped point counts; the call also sets
		// endX and endY.
		int id = returnOverlapVertex(x, y, 0);
		int dpTmp;
		dpTmp = ResourceUtil.getDpAsPixelX(2);
		// Reads endY just set by the call above; rings in the top row get a 4dp offset instead of
		// 2dp.
		if(endY < BLOCK_SIZE){
			dpTmp = ResourceUtil.getDpAsPixelX(4);
		} 
		if(id==-1){
			if(vertexCtr<maxVertex){
			canvasObj.addRingView(myCtx, vertexLayout, vertId, vertexColor, 
					new int[]{endX+VERTEX_RADIUS, ViewHelper.divideAddSum(VERTEX_RADIUS, 2, endY, dpTmp)}, VERTEX_RADIUS);
			// The map stores the snapped top-left corner, and vertId advances so each ring keeps a
			// unique id.
			vertexPosArr.put(vertId++, new int[] {endX, endY});
			vertexCtr++;
			}else{
				AppUtils.showToast(myCtx, ViewHelper.appendIntAndString( ViewHelper.newBuilderWithString("You cannot plot more than "), 
								maxVertex, " points."), Toast.LENGTH_LONG, true);
			}
		}else{ //delete a point 
			// Deleting frees a slot under maxVertex so another point can be placed.
			vertexCtr--;
			vertexLayout.removeView(findViewById(id));
			vertexPosArr.remove(id);
		}
	}
	
	/**
	 * Same toggle as createDeleteVertex for step 7, but limited to one point kept in
	 * step5VertexPosArr.
	 */
	private void createDeleteBigVertex(int x, int y){
		if(txtVwHint.getVisibility()==View.VISIBLE){
			AppUtils.fadeView(txtVwHint, 1f, 0f, 300, 0);
		}
		int id = returnOverlapStep5Vertex(x, y, 0);
		int dpTmp;
		dpTmp = ResourceUtil.getDpAsPixelX(2);
		if(id==-1){
			// At most one point: a second tap elsewhere only shows the toast until the first is
			// tapped away.
			if(step5VertexCtr<1){
			canvasObj.addRingView(myCtx, vertexLayout, vertId, vertexColor, 
					new int[]{endX+VERTEX_RADIUS, ViewHelper.divideAddSum(VERTEX_RADIUS, 2, endY, dpTmp)}, VERTEX_RADIUS);
			step5VertexPosArr.put(vertId++, new int[] {endX, endY});
			step5VertexCtr++;
			}else{
				AppUtils.showToast(myCtx, "You cannot plot more than 1 point.", Toast.LENGTH_LONG, true);
			}
		}else{ //delete a point 
			step5VertexCtr--;
			vertexLayout.removeView(findViewById(id));
			step5VertexPosArr.remove(id);
		}
	}
	
	/**
	 * Snaps the touch to the nearest grid point, saves it in endX and endY, and returns the id of
	 * the first tracked ring within the tolerance of that point, or -1.
	 */
	private int returnOverlapVertex(int curX, int curY, int gapOFDeviation){
		
		if(txtVwHint.getVisibility()==View.VISIBLE){
			AppUtils.fadeView(txtVwHint, 1f, 0f, 300, 0);
		}
		int blockSize = BLOCK_SIZE;
		// A remainder above half a cell rounds up, otherwise down: with a 100px cell, 149 gives
		// 100, 150 gives 100 and 151 gives 200.
		curX = curX%blockSize > blockSize/2? 
				curX + (blockSize - curX%blockSize) : 
			    curX - curX%blockSize;
	
		curY = curY%blockSize > blockSize/2? 
				curY + (blockSize - curY%blockSize) : 
			    curY - curY%blockSize;

		endX = curX;
		endY = curY;
		
		for(int i = 0; i<vertexPosArr.size();i++){
			int [] punch = vertexPosArr.get(vertexPosArr.keyAt(i));
			if(mathUtilObj.isNear(punch, curX, curY, gapOFDeviation, gapOFDeviation)){
				return vertexPosArr.keyAt(i);
			}
		}
		return -1;
	}
	
	
	/**
	 * Same snap and search as returnOverlapVertex, but over the step-7 point only.
	 */
	private int returnOverlapStep5Vertex(int curX, int curY, int gapOFDeviation){
		
		if(txtVwHint.getVisibility()==View.VISIBLE){
			AppUtils.fadeView(txtVwHint, 1f, 0f, 300, 0);
		}
		int blockSize = BLOCK_SIZE;
		curX = curX%blockSize > blockSize/2? 
				curX + (blockSize - curX%blockSize) : 
			    curX - curX%blockSize;
	
		curY = curY%blockSize > blockSize/2? 
				curY + (blockSize - curY%blockSize) : 
			    curY - curY%blockSize;

		endX = curX;
		endY = curY;
		
		for(int i = 0; i<step5VertexPosArr.size();i++){
			int [] punch = step5VertexPosArr.get(step5VertexPosArr.keyAt(i));
			if(mathUtilObj.isNear(punch, curX, curY, gapOFDeviation, gapOFDeviation)){
				return step5VertexPosArr.keyAt(i);
			}
		}
		return -1;
	}
	
	/**
	 * Grades the drawn lines against consecutive pairs of the expected points, colours each line
	 * green or red, and reports the result.
	 */
	private void evaluateStep4(boolean isUserAnswer){
		int lineCtr = 0;
		isCorrectStep=false;
		canvasLayout.setEnabled(false);
		int [][] correctAnswerForm = retAnsVertexPos(isUserAnswer);
		
		String retTxt;
		
		incorrectLineList= new ArrayList<Integer>();
		correctLineList = new ArrayList<Integer>();
		
		// With no lines evaluateLine is skipped, lineCtr stays 0 and the step fails with its own
		// message.
		if(linePosArr.size()==0){
			retTxt="You have not joined any points.";
		}else{
			lineCtr = evaluateLine(correctAnswerForm);
			retTxt="You have not joined the points correctly. Join them in the right order.";
		}
		// Needs exactly one correct line per consecutive pair and no wrong lines: four correct
		// lines plus one extra wrong line still fails.
		isCorrectStep = lineCtr == correctAnswerForm.length-1 && incorrectLineList.size()==0? true : false;
		for(int i =0;i<incorrectLineList.size();i++){ //shows incorrect lines
			((LabeledLine) findViewById(incorrectLineList.get(i)))
				.setColors(inCorrectColor);
		}
		for(int i =0;i<correctLineList.size();i++){
			((LabeledLine) findViewById(correctLineList.get(i)))
				.setColors(correctColor);
		}
		 
		bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);
		 
		feedbackTextView.setTextColor(Color.WHITE);
		feedBackBtn.setText(isCorrectStep? "NEXT STEP" : "RETRY");
		feedbackTextView.setText(isCorrectStep ? "Well done! Proceed to the next step. " : retTxt);
		bottomFeedbacklayout.setBackgroundColor(isCorrectStep? correctColor : inCorrectColor);
		AppUtils.slideFadeViewDp(bottomFeedbacklayout, 0f, 1f, 0, 150, 0, 0, 300, 0, false);	
	}
	
	/**
	 * Order does not matter: a line from a to b also blocks one from b to a.
	 */
	private boolean checkLinePresent(int value1, int value2){
		boolean contains = false;
		for(Integer key : linrVerIds.keySet()){
			int[] tempArr = linrVerIds.get(key);
			if((tempArr[0]==value1 && tempArr[1]==value2) || (tempArr[1]==value1 && tempArr[0]==value2) ){
				contains = true;
				break;
			}
		}
		return contains;
	}
	
	/**
	 * Expected top-left grid positions in pixels, y measured in cells down from the top. Against
	 * the step-3 labels (30 at the top, falling by 3 per row), the first set's rows 6, 5, 3, 3, 0
	 * read 12, 15, 21, 21, 30, and the second set's rows 0, 4, 5, 7, 7 read 30, 18, 15, 9, 9.
	 */
	private int [][] retAnsVertexPos(boolean isUserAnswer){
		int blockSize = BLOCK_SIZE;
		if(isUserAnswer){
			return new int[][] {
					{	blockSize *2, blockSize*6},
					{	blockSize*3, blockSize*5},
					{	blockSize*4, blockSize*3},
					{	blockSize*5, blockSize*3},
					{	blockSize*6, 0}};
		}else{
			// The second set's x positions start one cell further left than the first set's.
			return new int[][] {
					{	blockSize, 0},
					{	blockSize*2, blockSize*4},
					{	blockSize*3, blockSize*5},
					{	blockSize*4, blockSize*7},
					{	blockSize*5, blockSize*7}};
		}
	}
	
	/**
	 * Both plotting steps are graded by evaluateVertex; the flag picks the expected set of points.
	 */
	private void evaluateStep3(Boolean isUserAnswer){
		evaluateVertex(isUserAnswer);
	}
	
	/**
	 * Grades the single step-7 point by exact match to three cells across and five down, with no
	 * tolerance; a match also draws the vertical line with id 5501.
	 */
	private void evaluateStep5(){
		isCorrectStep=false;
		canvasLayout.setEnabled(false);
		
		String retTxt;
		int blockSize = BLOCK_SIZE;
		int [] correctEndPunch = new int[] {	blockSize*3, blockSize*5};
		
		if(step5VertexPosArr.size()==0){
			retTxt="You have not plotted the point.";
		}else if(step5VertexPosArr.size()==1){
			retTxt="The point location is incorrect.";
			int [] punch = step5VertexPosArr.get(step5VertexPosArr.keyAt(0));
			if(punch[0]==correctEndPunch[0] && punch[1]==correctEndPunch[1]){
				((CircleView) findViewById(step5VertexPosArr.keyAt(0)))
				.setColors(correctColor);
				canvasObj.addLineWithId(myCtx, vertexLayout, 5501, new int[][] {
						{ step5LineCutPoint[0]+VERTEX_RADIUS, step5LineCutPoint[1]+VERTEX_RADIUS},
						{ step5LineCutPoint[0]+VERTEX_RADIUS, 
								BLOCK_SIZE*8+VERTEX_RADIUS+STROKESIZE}
										}, step5LineColor, STROKESIZE);
				isCorrectStep = true;
				
			}else{
				((CircleView) findViewById(step5VertexPosArr.keyAt(0)))
				.setColors(inCorrectColor);
			}

		}else{
			retTxt="You have not tapped the correct point on the Y axis.";
		}
		 
		feedbackTextView.setTextColor(Color.WHITE);
		feedBackBtn.setText(isCorrectStep ? "NEXT STEP" : "RETRY");
		feedbackTextView.setText(
					isCorrectStep ? "Well done! Proceed to the next step." : retTxt);
		bottomFeedbacklayout.setBackgroundColor(isCorrectStep? correctColor : inCorrectColor);
		AppUtils.slideFadeViewDp(bottomFeedbacklayout, 0f, 1f, 0, 150, 0, 0, 300, 0, false);	
	}
	
	/**
	 * Reads the typed median, rejects an empty field or a lone ".", rounds to two decimals and
	 * compares with correctAns within tollerentVal.
	 */
	private void evaluateStep6(){
		medianeditText.setEnabled(false);
		String retTxt="That is not correct.", str = medianeditText.getText().toString();
		isCorrectStep = false;
		canvasLayout.setEnabled(false);
		int lenth = str.length();
		
		if (lenth == 0 || str.equalsIgnoreCase(".")) {
			retTxt = "You have not entered any value.";
		} else {

			float f = Float.valueOf(str);
			// US symbols make the formatted text use "." so Float.valueOf can parse it on any
			// device locale; "60.004" becomes 60 and is accepted, while "60.01" stays 60.01 and is
			// rejected.
			float l = Float.valueOf(new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US))
					.format(f));
			if (l - tollerentVal <= correctAns
					&& l + tollerentVal >= correctAns) {
				isCorrectStep = true;
				// An accepted value is shown as "60" whatever form was typed.
				medianeditText.setText("60");
			}
		}
		 
		// A correct answer hides the feedback button and calls closeRespAction at once to show the
		// closing sentence.
		if(isCorrectStep){
			feedBackBtn.setVisibility(View.INVISIBLE);
			feedBackBtn.setEnabled(false);
			drawRect(medianeditText, Color.parseColor("#FFFFFF"), correctColor, STROKESIZE);
			closeRespAction();
		}else{
			feedBackBtn.setText("RETRY");
			drawRect(medianeditText, Color.parseColor("#FFFFFF"), inCorrectColor, STROKESIZE);
		}
		
		feedbackTextView.setTextColor(Color.WHITE);
		feedbackTextView.setText(
				isCorrectStep? "Great work! You successfully solved this problem."
		    	: retTxt);
		bottomFeedbacklayout.setBackgroundColor(isCorrectStep? correctColor : inCorrectColor);
		AppUtils.slideFadeViewDp(bottomFeedbacklayout, 0f, 1f, 0, 150, 0, 0, 300, 0, false);		
		
	}
	
	/**
	 * Counts lines whose ends lie within 5dp of some consecutive pair of expected points, in
	 * either direction, and sorts line ids into the correct and incorrect lists. A line from the
	 * first point to the third matches no pair and is counted incorrect.
	 */
	private int evaluateLine(int [][] correctAnswerForm) {
		int lineCtr = 0;
		int tolVal = ResourceUtil.getDpAsPixelX(5);
		for (int i = 0; i < linePosArr.size(); i++) {
			int posArr = linePosArr.keyAt(i);
			int[][] curPos = linePosArr.get(posArr);
			boolean isFound = false;
			for (int j = 0; j < correctAnswerForm.length - 1; j++) {
				if (compareArr(curPos[0], correctAnswerForm[j], tolVal)
						&& compareArr(curPos[1], correctAnswerForm[j + 1],
								tolVal)) {
					isFound = true;
				} else if (compareArr(curPos[0], correctAnswerForm[j + 1],
						tolVal)
						&& compareArr(curPos[1], correctAnswerForm[j], tolVal)) {
					isFound = true;
				}
				// The first matching pair ends the search, so each line is counted at most once.
				if (isFound) {
					lineCtr++;
					correctLineList.add(posArr);
					break;
				}
			}
			if (!isFound) {
				incorrectLineList.add(posArr);
			}

		}
		return lineCtr;
	}
	
	/**
	 * Needs exactly as many tracked points as expected ones, each within 5dp of some expected
	 * point; each ring is coloured green or red when the counts match.
	 */
	private void evaluateVertex(boolean isUserAnswer){
		int vertexCtr = 0;
		isCorrectStep=false;
		canvasLayout.setEnabled(false);
		int [][] correctAnswerForm;
		if(isUserAnswer){
			 correctAnswerForm = retAnsVertexPos(true);
		}else{
			correctAnswerForm = retAnsVertexPos(false);
		}
		
		int tolVal = ResourceUtil.getDpAsPixelX(5);
		String feedBackTxt = "";
		
		if(vertexPosArr.size()==0){
			feedBackTxt="You have not plotted any point.";
		}else if(vertexPosArr.size()!=correctAnswerForm.length){
			feedBackTxt="You have not plotted all the points correctly.";
		}else{
			for(int i =0;i<vertexPosArr.size();i++){
				
				int[] currPos = vertexPosArr.get(vertexPosArr.keyAt(i));
				boolean isCorrect = false;
				for(int j =0;j<correctAnswerForm.length;j++){
					
					if(mathUtilObj.
							isNear(correctAnswerForm[j], currPos[0], currPos[1], tolVal, tolVal)){
						isCorrect=true;
						vertexCtr++;
						break;
					}
				}
				if(isCorrect){
					((CircleView) findViewById(vertexPosArr.keyAt(i)))
					.setColors(correctColor);
				}else{
					((CircleView) findViewById(vertexPosArr.keyAt(i)))
					.setColors(inCorrectColor);
				}
			}
			// The message is set even on success, but is only shown when isCorrectStep is false.
			isCorrectStep = vertexCtr == correctAnswerForm.length ? true : false;
			feedBackTxt = "One or more of the point locations are incorrect.";
		}
		
	
		bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);
		feedBackBtn.setText(isCorrectStep ? "NEXT STEP" : "RETRY");
		feedbackTextView.setTextColor(Color.WHITE);
		feedbackTextView.setText(
					isCorrectStep ? "Well done! Proceed to the next step." : feedBackTxt);
		bottomFeedbacklayout.setBackgroundColor(isCorrectStep ? correctColor : inCorrectColor);
		AppUtils.slideFadeViewDp(bottomFeedbacklayout, 0f, 1f, 0, 150, 0, 0, 300, 0, false);		
	}
	
	/**
	 * True when arr1 lies within tolVal of arr2 in both directions, as decided by
	 * DrawUtils.isNear.
	 */
	private boolean compareArr(int[] arr1, int[] arr2, int tolVal){
		
		return mathUtilObj.isNear(arr1, arr2[0], arr2[1], tolVal, tolVal) ?
				true : false;
	}
	
	/**
	 * Clears only the current step's work and leaves earlier steps and snapshots untouched.
	 */
	private void resetScreen(){
		isCorrectStep = false;
		switch(curStepNo){
		case 1:
			resetStep1();
			break;
			
		case 2:
			resetStep2();
			break;	
		
		case 3:
			vertexCtr = 0;
			vertexPosArr.clear();
			// In step 3 the vertexLayout holds only this step's rings, so everything in it can go.
			vertexLayout.removeAllViews();
			break;
			
		case 4:
			for(int i = 0; i<linePosArr.size(); i = ViewHelper.removeViewByKey(linePosArr, i, this, vertexLayout, i, 1)){
			}
			linePosArr.clear();
			linrVerIds.clear();
			break;
		case 5:
			vertexCtr = 0;
			// Step 5 removes only its tracked rings, keeping the first curve on screen.
			for(int i = 0; i<vertexPosArr.size(); i = ViewHelper.removeViewByKey(vertexPosArr, i, this, vertexLayout, i, 1)){
			}
			vertexPosArr.clear();
			break;
		case 6:
			for(int i = 0; i<linePosArr.size(); i = ViewHelper.removeViewByKey(linePosArr, i, this, vertexLayout, i, 1)){
			}
			linrVerIds.clear();
			linePosArr.clear();
			break;
		case 7:
			step5VertexCtr = 0;
			vertId = 5000;
			for(int i = 0; i<step5VertexPosArr.size(); i++){
				vertexLayout.removeView(findViewById(step5VertexPosArr.keyAt(i)));
			}
			if(findViewById(5000)!=null){
				vertexLayout.removeView(findViewById(5000));
			}
			if(findViewById(5501)!=null){
				vertexLayout.removeView(findViewById(5501));
			}
			step5VertexPosArr.clear();
			break;
		case 8:
			medianeditText.setEnabled(true);
			medianeditText.setText("");
			break;
		}
		
	}
	
	/**
	 * Puts every step-1 spinner back on its first option, restores the neutral image and unlocks
	 * it.
	 */
	private void resetStep1(){
		step1row1Spinner.setSelection(0);
		step1row1Spinner.setBackground(new BitmapDrawable(myCtx.getResources(),
				ResourceUtil.getPngBitmap("t2_08_08")));
		step1row1Spinner.setEnabled(true);

		step1row2Spinner.setSelection(0);
		step1row2Spinner.setBackground(new BitmapDrawable(myCtx.getResources(),
				ResourceUtil.getPngBitmap("t2_08_08")));
		step1row2Spinner.setEnabled(true);

		step1row3Spinner.setSelection(0);
		step1row3Spinner.setBackground(new BitmapDrawable(myCtx.getResources(),
				ResourceUtil.getPngBitmap("t2_08_08")));
		step1row3Spinner.setEnabled(true);

		step1row4Spinner.setSelection(0);
		step1row4Spinner.setBackground(new BitmapDrawable(myCtx.getResources(),
				ResourceUtil.getPngBitmap("t2_08_08")));
		step1row4Spinner.setEnabled(true);

		step1row5Spinner.setSelection(0);
		step1row5Spinner.setBackground(new BitmapDrawable(myCtx.getResources(),
				ResourceUtil.getPngBitmap("t2_08_08")));
		step1row5Spinner.setEnabled(true);
		
		step1row1Spinner2.setSelection(0);
		step1row1Spinner2.setBackground(new BitmapDrawable(myCtx.getResources(),
								ResourceUtil.getPngBitmap("t2_08_08")));
		step1row1Spinner2.setEnabled(true);

		step1row2Spinner2.setSelection(0);
		step1row2Spinner2.setBackground(new BitmapDrawable(myCtx.getResources(),
				ResourceUtil.getPngBitmap("t2_08_08")));
		step1row2Spinner2.setEnabled(true);

		step1row3Spinner2.setSelection(0);
		step1row3Spinner2.setBackground(new BitmapDrawable(myCtx.getResources(),
				ResourceUtil.getPngBitmap("t2_08_08")));
		step1row3Spinner2.setEnabled(true);

		step1row4Spinner2.setSelection(0);
		step1row4Spinner2.setBackground(new BitmapDrawable(myCtx.getResources(),
				ResourceUtil.getPngBitmap("t2_08_08")));
		step1row4Spinner2.setEnabled(true);

		step1row5Spinner2.setSelection(0);
		step1row5Spinner2.setBackground(new BitmapDrawable(myCtx.getResources(),
				ResourceUtil.getPngBitmap("t2_08_08")));
		step1row5Spinner2.setEnabled(true);
	}
	
	/**
	 * Rebuilding the adapters brings the placeholders back and, through initSpinner, attaches new
	 * SpinnerTouchListeners.
	 */
	private void resetStep2(){
		initSpinnersValues(spnrOptionsArr);
		spnrScaleX.setEnabled(true);
		spnrKinkX.setEnabled(true);
		spnrScaleY.setEnabled(true);
		spinnerKinkY.setEnabled(true);
	}

	
	/**
	 * Sets the drop-down layout, background image and adapter, enables the spinner and attaches a
	 * new SpinnerTouchListener.
	 */
	private void initSpinner(Spinner spinner, ArrayAdapter<String> arrayAdp,
			String bgImgName) {
		arrayAdp
				.setDropDownViewResource(R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout);
		spinner.setBackground(new BitmapDrawable(myCtx.getResources(),
				ResourceUtil.getPngBitmap(bgImgName)));

		spinner.setAdapter(arrayAdp);
		spinner.setEnabled(true);
		spinner.setOnTouchListener(new SpinnerTouchListener());
	}
	
		/**
		 * On the first release over a step-2 spinner it removes the placeholder at position 0 and
		 * detaches itself, so this happens once per adapter; returning false lets the spinner
		 * still open.
		 */
		class SpinnerTouchListener implements View.OnTouchListener {
	
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if(event.getAction() == MotionEvent.ACTION_UP){
				switch(v.getId()){
					case R.id.spinnerScaleX:
					adptrScaleX.remove(adptrScaleX.getItem(0));
					spnrScaleX.setOnTouchListener(null);
					break;
					
					
					case R.id.spinnerScaleY:
					adptrScaleY.remove(adptrScaleY.getItem(0));
					spnrScaleY.setOnTouchListener(null);
					break;
					
					case R.id.spinnerKinkX:
						adptrKinkX.remove(adptrKinkX.getItem(0));
						spnrKinkX.setOnTouchListener(null);
					break;
					
					case R.id.spinnerKinkY:
						adptrKinkY.remove(adptrKinkY.getItem(0));
						spinnerKinkY.setOnTouchListener(null);
					break;
				}
			}
			return false;
		}
	
	}
		
	/**
	 * Copies each option row into an ArrayList because the adapters later remove items, which a
	 * fixed-size Arrays.asList view would refuse.
	 */
	private void initSpinnersValues(String[][] initSpinnerValues) {
		ArrayList<String> spnrOptionsListX = new ArrayList<String>();
		ArrayList<String> spnrOptionsListY = new ArrayList<String>();
		ArrayList<String> kinkOptionsListX = new ArrayList<String>();
		ArrayList<String> kinkOptionsListY = new ArrayList<String>();
		
		
		spnrOptionsListX.addAll(Arrays.asList(initSpinnerValues[0]));
		kinkOptionsListX.addAll(Arrays.asList(initSpinnerValues[1]));
		spnrOptionsListY.addAll(Arrays.asList(initSpinnerValues[2]));
		kinkOptionsListY.addAll(Arrays.asList(initSpinnerValues[3]));

		adptrScaleX = new ArrayAdapter<String>(
				myCtx,
				R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout,
				spnrOptionsListX);

		initSpinner(spnrScaleX, adptrScaleX,"t2_08_02" );

		adptrScaleY = new ArrayAdapter<String>(
				myCtx,
				R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout,
				spnrOptionsListY);

		initSpinner(spnrScaleY, adptrScaleY,"t2_08_02" );

		adptrKinkX = new ArrayAdapter<String>(
				myCtx,
				R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout,
				kinkOptionsListX);

		adptrKinkY = new ArrayAdapter<String>(
				myCtx,
				R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout,
				kinkOptionsListY);


		initSpinner(spnrKinkX, adptrKinkX,"t2_08_02" );

		initSpinner(spinnerKinkY, adptrKinkY,"t2_08_02" );
	}

	/**
	 * Posted rather than run at once, so the scroll happens after the current call returns.
	 */
	private void scrollMySteps(final int heightLength) {
		stepsScrollView.post(new Runnable() {
			@Override
			public void run() {
				stepsScrollView.smoothScrollBy(0, heightLength);
			}
		});
	}

	/**
	 * Animates the table's horizontal scroll from one value to another over 2 s after the delay;
	 * when id is 0, the end listener starts one reverse run with id 1, which does not chain again.
	 */
	private void scrollMyTableView(final int id, int from, int to, int delay) {
		ObjectAnimator anim = ObjectAnimator
				.ofInt((HorizontalScrollView) findViewById(R.id.step1TableImgScrollView),
						"scrollX", from, to).setDuration(2000);
		anim.setStartDelay(delay);
		anim.start();
		anim.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				if(id==0)scrollMyTableView(1, ResourceUtil.getDpAsPixelX(250), 0, 0);
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});
	}

	
}
