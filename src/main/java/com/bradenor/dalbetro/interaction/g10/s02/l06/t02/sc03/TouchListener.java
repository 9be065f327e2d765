/*
 * Starts a drag when a draggable item is first touched and rebuilds the drop scoring for it.
 * Touching textN sets dragValue to N-1, starts a platform drag with a custom shadow, and calls
 * dragValue(). That call builds a new DragListener carrying the index and registers it on both
 * columns. The indexVal array is created here once and passed by reference to every DragListener,
 * so the per-column slot counts survive across drags.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l06.t02.sc03;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class TouchListener implements View.OnTouchListener {
    /**
     * dragValue starts at 99, which is not a dragText index, until the first touch sets it;
     * indexVal is {xylem slots used, phloem slots used}.
     */
    public int dragValue=99,indexVal[] = {0,0};
    public TextView[] dragText;
    public TextView[] dropTextXylem,dropTextPhloem;
    public RelativeLayout bottomLay;
    public LinearLayout[] dropRelative;
    public Context mContext;
    public DisposableRelativeLayout msView;

    public TouchListener (DisposableRelativeLayout msView, TextView[] dragText, TextView[] dropTextXylem, TextView[] dropTextPhloem, LinearLayout[] dropRelative, RelativeLayout bottomLay, Context context){
        mContext = context;
        this.msView = msView;
        this.dropTextXylem = dropTextXylem;
        this.dropTextPhloem = dropTextPhloem;
        this.dragText = dragText;
        this.dropRelative = dropRelative;
        this.bottomLay = bottomLay;
    }


    /**
     * DragListener copies dragValue when it is constructed, so this must run after dragValue is
     * set for the current touch.
     */
    public void dragValue() {
        
        DragListener dragListener = new DragListener(msView, dragText,dropTextXylem,dropTextPhloem,dropRelative, dragValue, indexVal, bottomLay, mContext);
        // Replaces any listener from an earlier drag on both columns, so only the latest touched
        // item is scored on drop.
        this.dropRelative[0].setOnDragListener(dragListener);

        this.dropRelative[1].setOnDragListener(dragListener);
    }

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		
		ClipData data = null;
		// Only the first touch event of a gesture starts a drag and builds a new DragListener.
		if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
			return true;
		}
		switch (view.getId()) {
        case R.id.text1:
            data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new MyDragShadowBuilder(view);
            // The dragged view is passed as the drag's local state; the drop is scored through
            // dragValue, not through the clip data, which is left empty.
            view.startDrag(data, shadowBuilder, view, 0);
            dragValue = 0;
            dragValue();
            break;
        case R.id.text2:
            String toData = "";
            data = ClipData.newPlainText(toData, toData);
            shadowBuilder = new MyDragShadowBuilder(view);
            view.startDrag(data, shadowBuilder, view, 1);
            dragValue = 1;
            dragValue();
            break;
        case R.id.text3:
            data = ClipData.newPlainText("", "");
            shadowBuilder = new MyDragShadowBuilder(view);
            view.startDrag(data, shadowBuilder, view, 2);
            dragValue = 2;
            dragValue();
            break;
        case R.id.text4:
            data = ClipData.newPlainText("", "");
            shadowBuilder = new MyDragShadowBuilder(view);
            view.startDrag(data, shadowBuilder, view, 3);
            dragValue = 3;
            dragValue();
            break;
        case R.id.text5:
            data = ClipData.newPlainText("", "");
            shadowBuilder = new MyDragShadowBuilder(view);
            view.startDrag(data, shadowBuilder, view, 4);
            // This first call builds a listener with the previous index, which the second call
            // below immediately replaces on both columns.
            dragValue();
            dragValue = 4;
            dragValue();
            break;
        case R.id.text6:
            data = ClipData.newPlainText("", "");
            shadowBuilder = new MyDragShadowBuilder(view);
            view.startDrag(data, shadowBuilder, view, 5);
            dragValue = 5;
            dragValue();
            break;
        case R.id.text7:
            data = ClipData.newPlainText("", "");
            shadowBuilder = new MyDragShadowBuilder(view);
            view.startDrag(data, shadowBuilder, view, 6);
            dragValue = 6;
            dragValue();
            break;
        case R.id.text8:
            data = ClipData.newPlainText("", "");
            shadowBuilder = new MyDragShadowBuilder(view);
            view.startDrag(data, shadowBuilder, view, 7);
            dragValue = 7;
            dragValue();
            break;
        case R.id.text9:
            data = ClipData.newPlainText("", "");
            shadowBuilder = new MyDragShadowBuilder(view);
            view.startDrag(data, shadowBuilder, view, 8);
            dragValue = 8;
            dragValue();
            break;
        case R.id.text10:
            data = ClipData.newPlainText("", "");
            shadowBuilder = new MyDragShadowBuilder(view);
            view.startDrag(data, shadowBuilder, view, 9);
            dragValue = 9;
            dragValue();
            break;
        default:
            break;
			
		}
		// Consumes every event so the touched item gets the rest of the gesture.
		return true;
	}

	/**
	 * Draws a light-grey rectangle the size of the dragged view as the drag shadow.
	 */
	private static class MyDragShadowBuilder extends View.DragShadowBuilder {

        /**
         * Static, so all builder instances share one drawable, which each new builder replaces.
         */
        public static Drawable shadow;
        public View myView;

        public MyDragShadowBuilder(View v) {
            super(v);
            myView = v;
            shadow = new ColorDrawable(Color.LTGRAY);
        }

        @Override
        public void onProvideShadowMetrics(Point size, Point touch) {

            int width, height;
            width = getView().getWidth();
            height = getView().getHeight();
            // Sizes the grey rectangle to the view's current width and height.
            shadow.setBounds(0, 0, width, height);
            int[] location = new int[2];
            int x = ViewHelper.getLocationAndSetPoint(myView, location, size,width, height, width, 2);
            // The touch point is relative to the shadow's top-left corner; with a view height of
            // 40 it is 60 px down, 1.5 heights.
            touch.set(x, (int)(height*1.5));
        }

        
    }
}
