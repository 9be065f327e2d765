/*
 * Runs an interactive statistics exercise on one data set across a tally step and three tabs
 * (mode, mean, median), where the learner types into boxes and picks items from spinners. First
 * the learner taps row icons to draw line markers into five rows. Checking compares each row's
 * child count with ansArr, and either success or Show Answer opens the mode inputs: the frequency
 * first, then the two mode values. Each tab moves through stages held in boolean flags, and its
 * Check and Show Answer buttons act on whichever flag is set, so a tab advances by clearing one
 * flag and setting the next. One on-screen keypad serves every box: enabledBox and the clickValue
 * counters record which box receives keys when a tab is reopened, and the keys' touch listeners
 * are rebuilt whenever that target changes.
 */
package com.bradenor.dalbetro.interaction.g07.s01.l03.t01.sc36;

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
import app.store.AppUtils;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g07.s01.l03.t01.sc28.KeyboardClass;

/**
 * Inflates its own layout and implements OnTouchListener, so every answer box sends its touches to
 * onTouch, which moves the keypad to the touched box. The public fields are the state shared
 * between the tab stages and the listeners.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnTouchListener {

    public Context ctx;                                 // Object to Application Context
    /**
     * Five tally rows. evaluateResponse compares each row's child count with ansArr and recolours
     * the row's parent view to show the result.
     */
    public RelativeLayout[] contentLayouts;            // RelativeLayout[] Reference for Parent Layout
    public TextView reset, checkMode, showAnsMode, meanTab, medianTab, modeTab, checkMean, checkMedian, showAnsMean, showAnsMedian;             // Check Button
    /**
     * Per-row count labels. insertLine and contentLayoutRemoval keep them equal to sumArr, while
     * generateShowAns sets them straight from ansArr.
     */
    public TextView[] txtVwSum;
    public ImageView[] imgVwIcon;                      // ImageView Reference
    /**
     * Marker count per row, sized 5 to match the five row ids. It is also the position passed to
     * insertMarker, so the 5th and 10th markers of a row are drawn as diagonals.
     */
    public int[] sumArr;
    /**
     * One shared instance, reused for the three tab labels and for the mean and median Check and
     * Show Answer buttons; the mode buttons get their own fresh instances in the audio callback.
     */
    public ToolsTouchListener tools;
    public AnimationHelper viewAnimation = new AnimationHelper();
    public String headerText;
    public String statsnumber;
    public TextView dataValueText;
    public String quesTxt;
    /**
     * numbers fills one table cell per entry, so it may hold at most five values. ansArr holds the
     * expected marker count for each row and is read for all five rows in evaluateResponse.
     */
    public int[] numbers, ansArr;
    public DrawUtils mathUtilObj;

    public TextView modeResult, frequencyResult;
    public RelativeLayout frequencyResultback;
    public TextView frequencyArrow;
    public TextView modeArrow;
    /**
     * Guards generateShowAns, so the tally answer is drawn at most once from modeTabShowAnsClick.
     */
    public boolean isShowAns;
    /**
     * Mode tab stages, in order: graphClick (tally), frequencyClick, then modeClick.
     * modeTabCheckClick and modeTabShowAnsClick act on the first of these that is true.
     */
    public boolean graphClick = true;
    public boolean modeClick = false, frequencyClick = false, meanFormClick = false;
    public Spinner spinnerMedian, spinnerNumerator, spinnerDenominator;
    public EditText enterValue;
    /**
     * Whether the keypad is shown when the matching tab is opened. keyMedian starts true because
     * the median tab opens straight onto its first entry stage. keyMode and keyMean become true
     * only when their input stages begin.
     */
    public boolean keyMode = false, keyMean = false, keyMedian = true;
    public String modeAnswer, frequencyAnswer;
    public LinearLayout answersLayoutMean, answersLayoutMedian, answersLayoutMode, bottomPanel;
    public RelativeLayout[] editTextMeanBack, editTextMedianBack;
    /**
     * Stays true until the first median stage is passed. While it is true, opening the median tab
     * points the keypad back at the first median box.
     */
    public boolean firstTapMedian = true;
    public RelativeLayout moderesultBack;
    public ScrollView verticalScrollViewMode, verticalScrollViewMean, verticalScrollViewMedian;
    public Typeface font;
    public CardView keypadCard;
    public LayoutViewFactory canvasObj;
    public int tapColor, highltColor, lineColor;

    public EditText[] editTextMean, editTextMedian;
    /**
     * Mean tab stages: the spinner formula, then boxes 0-5, then boxes 6-8, then box 9. Each
     * transition clears one flag and sets the next, so at most one is true, and the last stage
     * clears them all.
     */
    public boolean meanFormula = true, meanEval1 = false, meanEval2 = false, meanEval3 = false;
    /**
     * Median tab stages: boxes 0-12 (the ordered list), then box 13, then box 14 together with the
     * position spinner.
     */
    public boolean medianEval1 = true, medianEval2 = false, medianEval3 = false;
    /**
     * Keypad key ids. Their order fixes each key's index in keboard_key, so index 11 is the minus
     * key whose typeface showMode changes. Every loop over the keys uses this array's length.
     */
    public int[] keyboardId = {R.id.textView0, R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5, R.id.textView6, R.id.textView7,
            R.id.textView8, R.id.textView9, R.id.textViewDot, R.id.textViewMinus, R.id.textViewDel};
    /**
     * Items for both mean spinners. The formula check passes only when the numerator shows
     * spinnerNumeratorText and the denominator shows spinnerDenominatorText, and both strings
     * appear in this list.
     */
    public String[] meanFormulaText = {"Select", "Number of values", "Sum of all values", "Product of value"};
    /**
     * Items for the median position spinner; evaluateMedian3 accepts only "7th".
     */
    public String[] val = {"Select", "6th", "7th", "8th", "9th"};
    public String[] medianFormulaText = {"Select", "7<sup><small>th</small></sup>", "8<sup><small>th</small></sup>", "9<sup><small>th</small></sup>", "10<sup><small>th</small></sup>"};
    /**
     * Expected text for each mean box, index-aligned with editTextMean. Entries 0-5 are checked by
     * evaluateMean1 (index 5 is the total box), 6-8 by evaluateMean2 and 9 by evaluateMean3. The
     * comparison is exact string equality, so "125.0" does not match "125".
     */
    public String[] meanvalueArray = {"125", "4", "250", "4", "400", "13", "800", "1400", "400", "3225"};
    public String spinnerNumeratorText = "Sum of all values", spinnerDenominatorText = "Number of values";
    public TextView[] keboard_key;
    /**
     * Mode tab boxes in the order first mode value, frequency, second mode value; the frequency
     * box at index 1 is filled first.
     */
    public EditText[] modeValue;
    /**
     * Box the keypad types into whenever disableEnableKeyBoard rebinds the keys, so callers set it
     * before that call.
     */
    public EditText enabledBox;
    /**
     * Stage index per tab, used to pick enabledBox when a tab is reopened: 0 or 1 for mode, 0 to 2
     * for mean and median.
     */
    public int clickValueMode = 0, clickValueMean = 0, clickValueMedian = 0;

    /**
     * The constructor only stores its arguments. declareParams reads numbers, headerText,
     * statsnumber and quesTxt, so these assignments must come before it.
     */
    public CustomView(Context context, String information, String data, int[] numbers, int[] ansarry, String question, String modeAnswer, String frequencyAnswer) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout relLayout = (RelativeLayout) inflater.inflate(R.layout.cbse_g07_s01_l03_t01_sc36, null);
        // The inflated layout is added before any lookups, because every findViewById in
        // declareParams searches this view's children.
        this.addView(relLayout);

        ResourceUtil.forceGcAndNotify();

        this.ctx = context;
        this.statsnumber = data;
        this.numbers = numbers;
        ansArr = ansarry;
        quesTxt = question;
        this.headerText = information;
        this.modeAnswer = modeAnswer;
        this.frequencyAnswer = frequencyAnswer;

        // declareParams looks up the views and wires the listeners. animateScreen then fades in
        // the top panel and the graph, and disposeMediaPlayer registers one more screen-destroy
        // listener, this one without clearAnimation.
        declareParams();
        animateScreen();
        disposeMediaPlayer();
    }

    /**
     * Animate Screen Components
     */
    private void animateScreen() {

        AppUtils.slideFadeViewDp(findViewById(R.id.topPanel), 0, 1, 0, -90, 0, 0, 450, 500, false);
        AppUtils.fadeView(findViewById(R.id.graphLayout), 0, 1, 500, 1000);

    }

    /**
     * Points every keypad key at clickedEditText by giving each key a new KeyboardClass touch
     * listener, and enables all keys. Unlike disableEnableKeyBoard it ignores enabledBox, so
     * enabledBox can differ from the box that actually receives keys.
     */
    private void callEnterValueInEditText(EditText clickedEditText) {
        for (int i = 0; i < keyboardId.length; i++) {
            keboard_key[i].setEnabled(true);
            keboard_key[i].setOnTouchListener(new KeyboardClass(keboard_key, clickedEditText, ctx));
        }
    }

    /**
     * Function to change the Tab
     */

    private void changeColor(View id) {
        // Returns all three tab labels to #ffffff and all three indicators to #757575, and hides
        // the median panel. Each tab case in ToolsTouchListener calls this first and then
        // highlights its own label and indicator with #FFD54F and shows its own panel.
        ViewHelper.setChildAlpha(this, R.id.modeParentLayout, 4, R.id.meanParentLayout, 4);
        findViewById(R.id.medianParentLayout).setVisibility(View.INVISIBLE);

        modeTab.setTextColor(Color.parseColor("#ffffff"));
        meanTab.setTextColor(Color.parseColor("#ffffff"));
        medianTab.setTextColor(Color.parseColor("#ffffff"));

        findViewById(R.id.modeTabSelected).setBackgroundColor(Color.parseColor("#757575"));
        findViewById(R.id.meanTabSelected).setBackgroundColor(Color.parseColor("#757575"));
        findViewById(R.id.medianTabSelected).setBackgroundColor(Color.parseColor("#757575"));
    }


    /**
     * Remove the last marker from a content layout
     *
     * @param layoutId index of the row
     */
    private void contentLayoutRemoval(int layoutId) {

        // A tap on a row removes its newest marker (the last child) and lowers the count by one.
        // An empty row is left unchanged, so the count cannot drop below zero through this path.
        if (contentLayouts[layoutId].getChildCount() > 0) {
            contentLayouts[layoutId].removeViewAt(contentLayouts[layoutId].getChildCount() - 1);
            sumArr[layoutId] -= 1;
            txtVwSum[layoutId].setText(String.valueOf(sumArr[layoutId]));
        }

        // The row's parent is set to white whether or not a marker was removed, which clears any
        // fill evaluateResponse gave it.
        View graph = ((View) contentLayouts[layoutId].getParent());
        graph.setBackgroundColor(Color.WHITE);

    }

    /**
     * Declare Variables and Objects
     */
    private void declareParams() {
        // The typeface loaded from this asset path is applied only to the minus key, in showMode.
        String fontpath = "font/desyrel.ttf";
        answersLayoutMean = (LinearLayout) findViewById(R.id.answersLayoutMean);
        answersLayoutMedian = (LinearLayout) findViewById(R.id.answersLayoutMedian);
        answersLayoutMode = (LinearLayout) findViewById(R.id.answersLayoutMode);
        font = Typeface.createFromAsset(getContext().getAssets(), fontpath);
        keypadCard = (CardView) findViewById(R.id.keypadCard);
        canvasObj = LayoutViewFactory.getInstance(ctx);
        mathUtilObj = DrawUtils.getInstance();

        // The three id arrays are index-aligned: entry i of each belongs to tally row i, and a
        // later loop builds the row arrays from them in that order.
        final int[] txtVwSumIds = {R.id.textViewSum1, R.id.textViewSum2, R.id.textViewSum3, R.id.textViewSum4, R.id.textViewSum5};
        final int[] imgVwIds = {R.id.imageViewIcon1, R.id.imageViewIcon2, R.id.imageViewIcon3, R.id.imageViewIcon4, R.id.imageViewIcon5};
        final int[] contentLayoutIds = {R.id.contentLayout1, R.id.contentLayout2, R.id.contentLayout3, R.id.contentLayout4, R.id.contentLayout5};

        verticalScrollViewMode = (ScrollView) findViewById(R.id.verticalScrollViewMode);
        verticalScrollViewMean = (ScrollView) findViewById(R.id.verticalScrollViewMean);
        verticalScrollViewMedian = (ScrollView) findViewById(R.id.verticalScrollViewMedian);

        // keboard_key takes its length from keyboardId, so key i is always the view for
        // keyboardId[i].
        keboard_key = new TextView[keyboardId.length];
        for (int i = 0; i < keboard_key.length; i++) {
            keboard_key[i] = (TextView) findViewById(keyboardId[i]);
        }

        spinnerNumerator = (Spinner) findViewById(R.id.spinnerNumerator);
        spinnerDenominator = (Spinner) findViewById(R.id.spinnerDenominator);
        spinnerMedian = (Spinner) findViewById(R.id.spinnerMiddle);


        // One adapter serves both mean spinners, so the numerator and the denominator offer the
        // same list.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(ctx, android.R.layout.simple_spinner_dropdown_item, meanFormulaText);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(ctx, R.layout.mean_mode_median_spinner_item, val);

        spinnerNumerator.setAdapter(adapter);
        spinnerDenominator.setAdapter(adapter);
        spinnerMedian.setAdapter(adapter1);

        modeResult = (TextView) findViewById(R.id.modeResult);
        frequencyResult = (TextView) findViewById(R.id.frequencyResult);
        frequencyResultback = (RelativeLayout) findViewById(R.id.frequencyResultBack);
        frequencyArrow = (TextView) findViewById(R.id.frequencyArrow);
        ResourceUtil.setBackgroundCompat(findViewById(R.id.keyboardLayout), ResourceUtil.createColorStateDrawable("#f5f5f5", "#f5f5f5", 8));

        // One table cell per entry of numbers. numbers must have at most five entries, one for
        // each cell id.
        final int[] tableColumnId = {R.id.textViewTable21, R.id.textViewTable31, R.id.textViewTable41, R.id.textViewTable51, R.id.textViewTable61};

        // Order gives index 0 the first mode box, index 1 the frequency box and index 2 the second
        // mode box.
        final int[] modeValueId = {R.id.modeValue, R.id.frequencyValue, R.id.modeValue2};
        // Ten mean boxes, with index 5 the total box. The numerator boxes are 0-4, and later
        // stages use 6-8 and then 9. meanValueBackId is index-aligned with this array.
        final int[] meanValueId = {R.id.meanValue1, R.id.meanValue2, R.id.meanValue3, R.id.meanValue4, R.id.meanValue5, R.id.total,
                R.id.meanValue6, R.id.meanValue7, R.id.meanValue8, R.id.meanValue9};
        final int[] meanValueBackId = {R.id.meanValueBack1, R.id.meanValueBack2, R.id.meanValueBack3, R.id.meanValueBack4, R.id.meanValueBack5, R.id.denominatorTotalBack,
                R.id.meanValueBack6, R.id.meanValueBack7, R.id.meanValueBack8, R.id.meanValueBack9};
        // Fifteen median boxes: 0-12 hold the ordered data, 13 the count and 14 the median value.
        // The background id array is index-aligned with this one.
        final int[] medianValueId = {R.id.medianValue1, R.id.medianValue2, R.id.medianValue3, R.id.medianValue4, R.id.medianValue5, R.id.medianValue6, R.id.medianValue7,
                R.id.medianValue8, R.id.medianValue9, R.id.medianValue10, R.id.medianValue11, R.id.medianValue12, R.id.medianValue13, R.id.medianValue14, R.id.medianValue15};

        final int[] medianValueBackId = {R.id.medianBack1, R.id.medianBack2, R.id.medianBack3, R.id.medianBack4, R.id.medianBack5, R.id.medianBack6, R.id.medianBack7, R.id.medianBack8,
                R.id.medianBack9, R.id.medianBack10, R.id.medianBack11, R.id.medianBack12, R.id.medianBack13, R.id.medianBack14, R.id.medianBack15};

        //Table Data
        for (int i = 0; i < numbers.length; i++) {
            ((TextView) findViewById(tableColumnId[i])).setText(ViewHelper.newBuilderWithString("").append(numbers[i]).toString());
        }

        //mode Value
        modeValue = new EditText[modeValueId.length];
        // Each mode box gets InputType.TYPE_NULL so the system soft keyboard stays closed and
        // input comes only from the on-screen keypad. The raw type keeps it a text field. The
        // "unchecked" tag tells setFocusToEditIext to reset the box's background on later touches.
        for (int i = 0; i < modeValueId.length; i++) {
            ViewHelper.buildStringInt(" outside ", i);
            modeValue[i] = (EditText) findViewById(modeValueId[i]);
            modeValue[i].setInputType(InputType.TYPE_NULL);
            modeValue[i].setRawInputType(InputType.TYPE_CLASS_TEXT);

            modeValue[i].requestFocus();
            modeValue[i].setTag("unchecked");
            modeValue[i].setOnTouchListener(this);
            ResourceUtil.setBackgroundCompat(modeValue[i], ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 2));
        }
        // The frequency box is the first mode input, so the keypad target starts there, matching
        // clickValueMode 0.
        enabledBox = modeValue[1];
        View modeValueBack = ViewHelper.setStateBackgroundAndFindView("#BDBDBD", "#BDBDBD", 2, findViewById(R.id.frequencyValueBack), this, R.id.modeValueBack);
        bottomPanel = (LinearLayout) ViewHelper.setStateBackgroundAndFindView("#BDBDBD", "#BDBDBD", 2, modeValueBack, this, R.id.bottomPanel);

        dataValueText = (TextView) findViewById(R.id.dataValueText);
        moderesultBack = (RelativeLayout) findViewById(R.id.modefeedback);
        modeArrow = (TextView) findViewById(R.id.modeArrow);
        TextView tv = (TextView) findViewById(R.id.TextView01);
        tv.setText(this.headerText);
        dataValueText.setText(statsnumber);
        // All counts start at zero along with their labels, matching the empty rows.
        sumArr = new int[5];
        txtVwSum = new TextView[txtVwSumIds.length];
        imgVwIcon = new ImageView[imgVwIds.length];
        contentLayouts = new RelativeLayout[contentLayoutIds.length];
        for (int i = 0; i < txtVwSumIds.length; i++) {
            txtVwSum[i] = (TextView) findViewById(txtVwSumIds[i]);
            imgVwIcon[i] = (ImageView) findViewById(imgVwIds[i]);
            contentLayouts[i] = (RelativeLayout) findViewById(contentLayoutIds[i]);

            sumArr[i] = 0;
            txtVwSum[i].setText("0");
        }

        checkMode = (TextView) findViewById(R.id.checkMode);
        reset = (TextView) findViewById(R.id.reset);
        showAnsMode = (TextView) findViewById(R.id.showAnsMode);
        modeTab = (TextView) findViewById(R.id.modeTab);
        meanTab = (TextView) findViewById(R.id.meanTab);
        medianTab = (TextView) findViewById(R.id.medianTab);
        checkMean = (TextView) findViewById(R.id.checkMean);
        checkMedian = (TextView) findViewById(R.id.checkMedian);
        showAnsMean = (TextView) findViewById(R.id.showAnsMean);
        showAnsMedian = (TextView) findViewById(R.id.showAnsMedian);


        ((TextView) findViewById(R.id.textViewQuesTxt)).setText(quesTxt);

        // lineColor draws the tally markers in insertMarker.
        lineColor = ctx.getResources().getColor(R.color.l05_textcolor);
        highltColor = ctx.getResources().getColor(R.color.l03_hlcolor);
        tapColor = ctx.getResources().getColor(R.color.l03_tapColor);

        // Reset starts disabled and dimmed. evaluateResponse enables it only when some row is
        // wrong, and resetScreen restores its alpha.
        reset.setEnabled(false);
        reset.setAlpha(0.6f);
        isShowAns = false;
        tools = new ToolsTouchListener();

        ResourceUtil.setBackgroundCompat(reset, ResourceUtil.createColorStateDrawable("#8C9EFF", "#FFFFFF", 90));
        ResourceUtil.setBackgroundCompat(checkMode, ResourceUtil.createColorStateDrawable("#8C9EFF", "#FF9800", 90));
        ResourceUtil.setBackgroundCompat(showAnsMode, ResourceUtil.createColorStateDrawable("#8C9EFF", "#FFFFFF", 90));
        ResourceUtil.setBackgroundCompat(checkMean, ResourceUtil.createColorStateDrawable("#8C9EFF", "#FF9800", 90));
        ResourceUtil.setBackgroundCompat(showAnsMean, ResourceUtil.createColorStateDrawable("#8C9EFF", "#FFFFFF", 90));
        ResourceUtil.setBackgroundCompat(checkMedian, ResourceUtil.createColorStateDrawable("#8C9EFF", "#FF9800", 90));
        ResourceUtil.setBackgroundCompat(showAnsMedian, ResourceUtil.createColorStateDrawable("#8C9EFF", "#FFFFFF", 90));


        //highlight the mode tab and bind the keypad to the frequency box
        modeTab.setTextColor(Color.parseColor("#FFD54F"));
        findViewById(R.id.modeTabSelected).setBackgroundColor(Color.parseColor("#FFD54F"));
        // Binds the keys to the frequency box. The median binding made further down replaces this
        // one, so at start the keys type into the first median box.
        for (int i = 0; i < keyboardId.length; i++) {
            keboard_key[i].setOnTouchListener(new KeyboardClass(keboard_key, modeValue[1], ctx));
        }


        editTextMean = new EditText[meanValueId.length];
        editTextMeanBack = new RelativeLayout[meanValueBackId.length];

        // Mean backgrounds carry the "unchecked" tag until their stage passes. setFocusToEditIext
        // resets only the backgrounds that are still tagged this way.
        for (int i = 0; i < editTextMeanBack.length; i++) {
            editTextMeanBack[i] = (RelativeLayout) findViewById(meanValueBackId[i]);
            ResourceUtil.setBackgroundCompat(editTextMeanBack[i], ResourceUtil.createColorStateDrawable("#BDBDBD", "#BDBDBD", 2));
            editTextMeanBack[i].setTag("unchecked");
        }
        // Mean boxes get the same keypad-only input setup as the mode boxes, and onTouch as their
        // touch handler.
        for (int j = 0; j < editTextMean.length; j++) {
            editTextMean[j] = (EditText) findViewById(meanValueId[j]);
            ResourceUtil.setBackgroundCompat(editTextMean[j], ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 2));
            editTextMean[j].setInputType(InputType.TYPE_NULL);
            editTextMean[j].setRawInputType(InputType.TYPE_CLASS_TEXT);
            editTextMean[j].setTextIsSelectable(true);
            editTextMean[j].requestFocus();
            editTextMean[j].setOnTouchListener(this);

        }

        editTextMedianBack = new RelativeLayout[medianValueBackId.length];
        editTextMedian = new EditText[medianValueId.length];

        // Median backgrounds use the same tag scheme as the mean backgrounds.
        for (int i = 0; i < editTextMedianBack.length; i++) {
            editTextMedianBack[i] = (RelativeLayout) findViewById(medianValueBackId[i]);
            ResourceUtil.setBackgroundCompat(editTextMedianBack[i], ResourceUtil.createColorStateDrawable("#BDBDBD", "#BDBDBD", 2));
            editTextMedianBack[i].setTag("unchecked");
        }
        for (int j = 0; j < editTextMedian.length; j++) {
            editTextMedian[j] = (EditText) findViewById(medianValueId[j]);
            editTextMedian[j].setInputType(InputType.TYPE_NULL);
            editTextMedian[j].setRawInputType(InputType.TYPE_CLASS_TEXT);
            editTextMedian[j].setTextIsSelectable(true);
            editTextMedian[j].requestFocus();
            editTextMedian[j].setOnTouchListener(this);
            ResourceUtil.setBackgroundCompat(editTextMedian[j], ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 2));
        }
        ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerMiddleBack), ResourceUtil.createColorStateDrawable("#BDBDBD", "#BDBDBD", 2));


        // Coming last, this focus request moves focus to the first median box after the loops
        // above, and the binding below makes that box the keypad's starting target.
        editTextMedian[0].setCursorVisible(true);
        editTextMedian[0].requestFocus();
        callEnterValueInEditText(editTextMedian[0]);


        // Interaction listeners are attached only in this completion callback. Until it runs, taps
        // on icons, rows, the mode buttons and the tab labels do nothing. The mean and median
        // Check buttons are wired later, when their tab is opened.
        ResourceUtil.playAudio("cbse_g07_s01_l03_t01_sc28",
                new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer arg0) {
                        for (int i = 0; i < txtVwSumIds.length; i++) {
                            // Icons and rows share one listener type. It uses the view id to
                            // choose between adding a marker (icon) and removing one (row).
                            imgVwIcon[i].setOnClickListener(new IconsTouchListener());
                            contentLayouts[i].setOnClickListener(new IconsTouchListener());
                        }
                        checkMode.setOnClickListener(new ToolsTouchListener());
                        reset.setOnClickListener(new ToolsTouchListener());
                        showAnsMode.setOnClickListener(new ToolsTouchListener());
                        //mean
                        meanTab.setOnClickListener(tools);
                        //median
                        medianTab.setOnClickListener(tools);
                        //mode
                        modeTab.setOnClickListener(tools);
                    }
                });

        // On screen destruction, releases the view's resources and animations and the media
        // player.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

            @Override
            public void onScreenDestroy() {
                disposeAll();
                clearAnimation();
                ResourceUtil.releaseMediaPlayer();
            }
        });


    }

    /**
     * Registers a destroy listener that releases resources and the media player, without the
     * clearAnimation step of the one set in declareParams.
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


    /**
     * Handles every button and tab tap by view id. Each tab case resets the tabs through
     * changeColor, shows its own panel, picks enabledBox from the tab's clickValue counter, and
     * then shows or hides the keypad according to the tab's key flag.
     */
    class ToolsTouchListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.checkMode:
                    modeTabCheckClick();
                    break;
                case R.id.reset:
                    resetScreen();
                    break;
                case R.id.showAnsMode:
                    modeTabShowAnsClick();
                    break;
                case R.id.modeTab:
                    changeColor(v);

                    findViewById(R.id.modeParentLayout).setVisibility(View.VISIBLE);
                    modeTab.setTextColor(Color.parseColor("#FFD54F"));
                    ((TextView) findViewById(R.id.modeTabSelected)).setBackgroundColor(Color.parseColor("#FFD54F"));
                    // enabledBox is set before disableEnableKeyBoard because that call binds the
                    // keys to enabledBox. After the frequency is accepted clickValueMode is 1, so
                    // reopening the tab sends keys to modeValue[0].
                    if (clickValueMode == 0) {
                        enabledBox = modeValue[1];
                    } else if (clickValueMode == 1) {
                        enabledBox = modeValue[0];
                    }
                    if (keyMode) {
                        keypadCard.clearAnimation(); // clear animation
                        disableEnableKeyBoard(true);
                        keypadCard.setVisibility(View.VISIBLE);
                    } else {
                        keypadCard.clearAnimation(); // clear animation
                        disableEnableKeyBoard(false);
                        keypadCard.setVisibility(View.INVISIBLE);
                    }
                    break;
                case R.id.meanTab:
                    // The mean Check and Show Answer buttons get their listener here, when the tab
                    // opens, so they do nothing until the mean tab has been opened once.
                    checkMean.setOnClickListener(tools);
                    showAnsMean.setOnClickListener(tools);
                    changeColor(v);

                    findViewById(R.id.meanParentLayout).setVisibility(View.VISIBLE);
                    meanTab.setTextColor(Color.parseColor("#FFD54F"));
                    findViewById(R.id.meanTabSelected).setBackgroundColor(Color.parseColor("#FFD54F"));
                    // clickValueMean 0, 1 and 2 select the first box of each entry stage: boxes 0,
                    // 6 and 9.
                    if (clickValueMean == 0) {
                        enabledBox = editTextMean[0];
                    } else if (clickValueMean == 1) {
                        enabledBox = editTextMean[6];
                    } else if (clickValueMean == 2) {
                        enabledBox = editTextMean[9];
                    }
                    if (keyMean) {
                        keypadCard.clearAnimation(); // clear animation
                        disableEnableKeyBoard(true);
                        keypadCard.setVisibility(View.VISIBLE);
                    } else {
                        keypadCard.clearAnimation();
                        disableEnableKeyBoard(false);
                        keypadCard.setVisibility(View.INVISIBLE);
                    }
                    break;
                case R.id.medianTab:
                    changeColor(v);
                    checkMedian.setOnClickListener(tools);
                    showAnsMedian.setOnClickListener(tools);

                    findViewById(R.id.medianParentLayout).setVisibility(View.VISIBLE);
                    medianTab.setTextColor(Color.parseColor("#FFD54F"));
                    findViewById(R.id.medianTabSelected).setBackgroundColor(Color.parseColor("#FFD54F"));
                    // clickValueMedian 0, 1 and 2 select box 0 (the ordered list), box 13 (the
                    // count) and box 14 (the median value).
                    if (clickValueMedian == 0) {
                        enabledBox = editTextMedian[0];
                    } else if (clickValueMedian == 1) {
                        enabledBox = editTextMedian[13];
                    } else if (clickValueMedian == 2) {
                        enabledBox = editTextMedian[14];
                    }
                    if (keyMedian) {
                        keypadCard.clearAnimation(); // clear animation
                        disableEnableKeyBoard(true);
                        keypadCard.setVisibility(View.VISIBLE);
                    } else {
                        keypadCard.clearAnimation();
                        disableEnableKeyBoard(false);
                        keypadCard.setVisibility(View.INVISIBLE);
                    }
                    // Before the first median stage is passed, the keys are forced back onto the
                    // first median box, replacing the enabledBox binding made just above.
                    if (firstTapMedian) {
                        callEnterValueInEditText(editTextMedian[0]);
                    }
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
                default:
                    break;
            }
        }
    }

    /**
     * medianTab tab check click has been performed here
     */
    private void medianTabCheckClick() {

        // Runs the check for the first median stage whose flag is true. After the last stage no
        // flag is set, and a tap does nothing.
        if (medianEval1) {
            evaluateMedian1();
        } else if (medianEval2) {
            evaluateMedian2();
        } else if (medianEval3) {
            evaluateMedian3();
        }
    }

    /**
     * performed medianTab tab show answer click here
     */
    private void medianTabShowAnsClick() {

        // Boxes 0-12 are enabled before the answer is filled; showMedian1 then disables them again
        // and writes the ordered values in.
        if (medianEval1) {
            for (int i = 0; i < 13; i++) {
                editTextMedian[i].setEnabled(true);
            }
            // Dismisses the popup from a wrong check before the answer is shown. hideFeedback also
            // turns the keypad back on.
            hideFeedback((RelativeLayout) findViewById(R.id.medianFeedback), editTextMedian[13]);
            showMedian1();
        } else if (medianEval2) {
            hideFeedback((RelativeLayout) findViewById(R.id.medianFeedback2), editTextMedian[14]);
            showMedian2();
        } else if (medianEval3) {
            // Stage three can leave two popups open, one for the value and one for the spinner, so
            // both are hidden.
            hideFeedback((RelativeLayout) findViewById(R.id.medianValueFeedback), editTextMedian[14]);
            hideFeedback((RelativeLayout) findViewById(R.id.medianSpinnerFeedback), editTextMedian[14]);
            showMedian3();
        }
    }

    /**
     * mean tab check click has been performed here
     */
    private void meanTabCheckClick() {
        // Runs the check for the current mean stage in order formula, boxes 0-5, 6-8, 9. With no
        // flag set, nothing happens.
        if (meanFormula) {
            evaluateMeanFormula();
        } else if (meanEval1) {
            evaluateMean1();
        } else if (meanEval2) {
            evaluateMean2();
        } else if (meanEval3) {
            evaluateMean3();
        }
    }

    /**
     * performed mean tab show ans  here
     */
    private void meanTabShowAnsClick() {

        // The first two stages can leave popups open, so these are dismissed before the answer is
        // shown; the later stages show no popups.
        if (meanFormula) {
            hideFeedback((RelativeLayout) findViewById(R.id.meanFeedbackFrm), editTextMean[0]);
            showMeanFormula();
        } else if (meanEval1) {
            hideFeedback((RelativeLayout) findViewById(R.id.meanFeedbackNumerator), editTextMean[6]);
            hideFeedback((RelativeLayout) findViewById(R.id.meanFeedbackDenominator), editTextMean[6]);
            showMean1();
        } else if (meanEval2) {
            showMean2();
        } else if (meanEval3) {
            showMean3();
        }
    }

    /**
     * Mode Tab Check Button Clicked
     */
    private void modeTabCheckClick() {
        // In the tally stage Check is disabled and every icon and row is locked after evaluation.
        // Only resetScreen re-enables them, and reset becomes usable only if some row was wrong.
        if (graphClick) {
            checkMode.setEnabled(false);
            evaluateResponse();
            enableDisableIcons(false);
        } else if (frequencyClick) {
            evaluateFrequency();
            reset.setVisibility(View.INVISIBLE);
        } else if (modeClick) {
            evaluateMode();
            reset.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Function to show the answer for the Mode Tab
     */

    private void modeTabShowAnsClick() {
        // Skips straight to the frequency stage. The flags change here, and generateShowAns also
        // schedules showMode, which sets the same flags again 1000 ms later.
        if (graphClick) {
            showAnsMode.setEnabled(false);
            if (!isShowAns)
                generateShowAns();
            enableDisableIcons(false);
            graphClick = false;
            modeClick = false;
            checkMode.setEnabled(false);
            frequencyClick = true;
            isShowAns = true;
        } else if (frequencyClick) {
            // Frequency stage: closes any hint popup, then fills the frequency and moves on to the
            // mode stage.
            hideFeedback((RelativeLayout) findViewById(R.id.frequencyfeedback), modeValue[0]);
            checkMode.setEnabled(true);
            showAnswerFrequency();
            reset.setVisibility(View.INVISIBLE);
        } else if (modeClick) {
            hideFeedback((RelativeLayout) findViewById(R.id.modefeedback), modeValue[0]);
            checkMode.setEnabled(true);
            showAnswerMode();
            reset.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * Function to Evaluate the response punched by the user
     */
    private void evaluateResponse() {
        // Each row passes when its child count equals ansArr[i]. With ansArr[2] = 4, a row holding
        // four markers gets l05_correctfill and a row holding three gets l05_incorrectfill. One
        // failing row is enough to enable reset and block the move on; when every row passes,
        // showMode runs 1000 ms later.
        boolean counterFlag = false;
        for (int i = 0; i < contentLayouts.length; i++) {
            int childCount = contentLayouts[i].getChildCount();
            if (childCount == ansArr[i]) {
                // A passing row has its icon disabled, while the row itself gets a fresh click
                // listener.
                enableDisableRowIcons(false, i);
                View graph = ((View) contentLayouts[i].getParent());
                ViewHelper.setViewBackgroundFromResource(ctx, R.color.l05_correctfill, graph);

            } else {

                View graph = ((View) contentLayouts[i].getParent());
                ViewHelper.setViewBackgroundFromResource(ctx, R.color.l05_incorrectfill, graph);
                counterFlag = true;
            }
        }
        // counterFlag is true when any row failed, so reset is offered instead of the next stage.
        if (counterFlag) {
            reset.setAlpha(1);
            reset.setEnabled(true);
        } else {
            postThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    showMode();
                }
            }, 1000);
        }
    }

    /**
     * Set the attribute on the Icons
     *
     * @param status enabled state
     */
    private void enableDisableIcons(boolean status) {
        // Locks or unlocks all five icons and rows together; it changes only the enabled state,
        // not the listeners.
        for (int i = 0; i < imgVwIcon.length; i++) {
            imgVwIcon[i].setEnabled(status);
            contentLayouts[i].setEnabled(status);
        }
    }

    /**
     * Set the attribte of the Row Elements
     *
     * @param status enabled state of the icon
     * @param id     index of the row
     */
    private void enableDisableRowIcons(boolean status, int id) {
        // Only the icon takes status; the row always receives a new IconsTouchListener, whatever
        // status is.
        imgVwIcon[id].setEnabled(status);
        contentLayouts[id].setOnClickListener(new IconsTouchListener());
    }

    /**
     * Rebuilds every row from ansArr by clearing it and inserting markers at positions 1 to
     * ansArr[i]. A row whose answer is 7 gets vertical lines at 1-4, a diagonal at 5, and
     * verticals at 6 and 7. The count labels show ansArr directly.
     */
    private void generateShowAns() {
        ResourceUtil.setBackgroundCompat(checkMode, ResourceUtil.createColorStateDrawable("#8C9EFF", "#FF9800", 180));
        reset.setEnabled(false);
        // ansArr may have at most five entries, one per row layout.
        for (int i = 0; i < ansArr.length; i++) {
            contentLayouts[i].removeAllViews();
            for (int j = 0; j < ansArr[i]; j++) {
                insertMarker(contentLayouts[i], j + 1);
            }
            View graph = ((View) contentLayouts[i].getParent());
            ViewHelper.setViewBackgroundFromResource(ctx, R.color.lttheme_textbg, graph);

            txtVwSum[i].setText(String.valueOf(ansArr[i]));

        }
        // As on a correct check, the mode inputs appear 1000 ms after the rows are drawn.
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                showMode();
            }
        }, 1000);
    }


    /**
     * Function to implement the events on Touch of the elements
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Unchecked backgrounds go back to #BDBDBD first, so only the touched box's parent is
        // shown in #03649c.
        setFocusToEditIext(); // reset the backgrounds of unchecked boxes, then highlight the touched one
        ResourceUtil.setBackgroundCompat((View) view.getParent(), ResourceUtil.createColorStateDrawable("#03649c", "#03649c", 2));

        // The cast assumes this listener is attached only to EditText views, which holds for every
        // setOnTouchListener(this) call here.
        enterValue = (EditText) view;
        enterValue.requestFocus();
        enterValue.setCursorVisible(true);
        enterValue.setFocusable(true);
        callEnterValueInEditText(enterValue);
        // Returning true consumes the touch, so the EditText's own touch handling, which would
        // place the cursor and open the system keyboard, does not run.
        return true;

    }

    /**
     * Resets the backgrounds of every median, mean and mode box still tagged "unchecked". Mean and
     * median tags sit on the background layouts, whereas mode tags sit on the EditText and its
     * parent view is recoloured.
     */
    private void setFocusToEditIext() {
        for (int i = 0; i < editTextMedianBack.length; i++) {
            ViewHelper.buildStringInt("crash at ", i);
            if (editTextMedianBack[i].getTag().equals("unchecked")) {
                ResourceUtil.setBackgroundCompat(editTextMedianBack[i], ResourceUtil.createColorStateDrawable("#BDBDBD", "#BDBDBD", 2));
            }
        }
        for (int i = 0; i < editTextMeanBack.length; i++) {
            if (editTextMeanBack[i].getTag().equals("unchecked")) {
                ResourceUtil.setBackgroundCompat(editTextMeanBack[i], ResourceUtil.createColorStateDrawable("#BDBDBD", "#BDBDBD", 2));
            }
        }
        for (int i = 0; i < modeValue.length; i++) {
            if (modeValue[i].getTag().equals("unchecked")) {
                View parentBack = (View) modeValue[i].getParent();
                ResourceUtil.setBackgroundCompat(parentBack, ResourceUtil.createColorStateDrawable("#BDBDBD", "#BDBDBD", 2));
            }
        }
    }

    /**
     * Function to Insert the Line Marker in the cages
     *
     * @param cnt layout that receives the marker
     * @param i   position of the marker in the row
     */
    private void insertMarker(RelativeLayout cnt, int i) {
        // Position i sets the marker's x. Ordinary markers are vertical at x = i*8, so i = 3 gives
        // a line from (26,0) to (26,32) after the +2 offset. The 5th and 10th are diagonals
        // crossing the four before them: i = 5 runs from (10,0) to (34,32) and i = 10 from (50,0)
        // to (74,32).
        int x1, x2, y1, y2;

        // X axis Point
        if (i == 5 || i == 10) {
            if (i == 5) {
                x1 = 8;
                x2 = 32;
            } else {
                x1 = 48;
                x2 = 72;
            }
        } else {
            x1 = x2 = (i * 8);
        }
        y1 = 0;
        y2 = 32;


        // Every x is shifted by 2 before drawing, so the first vertical at i = 1 sits at 10 rather
        // than 8.
        canvasObj.addLine(ctx, cnt, new int[][]{new int[]{x1 + 2, y1}, new int[]{x2 + 2, y2}}, lineColor, 2);

    }

    /**
     * Insert a line marker on the click of the icon
     *
     * @param arrayValPos index of the row
     * @param v           clicked icon
     */
    private void insertLine(int arrayValPos, View v) {

        // Moves a highlight image to the tapped row and fades it. For row index 2 its y is 8 plus
        // three times the pixel value getPixelsForDpX returns for 50.
        ImageView hlImg = (ImageView) findViewById(R.id.imageViewIconHl);
        hlImg.setY((8 + ((arrayValPos + 1) * ResourceUtil.getPixelsForDpX(50))));

        AppUtils.fadeView(hlImg, 1, 0, 300, 0);
        ((ImageView) v).setImageBitmap(ResourceUtil.getPngBitmap("t1_15_01"));
        ResourceUtil.playAudio("cbse_g08_s01_l05_sfx_01");

        imgVwIcon[arrayValPos].setImageBitmap(ResourceUtil.getPngBitmap("t1_15_01"));
        int childCnt = contentLayouts[arrayValPos].getChildCount();
        // A row holds at most ten markers; taps beyond that still replay the sound and whiten the
        // row but add nothing.
        if (childCnt < 10) {
            sumArr[arrayValPos] += 1;
            txtVwSum[arrayValPos].setText(String.valueOf(sumArr[arrayValPos]));
            // The new count is the marker position, which is how the 5th and 10th taps get
            // diagonal markers.
            insertMarker(contentLayouts[arrayValPos], sumArr[arrayValPos]);
        }

        View graph = ((View) contentLayouts[arrayValPos].getParent());
        graph.setBackgroundColor(Color.WHITE);

    }

    /**
     * Turns an icon or row id into a row index: an icon tap calls insertLine and a row tap calls
     * contentLayoutRemoval. Ids not listed fall through without action.
     */
    class IconsTouchListener implements View.OnClickListener {


        public IconsTouchListener() {
        }


        @Override
        public void onClick(View view) {
            int id = view.getId();
            switch (id) {
                case R.id.imageViewIcon1:
                    insertLine(0, view);
                    break;
                case R.id.imageViewIcon2:
                    insertLine(1, view);
                    break;
                case R.id.imageViewIcon3:
                    insertLine(2, view);
                    break;
                case R.id.imageViewIcon4:
                    insertLine(3, view);
                    break;
                case R.id.imageViewIcon5:
                    insertLine(4, view);
                    break;
                case R.id.imageViewIcon6:
                    insertLine(5, view);
                    break;
                case R.id.imageViewIcon7:
                    insertLine(6, view);
                    break;
                case R.id.imageViewIcon8:
                    insertLine(7, view);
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
     * Shows the mode input section after the graph step
     */
    private void showMode() {
        // Leaves the tally stage for the frequency stage and turns on keyMode, so reopening the
        // mode tab shows the keypad.
        graphClick = false;
        frequencyClick = true;
        for (int i = 0; i < modeValue.length; i++) {
            modeValue[i].setInputType(InputType.TYPE_NULL);
            modeValue[i].setRawInputType(InputType.TYPE_CLASS_TEXT);
            modeValue[i].setTextIsSelectable(true);
        }
        ((TextView) findViewById(keyboardId[11])).setTypeface(font);

        // Reset is hidden at once and faded; the delayed task below also zeroes its alpha so it
        // stays hidden after the fade.
        reset.setVisibility(View.INVISIBLE);
        showAnsMode.setEnabled(true);
        checkMode.setEnabled(true);
        keyMode = true;

        findViewById(R.id.modeLayout).setVisibility(View.VISIBLE);
        viewAnimation.animateAlpha(reset, 1, 0, 500, 0);
        // The answers layout's translationY goes from 0 to 90 dp here and from 90 to 150 dp when
        // the frequency is accepted, so each stage pushes it further down to make room for the
        // next inputs.
        viewAnimation.animateFloatProperty(answersLayoutMode, 0, ResourceUtil.getDpAsPixelX(90), "translationY", 500, 1200);
        viewAnimation.animateAlpha(findViewById(R.id.modeLayout), 0, 1, 500, 1700);
        viewAnimation.animateAlpha(keypadCard, 0, 1, 500, 1700);
        // The scroll runs 1000 ms later, after the new inputs have begun to appear.
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                verticalScrollViewMode.fullScroll(ScrollView.FOCUS_DOWN);
                reset.setAlpha(0);
                reset.setVisibility(View.INVISIBLE);
            }
        }, 1000);
        // The keypad targets the frequency box first, matching enabledBox and clickValueMode 0.
        callEnterValueInEditText(modeValue[1]);
    }


    /**
     * Function to reset the Screen to the Initial State
     */
    private void resetScreen() {

        // Restores the button backgrounds, empties every row, and zeroes sumArr and its labels.
        // Icons, rows and Check are unlocked again for another tally attempt.
        ResourceUtil.setBackgroundCompat(checkMode, ResourceUtil.createColorStateDrawable("#8C9EFF", "#FF9800", 90));
        ResourceUtil.setBackgroundCompat(reset, ResourceUtil.createColorStateDrawable("#8C9EFF", "#FFFFFF", 90));
        ResourceUtil.setBackgroundCompat(showAnsMode, ResourceUtil.createColorStateDrawable("#8C9EFF", "#FFFFFF", 90));

        for (int i = 0; i < contentLayouts.length; i++) {
            ((View) contentLayouts[i].getParent()).setBackgroundColor(Color.WHITE);
            contentLayouts[i].removeAllViews();
            sumArr[i] = 0;
            txtVwSum[i].setText("0");
        }
        reset.setAlpha(1);
        enableDisableIcons(true);
        checkMode.setEnabled(true);

    }

    /**
     * Fills the two mode boxes with "200" and "350", locks and tags them, and ends the mode stage.
     * keyMode turns false, so reopening the tab keeps the keypad hidden.
     */
    public void showAnswerMode() {


        this.modeValue[0].setEnabled(false);
        this.modeValue[2].setEnabled(false);

        modeValue[0].setTag("checked");
        modeValue[2].setTag("checked");

        meanFormClick = true;
        modeClick = false;

        modeValue[0].setText("200");
        modeValue[2].setText("350");
        modeResult.setTextColor(Color.WHITE);
        viewAnimation.animateAlpha(findViewById(R.id.conclusionMode), 0, 1, 500, 1000);

        disableEnableKeyBoard(false);
        View modeValue2Back = ViewHelper.setStateBackgroundAndFindView("#00B44B", "#00B44B", 2, findViewById(R.id.modeValueBack), this, R.id.modeValueBack2);

        ResourceUtil.setBackgroundCompat(modeValue2Back, ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));
        viewAnimation.animateAlpha(keypadCard, 1, 0, 500, 500);
        viewAnimation.animateAlpha(answersLayoutMode, 1, 0, 500, 500);

        keyMode = false;


    }

    /**
     * Hides a feedback popup and re-enables the given input
     */
    public void hideFeedback(RelativeLayout feedbackRl, EditText editText) {
        // Hides a popup and hands input back to editText. disableEnableKeyBoard(true) binds the
        // keys to whatever enabledBox holds at that moment, so callers that set enabledBox
        // afterwards affect only later bindings.
        disposeAll();

        feedbackRl.clearAnimation();
        feedbackRl.setVisibility(View.INVISIBLE);
        editText.setEnabled(true);
        editText.requestFocus();
        editText.setCursorVisible(true);
        disableEnableKeyBoard(true);
    }

    /**
     * Accepts the two mode boxes in either order. Each must read "200" or "350", and the two must
     * differ.
     */
    public void evaluateMode() {
        showAnsMode.setEnabled(true);
        checkMode.setEnabled(true);


        // "350" and "200" passes the first test, while "200" and "250" fails it because the second
        // box is outside the pair.
        if (((ViewHelper.equalsEditTextObject(modeValue[0], "200") || (ViewHelper.equalsEditTextObject(modeValue[0], "350"))))
                && ((ViewHelper.equalsEditTextObject(modeValue[2], "200") || (ViewHelper.equalsEditTextObject(modeValue[2], "350"))))) {

            String mod1 = modeValue[0].getText().toString();
            // Both boxes in the pair but equal, such as "200" and "200", fails here and shows the
            // mode hint.
            if (!ViewHelper.equalsEditTextString(modeValue[2], mod1)) {


                disableEnableKeyBoard(false);
                modeValue[0].setEnabled(false);
                modeValue[2].setEnabled(false);

                modeValue[0].setTag("checked");
                modeValue[2].setTag("checked");

                modeClick = false;
                keyMode = false;
                meanFormClick = true;
                modeResult.setTextColor(Color.WHITE);
                View modeResultBack2 = ViewHelper.setStateBackgroundAndFindView("#00B44B", "#00B44B", 2, findViewById(R.id.modeValueBack), this, R.id.modeValueBack2);
                ResourceUtil.setBackgroundCompat(modeResultBack2, ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));

                viewAnimation.animateAlpha(findViewById(R.id.conclusionMode), 0, 1, 500, 1000);
                viewAnimation.animateAlpha(keypadCard, 1, 0, 500, 500);
                viewAnimation.animateAlpha(answersLayoutMode, 1, 0, 500, 500);

            } else {
                if (ViewHelper.equalsEditTextObject(modeValue[0], "200")) {
                    ResourceUtil.setBackgroundCompat(findViewById(R.id.modeValueBack), ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));
                } else {
                    ResourceUtil.setBackgroundCompat(findViewById(R.id.modeValueBack), ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));
                }
                if (ViewHelper.equalsEditTextObject(modeValue[2], "200")) {
                    ResourceUtil.setBackgroundCompat(findViewById(R.id.modeValueBack2), ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));
                } else {
                    ResourceUtil.setBackgroundCompat(findViewById(R.id.modeValueBack2), ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));
                }
                viewAnimation.animateAlpha(findViewById(R.id.modefeedback), 0, 1, 500, 500);

                modeResult.setTextColor(Color.WHITE);
                modeResult.setText(getContext().getString(R.string.hintMode));

                ResourceUtil.setBackgroundCompat(findViewById(R.id.modeValueBack), ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));
                ResourceUtil.setBackgroundCompat(moderesultBack, ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));

                disableEnableKeyBoard(false);
                checkMode.setEnabled(false);
                modeValue[0].setEnabled(false);
                modeValue[2].setEnabled(false);

                // Tapping the popup closes it, re-enables both boxes and Check, and points
                // enabledBox at the first mode box.
                findViewById(R.id.modefeedback).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideFeedback((RelativeLayout) findViewById(R.id.modefeedback), modeValue[0]);
                        hideFeedback((RelativeLayout) findViewById(R.id.modefeedback), modeValue[2]);
                        checkMode.setEnabled(true);
                        enabledBox = modeValue[0];
                        modeValue[0].setEnabled(true);
                        modeValue[2].setEnabled(true);


                    }
                });
            }
        } else {
            // Each box is coloured on its own: #E13400 when it is outside the pair and #00B44B
            // when it is inside.
            if (!(ViewHelper.equalsEditTextObject(modeValue[0], "200") || ViewHelper.equalsEditTextObject(modeValue[0], "350"))) {
                ResourceUtil.setBackgroundCompat(findViewById(R.id.modeValueBack), ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));
            } else {
                ResourceUtil.setBackgroundCompat(findViewById(R.id.modeValueBack), ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));
            }
            if (!(ViewHelper.equalsEditTextObject(modeValue[2], "200") || ViewHelper.equalsEditTextObject(modeValue[2], "350"))) {
                ResourceUtil.setBackgroundCompat(findViewById(R.id.modeValueBack2), ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));
            } else {
                ResourceUtil.setBackgroundCompat(findViewById(R.id.modeValueBack2), ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));
            }
            viewAnimation.animateAlpha(findViewById(R.id.modefeedback), 0, 1, 500, 500);

            modeResult.setTextColor(Color.WHITE);
            modeResult.setText(getContext().getString(R.string.hintMode));

            if (!(ViewHelper.equalsEditTextObject(modeValue[0], "200") || ViewHelper.equalsEditTextObject(modeValue[0], "350"))) {
                ResourceUtil.setBackgroundCompat(findViewById(R.id.modeValueBack), ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));
            }
            ResourceUtil.setBackgroundCompat(moderesultBack, ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));

            disableEnableKeyBoard(false);
            checkMode.setEnabled(false);
            modeValue[0].setEnabled(false);
            modeValue[2].setEnabled(false);

            findViewById(R.id.modefeedback).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideFeedback((RelativeLayout) findViewById(R.id.modefeedback), modeValue[0]);
                    hideFeedback((RelativeLayout) findViewById(R.id.modefeedback), modeValue[2]);
                    checkMode.setEnabled(true);
                    enabledBox = modeValue[0];
                    modeValue[0].setEnabled(true);
                    modeValue[2].setEnabled(true);

                }
            });
        }


    }

    /**
     * Compares the frequency box's text with frequencyAnswer. On a match it locks the box and
     * opens the mode stage; otherwise it shows the frequency hint and locks input until the hint
     * is tapped.
     */
    public void evaluateFrequency() {
        showAnsMode.setEnabled(true);
        checkMode.setEnabled(true);
        // The match is exact text, so "05" does not equal "5".
        if (modeValue[1].getText().toString().equals(frequencyAnswer)) {
            modeValue[1].setEnabled(false);
            modeValue[1].setFocusable(false);
            modeValue[1].setTag("checked");
            modeClick = true;
            // clickValueMode 1 makes the mode tab send keys to the first mode box when it is
            // reopened.
            clickValueMode = 1;
            enabledBox = modeValue[0];
            frequencyResult.setTextColor(Color.WHITE);
            frequencyResultback.setBackgroundColor(Color.parseColor("#00B44B"));
            ResourceUtil.setBackgroundCompat(frequencyResultback, ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 10));
            ResourceUtil.setBackgroundCompat(frequencyArrow, ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 0));
            frequencyClick = false;
            findViewById(R.id.frequencyValueBack).setBackgroundColor(Color.parseColor("#00B44B"));

            viewAnimation.animateFloatProperty(answersLayoutMode, ResourceUtil.getDpAsPixelX(90), ResourceUtil.getDpAsPixelX(150), "translationY", 500, 1200);
            viewAnimation.animateAlpha(findViewById(R.id.modeLay), 0, 1, 500, 1700);


            // Focus and every key move to the first mode box, ready for the next stage.
            modeValue[0].requestFocus();
            for (int i = 0; i < keyboardId.length; i++) {
                keboard_key[i].setOnTouchListener(new KeyboardClass(keboard_key, modeValue[0], ctx));
            }

            postThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    verticalScrollViewMode.fullScroll(ScrollView.FOCUS_DOWN);
                    reset.setAlpha(0);
                    reset.setVisibility(View.INVISIBLE);
                }
            }, 1000);
        } else {


            viewAnimation.animateAlpha(findViewById(R.id.frequencyfeedback), 0, 1, 500, 500);

            frequencyResult.setTextColor(Color.WHITE);
            frequencyResult.setText(getContext().getString(R.string.hintFrequency));

            ResourceUtil.setBackgroundCompat(findViewById(R.id.frequencyValueBack), ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));
            ResourceUtil.setBackgroundCompat(frequencyResultback, ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));
            disableEnableKeyBoard(false);
            checkMode.setEnabled(false);
            modeValue[1].setEnabled(false);


            // Tapping the hint restores the frequency box background, re-enables the box and
            // keypad, and re-enables Check.
            findViewById(R.id.frequencyfeedback).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ResourceUtil.setBackgroundCompat(findViewById(R.id.frequencyValueBack), ResourceUtil.createColorStateDrawable("#BDBDBD", "#BDBDBD", 2));

                    hideFeedback((RelativeLayout) findViewById(R.id.frequencyfeedback), modeValue[1]);
                    checkMode.setEnabled(true);
                }
            });

        }
    }

    /**
     * Enables or disables every key and always rebinds each one to enabledBox, so the target must
     * be set first; a stale enabledBox sends keys to the wrong box.
     */
    public void disableEnableKeyBoard(boolean status) {
        for (int i = 0; i < keyboardId.length; i++) {
            keboard_key[i].setEnabled(status);
            keboard_key[i].setOnTouchListener(new KeyboardClass(keboard_key, enabledBox, ctx));
        }
    }

    /**
     * Fills the frequency with frequencyAnswer and moves to the mode stage exactly as a correct
     * check does, including the keypad rebinding and the layout shift.
     */
    public void showAnswerFrequency() {
        checkMode.setEnabled(true);
        modeValue[1].setFocusable(false);
        modeValue[1].setTag("checked");
        modeValue[1].setText(frequencyAnswer);
        frequencyResult.setTextColor(Color.WHITE);
        clickValueMode = 1;
        enabledBox = modeValue[0];
        frequencyClick = false;
        modeClick = true;
        modeValue[1].setEnabled(false);

        modeValue[0].requestFocus();
        for (int i = 0; i < keyboardId.length; i++) {
            keboard_key[i].setOnTouchListener(new KeyboardClass(keboard_key, modeValue[0], ctx));
        }
        // The conclusion text is the frequencyConclusion string with the answer appended directly,
        // with no separator added.
        frequencyResult.setText(getContext().getString(R.string.frequencyConclusion) + frequencyAnswer);
        ResourceUtil.setBackgroundCompat(findViewById(R.id.frequencyValueBack), ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));

        viewAnimation.animateFloatProperty(answersLayoutMode, ResourceUtil.getDpAsPixelX(90), ResourceUtil.getDpAsPixelX(150), "translationY", 500, 1200);
        viewAnimation.animateAlpha(findViewById(R.id.modeLay), 0, 1, 500, 1700);


        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                verticalScrollViewMode.fullScroll(ScrollView.FOCUS_DOWN);


            }
        }, 1000);


    }

    /**
     * Both spinners must show the expected labels at once. Numerator "Sum of all values" over
     * denominator "Number of values" passes; the same labels swapped fail both.
     */
    public void evaluateMeanFormula() {
        showAnsMean.setEnabled(true);
        checkMean.setEnabled(true);

        if (((spinnerNumerator.getSelectedItem().toString().equals(spinnerNumeratorText))) && ((spinnerDenominator.getSelectedItem().toString().equals(spinnerDenominatorText)))) {

            meanFormula = false;
            meanEval1 = true;
            spinnerNumerator.setEnabled(false);
            spinnerDenominator.setEnabled(false);
            meanFormClick = false;
            keyMean = true;
            View spinnerNumeratorBack2 = ViewHelper.setStateBackgroundAndFindView("#00B44B", "#00B44B", 2, findViewById(R.id.spinnerNumeratorBack), this, R.id.spinnerNumeratorBack2);
            View spinnerDenominatorBack = ViewHelper.setStateBackgroundAndFindView("#ffffff", "#ffffff", 2, spinnerNumeratorBack2, this, R.id.spinnerDenominatorBack);
            View spinnerDenominatorBack2 = ViewHelper.setStateBackgroundAndFindView("#00B44B", "#00B44B", 2, spinnerDenominatorBack, this, R.id.spinnerDenominatorBack2);
            ResourceUtil.setBackgroundCompat(spinnerDenominatorBack2, ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 2));


            viewAnimation.animateFloatProperty(answersLayoutMean, ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(190), "translationY", 500, 1200);
            viewAnimation.animateAlpha(findViewById(R.id.meanEvaluationLay1), 0, 1, 500, 1700);
            viewAnimation.animateAlpha(keypadCard, 0, 1, 500, 1700);
            // The keypad appears for the first number stage, and keyMean keeps it visible when the
            // tab is reopened.
            keypadCard.setVisibility(View.VISIBLE);
            postThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    verticalScrollViewMean.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }, 1000);
            // The spinners are replaced by fixed text views holding the accepted labels, so the
            // formula cannot be changed afterwards.
            spinnerNumerator.setVisibility(View.GONE);
            spinnerDenominator.setVisibility(View.GONE);
            findViewById(R.id.spinnerNumeratorValue).setVisibility(View.VISIBLE);
            findViewById(R.id.spinnerDenominatorValue).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.spinnerNumeratorValue)).setText(spinnerNumeratorText);
            ((TextView) findViewById(R.id.spinnerDenominatorValue)).setText(spinnerDenominatorText);

            // onTouch is reattached to every mean box, so any of them can take the keypad from
            // here on.
            for (int i = 0; i < editTextMean.length; i++) {
                editTextMean[i].setOnTouchListener(this);
            }

            editTextMean[0].requestFocus();
            editTextMean[0].setCursorVisible(true); // cursor visible call
            callEnterValueInEditText(editTextMean[0]);
        } else {
            // On a wrong formula each spinner background is coloured on its own, and both spinners
            // and Check are locked until the popup is tapped.
            if (spinnerNumerator.getSelectedItem().toString().equals(spinnerNumeratorText)) {

                ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerNumeratorBack), ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));

            } else {
                ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerNumeratorBack), ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));
            }

            ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerNumeratorBack2), ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 2));

            if (spinnerDenominator.getSelectedItem().toString().equals(spinnerDenominatorText)) {

                ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerDenominatorBack), ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));
            } else {
                ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerDenominatorBack), ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));
            }
            ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerDenominatorBack2), ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 2));


            viewAnimation.animateAlpha(findViewById(R.id.meanFeedbackFrm), 0, 1, 500, 500);

            ResourceUtil.setBackgroundCompat(findViewById(R.id.meanFeedbackFrm), ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));

            checkMean.setEnabled(false);
            spinnerNumerator.setEnabled(false);
            spinnerDenominator.setEnabled(false);


            findViewById(R.id.meanFeedbackFrm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    hideFeedback((RelativeLayout) findViewById(R.id.meanFeedbackFrm), editTextMean[0]);
                    spinnerNumerator.setEnabled(true);
                    spinnerDenominator.setEnabled(true);
                    checkMean.setEnabled(true);


                }
            });
        }

    }


    /**
     * Checks boxes 0-5 against meanvalueArray. count tallies every wrong box, while ans tallies
     * wrong boxes among 0-4 only (the numerator). If only the total box (5) is wrong, count is 1
     * and ans is 0, so only the denominator popup opens.
     */
    public void evaluateMean1() {
        int count = 0, ans = 0;
        for (int i = 0; i < 6; i++) {
            if (editTextMean[i].getText().toString().equals(meanvalueArray[i])) {
                ResourceUtil.setBackgroundCompat(editTextMeanBack[i], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));
            } else {
                ResourceUtil.setBackgroundCompat(editTextMeanBack[i], ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));
                String string = "else value:- " + editTextMean[i].getText().toString();
                count++;
            }
            if (i < 5) {
                ans = editTextMean[i].getText().toString().equals(meanvalueArray[i]) ? ans : ans + 1;
            }
        }
        // All six match: the boxes are locked and tagged "checked", and the keypad moves on to box
        // 6.
        if (count == 0) {
            clickValueMean = 1;
            meanEval1 = false;
            meanEval2 = true;
            for (int i = 0; i < 6; i++) {
                editTextMean[i].setEnabled(false);
                editTextMean[i].setFocusable(false);
                editTextMeanBack[i].setTag("checked");
            }
            viewAnimation.animateFloatProperty(findViewById(R.id.answersLayoutMean), ResourceUtil.getDpAsPixelX(190), ResourceUtil.getDpAsPixelX(340), "translationY", 500, 1400);
            viewAnimation.animateAlpha(findViewById(R.id.meanEvaluationLay2), 0, 1, 500, 1900);
            postThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    verticalScrollViewMean.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }, 1000);

            editTextMean[6].requestFocus();
            callEnterValueInEditText(editTextMean[6]);

        } else {
            // Wrong total: its popup opens and the keypad and Check lock. Both popups' listeners
            // hide both popups, so one tap clears either case.
            if (!editTextMean[5].getText().toString().equals(meanvalueArray[5])) {
                viewAnimation.animateAlpha(findViewById(R.id.meanFeedbackDenominator), 0, 1, 500, 500);
                ((TextView) findViewById(R.id.meanFeedbackTextDenom)).setText(getContext().getString(R.string.feedback_mean_denom_sc35));
                ResourceUtil.setBackgroundCompat(findViewById(R.id.meanfeedbackBackDenom), ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));

                disableEnableKeyBoard(false);
                editTextMean[5].setEnabled(false);
                checkMean.setEnabled(false);


                findViewById(R.id.meanFeedbackDenominator).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        hideFeedback((RelativeLayout) findViewById(R.id.meanFeedbackDenominator), editTextMean[0]);
                        hideFeedback((RelativeLayout) findViewById(R.id.meanFeedbackNumerator), editTextMean[0]);
                        for (int i = 0; i < 6; i++) {
                            editTextMean[i].setEnabled(true);
                        }
                        checkMean.setEnabled(true);

                    }
                });

            }
            if (ans > 0) {
                viewAnimation.animateAlpha(findViewById(R.id.meanFeedbackNumerator), 0, 1, 500, 500);
                ((TextView) findViewById(R.id.meanFeedbackTextNum)).setText(getContext().getString(R.string.feedback_mean_num_sc35));
                ResourceUtil.setBackgroundCompat(findViewById(R.id.meanFeedbackNumerator), ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));

                disableEnableKeyBoard(false);
                for (int i = 0; i < 5; i++) {
                    editTextMean[i].setEnabled(false);
                }
                checkMean.setEnabled(false);

                findViewById(R.id.meanFeedbackNumerator).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        hideFeedback((RelativeLayout) findViewById(R.id.meanFeedbackDenominator), editTextMean[0]);
                        hideFeedback((RelativeLayout) findViewById(R.id.meanFeedbackNumerator), editTextMean[0]);

                        for (int i = 0; i < 6; i++) {
                            editTextMean[i].setEnabled(true);
                        }
                        checkMean.setEnabled(true);

                    }
                });
            }
        }


    }


    /**
     * count starts at 1 and drops to 0 on any mismatch in boxes 6-8. Only a full match advances;
     * otherwise only the backgrounds change and the stage stays the same.
     */
    public void evaluateMean2() {
        int count = 1;
        for (int j = 6; j < 9; j++) {

            if (editTextMean[j].getText().toString().equals(meanvalueArray[j])) {
                ResourceUtil.setBackgroundCompat(editTextMeanBack[j], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));
            } else {
                ResourceUtil.setBackgroundCompat(editTextMeanBack[j], ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));
                String string = "else value:- " + editTextMean[j].getText().toString();
                count = 0;
            }

        }
        if (count != 0) {
            clickValueMean = 2;
            meanEval2 = false;
            meanEval3 = true;
            for (int i = 6; i < 9; i++) {
                editTextMean[i].setEnabled(false);
                editTextMean[i].setFocusable(false);
                editTextMeanBack[i].setTag("checked");
                ResourceUtil.setBackgroundCompat(editTextMeanBack[i], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));
            }
            editTextMean[9].requestFocus();
            callEnterValueInEditText(editTextMean[9]);
            viewAnimation.animateFloatProperty(findViewById(R.id.answersLayoutMean), ResourceUtil.getDpAsPixelX(320), ResourceUtil.getDpAsPixelX(450), "translationY", 500, 1400);
            viewAnimation.animateAlpha(findViewById(R.id.meanEvaluationLay3), 0, 1, 500, 1900);
            postThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    verticalScrollViewMean.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }, 1000);

        }
    }

    /**
     * Box 9 must equal meanvalueArray[9]. A match ends the mean tab and hides the keypad; a
     * mismatch only colours the background.
     */
    public void evaluateMean3() {
        if (editTextMean[9].getText().toString().equals(meanvalueArray[9])) {
            meanEval3 = false;
            keyMean = false;
            editTextMean[9].setEnabled(false);
            ResourceUtil.setBackgroundCompat(editTextMeanBack[9], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));

            //hide keypad card
            viewAnimation.animateAlpha(findViewById(R.id.keypadCard), 1, 0, 500, 1000);
            viewAnimation.animateAlpha(findViewById(R.id.answersLayoutMean), 1, 0, 500, 1000);
            viewAnimation.animateAlpha(findViewById(R.id.meanAnswerLay), 0, 1, 500, 1000);


            postThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    verticalScrollViewMean.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }, 1000);
            disableEnableKeyBoard(false);

        } else {
            ResourceUtil.setBackgroundCompat(editTextMeanBack[9], ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));
        }
    }

    /**
     * Fills the median value with "200" and the position with "7th", ends the median tab, and
     * hides the keypad and the answers layout.
     */
    public void showMedian3() {
        medianEval3 = false;
        keyMedian = false;
        editTextMedian[14].setText("200");
        ((TextView) findViewById(R.id.spinnerMiddleText)).setText("7th");
        findViewById(R.id.spinnerMiddleText).setVisibility(View.VISIBLE);
        spinnerMedian.setEnabled(false);
        spinnerMedian.setVisibility(View.GONE);
        editTextMedian[14].setEnabled(false);
        View spinnerMiddleBackParent = ViewHelper.setStateBackgroundAndFindView("#00B44B", "#00B44B", 2, editTextMedianBack[14], this, R.id.spinnerMiddleBack);
        ResourceUtil.setBackgroundCompat(spinnerMiddleBackParent, ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));


        viewAnimation.animateAlpha(findViewById(R.id.answersLayoutMedian), 1, 0, 500, 1000);
        viewAnimation.animateAlpha(findViewById(R.id.keypadCard), 1, 0, 500, 1000);
        viewAnimation.animateAlpha(findViewById(R.id.medianAnswer), 0, 1, 500, 1000);
        keypadCard.setVisibility(View.INVISIBLE);

        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                verticalScrollViewMedian.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 1000);
        disableEnableKeyBoard(false);

    }

    /**
     * Fills the count with "13", locks box 13, and opens the final median stage with the keys on
     * box 14.
     */
    public void showMedian2() {
        checkMedian.setEnabled(true);
        medianEval2 = false;
        medianEval3 = true;
        editTextMedian[13].setText("13");
        clickValueMedian = 2;
        enabledBox = editTextMedian[14];
        ResourceUtil.setBackgroundCompat(editTextMedianBack[13], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));
        editTextMedian[13].setEnabled(false);
        editTextMedian[13].setTag("checked");
        editTextMedian[13].setFocusable(false);
        viewAnimation.animateFloatProperty(findViewById(R.id.answersLayoutMedian), ResourceUtil.getDpAsPixelX(80), ResourceUtil.getDpAsPixelX(280), "translationY", 500, 1400);
        viewAnimation.animateAlpha(findViewById(R.id.medianEvaluation3), 0, 1, 500, 1900);
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                verticalScrollViewMedian.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 1000);
        editTextMedian[14].setOnTouchListener(this);
        editTextMedian[14].requestFocus();
        callEnterValueInEditText(editTextMedian[14]);
    }

    /**
     * Fills the final mean box, ends the mean tab, and fades out the keypad and the answers
     * layout.
     */
    public void showMean3() {
        meanEval3 = false;
        editTextMean[9].setText(meanvalueArray[9]);
        ResourceUtil.setBackgroundCompat(editTextMeanBack[9], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));
        editTextMean[9].setEnabled(false);

        viewAnimation.animateAlpha(findViewById(R.id.meanAnswerLay), 0, 1, 500, 1000);
        viewAnimation.animateAlpha(findViewById(R.id.answersLayoutMean), 1, 0, 500, 1000);
        viewAnimation.animateAlpha(findViewById(R.id.keypadCard), 1, 0, 500, 1000);

        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                verticalScrollViewMean.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 1000);
        disableEnableKeyBoard(false);
    }

    /**
     * Fills boxes 0-12 with the ordered data, locks them, and opens the count stage on box 13.
     * firstTapMedian turns false so the tab no longer forces the keypad back to box 0.
     */
    public void showMedian1() {
        checkMedian.setEnabled(true);
        String[] medianvalueArray = {"125", "125", "125", "200", "200", "200", "200", "250", "350", "350", "350", "350", "400"};
        medianEval1 = false;
        medianEval2 = true;
        firstTapMedian = false;
        clickValueMedian = 1;
        enabledBox = editTextMedian[13];

        for (int i = 0; i < medianvalueArray.length; i++) {
            ResourceUtil.setBackgroundCompat(editTextMedianBack[i], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));
            editTextMedian[i].setEnabled(false);
            editTextMedian[i].setFocusable(false);
            editTextMedianBack[i].setTag("checked");
            editTextMedian[i].setText(medianvalueArray[i]);
        }
        viewAnimation.animateFloatProperty(findViewById(R.id.answersLayoutMedian), ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(80), "translationY", 500, 1200);
        viewAnimation.animateAlpha(findViewById(R.id.medianEvaluation2), 0, 1, 500, 1700);
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                verticalScrollViewMedian.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 1000);
        editTextMedian[13].setOnTouchListener(this);
        editTextMedian[13].requestFocus();
        callEnterValueInEditText(editTextMedian[13]);
    }

    /**
     * Boxes 0-12 must hold the data in ascending order. The later stages follow from this list: 13
     * values, so the median is value (13+1)/2 = 7th, which is "200" at index 6.
     */
    public void evaluateMedian1() {

        String[] medianvalueArray = {"125", "125", "125", "200", "200", "200", "200", "250", "350", "350", "350", "350", "400"};
        int count = 1;
        for (int i = 0; i < medianvalueArray.length; i++) {
            if (editTextMedian[i].getText().toString().equals(medianvalueArray[i])) {
                ResourceUtil.setBackgroundCompat(editTextMedianBack[i], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));
            } else {
                ResourceUtil.setBackgroundCompat(editTextMedianBack[i], ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));
                count = 0;
            }
        }
        // count stays 1 only if every box matched; then the boxes are locked and the keypad moves
        // to the count box.
        if (count != 0) {
            clickValueMedian = 1;
            enabledBox = editTextMedian[13];
            medianEval1 = false;
            medianEval2 = true;
            for (int i = 0; i < medianvalueArray.length; i++) {
                editTextMedian[i].setEnabled(false);
                editTextMedian[i].setFocusable(false);
                editTextMedianBack[i].setTag("checked");

            }
            viewAnimation.animateFloatProperty(findViewById(R.id.answersLayoutMedian), ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(80), "translationY", 500, 1200);
            viewAnimation.animateAlpha(findViewById(R.id.medianEvaluation2), 0, 1, 500, 1700);
            postThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    verticalScrollViewMedian.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }, 1000);
            editTextMedian[13].setOnTouchListener(this);
            editTextMedian[13].requestFocus();
            callEnterValueInEditText(editTextMedian[13]);
            firstTapMedian = false;
        } else {
            viewAnimation.animateAlpha(findViewById(R.id.medianFeedback), 0, 1, 500, 500);
            ResourceUtil.setBackgroundCompat(findViewById(R.id.medianFeedback), ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));
            disableEnableKeyBoard(false);
            for (int i = 0; i < medianvalueArray.length; i++) {
                editTextMedian[i].setEnabled(false);

            }
            checkMedian.setEnabled(false);


            // Tapping the popup restores boxes 0-12 to #BDBDBD, re-enables them, and re-enables
            // Check and Show Answer for another try.
            findViewById(R.id.medianFeedback).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    for (int f = 0; f < medianvalueArray.length; f++) {
                        ResourceUtil.setBackgroundCompat(editTextMedianBack[f], ResourceUtil.createColorStateDrawable("#BDBDBD", "#BDBDBD", 2));
                    }
                    hideFeedback((RelativeLayout) findViewById(R.id.medianFeedback), editTextMedian[0]);
                    for (int f = 0; f < medianvalueArray.length; f++) {

                        editTextMedian[f].setEnabled(true);

                    }
                    checkMedian.setEnabled(true);
                    showAnsMedian.setEnabled(true);
                }
            });

        }
    }

    /**
     * Box 13 must hold "13", the number of values in the ordered list. A wrong entry locks input
     * behind a popup.
     */
    public void evaluateMedian2() {

        if ((ViewHelper.equalsEditTextObject(editTextMedian[13], "13"))) {
            medianEval2 = false;
            medianEval3 = true;
            clickValueMedian = 2;
            enabledBox = editTextMedian[14];
            editTextMedian[13].setEnabled(false);
            editTextMedian[13].setFocusable(false);
            editTextMedian[13].setTag("checked");
            editTextMedian[14].setOnTouchListener(this);
            editTextMedian[14].requestFocus();
            callEnterValueInEditText(editTextMedian[14]);
            ResourceUtil.setBackgroundCompat(editTextMedianBack[13], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));
            viewAnimation.animateFloatProperty(findViewById(R.id.answersLayoutMedian), ResourceUtil.getDpAsPixelX(80), ResourceUtil.getDpAsPixelX(280), "translationY", 500, 1400);
            viewAnimation.animateAlpha(findViewById(R.id.medianEvaluation3), 0, 1, 500, 1900);
            postThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    verticalScrollViewMedian.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }, 1000);

        } else {


            ResourceUtil.setBackgroundCompat(editTextMedianBack[13], ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));
            viewAnimation.animateAlpha(findViewById(R.id.medianFeedback2), 0, 1, 500, 500);
            ResourceUtil.setBackgroundCompat(findViewById(R.id.medianfeedbackBack2), ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));
            disableEnableKeyBoard(false);
            editTextMedian[13].setEnabled(false);
            checkMedian.setEnabled(false);


            findViewById(R.id.medianFeedback2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideFeedback((RelativeLayout) findViewById(R.id.medianFeedback2), editTextMedian[13]);
                    ResourceUtil.setBackgroundCompat(editTextMedianBack[13], ResourceUtil.createColorStateDrawable("#BDBDBD", "#BDBDBD", 2));
                    editTextMedian[13].setEnabled(true);
                    checkMedian.setEnabled(true);
                    showAnsMedian.setEnabled(true);
                }
            });

        }
    }

    /**
     * Both the value "200" and the spinner item "7th" are needed to finish. Each part that is
     * wrong opens its own popup, and either popup's listener hides both.
     */
    public void evaluateMedian3() {
        if (ViewHelper.equalsEditTextObject(editTextMedian[14], "200") && (spinnerMedian.getSelectedItem().toString().equals("7th"))) {
            medianEval3 = false;
            keyMedian = false;
            spinnerMedian.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.spinnerMiddleText)).setText("7th");
            findViewById(R.id.spinnerMiddleText).setVisibility(View.VISIBLE);
            editTextMedian[14].setEnabled(false);
            View spinnerMiddleBackParent = ViewHelper.setStateBackgroundAndFindView("#00B44B", "#00B44B", 2, editTextMedianBack[14], this, R.id.spinnerMiddleBack);
            ResourceUtil.setBackgroundCompat(spinnerMiddleBackParent, ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));

            viewAnimation.animateAlpha(findViewById(R.id.keypadCard), 1, 0, 500, 1000);
            viewAnimation.animateAlpha(findViewById(R.id.answersLayoutMedian), 1, 0, 500, 1000);
            viewAnimation.animateAlpha(findViewById(R.id.medianAnswer), 0, 1, 500, 1000);
            answersLayoutMedian.clearAnimation();
            answersLayoutMedian.setVisibility(View.INVISIBLE);
            keypadCard.setVisibility(View.INVISIBLE);

            postThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    verticalScrollViewMedian.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }, 1000);
            disableEnableKeyBoard(false);
        } else {

            // A correct value with a wrong spinner colours only the value box #00B44B and leaves
            // the spinner check below to show its popup.
            if (ViewHelper.equalsEditTextObject(editTextMedian[14], "200")) {

                ResourceUtil.setBackgroundCompat(editTextMedianBack[14], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));
            } else {
                View medianValuefeedbackBack = ViewHelper.setStateBackgroundAndFindView("#E13400", "#E13400", 2, editTextMedianBack[14], this, R.id.medianValuefeedbackBack);
                ResourceUtil.setBackgroundCompat(medianValuefeedbackBack, ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));
                viewAnimation.animateAlpha(findViewById(R.id.medianValueFeedback), 0, 1, 500, 500);

                editTextMedian[14].setEnabled(false);
                checkMedian.setEnabled(false);
                spinnerMedian.setEnabled(false);
                disableEnableKeyBoard(false);

                findViewById(R.id.medianValueFeedback).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ResourceUtil.setBackgroundCompat(editTextMedianBack[14], ResourceUtil.createColorStateDrawable("#BDBDBD", "#BDBDBD", 2));
                        hideFeedback((RelativeLayout) findViewById(R.id.medianSpinnerFeedback), editTextMedian[14]);
                        hideFeedback((RelativeLayout) findViewById(R.id.medianValueFeedback), editTextMedian[14]);

                        spinnerMedian.setEnabled(true);
                        editTextMedian[14].setEnabled(true);
                        checkMedian.setEnabled(true);
                        showAnsMedian.setEnabled(true);

                    }
                });


            }
            if ((spinnerMedian.getSelectedItem().toString().equals("7th"))) {
                ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerMiddleBack), ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));

            } else {
                ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerMiddleBack), ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));
                viewAnimation.animateAlpha(findViewById(R.id.medianSpinnerFeedback), 0, 1, 500, 500);
                ResourceUtil.setBackgroundCompat(findViewById(R.id.medianSpinnerfeedbackBack), ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));

                editTextMedian[14].setEnabled(false);
                checkMedian.setEnabled(false);
                spinnerMedian.setEnabled(false);
                disableEnableKeyBoard(false);


                findViewById(R.id.medianSpinnerFeedback).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        hideFeedback((RelativeLayout) findViewById(R.id.medianSpinnerFeedback), editTextMedian[14]);
                        hideFeedback((RelativeLayout) findViewById(R.id.medianValueFeedback), editTextMedian[14]);
                        spinnerMedian.setEnabled(true);
                        editTextMedian[14].setEnabled(true);
                        checkMedian.setEnabled(true);


                    }
                });


            }
        }


    }


    /**
     * Moves the mean tab to the number stage as a correct formula check does: the spinners become
     * fixed text, the keypad shows, and box 0 takes the keys.
     */
    public void showMeanFormula() {
        checkMean.setEnabled(true);
        meanFormula = false;
        meanEval1 = true;
        keyMean = true;

        spinnerNumerator.setVisibility(View.GONE);
        spinnerDenominator.setVisibility(View.GONE);

        findViewById(R.id.spinnerNumeratorValue).setVisibility(View.VISIBLE);
        findViewById(R.id.spinnerDenominatorValue).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.spinnerNumeratorValue)).setText(spinnerNumeratorText);
        ((TextView) findViewById(R.id.spinnerDenominatorValue)).setText(spinnerDenominatorText);

        View spinnerNumeratorBackParent = ViewHelper.setStateBackgroundAndFindView("#00B44B", "#00B44B", 2, findViewById(R.id.spinnerNumeratorBack), this, R.id.spinnerNumeratorBack2);
        View spinnerDenominatorBack = ViewHelper.setStateBackgroundAndFindView("#ffffff", "#ffffff", 2, spinnerNumeratorBackParent, this, R.id.spinnerDenominatorBack);
        View spinnerDenominatorBack2 = ViewHelper.setStateBackgroundAndFindView("#00B44B", "#00B44B", 2, spinnerDenominatorBack, this, R.id.spinnerDenominatorBack2);
        ResourceUtil.setBackgroundCompat(spinnerDenominatorBack2, ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 2));


        viewAnimation.animateFloatProperty(answersLayoutMean, ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(190), "translationY", 500, 1200);
        viewAnimation.animateAlpha(findViewById(R.id.meanEvaluationLay1), 0, 1, 500, 1700);
        viewAnimation.animateAlpha(keypadCard, 0, 1, 500, 1000);
        keypadCard.setVisibility(View.VISIBLE);
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                verticalScrollViewMean.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 1000);

        for (int i = 0; i < editTextMean.length; i++) {
            editTextMean[i].setOnTouchListener(this);
        }

        editTextMean[0].requestFocus();
        editTextMean[0].setTextIsSelectable(true);
        callEnterValueInEditText(editTextMean[0]);

    }

    /**
     * Fills boxes 0-5 from meanvalueArray, locks and tags them, and opens the stage for boxes 6-8.
     */
    public void showMean1() {
        checkMean.setEnabled(true);
        meanEval1 = false;
        meanEval2 = true;
        clickValueMean = 1;
        for (int j = 0; j < 6; j++) {
            ResourceUtil.setBackgroundCompat(editTextMeanBack[j], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));
            editTextMean[j].setEnabled(false);
            editTextMeanBack[j].setTag("checked");
            editTextMean[j].setFocusable(false);
            editTextMean[j].setText(meanvalueArray[j]);
        }
        viewAnimation.animateFloatProperty(findViewById(R.id.answersLayoutMean), ResourceUtil.getDpAsPixelX(190), ResourceUtil.getDpAsPixelX(340), "translationY", 500, 1400);
        viewAnimation.animateAlpha(findViewById(R.id.meanEvaluationLay2), 0, 1, 500, 1900);
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                verticalScrollViewMean.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 1000);

        editTextMean[6].requestFocus();
        callEnterValueInEditText(editTextMean[6]);
    }

    /**
     * Fills boxes 6-8, then binds the keys to box 9. Focus moves to box 9 only in the delayed
     * task, 1300 ms later, after the layout has shifted.
     */
    public void showMean2() {
        meanEval2 = false;
        meanEval3 = true;
        clickValueMean = 2;
        for (int j = 6; j < 9; j++) {
            ResourceUtil.setBackgroundCompat(editTextMeanBack[j], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));
            editTextMean[j].setEnabled(false);
            editTextMeanBack[j].setTag("checked");
            editTextMean[j].setFocusable(false);
            editTextMean[j].setText(meanvalueArray[j]);
        }
        callEnterValueInEditText(editTextMean[9]);

        viewAnimation.animateFloatProperty(findViewById(R.id.answersLayoutMean), ResourceUtil.getDpAsPixelX(340), ResourceUtil.getDpAsPixelX(450), "translationY", 500, 1300);
        viewAnimation.animateAlpha(findViewById(R.id.meanEvaluationLay3), 0, 1, 500, 800);
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                verticalScrollViewMean.fullScroll(ScrollView.FOCUS_DOWN);
                editTextMean[9].requestFocus();
            }
        }, 1300);
    }

}
