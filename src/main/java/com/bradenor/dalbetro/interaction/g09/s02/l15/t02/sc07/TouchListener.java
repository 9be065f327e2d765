package com.bradenor.dalbetro.interaction.g09.s02.l15.t02.sc07;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Starts drags from the text cards and image slots, and records what is being dragged for
 * DragListener.
 */
public class TouchListener implements View.OnTouchListener {
	public RelativeLayout[] relative;
	public TextView[] text;
	public Context context;

	/**
	 * -1 matches no card case in DragListener, so no card changes before the first touch.
	 */
	public int[] dragValue = { -1, -1 };
	public int[] indexVal = { 0, 0 };
	public int[] dragValueImage = { 0, 0 };
	public RelativeLayout dragView;

	public DisposableRelativeLayout msView;
	public LinearLayout bottomLay;
	public ImageView image[];

	public TouchListener(DisposableRelativeLayout mainParent, TextView[] text,
			LinearLayout bottomLay, RelativeLayout[] relative,
			ImageView[] image, Context context) {
		this.context = context;
		msView = mainParent;
		this.text = text;
		this.image = image;
		this.bottomLay = bottomLay;
		this.relative = relative;
	}

	/**
	 * A new DragListener is made for each drag so it sees the current dragView. It replaces the
	 * previous listener on all eight slots.
	 */
	public void dragValue() {
		DragListener drag = new DragListener(msView, text, bottomLay, relative,
				dragValue, image, dragValueImage, dragView, context);

		relative[4].setOnDragListener(drag);
		relative[5].setOnDragListener(drag);
		relative[6].setOnDragListener(drag);
		relative[7].setOnDragListener(drag);
		relative[0].setOnDragListener(drag);
		relative[1].setOnDragListener(drag);
		relative[2].setOnDragListener(drag);
		relative[3].setOnDragListener(drag);
	}

	private static class MyDragShadowBuilder extends View.DragShadowBuilder {
		/**
		 * This field is static, so each new builder replaces the drawable for every instance.
		 */
		public static Drawable shadow;
		public View myView;

		public MyDragShadowBuilder(View v) {
			super(v);
			myView = v;
			shadow = new ColorDrawable(Color.GRAY);
		}

		// Defines a callback that sends the drag shadow dimensions and touch
		// point back to the
		// system.
		@Override
		public void onProvideShadowMetrics(Point size, Point touch) {
			// Defines local variables
			int width;
			int height;

			// Sets the width of the shadow to the width of the original View
			width = getView().getWidth();

			// Sets the height of the shadow to the height of the original View
			height = getView().getHeight();

			// Sizes the ColorDrawable shadow to the original View
			shadow.setBounds(0, 0, width, height);

			int locations[] = new int[2];

			// The helper's result gives the touch point's x, its y is 1.5
			// times the shadow height
			int newX = ViewHelper.getLocationAndSetPoint(myView, locations,
					size, width, height, width, 2);

			// Example: a height of 80 gives y = 120. The touch point then lies 40 px below the
			// shadow, so the shadow appears above the finger.
			touch.set(newX, (int) (height * 1.5));
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		int action = event.getAction();
		// Only ACTION_DOWN starts a drag. Returning false for other actions leaves them to the
		// view.
		if (action == (MotionEvent.ACTION_DOWN)) {

			switch (v.getId()) {
			case R.id.dragText1:

				ClipData data = ClipData.newPlainText("", "");

				MyDragShadowBuilder myShadow = new MyDragShadowBuilder(v);
				// Starts the drag
				v.startDrag(data, // the data to be dragged
						myShadow, // the drag shadow builder
						v, // the local state
						0 // flags
						);
				// Card drags set both values, with dragValue[1] = 0 marking a text drag.
				dragValue[0] = 0;
				dragValue[1] = 0;

				break;

			case R.id.dragText2:
				data = ClipData.newPlainText("", "");

				myShadow = new MyDragShadowBuilder(v);
				// Starts the drag
				v.startDrag(data, // the data to be dragged
						myShadow, // the drag shadow builder
						v, // the local state
						0 // flags
						);
				dragValue[0] = 1;
				dragValue[1] = 0;

				break;

			case R.id.dragText3:
				data = ClipData.newPlainText("", "");

				myShadow = new MyDragShadowBuilder(v);
				// Starts the drag
				v.startDrag(data, // the data to be dragged
						myShadow, // the drag shadow builder
						v, // the local state
						0 // flags
						);
				dragValue[0] = 2;
				dragValue[1] = 0;

				break;

			case R.id.dragText4:
				data = ClipData.newPlainText("", "");

				myShadow = new MyDragShadowBuilder(v);
				// Starts the drag
				v.startDrag(data, // the data to be dragged
						myShadow, // the drag shadow builder
						v, // the local state
						0 // flags
						);
				dragValue[0] = 3;
				dragValue[1] = 0;

				break;

			case R.id.imageLay1Outer:
				data = ClipData.newPlainText("", "");

				myShadow = new MyDragShadowBuilder(v);
				// Starts the drag
				v.startDrag(data, // the data to be dragged
						myShadow, // the drag shadow builder
						v, // the local state
						0 // flags
						);
				dragValueImage[0] = 0;
				// Image drags leave dragValue[0] as it was and set dragValue[1] to 1, so the card
				// handling in DragListener skips them.
				dragValue[1] = 1;
				dragView = relative[4];
				break;

			case R.id.imageLay2Outer:
				data = ClipData.newPlainText("", "");

				myShadow = new MyDragShadowBuilder(v);
				// Starts the drag
				v.startDrag(data, // the data to be dragged
						myShadow, // the drag shadow builder
						v, // the local state
						0 // flags
						);
				dragValueImage[0] = 1;
				dragValue[1] = 1;
				dragView = relative[5];
				break;

			case R.id.imageLay3Outer:
				data = ClipData.newPlainText("", "");

				myShadow = new MyDragShadowBuilder(v);
				// Starts the drag
				v.startDrag(data, // the data to be dragged
						myShadow, // the drag shadow builder
						v, // the local state
						0 // flags
						);
				dragValueImage[0] = 2;
				dragView = relative[6];
				dragValue[1] = 1;
				break;

			case R.id.imageLay4Outer:
				data = ClipData.newPlainText("", "");

				myShadow = new MyDragShadowBuilder(v);
				// Starts the drag
				v.startDrag(data, // the data to be dragged
						myShadow, // the drag shadow builder
						v, // the local state
						0 // flags
						);
				dragValueImage[0] = 3;
				dragView = relative[7];
				dragValue[1] = 1;
				break;

			default:
				// Other views return without starting a drag or rebinding listeners.
				return true;

			}
			// This must follow the switch so the new DragListener gets this touch's dragView.
			dragValue();
			return true;
		} else
			return false;
	}

}
