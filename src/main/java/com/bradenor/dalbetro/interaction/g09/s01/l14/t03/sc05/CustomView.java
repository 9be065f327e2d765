/*
 * Runs a four-step exercise that computes the mean of ten fixed observations. The steps are: tally
 * how often each value occurs, enter each value times its frequency, enter the count and the
 * total, then divide. currentStep tracks the furthest step reached, and each generateStepN sets it
 * and reveals that step's inputs. Each evaluate method compares entries with hard-coded answers,
 * colours them, and when every entry is right hides the bottom buttons and shows Next, or View
 * Solution after step 4. Input comes from an on-screen keypad that writes into whichever EditText
 * modEditText points to, and the soft keyboard is hidden on touch. Finished steps are frozen as
 * bitmap snapshots that the step-number buttons switch between and that generateSolution finally
 * stacks into the solution panel.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l14.t03.sc05;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.store.AppUtils;
import app.ui.draw.LayoutViewFactory;
import app.ui.draw.DrawUtils;
import app.ui.draw.TouchFeedbackListener;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * View that owns every widget of the exercise; its state lives in fields shared with the inner
 * listener classes, so listeners and step methods read and change the same counters.
 */
public class CustomView extends DisposableRelativeLayout {
    public RelativeLayout rootContainer;
    public Context ctx;
    public DrawUtils mathUtilObj;
    public LayoutViewFactory canvasObj;


    /**
     * Stroke width of 2 dp in pixels, used for each tally mark line.
     */
    public final int STROKESIZE = ResourceUtil
            .getDpAsPixelX(2);

    public LinearLayout bottomBtnsLayout, stepLayout, layoutStep4;
    public RelativeLayout buttonsPanel, keypadLayout;
    public ImageView imgVwBkSp, imgVwNext, imgVwViewSol;
    public ImageView[] imgVwSnapShots, imgVwIcon;
    public TextView txtVwStepHeader, txtVwShowAns, txtVwCheck, txtVwOutputStep4;
    public TextView[] txtVwStepNo, txtVwTable, txtVwSum;
    public TextView[] keypadTxtVw;

    /**
     * modEditText is the field the keypad writes to; it stays null until step 2 selects one, which
     * makes key presses no-ops. edtTxtCol5, edtTxtStep3 and edtTxtStep4 hold the input fields of
     * steps 2, 3 and 4.
     */
    public EditText modEditText, edtTxtStep3[], edtTxtCol5[], edtTxtStep4[];
    /**
     * cursorPos is the insertion index into modEditText. prevStep is -1 right after a step starts
     * and otherwise the step last shown. currentStep is the furthest step reached (1 to 4),
     * curViewStep the step on screen, and val1 is 1 dp in pixels, set in generateStep1 and reused
     * as a margin later.
     */
    public int cursorPos, prevStep, currentStep, curViewStep,
            edtTxtDefColor, edtTxtHlColor, incorectColor, val1;
    public String modStr;

    /**
     * Per tally row: contentLayouts hold the drawn marks, ansArr the expected counts, sumArr the
     * counts drawn, and respArr whether the last check found the row right.
     */
    public RelativeLayout[] contentLayouts;
    public int[] ansArr, sumArr;
    public boolean[] respArr;

    public CustomView(Context context) {
        super(context);
        // Inflates the screen layout and attaches it, so every findViewById below searches that
        // tree.
        rootContainer = (RelativeLayout) ((LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g09_s01_l14_t03_sc04, null);
        this.addView(rootContainer);
        ResourceUtil.forceGcAndNotify();

        ctx = context;
        // Order matters: declareParams looks up keypadLayout and the step header that initKeypad
        // and generateStep1 use, and initKeypad builds keypadTxtVw before any step enables it.
        declareParams();
        initKeypad();
        generateStep1();
    }


    /**
     * Looks up shared views, writes the question text and data, wires the step-number buttons and
     * the Next, View Solution, Show Answer and Check controls, and sets the starting cursor and
     * prevStep.
     */
    private void declareParams() {
        canvasObj = LayoutViewFactory.getInstance(ctx);
        mathUtilObj = DrawUtils.getInstance();

        stepLayout = (LinearLayout) findViewById(R.id.stepLayout);
        keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
        buttonsPanel = (RelativeLayout) findViewById(R.id.buttonsPanel);
        bottomBtnsLayout = (LinearLayout) findViewById(R.id.bottomButtonsLayout);
        layoutStep4 = (LinearLayout) findViewById(R.id.layoutStep4);
        // Four snapshot images, one per step, each later filled by copyViewToImage with a frozen
        // copy of a finished step.
        int[] snapShotsId = {R.id.snapshotStep1,
                R.id.snapshotStep2, R.id.snapshotStep3, R.id.snapshotStep4};

        imgVwSnapShots = new ImageView[snapShotsId.length];
        for (int i = 0; i < imgVwSnapShots.length; i++) {
            imgVwSnapShots[i] = (ImageView) findViewById(snapShotsId[i]);
        }

        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewQues),
                "Compute the mean of the observations.", 22, 'R', false);

        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewData),
                "Data: ", 22, 'B', false);

        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewQuesData),
                "50, 55, 50, 55, 30, 45, 50, 50, 50, 45", 22, 'R', true);

        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewStep),
                "STEPS:", 24, 'R', false);

        int[] stepNoId = {R.id.textViewStep1, R.id.textViewStep2,
                R.id.textViewStep3, R.id.textViewStep4};
        txtVwStepNo = new TextView[stepNoId.length];
        for (int i = 0; i < stepNoId.length; i++) {
            txtVwStepNo[i] = (TextView) findViewById(stepNoId[i]);
            mathUtilObj.applyFontToView(ctx,
                    txtVwStepNo[i], String.valueOf((i + 1)), 20, 'R', true);
            txtVwStepNo[i]
                    .setOnClickListener(new ToolsClickListener());
            txtVwStepNo[i]
                    .setOnTouchListener(new ToolsTouchEffectListener());
            // Only step 1's number shows at start; Next reveals each later one as it is reached.
            if (i > 0) {
                txtVwStepNo[i].setVisibility(View.INVISIBLE);
            }
        }

        cursorPos = 0;
        // -1 marks that no step-number navigation has happened yet in the current step.
        prevStep = -1;

        txtVwStepHeader = (TextView) findViewById(R.id.textViewHeaderStep1);
        txtVwCheck = (TextView) findViewById(R.id.textViewCheck);
        txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);
        imgVwNext = (ImageView) findViewById(R.id.imageViewNext);
        imgVwNext.setOnClickListener(new ToolsClickListener());
        imgVwNext.setOnTouchListener(new ToolsTouchEffectListener());

        imgVwViewSol = (ImageView) findViewById(R.id.imageViewViewSol);
        imgVwViewSol.setOnClickListener(new ToolsClickListener());
        imgVwViewSol.setOnTouchListener(new ToolsTouchEffectListener());

        incorectColor = ContextCompat
                .getColor(ctx, R.color.incorrect_color);

        int strokeWidth = ResourceUtil
                .getDpAsPixelX(1);
        int radius = ResourceUtil
                .getDpAsPixelX(16);

        // Looks up txtVwShowAns and txtVwCheck again by the same ids, now adding touch feedback
        // and the tools click handler.
        txtVwShowAns = defineAndSetTVListener(R.id.textViewShowAns, 1,
                false);
        mathUtilObj.setStrokedBackground(txtVwShowAns, Color.WHITE, Color.parseColor("#D4D4D4"), strokeWidth, radius);

        txtVwCheck = defineAndSetTVListener(R.id.textViewCheck, 7,
                false);
        mathUtilObj.setRoundedBackground(txtVwCheck, Color.parseColor("#FF5722"), radius);

        ResourceUtil.playAudio("cbse_g09_s01_l14_t03_sc02");

    }


    /**
     * Finds an ImageView, adds touch feedback with the given tag, and routes clicks to the keypad
     * handler when isKey is true, else to the tools handler; here it is used only for the
     * backspace key.
     */
    private ImageView defineAndSetIVListener(int resId, int tag,
                                             boolean isKey) {
        ImageView imgVw;

        imgVw = (ImageView) findViewById(resId);
        ViewHelper.setTouchFeedback(tag, imgVw);
        imgVw.setOnClickListener(isKey ? new KeypadClickListener()
                : new ToolsClickListener());

        return imgVw;
    }

    /**
     * TextView counterpart of defineAndSetIVListener, used for the keypad digits and the Show
     * Answer and Check buttons.
     */
    private TextView defineAndSetTVListener(int resId, int tagVal,
                                            boolean isKey) {
        TextView txtVw;

        txtVw = (TextView) findViewById(resId);
        txtVw.setOnTouchListener(new TouchFeedbackListener(tagVal));
        txtVw.setOnClickListener(isKey ? new KeypadClickListener()
                : new ToolsClickListener());

        return txtVw;
    }

    /**
     * Sets every key to the given enabled state, but a key dimmed for the field (minus, or 0 while
     * it is empty) stays off. Callers that need key 0 off must disable it afterwards.
     */
    private void enableDisableKeypad(boolean enable) {
        // The panel alpha dims the keypad as a whole; it is separate from each key's own alpha,
        // which the loop below reads.
        keypadLayout.setAlpha(enable ? 1.0f : 0.4f);
        for (int i = 0; i < keypadTxtVw.length; i++) {
            keypadTxtVw[i].setEnabled(enable && keypadTxtVw[i].getAlpha() == 1f);
        }
    }

    /**
     * Evaluators call this with false once a step is solved, so the user can only move on with
     * Next, and Next turns the buttons back on.
     */
    private void enableDisablePageNo(boolean enable) {

        for (int i = 0; i < txtVwStepNo.length; i++) {
            txtVwStepNo[i].setEnabled(enable);
            txtVwStepNo[i].setAlpha(enable ? 1.0f : 0.4f);
        }
    }

    /**
     * Handles digit keys and backspace by editing modEditText at cursorPos through DrawUtils,
     * keeping modStr in step with the field's text.
     */
    class KeypadClickListener implements OnClickListener {

        @Override
        public void onClick(View view) {

            // Ignores input when no field is selected or when the selected field was locked as
            // correct by evaluateEditText.
            if (modEditText == null || !modEditText.isEnabled())
                return;
            if (view.getId() != R.id.imageViewBckSp) {

                String txt = modEditText.getText()
                        .toString();
                // Caps entries at three characters, or four if a decimal point is present; for
                // example, with "480" entered any further digit is dropped.
                int maxLen = (txt.contains(".")) ? 4 : 3;

                if (txt.length() < maxLen) {
                    cursorPos = mathUtilObj
                            .insertTextAt(
                                    modEditText,
                                    ((TextView) view).getText()
                                            .toString(),
                                    cursorPos);
                    modStr = modEditText.getText().toString();
                }

            } else {
                cursorPos = mathUtilObj.deleteCharAt(
                        modEditText, cursorPos);
                modStr = modEditText.getText().toString();
            }

            // Key 0 works only when the field already has text, so an answer cannot start with 0;
            // after backspacing "3" to empty, 0 is greyed again.
            keypadTxtVw[0]
                    .setEnabled(ViewHelper
                            .editTextLength(modEditText) > 0);
            keypadTxtVw[0]
                    .setAlpha(ViewHelper
                            .editTextLength(modEditText) > 0 ? 1.0f
                            : 0.4f);

        }
    }

    /**
     * Dispatches Next, Show Answer, Check and View Solution by view id; any other view reaching it
     * is a step-number button and falls to the default branch.
     */
    class ToolsClickListener implements OnClickListener {


        @Override
        public void onClick(View view) {

            switch (view.getId()) {

                case R.id.imageViewNext:

                    // Re-enables every step button, since the evaluator disabled them on success;
                    // the lines below then lock the newly reached step's own button.
                    enableDisablePageNo(true);

                    // Each generateStepN sets currentStep to N, so after this block currentStep is
                    // the new step.
                    if (currentStep == 1) {

                        generateStep2();

                    } else if (currentStep == 2) {

                        generateStep3();

                    } else if (currentStep == 3) {

                        generateStep4();

                    }

                    // Example: leaving step 1, generateStep2 sets currentStep to 2, so button
                    // index 1 appears and is disabled as the current one, while index 0 gets the
                    // past-step bitmap and becomes clickable.
                    txtVwStepNo[currentStep - 1]
                            .setVisibility(View.VISIBLE);
                    txtVwStepNo[currentStep - 2]
                            .setBackground(new BitmapDrawable(
                                    ctx.getResources(),
                                    ResourceUtil
                                            .getPngBitmap("t3_04_08")));
                    txtVwStepNo[currentStep - 2]
                            .setEnabled(true);
                    txtVwStepNo[currentStep - 1]
                            .setEnabled(false);
                    break;

                case R.id.textViewShowAns:

                    generateAns();
                    break;

                case R.id.textViewCheck:

                    // Check runs the evaluator for the furthest step; it can only be pressed while
                    // that step is shown, because the bottom buttons hide when an older step is
                    // viewed.
                    if (currentStep == 1) {
                        evaluateTallyMarks();
                    } else if (currentStep == 2) {
                        evaluateEdtTxtStep2();
                    } else if (currentStep == 3) {
                        evaluateEdtTxtStep3();
                    } else if (currentStep == 4) {
                        evaluateEdtTxtStep4();
                    }

                    break;

                case R.id.imageViewViewSol:

                    generateSolution();
                    break;

                default:

                    // On the first tap after a step starts, the view on screen is the live current
                    // step; after that it is whichever step was tapped last.
                    prevStep = ((prevStep == -1) ? currentStep : curViewStep);
                    // Restores the button of the step being left so it can be tapped again.
                    txtVwStepNo[prevStep - 1].setEnabled(true);
                    txtVwStepNo[prevStep - 1]
                            .setBackground(new BitmapDrawable(
                                    ctx.getResources(),
                                    ResourceUtil
                                            .getPngBitmap("t3_04_08")));

                    // Disables the tapped button so the step already shown cannot be selected
                    // again.
                    view.setEnabled(false);
                    view.setBackground(new BitmapDrawable(
                            ctx.getResources(),
                            ResourceUtil
                                    .getPngBitmap("t3_04_06")));

                    curViewStep = 1;

                    if (view == txtVwStepNo[0]) {
                        curViewStep = 1;
                    } else if (view == txtVwStepNo[1]) {
                        curViewStep = 2;
                    } else if (view == txtVwStepNo[2]) {
                        curViewStep = 3;
                    } else if (view == txtVwStepNo[3]) {
                        curViewStep = 4;
                    }

                    ViewHelper.newBuilderWithString("ToolsClickListener > prevStep : ")
                            .append(prevStep).append(" -- currentStep : ")
                            .append(currentStep).append(" -- curViewStep : ")
                            .append(curViewStep).toString();

                    // The live step is shown by stepLayout and older steps by their snapshot
                    // image; step 4 is always layoutStep4, since stepLayout is gone by then.
                    View prevView = (LinearLayout) findViewById(R.id.stepLayout);
                    View currentView = prevView;

                    // Example: at currentStep 3 with prevStep -1, tapping step 1 gives prevStep 3
                    // and curViewStep 1, so stepLayout hides and snapshot 0 shows. Tapping step 3
                    // next gives prevStep 1, hiding snapshot 0 and showing stepLayout.
                    prevView = (prevStep == currentStep) ? prevView
                            : imgVwSnapShots[prevStep - 1];
                    currentView = (curViewStep == currentStep) ? currentView
                            : imgVwSnapShots[curViewStep - 1];

                    prevView = (prevStep == 4) ? layoutStep4 : prevView;
                    currentView = (curViewStep == 4) ? layoutStep4
                            : currentView;

                    currentView.setVisibility(View.VISIBLE);
                    prevView.setVisibility(View.GONE);

                    // The keypad and the Check and Show Answer buttons work only while the live
                    // step is displayed; older steps are shown as images.
                    enableDisableKeypad(curViewStep == currentStep ? true
                            : false);
                    bottomBtnsLayout
                            .setVisibility(curViewStep == currentStep ? LinearLayout.VISIBLE
                                    : LinearLayout.GONE);
                    break;
            }

        }
    }

    /**
     * Gives press feedback by swapping bitmaps on DOWN and UP, and returns false so the click
     * listener still receives the click.
     */
    class ToolsTouchEffectListener implements OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent event) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                // Next and View Solution only change their image; any other view using this
                // listener is a step-number TextView, which gets a new text colour and background.
                if (view == imgVwNext) {
                    imgVwNext.setImageBitmap(ResourceUtil
                            .getPngBitmap("t3_04_14"));
                    return false;
                } else if (view == imgVwViewSol) {
                    imgVwViewSol.setImageBitmap(ResourceUtil
                            .getPngBitmap("t3_04_16"));
                    return false;
                }

                ((TextView) view).setTextColor(Color.parseColor("#388E3C"));
                view.setBackground(new BitmapDrawable(ctx.getResources(),
                        ResourceUtil.getPngBitmap("t3_04_07")));
            } else if (event.getAction() == MotionEvent.ACTION_UP) {

                if (view == imgVwNext) {
                    imgVwNext.setImageBitmap(ResourceUtil
                            .getPngBitmap("t3_04_13"));
                    return false;
                } else if (view == imgVwViewSol) {
                    imgVwViewSol.setImageBitmap(ResourceUtil
                            .getPngBitmap("t3_04_15"));
                    return false;
                }
                ((TextView) view).setTextColor(Color.WHITE);
                // Release restores the same background used for a selectable past step.
                view.setBackground(new BitmapDrawable(ctx.getResources(),
                        ResourceUtil.getPngBitmap("t3_04_08")));
            }
            return false;
        }
    }

    /**
     * Returns true for every event, so the gesture stays with this view and the row acts on
     * ACTION_UP. Android does not call a touch listener on a disabled view, which is how
     * enableDisableRowIcons locks solved rows.
     */
    class IconsTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent event) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                // Only the add icons get a pressed image; content layouts need nothing on DOWN but
                // still receive UP because DOWN was consumed.
                switch (view.getId()) {
                    case R.id.imageViewIcon1:
                    case R.id.imageViewIcon2:
                    case R.id.imageViewIcon3:
                    case R.id.imageViewIcon4:

                        ((ImageView) view)
                                .setImageBitmap(ResourceUtil
                                        .getPngBitmap("t1_02_06"));
                        break;
                }

            } else if (event.getAction() == MotionEvent.ACTION_UP) {

                switch (view.getId()) {

                    // An icon tap adds one mark to its row; a tap on a row's content area removes
                    // that row's last mark.
                    case R.id.imageViewIcon1:

                        insertLine(0, true);
                        break;

                    case R.id.imageViewIcon2:

                        insertLine(1, true);
                        break;

                    case R.id.imageViewIcon3:

                        insertLine(2, true);
                        break;

                    case R.id.imageViewIcon4:

                        insertLine(3, true);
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

                    default:
                        break;
                }
            }
            return true;
        }
    }

    /**
     * Builds keys 0 to 9 and minus, each 48 dp square with an 8 dp top margin from the fourth key
     * on, and leaves the whole keypad disabled until step 2.
     */
    private void initKeypad() {
        int numId[] = {R.id.textViewKey0, R.id.textViewKey1, R.id.textViewKey2, R.id.textViewKey3, R.id.textViewKey4,
                R.id.textViewKey5, R.id.textViewKey6, R.id.textViewKey7, R.id.textViewKey8, R.id.textViewKey9,
                R.id.textViewKeyMinus};
        String numTxt[] = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "-"};
        keypadTxtVw = new TextView[numId.length];
        int dp48 = ResourceUtil
                .getDpAsPixelX(48);
        int dp8 = ResourceUtil
                .getDpAsPixelX(8);

        LinearLayout.LayoutParams lp;
        for (int i = 0; i < numId.length; i++) {
            keypadTxtVw[i] = defineAndSetTVListener(
                    numId[i], 5, true);
            lp = new LinearLayout.LayoutParams(
                    dp48,
                    dp48);
            if (i > 2) {
                lp.setMargins(0, dp8, 0, 0);
            }
            keypadTxtVw[i].setLayoutParams(lp);
            mathUtilObj.applyFontToView(ctx,
                    keypadTxtVw[i], numTxt[i],
                    21, 'B', true);
            keypadTxtVw[i]
                    .setBackgroundResource(R.drawable.key_default);
            keypadTxtVw[i].setTextColor(Color.BLACK);
            // Key 0 and minus start disabled and dimmed; the dimmed alpha is what stops
            // enableDisableKeypad from enabling them.
            if (i == 0 || i == numId.length - 1) {
                keypadTxtVw[i].setEnabled(false);
                keypadTxtVw[i].setAlpha(0.4f);
            }
        }
        // Backspace is an image key routed to the same KeypadClickListener, which tells it apart
        // by id.
        imgVwBkSp = defineAndSetIVListener(
                R.id.imageViewBckSp, 5, true);
        enableDisableKeypad(false);

    }

    /**
     * Sets up the tally table: four rows for the values 30, 45, 50 and 55, each with an add icon,
     * a mark area and a count starting at 0.
     */
    private void generateStep1() {
        prevStep = -1;
        currentStep = 1;

        int[] tabValId = {R.id.textViewTable11, R.id.textViewTable21,
                R.id.textViewTable31, R.id.textViewTable41};
        int[] sumValId = {R.id.textViewSum1, R.id.textViewSum2,
                R.id.textViewSum3, R.id.textViewSum4};
        int[] iconId = {R.id.imageViewIcon1, R.id.imageViewIcon2,
                R.id.imageViewIcon3, R.id.imageViewIcon4};
        int[] contentId = {R.id.contentLayout1, R.id.contentLayout2,
                R.id.contentLayout3, R.id.contentLayout4};

        (findViewById(R.id.layoutColumn5)).setVisibility(View.GONE);

        int headerHeight = ResourceUtil
                .getDpAsPixelX(40);
        int rowHeight = ResourceUtil
                .getDpAsPixelX(48);
        int iconHeight = ResourceUtil
                .getDpAsPixelX(40);
        int iconMargin = ResourceUtil
                .getDpAsPixelX(4);
        val1 = ResourceUtil
                .getDpAsPixelX(1);

        int headerColor = ContextCompat
                .getColor(ctx, R.color.table_headercolor);

        String[] tabValTxt = {"30", "45", "50", "55"};
        // Expected tally per row, from the data: one 30, two 45s, five 50s and two 55s, ten
        // observations in all.
        ansArr = new int[]{1, 2, 5, 2};

        sumArr = new int[sumValId.length];
        respArr = new boolean[sumValId.length];

        txtVwSum = new TextView[sumValId.length];
        imgVwIcon = new ImageView[iconId.length];
        txtVwTable = new TextView[tabValId.length];
        contentLayouts = new RelativeLayout[contentId.length];

        for (int i = 0; i < sumValId.length; i++) {

            sumArr[i] = 0;
            respArr[i] = false;

            txtVwTable[i] = defineTableTxtVw(tabValId[i], rowHeight, Color.WHITE, Color.BLACK, true);
            txtVwSum[i] = defineTableTxtVw(sumValId[i], rowHeight, Color.WHITE, Color.BLACK, false);
            imgVwIcon[i] = (ImageView) findViewById(iconId[i]);
            // Each later icon sits 40 dp plus 9 dp below the one before, 49 dp per row, which
            // matches a 48 dp row plus its 1 dp bottom margin.
            imgVwIcon[i].setLayoutParams(retViewParams(iconHeight,
                    iconHeight, 0, i == 0 ? (headerHeight + iconMargin) : (iconMargin * 2 + val1), 0, 0));
            imgVwIcon[i].setImageBitmap(ResourceUtil
                    .getPngBitmap("t1_02_05"));
            imgVwIcon[i].setOnTouchListener(new IconsTouchListener());

            contentLayouts[i] = (RelativeLayout) findViewById(contentId[i]);
            contentLayouts[i].setOnTouchListener(new IconsTouchListener());

            mathUtilObj.applyFontToView(ctx,
                    txtVwTable[i], tabValTxt[i], 18, 'R',
                    false);
            mathUtilObj.applyFontToView(ctx,
                    txtVwSum[i], String.valueOf(sumArr[i]), 18, 'R',
                    false);

        }

        mathUtilObj.applyFontToView(ctx,
                txtVwStepHeader, "Step 1: Enter the frequency of each observation.", 18, 'B', false);

        TextView textViewHeader2 = (TextView) findViewById(R.id.textViewHeader2);
        textViewHeader2.setLayoutParams(retViewParams(-1,
                headerHeight, 0, val1, 0, 0));
        textViewHeader2.setBackgroundColor(headerColor);
        textViewHeader2.setTextColor(Color.WHITE);
        mathUtilObj.applyFontToView(ctx,
                textViewHeader2, "Tally Marks", 18, 'R', false);

        ImageView imgVwHeader = (ImageView) findViewById(R.id.imageViewHeader1);
        imgVwHeader.setLayoutParams(retViewParams(-1,
                headerHeight, 0, val1, 0, 0));
        imgVwHeader.setBackgroundColor(headerColor);
        imgVwHeader.setImageBitmap(ResourceUtil
                .getPngBitmap("t3_04_11"));
        imgVwHeader.setScaleType(ImageView.ScaleType.CENTER);

        imgVwHeader = (ImageView) findViewById(R.id.imageViewHeader3);
        imgVwHeader.setLayoutParams(retViewParams(-1,
                headerHeight, 0, val1, 0, 0));
        imgVwHeader.setBackgroundColor(headerColor);
        imgVwHeader.setImageBitmap(ResourceUtil
                .getPngBitmap("t3_04_12"));
        imgVwHeader.setScaleType(ImageView.ScaleType.CENTER);

    }

    /**
     * Freezes step 1 into the first snapshot, then swaps which table columns show and creates the
     * four product fields, focusing the first.
     */
    private void generateStep2() {
        prevStep = -1;
        currentStep = 2;
        // Runs before the column changes below, so the snapshot shows the finished tally table.
        mathUtilObj.copyViewToImage(stepLayout,
                imgVwSnapShots[0]);
        AppUtils.fadeView(imgVwSnapShots[0], 1, 0,
                300, 0);
        AppUtils.fadeView(stepLayout, 0, 1, 300, 0);
        AppUtils.fadeView(bottomBtnsLayout, 0, 1, 300,
                0);
        AppUtils.fadeView(imgVwNext, 1, 0, 300, 0);
        findViewById(R.id.layoutColumn2).setVisibility(
                View.GONE);
        findViewById(R.id.layoutColumn3).setVisibility(
                View.GONE);
        findViewById(R.id.layoutColumn5).setVisibility(
                View.VISIBLE);

        int headerHeight = ResourceUtil
                .getDpAsPixelX(40);
        int headerColor = ContextCompat
                .getColor(ctx, R.color.table_headercolor);

        txtVwStepHeader
                .setText("Step 2: Multiply each observation with its frequency and enter the product.");
        ImageView imgVwHeader = (ImageView) findViewById(R.id.imageViewHeader4);
        imgVwHeader.setLayoutParams(retViewParams(-1,
                headerHeight, 0, val1, 0, 0));
        imgVwHeader.setBackgroundColor(headerColor);
        imgVwHeader.setImageBitmap(ResourceUtil
                .getPngBitmap("t3_04_17"));
        imgVwHeader.setScaleType(ImageView.ScaleType.CENTER);

        // Both colours are set here, before initEditText, because initEditText and the edit-text
        // touch handler read them in steps 2 to 4.
        edtTxtDefColor = Color.parseColor("#A7A7A7");
        edtTxtHlColor = ContextCompat.getColor(
                ctx, R.color.highlight_color);
        int[] edtTxtId = {R.id.editTextRow1, R.id.editTextRow2, R.id.editTextRow3,
                R.id.editTextRow4};

        edtTxtCol5 = initEditText(edtTxtId);

        enableDisableKeypad(true);
        // The first field is empty, so key 0 is switched off again after the keypad is enabled.
        keypadTxtVw[0].setEnabled(false);
        keypadTxtVw[0].setAlpha(0.4f);
        setEnabledEditText(edtTxtCol5[0]);

    }

    /**
     * Expected products are value times frequency: 30x1=30, 45x2=90, 50x5=250 and 55x2=110. On
     * success the step is locked and snapshot 1 captures it for later viewing.
     */
    private void evaluateEdtTxtStep2() {
        String[] ansArr = {"30", "90", "250", "110"};

        if (evaluateEditText(edtTxtCol5, ansArr)) {
            enableDisablePageNo(false);
            enableDisableKeypad(false);
            AppUtils.fadeView(bottomBtnsLayout, 1, 0,
                    300, 0);
            AppUtils.fadeView(imgVwNext, 0, 1, 300, 0);
            mathUtilObj.copyViewToImage(stepLayout,
                    imgVwSnapShots[1]);
        }

    }

    /**
     * Reuses stepLayout: it reveals the two step-3 fields and equals signs and clears the product
     * fields' backgrounds, replacing the green boxes left by the step 2 check.
     */
    private void generateStep3() {
        prevStep = -1;
        currentStep = 3;
        AppUtils.fadeView(imgVwSnapShots[1], 1, 0,
                300, 0);
        AppUtils.fadeView(stepLayout, 0, 1, 300, 0);
        AppUtils.fadeView(bottomBtnsLayout, 0, 1, 300,
                0);
        AppUtils.fadeView(imgVwNext, 1, 0, 300, 0);

        findViewById(R.id.textViewTable51).setVisibility(View.VISIBLE);
        findViewById(R.id.layoutStep31).setVisibility(View.VISIBLE);
        findViewById(R.id.layoutStep32).setVisibility(View.VISIBLE);
        enableDisableKeypad(true);
        keypadTxtVw[0].setEnabled(false);
        keypadTxtVw[0].setAlpha(0.4f);

        mathUtilObj.applyFontToView(ctx,
                (TextView) findViewById(R.id.textViewEquals31), " = ", 22,
                'R', false);
        mathUtilObj.applyFontToView(ctx,
                (TextView) findViewById(R.id.textViewEquals32), " = ", 22,
                'R', false);

        for (int i = 0; i < edtTxtCol5.length; i++) {
            edtTxtCol5[i].setBackgroundColor(Color.TRANSPARENT);
        }

        txtVwStepHeader.setText("Step 3: Enter the values of ");
        mathUtilObj.applyFontToView(ctx,
                (TextView) findViewById(R.id.textViewHeaderStep2), " and ", 18,
                'B', false);
        ViewHelper.setChildVisibility(this,
                R.id.textViewHeaderStep2, 0,
                R.id.imageViewHeaderStep1, 0);
        findViewById(R.id.imageViewHeaderStep2).setVisibility(
                View.VISIBLE);

        int[] edtTxtId3 = {R.id.editTextStep31, R.id.editTextStep32};

        edtTxtStep3 = initEditText(edtTxtId3);

        setEnabledEditText(edtTxtStep3[0]);

    }

    /**
     * Expects 10 in the first field and 480 in the second: ten observations, and
     * 30+90+250+110=480.
     */
    private void evaluateEdtTxtStep3() {
        String[] ansArr = {"10", "480"};

        if (evaluateEditText(edtTxtStep3, ansArr)) {
            enableDisablePageNo(false);
            enableDisableKeypad(false);
            AppUtils.fadeView(bottomBtnsLayout, 1, 0,
                    300, 0);
            AppUtils.fadeView(imgVwNext, 0, 1, 300, 0);
            mathUtilObj.copyViewToImage(stepLayout,
                    imgVwSnapShots[2]);
        }

    }

    /**
     * Moves from stepLayout to layoutStep4: it scrolls the content back to the top, hides
     * stepLayout and the step-3 header parts, prepares the result text and sets up the two
     * division fields.
     */
    private void generateStep4() {
        prevStep = -1;
        currentStep = 4;
        (findViewById(R.id.contentScrollVw)).setScrollY(0);
        AppUtils.fadeView(imgVwSnapShots[2], 1, 0,
                300, 0);
        AppUtils.fadeView(stepLayout, 0, 1, 300, 0);
        AppUtils.fadeView(bottomBtnsLayout, 0, 1, 300,
                0);
        AppUtils.fadeView(imgVwNext, 1, 0, 300, 0);

        enableDisableKeypad(true);
        keypadTxtVw[0].setEnabled(false);
        keypadTxtVw[0].setAlpha(0.4f);

        AppUtils.fadeView(layoutStep4, 0, 1, 300, 0);

        AppUtils.fadeView(findViewById(R.id.stepLayout), 1,
                0, 300, 0);

        findViewById(R.id.stepLayout).setVisibility(View.GONE);
        findViewById(R.id.textViewHeaderStep2).setVisibility(
                View.GONE);

        ViewHelper.setChildVisibility(this,
                R.id.imageViewHeaderStep1, View.GONE,
                R.id.imageViewHeaderStep2, View.GONE);

        txtVwOutputStep4 = (TextView) findViewById(R.id.textViewOutputStep4);
        // Looked up again by the same id as in declareParams, so it is the view that already has
        // its listeners.
        imgVwViewSol = (ImageView) findViewById(R.id.imageViewViewSol);

        mathUtilObj.applyFontToView(ctx,
                (TextView) findViewById(R.id.textViewMean), "Mean ", 22,
                'R', false);

        mathUtilObj.applyFontToView(ctx,
                (TextView) findViewById(R.id.textViewEquals41), " = ", 22,
                'R', false);

        // 480 divided by 10 gives 48; this text becomes visible only when evaluateEdtTxtStep4
        // succeeds.
        mathUtilObj.applyFontToView(ctx, txtVwOutputStep4, " = 48", 22, 'R',
                false);

        for (int i = 0; i < edtTxtCol5.length; i++) {
            edtTxtCol5[i].setBackgroundColor(Color.TRANSPARENT);
        }

        mathUtilObj.applyFontToView(ctx,
                (TextView) findViewById(R.id.textViewHeaderStep4),
                "Step 4: Find the mean of the observations.", 18, 'B',
                false);

        int[] edtTxtId4 = {R.id.editTextStep41, R.id.editTextStep42};

        edtTxtStep4 = initEditText(edtTxtId4);

        setEnabledEditText(edtTxtStep4[0]);

    }

    /**
     * The first field expects the total 480 and the second the count 10. On success the result
     * appears and View Solution replaces the bottom buttons.
     */
    private void evaluateEdtTxtStep4() {
        String[] ansArr = {"480", "10"};

        if (evaluateEditText(edtTxtStep4, ansArr)) {
            enableDisablePageNo(false);
            txtVwOutputStep4.setVisibility(View.VISIBLE);
            AppUtils.fadeView(txtVwOutputStep4, 0, 1, 300, 0);
            enableDisableKeypad(false);
            AppUtils.fadeView(bottomBtnsLayout, 1, 0,
                    300, 0);
            AppUtils.fadeView(imgVwViewSol, 0, 1, 300, 0);

        }
    }

    /**
     * Removes a row's most recently added mark and lowers its count; with no marks it only resets
     * the row colour, which clears any check result shown.
     */
    private void contentLayoutRemoval(int id) {
        if (contentLayouts[id].getChildCount() > 0) {
            contentLayouts[id]
                    .removeViewAt(contentLayouts[id].getChildCount() - 1);
            sumArr[id]--;
            txtVwSum[id].setText(String.valueOf(sumArr[id]));
        }
        ((View) contentLayouts[id].getParent())
                .setBackgroundColor(Color.WHITE);
    }

    /**
     * Adds one tally mark to a row, up to ten. With isAnim it also flashes the highlight image
     * over the row; Show Answer skips this.
     */
    private void insertLine(int id, boolean isAnim) {

        if (isAnim) {
            ImageView imgViewHl = (ImageView) findViewById(R.id.imageViewIconHl);
            int startHeight = ResourceUtil.getPixelsForDpX(44);
            // The highlight sits 44 dp down plus 49 dp per row; row 2 gives 44 + 98 = 142 dp.
            imgViewHl.setY(startHeight + (id * (ResourceUtil.getPixelsForDpX(49))));
            imgVwIcon[id].setImageBitmap(ResourceUtil
                    .getPngBitmap("t1_02_05"));
            AppUtils.fadeView(imgViewHl, 1, 0, 300, 0);
        }

        // The cap counts the drawn children, and the new mark's position comes from the count
        // after the increment, so marks are numbered 1 to 10.
        if (contentLayouts[id].getChildCount() < 10) {
            sumArr[id]++;
            txtVwSum[id].setText(String.valueOf(sumArr[id]));
            insertMarker(contentLayouts[id], sumArr[id]);
        }
        ((View) contentLayouts[id].getParent())
                .setBackgroundColor(Color.WHITE);

    }

    private void insertMarker(RelativeLayout pvHat, int count) {
        // Each mark is a vertical stroke; the fifth and tenth are slanted strokes across their group
        int leftPos, width = 8, height = 34, gap = 2;

        // Counts 1 to 4 draw vertical lines at x 10, 18, 26 and 34, and count 5 runs from x 10 to
        // 36. Counts 6 to 9 start a second group at x 50 to 74, and count 10 runs from 50 to 76.
        // Every line spans y 2 to 34 before scalePoints.
        leftPos = ((count == 5) ? 8 : ((count == 10) ? 48
                : (width * count)));
        width = ((count == 5) ? 34 : ((count == 10) ? 74 : (width * count)));

        canvasObj.addLine(ctx, pvHat,
                mathUtilObj.scalePoints(new int[][]{{leftPos + gap,
                        gap}, {width + gap, height}}),
                Color.BLACK, STROKESIZE);
    }

    /**
     * Fills in the correct answer for the current step, then runs that step's evaluator, so the
     * step is locked just as if the user had entered the answer.
     */
    private void generateAns() {
        switch (currentStep) {

            case 1:
                for (int i = 0; i < ansArr.length; i++) {
                    // Clears the row and its count first, so the loop draws exactly ansArr[i]
                    // marks numbered from 1.
                    contentLayouts[i].removeAllViews();
                    sumArr[i] = 0;
                    for (int j = 0; j < ansArr[i]; j++) {
                        insertLine(i, false);
                    }
                }
                evaluateTallyMarks();
                break;

            case 2:
                String[] ans2 = {"30", "90", "250", "110"};
                for (int i = 0; i < edtTxtCol5.length; i++) {
                    edtTxtCol5[i].setText(ans2[i]);
                }
                evaluateEdtTxtStep2();
                break;

            case 3:
                String[] ans3 = {"10", "480"};
                for (int i = 0; i < edtTxtStep3.length; i++) {
                    edtTxtStep3[i].setText(ans3[i]);
                }
                evaluateEdtTxtStep3();
                break;

            case 4:
                String[] ans4 = {"480", "10"};
                for (int i = 0; i < edtTxtStep4.length; i++) {
                    edtTxtStep4[i].setText(ans4[i]);
                }
                evaluateEdtTxtStep4();
                break;

            default:
                break;
        }

    }

    /**
     * Makes the given field the keypad target and puts the cursor at the end of its text, or at 0
     * when it is empty.
     */
    private void setEnabledEditText(EditText editText) {
        modEditText = editText;
        modEditText.requestFocus();
        modStr = modEditText.getText().toString();

        if (!modStr.equals("")) {
            cursorPos = modStr.length();
            modEditText.setSelection(cursorPos);
        } else {
            cursorPos = 0;
        }
    }

    /**
     * Consumes every event, so the EditText's own touch handling does not run; selection instead
     * goes through setEnabledEditText, and the keypad then writes to the touched field.
     */
    class EditTextTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:

                    mathUtilObj.setStrokedBackground(view,
                            Color.WHITE,
                            edtTxtDefColor, 1, 1.0f);
                    // Fades the keypad panel back in if it was made invisible.
                    if (keypadLayout.getVisibility() == View.INVISIBLE) {
                        AppUtils.fadeView(keypadLayout, 0, 1, 300, 0);
                    }
                    setEnabledEditText(((EditText) view));

                    keypadTxtVw[0]
                            .setEnabled(ViewHelper
                                            .editTextLength(modEditText) > 0
                            );
                    keypadTxtVw[0]
                            .setAlpha(
                                    ViewHelper
                                            .editTextLength(modEditText) > 0 ? 1.0f
                                            : 0.4f);

                    break;

                case MotionEvent.ACTION_DOWN:
                    // A press highlights the field with a 2 dp stroke; the release above resets it
                    // to the default 1 dp stroke.
                    view.requestFocus();

                    // Disable soft Keyboard
                    InputMethodManager mgr = (InputMethodManager) ctx
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    mgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    mathUtilObj.setStrokedBackground(view,
                            Color.WHITE,
                            edtTxtHlColor, 2, 1.0f);

                    break;
            }
            return true;
        }
    }

    /**
     * Looks up the fields and gives each the keypad-driven touch handler, the font and the default
     * grey stroke; edtTxtDefColor must already be set, as generateStep2 does.
     */
    private EditText[] initEditText(int[] editTxtId) {
        EditText[] edtText = new EditText[editTxtId.length];
        for (int i = 0; i < editTxtId.length; i++) {
            edtText[i] = (EditText) findViewById(editTxtId[i]);
            edtText[i]
                    .setOnTouchListener(new EditTextTouchListener());
            mathUtilObj.applyFont(ctx, edtText[i], 18, 'R',
                    true);
            mathUtilObj.setStrokedBackground(edtText[i],
                    Color.WHITE,
                    edtTxtDefColor, 1, 1.0f);
        }

        return edtText;
    }

    /**
     * Builds a full-width cell of the given height with a 1 dp bottom margin, plus a 1 dp left
     * margin when isHorizontal is true.
     */
    private TextView defineTableTxtVw(int valId, int height, int bckColor,
                                      int txtColor, boolean isHorizontal) {
        TextView textView;
        textView = (TextView) findViewById(valId);
        textView.setLayoutParams(retViewParams(-1,
                height, isHorizontal ? val1 : 0, 0, 0, val1));
        textView.setBackgroundColor(bckColor);
        textView.setTextColor(txtColor);
        textView.setGravity(Gravity.CENTER);

        return textView;
    }

    /**
     * A width or height of -1 equals LayoutParams.MATCH_PARENT, which callers pass for full-width
     * headers and cells.
     */
    private LinearLayout.LayoutParams retViewParams(int width, int height,
                                                    int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width,
                height);
        lp.setMargins(left, top, right, bottom);
        lp.gravity = Gravity.CENTER;

        return lp;
    }

    /**
     * Colours each row green or red by comparing its mark count with ansArr, and locks correct
     * rows so they cannot change.
     */
    private void evaluateTallyMarks() {
        boolean isAllGood = true;
        for (int i = 0; i < ansArr.length; i++) {
            respArr[i] = (contentLayouts[i].getChildCount() == ansArr[i]);
            if (respArr[i]) {
                enableDisableRowIcons(false, i);
            }
            ((View) contentLayouts[i].getParent())
                    .setBackgroundColor(Color
                            .parseColor(respArr[i] ? "#C8E6C9" : "#FFCDD2"));
            // Once a row fails, isAllGood stays false, so it is the AND of all rows; rows true,
            // false, true, true give false. Every row is still checked, so all rows get coloured.
            isAllGood = (isAllGood == false) ? isAllGood : respArr[i];
        }

        // With every row right, the step buttons lock and the bottom buttons give way to Next.
        if (isAllGood) {
            enableDisablePageNo(false);
            AppUtils.fadeView(bottomBtnsLayout, 1, 0,
                    300, 0);
            AppUtils.fadeView(imgVwNext, 0, 1, 300, 0);
        }

    }

    private void enableDisableRowIcons(boolean enable, int pos) {
        imgVwIcon[pos].setEnabled(enable);
        contentLayouts[pos].setEnabled(enable);
    }

    /**
     * Matches each field's text exactly against the answer at the same index. Correct fields are
     * disabled and turned green, wrong ones get the incorrect stroke and stay editable, and every
     * field is checked with no early exit.
     */
    private boolean evaluateEditText(EditText[] edtTxtObj, String[] ansArr) {
        boolean isAllGood = true;
        for (int i = 0; i < edtTxtObj.length; i++) {
            if (edtTxtObj[i].getText().toString()
                    .equals(ansArr[i])) {
                edtTxtObj[i].setEnabled(false);
                mathUtilObj.setStrokedBackground(edtTxtObj[i],
                        Color.parseColor("#C8E6C9"),
                        Color.parseColor("#C8E6C9"),
                        1, 1);
            } else {
                mathUtilObj.setStrokedBackground(edtTxtObj[i],
                        Color.WHITE,
                        incorectColor, 1, 1);
                isAllGood = false;
            }
        }
        return isAllGood;
    }

    /**
     * Captures layoutStep4 as the fourth snapshot, swaps the steps panel for the solution panel
     * and moves the four snapshots, in step order, into solContentLayout.
     */
    private void generateSolution() {
        ImageView imgView;
        mathUtilObj.copyViewToImage(layoutStep4,
                imgVwSnapShots[3]);
        AppUtils.fadeView(findViewById(R.id.solutionLayout), 0, 1,
                300, 0);
        AppUtils.fadeView(findViewById(R.id.stepsContentLayout), 1, 0,
                300, 0);
        AppUtils.fadeView(findViewById(R.id.sidePanel), 1, 0, 300, 0);

        int leftSpace = ResourceUtil
                .getDpAsPixelX(16);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp2.setMargins(0, leftSpace, 0, 0);
        lp2.gravity = Gravity.CENTER;

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, leftSpace, 0, leftSpace);
        lp.gravity = Gravity.CENTER;

        RelativeLayout parent;
        parent = ((RelativeLayout) imgVwSnapShots[0].getParent());
        LinearLayout ansContentLayout = ((LinearLayout) findViewById(R.id.solContentLayout));
        ansContentLayout.setPadding(0, 0, 0, leftSpace);

        for (int i = 0; i < imgVwSnapShots.length; i++) {
            imgView = imgVwSnapShots[i];
            parent.removeView(imgView);
            // Steps 1 to 3 get 16 dp above and below; the last gets only the top margin, and the
            // container's 16 dp bottom padding closes the column.
            ansContentLayout.addView(imgView,
                    (i < (imgVwSnapShots.length - 1)) ? lp : lp2);
            imgVwSnapShots[i].setVisibility(View.VISIBLE);
        }
    }
}
