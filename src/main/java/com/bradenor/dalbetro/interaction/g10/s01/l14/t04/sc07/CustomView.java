/*
 * Runs a six-step exercise on a "more than" cumulative frequency distribution. The learner fills
 * in cumulative frequencies with spinners, chooses axis scales and kinks, plots five points on a
 * grid, joins them into an ogive, taps ordinate 18 on the Y axis, and types the median on an
 * on-screen keypad. curStepNo decides which set-up, touch branch, check, show-answer and reset
 * code runs. Check and show-answer set isCorrectStep and slide in a feedback panel; the feedback
 * button then calls closeRespAction, which either reopens the wrong inputs or starts the next
 * step. Plotted vertices and lines are child views whose ids key the stores that hold their grid
 * positions, so a view and its record must be removed together.
 */
package com.bradenor.dalbetro.interaction.g10.s01.l14.t04.sc07;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.CircleView;
import app.quiz.drawing.LabeledLine;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g10.s01.l14.t04.MathCommon.MyCommonMethods;
import com.bradenor.dalbetro.interaction.g10.s01.l14.t04.MathCommon.VerticalScrollView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Exercise state lives in public fields at the end of the class. The listeners and the steps all
 * share these fields, so a change to how one step uses vertId, lineId, endX or endY can affect
 * another step.
 */
public class CustomView extends DisposableRelativeLayout {
    /**
     * Turns on all twelve keypad keys. Only CustomValueTextTouchListener calls this, after a tap
     * on a field, so no key can be pressed before selectedTextView has been set.
     */
    private void activateKeyboard() {
        digittextView1.setEnabled(true);
        digittextView2.setEnabled(true);
        digittextView3.setEnabled(true);
        digittextView4.setEnabled(true);
        digittextView5.setEnabled(true);
        digittextView6.setEnabled(true);
        digittextView7.setEnabled(true);
        digittextView8.setEnabled(true);
        digittextView9.setEnabled(true);
        digittextView0.setEnabled(true);
        digittextViewd.setEnabled(true);
        digittextViewbackSpace.setEnabled(true);
    }

    /**
     * One instance per key, all writing to the same outer fields. The key is identified by
     * comparing the view with the backspace and decimal fields; every other key is treated as a
     * digit whose label text is appended.
     */
    private class CustomDiditTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Backspace gets no pressed look. Any other key shows a bordered rectangle
                    // while held, and the background is cleared again on release.
                    if (v != digittextViewbackSpace)
                        drawRect(v, Color.parseColor("#3f525c"), Color.parseColor("#7c7b7b"), ResourceUtil.getDpAsPixelX(2));
                    break;
                case MotionEvent.ACTION_UP:
                    if (v != digittextViewbackSpace)
                        v.setBackgroundColor(Color.TRANSPARENT);
                    // The touched key is kept in digitText; the digit branch below reads the label
                    // from there.
                    digitText = (TextView) v;
                    // Keys are disabled until a field is tapped, so selectedTextView is not null
                    // by the time a key delivers a touch.
                    String text = selectedTextView.getText().toString();
                    int len = text.length();
                    float ans = 0;
                    // Only non-empty text that is not a lone point is parsed, because
                    // Float.valueOf throws on both; in those cases ans stays 0. A trailing point
                    // such as "8." parses as 8.0.
                    if (len > 0 && !text.equalsIgnoreCase(".")) {
                        ans = Float.valueOf(text);
                    }
                    if (v == digittextViewbackSpace) {
                        if (len > 0) {
                            // Drops the last character and moves the cursor to the end. On empty
                            // text backspace does nothing.
                            selectedTextView.setText(text.substring(0, text.length() - 1));
                            selectedTextView.setSelection(selectedTextView.getText().toString().length());
                            // The decimal key is turned back on only when the text after the
                            // deletion holds no point.
                            if (!selectedTextView.getText().toString().contains(".")) {
                                digittextViewd.setEnabled(true);
                                digittextViewd.setAlpha(1f);
                            }
                        }
                    } else if (v == digittextViewd) {
                        // Pressing the decimal key on text that has no point appends one. A second
                        // press finds the point and disables and dims the key instead. A disabled
                        // view does not pass touches to its OnTouchListener, so the key stays
                        // inert from then on.
                        if (text.contains(".")) {
                            digittextViewd.setEnabled(false);
                            digittextViewd.setAlpha(.2f);
                        } else {
                            selectedTextView.setText(ViewHelper.joinToBuilder(text, ".").toString());
                        }
                        selectedTextView.setSelection(selectedTextView.getText().toString().length());
                    } else {
                        // The limit is on the parsed value, not the length. "998" still takes a
                        // digit and becomes "9981", after which further digits are refused; "999"
                        // refuses at once. Digits after a point pass while the value stays below
                        // 999, for example "99.5" becomes "99.57".
                        if (ans < 999) {
                            selectedTextView.setText(ViewHelper.builderOf(text).append(digitText.getText().toString()).toString());
                            selectedTextView.setSelection(selectedTextView.getText().toString().length());
                        } else {
                            return true;
                        }
                    }
                    break;
            }
            // Returning true for ACTION_DOWN makes the key receive the rest of the gesture,
            // including the ACTION_UP that performs the edit.
            return true;
        }

    }

    ;

    /**
     * Attached to medianeditText. It shows or hides the keypad and records which field the keys
     * type into.
     */
    private class CustomValueTextTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // On press the field is redrawn as a white box with the neutral blue border.
                    // This also clears any correct or wrong border left by evaluateStep6.
                    drawRect(medianeditText, Color.parseColor("#FFFFFF"), Color.parseColor("#408ae0"), STROKESIZE);
                    break;
                case MotionEvent.ACTION_UP:
                    // If the keypad is hidden, it slides in over 300dp and its keys are enabled.
                    // If it is already shown, a second tap on the same field slides it out and
                    // disables the keys, while a tap on a different field only changes the target.
                    if (keyboardLayout.getVisibility() == RelativeLayout.INVISIBLE) {
                        AppUtils.animateView(keyboardLayout, 0, 1, 0, ResourceUtil.getPixelsForDpX(300), 0, 0, 200, 0, true);
                        activateKeyboard();
                    } else {
                        if (preValueTextView == v) {
                            AppUtils.animateView(keyboardLayout, 1, 0, 0, 0, 0, ResourceUtil.getPixelsForDpX(300), 200, 0, true);
                            deActivateKeyboard();
                        }
                    }
                    // Both fields are assigned after the comparison above, so during that
                    // comparison preValueTextView still holds the field from the previous tap.
                    preValueTextView = (EditText) v;
                    selectedTextView = (EditText) v;
                    break;
                default:

                    break;
            }
            // Consuming the touch keeps the EditText's own touch handling from running, so input
            // comes only through the custom keypad.
            return true;
        }
    }

    ;

    /**
     * Disables all twelve keys. Disabled views stop passing touches to their listeners, and that
     * is what makes the hidden keypad inert.
     */
    private void deActivateKeyboard() {
        digittextView1.setEnabled(false);
        digittextView2.setEnabled(false);
        digittextView3.setEnabled(false);
        digittextView4.setEnabled(false);
        digittextView5.setEnabled(false);
        digittextView6.setEnabled(false);
        digittextView7.setEnabled(false);
        digittextView8.setEnabled(false);
        digittextView9.setEnabled(false);
        digittextView0.setEnabled(false);
        digittextViewd.setEnabled(false);
        digittextViewbackSpace.setEnabled(false);
    }

    public Context myCtx = null;

    /**
     * Instance field initializers such as BLOCK_SIZE, STROKESIZE and VERTEX_RADIUS have already
     * run when this body starts, and loadContainer depends on their values.
     */
    public CustomView(Context context) {
        super(context);
        this.myCtx = context;
        LayoutInflater inflater = (LayoutInflater) myCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent and then added to this view. findViewById in
        // loadContainer searches this view's children, so addView has to come before
        // loadContainer.
        rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g10_s01_l14_t04_sc02, null);
        this.addView(rootContainer);
        loadContainer();
        ResourceUtil.playAudio("cbse_g10_s01_l14_4_02");
        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Looks up every view, sizes the grid layers, wires the listeners and writes the question and
     * table texts, then enters step 1. It must run after rootContainer has been added.
     */
    private void loadContainer() {
        commObj = MyCommonMethods.getInstance(myCtx);
        canvasObj = LayoutViewFactory.getInstance(myCtx);
        mathUtilObj = DrawUtils.getInstance();
        // Released and pressed images for the feedback button; MyButtonTouchListener swaps between
        // them.
        feedbackBtnUp = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t4_02_01"));
        feedbackBtnDown = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t4_02_02"));
        restartLayout = (LinearLayout) findViewById(R.id.restartLayout);
        // Each action button gets its own MyButtonClickListener, which tells the buttons apart by
        // view id.
        restartLayout.setOnClickListener(new MyButtonClickListener());
        showAnsLayout = (LinearLayout) findViewById(R.id.showAnsLayout);
        showAnsLayout.setOnClickListener(new MyButtonClickListener());
        showMyAnsLayout = (LinearLayout) findViewById(R.id.showMyAnsLayout);
        showMyAnsLayout.setOnClickListener(new MyButtonClickListener());
        bottomFeedbacklayout = (RelativeLayout) findViewById(R.id.bottomFeedbacklayout);
        feedBackBtn = (Button) findViewById(R.id.feedBackBtn);
        feedBackBtn.setOnTouchListener(new MyButtonTouchListener());
        feedBackBtn.setOnClickListener(new MyButtonClickListener());
        feedbackTextView = (TextView) findViewById(R.id.feedbackTextView);
        stepsScrollView = (VerticalScrollView) findViewById(R.id.stepsScrollView);
        step1TableImglayout = (RelativeLayout) findViewById(R.id.step1TableImglayout);
        secondStepLayout = (RelativeLayout) findViewById(R.id.secondStepLayout);
        secondStepImgView = (ImageView) findViewById(R.id.secondStepImgView);
        thirdStepImgView = (ImageView) findViewById(R.id.thirdStepImgView);
        fourthStepImgView = (ImageView) findViewById(R.id.fourthStepImgView);
        fifthStepImgView = (ImageView) findViewById(R.id.fifthStepImgView);
        kinkRespArr = new boolean[3];
        thirdLayout = (RelativeLayout) findViewById(R.id.thirdStepLayout);
        step3TxtLayout = (LinearLayout) findViewById(R.id.step3TxtLayout);
        step4TxtLayout = (LinearLayout) findViewById(R.id.step4TxtLayout);
        step6TxtLayout = (LinearLayout) findViewById(R.id.step6TxtLayout);
        step5TxtLayout = (RelativeLayout) findViewById(R.id.step5TxtLayout);
        TextView hinttxtview4 = (TextView) findViewById(R.id.step5Hinttxtview4);
        hinttxtview4.setText("Mark point A on the ogive such that its ordinate is 18. \nTap the correct value on the Y-axis to locate the point A.");
        graphPanel = (RelativeLayout) findViewById(R.id.graphPanel);
        editTextAreaLayout = (RelativeLayout) findViewById(R.id.editTextAreaLayout);
        medianeditText = (EditText) findViewById(R.id.medianeditText);
        // The median field starts with the neutral blue border. CustomValueTextTouchListener and
        // closeRespAction redraw this same border to clear a coloured one.
        drawRect(medianeditText, Color.parseColor("#FFFFFF"), Color.parseColor("#408ae0"), STROKESIZE);
        medianeditText.setOnTouchListener(new CustomValueTextTouchListener());
        txtColor = Color.parseColor("#000000");
        correctColor = Color.parseColor("#0f9d58");
        inCorrectColor = Color.parseColor("#f44336");
        showAnsColor = Color.parseColor("#ffc108");
        vertexColor = Color.parseColor("#263238");
        commObj.gradientStartToEndColorForShadow("#4c4c4c", "#1a000000", findViewById(R.id.headshwimgview), GradientDrawable.Orientation.TOP_BOTTOM);
        spinnerArr = new Spinner[4];
        spinnerArr[0] = spnrScaleX = (Spinner) findViewById(R.id.spinnerScaleX);
        spinnerArr[1] = spnrScaleY = (Spinner) findViewById(R.id.spinnerScaleY);
        spinnerArr[2] = spnrKinkX = (Spinner) findViewById(R.id.spinnerKinkX);
        spinnerArr[3] = spinnerKinkY = (Spinner) findViewById(R.id.spinnerKinkY);
        graphLayout = (RelativeLayout) findViewById(R.id.graphLayout);
        canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
        vertexLayout = (RelativeLayout) findViewById(R.id.vertexLayout);
        bargraphLayout = (RelativeLayout) findViewById(R.id.barGraphLayout);
        // The graph starts dimmed to 30% as a preview; generateStep3Graph fades it to full opacity
        // when plotting begins.
        graphLayout.setAlpha(.3f);
        txtVwUnitX = (TextView) findViewById(R.id.textViewUnitX);
        txtVwUnitY = (TextView) findViewById(R.id.textViewUnitY);
        canvasObj.addSizedCircle(myCtx, canvasLayout, 180, BLOCK_SIZE, new int[]{8, 9});
        // The canvas is 8 blocks wide and 9 high. vertexLayout is 12dp larger, and its margins are
        // 6 less on each side than canvasLayout's, which leaves room for 6dp rings at the edges.
        // Drawing code adds VERTEX_RADIUS to every stored position to centre a ring or line end on
        // its grid crossing.
        int xAxisLen = 8 * BLOCK_SIZE;
        int yAxisLen = 9 * BLOCK_SIZE;
        int boundryStrWidth = ResourceUtil.getDpAsPixelX(12);
        setRelativeLParams(findViewById(R.id.canvasWhiteBg), new int[]{xAxisLen, xAxisLen}, new int[]{78, 30, 0, 0});
        setRelativeLParams(canvasLayout, new int[]{xAxisLen, yAxisLen}, new int[]{77, 29, 0, 0});
        setRelativeLParams(bargraphLayout, new int[]{xAxisLen, xAxisLen}, new int[]{77, 29, 0, 0});
        setRelativeLParams(vertexLayout, new int[]{xAxisLen + boundryStrWidth, xAxisLen + boundryStrWidth}, new int[]{71, 23, 0, 0});
        // Starts with empty stores so that size, clear and remove calls work before a step
        // replaces them.
        vertexPosArr = new SparseArray<int[]>();
        linePosArr = new SparseArray<int[][]>();
        linrVerIds = new HashMap<Integer, int[]>();
        step5VertexPosArr = new SparseArray<int[]>();
        txtVwHint = (TextView) findViewById(R.id.textViewHint);
        mathUtilObj.setRoundedBackground(txtVwHint, Color.parseColor("#90A4AE"), 4.0f);
        keyboardLayout = (RelativeLayout) findViewById(R.id.keyboardLayout);
        digittextView1 = (TextView) findViewById(R.id.digittextView1);
        digittextView2 = (TextView) findViewById(R.id.digittextView2);
        digittextView3 = (TextView) findViewById(R.id.digittextView3);
        digittextView4 = (TextView) findViewById(R.id.digittextView4);
        digittextView5 = (TextView) findViewById(R.id.digittextView5);
        digittextView6 = (TextView) findViewById(R.id.digittextView6);
        digittextView7 = (TextView) findViewById(R.id.digittextView7);
        digittextView8 = (TextView) findViewById(R.id.digittextView8);
        digittextView9 = (TextView) findViewById(R.id.digittextView9);
        digittextView0 = (TextView) findViewById(R.id.digittextView0);
        digittextViewd = (TextView) findViewById(R.id.digittextViewd);
        digittextViewbackSpace = (TextView) findViewById(R.id.digittextViewbackSpace);
        // Every key gets a separate listener instance, but all instances share selectedTextView,
        // digitText and the key fields.
        digittextView1.setOnTouchListener(new CustomDiditTouchListener());
        digittextView2.setOnTouchListener(new CustomDiditTouchListener());
        digittextView3.setOnTouchListener(new CustomDiditTouchListener());
        digittextView4.setOnTouchListener(new CustomDiditTouchListener());
        digittextView5.setOnTouchListener(new CustomDiditTouchListener());
        digittextView6.setOnTouchListener(new CustomDiditTouchListener());
        digittextView7.setOnTouchListener(new CustomDiditTouchListener());
        digittextView8.setOnTouchListener(new CustomDiditTouchListener());
        digittextView9.setOnTouchListener(new CustomDiditTouchListener());
        digittextView0.setOnTouchListener(new CustomDiditTouchListener());
        digittextViewd.setOnTouchListener(new CustomDiditTouchListener());
        digittextViewbackSpace.setOnTouchListener(new CustomDiditTouchListener());
        // Keys start disabled and stay that way until the median field is tapped.
        deActivateKeyboard();
        ((TextView) findViewById(R.id.headertxtview)).setText("Convert this distribution to a more than type cumulative frequency distribution and draw its ogive.\nAlso, find the median rate of inflation from the graph.");
        ((TextView) findViewById(R.id.questiontxtview)).setText("The following distribution shows inflation rates and the number of items falling in different categories.");
        ((TextView) findViewById(R.id.qtheadtxtview1)).setText("Rate of\ninflation (%)");
        ((TextView) findViewById(R.id.qtheadtxtview2)).setText("Number of\nitems");
        ((TextView) findViewById(R.id.qrowtxtview1)).setText("5 - 6");
        ((TextView) findViewById(R.id.qrowtxtview12)).setText("0");
        ((TextView) findViewById(R.id.qrowtxtview2)).setText("6 - 7");
        ((TextView) findViewById(R.id.qrowtxtview22)).setText("6");
        ((TextView) findViewById(R.id.qrowtxtview3)).setText("7 - 8 ");
        ((TextView) findViewById(R.id.qrowtxtview32)).setText("12");
        ((TextView) findViewById(R.id.qrowtxtview4)).setText("8 - 9");
        ((TextView) findViewById(R.id.qrowtxtview42)).setText("6");
        ((TextView) findViewById(R.id.qrowtxtview5)).setText("9 - 10");
        ((TextView) findViewById(R.id.qrowtxtview52)).setText("12");
        // The step-1 table image is fixed at 306 by 180 dp and centred horizontally.
        ImageView step1ImgView = (ImageView) findViewById(R.id.step1TableImgview);
        ResourceUtil.setBackgroundCompat(step1ImgView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("Frame5_SmallTable")));
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(306), ResourceUtil.getDpAsPixelX(180));
        rl.addRule(RelativeLayout.CENTER_HORIZONTAL);
        step1ImgView.setLayoutParams(rl);
        ((TextView) findViewById(R.id.step1Hinttxtview)).setText("Complete the more than type frequency distribution table by finding the cumulative frequencies.");
        ((TextView) findViewById(R.id.stepheadtxtview3)).setText("Lower class limits");
        ((TextView) findViewById(R.id.stepheadtxtview4)).setText("More than\ncumulative\nfrequencies");
        ((TextView) findViewById(R.id.stepr1c1txtview)).setText("5 - 6");
        ((TextView) findViewById(R.id.stepr1c2txtview)).setText("0");
        ((TextView) findViewById(R.id.stepr1c3txtview)).setText("More than or\nequal to 5");
        ((TextView) findViewById(R.id.stepr2c1txtview)).setText("6 - 7");
        ((TextView) findViewById(R.id.stepr2c2txtview)).setText("6");
        ((TextView) findViewById(R.id.stepr2c3txtview)).setText("More than or\nequal to 6");
        ((TextView) findViewById(R.id.stepr3c1txtview)).setText("7 - 8");
        ((TextView) findViewById(R.id.stepr3c2txtview)).setText("12");
        ((TextView) findViewById(R.id.stepr3c3txtview)).setText("More than or\nequal to 7");
        ((TextView) findViewById(R.id.stepr4c1txtview)).setText("8 - 9");
        ((TextView) findViewById(R.id.stepr4c2txtview)).setText("6");
        ((TextView) findViewById(R.id.stepr4c3txtview)).setText("More than or\nequal to 8");
        ((TextView) findViewById(R.id.stepr5c1txtview)).setText("9 - 10");
        ((TextView) findViewById(R.id.stepr5c2txtview)).setText("12");
        ((TextView) findViewById(R.id.stepr5c3txtview)).setText("More than or\nequal to 9");
        ((TextView) findViewById(R.id.step5Hinttxtview)).setText("Here n = 36,Therefore, ");
        ((TextView) findViewById(R.id.step5Hinttxtview3)).setText("= 18");
        TextView mediantextView1 = (TextView) findViewById(R.id.mediantextView1);
        RelativeLayout.LayoutParams mediantextView1LayoutParams = ViewHelper.createRelativeLayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_BOTTOM);
        mediantextView1LayoutParams.setMargins(ResourceUtil.getDpAsPixelX(275), 0, 0, ResourceUtil.getDpAsPixelX(290));
        mediantextView1.setLayoutParams(mediantextView1LayoutParams);
        mediantextView1.setTextSize(ResourceUtil.scaledTextSize(34));
        ((TextView) findViewById(R.id.mediantextView2)).setText(", 18 )");
        restartLayout.requestFocus();
        // Step 1 starts last, after every view it uses has been looked up.
        generateStep1();
    }


    /**
     * Rewrites and repositions the floating hint. padding[0] and padding[1] are the box's width
     * and height in pixels, height is its top margin in dp, and the box is centred horizontally.
     */
    private void generateHint(int[] padding, int height, String msgStr) {
        mathUtilObj.applyFontToView(myCtx, txtVwHint, msgStr, 18, 'I', false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(padding[0], padding[1]);
        layoutParams.setMargins(0, ResourceUtil.getDpAsPixelX(height), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        txtVwHint.setLayoutParams(layoutParams);
    }

    /**
     * Step 1 only needs the five table spinners; everything else is already in place from
     * loadContainer.
     */
    private void generateStep1() {
        curStepNo = 1;
        initSpinnersStep1();
    }

    private void generateStep2() {
        curStepNo = 2;
        ViewHelper.setChildVisibility(this, R.id.questiontxtview, View.INVISIBLE, R.id.tableTitletxtview, View.VISIBLE);
        step1TableImglayout.setVisibility(View.VISIBLE);
        // Step containers are resized here; later steps grow thirdStepLayout further by adding to
        // its current height.
        secondStepLayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(114);
        thirdLayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(754 - 200);
        generateStep2Graph();
        LinearLayout contentLayout = (LinearLayout) findViewById(R.id.step2TxtLayout);
        // Brings the step-2 text into focus and scrolls by the distance the helper returns.
        scrollMySteps(ViewHelper.requestFocusAndGetDp(contentLayout, contentLayout, contentLayout, 300));
    }

    /**
     * Draws bare axes with placeholder labels and sets up the four spinners for scale and kink.
     */
    private void generateStep2Graph() {
        findViewById(R.id.graphPanel).setVisibility(View.VISIBLE);
        spnrOptionsArr = null;
        // Option rows come in the order scale X, kink X, scale Y, kink Y, which is the order
        // initSpinnersValues reads them. Each row starts with a "Select Answer" placeholder that
        // is removed on first touch.
        spnrOptionsArr = new String[][]{{"Select Answer", "1", "2", "3"}, {"Select Answer", "Not Applicable", "5", "6"}, {"Select Answer", "1", "3", "6"}, {"Select Answer", "Not Applicable", "2", "3"}};
        // Fixed answer for this data: the X axis needs a kink and the Y axis does not.
        // generateStep3Graph uses these flags to show the kink image and shorten the matching axis
        // line.
        isKinkX = true;
        isKinkY = false;
        txtVwUnitY.setX(ResourceUtil.getDpAsPixelX(-100));
        mathUtilObj.applyFontToView(myCtx, txtVwUnitX, "Lower class limits", 16, 'B', false);
        mathUtilObj.applyFontToView(myCtx, txtVwUnitY, "More than cumulative frequencies", 16, 'B', false);
        mathUtilObj.applyFontToView(myCtx, (TextView) findViewById(R.id.textViewXAxisHdr), "X-axis (Lower class limits)", 20, 'R', false);
        mathUtilObj.applyFontToView(myCtx, (TextView) findViewById(R.id.textViewYAxisHdr), ViewHelper.concatThreeStrings("Y-axis (", "More than cumulative frequencies", ")"), 20, 'R', false);
        canvasAxesLayout = (RelativeLayout) findViewById(R.id.canvasAxesLayout);
        // Each axis is its own line view, kept in xaxisLine or yaxisLine so that step 3 can remove
        // it and draw a shorter one.
        yaxisLine = canvasObj.addLine(myCtx, canvasAxesLayout, mathUtilObj.scalePoints(new int[][]{{76, 8}, {76, 429}}), Color.parseColor("#42A5F5"), STROKESIZE);
        ViewHelper.setChildVisibility(this, R.id.imageViewKinkX, View.INVISIBLE, R.id.imageViewKinkY, View.INVISIBLE);
        xaxisLine = canvasObj.addLine(myCtx, canvasAxesLayout, mathUtilObj.scalePoints(new int[][]{{76, 429}, {508, 429}}), Color.parseColor("#42A5F5"), STROKESIZE);
        initSpinnersValues(spnrOptionsArr);
        // Places placeholder labels under ids 101 and 102; generateStep3Graph replaces them
        // through the same ids.
        insertAxesText(graphLayout, initGraphVals, true);
    }

    private void generateStep3() {
        curStepNo = 3;
        // Copies the finished axis set-up into secondStepImgView before the live graph changes, so
        // the scrolling history shows each step's result as a picture.
        mathUtilObj.copyViewToImage(findViewById(R.id.graphPanel), secondStepImgView);
        secondStepLayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(754 - 140);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ResourceUtil.getDpAsPixelX(114));
        step3TxtLayout.setLayoutParams(rl);
        ((RelativeLayout) findViewById(R.id.thirdStepLayout)).getLayoutParams().height = ResourceUtil.getDpAsPixelX(654);
        generateStep3Graph(true);
        LinearLayout contentLayout = (LinearLayout) findViewById(R.id.step3TxtLayout);
        scrollMySteps(ViewHelper.requestFocusAndGetDp(contentLayout, contentLayout, contentLayout, 300));
    }

    private void generateStep3Graph(boolean animate) {
        // Step 3 vertex ids start at 3000, or 3500 when not animated. showAnsStep4 joins the
        // answer positions, so it does not depend on these ids.
        vertId = animate ? 3000 : 3500;
        vertexCtr = 0;
        // Replaces the placeholder labels with the real ones: lower class limits 5 to 12 along X,
        // and 48 down to 6 in steps of 6 on Y.
        insertAxesText(graphLayout, returnGraphAxisTxt(), false);
        // Only the animated entry fades the graph in, fades the question area out, shows the kink
        // image and redraws the kinked axis. The X axis then starts at 102 instead of 76 in
        // scalePoints units, leaving space for the kink mark.
        if (animate) {
            graphLayout.setAlpha(1);
            AppUtils.fadeView(graphLayout, .3f, 1, 300, 0);
            AppUtils.fadeView(findViewById(R.id.contentLayout1), 1, 0, 300, 0);
            if (isKinkX) {
                findViewById(R.id.imageViewKinkX).setVisibility(View.VISIBLE);
                canvasAxesLayout.removeView(xaxisLine);
                xaxisLine = canvasObj.addLine(myCtx, canvasAxesLayout, mathUtilObj.scalePoints(new int[][]{{102, 429}, {508, 429}}), Color.parseColor("#42A5F5"), STROKESIZE);
            }
            if (isKinkY) {
                findViewById(R.id.imageViewKinkY).setVisibility(View.VISIBLE);
                canvasAxesLayout.removeView(yaxisLine);
                yaxisLine = canvasObj.addLine(myCtx, canvasAxesLayout, mathUtilObj.scalePoints(new int[][]{{76, 8}, {76, 403}}), Color.parseColor("#42A5F5"), STROKESIZE);
            }
        }
        // Step 3 accepts at most five vertices, one for each lower class limit.
        maxVertex = 5;
        canvasLayout.setEnabled(true);
        // The listener reads curStepNo at touch time, so this one instance also serves steps 4 and
        // 5.
        canvasLayout.setOnTouchListener(new CanvasTouchListener());
        // The store is replaced rather than cleared; this does not remove any vertex views already
        // in vertexLayout.
        vertexPosArr = new SparseArray<int[]>();
        vertexColor = Color.parseColor("#27333b");
        generateHint(mathUtilObj.scaleAll(new int[]{240, 52}), 192, "To delete a plotted point, tap it.");
        // The hint fades in only if it is hidden. The first canvas touch fades it out again
        // through the overlap methods.
        if (txtVwHint.getVisibility() == RelativeLayout.INVISIBLE && animate) {
            AppUtils.fadeView(txtVwHint, 0, 1, 300, 300);
        }
    }

    private void generateStep4(Boolean animate) {
        curStepNo = 4;
        // Keeps a picture of the plotted points in thirdStepImgView before lines are drawn on the
        // live graph.
        mathUtilObj.copyViewToImage(findViewById(R.id.graphLayout), thirdStepImgView);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ResourceUtil.getDpAsPixelX(114));
        rl.addRule(RelativeLayout.BELOW, thirdStepImgView.getId());
        step4TxtLayout.setLayoutParams(rl);
        RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.thirdStepLayout);
        // Adds 654dp to the container's current height, so every step lengthens the scroll area.
        mainLayout.getLayoutParams().height = (mainLayout.getLayoutParams().height) + (ResourceUtil.getDpAsPixelX(754 - 100));
        generateStep4Graph(true);
        LinearLayout contentLayout = (LinearLayout) findViewById(R.id.step4TxtLayout);
        scrollMySteps(ViewHelper.requestFocusAndGetDp(contentLayout, contentLayout, contentLayout, 300));
    }

    private void generateStep4Graph(boolean animate) {
        // Line ids start at 4000 and increase by one for each accepted line. The drag preview
        // borrows the current lineId and is removed before the real line takes that id.
        lineId = animate ? 4000 : 4500;
        // Both line stores are keyed by line view id and are rebuilt empty for this step.
        linePosArr = new SparseArray<int[][]>();
        linrVerIds = new HashMap<Integer, int[]>();
        canvasLayout.setEnabled(true);
        canvasLayout.setOnTouchListener(new CanvasTouchListener());
        generateHint(mathUtilObj.scaleAll(new int[]{264, 64}), 192, "To join two points, tap a point\nand drag till the another point.");
        if (txtVwHint.getVisibility() == RelativeLayout.INVISIBLE && animate) {
            AppUtils.fadeView(txtVwHint, 0, 1, 300, 300);
        }
        // Recolours every plotted vertex to vertexColor, which removes the correct and wrong
        // colours left by step 3's check.
        for (int i = 0; i < vertexPosArr.size(); i++) {
            ((CircleView) findViewById(vertexPosArr.keyAt(i))).setColors(vertexColor);
        }
    }

    private void generateStep5() {
        curStepNo = 5;
        mathUtilObj.copyViewToImage(findViewById(R.id.graphLayout), fourthStepImgView);
        // The step-5 text area is 214dp tall, 100 more than the other steps.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ResourceUtil.getDpAsPixelX(114 + 100));
        layoutParams.addRule(RelativeLayout.BELOW, fourthStepImgView.getId());
        step5TxtLayout.setLayoutParams(layoutParams);
        RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.thirdStepLayout);
        // Adds a full 754dp to the container's current height.
        mainLayout.getLayoutParams().height = (mainLayout.getLayoutParams().height) + (ResourceUtil.getDpAsPixelX(754));
        canvasLayout.setEnabled(true);
        generateStep5Graph();
        RelativeLayout contentLayout = (RelativeLayout) findViewById(R.id.step5TxtLayout);
        // Gives focus to the step-5 text through its parent, then scrolls a fixed 200dp.
        contentLayout.getParent().requestChildFocus(contentLayout, contentLayout);
        scrollMySteps(ResourceUtil.getPixelsForDpX(200));
    }

    /**
     * The single step-5 point lives in step5VertexPosArr under ids from 5000, separate from the
     * step-3 vertices, so step-4 overlap tests and line checks never see it. Ids 5500 and 5501 are
     * kept for the two guide lines. No new touch listener is attached, because the existing one
     * already sends curStepNo 5 to createDeleteBigVertex.
     */
    private void generateStep5Graph() {
        step5VertexCtr = 0;
        vertId = 5000;
        step5VertexPosArr = new SparseArray<int[]>();
        generateHint(mathUtilObj.scaleAll(new int[]{240, 52}), 192, "To delete a plotted point, tap it.");
        if (txtVwHint.getVisibility() == RelativeLayout.INVISIBLE) {
            AppUtils.fadeView(txtVwHint, 0, 1, 300, 300);
        }
    }

    private void generateStep6() {
        curStepNo = 6;
        // Keeps a picture of the graph with the step-5 guide lines in fifthStepImgView.
        mathUtilObj.copyViewToImage(findViewById(R.id.graphLayout), fifthStepImgView);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ResourceUtil.getDpAsPixelX(114));
        rl.addRule(RelativeLayout.BELOW, fifthStepImgView.getId());
        step6TxtLayout.setLayoutParams(rl);
        RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.thirdStepLayout);
        mainLayout.getLayoutParams().height = (mainLayout.getLayoutParams().height) + (ResourceUtil.getDpAsPixelX(754 - 100));
        generateStep6Graph();
        LinearLayout contentLayout = (LinearLayout) findViewById(R.id.step6TxtLayout);
        scrollMySteps(ViewHelper.requestFocusAndGetDp(contentLayout, contentLayout, contentLayout, 300));
    }

    /**
     * Marks point A at step5LineCutPoint, where ordinate 18 meets the ogive, with a ring (id 5502)
     * and the letter A (id 5503). It then fades in the median field and enables it.
     */
    private void generateStep6Graph() {
        int medianColor = Color.parseColor("#bd10e0");
        int hypoError = ResourceUtil.getDpAsPixelX(2);
        canvasObj.addRingView(myCtx, vertexLayout, 5502, medianColor, new int[]{step5LineCutPoint[0] + VERTEX_RADIUS, ViewHelper.divideAddSum(VERTEX_RADIUS, 2, step5LineCutPoint[1], hypoError)}, VERTEX_RADIUS);
        canvasObj.addTextShape(myCtx, vertexLayout, 5503, new Integer[][]{{ViewHelper.divideAddInteger(VERTEX_RADIUS, 2, step5LineCutPoint[0]), step5LineCutPoint[1] + VERTEX_RADIUS}}, new String[]{"A"}, medianColor, ResourceUtil.getTextSizeForResolution(26), 255);
        AppUtils.fadeView(editTextAreaLayout, 0, 1, 200, 200);
        medianeditText.setEnabled(true);
        medianeditText.requestFocus();
    }

    /**
     * Sets the dropdown row layout, the background image, the adapter and the touch listener.
     * SpinnerTouchListener only acts on the four step-2 ids, so for step-1 spinners it has no
     * effect.
     */
    private void initSpinner(Spinner spnr, ArrayAdapter<String> adptr, String bgStr) {
        adptr.setDropDownViewResource(R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout);
        spnr.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(bgStr)));
        spnr.setAdapter(adptr);
        spnr.setEnabled(true);
        spnr.setOnTouchListener(new SpinnerTouchListener());
    }

    private void initSpinnersStep1() {
        step1row1Spinner = (Spinner) findViewById(R.id.spinnerOptionr1);
        step1row2Spinner = (Spinner) findViewById(R.id.spinnerOptionr2);
        step1row3Spinner = (Spinner) findViewById(R.id.spinnerOptionr3);
        step1row4Spinner = (Spinner) findViewById(R.id.spinnerOptionr4);
        step1row5Spinner = (Spinner) findViewById(R.id.spinnerOptionr5);

        int layoutWidth = ResourceUtil.getDpAsPixelX(64);
        int layoutHeight = ResourceUtil.getDpAsPixelX(36);

        step1row1Spinner.setLayoutParams(retViewParams(layoutWidth, layoutHeight, 0, 0, 0, 0));
        step1row2Spinner.setLayoutParams(retViewParams(layoutWidth, layoutHeight, 0, 0, 0, 0));
        step1row3Spinner.setLayoutParams(retViewParams(layoutWidth, layoutHeight, 0, 0, 0, 0));
        step1row4Spinner.setLayoutParams(retViewParams(layoutWidth, layoutHeight, 0, 0, 0, 0));
        step1row5Spinner.setLayoutParams(retViewParams(layoutWidth, layoutHeight, 0, 0, 0, 0));

        // Positions 0 to 3 hold 12, 18, 30 and 36. Each row's correct value is the sum of its own
        // class frequency and all later ones, for example "more than or equal to 7" gives 12 + 6 +
        // 12 = 30. The rows therefore expect 36, 36, 30, 18, 12, which are positions 3, 3, 2, 1,
        // 0.
        String spnrValsArr[] = {"12", "18", "30", "36",};

        // One adapter backs all five spinners. Sharing works because nothing removes items from
        // this adapter, unlike the step-2 adapters.
        ArrayAdapter<String> spnrAdptr = new ArrayAdapter<String>(myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout, Arrays.asList(spnrValsArr));
        initSpinner(step1row1Spinner, spnrAdptr, "t2_08_08");
        initSpinner(step1row2Spinner, spnrAdptr, "t2_08_08");
        initSpinner(step1row3Spinner, spnrAdptr, "t2_08_08");
        initSpinner(step1row4Spinner, spnrAdptr, "t2_08_08");
        initSpinner(step1row5Spinner, spnrAdptr, "t2_08_08");
    }

    /**
     * On the first release over a step-2 spinner, this removes the placeholder entry and detaches
     * itself, so each adapter loses its placeholder only once. Returning false lets the spinner
     * still handle the touch and open its list.
     */
    class SpinnerTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                switch (v.getId()) {
                    case R.id.spinnerScaleX:
                        // Removing the placeholder moves every choice down one position. In the
                        // X-scale list, "1" moves from position 1 to 0, which is where
                        // evaluateStep2 expects it.
                        adptrScaleX.remove(adptrScaleX.getItem(0));
                        spnrScaleX.setOnTouchListener(null);
                        break;
                    case R.id.spinnerScaleY:
                        adptrScaleY.remove(adptrScaleY.getItem(0));
                        spnrScaleY.setOnTouchListener(null);
                        break;
                    case R.id.spinnerKinkX:
                        adptrKinkX.remove(adptrKinkX.getItem(0));
                        spnrKinkX.setOnTouchListener(null);
                        break;
                    case R.id.spinnerKinkY:
                        adptrKinkY.remove(adptrKinkY.getItem(0));
                        spinnerKinkY.setOnTouchListener(null);
                        break;
                }
            }
            return false;
        }

    }

    private void initSpinnersValues(String[][] optionsArr) {
        List<String> scaleXList = new ArrayList<String>();
        List<String> kinkXList = new ArrayList<String>();
        List<String> scaleYList = new ArrayList<String>();
        List<String> kinkYList = new ArrayList<String>();
        // Each row is copied into an ArrayList because ArrayAdapter.remove needs a list that can
        // change size. The fixed-size list from Arrays.asList would throw
        // UnsupportedOperationException on remove.
        scaleXList.addAll(Arrays.asList(optionsArr[0]));
        kinkXList.addAll(Arrays.asList(optionsArr[1]));
        scaleYList.addAll(Arrays.asList(optionsArr[2]));
        kinkYList.addAll(Arrays.asList(optionsArr[3]));
        // resetStep2 calls this again, which builds new adapters with the placeholders restored
        // and re-attaches SpinnerTouchListener through initSpinner.
        adptrScaleX = new ArrayAdapter<String>(myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout, scaleXList);
        initSpinner(spnrScaleX, adptrScaleX, "t2_08_02");
        adptrScaleY = new ArrayAdapter<String>(myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout, scaleYList);
        initSpinner(spnrScaleY, adptrScaleY, "t2_08_02");
        adptrKinkX = new ArrayAdapter<String>(myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout, kinkXList);
        adptrKinkY = new ArrayAdapter<String>(myCtx, R.layout.cbse_g10_s01_l14_t04_graph_spinner_layout, kinkYList);
        initSpinner(spnrKinkX, adptrKinkX, "t2_08_02");
        initSpinner(spinnerKinkY, adptrKinkY, "t2_08_02");
    }

    private void insertAxesText(RelativeLayout canvasLayout, String[][] graphValsArr, boolean isKinkAlowed2) {
        // Label text width offsets, indexed by label length
        int[] xTextWidthArr = mathUtilObj.scaleAll(new int[]{24, 18, 12, 6, 0});
        // Shorter labels are shifted so they line up. On the vertical axis a one-character label
        // such as "6" takes the first entry (24 before scaling) and "48" takes 18, which roughly
        // right-aligns them. On the horizontal axis the subtracted offset grows with label length,
        // moving longer labels left.
        int[] yTextWidthArr = mathUtilObj.scaleAll(new int[]{16, 20, 24, 28, 32, 36});

        // xAxisStrArr holds the labels drawn at yAxisPointPairs, down the left side; yAxisStrArr
        // holds those drawn at xAxisPointPairs, along the bottom.
        String[] xAxisStrArr = new String[9];
        String[] yAxisStrArr = new String[8];

        Integer[][] yAxisPointPairs = new Integer[xAxisStrArr.length][2];
        Integer[][] xAxisPointPairs = new Integer[yAxisStrArr.length][2];

        // Eight passes fill eight labels on each axis. The vertical labels take the second row in
        // reverse order, indexed by the first row's length, so both rows must have the same length
        // of at least eight. With returnGraphAxisTxt, row i from the top reads 48 − 6i. Horizontal
        // label i sits at BLOCK_SIZE·(i + 2) plus 42dp, less its width offset.
        for (int i = 0; i < xAxisStrArr.length - 1; i++) {
            xAxisStrArr[i] = graphValsArr[1][graphValsArr[0].length - 1 - i];
            int offset = xAxisStrArr[i].length() > 0 ? xTextWidthArr[xAxisStrArr[i].length() - 1] : xTextWidthArr[0];
            yAxisPointPairs[i][0] = offset + BLOCK_SIZE / 2;
            yAxisPointPairs[i][1] = ViewHelper.scaledOffset(36, BLOCK_SIZE * i);

            yAxisStrArr[i] = graphValsArr[0][i];
            int yoffset = (yAxisStrArr[i].length() > 0) ? yTextWidthArr[yAxisStrArr[i].length() - 1] : yTextWidthArr[0];
            xAxisPointPairs[i][0] = (BLOCK_SIZE * (i + 2)) + ResourceUtil.getDpAsPixelX(42) - yoffset;
            xAxisPointPairs[i][1] = ResourceUtil.getDpAsPixelX(57 * 8);
        }
        // The ninth vertical label is the origin "0", placed at a fixed 64dp across and just below
        // the last row.
        xAxisStrArr[xAxisStrArr.length - 1] = "0";
        yAxisPointPairs[yAxisPointPairs.length - 1][0] = ResourceUtil.getDpAsPixelX(64);
        yAxisPointPairs[yAxisPointPairs.length - 1][1] = ViewHelper.divideAddInteger(BLOCK_SIZE, 4, yAxisPointPairs[yAxisPointPairs.length - 2][1] + BLOCK_SIZE);


        // Removes the shapes from the previous call by their fixed ids 101 and 102 before adding
        // new ones, so repeated calls replace the labels instead of stacking them.
        canvasLayout.removeView(findViewById(101));
        canvasLayout.removeView(findViewById(102));
        canvasObj.addTextShapeFont(myCtx, canvasLayout, 101, yAxisPointPairs, xAxisStrArr, txtColor, TEXT_SIZE, 255, mathUtilObj.loadFont(myCtx, true, 'R'));
        canvasObj.addTextShapeFont(myCtx, canvasLayout, 102, xAxisPointPairs, yAxisStrArr, txtColor, TEXT_SIZE, 255, mathUtilObj.loadFont(myCtx, true, 'R'));
    }

    /**
     * Swaps the feedback button's images on press and release. Returning false lets the click
     * listener still fire.
     */
    private class MyButtonTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    ResourceUtil.setBackgroundCompat(feedBackBtn, feedbackBtnDown);
                    break;
                case MotionEvent.ACTION_UP:
                    ResourceUtil.setBackgroundCompat(feedBackBtn, feedbackBtnUp);
                    break;
            }

            return false;
        }

    }

    ;

    class MyButtonClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // Every button press first slides the keypad away, if it is visible, and disables its
            // keys.
            if (keyboardLayout.getVisibility() == RelativeLayout.VISIBLE) {
                AppUtils.animateView(keyboardLayout, 1, 0, 0, 0, 0, ResourceUtil.getPixelsForDpX(300), 200, 0, true);
                deActivateKeyboard();
            }
            // The feedback button is made visible and enabled before the switch; showAnsStep6 and
            // a correct evaluateStep6 hide it again afterwards.
            feedBackBtn.setVisibility(View.VISIBLE);
            feedBackBtn.setEnabled(true);
            switch (v.getId()) {
                // The feedback button (NEXT STEP or RETRY) unlocks the three action buttons,
                // slides the panel away, and lets closeRespAction reopen or advance depending on
                // isCorrectStep.
                case R.id.feedBackBtn:
                    canvasLayout.setEnabled(true);
                    feedBackBtn.setEnabled(false);
                    showMyAnsLayout.setEnabled(true);
                    showMyAnsLayout.setAlpha(1f);
                    restartLayout.setEnabled(true);
                    restartLayout.setAlpha(1f);
                    showAnsLayout.setEnabled(true);
                    showAnsLayout.setAlpha(1f);
                    AppUtils.animateView(bottomFeedbacklayout, 1, 0, 0, 0, 0, 150, 300, 0, false);
                    closeRespAction();
                    break;
                // A check locks the canvas and the three action buttons, so the answer cannot
                // change while the verdict is shown. Each evaluate method sets isCorrectStep
                // itself.
                case R.id.showMyAnsLayout:
                    canvasLayout.setEnabled(false);
                    feedBackBtn.setEnabled(true);
                    showMyAnsLayout.setEnabled(false);
                    showMyAnsLayout.setAlpha(.2f);
                    restartLayout.setEnabled(false);
                    restartLayout.setAlpha(.2f);
                    showAnsLayout.setEnabled(false);
                    showAnsLayout.setAlpha(.2f);

                    switch (curStepNo) {
                        case 1:
                            evaluateStep1();
                            break;
                        case 2:
                            evaluateStep2();
                            break;
                        case 3:
                            evaluateVertex(true);
                            break;
                        case 4:
                            evaluateStep4(true);
                            break;
                        case 5:
                            evaluateStep5();
                            break;
                        case 6:
                            evaluateStep6();
                            break;
                    }
                    break;
                // isCorrectStep is set before the per-step method runs, so the following feedback
                // press always moves on to the next step.
                case R.id.showAnsLayout:
                    canvasLayout.setEnabled(false);
                    feedBackBtn.setEnabled(true);
                    showMyAnsLayout.setEnabled(false);
                    showMyAnsLayout.setAlpha(.2f);
                    showAnsLayout.setEnabled(false);
                    showAnsLayout.setAlpha(.2f);
                    restartLayout.setEnabled(false);
                    restartLayout.setAlpha(.2f);
                    isCorrectStep = true;
                    switch (curStepNo) {
                        case 1:
                            showAnsStep1();
                            break;
                        case 2:
                            showAnsStep2();
                            break;
                        case 3:
                            showAnsStep3();
                            break;
                        case 4:
                            showAnsStep4();
                            break;
                        case 5:
                            showAnsStep5();
                            break;
                        case 6:
                            showAnsStep6();
                            break;
                    }

                    break;
                // Restart clears only the current step through resetScreen; earlier steps and
                // their pictures are left unchanged.
                case R.id.restartLayout:
                    canvasLayout.setEnabled(true);
                    showMyAnsLayout.setEnabled(true);
                    showMyAnsLayout.setAlpha(1f);
                    showAnsLayout.setEnabled(true);
                    showAnsLayout.setAlpha(1f);
                    if (bottomFeedbacklayout.getVisibility() == RelativeLayout.VISIBLE) {
                        AppUtils.animateView(bottomFeedbacklayout, 1, 0, 0, 0, 0, 150, 300, 0, false);
                    }
                    resetScreen();
                    break;
            }
        }
    }

    /**
     * Called from the feedback button, and directly from evaluateStep6 on success. It acts on the
     * isCorrectStep value left by the last check or show-answer.
     */
    private void closeRespAction() {
        switch (curStepNo) {
            case 1:
                // After a wrong check, only the spinners holding a wrong choice are unlocked and
                // reset to the neutral image; correct rows stay locked with their correct marking.
                if (!isCorrectStep) {
                    if (step1row1Spinner.getSelectedItemPosition() != 3) {
                        step1row1Spinner.setEnabled(true);
                        step1row1Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
                    }

                    if (step1row2Spinner.getSelectedItemPosition() != 3) {
                        step1row2Spinner.setEnabled(true);
                        step1row2Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
                    }

                    if (step1row3Spinner.getSelectedItemPosition() != 2) {
                        step1row3Spinner.setEnabled(true);
                        step1row3Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
                    }

                    if (step1row4Spinner.getSelectedItemPosition() != 1) {
                        step1row4Spinner.setEnabled(true);
                        step1row4Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
                    }

                    if (step1row5Spinner.getSelectedItemPosition() != 0) {
                        step1row5Spinner.setEnabled(true);
                        step1row5Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
                    }
                } else {
                    generateStep2();
                }
                break;
            case 2:
                // Step 3 begins only when the step is correct and every placeholder has been
                // removed. In every other case all four spinners are unlocked with the neutral
                // image, including any that were already correct.
                if (isCorrectStep && adptrScaleX.getCount() != 4 && adptrKinkX.getCount() != 4 && adptrScaleY.getCount() != 4 && adptrKinkY.getCount() != 4) {
                    if (!isCorrectStep) {
                        if (spnrScaleX.getSelectedItemPosition() != 0) {
                            spnrScaleX.setEnabled(true);
                            spnrScaleX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
                        }
                        if (spnrKinkX.getSelectedItemPosition() != 1) {
                            spnrKinkX.setEnabled(true);
                            spnrKinkX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
                        }
                        if (spnrScaleY.getSelectedItemPosition() != 2) {
                            spnrScaleY.setEnabled(true);
                            spnrScaleY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
                        }
                        if (spinnerKinkY.getSelectedItemPosition() != 0) {
                            spinnerKinkY.setEnabled(true);
                            spinnerKinkY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
                        }

                    } else {
                        generateStep3();
                    }
                } else {
                    spnrScaleX.setEnabled(true);
                    spnrScaleX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
                    spnrKinkX.setEnabled(true);
                    spnrKinkX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
                    spnrScaleY.setEnabled(true);
                    spnrScaleY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
                    spinnerKinkY.setEnabled(true);
                    spinnerKinkY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
                }
                break;
            case 3:
                // A wrong step 3 keeps the plotted points with their check colours, so the learner
                // can tap a wrong one to delete it.
                canvasLayout.setEnabled(true);
                if (isCorrectStep) {
                    generateStep4(true);
                }
                break;
            case 4:
                // Wrong lines are removed from the view and from both line stores, while correct
                // lines stay. incorrectLineList is rebuilt on every check.
                if (!isCorrectStep) {
                    canvasLayout.setEnabled(true);
                    if (incorrectLineList != null && incorrectLineList.size() > 0) {
                        for (int i = 0; i < incorrectLineList.size(); i++) {
                            ViewHelper.removeLineView(incorrectLineList.get(i), this, vertexLayout);
                            linePosArr.remove(incorrectLineList.get(i));
                            linrVerIds.remove(incorrectLineList.get(i));
                        }
                    }
                } else {
                    generateStep5();
                }
                break;
            case 5:
                // After a wrong step-5 check the canvas accepts touches again, and the marked
                // point stays until it is tapped away.
                canvasLayout.setEnabled(true);
                if (!isCorrectStep) {

                } else {
                    generateStep6();
                }
                break;
            case 6:
                // A wrong value unlocks the field with the neutral border. Success locks all three
                // action buttons, shows the closing sentence and scrolls 130dp to it.
                if (!isCorrectStep) {
                    medianeditText.setEnabled(true);
                    drawRect(medianeditText, Color.parseColor("#FFFFFF"), Color.parseColor("#408ae0"), STROKESIZE);
                } else {
                    restartLayout.setEnabled(false);
                    restartLayout.setAlpha(.2f);
                    showAnsLayout.setEnabled(false);
                    showAnsLayout.setAlpha(.2f);
                    showMyAnsLayout.setEnabled(false);
                    showMyAnsLayout.setAlpha(.2f);
                    TextView finalAns = (TextView) findViewById(R.id.finalAnstextView);
                    finalAns.setText(finalAnsString);
                    finalAns.getParent().requestChildFocus(finalAns, finalAns);
                    scrollMySteps(ResourceUtil.getPixelsForDpX(525 - 395));
                }
                break;
        }
    }

    /**
     * Routes canvas touches by curStepNo. In step 3 a press toggles a vertex, in step 4 a drag
     * joins two vertices, and in step 5 a press toggles the single Y-axis point.
     */
    class CanvasTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent hexViewMotionEvent) {
            if (hexViewMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                switch (curStepNo) {
                    case 3:
                    case 8:
                        createDeleteVertex((int) hexViewMotionEvent.getX(), (int) hexViewMotionEvent.getY());
                        break;
                    case 4:
                    case 9:
                        // The press picks the drag's start vertex. The tolerance is half a block
                        // plus one pixel around the snapped crossing, and -1 means no vertex was
                        // found, which disables the drag.
                        selVwId = returnOverlapVertex((int) hexViewMotionEvent.getX(), (int) hexViewMotionEvent.getY(), (BLOCK_SIZE / 2) + 1);
                        break;
                    case 5:
                        createDeleteBigVertex((int) hexViewMotionEvent.getX(), (int) hexViewMotionEvent.getY());
                        break;
                }
            } else if (hexViewMotionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                if (curStepNo == 4 || curStepNo == 9) {
                    if (selVwId != -1) {
                        // The preview end is floored to the crossing up and to the left, not
                        // rounded: with a 100px block, x = 170 gives 100.
                        endX = (int) hexViewMotionEvent.getX() - ((int) hexViewMotionEvent.getX() % BLOCK_SIZE);
                        endY = (int) hexViewMotionEvent.getY() - ((int) hexViewMotionEvent.getY() % BLOCK_SIZE);
                        // Every move removes the previous preview, which uses the id lineId, and
                        // draws a new one from the start vertex's centre.
                        vertexLayout.removeView(findViewById(lineId));
                        int[] stPos = vertexPosArr.get(selVwId);
                        canvasObj.addLineWithId(myCtx, vertexLayout, lineId, new int[][]{{stPos[0] + VERTEX_RADIUS, stPos[1] + VERTEX_RADIUS}, {endX + VERTEX_RADIUS, endY + VERTEX_RADIUS}}, vertexColor, STROKESIZE);
                    }
                }
            } else if (hexViewMotionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (curStepNo == 4 || curStepNo == 9) {
                    if (selVwId != -1) {
                        // On release the preview is removed. A real line is added only if the
                        // finger ends near a different vertex and no line joins the two vertices
                        // yet, in either direction.
                        vertexLayout.removeView(findViewById(lineId));
                        int loc = returnOverlapVertex((int) hexViewMotionEvent.getX(), (int) hexViewMotionEvent.getY(), (BLOCK_SIZE / 2) + 1);
                        if (loc != -1) {
                            if (selVwId != loc && !checkLinePresent(selVwId, loc)) {
                                int[] stPos = vertexPosArr.get(selVwId);
                                int[] endPos = vertexPosArr.get(loc);
                                canvasObj.addLineWithId(myCtx, vertexLayout, lineId, new int[][]{{stPos[0] + VERTEX_RADIUS, stPos[1] + VERTEX_RADIUS}, {endPos[0] + VERTEX_RADIUS, endPos[1] + VERTEX_RADIUS}}, vertexColor, STROKESIZE);
                                // Both stores are filled under the same id before lineId advances.
                                // checkLinePresent reads the vertex ids, and evaluateLine reads
                                // the end positions.
                                linrVerIds.put(lineId, new int[]{selVwId, loc});
                                linePosArr.put(lineId++, new int[][]{vertexPosArr.get(selVwId), vertexPosArr.get(loc)});
                            }
                        }
                    }
                }
            }
            // Consuming every event keeps the MOVE and UP events of the gesture coming to this
            // listener.
            return true;
        }

    }

    /**
     * Clears the current step's input and resets isCorrectStep; completed steps are not touched.
     */
    private void resetScreen() {
        isCorrectStep = false;
        switch (curStepNo) {
            case 1:
                resetStep1();
                break;
            case 2:
                resetStep2();
                break;
            case 3:
                // At step 3 vertexLayout holds only the vertices, so removing all of its children
                // clears them.
                vertexCtr = 0;
                vertexPosArr.clear();
                vertexLayout.removeAllViews();
                break;
            case 4:
                // ViewHelper.removeViewByKey returns the next loop index. After the loop both
                // stores are emptied, and the vertices stay.
                for (int i = 0; i < linePosArr.size(); ) {
                    i = ViewHelper.removeViewByKey(linePosArr, i, this, vertexLayout, i, 1);
                }
                linePosArr.clear();
                linrVerIds.clear();
                break;
            case 5:
                step5VertexCtr = 0;
                vertId = 5000;
                for (int i = 0; i < step5VertexPosArr.size(); i++)
                    vertexLayout.removeView(findViewById(step5VertexPosArr.keyAt(i)));
                step5VertexPosArr.clear();
                if (findViewById(5000) != null)
                    vertexLayout.removeView(findViewById(5000));
                if (findViewById(5500) != null)
                    vertexLayout.removeView(findViewById(5500));
                if (findViewById(5501) != null)
                    vertexLayout.removeView(findViewById(5501));
                break;
            case 6:
                // Only the text is cleared; the field's border stays as the last check drew it.
                medianeditText.setEnabled(true);
                medianeditText.setText("");
                break;
        }
    }

    /**
     * Posts the scroll to the scroll view's queue, so it runs after the current handler finishes
     * instead of inside it. The distance is a pixel amount supplied by the caller.
     */
    private void scrollMySteps(final int scrollByY) {
        stepsScrollView.post(new Runnable() {
            @Override
            public void run() {
                stepsScrollView.smoothScrollBy(0, scrollByY);
            }
        });
    }

    /**
     * layoutId is the view itself. Width and height are pixels, and the four margins (left, top,
     * right, bottom) are passed through scaleAll first.
     */
    private void setRelativeLParams(View layoutId, int[] sideLenArr, int[] percMarginArr) {
        int[] marginArr = mathUtilObj.scaleAll(percMarginArr);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(sideLenArr[0], sideLenArr[1]);
        layoutParams.setMargins(marginArr[0], marginArr[1], marginArr[2], marginArr[3]);
        layoutId.setLayoutParams(layoutParams);
    }

    /**
     * Builds centred LinearLayout params; the step-1 spinners use them with zero margins.
     */
    private LinearLayout.LayoutParams retViewParams(int width, int height, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    /**
     * Row 0 labels the horizontal axis with lower class limits 5 to 12, one per block. Row 1
     * labels the vertical axis in steps of 6 up to 48; insertAxesText reads it in reverse.
     */
    private String[][] returnGraphAxisTxt() {
        return new String[][]{{"5", "6", "7", "8", "9", "10", "11", "12"},
                {"6", "12", "18", "24", "30", "36", "42", "48"}};
    }

    /**
     * Besides returning a vertex id or -1, this leaves the snapped touch point in endX and endY,
     * and createDeleteVertex reads those fields after the call. It also fades out the hint.
     */
    private int returnOverlapVertex(int x, int y, int offset) {
        if (txtVwHint.getVisibility() == RelativeLayout.VISIBLE) {
            AppUtils.fadeView(txtVwHint, 1, 0, 300, 0);
        }
        // Snap the touch point to the nearest grid crossing
        int moduloCheckX = x % BLOCK_SIZE;
        // Exact halves round down: with a 100px block, 130 gives 100, 150 gives 100 and 170 gives
        // 200. The result is always a multiple of BLOCK_SIZE.
        endX = x + (moduloCheckX > (BLOCK_SIZE / 2) ? (BLOCK_SIZE - moduloCheckX) : -moduloCheckX);
        moduloCheckX = y % BLOCK_SIZE;
        endY = y + (moduloCheckX > (BLOCK_SIZE / 2) ? (BLOCK_SIZE - moduloCheckX) : -moduloCheckX);
        int loc = -1;
        // Returns the first vertex, in key order, that isNear accepts against the snapped point
        // with the given offset.
        for (int j = 0; j < vertexPosArr.size(); j++) {
            if (mathUtilObj.isNear(vertexPosArr.get(vertexPosArr.keyAt(j)), endX, endY, offset, offset)) {
                loc = vertexPosArr.keyAt(j);
                break;
            }
        }
        return loc;
    }

    /**
     * Compares a stored position with an answer position using isNear, with the same offset on
     * both axes.
     */
    private boolean compareArr(int[] mainArr, int[] testArr, int offset) {
        return mathUtilObj.isNear(mainArr, testArr[0], testArr[1], offset, offset);
    }

    /**
     * Answer vertices for step 3, as top-left grid positions in canvas pixels with y growing
     * downward. With step 3's labels, x = BLOCK_SIZE is limit 5, and each row down is 6 less than
     * 48 at the top. The points are therefore (5, 36), (6, 36), (7, 30), (8, 18) and (9, 12), the
     * cumulative frequencies from step 1.
     */
    private int[][] retAnsVertexPos(boolean isVertex) {
        if (isVertex)
            return new int[][]{
                    new int[]{BLOCK_SIZE, BLOCK_SIZE * 2},
                    new int[]{(BLOCK_SIZE * 2), BLOCK_SIZE * 2},
                    new int[]{(BLOCK_SIZE * 3), (BLOCK_SIZE * 3)},
                    new int[]{(BLOCK_SIZE * 4), (BLOCK_SIZE * 5)},
                    new int[]{(BLOCK_SIZE * 5), (BLOCK_SIZE * 6)},};
        else
            return new int[][]{new int[]{BLOCK_SIZE, BLOCK_SIZE * 8},
                    new int[]{(BLOCK_SIZE * 3), (BLOCK_SIZE * 6)},
                    new int[]{(BLOCK_SIZE * 4), (BLOCK_SIZE * 2)},
                    new int[]{(BLOCK_SIZE * 5), (BLOCK_SIZE * 4)},
                    new int[]{(BLOCK_SIZE * 6), (BLOCK_SIZE * 8)}};

    }

    /**
     * Selects positions 3, 3, 2, 1, 0 (36, 36, 30, 18, 12), locks the spinners with the correct
     * image, and shows the panel in showAnsColor with NEXT STEP.
     */
    private void showAnsStep1() {
        isCorrectStep = true;
        step1row1Spinner.setSelection(3);
        step1row1Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_10")));
        step1row1Spinner.setEnabled(false);

        step1row2Spinner.setSelection(3);
        step1row2Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_10")));
        step1row2Spinner.setEnabled(false);

        step1row3Spinner.setSelection(2);
        step1row3Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_10")));
        step1row3Spinner.setEnabled(false);

        step1row4Spinner.setSelection(1);
        step1row4Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_10")));
        step1row4Spinner.setEnabled(false);

        step1row5Spinner.setSelection(0);
        step1row5Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_10")));
        step1row5Spinner.setEnabled(false);


        bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);
        feedBackBtn.setText("NEXT STEP");
        feedbackTextView.setTextColor(Color.BLACK);
        feedbackTextView.setText("Here is the correct answer.");
        bottomFeedbacklayout.setBackgroundColor(showAnsColor);
        AppUtils.animateView(bottomFeedbacklayout, 0, 1, 0, 150, 0, 0, 300, 0, false);

    }

    /**
     * Any placeholder still present is removed first, so selections 0, 1, 2, 0 land on "1", "5",
     * "6" and "Not Applicable" whether or not the learner touched the spinners.
     */
    private void showAnsStep2() {
        if (adptrScaleX.getCount() == 4) {
            adptrScaleX.remove(adptrScaleX.getItem(0));
            spnrScaleX.setOnTouchListener(null);
        }
        if (adptrKinkX.getCount() == 4) {
            adptrKinkX.remove(adptrKinkX.getItem(0));
            spnrKinkX.setOnTouchListener(null);
        }

        if (adptrScaleY.getCount() == 4) {
            adptrScaleY.remove(adptrScaleY.getItem(0));
            spnrScaleY.setOnTouchListener(null);
        }

        if (adptrKinkY.getCount() == 4) {
            adptrKinkY.remove(adptrKinkY.getItem(0));
            spinnerKinkY.setOnTouchListener(null);
        }

        spnrScaleX.setSelection(0);
        spnrScaleX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_04")));
        spnrScaleX.setEnabled(false);

        spnrKinkX.setSelection(1);
        spnrKinkX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_04")));
        spnrKinkX.setEnabled(false);

        spnrScaleY.setSelection(2);
        spnrScaleY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_04")));
        spnrScaleY.setEnabled(false);

        spinnerKinkY.setSelection(0);
        spinnerKinkY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_04")));
        spinnerKinkY.setEnabled(false);

        isCorrectStep = true;


        bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);
        feedBackBtn.setText("NEXT STEP");
        feedbackTextView.setTextColor(Color.BLACK);
        feedbackTextView.setText("Here is the correct answer.");
        bottomFeedbacklayout.setBackgroundColor(showAnsColor);
        AppUtils.animateView(bottomFeedbacklayout, 0, 1, 0, 150, 0, 0, 300, 0, false);
    }

    private void showAnsStep3() {
        if (txtVwHint.getVisibility() == RelativeLayout.VISIBLE) {
            AppUtils.fadeView(txtVwHint, 1, 0, 300, 0);
        }
        // Replaces the learner's points with the five answer vertices in correctColor, under ids
        // 3000 to 3004. They are stored in vertexPosArr so step 4 can join them.
        int[][] resp = retAnsVertexPos(true);
        int hypoError = ResourceUtil.getDpAsPixelX(2);
        vertId = 3000;
        vertexCtr = 0;
        vertexPosArr.clear();
        vertexLayout.removeAllViews();
        for (int i = 0; i < resp.length; i++) {
            // Points in the top row get a 4dp vertical correction instead of 2dp, the same rule as
            // createDeleteVertex.
            if (resp[i][1] < BLOCK_SIZE)
                hypoError = ResourceUtil.getDpAsPixelX(4);
            canvasObj.addRingView(myCtx, vertexLayout, vertId, correctColor, new int[]{resp[i][0] + VERTEX_RADIUS, ViewHelper.divideAddSum(VERTEX_RADIUS, 2, resp[i][1], hypoError)}, VERTEX_RADIUS);
            vertexPosArr.put(vertId++, new int[]{resp[i][0], resp[i][1]});
        }
        isCorrectStep = true;
        bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);
        feedBackBtn.setText("NEXT STEP");
        feedbackTextView.setTextColor(Color.BLACK);
        feedbackTextView.setText("Here is the correct answer.");
        bottomFeedbacklayout.setBackgroundColor(showAnsColor);
        AppUtils.animateView(bottomFeedbacklayout, 0, 1, 0, 150, 0, 0, 300, 0, false);
    }

    private void showAnsStep4() {
        lineId = 4000;
        if (txtVwHint.getVisibility() == RelativeLayout.VISIBLE) {
            AppUtils.fadeView(txtVwHint, 1, 0, 300, 0);
        }
        // Removes the learner's line views first. linePosArr is then rebuilt from consecutive
        // answer pairs, which are exactly the pairs evaluateLine accepts.
        for (int i = 0; i < linePosArr.size(); ) {
            i = ViewHelper.removeViewByKey(linePosArr, i, this, vertexLayout, i, 1);
        }
        linePosArr.clear();
        // Joins each answer position to the next, giving four green lines starting
        // at id 4000.
        int[][] ansPos = retAnsVertexPos(true);
        for (int i = 0; i < ansPos.length - 1; i++) {
            int[] stPos = ansPos[i];
            int[] endPos = ansPos[i + 1];
            canvasObj.addLineWithId(myCtx, vertexLayout, lineId, new int[][]{{stPos[0] + VERTEX_RADIUS, stPos[1] + VERTEX_RADIUS}, {endPos[0] + VERTEX_RADIUS, endPos[1] + VERTEX_RADIUS}}, correctColor, STROKESIZE);
            linePosArr.put(lineId++, new int[][]{stPos, endPos});
        }

        for (int i = 0; i < linePosArr.size(); i++) {
            ((LabeledLine) findViewById(linePosArr.keyAt(i))).setColors(correctColor);
        }
        isCorrectStep = true;
        feedBackBtn.setText("NEXT STEP");
        feedbackTextView.setTextColor(Color.BLACK);
        feedbackTextView.setText("Here is the correct answer.");
        bottomFeedbacklayout.setBackgroundColor(showAnsColor);
        AppUtils.animateView(bottomFeedbacklayout, 0, 1, 0, 150, 0, 0, 300, 0, false);
    }

    /**
     * Puts the single point at (0, 5·BLOCK_SIZE), ordinate 18 on the Y axis. It then draws the
     * horizontal line to step5LineCutPoint (id 5500) and the drop to the X axis at 8·BLOCK_SIZE
     * (id 5501).
     */
    private void showAnsStep5() {
        if (txtVwHint.getVisibility() == RelativeLayout.VISIBLE) {
            AppUtils.fadeView(txtVwHint, 1, 0, 300, 0);
        }
        for (int i = 0; i < step5VertexPosArr.size(); i++)
            vertexLayout.removeView(findViewById(step5VertexPosArr.keyAt(i)));
        step5VertexPosArr = new SparseArray<int[]>();
        step5VertexPosArr.put(5000, new int[]{0, BLOCK_SIZE * 5});
        int[] pos = step5VertexPosArr.get(5000);
        // A learner's first step-5 point also has id 5000, so any ring still there is removed
        // before the answer ring is added.
        if (findViewById(5000) != null)
            vertexLayout.removeView(findViewById(5000));
        canvasObj.addRingView(myCtx, vertexLayout, 5000, correctColor, new int[]{pos[0] + VERTEX_RADIUS, pos[1] + ((VERTEX_RADIUS / 2)) + ResourceUtil.getDpAsPixelX(2)}, VERTEX_RADIUS);
        canvasObj.addLineWithId(myCtx, vertexLayout, 5500, new int[][]{{pos[0] + VERTEX_RADIUS, pos[1] + VERTEX_RADIUS}, {step5LineCutPoint[0] + VERTEX_RADIUS, step5LineCutPoint[1] + VERTEX_RADIUS}}, step5LineColor, STROKESIZE);
        canvasObj.addLineWithId(myCtx, vertexLayout, 5501, new int[][]{{step5LineCutPoint[0] + VERTEX_RADIUS, step5LineCutPoint[1] + VERTEX_RADIUS}, {step5LineCutPoint[0] + VERTEX_RADIUS, BLOCK_SIZE * 8 + VERTEX_RADIUS + STROKESIZE}}, step5LineColor, STROKESIZE);
        isCorrectStep = true;
        feedBackBtn.setText("NEXT STEP");
        feedbackTextView.setTextColor(Color.BLACK);
        feedbackTextView.setText("Here is the correct answer.");
        bottomFeedbacklayout.setBackgroundColor(showAnsColor);
        AppUtils.animateView(bottomFeedbacklayout, 0, 1, 0, 150, 0, 0, 300, 0, false);
    }

    /**
     * Fills in 8, locks the field and hides the feedback button, so nothing further starts from
     * this screen.
     */
    private void showAnsStep6() {
        medianeditText.setText("8");
        medianeditText.setEnabled(false);
        drawRect(medianeditText, Color.WHITE, correctColor, STROKESIZE);
        isCorrectStep = true;
        feedbackTextView.setTextColor(Color.BLACK);
        feedbackTextView.setText("Here is the correct answer.");
        feedBackBtn.setEnabled(false);
        feedBackBtn.setVisibility(View.INVISIBLE);
        bottomFeedbacklayout.setBackgroundColor(showAnsColor);
        AppUtils.animateView(bottomFeedbacklayout, 0, 1, 0, 150, 0, 0, 300, 0, false);
    }

    /**
     * Compares each row with positions 3, 3, 2, 1, 0. A wrong row clears isCorrectStep, but every
     * row is still marked and locked, so each result is visible.
     */
    private void evaluateStep1() {
        isCorrectStep = true;

        boolean isCorrect1 = (step1row1Spinner.getSelectedItemPosition() == 3);
        isCorrectStep = isCorrect1 ? isCorrectStep : false;
        step1row1Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(isCorrect1 ? "t2_08_10" : "t2_08_09")));
        step1row1Spinner.setEnabled(false);

        boolean isCorrect2 = (step1row2Spinner.getSelectedItemPosition() == 3);
        isCorrectStep = isCorrect2 ? isCorrectStep : false;
        step1row2Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(isCorrect2 ? "t2_08_10" : "t2_08_09")));
        step1row2Spinner.setEnabled(false);

        boolean isCorrect3 = (step1row3Spinner.getSelectedItemPosition() == 2);
        isCorrectStep = isCorrect3 ? isCorrectStep : false;
        step1row3Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(isCorrect3 ? "t2_08_10" : "t2_08_09")));
        step1row3Spinner.setEnabled(false);

        boolean isCorrect4 = (step1row4Spinner.getSelectedItemPosition() == 1);
        isCorrectStep = isCorrect4 ? isCorrectStep : false;
        step1row4Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(isCorrect4 ? "t2_08_10" : "t2_08_09")));
        step1row4Spinner.setEnabled(false);

        boolean isCorrect5 = (step1row5Spinner.getSelectedItemPosition() == 0);
        isCorrectStep = isCorrect5 ? isCorrectStep : false;
        step1row5Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(isCorrect5 ? "t2_08_10" : "t2_08_09")));
        step1row5Spinner.setEnabled(false);

        bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);

        feedBackBtn.setText(isCorrectStep ? "NEXT STEP" : "RETRY");
        feedbackTextView.setTextColor(Color.WHITE);
        feedbackTextView.setText(isCorrectStep ? "Well done! Proceed to the next step." : "One or more values are incorrect.");
        bottomFeedbacklayout.setBackgroundColor(isCorrectStep ? correctColor : inCorrectColor);
        AppUtils.animateView(bottomFeedbacklayout, 0, 1, 0, 150, 0, 0, 300, 0, false);
    }

    /**
     * Resets every spinner to position 0 ("12") with the neutral image. The step-1 lists have no
     * placeholder, so position 0 is a real choice.
     */
    private void resetStep1() {
        step1row1Spinner.setSelection(0);
        step1row1Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
        step1row1Spinner.setEnabled(true);

        step1row2Spinner.setSelection(0);
        step1row2Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
        step1row2Spinner.setEnabled(true);

        step1row3Spinner.setSelection(0);
        step1row3Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
        step1row3Spinner.setEnabled(true);

        step1row4Spinner.setSelection(0);
        step1row4Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
        step1row4Spinner.setEnabled(true);

        step1row5Spinner.setSelection(0);
        step1row5Spinner.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
        step1row5Spinner.setEnabled(true);
    }

    /**
     * Rebuilds the four adapters from spnrOptionsArr, which restores the placeholders and the
     * touch listeners.
     */
    private void resetStep2() {
        initSpinnersValues(spnrOptionsArr);
        spnrScaleX.setEnabled(true);
        spnrKinkX.setEnabled(true);
        spnrScaleY.setEnabled(true);
        spinnerKinkY.setEnabled(true);
    }

    private void evaluateStep2() {
        isCorrectStep = true;
        // errorCount only sets the panel height: with all four answers wrong it exceeds 3, and the
        // panel grows to 114dp.
        int errorCount = 0;
        String finalMsg;
        // Every spinner still holding its "Select Answer" entry has 4 items
        if (adptrScaleX.getCount() != 4 && adptrKinkX.getCount() != 4 && adptrScaleY.getCount() != 4 && adptrKinkY.getCount() != 4) {

            // Correct positions after placeholder removal are 0, 1, 2 and 0. Each wrong choice
            // adds a message: X scale wrong gives message 2, X kink "Not Applicable" gives 5, X
            // kink "6" gives 4, Y scale wrong gives 1, and Y kink wrong gives 11.
            boolean isCorrectscleX = (spnrScaleX.getSelectedItemPosition() == 0);
            isCorrectStep = isCorrectscleX ? isCorrectStep : false;
            spnrScaleX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(isCorrectscleX ? "t2_08_04" : "t2_08_03")));
            spnrScaleX.setEnabled(false);
            finalMsg = "";
            if (!isCorrectscleX) {
                if (spnrScaleX.getSelectedItemPosition() == 1) {
                    finalMsg = ViewHelper.builderOf("").append(kinkerrorMsgList[2]).toString();
                } else if (spnrScaleX.getSelectedItemPosition() == 2) {
                    finalMsg = ViewHelper.builderOf("").append(kinkerrorMsgList[2]).toString();
                }
                // Each wrong answer's message ends with a line break, except the Y-kink message,
                // which always comes last.
                finalMsg = ViewHelper.concat(finalMsg, "\n");
                errorCount = 1;
            }

            boolean isCorrectKinkX = (spnrKinkX.getSelectedItemPosition() == 1);
            isCorrectStep = isCorrectKinkX ? isCorrectStep : false;
            spnrKinkX.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(isCorrectKinkX ? "t2_08_04" : "t2_08_03")));
            spnrKinkX.setEnabled(false);
            if (!isCorrectKinkX) {
                if (spnrKinkX.getSelectedItemPosition() == 0) {
                    finalMsg = ViewHelper.builderOf(finalMsg).append(kinkerrorMsgList[5]).toString();
                } else if (spnrKinkX.getSelectedItemPosition() == 2) {
                    finalMsg = ViewHelper.builderOf(finalMsg).append(kinkerrorMsgList[4]).toString();
                }
                finalMsg = ViewHelper.concat(finalMsg, "\n");
                errorCount++;
            }

            boolean isCorrectScaleY = (spnrScaleY.getSelectedItemPosition() == 2);
            isCorrectStep = isCorrectScaleY ? isCorrectStep : false;
            spnrScaleY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(isCorrectScaleY ? "t2_08_04" : "t2_08_03")));
            spnrScaleY.setEnabled(false);
            if (!isCorrectScaleY) {
                if (spnrScaleY.getSelectedItemPosition() == 0) {
                    finalMsg = ViewHelper.builderOf(finalMsg).append(kinkerrorMsgList[1]).toString();
                } else if (spnrScaleY.getSelectedItemPosition() == 1) {
                    finalMsg = ViewHelper.builderOf(finalMsg).append(kinkerrorMsgList[1]).toString();
                }
                finalMsg = ViewHelper.concat(finalMsg, "\n");
                errorCount++;
            }

            boolean isCorrectKinkY = (spinnerKinkY.getSelectedItemPosition() == 0);
            isCorrectStep = isCorrectKinkY ? isCorrectStep : false;
            spinnerKinkY.setBackground(new BitmapDrawable(myCtx.getResources(), ResourceUtil.getPngBitmap(isCorrectKinkY ? "t2_08_04" : "t2_08_03")));
            spinnerKinkY.setEnabled(false);
            if (!isCorrectKinkY) {
                if (spinnerKinkY.getSelectedItemPosition() == 1) {
                    finalMsg = ViewHelper.builderOf(finalMsg).append(kinkerrorMsgList[11]).toString();
                } else if (spinnerKinkY.getSelectedItemPosition() == 2) {
                    finalMsg = ViewHelper.builderOf(finalMsg).append(kinkerrorMsgList[11]).toString();
                }
                errorCount++;
            }
        } else {
            // If any placeholder is left, no spinner is marked and only message 12 is shown.
            isCorrectStep = false;
            finalMsg = kinkerrorMsgList[12];
        }
        bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(errorCount > 3 ? 114 : 90);

        feedbackTextView.setTextColor(Color.WHITE);
        feedBackBtn.setText(isCorrectStep ? "NEXT STEP" : "RETRY");
        feedbackTextView.setText(isCorrectStep ? "Well done! You have successfully set the scales and kinks. Proceed to the next step." : finalMsg);
        bottomFeedbacklayout.setBackgroundColor(isCorrectStep ? correctColor : inCorrectColor);
        AppUtils.animateView(bottomFeedbacklayout, 0, 1, 0, 150, 0, 0, 300, 0, false);
    }

    /**
     * Message table indexed by evaluateStep2, which reads entries 1, 2, 4, 5, 11 and 12.
     */
    public String[] kinkerrorMsgList = new String[]{"The X-axis scale is too small. Points will lie outside the graph sheet.", "The Y-axis scale is too small. Points will lie outside the graph sheet", "The X-axis scale is too large. Points will be too close to plot comfortably.", "The Y-axis scale is too large. Points will be too close to plot comfortably.", "The X-axis kink is too large. You will not be able to plot all points.", "A Kink is needed for the X-axis.", "The Y-axis kink is too large. You will not be able to plot all points.", "A Kink is needed for the Y-axis.", "The X-axis kink is too small. Points will lie outside the graph sheet.", "The Y-axis kink is too small. Points will lie outside the graph sheet.", "Kink is not needed for the X-axis.", "Kink is not needed for the Y-axis.", "Set values for all parameters."};

    private void evaluateStep3() {
        evaluateVertex(true);
    }

    /**
     * The step passes only when exactly four lines match consecutive answer pairs and no line is
     * wrong. Four correct joins pass. Four correct joins plus one extra wrong line fail, and so do
     * three correct joins with nothing wrong.
     */
    private void evaluateStep4(boolean msgflag) {
        isCorrectStep = false;
        canvasLayout.setEnabled(false);
        boolean isCompared = true;
        int[][] correctPointArr = retAnsVertexPos(true);
        int isCompareResult = 0;
        incorrectLineList = new ArrayList<Integer>();
        correctLineList = new ArrayList<Integer>();
        String innerMsg = "";
        // With no lines, evaluateLine is skipped, the count stays 0, and the "not joined" message
        // is kept.
        if (linePosArr.size() == 0) {
            innerMsg = "You have not joined any points.";
        } else {
            isCompareResult = evaluateLine(correctPointArr);
            innerMsg = "You have not joined the points correctly. Join them in the right order.";
        }
        if (isCompareResult == correctPointArr.length - 1) {
            if (incorrectLineList.size() != 0) {
                isCompared = false;
            }
            if (isCompared) {
                isCorrectStep = true;
            }
        }

        // Colours each line by its result, so the learner sees which joins closeRespAction will
        // delete.
        for (int i = 0; i < incorrectLineList.size(); i++) {
            ((LabeledLine) findViewById(incorrectLineList.get(i))).setColors(inCorrectColor);
        }

        for (int i = 0; i < correctLineList.size(); i++) {
            ((LabeledLine) findViewById(correctLineList.get(i))).setColors(correctColor);
        }

        bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);
        feedBackBtn.setText(isCorrectStep ? "NEXT STEP" : "RETRY");
        feedbackTextView.setTextColor(Color.WHITE);
        feedbackTextView.setText(isCorrectStep ? "Well done! Proceed to the next step. " : innerMsg);
        bottomFeedbacklayout.setBackgroundColor(isCorrectStep ? correctColor : inCorrectColor);
        AppUtils.animateView(bottomFeedbacklayout, 0, 1, 0, 150, 0, 0, 300, 0, false);
    }

    /**
     * The point must sit exactly at (0, 5·BLOCK_SIZE), ordinate 18. Snapping makes stored
     * positions whole multiples of the block, so an exact comparison is enough. On success it
     * draws the same two guide lines that showAnsStep5 draws.
     */
    private void evaluateStep5() {
        isCorrectStep = false;
        canvasLayout.setEnabled(false);
        String finalMsg2 = "";
        int[] correctCoordArr = new int[]{0, BLOCK_SIZE * 5};

        if (step5VertexPosArr.size() == 0) {
            finalMsg2 = "You have not plotted the point.";
        } else if (step5VertexPosArr.size() == 1) {
            int[] tapCoordArr = step5VertexPosArr.get(step5VertexPosArr.keyAt(0));
            if (tapCoordArr[0] == correctCoordArr[0] && tapCoordArr[1] == correctCoordArr[1]) {
                ((CircleView) findViewById(step5VertexPosArr.keyAt(0))).setColors(correctColor);
                canvasObj.addLineWithId(myCtx, vertexLayout, 5500, new int[][]{{correctCoordArr[0] + VERTEX_RADIUS, correctCoordArr[1] + VERTEX_RADIUS}, {step5LineCutPoint[0] + VERTEX_RADIUS, step5LineCutPoint[1] + VERTEX_RADIUS}}, step5LineColor, STROKESIZE);
                canvasObj.addLineWithId(myCtx, vertexLayout, 5501, new int[][]{{step5LineCutPoint[0] + VERTEX_RADIUS, step5LineCutPoint[1] + VERTEX_RADIUS}, {step5LineCutPoint[0] + VERTEX_RADIUS, BLOCK_SIZE * 8 + VERTEX_RADIUS + STROKESIZE}}, step5LineColor, STROKESIZE);
                isCorrectStep = true;
            } else {
                ((CircleView) findViewById(step5VertexPosArr.keyAt(0))).setColors(inCorrectColor);
            }
            // This message is set for any single point, but it is only shown when the check
            // failed.
            finalMsg2 = "The point location is incorrect.";
        } else {
            finalMsg2 = "You have not tapped the correct point on the Y axis.";
        }

        feedbackTextView.setTextColor(Color.WHITE);
        feedBackBtn.setText(isCorrectStep ? "NEXT STEP" : "RETRY");
        feedbackTextView.setText(isCorrectStep ? "Well done! Proceed to the next step." : finalMsg2);
        bottomFeedbacklayout.setBackgroundColor(isCorrectStep ? correctColor : inCorrectColor);
        AppUtils.animateView(bottomFeedbacklayout, 0, 1, 0, 150, 0, 0, 300, 0, false);
    }

    private void evaluateStep6() {
        medianeditText.setEnabled(false);
        String txtStr = medianeditText.getText().toString();
        isCorrectStep = false;
        canvasLayout.setEnabled(false);
        float tollorentVal = 0;
        int len = txtStr.length();
        String finalMsg1 = "You have not entered any value.";
        if (len != 0 && !txtStr.equalsIgnoreCase(".")) {
            float ansVal = Float.valueOf(txtStr);
            // The entry is rounded to two decimals with US symbols, so parsing it back always sees
            // a point. "8.004" becomes 8 and passes, while "8.01" stays 8.01 and fails, because
            // the tolerance is 0.
            DecimalFormat decimalformat = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
            ansVal = Float.valueOf(decimalformat.format(ansVal));
            if ((ansVal - tollorentVal <= correctAns) && (ansVal + tollorentVal >= correctAns)) {
                isCorrectStep = true;
                medianeditText.setText("" + correctAns);
            }
            finalMsg1 = "That is not correct.";
        }
        // On success closeRespAction runs at once, because the feedback button that would normally
        // call it is hidden.
        if (isCorrectStep) {
            feedBackBtn.setEnabled(false);
            feedBackBtn.setVisibility(View.INVISIBLE);
            drawRect(medianeditText, Color.WHITE, correctColor, STROKESIZE);
            closeRespAction();
        } else {
            feedBackBtn.setText("RETRY");
            drawRect(medianeditText, Color.WHITE, inCorrectColor, STROKESIZE);
        }
        feedbackTextView.setTextColor(Color.WHITE);
        feedbackTextView.setText(isCorrectStep ? "Great work! You successfully solved this problem." : finalMsg1);
        bottomFeedbacklayout.setBackgroundColor(isCorrectStep ? correctColor : inCorrectColor);
        AppUtils.animateView(bottomFeedbacklayout, 0, 1, 0, 150, 0, 0, 300, 0, false);
    }

    /**
     * Uses the same snapping as returnOverlapVertex and also leaves endX and endY set, but
     * searches only the step-5 point.
     */
    private int returnOverlapStep5Vertex(int x, int y, int offset) {
        if (txtVwHint.getVisibility() == RelativeLayout.VISIBLE) {
            AppUtils.fadeView(txtVwHint, 1, 0, 300, 0);
        }
        int moduloCheckX = x % BLOCK_SIZE;
        endX = x + (moduloCheckX > (BLOCK_SIZE / 2) ? (BLOCK_SIZE - moduloCheckX) : -moduloCheckX);
        moduloCheckX = y % BLOCK_SIZE;
        endY = y + (moduloCheckX > (BLOCK_SIZE / 2) ? (BLOCK_SIZE - moduloCheckX) : -moduloCheckX);
        int loc = -1;
        for (int j = 0; j < step5VertexPosArr.size(); j++) {
            if (mathUtilObj.isNear(step5VertexPosArr.get(step5VertexPosArr.keyAt(j)), endX, endY, offset, offset)) {
                loc = step5VertexPosArr.keyAt(j);
                break;
            }
        }
        return loc;
    }

    /**
     * Tapping the existing step-5 point removes it. Tapping anywhere else places a ring at the
     * snapped crossing if no point exists yet, and shows a toast otherwise. This ring always gets
     * the 2dp correction.
     */
    private void createDeleteBigVertex(int x, int y) {
        if (txtVwHint.getVisibility() == RelativeLayout.VISIBLE) {
            AppUtils.fadeView(txtVwHint, 1, 0, 300, 0);
        }
        int pos = returnOverlapStep5Vertex(x, y, 0);
        int hypoError = ResourceUtil.getDpAsPixelX(2);
        if (pos == -1) {
            if (step5VertexCtr < 1) {
                canvasObj.addRingView(myCtx, vertexLayout, vertId, vertexColor, new int[]{endX + VERTEX_RADIUS, ViewHelper.divideAddSum(VERTEX_RADIUS, 2, endY, hypoError)}, VERTEX_RADIUS);
                step5VertexPosArr.put(vertId++, new int[]{endX, endY});
                step5VertexCtr++;
            } else {
                AppUtils.showToast(myCtx, "You cannot plot more than 1 point.", Toast.LENGTH_LONG, true);
            }
        } else {
            step5VertexCtr--;
            vertexLayout.removeView(findViewById(pos));
            step5VertexPosArr.remove(pos);
        }
    }


    /**
     * Toggles a vertex at the snapped crossing. A vertex already there is deleted and the counter
     * goes down; otherwise a ring is added under the next vertId and its top-left position is
     * stored.
     */
    private void createDeleteVertex(int x, int y) {
        if (txtVwHint.getVisibility() == RelativeLayout.VISIBLE) {
            AppUtils.fadeView(txtVwHint, 1, 0, 300, 0);
        }
        int pos = returnOverlapVertex(x, y, 0);
        int hypoError = ResourceUtil.getDpAsPixelX(2);
        // endY is valid here only because returnOverlapVertex has just set it. Vertices in the top
        // row, with endY below one block, get a 4dp correction instead of 2dp.
        if (endY < BLOCK_SIZE)
            hypoError = ResourceUtil.getDpAsPixelX(4);

        if (pos == -1) {
            // No more than maxVertex vertices can be created
            if (vertexCtr < maxVertex) {
                canvasObj.addRingView(myCtx, vertexLayout, vertId, vertexColor, new int[]{endX + VERTEX_RADIUS, ViewHelper.divideAddSum(VERTEX_RADIUS, 2, endY, hypoError)}, VERTEX_RADIUS);
                vertexPosArr.put(vertId++, new int[]{endX, endY});
                vertexCtr++;
            } else {
                AppUtils.showToast(myCtx, ViewHelper.appendAndBuild(ViewHelper.builderOf("You cannot plot more than "), maxVertex, " points."), Toast.LENGTH_LONG, true);
            }
        } else {
            vertexCtr--;
            vertexLayout.removeView(findViewById(pos));
            vertexPosArr.remove(pos);
        }
    }


    /**
     * Replaces the view's background with a rectangle of the given fill and border. It is used for
     * keypad highlights and for the median field's neutral, correct and wrong borders.
     */
    private void drawRect(View vwId, int fillColor, int strokeColor, int strkWid) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(fillColor);
        shape.setStroke(strkWid, strokeColor);
        ResourceUtil.setBackgroundCompat(vwId, shape);
    }

    /**
     * Median rate of inflation in percent. It matches point A at x = 4·BLOCK_SIZE, which is class
     * limit 8 on the step-3 labels.
     */
    public final int correctAns = 8;
    public final int tollerentVal = 0;

    /**
     * For each line, looks for an answer pair j, j+1 whose points match the line's ends within
     * 5dp, in either direction. The first match counts the line and adds it to correctLineList; a
     * line that runs the loop to the end goes to incorrectLineList. The caller must create both
     * lists.
     */
    private int evaluateLine(int[][] resp) {
        int respCount = 0;
        int tapBoxLen = ResourceUtil.getDpAsPixelX(5);
        for (int pos = 0; pos < linePosArr.size(); pos++) {
            int loc = linePosArr.keyAt(pos);
            int[][] userRes = linePosArr.get(loc);
            int j;
            for (j = 0; j < resp.length - 1; j++) {
                if ((compareArr(userRes[0], resp[j], tapBoxLen) && compareArr(userRes[1], resp[j + 1], tapBoxLen))
                        || (compareArr(userRes[0], resp[j + 1], tapBoxLen) && compareArr(userRes[1], resp[j], tapBoxLen))) {
                    respCount++;
                    correctLineList.add(loc);
                    break;
                }
            }
            if (j == resp.length - 1)
                incorrectLineList.add(loc);
        }
        return respCount;
    }

    /**
     * Needs exactly five vertices. Each one is coloured correct if it is within 5dp of any answer
     * point. Vertices sit on distinct crossings one block apart, so five matches mean every answer
     * point is covered. With any other count, nothing is recoloured and only a message is shown.
     */
    private void evaluateVertex(boolean msgflag) {
        isCorrectStep = false;
        canvasLayout.setEnabled(false);
        int respCount = 0;
        int[][] correctPOSArr = retAnsVertexPos(true);
        int tapBoxLen = ResourceUtil.getDpAsPixelX(5);
        String innerMsg = "";
        if (vertexPosArr.size() == 0) {
            innerMsg = "You have not plotted any point.";
        } else if (vertexPosArr.size() == correctPOSArr.length) {
            for (int i = 0; i < vertexPosArr.size(); i++) {
                int[] temp = vertexPosArr.get(vertexPosArr.keyAt(i));
                int j = 0;
                boolean tempSt = false;

                for (j = 0; j < correctPOSArr.length; j++) {

                    if (mathUtilObj.isNear(correctPOSArr[j], temp[0], temp[1], tapBoxLen, tapBoxLen)) {
                        respCount++;
                        tempSt = true;
                        break;
                    }
                }
                if (tempSt)
                    ((CircleView) findViewById(vertexPosArr.keyAt(i))).setColors(correctColor);
                else
                    ((CircleView) findViewById(vertexPosArr.keyAt(i))).setColors(inCorrectColor);
            }
            isCorrectStep = (respCount == correctPOSArr.length);
            innerMsg = "One or more of the point locations are incorrect.";
        } else {
            innerMsg = "You have not plotted all the points correctly.";
        }

        bottomFeedbacklayout.getLayoutParams().height = ResourceUtil.getDpAsPixelX(90);

        feedBackBtn.setText(isCorrectStep ? "NEXT STEP" : "RETRY");
        feedbackTextView.setTextColor(Color.WHITE);
        feedbackTextView.setText(isCorrectStep ? "Well done! Proceed to the next step." : innerMsg);
        bottomFeedbacklayout.setBackgroundColor(isCorrectStep ? correctColor : inCorrectColor);
        AppUtils.animateView(bottomFeedbacklayout, 0, 1, 0, 150, 0, 0, 300, 0, false);
    }

    /**
     * Matches the pair in either order, which stops the same two vertices being joined twice as
     * A–B and B–A.
     */
    private boolean checkLinePresent(int startId, int endId) {
        for (int i : linrVerIds.keySet()) {
            int[] arr = linrVerIds.get(i);
            if ((arr[0] == startId && arr[1] == endId) || (arr[1] == startId && arr[0] == endId))
                return true;
        }
        return false;
    }

    public TextView txtVwUnitX, txtVwUnitY;
    /**
     * selectedTextView is the keypad's target. preValueTextView is the field from the previous tap
     * and decides whether a tap hides the keypad.
     */
    public EditText preValueTextView, selectedTextView;
    /**
     * Result of the last check or show-answer for the current step. closeRespAction reads it, and
     * resetScreen clears it.
     */
    public boolean isCorrectStep;
    /**
     * Grid cell size in pixels (50dp). Snapped positions and answer positions are both multiples
     * of it.
     */
    public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(50);
    public final int STROKESIZE = ResourceUtil.getDpAsPixelX(2);
    public ImageView secondStepImgView, thirdStepImgView, fourthStepImgView, fifthStepImgView;
    public boolean isKinkX, isKinkY;
    public int txtColor, correctColor, inCorrectColor, showAnsColor, vertexColor;

    public String[][] spnrOptionsArr;
    public Spinner spinnerKinkY, spnrScaleX, spnrScaleY, spnrKinkX, step1row1Spinner, step1row2Spinner, step1row3Spinner, step1row4Spinner, step1row5Spinner;
    public Spinner[] spinnerArr;
    public ArrayAdapter<String> adptrScaleX, adptrScaleY, adptrKinkX, adptrKinkY;

    // vertex related vars
    public RelativeLayout graphLayout, vertexLayout, canvasLayout, canvasAxesLayout, thirdLayout, secondStepLayout, step1TableImglayout, step5TxtLayout;
    /**
     * vertexCtr counts step-3 vertices against maxVertex. vertId is the next vertex view id and is
     * shared by steps 3 and 5.
     */
    public int vertexCtr, vertId;

    /**
     * Keyed by vertex view id. Each value is a top-left grid position {x, y} in pixels, before the
     * VERTEX_RADIUS offset is added for drawing.
     */
    public SparseArray<int[]> vertexPosArr, step5VertexPosArr;
    public LinearLayout step3TxtLayout, step4TxtLayout, step6TxtLayout;

    public VerticalScrollView stepsScrollView;

    public RelativeLayout rootContainer;
    public LabeledLine xaxisLine;
    public LabeledLine yaxisLine;
    public boolean[] kinkRespArr;

    public TextView feedbackTextView;
    public Button feedBackBtn;
    public LinearLayout restartLayout, showAnsLayout, showMyAnsLayout;
    public RelativeLayout bottomFeedbacklayout, graphPanel;
    public BitmapDrawable feedbackBtnUp, feedbackBtnDown;

    public DrawUtils mathUtilObj;
    public LayoutViewFactory canvasObj;
    public MyCommonMethods commObj;

    /**
     * The generateStep methods set curStepNo from 1 to 6, and every listener as well as
     * closeRespAction and resetScreen switch on it. step5VertexCtr limits step 5 to one point.
     */
    public int curStepNo, step5VertexCtr;

    /**
     * Placeholder labels for step 2. insertAxesText reads the second row in reverse, so the
     * vertical axis shows 8 at the top down to 1.
     */
    public final String[][] initGraphVals = new String[][]{{"1", "2", "3", "4", "5", "6", "7", "8"}, {"1", "2", "3", "4", "5", "6", "7", "8"}};

    public int maxVertex;

    /*
     * line view id mapped to the positions of its two end vertices, and to the ids of those vertices
     */
    public SparseArray<int[][]> linePosArr;
    public Map<Integer, int[]> linrVerIds;
    /**
     * selVwId is the drag's start vertex, or -1. endX and endY hold snapped coordinates written by
     * the overlap methods and the move handler.
     */
    public int lineId, selVwId, endX, endY;

    public final int VERTEX_RADIUS = ResourceUtil.getDpAsPixelX(6);

    public TextView txtVwHint, digittextView1, digittextView2, digittextView3, digittextView4, digittextView5, digittextView6, digittextView7, digittextView8, digittextView9, digittextView0, digittextViewd, digittextViewbackSpace, digitText;
    public RelativeLayout keyboardLayout;
    public RelativeLayout editTextAreaLayout;
    public EditText medianeditText;
    /**
     * The fourth answer vertex, (8, 18) on the graph, where ordinate 18 meets the ogive. Instance
     * initializers run in textual order, so this declaration must stay below BLOCK_SIZE.
     */
    public final int[] step5LineCutPoint = {BLOCK_SIZE * 4, BLOCK_SIZE * 5};

    public RelativeLayout bargraphLayout;
    public final int TEXT_SIZE = ResourceUtil.getDpAsPixelX(18);
    public String finalAnsString = "Therefore, the median rate of inflation is 8%.";
    /**
     * evaluateLine fills these lists with line ids. closeRespAction deletes the lines in
     * incorrectLineList.
     */
    public ArrayList<Integer> correctLineList, incorrectLineList;

    /**
     * Colour of the two step-5 guide lines.
     */
    public int step5LineColor = Color.parseColor("#f3a420");
}
