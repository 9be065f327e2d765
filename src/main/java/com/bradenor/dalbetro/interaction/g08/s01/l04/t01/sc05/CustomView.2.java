package com.bradenor.dalbetro.interaction.g08.s01.l04.t01.sc05;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.core.AssetUtils;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.l04.commonclasses.PracGeoConstants;
import java.util.ArrayList;

// Handles canvas input for lines, the protractor, rays and view selection.
public class CustomView extends DisposableRelativeLayout
{
    public Context ctx;
    public MathsResourceUtil mathUtilObj;
    public CanvasResourceUtil canvasUtilObj;
    
    public RelativeLayout canvasLayout, vertexLayout, toolVwLayout, proVwLayout, selectionLayout, selectionListPopup;
    public LinearLayout proToolLayout;
    public ImageView imgVwPencil;
    
    public int[] selListPopUpPos;
    
    public int blockSize = PracGeoConstants.BLOCK_SIZE;
    public int vertexRadius = PracGeoConstants.VERTEX_RADIUS;
    public int lineWidth = PracGeoConstants.LINE_WIDTH;
    
    public int lineId, vertexId, rayId;
    public ArrayList<Integer> selectedView;
    public int selViewId;
    
    public SparseArray<int[]> vertexPosArray, lineVertexMap;
    public SparseArray<int[][]> linePosArray, rayPosArray, proLinePosArray;
    public SparseArray<ArrayList<Integer>> vertexIntersMap;
    public int lineColor, vertexColor, txtColor, compassLineColor;
    public int startX, endX;
    public int startY, endY;
    public int startVertexId;
    public boolean isCreateLine, isPencilMove, isProtectorMove, isProtectorRotate, enableProtector, isDoubleRaySel;
    public boolean isCreateRay;
    
    public int proLineId;
    public int[][] proVwPos, proLineCords, proRotCords;
    
    /**
     * These are static, so every instance of this class shares them.
     */
    public static int diffX, diffY, startAngle, endAngle;
    
    /**
     * On an empty canvas the touch point becomes a new vertex unless one lies within 6 px.
     * Otherwise a line can start only within blockSize+2 of an existing vertex, and its start
     * snaps to that vertex.
     */
    private void canvasLineDown()
    {
        int x = startX; int y = startY;
        if(linePosArray.size() == 0)
        {
            isCreateLine = true;
            lineId++;
            
            int vwId = returnOverlapVertexId(x, y, 6);
            if(vwId != -1)
                return;
            
            vertexId++;
            canvasUtilObj.createVertex(ctx, vertexLayout, vertexId, vertexColor, new int[]{x, y}, vertexRadius);
            vertexPosArray.put(vertexId, new int[]{x, y});
            startVertexId = vertexId;
        }
        else
        {
            int vwId = returnOverlapVertexId(x, y, blockSize + 2);
            if(vwId != -1)
            {
                isCreateLine = true;
                lineId++;
                
                startX = vertexPosArray.get(vwId)[0]; 
                startY = vertexPosArray.get(vwId)[1];
                startVertexId = vwId;
            }
        }
    }
    /**
     * The first line needs a length of at least blockSize*4 and a free end, which gets a new
     * vertex. Later lines must end within blockSize+2 of a vertex and are dropped if both ends are
     * the same vertex or the pair is already joined in either order.
     */
    private void canvasLineUp()
    {
        boolean drawLine = false;
        int endVId = -1;
        if(linePosArray.size() == 0 && mathUtilObj.returnIntLength(startX, endX, startY, endY) >= blockSize*4 && returnOverlapVertexId(endX, endY, 6) == -1)
        {
            drawLine = true;
            endVId = ++vertexId;
            
            canvasUtilObj.createVertex(ctx, vertexLayout, endVId, vertexColor, new int[]{endX, endY}, vertexRadius);
            vertexPosArray.put(endVId, new int[]{endX, endY});
        }
        else
        {
            int vwId = returnOverlapVertexId(endX, endY, blockSize + 2);
            if(vwId != -1)
            {
                endX = vertexPosArray.get(vwId)[0]; endY = vertexPosArray.get(vwId)[1];
                
                drawLine = true;
                endVId = vwId;
            }
            if(startVertexId == endVId)
                drawLine = false;
            for(int i = 0; i < lineVertexMap.size(); i++)
            {
                int lineId = lineVertexMap.keyAt(i);
                int[] vwIds = lineVertexMap.get(lineId);
                
                if((vwIds[0] == startVertexId && vwIds[1] == endVId) || (vwIds[1] == startVertexId && vwIds[0] == endVId))
                    drawLine = false;
            }
        }
        
        // -1 is the reset value set at the end of this method.
        if(!drawLine || startX == -1 || startY == -1 || endX == -1 || endY == -1)
        {
            canvasLayout.removeView(findViewById(lineId));
            ViewHelper.removeViewWithOffset(lineId, 500, this, canvasLayout);
            
            // The start vertex is removed only when no line ends at it and no intersection uses
            // it, which clears a vertex made for a cancelled first line.
            int vIntersSize = vertexIntersMap.get(startVertexId) != null ? vertexIntersMap.get(startVertexId).size() : 0;
            
            if(returnLineVertexCtr(startVertexId) == 0 && vIntersSize == 0)
            {
                vertexLayout.removeView(findViewById(startVertexId));
                ViewHelper.removeViewWithOffset(startVertexId, 500, this, canvasLayout);
                vertexPosArray.remove(startVertexId);
            }
        }
        else
        {
            canvasLayout.removeView(findViewById(lineId));
            ViewHelper.removeViewWithOffset(lineId, 500, this, canvasLayout);
            
            if(!isLineViewAlreadyExist(linePosArray, startX, startY, endX, endY))
            {
                canvasUtilObj.createLine(ctx, canvasLayout, lineId, new int[][]{{startX, startY}, {endX, endY}}, lineColor, lineWidth);
                // The length label uses id lineId+500, so it can be found from the line id.
                canvasUtilObj.createText(ctx, canvasLayout, lineId+500, mathUtilObj.returnPos(startX,endX,startY,endY), mathUtilObj.returnLength(startX, endX, startY, endY, blockSize*2), txtColor, 16);

                lineVertexMap.put(lineId, new int[]{startVertexId, endVId});
                linePosArray.put(lineId, new int[][]{{startX, startY}, {endX, endY}});
                
                // Both maps must be filled first, because the checks read this line's entry from
                // linePosArray.
                checkLineLineIntersection(linePosArray, linePosArray, lineId);
                checkArcLineIntersection(lineId, linePosArray.get(lineId), false);
                
                insertInVertexIntersectionList(startVertexId, lineId, -1);
                insertInVertexIntersectionList(endVId, lineId, -1);
            }
        }
        
        isCreateLine = false;
        startX = startY = endX = endY = -1;
    }
    private void canvasProtectorDown()
    {
        if(isProtectorRotate)
        {
            int pivotX = (int) (proToolLayout.getX() + proToolLayout.getWidth()/2), 
            pivotY = (int) (proToolLayout.getY() + proToolLayout.getHeight()/2);
            
            // Each line point is turned back by the current angle about the tool centre and the
            // same array is stored in proRotCords; the rotate-up step later turns these back by
            // the final angle, so angles never build up.
            proLineCords[0] = proRotCords[0] = mathUtilObj.rotatePoint(pivotX, pivotY, -startAngle, proLineCords[0][0], proLineCords[0][1]);
            proLineCords[1] = proRotCords[1] = mathUtilObj.rotatePoint(pivotX, pivotY, -startAngle, proLineCords[1][0], proLineCords[1][1]);
        }
        else
        {
            // The pencil is hit when the touch falls in a blockSize*2 square at its top-left
            // corner.
            isPencilMove = mathUtilObj.isInside(new int[]{(int) imgVwPencil.getX(), (int) imgVwPencil.getY()}, startX, startY, blockSize*2, blockSize*2);
            if(isPencilMove)
            {
                startAngle = (int) proToolLayout.getRotation();
                deleteLineIntersVertex(proLineId);
            }
            else
            {
                // The hit area is the inner view, shifted down by its offset inside the tool.
                isProtectorMove = mathUtilObj.isInside(new int[]{(int) proToolLayout.getX(), (int) (proToolLayout.getY() + proVwLayout.getY())}, startX, startY, proVwLayout.getWidth(), proVwLayout.getHeight());
                // The tool and pencil positions at touch-down are saved; each move adds the total
                // drag to these.
                proVwPos[0][0] = (int) proToolLayout.getX();
                proVwPos[0][1] = (int) proToolLayout.getY();
                proVwPos[1][0] = (int) imgVwPencil.getX();
                proVwPos[1][1] = (int) imgVwPencil.getY();
            }
        }
    }
    private void canvasProtectorMove()
    {
        // The offsets are the total drag from the down point, not a per-event delta, so every move
        // is applied to the positions saved on down.
        diffX = endX-startX;
        diffY = endY-startY;
        if(isPencilMove && enableProtector)
            protectorPencilMovt();
        else if(isProtectorMove)
        {
            int hexHeight = proVwLayout.getHeight();
            int hexWidth = proVwLayout.getWidth();
            int padding1 = AssetUtils.getDpAsPixelX(10);
            int padding2 = AssetUtils.getDpAsPixelX(42);

            int vertexPivotId;
            // The pivot sits 10dp in from the tool's corner, centred across, and 42dp above the
            // bottom of the inner view; when it is within blockSize*2 of a vertex the offsets are
            // recomputed from that vertex and pencil drawing is allowed.
            int pivotX = proVwPos[0][0] + padding1 + hexWidth/2 + diffX, pivotY = proVwPos[0][1] + padding1 + hexHeight - padding2 + diffY;

            vertexPivotId = returnOverlapVertexId(pivotX, pivotY, blockSize*2);
            if(vertexPivotId != -1)
            {
                int pivotVwId = vertexPivotId;

                diffX = ViewHelper.offsetDifference(proVwPos[0][0] + padding1 + hexWidth/2, diffX, vertexPosArray.get(pivotVwId)[0], diffX);
                diffY = ViewHelper.offsetDifference(proVwPos[0][1] + padding1 + hexHeight - padding2, diffY, vertexPosArray.get(pivotVwId)[1], diffY);
                enableProtector = true;
            }
            else
                enableProtector = false;

            proToolLayout.setX(proVwPos[0][0] + diffX);
            proToolLayout.setY(proVwPos[0][1] + diffY);
            imgVwPencil.setX(proVwPos[1][0] + diffX); 
            imgVwPencil.setY(proVwPos[1][1] + diffY);

            // The guide line always uses id 201, so it is removed and drawn again on each event.
            toolVwLayout.removeView(findViewById(201));
            canvasUtilObj.createDashedLine(ctx, toolVwLayout, 201, new int[][]{{proLineCords[0][0] + diffX, proLineCords[0][1] + diffY}, {proLineCords[1][0] + diffX, proLineCords[1][1] + diffY}}, compassLineColor, lineWidth);
        }
        else if(isProtectorRotate)
        {
            int pivotX = (int) (proToolLayout.getX() + proToolLayout.getWidth()/2), 
            pivotY = (int) (proToolLayout.getY() + proToolLayout.getHeight()/2);
            
            startAngle = mathUtilObj.returnAngle(pivotX, pivotY, endX, endY);
            
            // The angle is turned by 90 and cut to a multiple of 5; Java's % keeps the sign, so
            // 137 becomes 47 and then 45, while -7 becomes -5 (toward zero).
            startAngle = startAngle-90;
            startAngle = startAngle - startAngle%5;
            
            proToolLayout.setRotation(startAngle);
            int[] newPt1 = mathUtilObj.rotatePoint(pivotX, pivotY, startAngle, proLineCords[0][0], proLineCords[0][1]);
            int[] newPt2 = mathUtilObj.rotatePoint(pivotX, pivotY, startAngle, proLineCords[1][0], proLineCords[1][1]);
            
            toolVwLayout.removeView(findViewById(201));
            canvasUtilObj.createDashedLine(ctx, toolVwLayout, 201, new int[][]{newPt1, newPt2}, compassLineColor, lineWidth);
            
            // The pencil is placed so its bottom edge sits on the turned end point.
            imgVwPencil.setX(ViewHelper.imageWidthDifference(imgVwPencil, 2, newPt2[0]));
            imgVwPencil.setY(newPt2[1]-imgVwPencil.getHeight());
        }
    }
    private void canvasProtectorUp()
    {
        // The last move is applied again, so the final position counts before the mode is settled.
        canvasProtectorMove();
        
        if(isPencilMove && enableProtector)
        {
            canvasLayout.removeView(findViewById(proLineId));
            
            int[] endPt = calculateEndPoint(proLineCords[0][0], proLineCords[0][1], endAngle, proLineId, 800);
            if(!isLineViewAlreadyExist(proLinePosArray, proLineCords[0][0], proLineCords[0][1], endPt[0], endPt[1]))
            {
                canvasUtilObj.createDashedLine(ctx, canvasLayout, proLineId, new int[][]{proLineCords[0], endPt}, compassLineColor, lineWidth);
                
                int pivotVId = returnOverlapVertexId(proLineCords[0][0], proLineCords[0][1], blockSize);
                if(pivotVId != -1)
                    createProtectorArc(pivotVId);
                
                proLinePosArray.put(proLineId, new int[][]{{proLineCords[0][0], proLineCords[0][1]}, {endPt[0], endPt[1]}});
                
                checkLineLineIntersection(proLinePosArray, proLinePosArray, proLineId);
                checkLineLineIntersection(proLinePosArray, linePosArray, proLineId);
                checkArcLineIntersection(proLineId, proLinePosArray.get(proLineId), true);
                // The id is advanced only when a line is stored; a duplicate is removed and its id
                // reused.
                proLineId++;
            }
            else
                ViewHelper.removeViewWithOffset(proLineId, 800, this, canvasLayout);
            
            initProtector(true, false);
        }
        else if(isProtectorMove)
        {
            // The drag is folded into new base arrays, so the next drag starts from where this one
            // ended.
            proVwPos = new int[][]{{proVwPos[0][0] + diffX, proVwPos[0][1] + diffY}, {proVwPos[1][0] + diffX, proVwPos[1][1] + diffY}};
            proLineCords = new int[][]{{proLineCords[0][0] + diffX, proLineCords[0][1] + diffY}, {proLineCords[1][0] + diffX, proLineCords[1][1] + diffY}};
        }
        else if(isProtectorRotate)
        {
            int pivotX = (int) (proToolLayout.getX() + proToolLayout.getWidth()/2), 
            pivotY = (int) (proToolLayout.getY() + proToolLayout.getHeight()/2);
            
            // A new array replaces proLineCords, so proRotCords keeps the turned-back points until
            // the next rotate-down.
            proLineCords[0] = mathUtilObj.rotatePoint(pivotX, pivotY, startAngle, proRotCords[0][0], proRotCords[0][1]);
            proLineCords[1] = mathUtilObj.rotatePoint(pivotX, pivotY, startAngle, proRotCords[1][0], proRotCords[1][1]);
        }

        // All modes are cleared on every up, whatever mode was active.
        isProtectorMove = false;
        isPencilMove = false;
        isProtectorRotate = false;
    }
    private void canvasRayDown()
    {
        // A ray starts only within blockSize+2 of a vertex, and its start snaps to it.
        int vwId = returnOverlapVertexId(startX, startY, blockSize + 2);
        if(vwId != -1)
        {
            isCreateRay = true;
            rayId++;

            startX = vertexPosArray.get(vwId)[0]; 
            startY = vertexPosArray.get(vwId)[1];
            startVertexId = vwId;
        }
    }
    private void canvasRayUp()
    {
        // The end must lie within blockSize of a vertex; if not, the preview ray is removed and
        // nothing is stored.
        int vwId = returnOverlapVertexId(endX, endY, blockSize);
        if(vwId != -1)
        {
            endX = vertexPosArray.get(vwId)[0]; 
            endY = vertexPosArray.get(vwId)[1];

            int rayLen = mathUtilObj.returnIntLength(startX, endX, startY, endY);

            canvasLayout.removeView(findViewById(rayId));
            endAngle = mathUtilObj.returnAngle(startX, startY, endX, endY);
            // A length of 1 or less means both ends snapped to the same vertex.
            if(rayLen > 1)
            {
                int tmpStartX = startX, tmpStartY = startY;
                int[] startPt = new int[]{tmpStartX, tmpStartY};
                if(isDoubleRaySel)
                {
                    // A double ray also runs backward, at the opposite angle (endAngle + 180),
                    // using offset 1500.
                    startPt = calculateEndPoint(tmpStartX, tmpStartY, endAngle + 180, rayId, 1500);
                }

                int[] endPt = calculateEndPoint(endX, endY, endAngle, rayId, 1000);

                if(!isLineViewAlreadyExist(rayPosArray, startPt[0], startPt[1], endPt[0], endPt[1]))
                {
                    canvasUtilObj.createLine(ctx, canvasLayout, rayId, new int[][]{{startPt[0], startPt[1]}, {endPt[0], endPt[1]}}, compassLineColor, lineWidth);
                    rayPosArray.put(rayId, new int[][]{{startPt[0], startPt[1]}, {endPt[0], endPt[1]}});

                    checkArcLineIntersection(rayId, rayPosArray.get(rayId), false, startVertexId, vwId);
                    insertInVertexIntersectionList(startVertexId, rayId, -1); insertInVertexIntersectionList(vwId, rayId, -1);
                    checkLineLineIntersection(rayPosArray, linePosArray, rayId);
                    checkLineLineIntersection(rayPosArray, rayPosArray, rayId);
                }
                else
                    canvasLayout.removeView(findViewById(rayId + 1500));
            }
        }
        else
            canvasLayout.removeView(findViewById(rayId));

        isCreateRay = false;
    }
    private void canvasViewSelection()
    {
        // Earlier highlights are cleared before a new hit test.
        unselectMultipleViews();
        
        // A vertex takes priority; other kinds are checked only when no vertex is hit.
        selViewId = checkVertexSelection();
        if(selViewId == -1)
        {
            checkLineSelection();
            checkArcSelection();
            checkProLineSelection();
            checkRaySelection();
            
            if(selectedView.size() == 1)
                higlightView(selViewId = selectedView.get(0));
            else if(selectedView.size() > 1)
            {
                selectionListPopup.removeAllViews();
                // The fade runs only when the panel is hidden, so repeat taps don't run it again.
                if(selectionLayout.getVisibility() == View.INVISIBLE)
                    AnimResourceUtil.fadeView(selectionLayout, 0.0F, 1.0F, 300, 0);

                LinearLayout listContainer = new LinearLayout(ctx);
                listContainer.setOrientation(LinearLayout.VERTICAL);
                listContainer.setBackgroundColor(Color.parseColor("#90A4AE"));
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AssetUtils.getDpAsPixelX(192), RelativeLayout.LayoutParams.WRAP_CONTENT);
                selectionListPopup.addView(listContainer, params);
                
                // The list sits at 528dp by 72dp, is 192dp wide, and each row is 36dp high.
                selListPopUpPos = new int[]{AssetUtils.getDpAsPixelX(528), AssetUtils.getDpAsPixelX(72)};
                selectionListPopup.setX(selListPopUpPos[0]); selectionListPopup.setY(selListPopUpPos[1]);

                LinearLayout.LayoutParams cParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AssetUtils.getDpAsPixelX(36));
                listContainer.addView(insertTextView("ELEMENTS", Color.parseColor("#FFFFFF"), Color.parseColor("#90A4AE"), LinearLayout.LayoutParams.MATCH_PARENT), cParams);

                // Four counters, all starting at 1, are shared across the rows added below.
                int[] childArr = {1, 1, 1, 1};
                for(int i = 0; i < selectedView.size(); i++)
                {
                    int viewId = selectedView.get(i);
                    insertSelectionView(listContainer, i, viewId, childArr);
                }
                
            }
        }
        else
            higlightView(selViewId);
    }

}
