/*
 * Runs a single exercise screen in which the learner enters a one-digit count for each of four
 * angle rows (60°, 90°, 120°, 180°) on an on-screen keypad, and gets coloured and audible
 * feedback. The constructor builds the whole view tree, loads the sound effects and wires every
 * touch listener. Input stays locked behind the Active flag until the intro narration, scheduled
 * through setAudioHandler and played by playAudio, finishes. Row and field touches pick the
 * current row through the tv1On..tv4On flags, and the digit and back keys edit the matching Value
 * string. Enter sets enterFlag, calls Calculate for feedback and moves the selection to the next
 * row. When all four fields hold their expected values, playWellDoneSound schedules a closing
 * narration whose start, in playAudio2, clears Active and Active1 and ends input.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t02.sc06;

import app.tracking.DebugLog;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

/**
 * Extends LinearLayout but overrides onLayout, so its only child, parentLay, is placed at the
 * padding corner at its measured size instead of by LinearLayout's own arrangement.
 */
@SuppressLint("NewApi")
public class MainView extends LinearLayout{
	/**
	 * Kept so that Calculate and loadClickSound can reach system services and resources after the
	 * constructor has returned.
	 */
	public Context context;

	/**
	 * Set true by the back key's listener, and set false by Enter and by playWellDoneSound.
	 */
	public boolean backButton;
	public int width, height;
	
	/**
	 * bmp1 is the mirror picture shown at start, and bmp2..bmp5 are the pictures for rows 1 to 4.
	 * buttonOn and buttonOff are the selected and unselected row backgrounds, panelBottom backs
	 * the keypad, and header backs the header row.
	 */
	public BitmapDrawable bmp1, bmp2, bmp3, bmp4, bmp5, bmp6, panelBottom, header,
			buttonOn, buttonOff, panelTop;

	/**
	 * parentLay fills this view and centres mainLay; keypadLay sits under inputLay inside
	 * rightLay.
	 */
	public RelativeLayout parentLay, keypadLay;
	/**
	 * mainLay places leftLay and rightLay side by side inside the centred 960 by 540 area.
	 */
	public LinearLayout mainLay,  textLayout;
	public RelativeLayout leftLay;
	public RelativeLayout rightLay;

	/**
	 * Holds the header row and the four answer rows from top to bottom. Its id is set to 1 so that
	 * keyParam can anchor the keypad below it.
	 */
	public TableLayout inputLay;

	/**
	 * headerRow carries the two column titles, and row1 is the 60° answer row.
	 */
	public TableRow headerRow, row1;

	/**
	 * tv1 and tv2 are the header titles; tv3 to tv6 are the angle labels of rows 1 to 4.
	 */
	public TextView tv1, tv2, tv3, tv4, tv5, tv6;
	/**
	 * Declared as TextView but built as an EditText, which is why its getText() result is cast to
	 * Editable before the cursor is moved.
	 */
	public TextView et1;
	public EditText et2, et3, et4;

	/**
	 * Answer rows for 90°, 120° and 180°. Each row's background is swapped between buttonOn and
	 * buttonOff to show which row is selected.
	 */
	public TableRow row2, row3, row4;

	/**
	 * buttons is the four-column keypad grid that is placed inside keypadLay.
	 */
	public GridLayout buttons, buttons2, keyGrid;
	public Button button0, button1, button2, button3, button4, button5,
	button6, button7, button8, button9;
	/**
	 * Holds the final layout parameters of the 0 key: row 0, column 0, FILL in both directions.
	 */
	public GridLayout.LayoutParams lp17;
	public ImageButton buttonEnter, buttonBack;
	/**
	 * Left-panel picture; its drawable is switched to bmp2..bmp5 whenever a row becomes selected.
	 */
	public ImageView mirror;

	/**
	 * Active gates every touch listener and becomes true only when the intro narration completes.
	 * enterFlag is true only after an Enter event and makes createClickSound actually play.
	 */
	public boolean Active, enterFlag;
	/**
	 * True from the moment the closing narration starts until it completes; playWellDoneSound only
	 * schedules that narration while this is false.
	 */
	public boolean welldoneSound;
	/**
	 * Selection flags for rows 1 to 4. Each selection handler sets one flag and clears the other
	 * three, and the digit and back keys act on the first flag found true.
	 */
	public boolean tv1On, tv2On, tv3On, tv4On;
	/**
	 * Calculate declares int locals with these same names, so it reads Value1..Value4 rather than
	 * these fields.
	 */
	public String value1 = "", value2 = "", value3 = "", value4 = "";
	/**
	 * Second gate for Enter, on top of Active. It is cleared when the closing narration starts and
	 * set again by the back key.
	 */
	public boolean Active1 = true;

	/**
	 * Digit typed for each row. It holds at most one character, because the digit keys append only
	 * while the string is empty.
	 */
	public String Value1 = "", Value2 = "", Value3 = "", Value4 = "";
	
	/**
	 * Expected answers for rows 1 to 4. Calculate compares the parsed digits with these, while
	 * Enter and playWellDoneSound compare the field text with the same values written as strings.
	 */
	public int  Ans1= 5, Ans2= 3, Ans3 = 2, Ans4 = 1;

	/**
	 * handler1 is created when the field is initialised and carries the delayed narration
	 * runnables. handler is assigned later and carries the one-off runnable that reveals the input
	 * panel.
	 */
	public Handler handler, handler1 = new Handler();
	/**
	 * The single pending narration runnable. Both setAudioHandler variants cancel it before
	 * replacing it, so scheduling one narration drops any that has not started yet.
	 */
	public Runnable audioThread = null;
	/**
	 * Wall-clock time in milliseconds at which the intro narration started, set in playAudio's
	 * onPrepared.
	 */
	public long soundStart;
	public ImageView iv;
	public float scale;

	/**
	 * Default display of the window manager, read once for its size and cleared in
	 * onDetachedFromWindow.
	 */
	public Display display;

	/**
	 * Builds and wires the whole screen in one pass. Input is locked at the end (Active false,
	 * fields disabled, right panel invisible) and is unlocked by the intro audio completion and
	 * the 7000 ms reveal runnable.
	 */
	public MainView(Context context) {
		super(context);
		this.context = context;

		// Queues the intro narration 800 ms from now. Its completion in playAudio is what first
		// sets Active and enables the four fields.
		setAudioHandler("cbse_g08_s02_l16_t02_f06");
		this.setSoundEffectsEnabled(true);
		// The display size is read into width and height before any layout pass.
		display = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();

		Point size = new Point();
		display.getSize(size);
		width = size.x;
		height = size.y;
		// Must run before any Calculate call, because Calculate plays through soundPoolClick and
		// the IDs loaded here.
		loadClickSound();

		String  widthh = "width "+ width + " " + height;
		DebugLog.ActionTracker.log();

		// The same InputMethodManager is captured by the touch listeners, which ask it to hide the
		// soft keyboard whenever a field takes focus, so answers come only from the on-screen
		// keypad.
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

		// Each drawable is wrapped with the context's Resources so it is scaled for the screen
		// density. The asset names are resolved by ResourceUtil.getPngBitmap.
		bmp1 = new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_06_img_01"));
		bmp2 = new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_06_img_02"));
		bmp3 = new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_06_img_03"));
		bmp4 = new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_06_img_04"));
		bmp5 = new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_06_img_05"));
		panelBottom = new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_06_img_09"));
		header = new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_06_img_06"));
		buttonOn = new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t2_06_img_08"));
		buttonOff = new BitmapDrawable(context.getResources(),ResourceUtil.getPngBitmap("t2_06_img_07"));
		
		RelativeLayout.LayoutParams mainLayParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);

		// The playing area is a fixed 960 by 540 box converted to pixels and centred in parentLay,
		// whatever the screen size.
		RelativeLayout.LayoutParams mainLayParam1 = new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(960), ResourceUtil.getPixelsForDpX(540));

		parentLay = new RelativeLayout(context);
		parentLay.setLayoutParams(mainLayParam);

		mainLayParam1.addRule(RelativeLayout.CENTER_IN_PARENT, 1);

		mainLay = new LinearLayout(context);
		mainLay.setBackgroundColor(Color.parseColor("#2F333B"));
		mainLay.setLayoutParams(mainLayParam1);

		// Widths 678 for the mirror panel plus 282 for the input panel add up to 960, so the two
		// panels exactly fill mainLay's width.
		RelativeLayout.LayoutParams leftLayParam = new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(678), ResourceUtil.getPixelsForDpX(540));
		leftLay = new RelativeLayout(context);
		
		leftLay.setBackgroundColor(Color.parseColor("#2F333B"));
		leftLay.setGravity(Gravity.CENTER);

		RelativeLayout.LayoutParams rightLayPam = new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(282), ResourceUtil.getPixelsForDpX(540));
		rightLay = new RelativeLayout(context);
		leftLay.setLayoutParams(leftLayParam);
		rightLay.setBackgroundColor(Color.parseColor("#2F333B"));
		rightLay.setLayoutParams(rightLayPam);
		rightLay.setGravity(Gravity.RIGHT);
		
		// A small right padding separates the mirror picture from the input panel.
		leftLay.setPadding(0, 0, ResourceUtil.getDpAsPixelX(4), 0);
	
		inputLay = new TableLayout(context);
		// Height 290 for the answer table plus 250 for the keypad adds up to 540, the full height
		// of mainLay.
		RelativeLayout.LayoutParams inputParam = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ResourceUtil.getPixelsForDpX(290));
		inputLay.setLayoutParams(inputParam);

		inputLay.setBackgroundColor(Color.parseColor("#2F333B"));
		// Must stay 1 and unique inside rightLay, because keyParam's BELOW rule refers to this id.
		inputLay.setId(1);

		RelativeLayout.LayoutParams keyParam = new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(274), ResourceUtil.getPixelsForDpX(250));
		// BELOW anchors the keypad to the view with id 1 (inputLay), and ALIGN_PARENT_BOTTOM pins
		// it to the bottom of rightLay.
		keyParam.addRule(RelativeLayout.BELOW, 1);
		keyParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
		keypadLay = new RelativeLayout(context);
		keypadLay.setId(2);
		keypadLay.setLayoutParams(keyParam);

		ResourceUtil.setBackgroundCompat(keypadLay, panelBottom);

		// Adding main layers
		parentLay.addView(mainLay);
		// Order of addView calls inside mainLay sets left-to-right order, so leftLay must be added
		// before rightLay.
		mainLay.addView(leftLay);
		mainLay.addView(rightLay);
		rightLay.addView(inputLay);
		rightLay.addView(keypadLay);

		// One shared LayoutParams object for all four answer rows, so the bottomMargin of 1 set
		// below applies to each of them.
		TableLayout.LayoutParams rowParam = new TableLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(274), ResourceUtil.getPixelsForDpX(36));

		TableLayout.LayoutParams headerParam = new TableLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(274), ResourceUtil.getPixelsForDpX(36));

		rowParam.bottomMargin = 1;

		textLayout = new TableLayout(context);
		textLayout.setBackgroundColor(Color.parseColor("#2F333B"));	
		headerRow = new TableRow(context);
		headerRow.setBackgroundColor(Color.parseColor("#2F333B"));
		headerRow.setLayoutParams(headerParam);

		// The header bitmap replaces the plain background colour set just above, and the padding
		// pushes the titles down inside it.
		ResourceUtil.setBackgroundCompat(headerRow, header);
		headerRow.setPadding(0, ResourceUtil.getDpAsPixelX(10), 0, ResourceUtil.getDpAsPixelX(1));

		// Row 1 starts with the unselected background; the 7000 ms runnable later switches it to
		// buttonOn.
		row1 = new TableRow(context);
		row1.setLayoutParams(rowParam);
		row1.setPadding(0, ResourceUtil.getDpAsPixelX(1), 0, ResourceUtil.getDpAsPixelX(1));
		ResourceUtil.setBackgroundCompat(row1, buttonOff);


		android.widget.LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(274), ResourceUtil.getPixelsForDpX(36));
		textLayout.setLayoutParams(linearParam);
		textLayout.setPadding(0, 0, 0, 0);
		textLayout.setBackgroundColor(Color.parseColor("#2F333B"));
		textLayout.setDividerPadding(2);

		// hides the soft keyboard
		imm.hideSoftInputFromWindow(getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);

		// Width 274 with weight 2; this object is shared by tv1 and the four angle labels, so any
		// change here alters all five.
		TableRow.LayoutParams tv1Param = new TableRow.LayoutParams(ResourceUtil.getDpAsPixelX(274), ResourceUtil.getPixelsForDpX(36), 2);
		// Shared by the four answer fields. The rightMargin assigned later is written into this
		// same object and so takes effect on all four.
		TableRow.LayoutParams pane1Param = new TableRow.LayoutParams(ResourceUtil.getDpAsPixelX(40), ResourceUtil.getPixelsForDpX(54));



		tv1 = new TextView(context);
		tv1.setLayoutParams(tv1Param); 
		tv1.setGravity(Gravity.CENTER);
		ResourceUtil.setScaledTextSize(tv1, 20);
		tv1.setTextColor(Color.argb(200, 255, 255, 255));
		// Header titles: tv1 names the angle column and tv2 the count column.
		tv1.setText("Angle");

		tv2 = new TextView(context);
		TableRow.LayoutParams tvParam1 = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		tv2.setLayoutParams(tvParam1);
		ResourceUtil.setScaledTextSize(tv2, 20);
		tv2.setGravity(Gravity.CENTER);
		tv2.setTextColor(Color.argb(200, 255, 255, 255));
		tv2.setText("No of images");
		
		tv3 = new TextView(context);
		tv3.setLayoutParams(tv1Param);
		tv3.setGravity(Gravity.CENTER);
		ResourceUtil.setScaledTextSize(tv3, 20);
		tv3.setTextColor(Color.argb(200, 255, 255, 255));
		// tv3 to tv6 are the fixed angle labels of rows 1 to 4, placed in the rows further down.
		tv3.setText("60°");
		
		tv4 = new TextView(context);
		tv4.setLayoutParams(tv1Param);
		tv4.setGravity(Gravity.CENTER);
		ResourceUtil.setScaledTextSize(tv4, 20);
		tv4.setTextColor(Color.argb(200, 255, 255, 255));
		tv4.setText("90°");
		
		tv5 = new TextView(context);
		tv5.setLayoutParams(tv1Param);
		tv5.setGravity(Gravity.CENTER);
		ResourceUtil.setScaledTextSize(tv5, 20);
		tv5.setTextColor(Color.argb(200, 255, 255, 255));
		tv5.setText("120°");
		
		tv6 = new TextView(context);
		tv6.setLayoutParams(tv1Param);
		tv6.setGravity(Gravity.CENTER);
		ResourceUtil.setScaledTextSize(tv6, 20);
		tv6.setTextColor(Color.argb(200, 255, 255, 255));
		tv6.setText("180°");

		// Ids 101 to 104 are how the shared field listener ll tells the four answer fields apart.
		et1 = new EditText(context);
		et1.setId(101);
		// Asks the input method to keep the keyboard hidden for this field, as is done for each of
		// the four fields.
		imm.hideSoftInputFromWindow(et1.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
		et1.setWidth(ResourceUtil.getDpAsPixelX(50));
		et1.setBackgroundColor(Color.WHITE);

		et1.setLayoutParams(pane1Param);
		et1.setGravity(Gravity.CENTER);

		ResourceUtil.setScaledTextSize(et1, 20);
		et1.setTextColor(Color.BLACK);
		// Fields start empty, which Calculate shows with the white background.
		et1.setText("");

		et2 = new EditText(context);
		et2.setId(102);
		imm.hideSoftInputFromWindow(et2.getWindowToken(),InputMethodManager.RESULT_UNCHANGED_SHOWN);
		et2.setWidth(ResourceUtil.getDpAsPixelX(50));
		et2.setBackgroundColor(Color.WHITE);

		et2.setLayoutParams(pane1Param);
		et2.setTextColor(Color.BLACK);
		et2.setGravity(Gravity.CENTER);
		ResourceUtil.setScaledTextSize(et2, 20);
		et2.setText("");

		et3 = new EditText(context);
		et3.setId(103);
		imm.hideSoftInputFromWindow(et3.getWindowToken(),InputMethodManager.RESULT_UNCHANGED_SHOWN);
		et3.setWidth(ResourceUtil.getDpAsPixelX(50));
		et3.setBackgroundColor(Color.WHITE);

		et3.setLayoutParams(pane1Param);
		et3.setTextColor(Color.BLACK);
		et3.setGravity(Gravity.CENTER);
		ResourceUtil.setScaledTextSize(et3, 20);
		et3.setText("");

		et4 = new EditText(context);
		et4.setId(104);
		imm.hideSoftInputFromWindow(et4.getWindowToken(),InputMethodManager.RESULT_UNCHANGED_SHOWN);
		et4.setWidth(ResourceUtil.getDpAsPixelX(50));
		et4.setBackgroundColor(Color.WHITE);

		et4.setLayoutParams(pane1Param);
		et4.setTextColor(Color.BLACK);
		et4.setGravity(Gravity.CENTER);
		ResourceUtil.setScaledTextSize(et4, 20);
		et4.setText("");

		// The four fields are set not clickable here; they are also disabled further down until
		// the intro finishes.
		et1.setClickable(false);
		et2.setClickable(false);
		et3.setClickable(false);
		et4.setClickable(false);

		// This padding replaces the padding set on row1 earlier.
		row1.setPadding(0, ResourceUtil.getDpAsPixelX(2), 0, ResourceUtil.getDpAsPixelX(2));

		// Each answer row holds two children: its angle label first, then its answer field.
		row1.addView(tv3); // 60 angle

		row1.addView(et1);

		row2 = new TableRow(context){
			
			@Override
			public boolean dispatchTouchEvent(MotionEvent ev) {
				return super.dispatchTouchEvent(ev);
			}
			
		};

		row2.setLayoutParams(rowParam);

		ResourceUtil.setBackgroundCompat(row2, buttonOff);

		row2.setPadding(0, ResourceUtil.getDpAsPixelX(4), 0, ResourceUtil.getDpAsPixelX(4));

		row2.addView(tv4); // 90 angle

		row2.addView(et2);

		row3 = new TableRow(context);
		row3.setLayoutParams(rowParam);
		
		
		ResourceUtil.setBackgroundCompat(row3, buttonOff);

		row3.setPadding(0, ResourceUtil.getDpAsPixelX(4), 0, ResourceUtil.getDpAsPixelX(4));

		row3.addView(tv5); // 120 angles

		row3.addView(et3);

		TableRow.LayoutParams row2Param = new TableRow.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		row4 = new TableRow(context);
		row4.setLayoutParams(rowParam);
		
		ResourceUtil.setBackgroundCompat(row4, buttonOff);
		row4.setPadding(0, ResourceUtil.getDpAsPixelX(4), 0, ResourceUtil.getDpAsPixelX(4));

		row4.addView(tv6); // 180 angle

		row4.addView(et4);

		// Titles go into the header row in column order.
		headerRow.addView(tv1);
		headerRow.addView(tv2);

		// Rows are added top to bottom: header, 60°, 90°, 120°, 180°.
		inputLay.addView(headerRow);

		inputLay.addView(row1);

		inputLay.addView(row2);

		inputLay.addView(row3);

		inputLay.addView(row4);

		// Keypad grid, 274 wide and centred inside keypadLay.
		buttons = new GridLayout(context);
		RelativeLayout.LayoutParams bParam = new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(274), ViewGroup.LayoutParams.WRAP_CONTENT);
		bParam.addRule(RelativeLayout.CENTER_IN_PARENT, 1);

		DebugLog.ActionTracker.log();
		// These margins are written after the parameter objects were attached to their views, and
		// the views hold the same objects, so the new values apply at the next layout pass.
		inputParam.leftMargin = ResourceUtil.getDpAsPixelX(30);
		pane1Param.rightMargin = ResourceUtil.getDpAsPixelX(20);
		keyParam.leftMargin = ResourceUtil.getDpAsPixelX(30);

		buttons.setLayoutParams(bParam);
		// Four columns by four rows: digits 0–3 on row 0, 4–7 on row 1, 8, 9 and Enter on row 2,
		// and the back key on row 3.
		buttons.setColumnCount(4);
		buttons.setRowCount(4);

		button0 = new Button(context);
			android.view.ViewGroup.LayoutParams bParam1 = new ViewGroup.LayoutParams(ResourceUtil.getDpAsPixelX(76), ResourceUtil.getDpAsPixelX(76));
			GridLayout.LayoutParams lParam;
			GridLayout.LayoutParams lp;
		// Keys 0 to 9 are first given this one shared object, and the row and column set just
		// after are written into it. The placement that counts comes further down, where each key
		// is given its own GridLayout.LayoutParams.
		lParam = new GridLayout.LayoutParams(bParam1);
		button0.setLayoutParams(lParam);

		GridLayout.LayoutParams param;
		param = (GridLayout.LayoutParams) button0.getLayoutParams();
		param.columnSpec = GridLayout.spec(0, 1);
		param.rowSpec = GridLayout.spec(0, 1);
		button0.setLayoutParams(param);

		button0.setGravity(Gravity.CENTER);
		button0.setText("0");

		button1 = new Button(context);

		button1.setLayoutParams(lParam);
		lp = (GridLayout.LayoutParams) button1.getLayoutParams();
		lp.rowSpec = GridLayout.spec(0, 1);
		lp.columnSpec = GridLayout.spec(1, 1);
		button1.setLayoutParams(lp);

		button1.setGravity(Gravity.CENTER);
		button1.setText("1");

		button2 = new Button(context);

		button2.setLayoutParams(lParam);
		lp = (GridLayout.LayoutParams) button2.getLayoutParams();
		lp.rowSpec = GridLayout.spec(0, 1);
		lp.columnSpec = GridLayout.spec(2, 1);
		button2.setLayoutParams(lp);

		button2.setGravity(Gravity.CENTER);
		button2.setText("2");

		button3 = new Button(context);

		button3.setLayoutParams(lParam);
		lp = (GridLayout.LayoutParams) button3.getLayoutParams();
		lp.rowSpec = GridLayout.spec(0, 1);
		lp.columnSpec = GridLayout.spec(3, 1);
		button3.setLayoutParams(lp);

		button3.setGravity(Gravity.CENTER);
		button3.setText("3");

		button4 = new Button(context);

		button4.setLayoutParams(lParam);
		lp = (GridLayout.LayoutParams) button4.getLayoutParams();
		lp.rowSpec = GridLayout.spec(0, 1);
		lp.columnSpec = GridLayout.spec(0, 1);
		button4.setLayoutParams(lp);

		button4.setGravity(Gravity.CENTER);
		button4.setText("4");

		button5 = new Button(context);

		button5.setLayoutParams(lParam);
		lp = (GridLayout.LayoutParams) button5.getLayoutParams();
		lp.rowSpec = GridLayout.spec(1, 1);
		lp.columnSpec = GridLayout.spec(1, 1);
		button5.setLayoutParams(lp);

		button5.setGravity(Gravity.CENTER);
		button5.setText("5");

		button6 = new Button(context);

		button6.setLayoutParams(lParam);
		lp = (GridLayout.LayoutParams) button6.getLayoutParams();
		lp.rowSpec = GridLayout.spec(1, 1);
		lp.columnSpec = GridLayout.spec(2, 1);
		button6.setLayoutParams(lp);

		button6.setGravity(Gravity.CENTER);
		button6.setText("6");

		button7 = new Button(context);

		button7.setLayoutParams(lParam);
		lp = (GridLayout.LayoutParams) button7.getLayoutParams();
		lp.rowSpec = GridLayout.spec(1, 1);
		lp.columnSpec = GridLayout.spec(3, 1);
		button7.setLayoutParams(lp);

		button7.setGravity(Gravity.CENTER);
		button7.setText("7");

		button8 = new Button(context);

		button8.setLayoutParams(lParam);
		lp = (GridLayout.LayoutParams) button8.getLayoutParams();
		lp.rowSpec = GridLayout.spec(2, 1);
		lp.columnSpec = GridLayout.spec(0, 1);
		button8.setLayoutParams(lp);

		button8.setGravity(Gravity.CENTER);
		button8.setText("8");

		button9 = new Button(context);

		button9.setLayoutParams(lParam);
		lp = (GridLayout.LayoutParams) button9.getLayoutParams();
		lp.rowSpec = GridLayout.spec(2, 1);
		lp.columnSpec = GridLayout.spec(1, 1);
		button9.setLayoutParams(lp);

		button9.setGravity(Gravity.CENTER);
		button9.setText("9");

		// Enter first gets its own 106 by 60 parameters spanning two columns; like the digit keys,
		// these are replaced further down.
		ViewGroup.LayoutParams bParam2 = new ViewGroup.LayoutParams(
				ResourceUtil.getDpAsPixelX(106), ResourceUtil.getDpAsPixelX(60));
		GridLayout.LayoutParams lParam1 = new GridLayout.LayoutParams(bParam2);
		buttonEnter = new ImageButton(context);
		buttonEnter.setLayoutParams(lParam1);
		lp = (GridLayout.LayoutParams) buttonEnter.getLayoutParams();
		lp.rowSpec = GridLayout.spec(2, 1);
		lp.columnSpec = GridLayout.spec(2, 2);
		buttonEnter.setLayoutParams(lp);

		buttonBack = new ImageButton(context);
		// Back-key icon, loaded by asset name.
		Bitmap bitmap = ResourceUtil.getPngBitmap("t2_06_img_10");
		buttonBack.setImageBitmap(bitmap);
		// Final placement of the 0 key: row 0, column 0, stretched to fill its cell.
		lp17 = new GridLayout.LayoutParams(GridLayout.spec(0, 1,
				GridLayout.FILL), GridLayout.spec(0, 1, GridLayout.FILL));

		button0.setLayoutParams(lp17);
		param = (GridLayout.LayoutParams) button0.getLayoutParams();

		// Each digit cell is 60 dp square with 2 dp margins on every side, so a cell takes 64 dp
		// and four columns take 256 dp, inside the keypad's 274 dp width.
		param.width = ResourceUtil.getDpAsPixelX(60);
		param.height = ResourceUtil.getDpAsPixelX(60);
		param.setMargins(ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2));
		button0.setLayoutParams(param);

		// Each digit key gets a new parameter object here, so keys no longer share one. Row 0
		// holds 0, 1, 2 and 3 in columns 0 to 3.
		button1.setLayoutParams(new GridLayout.LayoutParams(GridLayout.spec(0,
				1, GridLayout.FILL), GridLayout.spec(1, 1, GridLayout.FILL)));
		param = (GridLayout.LayoutParams) button1.getLayoutParams();
		param.width = ResourceUtil.getDpAsPixelX(60);
		param.height = ResourceUtil.getDpAsPixelX(60);
		param.setMargins(ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2));
		button1.setLayoutParams(param);

		button2.setLayoutParams(new GridLayout.LayoutParams(GridLayout.spec(0,
				1, GridLayout.FILL), GridLayout.spec(2, 1, GridLayout.FILL)));
		param = (GridLayout.LayoutParams) button2.getLayoutParams();

		param.width = ResourceUtil.getDpAsPixelX(60);
		param.height = ResourceUtil.getDpAsPixelX(60);

		param.setMargins(ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2));
		button2.setLayoutParams(param);

		button3.setLayoutParams(new GridLayout.LayoutParams(GridLayout.spec(0,
				1, GridLayout.FILL), GridLayout.spec(3, 1, GridLayout.FILL)));
		param = (GridLayout.LayoutParams) button3.getLayoutParams();
		param.width = ResourceUtil.getDpAsPixelX(60);
		param.height = ResourceUtil.getDpAsPixelX(60);
		param.setMargins(ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2));
		button3.setLayoutParams(param);

		// Row 1 holds 4, 5, 6 and 7 in columns 0 to 3.
		button4.setLayoutParams(new GridLayout.LayoutParams(GridLayout.spec(1,
				1, GridLayout.FILL), GridLayout.spec(0, 1, GridLayout.FILL)));
		param = (GridLayout.LayoutParams) button4.getLayoutParams();
		param.width = ResourceUtil.getDpAsPixelX(60);
		param.height = ResourceUtil.getDpAsPixelX(60);
		param.setMargins(ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2));
		button4.setLayoutParams(param);

		button5.setLayoutParams(new GridLayout.LayoutParams(GridLayout.spec(1,
				1, GridLayout.FILL), GridLayout.spec(1, 1, GridLayout.FILL)));
		param = (GridLayout.LayoutParams) button5.getLayoutParams();

		param.width = ResourceUtil.getDpAsPixelX(60);
		param.height = ResourceUtil.getDpAsPixelX(60);
		param.setMargins(ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2));
		button5.setLayoutParams(param);

		button6.setLayoutParams(new GridLayout.LayoutParams(GridLayout.spec(1,
				1, GridLayout.FILL), GridLayout.spec(2, 1, GridLayout.FILL)));
		param = (GridLayout.LayoutParams) button6.getLayoutParams();

		param.width = ResourceUtil.getDpAsPixelX(60);
		param.height = ResourceUtil.getDpAsPixelX(60);
		param.setMargins(ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2));
		button6.setLayoutParams(param);

		button7.setLayoutParams(new GridLayout.LayoutParams(GridLayout.spec(1,
				1, GridLayout.FILL), GridLayout.spec(3, 1, GridLayout.FILL)));
		param = (GridLayout.LayoutParams) button7.getLayoutParams();
		param.width = ResourceUtil.getDpAsPixelX(60);
		param.height = ResourceUtil.getDpAsPixelX(60);
		param.setMargins(ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2));
		button7.setLayoutParams(param);

		// Row 2 holds 8 in column 0 and 9 in column 1, which leaves columns 2 and 3 for Enter.
		button8.setLayoutParams(new GridLayout.LayoutParams(GridLayout.spec(2,
				1, GridLayout.FILL), GridLayout.spec(0, 1, GridLayout.FILL)));
		param = (GridLayout.LayoutParams) button8.getLayoutParams();
		param.width = ResourceUtil.getDpAsPixelX(60);
		param.height = ResourceUtil.getDpAsPixelX(60);
		param.setMargins(ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2));
		button8.setLayoutParams(param);

		button9.setLayoutParams(new GridLayout.LayoutParams(GridLayout.spec(2,
				1, GridLayout.FILL), GridLayout.spec(1, 1, GridLayout.FILL)));
		param = (GridLayout.LayoutParams) button9.getLayoutParams();

		param.width = ResourceUtil.getDpAsPixelX(60);
		param.height = ResourceUtil.getDpAsPixelX(60);
		
		param.setMargins(ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2));
		button9.setLayoutParams(param);

		// Enter spans columns 2 and 3 of row 2; its width is still set to 60.
		buttonEnter.setLayoutParams(new GridLayout.LayoutParams(GridLayout.spec(
				2, 1, GridLayout.FILL), GridLayout.spec(2, 2, GridLayout.FILL)));
		param = (GridLayout.LayoutParams) buttonEnter.getLayoutParams();
		param.width = ResourceUtil.getDpAsPixelX(60);
		param.height = ResourceUtil.getDpAsPixelX(60);
		param.setMargins(ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2));
		buttonEnter.setLayoutParams(param);

		// The back key sits alone on row 3, spans columns 0 and 1, and is centred vertically in
		// its row.
		buttonBack.setLayoutParams(new GridLayout.LayoutParams(GridLayout.spec(
				3, 1, GridLayout.CENTER), GridLayout.spec(0, 2, GridLayout.FILL)));

		param = (GridLayout.LayoutParams) buttonBack.getLayoutParams();
		// 120 by 60, so the back key is about two digit keys wide.
		param.width = ResourceUtil.getDpAsPixelX(120);
		param.height = ResourceUtil.getDpAsPixelX(60);

		param.setMargins(ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2));
		buttonBack.setLayoutParams(param);

		// Touching an answer field selects its row and shows the matching mirror image
		OnTouchListener ll = new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Touches on a field are ignored until the intro narration has set Active.
				if (Active) {
					if (Active) {

						// Only ACTION_DOWN changes the selection; other actions fall through to
						// the focus request and are still consumed.
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							playSoundEffect(SoundEffectConstants.CLICK);
							// Selects row 1. It highlights that row alone, shows bmp2, sets tv1On,
							// clears enterFlag and calls Calculate, which therefore recolours the
							// fields without playing a sound.
							if (v.getId() == 101) {
								ResourceUtil.setBackgroundCompat(row1, buttonOn);
								ResourceUtil.setBackgroundCompat(row2, buttonOff);
								ResourceUtil.setBackgroundCompat(row3, buttonOff);
								ResourceUtil.setBackgroundCompat(row4, buttonOff);
								mirror.setImageDrawable(bmp2);
								tv1On = true;
								tv2On = false;
								tv3On = false;
								tv4On = false;
								et1.requestFocus();
								imm.hideSoftInputFromWindow(et1.getWindowToken(),InputMethodManager.RESULT_UNCHANGED_SHOWN);
								enterFlag = false;
								Calculate();

							}
							// Same steps for the 90° field (id 102), with bmp3 and tv2On.
							if (v.getId() == 102) {
								ResourceUtil.setBackgroundCompat(row1, buttonOff);
								ResourceUtil.setBackgroundCompat(row2, buttonOn);
								ResourceUtil.setBackgroundCompat(row3, buttonOff);
								ResourceUtil.setBackgroundCompat(row4, buttonOff);
								et2.requestFocus();
								mirror.setImageDrawable(bmp3);
								imm.hideSoftInputFromWindow(et2.getWindowToken(),InputMethodManager.RESULT_UNCHANGED_SHOWN);
								enterFlag = false;
								tv1On = false;
								tv2On = true;
								tv3On = false;
								tv4On = false;
								Calculate();
							}
							// Same steps for the 120° field (id 103), with bmp4 and tv3On.
							if (v.getId() == 103) {
								ResourceUtil.setBackgroundCompat(row1, buttonOff);
								ResourceUtil.setBackgroundCompat(row2, buttonOff);
								ResourceUtil.setBackgroundCompat(row3, buttonOn);
								ResourceUtil.setBackgroundCompat(row4, buttonOff);
								mirror.setImageDrawable(bmp4);
								et3.requestFocus();
								imm.hideSoftInputFromWindow(et3.getWindowToken(),InputMethodManager.RESULT_UNCHANGED_SHOWN);
								enterFlag = false;
								tv1On = false;
								tv2On = false;
								tv3On = true;
								tv4On = false;
								Calculate();
							}

							// Same steps for the 180° field (id 104), with bmp5 and tv4On.
							if (v.getId() == 104) {
								ResourceUtil.setBackgroundCompat(row1, buttonOff);
								ResourceUtil.setBackgroundCompat(row2, buttonOff);
								ResourceUtil.setBackgroundCompat(row3, buttonOff);
								ResourceUtil.setBackgroundCompat(row4, buttonOn);
								mirror.setImageDrawable(bmp5);
								et4.requestFocus();
								imm.hideSoftInputFromWindow(et4.getWindowToken(),InputMethodManager.RESULT_UNCHANGED_SHOWN);
								enterFlag = false;
								tv1On = false;
								tv2On = false;
								tv3On = false;
								tv4On = true;
								Calculate();
							}
						}
						// Runs for every event while Active, so the touched field keeps focus
						// during a move or release.
						v.requestFocus();
					}
				}
				// Returning true consumes the event, which keeps the field from handling it
				// itself.
				return true;
			}
		};

		buttons.addView(button0);
		// Every key uses one resting colour. Its touch listener switches to a pressed colour on
		// ACTION_DOWN and back to the resting colour on ACTION_UP.
		button0.setBackgroundColor(Color.argb(255, 82, 97, 110));
		button0.setTextColor(Color.argb(200, 255, 255, 255));
		ResourceUtil.setScaledTextSize(button0, 30);

		buttons.addView(button1);
		button1.setBackgroundColor(Color.argb(255, 82, 97, 110));
		button1.setTextColor(Color.argb(200, 255, 255, 255));
		ResourceUtil.setScaledTextSize(button1, 30);
	
		buttons.addView(button2);
		button2.setBackgroundColor(Color.argb(255, 82, 97, 110));
		button2.setTextColor(Color.argb(200, 255, 255, 255));
		ResourceUtil.setScaledTextSize(button2, 30);
		
		buttons.addView(button3);
		button3.setBackgroundColor(Color.argb(255, 82, 97, 110));
		button3.setTextColor(Color.argb(200, 255, 255, 255));
		ResourceUtil.setScaledTextSize(button3, 30);
		
		
		buttons.addView(button4);
		button4.setBackgroundColor(Color.argb(255, 82, 97, 110));
		button4.setTextColor(Color.argb(200, 255, 255, 255));
		ResourceUtil.setScaledTextSize(button4, 30);
		
		buttons.addView(button5);
		button5.setBackgroundColor(Color.argb(255, 82, 97, 110));
		button5.setTextColor(Color.argb(200, 255, 255, 255));
		ResourceUtil.setScaledTextSize(button5, 30);
		
		buttons.addView(button6);
		button6.setBackgroundColor(Color.argb(255, 82, 97, 110));
		button6.setTextColor(Color.argb(200, 255, 255, 255));
		ResourceUtil.setScaledTextSize(button6, 30);
		
		buttons.addView(button7);
		button7.setBackgroundColor(Color.argb(255, 82, 97, 110));
		button7.setTextColor(Color.argb(200, 255, 255, 255));
		ResourceUtil.setScaledTextSize(button7, 30);
		
		buttons.addView(button8);
		button8.setBackgroundColor(Color.argb(255, 82, 97, 110));
		button8.setTextColor(Color.argb(200, 255, 255, 255));
		ResourceUtil.setScaledTextSize(button8, 30);
		
		buttons.addView(button9);
		button9.setBackgroundColor(Color.argb(255, 82, 97, 110));
		button9.setTextColor(Color.argb(200, 255, 255, 255));
		ResourceUtil.setScaledTextSize(button9, 30);

		buttonEnter.setBackgroundColor(Color.argb(255, 82, 97, 110));		
		// The Enter key shows an icon instead of text; its touch listener also swaps the
		// background colour on press and release.
		buttonEnter.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_img_11"));
	
		buttons.addView(buttonEnter);
		
		buttonBack.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_img_10"));
		buttonBack.setBackgroundColor(Color.argb(255, 82, 97, 110));
		
		buttons.addView(buttonBack);

		// The mirror panel starts with bmp1; the first row picture, bmp2, is shown when the 7000
		// ms runnable fires or a row is selected.
		mirror = new ImageView(context);

		mirror.setImageDrawable(bmp1);
		leftLay.addView(mirror);

		keypadLay.addView(buttons);

		// parentLay is the only direct child, which is what onLayout positions.
		addView(parentLay);

		// INVISIBLE children are not offered touch events by their parent, so neither the rows nor
		// the keypad react until the delayed runnable makes this panel visible.
		rightLay.setVisibility(View.INVISIBLE);

		// The listener runs on every global layout pass of leftLay. It sets an absolute
		// translation rather than adding to the current one, so repeated passes do not make the
		// panel drift.
		leftLay.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {

					// Integer halves plus 30 px. For example, with mainLay and leftLay both 540 px
					// high the result is 270 − 270 + 30, a 30 px downward shift.
					float ypos = mainLay.getHeight() / 2  - leftLay.getHeight() / 2 + 30;
					leftLay.setTranslationY(ypos);
					}
				});

		// Fields stay disabled until the intro narration completes. Android calls an
		// OnTouchListener only on enabled views, so ll is silent on them until then.
		et1.setEnabled(false);
		et2.setEnabled(false);
		et3.setEnabled(false);
		et4.setEnabled(false);

		// 60 angles
		row1.setSoundEffectsEnabled(true);
		// Touching anywhere on row 1 selects it, with the same effect as touching its field, but
		// it plays the shared sound effect from ResourceUtil instead of the view click sound.
		row1.setOnTouchListener(new OnTouchListener() {

			@SuppressLint("NewApi")
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (Active) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						// Cleared on each press of a row or key; Active gates this listener like
						// all the others.
						soundButton = false;
						ResourceUtil.playSfxSound();

						ResourceUtil.setBackgroundCompat(row1, buttonOn);
						ResourceUtil.setBackgroundCompat(row2, buttonOff);
						ResourceUtil.setBackgroundCompat(row3, buttonOff);
						ResourceUtil.setBackgroundCompat(row4, buttonOff);
						mirror.setImageDrawable(bmp2);
						
						et1.requestFocus();
						imm.hideSoftInputFromWindow(
								et1.getWindowToken(),
								InputMethodManager.RESULT_UNCHANGED_SHOWN);
						
						tv1On = true;
						tv2On = false;
						tv3On = false;
						tv4On = false;
						// Clearing enterFlag before Calculate makes the recolouring silent, so
						// only Enter produces the right/wrong sounds.
						enterFlag = false;
						Calculate();
					}
				}
				return true;
			}
		});

		// 90 angle
		row2.setOnTouchListener(new OnTouchListener() {

			@SuppressLint("NewApi")
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Selects row 2: highlight, bmp3, focus on et2 and tv2On, followed by a silent
				// Calculate.
				if (Active) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						soundButton = false;
						ResourceUtil.playSfxSound();
					
						ResourceUtil.setBackgroundCompat(row1, buttonOff);
						ResourceUtil.setBackgroundCompat(row2, buttonOn);
						ResourceUtil.setBackgroundCompat(row3, buttonOff);
						ResourceUtil.setBackgroundCompat(row4, buttonOff);
						et2.requestFocus();
						mirror.setImageDrawable(bmp3);
						
						imm.hideSoftInputFromWindow(
								et2.getWindowToken(),
								InputMethodManager.RESULT_UNCHANGED_SHOWN);
						tv1On = false;
						tv2On = true;
						tv3On = false;
						tv4On = false;
						enterFlag = false;
						Calculate();
					}

				}
				return true;
			}
		});
		//120 angle
		row3.setOnTouchListener(new OnTouchListener() {

			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Selects row 3: highlight, bmp4, focus on et3 and tv3On, followed by a silent
				// Calculate.
				if (Active) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						soundButton = false;
						ResourceUtil.playSfxSound();
						
						ResourceUtil.setBackgroundCompat(row1, buttonOff);
						ResourceUtil.setBackgroundCompat(row2, buttonOff);
						ResourceUtil.setBackgroundCompat(row3, buttonOn);
						ResourceUtil.setBackgroundCompat(row4, buttonOff);
					
						mirror.setImageDrawable(bmp4);
						et3.requestFocus();
						imm.hideSoftInputFromWindow(
								et3.getWindowToken(),
								InputMethodManager.RESULT_UNCHANGED_SHOWN);
						tv1On = false;
						tv2On = false;
						tv3On = true;
						tv4On = false;
						enterFlag = false;
						Calculate();
						
					}

				}
				return true;
			}
		});
		//180 angle
		row4.setOnTouchListener(new OnTouchListener() {

			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Selects row 4: highlight, bmp5, focus on et4 and tv4On, followed by a silent
				// Calculate.
				if (Active) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
					
						soundButton = false;
						ResourceUtil.playSfxSound();

						
						ResourceUtil.setBackgroundCompat(row1, buttonOff);
						ResourceUtil.setBackgroundCompat(row2, buttonOff);
						ResourceUtil.setBackgroundCompat(row3, buttonOff);
						ResourceUtil.setBackgroundCompat(row4, buttonOn);
						mirror.setImageDrawable(bmp5);
						
						et4.requestFocus();
						imm.hideSoftInputFromWindow(
								et4.getWindowToken(),
								InputMethodManager.RESULT_UNCHANGED_SHOWN);
						tv1On = false;
						tv2On = false;
						tv3On = false;
						tv4On = true;
						enterFlag = false;
						Calculate();
					}

				}
				return true;
			}
		});

	
		// One listener serves all four fields and tells them apart by view id.
		et1.setOnTouchListener(ll);
		et2.setOnTouchListener(ll);
		et3.setOnTouchListener(ll);
		et4.setOnTouchListener(ll);

		// Enter starts disabled, and its touch listener therefore never fires, until a digit key
		// enables it.
		buttonEnter.setEnabled(false);

		// button 0
		button0.setOnTouchListener(new OnTouchListener() {

		
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Digit keys work only while Active, and every event on them, including ACTION_UP,
				// clears enterFlag.
				if (Active) {

					enterFlag = false;
					if (event.getAction() == MotionEvent.ACTION_UP) {
						button0.setBackgroundColor(Color.argb(255, 82, 97, 110));
					}

					// On press-down the digit is written to the Value string of the first selected
					// row found in the order tv1On, tv2On, tv3On, tv4On. With no row selected
					// nothing is written.
					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						soundButton = false;
						ResourceUtil.playSfxSound();

						button0.setBackgroundColor(Color.argb(255, 51, 181, 229));
						if (tv1On) {
							// A digit is accepted only into an empty answer. For example, if
							// Value1 is "5", pressing 0 leaves it "5"; the back key must clear it
							// first.
							if (Value1.length() < 1) {
								StringBuilder sb5 = new StringBuilder(Value1)
										.append("0");
								Value1 = sb5.toString();
								et1.setText(Value1);
								// Moves the cursor to the end of the single-character text.
								Selection.setSelection((Editable) et1.getText(),
										Value1.length());
								// After the first digit the length is exactly 1, so Enter is
								// enabled and repainted in its resting colour; nothing in this
								// class disables it again.
								if (Value1.length() == 1) {
									buttonEnter.setEnabled(true);
									buttonEnter.setBackgroundColor(Color.argb(255, 82, 97, 110));
								}
								// Disabling the filled field stops ll from reacting to it until
								// the back key enables it again; the row itself can still be
								// touched.
								et1.setEnabled(false);

							}
						} else if (tv2On) {
							{

								// Row 2 case: 0 is written into Value2 and et2 when Value2 is
								// empty, and the same rules apply.
								if (Value2.length() < 1) {
									StringBuilder sb5 = new StringBuilder(
											Value2).append("0");
									Value2 = sb5.toString();

									et2.setText(Value2);
									Selection.setSelection(et2.getText(),
											Value2.length());
									if (Value2.length() == 1) {
										buttonEnter.setEnabled(true);
										buttonEnter.setBackgroundColor(Color.argb(255, 82, 97, 110));
									}
									et2.setEnabled(false);

								}

							}
						} else if (tv3On) {
							{

								// Row 3 case: 0 goes into Value3 and et3, under the same
								// empty-only rule.
								if (Value3.length() < 1) {
									StringBuilder sb5 = new StringBuilder(
											Value3).append("0");
									Value3 = sb5.toString();
									et3.setText(Value3);
									Selection.setSelection(et3.getText(),
											Value3.length());
									if (Value3.length() == 1) {
										buttonEnter.setEnabled(true);
										buttonEnter.setBackgroundColor(Color.argb(255, 82, 97, 110));
									}
									et3.setEnabled(false);

								}

							}
						} else if (tv4On) {
							{

								// Row 4 case: 0 goes into Value4 and et4, under the same
								// empty-only rule.
								if (Value4.length() < 1) {
									StringBuilder sb5 = new StringBuilder(
											Value4).append("0");
									Value4 = sb5.toString();
									et4.setText(Value4);
									Selection.setSelection(et4.getText(),
											Value4.length());
									if (Value4.length() == 1) {
										buttonEnter.setEnabled(true);
										buttonEnter.setBackgroundColor(Color.argb(255, 82, 97, 110));
									}
									et4.setEnabled(false);

								}

							}
						} 
					}

				}
				return true;
			}
		});

		// button 1
		button1.setOnTouchListener(new OnTouchListener() {

			
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Key 1 follows exactly the same steps as key 0 with the digit "1". For example,
				// with row 4 selected and Value4 empty, Value4 becomes "1" and et4 shows it.
				if (Active) {
					enterFlag = false;
					if (event.getAction() == MotionEvent.ACTION_UP) {
						button1.setBackgroundColor(Color.argb(255, 82, 97, 110));
					}

					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						soundButton = false;
						ResourceUtil.playSfxSound();

						button1.setBackgroundColor(Color.argb(255, 51, 181, 229));
						if (tv1On) {
							{

								// Here an empty Value1 becomes "1", which Calculate will later
								// mark as not matching Ans1 = 5.
								if (Value1.length() < 1) {
									StringBuilder sb5 = new StringBuilder(
											Value1).append("1");
									Value1 = sb5.toString();

									et1.setText(Value1);
									Selection.setSelection((Editable) et1.getText(),
											Value1.length());
									if (Value1.length() == 1) {
										buttonEnter.setEnabled(true);
										buttonEnter.setBackgroundColor(Color.argb(255, 82, 97, 110));
									}
									et1.setEnabled(false);

								}

							}

						} else if (tv2On) {
							{

								if (Value2.length() < 1) {
									StringBuilder sb5 = new StringBuilder(
											Value2).append("1");
									Value2 = sb5.toString();
									et2.setText(Value2);
									Selection.setSelection(et2.getText(),
											Value2.length());
									if (Value2.length() == 1) {
										buttonEnter.setEnabled(true);
										
										buttonEnter.setBackgroundColor(Color.argb(255, 82, 97, 110));
									}
									et2.setEnabled(false);

								}
							}
						} else if (tv3On) {
							{

								if (Value3.length() < 1) {
									StringBuilder sb5 = new StringBuilder(
											Value3).append("1");
									Value3 = sb5.toString();

									et3.setText(Value3);
									Selection.setSelection(et3.getText(),
											Value3.length());
									if (Value3.length() == 1) {
										buttonEnter.setEnabled(true);
										
										buttonEnter.setBackgroundColor(Color.argb(255, 82, 97, 110));
									}
									et3.setEnabled(false);

								}
							}

						} else if (tv4On) {
							{

								if (Value4.length() < 1) {
									StringBuilder sb5 = new StringBuilder(
											Value4).append("1");
									Value4 = sb5.toString();

									et4.setText(Value4);
									Selection.setSelection(et4.getText(),
											Value4.length());
									if (Value4.length() == 1) {
										buttonEnter.setEnabled(true);
										buttonEnter.setBackgroundColor(Color.argb(255, 82, 97, 110));
									}
									et4.setEnabled(false);

								}
							}
						} 
					}

				}
				return true;
			}
		});

		// button2
		button2.setOnTouchListener(new OnTouchListener() {

		
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Key 2 applies the same flow with "2". For example, with row 3 selected, an empty
				// Value3 becomes "2", which equals Ans3.
				if (Active) {
					enterFlag = false;
					if (event.getAction() == MotionEvent.ACTION_UP) {
						button2.setBackgroundColor(Color.argb(255, 82,97, 110));
					}

					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						soundButton = false;
						ResourceUtil.playSfxSound();

						button2.setBackgroundColor(Color.argb(255, 51, 181, 229));
						if (tv1On) {
							if (Value1.length() < 1) {
								StringBuilder sb5 = new StringBuilder(
										Value1).append("2");
								Value1 = sb5.toString();
								et1.setText(Value1);
								Selection.setSelection((Editable) et1.getText(),
										Value1.length());
								if (Value1.length() == 1) {
									buttonEnter.setEnabled(true);
									buttonEnter.setBackgroundColor(Color.argb(255, 82,97, 110));
								}
								et1.setEnabled(false);

							}
						} else if (tv2On) {
							{

								if (Value2.length() < 1) {
									StringBuilder sb5 = new StringBuilder(
											Value2).append("2");
									Value2 = sb5.toString();
									et2.setText(Value2);
									Selection.setSelection(et2.getText(),
											Value2.length());
									if (Value2.length() == 1) {
										buttonEnter.setEnabled(true);
										buttonEnter.setBackgroundColor(Color.argb(255, 82,97, 110));
									}
									et2.setEnabled(false);

								}
							}
						} else if (tv3On) {
							{

								if (Value3.length() < 1) {
									StringBuilder sb5 = new StringBuilder(
											Value3).append("2");
									Value3 = sb5.toString();
									et3.setText(Value3);
									Selection.setSelection(et3.getText(),
											Value3.length());
									if (Value3.length() == 1) {
										buttonEnter.setEnabled(true);
										buttonEnter.setBackgroundColor(Color.argb(255, 82,97, 110));
									}
									et3.setEnabled(false);
								}

							}
						} else if (tv4On) {
							{

								if (Value4.length() < 1) {
									StringBuilder sb5 = new StringBuilder(
											Value4).append("2");
									Value4 = sb5.toString();
									et4.setText(Value4);
									Selection.setSelection(et4.getText(),
											Value4.length());
									if (Value4.length() == 1) {
										buttonEnter.setEnabled(true);
										
										buttonEnter.setBackgroundColor(Color.argb(255, 82,97, 110));
									}
									et4.setEnabled(false);
								}
							}
						} 
					}

				}
				return true;
			}
		});

		// button3
		button3.setOnTouchListener(new OnTouchListener() {

		
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Key 3 applies the same flow with "3". With row 2 selected, an empty Value2
				// becomes "3", which equals Ans2.
				if (Active) {
					
					enterFlag = false;
					if (event.getAction() == MotionEvent.ACTION_UP) {
						button3.setBackgroundColor(Color.argb(255, 82,97, 110));
						
					}

					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						soundButton = false;
						ResourceUtil.playSfxSound();

						button3.setBackgroundColor(Color.argb(255, 51, 181, 229));
						if (tv1On) {
							if (Value1.length() < 1) {
								StringBuilder sb5 = new StringBuilder(
										Value1).append("3");
								Value1 = sb5.toString();
								et1.setText(Value1);
								Selection.setSelection((Editable) et1.getText(),
										Value1.length());
								if (Value1.length() == 1) {
									buttonEnter.setEnabled(true);
									buttonEnter.setBackgroundColor(Color.argb(255, 82,97, 110));
								}
								et1.setEnabled(false);

							}
						} else if (tv2On) {
							{

								if (Value2.length() < 1) {
									StringBuilder sb5 = new StringBuilder(
											Value2).append("3");
									Value2 = sb5.toString();
									et2.setText(Value2);
									Selection.setSelection(et2.getText(),
											Value2.length());
									if (Value2.length() == 1) {
										buttonEnter.setEnabled(true);
										buttonEnter.setBackgroundColor(Color.argb(255, 82,97, 110));
									}
									et2.setEnabled(false);

								}
							}
						} else if (tv3On) {
							{

								if (Value3.length() < 1) {
									StringBuilder sb5 = new StringBuilder(
											Value3).append("3");
									Value3 = sb5.toString();
									et3.setText(Value3);
									Selection.setSelection(et3.getText(),
											Value3.length());
									if (Value3.length() == 1) {
										buttonEnter.setEnabled(true);
										buttonEnter.setBackgroundColor(Color.argb(255, 82,97, 110));
									}
									et3.setEnabled(false);
								}

							}
						} else if (tv4On) {
							{

								if (Value4.length() < 1) {
									StringBuilder sb5 = new StringBuilder(
											Value4).append("3");
									Value4 = sb5.toString();
									et4.setText(Value4);
									Selection.setSelection(et4.getText(),
											Value4.length());
									if (Value4.length() == 1) {
										buttonEnter.setEnabled(true);
										buttonEnter.setBackgroundColor(Color.argb(255, 82,97, 110));
									}
									et4.setEnabled(false);
								}
							}
						}
					}
				}
				return true;
			}
		});

		// button4
		button4.setOnTouchListener(new OnTouchListener() {

			
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Key 4 applies the same flow with "4"; the digit is written only to the selected
				// row's empty answer.
				if (Active) {
					enterFlag = false;
					if (event.getAction() == MotionEvent.ACTION_UP) {
						button4.setBackgroundColor(Color.argb(255, 82,97, 110));
					}

					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						soundButton = false;
						ResourceUtil.playSfxSound();

						button4.setBackgroundColor(Color.argb(255, 51, 181, 229));

						if (tv1On) {
							if (Value1.length() < 1) {
								StringBuilder sb5 = new StringBuilder(
										Value1).append("4");
								Value1 = sb5.toString();
								et1.setText(Value1);
								Selection.setSelection((Editable) et1.getText(),
										Value1.length());
								if (Value1.length() == 1) {
									buttonEnter.setEnabled(true);
									buttonEnter.setBackgroundColor(Color.argb(255, 82,97, 110));
								}
								et1.setEnabled(false);

							}
						} else if (tv2On) {
							{

								if (Value2.length() < 1) {
									StringBuilder sb5 = new StringBuilder(
											Value2).append("4");
									Value2 = sb5.toString();
									et2.setText(Value2);
									Selection.setSelection(et2.getText(),
											Value2.length());
									if (Value2.length() == 1) {
										buttonEnter.setEnabled(true);
										buttonEnter.setBackgroundColor(Color.argb(255, 82,97, 110));
									}
									et2.setEnabled(false);
								}
							}
						} else if (tv3On) {
							{

								if (Value3.length() < 1) {
									StringBuilder sb5 = new StringBuilder(
											Value3).append("4");
									Value3 = sb5.toString();
									et3.setText(Value3);
									Selection.setSelection(et3.getText(),
											Value3.length());
									if (Value3.length() == 1) {
										buttonEnter.setEnabled(true);
										buttonEnter.setBackgroundColor(Color.argb(255, 82,97, 110));
									}
									et3.setEnabled(false);
								}
							}
						} else if (tv4On) {
							{

								if (Value4.length() < 1) {
									StringBuilder sb5 = new StringBuilder(
											Value4).append("4");
									Value4 = sb5.toString();
									et4.setText(Value4);
									Selection.setSelection(et4.getText(),
											Value4.length());
									if (Value4.length() == 1) {
										buttonEnter.setEnabled(true);
										buttonEnter.setBackgroundColor(Color.argb(255, 82,97, 110));
									}
									et4.setEnabled(false);
								}
							}
						} 
					}
				}
				return true;

			}
		});

		// button5
		button5.setOnTouchListener(new OnTouchListener() {

			
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Key 5 applies the same flow with "5". With row 1 selected, an empty Value1
				// becomes "5", which equals Ans1.
				if (Active) {
					enterFlag = false;
					if (event.getAction() == MotionEvent.ACTION_UP) {
						button5.setBackgroundColor(Color.argb(255, 82,97, 110));
					}

					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						soundButton = false;
						ResourceUtil.playSfxSound();

						button5.setBackgroundColor(Color.argb(255, 51, 181, 229));
						if (tv1On) {
							if (Value1.length() < 1) {
								StringBuilder sb5 = new StringBuilder(
										Value1).append("5");
								Value1 = sb5.toString();
								et1.setText(Value1);
								Selection.setSelection((Editable) et1.getText(),
										Value1.length());
								if (Value1.length() == 1) {
									buttonEnter.setEnabled(true);
									buttonEnter.setBackgroundColor(Color.argb(255, 82,97, 110));
								}
								et1.setEnabled(false);

							}
						} else if (tv2On) {
							{

								if (Value2.length() < 1) {
									StringBuilder sb5 = new StringBuilder(
											Value2).append("5");
									Value2 = sb5.toString();
									et2.setText(Value2);
									Selection.setSelection(et2.getText(),
											Value2.length());
									if (Value2.length() == 1) {
										buttonEnter.setEnabled(true);
										buttonEnter.setBackgroundColor(Color.argb(255, 82,97, 110));
									}
									et2.setEnabled(false);
								}
							}
						} else if (tv3On) {
							{

								if (Value3.length() < 1) {
									StringBuilder sb5 = new StringBuilder(
											Value3).append("5");
									Value3 = sb5.toString();
									et3.setText(Value3);
									Selection.setSelection(et3.getText(),
											Value3.length());
									if (Value3.length() == 1) {
										buttonEnter.setEnabled(true);
										buttonEnter.setBackgroundColor(Color.argb(255, 82,97, 110));
									}
									et3.setEnabled(false);
								}
							}
						} else if (tv4On) {
							{

								if (Value4.length() < 1) {
									StringBuilder sb5 = new StringBuilder(
											Value4).append("5");
									Value4 = sb5.toString();
									et4.setText(Value4);
									Selection.setSelection(et4.getText(),
											Value4.length());
									if (Value4.length() == 1) {
										buttonEnter.setEnabled(true);
										buttonEnter.setBackgroundColor(Color.argb(255, 82,97, 110));
										}
									et4.setEnabled(false);
								}
							}
						} 
					}
				}
				return true;
			}
				});

		// button6
		button6.setOnTouchListener(new OnTouchListener() {

			
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Key 6 applies the same flow with "6"; a row that already holds a digit is left
				// unchanged.
				if (Active) {
					enterFlag = false;
					if (event.getAction() == MotionEvent.ACTION_UP) {
						button6.setBackgroundColor(Color.argb(255, 82, 97, 110));
						
					}

					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						soundButton = false;
						ResourceUtil.playSfxSound();

						button6.setBackgroundColor(Color.argb(255, 51, 181, 229));
						if (tv1On) {
							if (Value1.length() < 1) {
								StringBuilder sb5 = new StringBuilder(Value1).append("6");
								Value1 = sb5.toString();
								et1.setText(Value1);
								Selection.setSelection((Editable) et1.getText(),Value1.length());
								if (Value1.length() == 1) {
									buttonEnter.setEnabled(true);
									buttonEnter.setBackgroundColor(Color.argb(255, 82, 97, 110));
								}
								et1.setEnabled(false);

							}
						} else if (tv2On) {
							{

								if (Value2.length() < 1) {
									StringBuilder sb5 = new StringBuilder(Value2).append("6");
									Value2 = sb5.toString();
									et2.setText(Value2);
									Selection.setSelection(et2.getText(), Value2.length());
									if (Value2.length() == 1) {
										buttonEnter.setEnabled(true);
										buttonEnter.setBackgroundColor(Color.argb(255, 82, 97, 110));
									}
									et2.setEnabled(false);
								}
							}
						} else if (tv3On) {
							{

								if (Value3.length() < 1) {
									StringBuilder sb5 = new StringBuilder(Value3).append("6");
									Value3 = sb5.toString();
									et3.setText(Value3);
									Selection.setSelection(et3.getText(),Value3.length());
									if (Value3.length() == 1) {
										buttonEnter.setEnabled(true);
										buttonEnter.setBackgroundColor(Color.argb(255, 82, 97, 110));
									}
									et3.setEnabled(false);
								}
							}
						} else if (tv4On) {
							{

								if (Value4.length() < 1) {
									StringBuilder sb5 = new StringBuilder(Value4).append("6");
									Value4 = sb5.toString();
									et4.setText(Value4);
									Selection.setSelection(et4.getText(),Value4.length());
									if (Value4.length() == 1) {
										buttonEnter.setEnabled(true);
										buttonEnter.setBackgroundColor(Color.argb(255, 82, 97, 110));
									}
									et4.setEnabled(false);
								}
							}
						} 
					}
				}
				return true;
			}
		});

		// Button7
		button7.setOnTouchListener(new OnTouchListener() {

		
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Key 7 applies the same flow with "7".
				if (Active) {
					enterFlag = false;
					if (event.getAction() == MotionEvent.ACTION_UP) {
						button7.setBackgroundColor(Color.argb(255, 82,97, 110));
					}

					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						soundButton = false;
						ResourceUtil.playSfxSound();
					
						button7.setBackgroundColor(Color.argb(255, 51, 181, 229));
						if (tv1On) {
							if (Value1.length() < 1) {
								StringBuilder sb5 = new StringBuilder(
										Value1).append("7");
								Value1 = sb5.toString();
								et1.setText(Value1);
								Selection.setSelection((Editable) et1.getText(),
										Value1.length());
								if (Value1.length() == 1) {
									buttonEnter.setEnabled(true);
									buttonEnter.setBackgroundColor(Color.argb(255, 82,97, 110));
								}
								et1.setEnabled(false);

							}
						} else if (tv2On) {
							{

								if (Value2.length() < 1) {
									StringBuilder sb5 = new StringBuilder(
											Value2).append("7");
									Value2 = sb5.toString();
									et2.setText(Value2);
									Selection.setSelection(et2.getText(),
											Value2.length());
									if (Value2.length() == 1) {
										buttonEnter.setEnabled(true);
										buttonEnter.setBackgroundColor(Color.argb(255, 82,97, 110));
									}
									et2.setEnabled(false);
								}
							}
						} else if (tv3On) {
							{

								if (Value3.length() < 1) {
									StringBuilder sb5 = new StringBuilder(
											Value3).append("7");
									Value3 = sb5.toString();
									et3.setText(Value3);
									Selection.setSelection(et3.getText(),
											Value3.length());
									if (Value3.length() == 1) {
										buttonEnter.setEnabled(true);
										buttonEnter.setBackgroundColor(Color.argb(255, 82,97, 110));
									}
									et3.setEnabled(false);
								}
							}
						} else if (tv4On) {
							{

								if (Value4.length() < 1) {
									StringBuilder sb5 = new StringBuilder(
											Value4).append("7");
									Value4 = sb5.toString();
									et4.setText(Value4);
									Selection.setSelection(et4.getText(),
											Value4.length());
									if (Value4.length() == 1) {
										buttonEnter.setEnabled(true);
										buttonEnter.setBackgroundColor(Color.argb(255, 82,97, 110));
									}
									et4.setEnabled(false);
								}
							}
						} 
					}
				}
				return true;
			}
		});

		// button8
		button8.setOnTouchListener(new OnTouchListener() {

			
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Key 8 applies the same flow with "8".
				if (Active) {
					enterFlag = false;
					if (event.getAction() == MotionEvent.ACTION_UP) {
						button8.setBackgroundColor(Color.argb(255, 82,97, 110));
					}

					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						soundButton = false;
						ResourceUtil.playSfxSound();

						button8.setBackgroundColor(Color.argb(255, 51, 181, 229));
						if (tv1On) {
							if (Value1.length() < 1) {
								StringBuilder sb5 = new StringBuilder(
										Value1).append("8");
								Value1 = sb5.toString();
								et1.setText(Value1);
								Selection.setSelection((Editable) et1.getText(),
										Value1.length());
								if (Value1.length() == 1) {
									buttonEnter.setEnabled(true);
									buttonEnter.setBackgroundColor(Color.argb(255, 82,97, 110));
								}
								et1.setEnabled(false);

							}
						} else if (tv2On) {
							{

								if (Value2.length() < 1) {
									StringBuilder sb5 = new StringBuilder(
											Value2).append("8");
									Value2 = sb5.toString();
									et2.setText(Value2);
									Selection.setSelection(et2.getText(),
											Value2.length());
									if (Value2.length() == 1) {
										buttonEnter.setEnabled(true);
										buttonEnter.setBackgroundColor(Color.argb(255, 82,97, 110));
									}
									et2.setEnabled(false);
								}
							}
						} else if (tv3On) {
							{

								if (Value3.length() < 1) {
									StringBuilder sb5 = new StringBuilder(
											Value3).append("8");
									Value3 = sb5.toString();
									et3.setText(Value3);
									Selection.setSelection(et3.getText(),
											Value3.length());
									if (Value3.length() == 1) {
										buttonEnter.setEnabled(true);
										buttonEnter.setBackgroundColor(Color.argb(255, 82,97, 110));
									}
									et3.setEnabled(false);
								}
							}
						} else if (tv4On) {
							{

								if (Value4.length() < 1) {
									StringBuilder sb5 = new StringBuilder(
											Value4).append("8");
									Value4 = sb5.toString();
									et4.setText(Value4);
									Selection.setSelection(et4.getText(),
											Value4.length());
									if (Value4.length() == 1) {
										buttonEnter.setEnabled(true);
										buttonEnter.setBackgroundColor(Color.argb(255, 82,97, 110));
									}
									et4.setEnabled(false);
								}
							}
						}
					}
				}
				return true;
			}
		});

		// Button9
		button9.setOnTouchListener(new OnTouchListener() {

			
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Key 9 applies the same flow with "9"; like every digit key, it never calls
				// Calculate, so colours change only on selection, back or Enter.
				if (Active) {
					enterFlag = false;
					if (event.getAction() == MotionEvent.ACTION_UP) {
						button9.setBackgroundColor(Color.argb(255, 82,	97, 110));
					}

					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						soundButton = false;
						ResourceUtil.playSfxSound();

						button9.setBackgroundColor(Color.argb(255, 51, 181, 229));
						if (tv1On) {
							if (Value1.length() < 1) {
								StringBuilder sb5 = new StringBuilder(
										Value1).append("9");
								Value1 = sb5.toString();
								et1.setText(Value1);
								Selection.setSelection((Editable) et1.getText(),
										Value1.length());
								if (Value1.length() == 1) {
									buttonEnter.setEnabled(true);
									buttonEnter.setBackgroundColor(Color.argb(255, 82,97, 110));
								}
								et1.setEnabled(false);

							}
						} else if (tv2On) {
							{

								if (Value2.length() < 1) {
									StringBuilder sb5 = new StringBuilder(
											Value2).append("9");
									Value2 = sb5.toString();
									et2.setText(Value2);
									Selection.setSelection(et2.getText(),
											Value2.length());
									if (Value2.length() == 1) {
										buttonEnter.setEnabled(true);
										buttonEnter.setBackgroundColor(Color.argb(255, 82,97, 110));
									}
									et2.setEnabled(false);
								}
							}
						} else if (tv3On) {
							{

								if (Value3.length() < 1) {
									StringBuilder sb5 = new StringBuilder(
											Value3).append("9");
									Value3 = sb5.toString();
									et3.setText(Value3);
									Selection.setSelection(et3.getText(),
											Value3.length());
									if (Value3.length() == 1) {
										buttonEnter.setEnabled(true);
										buttonEnter.setBackgroundColor(Color.argb(255, 82,97, 110));
									}
									et3.setEnabled(false);
								}
							}
						} else if (tv4On) {
							{

								if (Value4.length() < 1) {
									StringBuilder sb5 = new StringBuilder(
											Value4).append("9");
									Value4 = sb5.toString();
									et4.setText(Value4);
									Selection.setSelection(et4.getText(),
											Value4.length());
									if (Value4.length() == 1) {
										buttonEnter.setEnabled(true);
										buttonEnter.setBackgroundColor(Color.argb(255, 82,97, 110));
									}
									et4.setEnabled(false);
								}
							}
						}
					}
				}
				return true;
			}
		});

		// delete button
		buttonBack.setOnTouchListener(new OnTouchListener() {

				
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Each event on the back key while Active sets Active1 and backButton and clears
				// enterFlag before the action is checked.
				if (Active) {
					Active1 = true;
					backButton = true;
					enterFlag=false;
					if (event.getAction() == MotionEvent.ACTION_UP) {
						buttonBack.setBackgroundColor(Color.argb(255, 82,97, 110));
					}

					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						soundButton = false;
						ResourceUtil.playSfxSound();

						buttonBack.setBackgroundColor(Color.argb(255, 51, 181, 229));
						if (tv1On) {
							// Removes the last character of the selected row's answer. Since
							// answers are at most one digit long, this empties it: "7" becomes "".
							// An already empty answer is left alone.
							if (Value1.length() > 0) {
								StringBuilder sb5 = new StringBuilder(Value1);
								sb5.deleteCharAt(Value1.length() - 1);
								Value1 = sb5.toString();
								et1.setText(Value1);
								Selection.setSelection((Editable) et1.getText(), Value1.length());
									
								// Re-enables the field that the digit keys disabled, so a new
								// digit can be entered and the field answers touches again.
								et1.setEnabled(true);
							}

						} else if (tv2On) {
							{

								// Row 2 case: the same deletion and re-enable, applied to Value2
								// and et2.
								if (Value2.length() > 0) {
									StringBuilder sb5 = new StringBuilder(Value2);
									sb5.deleteCharAt(Value2.length() - 1);
									Value2 = sb5.toString();
									et2.setText(Value2);
									Selection.setSelection(et2.getText(),Value2.length());
									
									et2.setEnabled(true);

								}
							}
						} else if (tv3On) {
							{

								// Row 3 case: the same deletion and re-enable, applied to Value3
								// and et3.
								if (Value3.length() > 0) {
									StringBuilder sb5 = new StringBuilder(
											Value3);
									sb5.deleteCharAt(Value3.length() - 1);
									Value3 = sb5.toString();
									et3.setText(Value3);
									Selection.setSelection(et3.getText(),
											Value3.length());
									
									et3.setEnabled(true);

								}
							}
						} else if (tv4On) {
							{

								// Row 4 case: the same deletion and re-enable, applied to Value4
								// and et4.
								if (Value4.length() > 0) {
									StringBuilder sb5 = new StringBuilder(
											Value4);
									sb5.deleteCharAt(Value4.length() - 1);
									Value4 = sb5.toString();
									et4.setText(Value4);
									Selection.setSelection(et4.getText(),
											Value4.length());
									
									et4.setEnabled(true);

								}
							}
						} 
					}
					// Called for every event, not only press-down, and with enterFlag cleared, so
					// the emptied field turns white without a sound.
					Calculate();
				}
				return true;
			}
		});

		buttonEnter.setOnTouchListener(new OnTouchListener() {

		
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Enter needs both gates. After the closing narration starts, both are false and
				// Enter does nothing.
				if (Active && Active1) {
					// Set for every Enter event, including release, so the next Calculate calls
					// stay audible until a row, field, digit or back touch clears enterFlag.
					enterFlag = true;
					backButton = false;
					welldoneSound=false;
					

					if (event.getAction() == MotionEvent.ACTION_UP) {
						buttonEnter.setBackgroundColor(Color.argb(255, 82,97, 110));
					}

					if (event.getAction() == MotionEvent.ACTION_DOWN) {


						playSoundEffect(SoundEffectConstants.CLICK);

						buttonEnter.setBackgroundColor(Color.argb(255, 51, 181, 229));
						enterFlag= true;
						// Feedback comes before the selection moves, so the sound played matches
						// the row that was just answered.
						Calculate();
						if(tv1On)
						{
							// If any of the four fields differs from 5, 3, 2, 1, the selection
							// moves on to row 2. For example, with et1 "5" and the others empty,
							// row 2 becomes selected.
							if (!et1.getText().toString().equals("5") || !et2.getText().toString().equals("3") || !et3.getText().toString().equals("2") || !et4.getText().toString().equals("1")) {
								ResourceUtil.setBackgroundCompat(row1, buttonOff);
								ResourceUtil.setBackgroundCompat(row2, buttonOn);
								ResourceUtil.setBackgroundCompat(row3, buttonOff);
								ResourceUtil.setBackgroundCompat(row4, buttonOff);
								
								et2.requestFocus();
								mirror.setImageDrawable(bmp3);
								
								
								imm.hideSoftInputFromWindow(
										et2.getWindowToken(),
										InputMethodManager.RESULT_UNCHANGED_SHOWN);
								tv1On = false;
								tv2On = true;
								tv3On = false;
								tv4On = false;
							}
							else
							{
								// When all four are correct, every row loses its highlight but
								// tv1On stays set.
								ResourceUtil.setBackgroundCompat(row1, buttonOff);
								ResourceUtil.setBackgroundCompat(row2, buttonOff);
								ResourceUtil.setBackgroundCompat(row3, buttonOff);
								ResourceUtil.setBackgroundCompat(row4, buttonOff);
							}
						}
						else
						if(tv2On)
						{
							// From row 2 the selection moves to row 3 unless all four answers are
							// correct.
							if (!et1.getText().toString().equals("5") || !et2.getText().toString().equals("3") || !et3.getText().toString().equals("2") || !et4.getText().toString().equals("1")) {
							ResourceUtil.setBackgroundCompat(row1, buttonOff);
							ResourceUtil.setBackgroundCompat(row2, buttonOff);
							ResourceUtil.setBackgroundCompat(row3, buttonOn);
							ResourceUtil.setBackgroundCompat(row4, buttonOff);
							
							mirror.setImageDrawable(bmp4);
							et3.requestFocus();
							imm.hideSoftInputFromWindow(
									et3.getWindowToken(),
									InputMethodManager.RESULT_UNCHANGED_SHOWN);
							tv1On = false;
							tv2On = false;
							tv3On = true;
							tv4On = false;
								}
							else
							{
								ResourceUtil.setBackgroundCompat(row1, buttonOff);
								ResourceUtil.setBackgroundCompat(row2, buttonOff);
								ResourceUtil.setBackgroundCompat(row3, buttonOff);
								ResourceUtil.setBackgroundCompat(row4, buttonOff);
							}
						}
												
						else
						if(tv3On)
						{
							// From row 3 the selection moves to row 4 unless all four answers are
							// correct.
							if (!et1.getText().toString().equals("5") || !et2.getText().toString().equals("3") || !et3.getText().toString().equals("2") || !et4.getText().toString().equals("1")) {

							ResourceUtil.setBackgroundCompat(row1, buttonOff);
							ResourceUtil.setBackgroundCompat(row2, buttonOff);
							ResourceUtil.setBackgroundCompat(row3, buttonOff);
							ResourceUtil.setBackgroundCompat(row4, buttonOn);
							mirror.setImageDrawable(bmp5);
							et4.requestFocus();
							imm.hideSoftInputFromWindow(
									et4.getWindowToken(),
									InputMethodManager.RESULT_UNCHANGED_SHOWN);
							tv1On = false;
							tv2On = false;
							tv3On = false;
							tv4On = true;
									}
							else
							{
								ResourceUtil.setBackgroundCompat(row1, buttonOff);
								ResourceUtil.setBackgroundCompat(row2, buttonOff);
								ResourceUtil.setBackgroundCompat(row3, buttonOff);
								ResourceUtil.setBackgroundCompat(row4, buttonOff);
							}
						}
						else
						if(tv4On)
						{
							// From row 4 the selection wraps back to row 1, so repeated Enter
							// presses cycle through the rows until every answer is right.
							if (!et1.getText().toString().equals("5") || !et2.getText().toString().equals("3") || !et3.getText().toString().equals("2") || !et4.getText().toString().equals("1")) {

							ResourceUtil.setBackgroundCompat(row1, buttonOn);
							ResourceUtil.setBackgroundCompat(row2, buttonOff);
							ResourceUtil.setBackgroundCompat(row3, buttonOff);
							ResourceUtil.setBackgroundCompat(row4, buttonOff);
							
							mirror.setImageDrawable(bmp2);
							et1.requestFocus();
							imm.hideSoftInputFromWindow(
									et1.getWindowToken(),
									InputMethodManager.RESULT_UNCHANGED_SHOWN);
							tv1On = true;
							tv2On = false;
							tv3On = false;
							tv4On = false;
							
								}
							else
							{
								ResourceUtil.setBackgroundCompat(row1, buttonOff);
								ResourceUtil.setBackgroundCompat(row2, buttonOff);
								ResourceUtil.setBackgroundCompat(row3, buttonOff);
								ResourceUtil.setBackgroundCompat(row4, buttonOff);
							}
						}
						
						// Runs on every Enter press-down, whichever row was selected; it only acts
						// once all four answers match.
						playWellDoneSound();
						
						}

				}
				return true;
			}
		});
		// Reveals the input panel 7000 ms after construction. It highlights row 1 and shows bmp2,
		// but it sets no selection flag; tv1On is set when the intro narration completes.
		handler = new Handler();
		handler.postDelayed(new Runnable() {
				

			@Override
			public void run() {
				ResourceUtil.setBackgroundCompat(row1, buttonOn);
				et1.requestFocus();
						
				InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
				
				mirror.setImageDrawable(bmp2);
				rightLay.setVisibility(View.VISIBLE);
			}
				}, 7000);
		// On screen teardown the pending narration runnable is cancelled and the media player and
		// the click sound pool are released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				handler1.removeCallbacks(audioThread);
			ResourceUtil.releaseMediaPlayer();
				soundPoolClick.release();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Schedules the closing narration when all four fields hold their expected text, judged by
	 * ViewHelper.equalsTextViewObject against "5", "3", "2" and "1".
	 */
	private void playWellDoneSound() {
		backButton = false;
		if((ViewHelper.equalsTextViewObject(et1,(Object)"5")) && (ViewHelper.equalsTextViewObject(et2,(Object)"3")) && ((ViewHelper.equalsTextViewObject(et3,(Object)"2")) && (ViewHelper.equalsTextViewObject(et4,(Object)"1")) ))
		{
			// Enter clears welldoneSound on each event, so this check lets each Enter press-down
			// with all four answers correct schedule the narration again.
			if(welldoneSound==false)
			{
				setAudioHandler2("cbse_g08_s02_l16_t02_f06_finalVO");
				
			}
		}
			
	}

	// Colours each answer field green, red or white and plays the feedback sound for the selected row
	@SuppressLint("NewApi")
	public void Calculate() {

		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// An empty answer is read as 0, and the empty case is then checked separately below. Since
		// each Value holds at most one digit from the keypad, parseInt only sees "0" to "9".
		int value1 = !"".equals(Value1) ? Integer.parseInt(Value1) : 0;
		// Match on row 1. For example, Value1 "5" gives 5 == Ans1, so et1 gets the matching
		// colour, and the positive sound plays if row 1 is selected and enterFlag is set.
		if (value1 == Ans1) {
			
			et1.setBackgroundColor(Color.parseColor("#99cc00"));
			if (tv1On) {
				createClickSound(posSnd);
			}
		}
		else
		if 	("".equals(Value1))
		{
			// Reached only for an empty answer, because 0 never equals Ans1 = 5; the field is
			// reset to white.
			et1.setBackgroundColor(Color.WHITE);
		}
		else
		{
			// Any other digit gets the mismatch colour, and the negative sound negSnd2 plays when
			// row 1 is selected and Enter triggered this call.
			et1.setBackgroundColor(Color.parseColor("#ff4444"));
			if (tv1On) {
				createClickSound(negSnd2);
			}
			
		}

	
		// Row 2 follows the same three-way rule against Ans2 = 3; for example, "7" gets the
		// mismatch colour.
		int value2 = !"".equals(Value2) ? Integer.parseInt(Value2) : 0;
		if (value2 == Ans2) {
			
			et2.setBackgroundColor(Color.parseColor("#99cc00"));
			if (tv2On) {
				createClickSound(posSnd);
			}
		}
		else
		if 	("".equals(Value2))
		{
			et2.setBackgroundColor(Color.WHITE);
		}
		
		else
		{
			et2.setBackgroundColor(Color.parseColor("#ff4444"));
			if (tv2On) {
				createClickSound(negSnd2);
			}
			
		}

	
		// Row 3 follows the same three-way rule against Ans3 = 2.
		int value3 = !"".equals(Value3) ? Integer.parseInt(Value3) : 0;
		if (value3 == Ans3) {
			et3.setBackgroundColor(Color.parseColor("#99cc00"));
			if (tv3On) {
				createClickSound(posSnd);
			}
		}
		else
		if 	("".equals(Value3))
		{
			et3.setBackgroundColor(Color.WHITE);
		}
		
		else
		{
			et3.setBackgroundColor(Color.parseColor("#ff4444"));
			if (tv3On) {
				createClickSound(negSnd2);
			}
			
		}
	
		// Row 4 follows the same three-way rule against Ans4 = 1; a sound plays only for the
		// selected row, so one Enter gives at most one sound.
		int value4 = !"".equals(Value4) ? Integer.parseInt(Value4) : 0;
		if (value4 == Ans4) {
			
			et4.setBackgroundColor(Color.parseColor("#99cc00"));
			if (tv4On) {
				createClickSound(posSnd);
			}
		}
		else
		if 	("".equals(Value4))
		{
			et4.setBackgroundColor(Color.WHITE);
		}
		else
		{
			et4.setBackgroundColor(Color.parseColor("#ff4444"));
			if (tv4On) {
				createClickSound(negSnd2);
			}
			
		}

		
	}

	public void loadClickSound() {
		// Load the sounds
		this.soundPoolClick = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		// The pool allows up to 10 streams on the music stream. The IDs returned here are what
		// createClickSound plays: Calculate uses posSnd and negSnd2.
		downSnd = ResourceUtil.loadSfx(context, "cbse_g08_s02_l16_t03_sc010_button_click", this.soundPoolClick);
		negSnd = ResourceUtil.loadSfx(context, "cbse_g08_s02_l16_t03_sc010_negative_sfx_12_01", this.soundPoolClick);
		posSnd = ResourceUtil.loadSfx(context, "cbse_g08_s02_l16_t02_sc06_positive_sfx_02_01", this.soundPoolClick);
		negSnd2 = ResourceUtil.loadSfx(context, "cbse_g08_s02_l16_t02_sc06_negative_sfx_02_01", this.soundPoolClick);

	}

	/**
	 * Cleared whenever a row or key is pressed.
	 */
	public boolean soundButton;
	public int downSnd;
	/**
	 * Created in loadClickSound and released by the screen-destroy listener.
	 */
	public SoundPool soundPoolClick;

	public int negSnd;
	public int posSnd;
	public int negSnd2;


	/**
	 * Plays only when enterFlag is set, which makes the selection, digit and back paths silent
	 * even though they call Calculate.
	 */
	public void createClickSound(int sound) {
		if (enterFlag) {
			// Half volume on both channels, priority 1, no loop, playback rate 2.0, the fastest
			// rate SoundPool allows.
			this.soundPoolClick.play(sound, 0.5f, 0.5f, 1, 0, 2.0f);
		}
	}



	/**
	 * Clears references held by this view when it leaves the window. The sound pool and media
	 * player are released separately, by the screen-destroy listener.
	 */
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		
		display = null;
		storagePath=null;
		res=null;
		rect60=null;
		rect90=null;
		rect120=null;
		rect180=null;
		fieldRect1=null;
		fieldRect2=null;
		fieldRect3=null;
		fieldRect4=null;
		numRect0=null;
		numRect1 =null;
		numRect2=null;
		numRect3=null;
		numRect4=null;
		numRect5=null;
		numRect6=null;
		numRect7=null;
		numRect8=null;
		numRect9=null;
		enterRect=null;
		backRect=null;
		// Nulls the lowercase string fields; the Value strings and the answer fields keep their
		// contents.
		value1=null;
		value2=null;
		value3=null;
		value4=null;
		paint1=null;
		paint2=null;
		paint3=null;
		paint4=null;
		paint5=null;
		paint6=null;
		paint7=null;
		paint8=null;
		paint9=null;
		paint10=null;
		paint11=null;
		paint12=null;
		paint13=null;
		paint14=null;
		paint15=null;
		paint16=null;
		paint17=null;
		paint18=null;
		paint19=null;
		paint20=null;
		paint21=null;
		digit=null;
		paint22=null;
		paint23=null;
	}

	// Places every visible child at the top-left padding corner
	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		// Each child that is not GONE is laid out at the padding corner with its measured size;
		// the child's own margins and gravity are not applied.
		final int count = super.getChildCount();
	    for (int i = 0; i < count; i++) {
	        final View child = getChildAt(i);
	        if (child.getVisibility() != View.GONE) {
	            final int childLeft = this.getPaddingLeft();
	            final int childTop = this.getPaddingTop();
	            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(),
	                    childTop + child.getMeasuredHeight());
	        }
	    }
	}
	
/**
 * Plays the intro narration. Its completion is the point where input unlocks: et1 gets focus,
 * tv1On is set, Active turns true and all four fields are enabled.
 */
public void playAudio(String url) {
		
		ResourceUtil.playAudio(url, new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
				// The start time is recorded when playback actually starts, not when it was
				// requested.
				soundStart = System.currentTimeMillis();
				
				
			}
		}, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				// The player is released first and input is unlocked afterwards.
				mp.release();
			
				
				 et1.setEnabled(true);
					et1.requestFocus();
					tv1On = true;
					// From here on every touch listener responds, but the keypad and rows still
					// cannot be touched until the 7000 ms runnable makes the input panel visible.
					Active = true;
					et1.setEnabled(true);
					 et2.setEnabled(true);
					 et3.setEnabled(true);
					 et4.setEnabled(true);
			}
		});
	
	}

/**
 * Plays the closing narration. Its start locks all input for good, because nothing after this
 * point sets Active or Active1 back to true.
 */
public void playAudio2(String url) {
	
	ResourceUtil.playAudio(url, new MediaPlayer.OnPreparedListener() {

		@Override
		public void onPrepared(MediaPlayer mp) {
			mp.start();
				// Clearing both gates when playback starts keeps the learner from changing answers
				// while the closing narration plays.
				Active = false;
				Active1 = false;
				welldoneSound = true;
			
		}

	}, new MediaPlayer.OnCompletionListener() {

		@Override
		public void onCompletion(MediaPlayer mp) {
			// Completion only resets welldoneSound and leaves Active false.
			mp.release();
			welldoneSound=false;
		
		}
	});

}


//Audio methods
	public void playSound(SoundPool sp, int soundID, Context context){
		AudioManager mgr = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		// Plays soundID once on the given pool at full volume on both channels, priority 1, with
		// no loop and at the normal rate.
		sp.play(soundID, 1, 1, 1, 0, 1f);
	}
	
	/**
	 * Schedules a narration 800 ms from now. It first releases any playing media through
	 * ResourceUtil and cancels a pending runnable, so only the latest request plays.
	 */
	public void setAudioHandler(final String url) {
		ResourceUtil.releaseMediaPlayer();
		handler1.removeCallbacks(audioThread);
		audioThread=new Runnable() {

			@Override
			public void run() {
				playAudio(url);
				
			}
		};
		// Posted on handler1, the handler whose callbacks onScreenDestroy cancels.
		handler1.postDelayed(audioThread, 800);
	}

	/**
	 * Same scheduling as setAudioHandler, but it runs playAudio2, which locks input on start.
	 * Because both variants share audioThread, this also cancels a pending intro that has not
	 * started yet.
	 */
	public void setAudioHandler2(final String url) {
		ResourceUtil.releaseMediaPlayer();
		handler1.removeCallbacks(audioThread);
		audioThread=new Runnable() {

			@Override
			public void run() {
				playAudio2(url);
				
			}
		};
		handler1.postDelayed(audioThread, 800);
	}

	public SoundPool snd;
	public String  storagePath;
	public Resources res;
	public Rect rect60, rect90, rect120, rect180, fieldRect1,
			fieldRect2, fieldRect3, fieldRect4, numRect0, numRect1, numRect2,
			numRect3, numRect4, numRect5, numRect6, numRect7, numRect8,
			numRect9, enterRect, backRect, textBackRect;
	public Paint paint, paint1, paint2, paint3, paint4, paint5, paint6, paint7,
	paint8, paint9, paint10, paint11, paint12, paint13, paint14, paint15, paint16,
	paint17, paint18, paint19, paint20, paint21;
	public String digit;
	public Paint paint22;
	public Paint paint23;
	public boolean flag0, flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9;
	public boolean flag60, flag90, flag120, flag180, flagBack, flagEnter;
}
