/*
 * Runs a tally-mark frequency exercise: tapping a row's icon adds one stroke to that row, and
 * tapping the row's stroke area removes the last stroke. Checking compares each row's stroke count
 * with an answer key chosen by screenNo. The constructor inflates the layout and then runs
 * declareParams, initValues and animateScreen in that order, because initValues and animateScreen
 * read the views and arrays that declareParams creates. The per-row arrays are indexed alike and
 * must stay in step: sumArr is the count shown, the child count of contentLayouts is the strokes
 * drawn, and respArr is the last check result. Checking locks the rows, closing the result unlocks
 * only the wrong rows, and Reset clears everything.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l14.t01.sc02;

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

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;
import app.store.AppUtils;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import app.ui.draw.TouchFeedbackListener;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

    public Context ctx;
    public RelativeLayout rootContainer;
    public DrawUtils mathUtilObj;
    public RelativeLayout[] contentLayouts;
    public RelativeLayout showAnsLayout, hintLayout;
    public TextView txtVwShowAns, txtVwReset;
    public TextView[] txtVwTable, txtVwSum, txtVwHeaders;
    public ImageView imgVwCheck, imgVwCloseResp, imgVwCloseAns, imgVwShowAns, imgVwInfoBtn;
    public ImageView[] imgVwIcon;
    public LinearLayout bottomPanel;

    /**
     * sumArr is the count shown in each row's frequency cell. ansArr is the expected count for
     * each visible row, so it has 6, 5 or 4 entries depending on the screen.
     */
    public int[] sumArr, ansArr;
    public int lineMargin, screenNo;
    /**
     * Each entry is true when that row matched ansArr at the last check. Entries are only written
     * in evaluateResponse, and closing the result reads them to decide which rows to unlock.
     */
    public boolean[] respArr;
    /**
     * Line width in pixels for every tally stroke, taken from 2dp.
     */
    public final int STROKESIZE = ResourceUtil.getDpAsPixelX(2);

    public LayoutViewFactory canvasObj;
    public String ansImage;

    public CustomView(Context ctx, int screenNo) {
        super(ctx);
        // The layout is inflated without a parent and then added as this view's only child, so
        // findViewById below searches it.
        rootContainer = (RelativeLayout) ((LayoutInflater) ctx.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g09_s01_l14_t01_sc02, null);
        addView(rootContainer);
        ResourceUtil.forceGcAndNotify();
        this.ctx = ctx;
        this.screenNo = screenNo;
        declareParams();
        initValues();
        animateScreen();
    }

    private void animateScreen() {
        float alpha1 = 0.0f;
        float alpha2 = 1.0f;
        // Entrance animation: every view fades from 0 to 1. The top panel also translates, and the
        // hint layout uses a later final argument than the graph, info and check views.
        AppUtils.alphaTranslateAnimation(findViewById(R.id.topPanel), alpha1, alpha2, 0, -90, 0, 0, 450, 300, false);
        AppUtils.alphaAnimation(findViewById(R.id.graphLayout), alpha1, alpha2, 500, 600);
        AppUtils.alphaAnimation(imgVwInfoBtn, alpha1, alpha2, 500, 600);
        AppUtils.alphaAnimation(imgVwCheck, alpha1, alpha2, 500, 600);
        AppUtils.alphaAnimation(hintLayout, alpha1, alpha2, 500, 900);
    }

    /**
     * Reverses one insertLine tap. The newest stroke is removed first, so a diagonal fifth or
     * tenth mark goes before the strokes under it. On an empty row the count is left alone, but
     * the background is still reset to white so any check color is cleared.
     */
    private void contentLayoutRemoval(int index) {

        if (contentLayouts[index].getChildCount() > 0) {
            contentLayouts[index].removeViewAt(contentLayouts[index].getChildCount() - 1);
            sumArr[index]--;
            txtVwSum[index].setText(String.valueOf(sumArr[index]));
        }

        ((View) contentLayouts[index].getParent()).setBackgroundColor(Color.WHITE);
    }

    /**
     * Looks up every view and attaches every listener. The loop sizes all per-row arrays from
     * textViewSumIDs, so the four ID arrays must have the same length, which is six.
     */
    private void declareParams() {
        canvasObj = LayoutViewFactory.getInstance(ctx);
        mathUtilObj = DrawUtils.getInstance();
        bottomPanel = (LinearLayout) findViewById(R.id.bottomPanel);
        showAnsLayout = (RelativeLayout) findViewById(R.id.showAnsLayout);
        hintLayout = (RelativeLayout) findViewById(R.id.hintLayout);
        int[] textViewTableIDs = {R.id.textViewTable11, R.id.textViewTable21, R.id.textViewTable31, R.id.textViewTable41, R.id.textViewTable51, R.id.textViewTable61};
        int[] textViewSumIDs = {R.id.textViewSum1, R.id.textViewSum2, R.id.textViewSum3, R.id.textViewSum4, R.id.textViewSum5, R.id.textViewSum6};
        int[] imgVwIconID = {R.id.imageViewIcon1, R.id.imageViewIcon2, R.id.imageViewIcon3, R.id.imageViewIcon4, R.id.imageViewIcon5, R.id.imageViewIcon6};
        int[] contentLayoutsIDs = {R.id.contentLayout1, R.id.contentLayout2, R.id.contentLayout3, R.id.contentLayout4, R.id.contentLayout5, R.id.contentLayout6};

        int headerHeight = ResourceUtil.getDpAsPixelX(40);
        int rowHeight = ResourceUtil.getDpAsPixelX(48);
        int imgVwHeight = ResourceUtil.getDpAsPixelX(40);
        int margin1 = ResourceUtil.getDpAsPixelX(4);
        lineMargin = ResourceUtil.getDpAsPixelX(1);
        int c = ContextCompat.getColor(ctx, R.color.table_headercolor);

        sumArr = new int[textViewSumIDs.length];
        respArr = new boolean[textViewSumIDs.length];
        txtVwSum = new TextView[textViewSumIDs.length];
        imgVwIcon = new ImageView[imgVwIconID.length];
        txtVwTable = new TextView[textViewTableIDs.length];
        contentLayouts = new RelativeLayout[contentLayoutsIDs.length];

        for (int i = 0; i < textViewSumIDs.length; i++) {


            sumArr[i] = 0;
            respArr[i] = false;

            txtVwTable[i] = defineTableTxtVw(textViewTableIDs[i], rowHeight, -1, Color.BLACK);
            txtVwSum[i] = defineTableTxtVw(textViewSumIDs[i], rowHeight, -1, Color.BLACK);

            imgVwIcon[i] = (ImageView) findViewById(imgVwIconID[i]);
            // The first icon sits 44dp down (40dp header + 4dp) to clear the header row. Each
            // later icon gets a 9dp top margin (2*4 + 1), so with 40dp icons the rows are 49dp
            // apart. insertLine's highlight uses the same 44dp start and 49dp step.
            imgVwIcon[i].setLayoutParams(retViewParams(imgVwHeight, imgVwHeight, 0, (i == 0 ? (headerHeight + margin1) : ((2 * margin1) + lineMargin)), 0, 0));
            imgVwIcon[i].setImageBitmap(ResourceUtil.getPngBitmap("t1_02_05"));
            // One listener class serves both the icons and the stroke areas; onTouch tells them
            // apart by view id.
            imgVwIcon[i].setOnTouchListener(new IconsTouchListener());

            contentLayouts[i] = (RelativeLayout) findViewById(contentLayoutsIDs[i]);
            contentLayouts[i].setOnTouchListener(new IconsTouchListener());
        }


        txtVwHeaders = new TextView[3];
        // Header cells get the header color as background. A text color of -1 is 0xFFFFFFFF, which
        // is white text. The data cells above pass -1 as the background instead, giving them white
        // cells.
        txtVwHeaders[0] = defineTableTxtVw(R.id.textViewHeader1, headerHeight, c, -1);
        txtVwHeaders[1] = defineTableTxtVw(R.id.textViewHeader2, headerHeight, c, -1);
        txtVwHeaders[2] = defineTableTxtVw(R.id.textViewHeader3, headerHeight, c, -1);

        imgVwCheck = defineAndSetIVListener(R.id.imageViewCheck, 2);
        imgVwCloseResp = defineAndSetIVListener(R.id.imageViewCloseResp, 3);
        imgVwCloseAns = defineAndSetIVListener(R.id.imageViewCloseAns, 3);
        imgVwInfoBtn = (ImageView) findViewById(R.id.imageViewInfoBtn);
        ViewHelper.setTouchFeedback(View.INVISIBLE, imgVwInfoBtn);
        imgVwInfoBtn.setOnClickListener(new ToolsClickListener());

        imgVwShowAns = (ImageView) findViewById(R.id.imageViewShowAns);
        // The answer image only displays the answer and takes no clicks.
        imgVwShowAns.setOnClickListener(null);
        // The hint background is the tap target that dismisses the hint.
        findViewById(R.id.imageViewHintBg).setOnClickListener(new ToolsClickListener());

        int cornerRadii = ResourceUtil.getDpAsPixelX(16);
        int borderWidth = ResourceUtil.getDpAsPixelX(1);

        txtVwReset = defineAndSetTVListener(R.id.textViewReset, 1);
        txtVwShowAns = defineAndSetTVListener(R.id.textViewShowAns, 1);

        mathUtilObj.setStrokedBackground(txtVwReset, Color.WHITE, Color.parseColor("#D4D4D4"), borderWidth, cornerRadii);
        mathUtilObj.setStrokedBackground(txtVwShowAns, Color.WHITE, Color.parseColor("#D4D4D4"), borderWidth, cornerRadii);

        // Narration starts as soon as the screen is built.
        ResourceUtil.playAudio("cbse_g09_s01_l14_t01_sc02");

        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewQues), "Enter the frequencies for this data.", 20, 'B', false);
    }

    private ImageView defineAndSetIVListener(int id, int action) {
        ImageView imgView = (ImageView) findViewById(id);
        imgView.setOnTouchListener(new TouchFeedbackListener(action));
        imgView.setOnClickListener(new ToolsClickListener());
        return imgView;
    }

    private TextView defineAndSetTVListener(int id, int action) {
        TextView txtView = (TextView) findViewById(id);
        txtView.setOnTouchListener(new TouchFeedbackListener(action));
        txtView.setOnClickListener(new ToolsClickListener());
        return txtView;
    }

    /**
     * Width -1 means MATCH_PARENT. Each cell gets height h, a top margin of lineMargin (1dp) from
     * the cell above, and centered text.
     */
    private TextView defineTableTxtVw(int id, int h, int bg, int txtColor) {
        TextView vw = (TextView) findViewById(id);
        vw.setLayoutParams(retViewParams(-1, h, 0, lineMargin, 0, 0));
        vw.setBackgroundColor(bg);
        vw.setTextColor(txtColor);
        vw.setGravity(Gravity.CENTER);
        return vw;
    }

    /**
     * On ACTION_DOWN an icon swaps to its pressed bitmap, and on ACTION_UP the tap is acted on.
     * Android calls an OnTouchListener only while the view is enabled, which is how
     * enableDisableRowIcons locks a row.
     */
    class IconsTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                switch (v.getId()) {
                    case R.id.imageViewIcon1:
                    case R.id.imageViewIcon2:
                    case R.id.imageViewIcon3:
                    case R.id.imageViewIcon4:
                    case R.id.imageViewIcon5:
                    case R.id.imageViewIcon6:
                        ((ImageView) v).setImageBitmap(ResourceUtil.getPngBitmap("t1_02_06"));
                        break;

                    default:
                        break;
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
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

                    default:
                        break;
                }
            }

            // Returning true consumes ACTION_DOWN. Without it, the view would not receive the
            // matching ACTION_UP that adds or removes a stroke.
            return true;
        }
    }

    /**
     * A row is locked or unlocked as a whole: both its add icon and its removal area change
     * together.
     */
    private void enableDisableRowIcons(boolean b, int index) {
        imgVwIcon[index].setEnabled(b);
        contentLayouts[index].setEnabled(b);
    }

    /**
     * A row is correct when its drawn stroke count equals ansArr. For example, on screen 102 row 0
     * needs exactly 2 strokes. Every checked row is locked, and its parent is tinted light green
     * or light red. flag ends true only if every row matched, and it picks the result color and
     * message.
     */
    private void evaluateResponse() {

        int color1 = Color.parseColor("#C8E6C9");
        int color2 = Color.parseColor("#FFCDD2");
        boolean flag = true;

        for (int i = 0; i < ansArr.length; i++) {
            // Child count and sumArr always change together, so comparing the child count is the
            // same as comparing the shown number.
            respArr[i] = (contentLayouts[i].getChildCount() == ansArr[i]);
            enableDisableRowIcons(false, i);
            ((View) (contentLayouts[i].getParent())).setBackgroundColor(respArr[i] ? color1 : color2);
            if (!respArr[i]) {
                flag = false;
            }
        }

        findViewById(R.id.respLayout).setBackgroundColor(ContextCompat.getColor(ctx, flag ? R.color.correct_color : R.color.incorrect_color));

        ((TextView) findViewById(R.id.textViewResp)).setText(flag ? ctx.getString(R.string.checkCorrectA) : ctx.getString(R.string.checkIncorrect));
        // When all rows are correct there is no close button, so only Reset unlocks the table.
        imgVwCloseResp.setVisibility(flag ? View.GONE : View.VISIBLE);
        AppUtils.alphaAnimation(hintLayout, 0, 1, 300, 0);
        AppUtils.alphaTranslateAnimation(bottomPanel, 0, 1, 0, 50, 0, 0, 300, 0, false);
    }

    private void initValues() {

        // The table starts 132dp down on screen 102 and 162dp down on the other screens.
        int headerHeight = ResourceUtil.getDpAsPixelX(screenNo == 102 ? 132 : 162);
        findViewById(R.id.tableLayout).setY(headerHeight);

        String[] headerText = null;
        String quesString2 = "";
        String quesString1 = "";
        // screenNo must be 102, 103 or 104. Each case sets the header labels, answer key, answer
        // image name and question text. headerText[0] is the first column title and the remaining
        // entries are row labels, so ansArr has one entry fewer than headerText.
        switch (screenNo) {
            case 102:
                headerText = new String[]{"Marks", "35", "65", "70", "85", "95", "98"};
                ansArr = new int[]{2, 2, 4, 1, 3, 1};
                ansImage = "t1_02_07";
                quesString2 = "65, 35, 70, 95, 85, 35, 65, 95, 95, 70, 70, 70, 98";
                quesString1 = "The marks scored by Class IX students in a Maths test:";
                break;
            case 103:
                headerText = new String[]{"Blood Group", "A-", "B+", "B-", "O+", "O-"};
                ansArr = new int[]{7, 9, 4, 6, 4};
                ansImage = "t1_03_01";
                quesString2 = "A-, B+, B-, O+, O-, B+, B+, B+, O+, B-, O+, A-, A-, B+, A-, \nB+, O+, O-, B-, B+, B+, O+, O+, A-, B-, O-, O-, A-, B+, A-";
                quesString1 = "Blood groups of 30 students in a class:";
                break;
            case 104:
                headerText = new String[]{"Humidity Percentage", "50% - 54%", "55% - 59%", "60% - 64%", "65% - 69%"};
                ansArr = new int[]{7, 8, 3, 2};
                ansImage = "t1_04_01";
                quesString2 = "50%, 55%, 60%, 66%, 52%, 50%, 55%, 55%, 55%, 50%, \n60%, 52%, 55%, 58%, 58%, 60%, 66%, 55%, 52%, 50%";
                quesString1 = "Percentage humidity recorded for 20 consecutive days:";
                break;

        }


        // Only the first headerText.length-1 rows are used. For example, screen 103 has 6 labels,
        // so rows 0 to 4 get a label and a count of 0, and row 5 is hidden: its label, sum, icon
        // and stroke area.
        for (int i = 0; i < txtVwTable.length; i++) {
            if (i < headerText.length - 1) {
                mathUtilObj.applyFontToView(ctx, txtVwTable[i], headerText[i + 1], 18,
                        'R', false);

                mathUtilObj.applyFontToView(ctx, txtVwSum[i], String.valueOf(sumArr[i]), 18, 'R', false);
            } else {
                txtVwSum[i].setVisibility(View.GONE);
                ((View) (contentLayouts[i].getParent())).setVisibility(View.GONE);
                txtVwTable[i].setVisibility(View.GONE);
                imgVwIcon[i].setVisibility(View.GONE);
            }
        }

        mathUtilObj.applyFontToView(ctx,
                (TextView) findViewById(R.id.textViewQuesTxt1), quesString1, 20, 'B', false);

        mathUtilObj.applyFontToView(ctx,
                (TextView) findViewById(R.id.textViewQuesTxt2), quesString2, 18, 'R', false);

        mathUtilObj.applyFontToView(ctx,
                txtVwHeaders[0], headerText[0], 18, 'R', false);

        mathUtilObj.applyFontToView(ctx,
                txtVwHeaders[1], "Tally Marks", 18, 'R', false);

        mathUtilObj.applyFontToView(ctx,
                txtVwHeaders[2], "Frequency", 18, 'R', false);

    }

    /**
     * Moves the highlight to the tapped row and fades it out. For example, index 2 puts it at 44 +
     * 49*2 = 142dp. The icon also gets its unpressed bitmap back after the pressed swap on
     * ACTION_DOWN.
     */
    private void insertLine(int index) {
        ImageView iconHlVw = (ImageView) findViewById(R.id.imageViewIconHl);
        int y = ResourceUtil.getPixelsForDpX(44);
        int margin = ResourceUtil.getPixelsForDpX(49);
        iconHlVw.setY(y + margin * index);
        imgVwIcon[index].setImageBitmap(ResourceUtil.getPngBitmap("t1_02_05"));

        // At most ten strokes per row, because insertMarker draws exactly two groups of five.
        // Further taps only flash the highlight and reset the background.
        if (contentLayouts[index].getChildCount() < 10) {
            sumArr[index]++;
            txtVwSum[index].setText(String.valueOf(sumArr[index]));
            insertMarker(contentLayouts[index], sumArr[index]);
        }

        AppUtils.alphaAnimation(iconHlVw, 1, 0, 300, 0);
        ((View) (contentLayouts[index].getParent())).setBackgroundColor(Color.WHITE);
    }

    /**
     * i is the new count, from 1 to 10, in unscaled units that scalePoints converts to pixels.
     * Strokes 1 to 4 are vertical at x = 8, 16, 24, 32, and count 5 is a diagonal from x 8 to 34.
     * Strokes 6 to 9 are at 48 to 72, and count 10 is a diagonal from 48 to 74. For example, i=7
     * gives x1=x2=56, a line from (58,2) to (58,34).
     */
    private void insertMarker(RelativeLayout contentLayout, int i) {
        // Tally mark: a vertical stroke, or a diagonal stroke across the group for the 5th and 10th mark
        int x1 = (i == 5 || i == 10) ? (i == 5 ? 8 : 48) : i * 8;
        int x2 = (i == 5 || i == 10) ? (i == 5 ? 34 : 74) : i * 8;

        int[][] array = {{x1 + 2, 2}, {x2 + 2, 34}};

        int[][] scaledArr = mathUtilObj.scalePoints(array);
        canvasObj.addLine(ctx, contentLayout, scaledArr, Color.BLACK, STROKESIZE);
    }

    /**
     * Handles the clicks on the check, close, show-answer, reset and hint controls.
     */
    class ToolsClickListener implements OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.imageViewCheck:
                    // The check button is disabled before evaluating, so a locked table cannot be
                    // checked twice. Closing the result or Reset re-enables it.
                    imgVwCheck.setImageResource(R.drawable.check_disable);
                    imgVwCheck.setEnabled(false);
                    evaluateResponse();
                    break;
                case R.id.imageViewCloseResp:
                    AppUtils.alphaTranslateAnimation(bottomPanel, 1, 0, 0, 0, 0, 50, 300, 0, false);
                    AppUtils.alphaAnimation(hintLayout, 1, 0, 300, 0);
                    imgVwCheck.setImageResource(R.drawable.check_default);
                    imgVwCheck.setEnabled(true);
                    // Only rows that were wrong are unlocked, so correct rows stay fixed while the
                    // learner fixes the others.
                    for (int i = 0; i < respArr.length; i++) {
                        enableDisableRowIcons(!respArr[i], i);
                    }

                    break;
                case R.id.imageViewCloseAns:
                    AppUtils.scaleAnimation(showAnsLayout, 480, 270, 1, 0, 500);
                    // Show-answer and close-answer enable each other, so only one of them works at
                    // a time.
                    txtVwShowAns.setEnabled(true);
                    imgVwCloseAns.setEnabled(false);
                    break;
                case R.id.textViewShowAns:
                    AppUtils.scaleAnimation(showAnsLayout, 480, 270, 0, 1, 500);
                    // The answer image is reloaded each time the panel opens, using the name set
                    // by initValues.
                    imgVwShowAns.setImageBitmap(ResourceUtil.getPngBitmap(ansImage));
                    imgVwCloseAns.setEnabled(true);
                    txtVwShowAns.setEnabled(false);
                    break;
                case R.id.textViewReset:
                    resetScreen();
                    break;
                case R.id.imageViewInfoBtn:
                    AppUtils.alphaAnimation(findViewById(R.id.imageViewHintBg), 0, 1, 300, 0);
                    AppUtils.alphaAnimation(hintLayout, 0, 1, 300, 0);
                    // The hint background is enabled only while the hint is shown, so it catches
                    // taps just then.
                    findViewById(R.id.imageViewHintBg).setEnabled(true);
                    break;
                case R.id.imageViewHintBg:
                    AppUtils.alphaAnimation(findViewById(R.id.imageViewHintBg), 1, 0, 300, 0);
                    AppUtils.alphaAnimation(hintLayout, 1, 0, 300, 0);
                    findViewById(R.id.imageViewHintBg).setEnabled(false);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Clears strokes, counts and colors and unlocks all six rows, including hidden ones. respArr
     * is not cleared, since it is only read after the next check writes it.
     */
    private void resetScreen() {
        for (int i = 0; i < contentLayouts.length; i++) {
            ((View) (contentLayouts[i].getParent())).setBackgroundColor(Color.WHITE);
            contentLayouts[i].removeAllViews();
            enableDisableRowIcons(true, i);
            sumArr[i] = 0;
            txtVwSum[i].setText("0");
        }
        imgVwCheck.setImageResource(R.drawable.check_default);
        imgVwCheck.setEnabled(true);

        // The hint and result panel are animated out only when currently VISIBLE.
        if (hintLayout.getVisibility() == View.VISIBLE) {
            AppUtils.alphaAnimation(hintLayout, 1, 0, 300, 0);
        }

        if (bottomPanel.getVisibility() == View.VISIBLE) {
            AppUtils.alphaTranslateAnimation(bottomPanel, 1, 0, 0, 0, 0, 50, 300, 0, false);
        }
    }

    /**
     * Builds LinearLayout parameters of size w by h, where -1 means MATCH_PARENT, with margins l,
     * t, r, b and centered gravity.
     */
    private LinearLayout.LayoutParams retViewParams(int w, int h, int l, int t, int r, int b) {
        LinearLayout.LayoutParams params = (new LinearLayout.LayoutParams(w, h));
        params.setMargins(l, t, r, b);
        params.gravity = Gravity.CENTER;
        return params;
    }

}
