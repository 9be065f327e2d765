package com.bradenor.dalbetro.interaction.g07.s01.l10.t01.sc04;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.DashedLineView;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutSizes;
import app.ui.draw.LayoutViewFactory;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Drawing canvas with line, ray, compass, protractor and selection tools, plus a rough-work
 * canvas. The three touch listeners below share the start/end coordinates and the tool flags held
 * here.
 */
public class CustomView extends DisposableRelativeLayout {
    /**
     * Static, so every instance shares the last selection-list drag offset. It is applied to the
     * saved popup position on release.
     */
    public static int diffX, diffY;
    public Context ctx;

    /* Layout params + Dimensions */
    public final int blockSize = LayoutSizes.BLOCK_SIZE, lineWidth = LayoutSizes.LINE_WIDTH,
            canvasTextSize = ResourceUtil.getDpAsPixelX(16), rlineWidth = LayoutSizes.ROUGH_LINE_WIDTH;
    public int startX, startY, endX, endY, toolBarColor, btnPressColor, toolHlColor
            , lineColor, txtColor, txtAlpha, rayId, lineId, arcId
            , rCanvasViewId, rLineColor, compassLineColor;
    public Typeface typeface;
    public boolean isRPencil, isVertexSelected,isCreateLine,isDoubleRaySel,isCreateRay,isLineSel,
            isRaySel, isCompassSel, isPencilMove, isProtectorSel, isProtectorRotate, isSelectionMode,
            isSelListMove, isDashedLineConvertToLine;
    /* Layouts */
    public RelativeLayout canvasLayout, selectionListPopup, rCanvasLayout, calloutLayout;
    public LinearLayout lineToolsLayout;
    public LayoutViewFactory canvasUtilObj;
    public DrawUtils mathUtilObj;
    public ImageView imgVwArcS1, imgVwArcS3, imgVwPencil, imgVwLine, imgVwLineS1, imgVwLineS2,
            imgVwLineS3, imageViewVertex;
    public int[] selListPopUpPos;
    public int arcState, rotDirection, tempRotDirection;
    public ScrollView verticalScrollView;
    public HorizontalScrollView horizontalScrollView;
    public SparseArray<int[][]> roughVwsPosArray;

    /**
     * Main canvas touch handling. Every gesture records a snapped start point on down and a
     * snapped end point on move, then routes to the handler of the active tool.
     */
    class CanvasTouchListener implements View.OnTouchListener {
        public CanvasTouchListener() {}

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Keeps both scroll containers from taking over the gesture, so a drag on the canvas
            // draws instead of scrolling.
            verticalScrollView.requestDisallowInterceptTouchEvent(true);
            horizontalScrollView.requestDisallowInterceptTouchEvent(true);

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    int lWT;
                    // A step of 1 leaves the touch point unsnapped. Using blockSize snaps it to
                    // the drawing grid.
                    if (isSelectionMode) {
                        lWT = 1;
                    } else {
                        lWT = blockSize;
                    }
                    startX = mathUtilObj.snapX(Math.round(event.getX()), lWT, ResourceUtil.getDpAsPixelX(1160));
                    startY = mathUtilObj.snapY(
                            Math.round(event.getY()), lWT, ResourceUtil.getDpAsPixelX(1060));
                    if (calloutLayout.getVisibility() == View.VISIBLE) {
                        AppUtils.animateView(calloutLayout, 1,
                                0, 0, 0, 0, -50, 300, 0, false);
                    }
                    // The vertex handler is not part of the exclusive chain below. It runs before
                    // whichever tool handler also applies.
                    if (isVertexSelected) {
                        canvasVertexDown();
                    }
                    if (isLineSel) {
                        canvasLineDown();
                    } else if (isRaySel || isDoubleRaySel) {
                        canvasRayDown();
                    } else if (isCompassSel) {
                        canvasCompassDown();
                    } else if (isProtectorSel) {
                        canvasProtectorDown();
                    } else if (isSelectionMode && !isSelListMove) {
                        canvasViewSelection();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Grid snapping on move applies only when no line or ray tool is selected, the
                    // protractor is not rotating, no pencil is moving and selection mode is off.
                    // Every other case tracks the finger pixel by pixel.
                    if ((!isProtectorRotate && !(isProtectorSel && isPencilMove)) && !isSelectionMode
                            && !(isCompassSel && isPencilMove)) {
                        if (!isLineSel && !isRaySel) {
                            lWT = blockSize;
                        } else {
                            lWT = 1;
                        }
                    } else {
                        lWT = 1;
                    }
                    endX = mathUtilObj.snapX(Math.round(event.getX()), lWT, ResourceUtil.getDpAsPixelX(1160));
                    endY = mathUtilObj.snapY(Math.round(event.getY()), lWT,
                            ResourceUtil.getDpAsPixelY(1060));

                    if (isCreateLine) {
                        // The preview line and its length label (id lineId + 500) are removed and
                        // redrawn on every move, so only the latest one stays on screen. The label
                        // id must keep the same +500 offset wherever the line is removed.
                        canvasLayout.removeView(findViewById(lineId));
                        canvasLayout.removeView(findViewById(lineId + 500));
                        String s = "startX--> " + startX + " startY--> " + startY + " endX--> " + endX
                                + " endY--> " + endY;
                        canvasUtilObj.drawLine(ctx, canvasLayout, lineId,
                                new int[][]{{startX, startY}, {endX, endY}}, lineColor, lineWidth);
                        // The length label sits at the midpoint of the segment. blockSize * 2 is
                        // passed so the length is measured against the grid.
                        canvasUtilObj.drawText(ctx, canvasLayout,
                                lineId + 500, mathUtilObj.getMidPoint(startX, endX, startY,
                                        endY),
                                mathUtilObj.getLengthText(startX, endX, startY,
                                        endY, blockSize * 2),
                                txtColor, canvasTextSize, txtAlpha, typeface);
                    } else {
                        if (isCreateRay) {
                            ViewHelper.newBuilderWithString("startX1--> ").append(startX).append(" startY1--> ")
                                    .append(startY).append(" endX1--> ").append(endX)
                                    .append(" endY1--> ").append(endY).toString();
                            canvasLayout.removeView(findViewById(rayId));
                            canvasUtilObj.drawLine(ctx, canvasLayout, rayId,
                                    new int[][]{{startX, startY}, {endX, endY}}, compassLineColor, lineWidth);
                        } else if (isCompassSel) {
                            canvasCompassMove();
                        } else if (isProtectorSel) {
                            canvasProtectorMove();
                        } else if (isSelListMove) {
                            // The popup follows the finger by the drag offset from its saved
                            // position. The saved position itself changes only on release.
                            diffX = endX - startX;
                            diffY = endY - startY;
                            selectionListPopup.setX(selListPopUpPos[0] + diffX);
                            selectionListPopup.setY(selListPopUpPos[1] + diffY);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (isCreateLine) {
                        // When a line is finished, its end point is the raw touch position. The
                        // snapped value from the last move is not used here.
                        endX = Math.round(event.getX());
                        endY = Math.round(event.getY());
                        canvasLineUp(-1);
                    } else {
                        if (isCreateRay) {
                            canvasRayUp();
                        } else if (isCompassSel) {
                            canvasCompassUp();
                        } else if (isProtectorSel) {
                            if ((!isProtectorRotate && !isPencilMove) && !isSelectionMode) {
                                lWT = blockSize;
                            } else {
                                lWT = 1;
                            }
                            endX = mathUtilObj.snapX(Math.round(event.getX()), lWT, ResourceUtil.getDpAsPixelX(1160));
                            endY = mathUtilObj.snapY(Math.round(event.getY()), lWT, ResourceUtil.getDpAsPixelY(1060));
                            canvasProtectorUp();
                        } else if (isSelListMove) {
                            isSelListMove = false;
                            // Saves the final offset into the stored position, so the next drag
                            // starts from where the popup was dropped.
                            selListPopUpPos[0] += diffX;
                            selListPopUpPos[1] += diffY;
                        }
                    }
                    enableDisableTools();
                default:
                    break;
            }

            // Consumes every event so that move and up events keep arriving for this view.
            return true;
        }
    }

    // Rough Mode canvas Touch
    class RoughModeCanvasTouch implements View.OnTouchListener {
        public RoughModeCanvasTouch() {}

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startX = Math.round(event.getX());
                    startY = Math.round(event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    endX = Math.round(event.getX());
                    endY = Math.round(event.getY());

                    if (isRPencil) {
                        // The pre-increment gives each segment a new view id. The same id is the
                        // key in roughVwsPosArray, which lets the eraser find the view again.
                        canvasUtilObj.drawLine(ctx, rCanvasLayout, ++rCanvasViewId,
                                new int[][]{{startX, startY}, {endX, endY}}, rLineColor, rlineWidth);
                        roughVwsPosArray.put(rCanvasViewId,
                                new int[][]{{startX, startY}, {endX, endY}});
                    } else {
                        // Erase rough strokes whose start or end lies near the touch point
                        for (int i = 0; i < roughVwsPosArray.size(); i++) {
                            int key = roughVwsPosArray.keyAt(i);
                            // A segment counts as near when either endpoint is within 16 of the
                            // touch point on both axes.
                            if (mathUtilObj.isNearPoint(roughVwsPosArray.get(key)[0], endX, endY, 16, 16)
                                    || mathUtilObj.isNearPoint(roughVwsPosArray.get(key)[1], endX, endY, 16, 16)) {
                                rCanvasLayout.removeView(findViewById(key));
                                roughVwsPosArray.remove(key);
                            }
                        }
                    }

                    // The next segment begins where this one ended, so a drag leaves one
                    // continuous stroke made of short pieces.
                    startX = endX;
                    startY = endY;
                    break;
                case MotionEvent.ACTION_UP:

                    break;
            }
            return true;
        }
    }

    // Varies Labels Touch
    class LabelTouchListener implements View.OnTouchListener {
        public LabelTouchListener() {}

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            verticalScrollView.requestDisallowInterceptTouchEvent(true);
            horizontalScrollView.requestDisallowInterceptTouchEvent(true);

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Buttons 105 and 106 show pressed state by swapping their image. All other
                // buttons use a background colour, which is restored on up.
                switch (v.getId()) {
                    case 105:
                        // In state 1 the pressed image shows unlock, because releasing the button
                        // will unlock. In states 0 and 2 it shows lock.
                        if (arcState == 1)
                            imgVwArcS1.setImageBitmap(ResourceUtil.getBitmap("unlock_tapped"));
                        else
                            imgVwArcS1.setImageBitmap(ResourceUtil.getBitmap("lock_tapped"));
                        break;
                    case 106:
                        imgVwArcS3.setImageBitmap(ResourceUtil.getBitmap("draw_tapped"));
                        break;
                    default:
                        v.setBackgroundColor(btnPressColor);
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (v.getId() != 105
                        && v.getId() != 106)
                    v.setBackgroundColor(toolBarColor);
                switch (v.getId()) {
                    // Choosing the vertex tool leaves selection mode and clears every line
                    // variant, so the vertex handler runs alone on the next touch.
                    case R.id.imageViewVertex:
                        isSelectionMode = false;
                        isVertexSelected = true;
                        isLineSel = false;
                        isRaySel = false;
                        isDoubleRaySel = false;
                        break;
                    // Button 106 toggles arcState between 1 and 2. Entering 2 switches the pencil
                    // to draw mode, resets both rotation directions to -1 and moves arcId on, so
                    // the next arc gets a new id. Either way, view 101 switches to its solid line
                    // type.
                    case 106:
                        ((DashedLineView) findViewById(101)).setLineType(true);
                        isDashedLineConvertToLine = true;
                        if (arcState == 2) {
                            arcState = 1;
                            imgVwPencil.setImageBitmap(ResourceUtil.getBitmap("t1_03_24"));
                            imgVwArcS1.setImageBitmap(ResourceUtil.getBitmap("lock_selected"));
                            imgVwArcS3.setImageBitmap(ResourceUtil.getBitmap("draw_normal"));
                        } else {
                            arcState = 2;
                            rotDirection = -1;
                            tempRotDirection = -1;
                            imgVwPencil.setImageBitmap(ResourceUtil.getBitmap("t1_03_25"));
                            imgVwArcS1.setImageBitmap(ResourceUtil.getBitmap("lock_selected"));
                            imgVwArcS3.setImageBitmap(ResourceUtil.getBitmap("draw_selected"));
                            arcId++;
                        }
                        break;
                    case R.id.imageViewArcState2:
                        arcState = 1;
                        imgVwPencil.setImageBitmap(ResourceUtil.getBitmap("t1_03_24"));
                        break;
                    // Button 105 sends states 1 and 2 to 0, which unlocks the tool and returns
                    // view 101 to its dashed type. It sends state 0 to 1, which locks the tool and
                    // makes the line solid. Either way the pencil image returns to its non-draw
                    // form.
                    case 105:
                        if (arcState == 1 || arcState == 2) {
                            arcState = 0;
                            ((DashedLineView) findViewById(101)).setLineType(false);
                            isDashedLineConvertToLine = false;
                            imgVwArcS1.setImageBitmap(ResourceUtil.getBitmap("unlock_normal"));
                            imgVwArcS3.setImageBitmap(ResourceUtil.getBitmap("draw_normal"));
                        } else {
                            arcState = 1;
                            ((DashedLineView) findViewById(101)).setLineType(true);
                            isDashedLineConvertToLine = true;
                            imgVwArcS1.setImageBitmap(ResourceUtil.getBitmap("lock_selected"));
                        }
                        imgVwPencil.setImageBitmap(ResourceUtil.getBitmap("t1_03_24"));
                        break;
                    // The three line variants are mutually exclusive. Each case sets exactly one
                    // of isLineSel, isRaySel and isDoubleRaySel, clears the vertex tool and
                    // highlights only its own button. It then slides the variant panel left by its
                    // full width to hide it.
                    case R.id.imageViewLineState3:
                        isVertexSelected = false;
                        isLineSel = false;
                        isRaySel = false;
                        isDoubleRaySel = true;
                        imgVwLine.setImageBitmap(ResourceUtil.getBitmap("t1_05_05"));
                        imgVwLineS1.setBackgroundColor(toolBarColor);
                        imgVwLineS2.setBackgroundColor(toolBarColor);
                        imgVwLineS3.setBackgroundColor(toolHlColor);
                        AppUtils.animateView(lineToolsLayout, 1, 0, 0, 0, -lineToolsLayout.getWidth(), 0, 200, 0, false);
                        break;
                    case R.id.imageViewLineState2:
                        isVertexSelected = false;
                        isLineSel = false;
                        isRaySel = true;
                        isDoubleRaySel = false;
                        imgVwLine.setImageBitmap(ResourceUtil.getBitmap("t1_05_04"));
                        imgVwLineS1.setBackgroundColor(toolBarColor);
                        imgVwLineS2.setBackgroundColor(toolHlColor);
                        imgVwLineS3.setBackgroundColor(toolBarColor);
                        AppUtils.animateView(lineToolsLayout, 1, 0, 0, 0, -lineToolsLayout.getWidth(), 0, 200, 0, false);
                        break;
                    case R.id.imageViewLineState1:
                        isVertexSelected = false;
                        isLineSel = true;
                        isRaySel = false;
                        isDoubleRaySel = false;
                        imgVwLine.setImageBitmap(ResourceUtil.getBitmap("t1_05_03"));
                        imgVwLineS1.setBackgroundColor(toolHlColor);
                        imgVwLineS2.setBackgroundColor(toolBarColor);
                        imgVwLineS3.setBackgroundColor(toolBarColor);
                        AppUtils.animateView(lineToolsLayout, 1, 0, 0, 0, -lineToolsLayout.getWidth(), 0, 200, 0, false);
                        break;
                    case R.id.imageViewLabelA:
                        insertLabel("A");
                        break;
                    case R.id.imageViewLabelBDash:
                        insertLabel("B'");
                        break;
                    case R.id.imageViewLabelB:
                        insertLabel("B");
                        break;
                    case R.id.imageViewLabelO:
                        insertLabel("O");
                        break;
                    case R.id.imageViewLabelODash:
                        insertLabel("O'");
                        break;
                    case R.id.imageViewLabelCDash:
                        insertLabel("C'");
                        break;
                    case R.id.imageViewLabelC:
                        insertLabel("C");
                        break;
                    case R.id.imageViewLabelZ:
                        insertLabel("Z");
                        break;
                    case R.id.imageViewLabelY:
                        insertLabel("Y");
                        break;
                    case R.id.imageViewLabelX:
                        insertLabel("X");
                        break;
                    case R.id.imageViewLabelFDash:
                        insertLabel("F'");
                        break;
                    case R.id.imageViewLabelEDash:
                        insertLabel("E'");
                        break;
                    case R.id.imageViewLabelDDash:
                        insertLabel("D'");
                        break;
                    case R.id.imageViewLabelD:
                        insertLabel("D");
                        break;
                    case R.id.imageViewLabelADash:
                        insertLabel("A'");
                        break;
                    default:
                        break;
                }
            }
            return true;
        }
    }
}
