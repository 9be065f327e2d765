package com.bradenor.dalbetro.interaction.g07.s01.l10.t01.sc04;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.CircleView;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutSizes;
import app.ui.draw.LayoutViewFactory;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import java.util.ArrayList;

// Drawing canvas: selecting vertices, lines, arcs and rays, and computing where they cross.
public class CustomView extends DisposableRelativeLayout {

  public Context ctx;
  public LayoutViewFactory canvasUtilObj;
  public DrawUtils mathUtilObj;

  public final int blockSize = LayoutSizes.blockSize;
  public final int vertexRadius = LayoutSizes.vertexRadius;

  public int screenNo;
  public int toolBarColor;
  public int vertexColor;
  public int highlightColor;
  public LinearLayout lineToolsLayout;
  public int toolHlColor;
  public ImageView imgVwLine;
  public boolean isLineSel;
  public boolean isRaySel;
  public boolean isDoubleRaySel;

  public SparseArray<int[]> vertexPosArray;
  public SparseArray<int[][]> linePosArray;
  public SparseArray<int[][]> proLinePosArray;
  public SparseArray<int[][]> rayPosArray;

  public SparseArray<int[][]> arcPosArray;
  public SparseArray<int[]> arcValuesArray;
  public SparseArray<ArrayList<Integer>> lineInterVertexMap;

  public int startX;
  public int startY;
  public int startVertexId;
  public RelativeLayout vertexLayout;
  public ArrayList<Integer> selectedView;
  public int selViewId;
  public int vertexId;
  public boolean isSelectionMode;

  public SparseArray<Integer> arcMappingFor180Plus;
  public SparseArray<ArrayList<Integer>> vertexIntersMap;

  private void canvasVertexDown() {

    selViewId = -1;
    // In selection mode a touch draws nothing.
    if (!isSelectionMode) {

      // The pre-increment keeps vertex ids unique and rising. The new vertex also becomes the
      // start point of the next stroke.
      canvasUtilObj.drawVertex(ctx, vertexLayout, ++vertexId, vertexColor, new int[]{startX, startY}, vertexRadius);
      vertexPosArray.put(vertexId, new int[]{startX, startY});
      startX = vertexPosArray.get(vertexId)[0];
      startY = vertexPosArray.get(vertexId)[1];
      startVertexId = vertexId;

      enableDisableTools();
    }
  }

  private void canvasViewSelection() {

    // a vertex hit takes priority over lines, arcs and rays
    unselectMultipleViews();
    selViewId = checkVertexSelection();
    if (selViewId == -1) {
      checkLineSelection();
      checkArcSelection();
      checkProLineSelection();
      checkRaySelection();


      // On screens 212 and 213, id 3001 is never a selection candidate.
      if ((screenNo == 212 || screenNo == 213) && selectedView.contains(3001)) {
        selectedView.remove(selectedView.indexOf(3001));
      }

      // Only a single hit is highlighted. Several hits show a list, and no hit leaves nothing
      // selected.
      if (selectedView.size() == 1) {
        selViewId = selectedView.get(0);
      } else if (selectedView.size() > 1) {
        // if more than one view is hit, display list
        displayMultiSelectList(false, false, false, false, false, false, false);

        return;
      } else {
        return;
      }
    }

    higlightView(selViewId);
  }

  private void checkArcArcIntersection(int arcId) {

    // get circle info
    int x0 = arcValuesArray.get(arcId)[0];
    int y0 = arcValuesArray.get(arcId)[1];
    int r0 = arcValuesArray.get(arcId)[2];

    // The entry with the highest key is never used as the second circle.
    for (int i = 0; i < arcValuesArray.size() - 1; i++) {

      int id1 = arcValuesArray.keyAt(i);
      // get circle info
      int x1 = arcValuesArray.get(id1)[0];
      int y1 = arcValuesArray.get(id1)[1];
      int r1 = arcValuesArray.get(id1)[2];

      int dx = x1 - x0;
      int dy = y1 - y0;

      // Determine the distance between the centers
      float d = (float) Math.sqrt(dy * dy + dx * dx);

      // Area of the triangle formed by the two centers and an intersection point (Heron)
      float area = (float) (Math.sqrt((-d + r0 + r1) * ((d - r0 + r1) * ((d + r0 - r1) * (d + r0 + r1)))) / 4.0);

      // the circles cross at two points
      if (d > Math.abs(r1 - r0) && d < r1 + r0) {

        int rDiff = r0 * r0 - r1 * r1;
        float twoDSq = d * 2.0F * d;
        // The midpoint lies on the line joining the centres, where the chord between the crossings
        // meets it. The offsets run perpendicular to that line, with length 2*area/d. Example:
        // centres (0,0) and (8,0) with radius 5 give a midpoint of (4,0), offY = 24*8/64 = 3, and
        // crossings at (4,-3) and (4,3).
        float midX = rDiff * dx / twoDSq + (x1 + x0) / 2.0F;
        float twoArea = area * 2.0F;
        float dSq = d * d;
        float offX = dy * twoArea / dSq;
        float midY = rDiff * dy / twoDSq + (y1 + y0) / 2.0F;
        float offY = twoArea * dx / dSq;

        float interX1 = midX + offX;
        float interY1 = midY - offY;
        float interX2 = midX - offX;
        float interY2 = midY + offY;

        // Each crossing gets at most one vertex. The padded area is tried first, then the arc test
        // itself. A vertex within 6 of an existing one is never added, so a crossing found twice
        // does not duplicate.
        if (checkIfInsideArc(id1, Math.round(interX1), Math.round(interY1))
            && checkIfInsideArc(arcId, Math.round(interX1), Math.round(interY1))
            && returnOverlapVertexId(Math.round(interX1), Math.round(interY1), 6) == -1) {
          canvasUtilObj.drawVertex(ctx, vertexLayout, ++vertexId, vertexColor, new int[]{Math.round(interX1), Math.round(interY1)}, vertexRadius);
          vertexPosArray.put(vertexId, new int[]{Math.round(interX1), Math.round(interY1)});

          insertInVertexIntersectionList(vertexId, id1, arcId);

        } else if (checkIfPointInsideArc(id1, Math.round(interX1), Math.round(interY1))
            && checkIfPointInsideArc(arcId, Math.round(interX1), Math.round(interY1))
            && returnOverlapVertexId(Math.round(interX1), Math.round(interY1), 6) == -1) {
          canvasUtilObj.drawVertex(ctx, vertexLayout, ++vertexId, vertexColor, new int[]{Math.round(interX1), Math.round(interY1)}, vertexRadius);
          vertexPosArray.put(vertexId, new int[]{Math.round(interX1), Math.round(interY1)});

          insertInVertexIntersectionList(vertexId, id1, arcId);
        }

        if (checkIfInsideArc(id1, Math.round(interX2), Math.round(interY2))
            && checkIfInsideArc(arcId, Math.round(interX2), Math.round(interY2))
            && returnOverlapVertexId(Math.round(interX2), Math.round(interY2), 6) == -1) {
          canvasUtilObj.drawVertex(ctx, vertexLayout, ++vertexId, vertexColor, new int[]{Math.round(interX2), Math.round(interY2)}, vertexRadius);
          vertexPosArray.put(vertexId, new int[]{Math.round(interX2), Math.round(interY2)});

          insertInVertexIntersectionList(vertexId, id1, arcId);
        } else if (checkIfPointInsideArc(id1, Math.round(interX2), Math.round(interY2))
            && checkIfPointInsideArc(arcId, Math.round(interX2), Math.round(interY2))
            && returnOverlapVertexId(Math.round(interX2), Math.round(interY2), 6) == -1) {
          canvasUtilObj.drawVertex(ctx, vertexLayout, ++vertexId, vertexColor, new int[]{Math.round(interX2), Math.round(interY2)}, vertexRadius);
          vertexPosArray.put(vertexId, new int[]{Math.round(interX2), Math.round(interY2)});

          insertInVertexIntersectionList(vertexId, id1, arcId);
        }
      }
    }
  }

  private void checkArcLineIntersection(int arcId, int[][] linePos) {

    for (int i = 0; i < arcValuesArray.size(); i++) {
      int id1 = arcValuesArray.keyAt(i);
      // The arguments are the x of both ends first, then the y of both ends.
      calLineArcIntersection(arcId, linePos[0][0], linePos[1][0]
          , linePos[0][1], linePos[1][1], id1, false);
    }
  }

  private void checkArcLineIntersection(int arcId, int[][] linePos, int startId, int endId) {

    ArrayList<Integer> startVerIntersList = new ArrayList<Integer>();
    if (vertexIntersMap.get(startId) != null) {
      startVerIntersList.addAll(vertexIntersMap.get(startId));
    }

    // Arcs already meeting the line at its start or end vertex are skipped, so those shared
    // vertices are not made again. With no end vertex (-1), every arc is checked.
    if (endId != -1 && vertexIntersMap.get(endId) != null) {
      startVerIntersList.addAll(vertexIntersMap.get(endId));
    }

    for (int i = 0; i < arcValuesArray.size(); i++) {
      int id1 = arcValuesArray.keyAt(i);

      if (!startVerIntersList.contains(id1)) {
        calLineArcIntersection(arcId, linePos[0][0], linePos[1][0]
            , linePos[0][1], linePos[1][1], id1, true);
      } else if (endId == -1) {
        calLineArcIntersection(arcId, linePos[0][0], linePos[1][0]
            , linePos[0][1], linePos[1][1], id1, true);
      }
    }
  }

  private void checkArcSelection() {

    for (int i = 0; i < arcPosArray.size(); i++) {
      int id = arcPosArray.keyAt(i);
      if (checkIfPointInsideArc(id, startX, startY)) {
        // An arc whose id-1 is a key of arcMappingFor180Plus is selected under id-1 instead of its
        // own id.
        if (this.arcMappingFor180Plus.indexOfKey(id - 1) >= 0) {
          this.selectedView.add(id - 1);
        } else {
          this.selectedView.add(id);
        }
      } else if (checkIfInsideArc(id, startX, startY)) {
        if (this.arcMappingFor180Plus.indexOfKey(id - 1) >= 0) {
          this.selectedView.add(id - 1);
        } else {
          this.selectedView.add(id);
        }
      }
    }
  }

  /**
   * Checks whether a point lies in the slightly enlarged quadrilateral around an arc.
   *
   * @param id arc id
   * @param x  x of the point
   * @param y  y of the point
   * @return true if the point is inside the area
   */
  private boolean checkIfInsideArc(int id, int x, int y) {

    int quadD = ResourceUtil.scaleWidth(6);
    int nQuadH1 = ResourceUtil.scaleHeight(6);

    int[][] arcPosTemp = null;
    if (arcPosArray != null && arcPosArray.get(id) != null) {
      arcPosTemp = arcPosArray.get(id);
    } else {
      return false;
    }

    // When corner 3 is not below corner 0, the vertical padding flips sign so it still grows the
    // area outward. The horizontal padding below follows the same rule for corners 1 and 0.
    if ((arcPosTemp[3][1] - arcPosTemp[0][1] < blockSize)) {
      if ((arcPosTemp[3][1] <= arcPosTemp[0][1])) {
        nQuadH1 *= -1;
      }
    }

    if ((arcPosTemp[1][0] - arcPosTemp[0][0] < blockSize)) {
      if ((arcPosTemp[1][0] <= arcPosTemp[0][0])) {
        quadD *= -1;
      }
    }

    Integer[][] nPos = new Integer[][]{
        {arcPosTemp[0][0] - quadD, arcPosTemp[0][1] - (nQuadH1)},
        {arcPosTemp[1][0] + (quadD), arcPosTemp[1][1] - (nQuadH1)},
        {arcPosTemp[2][0] + (quadD), arcPosTemp[2][1] + (nQuadH1)},
        {arcPosTemp[3][0] - (quadD), arcPosTemp[3][1] + (nQuadH1)}
    };

    // Corners 0 and 3 are ordered by x, and so are corners 1 and 2. If corners 0 and 3 share an x,
    // both indexes come out as 3, so they are reset to 0 and 3.
    int nIndex1 = nPos[0][0] < nPos[3][0] ? 0 : 3;
    int nIndex2 = nPos[0][0] > nPos[3][0] ? 0 : 3;
    int nIndex3 = nPos[1][0] < nPos[2][0] ? 1 : 2;
    int nIndex4 = nPos[1][0] < nPos[2][0] ? 2 : 1;

    if (nIndex1 == nIndex2) {
      nIndex1 = 0;
      nIndex2 = 3;
    }

    if (nIndex3 == nIndex4) {
      nIndex3 = 1;
      nIndex4 = 2;
    }

    int[][] nPoints = new int[4][2];
    nPoints[0] = new int[]{nPos[nIndex1][0], nPos[nIndex1][1]};
    nPoints[1] = new int[]{nPos[nIndex3][0], nPos[nIndex3][1]};
    nPoints[2] = new int[]{nPos[nIndex4][0], nPos[nIndex4][1]};
    nPoints[3] = new int[]{nPos[nIndex2][0], nPos[nIndex2][1]};

    // try every corner order so that the polygon is not self-crossing in at least one of them
    return mathUtilObj.isPointInPolygon(nPoints, x, y)
        || mathUtilObj.isPointInPolygon(new int[][]{nPoints[0], nPoints[2], nPoints[1], nPoints[3]}, x, y)
        || mathUtilObj.isPointInPolygon(new int[][]{nPoints[3], nPoints[1], nPoints[2], nPoints[0]}, x, y)
        || mathUtilObj.isPointInPolygon(new int[][]{nPoints[3], nPoints[2], nPoints[1], nPoints[0]}, x, y);
  }

  /**
   * Checks whether the touch point lies in the band around a line.
   *
   * @param linePosArray line positions by id
   * @param id           line id
   * @return true if the touch point is inside the band
   */
  private boolean checkIfInsideLine(SparseArray<int[][]> linePosArray, int id) {

    int[][] nPosTemp = linePosArray.get(id);
    int quadD1 = blockSize * 2;
    int quadH1;
    // Horizontal lines get a band half a block thick each side, others a quarter. Example:
    // blockSize 40 and a line from (0,100) to (200,100) give corners (80,120), (280,120), (120,80)
    // and (-80,80).
    quadH1 = (nPosTemp[0][1] == nPosTemp[1][1]) ? (blockSize / 2) : (blockSize / 4);

    int nPos1 = nPosTemp[0][0] < nPosTemp[1][0] ? 0 : 1;
    int nPos2 = nPosTemp[0][0] > nPosTemp[1][0] ? 0 : 1;

    if (nPosTemp[0][0] == nPosTemp[1][0]) {
      nPos1 = 0;
      nPos2 = 1;
    }

    int[][] nPoints = new int[4][2];
    nPoints[0] = new int[]{nPosTemp[nPos1][0] + quadD1, nPosTemp[nPos1][1] + quadH1};
    nPoints[1] = new int[]{nPosTemp[nPos2][0] + quadD1, nPosTemp[nPos2][1] + quadH1};
    nPoints[2] = new int[]{nPosTemp[nPos2][0] - quadD1, nPosTemp[nPos2][1] - quadH1};
    nPoints[3] = new int[]{nPosTemp[nPos1][0] - quadD1, nPosTemp[nPos1][1] - quadH1};

    // Both corner orders are tried so the winding direction does not matter. The test uses the
    // touch point, not a parameter.
    return mathUtilObj.isPointInPolygon(nPoints, startX, startY)
        || mathUtilObj.isPointInPolygon(new int[][]{nPoints[1], nPoints[0], nPoints[3], nPoints[2]}, startX, startY);
  }

  private void checkLineArcIntersection(int arcId) {

    // check line and arc intersection
    for (int i = 0; i < linePosArray.size(); i++) {
      int id1 = linePosArray.keyAt(i);
      int[][] linePos = linePosArray.get(id1);
      calLineArcIntersection(id1, linePos[0][0], linePos[1][0]
          , linePos[0][1], linePos[1][1], arcId, false);
    }

    for (int i = 0; i < proLinePosArray.size(); i++) {
      int id1 = proLinePosArray.keyAt(i);
      int[][] linePos = proLinePosArray.get(id1);
      calLineArcIntersection(id1, linePos[0][0], linePos[1][0]
          , linePos[0][1], linePos[1][1], arcId, false);
    }

    for (int i = 0; i < rayPosArray.size(); i++) {
      int id1 = rayPosArray.keyAt(i);
      int[][] linePos = rayPosArray.get(id1);
      calLineArcIntersection(id1, linePos[0][0], linePos[1][0]
          , linePos[0][1], linePos[1][1], arcId, false);
    }
  }

  private void checkLineLineIntersection(SparseArray<int[][]> linePosArray,
                                         SparseArray<int[][]> rayPosArray, int id) {

    // check line and line intersection
    int[][] linePos1 = linePosArray.get(id);

    if (linePosArray.get(id) != null) {
      ArrayList<Integer> interVertexList = new ArrayList<Integer>();

      int x1 = linePos1[0][0];
      int y1 = linePos1[0][1];
      int x2 = linePos1[1][0];
      int y2 = linePos1[1][1];

      for (int j = 0; j < rayPosArray.size(); j++) {

        int tempId = rayPosArray.keyAt(j);
        // The same array may be passed twice, so a line is never tested against itself.
        if (tempId == id)
          continue;

        int[][] linePos2 = rayPosArray.get(tempId);

        int x3 = linePos2[0][0];
        int y3 = linePos2[0][1];
        int x4 = linePos2[1][0];
        int y4 = linePos2[1][1];

        // Intersection of the two infinite lines by determinants. A zero denominator means
        // parallel or coincident lines. Example: (0,0)-(4,4) against (0,4)-(4,0) gives denom -32,
        // det2 -16 and the point (2,2).
        int denom = (x1 - x2) * (y3 - y4) - (y1 - y2) * (x3 - x4);
        // parallel lines do not cross
        if (denom == 0)
          continue;

        // Determine the intersection point
        int det1 = x1 * y2 - y1 * x2;
        int det2 = x3 * y4 - y3 * x4;
        // Integer division truncates toward zero, so the point can be up to one pixel off the
        // exact crossing.
        int interpX = ((x3 - x4) * det1 - (x1 - x2) * det2) / denom;
        int interpY = (det1 * (y3 - y4) - (y1 - y2) * det2) / denom;

        boolean isLine1Inter = mathUtilObj.isPointOnSegment(linePos1, interpX, interpY);
        boolean isLine2Inter = mathUtilObj.isPointOnSegment(linePos2, interpX, interpY);

        if (isLine1Inter && isLine2Inter
            && returnOverlapVertexId(interpX, interpY, 6) == -1) {

          canvasUtilObj.drawVertex(ctx, vertexLayout, ++vertexId, vertexColor, new int[]{interpX, interpY}, vertexRadius);
          vertexPosArray.put(vertexId, new int[]{interpX, interpY});

          insertInVertexIntersectionList(vertexId, id, tempId);

          // The new vertex is recorded under both shapes: here for the other shape, and below for
          // this line.
          ArrayList<Integer> temp3 = this.lineInterVertexMap.get(tempId, null);

          if (temp3 == null) {
            temp3 = new ArrayList<Integer>();
          }

          temp3.add(vertexId);
          lineInterVertexMap.put(tempId, temp3);

          // update for the line id
          interVertexList.add(vertexId);

        }
      }

      // to avoid populating vertexId in empty Array
      if (interVertexList.size() > 0) {
        // New vertices are appended to the line's existing list, not put in its place.
        ArrayList<Integer> temp2 = lineInterVertexMap.get(id);
        // update for the line id
        if (temp2 != null && temp2.size() > 0) {
          temp2.addAll(interVertexList);
          lineInterVertexMap.put(id, temp2);
        } else {
          lineInterVertexMap.put(id, interVertexList);
        }
      }
    }
  }

  private void checkLineSelection() {

    for (int i = 0; i < linePosArray.size(); i++) {
      int id = linePosArray.keyAt(i);
      if (checkIfInsideLine(linePosArray, id)) {
        selectedView.add(id);
      }
    }
  }

  private void checkLineToolsVisibility() {
    View viewTemp = null;
    if (lineToolsLayout.getVisibility() == View.VISIBLE) {
      // Line takes priority over ray, and ray over double ray. With none of them set, the default
      // image gets the toolbar colour instead of the highlight.
      if (isLineSel) {
        viewTemp = ViewHelper.showToolImage("t1_05_03", imgVwLine, this, R.id.imageViewLine);
        viewTemp.setBackgroundColor(toolHlColor);
      } else if (isRaySel) {
        viewTemp = ViewHelper.showToolImage("t1_05_04", imgVwLine, this, R.id.imageViewLine);
        viewTemp.setBackgroundColor(toolHlColor);
      } else if (isDoubleRaySel) {
        viewTemp = ViewHelper.showToolImage("t1_05_05", imgVwLine, this, R.id.imageViewLine);
        viewTemp.setBackgroundColor(toolHlColor);
      } else {
        viewTemp = ViewHelper.showToolImage("t1_05_02", imgVwLine, this, R.id.imageViewLine);
        viewTemp.setBackgroundColor(toolBarColor);
      }

      expandCollapseSubMenu(lineToolsLayout);
    }
  }

  private void checkMultiVertexSelection(int startX2, int startY2) {

    unselectMultipleViews();
    selectedView.clear();
    selViewId = -1;

    // Every vertex within two blocks of the point is collected, not just the nearest one.
    int nQuadD = (int) (blockSize * 2);

    for (int i = 0; i < vertexPosArray.size(); i++) {
      int id = vertexPosArray.keyAt(i);

      if (vertexPosArray.get(id)[0] == startX2 && vertexPosArray.get(id)[1] == startY2
          || mathUtilObj.isPointNear(vertexPosArray.get(id), startX2, startY2, nQuadD, nQuadD)) {
        selectedView.add(id);
      }
    }

    new StringBuilder("selectedView : ").append(selectedView).append(" -- size : ").append(selectedView.size())
        .append(" -- selViewId : ").append(selViewId).toString();
  }

  private void checkProLineSelection() {

    for (int i = 0; i < proLinePosArray.size(); i++) {
      int id = proLinePosArray.keyAt(i);
      if (checkIfInsideLine(proLinePosArray, id)) {
        selectedView.add(id);
      }
    }
  }

  private void checkRaySelection() {

    for (int i = 0; i < rayPosArray.size(); i++) {
      int id = rayPosArray.keyAt(i);
      if (checkIfInsideLine(rayPosArray, id)) {
        selectedView.add(id);
      }
    }
  }

  private int checkVertexSelection() {

    // Walking from the highest key down makes the newest of several overlapping vertices win. The
    // vertex id is looked up as a view id.
    for (int i = vertexPosArray.size() - 1; i >= 0; i--) {
      int id = vertexPosArray.keyAt(i);
      int[] nPos = vertexPosArray.get(id);
      if (mathUtilObj.isPointNear(nPos, startX, startY, blockSize - ResourceUtil.scaleWidth(6), blockSize - ResourceUtil.scaleWidth(6))) {
        // Highlight selected shape
        CircleView cView = (CircleView) findViewById(id);
        cView.setColors(highlightColor);
        return id;
      }
    }
    return -1;
  }

}
