/*
 * An interactive screen in which the learner selects a shape, drags it across a canvas, flips it
 * horizontally or vertically and submits, getting feedback in a popup. Touching the shape image
 * sets the shared isTouched flag and shows a bounding outline, and touching extraArea clears both.
 * The drag, flip and move steps act only while the flag is set. The canvas listener stores touch
 * offsets on press, clamps and moves the shape on drag, and snaps it into place on release. The
 * submit step counts as correct only when the shape lies in a target window, is flipped vertically
 * and is not flipped horizontally.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t02.sc14;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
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

	public Context ctx = null;
	public RelativeLayout rootContainer;

	public CanvasResourceUtil canvasObj;
	public MathsResourceUtil mathUtilObj;
	
	public RelativeLayout canvasLayout, feedbackLayout, ansLayout, modView,
	extraArea;
	public RelativeLayout layoutHFlip, layoutVFlip;
	public LinearLayout feedbackPopup;
	public ImageView homeIcon, imgVwSubmit;
	public TextView txtVwReset, txtVwShowAns, txtVwAns1;
	public ImageView imgVwModShape, imgVwModImg;	
	public DrawShape boundShape;
	
	public String mPlayerVoice1;
	
	public boolean isTouched;
	public int startX, startY, endX, endY;
	public int diffX, diffY, upperDiffX, upperDiffY;
	
	public View[] clickListenerArray;
	public int hlColor;
	
	/**
	 * Four corner points for the bounding outline; declareParams replaces this array with the
	 * result of mathUtilObj.returnIntegerArr before it builds the outline.
	 */
	public Integer[][] shapeCoords = {
			{1,1},
			{1,189},
			{189,189},
			{189,1}
	};	

	/**
	 * The order matters: findViewById searches this view's children, so the layout must be added
	 * first. initShapePos uses boundShape, which declareParams creates. playAudio reads
	 * mPlayerVoice1, which declareParams assigns last.
	 */
	public CustomView(Context context) {
		super(context);
		ctx = context;
		LayoutInflater inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s01_l03_t02_sc14, null);
		addView(rootContainer);

		ResourceUtil.forceGcAndNotify();
		
		declareParams();
		initShapePos();
		
		ResourceUtil.playAudio(mPlayerVoice1);	
		disposeMediaPlayer();
		
	}

	@SuppressWarnings("deprecation")
	private void declareParams() {

		canvasObj = CanvasResourceUtil.getInstance(ctx);
		mathUtilObj = MathsResourceUtil.getInstance();
		
		canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
		feedbackLayout = (RelativeLayout) findViewById(R.id.feedbackLayout);
		ansLayout = (RelativeLayout) findViewById(R.id.ansLayout);
		modView = (RelativeLayout) findViewById(R.id.modLayout);
		extraArea = (RelativeLayout) findViewById(R.id.extraArea);
		
		feedbackPopup = (LinearLayout) findViewById(R.id.feedBackPopup);
		
		imgVwModShape = (ImageView) findViewById(R.id.imageViewModShape);
		imgVwModImg = (ImageView) findViewById(R.id.imageViewModImg);	
		
		// Each element both assigns its field and collects the view, so that the loop below can
		// give each one a MyclickListener.
		clickListenerArray = new View[] {
				layoutHFlip = (RelativeLayout) findViewById(R.id.flipHToolLayout),
				layoutVFlip = (RelativeLayout) findViewById(R.id.flipVToolLayout),			
				txtVwReset = (TextView) findViewById(R.id.textViewReset),
				imgVwSubmit = (ImageView) findViewById(R.id.imageViewSubmit),
				txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns),
				homeIcon = (ImageView) findViewById(R.id.imageViewHomeIcon)
		};	
		
		txtVwAns1 = (TextView) findViewById(R.id.textViewAns);
		
		int toolColor = ctx.getResources().getColor(R.color.l03_toolbar_color);
		hlColor = ctx.getResources().getColor(R.color.l03_highlight_color);
		
		// One listener class serves both views and tells them apart by id.
		imgVwModShape.setOnTouchListener(new MyTouchListenerShape());
		extraArea.setOnTouchListener(new MyTouchListenerShape());
		
		canvasLayout.setOnTouchListener(new MyTouchListenerCanvas());	
		
		feedbackLayout.setOnClickListener(new MyclickListener());
			
		mathUtilObj.fillRoundRectStroked(txtVwReset, 0, hlColor, ResourceUtil.getDpAsPixelX(1), 
				ResourceUtil.getDpAsPixelX(16));	
		mathUtilObj.fillRoundRectStroked(txtVwShowAns, 0, hlColor, ResourceUtil.getDpAsPixelX(1), 
				ResourceUtil.getDpAsPixelX(16));
		
		layoutHFlip.setOnTouchListener(new MyTouchListenerClass(3, hlColor, toolColor));
		layoutVFlip.setOnTouchListener(new MyTouchListenerClass(3, hlColor, toolColor));		
		homeIcon.setOnTouchListener(new MyTouchListenerClass(ctx, 8, "t2_09_04", "t2_09_03"));		
		imgVwSubmit.setOnTouchListener(new MyTouchListenerClass(ctx, 8, "t2_09_07", "t2_09_06"));
		txtVwReset.setOnTouchListener(new ToolsTouchListener());
		txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
		
		// The converted coordinates replace the field, so the outline is built from them and not
		// from the literal values.
		shapeCoords = mathUtilObj.returnIntegerArr(shapeCoords);
		boundShape = canvasObj.createAndReturnStrokeShape(ctx, modView,
				shapeCoords, Color.BLACK, 1);
		// The outline stays hidden until the shape image is touched.
		boundShape.setVisibility(View.INVISIBLE);
		
		int i = 0;
		while (i < clickListenerArray.length) {
			clickListenerArray[i].setOnClickListener(new MyclickListener());
			i++;
		}
		
		mPlayerVoice1 = "cbse_g08_s01_l03_t02_sc12";
	}	
	
	private void disposeMediaPlayer() {

		// When the screen is destroyed, the callback disposes the views and then releases the
		// media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {

				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}

		});
	}
	
	/**
	 * This toggles the drag, flip and submit views while feedback is shown. Reset, show-answer and
	 * home are left out, so they stay usable.
	 */
	private void enableDisableVws(boolean bool) {
		
		layoutHFlip.setEnabled(bool);
		layoutVFlip.setEnabled(bool);
		imgVwSubmit.setEnabled(bool);
		canvasLayout.setEnabled(bool);
		imgVwModShape.setEnabled(bool);
	}
	
	/**
	 * This is true when modView's top-left corner is at least 90 dp but under 120 dp across, and
	 * at least 185 dp but under 210 dp down. Both axes are converted with getDpAsPixelX. For
	 * example, the snap point of 100 dp by 194 dp passes.
	 */
	private boolean evaluatePos() {
		
		return ((modView.getX() >= ResourceUtil.getDpAsPixelX(90)
				&& modView.getX() < ResourceUtil.getDpAsPixelX(120)) && 
				(modView.getY() >= ResourceUtil.getDpAsPixelX(185)
				&& modView.getY() < ResourceUtil.getDpAsPixelX(210)));
	}
	
	/**
	 * This uses exact float equality with the values that initShapePos sets, so any move or flip
	 * makes it false.
	 */
	private boolean checkDefShape() {

		return (modView.getX() == ResourceUtil.getDpAsPixelX(452)) &&
				(modView.getY() == ResourceUtil.getDpAsPixelX(190)) &&
				(modView.getScaleX() == 1) && (modView.getScaleY() == 1);
	}
	
	/**
	 * This restores the start state, including image t1_01_08, which selecting the shape swaps for
	 * t1_01_01.
	 */
	private void initShapePos() {
		
		boundShape.setVisibility(View.INVISIBLE);
		modView.setX(ResourceUtil.getDpAsPixelX(452));
		modView.setY(ResourceUtil.getDpAsPixelX(190));
		modView.setScaleX(1);
		modView.setScaleY(1);
		imgVwModImg.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_01_08"));
	}
	
	// Keeps the dragged shape inside the canvas bounds
	private void restrictMovt() {

		// diffX is the distance from the shape's left edge to the touch, and upperDiffX is the
		// distance from the touch to its right edge. Suppose 48 dp maps to 96 px and diffX is 20.
		// Then endX 100 gives a left edge of 80, which is under 96, so endX becomes 116 and the
		// edge becomes 96.
		if ((endX - diffX) < ResourceUtil.getDpAsPixelX(48))
			endX = ResourceUtil.getDpAsPixelX(48) + diffX;
		else if ((endX + upperDiffX) > ResourceUtil.getDpAsPixelX(816))
			endX = ResourceUtil.getDpAsPixelX(816) - upperDiffX;
		// The vertical limits also go through getDpAsPixelX and keep the top edge at 48 dp or more
		// and the bottom edge at 480 dp or less.
		if ((endY - diffY) < ResourceUtil.getDpAsPixelX(48))
			endY = ResourceUtil.getDpAsPixelX(48) + diffY;
		else if ((endY + upperDiffY) > ResourceUtil.getDpAsPixelX(480))
			endY = ResourceUtil.getDpAsPixelX(480) - upperDiffY;
	}
	
	class MyclickListener implements android.view.View.OnClickListener {

		@SuppressWarnings("deprecation")
		@Override
		public void onClick(View v) {
			
			switch (v.getId()) {
			
			case R.id.textViewReset:			
				// The confirmation dialog appears only if the shape has moved or been flipped
				// since its default state.
				if (!checkDefShape())
				dispDialogBox();
				break;
			case R.id.textViewShowAns:			
				AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 
						0, 1, 200);
				// This re-enables home so that the answer panel can be closed; the home case
				// disables it again.
				homeIcon.setEnabled(true);	
				break;
			case R.id.flipHToolLayout:
				// A flip acts only while the shape is selected. Any scale other than -1 becomes
				// -1, and -1 becomes 1.
				if (isTouched)
					modView.setScaleX((modView.getScaleX() == -1) ? 1 : -1);		
				break;
			case R.id.flipVToolLayout:
				if (isTouched)
					modView.setScaleY((modView.getScaleY() == -1) ? 1 : -1);		
				break;
			case R.id.imageViewSubmit:
				feedbackLayout.setVisibility(View.VISIBLE);
				AnimResourceUtil.fadeView(feedbackLayout, 0f, 1f, 300, 0);
				
				AnimResourceUtil.transFadeView(feedbackPopup, 0f, 1f, 0, 60, 0, 0, 
						300, 0, false);
				
				int val;								
				
				// The answer is correct only with the position inside the evaluatePos window,
				// scaleY at -1 and scaleX at 1.
				if (evaluatePos() && modView.getScaleY() == -1 && modView.getScaleX() == 1)
					val = 1;
				else 
					val = 0;
				
				String ansStr = (val == 1) ? "Well done!" : "That is incorrect. You have not made a trapezium.";
				int ansColor = (val == 1) ? getResources().getColor(R.color.l03_feedbackbg_correct)
						: getResources().getColor(R.color.l03_feedbackbg_incorrect);
				
				// On a correct answer the hint is hidden and feedbackLayout is disabled. A
				// disabled view does not fire its click, so the feedback stays up and the tools
				// stay locked.
				if (val == 1) {
					findViewById(R.id.textViewFeedBackHint).setVisibility(View.INVISIBLE);
					feedbackLayout.setEnabled(false);					
				}
				
				txtVwAns1.setBackgroundColor(ansColor);
				txtVwAns1.setText(ansStr);
				
				// The tools stay locked until the feedback is dismissed by its click case.
				enableDisableVws(false);
				boundShape.setVisibility(View.INVISIBLE);
				break;
			// Tapping the feedback fades it out and unlocks the tools that submit locked.
			case R.id.feedbackLayout:
				AnimResourceUtil.fadeView(feedbackLayout, 1f, 0f, 300, 0);
				
				AnimResourceUtil.transFadeView(feedbackPopup, 1f, 0f, 0, 0, 
						0, 60, 200, 0, false);	
				
				enableDisableVws(true);
				break;
			case R.id.imageViewHomeIcon:				
				homeIcon.setEnabled(false);					
				AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 
						1, 0, 200);
				break;
			}
		}
	};
	
	/**
	 * This handles selection only and always returns false, so the event is not consumed here.
	 */
	class MyTouchListenerShape implements android.view.View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			switch (v.getId()) {
			
			case R.id.imageViewModShape:
				isTouched = true;
				boundShape.setVisibility(View.VISIBLE);
				imgVwModImg.setImageBitmap(ResourceUtil
						.getPngBitmap("t1_01_01"));
				break;
			case R.id.extraArea:
				isTouched = false;
				boundShape.setVisibility(View.INVISIBLE);
				break;
			}

			return false;
		}
		
	}
	
	class MyTouchListenerCanvas implements android.view.View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			// On press, the offsets are taken only while the shape is selected. The drag case
			// reuses them, so a drag without a prior selected press would use stale offsets.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startX = (int) event.getX();
				startY = (int) event.getY();
				if (isTouched) {
					diffX = (int) (startX - modView.getX());
					diffY = (int) (startY - modView.getY());
					
					upperDiffX = (int) (modView.getX() + modView.getWidth() - startX);
					upperDiffY = (int) (modView.getY() + modView.getHeight() - startY);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				endX = (int) event.getX();
				endY = (int) event.getY();
				if (isTouched) {
				// endX and endY are clamped before use, so the shape's edges stay within the
				// limits.
				restrictMovt();
					modView.setX(endX - diffX);
					modView.setY(endY - diffY);
				}
				break;
			// A release inside the target window snaps the shape to 100 dp by 194 dp, which is
			// itself inside the window. The release case does not check isTouched.
			case MotionEvent.ACTION_UP:
				if (evaluatePos()) {
					modView.setX(ResourceUtil.getDpAsPixelX(100));
					modView.setY(ResourceUtil.getDpAsPixelX(194));
				}
				break;
			}

			// Returning true consumes the press, so this listener keeps getting the move and
			// release events.
			return true;
		}

	}	
	
	/**
	 * Pressing thickens the stroke from 1 dp to 2 dp, and releasing restores it. Every path
	 * returns false, so the click listener still runs.
	 */
	class ToolsTouchListener implements android.view.View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			switch (event.getAction()) {
			
			case MotionEvent.ACTION_DOWN:
				mathUtilObj.fillRoundRectStroked(v, 0, hlColor, 
						ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(16));	
				break;
			case MotionEvent.ACTION_UP:
				mathUtilObj.fillRoundRectStroked(v, 0, hlColor, 
						ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));	
				break;
			default:
				return false;			
			}
			
			return false;
		}
		
	}
	
	/**
	 * The positive button resets the shape with initShapePos, and the negative button leaves it as
	 * it is.
	 */
	public void dispDialogBox() {
		
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);

        Resources res = getResources();        
        BitmapDrawable bd = new BitmapDrawable(res, ResourceUtil.getPngBitmap("t1_15_23"));

        builder.setIcon(bd);

        ViewHelper.setDialogTitle(ctx, R.string.alert_title, builder);
        ViewHelper.setDialogMessage(ctx, R.string.alert_message, builder); 

        builder.setPositiveButton(ctx.getResources().getString(R.string.alert_txtpositive), new DialogInterface.OnClickListener(){

            @Override
            public void onClick(DialogInterface dialog, int which) {
            	
            	initShapePos();
            }

        });
        builder.setNegativeButton(ctx.getResources().getString(R.string.alert_txtnegative), new DialogInterface.OnClickListener(){

            @Override
            public void onClick(DialogInterface dialog, int which) {
            	
            	//nothing implemented
            }
        });
        builder.create().show();

    }
}
