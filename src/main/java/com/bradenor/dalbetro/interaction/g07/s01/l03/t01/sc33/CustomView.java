package com.bradenor.dalbetro.interaction.g07.s01.l03.t01.sc33;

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

import app.store.AppUtils;
import app.core.ResourceUtil;
import app.ui.draw.LayoutViewFactory;
import app.ui.draw.DrawUtils;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g07.s01.l03.t01.sc28.KeyboardClass;

/**
 * Serves as its own View.OnTouchListener: the two mode fields and all mean and median fields
 * register this instance, so their touches all arrive at onTouch, which casts the view to
 * EditText.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnTouchListener{
    public TextView modeArrow,frequencyArrow;
    /**
     * Index 0 holds the mode answer and index 1 the frequency answer, following modeId;
     * evaluateMode reads index 0 and evaluateFrequency reads index 1. Each field's own tag,
     * "unchecked" until answered, decides whether setFocusToEditIext may reset its parent's
     * background.
     */
    public EditText modeValue[];
    public TextView modeResult,frequencyResult;
    public Typeface font;
    /**
     * Per-row views for the five tally rows: txtVwSum shows the mark count and imgVwIcon adds a
     * mark when tapped. They are filled in the same loop as contentLayouts, so index i is the same
     * row in all three arrays.
     */
    public TextView txtVwSum[];
    public ImageView imgVwIcon[];
    /**
     * lineColor draws the tally marks in insertMarker, and highltColor strokes the reset button
     * when it is pressed.
     */
    public int lineColor,highltColor,tapColor;
    public TextView reset, checkMode, showAnsMode;
    public TextView modeTab,meanTab,medianTab;
    public TextView checkMean, checkMedian, showAnsMean, showAnsMedian;
    public DrawUtils mathUtilObj;
    public LayoutViewFactory canvasObj;
    public LinearLayout answersLayoutMean, answersLayoutMedian, answersLayoutMode, bottomPanel;
    /**
     * Mark count per row. insertLine raises it and contentLayoutRemoval lowers it, each also
     * updating the text in txtVwSum, and resetScreen sets it back to zero. Check does not read it;
     * evaluateResponse counts each content layout's child views instead.
     */
    public int sumArr[];
    public RelativeLayout frequencyResultback,moderesultBack;
    /**
     * Each row's container of drawn tally marks. Its child count is the learner's answer for that
     * row, and its parent view is the one tinted white, correct or incorrect.
     */
    public RelativeLayout[] contentLayouts;
    /**
     * One shared instance serves the tabs and the mean and median buttons. The graph-stage buttons
     * get fresh instances, which behave the same because the listener keeps no state.
     */
    public ToolsTouchListener tools;
    public Spinner spinnerNumerator, spinnerDenominator,spinnerMedian;
    public ScrollView verticalScrollViewMode,verticalScrollViewMean,verticalScrollViewMedian;
    /**
     * Whether selecting a tab shows the keypad. keyMode turns on in showMode and keyMean when the
     * formula stage is passed. keyMedian starts true because the median tab opens straight into
     * value entry. Each is cleared once that tab's final answer is accepted. firstTapMedian makes
     * the median tab rebind the keys to the first median field until median stage one is passed.
     */
    public boolean keyMode = false,keyMean= false,keyMedian=true,firstTapMedian=true;
    /**
     * The field touched last; onTouch stores it and rebinds the keypad to it.
     */
    public EditText enterValue;
    public AnimationHelper viewAnimation = new AnimationHelper();
    /**
     * Key views looked up from keyboardId in the same order, so keboard_key[i] is the view for
     * keyboardId[i].
     */
    public TextView[] keboard_key;
    public EditText[] editTextMean,editTextMedian;
    public RelativeLayout[] editTextMeanBack,editTextMedianBack;
    public CardView keypadCard;

    /**
     * Stage flags. The mode tab moves through graphClick, frequencyClick and modeClick and sets
     * meanFormClick at the end. The mean tab moves through meanFormula and meanEval1 to meanEval3,
     * and the median tab through medianEval1 to medianEval3. Within a tab the dispatchers test the
     * flags in that order and act on the first true one, so a passed stage must clear its own flag
     * before the next can run.
     */
    public boolean graphClick=true,modeClick=false,frequencyClick=false,meanFormClick=false,meanFormula=true,meanEval1=false,
            meanEval2=false,meanEval3=false,medianEval1=true,medianEval2=false,medianEval3=false;
    public TextView dataValueText;
    /**
     * Thirteen keypad keys: digits 0 to 9 at indices 0 to 9, then dot, minus and delete at 10, 11
     * and 12. showMode sets the font on index 11.
     */
    public int []keyboardId={R.id.textView0,R.id.textView1,R.id.textView2,R.id.textView3,R.id.textView4,R.id.textView5,R.id.textView6,R.id.textView7,R.id.textView8,R.id.textView9,R.id.textViewDot,R.id.textViewMinus,R.id.textViewDel};
    public Context ctx;
    /**
     * Values written into the five table cells in order. The fill loop runs over numbers.length,
     * so it must not hold more than five entries.
     */
    public int[] numbers;
    /**
     * Expected mark count per row. evaluateResponse reads indices 0 to 4, and generateShowAns
     * walks ansArr.length rows of the five-row arrays, so it needs exactly five entries. Example:
     * ansArr[2] = 4 means row three is correct only when it holds four marks.
     */
    public int[] ansArr;
    public String quesTxt;
    public String headerText;
    public String statsnumber;
    /**
     * Expected texts for the mode and frequency fields, compared with String.equals, so extra
     * spacing or a leading zero makes an answer wrong. The show-answer methods write them into the
     * fields unchanged.
     */
    public String modeAnswer,frequencyAnswer;
    /**
     * Option lists for the spinners: meanFormulaText feeds both mean spinners and val feeds the
     * median spinner. Position 0 is "Select" in each, so an untouched spinner fails its check. The
     * checks compare the selected text with spinnerNumeratorText, spinnerDenominatorText and
     * "8th", so those entries must keep that exact wording.
     */
    public String[] meanFormulaText={"Select","Number of values","Sum of all values","Product of value"},val={"Select","7th","8th","9th","10th"},medianFormulaText={
            "Select","7<sup><small>th</small></sup>","8<sup><small>th</small></sup>","9<sup><small>th</small></sup>","10<sup><small>th</small></sup>"};
    /**
     * Expected texts for editTextMean in index order. evaluateMean1 checks entries 0 to 4 (index 4
     * is the total field), evaluateMean2 checks entry 5 and evaluateMean3 checks entry 6. The
     * show-answer methods copy the same entries into the fields.
     */
    public String[] meanvalueArray={"3","6","2","3","15","192","503"};
    /**
     * Set once the graph answer has been drawn, so pressing Show Answer again in the graph stage
     * does not redraw the marks.
     */
    public boolean isShowAns;
    /**
     * The correct spinner choices. They must equal entries of meanFormulaText, and they also
     * become the label text when the spinners are replaced after a pass.
     */
    public String spinnerNumeratorText="Sum of all values",spinnerDenominatorText="Number of values";
    /**
     * The layout is inflated and added before anything calls findViewById. The arguments are
     * stored before declareParams because it writes headerText, datatext, questionText and
     * ttNumbers into the views. totalArr is the expected mark count per row, and the two expected
     * strings are the mode and frequency answers.
     */
    public CustomView(Context context, String headerText, String datatext, int[] ttNumbers, int[] totalArr, String questionText,String expectedModeAnswer,String expectedFrequencyAnswer) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and then added as a child of this view, so all later
        // findViewById lookups search that layout.
        RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.cbse_g07_s01_l03_t01_sc33, null);
        addView(relativeLayout);
        ResourceUtil.forceGcAndNotify();
        ctx=context;
        statsnumber=datatext;
        numbers=ttNumbers;
        ansArr=totalArr;
        quesTxt=questionText;
        this.headerText=headerText;
        modeAnswer=expectedModeAnswer;
        frequencyAnswer=expectedFrequencyAnswer;
        declareParams();
        // Runs after declareParams, once the views it animates have been looked up.
        animateScreen();
        disposeMediaPlayer();
    }

    /**
     * Entry animation through AppUtils: the top panel slides and fades in and the graph layout
     * fades in.
     */
    private void animateScreen(){
        AppUtils.slideFadeViewDp(findViewById(R.id.topPanel), 0, 1f, 0, -90, 0, 0, 450, 500, false);
        AppUtils.fadeView(findViewById(R.id.graphLayout), 0, 1f, 500,1000);
    }
    /**
     * Cleanup hook: when the screen is destroyed, the callback disposes this view and releases the
     * shared media player. declareParams registers a second callback at its end that also clears
     * animations.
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
     * Looks up and styles the views, fills the table, header and question text, builds the
     * spinners and keypad arrays, tags answer boxes as unchecked, and starts the narration whose
     * completion wires the graph and mode controls. It depends on the fields stored by the
     * constructor and must run after inflation.
     */
    private void declareParams(){
        answersLayoutMean = (LinearLayout)findViewById(R.id.answersLayoutMean);
        answersLayoutMedian = (LinearLayout)findViewById(R.id.answersLayoutMedian);
        answersLayoutMode = (LinearLayout)findViewById(R.id.answersLayoutMode);
        font = Typeface.createFromAsset(getContext().getAssets(), "font/desyrel.ttf");
        keypadCard = (CardView) findViewById(R.id.keypadCard);
        canvasObj = LayoutViewFactory.getInstance(ctx);
        mathUtilObj = DrawUtils.getInstance();
        int txtVwSumIds[] = {R.id.textViewSum1,
                R.id.textViewSum2, R.id.textViewSum3, R.id.textViewSum4,
                R.id.textViewSum5};
        int imgVwIconIds[] = {R.id.imageViewIcon1,
                R.id.imageViewIcon2, R.id.imageViewIcon3, R.id.imageViewIcon4,
                R.id.imageViewIcon5};
        int contentLayoutsId[] = {R.id.contentLayout1,
                R.id.contentLayout2, R.id.contentLayout3, R.id.contentLayout4,
                R.id.contentLayout5};

        verticalScrollViewMode=(ScrollView)findViewById(R.id.verticalScrollViewMode);
        verticalScrollViewMean=(ScrollView)findViewById(R.id.verticalScrollViewMean);
        verticalScrollViewMedian=(ScrollView)findViewById(R.id.verticalScrollViewMedian);
        // The key views must exist before the KeyboardClass listeners are attached further down,
        // since those read keboard_key.
        keboard_key = new TextView[keyboardId.length];
        for(int q=0;q<keboard_key.length;q++)
            keboard_key[q] = (TextView) findViewById(keyboardId[q]);
        spinnerNumerator = (Spinner) findViewById(R.id.spinnerNumerator);
        spinnerDenominator = (Spinner) findViewById(R.id.spinnerDenominator);
        spinnerMedian = (Spinner) findViewById(R.id.spinnerMiddle);

        // One adapter backs both mean spinners, so both offer the same four options; each check
        // reads its own spinner's selection.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(ctx,  android.R.layout.simple_spinner_dropdown_item , meanFormulaText);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(ctx,  R.layout.mean_mode_median_spinner_item , val);
        spinnerNumerator.setAdapter(adapter);
        spinnerDenominator.setAdapter(adapter);
        spinnerMedian.setAdapter(adapter1);

        modeResult = (TextView)findViewById(R.id.modeResult);
        frequencyResult = (TextView)findViewById(R.id.frequencyResult);

        frequencyResultback = (RelativeLayout)findViewById(R.id.frequencyResultBack);
        frequencyArrow = (TextView)findViewById(R.id.frequencyArrow);
        ResourceUtil.setBackgroundCompat(findViewById(R.id.keyboardLayout), ResourceUtil.createColorStateDrawable("#f5f5f5", "#f5f5f5", 8 ));
        int tablevalues[] = {R.id.textViewTable21,R.id.textViewTable31,R.id.textViewTable41,R.id.textViewTable51,R.id.textViewTable61};
        int modeId[]={R.id.modeValue,R.id.frequencyValue};
        // Writes numbers[i] into cell i. With fewer than five numbers, the remaining cells keep
        // their layout text.
        for(int i=0;i<numbers.length;i++)
            ((TextView) findViewById(tablevalues[i])).setText("" + numbers[i]);
        modeValue = new EditText[modeId.length];
        // TYPE_NULL keeps the system soft keyboard from opening on these fields, so input comes
        // only from the on-screen keys. The touch listener routes taps to onTouch, and the
        // "unchecked" tag lets setFocusToEditIext reset the field's parent background.
        for(int q=0;q<modeId.length;q++) {
            String s = " outside " + q;
            modeValue[q] = (EditText) findViewById(modeId[q]);
            modeValue[q].setInputType(InputType.TYPE_NULL);
            modeValue[q].requestFocus();
            modeValue[q].setOnTouchListener(this);
            ResourceUtil.setBackgroundCompat(modeValue[q], ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 2 ));
            modeValue[q].setTag("unchecked");
        }
        ResourceUtil.setBackgroundCompat(findViewById(R.id.frequencyValueBack), ResourceUtil.createColorStateDrawable("#BDBDBD", "#BDBDBD", 2 ));
        ResourceUtil.setBackgroundCompat(findViewById(R.id.modeValueBack), ResourceUtil.createColorStateDrawable("#BDBDBD", "#BDBDBD", 2 ));
        bottomPanel = (LinearLayout)findViewById(R.id.bottomPanel);
        dataValueText = (TextView) findViewById(R.id.dataValueText);
        TextView txtvwHeader = (TextView) findViewById(R.id.TextView01);
        moderesultBack = (RelativeLayout)findViewById(R.id.moderesultBack);
        modeArrow = (TextView)findViewById(R.id.modeArrow);
        txtvwHeader.setText(headerText);
        dataValueText.setText(statsnumber);
        // All five rows start with zero marks, shown as "0".
        sumArr = new int[5];
        txtVwSum= new TextView[txtVwSumIds.length];
        imgVwIcon= new ImageView[imgVwIconIds.length];
        contentLayouts= new RelativeLayout[contentLayoutsId.length];

        // The id arrays are parallel, so row i gets its count label, add icon and mark container
        // from the same index.
        for (int i = 0; i < txtVwSumIds.length; i++) {
            txtVwSum[i] = (TextView) findViewById(txtVwSumIds[i]);
            imgVwIcon[i] = (ImageView) findViewById(imgVwIconIds[i]);
            contentLayouts[i] = (RelativeLayout) findViewById(contentLayoutsId[i]);
            sumArr[i] = 0;
            txtVwSum[i].setText("0");
        }
        checkMode = (TextView) findViewById(R.id.checkMode);
        reset = (TextView) findViewById(R.id.reset);
        showAnsMode = (TextView) findViewById(R.id.showAnsMode);
        modeTab = (TextView)findViewById(R.id.modeTab);
        meanTab = (TextView)findViewById(R.id.meanTab);
        medianTab = (TextView)findViewById(R.id.medianTab);

        checkMean = (TextView)findViewById(R.id.checkMean);
        checkMedian = (TextView)findViewById(R.id.checkMedian);
        showAnsMean = (TextView)findViewById(R.id.showAnsMean);
        showAnsMedian = (TextView)findViewById(R.id.showAnsMedian);
        ((TextView)findViewById(R.id.textViewQuesTxt)).setText(quesTxt);

        lineColor = ctx.getResources().getColor(R.color.l05_textcolor);
        highltColor = ctx.getResources().getColor(R.color.l03_hlcolor);
        tapColor = ctx.getResources().getColor(R.color.l03_tapColor);
        // Reset stays disabled and dimmed until a graph check finds a wrong row.
        reset.setEnabled(false);
        reset.setAlpha(0.6f);
        isShowAns=false;

        tools = new ToolsTouchListener();
        ResourceUtil.setBackgroundCompat(reset,  ResourceUtil.createColorStateDrawable("#8C9EFF", "#FFFFFF", 90));
        ResourceUtil.setBackgroundCompat(checkMode,  ResourceUtil.createColorStateDrawable("#8C9EFF", "#FF9800", 90));
        ResourceUtil.setBackgroundCompat(showAnsMode,  ResourceUtil.createColorStateDrawable("#8C9EFF", "#FFFFFF", 90));
        ResourceUtil.setBackgroundCompat(checkMean,  ResourceUtil.createColorStateDrawable("#8C9EFF", "#FF9800", 90));
        ResourceUtil.setBackgroundCompat(showAnsMean,  ResourceUtil.createColorStateDrawable("#8C9EFF", "#FFFFFF", 90));
        ResourceUtil.setBackgroundCompat(checkMedian,  ResourceUtil.createColorStateDrawable("#8C9EFF", "#FF9800", 90));
        ResourceUtil.setBackgroundCompat(showAnsMedian,  ResourceUtil.createColorStateDrawable("#8C9EFF", "#FFFFFF", 90));

        // The mode tab starts as the selected one, matching the graph shown first.
        modeTab.setTextColor(Color.parseColor("#FFD54F"));
        findViewById(R.id.modeTabSelected).setBackgroundColor(Color.parseColor("#FFD54F"));

        // The keys start bound to modeValue[1], the frequency field, which is the first field the
        // mode tab asks for after the graph. evaluateFrequency and showAnswerFrequency rebind them
        // to modeValue[0].
        for(int it=0;it<keyboardId.length;it++)
            keboard_key[it].setOnTouchListener(new KeyboardClass(keboard_key,modeValue[1], ctx));

        // This order fixes the indices used everywhere else: 0 to 3 are the value fields, 4 is the
        // total, and 5 and 6 are the fields checked in mean stages two and three, matching
        // meanvalueArray.
        int [] meanValues={R.id.meanValue1,R.id.meanValue2,R.id.meanValue3,R.id.meanValue4,R.id.total,R.id.meanValue5,R.id.meanValue6};
        int [] meanValuesBack={R.id.meanValueBack1,R.id.meanValueBack2,R.id.meanValueBack3,R.id.meanValueBack4,R.id.denominatorTotalBack,R.id.meanValueBack5,R.id.meanValueBack6};
        editTextMean=new EditText[meanValues.length];
        editTextMeanBack=new RelativeLayout[meanValuesBack.length];
        // Each box starts tagged "unchecked". Passing a stage changes the tag to "checked", so
        // setFocusToEditIext leaves its result colour in place.
        for(int h=0;h<editTextMeanBack.length;h++){
            editTextMeanBack[h]=(RelativeLayout)findViewById(meanValuesBack[h]);
            ResourceUtil.setBackgroundCompat(editTextMeanBack[h], ResourceUtil.createColorStateDrawable("#BDBDBD", "#BDBDBD", 2 ));
            editTextMeanBack[h].setTag("unchecked");
        }
        for(int h=0;h<editTextMean.length;h++){
            editTextMean[h]=(EditText)findViewById(meanValues[h]);
            ResourceUtil.setBackgroundCompat(editTextMean[h], ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 2 ));
        }

        // Seventeen median slots: indices 0 to 14 take the fifteen values checked by
        // evaluateMedian1, index 15 the count checked in stage two, and index 16 the middle value
        // checked in stage three.
        int []medianValuesBack={R.id.medianBack1,R.id.medianBack2,R.id.medianBack3,R.id.medianBack4,R.id.medianBack5,
                R.id.medianBack6,R.id.medianBack7,R.id.medianBack8,R.id.medianBack9,R.id.medianBack10,R.id.medianBack11,
                R.id.medianBack12,R.id.medianBack13,R.id.medianBack14,R.id.medianBack15,R.id.medianBack16,R.id.medianBack17};
        int [] medianValues={R.id.medianValue1,R.id.medianValue2,R.id.medianValue3,R.id.medianValue4,R.id.medianValue5,
                R.id.medianValue6,R.id.medianValue7,R.id.medianValue8,R.id.medianValue9,R.id.medianValue10,
                R.id.medianValue11,R.id.medianValue12,R.id.medianValue13,R.id.medianValue14,R.id.medianValue15,
                R.id.medianValue16,R.id.medianValue17};
        editTextMedian=new EditText[medianValues.length];
        editTextMedianBack=new RelativeLayout[medianValuesBack.length];
        for(int h=0;h<editTextMedianBack.length;h++){
            editTextMedianBack[h]=(RelativeLayout)findViewById(medianValuesBack[h]);
            ResourceUtil.setBackgroundCompat(editTextMedianBack[h], ResourceUtil.createColorStateDrawable("#BDBDBD", "#BDBDBD", 2 ));
            editTextMedianBack[h].setTag("unchecked");
        }
        // Same keypad-only setup as the mode fields, with text selection allowed and each touch
        // routed to onTouch.
        for(int h=0;h<editTextMedian.length;h++){
            editTextMedian[h]=(EditText)findViewById(medianValues[h]);
            editTextMedian[h].setInputType(InputType.TYPE_NULL);
            editTextMedian[h].setRawInputType(InputType.TYPE_CLASS_TEXT);
            editTextMedian[h].setTextIsSelectable(true);
            editTextMedian[h].requestFocus();
            editTextMedian[h].setOnTouchListener(this);
            ResourceUtil.setBackgroundCompat(editTextMedian[h], ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 2 ));
        }
        ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerMiddleBack), ResourceUtil.createColorStateDrawable("#BDBDBD", "#BDBDBD", 2 ));
        // The first median field starts focused with a visible cursor, because the median tab
        // opens at value entry.
        editTextMedian[0].setCursorVisible(true);
        editTextMedian[0].requestFocus();
        // The graph icons, row containers, the mode Check, Reset and Show Answer buttons and the
        // three tabs get their click listeners only when this narration completes, so taps before
        // then do nothing. The mean and median Check and Show Answer buttons are wired later, when
        // their tab is selected.
        ResourceUtil.playAudio("cbse_g07_s01_l03_t01_sc28" , new MediaPlayer . OnCompletionListener () {

            @Override
            public void onCompletion(MediaPlayer mp) {
                for (int i = 0; i < txtVwSumIds.length; i++) {
                    imgVwIcon[i].setOnClickListener(new IconsTouchListener());
                    contentLayouts[i].setOnClickListener(new IconsTouchListener());
                }

                checkMode.setOnClickListener(new ToolsTouchListener());
                reset.setOnClickListener(new ToolsTouchListener());
                showAnsMode.setOnClickListener(new ToolsTouchListener());
                meanTab.setOnClickListener(tools);
                medianTab.setOnClickListener(tools);
                modeTab.setOnClickListener(tools);
            }
        });
        // Second destroy callback for this screen. Unlike the one in disposeMediaPlayer, it also
        // clears this view's animations.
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
     * Handles a tap on a row's add icon. It moves the highlight image to the row, sets the icon
     * bitmap and plays a sound. While the row holds fewer than ten child views, it adds a mark and
     * updates the count label. A tap on a full row still plays the sound and moves the highlight
     * but adds nothing. The white background clears any tint left by an earlier check.
     */
    private  void insertLine(int index, View view){
        ImageView imageView = ((ImageView) findViewById(R.id.imageViewIconHl));
        // Row offset: ResourceUtil's pixel value for 50 dp times (index + 1), plus 8. For index 2
        // that is three such steps plus 8, which places the highlight beside the third row.
        imageView.setY(ResourceUtil.getPixelsForDpX(50)*(index+1)+8);
        ((ImageView)view).setImageBitmap(ResourceUtil.getPngBitmap("t1_15_01"));
        ResourceUtil.playAudio("cbse_g08_s01_l05_sfx_01");
        imgVwIcon[index].setImageBitmap(ResourceUtil.getPngBitmap("t1_15_01"));
        // Ten is the position insertMarker draws as the second diagonal, so a row ends with two
        // crossed bundles of five.
        if(contentLayouts[index].getChildCount()<10){
        sumArr[index]++;
        txtVwSum[index].setText(String.valueOf(sumArr[index]));
        insertMarker(contentLayouts[index], sumArr[index]);
        }
        AppUtils.fadeView(imageView, 1, 0, 300, 0);
        ((View)contentLayouts[index].getParent()).setBackgroundColor(Color.WHITE);
    }

    /**
     * Draws tally mark number sum (counted from 1) into a row. Ordinary marks are vertical at x =
     * sum*8 + 2, so mark 3 runs from (26,0) to (26,32). The fifth runs from (10,0) to (34,32),
     * across marks 1 to 4 at x 10, 18, 26 and 34. The tenth runs from (50,0) to (74,32), across
     * marks 6 to 9 at 50, 58, 66 and 74.
     */
    private  void insertMarker(RelativeLayout lay, int sum){
        int point1= sum*8,point2 = sum*8;
        // the fifth and tenth tally marks are drawn as a diagonal across the previous four
        if(sum!=5&&sum!=10){
            point1= sum*8;
            point2 = sum*8;
        }else if(sum==5){
            point1=8;
            point2 = 32;
        }else{
            point1=48;
            point2 = 72;
        }

        // Both ends get the +2 offset, and each mark spans y from 0 to 32 in addLine's
        // coordinates.
        canvasObj.addLine(ctx, lay, new int[][]{{point1+2,0},{point2+2,32}}, lineColor, 2);
    }
    /**
     * Reset for the graph stage: it empties each row, zeroes its count and clears its tint,
     * re-enables the icons and Check, and restores the button backgrounds. Stage flags are left
     * alone, so the next Check still evaluates the graph.
     */
    private void resetScreen() {
        ResourceUtil.setBackgroundCompat(checkMode,  ResourceUtil.createColorStateDrawable("#8C9EFF", "#FF9800", 90));
        ResourceUtil.setBackgroundCompat(reset,  ResourceUtil.createColorStateDrawable("#8C9EFF", "#FFFFFF", 90));
        ResourceUtil.setBackgroundCompat(showAnsMode,  ResourceUtil.createColorStateDrawable("#8C9EFF", "#FFFFFF", 90));
        for (int i = 0; i < contentLayouts.length; i++) {
            ((View)contentLayouts[i].getParent()).setBackgroundColor(Color.WHITE);
            contentLayouts[i].removeAllViews();
            sumArr[i]=0;
            txtVwSum[i].setText("0");
        }
        reset.setAlpha(1f);
        enableDisableIcons(true);
        checkMode.setEnabled(true);
    }
    /**
     * Turns the add icons and mark areas of all rows on or off together.
     */
    private void enableDisableIcons(boolean flag){
        for (int i = 0; i < imgVwIcon.length; i++) {
            imgVwIcon[i].setEnabled(flag);
            contentLayouts[i].setEnabled(flag);
        }
    }

    /**
     * flag reaches only the row's add icon; the row's mark area gets a new IconsTouchListener in
     * place of its current one.
     */
    private void enableDisableRowIcons(boolean flag, int position){
        imgVwIcon[position].setEnabled(flag);
            contentLayouts[position].setOnClickListener(new IconsTouchListener());

    }


    /**
     * Handles a tap on a row's mark area. It removes the row's last child view and decrements the
     * count. On an empty row it changes nothing, so the count cannot go below zero. The tint from
     * an earlier check is cleared either way.
     */
    private void contentLayoutRemoval(int index) {
        if(contentLayouts[index].getChildCount()>0){
        contentLayouts[index].removeViewAt(contentLayouts[index].getChildCount() -1);
        sumArr[index]--;
        txtVwSum[index].setText(String.valueOf(sumArr[index]));
        }
        ((View)contentLayouts[index].getParent()).setBackgroundColor(Color.WHITE);
    }

    /**
     * Compares each row's child count with ansArr. Matching rows are tinted correct and have their
     * add icon disabled; other rows are tinted incorrect and counted. Example: ansArr =
     * {3,5,2,4,1} and a graph of 3,5,2,4,2 marks gives checkCount 1, so Reset is enabled for
     * another try. When all five rows match, showMode is posted with delay 1000 and the tab moves
     * on to frequency.
     */
    private void evaluateResponse() {
        int checkCount=0;
        for (int i = 0; i < contentLayouts.length; i++) {
            if(contentLayouts[i].getChildCount()==ansArr[i]) {
                enableDisableRowIcons(false,i);
                ((View)contentLayouts[i].getParent()).setBackgroundColor(ctx.getResources().getColor(R.color.l05_correctfill));
            }else{
                ((View)contentLayouts[i].getParent()).setBackgroundColor(ctx.getResources().getColor(R.color.l05_incorrectfill));
                checkCount++;
            }


        }
        // Any wrong row makes Reset usable. The caller has already disabled Check and then
        // disables the icons, so Reset is the way back to editing.
        if(checkCount>0){
            reset.setAlpha(1f);
            reset.setEnabled(true);
        }else{
            postThreadDelayed(new Runnable() { public void run() { showMode();} }, 1000);

        }
    }


    /**
     * Shared first half of tab switching: hides all three tab panels and gives every tab label and
     * indicator the unselected look. The caller then shows its own panel and highlights its own
     * tab.
     */
    private void changeColor(View buttonLayout){

        findViewById(R.id.modeParentLayout).setVisibility(View.INVISIBLE);
        findViewById(R.id.meanParentLayout).setVisibility(View.INVISIBLE);
        findViewById(R.id.medianParentLayout).setVisibility(View.INVISIBLE);
        modeTab.setTextColor(Color.parseColor("#ffffff"));
        meanTab.setTextColor(Color.parseColor("#ffffff"));
        medianTab.setTextColor(Color.parseColor("#ffffff"));
        findViewById(R.id.modeTabSelected).setBackgroundColor(Color.parseColor("#757575"));
        findViewById(R.id.meanTabSelected).setBackgroundColor(Color.parseColor("#757575"));
        findViewById(R.id.medianTabSelected).setBackgroundColor(Color.parseColor("#757575"));
    }

    /**
     * Maps a clicked view id to a zero-based row: add icons go to insertLine and row mark areas to
     * contentLayoutRemoval, with the same index.
     */
    class IconsTouchListener implements OnClickListener {

        @Override
        public void onClick(View v) {

            switch (v.getId()){
                case R.id.imageViewIcon1:
                    insertLine(0,v);
                    break;
                case R.id.imageViewIcon2:
                    insertLine(1,v);
                    break;
                case R.id.imageViewIcon3:
                    insertLine(2,v);
                    break;
                case R.id.imageViewIcon4:
                    insertLine(3,v);
                    break;
                case R.id.imageViewIcon5:
                    insertLine(4,v);
                    break;
                case R.id.imageViewIcon6:
                    insertLine(5,v);
                    break;
                case R.id.imageViewIcon7:
                    insertLine(6,v);
                    break;
                case R.id.imageViewIcon8:
                    insertLine(7,v);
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
                default:
                    break;
            }
        }}

    /**
     * Dispatches button and tab clicks by view id. Check buttons get their pressed background
     * before the per-tab dispatcher runs. Tab clicks hide the other panels, show their own and set
     * keypad visibility from that tab's key flag.
     */
    class ToolsTouchListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.showAnsMode:
                    ResourceUtil.setBackgroundCompat(showAnsMode,  ResourceUtil.createColorStateDrawable("#8C9EFF", "#FFFFFF", 90));
                    modeTabShowAnsClick();
                    break;
                case R.id.checkMode:
                    ResourceUtil.setBackgroundCompat(checkMode,  ResourceUtil.createColorStateDrawable("#FF9800", "#FF9800", 180));
                    modeTabCheckClick();
                    break;
                case R.id.checkMean:
                    ResourceUtil.setBackgroundCompat(checkMean,  ResourceUtil.createColorStateDrawable("#FF9800", "#FF9800", 180));
                    meanTabCheckClick();
                    break;
                case R.id.checkMedian:
                    ResourceUtil.setBackgroundCompat(checkMedian,  ResourceUtil.createColorStateDrawable("#FF9800", "#FF9800", 180));
                    medianTabCheckClick();
                    break;

                case R.id.showAnsMedian:
                    ResourceUtil.setBackgroundCompat(showAnsMedian,  ResourceUtil.createColorStateDrawable("#8C9EFF", "#FFFFFF", 90));
                    medianTabShowAnsClick();
                    break;
                case R.id.showAnsMean:
                    ResourceUtil.setBackgroundCompat(showAnsMean,  ResourceUtil.createColorStateDrawable("#8C9EFF", "#FFFFFF", 90));
                    meanTabShowAnsClick();
                    break;
                case R.id.reset:
                   mathUtilObj.setStrokedBackground(v, 0, highltColor, 1, 16);
                    resetScreen();
                    break;
                case R.id.meanTab:
                    // The mean buttons receive their listener only here, so they do nothing until
                    // the mean tab has been opened.
                    checkMean.setOnClickListener(tools);
                    showAnsMean.setOnClickListener(tools);
                    changeColor(v);
                    findViewById(R.id.meanParentLayout).setVisibility(View.VISIBLE);
                    meanTab.setTextColor(Color.parseColor("#FFD54F"));
                    findViewById(R.id.meanTabSelected).setBackgroundColor(Color.parseColor("#FFD54F"));
                    // clearAnimation stops any view animation still running on the card before its
                    // visibility and key state are set from keyMean.
                    if(keyMean) {
                        keypadCard.clearAnimation();
                        disableEnableKeyBoard(true);
                        keypadCard.setVisibility(View.VISIBLE);
                    }else {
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
                    if(keyMedian) {
                        keypadCard.clearAnimation();
                        disableEnableKeyBoard(true);
                        keypadCard.setVisibility(View.VISIBLE);
                    }else {
                        keypadCard.clearAnimation();
                        disableEnableKeyBoard(false);
                        keypadCard.setVisibility(View.INVISIBLE);
                    }
                    // Until the first median stage is passed, opening this tab points the keys at
                    // the first median field, since another tab may have bound them elsewhere.
                    if(firstTapMedian) {
                        callEnterValueInEditText(editTextMedian[0]);
                    }
                    break;
                case R.id.modeTab:
                    changeColor(v);
                    findViewById(R.id.modeParentLayout).setVisibility(View.VISIBLE);
                    modeTab.setTextColor(Color.parseColor("#FFD54F"));
                    ((TextView)findViewById(R.id.modeTabSelected)).setBackgroundColor(Color.parseColor("#FFD54F"));
                    if(keyMode) {
                        keypadCard.clearAnimation();
                        disableEnableKeyBoard(true);
                        keypadCard.setVisibility(View.VISIBLE);
                    }else {
                        keypadCard.clearAnimation();
                        disableEnableKeyBoard(false);
                        keypadCard.setVisibility(View.INVISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Enables or disables all thirteen keys together; the key listeners stay attached.
     */
    public void disableEnableKeyBoard(boolean flag){
        for (int p = 0; p < keboard_key.length; p++)
            keboard_key[p].setEnabled(flag);
    }
    /**
     * Binds the keypad to one field by installing a new KeyboardClass, built with that field, as
     * the touch listener on each key, and re-enables the keys. It is called whenever the active
     * field changes: on touch, on stage changes and on tab selection.
     */
    private void callEnterValueInEditText(EditText textEditeid){
        for(int it=0;it<keyboardId.length;it++) {
            disableEnableKeyBoard(true);
            keboard_key[it].setOnTouchListener(new KeyboardClass(keboard_key, textEditeid, ctx));
        }
    }
    /**
     * Moves the mode tab from the graph to the frequency question. The flags change first, so
     * later Check and Show Answer clicks go to the frequency handlers. The answer inputs become
     * keypad-only, Reset is hidden, and keyMode makes the keypad show when the tab is reselected.
     * answersLayoutMode's translationY goes from 0 to 100 dp while the mode layout and keypad fade
     * in.
     */
    private  void showMode(){
        graphClick=false;
        frequencyClick=true;
        for(int p=0;p<modeValue.length;p++){
            modeValue[p].setInputType(InputType.TYPE_NULL);
            modeValue[p].setRawInputType(InputType.TYPE_CLASS_TEXT);
            modeValue[p].setTextIsSelectable(true);
        }
        ((TextView)findViewById(keyboardId[11])).setTypeface(font);
        reset.setVisibility(View.INVISIBLE);
        showAnsMode.setEnabled(true);
        checkMode.setEnabled(true);
        keyMode=true;
        findViewById(R.id.modeLayout).setVisibility(View.VISIBLE);
        viewAnimation.animateAlpha(reset, 1f, 0f, 500, 0);
        viewAnimation.animateFloatProperty(answersLayoutMode,0, ResourceUtil.getDpAsPixelX(100),"translationY", 500, 1200);
        viewAnimation.animateAlpha(findViewById(R.id.modeLayout), 0f, 1f, 500, 1700);
        viewAnimation.animateAlpha(keypadCard, 0f, 1f, 500, 1700);
        // The delayed step scrolls the mode panel to its bottom, where the new inputs appear, and
        // makes Reset fully transparent and invisible.
        postThreadDelayed(new Runnable() { public void run() {
            verticalScrollViewMode.fullScroll(View.FOCUS_DOWN);
            reset.setAlpha(0f);
            reset.setVisibility(View.INVISIBLE);
        } }, 1000);

    }

    /**
     * Median stage one: each of the first fifteen fields must equal median1 at the same index
     * exactly, and each box is tinted by its own result. Only when all fifteen match are they
     * locked and tagged checked; the layout then moves from 0 to 80 dp, medianEvaluation2 fades in
     * and the keys move to field 15. Example: typing "31" in field 3 tints that box incorrect and
     * leaves the stage open.
     */
    public void evaluateMedian1(){
        // Fifteen values in ascending order. The eighth, at index 7, is "32", which
        // evaluateMedian3 expects together with the "8th" choice. The list length, 15, is the
        // count evaluateMedian2 expects.
        String[] median1={"29","29","29","32","32","32","32","32","32","33","33","39","39","39","41"};
        boolean mean1CorrectFlag=true;
        for(int r=0;r<median1.length;r++){
            if(editTextMedian[r].getText().toString().equals(median1[r]))
                ResourceUtil.setBackgroundCompat(editTextMedianBack[r], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2 ));
            else{
                ResourceUtil.setBackgroundCompat(editTextMedianBack[r], ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2 ));
                mean1CorrectFlag=false;
            }
        }
        if(mean1CorrectFlag){
            medianEval1=false;
            medianEval2=true;
            for(int r=0;r<median1.length;r++){
                editTextMedian[r].setEnabled(false);
                editTextMedianBack[r].setTag("checked");
                editTextMedianBack[r].setFocusable(false);

            }
            viewAnimation.animateFloatProperty(answersLayoutMedian,ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(80),"translationY",500,1200);
            viewAnimation.animateAlpha(findViewById(R.id.medianEvaluation2), 0f,1,500,1700);
            postThreadDelayed(new Runnable() { public void run() { verticalScrollViewMedian.fullScroll(View.FOCUS_DOWN);} }, 1000);
            callEnterValueInEditText(editTextMedian[15]);
            editTextMedian[15].requestFocus();
            editTextMedian[15].setOnTouchListener(this);
            firstTapMedian=false;
        }
    }

    /**
     * Median stage two: field 15 must read "15". A pass locks it, binds the keys to field 16,
     * moves the layout from 80 dp to 220 dp and fades in medianEvaluation3; a miss tints only this
     * box.
     */
    public void evaluateMedian2(){

        if(editTextMedian[15].getText().toString().equals("15")){
            medianEval2=false;
            medianEval3=true;
            editTextMedianBack[15].setTag("checked");
            editTextMedian[15].setEnabled(false);
            editTextMedian[15].setFocusable(false);
            callEnterValueInEditText(editTextMedian[16]);
            editTextMedian[16].requestFocus();
            editTextMedian[16].setOnTouchListener(this);
            ResourceUtil.setBackgroundCompat(editTextMedianBack[15], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2 ));

            viewAnimation.animateFloatProperty(answersLayoutMedian,ResourceUtil.getDpAsPixelX(80), ResourceUtil.getDpAsPixelX(220),"translationY",500,1400);
            viewAnimation.animateAlpha(findViewById(R.id.medianEvaluation3), 0f,1,500,1900);
            postThreadDelayed(new Runnable() { public void run() { verticalScrollViewMedian.fullScroll(View.FOCUS_DOWN);} }, 1000);
        }else
            ResourceUtil.setBackgroundCompat(editTextMedianBack[15], ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2 ));
    }

    /**
     * Median stage three needs both "32" in field 16 and "8th" in the spinner. A pass clears
     * keyMedian so the tab no longer shows the keypad, replaces the spinner with a fixed "8th"
     * label, hides the answer layout and keypad, and fades in the answer and conclusion. A miss
     * tints the field and the spinner separately, so a right value with a wrong position shows one
     * correct and one incorrect box.
     */
    public void evaluateMedian3(){
        if(editTextMedian[16].getText().toString().equals("32")&&spinnerMedian.getSelectedItem().toString().equals("8th")){
            medianEval3=false;
            keyMedian=false;
            spinnerMedian.setVisibility(View.GONE);
            ((TextView)findViewById(R.id.spinnerMiddleText)).setText("8th");
            findViewById(R.id.spinnerMiddleText).setVisibility(View.VISIBLE);
            editTextMedian[16].setEnabled(false);
            editTextMedianBack[16].setTag("checked");
            ResourceUtil.setBackgroundCompat(editTextMedianBack[16], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2 ));
            ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerMiddleBack), ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2 ));

            viewAnimation.animateAlpha(keypadCard, 1f, 0f, 500, 1000);
            viewAnimation.animateAlpha(answersLayoutMedian, 1f, 0f, 500, 1000);
            viewAnimation.animateAlpha(findViewById(R.id.medianAnswer), 0f, 1f, 500, 1000);
            viewAnimation.animateAlpha(findViewById(R.id.conclusion), 0f, 1f, 500, 1000);
            disableEnableKeyBoard(false);
            answersLayoutMedian.clearAnimation();
            answersLayoutMedian.setVisibility(View.INVISIBLE);
            keypadCard.setVisibility(View.INVISIBLE);

            postThreadDelayed(new Runnable() { public void run() { verticalScrollViewMedian.fullScroll(View.FOCUS_DOWN);} }, 1000);
        }else{
            if(editTextMedian[16].getText().toString().equals("32")){
                ResourceUtil.setBackgroundCompat(editTextMedianBack[16], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2 ));
            }else
                ResourceUtil.setBackgroundCompat(editTextMedianBack[16], ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2 ));
            if(spinnerMedian.getSelectedItem().toString().equals("8th")){
                ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerMiddleBack), ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2 ));
            }else
                ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerMiddleBack), ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2 ));
        }
    }

    /**
     * Mean stage one checks fields 0 to 4 against meanvalueArray[0..4] and tints each box. On a
     * full match the fields are locked and tagged, the layout moves from 180 dp to 300 dp,
     * meanEvaluationLay2 fades in and the keys move to field 5. Any mismatch leaves meanEval1 set,
     * so the next Check repeats this stage.
     */
    public void evaluateMean1(){
        boolean mean1CorrectFlag=true;
        for(int i=0;i<5;i++) {
            if (editTextMean[i].getText().toString().equals(meanvalueArray[i]))
                ResourceUtil.setBackgroundCompat(editTextMeanBack[i], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2 ));
            else {
                ResourceUtil.setBackgroundCompat(editTextMeanBack[i], ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2 ));
                mean1CorrectFlag = false;
                String s = "else value:- " + editTextMean[i].getText().toString();
            }
        }
        if(mean1CorrectFlag){
            meanEval1=false;
            meanEval2=true;
            for(int i=0;i<5;i++) {
                editTextMean[i].setEnabled(false);
                editTextMeanBack[i].setTag("checked");
                editTextMeanBack[i].setFocusable(false);
            }

            viewAnimation.animateFloatProperty(findViewById(R.id.answersLayoutMean),ResourceUtil.getDpAsPixelX(180), ResourceUtil.getDpAsPixelX(300),"translationY",500,1400);
            viewAnimation.animateAlpha(findViewById(R.id.meanEvaluationLay2), 0f,1,500,1900);
            postThreadDelayed(new Runnable() { public void run() { verticalScrollViewMean.fullScroll(View.FOCUS_DOWN);} }, 1000);
            editTextMean[5].setOnTouchListener(this);
            editTextMean[5].requestFocus();
            callEnterValueInEditText(editTextMean[5]);

        }
    }

    /**
     * Mean stage two compares field 5 with meanvalueArray[5]. A pass locks the field, moves the
     * keys to field 6, moves the layout from 300 dp to 440 dp and fades in meanEvaluationLay3.
     */
    public void evaluateMean2(){
        if(editTextMean[5].getText().toString().equals(meanvalueArray[5])) {
            meanEval2 = false;
            meanEval3 = true;
            editTextMeanBack[5].setTag("checked");
            editTextMean[5].setEnabled(false);
            editTextMean[5].setFocusable(false);
            callEnterValueInEditText(editTextMean[6]);
            editTextMean[6].setOnTouchListener(this);
            ResourceUtil.setBackgroundCompat(editTextMeanBack[5], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2 ));

            viewAnimation.animateFloatProperty(findViewById(R.id.answersLayoutMean),ResourceUtil.getDpAsPixelX(300), ResourceUtil.getDpAsPixelX(440),"translationY",500,1400);
            viewAnimation.animateAlpha(findViewById(R.id.meanEvaluationLay3), 0f,1,500,1900);
            postThreadDelayed(new Runnable() { public void run() { verticalScrollViewMean.fullScroll(View.FOCUS_DOWN);} }, 1000);
        }else{
            ResourceUtil.setBackgroundCompat(editTextMeanBack[5], ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2 ));
        }
    }

    /**
     * Final mean stage: field 6 against meanvalueArray[6]. A pass clears keyMean and meanEval3, so
     * later Check clicks on this tab match no stage and do nothing. It also fades out the answer
     * layout and keypad and fades in meanAnswerLay.
     */
    public void evaluateMean3(){
        if(editTextMean[6].getText().toString().equals(meanvalueArray[6])){
            keyMean=false;
            meanEval3=false;
            editTextMeanBack[6].setTag("checked");
            editTextMean[6].setEnabled(false);
            ResourceUtil.setBackgroundCompat(editTextMeanBack[6], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2 ));

            viewAnimation.animateAlpha(findViewById(R.id.answersLayoutMean), 1f, 0f, 500, 1000);
            viewAnimation.animateAlpha(findViewById(R.id.meanAnswerLay), 0f,1,500,1000);
            viewAnimation.animateAlpha(findViewById(R.id.keypadCard), 1f, 0f, 500, 1000);
            postThreadDelayed(new Runnable() { public void run() { verticalScrollViewMean.fullScroll(View.FOCUS_DOWN);} }, 1000);
            disableEnableKeyBoard(false);
        }else
            ResourceUtil.setBackgroundCompat(editTextMeanBack[6], ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2 ));
    }

    /**
     * Formula stage of the mean tab: the numerator must be spinnerNumeratorText and the
     * denominator spinnerDenominatorText. A pass swaps the spinners for fixed labels, shows the
     * keypad, sets keyMean, makes each mean field keypad-only with touches routed to onTouch, and
     * binds the keys to field 0. A miss tints each spinner box on its own, so one right choice
     * still shows as correct.
     */
    public void evaluateMeanFormula() {
        showAnsMean.setEnabled(true);
        checkMean.setEnabled(true);
        if(spinnerNumerator.getSelectedItem().toString().equals(spinnerNumeratorText)&&spinnerDenominator.getSelectedItem().toString().equals(spinnerDenominatorText)){
            meanFormula=false;
            meanEval1=true;
            spinnerNumerator.setEnabled(false);
            spinnerDenominator.setEnabled(false);

            modeClick=false;
            callEnterValueInEditText(editTextMean[0]);
            ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerNumeratorBack), ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2 ));
            ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerNumeratorBack2), ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 2 ));
            ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerDenominatorBack), ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2 ));
            ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerDenominatorBack2), ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 2 ));

            viewAnimation.animateFloatProperty(answersLayoutMean,ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(180),"translationY",500,1200);
            viewAnimation.animateAlpha(findViewById(R.id.meanEvaluationLay1), 0f,1,500,1700);
            viewAnimation.animateAlpha(keypadCard, 0f, 1f, 500, 1700);
            keypadCard.setVisibility(View.VISIBLE);
                 keyMean=true;
            spinnerNumerator.setVisibility(View.GONE);
            spinnerDenominator.setVisibility(View.GONE);
            findViewById(R.id.spinnerNumeratorValue).setVisibility(View.VISIBLE);
            findViewById(R.id.spinnerDenominatorValue).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.spinnerNumeratorValue)).setText(spinnerNumeratorText);
            ((TextView)findViewById(R.id.spinnerDenominatorValue)).setText(spinnerDenominatorText);
            postThreadDelayed(new Runnable() { public void run() { verticalScrollViewMean.fullScroll(View.FOCUS_DOWN);} }, 1000);
                // All mean fields are prepared now, including the later-stage ones, so each can be
                // touched once it becomes visible.
                for(int p=0;p<editTextMean.length;p++){
                    editTextMean[p].setInputType(InputType.TYPE_NULL);
                    editTextMean[p].setRawInputType(InputType.TYPE_CLASS_TEXT);
                    editTextMean[p].setTextIsSelectable(true);
                editTextMean[p].setOnTouchListener(this);
            }
            editTextMean[0].requestFocus();
            editTextMean[0].setCursorVisible(true);
        }else{
            if(spinnerNumerator.getSelectedItem().toString().equals(spinnerNumeratorText))
                ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerNumeratorBack), ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2 ));
            else
                ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerNumeratorBack), ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2 ));

            ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerNumeratorBack2), ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 2 ));
            if(spinnerDenominator.getSelectedItem().toString().equals(spinnerDenominatorText))
                ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerDenominatorBack), ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2 ));
            else
                ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerDenominatorBack), ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2 ));

            ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerDenominatorBack2), ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 2 ));

        }
    }
    /**
     * Runs the check for the first mean stage whose flag is set. After the last stage all these
     * flags are false and the click does nothing.
     */
    private void meanTabCheckClick() {
        if(meanFormula)
            evaluateMeanFormula();
        else{
            if(meanEval1)
                evaluateMean1();
            else if(meanEval2)
                evaluateMean2();
            else if(meanEval3)
                evaluateMean3();
        }

    }

    /**
     * Uses the same stage order as the check dispatcher, but fills in the answer for the current
     * mean stage instead of checking it.
     */
    private void meanTabShowAnsClick() {
        if(meanFormula)
            showMeanFormula();
        else{
            if(meanEval1)
                showMean1();
            else if(meanEval2)
                showMean2();
            else if(meanEval3)
                showMean3();
        }

    }

    /**
     * In stage one the keys are rebound to the first median field before the check. After a failed
     * check they stay there until another field is touched.
     */
    private void medianTabCheckClick() {
        if(medianEval1) {
            callEnterValueInEditText(editTextMedian[0]);
            evaluateMedian1();
        }else{
            if(medianEval2){
                evaluateMedian2();

            }else if(medianEval3){
                evaluateMedian3();
            }
        }

    }

    /**
     * Fills in the answer for the current median stage; does nothing once the last stage is done.
     */
    private void medianTabShowAnsClick() {
        if(medianEval1) {
            showMedian1();
    }else{
            if(medianEval2){
                showMedian2();

            }else if(medianEval3){
                showMedian3();
            }
        }

    }

    /**
     * Graph stage: Check is disabled before evaluateResponse and the icons after it, so a wrong
     * graph can only be edited again after Reset, which re-enables both. Later stages check
     * frequency, then mode. Once both are answered the method returns before it reaches Reset.
     */
    private void modeTabCheckClick() {
        if(graphClick){
            checkMode.setEnabled(false);
            evaluateResponse();
            enableDisableIcons(false);
        }else{
        if(frequencyClick)
            evaluateFrequency();
        else{
            if(modeClick)
                evaluateMode();
            else
                return;
        }
            reset.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Graph stage: draws the expected graph (only the first time, guarded by isShowAns), locks the
     * icons and Check, and sets the frequency flags directly. generateShowAns also posts showMode,
     * which re-enables Check and Show Answer. Later stages close the open feedback overlay first,
     * then fill in the frequency or mode answer.
     */
    private void modeTabShowAnsClick() {
        if(graphClick){
            showAnsMode.setEnabled(false);
            if(!isShowAns)
            generateShowAns();
            enableDisableIcons(false);
            graphClick=false;modeClick=false;checkMode.setEnabled(false);
            frequencyClick=true;
            isShowAns=true;
        }else{
        if(frequencyClick){
            hideFeedback((RelativeLayout)findViewById(R.id.frequencyfeedback));
            showAnswerFrequency();
        }else{
            if(modeClick){
                hideFeedback((RelativeLayout)findViewById(R.id.modefeedback));
                showAnswerMode();
            }
            else
                return;
        }
        reset.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs for each touch event on a registered answer field and returns true, which consumes the
     * event so the field's own touch handling does not run. All registered views are EditTexts,
     * which the cast relies on. The field's parent view gets the active colour.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        setFocusToEditIext();
        enterValue= (EditText) v;
        enterValue.requestFocus();
        ResourceUtil.setBackgroundCompat(((View)v.getParent()), ResourceUtil.createColorStateDrawable("#03649c", "#03649c", 2 ));
        callEnterValueInEditText(enterValue);
        return true;
    }
    /**
     * Resets the background of each answer box still tagged "unchecked"; boxes tagged "checked"
     * keep their result colour. Mean and median tags sit on the background layouts and mode tags
     * on the fields themselves, so the mode loop colours the parent.
     */
    private void setFocusToEditIext() {

        for (int up = 0; up < editTextMedianBack.length; up++) {
            String s = "crash at " + up;
            if(editTextMedianBack[up].getTag().equals("unchecked"))
                ResourceUtil.setBackgroundCompat(editTextMedianBack[up], ResourceUtil.createColorStateDrawable("#BDBDBD", "#BDBDBD", 2 ));

        }
        for (int up = 0; up < editTextMeanBack.length; up++) {
            if(editTextMeanBack[up].getTag().equals("unchecked"))
            ResourceUtil.setBackgroundCompat(editTextMeanBack[up], ResourceUtil.createColorStateDrawable("#BDBDBD", "#BDBDBD", 2 ));

        }
        for (int up = 0; up < modeValue.length; up++) {
            if(modeValue[up].getTag().equals("unchecked"))
            ResourceUtil.setBackgroundCompat(((View)modeValue[up].getParent()), ResourceUtil.createColorStateDrawable("#BDBDBD", "#BDBDBD", 2 ));
        }
    }


    /**
     * Draws the expected graph: each row is emptied and gets ansArr[i] marks numbered from 1, so
     * insertMarker draws the fifth and tenth as diagonals. For example, ansArr[i] = 7 gives a
     * crossed bundle of five plus two more. Labels show ansArr[i], rows take the lttheme_textbg
     * colour, Check's background is reset, Reset is disabled, and showMode is posted with delay
     * 1000. sumArr is left unchanged.
     */
    private void generateShowAns() {
        ResourceUtil.setBackgroundCompat(checkMode,  ResourceUtil.createColorStateDrawable("#8C9EFF", "#FF9800", 180));
        reset.setEnabled(false);
        for (int i = 0; i < ansArr.length; i++) {
            contentLayouts[i].removeAllViews();
            for(int k=0;k<ansArr[i];k++)
            insertMarker(contentLayouts[i], k + 1);
            ((View)contentLayouts[i].getParent()).setBackgroundColor(ctx.getResources().getColor(R.color.lttheme_textbg));
            txtVwSum[i].setText(String.valueOf(ansArr[i]));
        }
       postThreadDelayed(new Runnable() { public void run() { showMode();} }, 1000);

    }


    /**
     * Frequency stage: modeValue[1] must equal frequencyAnswer exactly. A pass locks the field,
     * switches the flags to the mode stage, tints the result, moves the layout from 100 dp to 170
     * dp, fades in the mode question and binds the keys to modeValue[0]. A miss fades in the
     * feedback overlay with the frequency hint and disables the keypad, Check and the field until
     * the overlay is tapped.
     */
    public  void evaluateFrequency() {
        showAnsMode.setEnabled(true);
        checkMode.setEnabled(true);
        if (modeValue[1].getText().toString().equals(frequencyAnswer)) {
            findViewById(R.id.modeLayout).clearAnimation();
            modeValue[1].setEnabled(false);
            modeValue[1].setFocusable(false);
            frequencyClick = false;
            modeClick = true;
            frequencyResult.setTextColor(Color.WHITE);
            modeValue[1].setTag("checked");
            frequencyResultback.setBackgroundColor(Color.parseColor("#00B44B"));
            frequencyClick = false;
            findViewById(R.id.frequencyValueBack).setBackgroundColor(Color.parseColor("#00B44B"));
            viewAnimation.animateFloatProperty(answersLayoutMode,ResourceUtil.getDpAsPixelX(100), ResourceUtil.getDpAsPixelX(170),"translationY", 500,1200);
            viewAnimation.animateAlpha(findViewById(R.id.modeLay), 0f,1,500,1700);
            for(int it=0;it<keyboardId.length;it++)
            keboard_key[it].setOnTouchListener(new KeyboardClass(keboard_key,modeValue[0], ctx));

            // After delay 1000 the panel scrolls down to the new mode question, and Reset is made
            // fully transparent and invisible.
            postThreadDelayed(new Runnable() {
                public void run() {
                    verticalScrollViewMode.fullScroll(View.FOCUS_DOWN);
                    reset.setAlpha(0f);
                    reset.setVisibility(View.INVISIBLE);
                }
            }, 1000);
        }else{
            findViewById(R.id.modeLayout).clearAnimation();
            viewAnimation.animateAlpha(findViewById(R.id.frequencyfeedback), 0f,1,500,500);
            frequencyResult.setTextColor(Color.WHITE);
            frequencyResult.setText(getContext().getString(R.string.hintFrequency));
            ResourceUtil.setBackgroundCompat(findViewById(R.id.frequencyValueBack), ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2 ));
            ResourceUtil.setBackgroundCompat(frequencyResultback, ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 10 ));
            disableEnableKeyBoard(false);
            checkMode.setEnabled(false);
            modeValue[1].setEnabled(false);
            // Tapping the overlay restores the field's background and hides the overlay through
            // hideFeedback, which also re-enables the keypad. It then re-enables Check and the
            // field for another try.
            findViewById(R.id.frequencyfeedback).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ResourceUtil.setBackgroundCompat(findViewById(R.id.frequencyValueBack), ResourceUtil.createColorStateDrawable("#BDBDBD", "#BDBDBD", 2 ));
                    hideFeedback((RelativeLayout)findViewById(R.id.frequencyfeedback));
                    checkMode.setEnabled(true);
                    modeValue[1].setEnabled(true);
                }
            });
            }
    }
    /**
     * Mode stage: modeValue[0] against modeAnswer. A pass locks the field, sets meanFormClick,
     * fades in the conclusion and fades out the keypad and answer layout. A miss works like the
     * frequency miss: a hint overlay appears, and the keypad, Check and the field stay disabled
     * until the overlay is tapped.
     */
    public  void evaluateMode() {
        showAnsMode.setEnabled(true);
        checkMode.setEnabled(true);
        // Cleared only on a right answer, so switching back to this tab hides the keypad once the
        // mode is answered and keeps it while the mode is still to be entered.
        if(modeValue[0].getText().toString().equals(modeAnswer)){
            keyMode=false;
            modeValue[0].setEnabled(false);
            modeValue[0].setFocusable(false);
            modeValue[0].setTag("checked");
            modeClick=false;
            meanFormClick=true;
            modeResult.setTextColor(Color.WHITE);
            ResourceUtil.setBackgroundCompat(findViewById(R.id.modeValueBack), ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2 ));
            viewAnimation.animateAlpha(findViewById(R.id.conclusionMode), 0f,1,500,1000);
            viewAnimation.animateAlpha(keypadCard, 1f, 0f, 500, 500);
            viewAnimation.animateAlpha(answersLayoutMode, 1f, 0f, 500, 500);
            disableEnableKeyBoard(false);
        }else{
            viewAnimation.animateAlpha(findViewById(R.id.modefeedback), 0f,1,500,500);

            modeResult.setTextColor(Color.WHITE);
            modeResult.setText(getContext().getString(R.string.hintMode));
            ResourceUtil.setBackgroundCompat(findViewById(R.id.modeValueBack), ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2 ));
            ResourceUtil.setBackgroundCompat(moderesultBack, ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 10 ));
            disableEnableKeyBoard(false);
            checkMode.setEnabled(false);
            modeValue[0].setEnabled(false);
            findViewById(R.id.modefeedback).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ResourceUtil.setBackgroundCompat(findViewById(R.id.modeValueBack), ResourceUtil.createColorStateDrawable("#BDBDBD", "#BDBDBD", 2 ));
                    hideFeedback((RelativeLayout)findViewById(R.id.modefeedback));
                    checkMode.setEnabled(true);
                    modeValue[0].setEnabled(true);
                    }
            });

        }
    }

    /**
     * Closes a feedback overlay and turns the mode and mean Check and Show Answer buttons and the
     * keypad back on. It is used by the overlay taps and before Show Answer fills in a mode-tab
     * value.
     */
    public  void hideFeedback(RelativeLayout frequencyFeed){
        disposeAll();
     frequencyFeed.clearAnimation();
        frequencyFeed.setVisibility(View.INVISIBLE);
        showAnsMode.setEnabled(true);
        checkMode.setEnabled(true);
        showAnsMean.setEnabled(true);
        checkMean.setEnabled(true);
        disableEnableKeyBoard(true);
    }
    /**
     * Show Answer for frequency: writes frequencyAnswer into the field and moves to the mode stage
     * with the same flags, slide and keypad target as a correct check. It also appends the answer
     * to the frequencyConclusion text.
     */
    public  void showAnswerFrequency(){
        modeValue[1].setFocusable(false);
        modeValue[1].setEnabled(false);
        modeValue[1].setText(frequencyAnswer);
        frequencyResult.setTextColor(Color.WHITE);
        modeValue[1].setTag("checked");
        frequencyClick=false;
        modeClick=true;
        modeValue[1].setEnabled(false);
        for(int it=0;it<keyboardId.length;it++)
            keboard_key[it].setOnTouchListener(new KeyboardClass(keboard_key,modeValue[0], ctx));
        frequencyResult.setText(getContext().getString(R.string.frequencyConclusion)+frequencyAnswer);
        ResourceUtil.setBackgroundCompat(findViewById(R.id.frequencyValueBack), ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2 ));
        viewAnimation.animateFloatProperty(answersLayoutMode,ResourceUtil.getDpAsPixelX(100), ResourceUtil.getDpAsPixelX(170),"translationY", 500,1200);
        viewAnimation.animateAlpha(findViewById(R.id.modeLay), 0f,1,500,1700);
        postThreadDelayed(new Runnable() { public void run() { verticalScrollViewMode.fullScroll(View.FOCUS_DOWN);} }, 1000);

    }
    /**
     * Show Answer for mode: writes modeAnswer, locks the field, sets the same flags as a correct
     * check, clears keyMode and fades out the keypad and answer layout.
     */
    public  void showAnswerMode(){
        modeValue[0].setFocusable(false);
        modeValue[0].setEnabled(false);
        modeValue[0].setTag("checked");
        meanFormClick=true;
        modeClick=false;
        modeValue[0].setText(modeAnswer);
        modeResult.setTextColor(Color.WHITE);
        viewAnimation.animateAlpha(findViewById(R.id.conclusionMode), 0f,1,500,1000);
        disableEnableKeyBoard(false);
        ResourceUtil.setBackgroundCompat(findViewById(R.id.modeValueBack), ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2 ));
        viewAnimation.animateAlpha(keypadCard, 1f, 0f, 500, 500);
        viewAnimation.animateAlpha(answersLayoutMode, 1f, 0f, 500, 500);
        keyMode=false;
    }
    /**
     * Show Answer for the formula stage: reaches the same state as a correct evaluateMeanFormula.
     * The spinners are replaced by the correct labels, every mean field is prepared for keypad
     * input, and the keys are bound to field 0.
     */
    public  void showMeanFormula() {
        meanFormula=false;
        meanEval1=true;
        keyMean=true;
        spinnerNumerator.setVisibility(View.GONE);
        spinnerDenominator.setVisibility(View.GONE);
        findViewById(R.id.spinnerNumeratorValue).setVisibility(View.VISIBLE);
        findViewById(R.id.spinnerDenominatorValue).setVisibility(View.VISIBLE);
        ((TextView)findViewById(R.id.spinnerNumeratorValue)).setText(spinnerNumeratorText);
        ((TextView)findViewById(R.id.spinnerDenominatorValue)).setText(spinnerDenominatorText);
        ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerNumeratorBack), ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2 ));
        ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerNumeratorBack2), ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 2 ));
        ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerDenominatorBack), ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2 ));
        ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerDenominatorBack2), ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 2 ));

        viewAnimation.animateFloatProperty(answersLayoutMean,ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(180),"translationY",500,1200);
        viewAnimation.animateAlpha(findViewById(R.id.meanEvaluationLay1), 0f,1,500,1700);
        viewAnimation.animateAlpha(keypadCard, 0f, 1f, 500, 1000);
        keypadCard.setVisibility(View.VISIBLE);
        postThreadDelayed(new Runnable() { public void run() { verticalScrollViewMean.fullScroll(View.FOCUS_DOWN);} }, 1000);
        for(int p=0;p<editTextMean.length;p++){
            editTextMean[p].setInputType(InputType.TYPE_NULL);
            editTextMean[p].setRawInputType(InputType.TYPE_CLASS_TEXT);
            editTextMean[p].setTextIsSelectable(true);
            editTextMean[p].setOnTouchListener(this);
        }
        editTextMean[0].requestFocus();
        callEnterValueInEditText(editTextMean[0]);
    }

    /**
     * Show Answer for median stage one: writes median1 into fields 0 to 14, tints and locks them,
     * clears firstTapMedian and moves the keys to field 15, as a correct evaluateMedian1 does.
     */
    public  void showMedian1() {
        String[] median1={"29","29","29","32","32","32","32","32","32","33","33","39","39","39","41"};
        medianEval1=false;
        medianEval2=true;
        firstTapMedian=false;
        for(int r=0;r<median1.length;r++){
            ResourceUtil.setBackgroundCompat(editTextMedianBack[r], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2 ));
            editTextMedian[r].setEnabled(false);
            editTextMedian[r].setText(median1[r]);
            editTextMedianBack[r].setTag("checked");
            editTextMedianBack[r].setFocusable(false);

        }
        viewAnimation.animateFloatProperty(answersLayoutMedian,ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(80),"translationY",500,1200);
        viewAnimation.animateAlpha(findViewById(R.id.medianEvaluation2), 0f,1,500,1700);
        postThreadDelayed(new Runnable() { public void run() { verticalScrollViewMedian.fullScroll(View.FOCUS_DOWN);} }, 1000);
        callEnterValueInEditText(editTextMedian[15]);
        editTextMedian[15].requestFocus();
        editTextMedian[15].setOnTouchListener(this);
    }

    /**
     * Show Answer for median stage two: writes "15" into field 15, locks it and opens stage three
     * with the keys on field 16.
     */
    public  void showMedian2(){
        medianEval2=false;
        medianEval3=true;
        editTextMedian[15].setText("15");
        editTextMedianBack[15].setTag("checked");
        ResourceUtil.setBackgroundCompat(editTextMedianBack[15], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2 ));
        editTextMedian[15].setEnabled(false);
        editTextMedian[15].setFocusable(false);
        callEnterValueInEditText(editTextMedian[16]);
        editTextMedian[16].requestFocus();
        editTextMedian[16].setOnTouchListener(this);

        viewAnimation.animateFloatProperty(answersLayoutMedian,ResourceUtil.getDpAsPixelX(80), ResourceUtil.getDpAsPixelX(220),"translationY",500,1400);
        viewAnimation.animateAlpha(findViewById(R.id.medianEvaluation3), 0f,1,500,1900);
        postThreadDelayed(new Runnable() { public void run() { verticalScrollViewMedian.fullScroll(View.FOCUS_DOWN);} }, 1000);
        editTextMedian[16].setOnTouchListener(this);
        editTextMedian[16].requestFocus();
    }

    /**
     * Show Answer for the last median stage: writes "32", shows the fixed "8th" label in place of
     * the spinner, clears keyMedian and fades in the answer and conclusion.
     */
    public  void showMedian3(){
        medianEval3=false;
        keyMedian=false;
        editTextMedian[16].setText("32");
        ((TextView)findViewById(R.id.spinnerMiddleText)).setText("8th");
        findViewById(R.id.spinnerMiddleText).setVisibility(View.VISIBLE);
        spinnerMedian.setEnabled(false);
        spinnerMedian.setVisibility(View.GONE);
        editTextMedian[16].setEnabled(false);
        ResourceUtil.setBackgroundCompat(editTextMedianBack[16], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2 ));
        ResourceUtil.setBackgroundCompat(findViewById(R.id.spinnerMiddleBack), ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2 ));
        editTextMedianBack[16].setTag("checked");
        disableEnableKeyBoard(false);
        viewAnimation.animateAlpha(answersLayoutMedian, 1f, 0f, 500, 1000);
        viewAnimation.animateAlpha(keypadCard, 1f, 0f, 500, 1000);
        viewAnimation.animateAlpha(findViewById(R.id.medianAnswer), 0f, 1f, 500, 1000);
        viewAnimation.animateAlpha(findViewById(R.id.conclusion), 0f, 1f, 500, 1000);
        keypadCard.setVisibility(View.INVISIBLE);
        postThreadDelayed(new Runnable() { public void run() { verticalScrollViewMedian.fullScroll(View.FOCUS_DOWN);} }, 1000);
    }

    /**
     * Show Answer for mean stage one: copies meanvalueArray[0..4] into fields 0 to 4, locks them
     * and opens stage two with the keys on field 5.
     */
    public  void showMean1(){
        meanEval1=false;
        meanEval2=true;

        for(int i=0;i<5;i++) {
            ResourceUtil.setBackgroundCompat(editTextMeanBack[i], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2 ));
            editTextMeanBack[i].setTag("checked");
            editTextMean[i].setEnabled(false);
            editTextMean[i].setText(meanvalueArray[i]);
            editTextMean[i].setFocusable(false);
        }

        viewAnimation.animateFloatProperty(findViewById(R.id.answersLayoutMean),ResourceUtil.getDpAsPixelX(180), ResourceUtil.getDpAsPixelX(300),"translationY",500,1400);
        viewAnimation.animateAlpha(findViewById(R.id.meanEvaluationLay2), 0f,1,500,1900);
        postThreadDelayed(new Runnable() { public void run() { verticalScrollViewMean.fullScroll(View.FOCUS_DOWN);} }, 1000);
        editTextMean[5].setOnTouchListener(this);
        callEnterValueInEditText(editTextMean[5]);
    }
    /**
     * Show Answer for mean stage two: fills field 5 from meanvalueArray, locks it, and opens stage
     * three with field 6 prepared for keypad input and bound to the keys.
     */
    public  void showMean2(){
        meanEval2=false;
        meanEval3=true;
        editTextMean[5].setText(meanvalueArray[5]);
        editTextMeanBack[5].setTag("checked");
        ResourceUtil.setBackgroundCompat(editTextMeanBack[5], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2 ));
        editTextMean[5].setEnabled(false);
        editTextMean[6].setInputType(InputType.TYPE_NULL);
        editTextMean[6].setRawInputType(InputType.TYPE_CLASS_TEXT);
        editTextMean[6].setTextIsSelectable(true);
        editTextMean[5].setFocusable(false);
        viewAnimation.animateFloatProperty(findViewById(R.id.answersLayoutMean),ResourceUtil.getDpAsPixelX(300), ResourceUtil.getDpAsPixelX(440),"translationY",500,1400);
        viewAnimation.animateAlpha(findViewById(R.id.meanEvaluationLay3), 0f,1,500,1900);
        postThreadDelayed(new Runnable() { public void run() { verticalScrollViewMean.fullScroll(View.FOCUS_DOWN);} }, 1000);
        editTextMean[6].setOnTouchListener(this);
        editTextMean[6].requestFocus();
        callEnterValueInEditText(editTextMean[6]);
    }
    /**
     * Show Answer for the final mean stage: fills field 6, clears keyMean so the tab stops showing
     * the keypad, disables the keys and fades in meanAnswerLay.
     */
    public  void showMean3(){
        keyMean=false;
        meanEval3=false;
        editTextMean[6].setText(meanvalueArray[6]);
        ResourceUtil.setBackgroundCompat(editTextMeanBack[6], ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2 ));
        editTextMean[6].setEnabled(false);
        editTextMeanBack[6].setTag("checked");
        viewAnimation.animateAlpha(findViewById(R.id.meanAnswerLay), 0f,1,500,1000);
        viewAnimation.animateAlpha(findViewById(R.id.answersLayoutMean), 1f, 0f, 500, 1000);
        viewAnimation.animateAlpha(findViewById(R.id.keypadCard), 1f, 0f, 500, 1000);
        postThreadDelayed(new Runnable() { public void run() { verticalScrollViewMean.fullScroll(View.FOCUS_DOWN);} }, 1000);
        disableEnableKeyBoard(false);

    }

}
