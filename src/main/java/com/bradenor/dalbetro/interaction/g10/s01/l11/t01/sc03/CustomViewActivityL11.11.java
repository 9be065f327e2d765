package com.bradenor.dalbetro.interaction.g10.s01.l11.t01.sc03;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.store.AppUtils;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.CircleView;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import shared.tracking.DebugLog;
import com.bradenor.dalbetro.interaction.g10.s01.l11.commonclasses.PracGeoConstants;
import java.util.ArrayList;

public class CustomViewActivityL11 extends DisposableRelativeLayout {

    public DrawUtils mathUtilObj;
    public final int blockSize = PracGeoConstants.BLOCK_SIZE,
            hlLineWidth = PracGeoConstants.HLLINE_WIDTH;
    public int screenNo, highlightColor, selViewId;
    public SparseArray<String[]> ansMap;
    public SparseArray<String> labelTextMap;
    public SparseArray<int[]> vertexPosArray;
    public SparseArray<int[][]> linePosArray;
    public SparseArray<int[][]> rayPosArray;
    public ImageView[] imgVwAnsImgs;

    /**
     * Grades the drawn figure for screenNo against ansMap and returns true only when every answer
     * entry is satisfied. Each entry holds a length in element 0 and two vertex labels in elements
     * 1 and 2. Any exception counts as a wrong answer, for example a length that will not parse or
     * a label missing from labelTextMap.
     */
    private boolean evaluateResponse(int screenNo) {
        boolean bResponse = false;
        try {
            int correctAns = 0;
            switch (screenNo) {
                case 212:
                    // An answer length becomes pixels as value * 2 * blockSize. For example, "3.5"
                    // with a blockSize of 40 gives 280, and the drawn side must fall within 16dp
                    // of that.
                    float ansLen = (Float.parseFloat(ansMap.get(ansMap.keyAt(0))[0])) * 2 * blockSize;
                    String vertex1 = ansMap.get(ansMap.keyAt(0))[1];
                    String vertex2 = ansMap.get(ansMap.keyAt(0))[2];
                    // labelTextMap keys are vertex numbers offset by 500, so subtracting 500 gives
                    // the key used in vertexPosArray.
                    int vertex1No = labelTextMap.keyAt(labelTextMap.indexOfValue(vertex1)) - 500;
                    int vertex2No = labelTextMap.keyAt(labelTextMap.indexOfValue(vertex2)) - 500;
                    // getDistance takes both x values first and then both y values, not one point
                    // after the other.
                    int sideLen = mathUtilObj.getDistance(vertexPosArray.get(vertex1No)[0], vertexPosArray.get(vertex2No)[0],
                            vertexPosArray.get(vertex1No)[1], vertexPosArray.get(vertex2No)[1]);
                    String lengthLog = "ans length > " + ansLen;
                    DebugLog.ActionTracker.track();
                    if (isInRangeLength(sideLen, Math.round(ansLen), ResourceUtil.getPixelsForDpX(16))) correctAns++;

                    //right angle
                    vertex1 = ansMap.get(ansMap.keyAt(1))[1];
                    vertex2 = ansMap.get(ansMap.keyAt(1))[2];
                    vertex1No = labelTextMap.keyAt(labelTextMap.indexOfValue(vertex1)) - 500;
                    vertex2No = labelTextMap.keyAt(labelTextMap.indexOfValue(vertex2)) - 500;
                    String vertex3 = ansMap.get(ansMap.keyAt(2))[1];
                    String vertex4 = ansMap.get(ansMap.keyAt(2))[2];
                    int vertex3No = labelTextMap.keyAt(labelTextMap.indexOfValue(vertex3)) - 500;
                    int vertex4No = labelTextMap.keyAt(labelTextMap.indexOfValue(vertex4)) - 500;

                    double ansAngle1 = mathUtilObj.getAngle(vertexPosArray.get(vertex1No)[0], vertexPosArray.get(vertex1No)[1], vertexPosArray.get(vertex2No)[0], vertexPosArray.get(vertex2No)[1]);
                    double ansAngle2 = mathUtilObj.getAngle(vertexPosArray.get(vertex3No)[0], vertexPosArray.get(vertex3No)[1], vertexPosArray.get(vertex4No)[0], vertexPosArray.get(vertex4No)[1]);
                    // The first line's angle must exceed the second's by strictly between 85 and
                    // 95. If the lines come in the other order, the difference is negative and the
                    // check fails.
                    if ((ansAngle1 - ansAngle2) > 85 && (ansAngle1 - ansAngle2) < 95) {
                        // Counted twice because this one check answers two ansMap entries, so a
                        // three-entry map can reach its full size.
                        correctAns++;
                        correctAns++;
                    }

                    // The count must equal ansMap.size(). An empty map is never correct, and a map
                    // with more than three entries can never pass here.
                    if (correctAns == ansMap.size() && ansMap.size() > 0)
                        bResponse = true;
                    break;

                case 213:
                    ansLen = (Float.parseFloat(ansMap.get(ansMap.keyAt(0))[0])) * 2 * blockSize;
                    vertex1 = ansMap.get(ansMap.keyAt(0))[1];
                    vertex2 = ansMap.get(ansMap.keyAt(0))[2];
                    vertex1No = labelTextMap.keyAt(labelTextMap.indexOfValue(vertex1)) - 500;
                    vertex2No = labelTextMap.keyAt(labelTextMap.indexOfValue(vertex2)) - 500;
                    sideLen = mathUtilObj.getDistance(vertexPosArray.get(vertex1No)[0], vertexPosArray.get(vertex2No)[0],
                            vertexPosArray.get(vertex1No)[1], vertexPosArray.get(vertex2No)[1]);
                    lengthLog = "ans length > " + ansLen;
                    DebugLog.ActionTracker.track();
                    if (isInRangeLength(sideLen, Math.round(ansLen), ResourceUtil.getPixelsForDpX(16))) correctAns++;

                    //right angle
                    vertex1 = ansMap.get(ansMap.keyAt(1))[1];
                    vertex2 = ansMap.get(ansMap.keyAt(1))[2];
                    vertex1No = labelTextMap.keyAt(labelTextMap.indexOfValue(vertex1)) - 500;
                    vertex2No = labelTextMap.keyAt(labelTextMap.indexOfValue(vertex2)) - 500;
                    vertex3 = ansMap.get(ansMap.keyAt(2))[1];
                    vertex4 = ansMap.get(ansMap.keyAt(2))[2];
                    vertex3No = labelTextMap.keyAt(labelTextMap.indexOfValue(vertex3)) - 500;
                    vertex4No = labelTextMap.keyAt(labelTextMap.indexOfValue(vertex4)) - 500;

                    ansAngle1 = mathUtilObj.getAngle(vertexPosArray.get(vertex1No)[0], vertexPosArray.get(vertex1No)[1], vertexPosArray.get(vertex2No)[0], vertexPosArray.get(vertex2No)[1]);
                    ansAngle2 = mathUtilObj.getAngle(vertexPosArray.get(vertex3No)[0], vertexPosArray.get(vertex3No)[1], vertexPosArray.get(vertex4No)[0], vertexPosArray.get(vertex4No)[1]);
                    if ((ansAngle1 - ansAngle2) > 85 && (ansAngle1 - ansAngle2) < 95) {
                        correctAns++;
                        correctAns++;
                    }

                    if (correctAns == ansMap.size() && ansMap.size() > 0)
                        bResponse = true;
                    break;

                default:
                    // Only screens 101 to 289 are graded by length. Any other screen keeps a count
                    // of 0 and so returns false.
                    if (screenNo > 100 && screenNo < 290) {

                        for (int idx = 0; idx < ansMap.size(); idx++) {
                            float ansLen1 = (Float.parseFloat(ansMap.get(ansMap.keyAt(idx))[0])) * 2 * blockSize;
                            String vertex5 = ansMap.get(ansMap.keyAt(idx))[1];
                            String vertex6 = ansMap.get(ansMap.keyAt(idx))[2];
                            int vertex5No = labelTextMap.keyAt(labelTextMap.indexOfValue(vertex5)) - 500;
                            int vertex6No = labelTextMap.keyAt(labelTextMap.indexOfValue(vertex6)) - 500;
                            int sideLen1 = mathUtilObj.getDistance(vertexPosArray.get(vertex5No)[0], vertexPosArray.get(vertex6No)[0],
                                    vertexPosArray.get(vertex5No)[1], vertexPosArray.get(vertex6No)[1]);

                            int tolerance = ResourceUtil.getPixelsForDpX(16);
                            // Screens 108 to 119 allow a wider 25dp tolerance instead of 16dp.
                            if (screenNo >= 108 && screenNo <= 119) tolerance = ResourceUtil.getPixelsForDpX(25);

                            String lengthLog1 = "ans length > " + ansLen1;
                            DebugLog.ActionTracker.track();
                            if (isInRangeLength(sideLen1, Math.round(ansLen1), tolerance)) correctAns++;
                        }
                    }

                    if (correctAns == ansMap.size() && ansMap.size() > 0)
                        bResponse = true;
                    break;
            }
        } catch (Exception e) {
            // any failure while reading the answer counts as a wrong response
        }
        return bResponse;

    }


    /**
     * Returns true if the vertex viewNo sits on an end of any line (ids 1000 to 1999) or ray (ids
     * 6001 to 6999) in arrViewNos. Other ids are ignored.
     */
    private boolean ifContainsRayOrLine(int viewNo, ArrayList<Integer> arrViewNos) {
        boolean bContains = false;
        for (int idx = 0; idx < arrViewNos.size(); idx++) {
            if ((arrViewNos.get(idx) < 2000 && arrViewNos.get(idx) >= 1000) || (arrViewNos.get(idx) < 7000 && arrViewNos.get(idx) > 6000)) {
                int[][] posArr = null;
                // Ids above 6000 look up rayPosArray; the rest look up linePosArray. An id with no
                // stored position is skipped.
                if (arrViewNos.get(idx) > 6000)
                    posArr = rayPosArray.get(arrViewNos.get(idx), null);
                else
                    posArr = linePosArray.get(arrViewNos.get(idx), null);
                if (posArr != null) {
                    // The x and y are matched against either endpoint independently. A point
                    // taking its x from one end and its y from the other also counts.
                    // vertexPosArray must hold an entry for viewNo.
                    if (vertexPosArray != null && ((vertexPosArray.get(viewNo)[0] == posArr[0][0] || vertexPosArray.get(viewNo)[0] == posArr[1][0]) && (vertexPosArray.get(viewNo)[1] == posArr[0][1] || vertexPosArray.get(viewNo)[1] == posArr[1][1]))) {
                        bContains = true;
                        break;
                    }
                }
            }
        }

        return bContains;
    }

    /**
     * Fills the answer image views for the current screenNo. screenNo must be one of the listed
     * cases; otherwise ansUrls stays null and the loop throws.
     */
    private void generateShowAnsUI(boolean bOrTab) {
        int[] ansY = null;
        String[] ansUrls = null;
        switch (screenNo) {

            case 103:
                // Every screen supplies eight slots. The loop below indexes ansUrls by
                // imgVwAnsImgs, so it must be at least that long.
                ansUrls = new String[]{"t1_03a", "t1_03b", "", "", "", "", "", ""};
                ansY = new int[]{1200, 1200, 0, 0, 0, 0, 0, 0};
                break;

            case 104:
                ansUrls = new String[]{"t1_04a", "t1_04b", "", "", "", "", "", ""};
                ansY = new int[]{1200, 1200, 0, 0, 0, 0, 0, 0};
                break;

            case 105:
                ansUrls = new String[]{"t1_05a", "t1_05b", "", "", "", "", "", ""};
                ansY = new int[]{1200, 1200, 0, 0, 0, 0, 0, 0};
                break;

            case 106:
                ansUrls = new String[]{"t1_06a", "t1_06b", "", "", "", "", "", ""};
                ansY = new int[]{1200, 1200, 0, 0, 0, 0, 0, 0};
                break;

            case 108:
                ansUrls = new String[]{"t1_08a", "t1_08b", "t1_08c", "t1_08d", "t1_08e", "", "", ""};
                ansY = new int[]{960, 1200, 576, 1200, 529, 0, 0, 0};
                break;

            case 109:
                ansUrls = new String[]{"t1_09a", "t1_09b", "t1_09c", "t1_09d", "", "", "", ""};
                ansY = new int[]{959, 1007, 1151, 913, 0, 0, 0, 0};
                break;

            case 110:
                ansUrls = new String[]{"t1_10a", "t1_10b", "t1_10c", "t1_10d", "t1_10e", "t1_10f", "t1_10g", "t1_10h"};
                ansY = new int[]{1200, 671, 816, 863, 864, 863, 1200, 577};
                break;

            case 111:
                ansUrls = new String[]{"t1_11a", "t1_11b", "t1_11c", "t1_11d", "t1_11e", "", "", ""};
                ansY = new int[]{1200, 1008, 1200, 1200, 863, 0, 0, 0};
                break;

            case 112:
                ansUrls = new String[]{"t1_12a", "t1_12b", "t1_12c", "t1_12d", "t1_12e", "", "", ""};
                ansY = new int[]{1056, 672, 672, 672, 865, 0, 0, 0};
                break;

            case 113:
                ansUrls = new String[]{"t1_13a", "t1_13b", "t1_13c", "t1_13d", "t1_13e", "", "", ""};
                ansY = new int[]{1007, 672, 672, 672, 864, 0, 0, 0};
                break;

            case 114:
                ansUrls = new String[]{"t1_14a", "t1_14b", "t1_14c", "t1_14d", "t1_14e", "", "", ""};
                ansY = new int[]{1200, 720, 720, 1200, 673, 0, 0, 0};
                break;

            case 115:
                ansUrls = new String[]{"t1_15a", "t1_15b", "t1_15c", "t1_15d", "", "", "", ""};
                ansY = new int[]{1007, 1200, 577, 865, 0, 0, 0, 0};
                break;

            case 116:
                ansUrls = new String[]{"t1_16a", "t1_16b", "t1_16c", "t1_16d", "t1_16e", "", "", ""};
                ansY = new int[]{960, 576, 576, 672, 865, 0, 0, 0};
                break;

            case 117:
                ansUrls = new String[]{"t1_17a", "t1_17b", "t1_17c", "t1_17d", "", "", "", ""};
                ansY = new int[]{912, 1056, 529, 865, 0, 0, 0, 0};
                break;

            case 118:
                ansUrls = new String[]{"t1_18a", "t1_18b", "t1_18c", "t1_18d", "t1_18e", "", "", ""};
                ansY = new int[]{1103, 624, 720, 672, 864, 0, 0, 0};
                break;

            case 119:
                ansUrls = new String[]{"t1_19a", "t1_19b", "t1_19c", "t1_19d", "t1_19e", "", "", ""};
                ansY = new int[]{1200, 719, 768, 815, 865, 0, 0, 0};
                break;

            case 202:
                ansUrls = new String[]{"t2_02a", "t2_02b", "t2_02c", "t2_02d", "", "", "", ""};
                ansY = new int[]{1200, 1200, 625, 913, 0, 0, 0, 0};
                break;

            case 203:
                ansUrls = new String[]{"t2_03a", "t2_03b", "t2_03c", "t2_03d", "", "", "", ""};
                ansY = new int[]{1151, 1103, 624, 913, 0, 0, 0, 0};
                break;

            case 204:
                ansUrls = new String[]{"t2_04a", "t2_04b", "t2_04c", "t2_04d", "", "", "", ""};
                ansY = new int[]{1200, 1200, 623, 912, 0, 0, 0, 0};
                break;

            case 205:
                ansUrls = new String[]{"t2_05a", "t2_05b", "t2_05c", "t2_05d", "t2_05e", "t2_05f", "", ""};
                ansY = new int[]{768, 960, 960, 960, 960, 913, 0, 0};
                break;

            case 206:
                ansUrls = new String[]{"t2_06a", "t2_06b", "t2_06c", "", "", "", "", ""};
                ansY = new int[]{1055, 1200, 865, 0, 0, 0, 0, 0};
                break;

            case 207:
                ansUrls = new String[]{"t2_07a", "t2_07b", "t2_07c", "", "", "", "", ""};
                ansY = new int[]{815, 1200, 865, 0, 0, 0, 0, 0};
                break;

            case 208:
                ansUrls = new String[]{"t2_08a", "t2_08b", "t2_08c", "", "", "", "", ""};
                ansY = new int[]{1056, 719, 1151, 0, 0, 0, 0, 0};
                break;

            case 209:
                ansUrls = new String[]{"t2_09a", "t2_09b", "t2_09c", "t2_09d", "", "", "", ""};
                ansY = new int[]{1200, 1103, 1103, 431, 0, 0, 0, 0};
                break;

            case 210:
                ansUrls = new String[]{"t2_10a", "t2_10b", "", "", "", "", "", ""};
                // Only the first two heights are used, because the other slots have empty names.
                ansY = new int[]{1103, 384, 1103, 385, 0, 0, 0, 0};
                break;

            case 211:
                ansUrls = new String[]{"t2_11a", "t2_11b", "", "", "", "", "", ""};
                ansY = new int[]{1103, 385, 0, 0, 0, 0, 0, 0};
                break;

            case 212:
                ansUrls = new String[]{"t2_12a", "t2_12b", "t2_12c", "t2_12d", "", "", "", ""};
                ansY = new int[]{1200, 1200, 1200, 479, 0, 0, 0, 0};
                break;

            case 213:
                ansUrls = new String[]{"t2_13a", "t2_13b", "t2_13c", "t2_13d", "", "", "", ""};
                ansY = new int[]{1200, 1200, 1200, 479, 0, 0, 0, 0};
                break;
        }

        for (int idx = 0; idx < imgVwAnsImgs.length; idx++) {
            // An empty name skips its slot, so that image view keeps whatever state it already
            // had.
            if (!ansUrls[idx].equals("")) {
                imgVwAnsImgs[idx].setImageBitmap(ResourceUtil.loadBitmapFromPath(ansUrls[idx]));
                // Every image is 960dp wide, and its height comes from the matching ansY entry.
                imgVwAnsImgs[idx].setLayoutParams(new LinearLayout.LayoutParams(ResourceUtil.getDpAsPixelX(960), ResourceUtil.getDpAsPixelX(ansY[idx])));
                imgVwAnsImgs[idx].setVisibility(View.VISIBLE);
            }
        }

    }

    private void expandCollapseSubMenu(View submenu) {
        // Only INVISIBLE opens the submenu. VISIBLE or GONE runs the closing slide instead, which
        // starts from the menu's current width.
        if (submenu.getVisibility() == View.INVISIBLE)
            AppUtils.slideFadeViewDp(submenu, 0f, 1f, -submenu.getWidth(), 0, 0, 0, 200, 0, false);
        else
            AppUtils.slideFadeViewDp(submenu, 1f, 0f, 0, 0, -submenu.getWidth(), 0, 200, 0, false);
    }

    /**
     * Does nothing while no view is selected (selViewId is -1) or when higlightElem is not in this
     * layout.
     */
    private void higlightView(int higlightElem) {
        if (selViewId != -1 && findViewById(higlightElem) != null) {
            // Ids 2001 to 2999 are CircleViews and are recoloured directly. Any other id
            // highlights the selected list item, selViewId, rather than higlightElem.
            if (higlightElem > 2000 && higlightElem < 3000) {
                CircleView tmpCircle = (CircleView) findViewById(higlightElem);
                tmpCircle.setColors(highlightColor);
            } else
                toggleSelListItem(selViewId, hlLineWidth, highlightColor);
        }

    }

}
