/*
 * Starts a drag when one of the twelve text views is first touched, and sets up drop handling for
 * it. Each known view passes empty plain-text ClipData, a grey shadow and itself as local state to
 * startDrag, and records its index in dragValue (text1 is 0, text12 is 11). A fresh DragListener
 * is then built with that index and the shared indexVal counters. Because indexVal lives here,
 * column counts persist while each drag gets its own listener.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t01.sc06;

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

@SuppressWarnings("deprecation")
public class TouchListener implements View.OnTouchListener {
	public DisposableRelativeLayout  msView;
	/**
	 * Filled-slot counts for the xylem and phloem columns; DragListener updates this same array.
	 */
	public int[] indexVal={0,0};
	public RelativeLayout bottomLay;
	public TextView[] dragText;
	public LinearLayout[] dropRelative;
	public TextView[] dropTextXylem,dropTextPhloem;
	public Context mContext;
	/**
	 * Index of the view being dragged; starts at 99, outside the 0 to 11 range set in onTouch.
	 */
	public int dragValue = 99;

	public TouchListener(DisposableRelativeLayout msView, TextView[] dragText, TextView[] dropA, TextView[] dropB,
			LinearLayout[] dropRelative, RelativeLayout bottomLay, Context context) {
		mContext = context;
		this.msView = msView;
		dropTextXylem = dropA;
		dropTextPhloem = dropB;
		this.dragText = dragText;
		this.dropRelative = dropRelative;
		this.bottomLay=bottomLay;
	}

	
	/**
	 * Builds a DragListener for the current dragValue and installs it on both containers. A view
	 * keeps one drag listener, so the newest one replaces the last.
	 */
	public void dragValue() {

		DragListener listener = new DragListener(msView,dragText, dropTextXylem, dropTextPhloem, dropRelative,dragValue,indexVal,bottomLay,
				mContext);
		dropRelative[0].setOnDragListener(listener);
		dropRelative[1].setOnDragListener(listener);

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only the first touch event of a gesture starts a drag and builds a new DragListener.
		if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
			return true;
		}
		int viewID = v.getId();
		switch (viewID) {

		case R.id.text1:
			// The clip carries no data; the drop side learns which text moved from dragValue, not
			// from the clip.
			ClipData data1 = ClipData.newPlainText("", "");
			MyDragShadowBuilder shadowBuilder0 = new MyDragShadowBuilder(v);
			v.startDrag(data1, shadowBuilder0, v, 0);
			dragValue = 0;
			break;

		case R.id.text2:
			ClipData data = ClipData.newPlainText("", "");
			MyDragShadowBuilder shadowBuilder = new MyDragShadowBuilder(v);
			v.startDrag(data, shadowBuilder, v, 1);
			dragValue = 1;
			break;

		case R.id.text3:
			ClipData data3 = ClipData.newPlainText("", "");
			MyDragShadowBuilder shadowBuilder3 = new MyDragShadowBuilder(v);
			v.startDrag(data3, shadowBuilder3, v, 2);
			dragValue = 2;
			break;

		case R.id.text4:
			ClipData data4 = ClipData.newPlainText("", "");
			MyDragShadowBuilder shadowBuilder4 = new MyDragShadowBuilder(v);
			v.startDrag(data4, shadowBuilder4, v, 3);
			dragValue = 3;
			break;
		case R.id.text5:
			ClipData data5 = ClipData.newPlainText("", "");
			MyDragShadowBuilder shadowBuilder5 = new MyDragShadowBuilder(v);
			v.startDrag(data5, shadowBuilder5, v, 4);
			dragValue();
			dragValue = 4;
			break;
		case R.id.text6:
			ClipData data6 = ClipData.newPlainText("", "");
			MyDragShadowBuilder shadowBuilder6 = new MyDragShadowBuilder(v);
			v.startDrag(data6, shadowBuilder6, v, 5);
			dragValue = 5;
			break;
		case R.id.text7:
			ClipData data7 = ClipData.newPlainText("", "");
			MyDragShadowBuilder shadowBuilder7 = new MyDragShadowBuilder(v);
			v.startDrag(data7, shadowBuilder7, v, 6);
			dragValue = 6;
			break;

		case R.id.text8:
			ClipData data8 = ClipData.newPlainText("", "");
			MyDragShadowBuilder shadowBuilder8 = new MyDragShadowBuilder(v);
			v.startDrag(data8, shadowBuilder8, v, 7);
			dragValue = 7;
			break;

		case R.id.text9:
			ClipData data9 = ClipData.newPlainText("", "");
			MyDragShadowBuilder shadowBuilder9 = new MyDragShadowBuilder(v);
			v.startDrag(data9, shadowBuilder9, v, 8);
			dragValue = 8;
			break;
		case R.id.text10:
			ClipData data10 = ClipData.newPlainText("", "");
			MyDragShadowBuilder shadowBuilder10 = new MyDragShadowBuilder(v);
			v.startDrag(data10, shadowBuilder10, v, 9);
			dragValue = 9;
			break;
		case R.id.text11:
			ClipData data11 = ClipData.newPlainText("", "");
			MyDragShadowBuilder shadowBuilder11 = new MyDragShadowBuilder(v);
			v.startDrag(data11, shadowBuilder11, v, 10);
			dragValue = 10;
			break;
		case R.id.text12:
			ClipData data12 = ClipData.newPlainText("", "");
			MyDragShadowBuilder shadowBuilder12 = new MyDragShadowBuilder(v);
			v.startDrag(data12, shadowBuilder12, v, 11);
			dragValue = 11;
			break;
		// Views outside the twelve start no drag and build no listener.
		default:
			return true;
		}
		// Runs after dragValue is set: the int is copied into the new listener, so later changes
		// to the field don't reach it.
		dragValue();

		return true;

	}

	/**
	 * Shadow builder that sets the touch point relative to the view; the static LTGRAY drawable is
	 * replaced by each new builder and sized to the view.
	 */
	private static class MyDragShadowBuilder extends View.DragShadowBuilder {
		public static Drawable shadow;
		public View myView;

		public MyDragShadowBuilder(View v) {
			super(v);
			this.myView = v;
			shadow = new ColorDrawable(Color.LTGRAY);
		}

		@Override
		public void onProvideShadowMetrics(Point size, Point touch) {
			int w = getView().getWidth();
			int h = getView().getHeight();
			shadow.setBounds(0, 0, w, h);
			int[] locations = new int[2];
			// size is handed to ViewHelper.getLocationAndSetPoint along with the view's width and
			// height, rather than set here.
			int touchX = ViewHelper.getLocationAndSetPoint(myView, locations, size, w, h, w, 2);
			// touchY is in shadow coordinates, so 1.5 times h lies half a view height below the
			// bottom of a view-sized shadow; with h = 40 px it is 60.
			int touchY = (int) (1.5 * h);

			touch.set(touchX, touchY);
		}
	}


}
