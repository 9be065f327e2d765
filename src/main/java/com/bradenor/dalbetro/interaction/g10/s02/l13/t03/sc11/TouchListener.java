/*
 * Starts drag-and-drop for a set of text tiles and attaches a drop listener to two containers.
 * onTouch maps the touched tile's id to a 0-based index and stores it in dragValue[0]. It then
 * starts a platform drag whose local state is the tile itself and calls dragValue(). dragValue()
 * builds a new DragListener over the same views and arrays and attaches it to both containers.
 * Every DragListener gets the same dragValue and indexVal array objects, so the drop side can read
 * the index written here.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc11;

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
	public TextView[] dropTextMixed;
	public TextView[] dropTextInter;
	/**
	 * Element 0 holds the index of the tile being dragged, from text1 as 0 through text10 as 9;
	 * element 1 is not written in this class.
	 */
	public int[] dragValue = { 0, 0 };
	public TextView[] dragText;
	public boolean[] click;
	public RelativeLayout[] bottomDragLay;
	public RelativeLayout bottomLay;
	public LinearLayout[] dropRelative;
	public Context context;
	public String[] covalentTextStored;
	public String[] ionicTextStored;
	/**
	 * Not read or written here; it is only passed to each DragListener.
	 */
	public int indexVal[] = { 0, 0, 0 };

	public TouchListener(DisposableRelativeLayout msView, TextView[] dragText,
						 TextView[] dropTextMixed, TextView[] dropTextInter,
						 LinearLayout[] dropRelative, RelativeLayout bottomLay,
						 RelativeLayout[] bottomDragLay, boolean[] click,
						 String[] ionicTextStored, String[] covalentTextStored, Context context) {
		this.msView = msView;
		this.dropTextMixed = dropTextMixed;
		this.dropTextInter = dropTextInter;
		this.click = click;
		this.covalentTextStored = covalentTextStored;
		this.ionicTextStored = ionicTextStored;
		this.dragText = dragText;
		this.dropRelative = dropRelative;
		this.bottomDragLay = bottomDragLay;
		this.bottomLay = bottomLay;
	}

	/**
	 * Creates a fresh DragListener on each call and replaces the listener on both drop containers,
	 * so dropRelative must hold at least two entries.
	 */
	public void dragValue() {
		DragListener draglistener = new DragListener(msView, dragText, dropTextMixed, dropTextInter,
				dropRelative, bottomLay, bottomDragLay, dragValue, indexVal,
				click, ionicTextStored, covalentTextStored, context);
		this.dropRelative[0].setOnDragListener(draglistener);
		this.dropRelative[1].setOnDragListener(draglistener);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Only the listed tile ids start a drag; any other view consumes the event without one.
		// The event's action is not checked, so each touch event delivered to a listed tile
		// reaches startDrag.
		switch (v.getId()) {

			case R.id.text1:

				// An empty plain-text clip is enough because the dragged view travels as local
				// state; the last argument is passed as the drag flags.
				v.startDrag(ClipData.newPlainText("", ""),
						new MyDragShadowBuilder(v), v, 0);
				dragValue[0] = 0;
				break;

			case R.id.text2:

				v.startDrag(ClipData.newPlainText("", ""),
						new MyDragShadowBuilder(v), v, 1);
				dragValue[0] = 1;
				break;

			case R.id.text3:

				v.startDrag(ClipData.newPlainText("", ""),
						new MyDragShadowBuilder(v), v, 2);
				dragValue[0] = 2;
				break;

			case R.id.text4:

				v.startDrag(ClipData.newPlainText("", ""),
						new MyDragShadowBuilder(v), v, 3);
				dragValue[0] = 3;
				break;

			case R.id.text5:

				v.startDrag(ClipData.newPlainText("", ""),
						new MyDragShadowBuilder(v), v, 4);
				dragValue();
				dragValue[0] = 4;
				break;

			case R.id.text6:

				v.startDrag(ClipData.newPlainText("", ""),
						new MyDragShadowBuilder(v), v, 6);
				dragValue[0] = 5;
				break;

			case R.id.text7:

				v.startDrag(ClipData.newPlainText("", ""),
						new MyDragShadowBuilder(v), v, 7);
				dragValue[0] = 6;
				break;

			case R.id.text8:

				v.startDrag(ClipData.newPlainText("", ""),
						new MyDragShadowBuilder(v), v, 8);
				dragValue[0] = 7;
				break;

			case R.id.text9:
				v.startDrag(ClipData.newPlainText("", ""),
						new MyDragShadowBuilder(v), v, 9);
				dragValue[0] = 8;
				break;
			case R.id.text10:
				v.startDrag(ClipData.newPlainText("", ""),
						new MyDragShadowBuilder(v), v, 10);
				dragValue[0] = 9;
				break;
			default:
				return true;
		}
		dragValue();
		return true;
	}

	/**
	 * Supplies a drag shadow sized to the dragged view; shadow is static, so each new builder
	 * replaces the drawable that all instances share.
	 */
	private static class MyDragShadowBuilder extends View.DragShadowBuilder {

		// The drag shadow image, defined as a drawable thing

		public static Drawable shadow;
		public View myView;

		// Defines the constructor for myDragShadowBuilder

		public MyDragShadowBuilder(View v) {

			// Stores the View parameter passed to myDragShadowBuilder.
			super(v);
			myView = v;
			shadow = new ColorDrawable(Color.LTGRAY);;
		}

		// Defines a callback that sends the drag shadow dimensions and touch
		// point
		// back to the system.

		@Override
		public void onProvideShadowMetrics(Point size, Point touch) {

			int width, height;
			width = getView().getWidth();
			height = getView().getHeight();

			shadow.setBounds(0, 0, width, height);

			int[] location = new int[2];

			int cent = ViewHelper.getLocationAndSetPoint(myView,
					location, size, width, height, width, 2);


			// The touch point lies half a view height past the shadow's top, so with height 40 it
			// is at y 60 and the shadow sits 20 pixels above the finger; x comes from ViewHelper's
			// result.
			touch.set(cent, (int) (height * 1.5));

		}
	}
}
