/*
 * Starts a drag when one of the twelve labels is touched, greys the label and records its index in
 * dragValue. It then builds a fresh DragListener carrying that index and attaches it to drop
 * targets 12 to 23. Because each touch replaces the drag listener on all twelve targets, a drop is
 * judged against the most recently touched label. indexVal lives here and is handed by reference
 * to every DragListener, so the correct-drop count survives across drags. onTouch consumes every
 * event it receives.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t02.sc02;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class TouchListener implements View.OnTouchListener
{

    public Context mContext;
    public DisposableRelativeLayout msView;
    /**
     * 99 is a starting value with no label behind it; each case assigns the real index before its
     * final dragValue() call.
     */
    public int dragValue = 99;
    /**
     * Element 1 is the correct-drop counter incremented by DragListener; the same array object is
     * passed to each DragListener.
     */
    public int[] indexVal = {0, 0};
    public TextView[] dragText, dropText;
    public RelativeLayout bottomLay;


    public TouchListener(DisposableRelativeLayout search_view, TextView[] dragText, TextView[] dropText, RelativeLayout bottomLay,
                         Context mContext)
    {

        this.mContext = mContext;
        this.msView = search_view;
        this.dropText = dropText;
        this.dragText = dragText;
        this.bottomLay = bottomLay;
    }

    /**
     * Must run after dragValue is assigned, because DragListener copies the int at construction.
     * setOnDragListener replaces the listener left by the previous touch on each of the twelve
     * targets.
     */
    public void dragValue()
    {

        final DragListener longDrag = new DragListener(msView, dragText, dropText, dragValue, indexVal,
                bottomLay, mContext);

        {

            for (int i = 12; i < 24; i++)
            {
                dropText[i].setOnDragListener(longDrag);
            }
        }
    }

    /**
     * Called when a touch event is dispatched to a view. This allows listeners to get a chance to
     * respond before the target view.
     *
     * @param v     The view the touch event has been dispatched to.
     * @param event
     * @return True if the listener has consumed the event, false otherwise.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        switch (v.getId())
        {
            // Each case pairs a label id with its dragText index (text1 is 0, text12 is 11).
            // DragListener reads dragText[dragValue], so a wrong index judges the wrong label. The
            // empty ClipData carries nothing, and the touched view is passed as local state.
            case R.id.text1:
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder0 = new MyDragShadowBuilder(v);
                v.startDrag(data, shadowBuilder0, v, 0);
                // Grey marks the label being dragged; the ACTION_DRAG_ENDED branch in DragListener
                // is where the label colours are restored.
                ResourceUtil.setBackgroundCompat(
                        dragText[0],
                        ResourceUtil.createColorStateDrawable("#9e9e9e", "#9e9e9e", 6f));
                dragValue = 0;
                dragValue();
                break;

            case R.id.text2:
                ClipData data0 = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder1 = new MyDragShadowBuilder(v);
                v.startDrag(data0, shadowBuilder1, v, 1);
                ResourceUtil.setBackgroundCompat(
                        dragText[1],
                        ResourceUtil.createColorStateDrawable("#9e9e9e", "#9e9e9e", 6f));
                dragValue = 1;
                dragValue();
                break;
            case R.id.text3:
                ClipData data1 = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder2 = new MyDragShadowBuilder(v);
                v.startDrag(data1, shadowBuilder2, v, 2);
                ResourceUtil.setBackgroundCompat(
                        dragText[2],
                        ResourceUtil.createColorStateDrawable("#9e9e9e", "#9e9e9e", 6f));
                dragValue = 2;
                dragValue();
                break;

            case R.id.text4:
                ClipData data4 = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder4 = new MyDragShadowBuilder(v);
                v.startDrag(data4, shadowBuilder4, v, 3);
                ResourceUtil.setBackgroundCompat(
                        dragText[3],
                        ResourceUtil.createColorStateDrawable("#9e9e9e", "#9e9e9e", 6f));
                dragValue = 3;
                dragValue();
                break;

            case R.id.text5:
                ClipData data5 = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder5 = new MyDragShadowBuilder(v);
                v.startDrag(data5, shadowBuilder5, v, 4);
                ResourceUtil.setBackgroundCompat(
                        dragText[4],
                        ResourceUtil.createColorStateDrawable("#9e9e9e", "#9e9e9e", 6f));
                dragValue();
                dragValue = 4;
                dragValue();
                break;

            case R.id.text6:
                ClipData data6 = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder6 = new MyDragShadowBuilder(v);
                v.startDrag(data6, shadowBuilder6, v, 5);
                ResourceUtil.setBackgroundCompat(
                        dragText[5],
                        ResourceUtil.createColorStateDrawable("#9e9e9e", "#9e9e9e", 6f));
                dragValue = 5;
                dragValue();
                break;

            case R.id.text7:
                ClipData data7 = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder7 = new MyDragShadowBuilder(v);
                v.startDrag(data7, shadowBuilder7, v, 6);
                ResourceUtil.setBackgroundCompat(
                        dragText[6],
                        ResourceUtil.createColorStateDrawable("#9e9e9e", "#9e9e9e", 6f));
                dragValue = 6;
                dragValue();
                break;

            case R.id.text8:
                ClipData data8 = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder8 = new MyDragShadowBuilder(v);
                v.startDrag(data8, shadowBuilder8, v, 7);
                ResourceUtil.setBackgroundCompat(
                        dragText[7],
                        ResourceUtil.createColorStateDrawable("#9e9e9e", "#9e9e9e", 6f));
                dragValue = 7;
                dragValue();
                break;

            case R.id.text9:
                ClipData data9 = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder9 = new MyDragShadowBuilder(v);
                v.startDrag(data9, shadowBuilder9, v, 8);
                ResourceUtil.setBackgroundCompat(
                        dragText[8],
                        ResourceUtil.createColorStateDrawable("#9e9e9e", "#9e9e9e", 6f));
                dragValue = 8;
                dragValue();
                break;

            case R.id.text10:
                ClipData data10 = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder10 = new MyDragShadowBuilder(v);
                v.startDrag(data10, shadowBuilder10, v, 9);
                ResourceUtil.setBackgroundCompat(
                        dragText[9],
                        ResourceUtil.createColorStateDrawable("#9e9e9e", "#9e9e9e", 6f));
                dragValue = 9;
                dragValue();
                break;

            case R.id.text11:
                ClipData data11 = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder11 = new MyDragShadowBuilder(v);
                v.startDrag(data11, shadowBuilder11, v, 9);
                ResourceUtil.setBackgroundCompat(
                        dragText[10],
                        ResourceUtil.createColorStateDrawable("#9e9e9e", "#9e9e9e", 6f));
                dragValue = 10;
                dragValue();
                break;

            case R.id.text12:
                ClipData data12 = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder12 = new MyDragShadowBuilder(v);
                v.startDrag(data12, shadowBuilder12, v, 9);
                ResourceUtil.setBackgroundCompat(
                        dragText[11],
                        ResourceUtil.createColorStateDrawable("#9e9e9e", "#9e9e9e", 6f));
                dragValue = 11;
                dragValue();
                break;
        }
        // Returning true consumes the event, even for ids not matched above.
        return true;
    }

    /**
     * Supplies the drag shadow for a label; shadow is static, so each new builder replaces the
     * drawable that every instance sees.
     */
    private static class MyDragShadowBuilder extends View.DragShadowBuilder
    {

        public static Drawable shadow;
        public View myView;

        public MyDragShadowBuilder(View v)
        {
            super(v);
            myView = v;
            shadow = new ColorDrawable(Color.parseColor("#689f38"));
        }

        /**
         * The shadow drawable is bounded to the view's size, and the touch point is placed below
         * it. The x coordinate comes from ViewHelper.getLocationAndSetPoint and y is 1.1 times the
         * height. A 100-pixel-tall label gives y 110, ten pixels past the shadow's bottom edge,
         * which leaves the shadow above the finger.
         */
        @Override
        public void onProvideShadowMetrics(Point size, Point touch)
        {
            int width, height;
            width = getView().getWidth();
            height = getView().getHeight();
            shadow.setBounds(0, 0, width, height);
            int point1 = ViewHelper.getLocationAndSetPoint(myView, new int[2], size, width, height, width, 2);
            touch.set(point1, (int) (height * 1.1));
        }


    }
}
