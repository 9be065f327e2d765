/*
 * Runs a two-phase tally exercise on eight rows. Tapping a row's icon adds a tally mark and
 * tapping the row area removes its last mark, and a counter beside each row shows its total. In
 * the first phase the check button compares each row's mark count with ansArr. Once every row
 * matches, or once show-answers has drawn the expected marks, the screen slides into a second
 * phase: the learner types the mode on an in-layout keypad, and the check button compares it as a
 * string with modeAnswer. The graphClick and modeClick fields hold the current phase and decide
 * what the shared check and show-answer buttons do.
 */
package com.bradenor.dalbetro.interaction.g07.s01.l03.t01.sc28;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Holds the inflated layout as its only child and looks up every widget from that tree by id; the
 * public widget fields stay null until the constructor has run declareParams.
 */
@SuppressLint("ViewConstructor")
public class CustomView extends DisposableRelativeLayout {

    /**
     * Tappable icon for each row, indexed 0 to 7 in step with contentLayouts, txtVwSum and sumArr;
     * a tap adds a mark to that row.
     */
    public ImageView[] imgVwIcon;
    public LayoutViewFactory canvasObj;
    public DrawUtils mathUtilObj;
    /**
     * Holds the drawn marks of each row; evaluateResponse compares each one's child count with
     * ansArr.
     */
    public RelativeLayout[] contentLayouts;
    /**
     * Stroke colour used for every tally mark insertMarker draws.
     */
    public int lineColor;

    public int highltColor;

    public TextView[] txtVwSum;
    public TextView imgVwCheck, txtVwReset, txtVwShowAns, txtVwInst;
    /**
     * Mark count shown for each row, kept in step with txtVwSum by insertLine and
     * contentLayoutRemoval and set back to zero by resetScreen.
     */
    public int[] sumArr;

    public Context ctx;
    public String headerText;
    public String statsnumber;
    public String modeAnswer;
    public TextView dataValueText, result, resultArrow;

    public RelativeLayout resultBack;

    public int tapColor;
    public LinearLayout bottomPanel;
    public LinearLayout verticalOuterLayout;
    public ScrollView verticalScrollview;

    /**
     * Phase flags. graphClick is true while rows are being marked; evaluateResponse and
     * generateShowAns turn it off and turn modeClick on, after which the check button calls
     * evaluateMode.
     */
    public boolean graphClick = true, modeClick = false;

    /**
     * Set after show-answers in the row phase so that the answer marks are drawn only once.
     */
    public boolean isShowAns;

    /**
     * Values written into the table labels, one per belowTableIds entry, so at most eight.
     */
    public int[] numbers;
    /**
     * Expected mark count for each row; evaluateResponse reads eight entries and generateShowAns
     * indexes the eight rows by it, so it must hold exactly eight counts.
     */
    public int[] ansArr;
    public String quesTxt;
    /**
     * The answer field for the mode phase; the touch listener in declareParams reassigns it to
     * whichever field was touched.
     */
    public EditText modeValue;
    /**
     * Keypad views in keyboardId order: digits 0 to 9, then dot, minus and delete.
     */
    public TextView[] keboard_key;

    public AnimationHelper viewAnimation = new AnimationHelper();

    @SuppressLint({"CutPasteId", "ClickableViewAccessibility"})
    public CustomView(final Context context, String headerText, String statsnumber, int[] numbers, int[] ansArr, String quesTxt, String modeAnswer) {

        // The fields are assigned before declareParams because it reads numbers, headerText,
        // statsnumber and quesTxt. animateScreen runs after declareParams because it fades
        // imgVwCheck, which declareParams looks up.
        super(context);

        // The layout is inflated with no parent and its root added as this view's child, so every
        // later findViewById searches that tree.
        View v = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.cbse_g07_s01_l03_t01_sc28, null);
        this.addView((RelativeLayout) v);

        ResourceUtil.forceGcAndNotify();

        this.ctx = context;
        this.statsnumber = statsnumber;
        this.numbers = numbers;
        this.ansArr = ansArr;
        this.quesTxt = quesTxt;
        this.headerText = headerText;
        this.modeAnswer = modeAnswer;

        declareParams();
        animateScreen();

        // Registers the screen-destroy callback that releases the media player.
        disposeMediaPlayer();

        // Only showMode uses the scroll view, and it does so in a delayed runnable, long after
        // these lookups.
        verticalOuterLayout = (LinearLayout) findViewById(R.id.vertical_outer_layout_id);
        verticalScrollview = (ScrollView) findViewById(R.id.verticalScrollView);
    }

    @SuppressWarnings("deprecation")
    private void animateScreen() {
        // Staggered entrance: both slides use duration 450; the top panel starts at offset 500 and
        // the image at 900 (500 + 400); the graph area and the check button then fade alpha from 0
        // to 1.
        int dur = 450;
        int offset = 500;
        AppUtils.slideFadeViewDp(findViewById(R.id.topPanel), 0, 1, 0, -90, 0, 0, dur, offset, false);
        offset += 400;
        AppUtils.slideFadeViewDp(findViewById(R.id.imageView1), 0, 1, 0, 0, 0, 0, dur, offset, false);
        AppUtils.fadeView(findViewById(R.id.graphLayout), 0, 1, 500, 1000);
        AppUtils.fadeView(imgVwCheck, 0, 1, 500, 1000);
    }

    /**
     * Undoes one mark in row id by dropping the row's last child and decrementing its count. On an
     * empty row the count is left alone, so it never goes below zero. Either way the container is
     * reset to white, which clears any correct or incorrect fill.
     */
    private void contentLayoutRemoval(int id) {
        if (contentLayouts[id].getChildCount() > 0) {
            contentLayouts[id].removeViewAt(contentLayouts[id].getChildCount() - 1);
            sumArr[id]--;
            txtVwSum[id].setText(String.valueOf(sumArr[id]));
        }
        ((View) contentLayouts[id].getParent()).setBackgroundColor(Color.WHITE);
    }

    @SuppressWarnings("deprecation")
    private void declareParams() {
        // The sum, icon and content id arrays are parallel, so index i of each refers to the same
        // row.
        final int[] txtVwSumIds = {R.id.textViewSum1, R.id.textViewSum2,
                R.id.textViewSum3, R.id.textViewSum4, R.id.textViewSum5,
                R.id.textViewSum6, R.id.textViewSum7, R.id.textViewSum8};

        int[] imgVwIconIds = {R.id.imageViewIcon1, R.id.imageViewIcon2,
                R.id.imageViewIcon3, R.id.imageViewIcon4, R.id.imageViewIcon5,
                R.id.imageViewIcon6, R.id.imageViewIcon7, R.id.imageViewIcon8};

        int[] contentLayoutIds = {R.id.contentLayout1, R.id.contentLayout2,
                R.id.contentLayout3, R.id.contentLayout4, R.id.contentLayout5,
                R.id.contentLayout6, R.id.contentLayout7, R.id.contentLayout8};

        int[] belowTableIds = {R.id.textViewTable21, R.id.textViewTable31, R.id.textViewTable41, R.id.textViewTable51, R.id.textViewTable61, R.id.textViewTable71, R.id.textViewTable81, R.id.textViewTable91};

        // Index 12 is the delete key, which gets the custom font next.
        final int[] keyboardId = {R.id.textView0, R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5, R.id.textView6, R.id.textView7, R.id.textView8, R.id.textView9, R.id.textViewDot, R.id.textViewMinus, R.id.textViewDel};

        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "font/desyrel.ttf");

        // The array is filled in the loop near the end of this method; the modeValue touch
        // listener reads it only on a later touch, after that loop has run.
        keboard_key = new TextView[keyboardId.length];

        result = (TextView) findViewById(R.id.result);

        TextView del = (TextView) findViewById(keyboardId[12]);
        del.setTypeface(font);

        ResourceUtil.setBackgroundCompat(findViewById(R.id.keyboardLayout), ResourceUtil.createColorStateDrawable("#f5f5f5", "#f5f5f5", 5));

        canvasObj = LayoutViewFactory.getInstance(ctx);
        mathUtilObj = DrawUtils.getInstance();

        // Writes numbers[i] into the i-th table label; a numbers array longer than eight would run
        // past belowTableIds.
        for (int i = 0; i < numbers.length; i++) {
            ((TextView) findViewById(belowTableIds[i])).setText(ViewHelper.newBuilderWithString("").append(numbers[i]).toString());
        }

        modeValue = (EditText) findViewById(R.id.modeValue);
        // TYPE_NULL gives the field no editable type for input methods, and the raw type then
        // restores the text class, so entry goes through the keypad views below.
        modeValue.setInputType(InputType.TYPE_NULL);
        modeValue.setRawInputType(InputType.TYPE_CLASS_TEXT);
        modeValue.requestFocus();

        // Returning true consumes the touch, so the field's own touch handling does not run.
        // Instead, the listener outlines the field's parent in blue, focuses the field and rebinds
        // every keypad key to a new KeyboardClass that targets it.
        modeValue.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                ResourceUtil.setBackgroundCompat((View) v.getParent(), ResourceUtil.createColorStateDrawable("#03649c", "#03649c", 2));
                modeValue = (EditText) v;
                modeValue.requestFocus();
                modeValue.setCursorVisible(true);
                modeValue.setFocusable(true);

                for (int i = 0; i < keyboardId.length; i++) {
                    keboard_key[i].setOnTouchListener(new KeyboardClass(keboard_key, modeValue, ctx));
                }
                return true;
            }
        });

        bottomPanel = (LinearLayout) findViewById(R.id.bottomPanel);
        dataValueText = (TextView) findViewById(R.id.dataValueText);

        TextView tabletTxt = (TextView) findViewById(R.id.TextView01);

        resultBack = (RelativeLayout) findViewById(R.id.resultBack);
        resultArrow = (TextView) findViewById(R.id.resultArrow);

        tabletTxt.setText(headerText);
        dataValueText.setText(statsnumber);

        // Every row starts with zero marks and its counter showing 0.
        sumArr = new int[8];
        txtVwSum = new TextView[txtVwSumIds.length];
        imgVwIcon = new ImageView[imgVwIconIds.length];
        contentLayouts = new RelativeLayout[contentLayoutIds.length];

        for (int i = 0; i < txtVwSumIds.length; i++) {
            txtVwSum[i] = (TextView) findViewById(txtVwSumIds[i]);
            imgVwIcon[i] = (ImageView) findViewById(imgVwIconIds[i]);
            contentLayouts[i] = (RelativeLayout) findViewById(contentLayoutIds[i]);
            sumArr[i] = 0;
            txtVwSum[i].setText("0");
        }

        imgVwCheck = (TextView) findViewById(R.id.imageViewCheck);
        txtVwReset = (TextView) findViewById(R.id.textViewReset);
        txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);

        TextView tv = (TextView) findViewById(R.id.textViewQuesTxt);
        tv.setText(quesTxt);

        lineColor = ctx.getResources().getColor(R.color.l05_textcolor);
        highltColor = ctx.getResources().getColor(R.color.l03_hlcolor);
        tapColor = ctx.getResources().getColor(R.color.l03_tapColor);

        // Reset starts disabled and half transparent; evaluateResponse enables it when any row is
        // wrong.
        txtVwReset.setEnabled(false);
        txtVwReset.setAlpha(.5f);

        isShowAns = false;

        // The keypad is bound to modeValue from the start, before any touch on the field.
        for (int i = 0; i < keyboardId.length; i++) {
            keboard_key[i] = (TextView) findViewById(keyboardId[i]);
            keboard_key[i].setOnTouchListener(new KeyboardClass(keboard_key, modeValue, ctx));
        }

        ResourceUtil.setBackgroundCompat(imgVwCheck, ResourceUtil.createColorStateDrawable("#8C9EFF", "#FF9800", 90));
        ResourceUtil.setBackgroundCompat(txtVwReset, ResourceUtil.createColorStateDrawable("#8C9EFF", "#FFFFFF", 90));
        ResourceUtil.setBackgroundCompat(txtVwShowAns, ResourceUtil.createColorStateDrawable("#8C9EFF", "#FFFFFF", 90));

        // Row and tool click listeners are attached only in this completion callback, so no row or
        // tool button responds until the intro audio has finished.
        ResourceUtil.playAudio("cbse_g07_s01_l03_t01_sc28", new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                for (int i = 0; i < txtVwSumIds.length; i++) {
                    imgVwIcon[i].setOnClickListener(new IconsTouchListener());
                    contentLayouts[i].setOnClickListener(new IconsTouchListener());
                }
                imgVwCheck.setOnClickListener(new ToolsTouchListener());
                txtVwReset.setOnClickListener(new ToolsTouchListener());
                txtVwShowAns.setOnClickListener(new ToolsTouchListener());
            }
        });
    }

    /**
     * evaluateMode later registers another destroy callback, which also clears this view's
     * animation.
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
     * Toggles every row's icon and row area together.
     */
    private void enableDisableIcons(boolean en) {
        for (int i = 0; i < imgVwIcon.length; i++) {
            imgVwIcon[i].setEnabled(en);
            contentLayouts[i].setEnabled(en);
        }
    }

    /**
     * Sets the enabled state of one row's icon and gives that row's area a new IconsTouchListener.
     */
    private void enableDisableRowIcons(boolean en, int rowNo) {
        imgVwIcon[rowNo].setEnabled(en);
        contentLayouts[rowNo].setOnClickListener(new IconsTouchListener());
    }

    /**
     * Each row turns green when its child count equals ansArr[i] and red otherwise; for example,
     * with ansArr[0] = 3, three marks in row 0 is correct and four is not. If any row is wrong,
     * reset is enabled at full opacity. If all eight match, then after 1000 ms the phase flags
     * switch and showMode opens the mode question. The calling listener then disables all rows
     * either way.
     */
    @SuppressLint("NewApi")
    private void evaluateResponse() {
        boolean incorrect = false;

        for (int i = 0; i < contentLayouts.length; i++) {
            if (contentLayouts[i].getChildCount() == ansArr[i]) {
                enableDisableRowIcons(false, i);
                View parent = ((View) contentLayouts[i].getParent());
                ViewHelper.setViewBackgroundFromResource(ctx, R.color.l05_correctfill, parent);
            } else {
                View parent = ((View) contentLayouts[i].getParent());
                ViewHelper.setViewBackgroundFromResource(ctx, R.color.l05_incorrectfill, parent);
                incorrect = true;
            }
        }
        if (incorrect) {
            txtVwReset.setAlpha(1f);
            txtVwReset.setEnabled(true);
        } else {
            postThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    txtVwReset.setEnabled(false);
                    graphClick = false;
                    modeClick = true;
                    showMode();
                }
            }, 1000);
        }
    }

    /**
     * Replaces each row's marks with exactly ansArr[i] marks, numbered 1 to ansArr[i] so that
     * insertMarker turns the 5th and 10th into diagonals. It sets each counter to the expected
     * value, switches the phase flags and opens the mode question after 1000 ms.
     */
    private void generateShowAns() {

        ResourceUtil.setBackgroundCompat(imgVwCheck, ResourceUtil.createColorStateDrawable("#8C9EFF", "#FF9800", 180));

        txtVwReset.setEnabled(false);
        graphClick = false;
        modeClick = true;
        for (int i = 0; i < ansArr.length; i++) {
            contentLayouts[i].removeAllViews();
            for (int j = 0; j < ansArr[i]; j++) {
                insertMarker(contentLayouts[i], (j + 1));
            }

            View parent = ((View) contentLayouts[i].getParent());
            ViewHelper.setViewBackgroundFromResource(ctx, R.color.lttheme_textbg, parent);
            txtVwSum[i].setText(String.valueOf(ansArr[i]));
        }


        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                showMode();
            }
        }, 1000);
    }

    /**
     * Adds one mark to row id. It moves the highlight image to y = (id + 1) × 50 dp in pixels + 8
     * (row 0 sits at 50 dp + 8 px) and fades it out, swaps the icon images and plays a sound.
     */
    private void insertLine(int id, View v) {
        ImageView highlightIcon = (ImageView) findViewById(R.id.imageViewIconHl);
        highlightIcon.setY((id + 1) * ResourceUtil.getPixelsForDpX(50) + 8);
        ((ImageView) v).setImageBitmap(ResourceUtil
                .getPngBitmap("t1_15_01"));

        ResourceUtil.playAudio("cbse_g08_s01_l05_sfx_01");

        imgVwIcon[id].setImageBitmap(ResourceUtil
                .getPngBitmap("t1_15_01"));
        // A mark is added only while the row holds fewer than ten children, which caps the row at
        // ten.
        if (contentLayouts[id].getChildCount() < 10) {
            sumArr[id]++;
            txtVwSum[id].setText(String.valueOf(sumArr[id]));
            // Passes the new count as the mark's position, so counts 5 and 10 draw diagonals.
            insertMarker(contentLayouts[id], sumArr[id]);
        }

        AppUtils.fadeView(highlightIcon, 1, 0, 300, 0);

        ((View) contentLayouts[id].getParent()).setBackgroundColor(Color.WHITE);
    }

    // Tally mark: a vertical stroke, or for the 5th and 10th a diagonal across the preceding four.
    private void insertMarker(RelativeLayout parentLayout, int id) {
        // Worked numbers with spacing 8 and height 32: mark 3 is a vertical line at x = 26 (3 × 8
        // + 2) from y 0 to 32. Mark 5 runs from (10, 0) to (34, 32), crossing marks 1 to 4 at x 10
        // to 34. Mark 10 runs from (50, 0) to (74, 32), crossing marks 6 to 9.
        int spacing = 8;
        int startX;
        int heightY = 32;

        if (id != 5 && id != 10) {
            startX = id * spacing;
        } else {
            startX = (id == 5) ? spacing : spacing * 6;
        }

        int endX;
        if (id != 5 && id != 10) {
            endX = (id) * spacing;
        } else {
            endX = (id == 5) ? spacing + (spacing * 3) : spacing * 9;
        }

        // Two points, top then bottom; the + 2 shifts every mark away from the left edge.
        int[][] startEnd = {{startX + 2, 0}, {endX + 2, heightY}};

        canvasObj.addLine(ctx, parentLayout, startEnd, lineColor, 2);
    }

    /**
     * Returns the row phase to its starting state: default button backgrounds, every row cleared
     * to white with a count of zero, reset disabled and faded, and the icons and check button
     * enabled. It leaves graphClick, modeClick and isShowAns unchanged.
     */
    private void resetScreen() {

        ResourceUtil.setBackgroundCompat(imgVwCheck, ResourceUtil.createColorStateDrawable("#8C9EFF", "#FF9800", 90));
        ResourceUtil.setBackgroundCompat(txtVwReset, ResourceUtil.createColorStateDrawable("#8C9EFF", "#FFFFFF", 90));
        ResourceUtil.setBackgroundCompat(txtVwShowAns, ResourceUtil.createColorStateDrawable("#8C9EFF", "#FFFFFF", 90));

        for (int i = 0; i < contentLayouts.length; i++) {
            ((View) contentLayouts[i].getParent()).setBackgroundColor(Color.WHITE);
            contentLayouts[i].removeAllViews();
            sumArr[i] = 0;
            txtVwSum[i].setText("0");
        }
        txtVwReset.setEnabled(false);
        txtVwReset.setAlpha(.5f);

        enableDisableIcons(true);
        imgVwCheck.setEnabled(true);
    }

    /**
     * Opens the mode question. It reapplies the input-type pair and enables check and
     * show-answers, then shows modeLayout. It fades reset out, moves answersLayout down by 200 dp
     * (translationY 0 to 200) and fades modeLayout in. After 1000 ms it scrolls to the bottom and
     * hides reset.
     */
    @SuppressWarnings("deprecation")
    private void showMode() {
        modeValue.setInputType(InputType.TYPE_NULL);
        modeValue.setRawInputType(InputType.TYPE_CLASS_TEXT);
        modeValue.setTextIsSelectable(true);
        txtVwShowAns.setEnabled(true);
        imgVwCheck.setEnabled(true);

        findViewById(R.id.modeLayout).setVisibility(View.VISIBLE);
        viewAnimation.animateAlpha(txtVwReset, 1, 0, 500, 500);
        viewAnimation.animateFloatProperty(findViewById(R.id.answersLayout), 0, ResourceUtil.getDpAsPixelX(200), "translationY", 500, 1200);
        viewAnimation.animateAlpha(findViewById(R.id.modeLayout), 0, 1, 1000, 1700);

        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                verticalScrollview.fullScroll(View.FOCUS_DOWN);
                txtVwReset.clearAnimation();
                txtVwReset.setVisibility(View.INVISIBLE);
            }
        }, 1000);
    }

    /**
     * Serves all sixteen row views from one class; the clicked view's id selects row index 0 to 7.
     * Row areas remove a mark, icons add one, and other ids are ignored.
     */
    class IconsTouchListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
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
            }
        }
    }

    /**
     * Routes the check, reset and show-answers buttons by the current phase flags.
     */
    class ToolsTouchListener implements OnClickListener {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.imageViewCheck:
                    // Row phase: check is disabled before evaluating and every row is locked
                    // afterwards; the early return leaves reset visible so that a wrong answer can
                    // be reset.
                    if (graphClick) {
                        imgVwCheck.setEnabled(false);
                        evaluateResponse();
                        enableDisableIcons(false);
                        return;
                    } else if (modeClick) {
                        evaluateMode();
                    } else {
                        return;
                    }

                    txtVwReset.setVisibility(View.INVISIBLE);
                    break;

                case R.id.textViewReset:
                    resetScreen();
                    break;

                // In the row phase, the answers are drawn once (guarded by isShowAns) and the rows
                // and check button are locked; in the mode phase, the mode answer is filled in.
                case R.id.textViewShowAns:
                    if (graphClick) {
                        txtVwShowAns.setEnabled(false);

                        if (!isShowAns) {
                            generateShowAns();
                        }
                        enableDisableIcons(false);
                        imgVwCheck.setEnabled(false);
                        isShowAns = true;
                    } else {
                        showAnswerMode();
                        txtVwReset.setVisibility(View.INVISIBLE);
                    }
                default:
                    break;
            }
        }
    }

    /**
     * Set true once showAnswerMode has filled in the answer.
     */
    public boolean showedAnswer = false;

    /**
     * Sets every keypad key's enabled state and rebinds each key to a new KeyboardClass for the
     * current modeValue, so the keys follow whichever field was last touched.
     */
    public void disableEnableKeyBoard(boolean val) {
        for (int i = 0; i < keboard_key.length; i++) {
            String log = "value: " + val;
            keboard_key[i].setEnabled(val);
            keboard_key[i].setOnTouchListener(new KeyboardClass(keboard_key, modeValue,
                    ctx));
        }
    }

    /**
     * Compares the typed text with modeAnswer by exact string equality, so for example "7" and
     * "7.0" differ. On a match it shows the conclusion with the answer, turns the field and result
     * green, fades the keypad and answers away, and locks the field and keypad. On a mismatch it
     * shows the feedback panel with the hint in red and locks the check button, field and keypad
     * until that panel is tapped.
     */
    public void evaluateMode() {
        txtVwShowAns.setEnabled(true);
        imgVwCheck.setEnabled(true);
        if (modeValue.getText().toString().equals(modeAnswer)) {
            ((TextView) findViewById(R.id.result)).setTextColor(Color.WHITE);
            viewAnimation.animateAlpha(findViewById(R.id.modeAnswer), 0, 1,
                    500, 500);
            ((TextView) findViewById(R.id.modeAnswer))
                    .setText(getContext().getString(
                            R.string.modeConclusion)
                            + modeAnswer);

            ResourceUtil.setBackgroundCompat(findViewById(R.id.modeValueBack), ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));
            ResourceUtil.setBackgroundCompat(resultBack, ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));

            viewAnimation.animateAlpha(findViewById(R.id.keypadCard), 1, 0,
                    500, 500);
            findViewById(R.id.answersLayout).clearAnimation();
            viewAnimation.animateAlpha(findViewById(R.id.answersLayout), 1, 0, 1000, 500);

            modeValue.setCursorVisible(false);
            modeValue.setFocusable(false);
            modeValue.setEnabled(false);
            disableEnableKeyBoard(false);
        } else {

            viewAnimation.animateAlpha(findViewById(R.id.feedback), 0, 1, 500, 500);
            ResourceUtil.setBackgroundCompat(findViewById(R.id.resultBack), ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));

            result.setTextColor(Color.WHITE);

            result.setText(getContext().getString(R.string.hintMode28));

            ResourceUtil.setBackgroundCompat(findViewById(R.id.modeValueBack), ResourceUtil.createColorStateDrawable("#E13400", "#E13400", 2));
            imgVwCheck.setEnabled(false);
            modeValue.setEnabled(false);
            disableEnableKeyBoard(false);

            // Tapping the feedback restores the grey outline, hides the panel (hideFeedback also
            // re-enables the keypad) and re-enables check and the field so the learner can try
            // again.
            findViewById(R.id.feedback).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {

                    ResourceUtil.setBackgroundCompat(findViewById(R.id.modeValueBack), ResourceUtil.createColorStateDrawable("#BDBDBD", "#BDBDBD", 2));
                    hideFeedback((RelativeLayout) findViewById(R.id.feedback));
                    imgVwCheck.setEnabled(true);
                    modeValue.setEnabled(true);
                }
            });

        }
        // Registers a destroy callback that also clears this view's animation.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                CustomView.this.clearAnimation();
                ResourceUtil.releaseMediaPlayer();
            }
        });
    }

    /**
     * Hides the feedback panel and re-enables show-answers, check and the keypad; both the
     * feedback tap and showAnswerMode use it.
     */
    public void hideFeedback(RelativeLayout feedback) {
        disposeAll();
        feedback.clearAnimation();
        feedback.setVisibility(View.INVISIBLE);
        txtVwShowAns.setEnabled(true);
        imgVwCheck.setEnabled(true);
        disableEnableKeyBoard(true);
    }

    /**
     * Reveals the mode answer. hideFeedback runs first and re-enables the buttons and keypad, so
     * the disables that follow must come after it. The method then writes modeAnswer into the
     * field, shows the conclusion, turns the field green and fades the answers and keypad out.
     */
    @SuppressLint("SetTextI18n")
    public void showAnswerMode() {

        hideFeedback((RelativeLayout) findViewById(R.id.feedback));
        txtVwShowAns.setEnabled(false);
        imgVwCheck.setEnabled(false);

        showedAnswer = true;
        modeValue.setText(modeAnswer);

        viewAnimation.animateAlpha(findViewById(R.id.modeAnswer), 0, 1, 500, 500);
        ViewHelper.appendStringAndSetText(new StringBuilder().append(getContext().getString(
                R.string.modeConclusion)), modeAnswer, ((TextView) findViewById(R.id.modeAnswer)));

        for (int i = 0; i < keboard_key.length; i++) {
            keboard_key[i].setEnabled(false);
        }

        ResourceUtil.setBackgroundCompat(findViewById(R.id.modeValueBack), ResourceUtil.createColorStateDrawable("#00B44B", "#00B44B", 2));
        viewAnimation.animateAlpha(findViewById(R.id.answersLayout), 1, 0, 500, 500);
        viewAnimation.animateAlpha(findViewById(R.id.keypadCard), 1, 0,
                500, 500);
        modeValue.setCursorVisible(false);
        modeValue.setFocusable(false);
        disableEnableKeyBoard(false);

    }

}
