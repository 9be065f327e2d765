package com.bradenor.dalbetro.interaction.g09.s02.l02.t01.sc01;

import android.content.ClipData;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Starts a drag when an item tile is long-pressed and records which item is moving. It owns the
 * index array that every DragListener it creates shares.
 */
public class LongTouchListener implements View.OnLongClickListener {

	public DisposableRelativeLayout msView;
	public RelativeLayout[] relative;
	public RelativeLayout dragView;
	public ImageView[] image;
	public TextView[] dragText;
	/**
	 * Holds the item code, the correct-drop count and the dragText slot, in that order. The
	 * starting code 0 matches no drop case.
	 */
	public int index[] = { 0, 0, 0 };
	public ImageView dropimage[];
	public TextView[] text;
	public TextView[] showtext;
	public ClickListener click;
	public int count = 0;

	public ViewAnimation viewAnimation = new ViewAnimation();
	private static class MyDragShadowBuilder extends View.DragShadowBuilder {

		// The drag shadow image, defined as a drawable thing

		public static Drawable shadow;
		public View myView;

		// Defines the constructor for myDragShadowBuilder
		public MyDragShadowBuilder(View v) {

			// Stores the View parameter passed to myDragShadowBuilder.
			super(v);
			myView = v;
			// The shadow is static, and each new builder replaces it, so it always belongs to the
			// latest drag.
			shadow = new ColorDrawable(Color.LTGRAY);
		}

		// Defines a callback that sends the drag shadow dimensions and touch
		// point back to the
		// system.
		@Override
		public void onProvideShadowMetrics(Point size, Point touch) {
			// Defines local variables
			int width, height;

			// Sets the width of the shadow to the width of the original View
			width = getView().getWidth();

			// Sets the height of the shadow to the height of the original View
			height = getView().getHeight();
			// The drag shadow is a ColorDrawable. This sets its dimensions to
			// be the same as the
			// Canvas that the system will provide. As a result, the drag shadow
			// will fill the
			// Canvas.
			shadow.setBounds(0, 0, width, height);

			int location[] = new int[2];

			// The touch point's y is the full view height, so the shadow is drawn above the finger
			// instead of under it.
			touch.set(ViewHelper.getLocationAndSetPoint(myView, location, size,
					width, height, width, 2), height * 1);
		}
	}

	public LongTouchListener(DisposableRelativeLayout msView,
			RelativeLayout[] relative, TextView[] dragText,
			ImageView dropimage[], TextView showtext[]) {
		super();
		this.msView = msView;
		this.relative = relative;
		this.dragText = dragText;
		this.dropimage = dropimage;
		this.showtext = showtext;
	}

	/**
	 * Replaces the listeners on both targets on every long press. Each new DragListener gets the
	 * same index array, so the drop count carries over. dragView must be set before this call.
	 */
	public void callDrag() {
		DragListener drag = new DragListener(msView, relative, dragText,
				dropimage, showtext, index, dragView);
		relative[8].setOnDragListener(drag);
		relative[9].setOnDragListener(drag);
	}

	/**
	 * Resets the eight tiles to the default gradient and hides showtext[0..7]. The target labels
	 * showtext[8] and [9] keep the last names placed.
	 */
	public void hideText() {
		for (int i = 0; i < 8; i++) {
			ResourceUtil.setBackgroundCompat(relative[i], ResourceUtil.createColorStateDrawable("#41baed", "#8729bb", 0.0f));
			showtext[i].setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * Each case sets dragView, index[0] and index[2] before callDrag. The codes are salt 1, milk
	 * 2, juice 3, water 4, tomato 5, sugar 6, marble 7 and mud 8. An unknown id returns without
	 * replacing the listeners.
	 */
	@Override
	public boolean onLongClick(View v) {

		switch (v.getId()) {
		case R.id.tomatoClick: {
			dragView = relative[7];
			hideText();

			View.DragShadowBuilder shadowBuilder = new MyDragShadowBuilder(v);

			v.startDrag(ClipData.newPlainText("", ""), shadowBuilder, v, 0);
			index[0] = 5;
			index[2] = 1;
			break;
		}
		case R.id.marbleClick: {
			dragView = relative[4];
			hideText();

			View.DragShadowBuilder shadowBuilder = new MyDragShadowBuilder(v);
			v.startDrag(ClipData.newPlainText("", ""), shadowBuilder, v, 0);
			index[0] = 7;
			index[2] = 7;
			break;

		}
		case R.id.milkClick: {
			dragView = relative[5];
			hideText();

			View.DragShadowBuilder shadowBuilder = new MyDragShadowBuilder(v);
			v.startDrag(ClipData.newPlainText("", ""), shadowBuilder, v, 0);

			index[0] = 2;
			index[2] = 2;

			break;
		}
		case R.id.mudClick: {
			dragView = relative[2];
			hideText();

			View.DragShadowBuilder shadowBuilder = new MyDragShadowBuilder(v);
			v.startDrag(ClipData.newPlainText("", ""), shadowBuilder, v, 0);
			index[0] = 8;
			index[2] = 6;

			break;

		}
		case R.id.juiceClick: {
			dragView = relative[3];
			hideText();

			View.DragShadowBuilder shadowBuilder = new MyDragShadowBuilder(v);
			v.startDrag(ClipData.newPlainText("", ""), shadowBuilder, v, 0);
			index[0] = 3;
			index[2] = 3;

			break;
		}
		case R.id.sugarClick: {
			dragView = relative[6];
			hideText();

			View.DragShadowBuilder shadowBuilder = new MyDragShadowBuilder(v);
			v.startDrag(ClipData.newPlainText("", ""), shadowBuilder, v, 0);
			index[0] = 6;
			index[2] = 5;

			break;
		}
		case R.id.waterClick: {
			dragView = relative[1];
			hideText();

			View.DragShadowBuilder shadowBuilder = new MyDragShadowBuilder(v);
			v.startDrag(ClipData.newPlainText("", ""), shadowBuilder, v, 0);
			index[0] = 4;
			index[2] = 4;

			break;
		}
		case R.id.saltClick: {
			dragView = relative[0];
			hideText();

			View.DragShadowBuilder shadowBuilder = new MyDragShadowBuilder(v);
			v.startDrag(ClipData.newPlainText("", ""), shadowBuilder, v, 0);
			index[0] = 1;
			index[2] = 0;

			break;
		}
		default: {
			return true;
		}

		}

		callDrag();
		return true;
	}
	
}
