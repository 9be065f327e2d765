package com.bradenor.dalbetro.interaction.g10.s01.l11.t01.sc03;

import static app.core.ResourceUtil.loadBitmapFromPath;
import static app.store.AppUtils.slideFadeViewDp;

import android.content.Context;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.drawing.DashedLineView;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g10.s01.l11.commonclasses.PracGeoConstants;

public class CustomViewActivityL11 extends DisposableRelativeLayout{

    public Context ctx;
    public RelativeLayout rCanvasLayout;
    public DrawUtils mathUtilObj;
    public LayoutViewFactory canvasUtilObj;
    public int rCanvasViewId;

    public final int rlineWidth = PracGeoConstants.RLINE_WIDTH;
    public int startX, startY, endX, endY, arcState, arcId;
    public int rotDirection;
    public int tempRotDirection;
    public boolean isDashedLineConvertToLine,isLineSel,isRaySel,isDoubleRaySel,isRPencil;
    public int btnPressColor;
    public int toolBarColor;
    public int toolHlColor;
    public int rLineColor;
    public HorizontalScrollView horizontalScrollView;
    public ScrollView verticalScrollView;
    public ImageView imgVwArcS1;
    public ImageView imgVwArcS3;
    public ImageView imgVwLine;
    public ImageView imgVwLineS1;
    public ImageView imgVwLineS2;
    public ImageView imgVwLineS3;
    public ImageView imgVwPencil;
    public LinearLayout lineToolsLayout;
    /**
     * Maps a rough-canvas view id to the start and end points of that segment.
     */
    public SparseArray<int[][]> roughVwsPosArray;

    class RoughModeCanvasTouch implements View.OnTouchListener{

        public RoughModeCanvasTouch() {}

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Sets the start point so the first MOVE segment begins where the finger went
                    // down.
                    startX = Math.round(event.getX());
                    startY = Math.round(event.getY());
                    break;
                case MotionEvent.ACTION_UP:
                    break;
                case MotionEvent.ACTION_MOVE:
                    endX = Math.round(event.getX());
                    endY = Math.round(event.getY());

                    if(isRPencil) {
                        // Pre-incrementing gives every segment a new view id, and the same id keys
                        // roughVwsPosArray, so the erase branch can find the view again with
                        // findViewById.
                        canvasUtilObj.addPointWithId(ctx, rCanvasLayout, ++rCanvasViewId, new int[][]{{startX, startY}, {endX, endY}}, rLineColor, rlineWidth);
                        roughVwsPosArray.put(rCanvasViewId, new int[][]{{startX, startY}, {endX, endY}});
                    }
                    else{
                        //Point delete
                        for(int i=0;i<roughVwsPosArray.size();i++) {
                            int id = roughVwsPosArray.keyAt(i);
                            // A segment is erased when either of its two stored endpoints is near
                            // the current finger point, with 16 and 16 passed as the tolerances.
                            if(mathUtilObj.isNear(roughVwsPosArray.get(id)[0], endX, endY, 16,16) ||
                                mathUtilObj.isNear(roughVwsPosArray.get(id)[1], endX, endY, 16,16)) {
                                rCanvasLayout.removeView(findViewById(id));
                                roughVwsPosArray.remove(id);
                            }
                        }
                    }
                    // The end becomes the next start, so each MOVE draws a short segment joined to
                    // the last one and the stroke stays continuous.
                    startX = endX;
                    startY = endY;
                    break;
            }
            // Returning true keeps MOVE and UP events coming to this listener.
            return true;
        }
    }

    class LabelTouchListener implements View.OnTouchListener{

        public LabelTouchListener() {}

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Stops the enclosing scroll views from taking over the gesture, so a drag on a tool
            // button still reaches this listener through ACTION_UP.
            verticalScrollView.requestDisallowInterceptTouchEvent(true);
            horizontalScrollView.requestDisallowInterceptTouchEvent(true);

            if(event.getAction() == MotionEvent.ACTION_DOWN){
                // Buttons 105 and 106 show pressing by swapping their image, while all other
                // buttons change background colour.
                switch(v.getId()){
                    // arc lock button
                    case 105:
                        // In state 1 the pressed image is the unlock one, since releasing 105 from
                        // state 1 moves to state 0.
                        if(arcState==1) imgVwArcS1.setImageBitmap(loadBitmapFromPath("unlock_tapped"));
                        else        imgVwArcS1.setImageBitmap(loadBitmapFromPath("lock_tapped"));break;
                    // arc draw button
                    case 106:
                        imgVwArcS3.setImageBitmap(loadBitmapFromPath("draw_tapped"));break;
                    default:
                        v.setBackgroundColor(btnPressColor);
                }
            }
            else if(event.getAction() == MotionEvent.ACTION_UP){
                // Restores the background only on buttons that got btnPressColor on ACTION_DOWN.
                if(v.getId() != 105 && v.getId() != 106) v.setBackgroundColor(toolBarColor);
                switch(v.getId()) {
                    case R.id.imageViewLabelA:			insertLabel("A");break;
                    case R.id.imageViewLabelADash:		insertLabel("A'");break;
                    case R.id.imageViewLabelB:			insertLabel("B");break;
                    case R.id.imageViewLabelBDash:		insertLabel("B'");break;
                    case R.id.imageViewLabelC:			insertLabel("C");break;
                    case R.id.imageViewLabelCDash:		insertLabel("C'");break;
                    case R.id.imageViewLabelD:		 	insertLabel("D");break;
                    case R.id.imageViewLabelDDash: 	insertLabel("D'");break;
                    case R.id.imageViewLabelEDash:		insertLabel("E'");break;
                    case R.id.imageViewLabelFDash:		insertLabel("F'");break;
                    case R.id.imageViewLabelX:			insertLabel("X");break;
                    case R.id.imageViewLabelY:			insertLabel("Y");break;
                    case R.id.imageViewLabelZ:			insertLabel("Z");break;
                    case R.id.imageViewLabelO:			insertLabel("O");break;
                    case R.id.imageViewLabelODash:		insertLabel("O'");break;

                    // The three line-type flags are kept exclusive: each case sets exactly one of
                    // them and highlights only its own button.
                    case R.id.imageViewLineState1:
                        isLineSel = true;
                        isRaySel = false;
                        isDoubleRaySel = false;
                        imgVwLine.setImageBitmap(loadBitmapFromPath("t1_05_03"));
                        imgVwLineS1.setBackgroundColor(toolHlColor);
                        imgVwLineS2.setBackgroundColor(toolBarColor);
                        imgVwLineS3.setBackgroundColor(toolBarColor);
                        // Moves lineToolsLayout by minus its own width while fading it from 1f to
                        // 0f after a choice.
                        slideFadeViewDp(lineToolsLayout, 1f, 0f, 0, 0, -lineToolsLayout.getWidth(), 0, 200, 0, false); break;

                    case R.id.imageViewLineState2:
                        isLineSel = false;
                        isRaySel = true;
                        isDoubleRaySel = false;
                        imgVwLine.setImageBitmap(loadBitmapFromPath("t1_05_04"));
                        imgVwLineS1.setBackgroundColor(toolBarColor);
                        imgVwLineS2.setBackgroundColor(toolHlColor);
                        imgVwLineS3.setBackgroundColor(toolBarColor);
                        slideFadeViewDp(lineToolsLayout, 1f, 0f, 0, 0, -lineToolsLayout.getWidth(), 0, 200, 0, false); break;

                    case R.id.imageViewLineState3:
                        isLineSel = false;
                        isRaySel = false;
                        isDoubleRaySel = true;
                        imgVwLine.setImageBitmap(loadBitmapFromPath("t1_05_05"));
                        imgVwLineS1.setBackgroundColor(toolBarColor);
                        imgVwLineS2.setBackgroundColor(toolBarColor);
                        imgVwLineS3.setBackgroundColor(toolHlColor);
                        slideFadeViewDp(lineToolsLayout, 1f, 0f, 0, 0, -lineToolsLayout.getWidth(), 0, 200, 0, false); break;

                    // Arc lock toggle. From state 1 or 2 it goes to 0 and sets view 101's line
                    // type to false. From any other state it goes to 1 and sets it to true.
                    // isDashedLineConvertToLine always mirrors the value passed to setLineType.
                    case 105:
                        if(arcState==1 || arcState==2){
                            arcState = 0;
                            ((DashedLineView) findViewById(101)).setLineType(false);
                            isDashedLineConvertToLine = false;
                            imgVwArcS1.setImageBitmap(loadBitmapFromPath("unlock_normal"));
                            imgVwArcS3.setImageBitmap(loadBitmapFromPath("draw_normal"));
                        }
                        else {
                            arcState = 1;((DashedLineView) findViewById(101)).setLineType(true);
                            isDashedLineConvertToLine = true;
                            imgVwArcS1.setImageBitmap(loadBitmapFromPath("lock_selected"));
                        }
                        imgVwPencil.setImageBitmap(loadBitmapFromPath("t1_03_24"));
                        break;

                    case 106:
                        ((DashedLineView) findViewById(101)).setLineType(true);
                        // View 101 is set to line type true on every press, including when leaving
                        // state 2.
                        isDashedLineConvertToLine = true;
                        // Entering state 2 starts a new draw: both rotation directions reset to
                        // -1, and arcId advances once per entry. Pressing again returns to state
                        // 1.
                        if(arcState != 2){
                            arcState = 2;
                            rotDirection = -1;
                            tempRotDirection = -1;
                            imgVwPencil.setImageBitmap(loadBitmapFromPath("t1_03_25"));
                            imgVwArcS1.setImageBitmap(loadBitmapFromPath("lock_selected"));
                            imgVwArcS3.setImageBitmap(loadBitmapFromPath("draw_selected"));
                            arcId++;
                        }
                        else{
                            arcState = 1;
                            imgVwPencil.setImageBitmap(loadBitmapFromPath("t1_03_24"));
                            imgVwArcS1.setImageBitmap(loadBitmapFromPath("lock_selected"));
                            imgVwArcS3.setImageBitmap(loadBitmapFromPath("draw_normal"));
                        }
                        break;

                    // Forces state 1 without changing view 101, isDashedLineConvertToLine or the
                    // arc button images.
                    case R.id.imageViewArcState2:
                        arcState = 1;
                        imgVwPencil.setImageBitmap(loadBitmapFromPath("t1_03_24"));
                        break;
                }
            }
            return true;
        }
    }
}
