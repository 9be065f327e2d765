/*
 * Starts a drag when one of the eight images is long-pressed. It records the pressed image in
 * dragView, writes that image's code into index[0] and starts a platform drag with a custom
 * shadow. It then attaches a new DragListener, which shares the index array and holds dragView, to
 * both outer containers. The codes are not the array positions: balloon 3, icecream 2, paper 5,
 * boiling 1, iron 4, leaves 6, fruit 7, plants 8. DragListener sorts drops by these codes.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t01.sc02;

import android.content.ClipData;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class LongTouchListener implements View.OnLongClickListener {

	public ClickListener click;

	public DisposableRelativeLayout msView;
	public RelativeLayout[] relative;
	public ImageView dragView;
	public ImageView dragImage[];
	public ImageView dropImage[];
	/**
	 * Slot 0 is the code of the current drag and slot 1 the number of correct drops. DragListener
	 * reads and changes this same array.
	 */
	public int[] index = { 0, 0 };
	public ViewAnimation viewAnimation = new ViewAnimation();
	public RelativeLayout bottomtext;
	public int count = 0;
	public Drawable yelloImage;

	public LongTouchListener(final DisposableRelativeLayout msView, RelativeLayout[] relative,
			ImageView[] dragImage, ImageView[] dropImage, RelativeLayout bottomtext,
			Drawable yelloImage) {
		this.msView = msView;

		this.relative = relative;

		this.dragImage = dragImage;
		this.dropImage = dropImage;
		this.bottomtext = bottomtext;
		this.yelloImage = yelloImage;

	}

	/**
	 * The loop's update step is the helper call itself, and its return value becomes the next i.
	 * The loop stops only once that value reaches 8 or more.
	 */
	public void hideText() {
		for (int i = 0; i < 8; i = ViewHelper.setBackgroundStateSum(
				"#41baed", "#8729bb", 0, relative[i], i, 1)) {
		}
	}

	/**
	 * A new DragListener is created on every long press and replaces the one on both containers.
	 * The dragView captured at that moment is the one a wrong drop slides back.
	 */
	public void callDrag() {
		DragListener dragPanel = new DragListener(msView, relative, dragImage,
				dropImage, index, bottomtext, yelloImage, dragView);
		relative[4].setOnDragListener(dragPanel);
		relative[5].setOnDragListener(dragPanel);
	}

	@Override
	public boolean onLongClick(View v) {
		switch (v.getId()) {
		case R.id.balloon:

			dragView = dragImage[0];
			ClipData data = ClipData.newPlainText("", "");
			View.DragShadowBuilder shadowBuilder = new MyDragShadowBuilder(v);
			// The pressed view is passed as the drag's local state, with no drag flags.
			v.startDrag(data, shadowBuilder, v, 0);
			// Drop handling reads index[0] only when the drop arrives, which is after this write.
			index[0] = 3;
			callDrag();
			break;

		case R.id.icecream:

			dragView = dragImage[1];
			ClipData data2 = ClipData.newPlainText("", "");
			View.DragShadowBuilder shadowBuilder2 = new MyDragShadowBuilder(v);
			v.startDrag(data2, shadowBuilder2, v, 0);
			index[0] = 2;
			callDrag();
			break;
		case R.id.paper:

			dragView = dragImage[2];
			ClipData data3 = ClipData.newPlainText("", "");
			View.DragShadowBuilder shadowBuilder3 = new MyDragShadowBuilder(v);
			v.startDrag(data3, shadowBuilder3, v, 0);
			index[0] = 5;
			callDrag();
			break;

		case R.id.boiling:

			dragView = dragImage[3];
			ClipData data4 = ClipData.newPlainText("", "");
			View.DragShadowBuilder shadowBuilder4 = new MyDragShadowBuilder(v);
			v.startDrag(data4, shadowBuilder4, v, 0);
			index[0] = 1;
			callDrag();
			break;
		case R.id.iron:

			dragView = dragImage[4];
			ClipData data5 = ClipData.newPlainText("", "");
			View.DragShadowBuilder shadowBuilder5 = new MyDragShadowBuilder(v);
			v.startDrag(data5, shadowBuilder5, v, 0);
			index[0] = 4;
			callDrag();
			break;
		case R.id.leaves:
			dragView = dragImage[5];
			ClipData data6 = ClipData.newPlainText("", "");
			View.DragShadowBuilder shadowBuilder6 = new MyDragShadowBuilder(v);
			v.startDrag(data6, shadowBuilder6, v, 0);
			index[0] = 6;
			callDrag();
			break;
		case R.id.fruit:

			dragView = dragImage[6];
			ClipData data7 = ClipData.newPlainText("", "");
			View.DragShadowBuilder shadowBuilder7 = new MyDragShadowBuilder(v);
			v.startDrag(data7, shadowBuilder7, v, 0);
			index[0] = 7;
			callDrag();
			break;

		case R.id.plants:

			dragView = dragImage[7];
			ClipData data8 = ClipData.newPlainText("", "");
			View.DragShadowBuilder shadowBuilder8 = new MyDragShadowBuilder(v);
			v.startDrag(data8, shadowBuilder8, v, 0);
			index[0] = 8;
			callDrag();

			break;
		}
		return true;
	}

	/**
	 * shadow is static, so each new builder replaces the one before. The shadow bounds follow the
	 * view's current width and height.
	 */
	private static class MyDragShadowBuilder extends View.DragShadowBuilder {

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

			shadow.setBounds(0, 0, width, height);

			int[] tp = new int[2];
			// The touch point's y is the full view height, so the shadow is drawn above the
			// finger. The x value and the shadow size come from ViewHelper.getLocationAndSetPoint.
			touch.set(ViewHelper.getLocationAndSetPoint(myView, tp, size, width, height, width, 2), height * 1);

		}
	}

}
