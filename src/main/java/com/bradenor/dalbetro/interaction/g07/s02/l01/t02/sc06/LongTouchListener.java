package com.bradenor.dalbetro.interaction.g07.s02.l01.t02.sc06;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Starts a drag on a long press of a draggable plant. It then wires both drop targets to a fresh
 * DragListener that shares this listener's counter arrays.
 */
public class LongTouchListener implements View.OnLongClickListener {
	public Context context;
	public RelativeLayout rootContainer;
	public DisposableRelativeLayout msView;
	public int[] clickCount;
	public int[] dragCount;

	public LongTouchListener(Context context, DisposableRelativeLayout msView,
			RelativeLayout rootContainer, int[] clickCount, int[] dragCount) {

		this.rootContainer = rootContainer;
		this.msView = msView;

		this.context = context;
		this.clickCount = clickCount;
		this.dragCount = dragCount;

	}

	public void hideText() {

	}



	/**
	 * The new DragListener replaces any earlier one on the targets. Progress carries over only
	 * through the shared clickCount and dragCount arrays.
	 */
	public void callDrag() {
		DragListener myListener = new DragListener(context, msView,
				rootContainer, clickCount, dragCount);

		( rootContainer.findViewById(R.id.roomLay)).setOnDragListener(myListener);
		( rootContainer.findViewById(R.id.sunLay)).setOnDragListener(myListener);
	}

	@Override
	public boolean onLongClick(View v) {
		ViewHelper.newStringBuilder("call longclick").append(dragCount[0])
				.toString();
		int id2 = v.getId();

		switch (id2) {
		case R.id.dragPotplant1:
			String dragDa = "";

			// Start the drag
			v.startDrag(ClipData.newPlainText(dragDa, dragDa),
					new MyDragShadowBuilder(v), v, 0);
			callDrag();
			return true;

		// The break leaves the switch and reaches the drag start below, so this plant is dragged
		// too.
		case R.id.dragPotplantRoom:
			break;

		// Any other view consumes the long press without starting a drag.
		default:
			return true;

		}
		String dragData = "";
		// Start the drag
		v.startDrag(ClipData.newPlainText(dragData, dragData),
				new MyDragShadowBuilder(v), v, 0);
		callDrag();

		return true;

	}

	/**
	 * A drag shadow with the size of the dragged View; a light gray
	 * ColorDrawable is bounded to that size.
	 */
	private static class MyDragShadowBuilder extends
			View.DragShadowBuilder {

		// The drag shadow image, defined as a drawable thing
		public static Drawable shadow;
		public View myView;

		/**
		 * Constructor
		 * 
		 * Defines the instance variables and sets up the drawable.
		 * 
		 * @param v
		 *            the View object associated with the point of the tap
		 *            "grab" that starts the drag.
		 */
		public MyDragShadowBuilder(View v) {
			// Store the View containing the drag shadow image
			super(v);

			myView = v;
			// shadow is static, so each new builder replaces the drawable that every instance
			// sees.
			shadow = new ColorDrawable(Color.LTGRAY);

		}

		/**
		 * Defines a callback that sends the drag shadow dimensions and touch
		 * point back to the system.
		 * 
		 * @param size
		 *            A Point containing the width and height of the shadow
		 *            image.
		 * @param touch
		 *            A Point for the location within the shadow that the user
		 *            is touching.
		 */
		@Override
		public void onProvideShadowMetrics(Point size, Point touch) {
			// The shadow has the full width of the original View
			final int width = getView().getWidth();

			// The shadow has the full height of the original View
			final int height = getView().getHeight();

			shadow.setBounds(0, 0, width, height);

			int[] viewLocation = new int[2];

			int touchX = ViewHelper.getLocationAndSetPoint(myView, viewLocation,
					size, width, height, width, 2);

			// The touch point sits on the bottom edge of the shadow (y = height), so the shadow is
			// drawn above the finger.
			touch.set(touchX, height * 1);
		}
	}
}
