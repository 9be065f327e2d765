/*
 * Shows a screen where three shapes on a canvas can be selected, dragged and rotated, then checked
 * against a target arrangement. A touch on a shape image records its index in pos and makes it
 * modView. A touch on a rotate icon sets isRotate. A touch on extraArea clears the selection. The
 * shape listeners return false so that MyTouchListenerCanvas, on the parent, goes on to handle the
 * same gesture, using this shared state to move or turn modView. Submit scores the layout through
 * evaluateResponse and shows feedback; Reset asks for confirmation through a dialog unless the
 * shapes already sit at their starting places.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t02.sc11;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawShape;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MyTouchListenerClass;

public class CustomView extends DisposableRelativeLayout {

	public RelativeLayout rootContainer;
	public RelativeLayout canvasLayout, feedbackLayout, ansLayout, layoutShape1, layoutShape2, layoutShape3, extraArea;
	public ImageView imgVwShape1, imgVwShape2, imgVwShape3, rotIcon1, rotIcon2, rotIcon3, imgVwSubmit, homeIcon;
	public TextView txtVwReset, txtVwShowAns, txtVwAns1;
	public LinearLayout shape1, shape2, shape3, feedbackPopup, modView;
	public boolean isRotate, isExtraArea;
	public Context ctx = null;
	public int startX, startY, diffX, endX, endY, diffY, upperDiffX, upperDiffY, centerX, centerY, pos;
	/**
	 * Field initializers run while the view fields are still null, so these arrays start out
	 * holding only nulls. declareParams fills each slot after finding its view, so the arrays must
	 * not be read before it runs.
	 */
	public ImageView[] touchShapes = {imgVwShape1, imgVwShape2, imgVwShape3};
	public LinearLayout[] tangramShapes = {shape1, shape2, shape3};
	public ImageView[] rotIcons = {rotIcon1, rotIcon2, rotIcon3};
	public View[] clickListenerArray = {txtVwReset, imgVwSubmit, txtVwShowAns, homeIcon};
	public int hlColor;
	public CanvasResourceUtil canvasObj;
	public MathsResourceUtil mathUtilObj;
	/**
	 * Four corner points of a square from 1 to 179. declareParams passes them through
	 * returnIntegerArr and then draws them as the black outline inside each of the three shape
	 * layouts.
	 */
	public Integer[][] shapeCoords = {{1,1},{1,179},{179,179},{179,1}};
	public DrawShape boundShape1, boundShape2, boundShape3;
	public DrawShape[] boundShapes = {boundShape1, boundShape2, boundShape3};
	public String mPlayerVoice1;

	public CustomView(Context context) {
		super(context);
		this.ctx = context;
		
		rootContainer = (RelativeLayout) ((LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g08_s01_l03_t02_sc13, null);
		addView(rootContainer);

		ResourceUtil.forceGcAndNotify();
	
		// declareParams must come first: initShapePos reads the arrays it fills, and playAudio
		// below reads the mPlayerVoice1 it sets last.
		declareParams();
		initShapePos();
		ResourceUtil.playAudio(mPlayerVoice1);
		disposeMediaPlayer();
	}

	private void disposeMediaPlayer() {
		// When the screen is destroyed, this listener disposes the layout's resources and then
		// releases the media player started in the constructor.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	
	private void declareParams() {
		canvasObj 		= CanvasResourceUtil.getInstance(ctx);
		mathUtilObj 	= MathsResourceUtil.getInstance();
		canvasLayout 	= (RelativeLayout) findViewById(R.id.canvasLayout);
		feedbackLayout 	= (RelativeLayout) findViewById(R.id.feedbackLayout);
		ansLayout 		= (RelativeLayout) findViewById(R.id.ansLayout);
		feedbackPopup 	= (LinearLayout) findViewById(R.id.feedBackPopup);
		
		shape1		  = (LinearLayout) findViewById(R.id.shape1);
		tangramShapes[0]  = shape1;
		shape2		  = (LinearLayout) findViewById(R.id.shape2);
		tangramShapes[1]  = shape2;
		shape3		  = (LinearLayout) findViewById(R.id.shape3);
		tangramShapes[2]  = shape3;
		
		layoutShape1  = (RelativeLayout) findViewById(R.id.layoutShape1);
		layoutShape2  = (RelativeLayout) findViewById(R.id.layoutShape2);
		layoutShape3  = (RelativeLayout) findViewById(R.id.layoutShape3);
		extraArea 	  = (RelativeLayout) findViewById(R.id.extraArea);
		
		imgVwShape1  = (ImageView) findViewById(R.id.imageViewShape1);
		touchShapes[0]  = imgVwShape1;
		imgVwShape2  = (ImageView) findViewById(R.id.imageViewShape2);
		touchShapes[1]  = imgVwShape2;
		imgVwShape3  = (ImageView) findViewById(R.id.imageViewShape3);
		touchShapes[2]  = imgVwShape3;
		
		rotIcon1	  = (ImageView) findViewById(R.id.rotateIcon1);
		rotIcons[0]	  = rotIcon1;
		rotIcon2	  = (ImageView) findViewById(R.id.rotateIcon2);
		rotIcons[1]	  = rotIcon2;
		rotIcon3	  = (ImageView) findViewById(R.id.rotateIcon3);
		rotIcons[2]	  = rotIcon3;
		
		txtVwReset	  = (TextView) findViewById(R.id.textViewReset);
		clickListenerArray[0] =  txtVwReset;
		imgVwSubmit	  = (ImageView) findViewById(R.id.imageViewSubmit);
		clickListenerArray[1] =  imgVwSubmit;
		txtVwShowAns   = (TextView) findViewById(R.id.textViewShowAns);
		clickListenerArray[2] =  txtVwShowAns;
		homeIcon 	  = (ImageView) findViewById(R.id.imageViewHomeIcon);
		clickListenerArray[3] =  homeIcon;
		
		txtVwAns1	  = (TextView) findViewById(R.id.textViewAns);
		hlColor		  = getResources().getColor(R.color.l03_highlight_color);
		// Drags and rotations are applied by this canvas-level listener, not by the shapes
		// themselves; the shape listeners only choose which view it acts on.
		canvasLayout.setOnTouchListener(new MyTouchListenerCanvas());
		
		mathUtilObj.fillRoundRectStroked(txtVwReset, 0, hlColor, ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));
		mathUtilObj.fillRoundRectStroked(txtVwShowAns, 0, hlColor, ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));
		
		// One click listener handles all four views, choosing the action by view id;
		// feedbackLayout and ansLayout below are sent to the same switch.
		for(int i=0; i<clickListenerArray.length; i++) {
			clickListenerArray[i].setOnClickListener(new MyclickListener());
		}
		// homeIcon and imgVwSubmit take this touch listener in addition to the click listener
		// above.
		homeIcon.setOnTouchListener(new MyTouchListenerClass(ctx, 8, "t2_09_04", "t2_09_03"));
		imgVwSubmit.setOnTouchListener(new MyTouchListenerClass(ctx, 8, "t2_09_07", "t2_09_06"));
		txtVwReset.setOnTouchListener(new ToolsTouchListener());
		txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
		
		for(int i=0; i<touchShapes.length; i++) {
			touchShapes[i].setOnTouchListener(new MyTouchListenerShape());
		}
		
		// The rotate icons fall into the default case of MyTouchListenerShape, which sets isRotate
		// instead of choosing a shape.
		rotIcon1.setOnTouchListener(new MyTouchListenerShape());
		rotIcon2.setOnTouchListener(new MyTouchListenerShape());
		rotIcon3.setOnTouchListener(new MyTouchListenerShape());
		extraArea.setOnTouchListener(new MyTouchListenerShape());
		feedbackLayout.setOnClickListener(new MyclickListener());
		ansLayout.setOnClickListener(new MyclickListener());
		
		shapeCoords = 		mathUtilObj.returnIntegerArr(shapeCoords);
		boundShape1 =		canvasObj.createAndReturnStrokeShape(ctx, layoutShape1, shapeCoords, Color.BLACK, 1);
		boundShapes[0] = 	boundShape1;
		boundShape2 =		canvasObj.createAndReturnStrokeShape(ctx, layoutShape2, shapeCoords, Color.BLACK, 1);
		boundShapes[1] = 	boundShape2;
		boundShape3 =		canvasObj.createAndReturnStrokeShape(ctx, layoutShape3, shapeCoords, Color.BLACK, 1);
		boundShapes[2] = 	boundShape3;
	
		mPlayerVoice1 = "cbse_g08_s01_l03_t02_sc11";  
	}
	
	private void initShapePos() {
		// Shape i starts at x = 160 + 220·i dp (160, 380, 600) and y = 120 dp. checkDefShape tests
		// against these same values, so the two must change together.
		int xPixel =  ResourceUtil.getDpAsPixelX(160);
		for(int i=0; i<tangramShapes.length; i++) {
			tangramShapes[i].setX(xPixel);
			tangramShapes[i].setY(ResourceUtil.getDpAsPixelX(120));
			tangramShapes[i].getChildAt(1).setScaleX(1);
			tangramShapes[i].getChildAt(1).setScaleY(1);
			tangramShapes[i].setRotation(0);
			
			rotIcons[i].setVisibility(VISIBLE);
			boundShapes[i].setVisibility(VISIBLE);
			
			xPixel = xPixel + ResourceUtil.getDpAsPixelX(220);
		}
		
		// resetViews hides the icons and outlines just shown and clears modView, so no shape is
		// selected after a reset.
		resetViews();
		enableDisableVws(true);
		
	}
	
	
	private void resetViews() {
		rotIcon1.setVisibility(INVISIBLE);
		rotIcon2.setVisibility(INVISIBLE);
		rotIcon3.setVisibility(INVISIBLE);
		
		boundShape1.setVisibility(INVISIBLE);
		boundShape2.setVisibility(INVISIBLE);
		boundShape3.setVisibility(INVISIBLE);
		
		// A null modView means nothing is selected; MyTouchListenerCanvas then neither moves nor
		// rotates anything.
		modView = null;
		
	}
	
	
	/**
	 * Clamps the drag so the left edge stays at 48 dp or more, the right edge within 864 dp, the
	 * top at 0 or more and the bottom within 576 dp. diffX and diffY are the touch offsets from
	 * the left and top edges; upperDiffX and upperDiffY are the offsets from the right and bottom
	 * edges.
	 */
	private void restrictMovt() {
		// Example, with one dp taken as one pixel: diffX 20 and endX 50 put the left edge at 30,
		// below 48, so endX becomes 68 and the left edge lands on 48. Both axes use getDpAsPixelX,
		// the Y limit of 576 included.
		if(endX - diffX < ResourceUtil.getDpAsPixelX(48)) {
			endX = ResourceUtil.getDpAsPixelX(48) + diffX; 
		} else if((endX + upperDiffX) > ResourceUtil.getDpAsPixelX(864)) {
			endX = ResourceUtil.getDpAsPixelX(864) - upperDiffX;  
		}
		
		if(endY - diffY < 0) {
			endY = 0 + diffY;  
		} else if((endY + upperDiffY) > ResourceUtil.getDpAsPixelX(576)) {
			endY = ResourceUtil.getDpAsPixelX(576) - upperDiffY;  
		}
	}
	
	
	/**
	 * Confirmation shown by Reset. The positive button puts every shape back at its start; the
	 * negative button only re-enables the views.
	 */
	public void dispDialogBox() {
		AlertDialog.Builder dialogBox = new AlertDialog.Builder(ctx);
		BitmapDrawable errorIcon = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_15_23"));
		dialogBox.setIcon(errorIcon);
		
		ViewHelper.setDialogTitle(ctx, R.string.alert_title, dialogBox);
		ViewHelper.setDialogMessage(ctx, R.string.alert_message, dialogBox);
		dialogBox.setPositiveButton(ctx.getResources().getString(R.string.alert_txtpositive), new DialogInterface.OnClickListener() {
         	   @Override
         	   public void onClick(DialogInterface dialog, int id) {
         		   	initShapePos();
         	   }
        });
		
		dialogBox.setNegativeButton(ctx.getResources().getString(R.string.alert_txtnegative), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				enableDisableVws(true);
			 }
		});
		AlertDialog LoginAlert = dialogBox.create();
		LoginAlert.show();
}
	
	
	/**
	 * Android calls an OnTouchListener only on enabled views, so disabling canvasLayout stops all
	 * dragging and rotation until it is enabled again.
	 */
	private void enableDisableVws(boolean mBool) {
		imgVwSubmit.setEnabled(mBool);
		canvasLayout.setEnabled(mBool);
		layoutShape1.setEnabled(mBool);
		layoutShape2.setEnabled(mBool);
		layoutShape3.setEnabled(mBool);
	}
	
	
	private boolean evaluateResponse() {
		boolean isAns = false;
		// comparingShape1 becomes the leftmost shape and comparingShape2 the rightmost. The
		// comparisons are strict, so on equal X the earlier index keeps the place; if all three
		// share one X, both are shape1 and the middle one works out to shape3.
		LinearLayout comparingShape1 = tangramShapes[0];
		LinearLayout comparingShape2 = tangramShapes[0];
		
		for(int i=1; i<tangramShapes.length; i++) {
			if(tangramShapes[i].getX() < comparingShape1.getX()) {
				comparingShape1 = tangramShapes[i];
			}
			
			if(tangramShapes[i].getX() > comparingShape2.getX()) {
				comparingShape2 = tangramShapes[i];
			}
		}
		
		// the shape that is neither leftmost nor rightmost
		LinearLayout comparingShape3 = shape1;
		
		if(comparingShape1 == shape1) {
			if(comparingShape2 == shape3)
				comparingShape3 = shape2;
			else
				comparingShape3 = shape3;
		} else if(comparingShape1 == shape2) {
			if(comparingShape2 == shape1)
				comparingShape3 = shape3;
			else
				comparingShape3 = shape1;
		} else {
			if(comparingShape2 == shape1)
				comparingShape3 = shape2;
			else
				comparingShape3 = shape1;
		}
		
		// The check passes only if the middle shape is 100–140 dp right of the left one, and the
		// right shape is 100–140 dp right of the middle one. The left shape must also sit 100–150
		// dp lower than the middle one, and the left and right shapes must be within 30 dp of each
		// other vertically. Finally, the middle shape must be turned 175–185° against the left,
		// and the right within 5° of the left. Rotations are compared as raw getRotation values,
		// with no wrap to 0–360.
		isAns = 
				checkRange((comparingShape1.getX()), (comparingShape3.getX()), 100, 140, false)
				&&
				checkRange((comparingShape3.getX()), (comparingShape2.getX()), 100, 140, false)
				&&
				checkRange((comparingShape3.getY()), (comparingShape1.getY()), 100, 150, false)
				&&
				checkRange((comparingShape1.getY()), (comparingShape2.getY()), -30, 30, false)
				&&
				checkRange((comparingShape1.getRotation()), (comparingShape3.getRotation()), 175, 185, true /* rotation */)
				&&
				checkRange((comparingShape1.getRotation()), (comparingShape2.getRotation()), -5, 5, true);
		
		
		return isAns;
	}
	
	
	private boolean checkRange(float value1, float value2, int dpValueLower, int dpValueUpper, boolean isRotation) {
		// positions are compared in dp converted to pixels, rotations in degrees
		boolean isRange = false;
		if(!isRotation) {
			int pixelDpValueLower = ResourceUtil.getDpAsPixelX(dpValueLower);
			int pixelDpValueUpper = ResourceUtil.getDpAsPixelX(dpValueUpper);
			// Both bounds are strict. Example, with one dp taken as one pixel: value1 200 with a
			// range of 100 to 140 accepts value2 only when it is strictly between 300 and 340.
			isRange = 		(value1 + pixelDpValueLower < value2) && (value1 + pixelDpValueUpper > value2);
		} else {
			isRange = 		(value1 + dpValueLower < value2) && (value1 + dpValueUpper > value2) ;
		}
		return isRange;
	}
	

	private boolean checkDefShape() {
		boolean isDefShape = true;
		for(int i=0; i<tangramShapes.length; i++) {
			int assumedXPixel =  ResourceUtil.getDpAsPixelX(160) + ResourceUtil.getDpAsPixelX(220) * i;
			int assumedyPixel =  ResourceUtil.getDpAsPixelX(120);
			
			// Float values are compared exactly, so a shape moved even one pixel and back counts
			// as moved. The first mismatch ends the loop.
			if(!(tangramShapes[i].getX() == assumedXPixel &&  tangramShapes[i].getY() == assumedyPixel && tangramShapes[i].getChildAt(1).getScaleX() == 1 &&  tangramShapes[i].getChildAt(1).getScaleY() == 1 && tangramShapes[i].getRotation() == 0)) {
				isDefShape = false;
				break;
			}
		}
		
		
		return isDefShape;
	}
	
	
	class ToolsTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			if(event.getAction() ==  MotionEvent.ACTION_DOWN) {
				// The stroke thickens to 2 dp while pressed and returns to 1 dp on release.
				// Returning false lets the view's own handling run, so its click listener still
				// fires.
				mathUtilObj.fillRoundRectStroked(view, 0, hlColor,  ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(16));
			} else if(event.getAction() ==  MotionEvent.ACTION_UP) {
				mathUtilObj.fillRoundRectStroked(view, 0, hlColor,  ResourceUtil.getDpAsPixelX(1) , ResourceUtil.getDpAsPixelX(16));
			} else
				return false;
			return false;
		}
	}
	
	
	class MyclickListener implements OnClickListener {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.textViewShowAns:
				// The answer panel scales and fades in, and homeIcon is enabled so it can close
				// the panel again.
				AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 0, 1, 200);
				homeIcon.setEnabled(true);
				break;
			case R.id.imageViewHomeIcon:
				homeIcon.setEnabled(false);
				AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 1, 0, 200);
				break;
			case R.id.textViewReset:
				// The dialog appears only when some shape has left its starting state; otherwise
				// Reset does nothing.
				if(!checkDefShape()) {
					dispDialogBox();
				}
				break;
			case R.id.imageViewSubmit:
				feedbackLayout.setVisibility(VISIBLE);
				AnimResourceUtil.fadeView(feedbackLayout, 0.0f, 1.0f, 300, 0);
				AnimResourceUtil.transFadeView(feedbackPopup, 0.0f, 1.0f, 0, 60, 0, 0, 300, 0, false);
				boolean isAns = evaluateResponse();
								
				String feedbackTxt = (isAns) ? "Well done!" : "That is incorrect. You have not made a trapezium.";
				int feedColor =  (isAns) ? getResources().getColor(R.color.l03_feedbackbg_correct) : getResources().getColor(R.color.l03_feedbackbg_incorrect);
				
				if(isAns) {
					findViewById(R.id.textViewFeedBackHint).setVisibility(INVISIBLE);
					// On a correct answer, the hint is hidden and feedbackLayout is disabled, so
					// its click no longer dismisses the feedback and the shapes stay locked.
					feedbackLayout.setEnabled(false);
				}
				
				txtVwAns1.setBackgroundColor(feedColor);
				txtVwAns1.setText(feedbackTxt);
				
				// Editing is locked while feedback shows; the feedbackLayout case below unlocks
				// it.
				enableDisableVws(false);
				
				for(int i=0; i<boundShapes.length; i++) {
					rotIcons[i].setVisibility(INVISIBLE);
					boundShapes[i].setVisibility(INVISIBLE);
				}
				
				break;
			case R.id.feedbackLayout:
				AnimResourceUtil.fadeView(feedbackLayout, 1.0f, 0.0f, 300, 0);
				AnimResourceUtil.transFadeView(feedbackPopup, 1.0f, 0.0f, 0, 0, 0, 60, 200, 0, false);
				enableDisableVws(true);
				break;
			}
		}
	}

	class MyTouchListenerShape implements View.OnTouchListener {

		@Override
		public boolean onTouch(View view, MotionEvent event) {

			switch (view.getId()) {
			case R.id.imageViewShape1:
				// pos holds its old value on any other view, so a rotate-icon touch turns the
				// shape already in modView, not necessarily the icon's own shape.
				pos = 0;
				break;
			case R.id.imageViewShape2:
				pos = 1;
				break;
			case R.id.imageViewShape3:
				pos = 2;
				break;
			case R.id.extraArea:
				isExtraArea = true;
				pos = -1;
				break;
			default:
				isRotate = true;
				isExtraArea = false;
				break;
			}
			
			// Selection happens only for a shape image: extraArea sets pos to -1, and a rotate
			// icon sets isRotate. isRotate stays set until the canvas receives ACTION_UP.
			if (pos != -1 && !isRotate) {
				isExtraArea = false;
				resetViews();
				modView = tangramShapes[pos];
				rotIcons[pos].setVisibility(VISIBLE);
				boundShapes[pos].setVisibility(VISIBLE);
			}
			return false;
		}
	}

	class MyTouchListenerCanvas implements OnTouchListener {

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:
				startX = (int) (event.getX());
				startY = (int) (event.getY());

				if (isExtraArea)
					resetViews();

				if (isRotate) {
					// The rotation pivot is the centre of the selected shape, taken once when the
					// touch starts.
					centerX = (int) (modView.getX() + modView.getWidth() / 2);
					centerY = (int) (modView.getY() + modView.getHeight() / 2);
				}

				if (modView != null) {
					// Removing and re-adding modView moves it to the end of the child list, so it
					// draws on top of the other shapes. extraArea is then re-added after it so
					// that extraArea stays above.
					canvasLayout.removeView(modView);
					canvasLayout.removeView(extraArea);
					canvasLayout.addView(modView);
					canvasLayout.addView(extraArea);
					// These distances from the touch point to all four edges let restrictMovt
					// clamp the whole shape, not just the finger position.
					diffX = (int) (startX - modView.getX());
					upperDiffX = (int) ((modView.getX() + modView.getWidth()) - startX);
					diffY = (int) (startY - modView.getY());
					upperDiffY = (int) ((modView.getY() + modView.getHeight()) - startY);
				}

				break;
			case MotionEvent.ACTION_UP:
				isRotate = false;
				break;

			case MotionEvent.ACTION_MOVE:
				endX = (int) event.getX();
				endY = (int) event.getY();
				if (modView != null) {
					if (isRotate) {

						double angle;

						angle = (int) (Math.toDegrees(Math
								.atan2(endY - centerY, endX - centerX)));
						// The angle is cut to a multiple of 5 toward zero, because % keeps the
						// sign, then offset by 90. Examples: 47 gives 45 + 90 = 135; −47 gives −45
						// + 90 = 45; a touch straight below the centre gives atan2 = 90, so the
						// rotation is 180.
						angle = (angle - (angle % 5)) + 90;
						modView.setRotation((float) angle);

					} else {
						restrictMovt();
						modView.setX(endX - diffX);
						modView.setY(endY - diffY);

					}
				}
				break;
			}

			// Returning true keeps the rest of the gesture, MOVE and UP included, coming to this
			// listener.
			return true;
		}
	}

}
