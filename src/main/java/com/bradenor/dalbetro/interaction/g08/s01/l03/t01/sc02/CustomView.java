/*
 * Builds an interactive screen where seven tangram pieces sit on a canvas and can be selected,
 * dragged, rotated and flipped. Touching a piece's image makes it modView, the current selection,
 * and shows its rotation icon and bounding outline. The canvas listener then moves or rotates
 * modView through the shared fields centerX to upperDiffY, isRotate and isExtraArea. The flip
 * buttons mirror modView, and Reset asks for confirmation before putting every piece back at
 * posArr. The constructor must run declareParams before initShapePos, because initShapePos reads
 * the arrays and the converted posArr that declareParams fills in.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t01.sc02;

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
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawShape;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MyTouchListenerClass;

public class CustomView extends DisposableRelativeLayout {
	public Context ctx=null;
	/**
	 * startX/startY is the down point, endX/endY the latest move point, diffX/diffY the offset
	 * from the piece's top-left corner to the finger, and upperDiffX/upperDiffY the offset from
	 * the finger to its bottom-right corner; pos is the touched piece index, or -1 for extraArea.
	 */
	public int centerX,centerY,startX,endX,startY,endY,diffX,diffY,upperDiffX,upperDiffY,pos;
	public RelativeLayout rootContainer,canvasLayout,extraArea,layoutHFlip,layoutVFlip;
	public TextView txtVwReset;
	public MathsResourceUtil mathUtilObj;
	/**
	 * Built at field initialisation while the three views are still null, so its slots hold null
	 * until declareParams stores the looked-up views in them.
	 */
	public View[] clickListenerArray={layoutHFlip,layoutVFlip,txtVwReset};
	public DrawShape boundShape1,boundShape2,boundShape3,boundShape4,boundShape5,boundShape6,boundShape7;
	/**
	 * Same as clickListenerArray: the slots stay null until declareParams assigns each created
	 * outline.
	 */
	public DrawShape[] boundShapes={boundShape1,boundShape2,boundShape3,boundShape4,boundShape5,boundShape6,boundShape7};
	public RelativeLayout[] shapeLayouts;
	public ImageView[] touchShapes,rotIcons;
	public LinearLayout[] tangramShapes;
	/**
	 * isRotate is set by a touch on a view that is neither a piece image nor extraArea, and
	 * cleared on the canvas ACTION_UP; isExtraArea makes the next canvas ACTION_DOWN clear the
	 * selection.
	 */
	public boolean isRotate,isExtraArea;	
	public LinearLayout modView;
	/**
	 * Start position of each piece, indexed like tangramShapes; declareParams replaces it with
	 * mathUtilObj.returnIntArr's result before initShapePos reads it.
	 */
	public int[][] posArr={{520,50},{520,250},{300,30},{180,330},{380,190},{360,330},{140,130}};
	public CanvasResourceUtil canvasObj;
	public int hlColor;
	/**
	 * Assigned at the end of declareParams, so it is set by the time the constructor passes it to
	 * playAudio.
	 */
	public String mPlayerVoice1;
	
	public CustomView(Context context) {
		super(context);
		ctx=context;	
		rootContainer=(RelativeLayout) ((LayoutInflater) (ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.cbse_g08_s01_l03_t01_sc02,null);
		addView(rootContainer);	 			
		ResourceUtil.forceGcAndNotify();

		// Order matters: views, listeners and posArr must exist before initShapePos positions
		// pieces and before the audio name is read.
		declareParams();
		initShapePos();
		ResourceUtil.playAudio(mPlayerVoice1);
		disposeMediaPlayer();
	}
	
	/**
	 * True only when every piece is at its posArr position, child 1 has scale 1 on both axes and
	 * rotation is 0; the first mismatch returns false. The float getters are compared exactly with
	 * the stored values.
	 */
	private boolean checkDefShape(){
		for(int i=0;i<tangramShapes.length;i++)
			if(tangramShapes[i].getX()!=posArr[i][0] || tangramShapes[i].getY()!=posArr[i][1] || tangramShapes[i].getChildAt(1).getScaleX()!=1.0f || tangramShapes[i].getChildAt(1).getScaleY()!=1.0f || tangramShapes[i].getRotation()!=0.0f)
				return false;
		return true;
	}
	
	private void declareParams(){
		canvasObj=CanvasResourceUtil.getInstance(ctx);
		mathUtilObj=MathsResourceUtil.getInstance();		
		
		canvasLayout=(RelativeLayout) rootContainer.findViewById(R.id.canvasLayout);		
		shapeLayouts=new RelativeLayout[7];
		touchShapes=new ImageView[7];
		rotIcons=new ImageView[7];
		
		tangramShapes=new LinearLayout[7];
		tangramShapes[0]=(LinearLayout) rootContainer.findViewById(R.id.shape1);
		tangramShapes[1]=(LinearLayout) rootContainer.findViewById(R.id.shape2);
		tangramShapes[2]=(LinearLayout) rootContainer.findViewById(R.id.shape3);
		tangramShapes[3]=(LinearLayout) rootContainer.findViewById(R.id.shape4);
		tangramShapes[4]=(LinearLayout) rootContainer.findViewById(R.id.shape5);
		tangramShapes[5]=(LinearLayout) rootContainer.findViewById(R.id.shape6);
		tangramShapes[6]=(LinearLayout) rootContainer.findViewById(R.id.shape7);
				
		shapeLayouts[0]=(RelativeLayout) rootContainer.findViewById(R.id.layoutShape1);
		shapeLayouts[1]=(RelativeLayout) rootContainer.findViewById(R.id.layoutShape2);
		shapeLayouts[2]=(RelativeLayout) rootContainer.findViewById(R.id.layoutShape3);
		shapeLayouts[3]=(RelativeLayout) rootContainer.findViewById(R.id.layoutShape4);
		shapeLayouts[4]=(RelativeLayout) rootContainer.findViewById(R.id.layoutShape5);
		shapeLayouts[5]=(RelativeLayout) rootContainer.findViewById(R.id.layoutShape6);
		shapeLayouts[6]=(RelativeLayout) rootContainer.findViewById(R.id.layoutShape7);	
		
		extraArea=(RelativeLayout) rootContainer.findViewById(R.id.extraArea);
		
		rotIcons[0]=(ImageView) rootContainer.findViewById(R.id.rotationIcon1);
		rotIcons[1]=(ImageView) rootContainer.findViewById(R.id.rotationIcon2);
		rotIcons[2]=(ImageView) rootContainer.findViewById(R.id.rotationIcon3);
		rotIcons[3]=(ImageView) rootContainer.findViewById(R.id.rotationIcon4);
		rotIcons[4]=(ImageView) rootContainer.findViewById(R.id.rotationIcon5);
		rotIcons[5]=(ImageView) rootContainer.findViewById(R.id.rotationIcon6);
		rotIcons[6]=(ImageView) rootContainer.findViewById(R.id.rotationIcon7);
		
		// the helper returns the next index
		for(int i=0;i<rotIcons.length;)
			i=ViewHelper.setImageFromAssetSum("t2_03_04",rotIcons[i], i, 1);
		
		touchShapes[0]=(ImageView) rootContainer.findViewById(R.id.imageViewShape1);
		touchShapes[1]=(ImageView) rootContainer.findViewById(R.id.imageViewShape2);
		touchShapes[2]=(ImageView) rootContainer.findViewById(R.id.imageViewShape3);
		touchShapes[3]=(ImageView) rootContainer.findViewById(R.id.imageViewShape4);
		touchShapes[4]=(ImageView) rootContainer.findViewById(R.id.imageViewShape5);
		touchShapes[5]=(ImageView) rootContainer.findViewById(R.id.imageViewShape6);
		touchShapes[6]=(ImageView) rootContainer.findViewById(R.id.imageViewShape7);
		
		// Outline sizes in dp are 156x156 for the first two pieces, 114x114 for the third, 86x86
		// for the next three and 86x152 for the last; each is stored in both the array and its own
		// field.
		boundShapes[0]=boundShape1=canvasObj.createAndReturnStrokeShape(ctx,shapeLayouts[0],returnShapeCoords(156,156), Color.BLACK,1);
		boundShapes[1]=boundShape2=canvasObj.createAndReturnStrokeShape(ctx,shapeLayouts[1],returnShapeCoords(156,156), Color.BLACK,1);
		boundShapes[2]=boundShape3=canvasObj.createAndReturnStrokeShape(ctx,shapeLayouts[2],returnShapeCoords(114,114), Color.BLACK,1);
		boundShapes[3]=boundShape4=canvasObj.createAndReturnStrokeShape(ctx,shapeLayouts[3],returnShapeCoords(86,86), Color.BLACK,1);
		boundShapes[4]=boundShape5=canvasObj.createAndReturnStrokeShape(ctx,shapeLayouts[4],returnShapeCoords(86,86), Color.BLACK,1);
		boundShapes[5]=boundShape6=canvasObj.createAndReturnStrokeShape(ctx,shapeLayouts[5],returnShapeCoords(86,86), Color.BLACK,1);
		boundShapes[6]=boundShape7=canvasObj.createAndReturnStrokeShape(ctx,shapeLayouts[6],returnShapeCoords(86,152), Color.BLACK,1);
		
		clickListenerArray[0]=layoutHFlip=(RelativeLayout) rootContainer.findViewById(R.id.flipHToolLayout);		
		clickListenerArray[1]=layoutVFlip=(RelativeLayout) rootContainer.findViewById(R.id.flipVToolLayout);
		// Looked up through this view rather than rootContainer, which still finds it because
		// rootContainer was added as a child.
		clickListenerArray[2]=txtVwReset=(TextView) findViewById(R.id.textViewReset);
		
		int whlColor=ctx.getResources().getColor(R.color.l03_toolbar_color);
		hlColor=ctx.getResources().getColor(R.color.l03_highlight_color);

		// Reset is drawn with a 1dp border and 16dp corner radius; the touch listener below
		// thickens it to 2dp while pressed.
		mathUtilObj.fillRoundRectStroked(txtVwReset, Color.TRANSPARENT, hlColor, ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));

		canvasLayout.setOnTouchListener(new MyTouchListenerCanvas());
		layoutHFlip.setOnTouchListener(new MyTouchListenerClass(3,hlColor,whlColor));
		layoutVFlip.setOnTouchListener(new MyTouchListenerClass(3,hlColor,whlColor));
		txtVwReset.setOnTouchListener(new OnTouchListener() {			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Always returns false, so the press is not consumed and the click listener can
				// still fire.
				if(event.getAction()==MotionEvent.ACTION_DOWN)
					mathUtilObj.fillRoundRectStroked(txtVwReset, Color.TRANSPARENT, hlColor, ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(16));
				else if(event.getAction()==MotionEvent.ACTION_UP)
					mathUtilObj.fillRoundRectStroked(txtVwReset, Color.TRANSPARENT, hlColor, ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));
				else return false;
				return false;
			}
		});				
		
		for(int i=0;i<touchShapes.length;i++){
			// Rotation icons share this listener type and fall into its default branch, which
			// turns on rotate mode.
			touchShapes[i].setOnTouchListener(new MyTouchListenerShape());
			rotIcons[i].setOnTouchListener(new MyTouchListenerShape());
		}

		extraArea.setOnTouchListener(new MyTouchListenerShape());

		for(int i=0;i<clickListenerArray.length;i++)
			clickListenerArray[i].setOnClickListener(new MyclickListener());

		// Runs after the listeners are wired but before initShapePos uses the array.
		posArr=mathUtilObj.returnIntArr(posArr);
		mPlayerVoice1 = "cbse_g08_s01_l03_t01_sc02";
	}

	private void disposeMediaPlayer() {
        // Cleanup is deferred to a callback: when the screen is destroyed it disposes this layout,
        // then releases the media player.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
	}

	
	/**
	 * Called at construction and from the dialog's positive button; it restores position, flip and
	 * rotation and hides every icon and outline.
	 */
	private void initShapePos(){		
		for(int i=0;i<tangramShapes.length;i++){
			tangramShapes[i].setX(posArr[i][0]);
			tangramShapes[i].setY(posArr[i][1]);
			tangramShapes[i].getChildAt(1).setScaleX(1.0f);
			tangramShapes[i].getChildAt(1).setScaleY(1.0f);
			tangramShapes[i].setRotation(0.0f);
			boundShapes[i].setVisibility(View.INVISIBLE);
			rotIcons[i].setVisibility(View.INVISIBLE);		
		}
	}
	
	private void resetTangShapes(){		
		for(int i=0;i<tangramShapes.length;i++){
			rotIcons[i].setVisibility(View.INVISIBLE);		
			boundShapes[i].setVisibility(View.INVISIBLE);
		}
		// With no selection, flip clicks return early and canvas drags move nothing until a piece
		// is touched again.
		modView=null;
	}

	/** This function is used to restrict movement of the selected shape so that it stays within the canvas bounds. */
	private void restrictMovt(){
		// Keeps the selected shape's left edge at 48dp or more and its right edge within 720dp.
		// Example: diffX 30 and endX 60 gives 30, below 48, so endX becomes 78 and the shape sits
		// at x=48. Top is 0 and bottom is 528dp.
		if(endX-diffX<ResourceUtil.getDpAsPixelX(48))
			endX=ResourceUtil.getDpAsPixelX(48)+diffX;
		else if(endX+upperDiffX>ResourceUtil.getDpAsPixelX(720))
			endX=ResourceUtil.getDpAsPixelX(720)-upperDiffX;
		if(endY-diffY<0)
			endY=diffY;
		else if(endY+upperDiffY>ResourceUtil.getDpAsPixelX(528))
			endY=ResourceUtil.getDpAsPixelX(528)-upperDiffY;	
	}
	
	/** This function returns coordinates for the stroke shape drawn as bounding lines for each movable shape.*/
	private Integer[][] returnShapeCoords(int dpX,int dpY){
		// Four corners of a rectangle inset by 1px at the origin and 1dp at the far sides; for
		// example, 86,86 gives (1,1), (1,px(85)), (px(85),px(85)), (px(85),1).
		return new Integer[][]{
				{1,1},
				{1,ResourceUtil.getDpAsPixelX(dpY-1)},
				{ResourceUtil.getDpAsPixelX(dpX-1),ResourceUtil.getDpAsPixelX(dpY-1)},
				{ResourceUtil.getDpAsPixelX(dpX-1),1}				
			};
	}
	
	class MyclickListener implements OnClickListener{
		@Override
		public void onClick(View view) {
			int scale=-1,rotateVal=-1;
			switch (view.getId()) {
			case R.id.flipHToolLayout:
				if(modView==null)
					return;
				// Toggles the scale: -1 becomes 1, and any other value becomes -1.
				scale=(modView.getChildAt(1).getScaleX()==-1.0f)?1:-1;
				// The angle is truncated to int and negated after the flip; for example, a piece
				// at 30 degrees ends at -30.
				rotateVal=(int) modView.getRotation();
				modView.setRotation(0);
				modView.getChildAt(1).setScaleX(scale);
				modView.setRotation(-rotateVal);				
				break;
			case R.id.flipVToolLayout:
				if(modView==null)
					return;
				scale=(modView.getChildAt(1).getScaleY()==-1.0f)?1:-1;
				rotateVal=(int) modView.getRotation();
				modView.setRotation(0);
				modView.getChildAt(1).setScaleY(scale);
				modView.setRotation(-rotateVal);				
				break;			
			case R.id.textViewReset:
				// Shows the confirmation only if some piece differs from its start state.
				if(!checkDefShape())
					dispDialogBox();
				break;
			default:
				break;
			}				
		}		
	}		
	
	class MyTouchListenerCanvas implements OnTouchListener{		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
			case MotionEvent.ACTION_DOWN :
				startX=(int)event.getX();
				startY=(int)event.getY();
				if(isExtraArea)
					resetTangShapes();
				if(isRotate){
					// Centre of the selected piece in canvas coordinates, used as the pivot for
					// the atan2 in ACTION_MOVE.
					centerX=(int) (modView.getX()+modView.getWidth()/2);
					centerY=(int) (modView.getY()+modView.getHeight()/2);															
				}
				if(modView!=null){
					// Re-adding modView and then extraArea draws the piece above the other pieces
					// while extraArea stays above it.
					canvasLayout.removeView(modView);
					canvasLayout.removeView(extraArea);
					canvasLayout.addView(modView);
					canvasLayout.addView(extraArea);
					// These offsets let ACTION_MOVE keep the finger at the same spot on the piece
					// and let restrictMovt check both edges.
					diffX=(int)(startX-modView.getX());
					diffY=(int) (startY-modView.getY());
					upperDiffX=(int)(modView.getX()+modView.getWidth()-startX);
					upperDiffY=(int) (modView.getY()+modView.getHeight()-startY);
				}
				break;
			case MotionEvent.ACTION_MOVE :
				endX=(int)event.getX();
				endY=(int)event.getY();	
				// Snaps to a 4px grid; for example, 103 becomes 100.
				endX-=endX%4;
				endY-=endY%4;
				if(modView!=null){
					if(isRotate){
						// Finger angle from the centre, truncated to whole degrees. Adding 90
						// makes a finger straight above give 0, and subtracting the remainder
						// snaps to 5 degrees: 37 gives 127, then 125. Java's remainder keeps the
						// sign, so negatives move toward zero.
						double degree=(int)Math.toDegrees(Math.atan2(endY-centerY, endX-centerX));					
						modView.setRotation((float) (degree+90-(degree+90)%5));
					}else{
						// The clamp adjusts endX/endY before the position is applied.
						restrictMovt();
						modView.setX(endX-diffX);
						modView.setY(endY-diffY);
					}					
				}
				break;
			case MotionEvent.ACTION_UP :
				isRotate=false;
				break;
			default:
				break;
			}						
			// Consumes every event so that ACTION_MOVE and ACTION_UP keep arriving.
			return true;
		}		
	}
	
	class MyTouchListenerShape implements OnTouchListener{		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// The default branch leaves pos unchanged, so a rotation-icon touch keeps the previous
			// index.
			switch(v.getId()){
				case R.id.imageViewShape1:
					pos=0;
					break;
				case R.id.imageViewShape2:
					pos=1;
					break;
				case R.id.imageViewShape3:
					pos=2;
					break;
				case R.id.imageViewShape4:
					pos=3;
					break;
				case R.id.imageViewShape5:
					pos=4;
					break;
				case R.id.imageViewShape6:
					pos=5;
					break;
				case R.id.imageViewShape7:
					pos=6;
					break;
				case R.id.extraArea:
					isExtraArea=true;
					pos=-1;
					break;
				default:
					isRotate=true;					
					isExtraArea=false;
					break;
			}
			// Only a piece-image touch outside rotate mode changes the selection; extraArea and
			// rotation icons leave it as is.
			if(pos!=-1 && !isRotate){
				isExtraArea=false;
				resetTangShapes();
				modView=tangramShapes[pos];
				rotIcons[pos].setVisibility(View.VISIBLE);	
				boundShapes[pos].setVisibility(View.VISIBLE);				
			}
			// Returns false so the touch is not consumed here.
			return false;
		}
		
	}		
		
	/**
	 * The positive button restores the start layout through initShapePos, and the negative button
	 * only closes the dialog.
	 */
	public void dispDialogBox(){
		AlertDialog.Builder builderAlert = new AlertDialog.Builder(ctx);
		builderAlert.setIcon(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_15_23")));
		ViewHelper.setDialogTitle(ctx, R.string.alert_title, builderAlert);
		ViewHelper.setDialogMessage(ctx, R.string.alert_message, builderAlert);
		builderAlert.setPositiveButton(ctx.getResources().getString(R.string.alert_txtpositive),new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				initShapePos();
			}
		});
		builderAlert.setNegativeButton(ctx.getResources().getString(R.string.alert_txtnegative),new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {}
		});
		AlertDialog alert = builderAlert.create();
        alert.show();
	}
	
}
