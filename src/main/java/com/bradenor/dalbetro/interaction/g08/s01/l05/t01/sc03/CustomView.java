/*
 * Runs one pictograph exercise screen in three phases: unit entry, building the chart, and
 * checking it. The learner types a unit value on an on-screen keypad and presses Enter, and
 * validateUnit either shows feedback or stores unitVal and unlocks the chart. Tapping a row's
 * whole-icon or half-icon button adds a picture to that row, and tapping the row removes the last
 * one. The check button sends the rows to evaluateResponse, which compares them with expected
 * counts. Reset and show-answer act on the same shared state: isHalfArr, isRowCorrect,
 * isValidateUnit and the enabled flags of the views.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l05.t01.sc03;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

import java.util.ArrayList;

/**
 * Because Android calls a view's OnTouchListener only while that view is enabled, the setEnabled
 * calls throughout this class decide which phase's controls can react.
 */
public class CustomView extends DisposableRelativeLayout {

	public Context ctx;
	public RelativeLayout rootContainer;
	public RelativeLayout overlayLayout;
	public RelativeLayout keypadLayout;
	public RelativeLayout showAnsLayout;
	public LinearLayout instLayout;
	public LinearLayout bottomPanel;
	public MathsResourceUtil mathUtilObj;
	public CanvasResourceUtil canvasObj;
	public ImageView[][] imgVwTable;
	public LinearLayout[] contentLayouts;
	public EditText edtTxtUnit;
	public TextView[][] txtVwTable;
	public TextView[] keypadTxtVw;
	public ImageView imgVwCheck;
	public ImageView imgVwCloseInst;
	public ImageView imgVwBkSp;
	public ImageView imgVwEnter;
	public ImageView imgVwCloseAns;
	public TextView txtVwReset;
	public TextView txtVwShowAns;
	public TextView txtVwInst;
	/**
	 * Caret index inside edtTxtUnit. The keypad listener passes it to the append and delete
	 * helpers, and tapping the edit box sets it from the selection start.
	 */
	public int cursorPos;
	public String modStr;
	/**
	 * One flag per chart row. It is true while the last child of that row's content layout is a
	 * half icon, because half icons are always appended at the end of the row.
	 */
	public boolean[] isHalfArr;
	/**
	 * Set by evaluateResponse for rows that matched. Closing the answer panel reads it so that
	 * matched rows stay locked.
	 */
	private boolean[] isRowCorrect;
	/**
	 * True during unit entry and false once a unit has been accepted. It also decides whether
	 * feedback closes upward to the keypad or downward back to the chart.
	 */
	public boolean isValidateUnit;
	/**
	 * The unit accepted by validateUnit. evaluateResponse uses it to pick the expected row counts.
	 */
	public int unitVal;
	public int edtDefColor;
	public int correctColor;
	public int incorrectColor;
	public int highltColor;
	/**
	 * Equal to INIT_SCREEN for the fruit chart. Any other value gives the car chart, and only
	 * INIT_SCREEN + 1 has expected answers in evaluateResponse.
	 */
	public int screenNo;
	public final int INIT_SCREEN = 103;
	/**
	 * Icon names for screen INIT_SCREEN, one pair per row: index 0 is the whole icon added to the
	 * row and index 1 is the half icon.
	 */
	public String[][] iconResSc3 = { { "t1_03_20", "t1_03_21" }, { "t1_03_22", "t1_03_23" },
			{ "t1_03_24", "t1_03_25" }, { "t1_03_26", "t1_03_27" } };;
	/**
	 * Whole and half icon names for the car screen, shared by all four rows.
	 */
	public String[] iconResSc4 = { "t1_04_05", "t1_04_06" };

	/**
	 * The order of these calls matters. The layout must be inflated and added before declareParams
	 * can run findViewById, and declareParams must fill the view arrays before initValues and
	 * animateScreen use them.
	 */
	public CustomView(Context context, int screenNo) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s01_l05_t01_sc03, null, false);
		this.addView(rootContainer);
		ResourceUtil.forceGcAndNotify();
		this.ctx = context;
		this.screenNo = screenNo;
		declareParams();
		initValues();
		animateScreen();
		generateShowAns();
		// Registers the screen-destroy callback last, once every view it disposes exists.
		disposeMediaPlayer();
	}

	/**
	 * Plays the entrance animations for the top panel, sub panel, graph area and check button as
	 * the screen opens.
	 */
	private void animateScreen() {
		AnimResourceUtil.transFadeView(findViewById(R.id.topPanel), 0.0f, 1.0f, 0, -90, 0, 0, 450, 500, false);
		AnimResourceUtil.transFadeView(findViewById(R.id.subPanel), 0.0f, 1.0f, 0, -60, 0, 0, 300, 1000, false);
		AnimResourceUtil.fadeView(findViewById(R.id.graphLayout), 0.0f, 1.0f, 500, 1500);
		AnimResourceUtil.fadeView(imgVwCheck, 0.0f, 1.0f, 500, 1500);
	}

	/**
	 * Handles a tap on a row: drops its last picture if there is one, clears the row's tinted
	 * background, and clears the half flag.
	 */
	private void contentLayoutRemoval(int index) {
		if (contentLayouts[index].getChildCount() > 0)
			contentLayouts[index].removeViewAt(contentLayouts[index].getChildCount() - 1);
		// The half icon is always the last child, so removing the last child also removes the
		// half, and XOR with true turns the flag back to false.
		if (isHalfArr[index])
			isHalfArr[index] ^= true;
		((View) contentLayouts[index].getParent()).setBackgroundColor(Color.WHITE);
	}

	// Declare variables
	private void declareParams() {
		// Both helpers are fetched through getInstance and kept in fields for later drawing and
		// editing calls.
		canvasObj = CanvasResourceUtil.getInstance(ctx);
		mathUtilObj = MathsResourceUtil.getInstance();

		// Holds five text rows (a header plus four data rows) but only four icon rows. The loop
		// below therefore wires icons and content layouts only for indexes 0 to 3.
		int[][] textVwTableIds = { { R.id.textViewTable11, R.id.textViewTable12 } ,{ R.id.textViewTable21, R.id.textViewTable22 } ,
                { R.id.textViewTable31, R.id.textViewTable32 } ,{ R.id.textViewTable41, R.id.textViewTable42 } ,  { R.id.textViewTable51, R.id.textViewTable52 } };
		int[][] imgVwTableIds = { { R.id.imageViewTable11, R.id.imageViewTable12 }, { R.id.imageViewTable21, R.id.imageViewTable22 },
                { R.id.imageViewTable31, R.id.imageViewTable32 }, { R.id.imageViewTable41, R.id.imageViewTable42 }};
		int[] contentLayoutIds = { R.id.contentLayout1, R.id.contentLayout2, R.id.contentLayout3, R.id.contentLayout4 };

		bottomPanel = (LinearLayout) findViewById(R.id.bottomPanel);
		instLayout = (LinearLayout) findViewById(R.id.instLayout);
		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		showAnsLayout = (RelativeLayout) findViewById(R.id.showAnsLayout);
		overlayLayout = (RelativeLayout) findViewById(R.id.overlayLayout);

		contentLayouts = new LinearLayout[contentLayoutIds.length];
		txtVwTable = new TextView[textVwTableIds.length][2];
        imgVwTable = new ImageView[imgVwTableIds.length][2];
		isHalfArr = new boolean[contentLayoutIds.length];
		isRowCorrect = new boolean[contentLayoutIds.length];

		for (int index = 0; index < textVwTableIds.length; index++) {
			// Finds text views in the table
			txtVwTable[index][0] = (TextView) findViewById(textVwTableIds[index][0]);
			txtVwTable[index][1] = (TextView) findViewById(textVwTableIds[index][1]);

			if (index < imgVwTableIds.length) {
				isHalfArr[index] = false;
				// Each content layout and each icon button gets its own IconsTouchListener, which
				// tells them apart by view id.
				contentLayouts[index] = (LinearLayout) findViewById(contentLayoutIds[index]);
				imgVwTable[index][0] = (ImageView) findViewById(imgVwTableIds[index][0]);
				imgVwTable[index][1] = (ImageView) findViewById(imgVwTableIds[index][1]);

				// Set touch listeners
				contentLayouts[index].setOnTouchListener(new IconsTouchListener());
				imgVwTable[index][0].setOnTouchListener(new IconsTouchListener());
				imgVwTable[index][1].setOnTouchListener(new IconsTouchListener());
			}
		}

		// Finds Text views of the keypad
		int[] keypadTxtVwIds = { R.id.textViewKey0, R.id.textViewKey1, R.id.textViewKey2, R.id.textViewKey3,
				R.id.textViewKey4, R.id.textViewKey5, R.id.textViewKey6, R.id.textViewKey7, R.id.textViewKey8,
				R.id.textViewKey9 };

		keypadTxtVw = new TextView[keypadTxtVwIds.length];

		for (int index = 0; index < keypadTxtVwIds.length; index++) {
			keypadTxtVw[index] = (TextView) findViewById(keypadTxtVwIds[index]);
			keypadTxtVw[index].setOnTouchListener(new KeypadTouchListener());
		}

		imgVwCheck = (ImageView) findViewById(R.id.imageViewCheck);
		imgVwCloseInst = (ImageView) findViewById(R.id.imageViewCloseInst);
		imgVwBkSp = (ImageView) findViewById(R.id.imageViewBckSp);
		imgVwEnter = (ImageView) findViewById(R.id.imageViewEnter);
		imgVwCloseAns = (ImageView) findViewById(R.id.imageViewCloseAns);

		txtVwReset = (TextView) findViewById(R.id.textViewReset);
		txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);
		txtVwInst = (TextView) findViewById(R.id.textViewInst);

		// Edit text reference
		edtTxtUnit = (EditText) findViewById(R.id.editTextUnit);

		// The upper shadow stays hidden until a feedback panel is placed at the bottom of the
		// screen.
		findViewById(R.id.ImageViewShadowUp).setVisibility(View.GONE);

		edtDefColor = ctx.getResources().getColor(R.color.l05_edtcolor);
		highltColor = ctx.getResources().getColor(R.color.l05_hlcolor);
		correctColor = ctx.getResources().getColor(R.color.l05_correct);
		incorrectColor = ctx.getResources().getColor(R.color.l05_incorrect);

		// SetTouch Listeners for the tools
		imgVwCheck.setOnTouchListener(new ToolsTouchListener());
		txtVwReset.setOnTouchListener(new ToolsTouchListener());
		txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
		imgVwCloseInst.setOnTouchListener(new ToolsTouchListener());
		imgVwCloseAns.setOnTouchListener(new ToolsTouchListener());
		overlayLayout.setOnTouchListener(new ToolsTouchListener());

		imgVwBkSp.setOnTouchListener(new KeypadTouchListener());
		imgVwEnter.setOnTouchListener(new KeypadTouchListener());

		edtTxtUnit.setOnTouchListener(new EditTextTouchListener());
		edtTxtUnit.setLongClickable(false);

		// The chart stays locked until validateUnit accepts a unit. isValidateUnit starts true so
		// that any feedback belongs to the unit-entry phase.
		imgVwCheck.setEnabled(false);
		enableDisableIcons(false);
		isValidateUnit = true;

		mathUtilObj.fillRoundRectStroked(txtVwReset, Color.TRANSPARENT, highltColor, 1, 16.0f);
		mathUtilObj.fillRoundRectStroked(txtVwShowAns, Color.TRANSPARENT, highltColor, 1, 16.0f);
		mathUtilObj.fillRoundRectStroked(edtTxtUnit, Color.WHITE, edtDefColor, 2, 4.0f);

		// Starts this screen's narration once setup is complete.
		ResourceUtil.playAudio("cbse_g08_s01_l05_t01_sc03");
	}

	/**
	 * Hooks disposal of the views and release of the media player onto the screen-destroy event,
	 * so cleanup runs only when the screen is torn down.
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

	// Enables or disables the icons
	private void enableDisableIcons(boolean isEnable) {
		for (int index = 0; index < imgVwTable.length; index++) {
			imgVwTable[index][0].setEnabled(isEnable);
			imgVwTable[index][1].setEnabled(isEnable);
			contentLayouts[index].setEnabled(isEnable);
		}
	}

	// Enables or disables the icons of an individual row
	private void enableDisableRowIcons(boolean isEnable, int index) {
		// Used after evaluation and after closing the answer panel so that correct rows stay
		// disabled while the other rows reopen.
		imgVwTable[index][0].setEnabled(isEnable);
		imgVwTable[index][1].setEnabled(isEnable);
		contentLayouts[index].setEnabled(isEnable);
	}

	// Evaluates the response
	private void evaluateResponse() {
		// Picks the expected child count and half flag for each row from the screen and the
		// accepted unit. For example, 35 children at 5 per fruit gives 7 whole icons, and at 10
		// per fruit gives 3 whole icons plus a half, which is 4 children with the half flag set.
		boolean isErr = false;
		int[] content = null;
		boolean[] halfContent = null;

		// For the car screen at 100 per car, 450 becomes 4 whole icons plus a half, so 5 children
		// with the half flag. Any other screen and unit pair leaves content null, and every row is
		// then marked wrong.
		if (screenNo == INIT_SCREEN && unitVal == 5) {
			content = new int[] { 7, 7, 6, 8 };
			halfContent = new boolean[] { false, false, false, false };
		} else if (screenNo == INIT_SCREEN && unitVal == 10) {
			content = new int[] { 4, 4, 3, 4 };
			halfContent = new boolean[] { true, true, false, false };
		} else if (screenNo == INIT_SCREEN + 1 && unitVal == 100) {
			content = new int[] { 5, 4, 7, 9 };
			halfContent = new boolean[] { true, true, true, true };
		}

		// A row matches only when both its child count and its half flag equal the expected
		// values. Each matching row is tinted, locked and recorded in isRowCorrect.
		for (int childIndex = 0; childIndex < contentLayouts.length; childIndex++) {
			if (content != null && contentLayouts[childIndex].getChildCount() == content[childIndex]
					&& isHalfArr[childIndex] == halfContent[childIndex]) {
				// Setting background colors for correct answers
				ViewHelper.setViewBackgroundFromResource(ctx, R.color.l05_correctfill,
						(View) contentLayouts[childIndex].getParent());
				enableDisableRowIcons(false, childIndex);
				isRowCorrect[childIndex] = true;
			} else {
				isRowCorrect[childIndex] = false;
				// Setting background colors for wrong answers
				ViewHelper.setViewBackgroundFromResource(ctx, R.color.l05_incorrectfill,
						(View) contentLayouts[childIndex].getParent());
				isErr = true;
			}
		}

		int textColor = isErr ? incorrectColor : correctColor;
		bottomPanel.setBackgroundColor(textColor);
		String feedback = isErr ? ctx.getString(R.string.l05_incorrect_text)
				: ctx.getString(R.string.l05_correct_text);
		txtVwInst.setText(feedback);
		// The close button is hidden when every row is correct, so the feedback panel and overlay
		// stay up until Reset is pressed.
		imgVwCloseInst.setVisibility(isErr ? View.VISIBLE : View.GONE);

		// This feedback slides in from below and is pinned to the bottom edge. That is the
		// opposite of the unit feedback, which is pinned to the top, and it is why the shadow
		// images are swapped.
		AnimResourceUtil.transFadeView(instLayout, 0.0f, 1.0f, 0, 50, 0, 0, 300, 0, false);
		AnimResourceUtil.fadeView(overlayLayout, 0.0f, 1.0f, 300, 0);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		instLayout.setLayoutParams(params);
		findViewById(R.id.ImageViewShadowUp).setVisibility(View.VISIBLE);
		findViewById(R.id.ImageViewShadowDown).setVisibility(View.GONE);
	}

	// Instantiates the values in the tables for show answers
	private void generateShowAns() {
		// Builds the answer panel once at startup, filling header and data text from the same
		// label arrays as the live table.
		int[][] showAnsIds = { { R.id.textViewShowAns11, R.id.textViewShowAns12 }, { R.id.textViewShowAns21, R.id.textViewShowAns22 },
                { R.id.textViewShowAns31, R.id.textViewShowAns32 }, { R.id.textViewShowAns41, R.id.textViewShowAns42 },
                { R.id.textViewShowAns51, R.id.textViewShowAns52 } };

		int[] showAnsContentIds = { R.id.contentShowAns1, R.id.contentShowAns2, R.id.contentShowAns3, R.id.contentShowAns4 };

		String[] favFruits = { "Favourite Fruits", "Apple", "Grapes", "Strawberry", "Pineapple" };
        String[] cities = { "City", "Mumbai", "Chennai", "Kolkata", "New Delhi" };

        String[] numbers = (screenNo == INIT_SCREEN) ? new String[] { "Children", "35", "35", "30", "40" } : new String[] {
                "VIP cars", "450", "350", "650", "850" };

        String[] showAnsImgArr = (screenNo == INIT_SCREEN) ? favFruits : cities ;

        ArrayList<String[]> showAnsImgResArr = new ArrayList<String[]>();

		// The answer icons follow a unit of 10 on the fruit screen (35 is 3 whole plus a half, and
		// 30 is 3 whole) and a unit of 100 on the car screen (650 is 6 whole plus a half). The
		// half icon always comes last.
		if (screenNo == INIT_SCREEN) {
			showAnsImgResArr.add(new String[] { "t1_03_20", "t1_03_20", "t1_03_20", "t1_03_21" });
            showAnsImgResArr.add(new String[] { "t1_03_22", "t1_03_22", "t1_03_22", "t1_03_23" });
            showAnsImgResArr.add(new String[] { "t1_03_24", "t1_03_24", "t1_03_24" });
            showAnsImgResArr.add(new String[] { "t1_03_26", "t1_03_26", "t1_03_26", "t1_03_26" });

        } else {
            showAnsImgResArr.add(new String[] { "t1_04_05",
                            "t1_04_05", "t1_04_05", "t1_04_05", "t1_04_06" });
            showAnsImgResArr.add(new String[] { "t1_04_05",
                            "t1_04_05", "t1_04_05", "t1_04_06" });
            showAnsImgResArr.add(new String[] { "t1_04_05",
                            "t1_04_05", "t1_04_05", "t1_04_05", "t1_04_05", "t1_04_05", "t1_04_06" });
            showAnsImgResArr.add(new String[] { "t1_04_05",
                            "t1_04_05", "t1_04_05", "t1_04_05", "t1_04_05", "t1_04_05", "t1_04_05",
                            "t1_04_05", "t1_04_06" });
        }


		// The answer table and its icon column are sized per screen, since the car rows hold up to
		// nine icons.
		int containerWidth = ResourceUtil.getDpAsPixelX((screenNo == INIT_SCREEN) ? 320 : 530);
		int tableWidth = ResourceUtil.getDpAsPixelX((screenNo == INIT_SCREEN) ? 672 : 800);

		RelativeLayout showAnsTV = (RelativeLayout) findViewById(R.id.showAnsTable);
		RelativeLayout.LayoutParams pp = new RelativeLayout.LayoutParams(tableWidth, ResourceUtil.getDpAsPixelX(420));
		pp.addRule(RelativeLayout.CENTER_IN_PARENT);
		showAnsTV.setLayoutParams(pp);

		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(containerWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
		p.setMargins(ResourceUtil.getDpAsPixelX(24), 0, 0, 0);
		findViewById(R.id.showAnsContainer).setLayoutParams(p);

        String showAnsInst = (screenNo == INIT_SCREEN) ? "One fruit = 10 children" : "One car = 100 VIP cars";
        String showAnsSubHead = (screenNo == INIT_SCREEN) ? "Number of Children" : "Number of VIP cars" ;

		((TextView) findViewById(R.id.textViewShowAnsUnit)).setText(showAnsInst);
        ((TextView) findViewById(R.id.textViewShowAns13)).setText(showAnsSubHead);

		TextView[][] showAnsTxtVw = new TextView[showAnsIds.length][2];
		LinearLayout[] showAnsLayouts = new LinearLayout[showAnsContentIds.length];

		for (int index = 0; index < showAnsIds.length; index++) {

			showAnsTxtVw[index][0] = (TextView) findViewById(showAnsIds[index][0]);
			showAnsTxtVw[index][1] = (TextView) findViewById(showAnsIds[index][1]);

			showAnsTxtVw[index][0].setText(showAnsImgArr[index]);
			showAnsTxtVw[index][1].setText(numbers[index]);

			// Row 0 of the text table is the header, so only indexes 0 to 3 map to icon rows.
			// Index i therefore gets the icons for data row i + 1.
			if (index < showAnsLayouts.length) {
				showAnsLayouts[index] = (LinearLayout) findViewById(showAnsContentIds[index]);
                String[] imgResArr = showAnsImgResArr.get(index);
				for (int n = 0; n < imgResArr.length; n++)
					showAnsLayouts[index].addView(insertImageView(imgResArr[n]));
			}
		}
	}

	// Initialises the values of the table
	private void initValues() {

		// Fills the live table with labels and counts for the current screen and sets the default
		// image of each row's whole and half buttons.
		String[] favFruits = { "Favourite Fruits", "Apple", "Grapes", "Strawberry", "Pineapple" };
        String[] cities = { "City", "Mumbai", "Chennai", "Kolkata", "New Delhi" };

		String[] numbers = (screenNo == INIT_SCREEN) ? new String[] { "Children", "35", "35", "30", "40" } : new String[] {
				"VIP cars", "450", "350", "650", "850" };

		String[] txtVwImgArr = (screenNo == INIT_SCREEN) ? favFruits : cities;

		String[][] initIconRes = (screenNo == INIT_SCREEN) ? new String[][] { { "t1_03_03", "t1_03_09" },
                { "t1_03_01", "t1_03_11" }, { "t1_03_05", "t1_03_13" } , { "t1_03_07", "t1_03_15" } } : new String[][] { { "t1_04_01", "t1_04_03" } };

		String unit = (screenNo == INIT_SCREEN) ? "One fruit = " : "One car = ";
		((TextView) findViewById(R.id.textViewUnit)).setText(unit);
		unit = (screenNo == INIT_SCREEN) ? "children" : "VIP cars";
		((TextView) findViewById(R.id.textViewUnit2)).setText(unit);
		unit = (screenNo == INIT_SCREEN) ? "Number of Children" : "Number of VIP cars";
		((TextView) findViewById(R.id.textViewTable13)).setText(unit);

		// count advances only on the fruit screen, where each row has its own button icons. On the
		// car screen it stays at 0.
		for (int index = 0, count = 0; index < txtVwTable.length; index++) {
			txtVwTable[index][0].setText(txtVwImgArr[index]);
			txtVwTable[index][1].setText(numbers[index]);

			if (index < imgVwTable.length) {
				imgVwTable[index][0].setImageBitmap(ResourceUtil.getPngBitmap(initIconRes[count][0]));
				imgVwTable[index][1].setImageBitmap(ResourceUtil.getPngBitmap(initIconRes[count][1]));
				// The second screen uses the same icons for every row
				if (screenNo == INIT_SCREEN)
					count++;
			}
		}
		// Focus starts on the unit field so that keypad input goes there first.
		edtTxtUnit.requestFocus();
	}

	// Inserts the bitmap in the respective content layouts
	private void insertIcon(boolean isHalf, int index, View view, String iconRes) {
		((ImageView) view).setImageBitmap(ResourceUtil.getPngBitmap(iconRes));
		// Also resets the pressed button back to its default bitmap. The icon to add comes from
		// returnIconRes: a half when the row has none yet, otherwise a whole icon.
		String res = returnIconRes(index, isHalf);
		// A row holds at most 10 pictures. The limit becomes 11 only for a half tap on a row that
		// already ends in a half, because that tap swaps the half for a whole and leaves the count
		// unchanged.
		int contentCount = ((isHalf) && isHalfArr[index]) ? 11 : 10;

		if (res != null && contentLayouts[index].getChildCount() < contentCount) {
			// Second half tap. For example, with 3 whole icons and a half (4 children), the half
			// is removed, leaving 3, and a whole icon is appended at index 3, giving 4 children
			// with the flag cleared.
			if (isHalf && isHalfArr[index] && contentLayouts[index].getChildCount() > 0)
				contentLayouts[index].removeViewAt(contentLayouts[index].getChildCount() - 1);
			// Whole icons go in at the front and half icons at the end, which keeps any half icon
			// as the last child.
			int childIndex = (isHalf) ? contentLayouts[index].getChildCount() : 0;
			contentLayouts[index].addView(insertImageView(res), childIndex);
			// Toggles the flag so that alternate half taps add a half and then complete it.
			if (isHalf)
				isHalfArr[index] ^= true;
		}
		((View) contentLayouts[index].getParent()).setBackgroundColor(Color.WHITE);
	}

	// Creates image view for content layout
	private ImageView insertImageView(String iconRes) {
		// Every chart picture is a 50 dp square with a 4 dp left gap, and it is used both in the
		// live rows and in the answer panel.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ResourceUtil.getDpAsPixelX(50),
				ResourceUtil.getDpAsPixelX(50));
		params.setMargins(ResourceUtil.getDpAsPixelX(4), 0, 0, 0);
		ImageView imgVw = new ImageView(ctx);
		imgVw.setImageBitmap(ResourceUtil.getPngBitmap(iconRes));
		imgVw.setLayoutParams(params);
		return imgVw;
	}

	// Resets the edit text
	private void resetEditText() {
		// Returns the unit field to its editable starting state, with the caret and the copy of
		// the typed text both cleared.
		edtTxtUnit.setText("");
		edtTxtUnit.setEnabled(true);
		edtTxtUnit.requestFocus();
		imgVwEnter.setEnabled(true);
		cursorPos = 0;
		modStr = "";

		mathUtilObj.fillRoundRectStroked(edtTxtUnit, Color.WHITE, edtDefColor, 2, 4.0f);
	}

	// Resets the complete screen
	private void resetScreen() {
		// Brings the screen back to unit entry: empties all rows and flags, shows the overlay
		// again and relocks the chart.
		findViewById(R.id.overLayContent).setVisibility(View.VISIBLE);
		for (int index = 0; index < contentLayouts.length; index++) {
			((View) contentLayouts[index].getParent()).setBackgroundColor(Color.WHITE);
			contentLayouts[index].removeAllViews();
			isHalfArr[index] = false;
			isRowCorrect[index] = false;
		}
		imgVwCloseInst.setVisibility(View.VISIBLE);

		// The overlay fades back in only if validateUnit or the close action had faded it out.
		if (overlayLayout.getVisibility() == RelativeLayout.INVISIBLE)
			AnimResourceUtil.fadeView(overlayLayout, 0.0f, 1.0f, 500, 0);

		// The panel slides out the way it came in: up for unit feedback pinned to the top, down
		// for evaluation feedback pinned to the bottom. This is why it is read before
		// isValidateUnit is reset.
		if (instLayout.getVisibility() == RelativeLayout.VISIBLE)
			AnimResourceUtil.transFadeView(instLayout, 1.0f, 0.0f, 0, 0, 0, (isValidateUnit) ? -50 : 50, 300, 0, false);
		isValidateUnit = true;

		imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_17"));
		imgVwCheck.setEnabled(false);

		enableDisableIcons(false);
		resetEditText();
	}

	// Returns the icon resource to insert in the row
	private String returnIconRes(int index, boolean isHalf) {
		// The third argument toggles the half state. Without a half it returns the whole icon, or
		// the half icon when isHalf is set and the row has no half yet. With a half it returns the
		// whole icon that completes it.
		if (screenNo == INIT_SCREEN) {
			if (!isHalf || ((isHalf) && isHalfArr[index]))
				return iconResSc3[index][0];
			else if (isHalf && !isHalfArr[index])
				return iconResSc3[index][1];
		} else {
			if (!isHalf || ((isHalf) && isHalfArr[index]))
				return iconResSc4[0];
			else if (isHalf && !isHalfArr[index])
				return iconResSc4[1];
		}
		return null;
	}

	// Validates the unit entered
	private void validateUnit() {
		// Input and Enter are locked while the value is checked and unlocked again only on the
		// paths that need them.
		edtTxtUnit.setEnabled(false);
		imgVwCloseInst.setEnabled(true);
		imgVwEnter.setEnabled(false);

		int unit = 0;
		// keyCode stays 0, so a typed value of 0 is rejected and gets its own message.
		int keyCode = 0;
		ArrayList<Integer> unitArr = new ArrayList<Integer>();
		// The fruit screen accepts 5 or 10 and any other screen accepts only 100. These values are
		// the ones evaluateResponse has answers for.
		if (screenNo == INIT_SCREEN)
			unitArr.add(5);
		unitArr.add((screenNo == INIT_SCREEN) ? 10 : 100);

		// An empty field is not an error. The field and Enter are simply re-enabled, as in the
		// branch below.
		if (!ViewHelper.equalsEditTextString(edtTxtUnit, "")) {
			unit = ViewHelper.parseEditTextInt(edtTxtUnit);
			int index = 0;
			for (; index < unitArr.size(); index++)
				if (unit == unitArr.get(index))
					break;

			// When the search loop ends without a break, index equals the list size, so the value
			// is not allowed. For example, 7 on the fruit screen runs through both entries and
			// fails.
			if (index == unitArr.size() || unit == keyCode) {
				int textColor = ctx.getResources().getColor(R.color.l05_feedback);
				String feedback = (unit != keyCode) ? ctx.getString(R.string.l05_t1sc03_inst)
						: ctx.getString(R.string.l05_t1sc03_inst2);
				txtVwInst.setText(feedback);
				bottomPanel.setBackgroundColor(textColor);

				// Unit feedback drops in from the top while the keypad fades out, and the field
				// border takes the feedback colour.
				AnimResourceUtil.transFadeView(instLayout, 0.0f, 1.0f, 0, -50, 0, 0, 300, 0, false);
				AnimResourceUtil.fadeView(keypadLayout, 1.0f, 0.0f, 300, 0);
				mathUtilObj.fillRoundRectStroked(edtTxtUnit, Color.WHITE, textColor, 2, 4.0f);

				ViewHelper.setVisibilityWithChild(imgVwCloseInst, View.VISIBLE, CustomView.this,
						R.id.ImageViewShadowUp, View.GONE);
				findViewById(R.id.ImageViewShadowDown).setVisibility(View.VISIBLE);

				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				// Pins the panel to the top edge, which resetScreen and the close handler rely on
				// when they slide it back up.
				instLayout.setLayoutParams(params);

			} else {
				// Accepted: the overlay is removed and the chart and check button are unlocked,
				// leaving the keypad phase.
				unitVal = unit;
				isValidateUnit = false;
				findViewById(R.id.overLayContent).setVisibility(View.INVISIBLE);
				AnimResourceUtil.fadeView(overlayLayout, 1.0f, 0.0f, 500, 0);
				imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_18"));
				imgVwCheck.setEnabled(true);
				enableDisableIcons(true);
			}
		} else {
			imgVwEnter.setEnabled(true);
			edtTxtUnit.setEnabled(true);
		}
	}

	// Toolbar touch listener
	class ToolsTouchListener implements View.OnTouchListener {
		/**
		 * Shows a pressed look on touch-down and acts on touch-up. It returns true for every
		 * event, so it also consumes touches on the overlay, whose id matches no case here.
		 */
		@Override
		public boolean onTouch(View v, MotionEvent event) {

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				switch (v.getId()) {
				case R.id.textViewReset:
				case R.id.textViewShowAns:
					mathUtilObj.fillRoundRectStroked(v, Color.TRANSPARENT, highltColor, 2, 16.0f);
					break;
				case R.id.imageViewCheck:
					imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_19"));
					break;
				case R.id.imageViewCloseInst:
					imgVwCloseInst.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_29"));
					break;
				case R.id.imageViewCloseAns:
					imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_31"));
					break;
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				switch (v.getId()) {
				case R.id.textViewReset:
					mathUtilObj.fillRoundRectStroked(v, Color.TRANSPARENT, highltColor, 1, 16.0f);
					resetScreen();
					break;
				case R.id.textViewShowAns:
					mathUtilObj.fillRoundRectStroked(v, Color.TRANSPARENT, highltColor, 1, 16.0f);
					// Opening the answer panel locks the chart and the check button so that rows
					// cannot be edited underneath it.
					AnimResourceUtil.scaleFadeView(showAnsLayout, 480, 270, 0, 1, 500);
					txtVwShowAns.setEnabled(false);
					imgVwCloseAns.setEnabled(true);
					enableDisableIcons(false);
					imgVwCheck.setEnabled(false);
					break;
				case R.id.imageViewCheck:
					imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_18"));
					imgVwCheck.setEnabled(false);
					evaluateResponse();
					break;
				case R.id.imageViewCloseInst:
					imgVwCloseInst.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_28"));
					if (isValidateUnit) // Validation for unit
					{
						// Unit feedback is closed upward and the keypad returns with a cleared
						// field, ready for another value.
						AnimResourceUtil.transFadeView(instLayout, 1.0f, 0.0f, 0, 0, 0, -50, 300, 0, false);
						AnimResourceUtil.fadeView(keypadLayout, 0.0f, 1.0f, 300, 0);
						imgVwCloseInst.setEnabled(false);
						resetEditText();
					} else // Incorrect response
					{
						// Evaluation feedback is closed downward, the overlay fades out and
						// checking is allowed again. Rows that were wrong were never disabled, so
						// they can be edited.
						imgVwCheck.setEnabled(true);
						AnimResourceUtil.transFadeView(instLayout, 1.0f, 0.0f, 0, 0, 0, 50, 300, 0, false);
						AnimResourceUtil.fadeView(overlayLayout, 1.0f, 0.0f, 300, 0);
					}
					break;
				case R.id.imageViewCloseAns:
					imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_30"));
					AnimResourceUtil.scaleFadeView(showAnsLayout, 480, 270, 1, 0, 500);
					txtVwShowAns.setEnabled(true);
					imgVwCloseAns.setEnabled(false);
					// Unlocks again only if a unit was accepted and no feedback panel is showing,
					// and unlocks only the rows that are not already correct.
					if (!isValidateUnit && instLayout.getVisibility() != RelativeLayout.VISIBLE) {
						for (int index = 0; index < imgVwTable.length; index++)
							enableDisableRowIcons(!isRowCorrect[index], index);
						imgVwCheck.setEnabled(true);
					}
					break;
				}
			}
			return true;
		}
	}

	
	/**
	 * Handles the on-screen keypad: digits are inserted at cursorPos, backspace deletes before it,
	 * and Enter runs validateUnit. Each key shows a pressed background on touch-down.
	 */
	class KeypadTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				String defBtImg = (v == imgVwEnter) ? "t1_03_41" : ((v == imgVwBkSp) ? "t1_03_35" : "t1_03_39");
				v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap(defBtImg)));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				switch (v.getId()) {
				case R.id.imageViewEnter:
					v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_40")));
					// Enter returns early, so modStr is not refreshed from the field on this path.
					validateUnit();
					return true;
				case R.id.imageViewBckSp:
					v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_34")));
					cursorPos = mathUtilObj.delText(edtTxtUnit, cursorPos);
					break;
				default:

					v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_38")));
					String currTxt = edtTxtUnit.getText().toString();
					// Caps input at 3 characters, or 4 when a decimal point is present. Extra
					// digit taps are swallowed.
					int maxLen = (currTxt.contains(".")) ? 4 : 3;
					if (currTxt.length() >= maxLen)
						return true;
					String textToBeIns = ((TextView) v).getText().toString();
					cursorPos = mathUtilObj.appendText(edtTxtUnit, textToBeIns, cursorPos);
					break;
				}
				// Keeps a copy of the field text after each digit or backspace.
				modStr = edtTxtUnit.getText().toString();
			}
			return true;
		}
	}

	// Edit text touch listener
	class EditTextTouchListener implements View.OnTouchListener {

		/**
		 * Takes over touches on the unit field so that the custom keypad is used instead of the
		 * system keyboard.
		 */
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			final int action = event.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				v.requestFocus();
				InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
				// Hides any soft keyboard that focusing the field might raise.
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				mathUtilObj.fillRoundRectStroked(v, Color.WHITE, highltColor, 2, 4.0f);

				break;
			case MotionEvent.ACTION_UP:

				mathUtilObj.fillRoundRectStroked(v, Color.WHITE, edtDefColor, 2, 4.0f);
				// Records the current selection start as the insert point for later keypad taps.
				cursorPos = ((EditText) v).getSelectionStart();

				if (keypadLayout.getVisibility() == RelativeLayout.INVISIBLE)
					AnimResourceUtil.fadeView(keypadLayout, 0.0f, 1.0f, 300, 0);
				// Reopens the keypad if unit feedback had hidden it, and re-enables Enter.
				modStr = edtTxtUnit.getText().toString();

				imgVwEnter.setEnabled(true);
				break;
			}
			return true;
		}
	}

	/**
	 * Drives chart editing: touch-down swaps a row button to its highlighted image, and touch-up
	 * adds an icon through insertIcon or removes the last one when a row itself is tapped.
	 */
	class IconsTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			Bitmap hltBitmap = null;

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				switch (v.getId()) {
				case R.id.imageViewTable11:
				    hltBitmap = ResourceUtil.getPngBitmap((screenNo == INIT_SCREEN) ? "t1_03_04" : "t1_04_02");
					((ImageView) v).setImageBitmap(hltBitmap);
					break;
				case R.id.imageViewTable21:
                    hltBitmap = ResourceUtil.getPngBitmap((screenNo == INIT_SCREEN) ? "t1_03_02" : "t1_04_02");
                    ((ImageView) v).setImageBitmap(hltBitmap);
					break;
				case R.id.imageViewTable31:
                    hltBitmap = ResourceUtil.getPngBitmap((screenNo == INIT_SCREEN) ? "t1_03_06" : "t1_04_02");
                    ((ImageView) v).setImageBitmap(hltBitmap);
					break;
				case R.id.imageViewTable41:
                    hltBitmap = ResourceUtil.getPngBitmap((screenNo == INIT_SCREEN) ? "t1_03_08" : "t1_04_02");
                    ((ImageView) v).setImageBitmap(hltBitmap);
					break;
				case R.id.imageViewTable12:
                    hltBitmap = ResourceUtil.getPngBitmap((screenNo == INIT_SCREEN) ? "t1_03_10" : "t1_04_04");
                    ((ImageView) v).setImageBitmap(hltBitmap);
					break;
				case R.id.imageViewTable22:
                    hltBitmap = ResourceUtil.getPngBitmap((screenNo == INIT_SCREEN) ? "t1_03_12" : "t1_04_04");
                    ((ImageView) v).setImageBitmap(hltBitmap);
					break;
				case R.id.imageViewTable32:
                    hltBitmap = ResourceUtil.getPngBitmap((screenNo == INIT_SCREEN) ? "t1_03_14" : "t1_04_04");
                    ((ImageView) v).setImageBitmap(hltBitmap);
					break;
				case R.id.imageViewTable42:
                    hltBitmap = ResourceUtil.getPngBitmap((screenNo == INIT_SCREEN) ? "t1_03_16" : "t1_04_04");
                    ((ImageView) v).setImageBitmap(hltBitmap);
					break;
				}

			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				// Each button passes its row index, whether it is the half button, and its default
				// image so that insertIcon can undo the highlight.
				switch (v.getId()) {
				case R.id.imageViewTable11:
					insertIcon(false, 0, v, (screenNo == INIT_SCREEN) ? "t1_03_03" : "t1_04_01");
					break;
				case R.id.imageViewTable12:
					insertIcon(true, 0, v, (screenNo == INIT_SCREEN) ? "t1_03_09" : "t1_04_03");
					break;
				case R.id.imageViewTable21:
					insertIcon(false, 1, v, (screenNo == INIT_SCREEN) ? "t1_03_01" : "t1_04_01");
					break;
				case R.id.imageViewTable22:
					insertIcon(true, 1, v, (screenNo == INIT_SCREEN) ? "t1_03_11" : "t1_04_03");
					break;
				case R.id.imageViewTable31:
					insertIcon(false, 2, v, (screenNo == INIT_SCREEN) ? "t1_03_05" : "t1_04_01");
					break;
				case R.id.imageViewTable32:
					insertIcon(true, 2, v, (screenNo == INIT_SCREEN) ? "t1_03_13" : "t1_04_03");
					break;
				case R.id.imageViewTable41:
					insertIcon(false, 3, v, (screenNo == INIT_SCREEN) ? "t1_03_07" : "t1_04_01");
					break;
				case R.id.imageViewTable42:
					insertIcon(true, 3, v, (screenNo == INIT_SCREEN) ? "t1_03_15" : "t1_04_03");
					break;
				// Tapping the row area removes the last picture. This works only while the row is
				// enabled, so correct rows cannot be changed.
				case R.id.contentLayout1:
					contentLayoutRemoval(0);
					break;
				case R.id.contentLayout2:
					contentLayoutRemoval(1);
					break;
				case R.id.contentLayout3:
					contentLayoutRemoval(2);
					break;
				case R.id.contentLayout4:
					contentLayoutRemoval(3);
					break;
				}
			}
			return true;
		}
	}
}
