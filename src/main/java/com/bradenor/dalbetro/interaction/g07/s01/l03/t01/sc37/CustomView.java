/*
 * Runs a statistics exercise screen with three tabs: mode, mean and median. The mode tab starts
 * with a tally graph. Tapping a row's icon adds a stroke and tapping the row removes one; Check
 * compares each row's stroke count with ansArr. After that, the learner types a frequency and then
 * a mode into boxes fed by an on-screen keypad. The mean and median tabs step through fixed
 * questions in stages. Each tab has its own boolean stage flags and clickValue counter, and every
 * stage change rebinds the keypad's KeyboardClass listeners to the single box that should receive
 * input. Click listeners for the graph, the mode buttons and the tabs are attached only when the
 * intro audio finishes.
 */
package com.bradenor.dalbetro.interaction.g07.s01.l03.t01.sc37;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import app.store.AppUtils;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g07.s01.l03.t01.sc28.KeyboardClass;

/**
 * Also serves as the touch listener for every answer box, so touching any box makes it the
 * keypad's target through onTouch.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnTouchListener
{
	/**
	 * txtVwSum shows the per-row stroke count next to each tally row. keboard_key holds the keypad
	 * keys in the same order as keyboardId.
	 */
	public TextView[] txtVwSum,keboard_key;
	/**
	 * enabledBox is the box that disableEnableKeyBoard binds the keypad to, so it must be set
	 * before that call. modeValue[0] is the mode answer box and modeValue[1] is the frequency box,
	 * following the order of answersIds. enterValue is the box touched last.
	 */
	public EditText enabledBox,modeValue[],editTextMean[],editTextMedian[],enterValue;
	/**
	 * The *Back layouts are the coloured borders of the answer boxes. Their tag, "unchecked" or
	 * "checked", decides whether setFocusToEditIext turns them grey again.
	 */
	public RelativeLayout[] contentLayouts,editTextMeanBack,editTextMedianBack;
	public ImageView[] imgVwIcon;
	/**
	 * sumArr counts the strokes the learner has drawn in each of the five rows. numbers fills the
	 * table cells. ansArr is the expected stroke count per row, and evaluateResponse and
	 * generateShowAns read at least five entries of it.
	 */
	public int[] sumArr,numbers,ansArr;
	/**
	 * Set once the graph answer has been shown, so a later show-answer tap does not redraw the
	 * rows.
	 */
	public boolean isShowAns;
	/**
	 * Shared listener for the tabs and the mean and median buttons. The mode buttons get their own
	 * instances, which behave the same because the class holds no state.
	 */
	public ToolsTouchListener tools;
	/**
	 * Loaded from colour resources in declareParams; lineColor is the colour of every tally
	 * stroke.
	 */
	public int lineColor,highltColor,tapColor;
	public Context ctx;
	public LinearLayout bottomPanel,answersLayoutMedian,answersLayoutMean,answersLayoutMode;
	/**
	 * modeAnswer and frequencyAnswer are compared by exact string equality with what the learner
	 * typed, so "05" does not match "5".
	 */
	public String statsnumber,quesTxt,headerText,modeAnswer,frequencyAnswer;
	public ScrollView verticalScrollViewMode,verticalScrollViewMean,verticalScrollViewMedian;
	public Spinner spinnerNumerator,spinnerDenominator,spinnerMedian;
	public TextView checkMode,reset,showAnsMode,dataValueText,modeTab,meanTab,medianTab,checkMean,checkMedian,showAnsMean,showAnsMedian;
	public TextView frequencyResult;
	public TextView frequencyArrow;
	public RelativeLayout frequencyResultback;
	public TextView modeResult;
	public RelativeLayout moderesultBack;
	public TextView modeArrow;
	/**
	 * Holds the keypad. Each tab shows or hides it according to that tab's key flag.
	 */
	public CardView keypadCard;
	public Typeface font;
	public DrawUtils mathUtilObj;
	public LayoutViewFactory canvasObj;
	/**
	 * The key flags record whether the keypad should be shown and active when the tab opens.
	 * keyMedian starts true because the first median box is active from construction. While
	 * firstTapMedian is true, opening the median tab rebinds the keypad to the first median box.
	 */
	public boolean  keyMode = false,keyMean = false,keyMedian = true,firstTapMedian = true;
	public AnimationHelper viewAnimation = new AnimationHelper();
	/**
	 * Index 11 is the minus key, which showMode gives the custom font. The keypad array is built
	 * in this order, so the positions must stay aligned.
	 */
	public int []keyboardId = {R.id.textView0,R.id.textView1,R.id.textView2,R.id.textView3,R.id.textView4,R.id.textView5,R.id.textView6,R.id.textView7,R.id.textView8,R.id.textView9,R.id.textViewDot,R.id.textViewMinus,R.id.textViewDel};

	/**
	 * Stage flags. The mode tab moves graphClick → frequencyClick → modeClick → meanFormClick, the
	 * mean tab moves meanFormula → meanEval1..4, and the median tab moves medianEval1..3. Each
	 * evaluate* or show* method clears the current flag and sets the next one, and the check and
	 * show-answer dispatchers test them in this order.
	 */
	public boolean graphClick=true,modeClick=false,frequencyClick=false,meanFormClick=false,meanFormula=true,meanEval1=false,meanEval2=false
		,meanEval3=false,meanEval4=false,medianEval1=true,medianEval2=false,medianEval3=false;
	/**
	 * Progress counters that the tab listener uses to pick enabledBox. For mode, 0 is the
	 * frequency box and 1 the mode box. For mean, 0/1/2/3 map to boxes 0/6/8/9. For median, 0/1/2
	 * map to boxes 0/15/16.
	 */
	public int clickValueMode = 0,clickValueMean = 0 ,clickValueMedian = 0;
	/**
	 * Options for both mean spinners. The first entry is selected initially and never equals the
	 * expected text, so Check fails until the learner picks.
	 */
	public String[] meanFormulaText = {"Select","Number of values","Sum of all values","Product of value"};
	/**
	 * val feeds the median spinner, and evaluateMedian3 expects "8th" there. meanvalueArray holds
	 * the expected text per mean box: indexes 0–5 are checked in stage one (index 5 is the total
	 * box), 6–7 in stage two, 8 in stage three and 9 in stage four.
	 */
	public String[] val = {"Select","6th","7th","8th","9th"},medianFormulaText = {"Select","7<sup><small>th</small></sup>","8<sup><small>th</small></sup>","9<sup><small>th</small></sup>","10<sup><small>th</small></sup>"},
	meanvalueArray = {"3","5","3","2","2","15","275","146","941","62.7"};
	/**
	 * The selections evaluateMeanFormula accepts, also written into the text views that replace
	 * the spinners.
	 */
	public String spinnerNumeratorText = "Sum of all values",spinnerDenominatorText = "Number of values";

	/**
	 * numbers must have at most five entries (there are five table cells) and ansArr at least five
	 * (one per row). declareParams must run first because it fills every view field that
	 * animateScreen and the listeners use.
	 */
	public CustomView(Context ctx, String headerText, String statsnumber, int numbers[], int[] ansArr,String quesTxt, String modAns, String frequencyAnswer)
	{
		super(ctx);

		LayoutInflater inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The inflated tree is added as a child here, so the findViewById calls that follow
		// resolve against it.
		addView((RelativeLayout) inflater.inflate(R.layout.cbse_g07_s01_l03_t01_sc37, null));

		ResourceUtil.forceGcAndNotify();

		this.ctx = ctx;
		this.statsnumber = statsnumber;
		this.numbers = numbers;
		this.ansArr = ansArr;
		this.quesTxt = quesTxt;
		this.headerText = headerText;
		this.modeAnswer = modAns;
		this.frequencyAnswer = frequencyAnswer;

		declareParams();
		animateScreen();
		// Registers a screen-destroy listener after the one set inside declareParams. Which of the
		// two is kept depends on ResourceUtil.
		disposeMediaPlayer();
	}

	/**
	 * Slides in the top panel and then fades in the graph area, with the second animation delayed
	 * to follow the first.
	 */
	private void animateScreen()
	{
		AppUtils.slideFadeViewDp(findViewById(R.id.topPanel),0,1,0,-90,0,0,450,500,false);
		AppUtils.fadeView(findViewById(R.id.graphLayout), 0, 1, 500, 1000);
	}

	/**
	 * Enables every key and gives each one a new KeyboardClass aimed at edit. Each call replaces
	 * the previous listeners, so the keypad writes into one box at a time. It needs keboard_key
	 * filled by declareParams.
	 */
	private void callEnterValueInEditText(EditText edit)
	{
		for (int loop = 0; loop < keyboardId.length; loop++)
		{
			keboard_key[loop].setEnabled(true);
			keboard_key[loop].setOnTouchListener(new KeyboardClass(keboard_key, edit, ctx));
		}
	}

	/**
	 * Puts all three tabs back to the unselected look and hides all three panels. The tab listener
	 * then highlights and shows only the chosen one.
	 */
	private void changeColor(View v)
	{
		ViewHelper.setChildAlpha(this, R.id.modeParentLayout, INVISIBLE, R.id.meanParentLayout, INVISIBLE);
		findViewById(R.id.medianParentLayout).setVisibility(INVISIBLE);

		modeTab.setTextColor(Color.parseColor("#ffffff"));
		meanTab.setTextColor(Color.parseColor("#ffffff"));
		medianTab.setTextColor(Color.parseColor("#ffffff"));

		findViewById(R.id.modeTabSelected).setBackgroundColor(Color.parseColor("#757575"));
		findViewById(R.id.meanTabSelected).setBackgroundColor(Color.parseColor("#757575"));
		findViewById(R.id.medianTabSelected).setBackgroundColor(Color.parseColor("#757575"));
	}

	/**
	 * Removes the newest stroke (the last child) and lowers the count. On an empty row nothing is
	 * removed, so sumArr never goes below zero. For example, a row with 3 strokes drops to 2 and
	 * its label reads "2". The row's parent always returns to white, which clears any correct or
	 * incorrect colour.
	 */
	private void contentLayoutRemoval(int position)
	{
		if (contentLayouts[position].getChildCount() > 0)
		{
			contentLayouts[position].removeViewAt(contentLayouts[position]
					.getChildCount() - 1);
			sumArr[position]--;
			txtVwSum[position].setText(String.valueOf(sumArr[position]));
		}

		((View)contentLayouts[position].getParent()).setBackgroundColor(Color.WHITE);
	}

	/**
	 * Finds and styles every view, builds the parallel view arrays, binds the spinner adapters and
	 * sets the first keypad target. It then starts the intro audio. Graph, mode-button and tab
	 * listeners are attached only in the audio's completion callback, so nothing on the screen
	 * responds to clicks until the audio ends.
	 */
	private void declareParams()
	{
		answersLayoutMean = (LinearLayout)findViewById(R.id.answersLayoutMean);
		answersLayoutMedian = (LinearLayout)findViewById(R.id.answersLayoutMedian);
		answersLayoutMode = (LinearLayout)findViewById(R.id.answersLayoutMode);

		font=Typeface.createFromAsset(getContext().getAssets(), "font/desyrel.ttf");

		keypadCard = (CardView)findViewById(R.id.keypadCard);

		canvasObj = LayoutViewFactory.getInstance(ctx);
		mathUtilObj = DrawUtils.getInstance();

		// The three id arrays are parallel: index i in each refers to the same tally row.
		int[] txtVwSumIds = { R.id.textViewSum1, R.id.textViewSum2,
				R.id.textViewSum3, R.id.textViewSum4, R.id.textViewSum5 };

		final int[] imgVwIconIds = { R.id.imageViewIcon1, R.id.imageViewIcon2,
				R.id.imageViewIcon3, R.id.imageViewIcon4, R.id.imageViewIcon5 };

		final int[] contentLayoutIds = { R.id.contentLayout1,
				R.id.contentLayout2, R.id.contentLayout3, R.id.contentLayout4,
				R.id.contentLayout5 };

		verticalScrollViewMode = (ScrollView)findViewById(R.id.verticalScrollViewMode);
		verticalScrollViewMean = (ScrollView)findViewById(R.id.verticalScrollViewMean);
		verticalScrollViewMedian = (ScrollView)findViewById(R.id.verticalScrollViewMedian);

		keboard_key=new TextView[keyboardId.length];
		for(int loop=0;loop<keboard_key.length;loop++)
		{
			keboard_key[loop]=(TextView)findViewById(keyboardId[loop]);
		}

		spinnerNumerator = (Spinner)findViewById(R.id.spinnerNumerator);
		spinnerDenominator = (Spinner)findViewById(R.id.spinnerDenominator);
		spinnerMedian = (Spinner)findViewById(R.id.spinnerMiddle);

		// One adapter is shared by both mean spinners, so both offer the same formula choices.
		ArrayAdapter<String> spinnerArray = new ArrayAdapter<String>(ctx,android.R.layout.simple_spinner_dropdown_item,meanFormulaText);
		spinnerArray.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		ArrayAdapter<String> spinnerArray1 = new ArrayAdapter<String>(ctx, R.layout.mean_mode_median_spinner_item, val);

		spinnerNumerator.setAdapter(spinnerArray);
		spinnerDenominator.setAdapter(spinnerArray);
		spinnerMedian.setAdapter(spinnerArray1);

		modeResult = (TextView)findViewById(R.id.modeResult);
		frequencyResult = (TextView)findViewById(R.id.frequencyResult);
		frequencyResultback = (RelativeLayout) findViewById(R.id.frequencyResultBack);
		frequencyArrow = (TextView)findViewById(R.id.frequencyArrow);

		ResourceUtil.setBackgroundCompat(findViewById(R.id.keyboardLayout),ResourceUtil.createColorStateDrawable("#f5f5f5","#f5f5f5",8));

		// Five table cells. The loop below runs over numbers.length, so a numbers array longer
		// than five would index past this array.
		int[] numberIds={R.id.textViewTable21,R.id.textViewTable31,R.id.textViewTable41,R.id.textViewTable51,R.id.textViewTable61};
		int[] answersIds = {R.id.modeValue,R.id.frequencyValue};

		// Writes each number's decimal text into its table cell.
		for(int loop=0;loop<numbers.length;loop++)
		{
			((TextView)findViewById(numberIds[loop])).setText(ViewHelper.newBuilderWithString("").append(numbers[loop]).toString());
		}

		// The order of answersIds fixes the roles: index 0 is the mode box and index 1 the
		// frequency box.
		modeValue = new EditText[answersIds.length];

		// The loop's step is ViewHelper.setBackgroundStateSum with the current box and index. Its
		// return value becomes the next index, so it must return more than loop or the loop never
		// ends.
		for(int loop=0;loop<answersIds.length;loop = ViewHelper.setBackgroundStateSum("#ffffff", "#ffffff", 2, modeValue[loop], loop, 1))
		{
			ViewHelper.buildStringInt(" outside ", loop);
			modeValue[loop] = (EditText)findViewById(answersIds[loop]);
			// Input type NULL keeps the system soft keyboard from opening, while the raw text type
			// and selectability keep the box editable by the on-screen keypad.
			modeValue[loop].setInputType(InputType.TYPE_NULL);
			modeValue[loop].setRawInputType(InputType.TYPE_CLASS_TEXT);
			modeValue[loop].setTextIsSelectable(true);
			modeValue[loop].requestFocus();
			modeValue[loop].setOnTouchListener(this);
			// The tag sits on the box itself, and setFocusToEditIext styles the box's parent when
			// the tag is still "unchecked".
			modeValue[loop].setTag("unchecked");
		}

		// The frequency question comes first in the mode tab, so the keypad targets the frequency
		// box.
		enabledBox = modeValue[1];

		ResourceUtil.setBackgroundCompat(findViewById(R.id.frequencyValueBack),
				ResourceUtil.createColorStateDrawable("#BDBDBD","#BDBDBD",
						2));
		ResourceUtil.setBackgroundCompat(findViewById(R.id.modeValueBack),
				ResourceUtil.createColorStateDrawable("#BDBDBD","#BDBDBD",
						2));
		bottomPanel = (LinearLayout)findViewById(R.id.bottomPanel);

		dataValueText = (TextView)findViewById(R.id.dataValueText);
		TextView placement = (TextView)findViewById(R.id.TextView01);
		moderesultBack = (RelativeLayout) findViewById(R.id.moderesultBack);
		modeArrow = (TextView)findViewById(R.id.modeArrow);

		placement.setText(headerText);
		dataValueText.setText(statsnumber);

		// All five row counts start at zero, in step with the "0" labels set below.
		sumArr = new int[5];

		txtVwSum = new TextView[txtVwSumIds.length];
		imgVwIcon = new ImageView[imgVwIconIds.length];
		contentLayouts = new RelativeLayout[contentLayoutIds.length];

		for (int i = 0; i < txtVwSumIds.length; i++)
		{
			txtVwSum[i] = (TextView) findViewById(txtVwSumIds[i]);
			imgVwIcon[i] = (ImageView) findViewById(imgVwIconIds[i]);
			contentLayouts[i] = (RelativeLayout) findViewById(contentLayoutIds[i]);

			sumArr[i] = 0;
			txtVwSum[i].setText("0");
		}

		checkMode = (TextView)findViewById(R.id.checkMode);
		reset = (TextView)findViewById(R.id.reset);
		showAnsMode = (TextView)findViewById(R.id.showAnsMode);

		modeTab = (TextView)findViewById(R.id.modeTab);
		meanTab = (TextView)findViewById(R.id.meanTab);
		medianTab = (TextView)findViewById(R.id.medianTab);

		checkMean = (TextView)findViewById(R.id.checkMean);
		checkMedian = (TextView)findViewById(R.id.checkMedian);

		showAnsMean = (TextView)findViewById(R.id.showAnsMean);
		showAnsMedian = (TextView)findViewById(R.id.showAnsMedian);

		TextView placement1 = (TextView)findViewById(R.id.textViewQuesTxt);
		placement1.setText(quesTxt);

		lineColor = ctx.getResources().getColor(R.color.l05_textcolor);
		highltColor = ctx.getResources().getColor(R.color.l03_hlcolor);
		tapColor=ctx.getResources().getColor(R.color.l03_tapColor);

		// Reset stays disabled and dimmed until a graph check finds a wrong row.
		reset.setEnabled(false);
		reset.setAlpha(0.6f);

		isShowAns = false;
		tools = new ToolsTouchListener();

		ResourceUtil.setBackgroundCompat(reset,ResourceUtil.createColorStateDrawable("#8C9EFF","#FFFFFF",90));
		ResourceUtil.setBackgroundCompat(checkMode,ResourceUtil.createColorStateDrawable("#8C9EFF","#FF9800",90));
		ResourceUtil.setBackgroundCompat(showAnsMode,ResourceUtil.createColorStateDrawable("#8C9EFF","#FFFFFF",90));

		ResourceUtil.setBackgroundCompat(checkMean,ResourceUtil.createColorStateDrawable("#8C9EFF","#FF9800",90));
		ResourceUtil.setBackgroundCompat(showAnsMean,ResourceUtil.createColorStateDrawable("#8C9EFF","#FFFFFF",90));

		ResourceUtil.setBackgroundCompat(checkMedian,ResourceUtil.createColorStateDrawable("#8C9EFF","#FF9800",90));
		ResourceUtil.setBackgroundCompat(showAnsMedian,ResourceUtil.createColorStateDrawable("#8C9EFF","#FFFFFF",90));

		// The mode tab is the one selected on entry.
		modeTab.setTextColor(Color.parseColor("#FFD54F"));
		findViewById(R.id.modeTabSelected).setBackgroundColor(Color.parseColor("#FFD54F"));

		// These listeners are replaced below by callEnterValueInEditText(editTextMedian[0]). After
		// construction the keypad writes into the first median box until a box is touched or a tab
		// is opened.
		for(int loop=0;loop<keyboardId.length;loop++){
			keboard_key[loop].setOnTouchListener(new KeyboardClass(keboard_key,modeValue[1],ctx));
		}

		/*mean*/

		int[] editTextMeanIds = {R.id.meanValue1,R.id.meanValue2,R.id.meanValue3,R.id.meanValue4,R.id.meanValue5,R.id.total,R.id.meanValue6,
				R.id.meanValue7,R.id.meanValue8,R.id.meanValue9};
		// Ten mean boxes with matching borders. Index 5 in both arrays is the total box and its
		// border, in line with meanvalueArray[5].
		int[] editTextBackMeanIds = {R.id.meanValueBack1,R.id.meanValueBack2,R.id.meanValueBack3,R.id.meanValueBack4
				,R.id.meanValueBack5,R.id.denominatorTotalBack,R.id.meanValueBack6,R.id.meanValueBack7,R.id.meanValueBack8,R.id.meanValueBack9};

		editTextMean = new EditText[editTextMeanIds.length];
		editTextMeanBack = new RelativeLayout[editTextBackMeanIds.length];

		for(int loop = 0 ; loop < editTextMeanBack.length ; loop++)
		{
			editTextMeanBack[loop]  = (RelativeLayout)findViewById(editTextBackMeanIds[loop]);
			ResourceUtil.setBackgroundCompat(editTextMeanBack[loop],ResourceUtil.createColorStateDrawable("#BDBDBD","#BDBDBD",2));
			// Marked "unchecked" so setFocusToEditIext greys the border again when another box is
			// touched.
			editTextMeanBack[loop].setTag("unchecked");
		}

		for(int loop = 0 ; loop < editTextMean.length ; loop++)
		{
			editTextMean[loop]  = (EditText)findViewById(editTextMeanIds[loop]);
			ResourceUtil.setBackgroundCompat(editTextMean[loop],ResourceUtil.createColorStateDrawable("#ffffff","#ffffff",2));
			editTextMean[loop].setInputType(InputType.TYPE_NULL);
			editTextMean[loop].setRawInputType(InputType.TYPE_CLASS_TEXT);
			editTextMean[loop].setTextIsSelectable(true);
			editTextMean[loop].requestFocus();
			editTextMean[loop].setOnTouchListener(this);
		}

		/*median*/

		int[] editTextBackMedianIds = {R.id.medianBack1,R.id.medianBack2,R.id.medianBack3,R.id.medianBack4,R.id.medianBack5,R.id.medianBack6,
				R.id.medianBack7,R.id.medianBack8,R.id.medianBack9,R.id.medianBack10,R.id.medianBack11,R.id.medianBack12,R.id.medianBack13
				,R.id.medianBack14,R.id.medianBack15,R.id.medianBack16,R.id.medianBack17,};
		// Seventeen median boxes: 0–14 take the fifteen ordered values, 15 takes the count and 16
		// the middle value.
		int[] editTextMedianIds = {R.id.medianValue1,R.id.medianValue2,R.id.medianValue3,R.id.medianValue4,R.id.medianValue5,R.id.medianValue6,
				R.id.medianValue7,R.id.medianValue8,R.id.medianValue9,R.id.medianValue10,R.id.medianValue11,R.id.medianValue12,R.id.medianValue13,
				R.id.medianValue14,R.id.medianValue15,R.id.medianValue16,R.id.medianValue17};

		editTextMedian = new EditText[editTextMedianIds.length];
		editTextMedianBack = new RelativeLayout[editTextBackMedianIds.length];

		for(int loop = 0 ; loop < editTextMedianBack.length ; loop++)
		{
			editTextMedianBack[loop]  = (RelativeLayout)findViewById(editTextBackMedianIds[loop]);
			ResourceUtil.setBackgroundCompat(editTextMedianBack[loop],ResourceUtil.createColorStateDrawable("#BDBDBD","#BDBDBD",2));
			editTextMedianBack[loop].setTag("unchecked");
		}

		// Same loop shape as the mode boxes: the helper in the step styles the box and supplies
		// the next index.
		for(int loop = 0 ; loop < editTextMedian.length ; loop = ViewHelper.setBackgroundStateSum("#ffffff", "#ffffff", 2, editTextMedian[loop], loop, 1))
		{
			editTextMedian[loop]  = (EditText)findViewById(editTextMedianIds[loop]);
			editTextMedian[loop].setInputType(InputType.TYPE_NULL);
			editTextMedian[loop].setRawInputType(InputType.TYPE_CLASS_TEXT);
			editTextMedian[loop].setTextIsSelectable(true);
			editTextMedian[loop].requestFocus();
			editTextMedian[loop].setOnTouchListener(this);
		}

		ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerMiddleBack),ResourceUtil.createColorStateDrawable("#BDBDBD","#BDBDBD",2));
		// The first median box starts focused and bound to the keypad, which matches keyMedian and
		// firstTapMedian being true.
		editTextMedian[0].setCursorVisible(true);
		editTextMedian[0].requestFocus();
		callEnterValueInEditText(editTextMedian[0]);

		// The click listeners are wired only after this audio completes. The mean and median Check
		// and Show Answer buttons get theirs later, when their tab is opened.
		ResourceUtil.playAudio("cbse_g07_s01_l03_t01_sc28", new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion(MediaPlayer player)
			{
				// Loops over the five rows using the length of the sum-label id array, which
				// matches the icon and row arrays.
				for(int loop=0;loop<txtVwSumIds.length;loop++)
				{
					imgVwIcon[loop].setOnClickListener(new IconsTouchListener());
					contentLayouts[loop].setOnClickListener(new IconsTouchListener());
				}

				checkMode.setOnClickListener(new ToolsTouchListener());
				reset.setOnClickListener(new ToolsTouchListener());
				showAnsMode.setOnClickListener(new ToolsTouchListener());

				meanTab.setOnClickListener(tools);
				medianTab.setOnClickListener(tools);
				modeTab.setOnClickListener(tools);
			}
		});

		// On screen destroy, releases what the view holds: disposeAll, any running view animation
		// and the media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener()
		{
			@Override
			public void onScreenDestroy()
			{
				disposeAll();
				clearAnimation();
				ResourceUtil.releaseMediaPlayer();
			}
		});

	}

	/**
	 * Registers a destroy listener that runs disposeAll and releases the media player, without the
	 * clearAnimation step of the one in declareParams.
	 */
	private void disposeMediaPlayer()
	{
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Turns every icon and row on or off together. Disabled views do not fire their click
	 * listeners, so this blocks both adding and removing strokes.
	 */
	private void enableDisableIcons(boolean value)
	{
		for (int i = 0; i < imgVwIcon.length; i++)
		{
			imgVwIcon[i].setEnabled(value);
			contentLayouts[i].setEnabled(value);
		}
	}

	/**
	 * Disables only the icon of one row and attaches a new IconsTouchListener to the row; the
	 * row's enabled state is left as it is.
	 */
	private void enableDisableRowIcons(boolean value, int position)
	{
		imgVwIcon[position].setEnabled(value);
		contentLayouts[position].setOnClickListener(new IconsTouchListener());
	}

	/**
	 * Compares each row's stroke count (its child count) with ansArr. Matching rows lock their
	 * icon and turn the correct colour. Any mismatch enables Reset. When every row matches, the
	 * frequency stage opens after one second. For example, with ansArr starting {3,5}, a first row
	 * of 3 strokes turns green, while a second row of 4 turns red and sets isError.
	 */
	private void evaluateResponse()
	{
		boolean isError = false;

		for (int i = 0; i < contentLayouts.length; i++)
		{
			if (contentLayouts[i].getChildCount() == ansArr[i])
			{
				enableDisableRowIcons(false, i);
				View v = (View)contentLayouts[i].getParent();
				ViewHelper.setViewBackgroundFromResource(ctx, R.color.l05_correctfill, v);
			}
			else
			{
				View v = (View)contentLayouts[i].getParent();
				ViewHelper.setViewBackgroundFromResource(ctx, R.color.l05_incorrectfill, v);
				isError = true;
			}
		}

		// With an error, the learner can only change the rows after Reset, because
		// modeTabCheckClick disables all icons right after this returns.
		if (isError)
		{
			reset.setAlpha(1f);
			reset.setEnabled(true);
		}
		else
		{
			postThreadDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					showMode();
				}
			}, 1000);
		}
	}

	/**
	 * Redraws each row with exactly ansArr[i] strokes, numbered from 1 so that strokes 5 and 10
	 * come out slanted. Only the labels are updated; sumArr keeps the learner's own counts. The
	 * frequency stage then opens after one second, as on a correct check.
	 */
	private void generateShowAns()
	{
		ResourceUtil.setBackgroundCompat(checkMode,ResourceUtil.createColorStateDrawable("#8C9EFF","#FF9800",180));
		reset.setEnabled(false);
		for (int i = 0; i < ansArr.length; i++)
		{
			contentLayouts[i].removeAllViews();
			for (int j = 0; j < ansArr[i]; j++)
			{
				insertMarker(contentLayouts[i],(j + 1));
			}

			View v = (View)contentLayouts[i].getParent();
			ViewHelper.setViewBackgroundFromResource(ctx, R.color.lttheme_textbg, v);
			txtVwSum[i].setText(String.valueOf(ansArr[i]));
		}
		postThreadDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				showMode();
			}
		}, 1000);
	}

	private void insertLine(int position, View v)
	{
		ImageView imgVwHl = (ImageView) findViewById(R.id.imageViewIconHl);

		// Places the highlight bar below the row: (position + 1) × 50dp in pixels, plus 8. For
		// position 2 on a screen where 50dp is 100px, that gives 3 × 100 + 8 = 308.
		int topMargin = ((position + 1) * (ResourceUtil.getPixelsForDpX(50))) + (9 - 1);

		imgVwHl.setY(topMargin);
		AppUtils.fadeView(imgVwHl, 1, 0, 300, 0);

		((ImageView) v).setImageBitmap(ResourceUtil.getPngBitmap("t1_15_01"));

		ResourceUtil.playAudio("cbse_g08_s01_l05_sfx_01");

		imgVwIcon[position].setImageBitmap(ResourceUtil.getPngBitmap("t1_15_01"));

		// A row holds at most ten strokes. Beyond that, taps still play the sound and move the
		// highlight, but the count stays put.
		if (contentLayouts[position].getChildCount() < 10)
		{
			sumArr[position]++;
			txtVwSum[position].setText(String.valueOf(sumArr[position]));
			// The new count is the stroke's 1-based number, which tells insertMarker where to draw
			// it and whether to slant it.
			insertMarker(contentLayouts[position], sumArr[position]);
		}

		((View)contentLayouts[position].getParent()).setBackgroundColor(Color.WHITE);
	}

	private void insertMarker(RelativeLayout layout, int num)
	{
		// Tally marks: the fifth and tenth strokes are drawn slanted across the previous four
		int left = (num == 5 || num == 10) ? (num == 5 ? 8 : 48)
				: ((num) * (8));

		// Worked values: stroke 3 runs from (26,0) to (26,32). Stroke 5 runs from (10,0) to
		// (34,32), across strokes 1–4 at x 10, 18, 26 and 34. Strokes 6–9 sit at 50–74, and stroke
		// 10 crosses them from (50,0) to (74,32).
		int right = (num == 5 || num == 10) ? (num == 5 ? 32 : 72)
				: ((num) * (8));

		int[][] coord = { { left + 2, 0 }, { right + 2, 32 } };

		canvasObj.addLine(ctx, layout, coord, lineColor, 2);
	}

	/**
	 * Runs the check for whichever mean stage is current; only one stage flag is expected to be
	 * true.
	 */
	private void meanTabCheckClick()
	{
		if(meanFormula)
		{
			evaluateMeanFormula();
		}
		else if(meanEval1)
		{
			evaluateMean1();
		}
		else if(meanEval2)
		{
			evaluateMean2();
		}
		else if(meanEval3)
		{
			evaluateMean3();
		}
		else if(meanEval4)
		{
			evaluateMean4();
		}
	}

	/**
	 * Before filling in the answers, hides any feedback overlay left by a failed check.
	 * hideFeedback also re-enables the keypad.
	 */
	private void meanTabShowAnsClick()
	{
		if(meanFormula)
		{
			hideFeedback((RelativeLayout)findViewById(R.id.meanFeedbackFrm),editTextMean[0]);
			showMeanFormula();
		}
		else if(meanEval1)
		{
			hideFeedback((RelativeLayout)findViewById(R.id.meanFeedbackNumerator),editTextMean[6]);
			hideFeedback((RelativeLayout)findViewById(R.id.meanFeedbackDenominator),editTextMean[6]);
			showMean1();
		}
		else if(meanEval2)
		{
			showMean2();
		}
		else if(meanEval3)
		{
			showMean3();
		}
		else if(meanEval4)
		{
			showMean4();
		}
	}

	/**
	 * Runs the check for the current median stage.
	 */
	private void medianTabCheckClick()
	{
		if(medianEval1)
		{
			evaluateMedian1();
		}
		else if(medianEval2)
		{
			evaluateMedian2();
		}
		else if(medianEval3)
		{
			evaluateMedian3();
		}
	}

	/**
	 * Hides the median stage's feedback overlays before filling in its answer.
	 */
	private void medianTabShowAnsClick()
	{
		if(medianEval1)
		{
			hideFeedback((RelativeLayout)findViewById(R.id.medianFeedback),editTextMedian[15]);
			showMedian1();
		}
		else if(medianEval2)
		{
			hideFeedback((RelativeLayout)findViewById(R.id.medianFeedback2),editTextMedian[16]);
			showMedian2();
		}
		else if(medianEval3)
		{
			hideFeedback((RelativeLayout)findViewById(R.id.medianValueFeedback),editTextMedian[16]);
			hideFeedback((RelativeLayout)findViewById(R.id.medianSpinnerFeedback),editTextMedian[16]);
			showMedian3();
		}
	}

	/**
	 * In the graph stage, Check and all icons are switched off after evaluating. A wrong graph can
	 * then only be changed through Reset, which turns them back on.
	 */
	private void modeTabCheckClick()
	{
		if(graphClick)
		{
			checkMode.setEnabled(false);
			evaluateResponse();
			enableDisableIcons(false);
		}
		else if(frequencyClick)
		{
			evaluateFrequency();
			reset.setVisibility(INVISIBLE);
		}
		else if(modeClick)
		{
			evaluateMode();
			reset.setVisibility(INVISIBLE);
		}
	}

	/**
	 * In the graph stage, the flags move on to the frequency stage right away, while
	 * generateShowAns opens that stage's layout after its one-second delay. Disabling Show Answer
	 * here keeps a second tap from landing inside that delay.
	 */
	private void modeTabShowAnsClick()
	{
		if(graphClick)
		{
			showAnsMode.setEnabled(false);
			if (!isShowAns)
			{
				generateShowAns();
			}
			enableDisableIcons(false);

			graphClick = false;
			modeClick = false;

			checkMode.setEnabled(false);

			frequencyClick = true;
			isShowAns = true;
		}
		else if(frequencyClick)
		{
			hideFeedback((RelativeLayout)findViewById(R.id.frequencyfeedback),modeValue[0]);
			reset.setVisibility(INVISIBLE);
			showAnswerFrequency();
		}
		else if(modeClick)
		{
			reset.setVisibility(INVISIBLE);
			hideFeedback((RelativeLayout)findViewById(R.id.modefeedback),modeValue[0]);
			showAnswerMode();
		}
	}

	/**
	 * Empties every row, zeroes the counts and labels, and turns the icons and Check back on.
	 * Reset itself stays enabled, because evaluateResponse enabled it.
	 */
	private void resetScreen()
	{
		ResourceUtil.setBackgroundCompat(checkMode,ResourceUtil.createColorStateDrawable("#8C9EFF","#FF9800",90));
		ResourceUtil.setBackgroundCompat(reset,ResourceUtil.createColorStateDrawable("#8C9EFF","#FFFFFF",90));
		ResourceUtil.setBackgroundCompat(showAnsMode,ResourceUtil.createColorStateDrawable("#8C9EFF","#FFFFFF",90));

		for (int p = 0; p < contentLayouts.length; p++)
		{
			((View)contentLayouts[p].getParent()).setBackgroundColor(Color.WHITE);
			contentLayouts[p].removeAllViews();
			sumArr[p] = 0;
			txtVwSum[p].setText("0");
		}

		reset.setAlpha(1f);
		enableDisableIcons(true);
		checkMode.setEnabled(true);
	}

	/**
	 * Before a touched box is highlighted, turns grey again every border still tagged "unchecked",
	 * so only one box looks active. Borders of boxes already passed are tagged "checked" and stay
	 * green.
	 */
	private void setFocusToEditIext()
	{
		for (int loop1 = 0; loop1 < editTextMedianBack.length; loop1++)
		{
			ViewHelper.buildStringInt("crash at ", loop1);
			if (editTextMedianBack[loop1].getTag().equals("unchecked"))
			{
				ResourceUtil.setBackgroundCompat(editTextMedianBack[loop1], ResourceUtil.createColorStateDrawable("#BDBDBD", "#BDBDBD", 2));
			}
		}

		for (int loop2 = 0; loop2 < editTextMeanBack.length; loop2++)
		{
			if (editTextMeanBack[loop2].getTag().equals("unchecked"))
			{
				ResourceUtil.setBackgroundCompat(editTextMeanBack[loop2], ResourceUtil.createColorStateDrawable("#BDBDBD", "#BDBDBD", 2));
			}
		}
		for (int loop3 = 0; loop3 < modeValue.length; loop3++)
		{
			if (modeValue[loop3].getTag().equals("unchecked"))
			{
				View v = (View) modeValue[loop3].getParent();
				ResourceUtil.setBackgroundCompat(v, ResourceUtil.createColorStateDrawable("#BDBDBD", "#BDBDBD", 2));
			}
		}
	}

	/**
	 * Moves from the graph stage to the frequency question. It updates the stage flags, reveals
	 * the mode layout, slides the answers panel down 100dp, fades in the keypad after 1.7 seconds,
	 * and scrolls to the bottom after one second. keyMode is set so that reopening the mode tab
	 * shows the keypad.
	 */
	private void showMode(){

		graphClick= false;
		frequencyClick = true;

		for(int loop = 0; loop < modeValue.length; loop++)
		{
			modeValue[loop].setInputType(InputType.TYPE_NULL);
			modeValue[loop].setRawInputType(InputType.TYPE_CLASS_TEXT);
			modeValue[loop].setTextIsSelectable(true);
		}
		TextView key = (TextView)findViewById(keyboardId[11]);
		key.setTypeface(font);
		reset.setVisibility(INVISIBLE);
		showAnsMode.setEnabled(true);
		checkMode.setEnabled(true);

		keyMode = true;
		findViewById(R.id.modeLayout).setVisibility(VISIBLE);
		viewAnimation.animateAlpha(reset, 1,0,500,0);
		viewAnimation.animateFloatProperty(answersLayoutMode, 0f, ResourceUtil.getDpAsPixelX(100), "translationY", 500, 1200);
		viewAnimation.animateAlpha(findViewById(R.id.modeLayout),0f, 1f, 500, 1700);
		viewAnimation.animateAlpha(keypadCard, 0,1,500,1700);

		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				verticalScrollViewMode.fullScroll(verticalScrollViewMode.FOCUS_DOWN);
				reset.setAlpha(0);
				reset.setVisibility(INVISIBLE);
			}
		}, 1000);
		// The keypad starts on the frequency box, which is the first mode-tab question.
		callEnterValueInEditText(modeValue[1]);
	}

	/**
	 * Sets every key's enabled state and rebinds all keys to enabledBox, even when disabling.
	 * Callers that change the target must update enabledBox first.
	 */
	public void disableEnableKeyBoard(boolean value) {
				for(int i = 0; i < keboard_key.length ; i++)
				{
					keboard_key[i].setEnabled(value);
					keboard_key[i].setOnTouchListener(new KeyboardClass(keboard_key, enabledBox, ctx));
				}

	}

	/**
	 * On an exact match, the frequency box locks, the flags and clickValueMode move to the mode
	 * question, and the keypad retargets to the mode box. Otherwise a red feedback overlay
	 * appears, and the keypad, Check and the box stay off until the overlay is tapped.
	 */
	public void evaluateFrequency()
	{
		showAnsMode.setEnabled(true);
		checkMode.setEnabled(true);
		if(modeValue[1].getText().toString().equals(frequencyAnswer))
		{
			modeValue[1].setEnabled(false);
			modeValue[1].setFocusable(false);
			modeClick = true;
			clickValueMode = 1;
			enabledBox = modeValue[0];
			frequencyResult.setTextColor(Color.WHITE);

			frequencyClick = false;
			findViewById(R.id.frequencyValueBack).setBackgroundColor(Color.parseColor("#00B44B"));
			// Slides the answers panel from 100dp to 160dp to make room for the mode question that
			// fades in below.
			viewAnimation.animateFloatProperty(answersLayoutMode, ResourceUtil.getDpAsPixelX(100), ResourceUtil.getDpAsPixelX(160), "translationY", 500, 1200);
			viewAnimation.animateAlpha(findViewById(R.id.modeLay),0f, 1f, 500, 1700);
			modeValue[0].requestFocus();
			for(int loop=0;loop<keyboardId.length;loop++){
				keboard_key[loop].setOnTouchListener(new KeyboardClass(keboard_key,modeValue[0],ctx));
			}
			postThreadDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					verticalScrollViewMode.fullScroll(verticalScrollViewMode.FOCUS_DOWN);
					reset.setAlpha(0);
					reset.setVisibility(INVISIBLE);
				}
			}, 1000);
		}
		else
		{
			viewAnimation.animateAlpha(findViewById(R.id.frequencyfeedback), 0, 1, 500, 500);
			frequencyResult.setTextColor(Color.WHITE);
			frequencyResult.setText(getContext().getString(R.string.hintFrequency));
			ResourceUtil.setBackgroundCompat(findViewById(R.id.frequencyValueBack),
					ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));

			ResourceUtil.setBackgroundCompat(frequencyResultback,
					ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));
			disableEnableKeyBoard(false);
			checkMode.setEnabled(false);
			modeValue[1].setEnabled(false);

			// Tapping the overlay hides it and turns the box and Check back on. The keypad is
			// re-enabled through hideFeedback.
			findViewById(R.id.frequencyfeedback).setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					hideFeedback((RelativeLayout)findViewById(R.id.frequencyfeedback),modeValue[1]);
					checkMode.setEnabled(true);
					modeValue[1].setEnabled(true);
				}
			});
		}
	}

	/**
	 * Checks boxes 0–5 against meanvalueArray. incorrectCount counts every wrong box, while flag
	 * counts wrong boxes among 0–4 only, so box 5 (the total) is judged on its own. For example, a
	 * wrong box 2 with a right total gives flag 1 and shows only the numerator feedback. When both
	 * parts are wrong, both overlays appear.
	 */
	public void evaluateMean1()
	{
		int incorrectCount = 0, flag = 0;
		for(int loop = 0 ; loop < 6 ; loop++)
		{
			if(editTextMean[loop].getText().toString().equals(meanvalueArray[loop]))
			{
				ResourceUtil.setBackgroundCompat(editTextMeanBack[loop], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));
			}
			else
			{
				ResourceUtil.setBackgroundCompat(editTextMeanBack[loop], ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));
				String get_value="else value:- "+ editTextMean[loop].getText().toString();
				incorrectCount++;
			}
			if(loop<5){
				if(editTextMean[loop].getText().toString().equals(meanvalueArray[loop])){
					flag += 0;
				}
				else{
					flag++;
				}
			}
		}

		if(incorrectCount == 0)
		{
			clickValueMean = 1;
			enabledBox = editTextMean[6];
			meanEval1 = false;
			meanEval2 = true;
			// Passed boxes are locked and tagged "checked" so later touches leave their green
			// borders alone.
			for(int loop = 0 ; loop < 6 ; loop++)
			{
				editTextMean[loop].setEnabled(false);
				editTextMean[loop].setFocusable(false);
				editTextMeanBack[loop].setTag("checked");
			}
			// Slides the mean panel from 200dp to 360dp and fades in the second stage after it.
			viewAnimation.animateFloatProperty(findViewById(R.id.answersLayoutMean), ResourceUtil.getDpAsPixelX(200), ResourceUtil.getDpAsPixelX(360), "translationY", 500, 1400);
			viewAnimation.animateAlpha(findViewById(R.id.meanEvaluationLay2), 0f, 1f, 500, 1900);
			postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					verticalScrollViewMean.fullScroll(verticalScrollViewMean.FOCUS_DOWN);
				}
			}, 1000);
			editTextMean[6].requestFocus();
			callEnterValueInEditText(editTextMean[6]);
		}
		else
		{
			// calculate mistakes
			if(!editTextMean[5].getText().toString().equals(meanvalueArray[5])){
				viewAnimation.animateAlpha(findViewById(R.id.meanFeedbackDenominator), 0, 1, 500, 500);
				TextView denominator=(TextView)findViewById(R.id.meanFeedbackTextDenom);
				denominator.setText(getContext().getString(R.string.feedback_mean_denom_sc35));
				ResourceUtil.setBackgroundCompat(findViewById(R.id.meanfeedbackBackDenom),
						ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));

				disableEnableKeyBoard(false);
				editTextMean[5].setEnabled(false);
				checkMean.setEnabled(false);

				findViewById(R.id.meanFeedbackDenominator).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The empty loop does its work in the step: it greys borders 0–5 (ten
						// borders minus four) one index at a time through the helper's return
						// value.
						for (int loop1 = 0; loop1 < editTextMeanBack.length - 4; loop1 = ViewHelper.setBackgroundStateSum("#BDBDBD", "#BDBDBD", 2, editTextMeanBack[loop1], loop1, 1)) ;
						hideFeedback((RelativeLayout) findViewById(R.id.meanFeedbackDenominator), editTextMean[0]);
						hideFeedback((RelativeLayout) findViewById(R.id.meanFeedbackNumerator), editTextMean[0]);
						for (int i = 0; i < 6; i++)
						{
							editTextMean[i].setEnabled(true);
						}
						checkMean.setEnabled(true);
					}
				});
			}
			// Any wrong value among boxes 0–4 shows the numerator overlay and locks those boxes,
			// the keypad and Check until the overlay is tapped.
			if(flag > 0){
				viewAnimation.animateAlpha(findViewById(R.id.meanFeedbackNumerator), 0, 1, 500, 500);
				TextView numerator=(TextView)findViewById(R.id.meanFeedbackTextNum);
				numerator.setText(getContext().getString(R.string.feedback_mean_num_sc35));
				ResourceUtil.setBackgroundCompat(findViewById(R.id.meanFeedbackNumerator),
						ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));

				disableEnableKeyBoard(false);
				for(int i = 0; i < 5; i++)
				{
					editTextMean[i].setEnabled(false);
				}
				checkMean.setEnabled(false);

				findViewById(R.id.meanFeedbackNumerator).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						for (int loop1 = 0; loop1 < editTextMeanBack.length - 4; loop1 = ViewHelper.setBackgroundStateSum("#BDBDBD", "#BDBDBD", 2, editTextMeanBack[loop1], loop1, 1)) ;
						hideFeedback((RelativeLayout) findViewById(R.id.meanFeedbackDenominator), editTextMean[0]);
						hideFeedback((RelativeLayout) findViewById(R.id.meanFeedbackNumerator), editTextMean[0]);
						for (int i = 0; i < 6; i++)
						{
							editTextMean[i].setEnabled(true);
						}
						checkMean.setEnabled(true);
						showAnsMean.setEnabled(true);
					}
				});
			}
		}
	}
	/**
	 * incorrectCount works as an all-correct marker here: it starts at 1 and drops to 0 on any
	 * wrong box among 6–7. A wrong answer only turns the border red; no overlay appears and the
	 * keypad stays active.
	 */
	public void evaluateMean2()
	{
		int incorrectCount = 1;
		for(int loop = 6 ; loop < 8 ; loop++)
		{
			if(editTextMean[loop].getText().toString().equals(meanvalueArray[loop]))
			{
				ResourceUtil.setBackgroundCompat(editTextMeanBack[loop], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));
			}
			else
			{
				ResourceUtil.setBackgroundCompat(editTextMeanBack[loop], ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));
				String get_value="else value:- "+ editTextMean[loop].getText().toString();
				incorrectCount = 0;
			}
		}

		if(incorrectCount == 1)
		{
			clickValueMean = 2;
			enabledBox = editTextMean[8];
			meanEval2 = false;
			meanEval3 = true;
			// The helper in the loop step turns each passed border green and supplies the next
			// index.
			for(int loop = 6 ; loop < 8 ; loop =  ViewHelper.setBackgroundStateSum("#00B44B", "#00B44B", 2, editTextMeanBack[loop], loop, 1))
			{
				editTextMean[loop].setEnabled(false);
				editTextMean[loop].setFocusable(false);
				editTextMeanBack[loop].setTag("checked");
			}
			editTextMean[8].requestFocus();
			callEnterValueInEditText(editTextMean[8]);

			viewAnimation.animateFloatProperty(findViewById(R.id.answersLayoutMean), ResourceUtil.getDpAsPixelX(360), ResourceUtil.getDpAsPixelX(520), "translationY", 500, 1300);
			viewAnimation.animateAlpha(findViewById(R.id.meanEvaluationLay3), 0f, 1f, 500, 800);
			postThreadDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					verticalScrollViewMean.fullScroll(verticalScrollViewMean.FOCUS_DOWN);
				}
			}, 1300);
		}
	}
	/**
	 * Stage three checks box 8 alone. On a match it locks the box, moves the flags to stage four
	 * and retargets the keypad to box 9.
	 */
	public void evaluateMean3()
	{
		String str = editTextMean[8].getText().toString();
		if(str.equals(meanvalueArray[8]))
		{
			meanEval3 = false;
			meanEval4 = true;
			clickValueMean = 3;
			enabledBox = editTextMean[9];
			editTextMean[8].setEnabled(false);
			editTextMean[8].setFocusable(false);
			editTextMeanBack[8].setTag("checked");
			editTextMean[9].requestFocus();
			callEnterValueInEditText(editTextMean[9]);
			ResourceUtil.setBackgroundCompat(editTextMeanBack[8], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));
			viewAnimation.animateFloatProperty(findViewById(R.id.answersLayoutMean), ResourceUtil.getDpAsPixelX(520), ResourceUtil.getDpAsPixelX(630), "translationY", 500, 1400);
			viewAnimation.animateAlpha(findViewById(R.id.meanAnswerLay), 0f, 1f, 500, 1900);
			postThreadDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					verticalScrollViewMean.fullScroll(verticalScrollViewMean.FOCUS_DOWN);
				}
			}, 1000);
		}
		else
		{
			ResourceUtil.setBackgroundCompat(editTextMeanBack[8], ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));
		}
	}
	/**
	 * Final mean stage. On a match, keyMean is cleared, so reopening the mean tab keeps the keypad
	 * hidden. The panel and keypad fade out as the answer fades in.
	 */
	public void evaluateMean4()
	{
		String str = editTextMean[9].getText().toString();
		if(str.equals(meanvalueArray[9]))
		{
			meanEval4 = false;
			keyMean = false;
			editTextMean[9].setEnabled(false);
			ResourceUtil.setBackgroundCompat(editTextMeanBack[9], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));
			viewAnimation.animateAlpha(findViewById(R.id.answersLayoutMean), 1, 0, 500, 1000);
			viewAnimation.animateAlpha(findViewById(R.id.meanAnswer), 0f, 1f, 500, 1000);
			viewAnimation.animateAlpha(findViewById(R.id.keypadCard), 1, 0, 500, 1000);
			postThreadDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					verticalScrollViewMean.fullScroll(verticalScrollViewMean.FOCUS_DOWN);
				}
			}, 1000);
			disableEnableKeyBoard(false);
		}
		else
		{
			ResourceUtil.setBackgroundCompat(editTextMeanBack[9], ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));
		}
	}
	/**
	 * Both spinners must show their expected text. On success the spinners are replaced by fixed
	 * text views, the first value stage slides in with the keypad on box 0, and every mean box
	 * gets this view as its touch listener again. On failure each spinner's border is coloured on
	 * its own, and the spinners and Check stay locked until the feedback overlay is tapped.
	 */
	public void evaluateMeanFormula()
	{
		showAnsMean.setEnabled(true);
		checkMean.setEnabled(true);
		if(spinnerNumerator.getSelectedItem().toString().equals(spinnerNumeratorText) && spinnerDenominator.getSelectedItem().toString().equals(spinnerDenominatorText))
		{
			meanFormula = false;
			meanEval1 = true;
			spinnerNumerator.setEnabled(false);
			spinnerDenominator.setEnabled(false);
			modeClick = false;
			// Styles the spinner borders and their second borders in one chain of helper calls,
			// each passing along the view it finds for the next.
			ResourceUtil.setBackgroundCompat(ViewHelper.setStateBackgroundAndFindView("#00B44B","#00B44B",2,ViewHelper.setStateBackgroundAndFindView("#ffffff","#ffffff",
					2,ViewHelper.setStateBackgroundAndFindView("#00B44B","#00B44B",2,findViewById(R.id.spinnerNumeratorBack),
							this,R.id.spinnerNumeratorBack2),this,R.id.spinnerDenominatorBack),this,R.id.spinnerDenominatorBack2)
					,ResourceUtil.createColorStateDrawable("#ffffff","#ffffff",2));
			viewAnimation.animateFloatProperty(answersLayoutMean, ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(200), "translationY", 500, 1200);
			viewAnimation.animateAlpha(findViewById(R.id.meanEvaluationLay1), 0f, 1f, 500, 1700);
			viewAnimation.animateAlpha(keypadCard, 0, 1, 500, 1700);
			keypadCard.setVisibility(VISIBLE);
			keyMean = true;
			spinnerNumerator.setVisibility(View.GONE);
			spinnerDenominator.setVisibility(View.GONE);
			findViewById(R.id.spinnerNumeratorValue).setVisibility(View.VISIBLE);
			findViewById(R.id.spinnerDenominatorValue).setVisibility(View.VISIBLE);
			((TextView)findViewById(R.id.spinnerNumeratorValue)).setText(spinnerNumeratorText);
			((TextView)findViewById(R.id.spinnerDenominatorValue)).setText(spinnerDenominatorText);
			postThreadDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					verticalScrollViewMean.fullScroll(verticalScrollViewMean.FOCUS_DOWN);
				}
			}, 1000);
			for (int i = 0; i < editTextMean.length; i++)
			{
				editTextMean[i].setOnTouchListener(this);
			}
			editTextMean[0].requestFocus();
			callEnterValueInEditText(editTextMean[0]);
			editTextMean[0].setCursorVisible(true);
		}
		else
		{
			// Each spinner is judged separately, so a right numerator turns green even when the
			// denominator is wrong.
			if(spinnerNumerator.getSelectedItem().toString().equals(spinnerNumeratorText)){
				ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerNumeratorBack), ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));
			}
			else {
				ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerNumeratorBack), ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));
			}
			ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerNumeratorBack2), ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 2));
			if(spinnerDenominator.getSelectedItem().toString().equals(spinnerDenominatorText)){
				ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerDenominatorBack), ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));
			}
			else{
				ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerDenominatorBack), ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));
			}
			ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerDenominatorBack2), ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 2));
			viewAnimation.animateAlpha(findViewById(R.id.meanFeedbackFrm), 0, 1, 500, 500);
			ResourceUtil.setBackgroundCompat(findViewById(R.id.meanFeedbackFrm), ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));

			checkMean.setEnabled(false);
			spinnerNumerator.setEnabled(false);
			spinnerDenominator.setEnabled(false);

			findViewById(R.id.meanFeedbackFrm).setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					hideFeedback((RelativeLayout)findViewById(R.id.meanFeedbackFrm),editTextMean[0]);
					spinnerNumerator.setEnabled(true);
					spinnerDenominator.setEnabled(true);
					checkMean.setEnabled(true);
				}
			});
		}
	}
	/**
	 * Checks the first fifteen median boxes against the ordered values. incorrectCount starts at 1
	 * and drops to 0 on any mismatch. showMedian1 holds its own copy of this list, so both must
	 * change together.
	 */
	public void evaluateMedian1()
	{
		String[] medianValues = {"50","50","50","55","55","55","55","55","70","70","70","73","73","80","80"};
		int incorrectCount = 1;
		for(int loop = 0; loop < medianValues.length; loop++)
		{
			if(editTextMedian[loop].getText().toString().equals(medianValues[loop]))
			{
				ResourceUtil.setBackgroundCompat(editTextMedianBack[loop], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));
			}
			else
			{
				ResourceUtil.setBackgroundCompat(editTextMedianBack[loop], ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));
				incorrectCount = 0;
			}
		}

		if(incorrectCount == 1)
		{
			clickValueMedian = 1;
			enabledBox = editTextMedian[15];
			medianEval1 = false;
			medianEval2 = true;
			for(int loop = 0 ; loop < medianValues.length ; loop++)
			{
				editTextMedian[loop].setEnabled(false);
				editTextMedian[loop].setFocusable(false);
				editTextMedianBack[loop].setTag("checked");
			}
			viewAnimation.animateFloatProperty(answersLayoutMedian, ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(100), "translationY", 500, 1200);
			viewAnimation.animateAlpha(findViewById(R.id.medianEvaluation2), 0f, 1f, 500, 1700);
			postThreadDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					verticalScrollViewMedian.fullScroll(verticalScrollViewMedian.FOCUS_DOWN);
				}
			}, 1000);
			editTextMedian[15].setOnTouchListener(this);
			editTextMedian[15].requestFocus();
			callEnterValueInEditText(editTextMedian[15]);
			// From here on, opening the median tab no longer pulls the keypad back to the first
			// median box.
			firstTapMedian = false;
		}
		else
		{
			viewAnimation.animateAlpha(findViewById(R.id.medianFeedback), 0, 1, 500, 500);
			ResourceUtil.setBackgroundCompat(findViewById(R.id.medianFeedback),
					ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));
			disableEnableKeyBoard(false);
			for(int loop = 0 ; loop < medianValues.length ; loop++)
			{
				editTextMedian[loop].setEnabled(false);
			}
			checkMedian.setEnabled(false);

			findViewById(R.id.medianFeedback).setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The empty loop greys the fifteen borders through the helper in its step.
					for (int loop1 = 0; loop1 < medianValues.length; loop1 = ViewHelper.setBackgroundStateSum("#BDBDBD", "#BDBDBD", 2, editTextMedianBack[loop1], loop1, 1));
					hideFeedback((RelativeLayout) findViewById(R.id.medianFeedback), editTextMedian[0]);
					for (int i = 0; i < medianValues.length; i++)
					{
						editTextMedian[i].setEnabled(true);
					}
					checkMedian.setEnabled(true);
				}
			});
		}
	}
	/**
	 * Expects "15", the number of entries in medianValues. On a wrong answer the overlay locks the
	 * box, keypad and Check. Its tap handler sets the border back to grey.
	 */
	public void evaluateMedian2()
	{
		String str = editTextMedian[15].getText().toString();
		if(str.equals("15"))
		{
			medianEval2 = false;
			medianEval3 = true;
			clickValueMedian = 2;
			editTextMedian[15].setEnabled(false);
			editTextMedian[15].setFocusable(false);
			editTextMedianBack[15].setTag("checked");
			editTextMedian[16].setOnTouchListener(this);
			editTextMedian[16].requestFocus();
			callEnterValueInEditText(editTextMedian[16]);
			ResourceUtil.setBackgroundCompat(editTextMedianBack[15], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));
			viewAnimation.animateFloatProperty(answersLayoutMedian, ResourceUtil.getDpAsPixelX(100), ResourceUtil.getDpAsPixelX(280), "translationY", 500, 1400);
			viewAnimation.animateAlpha(findViewById(R.id.medianEvaluation3), 0f, 1f, 500, 1900);
			postThreadDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					verticalScrollViewMedian.fullScroll(verticalScrollViewMedian.FOCUS_DOWN);
				}
			}, 1000);
		}
		else
		{
			viewAnimation.animateAlpha(findViewById(R.id.medianFeedback2), 0, 1, 500, 500);
			ResourceUtil.setBackgroundCompat(findViewById(R.id.medianfeedbackBack2), ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));
			disableEnableKeyBoard(false);
			editTextMedian[15].setEnabled(false);
			checkMedian.setEnabled(false);

			findViewById(R.id.medianFeedback2).setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					hideFeedback((RelativeLayout)findViewById(R.id.medianFeedback2),editTextMedian[15]);
					ResourceUtil.setBackgroundCompat(editTextMedianBack[15], ResourceUtil.createColorStateDrawable("#BDBDBD", "#BDBDBD", 2));
					editTextMedian[15].setEnabled(true);
					checkMedian.setEnabled(true);
				}
			});
			ResourceUtil.setBackgroundCompat(editTextMedianBack[15], ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));
		}
	}
	/**
	 * Both the middle value and the position must be right. With 15 values, the middle one is the
	 * (15 + 1) / 2 = 8th, and the 8th entry of medianValues (index 7) is "55".
	 */
	public void evaluateMedian3()
	{
		if(editTextMedian[16].getText().toString().equals("55") && spinnerMedian.getSelectedItem().toString().equals("8th"))
		{
			medianEval3 = false;
			keyMedian = false;
			spinnerMedian.setVisibility(View.GONE);
			((TextView)findViewById(R.id.spinnerMiddleText)).setText("8th");
			findViewById(R.id.spinnerMiddleText).setVisibility(View.VISIBLE);
			editTextMedian[16].setEnabled(false);
			ResourceUtil.setBackgroundCompat(ViewHelper.setStateBackgroundAndFindView("#00B44B","#00B44B",2,editTextMedianBack[16],this,R.id.spinnerMiddleBack)
					,ResourceUtil.createColorStateDrawable("#00B44B","#00B44B",2));
			viewAnimation.animateAlpha(keypadCard, 1, 0, 500, 1000);
			viewAnimation.animateAlpha(answersLayoutMedian, 1, 0, 500, 1000);
			viewAnimation.animateAlpha(findViewById(R.id.medianAnswer), 0f, 1f, 500, 1000);
			answersLayoutMedian.clearAnimation();
			answersLayoutMedian.setVisibility(View.INVISIBLE);
			keypadCard.setVisibility(View.INVISIBLE);
			postThreadDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					verticalScrollViewMedian.fullScroll(verticalScrollViewMedian.FOCUS_DOWN);
				}
			}, 1000);

			disableEnableKeyBoard(false);
		}
		else
		{
			// When only part is right, that part turns green and the wrong part shows its own
			// overlay. Either overlay's tap handler resets both borders and hides both overlays,
			// so one tap clears everything.
			if(editTextMedian[16].getText().toString().equals("55")){
				ResourceUtil.setBackgroundCompat(editTextMedianBack[16], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));
			}
			else{
				ResourceUtil.setBackgroundCompat(ViewHelper.setStateBackgroundAndFindView("#E13400","#E13400",2,editTextMedianBack[16],
								this,R.id.medianValuefeedbackBack),
						ResourceUtil.createColorStateDrawable("#E13400","#E13400",2));
				viewAnimation.animateAlpha(findViewById(R.id.medianValueFeedback), 0, 1, 500, 500);
				disableEnableKeyBoard(false);
				editTextMedian[16].setEnabled(false);
				checkMedian.setEnabled(false);
				spinnerMedian.setEnabled(false);

				findViewById(R.id.medianValueFeedback).setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerMiddleBack),
								ResourceUtil.createColorStateDrawable("#BDBDBD","#BDBDBD",2));
						ResourceUtil.setBackgroundCompat(editTextMedianBack[16],
								ResourceUtil.createColorStateDrawable("#BDBDBD","#BDBDBD",2));
						hideFeedback((RelativeLayout)findViewById(R.id.medianSpinnerFeedback),editTextMedian[16]);
						hideFeedback((RelativeLayout)findViewById(R.id.medianValueFeedback),editTextMedian[16]);
						spinnerMedian.setEnabled(true);
						editTextMedian[16].setEnabled(true);
						checkMedian.setEnabled(true);
					}
				});
			}
			if(spinnerMedian.getSelectedItem().toString().equals("8th")){
				ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerMiddleBack), ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));
			}
			else{
				ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerMiddleBack), ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));

				viewAnimation.animateAlpha(findViewById(R.id.medianSpinnerFeedback), 0, 1, 500, 500);
				ResourceUtil.setBackgroundCompat(findViewById(R.id.medianSpinnerfeedbackBack),
						ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));
				disableEnableKeyBoard(false);
				editTextMedian[16].setEnabled(false);
				checkMedian.setEnabled(false);
				spinnerMedian.setEnabled(false);

				findViewById(R.id.medianSpinnerFeedback).setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerMiddleBack),
								ResourceUtil.createColorStateDrawable("#BDBDBD","#BDBDBD",2));
						ResourceUtil.setBackgroundCompat(editTextMedianBack[16],
								ResourceUtil.createColorStateDrawable("#BDBDBD","#BDBDBD",2));
						hideFeedback((RelativeLayout)findViewById(R.id.medianSpinnerFeedback),editTextMedian[16]);
						hideFeedback((RelativeLayout)findViewById(R.id.medianValueFeedback),editTextMedian[16]);
						spinnerMedian.setEnabled(true);
						editTextMedian[16].setEnabled(true);
						checkMedian.setEnabled(true);
					}
				});
			}
		}
	}
	/**
	 * keyMode is cleared before the comparison, whatever the result. On a match the mode box
	 * locks, meanFormClick is set, and the keypad and answers panel fade out as the conclusion
	 * fades in. On a mismatch a hint overlay locks the box, keypad and Check until it is tapped.
	 */
	public void evaluateMode()
	{
		showAnsMode.setEnabled(true);
		checkMode.setEnabled(true);
		keyMode = false;
		if(modeValue[0].getText().toString().equals(modeAnswer))
		{
			modeValue[0].setEnabled(false);
			modeClick= false;
			meanFormClick = true;
			modeResult.setTextColor(Color.WHITE);
			disableEnableKeyBoard(false);
			ResourceUtil.setBackgroundCompat(findViewById(R.id.modeValueBack),
					ResourceUtil.createColorStateDrawable("#00B44B","#00B44B",2));
			viewAnimation.animateAlpha(findViewById(R.id.conclusionMode), 0f, 1f, 500, 1000);
			viewAnimation.animateAlpha(keypadCard,1f,0,500,500);
			viewAnimation.animateAlpha(answersLayoutMode,1f, 0,500,500);
		}
		else
		{
			viewAnimation.animateAlpha(findViewById(R.id.modefeedback), 0, 1, 500, 500);
			modeResult.setTextColor(Color.WHITE);
			modeResult.setText(getContext().getString(R.string.hintMode));
			ResourceUtil.setBackgroundCompat(findViewById(R.id.modeValueBack),
					ResourceUtil.createColorStateDrawable("#E13400","#E13400",2));

			ResourceUtil.setBackgroundCompat(moderesultBack,
					ResourceUtil.createColorStateDrawable("#E13400","#E13400",2));
			disableEnableKeyBoard(false);
			checkMode.setEnabled(false);
			modeValue[0].setEnabled(false);

			// The tap handler turns Check back on. hideFeedback re-enables the mode box and the
			// keypad.
			findViewById(R.id.modefeedback).setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					hideFeedback((RelativeLayout)findViewById(R.id.modefeedback),modeValue[0]);
					checkMode.setEnabled(true);
				}
			});
		}
	}
	/**
	 * Hides the overlay and turns the Check and Show Answer buttons of the mode and mean tabs back
	 * on. It then enables and focuses ed, but rebinds the keypad to enabledBox, which may be a
	 * different box.
	 */
	public void hideFeedback(RelativeLayout rl, EditText ed)
	{
		disposeAll();
		rl.clearAnimation();
		rl.setVisibility(View.INVISIBLE);
		showAnsMode.setEnabled(true);
		checkMode.setEnabled(true);

		showAnsMean.setEnabled(true);
		checkMean.setEnabled(true);

		ed.setEnabled(true);
		ed.requestFocus();
		ed.setCursorVisible(true);
		disableEnableKeyBoard(true);
	}

	/**
	 * Runs on every touch event of an answer box and returns true, so the box does none of its own
	 * touch handling. It greys the unchecked borders, highlights the touched box's border and
	 * makes that box the keypad target. enabledBox is not changed, so a later
	 * disableEnableKeyBoard rebinds to enabledBox.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
		setFocusToEditIext();
		ResourceUtil.setBackgroundCompat((View)view.getParent(), ResourceUtil.createColorStateDrawable("#03649c", "#03649c", 2));
		enterValue = (EditText) view;
		enterValue.requestFocus();
		enterValue.setCursorVisible(true);
		enterValue.setFocusable(true);
		callEnterValueInEditText(enterValue);
		return true;
	}
	/**
	 * Fills in the frequency answer and makes the same move to the mode question as a correct
	 * evaluateFrequency. It also appends the answer to the conclusion text.
	 */
	public void showAnswerFrequency(){
		modeValue[1].setFocusable(false);
		modeValue[1].setEnabled(false);
		modeValue[1].setText(frequencyAnswer);
		frequencyResult.setTextColor(Color.WHITE);
		checkMode.setEnabled(true);
		clickValueMode = 1;
		enabledBox = modeValue[0];
		frequencyClick = false;
		modeClick = true;
		modeValue[1].setEnabled(false);
		modeValue[0].requestFocus();
		for(int loop=0;loop<keyboardId.length;loop++){
			keboard_key[loop].setOnTouchListener(new KeyboardClass(keboard_key,modeValue[0],ctx));
		}
		frequencyResult.setText(getContext().getString(R.string.frequencyConclusion)+ frequencyAnswer);
		ResourceUtil.setBackgroundCompat(findViewById(R.id.frequencyValueBack),
				ResourceUtil.createColorStateDrawable("#00B44B","#00B44B",2));
		viewAnimation.animateFloatProperty(answersLayoutMode, ResourceUtil.getDpAsPixelX(100), ResourceUtil.getDpAsPixelX(160), "translationY", 500, 1200);
		viewAnimation.animateAlpha(findViewById(R.id.modeLay), 0f, 1f, 500, 1700);
		postThreadDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				verticalScrollViewMode.fullScroll(verticalScrollViewMode.FOCUS_DOWN);
			}
		}, 1000);
	}

	/**
	 * Fills in the mode answer and ends the mode tab as a correct evaluateMode does, hiding the
	 * keypad and the answers panel.
	 */
	public void showAnswerMode()
	{
		checkMode.setEnabled(true);
		modeValue[0].setEnabled(false);
		meanFormClick= true;
		modeClick= false;
		modeValue[0].setText(modeAnswer);
		modeResult.setTextColor(Color.WHITE);
		viewAnimation.animateAlpha(findViewById(R.id.conclusionMode), 0f, 1f, 500, 1000);
		ResourceUtil.setBackgroundCompat(findViewById(R.id.modeValueBack),
				ResourceUtil.createColorStateDrawable("#00B44B","#00B44B",2));
		viewAnimation.animateAlpha(keypadCard,1f,0,500,500);
		viewAnimation.animateAlpha(answersLayoutMode,1f, 0,500,500);
		disableEnableKeyBoard(false);
		keyMode = false;

	}

	/**
	 * Fills boxes 0–5 with the expected values and makes the same move to stage two as a passing
	 * evaluateMean1.
	 */
	public void showMean1()
	{
		checkMean.setEnabled(true);
		meanEval1 = false;
		meanEval2 = true;
		clickValueMean = 1;
		enabledBox = editTextMean[6];
		for(int loop = 0 ; loop < 6 ; loop++)
		{
			ResourceUtil.setBackgroundCompat(editTextMeanBack[loop], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));
			editTextMean[loop].setEnabled(false);
			editTextMean[loop].setFocusable(false);
			editTextMeanBack[loop].setTag("checked");
			editTextMean[loop].setText(meanvalueArray[loop]);
		}
		viewAnimation.animateFloatProperty(findViewById(R.id.answersLayoutMean), ResourceUtil.getDpAsPixelX(200), ResourceUtil.getDpAsPixelX(360), "translationY", 500, 1400);
		viewAnimation.animateAlpha(findViewById(R.id.meanEvaluationLay2), 0f, 1f, 500, 1900);
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				verticalScrollViewMean.fullScroll(verticalScrollViewMean.FOCUS_DOWN);
			}
		}, 1000);
		editTextMean[6].requestFocus();
		callEnterValueInEditText(editTextMean[6]);
	}
	/**
	 * Fills boxes 6–7 and opens stage three. Focus moves to box 8 only inside the delayed
	 * runnable, after the slide has run.
	 */
	public void showMean2()
	{
		meanEval2 = false;
		meanEval3 = true;
		clickValueMean = 2;
		enabledBox = editTextMean[8];
		for(int loop = 6 ; loop < 8 ; loop++)
		{
			ResourceUtil.setBackgroundCompat(editTextMeanBack[loop], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));
			editTextMean[loop].setEnabled(false);
			editTextMean[loop].setText(meanvalueArray[loop]);
			editTextMean[loop].setFocusable(false);
			editTextMeanBack[loop].setTag("checked");
		}
		callEnterValueInEditText(editTextMean[8]);
		viewAnimation.animateFloatProperty(findViewById(R.id.answersLayoutMean), ResourceUtil.getDpAsPixelX(360), ResourceUtil.getDpAsPixelX(520), "translationY", 500, 1300);
		viewAnimation.animateAlpha(findViewById(R.id.meanEvaluationLay3), 0f, 1f, 500, 800);

		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				verticalScrollViewMean.fullScroll(verticalScrollViewMean.FOCUS_DOWN);
				editTextMean[8].requestFocus();
			}
		}, 1300);
	}
	/**
	 * Fills box 8 and opens the final mean stage with the keypad on box 9.
	 */
	public void showMean3()
	{
		meanEval3 = false;
		meanEval4 = true;
		clickValueMean = 3;
		enabledBox = editTextMean[9];
		editTextMean[8].setText(meanvalueArray[8]);
		ResourceUtil.setBackgroundCompat(editTextMeanBack[8], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));
		editTextMean[8].setEnabled(false);
		editTextMean[8].setFocusable(false);
		editTextMeanBack[8].setTag("checked");
		editTextMean[9].requestFocus();
		callEnterValueInEditText(editTextMean[9]);
		viewAnimation.animateFloatProperty(findViewById(R.id.answersLayoutMean), ResourceUtil.getDpAsPixelX(520), ResourceUtil.getDpAsPixelX(630), "translationY", 500, 1400);
		viewAnimation.animateAlpha(findViewById(R.id.meanAnswerLay), 0f, 1f, 500, 1900);
		postThreadDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				verticalScrollViewMean.fullScroll(verticalScrollViewMean.FOCUS_DOWN);
			}
		}, 1000);
	}
	/**
	 * Fills box 9 and finishes the mean tab as a passing evaluateMean4 does.
	 */
	public void showMean4()
	{
		meanEval4 = false;
		keyMean = false;
		editTextMean[9].setText(meanvalueArray[9]);
		ResourceUtil.setBackgroundCompat(editTextMeanBack[9], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));
		editTextMean[9].setEnabled(false);
		viewAnimation.animateAlpha(findViewById(R.id.meanAnswer), 0f, 1f, 500, 1000);
		viewAnimation.animateAlpha(findViewById(R.id.answersLayoutMean), 1, 0, 500, 1000);
		viewAnimation.animateAlpha(findViewById(R.id.keypadCard), 1, 0, 500, 1000);

		postThreadDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				verticalScrollViewMean.fullScroll(verticalScrollViewMean.FOCUS_DOWN);
			}
		}, 1000);

		disableEnableKeyBoard(false);
	}
	/**
	 * Puts the expected choices in place of the spinners and opens the first value stage, as a
	 * passing evaluateMeanFormula does. Here the keypad fades in after one second instead of 1.7.
	 */
	public void showMeanFormula()
	{
		checkMean.setEnabled(true);
		meanFormula = false;
		meanEval1 = true;
		keyMean = true;
		spinnerNumerator.setVisibility(View.GONE);
		spinnerDenominator.setVisibility(View.GONE);
		findViewById(R.id.spinnerNumeratorValue).setVisibility(View.VISIBLE);
		findViewById(R.id.spinnerDenominatorValue).setVisibility(View.VISIBLE);
		((TextView)findViewById(R.id.spinnerNumeratorValue)).setText(spinnerNumeratorText);
		((TextView)findViewById(R.id.spinnerDenominatorValue)).setText(spinnerDenominatorText);
		ResourceUtil.setBackgroundCompat(ViewHelper.setStateBackgroundAndFindView("#00B44B","#00B44B",2,ViewHelper.setStateBackgroundAndFindView("#ffffff","#ffffff",
				2,ViewHelper.setStateBackgroundAndFindView("#00B44B","#00B44B",2,findViewById(R.id.spinnerNumeratorBack),
						this,R.id.spinnerNumeratorBack2),this,R.id.spinnerDenominatorBack),this,R.id.spinnerDenominatorBack2)
				,ResourceUtil.createColorStateDrawable("#ffffff","#ffffff",2));
		viewAnimation.animateFloatProperty(answersLayoutMean, ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(200), "translationY", 500, 1200);
		viewAnimation.animateAlpha(findViewById(R.id.meanEvaluationLay1), 0f, 1f, 500, 1700);
		viewAnimation.animateAlpha(keypadCard, 0, 1, 500, 1000);
		keypadCard.setVisibility(VISIBLE);
		postThreadDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				verticalScrollViewMean.fullScroll(verticalScrollViewMean.FOCUS_DOWN);
			}
		}, 1000);
		for (int i = 0; i < editTextMean.length; i++)
		{
			editTextMean[i].setOnTouchListener(this);
		}
		editTextMean[0].requestFocus();
		callEnterValueInEditText(editTextMean[0]);
	}
	/**
	 * Fills the fifteen ordered values, locks those boxes and opens the count question with the
	 * keypad on box 15.
	 */
	public void showMedian1()
	{
		checkMedian.setEnabled(true);
		String[] medianValues = {"50","50","50","55","55","55","55","55","70","70","70","73","73","80","80"};
		medianEval1 = false;
		medianEval2 = true;
		firstTapMedian = false;
		clickValueMedian = 1;
		for(int loop = 0; loop < medianValues.length; loop++)
		{
			ResourceUtil.setBackgroundCompat(editTextMedianBack[loop], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));
			editTextMedian[loop].setEnabled(false);
			editTextMedian[loop].setFocusable(false);
			editTextMedianBack[loop].setTag("checked");
			editTextMedian[loop].setText(medianValues[loop]);
		}
		viewAnimation.animateFloatProperty(answersLayoutMedian, ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(100), "translationY", 500, 1200);
		viewAnimation.animateAlpha(findViewById(R.id.medianEvaluation2), 0f, 1f, 500, 1700);
		postThreadDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				verticalScrollViewMedian.fullScroll(verticalScrollViewMedian.FOCUS_DOWN);
			}
		}, 1000);
		editTextMedian[15].setOnTouchListener(this);
		editTextMedian[15].requestFocus();
		callEnterValueInEditText(editTextMedian[15]);
	}
	/**
	 * Fills the count, locks its box and opens the middle-value question with the keypad on box
	 * 16.
	 */
	public void showMedian2()
	{
		checkMedian.setEnabled(true);
		medianEval2 = false;
		medianEval3 = true;
		editTextMedian[15].setText("15");
		clickValueMedian = 2;
		ResourceUtil.setBackgroundCompat(editTextMedianBack[15], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));
		editTextMedian[15].setEnabled(false);
		editTextMedian[15].setFocusable(false);
		editTextMedianBack[15].setTag("checked");
		viewAnimation.animateFloatProperty(answersLayoutMedian, ResourceUtil.getDpAsPixelX(100), ResourceUtil.getDpAsPixelX(280), "translationY", 500, 1400);
		viewAnimation.animateAlpha(findViewById(R.id.medianEvaluation3), 0f, 1f, 500, 1900);
		postThreadDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				verticalScrollViewMedian.fullScroll(verticalScrollViewMedian.FOCUS_DOWN);
			}
		}, 1000);
		editTextMedian[16].setOnTouchListener(this);
		editTextMedian[16].requestFocus();
		callEnterValueInEditText(editTextMedian[16]);
	}
	/**
	 * Fills the middle value, replaces the spinner with fixed text and ends the median tab,
	 * clearing keyMedian.
	 */
	public void showMedian3()
	{
		medianEval3 = false;
		keyMedian = false;
		editTextMedian[16].setText("55");
		((TextView)findViewById(R.id.spinnerMiddleText)).setText("8th");
		findViewById(R.id.spinnerMiddleText).setVisibility(View.VISIBLE);
		spinnerMedian.setEnabled(false);
		spinnerMedian.setVisibility(View.GONE);
		editTextMedian[16].setEnabled(false);
		ResourceUtil.setBackgroundCompat(ViewHelper.setStateBackgroundAndFindView("#00B44B","#00B44B",2,editTextMedianBack[16],this,R.id.spinnerMiddleBack)
				,ResourceUtil.createColorStateDrawable("#00B44B","#00B44B",2));
		viewAnimation.animateAlpha(answersLayoutMedian, 1, 0, 500, 1000);
		viewAnimation.animateAlpha(keypadCard, 1, 0, 500, 1000);
		viewAnimation.animateAlpha(findViewById(R.id.medianAnswer), 0f, 1f, 500, 1000);
		keypadCard.setVisibility(View.INVISIBLE);
		postThreadDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				verticalScrollViewMedian.fullScroll(verticalScrollViewMedian.FOCUS_DOWN);
			}
		}, 1000);
		disableEnableKeyBoard(false);
	}
	/**
	 * Maps an icon id to insertLine and a row id to contentLayoutRemoval with the same index. In
	 * this class it is attached only to the five icons and five rows.
	 */
	class IconsTouchListener implements OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			switch (v.getId())
			{
				case R.id.imageViewIcon1:
					insertLine(0, v);

					break;
				case R.id.imageViewIcon2:
					insertLine(1, v);

					break;
				case R.id.imageViewIcon3:
					insertLine(2, v);

					break;
				case R.id.imageViewIcon4:
					insertLine(3, v);

					break;
				case R.id.imageViewIcon5:
					insertLine(4, v);

					break;
				case R.id.imageViewIcon6:
					insertLine(5, v);

					break;
				case R.id.imageViewIcon7:
					insertLine(6, v);

					break;
				case R.id.imageViewIcon8:
					insertLine(7, v);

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
				case R.id.contentLayout7:
					contentLayoutRemoval(6);

					break;
				case R.id.contentLayout8:
					contentLayoutRemoval(7);

					break;
			}
		}
	}
	/**
	 * Handles tab switching and the Check, Reset and Show Answer buttons. A tab tap hides every
	 * panel, shows the chosen one, picks enabledBox from that tab's clickValue, and then shows or
	 * hides the keypad by the tab's key flag. It also rebinds the keypad through
	 * disableEnableKeyBoard, which is why enabledBox is set first.
	 */
	class ToolsTouchListener implements OnClickListener
	{
		@Override
		public void onClick(View v)
		{

			switch (v.getId())
			{
				case R.id.modeTab:
					changeColor(v);
					findViewById(R.id.modeParentLayout).setVisibility(VISIBLE);

					modeTab.setTextColor(Color.parseColor("#FFD54F"));
					findViewById(R.id.modeTabSelected).setBackgroundColor(Color.parseColor("#FFD54F"));
					if(clickValueMode == 0)
					{
						enabledBox = modeValue[1];
					}
					else if(clickValueMode == 1)
					{
						enabledBox = modeValue[0];
					}
					if(keyMode)
					{
						keypadCard.clearAnimation();
						disableEnableKeyBoard(true);
						keypadCard.setVisibility(VISIBLE);
					}
					else
					{
						keypadCard.clearAnimation();
						disableEnableKeyBoard(false);
						keypadCard.setVisibility(View.INVISIBLE);
					}
					break;
				case R.id.meanTab:
					changeColor(v);
					// The mean buttons get their listener here, so they respond only after the
					// mean tab has been opened.
					checkMean.setOnClickListener(tools);
					showAnsMean.setOnClickListener(tools);
					findViewById(R.id.meanParentLayout).setVisibility(VISIBLE);
					meanTab.setTextColor(Color.parseColor("#FFD54F"));
					findViewById(R.id.meanTabSelected).setBackgroundColor(Color.parseColor("#FFD54F"));
					if(clickValueMean == 0)
					{
						enabledBox = editTextMean[0];
					}
					else if(clickValueMean == 1)
					{
						enabledBox = editTextMean[6];
					}
					else if(clickValueMean == 2)
					{
						enabledBox = editTextMean[8];
					}
					else if(clickValueMean == 3)
					{
						enabledBox = editTextMean[9];
					}
					if(keyMean)
					{
						keypadCard.clearAnimation();
						disableEnableKeyBoard(true);
						keypadCard.setVisibility(VISIBLE);
					}
					else
					{
						keypadCard.clearAnimation();
						disableEnableKeyBoard(false);
						keypadCard.setVisibility(View.INVISIBLE);
					}

					break;
				case R.id.medianTab:
					changeColor(v);
					checkMedian.setOnClickListener(tools);
					showAnsMedian.setOnClickListener(tools);
					findViewById(R.id.medianParentLayout).setVisibility(VISIBLE);

					medianTab.setTextColor(Color.parseColor("#FFD54F"));
					findViewById(R.id.medianTabSelected).setBackgroundColor(Color.parseColor("#FFD54F"));
					if(clickValueMedian == 0)
					{
						enabledBox = editTextMedian[0];
					}
					else if(clickValueMedian == 1)
					{
						enabledBox = editTextMedian[15];
					}
					else if(clickValueMedian == 2)
					{
						enabledBox = editTextMedian[16];
					}
					if(keyMedian)
					{
						keypadCard.clearAnimation();
						disableEnableKeyBoard(true);
						keypadCard.setVisibility(VISIBLE);
					}
					else
					{
						keypadCard.clearAnimation();
						disableEnableKeyBoard(false);
						keypadCard.setVisibility(View.INVISIBLE);
					}
					// Until the first median stage passes, the keypad is moved back to the first
					// median box each time this tab opens.
					if(firstTapMedian)
					{
						callEnterValueInEditText(editTextMedian[0]);
					}
					break;
				case R.id.checkMode:
					modeTabCheckClick();
					break;
				case R.id.reset:
					resetScreen();
					break;
				case R.id.showAnsMode:
					modeTabShowAnsClick();
					break;
				case R.id.checkMean:
					meanTabCheckClick();
					break;
				case R.id.showAnsMean:
					meanTabShowAnsClick();
					break;
				case R.id.checkMedian:
					medianTabCheckClick();
					break;
				case R.id.showAnsMedian:
					medianTabShowAnsClick();
					break;
			}
		}
	}
}
