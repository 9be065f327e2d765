package com.bradenor.dalbetro.interaction.g07.s01.l10.t01.sc04;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import app.ui.draw.LayoutViewFactory;
import app.ui.draw.DrawUtils;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Screen layout with a construction canvas and a rough canvas, tool, label and arc bars, compass
 * and protector views, and answer and help panels. It keeps view ids mapped to positions and
 * vertices in SparseArrays.
 */
public class CustomView extends DisposableRelativeLayout
{
    public Context ctx;
    public View[] subMenuViews;
    public int[] imgVwToolsId;
    public int[] labelsId;
    public int quesResId;
    public int txtAlpha;
    public int toolBarColor;
    public int helpStrokeColor;
    public int lineColor;
    public int highlightColor;
    public int vertexColor;
    public int toolHlColor;
    public int rLineColor;
    public int rHlColor;
    public int rDefColor;
    public int arcColor;
    public int btnDefColor;
    public int btnPressColor;
    public int modeColor;
    public int disableColor;
    public int txtColor;
    public int compassLineColor;
    public int scrollModeSelectedColor;

    public RelativeLayout gridLayout;
    public RelativeLayout canvasLayout;
    public RelativeLayout rCanvasLayout;
    public RelativeLayout vertexLayout;
    public RelativeLayout toolVwLayout;
    public RelativeLayout constructionMode;
    public RelativeLayout roughMode;
    public RelativeLayout proVwLayout;
    public RelativeLayout showAnsLayout;
    public RelativeLayout instLayout;
    public RelativeLayout sidePanel;
    public RelativeLayout selectionLayout;
    public RelativeLayout selectionListPopup;
    public RelativeLayout feedbackLayout;
    public RelativeLayout calloutLayout;
    public RelativeLayout scrollColorLayout;

    public LinearLayout sideMenuLayout;
    public ScrollView sv_sidelayout;
    public ScrollView verticalScrollView;
    public HorizontalScrollView horizontalScrollView;
    public LinearLayout lineToolsLayout;
    public LinearLayout labelLayout;
    public LinearLayout arrowLabelLayout;
    public LinearLayout arcToolsLayout;
    public LinearLayout proToolLayout;
    public LinearLayout closeInstLayout;
    public LinearLayout feedbackPopup;
    public LinearLayout feedBackBg;

    public TextView txtVwAns;
    public TextView txtVwProAngle1;
    public TextView txtVwProAngle2;
    public TextView txtVwAnsMethod1;
    public TextView txtVwAnsMethod2;

    public TextView txtVwReset;
    public TextView txtVwHelp;
    public TextView txtVwShowAns;
    public TextView txtVwShowAnsA;
    public TextView txtVwTryAgain;

    public Typeface typeface;
    public LayoutViewFactory canvasUtilObj;
    public DrawUtils mathUtilObj;
    public int[][] compassVwPos;
    public int[][] compassLineCords;
    public int[][] compassInitialCordsArcMode;
    public boolean isRPencil;
    public boolean isLineUp;
    public int selToolId;
    public int selViewId;

    public Set<Integer> arcCenterVertexList;
    public SparseArray<int[]> vertexPosArray;
    public SparseArray<int[][]> linePosArray;
    public SparseArray<int[][]> arcPosArray;
    public SparseArray<int[][]> arcCornersArray;
    public SparseArray<int[][]> rayPosArray;
    public SparseArray<int[]> arcValuesArray;
    public ArrayList<Integer> selectedView;
    public SparseArray<Integer> overlapLineAngles;
    public SparseArray<Integer> arcMappingFor180Plus;
    public SparseIntArray multiSelVwArray;
    public ImageView[] imgVwAnsImgs;
    public ImageView[] imgVwHelpBtn;
    public ImageView imgVwHelpIcon;
    public ImageView imgVwHelpContent;
    public RelativeLayout imageViewInstContentParent;
    public ImageView imgVwCloseAns;

    public ImageView imgVwTools[];
    public ImageView imgVwLabels[];

    public ImageView imgVwArcS1;
    public ImageView imgVwArcS2;
    public ImageView imgVwArcS3;
    public ImageView imgVwLineS1;
    public ImageView imgVwLineS2;
    public ImageView imgVwLineS3;

    public ImageView imgVwLine;
    public ImageView imageViewVertex;
    public ImageView imgVwRoughMode;
    public ImageView imgVwConstMode;
    public ImageView imgVwCompass;
    public ImageView imgVwProRotIcon;
    public ImageView imgVwPencil;
    public ImageView imgVwRPencil;
    public ImageView imgVwREraser;
    public ImageView imgVwRRefresh;
    public ImageView imgVwSubmit;
    public ImageView imgVwSideMenu;

    public ArrayList<String> requiredLabelListForAnswer;
    public SparseArray<String> labelTextMap;
    public SparseArray<String[]> ansMap;
    public SparseArray<ArrayList<Integer>> vertexIntersMap;
    public SparseArray<int[]> lineVertexMap;
    public SparseArray<ArrayList<Integer>> lineInterVertexMap;   // To Save LineId and VertexId for erasing line vertex

    public SparseArray<int[][]> proLinePosArray;
    public SparseArray<int[][]> roughVwsPosArray;
    public boolean isProtectorRotate;
    public boolean isSelListMove;
    public int[][] proLineCords;
    public int[][] proRotCords;
    public int[][] proVwPos;

    /**
     * Binds every view, listener, colour and state container for the screen. ctx, imgVwToolsId,
     * labelsId, quesResId and subMenuViews must be set before this runs, and subMenuViews needs at
     * least six slots. Calling it again replaces all position and mapping containers with empty
     * ones.
     */
    private void declareParams()
    {
        canvasUtilObj = LayoutViewFactory.getInstance(ctx);
        mathUtilObj = DrawUtils.getInstance();
        typeface = mathUtilObj.loadFont(ctx,true,'R');

        // Each id must exist in the inflated layout, because the listener is attached straight
        // after the lookup.
        imgVwTools = new ImageView[imgVwToolsId.length];

        for (int i = 0; i < imgVwToolsId.length; i++)
        {
            imgVwTools[i] = (ImageView) findViewById(imgVwToolsId[i]);
            imgVwTools[i].setOnTouchListener(new ToolsTouchListener());
        }

        imgVwLabels = new ImageView[labelsId.length];

        verticalScrollView = (ScrollView) findViewById(R.id.verticalScrollView);
        horizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);

        translateScrollView(verticalScrollView,verticalScrollView.getBottom(),0,"scrollY");

        // Centre the visible area on the drawing grid
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // Worked in dp terms, this is (1200 - (960 - 72)) / 2 = 156 across and (1100 -
                // 540) / 2 = 280 down. Each term is converted separately, so pixel results can
                // differ by rounding.
                int scrollXBy = (ResourceUtil.getDpAsPixelX(1200) - (ResourceUtil.getDpAsPixelX(960) -
                        ResourceUtil.getDpAsPixelX(72)))/2;
                int scrollYBy = (ResourceUtil.getPixelsForDpX(1100) - ResourceUtil.getPixelsForDpX(540))/2;
                horizontalScrollView.scrollTo(scrollXBy, 0);
                verticalScrollView.scrollTo(0, scrollYBy);
            }
        }, 0);

        sv_sidelayout = (ScrollView) findViewById(R.id.sv_sidelayout);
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

        // Indices 0 to 2 hold the arc states and 3 to 5 the line states. Other code indexing
        // subMenuViews relies on this order.
        subMenuViews[0] = imgVwArcS1 = (ImageView) findViewById(R.id.imageViewLockTool);
        subMenuViews[1] = imgVwArcS2 = (ImageView) findViewById(R.id.imageViewArcState2);
        subMenuViews[2] = imgVwArcS3 = (ImageView) findViewById(R.id.imageViewArcTool);
        subMenuViews[3] = imgVwLineS1 = (ImageView) findViewById(R.id.imageViewLineState1);
        subMenuViews[4] = imgVwLineS2 = (ImageView) findViewById(R.id.imageViewLineState2);
        subMenuViews[5] = imgVwLineS3 = (ImageView) findViewById(R.id.imageViewLineState3);
        
        // Eight answer images, kept in id order 1 to 8.
        imgVwAnsImgs = new ImageView[]{(ImageView) findViewById(R.id.imageViewAns1),
                (ImageView) findViewById(R.id.imageViewAns2),
                (ImageView) findViewById(R.id.imageViewAns3),
                (ImageView) findViewById(R.id.imageViewAns4),
                (ImageView) findViewById(R.id.imageViewAns5),
                (ImageView) findViewById(R.id.imageViewAns6),
                (ImageView) findViewById(R.id.imageViewAns7),
                (ImageView) findViewById(R.id.imageViewAns8)};

        imgVwLine = (ImageView) findViewById(R.id.imageViewLine);
        imageViewVertex = (ImageView) findViewById(R.id.imageViewVertex);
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
        // 255 is full opacity.
        txtAlpha = 255;
        imageViewVertex.setOnTouchListener(new ToolsTouchListener());

        for (int i = 0; i < labelsId.length; i++) {
            imgVwLabels[i] = (ImageView) findViewById(labelsId[i]);
            imgVwLabels[i].setOnTouchListener(new LabelTouchListener());
            // Only sub-menu views whose index is below labelsId.length get a label listener. If
            // there are fewer labels than sub-menu views, the rest get none.
            if(i<subMenuViews.length)
                subMenuViews[i].setOnTouchListener(new LabelTouchListener());
        }

        // Eight help buttons, each with its own HelpBtnClickListener instance.
        int[] helpBtnId ={R.id.imageViewHelpBtn1,R.id.imageViewHelpBtn2,R.id.imageViewHelpBtn3
                            ,R.id.imageViewHelpBtn4,R.id.imageViewHelpBtn5,R.id.imageViewHelpBtn6
                            ,R.id.imageViewHelpBtn7,R.id.imageViewHelpBtn8};

        imgVwHelpBtn = new ImageView[helpBtnId.length];
        for (int i=0;i<helpBtnId.length;i++)
        {
            imgVwHelpBtn[i] = (ImageView) findViewById(helpBtnId[i]);
            imgVwHelpBtn[i].setOnClickListener(new HelpBtnClickListener());
        }

        String quesText = getResources().getString(quesResId);
        // The first line of the question string is the heading and the second is HTML body text.
        // Any further lines are ignored, and with no newline the body is empty.
        String[] parts = quesText.split("\n");
        ((TextView)findViewById(R.id.textViewRQuesHead)).setText(parts[0]);
        String testData = "";
        if(parts.length>1)
            testData = parts[1];
        ((TextView)findViewById(R.id.textViewRQuesText)).setText(Html.fromHtml(testData));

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

        mathUtilObj.setStrokedBackground(txtVwReset, 0, Color.parseColor("#42A5F5"),1,16);
        mathUtilObj.setStrokedBackground(txtVwShowAns, 0, Color.parseColor("#42A5F5"),1,16);
        mathUtilObj.setStrokedBackground(txtVwAnsMethod1, 0, Color.parseColor("#42A5F5"),2,16);
        mathUtilObj.setStrokedBackground(txtVwAnsMethod2, 0, Color.parseColor("#42A5F5"),1,16);
        mathUtilObj.setRoundedBackground(closeInstLayout,Color.parseColor("#1976D2"), 4);

        imgVwProRotIcon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The flag is only set here, never cleared. Returning false lets the same touch
                // continue to the other handlers.
                isProtectorRotate = true;
                return false;
            }
        });

        selectionListPopup.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The flag is only set here, never cleared. Returning false lets the same gesture
                // reach the other touch handlers.
                isSelListMove = true;
                return false;
            }
        });

        int toolSideSpace =  ResourceUtil.getDpAsPixelX(73),
                mtBottomSpace = ResourceUtil.getDpAsPixelX(77);

        setToolLayoutParams(lineToolsLayout, toolSideSpace, ResourceUtil.getPixelsForDpX(276));
        setToolLayoutParams(labelLayout, toolSideSpace,144);
        setToolLayoutParams(arrowLabelLayout, toolSideSpace,144);
        setToolLayoutParams(arcToolsLayout, toolSideSpace, 322);

        // Each [n][2] array holds n (x, y) pairs, for example six points for the compass view.
        compassLineCords = new int[2][2];
        compassInitialCordsArcMode = new int[1][2];
        compassVwPos = new int[6][2];
        //Protector related declarations
        proLineCords = new int[2][2];
        proRotCords = new int[2][2];
        proVwPos = new int[4][2];
        isRPencil = true;
        isLineUp = false;
        // Starts at -1, before any tool has been chosen.
        selToolId = -1;

        // A LinkedHashSet keeps arc-centre vertex ids in insertion order and ignores a repeated
        // id.
        arcCenterVertexList = new LinkedHashSet<>();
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

        //Re-check line tools visibility when the side menu scrolls
        sv_sidelayout.getViewTreeObserver()
                .addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

                    @Override
                    public void onScrollChanged() {
                        checkLineToolsVisibility();
                    }
                });
    }

    //Delete Lines
    @SuppressWarnings({"ConstantConditions"})
    private void deleteLine(int viewId)
    {
        // This clears the offset view first, and the line view itself is removed on the next line.
        ViewHelper.removeViewWithOffset(viewId, 500, this,canvasLayout);
        canvasLayout.removeView(findViewById(viewId));
        lineVertexMap.delete(viewId);
        linePosArray.delete(viewId);
        deleteLineIntersVertex(selViewId);
    }

    /**
     * Cleans up the intersection vertices recorded for a line. An id with no entry, or an empty
     * list, leaves everything unchanged.
     */
    private void deleteLineIntersVertex(int viewId) {
        ArrayList<Integer> lineInterVertex = lineInterVertexMap.get(viewId);
        ArrayList<Integer> deletedVertices = new ArrayList<>();
        if (lineInterVertex != null && lineInterVertex.size() > 0) {
            for (int i = 0; i < lineInterVertex.size(); i++) {
                deletedVertices.add(lineInterVertex.get(i));
                // A count of exactly two means only the deleted line and one other meet here, so
                // the intersection vertex goes. Vertices shared by more lines stay, though they
                // are still listed in deletedVertices.
                if (vertexIntersMap.get(lineInterVertex.get(i)).size() == 2) {
                    ViewHelper.removeVertexView(lineInterVertex.get(i), this, vertexLayout);
                    // The canvas view paired with an intersection vertex uses the vertex id plus
                    // 500, the same offset passed to removeViewWithOffset.
                    canvasLayout.removeView(findViewById(lineInterVertex.get(i) + 500));//intersection vertex removing
                    vertexPosArray.remove(lineInterVertex.get(i));
                    vertexIntersMap.delete(lineInterVertex.get(i));
                }
            }
            // The deleted line's own entry is dropped first so the scan below only touches the
            // lines that remain.
            lineInterVertexMap.remove(viewId);
            // Removes every vertex of the deleted line from the other lines' lists, and drops a
            // line's entry once its list is empty.
            for (int i = 0; i < lineInterVertexMap.size(); i++) {
                int vertexIntersKey = lineInterVertexMap.keyAt(i);
                ArrayList<Integer> curLineVertex = lineInterVertexMap.get(vertexIntersKey);

                for (int j = 0; j < deletedVertices.size(); j++) {
                    if(curLineVertex.contains(deletedVertices.get(j))){
                        // indexOf gives a position, so remove(int) drops exactly one occurrence
                        // rather than being read as remove(Object).
                        curLineVertex.remove(curLineVertex.indexOf(deletedVertices.get(j)));
                        if(curLineVertex.size()>=1)
                            lineInterVertexMap.put(vertexIntersKey,curLineVertex);
                        else {
                            // Deleting from a SparseArray shifts later entries down one index once
                            // size() is read, so i is stepped back to revisit the entry that moved
                            // into slot i.
                            lineInterVertexMap.delete(vertexIntersKey);
                            i--;
                        }
                    }
                }
            }
        }
    }

    //Delete stand alone vertices
    @SuppressWarnings({"ConstantConditions"})
    private void deleteStandalonevertex(int viewId)
    {
        vertexLayout.removeView(findViewById(viewId));
        ViewHelper.removeViewWithOffset(viewId,500,this,canvasLayout);
        vertexPosArray.remove(viewId);
    }

}
