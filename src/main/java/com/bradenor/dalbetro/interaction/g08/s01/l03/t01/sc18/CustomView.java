/*
 * Lets the user drag the vertices of a polygon on a snapping grid and checks whether every side
 * and every angle still match the first side and the first angle. There are four screens, whose
 * templates have six, four, three and five vertices. The constructor binds the views, copies the
 * first template into shapeCoords, draws the outline and marks the groups of equal sides. Each
 * vertex drag rewrites shapeCoords and redraws the outline and marks, and Submit grades the
 * result. Page taps, or flings on the snapshot, change screenCtr, and resetShape then loads that
 * screen's tolerances and template. The outline view must stay the last child of canvasLayout,
 * because several handlers remove that child before redrawing.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t01.sc18;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.GestureDetector;
import android.view.LayoutInflater;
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
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MyTouchListenerClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Every drawing and grading step reads and writes the shared shapeCoords array, which always holds
 * the current screen's vertices as {x, y} pixel pairs in drawing order.
 */
public class CustomView extends DisposableRelativeLayout {
    public RelativeLayout rootContainer, canvasLayout, hintLayout, lineEqLayout,
            vertexLayout, defShapeLayout, toastLayout;
    public LinearLayout toastPopup;
    public Context ctx = null;
    /**
     * BLOCK_SIZE starts as 24 dp and is turned into pixels once in declareParams, so calling
     * declareParams again would scale it twice. modCornerVal holds the index of the vertex being
     * dragged, or -1 when a touch did not start on a vertex.
     */
    public int BLOCK_SIZE = 24, startX, startY, endX, endY,
            diagColor, lineColor, btnDefColor, btnPressColor, vertexColor,
            hlColor, modCornerVal;
    public final int EQ_LENGTH = ResourceUtil.getDpAsPixelX(24);
    /**
     * Length tolerance in pixels used when sides are graded and grouped; resetShape changes it for
     * each screen.
     */
    public int roundOff = ResourceUtil.getDpAsPixelX(10);
    public final int vertexRadius = ResourceUtil.getDpAsPixelX(6);
    public CanvasResourceUtil canvasObj;
    public MathsResourceUtil mathUtilObj;
    public Integer[][] shapeCoords, coordsShape1, coordsShape2, coordsShape3, coordsShape4;
    public GestureDetector gestureDetector;
    public ImageView imgVwResp, imgVwSnapShot, imgVwDefShape, imgVwSubmit, infoIcon;
    public TextView txtVwReset, txtVwPage1, txtVwPage2, txtVwPage3, txtVwPage4, txtVwCloseToast;
    public boolean isScreenLaunch;
    /**
     * roundOffAngle is the angle tolerance in whole degrees. screenCtr is the current screen
     * number and stays in 1..4.
     */
    public int roundOffAngle = 3, screenCtr = 1;
    /**
     * These initializers run before any view field is assigned, so both arrays start with null
     * slots; declareParams fills each slot before the arrays are used.
     */
    public View[] clickListenerArray = {imgVwSubmit, txtVwReset, infoIcon, txtVwCloseToast};
    public TextView[] pageNoArray = {txtVwPage1, txtVwPage2, txtVwPage3, txtVwPage4};
    public String mPlayerVoice1;

    /**
     * The steps must run in this order: declareParams sets canvasObj, the templates and the views,
     * and resetShapePoints must fill shapeCoords before the outline and the equality marks are
     * drawn from it.
     */
    public CustomView(Context context) {
        super(context);
        ctx = context;
        rootContainer = (RelativeLayout) ((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.cbse_g08_s01_l03_t01_sc18, null);
        addView(rootContainer);
        ResourceUtil.forceGcAndNotify();
        declareParams();
        // Both grid layouts get the same grid, one under the editable canvas and one under the
        // hint's default shape.
        canvasObj.createGrid(ctx, (RelativeLayout) findViewById(R.id.gridLayout));
        canvasObj.createGrid(ctx, (RelativeLayout) findViewById(R.id.defGridLayout));

        resetShapePoints(coordsShape1);

        canvasObj.createAndReturnStrokeShape(ctx, canvasLayout, shapeCoords,
                lineColor, 2);
        // Adds the outline as the newest child of canvasLayout, which the drag and screen-switch
        // code later remove with removeViewAt(getChildCount() - 1).
        createLineEquality(screenCtr, true, 800);

        ResourceUtil.playAudio(mPlayerVoice1);

        // Only registers the destroy callback here; the view cleanup and media player release
        // happen when the screen is destroyed.
        disposeMediaPlayer();
    }

    // Intersection point of the two lines, which must lie on both segments
    private boolean checkLineLineIntersection(int[][] line1, int[][] line2) {
        // temp1 is the cross-product determinant of the two direction vectors. It is zero for
        // parallel or collinear segments, and then the method returns false without computing a
        // point.
        int temp1 = (line1[0][0] - line1[1][0]) * (line2[0][1] - line2[1][1]) - (line1[0][1] - line1[1][1]) * (line2[0][0] - line2[1][0]);

        if (temp1 != 0) {
            // temp2 and temp3 are the intersection x and y of the infinite lines, truncated by
            // integer division. For (0,0)-(10,10) against (0,10)-(10,0), temp1 is -200 and both
            // come out as -1000 / -200 = 5, giving (5,5).
            int temp2 = ((line1[0][0] * line1[1][1] - line1[0][1] * line1[1][0]) * (line2[0][0] - line2[1][0])
                    - (line1[0][0] - line1[1][0]) * (line2[0][0] * line2[1][1] - line2[0][1] * line2[1][0]))
                    / temp1;
            int temp3 = ((line1[0][0] * line1[1][1] - line1[0][1] * line1[1][0]) * (line2[0][1] - line2[1][1])
                    - (line1[0][1] - line1[1][1]) * (line2[0][0] * line2[1][1] - line2[0][1] * line2[1][0]))
                    / temp1;

            // The infinite lines always meet when they are not parallel, so the point counts only
            // if isInsideBlock accepts it for both segments.
            if (mathUtilObj.isInsideBlock(line1, temp2, temp3)
                    && mathUtilObj.isInsideBlock(line2, temp2, temp3)) {
                return true;
            }
        }

        return false;
    }

    // True when a side or an angle differs from the first one; overlapping sides or vertices show a toast
    private boolean calculateAns() {
        double angle1 = 0;

        int i = 0;

        int crossCounter = 0;
        // Compares each side i→i+1, with the last side wrapping back to vertex 0, against every
        // later side, so n vertices give n(n-1)/2 pairs. Adjacent sides are included.
        while (i < shapeCoords.length) {
            int index1 = 0, index2 = 0;

            index1 = i;
            if (i < shapeCoords.length - 1) {
                index2 = i + 1;
            } else {
                index2 = 0;
            }

            int j = i + 1;

            while (j < shapeCoords.length) {
                int index3 = 0, index4 = 0;

                index3 = j;
                if (j < shapeCoords.length - 1) {
                    index4 = j + 1;
                } else {
                    index4 = 0;
                }

                int[][] coords1 = {{shapeCoords[index1][0], shapeCoords[index1][1]}, {shapeCoords[index2][0], shapeCoords[index2][1]}};
                int[][] coords2 = {{shapeCoords[index3][0], shapeCoords[index3][1]}, {shapeCoords[index4][0], shapeCoords[index4][1]}};

                if (checkLineLineIntersection(coords1, coords2)) {
                    crossCounter++;
                }

                j++;
            }

            i++;
        }

        // The shape is graded only when the crossing count is no more than the vertex count and no
        // two vertices coincide. Otherwise the toast is shown and false is returned.
        if (crossCounter <= shapeCoords.length && !checkVertexOverlap(shapeCoords)) {
            // The reference values are side 0→1 and the angle at vertex 0 between the last vertex
            // and vertex 1. Each vertex i is then checked on side i→i+1 and on its angle between
            // the previous and next vertex.
            int length1 = retLength(shapeCoords[0], shapeCoords[1]);
            double angle = calculateAngle(shapeCoords[shapeCoords.length - 1], shapeCoords[1], shapeCoords[0]);

            i = 0;
            while (i < shapeCoords.length) {
                int index1, index2, length = 0;

                if (i == 0) {
                    index1 = shapeCoords.length - 1;
                } else {
                    index1 = i - 1;
                }

                if (i < shapeCoords.length - 1) {
                    index2 = i + 1;
                } else {
                    index2 = 0;
                }

                length = retLength(shapeCoords[i], shapeCoords[index2]);

                angle1 = calculateAngle(shapeCoords[index1], shapeCoords[index2], shapeCoords[i]);

                // Ranges are half-open. With roundOffAngle 3 and a reference of 120°, whole-degree
                // angles 117 to 122 pass and 123 fails. The first side or angle out of range ends
                // the loop with true.
                if (length < length1 - roundOff || length >= length1 + roundOff) {
                    return true;
                } else if (angle1 < angle - roundOffAngle || angle1 >= angle + roundOffAngle) {
                    return true;
                }

                i++;
            }

            return false;
        } else {
            AnimResourceUtil.fadeView(toastLayout, 0.0f, 1.0f, 300, 0);
            AnimResourceUtil.transFadeView(toastPopup, 0.0f, 1.0f, 0, 60, 0, 0, 300, 0, false);

            // More crossings than vertices picks the side-overlap message; otherwise the failure
            // came from checkVertexOverlap and the vertex message is shown.
            String toastText = crossCounter > shapeCoords.length ? ctx.getResources().getString(R.string.error_sidesoverlap) :
                    ctx.getResources().getString(R.string.error_vertexoverlap);
            TextView txtVwToast = (TextView) findViewById(R.id.textViewToast);
            txtVwToast.setText(toastText);

            return false;
        }

    }

    /**
     * Returns the angle at coords0 between the rays to coords1 and coords2, in whole degrees from
     * 0 to 180. Each direction is truncated to an int and moved into 0..360, and the difference is
     * folded so the smaller angle is kept. For example, 350° and 10° differ by 340, which becomes
     * 20.
     */
    private double calculateAngle(Integer[] coords1, Integer[] coords2, Integer[] coords0) {
        double angle1 = Math.atan2(coords2[1] - coords0[1], coords2[0] - coords0[0]);
        double angle2 = Math.atan2(coords1[1] - coords0[1], coords1[0] - coords0[0]);

        angle1 = (int) Math.toDegrees(angle1);
        angle2 = (int) Math.toDegrees(angle2);

        double result;

        if (angle1 < 0) {
            angle1 = angle1 + 360;
        }

        if (angle2 < 0) {
            angle2 = angle2 + 360;
        }


        if (angle1 > angle2) {
           result = angle1 - angle2;
        } else {
            result = angle2 - angle1;
        }

        result = result > 180 ? 360 - result : result;

        return result;
    }

    /**
     * Euclidean distance truncated to an int. From (480,120) to (600,192), dx=120 and dy=72, so
     * sqrt(19584) ≈ 139.9 becomes 139.
     */
    private Integer retLength(Integer coords1[], Integer[] coords2) {
        double length = Math.sqrt((coords1[0] - coords2[0]) * (coords1[0] - coords2[0]) + (coords1[1] - coords2[1]) * (coords1[1] - coords2[1]));

        return (int) length;
    }

    /**
     * Any screenCtr outside 1..4 reports false, so the shape counts as changed.
     */
    private boolean checkShape() {
        if (screenCtr == 1) {
            return checkShapePoints(coordsShape1);
        } else if (screenCtr == 2) {
            return checkShapePoints(coordsShape2);
        } else if (screenCtr == 3) {
            return checkShapePoints(coordsShape3);
        } else if (screenCtr == 4) {
            return checkShapePoints(coordsShape4);
        }

        return false;
    }

    /**
     * The comparison uses intValue because == on two Integer objects compares references. The loop
     * walks the template's length, which matches shapeCoords because resetShapePoints builds
     * shapeCoords from that same template.
     */
    private boolean checkShapePoints(Integer[][] coords) {
        for (int i = 0; i < coords.length; i++) {
            if (shapeCoords[i][0].intValue() != coords[i][0].intValue()
                    || shapeCoords[i][1].intValue() != coords[i][1].intValue()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Exact pixel equality is required for vertices to count as overlapping, and the check stops
     * at the first equal pair.
     */
    private boolean checkVertexOverlap(Integer[][] coords) {
        boolean isOverlap = false;
        int i = 0;

        while (i < coords.length) {
            int j = i + 1;

            while (j < coords.length) {
                if (coords[i][0].intValue() == coords[j][0].intValue()
                        && coords[i][1].intValue() == coords[j][1].intValue()) {
                    return true;
                }

                j++;
            }

            i++;
        }

        return isOverlap;
    }

    /**
     * Sides are grouped by length. A side joins the first existing group whose key, the first
     * length added to it, is within [key - roundOff, key + roundOff). Otherwise it starts a new
     * group keyed by its own length.
     */
    private void createLineEquality(int particularCount, boolean btImage, int animDelay) {
        lineEqLayout.removeAllViews();

        HashMap<Integer, ArrayList<Integer>> hashMapGrouping = new HashMap<>();

        int i = 0;

        while (i < shapeCoords.length) {
            int index1;

            if (i < shapeCoords.length - 1) {
                index1 = i + 1;
            } else {
                index1 = 0;
            }

            int length = retLength(shapeCoords[i], shapeCoords[index1]);

            int n;
            boolean checkMultiple = true;

            Set set = hashMapGrouping.entrySet();
            Iterator iterator = set.iterator();

            while (iterator.hasNext()) {
                Map.Entry mEntry = (Map.Entry) iterator.next();

                // Putting the same list back under an existing key changes no structure, and the
                // loop breaks right after, so the iterator is never used again after the map
                // changes.
                if (length >= (int) mEntry.getKey() - roundOff && length < (int) mEntry.getKey() + roundOff) {
                    n = (int) mEntry.getKey();
                    ArrayList<Integer> indecies = (ArrayList<Integer>) mEntry.getValue();
                    indecies.add(i);
                    hashMapGrouping.put(n, indecies);
                    checkMultiple = false;
                    break;
                }
            }

            if (checkMultiple) {
                ArrayList<Integer> indecies = new ArrayList<Integer>();
                indecies.add(i);
                hashMapGrouping.put(length, indecies);
            }

            i++;
        }

        // Only groups with two or more sides get marks. group counts those groups in HashMap
        // iteration order, which is not defined, so which group gets which mark style can differ
        // between runs.
        int group = 0;

        Set set = hashMapGrouping.entrySet();
        Iterator iterator = set.iterator();

        while (iterator.hasNext()) {
            Map.Entry mEntry = (Map.Entry) iterator.next();
            ArrayList<Integer> indexValue = (ArrayList<Integer>) mEntry.getValue();

            if (indexValue.size() > 1) {
                for (i = 0; i < indexValue.size(); i++) {
                    int index = indexValue.get(i);
                    int index1;

                    if (index < shapeCoords.length - 1) {
                        index1 = index + 1;
                    } else {
                        index1 = 0;
                    }

                    // The first marked group gets the single equality mark, the second gets
                    // createMultipleEquality with false, and every later group gets it with true.
                    if (group == 0) {
                        canvasObj.createLineEquality(ctx, lineEqLayout, retMidPt(shapeCoords[index], shapeCoords[index1]),
                                diagColor, EQ_LENGTH, retAngle(shapeCoords[index], shapeCoords[index1]));
                    } else if (group == 1) {
                        canvasObj.createMultipleEquality(ctx, lineEqLayout, retMidPt(shapeCoords[index], shapeCoords[index1]),
                                diagColor, EQ_LENGTH, retAngle(shapeCoords[index], shapeCoords[index1]), false);
                    } else {
                        canvasObj.createMultipleEquality(ctx, lineEqLayout, retMidPt(shapeCoords[index], shapeCoords[index1]),
                                diagColor, EQ_LENGTH, retAngle(shapeCoords[index], shapeCoords[index1]), true);
                    }
                }

                group++;
            }
        }

        // With btImage, the marks fade in after 500 ms and the vertices after animDelay; drag
        // redraws pass false and skip both fades.
        if (btImage) {
            AnimResourceUtil.fadeView(lineEqLayout, 0.0f, 1.0f, 200, 500);
            AnimResourceUtil.fadeView(vertexLayout, 0.0f, 1.0f, 200, animDelay);
        }
    }

    /**
     * Converts radians by 180/3.14 and truncates, then adds 90. A vertical pair such as (0,10) to
     * (0,0) gives atan2 ≈ 1.5708, which becomes 90 + 90 = 180 and is returned as 0. A horizontal
     * pair (10,0) to (0,0) gives 90.
     */
    private int retAngle(Integer coords1[], Integer coords2[]) {
        double angle = 0;

        angle = Math.atan2(coords1[1] - coords2[1], coords1[0] - coords2[0]);
        angle = (int) (angle * 180 / 3.14) + 90;

        if (angle == 180 || angle == 360) {
            return 0;
        } else {
            return (int) angle;
        }
    }

    /**
     * Integer division truncates the midpoint: (1,4) and (2,7) give (1,5).
     */
    private int[] retMidPt(Integer[] coords1, Integer[] coords2) {
        int xPos = (coords1[0] + coords2[0]) / 2;
        int yPos = (coords1[1] + coords2[1]) / 2;

        return new int[]{xPos, yPos};
    }

    private void declareParams() {
        canvasObj = CanvasResourceUtil.getInstance(ctx);
        mathUtilObj = MathsResourceUtil.getInstance();

        canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
        hintLayout = (RelativeLayout) findViewById(R.id.hintLayout);
        lineEqLayout = (RelativeLayout) findViewById(R.id.lineEqualityLayout);
        vertexLayout = (RelativeLayout) findViewById(R.id.vertexLayout);
        defShapeLayout = (RelativeLayout) findViewById(R.id.defShapeLayout);

        toastLayout = (RelativeLayout) findViewById(R.id.toastLayout);
        toastPopup = (LinearLayout) findViewById(R.id.toastPopup);

        imgVwResp = (ImageView) findViewById(R.id.imageViewResp);
        imgVwSnapShot = (ImageView) findViewById(R.id.imageViewSnapShot);
        imgVwDefShape = (ImageView) findViewById(R.id.imageViewDefShape);
        // Each chained assignment stores the view in its named field and in its array slot,
        // replacing the null the initializer put there.
        clickListenerArray[0] = imgVwSubmit = (ImageView) findViewById(R.id.imageViewSubmit);
        clickListenerArray[1] = txtVwReset = (TextView) findViewById(R.id.textViewReset);
        clickListenerArray[2] = infoIcon = (ImageView) findViewById(R.id.imageViewInfoIcon);
        clickListenerArray[3] = txtVwCloseToast = (TextView) findViewById(R.id.textViewCloseToast);

        pageNoArray[0] = txtVwPage1 = (TextView) findViewById(R.id.textViewPage1);
        pageNoArray[1] = txtVwPage2 = (TextView) findViewById(R.id.textViewPage2);
        pageNoArray[2] = txtVwPage3 = (TextView) findViewById(R.id.textViewPage3);
        pageNoArray[3] = txtVwPage4 = (TextView) findViewById(R.id.textViewPage4);

        diagColor = getResources().getColor(R.color.l03_diagonal_line);
        lineColor = getResources().getColor(R.color.l03_line_color);
        btnDefColor = getResources().getColor(R.color.l03_btndef_color);
        btnPressColor = getResources().getColor(R.color.l03_btnpress_color);
        vertexColor = getResources().getColor(R.color.l03_vertex_color);

        // The canvas and the snapshot share one listener class, which tells them apart by the view
        // reference: the canvas drags vertices and the snapshot forwards to the fling detector.
        canvasLayout.setOnTouchListener(new MyTouchListenerCanvas());
        imgVwSnapShot.setOnTouchListener(new MyTouchListenerCanvas());

        hintLayout.setOnClickListener(new MyclickListener());
        toastLayout.setOnClickListener(new MyclickListener());

        // pageNoArray has four entries and clickListenerArray has four, so the bound check lets
        // one loop attach listeners to both arrays.
        for (int i = 0; i < pageNoArray.length; i++) {
            if (i < clickListenerArray.length) {
                clickListenerArray[i].setOnClickListener(new MyclickListener());
            }

            pageNoArray[i].setOnClickListener(new MyclickListener());
            pageNoArray[i].setOnTouchListener(new MyTouchListenerClass(ctx, 7, "t1_09_18"));
        }

        // Converts the 24 dp default into pixels once; the snapping and clamping code uses this
        // pixel value.
        BLOCK_SIZE = ResourceUtil.getDpAsPixelX(BLOCK_SIZE);

        // Template vertices are listed in drawing order and passed through returnIntegerArr before
        // use. The order matters because sides join neighbours and the last vertex joins the
        // first.
        coordsShape1 = new Integer[][]{
                {240 * 2, 60 * 2},
                {300 * 2, 96 * 2},
                {300 * 2, 168 * 2},
                {240 * 2, 204 * 2},
                {180 * 2, 168 * 2},
                {180 * 2, 96 * 2}
        };

        coordsShape1 = mathUtilObj.returnIntegerArr(coordsShape1);

        coordsShape2 = new Integer[][]{
                {192 * 2, 72 * 2},
                {312 * 2, 72 * 2},
                {312 * 2, 192 * 2},
                {192 * 2, 192 * 2}
        };

        coordsShape2 = mathUtilObj.returnIntegerArr(coordsShape2);

        coordsShape3 = new Integer[][]{
                {240 * 2, 72 * 2},
                {312 * 2, 192 * 2},
                {168 * 2, 192 * 2}
        };

        coordsShape3 = mathUtilObj.returnIntegerArr(coordsShape3);

        coordsShape4 = new Integer[][]{
                {252 * 2, 72 * 2},
                {312 * 2, 120 * 2},
                {288 * 2, 192 * 2},
                {216 * 2, 192 * 2},
                {192 * 2, 120 * 2},
        };

        coordsShape4 = mathUtilObj.returnIntegerArr(coordsShape4);

        hlColor = ctx.getResources().getColor(R.color.l03_highlight_color);
        mathUtilObj.fillRoundRectStroked(txtVwReset, 0, hlColor, ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));
        mathUtilObj.fillRoundRectStroked(txtVwCloseToast, 0, hlColor, ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));

        imgVwSubmit.setOnTouchListener(new MyTouchListenerClass(ctx, 8, "t2_09_07", "t2_09_06"));
        infoIcon.setOnTouchListener(new MyTouchListenerClass(ctx, 8, "t1_11_17", "t1_11_16"));
        txtVwReset.setOnTouchListener(new ToolsTouchListener());
        txtVwCloseToast.setOnTouchListener(new ToolsTouchListener());

        // Page 1 starts disabled and highlighted as the current page.
        txtVwPage1.setEnabled(false);
        txtVwPage1.setTextColor(hlColor);
        txtVwPage1.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_09_18")));
        imgVwResp.setY(ResourceUtil.getDpAsPixelX(216 * 2));

        // While true, resetShapePoints also draws vertices into defShapeLayout, and the first hint
        // tap snapshots the canvas instead of fading the default shape out.
        isScreenLaunch = true;

        gestureDetector = new GestureDetector(ctx, new MyGestureDetector());

        mPlayerVoice1 = "cbse_g08_s01_l03_t01_sc18";
    }

    /**
     * The registered callback runs disposeAll and then releases the shared media player when the
     * screen is destroyed.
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

    class MyclickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.imageViewInfoIcon: {
                    // Shows the hint and the default shape with a scale-fade, then enables
                    // hintLayout so a tap can close it.
                    AnimResourceUtil.scaleFadeView(hintLayout, 41, hintLayout.getHeight() - 41, 0, 1, 200);
                    AnimResourceUtil.scaleFadeView(defShapeLayout, 41, hintLayout.getHeight() - 41, 0, 1, 200);
                    hintLayout.setEnabled(true);
                }
                break;

                case R.id.hintLayout: {
                    // On the first dismissal the current canvas is copied into imgVwDefShape and
                    // the default-shape fade is skipped. Every later dismissal fades
                    // defShapeLayout out as well.
                    if (isScreenLaunch) {
                        mathUtilObj.createSnapShot(canvasLayout, imgVwDefShape);
                    } else {
                        AnimResourceUtil.scaleFadeView(defShapeLayout, 41, hintLayout.getHeight() - 41, 1, 0, 200);
                    }

                    AnimResourceUtil.scaleFadeView(hintLayout, 41, hintLayout.getHeight() - 41, 1, 0, 200);
                    hintLayout.setEnabled(false);
                    isScreenLaunch = false;
                }
                break;

                case R.id.imageViewSubmit: {
                    // The response icon moves 55 dp further right for each screen number, next to
                    // that screen's page label.
                    imgVwResp.setX(ResourceUtil.getDpAsPixelX(352) + ResourceUtil.getDpAsPixelX((screenCtr * 55)));

                    boolean flag = calculateAns();

                    String srcImg = flag ? "t2_09_02" : "t2_09_01";
                    imgVwResp.setImageBitmap(ResourceUtil.getPngBitmap(srcImg));
                    imgVwResp.setVisibility(View.VISIBLE);

                    // Only a true result freezes the drawing: the canvas is hidden behind a
                    // snapshot, Submit is disabled, and the snapshot is enabled. Android sends
                    // touch events only to visible, enabled views, so flings can only start from
                    // here.
                    if (flag) {
                        mathUtilObj.createSnapShot(canvasLayout, imgVwSnapShot);
                        imgVwSubmit.setEnabled(false);
                        imgVwSubmit.setImageBitmap(ResourceUtil.getPngBitmap("t2_09_05"));
                        imgVwSnapShot.setEnabled(true);
                        imgVwSnapShot.setVisibility(View.VISIBLE);
                        canvasLayout.setVisibility(View.INVISIBLE);
                    }
                }
                break;

                case R.id.textViewReset: {
                    // The confirmation dialog opens only when the shape differs from the template
                    // or a result is showing; an unchanged, ungraded shape is left alone.
                    if (!checkShape() || imgVwResp.getVisibility() == View.VISIBLE) {
                        dispDialogBox();

                    }
                }
                break;

                case R.id.textViewCloseToast: {
                    AnimResourceUtil.fadeView(toastLayout, 1.0f, 0.0f, 300, 0);
                    AnimResourceUtil.transFadeView(toastPopup, 1.0f, 0.0f, 0, 0, 0, 60, 200, 0, false);
                }
                break;

                case R.id.textViewPage1: {
                    switchScreenOnClick(1);
                }
                break;

                case R.id.textViewPage2: {
                    switchScreenOnClick(2);
                }
                break;

                case R.id.textViewPage3: {
                    switchScreenOnClick(3);
                }
                break;

                case R.id.textViewPage4: {
                    switchScreenOnClick(4);
                }
                break;

            }
        }
    }

    class MyTouchListenerCanvas implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The canvas handles vertex dragging, and the snapshot only feeds its events to the
            // gesture detector. Returning true keeps the rest of the gesture coming to this
            // listener.
            if (v == canvasLayout) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startX = (int) event.getX();
                    startY = (int) event.getY();

                    // Snaps down to the grid by removing the remainder. With a BLOCK_SIZE of 36
                    // px, a touch at x=50 becomes 36.
                    startX = startX - startX % BLOCK_SIZE;
                    startY = startY - startY % BLOCK_SIZE;

                    modCornerVal = -1;

                    imgVwResp.setVisibility(View.INVISIBLE);

                    // A vertex is picked when the snapped touch lies within one block of it on
                    // both axes. When several qualify, the last one in the array wins, and the
                    // start point jumps to that vertex.
                    for (int i = 0; i < shapeCoords.length; i++) {
                        if (startX >= shapeCoords[i][0] - BLOCK_SIZE && startX < shapeCoords[i][0] + BLOCK_SIZE
                                && startY >= shapeCoords[i][1] - BLOCK_SIZE && startY < shapeCoords[i][1] + BLOCK_SIZE) {
                            startX = shapeCoords[i][0];
                            startY = shapeCoords[i][1];
                            modCornerVal = i;
                        }
                    }

                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    endX = (int) event.getX();
                    endY = (int) event.getY();

                    endX = endX - endX % BLOCK_SIZE;
                    endY = endY - endY % BLOCK_SIZE;

                    // The point is clamped before it is stored, so a dragged vertex never leaves
                    // the drawable area.
                    restrictMovement();

                    if (modCornerVal != -1) {
                        shapeCoords[modCornerVal][0] = endX;
                        shapeCoords[modCornerVal][1] = endY;

                        // Removes the dragged vertex's old view by its id, index + 1001, the same
                        // id scheme resetShapePoints uses, and then redraws it at the new spot.
                        ViewHelper.removeViewByIdSum(modCornerVal, 1001, CustomView.this, vertexLayout);

                        canvasObj.createVertex(ctx, vertexLayout, modCornerVal + 1001, vertexColor,
                                new int[]{shapeCoords[modCornerVal][0], shapeCoords[modCornerVal][1]}, vertexRadius);

                        // Drops the old outline, which must be the newest child of canvasLayout,
                        // before drawing the new one; any other view added after it would be
                        // removed instead.
                        canvasLayout.removeViewAt(canvasLayout.getChildCount() - 1);

                        canvasObj.createAndReturnStrokeShape(ctx, canvasLayout, shapeCoords,
                                lineColor, 2);

                        createLineEquality(screenCtr, false, -1);
                    }
                }
            } else if (v == imgVwSnapShot) {
                gestureDetector.onTouchEvent(event);
            }

            return true;
        }

    }

    /**
     * Keeps endX within BLOCK_SIZE to 864 dp and endY within BLOCK_SIZE to 456 dp, both limits in
     * pixels.
     */
    private void restrictMovement() {
        if (endX < BLOCK_SIZE) {
            endX = BLOCK_SIZE;
        } else if (endX > ResourceUtil.getDpAsPixelX(864)) {
            endX = ResourceUtil.getDpAsPixelX(864);
        }

        if (endY < BLOCK_SIZE) {
            endY = BLOCK_SIZE;
        } else if (endY > ResourceUtil.getDpAsPixelX(456)) {
            endY = ResourceUtil.getDpAsPixelX(456);
        }
    }

    class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            TextView txtVwCurr = findCurrentTxtVw();
            boolean flag = false;

            TextView txtVwCurr1 = null;

            // A swipe counts only when the finger travels more than 150 dp horizontally. Leftward
            // swipes move forward up to screen 4 and rightward swipes move back down to 1;
            // anything else changes nothing.
            if (e1.getX() > e2.getX() + ResourceUtil.getDpAsPixelX(150) && screenCtr < 4) {
                screenCtr++;
                // The current page label is read before screenCtr changes and again after, so the
                // animation gets both the old and the new label.
                txtVwCurr1 = findCurrentTxtVw();
                flag = true;
                AnimResourceUtil.switchScreens(ctx, imgVwSnapShot, canvasLayout,
                        -960, 960, txtVwCurr, txtVwCurr1);
            } else if (e1.getX() + ResourceUtil.getDpAsPixelX(150) < e2.getX() && screenCtr > 1) {
                screenCtr--;
                txtVwCurr1 = findCurrentTxtVw();
                flag = true;
                AnimResourceUtil.switchScreens(ctx, imgVwSnapShot, canvasLayout,
                        960, -960, txtVwCurr, txtVwCurr1);
            }

            // This is the same reload sequence switchScreenOnClick uses, except that the snapshot
            // already holds the graded drawing.
            if (flag) {
                canvasLayout.removeViewAt(canvasLayout.getChildCount() - 1);
                imgVwSnapShot.setVisibility(View.INVISIBLE);
                imgVwResp.setVisibility(View.INVISIBLE);
                canvasLayout.setVisibility(View.VISIBLE);

                resetShape();

                canvasObj.createAndReturnStrokeShape(ctx, canvasLayout, shapeCoords,
                        lineColor, 2);

                createLineEquality(screenCtr, true, 500);

                imgVwSubmit.setEnabled(true);
                imgVwSnapShot.setEnabled(false);
                imgVwSubmit.setImageBitmap(ResourceUtil.getPngBitmap("t2_09_06"));

            }

            return true;
        }

    }

    class ToolsTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Makes the border 2 dp while pressed and 1 dp on release. Returning false in every
            // case lets the view's normal touch handling go on, so its click listener still fires.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mathUtilObj.fillRoundRectStroked(v, 0, hlColor, ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(16));
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                mathUtilObj.fillRoundRectStroked(v, 0, hlColor, ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));
            } else {
                return false;
            }

            return false;
        }
    }

    /**
     * Any screenCtr other than 1, 2 or 3 maps to page 4.
     */
    private TextView findCurrentTxtVw() {
        TextView txtVw = null;

        if (screenCtr == 1) {
            txtVw = txtVwPage1;
        } else if (screenCtr == 2) {
            txtVw = txtVwPage2;
        } else if (screenCtr == 3) {
            txtVw = txtVwPage3;
        } else {
            txtVw = txtVwPage4;
        }

        return txtVw;
    }

    private void resetShape() {
        // Tolerances are set before the template is loaded: screen 2 uses 2 dp, screen 4 uses 12
        // dp and 9°, and screens 1 and 3 use 10 dp and 3°.
        roundOff = screenCtr == 2 ? ResourceUtil.getDpAsPixelX(2) : ResourceUtil.getDpAsPixelX(10);
        roundOff = screenCtr == 4 ? ResourceUtil.getDpAsPixelX(12) : roundOff;
        roundOffAngle = screenCtr == 4 ? 9 : 3;
        if (screenCtr == 1) {
            resetShapePoints(coordsShape1);
        } else if (screenCtr == 2) {
            resetShapePoints(coordsShape2);
        } else if (screenCtr == 3) {
            resetShapePoints(coordsShape3);
        } else if (screenCtr == 4) {
            resetShapePoints(coordsShape4);
        }
    }

    private void switchScreenOnClick(int gotoCtr) {
        // The current drawing is captured first, so the animation slides the old shape out while
        // the new template loads underneath. Tapping the current page takes the forward branch.
        mathUtilObj.createSnapShot(canvasLayout, imgVwSnapShot);
        TextView txtVwCurr = findCurrentTxtVw();
        int temp = screenCtr;
        screenCtr = gotoCtr;
        TextView txtVwCurr1 = findCurrentTxtVw();

        if (temp > screenCtr) {
            AnimResourceUtil.switchScreens(ctx, imgVwSnapShot, canvasLayout,
                    960, -960, txtVwCurr, txtVwCurr1);
        } else {
            AnimResourceUtil.switchScreens(ctx, imgVwSnapShot, canvasLayout,
                    -960, 960, txtVwCurr, txtVwCurr1);
        }

        canvasLayout.removeViewAt(canvasLayout.getChildCount() - 1);
        imgVwSnapShot.setVisibility(View.INVISIBLE);
        imgVwResp.setVisibility(View.INVISIBLE);
        canvasLayout.setVisibility(View.VISIBLE);

        resetShape();

        canvasObj.createAndReturnStrokeShape(ctx, canvasLayout, shapeCoords,
                lineColor, 2);

        createLineEquality(screenCtr, true, 500);

        imgVwSubmit.setEnabled(true);
        imgVwSnapShot.setEnabled(false);
        imgVwSubmit.setImageBitmap(ResourceUtil.getPngBitmap("t2_09_06"));

    }

    /**
     * shapeCoords is rebuilt as a new array rather than pointing at the template, so dragging
     * never changes the stored templates. Vertex ids start at 1001 to match the drag code.
     */
    private void resetShapePoints(Integer[][] drawCoordsArray) {
        vertexLayout.removeAllViews();

        shapeCoords = new Integer[drawCoordsArray.length][2];

        for (int i = 0; i < drawCoordsArray.length; i++) {
            shapeCoords[i][0] = drawCoordsArray[i][0];
            shapeCoords[i][1] = drawCoordsArray[i][1];

            canvasObj.createVertex(ctx, vertexLayout, i + 1001, vertexColor,
                    new int[]{shapeCoords[i][0], shapeCoords[i][1]}, vertexRadius);

            if (isScreenLaunch) {
                canvasObj.createVertex(ctx, defShapeLayout, -1, vertexColor,
                        new int[]{shapeCoords[i][0], shapeCoords[i][1]}, vertexRadius);
            }

        }
    }

    public void dispDialogBox() {
        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(ctx);
        dlgAlert.setIcon(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_15_23")));
        ViewHelper.setDialogTitle(ctx, R.string.alert_title, dlgAlert);
        ViewHelper.setDialogMessage(ctx, R.string.alert_message, dlgAlert);

        dlgAlert.setPositiveButton(ctx.getResources().getString(R.string.alert_txtpositive),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // removeAllViews clears every canvas child, not just the outline, so the
                        // fresh outline again becomes the last child. The equality marks are
                        // redrawn without a fade.
                        canvasLayout.removeAllViews();
                        imgVwSnapShot.setVisibility(View.INVISIBLE);
                        imgVwResp.setVisibility(View.INVISIBLE);
                        canvasLayout.setVisibility(View.VISIBLE);
                        resetShape();

                        canvasObj.createAndReturnStrokeShape(ctx, canvasLayout, shapeCoords,
                                lineColor, 2);
                        imgVwSubmit.setEnabled(true);
                        createLineEquality(screenCtr, false, -1);
                        imgVwSubmit.setImageBitmap(ResourceUtil.getPngBitmap("t2_09_06"));
                    }
                });

        dlgAlert.setNegativeButton(ctx.getResources().getString(R.string.alert_txtnegative),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        dlgAlert.create().show();
    }
}
