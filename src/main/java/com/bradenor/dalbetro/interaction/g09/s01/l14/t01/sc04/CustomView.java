/*
 * Builds a tally-chart exercise: the learner reads a list of raw values and, for each category
 * row, taps an icon to add a tally mark or taps the row to remove its newest mark, while the row's
 * count is shown beside it. The constructor inflates the layout, declareParams binds and styles
 * six row slots and the buttons, initValues fills them from the dataset chosen by screenNo and
 * hides unused rows, and animateScreen brings the panels in. Touch and click listeners route to
 * insertLine, contentLayoutRemoval, evaluateResponse and resetScreen, which share the per-row
 * arrays sumArr, respArr, contentLayouts and the text and icon views. Checking compares each row's
 * mark count with ansArr, colours the rows and locks them until the response panel is closed or
 * the screen is reset.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l14.t01.sc04;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import app.ui.draw.TouchFeedbackListener;
import app.store.AppUtils;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

    public	Context					ctx;
    public int  			    	screenNo;
    public RelativeLayout 			rootContainer;
    public DrawUtils 	 	  		mathUtilObj;
    public LayoutViewFactory		canvasObj;
   
    /**
     * sumArr holds the count shown in each row's sum text; val1 is 1dp in pixels, used as every
     * table cell's top margin and in the icon spacing.
     */
    public int							sumArr[],val1;
    public final int					STROKESIZE = ResourceUtil.getDpAsPixelX(2);
    /**
     * Per row, whether the last check found the row's mark count equal to ansArr; the
     * close-response handler reads it to decide which rows to unlock.
     */
    public boolean						respArr[];
	public LinearLayout				bottomPanel;
	public RelativeLayout				showAnsLayout,hintLayout;
	public TextView					txtVwTable[],txtVwSum[],txtVwReset,txtVwShowAns,txtVwHeaders[];
	public ImageView					imgVwCheck,imgVwCloseAns,imgVwCloseResp,imgVwInfoBtn,imgVwIcon[],
										imgVwShowAns;
	public RelativeLayout				contentLayouts[];
	/**
	 * Bitmap name loaded into the show-answer panel, set per dataset in initValues.
	 */
	public String						ansImage;
	/**
	 * Expected mark count per visible row; its length equals the number of data rows, so
	 * evaluateResponse never judges hidden rows.
	 */
	public int[]						ansArr;


	/**
	 * findViewById only finds views once rootContainer has been added, and declareParams must run
	 * before initValues, which reads the view arrays it fills; the ctx field is assigned first
	 * because declareParams reads it.
	 */
	public CustomView(Context ctx, int screenNo ) {
		super(ctx);

		rootContainer  = (RelativeLayout) ((LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate( R.layout.cbse_g09_s01_l14_t01_sc02,null);
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();
		this.ctx	  				= ctx;
		this.screenNo				= screenNo;
		declareParams();
		initValues();
		animateScreen();
	}

	private void animateScreen() {
		AppUtils.slideFadeViewDp(findViewById(R.id.topPanel), 0, 1, 0, -90, 0, 0, 450, 300, false);
		
		AppUtils.fadeView(findViewById(R.id.graphLayout), 0, 1, 500, 600);
		AppUtils.fadeView(imgVwInfoBtn, 0, 1, 500, 600);
		AppUtils.fadeView(imgVwCheck, 0, 1, 500, 600);
		AppUtils.fadeView(hintLayout, 0, 1, 500, 900);
	}
	/**
	 * Removes the row's last child, the mark added most recently by insertMarker, and lowers its
	 * count; on an empty row nothing is removed. The background is reset to white either way,
	 * clearing any colour left by a check.
	 */
	private void contentLayoutRemoval(int ind){
		if(contentLayouts[ind].getChildCount()>0){
			contentLayouts[ind].removeViewAt(contentLayouts[ind].getChildCount()-1);
			sumArr[ind]--;
			txtVwSum[ind].setText(String.valueOf(sumArr[ind]));
		}
		((View)contentLayouts[ind].getParent()).setBackgroundColor(Color.WHITE);
	}
	/**
	 * Binds the six row slots by index, so the four ID arrays must keep the same length and the
	 * same row order; val1 is assigned before the loop because defineTableTxtVw reads it.
	 */
	private void declareParams() {
		canvasObj					= LayoutViewFactory.getInstance(ctx);
		mathUtilObj  		 		= DrawUtils.getInstance();
		bottomPanel					= (LinearLayout)findViewById(R.id.bottomPanel);
		showAnsLayout				= (RelativeLayout)findViewById(R.id.showAnsLayout);
		hintLayout					= (RelativeLayout)findViewById(R.id.hintLayout);
		
		int	tablIDs[]				= {R.id.textViewTable11,R.id.textViewTable21,R.id.textViewTable31,
									   R.id.textViewTable41,R.id.textViewTable51,R.id.textViewTable61};
		int	sumIDs[]				= {R.id.textViewSum1,R.id.textViewSum2,R.id.textViewSum3,R.id.textViewSum4,
									   R.id.textViewSum5,R.id.textViewSum6};
		int	imgiconIDs[]			= {R.id.imageViewIcon1,R.id.imageViewIcon2,R.id.imageViewIcon3,
									   R.id.imageViewIcon4,R.id.imageViewIcon5,R.id.imageViewIcon6};
		int	layoutIds[]				= {R.id.contentLayout1,R.id.contentLayout2,R.id.contentLayout3,R.id.contentLayout4,
									   R.id.contentLayout5,R.id.contentLayout6,};
		
		// Heights in pixels: header cells 40dp, data cells 48dp, icons 40dp square, and id5 is
		// 4dp.
		int	tableHig				= ResourceUtil.getDpAsPixelX(40);
		int	listHig					= ResourceUtil.getDpAsPixelX(48);
		int iconSize				= ResourceUtil.getDpAsPixelX(40);
		int	id5						= ResourceUtil.getDpAsPixelX(4);
		val1						= ResourceUtil.getDpAsPixelX(1);
		int headerColr				= ContextCompat.getColor(ctx, R.color.table_headercolor);
		
		// All per-row arrays are sized from sumIDs, so six slots exist whatever the dataset;
		// initValues hides the extra ones.
		sumArr						= new int[sumIDs.length];
		respArr						= new boolean[sumIDs.length];
		txtVwSum					= new TextView[sumIDs.length];
		imgVwIcon					= new ImageView[imgiconIDs.length];
		txtVwTable					= new TextView[tablIDs.length];
		contentLayouts				= new RelativeLayout[layoutIds.length];
		
		for ( int ic=0; ic<sumIDs.length ; ic++ ){
			sumArr[ic]				= 0;
			respArr[ic]				= false;
			txtVwTable[ic]			= defineTableTxtVw(tablIDs[ic],listHig,Color.WHITE,Color.BLACK);
			txtVwSum[ic]			= defineTableTxtVw(sumIDs[ic],listHig,Color.WHITE,Color.BLACK);
			imgVwIcon[ic]			= (ImageView)findViewById(imgiconIDs[ic]);
			// The first icon is pushed down 40dp + 4dp to clear the header row; each later one
			// gets a top margin of 4dp*2 + 1dp = 9dp, so icons step 40 + 9 = 49dp, matching a 48dp
			// data cell plus its 1dp top margin and the 49 step insertLine uses for the highlight.
			imgVwIcon[ic].setLayoutParams(retViewParams(iconSize,iconSize,0,(ic==0)?(tableHig+id5):((id5*2)+val1), 0, 0));
			// Unpressed icon image; IconsTouchListener swaps in the pressed one on touch down and
			// insertLine restores this one.
			imgVwIcon[ic].setImageBitmap(ResourceUtil.getPngBitmap("t1_02_05"));
			// The icon adds a mark and the row layout itself removes one; both use the same
			// listener class, which dispatches on view ID.
			imgVwIcon[ic].setOnTouchListener(new IconsTouchListener());
			contentLayouts[ic]		= (RelativeLayout)findViewById(layoutIds[ic]);
			contentLayouts[ic].setOnTouchListener(new IconsTouchListener());
		}
		txtVwHeaders				= new TextView[3];
		txtVwHeaders[0]				= defineTableTxtVw(R.id.textViewHeader1,tableHig,headerColr,Color.WHITE);
		txtVwHeaders[1]				= defineTableTxtVw(R.id.textViewHeader2,tableHig,headerColr,Color.WHITE);
		txtVwHeaders[2]				= defineTableTxtVw(R.id.textViewHeader3,tableHig,headerColr,Color.WHITE);
		imgVwCheck					= defineAndSetIVListener(R.id.imageViewCheck,2);
		imgVwCloseResp				= defineAndSetIVListener(R.id.imageViewCloseResp,3);
		imgVwCloseAns				= defineAndSetIVListener(R.id.imageViewCloseAns,3);
		imgVwInfoBtn				= (ImageView)findViewById(R.id.imageViewInfoBtn);
		ViewHelper.setTouchFeedback(4, imgVwInfoBtn);
		imgVwInfoBtn.setOnClickListener(new ToolsClickListener());
		imgVwShowAns				= (ImageView)findViewById(R.id.imageViewShowAns);
		imgVwShowAns.setOnClickListener(null);
		// Tapping the hint background dismisses the hint; the info button shows it again.
		findViewById(R.id.imageViewHintBg).setOnClickListener(new ToolsClickListener());
		
		int strkClr					= ResourceUtil.getDpAsPixelX(1);
		int border					= ResourceUtil.getDpAsPixelX(16);
		txtVwReset					= defineAndSetTVListener(R.id.textViewReset, 1);
		txtVwShowAns				= defineAndSetTVListener(R.id.textViewShowAns, 1);
		
		mathUtilObj.setStrokedBackground(txtVwReset, Color.WHITE, Color.parseColor("#D4D4D4"), strkClr, border);
		mathUtilObj.setStrokedBackground(txtVwShowAns, Color.WHITE, Color.parseColor("#D4D4D4"), strkClr, border);
		
		ResourceUtil.playAudio("cbse_g09_s01_l14_t01_sc02");
		mathUtilObj.applyFontToView(ctx, (TextView)findViewById(R.id.textViewQues), "Enter the frequencies for this data.", 20, 'B', false);
	}
	/**
	 * Wires an image button to touch feedback and to ToolsClickListener, which dispatches on view
	 * ID, so any new button also needs a case there.
	 */
	private ImageView defineAndSetIVListener(int ImgViewId,int opt) {
		ImageView imgViw =	(ImageView)findViewById(ImgViewId);
		imgViw.setOnTouchListener(new TouchFeedbackListener(opt));
		imgViw.setOnClickListener(new ToolsClickListener());
		return imgViw;
	}
	private TextView defineAndSetTVListener(int txtViewId,int opt) {
		TextView txtViw = (TextView)findViewById(txtViewId);
		txtViw.setOnTouchListener(new TouchFeedbackListener(opt));
		txtViw.setOnClickListener(new ToolsClickListener());
		return txtViw;
	}
	/**
	 * Width -1 is LayoutParams.MATCH_PARENT; the 1dp top margin separates stacked cells.
	 */
	private TextView defineTableTxtVw(int tvId, int high, int bgColor, int txtColor) {
		TextView txtv	= (TextView)findViewById(tvId);
		txtv.setLayoutParams(retViewParams(-1,high,0,val1,0,0));
		txtv.setBackgroundColor(bgColor);
		txtv.setTextColor(txtColor);
		txtv.setGravity(Gravity.CENTER);
		return txtv;
	}
	/**
	 * A disabled view does not pass touches to its OnTouchListener, so disabling both the icon and
	 * the row layout blocks adding and removing marks for that row.
	 */
	private void enableDisableRowIcons(boolean tf, int ind ) {
		imgVwIcon[ind].setEnabled(tf);
		contentLayouts[ind].setEnabled(tf);
	}
	/**
	 * A row passes when its layout's child count equals ansArr, not when sumArr does; for screen
	 * 102, row 0 passes with 2 marks and fails with 3. Passing rows get the first colour and
	 * failing rows the second, and showBg stays 1 only if every visible row passes, which picks
	 * the correct or incorrect banner and text.
	 */
	private void evaluateResponse(){
		int	selctdCol	= Color.parseColor("#C8E6C9");
		int	correct		= Color.parseColor("#FFCDD2");
		int showBg		= 1;
		for (int ic=0;ic<ansArr.length;ic++ ) {
			respArr[ic]				= (contentLayouts[ic].getChildCount()==ansArr[ic]);
			// Every row is locked during review; the close-response handler unlocks only the
			// failing ones.
			enableDisableRowIcons(false, ic);
			((View)contentLayouts[ic].getParent()).setBackgroundColor((respArr[ic])?selctdCol:correct);
			if(!respArr[ic])
				showBg				= 0;
		}
		findViewById(R.id.respLayout).setBackgroundColor(ContextCompat.getColor(ctx, (showBg==1)?R.color.correct_color:R.color.incorrect_color));
		((TextView)findViewById(R.id.textViewResp)).setText((showBg==1)?ctx.getString(R.string.checkCorrectA):ctx.getString(R.string.checkIncorrect));
		// With all rows correct the close button is hidden, so Reset is the only way to unlock the
		// rows.
		imgVwCloseResp.setVisibility((showBg==1)?View.GONE:View.VISIBLE);
		AppUtils.fadeView(hintLayout, 0, 1, 300, 0); 
		AppUtils.slideFadeViewDp(bottomPanel, 0, 1, 0, 50, 0, 0, 300, 0, false);
	}
	/**
	 * screenNo must be 102, 103 or 104, since tabVal is only assigned in those cases and is read
	 * below. tabVal[0] is the first column header and the rest are row labels, so the row count is
	 * tabVal.length - 1.
	 */
	private void initValues() {
		String tabVal[]	= null,quesTxt1	= "",quesTxt2="";
		
		switch (screenNo) {
		case 102:
			tabVal				= new String[]{"Marks","35","65","70","85","95","98"};
			ansArr				= new int[]{2,2,4,1,3,1};
			ansImage			= "t1_02_07";
			quesTxt1			= "65, 35, 70, 95, 85, 35, 65, 95, 95, 70, 70, 70, 98";
			quesTxt2			= "The marks scored by Class IX students in a Maths test:";
			break;
		case 103:
			tabVal				= new String[]{"Blood Group","A-","B+","B-","O+","O-"};
			ansArr				= new int[]{7,9,4,6,4};
			ansImage			= "t1_03_01";
			quesTxt1			= "A-, B+, B-, O+, O-, B+, B+, B+, O+, B-, O+, A-, A-, B+, A-, \n"
								+ "B+, O+, O-, B-, B+, B+, O+, O+, A-, B-, O-, O-, A-, B+, A-";
			quesTxt2			= "Blood groups of 30 students in a class:";
			break;
		case 104:
			tabVal				= new String[]{"Humidity Percentage","50% - 54%","55% - 59%","60% - 64%","65% - 69%"};
			ansArr				= new int[]{7,8,3,2};
			ansImage			= "t1_04_01";
			quesTxt1			= "50%, 55%, 60%, 66%, 52%, 50%, 55%, 55%, 55%, 50%, \n"
								+ "60%, 52%, 55%, 58%, 58%, 60%, 66%, 55%, 52%, 50%";
			quesTxt2			= "Percentage humidity recorded for 20 consecutive days:";
			break;
		}

		(findViewById(R.id.tableLayout)).setY(ResourceUtil.getDpAsPixelX((screenNo==102)?132:162));
		for (int ic=0; ic<txtVwTable.length ; ic++ ) {
			// Screen 103 has 6 labels, so rows 0 to 4 show A- to O- and row 5 is hidden; screen
			// 104 hides rows 4 and 5; screen 102 uses all six.
			if(ic<tabVal.length-1){
				mathUtilObj.applyFontToView(ctx, txtVwTable[ic], tabVal[ic+1], 18, 'R', false);
				mathUtilObj.applyFontToView(ctx, txtVwSum[ic], String.valueOf(sumArr[ic]), 18, 'R', false);
			}
			else{
				txtVwSum[ic].setVisibility(View.GONE);
				((View)contentLayouts[ic].getParent()).setVisibility(View.GONE);
				txtVwTable[ic].setVisibility(View.GONE);
				imgVwIcon[ic].setVisibility(View.GONE);
			}
		}
		// The first question view gets the heading (quesTxt2) and the second gets the raw data
		// (quesTxt1).
		mathUtilObj.applyFontToView(ctx, (TextView)findViewById(R.id.textViewQuesTxt1), quesTxt2, 20, 'B', false);
		mathUtilObj.applyFontToView(ctx,(TextView)findViewById(R.id.textViewQuesTxt2) , quesTxt1, 18, 'R', false);
		mathUtilObj.applyFontToView(ctx, txtVwHeaders[0], tabVal[0], 18, 'R', false);
		mathUtilObj.applyFontToView(ctx, txtVwHeaders[1], "Tally Marks", 18, 'R', false);
		mathUtilObj.applyFontToView(ctx, txtVwHeaders[2], "Frequency", 18, 'R', false);
	}
	/**
	 * Runs on icon release: restores the unpressed icon, flashes the highlight over row ind and
	 * adds one mark unless the row already holds 10 children, so a row shows at most ten marks.
	 * The incremented sumArr picks the new mark's position.
	 */
	private void insertLine(int ind) {
		ImageView imgHl	= (ImageView)findViewById(R.id.imageViewIconHl);
		int contyPadng	= ResourceUtil.getPixelsForDpX(44);
		int dropHig		= ResourceUtil.getPixelsForDpX(49);
		// For ind 2 the highlight sits at 2 * 49 + 44 = 142 in the units getPixelsForDpX returns,
		// one 49 step per row below a 44 offset.
		imgHl.setY((dropHig*ind)+contyPadng);
		imgVwIcon[ind].setImageBitmap(ResourceUtil.getPngBitmap("t1_02_05"));
		if(contentLayouts[ind].getChildCount()<10){
			sumArr[ind]++;
			txtVwSum[ind].setText(String.valueOf(sumArr[ind]));
			insertMarker(contentLayouts[ind], sumArr[ind]);
		}
		AppUtils.fadeView(imgHl, 1, 0, 300, 0);
		((View)contentLayouts[ind].getParent()).setBackgroundColor(Color.WHITE);
	}
	/**
	 * Adds one line for mark number count (1 to 10), from y 2 to 34 in coordinates then passed
	 * through scalePoints. Marks 1-4 and 6-9 are vertical at x = 8*count + 2, e.g. count 3 gives
	 * (26,2)-(26,34). Count 5 runs from x 10 to 36 across the marks at 10-34, and count 10 from x
	 * 50 to 76 across the marks at 50-74.
	 */
	private void insertMarker(RelativeLayout lytCont, int count) {
		int intv		= 8,ex=48;
		int mdlE		= 5;
		// every fifth and tenth mark is drawn as a slanted line crossing the previous four
		int xAx			= (count!=mdlE && count!=10)?(intv*count):((count==mdlE)?8:ex);
		int xAx1		= (count!=mdlE && count!=10)?(intv*count):((count==mdlE)?34:(ex+mdlE+21));
		int [][]markrX1		= new int[][]{{xAx+2,2},{xAx1+2,34}};
		markrX1				= mathUtilObj.scalePoints(markrX1);
		canvasObj.addLine(ctx, lytCont, markrX1,Color.BLACK, STROKESIZE);
	}
	/**
	 * Clears all six rows, hidden ones included, re-enables them and zeroes the counts, then
	 * restores the check button; the hint and bottom panel are only animated out when visible.
	 */
	private void resetScreen(){
		for (int ic=0; ic<contentLayouts.length; ic++) {
			((View)contentLayouts[ic].getParent()).setBackgroundColor(Color.WHITE);
			contentLayouts[ic].removeAllViews();
			enableDisableRowIcons(true, ic);
			sumArr[ic]				= 0;
			txtVwSum[ic].setText("0");
		}
		imgVwCheck.setImageResource(R.drawable.check_default);
		imgVwCheck.setEnabled(true);
		if(hintLayout.getVisibility()==View.VISIBLE)
			AppUtils.fadeView(hintLayout, 1, 0, 300, 0);
		if(bottomPanel.getVisibility()==View.VISIBLE)
			AppUtils.slideFadeViewDp(bottomPanel, 1, 0, 0, 0, 0, 50, 300, 0, false);
	}
	/**
	 * Builds LinearLayout params of the given size, margins in left, top, right, bottom order,
	 * with centred gravity.
	 */
	private LinearLayout.LayoutParams retViewParams(int width,int high,int leftMar,
			int topMar,int rightMar,int bottoMar ) {
		LinearLayout.LayoutParams viewParams;
		viewParams					= new LinearLayout.LayoutParams(width,high);
		viewParams.setMargins(leftMar, topMar, rightMar, bottoMar);
		viewParams.gravity			= Gravity.CENTER;
		return viewParams;
	}
	/**
	 * Returns true for every event so the view keeps receiving the gesture; without consuming
	 * ACTION_DOWN, the ACTION_UP that adds or removes a mark would not arrive. The press only
	 * swaps the icon image and the release does the edit, so one tap changes at most one mark.
	 */
	class IconsTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				switch (view.getId()) {
				case R.id.imageViewIcon1:
				case R.id.imageViewIcon2:
				case R.id.imageViewIcon3:
				case R.id.imageViewIcon4:
				case R.id.imageViewIcon5:
				case R.id.imageViewIcon6:
					((ImageView)view).setImageBitmap(ResourceUtil.getPngBitmap("t1_02_06"));
					break;
				}
			}
			else if ( event.getAction()==MotionEvent.ACTION_UP){
				switch (view.getId()) {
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
			return true;
		}
	}
	/**
	 * Handles every button's click, dispatching on view ID.
	 */
	class ToolsClickListener implements OnClickListener {
		@Override
		public void onClick(View view) {
			switch ( view.getId()) {
			case R.id.imageViewCheck:
				// The check button disables itself before evaluating so a second tap cannot
				// recheck; the close-response handler and resetScreen enable it again.
				imgVwCheck.setImageResource(R.drawable.check_disable);
				imgVwCheck.setEnabled(false);
				evaluateResponse();
				break;
			case R.id.imageViewCloseAns:
				// Show-answer and close-answer enable each other in turn, so the answer panel
				// opens only while closed and closes only while open.
				AppUtils.scaleFadeViewDp(showAnsLayout, 480, 270, 1, 0, 500);
				txtVwShowAns.setEnabled(true);
				imgVwCloseAns.setEnabled(false);
				break;
			case R.id.imageViewCloseResp:
				AppUtils.slideFadeViewDp(bottomPanel, 1, 0, 0, 0, 0, 50, 300, 0, false);
				AppUtils.fadeView(hintLayout, 1, 0, 300, 0);
				imgVwCheck.setImageResource(R.drawable.check_default);
				imgVwCheck.setEnabled(true);
				// only rows answered wrongly become editable again
				for (int ic=0;ic<respArr.length ; ic++ )
					enableDisableRowIcons(!respArr[ic], ic);
				break;
			case R.id.imageViewHintBg:
				AppUtils.fadeView(findViewById(R.id.imageViewHintBg), 1, 0, 300, 0);
				AppUtils.fadeView(hintLayout, 1, 0, 300, 0);
				findViewById(R.id.imageViewHintBg).setEnabled(false);
				break;
			case R.id.imageViewInfoBtn:
				AppUtils.fadeView(findViewById(R.id.imageViewHintBg), 0, 1, 300, 0);
				AppUtils.fadeView(hintLayout, 0, 1, 300, 0);
				findViewById(R.id.imageViewHintBg).setEnabled(true);
				break;
			case R.id.textViewReset:
				resetScreen();
				break;
			case R.id.textViewShowAns:
				AppUtils.scaleFadeViewDp(showAnsLayout, 480, 270, 0, 1, 500);
				// ansImage comes from initValues, so the panel shows the answer for the current
				// dataset.
				imgVwShowAns.setImageBitmap(ResourceUtil.getPngBitmap(ansImage));
				imgVwCloseAns.setEnabled(true);
				txtVwShowAns.setEnabled(false);
				break;
			}
		}

	}
}
