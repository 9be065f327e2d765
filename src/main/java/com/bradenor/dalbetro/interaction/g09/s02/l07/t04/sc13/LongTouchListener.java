/*
 * Starts a drag when a text card is long-pressed and prepares the drop handling for it. Each card
 * id from text1 to text13 maps to its index in dragText. The drag begins with a custom shadow, and
 * a new DragListener carrying that index is installed on the three targets. The slot counters and
 * flag array live here and are handed to every DragListener by reference, so placements and the
 * once-only marks for shared texts carry over between drags, while resetFlag clears the per-drag
 * match flags.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc13;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class LongTouchListener implements View.OnLongClickListener {
	/**
	 * Sizes the shadow to the dragged view and sets the touch point so the finger sits below the
	 * shadow instead of on top of it.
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
			int width;
			int height;
			width = getView().getWidth();
			height = getView().getHeight();
			shadow.setBounds(0, 0, width, height);
			
			int[] outint = new int[2];
			myView.getLocationInWindow(outint);
			// Example: a 200 by 60 view gives a 200 by 60 shadow with touch point (100, 120), so
			// the shadow's bottom edge floats 60 px above the finger.
			size.set(width, height);
			// touch point sits horizontally centred, below the view
			touch.set(width / 2, height * 2);
		}

	}

	public TextView[] dragText, dropTextAnnelida, dropTextArthropoda,
			dropTextMollusca;
	/**
	 * 99 until the first long press; afterwards the index of the last pressed card.
	 */
	public int dragValue = 99;
	public LinearLayout[] dropRelative;
	public View myView;
	/**
	 * Next free slot per target in entries 0 to 2, created once here and shared with every
	 * DragListener so counts persist across drags.
	 */
	public int[] indexVal = { 0, 0, 0, 0 };
	public DisposableRelativeLayout msView;
	public RelativeLayout scrollBottom;
	/**
	 * Seven flags shared with every DragListener: 0 to 2 are per-drag match results, and 3 to 6
	 * mark shared texts already placed and are never reset.
	 */
	public boolean [] flag = { false, false, false, false, false, false, false };
	public Context mContext;


	public LongTouchListener(DisposableRelativeLayout msView,
			TextView[] dragTextId, TextView[] dropTextAnnelida,
			TextView[] dropTextArthropoda, TextView[] dropTextMollusca,
			LinearLayout[] dropRelative, RelativeLayout scrollBottom,
			Context mContext) {
		this.mContext = mContext;
		this.msView = msView;
		this.dropTextAnnelida = dropTextAnnelida;
		this.dropTextArthropoda = dropTextArthropoda;
		this.dropTextMollusca = dropTextMollusca;
		dragText = dragTextId;
		this.scrollBottom = scrollBottom;
		this.dropRelative = dropRelative;
	}

	/**
	 * Builds a DragListener bound to the current dragValue and installs it on the three targets,
	 * replacing the one from the previous drag; its constructor already registers itself, so these
	 * calls repeat that.
	 */
	public void dragValue() {
		DragListener dragListenerAnnelida = new DragListener(msView,
				dragText, dropTextAnnelida, dropTextArthropoda,
				dropTextMollusca, dropRelative, dragValue,
				indexVal, scrollBottom, flag,mContext);

		dropRelative[0]
				.setOnDragListener(dragListenerAnnelida);
		dropRelative[1]
				.setOnDragListener(dragListenerAnnelida);
		dropRelative[2]
				.setOnDragListener(dragListenerAnnelida);

	}

	/**
	 * Each branch sets dragValue before calling dragValue(), so the new DragListener gets this
	 * card's index and is in place once startDrag returns. Ids outside text1 to text13 start no
	 * drag, but the press is still consumed by returning true.
	 */
	@Override
	public boolean onLongClick(View v) {
		switch (v.getId()) {

		case com.bradenor.dalbetro.cbse.g08.s02.R.id.text1:

			dragValue = 0;
			// The clip data is empty; the drop handlers find the card through dragText and
			// dragValue, not from the event.
			ClipData data = ClipData.newPlainText("", "");
			MyDragShadowBuilder shadowBuilder = new MyDragShadowBuilder(v);
			v.startDrag(data, shadowBuilder, v, dragValue);
			dragValue();
			// Clears match flags 0 to 2 so the next drop is judged only on this card's text.
			resetFlag();
			break;

		case R.id.text2:

			dragValue = 1;
			ClipData data1 = ClipData.newPlainText("", "");
			MyDragShadowBuilder shadowBuilder1 = new MyDragShadowBuilder(v);
			v.startDrag(data1, shadowBuilder1, v, dragValue);
			dragValue();
			resetFlag();
			String message = "dragValue11 " + dragValue;
			break;

		case com.bradenor.dalbetro.cbse.g08.s02.R.id.text3:

			dragValue = 2;
			ClipData data2 = ClipData.newPlainText("", "");
			MyDragShadowBuilder shadowBuilder2 = new MyDragShadowBuilder(v);
			v.startDrag(data2, shadowBuilder2, v, dragValue);
			dragValue();
			resetFlag();
			break;

		case com.bradenor.dalbetro.cbse.g08.s02.R.id.text4:

			dragValue = 3;
			ClipData data3 = ClipData.newPlainText("", "");
			MyDragShadowBuilder shadowBuilder3 = new MyDragShadowBuilder(v);
			v.startDrag(data3, shadowBuilder3, v, dragValue);
			dragValue();
			resetFlag();
			break;

		case com.bradenor.dalbetro.cbse.g08.s02.R.id.text5:

			dragValue = 4;
			ClipData data4 = ClipData.newPlainText("", "");
			MyDragShadowBuilder shadowBuilder4 = new MyDragShadowBuilder(v);
			v.startDrag(data4, shadowBuilder4, v, dragValue);
			dragValue();
			resetFlag();
			break;

		case com.bradenor.dalbetro.cbse.g08.s02.R.id.text6:

			dragValue = 5;
			ClipData data5 = ClipData.newPlainText("", "");
			MyDragShadowBuilder shadowBuilder5 = new MyDragShadowBuilder(v);
			v.startDrag(data5, shadowBuilder5, v, dragValue);
			dragValue();
			resetFlag();
			break;

		case com.bradenor.dalbetro.cbse.g08.s02.R.id.text7:

			dragValue = 6;
			ClipData data6 = ClipData.newPlainText("", "");
			MyDragShadowBuilder shadowBuilder6 = new MyDragShadowBuilder(v);
			v.startDrag(data6, shadowBuilder6, v, dragValue);
			dragValue();
			resetFlag();
			break;

		case com.bradenor.dalbetro.cbse.g08.s02.R.id.text8:

			dragValue = 7;
			ClipData data7 = ClipData.newPlainText("", "");
			MyDragShadowBuilder shadowBuilder7 = new MyDragShadowBuilder(v);
			v.startDrag(data7, shadowBuilder7, v, dragValue);
			dragValue();
			resetFlag();
			break;

		case com.bradenor.dalbetro.cbse.g08.s02.R.id.text9:

			dragValue = 8;
			ClipData data8 = ClipData.newPlainText("", "");
			MyDragShadowBuilder shadowBuilder8 = new MyDragShadowBuilder(v);
			v.startDrag(data8, shadowBuilder8, v, dragValue);
			dragValue();
			resetFlag();
			break;

		case com.bradenor.dalbetro.cbse.g08.s02.R.id.text10:

			dragValue = 9;
			ClipData data9 = ClipData.newPlainText("", "");
			MyDragShadowBuilder shadowBuilder9 = new MyDragShadowBuilder(v);
			v.startDrag(data9, shadowBuilder9, v, dragValue);
			dragValue();
			resetFlag();
			break;

		case com.bradenor.dalbetro.cbse.g08.s02.R.id.text11:

			dragValue = 10;
			ClipData data10 = ClipData.newPlainText("", "");
			MyDragShadowBuilder shadowBuilder10 = new MyDragShadowBuilder(v);
			v.startDrag(data10, shadowBuilder10, v, dragValue);
			dragValue();
			resetFlag();
			break;

		case com.bradenor.dalbetro.cbse.g08.s02.R.id.text12:

			dragValue = 11;
			ClipData data11 = ClipData.newPlainText("", "");
			MyDragShadowBuilder shadowBuilder11 = new MyDragShadowBuilder(v);
			v.startDrag(data11, shadowBuilder11, v, dragValue);
			dragValue();
			resetFlag();
			break;

		case com.bradenor.dalbetro.cbse.g08.s02.R.id.text13:

			dragValue = 12;
			ClipData data12 = ClipData.newPlainText("", "");
			MyDragShadowBuilder shadowBuilder12 = new MyDragShadowBuilder(v);
			v.startDrag(data12, shadowBuilder12, v, dragValue);
			dragValue();
			resetFlag();
			break;
		}

		return true;
	}


	/**
	 * Only the per-drag match flags are cleared; flags 3 to 6 stay set, so each shared text is
	 * accepted once per target for as long as this array is in use.
	 */
	public void resetFlag() {
		for (int i = 0; i < 3; i++) {
			flag[i] = false;
		}
	}
}
