/*
 * Runs a fill-in-the-blank exercise for a fixed set of screen numbers: question rows with numeric
 * text blanks and dropdown blanks, an on-screen digit keypad, and Check, Reset and Show Answer
 * controls. The constructor calls declareParams to find views, colours and listeners, then
 * initFITB to pick the screen's answers, text and image, and initFITB calls populateText to build
 * the blanks. Keypad input goes into modEditTxt at cursorPos, with modStr mirroring its text. Any
 * edit made after a check clears the marks through resetEdtTxtAndSpinner. evaluateResponse marks
 * every blank and shows feedback, and resetScreen returns the screen to its starting state.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.commonclasses;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

public class CustomViewFITB extends DisposableRelativeLayout {

	public int hlColor, keypadColor, keyBgColor, keyLineColor, touchdownColor,
			textColor;
	public LinearLayout textLayout, ansTextLayout, bottomPanel;
	public EditText[] editTxtArr;
	public Spinner[] spinnerArr;
	public TextView txtVwReset, txtVwResp, txtVwShowAns;
	public ImageView imgVwCheck, imgVwCloseAns, imgVwBk, imgVwCloseResp,
							imgVwShape;

	public MathsResourceUtil mathUtilObj;
	public CanvasResourceUtil canvasObj;
	public Context ctx = null;
	public RelativeLayout calloutLayout, showAnsLayout;
	public String[] spinnerAns, editTextAns, keyboardStrArray = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
	public int textSize, viewHeight, screenNo;

	/**
	 * Static, so the cursor position is shared by every instance of this view, not kept per
	 * screen.
	 */
	public static int cursorPos;
	/**
	 * Copy of modEditTxt's text, refreshed after each edit; the keypad uses its length to cap each
	 * blank at three characters.
	 */
	public String modStr;
	/**
	 * The blank that keypad and backspace edits go to; it changes when a blank is tapped or when a
	 * check finds a wrong blank.
	 */
	public EditText modEditTxt;
	public TextView[] keyboardTxtArray;

	/**
	 * True once Check has been pressed and no edit has been made since; closing the answer panel
	 * re-enables Check only while this is false.
	 */
	public boolean isSubmit;
	public String mPlayerVoice1;

	public CustomViewFITB(Context context, int screenNo) {
		super(context);
		this.ctx = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s01_l03_fitb, null);
		this.addView(layout);
		ResourceUtil.forceGcAndNotify();

		// screenNo has to be set before declareParams, because that method picks the screen-210
		// button ids and content margin from it.
		this.screenNo = screenNo;

		// declareParams has to run before initFITB: it finds the views initFITB fills, and it sets
		// both answer arrays to null, which would wipe the answers if it ran afterwards.
		declareParams();

		initFITB();

		// Screens 224 and 308 are built with zero text blanks and hide the keypad, so there is
		// nothing to enable on them.
		if (screenNo != 224 && screenNo != 308) {
			mathUtilObj.enableEditText(editTxtArr);
		}
		

		ResourceUtil.playAudio(mPlayerVoice1);
		
		// Registers the screen-destroy cleanup; the name aside, the callback both disposes the
		// view and releases the media player.
		disposeMediaPlayer();
	}

	private void declareParams() {
	
		canvasObj = CanvasResourceUtil.getInstance(ctx);
		mathUtilObj = MathsResourceUtil.getInstance();

		calloutLayout = findViewById(R.id.calloutLayout);
		textLayout = findViewById(R.id.textLayout);
		ansTextLayout = findViewById(R.id.ansTextLayout);
		showAnsLayout = findViewById(R.id.showAnsLayout);
		bottomPanel = findViewById(R.id.bottomPanel);

		imgVwShape = findViewById(R.id.imageViewShape);
		imgVwBk = findViewById(R.id.imageViewBk);
		imgVwCheck = findViewById(R.id.imageViewCheck);
		imgVwCloseAns = findViewById(R.id.imageViewCloseAns);
		imgVwCloseResp = findViewById(R.id.imageViewCloseResp);
		// Screen 210 shows an alternative top panel with its own Reset and Show Answer buttons, so
		// those ids are swapped for that screen only.
		txtVwReset = findViewById((screenNo == 210) ? R.id.textViewReset2 :  R.id.textViewReset);
		txtVwShowAns = findViewById((screenNo == 210) ? R.id.textViewShowAns2 :  R.id.textViewShowAns);
		txtVwResp = findViewById(R.id.textViewResponse);

		textSize = ResourceUtil.getTextSizeForResolution(20);
		viewHeight = ResourceUtil.getDpAsPixelX(45);

		hlColor = getResources().getColor(R.color.l03_highlight_color);
		textColor = getResources().getColor(R.color.l03_text_color);
		keypadColor = getResources().getColor(R.color.l03_keypad_color);
		keyBgColor = getResources().getColor(R.color.l03_keys_bgcolor);
		keyLineColor = getResources().getColor(R.color.l03_keys_linecolor);
		touchdownColor = getResources().getColor(R.color.l03_btnpress_color);

        // The order of these ids matches keyboardStrArray, so the key at index i types the digit
        // at keyboardStrArray[i].
        int[] textViewIdArray = { R.id.textView0, R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5, R.id.textView6, R.id.textView7,
        		R.id.textView8, R.id.textView9 };
        keyboardTxtArray = new TextView[textViewIdArray.length];
        for (int i = 0; i < textViewIdArray.length; i++) {
        	keyboardTxtArray[i] = findViewById(textViewIdArray[i]);
        	// Each key gets a click listener for typing and a touch listener for its pressed look;
        	// ToolsTouchListener returns false, so the click still fires.
        	keyboardTxtArray[i].setOnClickListener(new MyClickListener());
        	keyboardTxtArray[i].setOnTouchListener(new ToolsTouchListener());
        	mathUtilObj.fillRoundRectStroked(keyboardTxtArray[i], keyBgColor, keyLineColor, 1, 4);
        }
        imgVwBk.setOnTouchListener(new ToolsTouchListener());
        imgVwCheck.setOnTouchListener(new ToolsTouchListener());
        txtVwReset.setOnTouchListener(new ToolsTouchListener());
        txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
        imgVwCloseAns.setOnTouchListener(new ToolsTouchListener());
        imgVwCloseResp.setOnTouchListener(new ToolsTouchListener());
        showAnsLayout.setOnTouchListener(new ToolsTouchListener());
        
		mathUtilObj.fillRoundRectStroked(imgVwBk, keyBgColor, keyLineColor, 1, 4);
		mathUtilObj.fillRoundRectStroked(txtVwReset, 0, hlColor, 1, 16);
		mathUtilObj.fillRoundRectStroked(txtVwShowAns, 0, hlColor, 1, 16);

		RelativeLayout contentLayout = findViewById(R.id.contentLayout);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
																	RelativeLayout.LayoutParams.MATCH_PARENT);
		// Screen 210's shorter top panel leaves room to start the content 78dp from the top
		// instead of 160dp.
		lp.setMargins(0, ResourceUtil.getDpAsPixelX( (screenNo == 210) ? 78 : 160 ), 0, 0);
		contentLayout.setLayoutParams(lp);

		imgVwBk.setOnClickListener(new MyClickListener());
		imgVwCheck.setOnClickListener(new MyClickListener());
		txtVwReset.setOnClickListener(new MyClickListener());
		txtVwShowAns.setOnClickListener(new MyClickListener());
		imgVwCheck.setOnClickListener(new MyClickListener());
		imgVwCloseAns.setOnClickListener(new MyClickListener());
		imgVwCloseResp.setOnClickListener(new MyClickListener());

		// Check stays disabled until the first keypad entry, blank tap or non-placeholder dropdown
		// choice.
		imgVwCheck.setEnabled(false);
		isSubmit = false;

		editTextAns = null;
		spinnerAns = null;
	}

	private void disposeMediaPlayer() {
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Walks the ten keypad keys and uses the same index for the blanks. Only the first ten text
	 * blanks and dropdowns are toggled; the screens here have at most four and six. Called with
	 * false after a correct check to lock input, and with true by resetScreen.
	 */
	private void enableDisableListener(boolean isEnable) {
		for (int i = 0; i < keyboardTxtArray.length; i++) {
			keyboardTxtArray[i].setEnabled(isEnable);
			if (i < editTxtArr.length) {
				editTxtArr[i].setEnabled(isEnable);
			}
			if (i < spinnerArr.length) {
				spinnerArr[i].setEnabled(isEnable);
			}
		}
		imgVwBk.setEnabled(isEnable);
	}

	private boolean evaluateResponse() {
		// Shows the callout layer, scrolls the question back to the top, and sizes the layer to
		// textLayout with a 46dp left offset so the marks line up with the blanks.
		calloutLayout.setVisibility(View.VISIBLE);
		findViewById(R.id.scrollView1).setScrollY(0);
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(textLayout.getWidth(),
																	textLayout.getHeight());
		rlp.setMargins(ResourceUtil.getDpAsPixelX(46), 0, 0, 0);
		calloutLayout.setLayoutParams(rlp);

		// Each mark is placed with its centre on the blank's top-right corner: half of the 28dp
		// icon size is subtracted from the right edge and from the row's top.
		int calloutSize = ResourceUtil.getDpAsPixelX( 28 );
		boolean isCorrect = true;
		if (editTextAns != null) {
			// Screen 210's blanks sit at different depths in the layout. Blank 1 is nested one
			// level deeper, so its row Y comes from the grandparent and its X from the parent.
			// Blank 2 adds its own Y inside the parent.
			if ( screenNo == 210 ) {
				for (int i = 0; i < editTextAns.length; i++) {
					int x1 = 0, y1 = 0;
					y1 = (int) ((View) editTxtArr[i].getParent()).getY();
					x1 = (int) (editTxtArr[ i ].getX() + editTxtArr[i].getWidth());
					if ( i == 1 ) {
						y1 = (int) ( ( View ) editTxtArr[ i ].getParent().getParent() ).getY();
						x1 = (int) ( ( ( View ) editTxtArr[ i ].getParent() ).getX() + editTxtArr[ i ].getWidth() );
					} else if ( i == 2 ) {
						y1 = (int) ( ( ( View ) editTxtArr[ i ].getParent() ).getY() + editTxtArr[ i ].getY() );
					}
					boolean b1 = mathUtilObj.checkValueEditText(ctx, calloutLayout,
							editTxtArr[i], editTextAns[i], x1 - calloutSize / 2, y1 - calloutSize / 2);
					// Every blank is still checked and marked after a wrong one; isCorrect only
					// ever moves from true to false.
					if (!b1)
						isCorrect = b1;
				}
			} else if ( screenNo == 221 ) {
				for (int i = 0; i < editTextAns.length; i++) {
					int x3 = (int) (editTxtArr[ i ].getX() + editTxtArr[ i ].getWidth() - calloutSize / 2);
					int y2 = (int) (((View) editTxtArr[ i ].getParent()).getY() - calloutSize / 2);
					boolean b1 = false;
					// On this screen blanks 1 and 2 take answers "8" and "5" in either order, so
					// each is checked against both answers; blank 2 must not repeat a correct blank 1.
					if ( i == 1 ) {
						// Needs at least three answers, because it reads index i + 1; screen 221
						// has four.
						b1 = checkValueEditText(ctx, calloutLayout, editTxtArr[ i ], editTextAns[ i ], editTextAns[ i + 1 ], x3, y2);
					} else if ( i == 2 ) {
						// Worked example with answers {"5","8","5","26"}: if blank 1 holds "8",
						// blank 2 accepts only "5"; if blank 1 holds "5", blank 2 accepts only
						// "8"; if blank 1 holds neither, blank 2 accepts either.
						boolean prevIsAns2 = ViewHelper.equalsEditTextObject( editTxtArr[ i - 1 ], editTextAns[ i - 1 ] );
						boolean prevIsAns1 = ViewHelper.equalsEditTextObject( editTxtArr[ i - 1 ], editTextAns[ i ] );
						b1 = checkValueEditText(ctx, calloutLayout, editTxtArr[ i ], prevIsAns1 ? editTextAns[ i - 1 ] : editTextAns[ i ],
								prevIsAns2 ? editTextAns[ i ] : editTextAns[ i - 1 ], x3, y2);
					} else {
						b1 = mathUtilObj.checkValueEditText(ctx, calloutLayout, editTxtArr[ i ], editTextAns[ i ], x3, y2);
					}

					// A wrong blank becomes the keypad target with the cursor restored. The loop
					// keeps going, so the last wrong blank wins.
					if ( !b1 ) {
						modEditTxt = editTxtArr[ i ];
						modEditTxt.requestFocus();
						modStr = modEditTxt.getText().toString();
						cursorPos = ViewHelper.getCursorPosition(modEditTxt);
					}

					if (!b1)
						isCorrect = b1;
				}
			} else {
				// All other screens mark each blank against the single answer at its index, using
				// the row's Y and the blank's right edge.
				for (int i = 0; i < editTextAns.length; i++) {
					
					int x1 = (int) (editTxtArr[i].getX() + editTxtArr[i].getWidth());
					boolean b1 = mathUtilObj.checkValueEditText(ctx, calloutLayout,
							editTxtArr[i], editTextAns[i], x1 - calloutSize / 2,
							((View) editTxtArr[i].getParent()).getY() - calloutSize / 2);
					
					if ( !b1 ) {
						modEditTxt = editTxtArr[ i ];
						modEditTxt.requestFocus();
						modStr = modEditTxt.getText().toString();
						cursorPos = ViewHelper.getCursorPosition(modEditTxt);
					}
					if (!b1)
						isCorrect = b1;
				}
			}
		}
		// Dropdowns are checked after the text blanks, with marks placed the same way. They are
		// indexed by answer count, so spinnerArr must be at least as long as spinnerAns.
		if (spinnerAns != null) {
			for (int i = 0; i < spinnerAns.length; i++) {
				boolean b1 = mathUtilObj.checkValueSpinner(ctx, calloutLayout, spinnerArr[i],
								spinnerAns[i], spinnerArr[i].getX() + spinnerArr[i].getWidth() - calloutSize / 2,
								((View) spinnerArr[i].getParent()).getY() - calloutSize / 2);
				if (isCorrect && !b1)
					isCorrect = b1;
			}
		}
		txtVwResp.setText( (isCorrect) ? ctx.getResources().getString(R.string.positive_fb) : ctx.getResources().getString(R.string.negative_fb) );
		txtVwResp.setBackgroundColor( (isCorrect) ? ctx.getResources().getColor(R.color.l03_blanks_green) : ctx.getResources().getColor(R.color.l03_blanks_red) );
		// Slides and fades the feedback panel in, starting 80 units below its resting position.
		AnimResourceUtil.transFadeView(bottomPanel, 0, 1, 0, 80, 0, 0, 300, 0, false);
		return isCorrect;
	}

	/**
	 * Only the eight screen numbers in the switch are set up. populateText, which creates the
	 * blank arrays, is called only inside a case.
	 */
	private void initFITB() {
		LinearLayout.LayoutParams lp1 = null;
		TextView textViewQuesTxt = findViewById( ( screenNo == 210 ) ? R.id.textViewQuesTxt2 : R.id.textViewQuesTxt );
		// Screens 224 and 308 hide the keypad and side shadow, so their blanks take the full width
		// instead of 720dp.
		int contentWidth = ( screenNo != 224 && screenNo != 308 ) ? ResourceUtil.getDpAsPixelX(720) : LinearLayout.LayoutParams.MATCH_PARENT;
		int[] shapeWH = null;
		switch ( screenNo ) {
		case 210:
			mPlayerVoice1 = "cbse_g08_s01_l03_t02_sc08";
			ViewHelper.setChildVisibility(this, R.id.topPanel, View.GONE, R.id.topPanel2, View.VISIBLE);
			shapeWH = null;
			// For every screen, the edit and dropdown counts given to populateText equal the
			// lengths of the answer arrays set here. evaluateResponse indexes the blanks by answer
			// position, so the two must be kept in step when answers change.
			editTextAns = new String[] { "360", "360", "6", "6" };
			textViewQuesTxt.setText( R.string.t2Screen8_ques );
			populateText(4, 4, 0);
			// Moves Check up by 82dp to match screen 210's shorter top panel.
			imgVwCheck.setY( imgVwCheck.getY() - ResourceUtil.getDpAsPixelX( 82 ) );
			break;
		case 303:
			mPlayerVoice1 = "cbse_g08_s01_l03_t03_sc03";
			editTextAns = new String[] { "5", "12", "13" };
			// Some dropdown answers carry a trailing tab; the comparison uses the string exactly
			// as written here.
			spinnerAns = new String[] { "OB\t", "OC\t", "AD\t" };
			textViewQuesTxt.setText( R.string.t3Screen3_ques );
			shapeWH = new int[] { 88, 146 };
			imgVwShape.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_03"));
			populateText(4, 3, 3);
			break;
		case 306:
			mPlayerVoice1 = "cbse_g08_s01_l03_t03_sc06";
			editTextAns = new String[] { "1", "3" };
			spinnerAns = new String[] { "Half of", "Half of" };
			shapeWH = new int[] { 207, 98 };
			imgVwShape.setImageBitmap(ResourceUtil.getPngBitmap("t3_06_01"));
			textViewQuesTxt.setText( R.string.t3Screen6_ques );
			populateText(5, 2, 2);
			break;
		case 308:
			mPlayerVoice1 = "cbse_g08_s01_l03_t03_sc08";
			ViewHelper.setChildVisibility(this, R.id.imgVwSideShadow, View.GONE, R.id.keypadLayout, View.GONE);
			spinnerAns = new String[] { "COD\t", "Bisectors", "CO\t", "CD\t", "OD\t", "Linear pair" };
			textViewQuesTxt.setText( R.string.t3Screen8_ques );
			shapeWH = new int[] { 141, 130 };
			imgVwShape.setImageBitmap(ResourceUtil.getPngBitmap("t3_08_01"));
			populateText(15, 0, 6);
			break;

		case 221:
			mPlayerVoice1 = "cbse_g08_s01_l03_t02_sc08";
			editTextAns = new String[] { "5", "8", "5", "26" };
			spinnerAns = new String[] { "Opposite", "AB\t" };
			textViewQuesTxt.setText( R.string.t2Screen20_ques );
			shapeWH = new int[] { 235, 124 };
			imgVwShape.setImageBitmap(ResourceUtil.getPngBitmap("t2_22_01"));
			populateText(6, 4, 2);
			break;
		case 222:
			mPlayerVoice1 = "cbse_g08_s01_l03_t02_sc21";
			editTextAns = new String[] { "110", "110", "70" };
			textViewQuesTxt.setText( R.string.t2Screen21_ques );
			shapeWH = new int[] { 182, 140 };
			imgVwShape.setImageBitmap(ResourceUtil.getPngBitmap("t2_23_09"));
			populateText(7, 3, 0);
			break;
		case 224:
			mPlayerVoice1 = "cbse_g08_s01_l03_t02_sc23";
			ViewHelper.setChildVisibility(this, R.id.imgVwSideShadow, View.GONE, R.id.keypadLayout, View.GONE);
			findViewById(R.id.blanksLayout).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
			spinnerAns = new String[] { "CD\t", "2\t", "4\t" };
			textViewQuesTxt.setText( R.string.t2Screen23_ques );
			shapeWH = new int[] { 235, 119 };
			imgVwShape.setImageBitmap(ResourceUtil.getPngBitmap("t2_25_01"));
			populateText(7, 0, 3);
			break;
		case 225:
			mPlayerVoice1 = "cbse_g08_s01_l03_t02_sc24";
			editTextAns = new String[] { "4", "8", "10", "5" };
			spinnerAns = new String[] { "AC\t" };
			textViewQuesTxt.setText( R.string.t2Screen24_ques );
			shapeWH = new int[] { 235, 112 };
			imgVwShape.setImageBitmap(ResourceUtil.getPngBitmap("t2_26_01"));
			populateText(4, 4, 1);
			break;
		}

		findViewById(R.id.blanksLayout).setLayoutParams( new RelativeLayout.LayoutParams(contentWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
		
		if ( shapeWH != null ) {
			// Shape sizes are given in dp as {width, height} and converted to pixels. For example,
			// screen 303 asks for 88 by 146dp, centred in its row.
			lp1 = new LinearLayout.LayoutParams( ResourceUtil.getDpAsPixelX(shapeWH[0]), ResourceUtil.getDpAsPixelX(shapeWH[1]) );
			lp1.gravity = Gravity.CENTER;
			imgVwShape.setLayoutParams(lp1);
		}
		
	}

	/**
	 * totalTxt is the number of text rows, and maxEdtxt and maxSpinner set the sizes of the blank
	 * arrays. The same row count is built twice: once in textLayout for the question and once in
	 * ansTextLayout for the answer panel.
	 */
	private void populateText(int totalTxt, int maxEdtxt, int maxSpinner) {
		LinearLayout.LayoutParams layoutParamsText = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
															LinearLayout.LayoutParams.WRAP_CONTENT);
		// One LayoutParams object with a 25dp top margin is shared by every row in both layouts.
		layoutParamsText.setMargins(0, ResourceUtil.getDpAsPixelX(25), 0, 0);

		LinearLayout linearLayout[] = new LinearLayout[totalTxt];
		LinearLayout linearLayout1[] = new LinearLayout[totalTxt];
		editTxtArr = new EditText[maxEdtxt];
		spinnerArr = new Spinner[maxSpinner];
		for (int i = 0; i < linearLayout.length; i++) {
			linearLayout[i] = new LinearLayout(ctx);
			linearLayout1[i] = new LinearLayout(ctx);
			textLayout.addView(linearLayout[i], layoutParamsText);
			ansTextLayout.addView(linearLayout1[i], layoutParamsText);
		}

		// The blank arrays are handed over empty. The loops below dereference every slot, so the
		// screen's insert call is relied on to fill them all.
		FITBTextInsertions fitbObject = new FITBTextInsertions(ctx, mathUtilObj, viewHeight, spinnerArr, editTxtArr, spinnerAns, editTextAns);

		switch (screenNo) {
		case 210:
			// The same screen-specific insert runs with false for the question rows and with true
			// for the answer-panel rows.
			fitbObject.insertFITBTextSc210(linearLayout, false);
			fitbObject.insertFITBTextSc210(linearLayout1, true);
			break;
		case 303:
			fitbObject.insertFITBTextSc303(linearLayout, false);
			fitbObject.insertFITBTextSc303(linearLayout1, true);
			break;
		case 306:
			fitbObject.insertFITBTextSc306(linearLayout, false);
			fitbObject.insertFITBTextSc306(linearLayout1, true);
			break;
		case 308:
			fitbObject.insertFITBTextSc308( linearLayout, false );
			fitbObject.insertFITBTextSc308( linearLayout1, true );
			break;
		case 221:
			fitbObject.insertFITBTextSc221(linearLayout, false);
			fitbObject.insertFITBTextSc221(linearLayout1, true);
			break;
		case 222:
			fitbObject.insertFITBTextSc222(linearLayout, false);
			fitbObject.insertFITBTextSc222(linearLayout1, true);
			break;
		case 224:
			fitbObject.insertFITBTextSc224(linearLayout, false);
			fitbObject.insertFITBTextSc224(linearLayout1, true);
			break;
		case 225:
			fitbObject.insertFITBTextSc225(linearLayout, false);
			fitbObject.insertFITBTextSc225(linearLayout1, true);
			break;
		}

		for (int i = 0; i < editTxtArr.length; i++) {
			// Blanks use the custom touch listener and have long-press turned off, so text reaches
			// them only through the keypad.
			editTxtArr[i].setOnTouchListener(new EditTxtTouchListener());
			editTxtArr[i].setLongClickable(false);
			mathUtilObj.fillRoundRectStroked(editTxtArr[i], Color.WHITE, Color
					.parseColor("#CECEBF"), 1, 4);
		}
		for (int i = 0; i < spinnerArr.length; i++) {
			mathUtilObj.fillRoundRectStroked(spinnerArr[i], Color.WHITE, Color
					.parseColor("#CECEBF"), 1, 4);
			// Dropdowns start with SpnrItemSelectedListener, which enables Check on the first real
			// choice and then replaces itself.
			spinnerArr[i]
					.setOnItemSelectedListener(new SpnrItemSelectedListener());
		}
		// The first text blank is the initial keypad target, with the cursor at its start; screens
		// without text blanks skip this.
		if (editTxtArr.length > 0) {
			modStr = editTxtArr[0].getText().toString();
			modEditTxt = editTxtArr[0];
			cursorPos = 0;
		}
	}

	/**
	 * Accepts the blank if it matches either of two answers. It then places the right or wrong
	 * callout icon at the given point and draws a 2-pixel green or red border; the return value
	 * says which.
	 */
	public boolean checkValueEditText(Context ctx, RelativeLayout calloutLayout,
			EditText editText, String strAns1, String strAns2, float xPos,
			float yPos) {
		boolean isAnswer1 = false, isAnswer2 = false;

		int redColor = ctx.getResources().getColor(R.color.l03_blanks_red);
		int greenColor = ctx.getResources().getColor(R.color.l03_blanks_green);

		isAnswer1 = ViewHelper.equalsEditTextObject( editText, strAns1 );
		isAnswer2 = ViewHelper.equalsEditTextObject( editText, strAns2 );
		
		if ( isAnswer1 || isAnswer2 ) {
			mathUtilObj.insertFITBResponse(ctx, calloutLayout, "t2_09_02",
					xPos, yPos);
			mathUtilObj.fillRoundRectStroked(editText, Color.WHITE, greenColor, 2, 4);
			return true;
		} else {
			mathUtilObj.insertFITBResponse(ctx, calloutLayout, "t2_09_01",
					xPos, yPos);
			mathUtilObj.fillRoundRectStroked(editText, Color.WHITE, redColor, 2, 4);
			return false;
		}
	}

	/**
	 * Removes marks and feedback but keeps what was entered, then re-enables Check so the learner
	 * can retry after any change.
	 */
	private void resetEdtTxtAndSpinner() {
		calloutLayout.removeAllViews();
		calloutLayout.setVisibility(View.INVISIBLE);
		for (int i = 0; i < editTxtArr.length; i++) {
			mathUtilObj.fillRoundRectStroked(editTxtArr[i], Color.WHITE, Color
					.parseColor("#CECEBF"), 1, 4);
		}
		for (int i = 0; i < spinnerArr.length; i++) {
			mathUtilObj.fillRoundRectStroked(spinnerArr[i], Color.WHITE, Color
					.parseColor("#CECEBF"), 1, 4);
		}	
		// The panel is faded out only when it is visible, so the exit animation does not play on a
		// hidden panel.
		if ( bottomPanel.getVisibility() == View.VISIBLE )
			AnimResourceUtil.transFadeView(bottomPanel, 1, 0, 0, 0, 0, 80, 300, 0, false);
		imgVwCheck.setEnabled(true);
		imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t2_09_06"));
	}

	/**
	 * Restores the starting state: blanks emptied, dropdowns back to position 0, marks hidden,
	 * Check disabled, and any lock from a correct check lifted.
	 */
	private void resetScreen() {
		for (int i = 0; i < editTxtArr.length; i++) {
			editTxtArr[i].getText().clear();
			mathUtilObj.fillRoundRectStroked(editTxtArr[i], Color.WHITE, Color
					.parseColor("#CECEBF"), 1, 4);
		}
		for (int i = 0; i < spinnerArr.length; i++) {
			mathUtilObj.fillRoundRectStroked(spinnerArr[i], Color.WHITE, Color
					.parseColor("#CECEBF"), 1, 4);
			spinnerArr[ i ].setSelection( 0 );
			// The original listener is put back because SpnrItemSelectedListener may have replaced
			// it with HideRespOnItemSelected.
			spinnerArr[i]
					.setOnItemSelectedListener(new SpnrItemSelectedListener());
		}
		
		findViewById(R.id.scrollView1).setScrollY(0);
		imgVwCheck.setEnabled(false);
		imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t2_09_05"));
		calloutLayout.setVisibility(View.INVISIBLE);
		enableDisableListener(true);
		
		// Screens 224 and 308 have no text blanks, so index 0 would be out of range there.
		if ( screenNo != 224 && screenNo != 308 ) {
			modEditTxt = editTxtArr[ 0 ];
			modEditTxt.requestFocus();
			modStr = modEditTxt.getText().toString();
			cursorPos = 0;
		}
		
		isSubmit = false;

		if ( bottomPanel.getVisibility() == View.VISIBLE )
			AnimResourceUtil.transFadeView(bottomPanel, 1, 0, 0, 0, 0, 80, 300, 0, false);
	}

	class MyClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Backspace first clears any marks, then deletes at cursorPos in the target blank;
			// delText returns the new cursor position.
			if (v == imgVwBk) {
				if ( calloutLayout.getChildCount() > 0 )
					resetEdtTxtAndSpinner();
				cursorPos = mathUtilObj.delText(modEditTxt, cursorPos);
				modStr = modEditTxt.getText().toString();
			} else if (v == imgVwCheck) {
				boolean isCorrect = evaluateResponse();
				// A correct answer locks the keypad, blanks, dropdowns and backspace until Reset.
				if ( isCorrect )
					enableDisableListener( false );
				// The close button on the feedback shows only for a wrong answer, so correct
				// feedback stays on screen.
				imgVwCloseResp.setVisibility( (isCorrect) ? View.GONE : View.VISIBLE );
				isSubmit = true;
				imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t2_09_05"));
				imgVwCheck.setEnabled(false);
			} else if (v == txtVwReset) {
				resetScreen();
			} else if (v == txtVwShowAns) {
				AnimResourceUtil.scaleFadeView(showAnsLayout, 480, 270, 0, 1, 300);
				findViewById(R.id.scrollView2).setScrollY(0);
				// While the answer panel is open, Check, Show Answer and Reset are disabled;
				// closing it re-enables Show Answer and Reset.
				txtVwShowAns.setEnabled(false);
				imgVwCloseAns.setEnabled(true);
				imgVwCheck.setEnabled(false);
				imgVwCheck.setImageBitmap( ResourceUtil.getPngBitmap( "t2_09_05" ) );
				txtVwReset.setEnabled(false);
			} else if (v == imgVwCloseAns) {
				AnimResourceUtil.scaleFadeView( showAnsLayout, 480, 270, 1, 0, 300 );
				txtVwShowAns.setEnabled(true);
				imgVwCloseAns.setEnabled(false);
				txtVwReset.setEnabled(true);

				// Check returns only if nothing was submitted since the last edit, so the same
				// answer cannot be checked twice.
				if ( !isSubmit ) {
					imgVwCheck.setEnabled(true);
					imgVwCheck.setImageBitmap( ResourceUtil.getPngBitmap("t2_09_06"));
				}
				
			} else {
				// Only keypad keys reach this branch: Reset and Show Answer are also TextViews,
				// but they were matched earlier.
				if ( v instanceof TextView) {
					if ( calloutLayout.getChildCount() > 0 )
						resetEdtTxtAndSpinner();
					if ( !imgVwCheck.isEnabled() ) {
						imgVwCheck.setEnabled(true);
						imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t2_09_06"));
					}
					
					for (int i = 0; i < keyboardTxtArray.length; i++) {
						if (v == keyboardTxtArray[i]) {
							// Digits are appended only while the blank holds fewer than three
							// characters. For example, "36" accepts one more digit to make "360",
							// after which further keys are ignored.
							if (modStr.length() < 3) {
								cursorPos = mathUtilObj.appendText(modEditTxt, keyboardStrArray[i], cursorPos);
								modStr = modEditTxt.getText().toString();
							}
							break;
						}
					}
				}	
			}
		}
	}

	class SpnrItemSelectedListener implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			if ( calloutLayout.getChildCount() > 0 )
				resetEdtTxtAndSpinner();
			// A selection at position 0 never enables Check. After the first real choice, all
			// dropdowns switch to a listener that only clears marks.
			if (position != 0 && !imgVwCheck.isEnabled()) {
				isSubmit = false;
				imgVwCheck.setEnabled(true);
				imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t2_09_06"));
				
				for (int i = 0; i < spinnerArr.length; i++) {
					spinnerArr[i]
							.setOnItemSelectedListener(new HideRespOnItemSelected());
				}
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	/**
	 * Only clears marks when any are shown. Check comes back through resetEdtTxtAndSpinner, which
	 * re-enables it.
	 */
	class HideRespOnItemSelected implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			if (calloutLayout.getChildCount() > 0) {
				resetEdtTxtAndSpinner();
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}

	}

	class EditTxtTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Focuses the blank but hides the soft keyboard, so input comes only from the
				// on-screen keypad.
				v.requestFocus();
				( ( InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE)
						).hideSoftInputFromWindow(v.getWindowToken(), 0);
				break;
			case MotionEvent.ACTION_UP:
		
				EditText editText1 = (EditText) v;
				// Takes the cursor from the blank's current selection start, and from then on
				// keypad and backspace edits go to this blank.
				cursorPos = editText1.getSelectionStart();
				if (calloutLayout.getChildCount() > 0) {
					resetEdtTxtAndSpinner();
				}
				if ( !imgVwCheck.isEnabled() ) {
					isSubmit = false;
					imgVwCheck.setEnabled(true);
					imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t2_09_06"));
				}
				
				
				modEditTxt = editText1;
				modStr = modEditTxt.getText().toString();
		

				break;
			}
			// Returns true, so the EditText's own touch handling does not receive these events.
			return true;
		}
	}

	class ToolsTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// On press, each control shows its pressed look: a thicker outline for Reset and
				// Show Answer, a pressed image for the close buttons and Check, and a touch-down
				// border for keypad keys and backspace, which fall to default.
				switch (v.getId()) {
				case R.id.textViewReset:
				case R.id.textViewReset2:
					mathUtilObj.fillRoundRectStroked(txtVwReset, 0, hlColor, 2, 16);
					break;
				case R.id.textViewShowAns:
				case R.id.textViewShowAns2:
					mathUtilObj.fillRoundRectStroked(txtVwShowAns, 0, hlColor, 2, 16);
					break;
				case R.id.imageViewCloseAns:
					imgVwCloseAns.setImageBitmap( ResourceUtil.getPngBitmap("t2_09_04") );
					break;
				case R.id.imageViewCloseResp:
					imgVwCloseResp.setImageBitmap( ResourceUtil.getPngBitmap("feed_cross_btn_02") );
					break;
				case R.id.showAnsLayout:
					//intentional left blank
					break;
				case R.id.imageViewCheck:
					imgVwCheck.setImageBitmap( ResourceUtil.getPngBitmap("t2_09_07") );
					break;
				default:
					mathUtilObj.fillRoundRectStroked(v, keyBgColor, touchdownColor, 2, 4);
					break;
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				switch (v.getId()) {
				case R.id.textViewReset:
				case R.id.textViewReset2:
					mathUtilObj.fillRoundRectStroked(txtVwReset, 0, hlColor, 1, 16);
					break;
				case R.id.textViewShowAns:
				case R.id.textViewShowAns2:
					mathUtilObj.fillRoundRectStroked(txtVwShowAns, 0, hlColor, 1, 16);
					break;
				case R.id.imageViewCloseAns:
					imgVwCloseAns.setImageBitmap( ResourceUtil.getPngBitmap("t2_09_03") );
					break;
				case R.id.imageViewCloseResp:
					imgVwCloseResp.setImageBitmap( ResourceUtil.getPngBitmap("feed_cross_btn_01") );
					// Releasing the feedback close button also slides the feedback panel out.
					AnimResourceUtil.transFadeView(bottomPanel, 1 , 0, 0, 0, 0, 80, 300, 0, false);
						break;
				case R.id.showAnsLayout:
					//intentional left blank
					break;
				case R.id.imageViewCheck:
					imgVwCheck.setImageBitmap( ResourceUtil.getPngBitmap("t2_09_06") );
					break;
				default:
					mathUtilObj.fillRoundRectStroked(v, keyBgColor, keyLineColor, 1, 4);
					break;
				}		
			}
			// Returns false so the click listener still runs after the pressed look is drawn.
			return false;
		}
	}
}
