/*
 * Runs an interactive screen for six exponent identities. An intro text animation and two chained
 * audio clips play first, and the cover over the screen can be dismissed once both clips have
 * finished. Picking one of six tiles in the sliding left menu sets menuSelected and brings up the
 * matching panel of input fields. An on-screen keypad writes single digits or a minus sign into
 * modEditTxt at cursorPos, and TextWatchers fill in the mirrored and derived fields. Enter moves
 * focus through the fields and checks them, and Verify turns the typed numbers into LaTeX
 * products, renders them with jlatexmath and shows the resulting bitmaps. State is shared across
 * these handlers through modEditTxt, modStr, cursorPos, menuSelected, leftMenuVisible and
 * isAudioFinish.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l12.t01.sc10;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import org.scilab.forge.jlatexmath.TeXFormula;

/**
 * A single RelativeLayout subclass handles every click itself through onClick, and its inner
 * listener classes handle keypad presses, field touches, focus changes and the keypad toggle.
 * Nearly all fields are public and are assigned once in loadContainer, so the constructor must
 * finish before any handler can run safely.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener{

	// LaTeX colour definitions that open every rendered formula
	private static final String COLOR_DEFS = "\\definecolor{n1editcolor}{rgb}{0.00392,0.36078,1}\\definecolor{n2editcolor}{rgb}{0.90980,0.28627,0}\\definecolor{n3editcolor}{rgb}{0.14901,0.14901,0.14901}\\mbox{";

	public Context context;
	public RelativeLayout rootContainer;
	
	/**
	 * Fields for the a^m times a^n panel. a1, n1 and n2 take typed input. a2 and a3 receive copies
	 * of a1 from its watcher, and n3 is kept equal to n1 + n2 by the n1 and n2 watchers.
	 */
	public EditText a1edittext,n1edittextview,n2edittextview,a2edittext,a3edittext,n3edittextview;
	/**
	 * Fields for the a^m divided by a^n panel. a1, n1 and n2 are typed, a2 and a3 copy a1, and n3
	 * is kept equal to n1 - n2.
	 */
	public EditText mndevidea1edittext,mndeviden1edittextview,mndevidea2edittext,mndeviden2edittextview,mndevidea3edittext,mndeviden3edittextview;
	/**
	 * Fields for the power of a power panel. a1, n1 and n2 are typed, a2 copies a1, and the mn
	 * field is kept equal to n1 times n2.
	 */
	public EditText amna1edittext,amnn1edittextview,amnmnedittextview,amna2edittext,amnn2edittextview;
	/**
	 * Fields for the product of two bases panel. a1, n1 and a2 are typed, n2 and n3 copy n1, and
	 * a3 is kept equal to a1 times a2.
	 */
	public EditText abma1edittext,abmn1edittextview,abma2edittext,abma3edittext,abmn2edittextview,abmn3edittextview;
	/**
	 * Fields for the quotient of two bases panel. a1, n1 and a2 are typed, a3 copies a1, n2 and n3
	 * copy n1, and a4 copies a2. These watchers only copy text; no value is derived.
	 */
	public EditText abmdevidea1edittext,abmdeviden1edittextview,abmdevidea2edittext,abmdeviden2edittextview,abmdevidea3edittext,abmdeviden3edittextview,abmdevidea4edittext;
	/**
	 * Fields for the single-input panel. Only a0a1 gets touch, focus and selection listeners, and
	 * a0n1 gets a stroke only.
	 */
	public EditText a0a1edittext,a0n1edittextview;
	/**
	 * One display layout per panel. onClick fades the previous panel out through prestoredLayout
	 * and fades the new one in.
	 */
	public RelativeLayout upperCoverlayout,leftmenuLayout,mnintodisplayLayout,scrolltoplayout,mndevidedisplayLayout,
	amndisplayLayout, abmdisplayLayout,abmdevidedisplayLayout;
	
	public RelativeLayout keypadLayout,topMenuDisplayLayout,a0displayLayout,slidetouchlayout;
	public LinearLayout keypadCol1,keypadCol2,keypadCol3;
	
	public ImageView amnequaltoimgview,equaltoimgview,multiplyimgview,formulaexpimageView,imageView2,mndevideequaltoimgview,imageView3,abmmultiplyimgview,abmequaltoimgview,abmdevideequaltoimgview,imageView4,a0equaltoimgview;
	
	/**
	 * Read into the static TeXFormula.size on every render, so it sets the size of each formula
	 * bitmap.
	 */
	public int formulaTextSize = (int) ResourceUtil.getScaledTextSize(26); 
	
	public ImageView expandtextimgview1,expandtextimgview2,expandtextimgview3,expandtextimgview4,expandtextimgview5,expandtextimgview6;
	/**
	 * Caret index inside modEditTxt where the next keypad character is inserted or deleted. It is
	 * static, so every instance of this view shares it. Each handler that changes modEditTxt also
	 * resets it from getSelectionStart.
	 */
	public static int cursorPos;
	/**
	 * The field that keypad presses edit. It is set by the focus listener, the touch listener, the
	 * Enter key handling and the try-another reset.
	 */
	public EditText modEditTxt;
	/**
	 * Snapshot of modEditTxt's text. enableDisableKeys and the key-count limit read it, so it is
	 * refreshed after every edit and every change of target.
	 */
	public String modStr = "";
	public Button verifyBtn,tryanothernumberBtn,keyboardbtn,slidemenubtn;
	
	/**
	 * Becomes true only when the second intro clip completes. Until then a tap on the upper cover
	 * does nothing.
	 */
	public boolean isAudioFinish = false;	
	public TextView scrollInstructiontextview,menuhinttxtview;
	/**
	 * The panel that is currently shown. It is null before the first tile is picked, so onClick
	 * skips the fade-out on the first selection.
	 */
	public RelativeLayout prestoredLayout;
	/**
	 * 0 means no tile has been picked yet. Values 1 to 6 follow the order of the six tile cases in
	 * onClick and choose the branch in the reset, Verify and Enter logic.
	 */
	public int menuSelected = 0;
	/**
	 * The highlighted tile. When another tile is picked, this one gets menubackBitmap as its
	 * background again.
	 */
	public ImageView preStoredMenu;
	/**
	 * Loaded from the same resource name that every tile gets in loadContainer, so it is used to
	 * give a tile its normal look back after the highlight.
	 */
	public Bitmap menubackBitmap;
	public ImageView aaIntotxtImgView,aadevidetxtImgView,amntxtImgView;
	
	public TextView lawOfExpoTxtView;
	public TextView wtabtTxtView;
	public TextView negativeTxtView;
	public TextView holdtrueTxtView;
	
	/**
	 * True while the left menu is on screen. It becomes false only when the step 103 slide-out
	 * translation ends, and slidemenubtn sets it back to true at once.
	 */
	public Boolean leftMenuVisible = true;
	public RelativeLayout taponlawLayout;
	public ImageView taponlawImgView;
	public TextView taponlawtextView;
	public ImageView aaIntoImgView;
	public ImageView aadevideImgView;
	public ImageView amnImgView;
	public ImageView abdevideImgView;
	public ImageView abIntoImgView;
	public ImageView a0ImgView;
	
	public CustomView(Context context) {
		super(context);
		
		ResourceUtil.lessonPrefix="cbse_g08_s01_l12";	
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);				
		// The layout is inflated without a parent and then added as the only child, so every later
		// findViewById on this view searches inside it.
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s01_l12_t02_sc01, null);		
		addView(rootContainer);
		
		// Must be assigned before loadContainer runs. initKeyboard, which loadContainer calls,
		// passes this field to createKey to build each key TextView.
		this.context = context;
		loadContainer();
		
		// Starts the two-clip audio chain. Step 1 queues the second clip when it completes, and
		// step 2 sets isAudioFinish.
		playMyAudio(1, "cbse_g08_s01_l12_02_sc01_1a", 0);

		// Step -1 gets no follow-up in animationListener. Step 1 starts the title sequence of step
		// 101, step 102, step 2 and step 3 once this 200 ms fade-in ends after its 3000 ms delay.
		fadeInAnim(-1, lawOfExpoTxtView, 0, 1, 200, 3000);
		fadeInAnim(1, holdtrueTxtView, 0, 1, 200, 3000);
		
		ResourceUtil.forceGcAndNotify();
		
		// When the screen is destroyed, the view's disposable resources and the shared media
		// player are released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
						
			@Override
			public void onScreenDestroy() {
				CustomView.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
	}
	
	/**
	 * Looks up every view, gives it its background, stroke or bitmap, attaches listeners and
	 * TextWatchers, and builds the keypad last. The watchers are attached after all the fields
	 * they write are assigned, because each watcher body reads those fields when it fires.
	 */
	private void loadContainer(){
		amnequaltoimgview = (ImageView) findViewById(R.id.amnequaltoimgview);
		ResourceUtil.setBackgroundCompat(amnequaltoimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_05_02")));
		
		slidetouchlayout = (RelativeLayout) findViewById(R.id.slidetouchlayout);
		// A tap on this area hides the left menu through the slidetouchlayout case in onClick.
		slidetouchlayout.setOnClickListener(this);
		
		menubackBitmap = ResourceUtil.getPngBitmap("t2_01_02");
		
		lawOfExpoTxtView = (TextView) findViewById(R.id.lawOfExpoTxtView);
		holdtrueTxtView = (TextView) findViewById(R.id.holdtrueTxtView);
		wtabtTxtView = (TextView) findViewById(R.id.wtabtTxtView);
		negativeTxtView = (TextView) findViewById(R.id.negativeTxtView);
		
		taponlawLayout = (RelativeLayout) findViewById(R.id.taponlawLayout);
		taponlawImgView = (ImageView) findViewById(R.id.taponlawImgView);
		taponlawImgView.setRotation(45.0f);
		taponlawtextView = (TextView) findViewById(R.id.taponlawtextView);
		// The corner radius here is converted from dp. Calls made straight to
		// drawRoundcornerRectStroke elsewhere pass raw pixel values.
		drawRoundcornerRect(taponlawtextView, "#464646", ResourceUtil.getDpAsPixelX(4));
		
		leftmenuLayout = (RelativeLayout) findViewById(R.id.leftmenuLayout);
		ResourceUtil.setBackgroundCompat(leftmenuLayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_01")));
		
		aaIntoImgView = (ImageView) findViewById(R.id.aaIntoImgView);
		ResourceUtil.setBackgroundCompat(aaIntoImgView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_02")));
		aaIntoImgView.setOnClickListener(this);
		
		aadevideImgView = (ImageView) findViewById(R.id.aadevideImgView);
		ResourceUtil.setBackgroundCompat(aadevideImgView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_02")));
		aadevideImgView.setOnClickListener(this);
		
		aadevidetxtImgView = (ImageView) findViewById(R.id.aadevidetxtImgView);
		ResourceUtil.setBackgroundCompat(aadevidetxtImgView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_06")));
		
		amnImgView = (ImageView) findViewById(R.id.amnImgView);
		ResourceUtil.setBackgroundCompat(amnImgView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_02")));
		amnImgView.setOnClickListener(this);
		
		amntxtImgView = (ImageView) findViewById(R.id.amntxtImgView);
		ResourceUtil.setBackgroundCompat(amntxtImgView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_07")));
		
		abIntoImgView = (ImageView) findViewById(R.id.abIntoImgView);
		ResourceUtil.setBackgroundCompat(abIntoImgView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_02")));
		abIntoImgView.setOnClickListener(this);
		
		ResourceUtil.setBackgroundCompat(findViewById(R.id.abIntotxtImgView), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_08")));
		
		abdevideImgView = (ImageView) findViewById(R.id.abdevideImgView);
		ResourceUtil.setBackgroundCompat(abdevideImgView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_02")));
		abdevideImgView.setOnClickListener(this);
		
		ResourceUtil.setBackgroundCompat(findViewById(R.id.abdevidetxtImgView), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_09")));
		
		a0ImgView = (ImageView) findViewById(R.id.a0ImgView);
		ResourceUtil.setBackgroundCompat(a0ImgView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_02")));
		a0ImgView.setOnClickListener(this);
		
		ResourceUtil.setBackgroundCompat(findViewById(R.id.a0txtImgView), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_10")));
		
		slidemenubtn = (Button) findViewById(R.id.slidemenubtn);
		ResourceUtil.setBackgroundCompat(slidemenubtn, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_13")));
		slidemenubtn.setOnClickListener(this);
		
		topMenuDisplayLayout = (RelativeLayout) findViewById(R.id.mkRelativeLayout1);
		ResourceUtil.setBackgroundCompat(topMenuDisplayLayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_11")));
		
		formulaexpimageView = (ImageView) findViewById(R.id.formulaexpimageView1);
		ResourceUtil.setBackgroundCompat(formulaexpimageView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_06")));
		
		multiplyimgview = (ImageView) findViewById(R.id.multiplyimgview);
		ResourceUtil.setBackgroundCompat(multiplyimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_05_01")));
		
		equaltoimgview = (ImageView) findViewById(R.id.equaltoimgview);
		ResourceUtil.setBackgroundCompat(equaltoimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_05_02")));
		
		scrollInstructiontextview = (TextView) findViewById(R.id.scrollInstructiontextview);
		menuhinttxtview = (TextView) findViewById(R.id.amnhinttxtview);
		
		verifyBtn = (Button) findViewById(R.id.verifyBtn);
		ResourceUtil.setBackgroundCompat(verifyBtn, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_05_04")));
		verifyBtn.setOnClickListener(this);
		
		tryanothernumberBtn = (Button) findViewById(R.id.tryanothernumberBtn);
		ResourceUtil.setBackgroundCompat(tryanothernumberBtn, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_05_03")));
		tryanothernumberBtn.setOnClickListener(this);
		
		keyboardbtn = (Button) findViewById(R.id.keyboardbtn);
		ResourceUtil.setBackgroundCompat(keyboardbtn, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_01")));
		// The keypad toggle uses a touch listener and not a click listener, so that it can swap
		// the pressed and released images on ACTION_DOWN and ACTION_UP.
		keyboardbtn.setOnTouchListener(new KeyBoardBtnTouchListener());
		
		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		ResourceUtil.setBackgroundCompat(keypadLayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_07")));
		
		keypadCol1 = (LinearLayout) findViewById(R.id.keypadCol1);
		keypadCol2 = (LinearLayout) findViewById(R.id.keypadCol2);
		keypadCol3 = (LinearLayout) findViewById(R.id.keypadCol3);
		
		upperCoverlayout = (RelativeLayout) findViewById(R.id.upperCoverlayout);
		// The cover takes taps until onClick sets it non-clickable after the audio has finished.
		upperCoverlayout.setClickable(true);
		upperCoverlayout.setOnClickListener(this);
		
		mnintodisplayLayout = (RelativeLayout) findViewById(R.id.mnintodisplayLayout);
		
		a1edittext = (EditText) findViewById(R.id.a1edittext);
		drawRoundcornerRectStroke(a1edittext, "#FFFFFF", 4, "#CECEBF", 1);
		a1edittext.setHintTextColor(Color.parseColor("#235CFF"));
		a1edittext.setOnTouchListener(new EditTextTouchListener());
		// Together with the custom selection callback, this keeps the system copy and paste menu
		// from opening on the typed fields.
		a1edittext.setLongClickable(false);
		a1edittext.setOnFocusChangeListener(new EditTextFocusChangeListner());
		a1edittext.setCustomSelectionActionModeCallback(new MyCustomSelectionActionModeCallback());
		
		n1edittextview = (EditText) findViewById(R.id.n1edittextview);
		drawRoundcornerRectStroke(n1edittextview, "#FFFFFF", 4, "#CECEBF", 1);
		n1edittextview.setHintTextColor(Color.parseColor("#235CFF"));
		n1edittextview.setOnTouchListener(new EditTextTouchListener());
		n1edittextview.setLongClickable(false);
		n1edittextview.setOnFocusChangeListener(new EditTextFocusChangeListner());
		n1edittextview.setCustomSelectionActionModeCallback(new MyCustomSelectionActionModeCallback());
		
		// No touch, focus or selection listeners are attached. Its text is written by the a1
		// watcher.
		a2edittext = (EditText) findViewById(R.id.a2edittext);
		drawRoundcornerRectStroke(a2edittext, "#20FFFFFF", 4, "#CECEBF", 1);
		a2edittext.setHintTextColor(Color.parseColor("#E84900"));
		
		n2edittextview = (EditText) findViewById(R.id.n2edittextview);
		drawRoundcornerRectStroke(n2edittextview, "#FFFFFF", 4, "#CECEBF", 1);
		n2edittextview.setHintTextColor(Color.parseColor("#E84900"));
		n2edittextview.setOnTouchListener(new EditTextTouchListener());
		n2edittextview.setLongClickable(false);
		n2edittextview.setOnFocusChangeListener(new EditTextFocusChangeListner());
		n2edittextview.setCustomSelectionActionModeCallback(new MyCustomSelectionActionModeCallback());
		
		a3edittext = (EditText) findViewById(R.id.a3edittext);
		drawRoundcornerRectStroke(a3edittext, "#20FFFFFF", 4, "#CECEBF", 1);
		a3edittext.setHintTextColor(Color.parseColor("#383838"));
		
		n3edittextview = (EditText) findViewById(R.id.n3edittextview);
		n3edittextview.setHintTextColor(Color.parseColor("#383838"));
		drawRoundcornerRectStroke(n3edittextview, "#20FFFFFF", 4, "#CECEBF", 1);
		
		// Copies a1 into both mirror fields. Those fields have no watchers of their own, so the
		// copy does not set off further updates.
		TextWatcher a1Watcher = new TextWatcher() {
			@Override
			public void afterTextChanged(Editable editable) {
				a2edittext.setText(editable.toString());
				a3edittext.setText(editable.toString());
			}

			@Override
			public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
		};
		a1edittext.addTextChangedListener(a1Watcher);
		
		// n3 = n1 + n2
		TextWatcher n1Watcher = new TextWatcher() {
			@Override
			public void afterTextChanged(Editable editable) {
				// Keeps n3 equal to n1 + n2. A field that is empty or holds only "-" counts as 0.
				// When both fields are in that state, n3 is cleared. Example: n1 "3" and n2 ""
				// gives n3 "3"; n1 "-" and n2 "2" gives 0 + 2, so n3 is "2".
				String txt = editable.toString();
				String otherTxt = n2edittextview.getText().toString();
				int value;
				// A lone "-" is excluded because Integer.parseInt would throw on it, and the
				// keypad lets the user type a minus sign before a digit.
				if(txt.length() > 0 && !txt.equalsIgnoreCase("-")){
					value = Integer.parseInt(txt);
				}else{
					value = 0;
				}
				// The other field is read fresh on each change, so it does not matter which of the
				// two fields the user edits first.
				if(otherTxt.length() > 0 && !otherTxt.equalsIgnoreCase("-")){
					int sum = Integer.parseInt(otherTxt) + value;
					n3edittextview.setText("" + sum);
				}else if(txt.length() > 0 && !txt.equalsIgnoreCase("-")){
					n3edittextview.setText("" + value);
				}else{
					n3edittextview.setText("");
				}
			}

			@Override
			public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
		};
		n1edittextview.addTextChangedListener(n1Watcher);
		
		// Mirror of the n1 watcher with the roles swapped, so n3 is always the sum whichever field
		// changed last.
		TextWatcher n2Watcher = new TextWatcher() {
			@Override
			public void afterTextChanged(Editable editable) {
				String txt = editable.toString();
				String otherTxt = n1edittextview.getText().toString();
				int value;
				if(txt.length() > 0 && !txt.equalsIgnoreCase("-")){
					value = Integer.parseInt(txt);
				}else{
					value = 0;
				}
				if(otherTxt.length() > 0 && !otherTxt.equalsIgnoreCase("-")){
					int sum = Integer.parseInt(otherTxt) + value;
					n3edittextview.setText("" + sum);
				}else if(txt.length() > 0 && !txt.equalsIgnoreCase("-")){
					n3edittextview.setText("" + value);
				}else{
					n3edittextview.setText("");
				}
			}

			@Override
			public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
		};
		n2edittextview.addTextChangedListener(n2Watcher);
		
		expandtextimgview1 = (ImageView) findViewById(R.id.expandtextimgview1);
		expandtextimgview2 = (ImageView) findViewById(R.id.expandtextimgview2);
		expandtextimgview3 = (ImageView) findViewById(R.id.expandtextimgview3);
		expandtextimgview4 = (ImageView) findViewById(R.id.expandtextimgview4);
		expandtextimgview5 = (ImageView) findViewById(R.id.expandtextimgview5);
		expandtextimgview6 = (ImageView) findViewById(R.id.expandtextimgview6);
		
		// Returning false leaves the touch to the scroll view, so scrolling still works; the
		// listener only hides the scroll hint on the first touch.
		findViewById(R.id.horizontalScrollView1).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(scrollInstructiontextview.getVisibility() == View.VISIBLE){
					scrollInstructiontextview.setVisibility(View.INVISIBLE);
				}
				return false;
			}
		});
		
		// The area that holds the rendered formula images. It stays hidden until Verify fades it
		// in.
		scrolltoplayout = (RelativeLayout) findViewById(R.id.scrolltoplayout);
		drawRoundcornerRect(scrolltoplayout, "#FFFFFF", 6);
		
		mndevideequaltoimgview = (ImageView) findViewById(R.id.mndevideequaltoimgview);
		ResourceUtil.setBackgroundCompat(mndevideequaltoimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_05_02")));
		
		imageView2 = (ImageView) findViewById(R.id.imageView2);
		ResourceUtil.setBackgroundCompat(imageView2, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_04")));
		
		mndevidedisplayLayout = (RelativeLayout) findViewById(R.id.mndevidedisplayLayout);
		
		mndevidea1edittext = (EditText) findViewById(R.id.mndevidea1edittext);
		drawRoundcornerRectStroke(mndevidea1edittext, "#FFFFFF", 4, "#CECEBF", 1);
		mndevidea1edittext.setHintTextColor(Color.parseColor("#235CFF"));
		mndevidea1edittext.setOnTouchListener(new EditTextTouchListener());
		mndevidea1edittext.setOnFocusChangeListener(new EditTextFocusChangeListner());
		mndevidea1edittext.setLongClickable(false);
		mndevidea1edittext.setCustomSelectionActionModeCallback(new MyCustomSelectionActionModeCallback());
		
		mndeviden1edittextview = (EditText) findViewById(R.id.mndeviden1edittextview);
		drawRoundcornerRectStroke(mndeviden1edittextview, "#FFFFFF", 4, "#CECEBF", 1);
		mndeviden1edittextview.setHintTextColor(Color.parseColor("#235CFF"));
		mndeviden1edittextview.setOnTouchListener(new EditTextTouchListener());
		mndeviden1edittextview.setOnFocusChangeListener(new EditTextFocusChangeListner());
		mndeviden1edittextview.setLongClickable(false);
		mndeviden1edittextview.setCustomSelectionActionModeCallback(new MyCustomSelectionActionModeCallback());
		
		mndevidea2edittext = (EditText) findViewById(R.id.mndevidea2edittext);
		drawRoundcornerRectStroke(mndevidea2edittext, "#20FFFFFF", 4, "#CECEBF", 1);
		mndevidea2edittext.setHintTextColor(Color.parseColor("#E84900"));
		
		mndeviden2edittextview = (EditText) findViewById(R.id.mndeviden2edittextview);
		drawRoundcornerRectStroke(mndeviden2edittextview, "#FFFFFF", 4, "#CECEBF", 1);
		mndeviden2edittextview.setHintTextColor(Color.parseColor("#E84900"));
		mndeviden2edittextview.setOnTouchListener(new EditTextTouchListener());
		mndeviden2edittextview.setOnFocusChangeListener(new EditTextFocusChangeListner());
		mndeviden2edittextview.setLongClickable(false);
		mndeviden2edittextview.setCustomSelectionActionModeCallback(new MyCustomSelectionActionModeCallback());
		
		mndevidea3edittext = (EditText) findViewById(R.id.mndevidea3edittext);
		drawRoundcornerRectStroke(mndevidea3edittext, "#20FFFFFF", 4, "#CECEBF", 1);
		mndevidea3edittext.setHintTextColor(Color.parseColor("#383838"));
		
		mndeviden3edittextview = (EditText) findViewById(R.id.mndeviden3edittextview);
		drawRoundcornerRectStroke(mndeviden3edittextview, "#20FFFFFF", 4, "#CECEBF", 1);
		mndeviden3edittextview.setHintTextColor(Color.parseColor("#383838"));
		
		// Copies a1 into the two mirror fields, which have no watchers of their own.
		TextWatcher mndevidea1Watcher = new TextWatcher() {
			@Override
			public void afterTextChanged(Editable editable) {
				mndevidea2edittext.setText(editable.toString());
				mndevidea3edittext.setText(editable.toString());
			}

			@Override
			public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
		};
		mndevidea1edittext.addTextChangedListener(mndevidea1Watcher);
		
		// n3 = n1 - n2
		TextWatcher mndeviden1Watcher = new TextWatcher() {
			@Override
			public void afterTextChanged(Editable editable) {
				// Keeps n3 equal to n1 - n2, with empty or "-" taken as 0. When n2 is valid the
				// difference is always shown. Example: n1 "" and n2 "2" gives 0 - 2, so n3 is
				// "-2". When n2 is invalid, n3 shows n1, or is cleared if n1 is invalid too.
				String txt = editable.toString();
				String otherTxt = mndeviden2edittextview.getText().toString();
				int value;
				if(txt.length() > 0 && !txt.equalsIgnoreCase("-")){
					value = Integer.parseInt(txt);
				}else{
					value = 0;
				}
				if(otherTxt.length() > 0 && !otherTxt.equalsIgnoreCase("-")){
					value -= Integer.parseInt(otherTxt);
				}else if(txt.length() <= 0 || txt.equalsIgnoreCase("-")){
					// The early return stops the final setText, which would otherwise write "0"
					// over the cleared field.
					mndeviden3edittextview.setText("");
					return;
				}
				mndeviden3edittextview.setText("" + value);
			}

			@Override
			public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
		};
		mndeviden1edittextview.addTextChangedListener(mndeviden1Watcher);
		
		TextWatcher mndeviden2Watcher = new TextWatcher() {
			@Override
			public void afterTextChanged(Editable editable) {
				String txt = editable.toString();
				String otherTxt = mndeviden1edittextview.getText().toString();
				int value;
				if(txt.length() > 0 && !txt.equalsIgnoreCase("-")){
					value = Integer.parseInt(txt);
				}else{
					value = 0;
				}
				if(otherTxt.length() > 0 && !otherTxt.equalsIgnoreCase("-")){
					int difference = Integer.parseInt(otherTxt) - value;
					mndeviden3edittextview.setText("" + difference);
				}else if(txt.length() > 0 && !txt.equalsIgnoreCase("-")){
					// n1 is empty here, so n1 - n2 reduces to the negated n2.
					mndeviden3edittextview.setText("" + (-value));
				}else{
					mndeviden3edittextview.setText("");
				}
			}

			@Override
			public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
		};
		mndeviden2edittextview.addTextChangedListener(mndeviden2Watcher);
		
		amndisplayLayout = (RelativeLayout) findViewById(R.id.amndisplayLayout);
		
		amna1edittext = (EditText) findViewById(R.id.amna1edittext);
		drawRoundcornerRectStroke(amna1edittext, "#FFFFFF", 4, "#CECEBF", 1);
		amna1edittext.setHintTextColor(Color.parseColor("#235CFF"));
		amna1edittext.setOnTouchListener(new EditTextTouchListener());
		amna1edittext.setOnFocusChangeListener(new EditTextFocusChangeListner());
		amna1edittext.setLongClickable(false);
		amna1edittext.setCustomSelectionActionModeCallback(new MyCustomSelectionActionModeCallback());
		
		amnn1edittextview = (EditText) findViewById(R.id.amnn1edittextview);
		drawRoundcornerRectStroke(amnn1edittextview, "#FFFFFF", 4, "#CECEBF", 1);
		amnn1edittextview.setHintTextColor(Color.parseColor("#235CFF"));
		amnn1edittextview.setOnTouchListener(new EditTextTouchListener());
		amnn1edittextview.setOnFocusChangeListener(new EditTextFocusChangeListner());
		amnn1edittextview.setLongClickable(false);
		amnn1edittextview.setCustomSelectionActionModeCallback(new MyCustomSelectionActionModeCallback());
		
		amnn2edittextview = (EditText) findViewById(R.id.amnn2edittextview);
		drawRoundcornerRectStroke(amnn2edittextview, "#FFFFFF", 4, "#CECEBF", 1);
		amnn2edittextview.setHintTextColor(Color.parseColor("#E84900"));
		amnn2edittextview.setOnTouchListener(new EditTextTouchListener());
		amnn2edittextview.setOnFocusChangeListener(new EditTextFocusChangeListner());
		amnn2edittextview.setLongClickable(false);
		amnn2edittextview.setCustomSelectionActionModeCallback(new MyCustomSelectionActionModeCallback());
		
		amna2edittext = (EditText) findViewById(R.id.amna2edittext);
		drawRoundcornerRectStroke(amna2edittext, "#20FFFFFF", 4, "#CECEBF", 1);
		amna2edittext.setHintTextColor(Color.parseColor("#383838"));
		
		amnmnedittextview = (EditText) findViewById(R.id.amnmnedittextview);
		drawRoundcornerRectStroke(amnmnedittextview, "#20FFFFFF", 4, "#CECEBF", 1);
		amnmnedittextview.setHintTextColor(Color.parseColor("#383838"));
		
		// The only copy target is a2, as this panel has no third base field.
		TextWatcher amna1Watcher = new TextWatcher() {
			@Override
			public void afterTextChanged(Editable editable) {
				amna2edittext.setText(editable.toString());
			}

			@Override
			public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
		};
		amna1edittext.addTextChangedListener(amna1Watcher);
		
		// mn = m * n
		TextWatcher amnn1Watcher = new TextWatcher() {
			@Override
			public void afterTextChanged(Editable editable) {
				// Keeps the mn field equal to n1 times n2. An empty or "-" field counts as 1, the
				// neutral value for multiplication. Example: n1 "3" and n2 "" gives 3; n1 "-2" and
				// n2 "4" gives -8; both empty clears the field.
				String txt = editable.toString();
				String otherTxt = amnn2edittextview.getText().toString();
				int value;
				if(txt.length() > 0 && !txt.equalsIgnoreCase("-")){
					value = Integer.parseInt(txt);
				}else{
					value = 1;
				}
				if(otherTxt.length() > 0 && !otherTxt.equalsIgnoreCase("-")){
					int product = Integer.parseInt(otherTxt) * value;
					amnmnedittextview.setText("" + product);
				}else if(txt.length() > 0 && !txt.equalsIgnoreCase("-")){
					amnmnedittextview.setText("" + value);
				}else{
					amnmnedittextview.setText("");
				}
			}

			@Override
			public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
		};
		amnn1edittextview.addTextChangedListener(amnn1Watcher);
		
		// Mirror of the n1 watcher, so the product is right whichever exponent changed last.
		TextWatcher amnn2Watcher = new TextWatcher() {
			@Override
			public void afterTextChanged(Editable editable) {
				String txt = editable.toString();
				String otherTxt = amnn1edittextview.getText().toString();
				int value;
				if(txt.length() > 0 && !txt.equalsIgnoreCase("-")){
					value = Integer.parseInt(txt);
				}else{
					value = 1;
				}
				if(otherTxt.length() > 0 && !otherTxt.equalsIgnoreCase("-")){
					int product = Integer.parseInt(otherTxt) * value;
					amnmnedittextview.setText("" + product);
				}else if(txt.length() > 0 && !txt.equalsIgnoreCase("-")){
					amnmnedittextview.setText("" + value);
				}else{
					amnmnedittextview.setText("");
				}
			}

			@Override
			public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
		};
		amnn2edittextview.addTextChangedListener(amnn2Watcher);
		
		abmdisplayLayout = (RelativeLayout) findViewById(R.id.abmdisplayLayout);
		
		abmmultiplyimgview = (ImageView) findViewById(R.id.abmmultiplyimgview);
		ResourceUtil.setBackgroundCompat(abmmultiplyimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_05_01")));
		
		abma1edittext = (EditText) findViewById(R.id.abma1edittext);
		drawRoundcornerRectStroke(abma1edittext, "#FFFFFF", 4, "#CECEBF", 1);
		abma1edittext.setHintTextColor(Color.parseColor("#235CFF"));
		abma1edittext.setOnTouchListener(new EditTextTouchListener());
		abma1edittext.setOnFocusChangeListener(new EditTextFocusChangeListner());
		abma1edittext.setLongClickable(false);
		abma1edittext.setCustomSelectionActionModeCallback(new MyCustomSelectionActionModeCallback());
		
		abmn1edittextview = (EditText) findViewById(R.id.abmn1edittextview);
		drawRoundcornerRectStroke(abmn1edittextview, "#FFFFFF", 4, "#CECEBF", 1);
		abmn1edittextview.setHintTextColor(Color.parseColor("#235CFF"));
		abmn1edittextview.setOnTouchListener(new EditTextTouchListener());
		abmn1edittextview.setLongClickable(false);
		abmn1edittextview.setOnFocusChangeListener(new EditTextFocusChangeListner());
		abmn1edittextview.setCustomSelectionActionModeCallback(new MyCustomSelectionActionModeCallback());
		
		abma2edittext = (EditText) findViewById(R.id.abma2edittext);
		drawRoundcornerRectStroke(abma2edittext, "#FFFFFF", 4, "#CECEBF", 1);
		abma2edittext.setHintTextColor(Color.parseColor("#E84900"));
		abma2edittext.setOnTouchListener(new EditTextTouchListener());
		abma2edittext.setLongClickable(false);
		// On this panel a2 is a typed base, so it gets the full set of listeners. The mirror a2
		// fields on other panels get none.
		abma2edittext.setTextIsSelectable(false);
		abma2edittext.setOnFocusChangeListener(new EditTextFocusChangeListner());
		abma2edittext.setCustomSelectionActionModeCallback(new MyCustomSelectionActionModeCallback());
		
		abmn2edittextview = (EditText) findViewById(R.id.abmn2edittextview);
		drawRoundcornerRectStroke(abmn2edittextview, "#20FFFFFF", 4, "#CECEBF", 1);
		abmn2edittextview.setHintTextColor(Color.parseColor("#E84900"));
		
		abma3edittext = (EditText) findViewById(R.id.abma3edittext);
		drawRoundcornerRectStroke(abma3edittext, "#20FFFFFF", 4, "#CECEBF", 1);
		abma3edittext.setHintTextColor(Color.parseColor("#383838"));
		
		abmn3edittextview = (EditText) findViewById(R.id.abmn3edittextview);
		drawRoundcornerRectStroke(abmn3edittextview, "#20FFFFFF", 4, "#CECEBF", 1);
		abmn3edittextview.setHintTextColor(Color.parseColor("#383838"));
		
		// a3 = a1 * a2
		TextWatcher abma1Watcher = new TextWatcher() {
			@Override
			public void afterTextChanged(Editable editable) {
				// Keeps a3 equal to a1 times a2, with an empty or "-" base taken as 1. Example: a1
				// "2" and a2 "-3" gives "-6"; a1 "2" and a2 "" gives "2".
				String txt = editable.toString();
				String otherTxt = abma2edittext.getText().toString();
				int value;
				if(txt.length() > 0 && !txt.equalsIgnoreCase("-")){
					value = Integer.parseInt(txt);
				}else{
					value = 1;
				}
				if(otherTxt.length() > 0 && !otherTxt.equalsIgnoreCase("-")){
					int product = Integer.parseInt(otherTxt) * value;
					abma3edittext.setText("" + product);
				}else if(txt.length() > 0 && !txt.equalsIgnoreCase("-")){
					abma3edittext.setText("" + value);
				}else{
					abma3edittext.setText("");
				}
			}

			@Override
			public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
		};
		abma1edittext.addTextChangedListener(abma1Watcher);
		
		// Copies the single exponent into both mirror exponent fields.
		TextWatcher abmn1Watcher = new TextWatcher() {
			@Override
			public void afterTextChanged(Editable editable) {
				abmn2edittextview.setText(editable.toString());
				abmn3edittextview.setText(editable.toString());
			}

			@Override
			public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
		};
		abmn1edittextview.addTextChangedListener(abmn1Watcher);
		
		// Mirror of the a1 watcher, so a3 follows whichever base changed last.
		TextWatcher abma2Watcher = new TextWatcher() {
			@Override
			public void afterTextChanged(Editable editable) {
				String txt = editable.toString();
				String otherTxt = abma1edittext.getText().toString();
				int value;
				if(txt.length() > 0 && !txt.equalsIgnoreCase("-")){
					value = Integer.parseInt(txt);
				}else{
					value = 1;
				}
				if(otherTxt.length() > 0 && !otherTxt.equalsIgnoreCase("-")){
					int product = Integer.parseInt(otherTxt) * value;
					abma3edittext.setText("" + product);
				}else if(txt.length() > 0 && !txt.equalsIgnoreCase("-")){
					abma3edittext.setText("" + value);
				}else{
					abma3edittext.setText("");
				}
			}

			@Override
			public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
		};
		abma2edittext.addTextChangedListener(abma2Watcher);
		
		abmdevidedisplayLayout = (RelativeLayout) findViewById(R.id.abmdevidedisplayLayout);
		
		abmdevidea1edittext = (EditText) findViewById(R.id.abmdevidea1edittext);
		abmdevidea1edittext.setHintTextColor(Color.parseColor("#235CFF"));
		drawRoundcornerRectStroke(abmdevidea1edittext, "#FFFFFF", 4, "#CECEBF", 1);
		abmdevidea1edittext.setOnTouchListener(new EditTextTouchListener());
		abmdevidea1edittext.setOnFocusChangeListener(new EditTextFocusChangeListner());
		abmdevidea1edittext.setLongClickable(false);
		abmdevidea1edittext.setCustomSelectionActionModeCallback(new MyCustomSelectionActionModeCallback());
		
		abmdeviden1edittextview = (EditText) findViewById(R.id.abmdeviden1edittextview);
		abmdeviden1edittextview.setHintTextColor(Color.parseColor("#235CFF"));
		drawRoundcornerRectStroke(abmdeviden1edittextview, "#FFFFFF", 4, "#CECEBF", 1);
		abmdeviden1edittextview.setOnTouchListener(new EditTextTouchListener());
		abmdeviden1edittextview.setLongClickable(false);
		abmdeviden1edittextview.setOnFocusChangeListener(new EditTextFocusChangeListner());
		abmdeviden1edittextview.setCustomSelectionActionModeCallback(new MyCustomSelectionActionModeCallback());
		
		abmdevidea2edittext = (EditText) findViewById(R.id.abmdevidea2edittext);
		abmdevidea2edittext.setHintTextColor(Color.parseColor("#E84900"));
		drawRoundcornerRectStroke(abmdevidea2edittext, "#FFFFFF", 4, "#CECEBF", 1);
		abmdevidea2edittext.setOnTouchListener(new EditTextTouchListener());
		abmdevidea2edittext.setOnFocusChangeListener(new EditTextFocusChangeListner());
		abmdevidea2edittext.setLongClickable(false);
		abmdevidea2edittext.setCustomSelectionActionModeCallback(new MyCustomSelectionActionModeCallback());
		
		abmdeviden2edittextview = (EditText) findViewById(R.id.abmdeviden2edittextview);
		drawRoundcornerRectStroke(abmdeviden2edittextview, "#20FFFFFF", 4, "#CECEBF", 1);
		abmdeviden2edittextview.setHintTextColor(Color.parseColor("#E84900"));
		
		abmdevidea3edittext = (EditText) findViewById(R.id.abmdevidea3edittext);
		drawRoundcornerRectStroke(abmdevidea3edittext, "#20FFFFFF", 4, "#CECEBF", 1);
		abmdevidea3edittext.setHintTextColor(Color.parseColor("#383838"));
		
		abmdeviden3edittextview = (EditText) findViewById(R.id.abmdeviden3edittextview);
		drawRoundcornerRectStroke(abmdeviden3edittextview, "#20FFFFFF", 4, "#CECEBF", 1);
		abmdeviden3edittextview.setHintTextColor(Color.parseColor("#383838"));
		
		abmdevidea4edittext = (EditText) findViewById(R.id.abmdevidea4edittext);
		drawRoundcornerRectStroke(abmdevidea4edittext, "#20FFFFFF", 4, "#CECEBF", 1);
		abmdevidea4edittext.setHintTextColor(Color.parseColor("#383838"));
		
		// The three watchers on this panel only copy text: a1 to a3, n1 to n2 and n3, and a2 to
		// a4.
		TextWatcher abmdevidea1Watcher = new TextWatcher() {
			@Override
			public void afterTextChanged(Editable editable) {
				abmdevidea3edittext.setText(editable.toString());
			}

			@Override
			public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
		};
		abmdevidea1edittext.addTextChangedListener(abmdevidea1Watcher);
		
		TextWatcher abmdeviden1Watcher = new TextWatcher() {
			@Override
			public void afterTextChanged(Editable editable) {
				abmdeviden2edittextview.setText(editable.toString());
				abmdeviden3edittextview.setText(editable.toString());
			}

			@Override
			public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
		};
		abmdeviden1edittextview.addTextChangedListener(abmdeviden1Watcher);
		
		TextWatcher abmdevidea2Watcher = new TextWatcher() {
			@Override
			public void afterTextChanged(Editable editable) {
				abmdevidea4edittext.setText(editable.toString());
			}

			@Override
			public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
		};
		abmdevidea2edittext.addTextChangedListener(abmdevidea2Watcher);
		
		a0displayLayout = (RelativeLayout) findViewById(R.id.a0displayLayout);
		
		a0a1edittext = (EditText) findViewById(R.id.a0a1edittext);
		drawRoundcornerRectStroke(a0a1edittext, "#FFFFFF", 4, "#CECEBF", 1);
		a0a1edittext.setHintTextColor(Color.parseColor("#235CFF"));
		a0a1edittext.setOnTouchListener(new EditTextTouchListener());
		a0a1edittext.setOnFocusChangeListener(new EditTextFocusChangeListner());
		a0a1edittext.setLongClickable(false);
		a0a1edittext.setCustomSelectionActionModeCallback(new MyCustomSelectionActionModeCallback());
		
		a0n1edittextview = (EditText) findViewById(R.id.a0n1edittextview);
		// Gets only a stroke, with no listeners, so the keypad never targets it.
		drawRoundcornerRectStroke(a0n1edittextview, "#FFFFFF", 4, "#B0BEC5", 1);
		
		abmequaltoimgview = (ImageView) findViewById(R.id.abmequaltoimgview);
		ResourceUtil.setBackgroundCompat(abmequaltoimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_05_02")));
		
		imageView3 = (ImageView) findViewById(R.id.imageView3);
		ResourceUtil.setBackgroundCompat(imageView3, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_04")));
		
		abmdevideequaltoimgview = (ImageView) findViewById(R.id.abmdevideequaltoimgview);
		ResourceUtil.setBackgroundCompat(abmdevideequaltoimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_05_02")));
		
		imageView4 = (ImageView) findViewById(R.id.imageView4);
		ResourceUtil.setBackgroundCompat(imageView4, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_03")));
		
		a0equaltoimgview = (ImageView) findViewById(R.id.a0equaltoimgview);
		ResourceUtil.setBackgroundCompat(a0equaltoimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_05_02")));
		
		aaIntotxtImgView = (ImageView) findViewById(R.id.aaIntotxtImgView);
		ResourceUtil.setBackgroundCompat(aaIntotxtImgView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_05")));
		
		// Called last because it focuses a1edittext and fills the three keypad columns, all of
		// which are assigned above.
		initKeyboard();
	}
	
	/**
	 * Dispatches on view id. The six tile cases share one sequence and differ only in their
	 * fields, panel, formula image and hint text. The remaining cases handle the menu slide, the
	 * intro cover, the reset and verification.
	 */
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		// Tile 1: a^m times a^n. The fields are enabled again because a completed Enter disables
		// them.
		case R.id.aaIntoImgView:
			
			a1edittext.setEnabled(true);
			n1edittextview.setEnabled(true);
			n2edittextview.setEnabled(true);
			
			expandtextimgview1.setImageBitmap(null);
			expandtextimgview2.setImageBitmap(null);
			expandtextimgview3.setImageBitmap(null);
			expandtextimgview4.setImageBitmap(null);
			expandtextimgview5.setImageBitmap(null);
			expandtextimgview6.setImageBitmap(null);
			
			
			// Clearing the inputs runs their watchers, which also clears the mirror and result
			// fields. This happens before requestFocus, so the focus listener stores an empty
			// modStr and a caret at 0.
			a1edittext.setText("");
			n1edittextview.setText("");
			n2edittextview.setText("");
			
			a1edittext.requestFocus();
			
			// Gives the previous tile back its normal background before the new one gets a solid
			// highlight.
			if(preStoredMenu != null){
				ResourceUtil.setBackgroundCompat(preStoredMenu, new BitmapDrawable(getResources(), menubackBitmap));
			}
		
			drawRect(aaIntoImgView, "#00BFFF");
			
			preStoredMenu = aaIntoImgView;
			
			// The menu is only translated by a view animation, which moves how it is drawn and not
			// where it receives touches. The tiles are made non-clickable so taps where they used
			// to be do nothing.
			makeMenuNotClickable();
			
			// Step 103 slides the menu from x 0 to -250 dp over 200 ms. When the translation ends
			// it sets leftMenuVisible to false.
			animSet(103, leftmenuLayout, 1, 1, 200, 0, 0, ResourceUtil.getDpAsPixelX(-250), 0, 0);
				
			// Fades out the panel of the previous selection. prestoredLayout is null only on the
			// first pick.
			if(prestoredLayout != null){
				fadeInAnim(-1, prestoredLayout, 1, 0, 200, 0);
			}
			
			prestoredLayout = mnintodisplayLayout;
		
			if(topMenuDisplayLayout.getVisibility() == View.INVISIBLE){
				fadeInAnim(-1, topMenuDisplayLayout, 0, 1, 200, 0);
			}
		
			ResourceUtil.setBackgroundCompat(formulaexpimageView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_05")));
			
			menuhinttxtview.setText("Enter any value for a, m and n and verify the property");
			
			if(menuhinttxtview.getVisibility() == View.INVISIBLE){
				fadeInAnim(-1, menuhinttxtview, 0, 1, 100, 0);
			}
		
			if(mnintodisplayLayout.getVisibility() == View.INVISIBLE){
				// Steps 4 and 5 have no branch in animationListener, so this is a plain 200 ms
				// fade-in.
				fadeInAnim(4, mnintodisplayLayout, 0, 1, 200, 0);
			}
			
			
			if(keyboardbtn.getVisibility() == View.INVISIBLE){
				ResourceUtil.animateScaleFade(keyboardbtn, ResourceUtil.getDpAsPixelX(50), ResourceUtil.getDpAsPixelX(50), 0, 1, 100, 0);
			}
			
			// Set before the buttons are hidden. The reset and Verify branches read this value to
			// pick this panel's fields.
			menuSelected = 1;
			
			// The action buttons are hidden so that Verify comes back only after Enter completes a
			// full set of inputs.
			if(tryanothernumberBtn.getVisibility() == View.VISIBLE){
				ResourceUtil.animateScaleFade(tryanothernumberBtn, ResourceUtil.getDpAsPixelX(128), ResourceUtil.getDpAsPixelX(52), 1, 0, 200, 0);
			}
			
			if(verifyBtn.getVisibility() == View.VISIBLE){
				ResourceUtil.animateScaleFade(verifyBtn, ResourceUtil.getDpAsPixelX(88), ResourceUtil.getDpAsPixelX(64), 1, 0, 200, 0);
			}
			
			if(slidemenubtn.getVisibility() == View.INVISIBLE){
				slidemenubtn.setVisibility(View.VISIBLE);
			}
		
			break;
			
		// Tile 2: a^m divided by a^n. Same sequence as tile 1, and it also hides the scroll hint
		// left over from an earlier verification.
		case R.id.aadevideImgView:
			
			mndevidea1edittext.setEnabled(true);
			mndeviden1edittextview.setEnabled(true);
			mndeviden2edittextview.setEnabled(true);
			
			mndevidea1edittext.setText("");
			mndeviden1edittextview.setText("");
			mndeviden2edittextview.setText("");
			
			mndevidea1edittext.requestFocus();
			
			expandtextimgview1.setImageBitmap(null);
			expandtextimgview2.setImageBitmap(null);
			expandtextimgview3.setImageBitmap(null);
			expandtextimgview4.setImageBitmap(null);
			expandtextimgview5.setImageBitmap(null);
			expandtextimgview6.setImageBitmap(null);
			
			if(scrollInstructiontextview.getVisibility() == View.VISIBLE){
				scrollInstructiontextview.setVisibility(View.INVISIBLE);
			}
			
			if(preStoredMenu != null){
				ResourceUtil.setBackgroundCompat(preStoredMenu, new BitmapDrawable(getResources(), menubackBitmap));
			}
			
			drawRect(aadevideImgView, "#00BFFF");
			
			preStoredMenu = aadevideImgView;
			
			makeMenuNotClickable();
			
			animSet(103, leftmenuLayout, 1, 1, 200, 0, 0, ResourceUtil.getDpAsPixelX(-250), 0, 0);
				
			if(prestoredLayout != null){
				fadeInAnim(-1, prestoredLayout, 1, 0, 200, 0);
			}
			
			prestoredLayout = mndevidedisplayLayout;
		
			if(topMenuDisplayLayout.getVisibility() == View.INVISIBLE){
				fadeInAnim(-1, topMenuDisplayLayout, 0, 1, 200, 0);
			}
		
			ResourceUtil.setBackgroundCompat(formulaexpimageView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_06")));
			
			menuhinttxtview.setText("Enter any value for a, m and n and verify the property");
			
			if(menuhinttxtview.getVisibility() == View.INVISIBLE){
				fadeInAnim(-1, menuhinttxtview, 0, 1, 100, 0);
			}
		
			if(mndevidedisplayLayout.getVisibility() == View.INVISIBLE){
				fadeInAnim(5, mndevidedisplayLayout, 0, 1, 200, 0);
			}
			
			if(keyboardbtn.getVisibility() == View.INVISIBLE){
				ResourceUtil.animateScaleFade(keyboardbtn, ResourceUtil.getDpAsPixelX(50), ResourceUtil.getDpAsPixelX(50), 0, 1, 100, 0);
			}
			
			menuSelected = 2;
			
			if(tryanothernumberBtn.getVisibility() == View.VISIBLE){
				ResourceUtil.animateScaleFade(tryanothernumberBtn, ResourceUtil.getDpAsPixelX(128), ResourceUtil.getDpAsPixelX(52), 1, 0, 200, 0);
			}
			
			if(verifyBtn.getVisibility() == View.VISIBLE){
				ResourceUtil.animateScaleFade(verifyBtn, ResourceUtil.getDpAsPixelX(88), ResourceUtil.getDpAsPixelX(64), 1, 0, 200, 0);
			}
			
			if(slidemenubtn.getVisibility() == View.INVISIBLE){
				slidemenubtn.setVisibility(View.VISIBLE);
			}
		
			break;
			
		// Tile 3: power of a power. Same sequence, using the amn fields and panel.
		case R.id.amnImgView:
			
			amna1edittext.setEnabled(true);
			amnn1edittextview.setEnabled(true);
			amnn2edittextview.setEnabled(true);
			
			amna1edittext.setText("");
			amnn1edittextview.setText("");
			amnn2edittextview.setText("");
			
			amna1edittext.requestFocus();
			
			expandtextimgview1.setImageBitmap(null);
			expandtextimgview2.setImageBitmap(null);
			expandtextimgview3.setImageBitmap(null);
			expandtextimgview4.setImageBitmap(null);
			expandtextimgview5.setImageBitmap(null);
			expandtextimgview6.setImageBitmap(null);
			
			if(scrollInstructiontextview.getVisibility() == View.VISIBLE){
				scrollInstructiontextview.setVisibility(View.INVISIBLE);
			}
			
			if(preStoredMenu != null){
				ResourceUtil.setBackgroundCompat(preStoredMenu, new BitmapDrawable(getResources(), menubackBitmap));
			}
		
			drawRect(amnImgView, "#00BFFF");
			
			preStoredMenu = amnImgView;
			
			makeMenuNotClickable();
			
			animSet(103, leftmenuLayout, 1, 1, 200, 0, 0, ResourceUtil.getDpAsPixelX(-250), 0, 0);
				
			if(prestoredLayout != null){
				fadeInAnim(-1, prestoredLayout, 1, 0, 200, 0);
			}
			
			prestoredLayout = amndisplayLayout;
		
			if(topMenuDisplayLayout.getVisibility() == View.INVISIBLE){
				fadeInAnim(-1, topMenuDisplayLayout, 0, 1, 200, 0);
			}
		
			ResourceUtil.setBackgroundCompat(formulaexpimageView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_07")));
			
			menuhinttxtview.setText("Enter any value for a, m and n and verify the property");
			
			if(menuhinttxtview.getVisibility() == View.INVISIBLE){
				fadeInAnim(-1, menuhinttxtview, 0, 1, 100, 0);
			}
		
			if(amndisplayLayout.getVisibility() == View.INVISIBLE){
				fadeInAnim(5, amndisplayLayout, 0, 1, 200, 0);
			}
			
			
			if(keyboardbtn.getVisibility() == View.INVISIBLE){
				ResourceUtil.animateScaleFade(keyboardbtn, ResourceUtil.getDpAsPixelX(50), ResourceUtil.getDpAsPixelX(50), 0, 1, 100, 0);
			}
			
			menuSelected = 3;
	
			if(tryanothernumberBtn.getVisibility() == View.VISIBLE){
				ResourceUtil.animateScaleFade(tryanothernumberBtn, ResourceUtil.getDpAsPixelX(128), ResourceUtil.getDpAsPixelX(52), 1, 0, 200, 0);
			}
			
			if(verifyBtn.getVisibility() == View.VISIBLE){
				ResourceUtil.animateScaleFade(verifyBtn, ResourceUtil.getDpAsPixelX(88), ResourceUtil.getDpAsPixelX(64), 1, 0, 200, 0);
			}
			
			if(slidemenubtn.getVisibility() == View.INVISIBLE){
				slidemenubtn.setVisibility(View.VISIBLE);
			}
		
			break;
			
		// Tile 4: product of two bases with one exponent. The fields enabled and cleared are a1,
		// n1 and a2, since the second base is typed on this panel.
		case R.id.abIntoImgView:
			
			abma1edittext.setEnabled(true);
			abmn1edittextview.setEnabled(true);
			abma2edittext.setEnabled(true);
			
			abma1edittext.setText("");
			abmn1edittextview.setText("");
			abma2edittext.setText("");
			
			abma1edittext.requestFocus();
			
			expandtextimgview1.setImageBitmap(null);
			expandtextimgview2.setImageBitmap(null);
			expandtextimgview3.setImageBitmap(null);
			expandtextimgview4.setImageBitmap(null);
			expandtextimgview5.setImageBitmap(null);
			expandtextimgview6.setImageBitmap(null);
			
			if(scrollInstructiontextview.getVisibility() == View.VISIBLE){
				scrollInstructiontextview.setVisibility(View.INVISIBLE);
			}
			
			if(preStoredMenu != null){
				ResourceUtil.setBackgroundCompat(preStoredMenu, new BitmapDrawable(getResources(), menubackBitmap));
			}
		
			drawRect(abIntoImgView, "#00BFFF");
			
			preStoredMenu = abIntoImgView;
			
			makeMenuNotClickable();
			
			animSet(103, leftmenuLayout, 1, 1, 200, 0, 0, ResourceUtil.getDpAsPixelX(-250), 0, 0);
				
			if(prestoredLayout != null){
				fadeInAnim(-1, prestoredLayout, 1, 0, 200, 0);
			}
			
			prestoredLayout = abmdisplayLayout;
		
			if(topMenuDisplayLayout.getVisibility() == View.INVISIBLE){
				fadeInAnim(-1, topMenuDisplayLayout, 0, 1, 200, 0);
			}
		
			ResourceUtil.setBackgroundCompat(formulaexpimageView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_08")));
			
			menuhinttxtview.setText("Enter any value for a, b and m and verify the property");
			
			if(menuhinttxtview.getVisibility() == View.INVISIBLE){
				fadeInAnim(-1, menuhinttxtview, 0, 1, 100, 0);
			}
		
			if(abmdisplayLayout.getVisibility() == View.INVISIBLE){
				fadeInAnim(5, abmdisplayLayout, 0, 1, 200, 0);
			}
			
			if(keyboardbtn.getVisibility() == View.INVISIBLE){
				ResourceUtil.animateScaleFade(keyboardbtn, ResourceUtil.getDpAsPixelX(50), ResourceUtil.getDpAsPixelX(50), 0, 1, 100, 0);
			}
			
			menuSelected = 4;
			
			if(tryanothernumberBtn.getVisibility() == View.VISIBLE){
				ResourceUtil.animateScaleFade(tryanothernumberBtn, ResourceUtil.getDpAsPixelX(128), ResourceUtil.getDpAsPixelX(52), 1, 0, 200, 0);
			}
			
			if(verifyBtn.getVisibility() == View.VISIBLE){
				ResourceUtil.animateScaleFade(verifyBtn, ResourceUtil.getDpAsPixelX(88), ResourceUtil.getDpAsPixelX(64), 1, 0, 200, 0);
			}
			
			if(slidemenubtn.getVisibility() == View.INVISIBLE){
				slidemenubtn.setVisibility(View.VISIBLE);
			}
		
			break;
			
		// Tile 5: quotient of two bases with one exponent. Same sequence, using the abmdevide
		// fields.
		case R.id.abdevideImgView:
			
			abmdevidea1edittext.setEnabled(true);
			abmdeviden1edittextview.setEnabled(true);
			abmdevidea2edittext.setEnabled(true);
			
			abmdevidea1edittext.setText("");
			abmdeviden1edittextview.setText("");
			abmdevidea2edittext.setText("");
			
			abmdevidea1edittext.requestFocus();
			
			expandtextimgview1.setImageBitmap(null);
			expandtextimgview2.setImageBitmap(null);
			expandtextimgview3.setImageBitmap(null);
			expandtextimgview4.setImageBitmap(null);
			expandtextimgview5.setImageBitmap(null);
			expandtextimgview6.setImageBitmap(null);
			
			if(scrollInstructiontextview.getVisibility() == View.VISIBLE){
				scrollInstructiontextview.setVisibility(View.INVISIBLE);
			}
			
			if(preStoredMenu != null){
				ResourceUtil.setBackgroundCompat(preStoredMenu, new BitmapDrawable(getResources(), menubackBitmap));
			}
		
			drawRect(abdevideImgView, "#00BFFF");
			
			preStoredMenu = abdevideImgView;
			
			makeMenuNotClickable();
			
			animSet(103, leftmenuLayout, 1, 1, 200, 0, 0, ResourceUtil.getDpAsPixelX(-250), 0, 0);
				
			if(prestoredLayout != null){
				fadeInAnim(-1, prestoredLayout, 1, 0, 200, 0);
			}
			
			prestoredLayout = abmdevidedisplayLayout;
		
			if(topMenuDisplayLayout.getVisibility() == View.INVISIBLE){
				fadeInAnim(-1, topMenuDisplayLayout, 0, 1, 200, 0);
			}
		
			ResourceUtil.setBackgroundCompat(formulaexpimageView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_09")));
			
			menuhinttxtview.setText("Enter any value for a, b and m and verify the property");
			
			if(menuhinttxtview.getVisibility() == View.INVISIBLE){
				fadeInAnim(-1, menuhinttxtview, 0, 1, 100, 0);
			}
		
			if(abmdevidedisplayLayout.getVisibility() == View.INVISIBLE){
				fadeInAnim(5, abmdevidedisplayLayout, 0, 1, 200, 0);
			}
			
			if(keyboardbtn.getVisibility() == View.INVISIBLE){
				ResourceUtil.animateScaleFade(keyboardbtn, ResourceUtil.getDpAsPixelX(50), ResourceUtil.getDpAsPixelX(50), 0, 1, 100, 0);
			}
			
			menuSelected = 5;
			
			if(tryanothernumberBtn.getVisibility() == View.VISIBLE){
				ResourceUtil.animateScaleFade(tryanothernumberBtn, ResourceUtil.getDpAsPixelX(128), ResourceUtil.getDpAsPixelX(52), 1, 0, 200, 0);
			}
			
			if(verifyBtn.getVisibility() == View.VISIBLE){
				ResourceUtil.animateScaleFade(verifyBtn, ResourceUtil.getDpAsPixelX(88), ResourceUtil.getDpAsPixelX(64), 1, 0, 200, 0);
			}
			
			if(slidemenubtn.getVisibility() == View.INVISIBLE){
				slidemenubtn.setVisibility(View.VISIBLE);
			}
		
			break;

		// Tile 6 has a single input, so only that field is enabled, cleared and focused.
		case R.id.a0ImgView:
			
			a0a1edittext.setEnabled(true);
			
			a0a1edittext.setText("");
			
			a0a1edittext.requestFocus();
			
			if(scrollInstructiontextview.getVisibility() == View.VISIBLE){
				scrollInstructiontextview.setVisibility(View.INVISIBLE);
			}
			
			
			expandtextimgview1.setImageBitmap(null);
			expandtextimgview2.setImageBitmap(null);
			expandtextimgview3.setImageBitmap(null);
			expandtextimgview4.setImageBitmap(null);
			expandtextimgview5.setImageBitmap(null);
			expandtextimgview6.setImageBitmap(null);
			
			if(preStoredMenu != null){
				ResourceUtil.setBackgroundCompat(preStoredMenu, new BitmapDrawable(getResources(), menubackBitmap));
			}
		
			drawRect(a0ImgView, "#00BFFF");
			
			preStoredMenu = a0ImgView;
			
			makeMenuNotClickable();
			
			animSet(103, leftmenuLayout, 1, 1, 200, 0, 0, ResourceUtil.getDpAsPixelX(-250), 0, 0);
				
			if(prestoredLayout != null){
				fadeInAnim(-1, prestoredLayout, 1, 0, 200, 0);
			}
			
			prestoredLayout = a0displayLayout;
		
			if(topMenuDisplayLayout.getVisibility() == View.INVISIBLE){
				fadeInAnim(-1, topMenuDisplayLayout, 0, 1, 200, 0);
			}
		
			ResourceUtil.setBackgroundCompat(formulaexpimageView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_10")));
			
			menuhinttxtview.setText("Enter any value for a and verify the property");
			
			if(menuhinttxtview.getVisibility() == View.INVISIBLE){
				fadeInAnim(-1, menuhinttxtview, 0, 1, 100, 0);
			}
		
			if(a0displayLayout.getVisibility() == View.INVISIBLE){
				fadeInAnim(5, a0displayLayout, 0, 1, 200, 0);
			}
			
			if(keyboardbtn.getVisibility() == View.INVISIBLE){
				ResourceUtil.animateScaleFade(keyboardbtn, ResourceUtil.getDpAsPixelX(50), ResourceUtil.getDpAsPixelX(50), 0, 1, 100, 0);
			}
			
			menuSelected = 6;
		
			if(tryanothernumberBtn.getVisibility() == View.VISIBLE){
				ResourceUtil.animateScaleFade(tryanothernumberBtn, ResourceUtil.getDpAsPixelX(128), ResourceUtil.getDpAsPixelX(52), 1, 0, 200, 0);
			}
			
			if(verifyBtn.getVisibility() == View.VISIBLE){
				ResourceUtil.animateScaleFade(verifyBtn, ResourceUtil.getDpAsPixelX(88), ResourceUtil.getDpAsPixelX(64), 1, 0, 200, 0);
			}
			
			if(slidemenubtn.getVisibility() == View.INVISIBLE){
				slidemenubtn.setVisibility(View.VISIBLE);
			}
		
			break;
			
		// Brings the menu back. The tiles become clickable first. The flag is set right away,
		// while the slide out sets it only when its animation ends.
		case R.id.slidemenubtn :
			makeMenuClickable();
			
			if(!leftMenuVisible){
				// Step -1003 has no branch in animSet's end listener; it translates from -250 dp
				// back to 0.
				animSet(-1003, leftmenuLayout, 1, 1, 200, 0, ResourceUtil.getDpAsPixelX(-250), 0, 0, 0);
				leftMenuVisible = true;
				
				if(slidemenubtn.getVisibility() == View.VISIBLE){
					slidemenubtn.setVisibility(View.INVISIBLE);
				}
			}
			break;
			
		// Hides the menu if it is showing. Taps during the 200 ms slide start the slide again,
		// because the flag changes only when the slide ends.
		case R.id.slidetouchlayout :
			
			if(leftMenuVisible){
				makeMenuNotClickable();
				animSet(103, leftmenuLayout, 1, 1, 200, 0, 0, ResourceUtil.getDpAsPixelX(-250), 0, 0);
				
			}
			
			if(slidemenubtn.getVisibility() == View.INVISIBLE){
				slidemenubtn.setVisibility(View.VISIBLE);
			}
			break;	

		// Taps are ignored until both intro clips have finished. After that the cover and the tap
		// hint fade out, and the cover stops taking clicks.
		case R.id.upperCoverlayout :
			
			if(isAudioFinish){
				fadeInAnim(-1, taponlawLayout, 1, 0, 200, 0);
				
				fadeInAnim(-1, upperCoverlayout, 1, 0, 200, 0);
				upperCoverlayout.setClickable(false);
				
			}
			break;
			
		// Clears the current panel for a new attempt without changing which tile is selected.
		case R.id.tryanothernumberBtn :
			
			if(tryanothernumberBtn.getVisibility() == View.VISIBLE){
				ResourceUtil.animateScaleFade(tryanothernumberBtn, ResourceUtil.getDpAsPixelX(128), ResourceUtil.getDpAsPixelX(52), 1, 0, 200, 0);
			}
			
			if(scrollInstructiontextview.getVisibility() == View.VISIBLE){
				scrollInstructiontextview.setVisibility(View.INVISIBLE);
			}
			
			if(leftMenuVisible){
				makeMenuNotClickable();
				animSet(103, leftmenuLayout, 1, 1, 200, 0, 0, ResourceUtil.getDpAsPixelX(-250), 0, 0);
				
				if(slidemenubtn.getVisibility() == View.INVISIBLE){
					slidemenubtn.setVisibility(View.VISIBLE);
				}
			}
			
			// Each branch empties the inputs, focuses the first field and points the keypad at it,
			// then refreshes the key states. Before a tile is picked, menuSelected is 0 and no
			// branch runs.
			if(menuSelected == 1){
				a1edittext.setText("");
				n1edittextview.setText("");
				n2edittextview.setText("");
				
				a1edittext.requestFocus();
				
				// Read after setText and requestFocus, so the caret index is 0 for the emptied
				// field.
				cursorPos = a1edittext.getSelectionStart();
				modEditTxt = a1edittext;
				modStr = modEditTxt.getText().toString();
				enableDisableKeys();
				
				a1edittext.setEnabled(true);
				n1edittextview.setEnabled(true);
				n2edittextview.setEnabled(true);
				
			}else if(menuSelected == 2){
				mndevidea1edittext.setEnabled(true);
				mndeviden1edittextview.setEnabled(true);
				mndeviden2edittextview.setEnabled(true);
				
				mndevidea1edittext.setText("");
				mndeviden1edittextview.setText("");
				mndeviden2edittextview.setText("");
				
				mndevidea1edittext.requestFocus();
				
				cursorPos = mndevidea1edittext.getSelectionStart();
				modEditTxt = mndevidea1edittext;
				modStr = modEditTxt.getText().toString();
				enableDisableKeys();
			}else if(menuSelected == 3){
				amna1edittext.setEnabled(true);
				amnn1edittextview.setEnabled(true);
				amnn2edittextview.setEnabled(true);
				
				amna1edittext.setText("");
				amnn1edittextview.setText("");
				amnn2edittextview.setText("");
				
				amna1edittext.requestFocus();
				
				cursorPos = amna1edittext.getSelectionStart();
				modEditTxt = amna1edittext;
				modStr = modEditTxt.getText().toString();
				enableDisableKeys();
			}else if(menuSelected == 4){
				abma1edittext.setEnabled(true);
				abmn1edittextview.setEnabled(true);
				abma2edittext.setEnabled(true);
				
				abma1edittext.setText("");
				abmn1edittextview.setText("");
				abma2edittext.setText("");
				
				abma1edittext.requestFocus();
				
				cursorPos = abma1edittext.getSelectionStart();
				modEditTxt = abma1edittext;
				modStr = modEditTxt.getText().toString();
				enableDisableKeys();
			}else if(menuSelected == 5){
				abmdevidea1edittext.setEnabled(true);
				abmdeviden1edittextview.setEnabled(true);
				abmdevidea2edittext.setEnabled(true);
				
				abmdevidea1edittext.setText("");
				abmdeviden1edittextview.setText("");
				abmdevidea2edittext.setText("");
				
				abmdevidea1edittext.requestFocus();
				
				cursorPos = abmdevidea1edittext.getSelectionStart();
				modEditTxt = abmdevidea1edittext;
				modStr = modEditTxt.getText().toString();
				enableDisableKeys();
			}else if(menuSelected == 6){
				a0a1edittext.setEnabled(true);
				a0a1edittext.setText("");
				
				a0a1edittext.requestFocus();
				
				cursorPos = a0a1edittext.getSelectionStart();
				modEditTxt = a0a1edittext;
				modStr = modEditTxt.getText().toString();
			}
			
			expandtextimgview1.setImageBitmap(null);
			expandtextimgview2.setImageBitmap(null);
			expandtextimgview3.setImageBitmap(null);
			expandtextimgview4.setImageBitmap(null);
			expandtextimgview5.setImageBitmap(null);
			expandtextimgview6.setImageBitmap(null);
			
			break;
			
		// Builds the identity from the typed values as LaTeX strings, renders each string to a
		// bitmap and shows the bitmaps side by side. The scroll hint appears when their total
		// width is too large.
		case R.id.verifyBtn :
			
			if(leftMenuVisible){
				makeMenuNotClickable();
				animSet(103, leftmenuLayout, 1, 1, 200, 0, 0, ResourceUtil.getDpAsPixelX(-250), 0, 0);
				
				if(slidemenubtn.getVisibility() == View.INVISIBLE){
					slidemenubtn.setVisibility(View.VISIBLE);
				}
			}
			
			// Only the split branch of tile 3 sets this to false, for a negative outer exponent.
			boolean isPositive = true;
			// Holds the total rendered width. It stays 0 when the input is rejected, so the scroll
			// hint is not shown then.
			int textLength = 0;
			Bitmap textbitmap1,textbitmap2,textbitmap3,textbitmap4,textbitmap5,textbitmap6;
			
			if(menuSelected == 1){
				String a1txt = a1edittext.getText().toString();
				String n1txt = n1edittextview.getText().toString();
				String n2txt = n2edittextview.getText().toString();
				
				// Every operand must be present and more than a bare "-" before Integer.parseInt
				// runs.
				if(a1txt.length() > 0 && !a1txt.equalsIgnoreCase("-") 
						&& n1txt.length() > 0 && !n1txt.equalsIgnoreCase("-") 
						&& n2txt.length() > 0 && !n2txt.equalsIgnoreCase("-")){
					
					int a1 = Integer.parseInt(a1txt);
					int n1 = Integer.parseInt(n1txt);
					int n2 = Integer.parseInt(n2txt);
					
					// The three strings render as "( a×…×a ) × (", "a×…×a )" and "= a×…×a", with
					// colours n1, n2 and n3. Example: a 2, m 3, n -1 gives three 2s, one 1/2, and
					// 2 + (-1) = 1 copy of 2 on the right.
					String w = ViewHelper.joinStrings(ViewHelper.substringFromEnd(ViewHelper.pairBuilder(COLOR_DEFS, "( ").append(createString(a1, n1, "n1editcolor")).toString(), -8, 0), " ) \\times (}");
					String w1 = ViewHelper.joinStrings(ViewHelper.substringFromEnd(ViewHelper.startBuilder(COLOR_DEFS).append(createString(a1, n2, "n2editcolor")).toString(), -8, 0), " )}");
					String w2 = ViewHelper.joinStrings(ViewHelper.substringFromEnd(ViewHelper.pairBuilder(COLOR_DEFS, "= ").append(createString(a1, n1 + n2, "n3editcolor")).toString(), -8, 0), "}");
					
					textbitmap1 = processTexttoImage(w);
					expandtextimgview1.setImageBitmap(textbitmap1);
					textbitmap2 = processTexttoImage(w1);
					expandtextimgview2.setImageBitmap(textbitmap2);
					textbitmap3 = processTexttoImage(w2);
					expandtextimgview3.setImageBitmap(textbitmap3);
					
					// The widths of the three bitmaps are summed to decide if the row needs the
					// scroll hint.
					textLength = textbitmap1.getWidth()+ textbitmap2.getWidth()+textbitmap3.getWidth();
				}else{
					// Rejected input still falls through to the code after the branch chain, which
					// fades in the result area and swaps the Verify and try-another buttons.
					AppUtils.showToast(context,"Please enter valid number!",2, true);
				}
	
			}else if(menuSelected == 2){
				String a1txt = mndevidea1edittext.getText().toString();
				String n1txt = mndeviden1edittextview.getText().toString();
				String n2txt = mndeviden2edittextview.getText().toString();
				
				if(a1txt.length() > 0 && !a1txt.equalsIgnoreCase("-") 
						&& n1txt.length() > 0 && !n1txt.equalsIgnoreCase("-") 
						&& n2txt.length() > 0 && !n2txt.equalsIgnoreCase("-")){
				
					int a1 = Integer.parseInt(a1txt);
					int n1 = Integer.parseInt(n1txt);
					int n2 = Integer.parseInt(n2txt);
					
					// Each string drops its last 8 characters, exactly the " \times " after
					// createString's last term, then adds "}" to close the \mbox{ opened by
					// COLOR_DEFS.
					String w = ViewHelper.startBuilder(COLOR_DEFS).append(createString(a1, n1, "n1editcolor")).toString();
					w = w.substring(0, w.length() - 8) + "}";
					// The negated exponent writes a^-n as repeated reciprocals. Example: a 3, m 2,
					// n 5 gives 3×3, then five 1/3 terms, then m - n = -3 copies of 1/3 on the
					// right.
					String w1 = ViewHelper.pairBuilder(COLOR_DEFS, " \\times ").append(createString(a1, n2 * -1, "n2editcolor")).toString();
					w1 = w1.substring(0, w1.length() - 8) + "}";
					String w2 = ViewHelper.pairBuilder(COLOR_DEFS, " = ").append(createString(a1, n1 - n2, "n3editcolor")).toString();
					w2 = w2.substring(0, w2.length() - 8) + "}";
					
					textbitmap1 = processTexttoImage(w);
					expandtextimgview1.setImageBitmap(textbitmap1);
					textbitmap2 = processTexttoImage(w1);
					expandtextimgview2.setImageBitmap(textbitmap2);
					textbitmap3 = processTexttoImage(w2);
					expandtextimgview3.setImageBitmap(textbitmap3);
					
					textLength = textbitmap1.getWidth()+ textbitmap2.getWidth()+textbitmap3.getWidth();
				}else{
					AppUtils.showToast(context,"Please enter valid number!",2, true);
				}
			
			}else if(menuSelected == 3){
				String a1txt = amna1edittext.getText().toString();
				String n1txt = amnn1edittextview.getText().toString();
				String n2txt = amnn2edittextview.getText().toString();
				
				if(a1txt.length() > 0 && !a1txt.equalsIgnoreCase("-") 
						&& n1txt.length() > 0 && !n1txt.equalsIgnoreCase("-") 
						&& n2txt.length() > 0 && !n2txt.equalsIgnoreCase("-")){
				
					int a1 = Integer.parseInt(a1txt);
					int n1 = Integer.parseInt(n1txt);
					int n2 = Integer.parseInt(n2txt);
					
					// The product decides how long the right-hand side is. Example: m 4 and n 5
					// give mn 20.
					int mn = n1 * n2;
					
					// long expansions are split over several images
					if((mn < 0 ? mn * -1 : mn) > 12){
						
						// One copy of the inner power in parentheses, such as "( a×a×a×a )" for m
						// 4. The outer exponent repeats it.
						String baseStr = ViewHelper.joinStrings(ViewHelper.substringFromEnd(ViewHelper.startBuilder("( ").append(createString(a1, n1, "n1editcolor")).toString(), -8, 0), " )");
						
						// isPositive chooses which form createStringBaseString uses: parentheses
						// and reciprocals for a negative outer exponent, plain repetition
						// otherwise.
						if(n2 < 0){
							isPositive = false;
						}
						
						// The repetitions of the outer power are split into two images. Java
						// division truncates toward zero. Example: n 5 gives 2 and 3; n -5 gives
						// -2 and -3, each written as reciprocals.
						int halfN2 = n2 / 2;
						String s1 = ViewHelper.joinStrings(ViewHelper.substringFromEnd(ViewHelper.startBuilder(COLOR_DEFS).append(createStringBaseString(baseStr, halfN2, isPositive, "n3editcolor")).toString(), -8, 0), "}");
						String s2 = ViewHelper.joinStrings(ViewHelper.substringFromEnd(ViewHelper.pairBuilder(COLOR_DEFS, "\\times ").append(createStringBaseString(baseStr, n2 - halfN2, isPositive, "n3editcolor")).toString(), -8, 0), "}");
						
						// The mn copies of a on the right side are spread over four images.
						// Example: mn 20 gives 5, 5, 5 and 20 - 15 = 5. mn -15 gives -3, -3, -3
						// and -6, which still adds up to -15.
						int quarterMn = mn / 4;
						String s3 = ViewHelper.joinStrings(ViewHelper.substringFromEnd(ViewHelper.pairBuilder(COLOR_DEFS, "= ").append(createString(a1, quarterMn, "n3editcolor")).toString(), -8, 0), "}");
						String s4 = ViewHelper.joinStrings(ViewHelper.substringFromEnd(ViewHelper.pairBuilder(COLOR_DEFS, "\\times ").append(createString(a1, quarterMn, "n3editcolor")).toString(), -8, 0), "}");
						String s5 = ViewHelper.substringFromEnd(ViewHelper.pairBuilder(COLOR_DEFS, "\\times ").append(createString(a1, quarterMn, "n3editcolor")).toString(), -8, 0) + "}";
						// The last image takes the remainder, so the four pieces always add up to
						// mn even when mn is not a multiple of 4.
						String s6 = ViewHelper.substringFromEnd(COLOR_DEFS + "\\times " + createString(a1, mn - 3 * quarterMn, "n3editcolor"), -8, 0) + "}";
						
						textbitmap1 = processTexttoImage(s1);
						expandtextimgview1.setImageBitmap(textbitmap1);
						textbitmap2 = processTexttoImage(s2);
						expandtextimgview2.setImageBitmap(textbitmap2);
						textbitmap3 = processTexttoImage(s3);
						expandtextimgview3.setImageBitmap(textbitmap3);
						textbitmap4 = processTexttoImage(s4);
						expandtextimgview4.setImageBitmap(textbitmap4);
						textbitmap5 = processTexttoImage(s5);
						expandtextimgview5.setImageBitmap(textbitmap5);
						textbitmap6 = processTexttoImage(s6);
						expandtextimgview6.setImageBitmap(textbitmap6);
						
						// A fixed value replaces the summed bitmap widths, so the scroll-hint
						// check below sees 900.
						textLength = 900;
					}else{
						String baseStr = ViewHelper.joinStrings(ViewHelper.substringFromEnd(ViewHelper.startBuilder("( ").append(createString(a1, n1, "n1editcolor")).toString(), -8, 0), " )");
						// The one-image form builds the same expansion as the split branch, with
						// the negative form chosen when the outer exponent is below 0. When mn is
						// 0, createString returns a single "1" term.
						boolean positiveN2 = n2 < 0 ? false : isPositive;
						// One formula holds both sides: the outer power repeated n times, then "="
						// and a repeated mn times, closed by one brace for the \mbox{.
						String w = ViewHelper.joinStrings(ViewHelper.substringFromEnd(ViewHelper.pairBuilder(ViewHelper.substringFromEnd(ViewHelper.startBuilder(COLOR_DEFS).append(createStringBaseString(baseStr, n2, positiveN2, "n3editcolor")).toString(), -8, 0), "= ").append(createString(a1, mn, "n3editcolor")).toString(), -8, 0), "}");
						
						textbitmap1 = processTexttoImage(w);
						expandtextimgview1.setImageBitmap(textbitmap1);
						
						textLength = textbitmap1.getWidth();
					}
				}else{
					AppUtils.showToast(context,"Please enter valid number!",2, true);
				}
			}else if(menuSelected == 4){
				String a1txt = abma1edittext.getText().toString();
				String n1txt = abmn1edittextview.getText().toString();
				String a2txt = abma2edittext.getText().toString();
				
				if(a1txt.length() > 0 && !a1txt.equalsIgnoreCase("-") 
						&& n1txt.length() > 0 && !n1txt.equalsIgnoreCase("-") 
						&& a2txt.length() > 0 && !a2txt.equalsIgnoreCase("-")){
					
					int a1 = Integer.parseInt(a1txt);
					int n1 = Integer.parseInt(n1txt);
					int a2 = Integer.parseInt(a2txt);
					
					// Renders (a^m) × (b^m) = (ab)^m. Example: a 2, b -3, m 2 gives 2×2,
					// (-3)×(-3), and on the right (-6)×(-6), which gets parentheses because the
					// product is negative.
					String w = ViewHelper.joinStrings(ViewHelper.substringFromEnd(ViewHelper.pairBuilder(COLOR_DEFS, "(").append(createString(a1, n1, "n1editcolor")).toString(), -8, 0), " ) \\times  (}");
					String w1 = ViewHelper.joinStrings(ViewHelper.substringFromEnd(ViewHelper.startBuilder(COLOR_DEFS).append(createString(a2, n1, "n2editcolor")).toString(), -8, 0), ")}");
					String w2 = ViewHelper.joinStrings(ViewHelper.substringFromEnd(ViewHelper.pairBuilder(COLOR_DEFS, "= ").append(createString(a1 * a2, n1, "n3editcolor")).toString(), -8, 0), "}");
					
					textbitmap1 = processTexttoImage(w);
					expandtextimgview1.setImageBitmap(textbitmap1);
					textbitmap2 = processTexttoImage(w1);
					expandtextimgview2.setImageBitmap(textbitmap2);
					textbitmap3 = processTexttoImage(w2);
					expandtextimgview3.setImageBitmap(textbitmap3);
					
					textLength = textbitmap1.getWidth()+ textbitmap2.getWidth()+textbitmap3.getWidth();
				}else{
					
					AppUtils.showToast(context,"Please enter valid number!",2, true);
					
				}
			}else if(menuSelected == 5){
				String a1txt = abmdevidea1edittext.getText().toString();
				String n1txt = abmdeviden1edittextview.getText().toString();
				String a2txt = abmdevidea2edittext.getText().toString();
				
				if(a1txt.length() > 0 && !a1txt.equalsIgnoreCase("-") 
					 && n1txt.length() > 0 && !n1txt.equalsIgnoreCase("-") 
					 && a2txt.length() > 0 && !a2txt.equalsIgnoreCase("-")){	
					
					int a1 = Integer.parseInt(a1txt);
					int n1 = Integer.parseInt(n1txt);
					int a2 = Integer.parseInt(a2txt);
					
					// Renders a^m × b^-m = (a/b)^m. Example: a 2, b 3, m -2 gives two 1/2 terms,
					// 3×3, and two 3/2 fractions on the right, because a negative power flips the
					// fraction.
					String w = ViewHelper.joinStrings(ViewHelper.substringFromEnd(ViewHelper.startBuilder(COLOR_DEFS).append(createString(a1, n1, "n1editcolor")).toString(), -8, 0), " \\times }");
					String w1 = ViewHelper.startBuilder(COLOR_DEFS).append(createString(a2, n1 * -1, "n2editcolor")).toString();
					w1 = w1.substring(0, w1.length() - 8) + "}";
					String w2 = ViewHelper.pairBuilder(COLOR_DEFS, "= ").append(createStringDevidedBy(a1, a2, n1, "n3editcolor")).toString();
					w2 = w2.substring(0, w2.length() - 8) + "}";
					
					textbitmap1 = processTexttoImage(w);
					expandtextimgview1.setImageBitmap(textbitmap1);
					textbitmap2 = processTexttoImage(w1);
					expandtextimgview2.setImageBitmap(textbitmap2);
					textbitmap3 = processTexttoImage(w2);
					expandtextimgview3.setImageBitmap(textbitmap3);
					
					textLength = textbitmap1.getWidth()+ textbitmap2.getWidth()+textbitmap3.getWidth();
				
				}else{
					
					AppUtils.showToast(context,"Please enter valid number!",2, true);
					
				}
			}else if(menuSelected == 6){
				String a1txt = a0a1edittext.getText().toString();
				
				// The raw field text goes straight into the formula as a^1 × a^-1 = 1. The final
				// "}" closes the \mbox{ from COLOR_DEFS.
				String w1 = ViewHelper.joinStrings(ViewHelper.chainBuilder(COLOR_DEFS + " ", "\\[\\textcolor{n1editcolor}{", a1txt, "^1} \\times \\textcolor{n1editcolor}{", a1txt).append("^{-1}}\\] = 1").toString(), "}");
				
				textbitmap1 = processTexttoImage(w1);
				expandtextimgview1.setImageBitmap(textbitmap1);
				
				textLength = textbitmap1.getWidth();
			}
			
			
			// Above 879 dp the row is wider than the visible area, so the hint telling the user to
			// scroll is shown.
			if(textLength > ResourceUtil.getDpAsPixelX(879)){
				if(scrollInstructiontextview.getVisibility() == View.INVISIBLE){
					scrollInstructiontextview.setVisibility(View.VISIBLE);
				}
			}
			
			if(scrolltoplayout.getVisibility() == View.INVISIBLE){
				fadeInAnim(-10, scrolltoplayout, 0, 1, 200, 0);
			}
			
			// Verify is hidden with no visibility check. Enter brings it back after the next
			// complete set of inputs.
			ResourceUtil.animateScaleFade(verifyBtn, ResourceUtil.getDpAsPixelX(88), ResourceUtil.getDpAsPixelX(64), 1, 0, 200, 0);
			
			if(tryanothernumberBtn.getVisibility() == View.INVISIBLE){
				ResourceUtil.animateScaleFade(tryanothernumberBtn, ResourceUtil.getDpAsPixelX(128), ResourceUtil.getDpAsPixelX(52), 0, 1, 200, 0);
			}
			
			break;
		default:
			break;
		
		}
	
		
	}
	
	/**
	 * The size is assigned to the static TeXFormula.size just before the bitmap is made, so it
	 * holds for this render and for any later one.
	 */
	private Bitmap processTexttoImage(String text){
		TeXFormula formula = new TeXFormula(text);
		TeXFormula.size = formulaTextSize;
		return formula.createBitmap(0, Color.parseColor("#FFFFFF"), Color.parseColor("#383838"), getContext());
	}
	
	// Repeats the base "power" times as a product; negative powers use the reciprocal
	private String createString(int base, int power, String color){
		String result = "";
		// A negative base is wrapped in parentheses, or in \Bigg parentheses for fractions, so
		// that its minus sign is not read as subtraction.
		if(base < 0){
			if(power > 0){
				for(int i = 0; i < power; i++){
					result = result + "(\\textcolor{" + color + "}{" + base + "}) \\times ";
				}
				return result;
			}
			if(power < 0){
				int count = power * -1;
				for(int i = 0; i < count; i++){
					result = result + "\\Bigg(\\textcolor{" + color + "}{\\dfrac{1}{" + base + "}}\\Bigg) \\times ";
				}
				return result;
			}
		}else{
			if(power > 0){
				for(int i = 0; i < power; i++){
					result = result + "\\textcolor{" + color + "}{" + base + "} \\times ";
				}
				return result;
			}
			if(power < 0){
				int count = power * -1;
				for(int i = 0; i < count; i++){
					result = result + "\\textcolor{" + color + "}{\\dfrac{1}{" + base + "}} \\times ";
				}
				return result;
			}
		}
		// Reached only when power is 0. The result still ends in " \times " so callers can trim it
		// the same way.
		return ViewHelper.appendThreeStrings(new StringBuilder(), "\\textcolor{", color, "}{1} \\times ");
	}
	
	/**
	 * Works like createString, but the base is a LaTeX fragment that has already been built, such
	 * as a parenthesised inner power. The isPositive flag chooses the form, since the sign of a
	 * string base cannot be tested.
	 */
	private String createStringBaseString(String base, int power, boolean isPositive, String color){
		String result = "";
		if(!isPositive){
			if(power > 0){
				for(int i = 0; i < power; i++){
					result = ViewHelper.chainBuilder(result, "(\\textcolor{", color, "}{", base).append("}) \\times ").toString();
				}
				return result;
			}
			if(power < 0){
				int count = power * -1;
				for(int i = 0; i < count; i++){
					result = ViewHelper.appendThreeStrings(new StringBuilder().append(result).append("\\Bigg(\\textcolor{").append(color)
							.append("}{\\dfrac{").append(1), "}{", base, "}}\\Bigg) \\times ");
				}
				return result;
			}
		}else{
			if(power > 0){
				for(int i = 0; i < power; i++){
					result = ViewHelper.chainBuilder(result, "\\textcolor{", color, "}{", base).append("} \\times ").toString();
				}
				return result;
			}
			if(power < 0){
				int count = power * -1;
				for(int i = 0; i < count; i++){
					result = ViewHelper.appendThreeStrings(new StringBuilder().append(result).append("\\textcolor{").append(color)
							.append("}{\\dfrac{").append(1), "}{", base, "}} \\times ");
				}
				return result;
			}
		}
		return ViewHelper.appendThreeStrings(new StringBuilder(), "\\textcolor{", color, "}{1} \\times ");
	}
	
	// Repeats the fraction numerator/denominator "power" times; negative powers flip the fraction
	private String createStringDevidedBy(int numerator, int denominator, int power, String color){
		String result = "";
		if(numerator >= 0 && denominator >= 0){
			if(power > 0){
				for(int i = 0; i < power; i++){
					result = result + "\\textcolor{" + color + "}{\\dfrac{" + numerator + "}{" + denominator + "}} \\times ";
				}
				return result;
			}
			if(power < 0){
				int count = power * -1;
				for(int i = 0; i < count; i++){
					result = result + "\\textcolor{" + color + "}{\\dfrac{" + denominator + "}{" + numerator + "}} \\times ";
				}
				return result;
			}
		}else{
			if(power > 0){
				for(int i = 0; i < power; i++){
					result = result + "\\Bigg(\\textcolor{" + color + "}{\\dfrac{" + numerator + "}{" + denominator + "}}\\Bigg) \\times ";
				}
				return result;
			}
			if(power < 0){
				int count = power * -1;
				for(int i = 0; i < count; i++){
					result = result + "\\Bigg(\\textcolor{" + color + "}{\\dfrac{" + denominator + "}{" + numerator + "}}\\Bigg) \\times ";
				}
				return result;
			}
		}
		return ViewHelper.appendThreeStrings(new StringBuilder(), "\\textcolor{", color, "}{1} \\times ");
	}

	/**
	 * Greys out keys that would build invalid entries. The 0 key is disabled while a base field
	 * has focus. The minus key is disabled once the text has a "-". In the listed exponent fields,
	 * a "-" disables 0 and a "0" disables minus.
	 */
	private void enableDisableKeys() {
		
		// Id 1000 is the 0 key that initKeyboard creates. The null check skips the base rule if
		// that key is not in the hierarchy yet.
		View deleteView = findViewById(1000);
		
		if(deleteView != null){
			// The condition lists the typed base fields. Its negation means 0 is allowed only when
			// none of them has focus, so a base can never be 0.
			boolean isEditableFocus = !(a1edittext.hasFocus()||mndevidea1edittext.hasFocus()||amna1edittext.hasFocus()||abma1edittext.hasFocus()||abma2edittext.hasFocus()||abmdevidea1edittext.hasFocus()||abmdevidea2edittext.hasFocus()||a0a1edittext.hasFocus());
			
			ViewHelper.setChildEnabled(this, 1000, isEditableFocus,1000,isEditableFocus?1.0f:0.4f);
		}
		
		// One minus sign per field: once modStr has a "-", the minus key gets the disabled flag
		// and 0.4 alpha.
		if(modStr.contains("-")){
			ViewHelper.setChildEnabled(this, 1010, false,1010,0.4f);
		}else{
			ViewHelper.setChildEnabled(this, 1010, true,1010,1.0f);
		}
		
		// The exponent rules run after the general ones and can override them. Example: "-" in an
		// exponent field also disables 0, so "-0" cannot be typed.
		if(n1edittextview.hasFocus() ||  n2edittextview.hasFocus() || mndeviden1edittextview.hasFocus() || mndeviden2edittextview.hasFocus() || amnn1edittextview.hasFocus() || amnn2edittextview.hasFocus() || abmn1edittextview.hasFocus() || abmn2edittextview.hasFocus() || abmdeviden1edittextview.hasFocus()){
		
			// modStr holds at most two characters, so at most one of these two cases can apply.
			if(modStr.contains("-")){
				findViewById(1000).setEnabled(false);
				findViewById(1000).setAlpha(0.4f);
			}else if(modStr.contains("0")){
				findViewById(1010).setEnabled(false);
				findViewById(1010).setAlpha(0.4f);
			}else{
				return;
			}
		}
		
	}
	
	/**
	 * Creates the ten digit keys and the minus key as TextViews, styles the backspace and Enter
	 * images from the layout, and points the keypad at a1edittext with the keypad hidden.
	 */
	private void initKeyboard(){
		int dimens = 49;
		
		// digit keys get ids 1000-1009, the minus key 1010
		for(int i = 0; i < 10; ++i ){
			
			// Column by i mod 3: 0, 3, 6, 9 go to column 1, then 1, 4, 7 to column 2 and 2, 5, 8
			// to column 3. Example: i 4 gives id 1004 in column 2.
			LinearLayout column = keypadCol1;
			
			if(i == 1 || i == 4 || i == 7){
				column = keypadCol2;
			}else if(i == 2 || i == 5 || i == 8){
				column = keypadCol3;
			}
			
			createKey(column,i+1000,ResourceUtil.getDpAsPixelX(dimens),Color.parseColor("#383838"),String.valueOf(i));
			
		}
		
		// Added after 7, so the minus key sits at the bottom of column 2 beside 9 in column 1.
		createKey(keypadCol2,1010,ResourceUtil.getDpAsPixelX(dimens),Color.parseColor("#383838"),"-");
		
		ImageView bcksp = (ImageView)findViewById(R.id.imageViewBckSp);
		
		ResourceUtil.setBackgroundCompat(bcksp, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_11_14")));
		
		bcksp.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_08"));
		
		// Removing and adding back puts backspace after the keys created above, at the bottom of
		// column 3.
		keypadCol3.removeView(bcksp);
		keypadCol3.addView(bcksp);
		
		bcksp.setOnTouchListener(new KeypadTouchListener());
		
		ImageView enter = (ImageView)findViewById(R.id.imageViewEnter);
		
		ResourceUtil.setBackgroundCompat(enter, new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_11_16")));
		
		enter.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_09"));

		enter.setOnTouchListener(new KeypadTouchListener());
		
		// Sets up the default target for keypad presses before any tile has been picked.
		a1edittext.requestFocus();
		
		modEditTxt = a1edittext;
		
		modStr = "";
		
		// The keypad stays hidden until a field is touched or the keyboard button toggles it.
		keypadLayout.setVisibility(View.INVISIBLE);
		
		// Run once here so the key states match the empty a1edittext from the start.
		enableDisableKeys();
		
	}
	
	
	/**
	 * The id doubles as the key's value: id minus 1000 is the digit, and 1010 is the minus key, as
	 * KeypadTouchListener reads it.
	 */
	private void createKey(LinearLayout parentLayout, int id, int dimens, int txtColor,String text){
		
		// Keys 1000 to 1002 start each column and get a 10 dp top margin. The rest get 9 dp.
		int margin = ResourceUtil.getDpAsPixelX(id < 1003 ? 10 : 9);
		
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dimens,dimens);
		
		layoutParams.setMargins(0, margin, 0, 0);
		
		TextView txt = new TextView(context);
		txt.setText(text);
		txt.setTextColor(txtColor);
		txt.setId(id);
		ResourceUtil.setScaledTextSize(txt, ResourceUtil.getTextSizeForResolution(22));
		txt.setGravity(Gravity.CENTER);
		
		ResourceUtil.setBackgroundCompat(txt, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")));
		
		txt.setOnTouchListener(new KeypadTouchListener());

		parentLayout.addView(txt,layoutParams);
	}
	
	/**
	 * Handles every keypad key: digits, minus, backspace and Enter. Each key shows a pressed image
	 * on ACTION_DOWN; edits and navigation happen on ACTION_UP, and then modStr and the key states
	 * are refreshed.
	 */
	class KeypadTouchListener implements View.OnTouchListener{

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			
			// Enter has its own pressed image. All other keys share one.
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				int bId = v.getId();
				String imageName1 = "t1_11_15";
				
				if(bId == R.id.imageViewEnter ){
					imageName1 = "t1_11_17";
				}
				
				ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(imageName1)));
				
			}else if(event.getAction() == MotionEvent.ACTION_UP){
				
				// Any key release also slides the left menu away if it is showing, so the menu
				// never covers the fields being edited.
				if(leftMenuVisible){
					makeMenuNotClickable();
					animSet(103, leftmenuLayout, 1, 1, 200, 0, 0, ResourceUtil.getDpAsPixelX(-250), 0, 0);
					
					if(slidemenubtn.getVisibility() == View.INVISIBLE){
						slidemenubtn.setVisibility(View.VISIBLE);
					}
				}
				
				int bId = v.getId();
				
				
				// Backspace removes a character at the caret. The helper's return value becomes
				// the new caret.
				if(bId == R.id.imageViewBckSp){
					
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")));
					
					cursorPos = ResourceUtil.deleteCharAt(modEditTxt,cursorPos);
					modStr = modEditTxt.getText().toString();
					
				}else if(bId == R.id.imageViewEnter){
					
					// Enter. When all inputs of the panel are valid, it completes the entry.
					// Otherwise it moves focus to the next field, or shows a toast if the focused
					// field is empty or just "-".
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_16")));
					
					if(menuSelected == 1){
						
						
						// The all-valid check comes first, so Enter completes the entry from any
						// field once every input is filled.
						if(a1edittext.getText().toString().length()>0 && !a1edittext.getText().toString().equalsIgnoreCase("-") && n1edittextview.getText().toString().length()>0 && !n1edittextview.getText().toString().equalsIgnoreCase("-") && n2edittextview.getText().toString().length()>0 && !n2edittextview.getText().toString().equalsIgnoreCase("-") ){
							
							if(tryanothernumberBtn.getVisibility() == View.VISIBLE){
								ResourceUtil.animateScaleFade(tryanothernumberBtn, ResourceUtil.getDpAsPixelX(128), ResourceUtil.getDpAsPixelX(52), 1, 0, 200, 0);
							}
							
							
							if(verifyBtn.getVisibility() == View.INVISIBLE){
								ResourceUtil.animateScaleFade(verifyBtn, ResourceUtil.getDpAsPixelX(88), ResourceUtil.getDpAsPixelX(64), 0, 1, 200, 0);
							}
							
							if(keypadLayout.getVisibility() == View.VISIBLE){
								ResourceUtil.animateScaleFade(keypadLayout, ResourceUtil.getDpAsPixelX(192), ResourceUtil.getDpAsPixelX(312), 1, 0, 200, 0);
							}
							
							// Locking the inputs keeps the checked values in place until Verify, a
							// reset or a tile click enables them again.
							a1edittext.setEnabled(false);
							n1edittextview.setEnabled(false);
							n2edittextview.setEnabled(false);
							
						}else if(a1edittext.hasFocus()){
							
							// Moves from a to m only when a is valid. Here the three fields are
							// re-enabled and the target is updated, but enableDisableKeys runs
							// only once at the end of the handler.
							if(a1edittext.getText().toString().length()>0 && !a1edittext.getText().toString().equalsIgnoreCase("-") ){
								n1edittextview.requestFocus();
								
								modEditTxt = n1edittextview;
								cursorPos = modEditTxt.getSelectionStart();
								modStr = modEditTxt.getText().toString();
								a1edittext.setEnabled(true);
								n1edittextview.setEnabled(true);
								n2edittextview.setEnabled(true);
							}else{
								AppUtils.showToast(context,"Please enter valid number!",2, true);
							}
						}else if(n1edittextview.hasFocus()){
							// Moves from m to n. Key states are refreshed at once so the exponent
							// rules apply to n.
							if(n1edittextview.getText().toString().length()>0 && !n1edittextview.getText().toString().equalsIgnoreCase("-") ){
								n2edittextview.requestFocus();
								
								modEditTxt = n2edittextview;
								cursorPos = modEditTxt.getSelectionStart();
								modStr = modEditTxt.getText().toString();
								enableDisableKeys();
							}else{
								AppUtils.showToast(context,"Please enter valid number!",2, true);
							}
							
						}else if(n2edittextview.hasFocus()){
							// Reached with n valid but the set incomplete, so focus goes back to
							// the first missing input: m if a is valid, otherwise a.
							if(n2edittextview.getText().toString().length()>0 && !n2edittextview.getText().toString().equalsIgnoreCase("-") ){
								
								if(a1edittext.getText().toString().length() > 0 && !a1edittext.getText().toString().equalsIgnoreCase("-")){
									n1edittextview.requestFocus();
									
									modEditTxt = n1edittextview;
									cursorPos = modEditTxt.getSelectionStart();
									modStr = modEditTxt.getText().toString();
								}else{
									a1edittext.requestFocus();
									
									modEditTxt = a1edittext;
									cursorPos = modEditTxt.getSelectionStart();
									modStr = modEditTxt.getText().toString();
								}
								
								a1edittext.setEnabled(true);
								n1edittextview.setEnabled(true);
								n2edittextview.setEnabled(true);
								
							}else{
								AppUtils.showToast(context,"Please enter valid number!",2, true);
							}
							
						}
						
						
					}else if(menuSelected == 2){
						
						// Same flow as menu 1 for the division panel: a, then m, then n.
						if(mndevidea1edittext.getText().toString().length()>0 && !mndevidea1edittext.getText().toString().equalsIgnoreCase("-") && mndeviden1edittextview.getText().toString().length()>0 && !mndeviden1edittextview.getText().toString().equalsIgnoreCase("-") && mndeviden2edittextview.getText().toString().length()>0 && !mndeviden2edittextview.getText().toString().equalsIgnoreCase("-") ){
							
							if(tryanothernumberBtn.getVisibility() == View.VISIBLE){
								ResourceUtil.animateScaleFade(tryanothernumberBtn, ResourceUtil.getDpAsPixelX(128), ResourceUtil.getDpAsPixelX(52), 1, 0, 200, 0);
							}
							
							
							if(verifyBtn.getVisibility() == View.INVISIBLE){
								ResourceUtil.animateScaleFade(verifyBtn, ResourceUtil.getDpAsPixelX(88), ResourceUtil.getDpAsPixelX(64), 0, 1, 200, 0);
							}
							
							if(keypadLayout.getVisibility() == View.VISIBLE){
								ResourceUtil.animateScaleFade(keypadLayout, ResourceUtil.getDpAsPixelX(192), ResourceUtil.getDpAsPixelX(312), 1, 0, 200, 0);
							}
							
							mndevidea1edittext.setEnabled(false);
							mndeviden1edittextview.setEnabled(false);
							mndeviden2edittextview.setEnabled(false);
							
						}else if(mndevidea1edittext.hasFocus()){
							
							if(mndevidea1edittext.getText().toString().length()>0 && !mndevidea1edittext.getText().toString().equalsIgnoreCase("-") ){
								mndeviden1edittextview.requestFocus();
								
								modEditTxt = mndeviden1edittextview;
								cursorPos = modEditTxt.getSelectionStart();
								modStr = modEditTxt.getText().toString();
							}else{
								AppUtils.showToast(context,"Please enter valid number!",2, true);
							}
						}else if(mndeviden1edittextview.hasFocus()){
							if(mndeviden1edittextview.getText().toString().length()>0 && !mndeviden1edittextview.getText().toString().equalsIgnoreCase("-") ){
								mndeviden2edittextview.requestFocus();
								
								modEditTxt = mndeviden2edittextview;
								cursorPos = modEditTxt.getSelectionStart();
								modStr = modEditTxt.getText().toString();
							}else{
								AppUtils.showToast(context,"Please enter valid number!",2, true);
							}
							
						}else if(mndeviden2edittextview.hasFocus()){
							if(mndeviden2edittextview.getText().toString().length()>0 && !mndeviden2edittextview.getText().toString().equalsIgnoreCase("-") ){
								
								if(mndevidea1edittext.getText().toString().length() > 0 && !mndevidea1edittext.getText().toString().equalsIgnoreCase("-")){
									mndeviden1edittextview.requestFocus();
									
									modEditTxt = mndeviden1edittextview;
									cursorPos = modEditTxt.getSelectionStart();
									modStr = modEditTxt.getText().toString();
								}else{
									mndevidea1edittext.requestFocus();
									
									modEditTxt = mndevidea1edittext;
									cursorPos = modEditTxt.getSelectionStart();
									modStr = modEditTxt.getText().toString();
								}
									
								
							}else{
								AppUtils.showToast(context,"Please enter valid number!",2, true);
							}
							
						}
						
						
					}else if(menuSelected == 3){
						
						// Same flow for the power of a power panel: a, then m, then n.
						if(amna1edittext.getText().toString().length()>0 && !amna1edittext.getText().toString().equalsIgnoreCase("-") && amnn1edittextview.getText().toString().length()>0 && !amnn1edittextview.getText().toString().equalsIgnoreCase("-") && amnn2edittextview.getText().toString().length()>0 && !amnn2edittextview.getText().toString().equalsIgnoreCase("-") ){
							
							if(tryanothernumberBtn.getVisibility() == View.VISIBLE){
								ResourceUtil.animateScaleFade(tryanothernumberBtn, ResourceUtil.getDpAsPixelX(128), ResourceUtil.getDpAsPixelX(52), 1, 0, 200, 0);
							}
							
							
							if(verifyBtn.getVisibility() == View.INVISIBLE){
								ResourceUtil.animateScaleFade(verifyBtn, ResourceUtil.getDpAsPixelX(88), ResourceUtil.getDpAsPixelX(64), 0, 1, 200, 0);
							}
							
							if(keypadLayout.getVisibility() == View.VISIBLE){
								ResourceUtil.animateScaleFade(keypadLayout, ResourceUtil.getDpAsPixelX(192), ResourceUtil.getDpAsPixelX(312), 1, 0, 200, 0);
							}
							
							amna1edittext.setEnabled(false);
							amnn1edittextview.setEnabled(false);
							amnn2edittextview.setEnabled(false);
							
						}else if(amna1edittext.hasFocus()){
							
							if(amna1edittext.getText().toString().length()>0 && !amna1edittext.getText().toString().equalsIgnoreCase("-") ){
								amnn1edittextview.requestFocus();
								
								modEditTxt = amnn1edittextview;
								cursorPos = modEditTxt.getSelectionStart();
								modStr = modEditTxt.getText().toString();
							}else{
								AppUtils.showToast(context,"Please enter valid number!",2, true);
							}
						}else if(amnn1edittextview.hasFocus()){
							if(amnn1edittextview.getText().toString().length()>0 && !amnn1edittextview.getText().toString().equalsIgnoreCase("-") ){
								amnn2edittextview.requestFocus();
								
								modEditTxt = amnn2edittextview;
								cursorPos = modEditTxt.getSelectionStart();
								modStr = modEditTxt.getText().toString();
							}else{
								AppUtils.showToast(context,"Please enter valid number!",2, true);
							}
							
						}else if(amnn2edittextview.hasFocus()){
							if(amnn2edittextview.getText().toString().length()>0 && !amnn2edittextview.getText().toString().equalsIgnoreCase("-") ){
								
								if(amna1edittext.getText().toString().length() > 0 && !amna1edittext.getText().toString().equalsIgnoreCase("-")){
									amnn1edittextview.requestFocus();
									
									modEditTxt = amnn1edittextview;
									cursorPos = modEditTxt.getSelectionStart();
									modStr = modEditTxt.getText().toString();
								}else{
									amna1edittext.requestFocus();
									
									modEditTxt = amna1edittext;
									cursorPos = modEditTxt.getSelectionStart();
									modStr = modEditTxt.getText().toString();
								}
									
								
							}else{
								AppUtils.showToast(context,"Please enter valid number!",2, true);
							}
							
						}
						
						
					}else if(menuSelected == 4){
						
						// Same flow for the product panel, in the order a, then m, then b, which
						// matches abma2edittext being the second typed base.
						if(abma1edittext.getText().toString().length()>0 && !abma1edittext.getText().toString().equalsIgnoreCase("-") && abmn1edittextview.getText().toString().length()>0 && !abmn1edittextview.getText().toString().equalsIgnoreCase("-") && abma2edittext.getText().toString().length()>0 && !abma2edittext.getText().toString().equalsIgnoreCase("-") ){
							
							if(tryanothernumberBtn.getVisibility() == View.VISIBLE){
								ResourceUtil.animateScaleFade(tryanothernumberBtn, ResourceUtil.getDpAsPixelX(128), ResourceUtil.getDpAsPixelX(52), 1, 0, 200, 0);
							}
							
							
							if(verifyBtn.getVisibility() == View.INVISIBLE){
								ResourceUtil.animateScaleFade(verifyBtn, ResourceUtil.getDpAsPixelX(88), ResourceUtil.getDpAsPixelX(64), 0, 1, 200, 0);
							}
							
							if(keypadLayout.getVisibility() == View.VISIBLE){
								ResourceUtil.animateScaleFade(keypadLayout, ResourceUtil.getDpAsPixelX(192), ResourceUtil.getDpAsPixelX(312), 1, 0, 200, 0);
							}
							
							abma1edittext.setEnabled(false);
							abmn1edittextview.setEnabled(false);
							abma2edittext.setEnabled(false);
							
						}else if(abma1edittext.hasFocus()){
							
							if(abma1edittext.getText().toString().length()>0 && !abma1edittext.getText().toString().equalsIgnoreCase("-") ){
								abmn1edittextview.requestFocus();
								
								modEditTxt = abmn1edittextview;
								cursorPos = modEditTxt.getSelectionStart();
								modStr = modEditTxt.getText().toString();
							}else{
								AppUtils.showToast(context,"Please enter valid number!",2, true);
							}
						}else if(abmn1edittextview.hasFocus()){
							if(abmn1edittextview.getText().toString().length()>0 && !abmn1edittextview.getText().toString().equalsIgnoreCase("-") ){
								abma2edittext.requestFocus();
								
								modEditTxt = abma2edittext;
								cursorPos = modEditTxt.getSelectionStart();
								modStr = modEditTxt.getText().toString();
							}else{
								AppUtils.showToast(context,"Please enter valid number!",2, true);
							}
							
						}else if(abma2edittext.hasFocus()){
							if(abma2edittext.getText().toString().length()>0 && !abma2edittext.getText().toString().equalsIgnoreCase("-") ){
								
								if(abma1edittext.getText().toString().length() > 0 && !abma1edittext.getText().toString().equalsIgnoreCase("-")){
									abmn1edittextview.requestFocus();
									
									modEditTxt = abmn1edittextview;
									cursorPos = modEditTxt.getSelectionStart();
									modStr = modEditTxt.getText().toString();
								}else{
									abma1edittext.requestFocus();
									
									modEditTxt = abma1edittext;
									cursorPos = modEditTxt.getSelectionStart();
									modStr = modEditTxt.getText().toString();
								}
									
								
							}else{
								AppUtils.showToast(context,"Please enter valid number!",2, true);
							}
							
						}
						
						
					}else if(menuSelected == 5){
						
						// Same flow for the quotient panel: a, then m, then b.
						if(abmdevidea1edittext.getText().toString().length()>0 && !abmdevidea1edittext.getText().toString().equalsIgnoreCase("-") && abmdeviden1edittextview.getText().toString().length()>0 && !abmdeviden1edittextview.getText().toString().equalsIgnoreCase("-") && abmdevidea2edittext.getText().toString().length()>0 && !abmdevidea2edittext.getText().toString().equalsIgnoreCase("-") ){
							
							if(tryanothernumberBtn.getVisibility() == View.VISIBLE){
								ResourceUtil.animateScaleFade(tryanothernumberBtn, ResourceUtil.getDpAsPixelX(128), ResourceUtil.getDpAsPixelX(52), 1, 0, 200, 0);
							}
							
							
							if(verifyBtn.getVisibility() == View.INVISIBLE){
								ResourceUtil.animateScaleFade(verifyBtn, ResourceUtil.getDpAsPixelX(88), ResourceUtil.getDpAsPixelX(64), 0, 1, 200, 0);
							}
							
							if(keypadLayout.getVisibility() == View.VISIBLE){
								ResourceUtil.animateScaleFade(keypadLayout, ResourceUtil.getDpAsPixelX(192), ResourceUtil.getDpAsPixelX(312), 1, 0, 200, 0);
							}
							
							abmdevidea1edittext.setEnabled(false);
							abmdeviden1edittextview.setEnabled(false);
							abmdevidea2edittext.setEnabled(false);
							
						}else if(abmdevidea1edittext.hasFocus()){
							
							if(abmdevidea1edittext.getText().toString().length()>0 && !abmdevidea1edittext.getText().toString().equalsIgnoreCase("-") ){
								abmdeviden1edittextview.requestFocus();
								
								modEditTxt = abmdeviden1edittextview;
								cursorPos = modEditTxt.getSelectionStart();
								modStr = modEditTxt.getText().toString();
							}else{
								AppUtils.showToast(context,"Please enter valid number!",2, true);
							}
						}else if(abmdeviden1edittextview.hasFocus()){
							if(abmdeviden1edittextview.getText().toString().length()>0 && !abmdeviden1edittextview.getText().toString().equalsIgnoreCase("-") ){
								abmdevidea2edittext.requestFocus();
								
								modEditTxt = abmdevidea2edittext;
								cursorPos = modEditTxt.getSelectionStart();
								modStr = modEditTxt.getText().toString();
							}else{
								AppUtils.showToast(context,"Please enter valid number!",2, true);
							}
							
						}else if(abmdevidea2edittext.hasFocus()){
							if(abmdevidea2edittext.getText().toString().length()>0 && !abmdevidea2edittext.getText().toString().equalsIgnoreCase("-") ){
								
								if(abmdevidea1edittext.getText().toString().length() > 0 && !abmdevidea1edittext.getText().toString().equalsIgnoreCase("-")){
									abmdeviden1edittextview.requestFocus();
									
									modEditTxt = abmdeviden1edittextview;
									cursorPos = modEditTxt.getSelectionStart();
									modStr = modEditTxt.getText().toString();
								}else{
									abmdevidea1edittext.requestFocus();
									
									modEditTxt = abmdevidea1edittext;
									cursorPos = modEditTxt.getSelectionStart();
									modStr = modEditTxt.getText().toString();
								}
									
								
							}else{
								AppUtils.showToast(context,"Please enter valid number!",2, true);
							}
							
						}
						
						
					}else if(menuSelected == 6){
						
						// The single input either completes the entry or shows the toast. There is
						// no other field to move to.
						if(a0a1edittext.getText().toString().length()>0 && !a0a1edittext.getText().toString().equalsIgnoreCase("-")){
							
							if(tryanothernumberBtn.getVisibility() == View.VISIBLE){
								ResourceUtil.animateScaleFade(tryanothernumberBtn, ResourceUtil.getDpAsPixelX(128), ResourceUtil.getDpAsPixelX(52), 1, 0, 200, 0);
							}
							
							
							if(verifyBtn.getVisibility() == View.INVISIBLE){
								ResourceUtil.animateScaleFade(verifyBtn, ResourceUtil.getDpAsPixelX(88), ResourceUtil.getDpAsPixelX(64), 0, 1, 200, 0);
							}
							
							if(keypadLayout.getVisibility() == View.VISIBLE){
								ResourceUtil.animateScaleFade(keypadLayout, ResourceUtil.getDpAsPixelX(192), ResourceUtil.getDpAsPixelX(312), 1, 0, 200, 0);
							}
							
							a0a1edittext.setEnabled(false);
							
						}else{
							AppUtils.showToast(context,"Please enter valid number!",2, true);
						}
						
					}
					
				}else{
					
					// Digit and minus keys get their normal background back before the insert.
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")));
					
					// two characters are allowed only when a minus sign is involved
					int keysLimit;
					// One character per field, or two when a minus sign is involved. Example: ""
					// then 5 gives "5", and a further digit is ignored. "-" then 7 gives "-7". "5"
					// then minus is still allowed, because the limit for the minus key is 2.
					if(modStr.contains("-") || bId == 1010){
						keysLimit = 2;
					}else{
						keysLimit = 1;
					}
					
					if(modStr.length()< keysLimit){
						
						int keyTxt = 0;
						
						if(bId == 1010){
							keyTxt = -1;
						}else{
							// Recovers the digit from the key id. Example: id 1007 gives 7.
							keyTxt = bId%1000;
						}
						
						if(keyTxt == -1){
							// The minus sign and the digits go through two different helpers. Each
							// returns the caret position to use next.
							cursorPos = ResourceUtil.insertText(modEditTxt,"-",cursorPos);
							
						}else{
							cursorPos = ResourceUtil.insertTextAt(modEditTxt,String.valueOf(keyTxt),cursorPos);
						}
								
						modStr = modEditTxt.getText().toString();
					}
				}
				
				// Refreshed after every key, including backspace and Enter, so enableDisableKeys
				// sees the current text.
				modStr = modEditTxt.getText().toString();
				
				enableDisableKeys();
			}
			
			
			// Every event is consumed, so the key views get no default click handling.
			return true;
		}
		
	}
	
	/**
	 * Toggles the keypad. The button swaps to its pressed image on ACTION_DOWN, and on ACTION_UP
	 * it slides the menu away and shows or hides the keypad, depending on the keypad's visibility.
	 */
	class KeyBoardBtnTouchListener implements View.OnTouchListener{

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				if(v != null){
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_13")));
				}
				
			}else if(event.getAction() == MotionEvent.ACTION_UP){
				
				if(leftMenuVisible){
					makeMenuNotClickable();
					animSet(103, leftmenuLayout, 1, 1, 200, 0, 0, ResourceUtil.getDpAsPixelX(-250), 0, 0);
					
					if(slidemenubtn.getVisibility() == View.INVISIBLE){
						slidemenubtn.setVisibility(View.VISIBLE);
					}
				}
				
				if(v != null){
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_01")));
					
					// The 0, 1 alpha pair shows the keypad and 1, 0 hides it, as the visibility
					// checks around each call show.
					if(keypadLayout.getVisibility() == View.INVISIBLE){
						ResourceUtil.animateScaleFade(keypadLayout, ResourceUtil.getDpAsPixelX(192), ResourceUtil.getDpAsPixelX(312), 0, 1, 200, 0);
					}else{
						ResourceUtil.animateScaleFade(keypadLayout, ResourceUtil.getDpAsPixelX(192), ResourceUtil.getDpAsPixelX(312), 1, 0, 200, 0);
					}
				}
			}
			
			return true;
		}
		
	}
	
	/**
	 * Replaces the field's own touch handling. On ACTION_DOWN the field takes focus and the system
	 * keyboard is dismissed. On ACTION_UP the field becomes the keypad target and the keypad is
	 * shown.
	 */
	class EditTextTouchListener implements View.OnTouchListener{

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				
				// Focusing here also runs the focus listener, which may set a coloured stroke. The
				// darker stroke drawn next replaces it while the finger is down.
				v.requestFocus();
				drawRoundcornerRectStroke(v, "#FFFFFF", 4, "#455964", 2);
				InputMethodManager mImm = (InputMethodManager) getContext()
	                       .getSystemService(Context.INPUT_METHOD_SERVICE);
	           // The system soft keyboard is hidden because all input comes from the custom
	           // keypad.
	           mImm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				
			}else if(event.getAction() == MotionEvent.ACTION_UP){
				if(v != null){
					drawRoundcornerRectStroke(v, "#FFFFFF", 4, "#B0BEC5", 1);
					EditText ed = (EditText) v;
					
					 // Takes the caret from the existing selection, since the consumed touch does
					 // not move the caret.
					 cursorPos = ed.getSelectionStart();
					 modEditTxt = ed;
					 modStr = modEditTxt.getText().toString();
					 enableDisableKeys();
					 if(leftMenuVisible){
						 makeMenuNotClickable();
						 animSet(103, leftmenuLayout, 1, 1, 200, 0, 0, ResourceUtil.getDpAsPixelX(-250), 0, 0);
						 
						 if(slidemenubtn.getVisibility() == View.INVISIBLE){
							 slidemenubtn.setVisibility(View.VISIBLE);
						 }
					 }
					
					 // The keypad is only shown here, never toggled, so touching a second field
					 // keeps it open.
					 if(keypadLayout.getVisibility() == View.INVISIBLE){
						 ResourceUtil.animateScaleFade(keypadLayout, ResourceUtil.getDpAsPixelX(192), ResourceUtil.getDpAsPixelX(312), 0, 1, 200, 0);
					 }
				}
			}
			// Returning true stops the EditText's default touch handling, so the system keyboard
			// and caret dragging never start from a touch.
			return true;
		}
		
	}
	
	/**
	 * Hides the system keyboard on every focus change and draws the field's stroke to match its
	 * role. Gaining focus gives a blue or orange stroke, and losing focus gives the neutral stroke
	 * back.
	 */
	class EditTextFocusChangeListner implements View.OnFocusChangeListener{

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			
			if(v != null){
				
				InputMethodManager mImm = (InputMethodManager) getContext()
		                       .getSystemService(Context.INPUT_METHOD_SERVICE);
		           // Focus can arrive through requestFocus without a touch, so the keyboard is
		           // hidden here as well.
		           mImm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		           
				if(hasFocus){
					// These fields become the keypad target as soon as they gain focus.
					if(v == a1edittext || v == n1edittextview || v == mndevidea1edittext || v == mndeviden1edittextview || v == amna1edittext || v == amnn1edittextview || v == abma1edittext || v == abmn1edittextview || v == abmdevidea1edittext || v == abmdeviden1edittextview || v == a0a1edittext){
						drawRoundcornerRectStroke(v, "#FFFFFF", 4, "#4aa5ec", 2);
						EditText ed = (EditText) v;
		
						cursorPos = ed.getSelectionStart();
						modEditTxt = ed;
						modStr = modEditTxt.getText().toString();
						enableDisableKeys();
					}else if(v == n2edittextview || v == mndeviden2edittextview || v == amnn2edittextview || v == abma2edittext || v == abmdevidea2edittext){
						// The second-exponent and second-base fields only get the orange stroke
						// here. The Enter handler sets them as the target itself when it moves
						// focus to them.
						drawRoundcornerRectStroke(v, "#FFFFFF", 4, "#E84900", 2);
					}
					
				}else{
					// Any field that loses focus goes back to the neutral stroke.
					drawRoundcornerRectStroke(v, "#FFFFFF", 4, "#CECEBF", 1);
				}
			}
			
		}
		
	}
	
	/**
	 * Plays one named clip after the given delay. The completion listener releases the player and
	 * moves to the next step: step 1 queues the second clip, and step 2 marks the intro audio as
	 * finished.
	 */
	private void playMyAudio(final int step,final String audioName, final int delay){
		
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				MediaPlayer.OnCompletionListener oncl = new MediaPlayer.OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer player) {
						// The finished player is released before the next clip starts, so no more
						// than one player from this chain is ever held.
						player.release();
						
						if(step == 1){
							playMyAudio(2,"cbse_g08_s01_l12_02_sc01_1b", 0);
						}else if(step == 2){
							isAudioFinish = true;
						}
					}
				};
				
				ResourceUtil.playAudio(audioName, oncl);
				
			}
		}, delay);
	}

	/**
	 * Makes the given field the keypad target, refreshes the key states and shows the keypad if it
	 * is hidden. The cast requires an EditText.
	 */
	private void performMyClick(View v) {
		EditText ed = (EditText) v;
		cursorPos = ed.getSelectionStart();
		modEditTxt = ed;
		modStr = modEditTxt.getText().toString();
		enableDisableKeys();
		
		if(keypadLayout.getVisibility() == View.INVISIBLE){
			ResourceUtil.animateScaleFade(keypadLayout, ResourceUtil.getDpAsPixelX(192), ResourceUtil.getDpAsPixelX(312), 0, 1, 200, 0);
		}
	}
	
	
	/**
	 * Alpha-only animation whose end runs the step in animationListener. The int alpha values
	 * widen to float, so only fully clear (0) or fully opaque (1) can be passed.
	 */
	private void fadeInAnim(int step, View v, int apha1, int alpha2, int duration, int delay){
		AlphaAnimation aa = new AlphaAnimation(apha1, alpha2);
		
		aa.setDuration(duration);
		aa.setStartOffset(delay);
		// fillAfter keeps the final alpha after the animation, because the view's visibility is
		// never changed here.
		aa.setFillAfter(true);
		
		v.startAnimation(aa);
		animationListener(aa,step);
		
	}
	
	/**
	 * Continues the intro sequence. Only steps 1, 2 and 3 have follow-ups; any other step,
	 * including the negative ones, ends the chain.
	 */
	private void animationListener(Animation myAnimation, final int step) {

		myAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// After the titles appear, they hold for 12 s and then rise by 100 dp. Step 101 on
				// holdtrueTxtView brings in the next pair of lines.
				if(step == 1){
					
					animSet(-101, lawOfExpoTxtView, 1, 1, 200, 12000, 0,0,0, ResourceUtil.getDpAsPixelX(-100));
					animSet(101, holdtrueTxtView, 1, 1, 200, 12000, 0,0,0, ResourceUtil.getDpAsPixelX(-100));
					
				}else if(step == 2){
					// Fades both title lines out while they move further up, and fades out the
					// second pair. Only negativeTxtView carries step 3, so the tap hint starts
					// exactly once.
					animSet(-101, lawOfExpoTxtView, 1, 0, 100, 0, 0,0, ResourceUtil.getDpAsPixelX(-100), ResourceUtil.getDpAsPixelX(-100));
					animSet(-101, holdtrueTxtView, 1, 0, 100, 0, 0,0, ResourceUtil.getDpAsPixelX(-100), ResourceUtil.getDpAsPixelX(-100));
					fadeInAnim(-3, wtabtTxtView, 1, 0, 100, 0);
					fadeInAnim(3, negativeTxtView, 1, 0, 100, 0);
					
				}else if(step == 3){
					
					// The tap hint fades in while sliding left from +50 dp, 100 ms after the
					// previous step.
					animSet(110, taponlawLayout, 0, 1, 200, 100, ResourceUtil.getDpAsPixelX(50), 0, 0, 0);
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});

	}
	
	/**
	 * Runs an alpha and a translation together in one set. f1 and f2 are the alpha range, f3 to f6
	 * are the from-x, to-x, from-y and to-y offsets, and delay applies to both parts.
	 */
	private void animSet(final int step,final View v, float f1, float f2, int duration, int delay, float f3, float f4, float f5, float f6){
		
		AlphaAnimation aa = ViewHelper.clearAndCreateAlpha(v, f1, f2);
		
		aa.setDuration(duration);
		aa.setStartOffset(delay);
		aa.setFillAfter(true);
		
		// Given the same duration as the alpha so that the end listener below fires when the whole
		// move has finished.
		TranslateAnimation ta = new TranslateAnimation(f3, f4, f5, f6);
		ta.setDuration(duration);
		
		AnimationSet as = ViewHelper.createAnimationSet(ta, delay, true, true);
		
		ViewHelper.fillAndAddTwo(as, true, aa, ta);
		
		v.startAnimation(as);
		
		// The end listener sits on the translation. Steps 101, 102 and 103 have follow-ups, and
		// any other step ends without one.
		ta.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// After the titles rise, the second pair of lines slides up from +50 dp while
				// fading in. Only negativeTxtView carries step 102, so step 102 runs once.
				if(step == 101){
					
					animSet(-102, wtabtTxtView, 0, 1, 200, 0, 0,0, ResourceUtil.getDpAsPixelX(50), 0);
					animSet(102, negativeTxtView, 0, 1, 200, 0, 0,0, ResourceUtil.getDpAsPixelX(50), 0);
					
				}else if(step == 102){
					// A 3.5 s animation from alpha 1 to 1 acts as a timer. When it ends, step 2
					// fades the intro text away.
					fadeInAnim(2, negativeTxtView, 1, 1, 3500, 0); 
				}else if(step == 103){
					// The menu is marked hidden only after the slide has finished.
					leftMenuVisible = false;
				}
			}
		});
	}
	
	/**
	 * Makes the six menu tiles respond to taps again once the menu is back on screen.
	 */
	private void makeMenuClickable(){
		aaIntoImgView.setClickable(true);
		
		aadevideImgView.setClickable(true);
		
		amnImgView.setClickable(true);
		
		abIntoImgView.setClickable(true);
		
		abdevideImgView.setClickable(true);
		
		a0ImgView.setClickable(true);
	}
	
	/**
	 * Blocks the six tiles while the menu is off screen, because the animated menu still receives
	 * touches at its original place.
	 */
	private void makeMenuNotClickable(){
		aaIntoImgView.setClickable(false);
		
		aadevideImgView.setClickable(false);
		
		amnImgView.setClickable(false);
		
		abIntoImgView.setClickable(false);
		
		abdevideImgView.setClickable(false);
		
		a0ImgView.setClickable(false);
	}
	

	/**
	 * Returning false from onCreateActionMode stops the text selection action mode from starting,
	 * so no copy or paste bar appears on these fields.
	 */
	class MyCustomSelectionActionModeCallback implements ActionMode.Callback{

		@Override
		public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
			return false;
		}

		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {
			
			return false;
		}

		@Override
		public void onDestroyActionMode(ActionMode mode) {
		}

		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
			return false;
		}
		
	}
	
	/**
	 * Gives a view a flat solid rectangle as its background. The menu tiles use it for the
	 * highlight, and menubackBitmap restores them afterwards.
	 */
	private void drawRect(View v, String color){
		
		GradientDrawable shape = new GradientDrawable();
		shape.setColor(Color.parseColor(color));
		shape.setShape(GradientDrawable.RECTANGLE);
		
		ResourceUtil.setBackgroundCompat(v, shape);
	}
	
	
	/**
	 * Rounded solid background. The radius is in pixels, so callers convert from dp when they need
	 * to.
	 */
	private void drawRoundcornerRect(View v, String color, int roundCorner){
		GradientDrawable shape = new GradientDrawable();
		shape.setColor(Color.parseColor(color));
		shape.setShape(GradientDrawable.RECTANGLE);
		shape.setCornerRadius(roundCorner);
		
		ResourceUtil.setBackgroundCompat(v, shape);
	}
	
	/**
	 * Rounded background with a border. Radius and stroke width are pixel values, so the 1 and 2
	 * widths used for fields are raw pixels.
	 */
	private void drawRoundcornerRectStroke(View v, String insideColor, int roundCorner, String color, int width){
		GradientDrawable shape = new GradientDrawable();
		shape.setColor(Color.parseColor(insideColor));
		shape.setShape(GradientDrawable.RECTANGLE);
		shape.setCornerRadius(roundCorner);
		shape.setStroke(width, Color.parseColor(color));
		ResourceUtil.setBackgroundCompat(v, shape);
	}
	
}
