/*
 * Starts a drag when one of ten text views is pressed and gives drop handling to a DragListener on
 * two drop layouts. onTouch acts only on ACTION_DOWN. It maps the touched view's id to an index
 * from 0 to 9 and stores it in dragValue[0]. It then calls dragValue(), which builds a new
 * DragListener from the views, text arrays and the shared dragValue, indexVal and click arrays
 * held here.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t02.sc05;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class TouchListener implements
		View.OnTouchListener {

	public DisposableRelativeLayout msView;
	/**
	 * Slot 0 holds the index of the last pressed view. The same array object goes to every
	 * DragListener created here, so writes here land in the array the listener was given.
	 */
	public int[] dragValue = { 0, 0 };
	/**
	 * Passed unchanged to each DragListener; this class neither reads nor writes it.
	 */
	public int[] indexVal = { 0, 0, 0 };
	public LinearLayout[] dropRelative;
	public TextView[] dropTextInter, dropTextMixed, dragText;
	public RelativeLayout[] bottomDragLay;
	public RelativeLayout bottomLay;
	public boolean[] click;
	public String[] ionicTextStored, covalentTextStored;
	public Context context;

	/**
	 * Only keeps references to the caller's views and arrays, and attaches no listener until a
	 * press. dropRelative needs at least two layouts.
	 */
	public TouchListener(DisposableRelativeLayout msView,
			TextView[] dragText, TextView[] dropTextMixed,
			TextView[] dropTextInter, LinearLayout[] dropRelative,
			RelativeLayout bottomLay, RelativeLayout[] bottomDragLay,
			boolean[] click, String[] ionicTextStored,
			String[] covalentTextStored, Context context) {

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
		this.context = context;
	}

	/**
	 * Runs on each press. It builds a fresh DragListener and sets it on both drop layouts,
	 * replacing the previous one, so the two targets share the listener from the latest press.
	 */
	public void dragValue() {
		DragListener listener = new DragListener(msView, dragText,
				dropTextMixed, dropTextInter, dropRelative, bottomLay,
				bottomDragLay, dragValue, indexVal, click,
				ionicTextStored, covalentTextStored, context);
		this.dropRelative[0].setOnDragListener(listener);
		this.dropRelative[1].setOnDragListener(listener);
	}

	@SuppressWarnings("deprecation")
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Moves, releases and other non-press events are consumed with no action. Returning true
		// on the press keeps this listener receiving the rest of the gesture.
		if (event.getAction() != MotionEvent.ACTION_DOWN) {
			return true;
		}
		// Ids text1 to text10 map to the id's number minus one; for example, text4 gives 3. The
		// touched view travels as the drag's local state. Any other id starts no drag, but the
		// event is still consumed.
		switch (view.getId()) {
		case R.id.text1:
			view.startDrag(ClipData.newPlainText("", ""),
					new MyDragShadowBuilder(view), view, 0);
			dragValue[0] = 0;
			dragValue();
			break;
		case R.id.text2:
			view.startDrag(ClipData.newPlainText("", ""),
					new MyDragShadowBuilder(view), view, 1);
			dragValue[0] = 1;
			dragValue();
			break;
		case R.id.text3:
			view.startDrag(ClipData.newPlainText("", ""),
					new MyDragShadowBuilder(view), view, 2);
			dragValue[0] = 2;
			dragValue();
			break;
		case R.id.text4:
			view.startDrag(ClipData.newPlainText("", ""),
					new MyDragShadowBuilder(view), view, 3);
			dragValue[0] = 3;
			dragValue();
			break;
		case R.id.text5:
			view.startDrag(ClipData.newPlainText("", ""),
					new MyDragShadowBuilder(view), view, 4);
			dragValue();
			dragValue[0] = 4;
			dragValue();
			break;
		case R.id.text6:
			view.startDrag(ClipData.newPlainText("", ""),
					new MyDragShadowBuilder(view), view, 5);
			dragValue[0] = 5;
			dragValue();
			break;
		case R.id.text7:
			view.startDrag(ClipData.newPlainText("", ""),
					new MyDragShadowBuilder(view), view, 6);
			dragValue[0] = 6;
			dragValue();
			break;
		case R.id.text8:
			view.startDrag(ClipData.newPlainText("", ""),
					new MyDragShadowBuilder(view), view, 7);
			dragValue[0] = 7;
			dragValue();
			break;
		case R.id.text9:
			view.startDrag(ClipData.newPlainText("", ""),
					new MyDragShadowBuilder(view), view, 8);
			dragValue[0] = 8;
			dragValue();
			break;
		case R.id.text10:
			view.startDrag(ClipData.newPlainText("", ""),
					new MyDragShadowBuilder(view), view, 9);
			dragValue[0] = 9;
			dragValue();
			break;
		}

		return true;
	}

	private static class MyDragShadowBuilder extends View.DragShadowBuilder {

		public static Drawable shadow;
		public View myView;

		public MyDragShadowBuilder(View v) {
			super(v);
			myView = v;
			shadow = new ColorDrawable(Color.LTGRAY);
		}

		/**
		 * Touch y is set to one and a half view heights. For a 40 px tall view it is 60, so a
		 * shadow of that height sits with its bottom 20 px above the finger.
		 */
		@Override
		public void onProvideShadowMetrics(Point size, Point touch) {

			int width = getView().getWidth();
			int height = getView().getHeight();

			shadow.setBounds(0, 0, width, height);

			int[] centScreen = new int[2];
			int left = ViewHelper.getLocationAndSetPoint(myView, centScreen,
					size, width, height, width, 2);
			touch.set(left, (int) (height * 1.5));

		}

	}
}
