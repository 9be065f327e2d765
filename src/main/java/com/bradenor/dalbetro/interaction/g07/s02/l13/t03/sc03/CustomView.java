/*
 * Builds an interactive bar-graph screen with five seek bars that set the heights of five coloured
 * bars. The constructor inflates the layout, then draws a grid, the axes, an arrow line and a
 * 10-to-1 scale. On each seek bar change, the matching label is updated and that bar is redrawn:
 * the old line view is removed by its id and a new one is added. The bar is BLOCK_SIZE wide and
 * rises BLOCK_SIZE per progress unit. declareParams must run before any drawing or listener setup,
 * because those steps read the fields it fills. A screen-destroy hook disposes the views and
 * releases the media player.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t03.sc03;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout
{
	public Context ctx = null;
	public LayoutViewFactory canvasObj;
	public DrawUtils mathUtilObj; 

	public RelativeLayout rootContainer; 


	public int cordinateLineColor;
	/**
	 * Bar x offsets in dp, converted to pixels at each use. Index order matches the seek bar cases
	 * in onProgressChanged. Each bar centre sits at offset plus BLOCK_SIZE/2, e.g. 30 + 15 = 45
	 * dp, and the 60 dp spacing leaves a 30 dp gap between 30 dp bars.
	 */
	public int[] xInitialPos;
	/**
	 * Pixel baseline that every bar grows up from; it has the same value as LAYOUT_HEIGHT, where
	 * the horizontal axis is drawn.
	 */
	public int yIntialPos;

	public int chanderBarColor,dhruvBarColor,linaBarColor,ryanBarColor,iraBarColor;

	public String graphText[] = null;

	public int canvasSideTextColor;

	public RelativeLayout canvasLayout;
	public RelativeLayout rightSideTextCanvasLayout;
	public RelativeLayout rightSideArrow;
	public RelativeLayout barGraphLayout;

	public int gridLineColor;
	public int arrowLineColor;

	/**
	 * One value serves as the grid cell size, the bar stroke width and the bar height for one
	 * progress unit.
	 */
	public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(30);
	public final int LAYOUT_WIDTH = ResourceUtil.getDpAsPixelX(330);
	public final int LAYOUT_HEIGHT = ResourceUtil.getDpAsPixelX(300);

	public final int SIDETEXT_SIZE = (int)ResourceUtil.getScaledTextSize(16);


	public TextView tv_ira,tv_ryan,tv_lina,tv_dhruv,tv_chander;
	public SeekBar sk_ira,sk_ryan,sk_lina,sk_dhruv,sk_chander;


	public CustomView(Context ctx) 
	{
		super(ctx);
		this.ctx = ctx;
		// The layout is inflated without a parent and added as a child, so the findViewById
		// lookups in declareParams search it through this view.
		rootContainer = (RelativeLayout) ((LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
						R.layout.cbse_g07_s02_l13_t03_sc03, null);
		addView(rootContainer);

		// Fills the drawing helpers, colours and view references; the calls that follow would fail
		// on null fields if this ran later.
		declareParams();
		drawGrid();
		// Each seek bar gets its own listener instance, but all of them share one handler that
		// branches on the seek bar's id.
		sk_ira.setOnSeekBarChangeListener(new SeekbarActionClass());		
		sk_ryan.setOnSeekBarChangeListener(new SeekbarActionClass());		
		sk_lina.setOnSeekBarChangeListener(new SeekbarActionClass());
		sk_dhruv.setOnSeekBarChangeListener(new SeekbarActionClass());
		sk_chander.setOnSeekBarChangeListener(new SeekbarActionClass());		

		drawCordinateLine();
		drawGraphSideText();
		ResourceUtil.playAudio("cbse_g07_s02_l13_sc_t3_01_c");
		// On screen teardown, disposes this layout's views and releases audio so nothing outlives
		// the screen.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				
			}
		});
		ResourceUtil.forceGcAndNotify();

	}


	private void declareParams(){

		canvasObj = LayoutViewFactory.getInstance(ctx);
		mathUtilObj = DrawUtils.getInstance();

		yIntialPos = ResourceUtil.getDpAsPixelX(300);
		int[] xInitPos = {30,90,150,210,270};
		xInitialPos = xInitPos;


		cordinateLineColor = Color.parseColor("#b3fcff");   
		arrowLineColor =  Color.parseColor("#96a4ab");
		canvasSideTextColor = Color.parseColor("#78909c");
		gridLineColor = Color.parseColor("#455a64");


		iraBarColor = Color.parseColor("#f9ce1d");
		ryanBarColor = Color.parseColor("#9ccc65");
		linaBarColor = Color.parseColor("#25c69f");
		dhruvBarColor = Color.parseColor("#64b5f6");
		chanderBarColor = Color.parseColor("#b388ff");

		sk_ira = (SeekBar)findViewById(R.id.skIra);
		sk_ryan = (SeekBar)findViewById(R.id.skRyan);
		sk_lina = (SeekBar)findViewById(R.id.skLina);
		sk_dhruv = (SeekBar)findViewById(R.id.skDhruv);
		sk_chander = (SeekBar)findViewById(R.id.skChander);

		tv_ira = (TextView)findViewById(R.id.tv_Ira);
		tv_ryan= (TextView)findViewById(R.id.tv_Ryan);
		tv_lina = (TextView)findViewById(R.id.tv_Lina);
		tv_dhruv = (TextView)findViewById(R.id.tv_Dhruv);
		tv_chander = (TextView)findViewById(R.id.tv_Chander);

		canvasLayout = (RelativeLayout)findViewById(R.id.graph_layout_c);
		barGraphLayout = (RelativeLayout)findViewById(R.id.barGraph_layout_c);

		rightSideTextCanvasLayout = (RelativeLayout)findViewById(R.id.textCanvas_c);
		rightSideArrow = (RelativeLayout)findViewById(R.id.right_canvas_c);


	}

	/**
	 * Removes any bar previously drawn under targetLayoutId, so each seek bar keeps at most one
	 * bar. It then draws a vertical line of stroke width BLOCK_SIZE from the baseline up by
	 * hit_status blocks. For example, with hit_status 4 the line runs from yIntialPos to
	 * yIntialPos - 4*BLOCK_SIZE. With hit_status 0 the line has zero length.
	 */
	private void drawBarLine(int startx, int hit_status,int targetLayoutId,int bar_color){

		View draw_view = findViewById(targetLayoutId);
		canvasLayout.removeView(draw_view);

		int[][] start_end_point = {{startx+(BLOCK_SIZE/2),yIntialPos},{(startx+(BLOCK_SIZE/2)),yIntialPos-(BLOCK_SIZE * hit_status)}};
		draw_view = canvasObj.addLineWithId(ctx, canvasLayout,targetLayoutId,start_end_point,bar_color,BLOCK_SIZE);
		// Sets the id again on the returned view so the next call's findViewById finds and removes
		// it.
		draw_view.setId(targetLayoutId);

	}

	/**
	 * Draws a vertical axis 1 dp from the left edge of canvasLayout and a horizontal axis at
	 * LAYOUT_HEIGHT in barGraphLayout. It also draws a 3 dp vertical arrow line from 45 to 340 dp
	 * in rightSideArrow.
	 */
	private void drawCordinateLine(){ 

		//set cordinate line(vertical)
		int[][] start_end_point = {{ResourceUtil.getDpAsPixelX(1),0},{ResourceUtil.getDpAsPixelX(1),LAYOUT_HEIGHT}};
		canvasObj.addLine(ctx, canvasLayout, start_end_point, cordinateLineColor,ResourceUtil.getDpAsPixelX(2));

		//Horizontal cordinate line
		int[][] start_end_point1 = {{0,LAYOUT_HEIGHT},{LAYOUT_WIDTH,LAYOUT_HEIGHT}};
		canvasObj.addLine(ctx, barGraphLayout, start_end_point1, cordinateLineColor, ResourceUtil.getDpAsPixelX(2));


		//arrowLine-vertical
		int[][] start_end_point2 = {{ResourceUtil.getDpAsPixelX(45),ResourceUtil.getDpAsPixelX(45)},
				{ResourceUtil.getDpAsPixelX(45),ResourceUtil.getDpAsPixelX(340)}};
		canvasObj.addLine(ctx, rightSideArrow, start_end_point2, arrowLineColor,ResourceUtil.getDpAsPixelX(3));

	}

	/**
	 * Places ten scale labels from top to bottom in rightSideTextCanvasLayout. The first label,
	 * "10", starts at x 3 and the single-digit labels start at x 12. Each y comes from
	 * multiplyAddInteger with the row index, 30 and 25. The points are passed through
	 * scalePointsBoxed before drawing.
	 */
	private void drawGraphSideText(){

		graphText = new String[] {"10","9","8","7","6","5","4","3","2","1"};
		int ttRows = graphText.length;
		int ttColumns = 2; 

		int rowHeight = 30;
		int offsetVal = 25; 

		Integer[][] ttStrtPos = new Integer[ttRows][ttColumns];

		for(int i=0; i < graphText.length; i++ )
		{
			if(i == 0){
				ttStrtPos[i][0] = 3;	
			}else{
				ttStrtPos[i][0] = 12;	
			}
			ttStrtPos[i][1] = ViewHelper.multiplyAddInteger(i, rowHeight, offsetVal);
		}


		canvasObj.addTextShape(ctx, rightSideTextCanvasLayout, -1, 
				mathUtilObj.scalePointsBoxed(ttStrtPos), graphText, 
				canvasSideTextColor, SIDETEXT_SIZE,255);

	}

	private void drawGrid(){

		int rowCell = 10;
		int colCell = 11;

		// Passes 10 rows and 11 columns of BLOCK_SIZE cells in the grid colour, drawn into
		// canvasLayout under id -1.
		canvasObj.addColoredCircle(ctx, canvasLayout, -1, 255, BLOCK_SIZE, new int[]{rowCell,colCell}, gridLineColor);
	}

	class SeekbarActionClass implements SeekBar.OnSeekBarChangeListener
	{
		public int progressValueChange = 0;

		public SeekbarActionClass() {
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			progressValueChange = progress;
			// The seek bar's id selects its label, x slot, bar view id and colour. An unknown id
			// changes nothing.
			switch (seekBar.getId())
			{
			case R.id.skIra:
				tv_ira.setText(String.valueOf(progressValueChange));
				drawBarLine(ResourceUtil.getDpAsPixelX(xInitialPos[0]),progressValueChange,R.id.ira_lineId,iraBarColor);

				break;
			case R.id.skRyan:
				tv_ryan.setText(String.valueOf(progressValueChange));
				drawBarLine(ResourceUtil.getDpAsPixelX(xInitialPos[1]),progressValueChange,R.id.ryan_lineId,ryanBarColor);
				break;

			case R.id.skLina:
				tv_lina.setText(String.valueOf(progressValueChange));
				drawBarLine(ResourceUtil.getDpAsPixelX(xInitialPos[2]),progressValueChange,R.id.lina_lineId,linaBarColor);
				break;	

			case R.id.skDhruv:
				tv_dhruv.setText(String.valueOf(progressValueChange));
				drawBarLine(ResourceUtil.getDpAsPixelX(xInitialPos[3]),progressValueChange,R.id.dhruv_lineId,dhruvBarColor);
				break;	

			case R.id.skChander:
				tv_chander.setText(String.valueOf(progressValueChange));
				drawBarLine(ResourceUtil.getDpAsPixelX(xInitialPos[4]),progressValueChange,R.id.chander_lineId,chanderBarColor);
				break;	

			default:
				break;
			}

		}

		/**
		 * Dragging start and stop need no handling, because bars redraw on every progress change.
		 */
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {

		}
	}




}
