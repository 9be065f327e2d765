package com.bradenor.dalbetro.interaction.g10.s01.l11.t01.sc03;

import android.content.Context;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import app.store.AppUtils;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import app.quiz.assessment.DisposableRelativeLayout;
import com.bradenor.dalbetro.interaction.g10.s01.l11.commonclasses.PracGeoConstants;

/**
 * Geometry canvas whose touch handling is driven by public tool flags; on each event only the
 * first matching flag in each chain is handled.
 */
public class CustomViewActivityL11 extends DisposableRelativeLayout {
    public static int diffX;
    public static int diffY;
    public Context ctx;
    public RelativeLayout canvasLayout, calloutLayout;
    public HorizontalScrollView horizontalScrollView;
    public ScrollView verticalScrollView;
    public RelativeLayout selectionListPopup;

    public LayoutViewFactory canvasUtilObj;
    public DrawUtils mathUtilObj;

    public int startX, startY, endX, endY, lineId;

    public final int blockSize = PracGeoConstants.BLOCK_SIZE;
    public final int lineWidth = PracGeoConstants.LINE_WIDTH;

    public final int canvasTextSize = ResourceUtil.scaleX(16);
    public Typeface typeface;
    public int txtColor;
    public int txtAlpha;

    public int rayId;

    public boolean isPencilMove, isCreateLine, isLineSel, isSelectionMode, isCreateRay,
            isRaySel, isDoubleRaySel, isProtectorSel, isProtectorRotate, isCompassSel, isSelListMove;
    public int lineColor, compassLineColor;
    public int[] selListPopUpPos;

    class CanvasTouchListener implements View.OnTouchListener {

        public CanvasTouchListener() {}

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Stops both enclosing scroll views from taking over the gesture, so a drag draws on
            // the canvas instead of scrolling it.
            verticalScrollView.requestDisallowInterceptTouchEvent(true);
            horizontalScrollView.requestDisallowInterceptTouchEvent (true);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Outside selection mode the touch-down point snaps to the grid block size; in
                    // selection mode the step is 1, so the point stays as touched.
                    int ds = !isSelectionMode ? blockSize : 1;

                    startX = mathUtilObj.snapX(Math.round(event.getX()), ds, ResourceUtil.scaleX(1160));
                    startY = mathUtilObj.snapY(Math.round(event.getY()), ds, ResourceUtil.scaleX(1060));

                    if (calloutLayout.getVisibility() == View.VISIBLE)
                        AppUtils.fadeTranslate(calloutLayout, 1f, 0f, 0, 0, 0, -50, 300, 0, false);

                    // Line tool takes precedence over ray, compass, protractor and selection, in
                    // that order.
                    if (isLineSel) {
                        canvasLineDown();
                    } else if (isRaySel || isDoubleRaySel) {
                        canvasRayDown();
                    } else if (isCompassSel) {
                        canvasCompassDown();

                    } else if (isProtectorSel) {
                        canvasProtectorDown();
                    }
                    else if (isSelectionMode && !isSelListMove) {
                        canvasViewSelection();
                    }

                    break;

                case MotionEvent.ACTION_MOVE:
                    // Rotation, pencil moves, selection, line and ray tools follow the finger in
                    // 1-pixel steps; all other moves snap to blockSize.
                    int ds1 = (isProtectorRotate || (isProtectorSel && isPencilMove) ||
                            isSelectionMode || (isCompassSel && isPencilMove) || isLineSel ||
                            isRaySel) ? 1 : blockSize;

                    endX = mathUtilObj.snapX(Math.round(event.getX()), ds1, ResourceUtil.scaleX(1160));
                    endY = mathUtilObj.snapY(Math.round(event.getY()), ds1, ResourceUtil.scaleY(1060));

                    if (isCreateLine) {
                        //drag to create line
                        //Remove existing line
                        canvasLayout.removeView(findViewById(lineId));
                        // The label's id is the line id plus 500; both are removed and redrawn on
                        // every move so only one preview line and label exist.
                        canvasLayout.removeView(findViewById(lineId + 500));

                        String lineLog = "startX--> " + startX + " startY--> " + startY + " endX--> " + endX + " endY--> " + endY;
                        canvasUtilObj.drawLine(ctx, canvasLayout, lineId, new int[][]{{startX, startY}, {endX, endY}}, lineColor, lineWidth);

                        canvasUtilObj.drawText(ctx, canvasLayout, lineId + 500,
                                mathUtilObj.labelPosition(startX, endX, startY, endY),
                                mathUtilObj.lengthLabel(startX, endX, startY, endY, blockSize * 2)
                                , txtColor, canvasTextSize, txtAlpha, typeface);

                    } else if (isCreateRay) {
                        //drag to create ray.
                        String rayLog = "startX1--> " + startX + " startY1--> " + startY + " endX1--> " + endX + " endY1--> " + endY;
                        canvasLayout.removeView(findViewById(rayId));
                        canvasUtilObj.drawLine(ctx, canvasLayout, rayId, new int[][]{{startX, startY}, {endX, endY}}, compassLineColor, lineWidth);

                    }
                    else if (isCompassSel) {
                        canvasCompassMove();
                    } else if (isProtectorSel) {
                        canvasProtectorMove();
                    } else if (isSelListMove) {
                        // Offsets are measured from the touch-down point and added to the stored
                        // popup position, e.g. stored x 200, down at 100, now at 130 gives x 230.
                        diffX = endX - startX;
                        diffY = endY - startY;
                        selectionListPopup.setX(selListPopUpPos[0] + diffX);
                        selectionListPopup.setY(selListPopUpPos[1] + diffY);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (isCreateLine) {
                        endX = Math.round(event.getX());
                        endY = Math.round(event.getY());
                        canvasLineUp(-1);
                    } else if (isCreateRay) {
                        canvasRayUp();
                    } else if (isCompassSel) {
                        canvasCompassUp();
                    } else if (isProtectorSel) {
                        int ds2 = (!isProtectorRotate && !isPencilMove && !isSelectionMode) ?
                                blockSize : 1;

                        endX = mathUtilObj.snapX(Math.round(event.getX()), ds2, ResourceUtil.scaleX(1160));
                        endY = mathUtilObj.snapY(Math.round(event.getY()), ds2, ResourceUtil.scaleY(1060));
                        canvasProtectorUp();
                    } else if (isSelListMove) {
                        // The offset is written into selListPopUpPos only here, so the next drag
                        // starts from where the popup was left.
                        isSelListMove = false;
                        selListPopUpPos[0] = selListPopUpPos[0] + diffX;
                        selListPopUpPos[1] = selListPopUpPos[1] + diffY;
                    }

                    // Runs after every release, whichever tool handled it.
                    enableDisableTools();
                    break;

            }

            // Always consumes the event so ACTION_MOVE and ACTION_UP keep arriving for this
            // gesture.
            return true;
        }
    }

}
