package com.bradenor.dalbetro.interaction.g10.s01.l11.t01.sc03;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.lesson.core.util.AssetUtils;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Screen for a geometry construction exercise. It holds the construction canvas, the rough-work
 * canvas, the tool views and the lookup maps keyed by view id that track what has been drawn.
 */
public class CustomViewActivityL11 extends DisposableRelativeLayout {
    public SparseArray<String[]> ansMap;
    public Set<Integer> arcCenterVertexList;
    public int arcColor;
    public SparseArray<int[][]> arcCornersArray;
    public SparseArray<Integer> arcMappingFor180Plus;
    public SparseArray<int[][]> arcPosArray;
    public LinearLayout arcToolsLayout;
    public SparseArray<int[]> arcValuesArray;
    public LinearLayout arrowLabelLayout;
    public int btnDefColor;
    public int btnPressColor;
    public RelativeLayout calloutLayout;
    public RelativeLayout canvasLayout;
    public LayoutViewFactory canvasUtilObj;
    public LinearLayout closeInstLayout;
    public int[][] compassInitialCordsArcMode;
    public int compassLineColor;
    public int[][] compassLineCords;
    public int[][] compassVwPos;
    public RelativeLayout constructionMode;
    public int disableColor;
    public LinearLayout feedBackBg;
    public RelativeLayout feedbackLayout;
    public LinearLayout feedbackPopup;
    public RelativeLayout gridLayout;
    public int helpStrokeColor;
    public int highlightColor;
    public HorizontalScrollView horizontalScrollView;
    public RelativeLayout imageViewInstContentParent;
    public ImageView[] imgVwAnsImgs;
    public ImageView imgVwArcS1;
    public ImageView imgVwArcS2;
    public ImageView imgVwArcS3;
    public ImageView imgVwCloseAns;
    public ImageView imgVwCompass;
    public ImageView imgVwConstMode;
    public ImageView[] imgVwHelpBtn;
    public ImageView imgVwHelpContent;
    public ImageView imgVwHelpIcon;
    public ImageView[] imgVwLabels;
    public ImageView imgVwLine;
    public ImageView imgVwLineS1;
    public ImageView imgVwLineS2;
    public ImageView imgVwLineS3;
    public ImageView imgVwPencil;
    public ImageView imgVwProRotIcon;
    public ImageView imgVwREraser;
    public ImageView imgVwRPencil;
    public ImageView imgVwRRefresh;
    public ImageView imgVwRoughMode;
    public ImageView imgVwSideMenu;
    public ImageView imgVwSubmit;
    public ImageView[] imgVwTools;
    public RelativeLayout instLayout;
    public boolean isLineUp;
    public boolean isProtectorRotate;
    public boolean isRPencil;
    public boolean isSelListMove;
    public LinearLayout labelLayout;
    public SparseArray<String> labelTextMap;
    public int lineColor;
    public SparseArray<ArrayList<Integer>> lineInterVertexMap;
    public SparseArray<int[][]> linePosArray;
    public LinearLayout lineToolsLayout;
    public SparseArray<int[]> lineVertexMap;
    public DrawUtils mathUtilObj;
    public int modeColor;
    public SparseIntArray multiSelVwArray;
    public SparseArray<Integer> overlapLineAngles;
    public int[][] proLineCords;
    public SparseArray<int[][]> proLinePosArray;
    public int[][] proRotCords;
    public LinearLayout proToolLayout;
    public RelativeLayout proVwLayout;
    public int[][] proVwPos;
    public RelativeLayout rCanvasLayout;
    public int rDefColor;
    public int rHlColor;
    public int rLineColor;
    public SparseArray<int[][]> rayPosArray;
    public ArrayList<String> requiredLabelListForAnswer;
    public RelativeLayout roughMode;
    public SparseArray<int[][]> roughVwsPosArray;
    public RelativeLayout scrollColorLayout;
    public int scrollModeSelectedColor;
    public int selToolId;
    public int selViewId;
    public ArrayList<Integer> selectedView;
    public RelativeLayout selectionLayout;
    public RelativeLayout selectionListPopup;
    public RelativeLayout showAnsLayout;
    public LinearLayout sideMenuLayout;
    public RelativeLayout sidePanel;
    public int toolBarColor;
    public int toolHlColor;
    public RelativeLayout toolVwLayout;
    public int txtAlpha;
    public int txtColor;
    public TextView txtVwAns;
    public TextView txtVwAnsMethod1;
    public TextView txtVwAnsMethod2;
    public TextView txtVwHelp;
    public TextView txtVwProAngle1;
    public TextView txtVwProAngle2;
    public TextView txtVwReset;
    public TextView txtVwShowAns;
    public TextView txtVwShowAnsA;
    public TextView txtVwTryAgain;
    public Typeface typeface;
    public int vertexColor;
    public SparseArray<ArrayList<Integer>> vertexIntersMap;
    public RelativeLayout vertexLayout;
    public SparseArray<int[]> vertexPosArray;
    public ScrollView verticalScrollView;
    public View[] subMenuViews;
    public int[] imgVwToolsId;
    public int[] labelsId;
    public Context ctx;
    public int quesResId;

    /**
     * Finds every child view, sets touch listeners and colours, and creates the empty state maps.
     * It must run after the layout is inflated, because each view comes from findViewById. ctx,
     * imgVwToolsId, labelsId, quesResId and subMenuViews must all be set before the call.
     */
    private void declareParams() {
        canvasUtilObj = LayoutViewFactory.getInstance(ctx);
        mathUtilObj = DrawUtils.getInstance();
        typeface = mathUtilObj.loadFont(ctx, true, 'R');

        // Each id in imgVwToolsId must resolve to an ImageView in this layout. A missing id yields
        // null and the setOnTouchListener call below throws.
        imgVwTools = new ImageView[imgVwToolsId.length];
        for (int i = 0; i < imgVwToolsId.length; i++) {
            imgVwTools[i] = (ImageView) findViewById(imgVwToolsId[i]);
            imgVwTools[i].setOnTouchListener(new ToolsTouchListener());
        }
        // This array is only allocated here. It is filled in the label loop further down, after
        // the colours are read.
        imgVwLabels = new ImageView[labelsId.length];

        verticalScrollView = (ScrollView) findViewById(R.id.verticalScrollView);
        horizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
        translateScrollView(verticalScrollView, verticalScrollView.getBottom(), 0, "scrollY");
        // Center the canvas inside both scroll views
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // The horizontal centring offset is half the gap between the 1200 dp scroll
                // content and the visible width of 960 dp minus 72 dp. That gives (1200 - 888) / 2
                // = 156 dp, converted to pixels.
                int offsetX = (AssetUtils.getDpAsPixelX(1200) - (AssetUtils.getDpAsPixelX(960) - AssetUtils.getDpAsPixelX(72))) / 2;
                // The vertical centring offset is half the gap between the 1100 dp content height
                // and the 540 dp viewport. That gives (1100 - 540) / 2 = 280 dp, converted to
                // pixels.
                int offsetY = (AssetUtils.getPixelsForDpX(1100) - AssetUtils.getPixelsForDpX(540)) / 2;
                horizontalScrollView.scrollTo(offsetX, 0);
                verticalScrollView.scrollTo(0, offsetY);
            }
        }, 0L);


        gridLayout = (RelativeLayout) findViewById(R.id.gridLayout);
        canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
        rCanvasLayout = (RelativeLayout) findViewById(R.id.rCanvasLayout);

        vertexLayout = (RelativeLayout) findViewById(R.id.vertexLayout);
        toolVwLayout = (RelativeLayout) findViewById(R.id.toolViewLayout);
        constructionMode = (RelativeLayout) findViewById(R.id.constructionMode);
        roughMode = (RelativeLayout) findViewById(R.id.roughMode);
        proVwLayout = (RelativeLayout) findViewById(R.id.protectorVwLayout);
        feedbackLayout = (RelativeLayout) findViewById(R.id.feedbackLayout);
        showAnsLayout = (RelativeLayout) findViewById(R.id.showAnsLayout);
        instLayout = (RelativeLayout) findViewById(R.id.instructionLayout);
        sidePanel = (RelativeLayout) findViewById(R.id.sidePanel);
        selectionLayout = (RelativeLayout) findViewById(R.id.selectionLayout);
        selectionListPopup = (RelativeLayout) findViewById(R.id.selListPopup);
        calloutLayout = (RelativeLayout) findViewById(R.id.calloutLayout);
        scrollColorLayout = (RelativeLayout) findViewById(R.id.scrollColorLayout);
        lineToolsLayout = (LinearLayout) findViewById(R.id.lineToolsLayout);
        labelLayout = (LinearLayout) findViewById(R.id.labelLayout);
        arrowLabelLayout = (LinearLayout) findViewById(R.id.arrowLabelLayout);
        arcToolsLayout = (LinearLayout) findViewById(R.id.arcToolsLayout);
        feedbackPopup = (LinearLayout) findViewById(R.id.feedBackPopup);
        feedBackBg = (LinearLayout) findViewById(R.id.feedBackBg);
        proToolLayout = (LinearLayout) findViewById(R.id.protectorToolLayout);
        sideMenuLayout = (LinearLayout) findViewById(R.id.sideLayout);
        closeInstLayout = (LinearLayout) findViewById(R.id.closeInstLayout);

        txtVwAns = (TextView) findViewById(R.id.textViewAns);
        txtVwTryAgain = (TextView) findViewById(R.id.textViewTryAgain);
        txtVwReset = (TextView) findViewById(R.id.textViewReset);
        txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);
        txtVwShowAnsA = (TextView) findViewById(R.id.textViewShowAnsA);
        txtVwHelp = (TextView) findViewById(R.id.textViewHelp);
        txtVwProAngle1 = (TextView) findViewById(R.id.textViewProAngle1);
        txtVwProAngle2 = (TextView) findViewById(R.id.textViewProAngle2);
        txtVwAnsMethod1 = (TextView) findViewById(R.id.textViewAnsMethod1);
        txtVwAnsMethod2 = (TextView) findViewById(R.id.textViewAnsMethod2);

        // subMenuViews must already have at least six slots. Indices 0-2 hold the arc sub-tools
        // and 3-5 hold the line sub-tools, and each view is also kept in its own field.
        subMenuViews[0] = imgVwArcS1 = (ImageView) findViewById(R.id.imageViewLockTool);
        subMenuViews[1] = imgVwArcS2 = (ImageView) findViewById(R.id.imageViewArcState2);
        subMenuViews[2] = imgVwArcS3 = (ImageView) findViewById(R.id.imageViewArcTool);
        subMenuViews[3] = imgVwLineS1 = (ImageView) findViewById(R.id.imageViewLineState1);
        subMenuViews[4] = imgVwLineS2 = (ImageView) findViewById(R.id.imageViewLineState2);
        subMenuViews[5] = imgVwLineS3 = (ImageView) findViewById(R.id.imageViewLineState3);

        // The eight answer images are stored in a fixed order, so code that indexes imgVwAnsImgs
        // depends on this order.
        imgVwAnsImgs = new ImageView[]{(ImageView) findViewById(R.id.imageViewAns1),
                (ImageView) findViewById(R.id.imageViewAns2), (ImageView) findViewById(R.id.imageViewAns3),
                (ImageView) findViewById(R.id.imageViewAns4), (ImageView) findViewById(R.id.imageViewAns5),
                (ImageView) findViewById(R.id.imageViewAns6), (ImageView) findViewById(R.id.imageViewAns7), (ImageView) findViewById(R.id.imageViewAns8)
        };

        imgVwLine = (ImageView) findViewById(R.id.imageViewLine);
        imgVwCompass = (ImageView) findViewById(R.id.imageViewCompass);
        imgVwCloseAns = (ImageView) findViewById(R.id.imageViewCloseAns);

        imgVwConstMode = (ImageView) findViewById(R.id.imageViewConstMode);
        imgVwRoughMode = (ImageView) findViewById(R.id.imageViewRoughMode);
        imgVwProRotIcon = (ImageView) findViewById(R.id.imageViewProRotIcon);
        imgVwPencil = (ImageView) findViewById(R.id.imageViewPencilTool);
        imgVwRPencil = (ImageView) findViewById(R.id.imageViewRPencil);
        imgVwREraser = (ImageView) findViewById(R.id.imageViewREraser);
        imgVwRRefresh = (ImageView) findViewById(R.id.imageViewRRefresh);

        imgVwSideMenu = (ImageView) findViewById(R.id.imageViewSideMenu);
        imgVwSubmit = (ImageView) findViewById(R.id.imageViewSubmit);

        imgVwHelpContent = (ImageView) findViewById(R.id.imageViewInstContent);
        imageViewInstContentParent = (RelativeLayout) findViewById(R.id.imageViewInstContentParent);
        imgVwHelpIcon = (ImageView) findViewById(R.id.imageViewHelpStroke);

        helpStrokeColor = ContextCompat.getColor(ctx, R.color.helpstroke_color);

        lineColor = ContextCompat.getColor(ctx, R.color.line_color);
        rLineColor = ContextCompat.getColor(ctx, R.color.rline_color);
        highlightColor = ContextCompat.getColor(ctx, R.color.selection_color);
        vertexColor = ContextCompat.getColor(ctx, R.color.vertex_color);
        arcColor = ContextCompat.getColor(ctx, R.color.arc_color);
        toolHlColor = Color.BLACK;
        scrollModeSelectedColor = Color.parseColor("#0A62C3");
        modeColor = Color.parseColor("#1094F6");
        disableColor = Color.parseColor("#B0BEC5");
        toolBarColor = ContextCompat.getColor(ctx, R.color.toolbar_color);
        btnDefColor = ContextCompat.getColor(ctx, R.color.btndef_color);
        btnPressColor = ContextCompat.getColor(ctx, R.color.btnpress_color);
        rDefColor = ContextCompat.getColor(ctx, R.color.roughicon_defcolor);
        rHlColor = ContextCompat.getColor(ctx, R.color.roughicon_hlcolor);
        compassLineColor = ContextCompat.getColor(ctx, R.color.compassline_color);
        txtColor = ContextCompat.getColor(ctx, R.color.text_color);
        // An alpha of 255 makes text fully opaque.
        txtAlpha = 255;

        // Labels and sub-menu views share the loop index. A sub-menu view gets a
        // LabelTouchListener only when labelsId has at least as many entries as its index. If
        // labelsId is shorter, the trailing sub-menu views get no listener.
        for (int i = 0; i < labelsId.length; i++) {
            imgVwLabels[i] = (ImageView) findViewById(labelsId[i]);
            imgVwLabels[i].setOnTouchListener(new LabelTouchListener());
            if (i < subMenuViews.length)
                subMenuViews[i].setOnTouchListener(new LabelTouchListener());
        }
        // There are exactly eight help buttons, and each one gets its own click listener instance.
        int[] helpBtnId = new int[]{R.id.imageViewHelpBtn1, R.id.imageViewHelpBtn2, R.id.imageViewHelpBtn3, R.id.imageViewHelpBtn4,
                R.id.imageViewHelpBtn5, R.id.imageViewHelpBtn6, R.id.imageViewHelpBtn7, R.id.imageViewHelpBtn8};
        imgVwHelpBtn = new ImageView[helpBtnId.length];
        for (int i = 0; i < helpBtnId.length; i++) {
            imgVwHelpBtn[i] = (ImageView) findViewById(helpBtnId[i]);
            imgVwHelpBtn[i].setOnClickListener(new HelpBtnClickListener());
        }


        // The question resource is split on line breaks. The first line is the heading and the
        // second is the body. Any further lines are ignored.
        String questionLabels[] = getResources().getString(quesResId).split("\n");
        TextView textVw = (TextView) findViewById(R.id.textViewRQuesHead);
        textVw.setText(questionLabels[0]);
        textVw = (TextView) findViewById(R.id.textViewRQuesText);
        String questionText = "";
        // A question string without a line break leaves the body text empty.
        if (questionLabels.length > 1)
            questionText = questionLabels[1];
        textVw.setText(questionText);

        // Touches on the rough-work canvas and the construction canvas go to separate listeners,
        // so drawing in one mode never reaches the other canvas.
        rCanvasLayout.setOnTouchListener(new RoughModeCanvasTouch());

        imgVwRPencil.setOnTouchListener(new ToolsTouchListener());
        imgVwREraser.setOnTouchListener(new ToolsTouchListener());
        imgVwRRefresh.setOnTouchListener(new ToolsTouchListener());
        imgVwRoughMode.setOnTouchListener(new ToolsTouchListener());
        imgVwConstMode.setOnTouchListener(new ToolsTouchListener());
        canvasLayout.setOnTouchListener(new CanvasTouchListener());

        imgVwSubmit.setOnTouchListener(new ToolsTouchListener());
        txtVwHelp.setOnTouchListener(new ToolsTouchListener());
        txtVwTryAgain.setOnTouchListener(new ToolsTouchListener());
        txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
        txtVwShowAnsA.setOnTouchListener(new ToolsTouchListener());
        txtVwAnsMethod1.setOnTouchListener(new ToolsTouchListener());
        txtVwAnsMethod2.setOnTouchListener(new ToolsTouchListener());
        imgVwCloseAns.setOnTouchListener(new ToolsTouchListener());
        feedbackLayout.setOnTouchListener(new ToolsTouchListener());
        txtVwReset.setOnTouchListener(new ToolsTouchListener());
        imgVwSideMenu.setOnTouchListener(new ToolsTouchListener());
        closeInstLayout.setOnTouchListener(new ToolsTouchListener());

        sidePanel.setOnTouchListener(new ToolsTouchListener());
        instLayout.setOnTouchListener(new ToolsTouchListener());

        //button border.
        int strokeCol = Color.parseColor("#42A5F5");
        // The fill is fully transparent, so only the 16-radius stroke is visible.
        int bgColor = Color.parseColor("#00000000");
        float cornerRadius = 16.0F;
        mathUtilObj.setBorderBackground(txtVwReset, bgColor, strokeCol, 1, cornerRadius);
        mathUtilObj.setBorderBackground(txtVwShowAns, bgColor, strokeCol, 1, cornerRadius);
        // Method 1 gets a 2 px stroke, while the sibling buttons get 1 px, so it stands out from
        // them.
        mathUtilObj.setBorderBackground(txtVwAnsMethod1, bgColor, strokeCol, 2, cornerRadius);
        mathUtilObj.setBorderBackground(txtVwAnsMethod2, bgColor, strokeCol, 1, cornerRadius);
        strokeCol = Color.parseColor("#1976D2");
        mathUtilObj.setRoundedBackground(closeInstLayout, strokeCol, 4.0F);

        // The handler only records that the rotate icon was touched and returns false. The event
        // is not consumed and stays available to other handlers, which can read isProtectorRotate.
        imgVwProRotIcon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                isProtectorRotate = true;
                return false;
            }
        });
        // This handler sets isSelListMove and returns false, in the same way as the rotate icon
        // handler, so the touch is not consumed here.
        selectionListPopup.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                isSelListMove = true;
                return false;
            }
        });

        int widthArrow = AssetUtils.getDpAsPixelX(73);
        AssetUtils.getDpAsPixelX(77);
        // The line tool strip takes a dp-converted height. The three calls below pass plain
        // numbers straight through.
        setToolLayoutParams(lineToolsLayout, widthArrow, AssetUtils.getPixelsForDpX(276));
        setToolLayoutParams(labelLayout, widthArrow, 144);
        setToolLayoutParams(arrowLabelLayout, widthArrow, 144);
        setToolLayoutParams(arcToolsLayout, widthArrow, 322);

        // Each row is one point of two ints. The compass line uses 2 points, the compass view 6,
        // the initial arc-mode compass point 1, the protractor line and rotation handle 2 each,
        // and the protractor view 4.
        compassLineCords = new int[2][2];
        compassInitialCordsArcMode = new int[1][2];
        compassVwPos = new int[6][2];

        proLineCords = new int[2][2];
        proRotCords = new int[2][2];
        proVwPos = new int[4][2];

        // Initial state: the rough-mode pencil is active, the line flag is off, and no
        // construction tool is selected (-1).
        isRPencil = true;
        isLineUp = false;
        selToolId = -1;

        // LinkedHashSet keeps arc centre vertices in insertion order and stores a repeated vertex
        // only once.
        arcCenterVertexList = new LinkedHashSet<>();
        // The maps below start empty on every call, so calling declareParams again discards all
        // drawn state.
        vertexPosArray = new SparseArray<>();
        linePosArray = new SparseArray<>();
        arcPosArray = new SparseArray<>();

        arcCornersArray = new SparseArray<>();
        rayPosArray = new SparseArray<>();
        selectedView = new ArrayList<>();
        overlapLineAngles = new SparseArray<>();
        arcMappingFor180Plus = new SparseArray<>();
        multiSelVwArray = new SparseIntArray();
        arcValuesArray = new SparseArray<>();

        lineVertexMap = new SparseArray<>();
        lineInterVertexMap = new SparseArray<>();
        proLinePosArray = new SparseArray<>();
        roughVwsPosArray = new SparseArray<>();
        labelTextMap = new SparseArray<>();
        vertexIntersMap = new SparseArray<>();
        ansMap = new SparseArray<>();
        requiredLabelListForAnswer = new ArrayList<>();
    }

    /**
     * Removes a line view from the canvas and drops its entries under lineId from lineVertexMap
     * and linePosArray. SparseArray.delete does nothing for an absent key, so deleting an unknown
     * id leaves the maps unchanged.
     */
    private void deleteLine(int lineId) {
        // The removal animation is started before the view is detached. The view is then removed
        // from canvasLayout straight away, without waiting for the 500 ms animation to end.
        ViewHelper.animateRemoval(lineId, 500, this, canvasLayout);
        View linearLine = findViewById(lineId);
        canvasLayout.removeView(linearLine);
        lineVertexMap.delete(lineId);
        linePosArray.delete(lineId);
        // Intersection vertices are cleared using selViewId, so that field must refer to the line
        // being deleted when this runs.
        deleteLineIntersVertex(selViewId);
    }


}
