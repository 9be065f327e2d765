/*
 * Starts a drag when a finger goes down on one of eight known views: four drag texts and four
 * image layouts. Each drag gets a gray shadow, and the listener records which item moved in the
 * public int arrays. After each recognized touch, dragValue() attaches one new DragListener to all
 * eight relative layouts. The arrays themselves are shared with that listener, so it reads the
 * same storage this class writes.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t02.sc05;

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

public class TouchListener implements View.OnTouchListener{
	/**
	 * Slot 0 holds which drag text (0–3) is moving. Slot 1 holds the kind of drag: 0 for text, 1
	 * for image.
	 */
	public int[] dragValue = {-1,-1};
	/**
	 * Slot 0 holds which image layout (0–3) is moving. A text drag leaves it at its last value,
	 * just as an image drag leaves dragValue[0] untouched.
	 */
	public int[] dragValueImage = {0,0};
	public RelativeLayout[] relative;
	public Context context;
	public TextView[] text;
	public TextView[] dropTextInter, dropTextMixed;
	public ImageView[] image;
	public LinearLayout bottomLay;
	public DisposableRelativeLayout msView;
	public RelativeLayout dragView;
	public TouchListener(final DisposableRelativeLayout msView, TextView[] text, final LinearLayout bottomLay, RelativeLayout[] relative, ImageView[] image, Context context) {
		this.context = context;
		this.msView = msView;
		this.text = text;
		this.image = image;
		this.bottomLay = bottomLay;
		this.relative = relative;
	}
	/**
	 * Attaches a single new DragListener to relative[0] through relative[7], so relative needs at
	 * least eight entries. dragView is passed as it stands at this call, which is why the image
	 * cases assign it first. Text cases pass whatever the last image drag left, or null if there
	 * was none.
	 */
	public void dragValue(){
		DragListener dragListener = new DragListener(msView, text, bottomLay, relative, dragValue, image, dragValueImage, dragView, context);
		relative[4].setOnDragListener(dragListener);
		relative[5].setOnDragListener(dragListener);
		relative[6].setOnDragListener(dragListener);
		relative[7].setOnDragListener(dragListener);
		relative[0].setOnDragListener(dragListener);
		relative[1].setOnDragListener(dragListener);
		relative[2].setOnDragListener(dragListener);
		relative[3].setOnDragListener(dragListener);
	}
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int action = event.getAction();
		// Every action other than finger-down returns false. A down on any view, even an unlisted
		// id, returns true.
		if(action == MotionEvent.ACTION_DOWN)
		{
			switch (view.getId())
			{
			case R.id.dragText1:
				// The clip carries an empty label and text. The dragged view itself goes as the
				// local state, which drag events return from getLocalState().
				ClipData clipData = ClipData.newPlainText("", "");
				MyDragShadowBuilder myDragShadowBuilder = new MyDragShadowBuilder(view);
				view.startDrag(clipData, myDragShadowBuilder, view, 0);
				dragValue[0] = 0;
				dragValue[1] = 0;
				dragValue();
				break;
				
			case R.id.dragText2:
				ClipData clipData1 = ClipData.newPlainText("", "");
				MyDragShadowBuilder myDragShadowBuilder1 = new MyDragShadowBuilder(view);
				view.startDrag(clipData1, myDragShadowBuilder1, view, 0);
				dragValue[0] = 1;
				dragValue[1] = 0;
				dragValue();
				break;
				
			case R.id.dragText3:
				ClipData clipData2 = ClipData.newPlainText("", "");
				MyDragShadowBuilder myDragShadowBuilder2 = new MyDragShadowBuilder(view);
				view.startDrag(clipData2, myDragShadowBuilder2, view, 0);
				dragValue[0] = 2;
				dragValue[1] = 0;
				dragValue();
				break;
				
			case R.id.dragText4:
				ClipData clipData3 = ClipData.newPlainText("", "");
				MyDragShadowBuilder myDragShadowBuilder3 = new MyDragShadowBuilder(view);
				view.startDrag(clipData3, myDragShadowBuilder3, view, 0);
				dragValue[0] = 3;
				dragValue[1] = 0;
				dragValue();
				break;
				
			// Image layouts 1–4 map to indices 0–3 and to relative[4]–relative[7]. For example,
			// imageLay3Outer gives dragValueImage[0]=2 and dragView=relative[6].
			case R.id.imageLay1Outer:
				ClipData clipData4 = ClipData.newPlainText("", "");
				MyDragShadowBuilder myDragShadowBuilder4 = new MyDragShadowBuilder(view);
				view.startDrag(clipData4, myDragShadowBuilder4, view, 0);
				dragValueImage[0] = 0;
				dragValue[1] = 1;
				dragView = relative[4];
				dragValue();
				break;
				
			case R.id.imageLay2Outer:
				ClipData clipData5 = ClipData.newPlainText("", "");
				MyDragShadowBuilder myDragShadowBuilder5 = new MyDragShadowBuilder(view);
				view.startDrag(clipData5, myDragShadowBuilder5, view, 0);
				dragValueImage[0] = 1;
				dragValue[1] = 1;
				dragView = relative[5];
				dragValue();
				break;
				
			case R.id.imageLay3Outer:
				ClipData clipData6 = ClipData.newPlainText("", "");
				MyDragShadowBuilder myDragShadowBuilder6 = new MyDragShadowBuilder(view);
				view.startDrag(clipData6, myDragShadowBuilder6, view, 0);
				dragValueImage[0] = 2;
				dragView = relative[6];
				dragValue[1] = 1;
				dragValue();
				break;
				
			case R.id.imageLay4Outer:
				ClipData clipData7 = ClipData.newPlainText("", "");
				MyDragShadowBuilder myDragShadowBuilder7 = new MyDragShadowBuilder(view);
				view.startDrag(clipData7, myDragShadowBuilder7, view, 0);
				dragValueImage[0] = 3;
				dragView = relative[7];
				dragValue[1] = 1;
				dragValue();
				break;
				
			default:
				break;
			} return true;
		}else
			return false;
	}
	/**
	 * Sizes the drag shadow to the touched view and places the touch point below it.
	 */
	private static class MyDragShadowBuilder extends View.DragShadowBuilder {
		public View myView;
		/**
		 * Static, so all builders share one drawable, which each construction replaces.
		 */
		public static Drawable shadow;

		public MyDragShadowBuilder(View v) {
			super(v);
			myView = v;
			shadow = new ColorDrawable(Color.LTGRAY);
		}

		@Override
		public void onProvideShadowMetrics(Point size, Point touch) {
			int width = getView().getWidth();
			int height = getView().getHeight();

			shadow.setBounds(0, 0, width, height);

			int[] location = new int[2];
			int touchinitial = ViewHelper.getLocationAndSetPoint(myView, 
					location, size, width, height, width, 2);
			// Touch y is 1.1 times the view height, so the finger sits below the shadow's bottom
			// edge. For example, a 200-px view gives touch y 220, and the shadow appears above the
			// finger. Touch x comes from the helper's result.
			touch.set(touchinitial, (int)(height*1.1));

		}
	}
}
