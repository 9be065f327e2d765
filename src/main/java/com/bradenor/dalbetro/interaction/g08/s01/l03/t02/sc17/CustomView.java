/*
 * Runs one interactive screen in which a kite drawn on a grid canvas is cut along a diagonal into
 * two pieces, which are then dragged and flipped until they lie on top of each other. Touch and
 * click handlers share state through the public fields: snapped touch points, grab offsets and the
 * flags isLineSelected, isCreateLine, isSliced and isOverlapped. The required order is: tap the
 * slice tool, then press on a kite corner and drag a dashed line to the opposite corner; release
 * to replace the kite with two pieces; then press a piece to select it, drag or flip it, and
 * submit. Submit reports success only when evaluateShapeOverlap last found the pieces stacked and
 * mirrored.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t02.sc17;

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
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawDashedLine;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawShape;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MyTouchListenerClass;

import java.util.ArrayList;

public class CustomView extends DisposableRelativeLayout {

	public ImageView homeIcon, imgVwSubmit,infoIcon, imgVwDefShape;
	public String mPlayerVoice1;
	public int startX, startY, endX, endY, diffX, diffY;
	
	// drawing and canvas objects
	public RelativeLayout rootContainer, canvasLayout,hintLayout,feedbackLayout,ansLayout,defShapeLayout;
	public LinearLayout feedbackPopup;
	public RelativeLayout layoutHFlip,	layoutVFlip,	layoutSlice;
	public TextView txtVwAns1,	txtVwReset,	txtVwShowAns;
	
	public int toolbarColor,hlColor, lineColor, diagColor, shapeSelColor, shapeOverlapColor;
	
	public Context ctx = null;
	/**
	 * The initializer copies fields that are still null at construction, so all eight slots hold
	 * null until declareParams assigns each one; the listener loop there depends on those
	 * assignments happening first.
	 */
	public View[] dualListenerArray = {layoutHFlip, layoutVFlip, layoutSlice, txtVwReset, imgVwSubmit, txtVwShowAns,infoIcon,homeIcon}; 
	/**
	 * Touch points are snapped to BLOCK_SIZE. The unsliced kite's top-left sits at OFFSETX,
	 * OFFSETY (384dp, 96dp), and its view is WIDTH by HEIGHT (192dp by 288dp).
	 */
	public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(48), OFFSETX = ResourceUtil.getDpAsPixelX(48*8), OFFSETY = ResourceUtil.getDpAsPixelX(48*2),
			WIDTH = ResourceUtil.getDpAsPixelX(192), HEIGHT = ResourceUtil.getDpAsPixelX(48*6);
	public CanvasResourceUtil canvasObj;
	public MathsResourceUtil mathUtilObj;
	public DrawShape shape1, shape2, modShape;
	// corner points of the kite shape
	public Integer[][] coordsShape1, coordsShape2, shapeCoords = {{96, 0}, {192, 192}, {96, 288}, {0, 192}};
	public boolean isCreateLine, isLineSelected, isSliced, isOverlapped, isScreenLaunch, firstMove;
	/**
	 * Indexes into shapeCoords for the corner where the diagonal starts and the one where it must
	 * end; -1 means none.
	 */
	public int diagPos1, diagPos2;
	
	public DrawDashedLine drawLine;
	public DrawShape drawShape;
	
	/**
	 * declareParams must run before the grids are built, because it assigns canvasObj and
	 * mPlayerVoice1. The first kite gets id 0, which the slice step later uses to find and remove
	 * it.
	 */
	public CustomView(Context context) {
		super(context);
		this.ctx = context;
		
		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) li.inflate(R.layout.cbse_g08_s01_l03_t02_sc17, null);
		addView(rootContainer);
		
		ResourceUtil.forceGcAndNotify();
		
		declareParams();
		
		canvasObj.createGrid(ctx, (RelativeLayout) findViewById(R.id.gridLayout));
		canvasObj.createGrid(ctx, (RelativeLayout) findViewById(R.id.defGridLayout));
		
		createShape(shapeCoords, 0, WIDTH, HEIGHT, OFFSETX, OFFSETY);
		
		ResourceUtil.playAudio(mPlayerVoice1);
		
		disposeMediaPlayer();
	}
	
	/**
	 * Registers the teardown hook: when the screen is destroyed, views are disposed and the shared
	 * media player is released.
	 */
	private void disposeMediaPlayer() {
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Looks up the views, wires click and touch listeners, reads colors, and sets the starting
	 * flags. isScreenLaunch starts true so the first hint dismissal takes the reference snapshot.
	 */
	private void declareParams(){
		canvasObj = CanvasResourceUtil.getInstance(ctx);
		mathUtilObj = MathsResourceUtil.getInstance();
		
		canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
		hintLayout = (RelativeLayout) findViewById(R.id.hintLayout);
		feedbackLayout = (RelativeLayout) findViewById(R.id.feedbackLayout);
		defShapeLayout = (RelativeLayout) findViewById(R.id.defShapeLayout);
		ansLayout = (RelativeLayout) findViewById(R.id.ansLayout);
		feedbackPopup = (LinearLayout) findViewById(R.id.feedBackPopup);
		imgVwDefShape = (ImageView) findViewById(R.id.imageViewDefShape);
		
		dualListenerArray[0] = layoutHFlip =  (RelativeLayout) findViewById(R.id.flipHToolLayout);
		dualListenerArray[1] = layoutVFlip =  (RelativeLayout) findViewById(R.id.flipVToolLayout);
		dualListenerArray[2] = layoutSlice =  (RelativeLayout) findViewById(R.id.sliceToolLayout);
		dualListenerArray[3] = txtVwReset = (TextView) findViewById(R.id.textViewReset);
		dualListenerArray[5] = txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);
		dualListenerArray[6] = infoIcon = (ImageView) findViewById(R.id.imageViewInfoIcon);
		dualListenerArray[7] = homeIcon = (ImageView) findViewById(R.id.imageViewHomeIcon);
		dualListenerArray[4] = imgVwSubmit = (ImageView) findViewById(R.id.imageViewSubmit);
		
		txtVwAns1 = (TextView) findViewById(R.id.textViewAns);
		// The result replaces the corner table and is later added to OFFSETX and OFFSETY, which
		// are pixel values, for hit tests and placement.
		shapeCoords = mathUtilObj.returnIntegerArr(shapeCoords);
		
		
		canvasLayout.setOnTouchListener(new MyTouchListenerCanvas());
		hintLayout.setOnClickListener(new MyclickListener());
		feedbackLayout.setOnClickListener(new MyclickListener());
		// Each view gets its own click listener instance. All of them share the dispatch on view
		// id in MyclickListener.
		for(int i = 0; i < dualListenerArray.length; i++){
			dualListenerArray[i].setOnClickListener(new MyclickListener());
		}
		
		
		lineColor = getResources().getColor(R.color.l03_line_color);
		diagColor  = getResources().getColor(R.color.l03_diagonal_line);
		toolbarColor = ctx.getResources().getColor(R.color.l03_toolbar_color);
		hlColor = ctx.getResources().getColor(R.color.l03_highlight_color);
		shapeSelColor = getResources().getColor(R.color.l03_selected_shape_color);
		shapeOverlapColor = getResources().getColor(R.color.l03_overlap_shape_color);
		
		mathUtilObj.fillRoundRectStroked(txtVwReset, 0, hlColor, ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));
		mathUtilObj.fillRoundRectStroked(txtVwShowAns, 0, hlColor, ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));
		
		layoutHFlip.setOnTouchListener(new MyTouchListenerClass(3, hlColor, toolbarColor));
		layoutVFlip.setOnTouchListener(new MyTouchListenerClass(3, hlColor, toolbarColor));
		layoutSlice.setOnTouchListener(new MyTouchListenerClass(3, hlColor, toolbarColor));
		infoIcon.setOnTouchListener(new MyTouchListenerClass(ctx, 8, "t1_11_17", "t1_11_16"));
		homeIcon.setOnTouchListener(new MyTouchListenerClass(ctx, 8, "t2_09_04", "t2_09_03"));
		imgVwSubmit.setOnTouchListener(new MyTouchListenerClass(ctx, 8, "t2_09_07", "t2_09_06"));

		// Reset and Show Answer use ToolsTouchListener for their press highlight.
		txtVwReset.setOnTouchListener(new ToolsTouchListener());
		txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
		

		isCreateLine = false; isLineSelected = false; isSliced = false; isOverlapped = false; isScreenLaunch = true;
		diagPos1 = -1; diagPos2 = -1;
		
		mPlayerVoice1 = "cbse_g08_s01_l03_t02_sc16";
	}
	
	/**
	 * ACTION_DOWN either starts a diagonal, when the slice tool is armed, or selects a piece after
	 * slicing. ACTION_MOVE redraws the line or drags the piece. ACTION_UP decides whether the line
	 * cut the kite.
	 */
	class MyTouchListenerCanvas implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startX = (int)event.getX();
				startY = (int)event.getY();
				
				// Rounds down to the grid: with a 96 px block, x = 250 becomes 250 - 58 = 192.
				startX -= (startX %BLOCK_SIZE);
				startY -= (startY %BLOCK_SIZE);
				
				isCreateLine = false;
				if(isLineSelected) {
					offsets : for (int i = 0; i < shapeCoords.length; i++) {
						
						// A snapped touch counts as the corner if it is within one block on either
						// side, with the lower bound inclusive and the upper exclusive. For a
						// corner at 480 px with a 96 px block, that accepts 384 and 480. The first
						// corner that matches wins.
						if(startX >= (OFFSETX + shapeCoords[i][0]) - BLOCK_SIZE && startX < (OFFSETX + shapeCoords[i][0]) + BLOCK_SIZE &&
							startY >= (OFFSETY + shapeCoords[i][1]) - BLOCK_SIZE && startY < (OFFSETY + shapeCoords[i][1]) + BLOCK_SIZE) {
							startX = OFFSETX + shapeCoords[i][0];
							startY = OFFSETY + shapeCoords[i][1];
							diagPos1 = i;
							isCreateLine = true;
							break offsets;
						}
					}
				}
				
				if(isSliced) {
					selectModShape();
				}
				
				break;
			
			case MotionEvent.ACTION_MOVE:
				endX = (int)event.getX();
				endY = (int)event.getY();
				
				endX -= (endX %BLOCK_SIZE);
				endY -= (endY %BLOCK_SIZE);
				
				/*
				 * Keeps the selected shape inside the canvas bounds
				 */
				if(modShape != null && !isCreateLine){
					restrictMovt();
				}
				
				// firstMove is false on the first move after a release, when there is no line to
				// remove. After that, the previous dashed line is removed before a new one is
				// added, so only one stays on screen.
				if(firstMove && isCreateLine) {
					canvasLayout.removeView(drawLine);
				}
				
				
				if(isLineSelected && isCreateLine) {
					createLine(diagColor);
				}
				
				// Subtracting the grab offset keeps the point under the finger fixed on the piece
				// instead of jumping its corner to the finger.
				if(modShape != null) {
					modShape.setX(endX - diffX);
					modShape.setY(endY - diffY);
					evaluateShapeOverlap();
				}
				firstMove = true;
				break;
				
			case MotionEvent.ACTION_UP:
				/*
				 * slice the shape if the line ends on the opposite corner
				 */
				if(isCreateLine) {
					canvasLayout.removeView(drawLine);
					isCreateLine = false;
					// Example: a line started at the left corner (index 3) must end at index (3 +
					// 2) % 4 = 1, the right corner.
					diagPos2 = (diagPos1 + 2)%4;
					
					StringBuilder consBuilder = ViewHelper.newBuilderWithString("endX : ").append(endX)
							.append(" - endY : ").append(endY).append(" - OFFSETX : ").append(OFFSETX).append(" - OFFSETY : ")
							.append(OFFSETY).append(" - coordX : ").append(shapeCoords[diagPos2][0]).append(" - coordY : ")
							.append(shapeCoords[diagPos2][1]); 
					consBuilder.toString();
					
					// isCreateLine is reused here to mean the cut was accepted: either an exact
					// snap to the opposite corner or a hit reported by isInside around that
					// corner.
					if(endX == OFFSETX + shapeCoords[diagPos2][0] && endY == OFFSETY + shapeCoords[diagPos2][1]) {
						isCreateLine = true;
					} else if(mathUtilObj.isInside(new int[] {shapeCoords[diagPos2][0], shapeCoords[diagPos2][1]}, endX, endY, OFFSETX, OFFSETY)) {
						isCreateLine = true;
					}
					
					if(isCreateLine) {
						// Id 0 is the unsliced kite made by createShape, so it is removed before
						// the two pieces replace it.
						canvasLayout.removeView(findViewById(0));
						sliceShape();
					}
				}
				firstMove = false;
				break;
			}
			
			return true;
		}
	}
	
	/**
	 * Clamps the drag target so the piece stays within 96dp to 912dp across and 96dp to 528dp
	 * down. Example, with 96dp at 192 px: diffX 50 and endX 200 give a left edge of 150 < 192, so
	 * endX becomes 242 and the left edge lands at 192.
	 */
	private void restrictMovt() {
		if(endX - diffX < ResourceUtil.getDpAsPixelX(96)) {
			endX = ResourceUtil.getDpAsPixelX(96) + diffX;
		} else if((endX - diffX) + modShape.getWidth() > ResourceUtil.getDpAsPixelX(912)) {
			endX = ResourceUtil.getDpAsPixelX(912) + diffX - modShape.getWidth();
		}
		if((endY - diffY) < ResourceUtil.getDpAsPixelX(96)) {
			endY = ResourceUtil.getDpAsPixelX(96) + diffY;
		} else if((endY - diffY) + modShape.getHeight() > ResourceUtil.getDpAsPixelX(528)) {
			endY = ResourceUtil.getDpAsPixelX(528) + diffY - modShape.getHeight();
		}
	}
	
	/**
	 * Expects shape1 and shape2 to exist. It is reached only through modShape, which is set only
	 * after slicing. Colors from an earlier match are restored first, so a piece moved away loses
	 * the overlap highlight.
	 */
	private void evaluateShapeOverlap() {
		// reset colors from a previous overlap
		if(isOverlapped) {
			shape1.setColors(shapeOverlapColor, lineColor, 0);
			shape2.setColors(shapeOverlapColor, lineColor, 0);
			modShape.setColors(shapeSelColor, shapeSelColor, 0);
		}
		
		// halves overlap when at the same place and mirrored horizontally against each other
		if(shape1.getX() == shape2.getX()
				&& shape1.getY() == shape2.getY()
				&& shape1.getScaleX() != shape2.getScaleX()
				&& shape1.getScaleY() == shape2.getScaleY()){
			shape1.setColors(shapeOverlapColor, shapeOverlapColor, 38);
			shape2.setColors(shapeOverlapColor, shapeOverlapColor, 38);
			isOverlapped = true;
		} else {
			isOverlapped = false;
		}
	}
	
	/**
	 * Confirms a reset. Only the positive button rebuilds the kite through initShape; the negative
	 * one just closes the dialog.
	 */
	public void dispDialogBox(){
		AlertDialog.Builder alertObj = new AlertDialog.Builder(ctx);
		alertObj.setIcon(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_15_23")));
		ViewHelper.setDialogTitle(ctx, R.string.alert_title, alertObj);
		ViewHelper.setDialogMessage(ctx, R.string.alert_message, alertObj);
		alertObj.setPositiveButton(ctx.getResources().getString(R.string.alert_txtpositive), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
				initShape();
			}
		});
		alertObj.setNegativeButton(ctx.getResources().getString(R.string.alert_txtnegative), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
			}
		});
		alertObj.create().show();
	}
	

	/**
	 * Most cases return directly. Only feedbackLayout and homeIcon fall through to the trailing
	 * re-enable of the canvas and Submit.
	 */
	class MyclickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			switch(v.getId()){
			case R.id.imageViewInfoIcon:
				
				// Shows the hint and the reference-shape panel together.
				AnimResourceUtil.scaleFadeView(hintLayout, 41, hintLayout.getHeight() - 41, 0, 1, 200);
				AnimResourceUtil.scaleFadeView(defShapeLayout, 41, hintLayout.getHeight() - 41, 0, 1, 200);
				
				hintLayout.setEnabled(true);
				
				return;
				
			case R.id.hintLayout:
				
				AnimResourceUtil.scaleFadeView(hintLayout, 41, hintLayout.getHeight() - 41, 1, 0, 200);
				
				
				// On the first dismissal the canvas, still holding the unsliced kite, is captured
				// into imgVwDefShape. Later dismissals only hide the reference panel.
				if(isScreenLaunch) {
					mathUtilObj.createSnapShot(canvasLayout, imgVwDefShape);
				} else {
					AnimResourceUtil.scaleFadeView(defShapeLayout, 41, hintLayout.getHeight() - 41, 1, 0, 200);
				}
				
				hintLayout.setEnabled(false);
				isScreenLaunch = false;
				
				return;
				
				
				
			case R.id.flipHToolLayout:
				if(modShape != null) {
					// Toggles the horizontal mirror; any scale other than -1 becomes -1, and -1
					// becomes 1. Overlap is rechecked because mirroring alone can complete the
					// match.
					int getX = modShape.getScaleX() == -1 ? 1 : -1;
					modShape.setScaleX(getX);
					evaluateShapeOverlap();
				}
				return;
				
			case R.id.flipVToolLayout:
				if(modShape != null) {
					int getY = modShape.getScaleY() == -1 ? 1 : -1;
					modShape.setScaleY(getY);
					evaluateShapeOverlap();
				}
				return;
				
			case R.id.sliceToolLayout:
				// Arms line drawing for the next canvas press. The tool is disabled so it cannot
				// be armed twice.
				layoutSlice.setEnabled(false);
				layoutSlice.setBackgroundColor(Color.BLACK);
				
				isLineSelected = true;
				return;
				
			case R.id.textViewReset: 
				// Before slicing the canvas holds only the kite; after slicing it holds two
				// pieces. So reset is offered only once a cut has been made.
				if(canvasLayout.getChildCount() > 1) {
					dispDialogBox();
				}
				return;
				
			case R.id.textViewShowAns:
				AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 0, 1, 200);
				homeIcon.setEnabled(true);
				txtVwShowAns.setEnabled(false);
				return;
				
			case R.id.feedbackLayout:
				AnimResourceUtil.fadeView(feedbackLayout, 1, 0, 300, 0);
				AnimResourceUtil.transFadeView(feedbackPopup, 1, 0, 0, 0, 0, 60, 200, 0, false);
				break;
			
			case R.id.imageViewSubmit:
				// Correctness depends solely on isOverlapped as last computed by
				// evaluateShapeOverlap.
				String ansText = (isOverlapped) ? getResources().getString(R.string.positive_fb) : getResources().getString(R.string.negative_fb);
				int tempColor = (isOverlapped) ? getResources().getColor(R.color.l03_feedbackbg_correct) : getResources().getColor(R.color.l03_feedbackbg_incorrect);
				
				// On a correct answer the feedback layer is disabled, so tapping it cannot dismiss
				// the result and re-enable the canvas.
				if(isOverlapped) {
					findViewById(R.id.textViewFeedBackHint).setVisibility(View.INVISIBLE);
					feedbackLayout.setEnabled(false);
				}
				
				txtVwAns1.setBackgroundColor(tempColor);
				
				AnimResourceUtil.fadeView(feedbackLayout, 0, 1, 300, 0);
				AnimResourceUtil.transFadeView(feedbackPopup, 0, 1, 0, 60, 0, 0, 300, 0, false);
				txtVwAns1.setText(ansText);
				// The canvas and Submit stay disabled until the feedback layer is tapped, which
				// reaches the re-enable at the end of onClick.
				imgVwSubmit.setEnabled(false);
				canvasLayout.setEnabled(false);
				return;
				
			case R.id.imageViewHomeIcon:
				homeIcon.setEnabled(false);
				txtVwShowAns.setEnabled(true);
				AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 1, 0, 200);
				break;

			default:
				return;
			}
			
			canvasLayout.setEnabled(true);
			imgVwSubmit.setEnabled(true);

		}
		
	}
	
	/**
	 * Corners 0 and 2 mean the top-to-bottom diagonal, giving left and right halves 96dp wide.
	 * Otherwise the cut runs left to right, giving a 192dp-tall top triangle and a 96dp-tall
	 * bottom piece. Either way the second piece is placed one block past the cut line (144dp
	 * across, or 240dp down) so a gap shows between them.
	 */
	private void sliceShape() {
		if(diagPos1 == 0 || diagPos1 == 2) {
			
			// vertical diagonal: split into left and right halves
			coordsShape1 = mathUtilObj.returnIntegerArr(new Integer[][]{{96, 0}, {96, 288}, {0, 192}});
			coordsShape2 = mathUtilObj.returnIntegerArr(new Integer[][]{{0, 0}, {96, 192}, {0, 288}});
			
			createShape(coordsShape1, 1001, WIDTH/2, HEIGHT, OFFSETX, OFFSETY);
			createShape(coordsShape2, 1002, WIDTH/2, HEIGHT, OFFSETX + BLOCK_SIZE*3, OFFSETY);
		} else {
			coordsShape1 = mathUtilObj.returnIntegerArr(new Integer[][]{{96, 0}, {192, 192}, {0, 192}});
			coordsShape2 = mathUtilObj.returnIntegerArr(new Integer[][]{{0, 0}, {192, 0}, {96, 96}});

			createShape(coordsShape1, 1001, WIDTH, ResourceUtil.getDpAsPixelX(192), OFFSETX, OFFSETY);
			createShape(coordsShape2, 1002, WIDTH, ResourceUtil.getDpAsPixelX(96), OFFSETX , OFFSETY + ResourceUtil.getDpAsPixelX(240));
		}
		
		// The pieces are fetched by id because the drawShape field holds only the last shape
		// created.
		shape1 = (DrawShape) findViewById(1001);
		shape2 = (DrawShape) findViewById(1002);
		
		// Greys out the slice tool and clears isLineSelected so later canvas presses select pieces
		// instead of drawing lines.
		layoutSlice.setEnabled(false);
		layoutSlice.setBackgroundColor(toolbarColor);
		layoutSlice.setAlpha(0.3f);
		isLineSelected = false;
		isSliced = true;
	}


	/**
	 * Hit-tests the press point against each piece's bounding box, checking shape1 first so it
	 * wins where the boxes overlap. Example: a press at x 576 on a piece whose x is 480 gives
	 * diffX = 96. With no hit, modShape stays null and the offsets stay -1.
	 */
	private void selectModShape() {
		modShape = null;
		diffX = diffY = -1;
		
		if(startX >= shape1.getX() && startX < shape1.getX() + shape1.getWidth() &&
				startY >= shape1.getY() && startY < shape1.getY() + shape1.getHeight()){
			modShape = shape1;
		
		} else if(startX >= shape2.getX() && startX < shape2.getX() + shape2.getWidth() &&
			 	startY >= shape2.getY() && startY < shape2.getY() + shape2.getHeight()){
			modShape = shape2;
		}
		
		// Without a current match, both pieces return to their plain colors so only the newly
		// selected one is highlighted.
		if(!isOverlapped){
			shape1.setColors(shapeOverlapColor, lineColor, 0);
			shape2.setColors(shapeOverlapColor, lineColor, 0);
		}
		
		if(modShape != null) {
			diffX = (int) (startX - modShape.getX());
			diffY = (int) (startY - modShape.getY());
		
			modShape.setColors(shapeSelColor, shapeSelColor, 0);
		}
	}
	
	/**
	 * Adds one dashed line from the snapped start to the current snapped end. The move handler
	 * removes the previous one before calling this again.
	 */
	private void createLine(int diagColor2) {
		drawLine = new DrawDashedLine(ctx, startX, startY, endX, endY, diagColor2, ResourceUtil.getDpAsPixelX(2));
		canvasLayout.addView(drawLine);
	}


	/**
	 * Clears every canvas child and rebuilds the kite with id 0, so a later slice can find it
	 * again. It also restores the slice tool, Submit and the canvas.
	 */
	private void initShape() {
		canvasLayout.removeAllViews();
		isSliced = isLineSelected = isOverlapped = false;
		modShape = shape1 = shape2 = null;
		
		createShape(shapeCoords, 0, WIDTH, HEIGHT, OFFSETX, OFFSETY);
		
		layoutSlice.setBackgroundColor(Color.TRANSPARENT);
		layoutSlice.setEnabled(true);
		layoutSlice.setBackgroundColor(toolbarColor);
		layoutSlice.setAlpha(1);
		imgVwSubmit.setEnabled(true);
		canvasLayout.setEnabled(true);
	}


	/**
	 * The last two arguments are the view's X and Y position, not sizes. Outline and fill both
	 * start in lineColor, and the corner arrays are shared with the list, not copied.
	 */
	private void createShape(Integer[][] coord, int id, int width, int height, int canvasWidth, int canvasHeight) {
		ArrayList<Integer[]> coordsShape = new ArrayList<Integer[]>();
		
		for (int i = 0; i < coord.length; i++) {
			coordsShape.add(coord[i]);
		}
		
		drawShape = new DrawShape(ctx, coordsShape, lineColor, lineColor, 0, ResourceUtil.getDpAsPixelX(2));
		drawShape.setId(id);
		drawShape.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
		canvasLayout.addView(drawShape);
		drawShape.setX(canvasWidth);
		drawShape.setY(canvasHeight);
	}
	
	/**
	 * Thickens the rounded border to 2dp while pressed and returns it to 1dp on release. It
	 * returns false so the view's click listener still receives the tap.
	 */
	class ToolsTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if(event.getAction() == MotionEvent.ACTION_DOWN) {
				mathUtilObj.fillRoundRectStroked(v, 0, hlColor, ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(16));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				mathUtilObj.fillRoundRectStroked(v, 0, hlColor, ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));
			} else {
				return false;
			}
			return false;
		}
		
	}
}
