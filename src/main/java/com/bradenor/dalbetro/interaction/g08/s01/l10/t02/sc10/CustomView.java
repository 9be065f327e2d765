/*
 * Shows two prisms side by side, and each has its own pair of arrow buttons that step it through
 * base polygons of 3 to 10 vertices, with a morph animated between neighbouring shapes. The
 * constructor inflates the layout and calls declareParams, which finds the views, loads the
 * colours and shifts the vertex tables. The constructor then draws the two starting prisms and
 * starts the entry animations and the audio. Each arrow release goes from NavTouchListener to
 * recreateShape, which looks up the current shape and its morph data by position. Only after that
 * is the position counter moved and the arrows updated. The two positions live in static fields,
 * so every instance shares them.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l10.t02.sc10;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawPrism;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.MorphPrism;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

public class CustomView extends DisposableRelativeLayout
{
	/*
	 * MY INCREDIBLE OBJS
	 */
	public CanvasResourceUtil canvasObj;
	/**
	 * Both helpers come from getInstance calls in declareParams and are null until it runs.
	 */
	public MathsResourceUtil mathUtilObj;

	/*
	 * OTHER OBJS
	 */
	public Context ctx;
	/**
	 * rootContainer is the inflated layout; the other two are looked up inside it by id.
	 */
	public RelativeLayout canvasLayout, instructionLayout, rootContainer;
	public ImageView imgVwLeftV1, imgVwRightV1, imgVwLeftV2, imgVwRightV2;
	public TextView txtVwPageV1, txtVwPageV2, txtVwHeader, txtVwHeader1, txtVwHeader2;
	/**
	 * Name of the audio resource passed to ResourceUtil.playAudio, set in declareParams.
	 */
	public String mPlayer;

	/**
	 * Initial prisms drawn by the constructor; the first step on a side removes that side's prism
	 * and nothing draws it again.
	 */
	public DrawPrism prismShape1, prismShape2;
	/**
	 * Morphing prisms from the latest step on each side; each new step removes the previous one
	 * before creating its replacement.
	 */
	public MorphPrism morphShape1, morphShape2;

	/**
	 * Read from colour resources in declareParams; they must be set before any prism is created.
	 */
	public int fillColor, strokeColor, instBgColor;
	
	/**
	 * Current shape index of each view, from 0 to 7, where index n shows a base of n+3 vertices.
	 * They are static, so all instances share them, and every new instance resets them to 0.
	 */
	public static int posView1, posView2;
	
	public final int FILL_ALPHA=52;
	/**
	 * These are computed during instance initialisation, right after super returns; VIEW_OFFSET is
	 * the x shift of the right prism, and TILT is passed only for that prism.
	 */
	public final int VIEW_HEIGHT=ResourceUtil.getDpAsPixelX(192);
	public final int VIEW_OFFSET=ResourceUtil.getDpAsPixelX(432);
	public final int TILT=ResourceUtil.getDpAsPixelX(48);
	
	/**
	 * Base vertex lists for 3 to 10 sided bases, in raw units anchored at (96,120); neighbouring
	 * lists share most vertices. declareParams shifts them in place, so each instance must rescale
	 * its own arrays exactly once.
	 */
	public Integer[][] shape3Coords={{96, 188},{240, 140},{192, 260}};
	public Integer[][] shape4Coords={{96, 188},{240, 140},{336, 212},{192, 260}};
	public Integer[][] shape5Coords={{96, 188},{240, 140},{384, 188},{336, 260},{192, 260}};
	public Integer[][] shape6Coords={{96, 188},{168, 140},{312, 140},{384, 188},{336, 260},{192, 260}};
	public Integer[][] shape7Coords={{124, 244},{110, 181},{168, 140},{312, 140},{384, 188},{336, 260},{192, 260}};
	public Integer[][] shape8Coords={{124, 244},{110, 181},{168, 140},{312, 140},{360, 164},{384, 212},{336, 260},{192, 260}};
	public Integer[][] shape9Coords={{124, 244},{110, 181},{168, 140},{240, 128},{312, 140},{360, 164},{384, 212},{336, 260},{192, 260}};
	public Integer[][] shape10Coords={{124, 244},{110, 181},{168, 140},{240, 128},{312, 140},{360, 164},{384, 212},{336, 260},{264, 272},{192, 260}};

	public CustomView(Context context)
	{
		super(context);

		ctx = context;
		// The layout is inflated without a parent and added as a child, so findViewById on this
		// view reaches its ids.
		LayoutInflater inflate = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflate.inflate(R.layout.cbse_g08_s01_l10_t02_sc10, null);
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();
		
		// Must run after addView, because it uses findViewById, and before the prisms are built,
		// because it sets canvasObj, canvasLayout, the colours and the rescaled coordinates.
		declareParams();
		
		// The left prism uses the 3-vertex base with no tilt; the right prism uses a copy of that
		// same base shifted by VIEW_OFFSET and drawn with TILT, since posView2 was just reset to
		// 0.
		prismShape1=canvasObj.createAndReturnPrism(ctx, canvasLayout,shape3Coords, VIEW_HEIGHT, 0, fillColor, strokeColor, FILL_ALPHA, 2, true);
		prismShape2=canvasObj.createAndReturnPrism(ctx, canvasLayout,retTiltShapeCoords(VIEW_OFFSET), VIEW_HEIGHT, TILT, fillColor, strokeColor, FILL_ALPHA, 2, true);


		// Entry animations for the header, canvas, navigation bar, instruction panel and both
		// sub-headers; they can only start once declareParams has looked these views up.
		AnimResourceUtil.transFadeView(txtVwHeader, 0f, 1f, 0, -40,0, 0, 200, 500, false);
		AnimResourceUtil.fadeView(canvasLayout, 0f, 1f, 500,1000);
		AnimResourceUtil.transFadeView(findViewById(R.id.navigationLayout), 0f, 1f, 0, 60, 0, 0, 300, 1500, false);
		AnimResourceUtil.transFadeView(instructionLayout, 0f, 1f, 0, 40,0, 0, 400, 2000, false);
		AnimResourceUtil.transFadeView(txtVwHeader1, 0f, 1f, 0, -60,0, 0, 300, 2000, false);
		AnimResourceUtil.transFadeView(txtVwHeader2, 0f, 1f, 0, -60,0, 0, 300, 2000, false);

		// disposeMediaPlayer releases nothing here; it only registers the cleanup that runs when
		// the screen is destroyed.
		ResourceUtil.playAudio(mPlayer);
		disposeMediaPlayer();
	}

	/********************************************************************************************************************
	 * 
	 *  DECLARATION OF ALL PARAMETERS IN TEH SCREEN AND 
	 *  INITIALIZE THEM WITH REQUIRED INFORMATION
	 * 
	 ********************************************************************************************************************/
	private void declareParams()
	{
		//OBJS
		canvasObj=CanvasResourceUtil.getInstance(ctx);
		mathUtilObj=MathsResourceUtil.getInstance();
		
		//LAYOUTS and IMAGEVIEWS
		canvasLayout=(RelativeLayout)findViewById(R.id.canvasLayout);
		instructionLayout=(RelativeLayout)findViewById(R.id.instructionLayout);
		imgVwLeftV1=(ImageView)findViewById(R.id.imageViewLeftV1);
		imgVwRightV1=(ImageView)findViewById(R.id.imageViewRightV1);
		imgVwLeftV2=(ImageView)findViewById(R.id.imageViewLeftV2);
		imgVwRightV2=(ImageView)findViewById(R.id.imageViewRightV2);
		txtVwPageV1=(TextView)findViewById(R.id.textViewPgNoV1);
		txtVwPageV2=(TextView)findViewById(R.id.textViewPgNoV2);
		txtVwHeader=(TextView)findViewById(R.id.textViewHeader);
		txtVwHeader1=(TextView)findViewById(R.id.textViewHeader1);
		txtVwHeader2=(TextView)findViewById(R.id.textViewHeader2);
		
		// Each arrow gets its own listener, and onTouch tells the four arrows apart by view id.
		imgVwLeftV1.setOnTouchListener(new NavTouchListener());
		imgVwRightV1.setOnTouchListener(new NavTouchListener());
		imgVwLeftV2.setOnTouchListener(new NavTouchListener());
		imgVwRightV2.setOnTouchListener(new NavTouchListener());
		// A disabled view does not pass touches to its OnTouchListener, so no backward step can
		// start from position 0.
		imgVwLeftV1.setEnabled(false);
		imgVwLeftV2.setEnabled(false);
		
		//COLORS
		fillColor=ctx.getResources().getColor(R.color.l10_fill_color);
		strokeColor=ctx.getResources().getColor(R.color.l10_stroke_color);
		instBgColor=ctx.getResources().getColor(R.color.l10_instbg_color);
		
		// The two sub-headers and the instruction background get filled rounded backgrounds with
		// radius 4.
		mathUtilObj.fillRoundRectBgColor(txtVwHeader1, Color.parseColor("#D81B60"), 4);
		mathUtilObj.fillRoundRectBgColor(txtVwHeader2, Color.parseColor("#D81B60"), 4);
		mathUtilObj.fillRoundRectBgColor(findViewById(R.id.imageViewInstBg), Color.BLACK, 4);
		
		// Resets the shared static positions so a new instance starts at the 3-vertex shape,
		// whatever an earlier instance left there.
		posView1=0;
		posView2=0;
		txtVwHeader.setText("Changing the Number of Lateral Faces of Prisms");
		enableDisableNav(posView1, imgVwLeftV1,imgVwRightV1);
		enableDisableNav(posView2, imgVwLeftV2,imgVwRightV2);
		//SOUNDS
		mPlayer="cbse_g08_s01_l10_t02_sc10";
		
		//PUTTING THE VIEWS IN PROPER ALIGNMENT
		shape3Coords=refactorCoordsAsPerResolution(shape3Coords);
		// Each list is shifted in place exactly once; a second pass would move it again.
		shape4Coords=refactorCoordsAsPerResolution(shape4Coords);
		shape5Coords=refactorCoordsAsPerResolution(shape5Coords);
		shape6Coords=refactorCoordsAsPerResolution(shape6Coords);
		shape7Coords=refactorCoordsAsPerResolution(shape7Coords);
		shape8Coords=refactorCoordsAsPerResolution(shape8Coords);
		shape9Coords=refactorCoordsAsPerResolution(shape9Coords);
		shape10Coords=refactorCoordsAsPerResolution(shape10Coords);
	}
	
	/********************************************************************************************************************
	 * 
	 *  METHOD TO DISPOSE THE MEDIA PLAYER AT SCREEN DESTROY
	 * 
	 ********************************************************************************************************************/
	private void disposeMediaPlayer() 
	{
		// The cleanup waits for the screen-destroy callback: disposeAll first, then release of the
		// media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}
	/********************************************************************************************************************
	 * 
	 *  METHOD TO ENABLE/DISABLE THE NAVIGATION ARROWS
	 * 
	 ********************************************************************************************************************/
	private void enableDisableNav(int pos, ImageView imgVwLeft, ImageView imgVwRight)
	{
		// At positions 0 and 7 only the arrow at that end changes, and the other keeps its earlier
		// state. For example, a step from 1 to 0 disables the left arrow, and the right arrow
		// stays enabled from position 1. Any position from 1 to 6 enables both arrows at full
		// alpha.
		if(pos==0)
		{
			imgVwLeft.setEnabled(false);
			imgVwLeft.setAlpha(0.30f);
		}
		else if(pos==7)
		{
			imgVwRight.setEnabled(false);
			imgVwRight.setAlpha(0.30f);
		}
		else
		{
			imgVwRight.setEnabled(true);
			imgVwLeft.setEnabled(true);
			imgVwRight.setAlpha(1f);
			imgVwLeft.setAlpha(1f);
		}
	}
	/********************************************************************************************************************
	 * 
	 *  THE MAIN METHOD WHERE ALL THE NECESSERY MORPHS ARE DONE
	 * 
	 ********************************************************************************************************************/
	private void recreateShape(boolean shape1, boolean nextAction)
	{
		// The instruction panel fades out on whichever step finds it still VISIBLE.
		if(instructionLayout.getVisibility()==View.VISIBLE)
		{
    		AnimResourceUtil.transFadeView(instructionLayout, 1f, 0f, 0, 0,0, 40, 400, 0, false);
		}
		if(shape1)
		{
			// Both views are removed because the first step replaces the initial prism and every
			// later step replaces the previous morph.
			canvasLayout.removeView(prismShape1);
			canvasLayout.removeView(morphShape1);
			// This runs before the listener changes posView1, so the morph starts from the shape
			// on screen and its data is chosen by that index and the direction. For example, a
			// forward step from 3 morphs shape6Coords with {{4,8},{2,-1}}, position 0 and 7
			// iterations.
			morphShape1=canvasObj.createAndMorphPrism(ctx, canvasLayout, retOrgShapeCoords(posView1),
					retMorphArr(nextAction, posView1), retMorphPos(nextAction,posView1), retIterations(nextAction,posView1),
					VIEW_HEIGHT, 0, fillColor, strokeColor, FILL_ALPHA, 2, nextAction);
		}
		else
		{
			canvasLayout.removeView(prismShape2);
			canvasLayout.removeView(morphShape2);
			// Same process for the right side, using the current shape shifted by VIEW_OFFSET and
			// drawn with TILT.
			morphShape2=canvasObj.createAndMorphPrism(ctx, canvasLayout, retTiltShapeCoords(VIEW_OFFSET),
					retMorphArr(nextAction, posView2), retMorphPos(nextAction,posView2), retIterations(nextAction,posView2),
					VIEW_HEIGHT, TILT, fillColor, strokeColor, FILL_ALPHA, 2, nextAction);
		}
	}
	/********************************************************************************************************************
	 * 
	 *  METHOD TO REFACTOR COORDS AS PER THE RESOLUTION
	 * 
	 ********************************************************************************************************************/
	private Integer[][] refactorCoordsAsPerResolution(Integer[][] inputCoords)
	{
		// Only the anchor (96,120) goes through getDpAsPixelX, and both axes use it; offsets from
		// the anchor keep their raw values. For example, if getDpAsPixelX gave 144 for 96 and 180
		// for 120, {240,140} would become {288,200}. The array is changed in place and also
		// returned.
		int MANIPULATION_X=ResourceUtil.getDpAsPixelX(96);
		int MANIPULATION_Y=ResourceUtil.getDpAsPixelX(120);
		for(int i=0;i<inputCoords.length;i++)
		{
			inputCoords[i][0]=inputCoords[i][0]-96+MANIPULATION_X;
			inputCoords[i][1]=inputCoords[i][1]-120+MANIPULATION_Y;
		}
		return inputCoords;
	}
	
	/********************************************************************************************************************
	 * 
	 *  METHOD TO RETRIEVE THE NUMBER OF MORPH ITERATIONS FOR THE GIVEN SHAPE
	 * 
	 ********************************************************************************************************************/
	private int retIterations(boolean nextAction, int pos)
	{
		// A forward step from 3 or a back step from 4 gives 7. Any step from 6 or 7, or a forward
		// step from 5, gives 12. Every other case, such as forward from 0 or back from 5, gives
		// 24.
		if((pos==3&&nextAction)||(pos==4&&!nextAction))
		{
			return 7;
		}
		else if(pos==6||pos==7||(pos==5&&nextAction))
		{
			return 12;
		}
		return 24;
	}
	/********************************************************************************************************************
	 * 
	 *  METHOD TO RETRIEVE THE CO-ORDINATES OF THE GIVEN SHAPE FOR TILTED VIEW
	 * 
	 ********************************************************************************************************************/
	private Integer[][] retTiltShapeCoords(int VIEW_OFFSET)
	{
		// Always reads posView2, and it builds a new array so the stored list is not shifted. For
		// example, with a 600-pixel offset, a vertex at {144,248} becomes {744,248}. The parameter
		// shadows the field of the same name.
		Integer[][] inputArr, outputArr=new Integer[retOrgShapeCoords(posView2).length][2];
		inputArr=retOrgShapeCoords(posView2);
		for(int x=0;x<outputArr.length;x++)
		{
			outputArr[x][0]=inputArr[x][0]+VIEW_OFFSET; 	//SHIFTING IN X-AXIS
			outputArr[x][1]=inputArr[x][1]; 				//NO CHANGE IN Y-AXIS
		}
		return outputArr;
	}
	/********************************************************************************************************************
	 * 
	 *  METHOD TO RETRIEVE THE ORIGINAL CO-ORDINATES OF THE PRISM SHAPES (ACCORDING TO X AND Y AXIS ONLY)
	 * 
	 ********************************************************************************************************************/
	private Integer[][] retOrgShapeCoords(int ctr)
	{
		// Index n returns the stored list with n+3 vertices, and any index outside 0 to 7 falls
		// back to the 3-vertex list. The stored array itself is returned, so callers must not
		// modify it.
		switch(ctr)
		{
			case 0 :
					return shape3Coords;
			case 1 :
					return shape4Coords;
			case 2 :
					return shape5Coords;
			case 3 :
					return shape6Coords;
			case 4 :
					return shape7Coords;
			case 5 :
					return shape8Coords;
			case 6 :
					return shape9Coords;
			case 7 :
					return shape10Coords;
		}
		return shape3Coords;
	}
	/********************************************************************************************************************
	 * 
	 *  METHOD TO MORPH THE SHAPES
	 * 
	 ********************************************************************************************************************/
	private int[][] retMorphArr(boolean nextAction, int pos)
	{
		// Returns a small table for each position and direction, passed unchanged to
		// createAndMorphPrism. It returns null only at the two ends, back from 0 and forward from
		// 7, and the disabled arrows there prevent those requests. Position 6 returns the same
		// table for both directions.
		switch(pos)
		{
			case 0 : 	//SHAPE 0 -> SHAPE 1 AND SHAPE 1 -> SHAPE 0
					if(nextAction)
					{
						return new int[][]{{6,-2},{0,0}};
					}
					return null;
			case 1 :	//SHAPE 1 -> SHAPE 2 AND SHAPE 2 -> SHAPE 1
					if(nextAction)
						return new int[][]{{2,-1},{0,2}};
					return new int[][]{{-6,2},{0,0}};
			case 2 :	//SHAPE 2 -> SHAPE 3 AND SHAPE 3 -> SHAPE 2
					if(nextAction)
						return new int[][]{{-3,0},{3,0}};
					return new int[][]{{-2,1},{0,-2}};
			case 3 :	//SHAPE 3 -> SHAPE 4 AND SHAPE 4 -> SHAPE 3
					if(nextAction)
						return new int[][]{{4,8},{2,-1}};
					return new int[][]{{3,0},{-3,0}};
			case 4 :	//SHAPE 4 -> SHAPE 5 AND SHAPE 5 -> SHAPE 4
					if(nextAction)
						return new int[][]{{-1,-1},{0,1}};
					return new int[][]{{-4,-8},{-2,1}};
			case 5 :	//SHAPE 5 -> SHAPE 6 AND SHAPE 6 -> SHAPE 5
					if(nextAction)
						return new int[][]{{-6,-1},{0,0}};
					return new int[][]{{1,1},{0,-1}};
			case 6 :	//SHAPE 6 -> SHAPE 7 AND SHAPE 7 -> SHAPE 6
					if(nextAction)
						return new int[][]{{6,1},{0,0}};
					return new int[][]{{6,1},{0,0}};
			case 7 :	//SHAPE 7 -> SHAPE 8 AND SHAPE 8 -> SHAPE 7
					if(nextAction)
						return null;
					return new int[][]{{-6,-1},{0,0}};
		}
		return null;
	}
	
	/********************************************************************************************************************
	 * 
	 *  METHOD TO RETRIEVE THE MORPH POSITION FOR THE GIVEN SHAPE
	 * 
	 ********************************************************************************************************************/
	private int retMorphPos(boolean nextAction, int pos)
	{
		// Pairs with retMorphArr for the same position and direction, and returns -1 exactly where
		// retMorphArr returns null, including any position outside 0 to 7.
		switch(pos)
		{
			case 0 : 	//SHAPE 0 -> SHAPE 1 AND SHAPE 1 -> SHAPE 0
					if(nextAction)
					{
						return 2;
					}
					return -1;
			case 1 :	//SHAPE 1 -> SHAPE 2 AND SHAPE 2 -> SHAPE 1
					if(nextAction)
						return 2;
					return 2;
			case 2 :	//SHAPE 2 -> SHAPE 3 AND SHAPE 3 -> SHAPE 2
					if(nextAction)
						return 1;
					return 2;
			case 3 :	//SHAPE 3 -> SHAPE 4 AND SHAPE 4 -> SHAPE 3
					if(nextAction)
						return 0;
					return 1;
			case 4 :	//SHAPE 4 -> SHAPE 5 AND SHAPE 5 -> SHAPE 4
					if(nextAction)
						return 4;
					return 0;
			case 5 :	//SHAPE 5 -> SHAPE 6 AND SHAPE 6 -> SHAPE 5
					if(nextAction)
						return 3;
					return 4;
			case 6 :	//SHAPE 6 -> SHAPE 7 AND SHAPE 7 -> SHAPE 6
					if(nextAction)
						return 8;
					return 3;
			case 7 :	//SHAPE 7 -> SHAPE 8 AND SHAPE 8 -> SHAPE 7
					if(nextAction)
						return -1;
					return 8;
		}
		return -1;
	}
	/********************************************************************************************************************
	 * 
	 *  NAVIGATION TOUCH LISTENER
	 *  
	 * 	IT HELPS TO CHANGE THE IMAGES OF THE BUTTON WHILE CLICK TAKES PLACE
	 * 	AS WELL AS CREATE THE MORPH ACCORDING TO THE GIVEN INPUT IN THE CLICK ACTION
	 * 
	 ********************************************************************************************************************/
	class NavTouchListener implements View.OnTouchListener
	{
		@Override
		public boolean onTouch(View v, MotionEvent event) 
		{
			// On ACTION_DOWN a pressed arrow only swaps its bitmap; the shape step happens on
			// ACTION_UP.
			if(event.getAction()==MotionEvent.ACTION_DOWN)
			{
				switch(v.getId())
				{
					case R.id.imageViewLeftV1 	: 	imgVwLeftV1.setImageBitmap(ResourceUtil.getPngBitmap("t2_10_06"));
													break;
					case R.id.imageViewRightV1  : 	imgVwRightV1.setImageBitmap(ResourceUtil.getPngBitmap("t2_10_04"));
													break;
					case R.id.imageViewLeftV2 	: 	imgVwLeftV2.setImageBitmap(ResourceUtil.getPngBitmap("t2_10_06"));
													break;
					case R.id.imageViewRightV2  : 	imgVwRightV2.setImageBitmap(ResourceUtil.getPngBitmap("t2_10_04"));
													break;
				}
			}
			else if(event.getAction()==MotionEvent.ACTION_UP)
			{
				switch(v.getId())
				{
					case R.id.imageViewLeftV1 	: 	imgVwLeftV1.setImageBitmap(ResourceUtil.getPngBitmap("t2_10_05"));
													// The morph is built before posView1 changes. The
													// clamp keeps the index within 0 to 7, and the label
													// shows the vertex count, index plus 3, so index 2
													// shows 5.
													recreateShape(true, false);
													posView1=posView1>0?posView1-1:posView1;
													txtVwPageV1.setText(String.valueOf(posView1+3));
													enableDisableNav(posView1, imgVwLeftV1,imgVwRightV1);
													break;
					case R.id.imageViewRightV1  : 	imgVwRightV1.setImageBitmap(ResourceUtil.getPngBitmap("t2_10_03"));
													recreateShape(true, true);
													posView1=posView1<7?posView1+1:posView1;
													txtVwPageV1.setText(String.valueOf(posView1+3));
													enableDisableNav(posView1, imgVwLeftV1,imgVwRightV1);
													break;
					case R.id.imageViewLeftV2 	: 	imgVwLeftV2.setImageBitmap(ResourceUtil.getPngBitmap("t2_10_05"));
													// The right view follows the same order, using
													// posView2 and its own label and arrows.
													recreateShape(false, false);
													posView2=posView2>0?posView2-1:posView2;
													txtVwPageV2.setText(String.valueOf(posView2+3));
													enableDisableNav(posView2, imgVwLeftV2,imgVwRightV2);
													break;
					case R.id.imageViewRightV2  : 	imgVwRightV2.setImageBitmap(ResourceUtil.getPngBitmap("t2_10_03"));
													recreateShape(false, true);
													posView2=posView2<7?posView2+1:posView2;
													txtVwPageV2.setText(String.valueOf(posView2+3));
													enableDisableNav(posView2, imgVwLeftV2,imgVwRightV2);
													break;
				}
			}
			// Returning true consumes ACTION_DOWN, which is what lets this listener receive the
			// matching ACTION_UP.
			return true;
		}
	}
	
}
