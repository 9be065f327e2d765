/*
 * Runs an interactive screen where up to four quadrilateral shapes can be copied, dragged, rotated
 * and deleted on a grid, alongside a hint panel and a draggable comparison panel. The constructor
 * calls declareParams to look up views and attach listeners, then initShapes to show only the
 * first shape at its start position, then draws two grids and plays narration. The touch listeners
 * share state through fields: MyTouchListenerShape records which shape was touched in pos and
 * modView, or sets isRotate or isExtraArea, and leaves the event unconsumed. MyTouchListenerCanvas
 * then moves or rotates modView using startX/endX and the edge offsets. Reset compares the current
 * layout with the start layout before offering a confirmation dialog.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t02.sc03;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawShape;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MyTouchListenerClass;

/**
 * Holds the whole screen; every listener is an inner class that reads and writes the fields below,
 * so they form one shared selection and drag state.
 */
public class CustomView extends DisposableRelativeLayout {

	public Context ctx = null;
	public CanvasResourceUtil canvasObj;
	public MathsResourceUtil mathUtilObj;
	// 4 corners => A,B,C,D and hence 8 coords
	public Integer[][] shapeCoords = { { 1, 1 }, { 1, 155 }, { 179, 155 },
			{ 179, 1 } };
	/**
	 * Start position of each shape, indexed like quadShapes; declareParams replaces it with the
	 * array returned by returnIntArr, and checkDefShape compares against that result.
	 */
	public int[][] shapePos = { { 96, 24 }, { 96, 240 }, { 360, 240 },
			{ 600, 240 } };

	public int btnDefColor, btnPressColor, hlColor;
	/**
	 * Index of the selected shape, or -1 after the extra area is touched; delete acts only when it
	 * is above 0, so the first shape can never be removed.
	 */
	public int pos;
	public int screenNo;
	public int startX, startY, endX, endY;
	public int centerX, centerY;
	/**
	 * Set on ACTION_DOWN as the distances from the touch point to modView's left/top edges
	 * (diffX/diffY) and right/bottom edges (upperDiffX/upperDiffY); restrictMovement uses them to
	 * keep the whole shape in bounds.
	 */
	public int diffX, diffY, upperDiffX, upperDiffY;

	public RelativeLayout layoutCopy, layoutDelete, canvasLayout, hintLayout,
			compareLayout, extraArea, defShapeLayout;
	public RelativeLayout layoutShape1, layoutShape2, layoutShape3,
			layoutShape4;
	public RelativeLayout rootContainer;
	public TextView txtVwReset, txtVwShowAns;
	public ImageView infoIcon, backIcon;

	/**
	 * These fields are still null when the array is built, so every slot holds null until
	 * declareParams fills all six before attaching click listeners.
	 */
	public View[] clickListenerArray = { layoutCopy, layoutDelete, txtVwReset,
			txtVwShowAns, infoIcon, backIcon };
	/**
	 * Shape currently being moved or rotated; null when nothing is selected, and resetShapes sets
	 * it back to null.
	 */
	public LinearLayout modView;
	public LinearLayout[] quadShapes;
	public ImageView[] touchShapes, rotIcons;

	public boolean isRotate, isScreenLaunch, isExtraArea;
	public DrawShape[] boundShapes;
	public String mPlayerVoice1;

	/**
	 * declareParams must run first because it creates the arrays that initShapes walks; screenNo
	 * 203 skips initScreen and picks the other home icon and comparison layout.
	 */
	public CustomView(Context context, int screenNo) {
		super(context);
		ctx = context;
		rootContainer = (RelativeLayout) ((LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g08_s01_l03_t02_sc04, null);
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();

		isRotate = false;
		this.screenNo = screenNo;
		declareParams();
		initShapes();
		if (screenNo != 203)
			initScreen();
		
		canvasObj.createGrid(ctx, ((RelativeLayout) findViewById(R.id.gridLayout)));
		canvasObj.createGrid(ctx, ((RelativeLayout) findViewById(R.id.defGridLayout)));
		ResourceUtil.playAudio(mPlayerVoice1);
		disposeMediaPlayer();
	}

	/**
	 * Restores the start state: clears any selection, hides shapes 1 to 3, zeroes every rotation
	 * and moves each shape back to shapePos; also used when reset is confirmed.
	 */
	private void initShapes() {
		resetShapes();
		for (int i = 0; i < quadShapes.length; i++) {
			if (i > 0)
				quadShapes[i].setVisibility(View.INVISIBLE);

			quadShapes[i].setRotation(0);

			quadShapes[i].setX(shapePos[i][0]);
			quadShapes[i].setY(shapePos[i][1]);
		}
	}

	private void initScreen() {
		int[] shapes = { R.id.imageViewShape1, R.id.imageViewShape2,
				R.id.imageViewShape3, R.id.imageViewShape4 };

		// Copies the four fields into an array so the loop can size each container by index.
		RelativeLayout[] layoutShape = new RelativeLayout[4];
		layoutShape[0] = layoutShape1;
		layoutShape[1] = layoutShape2;
		layoutShape[2] = layoutShape3;
		layoutShape[3] = layoutShape4;

		ImageView[] initShape = new ImageView[shapes.length];
		for (int i = 0; i < initShape.length; i++) {
			initShape[i] = (ImageView) findViewById(shapes[i]);
			// Each shape image gets 174dp square inside a 194dp square container.
			initShape[i].setLayoutParams(new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(174), ResourceUtil
							.getDpAsPixelX(174)));
			initShape[i].setImageBitmap(ResourceUtil
					.getPngBitmap("t2_05_01"));
			
			layoutShape[i].setLayoutParams(new LinearLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(194), ResourceUtil
							.getDpAsPixelX(194)));
		}
		
		ImageView imageViewDefShape = (ImageView)ViewHelper.setImageAndFindView("t2_05_06", (ImageView) findViewById(R.id.imageViewDefShape), this, R.id.imageViewDefShapeImg);
		imageViewDefShape.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_01"));
	}

	/**
	 * Deselects by hiding every outline and rotate icon and dropping modView.
	 */
	private void resetShapes() {
		for (int i = 0; i < boundShapes.length; i++) {
			boundShapes[i].setVisibility(View.INVISIBLE);
			rotIcons[i].setVisibility(View.INVISIBLE);
		}
		modView = null;
	}

	/**
	 * Starts at 1 and shows the first hidden shape at its start position; when shapes 1 to 3 are
	 * all visible, nothing happens.
	 */
	private void insertShape() {
		for (int i = 1; i < quadShapes.length; i++) {
			if (quadShapes[i].getVisibility() != View.VISIBLE) {
				quadShapes[i].setVisibility(View.VISIBLE);
				quadShapes[i].setX(shapePos[i][0]);
				quadShapes[i].setY(shapePos[i][1]);

				break;
			}
		}
	}

	/**
	 * Clamps endX so the shape's left edge (endX - diffX) stays at or above 96dp and its right
	 * edge at or below 912dp, and endY between 0 and 576dp. Example at one pixel per dp: diffX 20
	 * and endX 100 put the edge at 80, so endX becomes 116 and the edge lands on 96.
	 */
	private void restrictMovement() {
		if (endX - diffX < ResourceUtil.getDpAsPixelX(96)) // X lower limit
			endX = ResourceUtil.getDpAsPixelX(96) + diffX;
		else if (endX + upperDiffX > ResourceUtil.getDpAsPixelX(912)) // X upper limit
			endX = ResourceUtil.getDpAsPixelX(912) - upperDiffX;

		if (endY - diffY < 0) // Y lower limit
			endY = diffY;
		else if (endY + upperDiffY > ResourceUtil.getDpAsPixelX(576)) // Y
																		// upper
																		// limit
			endY = ResourceUtil.getDpAsPixelX(576) - upperDiffY;
	}

	/**
	 * Returns true only when every shape is at its start position with zero rotation and shapes 1
	 * to 3 are invisible; any moved, rotated or extra visible shape gives false.
	 */
	private boolean checkDefShape() {
		for (int i = 0; i < quadShapes.length; i++) {
			if (quadShapes[i].getX() == shapePos[i][0]
					&& quadShapes[i].getY() == shapePos[i][1]
					&& quadShapes[i].getRotation() == 0) {
				if (i > 0) {
					if (quadShapes[i].getVisibility() != View.INVISIBLE)
						return false;
				}
			}

			else
				return false;
		}
		return true;
	}

	/**
	 * Moves the panel by the drag offset: x 100, startX 50, endX 70 gives 120. The result is
	 * clamped to -350..800dp horizontally and -250..420dp vertically.
	 */
	private void restrictCompareLayoutPos() {
		float xPos = compareLayout.getX() - startX + endX;

		if (xPos < ResourceUtil.getDpAsPixelX(-350))
			xPos = ResourceUtil.getDpAsPixelX(-350);
		else if (xPos > ResourceUtil.getDpAsPixelX(800))
			xPos = ResourceUtil.getDpAsPixelX(800);

		float yPos = compareLayout.getY() - startY + endY;

		if (yPos < ResourceUtil.getDpAsPixelX(-250))
			yPos = ResourceUtil.getDpAsPixelX(-250);
		else if (yPos > ResourceUtil.getDpAsPixelX(420))
			yPos = ResourceUtil.getDpAsPixelX(420);

		compareLayout.setX(xPos);
		compareLayout.setY(yPos);
	}

	private void declareParams() {
		canvasObj = CanvasResourceUtil.getInstance(ctx);
		mathUtilObj = MathsResourceUtil.getInstance();

		// relative layout

		canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);

		// img btn
		hintLayout = (RelativeLayout) findViewById(R.id.hintLayout);
		backIcon = (ImageView) findViewById(
				screenNo == 203 ? R.id.imageViewHome1 : R.id.imageViewHome2);

		// text views
		txtVwReset = (TextView) findViewById(R.id.textViewReset);
		txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);
		infoIcon = (ImageView) findViewById(R.id.imageViewInfoIcon);

		defShapeLayout = (RelativeLayout) findViewById(R.id.defShapeLayout);

		quadShapes = new LinearLayout[4];
		touchShapes = new ImageView[4];
		rotIcons = new ImageView[4];
		boundShapes = new DrawShape[4];

		// Both arrays are swapped for the values returned by mathUtilObj, and the outlines below
		// are built from the new shapeCoords.
		shapeCoords = mathUtilObj.returnIntegerArr(shapeCoords);
		shapePos = mathUtilObj.returnIntArr(shapePos);

		// quad shape
		quadShapes[0] = ((LinearLayout) findViewById(R.id.shape1));
		quadShapes[1] = ((LinearLayout) findViewById(R.id.shape2));
		quadShapes[2] = ((LinearLayout) findViewById(R.id.shape3));
		quadShapes[3] = ((LinearLayout) findViewById(R.id.shape4));

		layoutShape1 = (RelativeLayout) findViewById(R.id.layoutShape1);
		layoutShape2 = (RelativeLayout) findViewById(R.id.layoutShape2);
		layoutShape3 = (RelativeLayout) findViewById(R.id.layoutShape3);
		layoutShape4 = (RelativeLayout) findViewById(R.id.layoutShape4);

		extraArea = (RelativeLayout) findViewById(R.id.extraArea);
		compareLayout = (RelativeLayout) findViewById(screenNo == 203 ? R.id.compareLayout1
				: R.id.compareLayout2);
		touchShapes[0] = ((ImageView) findViewById(R.id.imageViewShape1));
		touchShapes[1] = ((ImageView) findViewById(R.id.imageViewShape2));
		touchShapes[2] = ((ImageView) findViewById(R.id.imageViewShape3));
		touchShapes[3] = ((ImageView) findViewById(R.id.imageViewShape4));

		rotIcons[0] = ((ImageView) findViewById(R.id.rotateIcon1));
		rotIcons[1] = ((ImageView) findViewById(R.id.rotateIcon2));
		rotIcons[2] = ((ImageView) findViewById(R.id.rotateIcon3));
		rotIcons[3] = ((ImageView) findViewById(R.id.rotateIcon4));

		layoutCopy = (RelativeLayout) findViewById(R.id.copyToolLayout);
		clickListenerArray[0] = layoutCopy;
		layoutDelete = (RelativeLayout) findViewById(R.id.deleteToolLayout);
		clickListenerArray[1] = layoutDelete;
		clickListenerArray[2] = txtVwReset;
		clickListenerArray[3] = txtVwShowAns;
		clickListenerArray[4] = infoIcon;
		clickListenerArray[5] = backIcon;

		// bound shapes
		boundShapes[0] = canvasObj.createAndReturnStrokeShape(ctx,
				layoutShape1, shapeCoords, Color.BLACK, 1);
		boundShapes[1] = canvasObj.createAndReturnStrokeShape(ctx,
				layoutShape2, shapeCoords, Color.BLACK, 1);
		boundShapes[2] = canvasObj.createAndReturnStrokeShape(ctx,
				layoutShape3, shapeCoords, Color.BLACK, 1);
		boundShapes[3] = canvasObj.createAndReturnStrokeShape(ctx,
				layoutShape4, shapeCoords, Color.BLACK, 1);

		canvasLayout.setOnTouchListener(new MyTouchListenerCanvas());
		hintLayout.setOnClickListener(new MyclickListener());

		// Relies on the assignments above having filled every slot of clickListenerArray.
		for (int i = 0; i < clickListenerArray.length; i++)
			clickListenerArray[i].setOnClickListener(new MyclickListener());

		for (int i = 0; i < touchShapes.length; i++) {
			touchShapes[i].setOnTouchListener(new MyTouchListenerShape());
			// Rotate icons share the shape listener; their ids are not in its switch, so they fall
			// into the branch that sets isRotate.
			rotIcons[i].setOnTouchListener(new MyTouchListenerShape());
		}

		extraArea.setOnTouchListener(new MyTouchListenerShape());
		btnDefColor = getResources().getColor(R.color.l03_btndef_color);
		btnPressColor = getResources().getColor(R.color.l03_btnpress_color);
		hlColor = getResources().getColor(R.color.l03_highlight_color);

		// set TextViews/ImageView params
		mathUtilObj.fillRoundRectStroked(txtVwReset, 0, hlColor,
				ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));

		mathUtilObj.fillRoundRectStroked(txtVwShowAns, 0, hlColor,
				ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));

		int color = ctx.getResources().getColor(R.color.l03_toolbar_color);
		// set Listeners
		layoutCopy.setOnTouchListener(new MyTouchListenerClass(
				3, hlColor, color));
		layoutDelete.setOnTouchListener(new MyTouchListenerClass(
				3, hlColor, color));
		txtVwReset.setOnTouchListener(new ToolsTouchListener());
		txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
		compareLayout.setOnTouchListener(new MyTouchListenerCompare());
		infoIcon.setOnTouchListener(new MyTouchListenerClass(ctx,
				8, "t1_11_17", "t1_11_16"));
		backIcon.setOnTouchListener(new MyTouchListenerClass(ctx,
				8, "t2_09_04", "t2_09_03"));

		// Cleared only when the hint panel is closed.
		isScreenLaunch = true;
		mPlayerVoice1 = "cbse_g08_s01_l03_t02_sc04a";
	}
	
	/**
	 * Registers a callback so that, when the screen is destroyed, views are disposed and the
	 * shared media player is released.
	 */
	private void disposeMediaPlayer(){
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				
			}
		});
		
	}

	/**
	 * Asks before resetting: the positive button restores the start layout through initShapes,
	 * while the negative button leaves the shapes as they are.
	 */
	public void dispDialogBox() {
		// Create dialog object

		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		Drawable drawable = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t1_15_23"));
		builder.setIcon(drawable);
		ViewHelper.setDialogTitle(ctx, R.string.alert_title, builder);
		ViewHelper.setDialogMessage(ctx, R.string.alert_message, builder);
		builder.setPositiveButton(
				ctx.getResources().getString(R.string.alert_txtpositive),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						initShapes();
					}

				});

		builder.setNegativeButton(
				ctx.getResources().getString(R.string.alert_txtnegative),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// no need to specify as it will automatically exit

					}
				});

		AlertDialog alertdialog = builder.create();
		alertdialog.show();
	}

	class MyTouchListenerCanvas implements OnTouchListener {

		@Override
		public boolean onTouch(View view, MotionEvent event) {

			switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN: {
				startX = (int) event.getX();
				startY = (int) event.getY();

				// A touch on the extra area clears the selection before any drag begins.
				if (isExtraArea) {
					resetShapes();
				}

				// The selected shape's centre becomes the pivot used to compute the rotation angle
				// during moves.
				if (isRotate) {
					centerX = (int) (modView.getX() + modView.getWidth() / 2);
					centerY = (int) (modView.getY() + modView.getHeight() / 2);
				}

				// Removing and re-adding modView and then extraArea moves both to the top of the
				// drawing order, with extraArea kept above the shape.
				if (modView != null) {
					canvasLayout.removeView(modView);
					canvasLayout.removeView(extraArea);
					canvasLayout.addView(modView);
					canvasLayout.addView(extraArea);

					diffX = (int) (startX - modView.getX());
					diffY = (int) (startY - modView.getY());

					upperDiffX = (int) (modView.getX() + modView.getWidth() - startX);
					upperDiffY = (int) (modView.getY() + modView.getHeight() - startY);

				}

			}
				break;

			case MotionEvent.ACTION_MOVE: {

				endX = (int) event.getX();
				endY = (int) event.getY();

				// snap to steps of 5
				endX = endX - endX % 5;
				endY = endY - endY % 5;

				if (modView != null) {
					if (isRotate) {
						// atan2 gives the finger's angle around the centre, with 0 pointing right;
						// adding 90 makes a finger straight above the centre mean rotation 0.
						// Example: -47 loses -47 % 5 = -2, giving -45, then 45.
						double angle = (int) (Math.toDegrees(Math.atan2(endY
								- centerY, endX - centerX)));
						modView.setRotation((float) (angle - angle % 5.0 + 90));
					} else {
						restrictMovement();
						modView.setX(endX - diffX);
						modView.setY(endY - diffY);
					}
				}

			}

				break;

			case MotionEvent.ACTION_UP: {
				// Lifting the finger ends rotation, so the next drag moves the shape instead.
				isRotate = false;
			}
				break;

			default:

				break;
			}

			// Consuming ACTION_DOWN keeps the canvas receiving the move and up events of the
			// gesture.
			return true;
		}
	}

	class MyclickListener implements OnClickListener {

		@Override
		public void onClick(View view) {

			switch (view.getId()) {

			case R.id.copyToolLayout:
				insertShape();
				break;

			case R.id.deleteToolLayout:
				// Deleting hides the shape and zeroes its rotation, so a later copy shows it
				// unrotated.
				if (pos > 0) {
					quadShapes[pos].setVisibility(View.INVISIBLE);
					quadShapes[pos].setRotation(0);
				}
				break;

			case R.id.imageViewInfoIcon:
				// Shows the hint and the sample shape; the hintLayout case makes the same calls
				// with 0 and 1 swapped to hide them.
				AnimResourceUtil.scaleFadeView(hintLayout, 41,
						hintLayout.getHeight() - 41, 0, 1, 200);

				AnimResourceUtil.scaleFadeView(defShapeLayout, 41,
						hintLayout.getHeight() - 41, 0, 1, 200);
				// Enabled so that tapping the hint panel closes it.
				hintLayout.setEnabled(true);

				break;

			case R.id.hintLayout:
				AnimResourceUtil.scaleFadeView(defShapeLayout, 41,
						hintLayout.getHeight() - 41, 1, 0, 200);

				AnimResourceUtil.scaleFadeView(hintLayout, 41,
						hintLayout.getHeight() - 41, 1, 0, 200);

				hintLayout.setEnabled(false);
				isScreenLaunch = false;
				break;

			case R.id.textViewReset:
				// The dialog appears only when the shapes differ from the start layout.
				if (!checkDefShape())
					dispDialogBox();
				break;

			case R.id.textViewShowAns:
				// Stays disabled until a home icon hides the panel and re-enables it.
				txtVwShowAns.setEnabled(false);
				AnimResourceUtil.scaleFadeView(compareLayout,
						960 - (int) compareLayout.getX(), -((int) compareLayout
								.getY()), 0, 1, 300);
				break;

			case R.id.imageViewHome1:
			case R.id.imageViewHome2:
				txtVwShowAns.setEnabled(true);
				AnimResourceUtil.scaleFadeView(compareLayout,
						960 - (int) compareLayout.getX(), -((int) compareLayout
								.getY()), 1, 0, 300);
				break;

			default:
				break;

			}

		}
	}

	class MyTouchListenerShape implements OnTouchListener {

		@Override
		public boolean onTouch(View view, MotionEvent event) {

			// Maps the touched image to its shape index; only the extra area sets pos to -1.
			switch (view.getId()) {

			case R.id.imageViewShape1:
				pos = 0;
				break;

			case R.id.imageViewShape2:
				pos = 1;
				break;

			case R.id.imageViewShape3:
				pos = 2;
				break;

			case R.id.imageViewShape4:
				pos = 3;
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

			// During rotation the previous selection is kept; otherwise the touched shape becomes
			// modView with its outline and rotate icon shown.
			if (pos != -1) {
				if (!isRotate) {
					isExtraArea = false;
					resetShapes();
					modView = quadShapes[pos];
					rotIcons[pos].setVisibility(View.VISIBLE);
					boundShapes[pos].setVisibility(View.VISIBLE);
				}
			}

			// Returning false leaves the event unconsumed by this listener.
			return false;
		}
	}

	/**
	 * Drags the comparison panel; startX/startY come from ACTION_DOWN, and each move repositions
	 * the panel through restrictCompareLayoutPos.
	 */
	class MyTouchListenerCompare implements OnTouchListener {

		@Override
		public boolean onTouch(View view, MotionEvent event) {

			switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN: {
				startX = (int) event.getX();
				startY = (int) event.getY();
			}
				break;

			case MotionEvent.ACTION_MOVE: {
				endX = (int) event.getX();
				endY = (int) event.getY();
				restrictCompareLayoutPos();
			}
				break;

			case MotionEvent.ACTION_UP:
				break;

			default:
				break;
			}

			return true;
		}
	}

	/**
	 * Thickens the button border to 2dp while pressed and returns it to 1dp on release; returning
	 * false lets the click listener still run.
	 */
	class ToolsTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				mathUtilObj.fillRoundRectStroked(v, 0, hlColor,
						ResourceUtil.getDpAsPixelX(2),
						ResourceUtil.getDpAsPixelX(16));

			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				mathUtilObj.fillRoundRectStroked(v, 0, hlColor,
						ResourceUtil.getDpAsPixelX(1),
						ResourceUtil.getDpAsPixelX(16));

			} else
				return false;

			return false;
		}
	}
}
