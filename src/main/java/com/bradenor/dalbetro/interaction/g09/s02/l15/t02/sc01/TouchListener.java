/*
 * Starts a drag for whichever of ten text views was touched, and hands drop handling to a
 * DragListener. onTouch maps the ids text1 to text10 onto an index from 0 to 9 and starts a system
 * drag with a custom shadow builder. It stores that index in dragValue[0] and then calls
 * dragValue(). dragValue() builds a new DragListener from the constructor's views plus the
 * dragValue and indexVal arrays, and attaches it to both drop containers. The same array objects
 * are passed on every call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t02.sc01;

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
	public DisposableRelativeLayout msView;
	public TextView[] dropTextMixed,dropTextInter, dragText;
	public RelativeLayout[] bottomDragLay;
	public RelativeLayout bottomLay;
	public LinearLayout[] dropRelative;

    /**
     * Slot 0 holds the index, 0 to 9, of the text view whose drag was started last; slot 1 is
     * never written in this class.
     */
    public int[] dragValue ={0,0};
    /**
     * Passed to each DragListener alongside dragValue, but not read or written here.
     */
    public int[] indexVal ={0,0};
	public Context context;
	public TouchListener(DisposableRelativeLayout msView, TextView [] dragText,TextView [] dropTextMixed,TextView [] dropTextInter, LinearLayout[] dropRelative,RelativeLayout bottomLay, RelativeLayout[] bottomDragLay, Context context){
        this.msView = msView;
        this.dropTextMixed= dropTextMixed;
        this.dropTextInter= dropTextInter;
        this.dragText=dragText;
        this.dropRelative= dropRelative;
        this.bottomDragLay= bottomDragLay;
        this.bottomLay=bottomLay;
        this.context=context;


    }

    /**
     * Builds a fresh DragListener on every call and sets it on dropRelative[0] and
     * dropRelative[1], replacing any listener they had, so dropRelative must hold at least two
     * containers.
     */
    public void dragValue(){
        DragListener dL = new DragListener(msView,dragText,dropTextMixed,dropTextInter,dropRelative,bottomLay,bottomDragLay,dragValue,indexVal,context);
        dropRelative[0].setOnDragListener(dL);
        dropRelative[1].setOnDragListener(dL);

    }

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent){
        // The action type is not checked, so any touch event reaching a listed view starts a drag,
        // not only ACTION_DOWN; the touched view is the drag's local state. For example, touching
        // text3 passes 2 as the flags argument and sets dragValue[0] to 2.
        switch (view.getId())
        {
            case R.id.text1:
                view.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(view), view, 0);
                dragValue[0] = 0;
                break;
            case R.id.text2:
                view.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(view), view, 1);
                dragValue[0] = 1;
                break;
            case R.id.text3:
                view.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(view), view, 2);
                dragValue[0] = 2;
                break;
            case R.id.text4:
                view.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(view), view, 3);
                dragValue[0] = 3;
                break;
            case R.id.text5:
                view.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(view), view, 4);
                dragValue();
                dragValue[0] = 4;
                break;
            case R.id.text6:
                view.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(view), view, 5);
                dragValue[0] = 5;
                break;
            case R.id.text7:
                view.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(view), view, 6);
                dragValue[0] = 6;
                break;
            case R.id.text8:
                view.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(view), view, 7);
                dragValue[0] = 7;
                break;
            case R.id.text9:
                view.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(view), view, 8);
                dragValue[0] = 8;
                break;
            case R.id.text10:
                view.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(view), view, 9);
                dragValue[0] = 9;
                break;
            // Any other id gets no drag and no listener update, yet the event is still reported as
            // consumed.
            default:
                return true;

        }
        dragValue();

        return true;
    }

	private static class MyDragShadowBuilder extends View.DragShadowBuilder {

        public View myView;
		/**
		 * Static, so all builder instances share one drawable, and each new builder replaces it
		 * with a fresh light-gray one.
		 */
		public static Drawable shadow;
		
		public MyDragShadowBuilder(View v){
            super(v);
			myView = v;
	        shadow = new ColorDrawable(Color.LTGRAY);
	    }
		
		@Override
		public void onProvideShadowMetrics (Point size, Point touch){
	        int width = getView().getWidth();
	        int height = getView().getHeight();
	        shadow.setBounds(0, 0, width, height);
            int[] lpos = new int[2];
            int x = ViewHelper.getLocationAndSetPoint(myView, lpos, size, width, height, width, 2);
	        touch.set(x, (int)(height*1.5));
	    }
		
		
	}

}
