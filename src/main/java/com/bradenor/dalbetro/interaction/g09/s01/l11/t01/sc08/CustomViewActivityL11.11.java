package com.bradenor.dalbetro.interaction.g09.s01.l11.t01.sc08;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g09.s01.l11.commonclasses.PracGeoConstants;

public class CustomViewActivityL11 extends DisposableRelativeLayout {

    public Context ctx;

    /**
     * Maps each rough-mode segment's view id to its endpoints as {{startX, startY}, {endX, endY}}.
     * The key doubles as the view id, which lets the eraser find the view to remove.
     */
    public SparseArray<int[][]> roughVwsPosArray;
    public int startX,startY,endX,endY;
    public final int blockSize = PracGeoConstants.BLOCK_SIZE;
    public final int lineWidth = PracGeoConstants.LINE_WIDTH;
    public final int rlineWidth = PracGeoConstants.RLINE_WIDTH;

    public int lineColor,btnPressColor,toolBarColor,txtColor,txtAlpha,rLineColor,compassLineColor;
    public int rayId,lineId,rCanvasViewId,rotDirection,arcState,arcId;
    public RelativeLayout canvasLayout,rCanvasLayout,selectionListPopup,calloutLayout;
    /**
     * Committed on-screen position of the selection popup. It changes only on release, so each
     * drag offset is applied from where the last drag ended.
     */
    public int[] selListPopUpPos;
    public boolean isProtectorSel, isProtectorRotate, isRaySel, isDoubleRaySel, isPencilMove,
            isCompassSel, isLineSel, isCreateRay, isCreateLine, isSelectionMode,
            isRPencil, isSelListMove;

    public final int canvasTextSize = ResourceUtil.getDpAsPixelX(16);
    public LayoutViewFactory canvasUtilObj;
    public DrawUtils mathUtilObj;
    public Typeface typeface;

    public ImageView imgVwLine,imgVwPencil,imgVwCompass;
    public LinearLayout lineToolsLayout,arcToolsLayout;
    /**
     * Holds the last drag offset between ACTION_MOVE and ACTION_UP so the release can commit it to
     * selListPopUpPos.
     */
    public static int diffX,diffY;

    class CanvasTouchListener implements View.OnTouchListener{

        public CanvasTouchListener(){
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int opsGridX,opsGridY;
            switch(event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    // Selection mode snaps with a step of 1, so it keeps pixel precision. Every
                    // other tool snaps to blockSize. The same step serves both axes.
                    opsGridX = (isSelectionMode)?1:(int)blockSize;
                    startX = mathUtilObj.snapToGridX((int) event.getX(), opsGridX, ResourceUtil.getDpAsPixelX(840));
                    startY = mathUtilObj.snapToGridY((int) event.getY(), opsGridX, ResourceUtil.getDpAsPixelX(540));

                    // Any touch on the canvas dismisses a visible callout before the tool acts.
                    if (calloutLayout.getVisibility()==View.VISIBLE) {
                        AppUtils.slideFadeViewDp(calloutLayout, 1, 0, 0, 0, 0, -50, 300, 0, false);
                    }

                    // Only the first selected flag in this order handles the press. Line tool wins
                    // over ray, then compass, protractor, and selection.
                    if (isLineSel)
                        canvasLineDown();
                    else if(isRaySel | isDoubleRaySel)
                        canvasRayDown();
                    else if(isCompassSel)
                        canvasCompassDown();
                    else if(isProtectorSel)
                        canvasProtectorDown();
                    else if(isSelectionMode && !isSelListMove)
                        canvasViewSelection();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Rotating or moving the protractor and selection drags move freely. Drawing
                    // snaps to the grid.
                    opsGridX = (isProtectorRotate || (isProtectorSel && isPencilMove) || isSelectionMode)?1:(int)blockSize;
                    endX = mathUtilObj.snapToGridX((int) event.getX(), opsGridX, ResourceUtil.getDpAsPixelX(840));
                    endY = mathUtilObj.snapToGridY((int) event.getY(), opsGridY = (isProtectorRotate || (isProtectorSel && isPencilMove) || isSelectionMode)?1:(int)blockSize, ResourceUtil.getDpAsPixelX(540));

                    if (isCreateLine) {
                        // Drops the previous preview before redrawing. Without it every move event
                        // would leave another line behind.
                        canvasLayout.removeView(findViewById(lineId));
                        ViewHelper.animateLineLabelIn(lineId, 500, CustomViewActivityL11.this, canvasLayout);
                        canvasUtilObj.addLineView(ctx, canvasLayout, lineId, new int[][]{{startX, startY}, {endX, endY}}, lineColor, lineWidth);
                        // The length label uses id lineId+500 so it cannot clash with the line's
                        // own id.
                        canvasUtilObj.addTextView(ctx, canvasLayout, lineId+500, mathUtilObj.getLabelPosition(startX, endX, startY, endY), mathUtilObj.getLengthText(startX, endX, startY, endY, (2 * blockSize)), txtColor, canvasTextSize, txtAlpha, typeface);
                    }
                    else if (isCreateRay){
                        canvasLayout.removeView(findViewById(rayId));
                        canvasUtilObj.addLineView(ctx, canvasLayout, rayId, new int[][]{{startX, startY}, {endX, endY}}, compassLineColor, lineWidth);
                    }
                    else if(isCompassSel){
                        canvasCompassMove();
                    }
                    else if(isProtectorSel){
                        canvasProtectorMove();
                    }
                    else if(isSelListMove){
                        // The offset is measured from the press point and added to the committed
                        // position. Moves therefore replace the offset rather than stacking it.
                        diffX = endX-startX;
                        diffY = endY-startY;
                        selectionListPopup.setX(selListPopUpPos[0]+diffX);
                        selectionListPopup.setY(selListPopUpPos[1]+diffY);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if(isCreateLine)
                        canvasLineUp(-1);
                    else if(isCreateRay)
                        canvasRayUp();
                    else if(isCompassSel)
                        canvasCompassUp();
                    else if(isProtectorSel){
                        // Re-snaps the release point because canvasProtectorUp works from endX and
                        // endY, not from the last move.
                        opsGridX = (isProtectorRotate || isPencilMove || isSelectionMode)?1:(int)blockSize;
                        endX = mathUtilObj.snapToGridX((int) event.getX(), opsGridX, ResourceUtil.getDpAsPixelX(840));
                        endY = mathUtilObj.snapToGridY((int) event.getY(), opsGridY = (isProtectorRotate || isPencilMove || isSelectionMode)?1:(int)blockSize, ResourceUtil.getDpAsPixelX(540));
                        canvasProtectorUp();
                    }
                    else if(isSelListMove){
                        // Commits the final drag offset so the next drag starts from here.
                        isSelListMove = false;
                        selListPopUpPos[0]+=diffX;
                        selListPopUpPos[1]+=diffY;
                    }
                    // Runs after every release, whatever tool handled it.
                    enableDisableTools();
                    break;
                default:
                    break;
            }
            // Consuming ACTION_DOWN is what keeps ACTION_MOVE and ACTION_UP coming to this
            // listener.
            return true;
        }
    }

    /*Rough mode canvas touch listener*/
    class RoughModeCanvasTouch implements View.OnTouchListener{

        public RoughModeCanvasTouch(){
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch(event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    // Rough mode is unsnapped and draws at raw touch coordinates.
                    startX = (int)event.getX();
                    startY = (int)event.getY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    endX = (int)event.getX();
                    endY = (int)event.getY();


                    if(isRPencil) {
                        // Pre-incrementing gives each segment a fresh id, used as both the view id
                        // and the map key.
                        canvasUtilObj.addLineView(ctx, rCanvasLayout, ++rCanvasViewId, new int[][]{{startX, startY}, {endX, endY}}, rLineColor, rlineWidth);
                        roughVwsPosArray.put(rCanvasViewId, new int[][]{{startX, startY}, {endX, endY}});
                    }
                    else {
                        // Eraser: removes rough segments whose start or end point is near the touch
                        for (int i = 0; i < roughVwsPosArray.size(); i++) {
                            int key = roughVwsPosArray.keyAt(i);
                            // A segment is erased when either endpoint is within 16 of the touch
                            // in x and y.
                            if (mathUtilObj.isNearPoint(roughVwsPosArray.get(key)[0], endX, endY, 16, 16) ||
                                    mathUtilObj.isNearPoint(roughVwsPosArray.get(key)[1], endX, endY, 16, 16)) {

                                rCanvasLayout.removeView(findViewById(key));
                                roughVwsPosArray.remove(key);
                            }
                        }
                    }
                    // Each move draws from the previous point, so a stroke is a chain of short
                    // segments.
                    startX = endX;
                    startY = endY;
                    break;

                case MotionEvent.ACTION_UP:
                    break;
            }
            return true;
        }
    }

    /*Rough mode canvas touch listener ends*/

    /* Listener for the line, arc and label tool buttons */
    class LabelTouchListener implements View.OnTouchListener{

        public LabelTouchListener(){
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Highlights on press and restores the toolbar color on release. The tool acts only on
            // ACTION_UP.
            if(event.getAction()==MotionEvent.ACTION_DOWN)
                v.setBackgroundColor(btnPressColor);
            else if(event.getAction()==MotionEvent.ACTION_UP){
                v.setBackgroundColor(toolBarColor);
                switch(v.getId()){
                    case R.id.imageViewArcState1:
                        initCompass(true,false);
                        imgVwCompass.setImageBitmap(ResourceUtil.loadBitmapFromPath("t1_05_27"));
                        AppUtils.slideFadeViewDp(arcToolsLayout, 1, 0, 0, 0, -arcToolsLayout.getWidth(), 0, 200, 0, false);
                        break;
                    case R.id.imageViewArcState2:
                        arcState =1;
                        imgVwPencil.setImageBitmap(ResourceUtil.loadBitmapFromPath("t1_03_24"));
                        imgVwCompass.setImageBitmap(ResourceUtil.loadBitmapFromPath("t1_05_28"));
                        AppUtils.slideFadeViewDp(arcToolsLayout, 1, 0, 0, 0, -arcToolsLayout.getWidth(), 0, 200, 0, false);
                        break;
                    case R.id.imageViewArcState3:
                        arcState =2;
                        // Third arc state sets rotation direction -1 and moves to a new arc id.
                        rotDirection = -1;
                        imgVwPencil.setImageBitmap(ResourceUtil.loadBitmapFromPath("t1_03_25"));
                        imgVwCompass.setImageBitmap(ResourceUtil.loadBitmapFromPath("t1_05_29"));
                        AppUtils.slideFadeViewDp(arcToolsLayout, 1, 0, 0, 0, -arcToolsLayout.getWidth(), 0, 200, 0, false);
                        arcId++;
                        break;
                    case R.id.imageViewLineState1:
                        isLineSel =true;
                        imgVwLine.setImageBitmap(ResourceUtil.loadBitmapFromPath("t1_05_03"));
                        AppUtils.slideFadeViewDp(lineToolsLayout, 1, 0, 0, 0, -lineToolsLayout.getWidth(), 0, 200, 0, false);
                        break;
                    case R.id.imageViewLineState2:
                        isRaySel = true;
                        imgVwLine.setImageBitmap(ResourceUtil.loadBitmapFromPath("t1_05_04"));
                        AppUtils.slideFadeViewDp(lineToolsLayout, 1, 0, 0, 0, -lineToolsLayout.getWidth(), 0, 200, 0, false);
                        break;
                    case R.id.imageViewLineState3:
                        isDoubleRaySel = true;
                        imgVwLine.setImageBitmap(ResourceUtil.loadBitmapFromPath("t1_05_05"));
                        AppUtils.slideFadeViewDp(lineToolsLayout, 1, 0, 0, 0, -lineToolsLayout.getWidth(), 0, 200, 0, false);
                        break;
                    case R.id.imageViewLabelA:
                        insertLabel("A");
                        break;
                    case R.id.imageViewLabelB:
                        insertLabel("B");
                        break;
                    case R.id.imageViewLabelC:
                        insertLabel("C");
                        break;
                    case R.id.imageViewLabelD:
                        insertLabel("D");
                        break;
                    case R.id.imageViewLabelX:
                        insertLabel("X");
                        break;
                    case R.id.imageViewLabelY:
                        insertLabel("Y");
                        break;
                    case R.id.imageViewLabelZ:
                        insertLabel("Z");
                        break;
                    case R.id.imageViewLabelO:
                        insertLabel("O");
                        break;
                    default:
                        break;
                }
            }
            return true;
        }
    }
    /*Listener for the line, arc and label tool buttons ends*/
}
