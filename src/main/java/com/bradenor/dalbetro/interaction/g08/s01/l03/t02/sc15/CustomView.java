/*
 * Runs one Android interactive screen where a four-vertex shape sits on a snapped grid and the
 * learner slices it along a diagonal, then drags and flips the two pieces to make them coincide.
 * Touches on the canvas go through one listener that snaps coordinates to the block size. With the
 * slice tool armed, a drag from a vertex previews a dashed line, and releasing on the opposite
 * vertex replaces the shape with two pieces. After slicing, the same listener picks, moves and
 * overlap-tests a piece, and the toolbar listener flips it. Submit reports success only while the
 * overlap flag is set. The constructor must run declareParams before drawing, because it binds the
 * views, colours and pixel vertex coordinates that drawing uses.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t02.sc15;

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
	public Context ctx;
	public CanvasResourceUtil canvasObj;
	public MathsResourceUtil mathUtilObj;
		
	public RelativeLayout canvasLayout,hintLayout,feedbackLayout,layoutHFlip,layoutVFlip,layoutSlice,defShapeLayout,ansLayout;
	public TextView txtVwReset,txtVwAns1,txtVwShowAns;
	public ImageView imgVwSubmit,imgVwDefShape,infoIcon,homeIcon;
	
	public DrawShape drawShape,shape1,shape2,modShape;
	/**
	 * The eight toolbar and icon views that get a click listener and also a touch listener. The
	 * constructor fills it while those fields are still null, and declareParams then overwrites
	 * each slot with its found view.
	 */
	public View dualListenerArray[];
	public Integer shapeCoords[][];
	public DrawDashedLine drawLine;
	public LinearLayout feedbackPopup;
	public RelativeLayout rootContainer;
	/**
	 * Edge of one grid block in pixels. Touch points, vertex hit tests and piece placement are all
	 * whole multiples of it.
	 */
	public final int BLOCK_SIZE=ResourceUtil.getDpAsPixelX(48);
	/**
	 * The shape view sits 8 blocks right and 2 blocks down. Its size of 4 by 6 blocks is 192 by
	 * 288 dp, the largest x and y among the vertices.
	 */
	public final int OFFSETX=BLOCK_SIZE*8, OFFSETY=BLOCK_SIZE*2,WIDTH=BLOCK_SIZE*4,HEIGHT=BLOCK_SIZE*6;
	
	public int toolbarColor,lineColor,diagColor,hlColor,shapeSelColor,shapeOverlapColor;
	public Integer[][] coordsShape1,coordsShape2;
	/**
	 * Snapped touch-down and latest move points, the indices of the diagonal's start and end
	 * vertices (-1 until chosen), and the grab offset inside the dragged piece.
	 */
	public int startX,startY,endX,endY,diagPos1,diagPos2,diffX,diffY;
	/**
	 * isLineSelected means the slice tool is armed. isCreateLine means this gesture began on a
	 * vertex. isSliced means two pieces exist. isOverlapped means the pieces coincide. firstMove
	 * means a move has already happened in this gesture. isScreenLaunch means the hint has not yet
	 * been dismissed.
	 */
	public boolean isLineSelected,isSliced,isCreateLine,isOverlapped,firstMove,isScreenLaunch;
	public String mPlayerVoice1;
	
	public CustomView(Context context) {
		super(context);
		
		ctx = context;
		dualListenerArray = new View[]{layoutHFlip,layoutVFlip,layoutSlice,txtVwReset,imgVwSubmit,txtVwShowAns,infoIcon,homeIcon};
		// vertices in dp, converted to pixels in declareParams
		shapeCoords = new Integer[][] {
				{96, 0},
				{192, 192},
				{96, 288},
				{0, 192}
				};
		
		// The inflated layout is added as this view's child before declareParams, because every
		// findViewById there searches the subtree added here.
		LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s01_l03_t02_sc17, null);
		
		addView(rootContainer);

		ResourceUtil.forceGcAndNotify();

		declareParams();

		//canvas layout ka part
		canvasObj.createGrid(this.ctx, (RelativeLayout) findViewById(R.id.gridLayout));
		
		//Definition ka part
		canvasObj.createGrid(this.ctx, (RelativeLayout) findViewById(R.id.defGridLayout));
		// The unsliced shape gets id 0 so the release handler can find and remove it when slicing.
		createShape(shapeCoords, 0, WIDTH, HEIGHT, OFFSETX, OFFSETY);
		
		ResourceUtil.playAudio(mPlayerVoice1);
		
		// Registers the screen-destroy cleanup once construction has finished.
		disposeMediaPlayer();
	}
	
	/**
	 * Puts the canvas back to the unsliced state after the reset dialog is confirmed. It clears
	 * all pieces, lines and flags, redraws shape id 0, and re-arms the slice tool at full opacity.
	 */
	private void initShape() {
		canvasLayout.removeAllViews();		
		modShape=null;
		isSliced=false;
		isLineSelected=false;
		isOverlapped=false;
		
		createShape(shapeCoords,0, WIDTH, HEIGHT, OFFSETX,OFFSETY);
		layoutSlice.setBackgroundColor(Color.TRANSPARENT);
		layoutSlice.setEnabled(true);
		layoutSlice.setBackgroundColor(toolbarColor);		
		layoutSlice.setAlpha(1.0f);
		
		imgVwSubmit.setEnabled(true);
		canvasLayout.setEnabled(true);
	}
	    
    /**
     * On screen destroy, disposes this layout and releases the shared media player.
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
    * Adds a dashed preview line from the snapped start vertex to the current snapped move point.
    * Because it is appended last, the move handler can remove it by child index.
    */
   private void createLine(int color) {
	   drawLine = new DrawDashedLine(ctx, startX, startY, endX, endY, color, ResourceUtil.getDpAsPixelX(10));
	   canvasLayout.addView(drawLine);
   }
   
   /**
    * Picks the piece under the touch-down point by testing bounding boxes. shape1 wins if both
    * contain the point. The grab offset is -1 when no piece is hit.
    */
   private void selectModShape() {
	   modShape = null;
	   diffY=diffX=-1;
	   if(startX >= shape1.getX() && startX < (shape1.getX() + shape1.getWidth()) && startY >= shape1.getY() && startY < (shape1.getY() + shape1.getHeight())) {
		   modShape=shape1;
	   } else if(startX >= shape2.getX() && startX < (shape2.getX() + shape2.getWidth()) && startY >= shape2.getY() && startY < (shape2.getY() + shape2.getHeight())) {
		   modShape=shape2;
	   }
	   // Unless the pieces currently coincide, both are restored to the normal colours, so only
	   // the newly picked piece shows the selection colour.
	   if(!isOverlapped) {
		   shape1.setColors(shapeOverlapColor, lineColor, 0);
		   shape2.setColors(shapeOverlapColor, lineColor, 0);
	   }
	   if(modShape!=null) {
		   // Keeps the grab offset. For example, touching 48 px right of the piece's left edge
		   // gives diffX 48, so the piece moves without jumping under the finger.
		   diffX=(int) (startX - modShape.getX());
		   diffY=(int) (startY - modShape.getY());
		   modShape.setColors(shapeSelColor, shapeSelColor, 0);
	   }
   }
   
   /**
    * Clamps the move point so the dragged piece's box stays within 96 to 912 dp horizontally and
    * 96 to 528 dp vertically. The piece's left edge is endX minus diffX, so each limit is shifted
    * by the grab offset.
    */
   private void restrictMovt() {
	   if(endX - (diffX) < ResourceUtil.getDpAsPixelX(96)) {
		   endX = ResourceUtil.getDpAsPixelX(96)+diffX;
	   } else if(endX + modShape.getWidth() - (diffX) > ResourceUtil.getDpAsPixelX(912)) {
		   endX = ResourceUtil.getDpAsPixelX(912) + (diffX) - modShape.getWidth();
	   }
	   // The vertical limits also use the X conversion helper, the same one used for BLOCK_SIZE.
	   if(endY - (diffY) < ResourceUtil.getDpAsPixelX(96)) {
		   endY = ResourceUtil.getDpAsPixelX(96)+diffY;
	   } else if(endY + modShape.getHeight() - (diffY) > ResourceUtil.getDpAsPixelX(528)) {
		   endY = ResourceUtil.getDpAsPixelX(528) + (diffY) - modShape.getHeight();
	   }
   }
   
   /**
    * Builds a DrawShape view from vertex rows that are relative to the view's own top-left corner.
    * The view is sized width by height, given the id, added to the canvas and then placed with
    * setX/setY.
    */
   private void createShape(Integer[][] shape, int ID, int width, int height, int x, int y) {
	   ArrayList<Integer[]> coordsShape = new ArrayList<Integer[]>();
	   for(int i=0;i<shape.length;i++)
		   coordsShape.add(shape[i]);
	   drawShape = new DrawShape(ctx, coordsShape, lineColor, lineColor, Color.TRANSPARENT, ResourceUtil.getDpAsPixelX(2));
	   drawShape.setId(ID);
	   drawShape.setLayoutParams(new RelativeLayout.LayoutParams(width, height));	   
	   canvasLayout.addView(drawShape);
	   drawShape.setX(x);
	   drawShape.setY(y);
   }
   
   /**
    * Vertices 0 and 2 lie on the vertical diagonal at x 96 dp, so starting from either splits the
    * shape into left and right halves. Vertices 1 and 3 lie on the horizontal diagonal at y 192
    * dp, so starting from either splits it into a top and a bottom piece.
    */
   private void sliceShape() {
	   if(diagPos1==0||diagPos1==2) {
		   coordsShape1 = mathUtilObj.returnIntegerArr(new Integer[][]{
				   {96, 0},
				   {96, 288},
				   {0, 192}			
		   });
		   // The right half, (96,0),(192,192),(96,288), is shifted left by 96 dp so that it starts
		   // at its own origin.
		   coordsShape2 = mathUtilObj.returnIntegerArr(new Integer[][]{
				   {0, 0},
				   {96, 192},
				   {0, 288}
		   });
		   createShape(coordsShape1, 1001, WIDTH/2, HEIGHT, OFFSETX, OFFSETY);
		   // The left piece spans OFFSETX to OFFSETX plus 2 blocks, so placing the right piece at
		   // plus 3 blocks leaves a one-block gap between them.
		   createShape(coordsShape2, 1002, WIDTH/2, HEIGHT, OFFSETX+(BLOCK_SIZE*3), OFFSETY);
	   } else {
		   coordsShape1  = mathUtilObj.returnIntegerArr(new Integer[][]{
				   {96, 0},
				   {192, 192},
				   {0, 192}
		   });
		   // The bottom part, (0,192),(96,288),(192,192), is shifted up by 192 dp. Its height is
		   // 96 dp, which is 2 blocks.
		   coordsShape2= mathUtilObj.returnIntegerArr(new Integer[][]{
				   {0, 0},
				   {192, 0},
				   {96, 96}
		   });
		   createShape(coordsShape1, 1001, WIDTH, BLOCK_SIZE*4, OFFSETX, OFFSETY);
		   // The top piece ends 4 blocks below OFFSETY, so the bottom piece placed at plus 5
		   // blocks sits one block lower.
		   createShape(coordsShape2, 1002, WIDTH, BLOCK_SIZE*2, OFFSETX, OFFSETY+(BLOCK_SIZE*5));
	   }
	   // Fetches the pieces by the ids 1001 and 1002 given above. The drag and flip handlers rely
	   // on these references.
	   shape1 = (DrawShape) findViewById(1001);
	   shape2 = (DrawShape) findViewById(1002);
	   // Slicing happens only once per reset, so the slice tool is dimmed and disabled.
	   layoutSlice.setEnabled(false);
	   layoutSlice.setBackgroundColor(toolbarColor);
	   layoutSlice.setAlpha(0.3f);
	   isLineSelected=false;
	   isSliced=true;
   }
   
	/**
	 * If the pieces were coinciding before this move or flip, their normal colours come back first
	 * and the dragged piece is marked selected. The test below then decides again.
	 */
	private void evaluateShapeOverlap() {
		if(isOverlapped) {
			shape1.setColors(shapeOverlapColor, lineColor, Color.TRANSPARENT);
			shape2.setColors(shapeOverlapColor, lineColor, Color.TRANSPARENT);
			modShape.setColors(shapeSelColor, shapeSelColor, Color.TRANSPARENT);
		}
		// The pieces count as coinciding when they share a top-left position, exactly one of them
		// is mirrored horizontally, and their vertical mirroring matches. setScale does not change
		// getX or getY, so flips never move the box.
		if(shape1.getX()==shape2.getX() && shape1.getY()==shape2.getY() && shape1.getScaleX()!=shape2.getScaleX() && shape1.getScaleY()==shape2.getScaleY()) {
			shape1.setColors(shapeOverlapColor, shapeOverlapColor, 0x26);
			shape2.setColors(shapeOverlapColor, shapeOverlapColor, 0x26);
			isOverlapped=true;
		} else {
			isOverlapped=false;
		}
	}
   
	/**
	 * Binds views, singletons, listeners, colours and the initial state. It also turns the dp
	 * vertex table into pixels, and every later hit test and offset depends on that.
	 */
	private void declareParams() {
			canvasObj=canvasObj.getInstance(ctx);
			mathUtilObj=mathUtilObj.getInstance();
			canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);			
			hintLayout = (RelativeLayout) findViewById(R.id.hintLayout);
			feedbackLayout = (RelativeLayout) findViewById(R.id.feedbackLayout);
			defShapeLayout = (RelativeLayout) findViewById(R.id.defShapeLayout);
			ansLayout = (RelativeLayout) findViewById(R.id.ansLayout);
			
			feedbackPopup = (LinearLayout) findViewById(R.id.feedBackPopup);
			imgVwDefShape = (ImageView) findViewById(R.id.imageViewDefShape);
			// Each assignment stores the found view in the array slot and in its named field.
			layoutHFlip = (RelativeLayout) (dualListenerArray[0] = findViewById(R.id.flipHToolLayout));
			layoutVFlip = (RelativeLayout) (dualListenerArray[1] = findViewById(R.id.flipVToolLayout));
			layoutSlice = (RelativeLayout) (dualListenerArray[2] = findViewById(R.id.sliceToolLayout));
			txtVwReset = (TextView) (dualListenerArray[3] = findViewById(R.id.textViewReset));
			imgVwSubmit = (ImageView) (dualListenerArray[4] = findViewById(R.id.imageViewSubmit));
			txtVwShowAns = (TextView) (dualListenerArray[5] = findViewById(R.id.textViewShowAns));
			infoIcon = (ImageView) (dualListenerArray[6] = findViewById(R.id.imageViewInfoIcon));
			homeIcon = (ImageView) (dualListenerArray[7] = findViewById(R.id.imageViewHomeIcon));
			
			txtVwAns1 = (TextView) findViewById(R.id.textViewAns);
			
			shapeCoords=mathUtilObj.returnIntegerArr(shapeCoords);
			
			canvasLayout.setOnTouchListener(new MyTouchListenerCanvas());
			hintLayout.setOnClickListener(new MyclickListener());
			feedbackLayout.setOnClickListener(new MyclickListener());
			
			// All eight array views share the click dispatcher, which switches on view id.
			for (int j = 0; j < dualListenerArray.length; j++) {
				dualListenerArray[j].setOnClickListener(new MyclickListener());

			}
			
			lineColor= getResources().getColor(R.color.l03_line_color);
			diagColor = getResources().getColor(R.color.l03_diagonal_line);
			toolbarColor=ctx.getResources().getColor(R.color.l03_toolbar_color);
			hlColor=ctx.getResources().getColor(R.color.l03_highlight_color);
			shapeSelColor= getResources().getColor(R.color.l03_selected_shape_color);
			shapeOverlapColor= getResources().getColor(R.color.l03_overlap_shape_color);
			mathUtilObj.fillRoundRectStroked(txtVwReset, Color.TRANSPARENT, hlColor, ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));
			mathUtilObj.fillRoundRectStroked(txtVwShowAns, Color.TRANSPARENT, hlColor, ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));
			
			// Each toolbar and icon view also gets a touch listener alongside its click listener.
			layoutHFlip.setOnTouchListener(new MyTouchListenerClass(3, hlColor, toolbarColor));
			layoutVFlip.setOnTouchListener(new MyTouchListenerClass(3, hlColor, toolbarColor));
			layoutSlice.setOnTouchListener(new MyTouchListenerClass(3, hlColor, toolbarColor));
			infoIcon.setOnTouchListener(new MyTouchListenerClass(this.ctx, 8, "t1_11_17", "t1_11_16"));
			homeIcon.setOnTouchListener(new MyTouchListenerClass(this.ctx, 8, "t2_09_04", "t2_09_03"));
			imgVwSubmit.setOnTouchListener(new MyTouchListenerClass(this.ctx, 8, "t2_09_07", "t2_09_06"));
			txtVwReset.setOnTouchListener(new ToolsTouchListener());
			txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
			
			isCreateLine=false;
			isLineSelected=false;
			isSliced=false;
			isOverlapped=false;
			isScreenLaunch=true;
			diagPos1=-1;
			diagPos2=-1;
			
			// Key of the narration clip that the constructor plays after declareParams sets it.
			mPlayerVoice1 = "cbse_g08_s01_l03_t02_sc16";
	}
	
	/**
	 * Thickens the rounded outline from 1 dp to 2 dp while pressed and restores it on release.
	 * Other actions leave it unchanged.
	 */
	class ToolsTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mathUtilObj.fillRoundRectStroked(v, Color.TRANSPARENT,
                        hlColor, ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(16));
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
            	mathUtilObj.fillRoundRectStroked(v, Color.TRANSPARENT,
                        hlColor, ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));
            } else {
            	return false;
            }
            // Returning false in every case lets the view's own touch handling run, so the click
            // listener still fires.
            return false;
        }
    }
	
	/**
	 * Handles drawing the diagonal before slicing and dragging pieces after slicing. It returns
	 * true so that it receives the whole gesture.
	 */
	class MyTouchListenerCanvas implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:				
				startX = (int) event.getX();
				startY = (int) event.getY();
				// Floors the touch to the block grid. For example, with a 96 px block, x 250
				// becomes 250 - 58 = 192.
				startX = startX - startX%BLOCK_SIZE;
				startY = startY - startY%BLOCK_SIZE;
				isCreateLine=false;
				if(isLineSelected) {
					for(int i=0;i<shapeCoords.length;i++) {
							// Snapped values are block multiples, so the window [v-B, v+B) accepts
							// exactly two cells: the vertex itself and the block just left of or
							// above it. Any match snaps the start onto the vertex.
							if (startX >= (shapeCoords[i][0]+OFFSETX) -BLOCK_SIZE && startX < (shapeCoords[i][0]+OFFSETX) +BLOCK_SIZE && startY >= shapeCoords[i][1]+OFFSETY-BLOCK_SIZE && startY < shapeCoords[i][1]+OFFSETY+BLOCK_SIZE) {
								startX = shapeCoords[i][0]+OFFSETX;
								startY = shapeCoords[i][1]+OFFSETY;
								diagPos1=i;
								isCreateLine=true;
								break;
							}
					}
				}
				// Once sliced, every touch-down reselects a piece or clears the selection.
				if(isSliced) {
					selectModShape();
				}
				break;
			case MotionEvent.ACTION_MOVE:				
				endX = (int) event.getX();
				endY = (int) event.getY();
				endX = endX - endX%BLOCK_SIZE;
				endY = endY - endY%BLOCK_SIZE;
				// Clamping applies only to piece drags, never to the diagonal preview.
				if(modShape!=null && !isCreateLine) {
					restrictMovt();
				}
				// From the second move of a line gesture on, the last child is the previous
				// preview line, and it is removed before the new one is added.
				if(firstMove && isCreateLine) {
					canvasLayout.removeViewAt(canvasLayout.getChildCount()-1);
				}
				if(isLineSelected && isCreateLine) {
					createLine(diagColor);
				}				
				// Moves the piece so that the grab point stays under the finger, then rechecks
				// coincidence after every step.
				if(modShape!=null) {
					modShape.setX(endX-(diffX));
					modShape.setY(endY-(diffY));
					evaluateShapeOverlap();
				}
				firstMove=true;
				break;
			case MotionEvent.ACTION_UP:
				if(isCreateLine) {
					// On release any preview line is removed; only a diagonal ending on the
					// right vertex leads to a slice.
					if(firstMove)
						canvasLayout.removeViewAt(canvasLayout.getChildCount()-1);
					isCreateLine=false;
					// Picks the opposite vertex. For example, starting at vertex 3 gives (3+2)%4 =
					// 1, and starting at 0 gives 2.
					diagPos2=(diagPos1+2)%4;
					if(endX==OFFSETX+shapeCoords[diagPos2][0] && endY==OFFSETY+shapeCoords[diagPos2][1])
						isCreateLine=true;
					if(isCreateLine) {
						// Removes the original shape (id 0) so that only the two pieces remain.
						canvasLayout.removeView(findViewById(0));
						sliceShape();
					}
				}
				firstMove=false;
				break;
			}
			return true;
		}		
	}
	
	/**
	 * Dispatches toolbar, icon and overlay clicks. Cases that return skip the re-enabling at the
	 * end. The feedback-dismiss and home cases break, so they also re-enable the canvas and
	 * submit.
	 */
	class MyclickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// More than one canvas child exists only after slicing, so reset asks for confirmation
			// only when there is something to undo.
			case R.id.textViewReset:
				if(canvasLayout.getChildCount()>1)
					dispDialogBox();
				return;
			// Arms line drawing and disables the tool, so that repeated taps do nothing until a
			// slice or a reset.
			case R.id.sliceToolLayout:
				layoutSlice.setEnabled(false);
				layoutSlice.setBackgroundColor(Color.BLACK);
				isLineSelected=true;
				return;
			case R.id.flipHToolLayout:				
				if(modShape!=null) {
					// A scale of -1 mirrors the piece, and another tap restores 1. The coincidence
					// test compares these signs.
					modShape.setScaleX((modShape.getScaleX()==-1.0f?1:-1));
					evaluateShapeOverlap();
				}
				return;
			case R.id.flipVToolLayout:
				if(modShape!=null) {
					modShape.setScaleY((modShape.getScaleY()==-1.0f?1:-1));
					evaluateShapeOverlap();
				}
				return;
			// Shows positive or negative feedback from isOverlapped and locks the canvas and
			// submit until the feedback is dismissed.
			case R.id.imageViewSubmit:
				String feedbackMsg= isOverlapped?getResources().getString(R.string.positive_fb):getResources().getString(R.string.negative_fb);
				int fbcolor=(isOverlapped)?getResources().getColor(R.color.l03_feedbackbg_correct):getResources().getColor(R.color.l03_feedbackbg_incorrect);
				// When correct, the feedback overlay is disabled, so tapping it no longer
				// dismisses it or re-enables the canvas.
				if(isOverlapped) {
					findViewById(R.id.textViewFeedBackHint).setVisibility(View.INVISIBLE);
					feedbackLayout.setEnabled(false);
				}
				txtVwAns1.setBackgroundColor(fbcolor);
				AnimResourceUtil.fadeView(feedbackLayout, 0, 1, 300, 0);
				AnimResourceUtil.transFadeView(feedbackPopup, 0, 1, 0, 60, 0, 0, 300, 0, false);
				txtVwAns1.setText(feedbackMsg);
				imgVwSubmit.setEnabled(false);
				canvasLayout.setEnabled(false);				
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
			case R.id.imageViewHomeIcon:
				homeIcon.setEnabled(false);
				txtVwShowAns.setEnabled(true);
				AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 1, 0, 200);
				break;
			case R.id.hintLayout:
				AnimResourceUtil.scaleFadeView(hintLayout, 41, hintLayout.getHeight()-41, 1, 0, 200);
				// The first hint dismissal passes the canvas and the definition image to
				// createSnapShot. Later dismissals fade defShapeLayout instead.
				if(isScreenLaunch)
					mathUtilObj.createSnapShot(canvasLayout, imgVwDefShape);
				 else
					 AnimResourceUtil.scaleFadeView(defShapeLayout, 41, hintLayout.getHeight()-41, 1, 0, 200);
				hintLayout.setEnabled(false);
				isScreenLaunch=false;
				return;
			case R.id.imageViewInfoIcon:
				// Brings back the hint and the definition panel, and re-enables the hint so a tap
				// can dismiss it again.
				AnimResourceUtil.scaleFadeView(hintLayout,41, hintLayout.getHeight()-41, 0, 1, 200);
				AnimResourceUtil.scaleFadeView(defShapeLayout, 41, hintLayout.getHeight()-41, 0, 1, 200);
				hintLayout.setEnabled(true);
				return;
			default:
				return;
			}
			// Reached only by the cases that break, so closing wrong-answer feedback lets the
			// learner keep moving pieces and submit again.
			canvasLayout.setEnabled(true);
			imgVwSubmit.setEnabled(true);
		}
	}
	
	/**
	 * Asks before resetting. Only the positive button rebuilds the unsliced shape, and the
	 * negative button just closes the dialog.
	 */
	public void dispDialogBox(){		
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx); 		
		alertDialog.setIcon(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_15_23")));
		ViewHelper.setDialogTitle(ctx, R.string.alert_title, alertDialog);
		ViewHelper.setDialogMessage(ctx, R.string.alert_message, alertDialog);		
		alertDialog.setPositiveButton(ctx.getResources().getString(R.string.alert_txtpositive),
                new DialogInterface.OnClickListener() {					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						initShape();						
					}
				});
		
		alertDialog.setNegativeButton(ctx.getResources().getString(R.string.alert_txtnegative),
                new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		
		alertDialog.create().show();  
	}
}
