/*
 * Starts a drag when one of the 17 word views is pressed, recording which word it is and wiring a
 * fresh drop handler onto the four containers. On ACTION_DOWN it maps the touched view's id to
 * that word's text-array index, starts a platform drag with the custom shadow, and stores the
 * index in dragValue[0]. dragValue() then creates a DragListener that shares this object's
 * dragValue and flagVal arrays, so slot counts and Oxygen flags persist across drags. Other touch
 * actions return false.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t02.sc03;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class TouchListener implements View.OnTouchListener{

	public DisposableRelativeLayout msView;
	public RelativeLayout bottomParent;
	public TextView[] text;
	/**
	 * Index 0 is the dragged word; indexes 1 to 4 count the filled air, water, macro and micro
	 * slots. This array is shared by reference with every DragListener.
	 */
	public int[] dragValue={0,0,0,0,0};
	public LinearLayout[] linear;
	public TextView[] air;
	public TextView[] water;
	public TextView[] macro;
	public TextView[] micro;
	/**
	 * Oxygen-placed flags for air and water, shared with each DragListener by reference.
	 */
	public boolean[] flagVal ={false,false};
	public Context context;

	public TextView dropTextInter[];
	public TextView dropTextMixed[];
	public TouchListener(DisposableRelativeLayout msView,TextView[] text,TextView[] air,TextView[] water,TextView[] macro,TextView[] micro,LinearLayout[] linear,RelativeLayout bottomParent,Context mContext) {

		this.msView = msView;
		this.text = text;
		this.bottomParent = bottomParent;
		this.linear=linear;
		this.air=air;
		this.water=water;
		this.macro=macro;
		this.micro=micro;
		}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			
			switch (v.getId()) {
			
			case R.id.molybdenum:{
				
				v.startDrag(ClipData.newPlainText("",""),new MyDragShadowBuilder(v),v,0);	
				dragValue[0]=0;
				
				
				dragValue();
				
			}
				break;
				case R.id.phosphorus:{
					v.startDrag(ClipData.newPlainText("",""),new MyDragShadowBuilder(v),v,0);	
					dragValue[0]=1;
					
					dragValue();
					
				}
				break;
					case R.id.boron:{
						v.startDrag(ClipData.newPlainText("",""),new MyDragShadowBuilder(v),v,0);	
						dragValue[0]=2;
						
						dragValue();
						
					}
					break;
						case R.id.Oxygen:{
							v.startDrag(ClipData.newPlainText("",""),new MyDragShadowBuilder(v),v,0);	
							dragValue[0]=3;
							
							dragValue();
							
						}
						break;
						case R.id.Hydrogen:{
							v.startDrag(ClipData.newPlainText("",""),new MyDragShadowBuilder(v),v,0);	
							dragValue[0]=4;
							
							dragValue();
							
						}
						break;
						case R.id.Manganese:{
							v.startDrag(ClipData.newPlainText("",""),new MyDragShadowBuilder(v),v,0);	
							dragValue[0]=5;
							
							dragValue();
							
						}
						break;
						case R.id.Magnesium:{
							v.startDrag(ClipData.newPlainText("",""),new MyDragShadowBuilder(v),v,0);	
							dragValue[0]=6;
							
							dragValue();
							
						}
						break;
						case R.id.Sulphur:{
							v.startDrag(ClipData.newPlainText("",""),new MyDragShadowBuilder(v),v,0);	
							dragValue[0]=7;
							
							dragValue();
							
						}
						break;
								
						case R.id.Oxygen2:{
							v.startDrag(ClipData.newPlainText("",""),new MyDragShadowBuilder(v),v,0);	
							dragValue[0]=8;
							
							dragValue();
							
						}
						break;
						case R.id.Nitrogen:{
							v.startDrag(ClipData.newPlainText("",""),new MyDragShadowBuilder(v),v,0);	
							dragValue[0]=9;
							
							dragValue();
							
						}
						break;
						case R.id.Chlorine:{
							v.startDrag(ClipData.newPlainText("",""),new MyDragShadowBuilder(v),v,0);	
							dragValue[0]=10;
							
							dragValue();
							
						}
						break;
						case R.id.Zinc:{
							v.startDrag(ClipData.newPlainText("",""),new MyDragShadowBuilder(v),v,0);	
							dragValue[0]=11;
							
							dragValue();
							
						}
						break;
						case R.id.Copper:{
							v.startDrag(ClipData.newPlainText("",""),new MyDragShadowBuilder(v),v,0);	
							dragValue[0]=12;
							
							dragValue();
							
						}
						break;
						case R.id.Potassium:{
							v.startDrag(ClipData.newPlainText("",""),new MyDragShadowBuilder(v),v,0);	
							dragValue[0]=13;
							
							dragValue();
							
						}
						break;
						case R.id.Calcium:{
							v.startDrag(ClipData.newPlainText("",""),new MyDragShadowBuilder(v),v,0);	
							dragValue[0]=14;
							
							dragValue();
							
						}
						break;
						case R.id.Carbon:{
							v.startDrag(ClipData.newPlainText("",""),new MyDragShadowBuilder(v),v,0);	
							dragValue[0]=15;
							
							dragValue();
							
						}
						break;
						case R.id.Iron:{
							v.startDrag(ClipData.newPlainText("",""),new MyDragShadowBuilder(v),v,0);	
							dragValue[0]=16;
							
							dragValue();
							
						}
						break;
			 // Ids with no case, such as the well view, start no drag, yet the press is still
			 // reported as handled.
			 default:
				break;
			}
			
		} else {
			// Returning false for moves and releases leaves those events unconsumed; only the
			// press starts a drag.
			return false;
		}
		return true;
	}
	
	/*
	 * DragShadow Builder to style the view after drag has been started
	 */
	private static class MyDragShadowBuilder extends View.DragShadowBuilder {

		/**
		 * shadow is static and replaced by each new builder, so every instance shares the last
		 * gray drawable created.
		 */
		public static Drawable shadow;
		public View myView;
		public MyDragShadowBuilder(View v) {

			super(v);
			myView = v;
			shadow = new ColorDrawable(Color.GRAY);
		}

		/**
		 * Sizes the drawable to the dragged view. The y touch point at 1.5 times its height puts
		 * the shadow above the finger: with a height of 40 the touch y is 60, so the shadow's
		 * bottom edge sits 20 px above the touch.
		 */
		@Override
		public void onProvideShadowMetrics (Point size, Point touch) {

			int width = getView().getWidth();
			int height = getView().getHeight();			
			shadow.setBounds(0, 0, width, height);
			
			final int[] location = new int[2];
			final int value = ViewHelper.getLocationAndSetPoint(myView, location, size, width, height, width, 2);
			touch.set(value, (int) (height * 1.5));	
		}
	}
/**
 * Builds a new DragListener for each drag and sets that one instance on all four containers, which
 * resets its macro/micro flags but keeps the shared counters.
 */
public void dragValue()	{
	
	final DragListener onLongTouch = new DragListener(msView, text, air, water, macro, micro, linear, bottomParent, dragValue, flagVal, context);
	linear[0].setOnDragListener(onLongTouch);
	linear[1].setOnDragListener(onLongTouch);
	linear[2].setOnDragListener(onLongTouch);
	linear[3].setOnDragListener(onLongTouch);
	
}

}
