/*
 * Runs one bar-graph exercise screen whose data, axis labels and expected answers depend on the
 * screen number passed in (107, 108 or 110). The learner first types a y-axis unit on an on-screen
 * keypad; validateUnit accepts or rejects it, and an accepted unit draws the scale labels, builds
 * the draggable bars and enables the canvas. Dragging on the canvas resizes the selected bar in
 * whole grid blocks, and the check button compares every bar top with the expected values and
 * shows a marker above each bar. All listeners share the bar state in barTouchArea, shapeCoords
 * and selVwId, and they gate one another by enabling and disabling views.
 */
package com.bradenor.dalbetro.interaction.g07.s01.l03.t02.sc18;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.store.AppUtils;
import app.core.ResourceUtil;
import app.ui.draw.LayoutViewFactory;
import app.ui.draw.DrawUtils;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.lang.reflect.Array;

/**
 * Android only calls a view's OnTouchListener while that view is enabled, so the setEnabled calls
 * throughout this class decide which stage of the exercise accepts input.
 */
public class CustomView extends DisposableRelativeLayout {

	/**
	 * Context captured in the constructor; resources, strings and system services are all read
	 * through it.
	 */
	public Context ctx;
	
	/**
	 * One of SCNO1, SCNO2 or SCNO3; it picks the table data, bar layout, accepted unit and
	 * expected bar tops.
	 */
	public int screenNo;
	
	/**
	 * Inflated from the screen layout and added as the only child, so every findViewById below
	 * searches inside it.
	 */
	public RelativeLayout rootContainer;
	public LinearLayout bottomPanel, instLayout;
	
	public RelativeLayout keypadLayout;
	
	public RelativeLayout canvasLayout;
	public LayoutViewFactory canvasObj;
	public RelativeLayout overlayLayout;
	public RelativeLayout showAnsLayout;
	
	public RelativeLayout graphArea;
	public DrawUtils mathUtilObj;
	
	// Top panel views
	public TextView txtVwReset, txtVwShowAns;
	public ImageView imgVwCheck;
	
	// Overlay layout views
	public ImageView imgVwCloseInst, imgVwCloseAns, imgVwHint, imgVwHint2;
	public TextView txtVwInst, txtVwHint;
	
	// Table views
	public TextView[][] txtVwTable;
	
	// Variable declaration
	public boolean isShowAns, isValidateUnit;
	
	//Keypad related views
	public TextView[] keypadTxtVw;
	public EditText edtTxtUnit;
	public ImageView imgVwBkSp, imgVwEnter;
	
	// Editext specific
	public int cursorPos;
	/**
	 * Copy of the unit field's text, refreshed after each edit-text touch and keypad edit.
	 */
	public String modStr;
	/**
	 * Colours read once in declareParams: the unit field's normal and highlighted stroke, and the
	 * panel backgrounds for a correct or incorrect check.
	 */
	public int edtDefColor, highltColor, correctColor, incorrectColor;
	/**
	 * initYPos is the pixel y of the graph baseline (8 blocks down); selVwId is 1000 plus the
	 * index of the bar being dragged, or -1 when no bar is selected.
	 */
	public int initYPos, selVwId;
	/**
	 * One row per bar: [0] is the bar's left x, [1] is the y of its top edge, so a smaller value
	 * means a taller bar and initYPos means zero height; -2 * BLOCK_SIZE marks a bar already
	 * judged correct.
	 */
	public int[][] barTouchArea;
	/**
	 * Four [x, y] corners of the bar polygon being drawn: bottom-left, bottom-right, top-right,
	 * top-left.
	 */
	public Integer[][] shapeCoords;
	
	/**
	 * barColor1 fills the first series and barColor2 the second; only screen SCNO3 has a second
	 * series.
	 */
	public int barColor1, barColor2;
	
	/**
	 * Screen numbers passed to the constructor; every screen-specific branch compares screenNo
	 * with these.
	 */
	public final int SCNO1 = 107;
	public final int SCNO2 = 108;
	public final int SCNO3 = 110;
	
	/**
	 * Side of one grid cell in scaled pixels; bar widths, heights, x positions and the expected
	 * answers are all whole multiples of it.
	 */
	public final int BLOCK_SIZE = ResourceUtil.scaleDimension(40);
	
	/**
	 * Last snapped drag point; endY becomes the new top of the selected bar.
	 */
	public int endX, endY;
	
	/**
	 * Builds the whole screen; scno must be one of the SCNO constants, since screen-specific
	 * arrays are only defined for those three values.
	 */
	public CustomView(Context context, int scno) {
		super(context);
		
		// Load the XML for root container
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g07_s01_l03_t02_sc18, null);
		this.addView(rootContainer);
		ResourceUtil.forceGcAndNotify();
		// Global parameters set
		ctx = context;
		screenNo = scno;
		// declareParams must run first, because initValues and animateScreen use the views, table
		// cells and bar colours it looks up.
		declareParams();
		initValues();
		animateScreen();
		// Registers the destroy callback that disposes this layout and releases the media player.
		disposeMediaPlayer();
	}
	
	/**
	 * Fades and slides the top panel and sub panel in from above, then fades in the graph and
	 * check button; the last two numbers of each call are the duration and the start delay,
	 * judging by their use in the other calls in this class.
	 */
	private void animateScreen() {
		AppUtils.animateAlphaTranslate(this.findViewById(R.id.topPanel), 0, 1, 0, -90, 0, 0, 450, 500, false);
		AppUtils.animateAlphaTranslate(this.findViewById(R.id.subPanel), 0, 1, 0, -60, 0, 0, 300, 1000, false);
		AppUtils.animateAlpha(this.findViewById(R.id.graphLayout), 0, 1, 500, 1500);
		AppUtils.animateAlpha(imgVwCheck, 0, 1, 500, 1500);
	}
	
	/**
	 * Declare and initialise parameters globally
	 */
	private void declareParams() {
		// Shared helper instances for drawing polygons, text boxes and the grid, and for
		// backgrounds and text editing.
		canvasObj = LayoutViewFactory.getInstance(ctx);
		mathUtilObj = DrawUtils.getInstance();
		
		// Table cell ids are laid out as rows by 3 columns, matching the on-screen table of a
		// header row plus four data rows.
		int cell_ids[] = new int[2];
		int cell_count = 5, cell_cols = 3;
		int[][] text_cell_id = new int [][] {
				{R.id.textViewTable11, R.id.textViewTable12, R.id.textViewTable13},
				{R.id.textViewTable21, R.id.textViewTable22, R.id.textViewTable23},
				{R.id.textViewTable31, R.id.textViewTable32, R.id.textViewTable33},
				{R.id.textViewTable41, R.id.textViewTable42, R.id.textViewTable43},
				{R.id.textViewTable51, R.id.textViewTable52, R.id.textViewTable53},
		};
		
		
		// Common declaration for all screens
		bottomPanel = (LinearLayout) findViewById(R.id.bottomPanel);
		instLayout = (LinearLayout) findViewById(R.id.instLayout);
		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		showAnsLayout = (RelativeLayout) findViewById(R.id.showAnsLayout);
		graphArea = (RelativeLayout) findViewById(R.id.graphArea);
		canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
		overlayLayout = (RelativeLayout) findViewById(R.id.overlayLayout);
		
		// Table declarations
		cell_ids[0] = text_cell_id.length;
		cell_ids[1] = cell_cols;
		// Array.newInstance with dimensions {5, 3} creates a TextView[5][3] with every inner row
		// allocated.
		txtVwTable = (TextView[][]) Array.newInstance(TextView.class, cell_ids);
		
		// cell_count is also 5, the same as text_cell_id.length, so the loop fills every row of
		// txtVwTable.
		for (int i = 0; i < cell_count; i++) {
			txtVwTable[i][0] = (TextView) findViewById(text_cell_id[i][0]);
			txtVwTable[i][1] = (TextView) findViewById(text_cell_id[i][1]);
			txtVwTable[i][2] = (TextView) findViewById(text_cell_id[i][2]);
		}
		
		
		// Keypad text view handlers instantiation
		int keypad_id[] = new int [] {
				R.id.textViewKey0, R.id.textViewKey1, R.id.textViewKey2,
				R.id.textViewKey3, R.id.textViewKey4, R.id.textViewKey5,
				R.id.textViewKey6, R.id.textViewKey7, R.id.textViewKey8,
				R.id.textViewKey9
		};
		
		// keypadTxtVw[i] is the key for digit i; each key shares the same handler, which inserts
		// the key's text.
		keypadTxtVw = new TextView[keypad_id.length];
		for (int i = 0; i < keypad_id.length; i++) {
			keypadTxtVw[i] = (TextView) findViewById(keypad_id[i]);
			keypadTxtVw[i].setOnTouchListener(new KeypadTouchListener());
		}
		
		// Tools group declaration
		imgVwCheck = (ImageView) findViewById(R.id.imageViewCheck);
		imgVwCloseInst = (ImageView) findViewById(R.id.imageViewCloseInst);
		imgVwBkSp = (ImageView) findViewById(R.id.imageViewBckSp);
		imgVwEnter = (ImageView) findViewById(R.id.imageViewEnter);
		imgVwCloseAns = (ImageView) findViewById(R.id.imageViewCloseAns);
		imgVwHint = (ImageView) findViewById(R.id.imageViewHint);
		imgVwHint2 = (ImageView) findViewById(R.id.imageViewHint2);
		txtVwReset = (TextView) findViewById(R.id.textViewReset);
		txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);
		txtVwInst = (TextView) findViewById(R.id.textViewInst);
		txtVwHint = (TextView) findViewById(R.id.textViewHint);
		
		// Editext declaration
		edtTxtUnit = (EditText) findViewById(R.id.editTextUnit);
		
		// Color specific declaration
		edtDefColor = ctx.getResources().getColor(R.color.l05_edtcolor);
		highltColor = ctx.getResources().getColor(R.color.l03_hlcolor);
		correctColor = ctx.getResources().getColor(R.color.l05_correct);
		incorrectColor = ctx.getResources().getColor(R.color.l05_incorrect);
		// Screen SCNO1 gets its own first-series colour; the other two screens share a different
		// one.
		barColor1 = screenNo == SCNO1 ? ctx.getResources().getColor(R.color.l05_barcolor1) : ctx.getResources().getColor(R.color.l05_barcolor2); 
		barColor2 = ctx.getResources().getColor(R.color.l05_barcolor3);
		
		// The canvas and check button start disabled, so no bar can be dragged and nothing can be
		// checked until validateUnit accepts a unit.
		canvasLayout.setOnTouchListener(new canvasTouchListener());
		imgVwCheck.setOnTouchListener(new ToolsTouchListener());
		txtVwReset.setOnTouchListener(new ToolsTouchListener());
		txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
		imgVwCloseInst.setOnTouchListener(new ToolsTouchListener());
		imgVwCloseAns.setOnTouchListener(new ToolsTouchListener());
		overlayLayout.setOnTouchListener(new ToolsTouchListener());
		imgVwBkSp.setOnTouchListener(new KeypadTouchListener());
		imgVwEnter.setOnTouchListener(new KeypadTouchListener());
		edtTxtUnit.setOnTouchListener(new EditTextTouchListener());
		
		canvasLayout.setEnabled(false);
		// Blocking the long press keeps the system text-selection menu away, so the field is
		// edited only through the keypad.
		edtTxtUnit.setLongClickable(false);
		imgVwCheck.setEnabled(false);
		
		int dims[] = new int[]{4,2};
		// shapeCoords becomes an Integer[4][2]; its corners are filled by findTouchShape and the
		// move handler before each polygon is drawn.
		shapeCoords = (Integer[][]) Array.newInstance(Integer.class, dims);
		
		
		// isShowAns makes generateShowAns build the answer panel only once; isValidateUnit records
		// whether the typed unit has been accepted.
		isShowAns = false;
		isValidateUnit = false;
		
		// Setting the reset and show ans canvas
		mathUtilObj.setStrokedBackground(txtVwReset, 0, highltColor, 1, 16);
		mathUtilObj.setStrokedBackground(txtVwShowAns, 0, highltColor, 1, 16);
		mathUtilObj.setStrokedBackground(edtTxtUnit, Color.WHITE, edtDefColor, 2, 4);
		mathUtilObj.setRoundedBackground(txtVwHint, ctx.getResources().getColor(R.color.l05_textcolor), 4);
		
		// Screen SCNO3 plays its own narration; the other two screens share one clip.
		if (screenNo == SCNO3)
			ResourceUtil.playAudio("cbse_g07_s01_l03_t03_sc18");
		else
			ResourceUtil.playAudio("cbse_g07_s01_l03_t02_sc07");
		
	}
	
	/**
	 * Disposes the MediaPlayer when the ScreenDestroy event is fired
	 */
	private void disposeMediaPlayer() {
		// The destroy callback first disposes this layout and then releases the media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Touch handler for the unit edit text
	 */
	
	class EditTextTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View arg0, MotionEvent arg1) {
			
			// Only down and up change the field; other actions are still consumed because the
			// method always returns true.
			switch (arg1.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Focus is taken but the soft keyboard is hidden straight away, so digits come
				// only from the custom keypad.
				arg0.requestFocus();
				InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(arg0.getWindowToken(), 0);
				mathUtilObj.setStrokedBackground(arg0, Color.WHITE, highltColor, 2, 4);
				break;
				
			case MotionEvent.ACTION_UP:
				mathUtilObj.setStrokedBackground(arg0, Color.WHITE, edtDefColor, 2, 4);
				// The caret is placed at the character offset under the finger, and later keypad
				// edits insert or delete at this cursorPos.
				cursorPos = ((EditText) arg0).getOffsetForPosition(arg1.getX(), arg1.getY());
				((EditText) arg0).setSelection(cursorPos);
				// The keypad is faded in only when it is hidden, so repeated taps do not restart
				// the fade.
				if (keypadLayout.getVisibility() == View.INVISIBLE)
					AppUtils.animateAlpha(keypadLayout, 0, 1, 300, 0);
				modStr = edtTxtUnit.getText().toString();
				// Re-enables Enter, which validateUnit disables when it starts.
				imgVwEnter.setEnabled(true);
				break;
			}
			
			return true;
		}
	}
	
	
	/**
	 * Touch handler for keypad group
	 */
	class KeypadTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			String stringVal = "";
			// On press, the touched view gets a pressed image chosen by whether it is Enter,
			// backspace or a digit key.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				if (v == imgVwEnter)
					stringVal = "t1_03_41";
				else if (v == imgVwBkSp )
					stringVal  = "t1_03_35";
				else
					stringVal = "t1_03_39";
				v.setBackground (new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap(stringVal)));
			}

			else if (event.getAction() == MotionEvent.ACTION_UP) {
				

				// On release, the view gets its normal image back and the edit is applied.
				switch (v.getId()) {
				case R.id.imageViewBckSp:
					v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_34")));
					// deleteCharAt returns the new caret position, which is kept so the next key
					// edits at the right place.
					cursorPos = mathUtilObj.deleteCharAt(edtTxtUnit, cursorPos);
					break;
				case R.id.imageViewEnter:
					v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_40")));
					// Returns straight away, so modStr is not refreshed for Enter.
					validateUnit();
					return true;
				default :
					v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_38")));
					// At most 3 characters may be entered, or 4 when the text already contains a
					// dot; for example, with "120" in the field a fourth digit is ignored.
					int unit_len = 3;
					
					String unitStr = edtTxtUnit.getText().toString();
					if (unitStr.contains("."))
						unit_len++;
					
					// Handles the length of the unit entered
					if (unitStr.length() >= unit_len)
						return true;
					
					// Inserts the key's label at the caret; the returned position is stored as the
					// next insertion point.
					cursorPos = mathUtilObj.insertTextAt(edtTxtUnit, ((TextView) v).getText().toString(), cursorPos);
					break;
				}
				
				modStr = edtTxtUnit.getText().toString();
			}
			return true;
		}
		
		
	}
	

	
	/**
	 * Touch handler for the tool buttons
	 */
	class ToolsTouchListener implements View.OnTouchListener {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			// img_vw and img_str are set only by the image-button cases; every other case returns
			// before they are used.
			ImageView img_vw = null;
			String img_str = "";
			
			/************************************ Handles ACTION_DOWN event *******************************************/
			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				// On press the view is shown as pressed; on release the action runs.
				switch (v.getId()) {
				case R.id.imageViewCheck:
					img_vw  = imgVwCheck;
					img_str = "t1_03_19";
					break;
				case R.id.imageViewCloseInst:
					img_vw  = imgVwCloseInst;
					img_str = "t1_03_29";
					break;
				case R.id.imageViewCloseAns:
					img_vw  = imgVwCloseAns;
					img_str = "t1_03_31";
					break;
				case R.id.textViewReset:
				case R.id.textViewShowAns:
					// Thickens the outline to 2px to show the press; the release case sets it back
					// to 1px.
					mathUtilObj.setStrokedBackground(v, Color.TRANSPARENT, highltColor, 2, 16f);
					// Either label builds the answer panel the first time it is pressed; isShowAns
					// stops a second build.
					if (!isShowAns)
						generateShowAns();
					return true;
				default:
					return true;

				} // End of switch_case
				
				img_vw.setImageBitmap (ResourceUtil.getPngBitmap(img_str));
				
			} 
			
			/************************************ Handles ACTION_UP event *******************************************/
			else if (event.getAction() ==  MotionEvent.ACTION_UP) {
				// Each action runs on release, after the pressed image is swapped back.
				switch (v.getId()) {
				
				case R.id.imageViewCheck:
					imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_18"));
					imgVwCheck.setEnabled(false);
					// The check button is disabled before the evaluation, and only closing the
					// result panel enables it again.
					evaluateResponse();
					break;
					
				case R.id.imageViewCloseInst:
					
					imgVwCloseInst.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_28"));
					
					// Without an accepted unit, the panel is the wrong-unit message at the top: it
					// slides up and out, the keypad returns and the field is cleared for a new
					// try.
					if (!isValidateUnit) {
						// Shows the keypad and resets the inst pane
						AppUtils.animateAlphaTranslate(instLayout, 1, 0, 0, 0, 0, -50, 300, 0, false);
						AppUtils.animateAlpha(keypadLayout, 0, 1, 300, 0);
						imgVwCloseInst.setEnabled(false);
						resetEditText();
					}
					else {
						// Otherwise the panel is a check result at the bottom: it slides down and
						// out, the overlay fades away and the check button is enabled again.
						AppUtils.animateAlphaTranslate(instLayout, 1, 0, 0, 0, 0, 50, 300, 0, false);
						AppUtils.animateAlpha(overlayLayout, 1, 0, 300, 0);
						imgVwCheck.setEnabled(true);
					}
					break;
					
				case R.id.textViewReset:
					mathUtilObj.setStrokedBackground(v, Color.TRANSPARENT, highltColor, 1, 16f);
					resetScreen();
					break;
					
				case R.id.textViewShowAns:
					mathUtilObj.setStrokedBackground(v, Color.TRANSPARENT, highltColor, 1, 16f);
					// Scales the answer panel up about the point (480, 270) and turns off bar
					// dragging while it is open.
					AppUtils.animateScale(showAnsLayout, 480, 270, 0, 1, 500);
					txtVwShowAns.setEnabled(false);
					imgVwCloseAns.setEnabled(true);
					canvasLayout.setEnabled(false);
					showAnsLayout.setEnabled(true);
					showAnsLayout.setClickable(true);
					break;
					
				case R.id.imageViewCloseAns:
					imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_30"));
					AppUtils.animateScale(showAnsLayout, 480, 270, 1, 0, 500);
					txtVwShowAns.setEnabled(true);
					imgVwCloseAns.setEnabled(false);
					
					// Dragging is re-enabled only when no instruction panel is showing, so closing
					// the answers does not unlock the canvas during a feedback message.
					if (instLayout.getVisibility() != View.VISIBLE) {
						canvasLayout.setEnabled(true);
						showAnsLayout.setEnabled(false);
						showAnsLayout.setClickable(false);
					}
					
					break;
				
				}
			}
			
			return true;
		}
	}
	
	class canvasTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// A press picks the bar under the finger; a move then resizes it.
			if (event.getAction() == MotionEvent.ACTION_DOWN) findTouchShape((int) event.getX(), (int) event.getY());
			
			else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				// Resizes the selected bar to the touched grid row
				if (selVwId != -1) {
					
					// Index 1 holds the y value in shapeCoords and barTouchArea, and the index
					// arithmetic below reaches rows 2 and 3 from it.
					int coord = 1;

					// Snaps the finger position down to the grid; with BLOCK_SIZE 40 and y = 130,
					// 130 - 130 % 40 gives endY = 120, a top three blocks down.
					endX = (int) event.getX() - (int)event.getX() %  BLOCK_SIZE;
					endY = (int) event.getY() - (int)event.getY() % BLOCK_SIZE;
					
					// Removes the previously drawn bar
					canvasLayout.removeView(findViewById(selVwId));
					
					// Positions above the grid clamp to 0, which is the tallest possible bar,
					// eight blocks high.
					if (endY < 0) endY = 0;
					// Above the baseline, the top corners are set to endY at the bar's right and
					// left x; at or below the baseline, no polygon is drawn again and the bar is
					// stored as zero height.
					if (endY < BLOCK_SIZE * 8) {
						// Top-right corner takes the bottom-right x; the next corner takes the
						// bottom-left x from shapeCoords[0][0].
						shapeCoords[coord + 1][0] = shapeCoords[coord][0];
						shapeCoords[coord + 1][1] = endY;
						
						shapeCoords[coord + 2][0] = shapeCoords[0][coord - 1];
						shapeCoords[coord + 2][1] = endY;
						
						// Stores the new bar height
						barTouchArea[selVwId - 1000][coord] = endY;
						// On screen SCNO3 the bars alternate series, so odd bar indexes (odd
						// selVwId) use the second colour.
						int colorCode = barColor1;
						if (screenNo == SCNO3)
							if (selVwId % 2 != 0)
								colorCode = barColor2;
						
						// The new polygon gets the same id as the one removed above, so the next
						// move finds and replaces it.
						canvasObj.addPolygonStyled(ctx, canvasLayout, shapeCoords, colorCode, colorCode, 255).setId(selVwId);
					}
					
					else
						barTouchArea[selVwId - 1000][coord] = BLOCK_SIZE * 8;
				}

			}
			return true;
		}
	}
	
	// Evaluates the plotted bar heights against the expected ones
	private void evaluateResponse() {
		// Expected bar heights per screen
		int cor_heights[] = null; 
		// The expected values are top-edge y positions, so the bar height in blocks is 8 minus the
		// multiplier; with unit 10, SCNO1 table values 80, 40, 60 and 20 give 8, 4, 6 and 2
		// blocks, that is tops 0, 4, 2 and 6.
		if (screenNo == SCNO1) {
			if (ViewHelper.equalsEditTextString(edtTxtUnit, "10")) {
				cor_heights = new int []{0,  BLOCK_SIZE * 4,  BLOCK_SIZE * 2,  BLOCK_SIZE * 6};
			}	
			else {
				// With the other accepted SCNO1 unit, 20, the same values give 4, 2, 3 and 1
				// blocks, so the tops are 4, 6, 5 and 7 blocks.
				cor_heights = new int []{ BLOCK_SIZE * 4,  BLOCK_SIZE * 6,  BLOCK_SIZE * 5,  BLOCK_SIZE * 7};
			}
		}
		else if (screenNo == SCNO2) {
			// With unit 10, the table values 50, 60, 30 and 30 give tops 3, 2, 5 and 5 blocks.
			cor_heights = new int []{ BLOCK_SIZE * 3,  BLOCK_SIZE * 2,  BLOCK_SIZE * 5,  BLOCK_SIZE * 5};
		}
		else if (screenNo == SCNO3) {
			// Eight bars alternate City A and City B per month; with unit 3, for example, 12 for
			// City B in April is 4 blocks, so its top is at 4 blocks.
			cor_heights = new int []{ BLOCK_SIZE * 7,  BLOCK_SIZE * 7,  BLOCK_SIZE * 7,  BLOCK_SIZE * 6,  BLOCK_SIZE * 6,  BLOCK_SIZE * 5,  BLOCK_SIZE * 6,  BLOCK_SIZE * 4};
		}
		
		boolean isIncorrect = false;
		int i  = 0;
		String img_val ="";
		
		// Verifies each bar height and marks it
		for (i = 0; i < cor_heights.length; i++) {
			// A bar is wrong when its top differs from the expected one, unless it was already
			// marked correct (-2 * BLOCK_SIZE is not above -BLOCK_SIZE), so bars passed in an
			// earlier check stay correct.
			if ( (!(barTouchArea[i][1] == cor_heights[i])) && barTouchArea[i][1] > -BLOCK_SIZE) {
				img_val = "t1_11_04";
				isIncorrect = true;
			}
			else {
				// Correct bars are flagged with -2 * BLOCK_SIZE, which also keeps their marker
				// when findTouchShape clears markers on the next drag.
				barTouchArea[i][1] = BLOCK_SIZE * -2;
				img_val = "t1_11_03";
			}
			
			// Adds the result marker above the bar
			ImageView temp_vw = new ImageView(ctx);
			temp_vw.setImageBitmap(ResourceUtil.getPngBitmap(img_val));
			temp_vw.setX(barTouchArea[i][0]);
			
			// The marker goes one block above the bar top; when that is negative (a full-height
			// bar or a flagged bar) it goes one block above the expected top, or at 0 when the
			// expected top is 0; for example, a flagged bar expected at 4 blocks gets its marker
			// at 3 blocks.
			int otherItem = barTouchArea[i][1] - BLOCK_SIZE;
			if (otherItem < 0 && cor_heights[i] == 0)
				otherItem = cor_heights[i];
			else if (otherItem < 0 && cor_heights[i] != 0)
				otherItem = cor_heights[i] - BLOCK_SIZE;
			
			temp_vw.setY(otherItem);
			// Marker ids start at 1500 so findTouchShape can find and remove them by bar index.
			temp_vw.setId(i + 1500);
			canvasLayout.addView(temp_vw, new RelativeLayout.LayoutParams(ResourceUtil.scaleDimension(40), ResourceUtil.scaleDimension(40)));
		}
		
		// The bottom panel turns the correct colour only when no bar was wrong.
		int colorCode = incorrectColor;
		if (!isIncorrect)
			colorCode = correctColor;
		
		bottomPanel.setBackgroundColor(colorCode);
		String txt = isIncorrect ? ctx.getString(R.string.l05_incorrect_text) : ctx.getString(R.string.l05_correct_text);
		txtVwInst.setText(txt);
		
		// After a correct result the close button is removed, so the canvas stays disabled and the
		// exercise ends there.
		imgVwCloseInst.setVisibility(isIncorrect ? View.VISIBLE : View.GONE);
		AppUtils.animateAlpha(overlayLayout, 0, 1, 300, 0);
		AppUtils.animateAlphaTranslate(instLayout, 0, 1, 0, 50, 0, 0, 300, 0, false);
		
		canvasLayout.setEnabled(isIncorrect);
		
		// The result panel is pinned to the bottom with the upper shadow showing; the wrong-unit
		// message pins the same panel to the top instead.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		instLayout.setLayoutParams(params);
		findViewById(R.id.ImageViewShadowUp).setVisibility(View.VISIBLE);
		findViewById(R.id.ImageViewShadowDown).setVisibility(View.GONE);
		
	}
	
	/**
	 * Called on every canvas press: it hides the hints, selects the bar near the touch and clears
	 * stale result markers.
	 */
	private void findTouchShape(int posX, int posY) {
		if (txtVwHint.getVisibility() == View.VISIBLE){ 
			AppUtils.animateAlpha(txtVwHint, 1, 0, 300, 0);
			AppUtils.animateAlpha(imgVwHint, 1, 0, 300, 0);
			if (screenNo == SCNO3)
				AppUtils.animateAlpha(imgVwHint2, 1, 0, 300, 0);
			

		}
		
		// Cleared first, so a press away from every bar leaves no selection and move events then
		// do nothing.
		selVwId = -1;
		
		// barTouchArea stays null until initTouchArea runs after the first accepted unit.
		if (barTouchArea != null) {
			int i = 0;
			// Finds the bar under the touch point
			for (i = 0; i < barTouchArea.length; i++) {
				// The first bar whose area lies within one block of the touch is chosen, and its
				// bottom corners are set on the baseline.
				if (mathUtilObj.isNear(barTouchArea[i], posX, posY,  BLOCK_SIZE,  BLOCK_SIZE)) {
					selVwId = i + 1000;
					// Shape array set for plotting
					shapeCoords[0][0] = barTouchArea[i][0];
					shapeCoords[0][1] = initYPos;
					shapeCoords[1][0] = barTouchArea[i][0] +  BLOCK_SIZE;
					shapeCoords[1][1] = initYPos;
					break;
				}
			}
				
			// Removes the result markers of bars that are still on the graph
			for (i = 0; i < barTouchArea.length; i++) {
				// Markers are removed only for bars with a top at or below 0, which leaves the
				// markers of bars flagged correct in place.
				if (barTouchArea[i][1] >= 0)
					if (findViewById(i + 1500) != null) 
						canvasLayout.removeView(findViewById(i + 1500));
			}
		}
	}


	/**
	 * Builds the worked-answer panel once: a snapshot of the data table beside a prepared graph
	 * image, sized for the two-series layout on screen SCNO3.
	 */
	private void generateShowAns() {
		isShowAns = true;
		canvasLayout.setEnabled(false);
		RelativeLayout ansLayout = (RelativeLayout) findViewById(R.id.showAnsTable);
		
		// The two-series screen needs a wider panel, 960 against 770 scaled units.
		int otherItem = screenNo == SCNO3 ? 960 : 770;
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ResourceUtil.scaleDimension(otherItem), ResourceUtil.scaleDimension(540));
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		ansLayout.setLayoutParams(params);
		
		ImageView tableVwAns = (ImageView) findViewById(R.id.ivTableShowAns);
		ImageView graphVwAns = (ImageView) findViewById(R.id.ivGraphShowAns);
		
		// Copies the live data table into an image view, so the panel shows the table exactly as
		// it is on screen.
		mathUtilObj.copyViewToImage(findViewById(R.id.tableLayout), tableVwAns);
		params = ViewHelper.createRelativeLayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.CENTER_VERTICAL);
		params.setMargins(screenNo == SCNO3 ? ResourceUtil.scaleDimension(25) : ResourceUtil.scaleDimension(40), 0, 0, 0);
		tableVwAns.setLayoutParams(params);
		
		// Raw graph image sizes, scaled for the display by scaleAll before use.
		int dims[] = screenNo == SCNO3 ? new int[]{592,430} : new int[]{420,394};  
 
		dims = mathUtilObj.scaleAll(dims);
		graphVwAns.setImageBitmap(ResourceUtil.getPngBitmap(screenNo == SCNO1 ? "t1_07_01" : screenNo == SCNO2 ? "t1_08_01" : "t2_18"));
		
		params = new RelativeLayout.LayoutParams(dims[0], dims[1]);
		params.setMargins(ResourceUtil.scaleDimension(screenNo == SCNO3 ? 348 : 300), ResourceUtil.scaleDimension(64), 0, 0);
		graphVwAns.setLayoutParams(params);

		// Looked up inside this method, so this local hides the field of the same name.
		TextView txtVwShowAns = (TextView) findViewById(R.id.textViewShowAnsUnit);
		if (screenNo == SCNO3) {
			// Holds an HTML character entity, which is why it goes through Html.fromHtml and the
			// other screens' plain text does not.
			String str = "One unit on Y-axis = 3 &#x2103;";
			txtVwShowAns.setText(Html.fromHtml(str));
			txtVwShowAns.setX(ResourceUtil.scaleDimension(38));
		}
		else {
			String str = "One unit on Y-axis = 10 children";
			txtVwShowAns.setText(str);
		}
	}

	
	/**
	 * Rebuilds all bars at zero height and places the hint images; it runs after a unit is
	 * accepted and on reset.
	 */
	private void initTouchArea(){
		// The baseline lies 8 blocks down, the bottom of the grid.
		initYPos = BLOCK_SIZE * 8;
		// X positions of the bars
		int xPos[] = screenNo == SCNO3 ? new int[]{BLOCK_SIZE, BLOCK_SIZE * 2, BLOCK_SIZE * 4, BLOCK_SIZE * 5, BLOCK_SIZE * 7, BLOCK_SIZE * 8, BLOCK_SIZE * 10, BLOCK_SIZE * 11} : new int[]{BLOCK_SIZE * 2,  BLOCK_SIZE * 4,  BLOCK_SIZE * 6,  BLOCK_SIZE * 8};
		
		
		// Screen SCNO3 has four pairs of adjacent bars, at blocks 1 and 2, 4 and 5, 7 and 8, and
		// 10 and 11; the other screens have four single bars at blocks 2, 4, 6 and 8.
		int dims[] = new int[]{xPos.length,2};
		int k = 0;
		
		// Creates int[bars][2]; every bar starts with its top on the baseline, that is with no
		// height.
		barTouchArea = (int[][]) Array.newInstance(int.class, dims);
		
		for (k = 0; k < xPos.length; k++) {
			barTouchArea[k][0] = xPos[k];
			barTouchArea[k][1] = initYPos;
		}
		
		// Hint image for the current screen
		String filepath = "";
		if (screenNo == SCNO1)
			filepath = "t1_07_02";
		else if (screenNo == SCNO2)
			filepath = "t1_08_02";
		else
			filepath = "t1_10_02";

		imgVwHint.setImageBitmap(ResourceUtil.getPngBitmap(filepath));

		// The hint sits over the second bar on SCNO3, with imgVwHint2 over the first bar, and over
		// the first bar on the other screens.
		imgVwHint.setX(screenNo == SCNO3 ? xPos[1] : xPos[0]);
		// Lifts the hint so its bottom sits 6 scaled units below the baseline.
		imgVwHint.setY(initYPos - imgVwHint.getHeight() + ResourceUtil.scaleDimension(6));
		
		
		if (screenNo == SCNO3) {
			imgVwHint2.setImageBitmap(ResourceUtil.getPngBitmap("t1_08_02"));
			imgVwHint2.setX(xPos[0]);
			imgVwHint2.setY(initYPos - imgVwHint2.getHeight() + ResourceUtil.scaleDimension(6));
		}
		
	}
	
	/**
	 * Fills the data table, axis labels, legend and grid for the current screen; it relies on the
	 * views and colours found in declareParams.
	 */
	private void initValues() {
		
		// Sets the values in the textviews of tab
		String rowArray[] = screenNo == SCNO3 ? new String[]{
				"Months", "January", "February", "March", "April"} : new String[]{
				"Fruit", "Apple", "Grapes", "Strawberry", "Pineapple"};

		// Values for the second table column by screen; the SCNO3 entries carry HTML entities and
		// are set through Html.fromHtml.
		String colArray[] = screenNo == SCNO1 ? new String[]{"Class 7", "80", "40", "60", "20"} : screenNo == SCNO2 ? new String[]{"Class 8", "50", "60", "30", "30"} : new String[]{ "Average Temperature of City A", "3 &#x2103;",  "3 &#x2103;",  "6 &#x2103;", "6 &#x2103;"};
		// Third-column values, written only on screen SCNO3, where that column is shown.
		String colArray1[] = new String[]{"Average Temperature of City B", "3 &#x2103;",  "6 &#x2103;",  "9 &#x2103;",  "12 &#x2103;"};
		
				
		// Sets the x-axis labels
		int tableTextVwId[] = new int[]{R.id.textViewXVal1, R.id.textViewXVal2, R.id.textViewXVal3, R.id.textViewXVal4};
		
		// The four x-axis labels take the data rows 1 to 4, skipping the header row.
		TextView tableTextVw[] = new TextView[tableTextVwId.length];
		
		for (int i= 0; i < tableTextVw.length; i++) {
			// Instantiates the TextView
			tableTextVw[i] = (TextView) findViewById(tableTextVwId[i]);
			tableTextVw[i].setText(rowArray[i+1]);
			ResourceUtil.setScaledTextSize(tableTextVw[i], 16);
			// Widths and left margins that line each label up under its bar; on SCNO3 the fourth
			// label is 3 blocks wide.
			if (screenNo != SCNO3) 
			tableTextVw[i].setLayoutParams(returnLayoutParams(BLOCK_SIZE * 2, i == 0 ? BLOCK_SIZE / 2 : i == 1 ? 0 : BLOCK_SIZE / 6));
			else 
			tableTextVw[i].setLayoutParams(returnLayoutParams(i == 3 ? BLOCK_SIZE * 3 : BLOCK_SIZE * 2, i == 0 ? 0 : i == 3 ? BLOCK_SIZE / 2 : BLOCK_SIZE));
		}
		
		// Places the legend at the top right, with a larger right margin on screen SCNO3.
		RelativeLayout.LayoutParams params = ViewHelper.createRelativeLayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_RIGHT);
		params.setMargins(0, ResourceUtil.scaleDimension(12), ResourceUtil.scaleDimension(screenNo == SCNO3 ? 42 : 24), 0);
		findViewById(R.id.dimensLayout).setLayoutParams(params);
		
		ImageView dim_highlight1 = (ImageView) findViewById(R.id.imageViewDimen1);
		ImageView dim_highlight2 = (ImageView) findViewById(R.id.imageViewDimen2);
		TextView dim_txt_vw1 = (TextView) findViewById(R.id.textViewDimen1);
		TextView dim_txt_vw2 = (TextView) findViewById(R.id.textViewDimen2);
		
		dim_highlight1.setBackgroundColor(barColor1);
		dim_highlight2.setBackgroundColor(barColor2);
		
		dim_txt_vw1.setText(screenNo == SCNO1 ? "Class 7" : screenNo == SCNO2 ? "Class 8" : "City A");
		dim_txt_vw2.setText("City B");
		
		// Single-series screens hide the third table column and the second legend entry.
		if (screenNo != SCNO3) {
			findViewById(R.id.column3).setVisibility(View.GONE);
			dim_highlight2.setVisibility(View.INVISIBLE);
			dim_txt_vw2.setVisibility(View.INVISIBLE);
		}
		
		// The first table column is made wider on SCNO3.
		findViewById(R.id.column1).setLayoutParams(new LinearLayout.LayoutParams(ResourceUtil.scaleDimension(screenNo == SCNO3 ? 124 : 102), LinearLayout.LayoutParams.WRAP_CONTENT));
		
		// Sets the txt in textViewUnit, textViewUnitY
		TextView txtVwXAxis = ((TextView) ViewHelper.setHtmlTextAndFindView(screenNo == SCNO3 ? "&#x2103;" : "children", ((TextView) findViewById(R.id.textViewUnit)), this, R.id.textViewUnitX));
		txtVwXAxis.setText(screenNo == SCNO3 ? "Months" : "Favourite fruits");
		TextView txtVwYAxis = ((TextView) ViewHelper.setHtmlTextAndFindView(screenNo == SCNO3 ? "Average temperature (in &#x2103;)" : "Number of children", ((TextView) findViewById(R.id.textViewUnitY)), this, R.id.textViewUnitY));
		txtVwYAxis.setX(-ResourceUtil.scaleDimension(screenNo == SCNO3 ? 75 : 48));
		
		// Sets the table content for screenNo == 110
		if (screenNo == SCNO3) {
			// On SCNO3 the two data column headers are tinted with their series colours, so the
			// table also serves as a legend.
			int color = barColor1;
			
			txtVwTable[0][1].setBackgroundColor(color);
			color = barColor2;
			txtVwTable[0][2].setBackgroundColor(color);
			
			
			((TextView) findViewById(R.id.textViewQues)).setText(ctx.getString(R.string.l05_t1sc10_header));
			((TextView) findViewById(R.id.textViewStep)).setText(ctx.getString(R.string.l05_t1sc10_subheader));
		}
		
		// Row 0 is the header row, taken from index 0 of each array.
		for (int i = 0; i < txtVwTable.length; i++) {
			txtVwTable[i][0].setText(rowArray[i]);
			txtVwTable[i][1].setText(Html.fromHtml(colArray[i]));
			if (screenNo == SCNO3)
			txtVwTable[i][2].setText(Html.fromHtml(colArray1[i]));
		}
		
		int []gridSize;
		// The two-series screen uses an 11-column grid; the others use 9 columns, both with 9
		// lines down.
		gridSize = screenNo == SCNO3 ? new int[] {9,11} : new int[]{9,9};
		RelativeLayout gridLayout = (RelativeLayout) findViewById(R.id.gridLayout);
		// The +1 on each side lets the last grid line fall inside the layout.
		params = new RelativeLayout.LayoutParams(BLOCK_SIZE * 11 + 1, BLOCK_SIZE * 8 + 1);
		params.setMargins( BLOCK_SIZE - 1 , ResourceUtil.scaleDimension(6), 0, 0);
		gridLayout.setLayoutParams(params);
		
		canvasObj.addSizedCircle(ctx, gridLayout, 128, BLOCK_SIZE, gridSize);
		
		// Focus starts in the unit field, ready for keypad input.
		edtTxtUnit.requestFocus();
	}

	
	/**
	 * Inserts the y-axis scale labels for the entered unit
	 */
	private void insertVerticalText() {
		// Draws 9 y-axis labels, one per grid line, from 8 units at the top down to 0 at the
		// baseline.
		int n = 9;
		// Only called after validateUnit accepts the text, so the field holds one of the accepted
		// numbers.
		int unit_size = ViewHelper.parseEditTextInt(edtTxtUnit);
		
		int val_array[] = new int[9];
		int dims[] = new int[]{9,2};
		int k = 0;
		
		String strVal[] = new String[val_array.length];
		Integer coordArray[][] = (Integer[][]) Array.newInstance(Integer.class, dims);

		for (k = 0; k < strVal.length; k++) {
			// Row k shows (8 - k) times the unit; with unit 10 the labels run 80, 70 and so on
			// down to 0.
			val_array[k] = (n - 1 - k) * unit_size;
			strVal[k] = String.valueOf(val_array[k]);
			// Shorter numbers get a larger left offset, 12 for one digit, 6 for two and 0 for
			// more, so the labels line up on the right.
			coordArray[k][0] = Integer.parseInt(strVal[k]) < 10 ? ResourceUtil.scaleDimension(12) : (Integer.parseInt(strVal[k]) < 100 ? ResourceUtil.scaleDimension(6) : 0);
			// Each label is one block below the previous one, with 12 passed as the base offset.
			coordArray[k][1] = ViewHelper.getDpPlusOffset(12, k *  BLOCK_SIZE);
		}

		View tempLayout = canvasObj.addTextBox(ctx, graphArea, coordArray, strVal, ctx.getResources().getColor(R.color.l05_textcolor), 16);
		// Id 101 lets resetScreen find and remove this label box.
		tempLayout.setId(101);
	}
	
	
	/**
	 * Resets the screen to its initial state
	 */
	private void resetScreen() {
		
		// Brings back the overlay and keypad, covering the graph so a new unit must be entered
		// first.
		if (overlayLayout.getVisibility() == View.INVISIBLE) AppUtils.animateAlpha(overlayLayout, 0, 1, 500, 0);
		
		AppUtils.animateAlpha(keypadLayout, 0, 1, 500, 0);
		
		// The panel leaves the way it came in: downward for a check result, upward for a
		// wrong-unit message.
		if (instLayout.getVisibility() == View.VISIBLE) AppUtils.animateAlphaTranslate(instLayout, 1, 0, 0, 0, 0, isValidateUnit ? 50 : -50, 300, 0, false);
		
		if (imgVwHint.getVisibility() == View.VISIBLE) {
			AppUtils.animateAlpha(imgVwHint, 1, 0, 300, 0);
			AppUtils.animateAlpha(txtVwHint, 1, 0, 500, 0);
			if (screenNo == SCNO3)
				AppUtils.animateAlpha(imgVwHint2, 1, 0, 500, 0);
		}
		
		// Puts the gating flags and buttons back to their state before a unit was accepted.
		isValidateUnit = false;
		imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_17"));
		imgVwCheck.setEnabled(false);
		imgVwCloseInst.setVisibility(View.VISIBLE);
		imgVwCloseInst.setEnabled(true);
		// Removes every bar polygon and result marker, then the y-axis labels.
		canvasLayout.removeAllViews();
		canvasLayout.setEnabled(false);
		graphArea.removeView(findViewById(101));
		
		// Rebuilds zero-height bars; the canvas stays disabled until a unit is accepted again.
		initTouchArea();
		resetEditText();
	}
	
	/**
	 * Clears the unit field and turns input back on, with the caret at position 0.
	 */
	private void resetEditText() {
		edtTxtUnit.setText("");
		edtTxtUnit.setEnabled(true);
		edtTxtUnit.requestFocus();
		imgVwEnter.setEnabled(true);
		cursorPos = 0;
		modStr = "";
		mathUtilObj.setStrokedBackground(edtTxtUnit, Color.WHITE, edtDefColor, 2, 4);
	}
	
	/**
	 * LinearLayout params with a fixed width, wrap-content height and only a left margin.
	 */
	private LinearLayout.LayoutParams returnLayoutParams(int width, int marL) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(marL, 0, 0, 0);
		return params;
	}

	
	/**
	 * Called from Enter; it accepts or rejects the typed unit and moves the screen to the graph
	 * stage or to the wrong-unit message.
	 */
	private void validateUnit() {
		String unit_val = "";
		
		// Disables all the unwanted views
		edtTxtUnit.setEnabled(false);
		imgVwCloseInst.setEnabled(true);
		imgVwEnter.setEnabled(false);
		// Input is locked first; an empty field unlocks it again at the end, so Enter with nothing
		// typed does nothing else.
		unit_val = edtTxtUnit.getText().toString();
		
		// Accepted units are 3 on SCNO3, 10 or 20 on SCNO1, and 10 on SCNO2, since the "10" test
		// applies to every screen except SCNO3.
		if (!unit_val.equals("")) {  
			// If correct value entered 
			if ((screenNo == SCNO3 && unit_val.equals("3")) || (screenNo == SCNO1 && (unit_val.equals("20")) ) || (screenNo != SCNO3 && unit_val.equals("10")) ) {
				// On success the overlay and keypad fade out and the hints appear only if they are
				// hidden.
				AppUtils.animateAlpha(overlayLayout, 1, 0, 500, 0);
				AppUtils.animateAlpha(keypadLayout, 1, 0, 500, 0);
				if (txtVwHint.getVisibility() == View.INVISIBLE) {
					AppUtils.animateAlpha(txtVwHint, 0, 1, 300, 300);
					AppUtils.animateAlpha(imgVwHint, 0, 1, 300, 300);
					if (screenNo == SCNO3)
						AppUtils.animateAlpha(imgVwHint2, 0, 1, 300, 300);
				}
				imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_18"));
				imgVwCheck.setEnabled(true);
				// Draws the scale labels for the unit, rebuilds the bars, then enables dragging
				// and sets isValidateUnit, which ToolsTouchListener and resetScreen read.
				insertVerticalText();
				initTouchArea();
				canvasLayout.setEnabled(true);
				isValidateUnit = true;
			}

			else {  // If wrong unit
				// On a wrong unit the message panel slides in at the top and the field gets a
				// feedback-coloured outline; the close button then resets the field.
				int vis_color = ctx.getResources().getColor(R.color.l05_feedback);
				String txt = ctx.getString(R.string.l05_t1sc03_inst);
				
				txtVwInst.setText(txt);
				bottomPanel.setBackgroundColor(vis_color);
				AppUtils.animateAlphaTranslate(instLayout, 0, 1, 0, -50, 0, 0, 300, 0, false);
				AppUtils.animateAlpha(keypadLayout, 1, 0, 300, 0);
				mathUtilObj.setStrokedBackground(edtTxtUnit, Color.WHITE, vis_color, 2, 4);
				// Shows the close button and hides the upper shadow, while the lower shadow is
				// shown for the top-pinned panel.
				ViewHelper.setVisibilityAndChildVisibility(imgVwCloseInst, View.VISIBLE, this, R.id.ImageViewShadowUp, View.GONE);
				findViewById(R.id.ImageViewShadowDown).setVisibility(View.VISIBLE);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				instLayout.setLayoutParams(params);				
			}
		}
		else {
			// Nothing was typed, so Enter and the field are enabled again.
			imgVwEnter.setEnabled(true);
			edtTxtUnit.setEnabled(true);
		}
	}
}
