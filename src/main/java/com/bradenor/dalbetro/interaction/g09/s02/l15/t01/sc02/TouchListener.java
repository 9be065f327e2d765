/*
 * Starts drags for the nineteen card views and wires the drop handling. A touch on a card records
 * which card is moving in index[0] and begins a system drag with a light gray shadow builder. It
 * then attaches a freshly built DragListener, sharing the same arrays, to the two drop areas
 * dragRelative[20] and dragRelative[21]. The shared index and scoreVal arrays carry state between
 * this class and DragListener.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t01.sc02;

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

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class TouchListener implements View.OnTouchListener {
    public RelativeLayout[] bottomDragLay;
    public RelativeLayout bottomLay;
    public RelativeLayout dragView;
    public Context context;
    /**
     * Ids of the nineteen card views; position i here matches dragRelative[i], which is how a
     * touched view is turned into index[0].
     */
    public int[] viewId = {R.id.dragLay1, R.id.dragLay2,
            R.id.dragLay3, R.id.dragLay4, R.id.dragLay5, R.id.dragLay6,
            R.id.dragLay7, R.id.dragLay8, R.id.dragLay9, R.id.dragLay10,
            R.id.dragLay11, R.id.dragLay12, R.id.dragLay13, R.id.dragLay14,
            R.id.dragLay15, R.id.dragLay16, R.id.dragLay17, R.id.dragLay18,
            R.id.dragLay19};
    public DisposableRelativeLayout msView;
    public RelativeLayout[] dragRelative;
    public Drawable[] drawable;
    public int[] index;
    public RelativeLayout[] rabiRelative;
    public RelativeLayout[] kharifRelative;
    public TextView[] textTS;
    public int[] scoreVal;
    public ArrayList<String> kharifStored, rabiStored;

    public TouchListener(DisposableRelativeLayout msView,
                         TextView[] textTS, RelativeLayout[] dragRelative, RelativeLayout[] rabiRelative,
                         RelativeLayout[] kharifRelative, Drawable[] drawable, int[] scoreVal,
                         int[] index, Context context, ArrayList<String> kharifStored,
                         ArrayList<String> rabiStored) {
        this.context = context;
        this.index = index;
        this.msView = msView;
        this.rabiRelative = rabiRelative;
        this.kharifRelative = kharifRelative;
        this.dragRelative = dragRelative;
        this.drawable = drawable;
        this.scoreVal = scoreVal;
        this.textTS = textTS;
        this.kharifStored = kharifStored;
        this.rabiStored = rabiStored;
    }

    /**
     * Runs on each card touch, so each drag replaces the drop areas' listener with a new one built
     * from the same shared objects.
     */
    public void dragValue() {
        DragListener dragListener = new DragListener(context, msView,
                textTS, dragRelative, rabiRelative, kharifRelative, drawable,
                index, scoreVal, kharifStored, rabiStored);
        dragRelative[20].setOnDragListener(dragListener);
        dragRelative[21].setOnDragListener(dragListener);
    }

    /**
     * Builds the drag shadow. The shadow field is static, so every builder instance replaces the
     * same drawable.
     */
    private static class MyDragShadowBuilder extends View.DragShadowBuilder {
        public static Drawable shadow;
        public View myView;

        public MyDragShadowBuilder(View v) {
            super(v);
            myView = v;
            shadow = new ColorDrawable(Color.LTGRAY);
        }

        /**
         * Sizes the shadow to the dragged view. The touch point's y is 1.5 times the view height,
         * which places the finger half a height below the shadow's bottom edge: with height 80,
         * the touch y is 120. The x value is what ViewHelper returns.
         */
        @Override
        public void onProvideShadowMetrics(Point size, Point touch) {
            int width = getView().getWidth();
            int height = getView().getHeight();
            shadow.setBounds(0, 0, width, height);
            int[] locationOnScreen = new int[2];
            touch.set(ViewHelper.getLocationAndSetPoint(myView, locationOnScreen,
                    size, width, height, width, 2), (int) (height * 1.5));
        }
    }

    /**
     * Consumes every touch event, returning true even when the touched view is not one of the
     * cards.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        for (int indexVal = 0; indexVal < 19; indexVal++) {
            if (v.getId() == viewId[indexVal]) {
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new MyDragShadowBuilder(v);
                // The view itself is passed as the drag's local state, with an empty plain-text
                // clip.
                v.startDrag(data, shadowBuilder, v, 0);
                // Set after startDrag but within the same call, before any drop event can be
                // delivered, so DragListener reads the right card.
                index[0] = indexVal;
                dragView = dragRelative[indexVal];
                dragValue();
                String string1 = "indexVal " + indexVal;
            }
        }

        return true;
    }

}
