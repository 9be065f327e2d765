/*
 * Starts drags for twenty answer labels and sets up a fresh drop handler for each one. A long
 * press starts a platform drag with a custom shadow and records the label's index in dragValue. It
 * then builds a DragListener1 that captures that index and clears the per-drop match flags. The
 * indexVal counters and the flags array are created once here and passed by reference to every
 * handler, so column slots and once-only traits carry over between drags.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc19;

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

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class LongTouchListener1 implements View.OnLongClickListener {
	/**
	 * 99 is only a starting value. onLongClick overwrites it before any drop handler is built from
	 * it.
	 */
	public int dragValue = 99;
	public LinearLayout[] dropRelative;
	public TextView[] dropTextEchinodermata;
	public TextView[] dropTextProtochordata;
	public TextView[] dropTextVertebrata;
	public TextView[] dragText;
	/**
	 * Holds the next-slot counters for the three columns plus a fourth entry. Each DragListener1
	 * changes them in place.
	 */
	public int[] indexVal = {0,0,0,0};

	public View myView;
	public Context mContext;

	public DisposableRelativeLayout msView;
	public RelativeLayout scrollBottom;

	/**
	 * Entries 0 to 2 are reset on each long press. Entries 3 to 9 record shared traits already
	 * accepted and are kept for the life of this listener.
	 */
	public boolean[] flag = { false, false, false, false, false, false, false,
			false, false, false };

	public LongTouchListener1(DisposableRelativeLayout msView, TextView[] text,
			TextView[] dropTextEchinodermata,
			TextView[] dropTextProtochordata, TextView[] dropTextVertebrata,
			LinearLayout[] dropRelative, RelativeLayout scrollBottom,
			Context mContext) {
		this.mContext = mContext;
		this.msView = msView;
		this.dropTextEchinodermata = dropTextEchinodermata;
		this.dropTextProtochordata = dropTextProtochordata;
		this.dropTextVertebrata = dropTextVertebrata;
		this.dragText = text;
		this.scrollBottom = scrollBottom;
		this.dropRelative = dropRelative;
	}

	// called when textView is long clicked
	public void dragValue() {

		// Each new handler captures the current dragValue. Its constructor already registers
		// itself on the three columns, so the calls below set the same instance again.
		DragListener1 dragList = new DragListener1(msView, dragText,
				dropTextEchinodermata,dropTextProtochordata,dropTextVertebrata, dropRelative, dragValue,indexVal, scrollBottom,
				flag, mContext);
		dropRelative[0].setOnDragListener(dragList);
		dropRelative[1].setOnDragListener(dragList);
		dropRelative[2].setOnDragListener(dragList);
	};

	@Override
	public boolean onLongClick(View v) {
		// Each label id maps to its position in dragText: text1 to 0, and so on through text20 to
		// 19. The order inside each case matters: dragValue must be set before dragValue() builds
		// the handler, and resetFlag runs last so the coming drop starts with cleared match flags.
		switch (v.getId()) {
		case R.id.text1:
			// The clip is empty plain text. The drop handler identifies the label through
			// dragValue, not through the clip.
			v.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(
					v), v, 0);
			dragValue = 0;
			dragValue();
			resetFlag();
			break;

		case R.id.text2:
			v.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(
					v), v, 1);
			dragValue = 1;
			dragValue();
			resetFlag();
			String s1 = "dragValue11 "+dragValue;
			return true;

		case R.id.text3:
			v.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(
					v), v, 2);
			dragValue = 2;
			dragValue();
			resetFlag();
			break;

		case R.id.text4:
			v.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(
					v), v, 3);
			dragValue = 3;
			dragValue();
			resetFlag();
			break;

		case R.id.text5:
			v.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(
					v), v, 4);
			dragValue = 4;
			dragValue();
			resetFlag();
			break;

		case R.id.text6:
			v.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(
					v), v, 5);
			dragValue = 5;
			dragValue();
			resetFlag();
			break;

		case R.id.text7:
			v.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(
					v), v, 6);
			dragValue = 6;
			dragValue();
			resetFlag();
			break;

		case R.id.text8:
			v.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(
					v), v, 7);
			dragValue = 7;
			dragValue();
			resetFlag();
			break;

		case R.id.text9:
			v.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(
					v), v, 8);
			dragValue = 8;
			dragValue();
			resetFlag();
			break;

		case R.id.text10:
			v.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(
					v), v, 9);
			dragValue = 9;
			dragValue();
			resetFlag();
			break;

		case R.id.text11:
			v.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(
					v), v, 10);
			dragValue = 10;
			dragValue();
			resetFlag();
			break;

		case R.id.text12:
			v.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(
					v), v, 11);
			dragValue = 11;
			dragValue();
			resetFlag();
			break;

		case R.id.text13:
			v.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(
					v), v, 12);
			dragValue = 12;
			dragValue();
			resetFlag();
			break;

		case R.id.text14:
			v.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(
					v), v, 12);
			dragValue = 13;
			dragValue();
			resetFlag();
			break;

		case R.id.text15:
			v.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(
					v), v, 12);
			dragValue = 14;
			dragValue();
			resetFlag();
			break;

		case R.id.text16:
			v.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(
					v), v, 12);
			dragValue = 15;
			dragValue();
			resetFlag();
			break;

		case R.id.text17:
			v.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(
					v), v, 12);
			dragValue = 16;
			dragValue();
			resetFlag();
			break;

		case R.id.text18:
			v.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(
					v), v, 12);
			dragValue = 17;
			dragValue();
			resetFlag();
			break;

		case R.id.text19:
			v.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(
					v), v, 12);
			dragValue = 18;
			dragValue();
			resetFlag();
			break;

		case R.id.text20:
			v.startDrag(ClipData.newPlainText("", ""), new MyDragShadowBuilder(
					v), v, 12);
			dragValue = 19;
			dragValue();
			resetFlag();
			break;

		}
		return true;
	}

	/**
	 * Supplies the drag shadow's size and touch point. Drawing is left to the base class, which
	 * draws the view the builder was built with.
	 */
	private static class MyDragShadowBuilder extends
			View.DragShadowBuilder {

		// The drag shadow image, defined as a drawable thing
		public static Drawable shadow;
		public View myView;

		// Defines the constructor for myDragShadowBuilder
		public MyDragShadowBuilder(View v) {

			super(v);

			// Store the View parameter passed to myDragShadowBuilder.
			myView = v;

			shadow = new ColorDrawable(Color.LTGRAY);
		}

		// Defines a callback that sends the drag shadow dimensions and touch
		// point back to the
		// system.
		@Override
		public void onProvideShadowMetrics(Point size, Point touch) {
			int width, height;

			// The shadow size is taken from the dragged view's laid-out width and height.
			width = getView().getWidth();

			height = getView().getHeight();

			shadow.setBounds(0, 0, width, height);
			int[] touchIndex = new int[2];
			// Touch point is placed at twice the view's height
			touch.set(ViewHelper.getLocationAndSetPoint(myView, touchIndex, size,
					width, height, width, 2), height * 2);
		}
	}

	/**
	 * Clears only the three per-drop match flags at indices 0 to 2. The shared-trait flags at 3 to
	 * 9 stay set, so an accepted shared trait remains blocked for its column.
	 */
	public void resetFlag() {
		for (int i = 0; i <= 2; i++)
			flag[i] = false;
	}
}
