/*
 * Starts a drag when one of the eighteen answer text views is pressed, and wires the three blanks
 * to receive it. The constructor looks up every id in textid, plus the submit view and the three
 * blank layouts, inside the root view. On a press, onTouch highlights the matching view, starts a
 * system drag with a custom shadow and records the view as dragtext. It then calls callDrag, which
 * builds a fresh MyDragListener around that view and sets it on all three blanks. dragtext must be
 * assigned before callDrag, because the listener captures it when it is built.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l02.t02.sc06;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class MyTouchListener implements View.OnTouchListener {

	/**
	 * Order matters: indexes 0 to 17 are the draggable answers and 18 to 20 are the three blank
	 * text views, and text holds the looked-up views in the same order.
	 */
	public int[] textid = { R.id.so3TxtA, R.id.naohTxtA, R.id.co2TxtA, R.id.naohTxtB,
			R.id.baoh2Txt, R.id.caoh2Txt, R.id.baso4Txt, R.id.so3TxtB,
			R.id.na2co3Txt, R.id.k2so4Txt, R.id.na3po4Txt, R.id.co2TxtB,
			R.id.caco3Txt, R.id.naohTxtC, R.id.na2so4Txt, R.id.kohTxt,
			R.id.so3TxtC, R.id.p4o10Txt, R.id.firstfillTxt, R.id.secondfillTxt,
			R.id.thirdfillTxt };

	public Context ctx;
	public MyDragListener drag;
	public RelativeLayout rootContainer;
	public TextView text[];
	public TextView dragtext;
	public TextView submit;
	public RelativeLayout rlayout, firstfillLayout, secondfillLayout, thirdfillLayout;

	public MyTouchListener(RelativeLayout rootView) {

		super();
		rootContainer = rootView;
		text = new TextView[textid.length];
		for (int i = 0; i < text.length; i++) {

			text[i] = (TextView) rootContainer.findViewById(textid[i]);
		}
		submit = (TextView) rootContainer.findViewById(R.id.submit);
		firstfillLayout = (RelativeLayout) rootContainer
				.findViewById(R.id.firstfillLayout);
		secondfillLayout = (RelativeLayout) rootContainer
				.findViewById(R.id.secondfillLayout);
		thirdfillLayout = (RelativeLayout) rootContainer
				.findViewById(R.id.thirdfillLayout);

	}

	public void callDrag() {
		// Replacing the listener on each drag gives it the current dragtext and a cleared
		// dragFlag.
		drag = new MyDragListener(ctx, rootContainer, submit, dragtext);
		firstfillLayout.setOnDragListener(drag);
		secondfillLayout.setOnDragListener(drag);
		thirdfillLayout.setOnDragListener(drag);
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		int action = motionevent.getAction();
		// Moves and releases are consumed without any action, so a drag starts only on the first
		// press.
		if (action != MotionEvent.ACTION_DOWN) {
			return true;
		}

		// Only the first 18 ids are draggable; the last three are the blanks
		for (int i = 0; i < 18; i++) {
			if (view.getId() == textid[i]) {

				ResourceUtil.setBackgroundCompat(text[i],
						ResourceUtil.createColorStateDrawable("#1de9b6",
								"#1de9b6", 0));

				View.DragShadowBuilder shadowBuilder = new MyDragShadowBuilder(view);

				// The clip carries empty text, and the pressed view itself travels as the drag's
				// local state.
				view.startDrag(ClipData.newPlainText("", ""), shadowBuilder,
						view, 0);

				// The tag set here, the view itself, is separate from the keyed scoreTxt and
				// displayTxt tags that the drag listener reads.
				text[i].setTag(text[i]);
				dragtext = text[i];

				callDrag();

			}
		}
		return true;

	}

	/**
	 * Drag Shadow Builder
	 */
	private static class MyDragShadowBuilder extends View.DragShadowBuilder {

		// The drag shadow image, defined as a drawable thing
		public static Drawable shadow;

		public View myView;

		// Defines the constructor for myDragShadowBuilder

		public MyDragShadowBuilder(View v) {

			super(v);
			myView = v;

			// shadow is static, so each new builder replaces the drawable that every builder
			// shares.
			shadow = new ColorDrawable(Color.parseColor("#1de9b6"));

		}

		// Defines a callback that sends the drag shadow dimensions and touch
		// point back to
		// the
		// system.
		@Override
		public void onProvideShadowMetrics(Point size, Point touch) {
			// Defines local variables
			int width = getView().getWidth();
			// For a view 40 pixels high, the touch y is (int) (40 * 1.1) = 44, four pixels below
			// the shadow.
			int height = getView().getHeight();

			shadow.setBounds(0, 0, width, height);

			final int[] viewLoc = new int[2];
			// The touch point's x comes from this helper, which is also given the size point along
			// with the view's width and height.
			final int x = ViewHelper.getLocationAndSetPoint(myView, viewLoc,
					size, width, height, width, 2);

			// Places the touch point just below the shadow's bottom edge
			touch.set(x, (int) (((double) height) * 1.1));
		}

	}

}
