package com.bradenor.dalbetro.interaction.g09.s01.l11.t01.sc08;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.core.AssetUtils;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.CircleView;
import app.store.AppUtils;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import com.bradenor.dalbetro.interaction.g09.s01.l11.commonclasses.PracGeoConstants;
import java.util.ArrayList;

public class CustomViewActivityL11 extends DisposableRelativeLayout {

    public Context ctx;
    public int screenNo;
    public boolean isSelectionMode;
    public ArrayList<Integer> selectedView;
    public LayoutViewFactory canvasUtilObj;

    public ImageView imgVwPencil, imgVwCompass;
    public ImageView imgVwArcS2;
    public RelativeLayout selectionLayout;
    public RelativeLayout selectionListPopup;
    public int selViewId;
    public int selToolId;
    public int startAngleX, startAngleY;
    public int arcState;
    public ImageView imgVwArcS3;

    public SparseArray<int[]> lineVertexMap;
    public SparseArray<ArrayList<Integer>> vertexIntersMap;
    public SparseArray<int[][]> linePosArray;
    public SparseArray<int[][]> rayPosArray;
    public SparseArray<int[]> vertexPosArray;
    public SparseArray<int[]> arcValuesArray;
    public SparseArray<int[][]> arcPosArray;
    public SparseArray<int[][]> arcCornersArray;
    public SparseArray<int[][]> proLinePosArray;
    public SparseArray<String> labelTextMap;
    public RelativeLayout canvasLayout;
    public RelativeLayout toolVwLayout;
    public DrawUtils mathUtilObj;
    public final int blockSize = PracGeoConstants.BLOCK_SIZE;
    public int[] selListPopUpPos;
    public final int vertexRadius = PracGeoConstants.VERTEX_RADIUS;
    public final int lineWidth = PracGeoConstants.LINE_WIDTH;
    public final int hlLineWidth = PracGeoConstants.HLLINE_WIDTH;
    public static int pencilArcRadius;


    public int compassLineColor;


    public int[][] compassLineCords;
    public final int canvasTextSize = AssetUtils.getDpAsPixelX(16);

    public int txtAlpha;
    public Typeface typeface;
    public int txtColor;
    public int toolBarColor;
    public int disableColor;
    public ImageView[] imgVwTools;
    public int toolHlColor;
    public int rotDirection;
    public boolean isDisableProScreen;
    public int highlightColor;
    public ImageView[] imgVwAnsImgs;
    public SparseArray<String[]> ansMap;


    private void deleteView() {
        // the id range tells the kind of view: lines, arcs, protractor lines, rays
        if (selViewId > 1000 && selViewId < 2000) {
            deleteLine(selViewId);
        } else if (selViewId > 3000 && selViewId < 4001) {
            deleteVertex(selViewId);
            canvasLayout.removeView(findViewById(selViewId));
            arcPosArray.remove(selViewId);
            arcValuesArray.remove(selViewId);
            arcCornersArray.remove(selViewId);
        } else if (selViewId >= 4001 && selViewId < 5000) {
            canvasLayout.removeView(findViewById(selViewId));
            // Protractor lines own companion views at ids offset by 500, 600, 700 and 800. These
            // must go with the line or they stay on the canvas.
            ViewHelper.removeViewAtOffset(selViewId, 500, CustomViewActivityL11.this, canvasLayout);
            ViewHelper.removeViewAtOffset(selViewId, 600, CustomViewActivityL11.this, canvasLayout);
            ViewHelper.removeViewAtOffset(selViewId, 700, CustomViewActivityL11.this, canvasLayout);
            ViewHelper.removeViewAtOffset(selViewId, 800, CustomViewActivityL11.this, canvasLayout);
            // Only screen 119 can add a further companion at offset 950, so it is removed only if
            // present.
            if (screenNo == 119 && findViewById(selViewId + 950) != null)
                ViewHelper.removeViewAtOffset(selViewId, 950, CustomViewActivityL11.this, canvasLayout);

            proLinePosArray.delete(selViewId);
            deleteVertex(selViewId);
            deleteLineIntersVertex(selViewId);
        } else if (selViewId >= 6000 && selViewId < 6500) {
            deleteLineIntersVertex(selViewId);
            deleteVertex(selViewId);
            canvasLayout.removeView(findViewById(selViewId));
            // Rays own companion views at offsets 500, 1000, 1500 and 2000.
            ViewHelper.removeViewAtOffset(selViewId, 500, this, canvasLayout);
            ViewHelper.removeViewAtOffset(selViewId, 1000, this, canvasLayout);
            ViewHelper.removeViewAtOffset(selViewId, 1500, this, canvasLayout);
            ViewHelper.removeViewAtOffset(selViewId, 2000, this, canvasLayout);

            rayPosArray.delete(selViewId);
        } else {
            // Ids outside every range are only deselected, never removed.
            unselectView(selViewId);
        }
        if (selectedView.size() > 0 && selViewId != -1) {
            // Going through indexOf passes an index, because remove(int) on a boxed list removes
            // by position. Passing selViewId straight in would drop the wrong element.
            selectedView.remove(selectedView.indexOf(selViewId));
            unselectMultipleViews();
        }
        // -1 means nothing is selected. The tool states and the highlight checks rely on it.
        selViewId = -1;
    }

    private void displayInterVertexLogs() {
        String txt;
        for (int j = 0; j < vertexIntersMap.size(); j++) {
            int k = vertexIntersMap.keyAt(j);
            txt = " ";
            for (int m = 0; m < vertexIntersMap.get(k).size(); m++)
                txt = ViewHelper.startBuilder(txt, " ").append(vertexIntersMap.get(k).get(m)).toString();
        }
    }

    private void displayMultiSelectList() {
        // The popup is rebuilt from selectedView on every call.
        selectionListPopup.removeAllViews();
        // The fade runs only from the invisible state, so rebuilding the list while it shows does
        // not restart it.
        if (selectionLayout.getVisibility() == View.INVISIBLE) {
            AppUtils.fadeView(selectionLayout, 0, 1, 300, 0);
        }

        LinearLayout.LayoutParams lLayout = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AssetUtils.getDpAsPixelX(36));

        LinearLayout ll = new LinearLayout(ctx);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setBackgroundColor(Color.parseColor("#90A4AE"));
        RelativeLayout.LayoutParams rLayout = new RelativeLayout.LayoutParams(AssetUtils.getDpAsPixelX(192), RelativeLayout.LayoutParams.WRAP_CONTENT);
        selectionListPopup.addView(ll, rLayout);

        selListPopUpPos = new int[]{
                blockSize * 2, blockSize
        };

        selectionListPopup.setX(selListPopUpPos[0]);
        selectionListPopup.setY(selListPopUpPos[1]);

        // The header row uses id -1 so it matches no canvas view.
        ll.addView(insertTextView("ELEMENTS", Color.parseColor("#FFFFFF"), Color.parseColor("#90A4AE"), -1), lLayout);

        int[] disableVals = new int[]{1, 1, 1, 1};


        for (int i = 0; i < selectedView.size(); i++) {
            insertSelectionView(ll, i, selectedView.get(i), disableVals);
        }


    }


    private void disposeMediaPlayer() {

        // This only registers the listener. Views and the media player are released when the
        // screen is destroyed.
        AssetUtils.setScreenDestroyListener(new AssetUtils.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                CustomViewActivityL11.this.disposeAll();

                AssetUtils.releaseMediaPlayer();
            }
        });
    }

    private void enableDisableATool(int id, boolean val) {
        imgVwTools[id].setEnabled(val);
        // Disabled tools take disableColor so their state is visible.
        imgVwTools[id].setBackgroundColor(val ? toolBarColor : disableColor);
    }

    private void enableDisableTools() {
        enableDisableATool(0, canvasLayout.getChildCount() > 0);

        enableDisableATool(2, selViewId != -1 && ((isSelViewVertex() || isSelViewProLine() || isSelViewRay())));
        enableDisableATool(3, canvasLayout.getChildCount() > 0);
        // Tool 4 is also kept off on screens that disable the protractor.
        enableDisableATool(4, canvasLayout.getChildCount() > 0 && !isDisableProScreen);
        // Tool 5 stays off for vertices and for id 1000.
        enableDisableATool(5, selViewId != -1 && !(isSelViewVertex() || selViewId == 1000));

        // Highlights are applied after enabling, so they override the enabled or disabled colour.
        if (selToolId != -1) {
            imgVwTools[selToolId].setBackgroundColor(toolHlColor);
        }

        if (isSelectionMode && canvasLayout.getChildCount() > 0)
            imgVwTools[0].setBackgroundColor(toolHlColor);

        // This check runs last so an empty canvas greys tool 0 even when selection mode would
        // highlight it.
        if (canvasLayout.getChildCount() == 0)
            imgVwTools[0].setBackgroundColor(disableColor);
    }

    private boolean evaluateResponse() {
        boolean ifTrue = false;
        int multVal = 6, correctAnsCount = 0;
        for (int i = 0; i < linePosArray.size(); i++) {
            int key = linePosArray.keyAt(i);
            int lineLength = mathUtilObj.getDistance(linePosArray.get(key)[0][0], linePosArray.get(key)[1][0], linePosArray.get(key)[0][1], linePosArray.get(key)[1][1]);
            ViewHelper.joinText("line length > ", lineLength);
            for (int j = 0; j < ansMap.size(); j++) {
                // Answer lengths are in units of two blocks. For example, "6.9" with a block size
                // of 20 px gives 6.9 * 2 * 20 = 276 px, which is compared with the drawn line's
                // pixel length.
                float calcedLength = Float.parseFloat(ansMap.get(ansMap.keyAt(j))[0]) * 2 * blockSize;
                String str = "ans length > " + calcedLength;
                if (isInRangeLength(lineLength, (int) calcedLength, multVal)) {
                    // A vertex's label view has the vertex id plus 500, so these read the labels
                    // at the line's two ends. A missing label reads as "".
                    String str1 = labelTextMap.get(lineVertexMap.get(key, null)[0] + 500, "");
                    String str2 = labelTextMap.get(lineVertexMap.get(key, null)[1] + 500, "");
                    String[] labelArr = ansMap.get(ansMap.keyAt(j));
                    // End labels match in either order. An empty label in the answer acts as a
                    // wildcard, so only the other label must sit at one end of the line.
                    if ((labelArr[1].equals(str1) && labelArr[2].equals(str2)) ||
                            (labelArr[1].equals(str2) && labelArr[2].equals(str1)) ||
                            (labelArr[1].equals("") && (labelArr[2].equals(str1) || labelArr[2].equals(str2))) ||
                            (labelArr[2].equals("") && (labelArr[1].equals(str1) || labelArr[1].equals(str2)))
                            ) {
                        correctAnsCount++;
                        // The break means a line is counted at most once, against the first answer
                        // it fits.
                        break;
                    }

                }
            }
        }
        // On screens 105 to 107 one of the answers may be missing, since their maps hold four
        // entries. An empty answer map is never correct.
        if (screenNo == 105 || screenNo == 106 || screenNo == 107)
            ifTrue = (correctAnsCount == ansMap.size() - 1 || correctAnsCount == ansMap.size()) && ansMap.size() > 0;
        else
            ifTrue = correctAnsCount == ansMap.size() && ansMap.size() > 0;

        return ifTrue;
    }

    private void expandCollapseSubMenu(View v) {
        if (v.getVisibility() == View.INVISIBLE) {
            // The slide distance is the view's current width, so an unmeasured view fades without
            // sliding.
            AppUtils.slideFadeViewDp(v, 0, 1, -v.getWidth(), 0, 0, 0, 200, 0, false);
        } else
            AppUtils.slideFadeViewDp(v, 1, 0, 0, 0, -v.getWidth(), 0, 200, 0, false);

    }

    private void generateShowAnsUI(boolean withPair) {
        String[] imgLinks = null;
        switch (screenNo) {
            case 105:
                imgLinks = new String[]{"t1_08a", "t1_08b", ""};
                break;
            case 106:
                imgLinks = new String[]{"t1_09a", "t1_09b", ""};
                break;
            case 107:
                imgLinks = new String[]{"t1_10a", "t1_10b", ""};
                break;
            case 109:
                // Screens 109, 111, 112 and 113 show a different image set when withPair is false.
                imgLinks = withPair ? new String[]{"t1_13a", "t1_13b", ""} : new String[]{"t1_13c", "t1_13d", ""};
                break;
            case 111:
                imgLinks = withPair ? new String[]{"t1_15a", "t1_15b", ""} : new String[]{"t1_15c", "t1_15d", ""};
                break;
            case 112:
                imgLinks = withPair ? new String[]{"t1_16a", "t1_16b", ""} : new String[]{"t1_16c", "t1_16d", ""};
                break;
            case 113:
                imgLinks = withPair ? new String[]{"t1_17a", "t1_17b", "t1_17c"} : new String[]{"t1_17d", "t1_17e", "t1_17f"};
                break;
            case 116:
                imgLinks = new String[]{"t1_21a", "t1_21b", ""};
                break;
            case 118:
                imgLinks = new String[]{"t1_23a", "t1_23b", ""};
                break;
            case 119:
                imgLinks = new String[]{"t1_24a", "t1_24b", ""};
                break;
            case 122:
                imgLinks = new String[]{"t1_28a", "t1_28b", ""};
                break;
            case 123:
                imgLinks = new String[]{"t1_29a", "t1_29b", ""};
                break;
            case 124:
                imgLinks = new String[]{"t1_30a", "t1_30b", ""};
                break;
        }
        // Each name list holds three entries, so at most three answer views are filled. An empty
        // name leaves its view unchanged.
        for (int i = 0; i < imgVwAnsImgs.length; i++) {
            if (!imgLinks[i].equals("")) {
                imgVwAnsImgs[i].setImageBitmap(AssetUtils.loadBitmapFromPath(imgLinks[i]));
                imgVwAnsImgs[i].setVisibility(View.VISIBLE);
            }
        }
    }

    private void higlightView(int id) {
        if (selViewId != -1 && findViewById(id) != null) {
            // Ids 2001 to 2999 are CircleViews and are recoloured directly. Other kinds are
            // highlighted through the list entry of selViewId.
            if (id > 2000 && id < 3000)
                ((CircleView) findViewById(id)).setColors(highlightColor);
            else
                toggleSelListItem(selViewId, hlLineWidth, highlightColor);

        }
    }

    private boolean ifContainsRayOrLine(int key_point, ArrayList<Integer> keySet) {
        boolean ifContains = false;
        for (int i = 0; i < keySet.size(); i++) {
            if ((keySet.get(i) > 1000 && keySet.get(i) < 2000) || keySet.get(i) > 6000 && keySet.get(i) < 7000) {

                // Ids above 6000 are rays and are read from rayPosArray. The rest are lines, read
                // from linePosArray.
                int[][] val = (keySet.get(i) > 6000 ? rayPosArray : linePosArray).get(keySet.get(i), null);
                // x and y are each checked against both endpoints of the segment. A null position
                // entry is skipped.
                if (val != null && vertexPosArray != null && (vertexPosArray.get(key_point)[0] == val[0][0] || vertexPosArray.get(key_point)[0] == val[1][0])
                        && (vertexPosArray.get(key_point)[1] == val[0][1] || vertexPosArray.get(key_point)[1] == val[1][1])
                        ) {
                    ifContains = true;
                    break;
                }
            }
        }
        return ifContains;
    }

    /**
     * put replaces the entries under keys 1 to 3, so this swaps the whole answer set for screens
     * 111 and 112. Other screens keep their map.
     */
    private void initAltrAnsMap() {
        switch (screenNo) {
            case 111:
                ansMap.put(1, new String[]{"2.0", "A", "B"});
                ansMap.put(2, new String[]{"3.5", "B", "C"});
                ansMap.put(3, new String[]{"4.8", "A", "C"});
                break;
            case 112:
                ansMap.put(1, new String[]{"2.5", "A", "B"});
                ansMap.put(2, new String[]{"1.9", "B", "C"});
                ansMap.put(3, new String[]{"3.0", "A", "C"});
                break;
        }
    }

    /**
     * Each entry holds the length in units, then the two end labels. An empty label matches any
     * vertex.
     */
    private void initAnsMap() {
        switch (screenNo) {
            case 105:
                ansMap.put(1, new String[]{"10.0", "P", "Q"});
                ansMap.put(2, new String[]{"6.9", "A", "B"});
                ansMap.put(3, new String[]{"6.9", "A", "C"});
                ansMap.put(4, new String[]{"6.9", "B", "C"});
                break;
            case 106:
                ansMap.put(1, new String[]{"11.0", "P", "Q"});
                ansMap.put(2, new String[]{"8.1", "A", "B"});
                ansMap.put(3, new String[]{"8.1", "A", "C"});
                ansMap.put(4, new String[]{"8.1", "B", "C"});
                break;
            case 107:
                ansMap.put(1, new String[]{"12.0", "P", "Q"});
                ansMap.put(2, new String[]{"9.2", "A", "B"});
                ansMap.put(3, new String[]{"9.2", "A", "C"});
                ansMap.put(4, new String[]{"9.2", "B", "C"});
                break;
            case 109:
                ansMap.put(1, new String[]{"7.5", "", "B"});
                ansMap.put(2, new String[]{"4.0", "B", "C"});
                ansMap.put(3, new String[]{"2.6", "A", "C"});
                break;
            case 111:
                ansMap.put(1, new String[]{"2.0", "A", "B"});
                ansMap.put(2, new String[]{"3.5", "B", "C"});
                ansMap.put(3, new String[]{"7.0", "", "C"});
                break;
            case 112:
                ansMap.put(1, new String[]{"2.5", "A", "B"});
                ansMap.put(2, new String[]{"2.0", "B", "C"});
                ansMap.put(3, new String[]{"5.0", "A", ""});
                break;
            case 113:
                ansMap.put(1, new String[]{"8.5", "", "B"});
                ansMap.put(2, new String[]{"4.0", "B", "C"});
                ansMap.put(3, new String[]{"5.2", "A", "C"});
                break;
            case 116:
                ansMap.put(1, new String[]{"6.1", "A", "B"});
                ansMap.put(2, new String[]{"6.0", "B", "C"});
                ansMap.put(3, new String[]{"4.2", "A", "C"});
                break;
            case 118:
                ansMap.put(1, new String[]{"7.1", "A", "B"});
                ansMap.put(2, new String[]{"6.0", "B", "C"});
                ansMap.put(3, new String[]{"4.1", "A", "C"});
                break;
            case 119:
                ansMap.put(1, new String[]{"2.1", "A", "B"});
                ansMap.put(2, new String[]{"4.5", "B", "C"});
                ansMap.put(3, new String[]{"4.6", "A", "C"});
                break;
            case 122:
                ansMap.put(1, new String[]{"3.7", "A", "B"});
                ansMap.put(2, new String[]{"3.0", "A", "C"});
                ansMap.put(3, new String[]{"10.0", "M", "N"});
                break;
            case 123:
                ansMap.put(1, new String[]{"3.1", "A", "B"});
                ansMap.put(2, new String[]{"2.4", "A", "C"});
                ansMap.put(3, new String[]{"9.0", "M", "N"});
                break;
            case 124:
                ansMap.put(1, new String[]{"4.0", "A", "B"});
                ansMap.put(2, new String[]{"4.8", "A", "C"});
                ansMap.put(3, new String[]{"11.0", "M", "N"});
                break;
        }
    }

    private void initCompass(boolean showCompassPencil, boolean forLowerTools) {
        arcState = 0;
        imgVwPencil.setImageBitmap(AssetUtils.loadBitmapFromPath("t1_03_24"));
        imgVwCompass.setImageBitmap(AssetUtils.loadBitmapFromPath("t1_05_15"));

        // compassLineCords[0] must already hold a start point when forLowerTools is false.
        int x1 = forLowerTools ? PracGeoConstants.INIT_COMPASSX1 : compassLineCords[0][0];
        // When reusing the current start point, the default length INIT_COMPASSX2 - INIT_COMPASSX1
        // is kept, so only the position changes.
        int x2 = forLowerTools ? PracGeoConstants.INIT_COMPASSX2 : compassLineCords[0][0] + PracGeoConstants.INIT_COMPASSX2 - PracGeoConstants.INIT_COMPASSX1;

        int baseY = forLowerTools ? PracGeoConstants.INIT_COMPASSY : compassLineCords[0][1];
        int tmp = showCompassPencil ? View.VISIBLE : View.INVISIBLE;
        // The arc start stays at 0,0 unless the pencil is shown.
        startAngleX = startAngleY = 0;
        if (forLowerTools) {
            imgVwArcS2.setEnabled(false);
            imgVwArcS3.setEnabled(false);
        }
        if (showCompassPencil) {
            toolVwLayout.removeAllViews();
            toolVwLayout.addView(imgVwPencil);

            // The compass line is id 101, its start marker is 102 and its length label is 103. The
            // pencil later takes 104.
            canvasUtilObj.addLine(ctx, toolVwLayout, 101, new int[][]{
                    {x1, baseY},
                    {x2, baseY}
            }, compassLineColor, lineWidth);

            canvasUtilObj.addSizedCircle(ctx, toolVwLayout, 102, compassLineColor, new int[]{
                    x1,
                    baseY
            }, vertexRadius);

            canvasUtilObj.addTextLabel(ctx, toolVwLayout, 103, mathUtilObj.getMidPoint(x1, x2, baseY, baseY), mathUtilObj.getLengthLabel(x1, x2, baseY, baseY, blockSize * 2),
                    txtColor, canvasTextSize, txtAlpha, typeface);

            compassLineCords[0][0] = x1;
            compassLineCords[0][1] = baseY;

            compassLineCords[1][0] = x2;
            compassLineCords[1][1] = baseY;

            startAngleX = compassLineCords[1][0];
            startAngleY = compassLineCords[1][1];
            // Both ends share baseY, so the radius equals x2 - x1. The field is static and is
            // shared by every instance.
            pencilArcRadius = mathUtilObj.getDistance(compassLineCords[0][0], startAngleX, compassLineCords[0][1], startAngleY);
        }
        // Visibility is applied whenever the compass line exists, even if it was not rebuilt on
        // this call.
        if (findViewById(101) != null) {
            ViewHelper.setVisibilityWithId(imgVwPencil, tmp, CustomViewActivityL11.this, 101, tmp);
            ViewHelper.setVisibilityOfIds(CustomViewActivityL11.this, 102, tmp, 103, tmp);
            imgVwPencil.setId(104);
            imgVwPencil.setX(ViewHelper.centerXOn(imgVwPencil, 2, x2));
            // The pencil is centred on the far end and rests on the baseline, so its height must
            // already be laid out.
            imgVwPencil.setY(baseY - imgVwPencil.getHeight());
        }
        rotDirection = -1;

    }
}
