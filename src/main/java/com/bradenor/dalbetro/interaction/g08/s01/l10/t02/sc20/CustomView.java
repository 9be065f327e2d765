/*
 * Runs one map-measuring exercise screen: the learner drags and rotates a scale group over a road
 * map, drawing length-labelled segments that snap to a grid, then types an answer on a custom
 * keypad and checks it. The constructor inflates the layout, then declareParams looks up views,
 * attaches listeners and derives pixel ratios, and initRoadPos builds the places, the road
 * rectangles and their adjacency. Touch listeners share state through fields: ScaleTouchListener
 * sets isScaleMove or isScaleRot, CanvasTouchListener reads them to move, rotate or draw, and
 * createPath, curRoadPos and lastPosX/lastPosY carry the path from one segment to the next.
 * screenNo picks the question text, the answer image and the expected value.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l10.t02.sc20;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawShape;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

import java.util.ArrayList;

public class CustomView extends DisposableRelativeLayout
{

	public Context ctx;
	public RelativeLayout rootContainer,keypadLayout,pathLayout,vertexLayout,canvasLayout,scaleLayout,showAnsLayout;
	public LinearLayout scaleGrpLayout;
	public CanvasResourceUtil canvasObj;
	public TextView txtVwReset,txtVwShowAns,txtVwAns,txtVwQues;
	public String modStr;
	public DrawShape scaleShape;

	public ImageView imgVwScale,imgVwRotIcon,imgVwBkSp,imgVwEnter,imgVwCheck,imgVwKeypad,imgVwCloseAns;
	public TextView[] keypadTxtVw;
	/**
	 * Digit keys 0 to 9 followed by the dot key; keypadTxtVw is filled in this same order.
	 */
	public int[] keypadTxtIds = {R.id.textViewKey0, R.id.textViewKey1, R.id.textViewKey2, R.id.textViewKey3,R.id.textViewKey4, R.id.textViewKey5, R.id.textViewKey6, R.id.textViewKey7, R.id.textViewKey8, R.id.textViewKey9, R.id.textViewKeyDot};
	/**
	 * Resource colours: edit box stroke at rest, edit box stroke while pressed, and button stroke.
	 */
	public int edtTxtStColor,edtTxtHlColor,btnColor;
	/**
	 * The two scale flags are set by ScaleTouchListener and cleared on canvas ACTION_UP.
	 * createPath stays true until the first segment is drawn from a place; after that, segments
	 * must start at lastPosX/lastPosY.
	 */
	public boolean isScaleMove,isScaleRot,createPath;
	public EditText editTxtAns;
	/**
	 * blckSize is the snap grid step (24 design units in pixels). wVal12/hVal12 move a snapped
	 * cell corner to the cell centre. wVal24/hVal76 locate the scale group's pivot. curRoadPos
	 * indexes roadPos and is -1 until a place is matched.
	 */
	public int blckSize,wVal12,hVal12,wVal24,hVal76,diffX,diffY,curRoadPos,lineDefColor,lineVertColor;
	/**
	 * roadPos holds {left, top, right, bottom} rectangles, roadMap holds the reachable road
	 * indices per road, and placesPos holds place centres, all in pixels.
	 */
	public ArrayList<int[]> roadPos,roadMap,placesPos;
	/**
	 * Static, so it is shared by every instance; declareParams and resetScreen set it back to 0.
	 */
	public static int cursorPos;
	/**
	 * screenDimen is the pixel size of the 660x540 dp design area; scaleGrpPos is where the scale
	 * group stood at ACTION_DOWN.
	 */
	public int[] screenDimen,scaleGrpPos;
	public float wRatio,hRatio;
	public MathsResourceUtil mathUtilObj;

	/**
	 * lastPosX/lastPosY are the end of the last drawn segment; the start/end values are
	 * grid-snapped touch coordinates.
	 */
	public int lastPosX,lastPosY,startX,startY,endX,endY;
	
	/**
	 * evaluateAns indexes correctAns with screenNo-2, so only 2, 3 and 4 are in range.
	 */
	public int screenNo;
	public String mPlayer;
	
	
	/**
	 * The layout must be added before declareParams because findViewById searches this view's
	 * children. declareParams must run before initRoadPos, which needs the lists and ratios it
	 * creates.
	 */
	public CustomView(Context ctx,int screenNo)
	{
		super(ctx);
		this.ctx = ctx;
		LayoutInflater inflater = (LayoutInflater)ctx.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s01_l10_t03_sc02, null);
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();

		this.screenNo = screenNo;
		declareParams();
		initRoadPos();
		
		// mPlayer is assigned at the end of declareParams, so playback waits until after that
		// call.
		ResourceUtil.playAudio(mPlayer);	
		
		disposeMediaPlayer();

	}



	/**
	 * Wires every view and listener, reads colours, and converts the 660x540 design coordinates to
	 * pixels; it also creates the lists that initRoadPos fills.
	 */
	private void declareParams()
	{

		canvasObj=CanvasResourceUtil.getInstance(ctx);
		mathUtilObj=MathsResourceUtil.getInstance();

		txtVwReset=(TextView)findViewById(R.id.textViewReset);
		txtVwShowAns=(TextView)findViewById(R.id.textViewShowAns);
		txtVwAns=(TextView)findViewById(R.id.textViewAns);
		txtVwQues=(TextView)findViewById(R.id.textViewQues);

		keypadLayout=(RelativeLayout)findViewById(R.id.keypadLayout);
		pathLayout=(RelativeLayout)findViewById(R.id.pathLayout);
		vertexLayout=(RelativeLayout)findViewById(R.id.vertexLayout);
		canvasLayout=(RelativeLayout)findViewById(R.id.canvasLayout);
		canvasLayout.setOnTouchListener(new CanvasTouchListener());
		scaleLayout=(RelativeLayout)findViewById(R.id.scaleLayout);

		scaleGrpLayout=(LinearLayout)findViewById(R.id.scaleGrpLayout);

		showAnsLayout=(RelativeLayout)findViewById(R.id.showAnsLayout);

		imgVwBkSp=(ImageView)findViewById(R.id.imageViewBckSp);
		imgVwEnter=(ImageView)findViewById(R.id.imageViewEnter);
		imgVwCheck=(ImageView)findViewById(R.id.imageViewCheck);
		imgVwKeypad=(ImageView)findViewById(R.id.imageViewKeypad);
		imgVwCloseAns=(ImageView)findViewById(R.id.imageViewCloseAns);
	
		
		edtTxtStColor=ctx.getResources().getColor(R.color.l10_et_stcolor);
		edtTxtHlColor=ctx.getResources().getColor(R.color.l10_et_hlcolor);
		btnColor=ctx.getResources().getColor(R.color.l10_btn_color);

		imgVwScale=(ImageView)findViewById(R.id.imageViewScale);
		imgVwRotIcon=(ImageView)findViewById(R.id.imageViewRotIcon);
		// One listener class serves both images and tells them apart by identity to set the
		// matching flag.
		imgVwScale.setOnTouchListener(new ScaleTouchListener());
		imgVwRotIcon.setOnTouchListener(new ScaleTouchListener());

		editTxtAns=(EditText)findViewById(R.id.editTextAns);
		mathUtilObj.fillRoundRectStroked(editTxtAns, Color.WHITE, btnColor,2, 4.0f);
		editTxtAns.setOnTouchListener(new EditTextTouchListener());
		// Long-click is off and the soft keyboard is hidden on touch, so text enters only through
		// the custom keypad.
		editTxtAns.setLongClickable(false);
		cursorPos=0;
		
		// Each key gets its own listener instance, which reads the key's text on release.
		keypadTxtVw=new TextView[keypadTxtIds.length];

		for(int i=0;i<keypadTxtIds.length;i++)
		{
			keypadTxtVw[i]=(TextView)findViewById(keypadTxtIds[i]);
			keypadTxtVw[i].setOnTouchListener(new KeypadTouchListener());
		}
		
		imgVwBkSp.setOnTouchListener(new KeypadTouchListener());
		imgVwEnter.setOnTouchListener(new KeypadTouchListener());
		
		txtVwReset.setOnTouchListener(new ToolsTouchListener());
		txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
		imgVwCheck.setOnTouchListener(new ToolsTouchListener());
		imgVwKeypad.setOnTouchListener(new ToolsTouchListener());
		imgVwCloseAns.setOnTouchListener(new ToolsTouchListener());
		showAnsLayout.setOnTouchListener(new ToolsTouchListener());

		roadPos=new ArrayList<int[]>();
		roadMap=new ArrayList<int[]>();
		placesPos=new ArrayList<int[]>();
		scaleGrpPos=new int[2];
		
		isScaleMove=false;
		isScaleRot=false;
		createPath=true;
		// -1 means no road is current; retOverlapVertexPos sets it once the pivot lands on a
		// place.
		curRoadPos=-1;
		
		// Check stays dimmed and disabled until Enter is pressed on the keypad.
		setViewEnableDisable(imgVwCheck,0.3f,false);
		
		lineDefColor=ctx.getResources().getColor(R.color.l10_mapdefline_color);
		lineVertColor=ctx.getResources().getColor(R.color.l10_mapvertex_color);

		
		String dispStr;
		
		// Screen 2 and screen 3 get their own text; any other screenNo falls to the last choice.
		// The answer image below is chosen the same way.
		dispStr=(screenNo==2) ? "Hospital and Bakery" : (screenNo==3) ? "Temple and Church" : "Club and Restaurant";
		txtVwQues.setText(txtVwQues.getText()+ dispStr);
		String imgPath=(screenNo==2) ? "t3_02_19" : (screenNo==3) ? "t3_02_20" : "t3_02_21";
		((ImageView)findViewById(R.id.imageViewShowAns)).setImageBitmap(ResourceUtil.getPngBitmap(imgPath));
		
		mathUtilObj.fillRoundRectStroked(txtVwReset, 0, btnColor,1, 16.0f);
		mathUtilObj.fillRoundRectStroked(txtVwShowAns, 0, btnColor,1, 16.0f);
		
		// Pixel size of the design area. For example, 990x810 px gives wRatio = hRatio = 1.5.
		screenDimen=ResourceUtil.getXYByDp(660, 540);
		wRatio=screenDimen[0]/660.0f;
		hRatio=screenDimen[1]/540.0f;

		// With a ratio of 1.5, wVal12 = 18, hVal12 = 18, wVal24 = 36 and hVal76 = 114.
		wVal12=(int)(wRatio*12.0f);
		hVal12=(int)(hRatio*12.0f);
		wVal24=(int)(wRatio*24.0f);
		hVal76=(int)(hRatio*76.0f);
		
		// Rotation swings around this pivot. retOverlapVertexPos and the rotate handler measure
		// from the same (24,76) point.
		scaleGrpLayout.setPivotX(wVal24);
		scaleGrpLayout.setPivotY(hVal76);

		// Equal to wVal24, so road rectangles drawn on multiples of 24 line up with the snap grid.
		blckSize=(int)(wRatio*24.0f);
		scaleGrpLayout.setRotation(0.0f);
		// Start pose of the scale group; resetScreen restores these same values.
		scaleGrpLayout.setX(wRatio*348.0f);
		scaleGrpLayout.setY(hRatio*392.0f);
		
		
		ImageView imgBg=(ImageView)findViewById(R.id.imageViewBg);
		// The background and the three overlay layers all take the design-area size, so one
		// coordinate system serves all of them.
		imgBg.setLayoutParams(new RelativeLayout.LayoutParams((int)(wRatio*660.0f),(int)(hRatio*540.0f)));
		imgBg.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_01"));
		
		canvasLayout.setLayoutParams(new RelativeLayout.LayoutParams((int)(wRatio*660.0f),(int)(hRatio*540.0f)));
		pathLayout.setLayoutParams(new RelativeLayout.LayoutParams((int)(wRatio*660.0f),(int)(hRatio*540.0f)));
		vertexLayout.setLayoutParams(new RelativeLayout.LayoutParams((int)(wRatio*660.0f),(int)(hRatio*540.0f)));


		int scaleW=(int)(wRatio*287.0f);
		int scaleH=(int)(hRatio*71.0f);
		
		// Corners start at 1 so the 1-pixel outline stays inside scaleLayout.
		Integer[][] bodyCo={{1,1},{scaleW,1},{scaleW,scaleH},{1,scaleH}};
		scaleShape=canvasObj.createAndReturnStrokeShape(ctx, scaleLayout, bodyCo, Color.parseColor("#383838"), 1);

		mPlayer="cbse_g08_s01_l10_t03_sc02";			
	
	}
	


	//Initialization
	private void initRoadPos()
	{
	
		// Six places in design units, scaled to pixels. Their order is the index that retRoadPos
		// maps to a road.
		placesPos.add(mathUtilObj.returnIntArr(new int[]{36,300}, wRatio, hRatio));
		placesPos.add(mathUtilObj.returnIntArr(new int[]{108,492}, wRatio, hRatio));
		placesPos.add(mathUtilObj.returnIntArr(new int[]{396,36}, wRatio, hRatio));
		placesPos.add(mathUtilObj.returnIntArr(new int[]{132,60}, wRatio, hRatio));
		placesPos.add(mathUtilObj.returnIntArr(new int[]{396,228}, wRatio, hRatio));
		placesPos.add(mathUtilObj.returnIntArr(new int[]{444,444}, wRatio, hRatio));
		
		
		// Seventeen road rectangles in design units. Every edge is a multiple of 24, matching the
		// snap grid.
		roadPos.add(mathUtilObj.returnIntArr(new int[]{96,408,120,528}, wRatio, hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[]{96,408,168,432}, wRatio, hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[]{144,360,168,432}, wRatio, hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[]{120,360,168,384}, wRatio, hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[]{120,0,144,384}, wRatio, hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[]{0,288,648,312}, wRatio, hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[]{120,144,648,168}, wRatio, hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[]{384,0,408,384}, wRatio, hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[]{384,360,456,384}, wRatio, hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[]{432,360,456,528}, wRatio, hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[]{504,144,528,216}, wRatio, hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[]{504,192,576,216}, wRatio, hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[]{552,192,576,264}, wRatio, hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[]{528,240,624,264}, wRatio, hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[]{528,240,552,312}, wRatio, hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[]{600,240,624,456}, wRatio, hRatio));
		roadPos.add(mathUtilObj.returnIntArr(new int[]{600,432,648,456}, wRatio, hRatio));
	
		//Adjacent roads for each road index
		
		roadMap.add(new int[]{1,0});
		// The list index is the road index. Each entry also contains the road itself, so a point
		// still on the current road passes isInsideAdjRoad.
		roadMap.add(new int[]{0,2,1});
		roadMap.add(new int[]{1,3,2});
		roadMap.add(new int[]{2,4,3});
		roadMap.add(new int[]{3,5,4});
		roadMap.add(new int[]{4,7,14,15,5});
		roadMap.add(new int[]{4,7,10,6});
		roadMap.add(new int[]{5,6,8,7});
		roadMap.add(new int[]{7,9,8});
		roadMap.add(new int[]{8,9});
		roadMap.add(new int[]{6,11,10});
		roadMap.add(new int[]{10,12,11});
		roadMap.add(new int[]{11,13,14,12});
		roadMap.add(new int[]{12,14,15,13});
		roadMap.add(new int[]{5,13,14});
		roadMap.add(new int[]{5,13,16,15});
		roadMap.add(new int[]{15,16});

		//layout with labelled vertices
		dispPath(true);
		
	}


 	
 	
	/**
	 * Draws a dark dot at every place. Only the first call also puts a red dot on scaleLayout;
	 * resetScreen passes false because it clears vertexLayout and pathLayout but not scaleLayout.
	 */
	private void dispPath(boolean dispAll)
	{
		
		for(int i=0;i<placesPos.size();i++)
		{
			canvasObj.createVertex(ctx, vertexLayout, -1, Color.parseColor("#383838"), placesPos.get(i), ResourceUtil.getDpAsPixelX(6));
		}
		
		if(dispAll)
		{
			canvasObj.createVertex(ctx, scaleLayout, -2, Color.RED,new int[]{wVal24,(int)(hRatio*28.0f)}, ResourceUtil.getDpAsPixelX(4));
		}
	}
	
	//to remove memory
	private void disposeMediaPlayer()
			{
				// When the screen is destroyed, the views are disposed first and then the shared
				// media player is released.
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
	 * Adds a length label at the segment's midpoint. It is shifted 6 design units right for a
	 * vertical segment (equal x) or left otherwise, and down for a horizontal one (equal y) or up
	 * otherwise.
	 */
	private void insertText(int[] startPos,int[] endPos)
	{
		
		//text label
		int[] textPos=mathUtilObj.retMidPt(startPos,endPos);
		int txtPosX=(startPos[0]==endPos[0]) ? 6 : -6;
		int txtPosY=(startPos[1]==endPos[1]) ? 6 : -6;

		LinearLayout.LayoutParams txtBoxParam=new LinearLayout.LayoutParams((int)(wRatio*36.0f),(int)(hRatio*24.0f));
		txtBoxParam.gravity=Gravity.CENTER;
		
		TextView txtVw1=new TextView(ctx);
		txtVw1.setGravity(Gravity.CENTER);
		// One unit equals two grid cells. For example, a 96-pixel segment with blckSize 24 gives
		// 96/48 = 2.0.
		txtVw1.setText(returnLength(startPos[0],endPos[0],startPos[1],endPos[1],blckSize*2));
		txtVw1.setTextColor(Color.WHITE);
		ResourceUtil.setScaledTextSize(txtVw1,16);
		pathLayout.addView(txtVw1,txtBoxParam);
		txtVw1.setX((txtPosX*wRatio)+textPos[0]);
		txtVw1.setY((txtPosY*hRatio)+textPos[1]);
		
		mathUtilObj.fillRoundRectBgColor(txtVw1, Color.parseColor("#D81B60"), 4.0f);
		
	}


	/**
	 * Checks the roads adjacent to curRoadPos in order, using strict bounds. On the first hit it
	 * moves curRoadPos to that road. curRoadPos must already be 0 or more, or roadMap.get fails.
	 */
	private boolean isInsideAdjRoad(int posX,int posY)
	{
		boolean isInGap=false;
		int[] adjRoads=roadMap.get(curRoadPos);
		
		for(int j=0;j<adjRoads.length;j++)
		{
			// This local shadows the field, which is why the field is written through this.
			int[] curRoadPos=roadPos.get(adjRoads[j]);
			if(posX>curRoadPos[0] && posX<curRoadPos[2] && posY>curRoadPos[1] && posY<curRoadPos[3])
			{
				isInGap=true;
				this.curRoadPos=adjRoads[j];
				break;
			}
		}
		
		return isInGap;
	}


	/**
	 * True when a is within 5 pixels of b; for example, b = 15 accepts 10 to 20. The 6-pixel
	 * tolerance is not scaled by the ratios.
	 */
	private boolean isInsideRange(int a,int b)
	{
		return ((a==b) || (a>b-6 && a<b+6)) ? true : false;
	}

	
	/**
	 * Both coordinates must pass the same 5-pixel tolerance used by the two-argument overload.
	 */
	private boolean isInsideRange(int x1,int y1,int x2,int y2)
	{
		return ((x1==x2) || ((x1>x2-6)&&(x1<x2+6))) && ((y1==y2) || ((y1>y2-6)&&(y1<y2+6))) ? true : false;
	}
	
	
	/**
	 * Returns the scale pivot's canvas position if it rests on a valid start point, otherwise
	 * null. Before any segment exists the valid points are the places; a match also sets the
	 * starting road and lastPos. After that, the only valid point is the previous segment's end.
	 */
	private int[] retOverlapVertexPos()
	{
		
		int[] returnArr=null;
		int x1=(int)(scaleGrpLayout.getX()+wVal24);
		int y1=(int)(scaleGrpLayout.getY()+hVal76);
		
		if(createPath)
		{
			for(int i=0;i<placesPos.size();i++)
			{
				if(isInsideRange(x1,y1,placesPos.get(i)[0],placesPos.get(i)[1]))
				{
					curRoadPos=retRoadPos(i);
					lastPosX=endX+wVal12;
					lastPosY=endY+hVal12;
					returnArr=new int[]{x1,y1};
					break;
				}
			}
		}
		else
		{
			if(isInsideRange(x1,y1,lastPosX, lastPosY))
			{
				returnArr=new int[]{x1,y1};
			}
		}
		return returnArr;
	}
	

	/**
	 * Maps a place index to the road it sits on. For example, place 0 at (36,300) lies inside road
	 * 5, spanning y 288 to 312. Indexes other than 0 to 5 give -1.
	 */
	private int retRoadPos(int i)
	{
		int roadPos=-1;
		switch(i)
		{
			case 0:
				roadPos=5;
				break;
			case 1:
				roadPos=0;
				break;
			case 2:
				roadPos=7;
				break;
			case 3:
				roadPos=4;
				break;
			case 4:
				roadPos=7;
				break;
			case 5:
				roadPos=9;
				break;
		}
		
		return roadPos;
	}

	/**
	 * Divides the square root of ViewHelper.addSquaredDifference's result by blckSide and rounds
	 * it to halves. It then formats 10 and above with three significant digits and smaller values
	 * with two: 7.5 becomes "7.5" and 12.5 becomes "12.5".
	 */
	private String returnLength(int x1,int x2,int y1,int y2,int blckSide)
	{
		float lengthOri,length;
		int diffX;
		String lenNum;
		diffX=x2-x1;
		lengthOri=(float)Math.sqrt(ViewHelper.addSquaredDifference(y2, y1, diffX*diffX));
		length=lengthOri/(float)blckSide;
		
		length=roundOffFloat(length);
		
		lenNum=(length>=10) ? String.format("%.3g%n",length) : String.format("%.2g%n",length);
		
		return lenNum;

	}
	
	
	/**
	 * Rounds to the nearest half by the fraction: below 0.3 rounds down, 0.3 up to 0.7 becomes .5,
	 * and 0.7 or more goes to the next whole. For example, 3.26 gives 3.0, 3.45 gives 3.5 and 3.8
	 * gives 4.0.
	 */
	private float roundOffFloat(float length)
	{
		int wholeNo=(int)length;
		float mulFactor=length-wholeNo;
		float finPos=0;
		
		if(mulFactor>=0.0f && mulFactor<0.3f)
		{
			finPos=0.0f;
		}
		
		else
		{
			finPos=(mulFactor>=0.3f && mulFactor<0.7f) ? 0.5f : 1.0f;
			
		}
		return wholeNo+finPos;
	}

	
	
	private void evaluateAns()
	{
		float ansVal;
		String ansStr;
		
		float[] correctAns={7.5f,10.0f,5.5f};
		
		ansStr=editTxtAns.getText().toString();
		// Empty or unparseable input becomes -1, which matches none of the expected answers. Any
		// other text is parsed as a float.
		try
		{
			ansVal=(ansStr.equals("")) ? -1 : Float.parseFloat(ansStr);
		}
		catch(NumberFormatException e)
		{
			ansVal=-1;
		}
		
		// Exact float equality works here because 7.5, 10.0 and 5.5 are exactly representable, so
		// typed "7.5" or "7.50" both match.
		boolean isCorrect=(ansVal==correctAns[screenNo-2]) ? true : false;

		int color=(isCorrect) ? ctx.getResources().getColor(R.color.l10_pageno_right) : ctx.getResources().getColor(R.color.l10_pageno_wrong);
		
		String answerString=(ansVal==correctAns[screenNo-2]) ? "Well Done!" : "That is incorrect!\nTry again.";
		
		editTxtAns.setTextColor(color);
		txtVwAns.setTextColor(color);
		txtVwAns.setText(answerString);
		
		// Check is dimmed after every attempt; a wrong answer stays editable and Enter turns Check
		// back on.
		setViewEnableDisable(imgVwCheck,0.3f,false);
		
		if(!isCorrect)
		{
			return;
		}
		else
		{
			// A correct answer locks input, the scale and the canvas, hides the scale group, and
			// closes the keypad if it is open.
			setViewEnableDisable(imgVwKeypad,0.3f,false);
			setViewEnableDisable(editTxtAns,0.5f,false);
			imgVwScale.setEnabled(false);
			imgVwRotIcon.setEnabled(false);		
			canvasLayout.setEnabled(false);
			scaleGrpLayout.setVisibility(View.INVISIBLE);
			if(keypadLayout.getVisibility()==View.VISIBLE)
			{
			AnimResourceUtil.scaleFadeView(keypadLayout, 192, 312, 1, 0, 200);
			}
			return;
		}
	}
	
	
	/**
	 * Keeps the look and the state together: the alpha shows whether the view is disabled.
	 */
	private void setViewEnableDisable(View v,float alpha,boolean enableState)
	{
		v.setAlpha(alpha);
		v.setEnabled(enableState);
	}
	
	
	/**
	 * Clears drawn segments and labels, redraws only the place dots, and returns createPath, the
	 * edit box, the keypad and the scale group to their starting state.
	 */
	private void resetScreen()
	{
		vertexLayout.removeAllViews();
		pathLayout.removeAllViews();
		dispPath(false);
		createPath=true;
		cursorPos=0;
		mathUtilObj.fillRoundRectStroked(editTxtAns, Color.WHITE,edtTxtStColor, 2, 4.0f);
		editTxtAns.setText("");
		txtVwAns.setText("");
		editTxtAns.setTextColor(ctx.getResources().getColor(R.color.l10_text_color));
		setViewEnableDisable(imgVwKeypad,1.0f,true);
		setViewEnableDisable(editTxtAns,1.0f,true);
		if(keypadLayout.getVisibility()==View.VISIBLE)
		{
		AnimResourceUtil.scaleFadeView(keypadLayout, 192, 312, 1, 0, 200);
		}
		
		scaleGrpLayout.setRotation(0.0f);
		scaleGrpLayout.setX(wRatio*348.0f);
		scaleGrpLayout.setY(hRatio*392.0f);		
		imgVwScale.setEnabled(true);
		imgVwRotIcon.setEnabled(true);		
		canvasLayout.setEnabled(true);
		scaleGrpLayout.setVisibility(View.VISIBLE);

		setViewEnableDisable(imgVwCheck,0.3f,false);

	}
	


	//Event Handlers
	
	class EditTextTouchListener implements OnTouchListener
	{
		/**
		 * ACTION_DOWN focuses the box, hides the soft keyboard and highlights the stroke.
		 * ACTION_UP restores the stroke, stores the caret for keypad insert and delete, and opens
		 * the keypad if it is hidden. Returning true consumes every event, so the EditText's own
		 * touch handling never runs.
		 */
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			switch(event.getAction())
			{
				case MotionEvent.ACTION_DOWN:
					v.requestFocus();
					InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					mathUtilObj.fillRoundRectStroked(v, Color.WHITE, edtTxtHlColor,2, 4.0f);
					break;
				
				case MotionEvent.ACTION_UP:
					mathUtilObj.fillRoundRectStroked(v, Color.WHITE, edtTxtStColor,2, 4.0f);
					cursorPos=((EditText)v).getSelectionStart();
					if(keypadLayout.getVisibility()==View.INVISIBLE)
					{
					AnimResourceUtil.scaleFadeView(keypadLayout, 192, 312, 0, 1, 200);
					}
					modStr=editTxtAns.getText().toString();
					break;
			}
			return true;
		}
	}
	
	
	/**
	 * Shows a pressed background on down and a normal one on up. Enter uses its own images, and
	 * every other key, backspace included, shares one pair.
	 */
	class KeypadTouchListener implements OnTouchListener
	{
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			if(event.getAction()==MotionEvent.ACTION_DOWN)
			{
				String imgPath=(v==imgVwEnter) ? "t3_02_12" : "t3_02_10";
				v.setBackground(new BitmapDrawable(ctx.getResources(),ResourceUtil.getPngBitmap(imgPath)));
				txtVwAns.setText("");
				editTxtAns.setTextColor(ctx.getResources().getColor(R.color.l10_text_color));
			}
			
			else if(event.getAction()==MotionEvent.ACTION_UP)
			{
				String imgPath=(v==imgVwEnter) ? "t3_02_11" : "t3_02_09";
				v.setBackground(new BitmapDrawable(ctx.getResources(),ResourceUtil.getPngBitmap(imgPath)));

				// The default branch covers the digit and dot keys.
				switch(v.getId())
				{
					case R.id.imageViewBckSp:
						cursorPos=mathUtilObj.delText(editTxtAns, cursorPos);
						break;

					// Closes the keypad and enables Check. The early return skips the modStr
					// update below.
					case R.id.imageViewEnter:
						AnimResourceUtil.scaleFadeView(keypadLayout, 192, 312, 1, 0, 200);
						setViewEnableDisable(imgVwCheck,1.0f,true);
						return true;

				default:
						String txt=editTxtAns.getText().toString();
						// The limit is checked on the text before the key is added. "123" refuses
						// another key, while "12." can still take one more digit.
						int maxLen=(txt.contains(".")) ? 4 : 3;
						
						if(txt.length()>=maxLen)
						{
							return true;
						}
						
					cursorPos=mathUtilObj.appendText(editTxtAns, ((TextView)v).getText().toString(),cursorPos);
					break;

				}
				modStr=editTxtAns.getText().toString();
			}
			
			return true;
		}
	}

	

	
	/**
	 * Sets exactly one flag according to which image was touched. It returns false, so this
	 * listener does not consume the event; the canvas listener then reads the flags.
	 */
	class ScaleTouchListener implements OnTouchListener
	{
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			isScaleMove=false;
			isScaleRot=false;
			if(v==imgVwRotIcon)
			{
				isScaleRot=true;
			}
			
			else if(v==imgVwScale)
			{
				isScaleMove=true;
			}
			
			return false;
		}
	}
	

	/**
	 * Handles the canvas gestures: moving or rotating the scale group, and drawing a segment when
	 * a move ends.
	 */
	class CanvasTouchListener implements OnTouchListener
	{
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			switch(event.getAction())
			{
				case MotionEvent.ACTION_DOWN:
					
					startX=(int)event.getX();
					startY=(int)event.getY();
					// Snaps down to the grid. With blckSize 36, a touch at x = 100 becomes 100 -
					// 100 % 36 = 72.
					startX-=startX%blckSize;
					startY-=startY%blckSize;
					
					if(isScaleMove)
					{
						scaleGrpPos[0]=(int)scaleGrpLayout.getX();
						scaleGrpPos[1]=(int)scaleGrpLayout.getY();
					}
					
					break;
					
					
					// A segment is drawn only after a move whose snapped release cell equals its
					// press cell, with the pivot on a valid start point. The cell centre must lie
					// on a road reachable from curRoadPos and share its x or its y, within
					// tolerance, with the pivot.
					case MotionEvent.ACTION_UP:
						if(isScaleMove)
						{
							isScaleMove=false;
							endX=(int)event.getX();
							endY=(int)event.getY();
							endX-=endX%blckSize;
							endY-=endY%blckSize;
							diffX=endX-startX;
							diffY=endY-startY;
							
							/**Paths start Here**/
	
							int[] finPos=retOverlapVertexPos();
							int[] endPos;
							
							if(finPos!=null && diffX == 0 && diffY == 0)
							{
								//endX,endY=centre, we need to find endPos
								endPos=new int[]{endX+wVal12,endY+hVal12};
								if(isInsideAdjRoad(endPos[0],endPos[1]) && Math.abs(diffX)<=blckSize && Math.abs(diffY)<=blckSize)
								{
									if(isInsideRange(finPos[0], endPos[0]) || isInsideRange(finPos[1], endPos[1]))
									{
										// From here on, new segments must start where this one
										// ends, at lastPosX/lastPosY.
										createPath=false;
										canvasObj.createLine(ctx,pathLayout,new int[][]{finPos,endPos},lineDefColor,ResourceUtil.getDpAsPixelX(4));
										canvasObj.createVertex(ctx,vertexLayout,-2, lineVertColor, endPos, ResourceUtil.getDpAsPixelX(5));

										insertText(finPos,endPos);
										lastPosX=endX+wVal12;
										lastPosY=endY+hVal12;
									}
								}
							}
		
						
							/**Paths ends Here**/
							
							
						}
	
						if(isScaleRot)
						{
							isScaleRot=false;
						}
					
					break;
					
				
				case MotionEvent.ACTION_MOVE:
					endX=(int)event.getX();
					endY=(int)event.getY();
					// Rotation tracks the finger pixel by pixel, while moves snap to whole grid
					// cells.
					int lineThick=(isScaleRot) ? 1 : blckSize;
					endX-=endX%lineThick;
					endY-=endY%lineThick;
					
					diffX=endX-startX;
					diffY=endY-startY;
					
					if(isScaleMove)
					{
						scaleGrpLayout.setX(scaleGrpPos[0]+diffX);
						scaleGrpLayout.setY(scaleGrpPos[1]+diffY);
					}
					
					
					if(isScaleRot)
					{
						int centerLiX=(int)(scaleGrpLayout.getX()+(wRatio*24.0f));
						int centerLiY=(int)(scaleGrpLayout.getY()+(hRatio*76.0f));
						// Angle from pivot to finger plus 40, cut down to a multiple of 10; for
						// example, 57 becomes 97 and then 90. A negative value moves toward zero,
						// since -23 % 10 is -3, giving -20.
						int rotVal=mathUtilObj.returnAngle(centerLiX, centerLiY, endX, endY)+40;
						rotVal= rotVal - (rotVal%10);
						scaleGrpLayout.setRotation(rotVal);
					}
						
				break;
			}
			
			return true;
		}
	}
	


	
	/**
	 * On down it shows pressed images or a 2-pixel stroke; on up it restores them and acts.
	 * Touches on showAnsLayout match no case and are consumed without any action.
	 */
	class ToolsTouchListener implements OnTouchListener
	{
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			if(event.getAction()==MotionEvent.ACTION_DOWN)
			{
				switch(v.getId())
				{
					case R.id.textViewReset:
					case R.id.textViewShowAns:
						mathUtilObj.fillRoundRectStroked(v,0, btnColor,2,16.0f);
						break;
				
					case R.id.imageViewCheck:
						imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_03"));
						break;
						
					case R.id.imageViewKeypad:
						imgVwKeypad.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_05"));
						break;
					
					case R.id.imageViewCloseAns:
						imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_16"));
						break;
				}
			}
			
			else if(event.getAction()==MotionEvent.ACTION_UP)
			{
				switch(v.getId())
				{
					case R.id.textViewReset:
						mathUtilObj.fillRoundRectStroked(v,0, btnColor,1,16.0f);
						resetScreen();
						break;
					case R.id.imageViewKeypad:
						imgVwKeypad.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_04"));
						boolean isInvisible=(keypadLayout.getVisibility()==View.INVISIBLE) ? true :false;
						// Toggles from the keypad's current visibility: it fades in from 0 to 1
						// when hidden and out from 1 to 0 otherwise.
						AnimResourceUtil.scaleFadeView(keypadLayout, 192, 312, (isInvisible) ? 0 : 1, (isInvisible) ? 1 : 0, 200);
						break;
						
					case R.id.textViewShowAns:
						mathUtilObj.fillRoundRectStroked(v,0, btnColor,1,16.0f);
						// While the answer panel is open, Show Answer is disabled and Close is
						// enabled; Close reverses both.
						AnimResourceUtil.scaleFadeView(showAnsLayout, 480, 270, 0, 1, 300);
						txtVwShowAns.setEnabled(false);
						imgVwCloseAns.setEnabled(true);
						
						break;
					
					case R.id.imageViewCheck:
						imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_02"));
						evaluateAns();
						break;

					case R.id.imageViewCloseAns:
						imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_05_15"));
						AnimResourceUtil.scaleFadeView(showAnsLayout, 480, 270, 1, 0, 300);
						txtVwShowAns.setEnabled(true);
						imgVwCloseAns.setEnabled(false);
						break;
						
				}
			}
			
			return true;
		}
	}
	
}
