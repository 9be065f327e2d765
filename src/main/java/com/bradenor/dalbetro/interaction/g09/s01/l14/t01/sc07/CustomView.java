/*
 * Builds a two-step exercise screen for grouped frequency tables. First the learner picks class
 * limits in spinners; then they tap a row's icon to add a tally mark and tap the row's mark area
 * to remove the last one. The constructor inflates the layout and must call declareParams before
 * initValues, because initValues writes text into the header and sum views that declareParams
 * creates. Per-screen data is picked by screenNo in initValues and returnSpinnerOptions: fixed
 * cells, spinner answers, expected tally counts and the answer image, with every array indexed by
 * the same table cell. The check button calls evaluateDropDowns or evaluateResponse depending on
 * isStep1. Closing the response panel after a fully correct first step unlocks the tally rows and
 * switches to step two.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l14.t01.sc07;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import app.ui.draw.TouchFeedbackListener;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Arrays;

public class CustomView extends DisposableRelativeLayout{

	public Context ctx;
	/**
	 * Selects the exercise data; initValues handles 105, 106, 109 and 110, and 109/110 use taller
	 * headers and only four table rows.
	 */
	public int screenNo;
	public RelativeLayout rootContainer, showAnsLayout, hintLayout;
	public TextView[] txtVwSum;
	public ImageView[] imgVwIcon;
	public ImageView imgVwCheck, imgVwInfoBtn, imgVwShowAns, imgVwCloseResp, imgVwCloseAns;
	public TextView[] txtVwTableCol1, txtVwHeaders;
	public RelativeLayout[] contentLayouts;
	/**
	 * sumArr holds each row's current tally count, mirrored in txtVwSum. spnrAnsArr holds, per
	 * table cell, the expected spinner position, or -1 where the cell is fixed text.
	 * tallymarksAnsArr holds the expected count per visible row.
	 */
	public int[] sumArr, spnrAnsArr, tallymarksAnsArr;
	/**
	 * respArr records per-row tally results and spnrArrStep1 per-cell spinner results; the
	 * response-close handler reads them to decide what to unlock again. isInputSpnr marks which
	 * table cells get a spinner rather than fixed text.
	 */
	public boolean[] respArr, spnrArrStep1, isInputSpnr; 
	/**
	 * isStep1 is true while the class-limit spinners are being answered and false once tally entry
	 * is unlocked. isCorrectSpinners is the AND of all spinner results from the last check.
	 */
	public boolean isStep1, isCorrectSpinners;
	public Spinner[] spnrTableCol1;
	public TextView txtVwShowAns, txtVwReset;
	public DrawUtils mathUtilObj;
	public LayoutViewFactory canvasObj;
	/**
	 * One dp in pixels, used as the top margin of every table text view.
	 */
	public int val1;
	/**
	 * Line thickness of each tally mark, 2dp converted to pixels.
	 */
	public final int STROKESIZE = ResourceUtil.getDpAsPixelX(2);
	public String ansImage;
	public LinearLayout bottomPanel, respLayout;
	
	public CustomView(Context ctx, int screenNo) {
		super(ctx);

		// The layout is inflated without a parent and then attached as this view's only child, so
		// findViewById calls below search it.
		rootContainer				= (RelativeLayout) ((LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g09_s01_l14_t01_sc05, null);
		addView(rootContainer);

		ResourceUtil.forceGcAndNotify();
		// ctx and screenNo are stored before declareParams runs, since it reads both.
		this.ctx 		= ctx;
		this.screenNo	= screenNo;

		// declareParams builds the row arrays and header views, and initValues then fills them;
		// reversing the two calls would dereference null arrays.
		declareParams();
		initValues();	
		animateScreen();
	}

	private void animateScreen() {
		// Every animated view starts fully transparent and ends opaque; the top panel also slides
		// in from 90 above its resting place.
		final float startAlpha = 0f, endAlpha = 1f;
		final int duration1		= 450, duration2 = 300, duration3 = 500;
		final int startX 		= 0, startY = -90, endX = 0, endY = 0;
		/** Slide in title panel */
		AppUtils.slideFadeViewDp(findViewById(R.id.topPanel), startAlpha, endAlpha, 
				startX, startY, endX, endY, duration1, duration2, false);
		
		/** Graph fade in animation */
		AppUtils.fadeView(findViewById(R.id.graphLayout), startAlpha, endAlpha, 
				duration3, 600);
		
		/** Fade in check button */
		AppUtils.fadeView(imgVwCheck, startAlpha,  endAlpha, 
				duration3, 600);
		
		/** Fade in hint layout */
		AppUtils.fadeView(hintLayout, startAlpha,  endAlpha, 
				duration3, 900);
	}

	/**
	 * Undoes one tally mark on row index by removing the newest child and decrementing the count.
	 * An empty row is left unchanged, so the count never goes below zero. The row's parent
	 * background is always reset to white, clearing any green or red left from a check.
	 */
	private void contentLayoutRemoval(int index){
		if(contentLayouts[index].getChildCount() > 0){
			contentLayouts[index].removeViewAt(contentLayouts[index].getChildCount()-1);
			sumArr[index]--;
			txtVwSum[index].setText(String.valueOf(sumArr[index]));
		}
		((View) contentLayouts[index].getParent()).setBackgroundColor(Color.WHITE);
	}
	
	/**
	 * Looks up and styles the five table rows, headers and tool buttons. It needs ctx and screenNo
	 * set, and must finish before initValues uses txtVwHeaders and txtVwSum.
	 */
	private void declareParams() {
		canvasObj = LayoutViewFactory.getInstance(ctx);
		mathUtilObj = DrawUtils.getInstance();
		
		bottomPanel = (LinearLayout) findViewById(R.id.bottomPanel);
		respLayout = (LinearLayout) findViewById(R.id.respLayout);
		
		showAnsLayout = (RelativeLayout) findViewById(R.id.showAnsLayout);
		hintLayout = (RelativeLayout) findViewById(R.id.hintLayout);
		
		int contentDesignBg	= ContextCompat.getColor(ctx, R.color.table_headercolor); 
		
		int headerSize, rowSize = 48;
		// Screens 109 and 110 have two-line header text, so their header row is 60dp instead of
		// 40dp; insertLine uses a matching 20dp offset.
		headerSize = (screenNo==109 || screenNo==110)?60:40;
		final int headerHeight = ResourceUtil.getDpAsPixelX(headerSize), 
				rowHeight = ResourceUtil.getDpAsPixelX(rowSize),
				iconMargin = ResourceUtil.getDpAsPixelX(40), 
				iconMarginRight = ResourceUtil.getDpAsPixelX(4);

		// Must be set before the row loop, because defineTableTxtVw reads val1 for its top margin.
		val1 = ResourceUtil.getDpAsPixelX(1);
		
		final int[] txtVwSumId = {R.id.textViewSum1, R.id.textViewSum2, R.id.textViewSum3, R.id.textViewSum4, R.id.textViewSum5};
		final int[] iconsId = {R.id.imageViewIcon1, R.id.imageViewIcon2, R.id.imageViewIcon3, R.id.imageViewIcon4, R.id.imageViewIcon5};
		final int[] contentLayoutsId = {R.id.contentLayout1, R.id.contentLayout2, R.id.contentLayout3, R.id.contentLayout4, R.id.contentLayout5};
		final int[] dashTxtVwId = {R.id.textViewDash1, R.id.textViewDash2, R.id.textViewDash3, R.id.textViewDash4, R.id.textViewDash5};
		
		// Every row index below counts from 0 to 4, matching the five resource ids per array.
		isStep1 = true;
		sumArr 			= new int[txtVwSumId.length];
		respArr 		= new boolean[txtVwSumId.length];
		txtVwSum 		= new TextView[txtVwSumId.length];
		imgVwIcon 		= new ImageView[iconsId.length];
		contentLayouts	= new RelativeLayout[contentLayoutsId.length];
		
		for (int i = 0; i < txtVwSumId.length; i++) {
			sumArr[i] = 0;
			respArr[i] = false;
			
			mathUtilObj.applyFontToView(ctx, (TextView) findViewById(dashTxtVwId[i]), " - ", 20, 
					'R', false);
			
			txtVwSum[i] 		= defineTableTxtVw(txtVwSumId[i], rowHeight,  
					Color.WHITE, Color.BLACK, true);
						
			mathUtilObj.applyFontToView(ctx, txtVwSum[i], String.valueOf(sumArr[i]), 18, 
					'R', false);
			
			contentLayouts[i]		= (RelativeLayout) findViewById(contentLayoutsId[i]);
			// Touching a row's mark area goes to IconsTouchListener, which removes the row's last
			// mark on release.
			contentLayouts[i].setOnTouchListener(new IconsTouchListener());
			
			imgVwIcon[i]		= (ImageView) findViewById(iconsId[i]);
			
			// The value is passed in the top-margin slot of retLinearLayoutParams, after the 40dp
			// width and height. For a 40dp header the first icon gets 40+4 = 44dp, and the others
			// get 4*2+1 = 9dp.
			final int leftMarign	= (i==0)?(headerHeight+iconMarginRight):(iconMarginRight*2+val1);			
			final LinearLayout.LayoutParams iconParams = retLinearLayoutParams(iconMargin, iconMargin, 0, leftMarign, 0, 0);
			
			imgVwIcon[i].setLayoutParams(iconParams);
			imgVwIcon[i].setImageBitmap(ResourceUtil.getPngBitmap("t1_05_05"));
			imgVwIcon[i].setOnTouchListener(new IconsTouchListener());
			// Icons start disabled; a disabled view does not deliver events to its touch listener,
			// so tally entry stays locked until step one passes.
			imgVwIcon[i].setEnabled(false);
		}
		
		/** Table headers */
		final int[] txtVwIds = {R.id.textViewHeader1, R.id.textViewHeader2, R.id.textViewHeader3};
		final int txtVwColor = Color.WHITE;
		txtVwHeaders = new TextView[3];
		
		txtVwHeaders[0] 		= defineTableTxtVw(txtVwIds[0], headerHeight, 
				contentDesignBg, txtVwColor, true);
		txtVwHeaders[1] 		= defineTableTxtVw(txtVwIds[1], headerHeight, 
				contentDesignBg, txtVwColor, true);
		txtVwHeaders[2] 		= defineTableTxtVw(txtVwIds[2], headerHeight, 
				contentDesignBg, txtVwColor, true);
		
		
		/** Init check icon */
		imgVwCheck 				= defineAndSetIVListener(R.id.imageViewCheck, 2);
		
		/** Init Response Close icon */
		imgVwCloseResp 			= defineAndSetIVListener(R.id.imageViewCloseResp, 3);
		imgVwCloseAns 			= defineAndSetIVListener(R.id.imageViewCloseAns, 3);
		
		/** Init Hint */
		imgVwInfoBtn 			= (ImageView) findViewById(R.id.imageViewInfoBtn);
		ViewHelper.setTouchFeedback(4, imgVwInfoBtn);
		// The info button opens the hint; tapping the dimmed hint background closes it again.
		imgVwInfoBtn.setOnClickListener(new ToolsClickListener());
				
		/** Init show answer image */
		imgVwShowAns 			= (ImageView) findViewById(R.id.imageViewShowAns);
		imgVwShowAns.setOnClickListener(null);
		
		findViewById(R.id.imageViewHintBg).setOnClickListener(new ToolsClickListener());
		
		final int borderSize 	= ResourceUtil.getDpAsPixelX(1), 
				cornerRadius 	= ResourceUtil.getDpAsPixelX(16);
				
		// Reset and show-answer buttons shrink on touch with factor 1 and share one click listener
		// that switches on view id.
		txtVwReset				= defineAndSetTVListener(R.id.textViewReset, 1);
		txtVwShowAns				= defineAndSetTVListener(R.id.textViewShowAns, 1);
		
		mathUtilObj.setBorderBackground(txtVwReset, Color.WHITE, Color.parseColor("#D4D4D4"), 
				borderSize, cornerRadius);
		mathUtilObj.setBorderBackground(txtVwShowAns, Color.WHITE, Color.parseColor("#D4D4D4"), 
				borderSize, cornerRadius);
		
		ResourceUtil.playAudio("cbse_g09_s01_l14_t01_sc05");

	}

	/**
	 * Fetches an image view, adds scaled touch feedback and routes its clicks to a new
	 * ToolsClickListener.
	 */
	private ImageView defineAndSetIVListener(final int rId, int scaling) {
		final ImageView imgVw = (ImageView) findViewById(rId);
		imgVw.setOnTouchListener(new TouchFeedbackListener(scaling));
		imgVw.setOnClickListener(new ToolsClickListener());
		return imgVw;
	}
	
	private TextView defineAndSetTVListener(final int rId, int scaling) {
		final TextView txtVw = (TextView) findViewById(rId);
		txtVw.setOnTouchListener(new TouchFeedbackListener(scaling));
		txtVw.setOnClickListener(new ToolsClickListener());
		return txtVw;
	}
	
	/**
	 * Styles a table cell: full width, the given height, a 1dp top margin and centred text.
	 * isLinearLayout picks the LayoutParams type, which must match the cell's parent container.
	 */
	private TextView defineTableTxtVw(int rId, int height, 
			int bgColor, int txtColor, final boolean isLinearLayout) {
		final TextView txtVw = (TextView) findViewById(rId);
		txtVw.setLayoutParams(isLinearLayout? 
				retLinearLayoutParams(LayoutParams.MATCH_PARENT, 
				height, 0, val1, 0, 0) :
					 	retRelativeLayoutParams(LayoutParams.MATCH_PARENT, 
								height, 0, val1, 0, 0));
		txtVw.setBackgroundColor(bgColor);
		txtVw.setTextColor(txtColor);
		txtVw.setGravity(Gravity.CENTER);
		return txtVw;
	}
	
	/**
	 * Locks or unlocks one row for both adding (icon) and removing (mark area) tally marks.
	 */
	private void enableDisableRowIcons(final boolean flag, int index) {
		imgVwIcon[index].setEnabled(flag);
		contentLayouts[index].setEnabled(flag);
	}
	
	/**
	 * Checks step one. Each cell with an expected answer compares the spinner's selected position
	 * with spnrAnsArr, shows a right or wrong background and is locked. For screen 105, cell 4
	 * offers 69/70/71 with answer 1, so only "70" passes. The bottom panel then slides in with a
	 * message and colour for the overall result.
	 */
	private void evaluateDropDowns(){
		isCorrectSpinners 	= true;
		// Sized for all ten cells, but the loop covers only spnrAnsArr; for screen 110 cells 8 and
		// 9 stay false, and their spinners are null, so the close handler skips them.
		spnrArrStep1		= new boolean[spnrTableCol1.length];
		boolean flag		= true;
		for (int i = 0; i < spnrAnsArr.length; i++) {
			flag	= true;
			// Fixed-text cells (-1) count as correct and are not touched; any non -1 entry needs a
			// spinner created for that cell by initValues.
			if(spnrAnsArr[i] != -1){
				flag 				= (spnrTableCol1[i].getSelectedItemPosition() == spnrAnsArr[i]);
				isCorrectSpinners	= (flag == false)?false:isCorrectSpinners;
				spnrTableCol1[i].setBackground(new BitmapDrawable(ctx.getResources(), 
						ResourceUtil.getPngBitmap((flag)?"t2_08_07":"t2_08_06")));
				spnrTableCol1[i].setEnabled(false);	
			}
				
			// Stores the per-cell result so that closing the response can reopen only the wrong
			// spinners.
			spnrArrStep1[i]		= flag;
		}
		
		((TextView) findViewById(R.id.textViewResp)).setText((isCorrectSpinners)?
				"Well done! Now enter the frequencies.":"One or more values of class limits are incorrect.");
		
		final int correctColor = ContextCompat.getColor(ctx,R.color.correct_color);
		final int incorrectColor = ContextCompat.getColor(ctx,R.color.incorrect_color);
		respLayout.setBackgroundColor((isCorrectSpinners)?correctColor:incorrectColor);
		
		/** Slide bottom panel in */
		AppUtils.slideFadeViewDp(bottomPanel, 0f, 1f, 0, 150, 0, 0, 300, 0, false);
		
	}
	
	/**
	 * Checks step two. A row is correct when its number of marks equals tallymarksAnsArr. All rows
	 * are locked and tinted light green or red. The close icon is hidden only when every row is
	 * right, so a correct answer cannot be reopened by closing the panel.
	 */
	private void evaluateResponse(){
		int correctColor 		= Color.parseColor("#C8E6C9");
		int incorrectColor 		= Color.parseColor("#FFCDD2");
		boolean isCorrect		= true;

		for (int i = 0; i < tallymarksAnsArr.length; i++) {
			// The child count of the mark area serves as the mark count; insertLine and
			// contentLayoutRemoval keep it in step with sumArr.
			respArr[i] 			= (contentLayouts[i].getChildCount() == tallymarksAnsArr[i])? true:false;
			enableDisableRowIcons(false, i);
			((View) contentLayouts[i].getParent()).setBackgroundColor(
					(respArr[i])? correctColor:incorrectColor);
			
			// Once one row fails, isCorrect stays false for the rest of the loop.
			isCorrect = (isCorrect == false)?false:respArr[i];
		}
		
		findViewById(R.id.respLayout).setBackgroundColor(
				ContextCompat.getColor(ctx,isCorrect?R.color.correct_color:R.color.incorrect_color));
		
		((TextView) findViewById(R.id.textViewResp)).setText((isCorrect)?
				ctx.getString(R.string.checkCorrectA):ctx.getString(R.string.checkIncorrect));
		
		imgVwCloseResp.setVisibility((isCorrect)?View.GONE:View.VISIBLE);
		
		/** Fadein of hint layout */
		AppUtils.fadeView(hintLayout, 0f, 1f, 300, 0); 

		/** Slide bottom panel in */
		AppUtils.slideFadeViewDp(bottomPanel, 0f, 1f, 0, 50, 0, 0, 300, 0, false);

	}
	
	/**
	 * Shows a pressed icon image on ACTION_DOWN. On ACTION_UP it adds a mark for an icon and
	 * removes one for a mark area. The row index comes from the view id.
	 */
	class IconsTouchListener implements View.OnTouchListener{

		public IconsTouchListener() {}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				switch (v.getId()) {
				case R.id.imageViewIcon1:
				case R.id.imageViewIcon2:
				case R.id.imageViewIcon3:
				case R.id.imageViewIcon4:
				case R.id.imageViewIcon5:
				case R.id.imageViewIcon6:
					((ImageView) v).setImageBitmap(ResourceUtil.getPngBitmap("t1_02_06"));
					break;
				}
			}
			else if(event.getAction() == MotionEvent.ACTION_UP){
						
				switch (v.getId()) {
				case R.id.imageViewIcon1:
					insertLine(0);
					break;
				case R.id.imageViewIcon2:
					insertLine(1);
					break;
				case R.id.imageViewIcon3:
					insertLine(2);
					break;
				case R.id.imageViewIcon4:
					insertLine(3);
					break;
				case R.id.imageViewIcon5:
					insertLine(4);
					break;
				case R.id.imageViewIcon6:
					insertLine(5);
					break;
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
				case R.id.contentLayout5:
					contentLayoutRemoval(4);
					break;
				case R.id.contentLayout6:
					contentLayoutRemoval(5);
					break;
				}
			}
			// Always consuming the event stops any click handling on these views.
			return true;
		}
		
	}
	
	/**
	 * Adds one tally mark to row index, up to ten marks per row. It also moves the shared handler
	 * icon to that row and fades it out. For screen 105 and row 2 the handler goes to 44 + 49*2 =
	 * 142dp from the top.
	 */
	private void insertLine(int index) {
		/** Get Handler icon */
		final ImageView locateIcon = (ImageView) findViewById(R.id.imageViewIconHl);
				
		/** Tally marks variables */
		final int distanceBetweenCells	= 49;
		// 20dp more on screens 109/110, matching their taller header.
		final int baseValueTop	= (screenNo==109 || screenNo==110)?64:44;
		
		/** Move handler icon to the row */
		locateIcon.setY(ResourceUtil.getPixelsForDpX(baseValueTop)+
				ResourceUtil.getPixelsForDpX(distanceBetweenCells) * index);
		imgVwIcon[index].setImageBitmap(ResourceUtil.getPngBitmap("t1_02_05"));		
		
		// Marks past the tenth are ignored, but the handler animation and white background still
		// run.
		if(contentLayouts[index].getChildCount() < 10){
			sumArr[index]++;		
			txtVwSum[index].setText(String.valueOf(sumArr[index]));
			insertMarker(contentLayouts[index], sumArr[index]);
		}		
		
		// The handler icon fades from fully visible to invisible over 300ms.
		AppUtils.fadeView(locateIcon, 1f, 0f, 300, 0);
		
		((View) contentLayouts[index].getParent()).setBackgroundColor(Color.WHITE);		

	}
	
	/** Draws a tally mark; the fifth and tenth marks strike through the previous four */
	private void insertMarker(RelativeLayout contentLayout, int index){	
		// index is the new mark number, 1 to 10. Marks 1-4 and 6-9 are vertical lines at x =
		// index*8+2, so mark 3 runs from (26,2) to (26,34).
		int divisorSize = 8, divisorOffset1 = 2, divisorOffset2 = 34;
		
		// Mark 5 runs from (10,2) to (36,34), crossing marks 1-4 at x 10-34. Mark 10 runs from
		// (50,2) to (76,34), crossing marks 6-9 at x 50-74.
		int sizeX = (index!=5 && index!=10)? index*divisorSize : ((index==5)?(divisorSize):(divisorSize*6));
		int sizeY = (index!=5 && index!=10)? index*divisorSize : ((index==5)?(divisorOffset2):(divisorSize*5+divisorOffset2));

		// Declare coords array
		final int [][] coords	= {   
				{sizeX + divisorOffset1, divisorOffset1}, 
				{sizeY + divisorOffset1, divisorOffset2}	
		};
				
		// Create marker
		canvasObj.addLine(ctx, contentLayout, 
				mathUtilObj.scalePoints(coords), Color.BLACK, STROKESIZE);
	}
	
	/**
	 * Loads the selected screen's data, then builds the ten table cells as spinners or fixed text
	 * and sets the question and header text.
	 */
	private void initValues(){
		String ques1Str 	= "", ques2Str = "";
		String quesStr		= "Enter the class limits and frequencies.";
		ImageView hintImg1	= (ImageView) findViewById(R.id.hintImage1);
		ImageView hintImg3	= (ImageView) findViewById(R.id.hintImage3);
		
		String[] inputValues = null;
		
		// inputValues[0] is the first header, and entries 1 onward fill cells 0 onward. Any screen
		// number not listed leaves inputValues null, so the cell loop below would fail.
		switch (screenNo) {
		case 105:
			inputValues 	= new String[]{"Weights (in kg)", "\t50", "59\t\t", "\t60", "69\t\t", "", "", "", "", "", ""};
			ques1Str 		= "Weights of 30 students in kg:";
			ques2Str 		= "56, 53, 62, 86, 91, 55, 65, 69, 70, 72, 77, 84, 81, 57, 60, " +
					"\n66, 58, 52, 73, 76, 78, 61, 64, 55, 54, 64, 73, 81, 92, 66";
			
			isInputSpnr 	= new boolean[]{false, false, false, false, true, true, true, true, true, true};
			// These are positions in the matching row of returnSpinnerOptions. For screen 105,
			// cell 5 offers 79/80/81 and expects position 0, which is "79".
			spnrAnsArr		= new int[]{-1, -1, -1, -1, 1, 0, 2, 1, 2, 0};
			tallymarksAnsArr= new int[]{8, 9, 7, 4, 2};
			ansImage		= "t1_05_06";
			break;
		case 106:
			inputValues 	= new String[]{"Marks", "\t50", "59\t\t", "", "", "", "", "", "", "", ""};
			ques1Str 		= "Marks scored by 20 students in a test:";
			ques2Str 		= "56, 57, 65, 87, 95, 97, 76, 81, 93, 72, \n79, 84, 50, 52, 98, 75, 76, 71, 86, 90";
			isInputSpnr 	= new boolean[]{false, false, true, true, true, true, true, true, true, true};
			spnrAnsArr		= new int[]{-1, -1, 2, 2, 1, 1, 0, 1, 0, 2};
			tallymarksAnsArr= new int[]{4, 1, 6, 4, 5};
			ansImage		= "t1_06_01";
			break;
		case 109:
			inputValues 	= new String[]{"Distance Covered\nper Day (in km)", 
					"", "", "", "59.5", "", "", "69.5", ""};
			quesStr			= "Create a continuous grouped frequency distribution\ntable with a class size of 10.";
			ques1Str 		= "Distance covered by a car everyday over a period of 10 days:";
			ques2Str 		= "40, 42, 65, 75.6, 64, 56, 65.5, 65.5, 69, 79.5";
			isInputSpnr 	= new boolean[]{true, true, true, false, true, true, false, true, false, false};
			// Cell 0 expects "39.5", cell 1 "49.5" and cell 2 "49.5"; cell 3 is the fixed "59.5".
			spnrAnsArr		= new int[]{0, 2, 1, -1, 1, 2, -1, 2, -1, -1};
			tallymarksAnsArr= new int[]{2, 1, 5, 2};
			ansImage		= "t1_09_01";

			// Screens 109 and 110 move hint image 3 down by 24dp from its current X value; screen
			// 109 also shifts hint image 1 left by 72dp.
			hintImg1.setX(hintImg1.getX()-ResourceUtil.getDpAsPixelX(72));
			hintImg3.setY(hintImg3.getX()+ResourceUtil.getDpAsPixelX(24));
			break;
		case 110:
			inputValues 	= new String[]{"Weights of Mangoes\n(in kg)", "0.15", "", "", "", "", "0.45", "", ""};
			quesStr			= "Create a continuous grouped frequency distribution\ntable with a class size of 0.1.";
			ques1Str 		= "Weights of 15 mangoes:";
			ques2Str 		= "0.20, 0.21, 0.22, 0.25, 0.30, 0.35, 0.44, 0.45, 0.46, 0.48";
			
			isInputSpnr 	= new boolean[]{false, true, true, true, true, false, true, true, false, false};
			spnrAnsArr		= new int[]{-1, 2, 0, 1, 2, -1, 1, 2};
			tallymarksAnsArr= new int[]{3, 2, 2, 3};
			ansImage		= "t1_10_01";
			
			hintImg3.setY(hintImg3.getX()+ResourceUtil.getDpAsPixelX(24));
			break;
		}
		
		final int[] tableTxtVwId = {R.id.textViewRow11, R.id.textViewRow12, R.id.textViewRow21, R.id.textViewRow22, 
				R.id.textViewRow31, R.id.textViewRow32, R.id.textViewRow41, R.id.textViewRow42, R.id.textViewRow51, 
				R.id.textViewRow52};
		
		final int[] tableSpnrId = {R.id.spinnerRow11, R.id.spinnerRow12, R.id.spinnerRow21, R.id.spinnerRow22, 
				R.id.spinnerRow31, R.id.spinnerRow32, R.id.spinnerRow41, R.id.spinnerRow42, R.id.spinnerRow51, 
				R.id.spinnerRow52};
		
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewQues), 
				quesStr, 20, 
				'B', false);
		
		// Screen 102 places the table at 132dp and every other screen at 162dp.
		findViewById(R.id.tableLayout).setY(ResourceUtil.getDpAsPixelX((screenNo==102)?132:162));
		
		/** Init Lower Class Limits */
		final int rowHeight = ResourceUtil.getDpAsPixelX(48);
		txtVwTableCol1 	= new TextView[tableTxtVwId.length];
		spnrTableCol1	= new Spinner[tableSpnrId.length];
		
		String[][] options = returnSpinnerOptions();
		
		for (int i = 0; i < txtVwTableCol1.length; i++) {
			// Skips the header entry. With 11 values all ten cells are built; with 9 (screens
			// 109/110) only the first eight, which is the four visible rows.
			if(i<inputValues.length-1){
				if(isInputSpnr[i]){
					spnrTableCol1[i]			= initSpinner(tableSpnrId[i], 
							options[i], "t2_08_05");
				}
				else{
					// Fixed cells sit in a RelativeLayout, so false selects RelativeLayout params.
					txtVwTableCol1[i] 		= defineTableTxtVw(tableTxtVwId[i], rowHeight, 
							Color.WHITE, Color.BLACK, false);
							
					mathUtilObj.applyFontToView(ctx, txtVwTableCol1[i], 
							inputValues[i+1], 18, 'R', false);		
				}
			}
		}
		
		/** Remove last row */
		if(screenNo==109 || screenNo==110){
			// Screens 109/110 hide the fifth row's sum, icon, table row and mark area, so only
			// four rows are shown and checked.
			txtVwSum[txtVwSum.length-1].setVisibility(View.GONE);
			ViewHelper.setVisibilityWithId(imgVwIcon[imgVwIcon.length-1], View.GONE, this, R.id.tableLayoutRow5, View.GONE);			
			((View) contentLayouts[contentLayouts.length-1].getParent()).setVisibility(View.GONE);
		}
		
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewQuesTxt1), ques1Str, 20, 
				'B', false);
		mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewQuesTxt2), ques2Str, 18, 'R', false);
		// The first column header comes from inputValues, so it changes per screen.
		mathUtilObj.applyFontToView(ctx, txtVwHeaders[0], inputValues[0], 18, 'R', false);
		mathUtilObj.applyFontToView(ctx, txtVwHeaders[1], "Tally Marks", 18, 'R', false);
		mathUtilObj.applyFontToView(ctx, txtVwHeaders[2], "Frequency", 18, 'R', false);

	}
	
	/**
	 * Fills a spinner with one row of options, sizes it to a scaled 84x36, gives it a 16dp left
	 * margin and centres it. The spinner starts unlocked; with a new adapter it shows the first
	 * option.
	 */
	private Spinner initSpinner(int layoutId, String[] strArr, 
			String backgroungImagePath) {
		final Spinner spnr				= (Spinner) findViewById(layoutId);
		final ArrayList<String> strList 	= new ArrayList<String>();
		strList.addAll(Arrays.asList(strArr));
		final int margin_left			= 16;
		final int[] spnrDimen			= mathUtilObj.scaleAll(new int[]{84,36});
		final ArrayAdapter<String> arrayObj = new ArrayAdapter<String>(ctx, R.layout.graph_spinner_layout, strList);
		final RelativeLayout.LayoutParams params		= retRelativeLayoutParams(spnrDimen[0], spnrDimen[1], 
				ResourceUtil.getDpAsPixelX(margin_left), 0, 0, 0);
		spnr.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap(backgroungImagePath)));
		spnr.setAdapter(arrayObj);
		spnr.setEnabled(true);
		spnr.setLayoutParams(params);
		
		return spnr;
	}
	
	/**
	 * Returns to step one: clears every row's marks and counts, locks the rows and resets each
	 * spinner to position 0, unlocked, with the neutral background. The hint and bottom panel are
	 * faded out only if they are currently visible.
	 */
	private void resetScreen(){
		for(int i=0; i<contentLayouts.length; i++){
			((View) contentLayouts[i].getParent()).setBackgroundColor(Color.WHITE);
			contentLayouts[i].removeAllViews();	
			enableDisableRowIcons(false, i);
			imgVwIcon[i].setImageBitmap(ResourceUtil.getPngBitmap("t1_05_05"));
			sumArr[i] = 0;
			txtVwSum[i].setText("0");
		}

		for(int i=0; i<spnrTableCol1.length; i++){
			// Fixed-text cells have no spinner, so their entries are null.
			if(spnrTableCol1[i] != null){
				spnrTableCol1[i].setSelection(0);
				spnrTableCol1[i].setEnabled(true);
				spnrTableCol1[i].setBackground(new BitmapDrawable(ctx.getResources(), 
						ResourceUtil.getPngBitmap("t2_08_05")));				
			}
		}
		imgVwCloseResp.setVisibility(View.VISIBLE);
		imgVwCheck.setImageResource(R.drawable.check_default);
		imgVwCheck.setEnabled(true);
		isStep1 = true;
		
		/** Fade out of hint layout */
		if(hintLayout.getVisibility() == View.VISIBLE)
			AppUtils.fadeView(hintLayout, 1f, 0f, 300, 0); 

		/** Slide bottom panel out */
		if(bottomPanel.getVisibility() == View.VISIBLE)
			AppUtils.slideFadeViewDp(bottomPanel, 1f, 0f, 0, 0, 0, 50, 300, 0, false);

	}

	/**
	 * Handles the tool buttons. The check button evaluates the current step. The response close
	 * button reopens only what was wrong, or moves on to step two when every spinner was right.
	 * The remaining buttons show or hide the answer and the hint, or reset the screen.
	 */
	class ToolsClickListener implements View.OnClickListener{

		public ToolsClickListener() {}

		@Override
		public void onClick(View v) {
			View imgVw; 
			switch (v.getId()) {
			case R.id.imageViewCheck:
				imgVwCheck.setImageResource(R.drawable.check_disable);
				imgVwCheck.setEnabled(false);
				// The check button stays disabled until the response panel is closed or the screen
				// is reset, so each attempt is checked once.
				if(isStep1) evaluateDropDowns();
				else evaluateResponse();
				break;

			case R.id.imageViewCloseResp:
				/** Slide bottom panel out */
				AppUtils.slideFadeViewDp(bottomPanel, 1f, 0f, 0, 0, 0, 50, 300, 0, false);
				
				/** Fade out of hint layout */
				AppUtils.fadeView(hintLayout, 1f, 0f, 300, 0); 

				imgVwCheck.setImageResource(R.drawable.check_default);
				imgVwCheck.setEnabled(true);
				
				// Step one reads the per-spinner results and step two the per-row tally results.
				final boolean[] array = (isStep1)?spnrArrStep1:respArr;
				for(int i=0; i<array.length; i++){
					if(isStep1){
						// With all spinners right, the first pass unlocks every row, leaves step
						// one and breaks, so nothing else in the loop runs.
						if(isCorrectSpinners){
							for (ImageView imgVwIcon : imgVwIcon) {
								imgVwIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_05"));
								imgVwIcon.setEnabled(true);
							}
							for (RelativeLayout contentLayout : contentLayouts) {
								contentLayout.setEnabled(true);
							}
							isStep1 = false;
							break;
						}
						
						// Only wrong spinners are unlocked and reset to the neutral look; correct
						// ones stay locked with their right-answer background.
						if(!array[i] && spnrTableCol1[i] != null){
							spnrTableCol1[i].setEnabled(true);
							spnrTableCol1[i].setBackground(new BitmapDrawable(ctx.getResources(), 
									ResourceUtil.getPngBitmap("t2_08_05")));
						}
					}
					else{
						// In step two, rows that were right stay locked and wrong rows reopen for
						// editing.
						imgVwIcon[i].setEnabled(!array[i]);
						contentLayouts[i].setEnabled(!array[i]);
					}		
				}
				break;
			case R.id.imageViewCloseAns:
				// The answer panel shrinks and fades out, and the show-answer button is enabled
				// again.
				AppUtils.scaleFadeViewDp(showAnsLayout, 480, 270, 1, 0, 500);
				txtVwShowAns.setEnabled(true);
				imgVwCloseAns.setEnabled(false);
				break;
			case R.id.imageViewInfoBtn:
				imgVw		= findViewById(R.id.imageViewHintBg);
				AppUtils.fadeView(imgVw, 0f, 1f, 300, 0);
				AppUtils.fadeView(hintLayout, 0f, 1f, 300, 0);
				// Enabling the dimmed background lets a tap on it close the hint.
				imgVw.setEnabled(true);
				break;
				
			case R.id.textViewShowAns:
				// The answer image is loaded each time the panel opens, using the name chosen per
				// screen in initValues.
				AppUtils.scaleFadeViewDp(showAnsLayout, 480, 270, 0, 1, 500);
				imgVwShowAns.setImageBitmap(ResourceUtil.getPngBitmap(ansImage));
				imgVwCloseAns.setEnabled(true);
				txtVwShowAns.setEnabled(false);
				break;
				
			case R.id.textViewReset:
				resetScreen();
				break;
				
			case R.id.imageViewHintBg:
				imgVw		= findViewById(R.id.imageViewHintBg);
				AppUtils.fadeView(imgVw,   1f, 0f, 300, 0);
				AppUtils.fadeView(hintLayout, 1f, 0f, 300, 0);
				// Disabled again so the hidden background ignores taps until the hint is reopened.
				imgVw.setEnabled(false);
				break;
			}
			
		}
	}
	/**
	 * Builds LinearLayout params with the given size and margins, centred by gravity.
	 */
	private LinearLayout.LayoutParams retLinearLayoutParams(int width, int height, 
			int leftMargin, int topMargin, int rightMargin, int bottomMargin){
		final	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
		params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
		params.gravity			= Gravity.CENTER;
		return params;
	}
	
	/**
	 * Builds RelativeLayout params with the given size and margins, centred in the parent.
	 */
	private RelativeLayout.LayoutParams retRelativeLayoutParams(int width, int height, 
			int leftMargin, int topMargin, int rightMargin, int bottomMargin){
		final	RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		return params;
	}
	
	/**
	 * Returns ten option rows per screen, indexed like the table cells and like spnrAnsArr. Only
	 * rows for cells where isInputSpnr is true are shown.
	 */
	private String[][] 	returnSpinnerOptions(){
		String[][] options = null;
		switch (screenNo) { 
		// NA values are placeholders for rows without a spinner
		case 105:
				options			= new String[][]{
						{"NA", "NA", "NA"},
						{"NA", "NA", "NA"},
						{"NA", "NA", "NA"},
						{"NA", "NA", "NA"},
						{"69", "70", "71"},
						{"79", "80", "81"},
						{"77", "78", "80"},
						{"88", "89", "91"},
						{"87", "89", "90"},
						{"99", "100", "101"},
				};
				break;

		case 106:
			options			= new String[][]{
					{"NA", "NA", "NA"},
					{"NA", "NA", "NA"},
					{"58", "59", "60"},
					{"67", "68", "69"},
					{"69", "70", "72"},
					{"78", "79", "81"},
					{"80", "81", "82"},
					{"88", "89", "90"},
					{"90", "91", "92"},
					{"97", "98", "99"},
			};
			break;
			
		case 109:
			options			= new String[][]{
					{"39.5", "40", "41.5"},
					{"48", "48.5", "49.5"},
					{"48.5", "49.5", "50.5"},
					{"NA", "NA", "NA"},
					{"58.5", "59.5", "60.5"},
					{"67", "67.5", "69.5"},
					{"NA", "NA", "NA"},
					{"78.5", "79", "79.5"},
					{"NA", "NA", "NA"},
					{"NA", "NA", "NA"},
			};
			break;

		case 110:
			options			= new String[][]{
					{"NA", "NA", "NA"},
					{"0.21", "0.22", "0.25"},
					{"0.25", "0.27", "0.29"},
					{"0.31", "0.35", "0.39"},
					{"0.33", "0.34", "0.35"},
					{"NA", "NA", "NA"},
					{"0.43", "0.45", "0.47"},
					{"0.5", "0.53", "0.55"},
					{"NA", "NA", "NA"},
					{"NA", "NA", "NA"},				
			};
			break;
		}

		// For a screen number not listed this is null, but initValues would already have failed on
		// inputValues by then.
		return options;
	}

}
