/*
 * Starts a drag when one of ten handles is long-pressed: onLongClick maps the view's id to an
 * index 0 to 9 in dragvalue, calls hideText to hide the labels and show the drop areas, then
 * starts a platform drag carrying the pressed view as local state. The constructor keeps the
 * caller's arrays by reference, so hideText changes views that other code also holds.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l05.t01.sc01;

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
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class LongTouchListener implements View.OnLongClickListener {
	public DisposableRelativeLayout msView;
	public RelativeLayout[] relative;
	public ImageView[] image;
	public TextView[] text;
	/**
	 * dragvalue stays 99 until a listed handle is long-pressed; a view with an unlisted id leaves
	 * the previous value in place.
	 */
	public int dragvalue=99, dropDisableIndex[];
	public ViewAnimation viewAnimation = new ViewAnimation();
	public TextView[] dragText;
	public TextView[] dropText;
	public RelativeLayout[] dropRelative;

	public LongTouchListener(DisposableRelativeLayout msView, RelativeLayout[] relativeLayouts,
			TextView[] texts2, TextView[] dragtexts, TextView[] droptexts, RelativeLayout[] dropRelativeLayouts, ImageView[] imageViews) {
		this.msView=msView;
		this.relative=relativeLayouts;
		this.image=imageViews;
		this.text=texts2;
		this.dragText=dragtexts;
		this.dropText=droptexts;
		this.dropRelative=dropRelativeLayouts;

	}

	private static class MyDragShadowBuilder extends View.DragShadowBuilder {
		/**
		 * Static, so each new builder replaces the one drawable that all instances share.
		 */
		public static Drawable shadow;
		public View myView;
		public MyDragShadowBuilder(View v) {
			super(v);
			myView = v;
			shadow = new ColorDrawable(Color.LTGRAY);
		}

		@Override
		public void onProvideShadowMetrics (Point size, Point touch){
			int width = getView().getWidth();
			int height = getView().getHeight();

			shadow.setBounds(0, 0, width, height);

			int[] loc = new int[2];
			// The x of the touch point comes from ViewHelper; y is twice the view height, so for a
			// view 40 px tall the finger sits 80 px below the top of the shadow.
			touch.set(ViewHelper.getLocationAndSetPoint(myView, loc, size, width, height, width, 2), height * 2);
		}
	}

	public void hideText()
	{

		// The loop needs text and dropRelative to hold at least ten entries, or indexing throws;
		// clearAnimation comes first because a parent still draws an INVISIBLE child that has an
		// animation attached.
		for (int i = 0; i < 10; i++) {
			text[i].clearAnimation();
			text[i].setVisibility(View.INVISIBLE);
			dropRelative[i].setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean onLongClick(View view) {
		ClipData data;
		View.DragShadowBuilder shadowBuilder;
		switch(view.getId())
		{
		case R.id.plasMembDrag:
			dragvalue=0;
			hideText();
			// The clip is empty, so the only item-specific data travelling with the drag is the
			// local state, the pressed view, which drop listeners read through
			// DragEvent.getLocalState.
			data = ClipData.newPlainText("", "");
			shadowBuilder = new MyDragShadowBuilder(view);
			view.startDrag(data, shadowBuilder, view, 0);
			break;

		case R.id.nucDrag:
			dragvalue=2;
			hideText();
			data = ClipData.newPlainText("", "");
			shadowBuilder = new MyDragShadowBuilder(view);
			view.startDrag(data, shadowBuilder, view, 0);
			break;


		case R.id.cellWallDrag:
			dragvalue=1;
			hideText();
			data = ClipData.newPlainText("", "");
			shadowBuilder = new MyDragShadowBuilder(view);
			view.startDrag(data, shadowBuilder, view, 0);
			break;

		case R.id.cytodrag:
			dragvalue=3;
			hideText();
			data = ClipData.newPlainText("", "");
			shadowBuilder = new MyDragShadowBuilder(view);
			view.startDrag(data, shadowBuilder, view, 0);
			break;

		case R.id.chlorodrag:
			dragvalue=4;
			hideText();
			data = ClipData.newPlainText("", "");
			shadowBuilder = new MyDragShadowBuilder(view);
			view.startDrag(data, shadowBuilder, view, 0);
			break;


		case R.id.gaulgidrag:
			dragvalue=5;
			hideText();
			data = ClipData.newPlainText("", "");
			shadowBuilder = new MyDragShadowBuilder(view);
			view.startDrag(data, shadowBuilder, view, 0);
			break;

		case R.id.lysodrag:
			dragvalue=6;
			hideText();
			data = ClipData.newPlainText("", "");
			shadowBuilder = new MyDragShadowBuilder(view);
			view.startDrag(data, shadowBuilder, view, 0);
			break;

		case R.id.mytodrag:
			dragvalue=7;
			hideText();
			data = ClipData.newPlainText("", "");
			shadowBuilder = new MyDragShadowBuilder(view);
			view.startDrag(data, shadowBuilder, view, 0);
			break;


		case R.id.vaculdrag:
			dragvalue=8;
			hideText();
			data = ClipData.newPlainText("", "");
			shadowBuilder = new MyDragShadowBuilder(view);
			view.startDrag(data, shadowBuilder, view, 0);
			break;

		case R.id.endodrag:
			hideText();
			dragvalue=9;
			data = ClipData.newPlainText("", "");
			shadowBuilder = new MyDragShadowBuilder(view);
			view.startDrag(data, shadowBuilder, view, 0);
			break;
		}

		// True is returned for any id, so every long-click on a view using this listener is
		// consumed.
		return true;

	}
}
