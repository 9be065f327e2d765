/*
 * Plays a timed, staged animation of light rays meeting at a mirror on a SurfaceView, then lets
 * the user drag a bulb and watch one arrow travel along the incident ray and a second along its
 * reflection. The constructor loads paints, bitmaps, six Line rays and arrow matrices, starts the
 * render thread, and posts delayed runnables that switch the stage flags First through Sixth at
 * fixed times. Each render-loop pass calls CalculateLogic to step the alpha fields of the current
 * stage, then locks the canvas, draws the stage picked by the first true flag, paints a dark
 * overlay at alpha opac, and posts the frame. The stage flags, bulb position, arrow positions and
 * alpha values are shared between that thread, the constructing thread's handlers, the animators
 * and the touch listener. Touch dragging is accepted only after the audio clip finishes and sets
 * Seventh.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t01.sc03;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import app.tracking.DebugLog;
import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import java.util.ArrayList;

/**
 * Serves as its own render Runnable and surface callback; mythread holds the render thread it
 * starts, and isRunning is the flag that loop polls to stop.
 */
public class MainView extends SurfaceView implements Runnable, SurfaceHolder.Callback, View.OnFocusChangeListener 
{
	public static final int ALPHA_STEP = 10;
	public static final int FADE_MILLISECONDS = 3000;
	public static final int FADE_STEP = 120;

	public final String FILE_PATH = "cbse_g08_s02_l16";
	public long last;
	public Thread mythread = null; 
	public SurfaceHolder holder;
	public Boolean isRunning = true;
	/**
	 * Frames-per-second figure that run() divides 1000 by, so it must stay non-zero; 60 gives 16
	 * ms per frame.
	 */
	public int PS = 60;
	/**
	 * opac is the alpha of the dark overlay painted last on every frame: at 1 it is barely
	 * visible, at 255 it hides the scene. fadeProgress climbs by 2 per logic tick during stage
	 * Forth and settles at 255.
	 */
	public int opac = 1, fadeProgress = 0;
	public Canvas canvas;
	public boolean REFL;



	/**
	 * Stage flags; CalculateLogic and run() test First to Sixth in that order in an if-else chain,
	 * so when two are true the earlier one wins. Seventh is separate: it is set when the audio
	 * clip finishes and gates touch dragging and the mirror fade.
	 */
	public Boolean First=false,Second=false,Third=false,Forth=false,Fifth=false,Sixth=false,Seventh=false ;

	public Handler handler;

	public int backAlpha, line3Alpha, line4Alpha, line5Alpha, line6Alpha;

	public float val=0, val2=0;
	public Boolean moving=false; 
	public Point p;
	/**
	 * counter indexes the blue arrow's path al in stage Sixth and, once finish is set, the green
	 * arrow's path al2 as well.
	 */
	public int counter ,counter2,base;
	public int prevX, prevY;
	
	public boolean Cal=false;
	
	public Handler handler1=new Handler();
	public Runnable audioThread = null;
	/**
	 * Advances the fade state by one tick for whichever stage flag is true; run() calls it once
	 * per pass before drawing. It only changes fields, except in Sixth, where it also moves line1,
	 * line2 and the travelling arrows. Most alphas step by 4 toward 255 or toward a floor of 100,
	 * clamped to Paint's 0–255 range. The loop has no sleep, so fade speed follows the loop rate:
	 * 64 ticks take a value from 0 to 255.
	 */
	private void CalculateLogic()
	{

		if (First) 
		{

			// First stage: the incident pair line1/line2, their balls, the stage-one arrows and
			// the vertical guide fade in from 0. Each check adds 4 and clamps, so a value at 252
			// becomes 256 and is cut back to 255.
			if(blueArAlpha2<255)
			{
				blueArAlpha2 +=4;
				if(blueArAlpha2>255)
					blueArAlpha2 =255;
			}else
			{
				blueArAlpha2 =255;
			}
			if(greenArAlpha2<255)
			{
				greenArAlpha2 +=4;
				if(greenArAlpha2>255)
					greenArAlpha2 =255;
			}else
			{
				greenArAlpha2 =255;
			}

			if(ball1Alpha<255) 
			{
				ball1Alpha += 4;
				if(ball1Alpha >255)
					ball1Alpha =255;
			}
			else
			{
				ball1Alpha =255;
			}

			// Testing <= rather than < gives the same result here: 255 becomes 259 and the inner
			// clamp returns it to 255.
			if(ball2Alpha<=255) 
			{
				ball2Alpha += 4; 
				if(ball2Alpha >255)
					ball2Alpha = 255;
			}
			else
			{
				ball2Alpha = 255;
			}

			if(line1Alpha<=255)
			{
				line1Alpha+= 4;
				if(line1Alpha >255)
					line1Alpha = 255;
			}
			else
			{
				line1Alpha = 255;
			}

			if(line2Alpha<=252) 
			{
				line2Alpha+= 4;
				if(line2Alpha >255)
					line2Alpha = 255;
			}

			else
			{
				line2Alpha = 255;
			}

			if(vertAlpha<=252) 
			{
				vertAlpha+= 4;
				if(vertAlpha >255)
					vertAlpha = 255;
			}
			else
				vertAlpha = 255;

		} else if (Second) 
		{
			// Second stage: the stage-two arrows and rays line3/line4 fade in while the stage-one
			// items fade down, but only to 100, so the earlier rays stay visible as dim traces.
			if(blueArAlpha<255) 
			{
				blueArAlpha += 4;
				if(blueArAlpha >255)
					blueArAlpha =255;
			}
			else
				blueArAlpha =255;

			if(greenArAlpha<255)
			{
				greenArAlpha += 4;
				if(greenArAlpha >255)
					greenArAlpha = 255;
			} 
			else
				greenArAlpha = 255;

			if(blueArAlpha2>100) 
			{
				blueArAlpha2 -= 4;
				if(blueArAlpha2 <100)
					blueArAlpha2 = 100;
			}
			else 
				blueArAlpha2 = 100;


			if(greenArAlpha2>100)
			{
				greenArAlpha2 -= 4;
				if(greenArAlpha2 <100)
					greenArAlpha2 = 100;
			}
			else
				greenArAlpha2 = 100;


			if(ball1Alpha >100) 
			{
				ball1Alpha -= 4;
				if(ball1Alpha <100)
					ball1Alpha = 100;
			}
			else
				ball1Alpha = 100;


			if(ball2Alpha>100)
			{
				ball2Alpha -= 4;
				if(ball2Alpha <100)
					ball2Alpha = 100;
			}
			else
				ball2Alpha = 100;


			if(line1Alpha >100)
			{
				line1Alpha-= 4;
				if(line1Alpha <100)
					line1Alpha = 100;
			}
			else
				line1Alpha = 100;


			if(line2Alpha >100)
			{
				line2Alpha-= 4;
				if(line2Alpha <100)
					line2Alpha = 100;
			}
			else
				line2Alpha = 100;


			if(vertAlpha<255)
			{
				vertAlpha += 4;
				if(vertAlpha >255)
					vertAlpha = 255;
			}
			else
				vertAlpha = 255;

			if(line3Alpha <=255)
			{
				line3Alpha+= 4;
				if(line3Alpha >255)
					line3Alpha = 255;
			}
			else
				line3Alpha = 255; 

			if(line4Alpha<=255)
			{
				line4Alpha+= 4;
				if(line4Alpha >255)
					line4Alpha = 255;
			}
			else
				line4Alpha = 255;

			// ball3Alpha is stepped by two checks in a row, so it climbs 8 per tick (240 becomes
			// 244, then 248); it starts at 255 from the constructor, so both checks just hold it
			// there unless it was lowered.
			if(ball3Alpha <252)
			{
				ball3Alpha+= 4;
				if(ball3Alpha >255)
					ball3Alpha = 255;
			}
			else
				ball3Alpha = 255;

			if(ball3Alpha <=252)
			{
				ball3Alpha+= 4;
				if(ball3Alpha >255)
					ball3Alpha = 255;
			}

			else
				ball3Alpha = 255;

		} else if (Third) 
		{
			// Third stage: the third arrow pair, rays line5/line6 and balls 5 and 6 fade in;
			// everything from stages one and two drops to the floor of 100, where the inner clamp
			// turns a step from 100 to 96 straight back to 100.
			if(blueArAlpha3<255) 
			{
				blueArAlpha3+= 4;
				if(blueArAlpha3>255)
					blueArAlpha3=255;
			}
			else
				blueArAlpha3=255;

			if(greenArAlpha3<255)
			{
				greenArAlpha3+= 4;
				if(greenArAlpha3>255)
					greenArAlpha3=255;
			}
			else
				greenArAlpha3=255;

			if(blueArAlpha >100)
			{
				blueArAlpha-= 4;
				if(blueArAlpha<100)
					blueArAlpha=100;
			}
			else 
				blueArAlpha=100;


			if(greenArAlpha>100)
			{
				greenArAlpha-= 4;
				if(greenArAlpha<100)
					greenArAlpha=100;
			}
			else
				greenArAlpha=100;


			if(blueArAlpha2>100) 
			{
				blueArAlpha2-= 4;
				if(blueArAlpha2<100)
					blueArAlpha2=100;
			}
			else
				blueArAlpha2=100;


			if(greenArAlpha2>100)
			{
				greenArAlpha2-= 4;
				if(greenArAlpha2<100)
					greenArAlpha2=100;
			} 
			else
				greenArAlpha2=100;


			if(ball1Alpha>100)
			{
				ball1Alpha-= 4;
				if(ball1Alpha<100)
					ball1Alpha=100;
			}
			else
				ball1Alpha=100;


			if(ball2Alpha>100)
			{
				ball2Alpha-= 4;
				if(ball2Alpha<100)
					ball2Alpha=100;
			}
			else 
				ball2Alpha=100;


			if(line1Alpha>100)
			{
				line1Alpha-= 4;
				if(line1Alpha<100)
					line1Alpha=100;
			} 
			else
				line1Alpha=100;


			if(line2Alpha >100) 
			{
				line2Alpha-= 4;
				if(line2Alpha<100)
					line2Alpha=100;
			}
			else 
				line2Alpha=100;


			// In this stage the vertical guide is capped at 252 instead of 255.
			if(vertAlpha <252) 
			{
				vertAlpha+= 4;
				if(vertAlpha>252)
					vertAlpha=252;
			}

			else
				vertAlpha=252;


			if(line3Alpha>=100)
			{
				line3Alpha-= 4;
				if(line3Alpha<100)
					line3Alpha=100;
			}

			else 
				line3Alpha=100;

			if(line4Alpha>=100) 
			{
				line4Alpha-= 4;
				if(line4Alpha<100)
					line4Alpha=100;
			}
			else
				line4Alpha=100;


			if(ball3Alpha>=100) 
			{
				ball3Alpha-= 4;
				if(ball3Alpha<100)
					ball3Alpha=100;
			}
			else
				ball3Alpha=100;

			if(ball4Alpha>=100)
			{
				ball4Alpha-= 4;
				if(ball4Alpha<100)
					ball4Alpha=100;
			}
			else 
				ball4Alpha=100;


			if(ball5Alpha<=255)
			{
				ball5Alpha += 4;
				if(ball5Alpha>255)
					ball5Alpha=255;
			}
			else
				ball5Alpha=255;


			if(ball6Alpha<=255)
			{
				ball6Alpha+= 4;
				if(ball6Alpha>255)
					ball6Alpha=255;
			}
			else
				ball6Alpha=255;

			if(line5Alpha<=255)
			{
				line5Alpha+= 4;
				if(line5Alpha>255)
					line5Alpha=255;
			}
			else
				line5Alpha=255;


			if(line6Alpha<=255)
			{
				line6Alpha+= 4;
				if(line6Alpha>255)
					line6Alpha=255;
			}
			else
				line6Alpha=255;

		} else if (Forth) 
		{


			// Forth stage: all rays, balls and arrows fade toward 100 and backAlpha falls too,
			// while fadeProgress rises; these branches subtract 4 without the inner clamp used in
			// the earlier stages.
			if(blueArAlpha3>100)
			{
				blueArAlpha3-= 4;
				if(blueArAlpha3<100)
					blueArAlpha3=100;
			}
			else
				blueArAlpha3=100;

			if(greenArAlpha3>100)
			{
				greenArAlpha3-= 4;
				if(greenArAlpha3<100)
					greenArAlpha3=100;
			}
			else
				greenArAlpha3=100;

			if(ball1Alpha>100)
			{
				ball1Alpha -= 4;
			}
			else
				ball1Alpha=100;

			if(ball2Alpha>100)
			{
				ball2Alpha-= 4;
			}
			else
				ball2Alpha=100;

			if(line1Alpha>100)
			{
				line1Alpha-= 4;
			}
			else 
				line1Alpha=100;


			if(line2Alpha>100) 
			{
				line2Alpha-= 4;
			}
			else
				line2Alpha=100;


			if(vertAlpha>102) 
			{
				vertAlpha-= 4;
			}
			else
				vertAlpha=102;


			if(line3Alpha>=100) 
			{
				line3Alpha-= 4;
			}
			else
				line3Alpha=100; 

			if(line4Alpha>=100) 
			{
				line4Alpha-= 4;
			}
			else
				line4Alpha=100;

			if(ball3Alpha>=100)
			{
				ball3Alpha-= 4;
			}
			else
				ball3Alpha=100;

			if(ball4Alpha>=100) 
			{
				ball4Alpha-= 4;
			}
			else
				ball4Alpha=100;

			if(ball5Alpha>=100) 
			{
				ball5Alpha-= 4;
			}
			else
				ball5Alpha=100;

			if(ball6Alpha>=100) 
			{
				ball6Alpha-= 4;
			} 
			else
				ball6Alpha=100;

			if(line5Alpha>=100) 
			{
				line5Alpha-= 4;
			}
			else 
				line5Alpha=100;


			if(line6Alpha>=100) 
			{
				line6Alpha-= 4;
			}
			else
				line6Alpha=100;


			if(backAlpha>=100) {
				backAlpha-= 4;
			}
			else {
				backAlpha=100;
			}

			// fadeProgress goes 0, 2, …, 254, then 256, and the next tick sets it to 255.
			if(fadeProgress<255){
				fadeProgress+= 2;
			}
			else{
				fadeProgress=255;
			}

		} else if (Fifth) 
		{

			// Fifth stage fades items by 1 per tick; any value of 4 or less snaps straight to 0,
			// so 5 becomes 4 and then 0.
			if(ball1Alpha>4)
			{
				ball1Alpha-= 1;
			}
			else
				ball1Alpha=0;
			if(ball2Alpha>4)
			{
				ball2Alpha-= 1;
			}
			else
				ball2Alpha=0;

			if(line1Alpha>4)
			{
				line1Alpha-= 1;
			}
			else 
				line1Alpha=0;


			if(line2Alpha>4) 
			{
				line2Alpha-= 1;
			}
			else
				line2Alpha=0;


			if(vertAlpha>4) 
			{
				vertAlpha+= 8;
			}
			else
				vertAlpha=0;


			if(line3Alpha>4) 
			{
				line3Alpha-= 1;
			}
			else
				line3Alpha=0; 

			if(line4Alpha>4) 
			{
				line4Alpha-= 1;
			}
			else
				line4Alpha=0;

			if(ball3Alpha>4)
			{
				ball3Alpha-= 1;
			}
			else
				ball3Alpha=0;

			if(ball4Alpha>4) 
			{
				ball4Alpha-= 1;
			}
			else
				ball4Alpha=0;

			if(ball5Alpha>4) 
			{
				ball5Alpha-= 1;
			}
			else
				ball5Alpha=0;

			if(ball6Alpha>4) 
			{
				ball6Alpha-= 1;
			} 
			else
				ball6Alpha=0;

			if(line5Alpha>4) 
			{
				line5Alpha-= 1;
			}
			else 
				line5Alpha=0;


			if(line6Alpha>3) 
			{
				line6Alpha-= 4;
			}
			else
				line6Alpha=0;


			if(backAlpha>4) {
				backAlpha-= 4;
			}
			else {
				backAlpha=0;
			}

			// Slides the title up 4 pixels per tick until it is at or above the vertical centre;
			// with height 800, textY 480 reaches 400 after 20 ticks.
			if(textY >height/2){
				textY -= 4;
			}

		} else if(Sixth){
			
			// Sixth stage: the mirror fades in at 4 per tick until the audio has finished and
			// Seventh is set, after which mirrorAlpha is left where it is.
			if(!Seventh)
			{
				if(mirrorAlpha<255)
				{
					mirrorAlpha += 4;
				}
				else{
					mirrorAlpha = 255;
				}
			}
			if(line1!=null)
			{
				
				// The rays are rebuilt every tick from bulbPosX/Y, so a drag by the touch listener
				// shows up here: line1 runs from the bulb's top centre, 8 pixels down, to the
				// centre of the bottom edge of the mirror rectangle r.
				line1.setBeginPoint((int)bulbPosX+bulb.getWidth()/2, (int)bulbPosY+8);
				line1.setEndPoint(display.getWidth()/2 , r.top + r.height());							
													
				line1.setColor(255);

				// mirror the bulb's x position around the screen centre for the reflected ray
				float tempx = width * (0.5f) - line1.getBeginPoint().x;

				// Worked example: with width 1280 and line1 starting at x 400, tempx is first 640
				// - 400 = 240 and then 640 + 240 = 880, so the reflected ray starts 240 pixels
				// right of centre at the same height.
				tempx = width*(0.5f) + tempx;
				line2.setColor(255);
				line2.setColor2();
				line2.setBeginPoint((int)tempx, line1.getBeginPoint().y);
				line2.setEndPoint(display.getWidth()/2, r.top + r.height());

				// The blue arrow's path is recomputed only while the bulb is not being dragged;
				// during a drag al keeps the path from before the drag began.
				if(!moving)
					al = drawLineDDA(line1.getBeginPoint().x, line1.getBeginPoint().y, line1.getEndPoint().x , line1.getEndPoint().y );
							

				// counter walks through al one point at a time; when it reaches the last index, or
				// al is empty (size - 1 is then -1), the else branch restarts it at 1 and sets
				// finish, which turns on the reflected arrow for all later passes.
				if(counter<al.size()-1)
				{	
					
					// The arrow advances at most one point per 40 ms whatever the loop rate; a ray
					// 300 pixels long gives drawLineDDA 90 points, so one traversal takes about
					// 3.6 seconds. timeStampState starts at 0, so the first check passes at once.
					if(System.currentTimeMillis() - timeStampState > 40)
					{
						ViewHelper.newBuilderWithString("check timeStampState:")
                                .append(timeStampState)
                                .toString();
						counter += 1;
						timeStampState = System.currentTimeMillis();
					}
					
					Point arr = al.get(counter);					
					bluearrowinitX = arr.x;
					bluearrowinitY =arr.y;
					
					// After the first full traversal the reflected path al2 is rebuilt every tick
					// from the mirror end of line2 back to its start, and the green arrow takes
					// the point at counter - 1, so it leaves the mirror as the blue arrow leaves
					// the bulb.
					if(finish)
					{
						ViewHelper.newBuilderWithString("diff counter2:")
                                .append(counter2)
                                .toString();
						
						al2 = drawLineDDA(line2.getEndPoint().x, line2.getEndPoint().y , line2.getBeginPoint().x , line2.getBeginPoint().y );
						
						if(counter>-1 && counter<al2.size()-1){
							
							// finish is only set together with counter = 1, and counter only grows
							// afterwards, so counter - 1 is at least 0; the upper test keeps it
							// inside al2, which can be shorter than al when the two rays differ in
							// length.
							Point returnPoint = al2.get(counter-1);
							
							greenarrowinitX = returnPoint.x;
							greenarrowinitY = returnPoint.y;
						}
					}
				}
				else{
					counter=1;
					finish = true;
				}
				
				ViewHelper.newBuilderWithString("diff counter:")
                        .append(counter)
                        .toString();

			}
		}

	}
	public int checkDeviceType=0;
	public Drawable bulbdr ;

	/**
	 * Builds the whole scene once: paints, bitmaps, ray geometry, arrow matrices and animators,
	 * then starts the render thread, the audio, the touch handling and the stage timeline. Ray and
	 * mirror geometry come from the screen size read here.
	 */
	public MainView(Context context) 
	{
		super(context);
		
		
		this.requestFocus();
		setKeepScreenOn(true);

		al = new ArrayList<Point>();
		al2 = new ArrayList<Point>();
		finalmatBlue=new Matrix();
		finalmatGreen=new Matrix();
		
		// Everything starts invisible except balls 3 and 4 and the background; these values are
		// copied into the paints further down and then driven by CalculateLogic.
		ball1Alpha =0;
		ball2Alpha =0;
		ball3Alpha =255;
		ball4Alpha =255;
		line1Alpha = 0;
		line2Alpha = 0;
		line3Alpha = 0;
		line4Alpha = 0;
		line5Alpha = 0;
		line6Alpha = 0;
		vertAlpha = 0;
		blueArAlpha = 0;
		greenArAlpha = 0;
		blueArAlpha2 = 0;
		greenArAlpha2 = 0;
		blueArAlpha3 = 0;
		greenArAlpha3 = 0;
		backAlpha = 255;
		mirrorAlpha = 0;

		ball1Paint = new Paint();
		ball2Paint = new Paint();
		ball3Paint = new Paint();
		ball4Paint = new Paint();
		ball5Paint = new Paint();
		ball6Paint = new Paint();

		line1Paint = new Paint();
		line2Paint = new Paint();

		vertPaint = new Paint();
		vertPaint.setDither(true);
		vertPaint.setAntiAlias(true);
		vertPaint.setColor(Color.WHITE);
		vertPaint.setStyle(Paint.Style.STROKE);
		vertPaint.setStrokeWidth(2);
		// Dashed stroke: 8 pixels drawn, 8 skipped, starting at phase 0.
		vertPaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));

		dotPaint = new Paint();
		dotPaint.setStrokeWidth(1);
		dotPaint.setColor(Color.WHITE);
		dotPaint.setDither(true);
		dotPaint.setAntiAlias(true);

		paint2=new Paint();
		paint2.setAntiAlias(true);
		paint2.setColor(Color.WHITE);
		paint2.setStyle(Paint.Style.STROKE);
		paint2.setStrokeWidth(2);
		// Blurred 2-pixel stroke; BlurMaskFilter with radius 6 and NORMAL blur softens both sides
		// of the line.
		paint2.setMaskFilter(new BlurMaskFilter(6, Blur.NORMAL));

		textPaint=new Paint();
		textPaint2=new Paint();
		backPaint=new Paint();

		mirrorPaint=new Paint();


		bluArPaint=new Paint();
		bluArPaint.setDither(true);
		bluArPaint.setAntiAlias(true);
		bluArPaint.setFilterBitmap(true);

		greenArPaint=new Paint();
		greenArPaint.setDither(true);
		greenArPaint.setAntiAlias(true);
		greenArPaint.setFilterBitmap(true);




		paint=new Paint();
		paint.setDither(true);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);


		bluArPaint2=new Paint();
		bluArPaint2.setDither(true);
		bluArPaint2.setAntiAlias(true);
		bluArPaint2.setFilterBitmap(true);
		greenArPaint2=new Paint();
		greenArPaint2.setDither(true);
		greenArPaint2.setAntiAlias(true);
		greenArPaint2.setFilterBitmap(true);

		bluArPaint3=new Paint();
		bluArPaint3.setDither(true);
		bluArPaint3.setAntiAlias(true);
		bluArPaint3.setFilterBitmap(true);


		mirrorPaint2=new Paint();
		mirrorPaint2.setDither(true);
		mirrorPaint2.setAntiAlias(true);
		mirrorPaint2.setFilterBitmap(true);
		mirrorPaint2.setAlpha(155);



		greenArPaint3=new Paint();
		greenArPaint3.setDither(true);
		greenArPaint3.setAntiAlias(true);
		greenArPaint3.setFilterBitmap(true);

		mirrorPaint.setAlpha(mirrorAlpha);
		backPaint.setAlpha(backAlpha);



		proPaint=new Paint();
		proPaint.setAlpha(120);

		String FONT_FILE_PATH = "font/ROBOTO-REGULAR.TTF";
		font = Typeface.createFromAsset(context.getAssets(), FONT_FILE_PATH);
		textPaint.setTypeface(font);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(60);
		textPaint.setAlpha(255);
		textPaint.setAntiAlias(true);

		textPaint2.setTypeface(font);
		textPaint2.setColor(Color.WHITE);
		textPaint2.setDither(true);
		textPaint2.setAntiAlias(true);
		textPaint2.setTextSize(60);
		textPaint2.setFilterBitmap(true);
		// textPaint2 starts almost transparent at alpha 1; anim2 raises it to 150.
		textPaint2.setAlpha(1);


		paint12 = new Paint();
		paint12.setDither(true);
		paint12.setFilterBitmap(true);
		paint12.setAntiAlias(true);


		paint13=new Paint();
		paint13.setAntiAlias(true);
		paint13.setColor(Color.WHITE);
		paint13.setStyle(Paint.Style.STROKE);
		paint13.setStrokeWidth(10);
		paint13.setMaskFilter(new BlurMaskFilter(15, Blur.NORMAL));

		// In this class the drawable supplies only the intrinsic width and height read next; the
		// bulb that is drawn is the separate bitmap loaded further down.
		bulbdr = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_img_06"));


		drawWidth = bulbdr.getIntrinsicWidth();
		drawHeight = bulbdr.getIntrinsicHeight();
		wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		display = wm.getDefaultDisplay();


		size = new Point();
		display.getSize(size);			
		// The first width and height come from the display size; textY and the bulb's start
		// position below are derived from these before they are replaced by the display metrics.
		width = size.x;
		height = size.y;


		 ViewHelper.newBuilderWithString("height ")
                .append(width)
                .append(" ")
                .append(height)
                .toString();
		

		
		// The title starts 80 pixels below centre; anim1 later animates textY from this value to
		// height/2.
		textY = height / 2 +80;
		
		
		// The bulb's top-left starts 300 pixels left of centre and 80 below it; on a 1280 by 800
		// display that is (340, 480).
		bulbPosX = width/2 -300;
		bulbPosY = height/2 +80;

		

		back = ResourceUtil.getPngBitmap("t1_02_img_09");
		back = ResourceUtil.scaleBitmap(back, 1024, 99);
		ground = ResourceUtil.getPngBitmap("t1_02_img_08");
		
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// width and height are overwritten here, so the ground, header, rays, mirror rectangle and
		// arrow paths all use the metrics size, not the display size read above.
		width = metrics.widthPixels;
		height = metrics.heightPixels;
		
		
		ground = ResourceUtil.scaleBitmap(ground, width, height);

		// r2 is the header's bounds moved down by 7.5% of the height; with height 800 and a
		// 99-pixel header it spans y 60 to 159, and the shade is later drawn from 159 to 208.
		r2=new Rect(0, 0, back.getWidth(), back.getHeight());
		r2.offset(0,	(int)(height*(0.075f)));

		
		// line1/line2 start at half height, about 380 dp either side of centre, and meet near the
		// horizontal centre at the header's bottom edge; line3/line4 start at 70% of the height
		// and line5/line6 190 dp below centre, all converging on that same point.
		line1 = new Line ();
		line1.setBeginPoint(width/2 -ResourceUtil.getDpAsPixelX(380), (int)(height *(0.5f)));
		line1.setEndPoint((width/2)+ResourceUtil.getDpAsPixelX(5), (int)(height*(0.075f)+back.getHeight()));		
		// Color.argb(0, 0, 0, 0) is 0, so line1 starts fully transparent like the others, whose
		// setColor receives the still-zero alpha fields.
		line1.setColor(Color.argb(0, 0, 0, 0));

		line2 = new Line();
		line2.setBeginPoint((width/2)+ResourceUtil.getDpAsPixelX(385), (int)(height*(0.5f)));
		line2.setEndPoint((width/2)+5, (int)(height*(0.075f)+back.getHeight()));
		line2.setColor(line1Alpha);
		line2.setColor2();

		line3 =new Line();
		line3.setBeginPoint(width/2 -ResourceUtil.getDpAsPixelX(300), (int)(height *(0.7f)));
		line3.setEndPoint((width/2)+5, (int)(height*(0.075f)+back.getHeight()));
		line3.setColor(line3Alpha);

		line4=new Line();
		line4.setBeginPoint((width/2)+ResourceUtil.getDpAsPixelX(300), (int)(height*(0.7f)));
		line4.setEndPoint((width/2)+5, (int)(height*(0.075f)+back.getHeight()));
		line4.setColor(line4Alpha);
		line4.setColor2();

		line5 =new Line();
		line5.setBeginPoint(width/2 - ResourceUtil.getDpAsPixelX(170), height/2 + ResourceUtil.getDpAsPixelX(190));
		line5.setEndPoint((width/2)+5, (int)(height*(0.075f)+back.getHeight()));
		line5.setColor(line5Alpha);

		line6=new Line();
		line6.setBeginPoint((width/2)+ResourceUtil.getDpAsPixelX(175), height/2 + ResourceUtil.getDpAsPixelX(190));
		line6.setEndPoint((width/2)+5,  (int)(height*(0.075f)+back.getHeight()));

		// line6 takes line5Alpha; both are 0 at this point, so the starting colour is the same.
		line6.setColor(line5Alpha);
		line6.setColor2();

		ball1Paint.setAlpha(ball1Alpha);
		ball1Paint.setDither(true);
		ball1Paint.setAntiAlias(true);
		ball1Paint.setFilterBitmap(true);

		ball2Paint.setAlpha(ball2Alpha);
		ball2Paint.setDither(true);
		ball2Paint.setAntiAlias(true);
		ball2Paint.setFilterBitmap(true);

		ball3Paint.setAlpha(ball3Alpha);
		ball3Paint.setDither(true);
		ball3Paint.setAntiAlias(true);
		ball3Paint.setFilterBitmap(true);

		ball4Paint.setAlpha(ball4Alpha);
		ball4Paint.setDither(true);
		ball4Paint.setAntiAlias(true);
		ball4Paint.setFilterBitmap(true);

		ball1 = ResourceUtil.getPngBitmap("t1_02_img_11");
		ball2 = ResourceUtil.getPngBitmap("t1_02_img_11");
		ball3 = ResourceUtil.getPngBitmap("t1_02_img_11");
		ball4 = ResourceUtil.getPngBitmap("t1_02_img_11");
		ball5 = ResourceUtil.getPngBitmap("t1_02_img_11");
		ball6 = ResourceUtil.getPngBitmap("t1_02_img_11");

		mirror = ResourceUtil.getPngBitmap("t1_03_img_05");
		bulb =  ResourceUtil.getPngBitmap("t1_03_img_06");
		
		// All six balls come from the same image, scaled to 33 by 33.
		ball1 = ResourceUtil.scaleBitmap(ball1, 33, 33);
		ball2 = ResourceUtil.scaleBitmap(ball2, 33, 33);
		ball3 = ResourceUtil.scaleBitmap(ball3, 33, 33);
		ball4 = ResourceUtil.scaleBitmap(ball4, 33, 33);
		ball5 = ResourceUtil.scaleBitmap(ball5, 33, 33);
		ball6 = ResourceUtil.scaleBitmap(ball6, 33, 33);


		blueArrow = ResourceUtil.getPngBitmap("t1_03_img_07");



		greenArrow = ResourceUtil.getPngBitmap("t1_03_img_12");

		blueArrow2 = ResourceUtil.getPngBitmap("t1_03_img_08");


		greenArrow2 = ResourceUtil.getPngBitmap("t1_03_img_13");

		blueArrow3 = ResourceUtil.getPngBitmap("t1_03_img_09");


		greenArrow3 = ResourceUtil.getPngBitmap("t1_03_img_14");
		
		bluearrowfinal =ResourceUtil.getPngBitmap("t1_03_img_10");
		
		greenarrowfinal =ResourceUtil.getPngBitmap("t1_03_img_11");
		
		shade = ResourceUtil.getPngBitmap("t1_02_img_10");
		mirror = ResourceUtil.scaleBitmap(mirror, 590, 21);
		shade = ResourceUtil.scaleBitmap(shade, 1024, 64);
		
		// r is the mirror rectangle, 590 dp wide and 21 dp high, centred horizontally with its top
		// at 12.5% of the height plus its own height; in stage Sixth both rays end at the centre
		// of its bottom edge.
		r = new Rect(0, 0, ResourceUtil.getDpAsPixelX(590), ResourceUtil.getPixelsForDpX(21));
		r.offset((int)(width*0.5f -(r.width()/2)), (int)(height*0.125f+r.height()));

	

		// Each arrow matrix first rotates a few degrees about (9, 7) in the bitmap, then moves the
		// bitmap so its centre lands on the midpoint of its ray: for a line1 from (100, 400) to
		// (640, 160) the midpoint is (370, 280), less half the arrow's size. These use the ray
		// positions from construction.
		matb1 = new Matrix();
		matb1.setRotate(2f, 9,  7);
		
		
		matb1.postTranslate((line1.getBeginPoint().x + line1.getEndPoint().x) / 2 - blueArrow2.getWidth()/2,(line1.getBeginPoint().y + line1.getEndPoint().y) / 2 - blueArrow2.getHeight()/2-1 );
		matg1 = new Matrix();
		matg1.setRotate(0, 9, 7 );
		matg1.postTranslate((line2.getBeginPoint().x + line2.getEndPoint().x) / 2 - greenArrow2.getWidth()/2,(line2.getBeginPoint().y + line2.getEndPoint().y) / 2 - greenArrow2.getHeight()/2 );

		matb2 = new Matrix();
		matb2.setRotate(3, 9, 7);
		matb2.postTranslate((line3.getBeginPoint().x + line3.getEndPoint().x) / 2 - blueArrow.getWidth()/2+1,(line3.getBeginPoint().y + line3.getEndPoint().y) / 2 - blueArrow.getHeight()/2);
		matg2 = new Matrix();
		matg2.setRotate(0, 9, 7 );
		matg2.postTranslate((line4.getBeginPoint().x + line4.getEndPoint().x) / 2 - greenArrow.getWidth()/2,(line4.getBeginPoint().y + line4.getEndPoint().y) / 2 - greenArrow.getHeight()/2 );

		matb3 = new Matrix();
		matb3.setRotate(3, 9,  7);
		matb3.postTranslate((line5.getBeginPoint().x + line5.getEndPoint().x) / 2 - blueArrow3.getWidth()/2,(line5.getBeginPoint().y + line5.getEndPoint().y) / 2 - greenArrow3.getHeight()/2 );
		matg3 = new Matrix();
		matg3.setRotate(3, 9,  7);
		matg3.postTranslate((line6.getBeginPoint().x + line6.getEndPoint().x) / 2 - greenArrow3.getWidth()/2,(line6.getBeginPoint().y + line6.getEndPoint().y) / 2 - greenArrow3.getHeight()/2 );

		// anim1 slides the title from 80 pixels below centre to the centre in one second; the
		// 7-second stage change starts it.
		anim1 = ValueAnimator.ofInt(height/2 +80,height/2);
		anim1.setDuration(1000);
		anim1.addUpdateListener(new AnimatorUpdateListener() 
		{
			@Override
			public void onAnimationUpdate(ValueAnimator animation)
			{
				// ofInt yields Integer values, so parsing the string form gives back the same int.
				textY =Integer.parseInt(animation.getAnimatedValue().toString());
			}
		});
		
		// anim2 raises textPaint2's alpha from 1 to 150 over one second; the 8-second runnable
		// starts it.
		anim2 = ValueAnimator.ofInt(1,150);
		anim2.setDuration(1000);
		anim2.addUpdateListener(new AnimatorUpdateListener() 
		{
			@Override
			public void onAnimationUpdate(ValueAnimator animation)
			{
				textPaint2.setAlpha(Integer.parseInt(animation.getAnimatedValue().toString()));
			}
		});

		// anim3 and anim4 drive opac, the alpha of the final overlay: anim3 brings it to full
		// cover in 500 ms starting at 10 s, and anim4 clears it back to 1 from 10.5 s, so the
		// switch to stage Sixth happens while the overlay is fully opaque.
		anim3 = ValueAnimator.ofInt(1,255);
		anim3.setDuration(500);
		anim3.addUpdateListener(new AnimatorUpdateListener() 
		{
			@Override
			public void onAnimationUpdate(ValueAnimator animation)
			{
				opac = Integer.parseInt(animation.getAnimatedValue().toString());
			}
		});


		anim4 = ValueAnimator.ofInt(255,1);
		anim4.setDuration(500);
		anim4.addUpdateListener(new AnimatorUpdateListener() 
		{
			@Override
			public void onAnimationUpdate(ValueAnimator animation)
			{
				opac = Integer.parseInt(animation.getAnimatedValue().toString());
			}
		});



		holder = getHolder();

		// The render thread starts before any stage flag is set; until First is set just after,
		// its frames show only the base colour and overlay. holder was assigned just before, so
		// run() does not see it null here; it keeps passing through the loop without drawing until
		// the surface is valid.
		mythread = new Thread(this); 
		mythread.start();

		First = true;

		// Touches are handled only after Seventh is set; before that the listener returns false
		// for every event.
		this.setOnTouchListener(new OnTouchListener() 
		{			
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				int x,y;
				if(Seventh)
				{
					switch (event.getAction()) 
					{
	
					case MotionEvent.ACTION_DOWN:
						x=(int)event.getX();
						y=(int)event.getY();
						// The drag begins only if the touch point falls inside the bulb bitmap's
						// bounds, found by intersecting a 1-by-1 rectangle at the touch point with
						// the bulb rectangle.
						moving =Rect.intersects(new Rect(x,y,x+1,y+1), new Rect((int)bulbPosX,(int)bulbPosY,(int)(bulbPosX+bulb.getWidth()),(int)(bulbPosY+bulb.getHeight())));
						
						if(moving)
						{
							 ViewHelper.newBuilderWithString(" thread ")
		                                .append(Thread.currentThread().getId())
		                                .toString();							
							// The bulb's top-left is placed 35 pixels left of and 42 above the
							// finger, then clamped: y to at least 220 and so the bulb's bottom
							// stays on screen (that later check wins if both apply), x within the
							// screen width. A touch at (10, 100) gives (-25, 58), clamped to (0,
							// 220).
							bulbPosX =  event.getX() -35;
							bulbPosY = event.getY() - 42;

							if(bulbPosY < 220){
								bulbPosY = 220;
							}
							if(bulbPosY > height-bulb.getHeight()){
								bulbPosY = height-bulb.getHeight();
							}
							if(bulbPosX < 0){
								bulbPosX = 0;
							}
							else if(bulbPosX > width-bulb.getWidth()){
								bulbPosX = width-bulb.getWidth();
							}
							// Moving line1's start here keeps the ray on the bulb between logic
							// ticks; CalculateLogic sets the same point from bulbPosX/Y again on
							// its next pass.
							line1.setBeginPoint((int)bulbPosX+bulb.getWidth()/2, (int)bulbPosY+8);
						}

						
						return true;
	
	
					case MotionEvent.ACTION_UP:
						
						if(moving)
						{
							bulbPosX =  event.getX()-35;
							bulbPosY = event.getY() - 42;
	
							if(bulbPosY < 220){
								bulbPosY = 220;
							}
							if(bulbPosY > height-bulb.getHeight()){
								bulbPosY = height-bulb.getHeight();
							}
							if(bulbPosX < 0){
								bulbPosX = 0;
							}
							else if(bulbPosX > width-bulb.getWidth()){
								bulbPosX = width-bulb.getWidth();
							}
							line1.setBeginPoint((int)bulbPosX+bulb.getWidth()/2, (int)bulbPosY+8);
							// Clearing moving lets the next CalculateLogic tick rebuild al for the
							// new ray and lets run() draw the arrows again.
							moving=false;
	
						}
						return true;
	
					// MOVE repeats the DOWN placement while the drag is active, so the bulb and
					// line1 follow the finger.
					case MotionEvent.ACTION_MOVE:
	
						if(moving)
						{
							bulbPosX =  event.getX()-35;
							bulbPosY = event.getY() - 42;
	
							if(bulbPosY < 220){
								bulbPosY = 220;
							}
							if(bulbPosY > height-bulb.getHeight()){
								bulbPosY = height-bulb.getHeight();
							}
							if(bulbPosX < 0){
								bulbPosX = 0;
							}
							else if(bulbPosX > width-bulb.getWidth()){
								bulbPosX = width-bulb.getWidth();
							}
							line1.setBeginPoint((int)bulbPosX+bulb.getWidth()/2, (int)bulbPosY+8);
						}
	
						return true;
	
					default:
						break;
					}
				}
				return false;

			}
		});

		// The audio clip starts 800 ms after construction through setAudioHandler; its completion
		// sets Seventh and unlocks dragging.
		setAudioHandler("cbse_g08_s02_l16_t01_f03");


		// checkDeviceType is 0 for medium density, 1 for TV density and 2 for any other density.
		density = getResources().getDisplayMetrics().densityDpi;
		switch (density) {
		case DisplayMetrics.DENSITY_MEDIUM:
			checkDeviceType=0;
			break;
		case DisplayMetrics.DENSITY_TV:
			checkDeviceType=1;
			break;
		default:
			checkDeviceType=2;
			break;
		}

		// Stage timeline, in ms after construction, on the constructing thread's handler: 4000
		// Second, 6000 Third, 7000 Forth and the title slide, 8000 REFL and anim2, 10000 the
		// overlay darkens, 10500 Sixth begins and the overlay clears, and 11000 a repeat of the
		// Sixth setup.
		handler=new Handler();
		handler.postDelayed(new Runnable() 
		{
			public void run() 
			{
				Second = true;
				First = false;
			}
		}, 4000);



		handler.postDelayed(new Runnable() 
		{
			public void run() 
			{
				Third = true;
				Second = false;
				First = false;
			}
		}, 6000);

		handler.postDelayed(new Runnable() 
		{
			public void run() 
			{
				// Forth is set without clearing Fifth or Sixth; since earlier flags win in the
				// if-else chains, clearing First to Third is what lets Forth run.
				Forth = true;
				Third = false;
				Second  =  false;
				First  = false;
				anim1.start();
			}
		}, 7000);

		handler.postDelayed(new Runnable() 
		{
			public void run() 
			{
				REFL = true;
				anim2.start();
			}
		},8000);

		
		handler.postDelayed(new Runnable()
		{
			public void run() 
			{
				// Forth stays true here, so the Forth scene is what anim3 covers.
				Third = false;
				Second  =  false;
				First  = false;
				anim3.start();
			}
		}, 10000);

		handler.postDelayed(new Runnable() {
			public void run() {
				// Sixth is seeded only once: the blue arrow is placed at the bulb's top centre, 8
				// pixels down, and the green arrow at the screen centre, 190 pixels above the
				// middle. Clearing Forth and the flags before it is what lets the Sixth branches
				// run.
				if(!Sixth){
				Sixth = true;
				bluearrowinitX = bulbPosX+bulb.getWidth()/2;
				bluearrowinitY = bulbPosY+8;
				
				greenarrowinitX =(float) (display.getWidth()/2);
				greenarrowinitY = (float) (display.getHeight()/2-190);
				}
				Fifth = false;
				Forth = false;
				Third = false;
				Second = false;
				First  = false;
				// anim4 takes opac from 255 back to 1 over 500 ms.
				anim4.start();	
				
				
				
			}
		},10500); 

		handler.postDelayed(new Runnable() {
			public void run() {
				
				// Runs the same setup with the offset in dp; it changes nothing if the 10.5-second
				// runnable already set Sixth, apart from clearing the flags again.
				if(!Sixth){
					Sixth = true;
					bluearrowinitX = bulbPosX+bulb.getWidth()/2;
					bluearrowinitY = bulbPosY+8;
					
					greenarrowinitX = display.getWidth()/2;
					greenarrowinitY = display.getHeight()/2-ResourceUtil.getDpAsPixelX(190);
					
					}
				Fifth = false;
				Forth = false;
				Third = false;
				Second = false;
				First  = false;
				
				
				
			}
		}, 11000);

		// When the screen is torn down, the pending delayed audio start is dropped and the shared
		// media player released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				handler1.removeCallbacks(audioThread);
				ResourceUtil.releaseMediaPlayer();
			}
		});

        ResourceUtil.forceGcAndNotify();
	}


	//line1 & line2 = first
	//line 3 & line 4 = second
	//line 5 & line 6 = third


	public Paint paint,paint12,paint13;
	public WindowManager wm;
	public Display display;
	public Point size;

	public Bitmap shade;
	/**
	 * Screen size in pixels from the display metrics once construction finishes; drawWidth and
	 * drawHeight hold the bulb drawable's intrinsic size.
	 */
	public int width,height,drawWidth,drawHeight;

	public Typeface font;

	public Line line1;
	public Line line2;
	public Line line3,line4,line5,line6;
	/**
	 * Alpha values for Paint.setAlpha and Color.argb; CalculateLogic keeps most of them within 0
	 * to 255.
	 */
	public int vertAlpha,ball1Alpha,ball2Alpha,line1Alpha,line2Alpha,ball3Alpha,ball4Alpha,ball5Alpha,ball6Alpha,blueArAlpha,greenArAlpha,blueArAlpha2,greenArAlpha2,blueArAlpha3,greenArAlpha3;
	public int textY,mirrorAlpha;
	public Paint ball1Paint,ball2Paint,ball3Paint,ball4Paint,ball5Paint,ball6Paint,line1Paint,line2Paint;
	public Paint backPaint,vertPaint,mirrorPaint;


	/**
	 * Current positions of the travelling arrows in stage Sixth, written by CalculateLogic from
	 * the ray paths and by the 10.5 and 11-second runnables; run() places the arrow bitmaps around
	 * them.
	 */
	public float bluearrowinitX,bluearrowinitY,greenarrowinitX,greenarrowinitY;
	public int bluearrowendX,bluearrowendY;
	
	public Bitmap back, ground, bulb,mirror, vertical,ball1,ball2,ball3,ball4,ball5,ball6;

	public Bitmap protractor ,blueArrow,greenArrow,blueArrow2,greenArrow2,blueArrow3,greenArrow3,greenarrowfinal,bluearrowfinal;
	/**
	 * Top-left corner of the bulb bitmap, moved by dragging; the ray starts at its top centre, 8
	 * pixels down.
	 */
	public float bulbPosX, bulbPosY;

	public Paint dotPaint,paint2;
	public Paint textPaint,textPaint2,bluArPaint,greenArPaint,bluArPaint2,greenArPaint2,bluArPaint3,greenArPaint3,mirrorPaint2;
	public Paint proPaint;
	public Rect r2,r;
	public Matrix matb1,matg1,matb2,matg2,matb3,matg3,mat;
	public Matrix finalmatBlue,finalmatGreen;
	/**
	 * Point paths from drawLineDDA: al runs along the incident ray from bulb to mirror, al2 along
	 * the reflected ray from the mirror outward.
	 */
	public ArrayList<Point> al;
	public ArrayList<Point> al2;

	public ValueAnimator anim1, anim2, anim3,anim4;
	/**
	 * Stops the stage timeline, cancels any running title animators, signals the render loop to
	 * end and drops references to bitmaps, paints, lines and matrices.
	 */
	@Override
	public void onDetachedFromWindow() 
	{
		super.onDetachedFromWindow();
		// Passing null removes every pending runnable and message on handler, so stage changes
		// that have not yet run never happen; the audio runnable is posted on handler1, not on
		// this handler.
		handler.removeCallbacksAndMessages(null);
		if(anim1 != null)
		{
			if(anim1.isRunning())
			{
				anim1.cancel();
				anim1 = null;
			}
		}
		if(anim2 != null)
		{
			if(anim2.isRunning())
			{
				anim2.cancel();
				anim2 = null;
			}
		}
		if(mythread != null)
		{
			// Clearing isRunning lets the render loop finish its current pass and exit; the thread
			// is not joined.
			isRunning = false;
			mythread = null;
		}
		holder =null;
		isRunning = false;
		back=null;
		vertical=null;
		display=null;
		ball1=null;
		ball2=null;
		ball3=null;
		ball4=null;
		ball5=null;
		ball6=null;
		mirror =null;
		bulb =null;
		blueArrow=null;
		greenArrow=null;
		blueArrow2=null;
		greenArrow2=null;
		blueArrow3=null;
		greenArrow3=null;
		bluearrowfinal =null;
		greenarrowfinal =null;
		protractor=null;

		wm=null;
		p=null;
		line1=null;
		line2=null;
		line3=null;
		line4=null;
		line5=null;
		line6=null;
		ball1Paint=null;
		ball2Paint=null;
		ball3Paint=null;
		ball4Paint=null;
		ball5Paint=null;
		ball6Paint=null;
		textPaint=null;
		backPaint=null;
		bluArPaint=null;
		greenArPaint=null;
		bluArPaint2=null;
		greenArPaint2=null;
		bluArPaint3=null;
		greenArPaint3=null;
		dotPaint=null;
		vertPaint=null;
		mirrorPaint=null;
		font=null;
		size=null; 

		setOnTouchListener(null);
		storagePath = null;
		paint2=null;
		matb1=null;
		matg1=null;
		matb2=null;
		matg2=null;
		matb3=null;
		matg3=null;
		mat=null;
		proPaint=null;
		System.gc();


	}

	/**
	 * Builds the sample points of a straight line with a digital differential analyser: the longer
	 * of the x and y spans sets the step count, and each point adds a fixed float increment. Only
	 * 30% of the pixel span is sampled, so points lie about 3.3 pixels apart along the longer
	 * axis.
	 */
	public ArrayList<Point> drawLineDDA(int x1, int y1, int x2, int y2)
	{
		ArrayList<Point> temp=new ArrayList<Point>();
			int dx=x2-x1;
			int dy=y2-y1;

			int   steps; 

			// Example: from (0, 0) to (100, 50), steps is 30, the increments are 3.33 and 1.67,
			// the first point is (4, 2) and the last lands near (101, 51).
			if(Math.abs(dx) >= Math.abs(dy))
				steps=(int) (Math.abs(dx)*0.30f);
			else
				steps=(int) (Math.abs(dy)*0.30f);

			// When both spans are under 4 pixels, steps is 0 and the float division gives infinity
			// or NaN instead of throwing; the loop then runs no times and an empty list is
			// returned, which CalculateLogic treats as a finished pass.
			float xIncrement=(float)dx/steps;
			float yIncrement=(float)dy/steps;

			// Starting one pixel right of and below the first endpoint, and adding before storing,
			// means the start point itself is never in the list and every point sits one pixel off
			// the exact line.
			float x=(float)x1+1;
			float y=(float)y1+1;
			

			for(int i=0;i<steps;i++)
			{
				x+=xIncrement;
				y+=yIncrement;
				temp.add(new Point((int)x, (int)y));
			}
		 ViewHelper.addObjectToList(temp, ViewHelper.newBuilderWithString("diff size:"));
		return temp;
	}

	public int alphaVal;

	public int density;

	/**
	 * Render loop: each pass advances the logic, draws one frame for the current stage and posts
	 * it, with no sleep between passes, until isRunning is cleared or no canvas can be obtained.
	 */
	public void run() 
	{
		float angle,angle2,angle3;
		int MS_PER_FRAME = 1000/PS;
		long begin=0;

		
		String logg = " run thread "+Thread.currentThread().getId();
		DebugLog.ActionTracker.track();
		while(isRunning) 
		{

			canvas = null;
			SurfaceHolder h = holder;
			// A null holder falls through so the loop can end; a holder whose surface is not yet
			// valid skips the whole pass, logic included, and is tested again on the next pass.
			if(h == null || h.getSurface().isValid())
			{
				try {
					// An exception in the logic step is printed and the frame is still drawn, so
					// one bad tick does not stop the thread.
					CalculateLogic();
				} catch (Exception e) {
					e.printStackTrace();
				}
				begin = last;

				if(h != null)
					canvas = h.lockCanvas();

				// A null canvas ends the loop. Once surfaceDestroyed has cleared mythread, the
				// next surfaceCreated starts it again.
				if(canvas == null){
					isRunning = false;
				}
				else{

					try {

					// Every frame starts from a full clear to the base colour, so nothing from
					// earlier frames persists.
					canvas.drawColor(Color.parseColor("#2F333B"));

					
					// Only the first true flag is drawn; the later stages need all earlier flags
					// cleared, which the timeline runnables do.
					if(First)
					{
						// alphaVal is set just before the test, so the ground and header are drawn
						// every frame here with backPaint at 255. The background dims by stage,
						// 255 here, 180 in Second and 100 in Third, each taking effect from that
						// stage's second frame because setAlpha runs after the draws.
						alphaVal = 255;						
						backPaint.setAlpha(alphaVal);
						canvas.drawARGB(255, 71, 71, 71);
						if(alphaVal>180 )
						{
							canvas.drawBitmap(ground, new Rect(0, 0, ground.getWidth(), ground.getHeight()), new Rect(0,0, width, height), backPaint);
							canvas.drawBitmap(back, 0, height*(0.075f), backPaint);
							backPaint.setAlpha(alphaVal);
							alphaVal-=10;
							postInvalidateDelayed(120);
						}
						// The shade is stretched into the band under the header: from r2's bottom
						// down by half the header's height, across r2's width.
						canvas.drawBitmap(shade, new Rect(0, 0, ResourceUtil.getDpAsPixelX(1024), ResourceUtil.getDpAsPixelX(64)), new Rect(r2.left, r2.top+ r2.height(), r2.left+r2.width(),(int) (r2.bottom+r2.height()*(0.5f))),paint);


						vertPaint.setAlpha(vertAlpha);
						line1Paint.setAlpha(line1Alpha);						
						line1Paint.setAlpha(line2Alpha);
						line2.setColor2();

						bluArPaint2.setAlpha(blueArAlpha2);
						greenArPaint2.setAlpha(greenArAlpha2);

						// Each ray is drawn twice: a sharp 2-pixel stroke, then a 5-pixel stroke
						// with a radius-5 blur on top, which gives the glow. Clearing the mask
						// filter first keeps the sharp pass unblurred after a glow pass.
						Paint p = line1.getPaint();
						p.setMaskFilter(null);
						p.setStrokeWidth(2);
						p.setColor(Color.argb(line1Alpha, 135, 206, 250));
						line1.setPaint(p);

						line1.draw(canvas);						
						Paint p2 = line1.getPaint();
						p2.setColor(Color.argb(line1Alpha, 135, 206, 250));
						p2.setStrokeWidth(5);
						p2.setMaskFilter(new BlurMaskFilter(5, Blur.NORMAL));
						line1.setPaint(p2);
						line1.draw(canvas);

						Paint p22 = line2.getPaint();
						p22.setMaskFilter(null);
						p22.setStrokeWidth(2);
						p22.setColor(Color.argb(line1Alpha, 0, 255, 0));
						line2.setPaint(p22);

						line2.draw(canvas);						
						Paint p23 = line2.getPaint();
						p23.setMaskFilter(new BlurMaskFilter(5, Blur.NORMAL));
						p23.setStrokeWidth(5);
						p23.setColor(Color.argb(line1Alpha, 0, 255, 0));
						line2.setPaint(p23); 
						line2.draw(canvas);

						canvas.drawPoint(ResourceUtil.getDpAsPixelX(517), (int)(height*(0.33f)), dotPaint);

						ball1Paint.setAlpha(ball1Alpha);
						ball2Paint.setAlpha(ball2Alpha);

						angle = (int)(Math.atan2((line1.getBeginPoint().y - line1.getEndPoint().y), line1.getBeginPoint().x - line1.getEndPoint().x) * 180 / Math.PI);
						// Each ball sits beside the start of its ray, 24 pixels outward from it
						// (left for the blue ray, right for the green) and 8 pixels lower.
						canvas.drawBitmap(ball1, line1.getBeginPoint().x-(ball1.getWidth()/2)-24 , line1.getBeginPoint().y-(ball1.getHeight()/2)+8, ball1Paint);

						angle = (int)(Math.atan2((line2.getBeginPoint().y - line2.getEndPoint().y), line2.getBeginPoint().x - line2.getEndPoint().x) * 180 / Math.PI);						
						canvas.drawBitmap(ball2, line2.getBeginPoint().x-(ball2.getWidth()/2)+24 , line2.getBeginPoint().y-(ball2.getHeight()/2)+8, ball2Paint);

						// The arrow bitmaps use the matrices built in the constructor, so these
						// arrows stay at the midpoints of the rays as placed then.
						canvas.drawBitmap(blueArrow2, matb1, bluArPaint2);
						canvas.drawBitmap(greenArrow2, matg1, greenArPaint2); 
					}
					else if(Second)
					{
						canvas.drawARGB(255, 71, 71, 71);

						alphaVal = 180;
						if(alphaVal>100 )
						{
							canvas.drawBitmap(ground, new Rect(0, 0, ground.getWidth(), ground.getHeight()), new Rect(0,0, width, height), backPaint);
							canvas.drawBitmap(back, 0, height*(0.075f), backPaint);
							backPaint.setAlpha(alphaVal);
							alphaVal-=10;
							postInvalidateDelayed(120);
						}

						canvas.drawBitmap(shade, new Rect(0, 0, shade.getWidth(), shade.getHeight()), new Rect(r2.left, r2.top+r2.height(), r2.left+r2.width(),(int)( r2.bottom+r2.height()*(0.5f))),paint);

						vertPaint.setAlpha(vertAlpha);
						line1Paint.setAlpha(line1Alpha);						
						line1Paint.setAlpha(line2Alpha);
						line1.setColor(line1Alpha);
						line2.setColor(line2Alpha);
						line2.setColor2();
						line3.setColor(line3Alpha);
						line4.setColor(line4Alpha);
						line4.setColor2();

						
						bluArPaint2.setAlpha(blueArAlpha2);
						greenArPaint2.setAlpha(greenArAlpha2);
						bluArPaint.setAlpha(blueArAlpha);
						greenArPaint.setAlpha(greenArAlpha);



						Paint p = line1.getPaint();
						p.setMaskFilter(null);
						p.setStrokeWidth(2);
						p.setColor(Color.argb(line1Alpha, 135, 206, 250));
						line1.setPaint(p);
						line1.draw(canvas);

						Paint p2 = line1.getPaint();
						p2.setColor(Color.argb(line1Alpha, 135, 206, 250));
						p2.setStrokeWidth(5);
						p2.setMaskFilter(new BlurMaskFilter(5, Blur.NORMAL));
						line1.setPaint(p2);
						line1.draw(canvas);

						Paint p22 = line2.getPaint();
						p22.setMaskFilter(null);
						p22.setStrokeWidth(2);
						p22.setColor(Color.argb(line2Alpha, 0, 255, 0));
						line2.setPaint(p22);

						line2.draw(canvas);						
						Paint p23 = line2.getPaint();
						p23.setMaskFilter(new BlurMaskFilter(5, Blur.NORMAL));
						p23.setStrokeWidth(5);
						p23.setColor(Color.argb(line2Alpha, 0, 255, 0));
						line2.setPaint(p23);
						line2.draw(canvas);

						Paint	p3 = line3.getPaint();
						p3.setMaskFilter(null);
						p3.setStrokeWidth(2);
						p3.setColor(Color.argb(line3Alpha, 135, 206, 250));
						line3.setPaint(p3); 

						line3.draw(canvas);						
						Paint p4 = line3.getPaint();
						p4.setMaskFilter(new BlurMaskFilter(5, Blur.NORMAL));
						p4.setStrokeWidth(5);
						p4.setColor(Color.argb(line3Alpha, 135, 206, 250));
						line3.setPaint(p4);
						line3.draw(canvas);

						Paint p5 = line4.getPaint();
						p5.setMaskFilter(null);
						p5.setStrokeWidth(2);
						p5.setColor(Color.argb(line4Alpha, 0, 255, 0));
						line4.setPaint(p5);

						line4.draw(canvas);						
						Paint p6 = line4.getPaint();
						p6.setMaskFilter(new BlurMaskFilter(5, Blur.NORMAL));
						p6.setStrokeWidth(5);
						p6.setColor(Color.argb(line4Alpha, 0, 255, 0));
						line4.setPaint(p6); 
						line4.draw(canvas);

						// The header is drawn again after the rays so it covers their upper ends.
						canvas.drawBitmap(back, 0, height*(0.075f), backPaint);


						ball1Paint.setAlpha(ball1Alpha);
						ball2Paint.setAlpha(ball2Alpha);
						ball3Paint.setAlpha(ball3Alpha);
						ball4Paint.setAlpha(ball4Alpha);

						
						
						angle = (int)(Math.atan2((line1.getBeginPoint().y - line1.getEndPoint().y), line1.getBeginPoint().x - line1.getEndPoint().x) * 180 / Math.PI);
						canvas.drawBitmap(ball1, line1.getBeginPoint().x-(ball1.getWidth()/2)-24 , line1.getBeginPoint().y-(ball1.getHeight()/2)+8, ball1Paint);

						angle = (int)(Math.atan2((line2.getBeginPoint().y - line2.getEndPoint().y), line2.getBeginPoint().x - line2.getEndPoint().x) * 180 / Math.PI);						
						canvas.drawBitmap(ball2, line2.getBeginPoint().x-(ball2.getWidth()/2)+24 , line2.getBeginPoint().y-(ball2.getHeight()/2)+8, ball2Paint);

						angle2 = (int)(Math.atan2((line3.getBeginPoint().y - line3.getEndPoint().y), line3.getBeginPoint().x - line3.getEndPoint().x) * 180 / Math.PI);						
						logg = "angle2 "+(int)angle2;
						DebugLog.ActionTracker.track();
						canvas.drawBitmap(ball3, line3.getBeginPoint().x-(ball3.getWidth()/2)-20 , line3.getBeginPoint().y-(ball3.getHeight()/2)+15, ball3Paint);

						angle2 = (int)(Math.atan2((line4.getBeginPoint().y - line4.getEndPoint().y), line4.getBeginPoint().x - line4.getEndPoint().x) * 180 / Math.PI);						
						canvas.drawBitmap(ball4, line4.getBeginPoint().x-(ball4.getWidth()/2)+20 , line4.getBeginPoint().y-(ball4.getHeight()/2)+15, ball4Paint);

						canvas.drawBitmap(blueArrow2, matb1, bluArPaint2);
						canvas.drawBitmap(greenArrow2, matg1, greenArPaint2);

						canvas.drawBitmap(blueArrow, matb2, bluArPaint);
						canvas.drawBitmap(greenArrow, matg2, bluArPaint);


					}
					else if(Third)
					{
						alphaVal = 100;
						canvas.drawARGB(255, 71, 71, 71);
						if(alphaVal>20 )
						{
							canvas.drawBitmap(ground, new Rect(0, 0, ground.getWidth(), ground.getHeight()), new Rect(0,0, width, height), backPaint);
							canvas.drawBitmap(back, 0, height*(0.075f), backPaint);
							backPaint.setAlpha(alphaVal);
							alphaVal-=10;
							postInvalidateDelayed(120);
						}

						canvas.drawBitmap(shade, new Rect(0, 0, shade.getWidth(), shade.getHeight()), new Rect(r2.left, r2.top+r2.height(), r2.left+r2.width(), (int)(r2.bottom+r2.height()*(0.5f))),paint);


						vertPaint.setAlpha(vertAlpha);
						line1Paint.setAlpha(line1Alpha);						
						line1Paint.setAlpha(line2Alpha);
						line1.setColor(line1Alpha);
						line2.setColor(line2Alpha);
						line2.setColor2();
						line3.setColor(line3Alpha);
						line4.setColor(line4Alpha);
						line4.setColor2();
						line5.setColor(line5Alpha);

						line6.setColor(line6Alpha);
						line6.setColor2();

						bluArPaint2.setAlpha(blueArAlpha2);
						greenArPaint2.setAlpha(greenArAlpha2);
						bluArPaint.setAlpha(blueArAlpha);
						greenArPaint.setAlpha(greenArAlpha);
						bluArPaint3.setAlpha(blueArAlpha3);
						greenArPaint3.setAlpha(greenArAlpha3);

						Paint p = line1.getPaint();
						p.setMaskFilter(null);
						p.setStrokeWidth(2);
						p.setColor(Color.argb(line1Alpha, 135, 206, 250));
						line1.setPaint(p);
						line1.draw(canvas);

						Paint p2 = line1.getPaint();
						p2.setColor(Color.argb(line1Alpha, 135, 206, 250));
						p2.setStrokeWidth(5);
						p2.setMaskFilter(new BlurMaskFilter(5, Blur.NORMAL));
						line1.setPaint(p2);
						line1.draw(canvas);

						Paint p22 = line2.getPaint();
						p22.setMaskFilter(null);
						p22.setStrokeWidth(2);
						p22.setColor(Color.argb(line2Alpha, 0, 255, 0));
						line2.setPaint(p22);
						line2.draw(canvas);						
						Paint p23 = line2.getPaint();
						p23.setMaskFilter(new BlurMaskFilter(5, Blur.NORMAL));
						p23.setStrokeWidth(5);
						p23.setColor(Color.argb(line2Alpha, 0, 255, 0));
						line2.setPaint(p23);
						line2.draw(canvas);

						Paint	p3 = line3.getPaint();
						p3.setMaskFilter(null);
						p3.setStrokeWidth(2);
						p3.setColor(Color.argb(line3Alpha, 135, 206, 250));
						line3.setPaint(p3);
						line3.draw(canvas);						
						Paint p4 = line3.getPaint();
						p4.setMaskFilter(new BlurMaskFilter(5, Blur.NORMAL));
						p4.setStrokeWidth(5);
						p4.setColor(Color.argb(line3Alpha, 135, 206, 250));
						line3.setPaint(p4);
						line3.draw(canvas);

						Paint p5 = line4.getPaint();
						p5.setMaskFilter(null);
						p5.setStrokeWidth(2);
						p5.setColor(Color.argb(line4Alpha, 0, 255, 0));
						line4.setPaint(p5);

						line4.draw(canvas);						
						Paint p6 = line4.getPaint();
						p6.setMaskFilter(new BlurMaskFilter(5, Blur.NORMAL));
						p6.setStrokeWidth(5);
						p6.setColor(Color.argb(line4Alpha, 0, 255, 0));
						line4.setPaint(p6);
						line4.draw(canvas);

						Paint p7 = line5.getPaint();
						p7.setMaskFilter(null);
						p7.setStrokeWidth(2);
						p7.setColor(Color.argb(line5Alpha, 135, 206, 250));
						line5.setPaint(p7); 

						line5.draw(canvas);						
						Paint p8 = line5.getPaint();
						p8.setMaskFilter(new BlurMaskFilter(5, Blur.NORMAL));
						p8.setStrokeWidth(5);
						p8.setColor(Color.argb(line5Alpha, 135, 206, 250));
						line5.setPaint(p8);
						line5.draw(canvas);

						Paint p9 = line6.getPaint();
						p9.setMaskFilter(null);
						p9.setStrokeWidth(2);
						p9.setColor(Color.argb(line6Alpha, 0, 255, 0));
						line6.setPaint(p9);

						line6.draw(canvas);						
						Paint p10 = line6.getPaint();
						p10.setMaskFilter(new BlurMaskFilter(5, Blur.NORMAL));
						p10.setStrokeWidth(5);
						p10.setColor(Color.argb(line6Alpha, 0, 255, 0));
						line6.setPaint(p10); 
						line6.draw(canvas);

						// In this stage the header is redrawn at 41 dp from the top instead of
						// 7.5% of the height.
						canvas.drawBitmap(back, 0, ResourceUtil.getDpAsPixelX(41), backPaint);

						ball1Paint.setAlpha(ball1Alpha);
						ball2Paint.setAlpha(ball2Alpha);
						ball3Paint.setAlpha(ball3Alpha);
						ball4Paint.setAlpha(ball4Alpha);
						ball5Paint.setAlpha(ball5Alpha);
						ball6Paint.setAlpha(ball6Alpha);

						
						angle = (int)(Math.atan2((line1.getBeginPoint().y - line1.getEndPoint().y), line1.getBeginPoint().x - line1.getEndPoint().x) * 180 / Math.PI);
						angle2 = ResourceUtil.getDpAsPixelX(180);
						canvas.drawBitmap(ball1, line1.getBeginPoint().x-(ball1.getWidth()/2)-ResourceUtil.getDpAsPixelX(24) , line1.getBeginPoint().y-(ball1.getHeight()/2)+8, ball1Paint);

						angle = (int)(Math.atan2((line2.getBeginPoint().y - line2.getEndPoint().y), line2.getBeginPoint().x - line2.getEndPoint().x) * 180 / Math.PI);						
						canvas.drawBitmap(ball2, line2.getBeginPoint().x-(ball2.getWidth()/2)+ResourceUtil.getDpAsPixelX(24) , line2.getBeginPoint().y-(ball2.getHeight()/2)+8, ball2Paint);

						angle2 = (int)(Math.atan2((line3.getBeginPoint().y - line3.getEndPoint().y), line3.getBeginPoint().x - line3.getEndPoint().x) * 180 / Math.PI);						
						logg = "angle2 "+(int)angle2;
						DebugLog.ActionTracker.track();
						canvas.drawBitmap(ball3, line3.getBeginPoint().x-(ball3.getWidth()/2)-ResourceUtil.getDpAsPixelX(20) , line3.getBeginPoint().y-(ball3.getHeight()/2)+15, ball3Paint);

						angle = (int)(Math.atan2((line4.getBeginPoint().y - line4.getEndPoint().y), line4.getBeginPoint().x - line4.getEndPoint().x) * 180 / Math.PI);						
						canvas.drawBitmap(ball4, line4.getBeginPoint().x-(ball4.getWidth()/2)+ResourceUtil.getDpAsPixelX(20) , line4.getBeginPoint().y-(ball4.getHeight()/2)+ResourceUtil.getDpAsPixelX(15), ball4Paint);


						angle3 = (int)(Math.atan2((line5.getBeginPoint().y - line5.getEndPoint().y), line5.getBeginPoint().x - line5.getEndPoint().x) * 180 / Math.PI);						
						logg = "angle3 "+(int)angle3;
						DebugLog.ActionTracker.track();
						canvas.drawBitmap(ball5, line5.getBeginPoint().x-(ball5.getWidth()/2)-ResourceUtil.getDpAsPixelX(10) , line5.getBeginPoint().y-(ball5.getHeight()/2)+22, ball5Paint);

						angle = (int)(Math.atan2((line6.getBeginPoint().y - line6.getEndPoint().y), line6.getBeginPoint().x - line6.getEndPoint().x) * 180 / Math.PI);						
						canvas.drawBitmap(ball6, line6.getBeginPoint().x-(ball6.getWidth()/2)+ResourceUtil.getDpAsPixelX(10) , line6.getBeginPoint().y-(ball6.getHeight()/2)+ResourceUtil.getDpAsPixelX(22), ball6Paint);

						canvas.drawBitmap(blueArrow2, matb1, bluArPaint2);
						canvas.drawBitmap(greenArrow2, matg1, greenArPaint2);

						canvas.drawBitmap(blueArrow, matb2, bluArPaint);
						canvas.drawBitmap(greenArrow, matg2, bluArPaint);

						canvas.drawBitmap(blueArrow3, matb3, bluArPaint3);
						canvas.drawBitmap(greenArrow3, matg3, greenArPaint3);

					}
					else if(Forth)
					{

						
						DebugLog.ActionTracker.track();
						// Forth draws no ground or header: the background is the base clear plus a
						// tint in the overlay colour at opac, then all six rays, balls and arrows,
						// the mirror and the title.
						canvas.drawARGB(opac, 47, 51, 59);

						vertPaint.setAlpha(vertAlpha);
						vertPaint.setAlpha(vertAlpha);
						line1Paint.setAlpha(line1Alpha);						
						line1Paint.setAlpha(line2Alpha);
						line1.setColor(line1Alpha);
						line2.setColor(line2Alpha);
						line2.setColor2();
						line3.setColor(line3Alpha);
						line4.setColor(line4Alpha);
						line4.setColor2();
						line5.setColor(line5Alpha);

						line6.setColor(line6Alpha);
						line6.setColor2();

						Paint p = line1.getPaint();
						p.setMaskFilter(null);
						p.setStrokeWidth(2);
						p.setColor(Color.argb(line1Alpha, 135, 206, 250));
						line1.setPaint(p);
						line1.draw(canvas);

						Paint p2 = line1.getPaint();
						p2.setColor(Color.argb(line1Alpha, 135, 206, 250));
						p2.setStrokeWidth(5);
						p2.setMaskFilter(new BlurMaskFilter(5, Blur.NORMAL));
						line1.setPaint(p2);
						line1.draw(canvas);

						Paint p22 = line2.getPaint();
						p22.setMaskFilter(null);
						p22.setStrokeWidth(2);
						p22.setColor(Color.argb(line2Alpha, 0, 255, 0));
						line2.setPaint(p22);
						line2.draw(canvas);						
						Paint p23 = line2.getPaint();
						p23.setMaskFilter(new BlurMaskFilter(5, Blur.NORMAL));
						p23.setStrokeWidth(5);
						p23.setColor(Color.argb(line2Alpha, 0, 255, 0));
						line2.setPaint(p23);
						line2.draw(canvas);

						Paint	p3 = line3.getPaint();
						p3.setMaskFilter(null);
						p3.setStrokeWidth(2);
						p3.setColor(Color.argb(line3Alpha, 135, 206, 250));
						line3.setPaint(p3); 
						line3.draw(canvas);						
						Paint p4 = line3.getPaint();
						p4.setMaskFilter(new BlurMaskFilter(5, Blur.NORMAL));
						p4.setStrokeWidth(5);
						p4.setColor(Color.argb(line3Alpha, 135, 206, 250));
						line3.setPaint(p4);
						line3.draw(canvas);

						Paint p5 = line4.getPaint();
						p5.setMaskFilter(null);
						p5.setStrokeWidth(2);
						p5.setColor(Color.argb(line4Alpha, 0, 255, 0));
						line4.setPaint(p5);
						line4.draw(canvas);						
						Paint p6 = line4.getPaint();
						p6.setMaskFilter(new BlurMaskFilter(5, Blur.NORMAL));
						p6.setStrokeWidth(5);
						p6.setColor(Color.argb(line4Alpha, 0, 255, 0));
						line4.setPaint(p6);
						line4.draw(canvas);

						Paint p7 = line5.getPaint();
						p7.setMaskFilter(null);
						p7.setStrokeWidth(2);
						p7.setColor(Color.argb(line5Alpha, 135, 206, 250));
						line5.setPaint(p7); 

						line5.draw(canvas);						
						Paint p8 = line5.getPaint();
						p8.setMaskFilter(new BlurMaskFilter(5, Blur.NORMAL));
						p8.setStrokeWidth(5);
						p8.setColor(Color.argb(line5Alpha, 135, 206, 250));
						line5.setPaint(p8);
						line5.draw(canvas);

						Paint p9 = line6.getPaint();
						p9.setMaskFilter(null);
						p9.setStrokeWidth(2);
						p9.setColor(Color.argb(line6Alpha, 0, 255, 0));
						line6.setPaint(p9);

						line6.draw(canvas);						
						Paint p10 = line6.getPaint();
						p10.setMaskFilter(new BlurMaskFilter(5, Blur.NORMAL));
						p10.setStrokeWidth(5);
						p10.setColor(Color.argb(line6Alpha, 0, 255, 0));
						line6.setPaint(p10); 
						line6.draw(canvas);


						ball1Paint.setAlpha(ball1Alpha);
						ball2Paint.setAlpha(ball2Alpha);
						ball3Paint.setAlpha(ball3Alpha);
						ball4Paint.setAlpha(ball4Alpha);
						ball5Paint.setAlpha(ball5Alpha);
						ball6Paint.setAlpha(ball6Alpha);

						bluArPaint2.setAlpha(blueArAlpha2);
						greenArPaint2.setAlpha(greenArAlpha2);
						bluArPaint.setAlpha(blueArAlpha);
						greenArPaint.setAlpha(greenArAlpha);
						bluArPaint3.setAlpha(blueArAlpha3);
						greenArPaint3.setAlpha(greenArAlpha3);

						angle = (int)(Math.atan2((line1.getBeginPoint().y - line1.getEndPoint().y), line1.getBeginPoint().x - line1.getEndPoint().x) * 180 / Math.PI);						
						canvas.drawBitmap(ball1, line1.getBeginPoint().x-(ball1.getWidth()/2)-ResourceUtil.getDpAsPixelX(24) , line1.getBeginPoint().y-(ball1.getHeight()/2)+8, ball1Paint);

						angle = (int)(Math.atan2((line2.getBeginPoint().y - line2.getEndPoint().y), line2.getBeginPoint().x - line2.getEndPoint().x) * 180 / Math.PI);						
						canvas.drawBitmap(ball2, line2.getBeginPoint().x - (ball2.getWidth()/2)+ResourceUtil.getDpAsPixelX(24) , line2.getBeginPoint().y-(ball2.getHeight()/2)+8, ball2Paint);

						angle2 = (int)(Math.atan2((line3.getBeginPoint().y - line3.getEndPoint().y), line3.getBeginPoint().x - line3.getEndPoint().x) * 180 / Math.PI);						
						logg = "angle2 "+(int)angle2;
						DebugLog.ActionTracker.track();
						canvas.drawBitmap(ball3, line3.getBeginPoint().x-(ball3.getWidth()/2)-ResourceUtil.getDpAsPixelX(20) , line3.getBeginPoint().y-(ball3.getHeight()/2)+15, ball3Paint);

						angle = (int)(Math.atan2((line4.getBeginPoint().y - line4.getEndPoint().y), line4.getBeginPoint().x - line4.getEndPoint().x) * 180 / Math.PI);						
						canvas.drawBitmap(ball4, line4.getBeginPoint().x-(ball4.getWidth()/2)+20 , line4.getBeginPoint().y-(ball4.getHeight()/2)+15, ball4Paint);


						angle3 = (int)(Math.atan2((line5.getBeginPoint().y - line5.getEndPoint().y), line5.getBeginPoint().x - line5.getEndPoint().x) * 180 / Math.PI);						
						logg = "angle3 "+(int)angle3;
						DebugLog.ActionTracker.track();
						canvas.drawBitmap(ball5, line5.getBeginPoint().x-(ball5.getWidth()/2)-10 , line5.getBeginPoint().y-(ball5.getHeight()/2)+22, ball5Paint);

						angle = (int)(Math.atan2((line6.getBeginPoint().y - line6.getEndPoint().y), line6.getBeginPoint().x - line6.getEndPoint().x) * 180 / Math.PI);						
						canvas.drawBitmap(ball6, line6.getBeginPoint().x-(ball6.getWidth()/2)+10 , line6.getBeginPoint().y-(ball6.getHeight()/2)+22, ball6Paint);

						canvas.drawBitmap(blueArrow2, matb1, bluArPaint2);
						canvas.drawBitmap(greenArrow2, matg1, greenArPaint2 );

						canvas.drawBitmap(blueArrow, matb2, bluArPaint);
						canvas.drawBitmap(greenArrow, matg2, bluArPaint);

						canvas.drawBitmap(blueArrow3, matb3, bluArPaint3);		
						canvas.drawBitmap(greenArrow3, matg3, greenArPaint3);

						// The mirror is centred horizontally, its bottom 6 pixels below the
						// header's lower edge.
						canvas.drawBitmap(mirror, width*(0.5f) -mirror.getWidth()/2, height*(0.075f)+back.getHeight()-mirror.getHeight()+6, paint12);
						DebugLog.ActionTracker.track();
						// The title is drawn at textY, which anim1 moves up while this stage runs.
						canvas.drawText("REFLECTION", display.getWidth()/2-200, textY, textPaint);

					}
					else if(Fifth)
					{
						// nothing is drawn in this stage
					}
					else if(Sixth)
					{
						// Sixth draws only the two live rays, the two travelling arrows, the bulb
						// and the mirror; the alpha-1 fill is barely visible.
						canvas.drawARGB(1, 71, 71, 71);

						Point lineBegin = new Point(line1.getBeginPoint());
						Point lineEnd = new Point(line1.getEndPoint());
						
						
						// The blue arrow's rotation is the ray's direction from bulb to mirror
						// plus 90 degrees: a ray pointing straight up (dx 0, dy negative) gives
						// -90 + 90 = 0, so the arrow bitmap is drawn upright.
						angle = (float) (Math.atan2(lineEnd.y - lineBegin.y, lineEnd.x - lineBegin.x) * 180 / Math.PI+90);

						lineBegin = new Point(line2.getBeginPoint());
						lineEnd = new Point(line2.getEndPoint());
						
						// The three steps reduce to the same rule for the green ray, direction
						// plus 90: for a ray from (880, 480) to (640, 142) the direction is about
						// -125 degrees, so angle2 is about -35.
						angle2 = (float) (Math.atan2(lineEnd.y - lineBegin.y, lineEnd.x - lineBegin.x) * 180 / Math.PI);	
						angle2 += 180;
						angle2 = 90-angle2;
						angle2 *= -1;
						
						Paint p1 = line1.getPaint();
						p1.setMaskFilter(null);
						p1.setStrokeWidth(2);
						p1.setColor(Color.argb(line1Alpha, 135, 206, 250));
						line1.setPaint(p1);

						line1.draw(canvas);						
						Paint p2 = line1.getPaint();
						p2.setColor(Color.argb(line1Alpha, 135, 206, 250));
						p2.setStrokeWidth(5);
						p2.setMaskFilter(new BlurMaskFilter(5, Blur.NORMAL));
						line1.setPaint(p2);
						line1.draw(canvas);

						Paint p3 = line2.getPaint();
						p3.setMaskFilter(null);
						p3.setStrokeWidth(2);
						p3.setColor(Color.argb(line2Alpha, 0, 255, 0));
						line2.setPaint(p3);

						line2.draw(canvas);						
						Paint p4 = line2.getPaint();
						p4.setMaskFilter(new BlurMaskFilter(5, Blur.NORMAL));
						p4.setStrokeWidth(5);
						p4.setColor(Color.argb(line2Alpha, 0, 255, 0));
						line2.setPaint(p4);
						line2.draw(canvas);
						
						finalmatBlue.reset();
						finalmatBlue.setRotate(angle);
						logg = "diff angle:"+angle;
						DebugLog.ActionTracker.track();
						// factor scales the horizontal centring offset: 1.0 for angles strictly
						// between -1 and 1, 0.8 strictly between 1 and 17 in either direction, and
						// 0.6 otherwise, including exactly 1 or 17 degrees. With a 40-pixel-wide
						// arrow at angle 10, the x offset is 20 × 0.8 = 16.
						float factor=0.6f;
						if((angle<17 && angle>1)||(angle<-1 && angle>-17)){
							factor=0.8f;
						}
						
						if((angle<1 && angle>-1)){
							factor=1.0f;
						}
						
						// The blue arrow is lifted by 0.7 of half its height when the ray runs
						// rightward or vertically from the bulb, and lowered by the same amount
						// when it runs leftward; the green arrow uses the reverse test on line2.
						if(line1.getBeginPoint().x<=line1.getEndPoint().x){
							finalmatBlue.postTranslate(bluearrowinitX-(bluearrowfinal.getWidth()/2*factor), (float) (bluearrowinitY-((bluearrowfinal.getHeight()/2)*0.7)));
						}else if(line1.getBeginPoint().x>line1.getEndPoint().x){
						finalmatBlue.postTranslate(bluearrowinitX-(bluearrowfinal.getWidth()/2*factor), (float) (bluearrowinitY+((bluearrowfinal.getHeight()/2)*0.7)));
						}
						
						finalmatGreen.reset();
						finalmatGreen.setRotate(angle2);
						if(line2.getBeginPoint().x>=line2.getEndPoint().x){
							finalmatGreen.postTranslate(greenarrowinitX-(greenarrowfinal.getWidth()/2*factor), (float) (greenarrowinitY+((greenarrowfinal.getHeight()/2)*0.7)));
						}
						else{
						finalmatGreen.postTranslate(greenarrowinitX-(greenarrowfinal.getWidth()/2*factor), (float) (greenarrowinitY-((greenarrowfinal.getHeight()/2)*0.7)));
						}
						
						Paint p44=new Paint();
						p44.setDither(true);
						p44.setFilterBitmap(true);
						p44.setAntiAlias(true);
						
						// While the bulb is dragged no arrows are drawn; the green one also waits
						// until the first blue pass has set finish.
						if(!moving)
						{
							canvas.drawBitmap(bluearrowfinal, finalmatBlue, p44);
							if(finish)
							{
								canvas.drawBitmap(greenarrowfinal, finalmatGreen, p44);
							}
						}
						
						// The bulb is drawn 5 pixels left of bulbPosX, and the mirror at a fixed
						// position of 220 by 98 dp.
						canvas.drawBitmap(bulb, bulbPosX-5, bulbPosY ,p44);
						canvas.drawBitmap(mirror, ResourceUtil.getDpAsPixelX(220), ResourceUtil.getDpAsPixelX(98),p44);
																
					}

					// The overlay is painted over every stage; its alpha opac is 1 except while
					// anim3 and anim4 run.
					canvas.drawARGB(opac, 47, 51, 59);
					
					}catch (Exception e) {
						e.printStackTrace();
					}finally
					{
						try{
							// Posting in finally hands the canvas back even when drawing threw; h
							// is the same holder the canvas came from.
							h.unlockCanvasAndPost(canvas);
						}
						catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

			}
		}
	}


	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,int height)
	{}

	/**
	 * In this class this.holder is only cleared by onDetachedFromWindow, so a detached view never
	 * restarts its thread.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		// A surface created again after surfaceDestroyed ended the render loop starts it anew.
		if(mythread == null && this.holder != null)
		{
			isRunning = true;
			mythread = new Thread(this);
			mythread.start();
		}
	}    

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		// Only the flag is cleared and mythread dropped; the thread ends once its current pass
		// finishes, or earlier if lockCanvas returns null.
		isRunning = false;
		try
		{
			if(mythread != null)
			{	
				mythread = null;
				
			}
		} catch (Exception e2)
		{
			e2.printStackTrace();
		}
	}

	public long soundStart;
 	
 	public String storagePath; 	

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

	}
	@Override
	public void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
	}
	
	/**
	 * Stops any clip in progress and any pending start, then schedules audioName 800 ms later on
	 * handler1, so a second call before the delay replaces the first request.
	 */
	public void setAudioHandler(final String audioName)
	{
		
		ResourceUtil.releaseMediaPlayer();
    	handler1.removeCallbacks(audioThread);
		audioThread = new Runnable() {
			public void run() {
				playAudio(audioName);
			}
		};
		handler1.postDelayed(audioThread, 800);
	}
	
 	/**
 	 * Playback starts once the player is prepared, recording the start time; on completion the
 	 * player is released and Seventh and Active are set, which unlocks dragging and stops the
 	 * mirror fade.
 	 */
 	public void playAudio(final String clipName)
 	{
 		ResourceUtil.playAudio(clipName, new OnPreparedListener()
                    {
                @Override
                public void onPrepared(MediaPlayer media){
                    media.start();
                    soundStart = System.currentTimeMillis();
                }
            },
            new OnCompletionListener()
            {
                @Override
                public void onCompletion(MediaPlayer media)
                {
                    media.release();
                    Seventh = true;
                    Active = true;
                }
            }
        );

 	}
 	public boolean Active;
 	public long now,current;
	public boolean finish;
	public long timeStampState ;
	
}
