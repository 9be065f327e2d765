/*
 * Handles touches on the weight views of a drag-and-drop screen. When a weight is pressed, the
 * listener records the raw screen position, turns the touch point inside the view into a shadow
 * offset and starts a platform drag with MyDragShadowBuilder. The dragged view is passed as local
 * state, so drop handlers can read it. On move it stores the raw position, clamped to windowwidth
 * and windowheight, in x_move and y_move. referenceNum tells the rest of the screen which weight
 * was touched last: 1 to 6 for nyweight1 to nyweight6, and 8 to 10 for stweight2 to stweight4.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc08;

import android.content.ClipData;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class DragWeight implements View.OnTouchListener {

	// Touch Event var
	public float originalX = 0;
	public float originalY = 0;
	/**
	 * Upper bounds for x_move and y_move. They start at 0, so they must be set before drags begin;
	 * with 0 any positive coordinate clamps to 0.
	 */
	public int windowwidth, windowheight;
	public int x_move, y_move;
	/**
	 * Updated for every event on a known weight id, not only on press; views with other ids leave
	 * it unchanged.
	 */
	public int referenceNum = 0;

	public  void dragShadow(MotionEvent event, View view, Point point) {

		
		// Create a new ClipData. This is done to transfer any necessary data
		// about the drag and drop operation. Because this contains no data, it
		// serves
		// essentially as a flag that this is a special kind of drag and drop.
		ClipData data = ClipData.newPlainText("", "");

		// A default shadow builder for the view; the drag below uses
		// MyDragShadowBuilder instead.
		View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
		// The point passed in is used as the touch offset inside the enlarged shadow, and
		// startDrag gets no flags.
		MyDragShadowBuilder newMyDragShadowBuilder = new MyDragShadowBuilder(  
				view, point);  

		// Start the drag. You must pass in the ClipData, the DragShadowBuilder,
		// anything you want for the localState parameter and options containing
		// flags about the drag. Here, we don't use any flags.
		view.startDrag(data, newMyDragShadowBuilder, view, 0);
	}
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		
		// Every weight id below runs the same steps and differs only in the referenceNum it
		// records.
		switch (view.getId()) {
		case R.id.nyweight1:

			referenceNum = 1;
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				originalX = event.getRawX();
				originalY = event.getRawY();
				
				// Converts the raw touch into a point relative to the pressed view; for example, a
				// press 12 px from the left and 8 px from the top gives (12,8), which positions
				// the finger inside the shadow.
				int [] point = ResourceUtil.getRelativeTouchPoint(event, view);
				Point newPoint = new Point(point[0],point[1]);
				dragShadow(event, view, newPoint);
				// Returning true on press claims the gesture once the drag has been started.
				return true;
			case MotionEvent.ACTION_MOVE:

				// The raw coordinates are cast to int and only capped from above; they are never
				// raised to a lower bound.
				x_move = (int) event.getRawX();
				y_move = (int) event.getRawY();
				if (x_move > windowwidth)
					x_move = windowwidth;
				if (y_move > windowheight)
					y_move = windowheight;
				break;
			case MotionEvent.ACTION_UP:

				break;
			default:
				return false;
			}
			// Move, up and any other action on this weight report the event as not consumed.
			return false;

		case R.id.nyweight2:

			referenceNum = 2;
			
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				
				originalX = event.getRawX();
				originalY = event.getRawY();
				
				int [] point = ResourceUtil.getRelativeTouchPoint(event, view);
				Point newPoint = new Point(point[0],point[1]);
				dragShadow(event, view, newPoint);
				
				return true;
			case MotionEvent.ACTION_MOVE:
				
				x_move = (int) event.getRawX();
				y_move = (int) event.getRawY();
				if (x_move > windowwidth)
					x_move = windowwidth;
				if (y_move > windowheight)
					y_move = windowheight;
				
				break;
			case MotionEvent.ACTION_UP:

				break;
			default:
				return false;
			}
			return false;
		case R.id.nyweight3:

			referenceNum = 3;
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:

				originalX = event.getRawX();
				originalY = event.getRawY();
				
				int [] point = ResourceUtil.getRelativeTouchPoint(event, view);
				Point newPoint = new Point(point[0],point[1]);
				dragShadow(event, view, newPoint);
				
				return true;
			case MotionEvent.ACTION_MOVE:
				x_move = (int) event.getRawX();
				y_move = (int) event.getRawY();
				if (x_move > windowwidth)
					x_move = windowwidth;
				if (y_move > windowheight)
					y_move = windowheight;
				break;
			case MotionEvent.ACTION_UP:

				break;
			default:
				return false;
			}
			return false;
		case R.id.nyweight4:

			referenceNum = 4;
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:

				originalX = event.getRawX();
				originalY = event.getRawY();
				
				int [] point = ResourceUtil.getRelativeTouchPoint(event, view);
				Point newPoint = new Point(point[0],point[1]);
				dragShadow(event, view, newPoint);
				
				return true;
			case MotionEvent.ACTION_MOVE:

				x_move = (int) event.getRawX();
				y_move = (int) event.getRawY();
				if (x_move > windowwidth)
					x_move = windowwidth;
				if (y_move > windowheight)
					y_move = windowheight;
				break;
			case MotionEvent.ACTION_UP:

				break;
			default:
				return false;
			}
			return false;
		case R.id.nyweight5:

			referenceNum = 5;
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:

				originalX = event.getRawX();
				originalY = event.getRawY();
				
				int [] point = ResourceUtil.getRelativeTouchPoint(event, view);
				Point newPoint = new Point(point[0],point[1]);
				dragShadow(event, view, newPoint);
				
				return true;
			case MotionEvent.ACTION_MOVE:

				x_move = (int) event.getRawX();
				y_move = (int) event.getRawY();
				if (x_move > windowwidth)
					x_move = windowwidth;
				if (y_move > windowheight)
					y_move = windowheight;
				break;
			case MotionEvent.ACTION_UP:

				break;
			default:
				return false;
			}
			return false;
			
		case R.id.nyweight6:
			referenceNum =6;
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				originalX = event.getRawX();
				originalY = event.getRawY();
				
				int [] point = ResourceUtil.getRelativeTouchPoint(event, view);
				Point newPoint = new Point(point[0],point[1]);
				dragShadow(event, view, newPoint);
				
				return true;
			case MotionEvent.ACTION_MOVE:
				
				x_move = (int) event.getRawX();
				y_move = (int) event.getRawY();
				if (x_move > windowwidth)
					x_move = windowwidth;
				if (y_move > windowheight)
					y_move = windowheight;
				break;
			case MotionEvent.ACTION_UP:
				break;
			default:
				return false;
			}
			return false;
		case R.id.stweight2:
			referenceNum =8;
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				
				originalX = event.getRawX();
				originalY = event.getRawY();
				
				int [] point = ResourceUtil.getRelativeTouchPoint(event, view);
				Point newPoint = new Point(point[0],point[1]);
				dragShadow(event, view, newPoint);
				
				return true;
			case MotionEvent.ACTION_MOVE:
				x_move = (int) event.getRawX();
				y_move = (int) event.getRawY();
				if (x_move > windowwidth)
					x_move = windowwidth;
				// For the stweight ids, a Y past windowheight is capped and the method returns at
				// once, which gives the same false result as the break path.
				if (y_move > windowheight){
					y_move = windowheight;
					return false;
				}
				break;
			case MotionEvent.ACTION_UP:
				break;
			default:
				return false;
			}
			return false;
			
		case R.id.stweight3:
			referenceNum =9;
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			
				originalX = event.getRawX();
				originalY = event.getRawY();
				
				int [] point = ResourceUtil.getRelativeTouchPoint(event, view);
				Point newPoint = new Point(point[0],point[1]);
				dragShadow(event, view, newPoint);
				
				return true;
			case MotionEvent.ACTION_MOVE:
				x_move = (int) event.getRawX();
				y_move = (int) event.getRawY();
				if (x_move > windowwidth)
					x_move = windowwidth;
				if (y_move > windowheight){
					y_move = windowheight;
					return false;
				}
				break;
			case MotionEvent.ACTION_UP:
				break;
			default:
				return false;
			}
			return false;
			
		case R.id.stweight4:
			referenceNum =10;
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:

				originalX = event.getRawX();
				originalY = event.getRawY();
				
				int [] point = ResourceUtil.getRelativeTouchPoint(event, view);
				Point newPoint = new Point(point[0],point[1]);
				dragShadow(event, view, newPoint);
				
				return true;
			case MotionEvent.ACTION_MOVE:
				x_move = (int) event.getRawX();
				y_move = (int) event.getRawY();
				if (x_move > windowwidth)
					x_move = windowwidth;
				if (y_move > windowheight){
					y_move = windowheight;
					return false;
				}
				break;
			case MotionEvent.ACTION_UP:
				break;
			default:
				return false;
			}
			return false;

			
		// An unknown view id falls through to the final return false and leaves every field
		// unchanged.
		default:
			break;
		}

		return false;
	}
	
	
	
	/**
	 * Drag shadow with a canvas four times the view's size whose touch point sits 30 px below the
	 * given offset.
	 */
	public class MyDragShadowBuilder extends View.DragShadowBuilder{  
		  
		public Point _offset;  
		  
		public MyDragShadowBuilder(View v, Point offset){  
		   super(v);  
		   _offset = offset;  
		}  
		  
		@Override
		public void onProvideShadowMetrics(Point size, Point offset)      
		{  
		    final View view = getView();  
		    // For example, a 50x40 view gets a 200x160 shadow canvas.
		    size.set(view.getWidth()*4, view.getHeight()*4);  
		      
		    // With _offset (12,8) the finger is placed at (12,38) in the shadow, so the shadow
		    // appears 30 px higher than with the unshifted offset.
		    offset.set(_offset.x,_offset.y + 30);  
		}  
	}
}
