/*
 * Builds an interactive screen where the learner drags two tilted shape layouts across a canvas
 * onto target spots and then submits for feedback. Tapping a shape selects it into modView and
 * shows its black outline. The canvas listener then drags that selection, clamps it to bounds with
 * restrictMovt, and snaps it into place on release when it lands inside a 30 dp target window.
 * Submit checks both positions plus unflipped scale, shows a coloured feedback popup and locks the
 * shapes until the popup is tapped. Reset asks for confirmation before restoring the start layout,
 * and show-answer scales in an answer panel that the home icon hides again.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t02.sc20;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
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

public class CustomView extends DisposableRelativeLayout
{
	public Context ctx = null;
	public RelativeLayout rootContainer;
	public LinearLayout feedbackPopup;
	public RelativeLayout canvasLayout, feedbackLayout, ansLayout;
	/**
	 * modView holds the shape layout currently selected for dragging and flipping, or null when
	 * nothing is selected.
	 */
	public RelativeLayout modView, extraArea;
	public RelativeLayout layoutShape1, layoutShape2;

	public ImageView modShape1, modShape2;
	public TextView txtVwAns1;
	public String mPlayerVoice1;
	public TextView txtVwShowAns, txtVwReset;
	public ImageView imgVwSubmit;
	public ImageView homeIcon;

	public MathsResourceUtil mathUtilObj;
	public CanvasResourceUtil canvasObj;

	/**
	 * Drag state shared by the canvas listener and restrictMovt: start and end are touch points in
	 * canvas pixels, diffX and diffY run from the selected view's left and top edges to the grab
	 * point, and upperDiffX and upperDiffY run from the grab point to its right and bottom edges.
	 */
	public int startX, startY, endX, endY, diffX, diffY, upperDiffX, upperDiffY;
	public DrawShape boundShape1, boundShape2;

	/**
	 * Built while the view fields are still null, so all four slots stay null until declareParams
	 * assigns them; the listener loop there depends on that order.
	 */
	public View[] clickListenerArray = { txtVwReset, imgVwSubmit, txtVwShowAns,
			homeIcon };

	/**
	 * Corners of the square outline drawn around each shape; the converted array is shared by both
	 * outline shapes.
	 */
	public Integer[][] shapeCoords = { { 1, 1 }, { 1, 189 }, 
			{ 189, 189 }, { 189, 1 } };
	public int hlColor;

	public CustomView(final Context ctx) 
	{
		super(ctx);
		this.ctx = ctx;

		LayoutInflater inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s01_l03_t02_sc20, null);

		addView(rootContainer);

		ResourceUtil.forceGcAndNotify();

		// declareParams finds the views, builds the outlines and sets mPlayerVoice1, so
		// initShapePos and playAudio must come after it.
		declareParams();

		initShapePos();
		
		// mPlayerVoice1 is only assigned at the end of declareParams, so this call must stay after
		// that one.
		ResourceUtil.playAudio(mPlayerVoice1);

	// dispose
		disposeMediaPlayer();
		
	}

	/**
	 * True only when both shapes sit exactly at the positions, unit scales and opposite 45°
	 * rotations that initShapePos sets, which lets Reset skip its dialog when nothing was changed.
	 * Its Y values go through getDpAsPixelX just as initShapePos does, so the comparisons line up.
	 */
	private boolean checkDefShape() 
	{
		return layoutShape1.getX() == ResourceUtil.getDpAsPixelX(170)
				&& layoutShape1.getY() == ResourceUtil.getDpAsPixelX(190)
				&& layoutShape2.getX() == ResourceUtil.getDpAsPixelX(296)
				&& layoutShape2.getY() == ResourceUtil.getDpAsPixelX(312)

				&& layoutShape1.getScaleX() == 1
				&& layoutShape1.getScaleY() == 1
				&& layoutShape2.getScaleX() == 1
				&& layoutShape2.getScaleY() == 1
				&& layoutShape1.getRotation() == 45
				&& layoutShape2.getRotation() == -45;
	}

	/**
	 * Looks up the inflated views, wires every listener and builds the hidden outline shapes; it
	 * must run before any other method that touches these fields.
	 */
	private void declareParams() 
	{
		// init of components
		canvasObj = CanvasResourceUtil.getInstance(ctx);
		mathUtilObj = MathsResourceUtil.getInstance();

		canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
		feedbackLayout = (RelativeLayout) findViewById(R.id.feedbackLayout);
		ansLayout = (RelativeLayout) findViewById(R.id.ansLayout);

		layoutShape1 = (RelativeLayout) findViewById(R.id.modLayout1);
		layoutShape2 = (RelativeLayout) findViewById(R.id.modLayout2);

		extraArea = (RelativeLayout) findViewById(R.id.extraArea);

		feedbackPopup = (LinearLayout) findViewById(R.id.feedBackPopup);

		modShape1 = (ImageView) findViewById(R.id.imageViewModShape1);
		modShape2 = (ImageView) findViewById(R.id.imageViewModShape2);

		clickListenerArray[0] = txtVwReset = (TextView) findViewById(R.id.textViewReset);
		clickListenerArray[1] = imgVwSubmit = (ImageView) findViewById(R.id.imageViewSubmit);
		clickListenerArray[2] = txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);
		clickListenerArray[3] = homeIcon = (ImageView) findViewById(R.id.imageViewHomeIcon);

		txtVwAns1 = (TextView) findViewById(R.id.textViewAns);

	// listeners set
		modShape1.setOnTouchListener(new MyTouchListenerShape());
		modShape2.setOnTouchListener(new MyTouchListenerShape());

		// extraArea shares the shape listener, so touching it clears the selection and hides both
		// outlines.
		extraArea.setOnTouchListener(new MyTouchListenerShape());
		canvasLayout.setOnTouchListener(new MyTouchListenerCanvas());

		feedbackLayout.setOnClickListener(new MyclickListener());
		ansLayout.setOnClickListener(new MyclickListener());

	// fill basic layout params for btns
		hlColor = getResources().getColor(R.color.l03_highlight_color);
		// Gives Reset and Show Answer a 1 dp highlight-coloured border with 16 dp rounded corners;
		// ToolsTouchListener thickens it to 2 dp while pressed.
		mathUtilObj.fillRoundRectStroked(txtVwReset, 0, hlColor,
				ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));
		mathUtilObj.fillRoundRectStroked(txtVwShowAns, 0, hlColor,
				ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));

	// toolbar btn sets
		homeIcon.setOnTouchListener(new MyTouchListenerClass(ctx, 8,
				"t2_09_04", "t2_09_03"));

		imgVwSubmit.setOnTouchListener(new MyTouchListenerClass(ctx, 8,
				"t2_09_07", "t2_09_06"));

		txtVwReset.setOnTouchListener(new ToolsTouchListener());
		txtVwShowAns.setOnTouchListener(new ToolsTouchListener());

		shapeCoords = mathUtilObj.returnIntegerArr(shapeCoords);

		boundShape1 = canvasObj.createAndReturnStrokeShape(ctx, layoutShape1,
				shapeCoords, Color.BLACK, 1);
		boundShape2 = canvasObj.createAndReturnStrokeShape(ctx, layoutShape2,
				shapeCoords, Color.BLACK, 1);

		// Outlines start hidden and appear only when their shape is tapped.
		boundShape1.setVisibility(INVISIBLE);
		boundShape2.setVisibility(INVISIBLE);

		// Each button gets both a touch listener above and this click listener; the touch
		// listeners return false, so the click still fires.
		for (int i = 0; i < clickListenerArray.length; i++) {
			clickListenerArray[i].setOnClickListener(new MyclickListener());
		}

		mPlayerVoice1 = "cbse_g08_s01_l03_t02_sc19";
	}

	/**
	 * The home icon and Reset are left untouched, so they keep working while feedback is showing.
	 */
	private void enableDisableVws(boolean enabl) 
	{
		imgVwSubmit.setEnabled(enabl);
		canvasLayout.setEnabled(enabl);
		modShape1.setEnabled(enabl);
		modShape2.setEnabled(enabl);
	}

	// evaluate layout1
	private boolean evaluatePosLayout1() 
	{
		// Accepts a 30 dp window on each axis, with the left and top bounds inclusive: X in [405,
		// 435) dp and Y in [170, 200) dp. A drop at X 410 dp passes, and the canvas listener then
		// snaps the shape to 426 dp.
		return layoutShape1.getX() >= ResourceUtil.getDpAsPixelX(405)
				&& layoutShape1.getX() < ResourceUtil.getDpAsPixelX(435)
				&& layoutShape1.getY() >= ResourceUtil.getDpAsPixelX(170)
				&& layoutShape1.getY() < ResourceUtil.getDpAsPixelX(200);
	}

	// evaluate layout2
	private boolean evaluatePosLayout2() 
	{
		// Same 30 dp test for the second shape: X in [540, 570) dp and Y in [305, 335) dp, with
		// its snap point at (550, 314) dp.
		return layoutShape2.getX() >= ResourceUtil.getDpAsPixelX(540)
				&& layoutShape2.getX() < ResourceUtil.getDpAsPixelX(570)
				&& layoutShape2.getY() >= ResourceUtil.getDpAsPixelX(305)
				&& layoutShape2.getY() < ResourceUtil.getDpAsPixelX(335);
	}

	// sets the initial data position
	private void initShapePos() 
	{
		// Clears the selection, so a drag started after a reset moves nothing until a shape is
		// tapped again.
		modView = null;

		boundShape1.setVisibility(INVISIBLE);
		boundShape2.setVisibility(INVISIBLE);

		layoutShape1.setX(ResourceUtil.getDpAsPixelX(170));
		layoutShape1.setY(ResourceUtil.getDpAsPixelX(190));
		layoutShape2.setX(ResourceUtil.getDpAsPixelX(296));
		layoutShape2.setY(ResourceUtil.getDpAsPixelX(312));

		layoutShape1.setScaleX(1);
		layoutShape1.setScaleY(1);
		layoutShape2.setScaleX(1);
		layoutShape2.setScaleY(1);

		// Restoring opposite tilts and unit scales also undoes any flip made with the flip tools.
		layoutShape1.setRotation(45);
		layoutShape2.setRotation(-45);
	}

	// function to restrict movement in specific areas
	private void restrictMovt() 
	{
		// Bounds are in 48 dp grid units: normally the left edge is 48 dp and the bottom edge 480
		// dp, while a 45° shape may reach 0 dp on the left and a -45° shape may reach 576 dp at
		// the bottom.
		int grid11 = 1, grid12 = 10;

		if (modView.getRotation() == 45)
			grid11 = 0;

		if (modView.getRotation() == -45)
			grid12 = 12;

		// if clip from left
		if((endX - diffX) < ResourceUtil.getDpAsPixelX(grid11*48))
		{
			// Keeps the view's left edge (endX - diffX) on the bound. At one pixel per dp, diffX
			// 20 and endX 50 give 30 < 48, so endX becomes 68 and the view lands at X 48. Only one
			// horizontal side is adjusted per move.
			endX = diffX+ResourceUtil.getDpAsPixelX(grid11*48);
		}

		// if clip from right
		else if((endX + upperDiffX) > ResourceUtil.getDpAsPixelX(816))
		{
			// The right edge is endX + upperDiffX, capped at 816 dp whatever the rotation.
			endX = ResourceUtil.getDpAsPixelX(816) - upperDiffX;
		}

		// if clip from top
		if((endY - diffY) < ResourceUtil.getDpAsPixelX(48))
		{
			// The top bound is fixed at 48 dp; only one of top or bottom is adjusted per move.
			endY = diffY + ResourceUtil.getDpAsPixelX(48);
		}
		// if clip from bottom
		else if((endY + upperDiffY) > ResourceUtil.getDpAsPixelX(grid12*48))
		{
			endY = ResourceUtil.getDpAsPixelX(grid12*48) - upperDiffY;
		}
	}

	/**
	 * Only records which shape is selected and shows its outline; returning false leaves the event
	 * unconsumed.
	 */
	class MyTouchListenerShape implements View.OnTouchListener 
	{

		@Override
		public boolean onTouch(View v, MotionEvent event) 
		{
			switch (v.getId()) 
			{
			case R.id.imageViewModShape1:
				modView = layoutShape1;
				boundShape1.setVisibility(VISIBLE);
				break;

			case R.id.imageViewModShape2:
				modView = layoutShape2;
				boundShape2.setVisibility(VISIBLE);
				break;

			case R.id.extraArea:
				modView = null;
				boundShape1.setVisibility(INVISIBLE);
				boundShape2.setVisibility(INVISIBLE);
				break;
			}

			return false;
		}

	}

	/**
	 * Drags the selected shape; it returns true, so the canvas keeps receiving the move and up
	 * events of the gesture.
	 */
	class MyTouchListenerCanvas implements View.OnTouchListener 
	{

		@Override
		public boolean onTouch(View v, MotionEvent event) 
		{
			switch (event.getAction()) 
			{
			case MotionEvent.ACTION_DOWN:

				startX = (int) event.getX();
				startY = (int) event.getY();

				if (modView != null) 
				{
					// Removing and re-adding brings the selected shape to the top of the canvas
					// drawing order, with extraArea re-added last so it stays above it.
					canvasLayout.removeView(modView);
					canvasLayout.removeView(extraArea);

					canvasLayout.addView(modView);
					canvasLayout.addView(extraArea);

					// Example: a view at X 100 px and 50 px wide, touched at 120 px, gives diffX
					// 20 and upperDiffX 30, so the grab point stays under the finger while moving.
					diffX = (int) (startX - modView.getX());
					diffY = (int) (startY - modView.getY());
					float x = modView.getX() + modView.getWidth();
					upperDiffX = (int) (x - startX);
					upperDiffY = (int) (modView.getY() + modView.getHeight() - startY);
				}
				break;

			case MotionEvent.ACTION_MOVE:

				endX = (int) event.getX();
				endY = (int) event.getY();

				if (modView != null) 
				{
					// Clamps first, so the new position already respects the bounds.
					restrictMovt();
					modView.setX(endX - diffX);
					modView.setY(endY - diffY);
				}
				break;

			case MotionEvent.ACTION_UP:

				// Snaps a shape dropped inside its target window onto the exact target; any other
				// drop leaves the shape where it was released.
				if (modView == layoutShape1 && evaluatePosLayout1()) 
				{
					modView.setX(ResourceUtil.getDpAsPixelX(426));
					modView.setY(ResourceUtil.getDpAsPixelX(190));
				}
				else if (modView == layoutShape2 && evaluatePosLayout2()) 
				{
					modView.setX(ResourceUtil.getDpAsPixelX(550));
					modView.setY(ResourceUtil.getDpAsPixelX(314));
				}
				else
					break;

				break;
			}

			return true;
		}
	}

	class MyclickListener implements View.OnClickListener 
	{

		@Override
		public void onClick(View view) 
		{
			int angle = 0;
			switch (view.getId()) 
			{
			case R.id.textViewReset:
				// The confirmation dialog appears only if the shapes were moved, scaled or rotated
				// away from the start layout.
				if (!checkDefShape()) 
				{
					dispDialogBox();
				}
				break;

			case R.id.imageViewSubmit:
				boundShape1.setVisibility(INVISIBLE);
				boundShape2.setVisibility(INVISIBLE);
				
				// Rotation is not checked, but a flipped shape (scale -1) fails even when it is
				// positioned correctly.
				boolean correctFlag = evaluatePosLayout1()
						&& evaluatePosLayout2()
						&& layoutShape1.getScaleX() == 1
						&& layoutShape1.getScaleY() == 1
						&& layoutShape2.getScaleX() == 1
						&& layoutShape2.getScaleY() == 1;
						
				String str = (correctFlag) ? 
						getResources().getString(R.string.positive_fb)
						: getResources().getString(R.string.negative_fb);
						
				int color = (correctFlag)?
						getResources().getColor(R.color.l03_feedbackbg_correct)
						: getResources().getColor(R.color.l03_feedbackbg_incorrect);
				
				// On a correct answer the hint is hidden and feedbackLayout is disabled, so
				// tapping it neither dismisses the popup nor re-enables the controls.
				if(correctFlag)
				{
					findViewById(R.id.textViewFeedBackHint).setVisibility(View.INVISIBLE);
					feedbackLayout.setEnabled(false);
				}
					
				txtVwAns1.setBackgroundColor(color);
				AnimResourceUtil.fadeView(feedbackLayout, 0f, 1f, 300, 0);
				AnimResourceUtil.transFadeView(feedbackPopup, 0f, 1f, 0, 60, 0,
						0, 300, 0,false);

				txtVwAns1.setText(str);

				// Locks Submit, the canvas and both shapes until the feedback layer is tapped.
				enableDisableVws(false);

				break;

			case R.id.feedbackLayout:
				// Fades the feedback away and unlocks the controls disabled on submit.
				AnimResourceUtil.fadeView(feedbackLayout, 1f, 0f, 300, 0);
				AnimResourceUtil.transFadeView(feedbackPopup, 1f, 0f, 0, 0, 0,
						60, 200, 0,false);
				enableDisableVws(true);
				break;

			case R.id.textViewShowAns:
				// homeIcon is enabled alongside, so it can close the answer panel.
				AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 0, 1, 200);
				homeIcon.setEnabled(true);
				break;

			case R.id.ansLayout:
				break;

			case R.id.flipHToolLayout:
				if (modView == null)
					break;
				// Toggles horizontal scale between 1 and -1 with rotation cleared, then negates
				// the old angle: rotation 45 with scale 1 becomes rotation -45 with scale -1.
				int fl = (modView.getScaleX() == -1) ? 1 : -1;
				angle = (int) modView.getRotation();
				modView.setRotation(0);
				modView.setScaleX(fl);
				modView.setRotation(-angle);
				break;

			case R.id.flipVToolLayout:
				if (modView == null)
					break;
				// Same toggle on the vertical axis, again negating the previous rotation.
				fl = (modView.getScaleY() == -1) ? 1 : -1;
				angle = (int) modView.getRotation();
				modView.setRotation(0);
				modView.setScaleY(fl);
				modView.setRotation(-angle);
				break;

			case R.id.imageViewHomeIcon:
				// Disables itself again until Show Answer is tapped next.
				homeIcon.setEnabled(false);
				AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 1, 0, 200);
				break;
			}
		}
	}

	/**
	 * Registers a callback for when the screen is destroyed; it releases the layout's resources
	 * and then the shared media player.
	 */
	private void disposeMediaPlayer() 
	{
		// dispose
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() 
		{
			@Override
			public void onScreenDestroy() 
			{
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Thickens the border to 2 dp on press and restores 1 dp on release; it always returns false,
	 * so the click listener still receives the tap.
	 */
	class ToolsTouchListener implements View.OnTouchListener 
	{

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) 
			{
				mathUtilObj.fillRoundRectStroked(v, 0, hlColor,
						ResourceUtil.getDpAsPixelX(2),
						ResourceUtil.getDpAsPixelX(16));
			}
			else if (event.getAction() == MotionEvent.ACTION_UP) 
			{
				mathUtilObj.fillRoundRectStroked(v, 0, hlColor,
						ResourceUtil.getDpAsPixelX(1),
						ResourceUtil.getDpAsPixelX(16));
			}
			else 
			{
				return false;
			}

			return false;
		}
	}

	/**
	 * Asks for confirmation before a reset. Only the positive button calls initShapePos; the
	 * negative one closes the dialog without changes.
	 */
	public void dispDialogBox() {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		Bitmap bmp = ResourceUtil.getPngBitmap("t1_15_23");
		BitmapDrawable bmpDraw = new BitmapDrawable(getResources(), bmp);
		builder.setIcon(bmpDraw);
		
		ViewHelper.setDialogTitle(ctx, R.string.alert_title, builder);
		ViewHelper.setDialogMessage(ctx, R.string.alert_message, builder);
		
		builder.setPositiveButton(
				ctx.getResources().getString(R.string.alert_txtpositive),
				new DialogInterface.OnClickListener() 
				{
					public void onClick(DialogInterface dialog, int id) 
					{
						// restore initial pos of shapes
						initShapePos();
					}
				});

		builder.setNegativeButton(
				ctx.getResources().getString(R.string.alert_txtnegative),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// perform action for No
					}
				});

		AlertDialog alert = builder.create();
		alert.show();
	}
}
