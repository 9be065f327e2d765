package com.bradenor.dalbetro.interaction.g07.s01.l10.t01.sc04;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.store.AppUtils;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.CircleView;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutSizes;
import support.trace.DebugLog;
import java.util.ArrayList;

public class CustomView extends DisposableRelativeLayout {
    /**
     * Each entry holds two end points, indexed as [end][0 for x, 1 for y].
     */
    public SparseArray<int[][]> rayPosArray,linePosArray;
    /**
     * Each entry is one point stored as {x, y}.
     */
    public SparseArray<int[]> vertexPosArray;
    /**
     * Each answer is {length in units, start label, end label}. Only the screens from 205 to 600
     * read the length.
     */
    public SparseArray<String[]> ansMap;
    public final int blockSize= LayoutSizes.SIZE_24, hlLineWidth=LayoutSizes.SIZE_4;
    public int selViewId,highlightColor,screenNo;
    public DrawUtils mathUtilObj;
    public SparseArray<String> labelTextMap;
    public ImageView[] imgVwAnsImgs;

    /* To evaluate whether a user has selected correct rays, lines or points
     *
     * @return true, if the rays, lines or points selected by user are correct, else false.
     */
    private boolean evaluateResponse(int sNo){
        boolean isCorrect=false;
        int ptIdx1=0,ptIdx2=0,ptIdx3=0,ptIdx4=0,ptIdx5=0,ptIdx6=0,ptIdx7=0,ptIdx8=0;
        double ans1len=0,ans2len=0,ans1Slen=0,ans2Slen=0,ans3Slen=0,ans4Slen=0,ans5Slen=0,ans6Slen=0,ans7Slen=0,ans8Slen=0;
        try {
            if (sNo == 104 || sNo == 105 || sNo == 106 || sNo == 107) {
                int key=ansMap.keyAt(0);
                String startPointLabe12l=ansMap.get(key)[1];
                String endPoint2Label=ansMap.get(key)[2];
                // SparseArray.indexOfValue compares with ==, not equals, so each answer label must
                // be the very String instance stored in labelTextMap. An unmatched label yields
                // -1, keyAt then fails, and the catch below grades the answer as wrong.
                ptIdx1=labelTextMap.indexOfValue(startPointLabe12l);
                // Label view ids are point indexes plus 500, so subtracting 500 gives the key used
                // by vertexPosArray and rayPosArray. A label key of 503 maps to point 3.
                ptIdx1=labelTextMap.keyAt(ptIdx1)-500;
                ptIdx2=labelTextMap.indexOfValue(endPoint2Label);
                ptIdx2=labelTextMap.keyAt(ptIdx2)-500;
                int idx=ansMap.keyAt(1);
                String startPointLabe12l2=ansMap.get(idx)[1];
                String endPoint2Label2=ansMap.get(idx)[2];
                ptIdx3=labelTextMap.indexOfValue(startPointLabe12l2);
                labelTextMap.keyAt(ptIdx3);
                ptIdx4=labelTextMap.indexOfValue(endPoint2Label2);
                ptIdx4=labelTextMap.keyAt(ptIdx4)-500;
                // The ray is looked up by the second answer's end point index.
                int [][] arrPoints=rayPosArray.get(ptIdx4);
                // compare the first answer line with the ray stored for the second answer's end point
                ans1len=mathUtilObj.getAngle(vertexPosArray.get(ptIdx1)[0],vertexPosArray.get(ptIdx1)[1],vertexPosArray.get(ptIdx2)[0],vertexPosArray.get(ptIdx2)[1]);
                // With exact equality, the ray must run in the same direction as the first answer
                // line, not the reverse.
                ans2len=mathUtilObj.getAngle(arrPoints[0][0],arrPoints[0][1],arrPoints[1][0],arrPoints[1][1]);
                isCorrect=(ans1len == ans2len);
            }else if (sNo==109 || sNo==110) {
                int key=ansMap.keyAt(0);
                String startPointLabel=ansMap.get(key)[1];
                String endPoint2Label=ansMap.get(key)[2];
                ptIdx1=labelTextMap.indexOfValue(startPointLabel);
                ptIdx1=labelTextMap.keyAt(ptIdx1)-500;
                ptIdx2=labelTextMap.indexOfValue(endPoint2Label);
                ptIdx2=labelTextMap.keyAt(ptIdx2)-500;
                int key2=ansMap.keyAt(1);
                String startPointLabel2=ansMap.get(key2)[1];
                String endPoint2Label2=ansMap.get(key2)[2];
                ptIdx3=labelTextMap.indexOfValue(startPointLabel2);
                ptIdx3=labelTextMap.keyAt(ptIdx3)-500;
                ptIdx4=labelTextMap.indexOfValue(endPoint2Label2);
                ptIdx4=labelTextMap.keyAt(ptIdx4)-500;
                int [][] arrPoints=rayPosArray.get(ptIdx4);

                ans1Slen=mathUtilObj.getAngle(vertexPosArray.get(ptIdx1)[0],vertexPosArray.get(ptIdx1)[1],vertexPosArray.get(ptIdx2)[0],vertexPosArray.get(ptIdx2)[1]);
                ans2Slen=mathUtilObj.getAngle(vertexPosArray.get(ptIdx3)[0],vertexPosArray.get(ptIdx3)[1],vertexPosArray.get(ptIdx4)[0],vertexPosArray.get(ptIdx4)[1]);
                ans3Slen=mathUtilObj.getAngle(vertexPosArray.get(ptIdx4)[0],vertexPosArray.get(ptIdx4)[1],vertexPosArray.get(ptIdx3)[0],vertexPosArray.get(ptIdx3)[1]);
                ans4Slen=mathUtilObj.getAngle(vertexPosArray.get(ptIdx2)[0],vertexPosArray.get(ptIdx2)[1],vertexPosArray.get(ptIdx1)[0],vertexPosArray.get(ptIdx1)[1]);
                // Angles are compared as exact doubles, so lines match only when their end points
                // give identical angles. The reversed angles let either line be read from either
                // end.
                if (ans1Slen == ans2Slen || ans1Slen == ans3Slen || ans2Slen==ans4Slen){
                    isCorrect=true;
                }
            }else if (sNo==111) {
                int key=ansMap.keyAt(0);
                String startPointLabel=ansMap.get(key)[1];
                String endPoint2Label=ansMap.get(key)[2];
                ptIdx1=labelTextMap.indexOfValue(startPointLabel);
                ptIdx1=labelTextMap.keyAt(ptIdx1)-500;
                ptIdx2=labelTextMap.indexOfValue(endPoint2Label);
                ptIdx2=labelTextMap.keyAt(ptIdx2)-500;
                key=ansMap.keyAt(1);
                startPointLabel=ansMap.get(key)[1];
                endPoint2Label=ansMap.get(key)[2];
                ptIdx3=labelTextMap.indexOfValue(startPointLabel);
                ptIdx3=labelTextMap.keyAt(ptIdx3)-500;
                ptIdx4=labelTextMap.indexOfValue(endPoint2Label);
                ptIdx4=labelTextMap.keyAt(ptIdx4)-500;
                key=ansMap.keyAt(2);
                startPointLabel=ansMap.get(key)[1];
                endPoint2Label=ansMap.get(key)[2];
                ptIdx5=labelTextMap.indexOfValue(startPointLabel);
                ptIdx5=labelTextMap.keyAt(ptIdx5)-500;
                ptIdx6=labelTextMap.indexOfValue(endPoint2Label);
                ptIdx6=labelTextMap.keyAt(ptIdx6)-500;
                key=ansMap.keyAt(3);
                startPointLabel=ansMap.get(key)[1];
                endPoint2Label=ansMap.get(key)[2];
                ptIdx7=labelTextMap.indexOfValue(startPointLabel);
                ptIdx7=labelTextMap.keyAt(ptIdx7)-500;
                ptIdx8=labelTextMap.indexOfValue(endPoint2Label);
                ptIdx8=labelTextMap.keyAt(ptIdx8)-500;

                ans1Slen=mathUtilObj.getAngle(vertexPosArray.get(ptIdx1)[0],vertexPosArray.get(ptIdx1)[1],vertexPosArray.get(ptIdx2)[0],vertexPosArray.get(ptIdx2)[1]);
                ans2Slen=mathUtilObj.getAngle(vertexPosArray.get(ptIdx3)[0],vertexPosArray.get(ptIdx3)[1],vertexPosArray.get(ptIdx4)[0],vertexPosArray.get(ptIdx4)[1]);
                ans3Slen=mathUtilObj.getAngle(vertexPosArray.get(ptIdx4)[0],vertexPosArray.get(ptIdx4)[1],vertexPosArray.get(ptIdx3)[0],vertexPosArray.get(ptIdx3)[1]);
                ans4Slen=mathUtilObj.getAngle(vertexPosArray.get(ptIdx2)[0],vertexPosArray.get(ptIdx2)[1],vertexPosArray.get(ptIdx1)[0],vertexPosArray.get(ptIdx1)[1]);
                ans5Slen=mathUtilObj.getAngle(vertexPosArray.get(ptIdx5)[0],vertexPosArray.get(ptIdx5)[1],vertexPosArray.get(ptIdx6)[0],vertexPosArray.get(ptIdx6)[1]);
                ans6Slen=mathUtilObj.getAngle(vertexPosArray.get(ptIdx7)[0],vertexPosArray.get(ptIdx7)[1],vertexPosArray.get(ptIdx8)[0],vertexPosArray.get(ptIdx8)[1]);
                ans7Slen=mathUtilObj.getAngle(vertexPosArray.get(ptIdx8)[0],vertexPosArray.get(ptIdx8)[1],vertexPosArray.get(ptIdx7)[0],vertexPosArray.get(ptIdx7)[1]);
                ans8Slen=mathUtilObj.getAngle(vertexPosArray.get(ptIdx6)[0],vertexPosArray.get(ptIdx6)[1],vertexPosArray.get(ptIdx5)[0],vertexPosArray.get(ptIdx5)[1]);
                // Both pairs must match: answers one and two, and answers three and four, each
                // under the same either-direction rule.
                if ((ans1Slen == ans2Slen || ans1Slen == ans3Slen || ans2Slen==ans4Slen) &&
                        (ans5Slen == ans6Slen || ans5Slen == ans7Slen || ans6Slen==ans8Slen)){
                    isCorrect=true;
                }
            }else if (sNo >=205 && sNo <=600) {
                int keyPos=0,matchedAnsCount=0;
                for (int idx=keyPos;idx< ansMap.size();idx++){
                    int key=ansMap.keyAt(keyPos++);
                    // Entry [0] is the answer length in units, and one unit is two blocks, so "3"
                    // becomes 6 * blockSize pixels.
                    float ansLen=Float.parseFloat(ansMap.get(key)[0])*2*blockSize;
                    String startPointLabel=ansMap.get(key)[1];
                    String endPoint2Label=ansMap.get(key)[2];
                    ptIdx1=labelTextMap.indexOfValue(startPointLabel);
                    ptIdx1=labelTextMap.keyAt(ptIdx1)-500;
                    ptIdx2=labelTextMap.indexOfValue(endPoint2Label);
                    ptIdx2=labelTextMap.keyAt(ptIdx2)-500;
                    if (idx==0) {//check whether the first answer line has already been drawn
                        // Only the first answer must already be drawn in linePosArray. The later
                        // answers are judged by length alone.
                        if (!isLineViewAlreadyExist(linePosArray,vertexPosArray.get(ptIdx1)[0],vertexPosArray.get(ptIdx1)[1],vertexPosArray.get(ptIdx2)[0],vertexPosArray.get(ptIdx2)[1]))
                            return false;
                    }
                    // getDistance takes both x values and then both y values, unlike getAngle,
                    // which takes x and y per point.
                    int calculatedLength= mathUtilObj.getDistance(vertexPosArray.get(ptIdx1)[0],vertexPosArray.get(ptIdx2)[0],vertexPosArray.get(ptIdx1)[1],vertexPosArray.get(ptIdx2)[1]);
                    String lengthMsg="ans length > "+ansLen;
                    DebugLog.ActionTracker.track();
                    // The third argument is 16 dp converted to pixels, the margin allowed around
                    // the expected length.
                    if (isInRangeLength(calculatedLength, Math.round(ansLen),ResourceUtil.getPixelsForDpX(16)))
                        matchedAnsCount++;
                }
                // Every answer must match, and an empty answer map counts as wrong rather than
                // trivially right.
                return ((matchedAnsCount==ansMap.size()) && ansMap.size()>0);
            }
        }catch (Exception ex){
            // Any failure in lookup or parsing, such as a missing label, a missing vertex or a
            // non-numeric length, grades the response as incorrect.
            return false;
        }

        // Screen numbers outside the handled ranges keep the initial false.
        return isCorrect;
    }

    /*
    * Slides the given view in or out while fading it.
    */
    private void expandCollapseSubMenu(View aView){
        // An INVISIBLE view slides in from one view-width to the left while fading up. Any other
        // state, GONE included, slides back out to the left while fading out. A view not yet laid
        // out has width 0 and only fades.
        if(aView.getVisibility()==View.INVISIBLE){
            AppUtils.slideFadeViewDp(aView, 0.0f, 1.0f,0-aView.getWidth(), 0, 0, 0, 200,0,false);
        }else{
            AppUtils.slideFadeViewDp(aView, 1.0f, 0.0f,0, 0, 0-aView.getWidth(), 0, 200,0,false);
        }
    }

    /**
     * To generate image views to show answers.
     */
    private void generateShowAnsUI(boolean isRotate) {
        String[] strAnsImgNames;
        int[] ansImgVwLenHts;
        switch (screenNo) {
            case 104:
                // Each screen supplies eight names and eight heights, one per slot in
                // imgVwAnsImgs. An empty name leaves that image view unchanged, and heights are in
                // dp.
                strAnsImgNames = new String[]{"t1_04_01", "t1_04_02", "t1_04_03", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,1200,725,0,0,0,0,0};
                break;
            case 105:
                strAnsImgNames = new String[]{"t1_05_01_ans", "t1_05_02_ans", "t1_05_03_ans", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,1200,725,0,0,0,0,0};
                break;
            case 106:
                strAnsImgNames = new String[]{"t1_06_01", "t1_06_02", "t1_06_03", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,1200,1200,0,0,0,0,0};
                break;
            case 107:
                strAnsImgNames = new String[]{"t1_07_01", "t1_07_02", "t1_07_03", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,1200,1200,0,0,0,0,0};
                break;
            case 109:
                strAnsImgNames = new String[]{"t1_09_01", "t1_09_02", "t1_09_03", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,1200,1200,0,0,0,0,0};
                break;
            case 110:
                strAnsImgNames = new String[]{"t1_10_01", "t1_10_02", "t1_10_03", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,1200,1200,0,0,0,0,0};
                break;
            case 111:
                strAnsImgNames = new String[]{"t1_11_01", "t1_11_02", "t1_11_03", "t1_11_04", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,1200,1200,1200,0,0,0,0};
                break;

            case 205:
                strAnsImgNames = new String[]{"t2_05_01", "t2_05_02", "", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,540,0,0,0,0,0,0};
                break;
            case 206:
                strAnsImgNames = new String[]{"t2_06_01", "t2_06_02", "", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,540,0,0,0,0,0,0};
                break;
            case 207:
                strAnsImgNames = new String[]{"t2_07_01", "t2_07_02", "", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,624,0,0,0,0,0,0};
                break;
            case 208:
                strAnsImgNames = new String[]{"t2_08_01", "t2_08_02", "", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,624,0,0,0,0,0,0};
                break;

            case 209:
                strAnsImgNames = new String[]{"t2_09_01", "t2_09_02", "", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,540,0,0,0,0,0,0};
                break;
            case 210:
                strAnsImgNames = new String[]{"t2_10_01", "t2_10_02", "", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,576,0,0,0,0,0,0};
                break;
            case 303:
                strAnsImgNames = new String[]{"t2_13_01", "t2_13_02", "", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{800,1201,0,0,0,0,0,0};
                break;
            case 304:
                strAnsImgNames = new String[]{"t2_14_01", "t2_14_02", "", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{800,1201,0,0,0,0,0,0};
                break;
            case 305:
                strAnsImgNames = new String[]{"t2_15_01", "t2_15_02", "", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,1200,0,0,0,0,0,0};
                break;
            case 306:
                strAnsImgNames = new String[]{"t2_16_01", "t2_16_02", "", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,1200,0,0,0,0,0,0};
                break;

            case 503:
                strAnsImgNames = new String[]{"t2_23_01", "t2_23_02", "", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,1200,0,0,0,0,0,0};
                break;
            case 504:
                strAnsImgNames = new String[]{"t2_24_01", "t2_24_02", "", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,1200,0,0,0,0,0,0};
                break;
            case 505:
                strAnsImgNames = new String[]{"t2_25_01", "t2_25_02", "", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,1200,0,0,0,0,0,0};
                break;
            case 506:
                strAnsImgNames = new String[]{"t2_26_01", "t2_26_02", "", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,1200,0,0,0,0,0,0};
                break;

            case 403:
                strAnsImgNames = new String[]{"t2_19_01", "t2_19_02", "", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,768,0,0,0,0,0,0};
                break;
            case 404:
                strAnsImgNames = new String[]{"t2_20_01", "", "", "", "", "", "", ""};
                ansImgVwLenHts=new int[]{1200,0,0,0,0,0,0,0};
                break;
            default:
                strAnsImgNames = null;
                ansImgVwLenHts = null;
                break;
        }
        // The loop runs over imgVwAnsImgs.length, so every case must supply at least that many
        // entries.
        for (int idx=0;idx<imgVwAnsImgs.length;idx++){
            if (!strAnsImgNames[idx].equals("")) {
                imgVwAnsImgs[idx].setImageBitmap(ResourceUtil.loadBitmapFromPath(strAnsImgNames[idx]));
                // Width is fixed at 960 dp for every answer image, and only the height varies per
                // slot.
                imgVwAnsImgs[idx].setLayoutParams(new LinearLayout.LayoutParams(ResourceUtil.getDpAsPixelX(800+160), ResourceUtil.getDpAsPixelX(ansImgVwLenHts[idx])));
                imgVwAnsImgs[idx].setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Highlight selected ray or line or point view
     * @param id view id of line or point.
     */
    private void higlightView(int id){
        View vwTemp;
        // A selViewId of -1 means nothing is selected, and then nothing is highlighted; the same
        // holds when the id has no view.
        if (selViewId!=-1 && ((vwTemp=findViewById(id))!=null)){
            // Ids 2001 to 2999 are point views drawn as CircleView. Other ids highlight the
            // selected list item through selViewId rather than through id.
            if (id >2000 && id <3000){
                CircleView circleViewObj=(CircleView)vwTemp;
                circleViewObj.setColors(highlightColor);
            }else {
                toggleSelListItem(selViewId, hlLineWidth,highlightColor);
            }
        }
    }

    /**
     * To find whether any ray or line in the given list has an end point located at the given point
     * @param refIdx point index.
     * @param arr ArrayList of view ids.
     * @return true if at least one ray or line in the given list ends at the given point.
     */
    private boolean ifContainsRayOrLine(int refIdx, ArrayList<Integer> arr){
        for (int i=0;i<arr.size();i++){
            // Only line ids 1000 to 1999 and ray ids 6001 to 6999 are checked, and any other id in
            // the list is ignored.
            if ((arr.get(i)>=1000 && arr.get(i)<2000) ||(arr.get(i)>6000 && arr.get(i)<7000)){
                // Rays come from rayPosArray and lines from linePosArray, both keyed by view id.
                // An id without stored ends is skipped.
                int[][] arrPosWithLineId=((arr.get(i))>6000)?rayPosArray.get(arr.get(i),null):linePosArray.get(arr.get(i),null);
                // The point matches when its x equals either end's x and its y equals either end's
                // y. The two tests are made separately, not per end.
                if (arrPosWithLineId !=null && ((vertexPosArray!=null && ((vertexPosArray.get(refIdx)[0]==arrPosWithLineId[0][0] || vertexPosArray.get(refIdx)[0]==arrPosWithLineId[1][0]) &&
                        (vertexPosArray.get(refIdx)[1]==arrPosWithLineId[0][1] || vertexPosArray.get(refIdx)[1]==arrPosWithLineId[1][1]))))){
                        return true;
                }
            }
        }
        return false;
    }
}
