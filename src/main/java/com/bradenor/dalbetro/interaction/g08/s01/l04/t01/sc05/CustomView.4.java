package com.bradenor.dalbetro.interaction.g08.s01.l04.t01.sc05;
import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawArc;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.l04.commonclasses.PracGeoConstants;
import com.bradenor.dalbetro.interaction.g08.s01.l04.commonclasses.PracGeoShowAnsClass;

import java.util.ArrayList;

public class CustomView extends DisposableRelativeLayout {

    /**
     * Static, so every instance of this view shares one start and end angle, and
     * createProtectorArc rewrites startAngle while it runs.
     */
    public static int endAngle;
    public static int startAngle;

    public Context ctx;
    public int quesResId;

    //Helper Object Reference
    public CanvasResourceUtil canvasUtilObj;
    public MathsResourceUtil mathUtilObj;
    public PracGeoShowAnsClass pracGeoAnsObj;

    //Main Layout Views
    public RelativeLayout gridLayout, canvasLayout, rCanvasLayout,vertexLayout, toolVwLayout, proVwLayout, constructionMode, roughMode,feedbackLayout,
    		 showAnsLayout,showAnsCanvas,instLayout,sidePanel,selectionLayout,selectionListPopup;
    public LinearLayout labelLayout, proToolLayout,sideMenuLayout,feedBackBg,arrowLabelLayout, closeInstLayout;
    public LinearLayout lineToolsLayout,arcToolsLayout,feedbackPopup;

    //Imageviews of side Panels
    public ImageView[] imgVwTools, imgVwLabels;
    public ImageView imgVwLine, imgVwCompass, imgVwArcS1, imgVwArcS2,imgVwArcS3,imgVwLineS1,imgVwLineS2, imgVwLineS3, imgVwCloseAns;
    public ImageView imgVwConstMode, imgVwRoughMode,imgVwProRotIcon;
    public ImageView imgVwPencil, imgVwRPencil, imgVwREraser, imgVwRRefresh, imgVwHelpContent;
    public ImageView imgVwSubmit, imgVwSideMenu;
    public ImageView imgVwHelpIcon;
    public ImageView[] imgVwHelpBtn;

    //RoughMode
    public boolean isRPencil;

    //Text Views
    public TextView txtVwHelp,txtVwAns,txtVwTryAgain,txtVwReset, txtVwShowAns,txtVwShowAnsA;

    public boolean isProtectorRotate;

    /**
     * The order matters: imgVwTools is filled in this order, so imgVwTools[1] is the line tool and
     * imgVwTools[3] the compass.
     */
    public int[] imgVwToolsId = {R.id.imageViewSelect, R.id.imageViewLine, R.id.imageViewLabel, R.id.imageViewCompass,
            R.id.imageViewProtector, R.id.imageViewDelete};
    public int[] labelsId = {R.id.imageViewLabelA, R.id.imageViewLabelB, R.id.imageViewLabelC, R.id.imageViewLabelD,
            R.id.imageViewLabelO, R.id.imageViewLabelX, R.id.imageViewLabelY, R.id.imageViewLabelZ};

    // arrays to store corresponding coordinates of views
    public SparseArray<int[]> vertexPosArray, lineVertexMap;
    public SparseArray<ArrayList<Integer>> vertexIntersMap;
    public SparseArray<int[][]> linePosArray, arcPosArray, arcCornersArray, rayPosArray, proLinePosArray, roughVwsPosArray;

    public SparseArray<String> labelTextMap;
    public SparseArray<String[]> ansMap;
    // color tags
    public int  lineColor, rLineColor,txtColor, modeColor, disableColor, toolHlColor, arcColor, toolBarColor, helpStrokeColor,
            highlightColor, vertexColor;
    public int btnDefColor, btnPressColor, rHlColor, rDefColor;

    // to store line with respect its intersection vertex
    // main use is to delete vertex in case line gets deleted
    public SparseArray<ArrayList<Integer>> lineInterVertexMap;

    public ArrayList<Integer> selectedView;
    public SparseIntArray multiSelVwArray;
    /**
     * The fields are still unset when this array is built, so each slot is filled again in
     * declareParams once its view is found.
     */
    public View[] subMenuViews = {imgVwArcS1, imgVwArcS2, imgVwArcS3, imgVwLineS1, imgVwLineS2, imgVwLineS3};
    public SparseArray<int[]> arcValuesArray;

    public int blockSize = PracGeoConstants.BLOCK_SIZE;
    public int endX, endY, startY, startX,
            selViewId, proLineId, selToolId;

    // Move state flags
    public boolean isSelListMove;

    //Compass Lines Coordinates and Position
    public int compassLineColor; // color of the compass arc

    public int[][] compassLineCords, compassVwPos, proLineCords, proRotCords, proVwPos;

    public DrawArc drawArc;

    /**
     * Expects ctx and quesResId to be set and the layout to be inflated before it runs, since it
     * reads both and looks views up by id.
     */
    private void declareParams() {
        //Load Helper Obj
        canvasUtilObj = CanvasResourceUtil.getInstance(ctx);
        mathUtilObj = MathsResourceUtil.getInstance();
        pracGeoAnsObj = PracGeoShowAnsClass.getInstance();

        imgVwTools = new ImageView[imgVwToolsId.length];

        for (int i = 0; i < imgVwToolsId.length; i++) {
            imgVwTools[i] = (ImageView) findViewById(imgVwToolsId[i]);
            imgVwTools[i].setOnTouchListener(new ToolsTouchListener());
        }

        imgVwLabels = new ImageView[labelsId.length];

        gridLayout = (RelativeLayout) findViewById(R.id.gridLayout);
        canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
        rCanvasLayout = (RelativeLayout) findViewById(R.id.rCanvasLayout);
        vertexLayout = (RelativeLayout) findViewById(R.id.vertexLayout);
        toolVwLayout = (RelativeLayout) findViewById(R.id.toolViewLayout);
        constructionMode = (RelativeLayout) findViewById(R.id.constructionMode);
        roughMode = (RelativeLayout) findViewById(R.id.roughMode);
        proVwLayout = (RelativeLayout) findViewById(R.id.protectorVwLayout);
        feedbackLayout = (RelativeLayout) findViewById(R.id.feedbackLayout);
        showAnsLayout  = (RelativeLayout) findViewById(R.id.showAnsLayout);
        showAnsCanvas  = (RelativeLayout) findViewById(R.id.showAnsCanvas);
        instLayout       = (RelativeLayout) findViewById(R.id.instructionLayout);
        sidePanel        = (RelativeLayout) findViewById(R.id.sidePanel);
        selectionLayout  = (RelativeLayout) findViewById(R.id.selectionLayout);
        selectionListPopup  = (RelativeLayout) findViewById(R.id.selListPopup);
        lineToolsLayout  = (LinearLayout) findViewById(R.id.lineToolsLayout);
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

        subMenuViews[0] = imgVwArcS1 = (ImageView) findViewById(R.id.imageViewArcState1);
        subMenuViews[1] = imgVwArcS2 = (ImageView) findViewById(R.id.imageViewArcState2);
        subMenuViews[2] = imgVwArcS3 = (ImageView) findViewById(R.id.imageViewArcState3);
        subMenuViews[3] = imgVwLineS1 = (ImageView) findViewById(R.id.imageViewLineState1);
        subMenuViews[4] = imgVwLineS2 = (ImageView) findViewById(R.id.imageViewLineState2);
        subMenuViews[5] = imgVwLineS3 = (ImageView) findViewById(R.id.imageViewLineState3);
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
        imgVwHelpIcon = (ImageView) findViewById(R.id.imageViewHelpStroke);

        helpStrokeColor = getResources().getColor(R.color.l04_helpstroke_color);
        lineColor = getResources().getColor(R.color.l04_line_color);
        rLineColor = getResources().getColor(R.color.l04_rline_color);
        highlightColor = getResources().getColor(R.color.l04_highlight_color);
        vertexColor = getResources().getColor(R.color.l04_vertex_color);
        arcColor = getResources().getColor(R.color.l04_arc_color);
        toolHlColor = Color.BLACK;
        modeColor = Color.parseColor("#1094F6");
        disableColor = Color.parseColor("#B0BEC5");
        toolBarColor = getResources().getColor(R.color.l04_toolbar_color);
        btnDefColor =  getResources().getColor(R.color.l04_btndef_color);
        btnPressColor = getResources().getColor(R.color.l04_btnpress_color);
        rDefColor = getResources().getColor(R.color.l04_roughicon_defcolor);
        rHlColor = getResources().getColor(R.color.l04_roughicon_hlcolor);
        compassLineColor = getResources().getColor(R.color.l04_compassline_color);
        txtColor = getResources().getColor(R.color.l04_text_color);

        for (int i = 0; i < labelsId.length; i++) {
            imgVwLabels[i] = (ImageView) findViewById(labelsId[i]);
            imgVwLabels[i].setOnTouchListener(new LabelTouchListener());
            // labelsId has 8 entries and subMenuViews only 6, so the arc and line sub-menu views
            // get a listener on the first 6 passes only.
            if (i < subMenuViews.length)
                subMenuViews[i].setOnTouchListener(new LabelTouchListener());
        }

        //Set Help Buttons
        int[] helpBtnIds = new int[]{R.id.imageViewHelpBtn1,R.id.imageViewHelpBtn2, R.id.imageViewHelpBtn3,
                R.id.imageViewHelpBtn4,R.id.imageViewHelpBtn5,R.id.imageViewHelpBtn6,R.id.imageViewHelpBtn7};
        imgVwHelpBtn = new ImageView[helpBtnIds.length];

        for(int i=0; i<helpBtnIds.length; i++){
            imgVwHelpBtn[i] = (ImageView)findViewById(helpBtnIds[i]);
            imgVwHelpBtn[i].setOnClickListener(new HelpBtnClickListener());
        }

        // The first line of the question string becomes the heading. The second line, if there is
        // one, becomes the body; any further lines are not shown.
        String question[] = getResources().getString(quesResId).split("\n");
        ((TextView) findViewById(R.id.textViewRQuesHead)).setText(question[0]);
        ((TextView) findViewById(R.id.textViewRQuesText)).setText((question.length > 1) ? question[1] : "");

        //set touch listener to canvas layout for rough mode
        rCanvasLayout.setOnTouchListener(new RoughModeCanvasTouch());

        //ToolTouch Listener
        canvasLayout.setOnTouchListener(new CanvasTouchListener());
        imgVwSubmit.setOnTouchListener(new ToolsTouchListener());
        imgVwRPencil.setOnTouchListener(new ToolsTouchListener());
        imgVwREraser.setOnTouchListener(new ToolsTouchListener());
        imgVwRRefresh.setOnTouchListener(new ToolsTouchListener());
        imgVwRoughMode.setOnTouchListener(new ToolsTouchListener());
        imgVwConstMode.setOnTouchListener(new ToolsTouchListener());
        txtVwHelp.setOnTouchListener(new ToolsTouchListener());
        txtVwTryAgain.setOnTouchListener(new ToolsTouchListener());
        txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
        txtVwShowAnsA.setOnTouchListener(new ToolsTouchListener());
        imgVwCloseAns.setOnTouchListener(new ToolsTouchListener());
        feedbackLayout.setOnTouchListener(new ToolsTouchListener());
        txtVwReset.setOnTouchListener(new ToolsTouchListener());
        imgVwSideMenu.setOnTouchListener(new ToolsTouchListener());
        closeInstLayout.setOnTouchListener(new ToolsTouchListener());
        sidePanel.setOnTouchListener(new ToolsTouchListener());
        instLayout.setOnTouchListener(new ToolsTouchListener());

        mathUtilObj.fillRoundRectStroked(txtVwReset, 0, Color.parseColor("#42A5F5"), 1, 16.0F);
        mathUtilObj.fillRoundRectStroked(txtVwShowAns, 0, Color.parseColor("#42A5F5"), 1, 16.0F);
        mathUtilObj.fillRoundRectBgColor(closeInstLayout, Color.parseColor("#1976D2"), 4.0F);

        //flag protector rotation when its rotate icon is touched
        imgVwProRotIcon.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                isProtectorRotate = true;
                return false;
            }
        });

        selectionListPopup.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                isSelListMove = true;
                return false;
            }
        });

        RelativeLayout.LayoutParams canvasParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Leaves a 72dp strip on the left of the canvas.
        canvasParams.setMargins(ResourceUtil.getDpAsPixelX(72), 0, 0, 0);
        canvasLayout.setLayoutParams(canvasParams);

        //Set layout params for linely laid out layouts
        int leftMargin = ResourceUtil.getDpAsPixelX(73);
        // A 77dp step in pixels. The tool layouts are offset by whole steps, e.g. the arc tools at
        // 5 × 77dp less 20dp, about 365dp.
        int diffAngle  = ResourceUtil.getDpAsPixelX(77);
        setToolLayoutParams(lineToolsLayout, leftMargin, diffAngle*4);
        setToolLayoutParams(labelLayout, leftMargin, diffAngle*2);
        setToolLayoutParams(arrowLabelLayout, leftMargin, diffAngle*2);
        setToolLayoutParams(arcToolsLayout, leftMargin, diffAngle*5 - ResourceUtil.getDpAsPixelX(20));

        //Compass and protector coordinates
        compassLineCords = new int[2][2];
        compassVwPos   = new int[4][2];
        proLineCords = new int[2][2];
        proRotCords = new int[2][2];
        proVwPos = new int[4][2];

        //To show layout without any tool selected
        isRPencil = true;
        // -1 means no tool is selected.
        selToolId = -1;

        //maps to hold view ids with their positions and relations
        vertexPosArray      = new SparseArray<int[]>();
        linePosArray        = new SparseArray<int[][]>();
        arcPosArray         = new SparseArray<int[][]>();
        arcCornersArray     = new SparseArray<int[][]>();
        rayPosArray         = new SparseArray<int[][]>();
        selectedView        = new ArrayList<Integer>();
        multiSelVwArray     = new SparseIntArray();
        arcValuesArray      = new SparseArray<int[]>();
        lineVertexMap       = new SparseArray<int[]>();
        lineInterVertexMap  = new SparseArray<ArrayList<Integer>>();
        proLinePosArray                = new SparseArray<int[][]>();
        roughVwsPosArray    = new SparseArray<int[][]>();
        labelTextMap        = new SparseArray<String>();
        vertexIntersMap     = new SparseArray<ArrayList<Integer>>();
        ansMap              = new SparseArray<String[]>();

        // initialised with -1 because touch event input will always be positive hence
        // can be easily initialised and checked
        endY = startY = endX = startX = -1;
    }

    /**
     * Draws nothing unless the vertex has another vertex on its line. It may shift the shared
     * startAngle by 180 before drawing.
     */
    private void createProtectorArc(int vertexId) {
        float diffAng;

        int otherVertexId = returnOtherVertexOfLine(vertexId);

        //angle difference with respect to POV
        if(otherVertexId != -1) {
            // Absolute gap between the protractor rotation and endAngle, with the fraction dropped
            // by the int cast.
            if (proToolLayout.getRotation() > endAngle) {
                diffAng = (int) (proToolLayout.getRotation() - endAngle);
            } else {
                diffAng = (int) (endAngle - proToolLayout.getRotation());
            }

            // Folds the gap to the shorter side, e.g. rotation 350 and endAngle 10 give 340, which
            // becomes 20.
            if(diffAng> 180){
                diffAng = 360 - diffAng;
            }

            // Vertex lies to the left of the other end of the line.
            if (vertexPosArray.get(vertexId)[0] < vertexPosArray.get(otherVertexId)[0]) {
                if (proToolLayout.getRotation() == 0) {
                    // Unrotated protractor: the sweep becomes negative, e.g. startAngle 30 and gap
                    // 40 give -70.
                    diffAng = startAngle + diffAng;
                    diffAng *= -1;
                } else {
                    if (proToolLayout.getRotation() >= 90) {
                        // From 90° of rotation on, the start is turned back by half a turn and the
                        // sweep runs from there to endAngle.
                        startAngle -= 180;
                        diffAng = endAngle - startAngle;
                    } else {
                        diffAng *= -1;
                    }
                }

            } else {

                if (proToolLayout.getRotation() < 90) {
                    // Flips the start to the opposite side, e.g. 30 becomes 210 and 200 becomes
                    // 20. A start of exactly 180 is kept.
                    if (startAngle != 180)
                        startAngle = (startAngle + 180) % 360;
                }

                diffAng = endAngle-startAngle;
                // Only sweeps above 180 are folded; negative sweeps pass through unchanged.
                if(diffAng>180){
                    diffAng = 360-diffAng;
                }
            }

            // The arc's corner is placed blockSize left of and above the vertex.
            drawArc = canvasUtilObj.createStrokeArc(ctx, canvasLayout, new int[]{vertexPosArray.get(vertexId)[0] - blockSize,
                    vertexPosArray.get(vertexId)[1] - blockSize}, compassLineColor, blockSize,
                    startAngle, (int) diffAng);
            // Views tied to this protractor line use offset ids: the arc at proLineId + 500 and
            // its text at proLineId + 600.
            drawArc.setId(proLineId + 500);
            // A negative sweep puts the label 40dp from the vertex instead of 60dp.
            int padding = ResourceUtil.getDpAsPixelX((diffAng<0)?40:60);
            // Places the label a quarter of the way along the sweep. The cast applies before the
            // division, so integer division truncates, e.g. -70 / 4 gives -17.
            int[] resultCoords = mathUtilObj.rotatePointForText(vertexPosArray.get(vertexId)[0], vertexPosArray.get(vertexId)[1], startAngle+(int)diffAng/4, vertexPosArray.get(vertexId)[0]+ padding, vertexPosArray.get(vertexId)[1]);
            // The label shows the size of the angle without its sign, e.g. -70 shows as 70°.
            diffAng = Math.abs(diffAng)%360;

            canvasUtilObj.createText(ctx, canvasLayout, proLineId+600, new Integer[]{resultCoords[0], resultCoords[1]}, String.valueOf((int)diffAng) + '\u00B0', txtColor, 16);

            // Records the protractor line against this vertex in the intersection lists.
            insertInVertexIntersectionList(vertexId, proLineId, -1);
        }
    }

    private void deleteLine(int id) {
        // Removes the companion view at id + 500 before the line view itself.
        ViewHelper.removeOffsetView(id, 500, this, canvasLayout);

        canvasLayout.removeView(findViewById(id));
        lineVertexMap.delete(id);
        linePosArray.delete(id);

        //intersecting array to remove to delete intersection points
        deleteLineIntersVertex(selViewId);
        deleteVertex(id);
    }

    /**
     * Does nothing when no intersection vertices are recorded for the id. Each recorded vertex
     * loses its view, its id + 500 canvas view and its position.
     */
    private void deleteLineIntersVertex(int id) {
        ArrayList<Integer> vertices =  lineInterVertexMap.get(id);
        if (vertices != null && vertices.size() > 0) {
            for (int vertex = 0; vertex < vertices.size(); vertex++) {
                ViewHelper.removeVertexView(vertices.get(vertex), this, vertexLayout);

                canvasLayout.removeView(findViewById(vertices.get(vertex) + 500));
                vertexPosArray.remove(vertices.get(vertex));
            }
        }
    }

    /**
     * Drops lineId from every vertex's line list and removes any vertex left with too few lines,
     * together with its view, its id + 500 view and its position.
     */
    private void deleteVertex(int lineId) {
        for (int i = 0; i < vertexIntersMap.size(); i++) {
            int key = vertexIntersMap.keyAt(i);
            ArrayList<Integer> lastVertexIntersList = vertexIntersMap.get(key);

            if(lastVertexIntersList.contains(lineId)){
                lastVertexIntersList.remove(Integer.valueOf(lineId));
            }

            // A vertex stays while one line remains if ifContainsRayOrLine reports true for it;
            // otherwise it needs two.
            int countLength = (ifContainsRayOrLine(key, lastVertexIntersList))?1:2;

            if (vertexIntersMap.get(key).size() < countLength) {
                // Deleting shifts later keys down by one index, so the index is stepped back and
                // the same position is checked again.
                i--;
                vertexIntersMap.delete(key);

                vertexLayout.removeView(findViewById(key));

                ViewHelper.removeOffsetView(key, 500, this, canvasLayout);
                vertexPosArray.delete(key);
            } else {
                vertexIntersMap.remove(key);
                vertexIntersMap.put(key, lastVertexIntersList);
            }
        }
    }
}
