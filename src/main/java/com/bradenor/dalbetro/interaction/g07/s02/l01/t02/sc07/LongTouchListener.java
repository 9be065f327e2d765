package com.bradenor.dalbetro.interaction.g07.s02.l01.t02.sc07;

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
 * On a long press of either plant, starts a drag and points both drop zones at a new DragListener
 * told which plant is moving.
 */
public class LongTouchListener implements View.OnLongClickListener {

	public Context context;
	public RelativeLayout rootContainer;
	public int[] clickCount;
	public int[] dragCount;
	public int dragView;
	public DisposableRelativeLayout msView;

	public LongTouchListener(Context context, DisposableRelativeLayout msView,
			RelativeLayout rootContainer, int[] clickCount, int[] dragCount) {
		this.rootContainer = rootContainer;
		this.msView = msView;
		this.context = context;
		this.clickCount = clickCount;
		this.dragCount = dragCount;
	}

	@Override
	public boolean onLongClick(View v) {

		ViewHelper.newBuilderWithString("call longclick")
				.append(dragCount[0]).toString();
		switch (v.getId()) {
		case R.id.dragPotplantRed:
			// The pressed view travels as the drag's local state. The clip data is empty.
			v.startDrag(ClipData.newPlainText("", ""),
					new MyDragShadowBuilder(v), v, 0);
			// Set before callDrag so the new DragListener receives this plant's number.
			dragView = 1;
			ViewHelper.newBuilderWithString("dragPotplantRed af")
					.append(dragView).toString();
			callDrag();
			break;
		case R.id.dragPotplant2:
			v.startDrag(ClipData.newPlainText("", ""),
					new MyDragShadowBuilder(v), v, 0);
			dragView = 2;
			callDrag();
			break;

		default:
			break;
		}
		return true;
	}

	/**
	 * Replaces the drop listeners on both zones on every drag. Values stored in an earlier
	 * DragListener instance are not read by the new one.
	 */
	public void callDrag() {
		ViewHelper.newBuilderWithString(
				"dragPotplantRed af ca")
				.append(dragView).toString();
		DragListener drag = new DragListener(context, msView, rootContainer,
				clickCount, dragCount, dragView);
		rootContainer.findViewById(R.id.roomLay).setOnDragListener(drag);
		rootContainer.findViewById(R.id.sunLay).setOnDragListener(drag);
	}

	public void hideText() {
	}

	/** Class implementing the Drag Shadow Builder */

	private static class MyDragShadowBuilder extends View.DragShadowBuilder {

		// The drag shadow of image view.
		public static Drawable shadow;

		/**
		 * shadow is static, so every new builder replaces the drawable shared by all builders.
		 */
		public View myView;

		// Defines the constructor for myDragShadowBuilder
		public MyDragShadowBuilder(View v) {

			// Stores the View parameter passed to myDragShadowBuilder.
			super(v);

			myView = v;

			// Creates a draggable image that will fill the Canvas provided by
			// the system.
			shadow = new ColorDrawable(Color.LTGRAY);
		}

		// Defines a callback that sends the drag shadow dimensions and touch
		// point back to the
		// system.
		@Override
		public void onProvideShadowMetrics(Point size, Point touch) {
			// Defines local variables
			int width, height;

			int[] locationOnScreen = new int[2];

			// Sets the width of the shadow to full the width of the
			// ImageView
			width = getView().getWidth();

			// Sets the height of the shadow to full the height of the
			// ImageView
			height = getView().getHeight();

			// The grey shadow covers the whole view.
			shadow.setBounds(0, 0, width, height);

			// The helper fills in the size and gives the touch point's x;
			// the touch point's y is the view's height
			touch.set(ViewHelper.getLocationAndSetPoint(myView,
					locationOnScreen, size, width, height, width, 2), height
					* 1);
		}
	}
}
