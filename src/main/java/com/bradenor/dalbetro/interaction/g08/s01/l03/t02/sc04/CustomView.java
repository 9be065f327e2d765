/*
 * Builds an interactive screen where the learner moves, rotates, copies and deletes up to four
 * rectangles on a grid canvas, with a hint panel and a draggable compare panel. The constructor
 * inflates the layout, declareParams looks up views and attaches listeners, initShapes places the
 * shapes, and then the grids and audio are started. Selection is shared state:
 * MyTouchListenerShape records the touched shape in pos and modView or flags a rotation, and
 * MyTouchListenerCanvas then drags or rotates modView using the start, end and offset fields.
 * Reset compares against the default arrangement and asks for confirmation before restoring it.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t02.sc04;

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

/**
 * Holds every view and all touch state of the screen; screenNo 203 skips initScreen and picks the
 * first view of each alternative compare and home pair.
 */
public class CustomView extends DisposableRelativeLayout{

	/* declare variables */
	public Context ctx = null;
	public RelativeLayout rootContainer;
	public CanvasResourceUtil canvasObj;
	public MathsResourceUtil mathUtilObj;

	public RelativeLayout canvasLayout;
	public RelativeLayout hintLayout;
	public RelativeLayout defShapeLayout;
	/**
	 * The four shape arrays are parallel: one index always names the same shape's container, touch
	 * image, outline and rotate icon.
	 */
	public LinearLayout[] quadShapes;
	public ImageView[] touchShapes;
	public DrawShape[] boundShapes;
	public ImageView[] rotIcons;
	public RelativeLayout layoutShape1, layoutShape2, layoutShape3, layoutShape4, extraArea;
	public RelativeLayout layoutCopy, layoutDelete;
	public RelativeLayout compareLayout;
	public TextView txtVwReset, txtVwShowAns;
	public ImageView infoIcon, backIcon;
	public int btnDefColor, btnPressColor, hlColor;

	/**
	 * Corner points of the outline drawn around every shape, a 178 by 154 rectangle starting at
	 * 1,1; declareParams passes them through mathUtilObj before use.
	 */
	public Integer[][] shapeCoords;
	/**
	 * Default x,y of each shape by index; initShapes, insertShape and checkDefShape all read it,
	 * so editing it changes what reset restores and what counts as unchanged.
	 */
	public int[][] shapePos;
	public View[] clickListenerArray;

	/**
	 * Index of the selected shape, or -1 after the extra area is touched; resetShapes does not
	 * clear it.
	 */
	public int pos;
	/**
	 * Distance from the touch-down point to the selected shape's left and top edges; the upper
	 * pair is the distance to its right and bottom edges.
	 */
	public int diffX, diffY;
	public int upperDiffX, upperDiffY;

	/**
	 * Shared by the canvas and the compare listeners, so a drag on one overwrites the values of
	 * the other.
	 */
	public int startX, startY;
	public int endX, endY;

	public boolean isScreenLaunch;
	public String mPlayerVoice1;
	/**
	 * Currently selected shape container, or null when nothing is selected.
	 */
	public LinearLayout modView;
	/**
	 * Rotation pivot: the selected shape's centre in canvas coordinates, taken on touch-down.
	 */
	public int centerX, centerY;
	
	/**
	 * Set when a rotate icon is touched and cleared on the canvas ACTION_UP, so each rotation
	 * lasts one gesture.
	 */
	public boolean isRotate;
	public boolean isExtraArea;
	public int screenNo;
	
	public CustomView(final Context ctx, int screenNo) {
		super(ctx);

		// The fields are still null here; declareParams overwrites each slot at the same index, so
		// the order here must match the assignments there.
		clickListenerArray = new View[] {layoutCopy, layoutDelete, txtVwReset, txtVwShowAns, infoIcon, backIcon};

		shapeCoords = new Integer[][]{
				{1, 1},
				{1, 155},
				{179, 155},
				{179, 1}
		};

		shapePos = new int[][]{
				{96, 24},
				{96, 240},
				{360, 240},
				{600, 240}
		};

		this.ctx = ctx;
		LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer =(RelativeLayout) inflater
				.inflate(R.layout.cbse_g08_s01_l03_t02_sc04, null);
		this.addView(rootContainer);
		ResourceUtil.forceGcAndNotify();
		
		isRotate = false;
		this.screenNo = screenNo;

		// declareParams must run before initShapes, because initShapes and resetShapes dereference
		// the arrays and shapePos it prepares.
		declareParams();
		initShapes();

		if(screenNo!=203) initScreen();

		// Both grids need canvasObj, which declareParams creates.
		canvasObj.createGrid(this.ctx, (RelativeLayout)findViewById(R.id.gridLayout));
		canvasObj.createGrid(this.ctx, (RelativeLayout)findViewById(R.id.defGridLayout));

		/*
		 * for the audio
		 */
		ResourceUtil.playAudio(mPlayerVoice1);
		// Registers the destroy callback after playback has started.
		disposeMediaPlayer();
	}

	/**
	 * Call methods to release memory for Mediaplayer onDestroy of screen
	 */
	private void disposeMediaPlayer() {
		// On destroy the view's resources are disposed first, then the shared media player is
		// released.
		ResourceUtil
				.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

					@Override
					public void onScreenDestroy() {
						disposeAll();

						ResourceUtil.releaseMediaPlayer();
					}
				});
	}
	
	private void initScreen() {

		int[] resourceArr = {R.id.imageViewShape1, R.id.imageViewShape2, R.id.imageViewShape3, 
				R.id.imageViewShape4
		};
		RelativeLayout[] layoutArr = {layoutShape1, layoutShape2, layoutShape3, layoutShape4};
		
		ImageView[] imgVwArr = new ImageView[resourceArr.length];
		
		// Each shape image is 174 dp square inside a 194 dp square container, leaving a 10 dp
		// margin on every side.
		for(int i=0; i<imgVwArr.length; i++) {
			
			imgVwArr[i] = (ImageView) findViewById(resourceArr[i]);
			imgVwArr[i].setLayoutParams(new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(174), ResourceUtil.getDpAsPixelX(174)));
			imgVwArr[i].setImageBitmap(ResourceUtil.getPngBitmap("t2_05_01"));
			
			layoutArr[i].setLayoutParams(new LinearLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(194), ResourceUtil.getDpAsPixelX(194)));
		}
		
		ImageView imgVwDefShape = (ImageView) findViewById(R.id.imageViewDefShape);
		imgVwDefShape = (ImageView) ViewHelper.setImageAndFindView("t2_05_06", imgVwDefShape, this, R.id.imageViewDefShapeImg);
		imgVwDefShape.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_01"));
	}

	private void declareParams() {
		canvasObj = CanvasResourceUtil.getInstance(ctx);
		mathUtilObj = MathsResourceUtil.getInstance();

		canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
		hintLayout = (RelativeLayout) findViewById(R.id.hintLayout);
		defShapeLayout = (RelativeLayout) findViewById(R.id.defShapeLayout);
		quadShapes = new LinearLayout[4];
		touchShapes = new ImageView[4];
		rotIcons = new ImageView[4];
		boundShapes = new DrawShape[4];
		
		// Both tables are replaced by the values mathUtilObj returns, so later code must read the
		// fields, not the literals.
		shapeCoords = mathUtilObj.returnIntegerArr(shapeCoords);
		shapePos = mathUtilObj.returnIntArr(shapePos);

		quadShapes[0] = (LinearLayout) findViewById(R.id.shape1);
		quadShapes[1] = (LinearLayout) findViewById(R.id.shape2);
		quadShapes[2] = (LinearLayout) findViewById(R.id.shape3);
		quadShapes[3] = (LinearLayout) findViewById(R.id.shape4);

		layoutShape1 = (RelativeLayout) findViewById(R.id.layoutShape1);
		layoutShape2 = (RelativeLayout) findViewById(R.id.layoutShape2);
		layoutShape3 = (RelativeLayout) findViewById(R.id.layoutShape3);
		layoutShape4 = (RelativeLayout) findViewById(R.id.layoutShape4);

		extraArea = (RelativeLayout) findViewById(R.id.extraArea);

		compareLayout = (RelativeLayout) findViewById(screenNo==203 ? R.id.compareLayout1 : R.id.compareLayout2);

		touchShapes[0] = (ImageView) findViewById(R.id.imageViewShape1);
		touchShapes[1] = (ImageView) findViewById(R.id.imageViewShape2);
		touchShapes[2] = (ImageView) findViewById(R.id.imageViewShape3);
		touchShapes[3] = (ImageView) findViewById(R.id.imageViewShape4);

		rotIcons[0] = (ImageView) findViewById(R.id.rotateIcon1);
		rotIcons[1] = (ImageView) findViewById(R.id.rotateIcon2);
		rotIcons[2] = (ImageView) findViewById(R.id.rotateIcon3);
		rotIcons[3] = (ImageView) findViewById(R.id.rotateIcon4);

		// Fills the slots left null by the constructor while also setting the named fields.
		clickListenerArray[0] = layoutCopy = (RelativeLayout) findViewById(R.id.copyToolLayout);
		clickListenerArray[1] = layoutDelete = (RelativeLayout) findViewById(R.id.deleteToolLayout);
		clickListenerArray[2] = txtVwReset = (TextView) findViewById(R.id.textViewReset);
		clickListenerArray[3] = txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);
		clickListenerArray[4] = infoIcon = (ImageView) findViewById(R.id.imageViewInfoIcon);
		clickListenerArray[5] = backIcon = (ImageView) findViewById(screenNo==203 ? R.id.imageViewHome1 : R.id.imageViewHome2);

		// Each outline is created inside its shape layout with a black stroke of width 1 and stays
		// hidden until that shape is selected.
		boundShapes[0] = canvasObj.createAndReturnStrokeShape(ctx, layoutShape1, shapeCoords, 
				Color.BLACK, 1);
		boundShapes[1] = canvasObj.createAndReturnStrokeShape(ctx, layoutShape2, shapeCoords, 
				Color.BLACK, 1);
		boundShapes[2] = canvasObj.createAndReturnStrokeShape(ctx, layoutShape3, shapeCoords, 
				Color.BLACK, 1);
		boundShapes[3] = canvasObj.createAndReturnStrokeShape(ctx, layoutShape4, shapeCoords, 
				Color.BLACK, 1);

		canvasLayout.setOnTouchListener(new MyTouchListenerCanvas());

		hintLayout.setOnClickListener(new MyclickListener());
		
		for(int i=0; i<clickListenerArray.length; i++) {
			
			clickListenerArray[i].setOnClickListener(new MyclickListener());
		}
		
		// The same listener class serves shape images and rotate icons; it tells them apart by
		// view id.
		for(int i=0; i<touchShapes.length; i++) {
			
			touchShapes[i].setOnTouchListener(new MyTouchListenerShape());
			rotIcons[i].setOnTouchListener(new MyTouchListenerShape());
		}

		extraArea.setOnTouchListener(new MyTouchListenerShape());

		btnDefColor = getResources().getColor(R.color.l03_btndef_color);
		btnPressColor = getResources().getColor(R.color.l03_btnpress_color);
		hlColor = getResources().getColor(R.color.l03_highlight_color);

		mathUtilObj.fillRoundRectStroked(txtVwReset, Color.TRANSPARENT, hlColor, 
				ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));
		mathUtilObj.fillRoundRectStroked(txtVwShowAns, Color.TRANSPARENT, hlColor, 
				ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));

		int toolBtnDefColor = ctx.getResources().getColor(R.color.l03_toolbar_color);
		
		// The copy and delete tools get pressed-state colours from MyTouchListenerClass, while
		// their actions come from MyclickListener.
		layoutCopy.setOnTouchListener(new MyTouchListenerClass(3, hlColor, toolBtnDefColor));
		layoutDelete.setOnTouchListener(new MyTouchListenerClass(3, hlColor, toolBtnDefColor));
		txtVwReset.setOnTouchListener(new ToolsTouchListener());
		txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
		compareLayout.setOnTouchListener(new MyTouchListenerCompare());
		infoIcon.setOnTouchListener(new MyTouchListenerClass(ctx, 8, "t1_11_17", "t1_11_16"));
		backIcon.setOnTouchListener(new MyTouchListenerClass(ctx, 8, "t2_09_04", "t2_09_03"));

		isScreenLaunch = true;
		
		mPlayerVoice1 = "cbse_g08_s01_l03_t02_sc04a";

	}

	/*
	 * initialize all shapes
	 */
	private void initShapes() {

		resetShapes();

		for(int i=0; i<quadShapes.length; i++) {

			// Shape 0 is never hidden here, so at least one shape always stays on the canvas.
			if(i>0) quadShapes[i].setVisibility(View.INVISIBLE);
			quadShapes[i].setRotation(0.0f);
			quadShapes[i].setX(shapePos[i][0]);
			quadShapes[i].setY(shapePos[i][1]);
		}
	}
	
	/*
	 * show the next hidden shape at its default position
	 */
	private void insertShape() {

		// Starts at 1, so only shapes 1 to 3 can be shown; when all of them are visible the loop
		// ends without changing anything.
		for(int i=1; i<quadShapes.length; i++) {

			if(quadShapes[i].getVisibility() == View.VISIBLE) continue;
			else {

				quadShapes[i].setVisibility(View.VISIBLE);
				quadShapes[i].setX(shapePos[i][0]);
				quadShapes[i].setY(shapePos[i][1]);

				break;
			}
		}
	}

	/*
	 * initially make the icons and boundaries invisible
	 */
	private void resetShapes() {

		for(int i=0; i<boundShapes.length; i++) {

			boundShapes[i].setVisibility(View.INVISIBLE);
			rotIcons[i].setVisibility(View.INVISIBLE);
		}
		modView = null;
	}

	/*
	 * restricting compare layout position
	 */
	private void restrictCompareLayoutPos() {

		// Moves the panel by the finger's offset from the down point; for example X 100, startX
		// 40, endX 70 gives 130, then clamped to -350 to 800 dp horizontally and -250 to 420 dp
		// vertically.
		float touchX = compareLayout.getX() - startX + endX;
		float touchY = compareLayout.getY() - startY + endY;

		if(touchX < ResourceUtil.getDpAsPixelX(-350)) touchX = ResourceUtil.getDpAsPixelX(-350);
		else if(touchX > ResourceUtil.getDpAsPixelX(800)) touchX = ResourceUtil.getDpAsPixelX(800);
		if(touchY < ResourceUtil.getDpAsPixelX(-250)) touchY = ResourceUtil.getDpAsPixelX(-250);
		else if(touchY > ResourceUtil.getDpAsPixelX(420)) touchY = ResourceUtil.getDpAsPixelX(420);

		compareLayout.setX(touchX);	compareLayout.setY(touchY);
	}

	/*
	 * Restrict the movement inside the container
	 */
	private void restrictMovement() {

		// Keeps the shape inside the area: left edge at least 96 dp, right edge at most 912, top
		// at least 0, bottom at most 576; with 1 px per dp, diffX 20 and endX 100, the left edge
		// 80 becomes 96 by setting endX to 116.
		if(endX-diffX < ResourceUtil.getDpAsPixelX(96)) endX = diffX + ResourceUtil.getDpAsPixelX(96);
		else if(endX+upperDiffX > ResourceUtil.getDpAsPixelX(912)) endX = ResourceUtil.getDpAsPixelX(912)- upperDiffX;
		if(endY-diffY < 0) endY = diffY;
		else if(endY+upperDiffY > ResourceUtil.getDpAsPixelX(576)) endY = ResourceUtil.getDpAsPixelX(576)- upperDiffY;
	}

	/*
	 * whether the shapes are still in their default arrangement
	 */
	private boolean checkDefShape() {

		for(int i=0; i<quadShapes.length; i++) {

			// True only when every shape sits exactly at its shapePos with rotation 0 and shapes 1
			// to 3 are hidden; positions are floats compared exactly with the integer defaults.
			if(quadShapes[i].getX() != shapePos[i][0] || quadShapes[i].getY() != shapePos[i][1] ||
					quadShapes[i].getRotation() != 0.0f) return false;
			else if(i > 0) {

				if(quadShapes[i].getVisibility() != View.INVISIBLE) return false;
			}
		}
		return true;
	}

	/**
	 * Handles taps on the hint panel, tools, reset, show-answer, info and home views, dispatched
	 * by view id.
	 */
	class MyclickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			int transX, transY, alpha1, alpha2;

			RelativeLayout elemLayout = null;

			switch (v.getId()) {

			// Hides the hint and default-shape panels and disables the hint until the info icon
			// re-enables it.
			case R.id.hintLayout : 

				AnimResourceUtil.scaleFadeView(
						(View)defShapeLayout, 41, hintLayout.getHeight()-41, 1, 0, 200);
				AnimResourceUtil.scaleFadeView(
						(View)hintLayout, 41, hintLayout.getHeight()-41, 1, 0, 200);

				hintLayout.setEnabled(false);
				isScreenLaunch = false;

				break;

			case R.id.copyToolLayout :
				
				insertShape();

				break;

			case R.id.deleteToolLayout : 
				
				// Only shapes 1 to 3 can be deleted; pos 0 and the -1 set by the extra area are
				// ignored, and a deleted shape keeps its position until shown again.
				if(pos > 0) {
					
					quadShapes[pos].setVisibility(View.INVISIBLE);
					quadShapes[pos].setRotation(0.0f);
					
				}
				
				break;

			case R.id.imageViewHome1 : 
			case R.id.imageViewHome2 : 
				
				txtVwShowAns.setEnabled(true);
				// The offsets lead from the panel's current spot to x 960, y 0; with the panel at
				// 200,100 they are 760 and -100.
				transX = 960 - (int)compareLayout.getX();
 				transY = - (int)compareLayout.getY();
				alpha1 = 1; alpha2 = 0;
				
				elemLayout = compareLayout;
				
				AnimResourceUtil.scaleFadeView(
						(View)elemLayout, transX, transY, alpha1, alpha2, 300);
				
				break;

			case R.id.textViewReset : 
				
				// The confirmation dialog appears only when something differs from the defaults.
				if(!checkDefShape()) dispDialogBox();
				
				break;

			case R.id.textViewShowAns : 
				
				// Show-answer disables itself until home re-enables it, and uses the alpha pair 0
				// then 1, the reverse of the home case.
				txtVwShowAns.setEnabled(false);
				transX = 960 - (int)compareLayout.getX();
				transY = - (int)compareLayout.getY();
				alpha1 = 0; alpha2 = 1;
				
				elemLayout = compareLayout;
				
				AnimResourceUtil.scaleFadeView(
						(View)elemLayout, transX, transY, alpha1, alpha2, 300);
				
				break;

			case R.id.imageViewInfoIcon : 

				AnimResourceUtil.scaleFadeView(
						(View)hintLayout, 41, hintLayout.getHeight()-41, 0, 1, 200);
				AnimResourceUtil.scaleFadeView(
						(View)defShapeLayout, 41, hintLayout.getHeight()-41, 0, 1, 200);

				hintLayout.setEnabled(true);

				break;

			default:

				break;
			}
		}
	}

	/**
	 * Records which shape or rotate icon was touched; it runs before the canvas listener drags or
	 * rotates.
	 */
	class MyTouchListenerShape implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			switch (v.getId()) {
			
			case R.id.extraArea : 
				
				isExtraArea = true;
				pos = -1;
				
				break;

			case R.id.imageViewShape1 : 
				
				pos = 0;
				
				break;
				
			case R.id.imageViewShape2 : 
				
				pos = 1;
				
				break;
				
			case R.id.imageViewShape3 : 
				
				pos = 2;
				
				break;
				
			case R.id.imageViewShape4 : 
				
				pos = 3;
				
				break;

			// rotate icons
			default: isRotate = true; isExtraArea = false; break;
			}
			
			// A plain shape touch selects that shape: the other outlines and icons are hidden, and
			// then this shape's outline and rotate icon are shown.
			if(pos!=-1 && !isRotate) {
			
				isExtraArea = false;
				
				resetShapes();
				
				modView = quadShapes[pos];
				rotIcons[pos].setVisibility(View.VISIBLE);
				boundShapes[pos].setVisibility(View.VISIBLE);
				
			}

			// Returns false so the touch is not consumed here; MyTouchListenerCanvas then acts on
			// the pos, isRotate and modView set above.
			return false;
		}	
	}

	class MyTouchListenerCanvas implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			// Drags or rotates modView according to isRotate, and consumes every event it gets.
			int action_code = event.getAction();

			switch (action_code) {

			case MotionEvent.ACTION_DOWN :

				startX = (int)(event.getX());
				startY = (int)(event.getY());
				
				// A touch on the extra area deselects everything, so modView is null and nothing
				// moves.
				if(isExtraArea) resetShapes();

				// The pivot is taken before the shape is moved to the front and stays fixed for
				// the whole rotation.
				if(isRotate) {
					
					centerX = (int) (modView.getX() + 
							(modView.getWidth()/2));
					
					centerY = (int)(modView.getY() + 
							(modView.getHeight()/2));
				}
				
				// Removing and adding modView draws it above the other shapes; extraArea is then
				// added again so it stays above the selected shape.
				if(modView != null) {
					
					// bring the selected shape to the front, keeping the extra area above it
					canvasLayout.removeView(modView);
					canvasLayout.removeView(extraArea);
					
					canvasLayout.addView(modView);
					canvasLayout.addView(extraArea);
					
					// With the shape at 100 and a touch at 130, diffX is 30; on a move the shape's
					// X becomes endX minus 30, so it does not jump to the finger.
					diffX = (int) (startX - modView.getX());
					diffY = (int) (startY - modView.getY());
					
					upperDiffX = (int) ((modView.getX()+modView.getWidth()) - startX);
					upperDiffY = (int) ((modView.getY()+modView.getHeight()) - startY);
					
				}
				
				break;

			case MotionEvent.ACTION_MOVE :
				
				endX = (int)(event.getX());
				endY = (int)(event.getY());
				
				// Snaps the touch point down to a multiple of 5, for example 123 becomes 120, so
				// shapes move in 5 px steps.
				endX = endX - (endX%5);
				endY = endY - (endY%5);

				if(modView != null) {
					
					if(isRotate) {
						
						// Angle from the pivot to the finger, snapped to multiples of 5; adding 90
						// makes a finger straight above the centre give rotation 0, since atan2
						// gives -90 there.
						int angle = (int)(Math
								.toDegrees(Math
								.atan2((endY-centerY), (endX-centerX))));
						
						angle = angle - (angle%5);
						
						modView.setRotation(angle+90);
						
					} else {

						// Clamps endX and endY before they are turned into the new position.
						restrictMovement();

						modView.setX(endX-diffX);
						modView.setY(endY-diffY);
					}
				}


				break;

			case MotionEvent.ACTION_UP :
				
				// Ends rotate mode, so the next gesture drags unless a rotate icon is touched
				// again.
				isRotate = false;

				break;

			default:break;
			}

			return true;
		}
	}

	/**
	 * Thickens the reset and show-answer borders from 1 to 2 dp while pressed; it returns false so
	 * the click still fires.
	 */
	class ToolsTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			if(event.getAction() == MotionEvent.ACTION_DOWN) {

				mathUtilObj.fillRoundRectStroked(v, Color.TRANSPARENT, hlColor, 
						ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(16));

			} else if(event.getAction() == MotionEvent.ACTION_UP) {

				mathUtilObj.fillRoundRectStroked(v, Color.TRANSPARENT, hlColor, 
						ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));

			} return false;
		}
	}	

	/**
	 * Lets the compare panel be dragged; it reuses the shared start and end fields.
	 */
	class MyTouchListenerCompare implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			int action_code = event.getAction();

			switch (action_code) {

			case MotionEvent.ACTION_DOWN : 

				startX = (int)(event.getX());
				startY = (int)(event.getY());

				break;

			case MotionEvent.ACTION_MOVE : 

				endX = (int)(event.getX());
				endY = (int)(event.getY());

				// Each move positions the panel from its current X and the offset since
				// touch-down, within fixed bounds.
				restrictCompareLayoutPos();

				break;

			default: break;
			}
			return true;
		}	
	}

	/**
	 * Asks for confirmation before reset; only the positive button changes anything.
	 */
	public void dispDialogBox() {

		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setIcon(new BitmapDrawable(getResources(), 
				ResourceUtil.getPngBitmap("t1_15_23")));
		ViewHelper.setDialogTitle(ctx, R.string.alert_title, builder);
		ViewHelper.setDialogMessage(ctx, R.string.alert_message, builder);

		builder.setPositiveButton(ctx.getResources().getString(R.string.alert_txtpositive), 
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						// Puts every shape back in its default arrangement and clears the
						// selection.
						initShapes();

					}
				});

		builder.setNegativeButton(ctx.getResources().getString(R.string.alert_txtnegative), 
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});

		AlertDialog alert11 = builder.create();

		alert11.show();
	}	

}
